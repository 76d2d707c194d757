package za.co.garvevan.agreement.domain.spec;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RuleResultDO;
import za.co.garvevan.agreement.domain.actual.RuleResultDOImpl;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.rule.logic.RuleLogic;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * A <CODE>RuleSpecDO</CODE>, specification of a rule, defines
 * the persistence scheme for a <CODE>RuleResultDO</CODE>,
 * stipulates the implementation class which provides the
 * logic for the rule, a description and a categorisation
 * for the rule.
 */
public class RuleSpecDO
    extends LogicImplementingBuildingBlocks
{
    /**
     * Constructs a default rule specification which is initialised with
     * default values.
     */
    public RuleSpecDO()
    {
        // If the class cannot be loaded the exception is swallowed, so the actual class stays at
        // whatever the superclass left it as and construction still succeeds.
        try
        {
            setActualClass(
                Class.forName("za.co.garvevan.agreement.domain.actual.RuleResultDO"));
        }
        catch (ClassNotFoundException cnfex)
        {
        }
    }

    /**
     * Creates a rule based on this rule specification
     *
     * @param strActualID a long representing the ID for the resulting
     * rule actual.
     *
     * @return a RuleResultDO
     *
     * @throws BuildingBlockCreateException if the creation of the actual
     * building block fails.
     */
    public RuleResultDO createActual(long strActualID)
        throws BuildingBlockCreateException
    {
		// The same ID is given both to the constructor and to setStructuredActualId, so the
		// result's structured actual ID always equals the ID passed in.
		RuleResultDOImpl ruleResultDO = new RuleResultDOImpl(strActualID, this);
		ruleResultDO.setSpecification(this);
		ruleResultDO.setTypeOid(this.getTypeOid());
		ruleResultDO.setDescription(this.getDescription());
		ruleResultDO.setStructuredActualId(strActualID);

		return ruleResultDO;
    }

    /**
     * Evaluates the actual. If the rule result passed in is not null,
     * it is updated with the result. The rule outcome is always returned.
     *
     * @param appContext the ApplicationContext executing the rule instance.
     * @param actual the Actual on which the rule instance is to be evaluated.
     * @param ruleResult the RuleResultDO to be updated, or null.
     *
     * @return RuleResultEnumeration containing the rule's outcome.
     */
    public RuleResultEnumeration evaluate(
        ApplicationContext appContext, StructuredActualDO actual,
        RuleResultDO ruleResult)
    {
        // A fresh LogicContext is made per call, so nothing carries over between separate
        // evaluations made through this overload.
        LogicContext logicContext = new LogicContext();
        return evaluate(appContext, actual, ruleResult, logicContext);
    }

    /**
     * Evaluates the actual. If the rule result passed in is not null,
     * it is updated with the result. The rule outcome is always returned.
     *
     * @param appContext the ApplicationContext executing the rule instance.
     * @param actual the Actual on which the rule instance is to be evaluated.
     * @param ruleResult the RuleResultDO to be updated, or null.
     * @param logicContext the LogicContext to be used to evaluate the rule.
     *
     * @return RuleResultEnumeration containing the rule's outcome.
     */
    public RuleResultEnumeration evaluate(
        ApplicationContext appContext, StructuredActualDO actual,
        RuleResultDO ruleResult, LogicContext logicContext)
    {

		// A null logicImplClass skips all reflection and falls through to the FAILED result at the
		// end of the method.
		if(logicImplClass != null)
		{
		    RuleResultEnumeration ruleResultEnum = null;
		    try
		    {
                // The logic class is looked up and instantiated again on every evaluation, and the
                // new instance replaces the one held in the field, so no RuleLogic state survives
                // between calls.
                logicImplementorClass = Class.forName(logicImplClass);
                logicImplementorClassInstance = (RuleLogic)logicImplementorClass.newInstance();
		        // A null ruleResult is allowed: the outcome is still returned, only the update of
		        // the result object is skipped.
		        ruleResultEnum = logicImplementorClassInstance.execute(appContext, actual,logicContext);
		        if(ruleResult != null) ruleResult.setValue(ruleResultEnum);

		        return ruleResultEnum;
		    }
            catch (LogicExecutionException lee)
            {
                // Every failure path follows the same pattern: mark the result FAILED, record the
                // exception message, log to standard error and return FAILED, so callers never see
                // an exception from this method.
                if(ruleResult != null)
                {
                    ruleResult.setValue(RuleResultEnumeration.FAILED);
                    ruleResult.addToErrorList(lee.getMessage());
                }
                System.err.println("Rule evaluation failed for:"
                        + this
                        + " Error: The rule logic execution failed: "
                        + lee.getMessage());
                lee.printStackTrace();
                return RuleResultEnumeration.FAILED;
            }
            catch(ClassNotFoundException cnfe)
            {
                if(ruleResult != null)
                {
                    ruleResult.setValue(RuleResultEnumeration.FAILED);
                    ruleResult.addToErrorList(cnfe.getMessage());
                }
                System.err.println("Rule evaluation failed for:"
                    + this
                    + " Error: Failed to find the rule logic class: "
                    + cnfe.getMessage() );
                cnfe.printStackTrace();
                return RuleResultEnumeration.FAILED;
            }
            catch(InstantiationException ie)
            {
                if(ruleResult != null)
                {
                    ruleResult.setValue(RuleResultEnumeration.FAILED);
                    ruleResult.addToErrorList(ie.getMessage());
                }
                System.err.println("Rule evaluation failed for:"
                    + this
                    + " Error: Rule logic class represents an abstract class, an interface, an array class, a primitive type, or void; or the constructor failed: "
                    + ie.getMessage() );
                ie.printStackTrace();
                return RuleResultEnumeration.FAILED;
            }
            catch(IllegalAccessException iae)
            {
                if(ruleResult != null)
                {
                    ruleResult.setValue(RuleResultEnumeration.FAILED);
                    ruleResult.addToErrorList(iae.getMessage());
                }
                System.err.println("Rule evaluation failed for:"
                    + this
                    + " Error: Default no-args constructor of the rule logic implementation class is not accessable: "
                    + iae.getMessage() );
                iae.printStackTrace();
                return RuleResultEnumeration.FAILED;
            }
            catch(Exception e)
            {
                if(ruleResult != null)
                {
                    ruleResult.setValue(RuleResultEnumeration.FAILED);
                    ruleResult.addToErrorList(e.getMessage());
                }
                System.err.println("Rule evaluation failed for:"
                    + this
                    + " Error: Unexpected exception: "
                    + e.getMessage() );
                e.printStackTrace();
                return RuleResultEnumeration.FAILED;
            }

		}

		// Reached only when no logic class name is set, because every path inside the block above
		// returns.
		if(ruleResult != null)
        {
            ruleResult.setValue(RuleResultEnumeration.FAILED);
            ruleResult.addToErrorList("No rule logic implementation class was defined in the specification.");
        }
        System.err.println("Rule evaluation failed for:"
            + this
            + " Error: No rule logic implementation class was defined in the specification.");
        return RuleResultEnumeration.FAILED;
    }

    /**
     * Returns a string representation of this rule.
	 *
     * @return a result containing a String representation of this rule.
     */
    @Override
    public String toString()
    {
        // Delegates to the superclass, so the text in the error messages above is the
        // SpecificationObject form, with kind, description, actual class and persistence flag.
        return super.toString();
    }

    private Class logicImplementorClass;
    private RuleLogic logicImplementorClassInstance;
}
