/*
 * Calculates the secretarial allowance for a request and keeps a per-year qualifier list on the
 * incentive component. It runs the paid-to-date and years-of-service calculations, then sums the
 * production credits of three component kinds for the top-level agreement over the calculation
 * period. It stores that total, plus a qualifier total that leaves out a second product list. The
 * inner Eligibility class reads the processing month and year, last year's qualifier entry and the
 * minimum PCR rule, then decides whether the allowance is recovered and whether negatives are
 * ignored, and rewrites the qualifier list. Its results become request properties and an
 * application context flag before the allowance calculation runs and AMOUNT is recorded.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.agreement.logic.aggregation.AggregateAmountByProductVisitor;
import za.co.garvevan.agreement.logic.aggregation.DistributedPolicyEarningsScoper;
import za.co.garvevan.agreement.logic.aggregation.GenericFilter;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RuleKind;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewRow;

public class CalculateSecretarialAllowanceBehaviourLogic extends CalculateIncentivesBehaviourLogic
{
	private static final Logger logger = Logger.getLogger(CalculateSecretarialAllowanceBehaviourLogic.class);
    public CalculateSecretarialAllowanceBehaviourLogic(){
        super();
    }
    @Override
    public void execute( ApplicationContext appContext, RequestDO request )
        throws LogicExecutionException
    {
        long saMPEType = SRSType.SECRETARIALALLOWANCEINCENTIVE;
        
		logger.info("Sec Allowance for agreement: " + request.getTopLevelAgreementId());
        /**
         * Call the CalculateIncentivePaidToDate rules.
         */
        LogicContext logicContext  = new LogicContext() ;
        ArrayList mpeTypes = new ArrayList();
        mpeTypes.add(new Long(saMPEType));
        // The paid-to-date calculation picks up the element types from this logic context
        // attribute; the list holds only the secretarial allowance type.
        logicContext.setAttribute("INCENTIVE_MONEY_PROVISION_ELEMENT_TYPES", mpeTypes);
        
        OnlyActualUtil.performCalculationOfKind( request, appContext,  
                CalculationKind.INCENTIVE_PAID_TO_DATE,  null, logicContext);
        

        OnlyActualUtil.performCalculationOfKind( request, appContext,
                CalculationKind.YEARS_OF_SERVICE, null );
        /**
         * Sum the production credits of the target agreement for the applicable products.
         */
        GenericFilter filter = new GenericFilter();
        // Two product lists come from the same lookup with different selectors: the first limits
        // the aggregation, and the second is excluded when the qualifier total is stored.
        List applicableProductList = CalculateIncentivesUtil.getApplicableProductList(appContext, request, 1);
        List qualifierProductList = CalculateIncentivesUtil.getApplicableProductList(appContext, request, 4);
        filter.setApplicableProductList(applicableProductList);
        filter.setContributionIncreaseIndicatorAction(10);
        // Credits from all three component kinds are summed together; the initial capacity of 3
        // matches the number of entries added.
        List<Integer> compKinds = new ArrayList<Integer>(3);
        compKinds.add(ComponentKind.PRODUCTION_CREDITS);
        compKinds.add(ComponentKind.BONUSPRODUCTIONCREDITS);
        compKinds.add(ComponentKind.ONGOING_ADVISORY_FEE_EXTENSIONS_PRODUCTION_CREDITS);
        filter.setComponentKindsList(compKinds);
        // Restricts the aggregation to earnings of the request's top-level agreement.
        filter.setTargetAgreementNumber(request.getTopLevelAgreementId());
        /* scope on the calculation date period */
        DateRange range = CalculateIncentivesUtil.getCalculationDateRange(appContext, request);
        filter.setEndDate(range.getEnd());
        filter.setStartDate(range.getStart());
        AggregateAmountByProductVisitor visitor = new AggregateAmountByProductVisitor();
        DistributedPolicyEarningsScoper dpeScoper = new DistributedPolicyEarningsScoper( filter );
        dpeScoper.scope(visitor);
        // Both totals come from one scope pass: AGGREGATED_NORMAL_PCR holds everything the filter
        // let through, and AGGREGATED_QUALIFIER_PCR holds the same sum without the products in the
        // qualifier list.
        visitor.storeResult(request, PropertyKind.AGGREGATED_NORMAL_PCR);
        visitor.storeResultExcludingProducts(request, PropertyKind.AGGREGATED_QUALIFIER_PCR, qualifierProductList);
        // debug info
        logger.info("-------> Result of aggregation is :" + PropertyUtil.getBigDecimalPropertyOfKind(appContext, request, PropertyKind.AGGREGATED_NORMAL_PCR));
        /**
         * perform eligibility check, this also sets the QUALIFIER_TABLE property of the component;
         * its entries only change in December.
         */
        Eligibility eligibility = new Eligibility(appContext, request);
        // calculate must run before isEligible and ignoreNegatives are read; until then both
        // fields keep their default of false.
        eligibility.calculate();
        PropertyUtil.setBooleanPropertyOfKind(request, PropertyKind.RULE_RESULT_IS_ELIGABLE, eligibility.isEligible());
        PropertyUtil.setBooleanPropertyOfKind(request, PropertyKind.RULE_RESULT_IGNORE_NEGATIVE, eligibility.ignoreNegatives());
        // The eligibility result is also put on the application context as a Boolean under this
        // key, for code that reads it there rather than from the request.
        appContext.setCustomProperty("za.co.garvevan.AttributeName.isEligible", new Boolean(eligibility.isEligible()));
        /**
         * calculate the allowance
         */
         OnlyActualUtil.performCalculationOfKind( request, appContext,
        		 CalculationKind.SECRETARIAL_ALLOWANCE, null );
		 
    // AMOUNT is read only after the allowance calculation and is recorded with the secretarial
    // allowance type in all three positions.
    CalculateIncentivesUtil.recordResults( appContext, request,
                PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, request, PropertyKind.AMOUNT),
                saMPEType, saMPEType, saMPEType );
    }
    /**
     * Holds the eligibility inputs for one request, loaded at construction, and the two outcomes
     * produced by calculate. The qualifier list is the one returned by the component's property
     * lookup, or a new empty list when none was stored.
     */
    private class Eligibility {
    	private ApplicationContext appContext;
    	private RequestDO secAllowanceRequest;
    	private boolean december;
    	private boolean qualifiedLastYear;
    	private boolean belowMinimumPCR;
    	private List qualifierTable;
    	private Integer currentYear;
    	private AgreementDO secretarialAllowanceComponentPart;
    	private boolean eligible;
    	private boolean ignoreNegatives;
    	
    	public Eligibility(ApplicationContext appContext, RequestDO secAllowanceRequest) {
    		this.appContext = appContext;
    		this.secAllowanceRequest = secAllowanceRequest;
    		this.initialize(appContext);
    	}
    	/**
    	 * Picks exactly one outcome from the December flag, last year's qualification and the
    	 * minimum PCR result; the branches cover every combination of the three. Eligible is the
    	 * opposite of recover. ignoreNegatives is true only on the non-December qualifier path
    	 * that does not recover. In December the current year is added to the qualifier list when
    	 * the PCR is not below the minimum and removed when it is; outside December the list is
    	 * left as loaded.
    	 */
    	public void calculate() {
    		boolean recover = false;
    		boolean ignoreNegative = false;
    		int messageCase = 0;
    		
    		// apply the logic. 
    		if (isDecember() && isQualifiedLastYear() && isBelowMinimumPCR()) {
				// December and below the minimum: the allowance is recovered and the current year
				// is dropped from the qualifiers, with message 3 when last year qualified and 5
				// when it did not.
				recover = true;
				removeQualifierEntry(getCurrentYear());
				// don't ignore negatives.
        		messageCase = 3;
    		}
    		else if (isDecember() && isQualifiedLastYear() && !isBelowMinimumPCR()) {
    			// December and not below the minimum: nothing is recovered and the current year is
    			// recorded as a qualifier, added only once; the message is 4 when last year
    			// qualified and 2 otherwise.
    			addQualifierEntry(getCurrentYear());
				// don't ignore negatives.
        		messageCase = 4;
    		}
    		else if (isDecember() && !isQualifiedLastYear() && isBelowMinimumPCR()) {
    			recover = true;
				removeQualifierEntry(getCurrentYear());
				// don't ignore negatives.
        		messageCase = 5;
    		}
    		else if (isDecember() && !isQualifiedLastYear() && !isBelowMinimumPCR()) {
    			addQualifierEntry(getCurrentYear());
    			// don't ignore negatives.
    			messageCase = 2;
    		}
    		else if (!isDecember() && isQualifiedLastYear()) {
    			// recover only if the incentive ended on or before the CALCULATION_PERIOD_END_DATE
    			// and the PCR is below the minimum.
    			Date calculationEndDate = PropertyUtil.getDatePropertyOfKind(appContext, this.getSecAllowanceRequest(), PropertyKind.CALCULATION_PERIOD_END_DATE);
    			Date incentiveEndDate = this.getSecretarialAllowanceComponentPart().getEndDate();
    			// A qualifier outside December is recovered only when its component end date
    			// exists, falls on or before the calculation period end, and the PCR is below the
    			// minimum; otherwise nothing is recovered and negatives are ignored. For example,
    			// a component ending before the period end with a below-minimum PCR gives recover
    			// with message 6, while one with no end date gives message 4.
    			if (incentiveEndDate == null || (!DateUtil.isBeforeOrEqualTo(incentiveEndDate, calculationEndDate)) || !isBelowMinimumPCR()) 
    			{
    				recover = false;
    				ignoreNegative = true;
    				messageCase = 4;
    			}
    			else 
    			{
    				recover = true;
    				messageCase = 6;
    			}
    		}
    		else if (!isDecember() && !isQualifiedLastYear() && isBelowMinimumPCR()) {
				// Not December and not a qualifier last year: the allowance is recovered when the
				// PCR is below the minimum (message 1), otherwise it is eligible with message 2;
				// the qualifier list is left untouched.
				recover = true;
				messageCase = 1;
    		}
    		else if (!isDecember() && !isQualifiedLastYear() && !isBelowMinimumPCR()) {
				recover = false;
				messageCase = 2;
    		}
    		
    		// The message case is stored as its decimal text, for example "6"; it starts at 0, but
    		// every combination of the flags sets it.
    		PropertyUtil.setValueOfPropertyOfKind(this.secAllowanceRequest, PropertyKind.SEC_ALLOWANCE_MESSAGE, messageCase+"");
    		
    		this.setIgnoreNegatives(ignoreNegative);
			// Eligibility depends on recover alone; ignoreNegatives is set separately.
			this.setEligible(determineEligible(recover));
			
            /*
             * if there is nothing in the list, ensure that there is an entry in there.
             */
            if (this.getQualifierTable().isEmpty()) {
            	// An empty list gets a single null element before it is stored, so the property
            	// written back is never an empty list; a null element never matches a year in
            	// contains.
            	this.getQualifierTable().add(null);
            }
        	
            // The list, whether the component's own or the fresh one from the setter, is written
            // back as the component's QUALIFIER_TABLE property with any change from this run.
            PropertyUtil.setValueOfPropertyOfKind(
	        		this.getSecretarialAllowanceComponentPart(), 
	        		PropertyKind.QUALIFIER_TABLE, 
	        		this.getQualifierTable());
    	}
    	/**
    	 * Loads every input that calculate needs, so the constructor leaves the object ready. The
    	 * component part must be set first because the qualifier list is read from it; the year
    	 * and December flag come from the processing date found for the request's executed date.
    	 */
    	private void initialize(ApplicationContext appContext) {

    		Date executedDate = this.secAllowanceRequest.getExecutedDate();
    		setSecretarialAllowanceComponentPart((AgreementDO) CalculateIncentivesUtil.getIncentiveComponent(this.secAllowanceRequest));
            /*
             * The PropertyKind.QUALIFIER_TABLE property may not be set; a null list becomes an empty list.
             */
        	
            setQualifierTable(PropertyUtil.getListPropertyOfKind( 
            		appContext, 
            		this.getSecretarialAllowanceComponentPart(), 
            		PropertyKind.QUALIFIER_TABLE ));
            
    		CalculationDateViewRow calcDate = IncentiveAgreementRatingUtil.getProcessingDate(appContext,
                    executedDate, secAllowanceRequest);
    		
    		this.setCurrentYear(calcDate.getYear());
    		
    		this.setDecember(
    				DateUtil.isDecember(calcDate.getMonth()));
    		
    		// Compares against currentYear minus one as an Integer, so for processing year Y a
    		// table holding Y-1 marks last year as qualified; entries must be stored as Integer
    		// for contains to match.
    		this.setQualifiedLastYear(
    				this.getQualifierTable().contains(new Integer(this.getCurrentYear().intValue()-1)));
    		
    		// belowMinimumPCR takes whatever the MINIMUM_ELIGIBILITY_PCR rule evaluates to for
    		// this request.
    		this.setBelowMinimumPCR(
    				OnlyActualUtil.evaluateRuleOfKind
    				(appContext,secAllowanceRequest,
                		RuleKind.MINIMUM_ELIGIBILITY_PCR));
    		
    	}
    	
    	/**
    	 * Recovery and eligibility are exact opposites.
    	 */
    	private boolean determineEligible(boolean recover) {
			return !recover;
    	}
    	
    	private ApplicationContext getAppContext() {
    		return appContext;
    	}
    	private boolean isBelowMinimumPCR() {
    		return belowMinimumPCR;
    	}
    	public boolean ignoreNegatives() {
    		return ignoreNegatives;
    	}
    	private boolean isDecember() {
    		return december;
    	}
		public boolean isEligible() {
			return eligible;
		}
		private boolean isQualifiedLastYear() {
			return qualifiedLastYear;
		}
    	private List getQualifierTable() {
    		return qualifierTable;
    	}
    	private RequestDO getSecAllowanceRequest() {
    		return secAllowanceRequest;
    	}
    	private AgreementDO getSecretarialAllowanceComponentPart() {
    		return secretarialAllowanceComponentPart;
    	}
    	private Integer getCurrentYear() {
    		return currentYear;
    	}
    	private void setAppContext(ApplicationContext appContext) {
    		this.appContext = appContext;
    	}
    	private void setBelowMinimumPCR(boolean belowMinimumPCR) {
    		this.belowMinimumPCR = belowMinimumPCR;
    	}
    	private void setIgnoreNegatives(boolean ignoreNegatives) {
    		this.ignoreNegatives = ignoreNegatives;
    	}
    	private void setDecember(boolean isDecember) {
    		december = isDecember;
    	}
    	private void setEligible(boolean eligible) {
    		this.eligible = eligible;
    	}
    	private void setQualifiedLastYear(boolean qualifiedLastYear) {
    		this.qualifiedLastYear = qualifiedLastYear;
    	}
    	private void setQualifierTable(List qualifierTable) {
    		// A null list is replaced by a new empty list, so the later add, remove and contains
    		// calls never see null; the replacement is only attached to the component when
    		// calculate writes it back.
    		this.qualifierTable = qualifierTable != null ? qualifierTable : new ArrayList();
    	}
    	private void addQualifierEntry(Integer year) {
    		// Skips a year that is already present, so a repeated December run leaves one entry
    		// per year.
    		if (!getQualifierTable().contains(year))
    			getQualifierTable().add(year);
    	}
    	private void removeQualifierEntry(Integer year) {
    		// Because year is an Integer, this calls remove(Object) and drops the first matching
    		// value, not the element at an index; a year that is not in the list leaves it
    		// unchanged.
    		getQualifierTable().remove(year);
    	}
    	private void setSecAllowanceRequest(RequestDO secAllowanceRequest) {
    		this.secAllowanceRequest = secAllowanceRequest;
    	}
    	private void setSecretarialAllowanceComponentPart(AgreementDO secretarialAllowanceComponentPart) {
    		this.secretarialAllowanceComponentPart = secretarialAllowanceComponentPart;
    	}
    	private void setCurrentYear(Integer thisYear) {
    		this.currentYear = thisYear;
    	}
    	/**
    	 * Appends each field as a name=value pair; the request and the component appear by their
    	 * agreement object reference, or as null, rather than in full.
    	 */
    	protected void toString(final java.lang.StringBuffer buffer)
    	{
    		buffer.append("secAllowanceRequestOR=").append(this.secAllowanceRequest != null ? this.secAllowanceRequest.getAgreementObjectReference() : null).append(", ");
    		buffer.append("december=").append(this.december).append(", ");
    		buffer.append("qualifiedLastYear=").append(this.qualifiedLastYear).append(", ");
    		buffer.append("belowMinimumPCR=").append(this.belowMinimumPCR).append(", ");
    		buffer.append("qualifierTable=").append(this.qualifierTable).append(", ");
    		buffer.append("currentYear=").append(this.currentYear).append(", ");
    		buffer.append("secretarialAllowanceComponentOR=").append(this.secretarialAllowanceComponentPart != null ? this.secretarialAllowanceComponentPart.getAgreementObjectReference() : null).append(", ");
    		buffer.append("eligible=").append(this.eligible).append(", ");
    		buffer.append("ignoreNegatives=").append(this.ignoreNegatives);
    	}
    	
    	@Override
    	public String toString()
    	{
    		// Starts from Object's default class-name-and-hash text, then adds the fields inside
    		// brackets.
    		final StringBuffer buffer = new StringBuffer(super.toString());
    		buffer.append("[");
    		toString(buffer);
    		buffer.append("]");
    		return buffer.toString();
    	}
    }

}
