// Stand-in for the SRS rating system's ProductCodesEntityManager: reads SRS.PRODUCTCODES of the project's H2
// database (srs-rating.sql); ServiceLocator hands it out for its own class.
package za.co.garvevan.persistence.rating;

import java.util.Arrays;

import za.co.garvevan.persistence.rating.entity.ProductCodes;
import za.co.garvevan.rating.vo.Table;

public class ProductCodesEntityManager {

	/** The product reference row of the policy info product code, or null. */
	public ProductCodes getProductCodeById(long code) {
		Table t = Table.select(null, "SELECT PRODUCTREFERENCE FROM SRS.PRODUCTCODES WHERE ID = ?", Arrays.asList(code));
		if (t.getRowCount() == 0) {
			return null;
		}
		ProductCodes p = new ProductCodes();
		p.setLibertyProduct(t.getIntegerValue("PRODUCTREFERENCE", 0));
		return p;
	}
}
