// Stand-in for the SRS agreement simple detail row contract.
package za.co.garvevan.interfaces.agreements;

public interface IAgreementDetailFLO {

	Long getKind();
}
