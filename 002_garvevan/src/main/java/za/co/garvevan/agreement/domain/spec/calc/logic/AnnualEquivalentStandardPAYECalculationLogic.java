/*
 * Computes the annual-equivalent PAYE from tax values already in the logic context: the rebate,
 * threshold, base amount, lower bound, percentage and annualised earnings. The rebate, threshold
 * and annualised earnings are read as BigDecimal and must already be present. The bracket values
 * come from AnnualEquivalentParametersCalculationLogic. The result and its inputs are recorded in
 * TaxInteremResults, and the result is stored under ANNUAL_EQUIVALENT_PAYE. Both
 * StructuredActualDO overloads return null; the three-argument one casts and delegates.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.logic.aggregation.TaxInteremResults;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.Percentage;

public class AnnualEquivalentStandardPAYECalculationLogic extends BasicCalculationLogic
{
    /**
     * Creates a new instance of AnnualEquivalentStandardPAYECalculationLogic
     */
    public AnnualEquivalentStandardPAYECalculationLogic() {
    }

    public Object execute(ApplicationContext appContext,RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException
    {
      AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();

      // get rebates
      BigDecimal rebate = (BigDecimal) logicContext.getAttribute(LogicContextValue.TAX_REBATE);
      // get tax threshold value
      BigDecimal threshold = (BigDecimal) logicContext.getAttribute(LogicContextValue.TAX_THRESHOLD);
      // get base tax amount
      BigDecimal baseTaxAmount = (BigDecimal) logicContext.getAttribute(LogicContextValue.BASE_TAX_AMOUNT);
      // get lower bound
      BigDecimal lowerBound = (BigDecimal) logicContext.getAttribute(LogicContextValue.TAX_LOWER_BOUND);
      // get tax percentage
      BigDecimal taxPercentage = ((Percentage) logicContext.getAttribute(LogicContextValue.TAX_PERCENTAGE)).getValue();
      // get annualised earnings
      BigDecimal annualisedEarnings = (BigDecimal) logicContext.getAttribute(LogicContextValue.ANNUALISED_EARNINGS);
      // Zero is kept when earnings do not exceed the threshold, and in that case it is stored
      // without rescaling to two decimals.
      BigDecimal amount = new BigDecimal(0);
      // compareTo == 1 means strictly greater, so earnings exactly equal to the threshold give
      // zero PAYE.
      if (annualisedEarnings.compareTo(threshold) == 1) {
              System.out.println("Annualised Earnings: " + annualisedEarnings);
              // calculate PAYE
              amount = annualisedEarnings.subtract(lowerBound);
              System.out.println("Less Lower Bound: " + lowerBound + " = " + amount);
              amount = amount.multiply(taxPercentage);
              System.out.println("Times percentage: " + taxPercentage + " = " + amount);
              amount = amount.add(baseTaxAmount);
              System.out.println("plus base amount: " + baseTaxAmount + " = " + amount);
              amount = amount.subtract(rebate);
              System.out.println("Less rebate: " + rebate + " = " + amount);
              // ROUND_UP rounds away from zero at the second decimal, so 22500.121 becomes
              // 22500.13.
              amount = amount.setScale(2, BigDecimal.
                              ROUND_UP);
      }
      // set results in internal reporter
      TaxInteremResults.fromContext(logicContext).setAnnualEquiv(amount);
      // The inputs are recorded next to the result, so the reported breakdown shows the values the
      // amount was computed from.
      TaxInteremResults.fromContext(logicContext).setRebate(rebate);
      TaxInteremResults.fromContext(logicContext).setThreshold(threshold);
      TaxInteremResults.fromContext(logicContext).setPercentage(taxPercentage);
      TaxInteremResults.fromContext(logicContext).setLowerBound(lowerBound);
      TaxInteremResults.fromContext(logicContext).setBaseAmount(baseTaxAmount);

      // store value on context
      logicContext.setAttribute(LogicContextValue.ANNUAL_EQUIVALENT_PAYE, amount);
      // Goes to standard output, like the other trace lines in this method.
      System.out.println("Annual Equiv PAYE:" + amount);

      return null;
    }

    /**
     * Without a logic context there are no inputs, so this overload returns null.
     */
    public Object execute(ApplicationContext appContext,StructuredActualDO structuredActual) throws LogicExecutionException
    {
        return null;
    }

    public Object execute(ApplicationContext appContext,StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException
    {
        // A non-request context throws ClassCastException before any value is read.
        RequestDO requestDO = (RequestDO)context;
        execute(appContext, requestDO, logicContext);
        return null;
    }
    
}
