/*
 * Works out the amount an agreement moves into its agency pool for a run and records it on the
 * incentive request. execute resolves the top-level agreement, reads the period dates from the
 * application context, and stops early on either pool indicator. It then takes the stored
 * effective rate, or computes one, and sums one calculated transfer-in amount per distributed
 * policy earning found for each product that qualifies for the agent's tenure. If the total is
 * positive, it stores the total, raises and runs the pool transfer, and then links every counted
 * earning to the request as a role that carries its amount. The agreement and the three entity
 * managers are cached in fields on first use, so one instance serves one agreement.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.calc.logic.AgencyPoolAccountTransferInCalculationLogic;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.AgreementUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.common.exceptions.businessexceptions.NonMatchedCurrencyException;
import za.co.garvevan.dto.agreement.request.RequestEnquirySearchDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.application.CreateChainedException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.RoleKindType;
import za.co.garvevan.persistence.agreement.AgencyPoolTransferDPEFLO;
import za.co.garvevan.persistence.agreement.IAgreementEntityManager;
import za.co.garvevan.persistence.agreement.IRequestEntityManager;
import za.co.garvevan.persistence.rating.IPoolTransferQualifyingProductsEntityManager;
import za.co.garvevan.persistence.rating.entity.PoolTransferQualifyingProductsEntity;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class CalculateAgencyPoolTransferInBehaviourLogic extends CalculateIncentivesBehaviourLogic {

    private Logger logger = Logger.getLogger(getClass());
    /**
     * Filled by getTopLevelAgreement on its first call; later calls return it whatever request
     * they are given.
     */
    private AgreementDO topLevelAgreement;
    private IPoolTransferQualifyingProductsEntityManager qualifyingProductsEntityManager;
    private IRequestEntityManager requestEntityManager;
    private IAgreementEntityManager agreementEntityManager;

    @Override
    protected void execute(ApplicationContext appContext, RequestDO incentiveRequest) throws LogicExecutionException {
        // A lookup failure surfaces as an unchecked SystemException from getTopLevelAgreement; a
        // null result is only logged here and ends the run.
        AgreementDO agreementDO = getTopLevelAgreement(incentiveRequest);
        if (agreementDO == null) {
            logger.error("Agreement does not exist");
            return;
        }
        logger.info("Calculating transfer In for AGM No: " + agreementDO.getObjectOid());

        if (agreementDO != null) {
            //Get start and end date
            Date startDate = (Date) appContext.getCustomProperty("za.co.garvevan.srs.AttributeName.effectiveDate");
            // Both dates must already be custom properties of the application context under these
            // names; they bound the earnings search for every product below.
            Date endDate = (Date) appContext.getCustomProperty("za.co.garvevan.srs.AttributeName.runDate");

            if (startDate == null || endDate == null) {
                logger.error("Start or End date date is null");
                return;
            }
            logger.info("Calculation period - From " + startDate + " To " + endDate);

            // A null indicator, meaning the property was not found, counts as not set, so only an
            // explicit TRUE stops the run.
            Boolean stopIntoPool = PropertyUtil.getBooleanValuePropertyOfKind(appContext, agreementDO, PropertyKindEnumeration._STOPAGENCYPOOLTRANSFERIND);
            if (stopIntoPool != null && stopIntoPool.equals(Boolean.TRUE)) {
                logger.info("Stop Into Indicator is set to TRUE for Agreement " + agreementDO.getObjectOid());
                return;
            }

            // Checked after the stop indicator, so the stop message is the one logged when both
            // are TRUE.
            Boolean closeAgencyPool = PropertyUtil.getBooleanValuePropertyOfKind(appContext, agreementDO, PropertyKindEnumeration._CLOSEAGENCYPOOLIND);
            if (closeAgencyPool != null && closeAgencyPool.equals(Boolean.TRUE)) {
                logger.info("CloseAgencyPool indicator is set to TRUE for Agreement " + agreementDO.getObjectOid() + ". Into Pool functionality will not be carried out.");
                return;
            }

            //Get effective rate.
            //if its null calculate the pool Rate
            Percentage rateUsed = PropertyUtil.getPercentagePropertyOfKind(appContext, agreementDO, PropertyKindEnumeration._EFFECTIVEINTOAGENCYPOOLRATE);
            if (rateUsed == null) {
                // Only computed when the agreement has no stored rate; calculateEffectiveRate
                // reads the same property back after running the rate logic, so it can still
                // return null.
                rateUsed = calculateEffectiveRate(agreementDO, appContext);
            }
            if (rateUsed == null) {
                logger.error("No Effective Into Agency Pool Rate for Agreement " + agreementDO.getObjectOid());
                return;
            }

            // The rate is recorded on the request before any earnings are read, so it is set even
            // when no transfer follows.
            PropertyUtil.setPercentagePropertyOfKind(incentiveRequest, PropertyKindEnumeration._AGENCYPOOLRATEUSED, rateUsed);

            //Get all qualifying products for a tenured agent. If no tenure, assume normal agent. we dont set the tenure in the mpe, we just use it for getting the qualifying product
            CurrencyAmount totalTransferPoolAmount = CurrencyAmountUtil.create(new BigDecimal(0d));

            String tenure = PropertyUtil.getStringPropertyOfKind(appContext, agreementDO, PropertyKindEnumeration._MANPOWER);
            if (tenure == null) {
                // With no manpower property, the tenure "A" selects which qualifying products are
                // loaded; the value is used only for this lookup and is not written anywhere.
                tenure = "A";
            }
            List<PoolTransferQualifyingProductsEntity> qualifyingProducts = getQualifyingProductsEntityManager().getQualifyingProductsByTenure(tenure);

            // Keyed by the earning's request id. An earning returned under two qualifying products
            // is calculated and counted only once.
            Map<Long, CurrencyAmount> dpeInfo = new HashMap<Long, CurrencyAmount>(); //holds the dpe info in the form (requestId, TransferInAmount).
            if (qualifyingProducts != null && !qualifyingProducts.isEmpty()) {
                logger.info("There are " + qualifyingProducts.size() + " qualifying products for tenure " + tenure);
                //for each qualifying product calculate the transfers in for each product.
                for (PoolTransferQualifyingProductsEntity poolTransferQualifyingProductsEntity : qualifyingProducts) {
                    // Reset for each product, so every product's subtotal is added to the running
                    // total only once, after its inner loop.
                    CurrencyAmount dpeBatchAmount = CurrencyAmountUtil.create(new BigDecimal(0d));

                    //Find the distributed policy earnings scheduled for transfers on the qualifying product.
                    RequestEnquirySearchDTO searchDTO = new RequestEnquirySearchDTO();
                    searchDTO.setProductReference(poolTransferQualifyingProductsEntity.getProductReference());
                    searchDTO.setContributionIndicator(poolTransferQualifyingProductsEntity.getContributionIncreaseIndicator());
                    searchDTO.setPremiumFrequency(poolTransferQualifyingProductsEntity.getPremiumFrequency());
                    searchDTO.setCommissionKind(poolTransferQualifyingProductsEntity.getCommissionKind());
                    searchDTO.setStartDate(startDate);
                    searchDTO.setEndDate(endDate);
                    // The search is limited to this single agreement and to the product's
                    // reference, contribution indicator, premium frequency and commission kind,
                    // within the start and end dates.
                    searchDTO.setAgreementIdList(Arrays.asList(agreementDO.getObjectOid()));
                    //Find the DPE info that is scheduled for transfer for this agreement
                    List<AgencyPoolTransferDPEFLO> transferInDPEs = getRequestEntityManager().findTransferDPEs(searchDTO, true);

                    if (transferInDPEs != null && !transferInDPEs.isEmpty()) {
                        logger.info("Found " + transferInDPEs.size() + " DPEs for Prod Ref: " + searchDTO.getProductReference());
                        //For each product allowable calculate the transfer in
                        for (AgencyPoolTransferDPEFLO agencyPoolTransferInDPEFLO : transferInDPEs) {
                            try {
                                //check if the dpe has been processed
                                boolean isDPEProcessed = getAgreementEntityManager().isDPEProcessedForAgencyPool(RoleKindType.LINKEDTOPOOL.getKind(), agencyPoolTransferInDPEFLO.getRequestId(), agreementDO.getObjectOid());
                                if (isDPEProcessed) {
                                    continue; //skip the already processed dpe
                                }
                                // Example: request 77 is returned under two products. The first
                                // product puts 77 into dpeInfo and counts it, and the second finds
                                // the key and skips it, so the amount for 77 is counted once.
                                if (dpeInfo.containsKey(agencyPoolTransferInDPEFLO.getRequestId())) {
                                    continue; //skip a dpe already counted under another product
                                }
                                AgencyPoolAccountTransferInCalculationLogic calculationLogic = new AgencyPoolAccountTransferInCalculationLogic();
                                //pass the allocated amount of the dpe to the calculation logic
                                appContext.setCustomProperty("za.co.garvevan.AttributeName.transferInAmount", CurrencyAmountUtil.create(agencyPoolTransferInDPEFLO.getAllocatedAmount()));
                                // The result is cast to CurrencyAmount, and the amount returned
                                // for this earning is the one stored and summed, not the allocated
                                // amount.
                                CurrencyAmount transferInAmount = (CurrencyAmount) calculationLogic.execute(appContext, incentiveRequest);
                                //store the dpe request id with its transferInAmount
                                dpeInfo.put(agencyPoolTransferInDPEFLO.getRequestId(), transferInAmount);
                                dpeBatchAmount = dpeBatchAmount.add(transferInAmount, BigDecimal.ROUND_HALF_UP);
                            } catch (NonMatchedCurrencyException e) {
                                // A NonMatchedCurrencyException raised in this block is logged and
                                // the loop moves on to the next earning.
                                logger.error("", e);
                            }
                        }
                        try {
                            // A currency mismatch between the running total and the subtotal drops
                            // that subtotal from the total after it is logged.
                            totalTransferPoolAmount = totalTransferPoolAmount.add(dpeBatchAmount, BigDecimal.ROUND_HALF_UP);
                        } catch (NonMatchedCurrencyException e) {
                            logger.error("", e);
                        }
                    }
                }
            }
            // The total is compared with zero in ZAR, so a total of zero or below leaves the
            // request holding only the rate that was used.
            if (totalTransferPoolAmount.isGreaterThan(new CurrencyAmount(new BigDecimal(0), CurrencyEnum.ZAR))) {
                //Set the Total Transfer pool Amount.
                PropertyUtil.setCurrencyAmountPropertyOfKind(incentiveRequest, PropertyKindEnumeration._TOTALPOOLTRANSFERAMOUNT, totalTransferPoolAmount);

                // createPoolTransfer reads the total back from the request property set just
                // above, so that property must be written first.
                createPoolTransfer(appContext, incentiveRequest);
                //iterate through the map and add the amounts against the request.
                if (dpeInfo != null && !dpeInfo.isEmpty()) {
                    // The links are added only after the transfer step returns without a failure.
                    addAgreementRole(incentiveRequest, dpeInfo);
                }
            }
        }
    }
    
  /**
   * This fires the logic to assign a rate to the agreement
   * @param agreementDO
   * @param appContext
   * @throws LogicExecutionException
   */
  private Percentage calculateEffectiveRate(AgreementDO agreementDO, ApplicationContext appContext)
    throws LogicExecutionException {
  //need to raise and execute a change request to set the into pool rate in the agreement.
  RequestDO setEffectiveIntoPoolRateRequest = null;
  try {
   // An empty request of the set-effective-rate kind is raised on the agreement so that the rate
   // logic has a request to act on.
   setEffectiveIntoPoolRateRequest = agreementDO.raiseEmptyRequestOfKind(appContext,
     RequestKindEnumeration.SETEFFECTIVEINTOPOOLRATE.getValue(), true);
  } catch (final SpecificationViolationException e) {
   // All four checked exceptions from raising the request are wrapped the same way, into a
   // LogicExecutionException that carries the original message.
   throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,
     "LogicExecutionException: Cannot find Effective Rate for hte Agreement.: " + e.getMessage(),
     0, ExceptionUtils.ERROR, LogicExecutionException.class);
  } catch (final SpecificationDoesNotSupportActualsException e) {
   throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,
     "LogicExecutionException: Cannot find Effective Rate for hte Agreement.: " + e.getMessage(),
     0, ExceptionUtils.ERROR, LogicExecutionException.class);
  } catch (final KindNotFoundException e) {
   throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,
     "LogicExecutionException: Cannot find Effective Rate for hte Agreement.: " + e.getMessage(),
     0, ExceptionUtils.ERROR, LogicExecutionException.class);
  } catch (final CreateChainedException e) {
   throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,
     "LogicExecutionException: Cannot find Effective Rate for hte Agreement.: " + e.getMessage(),
     0, ExceptionUtils.ERROR, LogicExecutionException.class);
  }

  final LogicContext lContext = new LogicContext();
  // The rate logic runs with a new, empty ApplicationContext and LogicContext, not with the
  // caller's appContext.
  final ApplicationContext context = new ApplicationContext();
  final SetEffectiveIntoPoolRateBehaviourLogic setEffIntoPoolRateBehaviourLogic = new SetEffectiveIntoPoolRateBehaviourLogic();
  setEffIntoPoolRateBehaviourLogic.execute(context, setEffectiveIntoPoolRateRequest, lContext);

    // The rate is read from the agreement rather than from the request, so this only yields a
    // value if the rate logic stored it on the agreement.
    Percentage rateUsed = PropertyUtil.getPercentagePropertyOfKind(appContext, agreementDO, PropertyKindEnumeration._EFFECTIVEINTOAGENCYPOOLRATE);
  return rateUsed;
 }

    /**
     * This method adds the linkedtopool role to the request.
     * For each dpe returned as transfer in, persist the role on the pool transfer
     */
    private void addAgreementRole(final RequestDO requestDO, Map<Long, CurrencyAmount> dpeMap)
    throws LogicExecutionException {
        AgreementObjectReference requestorObjectReference = null;
        AgreementRoleDO newAgmtRoleDO = null;

        if (requestDO != null) {
            if (dpeMap != null && !dpeMap.isEmpty()) {
                // Each key is a DPE request id; the role created for it points at that request as
                // its role player.
                for (Long dpeRequestId : dpeMap.keySet()) {
                    requestorObjectReference = new AgreementObjectReference(ComponentEnum.AGREEMENT.getValue(),
                            SRSType.REQUEST, dpeRequestId);

                    try {
                        //Add the role like other requests do.
                        newAgmtRoleDO = requestDO.addNewRoleOfKind(RoleKindEnumeration._LINKEDTOPOOL,
                                requestorObjectReference);
                        // The role starts at the current system time rather than at either
                        // calculation date.
                        newAgmtRoleDO.setStartDate(new java.sql.Date(System.currentTimeMillis()));

                        //Set the amount property on the role of this dpe
                        AgreementRoleDO[] linkedToPoolRoles = AgreementUtil.getRoleOfKind(requestDO, RoleKindEnumeration._LINKEDTOPOOL);
                        for (AgreementRoleDO agreementRoleDO : linkedToPoolRoles) {
                            // The boxed key is unboxed for the comparison with the player's object
                            // id.
                            if (agreementRoleDO != null && agreementRoleDO.getRolePlayerRef().getObjectOid() == dpeRequestId) {
                                PropertyUtil.setCurrencyAmountPropertyOfKind(agreementRoleDO, PropertyKindEnumeration._AMOUNT, dpeMap.get(dpeRequestId));
                            }
                        }

                    } catch (final CardinalityViolationException e) {
                        logger.error(e.getMessage(), e);

                        // Any failure ends the loop, so roles added for earlier keys stay on the
                        // request while later keys get none.
                        throw new LogicExecutionException(e.getMessage(), 0, 0);
                    } catch (final KindNotFoundException e) {
                        logger.error(e.getMessage(), e);

                        throw new LogicExecutionException(e.getMessage(), 0, 0);
                    } catch (final BuildingBlockCreateException e) {
                        logger.error(e.getMessage(), e);

                        throw new LogicExecutionException(e.getMessage(), 0, 0);
                    }
                }
            }
        }
    }

    /**
     * Raises an agency-pool transfer from the current account to the agency pool account for the
     * request's total pool transfer amount, then runs it. Execution failures are logged and
     * rethrown.
     */
    protected void createPoolTransfer(final ApplicationContext appContext, final RequestDO requestDO)
    throws LogicExecutionException {
        AgreementDO agreementDO = getTopLevelAgreement(requestDO);

        //get the agency Pool and Current Account roles
        AgreementRoleDO agencyPoolAccountRole = OnlyActualUtil.getRolesOfKind(agreementDO,
                RoleKindEnumeration.AGENCYPOOLACCOUNT.getValue())[0];
        AgreementRoleDO currentAccountRole = OnlyActualUtil.getRolesOfKind(agreementDO, RoleKind.CURRENT_ACCOUNT)[0];
        if (agencyPoolAccountRole == null) {
            logger.error("Agreement has no Agency Pool Account linked to it");
            throw new LogicExecutionException("Agreement has no Agency Pool Account linked to it", 0, 0);
        }

        // Money moves from the current account (source) to the agency pool account (target).
        long sourceAccountOID = currentAccountRole.getRolePlayerRef().getObjectOid();
        long targetAccountOID = agencyPoolAccountRole.getRolePlayerRef().getObjectOid();

        try {
            // The amount is the total that execute wrote to the request just before it called this
            // method.
            final CurrencyAmount amount = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, requestDO,
                    PropertyKindEnumeration._TOTALPOOLTRANSFERAMOUNT);

            // The requested date of the request is used as both dates of the transfer, and the
            // type passed is SRSType.AGENCYPOOLDRAWTRANSFER.
            RequestDO transferRequest = InterAccountTransferBehaviourLogic.raiseTransferRequest(appContext, requestDO,
                    SRSType.AGENCYPOOLDRAWTRANSFER,
                    requestDO.getRequestedDate(),
                    requestDO.getRequestedDate(),
                    amount,
                    0, sourceAccountOID, targetAccountOID, "Into Bridge Account");
            // The transfer runs at once, using this logic's own context, so a failure here is
            // rethrown before execute adds the roles.
            OnlyActualUtil.execute(appContext, transferRequest, (LogicContext) getLogicContext());
        } catch (LogicExecutionException e) {
            logger.error(e.getMessage(), e);
            throw e;
        }
    }

    private AgreementDO getTopLevelAgreement(RequestDO incentiveRequest) {
        // The agreement is cached only when it is not null, so a lookup that returns null is tried
        // again on the next call.
        if (topLevelAgreement == null) {
            long toplevelAgmtNumber = 0;
            try {
                toplevelAgmtNumber = incentiveRequest.getTopLevelAgreementId();
                // The reference is built from the request's top-level agreement id, passing -1 as
                // the second argument.
                AgreementObjectReference topLevelRef = new AgreementObjectReference(ComponentEnum._AGREEMENT, -1,
                        toplevelAgmtNumber);
                topLevelAgreement = AgreementHomeFactory.getInstance().getAgreementDOLocalHome().findByObjectReference(
                        topLevelRef);
            } catch (Exception e1) {
                logger.error("Unable to get top level agreement from incentive request", e1);
                throw new SystemException("Unable to get top level agreement from incentive request", 0, 0);
            }
        }
        return topLevelAgreement;
    }

    private IPoolTransferQualifyingProductsEntityManager getQualifyingProductsEntityManager() throws LogicExecutionException {
        // Looked up once per instance through ServiceLocator; a NamingException becomes a
        // LogicExecutionException with the same message.
        if (qualifyingProductsEntityManager == null) {
            try {
                qualifyingProductsEntityManager = (IPoolTransferQualifyingProductsEntityManager) ServiceLocator.lookupService(IPoolTransferQualifyingProductsEntityManager.class);
            } catch (final NamingException e) {
                logger.error(e.getMessage(), e);

                throw new LogicExecutionException(e.getMessage(), 0, 0);
            }
        }
        return qualifyingProductsEntityManager;
    }

    private IRequestEntityManager getRequestEntityManager() throws LogicExecutionException {
        // Same lazy lookup and caching as the qualifying-products manager.
        if (requestEntityManager == null) {
            try {
                requestEntityManager = (IRequestEntityManager) ServiceLocator.lookupService(IRequestEntityManager.class);
            } catch (final NamingException e) {
                logger.error(e.getMessage(), e);

                throw new LogicExecutionException(e.getMessage(), 0, 0);
            }
        }
        return requestEntityManager;
    }

    private IAgreementEntityManager getAgreementEntityManager() throws LogicExecutionException {
        // Same lazy lookup and caching; used for the check that an earning has already been
        // processed for the pool.
        if (agreementEntityManager == null) {
            try {
                agreementEntityManager = (IAgreementEntityManager) ServiceLocator.lookupService(IAgreementEntityManager.class);
            } catch (final NamingException e) {
                logger.error(e.getMessage(), e);

                throw new LogicExecutionException(e.getMessage(), 0, 0);
            }
        }
        return agreementEntityManager;
    }
    
}
