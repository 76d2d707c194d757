/*
 * Applies a maintain-payment-scheduler GUI request to an agreement and to its money scheduler,
 * reached through FtxUtil. execute takes the PaymentSchedulerDTO from the logic context; if that
 * fails and RequestManagement reports the request as not converted, the request is handed to
 * MaintainPaymentSchedulerDetailsBehaviourLogicOLD instead. executeBehaviour then branches on the
 * DTO's action type. DELETE end-dates the scheduler role and the scheduler. ADD builds a new
 * PaymentSchedulerVO with accounts, frequency, an FTX role and dated schedules, and links it
 * through a payment-scheduler role. UPDATE syncs the do-not-pay status, the temporal role
 * properties, the schedule dates and the frequency of the existing scheduler.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.TemporalPropertyDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.RatingUtil;
import za.co.garvevan.business.request.RequestManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.common.enums.Frequency;
import za.co.garvevan.dto.agreement.PaymentSchedulerDTO;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainPaymentSchedulerDTO;
import za.co.garvevan.dto.agreement.properties.DaysOfTheWeekDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.enumeration.StatusEnumeration;
import za.co.garvevan.ftx.domain.vo.FtxRoleVO;
import za.co.garvevan.ftx.domain.vo.PaymentScheduleVO;
import za.co.garvevan.ftx.domain.vo.PaymentSchedulerVO;
import za.co.garvevan.interfaces.agreements.UserActionType;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.ProductKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class MaintainPaymentSchedulerDetailsBehaviourLogic extends DefaultGuiRequestBehaviourLogic {

	/**
	 * Used by getAnniversaryDate to wrap a negative weekday offset forward into the next week.
	 */
	private static final int DAYS_IN_WEEK = 7;

	private static final Logger logger = Logger.getLogger(MaintainPaymentSchedulerDetailsBehaviourLogic.class);

	/**
	 * Picks the scheduler type oid written to a new PaymentSchedulerVO in the ADD branch. The
	 * three product kinds accepted by isCalAgreement get a separate scheduler type; every other
	 * agreement kind gets the default type.
	 */
	protected long getTypeIdForAgreement(AgreementDO agreement) {
		long type = SRSType.LIBERTYPAYMENTSCHEDULER;
		if (isCalAgreement(agreement.getKind())) {
			type = SRSType.LATWPAYMENTSCHEDULER;
		}
		
		System.out.println("[DEBUG] using schedulerKind " + type + " for agreement kind " + agreement.getKind() );
		return type;
	}

	protected boolean isCalAgreement(int kind) {
		if ( (kind == ProductKind.LIBERTYATWORKCOMMISSIONONLYINTERMEDIARYAGREEMENT) ||
			 (kind == ProductKind.LIBERTYATWORKSALARIEDCONTRACTORINTERMEDIARYAGREEMENT) ||
			 (kind == ProductKind.STOPORDERBROKERINTERMEDIARYAGREEMENT) ){
			return true;
		}
		return false;
	}

	/**
	 * Entry point for the three-argument form; the two-argument override below routes here.
	 * Failure to build the DTO is the only trigger for falling back: unconverted requests go to
	 * the OLD logic, while converted ones rethrow the original exception.
	 */
	public void execute(ApplicationContext anApplCtx, RequestDO aRequest,
			LogicContext aLogicContext) throws LogicExecutionException {
		PaymentSchedulerDTO paymentSchedulerDTO = null;
		try {
			paymentSchedulerDTO = getPaymentSchedulerDTOFromRequest(aRequest,
					aLogicContext);
		} catch (LogicExecutionException ex) {
			boolean oldRequest;
			try {
				// The request counts as old when RequestManagement says requests of this kind,
				// dated with this request date, have not been converted.
				oldRequest = !RequestManagement.getInstance().isRequestConverted(RequestKindType.getRequestKindTypeForKind(aRequest.getKind()), aRequest.getRequestDate());
				if (oldRequest) {
					// Returns straight after the fallback so executeBehaviour never runs with the
					// null DTO.
					new MaintainPaymentSchedulerDetailsBehaviourLogicOLD().execute(anApplCtx, aRequest, aLogicContext);
					return;
				}
			} catch (NamingException e) {
				// A lookup failure of the RequestManagement bean replaces the original DTO
				// exception, which is then lost.
				throw new LogicExecutionException("An error occured when trying to get RequestManagement bean, please call support", 0, 0, e);
			}
			throw ex;
		}
		executeBehaviour(anApplCtx, aRequest, paymentSchedulerDTO);
		 
		System.out.println("------------------ Executing maintain payment scheduler request ----------------------" );
	}

	/**
	 * Does all the persistence for one request. It is package-visible, so it can be driven
	 * directly with a ready DTO. A null DTO is rejected up front. Actions other than DELETE, ADD
	 * and UPDATE still get the pre-issue status and comment updates, but no scheduler change.
	 */
	void executeBehaviour(ApplicationContext anApplCtx, RequestDO aRequest,
			PaymentSchedulerDTO paymentSchedulerDTO)
			throws LogicExecutionException {
		if (paymentSchedulerDTO == null) {
			throw new LogicExecutionException(
					"Could not get the payment scheduler details to store for the behaviour logic", 0, 0);
		}
		AgreementDO agreementDO = (AgreementDO) OnlyActualUtil
				.getTargetActual(aRequest);
		
		UserActionType actionType = paymentSchedulerDTO.getActionTypeForCalScheduler();

		// Pre-issue status is written only when the agreement already carries that property and
		// the DTO supplies a value, so agreements without it are left untouched.
		if (agreementDO.existsPropertyOfKind(anApplCtx,
				PropertyKindType.PreIssueStatus.getPropertyKind())) {
			// only agreements that have these properties will update this
			if (paymentSchedulerDTO.getPreIssueStatus() != null) {
				PropertyUtil.setIntegerPropertyOfKind(agreementDO,
						PropertyKindType.PreIssueStatus.getPropertyKind(),
						paymentSchedulerDTO.getPreIssueStatus().getId());
			}
		}
		// Comments are stored trimmed; null or whitespace-only comments leave the existing
		// property value as it was.
		if (paymentSchedulerDTO.getComments() != null
				&& !(paymentSchedulerDTO.getComments().trim()).equals(""))
			PropertyUtil.setStringPropertyOfKind(agreementDO,
					PropertyKindType.PaySchedComments.getPropertyKind(),
					paymentSchedulerDTO.getComments().trim());

		if (actionType == UserActionType.DELETE) {
			AgreementRoleDO[] paymentSchedulerRoles = OnlyActualUtil
					.getRolesOfKind(agreementDO, RoleKind.PAYMENTSCHEDULER);
			// Only the first payment-scheduler role is ended, both here and in the ADD check.
			AgreementRoleDO paymentSchedulerRole = paymentSchedulerRoles[0];

			// The end date comes from the JVM clock rather than the application system date, and
			// is written both to the role and to the scheduler so the two agree.
			Date paymentSchedulerEndDate = new Date(
					new java.util.Date().getTime());
			paymentSchedulerRole.setEndDate(paymentSchedulerEndDate);

			PaymentSchedulerVO psVO = FtxUtil.getPaymentScheduler(anApplCtx,
					aRequest, agreementDO);
			psVO.setEndDate(paymentSchedulerEndDate);
			psVO.setStatus(StatusEnumeration.INACTIVE);

			System.out
					.println("[ DEBUG ] MaintainPaymentSchedulerDetailsBehaviourLogic - End a scheduler with oid: "
							+ psVO.getObjectOid()
							+ " with end date: '"
							+ paymentSchedulerEndDate + "'");

			FtxUtil.updateMoneyScheduler(anApplCtx, psVO);
		} else if (actionType == UserActionType.ADD) {
			AgreementRoleDO[] paymentSchedulerRoles = OnlyActualUtil
					.getRolesOfKind(agreementDO, RoleKind.PAYMENTSCHEDULER);
			AgreementRoleDO paymentSchedulerRole = null;

			if (paymentSchedulerRoles.length > 0) {
				paymentSchedulerRole = paymentSchedulerRoles[0];

				// A role blocks a new scheduler only while it is live: it has a start date and
				// either no end date or one after the system date. For example, with system date
				// 10 March, an end date of 9 March lets ADD proceed and reuse that role, but 11
				// March throws.
				if (paymentSchedulerRole.getStartDate() != null
						&& (paymentSchedulerRole.getEndDate() == null || paymentSchedulerRole
								.getEndDate().compareTo(
										anApplCtx.getSystemDate()) > 0)) {
					throw new LogicExecutionException("There is an existing money scheduler", 0, ExceptionUtils.ERROR);
				}
			}
			// Create the new payment scheduler
			PaymentSchedulerVO paymentSchedulerVO = new PaymentSchedulerVO();
			paymentSchedulerVO
					.setTypeOid(getTypeIdForAgreement(agreementDO));
			paymentSchedulerVO.setStartDate(paymentSchedulerDTO
					.getEffDateCustom());
			paymentSchedulerVO.setStatus(StatusEnumeration.ACTIVE);

			// Set the org unit accounts
			AgreementRoleDO[] currentAccountRoles = OnlyActualUtil
					.getRolesOfKind(agreementDO, RoleKind.CURRENT_ACCOUNT);
			// The first current-account role supplies the source account; its reference is copied
			// field by field into a fresh ObjectReference instead of sharing the role's instance.
			AgreementRoleDO currentAccountRole = currentAccountRoles[0];

			// Liberty to Agent account
			ObjectReference currentAccountAgreementObjRef = currentAccountRole
					.getRolePlayerRef();
			ObjectReference currentAccountObjRef = new ObjectReference();
			currentAccountObjRef.setObjectOid(currentAccountAgreementObjRef
					.getObjectOid());
			currentAccountObjRef.setTypeOid(currentAccountAgreementObjRef
					.getTypeOid());
			currentAccountObjRef
					.setComponentOid(currentAccountAgreementObjRef
							.getComponentOid());
			paymentSchedulerVO.setSourceAccount(currentAccountObjRef);

			// Agent to Liberty account
			Long libertyAccountOid = RatingUtil.getLibertyAccountForAccountType(anApplCtx,SRSType.CASHCONTROLACCOUNT);			

			ObjectReference targetAccount = new ObjectReference();
			targetAccount.setObjectOid(libertyAccountOid);
			targetAccount.setComponentOid(ComponentEnum._ACCOUNT);
			targetAccount.setTypeOid(SRSType.LIBERTYACCOUNT);
			paymentSchedulerVO.setTargetAccount(targetAccount);

			// SetFrequency
			Frequency frequency = getFrequencyFromPaymentSchedulerDTO(paymentSchedulerDTO);
			paymentSchedulerVO.setFrequency(frequency);
			
			// For WEEKLY the calendar moves within the current week to the requested weekday,
			// using the plain difference of DAY_OF_WEEK values. For example, a Wednesday (4) with
			// a Monday id of 2 gives offset -2, so the anniversary is the Monday two days earlier.
			// For DAILY the calendar keeps the JVM clock time from getInstance, not the system
			// date.
			Calendar currentDate = Calendar.getInstance();
			if(frequency == Frequency.WEEKLY) {
				DaysOfTheWeekDTO daysOfTheWeekDTO = paymentSchedulerDTO.getPayWeekly();
				currentDate.setTime(anApplCtx.getSystemDate());
				int currentDateWeekDay = currentDate.get(Calendar.DAY_OF_WEEK);
				int offset = daysOfTheWeekDTO.getId() - currentDateWeekDay;
				currentDate.add(Calendar.DAY_OF_WEEK , offset);
			}
			// UNKNOWN frequency leaves the anniversary date unset on the new scheduler.
			if (frequency != Frequency.UNKNOWN) {
				paymentSchedulerVO.setAnniversaryDate(currentDate.getTime());
			}

			// Set the FTX roles
			FtxRoleVO ftxRoleVO = new FtxRoleVO();
			ftxRoleVO
					.setTypeOid(SRSType.SETTLEMENTSCHEDULERFINANCIALTRANSACTIONROLE);
			ObjectReference agreementObjRef = new ObjectReference();
			agreementObjRef.setObjectOid(agreementDO.getObjectOid());
			agreementObjRef.setTypeOid(agreementDO.getTypeOid());
			agreementObjRef.setComponentOid(agreementDO.getComponentOid());
			ftxRoleVO.setRolePlayer(agreementObjRef);
			ftxRoleVO.setContext(paymentSchedulerVO.getObjectReference());
			paymentSchedulerVO.addFtxRole(ftxRoleVO);

			// Set the pay schedules
			if (frequency != Frequency.DAILY) {
				paymentSchedulerVO.setSchedules(
						getPaymentSchedulesToAdd(paymentSchedulerVO,
								paymentSchedulerDTO, anApplCtx));
			}

			PaymentSchedulerVO createdPaymentSchedulerVO = FtxUtil
					.createPaymentScheduler(anApplCtx, paymentSchedulerVO);

			// A role is added only when none existed. An ended role found above is reused, and its
			// start, end and role-player reference are overwritten below so it points at the
			// created scheduler.
			if (paymentSchedulerRole == null) {

				paymentSchedulerRole = OnlyActualUtil.addRolePlayerOfKind(
						anApplCtx,
						OnlyActualUtil.getTargetActual(aRequest),
						createdPaymentSchedulerVO.getObjectReference(),
						RoleKind.PAYMENTSCHEDULER);
			}
			paymentSchedulerRole.setStartDate(new Date(paymentSchedulerVO
					.getStartDate().getTime()));
			paymentSchedulerRole
					.setRolePlayerRef(new AgreementObjectReference(
							createdPaymentSchedulerVO.getObjectReference()));
			paymentSchedulerRole.setEndDate(null);

			// Runs after creation so the do-not-pay status and end date are applied to the stored
			// scheduler returned by createPaymentScheduler.
			handleDoNotPay(anApplCtx, paymentSchedulerDTO, createdPaymentSchedulerVO);
			storeTemporalValues(agreementDO, paymentSchedulerDTO);

		} else if (actionType == UserActionType.UPDATE) {
			// The order matters: status and temporal values first, then stale schedules are
			// deleted, then only new dates are added, then frequency is changed, and finally the
			// next execution date is recalculated for this one scheduler.
			PaymentSchedulerVO psVO = FtxUtil.getPaymentScheduler(anApplCtx,
					aRequest, agreementDO);
			handleDoNotPay(anApplCtx, paymentSchedulerDTO, psVO);
			storeTemporalValues(agreementDO, paymentSchedulerDTO);
			// Get the payment schedules that exist, but does not exist in the
			// paymentSchedulerDTO and delete them
			List<ObjectReference> paymentSchedulesToDelete = getPaymentSchedulesToDelete(
					psVO.getSchedules(), paymentSchedulerDTO, anApplCtx);
			for (ObjectReference paymentScheduleObjRef : paymentSchedulesToDelete) {
				FtxUtil.deletePaymentSchedule(anApplCtx, paymentScheduleObjRef);
			}
			List<PaymentScheduleVO> paymentSchedules = getPaymentSchedulesToAddOnlyNew(
					psVO, paymentSchedulerDTO, anApplCtx);
			// The paymentSchedules to add should contain only the ones that does
			// not exist in the PaymentSchedulerVO and has an effective date on
			// or larger than the current date
			if (paymentSchedules.size() > 0) {
				FtxUtil.addPaymentSchedules(anApplCtx,
						psVO.getObjectReference(), paymentSchedules);
			}

			// Update the money message scheduler with frequency change
			if ((getFrequencyFromPSVO(psVO) == Frequency.UNKNOWN || getFrequencyFromPSVO(psVO) == Frequency.WEEKLY || getFrequencyFromPSVO(psVO) == Frequency.DAILY)
					&& getFrequencyFromPaymentSchedulerDTO(paymentSchedulerDTO) == Frequency.WEEKLY) {
				psVO.setFrequency(Frequency.WEEKLY);
				psVO.setAnniversaryDate(getAnniversaryDate(anApplCtx,
						paymentSchedulerDTO.getPayWeekly()));
				psVO.setNextFrequencyDueDate(getAnniversaryDate(anApplCtx,
						paymentSchedulerDTO.getPayWeekly()));
				FtxUtil.updateMoneyScheduler(anApplCtx, psVO);
			} else if ((getFrequencyFromPSVO(psVO) == Frequency.UNKNOWN || getFrequencyFromPSVO(psVO) == Frequency.WEEKLY)
					&& getFrequencyFromPaymentSchedulerDTO(paymentSchedulerDTO) == Frequency.DAILY) {
				psVO.setFrequency(Frequency.DAILY);
				psVO.setAnniversaryDate(anApplCtx.getSystemDate());
				psVO.setNextFrequencyDueDate(anApplCtx.getSystemDate());
				FtxUtil.updateMoneyScheduler(anApplCtx, psVO);
				deleteAllPaymentSchedulesFromCurrent(psVO, anApplCtx);
			} else if ((getFrequencyFromPSVO(psVO) == Frequency.WEEKLY || getFrequencyFromPSVO(psVO) == Frequency.DAILY)
					&& getFrequencyFromPaymentSchedulerDTO(paymentSchedulerDTO) == Frequency.UNKNOWN) {
				psVO.setFrequency(Frequency.UNKNOWN);
				// Calendar months are zero-based, so this is 31 December 8099, used as the date
				// for a scheduler with no frequency.
				Calendar notUsedDate = Calendar.getInstance();
				notUsedDate.set(8099, 11, 31);
				psVO.setAnniversaryDate(notUsedDate.getTime());
				psVO.setNextFrequencyDueDate(notUsedDate.getTime());
				FtxUtil.updateMoneyScheduler(anApplCtx, psVO);
			}
			FtxUtil.updatePaymentSchedulersNextExecutionDate(anApplCtx,
					Arrays.asList(new ObjectReference[] { psVO
							.getObjectReference() }));
		}
	}

	/**
	 * With do-not-pay set, the scheduler is made inactive with the DTO's suspend date as end date,
	 * and the requester is recorded in the status description when not blank. With the flag clear,
	 * a scheduler that is inactive or carries any end date is reactivated: its description and end
	 * date are cleared. Otherwise nothing is written.
	 */
	private void handleDoNotPay(ApplicationContext anApplCtx, PaymentSchedulerDTO paymentSchedulerDTO, PaymentSchedulerVO psVO) {
		boolean doNotPayFlag = paymentSchedulerDTO.isDoNotPay();
		if (doNotPayFlag) {
			String requestedBy = paymentSchedulerDTO.getRequestedBy();
			if(!isBlank(requestedBy)) {
				psVO.setStatusDescription("Inactive, requested by " + requestedBy);
			}
			psVO.setStatus(StatusEnumeration.INACTIVE);
			psVO.setEndDate(paymentSchedulerDTO.getEffDateSuspend());
			FtxUtil.updateMoneyScheduler(anApplCtx, psVO);
		} else if(	(psVO.getStatus() != null 
						&& 
					 (psVO.getStatus().getValue() == StatusEnumeration._INACTIVE) || psVO.getEndDate() != null)
					&& 
					doNotPayFlag == false) {
			psVO.setStatusDescription(null);
			psVO.setStatus(StatusEnumeration.ACTIVE);
			psVO.setEndDate(null);
			FtxUtil.updateMoneyScheduler(anApplCtx, psVO);
		}
	}

	/**
	 * Retrieve the stored doNotPay, requestedBy and comments
	 * from DB and set with the values from the GUI (if changed).
	 * Set the change with a version. 
	 */
	private void storeTemporalValues(AgreementDO agreementDO,
			PaymentSchedulerDTO paymentSchedulerDTO) {
		
		// A SystemException here is printed and then treated like a missing role, so the method
		// returns without storing anything.
		AgreementRoleDO[] agreementRoleVOs = null;
		try {
			agreementRoleVOs = OnlyActualUtil.getRolesOfKind(agreementDO, RoleKind.PAYMENTSCHEDULER);
		} catch (SystemException e1) {
			e1.printStackTrace();
		}
		if(agreementRoleVOs == null) {
			return;
		}
		if(agreementRoleVOs.length == 0) {
			return;
		}
		AgreementRoleDO agreementRoleVO = agreementRoleVOs[0];
		
		if (logger.isDebugEnabled()) {
			logger.debug("DTO Property doNotPay   " + paymentSchedulerDTO.isDoNotPay()	+ "DTO Property requestBy  " + paymentSchedulerDTO.getRequestedBy() + "DTO Property comments   " + paymentSchedulerDTO.getComments());
		}

		// GUI values are compared with the values stored on the first payment-scheduler role as of
		// now; all three are rewritten together when any of them differs.
		Boolean guiDoNotPay = paymentSchedulerDTO.isDoNotPay();
	
		String guiRequestedBy = paymentSchedulerDTO.getRequestedBy();
		String guiComments = paymentSchedulerDTO.getComments();
		Boolean tmpDoNotPay = null;
		String tmpRequestedBy = null;
		String tmpComments = null;
		
		TemporalPropertyDO hasPaySchedDoNotPayDO = null;
		TemporalPropertyDO hasPaySchedRequestedByDO = null;
		TemporalPropertyDO hasPaySchedCommentsDO = null;
	
		TemporalPropertyValue val;
		// doNotPay
		hasPaySchedDoNotPayDO = getTemporalDO(agreementRoleVO, PropertyKindType.PaySchedDoNotPay.getPropertyKind());
		if ( hasPaySchedDoNotPayDO != null ) {
			val = getTemporalValues(hasPaySchedDoNotPayDO);
			if(val != null){
				tmpDoNotPay = (Boolean) val.getValue();
			}
			if (val != null && logger.isDebugEnabled()) {
				logger.debug("Tmp Property tmpDoNotPay=" + tmpDoNotPay + "  ,current version=" + val.getVersion() + 
							"  ,create=" + val.getCreationTime()	+ "  ,replace=" + val.getReplacementTime()	+ 
							"  ,effFrom=" + val.getEffectiveFrom() + "  ,effTo=" + val.getEffectiveTo()	+ 
							"  ,val=" + val.getValue());
			}
		}
		// requestedBy
		hasPaySchedRequestedByDO = getTemporalDO(agreementRoleVO, PropertyKindType.PaySchedRequester.getPropertyKind());
		if ( hasPaySchedRequestedByDO != null ) {
			val = getTemporalValues(hasPaySchedRequestedByDO);
			if(val != null){
				tmpRequestedBy = (String) val.getValue();
			}
			if (val != null && logger.isDebugEnabled()) {
				logger.debug("Tmp Property tmpRequestedBy=" + tmpRequestedBy + "  ,current version=" + val.getVersion() + 
							"  ,create=" + val.getCreationTime()	+ "  ,replace=" + val.getReplacementTime()+  
							"  ,effFrom=" + val.getEffectiveFrom() + "  ,effTo=" + val.getEffectiveTo()+  
							"  ,val=" + val.getValue());
			}
		}
		// comments
		hasPaySchedCommentsDO = getTemporalDO(agreementRoleVO, PropertyKindType.PaySchedComment.getPropertyKind());
		if ( hasPaySchedCommentsDO != null ) {
			val = getTemporalValues(hasPaySchedCommentsDO);
			if(val != null){
				tmpComments = (String) val.getValue();
			}
			if (val != null && logger.isDebugEnabled()) {
				logger.debug("Tmp Property tmpComments   " +
							tmpComments + "  ,current version=" + val.getVersion() + "  ,create=" + val.getCreationTime() + "  ,replace="
							+ val.getReplacementTime() + 
							"  ,effFrom=" + val.getEffectiveFrom() + "  ,effTo=" + val.getEffectiveTo()+ 
							"  ,val=" + val.getValue());
			}
		}
		

		// Both string comparisons use the raw GUI values, so a null GUI value matches only a null
		// stored value. Only after comparing are nulls turned into empty strings for storage.
		Boolean equalRequested = false;
		equalRequested = hasEqualRequested(guiRequestedBy, tmpRequestedBy);
		if(guiRequestedBy == null) {
			guiRequestedBy = "";
		}

		Boolean equalComments = false;
		equalComments = hasEqualComments(guiComments, tmpComments);
		if(guiComments == null) {
			guiComments = "";
		}
		
		// guiDoNotPay   tmpDoNotPay
		// false   true     -> notequal
		// false   false    -> equal
		// true    true     -> equal
		// true    false    -> notequal
		
		if (logger.isDebugEnabled()) {
			logger.debug("eqR: " + equalRequested + " " + (!equalRequested));
		}
		// A missing stored doNotPay is compared against the negated GUI value, which always counts
		// as a change. For example, GUI false with nothing stored compares false against true and
		// triggers a write.
		if ( !guiDoNotPay.equals(tmpDoNotPay == null ? !guiDoNotPay : tmpDoNotPay)
			|| !equalRequested || !equalComments ) {
			
			// New values take effect from the current JVM time, and are written only when all
			// three temporal properties exist on the role.
			Date todayDte = new Date(System.currentTimeMillis());
			try {
				if(hasPaySchedDoNotPayDO != null && hasPaySchedRequestedByDO!= null && hasPaySchedCommentsDO != null) {
					hasPaySchedDoNotPayDO.setValue(todayDte, guiDoNotPay);
					hasPaySchedRequestedByDO.setValue(todayDte, guiRequestedBy);
					hasPaySchedCommentsDO.setValue(todayDte, guiComments);
				}
			} catch (ConformanceTypeViolationException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns null when the role has no property of that kind, so callers skip that property
	 * instead of failing.
	 */
	private TemporalPropertyDO getTemporalDO(AgreementRoleDO agreementRoleVO, int propKindType) {
		TemporalPropertyDO hasPaySchedDO = null;
		try {
			hasPaySchedDO = (TemporalPropertyDO) agreementRoleVO.getPropertyOfKind(propKindType);
		} catch (KindNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		return hasPaySchedDO;
	}

	private TemporalPropertyValue getTemporalValues(
			TemporalPropertyDO hasPaySchedDO) {
		// Reads the value in force at the current JVM time; the result may be null, and callers
		// check for that.
		TemporalPropertyValue val = hasPaySchedDO.getTemporalValue(new Date(System.currentTimeMillis()));
		return val;
	}

	/**
	 * Case-insensitive match. Both null is equal; a null GUI value against a stored value, or a
	 * GUI value against a null stored value, is not equal.
	 */
	private Boolean hasEqualRequested(String guiRequestedBy, String tmpRequestedBy) {
		if(guiRequestedBy ==null && tmpRequestedBy ==null) {
			return true;
		}
		if(guiRequestedBy == null) {
			return false;
		}
		if(guiRequestedBy.equalsIgnoreCase(tmpRequestedBy) ) {
			return true;	
		}
		return false;
	}

	private Boolean hasEqualComments(String guiComments, String tmpComments) {
		if(guiComments ==null && tmpComments ==null) {
			return true;
		}
		if(guiComments == null) {
			return false;
		}
		if(guiComments.equalsIgnoreCase(tmpComments) ) {
			return  true;
		}
		return false;
	}

	/**
	 * True for null, empty or whitespace-only strings; handleDoNotPay uses it to skip an empty
	 * requester in the status description.
	 */
	private boolean isBlank(String str) {
		int strLen;
		if (str == null || (strLen = str.length()) == 0) {
			return true;
		}
		for (int i = 0; i < strLen; i++) {
			if (Character.isWhitespace(str.charAt(i)) == false) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Lets the frequency comparisons in the UPDATE branch treat an unset scheduler frequency the
	 * same as UNKNOWN.
	 */
	private Frequency getFrequencyFromPSVO(PaymentSchedulerVO psVO) {
		if (psVO.getFrequency() != null) {
			return psVO.getFrequency();
		} else {
			// If the frequency is not set it is treated as unknown
			return Frequency.UNKNOWN;
		}
	}

	/**
	 * Deletes only schedules dated strictly after the system date, so today's and past schedules
	 * stay. It does not check the executed date, unlike getPaymentSchedulesToDelete.
	 */
	private void deleteAllPaymentSchedulesFromCurrent(
			PaymentSchedulerVO aPsVO, ApplicationContext anApplCtx) {
		if ((aPsVO.getSchedules() == null) || (aPsVO.getSchedules().isEmpty())) {
			return;
		} else {
			Collection schedules = aPsVO.getSchedules();
			Iterator scheduleItor = schedules.iterator();
			while (scheduleItor.hasNext()) {
				PaymentScheduleVO element = (PaymentScheduleVO) scheduleItor
						.next();
				if (DateUtil.compareDates(element.getEffectiveDate(),
						anApplCtx.getSystemDate()) > 0) {
					FtxUtil.deletePaymentSchedule(anApplCtx, element
							.getObjectReference());
				}
			}
		}
	}

	/**
	 * A weekly day takes precedence over the daily flag; with neither set the frequency is
	 * UNKNOWN.
	 */
	private Frequency getFrequencyFromPaymentSchedulerDTO(
			PaymentSchedulerDTO paymentSchedulerDTO) {
		if (paymentSchedulerDTO.getPayWeekly() != null) {
			System.out.println("[[ DEBUG ]] Frequency is WEEKLY");
			return Frequency.WEEKLY;
		} else if (paymentSchedulerDTO.isPayDaily()) {
			System.out.println("[[ DEBUG ]] Frequency is DAILY");
			return Frequency.DAILY;
		} else {
			System.out.println("[[ DEBUG ]] Frequency is UNKNOWN");
			return Frequency.UNKNOWN;
		}
	}
	

	/**
	 * This method fetches the payment schedules dates from the
	 * PaymentSchedulerDTO and create the PaymentScheduleVO using later and add them to
	 * the PaymentSchedulerVO
	 * 
	 * @param paymentSchedulerVO
	 * @param paymentSchedulerDTO
	 * @param anApplCtx
	 * @return list of PaymentScheduleVOs
	 */
	private List<PaymentScheduleVO> getPaymentSchedulesToAdd(
			PaymentSchedulerVO paymentSchedulerVO,
			PaymentSchedulerDTO paymentSchedulerDTO, ApplicationContext anApplCtx) {
		// Set the pay schedules
		List<java.util.Date> scheduleDates = paymentSchedulerDTO
				.getAllPaymentScheduleColl();
		List<PaymentScheduleVO> paymentSchedules = new ArrayList<PaymentScheduleVO>();
		// Dates before the system date are dropped; a date equal to it is kept, since compareDates
		// returning 0 passes the >= test.
		for (java.util.Date scheduleDate : scheduleDates) {
			PaymentScheduleVO paymentScheduleVO = new PaymentScheduleVO();
			if (DateUtil.compareDates(scheduleDate, anApplCtx.getSystemDate()) >= 0) {
				paymentScheduleVO.setEffectiveDate(scheduleDate);
				paymentScheduleVO.setTypeOid(SRSType.PAYMENTSCHEDULE);
				paymentScheduleVO.setPaymentScheduler(paymentSchedulerVO);
				paymentSchedules.add(paymentScheduleVO);
			}
		}
		return paymentSchedules;
	}

	/**
	 * This method fetches the payment schedules dates from the
	 * PaymentSchedulerDTO and create the PaymentScheduleVO using later and add
	 * them to the PaymentSchedulerVO as long as the payment schedule does not
	 * exist before and it's effective date is on or suceeding the current date
	 * 
	 * @param scheduler
	 * @param paymentSchedulerDTO
	 * @param appContext
	 * 
	 * @return list of PaymentScheduleVOs
	 */
	private List<PaymentScheduleVO> getPaymentSchedulesToAddOnlyNew(
			PaymentSchedulerVO scheduler,
			PaymentSchedulerDTO paymentSchedulerDTO, ApplicationContext appContext) {

		java.util.Date systemDate = appContext.getSystemDate();
		List<java.util.Date> scheduleDates = paymentSchedulerDTO
				.getAllPaymentScheduleColl();
		List<PaymentScheduleVO> paymentSchedules = new ArrayList<PaymentScheduleVO>();

		for (java.util.Date scheduleDate : scheduleDates) {

			// Existing schedules are matched with DateUtil.compareDates, as are the deletions, so
			// a date treated as existing here is not deleted there.
			boolean existingSchedule = hasSchedule(scheduler, scheduleDate);
			boolean effectiveSchedule = DateUtil.compareDates(scheduleDate,
					systemDate) >= 0;

			if (!existingSchedule && effectiveSchedule) {

				PaymentScheduleVO schedule = new PaymentScheduleVO();
				schedule.setEffectiveDate(scheduleDate);
				schedule.setTypeOid(SRSType.PAYMENTSCHEDULE);
				schedule.setPaymentScheduler(scheduler);
				paymentSchedules.add(schedule);

			}

		}

		return paymentSchedules;
	}

	/**
	 * Finds out if the given payment scehdule already exists in the list of
	 * payment schedules of a PaymentScheduler
	 * 
	 * @param paymentScheduler
	 * @param scheduleDate
	 * 
	 * @return true if the schedule already exists otherwise false
	 */
	private boolean hasSchedule(PaymentSchedulerVO paymentScheduler,
			java.util.Date scheduleDate) {

		// A null or empty schedule collection means nothing exists yet, so every DTO date counts
		// as new.
		if ((paymentScheduler.getSchedules() == null)
				|| (paymentScheduler.getSchedules().isEmpty())) {
			return false;
		}

		java.util.Date findDate = scheduleDate;
		Iterator iter = paymentScheduler.getSchedules().iterator();
		while (iter.hasNext()) {

			PaymentScheduleVO existingSchedule = (PaymentScheduleVO) iter
					.next();
			java.util.Date effectiveDate = existingSchedule
					.getEffectiveDate();

			if (DateUtil.compareDates(effectiveDate, findDate) == 0) {
				return true;
			}
		}
		return false;
	}

	private List<ObjectReference> getPaymentSchedulesToDelete(
			Collection allPaymentSchedules,
			PaymentSchedulerDTO paymentSchedulerDTO,
			ApplicationContext appContext) {

		java.util.Date systemDate = appContext.getSystemDate();
		List<ObjectReference> actionCollection = new ArrayList<ObjectReference>();

		// A schedule is deleted only if all three hold: its date is absent from the DTO, it has no
		// executed date, and it is strictly after the system date. For example, with system date
		// 10 March, an unexecuted 10 March schedule missing from the DTO is kept, while an
		// unexecuted 12 March one is deleted.
		if (allPaymentSchedules != null) {

			Iterator allDatesItor = allPaymentSchedules.iterator();
			while (allDatesItor.hasNext()) {

				PaymentScheduleVO schedule = (PaymentScheduleVO) allDatesItor
						.next();
				java.util.Date effectiveDate = schedule.getEffectiveDate();
				boolean existingDate = false;
				for (java.util.Date requestedDate : paymentSchedulerDTO
						.getAllPaymentScheduleColl()) {
					if (DateUtil.compareDates(requestedDate, effectiveDate) == 0) {
						existingDate = true;
					}
				}
				boolean executedSchedule = schedule.getExecutedDate() != null;
				boolean effectiveSchedule = DateUtil.compareDates(
						effectiveDate, systemDate) > 0;

				if (!existingDate && !executedSchedule && effectiveSchedule) {
					actionCollection.add(schedule.getObjectReference());
				}

			}
		}

		return actionCollection;
	}

	/**
	 * Returns the next occurrence of the given weekday, counting today, from the system date. For
	 * example, Friday (6) with a Monday id of 2 gives -4, which wraps to 7 - 4 = 3, so the result
	 * is the following Monday; the same weekday gives offset 0, which is today.
	 */
	private java.util.Date getAnniversaryDate(ApplicationContext anApplCtx,
			DaysOfTheWeekDTO weekday) {
		Calendar systemDate = Calendar.getInstance();
		systemDate.setTime(anApplCtx.getSystemDate());
		int systemday = systemDate.get(Calendar.DAY_OF_WEEK);
		int offset = weekday.getId() - systemday;
		if (offset < 0) {
			offset = DAYS_IN_WEEK - Math.abs(offset);
		}
		systemDate.add(Calendar.DAY_OF_WEEK, offset);
		return systemDate.getTime();
	}

	@Override
	protected void execute(ApplicationContext appContext, RequestDO request)
			throws LogicExecutionException {
		// Bridges the framework's two-argument call to the three-argument execute, using the logic
		// context held by the base class.
		execute(appContext, request, (LogicContext)getLogicContext());
	}
	
	private PaymentSchedulerDTO getPaymentSchedulerDTOFromRequest(
			RequestDO request, LogicContext logicContext)
			throws LogicExecutionException {
		PaymentSchedulerDTO ret = null;
		// The request argument is not read; the DTO comes only from the GUI request object in the
		// logic context, cast to PaymentSchedulerDTO.
		MaintainPaymentSchedulerDTO maintainPaymentSchedulerDTO = getGuiRequestObject(
				logicContext, MaintainPaymentSchedulerDTO.class);
		ret = (PaymentSchedulerDTO) maintainPaymentSchedulerDTO
				.getRequestDTO();
		return ret;
	}
}
