package za.co.garvevan.agreement.client.vo.spec;

import java.io.Serializable;

/**
 * Serializable holder for one lifecycle status; every field starts null until its setter is
 * called.
 */
public class ActualLifecycleStatusVOImpl implements ActualLifecycleStatusVO, Serializable {

    private String name;
    private String description;
    /**
     * The arrays are stored and returned as the same objects, not copies, so a change a caller
     * makes to one shows in this holder.
     */
    private String[] validTransitions;
    private RequestSpecVO[] availableRequestSpecs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the names of the statuses this status may move to.
     */
    public String[] getValidTransitions() {
        return validTransitions;
    }

    public void setValidTransitions(String[] validTransitions) {
        this.validTransitions = validTransitions;
    }

    public RequestSpecVO[] getAvailableRequestSpecs() {
        return availableRequestSpecs;
    }

    public void setAvailableRequestSpecs(RequestSpecVO[] availableRequestSpecs) {
        this.availableRequestSpecs = availableRequestSpecs;
    }
}
