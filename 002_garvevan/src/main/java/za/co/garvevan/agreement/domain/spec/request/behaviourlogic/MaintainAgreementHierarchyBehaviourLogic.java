/*
 * Applies a GUI request that maintains an agreement's hierarchy roles to the agreement domain
 * object and mirrors the changes onto party roles. The request kind selects which role kinds are
 * handled: home, servicing, supervisor, advanced practice, or a wider allowable set plus business
 * stakeholder. execute compares the submitted roles with the agreement's live and future roles,
 * then adds, redates or ends roles, collecting changed ones per kind as HomeChangeData.
 * alterPartyRolesData replays those lists against the party system, after which consultant code
 * properties are adjusted, agreement codes are updated and a broadcast is scheduled. Branch
 * transfers also save a core transfer request and may raise a servicing panel request, which
 * triggers a second update broadcast.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.client.vo.AgreementRoleVO;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.PropertyVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionValidationException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.PropertyDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.RoleListDO;
import za.co.garvevan.agreement.domain.actual.helper.DOtoVOConverter;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.AgreementUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.agreement.srslogic.config.SRSLogicFactory;
import za.co.garvevan.business.agreement.AgreementManagement;
import za.co.garvevan.business.agreement.IAgreementCodesManagement;
import za.co.garvevan.business.agreement.IAgreementManagement;
import za.co.garvevan.business.broadcast.IAgreementIntegrationController;
import za.co.garvevan.business.broadcast.IFitAndProperIntegrationController;
import za.co.garvevan.business.broadcast.IScheduledCommunicationController;
import za.co.garvevan.business.converter.IAgreementConverter;
import za.co.garvevan.business.core.ICoreRequestManager;
import za.co.garvevan.business.party.IPartyManagement;
import za.co.garvevan.business.request.IGuiRequestManagement;
import za.co.garvevan.business.request.RequestManagement;
import za.co.garvevan.common.classification.exceptions.TypeNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.domain.TimeDuration;
import za.co.garvevan.common.domain.TypeVO;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.common.type.bd.TypeManager;
import za.co.garvevan.dto.advancedPractice.AdvancedPracticeManagerDTO;
import za.co.garvevan.dto.agreement.AgreementHomeRoleDTO;
import za.co.garvevan.dto.agreement.AgreementRoleDTO;
import za.co.garvevan.dto.agreement.SalesBCLinking.CreateBranchTransferPanelDTO;
import za.co.garvevan.dto.agreement.core.CoreTransferDto;
import za.co.garvevan.dto.agreement.maintainagreement.AgreementRolesRequestConfigurationDTO;
import za.co.garvevan.dto.contracting.ResultPartyDTO;
import za.co.garvevan.dto.databaseenum.PartyStatusDBEnumDTO;
import za.co.garvevan.dto.persistence.party.flow.PanelDetailFLO;
import za.co.garvevan.dto.userprofiles.ISessionUserProfile;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.error.request.RequestConfigurationException;
import za.co.garvevan.exceptions.error.request.RequestException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.helpers.persistence.TemporalityHelper;
import za.co.garvevan.helpers.util.ComparatorUtil;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.interfaces.agreements.ProjectBaseType;
import za.co.garvevan.interfaces.agreements.RoleKindType;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.interfaces.gui.GuiRequestKindType;
import za.co.garvevan.interfaces.party.PartyStatusType;
import za.co.garvevan.party.exceptions.ContactPrefNotFoundException;
import za.co.garvevan.party.exceptions.DuplicateDataException;
import za.co.garvevan.party.exceptions.InvalidDataException;
import za.co.garvevan.party.exceptions.InvalidOrganisationException;
import za.co.garvevan.party.exceptions.InvalidPartyException;
import za.co.garvevan.party.exceptions.InvalidPartyNameException;
import za.co.garvevan.party.exceptions.InvalidPartyRegException;
import za.co.garvevan.party.exceptions.InvalidRolePlayerException;
import za.co.garvevan.party.exceptions.MissingDataException;
import za.co.garvevan.party.process.partymanager.PartyManager;
import za.co.garvevan.party.process.partyrole.PartyRoleBPOLocal;
import za.co.garvevan.party.process.partyrole.PartyRoleEJBLocal;
import za.co.garvevan.party.process.partyrole.PartyRoleManager;
import za.co.garvevan.party.process.roleplayer.RolePlayerManager;
import za.co.garvevan.party.process.roleplayer.RolePlayerManagerHome;
import za.co.garvevan.party.util.PartyEJBLookupUtils;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.RolePlayerVO;
import za.co.garvevan.party.vo.UnstructuredNameVO;
import za.co.garvevan.party.vo.namevalue.StatusCodeVO;
import za.co.garvevan.persistence.core.entity.CoreTransferRequest;
import za.co.garvevan.persistence.party.IPartyEntityManager;
import za.co.garvevan.persistence.rating.ISalesCategoriesMapEntityManager;
import za.co.garvevan.persistence.rating.entity.SalesCategoriesMapEntity;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.common.ApplicationContextCopier;
import za.co.garvevan.srs.util.party.PartyVOAccessor;

/**
 * Maintains the agreement hierarchy roles:
 * - maintain home (including branch transfers)
 * - maintain servicing
 * - maintain supervisor
 * - maintain Advanced Practices
 */
public class MaintainAgreementHierarchyBehaviourLogic extends DefaultGuiRequestBehaviourLogic
{
  public static final Logger logger = Logger.getLogger(MaintainAgreementHierarchyBehaviourLogic.class);

  /**
   * Carries one changed or ended agreement role from execute to alterPartyRolesData and
   * modify13DigitCodesDueToHomeChanges. It holds the submitted role, the stored role it replaced,
   * and whether the start date moved. oldRole is null when a stored role is being ended because it
   * was not resubmitted.
   */
  private class HomeChangeData
  {
    private ApplicationContext appContext;
    private AgreementDO context;
    private AgreementRoleDTO role;
    private AgreementRoleDTO oldRole;
    private boolean startDateChanged;
    /**
     * Stays null until the first pass of alterPartyRolesData finds the matching party role. The
     * second pass logs an error and skips any entry for which it is still null.
     */
    private PartyRoleVO currentRole;

    /**
     * currentRole is deliberately not a constructor argument; it can only be resolved later, once
     * the party role type for the list is known.
     */
    public HomeChangeData(ApplicationContext appContext, AgreementDO context, AgreementRoleDTO role, AgreementRoleDTO oldRole, boolean startDateChanged)
    {
      this.appContext = appContext;
      this.context = context;
      this.role = role;
      this.oldRole = oldRole;
      this.startDateChanged = startDateChanged;
    }

    protected PartyRoleVO getCurrentRole()
    {
      return currentRole;
    }

    protected void setCurrentRole(PartyRoleVO currentRole)
    {
      this.currentRole = currentRole;
    }

    protected ApplicationContext getAppContext()
    {
      return appContext;
    }

    protected AgreementDO getContext()
    {
      return context;
    }

    protected AgreementRoleDTO getOldRole()
    {
      return oldRole;
    }

    protected AgreementRoleDTO getRole()
    {
      return role;
    }

    protected boolean isStartDateChanged()
    {
      return startDateChanged;
    }

  }

  // set when a belongs-to role is added or changed, the agreement broadcast
  // is then scheduled as an update.
  boolean belongsToChanged = false;

  /**
   * Written as a decimal string into createdBy of the party roles that alterPartyRolesData
   * recreates. It must therefore be set before that method runs.
   */
  private long requestorUserPartyId; // set in execute. Used during private processing flow.

  /**
   * The service references below are looked up on first use by their getters and then reused for
   * the rest of this instance's life.
   */
  private IPartyManagement partyManagement;
  
  private IFitAndProperIntegrationController fitAndProperIntegrationController;
  
  private IAgreementManagement agreementManagement;

  private IPartyEntityManager partyEntityManager;

	private PartyManager partyManager;
  
  /**
   * Set by createBookTransferRequest just before a servicing panel request is raised. execute
   * reads it after its main block to schedule an extra agreement update broadcast.
   */
  private boolean hasPanelBeenCreated = false;
  
  private ISalesCategoriesMapEntityManager salesCategoriesMapEntityManager;

  /**
   * Resolves the request's target actual and casts it to an agreement; a ClassCastException
   * results if the target is of another kind.
   */
  protected AgreementDO getAgreementContext(RequestDO request)
  {
    return (AgreementDO) OnlyActualUtil.getTargetActual(request);
  }

  /**
   * Processes one hierarchy maintenance request end to end. It picks the role kinds, reconciles
   * submitted against stored roles per kind, replays party role changes, fixes consultant codes,
   * updates codes and schedules broadcasts. Any exception in the main block is logged and rethrown
   * wrapped in a LogicExecutionException carrying its message.
   */
  @Override
  protected void execute(ApplicationContext appContext, RequestDO request)
      throws LogicExecutionException
  {
    // Start time for the elapsed-milliseconds figure logged in the finally block, which runs
    // whether processing succeeds or fails.
    long time = System.currentTimeMillis();
    logger.info("**************************************************");
    logger.info("***Start - MaintainAgreementHierarchyBehaviourLogic**");
    logger.info("**************************************************");

    LogicContext logicContext = (LogicContext) getLogicContext();
    AgreementRolesRequestConfigurationDTO rolesConfig = null;
    try
    {
      // The submitted roles come from the GUI request object held in the logic context. When it
      // cannot be read, the catch below decides between the legacy path and failure.
      rolesConfig  = (AgreementRolesRequestConfigurationDTO)getGuiRequestObject(logicContext, AgreementRolesRequestConfigurationDTO.class);
    }
    catch(LogicExecutionException ex)
    {
      //Check if the request has been converted, if not use the old behaviour logic
      try
      {
        // A request that is not converted for its kind and request date is handed whole to the
        // legacy logic, and this method returns. A converted request with no readable
        // configuration rethrows the original exception.
        boolean oldRequest = !RequestManagement.getInstance().isRequestConverted(RequestKindType.getRequestKindTypeForKind(request.getKind()), request.getRequestDate());
        if(oldRequest)
        {
          MaintainAgreementHierarchyBehaviourLogicOLD behaviourLogicOLD = new MaintainAgreementHierarchyBehaviourLogicOLD();
          behaviourLogicOLD.execute(appContext, request);
          return;
        }
      }
      catch (NamingException e)
      {
        throw new LogicExecutionException("An error occured when trying to get RequestManagement bean, please call support", 0, 0, e);
      }
      throw ex;
    }
    // A configuration object that is read successfully but is null cannot be processed either.
    if(rolesConfig == null)
    {
      throw new LogicExecutionException("Could not get the role details to store for the behaviour logic", 0, 0);
    }
    // Kept in a field because alterPartyRolesData has no access to rolesConfig but must stamp the
    // creator on recreated party roles.
    requestorUserPartyId = rolesConfig.getCreatedByPartyId();

    AgreementDO context = getAgreementContext(request);
    DateUtil datUtil = DateUtil.getInstance();
    // One list per party role type. Changed roles of the five matching kinds are added during the
    // loop, but roles ended for not being resubmitted are added only for home, supervision and
    // business stakeholder. Each list is replayed after the loop with its own party role type.
    ArrayList<HomeChangeData> homeChanges = new ArrayList<HomeChangeData>();
    ArrayList<HomeChangeData> supervisionChanges = new ArrayList<HomeChangeData>();
    ArrayList<HomeChangeData> businessStakeholderChanges = new ArrayList<HomeChangeData>();
    ArrayList<HomeChangeData> advancedPracticeManagersChanges = new ArrayList<HomeChangeData>();
    ArrayList<HomeChangeData> advancedPracticeMembersChanges = new ArrayList<HomeChangeData>();
    
    try
    {
      // check for branch transfer
      if (request.getKind() == RequestKindEnumeration._BRANCHTRANSFER)
      {
        // Runs before any role processing, inside the try block, so a failure here stops the whole
        // request and is wrapped like any other error.
        createBookTransferRequest(appContext, request);
      }
      DOtoVOConverter voConverter = new DOtoVOConverter();
      IAgreementConverter dtoConverter = getAgreementConverter();
      IAgreementManagement aggManager = getAgreementManager();
      Collection<RoleKindType> rolesTypes = null;
      // Each request kind gets a fixed set of role kinds; for example a supervisor request handles
      // only SUPERVISEDBY. Any other kind starts from the kinds the agreement specification
      // allows, drops servicing and pays-to, and adds reports-to.
      if (request.getKind() == RequestKindEnumeration._MAINTAINAGREEMENTHOME || request.getKind() == RequestKindEnumeration._BRANCHTRANSFER)
      {
        rolesTypes = new ArrayList<RoleKindType>(1);
        rolesTypes.add(RoleKindType.HASHOME);
      }
      else if(request.getKind() == RequestKindEnumeration._MAINTAINAGREEMENTSERVICINGRELATIONSHIPS)
      {
        rolesTypes = new ArrayList<RoleKindType>(1);
        rolesTypes.add(RoleKindType.ISSERVICEDBY);
      }
      else if(request.getKind() == RequestKindEnumeration._MAINTAINAGREEMENTSUPERVISORS)
      {
        rolesTypes = new ArrayList<RoleKindType>(1);
        rolesTypes.add(RoleKindType.SUPERVISEDBY);
      }
      else if(request.getKind() == RequestKindEnumeration._MAINTAINADVANCEDPRACTICE)
      {
        rolesTypes = new ArrayList<RoleKindType>(2);
        rolesTypes.add(RoleKindType.ISADVANCEDPRACTICEMANAGEROF);
        rolesTypes.add(RoleKindType.ISADVANCEDPRACTICEMEMBEROF);
      }
      else
      {
        // The collection returned by the agreement manager is edited in place before it is
        // iterated.
        rolesTypes = aggManager.getAllowableRoleTypesForAgreement(context.getSpecification().getObjectOid(), ProjectBaseType.AGREEMENT);
        rolesTypes.remove(RoleKindType.ISSERVICEDBY);
        rolesTypes.remove(RoleKindType.PAYSTO);
        rolesTypes.add(RoleKindType.REPORTSTO);

      }
      // added the new maintain business stakeholder role
      if(request.getKind() == RequestKindEnumeration._MAINTAINAGREEMENTHIERARCHY)
      {
        // Only the general hierarchy request also maintains the business stakeholder role. The
        // null guard covers an allowable-types lookup that returns nothing.
        if(rolesTypes == null)
        {
          rolesTypes  = new ArrayList<RoleKindType>(1);
        }
        rolesTypes.add(RoleKindType.HASBUSINESSSTAKEHOLDER);
      }
      // Each kind is reconciled independently: submitted roles of the kind are matched against the
      // agreement's stored roles of the same kind.
      for (RoleKindType kind : rolesTypes)
      {
        if (logger.isDebugEnabled())
        {
          logger.debug("  --Processing role of kind " + kind);
        }
        // Filters the full submitted role list down to this kind; an empty result means every live
        // stored role of the kind will be ended below.
        Collection<AgreementRoleDTO> newRoles = aggManager.getRolesOfKind(
            rolesConfig.getAgreementRoles(), kind.getKind());
        // Kinds linking a party to a party are held on the party side, so they are reconciled by
        // updatePartyToPartyRole and never touch the agreement's role list.
        if(kind.getFromComponent() == ProjectBaseType.PARTY && kind.getToComponent() == ProjectBaseType.PARTY)
        {
          updatePartyToPartyRole(kind, context, newRoles);
        }
        else
        {
          RoleListDO roleList = context.getRoleListOfKind(kind.getKind());
          // Keyed by role id. Entries are removed as submitted roles claim them, so whatever is
          // left after the submitted-role loop gets ended.
          HashMap<Long, AgreementRoleDTO> currentRoleMap = new HashMap<Long, AgreementRoleDTO>();
          for (AgreementRoleDO role : roleList.getRoles())
          {
            // A role is left out of the current map if it was ended on its own start date, has an
            // end date on or before today, or has a component OID or role player component OID of
            // -1, or has no role player reference. That makes the map hold only live and future
            // roles. Any of those left in the map
            // after the loop gets ended.
            if ((role.getStartDate() != null && role.getEndDate() != null &&
                 datUtil.compareDatePart(role.getStartDate(), role.getEndDate()) == 0)
                || (role.getEndDate() != null &&
                 datUtil.compareDatePart(role.getEndDate(), new Date()) <= 0) || role.getComponentOid() == -1
                 || role.getRolePlayerRef() == null || role.getRolePlayerRef().getComponentOid() == -1)
            {
              // not included as this role is a ex-role not current.
            }
            else
            {
              // Each stored role goes DO to VO to DTO so it can be compared field by field with
              // the submitted DTO. For a home role, the agreement's thirteen-digit consultant code
              // property is passed in so the DTO carries the consultant code used in that
              // comparison.
              AgreementRoleVO roleVo = (AgreementRoleVO) voConverter.
                  createRoleVOFromRoleDO(appContext, role);
              AgreementRoleDTO roleDTO = null;
              PropertyVO thirteenDigitCodes = null;
              if (role.getKind() == RoleKindEnumeration._HASHOME)
              {
                PropertyDO tempProp = context.getPropertyOfKind(PropertyKindEnumeration._THIRTEENDIGITCONSCODE);
                thirteenDigitCodes = voConverter.createPropertyVOfromPropertyDO(
                    appContext, tempProp, context);
              }
              roleDTO = dtoConverter.convertVoRoleToDTORole(
                  context.getObjectOid(),
                  thirteenDigitCodes, roleVo);
              currentRoleMap.put(roleDTO.getRoleID(), roleDTO);
              if (logger.isDebugEnabled())
              {
                logger.debug("  -- added role to map " + roleDTO.getRoleID() +
                             " - " + roleDTO.getRoleKindDescription());
              }
            }
          }
          // new roles = all roles passed into request configuration object.
          RolePlayerManager rolePlayerManager = getRolePlayerManager();
          for (AgreementRoleDTO role : newRoles)
          {
            AgreementRoleDO currentRoleWorkingRoleDO = null;
            // An id below 1 marks a role that does not exist yet; ids of 1 or more must match a
            // stored role.
            if (role.getRoleID() < 1) // -- new role
            {
              //check if roleplayer is active for ishometo
              //if not deny request
              if(role.getKind().longValue() == RoleKindType.HASHOME.getKind() )
              {
                // A new home may only point at a role player whose status is active. A role player
                // with no status code passes this check.
                RolePlayerVO vo = rolePlayerManager.getRolePlayer(role.getRolePlayerReference().getObjectReference(), (short) 1);
                if(vo.getStatusCodeVO() != null && (vo.getStatusCodeVO().getValue() != PartyStatusDBEnumDTO.PartyStatus.ACTIVE.getId()))
                {
                  throw new LogicExecutionValidationException("This request can only be declined as the home being linked to " + role.getRolePlayerReference().getName()
                                                            + " has a status of " + vo.getStatusCodeVO().getName(), 0, 0);
                }
              }
              // validate if practice person is not related with another practice
              List<RoleKindType> roleKidsList  = new ArrayList<RoleKindType>();
              // Advanced practice roles of either kind trigger a lookup of existing manager and
              // member roles for the submitted agreement number. This means an agreement can
              // belong to at most one practice, in one capacity.
              if (kind == RoleKindType.ISADVANCEDPRACTICEMANAGEROF
                  || kind == RoleKindType.ISADVANCEDPRACTICEMEMBEROF)
              {
                roleKidsList.add(RoleKindType.ISADVANCEDPRACTICEMANAGEROF);
                roleKidsList.add(RoleKindType.ISADVANCEDPRACTICEMEMBEROF);
              }

              for (RoleKindType type : roleKidsList)
              {
                List<Long> agmts = new ArrayList<Long>();

                agmts.add(role.getAgreementNumber());
                Collection<AgreementRoleDTO> agmRoles_ = null;
                try
                {
                  // DataNotFoundException means no roles of this type exist, so the next type is
                  // checked instead of failing.
                  agmRoles_ = getIAgreementManagement().findAgreementRolesForAgreementsOfType(agmts, type, true, true);
                }
                catch (DataNotFoundException e)
                {
                  continue;
                }
                agmts.clear();

                // Finding even one existing manager or member role rejects the whole request with
                // a validation exception.
                if (agmRoles_ != null && agmRoles_.size() > 0)
                {
                  for (AgreementRoleDTO roleDTO : agmRoles_)
                  {
                    if (roleDTO.getAgreementRoleKind() == RoleKindType.ISADVANCEDPRACTICEMANAGEROF.getKind())
                    {
                      throw new LogicExecutionValidationException("This request can only be declined. Agreement no# " + role.getAgreementNumber() + " is already linked to another Practice as a Manager . !", 0, 0);
                    }
                    if (roleDTO.getAgreementRoleKind() == RoleKindType.ISADVANCEDPRACTICEMEMBEROF.getKind())
                    {
                      throw new LogicExecutionValidationException("This request can only be declined.  Agreement " + role.getAgreementNumber() + " is already linked to another Practice as a Member !", 0, 0);
                    }
                  }
                }
              }
              // A new home first fills any stored placeholder home role, meaning one with no start
              // date and no role player or a role player oid below 1. Every such placeholder gets
              // the submitted dates and player, and addRole is then skipped. In that case
              // currentRoleWorkingRoleDO stays null.
              if (kind.getKind() == RoleKindEnumeration._HASHOME)
              {
                boolean addRole = true;
                try
                {
                  AgreementRoleDO[] roles = context.getRolesOfKind(kind.getKind());
                  for(AgreementRoleDO dbrole : roles)
                  {
                    if(dbrole.getStartDate() == null && (dbrole.getRolePlayerRef() == null || dbrole.getRolePlayerRef().getObjectOid() < 1))
                    {
                      addRole = false;
                      dbrole.setStartDate(new java.sql.Date(role.getEffectiveFrom().getTime()));
                      if(role.getEffectiveTo() != null)
                      {
                        dbrole.setEndDate(new java.sql.Date(role.getEffectiveTo().getTime()));
                      }
                      dbrole.setRolePlayerRef(new AgreementObjectReference(role.getRolePlayerReference().getComponentOid(),
                          role.getRolePlayerReference().getTypeOid(), role.getRolePlayerReference().getOid()));
                    }
                  }
                }
                catch(KindNotFoundException e)
                {
                  //not an error
                }
                if(addRole)
                {
                  // Dates are converted to java.sql.Date; a null effectiveTo leaves the new role
                  // open-ended.
                  currentRoleWorkingRoleDO
                      = addRole(context, kind.getKind(),  role.getType(),
                                       new AgreementObjectReference(role.
                      getRolePlayerReference().getComponentOid(),
                      role.getRolePlayerReference().getTypeOid(),
                      role.getRolePlayerReference()
                      .getOid()),
                      new java.sql.Date(role.getEffectiveFrom().
                                        getTime()),
                      ( role.getEffectiveTo() != null
                       ? new java.sql.Date(role.
                                           getEffectiveTo().getTime()) :
                       null));
                }
              }
              else
              {
                currentRoleWorkingRoleDO
                    = addRole(context, kind.getKind(),  role.getType(),
                                     new AgreementObjectReference(role.
                    getRolePlayerReference().getComponentOid(),
                    role.getRolePlayerReference().getTypeOid(),
                    role.getRolePlayerReference()
                    .getOid()),
                    new java.sql.Date(role.getEffectiveFrom().
                                      getTime()),
                    ( role.getEffectiveTo() != null
                     ? new java.sql.Date(role.
                                         getEffectiveTo().getTime()) :
                     null));
              }
              // For these five kinds, a new agreement role is mirrored straight away by a new
              // party role on the role player. Servicing and other kinds get no party role here.
              if(kind.getKind() == RoleKindEnumeration._HASHOME
                 ||kind.getKind() == RoleKindEnumeration._SUPERVISEDBY
                 ||kind.getKind() == RoleKindEnumeration._ISADVANCEDPRACTICEMANAGEROF
                 ||kind.getKind() == RoleKindEnumeration._ISADVANCEDPRACTICEMEMBEROF
                 ||kind.getKind() == RoleKindEnumeration._HASBUSINESSSTAKEHOLDER)
              {
                // The party role gets version 1 and only a start date. Both anchors are the role
                // player's oid, and the context is this agreement.
                PartyRoleVO newPartyRole = new PartyRoleVO();
                newPartyRole.setVersion(1);
                newPartyRole.setEffectiveFrom(role.getEffectiveFrom());
                newPartyRole.setRolePlayerAnchor(role.getRolePlayerReference()
                    .getOid());
                newPartyRole.setRootPartyAnchor(role.getRolePlayerReference().getOid());
                // The party role type follows the agreement role kind. Supervisor and stakeholder
                // roles also pass the submitted role type on as the subtype.
                if (kind.getKind() == RoleKindEnumeration._HASHOME)
                {
                  newPartyRole.setTypeOid(SRSType.ISHOMETO);
                }else if (kind.getKind() == RoleKindEnumeration._SUPERVISEDBY)
                {
                  newPartyRole.setTypeOid(SRSType.ISSUPERVISOROF);
                  newPartyRole.setSubType(role.getType());
              }else if (kind.getKind() == RoleKindEnumeration._HASBUSINESSSTAKEHOLDER)
              {
                //Set type
                newPartyRole.setTypeOid(SRSType.HASBUSINESSSTAKEHOLDER);
                //Set subtype
                newPartyRole.setSubType(role.getType());
              }else if (kind.getKind() == RoleKindEnumeration._ISADVANCEDPRACTICEMANAGEROF)
              {
                //Set type
                newPartyRole.setTypeOid(SRSType.HASADVANCEDPRACTICEMANAGER);
              }else if (kind.getKind() == RoleKindEnumeration._ISADVANCEDPRACTICEMEMBEROF)
              {
                //Set type
                newPartyRole.setTypeOid(SRSType.HASADVANCEDPRACTICEMEMBER);
              }
                newPartyRole.setContextId(context.getObjectOid());
                newPartyRole.setContextType(context.getTypeOid());
                newPartyRole.setComponentId(context.getComponentOid());
                newPartyRole.setCreatedBy("" + rolesConfig.getCreatedByPartyId());
                try
                {
                  // Any failure creating the party role aborts the request, wrapped with the cause
                  // attached.
                  newPartyRole = PartyUtil.getRolePlayerManager().createPartyRole(appContext, newPartyRole);
                }
                catch(Exception e)
                {
                  throw new LogicExecutionException("A system exception occured when creating the new ishometo role msg:" + e.getMessage(), 0, 0, e);
                }
                logger.info("Created role: " + newPartyRole.getObjectReference() +
                    " for roleplayer: " + newPartyRole.getRolePlayerAnchor() +
                    " role of type " + newPartyRole.getTypeOid() +
                    " with context: " + newPartyRole.getContextId() +
                    "(" + newPartyRole.getContextType() + ") start=" +
                    newPartyRole.getEffectiveFrom());
              }
              // On a branch transfer, each new home's consultant code becomes the agreement's
              // thirteen-digit code property. That code runs from the role's start, or today when
              // there is none, to its end. A null or non-numeric code makes parseLong throw
              // NumberFormatException, which is reported as a validation error.
              if(request.getKind() == RequestKindEnumeration._BRANCHTRANSFER)
              {
                String code = ((AgreementHomeRoleDTO)role).getConsultantCode();
                try
                {
                  Long codeLong = Long.parseLong(code);
                  context.setValueOfPropertyOfKind(PropertyKindEnumeration._THIRTEENDIGITCONSCODE,
                                                   (role.getEffectiveFrom() != null ? new java.sql.Date(role.getEffectiveFrom().getTime()) : new java.sql.Date(new Date().getTime())),
                                                   (role.getEffectiveTo() != null ? new java.sql.Date(role.getEffectiveTo().getTime()) : null),
                                                   codeLong);
                }
                catch(NumberFormatException e)
                {
                  throw new LogicExecutionValidationException("The consultant code sent through was not a number", 0, 0, e);
                }
              }
              // A new practice manager's share is stored on the new agreement role, with zero
              // percent used when the DTO has none. The cast requires the submitted role to be an
              // AdvancedPracticeManagerDTO.
              if (kind.getKind() == RoleKindEnumeration._ISADVANCEDPRACTICEMANAGEROF)
              {
                Percentage newPercentageValue = ((AdvancedPracticeManagerDTO) role).getPracticeShare() != null ? ( (AdvancedPracticeManagerDTO ) role).getPracticeShare() : Percentage.ZERO_PERCENT;
               PropertyUtil.setPercentagePropertyOfKind(
                   currentRoleWorkingRoleDO,
                   PropertyKindEnumeration._ADVANCEDPRACTICESHAREPERCENTAGE, newPercentageValue);
              }
            }
            else
            {
              DateUtil dateUtil = DateUtil.getInstance();
              // Removing the stored role from the map marks it as resubmitted, so it is not ended
              // by the cleanup after the loop.
              AgreementRoleDTO oldRole = currentRoleMap.remove(role.getRoleID());
              logger.warn("Unable to find old role for roleID : " + role.getRoleID() + "   roleKind="+role.getRoleKindDescription());
              // A managed-by role whose id is not in the map is matched by content instead. A
              // stored managed-by role differing in nothing, or only in roleID, is taken over. For
              // example, submitted id 42 with no entry, matching stored id 17 apart from the id,
              // becomes id 17 and entry 17 is removed. If no match exists, the request fails.
              if(oldRole == null && role.getKind() == RoleKindType.ISMANAGEDBY.getKind())
              {
                for(long key : currentRoleMap.keySet())
                {
                  AgreementRoleDTO tmpRole = currentRoleMap.get(key);
                  if(tmpRole.getKind() != RoleKindType.ISMANAGEDBY.getKind()) continue;
                  List<ComparatorUtil.ObjectComparisonDifferences> diffs = ComparatorUtil.
                      compareObjects(role, tmpRole, true);
                  if(diffs.size() == 0 || (diffs.size() == 1 && diffs.get(0).getFieldName().equalsIgnoreCase("roleID")) )
                  {
                    oldRole = tmpRole;
                    role.setRoleID(oldRole.getRoleID());
                    currentRoleMap.remove(role.getRoleID());
                    logger.info(" -- Found isManagedByRole to match, linked to roleId : " + oldRole.getRoleID());
                    break;
                  }
                }
                if(oldRole == null) throw new LogicExecutionException("Data inconsistency - Unable to identify the isManagedBy role to remove", 0, 0);
              }
              // The field-level differences drive everything below; an empty list means the stored
              // role is left untouched.
              List<ComparatorUtil.ObjectComparisonDifferences> diffs = ComparatorUtil.
                  compareObjects(role, oldRole, true);
              if(logger.isDebugEnabled())
              {
                StringBuilder builder = new StringBuilder();
                for(ComparatorUtil.ObjectComparisonDifferences d : diffs)
                {
                  builder.append("FieldObjectID=" + d.getFieldObjectID());
                  builder.append(" ,FieldName=" + d.getFieldName());
                  builder.append(" ,FieldValue=" + d.getFieldOneValue() + " : " + d.getFieldTwoValue());
                }
              }
              // Per difference: a started stored role may differ only in consultantCode,
              // effectiveTo, practice share or fields whose trace mentions oid. A future-dated
              // stored role may differ only in effectiveFrom and effectiveTo. For example, a
              // changed effectiveFrom on a role that started yesterday throws the first exception.
              if (diffs.size() != 0)
              {
                boolean startDateChanged = false;
                boolean consCodechanged = false;
                for (ComparatorUtil.ObjectComparisonDifferences diff : diffs)
                {
                  //only the consultant code and end date may be changed on a current role
                  if (!diff.getTraceString().toLowerCase().contains("oid") && !diff.getTraceString().toLowerCase().contains("practiceshare") &&//Advanced Practice Manager "practice share" mapped as part of AgreementRoleDO
                      !diff.getFieldName().equalsIgnoreCase("consultantCode") &&
                      !diff.getFieldName().equalsIgnoreCase("effectiveTo") &&
                 !dateUtil.getDatePart(oldRole.getEffectiveFrom()).after(dateUtil.getTodayDatePart()))
                  {
                    throw new LogicExecutionException("A current role can only have the consultant code or end date changed. " +
                                                      "Please call support about this error", 0, 0);
                  }
                  else if(!diff.getFieldName().equalsIgnoreCase("effectiveTo") && !diff.getFieldName().equalsIgnoreCase("effectiveFrom") && dateUtil.getDatePart(oldRole.getEffectiveFrom()).after(dateUtil.getTodayDatePart()))
                  {
                    throw new LogicExecutionException("A future dated stored role can only have the effective dates changed, nothing else. " +
                                                      "Please call support about this error", 0, 0);
                  }
                  // startDateChanged decides later between redating the role and only ending it.
                  // consCodechanged decides whether the consultant code property is written.
                  if(diff.getFieldName().equalsIgnoreCase("effectiveFrom"))
                  {
                    startDateChanged = true;
                  }
                  else if(diff.getFieldName().equalsIgnoreCase("consultantCode"))
                  {
                    consCodechanged = true;
                  }
                }
                // On a branch transfer, a code change is accepted when fewer than two roles were
                // submitted, or when the submitted start is in the future. It is rejected for the
                // current home when a future-dated home is also being submitted.
                if(request.getKind() == RequestKindEnumeration._BRANCHTRANSFER)
                {
                  // The && binds tighter than ||, so the test reads (code changed and under two
                  // roles) or future start. For example, two submitted homes with a changed code
                  // and a start of today fall through to the rejection.
                  if(consCodechanged && newRoles.size() < 2 || dateUtil.compareDatePart(role.getEffectiveFrom(), new Date()) > 0)
                  {
                    //Scenario: 1) Made future dated change along side the consultant code change
                    //          2) Make changes to the current home role, no consultant code change as
                    //             by changing the consultant code, we are making a branch transfer.
                    //          3) Thus we can alter as normal, only the start dates may be changed.
                  }
                  else if(consCodechanged)
                  {
                    throw new LogicExecutionValidationException("The consultant code can not be changed on the current home role if a future dated role exists", 0, 0);
                  }
                  if(consCodechanged)
                  {//update the 13 digit code property with the new consultant code
                      // The accepted new code is written from today to the role's end date,
                      // replacing the stored thirteen-digit code from now on.
                      String code = ((AgreementHomeRoleDTO)role).getConsultantCode();
                      try
                      {
                        Long codeLong = Long.parseLong(code);
                          context.setValueOfPropertyOfKind(PropertyKindEnumeration._THIRTEENDIGITCONSCODE,
                                                         new java.sql.Date(new Date().getTime()),
                                                          (role.getEffectiveTo() != null ? new java.sql.Date(role.getEffectiveTo().getTime()) : null),
                                                         codeLong);
                      }
                      catch(NumberFormatException e)
                      {
                        throw new LogicExecutionValidationException("The consultant code sent through was not a number", 0, 0, e);
                      }
                  }
                }
                // When the only difference is the consultant code, the agreement role itself is
                // not altered and nothing is queued for the party side. Any further difference
                // redates or ends the role. For example, diffs {consultantCode, effectiveTo} lead
                // to deleteRole with the new end date.
                if(consCodechanged && diffs.size() > 1 ||
                   !consCodechanged && diffs.size() > 0)
                {
                  // A moved start rewrites both dates on the stored role. Otherwise only the end
                  // date is set, and a null end reopens the role.
                  if(startDateChanged)
                  {
                    currentRoleWorkingRoleDO =
                        alterRoleEffectiveDates(context, kind.getKind(), role.getRoleID(),
                                       new java.sql.Date(role.getEffectiveFrom().getTime()),
                                       ( role.getEffectiveTo() != null ? new java.sql.Date(role.getEffectiveTo().getTime()) : null ) );
                  }
                  else
                  {
                    java.sql.Date newDate = null;
                    if(role.getEffectiveTo() != null)
                    {
                      newDate = new java.sql.Date(role.getEffectiveTo().getTime());
                    }
                    deleteRole(context, kind.getKind(), role.getRoleID(),
                               newDate);
                  }
                  // The change is queued for its party role type so alterPartyRolesData can end or
                  // recreate the matching party role.
                  if(kind.getKind() == RoleKindEnumeration._HASHOME)
                  {
                    homeChanges.add(new HomeChangeData(appContext, context, role, oldRole, startDateChanged));
                  }
                  if(kind.getKind() == RoleKindEnumeration._SUPERVISEDBY)
                  {
                    supervisionChanges.add(new HomeChangeData(appContext, context, role, oldRole, startDateChanged));
                  }
                  if(kind.getKind() == RoleKindEnumeration._HASBUSINESSSTAKEHOLDER)
                  {
                    businessStakeholderChanges.add(new HomeChangeData(appContext, context, role, oldRole, startDateChanged));
                  }
                  if(kind.getKind() == RoleKindEnumeration._ISADVANCEDPRACTICEMANAGEROF)
                  {
                    advancedPracticeManagersChanges.add(new HomeChangeData(appContext, context, role, oldRole, startDateChanged));
                  }
                  if(kind.getKind() == RoleKindEnumeration._ISADVANCEDPRACTICEMEMBEROF)
                  {
                    advancedPracticeMembersChanges.add(new HomeChangeData(appContext, context, role, oldRole, startDateChanged));
                  }
                }
              }
              if ( role != null)
              {
                 // For a practice manager, the working role becomes the first stored manager role
                 // with no end date, found by kind alone rather than by the submitted role id. It
                 // is null if there is none.
                 if (role.getKind() == RoleKindType.ISADVANCEDPRACTICEMANAGEROF.getKind())
                 {
                   // check if practice manager already exists
                   currentRoleWorkingRoleDO = alterPracticeShare(context, RoleKindEnumeration._ISADVANCEDPRACTICEMANAGEROF);
                 }
              }
              
              // The share property is rewritten only when the submitted share, defaulting to zero,
              // differs from the stored one, which also defaults to zero.
              if ( currentRoleWorkingRoleDO != null &&
                   currentRoleWorkingRoleDO.getKind() ==  RoleKindEnumeration._ISADVANCEDPRACTICEMANAGEROF )
              {
                Percentage sharePercentage = PropertyUtil.getPercentagePropertyOfKind(appContext, currentRoleWorkingRoleDO, PropertyKindEnumeration._ADVANCEDPRACTICESHAREPERCENTAGE);
                sharePercentage = sharePercentage != null ? sharePercentage : Percentage.ZERO_PERCENT;

                Percentage newPercentageValue = ( (AdvancedPracticeManagerDTO) role).getPracticeShare() != null ? ( (AdvancedPracticeManagerDTO) role).getPracticeShare() : Percentage.ZERO_PERCENT;

                if ( !sharePercentage.equals(newPercentageValue) )
                {
                  PropertyUtil.setPercentagePropertyOfKind(currentRoleWorkingRoleDO, PropertyKindEnumeration._ADVANCEDPRACTICESHAREPERCENTAGE, newPercentageValue);
                }
              }
            }
          }
          // Stored live or future roles that were not resubmitted are ended on their own start
          // date, so they cover no days. Those of the home, supervision and stakeholder kinds are
          // queued with no old role.
          if(currentRoleMap.size() != 0)
          {
            for(long key : currentRoleMap.keySet())
            {
              AgreementRoleDTO role = currentRoleMap.get(key);
              // Setting the end equal to the start is also what modify13DigitCodesDueToHomeChanges
              // later reads as an ended home.
              role.setEffectiveTo(role.getEffectiveFrom());
              deleteRole(context, kind.getKind(), role.getRoleID(),
                           new java.sql.Date(
                          role.getEffectiveTo().getTime()));
              if(kind.getKind() == RoleKindEnumeration._HASHOME)
              {
                homeChanges.add(new HomeChangeData(appContext, context, role, null, false));
              }
              if(kind.getKind() == RoleKindEnumeration._SUPERVISEDBY)
              {
                supervisionChanges.add(new HomeChangeData(appContext, context, role, null, false));
              }
              if(kind.getKind() == RoleKindEnumeration._HASBUSINESSSTAKEHOLDER)
              {
                businessStakeholderChanges.add(new HomeChangeData(appContext, context, role, null, false));
              }
            }
          }
        }
      }
      // Each queued list is replayed with its party role type, and only after every kind has been
      // reconciled on the agreement.
      TypeManager typeManager = SRSLogicFactory.getInstance().getTypeManager();
      TypeVO hasHomeType = typeManager.getType(SRSType.ISHOMETO);
      alterPartyRolesData(homeChanges, hasHomeType);
      TypeVO supervisorType = typeManager.getType(SRSType.ISSUPERVISOROF);
      alterPartyRolesData(supervisionChanges, supervisorType);
      TypeVO businessStakeholderType = typeManager.getType(SRSType.HASBUSINESSSTAKEHOLDER);
      alterPartyRolesData(businessStakeholderChanges, businessStakeholderType);
      TypeVO hasAdvancedPracticeManagerType = typeManager.getType(SRSType.HASADVANCEDPRACTICEMANAGER);
      alterPartyRolesData(advancedPracticeManagersChanges, hasAdvancedPracticeManagerType);
      TypeVO hasAdvancedPracticeMemberType = typeManager.getType(SRSType.HASADVANCEDPRACTICEMEMBER);
      alterPartyRolesData(advancedPracticeMembersChanges, hasAdvancedPracticeMemberType);

      // Runs after the party roles are adjusted, using the same home change list to decide whether
      // the thirteen-digit code must move.
      modify13DigitCodesDueToHomeChanges(context, homeChanges);

      IAgreementCodesManagement codeManagement = getAgreementCodesManager();
      // The agreement is converted after all in-memory changes, so the codes update and the
      // broadcast both see the final role and property state.
      AgreementVO vo = (AgreementVO)voConverter.
          createOnlyActualVOFromOnlyActualDO(appContext, context, false, false);
      codeManagement.updateAgreementCodes(vo);
      long time2 = System.currentTimeMillis();
      getScheduledCommunicationController().setRequestIdForBroadcast(request.getObjectOid()); //set the Id of the behaviour logic that is processing, to be used by the interceptor
      // The broadcast is an update only if some belongs-to role was added, redated or ended
      // through addRole, alterRoleEffectiveDates or deleteRole; otherwise the NULL action is
      // passed.
      getAgreementIntegrationController().scheduleAgreementBroadcast(vo.getObjectReference().getObjectOid(), getSessionUserProfile(logicContext).getPartyOid(),
                                                                    belongsToChanged ? AgreementManagement.Broadcast_Action.UPDATE : AgreementManagement.Broadcast_Action.NULL);
      logger.info("Broadcast time = " + (System.currentTimeMillis() - time2));
      // Supervisor changes also schedule a fit-and-proper broadcast for the agreement's
      // intermediary party. Any failure there is only logged, so the request still completes.
      if(request.getKind() == RequestKindEnumeration._MAINTAINAGREEMENTSUPERVISORS)
      {
        try
        {
          ResultPartyDTO partyData = getPartyManagement().findPartyIntermediaryWithAgreementNr(vo.getObjectReference().getObjectOid());
          getScheduledCommunicationController().setRequestIdForBroadcast(request.getObjectOid());
          getFitAndProperIntegrationController().scheduleFitAndProperBroadcast(partyData.getOid(), getSessionUserProfile(logicContext).getPartyOid(), new Date());
        }
        catch(Exception e)
        {
          logger.error("Could not schedule the F&P broadcast for agreement " + vo.getObjectReference().getObjectOid() + ", PLEASE DO THIS MANUALLY", e);
        }
      }
    }
    catch (Exception e1)
    {
      logger.error("An error occured on MaintainAgreementHierarchyBehaviourLogic", e1);
      throw new LogicExecutionException("An error occured while storing the roles msg:" + e1.getMessage(), 0, 0, e1);
    }
    finally
    {
      logger.info("**************************************************");
      logger.info("***End - MaintainAgreementHierarchyBehaviourLogic time = " + (System.currentTimeMillis() - time) + "**");
      logger.info("**************************************************");
    }
    // Reached only when the main block did not throw, because every exception there is rethrown.
    if(hasPanelBeenCreated)
    {
      Long agreementNumber = null;
      try
      {
        // The agreement id is read back from the logic context for the second broadcast; failing
        // to find it fails the request.
        agreementNumber = getGuiRequestAgreementId(logicContext);
      }
      catch (DataNotFoundException e2)
      {
        logger.error("An error occured on MaintainAgreementHierarchyBehaviourLogic", e2);
        throw new LogicExecutionException("An error occured while storing the roles msg:" + e2.getMessage(), 0, 0, e2);
      }
      //After the servicing panel request was raised the agreement is broadcast as an update
      triggerAgreementBroadcast(appContext, context, agreementNumber, logicContext);
    }
  }

  /**
   * Looked up on first call and cached in the field; a naming failure is wrapped so callers see a
   * LogicExecutionException.
   */
  private IFitAndProperIntegrationController getFitAndProperIntegrationController() throws LogicExecutionException
  {
    if(fitAndProperIntegrationController == null)
    {
      try
      {
        fitAndProperIntegrationController = (IFitAndProperIntegrationController)ServiceLocator.lookupService(IFitAndProperIntegrationController.class);
      }
      catch (NamingException e)
      {
        throw new LogicExecutionException("Could not get FitAndProperIntegrationController bean", 0, 0, e);
      }
    }
    return fitAndProperIntegrationController;
  }
  /**
   * Same lazily cached lookup as the other service getters; execute uses it only for the advanced
   * practice membership check.
   */
  private IAgreementManagement getIAgreementManagement() throws LogicExecutionException
  {
    if(agreementManagement == null)
    {
      try
      {
        agreementManagement = (IAgreementManagement)ServiceLocator.lookupService(IAgreementManagement.class);
      }
      catch (NamingException e)
      {
        throw new LogicExecutionException("Could not get IAgreementManagement bean", 0, 0, e);
      }
    }
    return agreementManagement;
  }

  /**
   * Decides from the queued home changes whether the thirteen-digit consultant code must be
   * rewritten. A change whose start moved and which is not zero-length sets datesChanged. A change
   * whose start equals its end, such as a home ended by the cleanup, sets futureEnded. The last
   * change in force today becomes currentHome. A moved start causes every change's code to be
   * written over its own dates. Otherwise, an ended home plus a current home causes only the
   * current home's code to be written.
   */
  private void modify13DigitCodesDueToHomeChanges(AgreementDO context,
                                                  List<HomeChangeData>
                                                  homeChanges)
      throws LogicExecutionException
  {
    DateUtil dateUtil = DateUtil.getInstance();
    boolean datesChanged = false;
    boolean futureEnded = false;
    AgreementHomeRoleDTO currentHome = null;
    for(HomeChangeData change : homeChanges)
    {
      // In force today means the start is today or earlier and the end is absent or after today.
      // For example, start 1 Jan and end 31 Dec qualify on 5 May.
      if(change.getRole().getEffectiveFrom() != null &&
         dateUtil.compareDatePart(change.getRole().getEffectiveFrom(), new Date()) <= 0 &&
         (change.getRole().getEffectiveTo() == null || dateUtil.compareDatePart(change.getRole().getEffectiveTo(), new Date()) > 0))
      {
        currentHome = (AgreementHomeRoleDTO)change.getRole();
      }
      if(change.getRole().getEffectiveFrom() != null)
      {
        // The || also covers an open-ended role, so open-ended and non-zero-length roles count as
        // date changes when their start moved.
        if(change.getRole().getEffectiveTo() != null && dateUtil.compareDatePart(change.getRole().getEffectiveFrom(),
                                                            change.getRole().getEffectiveTo()) != 0 ||
           change.getRole().getEffectiveTo() == null)
        {
          //Changed the effective dates, this will have to change
          //the consultant code to account for the dates change
          if(change.startDateChanged) datesChanged = true;
        }
        else if(change.getRole().getEffectiveTo() != null &&
           dateUtil.compareDatePart(change.getRole().getEffectiveFrom(),
                                             change.getRole().getEffectiveTo()) == 0)
        {
          //The end date was changed, so we can only then modify the consultant code
          //if the current home is being ended
          futureEnded = true;
        }
      }
    }
    // Every queued home, zero-length ones included, has its consultant code written over its own
    // start and end dates. A bad code or a missing property fails the request.
    if(datesChanged)
    {
      //More than one home has been end/start dated, these are assumed to be ending
      //with the start date of the new next home.
      //The required change (for branch transfer code), is to set any changes
      //to a 13digit mapping
      for(HomeChangeData change : homeChanges)
      {
        try
        {
          Long codeLong = Long.parseLong(((AgreementHomeRoleDTO)change.getRole()).
              getConsultantCode());
          context.setValueOfPropertyOfKind(PropertyKindEnumeration.
                                           _THIRTEENDIGITCONSCODE,
                                           new java.sql.Date(change.getRole().getEffectiveFrom().getTime()),
                                            (change.getRole().getEffectiveTo() != null ? new java.sql.Date(change.getRole().getEffectiveTo().getTime()) : null),
                                           codeLong);
        }
        catch (NumberFormatException e)
        {
          throw new LogicExecutionValidationException("One of the consultant codes sent through was not a number", 0, 0, e);
        }
        catch (KindNotFoundException e)
        {
          throw new LogicExecutionException("Could not find consultant code property to update", 0, 0, e);
        }
        catch (ConformanceTypeViolationException e)
        {
          throw new LogicExecutionException("Changing the thirteen digit consultant code was a problem, msg:" + e.getMessage(), 0, 0, e);
        }
      }
    }
    else if(futureEnded && currentHome != null)
    {
      //The current home has been ended, so we change the consultant code
      //to the new consultant code on the new current home. This bypasses
      //the branch transfer scenario.
      //I am assuming that if the home was ended, that the consultant code can be
      //changed on this new home
      try
      {
        // The code runs over the current home's own dates; a null or non-numeric code is reported
        // as a validation error.
        Long codeLong = Long.parseLong(currentHome.getConsultantCode());
        context.setValueOfPropertyOfKind(PropertyKindEnumeration.
                                         _THIRTEENDIGITCONSCODE,
                                         new java.sql.Date(currentHome.
            getEffectiveFrom().getTime()),
                                         (currentHome.getEffectiveTo() != null ?
                                          new java.sql.Date(currentHome.
            getEffectiveTo().getTime()) : null),
                                         codeLong);
      }
      catch (NumberFormatException e)
      {
        throw new LogicExecutionValidationException("One of the consultant codes sent through was not a number", 0, 0, e);
      }
      catch (KindNotFoundException e)
      {
        throw new LogicExecutionException("Could not find consultant code property to update", 0, 0, e);
      }
      catch (ConformanceTypeViolationException e)
      {
        throw new LogicExecutionException("Changing the thirteen digit consultant code was a problem, msg:" + e.getMessage(), 0, 0, e);
      }
    }
  }

  /**
   * Reconciles party-to-party roles on the party side. It finds the agreement's intermediary party
   * and loads its existing roles of this kind over a 100-year period of interest. It creates roles
   * submitted with id 0, and replaces roles whose start or end date part changed. It deletes any
   * loaded role left unclaimed, including ones whose submitted counterpart has no role player
   * reference, since those are skipped without being removed from the map.
   */
  private void updatePartyToPartyRole(RoleKindType kind, AgreementDO context,
      Collection<AgreementRoleDTO> newRoles) 
      throws TypeNotFoundException, ServiceNotAvailableChainedException, LogicExecutionException
  {
    try
    {
      TemporalityHelper temporalityHelper = TemporalityHelper.getInstance();
      ResultPartyDTO party;
      try
      {
        party = getPartyManagement().findPartyIntermediaryWithAgreementNr(context.getObjectOid());
      }
      catch (DataNotFoundException e)
      {
        throw new LogicExecutionException("Could not find the party for agreement" + context.getObjectOid(), 0, 0, e);
      }
      ObjectReference partyRef = new ObjectReference(party.getComponentOid(), party.getTypeOid(), party.getOid());
      ApplicationContext appContext = new ApplicationContext();
      TimeDuration duration = new TimeDuration();
      duration.setYears(100);
      appContext.setPeriodOfInterest(duration);
      List<PartyRoleVO> oldRoles = getRolePlayerManager().getRolePlayersOfType(appContext, partyRef, kind.getKind(), (short) 1);
      HashMap<Long, PartyRoleVO> oldRolesMap = new HashMap<Long, PartyRoleVO>(oldRoles.size());
      for(PartyRoleVO oldRole : oldRoles)
      {
        oldRolesMap.put(oldRole.getObjectOid(), oldRole);
      }
      for(AgreementRoleDTO role : newRoles)
      {
        if(role.getRolePlayerReference()!= null)
        {
          // Only an id of exactly 0 counts as new here; any other id must match a loaded party
          // role.
          if(role.getRoleID() == 0)
          {
            getRolePlayerManager().createPartyRole(appContext, createNewPartyRoleFromAgreementRole(role, party));
          }
          else
          {
            // A reports-to role that has vanished since the request was raised fails with a data
            // inconsistency error.
            PartyRoleVO oldRole = oldRolesMap.remove(role.getRoleID());
            if(oldRole == null && role.getKind() == RoleKindType.REPORTSTO.getKind())
            {
              throw new LogicExecutionException("Data inconsistency - The ReportsTo role was changed since raising this request," +
                            " please decline this request and load the changes again", 0, 0);
            }
            if(temporalityHelper.datePartChanged(oldRole.getEffectiveFrom(), role.getEffectiveFrom())
               || temporalityHelper.datePartChanged(oldRole.getEffectiveTo(), role.getEffectiveTo()))
            {
              // The effective date is switched to the new start only for the delete, then restored
              // so the recreated role is created with the context's original effective date.
              Date effectiveDate = appContext.getEffectiveDate();
              appContext.setEffectiveDate(role.getEffectiveFrom());
              getRolePlayerManager().deletePartyRole(appContext, oldRole.getObjectReference());
              appContext.setEffectiveDate(effectiveDate);
              getRolePlayerManager().createPartyRole(appContext, createNewPartyRoleFromAgreementRole(role, party));
            }
          }
        }
      }
      // Each unclaimed party role is deleted as at its own start date; the context keeps the last
      // of these dates afterwards.
      for(long key : oldRolesMap.keySet())
      {
        PartyRoleVO oldRole = oldRolesMap.get(key);
        appContext.setEffectiveDate(oldRole.getEffectiveFrom());
        getRolePlayerManager().deletePartyRole(appContext, oldRole.getObjectReference());
      }
    }
    catch (RemoteException e)
    {
      throw new LogicExecutionException("A system exception occured msg:" + e.getMessage(), 0, 0, e);
    }
    catch (MissingDataException e)
    {
      throw new LogicExecutionException("Could not store new party role due to missing data msg:" + e.getMessage(), 0, 0, e);
    }
    catch (InvalidDataException e)
    {
      throw new LogicExecutionException("Could not store new party role due to invalid data msg:" + e.getMessage(), 0, 0, e);
    }
    catch (InvalidPartyRegException e)
    {
      throw new LogicExecutionException("Could not store new party role due to invalid data msg:" + e.getMessage(), 0, 0, e);
    }
    catch (InvalidRolePlayerException e)
    {
      throw new LogicExecutionException("Could not store new party role due to invalid data msg:" + e.getMessage(), 0, 0, e);
    }
  }

  /**
   * Builds a party role whose role player and root anchor are the agreement's party. Its context
   * is the submitted role player's party, taken directly when the reference already is a
   * ResultPartyDTO and looked up by role player id otherwise. The type oid is the agreement role
   * kind, and the component is PARTY.
   */
  private PartyRoleVO createNewPartyRoleFromAgreementRole(AgreementRoleDTO agmtRole, ResultPartyDTO party) throws LogicExecutionException
  {
    try
    {
      PartyRoleVO role = new PartyRoleVO();
      role.setEffectiveFrom(agmtRole.getEffectiveFrom());
      role.setEffectiveTo(agmtRole.getEffectiveTo());
      ResultPartyDTO roleParty = null;
      if(agmtRole.getRolePlayerReference() instanceof ResultPartyDTO)
      {
        roleParty = (ResultPartyDTO)agmtRole.getRolePlayerReference();
      }
      else
      {
        roleParty = getPartyManagement().findPartyIntermediaryWithAgreementNr(agmtRole.getRolePlayerID());
      }
      role.setContextType(roleParty.getTypeOid());
      role.setContextId(roleParty.getOid());
      role.setComponentId(ComponentEnum.PARTY.getValue());

      role.setTypeOid(agmtRole.getKind());

      role.setRolePlayerAnchor(party.getOid());
      role.setRootPartyAnchor(party.getOid());
      return role;
    }
    catch (CommunicationException e)
    {
      throw new LogicExecutionException("A communication error occured while getting the party for agreement " + agmtRole.getRolePlayerID(), 0, 0, e);
    }
    catch (DataNotFoundException e)
    {
      throw new LogicExecutionException("Could not find party for agreement " + agmtRole.getRolePlayerID(), 0, 0, e);
    }
  }

  /**
   * Works in two passes over the queued changes. The first finds each change's party role of the
   * given type for its role player within this agreement. The second either recreates that role
   * with the new dates when the start moved, or deletes it as at the submitted end date. Changes
   * with no role player reference are skipped in both passes.
   */
  private void alterPartyRolesData(List<HomeChangeData> homeChanges, TypeVO typeVO)
      throws LogicExecutionException, TypeNotFoundException, ServiceNotAvailableChainedException
  {
    TypeManager typeManager = SRSLogicFactory.getInstance().getTypeManager();

    for (HomeChangeData data : homeChanges)
    {
      if (data.getRole().getRolePlayerReference() != null)
      {
        try
        {
          PartyRoleManager roleManager = PartyUtil.getPartyRoleManager();
          ObjectReference ref = new ObjectReference();
          ref.setComponentOid(data.getRole().getRolePlayerReference().getComponentOid());
          ref.setObjectOid(data.getRole().getRolePlayerReference().getOid());
          ref.setTypeOid(data.getRole().getRolePlayerReference().getTypeOid());
          if(logger.isDebugEnabled())
          {
            logger.debug("AlterParty for type=" + typeVO.getDescription() +
                       " ObjectOid=" + ref.getObjectOid() +
                       " setTypeOid=" + ref.getTypeOid() +
                       " ComponentOid=" +
                       ref.getComponentOid());
          }
          ApplicationContext appContext1 = new ApplicationContext();
          // The lookup date is the later of the old and new start. For example, old start 1 Mar
          // and new start 1 Feb give 1 Mar, while new start 1 Apr gives 1 Apr. With no old role,
          // the new start is used.
          if (
              data.getOldRole() != null &&
              DateUtil.getInstance().compareDatePart(data.getOldRole().getEffectiveFrom(),
                                                                        data.getRole().getEffectiveFrom()) > 0)
          {
            appContext1.setEffectiveDate(data.getOldRole().getEffectiveFrom());
          }
          else
          {
            appContext1.setEffectiveDate(data.getRole().getEffectiveFrom());
          }
          PartyRoleVO currentRole
              = roleManager.getPartyRole(appContext1,
                                         ref,
                                         typeVO,
                                         data.getContext().getAgreementObjectReference(),
                                         (short) 1);
          data.setCurrentRole(currentRole);
        }
        catch (RemoteException e)
        {
          throw new LogicExecutionException(
              "A system exception occured when retrieving the current ishometo role msg:" +
              e.getMessage(), 0, 0, e);
        }
      }
    }
    for (HomeChangeData data : homeChanges)
    {
      if(data.getCurrentRole() == null)
      {
        logger.error("could not find the current home to ajust for ");
      }
      else
      {
        if(data.getRole().getRolePlayerReference() != null)
        {
          // A moved start cannot be expressed by ending the role. The found party role is deleted
          // as at its own start, and a fresh one is created with the submitted dates; continue
          // then skips the end-date delete below.
          if(data.isStartDateChanged())
          {
            try
            {
              data.getCurrentRole().setEffectiveTo(data.getCurrentRole().getEffectiveFrom());
              ApplicationContext deleteContext = ApplicationContextCopier.getInstance().copy(data.getAppContext());
              deleteContext.setEffectiveDate(data.getCurrentRole().getEffectiveFrom());
              PartyUtil.getRolePlayerManager().deletePartyRole(deleteContext, data.getCurrentRole().getObjectReference());
            }
            catch(Exception e)
            {
              throw new LogicExecutionException("A system exception occured when deleting the ishometo role msg:" + e.getMessage(), 0, 0, e);
            }
            try
            {
            PartyRoleVO newPartyRole = new PartyRoleVO();
            newPartyRole.setVersion(1);
            newPartyRole.setEffectiveFrom(data.getRole().getEffectiveFrom());
            newPartyRole.setEffectiveTo(data.getRole().getEffectiveTo());
            newPartyRole.setRolePlayerAnchor(data.getRole().getRolePlayerReference()
                .getOid());
            newPartyRole.setRootPartyAnchor(data.getRole().getRolePlayerReference().getOid());
            // The party role type is picked by comparing the list's type oid with each known type;
            // supervisor and stakeholder roles also carry the submitted type as subtype.
            if (typeVO.getOid() == typeManager.getType(SRSType.ISHOMETO).getOid())
            {
              newPartyRole.setTypeOid(SRSType.ISHOMETO);
            }else if (typeVO.getOid() == typeManager.getType(SRSType.ISSUPERVISOROF).getOid())
            {
              newPartyRole.setTypeOid(SRSType.ISSUPERVISOROF);
              newPartyRole.setSubType(data.getRole().getType());
            }
            else if (typeVO.getOid() == typeManager.getType(SRSType.HASBUSINESSSTAKEHOLDER).getOid())
            {
              //Set type
              newPartyRole.setTypeOid(SRSType.HASBUSINESSSTAKEHOLDER);
              //Set subtype
              newPartyRole.setSubType(data.getRole().getType());
            }
            else if (typeVO.getOid() == typeManager.getType(SRSType.HASADVANCEDPRACTICEMANAGER).getOid())
            {
              //Set type
              newPartyRole.setTypeOid(SRSType.HASADVANCEDPRACTICEMANAGER);
            }
            else if (typeVO.getOid() == typeManager.getType(SRSType.HASADVANCEDPRACTICEMEMBER).getOid())
            {
              //Set type
              newPartyRole.setTypeOid(SRSType.HASADVANCEDPRACTICEMEMBER);
            }
            newPartyRole.setContextId(data.getContext().getObjectOid());
            newPartyRole.setContextType(data.getContext().getTypeOid());
            newPartyRole.setComponentId(data.getContext().getComponentOid());
            // The creator comes from the requestor id stored by execute, since this method has no
            // access to the request configuration.
            newPartyRole.setCreatedBy("" + requestorUserPartyId);
            PartyUtil.getRolePlayerManager().createPartyRole(data.getAppContext(), newPartyRole);
            }
            catch(Exception e)
            {
              throw new LogicExecutionException("A system exception occured when creating the new ishometo role msg:" + e.getMessage(), 0, 0, e);
            }
            continue; //skip the rest of this iteration
          }
          // A context derived from the request's context is used for the delete, so the context
          // held in HomeChangeData is not modified here.
          ApplicationContext deleteContext = ApplicationContextCopier.getInstance().copy(data.getAppContext());

          // extend the application context
          TimeDuration duration = new TimeDuration();
          // A 100-year period of interest lets the delete reach roles whose dates lie far from the
          // effective date.
          duration.setYears(100);
          deleteContext.setPeriodOfInterest(duration);

          // delete as at the end date of the role, or the max date if it has none
          if(data.getRole().getEffectiveTo() == null)
          {
            // An open-ended submitted role deletes the party role as at the maximum date part
            // instead of an end date.
            deleteContext.setEffectiveDate(TemporalityHelper.getInstance().getMaxDatePart());
          }
          else
          {
            deleteContext.setEffectiveDate(data.getRole().getEffectiveTo());
          }
          logger.info("Delete party role: " + data.getCurrentRole().getObjectReference() +
              " for roleplayer: " + data.getCurrentRole().getRolePlayerAnchor() +
              " role of type " + data.getCurrentRole().getTypeOid() +
              " with context: " + data.getCurrentRole().getContextId() +
              " (start=" + data.getCurrentRole().getEffectiveFrom() +
              ", end=" + data.getRole().getEffectiveTo() + ")");


          try
          {
            PartyUtil.getRolePlayerManager().deletePartyRole(deleteContext, data.getCurrentRole().getObjectReference());
          }
          catch(Exception e)
          {
            throw new LogicExecutionException("A system exception occured when deleting the current ishometo role msg:" + e.getMessage(), 0, 0, e);
          }
        }
        else
        {
          logger.error("IsHomeTo roleplayer was null so role could not be removed");
        }
      }
    }
  }

  /**
   * Records a branch transfer before the roles are processed. It saves a core transfer request
   * taking the current thirteen-digit code as the from-consultant and the request's code property
   * as the to-consultant, with the session user's id as authoriser. If the agreement's sales
   * category is one mapped for servicing panels and both codes are positive, it also raises a
   * servicing panel request. The first submitted role must be an AgreementHomeRoleDTO.
   */
  private void createBookTransferRequest(ApplicationContext appContext, RequestDO request) throws
      LogicExecutionException, Exception
  {
    LogicContext logicContext = (LogicContext) getLogicContext();
    try
    {
      AgreementDO context = getAgreementContext(request);
      Long fromConsultant = (Long) context.getPropertyOfKind(PropertyKindEnumeration.
          THIRTEENDIGITCONSCODE.getValue()).getValue();
      String toConsultant = (String) request.getPropertyOfKind(PropertyKindEnumeration._MAINTAINTHIRTEENDIGITCONSCODE).getValue();
      String authorizer = getSessionUserProfile(logicContext).getUacfId();
      AgreementRolesRequestConfigurationDTO rolesConfig = (AgreementRolesRequestConfigurationDTO) getGuiRequestObject(logicContext, AgreementRolesRequestConfigurationDTO.class);
      CoreTransferRequest coreTransferRequest = new CoreTransferRequest();
      AgreementHomeRoleDTO agreementHomeRoleDTO = (AgreementHomeRoleDTO) rolesConfig.getAgreementRoles().get(0);
      coreTransferRequest.setAuthorise(authorizer);
      coreTransferRequest.setFromConsultant(String.valueOf(fromConsultant));
      coreTransferRequest.setToConsultant(toConsultant);
      coreTransferRequest.setRequestId(request.getObjectOid());
      coreTransferRequest.setRequestDate(new Timestamp(
          request.getRequestDate().getTime()));
      CoreTransferDto coreTransferDto = new CoreTransferDto();

      // A missing current code becomes 0 in the DTO, and this 0 then keeps the servicing panel
      // request from being raised.
      coreTransferDto.setFromConsultantCode(fromConsultant == null ? 0 : fromConsultant.longValue());
      // The requested code must parse as a long; a null or non-numeric value throws here and ends
      // up in the generic catch below.
      coreTransferDto.setToConsultantCode(Long.parseLong(toConsultant));
      coreTransferDto.setToAgreementCode(agreementHomeRoleDTO.getAgreementNumber());
      getCoreRequestManager().saveBranchRequest(coreTransferRequest,
                                                coreTransferDto);
      String salesCategory = (String) context.getPropertyOfKind(PropertyKindEnumeration.SALESCATEGORY.getValue()).getValue();
      List<SalesCategoriesMapEntity> bcSalesCatObjs = new ArrayList<SalesCategoriesMapEntity>();
      // Only the sales category strings are needed, so the mapping entities are flattened to a
      // list for the contains check.
      bcSalesCatObjs = getSalesCategoriesMapEntityManager().getSalesCategoryForServicingPanel();
      List<String> bcSalesCatList = new ArrayList<String>();
        Iterator<SalesCategoriesMapEntity> salesCatIter = bcSalesCatObjs.iterator();
        while(salesCatIter.hasNext()) {
          SalesCategoriesMapEntity entity = salesCatIter.next();
          bcSalesCatList.add(entity.getSalesCategory());
        }
      if (salesCategory != null && bcSalesCatList.contains(salesCategory))
      {
        if(coreTransferDto.getFromConsultantCode() > 0 && coreTransferDto.getToConsultantCode() > 0)
        {
          try{
            //raise a servicing panel request for the transferred consultant
            hasPanelBeenCreated = true;
            CreateBranchTransferPanelDTO requestDTO = new CreateBranchTransferPanelDTO();
            requestDTO.setOldConsultantCode(coreTransferDto.getFromConsultantCode());
            requestDTO.setNewConsultantCode(coreTransferDto.getToConsultantCode());
            requestDTO.setConsultantSalesCategory(salesCategory);
            requestDTO.setTransferDate(agreementHomeRoleDTO.getEffectiveFrom());
            // The home role's end date is placed in the logic context under effectiveDate before
            // the panel request is raised.
            logicContext.setAttribute("effectiveDate", agreementHomeRoleDTO.getEffectiveTo());
            raiseCreateServicingPanelRequest(appContext, logicContext, rolesConfig, requestDTO, context);
          }catch(RequestException e)
          {
                  // Request failures are converted through ExceptionUtils into
                  // LogicExecutionException, which the outer catch rethrows unchanged.
                  throw (LogicExecutionException)ExceptionUtils.getInstance().add(e, "Exception when trying to execute the Create Servicing Panel request during Branch Transfer. Msg:" + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
          }catch(RequestConfigurationException e)
          {
               throw (LogicExecutionException)ExceptionUtils.getInstance().add(e, "Exception when trying to execute the Create Servicing Panel request during Branch Transfer. Msg:" + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
          }
        }
      }
    }
    catch (LogicExecutionException ex)
    {
        throw ex;
    }
    catch (Exception e)
    {
       // Any other exception is printed to standard error and replaced by a
       // LogicExecutionException built with no message; execute then wraps it again.
       e.getMessage();
       e.printStackTrace();
       throw new LogicExecutionException();
    }
  }

  /**
   * Looks the local bean up through a new InitialContext on every call; a naming failure becomes a
   * CommunicationException.
   */
  private ICoreRequestManager getCoreRequestManager()
  {
    InitialContext context = null;
    try
    {
      context = new InitialContext();
      return (ICoreRequestManager) context.lookup("ejblocal:" +
          ICoreRequestManager.class.getName());
    }
    catch (NamingException e)
    {
      throw new CommunicationException(e);
    }
  }

  /**
   * Rewrites both dates on the stored role of this kind whose object oid equals roleId and returns
   * it. If no role matches, or the kind has no roles, a LogicExecutionException is thrown.
   * Touching a belongs-to role switches the later broadcast to an update.
   */
  private AgreementRoleDO alterRoleEffectiveDates(
      AgreementDO context, int kind, long roleId, java.sql.Date startDate, java.sql.Date endDate)
                                                         throws LogicExecutionException
{
  if(kind == RoleKindEnumeration._BELONGSTO)
  {
    belongsToChanged = true;
  }
  try
  {
    AgreementRoleDO[] roles = context.getRolesOfKind(kind);
    for (int i = 0; i < roles.length; i++)
    {
      if (roles[i].getObjectOid() == roleId)
      {
        roles[i].setStartDate(startDate);
        roles[i].setEndDate(endDate);
        return roles[i];
      }
    }
  }
  catch (KindNotFoundException knfe)
  {
    throw (LogicExecutionException) ExceptionUtils.getInstance().add(knfe,
        "Roles for kind : " + kind + " not found", 0, ExceptionUtils.ERROR,
        LogicExecutionException.class);
  }
  throw new LogicExecutionException(
      "Couldn't remove role: " + kind + " for: " +
      context.getAgreementObjectReference().getObjectOid() +
      " with id " + roleId + " and ending: " + endDate,
      0, ExceptionUtils.ERROR);
}

  /**
   * Returns the first stored role of the kind with no end date, or null when there are no roles or
   * none is open-ended. The submitted role id plays no part in the choice.
   */
  private AgreementRoleDO alterPracticeShare( AgreementDO context, int  kind)
  throws LogicExecutionException
  {

    AgreementRoleDO[] roles;
    try
    {
      roles = context.getRolesOfKind(kind);
    }
    catch (KindNotFoundException knfe)
    {
      throw (LogicExecutionException) ExceptionUtils.getInstance().add(knfe,
          "Roles for kind : " + kind + " not found", 0, ExceptionUtils.ERROR,
          LogicExecutionException.class);
    }

    if ( roles == null || roles.length < 1 )
    {
      return null;
    }
    else
    {
      AgreementRoleDO agreementRoleDO = null;
      for (AgreementRoleDO role : roles )
      {
        if ( role.getEndDate() == null )
        {
          agreementRoleDO = null == role.getEndDate() ? role : null;
          break;
        }
      }
      return agreementRoleDO;
    }

  }

  /**
   * Does not remove anything. It sets the end date of the stored role of this kind whose oid is
   * roleId, and a null end date reopens the role. A missing role or kind fails, and a belongs-to
   * role flags the broadcast as an update.
   */
  private AgreementRoleDO deleteRole(
      AgreementDO context, int kind, long roleId, java.sql.Date endDate)
                                                         throws LogicExecutionException
{
  if(kind == RoleKindEnumeration._BELONGSTO)
  {
    belongsToChanged = true;
  }
  AgreementRoleDO[] roles;
  try
  {
    roles = context.getRolesOfKind(kind);
  }
  catch (KindNotFoundException knfe)
  {
    throw (LogicExecutionException) ExceptionUtils.getInstance().add(knfe,
        "Roles for kind : " + kind + " not found", 0, ExceptionUtils.ERROR,
        LogicExecutionException.class);
  }
  for (int i = 0; i < roles.length; i++)
  {
    if (roles[i].getObjectOid() == roleId)
    {
      roles[i].setEndDate(endDate);
      return roles[i];
    }
  }
  throw new LogicExecutionException(
      "Couldn't remove role: " + kind + " for: " +
      context.getAgreementObjectReference().getObjectOid() +
      " with id " + roleId + " and ending: " + endDate,
      0, ExceptionUtils.ERROR);
}

  /**
   * Adds a role of the kind for the role player through AgreementUtil and sets its dates and type
   * on the returned DO. The kind is then read back so that a missing kind is reported as a
   * LogicExecutionException. A belongs-to role flags the broadcast as an update.
   */
  private AgreementRoleDO addRole(
      AgreementDO context, int kind, long type, AgreementObjectReference rolePlayer, java.sql.Date startDate,
      java.sql.Date endDate) throws LogicExecutionException
  {
    if(kind == RoleKindEnumeration._BELONGSTO)
    {
      belongsToChanged = true;
    }
    logger.info("\n[ DEBUG ]: Add role: " + kind + " for: " +
                          context.getAgreementObjectReference().getObjectOid() +
                          " to point to: " + rolePlayer.getObjectOid() +
                          " from: " + startDate + " to " + endDate);
    AgreementRoleDO newAgmtRoleDO = AgreementUtil.addRoleOfKind(context, kind,
        rolePlayer);
    newAgmtRoleDO.setStartDate(startDate);
    newAgmtRoleDO.setEndDate(endDate);
    newAgmtRoleDO.setTypeOid(type);
    try
    {
      context.getRolesOfKind(kind);
      return newAgmtRoleDO;
    }
    catch (KindNotFoundException knfe)
    {
      throw (LogicExecutionException) ExceptionUtils.getInstance().add(knfe,
          "Role of kind: " + kind + " not found for agreement: " +
          context.getAgreementObjectReference(), 0, ExceptionUtils.ERROR,
          LogicExecutionException.class);
    }
  }

  /**
   * Unlike the cached getters, this service and the three below it are looked up again on every
   * call.
   */
  private IAgreementCodesManagement getAgreementCodesManager() throws
      LogicExecutionException
  {
    try
    {
      return (IAgreementCodesManagement) ServiceLocator.lookupService(
          IAgreementCodesManagement.class);
    }
    catch (NamingException e)
    {
      throw new LogicExecutionException(
          "Could not find the Agreement codes manangement bean, please call support", 0, 0);
    }
  }
  private IAgreementManagement getAgreementManager() throws
      LogicExecutionException
  {
    try
    {
      return (IAgreementManagement) ServiceLocator.lookupService(
          IAgreementManagement.class);
    }
    catch (NamingException e)
    {
      throw new LogicExecutionException(
          "Could not find the Agreement manangement bean, please call support", 0, 0);
    }
  }
  private IAgreementIntegrationController getAgreementIntegrationController() throws
      LogicExecutionException
  {
    try
    {
      return (IAgreementIntegrationController) ServiceLocator.lookupService(
          IAgreementIntegrationController.class);
    }
    catch (NamingException e)
    {
      throw new LogicExecutionException(
          "Could not find the Agreement Integration Controller bean, please call support", 0, 0);
    }
  }
  private IAgreementConverter getAgreementConverter() throws
      LogicExecutionException
  {
    try
    {
      return (IAgreementConverter) ServiceLocator.lookupService(
          IAgreementConverter.class);
    }
    catch (NamingException e)
    {
      throw new LogicExecutionException(
          "Could not find the Agreement converter bean, please call support", 0, 0);
    }
  }
  /**
   * Looks up the remote home by its JNDI name and creates a new session on every call; any failure
   * in either step becomes a LogicExecutionException.
   */
  private RolePlayerManager getRolePlayerManager() throws LogicExecutionException
  {
    try
    {
      RolePlayerManagerHome rolePlayerManagerHome =
          (RolePlayerManagerHome) new InitialContext().lookup(
          "ejb/za/co/garvevan/party/process/roleplayer/RolePlayerManager"
          );
      return rolePlayerManagerHome.create();
    }
    catch (Exception e)
    {
      throw new LogicExecutionException(
          "Could not find the RolePlayerManager bean, please call support", 0, 0);
    }
  }
  /**
   * Cached after the first lookup; used by execute, updatePartyToPartyRole and the panel methods
   * to find an agreement's intermediary party.
   */
  private IPartyManagement getPartyManagement() throws LogicExecutionException
  {
    if(partyManagement == null)
    {
      try
      {
        partyManagement = (IPartyManagement)ServiceLocator.lookupService(IPartyManagement.class);
      }
      catch (NamingException e)
      {
        throw new LogicExecutionException(
            "Could not find the PartyManagement bean, please call support", 0, 0);
      }
    }
    return partyManagement;
  }
  /**
   * Raises a MaintainServicingPanel GUI request containing only CreateServicingPanel, on behalf of
   * the session user and for this agreement. The consultant party, which is the agreement's
   * intermediary, and the agreement number are filled into the DTO first. A party oid of 0 is
   * rejected. The DTO is also stored in the logic context under GuiRequestDTO, and request
   * failures propagate unchanged.
   */
  public void raiseCreateServicingPanelRequest(ApplicationContext applicationContext, LogicContext logicContext, AgreementRolesRequestConfigurationDTO dto,   CreateBranchTransferPanelDTO requestDTO, AgreementDO agreement) throws RequestException, RequestConfigurationException,LogicExecutionException
  {    
    long partyoid = 0;

    ResultPartyDTO party;
    try
    {
      party = getPartyManagement().findPartyIntermediaryWithAgreementNr(agreement.getObjectOid());
    }
    catch (DataNotFoundException e)
    {
      throw new LogicExecutionException("Exception when trying to execute the Create Servicing Panel request during Core Transfer. Could not find the party for agreement" + agreement.getObjectOid(), 0, 0, e);
    }
    partyoid = party.getOid();
    
    if (partyoid == 0)
    {
      throw (LogicExecutionException) ExceptionUtils.getInstance().add(new Exception(), "Exception when trying to execute the Create Servicing Panel request during Core Transfer. Msg:" + "Party ID not found", 0, ExceptionUtils.ERROR, LogicExecutionException.class);
    }
    requestDTO.setConsultantPartyOID(partyoid);
    requestDTO.setConsultantAgreement(agreement.getObjectOid());    

    try
    {
      logicContext.setAttribute("GuiRequestDTO", requestDTO);
      getRequestManager().raiseGuiRequest(
                                          applicationContext,
                                          getSessionUserProfile(logicContext),
                                          agreement.getAgreementObjectReference().getObjectOid(),
                                          getSessionUserProfile(logicContext).getPartyOid(),
                                          GuiRequestKindType.MaintainServicingPanel,
          new RequestKindType[]{RequestKindType.CreateServicingPanel},
                                          requestDTO,
          null);
    }
    catch(RequestConfigurationException e)
    {
       throw e;
    }
    catch(RequestException e)
    {
       throw e;
    }
  }
  /**
   * Same pattern as getCoreRequestManager: a fresh InitialContext and local bean lookup on each
   * call, with naming failures turned into CommunicationException.
   */
  private IGuiRequestManagement getRequestManager()
  {
    InitialContext context = null;
    try
    {
      context = new InitialContext();
      return (IGuiRequestManagement) context.lookup("ejblocal:" +
          IGuiRequestManagement.class.getName());
    }
    catch (NamingException e)
    {
      throw new CommunicationException(e);
    }
}
  /**
   * Schedules an update broadcast of the agreement after a servicing panel request was raised. The
   * agreement is converted under a new context whose knowledge date is now; a null result throws
   * SystemException. The broadcast request id is set to the agreement number, not the request id.
   * A LogicExecutionException from scheduling is only printed, and the log lines after it are
   * written either way.
   */
  private void triggerAgreementBroadcast(ApplicationContext appContext, AgreementDO context, long agreementNumber, LogicContext logicContext) throws
     SystemException
  {
        logger.debug("Branch Transfer - Agreement Braodcast - start");

        ISessionUserProfile userProfile = getSessionUserProfile(logicContext);
        ApplicationContext originalApplicationContext = appContext;
        appContext = new ApplicationContext();
        appContext.setKnowledgeDate(new Timestamp(System.currentTimeMillis()));
        DOtoVOConverter voConverter = new DOtoVOConverter();
        AgreementVO agreementVO = (AgreementVO) voConverter.
            createOnlyActualVOFromOnlyActualDO(appContext, context, false,
                                               false);
        if (agreementVO == null)
        {
            throw new SystemException();
        }

        try
        {
          getScheduledCommunicationController().setRequestIdForBroadcast(agreementNumber); //set the Id of the behaviour logic that is processing, to be used by the interceptor
        }
        catch (NamingException ne)
        {
            throw new SystemException();
        }

        //And the broadcast as well always an update
        Logger.getLogger(getClass()).debug("  >> broadcast");
        try
        {
          getAgreementIntegrationController().scheduleAgreementBroadcast(
              agreementVO.getObjectReference().getObjectOid(),
              userProfile.getPartyOid(), AgreementManagement.Broadcast_Action.UPDATE);
        }
        catch (LogicExecutionException e)
        {
          e.printStackTrace();
        }
        logger.info("[ AGREEMENT CODES ] Updating the agreement codes table");
        logger.info("[ BROADCAST ] Scheduled Broadcast successfully");

  }


  /**
   * For the agreement's intermediary party, takes the last active panel among its panel details.
   * It ends the single ISSERVICINGCONSULTANTOF role found for that panel oid as at today, failing
   * unless exactly one exists. It then renames the panel party with the fixed suffix and sets its
   * status to pending termination. It returns early when no panel is active. The many party
   * exceptions are each translated into a LogicExecutionException with a specific message.
   */
  private void alterExistingPanel(ApplicationContext applicationContext,
      LogicContext logicContext, AgreementDO agreement) throws LogicExecutionException
  {
    long partyoid = 0;
    ResultPartyDTO party;
    try
    {
      party = getPartyManagement().findPartyIntermediaryWithAgreementNr(
          agreement.getObjectOid());
    }
    catch (DataNotFoundException e)
    {
      throw new LogicExecutionException(
          "Exception when trying to execute the Create Servicing Panel request during Core Transfer. Could not find the party for agreement" +
          agreement.getObjectOid(), 0, 0, e);
    }
    partyoid = party.getOid();

    if (partyoid == 0)
    {
      throw (LogicExecutionException) ExceptionUtils.getInstance().
          add(new Exception(),
              "Exception when trying to execute the Create Servicing Panel request during Core Transfer. Msg:" +
              "Party ID not found", 0, ExceptionUtils.ERROR,
              LogicExecutionException.class);
    }

    try
    {
      List<PanelDetailFLO> panelInfos = getPartyEntityManager().
          getPanelDetailsFromConsultant(partyoid);
      Long activePanelOid = null;
      if (panelInfos != null && panelInfos.size() > 0)
      {
        boolean hasActivePanel = false;
        if(panelInfos != null && panelInfos.size() > 0)
        {
          // Every active entry overwrites activePanelOid, so with several active panels the last
          // one in the list wins.
          for(PanelDetailFLO panelInfo : panelInfos)
          {
            if(panelInfo != null && panelInfo.getStatusCode() == PartyStatusType.ACTIVE.getStatusCode())
            {
              hasActivePanel = true;
              activePanelOid = panelInfo.getPanelOID();
            }
          }
        }
        if (hasActivePanel)
        {
          if(activePanelOid == null)
          {
            return;
          }
          // end date the consultant off panel
          java.sql.Date date = new java.sql.Date(Calendar.getInstance().
                                                 getTime().getTime());

          ApplicationContext context = new ApplicationContext();
          context.setEffectiveDate(date);
          ObjectReference ref = new ObjectReference();
          ref.setObjectOid(activePanelOid);
          //Find the party role
            PartyRoleBPOLocal partyRoleLocal = PartyEJBLookupUtils.getInstance().getLocalPartyRoleBPO();
          Collection<PartyRoleVO> partyRoles = partyRoleLocal.findPartyRole(
              new ApplicationContext(), ref,
              SRSType.ISSERVICINGCONSULTANTOF, (short) 1);

          if (partyRoles == null || partyRoles.size() != 1)
          {
            throw new LogicExecutionException(
                "There was a system error when attempting to access the party system. None or more than one active role of type ISSERVICINGCONSULTANTOF found for the consultant.", 0, 0);
          }
          PartyRoleEJBLocal roleEJB = (PartyRoleEJBLocal) partyRoles.iterator().next();
          PartyRoleVO partyRoleVO = (PartyRoleVO) roleEJB.getRolePlayerVO(
            (short) 1);
          PartyUtil.getRolePlayerManager().deletePartyRole(context, partyRoleVO.getObjectReference());

          Long panelOid = partyRoleVO.getContextId();
          ObjectReference objectReference = new ObjectReference();
          objectReference.setComponentOid(1);
          objectReference.setObjectOid(panelOid);
          PartyVO panelPartyVO = null;
          // Update the panel name
          partyManager = PartyUtil.getPartyManager();
          try
          {
            panelPartyVO = partyManager.getParty(new ApplicationContext(), objectReference, (short) 6);
          }
          catch (NumberFormatException e)
          {
            throw new LogicExecutionException(e.getMessage(), 0, 0);
          }
          catch (RemoteException e)
          {
            throw new LogicExecutionException(e.getMessage(), 0, 0);
          }
          catch (InvalidPartyRegException e)
          {
            throw new LogicExecutionException(e.getMessage(), 0, 0);
          }
          PartyVOAccessor partyVOAccessor = new PartyVOAccessor(PartyUtil.getRolePlayerManager(), panelPartyVO);
          String panelName = partyVOAccessor.getBusinessName();
          panelName = panelName + "(NIU)";

          // The new name replaces the whole name collection and becomes the default name,
          // effective from now and created by the session user.
          UnstructuredNameVO partyNameVO = new UnstructuredNameVO();
          partyNameVO.setEffectiveFrom(new java.sql.Date(
              System.currentTimeMillis()));
          partyNameVO.setFullName(panelName);
          partyNameVO.setCreatedBy(String.valueOf(getSessionUserProfile(logicContext).getPartyOid()));
          partyNameVO.setTypeOid(SRSType.UNSTRUCTUREDNAME);
          List<UnstructuredNameVO> partyNameCollection = new ArrayList<UnstructuredNameVO>();
          partyNameCollection.add(partyNameVO);
          panelPartyVO.setPartyNames(partyNameCollection);
          panelPartyVO.setDefaultPartyNameVO(partyNameVO);
          panelPartyVO.setEffectiveFrom(panelPartyVO.getEffectiveFrom());
          panelPartyVO.setReplacementTime(new java.sql.Timestamp(new Date().
              getTime()));
          StatusCodeVO status = new StatusCodeVO((short)PartyStatusDBEnumDTO.PartyStatus.PENDING_TERMINATION.getId());
          status.setName(PartyStatusType.PENDING_TERMINATION.getDescription());
          panelPartyVO.setStatusCodeVO(status);
          partyManager.updateParty(new ApplicationContext(), panelPartyVO);
        }else
        {
          return;
        }
      }
    }
    catch (RemoteException e)
    {
      throw new LogicExecutionException(
          "There was a system error when attempting to access the party system", 0, 0);
    }
    catch (InvalidPartyException e)
    {
      throw new LogicExecutionException(
          "There was an error saving the party: " + e.getMessage(), 0, 0);
    }
    catch (InvalidDataException e)
    {
      throw new LogicExecutionException(
          "There was an error saving the party: " + e.getMessage(), 0, 0);
    }
    catch (InvalidOrganisationException e)
    {
      throw new LogicExecutionException(
          "The party could not be saved because the organisation data was not correct", 0, 0);
    }
    catch (InvalidPartyRegException e)
    {
      throw new LogicExecutionException(
          "The party could not be saved because the party registration details are not correct", 0, 0);
    }
    catch (InvalidPartyNameException e)
    {
      throw new LogicExecutionException(
          "The party could not be saved because the party's name date was not correct", 0, 0);
    }
    catch (DuplicateDataException e)
    {
      throw new LogicExecutionException(
          "The party could not be saved because is exists already", 0, 0);
    }
    catch (InvalidRolePlayerException e)
    {
      throw new LogicExecutionException(
          "The party could not be saved because the roleplayer data was not correct", 0, 0);
    }
    catch (MissingDataException e)
    {
      throw new LogicExecutionException(
          "The party could not be saved because mandatory data is missing", 0, 0);
    }
    catch (ContactPrefNotFoundException e)
    {
      throw new LogicExecutionException(
          "The party could not be saved because mandatory data is missing", 0, 0);
    }
  }
  /**
   * Reads the profile from the logic context attribute SessionUserProfile; if that attribute is
   * absent, null is returned.
   */
  @Override
  protected ISessionUserProfile getSessionUserProfile(LogicContext logicContext)
  {

    return (ISessionUserProfile) logicContext.getAttribute("SessionUserProfile");
  }
  /**
   * Returns the party entity manager, looked up on first use.
   *
   * @return the party entity manager
   */
  protected IPartyEntityManager getPartyEntityManager()
  {

    if (partyEntityManager == null)
    {
      try
      {
        partyEntityManager = (IPartyEntityManager) ServiceLocator.
            lookupService(IPartyEntityManager.class);
      }
      catch (NamingException e)
      {
        // A naming failure here surfaces as a SystemException rather than a
        // LogicExecutionException, because the method declares no checked exception.
        throw new SystemException(
            "Could not find the PartyEntityManager, msg " + e.getMessage(), 0, 0, e);
      }
    }

    return partyEntityManager;
  }
  
  /**
   * Cached after the first lookup; supplies the sales categories for which a branch transfer
   * raises a servicing panel request.
   */
  private ISalesCategoriesMapEntityManager getSalesCategoriesMapEntityManager() throws
  LogicExecutionException
{
if(salesCategoriesMapEntityManager == null)
  {
    try
    {
      salesCategoriesMapEntityManager = 
          (ISalesCategoriesMapEntityManager)
              ServiceLocator.lookupService(ISalesCategoriesMapEntityManager.class);
    }
    catch (NamingException e)
    {
      throw new LogicExecutionException(
          "Could not find the SalesCategoriesMapEntityManager bean, please call support", 0, 0);
    }
  }
  return salesCategoriesMapEntityManager;
}

/**
 * Looked up on every call and lets NamingException escape. execute's generic catch wraps it, while
 * triggerAgreementBroadcast turns it into a SystemException.
 */
private IScheduledCommunicationController getScheduledCommunicationController() throws NamingException 
{
    return (IScheduledCommunicationController)ServiceLocator.lookupService(IScheduledCommunicationController.class);
}
}
