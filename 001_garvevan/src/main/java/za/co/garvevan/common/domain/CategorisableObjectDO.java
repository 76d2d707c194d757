package za.co.garvevan.common.domain;

/**
 * A business object that can be placed in categories.
 */
public abstract class CategorisableObjectDO extends BusinessModelObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Adds no state; being abstract, only subclasses are ever built.
	 */
	public CategorisableObjectDO() {
		super();
	}
}
