/*
 * Sums the petrol allowance paid to date for a request by passing the base class's
 * aggregateFutureEarningsMoneyProvisionElements one list with the petrol allowance earning type
 * and one with the money provision deduction type. It stores the total as
 * PETROL_ALLOWANCE_PAIDTODATE, the value PetrolAllowanceCalculationLogic subtracts, and returns
 * it.
 */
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
 * The <code>PetrolAllowancePaidToDateCalculationLogic</code>
 * 
 *
 */
public class PetrolAllowancePaidToDateCalculationLogic extends AbstractMPEAggregationCalculation
{

     public Object execute(ApplicationContext appContext, StructuredActualDO context ) 
	  throws LogicExecutionException
	  {
		// Each list holds exactly one type code boxed as a Long, matching the element type the
		// aggregation receives.
		ArrayList petrolAllowanceMPE = new ArrayList(1);
		petrolAllowanceMPE.add(new Long(SRSType.VARIABLEEARNINGLATWPETROLALLOWANCE));
		
		ArrayList earningsMP = new ArrayList(1);
		earningsMP.add(new Long(SRSType.VARIABLEEARNINGDEDUCTIONMONEYPROVISION));
		
		BigDecimal paidTD = aggregateFutureEarningsMoneyProvisionElements(appContext,(RequestDO)context,petrolAllowanceMPE, earningsMP);

		// The same total is both stored as a currency amount and returned as a plain BigDecimal.
		PropertyUtil.setCurrencyAmountPropertyOfKind(
			context, 
			PropertyKind.PETROL_ALLOWANCE_PAIDTODATE,
			CurrencyAmountFactory.create(paidTD)); // aggregated amount

		return paidTD;
	  } 

}
