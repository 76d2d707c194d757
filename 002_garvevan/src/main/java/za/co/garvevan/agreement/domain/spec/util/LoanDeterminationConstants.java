package za.co.garvevan.agreement.domain.spec.util;

public interface LoanDeterminationConstants {
	/**
	 * Rate types that a loan's interest can be determined by.
	 */
	public static final String FIXED_RATE = "Fixed";
	public static final String PRIME_LINKED_RATE = "PrimeLinked";
	public static final String SARS_RATE = "SARS";

	/**
	 * Fixed repayment amount ... may change at anniversary if stipulated in a mondatory provision 
	 */
	public static final String REPAYMENT_AMT_DETER_FIXED = "Fixed";
	/**
	 * Repayment amount stays constant so that the loan is repaid over the stipulated period
	 */
	public static final String REPAYMENT_AMT_DETER_AMORTISED = "Amortised";
	/**
	 * Repayment amount will be recalculated as fixed amount (repayable to the end of the term) at each anniversary
	 */
	public static final String REPAYMENT_AMT_DETER_INTEREST_ONLY = "Interest Only";
}
