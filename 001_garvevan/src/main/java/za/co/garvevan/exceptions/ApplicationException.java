/*
 * Checked exception holding a ChainDetailI list of details. Constructors that take a message
 * record it as the first detail through ExceptionUtils.chain, and add or addAndLog append further
 * details. getMessage, getChainMessage and getLastDescriptionCode all read from that chain.
 */
package za.co.garvevan.exceptions;

import za.co.garvevan.common.context.ComponentContextI;
import za.co.garvevan.common.logging.HeaderVO;

/**
 * Checked chained exception: an application condition the caller handles.
 */
public class ApplicationException extends Exception implements ExceptionI {

	private static final long serialVersionUID = 1L;

	private ChainDetailI chainDetail;

	public ApplicationException() {
		super();
		this.chainDetail = new ChainDetail();
	}

	public ApplicationException(ChainDetailI chainDetail) {
		super();
		// A null chain becomes an empty one, so chainDetail is never null after construction.
		this.chainDetail = chainDetail == null ? new ChainDetail() : chainDetail;
	}

	public ApplicationException(String contextDependentMessage, int descriptionCodeID, int severityID) {
		super(contextDependentMessage);
		this.chainDetail = new ChainDetail();
		add(null, contextDependentMessage, descriptionCodeID, severityID);
	}

	public ApplicationException(String contextDependentMessage, int descriptionCodeID, int severityID, Throwable caughtException) {
		super(contextDependentMessage);
		this.chainDetail = new ChainDetail();
		// The chain is still empty at this point. So a caught chained exception's details are
		// copied in before this detail, and the caught exception becomes the cause.
		add(caughtException, contextDependentMessage, descriptionCodeID, severityID);
	}

	public ChainDetailI getChainDetail() {
		return chainDetail;
	}

	/** @return the messages of the chain, the first one added first */
	public String getChainMessage() {
		// This is String.valueOf of the message list, for example "[db down, save failed]".
		return String.valueOf(chainDetail.getChainedMessage());
	}

	public int getLastDescriptionCode() {
		return chainDetail.getLastDescriptionCode();
	}

	public void add(Throwable caughtException, String contextDependentMessage, int descriptionCodeID, int severityID) {
		ExceptionUtils.getInstance().chain(this, caughtException, contextDependentMessage, descriptionCodeID, severityID);
	}

	public void addAndLog(Throwable caughtException, String contextDependentMessage, int descriptionCodeID, int severityID,
			HeaderVO header, ComponentContextI componentContext) {
		add(caughtException, contextDependentMessage, descriptionCodeID, severityID);
		// Logging happens only when componentContext is not null. Severities 1, 3 and 4 log as
		// fatal, warning and info; any other severity logs as error.
		ExceptionUtils.getInstance().log(this, severityID, header, componentContext);
	}

	/**
	 * The message given at construction, else the last message added to the chain.
	 */
	public String getMessage() {
		String message = super.getMessage();
		return message != null ? message : chainDetail.getLastExceptionDescription();
	}
}
