/*
 * Wraps Instant.compareTo in a Comparator and adds the before and after tests that Period uses for
 * its half-open bounds.
 */
package za.co.garvevan.agreement.common.temporal;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders instants of the same kind by their natural order.
 */
public class InstantComparator implements Comparator, Serializable {

    private static final InstantComparator SINGLETON = new InstantComparator();

    public static InstantComparator getInstance() {
        return SINGLETON;
    }

    protected InstantComparator() {
    }

    /**
     * Casts only o1. o2 is checked by the Instant's own compareTo, and for DateInstant that throws
     * ClassCastException on any other kind.
     */
    public int compare(Object o1, Object o2) {
        return ((Instant)o1).compareTo(o2);
    }

    public boolean isBefore(Instant a, Instant b) {
        return compare(a, b) < 0;
    }

    /**
     * The inclusive form, used for a period's start so that contains accepts the start itself.
     */
    public boolean isBeforeEqual(Instant a, Instant b) {
        return compare(a, b) <= 0;
    }

    public boolean isAfter(Instant a, Instant b) {
        return compare(a, b) > 0;
    }

    public boolean isAfterEqual(Instant a, Instant b) {
        return compare(a, b) >= 0;
    }

}
