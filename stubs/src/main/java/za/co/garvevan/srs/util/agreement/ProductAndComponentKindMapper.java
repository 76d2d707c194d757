// Stand-in for the SRS utility ProductAndComponentKindMapper: maps a component kind to the value that stands for it.
package za.co.garvevan.srs.util.agreement;

public class ProductAndComponentKindMapper {

	/** Mapping of a component kind to the KIND column of the agreement rows of its components. */
	public static final int COMPONENT_KIND_TO_AGREEMENT_KIND = 6;

	/**
	 * The engine stores a component as an agreement row whose KIND is the component kind of its specification, so
	 * that mapping gives the kind itself. No other mapping is known here.
	 */
	public static int getMapping(int mappingType, int kind) {
		if (mappingType != COMPONENT_KIND_TO_AGREEMENT_KIND) {
			throw new IllegalArgumentException("Unknown product/component kind mapping " + mappingType);
		}
		return kind;
	}
}
