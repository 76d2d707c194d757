package za.co.garvevan.agreement.common;

import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;

/**
 * Object reference of the agreement component: the component, type and object oids plus the oid
 * of the specification the object was built from (-1 when not known).
 */
public class AgreementObjectReference extends ObjectReference {

	/**
	 * Fixed at 1 so that serialized instances stay readable; changing it makes older serialized
	 * forms fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * -1 marks "not known", so a real oid of -1 cannot be told apart from an unset one.
	 * isSpecificationOidDefined tests for exactly this value.
	 */
	private long specificationOid = -1L;

	public AgreementObjectReference() {
	}

	/**
	 * Copies the oids of the given reference, and its specification oid when it is an
	 * AgreementObjectReference.
	 */
	public AgreementObjectReference(ObjectReference reference) {
		// A null reference throws NullPointerException here.
		this(reference.getComponentOid(), reference.getTypeOid(), reference.getObjectOid());
		// Any other kind of ObjectReference leaves the specification oid at -1.
		if (reference instanceof AgreementObjectReference) {
			setSpecificationOid(((AgreementObjectReference) reference).getSpecificationOid());
		}
	}

	public AgreementObjectReference(long componentOid, long typeOid, long objectOid) {
		super(componentOid, typeOid, objectOid);
	}

	public AgreementObjectReference(long componentOid, long typeOid, long objectOid, long specificationOid) {
		super(componentOid, typeOid, objectOid);
		this.specificationOid = specificationOid;
	}

	/**
	 * Returns a new, empty reference of the agreement component.
	 */
	public static AgreementObjectReference getInstance() {
		AgreementObjectReference reference = new AgreementObjectReference();
		// Only the component oid is set. The type and object oids keep what the no-argument
		// constructor left, and the specification oid stays -1.
		reference.setComponentOid(ComponentEnum._AGREEMENT);
		return reference;
	}

	/**
	 * Returns a new reference of the agreement component.
	 */
	public static AgreementObjectReference getInstance(long typeOid, long objectOid, long specificationOid) {
		return new AgreementObjectReference(ComponentEnum._AGREEMENT, typeOid, objectOid, specificationOid);
	}

	/**
	 * True when a specification oid has been set (it is not -1).
	 */
	public boolean isSpecificationOidDefined() {
		return specificationOid != -1L;
	}

	public long getSpecificationOid() {
		return specificationOid;
	}

	public void setSpecificationOid(long specificationOid) {
		this.specificationOid = specificationOid;
	}

	public String toString() {
		return "AgreementObjectReference[componentOid=" + getComponentOid() + ", typeOid=" + getTypeOid()
			+ ", objectOid=" + getObjectOid() + ", specificationOid=" + specificationOid + "]";
	}
}
