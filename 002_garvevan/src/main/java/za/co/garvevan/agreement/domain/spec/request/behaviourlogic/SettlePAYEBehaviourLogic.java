package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import org.apache.log4j.Logger;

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
import za.co.garvevan.ftx.domain.vo.PaymentSchedulerVO;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.SettlementLoggingKeys;
import za.co.garvevan.srs.util.agreement.RuleKind;

/**
 * Executes a settlement
 */
public class SettlePAYEBehaviourLogic extends AbstractDistributePolicyEarningsBehaviour {

	/**
	 * This class only checks the rules and then runs a PAYE settlement through
	 * PAYE2BehaviourLogic; it does no VAT, net or payment step.
	 */
	Logger logger = Logger.getLogger(this.getClass());
    private LoggerTemplate loggerTemplate;
     
    public void execute(ApplicationContext appContext,
            RequestDO settleBalanceRequest,
            LogicContext logicContext)
     throws LogicExecutionException {
     
     AgreementDO agreementDO = (AgreementDO)OnlyActualUtil.getTargetActual(settleBalanceRequest);
     logicContext.setAttribute(LogicContextValue.AGREEMENT,new OnlyActualDOSerialized(agreementDO));
     // The payment effective date is the request's requested date, kept the same way as in the
     // full settlement.
     logicContext.setAttribute(LogicContextValue.PAYMENT_EFFECTIVE_DATE,settleBalanceRequest.getRequestedDate());
      
      
     logger.info("Executing SettlePAYE behaviour");
      
     // If either rule fails, the method returns and no PAYE request is created.
     if (!OnlyActualUtil.evaluateRuleOfKind(appContext,logicContext,settleBalanceRequest,RuleKind.HASCURRENTACCOUNTRULE)) return;
     if (!OnlyActualUtil.evaluateRuleOfKind(appContext,logicContext,settleBalanceRequest,RuleKind.HASPAYMENTSCHEDULERRULE)) return;

     Date paymentDate = (Date)appContext.getCustomProperty(SettlementLoggingKeys.PAYMENT_DATE);
     //Save current system date to re-set (not sure if this is necessary outside the testing environment)
     Date systemDate = appContext.getSystemDate();
		
	 //Set system date to custom payment date if not null     
     if (paymentDate != null) {
    	logger.info("Found custom payment date: "+paymentDate); 	
		// The custom payment date is set as the system date and then restored before anything else
		// runs, so it only affects the log line in between.
		appContext.setSystemDate(paymentDate);
   	 }else{
   	 	logger.info("No custom payment date found. Using system date"); 
   	 }

   	 // This expects the payment scheduler rule to have put a scheduler in the logic context; a
   	 // missing one throws a NullPointerException.
   	 logger.info("payment scheduler:"+((PaymentSchedulerVO)logicContext.getAttribute(LogicContextValue.PAYMENT_SCHEDULER)).getObjectOid());

     //Reset system date to value before the payment occurred	 
     if (paymentDate != null) {
		appContext.setSystemDate(systemDate);
   	 }

     // The PAYE request runs after the original system date has been restored.
     new PAYE2BehaviourLogic().createAndExecutePAYERequest(appContext, settleBalanceRequest,logicContext);
      
    
    }//end execute()

   /**
    * Compares two dates, returns true if they have the
    * same Year-Month-Day, otherwise false.
    * @param date1
    * @param date2
    * @return
    */
   private static boolean areDatesEqual(Date date1, Date date2)
   {
   	// The calendars use the default time zone, so the day comparison depends on the server's zone.
   	Calendar cal1 = Calendar.getInstance();
   	cal1.setTime(date1);
   	Calendar cal2 = Calendar.getInstance();
   	cal2.setTime(date2);
   	
   	if(cal1.get(Calendar.YEAR)==cal2.get(Calendar.YEAR) &&
   	   cal1.get(Calendar.MONTH)==cal2.get(Calendar.MONTH) &&
   	   cal1.get(Calendar.DATE)==cal2.get(Calendar.DATE))
   	{
   		return true;
   	}
   	return false;
   }


  /**
   * @see AbstractDistributePolicyEarningsBehaviour#execute(ApplicationContext, RequestDO)
   */
  protected void execute(final ApplicationContext appContext,
      				     final RequestDO settleBalanceRequest)
  throws SystemException, LogicExecutionException {

	// The logic context kept by the base class is shared with the three-argument execute.
	execute(appContext, settleBalanceRequest, (LogicContext)getLogicContext());
  }
  
  
  /**
   * Simple method to extract the single payment scheduler VO and return it in a collection
   * @param paymentSchedulerVO
   * @return
   */
	private Collection getPaymentSchedulerColl(PaymentSchedulerVO paymentSchedulerVO)
	{
		Collection paymentSchedulers = new ArrayList();
  		paymentSchedulers.add(new Long(paymentSchedulerVO.getObjectOid()));
  		return paymentSchedulers;
	} // getPaymentSchedulerColl
	
	
		/**
	 * Method to create a new HeaderVO with default values to be used in logging methods.
	 * @param appContext
	 * @return
	 */
	private HeaderVO getHeader(ApplicationContext appContext)
	{
		return HeaderVOBuilder.createDPEHeader(AgreementContext.getAgreementContext(),
											   appContext,
											   this.getClass());
	} // getHeader
	
	/**
	 * Method to create or return the lazy Logger to be used for logging.
	 * @return
	 */
	private LoggerTemplate getLogger()
	{
		// The logger template is created lazily on first use and is not synchronised.
		if(loggerTemplate==null)
		{
			loggerTemplate = new LoggerTemplate(
							 AgreementContext.getAgreementContext().getLogger(AgreementLoggerFactory.Agreement_LOGGER));
			loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
		}
		return loggerTemplate;
	} // getLogger
    
}
