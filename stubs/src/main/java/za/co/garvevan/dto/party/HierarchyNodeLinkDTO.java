// Stand-in for the party GUI's HierarchyNodeLinkDTO: a link of a hierarchy node to a parent node.
package za.co.garvevan.dto.party;

import java.io.Serializable;
import java.util.Date;

public class HierarchyNodeLinkDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private Date effectiveFrom;
	private Date effectiveTo;

	public long getId() { return id; }
	public Date getEffectiveFrom() { return effectiveFrom; }
	public void setEffectiveFrom(Date effectiveFrom) { this.effectiveFrom = effectiveFrom; }
	public Date getEffectiveTo() { return effectiveTo; }
	public void setEffectiveTo(Date effectiveTo) { this.effectiveTo = effectiveTo; }
}
