package za.co.garvevan.agreement.common.temporal;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Stores a history of values keyed by a knowledge period and an effective period.
 * A value added for a knowledge period is added to the effective-time history known at the start
 * of that period; the knowledge periods it overlaps are trimmed or removed.
 */
public class BiTemporalCollection implements Serializable {

    private BiTemporalModel model;

    public BiTemporalCollection(BiTemporalModel model) {
        this.model = model;
    }

    /**
     * Adds the value for the given knowledge and effective periods.
     */
    public boolean add(Period knowledgePeriod, Period effectivePeriod, Object value) {
        // The effective-time history known when the new knowledge period starts is carried over.
        TemporalCollection known = getModel().get(knowledgePeriod.getStart());
        // A new collection is built so that the histories stored under earlier knowledge periods
        // are left as they were.
        TemporalCollection effectiveTime = getModel().createTemporalCollection();
        if (known != null) {
            // When nothing is known at the start, the new history holds only the new value.
            for (Iterator iter = known.getModel().periods().iterator(); iter.hasNext(); ) {
                Period period = (Period)iter.next();
                // Each value passes through copyValue. By default the same object is shared
                // between knowledge periods unless a subclass returns a copy.
                effectiveTime.getModel().put(period, copyValue(period, known.get(period), knowledgePeriod));
            }
        }
        // The new value is added after the carry-over, so it is applied on top of the history
        // known before.
        effectiveTime.add(effectivePeriod, value);
        // Wraps the shared knowledge model so that knowledgePeriod is cleared from it before the
        // new entry is put. Without this, the overlapping periods would stay.
        new TemporalCollection(getModel().getKnowledgeModel()).remove(knowledgePeriod);
        getModel().put(knowledgePeriod, effectiveTime);
        // Always returns true.
        return true;
    }

    /**
     * Returns the value known at the knowledge instant and effective at the effective instant.
     */
    public Object get(Instant knowledgeInstant, Instant effectiveInstant) {
        TemporalCollection effectiveTime = getModel().get(knowledgeInstant);
        // Returns null when nothing is known at that instant.
        return effectiveTime == null ? null : effectiveTime.get(effectiveInstant);
    }

    /**
     * Returns the values known at the knowledge instant that lie within the effective period.
     */
    public Collection get(Instant knowledgeInstant, Period effectivePeriod) {
        TemporalCollection effectiveTime = getModel().get(knowledgeInstant);
        // Returns an empty, immutable list instead of null when nothing is known.
        return effectiveTime == null ? Collections.EMPTY_LIST : effectiveTime.getValues(effectivePeriod);
    }

    /**
     * Returns the value stored for exactly these knowledge and effective periods.
     */
    public Object get(Period knowledgePeriod, Period effectivePeriod) {
        TemporalCollection effectiveTime = getModel().get(knowledgePeriod);
        return effectiveTime == null ? null : effectiveTime.get(effectivePeriod);
    }

    /**
     * Returns the number of values held in all knowledge periods.
     */
    public int size() {
        return getModel().values().size();
    }

    public BiTemporalModel getModel() {
        return model;
    }

    public String toString() {
        // Concatenating with an empty string gives "null" for a null model instead of throwing.
        return "" + getModel();
    }

    /**
     * Used when a value is carried over into a new knowledge period. Returns the value as is by
     * default.
     * @param effectivePeriod the effective period of the value.
     * @param value the value being carried over.
     * @param knowledgePeriod the knowledge period it is carried into.
     */
    protected Object copyValue(Period effectivePeriod, Object value, Period knowledgePeriod) {
        return value;
    }

}
