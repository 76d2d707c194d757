/*
 * Declares read access to a whole specification on top of the description, id, kind and
 * persistence flag from SpecificationObjectVO. For attributes, calculations, component lists,
 * constant and derived properties, property specs, requests, role lists and constant roles, it
 * offers both an array getter and a lookup by int kind that declares KindNotFoundException.
 * getAllComponents returns nested specifications of this same interface.
 */
package za.co.garvevan.agreement.client.vo.spec;

import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;

public interface SpecificationVO extends SpecificationObjectVO {
    ActualLifecycleVO getActualLifecycle();

    String getActualPersistencyHelperClassName();

    AttributeSpecVO[] getAttributeSpecs();

    AttributeSpecVO getAttributeSpecOfKind(int kind) throws KindNotFoundException;

    CalculationVOImpl[] getCalculations();

    CalculationVOImpl getCalculationOfKind(int kind) throws KindNotFoundException;

    SpecificationVO[] getAllComponents();

    ComponentListSpecVO[] getComponentListSpecs();

    ComponentListSpecVO getComponentListSpecOfKind(int kind) throws KindNotFoundException;

    ConstantPropertyVO[] getConstantProperties();

    ConstantPropertyVO getConstantPropertyOfKind(int kind) throws KindNotFoundException;

    DerivedPropertyVO[] getDerivedProperties();

    DerivedPropertyVO getDerivedPropertyOfKind(int kind) throws KindNotFoundException;

    PropertySpecVO[] getPropertySpecs();

    PropertySpecVO getPropertySpecOfKind(int kind) throws KindNotFoundException;

    RequestSpecVO[] getRequestSpecs();

    RequestSpecVO getRequestSpecOfKind(int kind) throws KindNotFoundException;

    RoleListSpecVO[] getRoleListSpecs();

    RoleListSpecVO getRoleListSpecOfKind(int kind) throws KindNotFoundException;

    /**
     * Lets callers test for an attribute kind without having to handle KindNotFoundException.
     */
    boolean existsAttributeSpecOfKind(int kind);

    ConstantRoleSpecVO[] getConstantRoleSpecs();

    ConstantRoleSpecVO getConstantRoleSpecOfKind(int kind) throws KindNotFoundException;
}
