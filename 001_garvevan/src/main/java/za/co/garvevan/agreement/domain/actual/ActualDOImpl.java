/*
 * Keeps an actual's role lists in a map keyed by kind and sends lookups by kind through
 * getRoleListOfKind, which returns the stored list or, failing that, builds a hollow list from the
 * specification's role list spec and stores it. A new role is made from its list's role spec,
 * takes the list's context, is added to the list and is then given its role player reference. The
 * persistence hooks (load, create, insert, update) first run the structured-actual superclass step
 * and then handle the role lists, so the map must be filled before insert or update runs. update
 * copies another actual's flag, specification and roles onto this one, matching role lists by kind
 * and roles by equals.
 */
package za.co.garvevan.agreement.domain.actual;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.ejb.FinderException;
import javax.ejb.RemoveException;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RoleListKindSpecificationViolationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.actual.dao.RoleListDAO;
import za.co.garvevan.agreement.domain.actual.dao.TemporalRoleListDAO;
import za.co.garvevan.agreement.domain.actual.dao.jdbc.RoleListDAOImpl;
import za.co.garvevan.agreement.domain.actual.dao.jdbc.TemporalRoleListDAOImpl;
import za.co.garvevan.agreement.domain.actual.helper.KindMap;
import za.co.garvevan.agreement.domain.spec.RoleListSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.domain.spec.TemporalRoleListSpecDO;
import za.co.garvevan.agreement.util.HeaderVOFactory;
import za.co.garvevan.agreement.util.LoggerFacade;
import za.co.garvevan.common.domain.BusinessModelObject;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.EjbSystemException;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * Implements the Actual business object.
 *
 */
public abstract class ActualDOImpl extends StructuredActualDOImpl implements
      ActualDO
{
   /**
    * Role lists held by this actual, keyed by kind; an absent kind is signalled by
    * KindNotFoundException from get, which getRoleListOfKind catches to build a hollow list.
    */
   private KindMap roleLists = new KindMap();
   /**
    * Reset to true by initialise; setCanBeComponent also marks the actual dirty, and update copies
    * it from the new actual.
    */
   private boolean canBeComponent;
   /**
    * Built on first use by getHeaderFactory and reused for every later debug log call.
    */
   private LoggerFacade.HeaderFactory headerFactory;

   /**
    * Lets the superclass reset its state first, then empties the role list map and restores
    * canBeComponent to true.
    */
   protected void initialise()
   {
      super.initialise();
      roleLists.clear();
      canBeComponent = true;
   }
   /**
    * Returns the live map, so changes made through it alter this actual; update reads the other
    * actual's map through this method.
    */
   protected KindMap getRoleListsMap()
   {
      return roleLists;
   }
   public SpecificationDO getSpecification()
   {
      return (SpecificationDO)getSpecificationObject();
   }
   /**
    * Takes the kind and the toBePersisted flag from the spec, so a spec with toBePersisted false
    * makes insertRoleLists and getRoleListDetails skip their database work; spec must not be null.
    */
   public void setSpecification(SpecificationDO spec)
   {
      super.setSpecificationObject(spec);
      this.setKind(spec.getKind());
      this.setToBePersisted(spec.isToBePersisted());
      setDirty(true);
   }

   /**
    * Maps each role of the kind to its agreement object reference in the same order, so a list
    * with no roles gives an empty array.
    */
   public ObjectReference[] getRolePlayersOfKind(int kind) throws KindNotFoundException
   {
      try
      {
         AgreementRoleDO[] rolesOfKind = getRolesOfKind(kind);
         ObjectReference[] rolePlayerRefsOfKind = new ObjectReference[rolesOfKind.length];
         for (int i = 0; i < rolePlayerRefsOfKind.length; i++)
         {
            rolePlayerRefsOfKind[i] = rolesOfKind[i].getAgreementObjectReference();
         }
         return rolePlayerRefsOfKind;
      }
      catch(KindNotFoundException knfe)
      {
         // The caught exception gets one more message entry and the same instance is rethrown.
         knfe.add(knfe, "A role list of the requested kind does not exist.",
            -1, ExceptionUtils.ERROR);
          throw knfe;
      }
   }
   /**
    * For RoleKindEnumeration._ALL, gathers the roles of every stored list in map iteration order,
    * without building hollow lists for kinds known only to the spec; any other kind goes through
    * getRoleListOfKind.
    */
   public AgreementRoleDO[] getRolesOfKind(int kind) throws KindNotFoundException
   {
      try
      {
         if (kind == RoleKindEnumeration._ALL)
         {
            List allRoles = new ArrayList();
	    for (Iterator iter = roleLists.values().iterator(); iter.hasNext();)
            {
               RoleListDO roleList = (RoleListDO)iter.next();
               AgreementRoleDO[] roles = roleList.getRoles();
	       for (int i = 0; i < roles.length; i++)
               {
                  allRoles.add(roles[i]);
               }
            }
            return
               (AgreementRoleDO[])(AgreementRoleDO[])allRoles.toArray(new AgreementRoleDO[allRoles.size()]);
         }
         else
         {
            // A kind with no loaded role list but with a role list spec gives the roles of a new
            // hollow list, which is added to the map.
            return getRoleListOfKind(kind).getRoles();
         }
      }
      catch(KindNotFoundException knfe)
      {
         knfe.add(knfe, "A role list of the requested kind does not exist.",
            -1, ExceptionUtils.ERROR);
          throw knfe;
      }
   }
   /**
    * Fails with KindNotFoundException when the list of that kind exists but is not temporal.
    */
   public AgreementRoleDO[] getRolesOfKind(int kind, Timestamp knowledgeDate)
      throws KindNotFoundException
   {
      TemporalRoleListDO temporalRoleList =
         getTemporalRoleListOfKind(kind);
      return temporalRoleList.getRoles(knowledgeDate);
   }
   /**
    * Same lookup as the knowledge-date form; the temporal list picks the roles for the given
    * creation and replacement times.
    */
   public AgreementRoleDO[] getRolesOfKind(int kind, Timestamp creationTime, Timestamp replacementTime)
      throws KindNotFoundException
   {
      TemporalRoleListDO temporalRoleList =
         getTemporalRoleListOfKind(kind);
      return temporalRoleList.getRoles(creationTime, replacementTime);
   }
   /**
    * Order matters: the role takes the list's context before addRole, and if addRole throws
    * CardinalityViolationException the role is dropped before its player reference is set.
    */
   public AgreementRoleDO addNewRoleOfKind(int kind, AgreementObjectReference rolePlayerRef)
      throws KindNotFoundException, BuildingBlockCreateException, CardinalityViolationException
   {
      // If no role list of this kind is held, the role goes into a hollow list that
      // getRoleListOfKind builds and adds to the map.
      RoleListDO roleListDO = null;
      try
      {
         roleListDO = getRoleListOfKind(kind);
      }
      catch(KindNotFoundException knfe)
      {
         knfe.add(knfe, "A role list of the requested kind does not exist.",
            -1, ExceptionUtils.ERROR);
          throw knfe;
      }
      // The role comes from the role spec held by the list, so its kind follows the list found for
      // the kind argument.
      AgreementRoleDO role =
         (AgreementRoleDO)roleListDO.getRoleSpec().createActual(true);
      role.setContext(roleListDO.getContext());
      roleListDO.addRole(role);
      role.setRolePlayerRef(rolePlayerRef);
      // Each successful add copies the specification's type oid onto this actual.
      this.setTypeOid(this.getSpecification().getTypeOid());
      return role;
   }
   /**
    * Routed by the role's own kind; a kind unknown to both the map and the spec raises
    * KindNotFoundException.
    */
   public void addRole(AgreementRoleDO role) throws KindNotFoundException, CardinalityViolationException
   {
      RoleListDO roleList = this.getRoleListOfKind(role.getKind());
      roleList.addRole(role);
   }
   /**
    * A null rolePlayer gives a role with a null player reference instead of an error.
    */
   public AgreementRoleDO addRolePlayerOfKind(int kind, ObjectReference rolePlayer)
      throws KindNotFoundException, BuildingBlockCreateException, CardinalityViolationException
   {
      AgreementObjectReference aor = null;
      if (rolePlayer != null)
      {
         aor = new AgreementObjectReference(rolePlayer);
      }
      AgreementRoleDO role = addNewRoleOfKind(kind, aor);
      return role;
   }
   public AgreementRoleDO addRolePlayerOfKind(int kind, BusinessModelObject rolePlayer)
      throws KindNotFoundException, BuildingBlockCreateException, CardinalityViolationException
   {
      // rolePlayer must not be null, since its own object reference is read and wrapped.
      AgreementRoleDO role = addNewRoleOfKind(kind, new AgreementObjectReference(rolePlayer.getObjectReference()));
      return role;
   }
   public void removeRole(AgreementRoleDO role) throws KindNotFoundException,
      RoleListKindSpecificationViolationException
   {
      getRoleListOfKind(role.getKind()).removeRole(role);
   }
   public void addRoleList(RoleListDO roleList)
   {
      roleLists.put(roleList.getKind(), roleList);
   }
   /**
    * The map is tried first and the spec only on a miss. Example: the spec has a role list spec of
    * kind 5 but the map holds no kind 5, so the first call builds a hollow list of kind 5, stores
    * it and returns it, and later calls return that same object. A kind missing from both gives a
    * fresh KindNotFoundException.
    */
   public RoleListDO getRoleListOfKind(int kind) throws KindNotFoundException
   {
      try
      {
         return (RoleListDO)roleLists.get(kind);
      }
      catch(KindNotFoundException knfe)
      {
         try
         {
            // The fallback builds a hollow role list from the spec, marks it clean and stores it
            // in the map.
            RoleListSpecDO roleListSpec = getSpecification().getRoleListSpecOfKind(kind);
            RoleListDOImpl roleList =
               new RoleListDOImpl(getAgreementObjectReference(), kind, roleListSpec);
            // The hollow list holds no roles yet, so it starts clean.
            roleList.setDirty(false);
            roleLists.put(kind, roleList);
            return roleList;
         }
         catch(KindNotFoundException specknfe)
         {
            throw new KindNotFoundException(
               "A role list of the requested kind does not exist.",
                  -1, ExceptionUtils.ERROR);
         }
      }
   }

   private TemporalRoleListDO getTemporalRoleListOfKind(int kind)
      throws KindNotFoundException
   {
      RoleListDO roleList = getRoleListOfKind(kind);
      // A list that is not temporal is reported as an unknown temporal kind.
      if (!(roleList instanceof TemporalRoleListDO))
      {
         throw new KindNotFoundException("Unknown temporal role list kind: "
            + kind, -1, ExceptionUtils.ERROR);
      }
      return (TemporalRoleListDO)roleList;
   }
   /**
    * Returns a new array of the stored lists in map iteration order.
    */
   public RoleListDO[] getRoleLists()
   {
      return
         (RoleListDO[])(RoleListDO[]) roleLists.values().toArray(new RoleListDO[roleLists.values().size()]);
   }
   public boolean isCanBeComponent()
   {
      return canBeComponent;
   }
   public void setCanBeComponent(boolean aBoolean)
   {
      canBeComponent = aBoolean;
      setDirty(true);
   }
   /**
    * Loads the superclass fields, then reloads the role lists, and only then clears the dirty flag
    * so the load itself does not count as a change.
    */
   protected void loadDetails() throws FinderException
   {
      super.loadDetails();
      LoggerFacade loggerFacade = getLoggerFacade();
      if (loggerFacade.isDebugEnabled())
      {
         loggerFacade.debug(getHeaderFactory(), "Load the actual: "
            + getAgreementObjectReference()
               + " [toBePersisted=" + isToBePersisted()
                  + ", dirty=" + isDirty() + "]");
      }
      getRoleListDetails();
      setDirty(false);
   }
   protected void createDetailsForActual()
      throws BuildingBlockCreateException, CreateChainedException
   {
      super.createDetailsForStructuredActual(getStructuredActualTypeValue());
      LoggerFacade loggerFacade = getLoggerFacade();
      if (loggerFacade.isDebugEnabled())
      {
         loggerFacade.debug(getHeaderFactory(), "Create the actual: "
            + getAgreementObjectReference()
               + " [toBePersisted=" + isToBePersisted()
                  + ", dirty=" + isDirty() + "]");
      }
      // After the superclass step, the specification creates the actuals for its role list specs
      // against this actual.
      this.getSpecification().createActualsForRoleListSpecs(this);
   }
   protected void insertDetailsForActual() throws BuildingBlockCreateException, CreateChainedException
   {
      super.insertDetailsForStructuredActual(getStructuredActualTypeValue());
      LoggerFacade loggerFacade = getLoggerFacade();
      if (loggerFacade.isDebugEnabled())
      {
         loggerFacade.debug(getHeaderFactory(), "Insert the actual: "
            + getAgreementObjectReference()
               + " [toBePersisted=" + isToBePersisted()
                  + ", dirty=" + isDirty() + "]");
      }
      // Role lists are written only after the superclass insert step has run.
      insertRoleLists();
   }
   /**
    * Insert the role lists of this actual, if it is to be persisted.
    *
    * @throws BuildingBlockCreateException
    */
   private void insertRoleLists() throws BuildingBlockCreateException
   {
      // An actual not to be persisted writes no role lists.
      if (!isToBePersisted())
      {
         return;
      }
	   for (Iterator iter = roleLists.values().iterator(); iter.hasNext();)
      {
         // Each stored list is expected to be a RoleListDOImpl, which does its own insert.
         RoleListDO roleList = (RoleListDO)iter.next();
         ((RoleListDOImpl)roleList).insertDetailsForRoleList();
      }
   }
   /**
    *
    * Load the role lists for this actual with the DAO, then create a
    * skeleton temporal role list for each temporal role list specification
    * in the spec and use the DAO to populate it.
    */
   private void getRoleListDetails()
   {
      // The map is cleared before the toBePersisted check, so an actual not to be persisted ends
      // up with no role lists.
      roleLists.clear();
      if (!isToBePersisted())
      {
         return;
      }
      LoggerFacade loggerFacade = getLoggerFacade();
      if (loggerFacade.isDebugEnabled())
      {
         loggerFacade.debug(getHeaderFactory(), "Load the role lists for the actual: "
            + getAgreementObjectReference());
      }
      RoleListDAO roleListDAO = getRoleListDAO();
      // The DAO receives this actual and loads its role lists into it.
      roleListDAO.load(this);
      TemporalRoleListDAO temporalRoleListDAO = getTemporalRoleListDAO();
      TemporalRoleListSpecDO[] temporalRoleListSpec = getSpecification().
         getTemporalRoleListSpecs();
      for (int i = 0; i < temporalRoleListSpec.length; i++)
      {
         try
         {
            // Each temporal spec makes a list for this actual, which the temporal DAO fills before
            // it is marked clean.
            TemporalRoleListDOImpl temporalRoleList =
               (TemporalRoleListDOImpl)temporalRoleListSpec[i].createActual(this, true);
            temporalRoleListDAO.load(temporalRoleList);
            temporalRoleList.setDirty(false);
            if (loggerFacade.isDebugEnabled())
            {
               loggerFacade.debug(getHeaderFactory(), "Load the temporal role list: "
                  + temporalRoleList);
            }
         }
         catch(CreateChainedException cce)
         {
            // The method declares no checked exceptions, so a creation failure is wrapped in an
            // EjbSystemException naming the spec and the actual.
            throw (EjbSystemException)ExceptionUtils.getInstance().add(cce,
               "Failed to create a hollow role list for spec: "
                  + temporalRoleListSpec[i] + " for actual: "
                     + this.getAgreementObjectReference(),
                        -1,
                           ExceptionUtils.ERROR,
                              EjbSystemException.class);
         }
      }
   }
   protected void updateDetailsForActual()
   {
      super.updateDetailsForStructuredActual();
      LoggerFacade loggerFacade = getLoggerFacade();
      if (loggerFacade.isDebugEnabled())
      {
         loggerFacade.debug(getHeaderFactory(), "Update the actual: "
            + getAgreementObjectReference()
               + " [toBePersisted=" + isToBePersisted()
                  + ", dirty=" + isDirty() + "]");
      }
      // The structured-actual update runs first, then each role list writes its own changes.
      updateRoleLists();
   }
   /**
    * Update the role lists of this actual.
    */
   private void updateRoleLists()
   {
      LoggerFacade loggerFacade = getLoggerFacade();
      if (loggerFacade.isDebugEnabled())
      {
         loggerFacade.debug(getHeaderFactory(), "Update the actual: "
            + getAgreementObjectReference()
               + " with number of role lists: " + roleLists.size());
      }
	   // Each stored list is expected to be a RoleListDOImpl, which does its own update.
	   for (Iterator iter = roleLists.values().iterator(); iter.hasNext();)
      {
         RoleListDO roleList = (RoleListDO)iter.next();
         ((RoleListDOImpl)roleList).updateDetailsForRoleList();
      }
   }
   /**
    * Updates this actual from the new actual, including the canBeComponent
    * flag, the specification and the role lists.
    */
   public void update(ActualDO newActual) throws SpecificationViolationException
   {
      // Steps run in order: superclass fields, canBeComponent, specification, then roles; an
      // exception in a later step leaves the earlier ones applied.
      try
      {
         super.update(newActual);
         this.setCanBeComponent(newActual.isCanBeComponent());
         this.setSpecification(newActual.getSpecification());
         // newActual must be an ActualDOImpl, since its map is read directly.
         compareAndUpdateRoleLists(((ActualDOImpl)newActual).getRoleListsMap(),
            this.getRoleListsMap());
      }
      catch(SpecificationViolationException sve)
      {
         sve.add(sve, "The update does not conform to the actual's specification.",
            -1, ExceptionUtils.ERROR);
          throw sve;
      }
      catch(EjbSystemException se)
      {
         se.add(se, "The updateActual failed while updating the role lists.",
            -1, ExceptionUtils.ERROR);
          throw se;
      }
   }
   /**
    * First pass: each kind in the new map must already exist here, or
    * SpecificationViolationException is thrown, and matching lists have their roles merged. Second
    * pass: kinds held here but absent from the new map have all their roles removed. Example: old
    * kinds {1,2} and new kinds {1} merge kind 1 and empty kind 2; new kinds {1,3} fail at kind 3.
    */
   private void compareAndUpdateRoleLists(KindMap newRoleLists, KindMap oldRoleLists) throws SpecificationViolationException
   {
      for (Iterator i = newRoleLists.keySet().iterator(); i.hasNext();)
      {
         Integer kind = (Integer) i.next();
         try
         {
            if (oldRoleLists.containsKey(kind))
            {
               List newRoles = ((RoleListDO) newRoleLists.get(kind)).
                  getRolesList();
               List oldRoles = ((RoleListDO) oldRoleLists.get(kind)).
                  getRolesList();
               compareAndUpdateRoles(oldRoles, newRoles);
            }
            else
            {
               // Role lists of a kind the current actual does not have may not be added
               throw new SpecificationViolationException();
            }
         }
         catch (KindNotFoundException e)
         {
         }
      }
      for (Iterator i = oldRoleLists.keySet().iterator(); i.hasNext();)
      {
         Integer kind = (Integer) i.next();
         try
         {
            try
            {
               if (!newRoleLists.containsKey(kind))
               {
                  ((RoleListDO) oldRoleLists.get(kind)).
                     removeAllRolesForRoleList();
               }
            }
            catch (KindNotFoundException e)
            {
            }
            catch(RemoveException re)
            {
               // RemoveException is checked and this method does not declare it, so it is wrapped
               // in an EjbSystemException.
               EjbSystemException se = new EjbSystemException();
               se.add(re, "Unable to perform a remove of a roleList.",
                  -1, ExceptionUtils.ERROR);
               throw se;
            }
         }
         finally
         {
         }
      }
   }
   /**
    * Roles are matched with List.contains and indexOf, so matching follows AgreementRoleDO equals.
    * A new role with no match in the old list gives SpecificationViolationException; each matched
    * old role is updated from the new one; old roles absent from the new list are removed through
    * removeRole, which may throw RoleListKindSpecificationViolationException.
    */
   private void compareAndUpdateRoles(List oldRoles, List newRoles) throws SpecificationViolationException
   {
      for (int i=0; i<newRoles.size(); i++)
      {
         AgreementRoleDO newRole =
            (AgreementRoleDO)newRoles.get(i);
         if (!oldRoles.contains(newRoles.get(i)))
         {
            throw new SpecificationViolationException();
         }
         else
         {
            AgreementRoleDO oldRole =
               (AgreementRoleDO)oldRoles.get(oldRoles.indexOf(newRole));
            ((AgreementRoleDOImpl) oldRole).update(newRole);
         }
      }
      for (int i=0; i<oldRoles.size(); i++)
      {
         try
         {
            if (!newRoles.contains(oldRoles.get(i)))
            {
               this.removeRole((AgreementRoleDO)oldRoles.get(i));
            }
         }
         catch(KindNotFoundException re)
         {
            EjbSystemException se = new EjbSystemException();
            se.add(re, "Unable to perform a remove of an Agreement Role.",
               -1, ExceptionUtils.ERROR);
            throw se;
         }
      }
   }
   public void removeAllRoleLists()
   {
   }
   /**
    * Empties every stored list but keeps the lists; a KindNotFoundException ends the loop quietly
    * and a RemoveException is rethrown as an EjbSystemException.
    */
   public void removeAllRoles()
   {
      try
      {
         for (Iterator i = this.getRoleListsMap().keySet().iterator();
            i.hasNext();)
         {
            Integer kind = (Integer) i.next();
            RoleListDO roleList =
               (RoleListDO) this.getRoleListsMap().get(kind);
            roleList.removeAllRolesForRoleList();
         }
      }
      catch(KindNotFoundException knfe)
      {
         // No matter
      }
      catch(RemoveException re)
      {
         EjbSystemException se = new EjbSystemException();
         se.add(re, "Unable to perform a remove of an Agreement Role.",
            -1, ExceptionUtils.ERROR);
         throw se;
      }
   }
   /**
    * A new DAO is built on each call from the agreement data source.
    */
   private RoleListDAO getRoleListDAO()
   {
      return new RoleListDAOImpl(getAgreementDataSource());
   }
   private TemporalRoleListDAO getTemporalRoleListDAO()
   {
      return new TemporalRoleListDAOImpl(getAgreementDataSource());
   }

   /**
    * Created on the first call and cached in the field; every header it makes uses the same two
    * fixed labels.
    */
   private LoggerFacade.HeaderFactory getHeaderFactory()
   {
      if (headerFactory == null)
      {
         headerFactory = new LoggerFacade.HeaderFactory()
         {
            public HeaderVO create()
            {
               return HeaderVOFactory.getInstance().
                  createActualHeader("Unknown", "Actual");
            }
         };
      }
      return headerFactory;
   }
   /**
    * Return the string representation of this class.
    *
    * @return The string representation.
    */
   public String toString()
   {
      // Adds the flag, the role list count and each role list's own text after the superclass
      // text.
      StringBuffer buffer = new StringBuffer(super.toString());
      buffer.append("[");
      buffer.append("canBeComponent=").append(isCanBeComponent());
      buffer.append(", roleListCount=").append(getRoleListsMap().size());
      for (Iterator iter = getRoleListsMap().values().iterator(); iter.hasNext();)
      {
         buffer.append(", roleList=").append(iter.next());
      }
      buffer.append("]");
      return buffer.toString();
   }
}
