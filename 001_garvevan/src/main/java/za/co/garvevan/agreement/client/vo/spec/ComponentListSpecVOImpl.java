/*
 * Multiplicity list whose allowed component type is one ProductVO. The minimum and maximum come
 * from the base class, and the component spec stays null until set.
 */
package za.co.garvevan.agreement.client.vo.spec;

public class ComponentListSpecVOImpl extends MultiplicityListSpecVOImpl implements ComponentListSpecVO {

    private ProductVO componentSpec;

    public ProductVO getComponentSpec() {
        return componentSpec;
    }

    /**
     * @param componentSpec The componentSpec to set.
     */
    public void setComponentSpec(ProductVO componentSpec) {
        this.componentSpec = componentSpec;
    }
}
