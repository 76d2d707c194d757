package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

/**
 * Local wrapper for RequestDO. Each method runs the same sequence: take a support object from the
 * container, preInvoke, call the bean, record any exception, postInvoke, and hand the support
 * object back. Only the method index and the argument list change from one method to the next.
 */
public class EJSLocalBMPRequestDO_48013089 extends EJSLocalWrapper implements RequestDO
{
    @Override
    public za.co.garvevan.agreement.domain.actual.AgreementRoleDO[] getRolesOfKind(int kind) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException {
        Object _EJS_result = null;

        // The support object carries state for this single call from preInvoke through postInvoke.
        // It is handed back in the innermost finally, so every path through the method returns it
        // exactly once.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        za.co.garvevan.agreement.domain.actual.AgreementRoleDO[] ret = null;
        Object[] _EJS_s = null;

	RequestDOBean beanRef = null;
        try {
            // The arguments are boxed into an array only when the container says JACC
            // authorisation needs them. Otherwise null is passed, which avoids the allocation on
            // every call.
            if (container.doesJaccNeedsEJBArguments(this)) {
                // The int is boxed because the argument array holds only objects. Keep the order
                // and count in step with the bean method's parameters.
                _EJS_s = new Object[] { new Integer(kind) };
            }
            // The index 76 tells the container which method is being invoked. It must match the
            // index passed to postInvoke below. Sharing an index with another method would apply
            // the wrong method's settings.
            beanRef = (RequestDOBean) container.preInvoke(this, 76, s, _EJS_s);
            ret = beanRef.getRolesOfKind(kind);
        } catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException _Ex) {
            s.setCheckedException(_Ex);
            throw _Ex;
        } catch (java.rmi.RemoteException _Ex) {
            s.setUncheckedLocalException(_Ex);
        } catch (Throwable _Ex) {
            s.setUncheckedLocalException(_Ex);
        } finally {
            try {
                container.postInvoke(this, 76, s);
            } catch (java.rmi.RemoteException remoteEx) {
                s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        // ret stays null unless the bean call completed normally.
        _EJS_result = ret;

        return (za.co.garvevan.agreement.domain.actual.AgreementRoleDO[]) _EJS_result;
    }

    @Override
    public za.co.garvevan.agreement.domain.actual.AgreementRoleDO[] getRolesOfKind(int kind, java.sql.Timestamp timeFrom) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException {
        Object _EJS_result = null;

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        za.co.garvevan.agreement.domain.actual.AgreementRoleDO[] ret = null;
        Object[] _EJS_s = null;

	RequestDOBean beanRef = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // timeFrom is passed as given, and may be null. Any handling of null is up to the
                // bean.
                _EJS_s = new Object[] { new Integer(kind), timeFrom };
            }
            // Index 77 is the two-argument overload. Each overload of getRolesOfKind has its own
            // index (76, 77, 78), so they are told apart without comparing argument types.
            beanRef = (RequestDOBean) container.preInvoke(this, 77, s, _EJS_s);
            ret = beanRef.getRolesOfKind(kind, timeFrom);
        } catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException _Ex) {
            s.setCheckedException(_Ex);
            throw _Ex;
        } catch (java.rmi.RemoteException _Ex) {
            s.setUncheckedLocalException(_Ex);
        } catch (Throwable _Ex) {
            s.setUncheckedLocalException(_Ex);
        } finally {
            try {
                container.postInvoke(this, 77, s);
            } catch (java.rmi.RemoteException remoteEx) {
                s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        _EJS_result = ret;

        return (za.co.garvevan.agreement.domain.actual.AgreementRoleDO[]) _EJS_result;
    }

    @Override
    public za.co.garvevan.agreement.domain.actual.AgreementRoleDO[] getRolesOfKind(int kind, java.sql.Timestamp timeFrom, java.sql.Timestamp timeTo) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException {
        Object _EJS_result = null;

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        za.co.garvevan.agreement.domain.actual.AgreementRoleDO[] ret = null;
        Object[] _EJS_s = null;

	RequestDOBean beanRef = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Argument order matches the call below: kind, then timeFrom, then timeTo.
                _EJS_s = new Object[] { new Integer(kind), timeFrom, timeTo };
            }
            // Index 78 must match the postInvoke call in this method's finally.
            beanRef = (RequestDOBean) container.preInvoke(this, 78, s, _EJS_s);
            ret = beanRef.getRolesOfKind(kind, timeFrom, timeTo);
        } catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException _Ex) {
            s.setCheckedException(_Ex);
            throw _Ex;
        } catch (java.rmi.RemoteException _Ex) {
            s.setUncheckedLocalException(_Ex);
        } catch (Throwable _Ex) {
            s.setUncheckedLocalException(_Ex);
        } finally {
            try {
                container.postInvoke(this, 78, s);
            } catch (java.rmi.RemoteException remoteEx) {
                s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        _EJS_result = ret;

        return (za.co.garvevan.agreement.domain.actual.AgreementRoleDO[]) _EJS_result;
    }

    @Override
    public za.co.garvevan.agreement.domain.actual.ComponentListDO getComponentListOfKind(int kind) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException {
        Object _EJS_result = null;

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        za.co.garvevan.agreement.domain.actual.ComponentListDO ret = null;
        Object[] _EJS_s = null;

	RequestDOBean beanRef = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_s = new Object[] { new Integer(kind) };
            }
            // Index 79, paired with the postInvoke below.
            beanRef = (RequestDOBean) container.preInvoke(this, 79, s, _EJS_s);
            ret = beanRef.getComponentListOfKind(kind);
        } catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException _Ex) {
            s.setCheckedException(_Ex);
            throw _Ex;
        } catch (java.rmi.RemoteException _Ex) {
            s.setUncheckedLocalException(_Ex);
        } catch (Throwable _Ex) {
            s.setUncheckedLocalException(_Ex);
        } finally {
            try {
                container.postInvoke(this, 79, s);
            } catch (java.rmi.RemoteException remoteEx) {
                s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        _EJS_result = ret;

        return (za.co.garvevan.agreement.domain.actual.ComponentListDO) _EJS_result;
    }

    @Override
    public za.co.garvevan.agreement.domain.actual.ComponentListDO getCompositeList() {
        Object _EJS_result = null;

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        za.co.garvevan.agreement.domain.actual.ComponentListDO ret = null;
        Object[] _EJS_s = null;

	RequestDOBean beanRef = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // With no parameters, an empty array is passed when JACC wants arguments, not
                // null. The container can then tell "no arguments" apart from "arguments not
                // collected".
                _EJS_s = new Object[] {  };
            }
            // Index 80. This method declares no checked exceptions, so every failure goes through
            // the unchecked path.
            beanRef = (RequestDOBean) container.preInvoke(this, 80, s, _EJS_s);
            ret = beanRef.getCompositeList();
        } catch (java.rmi.RemoteException _Ex) {
            s.setUncheckedLocalException(_Ex);
        } catch (Throwable _Ex) {
            s.setUncheckedLocalException(_Ex);
        } finally {
            try {
                container.postInvoke(this, 80, s);
            } catch (java.rmi.RemoteException remoteEx) {
                s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        _EJS_result = ret;

        return (za.co.garvevan.agreement.domain.actual.ComponentListDO) _EJS_result;
    }

    @Override
    public za.co.garvevan.agreement.domain.actual.ComponentListDO[] getComponentLists() {
        Object _EJS_result = null;

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        za.co.garvevan.agreement.domain.actual.ComponentListDO[] ret = null;
        Object[] _EJS_s = null;

	RequestDOBean beanRef = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_s = new Object[] {  };
            }
            // Index 81. Like getCompositeList, this method has no checked-exception handler.
            beanRef = (RequestDOBean) container.preInvoke(this, 81, s, _EJS_s);
            ret = beanRef.getComponentLists();
        } catch (java.rmi.RemoteException _Ex) {
            s.setUncheckedLocalException(_Ex);
        } catch (Throwable _Ex) {
            s.setUncheckedLocalException(_Ex);
        } finally {
            try {
                container.postInvoke(this, 81, s);
            } catch (java.rmi.RemoteException remoteEx) {
                s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        _EJS_result = ret;

        return (za.co.garvevan.agreement.domain.actual.ComponentListDO[]) _EJS_result;
    }

    @Override
    public za.co.garvevan.agreement.domain.actual.OnlyActualDO addNewComponentOfKind(int kind, za.co.garvevan.agreement.domain.actual.OnlyActualDO component) throws za.co.garvevan.agreement.common.exceptions.SpecificationViolationException, za.co.garvevan.agreement.common.exceptions.KindNotFoundException, javax.ejb.CreateException {
        Object _EJS_result = null;

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        za.co.garvevan.agreement.domain.actual.OnlyActualDO ret = null;
        Object[] _EJS_s = null;

	RequestDOBean beanRef = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // component is passed through as given. The wrapper does not check it before the
                // bean sees it.
                _EJS_s = new Object[] { new Integer(kind), component };
            }
            // Index 82, paired with the postInvoke below.
            beanRef = (RequestDOBean) container.preInvoke(this, 82, s, _EJS_s);
            ret = beanRef.addNewComponentOfKind(kind, component);
        } catch (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException _Ex) {
            s.setCheckedException(_Ex);
            throw _Ex;
        } catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException _Ex) {
            s.setCheckedException(_Ex);
            throw _Ex;
        } catch (javax.ejb.CreateException _Ex) {
            s.setCheckedException(_Ex);
            throw _Ex;
        } catch (java.rmi.RemoteException _Ex) {
            s.setUncheckedLocalException(_Ex);
        } catch (Throwable _Ex) {
            s.setUncheckedLocalException(_Ex);
        } finally {
            try {
                container.postInvoke(this, 82, s);
            } catch (java.rmi.RemoteException remoteEx) {
                s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        _EJS_result = ret;

        return (za.co.garvevan.agreement.domain.actual.OnlyActualDO) _EJS_result;
    }

    @Override
    public za.co.garvevan.agreement.domain.actual.OnlyActualDO getCompositeOnlyActual() throws javax.ejb.FinderException {
        Object _EJS_result = null;

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        za.co.garvevan.agreement.domain.actual.OnlyActualDO ret = null;
        Object[] _EJS_s = null;

	RequestDOBean beanRef = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_s = new Object[] {  };
            }
            // Index 83. A FinderException from the bean is passed back to the caller as a checked
            // exception.
            beanRef = (RequestDOBean) container.preInvoke(this, 83, s, _EJS_s);
            ret = beanRef.getCompositeOnlyActual();
        } catch (javax.ejb.FinderException _Ex) {
            s.setCheckedException(_Ex);
            throw _Ex;
        } catch (java.rmi.RemoteException _Ex) {
            s.setUncheckedLocalException(_Ex);
        } catch (Throwable _Ex) {
            s.setUncheckedLocalException(_Ex);
        } finally {
            try {
                container.postInvoke(this, 83, s);
            } catch (java.rmi.RemoteException remoteEx) {
                s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        _EJS_result = ret;

        return (za.co.garvevan.agreement.domain.actual.OnlyActualDO) _EJS_result;
    }

    @Override
    public za.co.garvevan.agreement.domain.actual.OnlyActualDO getTopLevelCompositeOnlyActual() throws javax.ejb.FinderException {
        Object _EJS_result = null;

        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        za.co.garvevan.agreement.domain.actual.OnlyActualDO ret = null;
        Object[] _EJS_s = null;

	RequestDOBean beanRef = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                _EJS_s = new Object[] {  };
            }
            // Index 84 is the last in this wrapper's range of 76 to 84. A new method needs an
            // index of its own that the container recognises.
            beanRef = (RequestDOBean) container.preInvoke(this, 84, s, _EJS_s);
            ret = beanRef.getTopLevelCompositeOnlyActual();
        } catch (javax.ejb.FinderException _Ex) {
            s.setCheckedException(_Ex);
            throw _Ex;
        } catch (java.rmi.RemoteException _Ex) {
            s.setUncheckedLocalException(_Ex);
        } catch (Throwable _Ex) {
            s.setUncheckedLocalException(_Ex);
        } finally {
            try {
                container.postInvoke(this, 84, s);
            } catch (java.rmi.RemoteException remoteEx) {
                s.setUncheckedLocalException(remoteEx);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        _EJS_result = ret;

        return (za.co.garvevan.agreement.domain.actual.OnlyActualDO) _EJS_result;
    }
}
