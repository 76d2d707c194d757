/*
 * Mutable, serializable value object carrying the five identifiers of a log entry header. It has a
 * no-argument constructor with setters, and a constructor that fills all five; its toString is the
 * header text that AbstractLogger writes.
 */
package za.co.garvevan.common.logging;

import java.io.Serializable;

/**
 * The header of a log entry: the application (component), module and class it comes from and
 * the user it was written for.
 */
public class HeaderVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String applicationId;

	private String moduleId;

	private String componentId;

	private String userId;

	private String systemId;

	public HeaderVO() {
	}

	/**
	 * The arguments come in the order user, module, component, system, application, not in the
	 * field order.
	 */
	public HeaderVO(String userId, String moduleId, String componentId, String systemId, String applicationId) {
		this.userId = userId;
		this.moduleId = moduleId;
		this.componentId = componentId;
		this.systemId = systemId;
		this.applicationId = applicationId;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public String getModuleId() {
		return moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public String getComponentId() {
		return componentId;
	}

	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	public String toString() {
		// Example: application app, module mod, component comp, system s and user u give
		// "[app/mod/comp system=s user=u]". An unset field prints as null.
		return "[" + applicationId + "/" + moduleId + "/" + componentId + " system=" + systemId + " user=" + userId + "]";
	}
}
