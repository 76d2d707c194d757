/*
 * Builds the role-player references for a kind through OnlyActualUtil, failing with
 * SystemException when none exist, and adds an array of role players to a context one at a time.
 */
package za.co.garvevan.agreement.domain.spec.util.agreement;

import za.co.garvevan.agreement.domain.actual.ActualDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;

public class EarningAndDeductionUtil
{

	public static final ObjectReference[] getRolePlayerOfKind(ActualDO actual, int kind) throws SystemException
	{
		// Same copying as the matching helper in DistributePolicyEarningUtil, but the roles come
		// from OnlyActualUtil and only SystemException is declared.
		AgreementRoleDO[] roles = OnlyActualUtil.getRolesOfKind(actual, kind);

		if (roles.length == 0)
		{
			throw new SystemException("no roles of kind: " + kind + " was found for parent only actual: " + actual.getAgreementObjectReference(), 0, ExceptionUtils.ERROR);
		}

		ObjectReference[] refs = new ObjectReference[roles.length];

		for (int i = 0; i < refs.length; i++)
		{
			ObjectReference ref = new ObjectReference();
			ref.setComponentOid(roles[i].getRolePlayerRef().getComponentOid());
			ref.setTypeOid(roles[i].getRolePlayerRef().getTypeOid());
			ref.setObjectOid(roles[i].getRolePlayerRef().getObjectOid());

			refs[i] = ref;
		}

		return refs;
	}

	public static void addRolePlayerOfKind(ApplicationContext appContext, OnlyActualDO context, ObjectReference[] rolePlayers, int roleKind)
	{
		// Players are added in array order; the roles the single-player call returns are dropped,
		// and a failure stops the loop with the earlier players already passed.
		for (int i = 0; i < rolePlayers.length; i++)
		{
			OnlyActualUtil.addRolePlayerOfKind(appContext, context, rolePlayers[i], roleKind);
		}
	}

}
