package za.co.garvevan.agreement.domain.actual.dao;

import java.sql.Date;
import java.sql.Timestamp;

import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.DataAccessException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDOImpl;
import za.co.garvevan.agreement.domain.actual.TemporalPropertyDOImpl;
import za.co.garvevan.agreement.domain.spec.TemporalPropertySpecDO;

/**
 * Interface for TemporalProperty load, store, create, remove and find operations.
 */

public interface TemporalPropertyDAO {

  /**
   * Persists the property instance.
   *
   * @param property the property instance.
   *
   * @throws DataAccessException
   * @throws BuildingBlockCreateException
   */
  void create(TemporalPropertyDOImpl property) throws
      DataAccessException,
      BuildingBlockCreateException;

    /**
     * Stores the property object.
     *
     * @param agreement the agreement instance.
     * @param property the property instance.
     * @throws DataAccessException
     * @throws BuildingBlockCreateException
     */
  void store(StructuredActualDOImpl agreement, TemporalPropertyDOImpl property) throws
      DataAccessException,
      BuildingBlockCreateException;

  /**
   * Loads the properties objects based on its agreement instance.
   *
   * @param agreement the agreement instance.
   *
   * @throws DataAccessException
   */
  void load(StructuredActualDOImpl agreement) throws
      DataAccessException;

  /**
   * Removes the details of the property objects
   * from the data store.
   *
   * @param actual the agreement, product or service object.
   *
   * @throws DataAccessException
   */
  void remove(StructuredActualDOImpl actual) throws
      DataAccessException;

  /**
   * Removes the details of the specific property object
   * from the data store.
   *
   * @param actual the agreement, product or service object.
   * @param property the property to be removed.
   *
   * @throws DataAccessException
   */
  void remove(StructuredActualDOImpl actual, TemporalPropertyDOImpl property) throws
      DataAccessException;

  /**
   * Finds value of property of a specific kind.
   * @param propertySpec the property spec
   * @param identity where the Property belongs to
   * @param fromCreationDate the creation date filter
   * @param fromReplacementDate the replacement date filter
   *
   * @return              Property specification Result
   *
   * @throws DataAccessException All data access exceptions.
   */
  public Object getValueOfPropertyOfKind(TemporalPropertySpecDO propertySpec, long identity, Timestamp fromCreationDate, Date fromReplacementDate)
          throws DataAccessException;
}
