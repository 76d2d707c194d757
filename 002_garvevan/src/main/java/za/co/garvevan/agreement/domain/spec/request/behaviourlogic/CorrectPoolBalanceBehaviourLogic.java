/*
 * Books a one-off pool balance correction for an agreement, using the amount and description
 * properties of the request. The framework's two-argument execute gets the logic context and hands
 * it to the three-argument execute. That method records the target agreement and the requested
 * date in the context and then builds the correction. createPoolBalanceCorrectionMoneyProvision
 * runs in a fixed order: build the provision with one cash flow, create and account for it, create
 * its role, then execute it by the reference that creation returned.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.EarningAndDeductionUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.IndexableCurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.ftx.domain.vo.SingleCashFlowVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class CorrectPoolBalanceBehaviourLogic extends AbstractDistributePolicyEarningsBehaviour
{
	private LoggerTemplate loggerTemplate;

	/**
	 * Execute the logic.
	 * 
	 * @param appContext
	 * @param request
	 * @param logicContext
	 * @throws LogicExecutionException
	 */
	public void execute(final ApplicationContext appContext, final RequestDO request, final LogicContext logicContext)
		throws LogicExecutionException
	{
		// get the agreement
		AgreementDO agreementDO = AgreementDO.class.cast(OnlyActualUtil.getTargetActual(request));

		// Both attributes are written before the provision is created, so later logic reading this
		// context sees the agreement and uses the requested date as the effective date.
		logicContext.setAttribute(LogicContextValue.AGREEMENT, new OnlyActualDOSerialized(agreementDO));
		logicContext.setAttribute(LogicContextValue.EFFECTIVE_DATE, request.getRequestedDate());

		// create correction money provision object and its money scheduler.
		createPoolBalanceCorrectionMoneyProvision(appContext, agreementDO, request, logicContext);
	}

	/**
	 * Create and account for correction money provision.
	 * 
	 * @param appContext
	 * @param agreement
	 * @param request
	 * @param logicContext
	 * @throws LogicExecutionException
	 */
	protected void createPoolBalanceCorrectionMoneyProvision(ApplicationContext appContext, AgreementDO agreement,
			RequestDO request, LogicContext logicContext) throws LogicExecutionException
	{
		ParticularMoneyProvisionVO correctionMP = new ParticularMoneyProvisionVO();
		correctionMP.setTypeOid(SRSType.POOLBALANCECORRECTIONMONEYPROVISION);

		// The same transaction type is set on the cash flow element and passed three times to
		// createAndAccountForMoneyProvision, so every leg of the booking carries it.
		long transactionType = SRSType.POOLBALANCECORRECTION;
		String description = PropertyUtil.getStringPropertyOfKind(appContext, request, PropertyKind.DESCRIPTION);

		// This is only an empty placeholder; the reference that is later executed comes from the
		// VO returned by createAndAccountForMoneyProvision.
		correctionMP.setObjectReference(new ObjectReference());
		correctionMP.setDescription(description);

		SingleCashFlowVO correctionMPE = new SingleCashFlowVO();
		CurrencyAmount amount = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, request, PropertyKind.AMOUNT);

		correctionMPE.setBaseAmount(new IndexableCurrencyAmount(amount));
		// Due date and end date both equal the requested date, so the element is a single payment
		// on that day.
		correctionMPE.setDueDate(request.getRequestedDate());
		correctionMPE.setEndDate(request.getRequestedDate());
		correctionMPE.setTypeOid(transactionType);

		// The provision holds exactly one element, built just above.
		correctionMP.addMoneyProvisionElement(correctionMPE);

		// Only the first money-scheduler role player is used; an agreement with none fails here
		// with ArrayIndexOutOfBoundsException, and the source-account lookup below behaves the
		// same way for the request.
		ObjectReference poolMSRole = EarningAndDeductionUtil.getRolePlayerOfKind(agreement,
				RoleKind.FE_MONEY_SCHEDULER)[0];

		// The source account is retrieved from the request
		ObjectReference srcAccObjRef = DistributePolicyEarningUtil.getRolePlayerOfKind(request,
				RoleKind.SOURCEACCOUNT)[0];

		// The returned VO replaces the local one because the two calls below need the object
		// reference it carries, so they must run after this call.
		correctionMP = FtxUtil.createAndAccountForMoneyProvision(appContext, request, correctionMP, poolMSRole,
				RoleKind.POOLMONEYPROVISION, transactionType, transactionType, transactionType, srcAccObjRef);

		FtxUtil.createMoneyProvisionRole(appContext, request, correctionMP);
		FtxUtil.executeMoneyProvision(FtxUtil.getMoneySchedulerBPO(), appContext, correctionMP.getObjectReference());
	}

	/**
	 * Delegates to the execute with the logic context.
	 */
	@Override
	protected void execute(ApplicationContext appContext, RequestDO payeRequest) throws SystemException,
			LogicExecutionException
	{
		// The stored context is cast to LogicContext; a context of any other type raises
		// ClassCastException.
		execute(appContext, payeRequest, (LogicContext) getLogicContext());
	}

	private LoggerTemplate getLogger()
	{
		// The logger is built on first call and reused afterwards.
		if (loggerTemplate == null)
		{
			loggerTemplate = new LoggerTemplate(AgreementContext.getAgreementContext().getLogger(
					AgreementLoggerFactory.Agreement_LOGGER));
			loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
		}

		return loggerTemplate;
	}

}
