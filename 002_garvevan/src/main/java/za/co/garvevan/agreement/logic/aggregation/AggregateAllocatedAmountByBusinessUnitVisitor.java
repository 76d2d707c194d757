package za.co.garvevan.agreement.logic.aggregation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.vo.ProductReferenceVO;

/**
 * Sums allocated amounts per product reference while visiting, then folds them into business units
 * only when asked.
 */
public class AggregateAllocatedAmountByBusinessUnitVisitor extends
		AggregateAllocatedAmountVisitor {

	/**
	 * The key is Integer, so a null product reference is stored under its own null key.
	 */
	private Map amountsByProductReference = new HashMap();
	private ArrayList productReferenceList = null;
	
	/**
	 * <p>storeResult.</p>
	 *
	 * @param incentiveRequest a {@link za.co.garvevan.agreement.domain.actual.RequestDO} object.
	 * @param propertyKind a int.
	 */
	public void storeResult(RequestDO incentiveRequest, int propertyKind){
		PropertyUtil.setListPropertyOfKind(
				incentiveRequest,
				propertyKind,
				getAggregateByBusinessUnit());
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * <p> Capture the amount aggregated by product reference. 
	 */
	public void visit(VisitableElement element) {
		DPEVistableElement dpe = (DPEVistableElement)element;
		
		incrementMap(dpe.getProductReference(),dpe.getAllocatedAmount());
	}
	
	private void incrementMap(Integer key, BigDecimal value){
		BigDecimal currentValue = (BigDecimal)amountsByProductReference.get(key);
		if(currentValue!=null){
			amountsByProductReference.put(key,BigDecimalUtil.add(currentValue,value));
		}else{
			amountsByProductReference.put(key,value);
		}		
	}
	
	/**
	 * Aggregate the result into a list by business unit
	 *	
     * @return a list with a size of 11, indexed by the business unit value
	 */
	public List getAggregateByBusinessUnit() {
		// Product totals are regrouped by business unit. For example, refs 10 and 12 in unit 3
		// with 5 and 7 give 12 at index 3.
		HashMap aggregateByBUnitMap = new HashMap();
		//Aggregate the result by business unit
		Iterator iter = amountsByProductReference.keySet().iterator();
		while(iter.hasNext()){
			Integer productRef = (Integer)iter.next();
			BigDecimal value = (BigDecimal)amountsByProductReference.get(productRef);
			//Look up the business unit of the product reference
			int bUnit = mapProductRefToBUnit(productRef);			
			Integer key = new Integer(bUnit);
						
			BigDecimal currentValue = (BigDecimal)aggregateByBUnitMap.get(key);
			if(currentValue!=null){
				aggregateByBUnitMap.put(key,BigDecimalUtil.add(currentValue,value));
			}else{
				aggregateByBUnitMap.put(key,value);
			}						
		}
		
		// The list holds indices 0 to 10; a business unit of 11 or more makes set throw
		// IndexOutOfBoundsException.
		List aggregateByBUnitList = BigDecimalUtil.createZeroAmountList(11);
		//Map aggreagates to list by index
		Iterator litItr = aggregateByBUnitMap.keySet().iterator();
		while(litItr.hasNext()){
			Integer businessUnit = (Integer)litItr.next();
			int index = businessUnit.intValue();
			BigDecimal value = (BigDecimal)aggregateByBUnitMap.get(businessUnit);
			aggregateByBUnitList.set(index,value);
		}
		
		return aggregateByBUnitList;
	}

	private int mapProductRefToBUnit(Integer productRef)
	{
		int businessUnit = 0;
		
		//Iterate through productRefList and return bunit.  If bunit not found, then return zero
		if ((productReferenceList != null) && (productReferenceList.size() >= 1))
		{
			Iterator productRefIt = productReferenceList.iterator();
			while (productRefIt.hasNext())
			{
				ProductReferenceVO pr = (ProductReferenceVO)productRefIt.next();
				// Compares int values, so the Integer is unboxed; a null key would throw here.
				if (pr.getProductReference() == productRef.intValue())
				{
					businessUnit = pr.getBUnit();
					break;
				}
			}
		}
		else
		{
			throw new SystemException("No product Reference found",0,0);
		}
		
		//Didn't find a business unit for product reference
		//default to zero
		return businessUnit;
	}
	
	/**
	 * <p>Getter for the field <code>productReferenceList</code>.</p>
	 *
	 * @return a {@link java.util.ArrayList} object.
	 */
	public ArrayList getProductReferenceList() {
		return productReferenceList;
	}
	
	/**
	 * <p>Setter for the field <code>productReferenceList</code>.</p>
	 *
	 * @param list a {@link java.util.ArrayList} object.
	 */
	public void setProductReferenceList(ArrayList list) {
		productReferenceList = list;
	}
}
