/*
 * Splits each monthly dependant count on a request into a primary and a secondary count and stores
 * both lists back on the request. The request overload does the work. The overload taking a
 * structured actual and a logic context casts and delegates to it. The two-argument overload
 * returns null without changing anything.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.util.ArrayList;
import java.util.List;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;

public class CatergoriesDependantsCalculationLogic extends BasicCalculationLogic {

	public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext)
			throws LogicExecutionException {
		
		List<Integer> dependantsPerMonth = PropertyUtil.getListPropertyOfKind(appContext, requestDO, PropertyKindEnumeration.NUMBEROFDEPENDANTSPERMONTH.getValue());
		List<Integer> primaryDependants = new ArrayList<Integer>();
		List<Integer> secondaryDependants = new ArrayList<Integer>();
		
		// Output lists stay index-aligned with the input months. A count of 0 or less gives
		// primary 1 and secondary 0. A count of 3 gives primary 2 and secondary 2.
		for (Integer dependants : dependantsPerMonth) {
			int primaryDependantsInt = 1;
			int secondaryDependantsInt = 0;
				if ((dependants.intValue()) > 0) {
					primaryDependantsInt = 2;
					secondaryDependantsInt = dependants.intValue() -1;
				}
				
				primaryDependants.add(primaryDependantsInt);
				secondaryDependants.add(secondaryDependantsInt);
				
		}
		
		PropertyUtil.setListPropertyOfKind(requestDO, PropertyKindEnumeration.PRIMARYDEPENDANTS.getValue(), primaryDependants);
		PropertyUtil.setListPropertyOfKind(requestDO, PropertyKindEnumeration.SECONDARYDEPENDANTS.getValue(), secondaryDependants);		return null;
		
		
	}

	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual)
			throws LogicExecutionException {
		return null;
	}

	public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext)
			throws LogicExecutionException {
		// The cast requires the context to be a RequestDO; any other actual causes a
		// ClassCastException.
		RequestDO requestDO = (RequestDO) context;
		execute(appContext, requestDO, logicContext);
		return null;
	}

}
