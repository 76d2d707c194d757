package za.co.garvevan.agreement.client.vo;

import java.sql.Date;

/**
 * Agreement value object whose dates are java.sql.Date throughout. It exposes state, sub-state and
 * version number read-only.
 */
public interface AgreementVO extends OnlyActualVO {
	/**
	 * setter for startDate field
	 * 
	 * @param startDate
	 */
	void setStartDate(Date startDate);

	/**
	 * setter for endDate field
	 * 
	 * @param endDate
	 */
	void setEndDate(Date endDate);

	/**
	 * getter for startDate field
	 * 
	 * @return java.sql.Date
	 */
	Date getStartDate();

	/**
	 * getter for endDate field
	 * 
	 * @return java.sql.Date
	 */

	Date getEndDate();

	/**
	 * getter for productName field
	 * 
	 * @return the product name as a String
	 */
	public String getProductName();

	/**
	 * getter for externalReference field
	 * 
	 * @return String
	 */
	public String getExternalReference();

	/**
	 * sets what is to be stored in the externalReference field
	 * 
	 * @param aValue
	 *            value
	 */
	public void setExternalReference(String aValue);

	/**
	 * Gets the agreement state
	 * 
	 * @return String the state
	 */
	public String getState();

	/**
	 * Gets the agreement substate
	 * 
	 * @return String the substate
	 */
	public String getSubState();

	/**
	 * Gets the date at which the last state change occurred.
	 * 
	 * @return the state date
	 */
	public Date getStateDate();
	
	/**
	 * Gets the agreement VersionNumber
	 * 
	 * @return String the version number
	 */
	public String getVersionNumber();

}
