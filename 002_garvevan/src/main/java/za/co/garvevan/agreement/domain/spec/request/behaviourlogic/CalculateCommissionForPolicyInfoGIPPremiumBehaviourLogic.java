/*
 * Calculates annualised premium income (API), production credit (PCR) and advisory fee amounts for
 * a GIP policy-information request, and raises a DPE for each rate row that qualifies. execute
 * reads the inputs from the target policy-info request and resolves the agreement's segment, the
 * mapped product and, for PCR requests, the fund code. It then fetches rate rows through
 * getCommissionForPolicyInfoRate and filters each row by commission kind, transaction code, fund
 * category and DFM flag. The amount from the API row is kept in apiAmount and used as the base for
 * later PCR rows, so the order of the rows matters. After the loop, the rates, base rates, kinds
 * and descriptions of the processed rows are written back onto the outer request as parallel
 * lists.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.dto.dpenum.GIPTransactionType;
import za.co.garvevan.dto.rating.SegmentDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.ComponentKindType;
import za.co.garvevan.interfaces.agreements.PolicyInfoKindType;
import za.co.garvevan.interfaces.agreements.ProductKindType;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.persistence.rating.entity.FundCodes;
import za.co.garvevan.persistence.rating.entity.ProductCodes;
import za.co.garvevan.persistence.rating.entity.fastlane.CommissionForPolicyInfoRateFLO;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 *
 * Used to calculate the GIP API, PCR and advisory fee commission for a policy information request.
 */
public class CalculateCommissionForPolicyInfoGIPPremiumBehaviourLogic extends CalculateCommissionForPolicyInfoPremiumBehaviourLogic  {

    private Logger logger = Logger.getLogger(getClass());
    private static CurrencyAmount ZERO_CURRENCY = CurrencyAmountUtil.create(BigDecimal.ZERO);
    /**
     * Scale used only when base rates are formatted into description text, with half-up rounding;
     * computed amounts are never rounded here. For example, a base rate of 0.0025 appears in a
     * description as 0.00250.
     */
    private static int DEFAULT_ROUND_SCALE = 5;

    public CalculateCommissionForPolicyInfoGIPPremiumBehaviourLogic() {
    }

    /**
     * Inputs come from the target actual returned by getTargetActual, and outputs (list
     * properties, AMOUNT, TRANSCODE or COMMISSIONTYPECODE) are written onto the outer request.
     * Every rate row that is processed also triggers a DPE against an agreement component.
     */
    @Override
    public void execute(ApplicationContext appContext, OnlyActualDO request, LogicContext logicContext) throws LogicExecutionException, SystemException {

        long start = System.nanoTime();

        RequestDO requestDO = (RequestDO)request;
        OnlyActualDO onlyDO = this.getTargetActual(requestDO);
        // The agreement is read from the AGREEMENT custom property of the application context. Its
        // oid selects the segment, and its components are the targets of the DPEs.
        AgreementDO agreementDO = (AgreementDO)((OnlyActualDOSerialized)appContext.getCustomProperty(LogicContextValue.AGREEMENT)).getOnlyActualDO();
        logger.debug("Calculating GIP PCR/commission for PolicyInfo request: " + request.getObjectOid() + "  and agreement " + agreementDO.getObjectOid());
        // Any target that is not a RequestDO, including null, falls through to the SystemException
        // in the final else branch.
        if (onlyDO != null && onlyDO instanceof RequestDO) {
            RequestDO policyInfoRequestDO = (RequestDO)onlyDO;
            String policyReference = null;
            String lifeAssured = null;
            Date policyStartDate  = null;
            CurrencyAmount policyInfoAmount = null;
            Date movementEffectiveDate = null;
            // Stays 0 for non-PCR requests; for PCR requests it may later be replaced by the DFM
            // model code.
            int fundCodeId = 0;
            Integer transCode = null;
            GIPTransactionType transactionType = null;
            Integer commissionTypeCode = 0;
            boolean isPCRCalculation = false;
            Integer investmentSource = null;
            Integer dfmModelCodeId = null;
            long infoKindType;
            int premiumFrequency;
            int policyInfoProduct;
            try {
                logger.debug("Thabo ...CalculateCommissionForPolicyInfoGIPPremiumBehaviourLogic...");
                // The info kind type decides the mode: a value equal to
                // PolicyInformationGIPPCRPremium makes this a PCR calculation, and any other value
                // is treated as a commission or advisory fee calculation.
                infoKindType = (Long)onlyDO.getPropertyOfKind(PropertyKind.INFO_KIND_TYPE).getValue();
                isPCRCalculation = infoKindType == PolicyInfoKindType.PolicyInformationGIPPCRPremium.getType();
                policyReference = (String)policyInfoRequestDO.getPropertyOfKind(PropertyKind.POLICY_REFERENCE).getValue();
                lifeAssured = (String)policyInfoRequestDO.getPropertyOfKind(PropertyKind.LIFE_ASSURED_NAME).getValue();
                policyStartDate = (Date)policyInfoRequestDO.getPropertyOfKind(PropertyKind.POLICY_START_DATE).getValue();
                premiumFrequency = (Integer)policyInfoRequestDO.getPropertyOfKind(PropertyKind.PREMIUM_FREQUENCY).getValue();
                policyInfoProduct = (Integer)policyInfoRequestDO.getPropertyOfKind(PropertyKind.PRODUCT_REFERENCE).getValue();
                policyInfoAmount = (CurrencyAmount)policyInfoRequestDO.getPropertyOfKind(PropertyKind.AMOUNT).getValue();
                movementEffectiveDate = (Date)policyInfoRequestDO.getPropertyOfKind(PropertyKind.MOVEMENT_EFFECTIVE_DATE).getValue();
                // Thanks to the conditional, the FUNDCODE property is looked up only for PCR
                // requests, so a non-PCR request without it does not raise KindNotFoundException.
                fundCodeId = isPCRCalculation ? ((Integer)policyInfoRequestDO.getPropertyOfKind(PropertyKind.FUNDCODE).getValue()).intValue() : 0;
                commissionTypeCode = (Integer)policyInfoRequestDO.getPropertyOfKind(PropertyKind.COMMISSIONTYPECODE).getValue();
                investmentSource = (Integer)policyInfoRequestDO.getPropertyOfKind(PropertyKind.INVESTMENTSOURCE).getValue();
                transCode = (Integer)policyInfoRequestDO.getPropertyOfKind(PropertyKind.TRANSCODE).getValue();
                dfmModelCodeId =  (Integer)policyInfoRequestDO.getPropertyOfKind(PropertyKind.DFMMODEL).getValue();

                if(logger.isDebugEnabled()){
                    logger.debug("infoKindType :" + infoKindType + " policyReference :" + policyReference + " lifeAssured :" + lifeAssured
                            + " policyStartDate :" + policyStartDate + " premiumFrequency :" + premiumFrequency + " policyInfoProduct :" + policyInfoProduct
                            + " policyInfoAmount " + policyInfoAmount + " movementEffectiveDate :" + movementEffectiveDate + " fundCodeId :" + fundCodeId
                            + " transCode :" +transCode + " commissionTypeCode :" + commissionTypeCode + " investmentSource :" + investmentSource
                            + " isPCRCalculation :" + isPCRCalculation );
                }

                // PCR requests must carry a trans code, because API rate rows are matched against
                // the transaction type derived from it.
                if(isPCRCalculation && transCode == null) {
                    throw (LogicExecutionException)ExceptionUtils.getInstance().add(null, "GIP PCR Premium Calculations require values for Trans Code", 4, ExceptionUtils.ERROR, LogicExecutionException.class);
                }
                // Frequencies below 1 are rejected; only the values 5 and 1 produce an API amount
                // in the loop below.
                if(premiumFrequency < 1) {
                    throw (LogicExecutionException)ExceptionUtils.getInstance().add(null, "GIP PCR Premium Calculations require values for premiumFrequency", 4, ExceptionUtils.ERROR, LogicExecutionException.class);
                }

                // The transaction type is later compared with each API row's trans code; rows with
                // a different code are skipped.
                transactionType = GIPTransactionType.getForType(transCode);

            } catch (KindNotFoundException e) {
                // Any required property missing from the policy-info request ends up here and is
                // reported as a single generic SystemException.
                throw (SystemException)ExceptionUtils.getInstance().add(null, "Unable to retrieve a required property from the policyInfo request", 0, ExceptionUtils.ERROR, SystemException.class);
            }

            if(logger.isDebugEnabled()){
                logger.debug("ObjectId to Get the segment code back for an agreement :" + agreementDO.getObjectOid());
            }
            // The segment name of the agreement is the third key of the rate lookup below.
            SegmentDTO segmentDto = getAQCSegment(agreementDO.getObjectOid());
            ProductCodes policyInfoProductCode = getProductCode(policyInfoProduct);
            if(logger.isDebugEnabled()) {
                logger.debug("Searching for policy info product " + policyInfoProduct + "  found " + (policyInfoProductCode == null ? null : policyInfoProductCode.getLibertyProduct()));
            }
            // The request's product code must map to a product reference. That reference keys the
            // rate lookup and is passed to every DPE raised.
            if (policyInfoProductCode == null || policyInfoProductCode.getLibertyProduct() == null) {
                throw (SystemException)ExceptionUtils.getInstance().add(null, "Unable to retrieve the mapped liberty product for a policy info request", 0, ExceptionUtils.ERROR, SystemException.class);
            }
            int productReference = policyInfoProductCode.getLibertyProduct().intValue();
            try {
                List<CommissionForPolicyInfoRateFLO> commissionRateList = new ArrayList<>();
                long startTimeRates = System.nanoTime();
                if(logger.isDebugEnabled()){
                    logger.debug("productReference--------:"+productReference+" ....(int)infoKindType......."+(int)infoKindType+".......segmentDto.getSegmentNameId().getSegmentName().........."+segmentDto.getSegmentNameId().getSegmentName());
                }
                // Rates are looked up by mapped product reference, info kind type narrowed to int,
                // and segment name. A lookup that finds no data returns an empty list rather than
                // throwing.
                commissionRateList = getCommissionForPolicyInfoRate(productReference, (int)infoKindType, segmentDto.getSegmentNameId().getSegmentName());
                long elapsedTimeRates = System.nanoTime() - startTimeRates;
                if(logger.isDebugEnabled()){
                    logger.debug("Time to get COMMISSIONFORPOLICYINFORATE (sec): " + (elapsedTimeRates / 1000000000));
                }
                // An empty list raises a LogicExecutionException; the outer catch at the end of
                // this block rewraps it as a SystemException.
                if (commissionRateList.isEmpty()) {
                    throw (LogicExecutionException)ExceptionUtils.getInstance().add(null, "No rates defined for the given GIP PCR PolicyInfo variables, premiumType=" + infoKindType + ", policyInfoProductCode=" + policyInfoProduct, 5, ExceptionUtils.ERROR, LogicExecutionException.class);
                }
                if (!commissionRateList.isEmpty()) {
                    // The version id is taken from the first row alone and recorded on the outer
                    // request, together with the investment source.
                    long applicableProductVersionId = ((CommissionForPolicyInfoRateFLO)commissionRateList. get(0)).getVersionId();
                    requestDO.setValueOfPropertyOfKind(PropertyKind.APPLICABLE_PRODUCTS_VERSIONID_USED, applicableProductVersionId);
                    requestDO.setValueOfPropertyOfKind(PropertyKind.INVESTMENTSOURCE, investmentSource);
                }
                Integer fundCodeCategory = null;
                Boolean isCategoryPCR = null;
                Boolean isDfmPCR = Boolean.valueOf(false);
                // For PCR requests, a DFM model code replaces the fund code id and turns on DFM
                // mode. A fund code whose category is positive enables the category PCR branch.
                if(isPCRCalculation) {
                    if(dfmModelCodeId != null){
                        fundCodeId = dfmModelCodeId.intValue();
                        isDfmPCR = Boolean.valueOf(true);
                    }
                    final FundCodes fundCode = getFundCode(fundCodeId);
                    if (fundCode == null){
                        throw (SystemException)ExceptionUtils.getInstance().add(null, "Unable to retrieve the mapped Fund Code for a policy info request", 0, ExceptionUtils.ERROR, SystemException.class);
                    }
                    fundCodeCategory = fundCode.getCategory();
                    isCategoryPCR = Boolean.valueOf(Objects.nonNull(fundCodeCategory) && fundCodeCategory.intValue() > 0);
                }
                CurrencyAmount amount = null;
                CurrencyAmount apiAmount = null;
                String trCode = null;
                // These four lists are parallel: entry i of each describes the same processed row,
                // and rows skipped by continue add nothing to any of them.
                List<BigDecimal> rateUsedList = new ArrayList();
                List<BigDecimal> baseRateUsedList = new ArrayList();
                List<Integer> commKindList = new ArrayList();
                List<String> descriptionList = new ArrayList();

                for (CommissionForPolicyInfoRateFLO commissionFlow : commissionRateList) {
                    BigDecimal baseRate = commissionFlow.getAqcRate();
                    BigDecimal rateUsed = baseRate;
                    trCode = null;
                    String description = "Only rate used";
                    if(logger.isDebugEnabled()) {
                        logger.debug("GIP.....Processing CommKind :" + commissionFlow.getCommKind() + " Oid:" +commissionFlow.getOid()+" commissionFlow.getTransCode():" +commissionFlow.getTransCode()+" transCode :"+transCode);
                    }
                    // Negative rates are skipped
                    if(baseRate.signum() == -1) {
                        continue;
                    }

                    // An API row is used only when its trans code equals the request's transaction
                    // type. Frequency 5 multiplies the base rate by 1, and frequency 1 multiplies
                    // it by 12.
                    if(commissionFlow.getCommKind() == ProductKindType.ANNUALISEDPREMIUMINCOME.getKind()){
                        if(transactionType.getType() != commissionFlow.getTransCode().intValue()){
                            if(logger.isDebugEnabled()) {
                                logger.debug("GIP .... API Calculation need to be Skip ...");
                            }
                            continue;
                        }
                        if(premiumFrequency == 5){
                            description = "API equal to Investment Amount";
                            rateUsed = rateUsed.multiply(new BigDecimal(1));
                            amount = CurrencyAmountUtil.create(policyInfoAmount.getValue().multiply(rateUsed));
                            apiAmount = amount;
                        }else if(premiumFrequency == 1){
                            description = "API equal to Investment Amount  * 12";
                            rateUsed = rateUsed.multiply(new BigDecimal(12));
                            // Example: amount 1000, base rate 0.01 and frequency 1 give rateUsed
                            // 0.12 and an amount of 120. That amount is also kept as apiAmount for
                            // the PCR rows that follow.
                            amount = CurrencyAmountUtil.create(policyInfoAmount.getValue().multiply(rateUsed));
                            apiAmount = amount;
                        }

                    }else if(commissionFlow.getCommKind() == ProductKindType.PRODUCTIONCREDITS.getKind() && Objects.isNull(commissionFlow.getFundCodeCategory()) && commissionFlow.getTrCode() != null && commissionFlow.getTrCode().intValue() == 2203){
                        if(Objects.isNull(apiAmount)){
                            continue;
                        }
                        description = "Platform PCR is equal to API Amount *  ("+baseRate.setScale(DEFAULT_ROUND_SCALE, RoundingMode.HALF_UP)+")";
                        
                        trCode = null!= commissionFlow.getTrCode() ?String.valueOf(commissionFlow.getTrCode().intValue()) : null;
                        if(investmentSource.intValue() == 1) {
                            amount =  CurrencyAmountUtil.create(new BigDecimal(0));
                        }
                        else {
                            amount = CurrencyAmountUtil.create(apiAmount.getValue().multiply(rateUsed));
                        }
                        if(logger.isDebugEnabled()) {
                            logger.debug("GIP .... Platform PCR Calculation...................." + amount);
                        }
                    }else if(commissionFlow.getCommKind() == ProductKindType.PRODUCTIONCREDITS.getKind() && Objects.nonNull(commissionFlow.getFundCodeCategory()) && commissionFlow.getTrCode() != null && commissionFlow.getTrCode().intValue() == 2201 && !isDfmPCR.booleanValue()){
                        if(Objects.isNull(apiAmount) || !isCategoryPCR.booleanValue() || fundCodeCategory.intValue() != commissionFlow.getFundCodeCategory().intValue() || fundCodeCategory.intValue() != 1){
                            continue;
                        }
                        description = "Category PCR is equal to API Amount * ("+baseRate.setScale(DEFAULT_ROUND_SCALE, RoundingMode.HALF_UP)+")";
                        if(investmentSource.intValue() == 1) {
                            amount =  CurrencyAmountUtil.create(new BigDecimal(0));
                        }else{
                            amount = CurrencyAmountUtil.create(apiAmount.getValue().multiply(rateUsed));
                        }
                        trCode = null!= commissionFlow.getTrCode() ? String.valueOf(commissionFlow.getTrCode().intValue()): null;
                    }else if(commissionFlow.getCommKind() == ProductKindType.PRODUCTIONCREDITS.getKind() && Objects.nonNull(commissionFlow.getFundCodeCategory()) && commissionFlow.getTrCode() != null && commissionFlow.getTrCode().intValue() == 1111 && isDfmPCR.booleanValue()){
                        if(Objects.isNull(apiAmount) || !Objects.nonNull(fundCodeCategory)){
                            continue;
                        }
                        description = "DFM PCR is equal to API Amount * ("+baseRate.setScale(DEFAULT_ROUND_SCALE, RoundingMode.HALF_UP)+")";
                        if(investmentSource.intValue() == 1) { 
                            amount =  CurrencyAmountUtil.create(new BigDecimal(0));
                        }else {
                            amount = CurrencyAmountUtil.create(apiAmount.getValue().multiply(rateUsed));
                        }
                        trCode = null!= commissionFlow.getTrCode() ?String.valueOf(commissionFlow.getTrCode().intValue()) : null;
                    }else if(commissionFlow.getCommKind() == ProductKindType.INITIALADVISORYFEEPRODUCT.getKind() || commissionFlow.getCommKind() == ProductKindType.ONGOINGADVISORYFEEPRODUCT.getKind()){

                        Map<Integer,String> commissionTypeCodeValueMap = new HashMap<Integer,String>(2);
                        commissionTypeCodeValueMap.put(1,"IAF");
                        commissionTypeCodeValueMap.put(18,"OAF");

                        // Only rows whose commission type code matches the request's code are
                        // used.
                        if (commissionTypeCode.intValue() != commissionFlow.getCommissionTypeCode().intValue()) {
                            continue;
                        }
                        description = String.format("%s is equal to Commision Amount * base rate (%s)", commissionTypeCodeValueMap.get(commissionTypeCode.intValue()),baseRate.setScale(DEFAULT_ROUND_SCALE, RoundingMode.HALF_UP));
                        amount = CurrencyAmountUtil.create(policyInfoAmount.getValue().multiply(rateUsed));
                    }else{
                        // Rows of any other commission kind are skipped without being recorded or
                        // raising a DPE.
                        continue;
                    }

                    // The row is recorded in the lists before its DPE is raised, so a failure
                    // while raising leaves no output, since the lists are written only after the
                    // loop.
                    rateUsedList.add(rateUsed);
                    commKindList.add(commissionFlow.getCommKind());
                    baseRateUsedList.add(baseRate);
                    descriptionList.add(description);
                    // The component kind is derived from the row's product kind, and the first
                    // agreement component of that kind becomes the target of the DPE.
                    ProductKindType productKindType = ProductKindType.getProductKindType(commissionFlow.getCommKind());
                    ComponentKindType componentKindType = getComponentKindForProduct(productKindType);

                    if(logger.isDebugEnabled()) {
                        logger.debug("component  type = " + componentKindType);
                    }
                    OnlyActualDO[] componentDOs = null;
                    try {
                        componentDOs = agreementDO.getComponentsOfKind(componentKindType.getKind());
                    } catch (KindNotFoundException e) {
                        // A component kind that is not valid for this agreement's kind is reported
                        // as a LogicExecutionException, which the outer catch then rewraps.
                        throw (LogicExecutionException)ExceptionUtils.getInstance().add(null, "Unable to load DPE as component Kind " + componentKindType + " is not valid for agreement kind " + agreementDO.getKind(), 4, ExceptionUtils.ERROR, LogicExecutionException.class);
                    }

                    if(logger.isDebugEnabled()) {
                        logger.debug("component found, size = " + (componentDOs == null ? -1 : componentDOs.length));
                    }
                    logger.info("found agreement component " + componentDOs[0].getObjectOid());
                    long startTimedpe = System.nanoTime();
                    // Each DPE receives this row's amount and trCode. trCode stays null for API
                    // and advisory fee rows, because only the PCR branches set it.
                    this.raiseDPERequest(requestDO, policyInfoRequestDO, appContext, logicContext, productKindType, componentDOs[0], policyReference, lifeAssured, policyStartDate, movementEffectiveDate, premiumFrequency, productReference, amount, trCode);
                    long elapsedTimedpe = System.nanoTime() - startTimedpe;
                    if(logger.isDebugEnabled()) {
                        logger.debug("Time to raise DPEs in GIP process (sec): " + (elapsedTimedpe / 1000000000));
                    }
                }

                // The lists are written once, after all rows are processed. AMOUNT on the outer
                // request is set to apiAmount, which is null when no API row matched.
                PropertyUtil.setListPropertyOfKind(requestDO, PropertyKind.RATE_USED_LIST, rateUsedList);
                PropertyUtil.setListPropertyOfKind(requestDO, PropertyKind.BASERATE_USED_LIST, baseRateUsedList);
                PropertyUtil.setListPropertyOfKind(requestDO, PropertyKind.COMM_KIND_LIST, commKindList);
                PropertyUtil.setCurrencyAmountPropertyOfKind(requestDO, PropertyKind.AMOUNT, apiAmount);
                PropertyUtil.setListPropertyOfKind(requestDO, PropertyKind.DESCRIPTION_LIST, descriptionList);
                // PCR requests record the trans code that was used, and all other requests record
                // the commission type code.
                if(isPCRCalculation){
                    PropertyUtil.setIntegerPropertyOfKind(requestDO, PropertyKind.TRANSCODE, transCode);
                }else{
                    PropertyUtil.setIntegerPropertyOfKind(requestDO, PropertyKind.COMMISSIONTYPECODE, commissionTypeCode);
                }
            } catch (Exception e) {
                // Every exception from this block, including the LogicExecutionExceptions raised
                // above, is logged and rethrown wrapped in a SystemException with the message
                // "Kind not found".
                logger.error("Exception caught", e);
                throw (SystemException)ExceptionUtils.getInstance().add(e, "Kind not found", 0, ExceptionUtils.ERROR, SystemException.class);
            }
            long elapsedTime = System.nanoTime() - start;
            // Elapsed time is converted to whole seconds by integer division, so runs shorter than
            // one second log 0.
            logger.info("Time to run GIP PCR/Commission Behaviour Logic (sec): " + (elapsedTime / 1000000000));
        } else {
            throw (SystemException)ExceptionUtils.getInstance().add(null, "GIP Commission calculation requires a PolicyInfo Request as actual", 0, ExceptionUtils.ERROR, SystemException.class);
        }
    }

    /**
     * Looks up the rating entity manager through the service locator and delegates the query to
     * it. A naming failure becomes a CommunicationException, while DataNotFoundException yields an
     * empty list, which execute then reports as "No rates defined".
     */
    protected List<CommissionForPolicyInfoRateFLO> getCommissionForPolicyInfoRate(Integer productRef, Integer premiumType, String segment) {

        try {
            IRatingEntityManager ratingEntityManager = (IRatingEntityManager)ServiceLocator.lookupService(IRatingEntityManager.class);
            return ratingEntityManager.getCommissionForPolicyInfoRate(productRef.intValue(), premiumType.intValue(),segment);
        } catch (NamingException e) {
            throw new CommunicationException("EJBException thrown while trying to get Policy Info product codes", e);
        } catch (DataNotFoundException e) {
            return new ArrayList();
        }

    }
}
