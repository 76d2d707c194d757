package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.util.Date;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.RuleKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.RuleResultDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.rule.logic.HasDateOfBirthRuleLogic;
import za.co.garvevan.agreement.domain.spec.rule.logic.IsBrokerBranchFranchiseRuleLogic;
import za.co.garvevan.agreement.domain.spec.rule.logic.IsBrokerRuleLogic;
import za.co.garvevan.agreement.domain.spec.rule.logic.IsCorporateRegistrationRuleLogic;
import za.co.garvevan.agreement.domain.spec.rule.logic.IsExemptionCertificateRuleLogic;
import za.co.garvevan.agreement.domain.spec.rule.logic.IsLabourBrokerRuleLogic;
import za.co.garvevan.agreement.domain.spec.rule.logic.IsPersonalServicesCompanyRuleLogic;
import za.co.garvevan.agreement.domain.spec.rule.logic.IsPersonalServicesTrustRuleLogic;
import za.co.garvevan.agreement.domain.spec.rule.logic.IsStatutoryNonStandardEmployeeTaxRuleLogic;
import za.co.garvevan.agreement.domain.spec.rule.logic.IsTaxDirectiveRuleLogic;
import za.co.garvevan.agreement.domain.spec.rule.logic.RuleLogic;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RuleResultEnumerationUtil;

/**
 * Derives the employee tax basis code from a fixed order of rule checks and stores it on the
 * agreement and the request.
 */
public class TaxBasisCalculationLogic extends BasicCalculationLogic {
	
	/**
	 * Rule instances are shared statically across all executions of this class.
	 */
	private static final RuleLogic IS_TAX_DIRECTIVE_RULE = new IsTaxDirectiveRuleLogic();
	private static final RuleLogic HAS_DATE_OF_BIRTH_RULE = new HasDateOfBirthRuleLogic();
	private static final RuleLogic IS_LABOUR_BROKER_RULE = new IsLabourBrokerRuleLogic();
	private static final RuleLogic HAS_EXEMPTION_CERT_RULE = new IsExemptionCertificateRuleLogic();
	private static final RuleLogic IS_BROKER_RULE = new IsBrokerRuleLogic();
	private static final RuleLogic IS_BROKER_BRANCH_FRANCHISE_RULE = new IsBrokerBranchFranchiseRuleLogic();
	private static final RuleLogic IS_STAT_NON_STD_EMP_TAX_RULE = new IsStatutoryNonStandardEmployeeTaxRuleLogic();
	private static final RuleLogic IS_CORPORATE_REGISTRATION_RULE = new IsCorporateRegistrationRuleLogic();
	private static final RuleLogic IS_PERSONAL_SERVICES_COMPANY_RULE = new IsPersonalServicesCompanyRuleLogic();
	private static final RuleLogic IS_PERSONAL_SERVICES_TRUST_RULE = new IsPersonalServicesTrustRuleLogic();
	
	private Logger logger = Logger.getLogger(getClass());
	
	/**
	 * @see za.co.garvevan.agreement.domain.spec.calc.logic.CalculationLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.StructuredActualDO, za.co.garvevan.agreement.domain.spec.logic.LogicContext)
	 */
	public Object execute(final ApplicationContext appContext,
						  final RequestDO requestDO,
						  final LogicContext logicContext) throws LogicExecutionException {

		// Retrieve the agreement from the logic context
		AgreementDO agreementDO =
			(AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();

		Date effectiveDate = requestDO.getRequestedDate();
		// The requested date is published as the effective date before any rule runs, so the rules
		// below evaluate against it.
		logicContext.setAttribute(LogicContextValue.EFFECTIVE_DATE,effectiveDate);
		
		boolean hasDateOfBirth = evaluateRule(HAS_DATE_OF_BIRTH_RULE, appContext, requestDO, logicContext);
		
		// Default this value as false
		boolean hasTaxDirective = false;

		/**
		 * Use the existing tax directive rule result where available,
		 * otherwise evaluate the rule again.
		 */
		try {
			//Try and leverage off the previous tax directive rule result
			RuleResultDO resultDO = requestDO.getRuleResultOfKind(RuleKindEnumeration.ISTAXDIRECTIVERULE.getValue());
			// A stored rule result is preferred; a false one can still be raised to true by a
			// result in the logic context, but a stored true is never lowered.
			hasTaxDirective = RuleResultEnumerationUtil.isTrue(resultDO.getValue());

			RuleResultEnumeration directiveResult = (RuleResultEnumeration) logicContext.getAttribute(LogicContextValue.TAX_DIRECTIVE_RULE_RESULT);
			logger.info("dev0001 - Tax directive is " + hasTaxDirective + "  - result was = " + resultDO.getValue()  + "  - found logicContext result = " + directiveResult);
			
			if (!hasTaxDirective && directiveResult != null) {
				//This overwrite the previous value
				hasTaxDirective = RuleResultEnumerationUtil.isTrue(directiveResult);
				logger.info("dev0001 - (updated) Tax directive is changed to " + hasTaxDirective );
			}
		} 
		catch (KindNotFoundException e) {
			logger.warn("dev0001 - Can't find tax directive rule result.  Run the rule again.");
			// Without a stored result the rule is evaluated afresh.
			hasTaxDirective = evaluateRule(IS_TAX_DIRECTIVE_RULE, appContext, requestDO, logicContext);
		}
		
		// Never set to true here, so the active and passive directive branches always produce the
		// same basis 1.
		boolean hasActiveDirective = false;
		
    	// Evaluated once up front because both the date-of-birth and company branches use it.
    	boolean isBroker = evaluateRule(IS_BROKER_RULE, appContext, requestDO, logicContext);
    	
		// Initialise the tax basis result
		Integer taxBasis = new Integer(0);
		
		// Date of birth separates individuals from companies; within individuals a broker yields 9
		// before the directive is checked.
		if (hasDateOfBirth) {
			
	    	if (isBroker) {
	    		taxBasis = new Integer(9); //Simplified Individual
	    	}
	    	else {
				// there is date of birth
				if (hasTaxDirective) {
					if (hasActiveDirective) {
						// Individual employee has active tax directive
						taxBasis = new Integer(1);
					}
					else {
						// Individual employee has passive tax directive
						taxBasis = new Integer(1);
					}
				}
				else {
					// For individuals both labour broker and standard employee map to basis 4;
					// only an exemption certificate gives 2.
					if (evaluateRule(IS_LABOUR_BROKER_RULE, appContext, requestDO, logicContext)) {
						// Individual employee is labour broker - no tax directive
						taxBasis = new Integer(4);
					}
					else {
						if (evaluateRule(HAS_EXEMPTION_CERT_RULE, appContext, requestDO, logicContext)) {
							// Individual employee has exemption certificate - no tax directive
							taxBasis = new Integer(2);
						}
						else {
							// Standard Individual employee - no tax directive
							taxBasis = new Integer(4);
						}
					}
				}
	    	}
	
		}
		else {
			// no date of birth
			if (hasTaxDirective) {
				// For companies a tax directive gives 1 regardless of any other rule.
				if (hasActiveDirective)		{
					// Company employee has active tax directive
					taxBasis = new Integer(1);
				}
				else {
					// Company employee has passive tax directive
					taxBasis = new Integer(1);
				}
			}
			else {
				// Short-circuit: the corporate registration rule is evaluated only when the labour
				// broker rule is true.
				if (evaluateRule(IS_LABOUR_BROKER_RULE, appContext, requestDO, logicContext)
					&& evaluateRule(IS_CORPORATE_REGISTRATION_RULE, appContext, requestDO, logicContext)) {
					// Company employee is labour broker - no tax directive
					taxBasis = new Integer(8);
				}
				else {
					if (evaluateRule(HAS_EXEMPTION_CERT_RULE, appContext, requestDO, logicContext)) {
						// Company employee has exemption certificate - no tax directive
						taxBasis = new Integer(2);
					}
					else {
						// Checked in order PSC (6), PST (7), broker (9); the first true rule wins
						// and anything else falls to 8.
						if (evaluateRule(IS_PERSONAL_SERVICES_COMPANY_RULE, appContext, requestDO, logicContext)) {
							//PSC - no tax directive
							taxBasis = new Integer(6);
						} else if (evaluateRule(IS_PERSONAL_SERVICES_TRUST_RULE, appContext, requestDO, logicContext)) {
							// PST no tax directive 
							taxBasis = new Integer(7); 
						} else if (isBroker) {
							//Simplified Company
							taxBasis = new Integer(9);
						}else {
							// default Company 
							logger.info("WARNING:*** Default Company TaxBasis: Agreement " + agreementDO.getExternalReference());
							taxBasis = new Integer(8); 
						}
					}
				}
			}
		}

		// Null check on the agreement comes after it was already dereferenced when logging the
		// default company case.
		logger.info("TaxBasis:" + taxBasis + " for agreement " + ((agreementDO != null) ? agreementDO.getComponentOid() : null));
		// Set this result into the logic context for other subsequent logic to be able to use
		logicContext.setAttribute(LogicContextValue.TAX_BASIS, taxBasis);
		
		//Only disable if specifically required, where the tax basis 
		//should not be updated
		if ( logicContext.getAttribute(LogicContextValue.TAX_TAXBASIS_DISABLE_UPDATE) == null)
		{
		    //Update the tax basis on the agreement and the request
			PropertyUtil.setValueOfPropertyOfKind(agreementDO, PropertyKind.EMPLOYEETAXBASIS, taxBasis);
			PropertyUtil.setValueOfPropertyOfKind(requestDO, PropertyKind.CALC_TAXBASIS, taxBasis);
		}
		else 
		{
		    logger.warn("Taxbasis updates disabled for this request " + requestDO.getObjectOid());
		}
		
		return null;
	}
	

	/**
	 * Evaluates a rule
	 * 
	 * @param ruleLogic rule logic
	 * @param appContext application context
	 * @param requestDO request domain object
	 * @param logicContext logic context
	 * @return boolean
	 * @throws LogicExecutionException
	 */
	private boolean evaluateRule(
		final RuleLogic ruleLogic,
		final ApplicationContext appContext,
		final RequestDO requestDO,
		final LogicContext logicContext) 
		throws LogicExecutionException {
	
		boolean result;

		// A rule result counts as true only when the utility reports it as true; any other result
		// is false.
		result = RuleResultEnumerationUtil.isTrue(ruleLogic.execute(appContext, requestDO, logicContext));
		
		return result;
	}
	
	
	/**
	 * @see za.co.garvevan.agreement.domain.spec.calc.logic.CalculationLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.StructuredActualDO)
	 */
	public Object execute(final ApplicationContext appContext, final StructuredActualDO context)
		throws LogicExecutionException {
		
		return null;
	}

	
	/**
	 * @see za.co.garvevan.agreement.domain.spec.calc.logic.CalculationLogic#execute(za.co.garvevan.common.domain.ApplicationContext, za.co.garvevan.agreement.domain.actual.StructuredActualDO, za.co.garvevan.agreement.domain.spec.logic.LogicContext)
	 */
	public Object execute(final ApplicationContext appContext, final StructuredActualDO context, final LogicContext logicContext)
		throws LogicExecutionException {
		
		RequestDO requestDO = (RequestDO) context;
		execute(appContext, requestDO, logicContext);
		
		return null;
	}
}
