package za.co.garvevan.agreement.domain.actual;

import za.co.garvevan.agreement.common.AgreementObjectReference;

/**
 * This interface describes a specification based object with an object
 * typing capability using the following fields :
 * typeOid - intended to be used as the OID of the associated type instance
 * objectOid - intended to be used as the OID of the invoking object
 * componentOid - intended to be used as the OID of the object associated with
 *                the component
 */
public interface TypedSpecificationBasedObject {

    /**
     * This method returns the
     * <kind>SpecificationBasedObject</kind>'s kind field.
     *
     * @return kind of the instance.
     */
    int getKind();

    /**
     * This method sets the <code>SpecificationBasedObject</code>'s
     * kind field.
     *
     * @param kind instance kind.
     */
    void setKind(int kind);

    /**
     * This method returns the <code>SpecificationBasedObject</code>'s
     * description field. This is largely intended as the name of the object.
     *
     * @return description of the instance.
     */
    String getDescription();

    /**
     * This method sets the <code>SpecificationBasedObject</code>'s
     * description field. This is largely intended as the name of the object.
     *
     * @param description description of the instance.
     */
    void setDescription(String description);

    /**
     * This method receives the <kind>SpecificationBasedObject</kind>'s typeOid
     * field.
     *
     * @return the OID of a type of an object.
     */
    long getTypeOid();

    /**
     * This method sets the <kind>SpecificationBasedObject</kind>'s typeOid
     * field.
     *
     * @param typeOid OID of the type of the object.
     */
    void setTypeOid(long typeOid);

    /**
     * This method returns The <kind>SpecificationBasedObject</kind>'s objectOid
     * field.
     *
     * @return the OID of the object.
     */
    long getObjectOid();

    /**
     * This method sets the <kind>SpecificationBasedObject</kind>'s objectOid
     * field.
     *
     * @param objectOid OID of the object.
     */
    void setObjectOid(long objectOid);

    /**
     * This method returns the <kind>SpecificationBasedObject</kind>'s
     * componentOid field.
     *
     * @return the OID of the object with which the component is associated.
     */
    long getComponentOid();

    /**
     * This method sets the <kind>SpecificationBasedObject</kind>'s componentOid
     * field.
     *
     * @param componentOid OID of the associated component.
     */
    void setComponentOid(long componentOid);

    /**
     * This method returns the <kind>SpecificationBasedObject</kind>'s agreement
     * OID as an object reference.
     *
     * @return the agreement object reference object.
     */
    AgreementObjectReference getAgreementObjectReference();

    /**
     * This method sets the TypedSpecificationBaseObject to dirty.
     *
     * @param isDirty dirty flag.
     */
    void setDirty(boolean isDirty);

    /**
     * This method confirms the TypedSpecificationBaseObject dirty status.
     *
     * @return true if the object is dirty, otherwise false.
     */
    boolean isDirty();

    /**
     * This method is used to control if the typeOid value is defined or not.
     *
     * @return true if defined, otherwise false.
     *
     */
    boolean isTypeOidDefined();

    /**
     * This method is used to control if the objectOid value is defined or not.
     *
     * @return true if defined, otherwise false.
     *
     */
    boolean isObjectOidDefined();

    /**
     * This method is used to control if the componentOid value is defined or
     * not.
     *
     * @return true if defined, otherwise false.
     *
     */
    boolean isComponentOidDefined();
}
