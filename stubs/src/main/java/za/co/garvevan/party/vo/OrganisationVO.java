// Stand-in for the SRS party system's OrganisationVO: an organisation party.
package za.co.garvevan.party.vo;

import za.co.garvevan.party.vo.namevalue.LegalFormVO;

public class OrganisationVO extends PartyVO {

	private LegalFormVO legalFormVO;
	private int branchCategory;

	public LegalFormVO getLegalFormVO() { return legalFormVO; }
	public void setLegalFormVO(LegalFormVO legalFormVO) { this.legalFormVO = legalFormVO; }
	public int getBranchCategory() { return branchCategory; }
	public void setBranchCategory(int branchCategory) { this.branchCategory = branchCategory; }
}
