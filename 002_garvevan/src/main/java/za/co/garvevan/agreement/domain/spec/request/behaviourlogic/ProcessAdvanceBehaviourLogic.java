/*
 * Creates an advance money provision for the agreement a request targets. execute puts that
 * agreement and the requested date into the logic context, then stops quietly unless both the
 * current-account and payment-scheduler rules pass. createAdvanceMoneyProvision then builds a
 * provision holding one cash flow from the request's DESCRIPTION and AMOUNT properties, links it
 * to the payment scheduler held in the context, and creates it through FtxUtil.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.Date;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.ftx.domain.vo.PaymentSchedulerVO;
import za.co.garvevan.ftx.domain.vo.SingleCashFlowVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RuleKind;

/**
 * Creates an advance money provision for the request's target agreement when it has
 * a current account and a payment scheduler.
 */
public class ProcessAdvanceBehaviourLogic extends AbstractDistributePolicyEarningsBehaviour{

	private LoggerTemplate loggerTemplate;
	
	
	public void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext) throws LogicExecutionException {
		AgreementDO agreementDO = (AgreementDO)OnlyActualUtil.getTargetActual(request);
		
		// Both values go into the context before the rule checks, which receive the same context.
		logicContext.setAttribute(LogicContextValue.AGREEMENT, new OnlyActualDOSerialized(agreementDO));
		logicContext.setAttribute(LogicContextValue.EFFECTIVE_DATE, request.getRequestedDate());
		
		if (!OnlyActualUtil.evaluateRuleOfKind(appContext, logicContext,
				request, RuleKind.HASCURRENTACCOUNTRULE)) {

			// No provision is created and no error is raised when either rule fails.
			return;
		}
		
		if (!OnlyActualUtil.evaluateRuleOfKind(appContext, logicContext,
				request, RuleKind.HASPAYMENTSCHEDULERRULE)) {

			return;
		}
		
		
		//look at request for advance amount
		createAdvanceMoneyProvision(appContext, request, logicContext);
		
		
	}
	
	
	
	protected void createAdvanceMoneyProvision(ApplicationContext appContext, RequestDO request, LogicContext logicContext){

		
		// Expects the context to already hold a PAYMENT_SCHEDULER value; this class never sets it.
		PaymentSchedulerVO paymentSchedulerVO = (PaymentSchedulerVO)logicContext.getAttribute(LogicContextValue.PAYMENT_SCHEDULER); 	

		String description = PropertyUtil.getStringPropertyOfKind(appContext, request, PropertyKind.DESCRIPTION);
		CurrencyAmount amount = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, request, PropertyKind.AMOUNT);
		// Effective date is the requested date stored in the context by execute.
		Date effectiveDate = (Date)logicContext.getAttribute(LogicContextValue.EFFECTIVE_DATE);
		// The one ADVANCE type is used as the cash flow's type, payment type and account entry
		// type.
		long transactionType = SRSType.ADVANCE;
		
		ParticularMoneyProvisionVO advanceMP = new ParticularMoneyProvisionVO();
		advanceMP.setTypeOid(SRSType.ADVANCEMONEYPROVISION);
		advanceMP.setDescription(description);
		advanceMP.setMoneySchedulerObjRef(paymentSchedulerVO.getObjectReference());
		
		//add defaults
		SingleCashFlowVO advanceMPE = new SingleCashFlowVO();
		advanceMPE.setBaseAmount(amount);
		// Due and end dates are both the effective date, so the element describes a single payment
		// on that day.
		advanceMPE.setDueDate(effectiveDate);
		advanceMPE.setEndDate(effectiveDate);
		advanceMPE.setTypeOid(transactionType);
		advanceMPE.setPaymentTypeOid(transactionType);
		advanceMPE.setAccountEntryTypeOid(transactionType);

		advanceMP.addMoneyProvisionElement(advanceMPE);
		FtxUtil.createParticularMoneyProvision(appContext, advanceMP);
	}
	
	@Override
	protected void execute(ApplicationContext appContext, RequestDO request)
			throws SystemException, LogicExecutionException {
		// Delegates to the three-argument execute with the base class's logic context cast to
		// LogicContext.
		execute(appContext, request, (LogicContext)getLogicContext());
	}
	
	private LoggerTemplate getLogger() {
		if (loggerTemplate == null) {
			loggerTemplate = new LoggerTemplate(AgreementContext.getAgreementContext().getLogger(AgreementLoggerFactory.Agreement_LOGGER));
			loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
		}
		return loggerTemplate;
	}

}
