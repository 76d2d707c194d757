package za.co.garvevan.agreement.domain.spec;

import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.domain.actual.ActualDOImpl;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.MultiplicityListDO;
import za.co.garvevan.agreement.domain.actual.RoleListDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.actual.TemporalRoleListDO;
import za.co.garvevan.agreement.domain.actual.TemporalRoleListDOImpl;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * A <CODE>TemporalRoleListSpecDO</CODE> is a RoleListSpecDO
 * by implementation and extension. It is responsible for creating a TemporalRoleListDO
 */
public class TemporalRoleListSpecDO
    extends RoleListSpecDO
{

    /**
     * Constructs an TemporalRoleListSpecDO that is initialised to default values.
     */
    public TemporalRoleListSpecDO()
    {
        super();
        setActualClass(TemporalRoleListDO.class);
    }

   @Override
   public RoleListDO createActual(ActualDOImpl anActual
        , boolean toBePersisted)
        throws CreateChainedException
    {
		// The role list is built with the actual's agreement reference and this spec's kind;
		// toBePersisted is not used.
		TemporalRoleListDOImpl roleList =
			new TemporalRoleListDOImpl(
				anActual.getAgreementObjectReference(),
				getKind(),
				this);

		// The new list is registered on the actual before it is returned, so callers must not add
		// it a second time.
		anActual.addRoleList(roleList);

		return roleList;

    }

	/**
	 * From the specified MultiplicityListDO, creates the minimum number of roles
	 * and adds them to its role list.
	 *
	 * @param aList the MultiplicityListDO
	 *
	 * @return StructuredActualDO array of the created roles
	 */
	@Override
	public StructuredActualDO[] createMinimumOfActuals(
		MultiplicityListDO aList,
		boolean toBePersisted)
		throws BuildingBlockCreateException
	{
		int min = getMinimum();
		RoleSpecDO roleSpec = getRoleSpec();
		// aList must be a TemporalRoleListDO and, at the context line below, also a RoleListDO;
		// any other type throws a ClassCastException.
		TemporalRoleListDO temporalRoleList = (TemporalRoleListDO)aList;
		RoleListDO roleList = temporalRoleList.getRoleList();

		// The array is sized to the minimum up front; a role skipped after a cardinality violation
		// leaves null or an unattached entry in its slot.
		AgreementRoleDO[] roles = new AgreementRoleDO[min];
		for (int i = 0; i < min; i++) {
			try {
				roles[i] = roleSpec.createActual(true);
				roles[i].setContext(((RoleListDO)aList).getContext());
				roleList.addRole(roles[i]);
			} catch (CardinalityViolationException e) {
				// Cardinality violations are ignored.
			} catch (BuildingBlockCreateException bbe) {
				// Adds context to the exception itself and rethrows it, so roles already added to
				// the list stay there.
				bbe.add(
					bbe,
					"Cannot create the minimum of Actuals for RoleListSpecDO",
					-1,
					ExceptionUtils.ERROR);
				throw bbe;
			}
		}

		// The modified list is written back explicitly, so changes reach the temporal list even if
		// getRoleList returned a separate object.
		temporalRoleList.setRoleList(roleList);
		return roles;
	}

}
