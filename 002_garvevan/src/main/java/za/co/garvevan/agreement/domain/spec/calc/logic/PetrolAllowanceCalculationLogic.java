/*
 * Works out the petrol allowance still due on a request. It reads the titular level of the
 * intermediary agreement as at the request's date. It then takes a fixed amount from the rate row
 * with sequence 1 for a Senior Financial Advisor or 2 for an Executive Financial Advisor; any
 * other level gets zero. Finally it subtracts the paid-to-date amount that
 * PetrolAllowancePaidToDateCalculationLogic stores, so that logic has to run first, and writes the
 * difference as PETROL_ALLOWANCE_DUE.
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

/**
 * The <code> PetrolAllowanceCalculationLogic </code>
 * 
 *
 */
public class PetrolAllowanceCalculationLogic extends AbstractCalculationLogic 
{

  public Object execute(ApplicationContext appContext, StructuredActualDO request )
	throws LogicExecutionException
 {
	AgreementDO agmt = CalculateIncentivesUtil.getIntermediaryAgreement( (RequestDO)request);
	String level = PropertyUtil.getTemporalStringPropertyOfKind(
		appContext, 
		agmt, 
		PropertyKind.TITULAR_LEVEL,
		((RequestDO)request).getRequestedDate()
	);
	// Levels other than the two named keep zero, so their due amount is minus the paid-to-date
	// figure, for example -300 when 300 was already paid.
	BigDecimal amount = BigDecimal.ZERO;
	RateViewTable rates = IncentiveAgreementRatingUtil.getRate(appContext,(RequestDO)request,1);
	if (level.equals("Senior Financial Advisor")) {
		amount = getFixedAmountForTitularLevel(rates,1);
	}else if  (level.equals("Executive Financial Advisor")) {
		amount = getFixedAmountForTitularLevel(rates,2);
	}
	BigDecimal paidTD = PropertyUtil.getCurrencyAmountPropertyOfKind(
		appContext, request, PropertyKind.PETROL_ALLOWANCE_PAIDTODATE).getValue();
	// For example, a fixed amount of 1500 with 1000 paid to date leaves 500 due; the value can go
	// negative when more was paid than the fixed amount.
	BigDecimal due = amount.subtract(paidTD);
	PropertyUtil.setCurrencyAmountPropertyOfKind(
		request, PropertyKind.PETROL_ALLOWANCE_DUE, CurrencyAmountFactory.create(due));
	return due;
  }

  /**
   * Sorts the table by SEQUENCE and returns the fixed amount of the first row whose sequence
   * equals i, so a duplicate sequence resolves to whichever of those rows sorts first.
   */
  private BigDecimal getFixedAmountForTitularLevel(RateViewTable rates, int i) {
	rates.sortByColumnAscending("SEQUENCE");
	for (int r = 0;r<rates.getRowCount();r++)
	{
		if (rates.getRow(r).getSequence().intValue() == i )
		{
			return rates.getRow(r).getFixedAmount();
		}
	}
	// Reached only when no row carries the requested sequence; the message names the sequence that
	// was looked for.
	throw new SystemException ("No rate row returned with sequence ="+i, 0, 0);
  }

}
