package za.co.garvevan.agreement.domain.spec.util.agreement;

import java.util.Date;

import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Static helper that narrows a request's calculation period to the dates of an incentive component
 * and, when given, an agreement role.
 */
public final class CalculationDateRange {

    private CalculationDateRange() {

    }

    /**
     * Each narrowing applies only when the ranges overlap. A component or role that lies wholly
     * outside the current range leaves it unchanged rather than making it empty.
     */
    public static DateRange getCalculationDateRange(ApplicationContext appContext,
                                                    RequestDO incentiveRequest,
                                                    AgreementDO incentiveComponent,
                                                    AgreementRoleDO agreementRole) {

        // The request and the component are both read below, so either one missing fails fast
        // here. The agreement role may be null and is then skipped.
        if (incentiveRequest == null) {
            throw new NullPointerException("Null incentive request.");
        }

        if (incentiveComponent == null) {
            throw new NullPointerException("Null incentive component.");
        }

        /* Start the date range with the request date range */
        Date startDate = PropertyUtil.getDatePropertyOfKind(appContext,
                incentiveRequest,
                PropertyKind.CALCULATION_PERIOD_START_DATE);
        Date endDate = PropertyUtil.getDatePropertyOfKind(appContext,
                incentiveRequest,
                PropertyKind.CALCULATION_PERIOD_END_DATE);

        DateRange calculationDateRange = new DateRange(startDate, endDate);

        /* Get the incentive date range */
        DateRange incentiveComponentDateRange = new DateRange(incentiveComponent.getStartDate(),
                incentiveComponent.getEndDate());

        /* Check that the incentive component falls within the calculation date range and reduce it */
        if (calculationDateRange.overlaps(incentiveComponentDateRange)) {
            // Overlap is taken before the role check, so the role narrows the range that has
            // already been cut to the component. Example: request 1 Jan to 31 Mar, component from
            // 15 Feb, role up to 10 Mar gives 15 Feb to 10 Mar.
            calculationDateRange = calculationDateRange.getOverlap(incentiveComponentDateRange);
        }

        /* If an agreement role exists then we need to check if it falls within the current date range and reduce
         * it if necessary
         */
        if (agreementRole != null) {
            DateRange agreementRoleDateRange = new DateRange(agreementRole.getStartDate(),
                    agreementRole.getEndDate());
            if (calculationDateRange.overlaps(agreementRoleDateRange)) {
                calculationDateRange = calculationDateRange.getOverlap(agreementRoleDateRange);
            }
        }

        return calculationDateRange;
    }

}
