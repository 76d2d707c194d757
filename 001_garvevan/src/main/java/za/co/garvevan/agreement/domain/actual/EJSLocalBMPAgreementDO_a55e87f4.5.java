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
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * EJB local wrapper for the agreement domain object. Each method uses the inherited
 * container to run the call on the bean through pre- and post-invocation handling.
 */
public class EJSLocalBMPAgreementDO_a55e87f4 extends EJSLocalWrapper implements AgreementDO {
    @Override
    public void performCalcOfKind( ApplicationContext context,
                                   int kind,
                                   AgreementObjectReference reference )
        throws LogicNotFoundException,
        LogicExecutionException,
        KindNotFoundException {
        // The support object borrowed here has to go back to the container in the innermost
        // finally below, on every path, including when preInvoke or postInvoke throws.
        EJSDeployedSupport s = container.getEJSDeployedSupport( this );
        Object[] parms = null;

        try {
            // The argument array is built only when the container asks for it for authorization;
            // otherwise null is passed to preInvoke and the boxing cost is skipped.
            if ( container.doesJaccNeedsEJBArguments( this ) ) {
                parms = new Object[ 3 ];
                parms[ 0 ] = context;
                // Primitive arguments are boxed because the container receives the arguments as an
                // Object array.
                parms[ 1 ] = new Integer( kind );
                parms[ 2 ] = reference;
            }

            ( ( AgreementDOBean ) container.preInvoke( this, 40, s, parms ) ).performCalcOfKind( context,
                                                                                                 kind,
                                                                                                 reference );
        } catch ( LogicNotFoundException ex ) {
            // Declared checked exceptions are recorded on the support object and then rethrown
            // unchanged, so the caller gets the bean's own exception while postInvoke still sees
            // it.
            s.setCheckedException( ex );
            throw ex;
        } catch ( LogicExecutionException ex ) {
            s.setCheckedException( ex );
            throw ex;
        } catch ( KindNotFoundException ex ) {
            s.setCheckedException( ex );
            throw ex;
        } catch ( RemoteException ex ) {
            // RemoteException and any other throwable are handed to the support object as
            // unchecked, not rethrown here; the container decides in postInvoke what the caller
            // finally receives.
            s.setUncheckedLocalException( ex );
        } catch ( Throwable ex ) {
            s.setUncheckedLocalException( ex );
        } finally {
            // postInvoke runs whether the bean call succeeded or failed, so the container can
            // finish the invocation it opened in preInvoke.
            try {
                container.postInvoke( this, 40, s );
            } catch ( RemoteException ex ) {
                // A RemoteException from postInvoke is recorded as unchecked, the same way as one
                // from the bean call.
                s.setUncheckedLocalException( ex );
            } finally {
                container.putEJSDeployedSupport( s );
            }
        }
    }

    /**
     * This overload also passes a logic context, so it carries four arguments and uses its own
     * method number, separate from the three-argument form.
     */
    @Override
    public void performCalcOfKind( ApplicationContext context,
                                   int kind,
                                   AgreementObjectReference reference,
                                   LogicContext logicContext )
        throws LogicNotFoundException,
        LogicExecutionException,
        KindNotFoundException {
        EJSDeployedSupport s = container.getEJSDeployedSupport( this );
        Object[] parms = null;

        try {
            if ( container.doesJaccNeedsEJBArguments( this ) ) {
                parms = new Object[ 4 ];
                parms[ 0 ] = context;
                parms[ 1 ] = new Integer( kind );
                parms[ 2 ] = reference;
                // The logic context goes last, matching its position in the bean method's
                // signature.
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

    /**
     * This wrapper adds nothing of its own; it forwards the request and the flag to the bean
     * through the same pre- and post-invocation handling.
     */
    @Override
    public void raiseRequest( ApplicationContext context,
                              RequestDO request,
                              boolean flag )
        throws SpecificationViolationException,
        RuleEvaluationException {
        EJSDeployedSupport s = container.getEJSDeployedSupport( this );
        Object[] parms = null;

        try {
            if ( container.doesJaccNeedsEJBArguments( this ) ) {
                parms = new Object[ 3 ];
                parms[ 0 ] = context;
                parms[ 1 ] = request;
                // The flag is boxed so it can go into the Object array given to the container.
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

    /**
     * This overload takes a logic context as well and uses its own method number, separate from
     * the three-argument form.
     */
    @Override
    public void raiseRequest( ApplicationContext context,
                              RequestDO request,
                              boolean flag,
                              LogicContext logicContext )
        throws SpecificationViolationException,
        RuleEvaluationException {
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

    /**
     * RemoveException is one of this method's declared checked exceptions, so it is recorded and
     * rethrown like the other two instead of being treated as unchecked.
     */
    @Override
    public void removeComponent( OnlyActualDO component )
        throws OnlyActualPartNotFoundException,
        CardinalityViolationException,
        RemoveException {
        EJSDeployedSupport s = container.getEJSDeployedSupport( this );
        Object[] parms = null;

        try {
            if ( container.doesJaccNeedsEJBArguments( this ) ) {
                parms = new Object[ 1 ];
                parms[ 0 ] = component;
            }

            ( ( AgreementDOBean ) container.preInvoke( this, 44, s, parms ) ).removeComponent( component );
        } catch ( OnlyActualPartNotFoundException ex ) {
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

    /**
     * This setter declares no checked exceptions, so every failure, from the bean or from
     * postInvoke, only reaches the support object as unchecked.
     */
    @Override
    public void setCompositeList( ComponentListDO compositeList ) {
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

    /**
     * Like the other setters, this one has no checked-exception branch; any failure is recorded on
     * the support object as unchecked.
     */
    @Override
    public void setCompositeRef( AgreementObjectReference compositeRef ) {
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

    /**
     * The status is passed to the bean as given, with no check made in this wrapper.
     */
    @Override
    public void setCurrentStatus( ActualLifecycleStatus status ) {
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
}
