package za.co.garvevan.agreement.client.vo;

import java.sql.Date;

/**
 * Represents a ConcreteAgreementKind Actual at the edge of the agreement.
 * 
 * This is essentially the interface definition for a ConcreteAgreementKind that
 * gets flowed over the edge (from a server to a client).
 */
public class AgreementVOImpl extends OnlyActualVOImpl implements AgreementVO {

	public Date startDate;
	public Date endDate;
	public String productName;
	public String externalReference;
	public Date creationDate;
	private AgreementVersionVOImpl currentVersion;

	

	/**
	 * @param aTypeOid
	 */
	public AgreementVOImpl(long aTypeOid) {
		super(aTypeOid);
	}

	/**
	 * @return Returns the productName.
	 */
	public String getProductName() {
		return productName;	
	}
	/**
	 * @param aProductName The productName to set.
	 */
	public void setProductName(String aProductName) {
		productName = aProductName;
	}

	/**
	 * @return Returns the externalReference.
	 */
	public String getExternalReference() {
		return externalReference;
	}
	/**
	 * @param anObjectReference in string form for use by other systems.
	 */
	public void setExternalReference(String anObjectReference) {
		// Marks this object dirty, which setProductName does not do.
		this.externalReference = anObjectReference;
      setDirty(true);
      
	}
	
	public Date getEndDate() {
		return endDate;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setEndDate(Date anEndDate) {
		this.endDate = anEndDate;
      setDirty(true);
      
	}
	public void setStartDate(Date aStartDate) {
		this.startDate = aStartDate;
      setDirty(true);
      
	}
   


	/**
	 * The state fields are held on the current version, so each of these getters returns null
	 * until setCurrentVersion supplies one.
	 */
	public String getVersionNumber() {
		if (currentVersion!=null)
		   return currentVersion.getVersionNumber();
	   else return null;
	}

	public String getState() {
		if (currentVersion!=null)
		   return currentVersion.getState();
	   else return null;
	}

	public String getSubState() {
		if (currentVersion!=null)
		   return currentVersion.getSubState();
	   else return null;
	}

	public Date getStateDate() {
		if (currentVersion!=null)
			   return currentVersion.getStateDate();
		   else return null;
		}

	/**
	 * A current version must be set first, otherwise this throws NullPointerException. The
	 * version's dirty flag is set, not this object's.
	 */
	public void setVersionNumber(String versionNumber) { 
	    currentVersion.setVersionNumber(versionNumber);

	}
	public void setState(String state) {
		currentVersion.setState(state);

	}
	public void setSubState(String subState) {
		currentVersion.setSubState(subState);

	}
	public void setStateDate(Date stateDate) {	
		currentVersion.setStateDate(stateDate);

	}	
	/**
	 * Does not mark this object dirty; the version keeps its own dirty flag.
	 */
	public void setCurrentVersion(
		AgreementVersionVOImpl aCurrentVersion) {
		this.currentVersion = aCurrentVersion;
	}


	public Date getCreationDate() {
		return creationDate;
	}


	public void setCreationDate(Date aCreationDate) {
		this.creationDate = aCreationDate;
      setDirty(true);
      
	}
	
	public AgreementVersionVOImpl getCurrentVersion() {
		return currentVersion;
	}


}
