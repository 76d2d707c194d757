package za.co.garvevan.helpers.config;

/**
 * Names of the helper parameters (keys of the HelpersConfig bundle).
 */
public interface HelperConfigParameterTypes {

	/** Longest time (seconds) an online query may run. */
	String ONLINE_MAX_QUERY_TIME = "OnlineMaxQueryTime";

	/** Version of the DPE enhancement to apply. */
	String DPE_ENHANCEMENT = "DPEEnhancement";

	/** Whether franchise amounts go into the pool under the COVID relief. */
	String COVID_RELIEF_FRANCHISE_TO_POOL = "CovidReliefFranchiseToPool";
}
