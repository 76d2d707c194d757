/*
 * Static helpers that call agreement actuals to read roles of a kind, add role players, raise
 * requests, find agreements and run calculations, and turn each checked failure into an exception
 * built by ExceptionUtils whose message names the kind or agreement reference. getRolePlayerOfKind
 * and getTemporalRolePlayerOfKind build on the matching role lookups and copy each player's
 * reference. getAssociatedRoleMap builds on the temporal lookup and then filters the roles by
 * their own start and end dates. The four-argument raiseRequest first creates an empty request on
 * the parent, dates it, and then raises it on that parent. The class holds no state.
 */
package za.co.garvevan.agreement.domain.spec.util.agreement;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;

import javax.ejb.FinderException;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.domain.actual.ActualDO;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementDOLocalHome;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.application.CreateChainedException;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.agreement.exception.AgreementOrComponentNotFoundException;
import za.co.garvevan.srs.util.agreement.exception.InvalidAgreementObjectReferenceException;
import za.co.garvevan.srs.util.agreement.exception.RequestKindNotFoundException;
import za.co.garvevan.srs.util.agreement.exception.RoleKindNotFoundException;

public class DistributePolicyEarningUtil
{

	/**
	 * Returns one new ObjectReference per role of the given kind, copying the component, type and
	 * object OIDs from each role's player reference, in the order of the roles array.
	 */
	public static final ObjectReference[] getRolePlayerOfKind(ActualDO actual, int kind) throws LogicExecutionException
	{
		AgreementRoleDO[] roles = getRolesOfKind(actual, kind);

		// An empty role array is an error here, thrown as SystemException naming the kind and
		// actual, so a caller never gets a zero-length result.
		if (roles.length == 0)
		{
			throw new SystemException("no roles of kind: " + kind + " was found for parent only actual: " + actual.getAgreementObjectReference(), 0, ExceptionUtils.ERROR);
		}

		ObjectReference[] refs = new ObjectReference[roles.length];

		for (int i = 0; i < refs.length; i++)
		{
			ObjectReference ref = new ObjectReference();
			ref.setComponentOid(roles[i].getRolePlayerRef().getComponentOid());
			ref.setTypeOid(roles[i].getRolePlayerRef().getTypeOid());
			ref.setObjectOid(roles[i].getRolePlayerRef().getObjectOid());

			refs[i] = ref;
		}

		return refs;
	}

	/**
	 * Unlike getRolePlayerOfKind, an empty array is passed back as it comes; only a
	 * KindNotFoundException is caught, and it is rethrown as the RoleKindNotFoundException that
	 * ExceptionUtils builds from it with the kind in the message.
	 */
	public static final AgreementRoleDO[] getRolesOfKind(ActualDO actual, int kind) throws LogicExecutionException
	{
		try
		{
			return actual.getRolesOfKind(kind);
		}
		catch (KindNotFoundException knfe)
		{
			throw (RoleKindNotFoundException) (Object) ExceptionUtils.getInstance().add(knfe, "Role Kind: " + kind, 0, ExceptionUtils.ERROR, RoleKindNotFoundException.class);
		}
	}

	/**
	 * Same copying as getRolePlayerOfKind, but over the roles the actual returns for the given
	 * date; date must be non-null because getTemporalRolesOfKind calls date.getTime().
	 */
	public static final ObjectReference[] getTemporalRolePlayerOfKind(ActualDO actual, int kind, Date date) throws LogicExecutionException
	{
		AgreementRoleDO[] roles = getTemporalRolesOfKind(actual, kind, date);

		if (roles.length == 0)
		{
			throw new SystemException("no temporal roles of kind: " + kind + " was found for parent only actual: " + actual.getAgreementObjectReference(), 0, ExceptionUtils.ERROR);
		}

		ObjectReference[] refs = new ObjectReference[roles.length];

		for (int i = 0; i < refs.length; i++)
		{
			ObjectReference ref = new ObjectReference();
			ref.setComponentOid(roles[i].getRolePlayerRef().getComponentOid());
			ref.setTypeOid(roles[i].getRolePlayerRef().getTypeOid());
			ref.setObjectOid(roles[i].getRolePlayerRef().getObjectOid());

			refs[i] = ref;
		}

		return refs;
	}

	public static final AgreementRoleDO[] getTemporalRolesOfKind(ActualDO actual, int kind, Date date) throws LogicExecutionException
	{
		try
		{
			// The Date becomes a java.sql.Timestamp with the same millisecond value, so a Date at
			// 1000 ms is passed as Timestamp(1000).
			return actual.getRolesOfKind(kind, new Timestamp(date.getTime()));
		}
		catch (KindNotFoundException knfe)
		{
			throw (RoleKindNotFoundException) (Object) ExceptionUtils.getInstance().add(knfe, "Role Kind: " + kind, 0, ExceptionUtils.ERROR, RoleKindNotFoundException.class);
		}
	}

	public static void addRolePlayerOfKind(ApplicationContext appContext, OnlyActualDO context, ObjectReference[] rolePlayers, int roleKind) throws LogicExecutionException
	{
		// Players are added in array order through the single-player overload and the returned
		// roles are dropped; if one add throws, the loop stops with the earlier players already
		// passed to the context.
		for (int i = 0; i < rolePlayers.length; i++)
		{
			addRolePlayerOfKind(appContext, context, rolePlayers[i], roleKind);
		}
	}

	public static AgreementRoleDO addRolePlayerOfKind(ApplicationContext appContext, OnlyActualDO context, ObjectReference rolePlayer, int roleKind) throws LogicExecutionException
	{
		try
		{
			// The new role is returned; a KindNotFoundException becomes RoleKindNotFoundException,
			// while building-block creation and cardinality failures both become SystemException,
			// each message naming the context's reference.
			return context.addRolePlayerOfKind(roleKind, rolePlayer);
		}
		catch (KindNotFoundException knfe)
		{
			throw (RoleKindNotFoundException) (Object) ExceptionUtils.getInstance().add(knfe, "Request: " + context.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, RoleKindNotFoundException.class);
		}
		catch (BuildingBlockCreateException bbce)
		{
			throw (SystemException) (Object) ExceptionUtils.getInstance().add(bbce, "Request: " + context.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
		}
		catch (CardinalityViolationException cve)
		{
			throw (SystemException) (Object) ExceptionUtils.getInstance().add(cve, "Request: " + context.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
		}
	}

	/**
	 * Maps each associated-agreement role player's reference to its distribution factor, keeping
	 * only roles whose own dates cover effectiveDate; effectiveDate must be non-null since the
	 * temporal lookup converts it to a Timestamp.
	 */
	public static HashMap getAssociatedRoleMap(ApplicationContext appContext, OnlyActualDO context, Date effectiveDate) throws LogicExecutionException
	{
		HashMap associatedRoleMap = new HashMap();
		// get the applicable associated agreement roles
		AgreementRoleDO[] agreementRoles = getTemporalRolesOfKind(context, RoleKind.ASSOCIATEDAGREEMENT, effectiveDate);

		// A null lookup result gives a null map; otherwise the map is returned, empty when no role
		// matches.
		if (agreementRoles == null)
		{
			return null;
		}

		for (int i = 0; i < agreementRoles.length; i++)
		{
			// The player reference is the map key, so a later role whose player reference equals
			// an earlier one replaces that earlier factor.
			AgreementObjectReference rolePlayer = agreementRoles[i].getRolePlayerRef();
			// The factor is read for every role before the date check, so a role later filtered
			// out still has its property looked up.
			Percentage factor = DistributePolicyEarningPropertyUtil.getPercentagePropertyOfKind(appContext, agreementRoles[i], PropertyKind.ASSOCIATEDAGREEMENTDISTRIBUTIONFACTOR);
			Date roleStartDate = agreementRoles[i].getStartDate();
			Date roleEndDate = agreementRoles[i].getEndDate();

			// A null start date is treated as open, so a role with no start date is kept for every
			// effective date up to its end. A null end date maps to
			// Long.MAX_VALUE, so an open-ended role stays in effect for every effective date after
			// its start.
			if ((roleStartDate == null || getTime(effectiveDate) >= getTime(roleStartDate)) && getTime(effectiveDate) <= getTime(roleEndDate))
			{
				// Both bounds are inclusive: with effectiveDate at 100 ms, a role starting at 50
				// with a null end is kept (100 >= 50, 100 <= Long.MAX_VALUE), one ending at 100 is
				// kept, and one ending at 80 is dropped.
				associatedRoleMap.put(rolePlayer, factor);
			}
		}
		return associatedRoleMap;
	}

	/**
	 * Maps null to Long.MAX_VALUE so a missing date sorts after every real date.
	 */
	private static long getTime(Date date)
	{
		if (date == null)
			return Long.MAX_VALUE;
		else
			return date.getTime();
	}

	/**
	 * Creates an empty persisted request of requestKind on parentRequest, stamps the request date
	 * with the current time and the requested date as given, then raises it on parentRequest; the
	 * dates are set before raising so the raised request already carries them.
	 */
	public static RequestDO raiseRequest(ApplicationContext appContext, RequestDO parentRequest, java.sql.Date requestedDate, int requestKind) throws LogicExecutionException
	{
		RequestDO subRequest = raiseEmptyRequestOfKind(appContext, parentRequest, requestKind);
		subRequest.setRequestDate(DateUtil.getCurrentTimeSql());
		subRequest.setRequestedDate(requestedDate);
		raiseRequest(parentRequest, appContext, subRequest);
		return subRequest;
	}

	public static final void raiseRequest(OnlyActualDO targetContext, ApplicationContext appContext, RequestDO raiseRequest) throws LogicExecutionException
	{
		try
		{
			// Raises with the boolean flag set to true; a SpecificationViolationException is
			// rethrown as the srs-util exception of the same simple name, and a
			// RuleEvaluationException as SystemException, both naming the request and the target.
			targetContext.raiseRequest(appContext, raiseRequest, true);
		}
		catch (SpecificationViolationException sve)
		{
			throw (za.co.garvevan.srs.util.agreement.exception.SpecificationViolationException) (Object) ExceptionUtils.getInstance().add(sve, "Request: " + raiseRequest.getAgreementObjectReference() + " violated specification for target context: " + targetContext.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, za.co.garvevan.srs.util.agreement.exception.SpecificationViolationException.class);
		}
		catch (RuleEvaluationException ree)
		{
			throw (SystemException) (Object) ExceptionUtils.getInstance().add(ree, "Request: " + raiseRequest.getAgreementObjectReference() + " invalid for target context: " + targetContext.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
		}
	}

	public static final RequestDO raiseEmptyRequestOfKind(ApplicationContext appContext, OnlyActualDO targetContext, int kind) throws LogicExecutionException
	{
		// Defaults toBePersisted to true.
		return raiseEmptyRequestOfKind(appContext, targetContext, kind, true);
	}

	public static final RequestDO raiseEmptyRequestOfKind(ApplicationContext appContext, OnlyActualDO targetContext, int kind, boolean toBePersisted) throws LogicExecutionException
	{
		// The explicit check fails with a message naming the kind before any call is made on
		// targetContext.
		if (targetContext == null)
		{
			throw new NullPointerException("Null target context for request of kind: " + kind);
		}

		try
		{
			// Each of the four checked failures is rethrown as the type ExceptionUtils builds from
			// it: specification violation to the srs-util SpecificationViolationException,
			// unsupported actuals and creation failure to SystemException, unknown kind to
			// RequestKindNotFoundException.
			return targetContext.raiseEmptyRequestOfKind(appContext, kind, toBePersisted);
		}
		catch (SpecificationViolationException sve)
		{
			throw (za.co.garvevan.srs.util.agreement.exception.SpecificationViolationException) (Object) ExceptionUtils.getInstance().add(sve, "Request of kind: " + kind + " violated specification for target context: " + targetContext.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, za.co.garvevan.srs.util.agreement.exception.SpecificationViolationException.class);
		}
		catch (SpecificationDoesNotSupportActualsException sdnsae)
		{
			throw (SystemException) (Object) ExceptionUtils.getInstance().add(sdnsae, "Request of kind: " + kind + " is not supported in the specification for target context: " + targetContext.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
		}
		catch (KindNotFoundException knfe)
		{
			throw (RequestKindNotFoundException) (Object) ExceptionUtils.getInstance().add(knfe, "Request of kind: " + kind + " not found for target context: " + targetContext.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, RequestKindNotFoundException.class);
		}
		catch (CreateChainedException cce)
		{
			throw (SystemException) (Object) ExceptionUtils.getInstance().add(cce, "Request of kind: " + kind + " creation failed for target context: " + targetContext.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
		}
	}

	public static AgreementDO getAgreementDO(AgreementObjectReference ObjectReference) throws LogicExecutionException
	{
		// The local home is fetched from AgreementHomeFactory on every call; a FinderException
		// becomes InvalidAgreementObjectReferenceException carrying the reference.
		AgreementDOLocalHome agreementDO = AgreementHomeFactory.getInstance().getAgreementDOLocalHome();
		try
		{
			return agreementDO.findByObjectReference(ObjectReference);
		}
		catch (FinderException fe)
		{
			throw (InvalidAgreementObjectReferenceException) (Object) ExceptionUtils.getInstance().add(fe, "Agreement not found with id:" + ObjectReference, 0, ExceptionUtils.ERROR, InvalidAgreementObjectReferenceException.class);
		}

	}

	/**
	 * @param onlyActual
	 *            the request object
	 * @return the target Actual for the request
	 */
	public static final OnlyActualDO getTargetActual(OnlyActualDO onlyActual) throws LogicExecutionException
	{
		try
		{
			// The cast requires onlyActual to be a RequestDO; any other type raises a
			// ClassCastException that is not wrapped.
			return ((RequestDO) onlyActual).getTargetActual();
		}
		catch (OnlyActualNotFoundException oanf)
		{
			throw (AgreementOrComponentNotFoundException) (Object) ExceptionUtils.getInstance().add(oanf, "Component not found " + oanf.getMessage(), 0, ExceptionUtils.ERROR, AgreementOrComponentNotFoundException.class);
		}
	}

	/**
	 * 
	 * @param onlyActual
	 *            to get the Composite actual for
	 * @return the composite only actual
	 */
	public static final OnlyActualDO getCompositeOnlyActual(OnlyActualDO onlyActual) throws LogicExecutionException
	{
		try
		{
			// A FinderException becomes AgreementOrComponentNotFoundException naming the actual
			// whose composite was looked for.
			return onlyActual.getCompositeOnlyActual();
		}
		catch (FinderException fe)
		{
			throw (AgreementOrComponentNotFoundException) (Object) ExceptionUtils.getInstance().add(fe, "Composite only actual not found for: " + onlyActual.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, AgreementOrComponentNotFoundException.class);
		}
	}

	public static void performCalculationOfKind(OnlyActualDO executionContext, ApplicationContext appContext, int kind, AgreementObjectReference definitionContext) throws LogicExecutionException
	{
		// Passes a null LogicContext, which makes the five-argument overload call the
		// performCalcOfKind form without a logic context.
		performCalculationOfKind(executionContext, appContext, kind, definitionContext, null);
	}

	public static void performCalculationOfKind(OnlyActualDO executionContext, ApplicationContext appContext, int kind, AgreementObjectReference definitionContext, LogicContext logicContext) throws LogicExecutionException
	{
		if (executionContext == null)
		{
			throw new NullPointerException("Null execution context for calculation of kind: " + kind);
		}

		// With no definition context the calculation is defined by the execution context itself,
		// so its own reference is used.
		if (definitionContext == null)
		{
			// default to execution context
			definitionContext = executionContext.getAgreementObjectReference();
		}

		try
		{
			// A non-null logicContext selects the four-argument performCalcOfKind; otherwise the
			// three-argument form is called.
			if (logicContext != null)
			{
				executionContext.performCalcOfKind(appContext, kind, definitionContext, logicContext);
			}
			else
			{
				executionContext.performCalcOfKind(appContext, kind, definitionContext);
			}
		}
		catch (LogicNotFoundException lnfe)
		{
			throw (SystemException) (Object) ExceptionUtils.getInstance().add(lnfe, "Calculation logic of kind: " + kind + " not found for execution context: " + executionContext.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
		}
		catch (KindNotFoundException knfe)
		{
			throw (SystemException) (Object) ExceptionUtils.getInstance().add(knfe, "Calculation of kind: " + kind + " not found for execution context: " + executionContext.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
		}
		catch (LogicExecutionException lee)
		{
			// A LogicExecutionException has its stack trace printed and is rethrown unchanged, so
			// callers see the original exception rather than a wrapped one.
			lee.printStackTrace();
			throw lee;
		}
	}

}
