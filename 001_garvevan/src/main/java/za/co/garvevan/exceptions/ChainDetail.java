/*
 * ArrayList of ExceptionDetail links kept in the order they were added. ExceptionUtils.chain
 * writes into the list returned by getExceptionDetailList, and the read methods take the last
 * element or map each element to its message.
 */
package za.co.garvevan.exceptions;

import java.util.ArrayList;
import java.util.List;

/**
 * List-backed chain of ExceptionDetails.
 */
public class ChainDetail implements ChainDetailI {

	private static final long serialVersionUID = 1L;

	private final List details = new ArrayList();

	public ChainDetail() {
	}

	/** Starts a chain with the details of the given one. */
	public ChainDetail(ChainDetailI chainDetail) {
		if (chainDetail != null) {
			// Copies the references into a new list, so later additions to either chain do not
			// show in the other. The detail objects themselves are shared.
			details.addAll(chainDetail.getExceptionDetailList());
		}
	}

	public List getExceptionDetailList() {
		return details;
	}

	public List getChainedMessage() {
		List messages = new ArrayList();
		for (int i = 0; i < details.size(); i++) {
			messages.add(((ExceptionDetail) details.get(i)).getMessage());
		}
		return messages;
	}

	public String getLastExceptionDescription() {
		return details.isEmpty() ? null : ((ExceptionDetail) details.get(details.size() - 1)).getMessage();
	}

	public int getLastDescriptionCode() {
		return details.isEmpty() ? 0 : ((ExceptionDetail) details.get(details.size() - 1)).getDescriptionCode();
	}

	public void addExceptionDetail(ExceptionDetail detail) {
		details.add(detail);
	}

	public String toString() {
		return details.toString();
	}
}
