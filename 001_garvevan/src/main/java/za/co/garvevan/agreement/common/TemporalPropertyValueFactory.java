package za.co.garvevan.agreement.common;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Creates temporal value objects with arbitrary creation times.
 */

public class TemporalPropertyValueFactory {
    
    /**
     * Eagerly created, so getInstance needs no locking.
     */
    private static final TemporalPropertyValueFactory SINGLETON =
        new TemporalPropertyValueFactory();
    
   	/**
   	 * Returns reference to the singleton.
   	 */
   	public final static TemporalPropertyValueFactory getInstance() {
   	    return TemporalPropertyValueFactory.SINGLETON;
   	}

   	/**
   	 * Constructor - defined as protected to enforce the singleton pattern.
   	 */
   	protected TemporalPropertyValueFactory() {
   	}
    
    /**
     * Creates a new open ended temporal value.
     * <p>
     * The version number <I>version</I> cannot be set; the replacement time and
     * effective to date are left unset.
     * 
     * @param creationTime the creation timestamp
     * @param effectiveFromDate the effective from date inclusive
     * @param value the value
     */
    public TemporalPropertyValue create(Timestamp creationTime, Date effectiveFromDate, Object value) {
        // Replacement time and effective-to date are null, leaving both periods open ended.
        return create(creationTime, null, effectiveFromDate, null, value);
    }
    
    /**
     * Creates a new temporal value. 
     * <p>
     * The version number <I>version</I> cannot be set.
     * 
     * @param creationTime the creation timestamp
     * @param replacementTime the replacement time exclusive
     * @param effectiveFromDate the effective from date inclusive
     * @param effectiveToDate the effective to date exclusive
     * @param value the value
     */
   	public TemporalPropertyValue create(Timestamp creationTime, Timestamp replacementTime, Date effectiveFromDate, Date effectiveToDate, Object value) {
   	    // Version is never set, so it stays at its default.
   	    TemporalPropertyValueImpl temporalValue = new TemporalPropertyValueImpl();
   	    temporalValue.setCreationTime(creationTime);
   	    temporalValue.setReplacementTime(replacementTime);
   	    temporalValue.setEffectiveFrom(effectiveFromDate);
   	    temporalValue.setEffectiveTo(effectiveToDate);
   	    temporalValue.setValue(value);
   	    return temporalValue;
	}
}
