package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

// Wrapper methods that forward setter and execute calls to the bean, running the container's
// pre-invoke and post-invoke steps around each call.
public class EJSLocalBMPRequestDO_48013089 extends EJSLocalWrapper implements RequestDO {

	public void setCompositeRef(za.co.garvevan.agreement.common.AgreementObjectReference arg0) {
		// s is taken before the outer try so both finally blocks can always use it, and so
		// postInvoke and putEJSDeployedSupport get the same object that preInvoke filled in.
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] _objs = null;

		try {
			try {
				// The argument array is built only when the container asks for it. Otherwise
				// preInvoke receives null, so nothing may rely on _objs being set.
				if (container.doesJaccNeedsEJBArguments(this)) {
					_objs = new Object[1];
					_objs[0] = arg0;
				}

				// 38 is this method's index. The same number must be passed to postInvoke below,
				// and no other wrapper method may reuse it.
				RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 38, s, _objs);

				beanRef.setCompositeRef(arg0);

			} catch (java.rmi.RemoteException ex) {
				// Failures are recorded on s instead of being thrown here. s is then handed to
				// postInvoke in the finally block.
				s.setUncheckedLocalException(ex);

			} catch (Throwable ex) {
				s.setUncheckedLocalException(ex);

			}
		} finally {
			try {
				// postInvoke runs whether the bean call succeeded, failed or was never reached
				// because preInvoke threw.
				container.postInvoke(this, 38, s);

			} catch (java.rmi.RemoteException e) {
				s.setUncheckedLocalException(e);

			} finally {
				// This sits in an inner finally so s goes back to the container even if postInvoke
				// throws something other than RemoteException.
				container.putEJSDeployedSupport(s);
			}
		}
	}

	public void setCurrentStatus(za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus arg0) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] _objs = null;

		try {
			try {
				if (container.doesJaccNeedsEJBArguments(this)) {
					_objs = new Object[1];
					_objs[0] = arg0;
				}

				// Index 39 pairs with postInvoke below, as in every setter; each method keeps its
				// own number.
				RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 39, s, _objs);

				beanRef.setCurrentStatus(arg0);

			} catch (java.rmi.RemoteException ex) {
				s.setUncheckedLocalException(ex);

			} catch (Throwable ex) {
				s.setUncheckedLocalException(ex);

			}
		} finally {
			try {
				container.postInvoke(this, 39, s);

			} catch (java.rmi.RemoteException e) {
				s.setUncheckedLocalException(e);

			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	public void setOriginatingRequestRef(za.co.garvevan.agreement.common.AgreementObjectReference arg0) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] _objs = null;

		try {
			try {
				if (container.doesJaccNeedsEJBArguments(this)) {
					_objs = new Object[1];
					_objs[0] = arg0;
				}

				RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 40, s, _objs);

				beanRef.setOriginatingRequestRef(arg0);

			} catch (java.rmi.RemoteException ex) {
				s.setUncheckedLocalException(ex);

			} catch (Throwable ex) {
				s.setUncheckedLocalException(ex);

			}
		} finally {
			try {
				container.postInvoke(this, 40, s);

			} catch (java.rmi.RemoteException e) {
				s.setUncheckedLocalException(e);

			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	public void setSpecification(za.co.garvevan.agreement.domain.spec.SpecificationDO arg0) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] _objs = null;

		try {
			try {
				if (container.doesJaccNeedsEJBArguments(this)) {
					_objs = new Object[1];
					_objs[0] = arg0;
				}

				RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 41, s, _objs);

				beanRef.setSpecification(arg0);

			} catch (java.rmi.RemoteException ex) {
				s.setUncheckedLocalException(ex);

			} catch (Throwable ex) {
				s.setUncheckedLocalException(ex);

			}
		} finally {
			try {
				container.postInvoke(this, 41, s);

			} catch (java.rmi.RemoteException e) {
				s.setUncheckedLocalException(e);

			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	public void setTopLevelAgreementId(Long arg0) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] _objs = null;

		try {
			try {
				if (container.doesJaccNeedsEJBArguments(this)) {
					_objs = new Object[1];
					_objs[0] = arg0;
				}

				RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 42, s, _objs);

				beanRef.setTopLevelAgreementId(arg0);

			} catch (java.rmi.RemoteException ex) {
				s.setUncheckedLocalException(ex);

			} catch (Throwable ex) {
				s.setUncheckedLocalException(ex);

			}
		} finally {
			try {
				container.postInvoke(this, 42, s);

			} catch (java.rmi.RemoteException e) {
				s.setUncheckedLocalException(e);

			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	/**
	 * The single-argument overload uses index 43 and the two-argument one uses 44. This keeps the
	 * two overloads apart for the container.
	 */
	public void execute(za.co.garvevan.common.domain.ApplicationContext arg0)

	throws za.co.garvevan.agreement.common.exceptions.RuleEvaluationException,
			za.co.garvevan.agreement.common.exceptions.LogicExecutionException,
			za.co.garvevan.agreement.common.exceptions.LogicNotFoundException

	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] _objs = null;

		try {
			try {
				if (container.doesJaccNeedsEJBArguments(this)) {
					_objs = new Object[1];
					_objs[0] = arg0;
				}

				// Passing the wrong index here or in postInvoke would make the container treat the
				// call as the other overload.
				RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 43, s, _objs);

				beanRef.execute(arg0);

			} catch (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException th_1) {
				// Checked exceptions are marked on s as checked and then rethrown unchanged, so
				// the caller still sees the declared type after postInvoke runs.
				s.setCheckedException(th_1);

				throw th_1;

			} catch (za.co.garvevan.agreement.common.exceptions.LogicExecutionException th_2) {
				s.setCheckedException(th_2);

				throw th_2;

			} catch (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException th_3) {
				s.setCheckedException(th_3);

				throw th_3;

			} catch (java.rmi.RemoteException ex) {
				// Anything else, including runtime errors from the bean, is only recorded on s at
				// this point.
				s.setUncheckedLocalException(ex);

			} catch (Throwable ex) {
				s.setUncheckedLocalException(ex);

			}
		} finally {
			try {
				container.postInvoke(this, 43, s);

			} catch (java.rmi.RemoteException e) {
				s.setUncheckedLocalException(e);

			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	public void execute(za.co.garvevan.common.domain.ApplicationContext arg0,
			za.co.garvevan.agreement.domain.spec.logic.LogicContext arg1)

	throws za.co.garvevan.agreement.common.exceptions.RuleEvaluationException,
			za.co.garvevan.agreement.common.exceptions.LogicExecutionException,
			za.co.garvevan.agreement.common.exceptions.LogicNotFoundException

	{
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] _objs = null;

		try {
			try {
				if (container.doesJaccNeedsEJBArguments(this)) {
					// Array positions follow the parameter order: arg0 at 0 and arg1 at 1.
					_objs = new Object[2];
					_objs[0] = arg0;
					_objs[1] = arg1;
				}

				// Index 44 must match the postInvoke call in this method's finally block.
				RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 44, s, _objs);

				beanRef.execute(arg0, arg1);

			} catch (za.co.garvevan.agreement.common.exceptions.RuleEvaluationException th_1) {
				s.setCheckedException(th_1);

				throw th_1;

			} catch (za.co.garvevan.agreement.common.exceptions.LogicExecutionException th_2) {
				s.setCheckedException(th_2);

				throw th_2;

			} catch (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException th_3) {
				s.setCheckedException(th_3);

				throw th_3;

			} catch (java.rmi.RemoteException ex) {
				s.setUncheckedLocalException(ex);

			} catch (Throwable ex) {
				s.setUncheckedLocalException(ex);

			}
		} finally {
			try {
				container.postInvoke(this, 44, s);

			} catch (java.rmi.RemoteException e) {
				s.setUncheckedLocalException(e);

			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	public void setExecutedDate(java.sql.Date arg0) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] _objs = null;

		try {
			try {
				if (container.doesJaccNeedsEJBArguments(this)) {
					_objs = new Object[1];
					_objs[0] = arg0;
				}

				// Setters differ only in the index (45 here) and the bean method called. Any new
				// method needs its own unused index in both the preInvoke and postInvoke calls.
				RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 45, s, _objs);

				beanRef.setExecutedDate(arg0);

			} catch (java.rmi.RemoteException ex) {
				s.setUncheckedLocalException(ex);

			} catch (Throwable ex) {
				s.setUncheckedLocalException(ex);

			}
		} finally {
			try {
				container.postInvoke(this, 45, s);

			} catch (java.rmi.RemoteException e) {
				s.setUncheckedLocalException(e);

			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	public void setRequestDate(java.sql.Date arg0) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] _objs = null;

		try {
			try {
				if (container.doesJaccNeedsEJBArguments(this)) {
					_objs = new Object[1];
					_objs[0] = arg0;
				}

				RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 46, s, _objs);

				beanRef.setRequestDate(arg0);

			} catch (java.rmi.RemoteException ex) {
				s.setUncheckedLocalException(ex);

			} catch (Throwable ex) {
				s.setUncheckedLocalException(ex);

			}
		} finally {
			try {
				container.postInvoke(this, 46, s);

			} catch (java.rmi.RemoteException e) {
				s.setUncheckedLocalException(e);

			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

	public void setRequestedDate(java.sql.Date arg0) {
		EJSDeployedSupport s = container.getEJSDeployedSupport(this);
		Object[] _objs = null;

		try {
			try {
				if (container.doesJaccNeedsEJBArguments(this)) {
					_objs = new Object[1];
					_objs[0] = arg0;
				}

				RequestDOBean beanRef = (RequestDOBean) container.preInvoke(this, 47, s, _objs);

				beanRef.setRequestedDate(arg0);

			} catch (java.rmi.RemoteException ex) {
				s.setUncheckedLocalException(ex);

			} catch (Throwable ex) {
				s.setUncheckedLocalException(ex);

			}
		} finally {
			try {
				container.postInvoke(this, 47, s);

			} catch (java.rmi.RemoteException e) {
				s.setUncheckedLocalException(e);

			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
	}

}
