package za.co.garvevan.spec.integration.parser;

import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;

/**
 * Placeholder for a lifecycle status transition whose target is named by a reference id that
 * the parser has not met yet; the parser swaps it for the real status once the lifecycle is read.
 */
public class UnResolvedActualLifecycleStatus extends ActualLifecycleStatus {

    private String referenceId;

    /**
     * Carries only the reference id; nothing else of the status is set here.
     */
    public UnResolvedActualLifecycleStatus(String aReferenceId) {
        referenceId = aReferenceId;
    }

    public String getReferenceId() {
        return referenceId;
    }
}
