package za.co.garvevan.agreement.common;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import za.co.garvevan.agreement.common.temporal.Period;
import za.co.garvevan.agreement.common.temporal.PeriodComparator;
import za.co.garvevan.agreement.common.temporal.TimestampInstantFactory;
import za.co.garvevan.agreement.common.temporal.TimestampPeriodFactory;

/**
 * Role list value object versions kept in a map sorted by knowledge period; the last key is the
 * current version. The value object counterpart of TemporalRoleListVersionCollection.
 */
public class TemporalAgreementRoleListVersionCollection implements Serializable, Cloneable {
  /** The collection of versions. */
  private SortedMap map = new TreeMap(new PeriodComparator());
  
  /**
   * Returns the current version, i.e. the last.
   */
  public TemporalAgreementRoleListVersion get() {
    // An empty collection has no current version and gives null, where lastKey would throw
    // NoSuchElementException.
    if (map.isEmpty()) {
      return null;
    }
    return (TemporalAgreementRoleListVersion) map.get(map.lastKey());
  }

  /**
   * Returns the version known at the given knowledge date, or null.
   */
  public TemporalAgreementRoleListVersion get(Timestamp knowledgeDate) {
    // Keys are scanned in comparator order and the first period that contains the date wins; the
    // cost grows with the number of versions.
    Iterator iter = map.keySet().iterator();
    while (iter.hasNext()) {
      Period period = (Period) iter.next();
      if (period.contains(getTimestampInstantFactory().create(knowledgeDate))) {
        return (TemporalAgreementRoleListVersion) map.get(period);
      }
    }
    return null;
  }

  /**
   * Returns all the versions whose knowledge period overlaps the given times.
   */
  public Collection getVersions(Timestamp creationTime, Timestamp replacementTime) {
    // Each stored period is checked against this one, and the result keeps the map's order.
    Period knowledgePeriod = getTimestampPeriodFactory().create(creationTime, replacementTime);
    Collection result = new ArrayList();
    Iterator iter = map.keySet().iterator();
    while (iter.hasNext()) {
      Period period = (Period) iter.next();
      if (knowledgePeriod.overlaps(period)) {
        result.add(map.get(period));
      }
    }
    return result;
  }
  
  /**
   * Adds a new version; the current version is closed at the new version's creation time.
   */
  public void add(TemporalAgreementRoleListVersion version) {
    // Checked before replace, which would otherwise close the current version with a null
    // replacement time.
    if (version.getCreationTime() == null) {
      throw new NullPointerException("Null creation time.");
    }
    // The current version is closed first. If put came first and the new period sorted last, the
    // new version would become the last key and replace would close it instead.
    replace(version);
    put(version);
  }
  
  /**
   * Stores the version without closing the current one.
   */
  public void put(TemporalAgreementRoleListVersion version) {
    // The key is built from the times as they are now. A version whose period compares equal to a
    // stored key replaces that entry.
    map.put(getTimestampPeriodFactory().create(version.getCreationTime(), version.getReplacementTime()), version);
  }
  
  /**
   *  Returns the collection of values.
   */
  public Collection values() {
    // A copy, so changes to the returned list do not reach the map.
    return new ArrayList(map.values());
  }
  
  /**
   * Returns the number of versions.
   */
  public int size() {
    return map.size();
  }

  /**
   * Copies the collection and its versions; the role lists are shared.
   */
  public Object clone() {
    TemporalAgreementRoleListVersionCollection clone = new TemporalAgreementRoleListVersionCollection();
    for (Iterator iter = map.values().iterator(); iter.hasNext();) {
      TemporalAgreementRoleListVersion version = (TemporalAgreementRoleListVersion) iter.next();
      // The copies are always TemporalAgreementRoleListVersionImpl, whatever the source type, so
      // replace can cast the clone's current version.
      TemporalAgreementRoleListVersionImpl copy = new TemporalAgreementRoleListVersionImpl();
      copy.setCreationTime(version.getCreationTime());
      copy.setReplacementTime(version.getReplacementTime());
      copy.setRoleList(version.getRoleList());
      clone.put(copy);
    }
    return clone;
  }
  
  private void replace(TemporalAgreementRoleListVersion version) {
    if (map.isEmpty()) {
      return;
    }
    Period currentPeriod = (Period) map.lastKey();
    // Only an open current version can be closed. Once the last version has a replacement time,
    // every further add throws.
    if (!currentPeriod.getEnd().isPositiveInfinity()) {
      throw new IllegalStateException("Most current version must be open ended.");
    }
    // Removed and put back because its key was built from the old replacement time; setting the
    // time in place would leave a stale key. The current version must be a
    // TemporalAgreementRoleListVersionImpl to take the new time.
    TemporalAgreementRoleListVersionImpl currentVersion = (TemporalAgreementRoleListVersionImpl) map.remove(currentPeriod);
    currentVersion.setReplacementTime(version.getCreationTime());
    put(currentVersion);
  }

  private TimestampPeriodFactory getTimestampPeriodFactory() {
    return TimestampPeriodFactory.getInstance();
  }
  
  private TimestampInstantFactory getTimestampInstantFactory() {
    return TimestampInstantFactory.getInstance();
  }

  /**
   * Returns the string representation.
   */
  public String toString() {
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
