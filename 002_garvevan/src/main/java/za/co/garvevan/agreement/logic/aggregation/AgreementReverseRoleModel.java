/*
 * Maps an agreement role to its actual and an actual to the roles it plays, and sets the role
 * creation time.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.sql.Timestamp;

import za.co.garvevan.agreement.domain.actual.ActualDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;

public interface AgreementReverseRoleModel
{
    public ActualDO getActual(AgreementRoleDO agreementRole);

    public AgreementRoleDO[] getRolesPlayed(ActualDO actual);

    public void setRoleCreationTime(Timestamp timestamp);
}
