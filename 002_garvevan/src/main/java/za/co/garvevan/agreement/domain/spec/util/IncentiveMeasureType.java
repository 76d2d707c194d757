/*
 * Integer codes for incentive measure types, numbered 0 to 3.
 */
package za.co.garvevan.agreement.domain.spec.util;

public interface IncentiveMeasureType {
	public static final int POLICY_COUNT = 0;
	public static final int NORMAL_PCR = 1;
	public static final int CORPORATE_PCR = 2;
	public static final int COMMISSION = 3;
}
