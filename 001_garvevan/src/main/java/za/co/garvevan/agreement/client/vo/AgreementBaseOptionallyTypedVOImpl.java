/*
 * Base value object that adds a kind, a specification reference, a description and a dirty flag on
 * top of BaseVOImpl. Its setters store values without touching the flag, so subclasses such as the
 * role list call setDirty themselves. The protected copy constructor assigns each field by
 * reference, so a copy shares the specification object with its source.
 */
package za.co.garvevan.agreement.client.vo;

import za.co.garvevan.common.domain.BaseVOImpl;
import za.co.garvevan.common.domain.ObjectReference;

public class AgreementBaseOptionallyTypedVOImpl extends BaseVOImpl implements
		AgreementBaseOptionallyTypedVO {

	protected int kind;
	private ObjectReference specification;
	private String description;
	private boolean isDirty = false;

	public AgreementBaseOptionallyTypedVOImpl() {
		super();
	}

	/**
	 * The dirty flag is copied as well, so a copy of a modified object starts out dirty unless a
	 * subclass clears it.
	 */
	protected AgreementBaseOptionallyTypedVOImpl(
			AgreementBaseOptionallyTypedVOImpl source) {
		super(source);
		this.kind = source.kind;
		this.specification = source.specification;
		this.description = source.description;
		this.isDirty = source.isDirty;
	}

	public ObjectReference getSpecification() {
		return specification;
	}

	public void setSpecification(ObjectReference aSpecRef) {
		specification = aSpecRef;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int aKindKey) {
		kind = aKindKey;
	}

	public void setDescription(String aString) {
		description = aString;
	}

	public String getDescription() {
		return description;
	}

	public boolean isDirty() {
		return isDirty;
	}

	public void setDirty(boolean isDirty) {
		this.isDirty = isDirty;
	}

	@Override
	public String toString() {
		// Appends this class's fields after the BaseVOImpl text, giving for example "...[kind=3,
		// description=null, specification=null, isDirty=false]".
		StringBuffer buffer = new StringBuffer(super.toString());
		buffer.append("[");
		buffer.append("kind=").append(getKind());
		buffer.append(", description=").append(getDescription());
		buffer.append(", specification=").append(getSpecification());
		buffer.append(", isDirty=").append(isDirty());
		buffer.append("]");
		return buffer.toString();
	}
}
