/*
 * A single yes-or-no test deciding whether a role-player actual is accepted.
 */
package za.co.garvevan.agreement.logic.aggregation;

import za.co.garvevan.agreement.domain.actual.ActualDO;

public interface AgreementRolePlayerFilter
{

    public boolean accept( ActualDO rolePlayer );

}
