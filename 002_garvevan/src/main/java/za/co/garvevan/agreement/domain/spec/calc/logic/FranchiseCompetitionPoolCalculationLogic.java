/*
 * Computes a franchise competition pool amount for an incentive request. The aggregated commission
 * is multiplied by the rated percentage for the request, and that product, together with the
 * incentive paid year to date, goes to ActualDueCalculationLogic.calculate. The adjusted result is
 * stored as the request's AMOUNT and returned. The base class's execute runs before any property
 * is read.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.calculateincentives.PercentageViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.PercentageViewTable;

public class FranchiseCompetitionPoolCalculationLogic extends BasicCalculationLogic {

    public Object execute (ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException, SystemException {
    
        super.execute(appContext, structuredActual);
        
        RequestDO incentiveRequest = (RequestDO) structuredActual;
        
        // Both values are used as read; no null default is applied in this class.
        BigDecimal aggregatedCommission = PropertyUtil.getBigDecimalPropertyOfKind (appContext, incentiveRequest, PropertyKind.AGGREGATED_COMMISSION);
        BigDecimal incentivePaid = PropertyUtil.getBigDecimalPropertyOfKind (appContext, incentiveRequest, PropertyKind.INCENTIVE_PAID_YTD);      
        
        PercentageViewTable percentages = IncentiveAgreementRatingUtil.getPercentage (appContext, incentiveRequest);
        // Only the table's single row is used, and its percentage is the rate applied to the
        // aggregated commission.
        PercentageViewRow percentage = (PercentageViewRow) percentages.getSingleRow();
        
        // The due amount goes through adjustAmount before it is wrapped as a CurrencyAmount, so
        // the stored and returned values are the adjusted figure.
        BigDecimal franchiseCompetitionPool = BigDecimalFactory.getInstance().adjustAmount(ActualDueCalculationLogic.calculate (BigDecimalUtil.multiply (aggregatedCommission, percentage.getPercentage()), incentivePaid));
        CurrencyAmount franchiseCompetitionPoolAmount = CurrencyAmountUtil.create (franchiseCompetitionPool);
        
        PropertyUtil.setValueOfPropertyOfKind (incentiveRequest, PropertyKind.AMOUNT, franchiseCompetitionPoolAmount);
        
        return (Object) franchiseCompetitionPoolAmount;
    }
}
