/*
 * Represents a calendar day as an Instant. valueOf and today drop the time of day by formatting a
 * date as its day string and parsing it back, so two instants on the same day compare and hash as
 * equal. Two shared values built from the extreme millisecond counts serve as the open ends of a
 * period.
 */
package za.co.garvevan.agreement.common.temporal;

import java.io.Serializable;
import java.sql.Date;

/**
 * Implementation of Instant that wraps java.sql.Date. A date instant is a whole day: the time
 * of day of the given date is dropped.
 */
public class DateInstant implements Instant, Serializable {

    /**
     * Built through the private constructor rather than valueOf, so the extreme millisecond value
     * is kept exactly and compareTo places it after every real day.
     */
    public static DateInstant POSITIVE_INFINITY = new DateInstant(new Date(Long.MAX_VALUE));
    public static DateInstant NEGATIVE_INFINITY = new DateInstant(new Date(Long.MIN_VALUE));

    private final Date date;

    public static DateInstant valueOf(Date date) {
        return new DateInstant(Date.valueOf(date.toString()));
    }

    public static DateInstant today() {
        return valueOf(new Date(System.currentTimeMillis()));
    }

    private DateInstant(Date date) {
        this.date = date;
    }

    public int compareTo(Object o) {
        DateInstant other = (DateInstant)o;
        // Compares with branches instead of subtracting, because Long.MAX_VALUE minus
        // Long.MIN_VALUE overflows to -1 and would reverse the order of the two infinities.
        if (date.getTime() > other.date.getTime()) {
            return 1;
        } else if (date.getTime() < other.date.getTime()) {
            return -1;
        } else {
            return 0;
        }
    }

    public boolean equals(Object o) {
        if (!(o instanceof DateInstant)) return false;
        return date.getTime() == ((DateInstant)o).date.getTime();
    }

    public int hashCode() {
        return (int)date.getTime();
    }

    public String toString() {
        if (this == POSITIVE_INFINITY) {
            return "+INF";
        } else if (this == NEGATIVE_INFINITY) {
            return "-INF";
        } else {
            return "" + date;
        }
    }

    public Date toDate() {
        return (Date)date.clone();
    }

    public boolean isPositiveInfinity() {
        return this == POSITIVE_INFINITY || POSITIVE_INFINITY.equals(this);
    }

}
