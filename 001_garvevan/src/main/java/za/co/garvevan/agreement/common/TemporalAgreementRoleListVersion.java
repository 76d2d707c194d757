package za.co.garvevan.agreement.common;

import java.sql.Timestamp;

import za.co.garvevan.agreement.client.vo.AgreementRoleListVO;

/**
 * One version of an agreement role list value object, located only in the knowledge dimension.
 */
public interface TemporalAgreementRoleListVersion {
  /**
   * Must not be null when the version is added to TemporalAgreementRoleListVersionCollection.
   */
  Timestamp getCreationTime();
  
  Timestamp getReplacementTime();
  
  AgreementRoleListVO getRoleList();
}
