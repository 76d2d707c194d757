package za.co.garvevan.agreement.domain.actual;

import java.sql.Date;
import java.sql.Timestamp;

import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;

/**
 * 
 * <code>TemporalPropertyDO</code> This represents a temporal property of an agreement
 * 
 */

public interface TemporalPropertyDO extends PropertyDO {

  /**
   * Return the property value that is effective on the specified date at the time of the knowledge date
   * @param knowledgeDate
   * @param effectiveDate
   * @return Object
   */
  public Object getValue(Timestamp knowledgeDate, Date effectiveDate);

  /**
   * Return the property value that is effective on the specified date at the current time
   * @param effectiveDate
   * @return Object
   */
  public Object getValue(Date effectiveDate);

  /**
   * Return the property value that is effective between dates at the current time
   * @param effectiveFromDate
   * @param effectiveToDate
   * @return array of Objects
   */
  public Object[] getValues(Date effectiveFromDate, Date effectiveToDate);

  /**
   * Return the property value that is effective on the specified date at the specified time
   * @param knowledgeDate
   * @param effectiveDate
   * @return TemporalPropertyValue
   */
  public TemporalPropertyValue getTemporalValue(Timestamp knowledgeDate, Date effectiveDate);

  /**
   * Return the property value that is effective on the specified date at the current time
   * @param effectiveDate
   * @return TemporalPropertyValue
   */
  public TemporalPropertyValue getTemporalValue(Date effectiveDate);

  /**
   * Return the property value that is effective at some time between dates at the current time
   * @param effectiveFromDate
   * @param effectiveToDate
   * @return array of TemporalPropertyValues
   */
  public TemporalPropertyValue[] getTemporalValues(Date effectiveFromDate, Date effectiveToDate);


  /**
   * @param effectiveFromDate
   * @param value
   */
  public void setValue(Date effectiveFromDate, Object value) throws ConformanceTypeViolationException;

  /**
   * @param effectiveFromDate
   * @param effectiveToDate
   * @param value
   */
  public void setValue(Date effectiveFromDate, Date effectiveToDate, Object value) throws ConformanceTypeViolationException;
}
