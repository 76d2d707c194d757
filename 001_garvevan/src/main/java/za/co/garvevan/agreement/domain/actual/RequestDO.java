package za.co.garvevan.agreement.domain.actual;

import java.sql.Date;

import javax.ejb.EJBLocalObject;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Local interface for local access to the <code>RequestDO</code> EJB.
 */
public interface RequestDO extends EJBLocalObject, OnlyActualDO {
	/**
	 * Returns the executedDate.
	 * @return Date
	 */
	public java.sql.Date getExecutedDate();

	/**
	 * Returns the requestDate.
	 * @return Date
	 */
	public java.sql.Date getRequestDate();

	/**
	 * Returns the requestedDate.
	 * @return Date
	 */
	public java.sql.Date getRequestedDate();

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.domain.actual.OnlyActualDO#getSpecification()
	 */
    @Override
	public SpecificationDO getSpecification();

	/**
	 * Returns the target <code>OnlyActualDO</code>.
	 * @return OnlyActualDO
	 * @throws OnlyActualNotFoundException if the target actual could not be found
	 */
	public OnlyActualDO getTargetActual() throws OnlyActualNotFoundException;

	/**
	 * Returns true if this request is a ChangeRequestDO and false if not.
	 *
	 * @return true if this request is a ChangeRequestDO and false if not.
	 */
	public boolean isChangeRequest();

	/**
	 * Tests this request for validation against RequestValidation rules. Returns the result.
	 * @param appContext ApplicationContext
	 * @param logicContext LogicContext
	 * @return RuleResultEnumeration
	 */
	public RuleResultEnumeration isValid(
		ApplicationContext appContext,
		LogicContext logicContext);

	/**
	 * Sets the executedDate.
	 * @param executedDate The executedDate to set
	 */
	public void setExecutedDate(Date executedDate);

	/**
	 * Sets the requestDate.
	 * @param requestDate The requestDate to set
	 */
	public void setRequestDate(Date requestDate);

	/**
	 * Sets the requestedDate.
	 * @param requestedDate The requestedDate to set
	 */
	public void setRequestedDate(Date requestedDate);

	/**
	 * Executes the request on the Request's target.
	 * The details of the methods executed are described in the currently active logic Specification.
	 * @throws RuleEvaluationException if a rule could not be evaluated.
	 * @throws LogicExecutionException if the logic execution failed.
	 * @throws LogicNotFoundException if a Logic matching the Request's type was not found.
	 */
	public void execute(ApplicationContext appContext) throws RuleEvaluationException, LogicExecutionException, LogicNotFoundException;

	/**
	 * Performs a logic execution based on the logic context passed in
	 */
	public void execute(ApplicationContext appContext, LogicContext logicContext)	throws RuleEvaluationException, LogicExecutionException, LogicNotFoundException;	
	
	/**
	 * Gets the target <code>AgreementObjectReference</code> to which the request applies
	 *
	 * @return the target <code>AgreementObjectReference</code>.
	 */
	public AgreementObjectReference getTargetActualObjectReference();
	/**
	 * Sets the target <code>AgreementObjectReference</code> to which the request applies
	 *
	 * @param targetActualObjectReference - target <code>AgreementObjectReference</code> of this RequestDO.
	 */
	public void setTargetActualObjectReference(AgreementObjectReference targetActualObjectReference);
	
	/**
	 * Sets the target <code>OnlyActualDO</code>. 
	 * @param targetActual
	 */
	public void setTargetActual(OnlyActualDO targetActual);

}
