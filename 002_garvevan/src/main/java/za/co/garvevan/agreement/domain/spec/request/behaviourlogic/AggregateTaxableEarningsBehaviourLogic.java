/*
 * Aggregates an agreement's taxable earnings by running the commission, payment and fringe benefit
 * aggregate calculations on a shared logic context, and then the taxable payments calculation.
 * Between them, for certain agreement kinds with provident fund amounts, it caps the employer and
 * member provident contributions at a percentage of total earnings and raises the due amount as a
 * negative contra earning. The cap comes from a yearly threshold record that a lazily located
 * manager looks up. Results are written back into the same logic context, so the final calculation
 * runs on the adjusted monthly fringe benefit total, and the request is stamped as executed at the
 * end.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.TaxYearVO;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.dto.rating.TaxProvidentFundTresholdDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.AgreementKindType;
import za.co.garvevan.persistence.rating.TaxProvidentFundTresholdManager;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKind;

/**
 * Behaviour execution logic to aggregate the taxable earnings for an agreement.
 *
 * This calls the following calculations:
 * AGGREGATECOMMISSIONPAYMENTCALCULATION
 * AGGREGATEPAYMENTCALCULATION
 * AGGREGATEFRINGEBENEFITCALCULATION
 * AGGREGATETAXABLEPAYMENTSCALCULATION
 *
 * This calculation will check if the following context is set:
 * PRIOR_YEAR_EXCLUDE_TDAY
 * 
 * For provident fund agreement kinds with provident fund amounts, this calculation will set the following contexts:
 * AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSCONTRADUE
 * AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSCONTRATODATEENTITLEMENT
 * AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSCONTRATODATEPAID
 * AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSTAXYEARTODATE
 * AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSMEMBERTAXYEARTODATE
 * AGGREGATE_TE_PROVIDENTFUNDTOTALTAXABLEEARNINGSYEARTODATE
 */
public class AggregateTaxableEarningsBehaviourLogic extends AbstractDistributePolicyEarningsBehaviour
{
	private LoggerTemplate loggerTemplate;
    
	/**
	 * Zero baseline that the provident amounts are compared with through CurrencyAmount.equals; it
	 * also stands as the reported due amount when TDay is excluded.
	 */
	private static final CurrencyAmount ZERO_AMOUNT = CurrencyAmountUtil.create(BigDecimal.ZERO);
	
  /**
   * Agreement kinds that qualify for the provident fund cap; membership is tested by boxing the
   * agreement's int kind with Integer.valueOf.
   */
  private static final Set<Integer> PROVIDENTFUND_AGREEMENT_KINDS = new HashSet<Integer> ( Arrays.asList (
                                                                                                          AgreementKindType.AGENT.getKind(),
                                                                                                          AgreementKindType.FRANCHISE.getKind(),
                                                                                                          AgreementKindType.FRANCHISE_MANAGER.getKind(),
                                                                                                          AgreementKindType.LIBERTY_ATWORK_COMMISSIONONLY.getKind()
                                                                                                        ) );

  /**
   * Located on first use by getTaxProvidentFundTresholdManager and kept for the life of this
   * instance.
   */
  private TaxProvidentFundTresholdManager providentFundTresholdManager;

  private Logger logger = Logger.getLogger(getClass());
  
  public void execute(ApplicationContext appContext, RequestDO aggregateRequest, LogicContext logicContext) throws LogicExecutionException
  {
    // The AGREEMENT attribute must hold an OnlyActualDOSerialized that wraps an AgreementDO,
    // otherwise the casts fail before any calculation runs.
    AgreementDO agreementDO = (AgreementDO)((OnlyActualDOSerialized)logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
            
    // get the aggregate payment and commission payment amounts for the agreement
    OnlyActualUtil.performCalculationOfKind(
            aggregateRequest, 
            appContext, 
            CalculationKind.AGGREGATECOMMISSIONPAYMENTCALCULATION, 
            aggregateRequest.getAgreementObjectReference(), 
            logicContext);

    OnlyActualUtil.performCalculationOfKind(
            aggregateRequest, 
            appContext, 
            CalculationKind.AGGREGATEPAYMENTCALCULATION, 
            aggregateRequest.getAgreementObjectReference(), 
            logicContext);

    
    OnlyActualUtil.performCalculationOfKind(
            aggregateRequest, 
            appContext, 
            CalculationKind.AGGREGATEFRINGEBENEFITCALCULATION, 
            aggregateRequest.getAgreementObjectReference(), 
            logicContext);
    
    
    
    boolean excludeTDay = false;  // indicates that TDay must not be considered for Provident Fund calculations.
    
    // Only the presence of the attribute matters, not its value; any non-null entry excludes TDay.
    if ( logicContext.getAttribute(LogicContextValue.PRIOR_YEAR_EXCLUDE_TDAY) != null) {
      excludeTDay = true;
      logger.warn("Excluding TDAY from calculations");
    }
          
    
    // The employer, contra and member amounts are dereferenced without null checks, so all three
    // must be present in the context.
    CurrencyAmount providentEmployeerAmount = (CurrencyAmount)logicContext.getAttribute(LogicContextValue.FRINGE_BENEFIT_AGGREGATE_AMOUNT_PROVIDENT_EMPLOYEER);
    CurrencyAmount providentContraAmount = (CurrencyAmount)logicContext.getAttribute(LogicContextValue.FRINGE_BENEFIT_AGGREGATE_AMOUNT_PROVIDENT_CONTRA);
    CurrencyAmount providentMemberAmount = (CurrencyAmount)logicContext.getAttribute(LogicContextValue.FRINGE_BENEFIT_AGGREGATE_AMOUNT_PROVIDENT_MEMBER);
    // The contribution total is employer plus member only; the contra amount is kept apart and
    // later added to the entitlement to give the due amount.
    CurrencyAmount providentTotalAmount = CurrencyAmountUtil.create(providentEmployeerAmount.getValue().add(providentMemberAmount.getValue()));
    logger.info("TE - Provident fund employerTotal= "+ providentEmployeerAmount  +"  " +
        ",providentMemberAmount="+ providentMemberAmount+"  " +
        ",providentContra="+ providentContraAmount +"  " +
        ",kind="+ agreementDO.getKind() +"  " +
        ",agreementNr="+ agreementDO.getObjectOid() +"  " +
        ",kindIncl="+ PROVIDENTFUND_AGREEMENT_KINDS.contains(Integer.valueOf(agreementDO.getKind()))  +"  " +
        ",provZero="+ providentEmployeerAmount.equals(ZERO_AMOUNT) +"  " +
        ",contraZero="+ providentContraAmount.equals(ZERO_AMOUNT) +"  " +
        ",if="+ ( ! providentEmployeerAmount.equals(ZERO_AMOUNT) || ! providentContraAmount.equals(ZERO_AMOUNT))
        );
    
    // Runs only for a qualifying kind when any of the employer, contra or member amounts is
    // non-zero; otherwise no contra is raised and no AGGREGATE_TE values are set.
    if (
        PROVIDENTFUND_AGREEMENT_KINDS.contains(Integer.valueOf(agreementDO.getKind())) &&
        (
            ( ! providentEmployeerAmount.equals(ZERO_AMOUNT) || ! providentContraAmount.equals(ZERO_AMOUNT) ) || ( ! providentMemberAmount.equals(ZERO_AMOUNT) )
        )
      ) {
      
      // Commission and payment totals are read as raw BigDecimal values, while the fringe benefit
      // totals are read as CurrencyAmount; all six must be non-null.
      BigDecimal commMthlyTotal = (BigDecimal)logicContext.getAttribute(LogicContextValue.COMMISSION_PAYMENT_AGGREGATE_AMOUNT_MONTHLY);
      BigDecimal commAnnualTotal = (BigDecimal)logicContext.getAttribute(LogicContextValue.COMMISSION_PAYMENT_AGGREGATE_AMOUNT_ANNUAL);
      BigDecimal nonCommMthlyTotal = (BigDecimal)logicContext.getAttribute(LogicContextValue.PAYMENT_AGGREGATE_AMOUNT_MONTHLY);
      BigDecimal nonCommAnnualTotal = (BigDecimal)logicContext.getAttribute(LogicContextValue.PAYMENT_AGGREGATE_AMOUNT_ANNUAL);
      
    
      BigDecimal fringeBenMnthlyTotal = ((CurrencyAmount)logicContext.getAttribute(LogicContextValue.FRINGE_BENEFIT_AGGREGATE_AMOUNT_MONTHLY)).getValue();
      BigDecimal fringeBenAnnualTotal = ((CurrencyAmount)logicContext.getAttribute(LogicContextValue.FRINGE_BENEFIT_AGGREGATE_AMOUNT_ANNUAL)).getValue();
      
      // Total earnings are monthly plus annual commission, non-commission payments and fringe
      // benefits, minus the contra already recorded, e.g. 30000 + 10000 + 5000 + 2000 + 1500 + 500
      // - 200 = 48800.
      BigDecimal providentfundTotalEarnings = commMthlyTotal.add(commAnnualTotal); // total commission earnings

      providentfundTotalEarnings = providentfundTotalEarnings.add(nonCommAnnualTotal).add(nonCommMthlyTotal); // total of all non comm payments
      providentfundTotalEarnings = providentfundTotalEarnings.add(fringeBenAnnualTotal).add(fringeBenMnthlyTotal); // total of the fringe benefits (from annual and monthly)
      providentfundTotalEarnings = providentfundTotalEarnings.subtract(providentContraAmount.getValue()); // subtract the already effected employee contras amount
      CurrencyAmount providentFundTotalEarningsCurrency = CurrencyAmountUtil.create(providentfundTotalEarnings);
      
      TaxYearVO taxYearVO = (TaxYearVO)logicContext.getAttribute(LogicContextValue.TAX_YEAR_SARS);
      // A missing tax year is reported with FATAL severity, unlike the ERROR raised when no
      // threshold record exists.
      if (taxYearVO == null) throw new LogicExecutionException("Expected TAX_YEAR_SARS to be sent in the context but was not found.", 0, ExceptionUtils.FATAL);
      
      // Applies the percentage cap, the optional smoothing and the absolute threshold to the total
      // earnings computed above.
      BigDecimal capAmount = getCapAmount(logicContext, providentFundTotalEarningsCurrency.getValue(), taxYearVO.getTaxYear());
      CurrencyAmount entitledCurrency = CurrencyAmountUtil.create(capAmount);
      // Entitlement is the smaller of the cap and the employer plus member total, e.g. a cap of
      // 5000.00 against contributions of 3000.00 yields 3000.00.
      if (entitledCurrency.getValue().compareTo(providentTotalAmount.getValue()) > 0) {
    	  logger.info("TE - Cap Amount is bigger than Entitled Amount : capAmt="+entitledCurrency + "  ,agreementNr="+ agreementDO.getObjectOid()+"  ,employeerTotal="+ providentTotalAmount);
    	  entitledCurrency = providentTotalAmount; // the entitlement may not exceed the total of all the contributions
      }

      // Due is the contra amount plus the entitlement, e.g. 200.00 + 3000.00 = 1200.00 + 2000.00 =
      // 3200.00, which is then raised as -3200.00.
      CurrencyAmount dueCurrency = CurrencyAmountUtil.create(providentContraAmount.getValue().add(entitledCurrency.getValue()));
      logger.info("TE - Provident fund Total Earnings : "+ providentFundTotalEarningsCurrency+ "  ,agreementNr="+ agreementDO.getObjectOid()+ "  ,Entitled Amount : "+ entitledCurrency+ "  ,Due Amount : "+ dueCurrency);
      
      // A non-zero due amount is raised as an inverted contra earning.
      CurrencyAmount paidContraCurrency = ZERO_AMOUNT;
      // When TDay is excluded, the due amount is reported as zero and no earning is raised, but
      // the entitlement and the other values below are still stored.
      if (excludeTDay) {
        dueCurrency = ZERO_AMOUNT;
      } else if ( ! dueCurrency.equals(ZERO_AMOUNT) ) {
        BigDecimal amt = dueCurrency.getValue().multiply(BigDecimal.valueOf(-1));
        logger.info("TE - Raising Due (inverted) Amount : "+ amt+ "  ,agreementNr="+ agreementDO.getObjectOid());
        raiseEarnings(appContext, agreementDO, aggregateRequest, SRSType.FRINGEBENEFITEMPLOYERPROVIDENTFUNDCONTRIBUTIONCONTRA, "Entitled "+entitledCurrency+", previous contras paid "+ providentContraAmount, amt);
        paidContraCurrency = CurrencyAmountUtil.create(amt);
        // The raised negative amount is folded into the monthly fringe benefit total and written
        // back, so the context holds the reduced total when AGGREGATETAXABLEPAYMENTSCALCULATION
        // runs below.
        fringeBenMnthlyTotal = fringeBenMnthlyTotal.add(amt);
        logicContext.setAttribute(LogicContextValue.FRINGE_BENEFIT_AGGREGATE_AMOUNT_MONTHLY, CurrencyAmountUtil.create(fringeBenMnthlyTotal));
        
      }
    
      // These keys are plain strings rather than LogicContextValue constants, so any reader of
      // them must use exactly the same text.
      logicContext.setAttribute("AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSCONTRADUE", dueCurrency);
    
      logicContext.setAttribute("AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSCONTRATODATEENTITLEMENT", entitledCurrency);
      logicContext.setAttribute("AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSCONTRATODATEPAID", providentContraAmount);
      logicContext.setAttribute("AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSTAXYEARTODATE", providentEmployeerAmount);
      logicContext.setAttribute("AGGREGATE_TE_PROVIDENTFUNDCONTRIBUTIONSMEMBERTAXYEARTODATE", providentMemberAmount);
      logicContext.setAttribute("AGGREGATE_TE_PROVIDENTFUNDTOTALTAXABLEEARNINGSYEARTODATE", providentFundTotalEarningsCurrency);
      
    }
    
    // Runs for every agreement, whether or not the provident fund block ran.
    OnlyActualUtil.performCalculationOfKind(
            aggregateRequest, 
            appContext, 
            CalculationKind.AGGREGATETAXABLEPAYMENTSCALCULATION, 
            aggregateRequest.getAgreementObjectReference(), 
            logicContext);
        
    // The executed date is set only after all calculations have succeeded; any exception thrown
    // above leaves it unset.
    aggregateRequest.setExecutedDate(DateUtil.getCurrentTimeSql());
  }
	
	@Override
	protected void execute(ApplicationContext appContext, RequestDO payeRequest) throws SystemException, LogicExecutionException {
	  this.execute(appContext, payeRequest, (LogicContext)this.getLogicContext());
	}

	

  /**
   * Builds a header from the agreement context, the application context and this class.
   */
  private HeaderVO getHeader(ApplicationContext appContext)
  {
      return HeaderVOBuilder.createDPEHeader(AgreementContext
              .getAgreementContext(), appContext, getClass());

  }

  /**
   * Creates the logger template on first call, backed by the agreement logger with the thread
   * message formatter, and reuses it afterwards.
   */
  private LoggerTemplate getLogger()
  {
      if (loggerTemplate == null) {
          loggerTemplate =
                  new LoggerTemplate(AgreementContext.getAgreementContext()
                          .getLogger(AgreementLoggerFactory.Agreement_LOGGER));

          loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
      }
      return loggerTemplate;
  }	

	/**
	 * Returns null without any lookup when totalEarnings is null or taxYear is zero or negative.
	 * Otherwise, with a percentage of 10 and earnings of 50000.00: the rate is 0.10000000, the cap
	 * is 5000.00, and with smoothing over 12 maximum and 4 cumulative months it becomes 15000.00,
	 * which is then limited to the threshold.
	 */
	private BigDecimal getCapAmount(LogicContext logicContext, BigDecimal totalEarnings, int taxYear) throws LogicExecutionException {
		BigDecimal cappedAmount = null;
		
        if (totalEarnings != null && taxYear > 0) {

            TaxProvidentFundTresholdDTO tresholdDTO = getTaxProvidentFundTresholdManager().getTaxProvidentFundTresholdByTaxYear(taxYear);
            		
            // A missing record or a missing percentage is an error, because the cap cannot be
            // derived without a rate.
            if (tresholdDTO == null || tresholdDTO.getRemunetationPercentage() == null) {
                throw new LogicExecutionException("Unable to retrieve provident fund cap amount for tax year " + taxYear, 0, ExceptionUtils.ERROR);
            }

            // Scaling to 8 places before dividing keeps the rate at 8 decimals; the percentage
            // must have no more than 8 decimal places, or setScale throws ArithmeticException.
            BigDecimal rate = tresholdDTO.getRemunetationPercentage().setScale(8).divide(new BigDecimal(100), RoundingMode.HALF_EVEN);

            cappedAmount = totalEarnings.multiply(rate);
            // The product carries the combined scale of its factors, so it is rounded back to
            // currency scale here.
            cappedAmount = cappedAmount.setScale(2, RoundingMode.HALF_EVEN);
            
            
            // Smoothing extrapolates the cap from the months accumulated so far to a full tax
            // year. CUMULATIVE_MONTHS and TAX_MAX_MONTHS must be present, and the cumulative
            // months must be non-zero for the division.
            if (tresholdDTO.isEnableSmoothing()) {
            	// scale the cap from the cumulative months to the maximum months of the tax year
            	Integer cumulativeMonths = (Integer)logicContext.getAttribute(LogicContextValue.CUMULATIVE_MONTHS);
            	Integer maxMonths = (Integer)logicContext.getAttribute(LogicContextValue.TAX_MAX_MONTHS);
            	cappedAmount = cappedAmount.multiply(new BigDecimal(maxMonths));
            	cappedAmount = cappedAmount.divide(new BigDecimal(cumulativeMonths), 2, BigDecimal.ROUND_HALF_UP);
            	logger.info("Provident Fund Threshold Cap amount smoothed to " + cappedAmount);
            }
            
            // The threshold is scaled to 2 only for the comparison, so it must have at most 2
            // decimals; when it wins, it is returned at its own scale.
            if (cappedAmount.compareTo(tresholdDTO.getTreshold().setScale(2)) > 0) {
            		cappedAmount = tresholdDTO.getTreshold();
            }
        }
        return cappedAmount;
	}

	private TaxProvidentFundTresholdManager getTaxProvidentFundTresholdManager(){
		if (providentFundTresholdManager == null) {
			try {
				// A naming failure is wrapped in SystemException, which this method throws without
				// declaring, so it propagates as unchecked.
				providentFundTresholdManager = (TaxProvidentFundTresholdManager) ServiceLocator.lookupService(TaxProvidentFundTresholdManager.class);
			} catch (NamingException e) {
				String error = "An error occured trying to retrieve the Tax Provident Fund Treshold for the Agreement " + e.getMessage();
				throw new SystemException(error, 0, 0, e);
			}
		}
		return this.providentFundTresholdManager;
	}

	 /** 
	  * Raises and executes a process variable earnings or deductions request on the earnings component of the agreement.
	  * @param appContext
	  * @param agreementDo
	  * @param requestDo
	  * @param earningsType
	  * @param description
	  * @param amount
	  * @throws LogicExecutionException
	  */
	 private void raiseEarnings(ApplicationContext appContext, AgreementDO agreementDo, RequestDO requestDo, long earningsType, String description, BigDecimal amount) throws LogicExecutionException {
	      OnlyActualDO earningComponent;
	      RequestDO vedRequest;
	      try {
	        // Uses the first earnings component; an agreement without one causes
	        // KindNotFoundException, reported here as a LogicExecutionException.
	        earningComponent = agreementDo.getComponentsOfKind(ComponentKind.EARNINGS)[0];
	      } catch (KindNotFoundException e) {
	        throw new LogicExecutionException("Could not get the earnings component for agreement " + agreementDo.getObjectOid(), 0,0);
	      }
	      // The new request copies both dates from the aggregate request, so the earning falls in
	      // the same period as the aggregation.
	      vedRequest = DistributePolicyEarningUtil.raiseEmptyRequestOfKind(appContext, earningComponent, RequestKind.PROCESSVARIABLEEARNINGSORDEDUCTIONS);
	      vedRequest.setRequestDate(requestDo.getRequestDate());
	      vedRequest.setRequestedDate(requestDo.getRequestedDate());
	  
	      // The request is raised on the component first, then filled with the earning type,
	      // amount, start date, description and execution timestamp, and only then executed.
	      DistributePolicyEarningUtil.raiseRequest(earningComponent, appContext, vedRequest);
	
	      //set the values
	
	      PropertyUtil.setValueOfPropertyOfKind(vedRequest, PropertyKind.EARNINGTYPE, earningsType);
	      // The amount arrives already negated by the caller, so the earning reduces the total
	      // rather than adding to it.
	      PropertyUtil.setValueOfPropertyOfKind(vedRequest, PropertyKind.AMOUNT, CurrencyAmountUtil.create(amount));
	      PropertyUtil.setValueOfPropertyOfKind(vedRequest, PropertyKind.STARTDATE, requestDo.getRequestDate());
	      PropertyUtil.setStringPropertyOfKind(vedRequest, PropertyKind.DESCRIPTION, description);
	      PropertyUtil.setValueOfPropertyOfKind(vedRequest, PropertyKind.EXECUTED_TIMESTAMP, new Timestamp(appContext.getSystemDate().getTime()));
	      
	      // execute the request to earn the earnings
	      OnlyActualUtil.execute(appContext, vedRequest, new LogicContext());
	      System.out.println("Earnings Type: " + earningsType + " Request Kind: " + vedRequest.getKind() + " Request ID: " + vedRequest.getObjectOid());
	  }

}
