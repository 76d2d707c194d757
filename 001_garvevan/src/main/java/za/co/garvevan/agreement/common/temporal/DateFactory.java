package za.co.garvevan.agreement.common.temporal;

import java.sql.Date;

/**
 * Provides today's date. Useful for abstracting the instantiation of a Date from the rest of the application.
 */
public class DateFactory {

    private static final DateFactory SINGLETON = new DateFactory();

    public static final DateFactory getInstance() {
        return SINGLETON;
    }

    protected DateFactory() {
    }

    /**
     * Today's date, without a time of day.
     */
    public Date today() {
        // Going through the text form drops the time of day, so all calls on one day return equal
        // dates.
        return Date.valueOf(new Date(System.currentTimeMillis()).toString());
    }

}
