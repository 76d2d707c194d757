/*
 * Computes the promotional item allowance still due to an intermediary. Only a titular level of
 * "Executive Financial Advisor" on the requested date earns an allowance: the fixed amount of the
 * sequence-2 row of the rate table read with property kind 2. Any other level earns zero. Paid to
 * date is subtracted, and the difference is stored as a currency amount and returned as a
 * BigDecimal.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.calculateincentives.RateViewTable;

public class PromotionalItemAllowanceCalculationLogic extends
		AbstractCalculationLogic {

	public Object execute(ApplicationContext appContext,
			StructuredActualDO request) throws LogicExecutionException {
		
		AgreementDO agmt = CalculateIncentivesUtil.getIntermediaryAgreement((RequestDO) request);
		
		String level = PropertyUtil.getTemporalStringPropertyOfKind(appContext, agmt, PropertyKind.TITULAR_LEVEL, ((RequestDO)request).getRequestedDate());
		
		BigDecimal amount = BigDecimal.ZERO;
		RateViewTable rates = IncentiveAgreementRatingUtil.getRate(appContext, (RequestDO) request,
				2);	
		// The level must be non-null at this point. With a fixed amount of 1,500 and 500 paid, due
		// is 1,000; any other level with 500 paid gives -500, since the result is not floored.
		if(level.equals("Executive Financial Advisor")){
			
			amount = getFixedAmountForTitularLevel(rates,2);
		}
		BigDecimal paidTD = PropertyUtil.getCurrencyAmountPropertyOfKindValue(appContext, request, PropertyKind.PROMOTIONAL_ITEM_ALLOWANCE_PAIDTODATE);
		BigDecimal due = amount.subtract(paidTD);
		PropertyUtil.setCurrencyAmountPropertyOfKind(request, PropertyKind.PROMOTIONAL_ITEM_DUE, CurrencyAmountFactory.create(due));
		return due;
	}
	/**
	 * Returns the fixed amount of the first row whose sequence equals i, and throws a
	 * SystemException when no row has that sequence.
	 */
	private BigDecimal getFixedAmountForTitularLevel(RateViewTable rates,int i) {
		rates.sortByColumnAscending("SEQUENCE");
		for(int r = 0; r < rates.getRowCount(); r++){
			if(rates.getRow(r).getSequence().intValue() == i){
				return rates.getRow(r).getFixedAmount();
			}
		}
		throw new SystemException("No rate row returned with sequence ="+i, 0, 0);
	}

}
