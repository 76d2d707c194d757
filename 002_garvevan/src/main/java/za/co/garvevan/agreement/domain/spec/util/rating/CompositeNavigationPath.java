/*
 * Moves from a structured actual to its composite only-actual through OnlyActualUtil. The starting
 * actual must really be an OnlyActualDO, or the cast throws ClassCastException.
 */
package za.co.garvevan.agreement.domain.spec.util.rating;

import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.exceptions.SystemException;

class CompositeNavigationPath implements NavigationPath {
    CompositeNavigationPath() {
        super();
    }

    public Object calculate(StructuredActualDO structuredActual)
        throws SystemException {
        OnlyActualDO onlyActual = (OnlyActualDO) structuredActual;

        return OnlyActualUtil.getCompositeOnlyActual(onlyActual);
    }
}
