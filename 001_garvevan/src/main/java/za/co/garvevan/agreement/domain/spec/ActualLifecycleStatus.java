package za.co.garvevan.agreement.domain.spec;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One status of an actual lifecycle: the statuses an actual may move to from it and the
 * request specs that are available while an actual is in it.
 */
public class ActualLifecycleStatus implements Serializable {

    private int id;
    private String name;
    private String description;
    private List validTransitions = new ArrayList();
    private List availableRequestSpecs = new ArrayList();

    public int getId() {
        return id;
    }

    public void setId(int anId) {
        id = anId;
    }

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

    /**
     * @return a fresh array of the statuses this status may move to.
     */
    public ActualLifecycleStatus[] getValidTransitions() {
        return (ActualLifecycleStatus[]) validTransitions.toArray(new ActualLifecycleStatus[validTransitions.size()]);
    }

    public void addValidTransitions(ActualLifecycleStatus aTransition) {
        // Nothing stops duplicates or a transition back to this same status.
        validTransitions.add(aTransition);
    }

    /**
     * Replaces the transition at the given position, as returned by getValidTransitions.
     */
    public void setValidTransition(int index, ActualLifecycleStatus aTransition) {
        // An index outside 0 to size minus one throws IndexOutOfBoundsException. The list size
        // does not change.
        validTransitions.set(index, aTransition);
    }

    /**
     * Makes a request spec available while an actual is in this status.
     */
    public void addRequestSpec(RequestSpecDO aRequestSpec) {
        availableRequestSpecs.add(aRequestSpec);
    }

    public RequestSpecDO[] getAvailableRequestSpecs() {
        // Building the typed array throws ArrayStoreException if something other than a
        // RequestSpecDO was added through the live list.
        return (RequestSpecDO[]) availableRequestSpecs.toArray(new RequestSpecDO[availableRequestSpecs.size()]);
    }

    /**
     * @return the live list of available request specs.
     */
    public List getAvailableRequestSpecsAsList() {
        return availableRequestSpecs;
    }
}
