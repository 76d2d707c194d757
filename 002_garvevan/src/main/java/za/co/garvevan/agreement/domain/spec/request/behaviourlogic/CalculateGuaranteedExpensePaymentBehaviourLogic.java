/*
 * Decides whether an intermediary is owed a guaranteed expense payment for a request and, if so,
 * runs the calculation and records the result. The request goes through a chain of checks in
 * execute: eligibility by agreement status and a date window, then a do-not-pay flag on the
 * incentive component, then a commission aggregation that writes the positive commission total
 * onto the request as a property. That property is the state that isBelowGuaranteedAmount reads,
 * so aggregation must run before the threshold check. The calculation and recording happen only
 * when the total is under the guaranteed minimum earning.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.logic.aggregation.AggregateAmountBySignVisitor;
import za.co.garvevan.agreement.logic.aggregation.MoneyProvisionElementFilter;
import za.co.garvevan.agreement.logic.aggregation.MoneyProvisionElementScoper;
import za.co.garvevan.agreement.srslogic.config.SRSLogicFactory;
import za.co.garvevan.common.classification.exceptions.TypeNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.type.bd.TypeManager;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class CalculateGuaranteedExpensePaymentBehaviourLogic extends
	CalculateIncentivesBehaviourLogic {

	/**
	 * Overrides the base class's two-argument execute, so the target-actual lookup and exception
	 * wrapping there do not run; the incentive component comes from CalculateIncentivesUtil
	 * instead.
	 */
	@Override
	protected void execute(ApplicationContext appContext,
		RequestDO guaranteedExpensePaymentRequest)
			throws LogicExecutionException {
		// The same type code is used for the money provision element, the account entry and the
		// payment, so all three records written by recordResults share one type.
		long incentiveMPEType = SRSType.GUARANTEEDEXPENSEPAYMENT;
		long incentiveAccountEntryType = SRSType.GUARANTEEDEXPENSEPAYMENT;
		long incentivePaymentType = SRSType.GUARANTEEDEXPENSEPAYMENT;
		AgreementDO agreementDO = CalculateIncentivesUtil
				.getIntermediaryAgreement(guaranteedExpensePaymentRequest);

		OnlyActualDO incentiveComponent =
				CalculateIncentivesUtil.getIncentiveComponent(
					guaranteedExpensePaymentRequest);

		// Each check returns without writing anything, and both come before aggregation, so an
		// ineligible or blocked request gets no calculation period or commission properties.
		if (!this.isEligible(appContext, guaranteedExpensePaymentRequest,
			agreementDO, incentiveComponent)) return;
		if (this.isDoNotPay(appContext, incentiveComponent)) return;
		this.aggregateCommission(appContext, guaranteedExpensePaymentRequest,
				agreementDO);
		
		// Reads the AGGREGATED_POSITIVE_COMMISSION value that aggregateCommission has just stored;
		// swapping these two calls would read a missing or stale value.
		if (!this.isBelowGuaranteedAmount(appContext,
				guaranteedExpensePaymentRequest, incentiveComponent)) return;
		
		OnlyActualUtil.performCalculationOfKind(
			guaranteedExpensePaymentRequest, appContext,
			CalculationKind.GUARANTEED_EXPENSE, null, null);
		
		// The AMOUNT property is read only after the GUARANTEED_EXPENSE calculation has run on the
		// request.
		CalculateIncentivesUtil.recordResults(appContext, 
				guaranteedExpensePaymentRequest, 
				PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, 
					guaranteedExpensePaymentRequest, PropertyKind.AMOUNT),
				incentiveMPEType, incentiveAccountEntryType,
				incentivePaymentType);
	}

	/**
	 * Sums commission and incentive money provision elements for the agreement's FE money
	 * scheduler over the request's calculation period, and stores the visitor's positive result on
	 * the request. The period's start and end are also written onto the request, so later steps
	 * see the same range used here.
	 */
	protected void aggregateCommission(ApplicationContext appContext,
		RequestDO guaranteedExpensePaymentRequest, AgreementDO agreementDO)
			throws LogicExecutionException {
	    //aggregate the sum of the commission
        MoneyProvisionElementFilter mpeFilter = new MoneyProvisionElementFilter();
        List<Long> moneyProvisionTypeList = new ArrayList<Long>(2);
        moneyProvisionTypeList.add(new Long(
				SRSType.DISTRIBUTEDPOLICYEARNINGSMONEYPROVISION));
        moneyProvisionTypeList.add(new Long(SRSType.INCENTIVEMONEYPROVISION));
        
        ObjectReference moneySchedulerObjectRef = 
				FtxUtil.getMoneySchedulerObjectReference(
					RoleKind.FE_MONEY_SCHEDULER, agreementDO);
        
        List<Long> moneyProvisionElementTypeList = 
				new ArrayList<Long>();
        moneyProvisionElementTypeList.add(
				new Long(SRSType.FIRSTYEARCOMMISSION));
        moneyProvisionElementTypeList.add(
				new Long(SRSType.RENEWALCOMMISSION));
        moneyProvisionElementTypeList.add(
				new Long(SRSType.PREISSUECOMMISSION));
        moneyProvisionElementTypeList.add(
				new Long(SRSType.ACCELERATEDCOMMISSION));
        moneyProvisionElementTypeList.add(
				new Long(SRSType.INTRODUCTORYCOMMISSION));
        moneyProvisionElementTypeList.add(
				new Long(SRSType.STANDARDCORPORATEFIRSTYEARCOMMISSION));
        moneyProvisionElementTypeList.add(
				new Long(SRSType.STANDARDCORPORATESUBSEQUENTCOMMISSION));
        moneyProvisionElementTypeList.add(
				new Long(SRSType.TRAILERCOMMISSION));
        moneyProvisionElementTypeList.add(
				new Long(SRSType.INDIVIDUALBLUEPRINTNEWBUSINESSCOMMISSION));
        moneyProvisionElementTypeList.add(
				new Long(SRSType.INDIVIDUALBLUEPRINTSERVICINGCOMMISSION));
        moneyProvisionElementTypeList.add(
				new Long(SRSType.CORPORATEBLUEPRINTNEWBUSINESSCOMMISSION));
        moneyProvisionElementTypeList.add(
				new Long(SRSType.CORPORATEBLUEPRINTSERVICINGCOMMISSION));
        moneyProvisionElementTypeList.add(
				new Long(SRSType.ASANDWHENCOMMISSION));
        
        // Add all incentive MPE's too
        moneyProvisionElementTypeList.add(
				new Long(SRSType.PERSISTENCYBASEDPRODUCTIONBONUSINCENTIVE));
        moneyProvisionElementTypeList.add(
				new Long(SRSType.VARIABLEPERCENTAGEALLOWANCEACIINCENTIVE));
        moneyProvisionElementTypeList.add(
				new Long(SRSType.VARIABLEPERCENTAGEALLOWANCECORPORATERENEWALINCENTIVE));
        moneyProvisionElementTypeList.add(
				new Long(SRSType.SECRETARIALALLOWANCEINCENTIVE));
        // Elements of this payment's own type fall inside the filter too, so guaranteed payments
        // already made in the period count toward the commission total.
        moneyProvisionElementTypeList.add(
				new Long(SRSType.GUARANTEEDEXPENSEPAYMENT));
        moneyProvisionElementTypeList.add(
				new Long(SRSType.VARIABLEEARNINGSECRETARIALALLOWANCEADJUSTMENT));
        moneyProvisionElementTypeList.add(
				new Long(SRSType.VARIABLEEARNINGPERSISTENCYBASEDPRODUCTIONBONUSADJUSTMENT));
        moneyProvisionElementTypeList.add(
				new Long(SRSType.VARIABLEEARNINGALLOWANCEACIADJUSTMENT));
        moneyProvisionElementTypeList.add(								
				new Long(SRSType.VARIABLEEARNINGALLOWANCECORPORATERENEWALADJUSTMENT));
        moneyProvisionElementTypeList.add(								
				new Long(SRSType.CONSULTANTFINANCEINCENTIVE));
        
        TypeManager typeManager = 
				SRSLogicFactory.getInstance().getTypeManager();
        
        List<Long> moneyProvisionRoleSubTypes = null;
		// A missing role type is rethrown as a LogicExecutionException that keeps the original
		// cause, so the request fails instead of aggregating without a role filter.
		try {
			moneyProvisionRoleSubTypes = typeManager.getAllSubTypeOids(
					SRSType.MONEYPROVISIONROLE);
    	} catch (TypeNotFoundException e) {
			throw new LogicExecutionException("Type " + 
					SRSType.MONEYPROVISIONROLE + 
					"Not found", 0, 0, e);
        }
		
        ArrayList<Long> moneyProvisionRoleTypeList = 
				new ArrayList<Long>();
        moneyProvisionRoleTypeList.addAll(moneyProvisionRoleSubTypes);
        // The root role type is added explicitly after its subtypes, so elements held directly
        // under MONEYPROVISIONROLE also match.
        moneyProvisionRoleTypeList.add(
				new Long(SRSType.MONEYPROVISIONROLE));
        
        mpeFilter.setMoneyScheduler(moneySchedulerObjectRef);
        mpeFilter.setMoneyProvisionElementTypeList(
				moneyProvisionElementTypeList);
        mpeFilter.setMoneyProvisionRoleTypeList(
				moneyProvisionRoleTypeList);
        mpeFilter.setMoneyProvisionTypeList(
				moneyProvisionTypeList);
        
        DateRange range = CalculateIncentivesUtil.getCalculationDateRange(
			appContext, guaranteedExpensePaymentRequest);
        // The same range is stored on the request and set on the filter below, so the recorded
        // calculation period matches the elements that were aggregated.
        PropertyUtil.setDatePropertyOfKind(
				guaranteedExpensePaymentRequest,
				PropertyKind.CALCULATION_PERIOD_START_DATE, 
				range.getStart());       
        PropertyUtil.setDatePropertyOfKind(
				guaranteedExpensePaymentRequest, 
				PropertyKind.CALCULATION_PERIOD_END_DATE,
				range.getEnd());
        
        mpeFilter.setStartDate(range.getStart());
        mpeFilter.setEndDate(range.getEnd());
        
        MoneyProvisionElementScoper mpeScoper =
			new MoneyProvisionElementScoper(mpeFilter, appContext);
        
        AggregateAmountBySignVisitor aggregateAmountBySignVisitor = 
        	new AggregateAmountBySignVisitor();
        // The scoper passes each matching element to the visitor, which keeps amounts by sign; the
        // result stored is its positive total.
        mpeScoper.scope(aggregateAmountBySignVisitor);
        aggregateAmountBySignVisitor.storePostiveResult(
				guaranteedExpensePaymentRequest, 
        		PropertyKind.AGGREGATED_POSITIVE_COMMISSION);
	}
	
    /**
     * Eligible only when the agreement's STATUS equals ACTIVE, ignoring case, and the requested
     * date lies in a window that opens 15 days after the incentive component's start date and
     * closes at its end date. For example, a component starting 1 March opens its window on 16
     * March, so a request dated 10 March returns false. The component is cast to AgreementDO to
     * read its dates.
     */
    protected boolean isEligible(ApplicationContext appContext,
        RequestDO guaranteedExpensePaymentRequest, AgreementDO agreementDO,
        OnlyActualDO incentiveComponent) {
        Date requestedDate = guaranteedExpensePaymentRequest.getRequestedDate();
        
        Date gepStartDate = ((AgreementDO) incentiveComponent)
				.getStartDate();
        Date gepEndDate = ((AgreementDO) incentiveComponent)
				.getEndDate();
        DateRange gepDateRange = new DateRange(addDays(gepStartDate, 15),
				gepEndDate);
       
        String status = PropertyUtil.getStringPropertyOfKind(appContext,
			agreementDO, PropertyKind.STATUS);
        
        if (status.equalsIgnoreCase("ACTIVE") && 
        		gepDateRange.includes(requestedDate))
        	return true;
        else return false;
    }
	
    /**
     * Shifts a date by whole calendar days in the default time zone. The calendar rolls over month
     * and year ends, so 20 January plus 15 gives 4 February, and a negative count moves backwards.
     */
    public static Date addDays(Date date, int days) {
        GregorianCalendar gC = new GregorianCalendar();
        gC.setTime(date);
        gC.add(Calendar.DATE, days);
        return gC.getTime();
    }
	
	/**
	 * Looks up the guaranteed minimum earning in force on the requested date, converted to a SQL
	 * date, and unwraps it from a CurrencyAmount to its BigDecimal. Returns true when the
	 * aggregated commission is below that minimum: 8000 against 10000 gives true and the payment
	 * proceeds, while 12000 gives false.
	 */
	protected boolean isBelowGuaranteedAmount(ApplicationContext appContext,
		RequestDO guaranteedExpensePaymentRequest,
		OnlyActualDO incentiveComponent) {	
		Date effectiveDate = guaranteedExpensePaymentRequest.getRequestedDate();
		BigDecimal guaranteedMinimumEarning = ((CurrencyAmount)
    		PropertyUtil.getTemporalValueOfPropertyOfKind(appContext,
    				incentiveComponent, PropertyKind.GUARANTEED_MINIMUM_EARNING,
    				DateUtil.utilToSqlDate(effectiveDate)).getValue())
    				.getValue();

		BigDecimal totalPositiveCommission = PropertyUtil
        	.getBigDecimalPropertyOfKind(appContext, 
        			guaranteedExpensePaymentRequest, 
        			PropertyKind.AGGREGATED_POSITIVE_COMMISSION);
		
		return BigDecimalUtil.isLessThan(
				totalPositiveCommission, guaranteedMinimumEarning);
	}
	
	/**
	 * Clears the same DO_NOT_PAY_INDICATOR that isDoNotPay reads.
	 */
	protected void setDoNotPayToFalse(ApplicationContext appContext,
		OnlyActualDO incentiveComponent) {
		PropertyUtil.setBooleanPropertyOfKind(incentiveComponent, 
				PropertyKind.DO_NOT_PAY_INDICATOR, false);
	}

	/**
	 * True stops execute before any aggregation or calculation for the request.
	 */
	protected boolean isDoNotPay(ApplicationContext appContext,
        OnlyActualDO incentiveComponent) {
		return PropertyUtil.getBoolValuePropertyOfKind(appContext, 
				incentiveComponent, 
				PropertyKind.DO_NOT_PAY_INDICATOR);
	}
}
