package za.co.garvevan.agreement.client.vo;

import java.io.Serializable;
import java.sql.Date;

/**
 * Holds the state details of an agreement version.
 * 
 */
public class AgreementVersionVOImpl 
implements Serializable{

	private String state;
	private String subState;
	private Date stateDate;
	private String versionNumber;
	/**
	 * Starts false and every setter sets it to true; only setDirty clears it.
	 */
	private boolean isDirty = false;
	
	/**
	 * @return Returns the state.
	 */
	protected String getState() {
		return state;
	}
	
	/**
	 * @return Returns the versionNumber.
	 */
	protected String getVersionNumber() {
		return versionNumber;
	}
	
	/**
	 * @param aStateString The state to set.
	 */
	protected void setState(String aStateString) {
		this.state = aStateString;
		setDirty(true);
	}
	
	/**
	 * @param aVersionNumberString The versionNumber to set.
	 */
	protected void setVersionNumber(String aVersionNumberString) {
		this.versionNumber = aVersionNumberString;
		setDirty(true);
	}
	public Date getStateDate() {
		return stateDate;
	}
	public void setStateDate(Date aStateDate) {
		this.stateDate = aStateDate;
		setDirty(true);
	}
	public String getSubState() {
		return subState;
	}
	public void setSubState(String aSubStateString) {
		this.subState = aSubStateString;
		setDirty(true);

	}
	/**
	 * @return Returns the isDirty.
	 */
	public boolean isDirty() {
		return isDirty;
	}
	
	public void setDirty(boolean isDirty) {
		this.isDirty = isDirty;
	}
}
