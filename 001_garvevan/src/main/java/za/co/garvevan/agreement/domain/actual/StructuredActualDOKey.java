package za.co.garvevan.agreement.domain.actual;

import java.io.Serializable;

/**
 * Identity of a structured actual is the pair of id and specification id; both must match for
 * equality.
 */
public class StructuredActualDOKey implements Serializable {

  /**
   * <code>serialVersionUID</code>
   */
  static final long serialVersionUID = 3206093459760846163L;

  long id;
  /**
   * Defaults to -1, though the only constructor always overwrites it.
   */
  long specID = -1;

  public StructuredActualDOKey(long anId, long aSpecId) {

    this.setId(anId);
    this.setSpecID(aSpecId);

  }

  public boolean equals(Object otherKey) {

    if (otherKey instanceof StructuredActualDOKey) {
      StructuredActualDOKey o = (StructuredActualDOKey) otherKey;
      if (this.getId() == o.getId() && this.getSpecID() == o.getSpecID()) {
        return true;
      }
    }
    return false;
  }

  public int hashCode() {

    // consistent with equals: built from id and specID
    return 31 * (int) (getId() ^ (getId() >>> 32)) + (int) (getSpecID() ^ (getSpecID() >>> 32));
  }

  /**
   * @return Returns the id.
   */
  public long getId() {

    return id;
  }

  /**
   * @param anId The id to set.
   */
  public void setId(long anId) {

    this.id = anId;
  }

  /**
   * @return Returns the specID.
   */
  public long getSpecID() {

    return specID;
  }

  /**
   * @param specID The specID to set.
   */
  public void setSpecID(long specID) {

    this.specID = specID;
  }

  public String toString() {
    StringBuffer buffer = new StringBuffer(super.toString());
    buffer.append("[");
    buffer.append("oid=").append(this.getId());
    buffer.append(", specificationOid=").append(this.getSpecID());
    buffer.append("]");
    return buffer.toString();
  }
}
