/*
 * No-op AgreementRoleVisitor whose enter and exit callbacks ignore the context, role and level,
 * letting subclasses override only the callback they need.
 */
package za.co.garvevan.agreement.logic.aggregation;

import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.common.domain.ApplicationContext;

public class DefaultAgreementRoleVisitor implements AgreementRoleVisitor {
	
	public void enterAgreementRole(ApplicationContext appContext, AgreementRoleDO agreementRole, int level) {
		
	}

	public void exitAgreementRole(ApplicationContext appContext, AgreementRoleDO agreementRole, int level) {
		
	}
}
