package za.co.garvevan.agreement.domain.actual;

import java.sql.Timestamp;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RoleListKindSpecificationViolationException;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.common.domain.BusinessModelObject;
import za.co.garvevan.common.domain.ObjectReference;

/**
 * Provides the interface to each Actual business object that offers the
 * functionality for the role of an Actual.<p>
 *
 */
public interface ActualDO extends StructuredActualDO {

   /**
    * Add a new Agreement Role of the specified kind to this actual. Create
    * the role from the role spec of the role list that matches the kind.
    *
    * @param kind The kind of the role to be created.
    * @param rolePlayerRef The reference to the role player.
    * @return The new Agreement Role.
    * @throws KindNotFoundException
    * @throws BuildingBlockCreateException Problems occurred while creating the
    * new role.
    * @throws CardinalityViolationException The specification of the actual
    * would not allow any more roles of the specified kind to be inserted.
    */
   AgreementRoleDO addNewRoleOfKind(int kind, AgreementObjectReference rolePlayerRef) throws
      KindNotFoundException, BuildingBlockCreateException, CardinalityViolationException;
   /**
    * Add a new role object to the role list of the matching kind of this
    * actual.
    *
    * @param role The new role to add to this actual.
    * @throws KindNotFoundException A role list of the role's kind does not
    * exist.
    * @throws CardinalityViolationException Joining the new role to the role
    * list would result in a violation of the cardinality specified.
    */
   void addRole(AgreementRoleDO role) throws KindNotFoundException, CardinalityViolationException;
   /**
    * Add a new role list object to this actual.
    *
    * @param roleList The new role list to add to this actual.
    */
   void addRoleList(RoleListDO roleList);
   /**
    * Add a new Agreement Role of the specified kind to this actual. Create
    * the role from the role spec of the role list that matches the kind.
    *
    * @param kind The kind of the role to be created.
    * @param rolePlayer The role player. This must implement the
    * {@link za.co.garvevan.common.domain.BusinessModelObject BusinessModelObject}
    * interface so that the role player object can return a reference to
    * itself.
    * @return The new Agreement Role.
    * @throws KindNotFoundException
    * @throws BuildingBlockCreateException Problems occurred while creating the
    * new role.
    * @throws CardinalityViolationException The specification of the actual
    * would not allow any more roles of the specified kind to be inserted.
    */
   AgreementRoleDO addRolePlayerOfKind(int kind, BusinessModelObject rolePlayer) throws
      KindNotFoundException, BuildingBlockCreateException, CardinalityViolationException;
   /**
    * Add a new Agreement Role of the specified kind to this actual. Create
    * the role from the role spec of the role list that matches the kind. The
    * role player is referred to by an
    * {@link za.co.garvevan.common.domain.ObjectReference ObjectReference}.
    * One can also add a role player with a <code>null</code> role player
    * reference.
    *
    * @param kind The kind of the role to be created.
    * @param rolePlayer The role player.
    * @return The new Agreement Role.
    * @throws KindNotFoundException
    * @throws BuildingBlockCreateException Problems occurred while creating the
    * new role.
    * @throws CardinalityViolationException The specification of the actual
    * would not allow any more roles of the specified kind to be inserted.
    */
   AgreementRoleDO addRolePlayerOfKind(int kind, ObjectReference rolePlayer) throws
      KindNotFoundException, BuildingBlockCreateException, CardinalityViolationException;
   /**
    * Get the role list that matches the kind.
    *
    * @param kind The kind of the role list requested.
    * @return The role list of the specified kind.
    * @throws KindNotFoundException A role list of the requested kind does not
    * exist.  Note that the functionality of this method is overloaded so that
    * the actual's specification is queried for a role list of the requested
    * kind. If a role list spec of the right kind is found, then a hollow role
    * list is constructed and returned.
    */
   RoleListDO getRoleListOfKind(int kind) throws KindNotFoundException;
    /**
    * Get all the role list objects that this actual owns.
    *
    * @return All the role list that this actual owns.
    */
   RoleListDO[] getRoleLists();
   /**
    * Get the references of all the role players that match the kind. This
    * method can also return an empty array, zero roles match the specified
    * kind.
    *
    * @param kind The kind of the role list requested.
    * @return The references to all the role players.
    * @throws KindNotFoundException A role list of the requested kind does not
    * exist.
    */
   ObjectReference[] getRolePlayersOfKind(int kind) throws KindNotFoundException;
   /**
    * Get all the roles that match the kind. This method can also return
    * an empty array, i.e., no roles of the specified kind were found.
    *
    * @param kind The kind of the role list requested.
    * @return One or more Agreement Roles that match the kind.
    * @throws KindNotFoundException A role list of the requested kind does not
    * exist.
    */
   AgreementRoleDO[] getRolesOfKind(int kind) throws KindNotFoundException;
   /**
    * Retrieves temporal roles for the given knowledge date.
    *
    * @param kind The kind of the temporal role list requested.
    * @param knowledgeDate returned roles should relate to this date.
    * @return The roles of the temporal role list of the specified kind.
    * @throws KindNotFoundException A temporal role list of the requested
    * kind does not exist.
    */
   AgreementRoleDO[] getRolesOfKind(int kind, Timestamp knowledgeDate) throws KindNotFoundException;
   /**
    * Retrieves all temporal roles considered relevant to a temporal period.
    *
    * @param kind The kind of the temporal role list requested.
    * @param creationTime create date of the parent role list.
    * @param replacementTime replacement date of the parent role list.
    * @return The roles of the temporal role list of the specified kind.
    * @throws KindNotFoundException A temporal role list of the requested kind
    * does not exist.
    */
   AgreementRoleDO[] getRolesOfKind(int kind, Timestamp creationTime, Timestamp replacementTime)
      throws KindNotFoundException;
   /**
    * Remove the role from the actual.
    *
    * @param role The role to remove.
    * @throws KindNotFoundException A role list of the requested kind does not
    * exist.
    * @throws RoleListKindSpecificationViolationException An attempt was made
    * to remove all the roles of a certain kind from the role list while the
    * role spec for that role list required that there had to be at least one
    * role of the specified kind contained in the role list.
    */
   void removeRole(AgreementRoleDO role) throws KindNotFoundException,
      RoleListKindSpecificationViolationException;
   /**
    * Remove all the role list objects from this actual.
    */
   void removeAllRoleLists();
   /**
    * Remove all the roles from the role lists of this actual.
    */
   void removeAllRoles();
   /**
    * Determines if this Actual can be component.
    *
    * @return The flag indicating if this Actual can be component.
    */
   boolean isCanBeComponent();
   /**
    * Set flag that indicates if this Actual can be component.
    *
    * @param aBoolean The new flag value.
    */
   void setCanBeComponent(boolean aBoolean);

   /**
    *
    * @return The Specification class for the actual.
    */
   SpecificationDO getSpecification();


}
