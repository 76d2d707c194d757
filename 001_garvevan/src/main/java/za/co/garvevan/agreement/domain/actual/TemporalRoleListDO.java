/*
 * Extends a role list with role lookups at a knowledge timestamp, optionally with an effective
 * timestamp as well.
 */
package za.co.garvevan.agreement.domain.actual;

import java.sql.Timestamp;

public interface TemporalRoleListDO extends RoleListDO {

  public AgreementRoleDO[] getRoles(Timestamp knowledgeDate);

  public AgreementRoleDO[] getRoles(Timestamp knowledgeDate, Timestamp effectiveDate);

  public RoleListDO getRoleList();

  public void setRoleList(RoleListDO roleList);

}
