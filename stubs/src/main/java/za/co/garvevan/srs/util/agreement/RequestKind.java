// Stand-in for the SRS utility RequestKind: request kind codes of the agreement engine, taken from RequestKindEnumeration.
package za.co.garvevan.srs.util.agreement;

import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;

public class RequestKind {

	public static final int ADHOC_LOAN_REPAYMENT = RequestKindEnumeration._ADHOCLOANREPAYMENT;
	public static final int ADVANCED_PRACTICE_ACCOUNT_TRANSFER = RequestKindEnumeration._ADVANCED_PRACTICE_ACCOUNT_TRANSFER;
	public static final int AGGREGATETAXABLEEARNINGS = RequestKindEnumeration._AGGREGATETAXABLEEARNINGS;
	public static final int CALCULATETAXABLEBRIDGINGFINANCEFRINGEBENEFIT = RequestKindEnumeration._CALCULATETAXABLEBRIDGINGFINANCEFRINGEBENEFIT;
	public static final int CALCULATE_BBF_PERSISTENCY = RequestKindEnumeration._CALCULATEBBFPERSISTENCY;
	public static final int DISTRIBUTE_POLICY_EARNINGS = RequestKindEnumeration._DISTRIBUTEPOLICYEARNING;
	public static final int INTERACCOUNTTRANSFER = RequestKindEnumeration._INTERACCOUNTTRANSFER;
	public static final int LAPSE_SUSPENSE_TERMINATE = RequestKindEnumeration._TERMINATELAPSESUSPENSE;
	public static final int LAPSE_SUSPENSE_TRANSFER_IN = RequestKindEnumeration._LAPSESUSPENSETRANSFERIN;
	public static final int LAPSE_SUSPENSE_TRANSFER_OUT = RequestKindEnumeration._LAPSESUSPENSETRANSFEROUT;
	public static final int NET = RequestKindEnumeration._NET;
	public static final int PAYBRIDGINGFINANCE = RequestKindEnumeration._PAYBRIDGINGFINANCE;
	public static final int PAYE = RequestKindEnumeration._PAYE;
	public static final int PAYE2 = RequestKindEnumeration._PAYE2;
	public static final int PAYEPAIDTODATE = RequestKindEnumeration._PAYEPAIDTODATE;
	public static final int PROCESSFRANCHISETERMINATEDBALANCETRANSFER = RequestKindEnumeration._PROCESSFRANCHISETERMINATEDBALANCETRANSFER;
	public static final int PROCESSVARIABLEEARNINGSORDEDUCTIONS = RequestKindEnumeration._PROCESSVARIABLEEARNINGSORDEDUCTIONS;
	public static final int RECORDPOLICYINFO = RequestKindEnumeration._RECORDPOLICYINFO;
	public static final int RECOVERBRIDGINGFINANCE = RequestKindEnumeration._RECOVERBRIDGINGFINANCE;
	public static final int REGISTERFIXEDEARNINGSORDEDUCTIONS = RequestKindEnumeration._REGISTERFIXEDEARNINGSORDEDUCTIONS;
	public static final int RELEASEPAYMENT = RequestKindEnumeration._RELEASEPAYMENT;
	public static final int SETTLE = RequestKindEnumeration._SETTLE;
	public static final int TERMINATEBRIDGINGFINANCE = RequestKindEnumeration._TERMINATEBRIDGINGFINANCE;
	public static final int VAT = RequestKindEnumeration._VAT;
}
