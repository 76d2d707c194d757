package za.co.garvevan.exceptions;

import java.io.Serializable;
import java.util.List;

/**
 * The chain of ExceptionDetails of a chained exception, the first one added first.
 */
public interface ChainDetailI extends Serializable {

	/** @return the ExceptionDetails in the order they were added */
	List getExceptionDetailList();

	/** @return the messages (Strings) of the details in the order they were added */
	List getChainedMessage();

	/** @return the message of the last detail added, or null when the chain is empty */
	String getLastExceptionDescription();

	/** @return the description code of the last detail added, or 0 when the chain is empty */
	int getLastDescriptionCode();

	/**
	 * Appends at the end, so the new detail is the one the last-description and last-code getters
	 * report.
	 */
	void addExceptionDetail(ExceptionDetail detail);
}
