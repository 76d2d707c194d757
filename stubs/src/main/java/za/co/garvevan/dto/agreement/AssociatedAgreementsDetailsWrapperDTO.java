// Stand-in for the SRS list of associated agreement rows.
package za.co.garvevan.dto.agreement;

import java.io.Serializable;
import java.util.List;

public class AssociatedAgreementsDetailsWrapperDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<AssociatedAgreementDetailsDTO> associatedAgmtList;

	public List<AssociatedAgreementDetailsDTO> getAssociatedAgmtList() {
		return associatedAgmtList;
	}

	public void setAssociatedAgmtList(List<AssociatedAgreementDetailsDTO> associatedAgmtList) {
		this.associatedAgmtList = associatedAgmtList;
	}
}
