package za.co.garvevan.agreement.domain.actual.dao;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.DataAccessException;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDOImpl;
import za.co.garvevan.agreement.domain.actual.RoleListDOImpl;
import za.co.garvevan.common.domain.ObjectReference;

/**
 * Interface for AgreementRole load, store, create and load operations.
 */
public interface AgreementRoleDAO {

  /**
   * Persists an agreement role instance in the data store.
   *
   * @param agreementRole          The agreement role instance.
   *
   * @throws DataAccessException
   * @throws BuildingBlockCreateException
   */
  void create(AgreementRoleDOImpl agreementRole) throws
      DataAccessException,
      BuildingBlockCreateException;

  /**
   * Persists the agreement role in the data store.
   *
   * @param agreementRole The agreement role instance.
   *
   * @throws DataAccessException
   */
  void store(AgreementRoleDOImpl agreementRole) throws
      DataAccessException;

  /**
   * Loads the agreement role objects based on its agreement role list.
   *
   * @param roleList The agreement role list instance.
   *
   * @throws DataAccessException
   */
  void load(RoleListDOImpl roleList) throws
      DataAccessException;

  /**
   * Find out if the role player is a child of the agreement Object Reference given.
   *
   * @param agreementObjectReference The agreement identifier.
   * @param rolePlayer
   * @param agreementRoleKind The kind of agreement role
   * @param relatedObjectKind
   *
   * @return              true when the role player is a child of the agreement.
   *
   * @throws DataAccessException All data access exceptions.
   */
  boolean isRolePlayerChildOf(
      AgreementObjectReference agreementObjectReference,
      ObjectReference rolePlayer,
      int agreementRoleKind,
      int relatedObjectKind) throws
      DataAccessException;

    /**
     * Find out if the role player is a parent of the agreement Object Reference given.
     *
     * @param agreementObjectReference The agreement identifier.
     * @param rolePlayer
     * @param agreementRoleKind The kind of agreement role
     * @param relatedObjectKind
     *
     * @return              true when the role player is a parent of the agreement.
     *
     * @throws DataAccessException All data access exceptions.
     */
    boolean isRolePlayerParentOf(
        AgreementObjectReference agreementObjectReference,
        ObjectReference rolePlayer,
        int agreementRoleKind,
        int relatedObjectKind) throws
        DataAccessException;


}
