/*
 * Stores values keyed by Period in a sorted map and answers lookups by exact period, by instant
 * and by overlapping period. Exact-key lookups go straight to the map. get(Instant) and
 * contains(Instant) look only at the keys either side of the instant in sort order, while
 * getPeriods and getValues scan every key and can return several periods. TemporalCollection
 * drives this class: it iterates the copy returned by periods() while it puts, updates and removes
 * entries.
 */
package za.co.garvevan.agreement.common.temporal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Maintains a simple list of objects against a period.
 * Temporal behaviour is built into the actual period key.
 */
public class TemporalModel implements Serializable {

    ////////////////////////////////////////////////////////////////////////////
    // Instance
    ////////////////////////////////////////////////////////////////////////////

    private SortedMap map;

    ////////////////////////////////////////////////////////////////////////////
    // Constructors
    ////////////////////////////////////////////////////////////////////////////

    public TemporalModel() {
        // Key order comes from PeriodComparator. The neighbour lookups in getPeriod depend on that
        // order, and periods() reuses it for its copy.
        map = new TreeMap(new PeriodComparator());
    }

    ////////////////////////////////////////////////////////////////////////////
    // Public methods
    ////////////////////////////////////////////////////////////////////////////

    public Object put(Period period, Object value) {
        return map.put(period, value);
    }

    public Object get(Period period) {
        return map.get(period);
    }

    public Object get(Instant instant) {
        Period period = getPeriod(instant);
        if (null == period) {
            return null;
        } else {
            return get(period);
        }
    }

    public Collection getValues(Instant instant) {
        Collection periods = getPeriods(instant);
        if (periods == null)
            return Collections.EMPTY_LIST;
        Collection values = new ArrayList();
        for (Iterator iter = periods.iterator(); iter.hasNext(); ) {
            values.add(get((Period)iter.next()));
        }
        return values;
    }

    public Collection getValues(Period period) {
        Collection periods = getPeriods(period);
        if (periods == null)
            return Collections.EMPTY_LIST;
        Collection values = new ArrayList();
        for (Iterator iter = periods.iterator(); iter.hasNext(); ) {
            values.add(get((Period)iter.next()));
        }
        return values;
    }

    /* Returns the period containing the given instant. */
    private Period getPeriod(Instant instant) {
        // Look for next period first.
        SortedMap tailMap = map.tailMap(instant);
        // The instant itself is the bound passed to tailMap and headMap, so the map's comparator
        // must be able to order an Instant against Period keys. The lowest key not below the
        // instant is tried first.
        if (!tailMap.isEmpty()) {
            Period next = (Period)tailMap.firstKey();
            if (next.contains(instant)) {
                return next;
            }
        }

        // We don't seem to be finding a match. Now look for previous.
        SortedMap headMap = map.headMap(instant);
        // Only the immediate predecessor is checked here, so a containing period further back in
        // key order is not found, though getPeriods(Instant) would list it.
        if (!headMap.isEmpty()) {
            Period prev = (Period)headMap.lastKey();
            if (prev.contains(instant)) {
                return prev;
            }
        }

        // No match really.
        return null;
    }

    /* Returns all periods containing the given instant. */
    public Collection getPeriods(Instant instant) {
        // Unlike getPeriod, this scans every key, so it returns all periods containing the instant
        // in key order. The list is empty, not null, when none match.
        Collection periods = new ArrayList();
        for (Iterator iter = map.keySet().iterator(); iter.hasNext(); ) {
            Period element = (Period)iter.next();
            if (element.contains(instant)) {
                periods.add(element);
            }
        }
        return periods;
    }

    public Collection getPeriods(Period period) {
        Collection periods = new ArrayList();
        for (Iterator iter = map.keySet().iterator(); iter.hasNext(); ) {
            Period element = (Period)iter.next();
            if (element.overlaps(period)) {
                periods.add(element);
            }
        }
        return periods;
    }

    public boolean contains(Period period) {
        return map.containsKey(period);
    }

    public boolean contains(Instant instant) {
        return null != getPeriod(instant);
    }

    public boolean contains(Object value) {
        return map.containsValue(value);
    }

    public Object remove(Period period) {
        return map.remove(period);
    }

    public Object update(Period fromPeriod, Period toPeriod) {
        // Rekeys a value by removing it under the old period and storing it under the new one. If
        // the old period is absent, null is stored under the new key.
        Object value = map.remove(fromPeriod);
        map.put(toPeriod, value);
        return value;
    }

    public Object update(Period period, Object value) {
        // Removing first makes the given period object the stored key. A plain put on an equal key
        // would keep the old key object and replace only the value.
        Object previous = map.remove(period);
        map.put(period, value);
        return previous;
    }

    /**
     * Returns all values ignoring period keys.
     * Keep in mind that the returned items could be in fragments and you may not retrieve unique results.
     * @return Collection A copy of the values.
     */
    public Collection values() {
        return new ArrayList(map.values());
    }

    public Set periods() {
        // Returns a separate sorted copy of the keys, so callers such as TemporalCollection.remove
        // can change the map while iterating.
        Set periods = new TreeSet(map.comparator());
        periods.addAll(map.keySet());
        return periods;
    }

    public int size() {
        return map.size();
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    /**
     * Prints out the whole model. Useful for debugging only.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer(super.toString());
        buf.append("[");
        int j = 0;
        for (Iterator i = map.entrySet().iterator(); i.hasNext(); j++) {
            Map.Entry e = (Map.Entry)i.next();
            buf.append("\n  ").append(e.getKey() + "=" + e.getValue());
            // j counts entries so that a comma follows all but the last. With three entries,
            // commas follow j = 0 and j = 1.
            if (j < map.size()-1) {
                buf.append(",");
            }
        }
        buf.append("\n]");
        return buf.toString();
    }

    ////////////////////////////////////////////////////////////////////////////
    // Accessor methods
    ////////////////////////////////////////////////////////////////////////////

    public SortedMap getMap() {
        return this.map;
    }

    public void setMap(SortedMap map) {
        // Replacing the map also replaces the key ordering, because periods() copies the keys
        // using whatever comparator the new map has.
        this.map = map;
    }

}
