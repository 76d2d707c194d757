package za.co.garvevan.exceptions;

import java.io.Serializable;

/**
 * One link of an exception chain: the message, description code and severity given where the
 * exception was added, and the class of the exception caught there.
 */
public class ExceptionDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private String message;

	private int descriptionCode;

	private int severity;

	/**
	 * Only the class name is kept, not the exception itself, so the detail stays serializable
	 * whatever was caught.
	 */
	private String exceptionClassName;

	public ExceptionDetail(String message, int descriptionCode, int severity, String exceptionClassName) {
		this.message = message;
		this.descriptionCode = descriptionCode;
		this.severity = severity;
		this.exceptionClassName = exceptionClassName;
	}

	public String getMessage() {
		return message;
	}

	public int getDescriptionCode() {
		return descriptionCode;
	}

	public int getSeverity() {
		return severity;
	}

	public String getExceptionClassName() {
		return exceptionClassName;
	}

	public String toString() {
		// Example: severity 2, code 105, message "no row", caught SQLException gives "[2/105] no
		// row (java.sql.SQLException)".
		return "[" + severity + "/" + descriptionCode + "] " + message
				+ (exceptionClassName == null ? "" : " (" + exceptionClassName + ")");
	}
}
