package za.co.garvevan.agreement.common.temporal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Keeps values in two time dimensions: each knowledge period maps to a TemporalCollection that
 * holds the values by effective period.
 */
public class BiTemporalModel implements Serializable {

    /** Knowledge period to effective-time TemporalCollection. */
    private TemporalModel model;

    /** Creates the effective-time collection of each knowledge period. */
    private TemporalCollectionFactory factory;

    /**
     * Both arguments are stored as given; a null model or factory fails only when a method first
     * uses it.
     */
    public BiTemporalModel(TemporalModel model, TemporalCollectionFactory factory) {
        this.model = model;
        this.factory = factory;
    }

    /**
     * Returns the effective-time collection stored for exactly this knowledge period, or null.
     */
    public TemporalCollection get(Period knowledgePeriod) {
        return (TemporalCollection)model.get(knowledgePeriod);
    }

    /**
     * Returns the effective-time collection known at the given instant, or null.
     */
    public TemporalCollection get(Instant knowledgeInstant) {
        // The cast holds only while every value in the model is a TemporalCollection. put keeps
        // that through its parameter type, and anything stored through getKnowledgeModel must keep
        // it too.
        return (TemporalCollection)model.get(knowledgeInstant);
    }

    public void put(Period knowledgePeriod, TemporalCollection effectiveTime) {
        model.put(knowledgePeriod, effectiveTime);
    }

    /**
     * Returns a new, empty effective-time collection.
     */
    public TemporalCollection createTemporalCollection() {
        // The new collection is not stored here; it joins the model only once it is passed to put
        // with a knowledge period.
        return factory.create();
    }

    /**
     * Returns the ordered set of knowledge periods.
     */
    public Set periods() {
        return model.periods();
    }

    /**
     * Returns every value of every knowledge period.
     */
    public Collection values() {
        Collection values = new ArrayList();
        // Builds a new list with one entry per value per knowledge period, so a value held under
        // three knowledge periods appears three times.
        for (Iterator iter = model.values().iterator(); iter.hasNext(); ) {
            values.addAll(((TemporalCollection)iter.next()).getModel().values());
        }
        return values;
    }

    /**
     * Returns the model keyed by knowledge period.
     */
    public TemporalModel getKnowledgeModel() {
        return model;
    }

    public String toString() {
        return "" + model;
    }

}
