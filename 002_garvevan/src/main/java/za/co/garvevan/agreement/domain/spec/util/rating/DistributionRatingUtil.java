/*
 * Works out the distribution factor for a policy-earnings request and later its payment schedule.
 * getDistributionFactor finds the remote SpecialisedSRSQueryBPO through JNDI and reads the
 * template id, agreement kind and DPE rator for the target commission actual. It derives a
 * distribution kind from request properties, fetches the distribution detail table through the
 * rating utility and caches that table in the application context. It then writes the distribution
 * kind, the template factor and the final factor back onto the request. getDistributionSchedule
 * reads only that cached table, so it depends on getDistributionFactor having run first on the
 * same context.
 */
package za.co.garvevan.agreement.domain.spec.util.rating;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesRequestVO;
import za.co.garvevan.agreement.client.vo.AgreementDPERelatedValuesResponseVO;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningPropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.process.SpecialisedSRSQueryBPO;
import za.co.garvevan.agreement.process.SpecialisedSRSQueryBPOHome;
import za.co.garvevan.agreement.srslogic.config.SRSLogicContext;
import za.co.garvevan.agreement.srslogic.config.SRSLogicHomeMetaDataFactory;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.srs.util.agreement.ProductKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.exceptions.DistributionDetailNotFoundException;
import za.co.garvevan.srs.util.rating.CachingRatingBPOFactory;
import za.co.garvevan.srs.util.rating.distributepolicyearnings.DistributionDetailTable;
import za.co.garvevan.srs.util.rating.distributepolicyearnings.PaymentScheduleTable;

public final class DistributionRatingUtil {
    /**
     * getDistributionFactor stores the detail table in the application context under this key, and
     * getDistributionSchedule reads it back with the same key.
     */
    private static String DISTRIBUTION_DETAIL = "DistributionDetail";

    /**
     * Only static methods are offered, so instances are never created.
     */
    private DistributionRatingUtil() {
        super();
    }

    /**
     * Returns the template factor from the detail table multiplied by the DPE rator. For example,
     * a template factor of 0.50 with a rator of 1.2 gives 0.600. As side effects it sets
     * DISTRIBUTION_KIND, TEMPLATE_DISTRIBUTION_FACTOR and DISTRIBUTION_FACTOR on the request and
     * caches the detail table in appContext.
     */
    public static BigDecimal getDistributionFactor(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
        AgreementDPERelatedValuesRequestVO dpeRelatedValuesRequestVO = new AgreementDPERelatedValuesRequestVO();
        AgreementDPERelatedValuesResponseVO dpeRelatedValuesResponseVO = new AgreementDPERelatedValuesResponseVO();
        // The target actual is the commission component. Its composite id is the SRS id sent to
        // the query, and its kind becomes the commission product kind.
        OnlyActualDO commissionComponent = DistributePolicyEarningUtil.getTargetActual(request);
        // Initialise Agreement DPERelatedValues Request VO
        dpeRelatedValuesRequestVO.setAppContext(appContext);
        // The requested date of the request is used as the effective date of the DPE lookup.
        dpeRelatedValuesRequestVO.setEffectiveDate(request.getRequestedDate());
        dpeRelatedValuesRequestVO.setSrsId(commissionComponent.getCompositeId());
        try {
            // With an empty environment, InitialContext takes its settings from system properties
            // and jndi.properties.
            Properties props = new Properties();
            Context ctx = new InitialContext(props);
            Object obj = ctx.lookup("ejb/za/co/garvevan/agreement/process/SpecialisedSRSQueryBPOHome");

            // The JNDI result is a remote home, so it has to be narrowed through
            // PortableRemoteObject before the cast is valid.
            SpecialisedSRSQueryBPOHome home =
                (SpecialisedSRSQueryBPOHome) PortableRemoteObject.narrow(obj,
                                                                         SpecialisedSRSQueryBPOHome.class);
            // A new bean instance is created for each call; none is held between calls.
            SpecialisedSRSQueryBPO specialisedSRSQueryBPO = home.create();
            dpeRelatedValuesResponseVO =
                    specialisedSRSQueryBPO.getAgreementDPERelatedPropertyValues(appContext,
                                                                                dpeRelatedValuesRequestVO);
        } catch (NamingException e1) {
            e1.printStackTrace();
            // Naming, remote and create failures are each wrapped as a LogicExecutionException
            // through ExceptionUtils. The cause message is appended straight after the fixed text,
            // with no separator.
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e1,
                                                                             "There was a system error when attempting Get DPE Related Property Values" +
                                                                             e1.getMessage(),
                                                                             0,
                                                                             ExceptionUtils.ERROR,
                                                                             LogicExecutionException.class);
        } catch (RemoteException e2) {
            e2.printStackTrace();
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e2,
                                                                             "There was a system error when attempting Get DPE Related Property Values" +
                                                                             e2.getMessage(),
                                                                             0,
                                                                             ExceptionUtils.ERROR,
                                                                             LogicExecutionException.class);
        } catch (CreateException e3) {
            e3.printStackTrace();
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e3,
                                                                             "There was a system error when attempting Get DPE Related Property Values" +
                                                                             e3.getMessage(),
                                                                             0,
                                                                             ExceptionUtils.ERROR,
                                                                             LogicExecutionException.class);
        }

        // The effective date here serves only to build the error message when no template is
        // found.
        Date effectiveDate = request.getRequestedDate();
        //Get the template id from the response VO
        Integer templateId = dpeRelatedValuesResponseVO.getTemplateId();
        // A missing template id is raised as DistributionDetailNotFoundException. The catch block
        // below catches it at once and passes it through ExceptionUtils.add before rethrowing.
        if (templateId == null) {
            try {
                throw new DistributionDetailNotFoundException("no Tempalte found with effective date:" + effectiveDate +
                                                              " for agreementid:" +
                                                              commissionComponent.getCompositeId() +
                                                              " templateid: " + templateId,
                                                              0,
                                                              ExceptionUtils.ERROR);
            } catch (Exception e) {
                e.printStackTrace();
                throw (DistributionDetailNotFoundException) ExceptionUtils.getInstance().add(e,
                                                                                             "There was a system error when Trying to Validate Template ID" +
                                                                                             e.getMessage(),
                                                                                             0,
                                                                                             ExceptionUtils.ERROR,
                                                                                             LogicExecutionException.class);
            }
        }

        // The commission product kind comes from the actual, while the intermediary kind comes
        // from the agreement kind in the DPE response. Both feed getDistributionKind, and the
        // commission kind also feeds getDPERator.
        Integer commissionProductKind = new Integer(commissionComponent.getKind());
        //Get the agreement kind.
        Integer intermediaryProductKind = new Integer(dpeRelatedValuesResponseVO.getAgreementKind());

        // Retrieve the distribution kind from the request
        Integer distributionKind = getDistributionKind(appContext, request, intermediaryProductKind, commissionProductKind);
        // Use distributionKind to get distributionList
        DistributionDetailTable distributionList = null;

        // The pair of distribution kind and template id selects the detail table, which both the
        // factor and the later schedule are derived from.
        distributionList = getDistributionRatingUtil().getDistributionDetail(appContext, distributionKind, templateId);
        // Caching the table here is what lets getDistributionSchedule work without repeating the
        // lookup.
        appContext.setCustomProperty(DISTRIBUTION_DETAIL, distributionList);

        // At this point the factor is the unscaled template factor; the DPE rator is applied
        // further down.
        BigDecimal distributionFactor = getDistributionRatingUtil().getDistributionFactor(appContext, distributionList);
        // Set distributionKind attribute
        DistributePolicyEarningPropertyUtil.setIntegerPropertyOfKind(request,
                                                                     PropertyKind.DISTRIBUTION_KIND,
                                                                     distributionKind);
        //Get the DPERator
        try {
            // The rator is 1 unless getDPERator's product conditions hold, so for most requests
            // the final factor equals the template factor.
            BigDecimal DPERator =
                getDPERator(appContext, request, dpeRelatedValuesResponseVO.getDPERator(),
                            commissionProductKind);
            // Set the the templateDistributionFactor attribute
            DistributePolicyEarningPropertyUtil.setBigDecimalPropertyOfKind(request,
                                                                            PropertyKind.TEMPLATE_DISTRIBUTION_FACTOR,
                                                                            distributionFactor);

            // The template value must be stored before this reassignment, otherwise
            // TEMPLATE_DISTRIBUTION_FACTOR would receive the scaled figure. BigDecimal.multiply
            // adds the scales, so 0.50 times the default rator 1 gives 0.50, and 0.50 times 1.20
            // gives 0.6000.
            distributionFactor = distributionFactor.multiply(DPERator);
            DistributePolicyEarningPropertyUtil.setBigDecimalPropertyOfKind(request,
                                                                            PropertyKind.DISTRIBUTION_FACTOR,
                                                                            distributionFactor);
        } catch (KindNotFoundException e) {
            // A KindNotFoundException from the product-reference property lookup is wrapped as a
            // LogicExecutionException, matching the other failures.
            e.printStackTrace();
            throw (LogicExecutionException) ExceptionUtils.getInstance().add(e,
                                                                             "There was a system error when attempting Get DPE Rator" +
                                                                             e.getMessage(),
                                                                             0,
                                                                             ExceptionUtils.ERROR,
                                                                             LogicExecutionException.class);
        }

        return distributionFactor;
    }

    /**
     * Starts from 1 and replaces that with the response rator only for as-and-when commission
     * products whose product reference is 177, 178 or 179, and only when the response carries a
     * rator. For example, reference 178 with a response rator of 1.10 gives 1.10, while reference
     * 180, or a null response rator, gives 1.
     */
    private static BigDecimal getDPERator(ApplicationContext appContext, RequestDO request,
                                          BigDecimal DPERatorFromResp, Integer commissionProductKind) throws LogicExecutionException,
                                                                                                             KindNotFoundException {
        // The property is assigned to an int, so the Integer it returns is unboxed at this point.
        int productReference =
            DistributePolicyEarningPropertyUtil.getIntegerPropertyOfKind(appContext, request,
                                                                         PropertyKind.PRODUCT_REFERENCE);
        BigDecimal dpeRator = new BigDecimal(1);
        if (commissionProductKind.intValue() ==
            ProductKindEnumeration.ASANDWHENCOMMISSIONPRODUCT.getValue()) {
            // Only these product references use the rator from the response
            if ((productReference == 177 || productReference == 178 || productReference == 179) &&
                DPERatorFromResp != null) {
                dpeRator = DPERatorFromResp;
            }
        }
        return dpeRator;
    }

    /**
     * Builds the payment schedule from the request sub status and the detail table cached by
     * getDistributionFactor. The table comes only from the appContext custom property, so
     * getDistributionFactor must have run on the same context beforehand.
     */
    public static PaymentScheduleTable getDistributionSchedule(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
        // Get the current sub status
        Integer requestSubStatus =
            DistributePolicyEarningPropertyUtil.getIntegerPropertyOfKind(appContext, request,
                                                                         PropertyKind.SUB_STATUS);


        DistributionDetailTable distributionList =
            (DistributionDetailTable) appContext.getCustomProperty(DISTRIBUTION_DETAIL);

        PaymentScheduleTable returnTable =
            getDistributionRatingUtil().getDistributionSchedule(appContext, requestSubStatus,
                                                                distributionList);
        return returnTable;
    }

    /**
     * Gathers eight inputs and passes them to the rating utility to choose a distribution kind.
     * The boolean flags become shorts of 1 or 0, a missing flag counts as false, and integer
     * properties are narrowed to short where the rating call expects them. getDistributionFactor
     * calls this method, but it is also public for direct use.
     */
    public static Integer getDistributionKind(ApplicationContext appContext, RequestDO request,
                                              Integer intermediaryProductKind, Integer commissionProductKind) throws LogicExecutionException {
        Short contributionIncreaseIndicator = null;
        // shortValue keeps only the low 16 bits of the Integer, so a value of 65537 would become
        // 1.
        contributionIncreaseIndicator =
                new Short(DistributePolicyEarningPropertyUtil.getIntegerPropertyOfKind(appContext,
                                                                                       request,
                                                                                       PropertyKind.CONTRIBUTION_INCREASE_IND).shortValue());

        Short commissionBalanceIndicator = null;
        Boolean commBalanceInd =
            DistributePolicyEarningPropertyUtil.getBooleanValuePropertyOfKind(appContext, request,
                                                                              PropertyKind.COMMISSION_BALANCE_IND);
        // A missing commission balance flag counts as false, which gives an indicator of 0.
        if (commBalanceInd == null) {
            commBalanceInd = new Boolean(false);
        }
        // The indicator is 1 only when the flag is set and the commission kind is first-year or
        // renewal commission.
        if (getCommisionBalanceIndicator(commBalanceInd.booleanValue(), commissionProductKind)) {
            commissionBalanceIndicator = new Short((short) 1);
        } else {
            commissionBalanceIndicator = new Short((short) 0);
        }
        Short growthPensionIndicator = null;
        Boolean bGrowthPensionInd =
            DistributePolicyEarningPropertyUtil.getBooleanValuePropertyOfKind(appContext, request,
                                                                              PropertyKind.GROWTH_PENSION_INDICATOR);
        // A missing growth pension flag counts as false, which gives an indicator of 0.
        if (bGrowthPensionInd == null) {
            bGrowthPensionInd = new Boolean(false);
        }
        if (bGrowthPensionInd.booleanValue()) {
            growthPensionIndicator = new Short((short) 1);
        } else {
            growthPensionIndicator = new Short((short) 0);
        }
        Short premiumFrequency = null;
        // The premium frequency is narrowed to short in the same way as the contribution increase
        // indicator.
        premiumFrequency =
                new Short(DistributePolicyEarningPropertyUtil.getIntegerPropertyOfKind(appContext,
                                                                                       request,
                                                                                       PropertyKind.PREMIUM_FREQUENCY).shortValue());

        // The product reference and the commission frequency stay Integer and are passed on
        // unchanged.
        Integer productReference =
            DistributePolicyEarningPropertyUtil.getIntegerPropertyOfKind(appContext, request,
                                                                         PropertyKind.PRODUCT_REFERENCE);

        Integer commissionfrequency =
            DistributePolicyEarningPropertyUtil.getIntegerPropertyOfKind(appContext, request,
                                                                         PropertyKind.COMMISSIONFREQUENCY);

        return getDistributionRatingUtil().getDistributionKind(appContext, intermediaryProductKind,
                                                               commissionProductKind,
                                                               contributionIncreaseIndicator,
                                                               commissionBalanceIndicator,
                                                               growthPensionIndicator,
                                                               premiumFrequency, productReference,
                                                               commissionfrequency);
    }

    /**
     * Passes the balance flag through only for first-year and renewal commission kinds. For
     * example, a true flag with any other kind gives false.
     */
    private static boolean getCommisionBalanceIndicator(boolean balanceOfFYCIndicator,
                                                        int componentKind) {
        if (componentKind == ProductKind.FIRST_YEAR_COMMISSION ||
            componentKind == ProductKind.RENEWAL_COMMISSION) {
            return balanceOfFYCIndicator;
        }
        return false;
    }

    /**
     * Builds a new rating utility on every call. It is backed by a CachingRatingBPOFactory for the
     * RATING_BPO home in the SRS logic context.
     */
    public static za.co.garvevan.srs.util.rating.distributepolicyearnings.DistributionRatingUtil getDistributionRatingUtil() {

        return new za.co.garvevan.srs.util.rating.distributepolicyearnings.DistributionRatingUtil(new CachingRatingBPOFactory(SRSLogicContext.getSRSLogicContext(),
                                                                                                                            SRSLogicHomeMetaDataFactory.RATING_BPO));
    }
}
