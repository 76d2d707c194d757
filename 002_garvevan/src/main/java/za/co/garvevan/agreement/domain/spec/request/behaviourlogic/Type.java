/*
 * String constants naming the distribute-earnings kinds: earning versus recovery, and policy
 * earnings versus future earnings.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

public interface Type
{
	
    // Distribute earnings types           
    public static final String EARNING_TYPE = "EARNING";
    public static final String RECOVERY_TYPE = "RECOVERY";
    
    public static final String POLICY_EARNINGS = "POLICY_EARNINGS";
    public static final String FUTURE_EARNINGS = "FUTURE_EARNINGS";

}
