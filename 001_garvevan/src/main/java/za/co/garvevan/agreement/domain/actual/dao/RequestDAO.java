package za.co.garvevan.agreement.domain.actual.dao;

import java.sql.Date;
import java.util.Collection;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.DataAccessException;
import za.co.garvevan.agreement.common.exceptions.QueryTimeoutDataAccessException;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;

/**
 * Interface for Request loading and search operations.
 */

public interface RequestDAO {

  /**
   * Finds the requests matching the given status codes, dates and OID.
   */
  Collection find(int[] kindCodes,
                         int[] lifecycleStatusCodes,
                         int[] authorisationStatusCodes,
                         Date fromCreationDate,
                         Date toCreationDate,
                         Date fromReplacementDate,
                         Date toReplacementDate,
                         Long oid) throws DataAccessException;

  /**
   * This finds the request identified by the given OID and returns its reference.
   */
  AgreementObjectReference find(long requestOid)
  throws DataAccessException;

  /**
   * This finds the top-level-only actual that belongs to the given agreement reference. It is the
   * variant of findTopLevelOnlyActualWithUR that does not use the unit of recovery.
   */
  AgreementObjectReference findTopLevelOnlyActual(AgreementObjectReference agreementObjectReference)
  throws DataAccessException;

    /**
     * This method is used to find a REQUEST TopLevelOnly Actual
     * using Agreement Based Unit of Recovery.
     * It uses the Agreement Object Reference Passed in as selection criteria.
     * @param agreementObjectReference Passed in
     * @return AgreementObjectReference
     * @throws DataAccessException
     */
  AgreementObjectReference findTopLevelOnlyActualWithUR(AgreementObjectReference agreementObjectReference)
  throws DataAccessException;

    /**
     * Finds agreements matching the given filters
     * @param kindCodes AgreementKindsFilterCodes
     * @param lifecycleStatusCodes LifecycleStatusFilterCodes
     * @param propertySpecs list of prop specs used to match
     * @param propertyValues list of prop values used to match
     * @param fromCreationDate From Creation Date Filter
     * @param toCreationDate To Creation Date Filter
     * @param fromReplacementDate From Replacement Date
     * @param toReplacementDate To Replacement Date
     * @param fromStartDate From Start Date
     * @param toStartDate To Start Date
     * @param matchTypeOfProperty
     * @return Agreements matching the filters
     * @throws DataAccessException
     */
  Collection find(
           int[] kindCodes,
           int[] lifecycleStatusCodes,
           PropertySpecDO[] propertySpecs,
           Object[] propertyValues,
           Date fromCreationDate,
           Date toCreationDate,
           Date fromReplacementDate,
           Date toReplacementDate,
           Date fromStartDate,
           Date toStartDate,
           RestrictionEnumeration matchTypeOfProperty)
          throws DataAccessException;


    /**
     * Finds requests for a role player using the unit of recovery
     * @param kindCodes AgreementKindsFilterCodes
     * @param lifecycleStatusCodes LifecycleStatusFilterCodes
     * @param authorisationStatusCodes AuthorisationStatusFilterCodes
     * @param fromCreationDate From Creation Date Filter
     * @param toCreationDate To Creation Date Filter
     * @param fromReplacementDate From Replacement Date
     * @param toReplacementDate To Replacement Date
     * @param oid the request OID
     * @param roleKindEnumeration the role kind
     * @param rolePlayerOid the role player OID
     * @return Agreements matching the filters
     * @throws DataAccessException
     * @throws QueryTimeoutDataAccessException
     */
    Collection findWithRolePlayerUR(
           int[] kindCodes,
           int[] lifecycleStatusCodes,
           int[] authorisationStatusCodes,
           Date fromCreationDate,
           Date toCreationDate,
           Date fromReplacementDate,
           Date toReplacementDate,
           Long oid,
           RoleKindEnumeration roleKindEnumeration,
           Long rolePlayerOid) throws DataAccessException, QueryTimeoutDataAccessException;

    /**
     * Finds agreements matching the given filters
     * @param kindCodes AgreementKindsFilterCodes
     * @param lifecycleStatusCodes LifecycleStatusFilterCodes
     * @param propertySpecs list of prop specs used to match
     * @param propertyValues list of prop values used to match
     * @param fromCreationDate From Creation Date Filter
     * @param toCreationDate To Creation Date Filter
     * @param fromReplacementDate From Replacement Date
     * @param toReplacementDate To Replacement Date
     * @param fromStartDate From Start Date
     * @param toStartDate To Start Date
     * @param agreementObjectRef  AgreementObjectReference object
     * @param matchTypeOfProperty
     * @return Agreements matching the filters
     * @throws DataAccessException
     */
  Collection find(
           int[] kindCodes,
           int[] lifecycleStatusCodes,
           PropertySpecDO[] propertySpecs,
           Object[] propertyValues,
           Date fromCreationDate,
           Date toCreationDate,
           Date fromReplacementDate,
           Date toReplacementDate,
           Date fromStartDate,
           Date toStartDate,
           AgreementObjectReference agreementObjectRef,
           RestrictionEnumeration matchTypeOfProperty)
          throws DataAccessException;
}
