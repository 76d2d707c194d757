/*
 * Computes and pays a consultant finance advance for the intermediary agreement behind a request.
 * The execute method runs the rator calculation and reads its result, then looks up a category
 * percentage and a variable percentage; an override property on the finance component takes the
 * place of the rating table value. It sums DPE allocations and prior advances over a window that
 * starts at the later of the component start and the calculation period start and ends at the
 * requested date. The amount is DPE × category% × (1 − variable%) × rator, minus the advances
 * already recorded. A nonzero amount is moved between the consultant finance and current accounts
 * by a transfer request, and the figures are then stored as request properties.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import za.co.garvevan.account.domain.vo.AccountSearchCriteriaVO;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementHomeMetaDataFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.logic.aggregation.ConsultantFinanceDPEAggregator;
import za.co.garvevan.agreement.logic.aggregation.ConsultantFinanceDPEScoper;
import za.co.garvevan.agreement.logic.aggregation.ConsultantFinanceFilter;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.rating.CachingRatingBPOFactory;
import za.co.garvevan.srs.util.rating.RatingUtil;

public class PayConsultantFinanceAdvanceBehaviourLogic extends BasicBehaviourLogic{

	BigDecimal hundred = BigDecimal.valueOf(100);
	
	protected void execute(ApplicationContext appContext, RequestDO request,
			LogicContext logicContext) throws LogicExecutionException {
		
		AgreementDO agreement = CalculateIncentivesUtil.getIntermediaryAgreement(request);
		// The component is the target of the request's own target request, two levels down.
		AgreementDO consultantFinance = findConsultantComponent(request);
		//we now have the consultant finance component and the intermediary agm, we can calculate the advance.
			System.out.println("Starting Calculate Consultant Advance for agmId="+agreement.getObjectOid());
		// Runs the rator calculation on this request before its PERSISTENCY_RATOR_RESULT property
		// is read on the next line.
		OnlyActualUtil.performCalculationOfKind(request, appContext, CalculationKindEnumeration.CONSULTANTFINANCEADVANCERATORCALCULATION.getValue(), null);

		BigDecimal advanceRator = (BigDecimal)PropertyUtil.getValueOfPropertyOfKind(
				appContext, request,
				PropertyKind.PERSISTENCY_RATOR_RESULT);

		BigDecimal categoryPercentage = lookupCategoryPercentage(appContext, agreement, consultantFinance, request);
		
		// The override is read as at the requested date; only a null value falls back to the
		// rating table.
		Percentage variablePercentage = (Percentage) PropertyUtil.getTemporalValueOfPropertyOfKind(appContext, consultantFinance, PropertyKind.OVERRIDE_VARIABLE_PERCENTAGE, request.getRequestedDate()).getValue();
		
		if (variablePercentage==null){ //only if the override doesn't exist will we prefer the rating table one
			variablePercentage = lookupVariablePercentage(appContext, agreement);
		}
		
		
		Date aggregationPeriodStartDate = getAggregationStartDate(appContext, consultantFinance, request);
		Date aggregationPeriodEndDate = request.getRequestedDate();
		
		// Prior advances over the same window are subtracted below, so only the difference between
		// the month's computed total and what was already paid is moved.
		BigDecimal aggregatedPriorConsultantFinance = readTotalAdvances(appContext, logicContext, agreement, request, aggregationPeriodStartDate, aggregationPeriodEndDate);
		BigDecimal aggregatedAmount = calculateDPEAggregate(agreement, aggregationPeriodStartDate, aggregationPeriodEndDate); 
		
		//financeAdvance = DPE x categoryPerc x (1-varPerc) x advanceRator
		BigDecimal calculationRate = calculateCalculationRate(categoryPercentage, variablePercentage, advanceRator);
		// Example: DPE 10000, category 0.5, variable 0.2 and rator 0.9 give a rate of 0.36 and
		// 3600.00; with 3000 already advanced, 600.00 is paid. If prior advances exceed the total,
		// the advance is negative and the transfer runs the other way.
		BigDecimal financeAdvanceForCurrentmonth = calculateFinanceAdvanceForCurrentmonth(calculationRate, aggregatedAmount);
		
		//the amount that we need to pay out for this month.
		BigDecimal advance = financeAdvanceForCurrentmonth.subtract(aggregatedPriorConsultantFinance);
		
		System.out.println("[Consultant finance]"+agreement.getObjectOid()+"="+advance);
		
		// A zero advance makes no transfer, but the properties below are still saved.
		transferMoney(appContext, logicContext, agreement, request, advance);
	
		//we have the consultant finance values, lets save them.
		PropertyUtil.setPercentagePropertyOfKind(request, PropertyKindEnumeration.CATEGORYPERCENTAGE.getValue(), new Percentage(categoryPercentage));
		// AMOUNT holds the signed advance, so it can be negative when money was moved back.
		PropertyUtil.setCurrencyAmountPropertyOfKind(request, PropertyKind.AMOUNT, new CurrencyAmount(advance, CurrencyEnum.ZAR));
		PropertyUtil.setBigDecimalPropertyOfKind(request, PropertyKind.AGGREGATED_COMMISSION, aggregatedAmount);
		PropertyUtil.setBigDecimalPropertyOfKind(request, PropertyKind.PERSISTENCY_RATOR_RESULT, advanceRator);
	}

	/**
	 * Only OnlyActualNotFoundException is turned into the "not attached" error; any other failure
	 * in the chain passes through unchanged.
	 */
	protected AgreementDO findConsultantComponent(RequestDO request) throws LogicExecutionException {

		AgreementDO agm =null;
		try {
			RequestDO requestTarget = (RequestDO)request.getTargetActual();
			agm = (AgreementDO) requestTarget.getTargetActual();
			
		}catch (OnlyActualNotFoundException e) {
			throw new LogicExecutionException("The request is not attached to a Funding Component",0,0);
		}

		return agm;
	}

	@Override
	protected void execute(ApplicationContext appContext, RequestDO payeRequest)
			throws SystemException, LogicExecutionException {
		// Delegates to the three-argument execute with the base class's logic context cast to
		// LogicContext.
		execute(appContext, payeRequest, (LogicContext)getLogicContext());
	}

	
	/**
	 * Returns the later of the component start and CALCULATION_PERIOD_START_DATE, and the period
	 * start when they are equal. Example: component starts on the 15th, period starts on the 1st,
	 * so the 15th is used.
	 */
	private Date getAggregationStartDate(ApplicationContext appContext, AgreementDO component, RequestDO request) {
		Date financeStartDate = component.getStartDate();
		
		Date monthStartDate = PropertyUtil.getDatePropertyOfKind(appContext, request, PropertyKind.CALCULATION_PERIOD_START_DATE);
		
		if (financeStartDate.getTime()>monthStartDate.getTime()){
			return financeStartDate;
		}else{
			return monthStartDate;
		}
	}
	
	/**
	 * Takes the later of the agreement and consultant finance start dates and diffs it with the request date;
	 * if 12 months or less use the 12 month category percentage, otherwise use the 24 month one.
	 * @param appContext
	 * @param agm
	 * @param consultantFinance
	 * @param request
	 * @return
	 */
	private BigDecimal lookupCategoryPercentage(ApplicationContext appContext, AgreementDO agm, AgreementDO consultantFinance, RequestDO request) {
		Date startDate = agm.getStartDate();
		
		if (startDate.getTime()<consultantFinance.getStartDate().getTime()){
			startDate = consultantFinance.getStartDate();
		}
		
		RatingUtil rating = new RatingUtil(new CachingRatingBPOFactory(AgreementContext.getAgreementContext(), AgreementHomeMetaDataFactory.RATING_BPO));
		// Any count of 12 or less, including a negative one, selects the 12-month rate, and
		// anything above selects the 24-month rate. Example: a start in January of one year and a
		// request in February of the next gives 13, so the 24-month rate is used.
		int months = diffMonths(startDate, request.getRequestedDate());
		if (months <=12) {
			months = 12;
		}else{
			months = 24;
		}
		return rating.getCategoryPercentage(appContext, agm.getKind() , months);
	}

	/**
	 * Looks up the variable percentage from the rating table for the agreement kind.
	 * @param appContext
	 * @param agm
	 * @return
	 */
	private Percentage lookupVariablePercentage(ApplicationContext appContext, AgreementDO agm) {
		
		RatingUtil rating = new RatingUtil(new CachingRatingBPOFactory(AgreementContext.getAgreementContext(), AgreementHomeMetaDataFactory.RATING_BPO));
		// Same rating lookup as the category percentage, but with -1 as the month count; the
		// result is wrapped as a Percentage.
		return new Percentage(rating.getCategoryPercentage(appContext, agm.getKind() , -1));
	}
	
	
	private Integer diffMonths(Date startDate, Date endDate){

	    Calendar startCal = new GregorianCalendar();
	    startCal.setTime(startDate);

	    Calendar endCal = new GregorianCalendar();
	    endCal.setTime(endDate);

	   // Counts calendar month boundaries and ignores days, in the default time zone: 31 Jan to 1
	   // Feb gives 1, and 1 Jan to 31 Jan gives 0.
	   int months = (endCal.get(Calendar.MONTH) + endCal.get(Calendar.YEAR) * 12) - ( startCal.get(Calendar.MONTH) + startCal.get(Calendar.YEAR) * 12);
	   
	   return months;
	}
	
	/**
	 * The filter limits allocations to this agreement's oid within the window. The scoper feeds
	 * the matching allocations to the aggregator, whose total is returned.
	 */
	private BigDecimal calculateDPEAggregate(AgreementDO agreement, Date aggregationPeriodStartDate, Date aggregationPeriodEndDate){

		ConsultantFinanceFilter filter = new ConsultantFinanceFilter(aggregationPeriodStartDate, aggregationPeriodEndDate, agreement.getObjectOid());
		
		ConsultantFinanceDPEScoper scoper = new ConsultantFinanceDPEScoper(filter);
		ConsultantFinanceDPEAggregator agg = new ConsultantFinanceDPEAggregator();
		scoper.scope(agg);
	
		return agg.getTotalAllocationAmount();
	}
	
	
	private BigDecimal readTotalAdvances(ApplicationContext appContext, LogicContext logicContext, AgreementDO agreement, RequestDO request, 
																						Date aggregationPeriodStartDate, Date aggregationPeriodEndDate) 
		throws LogicExecutionException{
	
	
		Calendar cal = new GregorianCalendar();
		cal.setTime(aggregationPeriodEndDate);
		// Moves the search end one day past the requested date so that entries dated on that day
		// fall inside the DATE_TO bound. Example: a request dated 31 May searches up to 1 June.
		cal.add(Calendar.DATE, 1); //a bit of a hack, incase any advances were processed on the month we are trying to calculate for.
		Date endDate = cal.getTime();
		
		BigDecimal total = getTotalAccountEntries(appContext, logicContext, request, agreement, aggregationPeriodStartDate, endDate, "ConsultantFinanceAdvance");
		// The account aggregate is negated before it is returned; execute subtracts this value
		// from the month's computed advance.
		total = total.negate();
		return total;
	}
	
	private BigDecimal calculateCalculationRate(BigDecimal categoryPercentage, Percentage variablePercentage, BigDecimal advanceRator) {
		//rate = 'categoryPerc' x (1-'varPerc') x advanceRator
		
		BigDecimal one = BigDecimal.ONE;
		// Example: 0.5 × (1 − 0.2) × 0.9 = 0.36.
		return categoryPercentage.multiply(one.subtract(variablePercentage.getValue()).multiply(advanceRator));
	}
	
	private BigDecimal calculateFinanceAdvanceForCurrentmonth(BigDecimal calculationRate, BigDecimal aggregatedAmount) {
		//should never be negative but it could be 0 if dpe is negative
		return aggregatedAmount.max(BigDecimal.ZERO).multiply(calculationRate.max(BigDecimal.ZERO)).setScale(2, BigDecimal.ROUND_HALF_EVEN);
	}
	
	private void transferMoney(ApplicationContext appContext, LogicContext logicContext, AgreementDO agreement, RequestDO request, BigDecimal amount) throws NumberFormatException, LogicExecutionException {
		
		// compareTo treats 0 and 0.00 alike, so no transfer is raised for any zero scale.
		if (amount.compareTo(BigDecimal.ZERO)==0){
			return;
		}
		
		AgreementRoleDO cfAccountrole;
		AgreementRoleDO currentAccountrole;
		try {
			 // Only the first role of each kind is used. A missing kind is wrapped in a
			 // LogicExecutionException that names the agreement.
			 cfAccountrole = agreement.getRolesOfKind(RoleKind.CONSULTANT_FINANCE_ACCOUNT)[0];
			 currentAccountrole = agreement.getRolesOfKind(RoleKind.CURRENT_ACCOUNT)[0];
		
		}catch (KindNotFoundException e) {
			LogicExecutionException lee = new LogicExecutionException();
			lee.add(e,"Could not find the accounts for "+agreement.getObjectOid(),0,0);
			throw lee;
			
		}	
		
		long srcAccountOID = cfAccountrole.getRolePlayerRef().getObjectOid();
		long trgAccountOID = currentAccountrole.getRolePlayerRef().getObjectOid();
		
		// A negative amount swaps source and target and sends the absolute value. Example: −150
		// moves 150 from the current account into the consultant finance account.
		if (amount.compareTo(BigDecimal.ZERO)==-1){
			trgAccountOID = cfAccountrole.getRolePlayerRef().getObjectOid();
			srcAccountOID = currentAccountrole.getRolePlayerRef().getObjectOid();
			amount = amount.abs();
		}
		
		// Both dates of the transfer are the requested date, and the amount is in ZAR.
		RequestDO accountTransfer = InterAccountTransferBehaviourLogic.raiseTransferRequest(
				appContext, request, SRSType.CONSULTANTFINANCEADVANCE,
				request.getRequestedDate(), request.getRequestedDate(),
				new CurrencyAmount(amount, CurrencyEnum.ZAR), 0,
				srcAccountOID, trgAccountOID, 
				request.getDescription());
		
		// The transfer is executed at once in the same logic context rather than left pending.
		OnlyActualUtil.execute(appContext, accountTransfer, logicContext);
		
	}
	
	
	private BigDecimal getTotalAccountEntries(ApplicationContext appContext, LogicContext logicContext, RequestDO request, AgreementDO agreement, 
			Date startDate, Date endDate, String entryType) throws LogicExecutionException{

		// Entries are summed only from the agreement's consultant finance account.
		AccountVO currentAccountVO = AccountUtil.getAccount(appContext, request, agreement, RoleKind.CONSULTANT_FINANCE_ACCOUNT);
		
		AccountSearchCriteriaVO searchCriteria ;
		try{
			searchCriteria = setupSearchCriteria(appContext, currentAccountVO, startDate, endDate, entryType);
		}catch (OnlyActualNotFoundException e) {
			
			// A missing target actual while building the criteria is raised as a fatal logic
			// error.
			throw new LogicExecutionException("Target Actual not found for request",0,ExceptionUtils.FATAL);
		}
		CurrencyAmount aggregate = AccountUtil.aggregateAccountEntries(appContext, searchCriteria);
		return aggregate.getValue();
	}
	
	private AccountSearchCriteriaVO setupSearchCriteria(ApplicationContext appContext, AccountVO currentAcc, 
															Date startDate, Date endDate, String entryType) throws OnlyActualNotFoundException{
			
			AccountSearchCriteriaVO searchCriteria = new AccountSearchCriteriaVO();
			List accountEntryList = new ArrayList();
				
			accountEntryList.add(entryType);
			// The single entry-type name is passed through FtxUtil.prepareTypeList before it is
			// used as the entry-type filter.
			accountEntryList = FtxUtil.prepareTypeList(appContext, accountEntryList);
	
			try{
				searchCriteria.set("ACCOUNT_OBJ_REF",currentAcc.getObjectReference());
				searchCriteria.set("DATE_TO", endDate);
				searchCriteria.set("DATE_FROM", startDate);
				searchCriteria.set("ACCOUNT_ENTRY_TYPES_LIST", accountEntryList);
				return searchCriteria;
	
			}catch(NotSerializableException e){
				// Failures of the criteria setters are rethrown as fatal SystemExceptions, with
				// the cause attached by ExceptionUtils.
				throw (SystemException)ExceptionUtils.getInstance().add(e, "Not Serializable Exception in AccountSearchCriteriaVO.", 0, ExceptionUtils.FATAL,
						SystemException.class);
			}catch(IllegalArgumentException e){
				throw (SystemException)ExceptionUtils.getInstance().add(e, "Illegal Argument Exception in AccountSearchCriteriaVO.",
						0, ExceptionUtils.FATAL, SystemException.class);
			}
	}

}
