/*
 * Turns the persistency stored on a RequestDO into a persistency rator, which
 * PersistencyBasedProductionBonusCalculationLogic later reads. It matches a rate row on the
 * persistency and computes persistency times the row's multiplicator plus the row's increase
 * divided by 100. The result is capped at the class maximum and stored as
 * PERSISTENCY_RATOR_RESULT. Requests of kind CALCULATE_BBF_PERSISTENCY first round the persistency
 * to two decimals.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKind;
import za.co.garvevan.srs.util.rating.calculateincentives.RateViewRow;

/**
 * The <code>PersistencyRatorCalculationLogic</code> class.
 * 
 *
 */
public class PersistencyRatorCalculationLogic extends BasicCalculationLogic
{
	/**
	 * @param appContext
	 * @param structuredActual
	 * 
	 * @return persistency rator
	 * 
	 * @throws LogicExecutionException, SystemException
	 */
	
    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);
    private static final BigDecimal PERSISTENCY_RATOR_MAX = BigDecimalFactory.getInstance().createPercentage("1.1"); // maximum of 110%
    
	@Override
	public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual)
		throws LogicExecutionException, SystemException
	{
		super.execute(appContext, structuredActual);
		RequestDO incentiveRequest = (RequestDO) structuredActual;
        
        // get Persistency as calculated for the request; BBF persistency requests round it to two digits
		BigDecimal persistency = 
			PropertyUtil.getBigDecimalPropertyOfKind(
					appContext, 
					incentiveRequest,
					PropertyKind.PERSISTENCY);
		
		// Rounding comes before the rate lookup, so a persistency of 0.7949 is both matched and
		// multiplied as 0.79.
		if(incentiveRequest.getKind() == RequestKind.CALCULATE_BBF_PERSISTENCY) {
		    BigDecimal persistencyRounded = persistency.setScale(2, BigDecimal.ROUND_HALF_UP);
		    persistency = persistencyRounded; 
		}
		
		// Matched on persistency with HUNDRED_PERCENT as the second argument; the row's
		// multiplicator and increase are read through longValue below, so any fractional part of
		// either is dropped.
		RateViewRow rate = IncentiveAgreementRatingUtil.getMatchingRateElement(
			appContext, 
			persistency,
			BigDecimalUtil.HUNDRED_PERCENT,
			true, // is annualized
			incentiveRequest);
		
		// calculate persistencyRator: (persistency * multiplicator) + (increase / 100)
		// Example: 
		//		if Persistency = 80% and Multiplicator = 1.0 and increase = 20
		//			then PersistencyRator = 80/100 * 1.0 + 20/100 = 1.00 ...
		BigDecimal persistencyRator =			
			BigDecimalFactory.getInstance().adjustPercentage(
				BigDecimalUtil.add(				
						BigDecimalUtil.multiply(
								persistency,
								BigDecimal.valueOf(rate.getMultiplicator().longValue())
						),						
						BigDecimalFactory.getInstance().dividePercentage( 
								BigDecimal.valueOf(rate.getIncrease().longValue()),
								HUNDRED)
				)
			);
        // Only the upper bound is enforced: persistency 0.95, multiplicator 1 and increase 20 give
        // 0.95 + 0.20 = 1.15, which is replaced by the 1.1 cap.
        if (BigDecimalUtil.isGreaterThan(persistencyRator, PERSISTENCY_RATOR_MAX)) {
            persistencyRator = PERSISTENCY_RATOR_MAX;
        }
		
		// The result is placed on the RequestDO cdr property
		PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.PERSISTENCY_RATOR_RESULT, persistencyRator);
		
		// Returned value and stored property are the same capped figure.
		return persistencyRator;
	}
}
