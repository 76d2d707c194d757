/*
 * Computes one month's interest on a request's current debit balance at the prime rate and writes
 * the result back onto the request. execute runs the base-class execute, casts the actual to
 * RequestDO and calls calculateMonthlyInterestOnDebitBalances. That method fetches the prime rate
 * through an ISpecManagment service that is looked up lazily and cached in a static field, reads
 * the DEBITBALANCEASOFCURRENTDATE property, and divides balance times rate by twelve. The amount,
 * a fixed description and the VARIABLEDEDUCTIONINTEREST earning type are set on the request as the
 * AMOUNT, DESCRIPTION and EARNINGTYPE properties. A missing rate or balance gives a default
 * CurrencyAmount instead of an error.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import javax.naming.NamingException;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.business.agreement.ISpecManagment;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class MonthlyInterestCalculationLogic extends BasicCalculationLogic {

	private static String INTERESTDESC = "Interest on Debit Balance";
	private static String COMMA = ",";
	/**
	 * Shared by every instance and filled on the first successful getSpecManagement call.
	 */
	private static ISpecManagment specManagment; 
	
	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.domain.spec.calc.logic.BasicCalculationLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.StructuredActualDO)
	 */
	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException, SystemException {

		// Extract value(s) from super
		super.execute(appContext, structuredActual);
		RequestDO monthlyIntonDBBalRequest = (RequestDO) structuredActual;

		// Call the main method(s)
		return calculateMonthlyInterestOnDebitBalances(appContext, monthlyIntonDBBalRequest);

		
	}

	/**
	 * Calculates the monthly interest on the debit balance at the prime rate and
	 * sets the amount, description and earning type on the request.
	 */
	private CurrencyAmount calculateMonthlyInterestOnDebitBalances(ApplicationContext appContext, RequestDO monthlyIntonDBBalRequest) throws SystemException {

		CurrencyAmount interestResultAmount = null;
		Percentage primeROI = null;
		BigDecimal debitBalanceAsOfCurrentDate = null;
	
		// A missing prime rate is only logged, which leaves primeROI null so that the default
		// amount is used further down.
		try {
			primeROI = getPrimeRateOfInterest();
		}catch(SpecNotFoundException e) {
			getLogger().error(e.getMessage());
		}
		
		// The availability check avoids reading a property the request does not carry, which keeps
		// the balance null in that case.
		if (PropertyUtil.isPropertyOfKindAvailable(appContext, monthlyIntonDBBalRequest,  PropertyKind.DEBITBALANCEASOFCURRENTDATE)){
			debitBalanceAsOfCurrentDate = PropertyUtil.getBigDecimalPropertyOfKind(appContext, monthlyIntonDBBalRequest, PropertyKind.DEBITBALANCEASOFCURRENTDATE);
		}
	
		//Perform the calculation
		if (primeROI != null && debitBalanceAsOfCurrentDate != null) {
			BigDecimal _12monthBalwithInt = BigDecimalUtil.multiply(debitBalanceAsOfCurrentDate, primeROI.getValue());	
			BigDecimal divFactor = new BigDecimal(12);
			BigDecimal intAmt = BigDecimalFactory.getInstance().adjustAmount(BigDecimalUtil.divide(_12monthBalwithInt, divFactor));

		 	interestResultAmount = CurrencyAmountFactory.create(intAmt);
		} else
			interestResultAmount = new CurrencyAmount();
			
		// The three properties are written on both branches, so the request always carries an
		// amount, even the default one.
		PropertyUtil.setValueOfPropertyOfKind(monthlyIntonDBBalRequest, PropertyKind.AMOUNT, interestResultAmount);
		// getDescription ignores its arguments and returns the INTERESTDESC text.
		PropertyUtil.setValueOfPropertyOfKind(monthlyIntonDBBalRequest, PropertyKind.DESCRIPTION, getDescription(primeROI, interestResultAmount));
		PropertyUtil.setValueOfPropertyOfKind(monthlyIntonDBBalRequest, PropertyKind.EARNINGTYPE, new Long(SRSType.VARIABLEDEDUCTIONINTEREST));
		
		return interestResultAmount;
	}

	private String getDescription(Percentage primeROI, CurrencyAmount interestResultAmount) {
		StringBuilder builder = new StringBuilder(INTERESTDESC);
		return builder.toString();
	}

	/**
	 * @return the prime rate of interest
	 * @throws SpecNotFoundException if no prime rate percentage is available
	 */
	public static Percentage getPrimeRateOfInterest() throws SpecNotFoundException{
		// Use Spec Managmeent call to get Prime Rate

		Object primeRate = getSpecManagement().getTemporalConstantPropertyValueForKind(PropertyKindType.PrimeRate);
		// Any value other than a Percentage, including null, ends in SpecNotFoundException.
		if (primeRate instanceof Percentage)
			return (Percentage) primeRate;
		throw new SpecNotFoundException("No value found for Prime Rate of Interest not found", 0,0);
	}
	

	/**
	 * Lookup the specManagement business delegate on request and store an
	 * instance for reuse.
	 * 
	 * @return Instance of ISpecManagement.
	 */
	public static ISpecManagment getSpecManagement() {

		// After a failed lookup the field stays null, so the next call tries the lookup again.
		if (specManagment == null) {
			try {
				specManagment = (ISpecManagment) ServiceLocator
						.lookupService(ISpecManagment.class);
			} catch (NamingException e) {
				// The method declares no checked exceptions, so the naming failure surfaces as an
				// unchecked CommunicationException carrying the same message.
				throw new CommunicationException(e.getMessage());
			}
		}
		return specManagment;
	}	
	
	
}
