// Stand-in for the SRS utility ContactPreferenceUtils: builds a contact preference (with its contact points) from the
// values of one slot (suffix _N) of a maintain request's values.
package za.co.garvevan.srs.util.party;

import java.util.ArrayList;
import java.util.Collection;

import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.party.vo.ContactPointVO;
import za.co.garvevan.party.vo.ContactPreferenceVO;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

public class ContactPreferenceUtils {

	/** Keys in the request values; each is followed by "_" and the slot number. */
	public static final String PREFERENCE_OBJECT_OID = "attributekey.contactpreference.objectoid";
	public static final String PREFERENCE_TYPE_OID = "attributekey.contactpreference.typeoid";
	public static final String PREFERENCE_LANGUAGE = "attributekey.contactpreference.language";
	/** A Collection of ObjectReferences of the contact points of the preference. */
	public static final String PREFERENCE_CONTACT_POINTS = "attributekey.contactpreference.contactpoints";

	/** The preference of slot count; oids not given are -1, no contact points an empty collection. */
	public static ContactPreferenceVO buildContactPrefVOFromRequestValues(RequestValuesVO values, short count) {
		ContactPreferenceVO preference = new ContactPreferenceVO();
		preference.setObjectReference(new ObjectReference(ObjectReference.UNDEFINED_OID, oid(values, PREFERENCE_TYPE_OID, count),
				oid(values, PREFERENCE_OBJECT_OID, count)));
		preference.setLanguagePreference((Short) values.getProperty(PREFERENCE_LANGUAGE + "_" + count));
		Collection points = new ArrayList();
		Collection references = (Collection) values.getProperty(PREFERENCE_CONTACT_POINTS + "_" + count);
		if (references != null) {
			for (Object reference : references) {
				ContactPointVO point = new ContactPointVO();
				point.setObjectReference((ObjectReference) reference);
				point.setDirty(true);
				points.add(point);
			}
		}
		preference.setContactPoints(points);
		return preference;
	}

	private static long oid(RequestValuesVO values, String key, short count) {
		Object value = values.getProperty(key + "_" + count);
		return value == null ? -1 : ((Number) value).longValue();
	}
}
