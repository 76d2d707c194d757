/*
 * Looks up the actual that plays a given agreement role, and the roles of a given actual.
 */
package za.co.garvevan.agreement.logic.aggregation;

import za.co.garvevan.agreement.domain.actual.ActualDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;

public interface AgreementRoleModel
{

    public ActualDO getRolePlayer( AgreementRoleDO agreementRole );

    public AgreementRoleDO[] getRoles( ActualDO actualDO );
}
