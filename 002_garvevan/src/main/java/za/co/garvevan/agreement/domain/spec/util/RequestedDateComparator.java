package za.co.garvevan.agreement.domain.spec.util;

import java.sql.Date;
import java.util.Comparator;

import org.apache.commons.collections.comparators.ComparableComparator;

import za.co.garvevan.agreement.domain.actual.RequestDO;

/**
 * <p>Description: Compares two RequestDO based on their requested date</p>
 *
 */
public final class RequestedDateComparator
    implements Comparator {

    /**
     * The comparator holds no state, so a single instance can be shared by every sorted
     * collection.
     */
    private static final RequestedDateComparator SINGLETON = new
        RequestedDateComparator();

    /**
     * Gets a singleton instance
     * @return the shared comparator
     */
    public static RequestedDateComparator getInstance() {
        return SINGLETON;
    }

    /**
     * Hides default constructor
     */
    private RequestedDateComparator() {
    }

    /**
     * Compares two RequestDO objects based on their requested dates.
     * @param o1 Object
     * @param o2 Object
     * @return int
     * The comparator assumes that the SortedSet will be provide instances of
     * RequestDO, otherwise the ClassCastException will be thrown.
     */
    public int compare(Object o1, Object o2) {
        // Every element must be a RequestDO. Any other type throws ClassCastException when the
        // collection sorts or inserts.
        return compare( (RequestDO) o1, (RequestDO) o2);
    }

    /**
     * Compares two RequestDO objects based on their requested dates.
     * @param r1 RequestDO
     * @param r2 RequestDO
     * @return int
     */
    private int compare(RequestDO r1, RequestDO r2) {
        // Sorting is ascending by requested date, with the earliest request first.
        int dateComp = compare(r1.getRequestedDate(), r2.getRequestedDate());
        if (dateComp == 0) {
            // A tie on date falls back to object oid, so distinct requests on the same date are
            // not seen as equal. Without this, a sorted set would drop one of them. Zero is
            // returned only when both date and oid match.
            return new Long(r1.getObjectOid()).compareTo(new Long(r2.
                getObjectOid()));
        }
        return dateComp;
    }

    /**
     * Compares two dates
     * @param d1 Date
     * @param d2 Date
     * @return int
     */
    private int compare(Date d1, Date d2) {
        // The identity check returns 0 at once for the same instance, including when both dates
        // are null.
        if (d1 == d2) {
            return 0;
        }
        return ComparableComparator.getInstance().compare(d1, d2);
    }
}
