package za.co.garvevan.agreement.spec.navigationpath;

import za.co.garvevan.agreement.domain.actual.OnlyActualDO;

/**
 * This interface specifies the classes which navigate an actual domain object.
 */
public interface NavigationPath {
    /**
     * Traverses the domain objects and returns the result.
     */
    public abstract Object execute(OnlyActualDO aDO);
}
