package za.co.garvevan.agreement.domain.actual;

import java.sql.Date;

import za.co.garvevan.common.domain.BusinessModelObject;

/**
 * 
 * The AgreementVersion class holds the version number and state.
 */

public class AgreementVersionDO extends BusinessModelObject {
	/**
	 * The fields are public and also have accessors, so they can be changed directly without going
	 * through the setters.
	 */
	public String state;
	/**
	 * java.sql.Date, so any time of day is not kept.
	 */
	public Date stateDate;
	public String subState;
	public String versionNumber;
	/**
	 * substatus is a separate field from subState and has no accessor in this class.
	 */
	public String substatus;
	
	public Date getStateDate() {
		return stateDate;
	}
	
	public void setStateDate(Date aDate) {
		stateDate = aDate;
	}

	public String getSubState() 
	{
		return subState;
	}

	public void setSubState(String aSubState) 
	{
		this.subState = aSubState;
	}

	/**
	 *
	 * Returns State of AgreementVersionDO
	 *
	 * @return String
	 */
	public String getState(){
	  return state;
	}

	/**
	 *
	 * Sets State of AgreementVersionDO
	 *
	 * @param aStateString
	 */
	public void setState(String aStateString){
	  this.state = aStateString;
	}

	/**
	 *
	 * Returns VersionNumberString of AgreementVersionDO
	 *
	 * @return String
	 */
	public String getVersionNumber(){
	  return versionNumber;
	}

	/**
	 *
	 * Sets VersionNumberString of AgreementVersionDO
	 *
	 * @param aVersionNumberString
	 */
	public void setVersionNumber(String aVersionNumberString){
	  this.versionNumber = aVersionNumberString;
	}

	/**
	 * @return always false
	 */
	public boolean getBasicDataIncomplete() 
	{
		// Constant; a version never reports incomplete basic data.
		return false;
	}
	
}
