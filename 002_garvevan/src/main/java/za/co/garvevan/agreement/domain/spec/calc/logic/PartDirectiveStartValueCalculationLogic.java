/*
 * Sets the effective start of the one active tax directive for a request and, for a part-year
 * directive, finds the PAYE request that the directive is limited to. The directive start is
 * compared with the start dates of two tax years held on the logic context and with the agreement
 * start date. The directive is marked full-year when both tax-year comparisons are negative and
 * the agreement comparison is zero or less, or when either tax-year comparison is zero or more; in
 * the second case its start also moves to the second tax year's start. Otherwise the request
 * enquiry service is asked for the first PAYE request with tax basis 4 between the directive start
 * and the requested date. A found request's date and oid are stored on the request, and its
 * monthly and annual amounts on the context; if none is found, the directive rule result becomes
 * FALSE.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.rule.logic.RuleLogic;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.TaxYearVO;
import za.co.garvevan.business.request.IRequestEnquiryManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.party.vo.DirectiveVO;
import za.co.garvevan.party.vo.IncomeTaxRegistrationVO;
import za.co.garvevan.persistence.agreement.entity.fastlane.PAYERequestFLO;
import za.co.garvevan.srs.util.agreement.RuleResultEnumerationUtil;

/**
 * Description: Determines the effective start date of a tax directive and the
 * PAYE request it is limited to.
 */
public class PartDirectiveStartValueCalculationLogic extends BasicCalculationLogic {

	// - F I E L D - S E G M E N T
	private Logger logger = Logger.getLogger(this.getClass());

	// - P U B L I C - M E T H O D - S E G M E N T
	public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext)
			throws LogicExecutionException {

		// The agreement supplies the oid for the PAYE request search and the start date used in
		// the comparisons.
		AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext
				.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();

		DateUtil dateUtil = DateUtil.getInstance();

		// Only the date part is kept, so the time of day plays no part in the search window.
		Date requestedDate = dateUtil.getDatePart(requestDO.getRequestedDate());
		appContext.getEffectiveDate();
        Long payeRequestOid = null;
		boolean isFullYearDirective = false;
		
		// Throws unless exactly one directive is present.
		DirectiveVO directiveVO = this.getDirective(logicContext);
		Date dirEffectiveDate = directiveVO.getEffectiveFrom();
		BigDecimal monthlyPaymentAmount = null;
		BigDecimal annualPaymentAmount = null;
		
		if (logger.isDebugEnabled()) {
			logger.debug("jzb0608 - PartDirective : Processing for request "
					+ requestDO.getObjectOid()
					+ "   directive start date = " + dirEffectiveDate);
		}

		// Both tax years must already be on the logic context; if either is missing the
		// calculation stops with a fatal error.
		TaxYearVO taxYear = (TaxYearVO) logicContext.getAttribute(LogicContextValue.TAX_YEAR_SARS);
		if (taxYear == null) {
			throw new LogicExecutionException(
					"Part Directive Calculation - SARS tax year value is required, was null",
					0, ExceptionUtils.FATAL);
		}
		TaxYearVO libertyYear = (TaxYearVO) logicContext.getAttribute(LogicContextValue.TAX_YEAR_LIBERTY);
		if (libertyYear == null) {
			throw new LogicExecutionException(
					"Part Directive Calculation - Liberty tax year value is required, was null",
					0, ExceptionUtils.FATAL);
		}

		// compare the directive start date to the SARS and Liberty tax year
		// starts and to the agreement start

		long compareValTaxYear = dateUtil.compareDatePart(taxYear.getStartDate(), dirEffectiveDate);
		long compareValLibertyYear = dateUtil.compareDatePart(libertyYear.getStartDate(), dirEffectiveDate);
		long compareValAgreementStart = dateUtil.compareDatePart(dirEffectiveDate, agreementDO.getStartDate());

		if (logger.isDebugEnabled()) {
			logger.debug("Compare Directive to tax years SARS taxYear="
					+ taxYear.getStartDate() + "  ,liberty taxYear="
					+ libertyYear + "  ,directive start="
					+ dirEffectiveDate + "  ,agreement start="
					+ agreementDO.getStartDate() + "  ,Sars compare="
					+ compareValTaxYear + "  ,liberty compare="
					+ compareValLibertyYear + "  ,agreementStart compare="
					+ compareValAgreementStart);
		}

		// The only path that can leave isFullYearDirective false is both tax-year comparisons
		// negative together with a positive agreement-start comparison. That is the only case that
		// runs the PAYE request search.
		if (compareValTaxYear < 0 && compareValLibertyYear < 0) {
			if (compareValAgreementStart <= 0) {
			    logicContext.setAttribute(LogicContextValue.TAX_DIRECTIVE_FULL_YEAR, Boolean.TRUE);
			    isFullYearDirective = true;
			    logger.info("jzb0608 - directive start date limited to directive start (agreement start in year), FULL YEAR = " + dirEffectiveDate);
			}
		} else {
			// set directive start date to start of Liberty tax year
			// (might not be
			// same as SARS tax year)
	        dirEffectiveDate = libertyYear.getStartDate();
			if (compareValAgreementStart <= 0) {
	            dirEffectiveDate = libertyYear.getStartDate();
			}
			// Every path through this branch marks the directive full-year, whatever the agreement
			// comparison gives.
			logicContext.setAttribute(LogicContextValue.TAX_DIRECTIVE_FULL_YEAR, Boolean.TRUE);
			isFullYearDirective = true;
			logger.info("jzb0608 - directive start date limited to tax year start, FULL YEAR = "
							   + dirEffectiveDate);
		}
      
		// Find the first PAYE request after the directive start date and
		// before or equal to the requested date

        if (!isFullYearDirective) {
			logger.info("Find PAYE request for srsID "
					+ agreementDO.getObjectOid() + ", directive Effective Date = "
					+ dirEffectiveDate + ", requestedDate = "
					+ requestedDate + " and taxbasis = "
					+ 4);

	        // Tax basis 4 is sent to the service unchanged, and the window is from
	        // dirEffectiveDate to requestedDate.
	        PAYERequestFLO payeRequestFlo = getRequestEnquiryManager().findFirstPAYERequestForTaxbasis(
							agreementDO.getObjectOid(),
							dirEffectiveDate, requestedDate,
							4);
	        if (payeRequestFlo == null) {
				logger.warn("No standard employee PAYE request found after directive start for srsID "
								+ agreementDO.getObjectOid() + ".  Setting isDirective to false and reverting to tax tables.");
		        // With no request found, payeRequestOid stays null, so the store step below skips
		        // the request properties. The tax directive rule result is set to FALSE.
		        dirEffectiveDate = null;
		        logicContext.setAttribute(LogicContextValue.TAX_DIRECTIVE_RULE_RESULT, RuleResultEnumeration.FALSE);
	        } else {
				if (logger.isDebugEnabled()) {
					logger.debug("Found previous request and updated directive date for srsID "
									+ agreementDO.getObjectOid() + " date set to "
									+ payeRequestFlo.getRequestedDate()
                                    + " with requestOid " + payeRequestFlo.getPayeId() + ".  Monthly TE = "
									+ payeRequestFlo.getMonthlyPaymentAmount() 
									+ ",  annual TE = "
									+ payeRequestFlo.getAnnualPaymentAmount());
				}
		        // use this request's date as the directive start date
		        dirEffectiveDate = payeRequestFlo.getRequestedDate();
                // These three values are kept only on this path; the store step below depends on
                // payeRequestOid.
                payeRequestOid = payeRequestFlo.getPayeId();
                monthlyPaymentAmount = payeRequestFlo.getMonthlyPaymentAmount();
                annualPaymentAmount = payeRequestFlo.getAnnualPaymentAmount();
			}
        }

        // store the results on the request and the logic context
        if (payeRequestOid != null) {
	        // On full-year paths payeRequestOid is still null, so control goes to the else branch
	        // and nothing is written to the request.
	        PropertyUtil.setDatePropertyOfKind(requestDO,
	                PropertyKindEnumeration.DIRECTIVE_EFFECTIVE_STARTDATE.getValue(),
	                dirEffectiveDate);
            PropertyUtil.setValueOfPropertyOfKind(requestDO,
                    PropertyKindEnumeration.DIRECTIVE_LIMIT_PAYE_REQUESTOID.getValue(),
                    payeRequestOid);
            logicContext.setAttribute(LogicContextValue.LIMITDIRECTIVE_MIN_ANNUAL_EARNINGS, annualPaymentAmount);
            logicContext.setAttribute(LogicContextValue.LIMITDIRECTIVE_MIN_MONTHLY_EARNINGS, monthlyPaymentAmount);
			logger.info("Found previous request and updated directive date for srsID "
					+ agreementDO.getObjectOid() + " date set to "
					+ dirEffectiveDate + " with requestOid " + payeRequestOid + ".  Monthly TE = "
					+ monthlyPaymentAmount
					+ ",  annual TE = "
					+ annualPaymentAmount);
        } else {
			logger.warn("No standard employee PAYE request found after directive start for srsID "
							+ agreementDO.getObjectOid() + ".  Not setting property DIRECTIVE_LIMIT_PAYE_REQUESTOID or DIRECTIVE_EFFECTIVE_STARTDATE.");
        }
		return null;
	}

	/**
	 * Looks up the service on every call. A NamingException becomes a LogicExecutionException that
	 * keeps the cause and its message.
	 */
	protected IRequestEnquiryManagement getRequestEnquiryManager()
			throws LogicExecutionException {
		try {
			return (IRequestEnquiryManagement) ServiceLocator.lookupService(
					IRequestEnquiryManagement.class);
		} catch (NamingException e) {
			throw new LogicExecutionException(
					"Could not find the Request Enquiry Management Bean. MSG: "
							+ e.getMessage(), 0, 0, e);
		}
	}

	protected DirectiveVO getDirective(LogicContext logicContext)
	    throws LogicExecutionException {
        IncomeTaxRegistrationVO incomeTaxRegistration = (IncomeTaxRegistrationVO)logicContext.getAttribute(LogicContextValue.INCOME_TAX_REGISTRATION);
        Collection<DirectiveVO> directiveCol = incomeTaxRegistration != null ? incomeTaxRegistration.getDirectives() : null;
	    // Accepts a collection of size exactly one. A missing income tax registration or missing
	    // collection gives a message ending in "null".
	    if (directiveCol == null || directiveCol.size() == 0 || directiveCol.size() != 1 ) {
	        throw new LogicExecutionException("Part Directive Start Value Calculcation expected one directive to be active, found "
	            + (directiveCol != null ? directiveCol.size() : null),
	            0, ExceptionUtils.FATAL);
	    }
	    // With exactly one element, the iterator's first element is the directive.
	    return directiveCol.iterator().next();
	}
	
	/**
	 * True only when RuleResultEnumerationUtil.isTrue accepts the rule's result for this request
	 * and context.
	 */
	private boolean evaluateRule(RuleLogic ruleLogic, ApplicationContext appContext,
			RequestDO requestDO, LogicContext logicContext)
			throws LogicExecutionException {
		boolean result = RuleResultEnumerationUtil.isTrue(ruleLogic
				.execute(appContext, requestDO, logicContext));

		return result;
	}

	public Object execute(ApplicationContext appContext, StructuredActualDO context,
			LogicContext logicContext) throws LogicExecutionException {
		// The actual must be a RequestDO; any other type raises ClassCastException.
		RequestDO requestDO = (RequestDO) context;
		execute(appContext, requestDO, logicContext);

		return null;
	}
}
