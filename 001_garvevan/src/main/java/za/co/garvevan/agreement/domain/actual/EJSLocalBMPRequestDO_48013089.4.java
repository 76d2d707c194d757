package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;
import javax.ejb.RemoveException;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualPartNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Generated EJB local wrapper. Each method forwards the call to the bean
 * through the container's invocation lifecycle (preInvoke / postInvoke).
 */
public class EJSLocalBMPRequestDO_48013089 extends EJSLocalWrapper implements RequestDO {

	/**
	 * Forwards to the bean's four-argument performCalcOfKind under method index 33. The same index
	 * must be passed to both preInvoke and postInvoke, or the container would close a different
	 * method's invocation than the one it opened.
	 */
	@Override
	public void performCalcOfKind(ApplicationContext context, int kind,
			AgreementObjectReference reference, LogicContext logicContext)
			throws LogicNotFoundException,
			LogicExecutionException,
			KindNotFoundException {
		EJSDeployedSupport localEJSDeployedSupport = container.getEJSDeployedSupport(this);
		Object[] parms = null;
		try {
			// The argument array is built only when the container reports that JACC needs EJB
			// arguments. Otherwise parms stays null and nothing is allocated for it.
			if (container.doesJaccNeedsEJBArguments(this)) {
				parms = new Object[4];
				parms[0] = context;
				// The primitive kind is boxed because the argument array holds only objects.
				parms[1] = new Integer(kind);
				parms[2] = reference;
				parms[3] = logicContext;
			}
			// preInvoke returns the bean instance for this call, and it is cast to RequestDOBean
			// before the call is delegated.
			RequestDOBean localBMPRequestDO = (RequestDOBean) container
					.preInvoke(this, 33, localEJSDeployedSupport, parms);
			localBMPRequestDO.performCalcOfKind(context, kind, reference, logicContext);
		} catch (LogicNotFoundException ex) {
			// Each declared checked exception is recorded on the deployed support and then
			// rethrown unchanged, so the caller sees the bean's own exception.
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (LogicExecutionException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (KindNotFoundException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (RemoteException ex) {
			// RemoteException and any other Throwable are recorded as unchecked local exceptions
			// and are not rethrown in this block. The method itself declares only the checked
			// exceptions listed above.
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} catch (Throwable ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} finally {
			try {
				// postInvoke runs in finally, so it is reached on success and on every exception
				// path.
				container.postInvoke(this, 33, localEJSDeployedSupport);
			} catch (RemoteException ex) {
				localEJSDeployedSupport.setUncheckedLocalException(ex);
			} finally {
				// The deployed support is handed back in an inner finally, so it is returned even
				// when postInvoke throws. No use of it may follow this line.
				container.putEJSDeployedSupport(localEJSDeployedSupport);
			}
		}
	}

	/**
	 * Three-argument raiseRequest under method index 34. It has the same lifecycle as
	 * performCalcOfKind, with the declared specification and rule exceptions rethrown.
	 */
	@Override
	public void raiseRequest(ApplicationContext context,
			RequestDO request, boolean flag)
			throws SpecificationViolationException,
			RuleEvaluationException {
		EJSDeployedSupport localEJSDeployedSupport = container.getEJSDeployedSupport(this);
		Object[] parms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				parms = new Object[3];
				parms[0] = context;
				parms[1] = request;
				// The flag is boxed so it can be stored in the argument array.
				parms[2] = new Boolean(flag);
			}
			RequestDOBean localBMPRequestDO = (RequestDOBean) container
					.preInvoke(this, 34, localEJSDeployedSupport, parms);
			localBMPRequestDO.raiseRequest(context, request, flag);
		} catch (SpecificationViolationException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (RuleEvaluationException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (RemoteException ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} catch (Throwable ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} finally {
			try {
				container.postInvoke(this, 34, localEJSDeployedSupport);
			} catch (RemoteException ex) {
				localEJSDeployedSupport.setUncheckedLocalException(ex);
			} finally {
				container.putEJSDeployedSupport(localEJSDeployedSupport);
			}
		}
	}

	/**
	 * Overload of raiseRequest that also passes a LogicContext, under its own method index 35.
	 * This index is distinct from the three-argument form.
	 */
	@Override
	public void raiseRequest(ApplicationContext context,
			RequestDO request, boolean flag, LogicContext logicContext)
			throws SpecificationViolationException,
			RuleEvaluationException {
		EJSDeployedSupport localEJSDeployedSupport = container.getEJSDeployedSupport(this);
		Object[] parms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				parms = new Object[4];
				parms[0] = context;
				parms[1] = request;
				parms[2] = new Boolean(flag);
				parms[3] = logicContext;
			}
			RequestDOBean localBMPRequestDO = (RequestDOBean) container
					.preInvoke(this, 35, localEJSDeployedSupport, parms);
			localBMPRequestDO.raiseRequest(context, request, flag, logicContext);
		} catch (SpecificationViolationException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (RuleEvaluationException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (RemoteException ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} catch (Throwable ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} finally {
			try {
				container.postInvoke(this, 35, localEJSDeployedSupport);
			} catch (RemoteException ex) {
				localEJSDeployedSupport.setUncheckedLocalException(ex);
			} finally {
				container.putEJSDeployedSupport(localEJSDeployedSupport);
			}
		}
	}

	/**
	 * Delegates removeComponent under method index 36. RemoveException is declared, so it is
	 * rethrown as a checked exception rather than being recorded as unchecked.
	 */
	@Override
	public void removeComponent(OnlyActualDO component)
			throws OnlyActualPartNotFoundException,
			CardinalityViolationException, RemoveException {
		EJSDeployedSupport localEJSDeployedSupport = container.getEJSDeployedSupport(this);
		Object[] parms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				parms = new Object[1];
				parms[0] = component;
			}
			RequestDOBean localBMPRequestDO = (RequestDOBean) container
					.preInvoke(this, 36, localEJSDeployedSupport, parms);
			localBMPRequestDO.removeComponent(component);
		} catch (OnlyActualPartNotFoundException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (CardinalityViolationException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (RemoveException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (RemoteException ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} catch (Throwable ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} finally {
			try {
				container.postInvoke(this, 36, localEJSDeployedSupport);
			} catch (RemoteException ex) {
				localEJSDeployedSupport.setUncheckedLocalException(ex);
			} finally {
				container.putEJSDeployedSupport(localEJSDeployedSupport);
			}
		}
	}

	/**
	 * setCompositeList declares no checked exceptions. Every failure from the bean therefore goes
	 * to the unchecked path.
	 */
	@Override
	public void setCompositeList(ComponentListDO compositeList) {
		EJSDeployedSupport localEJSDeployedSupport = container.getEJSDeployedSupport(this);
		Object[] parms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				parms = new Object[1];
				parms[0] = compositeList;
			}
			RequestDOBean localBMPRequestDO = (RequestDOBean) container
					.preInvoke(this, 37, localEJSDeployedSupport, parms);
			localBMPRequestDO.setCompositeList(compositeList);
		} catch (RemoteException ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} catch (Throwable ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} finally {
			try {
				container.postInvoke(this, 37, localEJSDeployedSupport);
			} catch (RemoteException ex) {
				localEJSDeployedSupport.setUncheckedLocalException(ex);
			} finally {
				container.putEJSDeployedSupport(localEJSDeployedSupport);
			}
		}
	}

	/**
	 * changeStatus uses method index 30. Only SpecificationViolationException is passed back to
	 * the caller as a checked exception.
	 */
	@Override
	public void changeStatus(String status)
			throws SpecificationViolationException {
		EJSDeployedSupport localEJSDeployedSupport = container.getEJSDeployedSupport(this);
		Object[] parms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				parms = new Object[1];
				parms[0] = status;
			}
			RequestDOBean localBMPRequestDO = (RequestDOBean) container
					.preInvoke(this, 30, localEJSDeployedSupport, parms);
			localBMPRequestDO.changeStatus(status);
		} catch (SpecificationViolationException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (RemoteException ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} catch (Throwable ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} finally {
			try {
				container.postInvoke(this, 30, localEJSDeployedSupport);
			} catch (RemoteException ex) {
				localEJSDeployedSupport.setUncheckedLocalException(ex);
			} finally {
				container.putEJSDeployedSupport(localEJSDeployedSupport);
			}
		}
	}

	/**
	 * All four int arguments are boxed only when JACC needs them. With no checked exceptions
	 * declared, every failure is recorded as unchecked.
	 */
	@Override
	public void evaluateAllRulesOfKind(int first, int second, int third, int fourth) {
		EJSDeployedSupport localEJSDeployedSupport = container.getEJSDeployedSupport(this);
		Object[] parms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				parms = new Object[4];
				parms[0] = new Integer(first);
				parms[1] = new Integer(second);
				parms[2] = new Integer(third);
				parms[3] = new Integer(fourth);
			}
			RequestDOBean localBMPRequestDO = (RequestDOBean) container
					.preInvoke(this, 31, localEJSDeployedSupport, parms);
			localBMPRequestDO.evaluateAllRulesOfKind(first, second, third, fourth);
		} catch (RemoteException ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} catch (Throwable ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} finally {
			try {
				container.postInvoke(this, 31, localEJSDeployedSupport);
			} catch (RemoteException ex) {
				localEJSDeployedSupport.setUncheckedLocalException(ex);
			} finally {
				container.putEJSDeployedSupport(localEJSDeployedSupport);
			}
		}
	}

	/**
	 * Three-argument performCalcOfKind uses method index 32, not the 33 of the overload that takes
	 * a LogicContext. Keep each overload paired with its own index.
	 */
	@Override
	public void performCalcOfKind(ApplicationContext context, int kind,
			AgreementObjectReference reference)
			throws LogicNotFoundException,
			LogicExecutionException,
			KindNotFoundException {
		EJSDeployedSupport localEJSDeployedSupport = container.getEJSDeployedSupport(this);
		Object[] parms = null;
		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				parms = new Object[3];
				parms[0] = context;
				parms[1] = new Integer(kind);
				parms[2] = reference;
			}
			RequestDOBean localBMPRequestDO = (RequestDOBean) container
					.preInvoke(this, 32, localEJSDeployedSupport, parms);
			localBMPRequestDO.performCalcOfKind(context, kind, reference);
		} catch (LogicNotFoundException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (LogicExecutionException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (KindNotFoundException ex) {
			localEJSDeployedSupport.setCheckedException(ex);
			throw ex;
		} catch (RemoteException ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} catch (Throwable ex) {
			localEJSDeployedSupport.setUncheckedLocalException(ex);
		} finally {
			try {
				container.postInvoke(this, 32, localEJSDeployedSupport);
			} catch (RemoteException ex) {
				localEJSDeployedSupport.setUncheckedLocalException(ex);
			} finally {
				container.putEJSDeployedSupport(localEJSDeployedSupport);
			}
		}
	}

}
