/*
 * Builds a Period from two nullable dates by way of DateInstantFactory.
 */
package za.co.garvevan.agreement.common.temporal;

import java.sql.Date;

public class DatePeriodFactory {

    private static final DatePeriodFactory SINGLETON = new DatePeriodFactory();

    public static DatePeriodFactory getInstance() {
        return SINGLETON;
    }

    protected DatePeriodFactory() {
    }

    public Period create(Date startDate, Date endDate) {
        // Only the start is checked. A null end becomes positive infinity, which gives a period
        // that is open to the future.
        if (null == startDate) {
            throw new NullPointerException("Null start date.");
        }
        DateInstantFactory factory = DateInstantFactory.getInstance();
        return new Period(factory.create(startDate), factory.create(endDate));
    }

}
