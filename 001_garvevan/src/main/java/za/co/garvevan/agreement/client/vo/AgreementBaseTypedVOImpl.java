/*
 * Base for typed agreement value objects: the type oid goes to BaseVOImpl at construction, and
 * this class adds a kind, a specification reference and a dirty flag that its setters leave
 * untouched.
 */
package za.co.garvevan.agreement.client.vo;

import za.co.garvevan.common.domain.BaseVOImpl;
import za.co.garvevan.common.domain.ObjectReference;

public class AgreementBaseTypedVOImpl extends BaseVOImpl implements
		AgreementBaseTypedVO {

	private int kind;
	private ObjectReference specification;
	private boolean isDirty = false;

	public AgreementBaseTypedVOImpl(long typeOid) {
		super(typeOid);
	}

	/**
	 * Package-private copy constructor that AgreementRoleVOImpl's copy constructor calls; fields,
	 * the dirty flag included, are copied by reference.
	 */
	AgreementBaseTypedVOImpl(AgreementBaseTypedVOImpl source) {
		super(source);
		this.kind = source.kind;
		this.specification = source.specification;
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

	public void setKind(int aKindInt) {
		kind = aKindInt;
	}

	public boolean isDirty() {
		return isDirty;
	}

	public void setDirty(boolean isDirty) {
		this.isDirty = isDirty;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer(super.toString());
		buffer.append("[");
		buffer.append("kind=").append(getKind());
		buffer.append(", specification=").append(getSpecification());
		buffer.append(", dirty=").append(isDirty());
		buffer.append("]");
		return buffer.toString();
	}
}
