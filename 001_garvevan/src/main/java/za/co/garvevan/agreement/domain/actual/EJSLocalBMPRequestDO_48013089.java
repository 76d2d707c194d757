package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;
import za.co.garvevan.common.domain.ApplicationContext;

/*
 * Local wrapper methods that forward the request-checking calls to the bean
 * through the container, with pre- and post-invoke handling.
 */
public class EJSLocalBMPRequestDO_48013089 extends EJSLocalWrapper implements RequestDO {

	/**
	 * Each wrapper method follows one pattern: take a deployed-support object, preInvoke with a
	 * fixed method index, call the bean, then postInvoke and return the support object in nested
	 * finally blocks.
	 */
	@Override
	public boolean isCanBeComponent() {

		// The support object is taken per call and must be handed back through
		// putEJSDeployedSupport on every path, so it is never shared between calls.
		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		// Stays false when preInvoke or the bean call throws, so callers only see a real answer
		// when the call completed.
		boolean result = false;
		Object[] args = null;

		try {
			// The argument array is built only when the container reports that JACC needs the EJB
			// arguments; otherwise null is passed to preInvoke.
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {};
			}
			// The index 0 given here must match the index given to postInvoke below; each method
			// uses its own index, 0 through 9.
			RequestDOBean beanRef = (RequestDOBean) (Object) container
					.preInvoke(this, 0, s, args);

			result = beanRef.isCanBeComponent();
		}
		catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ivThrowable) {
			s.setUncheckedLocalException(ivThrowable);
		} finally {
			// postInvoke runs even when preInvoke failed, so the container always closes what it
			// opened for this call.
			try {
				container.postInvoke(this, 0, s);
			} catch (RemoteException ivEx) {
				s.setUncheckedLocalException(ivEx);
			} finally {
				// This inner finally returns the support object even when postInvoke itself
				// throws.
				container.putEJSDeployedSupport(s);
			}
		}

		// Any recorded exception is handled inside postInvoke, so a normal return here may carry
		// the false default.
		return result;
	}

	@Override
	public boolean isChangeRequest() {

		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		boolean result = false;
		Object[] args = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {};
			}
			RequestDOBean beanRef = (RequestDOBean) (Object) container
					.preInvoke(this, 1, s, args);

			result = beanRef.isChangeRequest();
		}
		catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ivThrowable) {
			s.setUncheckedLocalException(ivThrowable);
		} finally {
			try {
				container.postInvoke(this, 1, s);
			} catch (RemoteException ivEx) {
				s.setUncheckedLocalException(ivEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}

	@Override
	public boolean existsPropertyOfKind(ApplicationContext appCtx,
			int prodCat) {

		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		boolean result = false;
		Object[] args = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				// The int is boxed because the argument array holds objects; it is passed in the
				// same order as the bean method's parameters.
				args = new Object[] { appCtx, new Integer(prodCat) };
			}
			// Index 2 here and in postInvoke identifies existsPropertyOfKind to the container.
			RequestDOBean beanRef = (RequestDOBean) (Object) container
					.preInvoke(this, 2, s, args);

			result = beanRef.existsPropertyOfKind(appCtx, prodCat);
		}
		catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ivThrowable) {
			s.setUncheckedLocalException(ivThrowable);
		} finally {
			try {
				container.postInvoke(this, 2, s);
			} catch (RemoteException ivEx) {
				s.setUncheckedLocalException(ivEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}

	@Override
	public boolean isEmpty() {

		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		boolean result = false;
		Object[] args = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {};
			}
			RequestDOBean beanRef = (RequestDOBean) (Object) container
					.preInvoke(this, 3, s, args);

			result = beanRef.isEmpty();
		}
		catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ivThrowable) {
			s.setUncheckedLocalException(ivThrowable);
		} finally {
			try {
				container.postInvoke(this, 3, s);
			} catch (RemoteException ivEx) {
				s.setUncheckedLocalException(ivEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}

	@Override
	public boolean isTemplate() {

		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		boolean result = false;
		Object[] args = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {};
			}
			RequestDOBean beanRef = (RequestDOBean) (Object) container
					.preInvoke(this, 4, s, args);

			result = beanRef.isTemplate();
		}
		catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ivThrowable) {
			s.setUncheckedLocalException(ivThrowable);
		} finally {
			try {
				container.postInvoke(this, 4, s);
			} catch (RemoteException ivEx) {
				s.setUncheckedLocalException(ivEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}

	@Override
	public boolean isToBePersisted() {

		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		boolean result = false;
		Object[] args = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {};
			}
			RequestDOBean beanRef = (RequestDOBean) (Object) container
					.preInvoke(this, 5, s, args);

			result = beanRef.isToBePersisted();
		}
		catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ivThrowable) {
			s.setUncheckedLocalException(ivThrowable);
		} finally {
			try {
				container.postInvoke(this, 5, s);
			} catch (RemoteException ivEx) {
				s.setUncheckedLocalException(ivEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}

	@Override
	public boolean isComponentOidDefined() {

		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		boolean result = false;
		Object[] args = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {};
			}
			RequestDOBean beanRef = (RequestDOBean) (Object) container
					.preInvoke(this, 6, s, args);

			result = beanRef.isComponentOidDefined();
		}
		catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ivThrowable) {
			s.setUncheckedLocalException(ivThrowable);
		} finally {
			try {
				container.postInvoke(this, 6, s);
			} catch (RemoteException ivEx) {
				s.setUncheckedLocalException(ivEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}

	@Override
	public boolean isDirty() {

		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		boolean result = false;
		Object[] args = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {};
			}
			RequestDOBean beanRef = (RequestDOBean) (Object) container
					.preInvoke(this, 7, s, args);

			result = beanRef.isDirty();
		}
		catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ivThrowable) {
			s.setUncheckedLocalException(ivThrowable);
		} finally {
			try {
				container.postInvoke(this, 7, s);
			} catch (RemoteException ivEx) {
				s.setUncheckedLocalException(ivEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}

	@Override
	public boolean isObjectOidDefined() {

		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		boolean result = false;
		Object[] args = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {};
			}
			RequestDOBean beanRef = (RequestDOBean) (Object) container
					.preInvoke(this, 8, s, args);

			result = beanRef.isObjectOidDefined();
		}
		catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ivThrowable) {
			s.setUncheckedLocalException(ivThrowable);
		} finally {
			try {
				container.postInvoke(this, 8, s);
			} catch (RemoteException ivEx) {
				s.setUncheckedLocalException(ivEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}

	@Override
	public boolean isTypeOidDefined() {

		EJSDeployedSupport s = container
				.getEJSDeployedSupport(this);
		boolean result = false;
		Object[] args = null;

		try {
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {};
			}
			RequestDOBean beanRef = (RequestDOBean) (Object) container
					.preInvoke(this, 9, s, args);

			result = beanRef.isTypeOidDefined();
		}
		catch (RemoteException ex) {
			s.setUncheckedLocalException(ex);
		} catch (Throwable ivThrowable) {
			s.setUncheckedLocalException(ivThrowable);
		} finally {
			try {
				container.postInvoke(this, 9, s);
			} catch (RemoteException ivEx) {
				s.setUncheckedLocalException(ivEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}

		return result;
	}

}
