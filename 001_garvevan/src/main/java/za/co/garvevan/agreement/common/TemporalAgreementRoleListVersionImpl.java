/*
 * Mutable holder for one role list version, located by its creation and replacement times.
 * TemporalAgreementRoleListVersionCollection builds each map key from these two times when the
 * version is put, so a later setter call does not move the version within that map.
 */
package za.co.garvevan.agreement.common;

import java.io.Serializable;
import java.sql.Timestamp;

import za.co.garvevan.agreement.client.vo.AgreementRoleListVO;

public class TemporalAgreementRoleListVersionImpl
  implements TemporalAgreementRoleListVersion, Serializable {
  private Timestamp creationTime;
  private Timestamp replacementTime;
  private AgreementRoleListVO roleList;
  
  /** Constructor. */
  public TemporalAgreementRoleListVersionImpl() {}
  
  public Timestamp getCreationTime() {
    return creationTime;
  }
  
  public Timestamp getReplacementTime() {
    return replacementTime;
  }
  
  public AgreementRoleListVO getRoleList() {
    return roleList;
  }
  
  public void setCreationTime(Timestamp timestamp) {
    creationTime = timestamp;
  }
  
  /**
   * The collection's replace step casts the current version to this class and calls this setter to
   * close it at the next version's creation time, so any version that may later be replaced must
   * be of this class.
   */
  public void setReplacementTime(Timestamp timestamp) {
    replacementTime = timestamp;
  }
  
  public void setRoleList(AgreementRoleListVO roleList) {
    this.roleList = roleList;
  }
  
  /**
   * Returns the string representation.
   */
  public String toString() {
    StringBuffer buffer = new StringBuffer(super.toString());
    buffer.append("[");
    buffer.append("creationTime=").append(getCreationTime());
    buffer.append(", replacementTime=").append(getReplacementTime());
    buffer.append(", roleList=").append(getRoleList());
    buffer.append("]");
    return buffer.toString();
  }
}
