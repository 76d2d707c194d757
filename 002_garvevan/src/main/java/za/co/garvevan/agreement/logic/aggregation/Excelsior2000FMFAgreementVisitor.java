package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import za.co.garvevan.agreement.domain.actual.ActualDO;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculationDateRange;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * This class does the actual aggregation of the API and as and when
 * commission components for the Excelsior 2000 FMF.
 * 
 */
public class Excelsior2000FMFAgreementVisitor extends IntermediaryAgreementVisitor {
    
    private BigDecimal apiAsAndWhenAmountAggregate = BigDecimal.ZERO;

    /**
     * Constructs a <code>Excelsior2000FMFAgreementVisitor</code> with application
     * context for the structure of the hierarchy.
     * 
     * @param appContext
     *            application context
     * @param incentiveRequest
     *            incentiveRequest we are calculating
     */
    public Excelsior2000FMFAgreementVisitor(ApplicationContext appContext, RequestDO incentiveRequest) {
    	super(appContext, incentiveRequest);
    }

	/**
	 * Calculates the agreement aggregates for the API and as and when
	 * commission components.
	 * 
	 * @param appContext             application context
	 * @param actual                 the intermediary agreement to calculate
	 * @param depth                  how deep in the hierarchy the actual is
	 */
	@Override
	public void exitActual(ApplicationContext appContext, ActualDO actual,
			int depth) {
		RequestDO incentiveRequest = getIncentiveRequest();
		AgreementDO intermediaryAgreement = (AgreementDO) actual;
        Excelsior2000FMFFilter filter = new Excelsior2000FMFFilter();
        // Only products 177, 178 and 179 are aggregated; the list is turned into the SQL IN clause
        // by the filter.
        int totalApplicableProducts = 3;
        List CommApplicableProducts = new ArrayList(totalApplicableProducts);
        CommApplicableProducts.add(Integer.valueOf(177));
        CommApplicableProducts.add(Integer.valueOf(178));
        CommApplicableProducts.add(Integer.valueOf(179));
		// Excluded premium frequencies.
        int totalPremiumFrequency = 1;
        List ExcludedPremiumFrequencies = new ArrayList(totalPremiumFrequency);
        // Premium frequency 5 is left out through the SQL NOT IN clause.
        ExcludedPremiumFrequencies.add(Integer.valueOf(5));
        // API is aggregated before as and when, and each component runs its own query and its own
        // amount visitor.
        int[] commComponents = new int[2];
        commComponents[0] = ComponentKind.ANNUALISED_PREMIUM_INCOME;
        commComponents[1] = ComponentKind.AS_AND_WHEN_COMMISSION;
        
        for (int c = 0; c < commComponents.length; c++) {
            // Measure 3 is passed through to the amount visitor as its measure type.
            aggregate(appContext, incentiveRequest, filter, 3, CommApplicableProducts, commComponents[c], ExcludedPremiumFrequencies, intermediaryAgreement);
        }
     }

    /**
     * Reuses one filter for both components, so every setter is called again on each pass to
     * replace the previous component's context and dates.
     */
    private void aggregate(ApplicationContext appContext, RequestDO incentiveRequest, Excelsior2000FMFFilter filter, int measure, List applicableProductList, int commComponent, List premiumFrequencies, OnlyActualDO intermediaryAgreement) {
        /* Data needed for the filter */
        filter.setApplicableProductList(applicableProductList);
        filter.setExcludedPremiumFrequency(premiumFrequencies);
        /*
         * Make sure the structure->Intermediary->Parent comp is the context of
         * the filter
         */
        List componentList = new ArrayList();
        // The filter context is the single base primary measure component of this intermediary for
        // the given commission kind, so the query targets only that component's requests.
        componentList.add(CalculateIncentivesUtil.getBasePrimaryMeasureComponent(intermediaryAgreement, commComponent));
        filter.setContext(componentList);

        // Get the calculation date range.
        DateRange newDates = CalculationDateRange.getCalculationDateRange(appContext, incentiveRequest, ((AgreementDO) CalculateIncentivesUtil
                .getIncentiveComponent(incentiveRequest)), getAgreementRole());
        filter.setEndDate(newDates.getEnd());
        filter.setStartDate(newDates.getStart());

        Excelsior2000FMFAggregateAmountVisitor visitor = new Excelsior2000FMFAggregateAmountVisitor(incentiveRequest, filter
                .getApplicableProductList(), measure, commComponent);
        Excelsior2000FMFDistributedPolicyEarningsScoper e2000FMFdpeScoper = new Excelsior2000FMFDistributedPolicyEarningsScoper(filter);
        e2000FMFdpeScoper.scope(visitor);

        // Adds this component's total to the running total, so after both passes it holds API plus
        // as and when.
        this.apiAsAndWhenAmountAggregate = BigDecimalUtil.add(visitor.getApiAsAndWhenAmountAggregate(),
                this.apiAsAndWhenAmountAggregate);
    }

    /**
     * Persist the results.
     * 
     * @param incentiveRequest
     */
    @Override
    public void storeResult(RequestDO incentiveRequest) {
        // Stores the combined API and as and when total under the AGGREGATED_API property kind.
        PropertyUtil.setBigDecimalPropertyOfKind(incentiveRequest, PropertyKind.AGGREGATED_API, apiAsAndWhenAmountAggregate);
    }

    /**
     * Returns the apiAsAndWhenAmountAggregate.
     * @return the apiAsAndWhenAmountAggregate
     */
    public BigDecimal getApiAsAndWhenAmountAggregate() {
        return apiAsAndWhenAmountAggregate;
    }

    /**
     * @param apiAsAndWhenAmountAggregate the apiAsAndWhenAmountAggregate to set
     */
    public void setApiAsAndWhenAmountAggregate(BigDecimal apiAsAndWhenAmountAggregate) {
        this.apiAsAndWhenAmountAggregate = apiAsAndWhenAmountAggregate;
    }
	
}
