package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;

/**
 * Local (in-JVM) wrapper for the RequestDO bean: each method brackets the call to RequestDOBean
 * with container.preInvoke and postInvoke under a fixed method id, 94 to 102, one per method in
 * declaration order. Changing an id makes the container apply the settings of a different method.
 */
public class EJSLocalBMPRequestDO_48013089 extends EJSLocalWrapper implements RequestDO {

    @Override
    public RoleListDO[] getRoleLists() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        RoleListDO[] obj = null;
        Object ivObjsFor48013089[] = null;
        RequestDOBean bean;
        try {
            if (container.doesJaccNeedsEJBArguments(this) == true)
                ivObjsFor48013089 = new Object[0];
            // The bean comes only from preInvoke and the cast assumes the container hands back a
            // RequestDOBean. The argument array stays null unless JACC asks for it, and then has
            // length zero because the method takes no parameters.
            bean = (RequestDOBean)container.preInvoke(this, 94, s, ivObjsFor48013089);
            obj = bean.getRoleLists();
        } catch (RemoteException e) {
            // Each failure is recorded on s and not rethrown here; postInvoke then reads s to
            // raise the matching local exception. If postInvoke did not throw, obj would still be
            // null and the method would return null.
            s.setUncheckedLocalException(e);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            // postInvoke must run on every path, including after a checked exception has been
            // rethrown, so that the container can close the invocation it opened.
            try {
                container.postInvoke(this, 94, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
              // Return s to the container pool only after postInvoke has finished with it. A
              // second putEJSDeployedSupport call, or a missing one, would corrupt the pool.
              container.putEJSDeployedSupport(s);
            }
        }
        return obj;
    }

    @Override
    public RuleResultDO getRuleResultOfKind(int kind) throws KindNotFoundException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        RuleResultDO obj = null;
        Object ivObjs1For48013089[] = null;
        RequestDOBean bean;
        try {
            if (container.doesJaccNeedsEJBArguments(this) == true) {
                ivObjs1For48013089 = new Object[1];
                // The int is boxed only when JACC needs the EJB arguments, because the argument
                // array exists only for that authorization check. Otherwise it stays null.
                ivObjs1For48013089[0] = new Integer(kind);
            }
            bean = (RequestDOBean)container.preInvoke(this, 95, s, ivObjs1For48013089);
            obj = bean.getRuleResultOfKind(kind);
        } catch (KindNotFoundException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                // Id 95 must match the preInvoke call above; pre and post for one invocation
                // always use the same id.
                container.postInvoke(this, 95, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
              container.putEJSDeployedSupport(s);
            }
        }
        return obj;
    }

    @Override
    public RuleResultDO[] getRuleResults() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        RuleResultDO[] obj = null;
        Object ivObjsFor48013089[] = null;
        RequestDOBean bean;
        try {
            if (container.doesJaccNeedsEJBArguments(this) == true)
                ivObjsFor48013089 = new Object[0];
            // Id 96 belongs to getRuleResults; keep it in step with the postInvoke call.
            bean = (RequestDOBean)container.preInvoke(this, 96, s, ivObjsFor48013089);
            obj = bean.getRuleResults();
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 96, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
              container.putEJSDeployedSupport(s);
            }
        }
        return obj;
    }

    @Override
    public ActualLifecycleStatus getCurrentStatus() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ActualLifecycleStatus obj = null;
        Object ivObjsFor48013089[] = null;
        RequestDOBean bean;
        try {
            if (container.doesJaccNeedsEJBArguments(this) == true)
                ivObjsFor48013089 = new Object[0];
            // Id 97 belongs to getCurrentStatus.
            bean = (RequestDOBean)container.preInvoke(this, 97, s, ivObjsFor48013089);
            obj = bean.getCurrentStatus();
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 97, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
              container.putEJSDeployedSupport(s);
            }
        }
        return obj;
    }

    @Override
    public RequestSpecDO getRequestSpecOfKind(int kind) throws KindNotFoundException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        RequestSpecDO obj = null;
        Object ivObjs1For48013089[] = null;
        RequestDOBean bean;
        try {
            if (container.doesJaccNeedsEJBArguments(this) == true) {
                ivObjs1For48013089 = new Object[1];
                ivObjs1For48013089[0] = new Integer(kind);
            }
            bean = (RequestDOBean)container.preInvoke(this, 98, s, ivObjs1For48013089);
            obj = bean.getRequestSpecOfKind(kind);
        } catch (KindNotFoundException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 98, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
              container.putEJSDeployedSupport(s);
            }
        }
        return obj;
    }

    @Override
    public RequestSpecDO[] getAvailableRequestSpecs(ApplicationContext applicationcontext) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        RequestSpecDO[] obj = null;
        Object ivObjs1For48013089[] = null;
        RequestDOBean bean;
        try {
            if (container.doesJaccNeedsEJBArguments(this) == true) {
                ivObjs1For48013089 = new Object[1];
                // The context object is passed as is for the JACC check; the same reference is
                // then given to the bean.
                ivObjs1For48013089[0] = applicationcontext;
            }
            bean = (RequestDOBean)container.preInvoke(this, 99, s, ivObjs1For48013089);
            obj = bean.getAvailableRequestSpecs(applicationcontext);
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 99, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
              container.putEJSDeployedSupport(s);
            }
        }
        return obj;
    }

    @Override
    public SpecificationDO getSpecification() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        SpecificationDO obj = null;
        Object ivObjsFor48013089[] = null;
        RequestDOBean bean;
        try {
            if (container.doesJaccNeedsEJBArguments(this) == true)
                ivObjsFor48013089 = new Object[0];
            // Id 100 belongs to getSpecification.
            bean = (RequestDOBean)container.preInvoke(this, 100, s, ivObjsFor48013089);
            obj = bean.getSpecification();
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 100, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
              container.putEJSDeployedSupport(s);
            }
        }
        return obj;
    }

    @Override
    public SpecificationDO[] getAvailableComponentSpecs() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        SpecificationDO[] obj = null;
        Object ivObjsFor48013089[] = null;
        RequestDOBean bean;
        try {
            if (container.doesJaccNeedsEJBArguments(this) == true)
                ivObjsFor48013089 = new Object[0];
            // Id 101 belongs to getAvailableComponentSpecs.
            bean = (RequestDOBean)container.preInvoke(this, 101, s, ivObjsFor48013089);
            obj = bean.getAvailableComponentSpecs();
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 101, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
              container.putEJSDeployedSupport(s);
            }
        }
        return obj;
    }

    @Override
    public ObjectReference[] getRolePlayersOfKind(int kind) throws KindNotFoundException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        ObjectReference[] obj = null;
        Object ivObjs1For48013089[] = null;
        RequestDOBean bean;
        try {
            if (container.doesJaccNeedsEJBArguments(this) == true) {
                ivObjs1For48013089 = new Object[1];
                ivObjs1For48013089[0] = new Integer(kind);
            }
            // Id 102 is the last method id of this wrapper; both preInvoke and postInvoke must use
            // it.
            bean = (RequestDOBean)container.preInvoke(this, 102, s, ivObjs1For48013089);
            obj = bean.getRolePlayersOfKind(kind);
        } catch (KindNotFoundException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException e) {
            s.setUncheckedLocalException(e);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 102, s);
            } catch (RemoteException e) {
                s.setUncheckedLocalException(e);
            } finally {
              container.putEJSDeployedSupport(s);
            }
        }
        return obj;
    }
}
