// Stand-in for the party GUI's MedicalAidDetailDTO: medical aid details as captured on a GUI request.
package za.co.garvevan.dto.party.medicalaid;

import java.io.Serializable;
import java.util.Date;

public class MedicalAidDetailDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long partyoid;
	private boolean hasMedicalAid;
	private Date effectiveDate;

	public Long getPartyoid() { return partyoid; }
	public void setPartyoid(Long partyoid) { this.partyoid = partyoid; }
	public boolean isHasMedicalAid() { return hasMedicalAid; }
	public void setHasMedicalAid(boolean hasMedicalAid) { this.hasMedicalAid = hasMedicalAid; }
	public Date getEffectiveDate() { return effectiveDate; }
}
