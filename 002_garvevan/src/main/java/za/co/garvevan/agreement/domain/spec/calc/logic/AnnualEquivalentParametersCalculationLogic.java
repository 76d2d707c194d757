/*
 * Looks up the standard tax bracket and copies its lower bound, base tax amount and percentage
 * into the logic context. AnnualEquivalentStandardPAYECalculationLogic reads those three
 * attributes, so this must run before it in the same context. Both StructuredActualDO overloads
 * return null; the three-argument one casts to RequestDO and delegates.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.ftx.TaxPercentageVO;
import za.co.garvevan.agreement.domain.spec.util.rating.RatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;

public class AnnualEquivalentParametersCalculationLogic extends BasicCalculationLogic
{
    /**
     * Creates a new instance of AnnualEquivalentParametersCalculationLogic
     */
    public AnnualEquivalentParametersCalculationLogic() {
    }




    public Object execute(ApplicationContext appContext,RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException
    {
      AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();


      // get standard tax box for effective date
      TaxPercentageVO taxBox = RatingUtil.getStandardTax(appContext, requestDO, logicContext);
      // set elements of tax box in context
      logicContext.setAttribute(LogicContextValue.TAX_LOWER_BOUND, taxBox.getLowerBound());
      // Three separate attributes are set rather than the whole TaxPercentageVO, and the PAYE
      // calculation reads each one by its own key.
      logicContext.setAttribute(LogicContextValue.BASE_TAX_AMOUNT, taxBox.getTaxBaseAmount());
      // The percentage is stored as the object getTaxPercentage returns, and the PAYE calculation
      // casts it to Percentage.
      logicContext.setAttribute(LogicContextValue.TAX_PERCENTAGE, taxBox.getTaxPercentage());

      // Writes to standard output, not through a logger.
      System.out.println("Tax percentage:"+ taxBox.getTaxPercentage());
      return null;
    }


    /**
     * With no logic context there is nowhere to store the bracket, so this overload returns null.
     */
    public Object execute(ApplicationContext appContext,StructuredActualDO structuredActual) throws LogicExecutionException
    {
        return null;
    }

    public Object execute(ApplicationContext appContext,StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException
    {
        // A context that is not a RequestDO throws ClassCastException here.
        RequestDO requestDO = (RequestDO)context;
        execute(appContext, requestDO, logicContext);
        return null;
    }
}
