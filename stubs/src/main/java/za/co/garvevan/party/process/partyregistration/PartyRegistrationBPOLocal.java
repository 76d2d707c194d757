// Stand-in for the SRS party system's PartyRegistrationBPOLocal (local EJB): party registrations.
package za.co.garvevan.party.process.partyregistration;

public interface PartyRegistrationBPOLocal {
}
