package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.List;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;

/**
 * Sums every monthly tax credit entitlement on the request into one to-date total; nothing else on
 * the request is changed.
 */
public class TaxCreditToDateEntitlementCalculationLogic extends BasicCalculationLogic
	{

	/**
	 * execute the calculation
	 * 
	 * @param appContext the application context
	 * @param requestDO the current request
	 * @param logicContext the logic context
	 * @return always null
	 * @throws LogicExecutionException
	 */

	public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext)
			throws LogicExecutionException
		{

		// 1. Get all the MONTHLYTAXCREDITENTITLEMENTS from the request. Iterate through them and add them.
		// 2 Set the value in TAXCREDITTODATEENTITLEMENT
		
		List<BigDecimal> taxEntitlements = PropertyUtil.getListPropertyOfKind(appContext, requestDO, PropertyKindEnumeration.MONTHLYTAXCREDITENTITLEMENT.getValue());
		// Starting at zero means a request with no monthly entitlements still gets a to-date total
		// of 0 rather than no value.
		BigDecimal toDateEntitlement = BigDecimal.ZERO;

		for(BigDecimal taxEntitlement : taxEntitlements){
			// BigDecimal is immutable, so the sum must be reassigned on each step; the scale of
			// the total follows the largest scale among the entries.
			toDateEntitlement = toDateEntitlement.add(taxEntitlement);	
		}
		PropertyUtil.setBigDecimalPropertyOfKind(requestDO, PropertyKindEnumeration.TAXCREDITTODATEENTITLEMENT.getValue(), toDateEntitlement);
		
		return null;
		}

	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual)
			throws LogicExecutionException
		{
		return null;
		}

	public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext)
			throws LogicExecutionException
		{
		RequestDO requestDO = (RequestDO) context;
		// Only works when the structured actual is a RequestDO; any other type fails here with a
		// ClassCastException.
		execute(appContext, requestDO, logicContext);
		return null;
		}

	}
