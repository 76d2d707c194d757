/*
 * Creates or updates one party from a GUI request, stores the roles that hang off it, and
 * schedules broadcasts of the result. execute reads a PartyDTO from the logic context and sends an
 * oid of 0 to createNewParty and any other oid to updateParty. Both return the stored PartyVO,
 * which then drives the hierarchy-link, employee-role and tax-advisor-role reconciliation. The
 * instance fields partyTostore, partyManager, appContext and partyNamesChanged are set during
 * execute and read by the helpers, so those helpers expect execute to have run first on the same
 * instance. Service and bean references are looked up on first use and cached in fields for the
 * rest of the request.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.ejb.FinderException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.business.agreement.AgreementManagement;
import za.co.garvevan.business.agreement.IAgreementManagement;
import za.co.garvevan.business.broadcast.IAgreementIntegrationController;
import za.co.garvevan.business.broadcast.IPartyIntegrationController;
import za.co.garvevan.business.broadcast.IScheduledCommunicationController;
import za.co.garvevan.business.converter.IPartyConverter;
import za.co.garvevan.business.converter.PartyConverter;
import za.co.garvevan.business.hierarchy.IHierarchyIntegrationController;
import za.co.garvevan.business.hierarchy.proxy.IExternalReferenceManagerProxy;
import za.co.garvevan.business.party.IPartyManagement;
import za.co.garvevan.business.party.validator.IPartyValidator;
import za.co.garvevan.business.request.RequestManagement;
import za.co.garvevan.business.userprofiles.IProfileManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.InvalidObjectReferenceException;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.TypeVO;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.dto.advancedPractice.AdvancedPracticeDTO;
import za.co.garvevan.dto.contracting.ContractingSearchOptionsDTO;
import za.co.garvevan.dto.contracting.ResultPartyDTO;
import za.co.garvevan.dto.party.EmployeeDTO;
import za.co.garvevan.dto.party.HierarchyEmployeeLinkDTO;
import za.co.garvevan.dto.party.HierarchyLBFNDPLinkDTO;
import za.co.garvevan.dto.party.HierarchyNodeDTO;
import za.co.garvevan.dto.party.HierarchyNodeLinkDTO;
import za.co.garvevan.dto.party.OrganisationDTO;
import za.co.garvevan.dto.party.PartyDTO;
import za.co.garvevan.dto.party.PersonDTO;
import za.co.garvevan.dto.party.taxdetails.TaxAdvisorDTO;
import za.co.garvevan.dto.userprofiles.ISessionUserProfile;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.data.DataUpdateException;
import za.co.garvevan.exceptions.data.ValidationException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.exceptions.security.InvalidUserIdException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.helpers.persistence.TemporalityHelper;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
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
import za.co.garvevan.party.process.roleplayer.RolePlayerManager;
import za.co.garvevan.party.process.roleplayer.RolePlayerManagerHome;
import za.co.garvevan.party.vo.EmployeeVO;
import za.co.garvevan.party.vo.OrganisationVO;
import za.co.garvevan.party.vo.PartyNameVO;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.PersonNameVO;
import za.co.garvevan.party.vo.PersonVO;
import za.co.garvevan.party.vo.TaxAdvisorVO;
import za.co.garvevan.party.vo.UnstructuredNameVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.gui.RequestValuesVO;
import za.co.garvevan.srs.util.party.PartyVOAccessor;

/**
 * Per-request state lives in fields rather than in parameters, so an instance carries the data of
 * the request it last executed. Subclasses can extend the flow through the doFinishingWork hook
 * and the protected store, broadcast and lookup methods.
 */
public class MaintainPartyBehaviourLogic extends DefaultGuiRequestBehaviourLogic {
    /**
     * Set at the start of execute. updateParty and createNewParty pass it to the party manager, so
     * those calls use the caller's context rather than a fresh one.
     */
    private ApplicationContext appContext = null;
    /**
     * Read and written only through getRequestValues and setRequestValues; nothing else in this
     * class uses it.
     */
    private RequestValuesVO requestValues = null;
    /**
     * Assigned from the GUI request in execute and read directly by storeParents, storeEmployees,
     * storeLBFNDPs and updateParty for the creator id, oid and node type. Calling those helpers
     * without execute having set it fails on null.
     */
    private PartyDTO partyTostore = null;
    /**
     * Assigned in execute from PartyUtil. updateParty and createNewParty use it without a null
     * check, so they depend on that assignment.
     */
    private PartyManager partyManager;
    /**
     * These references start null and are filled on first use by their getters, then reused for
     * every later call on this instance.
     */
    private IPartyConverter partyConverter;
    private IPartyManagement newPartyManager;
    private RolePlayerManager rolePlayerManager;
    private IAgreementIntegrationController agreementIntegrationController;
    private IPartyIntegrationController partyIntegrationController;
    private IAgreementManagement agreementManagement;
    /**
     * Marked transient, so it is not serialised with the instance; a deserialised copy has it
     * null.
     */
    private transient Logger logger = Logger.getLogger(MaintainPartyBehaviourLogic.class);
    /**
     * Set by updateParty when the stored names differ from the DTO's, and left false for new
     * parties. The two agreement broadcast methods read it to choose the UPDATE or NULL broadcast
     * action.
     */
    protected boolean partyNamesChanged = false;

    /**
     * Runs the whole maintenance flow. It loads the DTO, stores the party, stores node links or
     * person roles, and writes a new oid back to the GUI request. It then calls the finishing hook
     * and schedules the broadcast. Every LogicExecutionException from the helpers propagates
     * unchanged, and the finally block logs the end of the run on every exit path.
     */
    @Override
    protected void execute(ApplicationContext appContext, RequestDO request)
            throws LogicExecutionException {


        logger.info("**************************************************");
        logger.info("***Start - MaintainPartyBehaviourLogic**");
        logger.info("**************************************************");


        // pick up context
        LogicContext logicContext = (LogicContext) getLogicContext();
        // Must come before createNewParty or updateParty, which read the context through
        // getAppContext.
        setAppContext(appContext);

        try {

            try {
                // If the request's stored object cannot be read as a PartyDTO, the catch decides
                // between delegating to the older logic and rethrowing.
                partyTostore = getGuiRequestObject(logicContext, PartyDTO.class);
            } catch (LogicExecutionException ex) {
                try {
                    // A request kind and date that RequestManagement reports as not converted
                    // marks an old request. Such a request is handed to
                    // MaintainPartyDetailsBehaviourLogic and returns at once, so none of the
                    // storing or broadcasting below runs for it.
                    boolean oldRequest = !RequestManagement.getInstance().isRequestConverted(
                            RequestKindType.getRequestKindTypeForKind(request.getKind()),
                            request.getRequestDate());
                    if (oldRequest) {
                        new MaintainPartyDetailsBehaviourLogic().execute(appContext, request, logicContext);
                        return;
                    }
                } catch (NamingException e) {
                    throw new LogicExecutionException("An error occured when trying to get RequestManagement bean, " +
                           "please call support", 0, 0, e);
                }
                // A converted request whose object could not be read is a real failure, so the
                // original exception is rethrown.
                throw ex;
            }

            //Must validate the data being passed comes in the right format
            if (partyTostore == null || ! (partyTostore instanceof PartyDTO)){
                // Stops here with a user-facing message when no DTO came back from the request.
                throw new LogicExecutionException(
                        "Can only execute MaintainPartyBehaviourLogic using partyDTO that is not null", 0, 0);
            }

            boolean isAddNew = partyTostore.getOid() == 0 ? true : false;
            // The helpers that create or update the party use this field directly, so it must be
            // set before they are called.
            partyManager = PartyUtil.getPartyManager();


            PartyVO partyVo = null;

            if (partyTostore != null) {
                // This is for maintaining Hierhcy
                if(partyTostore instanceof HierarchyNodeDTO){
                    // Hierarchy nodes get two preparation steps before the party itself is stored:
                    // saving a new cost centre, and making sure the node has a usable branch code.
                    HierarchyNodeDTO node = (HierarchyNodeDTO) partyTostore;
                    //check the node for new CC
                    if (node.getCostCenter() != null && node.getCostCenter().getName() != null &&
                            !node.getCostCenter().getName().equals("") &&  node.getCostCenter().getKeyInt() == 0){
                        // A cost centre with a non-empty name and keyInt 0 is stored first, and
                        // the node then holds whatever storeNewCostCentre returns in place of the
                        // unsaved one.
                        node.setCostCenter(getPartyManagement().storeNewCostCentre(node.getCostCenter()));
                    }
                    
                    //check external ref
                    if(node.getOid() <1 || node.getBranchCode() == null || node.getBranchCode().equals("")){
                        try {
                            IPartyValidator validator =
                                (IPartyValidator) ServiceLocator.lookupService(IPartyValidator.class);
                            boolean numberOk = false;
                            // The loop leaves only when a generated reference passes validation,
                            // or when the lookup throws. A ValidationException means the reference
                            // is already in use, so it is logged and a new one is requested.
                            // DataNotFoundException ends the loop once no references remain.
                            while (!numberOk) {
                                String externalRef =
                                    ((IExternalReferenceManagerProxy) new InitialContext().lookup("ejblocal:" +
                                                                                                  IExternalReferenceManagerProxy.class.getName())).getAvailableExternalReference(node.getType().getOid());
                                // The code is placed on the node before validating because
                                // validateExternalReference checks the node itself, not the bare
                                // string.
                                node.setBranchCode(externalRef);

                                try {
                                    validator.validateExternalReference(node);
                                    numberOk = true;
                                } catch (ValidationException e) {
                                    logger.info("ERROR WITH GENERATED REF(" + node.getBranchCode() +
                                                ") already in use MSG:" + e.getMessage());
                                }
                            }

                        } catch (NamingException e) {
                            e.printStackTrace();
                            throw new LogicExecutionException("Could not find the ExternalReferenceManager to generate a new External reference, " +
                               "Please call support", 0, 0, e);
                        } catch (DataNotFoundException e) {
                            e.printStackTrace();
                            throw new LogicExecutionException("Could not generate a new External reference as all references have been used, " +
                               "Please call support", 0, 0, e);
                        }
                    }
                }
                // An oid of 0 means the party does not exist yet; any other value is treated as
                // the oid of a stored party to update.
                if (partyTostore.getOid() == 0) {
                    // HANDLING FOR PRACTICES
                    ArrayList<String> errors = new ArrayList<String>();

                    // A new advanced practice may not reuse the name of an existing one. A name
                    // search of type ADVANCEDPRACTICE that returns any row aborts the request.
                    if (partyTostore instanceof AdvancedPracticeDTO) {
                        ContractingSearchOptionsDTO searchOptions = new ContractingSearchOptionsDTO();
                        searchOptions.setRetrieveNumberOfRecords(1);
                        List<ResultPartyDTO> orgs = null;
                        try {
                            orgs =
                                    getPartyManagement().findPartyWithOrganisationNameAndOfType(new ApplicationContext(),
                                                                                                partyTostore.getName().toString(),
                                                                                                SRSType.ADVANCEDPRACTICE,
                                                                                                null);
                        } catch (CommunicationException e) {
                            // A CommunicationException is only logged and leaves orgs null, so the
                            // duplicate check passes and creation goes ahead.
                            logger.error(e);
                        } catch (DataNotFoundException e) {
                            // DataNotFoundException is the search's way of saying no practice has
                            // that name, so it counts as no match.
                            orgs = null;
                        }
                        if (orgs != null && orgs.size() != 0) {
                            errors.add("Practice with name(" +
                                             partyTostore.getName().toString() +
                                             ") already exists, Please try another name");
                            logger.error("Practice with name() " +
                                    "already exists, Please try another name");
                            
                            if (!errors.isEmpty()) {
                                throw new LogicExecutionException("Practice with name[ " +
                                        partyTostore.getName().toString() + " ] already exists, Please decline and try with another name", 0, 0);
                            }
                        }
                    }

                    //create new.
                    partyVo = createNewParty(partyTostore);
                } else {
                    //get ref

                    partyVo = updateParty(partyTostore);
                }

                // The accessor pairs the stored party with the role player manager so the
                // hierarchy methods can read the party's existing links.
                PartyVOAccessor accessor =
                        new PartyVOAccessor(getRolePlayerManager(), partyVo);
                // Parents, then employees, then additional branches are stored against the saved
                // node, and only after all three is the node broadcast.
                if (partyTostore instanceof HierarchyNodeDTO) {
                    HierarchyNodeDTO node = (HierarchyNodeDTO) partyTostore;
                    storeParents(node.getParents(), accessor);
                    storeEmployees(node.getLinkedEmployees(), accessor);
                    storeLBFNDPs(node.getLinkedLBFNDP(), accessor);
                    broadcastHierarchyNode(partyVo.getObjectOid(), getSessionUserProfile(logicContext).getPartyOid());
                }

                // Employees also carry an employee role, which is reconciled separately from the
                // party record.
                if (partyTostore instanceof EmployeeDTO) {
                    storeEmployeeRole((EmployeeDTO) partyTostore, partyVo);
                }

                if (partyTostore instanceof PersonDTO) {
                    PersonDTO personDTO = (PersonDTO) partyTostore;
                    // A tax advisor role is stored only when the DTO carries one that is either
                    // already stored (oid above 0) or newly flagged on the person.
                    if (personDTO.getTaxAdvisorDTO() != null &&
                            (personDTO.getTaxAdvisorDTO().getOid() > 0 || personDTO.isTaxAdvisor())) {
                        storeTaxAdvisorRole(personDTO.getTaxAdvisorDTO(), partyVo);
                    }
                }

                // Only a new party's oid is written back. DataNotFoundException means the GUI
                // request row is missing. DataUpdateException means its party oid was already set,
                // and either one aborts the request.
                if (isAddNew) {
                    try {
                        updateGuiRequestPartyOid(logicContext, partyVo.getObjectOid());
                    } catch (DataNotFoundException e) {
                        throw new LogicExecutionException("GuiRequest not found.  Unable to update partyOid.", 0, 0, e);
                    } catch (DataUpdateException e) {
                        throw new LogicExecutionException("Unable to update partyOid as the value has already been set..", 0, 0, e);
                    }
                }
                // From here the DTO carries the stored oid, so doFinishingWork and anything after
                // it see the saved party's id.
                partyTostore.setOid(partyVo.getObjectOid());
                // Runs after all storing and before any broadcast, so an exception from an
                // override stops the broadcasts.
                doFinishingWork(partyTostore,request);

                AgreementVO agmt = null;
                // For an intermediary the request's target agreement is broadcast. Any failure,
                // including one from setRequestIdForBroadcast, falls back to broadcasting the
                // party's agreement. The request id is set again before the fallback so that
                // broadcast is still tagged with this request.
                if (getPartyManagement().isPartyAnIntermediary(partyVo.getObjectOid())) {
                    try {
                        getScheduledCommunicationController().setRequestIdForBroadcast(request.getObjectOid());
                        broadcastAgreement(request.getTargetActual().getObjectOid(),
                                           getSessionUserProfile(logicContext).getPartyOid());
                    } catch (Exception e) {
                        logger.warn("Could not find the selected agreement to broadcast so broadcasting the latest",
                                    e);
                        try {
                            getScheduledCommunicationController().setRequestIdForBroadcast(request.getObjectOid());
                        } catch (NamingException ne) {
                            // The naming failure is replaced by a SystemException that carries
                            // neither message nor cause.
                            throw new SystemException();
                        }
                        broadcastPartyAgreement(partyVo.getObjectOid(),
                                                getSessionUserProfile(logicContext).getPartyOid());
                    }
                } else {
                    // A party that is not an intermediary gets a plain party broadcast, again
                    // tagged with this request's oid first.
                    try {
                        getScheduledCommunicationController().setRequestIdForBroadcast(request.getObjectOid());
                    } catch (NamingException ne) {
                        throw new SystemException();
                    }
                    broadcastParty(partyVo, getSessionUserProfile(logicContext).getPartyOid());
                }

            } else {
                throw new LogicExecutionException(
                        "The party information seems to be missing, please contact an administrator if this message keeps appearing", 0, 0);
            }
        } finally {
            // The finally block runs on success, on the early return for old requests and on every
            // exception, so each start banner gets a matching finish banner.
            logger.info("**************************************************");
            logger.info("***Finish - MaintainPartyBehaviourLogic**");
            logger.info("**************************************************");
        }

    }

    /**
     * Can be overwritten to store extra stuff if an anonymous inner class is instantiated
     * @param partyDTO
     * @param requestDO
     * @throws LogicExecutionException
     */
    public void doFinishingWork(PartyDTO partyDTO, RequestDO requestDO) throws LogicExecutionException {
    }

    /**
     * Looks the controller up on every call rather than through the cached
     * getPartyIntegrationController. A naming failure and any other failure are each wrapped with
     * their own message and cause.
     */
    protected void broadcastParty(PartyVO party, long requestorPartyOID) throws LogicExecutionException {
        try {
            IPartyIntegrationController controller =
                (IPartyIntegrationController) ServiceLocator.lookupService(IPartyIntegrationController.class);
            controller.schedulePartyBroadcast(party.getObjectOid(), requestorPartyOID);
        } catch (NamingException e) {
            logger.error("Could not get bean PartyIntegrationController", e);
            throw new LogicExecutionException("Could not find the party broadcast controller", 0, 0, e);
        } catch (Exception e) {
            logger.error("Error occured when broadcasting the party", e);
            throw new LogicExecutionException("A problem occured while trying to broadcast the party, " +
                    "Please call support for assistance", 0, 0, e);
        }
    }

    /**
     * Resolves the controller through a JNDI name built from the interface's class name, and does
     * so on each call. Both lookup and broadcast failures become LogicExecutionException with the
     * cause attached.
     */
    protected void broadcastHierarchyNode(long oid, long requestorPartyOID) throws LogicExecutionException {
        try {
            IHierarchyIntegrationController controller =
                (IHierarchyIntegrationController) new InitialContext().lookup("ejblocal:" +
                                                                                            IHierarchyIntegrationController.class.getName());
            controller.broadcastHierarchyNode(oid, requestorPartyOID);
        } catch (NamingException e) {
            e.printStackTrace();
            throw new LogicExecutionException("Could not find the broadcast controller", 0, 0, e);
        } catch (Exception e) {
            e.printStackTrace();
            throw new LogicExecutionException("A problem occured while trying to broadcast, Please call support for assistance",
                                              0, 0, e);
        }
    }

    /**
     * Uses UPDATE when updateParty found changed names and NULL otherwise. Any exception is
     * wrapped with the same generic message, including a LogicExecutionException thrown by the
     * lookup.
     */
    protected void broadcastAgreement(long agreementID, long requestorPartyOID) throws LogicExecutionException {
        try {
            AgreementManagement.Broadcast_Action action =
                partyNamesChanged ? AgreementManagement.Broadcast_Action.UPDATE : AgreementManagement.Broadcast_Action.NULL;
            getAgreementIntegrationController().scheduleAgreementBroadcast(agreementID, requestorPartyOID, action);
        } catch (Exception e) {
            e.printStackTrace();
            throw new LogicExecutionException("A problem occured while trying to schedule an agreement broadcast, Please call support for assistance",
                                              0, 0, e);
        }
    }

    /**
     * Chooses the action the same way as broadcastAgreement, but goes through
     * AgreementManagement.getInstance() instead of the cached agreementManagement field.
     */
    protected void broadcastPartyAgreement(long partyoid, long requestorPartyOID) throws LogicExecutionException {
        try {
            AgreementManagement.Broadcast_Action action =
                partyNamesChanged ? AgreementManagement.Broadcast_Action.UPDATE : AgreementManagement.Broadcast_Action.NULL;
            IAgreementManagement managment = AgreementManagement.getInstance();
            managment.broadcastPartyAgreement(partyoid, requestorPartyOID, action);
        } catch (NamingException e) {
            e.printStackTrace();
            throw new LogicExecutionException("Could not find the broadcast agreement controller", 0, 0, e);
        } catch (Exception e) {
            e.printStackTrace();
            throw new LogicExecutionException("A problem occured while trying to agreement broadcast, " +
                          "Please call support for assistance", 0, 0, e);
        }
    }

    /**
     * Looks the controller up once and then returns the same reference; a naming failure becomes a
     * LogicExecutionException with the cause attached.
     */
    protected IAgreementIntegrationController getAgreementIntegrationController() throws LogicExecutionException {
        if (agreementIntegrationController == null) {
            try {
                agreementIntegrationController =
                        (IAgreementIntegrationController) ServiceLocator.lookupService(IAgreementIntegrationController.class);
            } catch (NamingException e) {
                throw new LogicExecutionException("Could not find the Agreement Integration Controller", 0, 0, e);
            }
        }
        return agreementIntegrationController;
    }

    /**
     * Reconciles the person's employee role with what is stored. An existing role named by
     * employeeRoleID is loaded and its dates compared with the DTO. The converter merges the DTO
     * into it, and the result is updated in place, replaced by delete-and-create, or created
     * fresh.
     */
    protected void storeEmployeeRole(EmployeeDTO dto, PartyVO partyvo)
            throws LogicExecutionException {
        ApplicationContext context = new ApplicationContext();
        // The context starts at the party's effective-from date, and that date is used for both
        // update and create.
        context.setEffectiveDate(partyvo.getEffectiveFrom());

        EmployeeVO currentEmployeeVo = null;
        // Defaults to the DTO's date and is replaced by the stored role's start once a stored role
        // is loaded. It is read only when an existing role is replaced.
        Date currentEmployeeStartDate = dto.getEffectiveFrom();
        boolean effectiveDatesChanged = false;
        if (dto != null) {
            TemporalityHelper temporalityHelper = TemporalityHelper.getInstance();

                    // Only a positive role id points at a stored role. A reference with component
                    // 1 and type EMPLOYEE is built from it to fetch that role.
                    if (dto.getEmployeeRoleID() > 0) {
                        try {
                            ObjectReference ref = new ObjectReference();
                            ref.setComponentOid(1);
                            ref.setObjectOid(dto.getEmployeeRoleID());
                            ref.setTypeOid(SRSType.EMPLOYEE);
                            currentEmployeeVo =
                                (EmployeeVO) getRolePlayerManager().getPartyRole(new ApplicationContext(), ref);
                            currentEmployeeStartDate = currentEmployeeVo.getEffectiveFrom();
                          // The DTO's job start date is compared with the stored role's start, and
                          // its end with the stored end. A change in either means the role is
                          // replaced rather than updated.
                          effectiveDatesChanged = temporalityHelper.datesChanged(dto.getJobStartDate(),currentEmployeeVo.getEffectiveFrom())
                                  || temporalityHelper.datesChanged(dto.getEffectiveTo(), currentEmployeeVo.getEffectiveTo());

                        } catch (MissingDataException e) {
                            logger.error(e);
                            throw new LogicExecutionException("There was a system error when attempting to access the party system", 0, 0);
                        } catch (InvalidPartyRegException e) {
                            logger.error(e);
                            throw new LogicExecutionException("There was a system error when attempting to access the party system", 0, 0);
                        } catch (RemoteException e) {
                            logger.error(e);
                            throw new LogicExecutionException("There was a system error when attempting to access the party system", 0, 0);
                        } catch (InvalidObjectReferenceException e) {
                            logger.error(e);
                            throw new LogicExecutionException("There was a system error when attempting to access the party system", 0, 0);
                        }

                    }
                    // The converter builds the new role from the DTO on top of the stored one, or
                    // from scratch when none was loaded.
                    EmployeeVO newEmployee =
                        getPartyConverter().creatEmployeeVOFromEmployeeDTOUsingExistingVO(dto, partyvo.getObjectOid(),
                                                                                          currentEmployeeVo);
            // A null result means there is nothing to store, and the method returns without
            // touching any role.
            if (newEmployee == null) {
                return;
            }
            // setCreatedBy may mark the VO dirty. Saving and restoring the flag keeps the later
            // update decision tied to the converter's own changes.
            boolean dirty = newEmployee.isDirty();
            newEmployee.setCreatedBy(String.valueOf(dto.getCreatedByPartyID()));
            newEmployee.setDirty(dirty);

                    // A loaded role with a real oid (1 or more) is updated or replaced; otherwise
                    // the converted role is created as new.
                    if (currentEmployeeVo != null &&
                        currentEmployeeVo.getObjectOid() >= 1) {

                        try {
                            RolePlayerManager rolePlayermanager = getRolePlayerManager();

                            if (!effectiveDatesChanged) {
                                // With unchanged dates, an update is sent only when the converter
                                // marked something dirty; a clean VO causes no call.
                                if (newEmployee.isDirty()) {
                                    rolePlayermanager.updatePartyRole(context, newEmployee);
                                }
                            } else {
                                // The old role is deleted as of the later of the two start dates.
                                // A new start of day 5 against an old start of day 10 deletes as
                                // of day 10, and a new start of day 15 deletes as of day 15. The
                                // context's original date is saved first so it can be restored for
                                // the create.
                                Date effectiveDate = context.getEffectiveDate();
                                if (newEmployee.getEffectiveFrom().before(currentEmployeeStartDate)) {
                                    context.setEffectiveDate(currentEmployeeStartDate);
                                } else {
                                    context.setEffectiveDate(newEmployee.getEffectiveFrom());
                                }
                                rolePlayermanager.deletePartyRole(context, currentEmployeeVo.getObjectReference());

                                context.setEffectiveDate(effectiveDate);
                                // Zeroing both ids makes createPartyRole store the VO as a new
                                // role instead of addressing the deleted one.
                                newEmployee.setId(0l);
                                newEmployee.setObjectOid(0l);
                                rolePlayermanager.createPartyRole(context, newEmployee);

                            }
                        } catch (RemoteException e) {
                            logger.error(e);
                            throw new LogicExecutionException("There was a problem accessing the party system", 0, 0);
                        } catch (InvalidRolePlayerException e) {
                            logger.error(e);
                            throw new LogicExecutionException("The role player was invalid.", 0, 0);
                        } catch (InvalidDataException e) {
                            logger.error(e);
                            throw new LogicExecutionException("Some employee data is not valid.", 0, 0);
                        } catch (MissingDataException e) {
                            logger.error(e);
                            throw new LogicExecutionException("Some employee data is not valid.", 0, 0);
                        } catch (InvalidPartyRegException e) {
                            logger.error(e);
                            throw new LogicExecutionException("The party registration was not valid.", 0, 0);
                        }

                    } else {
                        try {
                            getRolePlayerManager().createPartyRole(context, newEmployee);
                        } catch (RemoteException e) {
                            logger.error(e);
                            throw new LogicExecutionException("There was a system error when attempting to access the party system", 0, 0);
                        } catch (InvalidRolePlayerException e) {
                            logger.error(e);
                            throw new LogicExecutionException("The role player was invalid.", 0, 0);
                        } catch (InvalidDataException e) {
                            logger.error(e);
                            throw new LogicExecutionException("Some employee data is not valid.", 0, 0);
                        } catch (MissingDataException e) {
                            logger.error(e);
                            throw new LogicExecutionException("Some employee data is missing.", 0, 0);
                        } catch (InvalidPartyRegException e) {
                            logger.error(e);
                            throw new LogicExecutionException("The party registration was not valid.", 0, 0);
                        }
                    }
        }
    }

    /**
     * Reconciles the person's tax advisor role in the same way as storeEmployeeRole. Here the
     * DTO's own effective-from date is compared with the stored role's, rather than a job start
     * date. Before conversion, the party oid is filled in as the main role player when the DTO has
     * none.
     */
    protected void storeTaxAdvisorRole(TaxAdvisorDTO dto, PartyVO partyvo) throws LogicExecutionException {
        ApplicationContext context = new ApplicationContext();
        context.setEffectiveDate(partyvo.getEffectiveFrom());

        TaxAdvisorVO currentTaxAdvisorVO = null;
        Date currentTaxAdvisorStartDate = dto.getEffectiveFrom();
        boolean effectiveDatesChanged = false;
        if (dto != null) {
            TemporalityHelper temporalityHelper = TemporalityHelper.getInstance();

            if (dto.getOid() > 0) {
                try {
                    ObjectReference ref = new ObjectReference();
                    ref.setComponentOid(1);
                    ref.setObjectOid(dto.getOid());
                    // The existing role is fetched with component 1 and type TAXADVISOR, mirroring
                    // the employee lookup.
                    ref.setTypeOid(SRSType.TAXADVISOR);
                    currentTaxAdvisorVO =
                            (TaxAdvisorVO) getRolePlayerManager().getPartyRole(new ApplicationContext(), ref);
                    currentTaxAdvisorStartDate = currentTaxAdvisorVO.getEffectiveFrom();
                    effectiveDatesChanged =
                            temporalityHelper.datesChanged(dto.getEffectiveFrom(), currentTaxAdvisorVO.getEffectiveFrom())
                                    || temporalityHelper.datesChanged(dto.getEffectiveTo(),
                                                                      currentTaxAdvisorVO.getEffectiveTo());

                } catch (MissingDataException e) {
                    logger.error(e);
                    throw new LogicExecutionException("There was a system error when attempting to access the party system", 0, 0);
                } catch (InvalidPartyRegException e) {
                    logger.error(e);
                    throw new LogicExecutionException("There was a system error when attempting to access the party system", 0, 0);
                } catch (RemoteException e) {
                    logger.error(e);
                    throw new LogicExecutionException("There was a system error when attempting to access the party system", 0, 0);
                } catch (InvalidObjectReferenceException e) {
                    logger.error(e);
                    throw new LogicExecutionException("There was a system error when attempting to access the party system", 0, 0);
                }

            }
            TaxAdvisorVO newTaxAdvisor;
            try {
                // A main role player id of 0 or less is replaced by the stored party's oid, so a
                // newly flagged advisor is tied to this person.
                if (dto.getMainRolePlayerID() <= 0) {
                    dto.setMainRolePlayerID(partyvo.getObjectOid());
                }
                newTaxAdvisor =
                        (TaxAdvisorVO) getPartyConverter().convertPartyRoleDTOToPartyRoleVO(dto, currentTaxAdvisorVO);
            } catch (CommunicationException e) {
                logger.error(e);
                throw new LogicExecutionException("There was a system error when attempting to access the party system",
                                                  0, 0, e);
            } catch (DataNotFoundException e) {
                logger.error(e);
                throw new LogicExecutionException("There was a system error when attempting to access the party system",
                                                  0, 0, e);
            }

            if (newTaxAdvisor == null) {
                return;
            }
            // As for employees, the dirty flag is saved around setCreatedBy so that only the
            // converter's changes decide whether an update is sent.
            boolean dirty = newTaxAdvisor.isDirty();
            newTaxAdvisor.setCreatedBy(String.valueOf(dto.getCreatedByPartyID()));
            newTaxAdvisor.setDirty(dirty);

            if (currentTaxAdvisorVO != null &&
                currentTaxAdvisorVO.getObjectOid() >= 1) {

                try {
                    RolePlayerManager rolePlayermanager = getRolePlayerManager();

                    if (!effectiveDatesChanged) {
                        if (newTaxAdvisor.isDirty()) {
                            rolePlayermanager.updatePartyRole(context, newTaxAdvisor);
                        }
                    } else {
                        // The delete date is the later of the new start and the old start.
                        // Afterwards the context is restored and the ids are zeroed, so the role
                        // is recreated as a new record.
                        Date effectiveDate = context.getEffectiveDate();
                        if (newTaxAdvisor.getEffectiveFrom().before(currentTaxAdvisorStartDate)) {
                            context.setEffectiveDate(currentTaxAdvisorStartDate);
                        } else {
                            context.setEffectiveDate(newTaxAdvisor.getEffectiveFrom());
                        }
                        rolePlayermanager.deletePartyRole(context, currentTaxAdvisorVO.getObjectReference());

                        context.setEffectiveDate(effectiveDate);
                        newTaxAdvisor.setId(0l);
                        newTaxAdvisor.setObjectOid(0l);
                        rolePlayermanager.createPartyRole(context, newTaxAdvisor);

                    }
                } catch (RemoteException e) {
                    logger.error(e);
                    throw new LogicExecutionException("There was a problem accessing the party system", 0, 0);
                } catch (InvalidRolePlayerException e) {
                    logger.error(e);
                    throw new LogicExecutionException("The role player was invalid.", 0, 0);
                } catch (InvalidDataException e) {
                    logger.error(e);
                    throw new LogicExecutionException("Some employee data is not valid.", 0, 0);
                } catch (MissingDataException e) {
                    logger.error(e);
                    throw new LogicExecutionException("Some employee data is not valid.", 0, 0);
                } catch (InvalidPartyRegException e) {
                    logger.error(e);
                    throw new LogicExecutionException("The party registration was not valid.", 0, 0);
                }

            } else {
                try {
                    getRolePlayerManager().createPartyRole(context, newTaxAdvisor);
                } catch (RemoteException e) {
                    logger.error(e);
                    throw new LogicExecutionException("There was a system error when attempting to access the party system", 0, 0);
                } catch (InvalidRolePlayerException e) {
                    logger.error(e);
                    throw new LogicExecutionException("The role player was invalid.", 0, 0);
                } catch (InvalidDataException e) {
                    logger.error(e);
                    throw new LogicExecutionException("Some employee data is not valid.", 0, 0);
                } catch (MissingDataException e) {
                    logger.error(e);
                    throw new LogicExecutionException("Some employee data is missing.", 0, 0);
                } catch (InvalidPartyRegException e) {
                    logger.error(e);
                    throw new LogicExecutionException("The party registration was not valid.", 0, 0);
                }
            }
        }
    }

    /**
     * Reconciles a hierarchy node's parent links. Each incoming link is clamped to the party's
     * date range and matched by id to an existing link. An existing link is kept when the party
     * has already ended or its dates are unchanged; otherwise a new role is created. Existing
     * links left unmatched are deleted, and a division can then get a default link to the company.
     */
    @SuppressWarnings("unchecked")
    protected void storeParents(List<HierarchyNodeLinkDTO> parents, PartyVOAccessor accessor)
            throws LogicExecutionException {
        try {
            boolean divisionNeedsNewParentLink = false;

            PartyVO partyvo = accessor.getPartyVO();
            ApplicationContext appContext = new ApplicationContext();
            // The context looks ten years wide and starts at the party's effective-from date; it
            // is used for every role created here.
            appContext.getPeriodOfInterest().setYears(10);
            appContext.setEffectiveDate(partyvo.getEffectiveFrom());
            // A null list is treated as empty, so every existing parent link becomes a deletion
            // candidate.
            if (parents == null) {
                parents = new ArrayList();
            }
            // Matched links are removed from this list as the loop runs, so after the loop it
            // holds only the stored links to delete.
            List<PartyRoleVO> parentLinks = accessor.getLinkedParents();

            Iterator iter = parents.iterator();

            // Maps an incoming link id to the role created for it, so a replaced link's deletion
            // can be dated from its replacement.
            HashMap<Long, PartyRoleVO> createdParents = new HashMap<Long, PartyRoleVO>();

            if (parentLinks == null) {
                parentLinks = new ArrayList<PartyRoleVO>();
            }

            while (iter.hasNext()) {
                HierarchyNodeLinkDTO link = (HierarchyNodeLinkDTO) iter.next();
                PartyRoleVO currentlink = null;
                for (PartyRoleVO currentParentLink : parentLinks) {
                    if (currentParentLink.getId() == link.getId()) {
                        currentlink = currentParentLink;
                        break;
                    }
                }
                // The incoming link is clamped to the party's range and the DTO itself is changed.
                // With a party ending on day 20, a link that is open or ends on day 30 gets day
                // 20. With a party starting on day 5, a link that starts on day 1 or has no start
                // gets day 5.
                if (partyvo.getEffectiveTo() != null) {
                    if (link.getEffectiveTo() == null || link.getEffectiveTo().after(partyvo.getEffectiveTo())) {
                        link.setEffectiveTo(partyvo.getEffectiveTo());
                    }
                }
                if (partyvo.getEffectiveFrom() != null) {
                    if (link.getEffectiveFrom() == null || link.getEffectiveFrom().before(partyvo.getEffectiveFrom())) {
                        link.setEffectiveFrom(partyvo.getEffectiveFrom());
                    }

                }

                // A match is left alone when the party's end is before now, or when both dates are
                // unchanged (max date counting as null). Dropping it from parentLinks spares it
                // from deletion. A match with changed dates stays in the list, so it is both
                // recreated below and deleted afterwards.
                if (currentlink != null &&
                    ((partyvo.getEffectiveTo() != null && partyvo.getEffectiveTo().before(new Date())) || (!datesChanged(currentlink.getEffectiveFrom(),
                                                                                                                         link.getEffectiveFrom()) &&
                                                                                                           !datesChanged(currentlink.getEffectiveTo(),
                                                                                                                         link.getEffectiveTo())))) {
                    parentLinks.remove(currentlink);
                    //no action needed

                } else {
                    //create
                    PartyRoleVO toCreate =
                        getPartyConverter().createPartyRoleFromHierarchyNodeLinkDTO(link, partyvo.getObjectOid());
                    toCreate.setCreationTime(new Timestamp(new Date().getTime()));
                    toCreate.setCreatedBy(String.valueOf(partyTostore.getCreatedByPartyID()));
                    // These checks repeat the party-range clamp on the converted role, covering
                    // any dates the converter set from the link.
                    if (partyvo.getEffectiveFrom() != null && link.getEffectiveFrom() != null) {
                        if (partyvo.getEffectiveFrom().after(link.getEffectiveFrom())) {
                            toCreate.setEffectiveFrom(partyvo.getEffectiveFrom());
                        }
                    }
                    if (partyvo.getEffectiveTo() != null && link.getEffectiveTo() != null) {
                        if (partyvo.getEffectiveTo().before(link.getEffectiveTo())) {
                            toCreate.setEffectiveTo(partyvo.getEffectiveTo());
                        }
                    }
                    // Zeroed ids make the role persist as a new record.
                    toCreate.setId(0);
                    toCreate.setObjectOid(0);
                    PartyRoleVO created = getRolePlayerManager().createPartyRole(appContext, toCreate);
                    createdParents.put(link.getId(), created);
                    //done
                }
            }

            if (parentLinks != null) {
                for (PartyRoleVO currentParentLink : parentLinks) {
                    // Because the first test already requires a division, the inner type test is
                    // false. A leftover division link is therefore skipped only when both its
                    // start and its end differ from the party's. Every other leftover link goes on
                    // to deletion.
                    if (partyvo.getTypeOid() == SRSType.DIVISION &&
                        (partyvo.getTypeOid() != SRSType.DIVISION || datesChanged(partyvo.getEffectiveFrom(),
                                                                                  currentParentLink.getEffectiveFrom()) &&
                                                                     datesChanged(partyvo.getEffectiveTo(),
                                                                                  currentParentLink.getEffectiveTo()))) {
                        continue;
                    }
                    //not a division with only parent link and no dates change

                    ApplicationContext context = new ApplicationContext();
                    // The deletion date is chosen in order. A replaced link that has already
                    // started uses the replacement's start. A link starting now or later uses its
                    // own start. Anything else uses now, so a link that started on day 1 with no
                    // replacement is ended today.
                    PartyRoleVO newVo = createdParents.get(currentParentLink.getId());
                    if (newVo != null && !currentParentLink.getEffectiveFrom().after(new Date())) {
                        context.setEffectiveDate(newVo.getEffectiveFrom());
                    } else if (!currentParentLink.getEffectiveFrom().before(new Date())) {
                        context.setEffectiveDate(currentParentLink.getEffectiveFrom());
                    } else {
                        context.setEffectiveDate(new Date());
                    }
                    //delete all of the other links not required anymore
                    getRolePlayerManager().deletePartyRole(context, currentParentLink.getObjectReference());
                    //if division has no more active parent links it needs to go under the company

                    if (partyvo.getTypeOid() == SRSType.DIVISION) {
                        // Any deleted link of a division sets the flag that triggers the default
                        // company link below.
                        divisionNeedsNewParentLink = true;
                    }
                }
            }
            // The && binds before the ||. A company link is created when a division node has no
            // leftover links, or when a division lost a link above. The cast assumes partyTostore
            // is a HierarchyNodeDTO, which holds when execute is the caller.
            if (parentLinks.size() == 0 &&
                ((HierarchyNodeDTO) partyTostore).getType().getOid() == SRSType.DIVISION ||
                divisionNeedsNewParentLink) {
                //create a new parent link with the company reference
                PartyRoleVO role = new PartyRoleVO();
                // The default link is an ISPARTOF role of type COMPANY context that spans the
                // party's own dates. It is anchored to the party as both role player and root
                // party.
                role.setComponentId(ComponentEnum.PARTY.getValue());
                role.setContextId(5);
                role.setContextType(SRSType.COMPANY);
                role.setCreatedBy(String.valueOf(partyTostore.getCreatedByPartyID()));
                role.setCreationTime(new Timestamp(new Date().getTime()));
                role.setEffectiveFrom(partyvo.getEffectiveFrom());
                role.setEffectiveTo(partyvo.getEffectiveTo());
                role.setRolePlayerAnchor(partyvo.getObjectOid());
                role.setRootPartyAnchor(partyvo.getObjectOid());
                role.setTypeOid(SRSType.ISPARTOF);
                role.setVersion(1);

                getRolePlayerManager().createPartyRole(appContext, role);
            }
        } catch (Exception e) {
            // A LogicExecutionException is rethrown as is so its message survives; any other
            // failure is wrapped with a generic message and its cause.
            if (e instanceof LogicExecutionException) {
                throw (LogicExecutionException) e;
            }
            e.printStackTrace();
            throw new LogicExecutionException("There was a system error when trying to store the parent nodes for the party",
                                              0, 0, e);
        }
    }


    /**
     * Reconciles a node's employee links in groups by hierarchy type. For each of the five
     * supported types, incoming links are matched by id to the stored roles of that type. An
     * unchanged match is kept and a changed or unmatched link becomes a new role. Stored roles
     * left unmatched are deleted, and each deletion is followed by an access check and a
     * broadcast.
     */
    @SuppressWarnings("unchecked")
    protected void storeEmployees(List<HierarchyEmployeeLinkDTO> employees, PartyVOAccessor accessor)
            throws LogicExecutionException {
        try {
            PartyVO partyVo = accessor.getPartyVO();
            ApplicationContext appContext = new ApplicationContext();
            appContext.getPeriodOfInterest().setYears(10);
            appContext.setEffectiveDate(partyVo.getEffectiveFrom());

            if (employees == null) {
                employees = new ArrayList();
            }
            // Groups the incoming links by the oid of their hierarchy type, so each type can be
            // compared only with stored roles of the same type.
            HashMap<Long, List<HierarchyEmployeeLinkDTO>> typeList =
                new HashMap<Long, List<HierarchyEmployeeLinkDTO>>(5);
            Iterator iter = employees.iterator();
            while (iter.hasNext()) {
                HierarchyEmployeeLinkDTO emp = (HierarchyEmployeeLinkDTO) iter.next();
                List<HierarchyEmployeeLinkDTO> sublist = typeList.get(emp.getHierarchyType().getOid());
                if (sublist == null) {
                    sublist = new ArrayList<HierarchyEmployeeLinkDTO>();
                    typeList.put(emp.getHierarchyType().getOid(), sublist);
                }
                sublist.add(emp);
            }

            // Five types are added and only these are looked up in the groups, so incoming links
            // of any other type are grouped but never stored.
            List<Long> types = new ArrayList<Long>(2);
            types.add(Long.valueOf(SRSType.ISRUNBY));
            types.add(Long.valueOf(SRSType.ISADMINISTEREDBY));
            types.add(Long.valueOf(SRSType.ISSUPERVISEDBY));
            types.add(Long.valueOf(SRSType.ISCOMPLIENCEOFFICEROF));
            types.add(Long.valueOf(SRSType.ISCOMANAGER));

            for (Long type : types) {
                List<PartyRoleVO> existingEmployeeLinkRoles = accessor.getEmployeesForTypeRoles(type);
                // Stored roles of this type keyed by id. Entries still here after matching are the
                // ones deleted in the loop that follows.
                HashMap<Long, PartyRoleVO> currentEmployeesForType =
                    new HashMap<Long, PartyRoleVO>(existingEmployeeLinkRoles.size());
                // Holds the role created for each incoming id, used to date the deletion of the
                // stored role it replaces.
                HashMap<Long, PartyRoleVO> matchedEmployees =
                    new HashMap<Long, PartyRoleVO>(existingEmployeeLinkRoles.size());
                for (PartyRoleVO employeeLinkRole : existingEmployeeLinkRoles) {
                    currentEmployeesForType.put(employeeLinkRole.getId(), employeeLinkRole);
                }

                List<HierarchyEmployeeLinkDTO> empForType = typeList.get(type);

                if (empForType != null) {
                    for (HierarchyEmployeeLinkDTO emp : empForType) {
                        PartyRoleVO matchEmployeeLinkRole = currentEmployeesForType.get(emp.getId());
                        if (partyVo.getEffectiveTo() != null) {
                            if (emp.getEffectiveTo() == null || emp.getEffectiveTo().after(partyVo.getEffectiveTo())) {
                                emp.setEffectiveTo(partyVo.getEffectiveTo());
                            }
                        }
                        if (partyVo.getEffectiveFrom() != null) {
                            if (emp.getEffectiveFrom() == null ||
                                emp.getEffectiveFrom().before(partyVo.getEffectiveFrom())) {
                                emp.setEffectiveFrom(partyVo.getEffectiveFrom());
                            }

                        }

                        // A stored match is kept when the party's end is before now or both dates
                        // are unchanged (max date counting as null); removing it from the map
                        // spares it from deletion.
                        if (matchEmployeeLinkRole != null &&
                            ((partyVo.getEffectiveTo() != null && partyVo.getEffectiveTo().before(new Date())) ||
                             (!datesChanged(matchEmployeeLinkRole.getEffectiveFrom(), emp.getEffectiveFrom()) &&
                              !datesChanged(matchEmployeeLinkRole.getEffectiveTo(), emp.getEffectiveTo())))) {
                            currentEmployeesForType.remove(Long.valueOf(emp.getId()));
                            //no action needed

                        } else {
                            //create
                            Calendar now = Calendar.getInstance();
                            Calendar roleToDate = Calendar.getInstance();
                            if (emp.getEffectiveTo() != null) {
                                roleToDate.setTime(emp.getEffectiveTo());
                            }

                            // No role is created for a link whose end date falls on today's
                            // calendar date in the default time zone. If such a link had a stored
                            // match with other dates, that match stays in the map and is deleted
                            // with no replacement.
                            if (emp.getEffectiveTo() != null && now.get(Calendar.YEAR) == roleToDate.get(Calendar.YEAR) &&
                                now.get(Calendar.MONTH) == roleToDate.get(Calendar.MONTH) &&
                                now.get(Calendar.DAY_OF_MONTH) == roleToDate.get(Calendar.DAY_OF_MONTH)) {
                            } else {
                                PartyRoleVO toCreate =
                                    getPartyConverter().createPartyRoleFromHierarchyEmployeeLinkDTO(emp,
                                                                                                    partyVo.getObjectReference().getObjectOid());
                                toCreate.setCreationTime(new Timestamp(new Date().getTime()));
                                toCreate.setId(0);
                                toCreate.setObjectOid(0);
                                toCreate.setCreatedBy(String.valueOf(partyTostore.getCreatedByPartyID()));

                                // After conversion, the new role's dates are clamped again to the
                                // party's range, as in storeParents.
                                if (partyVo.getEffectiveFrom() != null && emp.getEffectiveFrom() != null) {
                                    if (partyVo.getEffectiveFrom().after(emp.getEffectiveFrom())) {
                                        toCreate.setEffectiveFrom(partyVo.getEffectiveFrom());
                                    }
                                }
                                if (partyVo.getEffectiveTo() != null && emp.getEffectiveTo() != null) {
                                    if (partyVo.getEffectiveTo().before(emp.getEffectiveTo())) {
                                        toCreate.setEffectiveTo(partyVo.getEffectiveTo());
                                    }
                                }
                                PartyRoleVO created = getRolePlayerManager().createPartyRole(appContext, toCreate);
                                matchedEmployees.put(emp.getId(), created);
                            }
                        }
                    }
                }

                for (Long key : currentEmployeesForType.keySet()) {
                    PartyRoleVO roleRemoval = currentEmployeesForType.get(key);
                    if (roleRemoval != null) {
                        ApplicationContext context = new ApplicationContext();
                        // Unlike storeParents, a replacement's start is used as the deletion date
                        // even when the stored role starts in the future. Without a replacement, a
                        // future start is kept and a past start becomes now.
                        PartyRoleVO newRole = matchedEmployees.get(roleRemoval.getId());
                        if (newRole != null) {
                            context.setEffectiveDate(newRole.getEffectiveFrom());
                        } else if (!roleRemoval.getEffectiveFrom().before(new Date())) {
                            context.setEffectiveDate(roleRemoval.getEffectiveFrom());
                        } else {
                            context.setEffectiveDate(new Date());
                        }
                        //delete all of the other links not required anymore
                        getRolePlayerManager().deletePartyRole(context, roleRemoval.getObjectReference());
                        // The removed role's end is set to the deletion date, so the access check
                        // below sees it as ended then.
                        roleRemoval.setEffectiveTo(context.getEffectiveDate());

                        //Adjust access for the changed role; if no broadcast was scheduled, look up the best agreement
                        //when the related party is an intermediary, otherwise schedule a party broadcast.
                        boolean bcastScheduled = false;
                        // The access check is given the removed role when nothing replaced it, and
                        // the replacement otherwise. It returns whether it already scheduled a
                        // broadcast.
                        if (newRole == null) {
                           bcastScheduled =
                                getPartyManagement().checkAndAdjustWCaccessForPartyRole(roleRemoval, context,
                                                                                        getSessionUserProfile((LogicContext) getLogicContext()).getPartyOid());
                        } else {
                            bcastScheduled =
                                getPartyManagement().checkAndAdjustWCaccessForPartyRole(newRole, context,
                                                                                        getSessionUserProfile((LogicContext) getLogicContext()).getPartyOid());
                        }
                        if (!bcastScheduled) {
                            if (getPartyManagement().isPartyAnIntermediary(roleRemoval.getContextId())) {
                                getAgreementManagement().findBestAgreementForParty(roleRemoval.getContextId(), true, true);
                            } else {
                                getPartyIntegrationController().schedulePartyBroadcast(roleRemoval.getContextId(),
                                                                                       getSessionUserProfile((LogicContext) getLogicContext()).getPartyOid());
                            }
                        }
                    }
                }
            }


        } catch (Exception e) {
            // Every failure, including a LogicExecutionException from the getters, is replaced by
            // one generic message with no cause attached.
            e.printStackTrace();
            throw new LogicExecutionException("There was a system error when attempting to access the party system", 0, 0);
        }
    }

    /**
     * Reconciles a node's additional-branch links with the same match, create and delete steps as
     * storeEmployees, but for the single type ADDITIONALBRANCHOF. The converter also receives the
     * party's type oid when it builds each role.
     */
    protected void storeLBFNDPs(List<HierarchyLBFNDPLinkDTO> lbfNDPS, PartyVOAccessor accessor)
            throws LogicExecutionException {
        try {
            PartyVO partyVo = accessor.getPartyVO();
            ApplicationContext appContext = new ApplicationContext();
            appContext.getPeriodOfInterest().setYears(10);
            appContext.setEffectiveDate(partyVo.getEffectiveFrom());

            if (lbfNDPS == null) {
                lbfNDPS = new ArrayList<HierarchyLBFNDPLinkDTO>();
            }
            // Incoming links are grouped by hierarchy type oid; groups of any type other than
            // ADDITIONALBRANCHOF are ignored.
            HashMap<Long, List<HierarchyLBFNDPLinkDTO>> typeList =
                new HashMap<Long, List<HierarchyLBFNDPLinkDTO>>(5);
            Iterator iter = lbfNDPS.iterator();
            while (iter.hasNext()) {
                HierarchyLBFNDPLinkDTO lbfNDP = (HierarchyLBFNDPLinkDTO) iter.next();
                List<HierarchyLBFNDPLinkDTO> sublist = typeList.get(lbfNDP.getHierarchyType().getOid());
                if (sublist == null) {
                    sublist = new ArrayList<HierarchyLBFNDPLinkDTO>();
                    typeList.put(lbfNDP.getHierarchyType().getOid(), sublist);
                }
                sublist.add(lbfNDP);
            }
            List<Long> types = new ArrayList<Long>(2);
            types.add(Long.valueOf(SRSType.ADDITIONALBRANCHOF));
            for (Long type : types) {
                List<PartyRoleVO> existingNDPLBFLinkRoles = accessor.getNDPLBFsForTypeRoles(type);
                HashMap<Long, PartyRoleVO> currentLBFNDPsForType =
                    new HashMap<Long, PartyRoleVO>(existingNDPLBFLinkRoles.size());
                HashMap<Long, PartyRoleVO> matchedLBFNDPs =
                    new HashMap<Long, PartyRoleVO>(existingNDPLBFLinkRoles.size());
                for (PartyRoleVO lbfNDPLinkRole : existingNDPLBFLinkRoles) {
                    currentLBFNDPsForType.put(lbfNDPLinkRole.getId(), lbfNDPLinkRole);
                }

                List<HierarchyLBFNDPLinkDTO> lbfNDPForType = typeList.get(type);

                if (lbfNDPForType != null) {
                    for (HierarchyLBFNDPLinkDTO lbfNDP : lbfNDPForType) {
                        PartyRoleVO matchLBFNDPLinkRole = currentLBFNDPsForType.get(lbfNDP.getId());
                        if (partyVo.getEffectiveTo() != null) {
                            if (lbfNDP.getEffectiveTo() == null ||
                                lbfNDP.getEffectiveTo().after(partyVo.getEffectiveTo())) {
                                lbfNDP.setEffectiveTo(partyVo.getEffectiveTo());
                            }
                        }
                        if (partyVo.getEffectiveFrom() != null) {
                            if (lbfNDP.getEffectiveFrom() == null ||
                                lbfNDP.getEffectiveFrom().before(partyVo.getEffectiveFrom())) {
                                lbfNDP.setEffectiveFrom(partyVo.getEffectiveFrom());
                            }

                        }

                        // The keep rule matches storeEmployees: the party has ended before now, or
                        // neither date changed.
                        if (matchLBFNDPLinkRole != null &&
                            ((partyVo.getEffectiveTo() != null && partyVo.getEffectiveTo().before(new Date())) ||
                             (!datesChanged(matchLBFNDPLinkRole.getEffectiveFrom(), lbfNDP.getEffectiveFrom()) &&
                              !datesChanged(matchLBFNDPLinkRole.getEffectiveTo(), lbfNDP.getEffectiveTo())))) {
                            currentLBFNDPsForType.remove(Long.valueOf(lbfNDP.getId()));
                            //no action needed

                        } else {
                            //create
                            Calendar now = Calendar.getInstance();
                            Calendar roleToDate = Calendar.getInstance();
                            if (lbfNDP.getEffectiveTo() != null) {
                                roleToDate.setTime(lbfNDP.getEffectiveTo());
                            }

                            // As with employee links, a link ending on today's date is not
                            // created, leaving any stored match to be deleted without a
                            // replacement.
                            if (lbfNDP.getEffectiveTo() != null && now.get(Calendar.YEAR) == roleToDate.get(Calendar.YEAR) &&
                                now.get(Calendar.MONTH) == roleToDate.get(Calendar.MONTH) &&
                                now.get(Calendar.DAY_OF_MONTH) == roleToDate.get(Calendar.DAY_OF_MONTH)) {
                            } else {
                                PartyRoleVO toCreate =
                                    getPartyConverter().createPartyRoleFromHierarchyLBFNDPLinkDTO(lbfNDP,
                                                                                                  partyVo.getObjectReference().getObjectOid(),
                                                                                                  partyVo.getTypeOid());
                                toCreate.setCreationTime(new Timestamp(new Date().getTime()));
                                toCreate.setId(0);
                                toCreate.setObjectOid(0);
                                toCreate.setCreatedBy(String.valueOf(partyTostore.getCreatedByPartyID()));

                                if (partyVo.getEffectiveFrom() != null && lbfNDP.getEffectiveFrom() != null) {
                                    if (partyVo.getEffectiveFrom().after(lbfNDP.getEffectiveFrom())) {
                                        toCreate.setEffectiveFrom(partyVo.getEffectiveFrom());
                                    }
                                }
                                if (partyVo.getEffectiveTo() != null && lbfNDP.getEffectiveTo() != null) {
                                    if (partyVo.getEffectiveTo().before(lbfNDP.getEffectiveTo())) {
                                        toCreate.setEffectiveTo(partyVo.getEffectiveTo());
                                    }
                                }
                                PartyRoleVO created = getRolePlayerManager().createPartyRole(appContext, toCreate);
                                matchedLBFNDPs.put(lbfNDP.getId(), created);
                            }
                        }
                    }
                }

                for (Long key : currentLBFNDPsForType.keySet()) {
                    PartyRoleVO roleRemoval = currentLBFNDPsForType.get(key);
                    if (roleRemoval != null) {
                        ApplicationContext context = new ApplicationContext();
                        // The deletion date is the replacement's start, or else the stored role's
                        // own start if it is not in the past, or else now.
                        PartyRoleVO newRole = matchedLBFNDPs.get(roleRemoval.getId());
                        if (newRole != null) {
                            context.setEffectiveDate(newRole.getEffectiveFrom());
                        } else if (!roleRemoval.getEffectiveFrom().before(new Date())) {
                            context.setEffectiveDate(roleRemoval.getEffectiveFrom());
                        } else {
                            context.setEffectiveDate(new Date());
                        }
                        //delete all of the other links not required anymore
                        getRolePlayerManager().deletePartyRole(context, roleRemoval.getObjectReference());
                        // Ending the removed role at its deletion date means the access check and
                        // broadcast that follow see it as closed.
                        roleRemoval.setEffectiveTo(context.getEffectiveDate());

                        //Adjust access for the changed role; if no broadcast was scheduled, look up the best agreement
                        //when the related party is an intermediary, otherwise schedule a party broadcast.
                        boolean bcastScheduled = false;
                        if (newRole == null) {
                           bcastScheduled =
                                getPartyManagement().checkAndAdjustWCaccessForPartyRole(roleRemoval, context,
                                                                                        getSessionUserProfile((LogicContext) getLogicContext()).getPartyOid());
                        } else {
                            bcastScheduled =
                                getPartyManagement().checkAndAdjustWCaccessForPartyRole(newRole, context,
                                                                                        getSessionUserProfile((LogicContext) getLogicContext()).getPartyOid());
                        }
                        if (!bcastScheduled) {
                            if (getPartyManagement().isPartyAnIntermediary(roleRemoval.getContextId())) {
                                getAgreementManagement().findBestAgreementForParty(roleRemoval.getContextId(), true, true);
                            } else {
                                getPartyIntegrationController().schedulePartyBroadcast(roleRemoval.getContextId(),
                                                                                       getSessionUserProfile((LogicContext) getLogicContext()).getPartyOid());
                            }
                        }
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            throw new LogicExecutionException("There was a system error when attempting to access the party system", 0, 0);
        }
    }

    /**
     * Returns true if the two dates differ, treating the max date as null.
     * @param date1
     * @param date2
     * @return
     */
    private boolean datesChanged(Date date1, Date date2) {
        if (date1 != null) {
            if (TemporalityHelper.getInstance().isMaxDate(date1)) {
                date1 = null;

            }
        }
        if (date2 != null) {
            if (TemporalityHelper.getInstance().isMaxDate(date2)) {
                date2 = null;

            }
        }
        // A change is one side null and the other not, or both set and not equal. A stored max
        // date against a DTO null gives no change. Day 5 against day 6 gives a change, and null
        // against null gives none.
        if (date1 == null && date2 != null || date1 != null && date2 == null ||
            date1 != null && date2 != null && date1.compareTo(date2) != 0) {
            return true;
        }

        return false;
    }


    /**
     * Get the type Vo.
     * @param type long
     * @return typeVO
     */
    protected TypeVO getTypeVO(long type) {
        // Builds a bare type holder with only its oid set; no lookup is made.
        TypeVO vo = new TypeVO();
        vo.setOid(type);
        return vo;
    }

    /**
     * Reads the party through PartyUtil's manager with a fresh ApplicationContext, so it needs
     * neither the partyManager field nor the request context that execute sets.
     */
    protected PartyVO getPartyVO(long oid) throws LogicExecutionException {

        ObjectReference objectReference = new ObjectReference();
        objectReference.setComponentOid(1);
        objectReference.setTypeOid(1611); //look this up
        objectReference.setObjectOid(oid);

        PartyVO partyVO = null;
        try {
            partyVO =
                    PartyUtil.getPartyManager().getParty(new ApplicationContext(), objectReference, (short) 2); //levels
        } catch (NumberFormatException e) {
            // All three failures become a LogicExecutionException carrying only the original
            // message, without the cause.
            throw new LogicExecutionException(e.getMessage(), 0, 0);
        } catch (RemoteException e) {
            throw new LogicExecutionException(e.getMessage(), 0, 0);
        } catch (InvalidPartyRegException e) {
            throw new LogicExecutionException(e.getMessage(), 0, 0);
        }
        return partyVO;
    }


    /**
     * Cached after the first lookup; a naming failure becomes a LogicExecutionException without
     * the cause.
     */
    private IPartyManagement getPartyManagement() throws LogicExecutionException {
        if (newPartyManager == null) {
            try {
                newPartyManager = (IPartyManagement) ServiceLocator.lookupService(IPartyManagement.class);
            } catch (NamingException e) {
                throw new LogicExecutionException("Could not find the PartyManagement bean, please call support", 0, 0);
            }
        }
        return newPartyManager;
    }

    /**
     * Looked up once and reused; storeEmployees and storeLBFNDPs use it to find an agreement for
     * an intermediary.
     */
    protected IAgreementManagement getAgreementManagement() throws LogicExecutionException {
        if (agreementManagement == null) {
            try {
                agreementManagement =
                        (IAgreementManagement) ServiceLocator.lookupService(IAgreementManagement.class);
            } catch (NamingException e) {
                throw new LogicExecutionException("There was a problem getting the AgreementManagement bean", 0, 0);
            }
        }

        return agreementManagement;
    }

    /**
     * Cached reference used by the link-deletion paths; broadcastParty does its own lookup
     * instead.
     */
    protected IPartyIntegrationController getPartyIntegrationController() throws LogicExecutionException {
        if (partyIntegrationController == null) {
            try {
                partyIntegrationController =
                        (IPartyIntegrationController) ServiceLocator.lookupService(IPartyIntegrationController.class);
            } catch (NamingException e) {
                throw new LogicExecutionException("There was a problem getting the PartyIntegrationController bean", 0, 0);
            }
        }
        return partyIntegrationController;
    }

    /**
     * Creates the role player bean from its home on first use, so every role read, create and
     * delete in the request goes through one reference. Any failure is reported with one fixed
     * message and no cause.
     */
    protected RolePlayerManager getRolePlayerManager() throws LogicExecutionException {
        if (rolePlayerManager == null) {
            try {
                RolePlayerManagerHome rolePlayerManagerHome =
                        (RolePlayerManagerHome) new InitialContext().lookup("ejb/za/co/garvevan/party/process/roleplayer/RolePlayerManager");
                rolePlayerManager = rolePlayerManagerHome.create();
            } catch (Exception e) {
                throw new LogicExecutionException("There was a problem getting the RolePlayerManager bean", 0, 0);
            }
        }
        return rolePlayerManager;
    }


    /**
     * Cached after the first lookup; any failure becomes a LogicExecutionException without the
     * cause.
     */
    protected IPartyConverter getPartyConverter() throws LogicExecutionException {
        if (partyConverter == null) {
            try {
                partyConverter =
                        (IPartyConverter) ServiceLocator.lookupService(IPartyConverter.class);
            } catch (Exception e) {
                throw new LogicExecutionException("There was a problem getting the PartyConverter bean", 0, 0);
            }
        }
        return partyConverter;
    }

    /**
     * Loads the stored party, merges the DTO into it through the converter, and saves it. A change
     * to the effective dates is stored in a separate step. Employees then get their profile
     * updated with the external reference they had before the change.
     */
    protected PartyVO updateParty(PartyDTO dto) throws LogicExecutionException {

        // Boxed into a Long, so a call with a DTO whose oid is 0 would address party 0; execute
        // reaches this method only for non-zero oids.
        final Long oid = dto.getOid();

        ObjectReference objectReference = new ObjectReference();
        objectReference.setComponentOid(1);
        objectReference.setTypeOid(1611); //look this up
        objectReference.setObjectOid(oid);

        PartyVO partyVO = null;
        try {
            partyVO =
                    partyManager.getParty(getAppContext(), objectReference, (short) 2);
            // Computed right after loading, before the converter runs, so the stored names are
            // compared with the DTO. The broadcast methods read the result.
            partyNamesChanged = partyNamesChanged(partyVO, dto);
        } catch (NumberFormatException e) {
            throw new LogicExecutionException(e.getMessage(), 0, 0);
        } catch (RemoteException e) {
            throw new LogicExecutionException(e.getMessage(), 0, 0);
        } catch (InvalidPartyRegException e) {
            throw new LogicExecutionException(e.getMessage(), 0, 0);
        }

        // The person's external reference is kept from before the update so updatePartyProfile can
        // be told the old value. Non-persons pass an empty string.
        final String olduacfid = (partyVO instanceof PersonVO) ? ((PersonVO) partyVO).getExternalReference() : "";

        // Intermediaries are converted with skipIDNumbers set; the flag is passed to the converter
        // as is.
        final boolean skipIDNumbers = getPartyManagement().isPartyAnIntermediary(oid);
        PartyVOAccessor accessor = new PartyVOAccessor(getRolePlayerManager(), partyVO);
        PartyInterface partyInterface = PartyUtil.getPartyInterface();
        accessor.setPartyInterface(partyInterface);
        // The stored dates are kept so the general update can be sent with them and the date
        // change handled separately.
        Date origEffectiveTo = partyVO.getEffectiveTo();
        Date origEffectiveFrom = partyVO.getEffectiveFrom();


        PartyConverter.ConverterResponse converterResponse =
            getPartyConverter().convertPartyVOFromDto(dto, accessor, skipIDNumbers);
        // When the converter reports that only the effective dates changed, the general update is
        // skipped and the date block below does all the work.
        if (!converterResponse.isOnlyeffectiveDatesChanged()) {
            try {
                // The stored dates are put back before the general update, so updateParty saves
                // only the non-date changes. The DTO's dates are restored to the VO right after.
                if (converterResponse.isEffectiveFromChanged() || converterResponse.isEffectiveToChanged()) {
                    partyVO.setEffectiveFrom(origEffectiveFrom);
                    partyVO.setEffectiveTo(origEffectiveTo);
                }
                partyManager.updateParty(getAppContext(), partyVO);
                if (converterResponse.isEffectiveFromChanged() || converterResponse.isEffectiveToChanged()) {
                    //would have been overridden
                    partyVO.setEffectiveFrom(dto.getEffectiveFrom());
                    partyVO.setEffectiveTo(dto.getEffectiveTo());
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new LogicExecutionException("There was a system error when attempting to access the party system", 0, 0);
            } catch (InvalidPartyException e) {
                e.printStackTrace();
                throw new LogicExecutionException("There was an error saving the party: " + e.getMessage(), 0, 0);
            } catch (InvalidDataException e) {
                e.printStackTrace();
                throw new LogicExecutionException("There was an error saving the party: " + e.getMessage(), 0, 0);
            } catch (InvalidOrganisationException e) {
                e.printStackTrace();
                throw new LogicExecutionException("The party could not be saved because the organisation data was not correct", 0, 0);
            } catch (InvalidPartyRegException e) {
                e.printStackTrace();
                throw new LogicExecutionException("The party could not be saved because the party registration details are not correct", 0, 0);
            } catch (InvalidPartyNameException e) {
                e.printStackTrace();
                throw new LogicExecutionException("The party could not be saved because the party's name date was not correct", 0, 0);
            } catch (DuplicateDataException e) {
                e.printStackTrace();
                throw new LogicExecutionException("The party could not be saved because is exists already", 0, 0);
            } catch (InvalidRolePlayerException e) {
                e.printStackTrace();
                throw new LogicExecutionException("The party could not be saved because the roleplayer data was not correct", 0, 0);
            } catch (MissingDataException e) {
                e.printStackTrace();
                throw new LogicExecutionException("The party could not be saved because mandatory data is missing", 0, 0);
            } catch (ContactPrefNotFoundException e) {
                e.printStackTrace();
                throw new LogicExecutionException("The party could not be saved because mandatory data is missing", 0, 0);
            }
        }
        // Runs for an existing party whose VO is dirty and whose stored start or end differs from
        // the DTO. The party is read again so the date change is applied to the copy saved by the
        // update above. It is then given the new dates and passed to changePartyEffectiveDates.
        if (partyTostore.getOid() != 0 && partyVO != null && partyVO.isDirty() &&
            (TemporalityHelper.getInstance().datesChanged(origEffectiveTo, partyTostore.getEffectiveTo()) ||
             TemporalityHelper.getInstance().datesChanged(origEffectiveFrom, partyTostore.getEffectiveFrom()))) {
            //update the end dates
            try {
                //call again to refresh the stored object
                ApplicationContext context = new ApplicationContext();
                PartyVO storedParty = partyManager.getParty(context, objectReference, (short) 2);
                storedParty.setEffectiveFrom(partyVO.getEffectiveFrom());
                storedParty.setEffectiveTo(partyVO.getEffectiveTo());
                partyManager.changePartyEffectiveDates(context, storedParty);

                // An employee ended today or earlier has the external reference cleared on the
                // returned VO only, after the dates are saved. updatePartyProfile below then
                // receives that cleared VO.
                if (dto instanceof EmployeeDTO && partyVO.getEffectiveTo() != null &&
                    !partyVO.getEffectiveTo().after(new Date())) {
                    partyVO.setExternalReference(null);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                throw new LogicExecutionException("There was a system error when attempting to access the party system", 0, 0);
            } catch (InvalidPartyException e) {
                e.printStackTrace();
                throw new LogicExecutionException("There was an error ending the party: " + e.getMessage(), 0, 0);
            } catch (InvalidPartyRegException e) {
                e.printStackTrace();
                throw new LogicExecutionException("The party could not be ending because the party registration details are not correct", 0, 0);
            } catch (InvalidPartyNameException e) {
                e.printStackTrace();
                throw new LogicExecutionException("The party could not be ending because the party's name date was not correct", 0, 0);
            } catch (FinderException e) {
                e.printStackTrace();
                throw new LogicExecutionException("The party could not be ending because FinderException was caused", 0, 0);
            } catch (ContactPrefNotFoundException e) {
                e.printStackTrace();
                throw new LogicExecutionException("The party could not be ending because mandatory data is missing", 0, 0);
            }
        }

        if (dto instanceof EmployeeDTO) {

            // Employee profiles are updated with the reference captured before conversion, so the
            // profile side can tell an old value from a new one.
            updatePartyProfile(partyVO, olduacfid);
        }


        return partyVO;
    }

    protected PartyVO createNewParty(PartyDTO partyDTO) throws LogicExecutionException {
        // The type is derived in order. A PersonDTO gives PERSON. An OrganisationDTO that is a
        // HierarchyNodeDTO gives the node's own type oid, and any other OrganisationDTO gives
        // ORGANISATION. Anything else gives 0 and is rejected.
        long type = partyDTO instanceof PersonDTO ? SRSType.PERSON :
                    (partyDTO instanceof OrganisationDTO ? (partyDTO instanceof HierarchyNodeDTO ?
                                                            ((HierarchyNodeDTO) partyDTO).getType().getOid() :
                                                            SRSType.ORGANISATION) : 0L);
        if (type == 0) {
            throw new LogicExecutionException("Could not determine party type", 0, 0);
        }
        PartyVO partyVO =
            getPartyConverter().createNewPartyVOFromDto(partyDTO);
        try {
            // The returned VO replaces the converted one, so callers get the stored party with its
            // new oid.
            partyVO = partyManager.createParty(getAppContext(), partyVO);
            logger.info("party created and stored = "+ partyVO.getObjectOid());
            if (partyDTO instanceof EmployeeDTO) {
                // A new employee has no previous external reference, so the profile update gets an
                // empty string.
                updatePartyProfile(partyVO, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new LogicExecutionException("There was a problem accessing the party system: " + e.getMessage(), 0, 0);
        } catch (InvalidDataException e) {
            e.printStackTrace();
            throw new LogicExecutionException("The party could not be saved as the data was not valid: " + e.getMessage(), 0, 0);
        } catch (InvalidOrganisationException e) {
            e.printStackTrace();
            throw new LogicExecutionException("This organisation's data is not valid and the party could not be saved: " + e.getMessage(), 0, 0);
        } catch (InvalidPartyException e) {
            e.printStackTrace();
            throw new LogicExecutionException("The data was invalid and the party could not be saved: " + e.getMessage(), 0, 0);
        } catch (InvalidPartyRegException e) {
            e.printStackTrace();
            throw new LogicExecutionException("The a registration code eg. id number was not valid and the party could not be saved: " + e.getMessage(), 0, 0);
        } catch (InvalidRolePlayerException e) {
            e.printStackTrace();
            throw new LogicExecutionException("There was a problem saving the party: " + e.getMessage(), 0, 0);
        } catch (MissingDataException e) {
            e.printStackTrace();
            throw new LogicExecutionException("Some of the required data fields are missing: " + e.getMessage(), 0, 0);
        } catch (DuplicateDataException e) {
            e.printStackTrace();
            throw new LogicExecutionException("This party already exists in the database: " + e.getMessage(), 0, 0);
        }
        return partyVO;
    }

    protected void updatePartyProfile(PartyVO vo, String oldUACFID) throws LogicExecutionException {
        try {
            IProfileManagement profManagement =
                (IProfileManagement) new InitialContext().lookup("ejblocal:" +
                                                                                         IProfileManagement.class.getName());
            // The session user's party oid, as a string, is passed as the requesting user, or an
            // empty string when there is no session profile.
            ISessionUserProfile prof = getSessionUserProfile((LogicContext) getLogicContext());

            profManagement.updatePartyProfile(vo , oldUACFID, prof == null ? "" : ("" + prof.getPartyOid()));
        } catch (NamingException e) {
            e.printStackTrace();
            throw new LogicExecutionException("There was a system error when attempting to access system functions", 0, 0);
        } catch (CommunicationException e) {
            e.printStackTrace();
            throw new LogicExecutionException("There was a system error when attempting to access system functions", 0, 0);
        } catch (InvalidUserIdException e) {
            // User-id and not-found failures pass the exception's user message through unchanged;
            // naming and communication failures get a generic message.
            throw new LogicExecutionException(e.getUserErrorMessage(), 0, 0);
        } catch (DataNotFoundException e) {
            throw new LogicExecutionException(e.getUserErrorMessage(), 0, 0);
        }
    }

    /**
     * Returns true when the stored default name differs from the DTO in any compared field, or
     * when one side is missing or the party switches between person and organisation. Fields are
     * compared null-safely, so null against null is equal and null against a value is a change.
     */
    protected boolean partyNamesChanged(PartyVO origionalVo, PartyDTO changesDTO) {
        if (origionalVo == null && changesDTO != null) {
            return true;
        }
        if (changesDTO == null && origionalVo != null) {
            return true;
        }
        // The default name is cast below to the name class that matches the DTO's type:
        // UnstructuredNameVO for organisations and PersonNameVO for persons.
        PartyNameVO nameVo = origionalVo.getDefaultPartyNameVO();
        if (nameVo == null && changesDTO != null) {
            return true;
        }
        // A person stored but an organisation submitted, or the reverse, counts as a name change
        // without comparing fields.
        if (origionalVo instanceof PersonVO && changesDTO instanceof OrganisationDTO) {
            return true;
        }
        if (origionalVo instanceof OrganisationVO && changesDTO instanceof PersonDTO) {
            return true;
        }

        if (changesDTO instanceof OrganisationDTO) {
            OrganisationDTO o2 = (OrganisationDTO) changesDTO;
            UnstructuredNameVO o1 = (UnstructuredNameVO) nameVo;
            // An organisation's business name is compared with the stored full name. Stored "Acme"
            // against submitted "Acme" is unchanged; stored null against "Acme" is changed.
            if ((o1.getFullName() == null && o2.getBusinessName() != null) ||
                    (o1.getFullName() != null && o2.getBusinessName() == null) || (o1.getFullName() != null &&
                    o2.getBusinessName() != null && !o1.getFullName().equals(o2.getBusinessName()))) {
                return true;
            }

        } else if (changesDTO instanceof PersonDTO) {
            PersonNameVO p1 = (PersonNameVO) nameVo;
            PersonDTO p2 = (PersonDTO) changesDTO;
            // Each person field returns true as soon as it differs, in order: first name, surname,
            // middle name, then title.
            if ((p1.getFirstName() == null && p2.getFirstName() != null) ||
                (p1.getFirstName() != null && p2.getFirstName() == null) || (p1.getFirstName() != null &&
                                                                             p2.getFirstName() != null &&
                                                                             !p1.getFirstName().equals(p2.getFirstName()))) {
                return true;
            }
            if ((p1.getLastName() == null && p2.getSurname() != null) ||
                (p1.getLastName() != null && p2.getSurname() == null) || (p1.getLastName() != null &&
                                                                          p2.getSurname() != null &&
                                                                          !p1.getLastName().equals(p2.getSurname()))) {
                return true;
            }
            if ((p1.getMiddleNames() == null && p2.getMiddleName() != null) ||
                (p1.getMiddleNames() != null && p2.getMiddleName() == null) || (p1.getMiddleNames() != null &&
                                                                                p2.getMiddleName() != null &&
                                                                                !p1.getMiddleNames().equals(p2.getMiddleName()))) {
                return true;
            }
            // Titles are compared as numbers: the stored prefix title's value against the DTO
            // title's keyInt.
            if ((p1.getPrefixTitleVO() == null && p2.getTitle() != null) ||
                (p1.getPrefixTitleVO() != null && p2.getTitle() == null) || (p1.getPrefixTitleVO() != null &&
                                                                             p2.getTitle() != null &&
                                                                             p1.getPrefixTitleVO().getValue() !=
                                                                             p2.getTitle().getKeyInt())) {
                return true;
            }
        }

        // No compared field differed, or the DTO is neither a person nor an organisation.
        return false;
    }

    /**
     * Must be called before createNewParty or updateParty, which pass this context to the party
     * manager.
     */
    protected void setAppContext(ApplicationContext appContext) {
        this.appContext = appContext;
    }

    protected ApplicationContext getAppContext() {
        return appContext;
    }

    /**
     * A plain getter and setter pair; nothing else in this class reads or sets the value.
     */
    protected RequestValuesVO getRequestValues() {
        return this.requestValues;
    }

    protected void setRequestValues(RequestValuesVO valuesVO) {
        this.requestValues = valuesVO;
    }

    /**
     * Looked up on every call and not cached; the NamingException is left for each caller to map.
     */
    private IScheduledCommunicationController getScheduledCommunicationController() throws NamingException {
        return (IScheduledCommunicationController) ServiceLocator.lookupService(IScheduledCommunicationController.class);
    }
}
