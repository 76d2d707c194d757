/*
 * Runs a PAYE paid-to-date request for an agreement. The request is usually created as a
 * sub-request by PAYEBehaviourLogic. execute runs the per-company paid-to-date calculation and
 * then the overall one in the shared LogicContext, and stamps the executed date. The base class
 * enters through the two-argument hook, which supplies the context.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.CalculationKind;

public class PAYEPaidToDateBehaviourLogic extends AbstractDistributePolicyEarningsBehaviour {

	private LoggerTemplate loggerTemplate;

	/**
	 * This method executes the paye paid to date calculation
	 * 
	 * @param appContext
	 * @param payePaidToDateRequest
	 * @param logicContext
	 * @throws LogicExecutionException
	 */
	public void execute(ApplicationContext appContext, RequestDO payePaidToDateRequest, LogicContext logicContext) throws LogicExecutionException {
		// The agreement must already be in the context as an OnlyActualDOSerialized wrapping an
		// AgreementDO; otherwise the cast or the call fails before any calculation runs.
		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT))
				.getOnlyActualDO();
		// The per-company calculation runs before the overall one, and both use the same context,
		// so the second can see whatever the first stored there.
		OnlyActualUtil.performCalculationOfKind(payePaidToDateRequest, appContext, CalculationKind.PAYEPAIDTODATEPERCOMPANYCALCULATION, payePaidToDateRequest
				.getAgreementObjectReference(), logicContext);
		OnlyActualUtil.performCalculationOfKind(payePaidToDateRequest, appContext, CalculationKind.PAYEPAIDTODATECALCULATION, payePaidToDateRequest
				.getAgreementObjectReference(), logicContext);
		// The executed date is set only when both calculations complete without throwing.
		payePaidToDateRequest.setExecutedDate(DateUtil.getCurrentTimeSql());
	}

	/**
	 * Takes the logic context from the base class and casts it to LogicContext before delegating
	 * to the three-argument execute.
	 */
	@Override
	protected void execute(ApplicationContext appContext, RequestDO request) throws SystemException, LogicExecutionException {
		execute(appContext, request, (LogicContext) getLogicContext());
	}

	private HeaderVO getHeader(ApplicationContext appContext) {
		return HeaderVOBuilder.createDPEHeader(AgreementContext.getAgreementContext(), appContext, this.getClass());
	}

	/**
	 * Creates the logger template on the first call and reuses the cached instance afterwards.
	 */
	private LoggerTemplate getLogger() {
		if (loggerTemplate == null) {
			loggerTemplate = new LoggerTemplate(AgreementContext.getAgreementContext().getLogger(AgreementLoggerFactory.Agreement_LOGGER));
			loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
		}
		return loggerTemplate;
	}
}
