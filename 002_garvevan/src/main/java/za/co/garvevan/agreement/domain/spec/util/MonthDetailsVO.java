package za.co.garvevan.agreement.domain.spec.util;

import java.io.Serializable;
import java.util.Date;

/**
 * The logic assumes that the amounts discription if for the requestedDate only,
 * But it can be lifted by adding following keys to the context
 * {*_AMOUNT_TO_DATE; "ServiceRendered","PaidToDate"},
 * {*_AMOUNT_ANNUAL; "ServiceRendered","PaidForYear"}, and updating the
 * amount logic to summ across.
 *
 */
public class MonthDetailsVO implements Serializable {

    /**
     * The range 0 to 11 follows the Calendar month numbering. The setter does not check it, so an
     * out-of-range value is stored as given.
     */
    private int month; //0 (Jan) to 11 (Dec)
    private String monthAndYear;
    private Date requestedDate;

    public int getMonth() {
        return month;
    }

    public String getMonthAndYear() {
        return monthAndYear;
    }

    public Date getRequestedDate() {
        return requestedDate;
    }

    /**
     * No range check is done here, so the caller must pass a value from 0 to 11.
     */
    public void setMonth(int month) {
        this.month = month;
    }

    public void setMonthAndYear(String monthAndYear) {
        this.monthAndYear = monthAndYear;
    }

    /**
     * The Date reference is stored as given, so a later change to that same object changes the
     * value seen here.
     */
    public void setRequestedDate(java.util.Date requestedDate) {
        this.requestedDate = requestedDate;
    }
}
