// Stand-in for the SRS party system's AgentLicenceVO: an agent licence registration.
package za.co.garvevan.party.vo;

public class AgentLicenceVO extends PartyRegistrationVO {
}
