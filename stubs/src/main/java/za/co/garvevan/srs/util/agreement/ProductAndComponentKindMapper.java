// Stand-in for the SRS utility ProductAndComponentKindMapper: maps a component kind to the value that stands for it.
package za.co.garvevan.srs.util.agreement;

import za.co.garvevan.agreement.domain.spec.ProductDO;
import za.co.garvevan.agreement.service.LocalServiceLocator;

public class ProductAndComponentKindMapper {

	/** Mapping of a component kind to the KIND column of the agreement rows of its components. */
	public static final int COMPONENT_KIND_TO_AGREEMENT_KIND = 6;

	/**
	 * The engine stores a component as an agreement row whose KIND is the kind of its product, so a component kind
	 * maps to the kind of the product that the specification's component list of that kind holds; a kind that no
	 * component list has is taken as a product kind already.
	 */
	public static int getMapping(int mappingType, int kind) {
		if (mappingType != COMPONENT_KIND_TO_AGREEMENT_KIND) {
			throw new IllegalArgumentException("Unknown product/component kind mapping " + mappingType);
		}
		for (ProductDO product : LocalServiceLocator.getSpecManager().getAllProducts()) {
			if (product.getCompositeListKind() == kind) {
				return product.getKind();
			}
		}
		return kind;
	}
}
