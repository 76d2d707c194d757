package za.co.garvevan.agreement.domain.actual.dao;

import za.co.garvevan.agreement.common.exceptions.DataAccessException;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;

/**
 * Interface for AgreementProperty find operations.
 */

public interface PropertyDAO {

  /**
   * Finds value of property of a specific kind.
   * @param propertySpec the property spec
   * @param identity where the Property belongs to
   *
   * @return              Property specification Result
   *
   * @throws DataAccessException All data access exceptions.
   */
  public Object getValueOfPropertyOfKind(PropertySpecDO propertySpec, long identity) throws
          DataAccessException;
}
