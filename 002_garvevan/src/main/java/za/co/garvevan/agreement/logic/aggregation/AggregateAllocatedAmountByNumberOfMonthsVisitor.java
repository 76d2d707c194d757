/*
 * Sums allocated DPE amounts into a list indexed by the DPE's number of months. The list starts
 * with 27 zero buckets, indices 0 to 26, and is stored on an incentive request property.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.util.List;

import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.srs.util.BigDecimalUtil;

public class AggregateAllocatedAmountByNumberOfMonthsVisitor extends
		AggregationVisitor {

	private List amountAggregateList = BigDecimalUtil.createZeroAmountList(27);

	public void visit(VisitableElement element) {
		DPEVistableElement dpe = (DPEVistableElement)element;
		incrementAggregateList(dpe.getNumberOfMonths(),dpe.getAllocatedAmount());
	}

	protected void incrementAggregateList(int index, BigDecimal value){
		// A larger month count first pads the list with zero buckets up to index, then adds
		// the value at index.
		if(index >= amountAggregateList.size()){
			while(amountAggregateList.size() < index){
				amountAggregateList.add(BigDecimal.ZERO);
			}
			// After padding, the size equals index, so add appends exactly at index; for example,
			// index 30 on a 27-element list adds zeros at 27, 28 and 29 and then the value at 30.
			amountAggregateList.add(index,value);
		}
		else{
			BigDecimal current = (BigDecimal)amountAggregateList.get(index);
			if(current!=null){
				amountAggregateList.set(index, (BigDecimalUtil.add(current,value)));
				}
			else{
				// A null bucket takes the value directly, instead of being added to.
				amountAggregateList.set(index, value);
			}
		}
	}
	
	public void storeResult(RequestDO incentiveRequest, int propertyKind){
		PropertyUtil.setListPropertyOfKind(
			incentiveRequest,
			propertyKind,
			amountAggregateList);
	}

}
