// Stand-in for the party GUI's HierarchyNodeDTO: a node of the distribution hierarchy with its links.
package za.co.garvevan.dto.party;

import java.util.List;
import za.co.garvevan.dto.common.IDValueDTO;

public class HierarchyNodeDTO extends OrganisationDTO {

	private IDValueDTO type;
	private KeyValueDTO costCenter;
	private String branchCode;
	private MIReportingDTO miReportingDTO;
	private List parents;
	private List linkedEmployees;
	private List linkedLBFNDP;

	public IDValueDTO getType() { return type; }
	public void setType(IDValueDTO type) { this.type = type; }
	public KeyValueDTO getCostCenter() { return costCenter; }
	public void setCostCenter(KeyValueDTO costCenter) { this.costCenter = costCenter; }
	public String getBranchCode() { return branchCode; }
	public void setBranchCode(String branchCode) { this.branchCode = branchCode; }
	public MIReportingDTO getMiReportingDTO() { return miReportingDTO; }
	public void setMiReportingDTO(MIReportingDTO miReportingDTO) { this.miReportingDTO = miReportingDTO; }
	public List getParents() { return parents; }
	public List getLinkedEmployees() { return linkedEmployees; }
	public List getLinkedLBFNDP() { return linkedLBFNDP; }
}
