package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.helper.DOtoVOConverter;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.rule.logic.PAYERegisteredRuleLogic;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.RequestUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.RatingUtil;
import za.co.garvevan.agreement.srslogic.config.SRSLogicContext;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.vo.PaymentSchedulerVO;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.SettlementLoggingKeys;
import za.co.garvevan.srs.util.agreement.RequestKind;
import za.co.garvevan.srs.util.agreement.RuleKind;

/**
 * Executes a settlement
 */
public class SettleBehaviourLogic extends AbstractDistributePolicyEarningsBehaviour {

	private LoggerTemplate loggerTemplate;
	Logger logger = Logger.getLogger(this.getClass());
     
    public void execute(ApplicationContext appContext,
                        RequestDO settleBalanceRequest,
            LogicContext logicContext)
     throws LogicExecutionException {
     
     // The agreement is stored in the logic context before the rules run, so the rule evaluations
     // and later sub-requests in this settlement read it from there.
     AgreementDO agreementDO = (AgreementDO)OnlyActualUtil.getTargetActual(settleBalanceRequest);
     logicContext.setAttribute(LogicContextValue.AGREEMENT,new OnlyActualDOSerialized(agreementDO));
     // The payment effective date is the settle request's requested date, not the system date, so
     // every step of one settlement uses the same date.
     logicContext.setAttribute(LogicContextValue.PAYMENT_EFFECTIVE_DATE,settleBalanceRequest.getRequestedDate()); //Set the effective date of the payment for consistency, this could be confusing with this attribute called PAYMENT_EFFECTIVE_DATE
     // If either rule fails, the method returns with no payment scheduler update, PAYE, VAT or net
     // settlement for this request.
     if (!OnlyActualUtil.evaluateRuleOfKind(appContext,logicContext,settleBalanceRequest,RuleKind.HASCURRENTACCOUNTRULE)) return;
     if (!OnlyActualUtil.evaluateRuleOfKind(appContext,logicContext,settleBalanceRequest,RuleKind.HASPAYMENTSCHEDULERRULE)) return;
	 
     // A payment date custom property overrides the system date only while the payment scheduler
     // is updated; it is null when no override was given.
     Date paymentDate = (Date)appContext.getCustomProperty(SettlementLoggingKeys.PAYMENT_DATE);
     //Save current system date to re-set (not sure if this is necessary outside the testing environment)
     Date systemDate = appContext.getSystemDate();
		
	 //Set system date to custom payment date if not null     
     if (paymentDate != null) {
		appContext.setSystemDate(paymentDate);
   	 }
   	 
   	 // This reads the payment scheduler from the logic context, so it relies on the payment
   	 // scheduler rule having placed one there; a missing one fails here with a
   	 // NullPointerException.
   	 logger.info("payment scheduler:"+((PaymentSchedulerVO)logicContext.getAttribute(LogicContextValue.PAYMENT_SCHEDULER)).getObjectOid()+
   	 "  -  paymentDate="+appContext.getSystemDate()+"  for agreement="+agreementDO.getObjectOid());
   	 //Update the payment scheduler with the correct date
   	 FtxUtil.updatePaymentSchedulersNextExecutionDate(appContext,getPaymentSchedulerColl((PaymentSchedulerVO)logicContext.getAttribute(LogicContextValue.PAYMENT_SCHEDULER)));

     //Reset system date to value before the payment occurred	 
     if (paymentDate != null) {
		// The original system date is put back straight after the scheduler update, so PAYE, VAT
		// and the net settlement run on the normal system date.
		appContext.setSystemDate(systemDate);
   	 }
      
     // Executes execute a payment for each payee.
     // The creation of the requests and the executing of them assigns the agreementRole to the 
     // ledger transactions
     
     
     RequestDO payeRequestDO = new PAYEBehaviourLogic().createAndExecutePAYERequest(appContext, settleBalanceRequest, logicContext);
     
     // Wrap-up PAYE requests are only considered when the PAYE request was both created and
     // executed.
     if(payeRequestDO != null && payeRequestDO.getExecutedDate()!=null) {
     	
     	//Get the start of the tax-year and the date from which to determine PAYE. This should either be the taxperiod start
     	//if the commision record is in the current tax-year, or the tax-year start if the commission record is new.
     	Date taxYearStartDate = RatingUtil.getTaxYear(appContext,payeRequestDO.getRequestedDate(),2).getStartDate();
     	// The tax period start comes from the logic context, so the PAYE step above must run
     	// first; when it is null, no wrap-up is attempted.
     	Date taxPeriodStartDate = (Date) logicContext.getAttribute(LogicContextValue.TAX_PERIOD_START_DATE);
     	Date agreementStartDate = agreementDO.getStartDate();
     	
     	if(payeRequestDO.getExecutedDate()!=null && 
     	   taxYearStartDate!=null &&
     	   taxPeriodStartDate!=null)
	     {
    		//Determine from which date the wrap-ups should start
    		if (taxPeriodStartDate.before(taxYearStartDate))
    		    //If the tax-period start date we got from the logic is before the 
        		//tax-year start, use the tax-year start instead 
	    		taxPeriodStartDate = taxYearStartDate;
    		 
	    	// Wrap-ups run only when the period start is not the tax-year start and not the
	    	// agreement start day. Both comparisons are by calendar day, so times of day are
	    	// ignored.
	    	if(!areDatesEqual(taxPeriodStartDate, taxYearStartDate) &&
	    	   !areDatesEqual(agreementStartDate, taxPeriodStartDate))
	    	{
		     	determinePAYERequests(appContext,
		     	                agreementDO,
                                      	payeRequestDO,
                                      	payeRequestDO.getRequestedDate(),
	                                   	taxPeriodStartDate,
	                                   	taxYearStartDate,
	                                   	logicContext,
	                                   	settleBalanceRequest);
	    	}
     	}
     }
     else
     {
     	logger.info("PAYE Request null or not executed for agreement="+agreementDO.getObjectOid());
     }
     // The steps run in a fixed order: PAYE, then VAT, then the net settlement, then payment. Each
     // step works on the same settle request and logic context that the earlier steps filled in.
     new VATBasicBehaviourLogic().createAndExecuteVatRequest(appContext, settleBalanceRequest,logicContext);//Executes a VAT task and executes it, as well as setting the vat figures on the settle request
     	
     new NETBasicBehaviourLogic().createAndExecuteSettleRequest(appContext, settleBalanceRequest,logicContext);//Executes the distribute policy earnings
    
     	
     
     	  
      new SettlePaymentBehaviourLogic().settlePayment(appContext,settleBalanceRequest,logicContext);
    }

   /**
    * Compares two dates, returns true if they have the
    * same Year-Month-Day, otherwise false.
    * @param date1
    * @param date2
    * @return
    */
   private static boolean areDatesEqual(Date date1, Date date2)
   {
   	// The calendars use the default time zone and locale, so the same instants can fall on
   	// different days under another zone.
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

	// The logic context kept by the base class is passed on, so both execute entry points share
	// one context.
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
  		// The collection holds the scheduler oid as a Long, not the VO itself.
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
	
  /*
  * Determine if there are any PAYE requests prior to this one for the tax period. This checks whether
  * NO PAYE requests were done in this month or any month previous to the single PAYE request.
  */
public void determinePAYERequests(ApplicationContext appContext,
                                  AgreementDO agreementDO, 
                                  RequestDO payeRequestDO,
                                  Date dateTo,
                                  Date dateFrom,
	          Date taxYearStartDate,
	          LogicContext logicContext,
	  	      RequestDO settleBalanceRequest)
	throws LogicExecutionException
{     	
    // dateFrom is the start of the tax period and dateTo is the PAYE requested date. dateFrom is
    // dereferenced here, so it must not be null.
    logger.info(agreementDO.getObjectOid()+"  ,DATE PERIOD "+dateFrom.toString()+" "+dateTo.toString());
    try {
	      DOtoVOConverter doToVOConverter = new DOtoVOConverter(); 		    
	      AgreementVO agreementVO = (AgreementVO)doToVOConverter.createOnlyActualVOFromOnlyActualDO(appContext,agreementDO, true, true);
	      // Every executed SETTLE request of the agreement is loaded, and the executed PAYE
	      // requests under each one are searched.
	      RequestVO [] SetReqs = RequestUtil.getAgreementBPO(SRSLogicContext.getSRSLogicContext()).getRequests(appContext,
	   		        agreementVO,
	                new RequestStatusEnumeration[]{RequestStatusEnumeration.EXECUTED},
	                new RequestKindEnumeration[]{RequestKindEnumeration.SETTLE});
    
	      //Find the latest executed PAYE request for this agreement between the tax-year start and the start date
	      int x=0;
	      // The tax-year start is the lower bound. If no PAYE request is found strictly between it
	      // and dateFrom, it stays as the latest date.
	      Date latestRequestedDate = taxYearStartDate;
	      
	      //Only PAYE requests with requested dates after the 
	      //latest date found so far and before the start date are considered
	      for(;x<SetReqs.length;x++){
	      	RequestVO nsRequest = SetReqs[x];
	   
	   		RequestVO[] PAYERequests = RequestUtil.getAgreementBPO(SRSLogicContext.getSRSLogicContext()).getRequests(appContext,
                nsRequest,
                new RequestStatusEnumeration[]{RequestStatusEnumeration.EXECUTED},
                new RequestKindEnumeration[]{RequestKindEnumeration.PAYE});
	    
		    for(int y=0;y<PAYERequests.length;y++)
		    {
		    	RequestVO payeRequest = PAYERequests[y];
		    	logger.info(agreementDO.getObjectOid()+"  ,REQUEST DATE "+payeRequest.getRequestedDate().toString());
		    	// Both bounds are strict, so a PAYE request dated exactly on the tax-year start or
		    	// on dateFrom is ignored.
		    	if(payeRequest.getRequestedDate().after(latestRequestedDate) && payeRequest.getRequestedDate().before(dateFrom))
		    	{
		    		latestRequestedDate = payeRequest.getRequestedDate();
		    	}
		    }
	      }
    
    
	  //Calculate how many days since the last PAYE request, we need to know if more than 1 day
	  int days = 0;
      //Calculate the difference of days between the current PAYE request date and the 
      //latest date of any previous PAYE requests for the current tax period or,
      //if no other PAYE requests have been done, to the tax year start date
      double difference =  dateFrom.getTime()- latestRequestedDate.getTime();
      // A gap of one day or less (86400000 ms) gives zero days. A larger gap is rounded up, so 1.5
      // days gives 2 and -1.5 days gives -1.
      if (Math.abs(difference) > 86400000)
            days = (int)Math.ceil((double)difference/(double)86400000);
      System.out.println(days);
    
      // A negative count means the latest date found is after dateFrom. This can only happen when
      // the tax-year start itself is after dateFrom.
      if(days <= 0) //The latest PAYE request lies within a day of the start date or after it
       	return;

	      // The wrap-up is dated one day before the period start; for example, a period starting
	      // on the 1st gives a wrap-up dated the last day of the month before. It is raised only
	      // if that date is after the tax-year start.
	      long newPAYERequestDate = dateFrom.getTime() - 86400000;
	      if(newPAYERequestDate > taxYearStartDate.getTime()){   
	      //Execute the wrapup
	      logger.info(agreementDO.getObjectOid()+" - Executing wrap-up with date "+(new Date(newPAYERequestDate)).toString());
	      RequestDO	newPAYERequest = createSecondaryRequest(appContext, settleBalanceRequest,
                  DateUtil.utilToSqlDate(new Date(newPAYERequestDate)),
                  RequestKind.PAYE);
	      // The registration is looked up for the new PAYE request before it is executed.
	      PAYERegisteredRuleLogic.getRegistration(appContext,newPAYERequest,logicContext);
	      OnlyActualUtil.execute(appContext,newPAYERequest, logicContext);
	      }
    }catch(OnlyActualNotFoundException e){
    	// A failed wrap-up fails the settlement, before VAT, the net settlement or payment run.
    	throw new LogicExecutionException("Failed to execute the wrap-up PAYE for agreement " + agreementDO.getObjectOid(), 0, 0, e);
    }catch(RemoteException e){
    	throw new LogicExecutionException("Failed to execute the wrap-up PAYE for agreement " + agreementDO.getObjectOid(), 0, 0, e);
    }catch(LogicExecutionException e){
    	throw e;
    }
}

    
}
