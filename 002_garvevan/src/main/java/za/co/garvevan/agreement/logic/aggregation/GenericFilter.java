/*
 * Holds query criteria (dates, a contribution-increase action, component contexts, applicable
 * products, component kinds, a target agreement and an extra where clause) and renders several of
 * them as comma-separated strings. filter and filteredIterator return their input unchanged, so
 * callers use the settings and strings rather than any in-memory filtering.
 * getApplicableProductListString only has a value after setApplicableProductList has been given a
 * non-null list.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.security.InvalidParameterException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.pattern.visitor.Filter;
import za.co.garvevan.srs.util.agreement.ProductAndComponentKindMapper;

public class GenericFilter implements Filter {
	
	/**
	 * Indicator value lists returned by getContributionIncreaseIndicatorActionListString, one per
	 * accepted action.
	 */
	private static String JUST_BASIC_CONTRIBUTUTION_INCREASE_INDICATOR = "0";
	private static String ALL_CONTRIBUTUTION_INCREASE_INDICATORS = "0,1,2";
	private static String ACI_CONTRIBUTUTION_INCREASE_INDICATORS = "2";
	private static String NON_ACI_CONTRIBUTUTION_INCREASE_INDICATORS = "0,1";
	

	private Date startDate;
	private Date endDate;
	private int contributionIncreaseIndicatorAction;
	private List componentContexts;
	private List applicableProductList;
	private String applicableProductListString;
	private boolean ignoreProductRef;
	private String additionalWhereClause;
	private List<Integer> componentKindsList;
	private Long targetAgreementNumber;
	
	public void setStartDate(Date startDate) {
		this.startDate=startDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate=endDate;
	}

	public void setContext(List componentContexts) {
		this.componentContexts=componentContexts;

	}

	/**
	 * The list string is rebuilt only for a non-null list; passing null clears the list but keeps
	 * the previous string.
	 */
	public void setApplicableProductList(List applicableProductList) {
		this.applicableProductList=applicableProductList;
		if (this.applicableProductList!=null) {
			StringBuffer sb = new StringBuffer();
			Iterator it =this.applicableProductList.iterator();
			// A non-null list must hold at least one element, or next() throws
			// NoSuchElementException. For example, [3, 7] becomes "3,7".
			sb.append(it.next().toString());
			while (it.hasNext()) {
				sb.append(",").append(it.next().toString());
			}
			this.applicableProductListString=sb.toString();
		}

	}

	/**
	 * Only 10 to 13 are accepted; any other value throws and leaves the stored action as it was.
	 */
	public void setContributionIncreaseIndicatorAction(int action) throws InvalidParameterException {
		// valid actions: 10 = all, 11 = non ACI, 12 = ACI, 13 = basic contribution only
		if (action != 10 &&
				action != 11 &&
				action != 12 && 
				action != 13  ) {
			throw new InvalidParameterException(action  + " is not a valid contribution increase indicator action is must be either 0,1 or 2");
		}
		this.contributionIncreaseIndicatorAction=action;

	}

	public Iterator filteredIterator(Iterator iterator) {
		return iterator;
	}

	@Override
	public List filter(List objects) {
	
		return objects;
	}

	public List getApplicableProductList() {
		return applicableProductList;
	}

	public List getComponentContexts() {
		return componentContexts;
	}
	
	/**
	 * Requires a non-null, non-empty list of OnlyActualDO entries and joins their agreement object
	 * oids with commas.
	 */
	public String getComponentContextIdListString() {
		StringBuffer sb = new StringBuffer();
		Iterator it =this.componentContexts.iterator();
		OnlyActualDO component = (OnlyActualDO)it.next();
		sb.append(component.getAgreementObjectReference().getObjectOid());
		while (it.hasNext()) {
			
			component = (OnlyActualDO)it.next();
			sb.append(",").append(component.getAgreementObjectReference().getObjectOid());
		}
		return sb.toString();
		
		
	}

	public String getContributionIncreaseIndicatorActionListString() {
		// 10 gives "0,1,2", 11 gives "0,1", 12 gives "2" and 13 gives "0". Any other value, such
		// as the default 0 before the setter is called, also gives "0,1,2".
		switch (this.contributionIncreaseIndicatorAction){
			case 10:
				return ALL_CONTRIBUTUTION_INCREASE_INDICATORS;
			
			case 11:
				return NON_ACI_CONTRIBUTUTION_INCREASE_INDICATORS;
				
			case 12:
				return ACI_CONTRIBUTUTION_INCREASE_INDICATORS;
				
			case 13:
				return JUST_BASIC_CONTRIBUTUTION_INCREASE_INDICATOR;
				
			default:
				return ALL_CONTRIBUTUTION_INCREASE_INDICATORS;
			
			
			
		}
		
	}

	public Date getEndDate() {
		return endDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setComponentContexts(List list) {
		this.componentContexts=list;
	}

	public String getApplicableProductListString() {
		return applicableProductListString;
	}

	public boolean isIgnoreProductRef() {
		return ignoreProductRef;
	}

	public void setIgnoreProductRef(boolean ignoreProductRef) {
		this.ignoreProductRef = ignoreProductRef;
	}

	public String getAdditionalWhereClause() {
		return additionalWhereClause;
	}

	/**
	 * Protected, so only subclasses or classes in this package can set the clause.
	 */
	protected void setAdditionalWhereClause(String additionalWhereClause) {
		this.additionalWhereClause = additionalWhereClause;
	}

	public List<Integer> getComponentKindsList() {
		return componentKindsList;
	}

	public void setComponentKindsList(List<Integer> componentKindsList) {
		this.componentKindsList = componentKindsList;
	}

	public Long getTargetAgreementNumber() {
		return targetAgreementNumber;
	}

	public void setTargetAgreementNumber(Long targetAgreementNumber) {
		this.targetAgreementNumber = targetAgreementNumber;
	}

	/**
	 * Maps each component kind through ProductAndComponentKindMapper with 6 as the first argument,
	 * in list order, with a comma before every entry but the first. An empty list gives "" and a
	 * null list throws NullPointerException.
	 */
	public String getComponentListAsProductMappedString() {
		StringBuilder ret = new StringBuilder();
		int counter =0;
		for (Integer compKind : this.componentKindsList) {
			if (counter != 0) {
				ret.append(",");
			}
			ret.append(ProductAndComponentKindMapper.getMapping(6, compKind.intValue()));
		    counter++;
		}
		return ret.toString();
		
	}
	
	
	
}
