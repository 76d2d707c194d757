/*
 * Turns a policy information request into commission postings for an agreement. execute reads the
 * policy details from the request's target actual, maps its product code, fetches the agreement's
 * AQC segment and code, and looks up commission rate rows for that product, segment, code and info
 * kind. For each rate row it raises and executes a DISTRIBUTE_POLICY_EARNINGS sub-request (a DPE)
 * on the matching agreement component through raiseDPERequest; for some premium kinds it raises a
 * second DPE under product reference 486 for the gap up to a maximum rate. The rate, commission
 * kind and description of every DPE raised are written back onto the calculation request as three
 * parallel lists, while the remaining helpers wrap service lookups and cache type-oid sets for
 * subtype checks.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.ejb.EJBException;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.ComponentListSpecDO;
import za.co.garvevan.agreement.domain.spec.ProductDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.srslogic.config.SRSLogicFactory;
import za.co.garvevan.business.agreement.IAgreementManagement;
import za.co.garvevan.common.classification.exceptions.TypeNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.dto.party.aqcdetail.EffectiveAQCDTO;
import za.co.garvevan.dto.rating.SegmentDTO;
import za.co.garvevan.exceptions.ChainDetailI;
import za.co.garvevan.exceptions.ExceptionDetail;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.ComponentKindType;
import za.co.garvevan.interfaces.agreements.ProductKindType;
import za.co.garvevan.interfaces.rating.difffactor.AQCType;
import za.co.garvevan.persistence.intermediary.IIntermediaryEntityManager;
import za.co.garvevan.persistence.rating.FundCodeEntityManager;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.persistence.rating.ProductCodesEntityManager;
import za.co.garvevan.persistence.rating.entity.FundCodes;
import za.co.garvevan.persistence.rating.entity.ProductCodes;
import za.co.garvevan.persistence.rating.entity.fastlane.CommissionForPolicyInfoRateFLO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.agreement.exception.AgreementOrComponentNotFoundException;

public class CalculateCommissionForPolicyInfoPremiumBehaviourLogic extends BasicBehaviourLogic
{
    /**
     * Logger named after the runtime class, so subclasses log under their own name.
     */
    private Logger logger = Logger.getLogger( this.getClass() );
    /**
     * Cache of the POLICYINFORMATION_ASSETSUNDERMANAGEMENT type oid and all its subtype oids,
     * built on the first isSubtypeOfAUM call and reused by this instance afterwards.
     */
    private Set<Long> aumTypeSet;
    /**
     * Cache of the subtype oids of POLICYINFORMATION_PREMIUM, filled on the first
     * isSubtypeOfPremium call; unlike the AUM set it holds only what the type manager returns and
     * does not add the root oid itself.
     */
    private Set<Long> premiumTypeSet;
    /**
     * Cache of the subtype oids of POLICYINFORMATION_TRANSACTION, filled on the first
     * isSubtypeOfPolicyInfo call and kept for the life of the instance.
     */
    private Set<Long> policyInfoTypeSet;

    /**
     * Runs the ExceptionUtils chaining calls by hand and prints what each resulting exception
     * reports. The first block throws a LogicExecutionException directly with description code 4.
     * The second builds one through ExceptionUtils.add with no cause, then wraps it in a new one
     * with code 1. The outer catch reads the first entry of the chain detail list.
     */
    public static void main(String[] args)
    {
        try
        {
            throw new LogicExecutionException("Unable to load DPE as component Kind ", 4, 0);
        } catch (LogicExecutionException lee)
        {
            System.out.println(lee.getLastDescriptionCode());
            lee.printStackTrace();
        }
        try
        {
            try
            {
                // ExceptionUtils.add returns a Throwable of the requested class, so the cast lets
                // it be thrown as a LogicExecutionException. A null first argument starts a new
                // chain.
                throw (LogicExecutionException) ExceptionUtils.getInstance().add(
                        null,
                        "Commission calculation requires a PolicyInfo Request as actual",
                        4,
                        ExceptionUtils.ERROR,
                        LogicExecutionException.class);
            } catch (LogicExecutionException lee)
            {
                System.out.println(lee.getLastDescriptionCode());
                lee.printStackTrace();
                // Passing the caught exception as the first argument links it into the new
                // exception's chain. The outer handler therefore sees a chain built from both
                // calls.
                throw (LogicExecutionException) ExceptionUtils.getInstance().add(
                        lee,
                        "Top one",
                        1,
                        ExceptionUtils.ERROR,
                        LogicExecutionException.class);
            }
        } catch (LogicExecutionException lee)
        {
            System.out.println(lee.getLastDescriptionCode());
            lee.printStackTrace();
            ChainDetailI chain = lee.getChainDetail();
            // An exception built with its own constructor may carry no chain detail, so the code
            // guards both a null chain and an empty detail list before indexing entry 0.
            if (chain == null || chain.getExceptionDetailList().size() == 0)
            {
                System.out.print("null - " + lee.getMessage());
            } else
            {
                ExceptionDetail ex = (ExceptionDetail) chain.getExceptionDetailList().get(0);
                System.out.println(
                        "Intercepted a logicExcecution Exception - " + ex.getMessage() + "\nClass=" + ex.getClass()
                                + "\nDescriptionCode=" + ex.getDescriptionCode());
            }
        }
    }

    /**
     * Entry point for the commission calculation. request is the calculation request; its target
     * actual must be the policy info RequestDO. The agreement comes from the application context.
     * Exceptions from property, spec and conformance lookups are rethrown as SystemException. A
     * missing rate, an invalid premium frequency or an invalid component kind surfaces as
     * LogicExecutionException. DPEs raised before a later failure have already been executed by
     * then.
     */
    public void execute(ApplicationContext appContext, OnlyActualDO request, LogicContext logicContext)
            throws LogicExecutionException, SystemException
    {

        RequestDO requestDO = (RequestDO) request;
        // getTargetActual casts the request and turns a missing target into
        // AgreementOrComponentNotFoundException, so the null check below only covers a target that
        // resolves to null or to a non-request actual.
        OnlyActualDO onlyDO = this.getTargetActual(requestDO);
        // The agreement is read from a serialized wrapper stored under
        // LogicContextValue.AGREEMENT. The caller must have placed it in the application context
        // before execute runs.
        AgreementDO agreementDO =
                (AgreementDO) ((OnlyActualDOSerialized) appContext.getCustomProperty(LogicContextValue.AGREEMENT)).getOnlyActualDO();
        logger.info("Calculating commission for PolicyInfo request: " + request.getObjectOid() + "  and agreement "
                + agreementDO.getObjectOid());
        if (onlyDO == null || !(onlyDO instanceof RequestDO))
            throw (SystemException) ExceptionUtils.getInstance().add(
                    null,
                    "Commission calculation requires a PolicyInfo Request as actual",
                    0,
                    ExceptionUtils.ERROR,
                    SystemException.class);
        RequestDO policyInfoRequestDO = (RequestDO) onlyDO;
        String policyReference = null;
        String lifeAssured = null;
        Date policyStartDate = null;
        // premiumFrequency and policyInfoProduct have no initial value. The compiler accepts their
        // later use only because every failing path of the following try block throws.
        int premiumFrequency;
        int policyInfoProduct;
        CurrencyAmount policyInfoAmount = null;
        BigDecimal stiReferralFeeMaxRate = null;
        BigDecimal stiServiceFeeMaxRate = null;
        Date movementEffectiveDate = null;
        long infoKindType;
        try
        {
            // infoKindType selects which rate rows apply and which extra handling runs. It is
            // compared with the SRSType contractual and collected premium constants further down.
            infoKindType = (Long) onlyDO.getPropertyOfKind(PropertyKind.INFO_KIND_TYPE).getValue();
            policyReference =
                    (String) policyInfoRequestDO.getPropertyOfKind(PropertyKind.POLICY_REFERENCE).getValue();
            lifeAssured =
                    (String) policyInfoRequestDO.getPropertyOfKind(PropertyKind.LIFE_ASSURED_NAME).getValue();
            policyStartDate =
                    (Date) policyInfoRequestDO.getPropertyOfKind(PropertyKind.POLICY_START_DATE).getValue();
            premiumFrequency =
                    (Integer) policyInfoRequestDO.getPropertyOfKind(PropertyKind.PREMIUM_FREQUENCY).getValue();
            policyInfoProduct =
                    (Integer) policyInfoRequestDO.getPropertyOfKind(PropertyKind.PRODUCT_REFERENCE).getValue();
            policyInfoAmount = (CurrencyAmount) policyInfoRequestDO.getPropertyOfKind(PropertyKind.AMOUNT).getValue();
            movementEffectiveDate =
                    (Date) policyInfoRequestDO.getPropertyOfKind(PropertyKind.MOVEMENT_EFFECTIVE_DATE).getValue();
        } catch (KindNotFoundException e)
        {
            // Any one missing property fails the whole calculation. The KindNotFoundException is
            // not passed on as a cause, so the message does not say which property was absent.
            throw (SystemException) ExceptionUtils.getInstance().add(
                    null,
                    "Unable to retrieve a required property from the policyInfo request",
                    0,
                    ExceptionUtils.ERROR,
                    SystemException.class);
        }

        // get the sti referral & service fee max rates from the
        // calculationrequest
        try
        {
            // The STI max rates come from the calculation request, not the policy info request.
            // They are read through appContext, so a property resolved by logic can surface
            // LogicNotFoundException as well as KindNotFoundException.
            stiReferralFeeMaxRate =
                    (BigDecimal) requestDO.getValueOfPropertyOfKind(appContext, PropertyKind.STI_REFERRALFEE_MAXRATE);
            stiServiceFeeMaxRate =
                    (BigDecimal) requestDO.getValueOfPropertyOfKind(appContext, PropertyKind.STI_SERVICEFEE_MAXRATE);
        } catch (KindNotFoundException k)
        {
            throw (SystemException) ExceptionUtils.getInstance().add(
                    null,
                    "Unable to retrieve a required property from the calculation request",
                    0,
                    ExceptionUtils.ERROR,
                    SystemException.class);
        } catch (LogicNotFoundException l)
        {
            throw (SystemException) ExceptionUtils.getInstance().add(
                    null,
                    "Unable to retrieve a required property from the calculation request",
                    0,
                    ExceptionUtils.ERROR,
                    SystemException.class);
        }

        if (logger.isDebugEnabled())
            logger.debug("Calc Comm : " + request.getObjectOid() + "  policyRef=" + policyReference + "  lifeAssured="
                    + lifeAssured + "  policyStartDate=" + policyStartDate + "  premiumFrequency=" + premiumFrequency);
        // The product number on the policy info request is a code, not the product reference used
        // for rating. getProductCode maps it to the mapped product number, and that mapped value
        // becomes productReference for the rate lookup and the DPEs.
        ProductCodes policyInfoProductCode = getProductCode(policyInfoProduct);
        logger.info("Searching for policy info product " + policyInfoProduct + "  found " + (policyInfoProductCode == null ? null : policyInfoProductCode.getLibertyProduct()));
        // Both an unknown code and a code row without a mapped product end the calculation here,
        // before any AQC lookup or DPE is raised.
        if (policyInfoProductCode == null || policyInfoProductCode.getLibertyProduct() == null)
            throw (SystemException) ExceptionUtils.getInstance().add(
                    null,
                    "Unable to retrieve the mapped liberty product for a policy info request",
                    0,
                    ExceptionUtils.ERROR,
                    SystemException.class);
        int productReference = policyInfoProductCode.getLibertyProduct().intValue();
        try
        {
            // Only the SHORT_TERM AQC type is used. Its description and the code found for the
            // agreement are stored on the calculation request, so the request shows which AQC
            // priced the commission.
            String aqcType = AQCType.SHORT_TERM.getDesc();
            // The segment is needed twice: to filter the agreement's effective AQC values and to
            // supply the segment name for the rate lookup.
            SegmentDTO segmentDto = getAQCSegment(agreementDO.getObjectOid());
            String aqcCode = getAdvisorQualityCode(AQCType.SHORT_TERM, segmentDto, agreementDO.getObjectOid());
            requestDO.setValueOfPropertyOfKind(PropertyKind.AQC_TYPE, aqcType);
            requestDO.setValueOfPropertyOfKind(PropertyKind.AQC_CODE, aqcCode);
            // The lookup returns an empty list, not an exception, when the rating manager reports
            // no data. The emptiness check below therefore decides whether a missing rate is an
            // error.
            List<CommissionForPolicyInfoRateFLO> commissionRateList = getCommissionForPolicyInfoRate(productReference, segmentDto.getSegmentNameId().getSegmentName(), aqcCode, (int) infoKindType);
                
            if (logger.isDebugEnabled())
                logger.debug("PolicyInfo Comm, found " + commissionRateList.size() + "  rates for the variables "
                        + "  productReference=" + productReference + "  segmentName="
                        + segmentDto.getSegmentNameId().getSegmentName() + "  aqcCode=" + aqcCode + "  premiumType="
                        + infoKindType);
            // if no rates found, throw an exception unless it is a contractual premium
            if (commissionRateList.isEmpty() && infoKindType != SRSType.POLICYINFORMATION_PREMIUM_CONTRACTUAL)
                throw (LogicExecutionException) ExceptionUtils.getInstance().add(
                        null,
                        "No rates defined for the given product variables, segment "
                                + segmentDto.getSegmentNameId().getSegmentName() + " and AQC code " + aqcCode,
                        5,
                        ExceptionUtils.ERROR,
                        LogicExecutionException.class);
                
            // Copies the rows into a new ArrayList that this method owns. The contractual branch
            // below can then append its two synthetic rows without writing into the list the
            // rating manager returned.
            commissionRateList = new ArrayList(commissionRateList.isEmpty() ? Collections.EMPTY_LIST : commissionRateList);

            if (!commissionRateList.isEmpty())
            {
                // set the applicable product version id to the info rate used in
                // the calc request
                if (infoKindType != SRSType.POLICYINFORMATION_PREMIUM_CONTRACTUAL)
                {
                    // The version id of the first rate row stands for the whole lookup.
                    // Contractual premiums skip this, because their list may hold only the
                    // synthetic rows, which carry no version id.
                    long applicableProductVersionId = commissionRateList.get(0).getVersionId();
                    requestDO.setValueOfPropertyOfKind(
                            PropertyKind.APPLICABLE_PRODUCTS_VERSIONID_USED,
                            applicableProductVersionId);
                }
            }

            // list holding the diff rate used for each commission
            List<BigDecimal> rateUsedList = new ArrayList<BigDecimal>();

            // list holding the commission kind of each commission calculated
            List<Integer> commKindList = new ArrayList<Integer>();

            // list holding the description of the commission calculated
            List<String> descriptionList = new ArrayList<String>();

            // contractual and collected premiums get additional handling below
            boolean isContractualPremium = infoKindType == SRSType.POLICYINFORMATION_PREMIUM_CONTRACTUAL;
            // Collected premiums are the only kind that can add the
            // LEADMANAGEMENTSERVICEFEEPRODUCT SSF portion in the loop below.
            boolean isCollectedPremium = infoKindType == SRSType.POLICYINFORMATION_PREMIUM_COLLECTED;
            // Resolving the frequency here rejects an invalid value with a LogicExecutionException
            // before any DPE is raised. For example, frequency 1 yields rate 12 with description
            // Monthly.
            PremiumRateDTO premiumRate = getRateFromPremiumFrequency(premiumFrequency);

            if (isContractualPremium)
            { // add api and case count dpe's for contractual premiums
                // Synthetic row for ANNUALISEDPREMIUMINCOME whose AQC rate is the number of
                // premiums per year. A monthly premium of 100 therefore becomes an amount of 100 *
                // 12 = 1200.
                CommissionForPolicyInfoRateFLO flo = new CommissionForPolicyInfoRateFLO();
                flo.setCommKind(ProductKindType.ANNUALISEDPREMIUMINCOME.getKind());
                flo.setAqcRate(getRateFromPremiumFrequency(premiumFrequency).rate);
                commissionRateList.add(flo);
                // Synthetic POLICYCOUNT row with a zero rate. Its amount is replaced further down
                // by a fixed case count of plus or minus one, so the rate only fills the rate-used
                // list.
                flo = new CommissionForPolicyInfoRateFLO();
                flo.setCommKind(ProductKindType.POLICYCOUNT.getKind());
                flo.setAqcRate(new BigDecimal("0.00"));
                commissionRateList.add(flo);
            }
            // Each row raises exactly one DPE and appends one entry to each of the three lists. A
            // qualifying referral or lead management row raises a second DPE and appends a second
            // entry, so index i in every list always describes the same DPE.
            for (CommissionForPolicyInfoRateFLO commissionFlo : commissionRateList)
            {
                BigDecimal rateUsed = commissionFlo.getAqcRate();
                // The raw AQC rate is recorded before the referral fee multiplication below. For a
                // referral fee the list therefore shows 0.05 even when the amount was computed
                // with 0.05 * 12.
                rateUsedList.add(rateUsed);
                commKindList.add(commissionFlo.getCommKind());
                ProductKindType productKindType = ProductKindType.getProductKindType( commissionFlo.getCommKind() );
                String description = "Only rate used";
                
                // get the component kind by the commission kind lookup
                ComponentKindType componentKindType = getComponentKindForProduct(productKindType);
                if (logger.isDebugEnabled())
                    logger.debug("component  type = " + componentKindType);
                // get the components of the given kind on the agreement, the
                // first component returned is used
                OnlyActualDO[] componentDOs = null;
                try
                {
                    componentDOs = agreementDO.getComponentsOfKind(componentKindType.getKind());
                } 
                catch (KindNotFoundException k)
                {
                    // The failure is reported with description code 4 and no cause attached.
                    throw (LogicExecutionException) ExceptionUtils.getInstance().add(
                            null,
                            "Unable to load DPE as component Kind " + componentKindType
                                    + " is not valid for agreement kind " + agreementDO.getKind(),
                            4,
                            ExceptionUtils.ERROR,
                            LogicExecutionException.class);
                }
                if (logger.isDebugEnabled())
                    logger.debug("component found, size = " + (componentDOs == null ? -1 : componentDOs.length));
                // Only the first component of the kind is used as the DPE's target. Other
                // components of the same kind on the agreement receive nothing.
                logger.info("found agreement component " + componentDOs[0].getObjectOid());

                if (productKindType == ProductKindType.REFERRALFEEPRODUCT)
                {
                    description = "Adviser Referral Fee is equal to API * AQC Rate";
                    // Referral fees are expressed per premium, so they are scaled to a yearly
                    // figure. For a monthly premium of 100 and an AQC rate of 0.05, rateUsed
                    // becomes 0.05 * 12 = 0.60 and the amount below becomes 60.
                    rateUsed = rateUsed.multiply(premiumRate.rate);
                } else if (productKindType == ProductKindType.ANNUALISEDPREMIUMINCOME)
                {
                    description =
                            "Premium frequency is " + premiumRate.description + " - API equal to premium amount";
                    // An annual premium uses rate 1 and gets no multiplier suffix. A single
                    // premium also has rate 1 but still gets the suffix, for example ending in *
                    // 1.
                    if (premiumFrequency != 4)
                        description += " * " + premiumRate.rate;
                } else if (productKindType == ProductKindType.LEADMANAGEMENTSERVICEFEEPRODUCT)
                {
                    description = "Lead Management Fee is equal to amount * AQC Rate";
                }
                // The amount is computed for every kind first. For POLICYCOUNT it is then replaced
                // by the case count, so that kind's rate of 0.00 never reaches the DPE.
                CurrencyAmount amount = CurrencyAmountUtil.create(policyInfoAmount.getValue().multiply(rateUsed));
                if (productKindType == ProductKindType.POLICYCOUNT)
                {
                    // A zero premium counts as positive and yields +1.00; only a strictly negative
                    // premium yields -1.00.
                    if (policyInfoAmount.getValue().compareTo(BigDecimal.ZERO)>=0)
                    {
                        amount = CurrencyAmountUtil.create(new BigDecimal("1.00"));
                        description = "1 Case Count allocated for each positive Contractual Premium";
                    }
                    else
                    {
                        amount = CurrencyAmountUtil.create(new BigDecimal("-1.00"));
                        description = "-1 Case Count allocated for each negative Contractual Premium";
                    }
                }
                descriptionList.add(description);
                logger.info("Raise polInfo comm DPE for agreement " + agreementDO.getObjectOid() + "  productKind="
                        + productKindType + "  commKind=" + commissionFlo.getCommKind() + "  productRef="
                        + productReference + "  rateUsed=" + rateUsed + "  amount=" + amount + "  productKind="
                        + productKindType);
                // trCode is null, so raiseDPERequest stores an empty movement code.
                // productReference is the mapped product number found earlier.
                RequestDO subRequest = raiseDPERequest(
                        requestDO,
                        policyInfoRequestDO,
                        appContext,
                        logicContext,
                        productKindType,
                        componentDOs[0],
                        policyReference,
                        lifeAssured,
                        policyStartDate,
                        movementEffectiveDate,
                        premiumFrequency,
                        productReference,
                        amount,
                        null);
                        
                // For a contractual premium with a referral fee, the part of the maximum referral
                // rate not paid as adviser fee is raised as its own DPE. This happens only when
                // the maximum rate exceeds the AQC rate.
                if (productKindType == ProductKindType.REFERRALFEEPRODUCT && isContractualPremium)
                {
                    logger.info("isReferralFee and isContractual =  stiReferralMaxRate=" + stiReferralFeeMaxRate
                                    + "  aqcRate=" + commissionFlo.getAqcRate() + "  compareTo="
                                    + stiReferralFeeMaxRate.compareTo( commissionFlo.getAqcRate() ));
                    if (stiReferralFeeMaxRate.compareTo( commissionFlo.getAqcRate()) > 0)
                    {
                        // Worked example: a maximum of 0.10 and an AQC rate of 0.05 on a monthly
                        // premium of 100 give a maximum amount of 0.10 * 12 * 100 = 120. The
                        // adviser amount is 60, so this DPE carries 120 - 60 = 60, and the rate
                        // list records 0.05.
                        BigDecimal ssfRateUsed = stiReferralFeeMaxRate.subtract(commissionFlo.getAqcRate());
                        description = "Liberty SSF portion is equal to API * (Max Product Rate - Adviser Referral Fee)";
                        CurrencyAmount maxAmount = CurrencyAmountUtil.create( stiReferralFeeMaxRate.multiply( premiumRate.rate ).multiply( policyInfoAmount.getValue()) );
                        // amount still holds the adviser referral fee from the first DPE, so the
                        // subtraction must happen before amount is reused. The result replaces it
                        // for the second DPE.
                        amount = CurrencyAmountUtil.create( maxAmount.getValue().subtract( amount.getValue()));
                        descriptionList.add(description);
                        rateUsedList.add(ssfRateUsed);
                        commKindList.add(commissionFlo.getCommKind());
                        logger.info("Raise polInfo comm DPE for agreement " + agreementDO.getObjectOid()
                                        + "  productKind=" + productKindType + "  commKind="
                                        + commissionFlo.getCommKind() + "  productRef=486"
                                        + "  rateUsed=" + ssfRateUsed + "  amount=" + amount + "  productKind="
                                        + productKindType + "  maxAmount=" + maxAmount);
                        // The second DPE goes to the same component with the same commission kind.
                        // Only the product reference differs, fixed at 486 in place of the mapped
                        // product.
                        subRequest = raiseDPERequest(
                                requestDO,
                                policyInfoRequestDO,
                                appContext,
                                logicContext,
                                productKindType,
                                componentDOs[0],
                                policyReference,
                                lifeAssured,
                                policyStartDate,
                                movementEffectiveDate,
                                premiumFrequency,
                                486,
                                amount,
                                null);
                    }
                } else if (productKindType == ProductKindType.LEADMANAGEMENTSERVICEFEEPRODUCT && isCollectedPremium)
                {
                    // The lead management SSF portion applies only to collected premiums and, like
                    // the referral case, only when the maximum service fee rate exceeds the AQC
                    // rate.
                    logger.info("isLeadsMngFee and isCollectedPrem =  stiServiceMaxRate=" + stiServiceFeeMaxRate
                                    + "  aqcRate=" + commissionFlo.getAqcRate() + "  compareTo="
                                    + stiServiceFeeMaxRate.compareTo( commissionFlo.getAqcRate() ));
                    if (stiServiceFeeMaxRate.compareTo(commissionFlo.getAqcRate()) > 0)
                    {
                        // Unlike the referral case, no frequency multiplier is applied. With a
                        // maximum of 0.08, an AQC rate of 0.03 and an amount of 1000, the maximum
                        // is 80, the fee DPE carried 30, so this DPE carries 50 at rate 0.05.
                        BigDecimal ssfRateUsed = stiServiceFeeMaxRate.subtract(commissionFlo.getAqcRate());
                        description = "Liberty SSF portion is equal to Amount * (Max Product Rate - Lead Management Fee)";
                        CurrencyAmount maxAmount = CurrencyAmountUtil.create( stiServiceFeeMaxRate.multiply( policyInfoAmount.getValue()) );
                        amount = CurrencyAmountUtil.create( maxAmount.getValue().subtract( amount.getValue()));
                        descriptionList.add(description);
                        rateUsedList.add(ssfRateUsed);
                        commKindList.add(commissionFlo.getCommKind());
                        logger.info("Raise polInfo comm DPE for agreement " + agreementDO.getObjectOid()
                                        + "  productKind=" + productKindType + "  commKind="
                                        + commissionFlo.getCommKind() + "  productRef=486"
                                        + "  rateUsed=" + ssfRateUsed + "  amount=" + amount + "  productKind="
                                        + productKindType + "  maxAmount=" + maxAmount);
                        subRequest = raiseDPERequest(
                                requestDO,
                                policyInfoRequestDO,
                                appContext,
                                logicContext,
                                productKindType,
                                componentDOs[0],
                                policyReference,
                                lifeAssured,
                                policyStartDate,
                                movementEffectiveDate,
                                premiumFrequency,
                                486,
                                amount,
                                null);
                    }
                }
            }
            if (logger.isDebugEnabled())
                logger.debug("Calc Comm : " + request.getObjectOid() + "  aqcType=" + aqcType + "  aqcCode=" + aqcCode
                        + "  rateUsedList=" + rateUsedList + "  commKindList=" + commKindList + "  descriptionList="
                        + descriptionList);
            // The three parallel lists are stored on the calculation request, not on the policy
            // info request. Each entry corresponds to one DPE in the order raised.
            PropertyUtil.setListPropertyOfKind(requestDO, PropertyKind.RATE_USED_LIST, rateUsedList);
            PropertyUtil.setListPropertyOfKind(requestDO, PropertyKind.COMM_KIND_LIST, commKindList);
            PropertyUtil.setListPropertyOfKind(requestDO, PropertyKind.DESCRIPTION_LIST, descriptionList);
        } catch (KindNotFoundException e)
        {
            // These handlers sit outside the loop, so a failure part-way through leaves earlier
            // DPEs raised and executed. The three lists are not written in that case.
            throw (SystemException) ExceptionUtils.getInstance().add(e, "Kind not found", 0, ExceptionUtils.ERROR,
                    SystemException.class);
        } catch (ConformanceTypeViolationException e)
        {
            throw (SystemException) ExceptionUtils.getInstance().add(
                    e,
                    "Conformance violation",
                    0,
                    ExceptionUtils.ERROR,
                    SystemException.class);
        } catch (SpecNotFoundException e)
        {
            throw (SystemException) ExceptionUtils.getInstance().add(e, "Spec not found", 0, ExceptionUtils.ERROR,
                    SystemException.class);
        }
    }

    /**
     * Maps the frequency code to the number of premiums per year and a label: 1 gives 12
     * (Monthly), 2 gives 4, 3 gives 2, 4 and 5 both give 1. Any other value, zero included, throws
     * a LogicExecutionException with description code 5.
     */
    protected PremiumRateDTO getRateFromPremiumFrequency(int premiumFrequency) throws LogicExecutionException
    {

        // the rate is the number of premiums per year
        if (premiumFrequency == 1)
            return new PremiumRateDTO(new BigDecimal("12"), "Monthly");
        else if (premiumFrequency == 2)
            return new PremiumRateDTO(new BigDecimal("4"), "Quarterly");
        else if (premiumFrequency == 3)
            return new PremiumRateDTO(new BigDecimal("2"), "Bi-Annual");
        else if (premiumFrequency == 4)
            return new PremiumRateDTO(new BigDecimal("1"), "Annual");
        else if (premiumFrequency == 5)
            return new PremiumRateDTO(new BigDecimal("1"), "Single");
        else
        {
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(
                    null,
                    "Invalid premium frequence sent, " + premiumFrequency + " is not valid",
                    5,
                    ExceptionUtils.ERROR,
                    LogicExecutionException.class);
        }
    }

    /**
     * Pairs the yearly multiplier with the label used in DPE descriptions. The fields are
     * package-private and read directly by execute.
     */
    protected class PremiumRateDTO
    {
        PremiumRateDTO(BigDecimal rate, String description)
        {
            this.rate = rate;
            this.description = description;
        }

        BigDecimal rate;
        String description;
    }

    /**
     * Creates a DISTRIBUTE_POLICY_EARNINGS request on the given component and fills it from the
     * policy details. It copies requestor and authoriser role players, raises and executes it, and
     * links it to the calculation request as a related source request. Properties the calculation
     * does not set are given zero, false or empty values. Every DPE gets a fresh entry reference
     * taken from a sequence.
     */
    protected RequestDO raiseDPERequest(RequestDO requestDO, RequestDO policyInfoRequestDO, ApplicationContext appContext, LogicContext logicContext, ProductKindType productKindType, OnlyActualDO componentDO, String policyReference, String lifeAssured, Date policyStartDate, Date movementEffectiveDate, int premiumFrequency, int productReference, CurrencyAmount amount, String trCode) throws LogicExecutionException, KindNotFoundException, ConformanceTypeViolationException
    {
        // switch off the DPE clawback relief rule
        appContext.setCustomProperty("za.co.garvevan.AttributeName.dpeClawbackReliefRule", new Boolean(false));
        
        // The sub-request is created empty and attached to componentDO. Every property below must
        // be set before raiseRequest, because execute runs immediately after.
        RequestDO subRequest =
                DistributePolicyEarningUtil.raiseEmptyRequestOfKind(
                        appContext,
                        componentDO,
                        RequestKind.DISTRIBUTE_POLICY_EARNINGS);
        if (logger.isDebugEnabled())
            logger.debug("Empty DPE");
        // Both the request date and the requested date take the current time, not the policy or
        // movement dates.
        subRequest.setRequestDate(new Date(System.currentTimeMillis()));
        subRequest.setRequestedDate(new Date(System.currentTimeMillis()));
        subRequest.setValueOfPropertyOfKind(PropertyKind.POLICY_REFERENCE, policyReference);
        subRequest.setValueOfPropertyOfKind(PropertyKind.LIFE_ASSURED_NAME, lifeAssured);
        subRequest.setValueOfPropertyOfKind(PropertyKind.POLICY_START_DATE, policyStartDate);
        subRequest.setValueOfPropertyOfKind(PropertyKind.PREMIUM_FREQUENCY, new Integer(premiumFrequency));
        subRequest.setValueOfPropertyOfKind(PropertyKind.PRODUCT_REFERENCE, new Integer(productReference));
        subRequest.setValueOfPropertyOfKind(PropertyKind.AMOUNT, amount);
        subRequest.setValueOfPropertyOfKind(PropertyKind.CONTRIBUTION_INCREASE_IND, new Integer(0));
        subRequest.setValueOfPropertyOfKind(PropertyKind.MOVEMENT_EFFECTIVE_DATE, movementEffectiveDate);
        subRequest.setValueOfPropertyOfKind(PropertyKind.NUMBER_OF_MONTHS, new Integer(0));
        subRequest.setValueOfPropertyOfKind(PropertyKind.COMMISSION_BALANCE_IND, Boolean.FALSE);
        subRequest.setValueOfPropertyOfKind(PropertyKind.GROWTH_PENSION_INDICATOR, Boolean.FALSE);
        subRequest.setValueOfPropertyOfKind(PropertyKind.COMMISSIONFREQUENCY, new Integer(0));
        subRequest.setValueOfPropertyOfKind(PropertyKind.COMMISSION_KIND, new Integer(productKindType.getKind()));
        subRequest.setValueOfPropertyOfKind(PropertyKind.MOVEMENT_CODE, trCode != null ? trCode : "");
        // getSequenceForDPEEntryRef draws a new value from the intermediary entity manager on each
        // call, so two DPEs raised for one row still get distinct entry references.
        subRequest.setValueOfPropertyOfKind(PropertyKind.ENTRY_REFERENCE, getSequenceForDPEEntryRef());
        subRequest.setValueOfPropertyOfKind(PropertyKind.DESCRIPTION, "");
        subRequest.setValueOfPropertyOfKind(PropertyKind.COMMISSIONDISCOUNTFACTOR, new BigDecimal("0"));
        subRequest.setValueOfPropertyOfKind(PropertyKind.GUARDBANK_FUND_CODE, "");
        subRequest.setValueOfPropertyOfKind(PropertyKind.COMPASSMOVEMENTTRANSACTIONCODE, "");
        subRequest.setValueOfPropertyOfKind(PropertyKind.COMPASSTRANSACTIONCODE, "");
        subRequest.setValueOfPropertyOfKind(PropertyKind.COMMISSION_TERM, new Integer(0));
        subRequest.setValueOfPropertyOfKind(PropertyKind.MAXIMUM_COMMISSION_TERM, new Integer(0));
        subRequest.setValueOfPropertyOfKind(PropertyKind.BENEFIT_TYPE, new Integer(0));
        subRequest.setValueOfPropertyOfKind(PropertyKind.POLICYINFORCEINDICATOR, new Integer(0));

        try
        {
            ObjectReference[] requestorRefs = null;
            ObjectReference[] authRefs = null;
            // The role copy tolerates a null policy info request by leaving both arrays null,
            // which leads to the logic-context fallback for the authoriser.
            if (policyInfoRequestDO != null)
            {
                requestorRefs = policyInfoRequestDO.getRolePlayersOfKind(RoleKind.REQUESTOR);
                authRefs = policyInfoRequestDO.getRolePlayersOfKind(RoleKind.AUTHORISOR);
            }
            logger.info("Found authorisers and requests for PI, add to DPE.   requestors="
                    + (requestorRefs != null ? requestorRefs.length : "null") + "   authoriser="
                    + (authRefs != null ? authRefs.length : "null"));
            // Only the first requestor is copied, whereas all non-null authorisers are copied.
            if (requestorRefs != null && requestorRefs.length > 0)
            {
                OnlyActualUtil.addRolePlayerOfKind(appContext, subRequest, requestorRefs[0], RoleKind.REQUESTOR);
            }
            if (authRefs != null && authRefs.length > 0)
            {
                for (ObjectReference obj : authRefs)
                {
                    logger.info("Adding authoriser " + obj);
                    if (obj != null)
                        OnlyActualUtil.addRolePlayerOfKind(appContext, subRequest, obj, RoleKind.AUTHORISOR);
                }
            } 
            else
            {
                // Without authorisers on the policy info request, the authoriser of the GUI
                // request stored in the logic context is used if present. If neither exists the
                // DPE gets no authoriser.
                ObjectReference obj =
                        (ObjectReference) logicContext.getAttribute(LogicContextValue.GUIREQUEST_AUTHORISOR_OBJECTREF);
                logger.info("Adding authoriser (ignore if null) " + obj);
                if (obj != null)
                {
                    logger.info("Adding authoriser " + obj);
                    OnlyActualUtil.addRolePlayerOfKind(appContext, subRequest, obj, RoleKind.AUTHORISOR);
                }
            }
        } catch (KindNotFoundException k)
        {
            // ignore if requestors and authoriser not found, not required
        }
        logger.info("Raising " + subRequest.getObjectOid());
        // The raise must precede execute so the request is registered on the component before its
        // logic runs with the same appContext and logicContext.
        OnlyActualUtil.raiseRequest(componentDO, appContext, subRequest);
        logger.info("Execute " + subRequest.getObjectOid());
        OnlyActualUtil.execute(appContext, subRequest, logicContext);
        // Links the DPE back to the calculation request as a RELATED_SOURCE_REQUEST role player,
        // making every DPE this calculation raised reachable from that request.
        OnlyActualUtil.addRolePlayerOfKind(
                appContext,
                requestDO,
                subRequest.getAgreementObjectReference(),
                RoleKind.RELATED_SOURCE_REQUEST);
        return subRequest;
    }

    /**
     * Casts to RequestDO and returns its target actual. A ClassCastException follows if the
     * argument is not a request. A missing target is rethrown as
     * AgreementOrComponentNotFoundException with the original exception as cause.
     */
    public OnlyActualDO getTargetActual(OnlyActualDO onlyActual) throws LogicExecutionException {
        try {
            return  ((RequestDO) onlyActual).getTargetActual();
        } catch (OnlyActualNotFoundException oanf) {
            throw (AgreementOrComponentNotFoundException) ExceptionUtils.getInstance()
                    .add(oanf, "Component not found " + oanf.getMessage(), 0, ExceptionUtils.ERROR, AgreementOrComponentNotFoundException.class);
        }
    }

    /**
     * The set is built in a local variable, with the root AUM type added, and only then assigned
     * to the field. Later calls answer from the cached set without asking the type manager again.
     */
    protected boolean isSubtypeOfAUM(long type) throws TypeNotFoundException, ServiceNotAvailableChainedException
    {
        if (aumTypeSet == null)
        {
            Set<Long> tmp =
                    new HashSet<Long>(SRSLogicFactory.getInstance().getTypeManager().getAllSubTypeOids(
                            SRSType.POLICYINFORMATION_ASSETSUNDERMANAGEMENT));
            tmp.add(SRSType.POLICYINFORMATION_ASSETSUNDERMANAGEMENT);
            aumTypeSet = tmp;
            if (logger.isDebugEnabled())
                for (Long l : aumTypeSet)
                    logger.debug("AUM types : " + l);

        }
        return aumTypeSet.contains(type);
    }

    /**
     * After the first call the answer comes from the cached set. Whether POLICYINFORMATION_PREMIUM
     * itself matches depends only on whether getAllSubTypeOids includes it, since it is not added
     * here.
     */
    protected boolean isSubtypeOfPremium(long type) throws TypeNotFoundException, ServiceNotAvailableChainedException
    {
        if (premiumTypeSet == null)
        {
            premiumTypeSet =
                    new HashSet<Long>(SRSLogicFactory.getInstance().getTypeManager().getAllSubTypeOids(
                            SRSType.POLICYINFORMATION_PREMIUM));
            if (logger.isDebugEnabled())
                for (Long l : premiumTypeSet)
                    logger.debug("premium types : " + l);
        }
        return premiumTypeSet.contains(type);
    }

    /**
     * Same lazy pattern as isSubtypeOfPremium, rooted at POLICYINFORMATION_TRANSACTION, with no
     * root oid added.
     */
    protected boolean isSubtypeOfPolicyInfo(long type) throws TypeNotFoundException,
            ServiceNotAvailableChainedException
    {
        if (policyInfoTypeSet == null)
        {
            policyInfoTypeSet =
                    new HashSet<Long>(SRSLogicFactory.getInstance().getTypeManager().getAllSubTypeOids(
                            SRSType.POLICYINFORMATION_TRANSACTION));
            if (logger.isDebugEnabled())
                for (Long l : policyInfoTypeSet)
                    logger.debug("policyInfo Types  : " + l);
        }
        return policyInfoTypeSet.contains(type);

    }

    /**
     * Reverse of getComponentKindForProduct: finds the component list spec for the component kind
     * and converts its only-actual kind to a ProductKindType. An EJBException from the spec
     * manager becomes an unchecked CommunicationException.
     */
    public ProductKindType getProductKindForComponent(ComponentKindType compKind) throws SpecNotFoundException
    {
        try {
            ComponentListSpecDO specDO = SRSLogicFactory.getInstance().getSpecManager().getComponentListSpecForKind(compKind.getKind());
            return ProductKindType.getProductKindType(specDO.getComponentOnlyActualKind());
        } catch (EJBException ejbe) {
            throw new CommunicationException("EJBException thrown while trying to get constant property specs for agreement specification", ejbe);
        }
    }

    /**
     * Looks up the product spec for the commission kind and converts its composite list kind to a
     * ComponentKindType. execute uses the result to choose which agreement components receive a
     * DPE.
     */
    public ComponentKindType getComponentKindForProduct(ProductKindType prodKind)
            throws SpecNotFoundException
    {
        try {
            ProductDO prodDO = (ProductDO) SRSLogicFactory.getInstance().getSpecManager().getProductOfKind(prodKind.getKind());
            logger.info("SEARCHING = "+prodDO.getComponentOid() + 
                    "  ,desc="+prodDO.getDescription() + 
                    "  ,kind="+prodDO.getKind() + 
                    "  ,objOid="+prodDO.getObjectOid() + 
                    "  ,prodName="+prodDO.getProductName() + 
                    "  ,typeOid="+prodDO.getTypeOid() + 
                    "  ,componentListKind="+prodDO.getCompositeListKind() + 
                    "  ,desc="+prodDO.getDescription());
            return ComponentKindType.getComponentKindType(prodDO.getCompositeListKind());
        } catch (EJBException ejbe) {
            throw new CommunicationException("EJBException thrown while trying to get constant property specs for agreement specification", ejbe);
        }
    }
    /**
     * A NamingException from the service lookup becomes a CommunicationException. Whatever the
     * entity manager returns for an unknown code, null included, is passed straight back to
     * execute, which rejects null.
     */
    public ProductCodes getProductCode(long code)
    {
        try {
            ProductCodesEntityManager ejbLocal = (ProductCodesEntityManager) ServiceLocator.lookupService(ProductCodesEntityManager.class);
            return ejbLocal.getProductCodeById(code);
        } catch (NamingException ejbe) {
            throw new CommunicationException("EJBException thrown while trying to get Policy Info product codes", ejbe);
        }
    }

    /**
     * Looks up the fund code row by id through the fund code entity manager. A failed service
     * lookup becomes CommunicationException.
     */
    public FundCodes getFundCode(long code)
    {
        try {
            FundCodeEntityManager ejbLocal = (FundCodeEntityManager) ServiceLocator.lookupService(FundCodeEntityManager.class);
            FundCodes fundCode= ejbLocal.getFundCodeById(code);
            return fundCode;
        } catch (NamingException ejbe) {
            throw new CommunicationException("EJBException thrown while trying to get Policy Info Fund codes", ejbe);
        }
    }
    
    /**
     * A DataNotFoundException from the agreement management service becomes a SystemException
     * naming the agreement number, without the original as cause.
     */
    protected SegmentDTO getAQCSegment(long agreementNr)
    {
        try {
            IAgreementManagement ejbLocal = (IAgreementManagement) ServiceLocator.lookupService(IAgreementManagement.class);
            SegmentDTO segmentDTO = ejbLocal.getApplicableSegmentTypeForAgreementNo(agreementNr, null);
            return segmentDTO;
        } catch (NamingException ejbe) {
            throw new CommunicationException("EJBException thrown while trying to get Policy Info product codes", ejbe);
        } catch (DataNotFoundException e)
        {
            throw (SystemException) ExceptionUtils.getInstance().add(null, "Unable to retrieve AQC segment for "+agreementNr, 0, ExceptionUtils.ERROR, SystemException.class);
        }
    }
    /**
     * Returns the value of the first effective AQC entry whose type is aqcType, logging each entry
     * it inspects. When no entry matches, or the service reports no data, control falls through to
     * the SystemException at the end. A naming failure becomes CommunicationException instead.
     */
    protected String getAdvisorQualityCode(AQCType aqcType, SegmentDTO segmentDTO, long agreementNr)
    {
        try {
            IAgreementManagement ejbLocal = (IAgreementManagement) ServiceLocator.lookupService(IAgreementManagement.class);
            List<EffectiveAQCDTO> aqcValues = ejbLocal.getEffectiveAQCValuesForAgreement(agreementNr, null, segmentDTO);
            for (EffectiveAQCDTO dto : aqcValues)
            {
                logger.info(dto.getAqcType()+" - "+dto.getSourceType()+" - "+dto.getValue());
                if (aqcType==dto.getAqcType())
                    return dto.getValue();
            }
        } catch (NamingException ejbe) {
            throw new CommunicationException("EJBException thrown while trying to get Policy Info product codes", ejbe);
        } catch (DataNotFoundException e)
        {
            // continue to exception handling below
        }
        throw (SystemException) ExceptionUtils.getInstance().add(null, "Unable to retrieve AQC for "+agreementNr+" and aqc type "+aqcType, 0, ExceptionUtils.ERROR, SystemException.class);
        
    }
    /**
     * Returns the next DPE entry reference from the intermediary entity manager's sequence. Only
     * naming failures are translated.
     */
    protected Long getSequenceForDPEEntryRef()
    {
        try {
            IIntermediaryEntityManager ejbLocal = (IIntermediaryEntityManager) ServiceLocator.lookupService(IIntermediaryEntityManager.class);
            return ejbLocal.getSequenceForDPEEntryRef();
        } catch (NamingException ejbe) {
            throw new CommunicationException("EJBException thrown while trying to get Policy Info product codes", ejbe);
        }
    }

    /**
     * Fetches commission rate rows by product, segment name, AQC code and info kind. A
     * DataNotFoundException yields a new empty list, so execute decides whether an empty result is
     * acceptable for the premium kind.
     */
    protected List<CommissionForPolicyInfoRateFLO> getCommissionForPolicyInfoRate(int productReference, String segmentName, String aqcCode, int infoKindType)
    {
        try 
        {
            IRatingEntityManager ejbLocal = (IRatingEntityManager) ServiceLocator.lookupService(IRatingEntityManager.class);
            List<CommissionForPolicyInfoRateFLO> commissionForPolicyInfoRateFLOs = ejbLocal.getCommissionForPolicyInfoRate(productReference, segmentName, aqcCode, Integer.valueOf(infoKindType));
            return commissionForPolicyInfoRateFLOs;
        } catch (NamingException ejbe) {
            throw new CommunicationException("EJBException thrown while trying to get Policy Info product codes", ejbe);
        } catch (DataNotFoundException e)
        {
            return new ArrayList<CommissionForPolicyInfoRateFLO>();
        }
    }

    /**
     * Variant of the rate lookup keyed by product, info kind, lapse flag and premium month, with
     * no segment or AQC code. Like the other variant, it returns a new empty list when the rating
     * manager reports no data.
     */
    protected List<CommissionForPolicyInfoRateFLO> getCommissionForPolicyInfoRateWithLapse(int productReference, int infoKindType, boolean isLapse, Integer premiumMonth)
    {
        try 
        {
            IRatingEntityManager ejbLocal = (IRatingEntityManager) ServiceLocator.lookupService(IRatingEntityManager.class);
            List<CommissionForPolicyInfoRateFLO> commissionForPolicyInfoRateFLOs = ejbLocal.getCommissionForPolicyInfoRate(productReference, Integer.valueOf(infoKindType), isLapse, premiumMonth);
            return commissionForPolicyInfoRateFLOs;
        } catch (NamingException ejbe) {
            throw new CommunicationException("EJBException thrown while trying to get Policy Info product codes", ejbe);
        } catch (DataNotFoundException e)
        {
            return new ArrayList<CommissionForPolicyInfoRateFLO>();
        }
    }
}
