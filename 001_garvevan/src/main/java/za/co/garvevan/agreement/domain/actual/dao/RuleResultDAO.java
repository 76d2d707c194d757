package za.co.garvevan.agreement.domain.actual.dao;

import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.DataAccessException;
import za.co.garvevan.agreement.domain.actual.RuleResultDOImpl;
import za.co.garvevan.agreement.domain.actual.StructuredActualDOImpl;

/**
 * Interface for RuleResult load, store, create and remove operations.
 */
public interface RuleResultDAO {

  /**
   * Persists a rule result instance in the data store.
   *
   * @param ruleResult the rule result object.
   *
   * @throws DataAccessException
   * @throws BuildingBlockCreateException
   */
  void create(RuleResultDOImpl ruleResult) throws
      DataAccessException,
      BuildingBlockCreateException;

  /**
   * Persists the rule result in the data store.
   *
   * @param ruleResult the rule result instance.
   *
   * @throws DataAccessException
   */
  void store(RuleResultDOImpl ruleResult) throws
      DataAccessException;

  /**
   * Loads the rule results based on its structured actual instance.
   *
   * @param actual the structured actual instance.
   *
   * @throws DataAccessException
   */
  void load(StructuredActualDOImpl actual) throws
      DataAccessException;

  /**
   * Removes the details of the rule result objects
   * from the data store.
   *
   * @param actual the agreement, product or service object.
   *
   * @throws DataAccessException
   */
  void remove(StructuredActualDOImpl actual) throws
      DataAccessException;
}
