// Stand-in for the SRS rating system's ApplicableProductViewTable: the rows of SRS.CIAPPLICABLEPRODUCTVIEW that a rating query returned.
package za.co.garvevan.srs.util.rating.calculateincentives;

import za.co.garvevan.rating.vo.Table;

public class ApplicableProductViewTable extends Table {

	public ApplicableProductViewTable(Table table) {
		super(table);
	}

	public ApplicableProductViewRow getRow(int row) {
		return new ApplicableProductViewRow(this, row);
	}

	/** True when a row applies the product to the measure type. */
	public boolean isApplicableProduct(Integer measureType, Integer productReference) {
		for (int i = 0; i < getRowCount(); i++) {
			ApplicableProductViewRow row = getRow(i);
			if (productReference != null && productReference.equals(row.getProductReference()) && measureType != null
					&& measureType.equals(row.getMeasureType())) {
				return true;
			}
		}
		return false;
	}

	/** True when the product's row has its life indicator set (its indicator says whether the product applies). */
	public boolean isProductInLife(Integer productReference) {
		for (int i = 0; i < getRowCount(); i++) {
			ApplicableProductViewRow row = getRow(i);
			if (productReference != null && productReference.equals(row.getProductReference())) {
				return Boolean.TRUE.equals(row.getLifeIndicator());
			}
		}
		return false;
	}
}
