package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Each business method wraps a single call on RequestDOBean in the same container protocol: get an
 * EJSDeployedSupport, preInvoke, call the bean, postInvoke, then return the support object. The
 * method bodies must keep this order and pairing.
 */
public class EJSLocalBMPRequestDO_48013089
       extends EJSLocalWrapper
       implements RequestDO
{

    public OnlyActualDO getTargetActual()
        throws za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException
    {
        // This support object carries the call state from preInvoke to postInvoke. The inner
        // finally hands it back with putEJSDeployedSupport on every path, including when
        // postInvoke itself fails.
        EJSDeployedSupport _$s = container.getEJSDeployedSupport(this);
        OnlyActualDO _$r = null;

        try
        {
            // An argument array is built only when the container asks for it through
            // doesJaccNeedsEJBArguments. Otherwise null is passed, so preInvoke must accept null
            // for a method with no arguments.
            Object[] _$args = (container.doesJaccNeedsEJBArguments(this)) ?
                                 new Object[0] : null;
            // The id 85 passed here must be the same as the one in the matching postInvoke. Every
            // method in this class uses its own id, running from 85 to 93, and reusing one would
            // pair the wrong calls.
            _$r =
                (( RequestDOBean ) container.preInvoke( this, 85, _$s, _$args )).getTargetActual();
        }
        catch( za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException ejbEx )
        {
            // Declared checked exceptions are first recorded on the support object, so postInvoke
            // sees the outcome, and then rethrown unchanged to the caller.
            _$s.setCheckedException( ejbEx );
            throw ejbEx;
        }
        catch( java.rmi.RemoteException ex )
        {
            // RemoteException and any other Throwable are handed to setUncheckedLocalException
            // rather than rethrown here. If that call returns normally, the method goes on to
            // return the value of _$r, which is still null.
            _$s.setUncheckedLocalException( ex );
        }
        catch( Throwable ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        finally
        {
            try
            {
                // postInvoke runs on every path, success or failure, so it always sees the outcome
                // recorded on the support object.
                container.postInvoke( this, 85, _$s );
            } catch( java.rmi.RemoteException ex )
            {
                // A failure in postInvoke is reported through the same unchecked path. It does not
                // replace the checked exception already being thrown.
                _$s.setUncheckedLocalException( ex );
            }
            finally { container.putEJSDeployedSupport( _$s ); }
        }

        return _$r;
    }

    /**
     * This method follows the same protocol as getTargetActual, using method id 86.
     */
    public OnlyActualDO[] getComponentsOfKind( int kind )
        throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException
    {
        EJSDeployedSupport _$s = container.getEJSDeployedSupport(this);
        OnlyActualDO[] _$r = null;

        try
        {
            // The array length matches the number of parameters: one slot per argument.
            Object[] _$args = (container.doesJaccNeedsEJBArguments(this)) ?
                                 new Object[1] : null;

            if(_$args != null) 
            { 

                // The primitive kind is boxed so the container can inspect it as an Object.
                _$args[0] = new Integer(kind); 
            }

            // kind is passed to the bean as the primitive itself. The boxed copy is only for the
            // container.
            _$r =
                (( RequestDOBean ) container.preInvoke( this, 86, _$s, _$args )).getComponentsOfKind( kind );
        }
        catch( za.co.garvevan.agreement.common.exceptions.KindNotFoundException ejbEx )
        {
            _$s.setCheckedException( ejbEx );
            throw ejbEx;
        }
        catch( java.rmi.RemoteException ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        catch( Throwable ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        finally
        {
            try
            {
                container.postInvoke( this, 86, _$s );
            } catch( java.rmi.RemoteException ex )
            {
                _$s.setUncheckedLocalException( ex );
            }
            finally { container.putEJSDeployedSupport( _$s ); }
        }

        return _$r;
    }

    /**
     * Same protocol, using method id 87. KindNotFoundException is the only exception rethrown as a
     * checked exception.
     */
    public PropertyDO getPropertyOfKind( int kind )
        throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException
    {
        EJSDeployedSupport _$s = container.getEJSDeployedSupport(this);
        PropertyDO _$r = null;

        try
        {
            Object[] _$args = (container.doesJaccNeedsEJBArguments(this)) ?
                                 new Object[1] : null;

            if(_$args != null) 
            { 

                _$args[0] = new Integer(kind); 
            }

            _$r =
                (( RequestDOBean ) container.preInvoke( this, 87, _$s, _$args )).getPropertyOfKind( kind );
        }
        catch( za.co.garvevan.agreement.common.exceptions.KindNotFoundException ejbEx )
        {
            _$s.setCheckedException( ejbEx );
            throw ejbEx;
        }
        catch( java.rmi.RemoteException ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        catch( Throwable ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        finally
        {
            try
            {
                container.postInvoke( this, 87, _$s );
            } catch( java.rmi.RemoteException ex )
            {
                _$s.setUncheckedLocalException( ex );
            }
            finally { container.putEJSDeployedSupport( _$s ); }
        }

        return _$r;
    }

    /**
     * Same protocol, using method id 88. No checked exceptions are declared, so every failure goes
     * through setUncheckedLocalException.
     */
    public PropertyDO[] getProperties()
    {
        EJSDeployedSupport _$s = container.getEJSDeployedSupport(this);
        PropertyDO[] _$r = null;

        try
        {
            Object[] _$args = (container.doesJaccNeedsEJBArguments(this)) ?
                                 new Object[0] : null;
            _$r =
                (( RequestDOBean ) container.preInvoke( this, 88, _$s, _$args )).getProperties();
        }
        catch( java.rmi.RemoteException ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        catch( Throwable ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        finally
        {
            try
            {
                container.postInvoke( this, 88, _$s );
            } catch( java.rmi.RemoteException ex )
            {
                _$s.setUncheckedLocalException( ex );
            }
            finally { container.putEJSDeployedSupport( _$s ); }
        }

        return _$r;
    }

    /**
     * Same protocol, using method id 89. FinderException is recorded on the support object and
     * then rethrown.
     */
    public RequestDO getOriginatingRequest()
        throws javax.ejb.FinderException
    {
        EJSDeployedSupport _$s = container.getEJSDeployedSupport(this);
        RequestDO _$r = null;

        try
        {
            Object[] _$args = (container.doesJaccNeedsEJBArguments(this)) ?
                                 new Object[0] : null;
            _$r =
                (( RequestDOBean ) container.preInvoke( this, 89, _$s, _$args )).getOriginatingRequest();
        }
        catch( javax.ejb.FinderException ejbEx )
        {
            _$s.setCheckedException( ejbEx );
            throw ejbEx;
        }
        catch( java.rmi.RemoteException ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        catch( Throwable ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        finally
        {
            try
            {
                container.postInvoke( this, 89, _$s );
            } catch( java.rmi.RemoteException ex )
            {
                _$s.setUncheckedLocalException( ex );
            }
            finally { container.putEJSDeployedSupport( _$s ); }
        }

        return _$r;
    }

    /**
     * Same protocol, using method id 90. Each of the four declared exceptions has its own catch,
     * placed before the RemoteException and Throwable catches, so none of them is lost to the
     * unchecked path.
     */
    public RequestDO raiseEmptyRequestOfKind( ApplicationContext callersContext, int kind,
                                              boolean bridgeExceptions )
        throws za.co.garvevan.agreement.common.exceptions.SpecificationViolationException,
               za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException,
               za.co.garvevan.agreement.common.exceptions.KindNotFoundException,
               za.co.garvevan.exceptions.application.CreateChainedException
    {
        EJSDeployedSupport _$s = container.getEJSDeployedSupport(this);
        RequestDO _$r = null;

        try
        {
            // Three slots hold callersContext, the boxed kind and the boxed bridgeExceptions, in
            // parameter order.
            Object[] _$args = (container.doesJaccNeedsEJBArguments(this)) ?
                                 new Object[3] : null;

            if(_$args != null) 
            { 

                _$args[0] = callersContext; 

                _$args[1] = new Integer(kind);

                // bridgeExceptions is boxed only for the container's argument array. The bean
                // receives the primitive.
                _$args[2] = new Boolean(bridgeExceptions); 
            }


            _$r = (( RequestDOBean ) container.preInvoke( this, 90, _$s, _$args )).raiseEmptyRequestOfKind( callersContext, kind, bridgeExceptions );
         }
        catch( za.co.garvevan.agreement.common.exceptions.SpecificationViolationException ejbEx )
        {
            _$s.setCheckedException( ejbEx );
            throw ejbEx;
        }
        catch( za.co.garvevan.agreement.common.exceptions.SpecificationDoesNotSupportActualsException ejbEx )
        {
            _$s.setCheckedException( ejbEx );
            throw ejbEx;
        }
        catch( za.co.garvevan.agreement.common.exceptions.KindNotFoundException ejbEx )
        {
            _$s.setCheckedException( ejbEx );
            throw ejbEx;
        }
        catch( za.co.garvevan.exceptions.application.CreateChainedException ejbEx )
        {
            _$s.setCheckedException( ejbEx );
            throw ejbEx;
        }
        catch( java.rmi.RemoteException ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        catch( Throwable ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        finally
        {
            try
            {
                container.postInvoke( this, 90, _$s );
            } catch( java.rmi.RemoteException ex )
            {
                _$s.setUncheckedLocalException( ex );
            }
            finally { container.putEJSDeployedSupport( _$s ); }
        }

        return _$r;
    }

    /**
     * Same protocol, using method id 91.
     */
    public RequestDO[] getRaisedRequestsOfKind( int kind )
        throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException
    {
        EJSDeployedSupport _$s = container.getEJSDeployedSupport(this);
        RequestDO[] _$r = null;

        try
        {
            Object[] _$args = (container.doesJaccNeedsEJBArguments(this)) ?
                                 new Object[1] : null;

            if(_$args != null) 
            { 

                _$args[0] = new Integer(kind); 
            }

            _$r =
                (( RequestDOBean ) container.preInvoke( this, 91, _$s, _$args )).getRaisedRequestsOfKind( kind );
        }
        catch( za.co.garvevan.agreement.common.exceptions.KindNotFoundException ejbEx )
        {
            _$s.setCheckedException( ejbEx );
            throw ejbEx;
        }
        catch( java.rmi.RemoteException ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        catch( Throwable ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        finally
        {
            try
            {
                container.postInvoke( this, 91, _$s );
            } catch( java.rmi.RemoteException ex )
            {
                _$s.setUncheckedLocalException( ex );
            }
            finally { container.putEJSDeployedSupport( _$s ); }
        }

        return _$r;
    }

    /**
     * Same protocol, using method id 92.
     */
    public RequestDO[] getRequests( RequestKindEnumeration[] kindFilter,
                                    RequestStatusEnumeration[] statusFilter )
    {
        EJSDeployedSupport _$s = container.getEJSDeployedSupport(this);
        RequestDO[] _$r = null;

        try
        {
            Object[] _$args = (container.doesJaccNeedsEJBArguments(this)) ?
                                 new Object[2] : null;

            if(_$args != null) 
            { 

                // The filter arrays are placed in the argument array as they are, without copying.
                // Null filters are passed through unchanged to both the container and the bean.
                _$args[0] = kindFilter; 

                _$args[1] = statusFilter; 
            }


            _$r =
                (( RequestDOBean ) container.preInvoke( this, 92, _$s, _$args )).getRequests( kindFilter, statusFilter );
        }
        catch( java.rmi.RemoteException ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        catch( Throwable ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        finally
        {
            try
            {
                container.postInvoke( this, 92, _$s );
            } catch( java.rmi.RemoteException ex )
            {
                _$s.setUncheckedLocalException( ex );
            }
            finally { container.putEJSDeployedSupport( _$s ); }
        }

        return _$r;
    }

    /**
     * Same protocol, using method id 93.
     */
    public RoleListDO getRoleListOfKind( int kind )
        throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException
    {
        EJSDeployedSupport _$s = container.getEJSDeployedSupport(this);
        RoleListDO _$r = null;

        try
        {
            Object[] _$args = (container.doesJaccNeedsEJBArguments(this)) ?
                                 new Object[1] : null;

            if(_$args != null) 
            { 

                _$args[0] = new Integer(kind); 
            }

            _$r =
                (( RequestDOBean ) container.preInvoke( this, 93, _$s, _$args )).getRoleListOfKind( kind );
        }
        catch( za.co.garvevan.agreement.common.exceptions.KindNotFoundException ejbEx )
        {
            _$s.setCheckedException( ejbEx );
            throw ejbEx;
        }
        catch( java.rmi.RemoteException ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        catch( Throwable ex )
        {
            _$s.setUncheckedLocalException( ex );
        }
        finally
        {
            try
            {
                container.postInvoke( this, 93, _$s );
            } catch( java.rmi.RemoteException ex )
            {
                _$s.setUncheckedLocalException( ex );
            }
            finally { container.putEJSDeployedSupport( _$s ); }
        }

        return _$r;
    }

}
