/*
 * Applies a screen request's incentive details to the agreement the request targets. execute reads
 * the request DTO; if it cannot be read and the request kind was not yet converted at the request
 * date, the whole request is handed to older logic instead. Otherwise it maps the agreement's
 * current incentives by id and sends each incoming incentive to addIncentiveComponent (id not
 * positive) or updateIncentiveComponent (positive id). Adding creates an empty component under the
 * incentive level component, plus account wiring for two incentive types, and then runs the same
 * update. The converter is looked up once and cached in a field.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.vo.AccountRoleVO;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.ComponentListDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.ComponentListSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.AgreementUtil;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.business.converter.IAgreementConverter;
import za.co.garvevan.business.request.RequestManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.dto.agreement.BaseIntermediaryLevelIncentiveDTO;
import za.co.garvevan.dto.agreement.ConsultantFinanceIncentiveDTO;
import za.co.garvevan.dto.agreement.EstablishAllowanceDTO;
import za.co.garvevan.dto.agreement.GEPIncentiveDTO;
import za.co.garvevan.dto.agreement.IncentiveDetailDTO;
import za.co.garvevan.dto.agreement.PBSIncentiveDTO;
import za.co.garvevan.dto.agreement.SecretarialAllowanceIncentiveDTO;
import za.co.garvevan.dto.agreement.maintainagreement.AgreementIncentivesRequestConfigurationDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.helpers.util.ComparatorUtil;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.srs.type.SRSType;

public class MaintainIncentiveDetailsBehaviourLogic extends DefaultGuiRequestBehaviourLogic {

  /**
   * Static because the static createEmptyOnlyActualPartOfKind also logs through it.
   */
  private static final Logger logger = Logger.getLogger(MaintainIncentiveDetailsBehaviourLogic.class);

  /**
   * Filled lazily by getAgreementConverter. Read it through that method, since the field is null
   * until the first lookup succeeds.
   */
  private IAgreementConverter agreementConverter;

  /**
   * Holds, for the two incentive types that get their own account, the account type oid, the
   * account name and the agreement role kind that addIncentiveComponent uses.
   */
  private enum IncentiveType {
    CONSULTANTFINANCE(SRSType.CONSULTANTFINANCEACCOUNT, "Consultant Finance", RoleKindEnumeration.CONSULTANTFINANCEACCOUNT.getValue()),
    ESTABLISHMENTALLOWANCE(SRSType.ESTABLISHMENTALLOWANCEACCOUNT, "Establishment Allowance", RoleKindEnumeration.ESTABLISHMENTALLOWANCEACCOUNT.getValue());

    long srsType;
    String name;
    int rolekind;

    private IncentiveType(long srsType, String name, int roleKind) {
      this.srsType = srsType;
      this.name = name;
      this.rolekind = roleKind;
    }

    long getSrsType() {
      return srsType;
    }

    String getName() {
      return name;
    }

    int getRoleKind() {
      return rolekind;
    }
  }

  @Override
  protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
    logger.info("**************************************************");
    logger.info("***Start - MaintainIncentiveDetailsBehaviourLogic**");
    logger.info("**************************************************");
    LogicContext logicContext = (LogicContext) getLogicContext();

    try {
      AgreementIncentivesRequestConfigurationDTO incentivesToStore = null;
      try {
        // Throws LogicExecutionException when the screen input cannot be read as this DTO type.
        // The catch below decides whether that means an old-format request.
        incentivesToStore = getGuiRequestObject(logicContext, AgreementIncentivesRequestConfigurationDTO.class);
      } catch (LogicExecutionException ex) {
        // maybe the screen input is for the old version of the request
        try {
          // A request is old when RequestManagement reports that its kind was not converted as of
          // its request date. Old requests are run entirely by the legacy logic, and this method
          // returns without touching the agreement. For a converted request, the original read
          // failure is rethrown instead.
          boolean oldRequest = !RequestManagement.getInstance().isRequestConverted(RequestKindType.getRequestKindTypeForKind(request.getKind()),request.getRequestDate())  ;
          if (oldRequest) {
            // PBS maintenance requests have their own legacy logic. Every other kind goes to the
            // legacy incentive logic.
            if (request.getKind() == RequestKindEnumeration._MAINTAINPBSDETAILS) {
              new MaintainPBSDetailsBehaviourLogicOld().execute(appContext, request);
            } else {
              new MaintainIncentiveDetailsBehaviourLogicOld().execute(appContext, request);
            }
            return;
          }
        } catch (NamingException e) {
          throw new LogicExecutionException("An error occured when trying to get RequestManagement bean, please call support", 0, 0, e);
        }
        // we want to throw this exception as it's in the request date range
        throw ex;
      }

      if (incentivesToStore == null) {
        throw new LogicExecutionException("Can only execute MaintainIncentiveDetailsBehaviourLogic using AgreementIncentivesRequestConfigurationDTO that is not null", 0, 0);
      }

      AgreementDO agreement = null;

      try {
        // The target is cast to AgreementDO. A target of another type fails with a
        // ClassCastException, which the outer catch wraps.
        agreement = (AgreementDO) request.getTargetActual();
      } catch (OnlyActualNotFoundException e) {
        logger.error("Error getting agreement", e);
        throw new LogicExecutionException("There was an error retreiving the agreement to be changed", 0, 0, e);
      }

      // The stored incentives, as DTOs, are the baseline that updateIncentiveComponent compares
      // each edited incentive against.
      List<IncentiveDetailDTO> currentIncentiveDetails = getAgreementConverter().convertIncentiveDOsToDTOs(agreement);

      // Map the current details by id so that they can be compared with the incoming ones
      HashMap<Long, IncentiveDetailDTO> currentIncentiveMap = new HashMap<Long, IncentiveDetailDTO>(
        currentIncentiveDetails != null ? currentIncentiveDetails.size() : 0);

      // If the converter returns null, the map stays empty, so any incoming incentive with a
      // positive id then fails the lookup guard in updateIncentiveComponent.
      if (currentIncentiveDetails != null) {
        for (IncentiveDetailDTO incentive : currentIncentiveDetails) {
          // If two stored incentives share an id, the later one overwrites the earlier in the map.
          currentIncentiveMap.put(incentive.getId(), incentive);
        }
      }

      // The incoming list must not be null. A NullPointerException here is wrapped by the outer
      // catch as a general execution error.
      for (Iterator<IncentiveDetailDTO> iter = incentivesToStore.getIncentiveDetails().iterator(); iter.hasNext(); ) {
        IncentiveDetailDTO incentiveDetails = iter.next();

        // An id of zero or below marks a new incentive. A positive id not found in the map passes
        // null, and the update rejects it.
        if (incentiveDetails.getId() <= 0) {
          addIncentiveComponent(appContext, agreement, incentiveDetails);
        } else {
          updateIncentiveComponent(agreement, incentiveDetails, currentIncentiveMap.get(incentiveDetails.getId()));
        }
      }

    } catch (Exception ex) {
      // LogicExecutionException is rethrown unchanged so its specific message survives. Every
      // other exception is logged and wrapped under a generic message.
      if (ex instanceof LogicExecutionException) {
        throw (LogicExecutionException) ex;
      }

      String message = "An error occured while exectuing the MaintainIncentiveDetailsBehaviourLogic";
      logger.error(message, ex);
      throw new LogicExecutionException(message, 0, 0, ex);
    } finally {
      // Runs on every exit, including the early return after delegating to the legacy logic.
      logger.info("**************************************************");
      logger.info("***Finish - MaintainIncentiveDetailsBehaviourLogic**");
      logger.info("**************************************************");
    }
  }

  /**
   * The first successful ServiceLocator lookup is cached. A failed lookup leaves the field null,
   * so the next call tries again.
   */
  private IAgreementConverter getAgreementConverter() throws LogicExecutionException {
    if (agreementConverter == null) {
      try {
        agreementConverter = (IAgreementConverter) ServiceLocator.lookupService(IAgreementConverter.class);
      } catch (NamingException e) {
        throw new LogicExecutionException("could not get the Agreement Converter", 0, 0, e);
      }
    }

    return agreementConverter;
  }

  /**
   * Add a new incentive component to the agreement specified, creating an account and account role
   * for consultant finance and establishment allowance incentives
   *
   * @param applicationContext
   * @param agreementDO
   * @param incentiveDetails
   * @throws LogicExecutionException
   */
  private void addIncentiveComponent(ApplicationContext applicationContext, AgreementDO agreementDO, IncentiveDetailDTO incentiveDetails) throws LogicExecutionException {
    String accName = null;
    AccountVO account = null;
    long srsType = 0l;
    int roleKind = 0;
    OnlyActualDO levelDO;

    try {
      // Only the first level component of the requested kind is used. An empty array throws
      // ArrayIndexOutOfBoundsException, which is not caught here and ends up wrapped by execute.
      levelDO = agreementDO.getComponentsOfKind(incentiveDetails.getIncentiveLevelComponentKind())[0];
    } catch (KindNotFoundException e) {
      throw new LogicExecutionException(e.getMessage(), 0, 0, e);
    }

    // create a new incentive component
    createEmptyOnlyActualPartOfKind(applicationContext, incentiveDetails.getComponentKind(), levelDO);

    // Only these two DTO types get an account, an agreement role and an account role. Every type,
    // including these, then goes through updateIncentiveComponent with a null current incentive;
    // that passes its guard because the id is not positive, and it always counts as changed.
    if (incentiveDetails instanceof ConsultantFinanceIncentiveDTO || incentiveDetails instanceof EstablishAllowanceDTO) {
      // add an account and an accountrole to the agreement for a consultant finance or establishment allowance incentive
      if (incentiveDetails instanceof ConsultantFinanceIncentiveDTO) {
        accName = IncentiveType.CONSULTANTFINANCE.getName();
        srsType = IncentiveType.CONSULTANTFINANCE.getSrsType();
        roleKind = IncentiveType.CONSULTANTFINANCE.getRoleKind();
      } else {
        accName = IncentiveType.ESTABLISHMENTALLOWANCE.getName();
        srsType = IncentiveType.ESTABLISHMENTALLOWANCE.getSrsType();
        roleKind = IncentiveType.ESTABLISHMENTALLOWANCE.getRoleKind();
      }

      // References the agreement itself by its three oids. It becomes the role player of the
      // account role created below.
      ObjectReference accountRolePlayerRefToAgreement = new ObjectReference();
      accountRolePlayerRefToAgreement.setComponentOid(agreementDO.getComponentOid());
      accountRolePlayerRefToAgreement.setTypeOid(agreementDO.getTypeOid());
      accountRolePlayerRefToAgreement.setObjectOid(agreementDO.getObjectOid());

      // create account
      AccountVO accountVO = new AccountVO();
      accountVO.setName(accName);
      // The start date must be set for these two types, because the agreement role's start date is
      // built from it with getTime. The fallback to the component's start date only happens later,
      // in updateIncentiveComponent.
      accountVO.setOpeningDate(incentiveDetails.getStartDate());
      accountVO.setTypeOid(srsType);

      // The created account's oids are what the agreement role below refers to.
      account = AccountUtil.createAccount(applicationContext, accountVO);

      // add the account role onto the agreement
      addAccountRoleOnAgreementSetStartDate(account, agreementDO, roleKind, new Date(incentiveDetails.getStartDate().getTime()));

      // create account role
      AccountRoleVO accountRoleVO = new AccountRoleVO();
      // Links the agreement, as role player, to the new account, as context. The agreement role
      // added above links the account to the agreement in the other direction.
      accountRoleVO.setRolePlayer(accountRolePlayerRefToAgreement);
      accountRoleVO.setContext(account.getObjectReference());
      accountRoleVO.setTypeOid(SRSType.ACCOUNT);
      AccountUtil.createAccountRole(applicationContext, accountRoleVO);
    }

    // now do the normal update to the newly added component
    updateIncentiveComponent(agreementDO, incentiveDetails, null);
  }

  /**
   * Writes one incentive's dates and properties onto its component, but only when it is new or
   * differs from the stored copy. An edited incentive must have a current copy. Missing-kind and
   * conformance failures are rethrown as LogicExecutionException with the same message.
   */
  private void updateIncentiveComponent(AgreementDO agreementDO, IncentiveDetailDTO incentiveDetails, IncentiveDetailDTO currentIncentive) throws LogicExecutionException {
    try {
      // A positive id with no stored copy means the edited incentive is not on the agreement, so
      // nothing is written.
      if (currentIncentive == null && incentiveDetails.getId() > 0) {
        throw new LogicExecutionException("Could not find the edited incentive on the agreement in the DB for incetive id " + incentiveDetails.getId(), 0, 0);
      }

      // find the relevant component
      AgreementDO levelDO = (AgreementDO) agreementDO.getComponentsOfKind(incentiveDetails.getIncentiveLevelComponentKind())[0];
      // The component is found in two steps: the first level component of the level kind, then the
      // first component of the incentive kind beneath it. An empty array at either step throws
      // ArrayIndexOutOfBoundsException, which is not caught here.
      AgreementDO incentiveComponent = (AgreementDO) levelDO.getComponentsOfKind(incentiveDetails.getComponentKind())[0];

      // This changes the incoming DTO itself. It happens before the comparison, so a missing start
      // date is compared as the component's own date rather than as null. It also keeps the
      // getTime call below from failing.
      if (incentiveDetails.getStartDate() == null) {
        // make sure that if the start date is not set that we just use the incentive component start date
        incentiveDetails.setStartDate(incentiveComponent.getStartDate());
      }

      // now compare this value with the existing component so see if it has changed
      boolean changed = false;
      // A new incentive always counts as changed. An existing one counts as changed when
      // ComparatorUtil reports at least one difference; with none, nothing at all is written.
      if (incentiveDetails.getId() <= 0) {
        changed = true;
      } else {
        if (ComparatorUtil.compareObjects(incentiveDetails, currentIncentive).size() != 0) {
          changed = true;
        }
      }

      if (changed) {
        // Dates are stored as java.sql.Date copies built from the DTO's millisecond value.
        incentiveComponent.setStartDate(new Date(incentiveDetails.getStartDate().getTime()));

        // A null end date clears any end date already on the component rather than leaving it in
        // place.
        if (incentiveDetails.getEndDate() != null) {
          incentiveComponent.setEndDate(new Date(incentiveDetails.getEndDate().getTime()));
        } else {
          // make sure that we remove any existing end dates
          incentiveComponent.setEndDate(null);
        }

        // updates all the common properties
        if (incentiveDetails instanceof BaseIntermediaryLevelIncentiveDTO) {
          BaseIntermediaryLevelIncentiveDTO base = (BaseIntermediaryLevelIncentiveDTO) incentiveDetails;

          // these are stored on the agreement itself
          agreementDO.setValueOfPropertyOfKind(PropertyKindEnumeration._DISABILITYINDICATOR, Boolean.valueOf(base.isDisabled()));
          agreementDO.setValueOfPropertyOfKind(PropertyKindEnumeration._RETIREDINDICATOR, Boolean.valueOf(base.isRetired()));
        }

        // Secretarial Allowance Details
        if (incentiveDetails instanceof SecretarialAllowanceIncentiveDTO) {
          SecretarialAllowanceIncentiveDTO sec = (SecretarialAllowanceIncentiveDTO) incentiveDetails;

          // include the qualifier as part of the incentive
          if(sec.getSelectedQualifiedList() != null) {
            incentiveComponent.setValueOfPropertyOfKind(PropertyKindEnumeration._QUALIFIERTABLE, sec.getSelectedQualifiedList());
          }
        }

        // GEP Deatils
        if (incentiveDetails instanceof GEPIncentiveDTO) {
          GEPIncentiveDTO gep = (GEPIncentiveDTO) incentiveDetails;
          CurrencyAmount amount = null;
          // The amount is truncated through longValue before it becomes a ZAR amount, so for
          // example 1500.75 is stored as 1500. A null amount stores null and clears the property.
          if (gep.getGepAmount() != null) {
            amount = new CurrencyAmount(new BigDecimal(gep.getGepAmount().longValue()), CurrencyEnum.ZAR);
          }
          incentiveComponent.setValueOfPropertyOfKind(PropertyKindEnumeration.DONOTPAYINDICATOR.getValue(), Boolean.valueOf(gep.isDoNotPayInd()));
          incentiveComponent.setValueOfPropertyOfKind(PropertyKindEnumeration.GUARANTEEDMINIMUMEARNING.getValue(), amount);
        }

        // Consultant Finance Details
        if (incentiveDetails instanceof ConsultantFinanceIncentiveDTO) {
          ConsultantFinanceIncentiveDTO cons = (ConsultantFinanceIncentiveDTO) incentiveDetails;
          incentiveComponent.setValueOfPropertyOfKind(PropertyKindEnumeration.OVERRIDEVARIABLEPERCENTAGE.getValue(), cons.getOverrideVariablePercentage());
          // The advance end date must be set, because getTime is called on it without a null
          // check.
          incentiveComponent.setValueOfPropertyOfKind(PropertyKindEnumeration.CONSULTANTFINANCEADVANCEENDDATE.getValue(), new Date(cons.getIncentiveAdvanceEndDate().getTime()));
        }

        // PBS Details
        if (incentiveDetails instanceof PBSIncentiveDTO) {
          PBSIncentiveDTO pbs = (PBSIncentiveDTO) incentiveDetails;
          // Both PBS and establishment allowance store their amount under the same AMOUNT
          // property, in ZAR, on their own component.
          incentiveComponent.setValueOfPropertyOfKind(PropertyKindEnumeration.AMOUNT.getValue(), new CurrencyAmount(pbs.getPbsValidationAmt(), CurrencyEnum.ZAR));
          incentiveComponent.setValueOfPropertyOfKind(PropertyKindEnumeration.PAYCASECOUNTBONUS.getValue(), Boolean.valueOf(pbs.isPayCaseCountBonus()));
        }

        // EstablishAllowance Details
        if (incentiveDetails instanceof EstablishAllowanceDTO) {
          EstablishAllowanceDTO establishAllowance = (EstablishAllowanceDTO) incentiveDetails;
          incentiveComponent.setValueOfPropertyOfKind(PropertyKindEnumeration.AMOUNT.getValue(), new CurrencyAmount(establishAllowance.getEstablishAllowanceAmt(), CurrencyEnum.ZAR));
          incentiveComponent.setValueOfPropertyOfKind(PropertyKindEnumeration.STOPPAYMENT.getValue(), Boolean.valueOf(establishAllowance.isStopPayment()));
          incentiveComponent.setValueOfPropertyOfKind(PropertyKindEnumeration.SETTLEFLAG.getValue(), Boolean.valueOf(establishAllowance.isSettleFlag()));
        }
      }
    } catch (KindNotFoundException e) {
      throw new LogicExecutionException(e.getMessage(), 0, 0, e);
    } catch (ConformanceTypeViolationException e) {
      throw new LogicExecutionException(e.getMessage(), 0, 0, e);
    }
  }

  /**
   * Builds an empty actual from the component spec that the parent's specification gives for this
   * list kind, then attaches it to the parent's component list of that kind. If its status allows
   * a transition named Active, the status is set to it. Any failure, including a missing list
   * spec, is turned into a SystemException through ExceptionUtils. The new part is returned,
   * although addIncentiveComponent ignores the return value.
   */
  public static OnlyActualDO createEmptyOnlyActualPartOfKind(ApplicationContext appContext, int componentListKind,
                                                             OnlyActualDO parentOnlyActualDO) {
    OnlyActualDO partOnlyActual = null;
    try {
      logger.info("------- Creating component on the top level agreement------------");
      AgreementLocalServices agreementService = null;
      SpecificationDO specificationDO = parentOnlyActualDO.getSpecification();
      ComponentListDO componentList = parentOnlyActualDO.getComponentListOfKind(componentListKind);
      componentList.getFirstEmptyComponent();
      ComponentListSpecDO componentListSpecDO = specificationDO.getComponentListSpecOfKind(componentListKind);
      // A specification without a list spec of this kind cannot produce the part. The exception
      // thrown here is converted by the catch below like any other.
      if (componentListSpecDO == null) {
        SpecificationViolationException sve = new SpecificationViolationException();
        throw sve;
      }
      SpecificationDO componentSpec = componentListSpecDO.getComponentSpec();
      agreementService = AgreementLocalServices.AGREEMENT;
      partOnlyActual = componentSpec.createActual(agreementService, false);
      // Marks the new part as empty before it is added to the parent's list.
      partOnlyActual.setEmpty(true);
      // add the new incentive component
      parentOnlyActualDO.addNewComponentOfKind(componentListKind, partOnlyActual);

      logger.info("Incentive-comp status:" + partOnlyActual.getCurrentStatus());
      // Each valid transition is checked against the name Active, and a match becomes the current
      // status. If several match, the last one wins. If none match, or the status is null, the
      // status stays as created.
      if (partOnlyActual.getCurrentStatus() != null) {
        ActualLifecycleStatus[] lifeCycleStatuses = partOnlyActual.getCurrentStatus().getValidTransitions();
        for (int i = 0; i < lifeCycleStatuses.length; i++) {
          ActualLifecycleStatus lifeCycleStatus = lifeCycleStatuses[i];
          logger.info("Incentive-individual transition status:" + lifeCycleStatus.getName());
          if ("Active".equals(lifeCycleStatus.getName())) {
            partOnlyActual.setCurrentStatus(lifeCycleStatus);
          }
        }
      }
      logger.info("------- Component created on the top level agreement------------");
    } catch (Exception e) {
      // Whatever the cause, the caller receives a SystemException, with the original exception's
      // message passed to ExceptionUtils.
      SystemException se = (SystemException) ExceptionUtils.getInstance().add(e, e.getMessage(), 0, ExceptionUtils.FATAL, SystemException.class);
      throw se;
    }
    return partOnlyActual;
  }

  /**
   * Adds (or reuses) the account role on the agreement and sets its start date
   *
   * @param accountVO
   * @param agreementDO
   * @param accountTypeRole
   * @param roleStartDate
   * @return the account role on the agreement
   * @throws LogicExecutionException
   */
  private AgreementRoleDO addAccountRoleOnAgreementSetStartDate(AccountVO accountVO, AgreementDO agreementDO, int accountTypeRole,
                                                                Date roleStartDate) throws LogicExecutionException {
    AgreementRoleDO agreementRoleDO = null;

    // The role player reference is built from the created account's component, type and object
    // oids.
    AgreementObjectReference accRolePlayerRef = new AgreementObjectReference(
      accountVO.getComponentOid(),
      accountVO.getTypeOid(),
      accountVO.getObjectOid());

    agreementRoleDO = addRole(agreementDO, accRolePlayerRef, accountTypeRole);
    // The start date is set even when addRole returns an existing role, so it overwrites that
    // role's earlier start date.
    agreementRoleDO.setStartDate(roleStartDate);
    return agreementRoleDO;
  }

  /**
   * Returns the existing role of the given kind, or adds a new one if none exists
   *
   * @param agreementDO
   * @param rolePlayerRef
   * @param kind
   * @return the role of the given kind
   * @throws LogicExecutionException if more than one role of the kind exists
   */
  private static AgreementRoleDO addRole(AgreementDO agreementDO, AgreementObjectReference rolePlayerRef, int kind)
    throws LogicExecutionException {
    AgreementRoleDO agreementRoleDO = null;
    // The number of roles of this kind already on the agreement decides the outcome: none adds a
    // role, one reuses it, and more than one is an error.
    AgreementRoleDO[] agreementRoleDOs = AgreementUtil.getRoleOfKind(agreementDO, kind);
    if (agreementRoleDOs.length == 0) {
      // The given role player reference is only used here. A reused role keeps its existing
      // player.
      agreementRoleDO = AgreementUtil.addRoleOfKind(agreementDO, kind, rolePlayerRef);
    } else if (agreementRoleDOs.length == 1) {
      // reuse the existing role
      agreementRoleDO = agreementRoleDOs[0];
    } else if (agreementRoleDOs.length > 1) {
      // Two or more roles of one kind make it unclear which to use. The error message names the
      // role kind, for example More than One Active Role Of Kind 7 Exists for Agreement.
      throw (LogicExecutionException) ExceptionUtils.getInstance().add(
        new SpecificationViolationException(),
        "More than One Active Role Of Kind " + kind + " Exists for Agreement",
        0, ExceptionUtils.ERROR, LogicExecutionException.class);
    }
    return agreementRoleDO;
  }

}
