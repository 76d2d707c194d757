package za.co.garvevan.agreement.domain.spec.util.type;

import za.co.garvevan.agreement.srslogic.config.SRSLogicContext;
import za.co.garvevan.common.type.TypeManagerInterfaceBPO;
import za.co.garvevan.srs.type.CachingTypeManagerInterfaceBPO;

/**
 * Utility to access types for agreement domain.
 *
 */
public class TypeUtil {

  /**
   * Returns type manager interface bpo.
   *
   * @return a {@link za.co.garvevan.common.type.TypeManagerInterfaceBPO} object.
   */
  public static TypeManagerInterfaceBPO getTypeManagerInterfaceBPO() {
    // The second argument is passed as an empty string; the caching manager is obtained against
    // the shared SRS logic context on every call.
    return CachingTypeManagerInterfaceBPO.getTypeManagerInterfaceBPO(SRSLogicContext.getSRSLogicContext(), "");
  }
}
