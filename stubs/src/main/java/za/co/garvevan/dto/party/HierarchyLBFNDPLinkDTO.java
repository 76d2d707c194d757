// Stand-in for the party GUI's HierarchyLBFNDPLinkDTO: a link of a hierarchy node to a financial planner.
package za.co.garvevan.dto.party;

import java.io.Serializable;
import java.util.Date;
import za.co.garvevan.dto.common.IDValueDTO;

public class HierarchyLBFNDPLinkDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private IDValueDTO hierarchyType;
	private Date effectiveFrom;
	private Date effectiveTo;

	public long getId() { return id; }
	public IDValueDTO getHierarchyType() { return hierarchyType; }
	public Date getEffectiveFrom() { return effectiveFrom; }
	public void setEffectiveFrom(Date effectiveFrom) { this.effectiveFrom = effectiveFrom; }
	public Date getEffectiveTo() { return effectiveTo; }
	public void setEffectiveTo(Date effectiveTo) { this.effectiveTo = effectiveTo; }
}
