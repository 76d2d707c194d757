/*
 * Looks up the income tax registration for the agreement held in the logic context, as of a date
 * derived from the request's requested date and two tax years. The static getRegistration stores
 * both tax years and the registration, or null when none is found, in the logic context. It moves
 * the application context's effective date for the lookup and puts it back afterwards. The
 * three-argument execute runs it and always returns TRUE, so a missing registration never fails
 * the rule.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.ftx.TaxYearVO;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.RatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.party.vo.IncomeTaxRegistrationVO;
import za.co.garvevan.srs.type.SRSType;

/**
 * This class registers the PAYE directive
 */
public class PAYERegisteredRuleLogic implements RuleLogic 
{
	static Logger logger = Logger.getLogger(PAYERegisteredRuleLogic.class);
	
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext, LogicContext args)	throws LogicExecutionException 
	{
		getRegistration(appContext, (RequestDO)evaluationContext, args);
		return RuleResultEnumeration.TRUE;
	}
	
	public static void getRegistration(ApplicationContext appContext, RequestDO request, LogicContext logicContext) throws LogicExecutionException
	{
		// The AGREEMENT attribute must hold an OnlyActualDOSerialized wrapping an AgreementDO, or
		// the cast fails.
		AgreementDO agreementDO = (AgreementDO)((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		
		Map taxYearMap = null;
		// finds the tax years for sars and liberty based upon the requested date
		taxYearMap = RatingUtil.getTaxYears(appContext, request.getRequestedDate());

		// Tax years are keyed by Integer 1 and 2. A missing key leaves null here, which throws
		// when its end date is read below.
		TaxYearVO sarsYear = (TaxYearVO)taxYearMap.get(new Integer(1));
		TaxYearVO libertyYear = (TaxYearVO)taxYearMap.get(new Integer(2));
					   
		logicContext.setAttribute(LogicContextValue.TAX_YEAR_LIBERTY, (Object)libertyYear);
		logicContext.setAttribute(LogicContextValue.TAX_YEAR_SARS, (Object)sarsYear);
		// Saved so that the date change made for the lookup can be undone at the end.
		Date oldDate = appContext.getEffectiveDate();
		// Guarded so that the long message, with its several date comparisons, is only built when
		// debug logging is on.
		if(logger.isDebugEnabled()){
		logger.debug("Directive dates\nRequestedDate="+request.getRequestedDate()+"\nSars end date="+sarsYear.getEndDate()+"\nLiberty end date="+libertyYear.getEndDate()
				+"\nIf logic="+(request.getRequestedDate().after(sarsYear.getEndDate()) && request.getRequestedDate().before(libertyYear.getEndDate()))
				+"\nIf logic 1 - after SARS="+request.getRequestedDate().after(sarsYear.getEndDate())+"\nIf logic 2 - before liberty="
				+request.getRequestedDate().before(libertyYear.getEndDate())
				+"\nIf logic 2v2 - before liberty="+(request.getRequestedDate().compareTo(libertyYear.getEndDate())<0)
				+"\nIf logic v2="+(request.getRequestedDate().after(sarsYear.getEndDate()) && request.getRequestedDate().compareTo(libertyYear.getEndDate())<=0));
		}
		DateUtil.getInstance();
		// Chooses the key-1 year end when the requested date falls after it and on or before the
		// key-2 year end; compareTo makes that upper bound inclusive, unlike before(). Any other
		// requested date, including one exactly on the key-1 end, uses the day before the
		// requested date.
		if (request.getRequestedDate().after(sarsYear.getEndDate())				 
			&& request.getRequestedDate().compareTo(libertyYear.getEndDate())<=0)
		{
			//should be using the SARS year end
			logger.info("In special tax period, using SARS end date for registrations  sars.enddate="+sarsYear.getEndDate());
			appContext.setEffectiveDate(sarsYear.getEndDate(-1));
		}
		else 
		{
			appContext.setEffectiveDate(getEndDate(-1,request.getRequestedDate()));
		}
		
		//retrieve the Tax directive
		logger.info("Retrieving Tax directive for date "+appContext.getEffectiveDate());
		IncomeTaxRegistrationVO registrationVO;
		try {
			// A LogicExecutionException from the lookup is treated the same as finding no
			// registration, so it never reaches the caller.
			registrationVO = (IncomeTaxRegistrationVO)PartyUtil.getRegistration(appContext, agreementDO, SRSType.INCOMETAXREGISTRATION);
			
		} catch (LogicExecutionException e) {
			registrationVO = null;
		}
		if (registrationVO == null)
			logger.info("No Registration found for agreement " + agreementDO.getTopLevelAgreementId());
		
		// Restores the entry date so that later users of appContext see it unchanged. The
		// registration is stored even when it is null.
		appContext.setEffectiveDate(oldDate);
		logicContext.setAttribute(LogicContextValue.INCOME_TAX_REGISTRATION, (Object)registrationVO);
	}

	/**
	 * Adjust the given date by the offset in days. 
	 * @param offSet the number of days to add
	 * @param endDate the date to adjust
	 * @return the given date, offset
	 */
	public static java.util.Date getEndDate(int offSet, Date endDate)
	{
		// Calendar.add rolls across month and year boundaries, so an offset of -1 on the first of
		// a month gives the last day of the previous month. The calendar uses the default time
		// zone.
		java.util.Calendar cal= java.util.Calendar.getInstance();
		cal.setTime(endDate);
		cal.add(java.util.Calendar.DATE, offSet);
		return cal.getTime();
	}

	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) throws LogicExecutionException
	{
		return null;
	}
}
