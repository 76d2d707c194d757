package za.co.garvevan.agreement.common.temporal;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders periods by start, then by end. An Instant may be compared with a Period: it is placed
 * by the period's start, so a sorted map's tailMap(instant) begins with the first period that
 * starts at or after the instant.
 */
public class PeriodComparator implements Comparator, Serializable {

    public int compare(Object o1, Object o2) {
        int result = getInstantComparator().compare(start(o1), start(o2));
        // The end breaks ties only between two periods, so an instant and a period with the same
        // start compare as 0. For example, [1, 3) sorts before [1, 5).
        if (result == 0 && o1 instanceof Period && o2 instanceof Period) {
            result = getInstantComparator().compare(((Period)o1).getEnd(), ((Period)o2).getEnd());
        }
        return result;
    }

    private Instant start(Object o) {
        return (o instanceof Period) ? ((Period)o).getStart() : (Instant)o;
    }

    private InstantComparator getInstantComparator() {
        return InstantComparator.getInstance();
    }

}
