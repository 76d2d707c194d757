// Stand-in for the SRS associated agreement row.
package za.co.garvevan.dto.agreement;

import java.io.Serializable;
import java.util.Date;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.dto.databaseenum.DatabaseEnumDTO;
import za.co.garvevan.interfaces.agreements.UserActionType;

public class AssociatedAgreementDetailsDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long associatedAgreement;
	private Percentage associatedPercentage;
	private DatabaseEnumDTO commissionKind;
	private Date startDate;
	private Date endDate;
	private UserActionType userActionType;

	public long getAssociatedAgreement() {
		return associatedAgreement;
	}

	public Percentage getAssociatedPercentage() {
		return associatedPercentage;
	}

	public DatabaseEnumDTO getCommissionKind() {
		return commissionKind;
	}

	public void setCommissionKind(DatabaseEnumDTO commissionKind) {
		this.commissionKind = commissionKind;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public UserActionType getUserActionType() {
		return userActionType;
	}

	public void setAssociatedAgreement(long associatedAgreement) {
		this.associatedAgreement = associatedAgreement;
	}

	public void setAssociatedPercentage(Percentage associatedPercentage) {
		this.associatedPercentage = associatedPercentage;
	}

	public void setUserActionType(UserActionType userActionType) {
		this.userActionType = userActionType;
	}
}
