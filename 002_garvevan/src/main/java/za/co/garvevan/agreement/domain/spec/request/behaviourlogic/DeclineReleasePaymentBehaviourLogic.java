/*
 * Handles a declined release payment. It runs the contra-payment calculation on the request's
 * agreement through OnlyActualUtil, then stamps the request's executed date. The protected execute
 * override forwards to the public three-argument form, passing the context from getLogicContext.
 * getHeader builds a DPE header for this class, and getLogger creates its logger template on first
 * use.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.CalculationKind;

/**
 *
 *  Decline Release Payment<br>
 *  Raised when a release payment is declined.
 *
*/
public class DeclineReleasePaymentBehaviourLogic extends AbstractDistributePolicyEarningsBehaviour {
	private LoggerTemplate loggerTemplate;
	public void execute(ApplicationContext appContext, RequestDO declineReleasePaymentRequest, LogicContext logicContext) throws LogicExecutionException {

		OnlyActualUtil.performCalculationOfKind(declineReleasePaymentRequest, appContext, 
				CalculationKind.CONTRAPAYMENTCALCULATION,//kind calculation
				declineReleasePaymentRequest.getAgreementObjectReference(),//agreement for the calculation
				logicContext);//context to log in

		// Reached only if the calculation returns normally. If it throws, the executed date stays
		// unset.
		declineReleasePaymentRequest.setExecutedDate(DateUtil.getCurrentTimeSql());
	}
	@Override
	protected void execute(ApplicationContext appContext, RequestDO declineReleasePaymentRequest) throws SystemException, LogicExecutionException {
		// The inherited context is cast to LogicContext, so any other type fails here with a
		// ClassCastException.
		execute(appContext, declineReleasePaymentRequest, (LogicContext) getLogicContext());
	}

	private HeaderVO getHeader(ApplicationContext appContext) {
		return HeaderVOBuilder.createDPEHeader(
				AgreementContext.getAgreementContext(),
				appContext, this.getClass());
	}
	
	/**
	 * Created once on first call, wrapping the agreement logger with the thread message formatter,
	 * then reused.
	 */
	private LoggerTemplate getLogger(){
		if( loggerTemplate == null ){
			loggerTemplate = new LoggerTemplate(AgreementContext.getAgreementContext().getLogger(AgreementLoggerFactory.Agreement_LOGGER));
			loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
		}
		return loggerTemplate;
	}
}
