package za.co.garvevan.agreement.domain.spec.rule.logic;

import java.util.Date;

import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;

/*
 * rule for checking whether request is available for creation
 *
 */
public class GenericRequestAvailabilityRuleLogic implements RuleLogic {
 
	@Override
	public RuleResultEnumeration execute( ApplicationContext appContext, StructuredActualDO evaluationContext, LogicContext logicContext) 
	        throws LogicExecutionException { 
				
		// The evaluation context must be a request.
		RequestDO childRequest = (RequestDO) evaluationContext; //(agreement request for which target product is to be created)

		ActualLifecycleStatus raisedStatus = null;
		ActualLifecycleStatus[] allActualLifecycleStatuses =
	                                 childRequest.getSpecification().getActualLifecycle().getAllActualLifeCycleStatuses();
		
		// Finds the lifecycle status named RAISED; if none exists raisedStatus stays null and the
		// equals check below treats every request as not raised.
		for (int i=0; i < allActualLifecycleStatuses.length; i++){			
			ActualLifecycleStatus actualLifecycleStatus = allActualLifecycleStatuses[i]; 
			if(RequestStatusEnumeration.RAISED.getDescription().equals(actualLifecycleStatus.getName())){
				raisedStatus = actualLifecycleStatus;
				System.out.println("RAISED STATUS IN GenericRequestAvailabilityRuleLogic is" + raisedStatus);
				break;		
			}
		}
		// if the request doesnt have a status of "Raised" rule is T.
		if (!(childRequest.getCurrentStatus().equals(raisedStatus))){	
					return RuleResultEnumeration.TRUE;}

		//find root parent 
		Object rootParent = null;
		RequestDO requestParent = childRequest;
		// Walks up the target chain through requests until the first non-request, which is cast to
		// an agreement below.
		while (true) {					
			rootParent = OnlyActualUtil.getTargetActual(requestParent);
				
			if (rootParent instanceof RequestDO) {
				requestParent = (RequestDO)rootParent;
			} else {
				//when we get here we've found the root - which would be agreement
				break;	
			}
		}
	       
		AgreementDO agreementDO = (AgreementDO)rootParent;
	       
		//get end date from parent
		Date endDate = agreementDO.getEndDate();
		
		//compare date
		if (endDate != null) {  //if end date is null rule is T
			// FALSE only when the agreement ended strictly before the requested date; ending on
			// the same instant still gives TRUE.
			if (endDate.getTime() < childRequest.getRequestedDate().getTime()){ //if endDate is less that request created date rule is F
				return RuleResultEnumeration.FALSE;	
			}
		}
		return RuleResultEnumeration.TRUE;
			
	}

	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) throws LogicExecutionException {
		return null;
	}

}
