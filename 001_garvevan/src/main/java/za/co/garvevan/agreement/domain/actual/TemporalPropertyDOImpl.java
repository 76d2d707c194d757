/*
 * Keeps the history of one property's values as timestamped entries in a
 * TemporalPropertyValueCollection. Every setter first runs the inherited setValue and only then
 * adds an entry. Each entry is stamped with a knowledge time from this instance's timestamp
 * factory, plus an effective date or range. Reads hand the lookup to the collection, by effective
 * date, by knowledge time and effective date, by range, or with no argument. Range reads are
 * copied into arrays.
 */
package za.co.garvevan.agreement.domain.actual;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.TemporalPropertyValueCollection;
import za.co.garvevan.agreement.common.TemporalPropertyValueFactory;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.temporal.DateFactory;
import za.co.garvevan.agreement.common.temporal.TimestampFactory;

public class TemporalPropertyDOImpl extends PropertyDOImpl implements TemporalPropertyDO {

  /**
   * Replaced wholesale by setTemporalPropertyValues; all reads and every setter go through
   * whichever collection is current.
   */
  private TemporalPropertyValueCollection values;

  // Hands out strictly increasing timestamps by waiting until the clock moves on
  private TimestampFactory timestampFactory = new TimestampFactory() {

    // Starts at creation time, so a now() call in the same millisecond as construction has to wait
    // for the clock.
    long time = System.currentTimeMillis();

    // Loops only while the clock equals the last time handed out. For example, if the last stamp
    // was 1000 and the clock still reads 1000, it sleeps and reads again, say 1016, then returns
    // and stores 1016.
    public Timestamp now() {
      long current = System.currentTimeMillis();
      while (time == current) {
        sleep();
        current = System.currentTimeMillis();
      }
      time = current;
      return new Timestamp(time);
    }

    private void sleep() {
      try {
        Thread.sleep(16);
      } catch (InterruptedException e) {
        // ignored, the caller simply checks the clock again
      }
    }
  };

  public TemporalPropertyDOImpl() {

    super();
    values = new TemporalPropertyValueCollection();
  }


  public TemporalPropertyDOImpl(long aStructuredActualID, int kind, int conformanceType) {

    super(aStructuredActualID, kind, conformanceType);
    values = new TemporalPropertyValueCollection();
  }


  /**
   * Returns null when no entry is effective on the date, not a null-valued entry.
   */
  public Object getValue(Date effectiveDate) {
    TemporalPropertyValue value = values.get(effectiveDate);
    return value != null ? value.getValue() : null;
  }

  /**
   * Unwraps each entry to its plain value, keeping the order the collection returns.
   */
  public Object[] getValues(Date effectiveFromDate, Date effectiveToDate) {
    Collection values = this.values.get(effectiveFromDate, effectiveToDate);
    Collection result = new ArrayList(values.size());
    Iterator iter = values.iterator();

    while (iter.hasNext()) {
      TemporalPropertyValue element = (TemporalPropertyValue) iter.next();
      result.add(element.getValue());
    }
    return result.toArray(new Object[result.size()]);
  }

  public Object getValue(Timestamp knowledgeDate, Date effectiveDate) {
    TemporalPropertyValue value = values.get(knowledgeDate, effectiveDate);
    return value != null ? value.getValue() : null;
  }

  public TemporalPropertyValue getTemporalValue(Date effectiveDate) {

    return values.get(effectiveDate);
  }

  public TemporalPropertyValue getTemporalValue(Timestamp knowledgeDate, Date effectiveDate) {
    return values.get(knowledgeDate, effectiveDate);
  }

  public TemporalPropertyValue[] getTemporalValues(Date effectiveFromDate, Date effectiveToDate) {
    Collection values = this.values.get(effectiveFromDate, effectiveToDate);
    Collection result = new ArrayList(values.size());
    Iterator iter = values.iterator();

    while (iter.hasNext()) {
      result.add(iter.next());
    }
    return (TemporalPropertyValue[]) result.toArray(new TemporalPropertyValue[result.size()]);
  }

  /**
   * Uses the collection's no-argument lookup and gives null when it finds no entry.
   */
  public Object getValue() {
    TemporalPropertyValue value = values.get();
    return value != null ? value.getValue() : null;
  }

  /**
   * If the inherited setValue throws ConformanceTypeViolationException, no history entry is added;
   * otherwise the value takes effect from today.
   */
  @Override
  public void setValue(Object value) throws ConformanceTypeViolationException {
    super.setValue(value);
    this.values.add(getTemporalPropertyValueFactory().create(getTimestampFactory().now(), getDateFactory().today(), value));
  }

  public void setValue(Date effectiveFromDate, Object value) throws ConformanceTypeViolationException {
    super.setValue(value);
    this.values.add(getTemporalPropertyValueFactory().create(getTimestampFactory().now(), effectiveFromDate, value));
  }

  public void setValue(Date effectiveFromDate, Date effectiveToDate, Object value) throws ConformanceTypeViolationException {
    super.setValue(value);
    // Uses the five-argument factory form to record an explicit effective range instead of a
    // single start date.
    this.values.add(getTemporalPropertyValueFactory().create(getTimestampFactory().now(), null, effectiveFromDate, effectiveToDate, value));
  }

  /**
   * Keeps the given collection itself, so later setValue calls add their entries to it.
   */
  public void setTemporalPropertyValues(TemporalPropertyValueCollection values) {
    this.values = values;
  }

  public TemporalPropertyValueCollection getTemporalPropertyValues() {
    return values;
  }

  public String toString() {
    StringBuffer buffer = new StringBuffer(super.toString());
    buffer.append("[");
    buffer.append("values=").append(this.values);
    buffer.append("]");
    return buffer.toString();
  }


  /**
   * Both factories are shared singletons, unlike the timestamp factory, which belongs to this
   * instance.
   */
  private TemporalPropertyValueFactory getTemporalPropertyValueFactory() {

    return TemporalPropertyValueFactory.getInstance();
  }

  private TimestampFactory getTimestampFactory() {

    return timestampFactory;
  }

  private DateFactory getDateFactory() {
    return DateFactory.getInstance();
  }
}
