/*
 * Totals recoveries from distributed policy earnings: each visited element with a negative amount
 * and an annualised premium income product kind adds amount times commission term to one running
 * sum and amount times one percent per term year to another. Every element that passes the sign
 * check is also written to the fee report. Both sums start at zero and keep growing across all
 * visits to one instance, so callers read them through the getters after scoping ends.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.LoggerDao;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.RequestDao;
import za.co.garvevan.srs.util.BigDecimalUtil;

public class Excelsior2000RecoveriesAggregateAndCalculateVisitor extends AggregationVisitor {

    private static final Logger logger = Logger.getLogger(Excelsior2000RecoveriesAggregateAndCalculateVisitor.class);
    private RequestDO incentiveRequest;

    /**
     * Sum of amount times capped commission term; a negative term here would add a positive value.
     */
    private BigDecimal amountAggregate = BigDecimal.ZERO;
    /**
     * Sum of fee amounts from visit; it is never positive, because only negative amounts get a
     * fee.
     */
    private BigDecimal totalDue = BigDecimal.ZERO;

    /**
     * One percent per year of commission term.
     */
    private final static BigDecimal apiBaseRate = BigDecimal.valueOf(0.01);

    public Excelsior2000RecoveriesAggregateAndCalculateVisitor(RequestDO incentiveRequest, int measure) {
        this.incentiveRequest = incentiveRequest;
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
        // Only recoveries, meaning negative amounts, are handled; null, zero and positive amounts
        // return before anything is totalled or logged.
        if (dpe.getAmount() == null || dpe.getAmount().signum() >= 0) {
            return;
        }

        BigDecimal returnedBaseAmount = BigDecimal.ZERO;
        BigDecimal e2000CommissionTerm = BigDecimal.ZERO;
        BigDecimal e2000FmfApi = BigDecimal.ZERO;

        if (dpe.getCommissionProductKind().intValue() == ProductKindEnumeration._ANNUALISEDPREMIUMINCOME) {
            if (dpe.getCommissionTerm() != null) {
                e2000CommissionTerm = BigDecimal.valueOf(dpe.getCommissionTerm().intValue());
                // Product 178 terms are capped at ten years: a term of 12 becomes 10, while 12 on
                // any other product stays 12.
                if (BigDecimalUtil.isGreaterThan(e2000CommissionTerm, BigDecimal.TEN)
                        && dpe.getProductReference().intValue() == 178) {
                    e2000CommissionTerm = BigDecimal.TEN;
                }
            }
            // Example: amount -500 with capped term 10 adds -5000 here.
            amountAggregate = amountAggregate.add(BigDecimalUtil.multiply(dpe.getAmount(), e2000CommissionTerm));
            e2000FmfApi = BigDecimalUtil.multiply(e2000CommissionTerm, apiBaseRate);
            // A missing or zero term gives a zero rate, so the fee stays zero but is still
            // totalled and reported; term 10 gives 0.10, so -500 yields -50.
            if (e2000FmfApi.compareTo(BigDecimalUtil.ZERO_PERCENT) > 0) {
                returnedBaseAmount = dpe.getAmount().multiply(e2000FmfApi);
            }
        } else {
            // Such elements still reach the total and the report below, with a zero fee.
            logger.info("DPE included in E2000 recoveries incetive with id " + dpe.getId() + " but not having a comission porduct kind of ANNUALISEDPREMIUMINCOME("
                + ProductKindEnumeration._ANNUALISEDPREMIUMINCOME + ")");
        }

        totalDue = totalDue.add(returnedBaseAmount);
        // The capped term is reported, not the element's own term.
        managementFeeReport(returnedBaseAmount, dpe, e2000CommissionTerm.intValue());
    }

    public void managementFeeReport(
                                    BigDecimal earnedMF, // ARG 1
                                    DPEVistableElement element, // ARG 2
                                    int commTerm) // ARG 3
    {
        AgreementObjectReference intermediaryRef = RequestDao.getParentIntermediary(element.getId());
        String polRef = element.getPolicyReference();
        String lifeAssured = element.getLifeAssured();
        Integer prodRef = element.getProductReference();
        LoggerDao reportLog = new LoggerDao();

        BigDecimal distributionFactor = element.getDistributionFactor();
        java.util.Date policyStartDate = element.getPolicyStartDate();
        BigDecimal dpeAmount = element.getAllocatedAmount();
        int bonus = 0;
        // A null life assured name is logged as null.
        lifeAssured = lifeAssured == null ? null : lifeAssured.trim();
        // Logs the fixed base rate rather than the term-scaled rate, and always marks the product
        // as in life.
        reportLog.logFMF(incentiveRequest.getObjectOid(), intermediaryRef.getObjectOid(), intermediaryRef.getComponentOid(),
                intermediaryRef.getTypeOid(), element.getId(), polRef, prodRef, element.getAmount(), apiBaseRate,
                earnedMF, // This value does have the MF percentage applied.
                true, lifeAssured, element.getDistributionKind(), bonus, distributionFactor, policyStartDate, dpeAmount,
                commTerm, element.getUpFrontCommissionPercentage());
    }

    public BigDecimal getTotalDue() {
        return totalDue;
    }

    public BigDecimal getAmountAggregate() {
        return amountAggregate;
    }

}
