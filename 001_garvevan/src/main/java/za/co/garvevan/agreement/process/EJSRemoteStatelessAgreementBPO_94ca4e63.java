/*
 * Forwards each remote call on the AgreementBPO interface to a container-supplied AgreementBPOBean
 * and sorts what the bean throws into two groups. Declared checked exceptions are recorded on the
 * deployed-support object and rethrown unchanged. Any other throwable is recorded as unchecked and
 * wrapped in a RemoteException. The argument array given to preInvoke is built only when the
 * container reports that JACC needs the EJB arguments; otherwise null is passed, and int and
 * boolean parameters are boxed only in the first case. Nested finally blocks make postInvoke run
 * on every exit path, including early returns from a catch, and return the support object even
 * when postInvoke itself throws.
 */
package za.co.garvevan.agreement.process;

import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

/**
 * Remote-side wrapper for AgreementBPO, in the form of the other remote stateless wrappers: each
 * business method borrows a deployed-support object, gets the bean from preInvoke, calls it,
 * records any exception on the support object, then calls postInvoke and hands the support object
 * back. The method indexes run from 0 to 37 in the order of return type, method name and
 * parameter types; preInvoke and postInvoke of a method use the same index.
 */
public class EJSRemoteStatelessAgreementBPO_94ca4e63
        extends EJSWrapper
        implements AgreementBPO
{
    /**
     * Only calls the superclass constructor. The wrapper declares no fields, so the container
     * reference used by every method below comes from EJSWrapper.
     */
    public EJSRemoteStatelessAgreementBPO_94ca4e63()
            throws RemoteException
    {
        super();
    }

    /**
     * Index 0.
     */
    public boolean isRolePlayerChildOf(za.co.garvevan.common.domain.ApplicationContext appContext, za.co.garvevan.agreement.common.AgreementObjectReference contextReference, za.co.garvevan.common.domain.ObjectReference rolePlayerReference, int kind, int level)
            throws java.rmi.RemoteException
    {
        // s is borrowed for this one call. It carries whatever exception the catch blocks record
        // into postInvoke, and it is handed back in the innermost finally.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // Starts at false. That is the value returned if the bean call never completes and the
        // RemoteException branch returns early.
        boolean result = false;
        try {
            // The five arguments are copied into p only when the container reports that JACC needs
            // them. kind and level are boxed as Integer because the array holds objects. Otherwise
            // p stays null and preInvoke receives null.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[5];
                p[0] = appContext;
                p[1] = contextReference;
                p[2] = rolePlayerReference;
                p[3] = new java.lang.Integer(kind);
                p[4] = new java.lang.Integer(level);
            }
            // preInvoke supplies the bean instance to call. An exception it throws is handled by
            // the same catch blocks as one from the bean, and postInvoke still runs afterwards.
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 0, s, p);
            result = beanRef.isRolePlayerChildOf(appContext, contextReference, rolePlayerReference, kind, level);
        }
        catch (java.rmi.RemoteException ex)
        {
            // A RemoteException from the bean is recorded as unchecked and not rethrown here. The
            // early return still passes through the finally block, so postInvoke and the hand-back
            // of s both happen before the caller receives false.
            s.setUncheckedException(ex);
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            // Anything else, including RuntimeException and Error, is recorded and then wrapped,
            // so the caller receives a RemoteException that keeps the original as its cause.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // The nested try makes sure putEJSDeployedSupport runs even when postInvoke throws.
            // Without it, a failing postInvoke would leave the borrowed support object with the
            // wrapper and never return it.
            try
            {
                container.postInvoke(this, 0, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        // Reached only when the bean call completed. The RemoteException branch returns from
        // inside its catch, and the other branch throws.
        return result;
    }

    /**
     * Index 1.
     */
    public boolean isRolePlayerParentOf(za.co.garvevan.common.domain.ApplicationContext appContext, za.co.garvevan.agreement.common.AgreementObjectReference contextReference, za.co.garvevan.common.domain.ObjectReference rolePlayerReference, int kind, int level)
            throws java.rmi.RemoteException
    {
        // Follows the same steps as isRolePlayerChildOf, using index 1 for both preInvoke and
        // postInvoke. The two methods take identical parameters, so only the bean method name and
        // the index tell them apart, and a change to one usually belongs in the other.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        boolean result = false;
        try {
            // Five arguments again. kind and level are boxed, and the three references go into p
            // exactly as the caller passed them.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[5];
                p[0] = appContext;
                p[1] = contextReference;
                p[2] = rolePlayerReference;
                p[3] = new java.lang.Integer(kind);
                p[4] = new java.lang.Integer(level);
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 1, s, p);
            result = beanRef.isRolePlayerParentOf(appContext, contextReference, rolePlayerReference, kind, level);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            // Returns the initial false after recording the exception, but only once the finally
            // block has run postInvoke with index 1.
            return result;
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            // Wrapping keeps the remote contract intact. The method declares only RemoteException,
            // so no other checked type may leave it.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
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
     * Index 2.
     */
    public java.lang.Object getValueOfPropertyOfKind(za.co.garvevan.common.domain.ApplicationContext appContext, int kind, za.co.garvevan.agreement.common.AgreementObjectReference evaluationContext)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.LogicExecutionException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // The Object result starts as null, which is the value handed back if the RemoteException
        // branch returns early.
        java.lang.Object result = null;
        try {
            // kind is the only primitive parameter and is boxed. appContext and evaluationContext
            // go into p unchanged.
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[3];
                p[0] = appContext;
                p[1] = new java.lang.Integer(kind);
                p[2] = evaluationContext;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 2, s, p);
            // Whatever the bean returns is passed straight through without conversion. Any
            // exception it throws is matched against the catches below in the order they are
            // written.
            result = beanRef.getValueOfPropertyOfKind(appContext, kind, evaluationContext);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // Each declared checked exception is recorded with setCheckedException, not
            // setUncheckedException, and the same object is rethrown, so the client receives the
            // bean's own exception type. These four catches must come before the Throwable catch,
            // because Java rejects a catch that an earlier, broader catch already covers.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.LogicExecutionException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException ex)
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
            // The message is fixed. Callers that need the bean's own detail must read it from
            // getCause.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Runs with index 2 after a checked rethrow as well as after normal completion,
                // because finally runs on every exit.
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
     * Index 3.
     */
    public java.lang.String getStatus(za.co.garvevan.common.domain.ApplicationContext appContext, za.co.garvevan.agreement.common.AgreementObjectReference evaluationContext)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // A String status, or null when the RemoteException branch ends the call.
        java.lang.String result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Two object arguments, so nothing needs boxing.
                p = new java.lang.Object[2];
                p[0] = appContext;
                p[1] = evaluationContext;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 3, s, p);
            result = beanRef.getStatus(appContext, evaluationContext);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // OnlyActualNotFoundException is the only checked exception declared, so it is the
            // only type rethrown as itself. Every other failure that is not a RemoteException
            // becomes a RemoteException.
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
                // Index 3 must match the value given to preInvoke for this call.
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
     * Index 4.
     */
    public java.sql.Date getStartDate(za.co.garvevan.common.domain.ApplicationContext appContext, za.co.garvevan.agreement.common.AgreementObjectReference agreementReference)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // A java.sql.Date result that stays null until the bean returns.
        java.sql.Date result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[2];
                p[0] = appContext;
                p[1] = agreementReference;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 4, s, p);
            // Declares the same single checked exception as getStatus. The two methods differ only
            // in return type, index and bean method.
            result = beanRef.getStartDate(appContext, agreementReference);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // Recorded as checked so the container treats it as an application exception, then
            // rethrown unchanged to the client.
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
            // A RuntimeException from getStartDate arrives here and reaches the caller as a
            // RemoteException with the same message as every other method.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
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
     * Index 5.
     */
    public void changeStatus(za.co.garvevan.common.domain.ApplicationContext appContext, za.co.garvevan.agreement.client.vo.OnlyActualVO contextOnlyActualVO, java.lang.String targetStatus)
            throws za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException, za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException, za.co.garvevan.agreement.common.exceptions.ProductNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, java.rmi.RemoteException
    {
        // changeStatus returns nothing, so there is no result variable, and the RemoteException
        // branch ends with a bare return.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // targetStatus is a String, so it goes into p without boxing, together with
                // appContext and the value object.
                p = new java.lang.Object[3];
                p[0] = appContext;
                p[1] = contextOnlyActualVO;
                p[2] = targetStatus;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 5, s, p);
            beanRef.changeStatus(appContext, contextOnlyActualVO, targetStatus);
        }
        catch (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex)
        {
            // Five checked exceptions are declared, and each is recorded and rethrown unchanged.
            // Their order would matter only if one of them extended another, since the first
            // matching catch wins.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException ex)
        {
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
            // A bare return after recording the exception. The finally block still calls
            // postInvoke with index 5 and returns s.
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
                // Once the finally block completes, the method ends. There is no return statement
                // because it is void.
                container.postInvoke(this, 5, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Index 6.
     */
    public za.co.garvevan.agreement.client.vo.AgreementRoleVO createEmptyRoleOfKind(za.co.garvevan.common.domain.ApplicationContext appContext, int kind, za.co.garvevan.agreement.common.AgreementObjectReference contextOnlyActual)
            throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, za.co.garvevan.exceptions.application.CreateChainedException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // The AgreementRoleVO result stays null until the bean call completes.
        za.co.garvevan.agreement.client.vo.AgreementRoleVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[3];
                p[0] = appContext;
                // kind is boxed, and contextOnlyActual is an AgreementObjectReference passed as
                // is.
                p[1] = new java.lang.Integer(kind);
                p[2] = contextOnlyActual;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 6, s, p);
            result = beanRef.createEmptyRoleOfKind(appContext, kind, contextOnlyActual);
        }
        catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.exceptions.application.CreateChainedException ex)
        {
            // CreateChainedException comes from the application exception package rather than the
            // agreement one, but it is handled the same way: recorded as checked and rethrown.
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
            // Unchecked failures from createEmptyRoleOfKind are recorded before wrapping, so
            // postInvoke sees them on s.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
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
     * Index 7, the getRolesOfKind overload whose context is an OnlyActualVO. It declares
     * KindNotFoundException, SpecificationViolationException and VOtoDOConversionException, while
     * the index 8 overload declares OnlyActualNotFoundException and KindNotFoundException instead.
     */
    public za.co.garvevan.agreement.client.vo.AgreementRoleVO[] getRolesOfKind(za.co.garvevan.common.domain.ApplicationContext appContext, int kind, za.co.garvevan.agreement.client.vo.OnlyActualVO evaluationContext)
            throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // An array result. The RemoteException branch returns null, not an empty array.
        za.co.garvevan.agreement.client.vo.AgreementRoleVO[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[3];
                p[0] = appContext;
                p[1] = new java.lang.Integer(kind);
                p[2] = evaluationContext;
            }
            // The index must be 7 for this overload and 8 for the other. Both call
            // beanRef.getRolesOfKind, and Java picks the bean overload from the declared type of
            // evaluationContext.
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 7, s, p);
            result = beanRef.getRolesOfKind(appContext, kind, evaluationContext);
        }
        catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex)
        {
            // The third checked type for this overload. It is rethrown unchanged, like the two
            // before it.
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
                // Closes the index 7 invocation opened by preInvoke, whichever branch ended the
                // call.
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
     * Index 8, the getRolesOfKind overload that takes an AgreementObjectReference as its context.
     */
    public za.co.garvevan.agreement.client.vo.AgreementRoleVO[] getRolesOfKind(za.co.garvevan.common.domain.ApplicationContext appContext, int kind, za.co.garvevan.agreement.common.AgreementObjectReference evaluationContext)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.KindNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.client.vo.AgreementRoleVO[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[3];
                p[0] = appContext;
                p[1] = new java.lang.Integer(kind);
                // The reference is placed in p as the third argument, after the boxed kind,
                // matching the parameter order.
                p[2] = evaluationContext;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 8, s, p);
            // Resolves to the bean overload that takes an AgreementObjectReference, because
            // evaluationContext is declared with that type.
            result = beanRef.getRolesOfKind(appContext, kind, evaluationContext);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // Only this overload rethrows OnlyActualNotFoundException as itself. Index 7 does not
            // declare it.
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
     * Index 9. The parameter is spelled contextonlyActual and is passed under that name to both p
     * and the bean. Only OnlyActualNotFoundException is rethrown as itself.
     */
    public za.co.garvevan.agreement.client.vo.AvailableRequestVO[] getAvailableRequests(za.co.garvevan.common.domain.ApplicationContext appContext, za.co.garvevan.agreement.common.AgreementObjectReference contextonlyActual)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // An AvailableRequestVO array, or null when the RemoteException branch returns early.
        za.co.garvevan.agreement.client.vo.AvailableRequestVO[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[2];
                p[0] = appContext;
                p[1] = contextonlyActual;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 9, s, p);
            result = beanRef.getAvailableRequests(appContext, contextonlyActual);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // Recorded as checked and rethrown unchanged to the client.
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
                // Uses index 9, the same value passed to preInvoke for getAvailableRequests.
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
     * Index 10.
     */
    public za.co.garvevan.agreement.client.vo.OnlyActualVO addComponentOfKind(za.co.garvevan.common.domain.ApplicationContext appContext, int kind, za.co.garvevan.agreement.client.vo.OnlyActualVO parentOnlyActual, za.co.garvevan.agreement.client.vo.OnlyActualVO onlyActualPart)
            throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // The OnlyActualVO produced by the bean. It stays null if the call does not complete.
        za.co.garvevan.agreement.client.vo.OnlyActualVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Four slots: appContext, the boxed kind, the parent and the part. Both value
                // objects are stored as given.
                p = new java.lang.Object[4];
                p[0] = appContext;
                p[1] = new java.lang.Integer(kind);
                p[2] = parentOnlyActual;
                p[3] = onlyActualPart;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 10, s, p);
            // Both OnlyActualVO arguments go to the bean in the same order, parent first and part
            // second.
            result = beanRef.addComponentOfKind(appContext, kind, parentOnlyActual, onlyActualPart);
        }
        catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
        {
            // Three checked types are declared, and each is recorded and rethrown as the same
            // object.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex)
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
            // Any other failure from addComponentOfKind is recorded, then wrapped with the
            // original kept as the cause.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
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
     * Index 11.
     */
    public za.co.garvevan.agreement.client.vo.OnlyActualVO addRoleOfKind(za.co.garvevan.common.domain.ApplicationContext appContext, int kind, za.co.garvevan.agreement.client.vo.OnlyActualVO evaluationContext, za.co.garvevan.common.domain.ObjectReference rolePlayer)
            throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.CardinalityViolationException, za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // OnlyActualVO result, null until addRoleOfKind returns.
        za.co.garvevan.agreement.client.vo.OnlyActualVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Four arguments. Only kind is boxed; rolePlayer is an ObjectReference and is
                // stored directly.
                p = new java.lang.Object[4];
                p[0] = appContext;
                p[1] = new java.lang.Integer(kind);
                p[2] = evaluationContext;
                p[3] = rolePlayer;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 11, s, p);
            // This is the overload that identifies the role by kind and role player, as opposed to
            // index 12, which takes a prepared AgreementRoleVO.
            result = beanRef.addRoleOfKind(appContext, kind, evaluationContext, rolePlayer);
        }
        catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException ex)
        {
            // CardinalityViolationException and BuildingBlockCreateException are declared only on
            // this overload and index 13, and are rethrown unchanged here.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException ex)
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
                // postInvoke with index 11 runs after any of the four checked rethrows as well.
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
     * Index 12.
     */
    public za.co.garvevan.agreement.client.vo.OnlyActualVO addRoleOfKind(za.co.garvevan.common.domain.ApplicationContext appContext, za.co.garvevan.agreement.client.vo.OnlyActualVO contextOnlyActualVO, za.co.garvevan.agreement.client.vo.AgreementRoleVO roleVO)
            throws za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.CardinalityViolationException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // OnlyActualVO result for the role-value overload of addRoleOfKind.
        za.co.garvevan.agreement.client.vo.OnlyActualVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // All three arguments are objects, so none is boxed, unlike the kind-based
                // overload.
                p = new java.lang.Object[3];
                p[0] = appContext;
                p[1] = contextOnlyActualVO;
                p[2] = roleVO;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 12, s, p);
            // Passes the role as a whole AgreementRoleVO rather than as a kind and role player.
            // Java picks the bean overload by argument count and types.
            result = beanRef.addRoleOfKind(appContext, contextOnlyActualVO, roleVO);
        }
        catch (za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException ex)
        {
            // This overload lists VOtoDOConversionException first, but catch order among unrelated
            // types has no effect on which catch runs.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException ex)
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
                // Index 12 separates this overload from index 11, even though both call
                // addRoleOfKind.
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
     * Index 13.
     */
    public za.co.garvevan.agreement.client.vo.OnlyActualVO createEmptyOnlyActualPartOfKind(za.co.garvevan.common.domain.ApplicationContext appContext, int kind, za.co.garvevan.agreement.client.vo.OnlyActualVO parentOnlyActual)
            throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.CardinalityViolationException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // The new part as an OnlyActualVO, or null from the RemoteException branch.
        za.co.garvevan.agreement.client.vo.OnlyActualVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[3];
                p[0] = appContext;
                // kind is boxed. The parent value object is placed in p as the last of three
                // arguments.
                p[1] = new java.lang.Integer(kind);
                p[2] = parentOnlyActual;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 13, s, p);
            // The bean returns the part it made for the given kind under parentOnlyActual.
            result = beanRef.createEmptyOnlyActualPartOfKind(appContext, kind, parentOnlyActual);
        }
        catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
        {
            // Five checked types are declared, the most of any method with three parameters here.
            // Each is recorded as checked and rethrown unchanged.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualCreateException ex)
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
                // Runs with index 13 on every exit, including after each of the five rethrows.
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
     * Index 14.
     */
    public za.co.garvevan.agreement.client.vo.OnlyActualVO evaluateRuleOfKind(za.co.garvevan.common.domain.ApplicationContext appContext, int kind, za.co.garvevan.agreement.client.vo.OnlyActualVO evaluationContext, int evaluationStrategy, int resetStrategy)
            throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // OnlyActualVO result of the rule evaluation, null until the bean returns.
        za.co.garvevan.agreement.client.vo.OnlyActualVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Three of the five arguments are ints, so kind, evaluationStrategy and
                // resetStrategy each become a separate Integer in p.
                p = new java.lang.Object[5];
                p[0] = appContext;
                p[1] = new java.lang.Integer(kind);
                p[2] = evaluationContext;
                p[3] = new java.lang.Integer(evaluationStrategy);
                p[4] = new java.lang.Integer(resetStrategy);
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 14, s, p);
            // The two strategy ints go to the bean as primitives. Only the JACC copy in p is
            // boxed.
            result = beanRef.evaluateRuleOfKind(appContext, kind, evaluationContext, evaluationStrategy, resetStrategy);
        }
        catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
        {
            // Only two checked types are declared for rule evaluation, and both pass through
            // unchanged.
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
            // Any other failure during rule evaluation reaches the caller as a RemoteException.
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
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
     * Index 15.
     */
    public za.co.garvevan.agreement.client.vo.OnlyActualVO evaluateRuleOfKind(za.co.garvevan.common.domain.ApplicationContext appContext, int kind, za.co.garvevan.agreement.client.vo.OnlyActualVO evaluationContext, int evaluationStrategy, int resetStrategy, za.co.garvevan.agreement.domain.spec.logic.LogicContext logicContext)
            throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // Same result type as index 14. This overload adds a LogicContext.
        za.co.garvevan.agreement.client.vo.OnlyActualVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Six slots: the same five as index 14 plus logicContext last, so p mirrors the
                // parameter order exactly.
                p = new java.lang.Object[6];
                p[0] = appContext;
                p[1] = new java.lang.Integer(kind);
                p[2] = evaluationContext;
                p[3] = new java.lang.Integer(evaluationStrategy);
                p[4] = new java.lang.Integer(resetStrategy);
                p[5] = logicContext;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 15, s, p);
            // Passes logicContext through to the bean unchanged. Apart from that and the index,
            // the method matches index 14.
            result = beanRef.evaluateRuleOfKind(appContext, kind, evaluationContext, evaluationStrategy, resetStrategy, logicContext);
        }
        catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
        {
            // Recorded as checked and rethrown, exactly as in the overload without a LogicContext.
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
                // Index 15 must match the preInvoke call for this overload and not index 14.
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
     * Index 16.
     */
    public za.co.garvevan.agreement.client.vo.OnlyActualVO performCalcOfKind(za.co.garvevan.common.domain.ApplicationContext appContext, int kind, za.co.garvevan.agreement.client.vo.OnlyActualVO evaluationContext, za.co.garvevan.agreement.common.AgreementObjectReference definitionContext)
            throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.LogicExecutionException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // The OnlyActualVO after the calculation, or null from the RemoteException branch.
        za.co.garvevan.agreement.client.vo.OnlyActualVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Four slots. kind is boxed, the evaluation context is a value object and the
                // definition context is a reference.
                p = new java.lang.Object[4];
                p[0] = appContext;
                p[1] = new java.lang.Integer(kind);
                p[2] = evaluationContext;
                p[3] = definitionContext;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 16, s, p);
            // Two contexts reach the bean: evaluationContext as a value object and
            // definitionContext as an AgreementObjectReference.
            result = beanRef.performCalcOfKind(appContext, kind, evaluationContext, definitionContext);
        }
        catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException ex)
        {
            // The logic exceptions LogicNotFoundException and LogicExecutionException are declared
            // here and are rethrown to the client as themselves.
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
                // postInvoke with index 16 closes the call after a normal return or any of the
                // branches above.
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
     * Index 17.
     */
    public za.co.garvevan.agreement.client.vo.OnlyActualVO performCalcOfKind(za.co.garvevan.common.domain.ApplicationContext appContext, int kind, za.co.garvevan.agreement.client.vo.OnlyActualVO evaluationContext, za.co.garvevan.agreement.common.AgreementObjectReference definitionContext, za.co.garvevan.agreement.domain.spec.logic.LogicContext logicContext)
            throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.LogicExecutionException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // Same result type as index 16. This overload also carries a LogicContext.
        za.co.garvevan.agreement.client.vo.OnlyActualVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Five slots, with logicContext last after the two contexts.
                p = new java.lang.Object[5];
                p[0] = appContext;
                p[1] = new java.lang.Integer(kind);
                p[2] = evaluationContext;
                p[3] = definitionContext;
                p[4] = logicContext;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 17, s, p);
            // Apart from logicContext, the call matches index 16, including the four declared
            // checked types.
            result = beanRef.performCalcOfKind(appContext, kind, evaluationContext, definitionContext, logicContext);
        }
        catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException ex)
        {
            // Recorded as checked and rethrown unchanged.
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
                // Index 17 belongs to the LogicContext overload of performCalcOfKind.
                container.postInvoke(this, 17, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    /**
     * Index 18.
     */
    public za.co.garvevan.agreement.client.vo.OnlyActualVO removeComponent(za.co.garvevan.common.domain.ApplicationContext appContext, za.co.garvevan.agreement.client.vo.OnlyActualVO parentOnlyActual, za.co.garvevan.agreement.common.AgreementObjectReference removeObjRef)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.OnlyActualPartNotFoundException, za.co.garvevan.agreement.common.exceptions.CardinalityViolationException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, javax.ejb.RemoveException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // The updated parent as an OnlyActualVO, or null from the RemoteException branch.
        za.co.garvevan.agreement.client.vo.OnlyActualVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                p = new java.lang.Object[3];
                p[0] = appContext;
                p[1] = parentOnlyActual;
                // The component to remove is identified by an AgreementObjectReference, not by a
                // value object.
                p[2] = removeObjRef;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 18, s, p);
            // Six checked types are declared, the most of any method in this wrapper, and each has
            // its own catch below.
            result = beanRef.removeComponent(appContext, parentOnlyActual, removeObjRef);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualPartNotFoundException ex)
        {
            // OnlyActualPartNotFoundException is caught before OnlyActualNotFoundException. Both
            // are handled identically, so the order changes nothing in effect.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (javax.ejb.RemoveException ex)
        {
            // javax.ejb.RemoveException is the only declared type here from the EJB API. It is
            // recorded and rethrown like the agreement exceptions.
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
                // Runs with index 18 after any of the six checked rethrows as well.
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
     * Index 19.
     */
    public za.co.garvevan.agreement.client.vo.OnlyActualVO[] getComponentsOfKind(za.co.garvevan.common.domain.ApplicationContext appContext, int kind, za.co.garvevan.agreement.client.vo.OnlyActualVO parentOnlyActual)
            throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // An array of components, null from the RemoteException branch rather than empty.
        za.co.garvevan.agreement.client.vo.OnlyActualVO[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Three slots, with kind boxed as in the other kind-based methods.
                p = new java.lang.Object[3];
                p[0] = appContext;
                p[1] = new java.lang.Integer(kind);
                p[2] = parentOnlyActual;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 19, s, p);
            // Returns whatever array the bean builds, without copying or filtering.
            result = beanRef.getComponentsOfKind(appContext, kind, parentOnlyActual);
        }
        catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
        {
            // Recorded as checked and rethrown unchanged.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex)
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
                // Index 19 closes the getComponentsOfKind invocation.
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
     * Index 20.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO executeRequest(za.co.garvevan.common.domain.ApplicationContext appContext, za.co.garvevan.agreement.client.vo.RequestVO requestVO)
            throws za.co.garvevan.agreement.common.exceptions.RuleEvaluationException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.LogicExecutionException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // The RequestVO after execution, or null if the RemoteException branch returns early.
        za.co.garvevan.agreement.client.vo.RequestVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Two object arguments, so nothing is boxed.
                p = new java.lang.Object[2];
                p[0] = appContext;
                p[1] = requestVO;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 20, s, p);
            // The request arrives as a value object. Indexes 22 and 23 take a reference instead.
            result = beanRef.executeRequest(appContext, requestVO);
        }
        catch (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException ex)
        {
            // Four checked types are declared, and each is recorded and rethrown as itself.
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
                // Index 20 is the first of four executeRequest overloads, numbered 20 to 23.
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
     * Index 21.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO executeRequest(za.co.garvevan.common.domain.ApplicationContext appContext, za.co.garvevan.agreement.client.vo.RequestVO requestVO, za.co.garvevan.agreement.domain.spec.logic.LogicContext logicContext)
            throws za.co.garvevan.agreement.common.exceptions.RuleEvaluationException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.LogicExecutionException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // Same result as index 20. This overload adds a LogicContext.
        za.co.garvevan.agreement.client.vo.RequestVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // logicContext takes the third slot after the request value object.
                p = new java.lang.Object[3];
                p[0] = appContext;
                p[1] = requestVO;
                p[2] = logicContext;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 21, s, p);
            // Calls the bean overload that takes a LogicContext. Everything else matches index 20.
            result = beanRef.executeRequest(appContext, requestVO, logicContext);
        }
        catch (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException ex)
        {
            // Recorded as checked and rethrown unchanged.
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
                // Index 21 must pair with the preInvoke call for this overload.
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
     * Index 22.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO executeRequest(za.co.garvevan.common.domain.ApplicationContext appContext, za.co.garvevan.agreement.common.AgreementObjectReference requestReference)
            throws za.co.garvevan.agreement.common.exceptions.RuleEvaluationException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.LogicExecutionException, za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // RequestVO produced from a request that is named only by reference.
        za.co.garvevan.agreement.client.vo.RequestVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Two object arguments: appContext and the request reference.
                p = new java.lang.Object[2];
                p[0] = appContext;
                p[1] = requestReference;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 22, s, p);
            // Because the request is given by reference, this overload declares
            // OnlyActualNotFoundException instead of VOtoDOConversionException.
            result = beanRef.executeRequest(appContext, requestReference);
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
        catch (za.co.garvevan.agreement.common.exceptions.LogicExecutionException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // Rethrown unchanged, so the client can tell a missing request apart from a failed
            // rule or logic step.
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
                // Index 22 closes the reference-based executeRequest call.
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
     * Index 23.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO executeRequest(za.co.garvevan.common.domain.ApplicationContext appContext, za.co.garvevan.agreement.common.AgreementObjectReference requestReference, za.co.garvevan.agreement.domain.spec.logic.LogicContext logicContext)
            throws za.co.garvevan.agreement.common.exceptions.RuleEvaluationException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.LogicExecutionException, za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // Same result as index 22. This overload adds a LogicContext.
        za.co.garvevan.agreement.client.vo.RequestVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Three slots: appContext, the request reference and logicContext.
                p = new java.lang.Object[3];
                p[0] = appContext;
                p[1] = requestReference;
                p[2] = logicContext;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 23, s, p);
            // Matches index 22 except for logicContext, including the four declared checked types.
            result = beanRef.executeRequest(appContext, requestReference, logicContext);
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
        catch (za.co.garvevan.agreement.common.exceptions.LogicExecutionException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // Recorded as checked and rethrown unchanged.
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
                // Index 23 is the last of the executeRequest overloads.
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
     * Index 24.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO raiseAndExecuteRequest(za.co.garvevan.common.domain.ApplicationContext appContext, za.co.garvevan.agreement.client.vo.OnlyActualVO contextOnlyActualVO, za.co.garvevan.agreement.client.vo.RequestVO requestVO, boolean returnComponents, boolean returnSubRequests)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.RuleEvaluationException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.LogicExecutionException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // The RequestVO after it has been raised and executed, or null from the RemoteException
        // branch.
        za.co.garvevan.agreement.client.vo.RequestVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // The two boolean flags are boxed as Boolean, giving five slots together with the
                // three objects.
                p = new java.lang.Object[5];
                p[0] = appContext;
                p[1] = contextOnlyActualVO;
                p[2] = requestVO;
                p[3] = new java.lang.Boolean(returnComponents);
                p[4] = new java.lang.Boolean(returnSubRequests);
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 24, s, p);
            // returnComponents and returnSubRequests go to the bean as primitives. Only the JACC
            // copy in p holds Boolean objects.
            result = beanRef.raiseAndExecuteRequest(appContext, contextOnlyActualVO, requestVO, returnComponents, returnSubRequests);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // Six checked types are declared for the raise-and-execute path, and each has its own
            // catch that records and rethrows it.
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
                // Index 24 is the first of four raiseAndExecuteRequest overloads, numbered 24 to
                // 27.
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
     * Index 25.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO raiseAndExecuteRequest(za.co.garvevan.common.domain.ApplicationContext appContext, za.co.garvevan.agreement.client.vo.OnlyActualVO contextOnlyActualVO, za.co.garvevan.agreement.client.vo.RequestVO requestVO, boolean returnComponents, boolean returnSubRequests, za.co.garvevan.agreement.domain.spec.logic.LogicContext logicContext)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.RuleEvaluationException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.LogicExecutionException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // Same result as index 24. This overload adds a LogicContext.
        za.co.garvevan.agreement.client.vo.RequestVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Six slots, with logicContext after the two boxed flags.
                p = new java.lang.Object[6];
                p[0] = appContext;
                p[1] = contextOnlyActualVO;
                p[2] = requestVO;
                p[3] = new java.lang.Boolean(returnComponents);
                p[4] = new java.lang.Boolean(returnSubRequests);
                p[5] = logicContext;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 25, s, p);
            // Apart from logicContext, the call matches index 24 argument for argument.
            result = beanRef.raiseAndExecuteRequest(appContext, contextOnlyActualVO, requestVO, returnComponents, returnSubRequests, logicContext);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // Recorded as checked and rethrown unchanged.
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
                // Index 25 pairs with the preInvoke call for the LogicContext variant.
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
     * Index 26.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO raiseAndExecuteRequest(za.co.garvevan.common.domain.ApplicationContext appContext, za.co.garvevan.agreement.client.vo.RequestVO requestVO, boolean returnComponents, boolean returnSubRequests)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.RuleEvaluationException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.LogicExecutionException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // A RequestVO, or null from the RemoteException branch.
        za.co.garvevan.agreement.client.vo.RequestVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // No context value object in this overload, so p has four slots: appContext,
                // requestVO and the two boxed flags.
                p = new java.lang.Object[4];
                p[0] = appContext;
                p[1] = requestVO;
                p[2] = new java.lang.Boolean(returnComponents);
                p[3] = new java.lang.Boolean(returnSubRequests);
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 26, s, p);
            // Calls the bean without a separate context object. It declares the same six checked
            // types as index 24.
            result = beanRef.raiseAndExecuteRequest(appContext, requestVO, returnComponents, returnSubRequests);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // Recorded as checked and rethrown unchanged.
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
                // Index 26 is the overload without a context object or LogicContext.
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
     * Index 27.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO raiseAndExecuteRequest(za.co.garvevan.common.domain.ApplicationContext appContext, za.co.garvevan.agreement.client.vo.RequestVO requestVO, boolean returnComponents, boolean returnSubRequests, za.co.garvevan.agreement.domain.spec.logic.LogicContext logicContext)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.RuleEvaluationException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.LogicExecutionException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // Same result as index 26. This overload adds a LogicContext.
        za.co.garvevan.agreement.client.vo.RequestVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Five slots, with logicContext last after the boxed flags.
                p = new java.lang.Object[5];
                p[0] = appContext;
                p[1] = requestVO;
                p[2] = new java.lang.Boolean(returnComponents);
                p[3] = new java.lang.Boolean(returnSubRequests);
                p[4] = logicContext;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 27, s, p);
            // Matches index 26 apart from logicContext.
            result = beanRef.raiseAndExecuteRequest(appContext, requestVO, returnComponents, returnSubRequests, logicContext);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // Recorded as checked and rethrown unchanged.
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
                // Index 27 closes the last raiseAndExecuteRequest overload.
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
     * Index 28.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO raiseEmptyRequestOfKind(za.co.garvevan.common.domain.ApplicationContext appContext, int kind, za.co.garvevan.agreement.client.vo.OnlyActualVO contextOnlyActual)
            throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException, za.co.garvevan.exceptions.application.CreateChainedException, za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // The new, empty RequestVO for the given kind, or null from the RemoteException branch.
        za.co.garvevan.agreement.client.vo.RequestVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Three slots, with kind boxed. The context is a value object in this overload.
                p = new java.lang.Object[3];
                p[0] = appContext;
                p[1] = new java.lang.Integer(kind);
                p[2] = contextOnlyActual;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 28, s, p);
            // Declares five checked types, among them SpecificationDoesNotSupportActualsException
            // and CreateChainedException, and rethrows each unchanged.
            result = beanRef.raiseEmptyRequestOfKind(appContext, kind, contextOnlyActual);
        }
        catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
        {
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
            // CreateChainedException is recorded as checked even though it comes from the
            // application exception package.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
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
                // Index 28 is the value-object variant of raiseEmptyRequestOfKind.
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
     * Index 29.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO raiseEmptyRequestOfKind(za.co.garvevan.common.domain.ApplicationContext appContext, int kind, za.co.garvevan.agreement.common.AgreementObjectReference contextOnlyActual)
            throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException, za.co.garvevan.exceptions.application.CreateChainedException, za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // Same result as index 28.
        za.co.garvevan.agreement.client.vo.RequestVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Same slot layout as index 28, but the context is an AgreementObjectReference.
                p = new java.lang.Object[3];
                p[0] = appContext;
                p[1] = new java.lang.Integer(kind);
                p[2] = contextOnlyActual;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 29, s, p);
            // Java picks the bean overload from the declared type of contextOnlyActual, which is a
            // reference here.
            result = beanRef.raiseEmptyRequestOfKind(appContext, kind, contextOnlyActual);
        }
        catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
        {
            // Same five checked types as index 28, in the same order, each rethrown unchanged.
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
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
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
                // Index 29 separates this overload from index 28, even though the bean method name
                // is the same.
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
     * Index 30.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO raiseRequest(za.co.garvevan.common.domain.ApplicationContext appContext, za.co.garvevan.agreement.client.vo.OnlyActualVO contextOnlyActualVO, za.co.garvevan.agreement.client.vo.RequestVO requestVO)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.RuleEvaluationException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // The raised RequestVO, or null from the RemoteException branch.
        za.co.garvevan.agreement.client.vo.RequestVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Three object arguments, so none is boxed.
                p = new java.lang.Object[3];
                p[0] = appContext;
                p[1] = contextOnlyActualVO;
                p[2] = requestVO;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 30, s, p);
            // Raises the request without executing it. Unlike raiseAndExecuteRequest,
            // LogicExecutionException is not among the declared types.
            result = beanRef.raiseRequest(appContext, contextOnlyActualVO, requestVO);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // Five checked types are declared, and each is recorded and rethrown as itself.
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
                // Index 30 is the first of four raiseRequest overloads, numbered 30 to 33.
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
     * Index 31.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO raiseRequest(za.co.garvevan.common.domain.ApplicationContext appContext, za.co.garvevan.agreement.client.vo.OnlyActualVO contextOnlyActualVO, za.co.garvevan.agreement.client.vo.RequestVO requestVO, za.co.garvevan.agreement.domain.spec.logic.LogicContext logicContext)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.RuleEvaluationException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // Same result as index 30. This overload adds a LogicContext.
        za.co.garvevan.agreement.client.vo.RequestVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Four slots, with logicContext after the request value object.
                p = new java.lang.Object[4];
                p[0] = appContext;
                p[1] = contextOnlyActualVO;
                p[2] = requestVO;
                p[3] = logicContext;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 31, s, p);
            // Matches index 30 apart from logicContext.
            result = beanRef.raiseRequest(appContext, contextOnlyActualVO, requestVO, logicContext);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // Recorded as checked and rethrown unchanged.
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
                // Index 31 pairs with the preInvoke call for the LogicContext variant of
                // raiseRequest.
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
     * Index 32.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO raiseRequest(za.co.garvevan.common.domain.ApplicationContext appContext, za.co.garvevan.agreement.client.vo.RequestVO requestVO)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.RuleEvaluationException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // A RequestVO, or null from the RemoteException branch.
        za.co.garvevan.agreement.client.vo.RequestVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Only appContext and requestVO, because this overload takes no context object.
                p = new java.lang.Object[2];
                p[0] = appContext;
                p[1] = requestVO;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 32, s, p);
            // Declares the same five checked types as index 30.
            result = beanRef.raiseRequest(appContext, requestVO);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // Recorded as checked and rethrown unchanged.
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
                // Index 32 is the raiseRequest overload without a context object.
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
     * Index 33.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO raiseRequest(za.co.garvevan.common.domain.ApplicationContext appContext, za.co.garvevan.agreement.client.vo.RequestVO requestVO, za.co.garvevan.agreement.domain.spec.logic.LogicContext logicContext)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.RuleEvaluationException, za.co.garvevan.agreement.common.exceptions.LogicNotFoundException, za.co.garvevan.agreement.common.exceptions.VOtoDOConversionException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // Same result as index 32. This overload adds a LogicContext.
        za.co.garvevan.agreement.client.vo.RequestVO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Three slots, with logicContext last.
                p = new java.lang.Object[3];
                p[0] = appContext;
                p[1] = requestVO;
                p[2] = logicContext;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 33, s, p);
            // Matches index 32 apart from logicContext.
            result = beanRef.raiseRequest(appContext, requestVO, logicContext);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // Recorded as checked and rethrown unchanged.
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
                // Index 33 closes the last raiseRequest overload.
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
     * Index 34.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO[] getRaisedRequests(za.co.garvevan.common.domain.ApplicationContext appContext, za.co.garvevan.agreement.client.vo.OnlyActualVO evaluationContext)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // A RequestVO array, null rather than empty if the RemoteException branch returns early.
        za.co.garvevan.agreement.client.vo.RequestVO[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Two object arguments, so nothing is boxed.
                p = new java.lang.Object[2];
                p[0] = appContext;
                p[1] = evaluationContext;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 34, s, p);
            // Only OnlyActualNotFoundException is declared, so every other failure reaches the
            // caller as a RemoteException.
            result = beanRef.getRaisedRequests(appContext, evaluationContext);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // Recorded as checked and rethrown unchanged.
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
                // Index 34 closes the getRaisedRequests call.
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
     * Index 35.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO[] getRequests(za.co.garvevan.common.domain.ApplicationContext appContext, za.co.garvevan.agreement.client.vo.OnlyActualVO evaluationContext, za.co.garvevan.agreement.common.enums.RequestStatusEnumeration[] statuses)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // A RequestVO array, null from the RemoteException branch.
        za.co.garvevan.agreement.client.vo.RequestVO[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // The statuses array is stored in p as one element. It is not spread across slots.
                p = new java.lang.Object[3];
                p[0] = appContext;
                p[1] = evaluationContext;
                p[2] = statuses;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 35, s, p);
            // The statuses array goes to the bean as the caller passed it.
            result = beanRef.getRequests(appContext, evaluationContext, statuses);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // The only checked type declared, rethrown unchanged.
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
                // Index 35 is the getRequests overload that filters by status alone.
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
     * Index 36.
     */
    public za.co.garvevan.agreement.client.vo.RequestVO[] getRequests(za.co.garvevan.common.domain.ApplicationContext appContext, za.co.garvevan.agreement.client.vo.OnlyActualVO evaluationContext, za.co.garvevan.agreement.common.enums.RequestStatusEnumeration[] statuses, za.co.garvevan.agreement.common.enums.RequestKindEnumeration[] kinds)
            throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        // Same result as index 35.
        za.co.garvevan.agreement.client.vo.RequestVO[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Four slots, with the statuses array and the kinds array each in one slot.
                p = new java.lang.Object[4];
                p[0] = appContext;
                p[1] = evaluationContext;
                p[2] = statuses;
                p[3] = kinds;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 36, s, p);
            // Adds a kinds filter to index 35. Both arrays pass through unchanged.
            result = beanRef.getRequests(appContext, evaluationContext, statuses, kinds);
        }
        catch (za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ex)
        {
            // Recorded as checked and rethrown unchanged.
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
                // Index 36 separates this overload from the status-only one.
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
     * Index 37.
     */
    public za.co.garvevan.agreement.domain.actual.OnlyActualDO getTopLevelActual(za.co.garvevan.agreement.domain.actual.OnlyActualDO actual)
            throws java.rmi.RemoteException
    {
        // The only method here without an ApplicationContext parameter. It takes and returns
        // domain objects rather than value objects.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        java.lang.Object[] p = null;
        za.co.garvevan.agreement.domain.actual.OnlyActualDO result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // A single slot holding actual.
                p = new java.lang.Object[1];
                p[0] = actual;
            }
            AgreementBPOBean beanRef = (AgreementBPOBean)container.preInvoke(this, 37, s, p);
            // Returns the OnlyActualDO that the bean finds for the given actual.
            result = beanRef.getTopLevelActual(actual);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
            // No checked exceptions are declared, so only this branch and the Throwable branch
            // below can end the call early.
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
                // Index 37 is the highest index used, so postInvoke here closes the last method of
                // the wrapper.
                container.postInvoke(this, 37, s);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }
}
