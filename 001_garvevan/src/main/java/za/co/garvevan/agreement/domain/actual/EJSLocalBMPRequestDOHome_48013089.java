/*
 * Forwards every local-home call (finders, queries, two creates and a remove) to the home bean
 * that the container returns from preInvoke, and hands back the bean's result unchanged. Each
 * method follows the same sequence. It takes an EJSDeployedSupport from the container and builds
 * an argument array only when the container asks for one. It calls preInvoke with a fixed integer
 * and calls the bean. Declared checked exceptions are recorded and rethrown, while every other
 * failure is only recorded. postInvoke then runs with the same integer, and the support object is
 * returned to the container last. The only shared state is the inherited container field;
 * everything else is local to one call.
 */
package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import javax.ejb.RemoveException;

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

/**
 * The class declares no fields of its own, so two calls running at once share nothing but the
 * container; each call keeps its own EJSDeployedSupport and argument array.
 */
public class EJSLocalBMPRequestDOHome_48013089
    extends EJSLocalWrapper
    implements RequestDOLocalHome
{

    /**
     * Yields whatever collection the bean's findAllRequestsByCompositeIdAndKind_Local returns for
     * the same two values. A FinderException, or any subclass of it, reaches the caller after
     * being recorded, while other failures are only recorded here.
     */
    public java.util.Collection findAllRequestsByCompositeIdAndKind(long compositeId, int kind)
        throws javax.ejb.FinderException
    {
        // The support object obtained here is given back through putEJSDeployedSupport in the
        // innermost finally. That runs on every path, including when postInvoke itself throws
        // something not caught there.
        EJSDeployedSupport eJSDeployedSupport = container.getEJSDeployedSupport(this);
        // args stays null unless the container asks for the arguments, so in the common case
        // preInvoke receives null and no array is built.
        Object args[] = null;
        java.util.Collection collection = null;
        try
        {
            // The arguments are packed only when this check is true; otherwise the boxing and
            // copying below are skipped entirely.
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                // Primitives must be boxed because args is an Object array. For example,
                // compositeId 42 and kind 3 become Long 42 at index 0 and Integer 3 at index 1,
                // matching parameter order.
                args[0] = new Long(compositeId);
                args[1] = new Integer(kind);
            }
            // preInvoke has to run before the bean method, because it is what returns the bean
            // instance, cast here to the home bean class. The same 0 is passed to postInvoke in
            // the finally block.
            EJSBMPRequestDOHomeBean_48013089 bean = (EJSBMPRequestDOHomeBean_48013089)container.preInvoke(this, 0, eJSDeployedSupport, args);
            // collection is assigned only if this call returns normally. If a failure is recorded
            // below and the method still returns, the caller gets null.
            collection = bean.findAllRequestsByCompositeIdAndKind_Local(compositeId, kind);
        }
        catch(javax.ejb.FinderException finderexception)
        {
            // The declared checked exception is recorded as checked and rethrown unchanged. It
            // must be caught before Throwable, or the later clause would make this one unreachable
            // and the code would not compile.
            eJSDeployedSupport.setCheckedException(finderexception);
            throw finderexception;
        }
        catch(java.rmi.RemoteException remoteexception)
        {
            // Java allows this catch only because preInvoke or the bean call declares
            // RemoteException. It is handled like any unexpected failure and is not rethrown from
            // this block.
            eJSDeployedSupport.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            // Runtime exceptions and errors end up here and are recorded as unchecked local
            // failures; nothing in this block rethrows them.
            eJSDeployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                // postInvoke runs whether the bean call returned, had its failure recorded, or is
                // rethrowing the checked exception.
                container.postInvoke(this, 0, eJSDeployedSupport);
            }
            catch(java.rmi.RemoteException remoteexception1)
            {
                // Catching this keeps a RemoteException from escaping the finally block. An
                // exception escaping a finally block would replace any checked exception already
                // propagating from above.
                eJSDeployedSupport.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(eJSDeployedSupport);
            }
        }
        // Null if the bean call did not complete and no exception left the method.
        return collection;
    }

    /**
     * Same sequence as the finder above with a single argument, the integer 1, and the bean's
     * findByTargetActualId_Local; the result is the bean's collection or null.
     */
    public java.util.Collection findByTargetActualId(long targetActualId)
        throws javax.ejb.FinderException
    {
        EJSDeployedSupport eJSDeployedSupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        java.util.Collection collection = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                // The long is boxed as a Long at index 0; for example, targetActualId 1001 becomes
                // Long 1001.
                args[0] = new Long(targetActualId);
            }
            // The 1 here and in postInvoke below differs from the value used by every other method
            // in this class.
            EJSBMPRequestDOHomeBean_48013089 bean = (EJSBMPRequestDOHomeBean_48013089)container.preInvoke(this, 1, eJSDeployedSupport, args);
            collection = bean.findByTargetActualId_Local(targetActualId);
        }
        catch(javax.ejb.FinderException finderexception)
        {
            // FinderException and its subclasses are recorded as checked and rethrown to the
            // caller unchanged.
            eJSDeployedSupport.setCheckedException(finderexception);
            throw finderexception;
        }
        catch(java.rmi.RemoteException remoteexception)
        {
            eJSDeployedSupport.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            eJSDeployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, eJSDeployedSupport);
            }
            catch(java.rmi.RemoteException remoteexception1)
            {
                eJSDeployedSupport.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(eJSDeployedSupport);
            }
        }
        return collection;
    }

    /**
     * Passes one long and two enumeration arrays through to
     * findByTargetActualIdAndKindsAndStatuses_Local, using the integer 2.
     */
    public java.util.Collection findByTargetActualIdAndKindsAndStatuses(long targetActualId, RequestKindEnumeration requestKinds[], RequestStatusEnumeration requestStatuses[])
        throws javax.ejb.FinderException
    {
        EJSDeployedSupport eJSDeployedSupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        java.util.Collection collection = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = new Long(targetActualId);
                // Arrays are objects, so they go into args as references without copying. Anything
                // reading args sees the caller's own arrays, and a null array becomes a null
                // entry.
                args[1] = requestKinds;
                args[2] = requestStatuses;
            }
            // Whatever the container does with args, the bean receives the original parameters
            // below, not the packed array.
            EJSBMPRequestDOHomeBean_48013089 bean = (EJSBMPRequestDOHomeBean_48013089)container.preInvoke(this, 2, eJSDeployedSupport, args);
            collection = bean.findByTargetActualIdAndKindsAndStatuses_Local(targetActualId, requestKinds, requestStatuses);
        }
        catch(javax.ejb.FinderException finderexception)
        {
            // Only FinderException is rethrown; a failure of any other type from the bean or
            // container is just recorded.
            eJSDeployedSupport.setCheckedException(finderexception);
            throw finderexception;
        }
        catch(java.rmi.RemoteException remoteexception)
        {
            eJSDeployedSupport.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            eJSDeployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 2, eJSDeployedSupport);
            }
            catch(java.rmi.RemoteException remoteexception1)
            {
                eJSDeployedSupport.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(eJSDeployedSupport);
            }
        }
        return collection;
    }

    /**
     * Forwards thirteen parameters to the bean's method of the same name, with no _Local suffix,
     * unlike the finders. SpecNotFoundException is the only exception rethrown.
     */
    public java.util.Collection getReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(ApplicationContext applicationcontext, RequestKindEnumeration requestkindenumeration, ProductKindEnumeration productkindenumeration, PropertyKindEnumeration propertyKinds[], Object propertyValues[], java.sql.Date date, java.sql.Date date1, java.sql.Date date2, java.sql.Date date3, 
            java.sql.Date date4, java.sql.Date date5, AgreementObjectReference agreementobjectreference, RestrictionEnumeration restrictionenumeration)
        throws SpecNotFoundException
    {
        EJSDeployedSupport eJSDeployedSupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        java.util.Collection collection = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Positions follow parameter order: the context at 0, the three kind and property
                // values at 1 to 4, date through date5 at 5 to 10, the reference at 11 and the
                // restriction at 12. Reordering parameters means updating these indexes too.
                args = new Object[13];
                args[0] = applicationcontext;
                args[1] = requestkindenumeration;
                args[2] = productkindenumeration;
                args[3] = propertyKinds;
                args[4] = propertyValues;
                args[5] = date;
                args[6] = date1;
                args[7] = date2;
                args[8] = date3;
                args[9] = date4;
                args[10] = date5;
                args[11] = agreementobjectreference;
                args[12] = restrictionenumeration;
            }
            EJSBMPRequestDOHomeBean_48013089 bean = (EJSBMPRequestDOHomeBean_48013089)container.preInvoke(this, 3, eJSDeployedSupport, args);
            // The bean receives the date parameters in the same order as the six date slots above;
            // the names give no hint which bound is which, so callers must keep that order.
            collection = bean.getReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(applicationcontext, requestkindenumeration, productkindenumeration, propertyKinds, propertyValues, date, date1, date2, date3, date4, date5, agreementobjectreference, restrictionenumeration);
        }
        catch(SpecNotFoundException specnotfoundexception)
        {
            // SpecNotFoundException is recorded as checked and rethrown; every other failure
            // leaves the collection null.
            eJSDeployedSupport.setCheckedException(specnotfoundexception);
            throw specnotfoundexception;
        }
        catch(java.rmi.RemoteException remoteexception)
        {
            eJSDeployedSupport.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            eJSDeployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, eJSDeployedSupport);
            }
            catch(java.rmi.RemoteException remoteexception1)
            {
                eJSDeployedSupport.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(eJSDeployedSupport);
            }
        }
        return collection;
    }

    /**
     * Like the previous query, but it takes arrays of request kinds and int target kinds, has no
     * single agreement reference, and packs twelve arguments under the integer 4.
     */
    public java.util.Collection getReferencesForKindsAndTargetActualKindsAndPropertiesAndDates(ApplicationContext applicationcontext, RequestKindEnumeration requestKinds[], int targetActualKinds[], PropertyKindEnumeration propertyKinds[], Object propertyValues[], java.sql.Date date, java.sql.Date date1, java.sql.Date date2, java.sql.Date date3, java.sql.Date date4, 
            java.sql.Date date5, RestrictionEnumeration restrictionenumeration)
        throws SpecNotFoundException
    {
        EJSDeployedSupport eJSDeployedSupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        java.util.Collection collection = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[12];
                args[0] = applicationcontext;
                args[1] = requestKinds;
                // An int array is already an object, so it is stored directly; only scalar
                // primitives need boxing.
                args[2] = targetActualKinds;
                args[3] = propertyKinds;
                args[4] = propertyValues;
                args[5] = date;
                args[6] = date1;
                args[7] = date2;
                args[8] = date3;
                args[9] = date4;
                args[10] = date5;
                // The restriction moves to index 11 here because this method has no reference
                // parameter before it.
                args[11] = restrictionenumeration;
            }
            EJSBMPRequestDOHomeBean_48013089 bean = (EJSBMPRequestDOHomeBean_48013089)container.preInvoke(this, 4, eJSDeployedSupport, args);
            collection = bean.getReferencesForKindsAndTargetActualKindsAndPropertiesAndDates(applicationcontext, requestKinds, targetActualKinds, propertyKinds, propertyValues, date, date1, date2, date3, date4, date5, restrictionenumeration);
        }
        catch(SpecNotFoundException specnotfoundexception)
        {
            eJSDeployedSupport.setCheckedException(specnotfoundexception);
            throw specnotfoundexception;
        }
        catch(java.rmi.RemoteException remoteexception)
        {
            eJSDeployedSupport.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            eJSDeployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 4, eJSDeployedSupport);
            }
            catch(java.rmi.RemoteException remoteexception1)
            {
                eJSDeployedSupport.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(eJSDeployedSupport);
            }
        }
        return collection;
    }

    /**
     * Adds an array of agreement references to the previous query's parameters, for thirteen
     * arguments under the integer 5, and forwards them to the bean's method of the same name.
     */
    public java.util.Collection getReferencesForKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(ApplicationContext applicationcontext, RequestKindEnumeration requestKinds[], int targetActualKinds[], PropertyKindEnumeration propertyKinds[], Object propertyValues[], java.sql.Date date, java.sql.Date date1, java.sql.Date date2, java.sql.Date date3, java.sql.Date date4, 
            java.sql.Date date5, AgreementObjectReference references[], RestrictionEnumeration restrictionenumeration)
        throws SpecNotFoundException
    {
        EJSDeployedSupport eJSDeployedSupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        java.util.Collection collection = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[13];
                args[0] = applicationcontext;
                args[1] = requestKinds;
                args[2] = targetActualKinds;
                args[3] = propertyKinds;
                args[4] = propertyValues;
                args[5] = date;
                args[6] = date1;
                args[7] = date2;
                args[8] = date3;
                args[9] = date4;
                args[10] = date5;
                // The references array sits at 11 and the restriction at 12, the same slots that
                // hold the single reference and the restriction in the thirteen-argument method
                // above.
                args[11] = references;
                args[12] = restrictionenumeration;
            }
            EJSBMPRequestDOHomeBean_48013089 bean = (EJSBMPRequestDOHomeBean_48013089)container.preInvoke(this, 5, eJSDeployedSupport, args);
            collection = bean.getReferencesForKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(applicationcontext, requestKinds, targetActualKinds, propertyKinds, propertyValues, date, date1, date2, date3, date4, date5, references, restrictionenumeration);
        }
        catch(SpecNotFoundException specnotfoundexception)
        {
            eJSDeployedSupport.setCheckedException(specnotfoundexception);
            throw specnotfoundexception;
        }
        catch(java.rmi.RemoteException remoteexception)
        {
            eJSDeployedSupport.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            eJSDeployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 5, eJSDeployedSupport);
            }
            catch(java.rmi.RemoteException remoteexception1)
            {
                eJSDeployedSupport.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(eJSDeployedSupport);
            }
        }
        return collection;
    }

    /**
     * Forwards kinds, target kinds, status strings, four dates and a Long to the bean under the
     * integer 6, for nine packed arguments.
     */
    public java.util.Collection getReferencesForKindsAndTargetActualKindsAndStatusesAndDates(ApplicationContext applicationcontext, RequestKindEnumeration requestKinds[], int targetActualKinds[], String statuses[], java.sql.Date date, java.sql.Date date1, java.sql.Date date2, java.sql.Date date3, Long longValue)
        throws SpecNotFoundException
    {
        EJSDeployedSupport eJSDeployedSupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        java.util.Collection collection = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[9];
                args[0] = applicationcontext;
                args[1] = requestKinds;
                args[2] = targetActualKinds;
                args[3] = statuses;
                args[4] = date;
                args[5] = date1;
                args[6] = date2;
                args[7] = date3;
                // longValue is already a Long, so it is stored as is with no boxing and may be
                // null, unlike the primitive long parameters boxed elsewhere.
                args[8] = longValue;
            }
            EJSBMPRequestDOHomeBean_48013089 bean = (EJSBMPRequestDOHomeBean_48013089)container.preInvoke(this, 6, eJSDeployedSupport, args);
            // The bean gets the dates in the order date, date1, date2, date3; only four dates
            // appear here against six in the property queries.
            collection = bean.getReferencesForKindsAndTargetActualKindsAndStatusesAndDates(applicationcontext, requestKinds, targetActualKinds, statuses, date, date1, date2, date3, longValue);
        }
        catch(SpecNotFoundException specnotfoundexception)
        {
            eJSDeployedSupport.setCheckedException(specnotfoundexception);
            throw specnotfoundexception;
        }
        catch(java.rmi.RemoteException remoteexception)
        {
            eJSDeployedSupport.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            eJSDeployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 6, eJSDeployedSupport);
            }
            catch(java.rmi.RemoteException remoteexception1)
            {
                eJSDeployedSupport.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(eJSDeployedSupport);
            }
        }
        return collection;
    }

    /**
     * Forwards a context, one status and one kind under the integer 7.
     * SpecificationViolationException, not a finder or spec exception, is the checked exception
     * rethrown.
     */
    public java.util.Collection getRequestReferencesForStatusAndKind(ApplicationContext applicationcontext, RequestStatusEnumeration requeststatusenumeration, RequestKindEnumeration requestkindenumeration)
        throws SpecificationViolationException
    {
        EJSDeployedSupport eJSDeployedSupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        java.util.Collection collection = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = applicationcontext;
                args[1] = requeststatusenumeration;
                args[2] = requestkindenumeration;
            }
            EJSBMPRequestDOHomeBean_48013089 bean = (EJSBMPRequestDOHomeBean_48013089)container.preInvoke(this, 7, eJSDeployedSupport, args);
            // Like the other query methods, this calls the bean method by its own name without a
            // _Local suffix.
            collection = bean.getRequestReferencesForStatusAndKind(applicationcontext, requeststatusenumeration, requestkindenumeration);
        }
        catch(SpecificationViolationException specificationviolationexception)
        {
            eJSDeployedSupport.setCheckedException(specificationviolationexception);
            throw specificationviolationexception;
        }
        catch(java.rmi.RemoteException remoteexception)
        {
            eJSDeployedSupport.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            eJSDeployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 7, eJSDeployedSupport);
            }
            catch(java.rmi.RemoteException remoteexception1)
            {
                eJSDeployedSupport.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(eJSDeployedSupport);
            }
        }
        return collection;
    }

    /**
     * Forwards the removal of obj to the bean under the integer 8; being void, it has no result to
     * leave null on failure.
     */
    public void remove(Object obj)
        throws RemoveException, javax.ejb.EJBException
    {
        EJSDeployedSupport eJSDeployedSupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                // obj is stored as given, whatever its type, since the signature accepts any
                // Object.
                args[0] = obj;
            }
            EJSBMPRequestDOHomeBean_48013089 bean = (EJSBMPRequestDOHomeBean_48013089)container.preInvoke(this, 8, eJSDeployedSupport, args);
            bean.remove(obj);
        }
        catch(RemoveException removeexception1)
        {
            eJSDeployedSupport.setCheckedException(removeexception1);
            // Only RemoveException is rethrown from this block.
            throw removeexception1;
        }
        catch(javax.ejb.EJBException ejbexception)
        {
            // EJBException is a runtime exception. Although the signature lists it, this block
            // records it as an unchecked local failure and does not rethrow it, the same as the
            // catches after it.
            eJSDeployedSupport.setUncheckedLocalException(ejbexception);
        }
        catch(java.rmi.RemoteException remoteexception)
        {
            eJSDeployedSupport.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            eJSDeployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 8, eJSDeployedSupport);
            }
            catch(java.rmi.RemoteException remoteexception1)
            {
                eJSDeployedSupport.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(eJSDeployedSupport);
            }
        }
    }

    /**
     * Passes a context and an array of references to the bean under the integer 9 and returns the
     * bean's array. The signature declares no checked exception, so there is no record-and-rethrow
     * clause.
     */
    public AgreementObjectReference[] getTopLevelOnlyActualReferences(ApplicationContext applicationcontext, AgreementObjectReference references[])
    {
        EJSDeployedSupport eJSDeployedSupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        // result is null unless the bean call returns, so a recorded failure yields a null array
        // rather than an empty one.
        AgreementObjectReference result[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = applicationcontext;
                args[1] = references;
            }
            EJSBMPRequestDOHomeBean_48013089 bean = (EJSBMPRequestDOHomeBean_48013089)container.preInvoke(this, 9, eJSDeployedSupport, args);
            // The returned array is the bean's own object, handed straight to the caller.
            result = bean.getTopLevelOnlyActualReferences(applicationcontext, references);
        }
        catch(java.rmi.RemoteException remoteexception)
        {
            eJSDeployedSupport.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            eJSDeployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 9, eJSDeployedSupport);
            }
            catch(java.rmi.RemoteException remoteexception1)
            {
                eJSDeployedSupport.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(eJSDeployedSupport);
            }
        }
        return result;
    }

    /**
     * Identical in shape to the method above, but calls the bean's UR variant and uses the integer
     * 10 in preInvoke and postInvoke.
     */
    public AgreementObjectReference[] getTopLevelOnlyActualReferencesUR(ApplicationContext applicationcontext, AgreementObjectReference references[])
    {
        EJSDeployedSupport eJSDeployedSupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        AgreementObjectReference result[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = applicationcontext;
                args[1] = references;
            }
            EJSBMPRequestDOHomeBean_48013089 bean = (EJSBMPRequestDOHomeBean_48013089)container.preInvoke(this, 10, eJSDeployedSupport, args);
            // A failure here has the same outcome as in the non-UR method: it is recorded and
            // result stays null.
            result = bean.getTopLevelOnlyActualReferencesUR(applicationcontext, references);
        }
        catch(java.rmi.RemoteException remoteexception)
        {
            eJSDeployedSupport.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            eJSDeployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 10, eJSDeployedSupport);
            }
            catch(java.rmi.RemoteException remoteexception1)
            {
                eJSDeployedSupport.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(eJSDeployedSupport);
            }
        }
        return result;
    }

    /**
     * Creates through the bean's create_Local with no arguments under the integer 11.
     * CreateException is the only exception rethrown.
     */
    public za.co.garvevan.agreement.domain.actual.RequestDO create()
        throws javax.ejb.CreateException
    {
        EJSDeployedSupport eJSDeployedSupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        za.co.garvevan.agreement.domain.actual.RequestDO requestdo = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // With no parameters, the container still gets a zero-length array rather than
                // null when it asks for arguments.
                args = new Object[0];
            }
            EJSBMPRequestDOHomeBean_48013089 bean = (EJSBMPRequestDOHomeBean_48013089)container.preInvoke(this, 11, eJSDeployedSupport, args);
            // requestdo stays null when a failure other than CreateException is recorded here.
            requestdo = bean.create_Local();
        }
        catch(javax.ejb.CreateException createexception)
        {
            eJSDeployedSupport.setCheckedException(createexception);
            throw createexception;
        }
        catch(java.rmi.RemoteException remoteexception)
        {
            eJSDeployedSupport.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            eJSDeployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 11, eJSDeployedSupport);
            }
            catch(java.rmi.RemoteException remoteexception1)
            {
                eJSDeployedSupport.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(eJSDeployedSupport);
            }
        }
        return requestdo;
    }

    /**
     * Forwards a spec object and a flag to create_Local under the integer 12. Both declared
     * checked exceptions are recorded and rethrown, and any other failure leaves the result null.
     */
    public za.co.garvevan.agreement.domain.actual.RequestDO create(RequestSpecDO requestspecdo, boolean flag)
        throws javax.ejb.CreateException, CreateChainedException
    {
        EJSDeployedSupport eJSDeployedSupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        za.co.garvevan.agreement.domain.actual.RequestDO requestdo = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = requestspecdo;
                // The boolean is boxed so it fits the Object array; for example, true becomes
                // Boolean true at index 1.
                args[1] = new Boolean(flag);
            }
            EJSBMPRequestDOHomeBean_48013089 bean = (EJSBMPRequestDOHomeBean_48013089)container.preInvoke(this, 12, eJSDeployedSupport, args);
            requestdo = bean.create_Local(requestspecdo, flag);
        }
        catch(javax.ejb.CreateException createexception)
        {
            eJSDeployedSupport.setCheckedException(createexception);
            throw createexception;
        }
        catch(CreateChainedException createchainedexception)
        {
            // This clause comes after the CreateException catch. Java would reject it as
            // unreachable if CreateChainedException were a subclass of CreateException, so the two
            // types are separate branches.
            eJSDeployedSupport.setCheckedException(createchainedexception);
            throw createchainedexception;
        }
        catch(java.rmi.RemoteException remoteexception)
        {
            eJSDeployedSupport.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            eJSDeployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 12, eJSDeployedSupport);
            }
            catch(java.rmi.RemoteException remoteexception1)
            {
                eJSDeployedSupport.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(eJSDeployedSupport);
            }
        }
        return requestdo;
    }

    /**
     * Looks up one object through findByObjectReference_Local under the integer 13 and returns it,
     * or null if a failure other than FinderException was recorded.
     */
    public za.co.garvevan.agreement.domain.actual.RequestDO findByObjectReference(AgreementObjectReference agreementobjectreference)
        throws javax.ejb.FinderException
    {
        EJSDeployedSupport eJSDeployedSupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        za.co.garvevan.agreement.domain.actual.RequestDO requestdo = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                // The reference object is passed by reference; only primitives are wrapped.
                args[0] = agreementobjectreference;
            }
            EJSBMPRequestDOHomeBean_48013089 bean = (EJSBMPRequestDOHomeBean_48013089)container.preInvoke(this, 13, eJSDeployedSupport, args);
            requestdo = bean.findByObjectReference_Local(agreementobjectreference);
        }
        catch(javax.ejb.FinderException finderexception)
        {
            eJSDeployedSupport.setCheckedException(finderexception);
            throw finderexception;
        }
        catch(java.rmi.RemoteException remoteexception)
        {
            eJSDeployedSupport.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            eJSDeployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 13, eJSDeployedSupport);
            }
            catch(java.rmi.RemoteException remoteexception1)
            {
                eJSDeployedSupport.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(eJSDeployedSupport);
            }
        }
        return requestdo;
    }

    /**
     * Looks up one object by its StructuredActualDOKey through findByPrimaryKey_Local under the
     * integer 14.
     */
    public za.co.garvevan.agreement.domain.actual.RequestDO findByPrimaryKey(StructuredActualDOKey structuredactualdokey)
        throws javax.ejb.FinderException
    {
        EJSDeployedSupport eJSDeployedSupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        za.co.garvevan.agreement.domain.actual.RequestDO requestdo = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[1];
                args[0] = structuredactualdokey;
            }
            EJSBMPRequestDOHomeBean_48013089 bean = (EJSBMPRequestDOHomeBean_48013089)container.preInvoke(this, 14, eJSDeployedSupport, args);
            requestdo = bean.findByPrimaryKey_Local(structuredactualdokey);
        }
        catch(javax.ejb.FinderException finderexception)
        {
            // Any FinderException subclass thrown by the bean is also caught and rethrown here
            // unchanged.
            eJSDeployedSupport.setCheckedException(finderexception);
            throw finderexception;
        }
        catch(java.rmi.RemoteException remoteexception)
        {
            eJSDeployedSupport.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            eJSDeployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 14, eJSDeployedSupport);
            }
            catch(java.rmi.RemoteException remoteexception1)
            {
                eJSDeployedSupport.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(eJSDeployedSupport);
            }
        }
        return requestdo;
    }

    /**
     * Finds a single object for a target id and an int kind through
     * findByTargetActualIdAndEmptyForKind_Local, under the integer 15.
     */
    public za.co.garvevan.agreement.domain.actual.RequestDO findByTargetActualIdAndEmptyForKind(long targetActualId, int kind)
        throws javax.ejb.FinderException
    {
        EJSDeployedSupport eJSDeployedSupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        za.co.garvevan.agreement.domain.actual.RequestDO requestdo = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                // The two primitives are boxed as Long and Integer at indexes 0 and 1, as in the
                // first finder.
                args[0] = new Long(targetActualId);
                args[1] = new Integer(kind);
            }
            EJSBMPRequestDOHomeBean_48013089 bean = (EJSBMPRequestDOHomeBean_48013089)container.preInvoke(this, 15, eJSDeployedSupport, args);
            requestdo = bean.findByTargetActualIdAndEmptyForKind_Local(targetActualId, kind);
        }
        catch(javax.ejb.FinderException finderexception)
        {
            eJSDeployedSupport.setCheckedException(finderexception);
            throw finderexception;
        }
        catch(java.rmi.RemoteException remoteexception)
        {
            eJSDeployedSupport.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            eJSDeployedSupport.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 15, eJSDeployedSupport);
            }
            catch(java.rmi.RemoteException remoteexception1)
            {
                eJSDeployedSupport.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(eJSDeployedSupport);
            }
        }
        // Null when the bean call did not complete and no FinderException left the method.
        return requestdo;
    }
}
