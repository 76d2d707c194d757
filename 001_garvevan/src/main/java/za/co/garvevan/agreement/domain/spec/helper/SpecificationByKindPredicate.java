/*
 * Filters specification objects by kind for Commons Collections. The constructor builds the kind
 * set once, and evaluate checks each specification it is given against that set; an empty set lets
 * every specification through.
 */
package za.co.garvevan.agreement.domain.spec.helper;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.collections.Predicate;

import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.common.helper.Enumeration;

public class SpecificationByKindPredicate implements Predicate
{
  /**
   * Kinds are boxed as Integer so evaluate can test membership with an Integer of the spec's kind.
   * Duplicate kinds collapse into one entry.
   */
  private Set allowedKinds = new HashSet();
  
  /**
   * 
   * @param kinds or null
   */
  public SpecificationByKindPredicate(int[] kinds)  
  {
    if (kinds != null)
    {
      for (int i=0;i<kinds.length;i++)
      {
        allowedKinds.add(new Integer(kinds[i]));
      }
    }
  }
  
  /**
   * 
   * @param kinds or null
   */
  public SpecificationByKindPredicate(Enumeration[] kinds)  
  {
    if (kinds != null)
    {
      for (int i=0;i<kinds.length;i++)
      {
        allowedKinds.add(new Integer(kinds[i].getValue()));
      }
    }
  }
  
  /*
   * (non-Javadoc)
   * @see org.apache.commons.collections.Predicate#evaluate(java.lang.Object)
   */
  public boolean evaluate(Object input)
  {
    SpecificationDO spec = (SpecificationDO) input;
    
    // if nothing specified then its a match
    if (allowedKinds.isEmpty())
    {
      return true;
    }
    else
    {
      return allowedKinds.contains(new Integer(spec.getKind()));
    }
  }
}
