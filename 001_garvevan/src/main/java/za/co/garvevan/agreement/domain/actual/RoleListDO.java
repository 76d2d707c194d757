package za.co.garvevan.agreement.domain.actual;

import java.util.List;

import javax.ejb.RemoveException;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.RoleListKindSpecificationViolationException;
import za.co.garvevan.agreement.domain.spec.MultiplicityListSpecDO;
import za.co.garvevan.agreement.domain.spec.RoleSpecDO;
import za.co.garvevan.common.domain.ObjectReference;

/**
 * A list of <code>AgreementRoleDO</code> roles whose size is governed by a
 * <code>MultiplicityListSpecDO</code>.
 */
public interface RoleListDO extends MultiplicityListDO {
	/**
	 * Adds a new <code>AgreementRoleDO</code> to the list.
	 * @param role The <code>AgreementRoleDO</code> to add.
	 */
	public void addRole(AgreementRoleDO role) throws CardinalityViolationException;

	/**
	 * Checks if the number of roles in the list complies to the minimum/maximum cardinality stipulated in the specification.
	 *
	 * @return true:  if the number of roles in the list complies to the minimum/maximum cardinality stipulated in the RoleListSpec
	 *         false: if the number of roles in the list does not comply to the minimum/maximum cardinality stipulated in the RoleListSpec
	 */
    @Override
	public boolean isFulfilled();
	
	/**
	 * Gets an array of roles in this <code>RoleListDO</code>.
	 *
	 * @return an array of roles in this RoleListDO
	 */
	public AgreementRoleDO[] getRoles();

	/**
		 * Clears all existing roles from the <code>RoleListDO</code>.
		 */
		public void clearRoles();

	/**
	 * Gets a List of roles in this <code>RoleListDO</code>.
	 *
	 * @return A List of roles.
	 */
	public List getRolesList();
	
	/**
	 * Gets the <code>RoleSpecDO</code> specification for roles that can be added to this <code>RoleListDO</code>. Do not confuse
	 * this with the getSpecification() method that returns the list specification.
	 *
	 * @return the <code>RoleSpecDO</code> specification for roles that can be added to this <code>RoleListDO</code>.
	 */
	public RoleSpecDO getRoleSpec();

	/**
	 * Gets the specification of this list.
	 * @return MultiplicityListSpecDO
	 * @see #setSpecification
	 */
    @Override
	public MultiplicityListSpecDO getSpecification();

	/**
	 * Removes a <code>AgreementRoleDO</code> from the list.
	 * @param role the <code>AgreementRoleDO</code> to remove.
	 * @throws RoleListKindSpecificationViolationException
	 *         <li>cardinality violation.</li>
	 */
	public void removeRole(AgreementRoleDO role) throws RoleListKindSpecificationViolationException;

	/**
	 * Replaces an existing role with a new one.
	 *
	 * @param previousRole the existing role
	 * @param newRole the new role to replace the existing one with
	 * @return true: if the role was replaced.
	 */
	public boolean replaceRole(AgreementRoleDO previousRole, AgreementRoleDO newRole);

	/**
	 * Sets the specification of this <code>RoleListDO</code>
	 *
	 * @param aListSpecSO the specification for this <code>RoleListDO</code>
	 */
    @Override
	public void setSpecification(MultiplicityListSpecDO aListSpecSO);

	/**
	 * Retrieves the context of this list.
	 * @return AgreementObjectReference
	 * @see #setContext
	 */
	public AgreementObjectReference getContext();

	/**
	 * Setter to set the context <code>AgreementObjectReference</code> of this list.
	 * @param aContextRef - <code>AgreementObjectReference</code> to set.
	 * @see #getContext
	 */
	public void setContext(AgreementObjectReference aContextRef);

	/**
	 * Removes all the roles from this role list.
	 * @throws RemoveException
	 */
	public void removeAllRolesForRoleList() throws RemoveException;
	/**
	 * This method will go through through the List of roleDO's and return the roleDO whose
	 * object reference has the object oid of the ObjectReference passed in.
	 * @param objectReference
	 * @return the matching role, or null if none matches
	*/
	public AgreementRoleDO getRoleWithObjectReference(ObjectReference objectReference);
	
	/**
	 * Retrieves the object references of the role players in this role list
	 * @return ObjectReference[] - array of object references
	 */
	public ObjectReference[] getRolePlayers();
	
}
