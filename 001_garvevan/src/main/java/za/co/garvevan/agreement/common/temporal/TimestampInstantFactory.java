/*
 * Turns Timestamps into Instants, treating a null timestamp as an open end.
 */
package za.co.garvevan.agreement.common.temporal;

import java.sql.Timestamp;

public class TimestampInstantFactory {

    private static final TimestampInstantFactory SINGLETON = new TimestampInstantFactory();

    public static final TimestampInstantFactory getInstance() {
        return SINGLETON;
    }

    protected TimestampInstantFactory() {
    }

    public Instant now() {
        return TimestampInstant.now();
    }

    public Instant create(Timestamp timestamp) {
        // Null maps to TimestampInstant.POSITIVE_INFINITY, which TimestampPeriodFactory relies on
        // for periods with no end.
        if (null == timestamp) {
            return TimestampInstant.POSITIVE_INFINITY;
        } else {
            return TimestampInstant.valueOf(timestamp);
        }
    }

}
