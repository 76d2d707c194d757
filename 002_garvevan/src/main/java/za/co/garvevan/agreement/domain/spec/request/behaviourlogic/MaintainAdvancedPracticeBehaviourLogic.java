/*
 * Runs after a practice party is saved, pushing its manager and member agreement roles into each
 * linked agreement's hierarchy. doFinishingWork gathers the submitted roles, closes open ones if
 * the practice is terminated, and sets the practice as role player on each. Then, per role with an
 * agreement number, it loads that agreement, merges submitted and stored roles of the same kind
 * through updateList, and passes the result to a hierarchy logic under the context attribute
 * "GuiRequestDTO". Agreement lookup goes through HomeFactory, using metadata from
 * AgreementHomeMetaDataFactory.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.ejb.FinderException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.config.AgreementHomeMetaDataFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementDOLocalHome;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.business.request.IGuiRequestManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.common.exceptions.ServiceNotFoundException;
import za.co.garvevan.common.factory.home.HomeFactory;
import za.co.garvevan.common.factory.home.HomeMetaData;
import za.co.garvevan.dto.advancedPractice.AdvancedPracticeDTO;
import za.co.garvevan.dto.advancedPractice.AdvancedPracticeManagerDTO;
import za.co.garvevan.dto.advancedPractice.AdvancedPracticeMemberDTO;
import za.co.garvevan.dto.agreement.AgreementRoleDTO;
import za.co.garvevan.dto.agreement.maintainagreement.AgreementRolesRequestConfigurationDTO;
import za.co.garvevan.dto.contracting.ResultPartyDTO;
import za.co.garvevan.dto.databaseenum.PartyStatusDBEnumDTO;
import za.co.garvevan.dto.party.PartyDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.interfaces.agreements.RoleKindType;
import za.co.garvevan.srs.type.SRSType;

public class MaintainAdvancedPracticeBehaviourLogic extends MaintainPartyBehaviourLogic {
	public static final Logger logger = Logger.getLogger(MaintainAdvancedPracticeBehaviourLogic.class);

	/**
	 * Executes the hierarchy logic once per role that carries an agreement number, so two roles on
	 * the same agreement run it twice; any failure is rethrown as LogicExecutionException and
	 * stops the remaining roles.
	 */
	@Override
	public void doFinishingWork(PartyDTO partyDTO, RequestDO request) throws LogicExecutionException {
		LogicContext logicContext = (LogicContext) this.getLogicContext();
		ApplicationContext applicationContext = new ApplicationContext();
		ApplicationContext context = new ApplicationContext();
		Collection<AgreementRoleDTO> curAndFutureRolesTemp = new ArrayList<AgreementRoleDTO>();
		AdvancedPracticeDTO advancedPracticeDTO = (AdvancedPracticeDTO) partyDTO;
		long partyid = partyDTO.getOid();
		MaintainAgreementHierarchyBehaviourLogic agreementHierarchyBehaviourLogic = null;
		// The holder takes the same role objects held by the DTO's manager and member lists,
		// managers first, so dates set below also show in managersAgmRoleList and
		// membersAgmRoleList when updateList reads them.
		List<AgreementRoleDTO> agreementRoleDTOListHolder = new ArrayList();
		List<AdvancedPracticeManagerDTO> managersAgmRoleList = advancedPracticeDTO.getAdvancedPracticeManagerDTOlist();
		List<AdvancedPracticeMemberDTO> membersAgmRoleList = advancedPracticeDTO.getAdvancedPracticeMemberDTOList();
		agreementRoleDTOListHolder.addAll(managersAgmRoleList);
		agreementRoleDTOListHolder.addAll(membersAgmRoleList);
		// A terminated practice ends all of its open roles today
		if (advancedPracticeDTO.getStatus().getName().equals(PartyStatusDBEnumDTO.PartyStatus.TERMINATED.getName())) {
			Iterator curAgreementRoleDTO = agreementRoleDTOListHolder.iterator();
			while (curAgreementRoleDTO.hasNext()) {
				AgreementRoleDTO agreementRoleDTO = (AgreementRoleDTO) curAgreementRoleDTO.next();
				// Only open-ended roles get today's date; roles that already have an end date keep
				// it.
				if (agreementRoleDTO.getEffectiveTo() == null) {
					agreementRoleDTO.setEffectiveTo(new Date());
					curAndFutureRolesTemp.add(agreementRoleDTO);
				}
			}
			// Removing then re-adding the changed roles moves them, as the same objects, to the
			// end of the holder; their content is already updated in place.
			if (!curAndFutureRolesTemp.isEmpty()) {
				agreementRoleDTOListHolder.removeAll(curAndFutureRolesTemp);
				agreementRoleDTOListHolder.addAll(curAndFutureRolesTemp);
			}
		}
		// Every role, closed or not, gets the practice as its role player before being sent on.
		List<AgreementRoleDTO> agreementRoleDTOList = this.setRolePlayerReferences(agreementRoleDTOListHolder, partyid);
		for (AgreementRoleDTO agreementRoleDTO : agreementRoleDTOList) {
			// A role without an agreement number is skipped, since there is no agreement whose
			// hierarchy it could change.
			final Long agreementNum_ = agreementRoleDTO.getAgreementNumber() != null ? Long.valueOf(agreementRoleDTO.getAgreementNumber().longValue()) : null;
			if (agreementNum_ == null) {
				continue;
			}
			try {
				// The hierarchy logic is subclassed so that it works on the agreement of the
				// current role, not the request's own agreement. The agreement is looked up
				// first, so a failed lookup stops processing instead of passing on a null agreement.
				logger.info((Object)("Agreement Num : ====> " + agreementNum_));
				final AgreementDO roleAgreementDO_ = this.getAgreementDO(agreementNum_.longValue());
				agreementHierarchyBehaviourLogic = new MaintainAgreementHierarchyBehaviourLogic() {
					@Override
					protected AgreementDO getAgreementContext(RequestDO request) {
						return roleAgreementDO_;
					}
				};
				AgreementRolesRequestConfigurationDTO configurationDTO = new AgreementRolesRequestConfigurationDTO();
				List<AgreementRoleDTO> agreementRoles = null;
				// The role kind selects which stored roles to fetch and which submitted list to
				// merge: a manager role merges all submitted manager roles, a member role all
				// submitted member roles, both limited to this one agreement.
				if (agreementRoleDTO.getKind().intValue() == RoleKindType.ISADVANCEDPRACTICEMANAGEROF.getKind()) {
					List<Long> agmts = new ArrayList<Long>();
					agmts.add(agreementNum_);
					Collection<AgreementRoleDTO> agmRoles_ = this.getAgreementManagement().findAgreementRolesForAgreementsOfType(agmts, RoleKindType.ISADVANCEDPRACTICEMANAGEROF, true, true);
					agmts.clear();
					// The fetched collection is copied into a new list because updateList changes
					// and returns the list it is given.
					List currentRolesList_ = new ArrayList();
					currentRolesList_.addAll(agmRoles_);
					agreementRoles = this.updateList(managersAgmRoleList, currentRolesList_, agreementNum_);
				} else if (agreementRoleDTO.getKind().intValue() == RoleKindType.ISADVANCEDPRACTICEMEMBEROF.getKind()) {
					List<Long> agmts = new ArrayList<Long>();
					agmts.add(agreementNum_);
					Collection<AgreementRoleDTO> _agmRoles = this.getAgreementManagement().findAgreementRolesForAgreementsOfType(agmts, RoleKindType.ISADVANCEDPRACTICEMEMBEROF, true, true);
					List _currentRolesList = new ArrayList();
					_currentRolesList.addAll(_agmRoles);
					agreementRoles = this.updateList(membersAgmRoleList, _currentRolesList, agreementNum_);
				}
				configurationDTO.setAgreementRoles(agreementRoles);
				// Takes the player of the first requestor role on the request as creator; the
				// request must hold at least one requestor role, or the array access fails.
				configurationDTO.setCreatedByPartyId(request.getRolesOfKind(RoleKindEnumeration._REQUESTOR)[0].getRolePlayerRef().getObjectOid());
				// The attribute is replaced on every pass, so the hierarchy logic executed next
				// always reads this role's configuration.
				logicContext.setAttribute("GuiRequestDTO", (Object) configurationDTO);
				agreementHierarchyBehaviourLogic.execute(context, request, logicContext);
			}
			catch (LogicExecutionException ex) {
				if (ex instanceof LogicExecutionException) {
					throw ex;
				}
				logger.error((Object)"An error occured on MaintainAdvancedPracticeBehaviourLogic", (Throwable)ex);
				throw new LogicExecutionException("An error occured while storing the advanced practice roles msg:" + ex.getMessage(), 0, 0, (Throwable)ex);
			}
			catch (KindNotFoundException e) {
				logger.error((Object)"An error occured on MaintainAdvancedPracticeBehaviourLogic", (Throwable)e);
				throw new LogicExecutionException("An error occured while storing the advanced practice roles msg:" + e.getMessage(), 0, 0, (Throwable)e);
			}
			catch (DataNotFoundException e) {
				logger.error((Object)"An error occured on MaintainAdvancedPracticeBehaviourLogic", (Throwable)e);
				throw new LogicExecutionException("An error occured while storing the advanced practice roles msg:" + e.getMessage(), 0, 0, (Throwable)e);
			}
		}
	}

	/**
	 * Returns currentRolesList after swapping each stored role for the submitted role with the
	 * same role ID and adding new roles (ID 0) for agreementNum. Example: stored [ID 7 on 500],
	 * submitted [ID 7 edited, ID 0 on 600], agreementNum 500: ID 7 pairs, so stored 7 is replaced
	 * by submitted 7; the ID 0 role is skipped because 600 differs from 500, giving [submitted 7].
	 */
	private List<AgreementRoleDTO> updateList(List<? extends AgreementRoleDTO> newUpdatedRoleList, List<AgreementRoleDTO> currentRolesList, Long agreementNum) throws LogicExecutionException {
		List<AgreementRoleDTO> agmRolesDTOToRemove = new ArrayList<AgreementRoleDTO>();
		List<AgreementRoleDTO> agmRolesDTOToAdd = new ArrayList<AgreementRoleDTO>();
		// The copy is only used to log the stored roles before anything changes.
		List<AgreementRoleDTO> list2 = new ArrayList<AgreementRoleDTO>();
		list2.addAll(currentRolesList);
		for (AgreementRoleDTO roleDTO_Remove : list2) {
			logger.info((Object)("Original =========>index [" + list2.indexOf(roleDTO_Remove) + "]" + roleDTO_Remove.getAgreementNumber() + " | " + roleDTO_Remove.getAgreementRoleKind() + " | " + roleDTO_Remove.getRoleID()));
		}
		agmRolesDTOToRemove.clear();
		agmRolesDTOToAdd.clear();
		for (AgreementRoleDTO currentDBroleDTO : currentRolesList) {
			for (AgreementRoleDTO roleDTO : newUpdatedRoleList) {
				// Role IDs are compared by int value, so every stored and submitted role needs a
				// non-null role ID.
				if (currentDBroleDTO.getRoleID().intValue() == roleDTO.getRoleID().intValue()) {
					// Keeps a stored/submitted pair from being queued twice.
					if (agmRolesDTOToRemove.contains(currentDBroleDTO) && agmRolesDTOToAdd.contains(roleDTO)) continue;
					agmRolesDTOToRemove.add(currentDBroleDTO);
					agmRolesDTOToAdd.add(roleDTO);
					continue;
				}
				// A new role (ID 0) on an agreement that already has a stored role of this kind is
				// refused; the message tells the user the request can only be declined.
				if (roleDTO.getRoleID().intValue() == 0 && currentDBroleDTO.getRoleID().intValue() > 0 && roleDTO.getAgreementNumber().intValue() == currentDBroleDTO.getAgreementNumber().intValue()) {
					logger.warn((Object)"This request can only be declined");
					StringBuffer error = new StringBuffer("");
					if (roleDTO.getKind().intValue() == RoleKindType.ISADVANCEDPRACTICEMANAGEROF.getKind()) {
						error.append((String)(" Agreement " + roleDTO.getAgreementNumber() + " is already linked to another Practice as Manager. "));
					} else if (roleDTO.getKind().intValue() == RoleKindType.ISADVANCEDPRACTICEMEMBEROF.getKind()) {
						error.append(" Agreement " + roleDTO.getAgreementNumber() + " is already linked to another Practice as Member. ");
					}
					throw new LogicExecutionException(error.toString().concat(" Note you can only decline this request!"), 0, 0);
				}
				// A new role is queued only when its agreement equals agreementNum but differs
				// from the stored role it is compared with; it can be queued once per such stored
				// role.
				if (roleDTO.getRoleID().intValue() != 0 || roleDTO.getAgreementNumber().intValue() == currentDBroleDTO.getAgreementNumber().intValue() || roleDTO.getAgreementNumber().intValue() != agreementNum.intValue()) continue;
				agmRolesDTOToAdd.add(roleDTO);
			}
		}
		// With no stored roles the pairing loop never runs, so every submitted role on
		// agreementNum is added here, whatever its role ID.
		if (currentRolesList.size() < 1) {
			for (AgreementRoleDTO roleDTO : newUpdatedRoleList) {
				if (roleDTO.getAgreementNumber().intValue() != agreementNum.intValue()) continue;
				agmRolesDTOToAdd.add(roleDTO);
			}
		}
		for (AgreementRoleDTO roleDTO_Remove : agmRolesDTOToRemove) {
			logger.info((Object)("List items to be removed =========>: index [" + agmRolesDTOToRemove.indexOf(roleDTO_Remove) + "]" + roleDTO_Remove.getAgreementNumber() + " | " + roleDTO_Remove.getAgreementRoleKind() + " | " + roleDTO_Remove.getRoleID()));
		}
		logger.info((Object)"============================================================");
		for (AgreementRoleDTO roleDTO_Add : agmRolesDTOToAdd) {
			logger.info((Object)("List items to be added =========>: index [" + agmRolesDTOToAdd.indexOf(roleDTO_Add) + "]" + roleDTO_Add.getAgreementNumber() + " | " + roleDTO_Add.getAgreementRoleKind() + " | " + roleDTO_Add.getRoleID()));
		}
		logger.info((Object)"============================================================");
		// Removal runs before adding so the replaced stored roles are gone before their submitted
		// versions are appended to the end.
		currentRolesList.removeAll(agmRolesDTOToRemove);
		logger.info((Object)("Is list empty: " + currentRolesList.size()));
		currentRolesList.addAll(agmRolesDTOToAdd);
		for (AgreementRoleDTO roleDTO_ : currentRolesList) {
			logger.info((Object)("Update list =========>: index [" + currentRolesList.indexOf(roleDTO_) + "]" + roleDTO_.getAgreementNumber() + " | " + roleDTO_.getAgreementRoleKind() + " | " + roleDTO_.getRoleID()));
		}
		logger.info((Object)"============================================================");
		return currentRolesList;
	}

	/**
	 * Looks up the request management bean by the "ejblocal:" prefix plus the interface's class
	 * name; a naming failure becomes an unchecked CommunicationException.
	 */
	private IGuiRequestManagement getRequestManager() {
		InitialContext context = null;
		try {
			context = new InitialContext();
			IGuiRequestManagement requestManagement = (IGuiRequestManagement)context.lookup("ejblocal:" + IGuiRequestManagement.class.getName());
			return requestManagement;
		}
		catch (NamingException namingException) {
			throw new CommunicationException((Exception)namingException);
		}
	}

	/**
	 * Resolves the agreement home through the home factory with the AGREEMENT_DO metadata; a
	 * missing service becomes an unchecked CommunicationException.
	 */
	private AgreementDOLocalHome getAgreementDOLocalHome() {
		InitialContext context = null;
		try {
			AgreementDOLocalHome agreementDOLocalHome = (AgreementDOLocalHome) getHomeFactory().getHome(this.getMetaData(AgreementHomeMetaDataFactory.AGREEMENT_DO));
			return agreementDOLocalHome;
		}
		catch (ServiceNotFoundException snfe) {
			throw new CommunicationException((Exception)snfe);
		}
	}

	/**
	 * Protected so a subclass can supply other metadata, together with
	 * getAgreementHomeMetaDataFactory and getHomeFactory below.
	 */
	protected HomeMetaData getMetaData(String ejbHomeName) throws ServiceNotFoundException {
		return (HomeMetaData)this.getAgreementHomeMetaDataFactory().getMetaData(ejbHomeName);
	}

	protected AgreementHomeMetaDataFactory getAgreementHomeMetaDataFactory() {
		return (AgreementHomeMetaDataFactory)AgreementHomeMetaDataFactory.getInstance();
	}

	/**
	 * Method is intended to retrieve the Agreement associated to a request.
	 * @return Always returns an agreement.
	 * @throws LogicExecutionException If an agreement was not found or the agreement number is zero.
	 */
	protected AgreementDO getAgreementDO(long agmNum) throws LogicExecutionException {
		AgreementDO agreement = null;
		// A zero number is rejected before any lookup; it and a failed finder produce the same
		// exception and message.
		if (agmNum != 0L) {
			AgreementObjectReference agreementObjectReference = new AgreementObjectReference();
			agreementObjectReference.setObjectOid(agmNum);
			// The reference uses the agreement number as object oid and the party component oid.
			agreementObjectReference.setComponentOid(ComponentEnum._PARTY);
			try {
				agreement = (AgreementDO)this.getAgreementDOLocalHome().findByObjectReference(agreementObjectReference);
			}
			catch (FinderException e) {
				// The FinderException is replaced by a new not-found exception built through
				// ExceptionUtils, cast to LogicExecutionException.
				throw (LogicExecutionException)ExceptionUtils.getInstance().add(new OnlyActualNotFoundException(), (Object)"AgreementNotFoundException while trying to Get Agreement Target Actual From Request ", (short)0, ExceptionUtils.ERROR, LogicExecutionException.class);
			}
		} else {
			throw (LogicExecutionException)ExceptionUtils.getInstance().add(new OnlyActualNotFoundException(), (Object)"AgreementNotFoundException while trying to Get Agreement Target Actual From Request ", (short)0, ExceptionUtils.ERROR, LogicExecutionException.class);
		}
		return agreement;
	}

	protected HomeFactory getHomeFactory() {
		return HomeFactory.getInstance();
	}

	/**
	 * Builds one role player reference and sets that same instance on every role, so a later
	 * change to it through any role shows on all; returns a new list holding the same role objects
	 * in the same order.
	 */
	private List<AgreementRoleDTO> setRolePlayerReferences(List<AgreementRoleDTO> agreementRoleDTOListHolder, long partyid) {
		List<AgreementRoleDTO> agreementRoleDTOList = new ArrayList<AgreementRoleDTO>();
		ResultPartyDTO rolePlayerRef = new ResultPartyDTO();
		rolePlayerRef.setComponentOid(1L);
		rolePlayerRef.setOid(partyid);
		rolePlayerRef.setTypeOid(SRSType.ADVANCEDPRACTICE);
		for (AgreementRoleDTO agreementRoleDTO : agreementRoleDTOListHolder) {
			agreementRoleDTO.setRolePlayerReference(rolePlayerRef);
			agreementRoleDTOList.add(agreementRoleDTO);
		}
		return agreementRoleDTOList;
	}
}
