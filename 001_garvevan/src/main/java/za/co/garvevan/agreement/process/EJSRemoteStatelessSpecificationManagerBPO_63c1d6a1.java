/*
 * Remote entry point for a stateless session bean that answers specification and product lookups.
 * Each public method takes a deployment support object from the container and, when asked, packs
 * its arguments into an array. It then gets the bean instance from preInvoke, calls the same-named
 * method on it, and closes the call through postInvoke. Declared checked exceptions are recorded
 * on the support object and rethrown as they are, while other throwables are recorded and wrapped
 * in a RemoteException. The integer each method passes to preInvoke and postInvoke runs from 0 to
 * 5 in the order the methods appear, and is the same in both calls.
 */
package za.co.garvevan.agreement.process;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

/**
 * Remote wrapper class for Enterprise Bean: SpecificationManagerBPO
 */
public class EJSRemoteStatelessSpecificationManagerBPO_63c1d6a1 extends EJSWrapper implements SpecificationManagerBPO {
	public EJSRemoteStatelessSpecificationManagerBPO_63c1d6a1() throws java.rmi.RemoteException {
		super();
	}

	public za.co.garvevan.agreement.client.vo.spec.ActualLifecycleVO getActualLifecycleForName(
			za.co.garvevan.common.domain.ApplicationContext anApplCtx, java.lang.String name)
			throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, java.rmi.RemoteException {
		// The support object carries this call's state from preInvoke to postInvoke; it is taken
		// before the try so the finally block can hand it back whatever happens inside.
		EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
		SpecificationManagerBPOBean beanRef = null;
		Object[] args = null;
		za.co.garvevan.agreement.client.vo.spec.ActualLifecycleVO __r = null;

		try {
			// Arguments are boxed into an array only when the container reports that it needs
			// them; otherwise null goes to preInvoke and no array is built.
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				args = new java.lang.Object[2];
				args[0] = anApplCtx;
				args[1] = name;
			}
			// preInvoke with index 0 hands back the bean instance, cast to the bean class so the
			// business method can be called on it directly.
			beanRef = (SpecificationManagerBPOBean) super.container.preInvoke(this, 0, s, args);
			__r = beanRef.getActualLifecycleForName(anApplCtx, name);
		} catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex) {
			// SpecNotFoundException is a declared outcome: it is marked as checked on the support
			// object and reaches the caller unchanged.
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			// Any other throwable, such as a runtime exception from the bean, is marked as
			// unchecked and reaches the caller wrapped in a RemoteException with the original as
			// its cause.
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				// postInvoke with the same index as preInvoke ends the call, and it runs whether
				// the bean returned or threw.
				super.container.postInvoke(this, 0, s);
			} finally {
				// The inner finally returns the support object to the container even when
				// postInvoke itself throws.
				super.container.putEJSDeployedSupport(s);
			}
		}
		return __r;
	}

	public za.co.garvevan.agreement.client.vo.spec.PropertySpecVO getPropertySpecForKind(
			za.co.garvevan.common.domain.ApplicationContext anApplCtx, int kind)
			throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException, java.rmi.RemoteException {
		EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
		SpecificationManagerBPOBean beanRef = null;
		Object[] args = null;
		za.co.garvevan.agreement.client.vo.spec.PropertySpecVO __r = null;

		try {
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				args = new java.lang.Object[2];
				args[0] = anApplCtx;
				// The int kind is boxed as an Integer so it fits in the Object array; for kind 3
				// the array is {anApplCtx, Integer 3}.
				args[1] = new java.lang.Integer(kind);
			}
			// Index 1 identifies this method to the container, apart from the 0 used by
			// getActualLifecycleForName.
			beanRef = (SpecificationManagerBPOBean) super.container.preInvoke(this, 1, s, args);
			__r = beanRef.getPropertySpecForKind(anApplCtx, kind);
		} catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				super.container.postInvoke(this, 1, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return __r;
	}

	public za.co.garvevan.agreement.client.vo.spec.RequestSpecVO[] getAllRequestSpecs(
			za.co.garvevan.common.domain.ApplicationContext anApplCtx, boolean bDebitCredit, boolean bManual)
			throws java.rmi.RemoteException {
		EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
		SpecificationManagerBPOBean beanRef = null;
		Object[] args = null;
		za.co.garvevan.agreement.client.vo.spec.RequestSpecVO[] __r = null;

		try {
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				// Three slots hold the context and both flags boxed, so false and true give
				// {anApplCtx, Boolean false, Boolean true}.
				args = new java.lang.Object[3];
				args[0] = anApplCtx;
				args[1] = new java.lang.Boolean(bDebitCredit);
				args[2] = new java.lang.Boolean(bManual);
			}
			beanRef = (SpecificationManagerBPOBean) super.container.preInvoke(this, 2, s, args);
			__r = beanRef.getAllRequestSpecs(anApplCtx, bDebitCredit, bManual);
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			// With no application exception declared, every throwable except RemoteException ends
			// up wrapped here.
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				super.container.postInvoke(this, 2, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return __r;
	}

	public za.co.garvevan.agreement.client.vo.spec.SpecificationVO getProductForId(
			za.co.garvevan.common.domain.ApplicationContext anApplCtx, long productId, boolean bDebitCredit,
			boolean bManual) throws za.co.garvevan.agreement.common.exceptions.ProductNotFoundException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
		SpecificationManagerBPOBean beanRef = null;
		Object[] args = null;
		za.co.garvevan.agreement.client.vo.spec.SpecificationVO __r = null;

		try {
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				// For productId 42, bDebitCredit true and bManual false, the array is {anApplCtx,
				// Long 42, Boolean true, Boolean false}.
				args = new java.lang.Object[4];
				args[0] = anApplCtx;
				args[1] = new java.lang.Long(productId);
				args[2] = new java.lang.Boolean(bDebitCredit);
				args[3] = new java.lang.Boolean(bManual);
			}
			beanRef = (SpecificationManagerBPOBean) super.container.preInvoke(this, 3, s, args);
			__r = beanRef.getProductForId(anApplCtx, productId, bDebitCredit, bManual);
		} catch (za.co.garvevan.agreement.common.exceptions.ProductNotFoundException ex) {
			// ProductNotFoundException is the declared failure for product lookups; it is marked
			// as checked and passes through unchanged.
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				super.container.postInvoke(this, 3, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return __r;
	}

	public za.co.garvevan.agreement.client.vo.spec.SpecificationVO getProductForProductName(
			za.co.garvevan.common.domain.ApplicationContext anApplCtx, java.lang.String productName, boolean bDebitCredit,
			boolean bManual) throws za.co.garvevan.agreement.common.exceptions.ProductNotFoundException,
			java.rmi.RemoteException {
		EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
		SpecificationManagerBPOBean beanRef = null;
		Object[] args = null;
		za.co.garvevan.agreement.client.vo.spec.SpecificationVO __r = null;

		try {
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				args = new java.lang.Object[4];
				args[0] = anApplCtx;
				args[1] = productName;
				args[2] = new java.lang.Boolean(bDebitCredit);
				args[3] = new java.lang.Boolean(bManual);
			}
			// Index 4 is used for the lookup by name; the name and both flags go to the bean
			// exactly as received.
			beanRef = (SpecificationManagerBPOBean) super.container.preInvoke(this, 4, s, args);
			__r = beanRef.getProductForProductName(anApplCtx, productName, bDebitCredit, bManual);
		} catch (za.co.garvevan.agreement.common.exceptions.ProductNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				super.container.postInvoke(this, 4, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return __r;
	}

	public za.co.garvevan.agreement.client.vo.spec.SpecificationVO getSpecificationForObjectReference(
			za.co.garvevan.common.domain.ApplicationContext anApplCtx, za.co.garvevan.agreement.common.AgreementObjectReference objRef,
			boolean bDebitCredit, boolean bManual) throws za.co.garvevan.agreement.common.exceptions.SpecNotFoundException,
			za.co.garvevan.exceptions.EjbSystemException, za.co.garvevan.exceptions.SystemException, java.rmi.RemoteException {
		EJSDeployedSupport s = super.container.getEJSDeployedSupport(this);
		SpecificationManagerBPOBean beanRef = null;
		Object[] args = null;
		za.co.garvevan.agreement.client.vo.spec.SpecificationVO __r = null;

		try {
			if (super.container.doesJaccNeedsEJBArguments(this)) {
				args = new java.lang.Object[4];
				args[0] = anApplCtx;
				args[1] = objRef;
				args[2] = new java.lang.Boolean(bDebitCredit);
				args[3] = new java.lang.Boolean(bManual);
			}
			// Index 5 is used here; this method also declares EjbSystemException and
			// SystemException besides SpecNotFoundException, and each has its own catch below.
			beanRef = (SpecificationManagerBPOBean) super.container.preInvoke(this, 5, s, args);
			__r = beanRef.getSpecificationForObjectReference(anApplCtx, objRef, bDebitCredit, bManual);
		} catch (za.co.garvevan.agreement.common.exceptions.SpecNotFoundException ex) {
			s.setCheckedException(ex);
			throw ex;
		} catch (za.co.garvevan.exceptions.EjbSystemException ex) {
			s.setUncheckedException(ex);
		} catch (za.co.garvevan.exceptions.SystemException ex) {
			s.setUncheckedException(ex);
		} catch (java.rmi.RemoteException ex) {
			s.setUncheckedException(ex);
		} catch (Throwable ex) {
			s.setUncheckedException(ex);
			throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
		} finally {
			try {
				super.container.postInvoke(this, 5, s);
			} finally {
				super.container.putEJSDeployedSupport(s);
			}
		}
		return __r;
	}
}
