/*
 * Base for franchise-interest behaviours. execute hands the request to OnlyActualUtil with the
 * FRANCHISEINTERESTCALCULATION kind and a null final argument. The static month and year strings
 * and the two label prefixes are kept for subclasses.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.helpers.util.SRSUtility;
import za.co.garvevan.srs.util.agreement.CalculationKind;

public abstract class AbstractCalculateFranchiseInterestBehaviourLogic extends BasicBehaviourLogic
{
	/**
	 * Both values are read once, from SRSUtility's month-end process values, when the class is
	 * initialised. A later change to those values is not seen unless the fields are reassigned.
	 */
	protected static String monthVal = getMonthVal();
	protected static String yearVal = getYearVal();
	protected static final String  poolInterestStr = "Pool Interest ";
	protected static final String  feInterestStr = "FE Interest ";
	
	/**
	 * calculate the actual
	 * 
	 * @param appContext
	 * @param franchiseInterestRequest
	 * @throws LogicExecutionException
	 * @throws SystemException
	 */
	@Override
	protected void execute(ApplicationContext appContext, RequestDO franchiseInterestRequest)
		throws LogicExecutionException, SystemException
	{
		OnlyActualUtil.performCalculationOfKind(franchiseInterestRequest,appContext, CalculationKind.FRANCHISEINTERESTCALCULATION, null);
	}
	
	private static String getYearVal(){
		return SRSUtility.getYearValueForMonthEndProcess();
	}
	
	private static String getMonthVal(){
		return	SRSUtility.getMonthValueForMonthEndProcess();
	}
	
}
