package za.co.garvevan.agreement.common.temporal;

import java.sql.Timestamp;

/**
 * Provides a timestamp. Useful for abstracting the instantiation of a Timestamp from the rest of the application.
 */
public class TimestampFactory {

    private static final TimestampFactory SINGLETON = new TimestampFactory();

    public static final TimestampFactory getInstance() {
        return SINGLETON;
    }

    protected TimestampFactory() {
    }

    public Timestamp now() {
        // Wall-clock time in milliseconds; each call creates a new Timestamp.
        return new Timestamp(System.currentTimeMillis());
    }

}
