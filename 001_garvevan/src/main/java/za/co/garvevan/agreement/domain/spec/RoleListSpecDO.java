package za.co.garvevan.agreement.domain.spec;

import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.domain.actual.ActualDOImpl;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.MultiplicityListDO;
import za.co.garvevan.agreement.domain.actual.RoleListDO;
import za.co.garvevan.agreement.domain.actual.RoleListDOImpl;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * @Stereotype block i.e. specification</P> See 
 * <A HREF="../../../../za/co/garvevan/agreement/domain/spec/MultiplicityListSpecDO.html">
 * MultiplicityListSpecDO</A>
 * <P>
 * Specification of a list (collection) of role specifications - each role has as many responsibilities as are defined in the specification.</br>
 * Please refer to the contained specification class <A HREF="../../../../za/co/garvevan/agreement/domain/spec/RoleSpecDO.html">
 * RoleSpec</A> for more details on roles and what they represent. It also details the conditionalities with regards to role specifications 
 * changeability. We will ensure that we can support in 
 * business requirements a limited number of role changes - much more constrained than changes to the intrinsic properties of the role.</P><P>
* Within the role list specification belonging to a party-role specification, there either exists 0 or more role specifications. 
* This is different from the case of the agreement member (see 
* <A HREF="../../../../za/co/garvevan/agreement/domain/spec/AgreementMemberListSpecDO.html">
* AgreementMemberListSpecDO</A>), because we could only generically specify on the PartyRoleSpecDO the specialised roles which are 
* allowed. Obviously we can make changes to or in some cases add or delete roles from a party-role's collection of roles. The use of 
* this list specification of roles ensures the correct role specification structure. Please refer to 
* <A HREF="../../../../za/co/garvevan/agreement/domain/spec/MultiplicityListSpecDO.html">
* MultiplicityListSpecDO for time analysis when creating and deleting spec-actual trees from the list specification i.e. when creating 
* a new agreement graph we might want to create all roles that are specified in the role specification. At this point the rules governing 
* the spec on the role list will then have the responsibility to enforce the minimum and maximum specification rule.
* </P><P>
* Also, when providing information to the external presentation interface we might want to communicate the existence of the rules - e.g. 
* allow the principal role player to ask how many roles can be deleted or added to a specific role list specification.</P>
*/
public class RoleListSpecDO extends MultiplicityListSpecDO {
	/**
	 * The single role spec used to create every role actual in lists of this spec.
	 */
	private  RoleSpecDO roleSpec;

	public RoleListSpecDO() {
		
		try {
			// If the class cannot be loaded, the exception is swallowed and no actual class is
			// set.
			this.setActualClass(Class.forName("za.co.garvevan.agreement.domain.actual.RoleListDO"));
		    } catch (ClassNotFoundException e) {
			
		}
	}

	/**
	 * Creates an actual for this specification. Adds the newly created
	 * list to the actual that owns it.
	 */
	
	public RoleListDO createActual(ActualDOImpl anActual,boolean toBePersisted) throws CreateChainedException {

		// The new list is attached to its owning actual before it is returned, so callers do not
		// add it again.
		RoleListDOImpl roleList = new RoleListDOImpl(anActual.getAgreementObjectReference(), this.getKind(), this);
		anActual.addRoleList(roleList);
		return roleList;
	}

	/**
	 * Create minimum of child role actual building blocks for the role list
	 * */
	@Override
	public StructuredActualDO[] createMinimumOfActuals(MultiplicityListDO aList,boolean toBePersisted) throws BuildingBlockCreateException {
		// Creates exactly getMinimum() roles, each marked for persistence regardless of the
		// toBePersisted argument. With a minimum of 0 this returns an empty array.
		int min = this.getMinimum();
		AgreementRoleDO[] roles = new AgreementRoleDO[min];
		RoleSpecDO roleSpec = this.getRoleSpec();
		for (int i = 0; i < min; i++) {
			try {
				roles[i] = roleSpec.createActual(true);
				// Each role gets the list's context before it is added to the list. A role whose
				// add fails with CardinalityViolationException still keeps its array slot.
				roles[i].setContext(((RoleListDO)aList).getContext());
				((RoleListDO) aList).addRole(roles[i]);

			} catch (CardinalityViolationException e) {
				// cardinality violations are ignored here
			} catch (BuildingBlockCreateException bbe) {
				bbe.add(bbe, "Cannot create the minimum of Actuals for RoleListSpecDO", -1, ExceptionUtils.ERROR);
				throw bbe;
			}
		}
		// The cast succeeds only if AgreementRoleDO[] is assignable to StructuredActualDO[], which
		// requires AgreementRoleDO to extend or implement StructuredActualDO.
		return (StructuredActualDO[]) roles;
	}
/**
 * Does nothing for role lists.
 * */
@Override
public void createStructuredActualForList(MultiplicityListDO list) {
    }
/**
 * @stereotype role relationship property
 */
	public RoleSpecDO getRoleSpec() {
		return roleSpec;
	}

	/**
 * @stereotype role relationship property
 */
	public void setRoleSpec(RoleSpecDO aRoleSpecDO) {
		roleSpec = aRoleSpecDO;
	}


}
