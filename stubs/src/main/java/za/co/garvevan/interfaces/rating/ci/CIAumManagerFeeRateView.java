// Stand-in for the SRS rating system's CIAumManagerFeeRateView: the AUM manager fee rate view of a
// sales category, looked up in SRS.CIAUMMANAGERFEERATEVIEWTYPE of the project's H2 database.
package za.co.garvevan.interfaces.rating.ci;

import java.util.Arrays;

import za.co.garvevan.rating.vo.Table;

public final class CIAumManagerFeeRateView {

	private final int id;

	private CIAumManagerFeeRateView(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/** The view of the sales category, or null. */
	public static CIAumManagerFeeRateView getCIAumManagerFeeRateViewByValue(String salesCategory) {
		Table t = Table.select(null, "SELECT ID FROM SRS.CIAUMMANAGERFEERATEVIEWTYPE WHERE SALESCATEGORY = ?", Arrays.asList(salesCategory));
		return t.getRowCount() == 0 ? null : new CIAumManagerFeeRateView(t.getIntegerValue("ID", 0).intValue());
	}
}
