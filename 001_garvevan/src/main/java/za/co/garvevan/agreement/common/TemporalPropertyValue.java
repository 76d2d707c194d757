package za.co.garvevan.agreement.common;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Defines a single temporal property value.
 * <p>
 * Temporal property values are consolidated in a collection.
 * <p>
 * For more information, see the corresponding
 * <a href="TemporalPropertyValueImpl.html">implementation</a>.
 * <p>
 * The domain of temporal values is <I>bi-temporal</I>.
 * <p>
 * The <I>knowledge</I> time dimension <I>knowledge dimension</I> locates a value in 
 * space time. The coordinates in the knowledge dimension are the
 * <a href="#getCreationTime()">creation time</a> and 
 * <a href="#getReplacementTime()">replacement time</a> properties.
 * <p>
 * The <I>effective (business)</I> time dimension <I>effective dimension</I> locates a value in 
 * time yet irrespective of space. The coordinates in the effective dimension are the
 * <a href="#getEffectiveFrom()">effective from</a> and 
 * <a href="#getEffectiveTo()">effective to</a> properties.
 * <p>
 * The temporal <I>value</I> is the state of the aggregate that is known
 * for a period in the <I>knowledge</I> time dimension and is also effective 
 * for a period in the <I>effective</I> time dimension.
 * <p>
 * The pair of values at the intersection of the two dimensions
 * is the temporal <I>value</I> (of a temporal value).
 * <p>
 * The <a href="#getCreationTime()">creation time</a> and 
 * <a href="#getReplacementTime()">replacement time</a> is a two point period in the
 * <I>knowledge</I> time dimension.
 * <p>
 * The <a href="#getEffectiveFrom()">effective from</a> and 
 * <a href="#getEffectiveTo()">effective to</a> is a two point period in the
 * <I>effective</I> time dimension.
 * <p>
 */

public interface TemporalPropertyValue {

    /**
     * Internal identity.
     */
    public int getVersion();
    
   	/**
   	 * Start of the knowledge period.
   	 */
   	public Timestamp getCreationTime();
   	
   	/**
   	 * Start of the effective period, inclusive.
   	 */
   	public Date getEffectiveFrom();
    
   	/**
   	 * End of the effective period, exclusive; null leaves the period open ended.
   	 */
   	public Date getEffectiveTo();
   	
   	/**
   	 * End of the knowledge period, exclusive; null means the value is still current.
   	 */
   	public Timestamp getReplacementTime();
   	
   	/**
   	 * Returns the value object.
   	 */
   	public Object getValue();
}
