/*
 * Builds a contra payment against an existing settlement payment in the FTX component and hands it
 * to later logic through the logic context. The three-argument execute reads the payment reference
 * and the status description from the request. It wraps the reference as a settlement-payment
 * object reference and packs both, with fixed contra types, into a ContraCalcParamVO. FtxUtil then
 * creates the payment from those parameters. The two-argument execute does no work and returns
 * null, so a result is only produced by the variant that receives a LogicContext.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.io.NotSerializableException;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.vo.ContraCalcParamVO;
import za.co.garvevan.ftx.domain.vo.PaymentVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class ContraPaymentCalculationLogic implements CalculationLogic
{
    public Object execute( ApplicationContext appContext, StructuredActualDO evaluationContext, LogicContext logicContext ) throws LogicExecutionException 
    {
        Object ret = null;

        // The cast requires the evaluation context to be a RequestDO; any other StructuredActualDO
        // fails here with a ClassCastException.
        RequestDO requestDO = (RequestDO) evaluationContext;
        
        long paymentOid = PropertyUtil.getLongValuePropertyOfKind( appContext, requestDO, PropertyKind.PAYMENTREFERENCE );
        String description = PropertyUtil.getStringPropertyOfKind( appContext, requestDO, PropertyKind.PAYMENTSTATUSDESCRIPTION );
        
        ContraCalcParamVO contraCalcParams = createContraCalculationParameters( createPaymentObjectReference( paymentOid ), description );
        
        PaymentVO contraPayment = FtxUtil.createContraPayment( appContext, contraCalcParams ); 
        
        // The created payment leaves this method only through the context under CONTRA_PAYMENT,
        // since the return value is always null.
        logicContext.setAttribute( LogicContextValue.CONTRA_PAYMENT, contraPayment );
        
        return ret;
    }


    public Object execute( ApplicationContext appContext, StructuredActualDO structuredActual ) throws LogicExecutionException
    {
        Object ret = null;
        
        return ret;
    }
    
    
    private ContraCalcParamVO createContraCalculationParameters( ObjectReference paymentRef, String description )
    {
        ContraCalcParamVO contraCalcParams = new ContraCalcParamVO();

        try
        {
        
            // The keys are plain strings, so they must match exactly the names that
            // createContraPayment reads from the parameter object.
            contraCalcParams.set("PAYMENT_OBJ_REF", paymentRef); 
            contraCalcParams.set("DESCRIPTION", description); 
            contraCalcParams.set("CONTRA_ACCOUNT_ENTRY_TYPE", new Long(SRSType.CONTRAACCOUNTENTRY));
            contraCalcParams.set("CONTRA_PAYMENT_TYPE", new Long(SRSType.CONTRAPAYMENT));
            contraCalcParams.set("FROM_RELATIONSHIP_TYPE", new Long(SRSType.BALANCESFINANCIALTRANSACTIONRELATIONSHIP));
        
        } 
        catch (NotSerializableException nse) 
        {
            // This method declares no checked exceptions, so the NotSerializableException is
            // rethrown as a SystemException and no partly filled parameter object is returned.
            throw (SystemException)ExceptionUtils.getInstance().add( nse, "Object to be added is not serialized:", 0, ExceptionUtils.ERROR, SystemException.class ); 
        }

        return contraCalcParams;
    }

    private ObjectReference createPaymentObjectReference( long paymentOid )
    {
        ObjectReference paymentObjectReference = new ObjectReference();
        
        paymentObjectReference.setObjectOid( paymentOid );
        // The type and component oids mark the referenced oid as a settlement payment owned by
        // FTX; only the object oid changes from call to call.
        paymentObjectReference.setTypeOid( SRSType.SETTLEMENTPAYMENT );
        paymentObjectReference.setComponentOid( ComponentEnum._FTX );
        
        return paymentObjectReference;
    }
}
