/*
 * Computes an agreement's persistency as the ratio of the gross policy count plus an adjustment
 * factor to the gross count. It then raises the result to 100% while the request date lies within
 * six months of the intermediary agreement's start. The result is written to the PERSISTENCY
 * property of the same actual and is also returned. The base class call runs first so that null
 * arguments are rejected before any property is read.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Calculation logic for the value of the BBF Persistency property for an agreement.
 */
public class BBFPersistencyCalculationLogic extends BasicCalculationLogic
{

    public BBFPersistencyCalculationLogic()
    {
        super();
    }

    @Override
    public Object execute(ApplicationContext appContext, StructuredActualDO structredActual) throws LogicExecutionException, SystemException
    {
        // Throws NullPointerException for a null context or actual; the null value it returns is
        // ignored.
        super.execute(appContext, structredActual);

        List policyCountTable = PropertyUtil.getListPropertyOfKind(appContext, structredActual, PropertyKind.AGGREGATED_POLICY_COUNT_TABLE);
        // Element 0 of the aggregated table is taken as the gross count; an empty table fails here
        // with IndexOutOfBoundsException.
        BigDecimal grossPolicyCount = (BigDecimal) policyCountTable.get(0);

        BigDecimal policyCountAdjustmentFactor = PropertyUtil.getBigDecimalPropertyOfKind(appContext, structredActual,
                PropertyKind.POLICY_COUNT_ADJUSTMENT_FACTOR_INTERMEDIATE_RESULTS);
        BigDecimal persistency = BigDecimalUtil.ZERO_PERCENT;

        // If the GrossPolCount is not 0, then calculate the persistency,
        // else leave it at the default 0%
        if (! (BigDecimalUtil.isZero(grossPolicyCount)))
        {
            // The numerator is gross plus adjustment, so a gross of 200 and an adjustment of -30
            // give 170 over 200; a zero gross skips the division and keeps 0%.
            persistency = BigDecimalFactory.getInstance().dividePercentage(BigDecimalUtil.add(grossPolicyCount, policyCountAdjustmentFactor), grossPolicyCount);
        }

        /*
         * Where the commission request date being calculated is no later than 6
         * months after the agreement start date, the persistency will be at least
         * 100%. Otherwise it is calculated normally as above.
         */
        RequestDO incentiveRequest = (RequestDO) structredActual;
        AgreementDO intermediaryAgreement = CalculateIncentivesUtil.getIntermediaryAgreement(incentiveRequest);
        Date agreementStartDate = intermediaryAgreement.getStartDate();
        Date requestedDate = incentiveRequest.getRequestedDate();
        Calendar cal = Calendar.getInstance();
        cal.setTime(agreementStartDate);
        // Calendar.add rolls the year over by itself, so a September start becomes March of the
        // following year, and a day of month past that month's end is clamped to its last day.
        cal.add(Calendar.MONTH, 6);
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);
        if (month > 12)
        {
            month -= 12;
            year++;
        }

        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.YEAR, year);

        agreementStartDate = cal.getTime();
        // The floor applies while start plus six months is on or after the requested date and the
        // computed value is below 100%; values already at or above 100% are kept as they are.
        if ((agreementStartDate.compareTo(requestedDate) >= 0) && (persistency.compareTo(BigDecimalUtil.HUNDRED_PERCENT) == -1))
        {
            persistency = BigDecimalUtil.HUNDRED_PERCENT;
        }
        // Stored on the actual so later logic can read PERSISTENCY, and returned to the caller as
        // well.
        PropertyUtil.setValueOfPropertyOfKind(structredActual, PropertyKind.PERSISTENCY, persistency);
        return persistency;
    }

}
