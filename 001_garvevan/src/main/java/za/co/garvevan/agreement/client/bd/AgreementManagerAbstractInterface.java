/*
 * Declares the remote-capable operations a client uses against agreements and their requests:
 * reading an agreement by reference or by product name and agreement number, creating and updating
 * agreements, creating and raising requests, and many finders that return references or untyped
 * collections. Every method declares RemoteException. All but two methods take an
 * ApplicationContext as the first argument. Finder dates are java.sql.Date values, while the role
 * lookups take Timestamp bounds.
 */
package za.co.garvevan.agreement.client.bd;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;

import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.RequestSpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.GenericQueryDO;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.exceptions.businessexceptions.InvalidQueryCriteriaException;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.application.CreateChainedException;
import za.co.garvevan.exceptions.system.FinderChainedException;
import za.co.garvevan.interfaces.agreements.AgreementStatusType;

/**
 * Contract for agreement and request operations. No method declares a return of AgreementVO[]
 * except findAgreement; the other finders return AgreementObjectReference arrays or raw
 * Collections.
 */
public interface AgreementManagerAbstractInterface
{

  /**
   * Shortest read by reference. OnlyActualNotFoundException is its only declared business failure.
   */
  AgreementVO getAgreement(ApplicationContext applicationContext, AgreementObjectReference agreementreference)
    throws OnlyActualNotFoundException, RemoteException;

  /**
   * Same lookup as the two-argument overload, plus the two boolean flags returncomponents and
   * returnrequests, which that overload does not let the caller set.
   */
  AgreementVO getAgreement(ApplicationContext applicationContext, AgreementObjectReference agreementreference, boolean returncomponents,
      boolean             returnrequests)
    throws OnlyActualNotFoundException, RemoteException;
    
  /**
   * Looks up by product name plus agreement number rather than by reference, so it also declares
   * ProductNotFoundException and SpecificationViolationException.
   */
  AgreementVO getAgreement(ApplicationContext applicationContext, String productName, String agreementNumber) 
    throws OnlyActualNotFoundException,ProductNotFoundException,SpecificationViolationException, RemoteException;
  
  /**
   * Name-and-number lookup with the same two boolean flags as the reference-based four-argument
   * form.
   */
  AgreementVO getAgreement(ApplicationContext applicationContext, String productName, String agreementNumber, boolean returncomponents,
      boolean                      returnrequests)
    throws OnlyActualNotFoundException, ProductNotFoundException, SpecificationViolationException, RemoteException;
      
  /**
   * Takes the component kind as a raw int, unlike the finders below that take kind enumerations.
   */
  AgreementObjectReference[] getComponentsForAgreementAndKind(ApplicationContext applicationContext,
                                  AgreementObjectReference agreementreference, int kind)
     throws OnlyActualNotFoundException, RemoteException;

  /**
   * Takes only a name, so no AgreementVO content is supplied. Declares
   * SpecificationDoesNotSupportActualsException alongside ProductNotFoundException.
   */
  AgreementVO createEmptyAgreement(ApplicationContext applicationContext, String agreementName)
    throws ProductNotFoundException, SpecificationDoesNotSupportActualsException, RemoteException;
 
  /**
   * Returns an AgreementVO rather than echoing nothing back. VOtoDOConversionException is declared
   * for failures converting the passed value object.
   */
  AgreementVO createAgreement(ApplicationContext applicationContext,
                  AgreementVO voAgreement)
             throws VOtoDOConversionException, SpecificationDoesNotSupportActualsException,
             SpecificationViolationException, ProductNotFoundException, RemoteException;
 
  /**
   * Returns void, so a caller that needs the agreement's stored state after the update has to read
   * it again, for example through getAgreement.
   */
  void updateAgreement(ApplicationContext applicationContext,  AgreementVO voagreement)
     throws SpecificationDoesNotSupportActualsException, SpecificationViolationException,
     OnlyActualNotFoundException, ProductNotFoundException, VOtoDOConversionException, RemoteException;

  /**
   * Request counterpart of the two-argument getAgreement, with the same single business exception.
   */
  RequestVO getRequest(ApplicationContext applicationContext, AgreementObjectReference requestreference)
    throws OnlyActualNotFoundException, RemoteException;

  RequestVO createRequest(ApplicationContext applicationContext,
                          RequestVO voRequest)
     throws SpecificationDoesNotSupportActualsException, SpecificationViolationException,
     RequestSpecNotFoundException, VOtoDOConversionException, RemoteException;

  /**
   * Takes the request kind as a raw int. It is the only method here that declares
   * KindNotFoundException and CreateChainedException.
   */
  RequestVO raiseEmptyRequestOfKind(ApplicationContext applicationContext, int kind)
     throws KindNotFoundException, SpecificationViolationException, SpecificationDoesNotSupportActualsException,
     CreateChainedException, RemoteException;
     
  /**
   * Takes a LogicContext with the request. It declares RuleEvaluationException and
   * LogicNotFoundException, but not LogicExecutionException.
   */
  RequestVO raiseRequest(ApplicationContext applicationContext,
                         RequestVO vorequest, LogicContext logiccontext)
    throws OnlyActualNotFoundException,SpecificationViolationException, RuleEvaluationException,
    LogicNotFoundException, VOtoDOConversionException, RemoteException;
 
  /**
   * Differs from raiseRequest in its declared exceptions: it adds LogicExecutionException and
   * drops OnlyActualNotFoundException.
   */
  RequestVO raiseAndExecuteRequest(ApplicationContext applicationContext,
                   RequestVO request, LogicContext logiccontext)
      throws RuleEvaluationException, LogicNotFoundException, LogicExecutionException,
      VOtoDOConversionException, SpecificationViolationException, RemoteException;
   
  /**
   * The only finder that takes a GenericQueryDO and returns full AgreementVO objects. Bad criteria
   * surface as InvalidQueryCriteriaException.
   */
  AgreementVO[] findAgreement(ApplicationContext appContext, GenericQueryDO genericquerydo)
   throws InvalidQueryCriteriaException, RemoteException;

  /**
   * Same parameters as the next method, but it declares only RemoteException.
   */
  AgreementObjectReference[] findAgreementByProductKindAndAvailableRequestKind(ApplicationContext applicationContext,
                    int[] productKinds, int[] requestKinds)
       throws RemoteException;
   
  /**
   * Declares ProductNotFoundException and SpecNotFoundException for the same int-array inputs as
   * the previous method.
   */
  AgreementObjectReference[] findAgreementReferencesByProductKindAndRequestKind(ApplicationContext applicationContext,
                             int[] productKinds, int[] requestKinds)
    throws ProductNotFoundException, SpecNotFoundException, RemoteException;
 
  /**
   * Returns a raw Collection, so the element type is not fixed by the signature and callers must
   * cast.
   */
  Collection getRaisedRequests(ApplicationContext applicationContext,
                  RequestKindEnumeration requestkinds)
     throws SpecNotFoundException, SpecificationViolationException, RemoteException;

  /**
   * Takes property kinds and values as two separate arrays. It declares FinderChainedException and
   * SystemException in addition to the spec exceptions.
   */
  Collection findAgreementReferencesByPropertyKindAndValue(ApplicationContext applicationContext,
                      PropertyKindEnumeration[] kindEnum, Object[] values)
    throws PropertyKindSpecificationViolationException, SpecNotFoundException, FinderChainedException, SystemException, RemoteException;
   
  /**
   * Statuses are plain strings here, and the date range is given as java.sql.Date bounds.
   */
  Collection findAgreementReferencesByKindAndStatusAndDate(ApplicationContext applicationContext,
                          ProductKindEnumeration[] kinds,
                          String[] status,
                          Date fromdate,
                          Date todate)
    throws SpecNotFoundException, RemoteException;
    
   /**
    * Has exactly the same parameters and exceptions as the method above, so callers choose between
    * the two only by name.
    */
   Collection findAgreementReferencesByKindAndStatusAndDateFix(ApplicationContext applicationContext,
                          ProductKindEnumeration[] kinds,
                          String[] status,
                          Date fromdate,
                          Date todate)
    throws SpecNotFoundException, RemoteException;
     
  /**
   * Filters by product kinds and a single property kind, with no value argument.
   */
  Collection findAgreementReferencesByKindAndPropertyKindAndSetValue(ApplicationContext applicationContext,
                              ProductKindEnumeration[] kinds,
                              PropertyKindEnumeration propertyKind)
    throws SpecNotFoundException, RemoteException;

  /**
   * Adds statuses as AgreementStatusType values, where the kind-status-date finders take String
   * statuses.
   */
  Collection findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(ApplicationContext agreementcontext,
                                  ProductKindEnumeration[] producKinds,
                                  PropertyKindEnumeration propDispKind,
                                  AgreementStatusType[] status)
    throws SpecNotFoundException, RemoteException;

  /**
   * Request-side counterpart of findAgreementReferencesByPropertyKindAndValue, with the same
   * declared exceptions.
   */
  Collection findRequestReferencesByPropertyKindAndValue(ApplicationContext applicationContext,
                             PropertyKindEnumeration[] propertyKinds, Object[] values)
    throws PropertyKindSpecificationViolationException, SpecNotFoundException, FinderChainedException,
    SystemException, RemoteException;

  /**
   * Has separate status-date and creation-date ranges. agreementID is a boxed Long, so the type
   * admits null.
   */
  Collection findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates(ApplicationContext applicationContext,
          RequestKindEnumeration[] requestKinds, int[] targetActualKinds, String[] statuses, Date statusDateFrom, Date statusDateTo,
          Date creationDateFrom, Date creationDateTo, Long agreementID)
        throws SpecNotFoundException, RemoteException;

  /**
   * Takes three date ranges (activation, creation, execution) plus an optional-by-type Long
   * agreement ID.
   */
  Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(ApplicationContext appContext,
          RequestKindEnumeration[] requestKinds, int[] targetActualKinds, PropertyKindEnumeration[] propertyKinds, Object[] values,
          Date activationDateFrom, Date activationDateTo, Date creationDateFrom, Date creationDateTo,
          Date executionDateFrom, Date executionDateTo, Long agreementID)
        throws SpecNotFoundException, RemoteException;

  /**
   * Overload identical to the previous one except for a trailing RestrictionEnumeration applied to
   * agreementID.
   */
  Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(ApplicationContext appContext,
          RequestKindEnumeration[] requestKinds, int[] targetActualKinds, PropertyKindEnumeration[] propertyKinds, Object[] values,
          Date activationDateFrom, Date activationDateTo, Date creationDateFrom, Date creationDateTo,
          Date executionDateFrom, Date executionDateTo, Long agreementID,
          RestrictionEnumeration restrictionOnAgreementID)
        throws SpecNotFoundException, RemoteException;

  /**
   * Extends the property-and-dates finder with an array of top-level agreement references.
   */
  Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(ApplicationContext appContext,
          RequestKindEnumeration[] requestKinds, int[] targetActualKinds, PropertyKindEnumeration[] propertyKinds, Object[] values,
          Date activationDateFrom, Date activationDateTo, Date creationDateFrom, Date creationDateTo,
          Date executionDateFrom, Date executionDateTo, AgreementObjectReference[] topLevelActuals,
          Long agreementID)
        throws SpecNotFoundException, RemoteException;

  /**
   * Same as the previous method, with a trailing RestrictionEnumeration for agreementID.
   */
  Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(ApplicationContext appContext,
          RequestKindEnumeration[] requestKinds, int[] targetActualKinds, PropertyKindEnumeration[] propertyKinds, Object[] values,
          Date activationDateFrom, Date activationDateTo, Date creationDateFrom, Date creationDateTo,
          Date executionDateFrom, Date executionDateTo, AgreementObjectReference[] topLevelActuals,
          Long agreementID, RestrictionEnumeration restrictionOnAgreementID)
        throws SpecNotFoundException, RemoteException;

  /**
   * Takes a single ProductKindEnumeration and declares only RemoteException.
   */
  Collection findAgreementReferencesByKind(ApplicationContext agreementcontext, ProductKindEnumeration requestkind)
         throws RemoteException;
  
  /**
   * Takes an array of kinds and, like findAgreementReferencesByKind, declares only
   * RemoteException.
   */
  Collection findCompositeAgreementReferencesByKind(ApplicationContext applicationContext,
          ProductKindEnumeration[] kinds)
      throws RemoteException;

  /**
   * Role lookup bounded by Timestamp values rather than java.sql.Date.
   * BuildingBlockCreateException is declared alongside SpecNotFoundException.
   */
  AgreementObjectReference[] getRolesPlayedForRoleKind(ApplicationContext applicationContext,
                              int roleKind, ObjectReference playerObjectReference, Timestamp fromDate,
                              Timestamp toDate)
   throws SpecNotFoundException, BuildingBlockCreateException, RemoteException;

  /**
   * Adds a String status array to the role lookup.
   */
  AgreementObjectReference[] getTempRolesPlayedForRoleKindAndStatus(ApplicationContext applicationContext,
                              int roleKind, ObjectReference playerObject, Timestamp fromDate,
                              Timestamp toDate, String[] vStatus)
   throws SpecNotFoundException, BuildingBlockCreateException, RemoteException;

  /**
   * Parameter list matches the Temp variant, so the method name alone selects between them.
   */
  AgreementObjectReference[] getPermRolesPlayedForRoleKindAndStatus (ApplicationContext applicationContext,
                              int roleKind, ObjectReference playerObject, Timestamp fromDate, Timestamp toDate,
                              String[] vStatus)
   throws SpecNotFoundException, BuildingBlockCreateException, RemoteException;

   /**
    * One of the two methods without an ApplicationContext parameter. It adds an int agmKind
    * filter.
    */
   AgreementObjectReference[] getTempRolesPlayedForRoleKindAndStatusAndAGMKind(int roleKind, ObjectReference playerObject, Timestamp  fromDate, Timestamp toDate, String[] vStatus, int agmKind)
    throws SpecNotFoundException, BuildingBlockCreateException, RemoteException;

   /**
    * Perm counterpart of the method above, also without an ApplicationContext.
    */
   AgreementObjectReference[] getPermRolesPlayedForRoleKindAndStatusAndAGMKind(int roleKind, ObjectReference playerObject, Timestamp  fromDate, Timestamp toDate, String[] vStatus, int agmKind)
     throws SpecNotFoundException, BuildingBlockCreateException,RemoteException;

  /**
   * Maps an array of request references to agreement references and declares only RemoteException.
   */
  AgreementObjectReference[] getTopLevelOnlyActualReferencesForRequests(ApplicationContext appContext,
          AgreementObjectReference[] requestRefs)
      throws RemoteException;

  /**
   * Returns a boolean instead of throwing OnlyActualNotFoundException the way getAgreement does.
   */
  boolean existsAgreement(ApplicationContext appContext, AgreementObjectReference objRef) throws RemoteException;

  /**
   * Takes a single request kind and a single target kind, where the similar finders above take
   * arrays of each.
   */
  Collection findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(
          ApplicationContext appContext,
          RequestKindEnumeration requestKind, ProductKindEnumeration targetActualKind,
          PropertyKindEnumeration[] propertyKinds, Object[] values,
          Date activationDateFrom, Date activationDateTo, Date creationDateFrom, Date creationDateTo,
          Date executionDateFrom, Date executionDateTo, AgreementObjectReference topLevelAgreement,
          Long agreementID)
        throws SpecNotFoundException, RemoteException;
  
  /**
   * Same as the previous method, with a trailing RestrictionEnumeration for the agreement ID.
   */
  Collection findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(
          ApplicationContext appContext,
          RequestKindEnumeration requestKind, ProductKindEnumeration targetActualKind,
          PropertyKindEnumeration[] propertyKinds, Object[] values,
          Date activationDateFrom, Date activationDateTo, Date creationDateFrom, Date creationDateTo,
          Date executionDateFrom, Date executionDateTo, AgreementObjectReference topLevelAgreement,
          Long agreementID, RestrictionEnumeration restrictlIdToLevel)
        throws SpecNotFoundException, RemoteException;
  
}
