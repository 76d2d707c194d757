// Stand-in for the SRS agreement home (branch) row contract.
package za.co.garvevan.interfaces.agreements;

public interface ISimpleAgreementHomeFLO {

	Long getPartyOID();
}
