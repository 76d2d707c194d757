// Stand-in for the SRS ftx system's AggregatePaymentVO: monthly and annual totals of aggregated payments.
package za.co.garvevan.ftx.domain.vo;

import java.io.Serializable;
import za.co.garvevan.common.domain.CurrencyAmount;

public class AggregatePaymentVO implements Serializable {

	private static final long serialVersionUID = 1L;

	public CurrencyAmount monthlyAggregate;
	private CurrencyAmount annualAggregate;

	public CurrencyAmount getMonthlyAggregate() { return monthlyAggregate; }
	public void setMonthlyAggregate(CurrencyAmount monthlyAggregate) { this.monthlyAggregate = monthlyAggregate; }
	public CurrencyAmount getAnnualAggregate() { return annualAggregate; }
	public void setAnnualAggregate(CurrencyAmount annualAggregate) { this.annualAggregate = annualAggregate; }
}
