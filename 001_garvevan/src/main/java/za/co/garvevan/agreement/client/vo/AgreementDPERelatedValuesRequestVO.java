package za.co.garvevan.agreement.client.vo;

import java.sql.Date;

import za.co.garvevan.common.domain.ApplicationContext;

/**
 * POJO holding the input values of a DPE related values request.
 * 
 */
public class AgreementDPERelatedValuesRequestVO {
	/**
	 * Defaults to 0 when built with the no-argument constructor.
	 */
	private long srsId;
	/**
	 * Uses java.sql.Date, so only the date part is meant to be carried.
	 */
	private Date effectiveDate;
	private ApplicationContext appContext;

	/**
	 * POJO Constructor
	 */
	public AgreementDPERelatedValuesRequestVO() {
	}

	public AgreementDPERelatedValuesRequestVO(long srsId, Date effectiveDate,
			ApplicationContext appContext) {
		super();
		this.srsId = srsId;
		this.effectiveDate = effectiveDate;
		this.appContext = appContext;
	}

	/**
	 * @return the appContext
	 */
	public ApplicationContext getAppContext() {
		return appContext;
	}

	/**
	 * @param appContext
	 *            the appContext to set
	 */
	public void setAppContext(ApplicationContext appContext) {
		this.appContext = appContext;
	}

	/**
	 * @return the effectiveDate
	 */
	public Date getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * @param effectiveDate
	 *            the effectiveDate to set
	 */
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	/**
	 * @return the srsId
	 */
	public long getSrsId() {
		return srsId;
	}

	/**
	 * @param srsId
	 *            the srsId to set
	 */
	public void setSrsId(long srsId) {
		this.srsId = srsId;
	}
}
