// Stand-in for the SRS party system's MedicalAidDetailVO: medical aid membership details.
package za.co.garvevan.party.vo.medicalaid;

import java.io.Serializable;

public class MedicalAidDetailVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private double currentContribution;
	private int numberDependants;
	private boolean primaryMember;

	public double getCurrentContribution() { return currentContribution; }
	public void setCurrentContribution(double currentContribution) { this.currentContribution = currentContribution; }
	public int getNumberDependants() { return numberDependants; }
	public void setNumberDependants(int numberDependants) { this.numberDependants = numberDependants; }
	public boolean isPrimaryMember() { return primaryMember; }
	public void setPrimaryMember(boolean primaryMember) { this.primaryMember = primaryMember; }
}
