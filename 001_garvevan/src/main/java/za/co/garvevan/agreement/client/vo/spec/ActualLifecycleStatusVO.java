package za.co.garvevan.agreement.client.vo.spec;

/**
 * Describes one status of an actual lifecycle: which statuses it may move to, and which request
 * specs may be used while in it.
 */
public interface ActualLifecycleStatusVO {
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
	 * get list of valid transitions from this status to other statuses
	 */
	public abstract String[] getValidTransitions();
	/**
	 * get list of available request specs and methods in this status
	 */
	public abstract RequestSpecVO[] getAvailableRequestSpecs();
}
