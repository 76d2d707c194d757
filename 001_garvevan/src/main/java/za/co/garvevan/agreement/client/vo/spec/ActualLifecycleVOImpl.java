/*
 * Mutable, serializable holder for a lifecycle description. Setters store the name, description,
 * initial status and full status array, and the getters return those same references without
 * copying or checking. Nothing ties the initial status to the array, so a caller that needs it to
 * be one of the statuses must arrange that itself. Serializing only succeeds if the status objects
 * it holds are serializable too.
 */
package za.co.garvevan.agreement.client.vo.spec;

import java.io.Serializable;

public class ActualLifecycleVOImpl implements ActualLifecycleVO, Serializable {

    private String name;
    private String description;
    private ActualLifecycleStatusVO initialStatus;
    /**
     * Holds the caller's array itself rather than a copy, so later changes to that array show
     * through here; it stays null until set.
     */
    private ActualLifecycleStatusVO[] actualLifecycleStatuses;

    /* (non-Javadoc)
     * @see za.co.garvevan.agreement.client.vo.spec.ActualLifecycleVO#getName()
     */
    public String getName() {
        return name;
    }

    /* (non-Javadoc)
     * @see za.co.garvevan.agreement.client.vo.spec.ActualLifecycleVO#getDescription()
     */
    public String getDescription() {
        return description;
    }

    /* (non-Javadoc)
     * @see za.co.garvevan.agreement.client.vo.spec.ActualLifecycleVO#getInitialStatus()
     */
    public ActualLifecycleStatusVO getInitialStatus() {
        return initialStatus;
    }


    /**
     * @param description The description to set.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param initialStatus The initialStatus to set.
     */
    public void setInitialStatus(ActualLifecycleStatusVO initialStatus) {
        this.initialStatus = initialStatus;
    }

    /**
     * @param name The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }

    /* (non-Javadoc)
     * @see za.co.garvevan.agreement.client.vo.spec.ActualLifecycleVO#getAllActualLifecycleStatuses()
     */
    public ActualLifecycleStatusVO[] getAllActualLifecycleStatuses() {

        return actualLifecycleStatuses;
    }

    /**
     * @param actualLifeCycleStatuses The actual lifecycle statuses to set.
     */
    public void setAllActualLifecycleStatuses(ActualLifecycleStatusVO[] actualLifeCycleStatuses) {
        this.actualLifecycleStatuses = actualLifeCycleStatuses;
    }
    
	/**
	* @see java.lang.Object#toString()
	*/
	public String toString() {
		// Starts from Object's class-and-hash text, then adds the fields in brackets with one
		// entry per status. A null status array adds no status entries instead of failing. For
		// example, two statuses give "...[name=x, description=y, initialStatus=s,
		// actualLifecycleStatus=a, actualLifecycleStatus=b]".
		StringBuffer buffer = new StringBuffer(super.toString());
		buffer.append("[");
		buffer.append("name=").append(getName());
		buffer.append(", description=").append(getDescription());
		buffer.append(", initialStatus=").append(getInitialStatus());		
		if (actualLifecycleStatuses != null) {
			for (int i = 0; i < actualLifecycleStatuses.length; i++) {
				buffer.append(", actualLifecycleStatus=").append(actualLifecycleStatuses[i]);			
			}
		}
		buffer.append("]");
		return buffer.toString();
	}    
    
}
