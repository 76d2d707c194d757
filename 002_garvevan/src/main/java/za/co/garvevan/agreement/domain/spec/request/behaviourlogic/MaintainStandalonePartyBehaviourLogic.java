/*
 * Handles one maintenance request for a standalone party. Flags in the request's property map
 * choose one of three actions: create the party, end-date (delete) it, or update it through the
 * party manager. Each action then refreshes the user profile linked to the party. After that, a
 * numeric "maintain.operation" value decides the party's "is run by" role: 2 moves the role to the
 * party named in the request, and 3 ends it. The request values and the application context are
 * stored in fields at the start of execute, and every helper reads them from there, so execute
 * must run first. Failures from the party, role and profile services are turned into
 * LogicExecutionException with messages meant for the user.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Map;

import javax.ejb.FinderException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.business.userprofiles.IProfileManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.TypeVO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.exceptions.security.InvalidUserIdException;
import za.co.garvevan.party.exceptions.ContactPrefNotFoundException;
import za.co.garvevan.party.exceptions.DuplicateDataException;
import za.co.garvevan.party.exceptions.InvalidDataException;
import za.co.garvevan.party.exceptions.InvalidOrganisationException;
import za.co.garvevan.party.exceptions.InvalidPartyException;
import za.co.garvevan.party.exceptions.InvalidPartyNameException;
import za.co.garvevan.party.exceptions.InvalidPartyRegException;
import za.co.garvevan.party.exceptions.InvalidRolePlayerException;
import za.co.garvevan.party.exceptions.MissingDataException;
import za.co.garvevan.party.process.party.PartyInterface;
import za.co.garvevan.party.process.partymanager.PartyManager;
import za.co.garvevan.party.vo.EmployeeVO;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.PersonVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.common.ApplicationContextCopier;
import za.co.garvevan.srs.util.gui.RequestValuesVO;
import za.co.garvevan.srs.util.party.PartyVOAccessor;

/**
 * Business Logic to create, update or delete a standalone party
 * and to maintain its "is run by" role.
 */
public class MaintainStandalonePartyBehaviourLogic extends BasicBehaviourLogic {

  /**
   * Context passed to execute, which most party and role calls here use. getPartyVO, createNewRole
   * and the employee role creation in createNewParty build a fresh ApplicationContext instead.
   */
  private ApplicationContext appContext = null;
  /**
   * Values of the current request. Its property map supplies every form field, flag and oid that
   * the helpers read.
   */
  private RequestValuesVO requestValues = null;

  /**
   * Context id and, on the next line, context type given to the role object built in
   * deleteExistingRole after an "is run by" role is ended.
   */
  private static final long NOT_APPLICABLE_AT_PRESENT_ROLEPLAYER_OID = 237;
  private static final long NOT_APPLICABLE_AT_PRESENT_ROLEPLAYER_TYPEOID = SRSType.ORGANISATION;

  /**
   * Create a new instance of the MaintainStandalonePartyBehaviourLogic
   */
  public MaintainStandalonePartyBehaviourLogic() {
  }

  /**
   * The party action runs before the run-by step. createNewParty writes the new party's oid into
   * "attributekey.party.partyname.objectoid", and updateRunBy and deleteRunBy then read it.
   * Without this order a new party could not get its role in the same request. Any
   * LogicExecutionException from the party action stops execute before the run-by step.
   */
  protected void execute(ApplicationContext context, RequestDO request) throws LogicExecutionException {

    // Cast to LogicContext so attributes can be read. The request values object is stored under
    // the "requestvaluesvo" key before this logic runs.
    LogicContext logicContext = (LogicContext) getLogicContext();


    //All these useful objects have already been created for me
    //so lets get a hold of them.
    setRequestValues((RequestValuesVO) logicContext.getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo"));
    // Must be set before any helper runs, because the helpers read it through getAppContext.
    setAppContext(context);

    System.out.println("**************************************************");
    System.out.println("***Start - MaintainStandalonePartyBehaviourLogic**");
    System.out.println("**************************************************");

    // One manager instance is passed to whichever of the three party actions runs.
    PartyManager partyManager = PartyUtil.getPartyManager();

    // The flags are compared with "true".equals, so a missing key or a null value counts as false.
    // If both savenew and delete are "true", only the create runs. If neither is set, the request
    // is treated as an update, which needs an existing party oid.
    if ("true".equals(getRequestValues().getPropertyMap().get("maintain.party.savenew"))) {
      createNewParty(partyManager);
    } else if ("true".equals(getRequestValues().getPropertyMap().get("maintain.party.delete"))) {
      deleteParty(partyManager);
    } else {
      updateParty(partyManager);
    }

    // A missing key gives Integer.parseInt(null), which throws NumberFormatException. That
    // exception is caught below, so the run-by role is left unchanged. Example: "2" calls
    // updateRunBy, "3" calls deleteRunBy, and "1" or "7" reach the default branch and are only
    // logged.
    try {
      int operationType = Integer.parseInt((String) getRequestValues().getPropertyMap().get("maintain.operation"));
      switch (operationType) {
        case 2:
          updateRunBy();
          break;
        case 3:
          System.err.println("DELETE RUN BY");
          deleteRunBy();
          break;
        default:
          System.err.println("UNKNOWN OPERATION");
          break;
      }
    }
    catch (NumberFormatException nfe) {
      // The raw value is read again only to log it; it may be null or non-numeric text.
      String val = (String) getRequestValues().getPropertyMap().get("maintain.operation");
      System.err.println("OPERATION IS '" + val + "'");
      System.out.println("MaintainStandaloneParty: No appropriate operation specified");
    }

  }

  /**
   * Builds a TypeVO with only its oid set. The role lookups below use it to filter for the
   * SRSType.ISRUNBY role type.
   */
  protected TypeVO getTypeVO(long type) {
    TypeVO vo = new TypeVO();
    vo.setOid(type);
    return vo;
  }

  /**
   * Loads a party by oid. The reference always has component 1 and type 1611 and is sent with a
   * fresh ApplicationContext and detail flag 2. The three checked failures of getParty are
   * rethrown as LogicExecutionException with codes 0, 0 and the original message. A null result is
   * passed back to the caller, and deleteRunBy and deleteParty each check for it.
   */
  protected PartyVO getPartyVO(long oid) throws LogicExecutionException {

    ObjectReference objectReference = new ObjectReference();
    objectReference.setComponentOid(1);
    objectReference.setTypeOid(1611);
    objectReference.setObjectOid(oid);

    PartyVO partyVO = null;

    try {
      partyVO = PartyUtil.getPartyManager().getParty(new ApplicationContext(), objectReference, (short) 2);
    }
    catch (NumberFormatException e) {
      throw new LogicExecutionException(e.getMessage(), 0, 0);
    }
    catch (RemoteException e) {
      throw new LogicExecutionException(e.getMessage(), 0, 0);
    }
    catch (InvalidPartyRegException e) {
      throw new LogicExecutionException(e.getMessage(), 0, 0);
    }

    return partyVO;
  }

  /**
   * Replaces the current "is run by" role with one that starts at the request's replacement time.
   * The existing role is looked up and a new role is built by createNewPartyRole. The new role
   * reuses the old role's object reference. The old role is ended at the new role's start time and
   * deleted, and then the new role is created. Example: with replacement time 10:00 the old role
   * ends at 10:00, the delete is dated 10:00, and the new role starts at 10:00, so the two periods
   * meet with no gap.
   */
  private void updateExistingRole(ObjectReference runByObjRef, PartyVO partyVO) throws SystemException {
    try {

      System.err.println("GETTING GURRENT ROLE WITH " + partyVO.getObjectReference() + ", " + runByObjRef);
      PartyRoleVO currentPartyRoleVO = PartyUtil.getPartyRoleManager().getPartyRole(getAppContext(), partyVO.getObjectReference(), getTypeVO(SRSType.ISRUNBY), runByObjRef, (short) 1);
      System.err.println("UPDATING ROLE, WE HAVE " + runByObjRef.getObjectOid());

      PartyRoleVO newPartyRole = createNewPartyRole(partyVO);
      newPartyRole.setObjectReference(currentPartyRoleVO.getObjectReference());
      currentPartyRoleVO.setEffectiveTo(newPartyRole.getEffectiveFrom());
      // The shared context is copied so that changing the effective date for the delete does not
      // change the context later used by createPartyRole.
      ApplicationContext deleteContext = ApplicationContextCopier.getInstance().copy(getAppContext());
      // Set the effective date.
      deleteContext.setEffectiveDate(currentPartyRoleVO.getEffectiveTo());

      // The delete comes before the create. Both calls use the same object reference, taken from
      // the current role.
      PartyUtil.getRolePlayerManager().deletePartyRole(deleteContext, currentPartyRoleVO.getObjectReference());

      PartyUtil.getRolePlayerManager().createPartyRole(getAppContext(), newPartyRole);

    }
    catch (Exception e) {
      e.printStackTrace();
      // Any failure, checked or not, is wrapped as a SystemException through ExceptionUtils.
      // updateRunBy catches it as a general Exception.
      throw (SystemException) ExceptionUtils.getInstance().add(e, e.getMessage(), 0, ExceptionUtils.ERROR,
              SystemException.class);
    }
  }

  /**
   * Builds an unsaved "is run by" role. Its context is the run-by party, whose oid is read as a
   * string from "za.co.garvevan.intermediary.party.objectoid" and loaded through getPartyVO. Its
   * role player anchor is the given party. A non-numeric or missing oid string throws
   * NumberFormatException out of this method.
   */
  private PartyRoleVO createNewPartyRole(PartyVO partyVO) throws NumberFormatException, LogicExecutionException {
    PartyVO runByParty = this.getPartyVO(Long.parseLong((String) getRequestValues().getPropertyMap().get("za.co.garvevan.intermediary.party.objectoid")));

    PartyRoleVO toCreate = new PartyRoleVO();
    toCreate.setContextId(runByParty.getObjectOid());
    toCreate.setContextType(runByParty.getTypeOid());
    toCreate.setRolePlayerAnchor(partyVO.getObjectOid());
    toCreate.setTypeOid(SRSType.ISRUNBY);

    // The start time is read directly from the map as a Date; if the key is absent, effectiveFrom
    // is null. The creation time on the next line is always the current moment.
    toCreate.setEffectiveFrom((Date) getRequestValues().getPropertyMap().get("attributekey.party.roleplayer.replacementtime"));
    toCreate.setCreationTime(new Timestamp((new Date()).getTime()));

    return toCreate;

  }

  /**
   * Used when the party has no "is run by" role yet. Unlike updateExistingRole, it calls
   * createPartyRole with a fresh ApplicationContext instead of the request's context.
   */
  private void createNewRole(PartyVO partyVO)
        throws LogicExecutionException, RemoteException, InvalidRolePlayerException, InvalidDataException,
      MissingDataException, InvalidPartyRegException {
    PartyRoleVO toCreate = this.createNewPartyRole(partyVO);
    PartyUtil.getRolePlayerManager().createPartyRole(new ApplicationContext(), toCreate);
  }

  /**
   * Ends the party's current "is run by" role at the current time. The delete call uses a copied
   * context whose effective date is also now, so the shared context keeps its own date.
   */
  private void deleteExistingRole(ObjectReference runByObjRef, PartyVO partyVO) throws RemoteException {
    try {
      PartyRoleVO currentPartyRoleVO = PartyUtil.getPartyRoleManager().getPartyRole(getAppContext(), partyVO.getObjectReference(), getTypeVO(SRSType.ISRUNBY), runByObjRef, (short) 1);
      // Sets the end time on the looked-up role; the next lines copy the context and date the
      // delete to now as well.
      currentPartyRoleVO.setEffectiveTo(new Date());
      ApplicationContext deleteContext = ApplicationContextCopier.getInstance().copy(getAppContext());
      deleteContext.setEffectiveDate(new Date());

      PartyUtil.getRolePlayerManager().deletePartyRole(deleteContext, currentPartyRoleVO.getObjectReference());

      //Not nice hack, but for now
      PartyRoleVO createPartyRole = new PartyRoleVO();
      // Copies the ended role's object reference and role player anchor onto a new PartyRoleVO,
      // together with the fixed context constants. Its start time equals the old role's end time.
      createPartyRole.setObjectReference(currentPartyRoleVO.getObjectReference());
      createPartyRole.setComponentOid(1);
      createPartyRole.setComponentId(1);
      createPartyRole.setContextId(NOT_APPLICABLE_AT_PRESENT_ROLEPLAYER_OID);
      createPartyRole.setContextType(NOT_APPLICABLE_AT_PRESENT_ROLEPLAYER_TYPEOID);
      createPartyRole.setEffectiveFrom(currentPartyRoleVO.getEffectiveTo());
      createPartyRole.setRolePlayerAnchor(currentPartyRoleVO.getRolePlayerAnchor());
      System.err.println("ADDING NEW " + currentPartyRoleVO.getEffectiveTo() + ",  " + currentPartyRoleVO.getObjectOid());
    }
    catch (Exception e) {
      // Every failure becomes a SystemException through ExceptionUtils, the same way as in
      // updateExistingRole.
      throw (SystemException) ExceptionUtils.getInstance().add(e, e.getMessage(), 0, ExceptionUtils.ERROR,
              SystemException.class);
    }
  }

  /**
   * Returns quietly, changing nothing, when the request has no party oid or the party cannot be
   * loaded. Otherwise it asks the role manager for the context of the party's "is run by" role,
   * which is the reference of the party that runs it. Only when such a context exists is
   * deleteExistingRole called.
   */
  private void deleteRunBy() throws LogicExecutionException {
    Long oid = (Long) getRequestValues().getProperty("attributekey.party.partyname.objectoid");
    if (oid == null) {
      return;
    }


    PartyVO partyVO = getPartyVO(oid.longValue());
    if (partyVO == null) {
      return;
    }


    try {

      // A null result means the party has no "is run by" role. That case is only logged, not
      // treated as an error.
      ObjectReference runByObjRef = PartyUtil.getPartyRoleManager().getContext(getAppContext(), partyVO.getObjectReference(), getTypeVO(SRSType.ISRUNBY));

      if (runByObjRef != null) {
        deleteExistingRole(runByObjRef, partyVO);
      } else {
        System.err.println("No appropriate role to delete.");
      }
    }
    catch (RemoteException e) {
      e.printStackTrace();
      throw new LogicExecutionException("There was a system error when attempting to access the party system", 0, 0);
    }

  }

  /**
   * Needs "attributekey.party.partyname.objectoid" to be present. There is no null check here, so
   * a missing oid fails at oid.longValue() with a NullPointerException. If the party has a run-by
   * context, the role is replaced; otherwise a new role is created.
   */
  private void updateRunBy() throws LogicExecutionException {
    Long oid = (Long) getRequestValues().getProperty("attributekey.party.partyname.objectoid");

    PartyVO partyVO = this.getPartyVO(oid.longValue());

    PartyVO party = null;
    try {
      // Loads the run-by party named in the request before any role is touched. A malformed oid
      // therefore stops here as a LogicExecutionException and no role change is made.
      party = this.getPartyVO(Long.parseLong((String) getRequestValues().getPropertyMap().get("za.co.garvevan.intermediary.party.objectoid")));
    }
    catch (NumberFormatException e) {
      throw new LogicExecutionException(e.getMessage(), 0, 0);
    }
    System.err.println("PARTY VO IS " + party);


    try {
      // The returned context reference is passed to updateExistingRole, which uses it to look up
      // the exact role to replace.
      ObjectReference runByObjRef = PartyUtil.getPartyRoleManager().getContext(getAppContext(), partyVO.getObjectReference(), getTypeVO(SRSType.ISRUNBY));

      if (runByObjRef != null) {
        // We need to update the existing role.
        this.updateExistingRole(runByObjRef, partyVO);
      } else {
        this.createNewRole(partyVO);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      throw new LogicExecutionException("There was a system error when attempting to access the party system", 0, 0);
    }
  }

  /**
   * Updates an existing party in four steps. It loads the party with the request's context, copies
   * the request values onto it through a PartyVOAccessor, and saves it. It then updates the linked
   * profile. Last, it creates or updates the employee role that the accessor derived. A failure in
   * any step throws, and the later steps are skipped.
   */
  private void updateParty(PartyManager partyManager) throws LogicExecutionException {

    Long oid = (Long) getRequestValues().getProperty("attributekey.party.partyname.objectoid");

    //oid is with us, lets get a PartyVO
    ObjectReference objectReference = new ObjectReference();
    objectReference.setComponentOid(1);
    objectReference.setTypeOid(1611);
    // The party oid must be present in the request values; a null oid throws NullPointerException
    // at longValue().
    objectReference.setObjectOid(oid.longValue());

    PartyVO partyVO = null;

    try {
      partyVO = partyManager.getParty(getAppContext(), objectReference, (short) 2);
    }
    catch (NumberFormatException e) {
      throw new LogicExecutionException(e.getMessage(), 0, 0);
    }
    catch (RemoteException e) {
      throw new LogicExecutionException(e.getMessage(), 0, 0);
    }
    catch (InvalidPartyRegException e) {
      throw new LogicExecutionException(e.getMessage(), 0, 0);
    }

    //
    // Get the UACF Id so that we can change it on the profile
    // if it has changed.
    //
    String olduacfid = (partyVO instanceof za.co.garvevan.party.vo.PersonVO ?
          ((PersonVO) partyVO).getExternalReference() :
          "");

    //
    // Use the PartyVOAccessor to parse the party details
    // into the interface that we understand.
    //
    PartyVOAccessor accessor = new PartyVOAccessor(PartyUtil.getRolePlayerManager(), partyVO);

    //
    // Get the party interface to enable us to access certain other things
    // like address, telephone, etc.
    //
    PartyInterface partyInterface = PartyUtil.getPartyInterface();
    // The existing comment gives the reason; the party interface must be set before
    // changePartyVOFromRequestValues fills the accessor.
    accessor.setPartyInterface(partyInterface);


    //
    // The employee vo will have to be loaded, and the party will also have to be updated
    //
    changePartyVOFromRequestValues(partyVO, accessor);

    // The profile is updated only after the party save succeeds. The old external reference is
    // captured before the party is changed, so the profile manager receives both the old value and
    // the new one. For a non-person party the old value is "".
    try {
      partyManager.updateParty(getAppContext(), partyVO);

      // We must also update the profile.
      updatePartyProfile(partyVO, olduacfid);

    }
    catch (RemoteException e) {
      // Each checked failure of updateParty gets its own message. MissingDataException and
      // ContactPrefNotFoundException share one message.
      e.printStackTrace();
      throw new LogicExecutionException("There was a system error when attempting to access the party system", 0, 0);
    }
    catch (InvalidPartyException e) {
      e.printStackTrace();
      throw new LogicExecutionException("There was an error saving the party: " + e.getMessage(), 0, 0);
    }
    catch (InvalidDataException e) {
      e.printStackTrace();
      throw new LogicExecutionException("There was an error saving the party: " + e.getMessage(), 0, 0);
    }
    catch (InvalidOrganisationException e) {
      e.printStackTrace();
      throw new LogicExecutionException("The party could not be saved because the organisation data was not correct", 0, 0);
    }
    catch (InvalidPartyRegException e) {
      e.printStackTrace();
      throw new LogicExecutionException("The party could not be saved because the party registration details are not correct", 0, 0);
    }
    catch (InvalidPartyNameException e) {
      e.printStackTrace();
      throw new LogicExecutionException("The party could not be saved because the party's name date was not correct", 0, 0);
    }
    catch (DuplicateDataException e) {
      e.printStackTrace();
      throw new LogicExecutionException("The party could not be saved because is exists already", 0, 0);
    }
    catch (InvalidRolePlayerException e) {
      e.printStackTrace();
      throw new LogicExecutionException("The party could not be saved because the roleplayer data was not correct", 0, 0);
    }
    catch (MissingDataException e) {
      e.printStackTrace();
      throw new LogicExecutionException("The party could not be saved because mandatory data is missing", 0, 0);
    }
    catch (ContactPrefNotFoundException e) {
      e.printStackTrace();
      throw new LogicExecutionException("The party could not be saved because mandatory data is missing", 0, 0);
    }


    //
    // Now update the employee vo
    //
    EmployeeVO employeeVO = accessor.getEmployee();


    //If no employee vo, then we create
    if (employeeVO.getRolePlayerAnchor() == 0) {
      // An anchor of 0 leads to creating the role. The anchor is set to the party's oid first, so
      // the new employee role is attached to this party.
      employeeVO.setRolePlayerAnchor(partyVO.getObjectOid());

      try {
        PartyUtil.getRolePlayerManager().createPartyRole(getAppContext(), employeeVO);
      }
      catch (RemoteException e) {
        e.printStackTrace();
        throw new LogicExecutionException("There was a system error when attempting to access the party system", 0, 0);
      }
      catch (InvalidRolePlayerException e) {
        e.printStackTrace();
        throw new LogicExecutionException("The role player was invalid.", 0, 0);
      }
      catch (InvalidDataException e) {
        e.printStackTrace();
        throw new LogicExecutionException("The some employee data is not valid.", 0, 0);
      }

      catch (MissingDataException e) {
        e.printStackTrace();
        throw new LogicExecutionException("The some employee data is missing.", 0, 0);
      }
      catch (InvalidPartyRegException e) {
        e.printStackTrace();
        throw new LogicExecutionException("The party registration was not valid.", 0, 0);
      }
    }
    else {
      try {
        // A non-zero anchor means the employee role already points at a party, so it is updated in
        // place.
        PartyUtil.getRolePlayerManager().updatePartyRole(getAppContext(), employeeVO);
      }
      catch (RemoteException e) {
        e.printStackTrace();
        throw new LogicExecutionException("There was a problem accessing the party system", 0, 0);
      }
      catch (InvalidRolePlayerException e) {
        e.printStackTrace();
        throw new LogicExecutionException("The role player was invalid.", 0, 0);
      }
      catch (InvalidDataException e) {
        e.printStackTrace();
        throw new LogicExecutionException("The some employee data is not valid.", 0, 0);
      }
    }

    // Debug output only. It prints the saved party and the first name from the request.
    System.out.println("***Party VO " + partyVO);
    System.out.println((String) getRequestValues().getProperty("attributekey.party.firstname"));

  }

  /**
   * Creates a new party of the type given by the Long under "za.co.garvevan.partytype". The party
   * is built from the request values and saved, and its new oid is written back into the request
   * values. An employee role anchored to that oid is then created, and the profile is updated with
   * an empty old id. The employee object is taken from the accessor before the party is saved, and
   * only its anchor is set afterwards.
   */
  private void createNewParty(PartyManager partyManager) throws LogicExecutionException {

    Long partyType = (Long) getRequestValues().getPropertyMap().get("za.co.garvevan.partytype");
    PartyVOAccessor accessor = new PartyVOAccessor(partyType);

    PartyVO partyVO = this.addPartyVOFromRequestValues(accessor);

    //
    // The employee vo will have to be loaded, and the party will also have to be updated
    //
    EmployeeVO employeeVO = accessor.getEmployee();
    try {
      partyVO = partyManager.createParty(getAppContext(), partyVO);
      // Writes the new oid back into the request values. The run-by step in execute reads it from
      // there to find the party that was just created.
      getRequestValues().setProperty("attributekey.party.partyname.objectoid", new Long(partyVO.getObjectOid()));

      employeeVO.setRolePlayerAnchor(partyVO.getObjectOid());
      // Uses a fresh ApplicationContext for the role, not the request's context.
      PartyUtil.getRolePlayerManager().createPartyRole(new ApplicationContext(), employeeVO);

      //
      // Update the Profile now.
      updatePartyProfile(partyVO, "");
    }
    catch (RemoteException e) {
      e.printStackTrace();
      throw new LogicExecutionException("There was a problem accessing the party system: " + e.getMessage(), 0, 0);
    }
    catch (InvalidDataException e) {
      e.printStackTrace();
      throw new LogicExecutionException("The party could not be saved as the data was not valid: " + e.getMessage(), 0, 0);
    }
    catch (InvalidOrganisationException e) {
      e.printStackTrace();
      throw new LogicExecutionException("This organisation's data is not valid and the party could not be saved: " + e.getMessage(), 0, 0);
    }
    catch (InvalidPartyException e) {
      e.printStackTrace();
      throw new LogicExecutionException("The data was invalid and the party could not be saved: " + e.getMessage(), 0, 0);
    }
    catch (InvalidPartyRegException e) {
      e.printStackTrace();
      throw new LogicExecutionException("The a registration code eg. id number was not valid and the party could not be saved: " + e.getMessage(), 0, 0);
    }
    catch (InvalidRolePlayerException e) {
      e.printStackTrace();
      throw new LogicExecutionException("There was a problem saving the party: " + e.getMessage(), 0, 0);
    }
    catch (MissingDataException e) {
      e.printStackTrace();
      throw new LogicExecutionException("Some of the required data fields are missing: " + e.getMessage(), 0, 0);
    }
    catch (DuplicateDataException e) {
      e.printStackTrace();
      throw new LogicExecutionException("This party already exists in the database: " + e.getMessage(), 0, 0);
    }
  }

  /**
   * Copies request values into the accessor according to the party type. Type 1611 reads names,
   * dates, an id number and parsed dropdown ids. Type 1621 reads a business name, a suffix and a
   * registration number with its validity dates. Types 1643, 1631, 1642, 1641, 1645 and 1644 read
   * only a business name, plus a branch number for 1643. Any other type sets nothing, and the
   * accessor's party is returned as it was built.
   */
  private PartyVO addPartyVOFromRequestValues(PartyVOAccessor accessor) throws LogicExecutionException {
    Map propertyMap = getRequestValues().getPropertyMap();

    long partyType = accessor.getPartyType();
    if (partyType == 1611L) {

      //
      // The drop down values are numeric ids, parse them first.
      //
      String property = "";
      short genderID, raceID, titleID, maritalStatusID, jobTitleID;
      long idTypeID;
      // Each dropdown id is parsed in turn, and `property` keeps the last raw value read, so the
      // error message shows the value that failed. Example: "40000" is out of range for parseShort
      // and throws. A missing key gives parseShort(null), which also throws NumberFormatException,
      // and the message then shows null.
      try {
        property = (String) propertyMap.get("attributekey.party.gender");
        genderID = Short.parseShort(property);

        property = (String) propertyMap.get("attributekey.party.race");
        raceID = Short.parseShort(property);

        property = (String) propertyMap.get("attributekey.party.title");
        titleID = Short.parseShort(property);

        property = (String) propertyMap.get("attributekey.party.maritalstatus");
        maritalStatusID = Short.parseShort(property);

        property = (String) propertyMap.get("attributekey.party.jobtitle");
        jobTitleID = Short.parseShort(property);

        property = (String) propertyMap.get("attributekey.party.identificationtype");
        idTypeID = Long.parseLong(property);

      }
      catch (NumberFormatException e) {
        e.printStackTrace();
        throw new LogicExecutionException("Could not parse property as a number, value was: " + property, 0, 0);
      }

      //
      // The rest of the values are strings and dates, so converting isn't necessary.
      String firstName = (String) propertyMap.get("attributekey.party.firstname");
      // These values are cast directly from the map. A missing key gives null, and a value of
      // another type throws ClassCastException, which is not turned into a
      // LogicExecutionException.
      String knownAs = (String) propertyMap.get("attributekey.party.knownasname");
      String lastName = (String) propertyMap.get("attributekey.party.lastname");
      String empNumber = (String) propertyMap.get("attributekey.party.employeenumber");
      String middleName = (String) propertyMap.get("attributekey.party.middlename");
      String uACFID = (String) propertyMap.get("attributekey.party.uacfid");
      String idNumber = (String) propertyMap.get("attributekey.party.identificationnumber");

      Date jobStartDate = (Date) propertyMap.get("attributekey.party.jobtitlestartdate");
      Date dateOfBirth = (Date) propertyMap.get("attributekey.party.dateofbirth");

      String createdBy = (String) propertyMap.get("attributekey.party.createdby");


      //
      // Set the data on the accessor.
      accessor.setBirthDate(dateOfBirth);
      accessor.setGenderID(genderID);
      accessor.setMaritalStatusID(maritalStatusID);
      accessor.setRaceID(raceID);

      accessor.setTitleID(titleID);

      accessor.setKnownAsName(knownAs);
      accessor.setLastName(lastName);
      accessor.setFirstName(firstName);
      accessor.setMiddleName(middleName);
      accessor.setCreatedBy(createdBy);
      // The id type is the parsed long from the identification type dropdown; the third argument
      // is passed as null.
      accessor.setIDNumber(idNumber, idTypeID, null);
      accessor.setJobStartDate(jobStartDate);
      accessor.setJobTitleID(jobTitleID);
      accessor.setUACFID(uACFID);

      accessor.setEmployeeNumber(empNumber);

    } else if (partyType == 1621L) {

      String name = (String) propertyMap.get("attributekey.party.businessname");


      Date from = (Date) propertyMap.get("attributekey.party.registrationnumbereffectivefromdate");
      Date to = (Date) propertyMap.get("attributekey.party.registrationnumbereffectivetodate");
      String regNo = (String) propertyMap.get("attributekey.party.registrationnumber");
      // The suffix must already be stored as a Short object; it is not parsed from a string.
      Short suffix = (Short) propertyMap.get("attributekey.party.suffix");

      accessor.setBusinessName(name);
      accessor.setBusinessSuffix(suffix);
      accessor.setBusinessRegistration(regNo, from, to);

    } else if (partyType == 1643L || partyType == 1631L || partyType == 1642L || partyType == 1641L || partyType == 1645L || partyType == 1644L) {

      String name = (String) propertyMap.get("attributekey.party.businessname");
      accessor.setBusinessName(name);

      // Records the exact type on the accessor, because this branch covers six different type
      // oids.
      accessor.setPartyType(partyType);
      if (partyType == 1643L) {
        String branchNumber = (String) propertyMap.get("attributekey.party.branchnumber");
        accessor.setBranchNumber(branchNumber);
      } else {
        // Types other than 1643 get a null branch number, which clears any branch number the
        // accessor held.
        accessor.setBranchNumber(null);
      }

    }

    // The accessor returns the party it built from all the values set above.
    return accessor.getPartyVO();

  }

  /**
   * Applies the request values to a party that already exists, using the same field mapping as
   * addPartyVOFromRequestValues. Here the type is taken from the loaded party's object reference,
   * not from the request. Any type outside the handled set throws, so updateParty stops before it
   * saves anything.
   */
  private void changePartyVOFromRequestValues(PartyVO partyVO, PartyVOAccessor accessor) throws LogicExecutionException {

    long partyType = partyVO.getObjectReference().getTypeOid();


    if (partyType == 1611L) {
      System.out.println("Party to be changed is a person");
      Map propertyMap = getRequestValues().getPropertyMap();

      //
      // The drop down values are numeric ids, parse them first.
      //
      String property = "";
      short genderID, raceID, titleID, maritalStatusID, jobTitleID;
      long idTypeID;
      try {
        property = (String) propertyMap.get("attributekey.party.gender");
        genderID = Short.parseShort(property);

        property = (String) propertyMap.get("attributekey.party.race");
        raceID = Short.parseShort(property);

        property = (String) propertyMap.get("attributekey.party.title");
        titleID = Short.parseShort(property);

        property = (String) propertyMap.get("attributekey.party.maritalstatus");
        maritalStatusID = Short.parseShort(property);

        property = (String) propertyMap.get("attributekey.party.jobtitle");
        jobTitleID = Short.parseShort(property);

        property = (String) propertyMap.get("attributekey.party.identificationtype");
        idTypeID = Long.parseLong(property);

      }
      catch (NumberFormatException e) {
        e.printStackTrace();
        System.out.println("Could not parse property as a number, value was: " + property);
        throw new LogicExecutionException("Could not parse property as a number, value was: " + property, 0, 0);
      }

      //
      // The rest of the values are strings and dates, so converting isn't necessary.
      String firstName = (String) propertyMap.get("attributekey.party.firstname");
      String knownAs = (String) propertyMap.get("attributekey.party.knownasname");
      String lastName = (String) propertyMap.get("attributekey.party.lastname");
      String empNumber = (String) propertyMap.get("attributekey.party.employeenumber");
      String middleName = (String) propertyMap.get("attributekey.party.middlename");
      String uACFID = (String) propertyMap.get("attributekey.party.uacfid");
      String idNumber = (String) propertyMap.get("attributekey.party.identificationnumber");

      Date jobStartDate = (Date) propertyMap.get("attributekey.party.jobtitlestartdate");
      Date dateOfBirth = (Date) propertyMap.get("attributekey.party.dateofbirth");

      String createdBy = (String) propertyMap.get("attributekey.party.createdby");


      //
      // Set the data on the accessor.
      accessor.setBirthDate(dateOfBirth);
      accessor.setGenderID(genderID);
      accessor.setMaritalStatusID(maritalStatusID);
      accessor.setRaceID(raceID);

      accessor.setTitleID(titleID);

      accessor.setKnownAsName(knownAs);
      accessor.setLastName(lastName);
      accessor.setFirstName(firstName);
      accessor.setMiddleName(middleName);
      accessor.setCreatedBy(createdBy);
      accessor.setIDNumber(idNumber, idTypeID, null);
      accessor.setJobStartDate(jobStartDate);
      accessor.setJobTitleID(jobTitleID);
      accessor.setUACFID(uACFID);

      accessor.setEmployeeNumber(empNumber);
    } else if (partyType == 1621L) {
      Map propertyMap = getRequestValues().getPropertyMap();

      //
      // The values are strings and dates, so converting isn't necessary.
      String name = (String) propertyMap.get("attributekey.party.businessname");
      Date from = (Date) propertyMap.get("attributekey.party.registrationnumbereffectivefromdate");
      Date to = (Date) propertyMap.get("attributekey.party.registrationnumbereffectivetodate");
      String regNo = (String) propertyMap.get("attributekey.party.registrationnumber");
      Short suffix = (Short) propertyMap.get("attributekey.party.suffix");

      accessor.setBusinessName(name);
      accessor.setBusinessSuffix(suffix);
      accessor.setBusinessRegistration(regNo, from, to);

    } else if (partyType == 1643L || partyType == 1631L || partyType == 1642L || partyType == 1641L || partyType == 1645L || partyType == 1644L) {

      Map propertyMap = getRequestValues().getPropertyMap();
      String name = (String) propertyMap.get("attributekey.party.businessname");
      accessor.setBusinessName(name);
      accessor.setPartyType(partyType);

      if (partyType == 1643L) {
        String branchNumber = (String) propertyMap.get("attributekey.party.branchnumber");
        accessor.setBranchNumber(branchNumber);
      } else {
        accessor.setBranchNumber(null);
      }

    } else {
      //
      // Unknown party type, the party is not updated
      System.out.println("***** Party type not found - no changes are made to party vo");
      // Throwing here stops updateParty before the save and before the profile and employee steps.
      throw new LogicExecutionException("The party type was not person.   The party will not be updated.", 0, 0);
    }
  }

  /**
   * Deletes by end-dating, not by removing the record. The party's effective-to date and
   * replacement time are set to now, changePartyEffectiveDates is called, and the profile is
   * updated with an empty old id. The oid must be present in the request, and a party that cannot
   * be found raises "PartyVO is null".
   */
  private void deleteParty(PartyManager partyManager) throws LogicExecutionException {
    Long oid = (Long) getRequestValues().getPropertyMap().get("attributekey.party.partyname.objectoid");

    //oid is with us, lets get a PartyVO

    PartyVO partyVO = this.getPartyVO(oid.longValue());

    if (partyVO == null) {
      throw new LogicExecutionException("PartyVO is null", 0, 0);
    }

    // Both the end date and the replacement time are taken from the current clock.
    partyVO.setEffectiveTo(new Date());
    partyVO.setReplacementTime(new Timestamp((new Date()).getTime()));

    try {
      // The profile update runs only if the effective dates were changed successfully.
      partyManager.changePartyEffectiveDates(getAppContext(), partyVO);

      // We must also update the profile.
      updatePartyProfile(partyVO, "");
    }
    catch (RemoteException e) {
      e.printStackTrace();
      throw new LogicExecutionException("There was a system error when attempting to access the party system", 0, 0);
    }
    catch (InvalidPartyException e) {
      e.printStackTrace();
      throw new LogicExecutionException("There was an error deleting the party: " + e.getMessage(), 0, 0);
    }
    catch (InvalidPartyRegException e) {
      e.printStackTrace();
      throw new LogicExecutionException("The party could not be deleted because the party registration details are not correct", 0, 0);
    }
    catch (InvalidPartyNameException e) {
      e.printStackTrace();
      throw new LogicExecutionException("The party could not be deleted because the party's name date was not correct", 0, 0);
    }
    catch (FinderException e) {
      e.printStackTrace();
      throw new LogicExecutionException("The party could not be deleted because FinderException was caused", 0, 0);
    }
    catch (ContactPrefNotFoundException e) {
      e.printStackTrace();
      throw new LogicExecutionException("The party could not be deleted because mandatory data is missing", 0, 0);
    }
  }

  /**
   * Looks up the local profile management bean through JNDI on every call, using the name
   * "ejblocal:" followed by the interface's full class name. It then passes the party, the old
   * external id and an empty third argument. Lookup and communication failures get a generic
   * message. User-id and data-not-found failures pass on the exception's user error message.
   */
  private void updatePartyProfile(PartyVO vo, String oldUACFID) throws LogicExecutionException {
    // Now lets update the profile.
    IProfileManagement profManagement;

    try {
      //Create an initial context
      InitialContext ic = new InitialContext();

      //Lookup the profile management bean
      profManagement = (IProfileManagement) ic.lookup("ejblocal:" + IProfileManagement.class.getName());

      profManagement.updatePartyProfile(vo, oldUACFID, "");
    }
    catch (NamingException e) {
      e.printStackTrace();
      throw new LogicExecutionException("There was a system error when attempting to access system functions", 0, 0);
    }
    catch (CommunicationException e) {
      e.printStackTrace();
      throw new LogicExecutionException("There was a system error when attempting to access system functions", 0, 0);
    }
    catch (InvalidUserIdException e) {
      throw new LogicExecutionException(e.getUserErrorMessage(), 0, 0);
    }
    catch (DataNotFoundException e) {
      throw new LogicExecutionException(e.getUserErrorMessage(), 0, 0);
    }
  }

  /**
   * Called by execute with the context of the current request; the helpers read it through
   * getAppContext.
   */
  protected void setAppContext(ApplicationContext appContext) {
    this.appContext = appContext;
  }

  protected ApplicationContext getAppContext() {
    return appContext;
  }

  public RequestValuesVO getRequestValues() {
    return requestValues;
  }

  /**
   * Set by execute from the logic context. Because the setter is public, outside code can also
   * replace the values that the helpers read.
   */
  public void setRequestValues(RequestValuesVO requestValues) {
    this.requestValues = requestValues;
  }


}
