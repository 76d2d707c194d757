// Stand-in for the SRS party system's BBBEEVO: a BBBEE registration.
package za.co.garvevan.party.vo.bbbee;

import za.co.garvevan.party.vo.PartyRegistrationVO;

public class BBBEEVO extends PartyRegistrationVO {

	private Object BBBEEDetail;

	public Object getBBBEEDetail() { return BBBEEDetail; }
	public void setBBBEEDetail(Object BBBEEDetail) { this.BBBEEDetail = BBBEEDetail; }
}
