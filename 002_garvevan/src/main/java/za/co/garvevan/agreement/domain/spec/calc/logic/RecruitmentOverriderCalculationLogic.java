/*
 * Finds the amount due on an incentive request. It reads the recruitment overrider result and the
 * incentive paid year to date from the request's properties and hands them to
 * ActualDueCalculationLogic.calculate. It then adjusts the result and stores it on the request as
 * the AMOUNT property. The same CurrencyAmount is returned, and each value along the way is
 * printed to standard output.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Calculates the Amount due for a sub ordinate. 
 * The Amount due is the recruitment overrider result minus the incentive paid to date.
 * 
 */

public class RecruitmentOverriderCalculationLogic extends BasicCalculationLogic {

	public RecruitmentOverriderCalculationLogic() {
	}

	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException, SystemException {
		// The base execute runs before any property is read.
		super.execute(appContext, structuredActual);

		RequestDO incentiveRequest = (RequestDO)structuredActual;
		
		BigDecimal recruitmentOverriderResult = PropertyUtil.getBigDecimalPropertyOfKind(appContext, incentiveRequest, PropertyKind.RECRUITMENT_OVERRIDER_RESULT);			
		System.out.println("RecruitmentOverriderResult " +recruitmentOverriderResult);
		BigDecimal incentivePaidToDate = PropertyUtil.getBigDecimalPropertyOfKind(appContext, incentiveRequest, PropertyKind.INCENTIVE_PAID_YTD);
		System.out.println("incentivePaidToDate " +incentivePaidToDate);
		BigDecimal amount = ActualDueCalculationLogic.calculate(recruitmentOverriderResult, incentivePaidToDate);
		System.out.println("amount due " + amount);
		// The amount is adjusted before it is wrapped, so the stored property and the return value
		// hold the same adjusted figure.
		CurrencyAmount currencyAmount = CurrencyAmountFactory.create(BigDecimalFactory.getInstance().adjustAmount(amount));
		PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.AMOUNT, currencyAmount);
        
        // The object returned is the very instance set as the AMOUNT property.
        return currencyAmount;
    }
	
	
}
