/*
 * Applies an incentive "add" or "modify" request to the agreement that a RequestDO targets. It
 * reads the request values through an IncentiveRequestMarshaller built from the logic context's
 * property map. execute chooses one of three add/update pairs by request type and product kind:
 * guaranteed expense payment, consultant finance, or the general incentive path. Each add creates
 * an empty component under the agreement's first level component and then calls the matching
 * update. That update writes dates and properties onto the first component of the incentive kind
 * under that level. The consultant finance add also creates an account and links it to the
 * agreement through an agreement role and an account role.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import za.co.garvevan.account.domain.vo.AccountRoleVO;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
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
import za.co.garvevan.agreement.domain.actual.PropertyDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.ComponentListSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.AgreementUtil;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.incentive.IncentiveRequestMarshaller;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

public class MaintainIncentiveDetailsBehaviourLogicOld extends BasicBehaviourLogic {

	@Override
	protected void execute(ApplicationContext appContext, RequestDO requestDO) throws LogicExecutionException {
		System.out.println("**************************************************");
		System.out.println("***Start - MaintainIncentiveDetailsBehaviourLogic**");
		System.out.println("**************************************************");

		// The request values are read from a fixed context attribute key; if the attribute is
		// absent, the cast gives null and building the marshaller throws a NullPointerException.
		LogicContext logicContext = (LogicContext) getLogicContext();
		RequestValuesVO requestValuesVO = (RequestValuesVO) (logicContext
				.getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo"));
		IncentiveRequestMarshaller marshaller = new IncentiveRequestMarshaller(requestValuesVO.getPropertyMap());

		AgreementDO agreementDO = null;
		try {
			// The request's target actual is cast to AgreementDO; if no target actual is found,
			// the failure is turned into a LogicExecutionException with a fixed message.
			agreementDO = (AgreementDO) requestDO.getTargetActual();
		} catch (OnlyActualNotFoundException e) {
			e.printStackTrace();
			throw new LogicExecutionException("There was an error retreiving the agreement to be changed", 0, 0);
		}

		try {
			// Only the type strings "add" and "modify" are handled; any other value reaches the
			// throw below, and a null type fails with a NullPointerException.
			if (marshaller.getType().equals("add")) {
				// The guaranteed expense payment and consultant finance kinds each have their own
				// handler, and every other product kind goes through the general path with
				// explicit arguments.
				if (marshaller.getProductKind() == ProductKindEnumeration.GUARANTEEDEXPENSEPAYMENTPRODUCT.getValue()) {
					addGEPIncentiveComponent(appContext, agreementDO, marshaller);
				} else if (marshaller.getProductKind() == ProductKindEnumeration.CONSULTANTFINANCEPRODUCT.getValue()) {
					addConsultantFinanceIncentiveComponent(appContext, agreementDO, marshaller);
				}else{
							addIncentiveComponent(appContext, agreementDO, marshaller.getLevelComponentListKind(),
									marshaller.getStartDate(), marshaller.getEndDate(), marshaller.getProductKind(),
									marshaller.getComponentListKind(), marshaller.getDisabilityIndicator(),
									marshaller.getRetiredIndicator(), marshaller.getManpower(), marshaller.getYear(),
									marshaller.getQualified());
				}
			} else if (marshaller.getType().equals("modify")) {
				if (marshaller.getProductKind() == ProductKindEnumeration.GUARANTEEDEXPENSEPAYMENTPRODUCT.getValue()) {
					updateGEPIncentiveComponent(agreementDO, marshaller);
				} else if (marshaller.getProductKind() == ProductKindEnumeration.CONSULTANTFINANCEPRODUCT.getValue()) {
					updateConsultantFinanceIncentiveComponent(agreementDO, marshaller);
				} else {
					updateIncentiveComponent(agreementDO, marshaller.getLevelComponentListKind(),
							marshaller.getStartDate(), marshaller.getEndDate(), marshaller.getProductKind(),
							marshaller.getComponentListKind(), marshaller.getDisabilityIndicator(),
							marshaller.getRetiredIndicator(), marshaller.getManpower(), marshaller.getYear(),
							marshaller.getQualified());
				}
			} else {
				throw new LogicExecutionException("There is no such type of maintain incentives execution type", 0, 0);
			}

		} catch (KindNotFoundException e) {
			throw new LogicExecutionException(e.getMessage(), 0, 0);
		} catch (ConformanceTypeViolationException e) {
			throw new LogicExecutionException(e.getMessage(), 0, 0);
		} catch (LogicExecutionException e){
			throw new LogicExecutionException(e.getMessage(), 0, 0);
		}

	}

	/**
	 * Takes the first component of the level kind, so an agreement without one fails with
	 * ArrayIndexOutOfBoundsException. It adds an empty incentive component there and then fills it
	 * through the update, which finds the component by kind at index 0.
	 */
	private void addIncentiveComponent(ApplicationContext appContext, AgreementDO agreementDO,
			int LevelComponentListKind, Date startDate, Date endDate, int productKind, int componentKind,
			String disablementIndicator, String retiredIndicator, String manpower, ArrayList year, ArrayList qualified)
			throws KindNotFoundException, ConformanceTypeViolationException {
		// the first (Level) component of the given kind
		OnlyActualDO levelOnlyActualDO = agreementDO.getComponentsOfKind(LevelComponentListKind)[0];

		// create new incentive component under the level
		createEmptyOnlyActualPartOfKind(appContext, componentKind, levelOnlyActualDO);

		updateIncentiveComponent(agreementDO, LevelComponentListKind, startDate, endDate, productKind, componentKind,
				disablementIndicator, retiredIndicator, manpower, year, qualified);

	}

	/**
	 * Writes dates, indicators, manpower and the qualifier table from the request onto the
	 * agreement and its incentive component. startDate must be non-null because it is converted to
	 * java.sql.Date without a check. The disability and retired indicators go only onto agent
	 * intermediary agreements, manpower goes onto agent or direct ones, and the qualifier table is
	 * updated only for the secretarial allowance product.
	 */
	private void updateIncentiveComponent(AgreementDO agreementDO, int levelComponentListKind, Date startDate,
			Date endDate, int productKind, int componentKind, String disablementIndicator, String retiredIndicator,
			String manpower, ArrayList year, ArrayList qualified) throws KindNotFoundException,
			ConformanceTypeViolationException {

		// Set the disability and retired indicators for agent intermediary agreements
		Boolean disabilityIndicator = null;
		Boolean retiredIndicator2 = null;
		if (agreementDO.getKind() == ProductKindEnumeration._AGENTINTERMEDIARYAGREEMENT) {
			try {
				String val = disablementIndicator;
				// new Boolean(String) gives true only for "true" in any letter case; null or any
				// other text gives false.
				disabilityIndicator = new Boolean(val);
			} catch (Exception e) {
				SystemException se = new SystemException();
				se.add(e, "error reading disability " + e.getMessage(), 0, 0);
				throw se;
			}
			System.out.println("_DISABILITYINDICATOR = " + disabilityIndicator);
			agreementDO.setValueOfPropertyOfKind(PropertyKindEnumeration._DISABILITYINDICATOR, disabilityIndicator);

			try {
				// Parsed the same way as the disability indicator, so anything except "true" in
				// any case is stored as false.
				retiredIndicator2 = new Boolean(retiredIndicator);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("error reading retired");
				throw new SystemException();
			}
			System.out.println("RETIREDINDICATOR = " + retiredIndicator2);
			agreementDO.setValueOfPropertyOfKind(PropertyKindEnumeration._RETIREDINDICATOR, retiredIndicator2);
		}

		// the first (Level) component of the given kind
		AgreementDO levelAgreementDO = (AgreementDO) agreementDO.getComponentsOfKind(levelComponentListKind)[0];
		// the incentive component on the level
		AgreementDO incentiveAgreementDO = (AgreementDO) levelAgreementDO.getComponentsOfKind(componentKind)[0];

		// set the start date
		incentiveAgreementDO.setStartDate(new java.sql.Date(startDate.getTime()));

		// update the end date
		if (endDate != null) {
			// The date is copied into a java.sql.Date before it is set on the component.
			incentiveAgreementDO.setEndDate(new java.sql.Date(endDate.getTime()));
		} else {
			// A null end date clears any end date already set on the component.
			incentiveAgreementDO.setEndDate(null);
		}

		// Set manpower for agent or direct intermediary agreements
		if (agreementDO.getKind() == ProductKindEnumeration._AGENTINTERMEDIARYAGREEMENT
				|| agreementDO.getKind() == ProductKindEnumeration._DIRECTINTERMEDIARYAGREEMENT) {
			// Agent agreements store the value under _MANPOWER and direct agreements under
			// _DIRECTMANPOWER, both on the top agreement rather than on the incentive component.
			if (agreementDO.getKind() == ProductKindEnumeration._AGENTINTERMEDIARYAGREEMENT) {
				agreementDO.setValueOfPropertyOfKind(PropertyKindEnumeration._MANPOWER, manpower);
			} else if (agreementDO.getKind() == ProductKindEnumeration._DIRECTINTERMEDIARYAGREEMENT) {
				agreementDO.setValueOfPropertyOfKind(PropertyKindEnumeration._DIRECTMANPOWER, manpower);
			}
		}

		// If secretarial allowance :: update property "QualifierTable"
		if (productKind == ProductKindEnumeration._SECRETARIALALLOWANCEPRODUCT) {
			// A null year list skips the qualifier table entirely. Otherwise year and qualified
			// are parallel lists: year holds numeric Strings and qualified holds a Boolean at each
			// matching index.
			if (year != null) {
				PropertyDO propertyDO = (PropertyDO) incentiveAgreementDO
						.getPropertyOfKind(PropertyKindEnumeration._QUALIFIERTABLE);
				// The current table value may be null, and setSecAllowQualified replaces it with a
				// new list.
				List qualList = (List) propertyDO.getValue();
				for (int i = 0; i < year.size(); i++) {
					Integer dbYear = null;
					String par = (String) year.get(i);
					// A non-numeric year string throws NumberFormatException here, which is not
					// caught in this method.
					dbYear = new Integer(par);
					boolean ind = ((Boolean) qualified.get(i)).booleanValue();
					// Each pair is applied in turn to the same list. Example: table [2018], years
					// ["2018","2019"], qualified [false,true]: removing 2018 leaves [null], then
					// adding 2019 gives [null, 2019], so the marker stays.
					qualList = setSecAllowQualified(dbYear, ind, qualList);
				}
				// The list is written back even when it was changed in place, so the property also
				// receives a newly created list.
				incentiveAgreementDO.setValueOfPropertyOfKind(PropertyKindEnumeration._QUALIFIERTABLE, qualList);
			}
		}
	}

	/**
	 * Adds the year when ind is true and it is absent, or removes it when ind is false. A null
	 * list is replaced by a new list, which holds the year when ind is true. Removing the last year
	 * leaves a single null entry as an empty marker, e.g. [2019] unqualified for 2019 becomes
	 * [null].
	 */
	private List setSecAllowQualified(Integer year, boolean ind, List qualList) {

		if (qualList != null) {
			qualList.iterator();
			if (ind) {
				if (qualList != null) {
					if (!qualList.contains(year)) {
						qualList.add(year);
					}
				} else {
					qualList = new ArrayList();
					qualList.add(year);
				}
			} else {// unqualify
				if (qualList != null && qualList.contains(year)) {
					qualList.remove(year);
					if (qualList.isEmpty()) {
						qualList.add(null);// empty marker
					}
				}
			}
		} else {
			// list is null
			qualList = new ArrayList();
			// When the list was null and ind is false, an empty list is returned, not the null
			// marker.
			if (ind) {
				qualList.add(year);
			}
		}
		return qualList;

	}

	/**
	 * Builds a new actual from the component spec for kind under the parent's specification and
	 * marks it empty. It attaches the actual to the parent under that kind and moves it to a
	 * status named "Active" if that is a valid transition. Any exception, including the missing
	 * spec case, becomes a fatal SystemException. The new component is returned, and the callers
	 * in this class ignore it.
	 */
	public static OnlyActualDO createEmptyOnlyActualPartOfKind(ApplicationContext appContext, int kind,
			OnlyActualDO parentOnlyActualDO) {
		OnlyActualDO onlyActualDO = null;
		try {
			System.out.println("------- Creating component on the top level agreement------------");
			AgreementLocalServices agreementService = null;

			SpecificationDO specificationDO = parentOnlyActualDO.getSpecification();
			ComponentListDO componentListDO = parentOnlyActualDO.getComponentListOfKind(kind);
			componentListDO.getFirstEmptyComponent();

			ComponentListSpecDO componentListSpecDO = specificationDO.getComponentListSpecOfKind(kind);
			// The parent's specification has no component list spec for this kind; the exception
			// is caught below and rethrown as a SystemException.
			if (componentListSpecDO == null) {
				SpecificationViolationException sve = new SpecificationViolationException();
				throw sve;
			}
			// get corresponding specification
			SpecificationDO constituencySpecDO = (SpecificationDO) componentListSpecDO.getComponentSpec();
			agreementService = AgreementLocalServices.AGREEMENT;
			onlyActualDO = (OnlyActualDO) constituencySpecDO.createActual(agreementService, false);

			// The new component is marked empty before it is attached to the parent.
			onlyActualDO.setEmpty(true);

			parentOnlyActualDO.addNewComponentOfKind(kind, onlyActualDO);
			System.out.println("Incentive-comp status:" + onlyActualDO.getCurrentStatus());

			ActualLifecycleStatus[] transitionStatuses = null;
			// A component with no current status keeps no status, and no transition is tried.
			if (onlyActualDO.getCurrentStatus() != null) {
				transitionStatuses = (ActualLifecycleStatus[]) onlyActualDO.getCurrentStatus().getValidTransitions();

				// The loop checks every valid transition and matches the exact, case-sensitive
				// name "Active"; if none matches, the status stays as created.
				for (int i = 0; i < transitionStatuses.length; i++) {
					ActualLifecycleStatus status = transitionStatuses[i];

					System.out.println("Incentive-individual transition status:" + status.getName());
					// Move to the Active status if it is a valid transition
					if ("Active".equals(status.getName())) {
						onlyActualDO.setCurrentStatus(status);
					}
				}
			}

			System.out.println("------- Component created on the top level agreement------------");

		} catch (Exception e) {


			// ExceptionUtils is asked for a SystemException at FATAL level, so every failure above
			// leaves this method as an unchecked SystemException.
			throw (SystemException) ExceptionUtils.getInstance().add(e, e.getMessage(), 0, ExceptionUtils.FATAL,
					SystemException.class);
		}
		return onlyActualDO;
	}

	/**
	 * Follows the same pattern as the general add: an empty component is created under the first
	 * level component, then the guaranteed expense payment fields are written into it.
	 */
	private void addGEPIncentiveComponent(ApplicationContext appContext, AgreementDO agreementDO,
			IncentiveRequestMarshaller marshaller) throws KindNotFoundException, ConformanceTypeViolationException {
		OnlyActualDO levelOnlyActualDO = agreementDO.getComponentsOfKind(marshaller.getLevelComponentListKind())[0];
		createEmptyOnlyActualPartOfKind(appContext, marshaller.getComponentListKind(),
				levelOnlyActualDO);
		updateGEPIncentiveComponent(agreementDO, marshaller);
	}

	/**
	 * Sets the start and end dates, the do-not-pay indicator and the guaranteed minimum earning on
	 * the incentive component; the marshaller's start date must be non-null.
	 */
	private void updateGEPIncentiveComponent(AgreementDO agreementDO, IncentiveRequestMarshaller marshaller)
			throws KindNotFoundException, ConformanceTypeViolationException {

		AgreementDO levelAgreementDO = (AgreementDO) agreementDO
				.getComponentsOfKind(marshaller.getLevelComponentListKind())[0];
		// the incentive component on the level
		AgreementDO incentiveAgreementDO = (AgreementDO) levelAgreementDO
				.getComponentsOfKind(marshaller.getComponentListKind())[0];

		// set the start date
		incentiveAgreementDO.setStartDate(new java.sql.Date(marshaller.getStartDate().getTime()));

		// update the end date
		if (marshaller.getEndDate() != null) {
			incentiveAgreementDO.setEndDate(new java.sql.Date(marshaller.getEndDate().getTime()));
		} else {
			incentiveAgreementDO.setEndDate(null);
		}

		// set DoNotPayIndicator and GuaranteedMinimumEarning
		Boolean doNotPayIndicator = null;
		CurrencyAmount guaranteedMinimumEarning = null;

		try {
			// Any text except "true" in any case yields false.
			doNotPayIndicator = new Boolean(marshaller.getDoNotPayIndicator());
		} catch (Exception e) {
			throw new SystemException("error reading DoNotPayIndicator value", 0, 0);
		}

		try {
			String tempAmount = null;
			// If the value contains an "R", its first character is dropped and the rest is
			// trimmed, so "R 1500.00" becomes "1500.00"; "1500.00" is used as is. A null value or
			// an unparseable amount becomes a SystemException.
			int indexOfentry = marshaller.getGuaranteedMinimumEarning().indexOf("R");
			if (indexOfentry < 0) {
				tempAmount = marshaller.getGuaranteedMinimumEarning();
			} else {
				tempAmount = marshaller.getGuaranteedMinimumEarning().substring(1).trim();
			}
			// The amount is always stored in ZAR, whatever the input text.
			guaranteedMinimumEarning = new CurrencyAmount(new BigDecimal(tempAmount), CurrencyEnum.ZAR);
		} catch (Exception e) {
			throw new SystemException("error reading GUARANTEEDMINIMUMEARNING value", 0, 0);
		}

		// Both properties are written only after both values parse, but the dates above are
		// already set when a parse fails.
		incentiveAgreementDO.setValueOfPropertyOfKind(PropertyKindEnumeration.DONOTPAYINDICATOR.getValue(),
				doNotPayIndicator);
		incentiveAgreementDO.setValueOfPropertyOfKind(PropertyKindEnumeration.GUARANTEEDMINIMUMEARNING.getValue(),
				guaranteedMinimumEarning);
	}

	/**
	 * Creates the empty component and then a new account named "Consultant Finance" that opens on
	 * the start date. The account becomes the player of the agreement's consultant finance role.
	 * An account role is created with the agreement as role player and the account as context, and
	 * the component fields are then filled in.
	 */
	private void addConsultantFinanceIncentiveComponent(ApplicationContext appContext, AgreementDO agreementDO,
			IncentiveRequestMarshaller marshaller) throws KindNotFoundException, LogicExecutionException,
			ConformanceTypeViolationException {

		OnlyActualDO levelOnlyActualDO = agreementDO.getComponentsOfKind(marshaller.getLevelComponentListKind())[0];
		createEmptyOnlyActualPartOfKind(appContext, marshaller.getComponentListKind(),
				levelOnlyActualDO);

		// Set the account role to the agreement

		ObjectReference accountRolePlayerRefToAgreement = new ObjectReference();
		// The reference copies the agreement's component, type and object oids, so the account
		// role points back at this agreement.
		accountRolePlayerRefToAgreement.setComponentOid(agreementDO.getComponentOid());
		accountRolePlayerRefToAgreement.setTypeOid(agreementDO.getTypeOid());
		accountRolePlayerRefToAgreement.setObjectOid(agreementDO.getObjectOid());

		// Create the account with name and openingdate
		AccountVO accountVO = new AccountVO();
		accountVO.setName("Consultant Finance");
		accountVO.setOpeningDate(marshaller.getStartDate());
		accountVO.setTypeOid(SRSType.CONSULTANTFINANCEACCOUNT);

		// The returned account supplies the oids for the agreement role player and the context
		// reference of the account role.
		AccountVO consultantFinanceAccount = AccountUtil.createAccount(appContext, accountVO);

		// If the agreement already holds more than one role of this kind, this throws
		// LogicExecutionException after the component and the account have already been created.
		addAccountRoleOnAgreementSetStartDate(consultantFinanceAccount,
				agreementDO, RoleKindEnumeration.CONSULTANTFINANCEACCOUNT.getValue(),
				new java.sql.Date(marshaller.getStartDate().getTime()));

		AccountRoleVO accountRoleVO = new AccountRoleVO();
		accountRoleVO.setRolePlayer(accountRolePlayerRefToAgreement);
		accountRoleVO.setContext(consultantFinanceAccount.getObjectReference());
		accountRoleVO.setTypeOid(SRSType.ACCOUNT);

		// This call runs only after the agreement role step succeeds.
		AccountUtil.createAccountRole(appContext, accountRoleVO);

		updateConsultantFinanceIncentiveComponent(agreementDO, marshaller);
	}

	/**
	 * Sets the dates, the override variable percentage and the advance end date on the incentive
	 * component. The start date and the advance end date must be non-null because both are
	 * converted without a check.
	 */
	private void updateConsultantFinanceIncentiveComponent(AgreementDO agreementDO,
			IncentiveRequestMarshaller marshaller) throws KindNotFoundException, ConformanceTypeViolationException {

		AgreementDO levelAgreementDO = (AgreementDO) agreementDO
				.getComponentsOfKind(marshaller.getLevelComponentListKind())[0];
		// the incentive component on the level
		AgreementDO incentiveAgreementDO = (AgreementDO) levelAgreementDO
				.getComponentsOfKind(marshaller.getComponentListKind())[0];

		// set the start date
		incentiveAgreementDO.setStartDate(new java.sql.Date(marshaller.getStartDate().getTime()));

		// the advance end date
		Date anniversaryDate = marshaller.getAdvanceEndDate();

		// update the end date
		if (marshaller.getEndDate() != null) {
			// A null end date clears any end date already on the component, as in the other update
			// methods.
			incentiveAgreementDO.setEndDate(new java.sql.Date(marshaller.getEndDate().getTime()));
		} else {
			incentiveAgreementDO.setEndDate(null);
		}

		// Set the variable percentage
		Percentage var_percentage = marshaller.getVariablepercentage();

		// The percentage from the marshaller is stored unchanged, including null.
		incentiveAgreementDO.setValueOfPropertyOfKind(PropertyKindEnumeration.OVERRIDEVARIABLEPERCENTAGE.getValue(),
				var_percentage);

		// The advance end date read earlier is stored as a java.sql.Date; a null value throws
		// NullPointerException here, after the other fields have been written.
		incentiveAgreementDO.setValueOfPropertyOfKind(PropertyKindEnumeration.CONSULTANTFINANCEADVANCEENDDATE.getValue(),
				new java.sql.Date(anniversaryDate.getTime()));
	}

	/**
	 * Adds an account role of the given kind to the agreement, or reuses the
	 * single existing role of that kind, and sets its start date.
	 * 
	 * @param accountRefForRole the account playing the role
	 * @param agreementDO the agreement to add the role to
	 * @param accountTypeRole the role kind
	 * @param roleStartDate the start date for the role
	 * @return the agreement role
	 * @throws LogicExecutionException if more than one role of the kind exists
	 */
	private AgreementRoleDO addAccountRoleOnAgreementSetStartDate(AccountVO accountRefForRole, AgreementDO agreementDO,
			int accountTypeRole, java.sql.Date roleStartDate) throws LogicExecutionException {

		AgreementRoleDO accountAgrRoleDO = null;
		// 1. Build a role player reference for the account
		AgreementObjectReference accRolePlayerRef = new AgreementObjectReference(accountRefForRole.getComponentOid(),
				accountRefForRole.getTypeOid(), accountRefForRole.getObjectOid());

		// 2. Add the role, or get the existing one of the same kind
		accountAgrRoleDO = addRole(agreementDO, accRolePlayerRef, accountTypeRole);

		// 3. Set the role's start date
		accountAgrRoleDO.setStartDate(roleStartDate);
		return accountAgrRoleDO;

	}

	/**
	 * Returns the single role of the given kind on the agreement, adding one
	 * for the role player if none exists.
	 * 
	 * @param specDO the agreement
	 * @param rolePlayerRef the role player for a new role
	 * @param kind the role kind
	 * @return the agreement role
	 * @throws LogicExecutionException if more than one role of the kind exists
	 */
	private static AgreementRoleDO addRole(AgreementDO specDO, AgreementObjectReference rolePlayerRef, int kind)
			throws LogicExecutionException {

		AgreementRoleDO agreementRoleDO = null;
		AgreementRoleDO[] specAllClientRoleDOs = AgreementUtil.getRoleOfKind(specDO, kind);
		if (specAllClientRoleDOs.length == 0) {
			agreementRoleDO = AgreementUtil.addRoleOfKind(specDO, kind, rolePlayerRef);
		} else if (specAllClientRoleDOs.length == 1) {
			// An existing role keeps its current player, and rolePlayerRef is used only when a new
			// role is added.
			agreementRoleDO = specAllClientRoleDOs[0];
		} else if (specAllClientRoleDOs.length > 1) {
			// The error is built through ExceptionUtils at ERROR level around a
			// SpecificationViolationException and returned as a LogicExecutionException.
			LogicExecutionException le = (LogicExecutionException) ExceptionUtils.getInstance().add(
					new SpecificationViolationException(), "More than One Active Role Of Kind " + kind + " Exists for Agreement",
					0, ExceptionUtils.ERROR, LogicExecutionException.class);

			throw le;
		}
		return agreementRoleDO;
	}

}
