/*
 * Carries a request's dates, validity flag and target reference on top of the properties, rule
 * results and status held by its base class. The date and target setters mark the object dirty;
 * setIsValidRequest does not. getClone builds a fresh instance with the same type id and copies
 * each part, duplicating the dates, properties and rule results while sharing the target
 * reference.
 */
package za.co.garvevan.agreement.client.vo;

import java.sql.Date;

import za.co.garvevan.agreement.common.AgreementObjectReference;

public class RequestVOImpl extends OnlyActualVOImpl implements RequestVO {
    private Date requestDate;
    private Date requestedDate;
    private boolean isValidRequest;
    private AgreementObjectReference targetActual;
    private Date executedDate;

    public RequestVOImpl(long typeOid) {
        super(typeOid);
    }

    public AgreementObjectReference getTargetActual() {
        return targetActual;
    }

    public Date getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(Date aDate) {
        requestDate = aDate;
        this.setDirty(true);
    }

    public Date getRequestedDate() {
        return requestedDate;
    }

    public void setRequestedDate(Date aDate) {
        requestedDate = aDate;
        this.setDirty(true);
    }

    public boolean getIsValidRequest() {
        return isValidRequest;
    }

    public void setIsValidRequest(boolean isValid) {
        isValidRequest = isValid;
    }

    public Date getExecutedDate() {
        return executedDate;
    }

    public void setExecutedDate(Date aDate) {
        executedDate = aDate;
        this.setDirty(true);
    }

    public void setTargetActual(AgreementObjectReference anActualRef) {
        targetActual = anActualRef;
        this.setDirty(true);
    }
    
    public RequestVO getClone(){
	// The clone is built with this object's type id.
	RequestVO clone = new RequestVOImpl(getTypeOid());

	super.updateCloneDetails(clone);
	
	// Each date is copied into a new Date, so changing the clone's dates leaves this object's
	// dates untouched; null dates stay null on the clone.
	if (requestDate != null) {
	    Date cloneRequestDate = new Date(requestDate.getTime());
	    clone.setRequestDate(cloneRequestDate);
	}
	
	if (requestedDate != null) {
	    Date cloneRequestedDate = new Date(requestedDate.getTime());
	    clone.setRequestedDate(cloneRequestedDate);
	}

	if (executedDate != null) {
	    Date cloneExecutedDate = new Date(executedDate.getTime());
	    clone.setExecutedDate(cloneExecutedDate);
	}
	
	// Requires a non-null current status, which is handed straight to new String.
	String cloneCurrentStatus = new String(this.getCurrentStatus()); 
	clone.setIsValidRequest(isValidRequest);
	clone.setCurrentStatus(cloneCurrentStatus);
	
	PropertyVO[] origProperties = this.getProperties();
	PropertyVO[] cloneProperties = new PropertyVO[origProperties.length];

	// Each property and rule result is copied through its own getClone, so each copy keeps its
	// concrete class, such as a temporal property.
	for(int i=0; i < origProperties.length; i++){
	    cloneProperties[i] = origProperties[i].getClone();
	}

	((OnlyActualVOImpl)clone).setPropertyVOs(cloneProperties);

	RuleResultVO[] origRuleResults = this.getRuleResults();
	RuleResultVO[] cloneRuleResults = new RuleResultVO[origRuleResults.length];

	for(int i=0; i < origRuleResults.length; i++){
	    cloneRuleResults[i] = origRuleResults[i].getClone();
	}

	((OnlyActualVOImpl)clone).setRuleResultVOs(cloneRuleResults);

        ((RequestVOImpl)clone).setTargetActual(targetActual);

	((RequestVOImpl)clone).setDirty(true);
	
	// The clone is returned dirty, and its target reference is the same object as this one's.
	return clone;
}

    public String toString() {
        StringBuffer buffer = new StringBuffer(super.toString());
        buffer.append("[");
        buffer.append(" executedDate=").append(this.getExecutedDate());
        buffer.append(" isValidRequest=").append(this.getIsValidRequest());
        buffer.append(" requestDate=").append(this.getRequestDate());
        buffer.append(" requestedDate=").append(this.getRequestedDate());
        buffer.append(" targetActual=").append(this.getTargetActual());
        buffer.append("]");
        return buffer.toString();
    }

}
