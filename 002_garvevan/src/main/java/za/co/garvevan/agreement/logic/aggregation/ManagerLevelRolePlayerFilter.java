package za.co.garvevan.agreement.logic.aggregation;

import za.co.garvevan.agreement.domain.actual.ActualDO;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;

/**
 * Keeps only role players that are agreements holding a manager level component.
 */
public class ManagerLevelRolePlayerFilter implements AgreementRolePlayerFilter
{

	public boolean accept(ActualDO rolePlayer)
	{
		// Anything that is not an AgreementDO, null included, is rejected before the cast.
		if (!(rolePlayer instanceof AgreementDO)) {
			return false;
		}
		return CalculateIncentivesUtil.hasManagerLevelComponent((AgreementDO) rolePlayer);
	}
}
