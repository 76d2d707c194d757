/*
 * Exposes a role list together with the knowledge-time creation and replacement timestamps that
 * bound it.
 */
package za.co.garvevan.agreement.common;

import java.sql.Timestamp;

import za.co.garvevan.agreement.domain.actual.RoleListDO;

public interface TemporalRoleListVersion {
  Timestamp getCreationTime();
  
  Timestamp getReplacementTime();
  
  RoleListDO getRoleList();
}
