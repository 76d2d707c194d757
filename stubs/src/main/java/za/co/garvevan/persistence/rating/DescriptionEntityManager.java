// Stand-in for the SRS rating system's DescriptionEntityManager: reads SRS.DESCRIPTION of the project's
// H2 database (srs-rating.sql); ServiceLocator hands it out for IDescriptionEntityManager.
package za.co.garvevan.persistence.rating;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import za.co.garvevan.persistence.rating.entity.Description;
import za.co.garvevan.rating.vo.Table;

public class DescriptionEntityManager implements IDescriptionEntityManager {

	/** The descriptions of the kind of that name, by reference. */
	public List<Description> findValuesByName(String kindName) {
		Table t = Table.select(null, "SELECT REFERENCE, NAME FROM SRS.DESCRIPTION WHERE KINDNAME = ? ORDER BY REFERENCE", Arrays.asList(kindName));
		List<Description> list = new ArrayList<Description>();
		for (int i = 0; i < t.getRowCount(); i++) {
			Description d = new Description();
			d.setReference(t.getIntegerValue("REFERENCE", i).intValue());
			d.setName(t.getStringValue("NAME", i));
			list.add(d);
		}
		return list;
	}
}
