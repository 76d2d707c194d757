// Stand-in for the SRS utility PartyRoleUtils: builds a party role from the values of one slot (suffix _N) of a
// maintain request's values.
package za.co.garvevan.srs.util.party;

import java.util.Date;

import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.party.vo.PartyRoleVO;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

public class PartyRoleUtils {

	/** Keys of a party role's values in the request values; each is followed by "_" and the slot number. */
	public static final String ROLE_OBJECT_OID = "attributekey.partyrole.objectoid";
	public static final String ROLE_TYPE_OID = "attributekey.partyrole.typeoid";
	public static final String ROLE_PLAYER_ANCHOR = "attributekey.partyrole.roleplayeranchor";
	public static final String ROLE_CONTEXT_ID = "attributekey.partyrole.contextid";
	public static final String ROLE_CONTEXT_TYPE = "attributekey.partyrole.contexttype";
	public static final String ROLE_EFFECTIVE_FROM = "attributekey.partyrole.effectivefrom";
	public static final String ROLE_EFFECTIVE_TO = "attributekey.partyrole.effectiveto";

	private static final String[] KEYS = { ROLE_OBJECT_OID, ROLE_TYPE_OID, ROLE_PLAYER_ANCHOR, ROLE_CONTEXT_ID, ROLE_CONTEXT_TYPE,
			ROLE_EFFECTIVE_FROM, ROLE_EFFECTIVE_TO };

	/** The role of slot count (oids not given are -1, dates not given null), or null when the slot holds no role value. */
	public static PartyRoleVO buildPartyRoleVOFromRequestValues(RequestValuesVO values, short count) {
		boolean any = false;
		for (int i = 0; i < KEYS.length; i++) {
			any |= values.getProperty(KEYS[i] + "_" + count) != null;
		}
		if (!any) {
			return null;
		}
		PartyRoleVO role = new PartyRoleVO();
		role.setObjectReference(new ObjectReference(ObjectReference.UNDEFINED_OID, oid(values, ROLE_TYPE_OID, count), oid(values, ROLE_OBJECT_OID, count)));
		role.setRolePlayerAnchor(oid(values, ROLE_PLAYER_ANCHOR, count));
		role.setContextId(oid(values, ROLE_CONTEXT_ID, count));
		role.setContextType(oid(values, ROLE_CONTEXT_TYPE, count));
		role.setEffectiveFrom((Date) values.getProperty(ROLE_EFFECTIVE_FROM + "_" + count));
		role.setEffectiveTo((Date) values.getProperty(ROLE_EFFECTIVE_TO + "_" + count));
		return role;
	}

	private static long oid(RequestValuesVO values, String key, short count) {
		Object value = values.getProperty(key + "_" + count);
		return value == null ? -1 : ((Number) value).longValue();
	}
}
