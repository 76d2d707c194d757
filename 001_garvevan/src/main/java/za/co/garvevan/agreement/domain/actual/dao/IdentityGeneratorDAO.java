package za.co.garvevan.agreement.domain.actual.dao;

import za.co.garvevan.agreement.common.exceptions.DataAccessException;

/**
 * Interface for identity generation operations.
 */

public interface IdentityGeneratorDAO {

  /**
   * Generates the next identity.
   *
   * @return the next identity.
   *
   * @throws DataAccessException All data access exceptions.
   */
  long nextIdentity() throws
      DataAccessException;


}
