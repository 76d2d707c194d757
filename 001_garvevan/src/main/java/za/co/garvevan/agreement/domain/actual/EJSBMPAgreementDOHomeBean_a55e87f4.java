/*
 * Carries local finder, create and home-method calls for agreement entity beans to an
 * AgreementDOBean instance lent by the EJSHome base class, and hands the result back as local
 * references or plain values. Finders take a finder instance, turn the bean's keys into local
 * objects, and give the instance back if they succeed or throw FinderException; any other failure
 * discards it. Home methods take a home-method instance and always release it in finally. Create
 * runs the container's fixed sequence: createBeanO, preEjbCreate, ejbCreate, postCreate_Local,
 * ejbPostCreate and afterPostCreate, ending in either afterPostCreateCompletion or createFailure.
 */
package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;
import com.ibm.ejs.container.EntityBeanO;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.domain.spec.ProductDO;
import za.co.garvevan.interfaces.agreements.AgreementStatusType;

/**
 * Holds no state of its own; every public method works on a bean instance borrowed from the
 * container for the length of that one call.
 */
public class EJSBMPAgreementDOHomeBean_a55e87f4 extends EJSHome
{
 static final long serialVersionUID = 61L;

 /**
  * Does nothing itself; all home state is set up and kept by EJSHome.
  */
 public EJSBMPAgreementDOHomeBean_a55e87f4()
  throws java.rmi.RemoteException {}

 public java.util.Collection findAllAgreementsByCompositeIdAndKind_Local(long compositeId, int agreementKind) throws javax.ejb.FinderException, java.rmi.RemoteException
 {
  EntityBeanO beanO = null;
  java.util.Collection result = null;
  try {
   // The finder instance must go back to the container exactly once, either released or discarded,
   // and the rest of the method makes sure it does.
   beanO = super.getFinderEntityBeanO();

   // create a bean and retrieve an instance of its enterprise bean
   AgreementDOBean bean = (AgreementDOBean)beanO.getEnterpriseBean();

   // The bean only computes the result; getCMP20Collection_Local turns it into the collection that
   // local callers receive.
   java.util.Collection cmp20Collection = bean.ejbFindAllAgreementsByCompositeIdAndKind(compositeId, agreementKind);

   result = super.getCMP20Collection_Local(cmp20Collection);
   // Releasing only after the conversion has worked, then nulling beanO, tells the finally block
   // that the instance has already been returned.
   super.releaseFinderEntityBeanO(beanO);
   beanO = null;
  }
  // catch and rethrow specified checked exceptions
  catch (javax.ejb.FinderException ex) {
   // A FinderException is a normal application outcome, so the instance is still fit for reuse and
   // goes back to the pool before the exception is rethrown.
   super.releaseFinderEntityBeanO(beanO);
   beanO = null;
   throw ex;
  }
   finally {
   // beanO is still set only when an unchecked error or a RemoteException escaped, so the instance
   // is thrown away instead of being reused.
   if (beanO != null) {
    super.discardFinderEntityBeanO(beanO);
   }
  }

  return result;
 }


 public java.util.Collection findByProductKindAndAvailableRequestKind_Local(za.co.garvevan.common.domain.ApplicationContext contextP, int[] productKinds, int[] requestKinds) throws javax.ejb.FinderException, java.rmi.RemoteException
 {
  EntityBeanO beanO = null;
  java.util.Collection result = null;
  try {
   beanO = super.getFinderEntityBeanO();

   // create a bean and retrieve an instance of its enterprise bean
   AgreementDOBean bean = (AgreementDOBean)beanO.getEnterpriseBean();

   // productKinds and requestKinds reach the bean unchanged, so any filtering on them happens
   // there; the release and discard handling matches the finder above.
   java.util.Collection cmp20Collection = bean.ejbFindByProductKindAndAvailableRequestKind(contextP, productKinds, requestKinds);

   result = super.getCMP20Collection_Local(cmp20Collection);
   super.releaseFinderEntityBeanO(beanO);
   beanO = null;
  }
  // catch and rethrow specified checked exceptions
  catch (javax.ejb.FinderException ex) {
   super.releaseFinderEntityBeanO(beanO);
   beanO = null;
   throw ex;
  }
   finally {
   if (beanO != null) {
    super.discardFinderEntityBeanO(beanO);
   }
  }

  return result;
 }


 /**
  * A home method runs on a home-method instance, not a finder one, and has no discard path, so the
  * instance is released whether the bean returns or throws, including OnlyActualNotFoundException.
  */
 public AgreementObjectReference[] getComponentsForAgreementAndKind(za.co.garvevan.common.domain.ApplicationContext contextP, za.co.garvevan.agreement.common.AgreementObjectReference compositeAgreement, int kind) throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, java.rmi.RemoteException
 {
  EntityBeanO beanO = null;
  AgreementObjectReference[] result = null;
  try {
   beanO = getHomeMethodEntityBeanO();

   // create a bean and retrieve an instance of its enterprise bean
   AgreementDOBean bean = (AgreementDOBean)beanO.getEnterpriseBean();

   // The array from the bean is returned as is, with no conversion into local objects.
   result = bean.ejbHomeGetComponentsForAgreementAndKind(contextP, compositeAgreement, kind);
  }
  finally {
   if (beanO != null) {
    releaseHomeMethodEntityBeanO(beanO);
   }
  }

  return result;
 }


 public AgreementDO findByObjectReference_Local(za.co.garvevan.agreement.common.AgreementObjectReference agreementOR) throws javax.ejb.FinderException, java.rmi.RemoteException
 {
  EntityBeanO beanO = null;
  AgreementDO result = null;
  try {
   beanO = super.getFinderEntityBeanO();

   // create a bean and retrieve an instance of its enterprise bean
   AgreementDOBean bean = (AgreementDOBean)beanO.getEnterpriseBean();

   // This finder yields a single StructuredActualDOKey rather than a collection.
   StructuredActualDOKey key = bean.ejbFindByObjectReference(agreementOR);

   // Activation runs before the release, so a failure while activating leaves beanO set and the
   // finally block discards the instance.
   result = (AgreementDO)activateBean_Local(key);
   super.releaseFinderEntityBeanO(beanO);
   beanO = null;
  }
  // catch and rethrow specified checked exceptions
  catch (javax.ejb.FinderException ex) {
   super.releaseFinderEntityBeanO(beanO);
   beanO = null;
   throw ex;
  }
   finally {
   if (beanO != null) {
    super.discardFinderEntityBeanO(beanO);
   }
  }

  return result;
 }


 public AgreementDO create_Local(ProductDO product) throws za.co.garvevan.exceptions.application.CreateChainedException, javax.ejb.CreateException, java.rmi.RemoteException
 {
  BeanO beanO = null;
  AgreementDO result = null;
  boolean success = false;
  boolean didPreCreate = false;
  try {
   beanO = super.createBeanO();

   // create a bean and retrieve an instance of its enterprise bean
   AgreementDOBean bean = (AgreementDOBean)beanO.getEnterpriseBean();

   // The result of preEjbCreate is kept so that afterPostCreateCompletion runs only when that step
   // returned true and every later step finished.
   didPreCreate = super.preEjbCreate(beanO);
   // The order matters: ejbCreate gives the key, postCreate_Local binds the bean to that key and
   // returns its local reference, and only then can ejbPostCreate run against an identity that
   // already exists.
   StructuredActualDOKey key = bean.ejbCreate(product);
   result = (AgreementDO)super.postCreate_Local(beanO,key,true);
   bean.ejbPostCreate(product);
   super.afterPostCreate(beanO,key);
   success = true;
  }
  // catch and rethrow specified checked exceptions
  catch (za.co.garvevan.exceptions.application.CreateChainedException ex) {
   success = false;
   throw ex;
  }
  catch (javax.ejb.CreateException ex) {
   success = false;
   throw ex;
  }
  catch (java.rmi.RemoteException ex) {
   success = false;
   throw ex;
  }
  catch (Throwable t) {
   success = false;
   throw new CreateFailureException(t);
  }
  finally {
   if (didPreCreate && success) {
    super.afterPostCreateCompletion(beanO);
   }
   // Every failure path ends here, including one where createBeanO itself threw, so the container
   // can undo whatever part of the create it had done.
   if (!success)
   {
    super.createFailure(beanO);
   }
  }

  return result;
 }


 /**
  * Looks for an already active bean with this key first, and runs the bean's finder only when
  * getBean_Local returns null.
  */
 public AgreementDO findByPrimaryKey_Local(StructuredActualDOKey key) throws javax.ejb.FinderException, java.rmi.RemoteException
 {
  AgreementDO result = (AgreementDO)super.getBean_Local(key);
  if(result==null) {
   EntityBeanO beanO = null;
   StructuredActualDOKey foundKey;
   try {
    beanO = super.getFindByPrimaryKeyEntityBeanO();

    // create a bean and retrieve an instance of its enterprise bean
    AgreementDOBean bean = (AgreementDOBean)beanO.getEnterpriseBean();

    // The key that the bean returns, not the key passed in, is what gets activated later.
    foundKey = bean.ejbFindByPrimaryKey(key);

    // The finder instance is given back before activation, so a failure while activating does not
    // touch it.
    super.releaseFinderEntityBeanO(beanO);
    beanO = null;
   }
   // catch and rethrow specified checked exceptions
   catch (javax.ejb.FinderException ex) {
    super.releaseFinderEntityBeanO(beanO);
    beanO = null;
    throw ex;
   }
    finally {
    if (beanO != null) {
     super.discardFinderEntityBeanO(beanO);
    }
   }

   // Reached only when the try block finished normally, so foundKey is always assigned here.
   result = (AgreementDO)super.activateBean_Local(foundKey);
  }

  return result;
 }


 public java.util.Collection getAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(za.co.garvevan.common.domain.ApplicationContext contextP, ProductKindEnumeration[] agreementKinds, PropertyKindEnumeration pkk, AgreementStatusType[] statusTypes) throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, java.rmi.RemoteException
 {
  EntityBeanO beanO = null;
  java.util.Collection result = null;
  try {
   beanO = getHomeMethodEntityBeanO();

   // create a bean and retrieve an instance of its enterprise bean
   AgreementDOBean bean = (AgreementDOBean)beanO.getEnterpriseBean();

   // SpecNotFoundException from the bean passes straight through after the instance is released in
   // finally.
   result = bean.ejbHomeGetAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(contextP, agreementKinds, pkk, statusTypes);
  }
  finally {
   if (beanO != null) {
    releaseHomeMethodEntityBeanO(beanO);
   }
  }

  return result;
 }


 public AgreementObjectReference getAgreementReferenceByObjectOid(za.co.garvevan.common.domain.ApplicationContext contextP, long objectOid) throws java.rmi.RemoteException
 {
  EntityBeanO beanO = null;
  AgreementObjectReference result = null;
  try {
   beanO = getHomeMethodEntityBeanO();

   // create a bean and retrieve an instance of its enterprise bean
   AgreementDOBean bean = (AgreementDOBean)beanO.getEnterpriseBean();

   // A result of null from the bean is handed back unchanged.
   result = bean.ejbHomeGetAgreementReferenceByObjectOid(contextP, objectOid);
  }
  finally {
   if (beanO != null) {
    releaseHomeMethodEntityBeanO(beanO);
   }
  }

  return result;
 }


 public java.util.Collection getCompositeAgreementReferencesByKind(za.co.garvevan.common.domain.ApplicationContext contextP, ProductKindEnumeration[] agreementKinds) throws java.rmi.RemoteException
 {
  EntityBeanO beanO = null;
  java.util.Collection result = null;
  try {
   beanO = getHomeMethodEntityBeanO();

   // create a bean and retrieve an instance of its enterprise bean
   AgreementDOBean bean = (AgreementDOBean)beanO.getEnterpriseBean();

   // Each of these home methods follows the same borrow, call, always-release pattern; only the
   // bean method and its arguments differ.
   result = bean.ejbHomeGetCompositeAgreementReferencesByKind(contextP, agreementKinds);
  }
  finally {
   if (beanO != null) {
    releaseHomeMethodEntityBeanO(beanO);
   }
  }

  return result;
 }


 public java.util.Collection getAgreementReferencesByKindAndPropertyKindAndSetValue(za.co.garvevan.common.domain.ApplicationContext contextP, ProductKindEnumeration[] agreementKinds, PropertyKindEnumeration pkk) throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, java.rmi.RemoteException
 {
  EntityBeanO beanO = null;
  java.util.Collection result = null;
  try {
   beanO = getHomeMethodEntityBeanO();

   // create a bean and retrieve an instance of its enterprise bean
   AgreementDOBean bean = (AgreementDOBean)beanO.getEnterpriseBean();

   // Takes the same arguments as the status-filtered variant above, minus the status types.
   result = bean.ejbHomeGetAgreementReferencesByKindAndPropertyKindAndSetValue(contextP, agreementKinds, pkk);
  }
  finally {
   if (beanO != null) {
    releaseHomeMethodEntityBeanO(beanO);
   }
  }

  return result;
 }


 public java.util.Collection getAgreementReferencesByKindAndStatusAndDateFix(za.co.garvevan.common.domain.ApplicationContext contextP, ProductKindEnumeration[] agreementKinds, String[] statuses, java.sql.Date fromDate, java.sql.Date toDate) throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, java.rmi.RemoteException
 {
  EntityBeanO beanO = null;
  java.util.Collection result = null;
  try {
   beanO = getHomeMethodEntityBeanO();

   // create a bean and retrieve an instance of its enterprise bean
   AgreementDOBean bean = (AgreementDOBean)beanO.getEnterpriseBean();

   // statuses and the two java.sql.Date bounds go to the bean unchanged, so what the range means
   // is decided there.
   result = bean.ejbHomeGetAgreementReferencesByKindAndStatusAndDateFix(contextP, agreementKinds, statuses, fromDate, toDate);
  }
  finally {
   if (beanO != null) {
    releaseHomeMethodEntityBeanO(beanO);
   }
  }

  return result;
 }


 /**
  * Runs the same create sequence as the one-argument version, but only CreateException and
  * RemoteException are rethrown as themselves; any other throwable is wrapped.
  */
 public AgreementDO create_Local() throws javax.ejb.CreateException, java.rmi.RemoteException
 {
  BeanO beanO = null;
  AgreementDO result = null;
  boolean success = false;
  boolean didPreCreate = false;
  try {
   beanO = super.createBeanO();

   // create a bean and retrieve an instance of its enterprise bean
   AgreementDOBean bean = (AgreementDOBean)beanO.getEnterpriseBean();

   didPreCreate = super.preEjbCreate(beanO);
   // The no-argument ejbCreate must still return a key, because postCreate_Local needs one to bind
   // the new bean.
   StructuredActualDOKey key = bean.ejbCreate();
   result = (AgreementDO)super.postCreate_Local(beanO,key,true);
   bean.ejbPostCreate();
   // ejbPostCreate has finished by now, and afterPostCreate completes the container's part of the
   // create before success is set.
   super.afterPostCreate(beanO,key);
   success = true;
  }
  // catch and rethrow specified checked exceptions
  catch (javax.ejb.CreateException ex) {
   success = false;
   throw ex;
  }
  catch (java.rmi.RemoteException ex) {
   success = false;
   throw ex;
  }
  catch (Throwable t) {
   success = false;
   throw new CreateFailureException(t);
  }
  finally {
   if (didPreCreate && success) {
    super.afterPostCreateCompletion(beanO);
   }
   if (!success)
   {
    super.createFailure(beanO);
   }
  }

  return result;
 }


 public AgreementObjectReference[] getAgreementReferencesByProductKindAndRequestKind(za.co.garvevan.common.domain.ApplicationContext contextP, int[] productKinds, int[] requestKinds) throws za.co.garvevan.agreement.common.exceptions.ProductNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, java.rmi.RemoteException
 {
  EntityBeanO beanO = null;
  AgreementObjectReference[] result = null;
  try {
   beanO = getHomeMethodEntityBeanO();

   // create a bean and retrieve an instance of its enterprise bean
   AgreementDOBean bean = (AgreementDOBean)beanO.getEnterpriseBean();

   // Either ProductNotFoundException or SpecNotFoundException can come from the bean; both leave
   // after the instance is released.
   result = bean.ejbHomeGetAgreementReferencesByProductKindAndRequestKind(contextP, productKinds, requestKinds);
  }
  finally {
   if (beanO != null) {
    releaseHomeMethodEntityBeanO(beanO);
   }
  }

  return result;
 }


 public java.util.Collection getAgreementReferencesByKind(za.co.garvevan.common.domain.ApplicationContext contextP, ProductKindEnumeration kind) throws java.rmi.RemoteException
 {
  EntityBeanO beanO = null;
  java.util.Collection result = null;
  try {
   beanO = getHomeMethodEntityBeanO();

   // create a bean and retrieve an instance of its enterprise bean
   AgreementDOBean bean = (AgreementDOBean)beanO.getEnterpriseBean();

   // Takes a single kind rather than an array, unlike the other reference queries.
   result = bean.ejbHomeGetAgreementReferencesByKind(contextP, kind);
  }
  finally {
   if (beanO != null) {
    releaseHomeMethodEntityBeanO(beanO);
   }
  }

  return result;
 }


 public java.util.Collection getAgreementReferencesByKindAndStatusAndDate(za.co.garvevan.common.domain.ApplicationContext contextP, ProductKindEnumeration[] agreementKinds, String[] statuses, java.sql.Date fromDate, java.sql.Date toDate) throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, java.rmi.RemoteException
 {
  EntityBeanO beanO = null;
  java.util.Collection result = null;
  try {
   beanO = getHomeMethodEntityBeanO();

   // create a bean and retrieve an instance of its enterprise bean
   AgreementDOBean bean = (AgreementDOBean)beanO.getEnterpriseBean();

   // Has the same inputs as the Fix variant above, but calls a separate bean method.
   result = bean.ejbHomeGetAgreementReferencesByKindAndStatusAndDate(contextP, agreementKinds, statuses, fromDate, toDate);
  }
  finally {
   if (beanO != null) {
    releaseHomeMethodEntityBeanO(beanO);
   }
  }

  return result;
 }


 /**
  * Only FinderException is caught, so ProductNotFoundException, SpecificationViolationException or
  * OnlyActualNotFoundException from the bean leave with beanO still set, and the finally block
  * discards the instance instead of returning it to the pool.
  */
 public AgreementDO findByExternalReference_Local(za.co.garvevan.common.domain.ApplicationContext contextP, String externalSystem, String externalReference) throws javax.ejb.FinderException, za.co.garvevan.agreement.common.exceptions.ProductNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, java.rmi.RemoteException
 {
  EntityBeanO beanO = null;
  AgreementDO result = null;
  try {
   beanO = super.getFinderEntityBeanO();

   // create a bean and retrieve an instance of its enterprise bean
   AgreementDOBean bean = (AgreementDOBean)beanO.getEnterpriseBean();

   StructuredActualDOKey key = bean.ejbFindByExternalReference(contextP, externalSystem, externalReference);

   // Even after the bean has found a key, activation can fail, and in that case the instance is
   // discarded.
   result = (AgreementDO)activateBean_Local(key);
   super.releaseFinderEntityBeanO(beanO);
   beanO = null;
  }
  // catch and rethrow specified checked exceptions
  catch (javax.ejb.FinderException ex) {
   super.releaseFinderEntityBeanO(beanO);
   beanO = null;
   throw ex;
  }
   finally {
   // Entered only on an undeclared failure or one of the bean's non-finder exceptions, never after
   // a normal return or a FinderException.
   if (beanO != null) {
    super.discardFinderEntityBeanO(beanO);
   }
  }

  return result;
 }


}
