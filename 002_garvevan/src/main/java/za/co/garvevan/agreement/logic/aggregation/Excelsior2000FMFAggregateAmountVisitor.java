package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.LoggerDao;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.RequestDao;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.ComponentKind;

/**
 * Visitor exclusively for the Excelsior 2000 FMF annual increase
 *
 */
public class Excelsior2000FMFAggregateAmountVisitor extends AggregationVisitor {
    /**
     * Created per commission component and request; visit accumulates into
     * apiAsAndWhenAmountAggregate and reuses the rate field in the log row.
     */
    private RequestDO e2000FMFRequest;
    private int measureType;
	private int commissionKind;
	/**
	 * Starts null, so the first add goes through BigDecimalUtil.add with a null running total.
	 */
	private BigDecimal apiAsAndWhenAmountAggregate;
    /**
     * Written by applyManagementFeePercentage and read by managementFeeReport, so the fee must be
     * computed before the report is logged for the same element.
     */
    private BigDecimal rate = BigDecimal.ZERO;

    public Excelsior2000FMFAggregateAmountVisitor(RequestDO incentiveRequest, List applicableProductList, int measure,
            int commComponent) {
        e2000FMFRequest = incentiveRequest;
        measureType = measure;
        commissionKind = commComponent;
    }

    /**
     * Apply the strategy like algo to perform the logic of the aggregation.
     * This actually does the aggregation.
     *
     * @param element
     *            DistributedPolicyEarning interface
     */
    @Override
    public void visit(VisitableElement element) {
        DPEVistableElement dpe = (DPEVistableElement) element;
        boolean isLife = true;
        // The fee is rounded half up to cents before it is logged and summed, so the aggregate is
        // a sum of rounded amounts, e.g. 1000.00 * 0.1 = 100.00.
        BigDecimal mfEarned =
              applyManagementFeePercentage(dpe, dpe.getAmount(), measureType).setScale(2,
                                                                                         BigDecimal.ROUND_HALF_UP);
        // isLife is always true here and the bonus flag always false, so every row is logged as a
        // life product with bonus 0.
        managementFeeReport(mfEarned, measureType, dpe, isLife, false);
        setApiAsAndWhenAmountAggregate(BigDecimalUtil.add(getApiAsAndWhenAmountAggregate(), mfEarned));
    }

    /**
     * Applies the FMF rate of the commission kind to the base amount.
     *
     * @param element
     *            the distributed policy earning
     * @param baseAmount
     *            the amount to apply the rate to
     * @param measureType
     *            the measure
     * @return BigDecimal the base amount with the FMF rate applied, zero if no rate applies.
     * @throws SystemException
     */

    protected BigDecimal applyManagementFeePercentage(DPEVistableElement element, BigDecimal baseAmount,
            int measureType) throws SystemException {
        // Stays zero when the commission kind is neither API nor as and when, or when the derived
        // factor is not positive.
        BigDecimal returnedBaseAmount = BigDecimal.ZERO;
        BigDecimal apiBaseRate = BigDecimal.valueOf(0.01);
        BigDecimal asAndWhenBaseRate = BigDecimal.valueOf(0.075);
        BigDecimal oneMinusUpfrontCommPerc = BigDecimal.ZERO;
        BigDecimal e2000CommissionTerm = BigDecimal.ZERO;
        BigDecimal e2000FmfApi = BigDecimal.ZERO;
        BigDecimal e2000FmfAsAndWhen = BigDecimal.ZERO;

        // Converts a percentage to a fraction and takes its complement, e.g. 25 becomes 1 - 0.25 =
        // 0.75; with no percentage the complement stays zero.
        if (element.getUpFrontCommissionPercentage() != null) {
            oneMinusUpfrontCommPerc = BigDecimalUtil.subtract(BigDecimal.ONE, element.getUpFrontCommissionPercentage()
                    .divide(BigDecimal.valueOf(100)));
        }
        // The API factor is 1% per year of commission term, e.g. a term of 8 gives 0.01 * 8 =
        // 0.08.
        if (commissionKind == ComponentKind.ANNUALISED_PREMIUM_INCOME) {
            rate = apiBaseRate;
            if (element.getCommissionTerm() != null) {
                e2000CommissionTerm = BigDecimal.valueOf(element.getCommissionTerm().intValue());
                // For product 178 the term is capped at 10 years, so a term of 15 gives a factor
                // of 0.10.
                if (BigDecimalUtil.isGreaterThan(e2000CommissionTerm, BigDecimal.TEN)
                        && element.getProductReference().intValue() == 178) {
                    e2000CommissionTerm = BigDecimal.TEN;
                }
            }
            e2000FmfApi = BigDecimalUtil.multiply(rate, e2000CommissionTerm);
            if (e2000FmfApi.compareTo(BigDecimalUtil.ZERO_PERCENT) > 0) {
                returnedBaseAmount = baseAmount.multiply(e2000FmfApi);
            }
        } else if (commissionKind == ComponentKind.AS_AND_WHEN_COMMISSION) {
            rate = asAndWhenBaseRate;
            // Skips the division when upfront commission is 100%, because the complement is then
            // zero; the factor then stays zero and no fee is earned.
            if (oneMinusUpfrontCommPerc.signum() != 0) {
                // The as and when factor is 7.5% divided by the complement, e.g. 0.075 / 0.75 =
                // 0.1.
                e2000FmfAsAndWhen = BigDecimalUtil.divide(rate, oneMinusUpfrontCommPerc);
            }
            if (e2000FmfAsAndWhen.compareTo(BigDecimalUtil.ZERO_PERCENT) > 0) {
                returnedBaseAmount = baseAmount.multiply(e2000FmfAsAndWhen);
            }
        }
        return returnedBaseAmount;
    }

    /**
     * Logs the amounts resulting from each distributed policy earning.
     * @param earnedMF
     * @param measureType
     * @param element
     * @param productInLife
     * @param bonusIndicator
     */
	public void managementFeeReport(
			BigDecimal earnedMF, //ARG 1
			int measureType, //ARG 2
			DPEVistableElement element,//ARG 3
			boolean productInLife,//ARG 4
			boolean bonusIndicator//ARG 5
			)  {
        AgreementObjectReference intermediaryRef = RequestDao.getParentIntermediary(element.getId());
		String polRef = element.getPolicyReference();
		String lifeAssured = element.getLifeAssured();
		Integer prodRef = element.getProductReference();
		LoggerDao reportLog = new LoggerDao();
		// Wraps the request oid so it is passed to the logger as a Long.
		Long incentiveRequestId = new Long(e2000FMFRequest.getObjectOid());
		BigDecimal distributionFactor = element.getDistributionFactor();
		java.util.Date policyStartDate = element.getPolicyStartDate();
		BigDecimal dpeAmount = element.getAllocatedAmount();
		int bonus = 0;
		// Maps the bonus flag to the 1 or 0 value the log row stores.
		if (bonusIndicator)
			bonus = 1;
		else
			bonus = 0;
			// Trims the life assured name before logging; a null name is logged as null.
			lifeAssured = lifeAssured == null ? null : lifeAssured.trim();
			reportLog.logFMF(
			incentiveRequestId,
			intermediaryRef.getObjectOid(),
			intermediaryRef.getComponentOid(),
			intermediaryRef.getTypeOid(),
			element.getId(),
			polRef,
			prodRef,
			element.getAmount(),
			rate,
			earnedMF, // This value does have the MF percentage applied.
			productInLife,
			lifeAssured,
			element.getDistributionKind(),
			bonus,
			distributionFactor,
			policyStartDate,
			dpeAmount,
			element.getCommissionTerm(),
			element.getUpFrontCommissionPercentage());
		}
        
        public BigDecimal getApiAsAndWhenAmountAggregate() {
            return this.apiAsAndWhenAmountAggregate;
        }
        
        public void setApiAsAndWhenAmountAggregate(BigDecimal amount) {
            this.apiAsAndWhenAmountAggregate = amount;
        }
}
