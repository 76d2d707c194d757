/*
 * Computes how much establishment allowance has been earned and how much of it is now due. The
 * allowance amount comes from the component two target levels below the request. The months of
 * service and the paid-to-date amount come from the logic context, and the earned fraction for
 * that month count comes from a rating entity found through a service-located entity manager.
 * Earned is amount times fraction, and due is earned minus paid to date; both are rounded to cents
 * and stored on the request. PAID_TO_DATE must already be set, as
 * EstablishmentAllowancePaidToDateCalculationLogic does.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.LogicNotFoundException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.persistence.rating.IEstablishAllowanceEntityManager;
import za.co.garvevan.persistence.rating.entity.EstablishAllowancePaymentEntity;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class EstablishmentAllowancePaymentCalculationLogic extends
		BasicCalculationLogic
{

	// logger for EstablishmentAllowancePaymentCalculationLogic
	private Logger logger = null;
	/**
	 * Shared by all instances and looked up once, on first use, by
	 * getEstablishAllowanceEntityManager.
	 */
	private static IEstablishAllowanceEntityManager establishAllowanceEntityManager;

	public Object execute(ApplicationContext appContext, RequestDO requestDO,
			LogicContext logicContext) throws LogicExecutionException
	{

		BigDecimal earnedEstablishmentAllowance = BigDecimal.ZERO;

		try
		{
			// Accquire context
			RequestDO calcRequest = (RequestDO) requestDO.getTargetActual();
			// The target of requestDO is the calculation request, and that request's own target
			// carries the allowance AMOUNT.
			OnlyActualDO estAllowanceComponent = calcRequest.getTargetActual();

			CurrencyAmount establishAllAmount = (CurrencyAmount) estAllowanceComponent
					.getValueOfPropertyOfKind(appContext, PropertyKind.AMOUNT);
			// The value is unboxed to int, so a missing SERVICE_RENDERED attribute throws
			// NullPointerException before the rating lookup.
			int noOfMonthOfSrvc =(Integer) logicContext
					.getAttribute(LogicContextValue.SERVICE_RENDERED);
			// Not null-checked, so a missing PAID_TO_DATE fails with NullPointerException when its
			// value is read.
			CurrencyAmount establishAmountPaidToDate = (CurrencyAmount) logicContext
					.getAttribute(LogicContextValue.PAID_TO_DATE);

			// get pay percentage for month of service within rating data
			EstablishAllowancePaymentEntity enity = getEstablishAllowanceEntityManager()
					.findEstablishPayForMonthOfService(noOfMonthOfSrvc);

			// Checked only after the rating lookup. Either missing value aborts with a
			// LogicExecutionException that carries no cause.
			if (establishAllAmount == null || enity == null)
				throw new LogicExecutionException(
						"Either the EstablishAllowance Amount is Null OR No Mapping for Number of Month of Service in Rating",
						0, 0);

			// The factor is multiplied in directly: with an amount of 10000 and 0.25, earned is
			// 2500.00, and with 1000 paid, due is 1500.00. new BigDecimal(double) keeps the exact
			// binary value of the factor, and the rounding to two places absorbs it.
			double earnedPercentFactor = enity.getEarnedPercent();

			// calulate earned
			earnedEstablishmentAllowance = BigDecimalUtil.multiply(
					establishAllAmount.getValue(), new BigDecimal(
							earnedPercentFactor));

			// round half up
			earnedEstablishmentAllowance = earnedEstablishmentAllowance.setScale(2, BigDecimal.ROUND_HALF_UP);

			// calulate amount to pay...
			BigDecimal establishAmtDue = BigDecimalUtil
					.subtract(earnedEstablishmentAllowance,
							establishAmountPaidToDate.getValue());
			// round half up
			establishAmtDue = establishAmtDue.setScale(2, BigDecimal.ROUND_HALF_UP);

			log("Establishment Allowance Earned :"
					+ earnedEstablishmentAllowance.toPlainString());

			// Both stored amounts pass through adjustAmount, but the earned value returned by the
			// method does not.
			PropertyUtil
					.setCurrencyAmountPropertyOfKind(
							requestDO,
							PropertyKindEnumeration._ESTABLISHALLOWANCEEARNED,
							CurrencyAmountFactory
									.create(BigDecimalFactory.getInstance()
											.adjustAmount(
													earnedEstablishmentAllowance)));

			// The amount due goes under _AMOUNT, while the method returns the earned figure.
			PropertyUtil.setCurrencyAmountPropertyOfKind(requestDO,
					PropertyKindEnumeration._AMOUNT, CurrencyAmountFactory
							.create(BigDecimalFactory.getInstance()
									.adjustAmount(establishAmtDue)));

			return earnedEstablishmentAllowance;
		} catch (OnlyActualNotFoundException e)
		{
			throw new LogicExecutionException(
					"OnlyActualNotFoundException in EstablishmentAllowancePaymentCalculationLogic",
					0, 0, e);
		} catch (KindNotFoundException e)
		{
			throw new LogicExecutionException(
					"KindNotFoundException in EstablishmentAllowancePaymentCalculationLogic",
					0, 0, e);
		} catch (LogicNotFoundException e)
		{
			throw new LogicExecutionException(
					"LogicNotFoundException in EstablishmentAllowancePaymentCalculationLogic",
					0, 0, e);
		}

	}

	private static IEstablishAllowanceEntityManager getEstablishAllowanceEntityManager()
	{
		// A NamingException from the lookup is rethrown as CommunicationException. That exception
		// is not declared, so it reaches callers of execute without being wrapped in
		// LogicExecutionException.
		if (establishAllowanceEntityManager == null)
		{
			try
			{
				establishAllowanceEntityManager = (IEstablishAllowanceEntityManager) ServiceLocator
						.lookupService(IEstablishAllowanceEntityManager.class);
			} catch (NamingException e)
			{
				throw new CommunicationException(e.getMessage());
			}
		}
		return establishAllowanceEntityManager;
	}

	private void log(String message)
	{
		if (logger == null)
		{
			logger = Logger.getLogger(this.getClass());
		}
		// Logs only at debug level.
		if (logger.isDebugEnabled())
		{
			logger.debug(message);
		}
	}
	
	public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException
	{
	   // Casts to RequestDO and delegates. The earned amount is discarded and null is returned.
	   RequestDO requestDO = (RequestDO)context;
	   execute(appContext, requestDO, logicContext);
	   return null;
	}
}
