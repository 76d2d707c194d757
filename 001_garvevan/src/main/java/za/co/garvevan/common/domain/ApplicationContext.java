/*
 * Carries the caller's identity, dates and custom properties through a service call as one
 * serializable set of settable fields. The effective date defaults to the moment of construction,
 * the period of interest to a zero duration and the custom properties to an empty map; the other
 * fields start as null.
 */
package za.co.garvevan.common.domain;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The caller's context of a service call: who calls, the dates the call is seen at (effective,
 * system, knowledge), the period of interest, and custom properties the layers pass on.
 */
public class ApplicationContext implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userid;

	/**
	 * Set when the object is built, so a context created now and used later still carries its
	 * creation time unless it is reset.
	 */
	private Date effectiveDate = new Date();

	private Date systemDate;

	private Timestamp knowledgeDate;

	/**
	 * A new TimeDuration has zero years, months and days, and prints as 0y0m0d.
	 */
	private TimeDuration periodOfInterest = new TimeDuration();

	private String initiatingApplication;

	private Map customProperties = new HashMap();

	public ApplicationContext() {
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public Date getSystemDate() {
		return systemDate;
	}

	public void setSystemDate(Date systemDate) {
		this.systemDate = systemDate;
	}

	public Timestamp getKnowledgeDate() {
		return knowledgeDate;
	}

	public void setKnowledgeDate(Timestamp knowledgeDate) {
		this.knowledgeDate = knowledgeDate;
	}

	public TimeDuration getPeriodOfInterest() {
		return periodOfInterest;
	}

	public void setPeriodOfInterest(TimeDuration periodOfInterest) {
		this.periodOfInterest = periodOfInterest;
	}

	public String getInitiatingApplication() {
		return initiatingApplication;
	}

	public void setInitiatingApplication(String initiatingApplication) {
		this.initiatingApplication = initiatingApplication;
	}

	public Object getCustomProperty(String name) {
		return customProperties.get(name);
	}

	public void setCustomProperty(String name, Object value) {
		// A second put under the same name replaces the first value. Because get returns null both
		// for an unset name and for one set to null, the two cases cannot be told apart. The
		// values must themselves be serializable for the context to serialize.
		customProperties.put(name, value);
	}

	public String toString() {
		// Leaves out the period of interest, the initiating application and the custom properties.
		return "ApplicationContext[userid=" + userid + ", effectiveDate=" + effectiveDate + ", systemDate=" + systemDate
				+ ", knowledgeDate=" + knowledgeDate + "]";
	}
}
