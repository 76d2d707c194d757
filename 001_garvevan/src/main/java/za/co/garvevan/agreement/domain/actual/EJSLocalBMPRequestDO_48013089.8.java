package za.co.garvevan.agreement.domain.actual;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

// RequestDO methods that forward each call to the bean through the container's
// pre-invoke and post-invoke steps.
public class EJSLocalBMPRequestDO_48013089 extends EJSLocalWrapper implements RequestDO
{

    /**
     * Forwards getTemporalPropertyValuesOfKind to the bean.
     */
    @Override
    public za.co.garvevan.agreement.common.TemporalPropertyValue[] getTemporalPropertyValuesOfKind (za.co.garvevan.common.domain.ApplicationContext context, int kind, java.sql.Date startDate, java.sql.Date endDate) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException
    {
        RequestDOBean ivtheBeanRef = null;
        EJSDeployedSupport ivS = null;
        Object[] ivoa;
        za.co.garvevan.agreement.common.TemporalPropertyValue[] ivAnswer = null;
        {
            ivS = container.getEJSDeployedSupport(this);
            ivoa = null;
            try
            {
                // The argument array is built only when the container asks for it, so the usual
                // call avoids the allocation; primitives are boxed because the array holds
                // objects.
                if (container.doesJaccNeedsEJBArguments(this)) {
                    // The array order must match the parameter order of the bean method: context,
                    // kind, startDate, endDate.
                    ivoa = new Object[4];
                    ivoa[0] = context;
                    ivoa[1] = new Integer(kind);
                    ivoa[2] = startDate;
                    ivoa[3] = endDate;
                }
                // The int passed to preInvoke and postInvoke must be the same within a method;
                // each wrapper method uses its own value (68 here) that the container uses to find
                // this method.
                ivtheBeanRef = (RequestDOBean) container.preInvoke(this,68,ivS, ivoa);
                ivAnswer = ivtheBeanRef.getTemporalPropertyValuesOfKind(context, kind, startDate, endDate);
            }
            catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
            {
                // Declared checked exceptions are recorded on the support object and then rethrown
                // unchanged, so the caller sees the exception type named in the throws clause.
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (RemoteException ex)
            {
                // RemoteException and any other Throwable are handed to the container rather than
                // rethrown here; the container decides what the caller gets, so code after this
                // catch must not count on ivAnswer being set.
                ivS.setUncheckedLocalException(ex);
            }
            catch (Throwable ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            finally
            {
                // postInvoke runs whether the bean call returned, threw a checked exception or
                // failed, so the container's post-call step happens once per preInvoke.
                try
                {
                    container.postInvoke(this,68,ivS);
                }
                catch (RemoteException ex)
                {
                    // A RemoteException from postInvoke is recorded in the same way as one from
                    // the bean call, not rethrown directly.
                    ivS.setUncheckedLocalException(ex);
                }
                finally
                {
                    // The support object is returned to the container in an inner finally, so it
                    // goes back even when postInvoke throws.
                    container.putEJSDeployedSupport(ivS);
                }
            }
            // ivAnswer stays null if preInvoke or the bean call failed and the container let
            // control reach this line.
            return ivAnswer;
        }
    }

    /**
     * Forwards getPersistenceStrategy to the bean with container method index 69.
     */
    @Override
    public za.co.garvevan.agreement.common.enums.PersistenceStrategyEnumeration getPersistenceStrategy()
    {
        RequestDOBean ivtheBeanRef = null;
        EJSDeployedSupport ivS = null;
        Object[] ivoa;
        za.co.garvevan.agreement.common.enums.PersistenceStrategyEnumeration ivAnswer = null;
        {
            ivS = container.getEJSDeployedSupport(this);
            ivoa = null;
            try
            {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    // The method takes no parameters, so the argument array, when asked for, is
                    // empty rather than null.
                    ivoa = new Object[0];
                }
                ivtheBeanRef = (RequestDOBean) container.preInvoke(this,69,ivS, ivoa);
                ivAnswer = ivtheBeanRef.getPersistenceStrategy();
            }
            catch (RemoteException ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            catch (Throwable ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            finally
            {
                try
                {
                    container.postInvoke(this,69,ivS);
                }
                catch (RemoteException ex)
                {
                    ivS.setUncheckedLocalException(ex);
                }
                finally
                {
                    container.putEJSDeployedSupport(ivS);
                }
            }
            return ivAnswer;
        }
    }

    /**
     * Forwards isValid to the bean with container method index 70; the bean method declares no
     * checked exceptions, so every failure goes through setUncheckedLocalException.
     */
    @Override
    public za.co.garvevan.agreement.common.enums.RuleResultEnumeration isValid(za.co.garvevan.common.domain.ApplicationContext context, za.co.garvevan.agreement.domain.spec.logic.LogicContext logicContext)
    {
        RequestDOBean ivtheBeanRef = null;
        EJSDeployedSupport ivS = null;
        Object[] ivoa;
        za.co.garvevan.agreement.common.enums.RuleResultEnumeration ivAnswer = null;
        {
            ivS = container.getEJSDeployedSupport(this);
            ivoa = null;
            try
            {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    // Order matches the bean parameters: context, then logicContext.
                    ivoa = new Object[2];
                    ivoa[0] = context;
                    ivoa[1] = logicContext;
                }
                ivtheBeanRef = (RequestDOBean) container.preInvoke(this,70,ivS, ivoa);
                ivAnswer = ivtheBeanRef.isValid(context, logicContext);
            }
            catch (RemoteException ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            catch (Throwable ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            finally
            {
                try
                {
                    container.postInvoke(this,70,ivS);
                }
                catch (RemoteException ex)
                {
                    ivS.setUncheckedLocalException(ex);
                }
                finally
                {
                    container.putEJSDeployedSupport(ivS);
                }
            }
            return ivAnswer;
        }
    }

    /**
     * Forwards the four-argument evaluateRuleOfKind with method index 71; only
     * KindNotFoundException is passed back as a checked exception.
     */
    @Override
    public za.co.garvevan.agreement.common.enums.RuleResultEnumeration evaluateRuleOfKind(za.co.garvevan.common.domain.ApplicationContext context, int kind, int firstValue, int secondValue) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException
    {
        RequestDOBean ivtheBeanRef = null;
        EJSDeployedSupport ivS = null;
        Object[] ivoa;
        za.co.garvevan.agreement.common.enums.RuleResultEnumeration ivAnswer = null;
        {
            ivS = container.getEJSDeployedSupport(this);
            ivoa = null;
            try
            {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    // All three ints are boxed so the array matches context, kind, firstValue,
                    // secondValue.
                    ivoa = new Object[4];
                    ivoa[0] = context;
                    ivoa[1] = new Integer(kind);
                    ivoa[2] = new Integer(firstValue);
                    ivoa[3] = new Integer(secondValue);
                }
                ivtheBeanRef = (RequestDOBean) container.preInvoke(this,71,ivS, ivoa);
                ivAnswer = ivtheBeanRef.evaluateRuleOfKind(context, kind, firstValue, secondValue);
            }
            catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (RemoteException ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            catch (Throwable ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            finally
            {
                try
                {
                    container.postInvoke(this,71,ivS);
                }
                catch (RemoteException ex)
                {
                    ivS.setUncheckedLocalException(ex);
                }
                finally
                {
                    container.putEJSDeployedSupport(ivS);
                }
            }
            return ivAnswer;
        }
    }

    /**
     * Forwards the overload that also takes a LogicContext; it has its own index, 72, distinct
     * from the four-argument form.
     */
    @Override
    public za.co.garvevan.agreement.common.enums.RuleResultEnumeration evaluateRuleOfKind(za.co.garvevan.common.domain.ApplicationContext context, int kind, int firstValue, int secondValue, za.co.garvevan.agreement.domain.spec.logic.LogicContext logicContext) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException
    {
        RequestDOBean ivtheBeanRef = null;
        EJSDeployedSupport ivS = null;
        Object[] ivoa;
        za.co.garvevan.agreement.common.enums.RuleResultEnumeration ivAnswer = null;
        {
            ivS = container.getEJSDeployedSupport(this);
            ivoa = null;
            try
            {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    // Five slots, with logicContext last, matching the bean's parameter order.
                    ivoa = new Object[5];
                    ivoa[0] = context;
                    ivoa[1] = new Integer(kind);
                    ivoa[2] = new Integer(firstValue);
                    ivoa[3] = new Integer(secondValue);
                    ivoa[4] = logicContext;
                }
                ivtheBeanRef = (RequestDOBean) container.preInvoke(this,72,ivS, ivoa);
                ivAnswer = ivtheBeanRef.evaluateRuleOfKind(context, kind, firstValue, secondValue, logicContext);
            }
            catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (RemoteException ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            catch (Throwable ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            finally
            {
                try
                {
                    container.postInvoke(this,72,ivS);
                }
                catch (RemoteException ex)
                {
                    ivS.setUncheckedLocalException(ex);
                }
                finally
                {
                    container.putEJSDeployedSupport(ivS);
                }
            }
            return ivAnswer;
        }
    }

    /**
     * Forwards addNewRoleOfKind with method index 73; each of its three declared exceptions is
     * recorded as checked and rethrown.
     */
    @Override
    public AgreementRoleDO addNewRoleOfKind(int kind, za.co.garvevan.agreement.common.AgreementObjectReference reference) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException, za.co.garvevan.agreement.common.exceptions.CardinalityViolationException
    {
        RequestDOBean ivtheBeanRef = null;
        EJSDeployedSupport ivS = null;
        Object[] ivoa;
        AgreementRoleDO ivAnswer = null;
        {
            ivS = container.getEJSDeployedSupport(this);
            ivoa = null;
            try
            {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    // kind comes first and is boxed, then the reference, matching the bean
                    // parameters.
                    ivoa = new Object[2];
                    ivoa[0] = new Integer(kind);
                    ivoa[1] = reference;
                }
                ivtheBeanRef = (RequestDOBean) container.preInvoke(this,73,ivS, ivoa);
                ivAnswer = ivtheBeanRef.addNewRoleOfKind(kind, reference);
            }
            catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (RemoteException ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            catch (Throwable ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            finally
            {
                try
                {
                    container.postInvoke(this,73,ivS);
                }
                catch (RemoteException ex)
                {
                    ivS.setUncheckedLocalException(ex);
                }
                finally
                {
                    container.putEJSDeployedSupport(ivS);
                }
            }
            return ivAnswer;
        }
    }

    /**
     * Forwards the addRolePlayerOfKind overload that takes a BusinessModelObject, with method
     * index 74.
     */
    @Override
    public AgreementRoleDO addRolePlayerOfKind(int kind, za.co.garvevan.common.domain.BusinessModelObject rolePlayer) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException, za.co.garvevan.agreement.common.exceptions.CardinalityViolationException
    {
        RequestDOBean ivtheBeanRef = null;
        EJSDeployedSupport ivS = null;
        Object[] ivoa;
        AgreementRoleDO ivAnswer = null;
        {
            ivS = container.getEJSDeployedSupport(this);
            ivoa = null;
            try
            {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    ivoa = new Object[2];
                    ivoa[0] = new Integer(kind);
                    ivoa[1] = rolePlayer;
                }
                ivtheBeanRef = (RequestDOBean) container.preInvoke(this,74,ivS, ivoa);
                ivAnswer = ivtheBeanRef.addRolePlayerOfKind(kind, rolePlayer);
            }
            catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (RemoteException ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            catch (Throwable ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            finally
            {
                try
                {
                    container.postInvoke(this,74,ivS);
                }
                catch (RemoteException ex)
                {
                    ivS.setUncheckedLocalException(ex);
                }
                finally
                {
                    container.putEJSDeployedSupport(ivS);
                }
            }
            return ivAnswer;
        }
    }

    /**
     * Forwards the addRolePlayerOfKind overload that takes an ObjectReference; it has index 75 so
     * the container can tell it apart from the BusinessModelObject form.
     */
    @Override
    public AgreementRoleDO addRolePlayerOfKind(int kind, za.co.garvevan.common.domain.ObjectReference reference) throws za.co.garvevan.agreement.common.exceptions.KindNotFoundException, za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException, za.co.garvevan.agreement.common.exceptions.CardinalityViolationException
    {
        RequestDOBean ivtheBeanRef = null;
        EJSDeployedSupport ivS = null;
        Object[] ivoa;
        AgreementRoleDO ivAnswer = null;
        {
            ivS = container.getEJSDeployedSupport(this);
            ivoa = null;
            try
            {
                if (container.doesJaccNeedsEJBArguments(this)) {
                    ivoa = new Object[2];
                    ivoa[0] = new Integer(kind);
                    ivoa[1] = reference;
                }
                ivtheBeanRef = (RequestDOBean) container.preInvoke(this,75,ivS, ivoa);
                ivAnswer = ivtheBeanRef.addRolePlayerOfKind(kind, reference);
            }
            catch (za.co.garvevan.agreement.common.exceptions.KindNotFoundException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (za.co.garvevan.agreement.common.exceptions.CardinalityViolationException ex)
            {
                ivS.setCheckedException(ex);
                throw ex;
            }
            catch (RemoteException ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            catch (Throwable ex)
            {
                ivS.setUncheckedLocalException(ex);
            }
            finally
            {
                try
                {
                    container.postInvoke(this,75,ivS);
                }
                catch (RemoteException ex)
                {
                    ivS.setUncheckedLocalException(ex);
                }
                finally
                {
                    container.putEJSDeployedSupport(ivS);
                }
            }
            return ivAnswer;
        }
    }

}
