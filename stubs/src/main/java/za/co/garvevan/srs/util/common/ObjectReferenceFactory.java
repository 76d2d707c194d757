// Stand-in for the SRS utility ObjectReferenceFactory: makes plain object references.
package za.co.garvevan.srs.util.common;

import za.co.garvevan.common.domain.ObjectReference;

public class ObjectReferenceFactory {

	private static final ObjectReferenceFactory INSTANCE = new ObjectReferenceFactory();

	public static ObjectReferenceFactory getInstance() {
		return INSTANCE;
	}

	/** A plain ObjectReference with the component, type and object oids of the given reference (e.g. of an agreement). */
	public ObjectReference createByObjectReference(ObjectReference reference) {
		return new ObjectReference(reference.getComponentOid(), reference.getTypeOid(), reference.getObjectOid());
	}
}
