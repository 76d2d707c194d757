package za.co.garvevan.exceptions;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.logging.HeaderVO;

/**
 * A chained exception: it carries the chain of details (message, code, severity) added on its
 * way up through the layers.
 */
public interface ExceptionI {

	/**
	 * ExceptionUtils.chain reads and appends to this chain, so it must not be null.
	 */
	ChainDetailI getChainDetail();

	/**
	 * 0 when no detail has been added yet, as in ChainDetail.
	 */
	int getLastDescriptionCode();

	/**
	 * Adds a detail for the caught exception to this exception's chain.
	 */
	void add(Throwable caughtException, String contextDependentMessage, int descriptionCodeID, int severityID);

	/**
	 * Adds a detail like add and logs it to the component's default logger.
	 */
	void addAndLog(Throwable caughtException, String contextDependentMessage, int descriptionCodeID, int severityID,
			HeaderVO header, ComponentContextI componentContext);
}
