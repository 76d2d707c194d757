/*
 * Abstract base that stores kind, description and specification in plain fields with direct
 * accessors whose setters touch no dirty state. isDirty, required through the inherited interface,
 * is not implemented here, so concrete subclasses must supply it.
 */
package za.co.garvevan.agreement.client.vo;

import za.co.garvevan.common.domain.ObjectReference;

public abstract class AbstractActualBuildingBlockVOImpl implements
		AbstractActualBuildingBlockVO {

	private int kind;
	private String description;
	private ObjectReference specification;

	public String getDescription() {
		return description;
	}

	public void setDescription(String aDescriptionString) {
		description = aDescriptionString;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int aKindKey) {
		kind = aKindKey;
	}

	public ObjectReference getSpecification() {
		return specification;
	}

	public void setSpecification(ObjectReference anObjectReference) {
		specification = anObjectReference;
	}

}
