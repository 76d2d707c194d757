/*
 * Turns nullable java.sql.Date values into DateInstant values through one shared instance, cutting
 * each date down to its day.
 */
package za.co.garvevan.agreement.common.temporal;

import java.sql.Date;

public class DateInstantFactory {

    private static final DateInstantFactory SINGLETON = new DateInstantFactory();

    public static final DateInstantFactory getInstance() {
        return SINGLETON;
    }

    protected DateInstantFactory() {
    }

    public Instant today() {
        return DateInstant.today();
    }

    public Instant create(Date date) {
        // A null date means an open-ended future, not an error.
        if (null == date) {
            return DateInstant.POSITIVE_INFINITY;
        } else {
            // valueOf drops the time of day, so two dates on the same day give equal instants.
            return DateInstant.valueOf(date);
        }
    }

}
