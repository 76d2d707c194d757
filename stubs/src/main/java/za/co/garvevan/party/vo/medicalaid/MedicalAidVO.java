// Stand-in for the SRS party system's MedicalAidVO: a medical aid registration.
package za.co.garvevan.party.vo.medicalaid;

import za.co.garvevan.party.vo.PartyRegistrationVO;

public class MedicalAidVO extends PartyRegistrationVO {

	private MedicalAidDetailVO medicalAidDetail;

	public MedicalAidDetailVO getMedicalAidDetail() { return medicalAidDetail; }
	public void setMedicalAidDetail(MedicalAidDetailVO medicalAidDetail) { this.medicalAidDetail = medicalAidDetail; }
}
