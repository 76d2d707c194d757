package za.co.garvevan.agreement.common.temporal;

import java.io.Serializable;

/**
 * A time-slice from a start instant (inclusive) to an end instant (exclusive).
 */
public class Period implements Serializable {

    private final Instant start;
    private final Instant end;

    public Period(Instant start, Instant end) {
        this.start = start;
        this.end = end;
    }

    public Instant getStart() {
        return start;
    }

    public Instant getEnd() {
        return end;
    }

    /**
     * True when start <= instant < end.
     */
    public boolean contains(Instant instant) {
        // The period is half open: with start day 1 and end day 5, days 1 to 4 are contained and
        // day 5 is not.
        return getInstantComparator().isBeforeEqual(start, instant) && getInstantComparator().isBefore(instant, end);
    }

    /**
     * True when the two periods share at least one instant.
     */
    public boolean overlaps(Period period) {
        // Both tests are strict, so back-to-back periods such as [1, 5) and [5, 9) do not overlap.
        return getInstantComparator().isBefore(start, period.getEnd()) && getInstantComparator().isBefore(period.getStart(), end);
    }

    public boolean equals(Object o) {
        if (!(o instanceof Period)) return false;
        Period other = (Period)o;
        return start.equals(other.start) && end.equals(other.end);
    }

    public int hashCode() {
        return 37 * start.hashCode() + end.hashCode();
    }

    public String toString() {
        return "[" + start + ", " + end + ")";
    }

    private InstantComparator getInstantComparator() {
        return InstantComparator.getInstance();
    }

}
