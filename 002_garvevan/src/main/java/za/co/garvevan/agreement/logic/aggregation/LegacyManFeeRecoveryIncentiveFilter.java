package za.co.garvevan.agreement.logic.aggregation;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class extends the Generic Filter class and restricts the DPE selection for the legacy management fee
 * recovery incentive
 * 
 */
public class LegacyManFeeRecoveryIncentiveFilter extends GenericFilter
{

    /**
     * SimpleDateFormat is not thread-safe, and this shared static instance is used by every
     * constructor call.
     */
    private static final SimpleDateFormat sqlDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * This is the main constructor for the LegacyManFeeRecoveryIncentiveFilter class. When an incentive start date is
     * provided, only negative amounts on policies started before that date, excluding contribution increase indicator
     * 1, are selected.
     * 
     * @param incentiveStartDate
     */
    public LegacyManFeeRecoveryIncentiveFilter(Date incentiveStartDate)
    {
        // With a null start date no extra clause is set, so the filter selects the same DPEs as a
        // plain GenericFilter.
        if (incentiveStartDate != null)
        {
            String formattedStartDate;
            synchronized (sqlDateFormat)
            {
                formattedStartDate = sqlDateFormat.format(incentiveStartDate);
            }
            this.setAdditionalWhereClause(" (aph.CONTINCRIND != 1 and aph.POLICYSTARTDATE < '"
                + formattedStartDate + "') "
                + " and aph.amount < 0 ");
        }
    }
}
