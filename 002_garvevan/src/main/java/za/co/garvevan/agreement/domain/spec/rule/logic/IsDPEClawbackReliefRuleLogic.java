/*
 * Decides whether a distribute-policy-earning request qualifies for clawback relief and, when it
 * does, publishes the matching relief record on the application context. execute reads the
 * request's selected guarantee first. It then looks up a relief record by commission kind and
 * product reference, and rejects franchise agreements whose relief is configured to go into the
 * pool. Last, when the logic context holds an original request, it checks the template and
 * distribution kind pair. The franchise and template checks both read the agreement from the
 * application context property "AgreementDO" and throw LogicExecutionException when it is absent.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.request.behaviourlogic.DPEClawbackReliefHelper;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningPropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.helpers.config.HelperConfigParameterTypes;
import za.co.garvevan.helpers.config.HelpersParameterFactory;
import za.co.garvevan.interfaces.agreements.AgreementKindType;
import za.co.garvevan.persistence.rating.entity.fastlane.DPEClawbackReliefFlo;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RuleResultEnumerationUtil;
import za.co.garvevan.srs.util.agreement.exception.PropertyKindNotFoundException;

public class IsDPEClawbackReliefRuleLogic implements RuleLogic {

	Logger logger = Logger.getLogger(getClass());

	/**
	 * Returns true if the commission+product satisfies the COVID-19 clawback relief criteria
	 */
	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext,
			LogicContext logicContext) throws LogicExecutionException {

		// Stays null when the property lookup throws, so a missing guarantee property is only
		// logged and ends in FALSE rather than propagating.
		Integer guaranteeSelected = null;
		RequestDO requestDO = (RequestDO)evaluationContext;
		try {
			guaranteeSelected = za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningPropertyUtil.getIntegerPropertyOfKind(appContext, requestDO, PropertyKind.GUARANTEESELECTED);
		}
		catch(PropertyKindNotFoundException ex) {
			logger.warn("Unable to retrieve property from request "+ex.getMessage());
		}

		// Only the guarantee values 10 and 11 go on to the relief checks; any other value, or
		// null, falls through to FALSE.
		if(guaranteeSelected != null && (guaranteeSelected == 10 || guaranteeSelected == 11)) {

			// The relief lookup runs first, so a request with no matching relief record returns
			// FALSE without reading configuration or the agreement.
			DPEClawbackReliefFlo floObject = getReliefObject(appContext, requestDO);
			if(floObject == null) {
				return RuleResultEnumeration.FALSE;
			}
			
			// This runs before the template check, so a franchise whose relief goes to the pool is
			// excluded whatever its template.
			boolean isFranchiseIntoPoolTransaction = isFranchiseIntoPoolTransaction(appContext, requestDO);
			if(isFranchiseIntoPoolTransaction) {
				logger.info("#JB - Rule - false due to is franchise into pool for "+requestDO.getObjectOid());
				return RuleResultEnumeration.FALSE;
			}
			
			/* Check for restrictions in logic context */
			if(!isTemplateDistributionCombinationAllowed(appContext, logicContext, requestDO)) {
				logger.info("#JB - Rule - false due to template for "+requestDO.getObjectOid());
				return RuleResultEnumeration.FALSE;
			}
			
			if(floObject != null) {
				// Set only after every check above has passed, so code run after this rule can
				// read the matched relief record from this key on the TRUE path.
				appContext.setCustomProperty("za.co.garvevan.AttributeName.dpeClawbackReliefObject", floObject);
				
				return RuleResultEnumeration.TRUE;
			}
		}
		return RuleResultEnumeration.FALSE;
	}
	
	/**
	 * Returns true only when the COVID_RELIEF_FRANCHISE_TO_POOL parameter is true, the agreement
	 * kind is franchise and DistributionScheduleRuleLogic gives TRUE for the request. A null or
	 * false parameter returns false without reading the agreement.
	 */
	private boolean isFranchiseIntoPoolTransaction(ApplicationContext appContext, RequestDO requestDO) throws LogicExecutionException {
		
		/* Determine if this is a Franchise agreement whose relief goes into the pool */
		
		Boolean isFranchiseExcludeIntoPool = (Boolean)HelpersParameterFactory.getInstance().getParameter(HelperConfigParameterTypes.COVID_RELIEF_FRANCHISE_TO_POOL, Boolean.class);
		if(isFranchiseExcludeIntoPool!=null && isFranchiseExcludeIntoPool) {
			
			// The caller must already have placed the agreement on the application context; its
			// absence is treated as an error, not as a non-franchise case.
			AgreementDO agreementDO = (AgreementDO) appContext.getCustomProperty("AgreementDO");
			if (agreementDO == null) {
				logger.error("Unable to find agreementDO for DPE request "+requestDO.getObjectOid());
				throw new LogicExecutionException("Unable to retrieve agreement DO for request ID " + requestDO.getObjectOid(), 0, ExceptionUtils.ERROR);
			}
			
			if(agreementDO.getKind() != AgreementKindType.FRANCHISE.getKind()) {
				return false;
			}
			
			// A fresh, empty LogicContext is passed, so the schedule rule sees none of the
			// attributes held in the caller's logic context.
			RuleResultEnumeration ruleResult = new DistributionScheduleRuleLogic().execute(appContext, requestDO, new LogicContext());
			logger.info("Request id="+requestDO.getObjectOid()+" for agreement "+agreementDO.getObjectOid()+" is Franchise with intoPool result = "+ruleResult);
			
			if(RuleResultEnumerationUtil.isTrue(ruleResult)) {
				return true;
			}
			return false;
		}
		logger.info("COVID_RELIEF - Franchise Relief is NOT set to go to Pool");
		return false;
	}

	/**
	 * Both properties are expected to be present, because their values are unboxed with
	 * longValue() for the helper lookup. A null from the helper means no relief row matched, and
	 * execute turns that into FALSE.
	 */
	private DPEClawbackReliefFlo getReliefObject(ApplicationContext appContext, RequestDO requestDO) throws LogicExecutionException {
		
		Integer productRef = DistributePolicyEarningPropertyUtil.getIntegerPropertyOfKind(appContext, requestDO, PropertyKind.PRODUCT_REFERENCE);
		Integer commKind = DistributePolicyEarningPropertyUtil.getIntegerPropertyOfKind(appContext, requestDO, PropertyKind.COMMISSION_KIND);
		
		DPEClawbackReliefFlo floObject = DPEClawbackReliefHelper.getInstance().getDPEClawbackReliefFlo(commKind.longValue(), productRef.longValue());

		logger.info("Request id="+requestDO.getObjectOid()+" prodRef="+productRef+", commKind="+commKind+"  foundRelief DB Object="+(floObject!= null? " true  ID="+floObject.getId() : "false"));

		return floObject;
	}

	/**
	 * Returns true when the logic context holds no original DPE, either as a null attribute or as
	 * an OnlyActualDOSerialized wrapping null. Otherwise the template and distribution kind must
	 * form an included pair in DPEClawbackReliefHelper.
	 */
	private boolean isTemplateDistributionCombinationAllowed(ApplicationContext appContext, LogicContext logicContext,
			RequestDO requestDO) throws LogicExecutionException {

		/**
		 * We do not need to do anything if there was no original. If there was an original , the inclusions list must have values to match against
		 */
		
		Object origObject = logicContext.getAttribute(LogicContextValue.ORIGINAL_DPE);
		if(origObject == null || (origObject instanceof OnlyActualDOSerialized && ((OnlyActualDOSerialized)origObject).getOnlyActualDO()==null)) {
			logger.info("#JB - Request id="+requestDO.getObjectOid()+" no original DPE found, template is allowed");
			return true;
		}
		
		AgreementDO agreementDO = (AgreementDO) appContext.getCustomProperty("AgreementDO");
		// The agreement is required only on the path where an original exists; as in the franchise
		// check, its absence throws.
		if (agreementDO == null) {
			logger.error("Unable to find agreementDO for DPE request "+requestDO.getObjectOid());
			throw new LogicExecutionException("Unable to retrieve agreement DO for request ID " + requestDO.getObjectOid(), 0, ExceptionUtils.ERROR);
		}
		
		// This lookup returns a primitive int, unlike the Integer lookups used elsewhere in this
		// class.
		int distributionKind = DistributePolicyEarningPropertyUtil.getIntValuePropertyOfKind(appContext, requestDO, PropertyKind.DISTRIBUTION_KIND);
		// The template id may be absent from the context; a null template id matches no excluded
		// combination, so it is allowed.
		Integer templateId = (Integer) appContext.getCustomProperty("za.co.garvevan.AttributeName.templateId");
		
		boolean isAllowedTemplate = templateId == null || DPEClawbackReliefHelper.getInstance().isIncludedTemplateAndDistribution(templateId, distributionKind);
		
		logger.info("Request id="+requestDO.getObjectOid()+" template="+templateId+", distributionKind="+distributionKind+"  isAllowedTemplate="+isAllowedTemplate);
		
		return isAllowedTemplate;
	}
}
