package za.co.garvevan.agreement.client.vo.spec;

/**
 * Read-only view of a lifecycle specification, giving its name, description, the status it starts
 * in and every status it holds.
 */
public interface ActualLifecycleVO {
    /**
     * gets the name of this specification object
     * @return name of spec object
     */
    public abstract String getName();
    /**
     * gets the description of this object
     * @return description
     */
    public abstract String getDescription();
    /**
     * gets the initial status for this life cycle
     * @return ActualLifecycleStatus
     */
    public abstract ActualLifecycleStatusVO getInitialStatus();
    
    /**
     * Returns every status in this lifecycle, the initial status among them if the builder
     * included it.
     */
    public abstract ActualLifecycleStatusVO[] getAllActualLifecycleStatuses();
    
}
