// Stand-in for the SRS session user profile contract.
package za.co.garvevan.dto.userprofiles;

public interface ISessionUserProfile {

	long getPartyOid();

	String getUacfId();
}
