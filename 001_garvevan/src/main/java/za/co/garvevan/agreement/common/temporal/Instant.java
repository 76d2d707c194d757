package za.co.garvevan.agreement.common.temporal;

/**
 * A point on a time line. Instants of one kind are ordered by compareTo; the open end of a
 * period is the positive infinity of its kind.
 */
public interface Instant extends Comparable {

    /**
     * True for the open end of a time line.
     */
    public boolean isPositiveInfinity();

}
