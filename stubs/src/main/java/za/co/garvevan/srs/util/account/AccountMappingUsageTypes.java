// Stand-in for the SRS account mapping usage types: what an account mapping row is used for.
package za.co.garvevan.srs.util.account;

public class AccountMappingUsageTypes {

	public static final int COMMISSION_ACCOUNT_USAGE = 1;
	public static final int NON_COMMISSION_ACCOUNT_USAGE = 2;
	public static final int LIBERTY_ACCOUNT_USAGE = 3;
}
