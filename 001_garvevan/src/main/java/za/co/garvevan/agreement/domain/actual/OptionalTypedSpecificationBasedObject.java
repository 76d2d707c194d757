/*
 * Declares the shared identity and bookkeeping accessors of specification-based domain objects: an
 * int kind, a description, type, object and component oids, an ObjectReference, and a dirty flag
 * that can only be set.
 */
package za.co.garvevan.agreement.domain.actual;

import za.co.garvevan.common.domain.ObjectReference;

public interface OptionalTypedSpecificationBasedObject {
   int getKind();

   void setKind(int kind);

   void setDescription(String description);

   String getDescription();

   void setTypeOid(long typeOid);

   long getTypeOid();

   void setObjectOid(long objectOid);

   long getObjectOid();

   ObjectReference getObjectReference();

   long getComponentOid();

   void setComponentOid(long componentOid);

   void setDirty(boolean dirty);
}
