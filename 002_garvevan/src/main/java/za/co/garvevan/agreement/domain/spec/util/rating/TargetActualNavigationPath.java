/*
 * Navigation path that treats the given structured actual as a RequestDO and returns its target
 * actual, holding no state between calls.
 */
package za.co.garvevan.agreement.domain.spec.util.rating;

import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;

/**
 * <pre>
 * Stateless path object that resolves the target actual of a
 * <code>RequestDO</code>.
 * </pre>
 */
class TargetActualNavigationPath implements
    NavigationPath {
  @Override
  public Object calculate(StructuredActualDO structuredActual) {
    try {
      RequestDO request = (RequestDO) structuredActual;
      return request.getTargetActual();
    }
    catch (OnlyActualNotFoundException oanf) {
      // A missing target actual is rethrown as an error-level SystemException whose message is
      // prefixed to the original one. Only that exception type is translated here.
      throw (SystemException) ExceptionUtils.getInstance().add(oanf, "Agreement Component not found " + oanf.getMessage(), 0, ExceptionUtils.ERROR,
          SystemException.class);
    }

  }
}
