package za.co.garvevan.agreement.domain.actual.dao;

import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.DataAccessException;
import za.co.garvevan.agreement.domain.actual.ActualDOImpl;
import za.co.garvevan.agreement.domain.actual.RoleListDOImpl;

/**
 * Interface for RoleList create and load operations.
 */

public interface RoleListDAO {

  /**
   * Persists the role list instance.
   *
   * @param roleList the role list instance.
   *
   * @throws DataAccessException
   * @throws BuildingBlockCreateException
   */
  void create(RoleListDOImpl roleList) throws
      DataAccessException,
      BuildingBlockCreateException;

  /**
   * Loads the roleList objects based on its agreement instance.
   *
   * @param agreement the agreement instance.
   *
   * @throws DataAccessException
   */
  void load(ActualDOImpl agreement) throws
      DataAccessException;

}
