// Stand-in for the SRS ftx utility ComponentToMPETypeMapping: which money provision element type a component kind
// (e.g. a commission kind) posts as, read from the rating table SRS.COMPONENTMPETYPE (srs-rating.sql).
package za.co.garvevan.srs.util.ftx;

import java.util.Arrays;

import za.co.garvevan.rating.vo.Table;

public class ComponentToMPETypeMapping {

	public static long getMapping(int mappingSet, int componentKind) {
		Table t = Table.select(null, "SELECT MPETYPEOID FROM SRS.COMPONENTMPETYPE WHERE MAPPINGSET = ? AND COMPONENTKIND = ?",
				Arrays.asList(mappingSet, componentKind));
		if (t.getRowCount() == 0) {
			throw new IllegalArgumentException("No money provision element type for component kind " + componentKind + " in mapping set " + mappingSet);
		}
		return t.getLongValue("MPETYPEOID", 0).longValue();
	}
}
