// Stand-in for the party GUI's TaxDetailsDTO: payroll tax details as captured on a GUI request.
package za.co.garvevan.dto.party.taxdetails;

import java.io.Serializable;
import java.util.List;

public class TaxDetailsDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long partyOID;
	private String incomeTaxNo;
	private List labourBrokersDTOList;
	private List trustCompDTOList;
	private List vatDTOList;
	private List BBBEEDTOList;

	public void setPartyOID(Long partyOID) { this.partyOID = partyOID; }
	public String getIncomeTaxNo() { return incomeTaxNo; }
	public List getLabourBrokersDTOList() { return labourBrokersDTOList; }
	public List getTrustCompDTOList() { return trustCompDTOList; }
	public void setTrustCompDTOList(List trustCompDTOList) { this.trustCompDTOList = trustCompDTOList; }
	public List getVatDTOList() { return vatDTOList; }
	public List getBBBEEDTOList() { return BBBEEDTOList; }
}
