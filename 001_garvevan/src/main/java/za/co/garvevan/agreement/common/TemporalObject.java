/*
 * Holds the version number and the two time periods shared by the temporal value classes, and
 * defines equality over those five fields. Subclasses add a payload and use the copy constructor
 * to carry the five fields over. PropertyValueBiTemporal sets the four times from the periods a
 * value is stored under after each add.
 */
package za.co.garvevan.agreement.common;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Timestamp;

/**
 * Base of the bi-temporal values: a version, the knowledge period (creation time to replacement
 * time) and the effective period (effective from to effective to). A null end leaves its period
 * open ended.
 */
public abstract class TemporalObject implements Serializable {
    private int version;
    private Timestamp creationTime;
    private Timestamp replacementTime;
    private Date effectiveFrom;
    private Date effectiveTo;

    public TemporalObject() {
    }

    /**
     * Copy constructor.
     */
    public TemporalObject(TemporalObject value) {
	// Copies references only, so the source and the copy share the same Timestamp and Date
	// objects; changing one of those objects in place changes both.
	setVersion(value.getVersion());
	setCreationTime(value.getCreationTime());
	setReplacementTime(value.getReplacementTime());
	setEffectiveFrom(value.getEffectiveFrom());
	setEffectiveTo(value.getEffectiveTo());
    }

    public int getVersion() {
	return version;
    }

    public void setVersion(int version) {
	this.version = version;
    }

    public Timestamp getCreationTime() {
	return creationTime;
    }

    public void setCreationTime(Timestamp creationTime) {
	this.creationTime = creationTime;
    }

    public Timestamp getReplacementTime() {
	return replacementTime;
    }

    public void setReplacementTime(Timestamp replacementTime) {
	this.replacementTime = replacementTime;
    }

    public Date getEffectiveFrom() {
	return effectiveFrom;
    }

    public void setEffectiveFrom(Date effectiveFrom) {
	this.effectiveFrom = effectiveFrom;
    }

    public Date getEffectiveTo() {
	return effectiveTo;
    }

    public void setEffectiveTo(Date effectiveTo) {
	this.effectiveTo = effectiveTo;
    }

    /**
     * Equal when the version and the four times are equal.
     */
    public boolean equals(Object obj) {
	if (this == obj) {
	    return true;
	}
	if (!(obj instanceof TemporalObject)) {
	    return false;
	}
	TemporalObject target = (TemporalObject)obj;
	return version == target.getVersion()
		&& same(creationTime, target.getCreationTime())
		&& same(replacementTime, target.getReplacementTime())
		&& same(effectiveFrom, target.getEffectiveFrom())
		&& same(effectiveTo, target.getEffectiveTo());
    }

    public int hashCode() {
	// Uses version, creationTime and effectiveFrom only, which are a subset of what equals
	// compares, so equal objects still hash alike. For example, version 2 with both times null
	// hashes to 2.
	int hashCode = version;
	hashCode = creationTime == null ? hashCode : 37 * hashCode + creationTime.hashCode();
	hashCode = effectiveFrom == null ? hashCode : 37 * hashCode + effectiveFrom.hashCode();
	return hashCode;
    }

    private static boolean same(Object a, Object b) {
	// Two nulls count as equal; otherwise the first argument's equals decides, so a null first and
	// a non-null second are unequal.
	return a == null ? b == null : a.equals(b);
    }
}
