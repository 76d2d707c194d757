// Stand-in for the SRS regulator registration controller contract.
package za.co.garvevan.business.broadcast;

public interface IAstuteIntegrationController {

	void registerWithFSB(long agreementNumber);
}
