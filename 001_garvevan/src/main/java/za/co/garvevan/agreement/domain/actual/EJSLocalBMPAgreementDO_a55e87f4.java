package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.EJSLocalWrapper;

import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Local wrapper that routes each AgreementDO call through the container: preInvoke, call on the
 * bean, then postInvoke. Each method has its own fixed index, and that index must be the same in
 * its preInvoke and postInvoke calls.
 */
public class EJSLocalBMPAgreementDO_a55e87f4 extends EJSLocalWrapper implements AgreementDO {

	@Override
	public boolean isCanBeComponent() {
		// The support object taken here holds the state of this one invocation. The inner finally
		// always hands it back to the container, even if postInvoke throws.
		com.ibm.ejs.container.EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		// The result stays false unless the bean call returns normally, so a failure that is
		// recorded but not thrown comes back as false.
		boolean result = false;
		try {
			Object[] args = null;
			// Arguments are packed only when the container says JACC needs them. Otherwise null is
			// passed, which saves an array per call. This method takes no arguments, so the array
			// is empty.
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {
				};
			}
			//-- begin evaluate preinvoke and dispatching to bean --//
			AgreementDOBean beanRef =
				(AgreementDOBean)
						container.preInvoke(this, 0, s, args);
			// The bean reference is only usable between preInvoke and postInvoke. Do not keep it
			// beyond this call.
			result = beanRef.isCanBeComponent();
			//-- end evaluate preinvoke and dispatching to bean --//
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable e) {
			s.setUncheckedLocalException(e);
		} finally {
			try {
				// Index 0 must match the preInvoke above. A mismatch would close a different
				// method's invocation.
				container.postInvoke(this, 0, s);
			} catch (java.rmi.RemoteException finallyRemEx) {
				s.setUncheckedLocalException(finallyRemEx);
			} finally {
				// This runs even when postInvoke fails, so the support object is never left
				// checked out.
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	@Override
	public boolean existsPropertyOfKind(ApplicationContext context, int kind) {
		com.ibm.ejs.container.EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		boolean result = false;
		try {
			Object[] args = null;
			if (container.doesJaccNeedsEJBArguments(this)) {
				// The int is boxed because the argument array holds only objects. The order must
				// follow the parameter list.
				args =
					new Object[] {
						context,
						new Integer(kind)};
			}
			//-- begin evaluate preinvoke and dispatching to bean --//
			AgreementDOBean beanRef =
				(AgreementDOBean)
						container.preInvoke(this, 1, s, args);
			result = beanRef.existsPropertyOfKind(context, kind);
			//-- end evaluate preinvoke and dispatching to bean --//
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable e) {
			s.setUncheckedLocalException(e);
		} finally {
			try {
				// Index 1, the same as the preInvoke for this method.
				container.postInvoke(this, 1, s);
			} catch (java.rmi.RemoteException finallyRemEx) {
				s.setUncheckedLocalException(finallyRemEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	@Override
	public boolean isEmpty() {
		com.ibm.ejs.container.EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		boolean result = false;
		try {
			Object[] args = null;
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {
				};
			}
			//-- begin evaluate preinvoke and dispatching to bean --//
			AgreementDOBean beanRef =
				(AgreementDOBean)
						container.preInvoke(this, 2, s, args);
			result = beanRef.isEmpty();
			//-- end evaluate preinvoke and dispatching to bean --//
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable e) {
			s.setUncheckedLocalException(e);
		} finally {
			try {
				container.postInvoke(this, 2, s);
			} catch (java.rmi.RemoteException finallyRemEx) {
				s.setUncheckedLocalException(finallyRemEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	@Override
	public boolean isTemplate() {
		com.ibm.ejs.container.EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		boolean result = false;
		try {
			Object[] args = null;
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {
				};
			}
			//-- begin evaluate preinvoke and dispatching to bean --//
			AgreementDOBean beanRef =
				(AgreementDOBean)
						container.preInvoke(this, 3, s, args);
			result = beanRef.isTemplate();
			//-- end evaluate preinvoke and dispatching to bean --//
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable e) {
			s.setUncheckedLocalException(e);
		} finally {
			try {
				container.postInvoke(this, 3, s);
			} catch (java.rmi.RemoteException finallyRemEx) {
				s.setUncheckedLocalException(finallyRemEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	@Override
	public boolean isToBePersisted() {
		com.ibm.ejs.container.EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		boolean result = false;
		try {
			Object[] args = null;
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {
				};
			}
			//-- begin evaluate preinvoke and dispatching to bean --//
			AgreementDOBean beanRef =
				(AgreementDOBean)
						container.preInvoke(this, 4, s, args);
			result = beanRef.isToBePersisted();
			//-- end evaluate preinvoke and dispatching to bean --//
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable e) {
			s.setUncheckedLocalException(e);
		} finally {
			try {
				container.postInvoke(this, 4, s);
			} catch (java.rmi.RemoteException finallyRemEx) {
				s.setUncheckedLocalException(finallyRemEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	@Override
	public boolean isComponentOidDefined() {
		com.ibm.ejs.container.EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		boolean result = false;
		try {
			Object[] args = null;
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {
				};
			}
			//-- begin evaluate preinvoke and dispatching to bean --//
			AgreementDOBean beanRef =
				(AgreementDOBean)
						container.preInvoke(this, 5, s, args);
			result = beanRef.isComponentOidDefined();
			//-- end evaluate preinvoke and dispatching to bean --//
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable e) {
			s.setUncheckedLocalException(e);
		} finally {
			try {
				container.postInvoke(this, 5, s);
			} catch (java.rmi.RemoteException finallyRemEx) {
				s.setUncheckedLocalException(finallyRemEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	@Override
	public boolean isDirty() {
		com.ibm.ejs.container.EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		boolean result = false;
		try {
			Object[] args = null;
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {
				};
			}
			//-- begin evaluate preinvoke and dispatching to bean --//
			AgreementDOBean beanRef =
				(AgreementDOBean)
						container.preInvoke(this, 6, s, args);
			result = beanRef.isDirty();
			//-- end evaluate preinvoke and dispatching to bean --//
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable e) {
			s.setUncheckedLocalException(e);
		} finally {
			try {
				container.postInvoke(this, 6, s);
			} catch (java.rmi.RemoteException finallyRemEx) {
				s.setUncheckedLocalException(finallyRemEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	@Override
	public boolean isObjectOidDefined() {
		com.ibm.ejs.container.EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		boolean result = false;
		try {
			Object[] args = null;
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {
				};
			}
			//-- begin evaluate preinvoke and dispatching to bean --//
			AgreementDOBean beanRef =
				(AgreementDOBean)
						container.preInvoke(this, 7, s, args);
			result = beanRef.isObjectOidDefined();
			//-- end evaluate preinvoke and dispatching to bean --//
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable e) {
			s.setUncheckedLocalException(e);
		} finally {
			try {
				container.postInvoke(this, 7, s);
			} catch (java.rmi.RemoteException finallyRemEx) {
				s.setUncheckedLocalException(finallyRemEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	@Override
	public boolean isTypeOidDefined() {
		com.ibm.ejs.container.EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		boolean result = false;
		try {
			Object[] args = null;
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {
				};
			}
			//-- begin evaluate preinvoke and dispatching to bean --//
			AgreementDOBean beanRef =
				(AgreementDOBean)
						container.preInvoke(this, 8, s, args);
			result = beanRef.isTypeOidDefined();
			//-- end evaluate preinvoke and dispatching to bean --//
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable e) {
			s.setUncheckedLocalException(e);
		} finally {
			try {
				container.postInvoke(this, 8, s);
			} catch (java.rmi.RemoteException finallyRemEx) {
				s.setUncheckedLocalException(finallyRemEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	@Override
	public int getOnlyActualType() {
		com.ibm.ejs.container.EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		// The result stays 0 unless the bean call returns normally, so callers cannot tell a
		// recorded failure apart from a real 0.
		int result = 0;
		try {
			Object[] args = null;
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {
				};
			}
			//-- begin evaluate preinvoke and dispatching to bean --//
			AgreementDOBean beanRef =
				(AgreementDOBean)
						container.preInvoke(this, 9, s, args);
			result = beanRef.getOnlyActualType();
			//-- end evaluate preinvoke and dispatching to bean --//
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable e) {
			s.setUncheckedLocalException(e);
		} finally {
			try {
				container.postInvoke(this, 9, s);
			} catch (java.rmi.RemoteException finallyRemEx) {
				s.setUncheckedLocalException(finallyRemEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

}
