package za.co.garvevan.agreement.domain.actual.dao;

import java.sql.Date;
import java.util.Collection;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.DataAccessException;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;

/**
 * Interface for Agreement loading and search operations.
 */

public interface AgreementDAO {

  /**
   * Finds the agreement based on its primary key (OID).
   *
   * @param agreementOid The agreement identifier.
   *
   * @return              Agreement reference.
   *
   * @throws DataAccessException All data access exceptions.
   */
  AgreementObjectReference find(long agreementOid) throws
      DataAccessException;

  /**
   * Finds all agreements that matches the set of authorisation status and
   * lifecycle status codes.
   *
   * @param authorisationStatusCodes Authorisation status.
   *
   * @param lifecycleStatusCodes Lifecycle status.
   *
   * @param fromDate From date.
   *
   * @param toDate To date.
   *
   * @return              Agreement references collection.
   *
   * @throws DataAccessException All data access exceptions.
   */
  Collection find(int[] authorisationStatusCodes,
                  int[] lifecycleStatusCodes,
                  Date fromDate,
                  Date toDate) throws
      DataAccessException;

  /**
   * Finds all agreements that contain the specified kinds and property.
   *
   * @param kinds Agreement kinds.
   *
   * @param property The property to find.
   *
   * @return The collection of all Agreement Object Oids
   *
   * @throws DataAccessException
   */
  Collection find(int[] kinds, PropertySpecDO property) throws DataAccessException;

  /**
   * Finds all agreements that contain the specified kinds and property.
   *
   * @param kinds Agreement kinds.
   *
   * @param property The property to find.
   *
   * @param statuses Lifecycle statuses.
   *
   * @return The collection of all Agreement Object Oids
   */
  Collection find(int[] kinds, PropertySpecDO property, ActualLifecycleStatus[] statuses);

  /**
   * Find all composite agreement kinds owned by the given kinds.
   *
   * @param kinds Owning kinds.
   *
   * @return Collection of composite agreement kinds.
   *
   * @throws DataAccessException
   */
  Collection findComposite(int[] kinds) throws DataAccessException;

    /**
     * Find all agreements reference of the given kind
     * @param agreementKind AgreementKind
     * @return collection of of agreementObjectReferences      
     * @throws DataAccessException
     */
  Collection find(int agreementKind) throws DataAccessException;

}
