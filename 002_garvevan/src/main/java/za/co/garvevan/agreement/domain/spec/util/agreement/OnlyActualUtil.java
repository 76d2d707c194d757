package za.co.garvevan.agreement.domain.spec.util.agreement;

import java.sql.Timestamp;
import java.util.Date;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RuleEvaluationStrategyEnumeration;
import za.co.garvevan.agreement.common.enums.RuleResetStrategyEnumeration;
import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.actual.ActualDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.ComponentListDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.RuleResultDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.ComponentListSpecDO;
import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.application.CreateChainedException;
import za.co.garvevan.srs.util.agreement.RuleResultEnumerationUtil;

public final class OnlyActualUtil
{
	/**
	 * Return the roles contained for the specified role of specification role kind
	 *
	 * @param actual The actual holding the roles
	 * @param kind
	 *            Role kind
	 * @return role An array of roles relating to the specified role of
	 *         specification
	 */
	public static final AgreementRoleDO[] getRolesOfKind(ActualDO actual, int kind) throws SystemException
	{
		// An unknown role kind is always treated as an error here. Use the overload with the
		// mandatory flag to get an empty array instead.
		try
		{
			return actual.getRolesOfKind(kind);
		}
		catch (KindNotFoundException knfe)
		{
			throw ExceptionUtils.getInstance().add(knfe, "Role Kind: " + kind, 0, ExceptionUtils.ERROR, SystemException.class);
		}
	}

    /**
    * Return the roles contained for the specified role of specification role kind
    * at the given date
    *
    * @param actual The actual holding the roles
    * @param kind
    *            Role kind
    * @param date The date the roles should apply to
    * @return role An array of roles relating to the specified role of
    *         specification
    */
    public static final AgreementRoleDO[] getTemporalRolesOfKind( ActualDO actual, int kind, Date date ) throws SystemException
    {
        try
        {
            // The Date is converted to a Timestamp with the same millisecond value. A null date
            // throws NullPointerException before the lookup runs.
            return actual.getRolesOfKind( kind, new Timestamp(date.getTime()) );
        }
        catch ( KindNotFoundException knfe )
        {
            throw ExceptionUtils.getInstance().add(knfe, "Role Kind: " + kind, 0, ExceptionUtils.ERROR, SystemException.class);
        }
    }

	/**
	 * Return the role contained for the specified role of specification role kind
	 *
	 * @param actual The actual holding the roles
	 * @param kind
	 *            Role kind
	 * @param mandatory Roles of this kind is mandatory
	 * @return role An array of roles relating to the specified role of
	 *         specification. Returns an empty array if the kind is not found
	 *         and the roles are not mandatory
	 */
	public static final AgreementRoleDO[] getRolesOfKind(ActualDO actual, int kind, boolean mandatory) throws SystemException
	{
		// Same lookup as the two-argument version. The only difference is that a missing kind is
		// tolerated when the roles are not mandatory.
		try
		{
			return actual.getRolesOfKind(kind);
		}
		catch (KindNotFoundException knfe)
		{
			if (mandatory)
			{
				throw ExceptionUtils.getInstance().add(knfe, "Role Kind: " + kind, 0, ExceptionUtils.ERROR, SystemException.class);
			}
			else
			{
				// A fresh zero-length array is returned, so callers can loop over the result
				// without a null check.
				return new AgreementRoleDO[0];
			}
		}
	}


	/**
	 * Return the single component contained for the specified component of
	 * specification component kind
	 * @param parentOnlyActual
	 *            The parent only-actual
	 * @param componentKind
	 *            Component kind
	 * @return the component. Returns <tt>null</tt> if there is no such component
	 *         matching the specified specification component kind
	 */
	public static final OnlyActualDO getComponentOfKind(OnlyActualDO parentOnlyActual, int componentKind)
	{
		// Fails fast with the kind in the message, because the catch below dereferences the parent
		// to build its error text.
		if (parentOnlyActual == null)
		{
			throw new NullPointerException("Null parent only actual for component of kind: " + componentKind);
		}
		try
		{
			OnlyActualDO[] retvals = parentOnlyActual.getComponentsOfKind(componentKind);
			// More than one match breaks the single-component rule and is reported as a
			// SystemException. No match returns null, while an unknown kind throws a
			// SystemException.
			if (retvals.length > 1)
			{
				throw new SystemException("More than one component of kind: " + componentKind + " was found for parent only actual: " + parentOnlyActual.getAgreementObjectReference(), 0, ExceptionUtils.ERROR);
			}
			return retvals.length == 0 ? null : retvals[0];
		}
		catch (KindNotFoundException knfe)
		{
			throw ExceptionUtils.getInstance().add(knfe, "Component of kind: " + componentKind + " not found for parent only actual: " + parentOnlyActual.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
		}
	}

	/**
	 * Evaluate the rule relating to the specified rule specification kind
	 * @param executionContext The execution context
	 * @param kind
	 *            Rule kind
	 * @param ruleEvalStrategy rule evaluation strategy
	 * @param resetStrategy rule reset strategy
	 * @return
	     <ul>
	     <li>
	     <code>RuleResultEnumeration._RULE_TRUE</code>, if the received result
	     is TRUE.
	     <li>
	     <code>RuleResultEnumeration._RULE_FALSE</code>, if the received result
	     is FALSE.
	     <li>
	     <code>RuleResultEnumeration._RULE_INCOMPLETE</code>, if the received
	     result is that the rule is still undetermined.
	     <li>
	     <code>RuleResultEnumeration._RULE_ERROR</code>, if an exeception
	     occured in the rule evaluation.
	     </ul>
	 */
	public static final RuleResultEnumeration evaluateRuleOfKind(ApplicationContext appContext, OnlyActualDO executionContext, int kind, int ruleEvalStrategy, int resetStrategy)
	{
		// The null check runs before the try because the catch needs the execution context's
		// reference for its message.
		if (executionContext == null)
		{
			throw new NullPointerException("Null execution context for rule of kind: " + kind);
		}
		try
		{
			return executionContext.evaluateRuleOfKind(appContext, kind, ruleEvalStrategy, resetStrategy);
		}
		catch (KindNotFoundException knfe)
		{
			throw ExceptionUtils.getInstance().add(knfe, "Rule of kind: " + kind + " not found for execution context: " + executionContext.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
		}
	}

	/**
	 * Evaluate the rule relating to the specified rule specification kind
	 * @param executionContext The execution context
	 * @param kind
	 *            Rule kind
	 * @param ruleEvalStrategy rule evaluation strategy
	 * @param resetStrategy rule reset strategy
     * @param logicContext POJO logic Context, which might provide data utilized in logic and/or rule evaluation.
     *        The semantics of this object can differ completely between different logic and rules.
	 * @return
	     <ul>
	     <li>
	     <code>RuleResultEnumeration._RULE_TRUE</code>, if the received result
	     is TRUE.
	     <li>
	     <code>RuleResultEnumeration._RULE_FALSE</code>, if the received result
	     is FALSE.
	     <li>
	     <code>RuleResultEnumeration._RULE_INCOMPLETE</code>, if the received
	     result is that the rule is still undetermined.
	     <li>
	     <code>RuleResultEnumeration._RULE_ERROR</code>, if an exeception
	     occured in the rule evaluation.
	     </ul>
	 */
	public static final RuleResultEnumeration evaluateRuleOfKind( ApplicationContext appContext,
                                                                  LogicContext logicContext,
                                                                  OnlyActualDO executionContext,
                                                                  int kind,
                                                                  int ruleEvalStrategy,
                                                                  int resetStrategy)
	{
		if (executionContext == null)
		{
			throw new NullPointerException("Null execution context for rule of kind: " + kind);
		}
		try
		{
			return executionContext.evaluateRuleOfKind(appContext, kind, ruleEvalStrategy, resetStrategy, logicContext);
		}
		catch (KindNotFoundException knfe)
		{
			throw ExceptionUtils.getInstance().add(knfe, "Rule of kind: " + kind + " not found for execution context: " + executionContext.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
		}
	}

	/**
	 * Get a rule result contained for the specified rule result specification kind
	 * @param executionContext The execution / specification context
	 * @param kind Rule result kind
	 * @return the rule result of the specified kind
	 */
	public static final RuleResultDO getRuleResultOfKind(StructuredActualDO executionContext, int kind)
	{
		// The rule result is returned as found. An unknown kind is wrapped into a SystemException
		// rather than yielding null.
		if (executionContext == null)
		{
			throw new NullPointerException("Null execution context for rule result of kind: " + kind);
		}
		try
		{
			return executionContext.getRuleResultOfKind(kind);
		}
		catch (KindNotFoundException knfe)
		{
			throw ExceptionUtils.getInstance().add(knfe, "Rule result of kind: " + kind + " not found for execution context: " + executionContext.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
		}
	}

	/**
	 * Perform the calculation specified by a calculation specification kind
	 * @param executionContext The execution context
	 * @param appContext Application context of the requester
	 * @param kind Calculation kind
	 * @param definitionContext For what only actual or specification the logic
	 * should be retrieved <code>null</code> => the execution context will be
	 * used.
	 * <tt>WARNING</tt>: YOU MIGHT BREAK APPLICATION LOGIC, BY USING THIS
	 * PARAMETER!! ONLY APPLY IF YOU KNOW WHAT YOU ARE DOING!
	 * The main purpose of this is to get logic of parent structured actuals
	 * and specifications in the case where the structure is distributed over
	 * several components.
	 * @exception SystemException Internal exception
	 */
	public static void performCalculationOfKind(OnlyActualDO executionContext, ApplicationContext appContext, int kind, AgreementObjectReference definitionContext)
	{
		performCalculationOfKind(executionContext, appContext, kind, definitionContext, null);
	}

	/**
	 * Perform the calculation specified by a calculation specification kind
	 * @param executionContext The execution context
	 * @param appContext Application context of the requester
	 * @param kind Calculation kind
	 * @param definitionContext For what only actual or specification the logic
	 * should be retrieved <code>null</code> => the execution context will be
	 * used.
	 * <tt>WARNING</tt>: YOU MIGHT BREAK APPLICATION LOGIC, BY USING THIS
	 * PARAMETER!! ONLY APPLY IF YOU KNOW WHAT YOU ARE DOING!
	 * The main purpose of this is to get logic of parent structured actuals
	 * and specifications in the case where the structure is distributed over
	 * several components.
     * @param logicContext POJO logic Context, which might provide data utilized in logic and/or rule evaluation.
     *        The semantics of this object can differ completely between different logic and rules.
     *
	 * @exception SystemException Internal exception
	 */
	public static void performCalculationOfKind(OnlyActualDO executionContext, ApplicationContext appContext, int kind, AgreementObjectReference definitionContext, LogicContext logicContext)
	{
		if (executionContext == null)
		{
			throw new NullPointerException("Null execution context for calculation of kind: " + kind);
		}
		// A null definition context falls back to the execution context's own reference. Logic is
		// then looked up on the actual being calculated, so passing a parent reference here is the
		// only way to use a parent's logic.
		if (definitionContext == null)
		{
			definitionContext = executionContext.getAgreementObjectReference();
		}
		try
		{
            // Without a logic context the three-argument overload is called, so logic that depends
            // on a LogicContext only receives one when the caller supplies it.
            if ( logicContext != null )
            {
                executionContext.performCalcOfKind(appContext, kind, definitionContext,logicContext);
            }
            else
            {
                executionContext.performCalcOfKind(appContext, kind, definitionContext);
            }
		}
		catch (LogicNotFoundException lnfe)
		{
			throw ExceptionUtils.getInstance().add(lnfe, "Calculation logic of kind: " + kind + " not found for execution context: " + executionContext.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
		}
		catch (KindNotFoundException knfe)
		{
			throw ExceptionUtils.getInstance().add(knfe, "Calculation of kind: " + kind + " not found for execution context: " + executionContext.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
		}
		catch (LogicExecutionException lee)
		{
            // The stack trace is printed before wrapping, so logic execution failures show up on
            // standard error as well as in the rethrown SystemException.
            lee.printStackTrace();
			throw ExceptionUtils.getInstance().add(lee, "Calculation logic of kind: " + kind + " failed for execution context: " + executionContext.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
		}
	}

	/**
	 * Raise an empty request of the specified kind on the target only actual.
	 * The request is persisted.
	 * @param appContext Application context of the requester
	 * @param targetContext The only actual to raise the request from
	 * @param kind Kind of request to be raised
	 */
	public static final RequestDO raiseEmptyRequestOfKind(ApplicationContext appContext, OnlyActualDO targetContext, int kind)
	{
		// This overload always persists the request.
		return raiseEmptyRequestOfKind(appContext, targetContext, kind, true);
	}

	/**
	 * Raise an empty request of the specified kind on the target only actual.
	 * To create a request, that is persisted, use the
	 * method <code>raiseEmptyRequestOfKind( ApplicationContext appContext,
     * OnlyActualDO target, int kind)</code>.
	 *
	 * @param appContext Application context of the requester
	 * @param targetContext The onlyActual to raise the request from
	 * @param toBePersisted Whether the request should be persisted before being
	 * executed
	 * @param kind Kind of request to be raised
	 */
	public static final RequestDO raiseEmptyRequestOfKind(ApplicationContext appContext, OnlyActualDO targetContext, int kind, boolean toBePersisted)
	{

		// Checked failures from raising the request are each wrapped into a SystemException whose
		// message names the kind and the target's reference. Because every catch rethrows, a
		// non-null return means the call on the target completed.
		if (targetContext == null)
		{
			throw new NullPointerException("Null target context for request of kind: " + kind);
		}
		RequestDO request = null;
		try
		{
			/* Raise the request on the target context */
			request = targetContext.raiseEmptyRequestOfKind(appContext, kind, toBePersisted);
		}
		catch(SpecificationViolationException sve)
		{
			throw ExceptionUtils.getInstance().add(sve, "Request of kind: " + kind + " violated specification for target context: " + targetContext.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
		}
		catch (SpecificationDoesNotSupportActualsException sdnsae)
		{
			throw ExceptionUtils.getInstance().add(sdnsae, "Request of kind: " + kind + " is not supported in the specification for target context: " + targetContext.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
		}
		catch(KindNotFoundException knfe)
		{
			throw ExceptionUtils.getInstance().add(knfe, "Request of kind: " + kind + " not found for target context: " + targetContext.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
		}
		catch (CreateChainedException cce)
		{
			throw ExceptionUtils.getInstance().add(cce, "Request of kind: " + kind + " creation failed for target context: " + targetContext.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
		}
		return request;
	}

    /**
     * Add the specified Request to the target only actual
     *
     * @param appContext Application context of the requester
     * @param targetContext The onlyActual to raise the request from
     * @param raiseRequest The Request to add to the target
     */
    public static final void raiseRequest(OnlyActualDO targetContext, ApplicationContext appContext, RequestDO raiseRequest)
    {
        // The request is always raised with the flag set to true. Specification and rule failures
        // become SystemExceptions that name both the request and the target.
        try
        {
            /* Raise the request on the target context */
            targetContext.raiseRequest(appContext, raiseRequest, true);
        }
        catch(SpecificationViolationException sve)
        {
            throw ExceptionUtils.getInstance().add(sve, "Request: " + raiseRequest.getAgreementObjectReference() + " violated specification for target context: " + targetContext.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
        }
        catch(RuleEvaluationException ree)
        {
            throw ExceptionUtils.getInstance().add(ree, "Request: " + raiseRequest.getAgreementObjectReference() + " invalid for target context: " + targetContext.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
        }
    }

    /**
     * Get only actual a component belongs to
     *
     * @param onlyActual
     * @return the parent for the given only actual
     */
    public static final OnlyActualDO getCompositeOnlyActual(OnlyActualDO onlyActual)
    {
        // A FinderException, meaning no composite was found, surfaces as a SystemException rather
        // than a null result.
        try
        {
            return onlyActual.getCompositeOnlyActual();
        }
        catch (FinderException fe)
        {
            throw ExceptionUtils.getInstance().add(fe, "Composite only actual not found for: " + onlyActual.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
        }
    }

    /**
     * Get the only actual the request is targeting
     *
     * @param onlyActual Request only actual to get target of
     * @return Only actual which the request is targeting
     */
    public static final OnlyActualDO getTargetActual(OnlyActualDO onlyActual)
    {
        try
        {
            // The argument must really be a RequestDO; any other OnlyActualDO fails with
            // ClassCastException, which is not caught here.
            return ((RequestDO) onlyActual).getTargetActual();
        }
        catch (OnlyActualNotFoundException oanf)
        {
            throw ExceptionUtils.getInstance().add(oanf, "Component not found " + oanf.getMessage(), 0, ExceptionUtils.ERROR, SystemException.class);
        }
    }

    /**
     * Execute the given request.
     *
     * @param appContext
     * @param request The request to execute
     * @param logicContext POJO logic Context, which might provide data utilized in logic and/or rule evaluation.
     *                     The semantics of this object can differ completely between different logic and rules.
     * @throws SystemException
     */
    public static final void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext)
    {
        // All three checked failures are wrapped in the same way, with the request's reference as
        // context.
        try
        {
			request.execute(appContext, logicContext);
        }
        catch (LogicNotFoundException lne)
        {
            throw ExceptionUtils.getInstance().add(lne, "Request: " + request.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
        }
        catch (LogicExecutionException lee)
        {
            throw ExceptionUtils.getInstance().add(lee, "Request: " + request.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
        }
        catch (RuleEvaluationException ree)
        {
            throw ExceptionUtils.getInstance().add(ree, "Request: " + request.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
        }
    }

	/**
	 * Evaluate a rule returning true or false directly, throwing exceptions
	 * for other states
	 *
	 * @param onlyActual the onlyActual to evaluate the rule in the context of
	 * @param kind rule specification kind
	 * @return true or false depending on whether the result was true or false
	 *
	 * @exception SystemException any error that is not a true or false condition is
	 * deemed to be system exception
	 */
	public static final boolean evaluateRuleOfKind(ApplicationContext appContext, OnlyActualDO onlyActual, int kind)
									throws SystemException
	{
		// Lazy evaluation with a full reset is fixed here. Only TRUE and FALSE map to a boolean;
		// INCOMPLETE, ERROR or any other result becomes a SystemException naming the result and
		// the kind.
		RuleResultEnumeration rre = evaluateRuleOfKind(appContext, onlyActual, kind, RuleEvaluationStrategyEnumeration._EVALUATE_LAZY, RuleResetStrategyEnumeration._RESET_ALL );

		if (RuleResultEnumerationUtil.isTrue(rre))
		{
			return true;
		}
		else if (RuleResultEnumerationUtil.isFalse(rre))
		{
			return false;
		}
		else
		{
			throw new SystemException("Error:" + rre + " evaluating rule: " + kind, 0, ExceptionUtils.ERROR );
		}
	}

    /**
     * Evaluate a rule returning true or false directly, throwing exceptions
     * for other states
     *
     * @param onlyActual the onlyActual to evaluate the rule in the context of
     * @param kind rule specification kind
     * @return true or false depending on whether the result was true or false
     * @param logicContext POJO logic Context, which might provide data utilized in logic and/or rule evaluation.
     *        The semantics of this object can differ completely between different logic and rules.
     *
     * @exception SystemException any error that is not a true or false condition is
     * deemed to be system exception
     */
    public static final boolean evaluateRuleOfKind(ApplicationContext appContext,
                                                   LogicContext logicContext,
                                                   OnlyActualDO onlyActual,
                                                   int kind) throws SystemException
    {
        // Same as the overload without a logic context, except that the logic context is passed
        // through to rule evaluation. The strategy is fixed to lazy evaluation with a full reset.
        RuleResultEnumeration rre = evaluateRuleOfKind(appContext,
                                                       logicContext,
                                                       onlyActual,
                                                       kind,
                                                       RuleEvaluationStrategyEnumeration._EVALUATE_LAZY,
                                                       RuleResetStrategyEnumeration._RESET_ALL );

        if ( RuleResultEnumerationUtil.isTrue( rre ) )
        {
            return true;
        }

        if ( RuleResultEnumerationUtil.isFalse( rre ) )
        {
            return false;
        }

        // Any result that is neither true nor false, for example an incomplete rule, ends here as
        // an error.
        throw new SystemException("Error:" + rre + " evaluating rule: " + kind, 0, ExceptionUtils.ERROR );
    }

    /**
     * True as soon as any request spec available to this context in the given application context
     * has the requested kind. An empty spec array gives false.
     */
    public static final boolean isRequestAvailable(ApplicationContext appContext, OnlyActualDO context, int requestKind)
    {
        RequestSpecDO[] requestSpecs = context.getAvailableRequestSpecs( appContext );

        for ( int i = 0; i<requestSpecs.length; i++ )
        {
            if ( requestSpecs[i].getKind() == requestKind )
            {
                return true;
            }
        }
        return false;
    }

	/**
	 * Add the role player to the context's role of the specified kind.
     * @param appContext
	 * @param context
	 * @param rolePlayer
	 * @param roleKind
	 * @return the added agreement role
	 */
	public static AgreementRoleDO addRolePlayerOfKind(ApplicationContext appContext,
			                                          OnlyActualDO context,
						                              ObjectReference rolePlayer,
											          int roleKind )
	{
        AgreementRoleDO agreementRole = null;
    	// Lookup, creation and cardinality failures are all wrapped. Their messages say "Request:"
    	// even though the context may be any only actual.
    	try
    	{
			agreementRole = context.addRolePlayerOfKind(roleKind,rolePlayer);
		}
		catch (KindNotFoundException knfe)
		{
			throw ExceptionUtils.getInstance().add(knfe, "Request: " + context.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
        }
        catch ( BuildingBlockCreateException bbce)
        {
           throw ExceptionUtils.getInstance().add(bbce, "Request: " + context.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
        }
        catch ( CardinalityViolationException cve)
        {
           throw ExceptionUtils.getInstance().add(cve, "Request: " + context.getAgreementObjectReference(), 0, ExceptionUtils.ERROR, SystemException.class);
        }

		return agreementRole;
	}

    /**
     * A new component is created from the context's component spec of the given kind and added
     * to the context. The messages carry only the cause's message, not the context reference.
     */
    public static OnlyActualDO addNewComponentOfKind( ApplicationContext appContext, OnlyActualDO context, int componentKind )
    {
        OnlyActualDO commissionComponent = null;
        try
        {
            commissionComponent = context.getSpecification().getComponentListSpecOfKind(componentKind).getComponentSpec().createActual( AgreementLocalServices.AGREEMENT, false );
            context.addNewComponentOfKind(componentKind, commissionComponent);
        }
        catch(KindNotFoundException knfe)
        {
            throw ExceptionUtils.getInstance().add(knfe, "Kind Not Found Exception:" + knfe.getMessage(), 0, ExceptionUtils.ERROR, SystemException.class);
        }
        catch(SpecificationViolationException sve)
        {
            throw ExceptionUtils.getInstance().add(sve, "SpecificationViolation Exception:" + sve.getMessage(), 0, ExceptionUtils.ERROR, SystemException.class);
        }
        catch (CreateException ce)
        {
            throw ExceptionUtils.getInstance().add(ce, "Create Exception:" + ce.getMessage(), 0, ExceptionUtils.ERROR, SystemException.class);
        }
        catch (CreateChainedException cce)
        {
            throw ExceptionUtils.getInstance().add(cce, "Create Exception:" + cce.getMessage(), 0, ExceptionUtils.ERROR, SystemException.class);
        }
        return commissionComponent;
    }

    /**
     * Builds an empty part from the component spec of the given kind and attaches it to the
     * parent. Every failure, checked or unchecked, is rethrown as a SystemException at FATAL level
     * carrying only the cause's message, unlike the ERROR level used by the other helpers here.
     */
    public static OnlyActualDO createEmptyOnlyActualPartOfKind(ApplicationContext appContext, int kind, OnlyActualDO parentOnlyActualDO)
    {
        OnlyActualDO partOnlyActual = null;
        try
        {
            System.out.println("kind" + kind);
            System.out.println("------- Creating component on the top level agreement------------");

            AgreementLocalServices agreementService = null;
            SpecificationDO specificationDO = parentOnlyActualDO.getSpecification();
            ComponentListDO componentList = parentOnlyActualDO.getComponentListOfKind(kind);

            // The return value of this call is discarded, so only its side effects or exceptions
            // matter here. The component list lookup above must succeed for the method to go on.
            componentList.getFirstEmptyComponent();
            // check against spec component exists
            ComponentListSpecDO componentListSpecDO = specificationDO.getComponentListSpecOfKind(kind);
            // The parent's specification must declare a component list of this kind. A null spec
            // is turned into a SpecificationViolationException, so the catch below reports it like
            // any other failure.
            if(componentListSpecDO == null)
            {
                 SpecificationViolationException sve =  new  SpecificationViolationException();
                 throw sve;
            }

            SpecificationDO componentSpec = componentListSpecDO.getComponentSpec();

            // Agreement service used to create the actual
             agreementService = AgreementLocalServices.AGREEMENT;
            // The second argument is false, and the part is then flagged empty before it is
            // attached. Attaching it before the flag is set would add a part not yet marked empty.
            partOnlyActual = componentSpec.createActual( agreementService, false );
            partOnlyActual.setEmpty(true);
            // add the new empty part as a component of the parent
            parentOnlyActualDO.addNewComponentOfKind(kind, partOnlyActual);

            System.out.println("------- Component created on the top level agreement------------");
            return partOnlyActual;

        }
        catch(Exception e)
        {
            throw ExceptionUtils.getInstance().add(e, e.getMessage(), 0, ExceptionUtils.FATAL, SystemException.class);
        }
    }
}
