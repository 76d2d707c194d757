package za.co.garvevan.agreement.common.temporal;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

/**
 * Stores a history of values keyed by Period.
 * The interface differs slightly from a Collection in the following ways:
 * <ul>
 * <li> Only supports entries keyed by a Period.
 * <li> add will trim or split existing time-slices around the new entry.
 * </ul>
 */
public class TemporalCollection implements Serializable {

    ////////////////////////////////////////////////////////////////////////////
    // Instance
    ////////////////////////////////////////////////////////////////////////////

    private TemporalModel model;

    ////////////////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////////////////

    public TemporalCollection(TemporalModel model) {
        this.model = model;
    }

    ////////////////////////////////////////////////////////////////////////////
    // Public methods
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Adds a new entry to the collection between the given start and end date.
     * The typical behaviour of a Collection does not allow for duplicates.
     * Existing time-slices overlapping the given period are trimmed or removed first.
     */
    public boolean add(Period period, Object value) {
        // Overlapping slices are trimmed, split or dropped before the insert, so the new entry
        // never collides with an existing key.
        this.remove(period);
        // If remove() leaves a slice whose start falls before the new end and whose end falls
        // after it, insert() throws instead of storing the entry.
        insert(period, value);
        return true;
    }

    /**
     * Retrieves object associated with the given period.
     * If you are looking for an object at a particular moment in time, use get(Instant).
     */
    public Object get(Period period) {
        return getModel().get(period);
    }

    /**
     * Retrieves an object for the given time.
     * If you are looking for an object that lies within a period of time, use get(Period).
     */
    public Object get(Instant instant) {
        return getModel().get(instant);
    }

    /**
     * Retrieves a collection of values that lie at the given moment.
     */
    public Collection getValues(Instant instant) {
        return getModel().getValues(instant);
    }

    /**
     * Retrieves a collection of values that lie within the given period.
     */
    public Collection getValues(Period period) {
        return getModel().getValues(period);
    }

    /**
     * Returns the Period keys for the given instant.
     */
    public Collection getPeriods(Instant instant) {
        return this.getModel().getPeriods(instant);
    }

    /**
     * Returns the Period keys for the collection of Periods that overlap the given Period.
     */
    public Collection getPeriods(Period period) {
        return this.getModel().getPeriods(period);
    }

    /**
     * The cases run in a fixed order, and each loop iterates over a fresh copy of the keys, so it
     * can mutate the model while iterating. Case 1 must run before case 2, because case 2
     * truncates the enclosing slice and its tail end would otherwise be lost. For example, an
     * existing slice 1..10 and a removed period 4..6 leave 1..4 and 6..10.
     */
    public boolean remove(Period period) {
        boolean removed = false;
        // Case 1. Update time-slices that completely encapsulate the given period and add a new row
        for (Iterator iter = getModel().periods().iterator(); iter.hasNext(); ) {
            Period p = (Period)iter.next();
            if (getInstantComparator().isBefore(p.getStart(), period.getStart()) && getInstantComparator().isAfter(p.getEnd(), period.getEnd())) {
                // Add period record
                Period valid = new Period(period.getEnd(), p.getEnd());
                // The tail slice gets its value through copyValue, so a subclass can give each
                // fragment its own copy instead of sharing one object.
                Object value = copyValue(p, getModel().get(p), valid);
                // Note: Do not call this.add() here. add(Period, Object) will recurse here.
                getModel().put(valid, value);
                removed = true;
            }
        }
        // Case 2. Start-date of period overlaps end of one or many time-slices.
        for (Iterator iter = getModel().periods().iterator(); iter.hasNext(); ) {
            Period p = (Period)iter.next();
            // The slice starts before the removed period and ends at or after its start, so it is
            // cut back to end where the removed period begins.
            if (getInstantComparator().isBefore(p.getStart(), period.getStart()) && getInstantComparator().isAfterEqual(p.getEnd(), period.getStart())) {
                getModel().update(p, new Period(p.getStart(), period.getStart()));
                removed = true;
            }
        }
        // Case 3. End-date of period overlaps start of one or many time-slices.
        for (Iterator iter = getModel().periods().iterator(); iter.hasNext(); ) {
            Period p = (Period)iter.next();
            // The slice starts before the removed period's end and ends at or after that end, so
            // it is cut to begin where the removed period ends.
            if (getInstantComparator().isBefore(p.getStart(), period.getEnd()) && getInstantComparator().isAfterEqual(p.getEnd(), period.getEnd())) {
                getModel().update(p, new Period(period.getEnd(), p.getEnd()));
                removed = true;
            }
        }
        // Case 4. Time-slices lying within the given period are removed.
        for (Iterator iter = getModel().periods().iterator(); iter.hasNext(); ) {
            Period p = (Period)iter.next();
            // Only slices lying wholly inside the removed period are dropped, and only they are
            // reported to removeValue.
            if (getInstantComparator().isAfterEqual(p.getStart(), period.getStart()) && getInstantComparator().isBeforeEqual(p.getEnd(), period.getEnd())) {
                Object value = getModel().remove(p);
                this.removeValue(p, value);
                removed = true;
            }
        }
        return removed;
    }

    /**
     * Called once for each slice discarded by remove(); trimmed or split slices never reach this
     * hook.
     */
    protected void removeValue(Period period, Object value) {
        /* Sub-class responsibility */
    }

    /**
     * Used only when splitting time-slices.
     * If you are making a straight copy, you can simply return the parent value as is.
     * If extra processing is required on copies, that is the best place to override this behaviour.
     * @param fromPeriod Time-slice being split. This is the time-slice that the given value resides in prior to split.
     * @param value The value being copied.
     * @param toPeriod The time-slice now being created.
     * @return value A copy of the given <code>value</code>.
     */
    protected Object copyValue(Period fromPeriod, Object value, Period toPeriod) {
        /* Return native by default. */
        return value;
    }

    /**
     * Returns the number of periods tracked in the model.
     */
    public int size() {
        return this.getModel().size();
    }

    /**
     * Indicates whether the model contains data.
     */
    public boolean isEmpty() {
        return this.getModel().isEmpty();
    }

    ////////////////////////////////////////////////////////////////////////////
    // Accessor methods
    ////////////////////////////////////////////////////////////////////////////

    public TemporalModel getModel() {
        return this.model;
    }

    public void setModel(TemporalModel model) {
        this.model = model;
    }

    public String toString() {
        return "" + getModel();
    }

    ////////////////////////////////////////////////////////////////////////////
    // Protected methods
    ////////////////////////////////////////////////////////////////////////////

    protected void insert(Period period, Object value) {
        // Just ensure that a duplicate key is not being inserted.
        for (Iterator iter = getModel().periods().iterator(); iter.hasNext(); ) {
            Period p = (Period)iter.next();
            // The new period's end lies strictly inside an existing slice. This test ignores the
            // starts, so only end-point overlap is rejected.
            if (getInstantComparator().isBefore(p.getStart(), period.getEnd()) && getInstantComparator().isBefore(period.getEnd(), p.getEnd()))
            throw new IllegalArgumentException("Duplicate row.");
        }
        // Note: Do not call this.add() here. add(Period, Object) will recurse here.
        getModel().put(period, value);
    }

    ////////////////////////////////////////////////////////////////////////////
    // Private methods
    ////////////////////////////////////////////////////////////////////////////

    /* Standardise on ONE instance of each of the comparators. */
    private InstantComparator getInstantComparator() {
        // The comparator is fetched from its shared instance on every call rather than cached in a
        // field.
        return InstantComparator.getInstance();
    }

}
