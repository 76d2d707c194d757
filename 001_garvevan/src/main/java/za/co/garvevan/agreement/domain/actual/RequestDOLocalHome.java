package za.co.garvevan.agreement.domain.actual;

import java.sql.Date;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * Local home interface for local access to the 
 * <code>RequestDO</code> EJB.
 */
public interface RequestDOLocalHome extends EJBLocalHome {
	/**
	 * Overloaded create() that takes a RequestSpecDO.
	 *
	 * @param requestSpec the RequestSpecDO that defines this 
	 *                    RequestDO
	 * @param changeRequest indicates whether this requestDO is a ChangeRequest
	 * @return RequestDO an instance of a RequestDO of the
	 *         specified type.
	 * @throws CreateException if a problem occurred during the 
	 *                         creation of the specified RequestDO
	 */
	public RequestDO create(RequestSpecDO requestSpec, boolean changeRequest) throws CreateException, CreateChainedException;
		
	/**
	 * Finds a RequestDO with the given primary key.
	 *
	 * @param key primary key to be used to find the ID.
	 * @return RequestDO the RequestDO found with the given
	 *         primary key.
	 * @throws FinderException if any problem occurs when
	 *                         finding the RequestDO with the
	 *                         given primary key.
	 */
	public RequestDO findByPrimaryKey(StructuredActualDOKey key) throws FinderException;

	/**
	 * Finds the request that the given reference identifies.
	 */
	public RequestDO findByObjectReference(AgreementObjectReference objectReference) throws FinderException;
	
	/**
	 * Returns every request that matches both the composite id and the request specification id.
	 */
	public java.util.Collection findAllRequestsByCompositeIdAndKind(long compositeId, int requestSpecID) throws FinderException;
	
	/**
	 * Returns every request that targets the given actual id.
	 */
	public java.util.Collection findByTargetActualId(long targetActualId) throws FinderException;

	/**
	 * Returns the single request of the given kind that targets the given actual id.
	 */
	public RequestDO findByTargetActualIdAndEmptyForKind(long targetActualId, int kind) throws FinderException;

	/**
	 * Returns the requests on the target actual that match one of the given kinds and one of the
	 * given statuses.
	 */
	public java.util.Collection findByTargetActualIdAndKindsAndStatuses(long targetActualId, RequestKindEnumeration kinds[], RequestStatusEnumeration[] statuses) throws FinderException;
	
	/**
	 * This method provides a RequestDO not connected to a structured actual. 
	 *
	 * @return RequestDO an instance of a RequestDO.
	 * @throws CreateException if a problem occurred during the 
	 *                         creation of the RequestDO
	 */
	public RequestDO create() throws CreateException;

	/**
	 * This method returns the references of all the RequestDOs that comply with the
	 * criteria which was passed into the method call
	 * 
	 * @param appContext 
	 * @param status
	 * @param kind
	 * @return All the references for the requests that compy with the criteria of status and kind
	 * @throws SpecificationViolationException
	 */
	public Collection getRequestReferencesForStatusAndKind(
		ApplicationContext appContext,
		RequestStatusEnumeration status,
		RequestKindEnumeration kind)
		throws SpecificationViolationException;

	/**
	 * Returns a collection of references for the criteria passed in.
	 * @param appContext
	 * @param requestKinds RequestKindEnumeration array
	 * @param targetActualKinds
	 * @param requestStatuses
	 * @param fromRequestDate
	 * @param toRequestDate
	 * @param fromExecutedDate
	 * @param toExecutedDate
	 * @param expiryDate Long
	 * @return Collection of references found that match the criteria supplied.
	 * @throws SpecNotFoundException
	 */
	public Collection getReferencesForKindsAndTargetActualKindsAndStatusesAndDates(
		ApplicationContext appContext,
		za.co.garvevan.agreement.common.enums.RequestKindEnumeration requestKinds[],
		int targetActualKinds[],
		String requestStatuses[],
		Date fromRequestDate,
		Date toRequestDate,
		Date fromExecutedDate,
		Date toExecutedDate,
		Long expiryDate)
		throws SpecNotFoundException;

	/**
	 * Will get a collection of references representing all the Requests that match the supplied criteria.
	 * 
	 * @param appContext
	 * @param kinds 
	 * @param targetActualKinds
	 * @param propKinds
	 * @param propValues
	 * @param minRequestDate
	 * @param maxRequestDate
	 * @param minExecutedDate
	 * @param maxExecutedDate
	 * @param minRequestedDate
	 * @param maxRequestedDate
	 * @param propRestriction
	 * @return references representing Requests by the values and kinds provided.
	 */
	public Collection getReferencesForKindsAndTargetActualKindsAndPropertiesAndDates(
		ApplicationContext appContext,
		za.co.garvevan.agreement.common.enums.RequestKindEnumeration kinds[],
		int targetActualKinds[],
		za.co.garvevan.agreement.common.enums.PropertyKindEnumeration propKinds[],
		Object propValues[],
		java.sql.Date minRequestDate,
		java.sql.Date maxRequestDate,
		java.sql.Date minExecutedDate,
		java.sql.Date maxExecutedDate,
		java.sql.Date minRequestedDate,
		java.sql.Date maxRequestedDate,
		RestrictionEnumeration propRestriction)
		throws SpecNotFoundException;

	/**
	 * Returns all of the references for the RequestDOs that match the parameters passed in.
	 * <ul>
	 * <li> The list of propValues[] must match the list of propKinds[] 
	 * </ul>
	 * @param appContext
	 * @param requestKinds RequestKindEnumeration []
	 * @param targetActualKinds
	 * @param propKinds PropertyKindEnumeration[]
	 * @param propValues Object[] 
	 * @param fromRequestDate Date
	 * @param toRequestDate Date
	 * @param fromExecutedDate Date
	 * @param toExecutedDate Date
	 * @param fromRequestedDate Date
	 * @param toRequestedDate Date
	 * @param topLevelActualRefArray
	 * @param propRestriction RestrictionEnumeration
	 * @return A collection of References.
	 * @throws SpecNotFoundException
	 */
	public Collection getReferencesForKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(
		ApplicationContext appContext,
		za.co.garvevan.agreement.common.enums.RequestKindEnumeration requestKinds[],
		int targetActualKinds[],
		PropertyKindEnumeration propKinds[],
		Object propValues[],
		java.sql.Date fromRequestDate,
		java.sql.Date toRequestDate,
		java.sql.Date fromExecutedDate,
		java.sql.Date toExecutedDate,
		java.sql.Date fromRequestedDate,
		java.sql.Date toRequestedDate,
		AgreementObjectReference[] topLevelActualRefArray,
		RestrictionEnumeration propRestriction)
		throws SpecNotFoundException;
	
	/**
	 * Returns the top level only actual references for the references passed in.
	 * @param appContext
	 * @param references
	 * @return the top level only actual references
	 */
	public AgreementObjectReference[] getTopLevelOnlyActualReferences(
		ApplicationContext appContext,
		AgreementObjectReference references[]);
		
	/**
	 * Returns the top level only actual references for the references passed in.
	 * 
	 * @param appContext
	 * @param references
	 * @return the top level only actual references
	 */
	public AgreementObjectReference[] getTopLevelOnlyActualReferencesUR(
		ApplicationContext appContext,
		AgreementObjectReference references[]);

	/**
	 * Returns the references of the requests that match the kind, target actual kind, properties,
	 * dates and top level agreement passed in.
	 * @param appContext
	 * @param requestKind
	 * @param targetActualKindOfTopLevelRequest
	 * @param propKinds
	 * @param propValues
	 * @param fromRequestDate
	 * @param toRequestDate
	 * @param fromExecutedDate
	 * @param toExecutedDate
	 * @param minRequestedDate
	 * @param maxRequestedDate
	 * @param topLevelAgreementReference
	 * @param propRestriction
	 * @return the matching references as a collection
	 * @throws SpecNotFoundException
	 */
	public Collection getReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(
		ApplicationContext appContext,
		RequestKindEnumeration requestKind,
		za.co.garvevan.agreement.common.enums.ProductKindEnumeration targetActualKindOfTopLevelRequest,
		PropertyKindEnumeration propKinds[],
		Object propValues[],
		java.sql.Date fromRequestDate,
		java.sql.Date toRequestDate,
		java.sql.Date fromExecutedDate,
		java.sql.Date toExecutedDate,
		java.sql.Date minRequestedDate,
		java.sql.Date maxRequestedDate,
		AgreementObjectReference topLevelAgreementReference,
		RestrictionEnumeration propRestriction)
		throws SpecNotFoundException;

}
