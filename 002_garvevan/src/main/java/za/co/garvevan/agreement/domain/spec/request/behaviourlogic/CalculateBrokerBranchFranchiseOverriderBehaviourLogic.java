/*
 * Calculates the broker branch franchise overrider incentive for a request and records it. A BBF
 * persistency secondary request is created and run first, so its persistency rator result can be
 * copied onto the incentive request. Next come the incentive paid to date for the overrider
 * money-provision type and an aggregation over IS_MANAGED_BY agreements with a
 * BBFOverriderVisitor. The overrider calculation then runs, and its AMOUNT is recorded against
 * that same type.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.ArrayList;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.SecondaryMeasureFactory;
import za.co.garvevan.agreement.logic.aggregation.BBFOverriderVisitor;
import za.co.garvevan.agreement.logic.aggregation.CalculateManagerAggregateUtil;
import za.co.garvevan.agreement.logic.aggregation.IntermediaryAgreementVisitor;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class CalculateBrokerBranchFranchiseOverriderBehaviourLogic extends
	CalculateIncentivesBehaviourLogic {

    @Override
    protected void execute(ApplicationContext appContext,
			   RequestDO incentiveRequest)
	throws LogicExecutionException {

    	// work out the persistency so that we can get the persistency rator
    	appContext.setCustomProperty("za.co.garvevan.AttributeName.reportingSAId",new Long(1));
	// The persistency request runs with its own fresh LogicContext, so nothing from the later
	// paid-to-date context reaches it.
	RequestDO persistencyRequest = 
	    SecondaryMeasureFactory.create(appContext, incentiveRequest, ComponentKind.BBF_PERSISTENCY);
	System.out.println(" Executing BBF Persistency Request ");
	OnlyActualUtil.execute(appContext, persistencyRequest, new LogicContext());
	System.out.println(" Finished executing BBF Persistency Request ");
    	
    	LogicContext logicContext = new LogicContext();
    	// get the list of MPE types already paid
    	long pobMPEType = 
	    SRSType.BROKERBRANCHFRANCHISEOVERRIDERINCENTIVE;
    	ArrayList mpeTypes = new ArrayList();
    	mpeTypes.add(new Long(pobMPEType));
    	// A one-entry list holding the overrider money-provision type goes under this key for the
    	// paid-to-date calculation, which runs with this context.
    	logicContext.setAttribute("INCENTIVE_MONEY_PROVISION_ELEMENT_TYPES", mpeTypes);
        OnlyActualUtil.performCalculationOfKind(incentiveRequest,
	    appContext,
	    CalculationKind.INCENTIVE_PAID_TO_DATE,
	    null, logicContext);
        
        // Only the IS_MANAGED_BY role is walked in the aggregation.
        int[] roleKinds = new int[1];
        roleKinds[0] = RoleKind.IS_MANAGED_BY;
        IntermediaryAgreementVisitor visitor = new BBFOverriderVisitor(appContext, incentiveRequest);
        CalculateManagerAggregateUtil.calculate(appContext,incentiveRequest,roleKinds,visitor);
	    
        // The rator is read from the persistency request, so that request must have run first. It
        // is copied onto the incentive request before the overrider calculation.
        BigDecimal persistencyRator = PropertyUtil.getBigDecimalPropertyOfKind(appContext,
        		persistencyRequest,PropertyKind.PERSISTENCY_RATOR_RESULT);
        PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, 
        		PropertyKind.PERSISTENCY_RATOR_RESULT, persistencyRator);
        
        OnlyActualUtil.performCalculationOfKind(incentiveRequest,
		        appContext,
		        CalculationKind.BROKER_BRANCH_FRANCHISE_OVERRIDER,
		        null);
    	// Records the overrider AMOUNT, passing the overrider type in all three type positions.
    	CalculateIncentivesUtil.recordResults(appContext, incentiveRequest, 	
			    		PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, 
			    				incentiveRequest,
			    				PropertyKind.AMOUNT),
			                            pobMPEType,
			                            pobMPEType,
			                            pobMPEType);
	    
	} // execute()

}
