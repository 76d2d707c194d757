/*
 * Local home for RequestDO entity beans that routes finder, home and create calls to a
 * RequestDOBean instance borrowed from the EJB container base class. Single-result finders get a
 * StructuredActualDOKey from the bean and turn it into a RequestDO with activateBean_Local.
 * Collection finders pass the bean's result through getCMP20Collection_Local. Home methods return
 * the bean's result unchanged and hand the instance back in finally, whatever happens. Create
 * methods run the container's pre-create, ejbCreate, post-create and ejbPostCreate steps in a
 * fixed order and report any failure to createFailure.
 */
package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;
import com.ibm.ejs.container.EntityBeanO;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.enums.RestrictionEnumeration;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.application.CreateChainedException;

public class EJSBMPRequestDOHomeBean_48013089 extends EJSHome {
   static final long serialVersionUID = 61L;

   /**
    * Every finder here handles the finder instance the same way. On success or FinderException the
    * instance is released and beanO is set to null, so the finally block discards it only when
    * some other throwable escaped before release, such as a RemoteException from
    * activateBean_Local.
    */
   public RequestDO findByTargetActualIdAndEmptyForKind_Local(long targetActualId, int kind) throws FinderException, RemoteException {
      RequestDO result = null;
      EntityBeanO beanO = null;
      StructuredActualDOKey key = null;

      try {
         beanO = super.getFinderEntityBeanO();
         // The bean's finder yields only the primary key, which activateBean_Local then turns into
         // the RequestDO returned to the caller.
         key = ((RequestDOBean)beanO.getEnterpriseBean()).ejbFindByTargetActualIdAndEmptyForKind(targetActualId, kind);
         // Activation runs before the instance is released, so a FinderException thrown here still
         // takes the release path in the catch.
         result = (RequestDO)this.activateBean_Local(key);
         super.releaseFinderEntityBeanO(beanO);
         beanO = null;
      } catch (FinderException e) {
         super.releaseFinderEntityBeanO(beanO);
         beanO = null;
         throw e;
      } finally {
         if (beanO != null) {
            super.discardFinderEntityBeanO(beanO);
         }

      }

      return result;
   }

   /**
    * Home method that forwards all thirteen arguments unchanged to the bean's ejbHome method; the
    * six dates and the restriction are interpreted there, not here.
    */
   public Collection getReferencesForKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(ApplicationContext context, RequestKindEnumeration[] requestKinds, int[] targetActualKinds, PropertyKindEnumeration[] propertyKinds, Object[] propertyValues, Date date1, Date date2, Date date3, Date date4, Date date5, Date date6, AgreementObjectReference[] topLevelReferences, RestrictionEnumeration restriction) throws SpecNotFoundException, RemoteException {
      Collection result = null;
      EntityBeanO beanO = null;

      Collection returnValue;
      try {
         beanO = this.getHomeMethodEntityBeanO();
         result = ((RequestDOBean)beanO.getEnterpriseBean()).ejbHomeGetReferencesForKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(context, requestKinds, targetActualKinds, propertyKinds, propertyValues, date1, date2, date3, date4, date5, date6, topLevelReferences, restriction);
         returnValue = result;
      } finally {
         // Unlike finders, home-method instances are always released, never discarded, whether the
         // bean call returned or threw.
         if (beanO != null) {
            this.releaseHomeMethodEntityBeanO(beanO);
         }

      }

      return returnValue;
   }

   public Collection findAllRequestsByCompositeIdAndKind_Local(long compositeId, int kind) throws FinderException, RemoteException {
      Collection result = null;
      EntityBeanO beanO = null;

      try {
         beanO = super.getFinderEntityBeanO();
         // The bean's raw finder result is converted by getCMP20Collection_Local before the
         // instance is released, so a FinderException from either step still goes through the
         // release path.
         result = super.getCMP20Collection_Local(((RequestDOBean)beanO.getEnterpriseBean()).ejbFindAllRequestsByCompositeIdAndKind(compositeId, kind));
         super.releaseFinderEntityBeanO(beanO);
         beanO = null;
      } catch (FinderException e) {
         super.releaseFinderEntityBeanO(beanO);
         beanO = null;
         throw e;
      } finally {
         if (beanO != null) {
            super.discardFinderEntityBeanO(beanO);
         }

      }

      return result;
   }

   public Collection findByTargetActualId_Local(long targetActualId) throws FinderException, RemoteException {
      Collection result = null;
      EntityBeanO beanO = null;

      try {
         beanO = super.getFinderEntityBeanO();
         // targetActualId is the only filter passed to the bean; release and discard follow the
         // same rules as the other collection finders.
         result = super.getCMP20Collection_Local(((RequestDOBean)beanO.getEnterpriseBean()).ejbFindByTargetActualId(targetActualId));
         super.releaseFinderEntityBeanO(beanO);
         beanO = null;
      } catch (FinderException e) {
         super.releaseFinderEntityBeanO(beanO);
         beanO = null;
         throw e;
      } finally {
         if (beanO != null) {
            super.discardFinderEntityBeanO(beanO);
         }

      }

      return result;
   }

   /**
    * Looks up the single request behind an AgreementObjectReference, with the same
    * key-then-activate flow as the other single-result finders.
    */
   public RequestDO findByObjectReference_Local(AgreementObjectReference reference) throws FinderException, RemoteException {
      RequestDO result = null;
      EntityBeanO beanO = null;
      StructuredActualDOKey key = null;

      try {
         beanO = super.getFinderEntityBeanO();
         key = ((RequestDOBean)beanO.getEnterpriseBean()).ejbFindByObjectReference(reference);
         result = (RequestDO)this.activateBean_Local(key);
         super.releaseFinderEntityBeanO(beanO);
         beanO = null;
      } catch (FinderException e) {
         super.releaseFinderEntityBeanO(beanO);
         beanO = null;
         throw e;
      } finally {
         if (beanO != null) {
            super.discardFinderEntityBeanO(beanO);
         }

      }

      return result;
   }

   /**
    * Singular counterpart of the kinds-based query: one request kind, a ProductKindEnumeration in
    * place of the int target kinds, and one top-level agreement reference instead of an array, all
    * forwarded unchanged.
    */
   public Collection getReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(ApplicationContext context, RequestKindEnumeration requestKind, ProductKindEnumeration productKind, PropertyKindEnumeration[] propertyKinds, Object[] propertyValues, Date date1, Date date2, Date date3, Date date4, Date date5, Date date6, AgreementObjectReference topLevelAgreement, RestrictionEnumeration restriction) throws SpecNotFoundException, RemoteException {
      Collection result = null;
      EntityBeanO beanO = null;

      Collection returnValue;
      try {
         beanO = this.getHomeMethodEntityBeanO();
         result = ((RequestDOBean)beanO.getEnterpriseBean()).ejbHomeGetReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(context, requestKind, productKind, propertyKinds, propertyValues, date1, date2, date3, date4, date5, date6, topLevelAgreement, restriction);
         returnValue = result;
      } finally {
         if (beanO != null) {
            this.releaseHomeMethodEntityBeanO(beanO);
         }

      }

      return returnValue;
   }

   /**
    * First asks getBean_Local for the primary key; only when that returns null does it run the
    * bean's ejbFindByPrimaryKey and activate the key it returns.
    */
   public RequestDO findByPrimaryKey_Local(StructuredActualDOKey primaryKey) throws FinderException, RemoteException {
      RequestDO result = (RequestDO)super.getBean_Local(primaryKey);
      if (result == null) {
         StructuredActualDOKey key = null;
         EntityBeanO beanO = null;

         try {
            beanO = super.getFindByPrimaryKeyEntityBeanO();
            key = ((RequestDOBean)beanO.getEnterpriseBean()).ejbFindByPrimaryKey(primaryKey);
            super.releaseFinderEntityBeanO(beanO);
            beanO = null;
         } catch (FinderException e) {
            super.releaseFinderEntityBeanO(beanO);
            beanO = null;
            throw e;
         } finally {
            if (beanO != null) {
               super.discardFinderEntityBeanO(beanO);
            }

         }

         // Activation happens after the finally block, so the finder instance is already released
         // and a failure here cannot reach the release or discard path.
         result = (RequestDO)super.activateBean_Local(key);
      }

      return result;
   }

   /**
    * Passes the given references to the bean's home method and returns the array it builds; no
    * check on null or empty input is made here.
    */
   public AgreementObjectReference[] getTopLevelOnlyActualReferences(ApplicationContext context, AgreementObjectReference[] references) throws RemoteException {
      AgreementObjectReference[] result = null;
      EntityBeanO beanO = null;

      AgreementObjectReference[] returnValue;
      try {
         beanO = this.getHomeMethodEntityBeanO();
         result = ((RequestDOBean)beanO.getEnterpriseBean()).ejbHomeGetTopLevelOnlyActualReferences(context, references);
         returnValue = result;
      } finally {
         if (beanO != null) {
            this.releaseHomeMethodEntityBeanO(beanO);
         }

      }

      return returnValue;
   }

   /**
    * Same delegation as getTopLevelOnlyActualReferences, but to the bean's
    * ejbHomeGetTopLevelOnlyActualReferencesUR.
    */
   public AgreementObjectReference[] getTopLevelOnlyActualReferencesUR(ApplicationContext context, AgreementObjectReference[] references) throws RemoteException {
      AgreementObjectReference[] result = null;
      EntityBeanO beanO = null;

      AgreementObjectReference[] returnValue;
      try {
         beanO = this.getHomeMethodEntityBeanO();
         result = ((RequestDOBean)beanO.getEnterpriseBean()).ejbHomeGetTopLevelOnlyActualReferencesUR(context, references);
         returnValue = result;
      } finally {
         if (beanO != null) {
            this.releaseHomeMethodEntityBeanO(beanO);
         }

      }

      return returnValue;
   }

   public EJSBMPRequestDOHomeBean_48013089() throws RemoteException {
   }

   /**
    * Creates a request from a RequestSpecDO; requestSpec and flag reach both ejbCreate and
    * ejbPostCreate, in that order.
    */
   public RequestDO create_Local(RequestSpecDO requestSpec, boolean flag) throws CreateException, CreateChainedException, RemoteException {
      RequestDO result = null;
      BeanO beanO = null;
      StructuredActualDOKey key = null;
      boolean failed = false;
      boolean preCreated = false;

      RequestDO returnValue;
      try {
         beanO = super.createBeanO();
         RequestDOBean bean = (RequestDOBean)beanO.getEnterpriseBean();
         // preCreated records what preEjbCreate returned; afterPostCreateCompletion runs only when
         // it was true and no later step failed.
         preCreated = super.preEjbCreate(beanO);
         key = bean.ejbCreate(requestSpec, flag);
         // The key from ejbCreate is handed to postCreate_Local to obtain the RequestDO that is
         // returned, and only then does ejbPostCreate run with the same arguments.
         result = (RequestDO)super.postCreate_Local(beanO, key, true);
         bean.ejbPostCreate(requestSpec, flag);
         super.afterPostCreate(beanO, key);
         returnValue = result;
      } catch (CreateException e) {
         failed = true;
         throw e;
      } catch (CreateChainedException e) {
         failed = true;
         throw e;
      } catch (RemoteException e) {
         failed = true;
         throw e;
      } catch (Throwable e) {
         failed = true;
         // Anything other than the three rethrown exception types, including runtime errors, is
         // wrapped in CreateFailureException, so callers see one failure type for unexpected
         // errors.
         throw new CreateFailureException(e);
      } finally {
         // The failed flag makes the two cleanup branches exclusive. For example, if ejbCreate
         // throws CreateException, failed becomes true, afterPostCreateCompletion is skipped and
         // createFailure receives the bean instance.
         if (preCreated && !failed) {
            super.afterPostCreateCompletion(beanO);
         }

         if (failed) {
            super.createFailure(beanO);
         }

      }

      return returnValue;
   }

   /**
    * Returns request references for one status and one kind from the bean's home method; a
    * SpecificationViolationException from the bean passes straight through after the instance is
    * released.
    */
   public Collection getRequestReferencesForStatusAndKind(ApplicationContext context, RequestStatusEnumeration status, RequestKindEnumeration kind) throws SpecificationViolationException, RemoteException {
      Collection result = null;
      EntityBeanO beanO = null;

      Collection returnValue;
      try {
         beanO = this.getHomeMethodEntityBeanO();
         result = ((RequestDOBean)beanO.getEnterpriseBean()).ejbHomeGetRequestReferencesForStatusAndKind(context, status, kind);
         returnValue = result;
      } finally {
         if (beanO != null) {
            this.releaseHomeMethodEntityBeanO(beanO);
         }

      }

      return returnValue;
   }

   /**
    * Kinds, target kinds and status strings go to the bean as arrays, along with four dates and a
    * boxed Long id, all unchanged.
    */
   public Collection getReferencesForKindsAndTargetActualKindsAndStatusesAndDates(ApplicationContext context, RequestKindEnumeration[] requestKinds, int[] targetActualKinds, String[] statuses, Date date1, Date date2, Date date3, Date date4, Long id) throws SpecNotFoundException, RemoteException {
      Collection result = null;
      EntityBeanO beanO = null;

      Collection returnValue;
      try {
         beanO = this.getHomeMethodEntityBeanO();
         result = ((RequestDOBean)beanO.getEnterpriseBean()).ejbHomeGetReferencesForKindsAndTargetActualKindsAndStatusesAndDates(context, requestKinds, targetActualKinds, statuses, date1, date2, date3, date4, id);
         returnValue = result;
      } finally {
         if (beanO != null) {
            this.releaseHomeMethodEntityBeanO(beanO);
         }

      }

      return returnValue;
   }

   /**
    * No-argument create with the same step order and cleanup as the spec-based create:
    * CreateException and RemoteException are rethrown as they are, and anything else is wrapped.
    */
   public RequestDO create_Local() throws CreateException, RemoteException {
      RequestDO result = null;
      BeanO beanO = null;
      StructuredActualDOKey key = null;
      boolean failed = false;
      boolean preCreated = false;

      RequestDO returnValue;
      try {
         beanO = super.createBeanO();
         RequestDOBean bean = (RequestDOBean)beanO.getEnterpriseBean();
         preCreated = super.preEjbCreate(beanO);
         key = bean.ejbCreate();
         result = (RequestDO)super.postCreate_Local(beanO, key, true);
         bean.ejbPostCreate();
         super.afterPostCreate(beanO, key);
         returnValue = result;
      } catch (CreateException e) {
         failed = true;
         throw e;
      } catch (RemoteException e) {
         failed = true;
         throw e;
      } catch (Throwable e) {
         failed = true;
         throw new CreateFailureException(e);
      } finally {
         if (preCreated && !failed) {
            super.afterPostCreateCompletion(beanO);
         }

         if (failed) {
            super.createFailure(beanO);
         }

      }

      return returnValue;
   }

   /**
    * Filters the requests of one target actual by arrays of kinds and statuses; the bean's result
    * is converted with getCMP20Collection_Local, like the other collection finders.
    */
   public Collection findByTargetActualIdAndKindsAndStatuses_Local(long targetActualId, RequestKindEnumeration[] kinds, RequestStatusEnumeration[] statuses) throws FinderException, RemoteException {
      Collection result = null;
      EntityBeanO beanO = null;

      try {
         beanO = super.getFinderEntityBeanO();
         result = super.getCMP20Collection_Local(((RequestDOBean)beanO.getEnterpriseBean()).ejbFindByTargetActualIdAndKindsAndStatuses(targetActualId, kinds, statuses));
         super.releaseFinderEntityBeanO(beanO);
         beanO = null;
      } catch (FinderException e) {
         super.releaseFinderEntityBeanO(beanO);
         beanO = null;
         throw e;
      } finally {
         if (beanO != null) {
            super.discardFinderEntityBeanO(beanO);
         }

      }

      return result;
   }

   /**
    * Same as the top-level-only variant without the topLevelReferences argument; all twelve
    * arguments go to the bean unchanged.
    */
   public Collection getReferencesForKindsAndTargetActualKindsAndPropertiesAndDates(ApplicationContext context, RequestKindEnumeration[] requestKinds, int[] targetActualKinds, PropertyKindEnumeration[] propertyKinds, Object[] propertyValues, Date date1, Date date2, Date date3, Date date4, Date date5, Date date6, RestrictionEnumeration restriction) throws SpecNotFoundException, RemoteException {
      Collection result = null;
      EntityBeanO beanO = null;

      Collection returnValue;
      try {
         beanO = this.getHomeMethodEntityBeanO();
         result = ((RequestDOBean)beanO.getEnterpriseBean()).ejbHomeGetReferencesForKindsAndTargetActualKindsAndPropertiesAndDates(context, requestKinds, targetActualKinds, propertyKinds, propertyValues, date1, date2, date3, date4, date5, date6, restriction);
         returnValue = result;
      } finally {
         if (beanO != null) {
            this.releaseHomeMethodEntityBeanO(beanO);
         }

      }

      return returnValue;
   }
}
