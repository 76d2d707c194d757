// Stand-in for the SRS ftx utility ComponentToMPETypeMapping: which money provision element type a component kind
// (e.g. a commission kind) posts as. Mappings are added by the start; an unmapped kind is its own type.
package za.co.garvevan.srs.util.ftx;

import java.util.HashMap;
import java.util.Map;

public class ComponentToMPETypeMapping {

	private static final Map<String, Long> MAPPINGS = new HashMap<String, Long>();

	public static synchronized void addMapping(int mappingSet, int componentKind, long mpeType) {
		MAPPINGS.put(mappingSet + ":" + componentKind, Long.valueOf(mpeType));
	}

	public static synchronized long getMapping(int mappingSet, int componentKind) {
		Long mpeType = MAPPINGS.get(mappingSet + ":" + componentKind);
		return mpeType == null ? componentKind : mpeType.longValue();
	}
}
