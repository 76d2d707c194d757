/*
 * Builds Periods from a required start Timestamp and an optional end, converting both through
 * TimestampInstantFactory.
 */
package za.co.garvevan.agreement.common.temporal;

import java.sql.Timestamp;

public class TimestampPeriodFactory {

    private static final TimestampPeriodFactory SINGLETON = new TimestampPeriodFactory();

    public static TimestampPeriodFactory getInstance() {
        return SINGLETON;
    }

    protected TimestampPeriodFactory() {
    }

    public Period create(Timestamp startTimestamp) {
        // With no end, the period runs to positive infinity, because the instant factory maps a
        // null end to that constant.
        return create(startTimestamp, null);
    }

    public Period create(Timestamp startTimestamp, Timestamp endTimestamp) {
        // Only the start is checked here; a null end is allowed.
        if (null == startTimestamp) {
            throw new NullPointerException("Null start time.");
        }
        TimestampInstantFactory factory = getTimestampInstantFactory();
        return new Period(factory.create(startTimestamp), factory.create(endTimestamp));
    }

    protected TimestampInstantFactory getTimestampInstantFactory() {
        return TimestampInstantFactory.getInstance();
    }

}
