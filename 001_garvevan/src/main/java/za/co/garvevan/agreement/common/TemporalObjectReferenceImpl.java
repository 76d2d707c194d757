/*
 * Pairs an ObjectReference with the temporal state inherited from TemporalObject, and builds
 * copying, equality, hashing and printing on both. The copy constructor is the basis for clone,
 * and equals and hashCode first defer to the superclass and then fold in the reference.
 */
package za.co.garvevan.agreement.common;

import java.sql.Date;
import java.sql.Timestamp;

import za.co.garvevan.common.domain.ObjectReference;

public class TemporalObjectReferenceImpl
	extends TemporalObject
	implements TemporalObjectReference {
    private ObjectReference objectReference;
    
    public TemporalObjectReferenceImpl() {
    }
    
    public TemporalObjectReferenceImpl(int version, Timestamp creationTime, Date effectiveFrom) {
    }
    
    /**
     * Copy constructor.
     */
    public TemporalObjectReferenceImpl(TemporalObjectReferenceImpl value) {
	// The inherited temporal state is copied by the superclass constructor, and only the reference
	// is handled here.
	super(value);
	// The copy shares the same ObjectReference instance as the source rather than a duplicate of
	// it.
	setObjectReference(value.getObjectReference());
    }
    
    /**
     * Returns the object reference.
     */
    public ObjectReference getObjectReference() {
	return objectReference;
    }
    
    public void setObjectReference(ObjectReference reference) {
	this.objectReference = reference;
    }

    /**
     * Returns the string representation.
     */
    public String toString() {
	StringBuffer buffer = new StringBuffer(super.toString());
	buffer.append("[");
	buffer.append("version=").append(getVersion());
	buffer.append(", creationTime=").append(getCreationTime());
	buffer.append(", replacementTime=").append(getReplacementTime());
	buffer.append(", effectiveFrom=").append(getEffectiveFrom());
	buffer.append(", effectiveTo=").append(getEffectiveTo());
	// Unlike equals and hashCode, this line calls the reference directly, so it throws
	// NullPointerException when no reference has been set.
	buffer.append(", value=").append(getObjectReference().toString());
	buffer.append("]");
	return buffer.toString();
    }
    
    public boolean equals(Object obj) {
	if (this == obj) {
	    return true;
	}
	
	// Because this is an instanceof test, an instance of a subclass can compare equal.
	if (!(obj instanceof TemporalObjectReferenceImpl)) {
	    return false;
	}
	
	TemporalObjectReferenceImpl target = (TemporalObjectReferenceImpl)obj;
	// Both sides must also pass the superclass comparison; a null object reference only matches
	// another null object reference.
	return
		super.equals(obj) &&				// super
		(objectReference == null
			? target.getObjectReference() == null
			: objectReference.equals(target.getObjectReference()));
    }
    
    public int hashCode() {
	int hashCode = super.hashCode();
	// A null reference leaves the superclass hash unchanged, which keeps equal objects with null
	// references hashing alike; for example, a superclass hash of 5 and a reference hash of 2 give
	// 37*5+2=187.
	hashCode = objectReference == null ? hashCode : 37 * hashCode + objectReference.hashCode();
	return hashCode;
    }
    
    /**
     * Clones the object.
     */
    public Object clone() {
	// The clone shares its ObjectReference with the original, because the copy constructor does
	// not duplicate it.
	return new TemporalObjectReferenceImpl(this);
    }
}
