/*
 * Forwards every AgreementDO call made by a local client to an AgreementDOBean instance that the
 * EJB container supplies, adding the container's entry and exit work around each call. Each method
 * borrows an EJSDeployedSupport from the inherited container and builds an argument array only
 * when JACC authorization asks for one. It then calls preInvoke with a fixed method index to
 * obtain the bean, calls the bean method of the same name, and in a finally block calls postInvoke
 * with that same index before handing the support object back. Declared checked exceptions are
 * recorded on the support object and rethrown unchanged, while RemoteException and any other
 * Throwable are recorded as unchecked local exceptions. The 102 methods each use their own index,
 * 0 through 101, and that number is what separates them, overloads included, in the container
 * calls.
 */
package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.EJSLocalWrapper;

import za.co.garvevan.common.domain.ApplicationContext;

import com.ibm.ejs.container.EJSDeployedSupport;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.Timestamp;
import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualPartNotFoundException;
import za.co.garvevan.agreement.common.exceptions.RuleEvaluationException;
import za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.exceptions.application.CreateChainedException;

/**
 * Declares no fields of its own: container, which every method uses, comes from EJSLocalWrapper,
 * and the bean instance is fetched afresh through preInvoke on each call instead of being kept
 * between calls, so no state is shared between invocations in this class.
 */
public class EJSLocalBMPAgreementDO_a55e87f4 extends EJSLocalWrapper implements AgreementDO {

	/**
	 * Index 0. With no parameters, args stays null unless the container wants JACC arguments, in
	 * which case it is an empty array rather than null. result starts false so that it is
	 * definitely assigned when the return is reached, even on a path where the bean was never
	 * called. setCanBeComponent, a separate container call, is forwarded under index 32.
	 */
	@Override
	public boolean isCanBeComponent() {
		// The support object is taken before the try so the finally block below can return it on
		// every exit, normal or exceptional. It carries the state of this one call from preInvoke
		// through the exception handlers to postInvoke.
		com.ibm.ejs.container.EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		boolean result = false;
		try {
			Object[] args = null;
			// The argument array is built only when the container reports that JACC authorization
			// needs the EJB arguments; on other calls preInvoke receives null and no array is
			// allocated.
			if (container.doesJaccNeedsEJBArguments(this)) {
				args = new Object[] {
				};
			}
			//-- begin evaluate preinvoke and dispatching to bean --//
			AgreementDOBean beanRef =
				(AgreementDOBean)
						container.preInvoke(this, 0, s, args);
			result = beanRef.isCanBeComponent();
			//-- end evaluate preinvoke and dispatching to bean --//
		} catch (java.rmi.RemoteException e) {
			// isCanBeComponent declares no checked exceptions, so a RemoteException from preInvoke
			// or the bean is not rethrown from this block; it is recorded on the support object as
			// an unchecked local exception and handling continues in the finally.
			s.setUncheckedLocalException(e);
		} catch (Throwable e) {
			// Catches everything else, runtime exceptions and errors included, and records it in
			// the same way. It has to come after the RemoteException catch, because Java rejects a
			// catch for a subclass placed after a catch for its superclass.
			s.setUncheckedLocalException(e);
		} finally {
			try {
				// postInvoke sits in the finally so it pairs with preInvoke whatever happened in
				// the try, including a failure inside preInvoke itself, and it is passed the same
				// index, 0, that preInvoke received.
				container.postInvoke(this, 0, s);
			} catch (java.rmi.RemoteException finallyRemEx) {
				// A RemoteException raised by postInvoke is recorded on the same support object
				// rather than thrown straight to the caller, the same treatment failures inside
				// the try receive.
				s.setUncheckedLocalException(finallyRemEx);
			} finally {
				// Inner finally: the support object goes back to the container even when
				// postInvoke throws, whether the RemoteException caught above or any other
				// exception.
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Index 1. kind is boxed into an Integer because the JACC array holds objects: for kind 7 the
	 * array is {context, Integer 7}. The bean still receives the primitive kind and the context
	 * exactly as the caller passed them, a null context included, since this wrapper checks
	 * neither.
	 */
	@Override
	public boolean existsPropertyOfKind(ApplicationContext context, int kind) {
		com.ibm.ejs.container.EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
		boolean result = false;
		try {
			Object[] args = null;
			if (container.doesJaccNeedsEJBArguments(this)) {
				args =
					new Object[] {
						context,
						new Integer(kind)};
			}
			//-- begin evaluate preinvoke and dispatching to bean --//
			AgreementDOBean beanRef =
				(AgreementDOBean)
						container.preInvoke(this, 1, s, args);
			// The bean gets the primitive kind, not the boxed Integer; the boxed value exists only
			// for the JACC array built above.
			result = beanRef.existsPropertyOfKind(context, kind);
			//-- end evaluate preinvoke and dispatching to bean --//
		} catch (java.rmi.RemoteException e) {
			s.setUncheckedLocalException(e);
		} catch (Throwable e) {
			s.setUncheckedLocalException(e);
		} finally {
			try {
				// Index 1 again, matching the preInvoke call; the two numbers in one method must
				// always agree.
				container.postInvoke(this, 1, s);
			} catch (java.rmi.RemoteException finallyRemEx) {
				s.setUncheckedLocalException(finallyRemEx);
			} finally {
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	/**
	 * Index 2. Only the bean decides the answer; the wrapper adds container entry and exit around
	 * the call and contributes no logic. setEmpty is forwarded separately under index 53, and
	 * reading here and writing there are two independent container invocations.
	 */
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

	/**
	 * Index 3. The boolean wrappers differ only in the index handed to preInvoke and postInvoke
	 * and in the bean method called, so copying one to add another means changing both index uses
	 * and the call, or the container would be told a different method than the one run.
	 */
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

	/**
	 * Index 4. setToBePersisted is forwarded under index 55; the two are independent invocations,
	 * each with its own borrowed support object.
	 */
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

	/**
	 * Index 5, followed in this class by getComponentOid at 23 and setComponentOid at 58. A caller
	 * that tests this flag and then reads the oid makes two calls, each bracketed by its own
	 * preInvoke and postInvoke, with nothing held in the wrapper between them.
	 */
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

	/**
	 * Index 6. setDirty, index 60, forwards a boolean under the same name stem; neither wrapper
	 * keeps the value, so each read goes back to the bean through the container.
	 */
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

	/**
	 * Index 7. Same pattern as isComponentOidDefined, with getObjectOid at 24 and setObjectOid at
	 * 62 forming the rest of the object-oid group.
	 */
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

	/**
	 * Index 8, the last of the boolean queries at the top of the class; getTypeOid (25) and
	 * setTypeOid (63) are the other type-oid wrappers.
	 */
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

	/**
	 * Index 9. The int result starts at 0 and keeps that value until the bean call assigns it. No
	 * parameters, so the JACC array, when one is built, is empty.
	 */
	@Override
	public int getOnlyActualType() {
		com.ibm.ejs.container.EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);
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


    /**
     * Returns the kind of the agreement.
     */
     @Override
     public int getKind() {
        // Index 10. targs stays null unless JACC needs arguments, and is then a zero-length array.
        // retMethod starts at 0 so the int return is definitely assigned. setKind forwards the
        // value in the other direction under index 61, boxing its int into an Integer for JACC.
        com.ibm.ejs.container.EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);
        Object[] targs = null;
        int retMethod=0;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targs = new Object[0];
            }
            Object targetObject =
                container.preInvoke(this, 10, s, targs);
            // Cast and call in one statement: a wrongly typed instance from preInvoke throws
            // ClassCastException before getKind is reached, and the Throwable handler records it.
            retMethod = ((za.co.garvevan.agreement.domain.actual.AgreementDOBean)targetObject).getKind();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 10, s);
            } catch (java.rmi.RemoteException ex2) {
                s.setUncheckedLocalException(ex2);
                
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return retMethod;
    }

    /**
     * Returns the top level agreement id.
     */
     @Override
     public java.lang.Long getTopLevelAgreementId() {
        // Index 11. The result type is Long, so retMethod starts as null and a null from the bean
        // reaches the caller unchanged; auto-unboxing it into a long would throw
        // NullPointerException. setTopLevelAgreementId forwards the value under index 50.
        com.ibm.ejs.container.EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);
        Object[] targs = null;
        java.lang.Long retMethod=null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targs = new Object[0];
            }
            Object targetObject =
                container.preInvoke(this, 11, s, targs);
            retMethod = ((za.co.garvevan.agreement.domain.actual.AgreementDOBean)targetObject).getTopLevelAgreementId();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 11, s);
            } catch (java.rmi.RemoteException ex2) {
                s.setUncheckedLocalException(ex2);
                
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return retMethod;
    }

    /**
     * Returns the value of the property of the given kind.
     */
     @Override
     public java.lang.Object getValueOfPropertyOfKind(za.co.garvevan.common.domain.ApplicationContext context,
            int kind) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException,
             za.co.garvevan.agreement.common.exceptions.LogicNotFoundException,
             za.co.garvevan.agreement.common.exceptions.LogicExecutionException {
        // Index 12. Three declared exceptions are each caught ahead of RemoteException and
        // Throwable, recorded and rethrown unchanged, so callers see the bean's own exception
        // object. An exception type removed from these catches would instead fall to the Throwable
        // handler and be treated as unchecked.
        com.ibm.ejs.container.EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);
        Object[] targs = null;
        Object retMethod=null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Array order follows parameter order: for kind 3 the JACC array is {context,
                // Integer 3}.
                targs = new Object[2];
                targs[0] = context;
                targs[1] = new Integer(kind);
            }
            Object targetObject = null;
            targetObject =
                    container.preInvoke(this, 12, s, targs);
            retMethod = ((za.co.garvevan.agreement.domain.actual.AgreementDOBean)targetObject).getValueOfPropertyOfKind(context,
                                                                                                                       kind);
        }
        catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException c) {
            // Recording the application exception on the support object before throwing lets
            // postInvoke, which runs next in the finally, see how the call ended.
            s.setCheckedException(c);
            // Rethrowing the same object keeps the message and stack trace the bean gave it.
            throw c;
        } catch (za.co.garvevan.agreement.common.exceptions.LogicNotFoundException c) {
            s.setCheckedException(c);
            throw c;
        } catch (za.co.garvevan.agreement.common.exceptions.LogicExecutionException c) {
            s.setCheckedException(c);
            throw c;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 12, s);
            } catch (java.rmi.RemoteException ex2) {
                s.setUncheckedLocalException(ex2);
                
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return retMethod;
    }

    /**
     * Get the external reference
     */
     @Override
     public java.lang.String getExternalReference() {
        // Index 13. The String comes straight from the bean, null included; setExternalReference
        // forwards a new value under index 34.
        com.ibm.ejs.container.EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);
        Object[] targs = null;
        java.lang.String retMethod=null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targs = new Object[0];
            }
            Object targetObject =
                container.preInvoke(this, 13, s, targs);
            retMethod = ((za.co.garvevan.agreement.domain.actual.AgreementDOBean)targetObject).getExternalReference();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 13, s);
            } catch (java.rmi.RemoteException ex2) {
                s.setUncheckedLocalException(ex2);
                
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return retMethod;
    }

    /**
     * Retrieve the product name
     */
     @Override
     public java.lang.String getProductName() {
        // Index 14. No wrapper in this class forwards a product name to the bean; this call only
        // reads it.
        com.ibm.ejs.container.EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);
        Object[] targs = null;
        java.lang.String retMethod=null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targs = new Object[0];
            }
            Object targetObject =
                container.preInvoke(this, 14, s, targs);
            retMethod = ((za.co.garvevan.agreement.domain.actual.AgreementDOBean)targetObject).getProductName();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 14, s);
            } catch (java.rmi.RemoteException ex2) {
                s.setUncheckedLocalException(ex2);
                
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return retMethod;
    }

    /**
     * Retrieve the state
     */
     @Override
     public java.lang.String getState() {
        // Index 15. getState returns a String. The status-changing wrappers in this class are
        // changeStatus at index 38, which takes a String and may throw
        // SpecificationViolationException, and setCurrentStatus (47) with getCurrentStatus (96),
        // which use ActualLifecycleStatus objects instead.
        com.ibm.ejs.container.EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);
        Object[] targs = null;
        java.lang.String retMethod=null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targs = new Object[0];
            }
            Object targetObject =
                container.preInvoke(this, 15, s, targs);
            retMethod = ((za.co.garvevan.agreement.domain.actual.AgreementDOBean)targetObject).getState();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 15, s);
            } catch (java.rmi.RemoteException ex2) {
                s.setUncheckedLocalException(ex2);
                
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return retMethod;
    }

    /**
     * Retrieve the sub state
     */
     @Override
     public java.lang.String getSubState() {
        // Index 16, the same pattern as getState; only the index and the bean method differ.
        com.ibm.ejs.container.EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);
        Object[] targs = null;
        java.lang.String retMethod=null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targs = new Object[0];
            }
            Object targetObject =
                container.preInvoke(this, 16, s, targs);
            retMethod = ((za.co.garvevan.agreement.domain.actual.AgreementDOBean)targetObject).getSubState();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 16, s);
            } catch (java.rmi.RemoteException ex2) {
                s.setUncheckedLocalException(ex2);
                
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return retMethod;
    }

    /**
     * Retrieve the VersionNumber
     */
     @Override
     public java.lang.String getVersionNumber() {
        // Index 17. The value is a String, passed back exactly as the bean supplies it.
        com.ibm.ejs.container.EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);
        Object[] targs = null;
        java.lang.String retMethod=null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targs = new Object[0];
            }
            Object targetObject =
                container.preInvoke(this, 17, s, targs);
            retMethod = ((za.co.garvevan.agreement.domain.actual.AgreementDOBean)targetObject).getVersionNumber();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 17, s);
            } catch (java.rmi.RemoteException ex2) {
                s.setUncheckedLocalException(ex2);
                
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return retMethod;
    }

    /**
     * Retrieve the Description
     */
     @Override
     public java.lang.String getDescription() {
        // Index 18; setDescription writes under index 59. The wrapper adds no formatting or null
        // handling to the text.
        com.ibm.ejs.container.EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);
        Object[] targs = null;
        java.lang.String retMethod=null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targs = new Object[0];
            }
            Object targetObject =
                container.preInvoke(this, 18, s, targs);
            retMethod = ((za.co.garvevan.agreement.domain.actual.AgreementDOBean)targetObject).getDescription();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 18, s);
            } catch (java.rmi.RemoteException ex2) {
                s.setUncheckedLocalException(ex2);
                
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return retMethod;
    }

    /**
     * Retrieve the endDate
     */
     @Override
     public Date getEndDate() {
        // Index 19. Date here is java.sql.Date from the imports, not java.util.Date, so the bean
        // and callers exchange SQL date values; setEndDate takes the same type under index 33.
        com.ibm.ejs.container.EJSDeployedSupport s =
                container.getEJSDeployedSupport(this);
        Object[] targs = null;
        Date retMethod=null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                targs = new Object[0];
            }
            Object targetObject =
                container.preInvoke(this, 19, s, targs);
            retMethod = ((za.co.garvevan.agreement.domain.actual.AgreementDOBean)targetObject).getEndDate();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 19, s);
            } catch (java.rmi.RemoteException ex2) {
                s.setUncheckedLocalException(ex2);
                
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return retMethod;
    }


    /**
     * Index 20. Local names differ from the methods above, but the sequence is the same: borrow
     * the support object, build the JACC array if needed, preInvoke, call the bean, then
     * postInvoke and return the support object.
     */
    @Override
    public Date getStartDate() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objArray = null;
        Date result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objArray = new Object[0];
            }
            AgreementDOBean beanImpl0 = (AgreementDOBean) container.preInvoke(this, 20, s, objArray);
            result = beanImpl0.getStartDate();
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 20, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Index 21. No wrapper in this class forwards a state date to the bean; this call only reads
     * it.
     */
    @Override
    public Date getStateDate() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objArray = null;
        Date result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objArray = new Object[0];
            }
            AgreementDOBean beanImpl0 = (AgreementDOBean) container.preInvoke(this, 21, s, objArray);
            result = beanImpl0.getStateDate();
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 21, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Index 22. Returns a primitive long, so result starts at 0L rather than null. The composite
     * reference and list come through getCompositeRef (64) and getCompositeList (80), each its own
     * container call.
     */
    @Override
    public long getCompositeId() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objArray = null;
        long result = 0l;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objArray = new Object[0];
            }
            AgreementDOBean beanImpl0 = (AgreementDOBean) container.preInvoke(this, 22, s, objArray);
            result = beanImpl0.getCompositeId();
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 22, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Index 23; setComponentOid at 58 boxes its long into a Long for the JACC array.
     */
    @Override
    public long getComponentOid() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objArray = null;
        long result = 0l;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objArray = new Object[0];
            }
            AgreementDOBean beanImpl0 = (AgreementDOBean) container.preInvoke(this, 23, s, objArray);
            result = beanImpl0.getComponentOid();
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 23, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Index 24, grouped with isObjectOidDefined (7) and setObjectOid (62).
     */
    @Override
    public long getObjectOid() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objArray = null;
        long result = 0l;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objArray = new Object[0];
            }
            AgreementDOBean beanImpl0 = (AgreementDOBean) container.preInvoke(this, 24, s, objArray);
            result = beanImpl0.getObjectOid();
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 24, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Index 25, last getter in this run; the wrappers that follow from index 26 pass values or
     * objects to the bean.
     */
    @Override
    public long getTypeOid() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objArray = null;
        long result = 0l;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objArray = new Object[0];
            }
            AgreementDOBean beanImpl0 = (AgreementDOBean) container.preInvoke(this, 25, s, objArray);
            result = beanImpl0.getTypeOid();
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 25, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Index 26. KindNotFoundException and CardinalityViolationException are each recorded and
     * rethrown as the bean threw them. A null role is placed in the array and passed to the bean
     * unchanged. addNewRoleOfKind (72) and the addRolePlayerOfKind overloads (73, 74) also add
     * roles, and unlike this one they return the resulting role.
     */
    @Override
    public void addRole(AgreementRoleDO role) throws KindNotFoundException, CardinalityViolationException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objArray = new Object[1];
                objArray[0] = role;
            }
            AgreementDOBean beanImpl0 = (AgreementDOBean) container.preInvoke(this, 26, s, objArray);
            beanImpl0.addRole(role);
        } catch (KindNotFoundException ex) {
            // Recorded before the throw so postInvoke sees an application exception; the general
            // handlers below never see it.
            s.setCheckedException(ex);
            throw ex;
        } catch (CardinalityViolationException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 26, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Index 27. No checked exceptions are declared, so every failure, whatever its type, goes to
     * setUncheckedLocalException.
     */
    @Override
    public void addRoleList(RoleListDO val) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objArray = new Object[1];
                objArray[0] = val;
            }
            AgreementDOBean beanImpl0 = (AgreementDOBean) container.preInvoke(this, 27, s, objArray);
            beanImpl0.addRoleList(val);
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 27, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Index 28. Zero parameters, so the JACC array, when built, is empty.
     */
    @Override
    public void removeAllRoleLists() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objArray = new Object[0];
            }
            AgreementDOBean beanImpl0 = (AgreementDOBean) container.preInvoke(this, 28, s, objArray);
            beanImpl0.removeAllRoleLists();
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 28, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }

    /**
     * Index 29. Forwards to the bean's removeAllRoles; removeAllRoleLists (28) is a separate
     * wrapper, so a caller wanting both makes two container calls, each with its own pre and post
     * step.
     */
    @Override
    public void removeAllRoles() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objArray = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objArray = new Object[0];
            }
            AgreementDOBean beanImpl0 = (AgreementDOBean) container.preInvoke(this, 29, s, objArray);
            beanImpl0.removeAllRoles();
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 29, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }


   /**
    * @see za.co.garvevan.agreement.domain.actual.AgreementDO#removeRole(za.co.garvevan.agreement.domain.actual.AgreementRoleDO)
    */
   public void removeRole(AgreementRoleDO arg0) throws
      za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.RoleListKindSpecificationViolationException {
   // Index 30. RoleListKindSpecificationViolationException is written fully qualified because it
   // is not among the imports. The array literal {arg0} is the one-argument form this group of
   // wrappers uses, built only when JACC asks for it.
   EJSDeployedSupport s = 
      container.getEJSDeployedSupport(this);
   Object[] args = null;
   try { 
      if (container.doesJaccNeedsEJBArguments(this)) {
         args = new java.lang.Object[] {arg0};
      }
      AgreementDOBean ivObject = (AgreementDOBean)
         container.preInvoke(this, 30, s, args);
      // The bean receives arg0 itself; the array element is only for the authorization check.
      ivObject.removeRole(arg0);
   }
   catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex) {
      s.setCheckedException(ex);
      throw ex; 
   }
   catch (za.co.garvevan.agreement.common.exceptions.RoleListKindSpecificationViolationException ex) {
      s.setCheckedException(ex);
      throw ex; 
   }
   catch (java.rmi.RemoteException ex) {
      s.setUncheckedLocalException(ex);
   } 
   catch (java.lang.Throwable ex) { 
      s.setUncheckedLocalException(ex);
   } 
   finally { 
      try { 
         container.postInvoke(this, 30, s);
      } 
      catch (java.rmi.RemoteException ex) { 
         s.setUncheckedLocalException(ex);
      }
      finally { 
         container.putEJSDeployedSupport(s);
      }
   }
   } //method
   /**
    * @see za.co.garvevan.agreement.domain.actual.AgreementDO#setAgreementVersion(za.co.garvevan.agreement.domain.actual.AgreementVersionDO)
    */
   public void setAgreementVersion(AgreementVersionDO arg0) {
   // Index 31; getAgreementVersion reads under index 78. No checked exceptions, so any failure is
   // recorded as unchecked.
   EJSDeployedSupport s = 
      container.getEJSDeployedSupport(this);
   Object[] args = null;
   try { 
      if (container.doesJaccNeedsEJBArguments(this)) {
         args = new java.lang.Object[] {arg0};
      }
      AgreementDOBean ivObject = (AgreementDOBean)
         container.preInvoke(this, 31, s, args);
      ivObject.setAgreementVersion(arg0);
   }
   catch (java.rmi.RemoteException ex) {
      s.setUncheckedLocalException(ex);
   } 
   catch (java.lang.Throwable ex) { 
      s.setUncheckedLocalException(ex);
   } 
   finally { 
      try { 
         container.postInvoke(this, 31, s);
      } 
      catch (java.rmi.RemoteException ex) { 
         s.setUncheckedLocalException(ex);
      }
      finally { 
         container.putEJSDeployedSupport(s);
      }
   }
   } //method
   /**
    * @see za.co.garvevan.agreement.domain.actual.AgreementDO#setCanBeComponent(boolean)
    */
   public void setCanBeComponent(boolean arg0) {
   // Index 32. The boolean is wrapped in a new Boolean for the JACC array, so
   // setCanBeComponent(true) builds {Boolean true}; the bean gets the primitive.
   EJSDeployedSupport s = 
      container.getEJSDeployedSupport(this);
   Object[] args = null;
   try { 
      if (container.doesJaccNeedsEJBArguments(this)) {
         args = new java.lang.Object[] {new Boolean(arg0) };
      }
      AgreementDOBean ivObject = (AgreementDOBean)
         container.preInvoke(this, 32, s, args);
      ivObject.setCanBeComponent(arg0);
   }
   catch (java.rmi.RemoteException ex) {
      s.setUncheckedLocalException(ex);
   } 
   catch (java.lang.Throwable ex) { 
      s.setUncheckedLocalException(ex);
   } 
   finally { 
      try { 
         container.postInvoke(this, 32, s);
      } 
      catch (java.rmi.RemoteException ex) { 
         s.setUncheckedLocalException(ex);
      }
      finally { 
         container.putEJSDeployedSupport(s);
      }
   }
   } //method
   /**
    * @see za.co.garvevan.agreement.domain.actual.AgreementDO#setEndDate(java.sql.Date)
    */
   public void setEndDate(java.sql.Date arg0) {
   // Index 33. A null date is passed to the bean; nothing here checks it or compares it with the
   // start date forwarded under index 35.
   EJSDeployedSupport s = 
      container.getEJSDeployedSupport(this);
   Object[] args = null;
   try { 
      if (container.doesJaccNeedsEJBArguments(this)) {
         args = new java.lang.Object[] {arg0};
      }
      AgreementDOBean ivObject = (AgreementDOBean)
         container.preInvoke(this, 33, s, args);
      ivObject.setEndDate(arg0);
   }
   catch (java.rmi.RemoteException ex) {
      s.setUncheckedLocalException(ex);
   } 
   catch (java.lang.Throwable ex) { 
      s.setUncheckedLocalException(ex);
   } 
   finally { 
      try { 
         container.postInvoke(this, 33, s);
      } 
      catch (java.rmi.RemoteException ex) { 
         s.setUncheckedLocalException(ex);
      }
      finally { 
         container.putEJSDeployedSupport(s);
      }
   }
   } //method
   /**
    * @see za.co.garvevan.agreement.domain.actual.AgreementDO#setExternalReference(java.lang.String)
    */
   public void setExternalReference(java.lang.String arg0) {
   // Index 34. The String goes to the bean unchanged, empty or null included.
   EJSDeployedSupport s = 
      container.getEJSDeployedSupport(this);
   Object[] args = null;
   try { 
      if (container.doesJaccNeedsEJBArguments(this)) {
         args = new java.lang.Object[] {arg0};
      }
      AgreementDOBean ivObject = (AgreementDOBean)
         container.preInvoke(this, 34, s, args);
      ivObject.setExternalReference(arg0);
   }
   catch (java.rmi.RemoteException ex) {
      s.setUncheckedLocalException(ex);
   } 
   catch (java.lang.Throwable ex) { 
      s.setUncheckedLocalException(ex);
   } 
   finally { 
      try { 
         container.postInvoke(this, 34, s);
      } 
      catch (java.rmi.RemoteException ex) { 
         s.setUncheckedLocalException(ex);
      }
      finally { 
         container.putEJSDeployedSupport(s);
      }
   }
   } //method
   /**
    * @see za.co.garvevan.agreement.domain.actual.AgreementDO#setStartDate(java.sql.Date)
    */
   public void setStartDate(java.sql.Date arg0) {
   // Index 35. Like setEndDate, with no ordering check between the two dates in this wrapper.
   EJSDeployedSupport s = 
      container.getEJSDeployedSupport(this);
   Object[] args = null;
   try { 
      if (container.doesJaccNeedsEJBArguments(this)) {
         args = new java.lang.Object[] {arg0};
      }
      AgreementDOBean ivObject = (AgreementDOBean)
         container.preInvoke(this, 35, s, args);
      ivObject.setStartDate(arg0);
   }
   catch (java.rmi.RemoteException ex) {
      s.setUncheckedLocalException(ex);
   } 
   catch (java.lang.Throwable ex) { 
      s.setUncheckedLocalException(ex);
   } 
   finally { 
      try { 
         container.postInvoke(this, 35, s);
      } 
      catch (java.rmi.RemoteException ex) { 
         s.setUncheckedLocalException(ex);
      }
      finally { 
         container.putEJSDeployedSupport(s);
      }
   }
   } //method
   /**
    * @see za.co.garvevan.agreement.domain.actual.AgreementDO#addComponentList(za.co.garvevan.agreement.domain.actual.ComponentListDO)
    */
   public void addComponentList(ComponentListDO arg0) {
   // Index 36. The list reaches the bean as the caller passed it; getComponentLists (81) and
   // getComponentListOfKind (79) are the wrappers that return lists.
   EJSDeployedSupport s = 
      container.getEJSDeployedSupport(this);
   Object[] args = null;
   try { 
      if (container.doesJaccNeedsEJBArguments(this)) {
         args = new java.lang.Object[] {arg0};
      }
      AgreementDOBean ivObject = (AgreementDOBean)
         container.preInvoke(this, 36, s, args);
      ivObject.addComponentList(arg0);
   }
   catch (java.rmi.RemoteException ex) {
      s.setUncheckedLocalException(ex);
   } 
   catch (java.lang.Throwable ex) { 
      s.setUncheckedLocalException(ex);
   } 
   finally { 
      try { 
         container.postInvoke(this, 36, s);
      } 
      catch (java.rmi.RemoteException ex) { 
         s.setUncheckedLocalException(ex);
      }
      finally { 
         container.putEJSDeployedSupport(s);
      }
   }
   } //method
   /**
    * @see za.co.garvevan.agreement.domain.actual.AgreementDO#addRaisedRequest(za.co.garvevan.agreement.domain.actual.RequestDO)
    */
   public void addRaisedRequest(RequestDO arg0) {
   // Index 37. Takes a RequestDO directly and declares no checked exceptions, whereas raiseRequest
   // (42, 43) and raiseEmptyRequestOfKind (89) declare specification-related exceptions.
   EJSDeployedSupport s = 
      container.getEJSDeployedSupport(this);
   Object[] args = null;
   try { 
      if (container.doesJaccNeedsEJBArguments(this)) {
         args = new java.lang.Object[] {arg0};
      }
      AgreementDOBean ivObject = (AgreementDOBean)
         container.preInvoke(this, 37, s, args);
      ivObject.addRaisedRequest(arg0);
   }
   catch (java.rmi.RemoteException ex) {
      s.setUncheckedLocalException(ex);
   } 
   catch (java.lang.Throwable ex) { 
      s.setUncheckedLocalException(ex);
   } 
   finally { 
      try { 
         container.postInvoke(this, 37, s);
      } 
      catch (java.rmi.RemoteException ex) { 
         s.setUncheckedLocalException(ex);
      }
      finally { 
         container.putEJSDeployedSupport(s);
      }
   }
   } //method
   /**
    * @see za.co.garvevan.agreement.domain.actual.AgreementDO#changeStatus(java.lang.String)
    */
   public void changeStatus(java.lang.String arg0) throws
      za.co.garvevan.agreement.common.exceptions.SpecificationViolationException {
   // Index 38. SpecificationViolationException is the only exception rethrown as checked; anything
   // else the bean throws is recorded as unchecked.
   EJSDeployedSupport s = 
      container.getEJSDeployedSupport(this);
   Object[] args = null;
   try { 
      if (container.doesJaccNeedsEJBArguments(this)) {
         args = new java.lang.Object[] {arg0};
      }
      AgreementDOBean ivObject = (AgreementDOBean)
         container.preInvoke(this, 38, s, args);
      ivObject.changeStatus(arg0);
   }
   catch (za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ex) {
      // Recorded before the rethrow so the pending postInvoke can tell an application exception
      // from a system failure.
      s.setCheckedException(ex);
      throw ex; 
   }
   catch (java.rmi.RemoteException ex) {
      s.setUncheckedLocalException(ex);
   } 
   catch (java.lang.Throwable ex) { 
      s.setUncheckedLocalException(ex);
   } 
   finally { 
      try { 
         container.postInvoke(this, 38, s);
      } 
      catch (java.rmi.RemoteException ex) { 
         s.setUncheckedLocalException(ex);
      }
      finally { 
         container.putEJSDeployedSupport(s);
      }
   }
   } //method
   /**
    * @see za.co.garvevan.agreement.domain.actual.AgreementDO#evaluateAllRulesOfKind(int, int, int, int)
    */
   public void evaluateAllRulesOfKind(int arg0, int arg1, int arg2,
      int arg3) {
   // Index 39. Four ints become four Integer objects for JACC: arguments 1, 2, 3, 4 give {Integer
   // 1, Integer 2, Integer 3, Integer 4}. Returns void and declares nothing, unlike
   // evaluateRuleOfKind (70, 71), which returns a RuleResultEnumeration and declares
   // KindNotFoundException.
   EJSDeployedSupport s = 
      container.getEJSDeployedSupport(this);
   Object[] args = null;
   try { 
      if (container.doesJaccNeedsEJBArguments(this)) {
         args = new java.lang.Object[] {new Integer(arg0), new Integer(arg1), new Integer(arg2), new Integer(arg3) };
      }
      AgreementDOBean ivObject = (AgreementDOBean)
         container.preInvoke(this, 39, s, args);
      ivObject.evaluateAllRulesOfKind(arg0, arg1, arg2, arg3);
   }
   catch (java.rmi.RemoteException ex) {
      s.setUncheckedLocalException(ex);
   } 
   catch (java.lang.Throwable ex) { 
      s.setUncheckedLocalException(ex);
   } 
   finally { 
      try { 
         container.postInvoke(this, 39, s);
      } 
      catch (java.rmi.RemoteException ex) { 
         s.setUncheckedLocalException(ex);
      }
      finally { 
         container.putEJSDeployedSupport(s);
      }
   }
   } //method

    @Override
    public void performCalcOfKind( ApplicationContext context,
                                   int kind,
                                   AgreementObjectReference reference )
        throws LogicNotFoundException,
        LogicExecutionException,
        KindNotFoundException {
        // Index 40, the three-argument overload; the four-argument one uses index 41. Both call
        // performCalcOfKind on the bean, so in the preInvoke and postInvoke calls the index is the
        // only thing that separates them.
        EJSDeployedSupport s = container.getEJSDeployedSupport( this );
        Object[] parms = null;

        try {
            if ( container.doesJaccNeedsEJBArguments( this ) ) {
                parms = new Object[ 3 ];
                parms[ 0 ] = context;
                // kind is boxed at position 1; context and reference keep positions 0 and 2 as
                // they are.
                parms[ 1 ] = new Integer( kind );
                parms[ 2 ] = reference;
            }

            ( ( AgreementDOBean ) container.preInvoke( this, 40, s, parms ) ).performCalcOfKind( context,
                                                                                                 kind,
                                                                                                 reference );
        } catch ( LogicNotFoundException ex ) {
            // Each of the three declared exceptions is recorded and rethrown unchanged; catch
            // order among them only needs to stay ahead of RemoteException and Throwable.
            s.setCheckedException( ex );
            throw ex;
        } catch ( LogicExecutionException ex ) {
            s.setCheckedException( ex );
            throw ex;
        } catch ( KindNotFoundException ex ) {
            s.setCheckedException( ex );
            throw ex;
        } catch ( RemoteException ex ) {
            s.setUncheckedLocalException( ex );
        } catch ( Throwable ex ) {
            s.setUncheckedLocalException( ex );
        } finally {
            try {
                container.postInvoke( this, 40, s );
            } catch ( RemoteException ex ) {
                s.setUncheckedLocalException( ex );
            } finally {
                container.putEJSDeployedSupport( s );
            }
        }
    }

    @Override
    public void performCalcOfKind( ApplicationContext context,
                                   int kind,
                                   AgreementObjectReference reference,
                                   LogicContext logicContext )
        throws LogicNotFoundException,
        LogicExecutionException,
        KindNotFoundException {
        // Index 41. logicContext is the fourth JACC element and the fourth bean argument; the same
        // three checked exceptions are rethrown as for index 40.
        EJSDeployedSupport s = container.getEJSDeployedSupport( this );
        Object[] parms = null;

        try {
            if ( container.doesJaccNeedsEJBArguments( this ) ) {
                parms = new Object[ 4 ];
                parms[ 0 ] = context;
                parms[ 1 ] = new Integer( kind );
                parms[ 2 ] = reference;
                parms[ 3 ] = logicContext;
            }

            ( ( AgreementDOBean ) container.preInvoke( this, 41, s, parms ) ).performCalcOfKind( context,
                                                                                                 kind,
                                                                                                 reference,
                                                                                                 logicContext );
        } catch ( LogicNotFoundException ex ) {
            s.setCheckedException( ex );
            throw ex;
        } catch ( LogicExecutionException ex ) {
            s.setCheckedException( ex );
            throw ex;
        } catch ( KindNotFoundException ex ) {
            s.setCheckedException( ex );
            throw ex;
        } catch ( RemoteException ex ) {
            s.setUncheckedLocalException( ex );
        } catch ( Throwable ex ) {
            s.setUncheckedLocalException( ex );
        } finally {
            try {
                container.postInvoke( this, 41, s );
            } catch ( RemoteException ex ) {
                s.setUncheckedLocalException( ex );
            } finally {
                container.putEJSDeployedSupport( s );
            }
        }
    }

    @Override
    public void raiseRequest( ApplicationContext context,
                              RequestDO request,
                              boolean flag )
        throws SpecificationViolationException,
        RuleEvaluationException {
        // Index 42. flag is boxed into a Boolean for JACC, giving {context, request, Boolean
        // flag}. SpecificationViolationException and RuleEvaluationException are rethrown as
        // checked; the overload taking a LogicContext uses index 43.
        EJSDeployedSupport s = container.getEJSDeployedSupport( this );
        Object[] parms = null;

        try {
            if ( container.doesJaccNeedsEJBArguments( this ) ) {
                parms = new Object[ 3 ];
                parms[ 0 ] = context;
                parms[ 1 ] = request;
                // new Boolean(flag) is used only for the array; the bean receives the primitive
                // flag.
                parms[ 2 ] = new Boolean( flag );
            }

            ( ( AgreementDOBean ) container.preInvoke( this, 42, s, parms ) ).raiseRequest( context,
                                                                                            request,
                                                                                            flag );
        } catch ( SpecificationViolationException ex ) {
            s.setCheckedException( ex );
            throw ex;
        } catch ( RuleEvaluationException ex ) {
            s.setCheckedException( ex );
            throw ex;
        } catch ( RemoteException ex ) {
            s.setUncheckedLocalException( ex );
        } catch ( Throwable ex ) {
            s.setUncheckedLocalException( ex );
        } finally {
            try {
                container.postInvoke( this, 42, s );
            } catch ( RemoteException ex ) {
                s.setUncheckedLocalException( ex );
            } finally {
                container.putEJSDeployedSupport( s );
            }
        }
    }

    @Override
    public void raiseRequest( ApplicationContext context,
                              RequestDO request,
                              boolean flag,
                              LogicContext logicContext )
        throws SpecificationViolationException,
        RuleEvaluationException {
        // Index 43. Same as index 42 with logicContext appended as the fourth array element and
        // the fourth bean argument.
        EJSDeployedSupport s = container.getEJSDeployedSupport( this );
        Object[] parms = null;

        try {
            if ( container.doesJaccNeedsEJBArguments( this ) ) {
                parms = new Object[ 4 ];
                parms[ 0 ] = context;
                parms[ 1 ] = request;
                parms[ 2 ] = new Boolean( flag );
                parms[ 3 ] = logicContext;
            }

            ( ( AgreementDOBean ) container.preInvoke( this, 43, s, parms ) ).raiseRequest( context,
                                                                                            request,
                                                                                            flag,
                                                                                            logicContext );
        } catch ( SpecificationViolationException ex ) {
            s.setCheckedException( ex );
            throw ex;
        } catch ( RuleEvaluationException ex ) {
            s.setCheckedException( ex );
            throw ex;
        } catch ( RemoteException ex ) {
            s.setUncheckedLocalException( ex );
        } catch ( Throwable ex ) {
            s.setUncheckedLocalException( ex );
        } finally {
            try {
                container.postInvoke( this, 43, s );
            } catch ( RemoteException ex ) {
                s.setUncheckedLocalException( ex );
            } finally {
                container.putEJSDeployedSupport( s );
            }
        }
    }

    @Override
    public void removeComponent( OnlyActualDO component )
        throws OnlyActualPartNotFoundException,
        CardinalityViolationException,
        RemoveException {
        // Index 44. Three checked exceptions are rethrown, among them javax.ejb.RemoveException,
        // so a removal failure reported by the bean reaches the caller as that type and not as an
        // unchecked exception. addNewComponentOfKind (82) is the wrapper that adds components.
        EJSDeployedSupport s = container.getEJSDeployedSupport( this );
        Object[] parms = null;

        try {
            if ( container.doesJaccNeedsEJBArguments( this ) ) {
                parms = new Object[ 1 ];
                parms[ 0 ] = component;
            }

            ( ( AgreementDOBean ) container.preInvoke( this, 44, s, parms ) ).removeComponent( component );
        } catch ( OnlyActualPartNotFoundException ex ) {
            // Recorded then rethrown as is, so callers can catch OnlyActualPartNotFoundException
            // separately from the other two.
            s.setCheckedException( ex );
            throw ex;
        } catch ( CardinalityViolationException ex ) {
            s.setCheckedException( ex );
            throw ex;
        } catch ( RemoveException ex ) {
            s.setCheckedException( ex );
            throw ex;
        } catch ( RemoteException ex ) {
            s.setUncheckedLocalException( ex );
        } catch ( Throwable ex ) {
            s.setUncheckedLocalException( ex );
        } finally {
            try {
                container.postInvoke( this, 44, s );
            } catch ( RemoteException ex ) {
                s.setUncheckedLocalException( ex );
            } finally {
                container.putEJSDeployedSupport( s );
            }
        }
    }

    @Override
    public void setCompositeList( ComponentListDO compositeList ) {
        // Index 45; getCompositeList reads under index 80.
        EJSDeployedSupport s = container.getEJSDeployedSupport( this );
        Object[] parms = null;

        try {
            if ( container.doesJaccNeedsEJBArguments( this ) ) {
                parms = new Object[ 1 ];
                parms[ 0 ] = compositeList;
            }

            ( ( AgreementDOBean ) container.preInvoke( this, 45, s, parms ) ).setCompositeList( compositeList );
        } catch ( RemoteException ex ) {
            s.setUncheckedLocalException( ex );
        } catch ( Throwable ex ) {
            s.setUncheckedLocalException( ex );
        } finally {
            try {
                container.postInvoke( this, 45, s );
            } catch ( RemoteException ex ) {
                s.setUncheckedLocalException( ex );
            } finally {
                container.putEJSDeployedSupport( s );
            }
        }
    }

    @Override
    public void setCompositeRef( AgreementObjectReference compositeRef ) {
        // Index 46; getCompositeRef reads under index 64, which sits out of numeric order among
        // the adapters further down.
        EJSDeployedSupport s = container.getEJSDeployedSupport( this );
        Object[] parms = null;

        try {
            if ( container.doesJaccNeedsEJBArguments( this ) ) {
                parms = new Object[ 1 ];
                parms[ 0 ] = compositeRef;
            }

            ( ( AgreementDOBean ) container.preInvoke( this, 46, s, parms ) ).setCompositeRef( compositeRef );
        } catch ( RemoteException ex ) {
            s.setUncheckedLocalException( ex );
        } catch ( Throwable ex ) {
            s.setUncheckedLocalException( ex );
        } finally {
            try {
                container.postInvoke( this, 46, s );
            } catch ( RemoteException ex ) {
                s.setUncheckedLocalException( ex );
            } finally {
                container.putEJSDeployedSupport( s );
            }
        }
    }

    @Override
    public void setCurrentStatus( ActualLifecycleStatus status ) {
        // Index 47. Takes an ActualLifecycleStatus object and declares nothing, unlike
        // changeStatus (38), which takes a String and can throw SpecificationViolationException.
        EJSDeployedSupport s = container.getEJSDeployedSupport( this );
        Object[] parms = null;

        try {
            if ( container.doesJaccNeedsEJBArguments( this ) ) {
                parms = new Object[ 1 ];
                parms[ 0 ] = status;
            }

            ( ( AgreementDOBean ) container.preInvoke( this, 47, s, parms ) ).setCurrentStatus( status );
        } catch ( RemoteException ex ) {
            s.setUncheckedLocalException( ex );
        } catch ( Throwable ex ) {
            s.setUncheckedLocalException( ex );
        } finally {
            try {
                container.postInvoke( this, 47, s );
            } catch ( RemoteException ex ) {
                s.setUncheckedLocalException( ex );
            } finally {
                container.putEJSDeployedSupport( s );
            }
        }
    }
 

    // Methods from interface AgreementDO
    @Override
    public void setOriginatingRequestRef(AgreementObjectReference value)
    {
       // Index 48. Same sequence written with double-underscore locals. getOriginatingRequestRef
       // returns the reference under index 65, while getOriginatingRequest (88) returns a
       // RequestDO and may throw FinderException.
       EJSDeployedSupport __s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
       Object [] __params = null;
       try {
           if (container.doesJaccNeedsEJBArguments(this))
           {
               __params = new Object[1];
               __params[0] = value;
           }
           // The preInvoke result is kept as Object and cast only at the call, so a wrong type
           // still surfaces as a ClassCastException inside the try.
           Object __ref = container.preInvoke(this, 48, __s, __params);
           ((AgreementDOBean) __ref).setOriginatingRequestRef(value);
       }
       catch (java.rmi.RemoteException ex) {
           __s.setUncheckedLocalException(ex);
       }
       catch (Throwable ex) {
           __s.setUncheckedLocalException(ex);
       }
       finally {
           try {
                container.postInvoke(this, 48, __s);
           } catch (java.rmi.RemoteException ex) {
               __s.setUncheckedLocalException(ex);
           } finally {
               container.putEJSDeployedSupport(__s);
           }
       }
    }

    @Override
    public void setSpecification(za.co.garvevan.agreement.domain.spec.SpecificationDO value)
    {
       // Index 49; getSpecification reads under index 99. The parameter type is written fully
       // qualified although SpecificationDO is also imported; both name the same class.
       EJSDeployedSupport __s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
       Object [] __params = null;
       try {
           if (container.doesJaccNeedsEJBArguments(this))
           {
               __params = new Object[1];
               __params[0] = value;
           }
           Object __ref = container.preInvoke(this, 49, __s, __params);
           ((AgreementDOBean) __ref).setSpecification(value);
       }
       catch (java.rmi.RemoteException ex) {
           __s.setUncheckedLocalException(ex);
       }
       catch (Throwable ex) {
           __s.setUncheckedLocalException(ex);
       }
       finally {
           try {
                container.postInvoke(this, 49, __s);
           } catch (java.rmi.RemoteException ex) {
               __s.setUncheckedLocalException(ex);
           } finally {
               container.putEJSDeployedSupport(__s);
           }
       }
    }

    @Override
    public void setTopLevelAgreementId(java.lang.Long value)
    {
       // Index 50. A null Long is placed in the array and passed to the bean; nothing here unboxes
       // it.
       EJSDeployedSupport __s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
       Object [] __params = null;
       try {
           if (container.doesJaccNeedsEJBArguments(this))
           {
               __params = new Object[1];
               __params[0] = value;
           }
           Object __ref = container.preInvoke(this, 50, __s, __params);
           ((AgreementDOBean) __ref).setTopLevelAgreementId(value);
       }
       catch (java.rmi.RemoteException ex) {
           __s.setUncheckedLocalException(ex);
       }
       catch (Throwable ex) {
           __s.setUncheckedLocalException(ex);
       }
       finally {
           try {
                container.postInvoke(this, 50, __s);
           } catch (java.rmi.RemoteException ex) {
               __s.setUncheckedLocalException(ex);
           } finally {
               container.putEJSDeployedSupport(__s);
           }
       }
    }

    @Override
    public void addProperty(za.co.garvevan.agreement.domain.actual.PropertyDO value)
    {
       // Index 51. getPropertyOfKind (86) and getProperties (87) are the wrappers that return
       // properties.
       EJSDeployedSupport __s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
       Object [] __params = null;
       try {
           if (container.doesJaccNeedsEJBArguments(this))
           {
               __params = new Object[1];
               __params[0] = value;
           }
           Object __ref = container.preInvoke(this, 51, __s, __params);
           ((AgreementDOBean) __ref).addProperty(value);
       }
       catch (java.rmi.RemoteException ex) {
           __s.setUncheckedLocalException(ex);
       }
       catch (Throwable ex) {
           __s.setUncheckedLocalException(ex);
       }
       finally {
           try {
                container.postInvoke(this, 51, __s);
           } catch (java.rmi.RemoteException ex) {
               __s.setUncheckedLocalException(ex);
           } finally {
               container.putEJSDeployedSupport(__s);
           }
       }
    }

    @Override
    public void addRuleResult(RuleResultDO value)
    {
       // Index 52. getRuleResultOfKind (94) and getRuleResults (95) are the wrappers that return
       // rule results.
       EJSDeployedSupport __s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
       Object [] __params = null;
       try {
           if (container.doesJaccNeedsEJBArguments(this))
           {
               __params = new Object[1];
               __params[0] = value;
           }
           Object __ref = container.preInvoke(this, 52, __s, __params);
           ((AgreementDOBean) __ref).addRuleResult(value);
       }
       catch (java.rmi.RemoteException ex) {
           __s.setUncheckedLocalException(ex);
       }
       catch (Throwable ex) {
           __s.setUncheckedLocalException(ex);
       }
       finally {
           try {
                container.postInvoke(this, 52, __s);
           } catch (java.rmi.RemoteException ex) {
               __s.setUncheckedLocalException(ex);
           } finally {
               container.putEJSDeployedSupport(__s);
           }
       }
    }

    @Override
    public void setEmpty(boolean value)
    {
       // Index 53. The boolean becomes new Boolean(value) for JACC, so setEmpty(false) builds
       // {Boolean false}.
       EJSDeployedSupport __s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
       Object [] __params = null;
       try {
           if (container.doesJaccNeedsEJBArguments(this))
           {
               __params = new Object[1];
               __params[0] = new Boolean(value);
           }
           Object __ref = container.preInvoke(this, 53, __s, __params);
           ((AgreementDOBean) __ref).setEmpty(value);
       }
       catch (java.rmi.RemoteException ex) {
           __s.setUncheckedLocalException(ex);
       }
       catch (Throwable ex) {
           __s.setUncheckedLocalException(ex);
       }
       finally {
           try {
                container.postInvoke(this, 53, __s);
           } catch (java.rmi.RemoteException ex) {
               __s.setUncheckedLocalException(ex);
           } finally {
               container.putEJSDeployedSupport(__s);
           }
       }
    }

    @Override
    public void setIsTemplate(boolean value)
    {
       // Index 54; isTemplate reads under index 3.
       EJSDeployedSupport __s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
       Object [] __params = null;
       try {
           if (container.doesJaccNeedsEJBArguments(this))
           {
               __params = new Object[1];
               __params[0] = new Boolean(value);
           }
           Object __ref = container.preInvoke(this, 54, __s, __params);
           ((AgreementDOBean) __ref).setIsTemplate(value);
       }
       catch (java.rmi.RemoteException ex) {
           __s.setUncheckedLocalException(ex);
       }
       catch (Throwable ex) {
           __s.setUncheckedLocalException(ex);
       }
       finally {
           try {
                container.postInvoke(this, 54, __s);
           } catch (java.rmi.RemoteException ex) {
               __s.setUncheckedLocalException(ex);
           } finally {
               container.putEJSDeployedSupport(__s);
           }
       }
    }

    @Override
    public void setToBePersisted(boolean value)
    {
       // Index 55; isToBePersisted reads under index 4.
       EJSDeployedSupport __s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
       Object [] __params = null;
       try {
           if (container.doesJaccNeedsEJBArguments(this))
           {
               __params = new Object[1];
               __params[0] = new Boolean(value);
           }
           Object __ref = container.preInvoke(this, 55, __s, __params);
           ((AgreementDOBean) __ref).setToBePersisted(value);
       }
       catch (java.rmi.RemoteException ex) {
           __s.setUncheckedLocalException(ex);
       }
       catch (Throwable ex) {
           __s.setUncheckedLocalException(ex);
       }
       finally {
           try {
                container.postInvoke(this, 55, __s);
           } catch (java.rmi.RemoteException ex) {
               __s.setUncheckedLocalException(ex);
           } finally {
               container.putEJSDeployedSupport(__s);
           }
       }
    }

    @Override
    public void setValueOfPropertyOfKind(int kind, java.lang.Object value)
            throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException,
                   za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException
    {
       // Index 56. The JACC array is {Integer kind, value}; for kind 4 and a String value it is
       // {Integer 4, that String}. KindNotFoundException and ConformanceTypeViolationException are
       // rethrown as checked; the second is not among the imports, so it is written fully
       // qualified.
       EJSDeployedSupport __s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
       Object [] __params = null;
       try {
           if (container.doesJaccNeedsEJBArguments(this))
           {
               __params = new Object[2];
               __params[0] = new Integer(kind);
               __params[1] = value;
           }
           Object __ref = container.preInvoke(this, 56, __s, __params);
           ((AgreementDOBean) __ref).setValueOfPropertyOfKind(kind, value);
       }
       catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex) {
           // Recorded and rethrown, so a wrong kind reaches the caller as KindNotFoundException
           // rather than as an unchecked failure.
           __s.setCheckedException(ex);
           throw ex;
       }
       catch (za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException ex) {
           __s.setCheckedException(ex);
           throw ex;
       }
       catch (java.rmi.RemoteException ex) {
           __s.setUncheckedLocalException(ex);
       }
       catch (Throwable ex) {
           __s.setUncheckedLocalException(ex);
       }
       finally {
           try {
                container.postInvoke(this, 56, __s);
           } catch (java.rmi.RemoteException ex) {
               __s.setUncheckedLocalException(ex);
           } finally {
               container.putEJSDeployedSupport(__s);
           }
       }
    }

    @Override
    public void setValueOfPropertyOfKind(int kind, java.sql.Date fromDate, java.sql.Date toDate, java.lang.Object value)
            throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException,
                   za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException
    {
       // Index 57, the overload with a date range. The array holds four elements in parameter
       // order: kind boxed first, then fromDate, toDate and value. No check between fromDate and
       // toDate is made in this wrapper.
       EJSDeployedSupport __s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
       Object [] __params = null;
       try {
           if (container.doesJaccNeedsEJBArguments(this))
           {
               __params = new Object[4];
               __params[0] = new Integer(kind);
               __params[1] = fromDate;
               __params[2] = toDate;
               __params[3] = value;
           }
           Object __ref = container.preInvoke(this, 57, __s, __params);
           ((AgreementDOBean) __ref).setValueOfPropertyOfKind(kind, fromDate, toDate, value);
       }
       catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex) {
           __s.setCheckedException(ex);
           throw ex;
       }
       catch (za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException ex) {
           __s.setCheckedException(ex);
           throw ex;
       }
       catch (java.rmi.RemoteException ex) {
           __s.setUncheckedLocalException(ex);
       }
       catch (Throwable ex) {
           __s.setUncheckedLocalException(ex);
       }
       finally {
           try {
                container.postInvoke(this, 57, __s);
           } catch (java.rmi.RemoteException ex) {
               __s.setUncheckedLocalException(ex);
           } finally {
               container.putEJSDeployedSupport(__s);
           }
       }
    }


    /** This is a adapter for the corresponding bean method. **/
    public AgreementObjectReference getAgreementObjectReference() {
        // Index 66, although it appears before the adapters for 58 to 65; position in the class
        // does not set the number, only the literal given to preInvoke and postInvoke does, and
        // those two must stay equal.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] a = null;
        AgreementObjectReference result = null;
        AgreementDOBean beanRef;
        try {
            // if JACC is enabled, create argument array. 
            if (container.doesJaccNeedsEJBArguments(this)) {
                 a = new Object[ 0 ];
            }

            // Index 66 here matches the postInvoke call in the finally below.
            beanRef = (AgreementDOBean) container.preInvoke(this, 66, s,a);
            result = beanRef.getAgreementObjectReference();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex2) {
            s.setUncheckedLocalException(ex2);
        } finally {
            try {
                container.postInvoke(this, 66, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /** This is a adapter for the corresponding bean method. **/
    public za.co.garvevan.agreement.common.TemporalPropertyValue getTemporalPropertyValueOfKind(za.co.garvevan.common.domain.ApplicationContext appcontext, int i, java.sql.Date date)
      throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException {
        // Index 67. Returns a single TemporalPropertyValue for one date, with {appcontext, Integer
        // i, date} as the JACC array; getTemporalPropertyValuesOfKind (68) takes a start and end
        // date and returns an array instead.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] a = null;
        za.co.garvevan.agreement.common.TemporalPropertyValue result = null;
        AgreementDOBean beanRef;
        try {
            // if JACC is enabled, create argument array. 
            if (container.doesJaccNeedsEJBArguments(this)) {
                 a = new Object[ 3 ];
                 a[ 0 ] = appcontext;
                 a[ 1 ] = new java.lang.Integer(i);
                 a[ 2 ] = date;
            }

            beanRef = (AgreementDOBean) container.preInvoke(this, 67, s,a);
            result = beanRef.getTemporalPropertyValueOfKind(appcontext, i, date);
        } catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex4) {
            // ex4 and ex2 are only local names; both handlers record the exception and rethrow it
            // unchanged.
            s.setCheckedException(ex4);
            throw ex4;
        } catch (za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException ex2) {
            s.setCheckedException(ex2);
            throw ex2;
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex2) {
            s.setUncheckedLocalException(ex2);
        } finally {
            try {
                container.postInvoke(this, 67, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /** This is a adapter for the corresponding bean method. **/
    public void setComponentOid(long componentOid) {
        // Index 58. The long is boxed into a Long for JACC; the explicit return at the end only
        // ends the void method.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] a = null;
        AgreementDOBean beanRef;
        try {
            // if JACC is enabled, create argument array. 
            if (container.doesJaccNeedsEJBArguments(this)) {
                 a = new Object[ 1 ];
                 a[ 0 ] = new java.lang.Long(componentOid);
            }

            beanRef = (AgreementDOBean) container.preInvoke(this, 58, s,a);
            beanRef.setComponentOid(componentOid);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex2) {
            s.setUncheckedLocalException(ex2);
        } finally {
            try {
                container.postInvoke(this, 58, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return;
    }

    /** This is a adapter for the corresponding bean method. **/
    public void setDescription(String description) {
        // Index 59; getDescription reads under index 18.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] a = null;
        AgreementDOBean beanRef;
        try {
            // if JACC is enabled, create argument array. 
            if (container.doesJaccNeedsEJBArguments(this)) {
                 a = new Object[ 1 ];
                 a[ 0 ] = description;
            }

            beanRef = (AgreementDOBean) container.preInvoke(this, 59, s,a);
            beanRef.setDescription(description);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex2) {
            s.setUncheckedLocalException(ex2);
        } finally {
            try {
                container.postInvoke(this, 59, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return;
    }

    /** This is a adapter for the corresponding bean method. **/
    public void setDirty(boolean dirty) {
        // Index 60; isDirty reads under index 6.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] a = null;
        AgreementDOBean beanRef;
        try {
            // if JACC is enabled, create argument array. 
            if (container.doesJaccNeedsEJBArguments(this)) {
                 a = new Object[ 1 ];
                 a[ 0 ] = new java.lang.Boolean(dirty);
            }

            beanRef = (AgreementDOBean) container.preInvoke(this, 60, s,a);
            beanRef.setDirty(dirty);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex2) {
            s.setUncheckedLocalException(ex2);
        } finally {
            try {
                container.postInvoke(this, 60, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return;
    }

    /** This is a adapter for the corresponding bean method. **/
    public void setKind(int kind) {
        // Index 61. For setKind(3) the JACC array is {Integer 3}; getKind reads under index 10.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] a = null;
        AgreementDOBean beanRef;
        try {
            // if JACC is enabled, create argument array. 
            if (container.doesJaccNeedsEJBArguments(this)) {
                 a = new Object[ 1 ];
                 a[ 0 ] = new java.lang.Integer(kind);
            }

            beanRef = (AgreementDOBean) container.preInvoke(this, 61, s,a);
            beanRef.setKind(kind);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex2) {
            s.setUncheckedLocalException(ex2);
        } finally {
            try {
                container.postInvoke(this, 61, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return;
    }

    /** This is a adapter for the corresponding bean method. **/
    public void setObjectOid(long objectOid) {
        // Index 62; getObjectOid reads under 24 and isObjectOidDefined under 7.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] a = null;
        AgreementDOBean beanRef;
        try {
            // if JACC is enabled, create argument array. 
            if (container.doesJaccNeedsEJBArguments(this)) {
                 a = new Object[ 1 ];
                 a[ 0 ] = new java.lang.Long(objectOid);
            }

            beanRef = (AgreementDOBean) container.preInvoke(this, 62, s,a);
            beanRef.setObjectOid(objectOid);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex2) {
            s.setUncheckedLocalException(ex2);
        } finally {
            try {
                container.postInvoke(this, 62, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return;
    }

    /** This is a adapter for the corresponding bean method. **/
    public void setTypeOid(long typeOid) {
        // Index 63; getTypeOid reads under 25 and isTypeOidDefined under 8.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] a = null;
        AgreementDOBean beanRef;
        try {
            // if JACC is enabled, create argument array. 
            if (container.doesJaccNeedsEJBArguments(this)) {
                 a = new Object[ 1 ];
                 a[ 0 ] = new java.lang.Long(typeOid);
            }

            beanRef = (AgreementDOBean) container.preInvoke(this, 63, s,a);
            beanRef.setTypeOid(typeOid);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex2) {
            s.setUncheckedLocalException(ex2);
        } finally {
            try {
                container.postInvoke(this, 63, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return;
    }

    /** This is a adapter for the corresponding bean method. **/
    public AgreementObjectReference getCompositeRef() {
        // Index 64; setCompositeRef forwards under 46.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] a = null;
        AgreementObjectReference result = null;
        AgreementDOBean beanRef;
        try {
            // if JACC is enabled, create argument array. 
            if (container.doesJaccNeedsEJBArguments(this)) {
                 a = new Object[ 0 ];
            }

            beanRef = (AgreementDOBean) container.preInvoke(this, 64, s,a);
            result = beanRef.getCompositeRef();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex2) {
            s.setUncheckedLocalException(ex2);
        } finally {
            try {
                container.postInvoke(this, 64, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    /** This is a adapter for the corresponding bean method. **/
    public AgreementObjectReference getOriginatingRequestRef() {
        // Index 65, last of the out-of-order adapters; from index 68 on, the methods keep their
        // number in a local constant.
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] a = null;
        AgreementObjectReference result = null;
        AgreementDOBean beanRef;
        try {
            // if JACC is enabled, create argument array. 
            if (container.doesJaccNeedsEJBArguments(this)) {
                 a = new Object[ 0 ];
            }

            beanRef = (AgreementDOBean) container.preInvoke(this, 65, s,a);
            result = beanRef.getOriginatingRequestRef();
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex2) {
            s.setUncheckedLocalException(ex2);
        } finally {
            try {
                container.postInvoke(this, 65, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

	@Override
	public za.co.garvevan.agreement.common.TemporalPropertyValue[] getTemporalPropertyValuesOfKind(
		za.co.garvevan.common.domain.ApplicationContext applicationContext,
		int kind, java.sql.Date startDate, java.sql.Date endDate)
		throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException,
		za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException
	{
		// Index 68 is held in a final local so preInvoke and postInvoke read the same value;
		// changing the constant changes both uses at once.
		final int methodIndex = 68;

		final com.ibm.ejs.container.EJSDeployedSupport ejsSuper = container.getEJSDeployedSupport(this);

		za.co.garvevan.agreement.common.TemporalPropertyValue[] result = null;
		try {
			// The conditional yields either the four-element array {applicationContext, Integer
			// kind, startDate, endDate} or null, which lets methodArguments be final.
			final Object[] methodArguments = container.doesJaccNeedsEJBArguments(this) ? new Object[] { applicationContext, new Integer(kind), startDate, endDate } : null;
			// ejb is the bean instance for this one call and is not stored anywhere.
			final AgreementDOBean ejb = (AgreementDOBean) container.preInvoke(this, methodIndex, ejsSuper, methodArguments);
			result = ejb.getTemporalPropertyValuesOfKind(applicationContext, kind, startDate, endDate);
		}
		catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{ 
			ejsSuper.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			ejsSuper.setUncheckedLocalException(ex);
		}
		finally
		{
			try {
				// Same methodIndex constant, so the pairing with preInvoke holds by construction.
				container.postInvoke(this, methodIndex, ejsSuper);
			}
			catch (java.rmi.RemoteException ex)
			{
				ejsSuper.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsSuper); 
			} 
		}
		return result;
	}

	@Override
	public za.co.garvevan.agreement.common.enums.PersistenceStrategyEnumeration getPersistenceStrategy()
	{
		// Index 69. With no parameters the conditional builds an empty array or null. The result
		// is an enumeration object and stays null until the bean call assigns it.
		final int methodIndex = 69;

		final com.ibm.ejs.container.EJSDeployedSupport ejsSuper = container.getEJSDeployedSupport(this);

		za.co.garvevan.agreement.common.enums.PersistenceStrategyEnumeration result = null;
		try {
			final Object[] methodArguments = container.doesJaccNeedsEJBArguments(this) ? new Object[] { } : null;
			final AgreementDOBean ejb = (AgreementDOBean) container.preInvoke(this, methodIndex, ejsSuper, methodArguments);
			result = ejb.getPersistenceStrategy();
		}
		catch (java.rmi.RemoteException ex)
		{ 
			ejsSuper.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			ejsSuper.setUncheckedLocalException(ex);
		}
		finally
		{
			try {
				container.postInvoke(this, methodIndex, ejsSuper);
			}
			catch (java.rmi.RemoteException ex)
			{
				ejsSuper.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsSuper); 
			} 
		}
		return result;
	}

	@Override
	public za.co.garvevan.agreement.common.enums.RuleResultEnumeration evaluateRuleOfKind(
		za.co.garvevan.common.domain.ApplicationContext applicationContext,
		int kind, int firstArgument, int secondArgument) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException
	{
		// Index 70. The three ints are boxed for JACC: kind 2 with arguments 0 and 1 gives
		// {applicationContext, Integer 2, Integer 0, Integer 1}. Only KindNotFoundException is
		// rethrown as checked.
		final int methodIndex = 70;

		final com.ibm.ejs.container.EJSDeployedSupport ejsSuper = container.getEJSDeployedSupport(this);

		za.co.garvevan.agreement.common.enums.RuleResultEnumeration result = null;
		try {
			final Object[] methodArguments = container.doesJaccNeedsEJBArguments(this) ? new Object[] { applicationContext, new Integer(kind), new Integer(firstArgument), new Integer(secondArgument) } : null;
			final AgreementDOBean ejb = (AgreementDOBean) container.preInvoke(this, methodIndex, ejsSuper, methodArguments);
			result = ejb.evaluateRuleOfKind(applicationContext, kind, firstArgument, secondArgument);
		}
		catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{ 
			ejsSuper.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			ejsSuper.setUncheckedLocalException(ex);
		}
		finally
		{
			try {
				container.postInvoke(this, methodIndex, ejsSuper);
			}
			catch (java.rmi.RemoteException ex)
			{
				ejsSuper.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsSuper); 
			} 
		}
		return result;
	}

	@Override
	public za.co.garvevan.agreement.common.enums.RuleResultEnumeration evaluateRuleOfKind(
		za.co.garvevan.common.domain.ApplicationContext applicationContext,
		int kind, int firstArgument, int secondArgument,
		za.co.garvevan.agreement.domain.spec.logic.LogicContext logicContext)
		throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException
	{
		// Index 71, the overload that also passes a LogicContext, as fifth JACC element and fifth
		// bean argument; otherwise identical to index 70.
		final int methodIndex = 71;

		final com.ibm.ejs.container.EJSDeployedSupport ejsSuper = container.getEJSDeployedSupport(this);

		za.co.garvevan.agreement.common.enums.RuleResultEnumeration result = null;
		try {
			final Object[] methodArguments = container.doesJaccNeedsEJBArguments(this) ? new Object[] { applicationContext, new Integer(kind), new Integer(firstArgument), new Integer(secondArgument), logicContext } : null;
			final AgreementDOBean ejb = (AgreementDOBean) container.preInvoke(this, methodIndex, ejsSuper, methodArguments);
			result = ejb.evaluateRuleOfKind(applicationContext, kind, firstArgument, secondArgument, logicContext);
		}
		catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{ 
			ejsSuper.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			ejsSuper.setUncheckedLocalException(ex);
		}
		finally
		{
			try {
				container.postInvoke(this, methodIndex, ejsSuper);
			}
			catch (java.rmi.RemoteException ex)
			{
				ejsSuper.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsSuper); 
			} 
		}
		return result;
	}

	@Override
	public za.co.garvevan.agreement.domain.actual.AgreementRoleDO addNewRoleOfKind(
		int kind,
		za.co.garvevan.agreement.common.AgreementObjectReference objectReference)
		throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException,
		za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException,
		za.co.garvevan.agreement.common.exceptions.CardinalityViolationException
	{
		// Index 72. Returns the AgreementRoleDO produced by the bean. KindNotFoundException,
		// BuildingBlockCreateException and CardinalityViolationException are each caught
		// separately and rethrown as checked.
		final int methodIndex = 72;

		final com.ibm.ejs.container.EJSDeployedSupport ejsSuper = container.getEJSDeployedSupport(this);

		za.co.garvevan.agreement.domain.actual.AgreementRoleDO result = null;
		try {
			final Object[] methodArguments = container.doesJaccNeedsEJBArguments(this) ? new Object[] { new Integer(kind), objectReference } : null;
			final AgreementDOBean ejb = (AgreementDOBean) container.preInvoke(this, methodIndex, ejsSuper, methodArguments);
			result = ejb.addNewRoleOfKind(kind, objectReference);
		}
		catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{ 
			ejsSuper.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			ejsSuper.setUncheckedLocalException(ex);
		}
		finally
		{
			try {
				container.postInvoke(this, methodIndex, ejsSuper);
			}
			catch (java.rmi.RemoteException ex)
			{
				ejsSuper.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsSuper); 
			} 
		}
		return result;
	}

	@Override
	public za.co.garvevan.agreement.domain.actual.AgreementRoleDO addRolePlayerOfKind(
		int kind,
		za.co.garvevan.common.domain.BusinessModelObject rolePlayer)
		throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException,
		za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException,
		za.co.garvevan.agreement.common.exceptions.CardinalityViolationException
	{
		// Index 73. One of two addRolePlayerOfKind overloads: this one takes a
		// BusinessModelObject, index 74 takes an ObjectReference. Java picks the overload from the
		// static argument type at the call site, and each wrapper then reports its own index to
		// the container.
		final int methodIndex = 73;

		final com.ibm.ejs.container.EJSDeployedSupport ejsSuper = container.getEJSDeployedSupport(this);

		za.co.garvevan.agreement.domain.actual.AgreementRoleDO result = null;
		try {
			final Object[] methodArguments = container.doesJaccNeedsEJBArguments(this) ? new Object[] { new Integer(kind), rolePlayer } : null;
			final AgreementDOBean ejb = (AgreementDOBean) container.preInvoke(this, methodIndex, ejsSuper, methodArguments);
			result = ejb.addRolePlayerOfKind(kind, rolePlayer);
		}
		catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{ 
			ejsSuper.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			ejsSuper.setUncheckedLocalException(ex);
		}
		finally
		{
			try {
				container.postInvoke(this, methodIndex, ejsSuper);
			}
			catch (java.rmi.RemoteException ex)
			{
				ejsSuper.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsSuper); 
			} 
		}
		return result;
	}

	@Override
	public za.co.garvevan.agreement.domain.actual.AgreementRoleDO addRolePlayerOfKind(
		int kind,
		za.co.garvevan.common.domain.ObjectReference objectReference)
		throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException,
		za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException,
		za.co.garvevan.agreement.common.exceptions.CardinalityViolationException
	{
		// Index 74. Identical to 73 apart from the ObjectReference parameter and the index.
		final int methodIndex = 74;

		final com.ibm.ejs.container.EJSDeployedSupport ejsSuper = container.getEJSDeployedSupport(this);

		za.co.garvevan.agreement.domain.actual.AgreementRoleDO result = null;
		try {
			final Object[] methodArguments = container.doesJaccNeedsEJBArguments(this) ? new Object[] { new Integer(kind), objectReference } : null;
			final AgreementDOBean ejb = (AgreementDOBean) container.preInvoke(this, methodIndex, ejsSuper, methodArguments);
			result = ejb.addRolePlayerOfKind(kind, objectReference);
		}
		catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{ 
			ejsSuper.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			ejsSuper.setUncheckedLocalException(ex);
		}
		finally
		{
			try {
				container.postInvoke(this, methodIndex, ejsSuper);
			}
			catch (java.rmi.RemoteException ex)
			{
				ejsSuper.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsSuper); 
			} 
		}
		return result;
	}

	@Override
	public za.co.garvevan.agreement.domain.actual.AgreementRoleDO[] getRolesOfKind(
		int kind)
		throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException
	{
		// Index 75, first of three getRolesOfKind overloads (75, 76, 77), which differ by zero,
		// one or two Timestamp parameters.
		final int methodIndex = 75;

		final com.ibm.ejs.container.EJSDeployedSupport ejsSuper = container.getEJSDeployedSupport(this);

		za.co.garvevan.agreement.domain.actual.AgreementRoleDO[] result = null;
		try {
			final Object[] methodArguments = container.doesJaccNeedsEJBArguments(this) ? new Object[] { new Integer(kind) } : null;
			final AgreementDOBean ejb = (AgreementDOBean) container.preInvoke(this, methodIndex, ejsSuper, methodArguments);
			result = ejb.getRolesOfKind(kind);
		}
		catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
		{ 
			ejsSuper.setCheckedException(ex);
			throw ex;
		}
		catch (java.rmi.RemoteException ex)
		{ 
			ejsSuper.setUncheckedLocalException(ex);
		}
		catch (Throwable ex)
		{
			ejsSuper.setUncheckedLocalException(ex);
		}
		finally
		{
			try {
				container.postInvoke(this, methodIndex, ejsSuper);
			}
			catch (java.rmi.RemoteException ex)
			{
				ejsSuper.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(ejsSuper); 
			} 
		}
		return result;
	}

    @Override
    public AgreementRoleDO[] getRolesOfKind(int i, Timestamp timestamp)
            throws KindNotFoundException
        {
            // Index 76. Timestamp is java.sql.Timestamp; for kind 1 the JACC array is {Integer 1,
            // timestamp}. args starts as a null cast to Object[], the same value as plain null.
            EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
            AgreementRoleDO roles[] = null;
            Object args[] = (Object[])null;
            try
            {
                if(container.doesJaccNeedsEJBArguments(this))
                {
                    args = new Object[2];
                    args[0] = new Integer(i);
                    args[1] = timestamp;
                }
                // Cast, dispatch and assignment in one expression; if preInvoke fails, roles keeps
                // its initial null.
                roles = ((AgreementDOBean)container.preInvoke(this, 76, ejsdeployedsupport, args)).getRolesOfKind(i, timestamp);
            }
            catch(KindNotFoundException kindnotfoundexception)
            {
                ejsdeployedsupport.setCheckedException(kindnotfoundexception);
                throw kindnotfoundexception;
            }
            catch(RemoteException remoteexception)
            {
                ejsdeployedsupport.setUncheckedLocalException(remoteexception);
            }
            catch(Throwable throwable)
            {
                ejsdeployedsupport.setUncheckedLocalException(throwable);
            }
            finally
            {
                try
                {
                    container.postInvoke(this, 76, ejsdeployedsupport);
                }
                catch(RemoteException remoteexception1)
                {
                    ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
                }
                finally
                {
                    container.putEJSDeployedSupport(ejsdeployedsupport);
                }
            }
            return roles;
        }

        @Override
        public AgreementRoleDO[] getRolesOfKind(int i, Timestamp timestamp, Timestamp timestamp1)
            throws KindNotFoundException
        {
            // Index 77. The two Timestamps follow kind in both the JACC array and the bean call,
            // in parameter order.
            EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
            AgreementRoleDO roles[] = null;
            Object args[] = (Object[])null;
            try
            {
                if(container.doesJaccNeedsEJBArguments(this))
                {
                    args = new Object[3];
                    args[0] = new Integer(i);
                    args[1] = timestamp;
                    args[2] = timestamp1;
                }
                roles = ((AgreementDOBean)container.preInvoke(this, 77, ejsdeployedsupport, args)).getRolesOfKind(i, timestamp, timestamp1);
            }
            catch(KindNotFoundException kindnotfoundexception)
            {
                ejsdeployedsupport.setCheckedException(kindnotfoundexception);
                throw kindnotfoundexception;
            }
            catch(RemoteException remoteexception)
            {
                ejsdeployedsupport.setUncheckedLocalException(remoteexception);
            }
            catch(Throwable throwable)
            {
                ejsdeployedsupport.setUncheckedLocalException(throwable);
            }
            finally
            {
                try
                {
                    container.postInvoke(this, 77, ejsdeployedsupport);
                }
                catch(RemoteException remoteexception1)
                {
                    ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
                }
                finally
                {
                    container.putEJSDeployedSupport(ejsdeployedsupport);
                }
            }
            return roles;
        }

        @Override
        public AgreementVersionDO getAgreementVersion()
        {
            // Index 78; setAgreementVersion writes under index 31.
            EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
            AgreementVersionDO agreementversiondo = null;
            Object args[] = (Object[])null;
            try
            {
                if(container.doesJaccNeedsEJBArguments(this))
                {
                    args = new Object[0];
                }
                agreementversiondo = ((AgreementDOBean)container.preInvoke(this, 78, ejsdeployedsupport, args)).getAgreementVersion();
            }
            catch(RemoteException remoteexception)
            {
                ejsdeployedsupport.setUncheckedLocalException(remoteexception);
            }
            catch(Throwable throwable)
            {
                ejsdeployedsupport.setUncheckedLocalException(throwable);
            }
            finally
            {
                try
                {
                    container.postInvoke(this, 78, ejsdeployedsupport);
                }
                catch(RemoteException remoteexception1)
                {
                    ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
                }
                finally
                {
                    container.putEJSDeployedSupport(ejsdeployedsupport);
                }
            }
            return agreementversiondo;
        }

        @Override
        public ComponentListDO getComponentListOfKind(int i)
            throws KindNotFoundException
        {
            // Index 79. Looks up one ComponentListDO by kind; KindNotFoundException is rethrown as
            // checked.
            EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
            ComponentListDO componentlistdo = null;
            Object args[] = (Object[])null;
            try
            {
                if(container.doesJaccNeedsEJBArguments(this))
                {
                    args = new Object[1];
                    args[0] = new Integer(i);
                }
                componentlistdo = ((AgreementDOBean)container.preInvoke(this, 79, ejsdeployedsupport, args)).getComponentListOfKind(i);
            }
            catch(KindNotFoundException kindnotfoundexception)
            {
                ejsdeployedsupport.setCheckedException(kindnotfoundexception);
                throw kindnotfoundexception;
            }
            catch(RemoteException remoteexception)
            {
                ejsdeployedsupport.setUncheckedLocalException(remoteexception);
            }
            catch(Throwable throwable)
            {
                ejsdeployedsupport.setUncheckedLocalException(throwable);
            }
            finally
            {
                try
                {
                    container.postInvoke(this, 79, ejsdeployedsupport);
                }
                catch(RemoteException remoteexception1)
                {
                    ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
                }
                finally
                {
                    container.putEJSDeployedSupport(ejsdeployedsupport);
                }
            }
            return componentlistdo;
        }


        @Override
        public ComponentListDO getCompositeList()
        {
            // Index 80; setCompositeList writes under index 45.
            EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
            ComponentListDO componentlistdo = null;
            Object args[] = (Object[])null;
            try
            {
                if(container.doesJaccNeedsEJBArguments(this))
                {
                    args = new Object[0];
                }
                componentlistdo = ((AgreementDOBean)container.preInvoke(this, 80, ejsdeployedsupport, args)).getCompositeList();
            }
            catch(RemoteException remoteexception)
            {
                ejsdeployedsupport.setUncheckedLocalException(remoteexception);
            }
            catch(Throwable throwable)
            {
                ejsdeployedsupport.setUncheckedLocalException(throwable);
            }
            finally
            {
                try
                {
                    container.postInvoke(this, 80, ejsdeployedsupport);
                }
                catch(RemoteException remoteexception1)
                {
                    ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
                }
                finally
                {
                    container.putEJSDeployedSupport(ejsdeployedsupport);
                }
            }
            return componentlistdo;
        }

        @Override
        public ComponentListDO[] getComponentLists()
        {
            // Index 81. The array the bean returns is handed straight back to the caller by this
            // wrapper.
            EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
            ComponentListDO componentLists[] = null;
            Object args[] = (Object[])null;
            try
            {
                if(container.doesJaccNeedsEJBArguments(this))
                {
                    args = new Object[0];
                }
                componentLists = ((AgreementDOBean)container.preInvoke(this, 81, ejsdeployedsupport, args)).getComponentLists();
            }
            catch(RemoteException remoteexception)
            {
                ejsdeployedsupport.setUncheckedLocalException(remoteexception);
            }
            catch(Throwable throwable)
            {
                ejsdeployedsupport.setUncheckedLocalException(throwable);
            }
            finally
            {
                try
                {
                    container.postInvoke(this, 81, ejsdeployedsupport);
                }
                catch(RemoteException remoteexception1)
                {
                    ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
                }
                finally
                {
                    container.putEJSDeployedSupport(ejsdeployedsupport);
                }
            }
            return componentLists;
        }

        @Override
        public OnlyActualDO addNewComponentOfKind(int i, OnlyActualDO onlyactualdo)
            throws SpecificationViolationException, KindNotFoundException, CreateException
        {
            // Index 82. Returns the OnlyActualDO the bean adds. javax.ejb.CreateException is
            // rethrown as checked alongside SpecificationViolationException and
            // KindNotFoundException; removeComponent (44) is the wrapper that removes one.
            EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
            OnlyActualDO addedComponent = null;
            Object args[] = (Object[])null;
            try
            {
                if(container.doesJaccNeedsEJBArguments(this))
                {
                    args = new Object[2];
                    args[0] = new Integer(i);
                    args[1] = onlyactualdo;
                }
                // The second argument is the caller's OnlyActualDO, passed unchanged to the bean.
                addedComponent = ((AgreementDOBean)container.preInvoke(this, 82, ejsdeployedsupport, args)).addNewComponentOfKind(i, onlyactualdo);
            }
            catch(SpecificationViolationException specificationviolationexception)
            {
                ejsdeployedsupport.setCheckedException(specificationviolationexception);
                throw specificationviolationexception;
            }
            catch(KindNotFoundException kindnotfoundexception)
            {
                ejsdeployedsupport.setCheckedException(kindnotfoundexception);
                throw kindnotfoundexception;
            }
            catch(CreateException createexception)
            {
                ejsdeployedsupport.setCheckedException(createexception);
                throw createexception;
            }
            catch(RemoteException remoteexception)
            {
                ejsdeployedsupport.setUncheckedLocalException(remoteexception);
            }
            catch(Throwable throwable)
            {
                ejsdeployedsupport.setUncheckedLocalException(throwable);
            }
            finally
            {
                try
                {
                    container.postInvoke(this, 82, ejsdeployedsupport);
                }
                catch(RemoteException remoteexception1)
                {
                    ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
                }
                finally
                {
                    container.putEJSDeployedSupport(ejsdeployedsupport);
                }
            }
            return addedComponent;
        }

        @Override
        public OnlyActualDO getCompositeOnlyActual()
            throws FinderException
        {
            // Index 83. FinderException is the one checked exception; it reaches the caller
            // unchanged after being recorded.
            EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
            OnlyActualDO onlyactualdo = null;
            Object args[] = (Object[])null;
            try
            {
                if(container.doesJaccNeedsEJBArguments(this))
                {
                    args = new Object[0];
                }
                onlyactualdo = ((AgreementDOBean)container.preInvoke(this, 83, ejsdeployedsupport, args)).getCompositeOnlyActual();
            }
            catch(FinderException finderexception)
            {
                ejsdeployedsupport.setCheckedException(finderexception);
                throw finderexception;
            }
            catch(RemoteException remoteexception)
            {
                ejsdeployedsupport.setUncheckedLocalException(remoteexception);
            }
            catch(Throwable throwable)
            {
                ejsdeployedsupport.setUncheckedLocalException(throwable);
            }
            finally
            {
                try
                {
                    container.postInvoke(this, 83, ejsdeployedsupport);
                }
                catch(RemoteException remoteexception1)
                {
                    ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
                }
                finally
                {
                    container.putEJSDeployedSupport(ejsdeployedsupport);
                }
            }
            return onlyactualdo;
        }

        @Override
        public OnlyActualDO getTopLevelCompositeOnlyActual()
            throws FinderException
        {
            // Index 84. Same shape as getCompositeOnlyActual, with a different bean method and
            // index.
            EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
            OnlyActualDO onlyactualdo = null;
            Object args[] = (Object[])null;
            try
            {
                if(container.doesJaccNeedsEJBArguments(this))
                {
                    args = new Object[0];
                }
                onlyactualdo = ((AgreementDOBean)container.preInvoke(this, 84, ejsdeployedsupport, args)).getTopLevelCompositeOnlyActual();
            }
            catch(FinderException finderexception)
            {
                ejsdeployedsupport.setCheckedException(finderexception);
                throw finderexception;
            }
            catch(RemoteException remoteexception)
            {
                ejsdeployedsupport.setUncheckedLocalException(remoteexception);
            }
            catch(Throwable throwable)
            {
                ejsdeployedsupport.setUncheckedLocalException(throwable);
            }
            finally
            {
                try
                {
                    container.postInvoke(this, 84, ejsdeployedsupport);
                }
                catch(RemoteException remoteexception1)
                {
                    ejsdeployedsupport.setUncheckedLocalException(remoteexception1);
                }
                finally
                {
                    container.putEJSDeployedSupport(ejsdeployedsupport);
                }
            }
            return onlyactualdo;
        }


    @Override
    public OnlyActualDO[] getComponentsOfKind(int kind)
            throws KindNotFoundException
    {
        // Index 85. The return inside the try does not skip cleanup: the finally still runs
        // postInvoke and returns the support object before the value reaches the caller. The
        // return after the finally is reached only when a catch block completes without throwing.
        EJSDeployedSupport	ejbd	=	container.getEJSDeployedSupport(this);
        OnlyActualDO[]	_result = null;
        try {
            Object[]	aobj	=	null;
            if	(	container.doesJaccNeedsEJBArguments(this)	)	{
                        aobj	=	new	Object	[	1	];
                        aobj[0]	=	new	Integer( kind );
            }
            AgreementDOBean	bean	=	(AgreementDOBean)	container.preInvoke(this,	85,	ejbd,	aobj	);
                _result	=	bean.getComponentsOfKind(kind);
            return	_result;
        }	catch	(	KindNotFoundException	ex	)	{
                ejbd.setCheckedException(ex);
                throw	ex;
        }	catch	(	java.rmi.RemoteException	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	catch	(	Throwable	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	finally	{
                try	{
                        container.postInvoke(this,	85,	ejbd);
                }	catch	(	java.rmi.RemoteException	ex	)	{
                        ejbd.setUncheckedLocalException(ex);
                }	finally	{
                        container.putEJSDeployedSupport(ejbd);
                }
        }
        return	_result;
    }

    @Override
    public PropertyDO getPropertyOfKind(int kind)
            throws KindNotFoundException
    {
        // Index 86. Same structure as getComponentsOfKind, returning one PropertyDO for a kind.
        EJSDeployedSupport	ejbd	=	container.getEJSDeployedSupport(this);
        PropertyDO	_result = null;
        try {
            Object[]	aobj	=	null;
            if	(	container.doesJaccNeedsEJBArguments(this)	)	{
                        aobj	=	new	Object	[	1	];
                        aobj[0]	=	new	Integer( kind );
            }
            AgreementDOBean	bean	=	(AgreementDOBean)	container.preInvoke(this,	86,	ejbd,	aobj	);
                _result	=	bean.getPropertyOfKind(kind);
            return	_result;
        }	catch	(	KindNotFoundException	ex	)	{
                ejbd.setCheckedException(ex);
                throw	ex;
        }	catch	(	java.rmi.RemoteException	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	catch	(	Throwable	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	finally	{
                try	{
                        container.postInvoke(this,	86,	ejbd);
                }	catch	(	java.rmi.RemoteException	ex	)	{
                        ejbd.setUncheckedLocalException(ex);
                }	finally	{
                        container.putEJSDeployedSupport(ejbd);
                }
        }
        return	_result;
    }

    @Override
    public PropertyDO[] getProperties()
    {
        // Index 87. No parameters, so the JACC array is empty when built.
        EJSDeployedSupport	ejbd	=	container.getEJSDeployedSupport(this);
        PropertyDO[]	_result = null;
        try {
            Object[]	aobj	=	null;
            if	(	container.doesJaccNeedsEJBArguments(this)	)	{
                        aobj	=	new	Object	[	0	];
            }
            AgreementDOBean	bean	=	(AgreementDOBean)	container.preInvoke(this,	87,	ejbd,	aobj	);
                _result	=	bean.getProperties();
            return	_result;
        }	catch	(	java.rmi.RemoteException	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	catch	(	Throwable	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	finally	{
                try	{
                        container.postInvoke(this,	87,	ejbd);
                }	catch	(	java.rmi.RemoteException	ex	)	{
                        ejbd.setUncheckedLocalException(ex);
                }	finally	{
                        container.putEJSDeployedSupport(ejbd);
                }
        }
        return	_result;
    }

    @Override
    public RequestDO getOriginatingRequest()
            throws FinderException
    {
        // Index 88. FinderException is rethrown as checked.
        EJSDeployedSupport	ejbd	=	container.getEJSDeployedSupport(this);
        RequestDO	_result = null;
        try {
            Object[]	aobj	=	null;
            if	(	container.doesJaccNeedsEJBArguments(this)	)	{
                        aobj	=	new	Object	[	0	];
            }
            AgreementDOBean	bean	=	(AgreementDOBean)	container.preInvoke(this,	88,	ejbd,	aobj	);
                _result	=	bean.getOriginatingRequest();
            return	_result;
        }	catch	(	FinderException	ex	)	{
                ejbd.setCheckedException(ex);
                throw	ex;
        }	catch	(	java.rmi.RemoteException	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	catch	(	Throwable	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	finally	{
                try	{
                        container.postInvoke(this,	88,	ejbd);
                }	catch	(	java.rmi.RemoteException	ex	)	{
                        ejbd.setUncheckedLocalException(ex);
                }	finally	{
                        container.putEJSDeployedSupport(ejbd);
                }
        }
        return	_result;
    }

    @Override
    public RequestDO raiseEmptyRequestOfKind(ApplicationContext context, int kind, boolean flag)
            throws SpecificationViolationException, SpecificationDoesNotSupportActualsException, KindNotFoundException, CreateChainedException
    {
        // Index 89. Four checked exceptions are rethrown, CreateChainedException among them. For
        // kind 2 and flag true the JACC array is {context, Integer 2, Boolean true}.
        EJSDeployedSupport	ejbd	=	container.getEJSDeployedSupport(this);
        RequestDO	_result = null;
        try {
            Object[]	aobj	=	null;
            if	(	container.doesJaccNeedsEJBArguments(this)	)	{
                        aobj	=	new	Object	[	3	];
                        aobj[0]	=	context;
                        aobj[1]	=	new	Integer( kind );
                        aobj[2]	=	new	Boolean( flag );
            }
            AgreementDOBean	bean	=	(AgreementDOBean)	container.preInvoke(this,	89,	ejbd,	aobj	);
                _result	=	bean.raiseEmptyRequestOfKind(context, kind, flag);
            return	_result;
        }	catch	(	SpecificationViolationException	ex	)	{
                ejbd.setCheckedException(ex);
                throw	ex;
        }	catch	(	SpecificationDoesNotSupportActualsException	ex	)	{
                ejbd.setCheckedException(ex);
                throw	ex;
        }	catch	(	KindNotFoundException	ex	)	{
                ejbd.setCheckedException(ex);
                throw	ex;
        }	catch	(	CreateChainedException	ex	)	{
                ejbd.setCheckedException(ex);
                throw	ex;
        }	catch	(	java.rmi.RemoteException	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	catch	(	Throwable	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	finally	{
                try	{
                        container.postInvoke(this,	89,	ejbd);
                }	catch	(	java.rmi.RemoteException	ex	)	{
                        ejbd.setUncheckedLocalException(ex);
                }	finally	{
                        container.putEJSDeployedSupport(ejbd);
                }
        }
        return	_result;
    }

    @Override
    public RequestDO[] getRaisedRequestsOfKind(int kind)
            throws KindNotFoundException
    {
        // Index 90. One checked exception, KindNotFoundException, is rethrown.
        EJSDeployedSupport	ejbd	=	container.getEJSDeployedSupport(this);
        RequestDO[]	_result = null;
        try {
            Object[]	aobj	=	null;
            if	(	container.doesJaccNeedsEJBArguments(this)	)	{
                        aobj	=	new	Object	[	1	];
                        aobj[0]	=	new	Integer( kind );
            }
            AgreementDOBean	bean	=	(AgreementDOBean)	container.preInvoke(this,	90,	ejbd,	aobj	);
                _result	=	bean.getRaisedRequestsOfKind(kind);
            return	_result;
        }	catch	(	KindNotFoundException	ex	)	{
                ejbd.setCheckedException(ex);
                throw	ex;
        }	catch	(	java.rmi.RemoteException	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	catch	(	Throwable	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	finally	{
                try	{
                        container.postInvoke(this,	90,	ejbd);
                }	catch	(	java.rmi.RemoteException	ex	)	{
                        ejbd.setUncheckedLocalException(ex);
                }	finally	{
                        container.putEJSDeployedSupport(ejbd);
                }
        }
        return	_result;
    }

    @Override
    public RequestDO[] getRequests(RequestKindEnumeration[] kinds, RequestStatusEnumeration[] statuses)
    {
        // Index 91. The two arrays go into the JACC array as two elements, not spread out, so aobj
        // is {kinds, statuses}. The bean receives the same array references the caller passed,
        // null included.
        EJSDeployedSupport	ejbd	=	container.getEJSDeployedSupport(this);
        RequestDO[]	_result = null;
        try {
            Object[]	aobj	=	null;
            if	(	container.doesJaccNeedsEJBArguments(this)	)	{
                        aobj	=	new	Object	[	2	];
                        aobj[0]	=	kinds;
                        aobj[1]	=	statuses;
            }
            AgreementDOBean	bean	=	(AgreementDOBean)	container.preInvoke(this,	91,	ejbd,	aobj	);
                _result	=	bean.getRequests(kinds, statuses);
            return	_result;
        }	catch	(	java.rmi.RemoteException	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	catch	(	Throwable	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	finally	{
                try	{
                        container.postInvoke(this,	91,	ejbd);
                }	catch	(	java.rmi.RemoteException	ex	)	{
                        ejbd.setUncheckedLocalException(ex);
                }	finally	{
                        container.putEJSDeployedSupport(ejbd);
                }
        }
        return	_result;
    }

    @Override
    public RoleListDO getRoleListOfKind(int kind)
            throws KindNotFoundException
    {
        // Index 92. getRoleLists (93) returns all role lists and addRoleList (27) adds one.
        EJSDeployedSupport	ejbd	=	container.getEJSDeployedSupport(this);
        RoleListDO	_result = null;
        try {
            Object[]	aobj	=	null;
            if	(	container.doesJaccNeedsEJBArguments(this)	)	{
                        aobj	=	new	Object	[	1	];
                        aobj[0]	=	new	Integer( kind );
            }
            AgreementDOBean	bean	=	(AgreementDOBean)	container.preInvoke(this,	92,	ejbd,	aobj	);
                _result	=	bean.getRoleListOfKind(kind);
            return	_result;
        }	catch	(	KindNotFoundException	ex	)	{
                ejbd.setCheckedException(ex);
                throw	ex;
        }	catch	(	java.rmi.RemoteException	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	catch	(	Throwable	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	finally	{
                try	{
                        container.postInvoke(this,	92,	ejbd);
                }	catch	(	java.rmi.RemoteException	ex	)	{
                        ejbd.setUncheckedLocalException(ex);
                }	finally	{
                        container.putEJSDeployedSupport(ejbd);
                }
        }
        return	_result;
    }

    @Override
    public RoleListDO[] getRoleLists()
    {
        // Index 93. Empty JACC array and no checked exceptions.
        EJSDeployedSupport	ejbd	=	container.getEJSDeployedSupport(this);
        RoleListDO[]	_result = null;
        try {
            Object[]	aobj	=	null;
            if	(	container.doesJaccNeedsEJBArguments(this)	)	{
                        aobj	=	new	Object	[	0	];
            }
            AgreementDOBean	bean	=	(AgreementDOBean)	container.preInvoke(this,	93,	ejbd,	aobj	);
                _result	=	bean.getRoleLists();
            return	_result;
        }	catch	(	java.rmi.RemoteException	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	catch	(	Throwable	ex	)	{
                ejbd.setUncheckedLocalException(ex);
        }	finally	{
                try	{
                        container.postInvoke(this,	93,	ejbd);
                }	catch	(	java.rmi.RemoteException	ex	)	{
                        ejbd.setUncheckedLocalException(ex);
                }	finally	{
                        container.putEJSDeployedSupport(ejbd);
                }
        }
        return	_result;
    }


	@Override
	public RuleResultDO getRuleResultOfKind(int kind)
		throws KindNotFoundException
	{
		
		// Index 94. Here the JACC array is built before the try opens; the try begins with
		// preInvoke.
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);

		// Despite its name, targetObject holds the JACC argument array, not the bean; the bean is
		// targetBean below.
		Object[] targetObject = null;
		
		// arguments for the JACC authorization check
		if (container.doesJaccNeedsEJBArguments(this)) 
		{
			targetObject = new Object[1];
			
			targetObject[0] = new java.lang.Integer(kind);
		}
		
		RuleResultDO result = null;
		try
		{
			
			AgreementDOBean targetBean = (AgreementDOBean) container.preInvoke(this, 
					94, s, targetObject);
			
			// The bean receives the primitive kind; the boxed Integer is only in the array.
			result = targetBean.getRuleResultOfKind(kind
				);
		} catch(KindNotFoundException e){
			s.setCheckedException(e);
			throw e;
		}
		catch (java.rmi.RemoteException remoteEx)
		{
			s.setUncheckedLocalException(remoteEx);
		}
		catch (Throwable t)
		{
			s.setUncheckedLocalException(t);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 94, s);
			}
			catch (java.rmi.RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	@Override
	public RuleResultDO[] getRuleResults()
	{
		
		// Index 95. No parameters, so the array, when built, is empty.
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);

		Object[] targetObject = null;
		
		// arguments for the JACC authorization check
		if (container.doesJaccNeedsEJBArguments(this)) 
		{
			targetObject = new Object[0];
		}
		
		RuleResultDO[] result = null;
		try
		{
			
			AgreementDOBean targetBean = (AgreementDOBean) container.preInvoke(this, 
					95, s, targetObject);
			
			result = targetBean.getRuleResults(
				);
		}
		catch (java.rmi.RemoteException remoteEx)
		{
			s.setUncheckedLocalException(remoteEx);
		}
		catch (Throwable t)
		{
			s.setUncheckedLocalException(t);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 95, s);
			}
			catch (java.rmi.RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	@Override
	public ActualLifecycleStatus getCurrentStatus()
	{
		
		// Index 96; setCurrentStatus writes under index 47.
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);

		Object[] targetObject = null;
		
		// arguments for the JACC authorization check
		if (container.doesJaccNeedsEJBArguments(this)) 
		{
			targetObject = new Object[0];
		}
		
		ActualLifecycleStatus result = null;
		try
		{
			
			AgreementDOBean targetBean = (AgreementDOBean) container.preInvoke(this, 
					96, s, targetObject);
			
			result = targetBean.getCurrentStatus(
				);
		}
		catch (java.rmi.RemoteException remoteEx)
		{
			s.setUncheckedLocalException(remoteEx);
		}
		catch (Throwable t)
		{
			s.setUncheckedLocalException(t);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 96, s);
			}
			catch (java.rmi.RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	@Override
	public RequestSpecDO getRequestSpecOfKind(int kind)
		throws KindNotFoundException
	{
		
		// Index 97. Returns one RequestSpecDO for a kind; KindNotFoundException is rethrown as
		// checked.
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);

		Object[] targetObject = null;
		
		// arguments for the JACC authorization check
		if (container.doesJaccNeedsEJBArguments(this)) 
		{
			targetObject = new Object[1];
			
			targetObject[0] = new java.lang.Integer(kind);
		}
		
		RequestSpecDO result = null;
		try
		{
			
			AgreementDOBean targetBean = (AgreementDOBean) container.preInvoke(this, 
					97, s, targetObject);
			
			result = targetBean.getRequestSpecOfKind(kind
				);
		} catch(KindNotFoundException e){
			s.setCheckedException(e);
			throw e;
		}
		catch (java.rmi.RemoteException remoteEx)
		{
			s.setUncheckedLocalException(remoteEx);
		}
		catch (Throwable t)
		{
			s.setUncheckedLocalException(t);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 97, s);
			}
			catch (java.rmi.RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	@Override
	public RequestSpecDO[] getAvailableRequestSpecs(za.co.garvevan.common.domain.ApplicationContext context)
	{
		
		// Index 98. The context is both the single JACC element and the single bean argument.
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);

		Object[] targetObject = null;
		
		// arguments for the JACC authorization check
		if (container.doesJaccNeedsEJBArguments(this)) 
		{
			targetObject = new Object[1];
			
			targetObject[0] = context;
		}
		
		RequestSpecDO[] result = null;
		try
		{
			
			AgreementDOBean targetBean = (AgreementDOBean) container.preInvoke(this, 
					98, s, targetObject);
			
			result = targetBean.getAvailableRequestSpecs(context
				);
		}
		catch (java.rmi.RemoteException remoteEx)
		{
			s.setUncheckedLocalException(remoteEx);
		}
		catch (Throwable t)
		{
			s.setUncheckedLocalException(t);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 98, s);
			}
			catch (java.rmi.RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	@Override
	public SpecificationDO getSpecification()
	{
		
		// Index 99; setSpecification writes under index 49.
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);

		Object[] targetObject = null;
		
		// arguments for the JACC authorization check
		if (container.doesJaccNeedsEJBArguments(this)) 
		{
			targetObject = new Object[0];
		}
		
		SpecificationDO result = null;
		try
		{
			
			AgreementDOBean targetBean = (AgreementDOBean) container.preInvoke(this, 
					99, s, targetObject);
			
			result = targetBean.getSpecification(
				);
		}
		catch (java.rmi.RemoteException remoteEx)
		{
			s.setUncheckedLocalException(remoteEx);
		}
		catch (Throwable t)
		{
			s.setUncheckedLocalException(t);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 99, s);
			}
			catch (java.rmi.RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	@Override
	public SpecificationDO[] getAvailableComponentSpecs()
	{
		
		// Index 100. Returns an array of SpecificationDO and declares no checked exceptions.
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);

		Object[] targetObject = null;
		
		// arguments for the JACC authorization check
		if (container.doesJaccNeedsEJBArguments(this)) 
		{
			targetObject = new Object[0];
		}
		
		SpecificationDO[] result = null;
		try
		{
			
			AgreementDOBean targetBean = (AgreementDOBean) container.preInvoke(this, 
					100, s, targetObject);
			
			result = targetBean.getAvailableComponentSpecs(
				);
		}
		catch (java.rmi.RemoteException remoteEx)
		{
			s.setUncheckedLocalException(remoteEx);
		}
		catch (Throwable t)
		{
			s.setUncheckedLocalException(t);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 100, s);
			}
			catch (java.rmi.RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

	@Override
	public za.co.garvevan.common.domain.ObjectReference[] getRolePlayersOfKind(int kind)
		throws KindNotFoundException
	{
		
		// Index 101, the highest index in this class. Returns ObjectReference values for a kind;
		// KindNotFoundException is rethrown as checked and anything else is recorded as unchecked.
		EJSDeployedSupport s =
			container.getEJSDeployedSupport(this);

		Object[] targetObject = null;
		
		// arguments for the JACC authorization check
		if (container.doesJaccNeedsEJBArguments(this)) 
		{
			targetObject = new Object[1];
			
			targetObject[0] = new java.lang.Integer(kind);
		}
		
		za.co.garvevan.common.domain.ObjectReference[] result = null;
		try
		{
			
			AgreementDOBean targetBean = (AgreementDOBean) container.preInvoke(this, 
					101, s, targetObject);
			
			result = targetBean.getRolePlayersOfKind(kind
				);
		} catch(KindNotFoundException e){
			s.setCheckedException(e);
			throw e;
		}
		catch (java.rmi.RemoteException remoteEx)
		{
			s.setUncheckedLocalException(remoteEx);
		}
		catch (Throwable t)
		{
			s.setUncheckedLocalException(t);
		}
		finally
		{
			try
			{
				container.postInvoke(this, 101, s);
			}
			catch (java.rmi.RemoteException ex)
			{
				s.setUncheckedLocalException(ex);
			}
			finally
			{
				container.putEJSDeployedSupport(s);
			}
		}
		return result;
	}

}
