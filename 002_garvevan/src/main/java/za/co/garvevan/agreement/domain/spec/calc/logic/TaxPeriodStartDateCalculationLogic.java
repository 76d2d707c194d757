package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.util.ArrayList;
import java.util.Date;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.actual.TemporalPropertyDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.TaxUtils;
import za.co.garvevan.agreement.domain.spec.util.ftx.TaxYearVO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.party.vo.DirectiveVO;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Works out the tax period start date as the latest of the basis-specific date, the tax year start
 * and the agreement start, and stores it on the logic context and the request.
 */
public class TaxPeriodStartDateCalculationLogic extends BasicCalculationLogic {

	Logger logger = Logger.getLogger(getClass()); 

	/**
	 * execute the calculation
	 * 
	 * @param appContext the application context
	 * @param requestDO the current request
	 * @param logicContext the logic context
	 * @return always null
	 * @throws LogicExecutionException
	 */

	public Object execute(ApplicationContext appContext, RequestDO requestDO,
		LogicContext logicContext) throws LogicExecutionException {
		AgreementDO agreementDO = (AgreementDO)((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
		Date effectiveDate = (Date)logicContext.getAttribute(LogicContextValue.EFFECTIVE_DATE);
		// Unboxing throws a NullPointerException if no tax basis is set in the context.
		int taxBasis = (Integer)(logicContext.getAttribute(LogicContextValue.TAX_BASIS));
		ArrayList list = new ArrayList();
		// tax year type 2: Liberty tax year, 1: SARS tax year
		TaxYearVO taxYearVO = TaxUtils.getTaxYear(appContext,effectiveDate,2);
		// Only used in the part-year directive log message.
		TaxYearVO sarsTaxYearVO = TaxUtils.getTaxYear(appContext,effectiveDate,1);
		Date taxYearStartDate = taxYearVO.getStartDate(); // Liberty Tax year start date
		int taxYear = taxYearVO.getTaxYear();
		if(taxYearStartDate == null){
		  throw new LogicExecutionException("TaxPeriodStartDateException: Startdate from rating is null", 0, ExceptionUtils.FATAL);			
		}
		if (agreementDO.getStartDate()==null){
			throw new LogicExecutionException("TaxPeriodStartDateException: Agreement Start Date is null", 0, ExceptionUtils.FATAL);			
		}

		// Any basis other than 5, 1, 8, 6 and 7 adds no date of its own, so only the tax year and
		// agreement starts apply.
		if (taxBasis == 5) {
			// if Tax Basis is PERSONAL, then taxPeriodStartDate is the date of the status property
			list.add(getPropertyStartDate(agreementDO, effectiveDate, PropertyKind.STATUS));
		}
		if (taxBasis == 1) {
			// if TaxBasis is Directive, then taxPeriodStartDate is the directive start date
			DirectiveVO directive = (DirectiveVO)logicContext.getAttribute(LogicContextValue.TAX_DIRECTIVE);
			if (directive == null){
				throw new LogicExecutionException("TaxPeriodStartDateException: Directive is null", 0, ExceptionUtils.FATAL);
			}
			Date tdStartDate = directive.getEffectiveFrom();
			if (tdStartDate == null){
				throw new LogicExecutionException("TaxPeriodStartDateException: Directive's effective from date is null", 0, ExceptionUtils.FATAL);
			}
			// Only use the directive start date if it is on or before the tax year start; part year directives are ignored
			if (DateUtil.isBeforeOrEqualTo(tdStartDate, taxYearStartDate)){
				list.add(tdStartDate);
			}else{
				// The directive date is left out, so the later of the tax year start and the
				// agreement start decides the period.
				logger.warn("dev0001  - Part year directive, ignoring PAYE split. directiveStart=" +tdStartDate + " ,sarsTaxYearStart=" + sarsTaxYearVO.getStartDate() + " ,libertyTaxYearStart=" + taxYearStartDate);
			}				
		}
		if (taxBasis == 8) {
			// if Tax Basis is CORPORATE, then taxPeriodStartDate is the corporate registration date
			PartyRegistrationVO corporateRegistration = (PartyRegistrationVO)logicContext.getAttribute(LogicContextValue.CORPORATE_REGISTRATION);
			if (corporateRegistration == null){
				throw new LogicExecutionException("TaxPeriodStartDateException: Corporate Registration is null", 0, ExceptionUtils.FATAL);			
			}
			Date crStartDate = corporateRegistration.getEffectiveFrom();
			if (crStartDate == null){
				throw new LogicExecutionException("TaxPeriodStartDateException: Corporate Registration effective from date is null", 0, ExceptionUtils.FATAL);			
			}
			list.add(crStartDate);
		}
		if (taxBasis == 6) {
			// if Tax Basis is PSC, then taxPeriodStartDate is the date of personalServicesCompany property
			list.add(getPropertyStartDate(agreementDO, effectiveDate, PropertyKind.PERSONALSERVICESCOMPANY));
		}
		if (taxBasis == 7) {
			// if Tax Basis is PST, then taxPeriodStartDate is the date of personalServicesTrust property
			list.add(getPropertyStartDate(agreementDO, effectiveDate, PropertyKind.PERSONALSERVICESTRUST));
		}
		// add start date of the tax year (global to agreement)
		list.add(taxYearStartDate);
		// add start date of the agreement
		list.add(agreementDO.getStartDate());		
		// We need to find the latest date (the 'most recent') from all the dates and that is the TaxPeriodStartDate. 
		Date taxPeriodStartDate = TaxUtils.getLatestDate(list);	
		// Store taxPeriodStartDate as a LogicContextValue
		logicContext.setAttribute(LogicContextValue.TAX_PERIOD_START_DATE, taxPeriodStartDate);
		// Store taxYear in logic context
		logicContext.setAttribute(LogicContextValue.TAX_YEAR, taxYear);
		// Set the start date of the tax calculation period on the request
		PropertyUtil.setDatePropertyOfKind(requestDO, PropertyKind.TAXPERIODSTARTDATE, taxPeriodStartDate);
		logger.info("TaxPeriodStartDateCalculation:"+ taxPeriodStartDate);
		return null;
	}

	
	/**
	 * Returns the effective-from date of the property value in force at the effective date; a
	 * missing property, value or date, or any other exception on the way, is reported as a fatal
	 * LogicExecutionException.
	 */
	protected Date getPropertyStartDate(AgreementDO agreement, Date effectiveDate, int propertyKind) throws LogicExecutionException{
		TemporalPropertyDO prop = null;
		TemporalPropertyValue propVal = null;
		Date result = null;
		// get the property first
		try{
			prop =  (TemporalPropertyDO)agreement.getPropertyOfKind(propertyKind);
			if(prop == null){
				throw new LogicExecutionException("TaxPeriodStartDateException: Property " + propertyKind + " not found", 0, ExceptionUtils.FATAL);
			}
		}catch(Exception e){
			// Also catches the exception thrown just above, so it is rethrown with the same
			// message and the cause is dropped.
			throw new LogicExecutionException("TaxPeriodStartDateException: Property " + propertyKind + " not found", 0, ExceptionUtils.FATAL);
		}
		// get the temporal value at given eff date:
		try{
			propVal = prop.getTemporalValue(DateUtil.utilToSqlDate(effectiveDate));
			if(propVal == null){
				throw new LogicExecutionException("TaxPeriodStartDateException: Temporal value not found for propertyKind " + propertyKind + " and eff date " + effectiveDate, 0, ExceptionUtils.FATAL);
			}
		}catch(Exception e){
			throw new LogicExecutionException("TaxPeriodStartDateException: Temporal value not found for propertyKind " + propertyKind + " and eff date " + effectiveDate, 0, ExceptionUtils.FATAL);
		}
		// then return the effective from date:
		try{
			result = propVal.getEffectiveFrom();
			if(result == null){
				throw new LogicExecutionException("TaxPeriodStartDateException getting 'effective from' of property of kind " + propertyKind, 0, ExceptionUtils.FATAL);
			}
			return result;
		}catch(Exception e){
			throw new LogicExecutionException("TaxPeriodStartDateException getting 'effective from' of property of kind " + propertyKind, 0, ExceptionUtils.FATAL);
		}
	}



	@Override
	public Object execute(ApplicationContext appContext,
			StructuredActualDO structuredActual) throws LogicExecutionException {
		return null;
	}

	public Object execute(ApplicationContext appContext,
			StructuredActualDO context, LogicContext logicContext)
			throws LogicExecutionException {
		RequestDO requestDO = (RequestDO) context;
		execute(appContext, requestDO, logicContext);
		return null;
	}
}
