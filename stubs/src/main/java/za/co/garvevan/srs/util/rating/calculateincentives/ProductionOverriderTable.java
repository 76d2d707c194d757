// Stand-in for the SRS rating system's ProductionOverriderTable: the rows of SRS.CIPRODUCTIONOVERRIDERVIEW that a rating query returned.
package za.co.garvevan.srs.util.rating.calculateincentives;

import za.co.garvevan.rating.vo.Table;

public class ProductionOverriderTable extends Table {

	public ProductionOverriderTable(Table table) {
		super(table);
	}

	public ProductionOverriderRow getRow(int row) {
		return new ProductionOverriderRow(this, row);
	}
}
