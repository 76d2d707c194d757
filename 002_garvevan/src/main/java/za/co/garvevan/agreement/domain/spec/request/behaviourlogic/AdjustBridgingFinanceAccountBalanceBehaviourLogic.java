/*
 * Posts a bridging finance adjustment as an inter-account transfer. The amount, the source and
 * target account oids and the description all come from a RequestValuesVO stored in the logic
 * context under a fixed key, not from the request's own properties. The transfer request is dated
 * at the request's requested date and is raised and executed in the same context.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

public class AdjustBridgingFinanceAccountBalanceBehaviourLogic extends BasicBehaviourLogic {
	@Override
	public void execute(ApplicationContext appContext, OnlyActualDO onlyActual) throws LogicExecutionException {
		// Any OnlyActualDO passed here must be a RequestDO, or the cast fails.
		execute(appContext, (RequestDO) onlyActual);
	}
	@Override
	protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
		try {
			// The result is discarded; the call matters only because it can throw
			// OnlyActualNotFoundException, which is wrapped below.
			request.getTargetActual();
			RequestValuesVO requestValuesVO = (RequestValuesVO)
			((LogicContext) getLogicContext()).getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo");

			long txnType = SRSType.BRIDGINGFINANCEADJUSTMENT;
			CurrencyAmount amount = (CurrencyAmount)requestValuesVO.getProperty(PropertyKind.AMOUNT);

			// The oids are stored as Long and unboxed here, so a missing value fails with
			// NullPointerException.
			long srcAccountOid = (Long) requestValuesVO.getProperty(PropertyKind.SOURCEACCOUNTOID);
			long targetAccountOid = (Long) requestValuesVO.getProperty(PropertyKind.TARGETACCOUNTOID);
			String description = (String) requestValuesVO.getProperty(PropertyKind.DESCRIPTION);
			// Both date arguments use the request's requested date, and the same logic context
			// runs the resulting transfer.
			RequestDO transferRequest = InterAccountTransferBehaviourLogic.raiseTransferRequest(appContext, request, txnType, request.getRequestedDate(),
			    request.getRequestedDate(), amount, 0, srcAccountOid, targetAccountOid, description);

			OnlyActualUtil.execute(appContext, transferRequest, (LogicContext) getLogicContext());
		} catch (OnlyActualNotFoundException e) {

			throw new LogicExecutionException(
				"OnlyActualNotFound Exception in AdjustBridgingFinanceAccountBalanceBehaviourLogic", 0, 0, e);
		}
    }
}
