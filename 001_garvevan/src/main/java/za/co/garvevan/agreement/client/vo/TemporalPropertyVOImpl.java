package za.co.garvevan.agreement.client.vo;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.TemporalPropertyValueCollection;
import za.co.garvevan.agreement.common.TemporalPropertyValueFactory;
import za.co.garvevan.agreement.common.TemporalPropertyValueImpl;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.temporal.DateFactory;
import za.co.garvevan.agreement.common.temporal.TimestampFactory;

/**
 * Temporal implementation of the <code>PropertyVO</code> interface.
 * <p>
 * The <code>TemporalPropertyVOImpl</code> is the temporal wrapper object
 * around any non-temporal <code>PropertyVO</code>. All modifications to the
 * <code>PropertyVO</code> wrapped by this class are recorded and the 
 * <code>PropertyVO</code> can be retrieved as at any date.
 * <p> 
 * All of the default <code>PropertyVO</code> methods return the value as at
 * the current date.
 * @see za.co.garvevan.agreement.client.vo.PropertyVO
 * @see za.co.garvevan.agreement.client.vo.PropertyVOImpl
 */
public class TemporalPropertyVOImpl extends PropertyVOImpl implements TemporalPropertyVO {

    /** The temporalised values of the <code>PropertyVO</code>. */
    private TemporalPropertyValueCollection values = new TemporalPropertyValueCollection();
    
    /** Construct a new <code>TemporalPropertyVOImpl</code> instance. */
    public TemporalPropertyVOImpl() {
    }
    
    /**
     * Clone constructor of <code>TemporalPropertyVOImpl</code> instances.
     * @param source the <code>TemporalPropertyVOImpl</code> that is being
     * cloned.
     */
    public TemporalPropertyVOImpl(TemporalPropertyVOImpl source) {
        super(source);
        // The value history is cloned so the copy and the source do not share changes.
        this.values = (TemporalPropertyValueCollection)source.values.clone();
    }
    
    /**
     * @see za.co.garvevan.agreement.client.vo.PropertyVO#getValue()
     */
    public Object getValue() {
        TemporalPropertyValue value = values.get();
        return (value != null) ? value.getValue() : null;
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.TemporalPropertyVO#getValue(java.sql.Date)
     */
    public Object getValue(Date effectiveDate) {
        TemporalPropertyValue value = values.get(effectiveDate);
        return (value != null) ? value.getValue() : null;
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.TemporalPropertyVO#getValues(java.sql.Date, java.sql.Date)
     */
    public Object[] getValues(Date effectiveFromDate, Date effectiveToDate) {
        // Every element must be a TemporalPropertyValueImpl, or the cast fails.
        Collection values = this.values.get(effectiveFromDate, effectiveToDate);
        Collection result = new ArrayList(values.size());
		for(Iterator iter = values.iterator(); iter.hasNext();) {
			TemporalPropertyValueImpl element = (TemporalPropertyValueImpl)iter.next();
			result.add(element.getValue());
        }
        return (Object[])result.toArray(new Object[result.size()]);
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.TemporalPropertyVO#getValue(java.sql.Timestamp, java.sql.Date)
     */
    public Object getValue(Timestamp knowledgeDate, Date effectiveDate) {
        TemporalPropertyValue value = values.get(knowledgeDate, effectiveDate);
        return (value != null) ? value.getValue() : null;
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.PropertyVO#setValue(java.lang.Object)
     */
    public void setValue(Object value) throws ConformanceTypeViolationException {
        // The inherited checks run first, so an invalid value throws and nothing is recorded. A
        // null passes those checks and is still added to the history, even though the stored value
        // is left unchanged.
        super.setValue(value);
        // Records the value as known now and effective from today.
        values.add(getTemporalPropertyValueFactory().create(getTimestampFactory().now(), getDateFactory().today(), value));
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.TemporalPropertyVO#setValue(java.sql.Date, java.lang.Object)
     */
    public void setValue(Date effectiveFromDate, Object value) throws ConformanceTypeViolationException {
        super.setValue(value);
        values.add(getTemporalPropertyValueFactory().create(getTimestampFactory().now(), effectiveFromDate, value));
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.TemporalPropertyVO#setValue(java.sql.Date, java.sql.Date, java.lang.Object)
     */
    public void setValue(Date effectiveFromDate, Date effectiveToDate, Object value) throws ConformanceTypeViolationException {
        super.setValue(value);
        // A null is passed to the factory before the from and to dates.
        values.add(getTemporalPropertyValueFactory().create(getTimestampFactory().now(), null, effectiveFromDate, effectiveToDate, value));
    }
    
    /**
     * @see za.co.garvevan.agreement.client.vo.TemporalPropertyVO#getTemporalValue()
     */
    public TemporalPropertyValue getTemporalValue() {
    	return values.get();
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.TemporalPropertyVO#getTemporalValue(java.sql.Date)
     */
    public TemporalPropertyValue getTemporalValue(Date effectiveDate) {
    	return values.get(effectiveDate);
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.TemporalPropertyVO#getTemporalValue(java.sql.Timestamp, java.sql.Date)
     */
    public TemporalPropertyValue getTemporalValue(Timestamp knowledgeDate, Date effectiveDate) {
    	return values.get(knowledgeDate, effectiveDate);
    }

    /**
     * @see za.co.garvevan.agreement.client.vo.TemporalPropertyVO#getTemporalValues()
     */
    public TemporalPropertyValue[] getTemporalValues() {
    	Collection values = this.values.values();
    	return (TemporalPropertyValue[])values.toArray(new TemporalPropertyValue[values.size()]);
    }
    
    /**
     * @see za.co.garvevan.agreement.client.vo.TemporalPropertyVO#getTemporalValues(java.sql.Date, java.sql.Date)
     */
    public TemporalPropertyValue[] getTemporalValues(Date effectiveFromDate, Date effectiveToDate) {
    	Collection values = this.values.get(effectiveFromDate, effectiveToDate);
    	return (TemporalPropertyValue[])values.toArray(new TemporalPropertyValue[values.size()]);
    }

    /**
     * Replaces the history as a whole; a null collection is rejected.
     */
    public void setTemporalPropertyValues(TemporalPropertyValueCollection values) {
         if(values == null) {
             throw new NullPointerException("Null temporal property value collection.");
         }
         this.values = values;
    }

    public TemporalPropertyValueCollection getTemporalPropertyValues() {
         return values;
    }

    /**
     * Gets the <code>TemporalPropertyValueFactory</code> local instance of this class.
     * @return the <code>TemporalPropertyValueFactory</code> local instance of this class.
     */
    protected TemporalPropertyValueFactory getTemporalPropertyValueFactory() {
        return TemporalPropertyValueFactory.getInstance();
    }

    /**
     * Gets the <code>TimestampFactory</code> local instance of this class.
     * @return the <code>TimestampFactory</code> local instance of this class.
     */
    protected TimestampFactory getTimestampFactory() {
        return TimestampFactory.getInstance();
    }
    
    /**
     * Gets the <code>DateFactory</code> local instance of this class.
     * @return the <code>DateFactory</code> local instance of this class.
     */
    protected DateFactory getDateFactory() {
        return DateFactory.getInstance();
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer(super.toString());
        buffer.append("[");
        buffer.append("values=").append(getTemporalPropertyValues());
        buffer.append("]");
        return buffer.toString();
    }
    
    /**
     * @see za.co.garvevan.agreement.client.vo.PropertyVO#getClone()
     */
    public PropertyVO getClone(){
        return new TemporalPropertyVOImpl(this);
    }

}
