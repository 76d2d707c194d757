package za.co.garvevan.agreement.client.vo.spec;

/**
 * Base for building blocks that run logic; the class name picked for the runtime implementation is
 * stored here as text.
 */
public abstract class LogicImplementingBuildingBlockVOImpl extends SpecificationBuildingBlockVOImpl {
    
	/**
	 * class name of the runtime implementation that will be used to implement the logic
	 */
	private String logicImplClassName;
    
    public String getLogicImplClassName() {
        return logicImplClassName;
    }
    
    /**
     * @param logicImplClassName The logicImplClassName to set.
     */
    public void setLogicImplClassName(String logicImplClassName) {
        this.logicImplClassName = logicImplClassName;
    }
}
