/*
 * Decides whether the request's product has an applicable DPE benefit group. When a group is found
 * for the product and the request's movement code, it is stored on the application context rather
 * than the logic context. A missing product reference is logged and treated as not applicable.
 * TRUE requires both that DPEBenefitGroupHelper reports the product applicable and that it returns
 * a benefit group record.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningPropertyUtil;
import za.co.garvevan.business.dpe.helper.DPEBenefitGroupHelper;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.persistence.rating.entity.fastlane.DPEBenefitGroupFLO;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.exception.PropertyKindNotFoundException;

/**
 * Determines whether a DPE benefit group applies to the request's product and,
 * if so, stores it on the application context.
 */
public class IsDPEBenefitGroupApplicableRuleLogic implements  RuleLogic {

	/**
	 * Each instance has its own logger, named after the runtime class.
	 */
	Logger logger = Logger.getLogger(this.getClass());
	
    @Override
    public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext, LogicContext logicContext) throws LogicExecutionException {

		RequestDO requestDO = (RequestDO) evaluationContext;

		Integer productReference = null;
	
		try {
		    // PropertyKindNotFoundException is caught here, so a request without PRODUCT_REFERENCE
		    // yields FALSE instead of an error.
		    productReference = DistributePolicyEarningPropertyUtil.getIntegerPropertyOfKind(appContext, requestDO, PropertyKind.PRODUCT_REFERENCE);		
		} catch (PropertyKindNotFoundException e) {
			// product reference not found
			logger.warn("Unable to retrieve property from request in IsDPEBenefitGroupApplicableRuleLogic: " + e.getMessage());
		}
		
		if (productReference != null && DPEBenefitGroupHelper.getInstance().isBenefitGroupApplicableForProduct(productReference)) {
			DPEBenefitGroupFLO floObject = getDPEBenefitGroupFLO(appContext, requestDO);
			if (floObject != null) {
				// Later logic reads the group under this custom property key of the application
				// context. The LogicContext argument is never written.
				appContext.setCustomProperty("za.co.garvevan.AttributeName.dpeBenefitGroupRule", floObject);
				return RuleResultEnumeration.TRUE;				
			}
		}				
		return RuleResultEnumeration.FALSE;		
	}
	private DPEBenefitGroupFLO getDPEBenefitGroupFLO(ApplicationContext appContext, RequestDO requestDO) throws LogicExecutionException {
		DPEBenefitGroupFLO floObject = null;
		// The product reference is read again here rather than passed in. This helper is called
		// only after execute has read a non-null product reference.
		Integer productRef = DistributePolicyEarningPropertyUtil.getIntegerPropertyOfKind(appContext,requestDO,PropertyKind.PRODUCT_REFERENCE);
		String movementCode = DistributePolicyEarningPropertyUtil.getStringPropertyOfKind(appContext,requestDO,PropertyKind.MOVEMENT_CODE);
		// The movement code and product reference together select the group. A null result here
		// makes execute return FALSE.
		floObject = DPEBenefitGroupHelper.getInstance().getDPEBenefitGroupFLO(movementCode,productRef.longValue());
		// Logs at info on every lookup, showing the found group's id, or false when none matched.
		logger.info("Request id=" + requestDO.getObjectOid() +" prodRef=" + productRef + ", movementCode=" + movementCode + 
				"  found BenefitGroup Object=" + (floObject != null ? " true  ID="+ floObject.getId()  : "false"));
		return floObject;
	}

}
