package za.co.garvevan.agreement.domain.actual.dao;

import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.DataAccessException;
import za.co.garvevan.agreement.domain.actual.TemporalRoleListDOImpl;

/**
 * Interface for TemporalRoleList load store, create, and delete operations.
 */

public interface TemporalRoleListDAO {

  /**
   * Loads the temporal role list.
   *
   * @param actual the temporal role list instance.
   *
   * @throws DataAccessException
   */
  void load(TemporalRoleListDOImpl actual) throws
      DataAccessException;

  /**
   * Stores the temporal role list instance.
   *
   * @param actual the temporal role list instance.
   *
   * @throws DataAccessException
   * @throws BuildingBlockCreateException
   */
  void store(TemporalRoleListDOImpl actual) throws
      DataAccessException,
      BuildingBlockCreateException;

  /**
   * Creates the temporal role list instance in the data store.
   *
   * @param actual the temporal role list instance.
   *
   * @throws DataAccessException
   * @throws BuildingBlockCreateException
   */
  void create(TemporalRoleListDOImpl actual) throws
      DataAccessException,
      BuildingBlockCreateException;

  /**
   * Deletes the temporal role list and related objects from the data store.
   *
   *
   * @param actual the temporal role list instance.
   *
   * @throws DataAccessException
   */
  void delete(TemporalRoleListDOImpl actual) throws
      DataAccessException;
}
