package za.co.garvevan.agreement.domain.actual;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.ejb.RemoveException;
import javax.sql.DataSource;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.RoleListKindSpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.config.AgreementFactory;
import za.co.garvevan.agreement.config.AgreementResourceFactory;
import za.co.garvevan.agreement.domain.actual.dao.AgreementRoleDAO;
import za.co.garvevan.agreement.domain.actual.dao.RoleListDAO;
import za.co.garvevan.agreement.domain.actual.dao.jdbc.AgreementRoleDAOImpl;
import za.co.garvevan.agreement.domain.actual.dao.jdbc.RoleListDAOImpl;
import za.co.garvevan.agreement.domain.spec.MultiplicityListSpecDO;
import za.co.garvevan.agreement.domain.spec.RoleListSpecDO;
import za.co.garvevan.agreement.domain.spec.RoleSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.domain.spec.helper.SpecManager;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.EjbSystemException;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * Default implementation for the <code>RoleListDO</code> interface.
 * The role list stores <code>AgreementRoleDO</code> objects (one2many behaviour). The behaviour of the list
 * is stipulated in its <code>RoleListSpecDO</code>.
 */
public class RoleListDOImpl extends MultiplicityListDOImpl implements RoleListDO, Cloneable {
	/**
	 * <code>List</code> that stores the roles.
	 */
	private List roles = new ArrayList();

	/**
	 * Reference of the context of this list.
	 */
	private AgreementObjectReference contextReference;

	/**
	 * Whether the roles have been loaded from the datasource
	 */
	private boolean rolesLoaded = false;

	/**
	 * DataSource object to connect to the underlying datasource the roles
	 * are stored in
	 */
	private DataSource ds;

	/**
	 * Overloaded constructor that creates a new list entity
	 * @param actualReference - <code>AgreementObjectReference</code> that is the owner of this list.
	 * @param roleListKind 
	 */
	public RoleListDOImpl(AgreementObjectReference actualReference, int roleListKind, RoleListSpecDO roleListSpec) {
		// create new entity, therefore set context reference & spec
		setContext(actualReference);
		// The spec is used directly here, so a null roleListSpec throws NullPointerException on
		// the type oid line below.
		setKind(roleListKind);
		setSpecification(roleListSpec);
		// also set the type oid because we need it a lot
		setTypeOid(roleListSpec.getRoleSpec().getTypeOid());
		setDescription(roleListSpec.getDescription());
		setDirty(true);
	}

	/**
	 * This constructor is meant for cloning the role list. It copies the attributes
	 * of the given list and creates a new ArrayList with its roles.
	 * @param roleList The RoleList Object to clone
	 */

	RoleListDOImpl(RoleListDOImpl roleList) {
		// The copy shares the context and specification objects; only the roles list is new, and
		// it holds the same role objects.
		contextReference = roleList.contextReference;
		setKind(roleList.getKind());
		specification = roleList.specification;
		setTypeOid(roleList.getTypeOid());
		setDescription(roleList.getDescription());
		setDirty(true);
		// Copy the role List members too
		roles = new ArrayList(roleList.roles);
	}

	/**
	 * Clears the roles and the context.
	 */
	protected void initialiseRoleList() {
		clearRoles();
		setRolesLoaded(false);
		setContext(null);
	}

	/**
	 * Checks if the number of roles in the list complies to the minimum/maximum cardinality stipulated in the specification.
	 *
	 * @return true:  if the number of roles in the list complies to the minimum/maximum cardinality stipulated in the specification.
	 *         false: if the number of roles in the list does not comply to the minimum/maximum cardinality stipulated in the specification.
	 */
	@Override
	public boolean isFulfilled() {
		// Both bounds are inclusive: with minimum 1 and maximum 3, sizes 1 to 3 are fulfilled.
		boolean fulfilled =
			roles.size() >= this.getSpecification().getMinimum() && roles.size() <= this.getSpecification().getMaximum();
		setIsFulfilled(fulfilled);
		return this.isFulfilled;
	}

	/**
	 * Adds a new role to the list and marks this list dirty.
	 * @param role The <code>AgreementRoleDO</code> to add.
	 * @throws CardinalityViolationException if adding a role to the list violates the maximum cardinality and the
	 *         specification does not allow overriding the maximum.
	 */
	@Override
	public void addRole(AgreementRoleDO role) throws CardinalityViolationException {
		// Checks the size before the add, so the list can grow to exactly the maximum; one more
		// add needs the override permission or it throws.
		if (roles.size() < specification.getMaximum()) {
			// Everything is okay.
			roles.add(role);
		} else if (specification.getMaxCanBeOverridden()){
			// Cardinality is overridden
			roles.add(role);

			// Once set, this flag is only recomputed when the roles are loaded from the database.
			setCardinalityOverridden(true);
		}else {
			// Throw exception 
			throw new CardinalityViolationException(
				"Adding a role to the role list of size: "
					+ roles.size()
					+ " violates the maximum cardinalty of: "
					+ specification.getMaximum()
					+ " for context: "
					+ getContext(),
				-1,
				ExceptionUtils.ERROR);
		}
		// Only successful adds reach this point, because the exception above leaves the list and
		// its dirty flag unchanged.
		setDirty(true);
	}

	/**
	 * Removes a role from the list.
	 * @param role the <code>AgreementRoleDO</code> to remove.
	 * @throws RoleListKindSpecificationViolationException if removing a role from the list violates the minimum
	 *         cardinality and the specification does not allow overriding the minimum.
	 */
	@Override
	public void removeRole(AgreementRoleDO role) throws RoleListKindSpecificationViolationException {
		// The minimum is checked before the removal even if the role is absent. Unlike addRole,
		// this method does not mark the list dirty.
		if (roles.size() > specification.getMinimum()) {
			// Everything is okay.
			roles.remove(role);
			setRolesLoaded(true);
		} else if (specification.getMinCanBeOverridden()) {
			// Cardinality is overridden
			roles.remove(role);
			setRolesLoaded(true);
			setCardinalityOverridden(true);
		}else {
			throw new RoleListKindSpecificationViolationException(
				"The requested action violates the number of roles allowed by the specification.",
				-1,
				ExceptionUtils.ERROR);
		}
	}

	/**
	 * Replaces an existing role with a new one.
	 *
	 * @param previousRole the existing role
	 * @param newRole the new role to replace the existing one with
	 * @return true: if the role was replaced.
	 */
	@Override
	public boolean replaceRole(AgreementRoleDO previousRole, AgreementRoleDO newRole) {
		// Skips the cardinality checks and the dirty flag, and the new role goes to the end of the
		// list rather than the old position.
		boolean removed = roles.remove(previousRole);
		if (removed) {
			roles.add(newRole);
		}
		return removed;
	}
	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.domain.actual.RoleListDO#clearRoles()
	 */
	@Override
	public void clearRoles() {
		roles.clear();
		setRolesLoaded(true);
	}

	/**
	 * Clears the roles of this list.
	 */
	public void recycle() {
		roles.clear();
	}
	
	/**
	 * Gets an array of object references of the role players in this role list
	 * @return array of references
	 */
	 @Override
	 public ObjectReference[] getRolePlayers()
	 {
		 // getRoles may load from the database when the list is empty, and each loop pass builds a
		 // new array.
		 ObjectReference[] rolePlayers = new ObjectReference[getRoles().length];
		 
		 //for each role, get the object reference of its role player
		 for (int i = 0; i < rolePlayers.length; i++){
			 rolePlayers[i] = getRoles()[i].getRolePlayerRef();
		 }
		 return rolePlayers;
	 }
	 
	/**
	 * Sets the specification of this list.
	 * @param aSpec the specification to set
	 * @see #getSpecification
	 */
	@Override
	public void setSpecification(MultiplicityListSpecDO aSpec) {
		this.specification = aSpec;
	}

	/**
	 * Gets the specification of this list.
	 * @return the specification.
	 * @see #setSpecification
	 */
	@Override
	public MultiplicityListSpecDO getSpecification() {
		return specification;
	}

	/**
	 * Gets an array of the roles in this list, loading them first if the list is empty.
	 * @return An array of roles.
	 */
	@Override
	public AgreementRoleDO[] getRoles() {
		AgreementRoleDO[] agreementRoles = new AgreementRoleDO[0];
		// An empty list is loaded unless the roles were already loaded or changed in memory.
		if (roles.size() == 0 && !isRolesLoaded()) {

			getRoleListDetails();
		}
		agreementRoles = new AgreementRoleDO[roles.size()];
		roles.toArray(agreementRoles);
		return agreementRoles;
	}

	/**
	 * Loads the role list's members if the context specification is persisted.
	 */
	private void getRoleListDetails() {

		// A context without an object oid or a specification oid cannot be loaded, so the call
		// fails instead of returning an empty array.
		if (!getContext().isObjectOidDefined() || !getContext().isSpecificationOidDefined()){
		
			throw new IllegalArgumentException("Invalid Role Context: " + getContext() + " for the role list: " + this);
		}else{
			//retrieve the specification for the context to find out if it is being persisted
			SpecificationDO contextSpec = null;
			try {
				contextSpec = getSpecManager().getSpecificationForID(getContext().getSpecificationOid());
			} catch (SpecNotFoundException e) {
				throw new IllegalArgumentException("Invalid SpecID in Context Reference");			
			}
			
			// Contexts whose specification is not persisted keep the roles in memory and are never
			// loaded.
			if (contextSpec.isToBePersisted()) {
			// Load the role list members
			loadRoleListMembers(contextReference, this.getKind());
				// Set the cardinality overridden flag properly - You may have erased past overrides
				setCardinalityOverridden(calcCardinalityOverridden());
			}
			
			
			
			
		}
	}
	/**
	 * Loads the role list members
	 * @param contextRef
	 */
	private void loadRoleListMembers(AgreementObjectReference contextRef, int roleKind) {
		// Clear the current roles and proceed to load them from the DB again
		roles.clear();
		// The DAO fills this list in place through the object handed to it.
		getAgreementRoleDAO().load(this);
		setRolesLoaded(true);
	}

	/**
	 * Gets the <code>RoleSpecDO</code> specification for roles that can be added to this <code>RoleListDO</code>. Do not confuse
	 * this with the getSpecification() method that returns the list specification.
	 *
	 * @return the <code>RoleSpecDO</code> specification for roles that can be added to this <code>RoleListDO</code>.
	 */
	@Override
	public RoleSpecDO getRoleSpec() {
		RoleListSpecDO roleListSpec = (RoleListSpecDO)getSpecification();	
		RoleSpecDO roleSpecDO = roleListSpec.getRoleSpec();				
		return roleSpecDO;
	}

	/**
	 * Retrieves the context of this list.
	 * @return the context reference.
	 * @see #setContext
	 */
	@Override
	public AgreementObjectReference getContext() {
		return contextReference;
	}

	/**
	 * Setter to set the context reference of this list.
	 * @param aContextRef - reference to set.
	 * @see #getContext
	 */
	@Override
	public void setContext(AgreementObjectReference aContextRef) {
		this.contextReference = aContextRef;
	}

	/**
	 * Retrieves the <code>List</code> of roles. This method should only be used where absolutely necessary.
	 * @return <code>List</code> of roles.
	 */
	@Override
	public List getRolesList() {
		return roles;
	}
	/**
	 * Check that the number of roles is within the cardinality range Not removed, as it is convenient to 
	 * have
	 * @return true  -  if the cardinality was overridden 
	 */
	private boolean calcCardinalityOverridden() {
		// Only an excess over the maximum counts; a list below its minimum after a load is not
		// marked as overridden.
		if (roles.size() <= this.getSpecification().getMaximum()) {
			// Everything is okay.
			return false;
		}
		return true;		
	}

	@Override
	public void removeAllRolesForRoleList() throws RemoveException {

		// The loop only reads the roles; nothing is removed from the datasource, so the in-memory
		// clear below is the only effect.
		Iterator iterator = getRolesList().iterator();

		while (iterator.hasNext()) {
			AgreementRoleDO ardo = (AgreementRoleDO) iterator.next();
		}

		roles.clear();
		setRolesLoaded(true);
	}
	/**
	 * This method will go through through the List of roleDO's and return the roleDO whose
	 * object reference has the object oid of the ObjectReference passed in.
	 * @param objectRef
	 * @return the matching role, or null if none matches
	 */
	 @Override
	 public AgreementRoleDO getRoleWithObjectReference(ObjectReference objectRef)
		{
			AgreementRoleDO[] roles = getRoles();
			AgreementRoleDO element;
	
			for (int i = 0; i < roles.length; i++) {
				element = roles[i];
				// Objects are matched by their oid alone; roles with no oid are skipped. A null
				// objectRef throws NullPointerException.
				if (element.getAgreementObjectReference().isObjectOidDefined() && element.getAgreementObjectReference().getObjectOid() == objectRef.getObjectOid()) {
					return element;
				}
			}
			return null;	
		}

	/**
	 * Calls the DAO in order to insert the details of the entire RoleList. Also 
	 * inserts the details of every role in this roleList.
	 * 
	 * @throws BuildingBlockCreateException 
	 */
	public void insertDetailsForRoleList() throws BuildingBlockCreateException {

		RoleListDAO roleListDAO = getRoleListDAO();
		// The list row is created before its roles, and each role is then inserted along with its
		// properties and rule results.
		roleListDAO.create(this);

		// create all the properties and rule results for the role continously
		AgreementRoleDO[] roles = getRoles();
		for (int i = 0; i < roles.length; i++) {
			((AgreementRoleDOImpl)roles[i]).insertDetailsForAgreementRole();
		}
	}

	/**
	 * Commits all the changes to the DB
	 */
	public void updateDetailsForRoleList() {
		AgreementRoleDO[] roles = getRoles();
		for (int i = 0; i < roles.length; i++) {
			// Roles already in the database are updated and new ones are inserted; the list row
			// itself is not touched here.
			if (((AgreementRoleDOImpl)roles[i]).isPersisted()) {
				// The role exists in the DB so do an update
				((AgreementRoleDOImpl)roles[i]).updateDetailsForAgreementRole();
			} else {
				// The role does not exist in the DB so create it
				try {
					((AgreementRoleDOImpl)roles[i]).insertDetailsForAgreementRole();
				} catch (BuildingBlockCreateException bbce) {
					// An insert failure is rethrown unchecked, so the remaining roles are not
					// processed.
					throw new EjbSystemException("Could not store Properties and RuleResults for AgreementRole", -1, ExceptionUtils.ERROR, bbce);
				}
			}
		}
	}
	private boolean isRolesLoaded()
		{
			return rolesLoaded;
		}

	/**
		 * Sets the rolesLoaded attribute
		 */
		private void setRolesLoaded(boolean b)
		{
			rolesLoaded = b;
		}

	private AgreementRoleDAO getAgreementRoleDAO() {
		// The data source is looked up once and cached; each call still builds a new DAO.
		if (ds == null) {
			ds = getAgreementDataSource();
		}
		return new AgreementRoleDAOImpl(ds);
	}

	private RoleListDAO getRoleListDAO()
		{
			if (ds == null)
			{
				ds = getAgreementDataSource();
			}
			return new RoleListDAOImpl(ds);
		}

	protected DataSource getAgreementDataSource() {
		return getAgreementResourceFactory().getAgreementDataSource();
	}

	protected AgreementResourceFactory getAgreementResourceFactory() {
		return (AgreementResourceFactory) AgreementResourceFactory.getInstance();
	}

	protected SpecManager getSpecManager(){
		return getAgreementFactory().getSpecManager();
	}

	protected AgreementFactory getAgreementFactory() {
		return AgreementFactory.getInstance();
	}


	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer(super.toString());
	
		buffer.append("[");
		buffer.append("kind=" + this.getKind());
		buffer.append(", context=" + this.getContext());
		buffer.append(", rolesSize=" + roles.size());
		buffer.append(", roles=" + roles);
		buffer.append(", isDirty=" + this.isDirty());
		buffer.append("]");
	
		return buffer.toString();
	
	}

	/**
	 * Returns a copy of this RoleList Object with its own list holding the same roles.
	 * @see java.lang.Object#clone()
	 */
	@Override
	protected Object clone() {
		// Shallow copy: the clone gets its own list, but the roles in it are the same objects.
		return new RoleListDOImpl(this);
	}


}
