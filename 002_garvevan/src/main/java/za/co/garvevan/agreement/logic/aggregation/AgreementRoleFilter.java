/*
 * A single yes-or-no test deciding whether an agreement role is accepted.
 */
package za.co.garvevan.agreement.logic.aggregation;

import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;

public interface AgreementRoleFilter
{
    public boolean accept(AgreementRoleDO agreementRole);
}
