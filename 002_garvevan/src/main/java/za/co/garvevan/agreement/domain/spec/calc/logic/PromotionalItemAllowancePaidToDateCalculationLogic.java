package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.ArrayList;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Calculate the promotional item allowance paid,  that had been paid for the incentive ytd.
 */
public class PromotionalItemAllowancePaidToDateCalculationLogic extends AbstractMPEAggregationCalculation {

    /**
     * Aggregates the future earnings money provision elements of the promotional item allowance
     * type against the deduction money provision type, records the total on the request and
     * returns it.
     */
    public Object execute(ApplicationContext appContext, StructuredActualDO context) throws LogicExecutionException
    {
        // Single element lists because the aggregation helper takes lists of element kinds.
        ArrayList<Long> petrolAllowanceMPE = new ArrayList<Long>(1);
        petrolAllowanceMPE.add(new Long(SRSType.VARIABLEEARNINGLATWPROMOTIONAITEMALLOWANCE));
        ArrayList<Long> earningsMP = new ArrayList<Long>(1);
        earningsMP.add(new Long(SRSType.VARIABLEEARNINGDEDUCTIONMONEYPROVISION));
        // The cast assumes the context is always a request; any other structured actual fails with
        // a ClassCastException.
        BigDecimal paidTD = aggregateFutureEarningsMoneyProvisionElements(appContext, (RequestDO)context, petrolAllowanceMPE, earningsMP);
        //set the element on the actual that collected the promo item allowance p to ytd so we can keep track
        PropertyUtil.setCurrencyAmountPropertyOfKind(context,PropertyKind.PROMOTIONAL_ITEM_ALLOWANCE_PAIDTODATE, CurrencyAmountFactory.create(paidTD));
        return paidTD;
    }

}
