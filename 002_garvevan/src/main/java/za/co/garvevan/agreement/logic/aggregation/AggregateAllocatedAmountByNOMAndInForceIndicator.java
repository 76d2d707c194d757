/*
 * Splits DPEs by in-force indicator between two separate month-count aggregators. In-force and
 * not-in-force allocated amounts are therefore totalled apart and stored to different request
 * properties.
 */
package za.co.garvevan.agreement.logic.aggregation;

import za.co.garvevan.agreement.domain.actual.RequestDO;

public class AggregateAllocatedAmountByNOMAndInForceIndicator extends AggregationVisitor {


	AggregateAllocatedAmountByNumberOfMonthsVisitor activeVistor = new AggregateAllocatedAmountByNumberOfMonthsVisitor();
	AggregateAllocatedAmountByNumberOfMonthsVisitor inActiveVistor = new AggregateAllocatedAmountByNumberOfMonthsVisitor();

	public void visit(VisitableElement element) {
		DPEVistableElement dpe = (DPEVistableElement)element;
		
		// Each element reaches exactly one of the two inner visitors.
		if(dpe.getInForceIndicator()){
			activeVistor.visit(element);
		}
		else{
			inActiveVistor.visit(element);
		}	
	}
	
	
	public void storeActiveResult(RequestDO incentiveRequest, int propertyKind){
		activeVistor.storeResult(incentiveRequest,propertyKind);
	}
	
	public void storeInActiveResult(RequestDO incentiveRequest, int propertyKind){
		inActiveVistor.storeResult(incentiveRequest,propertyKind);
	}
	

}
