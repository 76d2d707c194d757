/*
 * Processes an advanced-practice balance transfer request by moving each member's month-opening
 * balance to the practice managers. It first moves the request to the first entry of its valid
 * transitions. It then stores the manager and member agreement ids, the manager share fractions
 * and the member opening balances as list properties on the request. For each member with a
 * non-zero balance and no transfer executed this SRS month, it splits the balance across the
 * managers, raising and executing one secondary transfer request per manager. Input is read from a
 * DTO in the LogicContext, and any exception is rethrown wrapped in a LogicExecutionException.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.ejb.FinderException;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface;
import za.co.garvevan.agreement.client.bd.AgreementManagerBD;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.business.agreement.IAgreementManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.dto.agreement.request.RequestEnquiryResultDTO;
import za.co.garvevan.dto.agreement.request.RequestEnquiryRowDTO;
import za.co.garvevan.dto.agreement.request.RequestEnquirySearchDTO;
import za.co.garvevan.dto.srs.domain.scheduling.work.AdvancePracticeManagerDTO;
import za.co.garvevan.dto.srs.domain.scheduling.work.AdvancePracticeMemberDTO;
import za.co.garvevan.dto.srs.domain.scheduling.work.AdvancedPracticeBalanceTransferDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.application.CreateChainedException;
import za.co.garvevan.exceptions.data.QueryTimeoutException;
import za.co.garvevan.exceptions.error.request.RequestException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.AgreementKindType;
import za.co.garvevan.interfaces.agreements.requests.RequestDateType;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.interfaces.agreements.requests.RequestStatusType;
import za.co.garvevan.interfaces.persistence.agreement.request.IRequestEnquiryRow;
import za.co.garvevan.interfaces.rating.ci.CIDateType;
import za.co.garvevan.interfaces.rating.description.DescriptionKindType;
import za.co.garvevan.persistence.agreement.IRequestEntityManager;
import za.co.garvevan.persistence.rating.entity.CICalculationDateViewEntity;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKind;
import za.co.garvevan.srs.util.gui.RequestValuesVO;
import za.co.garvevan.srs.util.gui.RequestValuesVOImpl;

/**
 * Advanced-practice behaviour whose two-argument execute hands its own logic context to the
 * three-argument form, where all the transfer work happens.
 */
public class ProcessAdvancedPracticeAccountBalanceTransferBehaviourLogic extends AbstractAdvancedPracticeBehaviour {

	public static final Logger logger = Logger.getLogger(ProcessAdvancedPracticeAccountBalanceTransferBehaviourLogic.class);
	/**
	 * Reassigned by every call to getAgreementManagement, so it only holds the result of the
	 * latest lookup.
	 */
	private IAgreementManagement agreementManagement;
	
	public void execute(ApplicationContext appContext, RequestDO advancePracticeRequest, LogicContext logicContext) throws LogicExecutionException {
		
		try{
			// Takes element zero of the valid transitions, so the current status must offer at
			// least one; an empty array throws, and the outer catch wraps that.
			ActualLifecycleStatus actualLifecycleStatus = advancePracticeRequest.getCurrentStatus().getValidTransitions()[0];
			advancePracticeRequest.setCurrentStatus(actualLifecycleStatus);
			
			// Save the new fields
			List advPracticeMemberAgmList = new ArrayList();
			List advPracticeManagerAgmList = new ArrayList();
			List advPracticeManagerSharePercentageList = new ArrayList();
			// Created once per call and never cleared, so it gathers one entry per manager for
			// every member that is transferred or has a zero balance; skipped members add nothing.
			List advPracticeManagerShareAmountList = new ArrayList();
			// Replaced with a fresh list for each transferred member; it holds only that member's
			// amounts so far and feeds the last manager's remainder.
			List advPracticeMemberProportionalAmountList = new ArrayList();
			List advPracticeMemberAccountBalanceList = new ArrayList();
			// The attribute under this key must be an AdvancedPracticeBalanceTransferDTO, or the
			// cast fails and the whole request fails. The key is overwritten later, but this local
			// reference keeps the DTO for the rest of the call.
			AdvancedPracticeBalanceTransferDTO advancedPracticeBalanceTransferDTO = (AdvancedPracticeBalanceTransferDTO) logicContext.getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo");
					
			for(AdvancePracticeManagerDTO advancePracticeManagerDTO : advancedPracticeBalanceTransferDTO.getManagerDTOs()){
				// Ids and shares are added in the same loop, so manager i's id and share sit at
				// the same position in both lists.
				advPracticeManagerAgmList.add(new Long(advancePracticeManagerDTO.getAgmtOid().longValue()));
				// Share is between 0 and 1
				advPracticeManagerSharePercentageList.add(new Percentage((new BigDecimal(advancePracticeManagerDTO.getSharePercentage().doubleValue()))));
			}
			
			for(AdvancePracticeMemberDTO advancePracticeMemberDTO : advancedPracticeBalanceTransferDTO.getMemberDTOs()){
				advPracticeMemberAgmList.add(new Long(advancePracticeMemberDTO.getAgmtOid().longValue()));
				// Balances are tagged ZAR and kept index-aligned with the member agreement ids.
				advPracticeMemberAccountBalanceList.add(new CurrencyAmount(advancePracticeMemberDTO.getMonthOpenAccBalance(),CurrencyEnum.ZAR));
			}
			
			// These four list properties are written before the month-end lookup, so the later
			// failure paths still run after they are set.
			PropertyUtil.setListPropertyOfKind(advancePracticeRequest, PropertyKindEnumeration.ADVPRACTICEMANAGERAGMTLIST.getValue(), advPracticeManagerAgmList);
			PropertyUtil.setListPropertyOfKind(advancePracticeRequest, PropertyKindEnumeration.ADVPRACTICEMEMBERAGMTLIST.getValue(), advPracticeMemberAgmList);
			PropertyUtil.setListPropertyOfKind(advancePracticeRequest, PropertyKindEnumeration.ADVPRACTICESHAREPERCENTAGELIST.getValue(), advPracticeManagerSharePercentageList);
			PropertyUtil.setListPropertyOfKind(advancePracticeRequest, PropertyKindEnumeration.ADVPRACTICEMEMBERACCOUNTBALANCELIST.getValue(), advPracticeMemberAccountBalanceList);
			
			// Uses the current time as both bounds, so the first returned row is taken as the SRS
			// month containing today; its first and last days bound the duplicate-transfer search
			// below.
			List<CICalculationDateViewEntity> ciDates = getAgreementManagement().findFastLaneCICalculationDateQuery(CIDateType.SRS_MONTHLY, Calendar.getInstance().getTime(), Calendar.getInstance().getTime());  
			
			// Without a month range the duplicate check cannot be built, so the whole request
			// fails here.
			if(ciDates == null || ciDates.size() < 1) {
				throw new LogicExecutionException("Unable to retrieve month end dates", 0, ExceptionUtils.ERROR);
			}
			
			PropertyUtil.setStringPropertyOfKind(advancePracticeRequest, PropertyKindEnumeration.ADVPRACTICENAME.getValue(), advancedPracticeBalanceTransferDTO.getName());
			// The practice number goes through the generic setter as a Long, unlike the name,
			// which uses the string setter.
			PropertyUtil.setValueOfPropertyOfKind(advancePracticeRequest,PropertyKindEnumeration.ADVPRACTICENUMBER.getValue(),(Object) new Long(advancedPracticeBalanceTransferDTO.getPracticeNo().longValue()));
			
			// Counts members only for progress logging.
			long counter = 0;
			// Each member is handled on its own; skipping one member does not stop the others, but a
			// failed transfer fails the whole request.
			for(AdvancePracticeMemberDTO advancePracticeMemberDTO : advancedPracticeBalanceTransferDTO.getMemberDTOs()){
				logger.info("[Advance Practice Balance Transfer] processing cnt " + advancedPracticeBalanceTransferDTO.getName() + " agmt " + advancePracticeMemberDTO.getAgmtOid() +
								" practice no " + advancedPracticeBalanceTransferDTO.getPracticeNo());
									
				// The check runs before the increment, so it logs for the 1st, 21st, 41st member
				// and so on (counter 0, 20, 40).
				if(counter % 20 == 0) {
					logger.info("[Advance Practice Balance Transfer] processing cnt " + counter + " of " + advancedPracticeBalanceTransferDTO.getMemberDTOs().size());
				}
				counter++;

				IRequestEntityManager management = null; 
				
				try {
					// Looked up again for every member; on NamingException the error is only
					// logged and management stays null.
					management = getRequestEntityManager();
				} catch (NamingException e) {
					logger.error(e);
				}
		        RequestEnquirySearchDTO requestEnquirySearchDTO = new RequestEnquirySearchDTO();

		        ArrayList<Long> agmtList = new ArrayList<Long>();
		        // Limits the search to this one member agreement and to executed advanced-practice
		        // transfer requests whose execution date lies inside the current month.
		        agmtList.add(advancePracticeMemberDTO.getAgmtOid());
		        requestEnquirySearchDTO.setAgreementIdList(agmtList);
		        requestEnquirySearchDTO.setAgreementKind(AgreementKindType.AGENT.getKind());
		        requestEnquirySearchDTO.setRequestStatus(RequestStatusType.EXECUTED);
		        requestEnquirySearchDTO.setDateType(RequestDateType.EXECUTED);
		        requestEnquirySearchDTO.setStartDate(ciDates.get(0).getFirstDayOf());
		        requestEnquirySearchDTO.setEndDate(ciDates.get(0).getLastDayOf());
		        ArrayList<RequestKindType> requestkindList = new ArrayList<RequestKindType>();
		        requestkindList.add(RequestKindType.AdvancedPracticeAccountTransfer);
		        requestEnquirySearchDTO.setRequestKindList(requestkindList);
		        RequestEnquiryResultDTO findRequests = null;

				try {
					// Requests page 1 sized to the manager count. Only whether any row exists
					// matters, since a prior run creates one transfer per manager for this member.
					// On either caught exception findRequests stays null.
					findRequests = management.findRequests(requestEnquirySearchDTO, 1, advancedPracticeBalanceTransferDTO.getManagerDTOs().size(), RequestEnquiryRowDTO.class);
				} catch (RequestException e) {
					logger.error(e);
				} catch (QueryTimeoutException e) {
					logger.error(e);
				}
		        
		        List<IRequestEnquiryRow> requestResultList = findRequests.getResultList();
		        
				// Only transfer a non-zero balance, and only when no transfer was executed for this member in the current month
				
				if(!BigDecimalUtil.isEqual(advancePracticeMemberDTO.getMonthOpenAccBalance(),  BigDecimalUtil.ZERO)) {
					// One executed transfer this month is enough to skip the member; no share
					// amounts are added for it.
					if((requestResultList.size() > 0)) {
						continue;
					}
					List<AdvancePracticeManagerDTO> managerDTOs = advancedPracticeBalanceTransferDTO.getManagerDTOs();
					advancePracticeMemberDTO.getMonthOpenAccBalance(); 
					advPracticeMemberProportionalAmountList = new ArrayList();
					// One-based, so the manager for which index equals the list size is the last
					// one and takes the remainder branch.
					int index = 1;
					try {
						for(AdvancePracticeManagerDTO managerDTO : managerDTOs) {
							// Calculate the amount; the last manager receives the remainder
							double shareAmount = 0;
							if(index < managerDTOs.size()) {
								// Example: share 0.3 and balance 1000 give about 300 for a manager
								// that is not last.
								shareAmount = managerDTO.getSharePercentage().floatValue() * advancePracticeMemberDTO.getMonthOpenAccBalance().doubleValue();
								logger.info("share amount NOT last manager " + shareAmount);
							} else {
								double totalAmount = 0;
								for(Object object : advPracticeMemberProportionalAmountList) {
									CurrencyAmount currencyAmount = (CurrencyAmount) object;
									totalAmount += currencyAmount.getValue().doubleValue();
								}
								// The last manager gets the balance minus what earlier managers
								// received. With shares 0.3 and 0.7 on 1000, the first gets 300
								// and the last 1000 - 300 = 700. A lone manager receives the whole
								// balance whatever its share, so the split always totals the
								// balance.
								shareAmount = advancePracticeMemberDTO.getMonthOpenAccBalance().doubleValue() - totalAmount;
								logger.info("share amount when last manager " + shareAmount);
							}
							
							// then createTheRequests
							RequestDO transferRequestDO = null;
							AgreementObjectReference ref = new AgreementObjectReference(ComponentEnum._AGREEMENT, -1, advancePracticeMemberDTO.getAgmtOid().longValue());
							// The agreement looked up is the member's, so each transfer is raised
							// on the member agreement; a FinderException aborts the member and
							// then the whole request.
							AgreementDO agreement = AgreementHomeFactory.getInstance().getAgreementDOLocalHome().findByObjectReference(ref);
							
							Date current = new Date(System.currentTimeMillis());
							
							RequestValuesVO requestValuesVO = new RequestValuesVOImpl();
							requestValuesVO.setRequestedDate(current);
							requestValuesVO.setRequestDate(new Date(System.currentTimeMillis()));
							requestValuesVO.setProperty(PropertyKind.TYPE, Long.valueOf(SRSType.ADVANCE_PRACTICE_INTER_ACCOUNT_TRANSFER));
							// Source is the member's account and target is this manager's account,
							// both passed as object oids.
							requestValuesVO.setProperty(PropertyKind.SOURCEACCOUNTOID, Long.valueOf(advancePracticeMemberDTO.getAccountObjRef().getObjectOid()));
							requestValuesVO.setProperty(PropertyKind.TARGETACCOUNTOID, Long.valueOf(managerDTO.getAccountObjRef().getObjectOid()));
							requestValuesVO.setProperty(PropertyKind.DESCRIPTION, "from Agreement Number " + advancePracticeMemberDTO.getAgmtOid() + " to Agreement Number " + managerDTO.getAgmtOid());
							requestValuesVO.setProperty(PropertyKind.AMOUNT, CurrencyAmountUtil.create(new BigDecimal(shareAmount)));
							// Per the method shown below, createSecondaryRequest uses only
							// appContext and the agreement; the parent, date, kind and values
							// arguments do not affect the empty request it raises.
							transferRequestDO = createSecondaryRequest(appContext, advancePracticeRequest, advancePracticeRequest.getRequestedDate(), RequestKind.ADVANCED_PRACTICE_ACCOUNT_TRANSFER, agreement, requestValuesVO);

							long currentdate = Calendar.getInstance().getTime().getTime();
							transferRequestDO.setRequestDate(new Date(currentdate));
							transferRequestDO.setRequestedDate(new Date(currentdate));
							// Replaces the context entry the DTO was read from with this
							// transfer's values, so that the execute call below can see them.
							logicContext.setAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo", (Serializable) requestValuesVO);
							transferRequestDO.getCurrentStatus();
							// These later assignments win over the earlier ones, so both dates end
							// up as the same current timestamp.
							transferRequestDO.setRequestedDate(current);
							transferRequestDO.setRequestDate(current);
							
							// Raise and execute the balance transfer request
							OnlyActualUtil.raiseRequest(agreement, appContext, transferRequestDO);
							OnlyActualUtil.execute(appContext, transferRequestDO, logicContext);
							

							// Save each of the amounts to the request
							advPracticeMemberProportionalAmountList.add(new CurrencyAmount(new BigDecimal(shareAmount),CurrencyEnum.ZAR));
							advPracticeManagerShareAmountList.add(new CurrencyAmount(new BigDecimal(shareAmount),CurrencyEnum.ZAR));
							index++; // increment for the next item
							logger.info("Transfer of balance complete for ");
						}
					} catch(Exception e) {
						// Logs and rethrows, so one failed transfer stops all remaining members;
						// the outer catch then wraps the error.
						Logger.getLogger(this.getClass()).error(e);
						throw e;
					}
					
					// Rewritten after every transferred member, so the property always holds the
					// whole accumulated list.
					PropertyUtil.setListPropertyOfKind(advancePracticeRequest, PropertyKindEnumeration.ADVPRACTICEMANAGERSHAREAMOUNTLIST.getValue(), advPracticeManagerShareAmountList);
				} else {
					// A zero balance raises no transfer but still adds one zero amount per
					// manager, so each member processed contributes as many entries as there are
					// managers.
					for(AdvancePracticeManagerDTO advancePracticeManagerDTO : advancedPracticeBalanceTransferDTO.getManagerDTOs()) {
						advPracticeManagerShareAmountList.add(new CurrencyAmount(BigDecimal.ZERO, CurrencyEnum.ZAR));
					}
					PropertyUtil.setListPropertyOfKind(advancePracticeRequest, PropertyKindEnumeration.ADVPRACTICEMANAGERSHAREAMOUNTLIST.getValue(), advPracticeManagerShareAmountList);
					logger.info("Process Advance Practice Balance complete setting the property to ZERO");
				}
			}
			logger.info("Process Advance Practice Balance complete");
		} catch (Exception e) {
			// Every failure in the method, including the month-end check above, surfaces as this
			// single wrapped exception with the original as cause.
			throw new LogicExecutionException("Error occured in processing the request", DescriptionKindType.PRODUCT_KIND.getKind(), 1, e);
		}		
	}

	/**
	 * Looks the service up again on every call instead of reusing the field.
	 */
	private IAgreementManagement getAgreementManagement() throws NamingException {
		agreementManagement = (IAgreementManagement) ServiceLocator.lookupService(IAgreementManagement.class);
		return agreementManagement;
	}
	
	@Override
	protected void execute(ApplicationContext appContext, RequestDO advancedPracticeRequest) throws SystemException, LogicExecutionException {
		// Casts the inherited logic context, which must therefore be a LogicContext.
		this.execute(appContext, advancedPracticeRequest, (LogicContext) this.getLogicContext());

	}

	public static AgreementManagerAbstractInterface getAgreementManager() {
		// Builds a new business delegate on each call.
		return new AgreementManagerBD();
	}

	public static IRequestEntityManager getRequestEntityManager() throws NamingException{
		// Looks the service up through ServiceLocator on every call; a NamingException propagates
		// to the caller.
		IRequestEntityManager management = (IRequestEntityManager) ServiceLocator.lookupService(IRequestEntityManager.class);
		return management;
	}

	protected RequestDO createSecondaryRequest(ApplicationContext appContext, RequestDO parentRequest, Date requestedDate, int requestKind, AgreementDO agreement, RequestValuesVO requestValuesVO)
			throws LogicExecutionException, ProductNotFoundException, KindNotFoundException, SpecificationDoesNotSupportActualsException, CreateChainedException, FinderException {

		// Always raises the advanced-practice transfer kind on the given agreement, whatever
		// requestKind was passed.
		RequestDO transferRequest = OnlyActualUtil.raiseEmptyRequestOfKind(appContext, agreement, ((RequestKindEnumeration.ADVANCED_PRACTICE_ACCOUNT_TRANSFER).getValue()));

		return transferRequest;
	}

	/**
	 * Runs the share split on its own with one manager at share 1 and a balance of 436.99. That
	 * manager is last, so it gets 436.99 - 0 = 436.99, and the printed total can be checked
	 * against the member amount. Unlike execute, the remainder here is summed from the
	 * share-amount list.
	 */
	public static void main(String[] args) {
		
		AdvancePracticeMemberDTO advancePracticeMemberDTO = setMemberAmount(new BigDecimal("436.99"));
		
		AdvancedPracticeBalanceTransferDTO advancedPracticeBalanceTransferDT = new AdvancedPracticeBalanceTransferDTO();
		ArrayList<AdvancePracticeManagerDTO> arrayList = new ArrayList<AdvancePracticeManagerDTO>();
		AdvancePracticeManagerDTO advancePracticeManagerDTO = new AdvancePracticeManagerDTO();
		advancePracticeManagerDTO.setSharePercentage(new Double(1));
		advancePracticeManagerDTO.setAgmtOid(new Long(3292310412L));
		arrayList.add(advancePracticeManagerDTO);
		advancedPracticeBalanceTransferDT.setManagerDTOs(arrayList);
		
		List advPracticeManagerShareAmountList = new ArrayList();
		int index = 1;
		for(AdvancePracticeManagerDTO managerDTO : advancedPracticeBalanceTransferDT.getManagerDTOs()) {
			// Calculate the amount; the last manager receives the remainder
			double shareAmount = 0;
			if(index < advancedPracticeBalanceTransferDT.getManagerDTOs().size()) {
				shareAmount = managerDTO.getSharePercentage().floatValue() * advancePracticeMemberDTO.getMonthOpenAccBalance().doubleValue();
				System.out.println("share amount NOT last manager " + shareAmount);
			} else {
				double totalAmount = 0;
				for(Object object : advPracticeManagerShareAmountList) {
					CurrencyAmount currencyAmount = (CurrencyAmount) object;
					totalAmount += currencyAmount.getValue().doubleValue();
				}
				shareAmount = advancePracticeMemberDTO.getMonthOpenAccBalance().doubleValue() - totalAmount;
				System.out.println("share amount when last manager " + shareAmount);
			}
			// Incremented before the add; the remainder only reads the list, so the order of these
			// two steps does not change the result.
			index++; // increment for the next item
			advPracticeManagerShareAmountList.add(new CurrencyAmount(new BigDecimal(shareAmount),CurrencyEnum.ZAR));
		}
		
		double testTotalAmount = 0;
		for(Object object : advPracticeManagerShareAmountList) {
			CurrencyAmount currencyAmount = (CurrencyAmount) object;
			testTotalAmount += currencyAmount.getValue().doubleValue();
		}
		System.out.println("TestTotalAmount " + testTotalAmount);
		System.out.println("member Amount " + advancePracticeMemberDTO.getMonthOpenAccBalance());
		
	}

	private static AdvancePracticeMemberDTO setMemberAmount(BigDecimal currentBalance) {
		// Creates a member DTO with only the opening balance set, which is all the split
		// arithmetic in main reads.
		AdvancePracticeMemberDTO advancePracticeMemberDTO = new AdvancePracticeMemberDTO();
		advancePracticeMemberDTO.setMonthOpenAccBalance(currentBalance);
		
		return advancePracticeMemberDTO;
	}
}
