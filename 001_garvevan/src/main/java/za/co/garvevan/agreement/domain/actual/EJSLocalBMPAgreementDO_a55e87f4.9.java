package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;
import java.sql.Timestamp;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;

/**
 * Local view of an AgreementDO. Every method follows one shape: fetch the per-call support object,
 * call preInvoke, delegate to the AgreementDOBean it returns, call postInvoke, then hand the
 * support object back. Keep that shape when adding or editing methods.
 */
public class EJSLocalBMPAgreementDO_a55e87f4
extends EJSLocalWrapper
implements AgreementDO
{
    /**
     * The role array comes straight from the bean. The wrapper neither copies nor filters it.
     */
    @Override
    public AgreementRoleDO[] getRolesOfKind(int i, Timestamp timestamp)
            throws KindNotFoundException
        {
            // One support object serves exactly one call. It is taken here and always returned in
            // the innermost finally, so nothing may run before this line that could throw.
            EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
            AgreementRoleDO roles[] = null;
            // Stays null unless the container asks for the arguments. preInvoke is then handed
            // null rather than an empty array.
            Object args[] = (Object[])null;
            try
            {
                // The argument array is built only on request, so calls that do not need it skip
                // the allocation and boxing.
                if(container.doesJaccNeedsEJBArguments(this))
                {
                    args = new Object[2];
                    // The int is boxed because the array holds Objects. Slot order must match the
                    // parameter order of the bean method.
                    args[0] = new Integer(i);
                    args[1] = timestamp;
                }
                // The number passed to preInvoke must equal the one passed to postInvoke below and
                // differ from every other method's number. Reusing one from another method would
                // pair this call with the wrong method.
                roles = ((AgreementDOBean)container.preInvoke(this, 76, ejsdeployedsupport, args)).getRolesOfKind(i, timestamp);
            }
            catch(KindNotFoundException kindnotfoundexception)
            {
                // A declared checked exception is first recorded on the support object and then
                // rethrown unchanged, so the caller sees the bean's own exception.
                ejsdeployedsupport.setCheckedException(kindnotfoundexception);
                throw kindnotfoundexception;
            }
            catch(RemoteException remoteexception)
            {
                // This catch must stay after the specific checked-exception catches. An earlier,
                // broader catch would make the later ones unreachable, and Java would reject them.
                ejsdeployedsupport.setUncheckedLocalException(remoteexception);
            }
            catch(Throwable throwable)
            {
                // Anything else the bean throws is recorded as an unchecked local exception. This
                // catch block does not rethrow it itself; control passes to the finally.
                ejsdeployedsupport.setUncheckedLocalException(throwable);
            }
            finally
            {
                // postInvoke runs on every path, including after a recorded exception, so each
                // preInvoke is always paired with it.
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
                    // Nested inside the finally so the support object is returned to the container
                    // even if postInvoke throws.
                    container.putEJSDeployedSupport(ejsdeployedsupport);
                }
            }
            // Holds whatever the bean returned. If the bean call did not complete, this is still
            // the null it started with.
            return roles;
        }

        /**
         * Same as the two-argument overload, with a second Timestamp that fills the third argument
         * slot. It uses its own method number, distinct from the overload's.
         */
        @Override
        public AgreementRoleDO[] getRolesOfKind(int i, Timestamp timestamp, Timestamp timestamp1)
            throws KindNotFoundException
        {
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
                // The method number here differs from the two-argument overload's. The container
                // tells the overloads apart by this number, not by their signatures.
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
            EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
            AgreementVersionDO agreementversiondo = null;
            Object args[] = (Object[])null;
            try
            {
                if(container.doesJaccNeedsEJBArguments(this))
                {
                    // A zero-length array, not null, tells the container the arguments were
                    // requested and there are none.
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
            EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
            // Stays null when the kind is not found, because that path throws before this value is
            // read.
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
            // The KindNotFoundException path rethrows, so a null reaching this line came from the
            // bean or from a recorded unchecked exception.
            return componentlistdo;
        }


        @Override
        public ComponentListDO getCompositeList()
        {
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

        /**
         * The three checked exceptions are each recorded and rethrown separately. Adding a new
         * declared exception needs its own catch placed before the RemoteException catch, or it
         * would be treated as unchecked.
         */
        @Override
        public OnlyActualDO addNewComponentOfKind(int i, OnlyActualDO onlyactualdo)
            throws SpecificationViolationException, KindNotFoundException, CreateException
        {
            EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
            OnlyActualDO addedComponent = null;
            Object args[] = (Object[])null;
            try
            {
                if(container.doesJaccNeedsEJBArguments(this))
                {
                    // Two slots: the kind as a boxed Integer, then the component passed through as
                    // is.
                    args = new Object[2];
                    args[0] = new Integer(i);
                    args[1] = onlyactualdo;
                }
                // The component comes back from the bean. The wrapper does not check it against
                // the one passed in.
                addedComponent = ((AgreementDOBean)container.preInvoke(this, 82, ejsdeployedsupport, args)).addNewComponentOfKind(i, onlyactualdo);
            }
            catch(SpecificationViolationException specificationviolationexception)
            {
                // A specification violation reaches the caller as itself, not wrapped, after being
                // recorded.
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
                // CreateException follows the same record-and-rethrow rule as the other declared
                // exceptions, so callers can catch it by type.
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

        /**
         * FinderException is the only declared exception here. It is recorded and rethrown;
         * anything else is recorded as unchecked.
         */
        @Override
        public OnlyActualDO getCompositeOnlyActual()
            throws FinderException
        {
            EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
            OnlyActualDO onlyactualdo = null;
            Object args[] = (Object[])null;
            try
            {
                if(container.doesJaccNeedsEJBArguments(this))
                {
                    args = new Object[0];
                }
                // No arguments are passed, so the result depends only on the bean instance that
                // preInvoke supplies.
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

        /**
         * Same shape as getCompositeOnlyActual, under a different method number. The two must not
         * share a number, or the container would treat them as the same method.
         */
        @Override
        public OnlyActualDO getTopLevelCompositeOnlyActual()
            throws FinderException
        {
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
                    // Paired with the preInvoke above through the same method number.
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

}
