/*
 * Keeps a name-to-value map that logic callers fill and read. Values go in as any Object but come
 * back cast to Serializable.
 */
package za.co.garvevan.agreement.domain.spec.logic;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LogicContext implements Serializable
{
  private final Map customAttributeMap;

  public LogicContext()
  {
    customAttributeMap = new HashMap();
  }

  public LogicContext(int size)
  {
    customAttributeMap = new HashMap(size);
  }

  public void setAttribute(String name, Object value)
  {
    customAttributeMap.put(name, value);
  }

  public Serializable getAttribute(String name)
  {
    // Returns null for an unknown name. A stored value that is not Serializable makes this cast
    // throw ClassCastException.
    return (Serializable) customAttributeMap.get(name);
  }

  /**
   * Removes and returns the atribute.
   */
  public Serializable removeAttribute(String name)
  {
    return (Serializable) customAttributeMap.remove(name);
  }

  /**
   * @return Set of attribute names
   */
  public Set getAttributeNames()
  {
    // A live view of the map's keys.
    return customAttributeMap.keySet();
  }

  /**
   * @return Collection can be empty
   */
  public Collection getAttributes()
  {
    return customAttributeMap.values();
  }

}
