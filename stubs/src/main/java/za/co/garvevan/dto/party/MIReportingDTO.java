// Stand-in for the party GUI's management information details of a hierarchy node.
package za.co.garvevan.dto.party;

import java.io.Serializable;

public class MIReportingDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String reportFriendlyName;
	private KeyValueDTO branchCategory;

	public String getReportFriendlyName() { return reportFriendlyName; }
	public KeyValueDTO getBranchCategory() { return branchCategory; }
	public void setReportFriendlyName(String reportFriendlyName) { this.reportFriendlyName = reportFriendlyName; }
	public void setBranchCategory(KeyValueDTO branchCategory) { this.branchCategory = branchCategory; }
}
