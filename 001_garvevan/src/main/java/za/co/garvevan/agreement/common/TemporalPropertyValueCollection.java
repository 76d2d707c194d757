package za.co.garvevan.agreement.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import za.co.garvevan.agreement.common.temporal.BiTemporalCollection;
import za.co.garvevan.agreement.common.temporal.DateInstantFactory;
import za.co.garvevan.agreement.common.temporal.DatePeriodFactory;
import za.co.garvevan.agreement.common.temporal.Period;
import za.co.garvevan.agreement.common.temporal.TemporalCollection;
import za.co.garvevan.agreement.common.temporal.TimestampInstantFactory;
import za.co.garvevan.agreement.common.temporal.TimestampPeriodFactory;

/**
 * Consolidates temporal property values.
 * <p>
 * For more information on the semantics of temporal properties,
 * see the <a href="TemporalPropertyValue.html">temporal value</a>
 * interface.
 */

public class TemporalPropertyValueCollection
    implements
        Serializable,
        Cloneable {
	
    /**
     * Values are keyed first by knowledge period, then by effective period.
     */
    private BiTemporalCollection values;
    
    
    /**
     * Creates an empty collection.
     */
    public TemporalPropertyValueCollection() {
      // The default backing store holds one effective-time collection per knowledge period.
      this.values = new PropertyValueBiTemporal(new PropertyValueBiTemporalModel());
    }
    
    /**
     * Constructor.
     */
    public TemporalPropertyValueCollection(BiTemporalCollection values) {
    	// The given collection is used as is, so changes made through either reference show in
    	// both.
    	this.values = values;
    }
    
    /**
     * Adds the value to the collection.
     */
    public boolean add(TemporalPropertyValue value) {
        // The add is delegated to the bitemporal collection, which handles any overlap with
        // existing periods.
        return values.add(createKnowledgePeriod(value), createEffectivePeriod(value), value);
    }
    
    /**
     * A faster add for normalized collections.
     * <p>
     * It is assumed that the value is normalized to all applicable periods,
     * i.e. contiguous with all other periods and ends are infinity.
     */
    public void addNormalized(TemporalPropertyValue value) {
    	((PropertyValueBiTemporalModel)this.values.getModel()).putNormalized(
    		getTimestampPeriodFactory().create(value.getCreationTime(), value.getReplacementTime()),
    		getDatePeriodFactory().create(value.getEffectiveFrom(), value.getEffectiveTo()),
		    value		    
    	);
    }
    
    /**
     * A faster add for normalized collections.
     * <p>
     * It is assumed that each value in the collection is normalized to all applicable 
     * periods, i.e. contiguous with all other periods and ends are infinity.
     */
    public void addAllNormalized(Collection values) {
		// Each value goes straight into the model without the overlap handling that add applies.
		Iterator iter = values.iterator();
		while (iter.hasNext()) {
			TemporalPropertyValue value = (TemporalPropertyValue)iter.next();
	    	((PropertyValueBiTemporalModel)this.values.getModel()).putNormalized(
	    		getTimestampPeriodFactory().create(value.getCreationTime(), value.getReplacementTime()),
	    		getDatePeriodFactory().create(value.getEffectiveFrom(), value.getEffectiveTo()),
			    value		    
	    	);		
		}
    }
    
    /**
     * Returns the current value that is effective now.
     */
    public TemporalPropertyValue get() {
    	// Knowledge instant is now and effective instant is today, so the answer can change
    	// between calls.
    	return (TemporalPropertyValue)values.get(
    		getTimestampInstantFactory().now(),
		    getDateInstantFactory().today()		        		
    	);
    }

    /**
     * Returns the value that is effective for the effective date provided 
     * and is current in the knowledge dimension.
     */
    public TemporalPropertyValue get(Date effectiveDate) {
    	return (TemporalPropertyValue)values.get(
    		getTimestampInstantFactory().now(),
    		getDateInstantFactory().create(effectiveDate)
    	);
    }
    
    /**
     * Returns all the values effective for the effective dates
     * provided and that is current in the knowledge dimension.
     */
    public Collection get(Date effectiveFromDate, Date effectiveToDate) {
    	// Returns every value whose effective period falls in the range, as known now.
    	return values.get(
    		getTimestampInstantFactory().now(),
    		getDatePeriodFactory().create(effectiveFromDate, effectiveToDate)
    	);
    }
    
    /**
     * Returns the value that is effective for the effective date provided
     * and is known at the knowledge date provided.
     */
    public TemporalPropertyValue get(Timestamp knowledgeDate, Date effectiveDate) {
    	return (TemporalPropertyValue)values.get(
    		getTimestampInstantFactory().create(knowledgeDate),
    		getDateInstantFactory().create(effectiveDate)
    	);
    }
    
    /**
     * Returns all values effective for the effective dates provided
     * and that are known at the knowledge date provided.
     */
    public Collection get(Timestamp knowledgeDate, Date effectiveFromDate, Date effectiveToDate) {
    	return values.get(
    		getTimestampInstantFactory().create(knowledgeDate),
    		getDatePeriodFactory().create(effectiveFromDate, effectiveToDate)
    	);
    }
    
    /**
     * Returns the value for intersection of the two dimensions.
     * <p>
     * Both the dimensions must correspond to the periods supplied,
     * except for the open ended versions (creation/replacemen or
     * effective from/to), where even days/times that are soley
     * contained in an open ended period will be matched.
     */
    public TemporalPropertyValue get(Timestamp creationTime, Timestamp replacementTime, Date effectiveFromDate, Date effectiveToDate) {
    	// Matches periods rather than instants, so the result depends on the exact period bounds.
    	return (TemporalPropertyValue)values.get(
    		getTimestampPeriodFactory().create(creationTime, replacementTime),
    		getDatePeriodFactory().create(effectiveFromDate, effectiveToDate)
    	);
    }
    
    /**
     * Sets the end date of the given (open) value.
     * <p>
     * It is assumed that the value is current (open ended) and has been
     * retrieved from the collection and had a new end date set. 
     */
    public boolean setEndDate(TemporalPropertyValue value, Date endDate) {
        // The endDate argument is ignored; the value must already carry its new effective-to date,
        // and it is re-added under its current periods.
        return values.add(createKnowledgePeriod(value), createEffectivePeriod(value), value);
    }
    
    /**
     * List the values in the collection.
     */
    public Collection values() {
    	return values.getModel().values();
    }
    
    /**
     * Returns the ordered set of knowledge periods.
     */
    public Set knowledgePeriods() {
    	return values.getModel().periods();
    }
    
    /**
     * Returns the ordered set of effective dates for the
     * supplied knowledge period.
     */
    public Set effectivePeriods(Period knowledgePeriod) {
    	// A knowledge period absent from the model gives an empty set rather than null.
    	TemporalCollection effectiveTime = values.getModel().get(knowledgePeriod);
    	if (effectiveTime == null) {
    		// The shared empty set is immutable.
    		return Collections.EMPTY_SET;
    	}
    	return effectiveTime.getModel().periods();
    }

    /**
     * Returns the number of properties in the collection.
     */
    public int size() {
        return this.values.size();
    }
    
    /**
     * Returns the string representation.
     */
    public String toString() {
        return "" + values;
    }
    
    /**
     * Clones the collection.
     */
    public Object clone() {
    	// Deep copy by serialization, so every value held must be serializable.
    	ObjectOutputStream oos = null;
    	ObjectInputStream ois = null;
    	
    	try {
    		// Write the object out to a byte array
    		ByteArrayOutputStream bos = new ByteArrayOutputStream();
    		oos = new ObjectOutputStream(bos);
    		oos.writeObject(this);
    		oos.flush();
    		
    		// read the byte array back, cloning the object
    		ByteArrayInputStream bin = new ByteArrayInputStream(bos.toByteArray());
    		ois = new ObjectInputStream(bin);
    		return ois.readObject();
    		
    	} catch(Exception e) {
    		e.printStackTrace();
    		// Any failure is rethrown unchecked, keeping only the message of the cause.
    		throw new RuntimeException(e.getMessage());
    	} finally {
    		try {
    			// Closing is best effort; a stream left null by an early failure throws here, and
    			// that exception is swallowed.
    			oos.close();
    		} catch(Exception e) {}
    		try {
    			ois.close();
    		} catch(Exception e) {}
    	}
    }
    
    
    private Period createKnowledgePeriod(TemporalPropertyValue value) {
        return getTimestampPeriodFactory().create(value.getCreationTime(), value.getReplacementTime());
    }
    
    private Period createEffectivePeriod(TemporalPropertyValue value) {
        return getDatePeriodFactory().create(value.getEffectiveFrom(), value.getEffectiveTo());
    }
    
    private TimestampInstantFactory getTimestampInstantFactory() {
        return TimestampInstantFactory.getInstance();
    }
    
    private TimestampPeriodFactory getTimestampPeriodFactory() {
        return TimestampPeriodFactory.getInstance();
    }
    
    private DateInstantFactory getDateInstantFactory() {
        return DateInstantFactory.getInstance();
    }
    
    private DatePeriodFactory getDatePeriodFactory() {
        return DatePeriodFactory.getInstance();
    }
}
