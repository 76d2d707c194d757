// Stand-in for the SRS party system's IPartyNameAndIdFLO: a party's oid and name as read from the party tables.
package za.co.garvevan.interfaces.party;

public interface IPartyNameAndIdFLO {

	String getName();
}
