/*
 * Stamps a payment held in the FTX component with the request's payment request number. The
 * payment oid comes from a request property and is turned into a full object reference, typed as a
 * settlement payment. The payment is then fetched and updated through the reference returned with
 * it. The logic context is accepted but not read.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.io.NotSerializableException;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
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

/**
 * Holds no fields, so an instance carries nothing from one call to the next.
 */
public class SuccessfulPaymentCalculationLogic implements CalculationLogic {

	public SuccessfulPaymentCalculationLogic() {
		super();
	}

	/**
	 * @see za.co.garvevan.agreement.domain.spec.calc.logic.CalculationLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.StructuredActualDO, za.co.garvevan.agreement.domain.spec.logic.LogicContext)
	 */
	public Object execute(
		final ApplicationContext appContext,
		final StructuredActualDO evaluationContext,
		final LogicContext logicContext)
		throws LogicExecutionException {
		
		// A structured actual that is not a request fails this cast with ClassCastException.
		RequestDO requestDO = (RequestDO) evaluationContext;
		
		// Retrieve the payment oid from the property
		long paymentOid = PropertyUtil.getLongValuePropertyOfKind(appContext, requestDO, PropertyKind.PAYMENTREFERENCE);
		// The lookup relies on the type and component set by createPaymentObjectReference, not on
		// the oid alone.
		PaymentVO paymentVO = FtxUtil.getPayment(appContext, createPaymentObjectReference(paymentOid));
		// update the payment with the request's payment request number
		String paymentRef = PropertyUtil.getStringPropertyOfKind(appContext, requestDO, PropertyKind.PAYMENTREQUESTNUMBER);
		// The update uses the reference returned with the fetched payment rather than the one
		// built from the oid.
		FtxUtil.updatePayment(appContext, paymentVO.getObjectReference(),paymentRef);

		return null;
	}
	/**
	 * @see za.co.garvevan.agreement.domain.spec.calc.logic.CalculationLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.StructuredActualDO)
	 */
	public Object execute(final ApplicationContext appContext, final StructuredActualDO structuredActual)
		throws LogicExecutionException {
		// Nothing is done here; the payment is only updated when this is called with a logic
		// context.
		return null;
	}

	/**
	 * Convenience method to create a contra calc param object
	 * 
	 * @param paymentRef payment object reference
	 * @param description description
	 * @return contra calculation parameters
	 */
	private ContraCalcParamVO createContraCalculationParameters(ObjectReference paymentRef, String description) {
		ContraCalcParamVO contraCalcParams = new ContraCalcParamVO();
		
		// put all the parameters
		try {
			contraCalcParams.set("PAYMENT_OBJ_REF", paymentRef);
			contraCalcParams.set("DESCRIPTION", description);
			contraCalcParams.set("CONTRA_ACCOUNT_TYPE", new Long(SRSType.CONTRAACCOUNTENTRY));
			contraCalcParams.set("CONTRA_PAYMENT_TYPE", new Long(SRSType.CONTRAPAYMENT));
			contraCalcParams.set("FROM_RELATIONSHIP_TYPE", new Long(SRSType.BALANCESFINANCIALTRANSACTIONRELATIONSHIP));
		} catch (NotSerializableException nse) {
			throw
				(SystemException) ExceptionUtils.getInstance().add(nse, "Object to be added is not serialized:", 0, ExceptionUtils.ERROR, SystemException.class);
		}
		
		return contraCalcParams;
	}
	/**
	 * Convenience method to create payment object reference
	 * 
	 * @param paymentOid payment oid
	 * @return ObjectReference
	 */
	private ObjectReference createPaymentObjectReference(long paymentOid) {
		// Builds the reference from a bare oid by pinning its type to settlement payment and its
		// component to FTX, so the oid is read as a payment oid within that component.
		ObjectReference paymentObjectReference = new ObjectReference();
		paymentObjectReference.setObjectOid(paymentOid);
		paymentObjectReference.setTypeOid(SRSType.SETTLEMENTPAYMENT);
		paymentObjectReference.setComponentOid(ComponentEnum._FTX);
		return paymentObjectReference;
	}

}
