package za.co.garvevan.agreement.common;

import java.sql.Date;
import java.sql.Timestamp;

import za.co.garvevan.common.domain.ObjectReference;

/**
 * A temporal value whose payload is an object reference, located in the knowledge and the
 * effective time dimensions as a TemporalPropertyValue is.
 */
public interface TemporalObjectReference {

    /**
     * The accessors match those of TemporalObject, so the knowledge and effective periods read the
     * same way.
     */
    public int getVersion();

    public Timestamp getCreationTime();

    public Timestamp getReplacementTime();

    public Date getEffectiveFrom();

    public Date getEffectiveTo();

    public ObjectReference getObjectReference();
}
