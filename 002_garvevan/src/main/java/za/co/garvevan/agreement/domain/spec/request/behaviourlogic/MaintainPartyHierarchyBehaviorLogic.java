/*
 * Applies a GUI request that maintains party-to-party roles for one context party and then
 * schedules the matching broadcasts. execute reads the PartyRolesRequestConfiguration payload,
 * picks the role lists for the request kind and loads the party's current roles of those types.
 * Each direct role is stored at once: it is created when new, or end-dated when only its
 * effective-to date changed. Each inverse role is grouped by its main role player, and one new
 * MaintainPartyHierarchy GUI request with before and after images is raised per player. The
 * context field set in execute is shared with storePartyRole and addPartyRole, and service
 * references are looked up on first use and cached in fields.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.business.agreement.AgreementManagement;
import za.co.garvevan.business.agreement.IAgreementManagement;
import za.co.garvevan.business.broadcast.IAgreementIntegrationController;
import za.co.garvevan.business.broadcast.IFitAndProperIntegrationController;
import za.co.garvevan.business.broadcast.IPartyIntegrationController;
import za.co.garvevan.business.broadcast.IScheduledCommunicationController;
import za.co.garvevan.business.converter.IPartyConverter;
import za.co.garvevan.business.party.IPartyManagement;
import za.co.garvevan.business.request.IGuiRequestManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.dto.contracting.ResultAgreementDTO;
import za.co.garvevan.dto.party.PartyRoleDTO;
import za.co.garvevan.dto.party.PartyRolesRequestConfiguration;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.helpers.persistence.TemporalityHelper;
import za.co.garvevan.helpers.util.ComparatorUtil;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.interfaces.gui.GuiRequestKindType;
import za.co.garvevan.interfaces.party.PartyRoleType;
import za.co.garvevan.party.process.roleplayer.RolePlayerManager;
import za.co.garvevan.party.process.roleplayer.RolePlayerManagerHome;
import za.co.garvevan.party.util.PartyEJBLookupUtils;
import za.co.garvevan.party.vo.PartyRoleVO;

public class MaintainPartyHierarchyBehaviorLogic extends DefaultGuiRequestBehaviourLogic {

	private transient Logger logger = Logger.getLogger(MaintainPartyHierarchyBehaviorLogic.class);

	/**
	 * Set at the start of each execute call and then used by storePartyRole and addPartyRole.
	 * storePartyRole overwrites its user id and, only for the duration of a delete, its effective
	 * date.
	 */
	private ApplicationContext context;

	/**
	 * Payload of the current GUI request, read in execute before any role is processed.
	 */
	private PartyRolesRequestConfiguration partyRolesToStore;

	/**
	 * The service fields below stay null until their getter first looks them up, and are then
	 * reused for later calls on this instance.
	 */
	private IPartyManagement partyManagment;
	private IPartyConverter partyConverter;
	private RolePlayerManager rolePlayerManager;
	private IAgreementIntegrationController agreementIntegrationController;
	private IGuiRequestManagement guiRequestManager;
	private IAgreementManagement agreementManagement;
	private IPartyIntegrationController partyIntegrationController;
	private IFitAndProperIntegrationController fitAndProperIntegrationController;

	/*
	 * (non-Javadoc)
	 * 
	 * @see za.co.garvevan.agreement.domain.spec.request.behaviourlogic.
	 * DefaultGuiRequestBehaviourLogic
	 * #execute(za.co.garvevan.common.domain.ApplicationContext,
	 * za.co.garvevan.agreement.domain.actual.RequestDO)
	 */
	@Override
	protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
		logger.info("**************************************************");
		logger.info("***Start - MaintainPartyHierarchyBehaviorLogic**");
		logger.info("**************************************************");
		LogicContext logicContext = (LogicContext) getLogicContext();
		this.context = appContext;
		Long agreementid = null;
		try {
			DateUtil.getInstance();
			TemporalityHelper.getInstance();
			partyRolesToStore = this.getGuiRequestObject(logicContext, PartyRolesRequestConfiguration.class);
			// May be null, because getcontextParty prints and swallows a DataNotFoundException
			// instead of rethrowing it.
			Long contextParty = this.getcontextParty(logicContext);
			try {
				// Stays null when the request carries no agreement. It is filled in later only on
				// the intermediary broadcast path.
				agreementid = this.getGuiRequestAgreementId(logicContext);
			} catch (DataNotFoundException e) {
				// no agreement was found it is okay for parties that are not related to agreements.
			}
			// A missing payload aborts the request before any role is read or written.
			if (partyRolesToStore == null || !(partyRolesToStore instanceof PartyRolesRequestConfiguration)) {
				throw new LogicExecutionException("Can only execute MaintainPartyHierarchyBehaviorLogic"
						+ " using PartyRolesRequestConfiguration "
						+ "that is not null", 0, 0);
			}
			List<PartyRoleDTO> rolesToStore = new ArrayList<PartyRoleDTO>();
			// The request kind selects which role lists are processed, and any kind not listed
			// falls back to the other party-to-party roles. For advanced practice, the member
			// roles are appended to the list returned for manager roles, and distribution-group
			// manager roles are appended to the admin list in the same way.
			if (request.getKind() == RequestKindEnumeration._MAINTAINLINKEDASSITANTS) {
				rolesToStore = this.partyRolesToStore.getIsAssistedByPartyRoles();
			} else if (request.getKind() == RequestKindEnumeration._MAINTAINPARTNERSHIPS) {
				rolesToStore = this.partyRolesToStore.getPartnerToRoles();
			} else if (request.getKind() == RequestKindEnumeration._MAINTAINADVANCEDPRACTICE) {
				rolesToStore = this.partyRolesToStore.getAdvancedPracticeManagerToRoles();
				rolesToStore.addAll(this.partyRolesToStore.getAdvancedPracticeMemberToRoles());
			} else if (request.getKind() == RequestKindEnumeration._MAINTAINPARTYROLEHIERARCHY) {
				rolesToStore = this.partyRolesToStore.getDistributionGroupAdminRoles();
				rolesToStore.addAll(this.partyRolesToStore.getDistributionGroupManagerRoles());
			} else {
				rolesToStore = this.partyRolesToStore.getOtherPartyToPartyRoles();
			}
			// Keyed by the main role player ID of each converted inverse role, so that each player
			// gets one batched request.
			HashMap<Long, List<PartyRoleDTO>> inverseRoleMap = new HashMap<Long, List<PartyRoleDTO>>();
			// Limiting the lookup to the role types actually submitted keeps the original-role
			// query narrow.
			List<PartyRoleType> roleTypesUsed = this.getRoleTypesUsed(rolesToStore);
			Collection<PartyRoleVO> origionalRoles = this.getPartyManagement().getPartyRolesVOsForPartyOID(
					contextParty, roleTypesUsed);
			//for easy retrieval of the roles using the Id (OID does not match the partyroletoID)
			HashMap<Long, PartyRoleVO> origionalRolesMap = new HashMap<Long, PartyRoleVO>(origionalRoles.size());
			// Keyed by getId rather than the object OID because submitted DTOs are matched through
			// getId. Each entry is removed when a submitted role claims it, so one stored VO is
			// paired with at most one DTO.
			for (PartyRoleVO vo : origionalRoles) {
				origionalRolesMap.put(vo.getId(), vo);
			}

			for (PartyRoleDTO partyRole : rolesToStore) {
				if (partyRole == null) {
					continue;
				}
				// An inverse role is not written here. The DTO is merged onto its original VO,
				// converted back with flags true and false, and queued under that role's main role
				// player. For example, two inverse roles whose main player is 42 and one whose
				// main player is 57 produce two groups and therefore two GUI requests.
				if (partyRole.isInverseRole()) {
					PartyRoleVO vo = this.getPartyConverter().convertPartyRoleDTOToPartyRoleVO(partyRole,
							origionalRolesMap.remove(Long.valueOf(partyRole.getId())));
					PartyRoleDTO inverseRole = this.getPartyConverter().convertPartyRoleVoToPartyRoleDTO(
							vo, true, false);
					List<PartyRoleDTO> partyRolesGroup = inverseRoleMap.get(inverseRole.getMainRolePlayerID());
					if (partyRolesGroup == null) {
						partyRolesGroup = new ArrayList<PartyRoleDTO>();
						inverseRoleMap.put(inverseRole.getMainRolePlayerID(), partyRolesGroup);
					}
					partyRolesGroup.add(inverseRole);
				} else {
					// A direct role is stored immediately against its matching original VO, which
					// is null when no stored role has that id.
					this.storePartyRole(partyRole, origionalRolesMap.remove(Long.valueOf(partyRole.getId())));
				}
			}
			// Inverse roles whose main role player ID is null are skipped and get no request.
			for (Long partyID : inverseRoleMap.keySet()) {
				if (partyID == null) {
					continue;
				}
				List<PartyRoleDTO> partyRolesGroup = inverseRoleMap.get(partyID);
				// The player's current roles of the same types become the before image for the new
				// request.
				List<PartyRoleDTO> currentData = this.getPartyManagement().getPartyRolesForPartyOID(
						partyID, true, this.getRoleTypesUsed(partyRolesGroup));
				PartyRolesRequestConfiguration newRoles = new PartyRolesRequestConfiguration(partyRolesGroup);
				PartyRolesRequestConfiguration beforeImage = new PartyRolesRequestConfiguration(currentData);
				Long agmtNumer = null;
				try {
					// The agreement is optional here. When none is found, agmtNumer stays null and
					// the request is raised without one.
					agmtNumer = this.getAgreementManagement().findBestAgreementForParty(partyID.longValue(),
							true, false);
				} catch (DataNotFoundException e) {
					// no agreement was found it is okay for parties that are not related to agreements.
				}
				// The raised request carries the same request kind as the current one, converted
				// to its RequestKindType.
				this.getGuiRequestManagement().raiseGuiRequest(context,
						this.getSessionUserProfile(logicContext), agmtNumer,
						partyID,
						GuiRequestKindType.MaintainPartyHierarchy,
						new RequestKindType[] { RequestKindType.getRequestKindTypeForKind(request.getKind()) },
						newRoles, beforeImage);
			}
			// Intermediaries get an agreement broadcast, which needs an agreement number. Other
			// parties get a party broadcast that does not depend on any agreement.
			if (this.getPartyManagement().isPartyAnIntermediary(contextParty)) {
				// With no agreement on the request, the party's best agreement is used instead. If
				// none is found, the request fails.
				if (agreementid == null) {
					ResultAgreementDTO agmt = this.getAgreementManagement().findBestAgreementForParty(
							contextParty.longValue());
					if (agmt == null) {
						throw new LogicExecutionException("Could not find agreement for party "
								+ contextParty + " to schedule broadcast", 0, 0);
					}
					agreementid = agmt.getAgreementNumber();
				}
				System.out.println("RequestId AgreementParty-------" + request.getObjectOid());
				// The request id is registered just before each schedule call in this method.
				this.getScheduledCommunicationController().setRequestIdForBroadcast(request.getObjectOid());
				this.getAgreementIntegrationController().scheduleAgreementBroadcast(
						agreementid,
						this.getSessionUserProfile(logicContext).getPartyOid(),
						AgreementManagement.Broadcast_Action.NULL);
			} else {
				System.out.println("RequestId Party-------" + request.getObjectOid());
				this.getScheduledCommunicationController().setRequestIdForBroadcast(request.getObjectOid());
				

				this.getPartyIntegrationController().schedulePartyBroadcast(contextParty,
						this.getSessionUserProfile(logicContext).getPartyOid());// Send as part disregarding the
																				// agreeement
			}

			//if changing other system access
			if (request.getKind() == RequestKindEnumeration._MAINTAINOTHERSYSTEMACCESS) {
				// The fit-and-proper broadcast is scheduled 30 minutes after the current time. If
				// it fails, the error is only logged and the request still completes.
				try {
					GregorianCalendar cal = new GregorianCalendar();
					cal.add(GregorianCalendar.MINUTE, 30);
					this.getScheduledCommunicationController().setRequestIdForBroadcast(request.getObjectOid());
					this.getFitAndProperIntegrationController().scheduleFitAndProperBroadcast(
							contextParty.longValue(),
							this.getSessionUserProfile(logicContext).getPartyOid(),
							cal.getTime());
				} catch (Exception e) {
					logger.error("Could not schedule the F&P broadcast for party " + contextParty
							+ ", PLEASE DO THIS MANUALLY", e);
				}
			}

		} catch (Exception e) {
			// LogicExecutionException is rethrown unchanged, including those from the lazy getters
			// and from storePartyRole. Every other exception is logged and wrapped with its
			// message.
			if (e instanceof LogicExecutionException) {
				throw (LogicExecutionException) e;
			}
			logger.error("An error occured on MaintainPartyHierarchyBehaviorLogic", e);
			throw new LogicExecutionException("An error occured while storing the party roles msg:"
					+ e.getMessage(), 0, 0, e);
		} finally {
			logger.info("**************************************************");
			logger.info("***Finish - MaintainPartyHierarchyBehaviorLogic**");
			logger.info("**************************************************");
		}
	}

	/**
	 * Returns the request's party OID, or null when it cannot be found; the stack trace is printed
	 * and the exception is not passed on.
	 */
	protected Long getcontextParty(LogicContext logicContext) {
		Long partyId = null;
		try {
			partyId = this.getGuiRequestPartyOid(logicContext);
		} catch (DataNotFoundException e) {
			e.printStackTrace();
		}
		return partyId;
	}

	protected void getdoMoreWork(RequestDO request) {
	}

	/**
	 * Looks the controller up once through ServiceLocator and caches it. A naming failure becomes
	 * a LogicExecutionException that keeps the cause.
	 */
	private IPartyIntegrationController getPartyIntegrationController() throws LogicExecutionException {
		if (partyIntegrationController == null) {
			try {
				this.partyIntegrationController = (IPartyIntegrationController) ServiceLocator
						.lookupService(IPartyIntegrationController.class);
			} catch (NamingException e) {
				throw new LogicExecutionException("Could not get PartyIntegrationController bean", 0, 0, e);
			}
		}
		return partyIntegrationController;
	}

	/**
	 * Uses the same lazy lookup and caching as the other service getters, and is used only for the
	 * other-system-access broadcast.
	 */
	private IFitAndProperIntegrationController getFitAndProperIntegrationController() throws LogicExecutionException {
		if (fitAndProperIntegrationController == null) {
			try {
				this.fitAndProperIntegrationController = (IFitAndProperIntegrationController) ServiceLocator
						.lookupService(IFitAndProperIntegrationController.class);
			} catch (NamingException e) {
				throw new LogicExecutionException(
						"Could not get FitAndProperIntegrationController bean", 0, 0, e);
			}
		}
		return fitAndProperIntegrationController;
	}

	/**
	 * checks if the partyrole already on the system and decides instead of updating or inserting the data.
	 * 
	 * @param partyRole
	 * @throws LogicExecutionException
	 */
	private void storePartyRole(PartyRoleDTO partyRole, PartyRoleVO origionalRoleVO)
			throws LogicExecutionException {
		try {
			// An OID of zero or below marks a role that is not yet stored. Such a role is created
			// through addPartyRole, and the original VO is ignored.
			if (partyRole.getOid() <= 0L) {
				this.addPartyRole(partyRole);
			} else {
				// The stored role is converted to a DTO so it can be compared field by field with
				// the submitted one, using the submitted role's inverse flag.
				PartyRoleDTO origDTO = this.getPartyConverter().convertPartyRoleVoToPartyRoleDTO(
						origionalRoleVO, true,
						partyRole.isInverseRole());
				List<ComparatorUtil.ObjectComparisonDifferences> diffs = ComparatorUtil.compareObjects(partyRole, origDTO,
						true);
				// Identical data means there is nothing to write.
				if (diffs.size() == 0) {
					//no changes
					return;
				}
				// Any difference outside effectiveTo (compared ignoring case) rejects the role.
				// For example, a changed effectiveTo together with a changed type throws, and the
				// catch below wraps that exception.
				for (ComparatorUtil.ObjectComparisonDifferences diff : diffs) {
					if (!diff.getFieldName().equalsIgnoreCase("effectiveTo")) {
						throw new LogicExecutionException("Only effective to date can be changed", 0, 0);
					}
				}
				// Built from the submitted DTO alone, with no original VO to merge into.
				PartyRoleVO convertedRole = this.getPartyConverter().convertPartyRoleDTOToPartyRoleVO(
						partyRole,
						null);
				// The caller's effective date is saved so it can be restored after the delete. The
				// user id set on the next line is not restored.
				Date effectiveDate = context.getEffectiveDate();
				context.setUserid("" + partyRole.getCreatedByPartyID());
				// A null effectiveTo means open-ended, so the delete runs at the maximum date part
				// from DateUtil.
				if (partyRole.getEffectiveTo() == null) {
					context.setEffectiveDate(DateUtil.getInstance().getMaxDatePart());
				} else {
					context.setEffectiveDate(partyRole.getEffectiveTo());
				}
				
				// deletePartyRole runs while the context carries the requested end date. The VO is
				// then given that same date before the original effective date is restored.
				removePartyRole(context, convertedRole);
				convertedRole.setEffectiveTo(context.getEffectiveDate());
				context.setEffectiveDate(effectiveDate);
				// Only is-assisted-by roles go on to the access check, which receives the
				// end-dated VO, the restored context and the session user's party OID.
				if(partyRole.getType().longValue() == PartyRoleType.ISASSISTEDBY.getType()){
					this.getPartyManagement().checkAndAdjustWCaccessForPartyRole(convertedRole, 
							context, this.getSessionUserProfile((LogicContext)this.getLogicContext()).getPartyOid());
				}
			}
		} catch (Exception e) {
			logger.error("Error occured while storing party role msg : " + e.getMessage(), e);
			throw new LogicExecutionException("An error occured when trying to create a new partyrole", 0,
					0, e);
		}

	}

	private void updatePartyRole(PartyRoleDTO partyRole) throws LogicExecutionException {
	}

	/**
	 * Whatever identifiers the DTO carried are replaced with -1 before createPartyRole is called
	 * with the shared context. The created VO is returned, but storePartyRole does not use it.
	 */
	private PartyRoleVO addPartyRole(PartyRoleDTO partyRole) throws LogicExecutionException {
		try {
			PartyRoleVO convertedRole = this.getPartyConverter().convertPartyRoleDTOToPartyRoleVO(
					partyRole,
					null);
			convertedRole.setObjectOid(-1L);
			convertedRole.setId(-1L);
			return this.getRolePlayerManager().createPartyRole(context, convertedRole);
		} catch (Exception e) {
			logger.error("Error occured while trying to create party role msg " + e.getMessage(), e);
			throw new LogicExecutionException("An error occured when trying to create a new partyrole", 0,
					0);
		}

	}

	/**
	 * The context parameter shadows the field; storePartyRole passes the field after adjusting its
	 * effective date. Any failure is reported as a LogicExecutionException.
	 */
	private void removePartyRole(ApplicationContext context, PartyRoleVO partyRole)
			throws LogicExecutionException {
		try {
			PartyEJBLookupUtils.getInstance().getLocalPartyRoleBPO().deletePartyRole(context, partyRole);
		} catch (Exception e) {
			throw new LogicExecutionException("An error occured when trying to remove a partyrole", 0, 0);
		}
	}

	/**
	 * gets all the role types that used, so we do not pull back all role to assign based on the data.
	 * 
	 * @param partyRoles
	 * @return
	 */
	private List<PartyRoleType> getRoleTypesUsed(List<PartyRoleDTO> partyRoles) {
		// A set removes duplicates, so three roles of two distinct types produce a two-element
		// list in no defined order. Every element must be non-null, or getPartyRoleType throws.
		HashSet<PartyRoleType> set = new HashSet<PartyRoleType>();
		for (PartyRoleDTO partyRole : partyRoles) {
			set.add(partyRole.getPartyRoleType());
		}

		return new ArrayList<PartyRoleType>(set);
	}

	/**
	 * @return rolePlayerManager
	 */
	private RolePlayerManager getRolePlayerManager() throws LogicExecutionException {
		// Created once through a JNDI home lookup and create call, then cached. Naming, remote and
		// create failures are each wrapped the same way.
		if (rolePlayerManager == null) {
			try {
				InitialContext ctx = new InitialContext();
				RolePlayerManagerHome roleHome = (RolePlayerManagerHome) ctx
						.lookup("ejb/za/co/garvevan/party/process/roleplayer/RolePlayerManager");
				rolePlayerManager = roleHome.create();
			} catch (NamingException e) {
				throw new LogicExecutionException("Could not get RolePlayerManager bean", 0, 0, e);
			} catch (RemoteException e) {
				throw new LogicExecutionException("Could not get RolePlayerManager bean", 0, 0, e);
			} catch (CreateException e) {
				throw new LogicExecutionException("Could not get RolePlayerManager bean", 0, 0, e);
			}
		}
		return rolePlayerManager;
	}

	/**
	 * @return partyManagment
	 */
	private IPartyManagement getPartyManagement() throws LogicExecutionException {
		// The same cached ServiceLocator lookup as the other getters; it serves role reads, the
		// intermediary check and the access adjustment.
		if (partyManagment == null) {
			try {
				this.partyManagment = (IPartyManagement) ServiceLocator.lookupService(IPartyManagement.class);
			} catch (NamingException e) {
				throw new LogicExecutionException("Could not get PartyManagement bean", 0, 0, e);
			}
		}
		return partyManagment;
	}

	/**
	 * Cached after the first lookup. The converter maps DTOs and VOs in both directions for
	 * storing and for inverse grouping.
	 */
	private IPartyConverter getPartyConverter() throws LogicExecutionException {
		if (partyConverter == null) {
			try {
				this.partyConverter = (IPartyConverter) ServiceLocator.lookupService(IPartyConverter.class);
			} catch (NamingException e) {
				throw new LogicExecutionException("Could not get PartyManagement bean", 0, 0, e);
			}
		}
		return partyConverter;
	}

	/**
	 * Cached after the first lookup and used only for the intermediary agreement broadcast.
	 */
	private IAgreementIntegrationController getAgreementIntegrationController() throws LogicExecutionException {
		if (agreementIntegrationController == null) {
			try {
				this.agreementIntegrationController = (IAgreementIntegrationController) ServiceLocator
						.lookupService(IAgreementIntegrationController.class);
			} catch (NamingException e) {
				throw new LogicExecutionException("Could not get PartyManagement bean", 0, 0, e);
			}
		}
		return agreementIntegrationController;
	}

	/**
	 * Cached after the first lookup and used to raise one request per inverse role player.
	 */
	private IGuiRequestManagement getGuiRequestManagement() throws LogicExecutionException {
		if (guiRequestManager == null) {
			try {
				this.guiRequestManager = (IGuiRequestManagement) ServiceLocator
						.lookupService(IGuiRequestManagement.class);
			} catch (NamingException e) {
				throw new LogicExecutionException("Could not get PartyManagement bean", 0, 0, e);
			}
		}
		return guiRequestManager;
	}

	/**
	 * Cached after the first lookup. It is used with two different findBestAgreementForParty
	 * overloads: one returns a number, the other a result DTO.
	 */
	private IAgreementManagement getAgreementManagement() throws LogicExecutionException {
		if (agreementManagement == null) {
			try {
				this.agreementManagement = (IAgreementManagement) ServiceLocator
						.lookupService(IAgreementManagement.class);
			} catch (NamingException e) {
				throw new LogicExecutionException("Could not get PartyManagement bean", 0, 0, e);
			}
		}
		return agreementManagement;
	}
	/**
	 * Unlike the other getters, this one is not cached, so a new lookup runs on every call. A
	 * NamingException propagates to execute's catch, where it is wrapped; in the fit-and-proper
	 * block it is only logged.
	 */
	private IScheduledCommunicationController getScheduledCommunicationController()
			throws NamingException {
		return (IScheduledCommunicationController) ServiceLocator
				.lookupService(IScheduledCommunicationController.class);

	}

}
