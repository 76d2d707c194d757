package za.co.garvevan.agreement.logic.aggregation;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.domain.spec.logic.LogicContext;

/**
 * Interim results of one PAYE run of an agreement. The PAYE behaviour puts an instance in the
 * logic context under INT_RESULTS, the tax calculations record their figures on it, and the
 * behaviour writes them out to the log once every step has succeeded.
 */
public class TaxInteremResults implements Serializable
{

	private static final long serialVersionUID = 1L;

	private static final Logger logger = Logger.getLogger(TaxInteremResults.class);

	/** Key of the results in the logic context. */
	public static final String CONTEXT_KEY = "INT_RESULTS";

	private long agreementOid;
	private BigDecimal annualisedMonthly;
	private BigDecimal annualisedTotal;
	private BigDecimal nonCommAnnual;
	private BigDecimal nonCommMonthly;
	private BigDecimal annualEquiv;
	private BigDecimal rebate;
	private BigDecimal threshold;
	private BigDecimal percentage;
	private BigDecimal lowerBound;
	private BigDecimal baseAmount;
	private BigDecimal payeForPeriod;
	private Map payePaidToDate;
	/**
	 * TreeMaps keep the per-company figures ordered by company id, so the log output lists
	 * companies in a fixed order.
	 */
	private Map<Long, BigDecimal> paymentAggregateAnnual = new TreeMap<Long, BigDecimal>();
	private Map<Long, BigDecimal> paymentAggregateMonthly = new TreeMap<Long, BigDecimal>();
	private Map<Long, BigDecimal> payePortions = new TreeMap<Long, BigDecimal>();

	public TaxInteremResults(long agreementOid)
	{
		this.agreementOid = agreementOid;
	}

	/**
	 * Returns the results held in the logic context; when a calculation runs outside a PAYE
	 * request there are none yet, and a new one (agreement 0) is put in the context.
	 */
	public static TaxInteremResults fromContext(LogicContext logicContext)
	{
		// Any other object stored under the key throws ClassCastException.
		TaxInteremResults results = (TaxInteremResults) logicContext.getAttribute(CONTEXT_KEY);
		if (results == null) {
			// Agreement 0 marks results made outside a PAYE request. Storing them means later
			// calculations in the same context record on this one instance.
			results = new TaxInteremResults(0);
			logicContext.setAttribute(CONTEXT_KEY, results);
		}
		return results;
	}

	/**
	 * Writes the results to the log.
	 */
	public static void writeResults(TaxInteremResults results)
	{
		// Unset figures print as "null". A null results argument throws NullPointerException.
		logger.info(results.toString());
	}

	public String toString()
	{
		return "PAYE interim results for agreement " + agreementOid
			+ ": annualisedMonthly=" + annualisedMonthly + ", annualisedTotal=" + annualisedTotal
			+ ", nonCommMonthly=" + nonCommMonthly + ", nonCommAnnual=" + nonCommAnnual
			+ ", paymentAggregateMonthly=" + paymentAggregateMonthly + ", paymentAggregateAnnual=" + paymentAggregateAnnual
			+ ", lowerBound=" + lowerBound + ", percentage=" + percentage + ", baseAmount=" + baseAmount
			+ ", threshold=" + threshold + ", rebate=" + rebate + ", annualEquiv=" + annualEquiv
			+ ", payeForPeriod=" + payeForPeriod + ", payePaidToDate=" + payePaidToDate + ", payePortions=" + payePortions;
	}

	public void setAnnualisedMonthly(BigDecimal annualisedMonthly)
	{
		this.annualisedMonthly = annualisedMonthly;
	}

	public void setAnnualisedTotal(BigDecimal annualisedTotal)
	{
		this.annualisedTotal = annualisedTotal;
	}

	public void setNonCommAnnual(BigDecimal nonCommAnnual)
	{
		this.nonCommAnnual = nonCommAnnual;
	}

	public void setNonCommMonthly(BigDecimal nonCommMonthly)
	{
		this.nonCommMonthly = nonCommMonthly;
	}

	public void setAnnualEquiv(BigDecimal annualEquiv)
	{
		this.annualEquiv = annualEquiv;
	}

	public void setRebate(BigDecimal rebate)
	{
		this.rebate = rebate;
	}

	public void setThreshold(BigDecimal threshold)
	{
		this.threshold = threshold;
	}

	public void setPercentage(BigDecimal percentage)
	{
		this.percentage = percentage;
	}

	public void setLowerBound(BigDecimal lowerBound)
	{
		this.lowerBound = lowerBound;
	}

	public void setBaseAmount(BigDecimal baseAmount)
	{
		this.baseAmount = baseAmount;
	}

	public void setPAYEForPeriod(BigDecimal payeForPeriod)
	{
		this.payeForPeriod = payeForPeriod;
	}

	public void setPayePaidToDate(Map payePaidToDate)
	{
		// Kept as given, not copied, so changes the caller makes afterwards appear in the logged
		// output.
		this.payePaidToDate = payePaidToDate;
	}

	public void addPaymentAggregateAnnual(Long companyId, BigDecimal amount)
	{
		// A second amount for the same company replaces the first; amounts are not added together.
		paymentAggregateAnnual.put(companyId, amount);
	}

	public void addPaymentAggregateMonthly(Long companyId, BigDecimal amount)
	{
		paymentAggregateMonthly.put(companyId, amount);
	}

	public void addPAYEPortion(Long companyId, BigDecimal portion)
	{
		// As with the aggregates, a later portion for a company overwrites the earlier one.
		payePortions.put(companyId, portion);
	}
}
