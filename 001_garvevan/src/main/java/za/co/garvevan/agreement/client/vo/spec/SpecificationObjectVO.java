package za.co.garvevan.agreement.client.vo.spec;

import za.co.garvevan.common.domain.BaseVO;

/**
 * Common read access to the generic properties of specification objects.
 */
public interface SpecificationObjectVO extends BaseVO {
    /**
     * Used as the specification name in kind-not-found messages.
     */
    String getDescription();

    Long getId();

    /**
     * Integer code by which specification parts are stored and looked up.
     */
    int getKind();

    boolean isToBePersisted();
}
