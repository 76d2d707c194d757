package za.co.garvevan.agreement.domain.actual;

import za.co.garvevan.common.domain.CategorisableObjectDO;
import za.co.garvevan.common.domain.ObjectReference;

/**
 * Base of the actual building blocks (properties, rule results, lists): a kind and a
 * description on top of the object reference (component, type and object oid) of a business
 * object, with a dirty flag that tells whether the object must be persisted.
 */
public abstract class OptionalTypedSpecificationBasedObjectImpl extends CategorisableObjectDO
		implements OptionalTypedSpecificationBasedObject {

	private int kind;
	private String description;
	private boolean dirty;

	public OptionalTypedSpecificationBasedObjectImpl() {
		super();
		// Starts with an empty reference, as initialise leaves it, so a new object and a reused
		// one begin alike.
		setObjectReference(new ObjectReference());
	}

	/**
	 * Clears this object for reuse: a new, empty object reference, no kind or description, not
	 * dirty.
	 */
	protected void initialise() {
		// A new reference is assigned rather than the old one being cleared, so a reference taken
		// earlier keeps its values.
		setObjectReference(new ObjectReference());
		kind = 0;
		description = null;
		dirty = false;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}
}
