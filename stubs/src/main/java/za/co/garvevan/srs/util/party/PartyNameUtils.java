// Stand-in for the SRS utility PartyNameUtils: builds a party name from the values of one slot (suffix _N) of a
// maintain request's values.
package za.co.garvevan.srs.util.party;

import java.util.Date;

import za.co.garvevan.party.vo.PartyNameVO;
import za.co.garvevan.party.vo.PersonNameVO;
import za.co.garvevan.party.vo.UnstructuredNameVO;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

public class PartyNameUtils {

	/** Keys of a name's values in the request values; each is followed by "_" and the slot number. */
	public static final String NAME_FIRST = "attributekey.partyname.firstname";
	public static final String NAME_MIDDLE = "attributekey.partyname.middlenames";
	public static final String NAME_LAST = "attributekey.partyname.lastname";
	public static final String NAME_FULL = "attributekey.partyname.fullname";
	public static final String NAME_KNOWN_AS = "attributekey.partyname.knownasname";

	/**
	 * A person's name when the slot gives a first or last name, an unstructured name when it gives a full name; null
	 * when the slot holds no name. The name starts today.
	 */
	public static PartyNameVO buildPartyNameVOFromRequestValues(RequestValuesVO values, short count) {
		String first = (String) values.getProperty(NAME_FIRST + "_" + count);
		String last = (String) values.getProperty(NAME_LAST + "_" + count);
		String full = (String) values.getProperty(NAME_FULL + "_" + count);
		PartyNameVO name;
		if (first != null || last != null) {
			PersonNameVO person = new PersonNameVO();
			person.setFirstName(first);
			person.setMiddleNames((String) values.getProperty(NAME_MIDDLE + "_" + count));
			person.setLastName(last);
			name = person;
		} else if (full != null) {
			UnstructuredNameVO unstructured = new UnstructuredNameVO();
			unstructured.setFullName(full);
			name = unstructured;
		} else {
			return null;
		}
		name.setKnownAsName((String) values.getProperty(NAME_KNOWN_AS + "_" + count));
		name.setEffectiveFrom(new Date());
		return name;
	}
}
