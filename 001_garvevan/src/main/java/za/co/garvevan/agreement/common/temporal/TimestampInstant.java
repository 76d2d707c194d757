/*
 * Wraps a java.sql.Timestamp as an immutable Instant, using the largest and smallest millisecond
 * values as positive and negative infinity. Timestamps are cloned on the way in and on the way
 * out, so callers cannot change a stored value.
 */
package za.co.garvevan.agreement.common.temporal;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Implementation of Instant that wraps java.sql.Timestamp.
 */
public class TimestampInstant implements Instant, Serializable {

    public static TimestampInstant POSITIVE_INFINITY = new TimestampInstant(new java.sql.Timestamp(Long.MAX_VALUE));
    public static TimestampInstant NEGATIVE_INFINITY = new TimestampInstant(new java.sql.Timestamp(Long.MIN_VALUE));

    private final Timestamp timestamp;

    public static TimestampInstant valueOf(String timestamp) {
        return new TimestampInstant(Timestamp.valueOf(timestamp));
    }

    public static TimestampInstant valueOf(java.sql.Timestamp timestamp) {
        return new TimestampInstant(timestamp);
    }

    public static TimestampInstant now() {
        return new TimestampInstant(new Timestamp(System.currentTimeMillis()));
    }

    private TimestampInstant(java.sql.Timestamp timestamp) {
        this.timestamp = (java.sql.Timestamp)timestamp.clone();
    }

    public int compareTo(Object o) {
        TimestampInstant other = (TimestampInstant)o;
        // Ordering uses Timestamp.after and before, which also weigh nanoseconds, while equals and
        // hashCode compare getTime() milliseconds only.
        if (timestamp.after(other.timestamp)) {
            return 1;
        } else if (timestamp.before(other.timestamp)) {
            return -1;
        } else {
            return 0;
        }
    }

    public boolean equals(Object o) {
        if (!(o instanceof TimestampInstant)) return false;
        TimestampInstant other = (TimestampInstant)o;
        return timestamp.getTime() == other.timestamp.getTime();
    }

    public int hashCode() {
        /* Not too bothered about accuracy. */
        return (int)timestamp.getTime();
    }

    public String toString() {
        // Compares by identity, so only the two constants print as infinities. isPositiveInfinity
        // also accepts an equal but separate value.
        if (this == POSITIVE_INFINITY) {
            return "+INF";
        } else if (this == NEGATIVE_INFINITY) {
            return "-INF";
        } else {
            return "" + timestamp;
        }
    }

    public java.sql.Timestamp toTimestamp() {
        return (java.sql.Timestamp)timestamp.clone();
    }

    public boolean isPositiveInfinity() {
        return this == POSITIVE_INFINITY || POSITIVE_INFINITY.equals(this);
    }

}
