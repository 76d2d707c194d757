/*
 * Handles the tax period that contains the PAYE switch-over date by moving PAYE already aggregated
 * under other companies out of the primary company's aggregate. It checks whether the tax period,
 * running from the target actual's start-date property to the request date, spans the switch-over
 * date, and records that flag on the shared LogicContext. If so, it loads the last PAYE aggregate
 * rows for the agreement from period start up to the switch-over date. Each row that does not
 * belong to the default contracted-to company is copied into the per-company TreeMap taken from
 * the context and added to running totals. Those totals are then subtracted from the primary
 * company's entry, and the map is changed in place. The switch-over date comes from the context,
 * or else from a system property cached in a static field.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LifeLicenseLookup;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.ftx.domain.vo.AggregatePaymentVO;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.persistence.agreement.IRequestEntityManager;
import za.co.garvevan.persistence.agreement.entity.fastlane.RequestPayeAggregateAmountFLO;
import za.co.garvevan.persistence.srs.ISystemPropertyEntityManager;
import za.co.garvevan.persistence.srs.entity.SystemPropertyValueType;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class PreviousPAYEPerCompanyValuesCalculationLogic extends BasicCalculationLogic
{
	/**
	 * This static field is shared by all instances; once it is loaded from the system property,
	 * that value is kept for as long as the class stays loaded.
	 */
	private static Date SWITCH_OVER_DATE;
	private static Logger logger = Logger.getLogger(PreviousPAYEPerCompanyValuesCalculationLogic.class);

	/**
	 * Casts the actual and delegates; the result is always null, so callers read the outcome from
	 * the logic context.
	 */
	public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext)
			throws LogicExecutionException
	{
		
		RequestDO requestDO = (RequestDO) context;
		execute(appContext, requestDO, logicContext);
		
		return null;
	}
	
	public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext)
			throws LogicExecutionException
	{
		Date switchOverDate = getSwitchOverDate(logicContext);
		// Stripping the time part lets the end date compare with the switch-over date by day only.
		Date taxPeriodEndDate = DateUtil.getInstance().getDatePart(requestDO.getRequestDate());
		Date taxPeriodStartDate = null;
		try
		{
			taxPeriodStartDate = (Date) PropertyUtil.getValueOfPropertyOfKind(appContext, requestDO.getTargetActual(), PropertyKind.TAXPERIODSTARTDATE);
		}
		catch (OnlyActualNotFoundException e)
		{
			throw (SystemException) ExceptionUtils.getInstance().add(e, "Target Actual not found for request:", 0, ExceptionUtils.ERROR, SystemException.class);
		}
		// the tax period spans the switch-over date
		boolean isSwitchOver = taxPeriodStartDate.compareTo(switchOverDate) <= 0 && taxPeriodEndDate.compareTo(switchOverDate) >= 0;
		logicContext.setAttribute(LogicContextValue.TAXPERIOD_IN_PAYE_SWITCHOVER_TO_LIBERTY, isSwitchOver);
		// The context must already hold this map whenever the flag is true, because the loop below
		// reads from it and writes into it.
		TreeMap<Long,AggregatePaymentVO> companyAggregates = (TreeMap<Long,AggregatePaymentVO>) logicContext.getAttribute(LogicContextValue.AGGREGATES_PER_COMPANY);
		
		logger.info("Dates"
		        + " "
		        + " switchOverDate="+switchOverDate
		        + "  "
		        + ",taxPeriodStart="+taxPeriodStartDate
		        + "  "
		        + ",taxPeriodEnd="+taxPeriodEndDate
		        + "  "
		        + ",isSwitchOver="+isSwitchOver
		        );

		if (isSwitchOver)
		{
			List<RequestPayeAggregateAmountFLO> payeAmountList = null;
			try
			{
				IRequestEntityManager requestEntityManager = (IRequestEntityManager) ServiceLocator.lookupService(IRequestEntityManager.class);
				// The arguments are the top-level agreement id, the period start and the
				// switch-over date as SQL dates, and the settlement request's oid.
				payeAmountList = requestEntityManager.getLastPayeRequestAggregateAmountFLO(
				          requestDO.getTopLevelAgreementId() 
				        , new java.sql.Date(taxPeriodStartDate.getTime())
				        , new java.sql.Date(switchOverDate.getTime())
				        , requestDO.getTargetActualObjectReference().getObjectOid());
				
				
				logger.info("top level agreement="+requestDO.getTopLevelAgreementId()
				        + "   ,settlement request id="+requestDO.getTargetActualObjectReference().getObjectOid() 
				        + "   ,Found PAYE payemnts = "+payeAmountList.size()
				        );
			}
			catch (NamingException e)
			{
				throw new LogicExecutionException("Error occured finding PAYE requests: " + e.getMessage(), 0, 0, e);
			}

			if (payeAmountList.size() > 0)
			{
				logger.info("Found paye reqId="+payeAmountList.get(0).getRequestId()
				        + "  "
				        + ",settleId="+payeAmountList.get(0).getSettlementId()
				        
				        );
				BigDecimal annualAmount = BigDecimal.ZERO;
				BigDecimal monthlyAmount = BigDecimal.ZERO;
				long primaryContractedTo = LifeLicenseLookup.getDefaultContractedTo();
				for (RequestPayeAggregateAmountFLO flo: payeAmountList)
				{
					// Rows for the primary (default contracted-to) company are skipped, so the
					// totals cover only the other companies.
					if (flo.getMonthlySequenceNr() == primaryContractedTo)
					{
						continue;
					}
					annualAmount = annualAmount.add(flo.getAnnualAmount());
					monthlyAmount = monthlyAmount.add(flo.getMonthlyAmount());
					// Entries are keyed by annual sequence number, and an existing entry's
					// aggregates are overwritten rather than added to.
					AggregatePaymentVO aggVO = companyAggregates.get(flo.getAnnualSequenceNr());
					if (aggVO == null)
					{
						aggVO = new AggregatePaymentVO();
						companyAggregates.put(new Long(flo.getAnnualSequenceNr()), aggVO);
					}
					aggVO.setAnnualAggregate(new CurrencyAmount(flo.getAnnualAmount(), CurrencyEnum.ZAR));
					aggVO.setMonthlyAggregate(new CurrencyAmount(flo.getMonthlyAmount(), CurrencyEnum.ZAR));
				}
				// The totals are rounded to two decimals HALF_UP before subtraction, so 12.345
				// becomes 12.35.
				annualAmount = annualAmount.setScale(2, RoundingMode.HALF_UP);
				monthlyAmount = monthlyAmount.setScale(2, RoundingMode.HALF_UP);
				// the amounts of the other companies are taken off the primary company's aggregate
				AggregatePaymentVO aggVO = companyAggregates.get(primaryContractedTo);
				if (aggVO == null)
				{
					aggVO = new AggregatePaymentVO();
					aggVO.setAnnualAggregate(new CurrencyAmount(BigDecimal.ZERO, CurrencyEnum.ZAR));
					aggVO.setMonthlyAggregate(new CurrencyAmount(BigDecimal.ZERO, CurrencyEnum.ZAR));
					companyAggregates.put(new Long(primaryContractedTo), aggVO);
				}
				BigDecimal mainAnnualAmount = aggVO.getAnnualAggregate().getValue();
				BigDecimal mainMonthlyAmount = aggVO.getMonthlyAggregate().getValue();
				mainAnnualAmount = mainAnnualAmount.subtract(annualAmount);
				mainMonthlyAmount = mainMonthlyAmount.subtract(monthlyAmount);
				aggVO.setAnnualAggregate(new CurrencyAmount(mainAnnualAmount, CurrencyEnum.ZAR));
				aggVO.setMonthlyAggregate(new CurrencyAmount(mainMonthlyAmount, CurrencyEnum.ZAR));
			}
			logger.info("Aggregates updated "+companyAggregates);
		}
		return null;
	}

	/**
	 * Lookup order is the context attribute first (checked on every call), then the static cache,
	 * then the system property; a failed service lookup or a missing property becomes a
	 * LogicExecutionException.
	 */
	private Date getSwitchOverDate(LogicContext logicContext) throws LogicExecutionException
	{
		ISystemPropertyEntityManager systemEntityManager = null;
		
		
		Date tmpDate = (Date) logicContext.getAttribute(LogicContextValue.TAX_PAYE_SWITCHOVER_TO_LIBERTY_DATE);
		if(tmpDate !=null)
		{
			return tmpDate;
		}
		
		if(SWITCH_OVER_DATE!=null)
		{
			return SWITCH_OVER_DATE;
		}
		
		
		try
		{
			systemEntityManager = (ISystemPropertyEntityManager) ServiceLocator.lookupService(ISystemPropertyEntityManager.class);
		}
		catch (NamingException e)
		{
			throw new LogicExecutionException("Error occured finding TAX system properties requests: " + e.getMessage(), 0, 0, e);
		}

		Date date;
		try
		{
			date = (Date) systemEntityManager.getSystemPropertyValue(SystemPropertyValueType.PAYE_SWITCHOVER_TO_LIBERTY_DATE);
		}
		catch (DataNotFoundException e)
		{
			throw new LogicExecutionException("Error occured finding TAX system properties requests: " + e.getMessage(), 0, 0, e);
		}

		// Only the system-property value is cached here; a date supplied through the context is
		// never stored in this field.
		SWITCH_OVER_DATE = date;
		return date;
	}

}
