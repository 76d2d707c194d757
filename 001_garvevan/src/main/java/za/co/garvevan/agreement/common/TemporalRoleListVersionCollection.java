/*
 * Keeps role-list versions in a TreeMap keyed by their knowledge period (creation time to
 * replacement time) and ordered by PeriodComparator. add closes the latest open-ended version at
 * the new version's creation time and then inserts the new one, while put stores a version under
 * its own period without that step. Lookups take the greatest key as current, scan the keys for a
 * period containing an instant, match one exact period, or collect every overlapping period.
 */
package za.co.garvevan.agreement.common;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import za.co.garvevan.agreement.common.temporal.Instant;
import za.co.garvevan.agreement.common.temporal.Period;
import za.co.garvevan.agreement.common.temporal.PeriodComparator;
import za.co.garvevan.agreement.common.temporal.TimestampInstant;
import za.co.garvevan.agreement.common.temporal.TimestampInstantFactory;
import za.co.garvevan.agreement.common.temporal.TimestampPeriodFactory;

public class TemporalRoleListVersionCollection {
  /** The collection of versions. */
  private SortedMap map = new TreeMap(new PeriodComparator());
  
  /**
   * Returns the current version, i.e. the last.
   */
  public TemporalRoleListVersion get() {
    // An empty map yields null, so callers must check for it before use.
    if (map.isEmpty()) {
      return null;
    }
    // The current version is taken to be the greatest key under PeriodComparator.
    Period period = (Period) map.lastKey();
    return (TemporalRoleListVersion) map.get(period);
  }

  /**
   * Returns the version known at the given knowledge date.
   */
  public TemporalRoleListVersion get(Timestamp knowledgeDate) {
    // The scan walks the keys in comparator order and returns the first period that contains the
    // instant, so if entries stored through put overlap, the earliest-ordered one wins; if nothing
    // contains the instant, the result is null.
    Iterator iter = map.keySet().iterator();
    while (iter.hasNext()) {
      Period period = (Period) iter.next();
      if (period.contains(getTimestampInstantFactory().create(knowledgeDate))) {
        return (TemporalRoleListVersion) map.get(period);
      }
    }
    return null;
  }

  /**
   * Returns the version stored for the knowledge period given by the creation and replacement times.
   */
  public TemporalRoleListVersion get(Timestamp creationTime, Timestamp replacementTime) {
    // TreeMap locates keys through PeriodComparator, so a match needs a period that compares equal
    // to a stored key, not one that is merely equal under equals.
    Period period = getTimestampPeriodFactory().create(creationTime, replacementTime);
    return (TemporalRoleListVersion) map.get(period);
  }

  /**
   * Returns all the versions for the dates provided.
   */
  public Collection getVersions(Timestamp creationTime, Timestamp replacementTime) {
    // Results come back in key order and include every stored period that overlaps the requested
    // one.
    Period knowledgePeriod = getTimestampPeriodFactory().create(creationTime, replacementTime);
    Collection result = new ArrayList();
    Iterator iter = map.keySet().iterator();
    while (iter.hasNext()) {
      Period period = (Period) iter.next();
      if (knowledgePeriod.overlaps(period)) {
        TemporalRoleListVersion version = (TemporalRoleListVersion) map.get(period);
        result.add(version);
      }
    }
    return result;
  }
  
  /**
   * Adds a new version.
   */
  public void add(TemporalRoleListVersion version) {
    // The check runs before replace, so a rejected version leaves the map unchanged.
    if (version.getCreationTime() == null) {
      throw new NullPointerException("Null creation time.");
    }
    // replace must run before the new entry is stored so that lastKey still points at the previous
    // current version rather than the new one.
    replace(version);
    map.put(createPeriodFromVersion(version), version);
  }
  
  /**
   * Unlike add, this neither closes the current version nor checks for a null creation time, so it
   * suits loading versions whose periods are already set.
   */
  public void put(TemporalRoleListVersion version) {
    map.put(getTimestampPeriodFactory().create(version.getCreationTime(), version.getReplacementTime()), version);
  }
  
  /**
   *  Returns the collection of values.
   */
  public Collection values() {
    // The returned list is a copy, so changes to it do not alter the map.
    return new ArrayList(map.values());
  }
  
  /**
   * Returns the number of versions.
   */
  public int size() {
    return map.size();
  }
  
  private void replace(TemporalRoleListVersion version) {
    if (map.isEmpty()) {
      return;
    }

    Period currentPeriod = (Period) map.lastKey();
    // The check comes before the removal, so a closed last period triggers the exception and
    // leaves the map as it was.
    if (!currentPeriod.getEnd().isPositiveInfinity()) {
      throw new IllegalStateException("Most current version must be open ended.");
    }
    
    // The entry is removed and then put back because its key period changes. The cast means only
    // TemporalRoleListVersionImpl instances can be closed; any other type throws
    // ClassCastException.
    TemporalRoleListVersionImpl currentVersion = (TemporalRoleListVersionImpl) map.remove(currentPeriod);
    currentVersion.setReplacementTime(version.getCreationTime());
    // For example, a current version keyed [t1, infinity) followed by a new version created at t2
    // becomes [t1, t2) with replacement time t2, and add then stores the new version from t2.
    map.put(
      new Period(currentPeriod.getStart(), getTimestampInstantFactory().create(version.getCreationTime())), 
      currentVersion
    );
  }

  private Period createPeriodFromVersion(TemporalRoleListVersion version) {
    return getTimestampPeriodFactory().create(version.getCreationTime(), version.getReplacementTime());
  }
  
  private TimestampPeriodFactory getTimestampPeriodFactory() {
    return TimestampPeriodFactory.getInstance();
  }
  
  private TimestampInstantFactory getTimestampInstantFactory() {
    return TimestampInstantFactory.getInstance();
  }
  
  private Timestamp toTimestamp(Instant instant) {
    if (!(instant instanceof TimestampInstant)) {
      return null;
    }
    return ((TimestampInstant) instant).toTimestamp();
  }
  /**
   * Returns the string representation.
   */
  public String toString() {
    // Entries are listed one per line after Object's default text, and the counter j places a
    // comma after every entry except the last.
    StringBuffer buf = new StringBuffer(super.toString());
    buf.append("[");
    int j = 0;
    Iterator i = map.entrySet().iterator();
    while (i.hasNext()) {
      Map.Entry e = (Map.Entry) i.next();
      buf.append("\n  ").append(e.getKey() + "=" + e.getValue());
      if (j < (map.size() - 1)) {
        buf.append(",");
      }
      j++;
    }
    buf.append("\n]");
    return buf.toString();
  }
}
