/*
 * Serves as the mutable holder behind TemporalRoleListVersion. Its setReplacementTime is what the
 * version collection calls when it closes the current version as a newer one arrives.
 */
package za.co.garvevan.agreement.common;

import java.sql.Timestamp;

import za.co.garvevan.agreement.domain.actual.RoleListDO;

public class TemporalRoleListVersionImpl
  implements TemporalRoleListVersion {
  private Timestamp creationTime;
  private Timestamp replacementTime;
  private RoleListDO roleList;
  
  /** Constructor. */
  public TemporalRoleListVersionImpl() {}
  
  /**
   * @see za.co.garvevan.agreement.common.TemporalRoleListVersion#getCreationTime()
   */
  public Timestamp getCreationTime() {
    return creationTime;
  }
  
  /**
   * @see za.co.garvevan.agreement.common.TemporalRoleListVersion#getReplacementTime()
   */
  public Timestamp getReplacementTime() {
    return replacementTime;
  }
  
  /**
   * @see za.co.garvevan.agreement.common.TemporalRoleListVersion#getRoleList()
   */
  public RoleListDO getRoleList() {
    return roleList;
  }
  
  public void setCreationTime(Timestamp timestamp) {
    creationTime = timestamp;
  }
  
  /**
   * Setting this alone does not re-key the version inside a collection, which keys entries by
   * their period; the collection's replace re-inserts the version itself.
   */
  public void setReplacementTime(Timestamp timestamp) {
    replacementTime = timestamp;
  }
  
  public void setRoleList(RoleListDO impl) {
    roleList = impl;
  }
  
  /**
   * Returns the string representation.
   */
  public String toString() {
    // Because this class extends Object, the prefix is Object's default class name and hash text,
    // followed by the bracketed field values.
    StringBuffer buffer = new StringBuffer(super.toString());
    buffer.append("[");
    buffer.append("creationTime=").append(getCreationTime());
    buffer.append(", replacementTime=").append(getReplacementTime());
    buffer.append(", roleList=").append(getRoleList());
    buffer.append("]");
    return buffer.toString();
  }
}
