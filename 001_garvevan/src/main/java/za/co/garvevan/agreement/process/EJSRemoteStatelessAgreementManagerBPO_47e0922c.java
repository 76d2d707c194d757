/*
 * Relays remote calls on the agreement-manager interface to an AgreementManagerBPOBean instance
 * obtained from the EJB container, and wraps each call in the container's bookkeeping. Each
 * business method follows the same steps. It takes an EJSDeployedSupport record from the container
 * and packs its arguments into an Object array only when the container asks for them. It then gets
 * the bean from preInvoke under a fixed method index and calls the bean method of the same name.
 * Declared business exceptions are recorded on the record and rethrown unchanged; other Throwables
 * are recorded and rethrown wrapped in RemoteException. Every path then runs postInvoke under the
 * same index, and only after that returns the record to the container.
 */
package za.co.garvevan.agreement.process;

import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

/**
 * Stateless remote wrapper whose only shared state is the container field it inherits from
 * EJSWrapper. All per-call state lives in the local record s, so concurrent calls share nothing
 * through this class. The indexes passed to preInvoke and postInvoke run from 0 to 39 in the order
 * the methods appear. Each method uses one index for both calls, so adding, removing or reordering
 * methods must keep every index tied to the right bean method.
 */
public class EJSRemoteStatelessAgreementManagerBPO_47e0922c
        extends EJSWrapper
        implements AgreementManagerBPO
{
    /**
     * Takes no arguments and only runs the EJSWrapper constructor, passing on the RemoteException
     * it declares; the container field that every method reads is not assigned in this class.
     */
    public EJSRemoteStatelessAgreementManagerBPO_47e0922c()
            throws RemoteException
    {
        super();
    }

    /**
     * Asks the bean whether the referenced agreement exists, under method index 0. The result
     * starts as false, so the method returns false if the RemoteException branch exits before the
     * bean answers. Otherwise it returns whatever the bean returned.
     */
    public boolean existsAgreement(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.AgreementObjectReference reference)
            throws java.rmi.RemoteException
    {
        // Takes a per-call EJSDeployedSupport record from the container. The catch blocks store
        // exception state on it, postInvoke reads it, and putEJSDeployedSupport hands it back,
        // after which this method no longer touches it.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        // Stays null unless the container asks for arguments, in which case preInvoke receives
        // null and no array is allocated for the call.
        java.lang.Object[] p = null;
        boolean result = false;
        try {
            // When the container reports that JACC needs the EJB arguments, they are packed in
            // declared parameter order. Here context goes at 0 and reference at 1, giving an array
            // of length 2 for preInvoke to inspect.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[2];
                p[0] = context;
                p[1] = reference;
            }
            // The wrapper, index 0, the record and the argument array go to preInvoke, which
            // returns the bean instance to call. The cast assumes the container gives back an
            // AgreementManagerBPOBean for this wrapper. If preInvoke throws, the bean is never
            // reached, but the catch blocks and the finally block still run.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 0, s, p);
            result = beanRef.existsAgreement(context, reference);
        }
        catch (java.rmi.RemoteException ex)
        {
            // A RemoteException from preInvoke or from the bean is marked as unchecked on the
            // record. The method then returns result, which is still false because the assignment
            // above never completed. The finally block runs before that return takes effect.
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            // Any other Throwable, runtime exceptions and errors included, is recorded as
            // unchecked. It is then rethrown as a RemoteException whose cause is the original, so
            // callers only ever see the declared exception type.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // The inner try/finally makes putEJSDeployedSupport run even when postInvoke itself
            // throws, so the record goes back to the container on every path out of the method.
            try
            {
                // Must receive the same index 0 that preInvoke got, so the end of the call is
                // matched to its start.
                container.postInvoke(this, 0, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        // Reached only when the try block completed normally; it returns the bean's own answer.
        return result;
    }

    /**
     * Looks up agreement references for a single product kind under index 1. No business
     * exceptions are declared, so only RemoteException and other Throwables are caught. The result
     * starts as null and stays null on the early-return path.
     */
    public java.util.Collection findAgreementReferencesByKind(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.enums.ProductKindEnumeration productKind)
            throws java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        java.util.Collection result = null;
        try {
            // Two slots: context at 0 and the single productKind enumeration value at 1.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[2];
                p[0] = context;
                p[1] = productKind;
            }
            // Index 1 here must match the postInvoke call in the finally block below.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 1, s, p);
            result = beanRef.findAgreementReferencesByKind(context, productKind);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            // Returns the still-null collection, because the bean call did not assign a value.
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes the call under index 1, the same value given to preInvoke.
                container.postInvoke(this, 1, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Finds agreement references for several product kinds and one property kind under index 2.
     * This is the first method that declares a business exception, SpecNotFoundException, so that
     * exception gets its own catch ahead of the general ones.
     */
    public java.util.Collection findAgreementReferencesByKindAndPropertyKindAndSetValue(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.enums.ProductKindEnumeration[] productKinds, za.co.garvevan.agreement.common.enums.PropertyKindEnumeration propertyKind)
            throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        java.util.Collection result = null;
        try {
            // Three slots: context, the productKinds array stored as a single element rather than
            // spread out, and propertyKind at 2.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[3];
                p[0] = context;
                p[1] = productKinds;
                p[2] = propertyKind;
            }
            // Index 2 ties this preInvoke to the postInvoke in the finally block.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 2, s, p);
            result = beanRef.findAgreementReferencesByKindAndPropertyKindAndSetValue(context, productKinds, propertyKind);
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex)
        {
            // A SpecNotFoundException is recorded as checked and rethrown as the same object. The
            // caller therefore receives the bean's own exception type, not the RemoteException
            // wrapper used for unexpected Throwables. The finally block still closes the call
            // first.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            // Returns null for the collection after a RemoteException has been recorded.
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Uses index 2, matching preInvoke above.
                container.postInvoke(this, 2, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Same lookup as the index 2 method with an extra array of agreement status types, under index
     * 3. It has the same single checked exception and the same null start value for the result.
     */
    public java.util.Collection findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.enums.ProductKindEnumeration[] productKinds, za.co.garvevan.agreement.common.enums.PropertyKindEnumeration propertyKind, za.co.garvevan.interfaces.agreements.AgreementStatusType[] statusTypes)
            throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        java.util.Collection result = null;
        try {
            // Four slots, in parameter order: context, productKinds, propertyKind, then the
            // statusTypes array at 3.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[4];
                p[0] = context;
                p[1] = productKinds;
                p[2] = propertyKind;
                p[3] = statusTypes;
            }
            // Index 3, repeated in postInvoke below.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 3, s, p);
            result = beanRef.findAgreementReferencesByKindAndPropertyKindAndSetValueAndStatus(context, productKinds, propertyKind, statusTypes);
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex)
        {
            // SpecNotFoundException passes through unchanged after being marked as checked.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Unexpected Throwables arrive at the caller as RemoteException with the original as
            // cause.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 3.
                container.postInvoke(this, 3, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Finds agreement references by product kinds, status strings and a start and end date, under
     * index 4. The dates are java.sql.Date values that are passed through untouched.
     */
    public java.util.Collection findAgreementReferencesByKindAndStatusAndDate(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.enums.ProductKindEnumeration[] productKinds, java.lang.String[] statuses, java.sql.Date startDate, java.sql.Date endDate)
            throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        java.util.Collection result = null;
        try {
            // Five slots: context, productKinds, statuses, startDate at 3 and endDate at 4. For
            // example, a call with two product kinds still produces five slots, because each array
            // occupies one slot.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[5];
                p[0] = context;
                p[1] = productKinds;
                p[2] = statuses;
                p[3] = startDate;
                p[4] = endDate;
            }
            // Index 4; the next method has identical parameters but must keep its own index.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 4, s, p);
            result = beanRef.findAgreementReferencesByKindAndStatusAndDate(context, productKinds, statuses, startDate, endDate);
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex)
        {
            // Marks the checked SpecNotFoundException on the record before rethrowing it as is.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 4.
                container.postInvoke(this, 4, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Takes exactly the same parameters as the index 4 method but calls the bean's ...Fix variant
     * under index 5. Because the argument layouts are identical, only the index and the bean
     * method name tell the two calls apart.
     */
    public java.util.Collection findAgreementReferencesByKindAndStatusAndDateFix(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.enums.ProductKindEnumeration[] productKinds, java.lang.String[] statuses, java.sql.Date startDate, java.sql.Date endDate)
            throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        java.util.Collection result = null;
        try {
            // Same five-slot layout as the index 4 method: context, productKinds, statuses,
            // startDate, endDate.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[5];
                p[0] = context;
                p[1] = productKinds;
                p[2] = statuses;
                p[3] = startDate;
                p[4] = endDate;
            }
            // Index 5 must stay distinct from index 4, even though the arguments match.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 5, s, p);
            result = beanRef.findAgreementReferencesByKindAndStatusAndDateFix(context, productKinds, statuses, startDate, endDate);
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex)
        {
            // The checked SpecNotFoundException is rethrown unchanged.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 5.
                container.postInvoke(this, 5, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Finds agreement references whose given property kinds match given values, under index 6. It
     * declares four business exceptions but treats them in two different ways.
     * PropertyKindSpecificationViolationException and SpecNotFoundException are rethrown as
     * checked. FinderChainedException and SystemException are recorded as unchecked and end in a
     * null return, like RemoteException.
     */
    public java.util.Collection findAgreementReferencesByPropertyKindAndValue(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[] propertyKinds, java.lang.Object[] values)
            throws za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException, za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, za.co.garvevan.exceptions.system.FinderChainedException, za.co.garvevan.exceptions.SystemException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        java.util.Collection result = null;
        try {
            // Three slots: context, the propertyKinds array and the values array. The bean call
            // receives them in the same order, so kinds and values presumably line up by position
            // inside the bean.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[3];
                p[0] = context;
                p[1] = propertyKinds;
                p[2] = values;
            }
            // Index 6 for this call and its postInvoke.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 6, s, p);
            result = beanRef.findAgreementReferencesByPropertyKindAndValue(context, propertyKinds, values);
        }
        catch (za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException ex)
        {
            // PropertyKindSpecificationViolationException is recorded as checked and rethrown to
            // the caller.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex)
        {
            // SpecNotFoundException gets the same checked pass-through.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.exceptions.system.FinderChainedException ex)
        {
            // Unlike the two exceptions above, a FinderChainedException is marked unchecked and
            // the method returns the null result instead of rethrowing, the same handling
            // RemoteException gets below.
            s.setUncheckedException(ex);
            return result;
        }
        catch (za.co.garvevan.exceptions.SystemException ex)
        {
            // SystemException gets the same treatment: it is marked unchecked and null is
            // returned. Java rejects a catch whose type is a subclass of one caught earlier, so
            // this order of catches also reflects the exception hierarchy.
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Anything not caught above is wrapped in RemoteException.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 6.
                container.postInvoke(this, 6, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Finds composite agreement references for an array of product kinds under index 7. No
     * business exceptions are declared, so only the RemoteException and Throwable paths exist.
     */
    public java.util.Collection findCompositeAgreementReferencesByKind(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.enums.ProductKindEnumeration[] productKinds)
            throws java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        java.util.Collection result = null;
        try {
            // Two slots: context and the productKinds array.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[2];
                p[0] = context;
                p[1] = productKinds;
            }
            // Index 7, matched by postInvoke below.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 7, s, p);
            result = beanRef.findCompositeAgreementReferencesByKind(context, productKinds);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            // Returns null after recording the RemoteException.
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 7.
                container.postInvoke(this, 7, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Finds request references filtered by request kinds, target actual kinds as raw ints,
     * property kinds and values, six dates and a Long, under index 8. This is the shortest of the
     * overloads with this name; the index 9 overload adds a restriction.
     */
    public java.util.Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.enums.RequestKindEnumeration[] requestKinds, int[] targetActualKinds, za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[] propertyKinds, java.lang.Object[] propertyValues, java.sql.Date date1, java.sql.Date date2, java.sql.Date date3, java.sql.Date date4, java.sql.Date date5, java.sql.Date date6, java.lang.Long number)
            throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        java.util.Collection result = null;
        try {
            // Twelve slots in parameter order. The int[] is stored as one object, because arrays
            // are objects and need no boxing. The six dates take slots 5 to 10, and number takes
            // slot 11.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[12];
                p[0] = context;
                p[1] = requestKinds;
                p[2] = targetActualKinds;
                p[3] = propertyKinds;
                p[4] = propertyValues;
                p[5] = date1;
                p[6] = date2;
                p[7] = date3;
                p[8] = date4;
                p[9] = date5;
                p[10] = date6;
                p[11] = number;
            }
            // Index 8; each overload of this name carries its own index, so the container can tell
            // them apart.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 8, s, p);
            result = beanRef.findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(context, requestKinds, targetActualKinds, propertyKinds, propertyValues, date1, date2, date3, date4, date5, date6, number);
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex)
        {
            // SpecNotFoundException is rethrown unchanged after being recorded as checked.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 8.
                container.postInvoke(this, 8, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Overload of the index 8 lookup with a trailing RestrictionEnumeration, under index 9. The
     * exception handling and the null start value are the same as in the index 8 method.
     */
    public java.util.Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.enums.RequestKindEnumeration[] requestKinds, int[] targetActualKinds, za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[] propertyKinds, java.lang.Object[] propertyValues, java.sql.Date date1, java.sql.Date date2, java.sql.Date date3, java.sql.Date date4, java.sql.Date date5, java.sql.Date date6, java.lang.Long number, za.co.garvevan.agreement.common.enums.RestrictionEnumeration restriction)
            throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        java.util.Collection result = null;
        try {
            // Thirteen slots: the same twelve as the index 8 method in the same positions, plus
            // restriction at 12.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[13];
                p[0] = context;
                p[1] = requestKinds;
                p[2] = targetActualKinds;
                p[3] = propertyKinds;
                p[4] = propertyValues;
                p[5] = date1;
                p[6] = date2;
                p[7] = date3;
                p[8] = date4;
                p[9] = date5;
                p[10] = date6;
                p[11] = number;
                p[12] = restriction;
            }
            // Index 9, distinct from the shorter overload's 8.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 9, s, p);
            result = beanRef.findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDates(context, requestKinds, targetActualKinds, propertyKinds, propertyValues, date1, date2, date3, date4, date5, date6, number, restriction);
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex)
        {
            // Checked SpecNotFoundException passes through.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 9.
                container.postInvoke(this, 9, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Request-reference lookup limited to top-level agreements given as an array of references,
     * under index 10. The references come before the Long, so the argument order differs from the
     * index 9 overload.
     */
    public java.util.Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.enums.RequestKindEnumeration[] requestKinds, int[] targetActualKinds, za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[] propertyKinds, java.lang.Object[] propertyValues, java.sql.Date date1, java.sql.Date date2, java.sql.Date date3, java.sql.Date date4, java.sql.Date date5, java.sql.Date date6, za.co.garvevan.agreement.common.AgreementObjectReference[] topLevelReferences, java.lang.Long number)
            throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        java.util.Collection result = null;
        try {
            // Thirteen slots, like the index 9 method, but with a different layout. Slot 11 holds
            // topLevelReferences and slot 12 holds number, whereas in the index 9 method slot 11
            // is number and slot 12 is restriction.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[13];
                p[0] = context;
                p[1] = requestKinds;
                p[2] = targetActualKinds;
                p[3] = propertyKinds;
                p[4] = propertyValues;
                p[5] = date1;
                p[6] = date2;
                p[7] = date3;
                p[8] = date4;
                p[9] = date5;
                p[10] = date6;
                p[11] = topLevelReferences;
                p[12] = number;
            }
            // Index 10 for both container calls.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 10, s, p);
            result = beanRef.findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(context, requestKinds, targetActualKinds, propertyKinds, propertyValues, date1, date2, date3, date4, date5, date6, topLevelReferences, number);
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex)
        {
            // SpecNotFoundException is recorded as checked and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 10.
                container.postInvoke(this, 10, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Same top-level-limited lookup as index 10, with a trailing restriction, under index 11.
     */
    public java.util.Collection findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.enums.RequestKindEnumeration[] requestKinds, int[] targetActualKinds, za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[] propertyKinds, java.lang.Object[] propertyValues, java.sql.Date date1, java.sql.Date date2, java.sql.Date date3, java.sql.Date date4, java.sql.Date date5, java.sql.Date date6, za.co.garvevan.agreement.common.AgreementObjectReference[] topLevelReferences, java.lang.Long number, za.co.garvevan.agreement.common.enums.RestrictionEnumeration restriction)
            throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        java.util.Collection result = null;
        try {
            // Fourteen slots: the index 10 layout followed by restriction at 13.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[14];
                p[0] = context;
                p[1] = requestKinds;
                p[2] = targetActualKinds;
                p[3] = propertyKinds;
                p[4] = propertyValues;
                p[5] = date1;
                p[6] = date2;
                p[7] = date3;
                p[8] = date4;
                p[9] = date5;
                p[10] = date6;
                p[11] = topLevelReferences;
                p[12] = number;
                p[13] = restriction;
            }
            // Index 11, one past its shorter overload.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 11, s, p);
            result = beanRef.findRequestReferencesByKindsAndTargetActualKindsAndPropertiesAndDatesAndTopLevelOnlyActuals(context, requestKinds, targetActualKinds, propertyKinds, propertyValues, date1, date2, date3, date4, date5, date6, topLevelReferences, number, restriction);
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex)
        {
            // The checked SpecNotFoundException passes through unchanged.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 11.
                container.postInvoke(this, 11, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Finds request references by request kinds, target actual kinds, status strings, four dates
     * and a Long, under index 12. Here statuses replace the property-kind and value arrays used by
     * the index 8 family.
     */
    public java.util.Collection findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.enums.RequestKindEnumeration[] requestKinds, int[] targetActualKinds, java.lang.String[] statuses, java.sql.Date date1, java.sql.Date date2, java.sql.Date date3, java.sql.Date date4, java.lang.Long number)
            throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        java.util.Collection result = null;
        try {
            // Nine slots: context, requestKinds, targetActualKinds, statuses, four dates in slots
            // 4 to 7, and number at 8.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[9];
                p[0] = context;
                p[1] = requestKinds;
                p[2] = targetActualKinds;
                p[3] = statuses;
                p[4] = date1;
                p[5] = date2;
                p[6] = date3;
                p[7] = date4;
                p[8] = number;
            }
            // Index 12 for this call.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 12, s, p);
            result = beanRef.findRequestReferencesByKindsAndTargetActualKindsAndStatusesAndDates(context, requestKinds, targetActualKinds, statuses, date1, date2, date3, date4, number);
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex)
        {
            // SpecNotFoundException is rethrown as is.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 12.
                container.postInvoke(this, 12, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Finds request references by property kinds and values under index 13. It mirrors the index 6
     * agreement lookup in parameters and in the split between checked and unchecked exceptions.
     */
    public java.util.Collection findRequestReferencesByPropertyKindAndValue(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[] propertyKinds, java.lang.Object[] values)
            throws za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException, za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, za.co.garvevan.exceptions.system.FinderChainedException, za.co.garvevan.exceptions.SystemException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        java.util.Collection result = null;
        try {
            // Three slots: context, propertyKinds, values.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[3];
                p[0] = context;
                p[1] = propertyKinds;
                p[2] = values;
            }
            // Index 13 pairs with the postInvoke below.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 13, s, p);
            result = beanRef.findRequestReferencesByPropertyKindAndValue(context, propertyKinds, values);
        }
        catch (za.co.garvevan.agreement.common.exceptions.PropertyKindSpecificationViolationException ex)
        {
            // PropertyKindSpecificationViolationException is marked checked and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex)
        {
            // SpecNotFoundException is also rethrown as checked.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.exceptions.system.FinderChainedException ex)
        {
            // FinderChainedException is recorded as unchecked and ends the method with a null
            // result rather than reaching the caller.
            s.setUncheckedException(ex);
            return result;
        }
        catch (za.co.garvevan.exceptions.SystemException ex)
        {
            // SystemException follows the same unchecked, null-returning path.
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 13.
                container.postInvoke(this, 13, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Request-reference lookup for a single request kind, a single target kind and one top-level
     * agreement, under index 14. Unlike the index 8 to 11 methods, the kinds here are single
     * enumeration values, not arrays.
     */
    public java.util.Collection findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.enums.RequestKindEnumeration requestKind, za.co.garvevan.agreement.common.enums.ProductKindEnumeration targetActualKind, za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[] propertyKinds, java.lang.Object[] propertyValues, java.sql.Date date1, java.sql.Date date2, java.sql.Date date3, java.sql.Date date4, java.sql.Date date5, java.sql.Date date6, za.co.garvevan.agreement.common.AgreementObjectReference topLevelAgreement, java.lang.Long number)
            throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        java.util.Collection result = null;
        try {
            // Thirteen slots: context, requestKind, targetActualKind, propertyKinds,
            // propertyValues, dates in slots 5 to 10, topLevelAgreement at 11 and number at 12.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[13];
                p[0] = context;
                p[1] = requestKind;
                p[2] = targetActualKind;
                p[3] = propertyKinds;
                p[4] = propertyValues;
                p[5] = date1;
                p[6] = date2;
                p[7] = date3;
                p[8] = date4;
                p[9] = date5;
                p[10] = date6;
                p[11] = topLevelAgreement;
                p[12] = number;
            }
            // Index 14 identifies this overload.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 14, s, p);
            result = beanRef.findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(context, requestKind, targetActualKind, propertyKinds, propertyValues, date1, date2, date3, date4, date5, date6, topLevelAgreement, number);
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex)
        {
            // SpecNotFoundException passes through unchanged.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 14.
                container.postInvoke(this, 14, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Index 14's lookup with a trailing restriction, under index 15.
     */
    public java.util.Collection findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.enums.RequestKindEnumeration requestKind, za.co.garvevan.agreement.common.enums.ProductKindEnumeration targetActualKind, za.co.garvevan.agreement.common.enums.PropertyKindEnumeration[] propertyKinds, java.lang.Object[] propertyValues, java.sql.Date date1, java.sql.Date date2, java.sql.Date date3, java.sql.Date date4, java.sql.Date date5, java.sql.Date date6, za.co.garvevan.agreement.common.AgreementObjectReference topLevelAgreement, java.lang.Long number, za.co.garvevan.agreement.common.enums.RestrictionEnumeration restriction)
            throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        java.util.Collection result = null;
        try {
            // Fourteen slots: the index 14 layout with restriction appended at 13.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[14];
                p[0] = context;
                p[1] = requestKind;
                p[2] = targetActualKind;
                p[3] = propertyKinds;
                p[4] = propertyValues;
                p[5] = date1;
                p[6] = date2;
                p[7] = date3;
                p[8] = date4;
                p[9] = date5;
                p[10] = date6;
                p[11] = topLevelAgreement;
                p[12] = number;
                p[13] = restriction;
            }
            // Index 15 for both container calls.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 15, s, p);
            result = beanRef.findRequestReferencesForKindAndTargetActualKindAndPropertiesAndDatesAndTopLevelAgreement(context, requestKind, targetActualKind, propertyKinds, propertyValues, date1, date2, date3, date4, date5, date6, topLevelAgreement, number, restriction);
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex)
        {
            // SpecNotFoundException is recorded as checked and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 15.
                container.postInvoke(this, 15, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Gets the raised requests of one request kind under index 16. It has two checked exceptions,
     * SpecNotFoundException and SpecificationViolationException, which are handled identically.
     */
    public java.util.Collection getRaisedRequests(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.enums.RequestKindEnumeration requestKind)
            throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        java.util.Collection result = null;
        try {
            // Two slots: context and the requestKind enumeration value.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[2];
                p[0] = context;
                p[1] = requestKind;
            }
            // Index 16 for this call.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 16, s, p);
            result = beanRef.getRaisedRequests(context, requestKind);
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex)
        {
            // SpecNotFoundException is marked checked and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex)
        {
            // SpecificationViolationException gets the same checked pass-through.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 16.
                container.postInvoke(this, 16, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Passes an agreement value object to the bean for update under index 17. As the only void
     * method, it keeps no result variable and has nothing to return on the RemoteException path.
     * It declares five business exceptions, each recorded as checked and rethrown.
     */
    public void updateAgreement(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.client.vo.AgreementVO agreement)
            throws za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.ProductNotFoundException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        try {
            // Two slots: context and the agreement value object.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[2];
                p[0] = context;
                p[1] = agreement;
            }
            // Index 17, matched by postInvoke.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 17, s, p);
            beanRef.updateAgreement(context, agreement);
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException ex)
        {
            // Each of the five declared exceptions, starting here, is recorded as checked and
            // rethrown unchanged, in the same order as the throws clause.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.ProductNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            // Leaves without a value after recording the RemoteException; the finally block still
            // runs postInvoke and releases the record.
            return;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 17; on the normal path the method ends after this block with no
                // explicit return.
                container.postInvoke(this, 17, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

    }

    /**
     * Creates an agreement from a value object and returns the bean's AgreementVO, under index 18.
     * Four business exceptions are declared and passed through as checked.
     */
    public za.co.garvevan.agreement.client.vo.AgreementVO createAgreement(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.client.vo.AgreementVO agreement)
            throws za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.ProductNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.client.vo.AgreementVO result = null;
        try {
            // Two slots: context and the incoming agreement.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[2];
                p[0] = context;
                p[1] = agreement;
            }
            // Index 18 for both container calls.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 18, s, p);
            result = beanRef.createAgreement(context, agreement);
        }
        catch (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex)
        {
            // VOtoDOConversionException, and the three catches after it, record the exception as
            // checked and rethrow the same instance.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.ProductNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            // Returns the null AgreementVO after recording the RemoteException.
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 18.
                container.postInvoke(this, 18, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Creates an empty agreement for a product identifier string under index 19.
     * ProductNotFoundException and SpecificationDoesNotSupportActualsException are its checked
     * exceptions.
     */
    public za.co.garvevan.agreement.client.vo.AgreementVO createEmptyAgreement(za.co.garvevan.common.domain.ApplicationContext context, java.lang.String productId)
            throws za.co.garvevan.agreement.common.exceptions.ProductNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.client.vo.AgreementVO result = null;
        try {
            // Two slots: context and productId.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[2];
                p[0] = context;
                p[1] = productId;
            }
            // Index 19 pairs this call with its postInvoke.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 19, s, p);
            result = beanRef.createEmptyAgreement(context, productId);
        }
        catch (za.co.garvevan.agreement.common.exceptions.ProductNotFoundException ex)
        {
            // ProductNotFoundException is rethrown unchanged after being marked checked.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException ex)
        {
            // SpecificationDoesNotSupportActualsException gets the same treatment.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 19.
                container.postInvoke(this, 19, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Fetches one agreement by two string keys under index 20. This is the first of four
     * getAgreement overloads, each with its own index from 20 to 23.
     */
    public za.co.garvevan.agreement.client.vo.AgreementVO getAgreement(za.co.garvevan.common.domain.ApplicationContext context, java.lang.String firstKey, java.lang.String secondKey)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.ProductNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.client.vo.AgreementVO result = null;
        try {
            // Three slots: context, firstKey, secondKey.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[3];
                p[0] = context;
                p[1] = firstKey;
                p[2] = secondKey;
            }
            // Index 20; the overloads differ only in parameters, so the index is what separates
            // them for the container.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 20, s, p);
            result = beanRef.getAgreement(context, firstKey, secondKey);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // OnlyActualNotFoundException, and the two catches after it, are recorded as checked
            // and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.ProductNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 20.
                container.postInvoke(this, 20, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * The two-key getAgreement with two boolean flags, under index 21. The flags reach the bean as
     * primitives; only the JACC argument array needs boxed copies.
     */
    public za.co.garvevan.agreement.client.vo.AgreementVO getAgreement(za.co.garvevan.common.domain.ApplicationContext context, java.lang.String firstKey, java.lang.String secondKey, boolean firstFlag, boolean secondFlag)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.ProductNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.client.vo.AgreementVO result = null;
        try {
            // Five slots, with the flags boxed into new Boolean objects at 3 and 4. For example,
            // firstFlag true and secondFlag false give slot 3 a Boolean holding true and slot 4 a
            // Boolean holding false.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[5];
                p[0] = context;
                p[1] = firstKey;
                p[2] = secondKey;
                p[3] = new Boolean(firstFlag);
                p[4] = new Boolean(secondFlag);
            }
            // Index 21 for both container calls.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 21, s, p);
            result = beanRef.getAgreement(context, firstKey, secondKey, firstFlag, secondFlag);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // The three declared exceptions are passed through as checked, in the same way as the
            // index 20 overload.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.ProductNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 21.
                container.postInvoke(this, 21, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Fetches one agreement by object reference under index 22. OnlyActualNotFoundException is its
     * only checked exception, fewer than the key-based overloads declare.
     */
    public za.co.garvevan.agreement.client.vo.AgreementVO getAgreement(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.AgreementObjectReference reference)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.client.vo.AgreementVO result = null;
        try {
            // Two slots: context and reference.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[2];
                p[0] = context;
                p[1] = reference;
            }
            // Index 22 for this overload.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 22, s, p);
            result = beanRef.getAgreement(context, reference);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // OnlyActualNotFoundException is marked checked and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 22.
                container.postInvoke(this, 22, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * The reference-based getAgreement with two boolean flags, under index 23.
     */
    public za.co.garvevan.agreement.client.vo.AgreementVO getAgreement(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.AgreementObjectReference reference, boolean firstFlag, boolean secondFlag)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.client.vo.AgreementVO result = null;
        try {
            // Four slots: context, reference, and the two flags boxed as new Boolean objects at 2
            // and 3.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[4];
                p[0] = context;
                p[1] = reference;
                p[2] = new Boolean(firstFlag);
                p[3] = new Boolean(secondFlag);
            }
            // Index 23, the last of the getAgreement overloads.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 23, s, p);
            result = beanRef.getAgreement(context, reference, firstFlag, secondFlag);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // OnlyActualNotFoundException passes through as checked.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 23.
                container.postInvoke(this, 23, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Runs a generic query object through the bean and returns an array of agreement value
     * objects, under index 24. InvalidQueryCriteriaException is its one checked exception.
     */
    public za.co.garvevan.agreement.client.vo.AgreementVO[] findAgreement(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.common.domain.GenericQueryDO query)
            throws za.co.garvevan.common.exceptions.businessexceptions.InvalidQueryCriteriaException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.client.vo.AgreementVO[] result = null;
        try {
            // Two slots: context and the query object.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[2];
                p[0] = context;
                p[1] = query;
            }
            // Index 24 for this call.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 24, s, p);
            result = beanRef.findAgreement(context, query);
        }
        catch (za.co.garvevan.common.exceptions.businessexceptions.InvalidQueryCriteriaException ex)
        {
            // InvalidQueryCriteriaException is recorded as checked and rethrown unchanged.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            // Returns a null array, not an empty one, after a RemoteException.
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 24.
                container.postInvoke(this, 24, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Creates a request from a value object and returns the bean's RequestVO, under index 25. Four
     * business exceptions are declared and passed through.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO createRequest(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.client.vo.RequestVO request)
            throws za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.RequestSpecNotFoundException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.client.vo.RequestVO result = null;
        try {
            // Two slots: context and request.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[2];
                p[0] = context;
                p[1] = request;
            }
            // Index 25 pairs with postInvoke below.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 25, s, p);
            result = beanRef.createRequest(context, request);
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException ex)
        {
            // This catch and the next three record the exception as checked and rethrow it
            // unchanged.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.RequestSpecNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 25.
                container.postInvoke(this, 25, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Fetches one request by object reference under index 26, with OnlyActualNotFoundException as
     * its only checked exception.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO getRequest(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.AgreementObjectReference reference)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.client.vo.RequestVO result = null;
        try {
            // Two slots: context and reference.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[2];
                p[0] = context;
                p[1] = reference;
            }
            // Index 26 for this call.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 26, s, p);
            result = beanRef.getRequest(context, reference);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // OnlyActualNotFoundException is rethrown unchanged.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 26.
                container.postInvoke(this, 26, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Raises a request and runs it with a LogicContext, returning the bean's RequestVO, under
     * index 27. Five business exceptions pass through as checked, LogicExecutionException among
     * them.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO raiseAndExecuteRequest(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.client.vo.RequestVO request, za.co.garvevan.agreement.domain.spec.logic.LogicContext logicContext)
            throws za.co.garvevan.agreement.common.exceptions.RuleEvaluationException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.LogicExecutionException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.client.vo.RequestVO result = null;
        try {
            // Three slots: context, request, logicContext.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[3];
                p[0] = context;
                p[1] = request;
                p[2] = logicContext;
            }
            // Index 27; the index 29 method takes the same parameter types but is a separate bean
            // method.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 27, s, p);
            result = beanRef.raiseAndExecuteRequest(context, request, logicContext);
        }
        catch (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException ex)
        {
            // RuleEvaluationException, and the four catches after it, are recorded as checked and
            // rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.LogicExecutionException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 27.
                container.postInvoke(this, 27, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Raises an empty request of an int kind under index 28. CreateChainedException is recorded as
     * checked here, whereas the FinderChainedException in the index 6 and 13 methods is treated as
     * unchecked.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO raiseEmptyRequestOfKind(za.co.garvevan.common.domain.ApplicationContext context, int kind)
            throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException, za.co.garvevan.exceptions.application.CreateChainedException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.client.vo.RequestVO result = null;
        try {
            // Two slots, with kind boxed into a new Integer. For example, kind 5 puts an Integer
            // holding 5 at slot 1, while the bean still receives the primitive 5.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[2];
                p[0] = context;
                p[1] = new Integer(kind);
            }
            // Index 28 for both container calls.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 28, s, p);
            result = beanRef.raiseEmptyRequestOfKind(context, kind);
        }
        catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
        {
            // KindNotFoundException, and the next three catches including CreateChainedException,
            // are rethrown as checked.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.exceptions.application.CreateChainedException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 28.
                container.postInvoke(this, 28, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Raises a request with a LogicContext under index 29, without the execution step that the
     * index 27 method's name includes. Its exception set differs from index 27: it declares
     * OnlyActualNotFoundException and not LogicExecutionException.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO raiseRequest(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.client.vo.RequestVO request, za.co.garvevan.agreement.domain.spec.logic.LogicContext logicContext)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.RuleEvaluationException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.client.vo.RequestVO result = null;
        try {
            // Three slots: context, request, logicContext, in the same layout as the index 27
            // method.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[3];
                p[0] = context;
                p[1] = request;
                p[2] = logicContext;
            }
            // Index 29 for this call.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 29, s, p);
            result = beanRef.raiseRequest(context, request, logicContext);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // Each of the five declared exceptions, starting here, is recorded as checked and
            // rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 29.
                container.postInvoke(this, 29, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Passes two string keys, a date range and a KindMap to the bean's srsAgreementConversion, and
     * returns a single agreement reference, under index 30. Four business exceptions are declared
     * and passed through.
     */
    public za.co.garvevan.agreement.common.AgreementObjectReference srsAgreementConversion(za.co.garvevan.common.domain.ApplicationContext context, java.lang.String firstKey, java.lang.String secondKey, java.sql.Date startDate, java.sql.Date endDate, za.co.garvevan.agreement.domain.actual.helper.KindMap kindMap)
            throws za.co.garvevan.agreement.common.exceptions.ProductNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException, za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException, za.co.garvevan.agreement.common.exceptions.KindNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.common.AgreementObjectReference result = null;
        try {
            // Six slots: context, firstKey, secondKey, startDate, endDate, kindMap.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[6];
                p[0] = context;
                p[1] = firstKey;
                p[2] = secondKey;
                p[3] = startDate;
                p[4] = endDate;
                p[5] = kindMap;
            }
            // Index 30 pairs with postInvoke.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 30, s, p);
            result = beanRef.srsAgreementConversion(context, firstKey, secondKey, startDate, endDate, kindMap);
        }
        catch (za.co.garvevan.agreement.common.exceptions.ProductNotFoundException ex)
        {
            // ProductNotFoundException, and the three catches after it, are recorded as checked
            // and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 30.
                container.postInvoke(this, 30, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Finds agreement references by int arrays of product kinds and available request kinds under
     * index 31. No business exceptions are declared.
     */
    public za.co.garvevan.agreement.common.AgreementObjectReference[] findAgreementByProductKindAndAvailableRequestKind(za.co.garvevan.common.domain.ApplicationContext context, int[] productKinds, int[] requestKinds)
            throws java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.common.AgreementObjectReference[] result = null;
        try {
            // Three slots: context and the two int arrays, each stored whole as one object.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[3];
                p[0] = context;
                p[1] = productKinds;
                p[2] = requestKinds;
            }
            // Index 31 for this call.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 31, s, p);
            result = beanRef.findAgreementByProductKindAndAvailableRequestKind(context, productKinds, requestKinds);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            // Returns a null reference array after recording the RemoteException.
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 31.
                container.postInvoke(this, 31, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Takes the same int-array parameters as the index 31 method but calls a different bean method
     * under index 32. It declares ProductNotFoundException and SpecNotFoundException.
     */
    public za.co.garvevan.agreement.common.AgreementObjectReference[] findAgreementReferencesByProductKindAndRequestKind(za.co.garvevan.common.domain.ApplicationContext context, int[] productKinds, int[] requestKinds)
            throws za.co.garvevan.agreement.common.exceptions.ProductNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.common.AgreementObjectReference[] result = null;
        try {
            // Three slots: context, productKinds, requestKinds.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[3];
                p[0] = context;
                p[1] = productKinds;
                p[2] = requestKinds;
            }
            // Index 32 for both container calls.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 32, s, p);
            result = beanRef.findAgreementReferencesByProductKindAndRequestKind(context, productKinds, requestKinds);
        }
        catch (za.co.garvevan.agreement.common.exceptions.ProductNotFoundException ex)
        {
            // ProductNotFoundException is marked checked and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex)
        {
            // SpecNotFoundException is passed through in the same way.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 32.
                container.postInvoke(this, 32, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Gets component references of an agreement for an int kind under index 33, with
     * OnlyActualNotFoundException as its checked exception.
     */
    public za.co.garvevan.agreement.common.AgreementObjectReference[] getComponentsForAgreementAndKind(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.AgreementObjectReference reference, int kind)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.common.AgreementObjectReference[] result = null;
        try {
            // Three slots, with kind boxed as a new Integer at 2; for example, kind 3 gives an
            // Integer holding 3.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[3];
                p[0] = context;
                p[1] = reference;
                p[2] = new Integer(kind);
            }
            // Index 33 for this call.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 33, s, p);
            result = beanRef.getComponentsForAgreementAndKind(context, reference, kind);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // OnlyActualNotFoundException is rethrown unchanged.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 33.
                container.postInvoke(this, 33, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Gets permanent roles played for an int role kind, an object reference, a timestamp range and
     * status strings, under index 34. It is the first of five role lookups, indexes 34 to 38, and
     * all of them declare SpecNotFoundException and BuildingBlockCreateException.
     */
    public za.co.garvevan.agreement.common.AgreementObjectReference[] getPermRolesPlayedForRoleKindAndStatus(za.co.garvevan.common.domain.ApplicationContext context, int roleKind, za.co.garvevan.common.domain.ObjectReference reference, java.sql.Timestamp startTime, java.sql.Timestamp endTime, java.lang.String[] statuses)
            throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.common.AgreementObjectReference[] result = null;
        try {
            // Six slots: context, roleKind boxed as an Integer at 1, reference, startTime,
            // endTime, statuses.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[6];
                p[0] = context;
                p[1] = new Integer(roleKind);
                p[2] = reference;
                p[3] = startTime;
                p[4] = endTime;
                p[5] = statuses;
            }
            // Index 34 pairs with postInvoke.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 34, s, p);
            result = beanRef.getPermRolesPlayedForRoleKindAndStatus(context, roleKind, reference, startTime, endTime, statuses);
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex)
        {
            // SpecNotFoundException is marked checked and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException ex)
        {
            // BuildingBlockCreateException gets the same checked pass-through.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 34.
                container.postInvoke(this, 34, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * The permanent-role lookup with an int agreement kind and no ApplicationContext parameter,
     * under index 35. The argument array therefore does not start with a context.
     */
    public za.co.garvevan.agreement.common.AgreementObjectReference[] getPermRolesPlayedForRoleKindAndStatusAndAGMKind(int roleKind, za.co.garvevan.common.domain.ObjectReference reference, java.sql.Timestamp startTime, java.sql.Timestamp endTime, java.lang.String[] statuses, int agreementKind)
            throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.common.AgreementObjectReference[] result = null;
        try {
            // Six slots with two boxed ints: roleKind at 0 and agreementKind at 5, with reference,
            // the two timestamps and statuses in between.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[6];
                p[0] = new Integer(roleKind);
                p[1] = reference;
                p[2] = startTime;
                p[3] = endTime;
                p[4] = statuses;
                p[5] = new Integer(agreementKind);
            }
            // Index 35 for both container calls.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 35, s, p);
            result = beanRef.getPermRolesPlayedForRoleKindAndStatusAndAGMKind(roleKind, reference, startTime, endTime, statuses, agreementKind);
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex)
        {
            // SpecNotFoundException and the BuildingBlockCreateException below are rethrown as
            // checked.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 35.
                container.postInvoke(this, 35, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Gets roles played for a role kind within a timestamp range, with no status filter, under
     * index 36.
     */
    public za.co.garvevan.agreement.common.AgreementObjectReference[] getRolesPlayedForRoleKind(za.co.garvevan.common.domain.ApplicationContext context, int roleKind, za.co.garvevan.common.domain.ObjectReference reference, java.sql.Timestamp startTime, java.sql.Timestamp endTime)
            throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.common.AgreementObjectReference[] result = null;
        try {
            // Five slots: context, roleKind boxed at 1, reference, startTime, endTime.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[5];
                p[0] = context;
                p[1] = new Integer(roleKind);
                p[2] = reference;
                p[3] = startTime;
                p[4] = endTime;
            }
            // Index 36 for this call.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 36, s, p);
            result = beanRef.getRolesPlayedForRoleKind(context, roleKind, reference, startTime, endTime);
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex)
        {
            // Both declared exceptions, this one and BuildingBlockCreateException below, pass
            // through as checked.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 36.
                container.postInvoke(this, 36, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Temporary-role counterpart of the index 34 lookup, with the same parameters, under index 37.
     */
    public za.co.garvevan.agreement.common.AgreementObjectReference[] getTempRolesPlayedForRoleKindAndStatus(za.co.garvevan.common.domain.ApplicationContext context, int roleKind, za.co.garvevan.common.domain.ObjectReference reference, java.sql.Timestamp startTime, java.sql.Timestamp endTime, java.lang.String[] statuses)
            throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.common.AgreementObjectReference[] result = null;
        try {
            // Same six-slot layout as index 34, with roleKind boxed at 1.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[6];
                p[0] = context;
                p[1] = new Integer(roleKind);
                p[2] = reference;
                p[3] = startTime;
                p[4] = endTime;
                p[5] = statuses;
            }
            // Index 37 separates this call from the permanent-role variant.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 37, s, p);
            result = beanRef.getTempRolesPlayedForRoleKindAndStatus(context, roleKind, reference, startTime, endTime, statuses);
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex)
        {
            // SpecNotFoundException is rethrown unchanged after being recorded.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 37.
                container.postInvoke(this, 37, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Temporary-role counterpart of the index 35 lookup, again with no context parameter, under
     * index 38.
     */
    public za.co.garvevan.agreement.common.AgreementObjectReference[] getTempRolesPlayedForRoleKindAndStatusAndAGMKind(int roleKind, za.co.garvevan.common.domain.ObjectReference reference, java.sql.Timestamp startTime, java.sql.Timestamp endTime, java.lang.String[] statuses, int agreementKind)
            throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.common.AgreementObjectReference[] result = null;
        try {
            // Six slots, with roleKind boxed at 0 and agreementKind boxed at 5, matching the index
            // 35 layout.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[6];
                p[0] = new Integer(roleKind);
                p[1] = reference;
                p[2] = startTime;
                p[3] = endTime;
                p[4] = statuses;
                p[5] = new Integer(agreementKind);
            }
            // Index 38 for both container calls.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 38, s, p);
            result = beanRef.getTempRolesPlayedForRoleKindAndStatusAndAGMKind(roleKind, reference, startTime, endTime, statuses, agreementKind);
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex)
        {
            // SpecNotFoundException and BuildingBlockCreateException are passed through as
            // checked.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 38.
                container.postInvoke(this, 38, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Maps an array of request references to their top-level agreement references under index 39,
     * the highest index used. No business exceptions are declared.
     */
    public za.co.garvevan.agreement.common.AgreementObjectReference[] getTopLevelOnlyActualReferencesForRequests(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.common.AgreementObjectReference[] references)
            throws java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.common.AgreementObjectReference[] result = null;
        try {
            // Two slots: context and the references array stored whole.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[2];
                p[0] = context;
                p[1] = references;
            }
            // Index 39, matched by postInvoke below.
            AgreementManagerBPOBean beanRef = (AgreementManagerBPOBean)container.preInvoke(this, 39, s, p);
            result = beanRef.getTopLevelOnlyActualReferencesForRequests(context, references);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            // Returns a null array after the RemoteException is recorded.
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Closes index 39, the last call the wrapper forwards.
                container.postInvoke(this, 39, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }
}
