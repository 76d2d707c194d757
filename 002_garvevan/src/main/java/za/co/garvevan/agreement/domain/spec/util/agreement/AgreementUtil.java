/*
 * Static helpers that call agreement and request domain objects, the spec manager, the
 * business-process object and the entity homes, and turn each callee's checked exceptions into a
 * LogicExecutionException. Each wrapper passes its arguments through unchanged and returns the
 * callee's result as is, so callers catch one exception type. Every conversion goes through the
 * ExceptionUtils singleton's add call with the caught exception, a message naming the failed step
 * plus the cause's message, a code of 0, the ERROR level and the target class; the result is cast
 * and thrown. Only checkForRolesOfKind swallows a failure, returning null instead.
 */
package za.co.garvevan.agreement.domain.spec.util.agreement;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.Collection;

import javax.ejb.FinderException;

import za.co.garvevan.agreement.client.vo.AgreementRoleVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.ProductDO;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.agreement.srslogic.config.SRSLogicFactory;
import za.co.garvevan.agreement.srslogic.config.SRSLogicHomeFactory;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * Has no fields, so each method works only on the objects passed in or on those fetched from the
 * factory singletons at call time.
 */
public class AgreementUtil {

	/**
	 * Returns whatever roles the agreement holds for the given role kind. A kind the agreement
	 * does not recognise becomes a LogicExecutionException here, while checkForRolesOfKind returns
	 * null for the same case.
	 */
	public static AgreementRoleDO[] getRoleOfKind(AgreementDO agreementDO, int kind) throws LogicExecutionException {
		try {
			return agreementDO.getRolesOfKind(kind);
		} catch (KindNotFoundException knfe) {
			// The object returned by add is cast to LogicExecutionException, so this relies on add
			// producing an instance of the class passed as the last argument; any other type would
			// end in a ClassCastException instead.
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(knfe, "KindNotFoundException while trying to Get Role Of Kind from AgreementDO " + knfe.getMessage(), 0,
					ExceptionUtils.ERROR, LogicExecutionException.class);
		}
	}

	/**
	 * Same lookup as getRoleOfKind, for callers that treat the role kind as optional. Only
	 * KindNotFoundException is caught, so any unchecked exception from the agreement still
	 * propagates.
	 */
	public static AgreementRoleDO[] checkForRolesOfKind(AgreementDO agreementDO, int kind) {
		try {
			return agreementDO.getRolesOfKind(kind);
		} catch (KindNotFoundException knfe) {
			// Callers must check for null before reading the array, because this branch returns no
			// array at all.
			return null;
		}
	}

	/**
	 * The value comes back as a plain Object resolved with the application context, so callers
	 * cast it to the type they expect for that property kind. The two catch blocks differ only in
	 * the exception name in the message, which tells an unknown kind from missing logic.
	 */
	public static Object getValueOfPropertyOfKind(ApplicationContext applicationContext, AgreementDO agreementDO, int kind)
			throws LogicExecutionException {
		try {
			return agreementDO.getValueOfPropertyOfKind(applicationContext, kind);
		} catch (KindNotFoundException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, "KindNotFoundException while trying to Get Value Of Property Of Kind from AgreementDO " + e.getMessage(), 0,
					ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (LogicNotFoundException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, "LogicNotFoundException while trying to Get Value Of Property Of Kind from AgreementDO " + e.getMessage(), 0,
					ExceptionUtils.ERROR, LogicExecutionException.class);
		}
	}

	/**
	 * Overload for a request rather than an agreement; Java picks it from the static type of the
	 * first argument, so a RequestDO reference routes here.
	 */
	public static AgreementRoleDO[] getRoleOfKind(RequestDO requestDO, int kind) throws LogicExecutionException {
		try {
			return requestDO.getRolesOfKind(kind);
		} catch (KindNotFoundException knfe) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(knfe, "KindNotFoundException while trying to Get Role Of Kind from RequestDO " + knfe.getMessage(), 0,
					ExceptionUtils.ERROR, LogicExecutionException.class);
		}
	}

	/**
	 * Creates a role of the given kind on the agreement for the referenced role player and returns
	 * it. Failures come from an unknown kind, a breach of the role kind's cardinality, or the role
	 * object failing to be created, each wrapped separately.
	 */
	public static AgreementRoleDO addRoleOfKind(AgreementDO agreementDO, int kind, AgreementObjectReference rolePlayerRef)
			throws LogicExecutionException {
		try {
			return agreementDO.addNewRoleOfKind(kind, rolePlayerRef);
		} catch (KindNotFoundException knfe) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(knfe, "KindNotFoundException while trying to Add Role Of Kind on AgreementDO " + knfe.getMessage(), 0,
					ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (CardinalityViolationException cve) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(cve, "CardinalityViolationException while trying to Add Role Of Kind on AgreementDO " + cve.getMessage(), 0,
					ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (BuildingBlockCreateException bbce) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(bbce, "BuildingBlockCreateException while trying to Add Role Of Kind on AgreementDO " + bbce.getMessage(), 0,
					ExceptionUtils.ERROR, LogicExecutionException.class);
		}
	}

	/**
	 * Hands the request to the agreement together with the context; toBePersisted is passed on
	 * unchanged. Rule evaluation failures and specification violations both surface as
	 * LogicExecutionException, and nothing is returned.
	 */
	public static void raiseRequest(AgreementDO agreementDO, ApplicationContext applicationContext, RequestDO requestDO,
			boolean toBePersisted) throws LogicExecutionException {
		try {
			agreementDO.raiseRequest(applicationContext, requestDO, toBePersisted);
		} catch (RuleEvaluationException ree) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(ree, "RuleEvaluationException while trying to Raise Request on AgreementDO " + ree.getMessage(), 0,
					ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (SpecificationViolationException sve) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(sve, "SpecificationViolationException while trying to Raise Request on AgreementDO " + sve.getMessage(), 0,
					ExceptionUtils.ERROR, LogicExecutionException.class);
		}
	}

	/**
	 * Asks the agreement to create and raise a request of the given kind with no content and
	 * returns it, so the caller can fill it in afterwards. The kind number is put into each error
	 * message so a log shows which request kind failed.
	 */
	public static RequestDO raiseEmptyRequestOfKind(AgreementDO agreementDO, ApplicationContext applicationContext,
			int requestKindNumber, boolean mandatory) throws LogicExecutionException {
		try {
			return agreementDO.raiseEmptyRequestOfKind(applicationContext, requestKindNumber, mandatory);
		} catch (SpecificationDoesNotSupportActualsException sdnsae) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(sdnsae,
					"SpecificationDoesNotSupportActualsException while trying to Raise Empty Request Of Kind "
							+ requestKindNumber + "on AgreementDO" + sdnsae.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		} catch (KindNotFoundException knfe) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(knfe,
					"KindNotFoundException while trying to Raise Empty Request Of Kind " + requestKindNumber
							+ "on AgreementDO" + knfe.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		} catch (SpecificationViolationException sve) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(sve,
					"SpecificationViolationException while trying to Raise Empty Request Of Kind " + requestKindNumber
							+ "on AgreementDO " + sve.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		} catch (CreateChainedException cce) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(cce,
					"CreateChainedException while trying to Raise Empty Request Of Kind " + requestKindNumber
							+ "on AgreementDO " + cce.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		}
	}

	/**
	 * The new status is given by name as a String; a status the request's specification does not
	 * allow surfaces as a SpecificationViolationException, wrapped here.
	 */
	public static void changeStatus(RequestDO requestDO, String requestStatus) throws LogicExecutionException {
		try {
			requestDO.changeStatus(requestStatus);
		} catch (SpecificationViolationException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, "SpecificationViolationException while trying to Change Status On Request: " + e.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		}
	}

	/**
	 * The dates are java.sql.Date values marking the window in which the value applies; they and
	 * the value go to the agreement untouched. The property kind number is repeated in both error
	 * messages.
	 */
	public static void setValueOfPropertyOfKind(AgreementDO agreementDO, int propertyKindNumber, Date effectiveFromDate, Date effectiveToDate, Object value) throws LogicExecutionException {
		try {
			agreementDO.setValueOfPropertyOfKind(propertyKindNumber, effectiveFromDate, effectiveToDate, value);
		} catch (KindNotFoundException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, "KindNotFoundException while trying to Set Value Of Property Of Kind: " + propertyKindNumber + " : " + e.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		} catch (ConformanceTypeViolationException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, "ConformanceTypeViolationException while trying to Set Value Of Property Of Kind: " + propertyKindNumber + " : " + e.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		}
	}

	/**
	 * Resolves a lifecycle status by its name through the spec manager held by the SRSLogicFactory
	 * singleton; a name with no matching status ends in a LogicExecutionException naming that
	 * status.
	 */
	public static ActualLifecycleStatus getActualLifecycleStatusForName(String status) throws LogicExecutionException {
		try {
			return SRSLogicFactory.getInstance().getSpecManager().getActualLifecycleStatusForName(status);
		} catch (SpecNotFoundException snfe) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(snfe,
					"SpecNotFoundException while trying to Get Actual Lifecycle Status For Name " + status
							+ snfe.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		}
	}

	/**
	 * Builds a new agreement in two steps: look up the product specification for the product kind,
	 * then have that product create an actual of the AGREEMENT type.
	 */
	public static AgreementDO createEmptyAgreement(ApplicationContext appContext, int productKind)
			throws LogicExecutionException {
		try {
			ProductDO productDO = SRSLogicFactory.getInstance().getSpecManager().getProductOfKind(productKind);
			// The cast assumes createActual returns an AgreementDO when asked for
			// AgreementLocalServices.AGREEMENT; the false flag is passed as is.
			AgreementDO agreementDO = (AgreementDO) productDO.createActual(AgreementLocalServices.AGREEMENT, false);
			return agreementDO;
		} catch (ProductNotFoundException pnfe) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(pnfe,
					"ProductNotFoundException while trying to Create Empty Agreement Of Kind " + productKind
							+ pnfe.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (SpecificationDoesNotSupportActualsException sdnsae) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(sdnsae,
					"SpecificationDoesNotSupportActualsException while trying to Create Empty Agreement Of Kind "
							+ productKind + sdnsae.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		} catch (SystemException se) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(se,
					"SystemException while trying to Create Empty Agreement Of Kind " + productKind + se.getMessage(),
					0, ExceptionUtils.ERROR, LogicExecutionException.class);
		} catch (CreateChainedException ce) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(ce,
					"CreateChainedException while trying to Create Empty Agreement Of Kind " + productKind
							+ ce.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
		}
	}

	/**
	 * Delegates to the agreement BPO from the factory and returns a value object, not a domain
	 * object, for the new role linked to the referenced agreement. RemoteException is caught with
	 * the other failures, so callers need not handle remote errors.
	 */
	public static AgreementRoleVO createEmptyRoleOfKind(ApplicationContext applicationContext, int roleKindNumber, AgreementObjectReference agreementObjectReference) throws LogicExecutionException {

		try {
			return SRSLogicFactory.getInstance().getAgreementBPO().createEmptyRoleOfKind(applicationContext,
					roleKindNumber, agreementObjectReference);
		} catch (KindNotFoundException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, "KindNotFoundException while trying to Create Empty Role Of Kind " + e.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		} catch (SpecNotFoundException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, "KindNotFoundException while trying to Create Empty Role Of Kind " + e.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		} catch (CreateChainedException ex) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(ex, "CreateChainedException while trying to Create Empty Role Of Kind " + ex.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		} catch (RemoteException ex) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(ex, "RemoteException while trying to Create Empty Role Of Kind " + ex.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		}

	}

	/**
	 * Request counterpart of addRoleOfKind: adds the role to the request and returns it, wrapping
	 * unknown kind, cardinality and creation failures.
	 */
	public static AgreementRoleDO addNewRoleOfKind(RequestDO requestDO, int roleKindNumber, AgreementObjectReference agreementObjectReference)
			throws LogicExecutionException {
		try {
			return requestDO.addNewRoleOfKind(roleKindNumber, agreementObjectReference);
		} catch (CardinalityViolationException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, "CardinalityViolationException while trying to Add New Role Of Kind on RequestDO" + e.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		} catch (KindNotFoundException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, "KindNotFoundException while trying to Add New Role Of Kind on RequestDO" + e.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		} catch (BuildingBlockCreateException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, "BuildingBlockCreateException while trying to Add New Role Of Kind on RequestDO" + e.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		}

	}

	/**
	 * Loads the agreement entity through the local home's finder. Under the EJB finder contract a
	 * reference with no matching entity raises a FinderException, which is wrapped here, so a
	 * normal return carries a found entity.
	 */
	public static AgreementDO getAgreementDOByObjectReference(AgreementObjectReference aor) throws LogicExecutionException {
		try {
			return SRSLogicHomeFactory.getInstance().getAgreementDOLocalHome().findByObjectReference(aor);
		} catch (FinderException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, "FinderException while trying to Get Agreement By Object Reference" + e.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		}
	}

	/**
	 * Returns the requests of the given kind that the agreement has raised; only an unknown
	 * request kind is turned into an error.
	 */
	public static RequestDO[] getRaisedRequestsOfKind(AgreementDO agreementDO, int requestKindNumber) throws LogicExecutionException {
		try {
			return agreementDO.getRaisedRequestsOfKind(requestKindNumber);
		} catch (KindNotFoundException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, "KindNotFoundException while trying to Get Raised Requests Of Kind" + e.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		}

	}

	/**
	 * Queries requests by target actual id, any of the given kinds and any of the given statuses
	 * through the request local home. The raw Collection carries no element type, so callers cast
	 * each element. Under the EJB finder contract a multi-object finder returns an empty
	 * collection when nothing matches, so an empty result does not raise an error.
	 */
	public static Collection findByTargetActualAndKindAndStatus(ApplicationContext applicationContext, long targetActualId, RequestKindEnumeration[] kinds, RequestStatusEnumeration[] currentStatus)
			throws LogicExecutionException {
		try {
			return SRSLogicHomeFactory.getInstance().getRequestDOLocalHome().findByTargetActualIdAndKindsAndStatuses(
					targetActualId, kinds, currentStatus);
		} catch (FinderException e) {
			throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, "FinderException while trying to Get Agreement By Object Reference" + e.getMessage(), 0, ExceptionUtils.ERROR,
					LogicExecutionException.class);
		}
	}

}
