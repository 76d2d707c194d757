/*
 * Processes a variable earning or deduction request by copying its amount, requested date,
 * description and earning type into the logic context. It then creates a payment through FtxUtil
 * with the money-provision type. A Boolean true flag in the logic context switches to a monthly
 * debit-interest path, which first runs the monthly interest calculation on the request and then
 * books the payment as variable deduction interest. On the normal path, a request judged a fringe
 * benefit creates no payment and only receives an executed timestamp.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Timestamp;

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
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RuleKind;

public class ProcessVariableEarningsOrDeductionsBehaviourLogic extends BasicBehaviourLogic
{
	/**
	 * Null until the first call to getLogger, then kept for the life of this instance.
	 */
	private LoggerTemplate loggerTemplate;

	/**
	 * @param appContext
	 * @param processVariableEarningsOrDeductionsRequest
	 * @throws LogicExecutionException
	 */
	@Override
	public void execute(ApplicationContext appContext, RequestDO processVariableEarningsOrDeductionsRequest) throws LogicExecutionException
	{
		// The logic context comes from the base class rather than a parameter, and a context of
		// any other type fails here with ClassCastException.
		LogicContext logicContext = (LogicContext) getLogicContext();
		//check if this flow is flagged as monthly interest on debit balances
		Object reqIsMonthlyIntCalc = logicContext.getAttribute(LogicContextValue.MONTHLYINTEREST_ON_DB_BALANCES);
		// Only a Boolean holding true selects the monthly path; a missing attribute, a non-Boolean
		// value or false all take the normal path.
		if((reqIsMonthlyIntCalc != null) && (reqIsMonthlyIntCalc instanceof Boolean) && (((Boolean)reqIsMonthlyIntCalc).booleanValue()))
		{
			executeForMonthlyDebitInterest(appContext,processVariableEarningsOrDeductionsRequest,logicContext);
		}
		else
		{
		    // The payment is booked against the composite of the request's target rather than the
		    // target itself, and that composite is published in the logic context.
		    AgreementDO agreementDO = (AgreementDO) OnlyActualUtil.getCompositeOnlyActual(OnlyActualUtil.getTargetActual(processVariableEarningsOrDeductionsRequest));
			logicContext.setAttribute(LogicContextValue.AGREEMENT, new OnlyActualDOSerialized(agreementDO)) ;
			
			// These attributes are set before the fringe-benefit rule is evaluated, and that rule
			// receives the same logicContext, so it can read them.
			logicContext.setAttribute(LogicContextValue.AMOUNT, PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, processVariableEarningsOrDeductionsRequest, PropertyKind.AMOUNT));
			logicContext.setAttribute(LogicContextValue.EFFECTIVE_DATE, processVariableEarningsOrDeductionsRequest.getRequestedDate());		
			logicContext.setAttribute(LogicContextValue.DESCRIPTION, PropertyUtil.getStringPropertyOfKind(appContext, processVariableEarningsOrDeductionsRequest, PropertyKind.DESCRIPTION));
			long transactionType = PropertyUtil.getLongValuePropertyOfKind(appContext, processVariableEarningsOrDeductionsRequest, PropertyKind.EARNINGTYPE);
			logicContext.setAttribute(LogicContextValue.EARNING_TYPE, new Long(transactionType));
	
			// A fringe benefit stops here without a payment. The timestamp is written only when
			// none exists, so reprocessing the same request keeps its first execution time.
			if(OnlyActualUtil.evaluateRuleOfKind(appContext, logicContext, processVariableEarningsOrDeductionsRequest, RuleKind.ISFRINGEBENEFIT))
			{
				Timestamp executedTime = null;
				try
				{
					executedTime = (java.sql.Timestamp)PropertyUtil.getValueOfPropertyOfKind(appContext, processVariableEarningsOrDeductionsRequest, PropertyKind.EXECUTED_TIMESTAMP);
				}
				catch (Exception ex)
				{
					// a missing timestamp is treated as not yet executed
				}
				if(executedTime == null)
				{
					// Uses the application's system date, not the wall clock, as the execution
					// time.
					PropertyUtil.setValueOfPropertyOfKind(processVariableEarningsOrDeductionsRequest,PropertyKind.EXECUTED_TIMESTAMP, new Timestamp(appContext.getSystemDate().getTime()));		
				}
				return;
			}
			// The request's own earning type is passed as the payment transaction type.
			FtxUtil.createEarningOrDeductionPayment(appContext, agreementDO, processVariableEarningsOrDeductionsRequest, transactionType,SRSType.VARIABLEEARNINGDEDUCTIONMONEYPROVISION,logicContext);
		}
	}

	/**
	 * @param appContext
	 * @param processVariableEarningsOrDeductionsRequest
	 * @param logicContext
	 * @throws LogicExecutionException
	 */
	private void executeForMonthlyDebitInterest(ApplicationContext appContext,	RequestDO processVariableEarningsOrDeductionsRequest, LogicContext logicContext) throws LogicExecutionException
	{
		// Runs before any property is read, so whatever the calculation writes to the request is
		// seen by the reads below.
		OnlyActualUtil.performCalculationOfKind(processVariableEarningsOrDeductionsRequest, appContext, CalculationKind.MONTHLYINTERESTCALCULATION, null);
		// Unlike the normal path, this uses the target itself rather than its composite, and no
		// AGREEMENT attribute is set.
		AgreementDO agreementDO = (AgreementDO) OnlyActualUtil.getTargetActual(processVariableEarningsOrDeductionsRequest);
		
		logicContext.setAttribute(LogicContextValue.AMOUNT, PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, processVariableEarningsOrDeductionsRequest, PropertyKind.AMOUNT));
		logicContext.setAttribute(LogicContextValue.EFFECTIVE_DATE, processVariableEarningsOrDeductionsRequest.getRequestedDate());		
		logicContext.setAttribute(LogicContextValue.DESCRIPTION, PropertyUtil.getStringPropertyOfKind(appContext, processVariableEarningsOrDeductionsRequest, PropertyKind.DESCRIPTION));
		long transactionType = PropertyUtil.getLongValuePropertyOfKind(appContext, processVariableEarningsOrDeductionsRequest, PropertyKind.EARNINGTYPE);
		logicContext.setAttribute(LogicContextValue.EARNING_TYPE, new Long(transactionType));

		// The transaction type is fixed to variable deduction interest, while the EARNING_TYPE
		// attribute set above still carries the request's own earning type.
		FtxUtil.createEarningOrDeductionPayment(appContext, agreementDO, processVariableEarningsOrDeductionsRequest, SRSType.VARIABLEDEDUCTIONINTEREST, SRSType.VARIABLEEARNINGDEDUCTIONMONEYPROVISION,logicContext);
	}
	
	/**
	 * Create a header for logging
	 *  
	 * @param appContext
	 * @return HeaderVO
	 */
	private HeaderVO getHeader(ApplicationContext appContext)
	{
		// Builds the logging header from the shared agreement context, the given application
		// context and this class.
		return HeaderVOBuilder.createDPEHeader(
				AgreementContext.getAgreementContext(),
				appContext,
				getClass());
	}

	/**
	 * Get the logger, creating it on first use
	 * 
	 * @return
	 */
	private LoggerTemplate getLogger()
	{
		if (loggerTemplate == null)
		{
			// Wraps the agreement logger and formats messages with the thread formatter. Later
			// calls return the same template.
			loggerTemplate = new LoggerTemplate(AgreementContext.getAgreementContext().getLogger(AgreementLoggerFactory.Agreement_LOGGER));
			loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
		}
		return loggerTemplate;
	}

}
