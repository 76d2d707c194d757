/*
 * Routes each SpecManager call made through a local EJB reference to a SpecManagerBean instance
 * that the container supplies, and wraps every call in the container's preInvoke and postInvoke
 * pair. Each method borrows an EJSDeployedSupport from the container and packs its arguments into
 * an Object array only when the container's JACC check asks for them. It then gets the bean from
 * preInvoke, calls the matching bean method, calls postInvoke with the same method index and hands
 * the support object back. Declared checked exceptions are recorded on the support object and
 * rethrown. Any other failure is recorded as an unchecked local exception and is not rethrown
 * here.
 */
package za.co.garvevan.agreement.domain.spec.helper;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBException;

import za.co.garvevan.agreement.common.exceptions.AgreementTypeNotFoundException;
import za.co.garvevan.agreement.common.exceptions.ProductNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.agreement.domain.spec.ActualLifecycle;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.AgreementTypeDO;
import za.co.garvevan.agreement.domain.spec.CalculationDO;
import za.co.garvevan.agreement.domain.spec.ComponentListSpecDO;
import za.co.garvevan.agreement.domain.spec.ConstantPropertyDO;
import za.co.garvevan.agreement.domain.spec.ConstantRoleSpecDO;
import za.co.garvevan.agreement.domain.spec.DerivedPropertyDO;
import za.co.garvevan.agreement.domain.spec.ProductDO;
import za.co.garvevan.agreement.domain.spec.PropertySpecDO;
import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.agreement.domain.spec.RequestTypeDO;
import za.co.garvevan.agreement.domain.spec.RoleListSpecDO;
import za.co.garvevan.agreement.domain.spec.RoleSpecDO;
import za.co.garvevan.agreement.domain.spec.RuleSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.domain.spec.TemporalConstantPropertyDO;
import za.co.garvevan.agreement.domain.spec.TemporalPropertySpecDO;

/**
 * Local-interface implementation of SpecManager that declares no fields of its own; the container
 * it calls is inherited from EJSLocalWrapper. Its 39 methods each pass a fixed index, 0 through 38
 * in declaration order, to both preInvoke and postInvoke. Within a method the two indexes must
 * stay equal, and no two methods share one, so any added or reordered method needs its index
 * checked against the others.
 */
public class EJSLocalStatelessSpecManager_5b24c934 extends EJSLocalWrapper implements SpecManager
{

    // <p>Implementation of SpecManagerBean.reLoadSpecs().</p>
    @Override
    public String reLoadSpecs()
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // The support object obtained just above belongs to this one call. The result starts at
        // null and is set only if the bean call returns. If the call fails without a checked
        // exception and postInvoke then returns normally, this null is what the caller receives.
        String _EJS_result = null;
        // Left null when the container does not ask for arguments; preInvoke accepts either null
        // or a packed array.
        Object[] _EJS_args = null;
        try {
            // Arguments are packed only when the container reports that its JACC authorization
            // check needs the EJB arguments. reLoadSpecs takes no parameters, so when packing is
            // requested it passes an empty array rather than null.
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[0];
            }
            // preInvoke with index 0 does the container's pre-call work and returns the bean
            // instance. That instance is cast to SpecManagerBean and called directly, and its
            // String result is kept unchanged.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,0,s,_EJS_args)).reLoadSpecs();
        }
        catch(RemoteException ex)  {
            // A RemoteException here is not passed back to the local caller as a checked
            // exception; it is stored on the support object, the same as any unchecked failure.
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Catching Throwable means no exception, not even an Error, leaves this method from
            // the try block. Whether the caller sees the failure depends on how postInvoke handles
            // the stored exception.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Runs on every path, after success, after a stored failure and before a rethrown
                // checked exception propagates. It uses the same index 0 as preInvoke.
                container.postInvoke(this,0,s);
            }
            catch(RemoteException ex)  {
                // A RemoteException from postInvoke is also stored as unchecked instead of being
                // declared to the caller.
                s.setUncheckedLocalException(ex);
            }
            finally  {
                // Sits in an inner finally so the support object goes back to the container even
                // when postInvoke throws something other than RemoteException.
                container.putEJSDeployedSupport(s);
            }
        }
        // Null after any swallowed failure, otherwise the bean's String.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getComponentListSpecs().</p>
    @Override
    public java.util.Collection getComponentListSpecs()
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Raw Collection, matching the interface signature. The wrapper passes on the bean's
        // reference as is, and nothing here copies or wraps it.
        Collection _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                // Empty array for this parameterless method, again only when the authorization
                // check wants arguments.
                _EJS_args = new Object[0];
            }
            // Index 1 identifies this method to the container. Callers cannot tell a null from a
            // swallowed failure apart from a null the bean itself returned.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,1,s,_EJS_args)).getComponentListSpecs();
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Any failure of the bean lookup or the call lands here or in the RemoteException
            // branch above, and the method goes on to the finally block.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // The index must match the one given to preInvoke in this method; it is 1 in both.
                container.postInvoke(this,1,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                // Returned on every exit path so each borrowed support object is given back
                // exactly once per call.
                container.putEJSDeployedSupport(s);
            }
        }
        // Null unless the bean call completed.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getActualLifecycleForName(String name).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.ActualLifecycle getActualLifecycleForName( String name ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Typed as ActualLifecycle, the bean's return type, and the value returned unchanged to
        // the caller.
        ActualLifecycle _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                // One slot for the single parameter. The String is stored as given, so a null name
                // reaches both the authorization check and the bean as null.
                _EJS_args = new Object[1];
                _EJS_args[0] = name;
            }
            // Index 2. For example, calling with name "X" while packing is on gives args of length
            // 1 holding "X", then preInvoke(this, 2, s, args), then
            // bean.getActualLifecycleForName("X").
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,2,s,_EJS_args)).getActualLifecycleForName(name);
        }
        catch(SpecNotFoundException ex)  {
            // SpecNotFoundException is the declared checked failure. It is recorded as checked on
            // the support object so the container can tell it apart from a system failure, and it
            // is rethrown unchanged.
            s.setCheckedException(ex);
            // The rethrow still passes through the finally block, so postInvoke and the support
            // hand-back happen before the caller sees the exception.
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Must stay after the SpecNotFoundException catch; with Throwable caught first, the
            // specific catch would be unreachable and the class would not compile.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 2 again, matching preInvoke.
                container.postInvoke(this,2,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Reached only when no checked exception was rethrown.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getActualLifecycleStatusForID(long id).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus getActualLifecycleStatusForID( long id ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Set from the bean's status lookup by numeric id.
        ActualLifecycleStatus _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // A long cannot go into an Object array directly, so it is boxed as a Long. The
                // boxing is done only when the array is built; the bean still receives the
                // primitive id.
                _EJS_args[0] = new Long(id);
            }
            // Index 3. An id of 42 with packing on gives args = { Long 42 } for the check, while
            // the bean call gets the primitive 42.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,3,s,_EJS_args)).getActualLifecycleStatusForID(id);
        }
        catch(SpecNotFoundException ex)  {
            // Recorded as a checked application failure, then rethrown to the caller after the
            // finally block runs.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Anything undeclared, including runtime exceptions thrown by the bean, is stored
            // rather than thrown from here.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 3, kept in step with the preInvoke call above.
                container.postInvoke(this,3,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null unless the lookup returned normally.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getActualLifecycleStatusForName(String
    // name).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus getActualLifecycleStatusForName( String name ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Same return type as the id-based status lookup, reached here by name.
        ActualLifecycleStatus _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // The name is placed in the array without conversion.
                _EJS_args[0] = name;
            }
            // Index 4 is this method's slot, one after the id-based status lookup.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,4,s,_EJS_args)).getActualLifecycleStatusForName(name);
        }
        catch(SpecNotFoundException ex)  {
            // SpecNotFoundException is flagged as checked before being rethrown, so it does not go
            // through the unchecked-exception path.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Covers everything not declared, so the flow always reaches postInvoke.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Called with index 4 whether the bean call succeeded or failed.
                container.postInvoke(this,4,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                // Inner finally guarantees the hand-back even if postInvoke fails.
                container.putEJSDeployedSupport(s);
            }
        }
        // Null when a non-checked failure was stored and postInvoke returned normally.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getAgreementTypeForId(long agreementTypeId).</p>
    // @throws AgreementTypeNotFoundException
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.AgreementTypeDO getAgreementTypeForId( long agreementTypeId ) throws AgreementTypeNotFoundException, SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Holds the agreement type fetched by numeric id.
        AgreementTypeDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Boxed to Long for the argument array; the primitive goes to the bean.
                _EJS_args[0] = new Long(agreementTypeId);
            }
            // Index 5. This is one of the methods that declares two checked exceptions, and each
            // gets its own catch below.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,5,s,_EJS_args)).getAgreementTypeForId(agreementTypeId);
        }
        catch(AgreementTypeNotFoundException ex)  {
            // AgreementTypeNotFoundException is recorded as checked and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(SpecNotFoundException ex)  {
            // SpecNotFoundException gets the same treatment: recorded as checked, then rethrown.
            // Both specific catches must come before the Throwable catch to stay reachable.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Runtime failures and Errors are stored as unchecked; neither declared exception type
            // reaches this branch.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 5, paired with the preInvoke above.
                container.postInvoke(this,5,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null unless the bean returned an agreement type.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getAgreementTypeForName(String name).</p>
    // @throws AgreementTypeNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.AgreementTypeDO getAgreementTypeForName( String name ) throws AgreementTypeNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Agreement type fetched by name.
        AgreementTypeDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Name placed in the array unchanged, null included.
                _EJS_args[0] = name;
            }
            // Index 6. Unlike the id variant, this method declares only
            // AgreementTypeNotFoundException, so that is the only exception rethrown as checked.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,6,s,_EJS_args)).getAgreementTypeForName(name);
        }
        catch(AgreementTypeNotFoundException ex)  {
            // Recorded as checked so the container treats it as an application failure, then
            // rethrown after postInvoke runs.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Every other failure is stored and not rethrown from here.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Same index 6 as preInvoke.
                container.postInvoke(this,6,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null when an unchecked failure was stored and postInvoke returned normally.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getCalculationForID(long calculationId).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.CalculationDO getCalculationForID( long calculationId ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Calculation fetched by its long id.
        CalculationDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Long boxing for the JACC argument array only.
                _EJS_args[0] = new Long(calculationId);
            }
            // Index 7. With id 9 and packing on, the trace is args = { Long 9 }, preInvoke(this,
            // 7, s, args), then bean.getCalculationForID(9).
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,7,s,_EJS_args)).getCalculationForID(calculationId);
        }
        catch(SpecNotFoundException ex)  {
            // Checked not-found failure: recorded, then rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Undeclared failures are swallowed into the support object.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 7 again; a mismatch with preInvoke would report a different method to the
                // container.
                container.postInvoke(this,7,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null unless the calculation lookup completed.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getCalculationForKind(int kind).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.CalculationDO getCalculationForKind( int kind ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Calculation fetched by an int kind rather than an id.
        CalculationDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // An int is boxed as Integer, not Long, which is how the kind-based methods differ
                // from the id-based ones in the argument array.
                _EJS_args[0] = new Integer(kind);
            }
            // Index 8. Calling with kind 3 and packing on gives args = { Integer 3 },
            // preInvoke(this, 8, s, args), then bean.getCalculationForKind(3).
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,8,s,_EJS_args)).getCalculationForKind(kind);
        }
        catch(SpecNotFoundException ex)  {
            // SpecNotFoundException is recorded as checked and propagates after the finally block.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // All other throwables are stored as unchecked.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 8, matching preInvoke.
                container.postInvoke(this,8,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null on a swallowed failure.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getComponentListSpecForID(long id).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.ComponentListSpecDO getComponentListSpecForID( long id ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Component list spec fetched by long id.
        ComponentListSpecDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Long boxing, done only when the container wants arguments.
                _EJS_args[0] = new Long(id);
            }
            // Index 9 for the id-based component list lookup.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,9,s,_EJS_args)).getComponentListSpecForID(id);
        }
        catch(SpecNotFoundException ex)  {
            // Checked not-found failure, recorded and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Undeclared exceptions end up stored on the support object.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 9 again, on every exit path.
                container.postInvoke(this,9,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null unless the bean returned.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getComponentListSpecForKind(int kind).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.ComponentListSpecDO getComponentListSpecForKind( int kind ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Component list spec fetched by int kind.
        ComponentListSpecDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Integer boxing for the kind, as in the other kind-based lookups.
                _EJS_args[0] = new Integer(kind);
            }
            // Index 10. It sits next to index 9, the id-based variant, but each method keeps its
            // own number.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,10,s,_EJS_args)).getComponentListSpecForKind(kind);
        }
        catch(SpecNotFoundException ex)  {
            // Records the checked failure before rethrowing it.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Unchecked failures are recorded and not thrown from this block.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 10, matching preInvoke.
                container.postInvoke(this,10,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null when the call failed without a checked exception.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getConstantPropertyForID(long id).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.ConstantPropertyDO getConstantPropertyForID( long id ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Constant property fetched by long id.
        ConstantPropertyDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Boxed as Long for the argument array.
                _EJS_args[0] = new Long(id);
            }
            // Index 11 for the id-based constant property lookup.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,11,s,_EJS_args)).getConstantPropertyForID(id);
        }
        catch(SpecNotFoundException ex)  {
            // Checked not-found failure, recorded and rethrown after cleanup.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Other failures are stored rather than thrown.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Same index 11 as preInvoke.
                container.postInvoke(this,11,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null unless the lookup completed.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getConstantPropertyForKind(int kind).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.ConstantPropertyDO getConstantPropertyForKind( int kind ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Constant property fetched by int kind.
        ConstantPropertyDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Integer boxing, since the parameter is an int.
                _EJS_args[0] = new Integer(kind);
            }
            // Index 12. With kind 0 and packing on, args holds Integer 0; zero gets no special
            // treatment in this wrapper.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,12,s,_EJS_args)).getConstantPropertyForKind(kind);
        }
        catch(SpecNotFoundException ex)  {
            // SpecNotFoundException is recorded as checked, then rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Undeclared throwables are stored as unchecked.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 12, paired with preInvoke.
                container.postInvoke(this,12,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null on a swallowed failure.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getConstantRoleSpecForID(long id).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.ConstantRoleSpecDO getConstantRoleSpecForID( long id ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Constant role spec fetched by long id.
        ConstantRoleSpecDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Long boxing for the argument array.
                _EJS_args[0] = new Long(id);
            }
            // Index 13 for this id-based lookup.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,13,s,_EJS_args)).getConstantRoleSpecForID(id);
        }
        catch(SpecNotFoundException ex)  {
            // Recorded as checked, then rethrown unchanged.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // All other failures are stored on the support object.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 13 again.
                container.postInvoke(this,13,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null unless the bean returned.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getConstantRoleSpecForKind(int kind).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.ConstantRoleSpecDO getConstantRoleSpecForKind( int kind ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Constant role spec fetched by int kind.
        ConstantRoleSpecDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Integer boxing for the int kind.
                _EJS_args[0] = new Integer(kind);
            }
            // Index 14, the kind-based counterpart of index 13.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,14,s,_EJS_args)).getConstantRoleSpecForKind(kind);
        }
        catch(SpecNotFoundException ex)  {
            // Checked not-found failure, recorded and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Anything undeclared is stored, not thrown.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Same index 14 as preInvoke.
                container.postInvoke(this,14,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null unless the lookup completed.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getDerivedPropertyForID(long id).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.DerivedPropertyDO getDerivedPropertyForID( long id ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Derived property fetched by long id.
        DerivedPropertyDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Long boxing, used only for the authorization check.
                _EJS_args[0] = new Long(id);
            }
            // Index 15 for the id-based derived property lookup.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,15,s,_EJS_args)).getDerivedPropertyForID(id);
        }
        catch(SpecNotFoundException ex)  {
            // Records the checked failure, then rethrows it.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Other failures are stored as unchecked.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 15, matching the call above.
                container.postInvoke(this,15,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null on a swallowed failure.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getDerivedPropertyForKind(int kind).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.DerivedPropertyDO getDerivedPropertyForKind( int kind ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Derived property fetched by int kind.
        DerivedPropertyDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Integer boxing for the kind value.
                _EJS_args[0] = new Integer(kind);
            }
            // Index 16 for the kind-based derived property lookup.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,16,s,_EJS_args)).getDerivedPropertyForKind(kind);
        }
        catch(SpecNotFoundException ex)  {
            // Checked not-found failure, recorded and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Undeclared failures are recorded and not thrown from here.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 16 again, whatever the outcome.
                container.postInvoke(this,16,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null unless the bean returned.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getProductForID(long id).</p>
    // @throws ProductNotFoundException
    // @throws EJBException
    @Override
    public za.co.garvevan.agreement.domain.spec.ProductDO getProductForID( long id ) throws ProductNotFoundException, javax.ejb.EJBException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Product fetched by long id. This method declares ProductNotFoundException instead of
        // SpecNotFoundException.
        ProductDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Long boxing for the argument array.
                _EJS_args[0] = new Long(id);
            }
            // Index 17. For example, id 5 gives args = { Long 5 }, preInvoke(this, 17, s, args),
            // then bean.getProductForID(5).
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,17,s,_EJS_args)).getProductForID(id);
        }
        catch(ProductNotFoundException ex)  {
            // ProductNotFoundException is the only exception rethrown as checked here.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(javax.ejb.EJBException ex)  {
            // EJBException is listed in the throws clause but is still stored as unchecked and not
            // rethrown, the same outcome as the Throwable branch. Its catch has to stay ahead of
            // the Throwable catch to be reachable.
            s.setUncheckedLocalException(ex);
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Remaining throwables are stored as unchecked as well.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 17, matching preInvoke.
                container.postInvoke(this,17,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null if an EJBException or other unchecked failure was stored and postInvoke returned
        // normally.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getProductForProductName(String
    // productName).</p>
    // @throws ProductNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.ProductDO getProductForProductName( String productName ) throws ProductNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Product fetched by product name.
        ProductDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // The productName string goes into the array as is, null included.
                _EJS_args[0] = productName;
            }
            // Index 18. This method declares no EJBException, so EJBExceptions fall to the
            // Throwable catch, with the same effect.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,18,s,_EJS_args)).getProductForProductName(productName);
        }
        catch(ProductNotFoundException ex)  {
            // Recorded as checked, then rethrown after postInvoke.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Runtime exceptions, including any EJBException, and Errors are all stored as
            // unchecked here.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Same index 18 as preInvoke.
                container.postInvoke(this,18,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null unless the lookup completed.
        return _EJS_result;
    }

    // <p>Implementation of
    // SpecManagerBean.getProductForType(AgreementTypeDO agreementType).</p>
    // @throws ProductNotFoundException
    // @throws EJBException
    @Override
    public za.co.garvevan.agreement.domain.spec.ProductDO getProductForType( AgreementTypeDO agreementType ) throws ProductNotFoundException, javax.ejb.EJBException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Product looked up from an agreement type object.
        ProductDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // The AgreementTypeDO reference is stored directly, so the authorization check
                // sees the same object that the bean receives a moment later.
                _EJS_args[0] = agreementType;
            }
            // Index 19, the only method in this class whose argument is a domain object rather
            // than a primitive or a String.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,19,s,_EJS_args)).getProductForType(agreementType);
        }
        catch(ProductNotFoundException ex)  {
            // ProductNotFoundException is recorded as checked and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(javax.ejb.EJBException ex)  {
            // A declared EJBException is recorded as unchecked and not rethrown, just like any
            // other runtime failure.
            s.setUncheckedLocalException(ex);
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Catch-all for what the earlier branches miss.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 19 again on every path.
                container.postInvoke(this,19,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null unless the bean returned a product.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getProductOfKind(int productTypeId).</p>
    // @throws ProductNotFoundException
    // @throws EJBException
    @Override
    public za.co.garvevan.agreement.domain.spec.ProductDO getProductOfKind( int productTypeId ) throws ProductNotFoundException, javax.ejb.EJBException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Product fetched by an int type value.
        ProductDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // The parameter is an int despite its name, so it is boxed as Integer, not Long.
                _EJS_args[0] = new Integer(productTypeId);
            }
            // Index 20. With 2 as the argument and packing on, args holds Integer 2 and the bean
            // receives the primitive 2.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,20,s,_EJS_args)).getProductOfKind(productTypeId);
        }
        catch(ProductNotFoundException ex)  {
            // Checked product-not-found failure, recorded and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(javax.ejb.EJBException ex)  {
            // EJBException is again stored rather than rethrown, despite appearing in the throws
            // clause.
            s.setUncheckedLocalException(ex);
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // All other throwables are stored as unchecked.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 20, matching preInvoke.
                container.postInvoke(this,20,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null on a swallowed failure.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getAllProducts().</p>
    @Override
    public za.co.garvevan.agreement.domain.spec.ProductDO[] getAllProducts()
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // An array result; the bean's array reference is returned without copying.
        ProductDO[] _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                // Empty argument array, since getAllProducts has no parameters.
                _EJS_args = new Object[0];
            }
            // Index 21. No checked exception is declared, so every failure goes through the
            // unchecked branches below.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,21,s,_EJS_args)).getAllProducts();
        }
        catch(RemoteException ex)  {
            // RemoteException from preInvoke is recorded as unchecked.
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // The bean's own failures are recorded here too.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 21 again.
                container.postInvoke(this,21,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // The caller cannot tell a null from a swallowed failure apart from a null the bean
        // returned; an empty array can only come from the bean.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getPropertySpecForID(long id).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.PropertySpecDO getPropertySpecForID( long id ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Property spec fetched by long id.
        PropertySpecDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Long boxing for the JACC argument array.
                _EJS_args[0] = new Long(id);
            }
            // Index 22 for the id-based property spec lookup.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,22,s,_EJS_args)).getPropertySpecForID(id);
        }
        catch(SpecNotFoundException ex)  {
            // Checked not-found failure, recorded and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Undeclared failures are stored as unchecked.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 22, matching preInvoke.
                container.postInvoke(this,22,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null unless the lookup completed.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getPropertySpecForKind(int kind).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.PropertySpecDO getPropertySpecForKind( int kind ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Property spec fetched by int kind.
        PropertySpecDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Integer boxing for the kind.
                _EJS_args[0] = new Integer(kind);
            }
            // Index 23, the kind-based counterpart of index 22.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,23,s,_EJS_args)).getPropertySpecForKind(kind);
        }
        catch(SpecNotFoundException ex)  {
            // Records the checked failure, then rethrows it.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Other failures are stored, not thrown.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Same index 23 as preInvoke.
                container.postInvoke(this,23,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null on a swallowed failure.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getRequestSpecForID(long id).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.RequestSpecDO getRequestSpecForID( long id ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Request spec fetched by long id.
        RequestSpecDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Long boxing for the argument array.
                _EJS_args[0] = new Long(id);
            }
            // Index 24 for the id-based request spec lookup.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,24,s,_EJS_args)).getRequestSpecForID(id);
        }
        catch(SpecNotFoundException ex)  {
            // Checked not-found failure, recorded and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Undeclared throwables end up on the support object.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 24 again.
                container.postInvoke(this,24,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null unless the bean returned.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getRequestSpecForKind(int requesttypeId).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.RequestSpecDO getRequestSpecForKind( int requesttypeId ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Request spec fetched by an int value, named requesttypeId in this method's parameter.
        RequestSpecDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Boxed as Integer because the parameter is an int.
                _EJS_args[0] = new Integer(requesttypeId);
            }
            // Index 25. With 7 as the argument and packing on, args = { Integer 7 },
            // preInvoke(this, 25, s, args), then bean.getRequestSpecForKind(7).
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,25,s,_EJS_args)).getRequestSpecForKind(requesttypeId);
        }
        catch(SpecNotFoundException ex)  {
            // Recorded as checked, then rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // All other failures are stored as unchecked.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 25, matching preInvoke.
                container.postInvoke(this,25,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null unless the lookup completed.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getAllRequestSpecs().</p>
    @Override
    public za.co.garvevan.agreement.domain.spec.RequestSpecDO[] getAllRequestSpecs()
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Array of all request specs, passed through from the bean as a reference.
        RequestSpecDO[] _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                // Empty array for this parameterless method, built only when the container asks
                // for arguments.
                _EJS_args = new Object[0];
            }
            // Index 26, the second parameterless method, after index 21.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,26,s,_EJS_args)).getAllRequestSpecs();
        }
        catch(RemoteException ex)  {
            // RemoteException is stored as unchecked.
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Every other failure is stored too; nothing is rethrown.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 26 on every path.
                container.postInvoke(this,26,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null after any failure that postInvoke does not turn into an exception.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getRequestTypeForId(long
    // requestTypeId).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.RequestTypeDO getRequestTypeForId( long requestTypeId ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Request type fetched by long id.
        RequestTypeDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Long boxing for the argument array.
                _EJS_args[0] = new Long(requestTypeId);
            }
            // Index 27 for the id-based request type lookup.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,27,s,_EJS_args)).getRequestTypeForId(requestTypeId);
        }
        catch(SpecNotFoundException ex)  {
            // Checked not-found failure, recorded and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Undeclared failures are stored as unchecked.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 27, matching preInvoke.
                container.postInvoke(this,27,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null unless the bean returned.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getRequestTypeForName(String
    // name).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.RequestTypeDO getRequestTypeForName( String name ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Request type fetched by name.
        RequestTypeDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // The name is stored unchanged in the array.
                _EJS_args[0] = name;
            }
            // Index 28, the name-based counterpart of index 27.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,28,s,_EJS_args)).getRequestTypeForName(name);
        }
        catch(SpecNotFoundException ex)  {
            // Records the checked failure, then rethrows it.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Other throwables are stored, not thrown.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Same index 28 as preInvoke.
                container.postInvoke(this,28,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null on a swallowed failure.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getRoleListSpecForID(long id).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.RoleListSpecDO getRoleListSpecForID( long id ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Role list spec fetched by long id; this is the only role list lookup in the class.
        RoleListSpecDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Long boxing for the argument array.
                _EJS_args[0] = new Long(id);
            }
            // Index 29.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,29,s,_EJS_args)).getRoleListSpecForID(id);
        }
        catch(SpecNotFoundException ex)  {
            // Checked not-found failure, recorded and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Undeclared failures are stored as unchecked.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 29 again.
                container.postInvoke(this,29,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null unless the lookup completed.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getRoleSpecForID(long id).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.RoleSpecDO getRoleSpecForID( long id ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Role spec fetched by long id.
        RoleSpecDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Long boxing, only when the container wants arguments.
                _EJS_args[0] = new Long(id);
            }
            // Index 30 for the id-based role spec lookup.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,30,s,_EJS_args)).getRoleSpecForID(id);
        }
        catch(SpecNotFoundException ex)  {
            // Recorded as checked, then rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // All other failures are stored on the support object.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 30, matching preInvoke.
                container.postInvoke(this,30,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null unless the bean returned.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getRoleSpecForKind(int kind).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.RoleSpecDO getRoleSpecForKind( int kind ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Role spec fetched by int kind.
        RoleSpecDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Integer boxing for the kind.
                _EJS_args[0] = new Integer(kind);
            }
            // Index 31, the kind-based counterpart of index 30.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,31,s,_EJS_args)).getRoleSpecForKind(kind);
        }
        catch(SpecNotFoundException ex)  {
            // Checked not-found failure, recorded and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Undeclared throwables are stored as unchecked.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Same index 31 as preInvoke.
                container.postInvoke(this,31,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null on a swallowed failure.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getRuleSpecForID(long id).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.RuleSpecDO getRuleSpecForID( long id ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Rule spec fetched by long id.
        RuleSpecDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Long boxing for the argument array.
                _EJS_args[0] = new Long(id);
            }
            // Index 32 for the id-based rule spec lookup.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,32,s,_EJS_args)).getRuleSpecForID(id);
        }
        catch(SpecNotFoundException ex)  {
            // Records the checked failure, then rethrows it.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Other failures are stored, not thrown.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 32 again.
                container.postInvoke(this,32,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null unless the lookup completed.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getRuleSpecForKind(int kind).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.RuleSpecDO getRuleSpecForKind( int kind ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Rule spec fetched by int kind.
        RuleSpecDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Integer boxing for the kind value.
                _EJS_args[0] = new Integer(kind);
            }
            // Index 33. With kind 1 and packing on, args = { Integer 1 } and the bean gets
            // getRuleSpecForKind(1).
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,33,s,_EJS_args)).getRuleSpecForKind(kind);
        }
        catch(SpecNotFoundException ex)  {
            // Checked not-found failure, recorded and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Undeclared failures are stored as unchecked.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 33, matching preInvoke.
                container.postInvoke(this,33,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null on a swallowed failure.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getSpecificationForID(long id).</p>
    // @throws SpecNotFoundException
    // @throws EJBException
    @Override
    public za.co.garvevan.agreement.domain.spec.SpecificationDO getSpecificationForID( long id ) throws javax.ejb.EJBException, SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Specification fetched by long id.
        SpecificationDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Long boxing for the argument array.
                _EJS_args[0] = new Long(id);
            }
            // Index 34. This is the only method whose EJBException catch comes before its
            // checked-exception catch.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,34,s,_EJS_args)).getSpecificationForID(id);
        }
        catch(javax.ejb.EJBException ex)  {
            // EJBException is stored as unchecked and not rethrown, even though the method
            // declares it.
            s.setUncheckedLocalException(ex);
        }
        catch(SpecNotFoundException ex)  {
            // SpecNotFoundException is recorded as checked and rethrown; the order relative to the
            // EJBException catch above does not change which branch handles it.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Catch-all for remaining throwables.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 34 again.
                container.postInvoke(this,34,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null unless the bean returned a specification.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getTemporalConstantPropertyForID(long
    // id).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.TemporalConstantPropertyDO getTemporalConstantPropertyForID( long id ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Temporal constant property fetched by long id.
        TemporalConstantPropertyDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Long boxing for the JACC argument array.
                _EJS_args[0] = new Long(id);
            }
            // Index 35 for the id-based temporal constant property lookup.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,35,s,_EJS_args)).getTemporalConstantPropertyForID(id);
        }
        catch(SpecNotFoundException ex)  {
            // Checked not-found failure, recorded and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Other failures are stored as unchecked.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 35, matching preInvoke.
                container.postInvoke(this,35,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null unless the lookup completed.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getTemporalConstantPropertyForKind(int
    // kind).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.TemporalConstantPropertyDO getTemporalConstantPropertyForKind( int kind ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Temporal constant property fetched by int kind.
        TemporalConstantPropertyDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Integer boxing for the kind.
                _EJS_args[0] = new Integer(kind);
            }
            // Index 36, the kind-based counterpart of index 35.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,36,s,_EJS_args)).getTemporalConstantPropertyForKind(kind);
        }
        catch(SpecNotFoundException ex)  {
            // Recorded as checked, then rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Undeclared throwables are stored, not thrown.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Same index 36 as preInvoke.
                container.postInvoke(this,36,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null on a swallowed failure.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getTemporalPropertySpecForID(long
    // id).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.TemporalPropertySpecDO getTemporalPropertySpecForID( long id ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Temporal property spec fetched by long id.
        TemporalPropertySpecDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Long boxing for the argument array.
                _EJS_args[0] = new Long(id);
            }
            // Index 37 for the id-based temporal property spec lookup.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,37,s,_EJS_args)).getTemporalPropertySpecForID(id);
        }
        catch(SpecNotFoundException ex)  {
            // Checked not-found failure, recorded and rethrown.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // All other failures are stored as unchecked.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 37 again.
                container.postInvoke(this,37,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null unless the bean returned.
        return _EJS_result;
    }

    // <p>Implementation of SpecManagerBean.getTemporalPropertySpecForKind(int
    // kind).</p>
    // @throws SpecNotFoundException
    @Override
    public za.co.garvevan.agreement.domain.spec.TemporalPropertySpecDO getTemporalPropertySpecForKind( int kind ) throws SpecNotFoundException
    {
        // EJS Extension: Get a "special" EJSDeployedSupport object to store the uncheckedLocalException
        // From the container associated with this WrapperManager object
        EJSDeployedSupport s=container.getEJSDeployedSupport(this);

        // Temporal property spec fetched by int kind.
        TemporalPropertySpecDO _EJS_result = null;
        Object[] _EJS_args = null;
        try {
            if(container.doesJaccNeedsEJBArguments(this)) {
                _EJS_args = new Object[1];
                // Integer boxing for the kind value.
                _EJS_args[0] = new Integer(kind);
            }
            // Index 38, the highest in the class, so any new method needs an index that no
            // existing method uses.
            _EJS_result = ((SpecManagerBean)container.preInvoke(this,38,s,_EJS_args)).getTemporalPropertySpecForKind(kind);
        }
        catch(SpecNotFoundException ex)  {
            // Records the checked failure, then rethrows it after the finally block.
            s.setCheckedException(ex);
            throw ex;
        }
        catch(RemoteException ex)  {
            s.setUncheckedLocalException(ex);
        }
        catch(Throwable ex)  {
            // Undeclared failures are stored on the support object.
            s.setUncheckedLocalException(ex);
        }
        finally  {
            try {
                // Index 38, matching preInvoke.
                container.postInvoke(this,38,s);
            }
            catch(RemoteException ex)  {
                s.setUncheckedLocalException(ex);
            }
            finally  {
                // Handed back even if postInvoke throws.
                container.putEJSDeployedSupport(s);
            }
        }
        // Null unless the lookup completed.
        return _EJS_result;
    }
}
