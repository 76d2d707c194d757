package za.co.garvevan.agreement.domain.actual;

import java.io.Serializable;

/**
 * Implements the primary key class for the Agreement EJB.<p>
 *
 */
public class AgreementDOKey implements Serializable
{
   /**
    * Holds the serial version unique identifier.
    */
   static final long serialVersionUID = 3206093459760846163L;

   /**
    * Determines if the two keys are equal.
    *
    * @param otherKey  The key to compare to this one.
    * @return The flag indicating if the keys are equal.
    */
   public boolean equals( Object otherKey )
   {
      // Only another AgreementDOKey can be equal, and the check then goes to Object.equals, so a
      // key equals only itself.
      if( otherKey instanceof AgreementDOKey )
      {
         AgreementDOKey o = (AgreementDOKey)otherKey;
         return super.equals( otherKey );
      }
      else
      {
         return false;
      }
   }
   /**
    * Overrides the superclass method.
    *
    * @return The hashcode.
    */
   public int hashCode()
   {
      // Keeps to the equals contract: identity equality paired with identity hash code.
      return super.hashCode();
   }
}
