/*
 * Takes the VAT payment filter from the given logic context, has FtxUtil calculate VAT on the
 * payments it selects, and stores and returns the VAT amount.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.ftx.domain.helper.VATPaymentsVO;
import za.co.garvevan.ftx.domain.vo.PaymentFilterVO;
import za.co.garvevan.ftx.domain.vo.VatCalcParamVO;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Calculates VAT on the payments that the VAT payment filter in the logic context selects, and records the VAT
 * amount on the VAT request.
 */
public class VATCalculationLogic extends BasicCalculationLogic {

	public Object execute(ApplicationContext appContext, StructuredActualDO vatRequest, LogicContext logicContext) throws LogicExecutionException {
		// The context attribute must hold a PaymentFilterVO; any other type fails on the cast.
		PaymentFilterVO vatFilter = (PaymentFilterVO) logicContext.getAttribute(LogicContextValue.VAT_PAYMENT_FILTER);
		// A fresh VatCalcParamVO is passed on every call, so only its default settings apply.
		VATPaymentsVO vat = FtxUtil.calculateVat(appContext, vatFilter, new VatCalcParamVO());
		// The VAT amount goes on the request as its AMOUNT, and the same value is the result.
		PropertyUtil.setValueOfPropertyOfKind(vatRequest, PropertyKind.AMOUNT, vat.getVatAmount());
		return vat.getVatAmount();
	}
}
