/*
 * Callbacks fired on entering and on leaving each agreement role, given an application context and
 * an int level.
 */
package za.co.garvevan.agreement.logic.aggregation;

import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.common.domain.ApplicationContext;

public interface AgreementRoleVisitor
{
    public void enterAgreementRole(ApplicationContext ctx, AgreementRoleDO agreementRole, int level);

    public void exitAgreementRole(ApplicationContext ctx, AgreementRoleDO agreementRole, int level);

}
