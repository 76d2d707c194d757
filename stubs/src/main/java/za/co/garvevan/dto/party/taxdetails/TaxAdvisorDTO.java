// Stand-in for the party GUI's TaxAdvisorDTO: a tax advisor role as captured on a GUI request.
package za.co.garvevan.dto.party.taxdetails;

import java.util.Date;
import za.co.garvevan.dto.party.PartyRoleDTO;

public class TaxAdvisorDTO extends PartyRoleDTO {

	private Date effectiveFrom;

	public Date getEffectiveFrom() { return effectiveFrom; }
}
