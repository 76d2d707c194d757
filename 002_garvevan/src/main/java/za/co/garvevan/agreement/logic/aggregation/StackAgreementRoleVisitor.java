package za.co.garvevan.agreement.logic.aggregation;

import java.util.LinkedList;

import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Agreement role visitor that keeps the roles of the current walk path on a stack: a role is
 * pushed on entry and popped on exit, so the top is the role through which the current actual
 * was reached.
 */
public class StackAgreementRoleVisitor implements AgreementRoleVisitor
{

	private LinkedList<AgreementRoleDO> roleStack = new LinkedList<AgreementRoleDO>();

	private ApplicationContext appContext;

	public void enterAgreementRole(ApplicationContext ctx, AgreementRoleDO agreementRole, int level)
	{
		// Overwritten on every entry and left as it is on exit, so it holds the context of the
		// most recent role entered.
		this.appContext = ctx;
		roleStack.addFirst(agreementRole);
	}

	public void exitAgreementRole(ApplicationContext ctx, AgreementRoleDO agreementRole, int level)
	{
		// Pops the top without checking it is the role passed in. Enter and exit calls must pair
		// up; an exit on an empty stack throws NoSuchElementException.
		roleStack.removeFirst();
	}

	/**
	 * @return the role on top of the stack, or null outside any role
	 */
	public AgreementRoleDO getAgreementRole()
	{
		return roleStack.isEmpty() ? null : roleStack.getFirst();
	}

	/**
	 * @return the application context of the walk, as given with the last role entered
	 */
	public ApplicationContext getAppContext()
	{
		return appContext;
	}
}
