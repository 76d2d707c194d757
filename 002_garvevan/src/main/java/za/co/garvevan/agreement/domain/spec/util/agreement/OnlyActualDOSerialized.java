/*
 * Wraps an OnlyActualDO in a Serializable holder so it can be stored as a logic-context attribute.
 * Whether it really serializes depends on the held object's class.
 */
package za.co.garvevan.agreement.domain.spec.util.agreement;

import java.io.Serializable;

import za.co.garvevan.agreement.domain.actual.OnlyActualDO;

public class OnlyActualDOSerialized implements Serializable {
    OnlyActualDO onlyActualDO = null;

    public OnlyActualDOSerialized(OnlyActualDO onlyActualDO) {
        this.onlyActualDO = onlyActualDO;
    }

    public void setOnlyActualDO(OnlyActualDO onlyActualDO) {
        this.onlyActualDO = onlyActualDO;
    }

    public OnlyActualDO getOnlyActualDO() {
        return onlyActualDO;
    }
}
