/*
 * Forwards each call on the local home interface for agreement objects to a home bean that the
 * container supplies. Every method runs the same sequence. It borrows an EJSDeployedSupport from
 * the container and, if the container asks, packs its arguments into an Object array. It then
 * calls preInvoke with a fixed method number, casts the result to the home bean type and calls the
 * matching bean method. Finally it calls postInvoke with the same number and hands the support
 * object back through putEJSDeployedSupport. Declared checked exceptions are recorded on the
 * support object and rethrown, while RemoteException and any other Throwable go to
 * setUncheckedLocalException. The container field is not declared in this class, so all methods
 * share the one inherited from EJSLocalWrapper.
 */
package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

/*
 * Local home wrapper: every call is routed through the container's
 * preInvoke/postInvoke around the home bean, and the deployed support
 * object is always handed back to the container afterwards.
 */
public class EJSLocalBMPAgreementDOHome_a55e87f4 extends EJSLocalWrapper
                implements AgreementDOLocalHome {
 

    /* ---------------------------------------------------------------- */
    /* Home methods                                                     */
    /* ---------------------------------------------------------------- */

    public java.util.Collection findAllAgreementsByCompositeIdAndKind(long _long1, int _int2) throws javax.ejb.FinderException {
        // Starts as null and only changes when the bean call inside the try completes, so a path
        // that ends in the unchecked-exception handlers and then reaches the return statement
        // returns null.
        java.util.Collection _jacc_return = null;
        // Left null unless the container asks for arguments; preInvoke receives either this null
        // or the filled array.
        Object[] _jacc_arguments = null;
        // The support object is taken before the try block so that the finally block can always
        // hand this same instance back, whatever the bean call does.
        EJSDeployedSupport ivEJSDeployedSupport =
        container.getEJSDeployedSupport(this);
        try {
            // The array is built only when the container reports that it needs the EJB arguments,
            // so other calls skip the allocation and boxing.
            if (container.doesJaccNeedsEJBArguments(this)) {
                _jacc_arguments = new Object[2];
                // The primitives are boxed because the array holds Objects. For example, _long1 =
                // 42 and _int2 = 3 give the array {Long 42, Integer 3}, in parameter order.
                _jacc_arguments[0] = new Long(_long1);
                _jacc_arguments[1] = new Integer(_int2);
            }
           // Method number 0 names this method to the container, and the postInvoke call below
           // passes the same 0. The object returned by preInvoke is cast to the home bean, and its
           // _Local finder variant produces the collection.
           _jacc_return = ((EJSBMPAgreementDOHomeBean_a55e87f4)container.preInvoke(this, 0, ivEJSDeployedSupport, _jacc_arguments)).findAllAgreementsByCompositeIdAndKind_Local( _long1, _int2);
        } catch (javax.ejb.FinderException ex) {
           // The FinderException is first recorded on the support object as a checked exception
           // and then rethrown unchanged. The finally block still runs postInvoke before it
           // reaches the caller.
           ivEJSDeployedSupport.setCheckedException(ex);
           throw ex;

        } catch (java.rmi.RemoteException ex) {
           // RemoteException has its own catch block but is handled exactly like the Throwable
           // case below. Both are passed to setUncheckedLocalException, and neither catch block
           // contains a throw.
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } finally {
            // postInvoke sits in its own try block so that a RemoteException it throws is recorded
            // on the same support object. Because of the inner finally, that exception cannot stop
            // the support object from being returned.
            try {
               container.postInvoke(this, 0, ivEJSDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ivEJSDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                // Placing the return of the support object in an inner finally means the container
                // gets it back even when postInvoke fails with something other than
                // RemoteException.
                container.putEJSDeployedSupport(ivEJSDeployedSupport);
            }
       }
        return _jacc_return ;
    }

    public java.util.Collection findByProductKindAndAvailableRequestKind(za.co.garvevan.common.domain.ApplicationContext _applicationContext1, int[] _int_array2, int[] _int_array3) throws javax.ejb.FinderException {
        java.util.Collection _jacc_return = null;
        Object[] _jacc_arguments = null;
        EJSDeployedSupport ivEJSDeployedSupport =
        container.getEJSDeployedSupport(this);
        try {
            // The context and both int arrays are stored as references, so the array the container
            // sees holds the very objects the bean method is given.
            if (container.doesJaccNeedsEJBArguments(this)) {
                _jacc_arguments = new Object[3];
                _jacc_arguments[0] = _applicationContext1;
                _jacc_arguments[1] = _int_array2;
                _jacc_arguments[2] = _int_array3;
            }
           // Number 1 pairs with postInvoke(this, 1, ...). The bean's _Local finder variant runs
           // the query with both int arrays.
           _jacc_return = ((EJSBMPAgreementDOHomeBean_a55e87f4)container.preInvoke(this, 1, ivEJSDeployedSupport, _jacc_arguments)).findByProductKindAndAvailableRequestKind_Local( _applicationContext1,  _int_array2,  _int_array3);
        } catch (javax.ejb.FinderException ex) {
           // FinderException is the only checked exception this method declares, so it is the only
           // one recorded with setCheckedException and rethrown.
           ivEJSDeployedSupport.setCheckedException(ex);
           throw ex;

        } catch (java.rmi.RemoteException ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } finally {
            try {
               container.postInvoke(this, 1, ivEJSDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ivEJSDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ivEJSDeployedSupport);
            }
       }
        return _jacc_return ;
    }

     /**
      * This method declares no checked exception, so it has no catch block that rethrows. Any
      * failure from preInvoke or the bean goes to setUncheckedLocalException.
      */
     public java.util.Collection getAgreementReferencesByKind(za.co.garvevan.common.domain.ApplicationContext _applicationContext1, za.co.garvevan.agreement.common.enums.ProductKindEnumeration _productKindEnumeration2) {
        java.util.Collection _jacc_return = null;
        Object[] _jacc_arguments = null;
        EJSDeployedSupport ivEJSDeployedSupport =
        container.getEJSDeployedSupport(this);
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _jacc_arguments = new Object[2];
                _jacc_arguments[0] = _applicationContext1;
                _jacc_arguments[1] = _productKindEnumeration2;
            }
           // Number 2. Unlike the finders, the bean method called here has the same name as this
           // method, with no _Local suffix.
           _jacc_return = ((EJSBMPAgreementDOHomeBean_a55e87f4)container.preInvoke(this, 2, ivEJSDeployedSupport, _jacc_arguments)).getAgreementReferencesByKind( _applicationContext1,  _productKindEnumeration2);
        } catch (java.rmi.RemoteException ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } finally {
            try {
               container.postInvoke(this, 2, ivEJSDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ivEJSDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ivEJSDeployedSupport);
            }
       }
        return _jacc_return ;
    }

    /**
     * Takes an array of product kinds, but only a single property kind.
     */
    public java.util.Collection getAgreementReferencesByKindAndPropertyKindAndSetValue(za.co.garvevan.common.domain.ApplicationContext _applicationContext1, za.co.garvevan.agreement.common.enums.ProductKindEnumeration[] _productKindEnumeration_array2, za.co.garvevan.agreement.common.enums.PropertyKindEnumeration _propertyKindEnumeration3) throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException {
        java.util.Collection _jacc_return = null;
        Object[] _jacc_arguments = null;
        EJSDeployedSupport ivEJSDeployedSupport =
        container.getEJSDeployedSupport(this);
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _jacc_arguments = new Object[3];
                _jacc_arguments[0] = _applicationContext1;
                _jacc_arguments[1] = _productKindEnumeration_array2;
                _jacc_arguments[2] = _propertyKindEnumeration3;
            }
           // Number 3, matched by postInvoke(this, 3, ...) below. The bean method has the same
           // name as this one.
           _jacc_return = ((EJSBMPAgreementDOHomeBean_a55e87f4)container.preInvoke(this, 3, ivEJSDeployedSupport, _jacc_arguments)).getAgreementReferencesByKindAndPropertyKindAndSetValue( _applicationContext1,  _productKindEnumeration_array2,  _propertyKindEnumeration3);
        } catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex) {
           // SpecNotFoundException is recorded as a checked exception before it is rethrown, so
           // the container knows which kind of failure postInvoke is completing.
           ivEJSDeployedSupport.setCheckedException(ex);
           throw ex;

        } catch (java.rmi.RemoteException ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } finally {
            try {
               container.postInvoke(this, 3, ivEJSDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ivEJSDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ivEJSDeployedSupport);
            }
       }
        return _jacc_return ;
    }

    public java.util.Collection getAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(za.co.garvevan.common.domain.ApplicationContext _applicationContext1, za.co.garvevan.agreement.common.enums.ProductKindEnumeration[] _productKindEnumeration_array2, za.co.garvevan.agreement.common.enums.PropertyKindEnumeration _propertyKindEnumeration3, za.co.garvevan.interfaces.agreements.AgreementStatusType[] _agreementStatusType_array4) throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException {
        java.util.Collection _jacc_return = null;
        Object[] _jacc_arguments = null;
        EJSDeployedSupport ivEJSDeployedSupport =
        container.getEJSDeployedSupport(this);
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Four slots are filled in parameter order: context, product kinds, property kind,
                // then statuses.
                _jacc_arguments = new Object[4];
                _jacc_arguments[0] = _applicationContext1;
                _jacc_arguments[1] = _productKindEnumeration_array2;
                _jacc_arguments[2] = _propertyKindEnumeration3;
                _jacc_arguments[3] = _agreementStatusType_array4;
            }
           // Number 4. The status array is passed to the bean as a fourth filter beyond those of
           // the method using number 3.
           _jacc_return = ((EJSBMPAgreementDOHomeBean_a55e87f4)container.preInvoke(this, 4, ivEJSDeployedSupport, _jacc_arguments)).getAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus( _applicationContext1,  _productKindEnumeration_array2,  _propertyKindEnumeration3,  _agreementStatusType_array4);
        } catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex) {
           ivEJSDeployedSupport.setCheckedException(ex);
           throw ex;

        } catch (java.rmi.RemoteException ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } finally {
            try {
               container.postInvoke(this, 4, ivEJSDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ivEJSDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ivEJSDeployedSupport);
            }
       }
        return _jacc_return ;
    }

    public java.util.Collection getAgreementReferencesByKindAndStatusAndDate(za.co.garvevan.common.domain.ApplicationContext _applicationContext1, za.co.garvevan.agreement.common.enums.ProductKindEnumeration[] _productKindEnumeration_array2, java.lang.String[] _string_array3, java.sql.Date _date4, java.sql.Date _date5) throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException {
        java.util.Collection _jacc_return = null;
        Object[] _jacc_arguments = null;
        EJSDeployedSupport ivEJSDeployedSupport =
        container.getEJSDeployedSupport(this);
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Five slots in parameter order. The two java.sql.Date values are stored as given,
                // with nothing here checking them for null or their order.
                _jacc_arguments = new Object[5];
                _jacc_arguments[0] = _applicationContext1;
                _jacc_arguments[1] = _productKindEnumeration_array2;
                _jacc_arguments[2] = _string_array3;
                _jacc_arguments[3] = _date4;
                _jacc_arguments[4] = _date5;
            }
           // Number 5. The String array and the two dates go to the bean unchanged.
           _jacc_return = ((EJSBMPAgreementDOHomeBean_a55e87f4)container.preInvoke(this, 5, ivEJSDeployedSupport, _jacc_arguments)).getAgreementReferencesByKindAndStatusAndDate( _applicationContext1,  _productKindEnumeration_array2,  _string_array3,  _date4,  _date5);
        } catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex) {
           ivEJSDeployedSupport.setCheckedException(ex);
           throw ex;

        } catch (java.rmi.RemoteException ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } finally {
            try {
               container.postInvoke(this, 5, ivEJSDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ivEJSDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ivEJSDeployedSupport);
            }
       }
        return _jacc_return ;
    }

    /**
     * Has the same parameter list as the previous method, but a separate method number and a
     * separate bean method.
     */
    public java.util.Collection getAgreementReferencesByKindAndStatusAndDateFix(za.co.garvevan.common.domain.ApplicationContext _applicationContext1, za.co.garvevan.agreement.common.enums.ProductKindEnumeration[] _productKindEnumeration_array2, java.lang.String[] _string_array3, java.sql.Date _date4, java.sql.Date _date5) throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException {
        java.util.Collection _jacc_return = null;
        Object[] _jacc_arguments = null;
        EJSDeployedSupport ivEJSDeployedSupport =
        container.getEJSDeployedSupport(this);
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _jacc_arguments = new Object[5];
                _jacc_arguments[0] = _applicationContext1;
                _jacc_arguments[1] = _productKindEnumeration_array2;
                _jacc_arguments[2] = _string_array3;
                _jacc_arguments[3] = _date4;
                _jacc_arguments[4] = _date5;
            }
           // Number 6 keeps this method apart from the number 5 used by the method with the same
           // parameters.
           _jacc_return = ((EJSBMPAgreementDOHomeBean_a55e87f4)container.preInvoke(this, 6, ivEJSDeployedSupport, _jacc_arguments)).getAgreementReferencesByKindAndStatusAndDateFix( _applicationContext1,  _productKindEnumeration_array2,  _string_array3,  _date4,  _date5);
        } catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex) {
           ivEJSDeployedSupport.setCheckedException(ex);
           throw ex;

        } catch (java.rmi.RemoteException ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } finally {
            try {
               container.postInvoke(this, 6, ivEJSDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ivEJSDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ivEJSDeployedSupport);
            }
       }
        return _jacc_return ;
    }
    /**
     * Declares no checked exception, so apart from the unchecked-exception handlers the error
     * paths match those of the method using number 2.
     */
    public java.util.Collection getCompositeAgreementReferencesByKind(za.co.garvevan.common.domain.ApplicationContext _applicationContext1, za.co.garvevan.agreement.common.enums.ProductKindEnumeration[] _productKindEnumeration_array2) {
        java.util.Collection _jacc_return = null;
        Object[] _jacc_arguments = null;
        EJSDeployedSupport ivEJSDeployedSupport =
        container.getEJSDeployedSupport(this);
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _jacc_arguments = new Object[2];
                _jacc_arguments[0] = _applicationContext1;
                _jacc_arguments[1] = _productKindEnumeration_array2;
            }
           // Number 7. The bean method receives the product kind array as given.
           _jacc_return = ((EJSBMPAgreementDOHomeBean_a55e87f4)container.preInvoke(this, 7, ivEJSDeployedSupport, _jacc_arguments)).getCompositeAgreementReferencesByKind( _applicationContext1,  _productKindEnumeration_array2);
        } catch (java.rmi.RemoteException ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } finally {
            try {
               container.postInvoke(this, 7, ivEJSDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ivEJSDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ivEJSDeployedSupport);
            }
       }
        return _jacc_return ;
    }

    public  void remove(java.lang.Object _object1) throws javax.ejb.RemoveException, javax.ejb.EJBException {
        Object[] _jacc_arguments=null;
        // The support object is taken here in a single statement. As in every other method, it is
        // released in the innermost finally block.
        EJSDeployedSupport ivEJSDeployedSupport =container.getEJSDeployedSupport(this);
        try {
            // A single slot holds the key object passed to remove, with no boxing needed because
            // it is already an Object.
            if (container.doesJaccNeedsEJBArguments(this)) {
                _jacc_arguments = new Object[1];
                _jacc_arguments[0] = _object1;
            }
            ((EJSBMPAgreementDOHomeBean_a55e87f4)container.preInvoke(this, 8, ivEJSDeployedSupport, _jacc_arguments)).remove( _object1);
        } catch (javax.ejb.RemoveException ex) {
            // RemoveException is recorded and rethrown. The postInvoke call with number 8 still
            // runs first in the finally block.
            ivEJSDeployedSupport.setCheckedException(ex);
            throw ex;

        } catch (javax.ejb.EJBException ex) {
           // EJBException is caught ahead of RemoteException and Throwable and handled the same
           // way as them, through setUncheckedLocalException, with no throw in this block.
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } catch (java.rmi.RemoteException ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } finally {
            try {
               // Number 8, matching the preInvoke call in the try block. The method is void, so
               // nothing is returned after cleanup.
               container.postInvoke(this, 8, ivEJSDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ivEJSDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ivEJSDeployedSupport);
            }
       }
    }

    public za.co.garvevan.agreement.common.AgreementObjectReference getAgreementReferenceByObjectOid(za.co.garvevan.common.domain.ApplicationContext _applicationContext1, long _long2) {
        za.co.garvevan.agreement.common.AgreementObjectReference _jacc_return = null;
        Object[] _jacc_arguments = null;
        EJSDeployedSupport ivEJSDeployedSupport =
        container.getEJSDeployedSupport(this);
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _jacc_arguments = new Object[2];
                _jacc_arguments[0] = _applicationContext1;
                // The long object id is boxed. For example, 1001 becomes Long 1001 in the second
                // slot.
                _jacc_arguments[1] = new Long(_long2);
            }
           // Number 9. Returns a single reference rather than a collection, and stays null if the
           // bean call does not complete.
           _jacc_return = ((EJSBMPAgreementDOHomeBean_a55e87f4)container.preInvoke(this, 9, ivEJSDeployedSupport, _jacc_arguments)).getAgreementReferenceByObjectOid( _applicationContext1,  _long2);
        } catch (java.rmi.RemoteException ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } finally {
            try {
               container.postInvoke(this, 9, ivEJSDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ivEJSDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ivEJSDeployedSupport);
            }
       }
        return _jacc_return ;
    }

     /**
      * Declares two checked exceptions, and each gets its own catch block that records and
      * rethrows it.
      */
     public  za.co.garvevan.agreement.common.AgreementObjectReference[] getAgreementReferencesByProductKindAndRequestKind(za.co.garvevan.common.domain.ApplicationContext _applicationContext1, int[] _int_array2, int[] _int_array3) throws za.co.garvevan.agreement.common.exceptions.ProductNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecNotFoundException {
        za.co.garvevan.agreement.common.AgreementObjectReference[] _jacc_return = null;
        Object[] _jacc_arguments = null;
        EJSDeployedSupport ivEJSDeployedSupport =
        container.getEJSDeployedSupport(this);
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _jacc_arguments = new Object[3];
                _jacc_arguments[0] = _applicationContext1;
                _jacc_arguments[1] = _int_array2;
                _jacc_arguments[2] = _int_array3;
            }
           // Number 10. The bean method returns an array, so _jacc_return is typed as an array
           // rather than a Collection.
           _jacc_return = ((EJSBMPAgreementDOHomeBean_a55e87f4)container.preInvoke(this, 10, ivEJSDeployedSupport, _jacc_arguments)).getAgreementReferencesByProductKindAndRequestKind( _applicationContext1,  _int_array2,  _int_array3);
        } catch (za.co.garvevan.agreement.common.exceptions.ProductNotFoundException ex) {
           // ProductNotFoundException and SpecNotFoundException are handled identically: each is
           // recorded with setCheckedException and then rethrown.
           ivEJSDeployedSupport.setCheckedException(ex);
           throw ex;

        } catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex) {
           ivEJSDeployedSupport.setCheckedException(ex);
           throw ex;

        } catch (java.rmi.RemoteException ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } finally {
            try {
               container.postInvoke(this, 10, ivEJSDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ivEJSDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ivEJSDeployedSupport);
            }
       }
        return _jacc_return ;
    }

     public  za.co.garvevan.agreement.common.AgreementObjectReference[] getComponentsForAgreementAndKind(za.co.garvevan.common.domain.ApplicationContext _applicationContext1, za.co.garvevan.agreement.common.AgreementObjectReference _agreementObjectReference2, int _int3) throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException {
        za.co.garvevan.agreement.common.AgreementObjectReference[] _jacc_return = null;
        Object[] _jacc_arguments = null;
        EJSDeployedSupport ivEJSDeployedSupport =
        container.getEJSDeployedSupport(this);
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _jacc_arguments = new Object[3];
                _jacc_arguments[0] = _applicationContext1;
                _jacc_arguments[1] = _agreementObjectReference2;
                // The int kind is boxed. For example, _int3 = 2 becomes Integer 2 in the third
                // slot, after the context and the agreement reference.
                _jacc_arguments[2] = new Integer(_int3);
            }
           // Number 11. The agreement reference is passed to the bean as given, with no null check
           // here.
           _jacc_return = ((EJSBMPAgreementDOHomeBean_a55e87f4)container.preInvoke(this, 11, ivEJSDeployedSupport, _jacc_arguments)).getComponentsForAgreementAndKind( _applicationContext1,  _agreementObjectReference2,  _int3);
        } catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex) {
           ivEJSDeployedSupport.setCheckedException(ex);
           // OnlyActualNotFoundException is the only checked exception declared, so only it leaves
           // this method by the rethrow in this catch block.
           throw ex;

        } catch (java.rmi.RemoteException ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } finally {
            try {
               container.postInvoke(this, 11, ivEJSDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ivEJSDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ivEJSDeployedSupport);
            }
       }
        return _jacc_return ;
    }

    public za.co.garvevan.agreement.domain.actual.AgreementDO create() throws javax.ejb.CreateException {
        za.co.garvevan.agreement.domain.actual.AgreementDO _jacc_return = null;
        Object[] _jacc_arguments = null;
        EJSDeployedSupport ivEJSDeployedSupport =
        container.getEJSDeployedSupport(this);
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // With no parameters, the container still gets an empty array rather than null
                // when it asks for arguments.
                _jacc_arguments = new Object[0];
            }
            // Number 12. The call goes to create_Local with no arguments, and the created
            // AgreementDO is returned to the caller.
            _jacc_return = ((EJSBMPAgreementDOHomeBean_a55e87f4)container.preInvoke(this, 12, ivEJSDeployedSupport, _jacc_arguments)).create_Local( );
        } catch (javax.ejb.CreateException ex) {
           ivEJSDeployedSupport.setCheckedException(ex);
           throw ex;

        } catch (java.rmi.RemoteException ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } finally {
            try {
               container.postInvoke(this, 12, ivEJSDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ivEJSDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ivEJSDeployedSupport);
            }
       }
        return _jacc_return ;
    }

    public za.co.garvevan.agreement.domain.actual.AgreementDO create(za.co.garvevan.agreement.domain.spec.ProductDO _productDO1) throws za.co.garvevan.exceptions.application.CreateChainedException, javax.ejb.CreateException {
        za.co.garvevan.agreement.domain.actual.AgreementDO _jacc_return = null;
        Object[] _jacc_arguments = null;
        EJSDeployedSupport ivEJSDeployedSupport =
        container.getEJSDeployedSupport(this);
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _jacc_arguments = new Object[1];
                // The ProductDO is placed in the array as the same reference that is later passed
                // to create_Local.
                _jacc_arguments[0] = _productDO1;
            }
           // Number 13 is kept separate from the 12 used by the no-argument create, so each
           // overload has its own pair of preInvoke and postInvoke numbers.
           _jacc_return = ((EJSBMPAgreementDOHomeBean_a55e87f4)container.preInvoke(this, 13, ivEJSDeployedSupport, _jacc_arguments)).create_Local( _productDO1);
        } catch (za.co.garvevan.exceptions.application.CreateChainedException ex) {
           // CreateChainedException and CreateException have separate catch blocks with the same
           // body: each is recorded as a checked exception and then rethrown.
           ivEJSDeployedSupport.setCheckedException(ex);
           throw ex;

        } catch (javax.ejb.CreateException ex) {
           ivEJSDeployedSupport.setCheckedException(ex);
           throw ex;

        } catch (java.rmi.RemoteException ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } finally {
            try {
               container.postInvoke(this, 13, ivEJSDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ivEJSDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ivEJSDeployedSupport);
            }
       }
        return _jacc_return ;
    }

    public za.co.garvevan.agreement.domain.actual.AgreementDO findByExternalReference(za.co.garvevan.common.domain.ApplicationContext _applicationContext1, java.lang.String _string2, java.lang.String _string3) throws javax.ejb.FinderException, za.co.garvevan.agreement.common.exceptions.ProductNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException {
        za.co.garvevan.agreement.domain.actual.AgreementDO _jacc_return = null;
        Object[] _jacc_arguments = null;
        EJSDeployedSupport ivEJSDeployedSupport =
        container.getEJSDeployedSupport(this);
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Both strings are stored as given after the context, in parameter order.
                _jacc_arguments = new Object[3];
                _jacc_arguments[0] = _applicationContext1;
                _jacc_arguments[1] = _string2;
                _jacc_arguments[2] = _string3;
            }
           // Number 14. The bean's _Local finder variant returns the single matching AgreementDO.
           _jacc_return = ((EJSBMPAgreementDOHomeBean_a55e87f4)container.preInvoke(this, 14, ivEJSDeployedSupport, _jacc_arguments)).findByExternalReference_Local( _applicationContext1,  _string2,  _string3);
        } catch (javax.ejb.FinderException ex) {
           // This method declares four checked exceptions, and each is recorded and rethrown in
           // turn. Only exceptions that are not among them reach the unchecked handlers.
           ivEJSDeployedSupport.setCheckedException(ex);
           throw ex;

        } catch (za.co.garvevan.agreement.common.exceptions.ProductNotFoundException ex) {
           ivEJSDeployedSupport.setCheckedException(ex);
           throw ex;

        } catch (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex) {
           ivEJSDeployedSupport.setCheckedException(ex);
           throw ex;

        } catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex) {
           ivEJSDeployedSupport.setCheckedException(ex);
           throw ex;

        } catch (java.rmi.RemoteException ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } finally {
            try {
               container.postInvoke(this, 14, ivEJSDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ivEJSDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ivEJSDeployedSupport);
            }
       }
        return _jacc_return ;
    }

    public za.co.garvevan.agreement.domain.actual.AgreementDO findByObjectReference(za.co.garvevan.agreement.common.AgreementObjectReference _agreementObjectReference1) throws javax.ejb.FinderException {
        za.co.garvevan.agreement.domain.actual.AgreementDO _jacc_return = null;
        Object[] _jacc_arguments = null;
        EJSDeployedSupport ivEJSDeployedSupport =
        container.getEJSDeployedSupport(this);
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _jacc_arguments = new Object[1];
                // The object reference fills the only slot; no boxing is needed.
                _jacc_arguments[0] = _agreementObjectReference1;
            }
           // Number 15. Looks up the agreement through findByObjectReference_Local on the home
           // bean.
           _jacc_return = ((EJSBMPAgreementDOHomeBean_a55e87f4)container.preInvoke(this, 15, ivEJSDeployedSupport, _jacc_arguments)).findByObjectReference_Local( _agreementObjectReference1);
        } catch (javax.ejb.FinderException ex) {
           ivEJSDeployedSupport.setCheckedException(ex);
           throw ex;

        } catch (java.rmi.RemoteException ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } finally {
            try {
               container.postInvoke(this, 15, ivEJSDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ivEJSDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ivEJSDeployedSupport);
            }
       }
        return _jacc_return ;
    }

    public za.co.garvevan.agreement.domain.actual.AgreementDO findByPrimaryKey(za.co.garvevan.agreement.domain.actual.StructuredActualDOKey _structuredActualDOKey1) throws javax.ejb.FinderException {
        za.co.garvevan.agreement.domain.actual.AgreementDO _jacc_return = null;
        Object[] _jacc_arguments = null;
        EJSDeployedSupport ivEJSDeployedSupport =
        container.getEJSDeployedSupport(this);
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _jacc_arguments = new Object[1];
                // The structured key fills the only slot and is passed to the bean as the same
                // reference.
                _jacc_arguments[0] = _structuredActualDOKey1;
            }
           // Number 16, the highest number used in this class. Each method from 0 to 16 passes its
           // own number to both preInvoke and postInvoke.
           _jacc_return = ((EJSBMPAgreementDOHomeBean_a55e87f4)container.preInvoke(this, 16, ivEJSDeployedSupport, _jacc_arguments)).findByPrimaryKey_Local( _structuredActualDOKey1);
        } catch (javax.ejb.FinderException ex) {
           ivEJSDeployedSupport.setCheckedException(ex);
           throw ex;

        } catch (java.rmi.RemoteException ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } catch (Throwable ex) {
           ivEJSDeployedSupport.setUncheckedLocalException(ex);

        } finally {
            try {
               // Uses the same 16 as the preInvoke call above, so the container closes the call it
               // opened for this finder.
               container.postInvoke(this, 16, ivEJSDeployedSupport);
            } catch (java.rmi.RemoteException ex) {
                ivEJSDeployedSupport.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(ivEJSDeployedSupport);
            }
       }
        return _jacc_return ;
    }

    // Constructor
    public EJSLocalBMPAgreementDOHome_a55e87f4() {
        // The constructor takes no arguments and sets nothing itself. The container field that
        // every method reads is not assigned anywhere in this class.
        super();
    }
}
