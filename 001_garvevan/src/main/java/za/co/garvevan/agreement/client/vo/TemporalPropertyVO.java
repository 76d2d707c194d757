package za.co.garvevan.agreement.client.vo;

import java.sql.Date;
import java.sql.Timestamp;

import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;

/**
 * <p>Temporal interface for the <code>PropertyVO</code>. 
 * The <code>TemporalPropertyVOImpl</code> is the temporal wrapper object
 * around any non-temporal <code>PropertyVO</code>. Modifications and
 * access to the constituent values of the property are supported.</p>
 * @see za.co.garvevan.agreement.client.vo.PropertyVO
 * @see za.co.garvevan.agreement.client.vo.TemporalPropertyVOImpl
 */
public interface TemporalPropertyVO extends PropertyVO {

    /**
     * Returns the <code>PropertyVO</code> value that is effective at the given
     * date.
     * @param effectiveDate the effective date of the property.
     * @return the <code>PropertyVO</code> value that is effective at the given
     * date. 
     */     
	public Object getValue(Date effectiveDate);

     /**
     * Returns the <code>PropertyVO</code> value that is effective at the given
     * date.
     * @param knowledgeDate the knowledgeDate of the property.
     * @param effectiveDate the effective date of the property.
     * @return the <code>PropertyVO</code> value that is effective at the given
     * date. 
     */     
	public Object getValue(Timestamp knowledgeDate, Date effectiveDate);
	
    /**
     * Returns the <code>PropertyVO</code> values that are effective at the given
     * date range.
     * @param effectiveFromDate the effective from date of the property.
     * @param effectiveToDate the effective to date of the property. 
     * @return the <code>PropertyVO</code> values that are effective at the given
     * date range. 
     */     
	public Object[] getValues(Date effectiveFromDate, Date effectiveToDate);
	
    /**
     * Sets the <code>PropertyVO</code> value that is effective at the given
     * date.
     * @param value the value of the property.
     * @param effectiveFromDate the effectiveFromDate of the property.
     * @throws ConformanceTypeViolationException when the conformance type does
     *                                           not match.
     */     
	public void setValue(Date effectiveFromDate, Object value) throws ConformanceTypeViolationException;
	
    /**
     * Sets the <code>PropertyVO</code> value to be effective between the two
     * dates given.
     * @param value the value of the property.
     * @param effectiveFromDate the effectiveFromDate of the property.
     * @param effectiveToDate the effectiveToDate of the property. 
     * @throws ConformanceTypeViolationException when the conformance type does
     *                                           not match.
     */     
	public void setValue(Date effectiveFromDate, Date effectiveToDate, Object value) throws ConformanceTypeViolationException;
	
    /**
     * Returns the current temporal property value of the <code>TemporalPropertyVO</code>.
     * @return the current temporal property value of the <code>TemporalPropertyVO</code>.
     */     
    public TemporalPropertyValue getTemporalValue();

    /**
     * Returns the temporal property value of the <code>TemporalPropertyVO</code> 
     * that is effective at the given date.
     * @param effectiveDate the effective date of the property.
     * @return the temporal property value of the <code>TemporalPropertyVO</code> 
     * that is effective at the given date.
     */     
    public TemporalPropertyValue getTemporalValue(Date effectiveDate);

    /**
     * Returns the temporal property value of the <code>TemporalPropertyVO</code> 
     * that is effective at the given date.
     * @param knowledgeDate the knowledge date of the property.
     * @param effectiveDate the effective date of the property.
     * @return the temporal property value of the <code>TemporalPropertyVO</code> 
     * that is effective at the given date.
     */     
	public TemporalPropertyValue getTemporalValue(Timestamp knowledgeDate, Date effectiveDate);
	
    /**
     * Returns the temporal property value of the <code>TemporalPropertyVO</code> 
     * that is effective between the two dates given.
     * @param effectiveFromDate the effective from date of the property.
     * @param effectiveToDate the effective to date of the property. 
     * @return the temporal property values of the <code>TemporalPropertyVO</code> 
     * that is effective between the two dates given.
     */     
	public TemporalPropertyValue[] getTemporalValues(Date effectiveFromDate, Date effectiveToDate);
	
    /**
     * Returns all the temporal property values of the <code>TemporalPropertyVO</code>.
     * @return all the temporal property values of the <code>TemporalPropertyVO</code>.
     */     
    public TemporalPropertyValue[] getTemporalValues();

}
