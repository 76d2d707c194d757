package za.co.garvevan.agreement.domain.spec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The lifecycle of an actual: the statuses it can be in and the status it starts in.
 */
public class ActualLifecycle implements Serializable {

    private String name;
    private String description;
    private String initialVersionName;
    private ActualLifecycleStatus initialStatus;
    /**
     * Kept in insertion order, which getAllActualLifeCycleStatuses returns.
     */
    private List statuses = new ArrayList();
    private SpecificationDO specification;

    public String getName() {
        return name;
    }

    public void setName(String aName) {
        name = aName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String aDescription) {
        description = aDescription;
    }

    public void setInitialVersionName(String anInitialVersionName) {
        initialVersionName = anInitialVersionName;
    }

    /**
     * Links the lifecycle to the specification that uses it; a lifecycle shared by several
     * specifications keeps the last one set.
     */
    public void setSpecification(SpecificationDO aSpecification) {
        specification = aSpecification;
    }

    public ActualLifecycleStatus getInitialStatus() {
        return initialStatus;
    }

    public void setInitialStatus(ActualLifecycleStatus anInitialStatus) {
        // The initial status is not added to the statuses, so it need not appear in
        // getAllActualLifeCycleStatuses.
        initialStatus = anInitialStatus;
    }

    /**
     * Adds a status, in order; the same status may be added more than once.
     */
    public void addActualLifeCycleStatus(ActualLifecycleStatus aStatus) {
        statuses.add(aStatus);
    }

    /**
     * @return a fresh array of the statuses in the order they were added.
     */
    public ActualLifecycleStatus[] getAllActualLifeCycleStatuses() {
        // The array is new, but its elements are the same status objects, so changing a status
        // changes it here too.
        return (ActualLifecycleStatus[]) statuses.toArray(new ActualLifecycleStatus[statuses.size()]);
    }
}
