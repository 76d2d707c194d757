/*
 * Moves a calculated amount from the lapse suspense account back to a current account. The
 * negative part of the aggregated first-year commission is first stored on the request. The
 * transfer-out calculation then runs, and the AMOUNT property it leaves on the request decides the
 * transfer. When that amount is non-zero, an inter-account transfer request is raised and executed
 * with the shared logic context, which must already hold both account references.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.logic.aggregation.AggregateAmountBySignVisitor;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class LapseSuspenseTransferOutCalculationBehaviourLogic extends AbstractLapseSuspenseBehaviour {
	public void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext)
			throws LogicExecutionException {
		System.out.println("Executing Transfer out behaviour");

		ObjectReference currentAccount = (ObjectReference) logicContext
				.getAttribute(LogicContextValue.CURRENT_ACCOUNT);

		ObjectReference lapseSuspenseAccount = (ObjectReference) logicContext
				.getAttribute(LogicContextValue.LAPSE_SUSPENSE_ACCOUNT);

		// This value is stored before the transfer-out calculation runs against the same request.
		aggregateNegativeBasicFYC(appContext,request,logicContext);

		OnlyActualUtil.performCalculationOfKind(request, appContext,
				CalculationKind.LAPSE_SUSPENSE_TRANSFER_OUT,
				null, logicContext);


		// The amount is read from the request after the calculation rather than computed here, as
		// the transfer-in behaviour does.
		CurrencyAmount transferAmount = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext,request, PropertyKind.AMOUNT);

		// Any non-zero amount, including one between minus one and one, raises a transfer.
		if (transferAmount.getValue().doubleValue() != 0) {
			System.out.println("Executing InterAccount transfer");
			// The lapse suspense account comes before the current account, the reverse of the
			// transfer-in order, and the requested date is passed for both date arguments.
			RequestDO transferRequest = InterAccountTransferBehaviourLogic.raiseTransferRequest(appContext, request, SRSType.LAPSESUSPENSETRANSFEROUT, request.getRequestedDate(), request.getRequestedDate(),transferAmount,0, lapseSuspenseAccount.getObjectOid(),currentAccount.getObjectOid());
			OnlyActualUtil.execute(appContext, transferRequest, logicContext);
		}

		System.out.println("LapseSuspenseTransferOut behaviour executed");
	}

	private void aggregateNegativeBasicFYC(ApplicationContext appContext, RequestDO request, LogicContext logicContext) {
		AggregateAmountBySignVisitor visitor = aggregateFYC(appContext,logicContext);
		// Only the negative part of the aggregated commission is stored, under the same property
		// kind the transfer-in behaviour uses for the positive part.
		visitor.storeNegativeResult(request,PropertyKind.AGGREGATED_COMMISSION);
	}
	
	@Override
	protected void execute(ApplicationContext appContext, RequestDO request)
			throws SystemException, LogicExecutionException {
		execute(appContext, request, (LogicContext) getLogicContext());
	}

}
