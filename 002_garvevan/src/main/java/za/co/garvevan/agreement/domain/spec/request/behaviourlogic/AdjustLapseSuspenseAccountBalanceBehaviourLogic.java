/*
 * Raises a lapse suspense adjustment transfer and executes it immediately. The amount, source and
 * target account oids and description come from the request values stored in the inherited logic
 * context under a fixed key. The transfer uses the request's requested date for both its dates and
 * runs under that same context. Any OnlyActualNotFoundException thrown in the block is wrapped in
 * a LogicExecutionException.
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

public class AdjustLapseSuspenseAccountBalanceBehaviourLogic extends BasicBehaviourLogic {

	public AdjustLapseSuspenseAccountBalanceBehaviourLogic() {

	}

	/**
	 * The generic entry point casts the actual to a request, so it must be a RequestDO.
	 */
	public void execute(ApplicationContext appContext, OnlyActualDO onlyActual) throws LogicExecutionException {
		execute(appContext, (RequestDO) onlyActual);
	}

	protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
		try {
			request.getTargetActual();
			// The request values must have been stored under this key before execution; if they
			// are absent, the property reads below throw NullPointerException.
			RequestValuesVO requestValuesVO = (RequestValuesVO)((LogicContext)this.getLogicContext()).getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo");
			//Create transfer request
            //Retrieve all info from the RequestValuesVO object
            long txnType = SRSType.LAPSESUSPENSEADJUSTMENT;

            CurrencyAmount amount =  (CurrencyAmount)requestValuesVO.getProperty(PropertyKind.AMOUNT);
            // Both account oids are unboxed from Long, so a missing oid throws
            // NullPointerException.
            long srcAccountOid =  ((Long)requestValuesVO.getProperty(PropertyKind.SOURCEACCOUNTOID)).longValue();
            long targetAccountOid =  ((Long)requestValuesVO.getProperty(PropertyKind.TARGETACCOUNTOID)).longValue();
            String description =  (String)requestValuesVO.getProperty(PropertyKind.DESCRIPTION);
            
            RequestDO transferRequest = InterAccountTransferBehaviourLogic.raiseTransferRequest(appContext, request, txnType, request.getRequestedDate(), request.getRequestedDate(), amount, 
            		0, srcAccountOid, targetAccountOid, description);

            OnlyActualUtil.execute(appContext, transferRequest, (LogicContext)this.getLogicContext());
		} catch (OnlyActualNotFoundException e) {
			throw new LogicExecutionException(
					"OnlyActualNotFound Exception in AdjustBridgingFinanceAccountBalanceBehaviourLogic", 0, 0, e);

		}

	}

}
