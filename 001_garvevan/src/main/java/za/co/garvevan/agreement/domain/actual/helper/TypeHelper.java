package za.co.garvevan.agreement.domain.actual.helper;

import za.co.garvevan.agreement.config.AgreementFactory;
import za.co.garvevan.common.classification.exceptions.TypeNotFoundException;
import za.co.garvevan.common.domain.InvalidObjectReferenceException;
import za.co.garvevan.common.type.bd.TypeManager;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.system.ServiceNotAvailableChainedException;

/**
 * Type checks are delegated to the TypeManager taken from AgreementFactory; no state is kept
 * between calls.
 */
public class TypeHelper {
        /**
   * Method to validate the type of the actual before it can be changed
   *
   * @param typeOid the new actual type OID
   * @return long the new actual type OID
   * @throws za.co.garvevan.common.domain.InvalidObjectReferenceException
   * the given type OID is not a valid type
   */
  public long validateTypeForAgreementObjectReference(long typeOid) throws InvalidObjectReferenceException {
    try
    {
      // A super type of -1 means any existing type is accepted.
      final boolean allowed = isTypeValid(typeOid, -1);
      // A false result from isTypeValid is treated as invalid and rejected.
      if (allowed == false)
      {
        throw new InvalidObjectReferenceException(
            "The given TypeOid: " + typeOid + " is invalid for this actual");
      }
      return typeOid;
    }
    catch (TypeNotFoundException tnfe)
    {
      // Both lookup and service failures are turned into InvalidObjectReferenceException, so
      // callers handle one exception type. The original cause is not chained.
      throw new InvalidObjectReferenceException("The given TypeOId does not exist");
    }
    catch (ServiceNotAvailableChainedException snace)
    {
      throw new InvalidObjectReferenceException(
          "Unable to validate the TypeOid via the TypeManager");
    }
  }


  /**
   * Checks if a the type is valid as potential subtype
   *
   * @param newTypeOid long the oid number of the potential subtype.
   * @param specTypeOid long the oid number of the potential super type. -1 indicates unspecified.
   * @return boolean    true if the new type is the super type or if it is a sub type of the super type.
   * @throws TypeNotFoundException if any type is not found
   */
  public boolean isTypeValid(long newTypeOid, long specTypeOid) throws TypeNotFoundException, ServiceNotAvailableChainedException
  {
    // An unspecified subtype (-1) passes without a TypeManager call, so -1 is always accepted
    // here.
    if ( (newTypeOid == specTypeOid)              //if the subtype is the same as the super type
         || (newTypeOid == -1))                     //if the subtype is unspecified
      {
        return true;
      }
      else
      {
        try
        {
          if (specTypeOid == -1)                  //if the super type is not specified then check if the type exists
          {
            // With no super type, validity only means the type exists. For example,
            // isTypeValid(42, -1) asks doesExist(42).
            return getTypeManager().doesExist(newTypeOid);
          }
          else
          {
            return getTypeManager().isSuperTypeOf(newTypeOid, specTypeOid);
          }
        }
        catch (TypeNotFoundException tnfe)
        {
          // The not-found error is rethrown with the offending oid added, as the same exception
          // type.
          TypeNotFoundException te = (TypeNotFoundException) ExceptionUtils.getInstance().add(tnfe,
              "Invalid TypeOid = " + newTypeOid, 0, ExceptionUtils.ERROR, TypeNotFoundException.class);

          throw te;
        }
      }

  }

  /**
   * Protected so a subclass can supply a different TypeManager.
   */
  protected TypeManager getTypeManager() {
    return AgreementFactory.getInstance().getTypeManager();
  }


}
