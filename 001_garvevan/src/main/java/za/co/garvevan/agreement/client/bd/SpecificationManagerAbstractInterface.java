/*
 * Declares read-only lookups of specification value objects: by product name, by numeric id, by
 * lifecycle name, by property kind, by object reference, and a listing of all request specs. Each
 * method takes an ApplicationContext and declares RemoteException.
 */
package za.co.garvevan.agreement.client.bd;

import java.rmi.RemoteException;

import za.co.garvevan.agreement.client.vo.spec.ActualLifecycleVO;
import za.co.garvevan.agreement.client.vo.spec.PropertySpecVO;
import za.co.garvevan.agreement.client.vo.spec.RequestSpecVO;
import za.co.garvevan.agreement.client.vo.spec.SpecificationVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.EjbSystemException;
import za.co.garvevan.exceptions.SystemException;

public interface SpecificationManagerAbstractInterface
{

  /**
   * The two booleans are passed through with the name. ProductNotFoundException is the declared
   * lookup failure.
   */
  SpecificationVO getProductForProductName(ApplicationContext applicationContext,
        String agreementType, boolean returnComponents, boolean returnSubRequestSpecs)
     throws ProductNotFoundException, RemoteException;

  /**
   * Same result type and flags as the name lookup, keyed by a primitive long id.
   */
  SpecificationVO getProductForId(ApplicationContext applicationContext,
          long specId, boolean returnComponents, boolean returnSubRequestSpecs)
      throws ProductNotFoundException, RemoteException;

  ActualLifecycleVO getActualLifecycleForName(ApplicationContext applicationContext,
         String lifecycleName)
      throws SpecNotFoundException, RemoteException;

  PropertySpecVO getPropertySpecForKind(ApplicationContext applicationContext, int kind)
     throws SpecNotFoundException, RemoteException;

  /**
   * Declares no business exception, only RemoteException.
   */
  RequestSpecVO[] getAllRequestSpecs(ApplicationContext applicationContext,
       boolean returnComponentSpecs, boolean returnSubRequestSpecs)
    throws RemoteException;

  /**
   * Also declares EjbSystemException and SystemException, unlike the other lookups here.
   */
  SpecificationVO getSpecificationForObjectReference(ApplicationContext appContext, AgreementObjectReference ref,
      boolean returnComponentSpecs, boolean returnSubRequestSpecs)
      throws SpecNotFoundException, EjbSystemException, SystemException, RemoteException;

}
