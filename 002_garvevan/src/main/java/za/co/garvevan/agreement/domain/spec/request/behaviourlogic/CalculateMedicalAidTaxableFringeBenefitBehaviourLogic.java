/*
 * Computes the year-to-date medical aid taxable fringe benefit for an agreement and raises
 * variable-earnings requests for whatever has not yet been paid. execute runs a fixed chain of
 * calculations first. They leave the tax period start date in the shared logic context and leave
 * the month date ranges, monthly medical flags and monthly agreement status and reason lists on
 * the request. It then fetches a contribution for each month from party management and totals them
 * into retirement and non-retirement months. Next it nets off year-to-date employee deductions and
 * fringe benefits already booked in accounts. The helpers read the agreement and dates that
 * execute puts into the logic context, so they only work after those attributes are set.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.rmi.RemoteException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.TaxYearVO;
import za.co.garvevan.agreement.logic.aggregation.AccountEntryScoper;
import za.co.garvevan.agreement.logic.aggregation.EarningAndDeductionScoper;
import za.co.garvevan.agreement.logic.aggregation.FringeBenefitFilter;
import za.co.garvevan.agreement.logic.aggregation.MedicalAidFringeBenefitVisitor;
import za.co.garvevan.agreement.logic.aggregation.ProvidentFundAccountEntryAggregationVisitor;
import za.co.garvevan.business.party.IPartyManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.dto.account.GenericAccountEntryFilter;
import za.co.garvevan.dto.persistence.party.flow.PartyNameAgreementFLO;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.application.ValidationChainedException;
import za.co.garvevan.ftx.domain.exception.PMPNotFoundException;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionElementVO;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.AgreementStatusReasonType;
import za.co.garvevan.interfaces.agreements.AgreementStatusType;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.medicalaid.MedicalAidDetailVO;
import za.co.garvevan.party.vo.medicalaid.MedicalAidVO;
import za.co.garvevan.persistence.account.IAccountEntryEntityManager;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class CalculateMedicalAidTaxableFringeBenefitBehaviourLogic
		extends BasicBehaviourLogic
{
    
  /**
   * Named after the runtime class, so a subclass logs under its own name.
   */
  Logger logger = Logger.getLogger(this.getClass());
  
  /**
   * Two decimal places with no grouping separator; used only to build the request description
   * text.
   */
  DecimalFormat numberFormat = new DecimalFormat("########0.00");
  

  /**
   * Filled on first use by getAccountEntryEntityManager and reused afterwards; other code should
   * go through that getter rather than this field.
   */
  IAccountEntryEntityManager     accountEntityManager;

  
  /**
   * Stand-alone demonstration that prints BigDecimal rounding results; nothing else in the class
   * calls it. new BigDecimal(double) keeps the exact binary value of the literal, while
   * BigDecimal.valueOf(double) goes through Double.toString, so the two subtraction series can
   * round differently.
   */
  public static void main(String[] args) {
    MathContext mc = new MathContext(0, RoundingMode.HALF_UP);
    final BigDecimal amount = new BigDecimal(100.015,mc).setScale( 2,BigDecimal.ROUND_HALF_UP);
    
    System.out.println( "   100.015  = " + amount );
    System.out.println( "   100.02 - 0.005  = " + amount.subtract(BigDecimal.valueOf(0.005d) ) );
    System.out.println( "   100.02 - 0.006  = " + amount.subtract(BigDecimal.valueOf(0.006d)  ) );
    
    System.out.println( " 1a  100.02 - 0.005  = " + amount.subtract(BigDecimal.valueOf(0.005d)  ) );
    System.out.println( " 1b  100.02 - 0.005  = " + amount.subtract(BigDecimal.valueOf(0.005d) ).setScale( 2,BigDecimal.ROUND_HALF_UP) );
    System.out.println( " 1c  100.02 - 0.006  =  (100.014)" + amount.subtract(BigDecimal.valueOf(0.006d) ).setScale( 2,BigDecimal.ROUND_HALF_UP));

    System.out.println( " 2a  100.02 - 0.005  = " + amount.subtract( new BigDecimal(0.005d) ) );
    System.out.println( " 2b  100.02 - 0.005  = " + amount.subtract( new BigDecimal(0.005d)).setScale( 2,BigDecimal.ROUND_HALF_UP) );
    System.out.println( " 2c  100.02 - 0.006  =  (100.014)" + amount.subtract(new BigDecimal(0.006d)).setScale( 2,BigDecimal.ROUND_HALF_UP));
    
    // Both sides are 0 at scale 2, so equals holds here.
    System.out.println(" compare to zero " + (new BigDecimal(0).setScale(2).equals(ZERO)));
  }
  /**
   * Scale 2 matters because BigDecimal.equals compares scale as well as value, so an equals test
   * against ZERO only matches a zero that also has scale 2; compareTo ignores scale.
   */
  public static final BigDecimal ZERO = BigDecimal.ZERO.setScale(2);
  
	/*
	 * (non-Javadoc)
	 * 
	 * @see za.co.garvevan.agreement.domain.spec.logic.BasicBehaviourLogic#execute(za.co.garvevan.common.domain.ApplicationContext,
	 *      za.co.garvevan.agreement.domain.actual.RequestDO)
	 */
	protected void execute(ApplicationContext appContext, RequestDO medAidFringeBenefitRequest)
			throws LogicExecutionException, za.co.garvevan.exceptions.SystemException
	{
		
		
		// The logic context read next is the one shared by every calculation, the PAYE helper and
		// the private helpers below.
		super.execute(appContext, medAidFringeBenefitRequest);
		LogicContext logicContext = (LogicContext) getLogicContext();

		// Becomes EFFECTIVE_DATE in the context, which is the upper bound of the employee
		// deduction aggregation.
		Date effectiveDate = medAidFringeBenefitRequest.getRequestedDate();

		// Must be present in the application context, because getAgreementNr is called on it later
		// to aggregate employee deductions.
		PartyNameAgreementFLO partyNameAgreementFlo = (PartyNameAgreementFLO) appContext
				.getCustomProperty("PARTY_NAME_AGREEMENT_FLO");

		logger.info("Executing " + RequestKindType.CalculateMedicalAidTaxableTaxableFringeBenefit + " request - "
				+ partyNameAgreementFlo);
		// Collects a trace of the whole run; the finally block logs it at info level whether
		// execute completes or throws.
		StringBuilder outputBuilder = new StringBuilder();
		outputBuilder.append("Executing MEDICAL AID FRINGE BENEFIT behaviour for " + partyNameAgreementFlo);
		try{ 
		// Stored in serialized form under AGREEMENT because calculateContributionsPerMonth and
		// aggregateFringeBenefits read the agreement back from the context, not from a parameter.
		AgreementDO agreement = (AgreementDO) CalculateIncentivesUtil.getTopLevelActual(medAidFringeBenefitRequest);
		logicContext.setAttribute(LogicContextValue.AGREEMENT, new OnlyActualDOSerialized(agreement));
		logicContext.setAttribute(LogicContextValue.EFFECTIVE_DATE, effectiveDate);

		// The caller must supply this attribute; without it nothing is calculated and a
		// SystemException is raised.
		TaxYearVO taxYear = (TaxYearVO) logicContext.getAttribute(LogicContextValue.TAX_YEAR_SARS);

		if (taxYear == null)
		{
			SystemException systemException = new SystemException(
					"SARS TAX year is a required attribute, please add to logic context", 0, 0);
			throw systemException;
		}

		// set the sarsTaxYear to the taxYear attribute
		logicContext.setAttribute(LogicContextValue.TAX_YEAR, taxYear.getTaxYear());
		logicContext.setAttribute(LogicContextValue.TAX_TAXBASIS_DISABLE_UPDATE, false);
		// The calculations run in this order. The tax period start date lands in the context,
		// where aggregateEmployeeDeductions reads it. The month dates and monthly medical flags
		// land on the request, where the contribution lookup and the month loop read them.
		OnlyActualUtil.performCalculationOfKind(medAidFringeBenefitRequest, appContext, CalculationKind.TAXBASISCALCULATION,
				medAidFringeBenefitRequest.getAgreementObjectReference(), logicContext);

		if (logger.isDebugEnabled()){
			outputBuilder.append("\n  --Taxbasis = " + logicContext.getAttribute(LogicContextValue.TAX_BASIS));
		}

		OnlyActualUtil.performCalculationOfKind(medAidFringeBenefitRequest, appContext,
				CalculationKind.TAXPERIODSTARTDATECALCULATION, medAidFringeBenefitRequest.getAgreementObjectReference(),
				logicContext);
		
		if (logger.isDebugEnabled()){
			outputBuilder.append("\n  --TaxPeriod = " + logicContext.getAttribute(LogicContextValue.TAX_PERIOD_START_DATE));
		}

		// Leaves the TAXMONTHDATES list on the request; each entry is a start and end date pair.
		OnlyActualUtil.performCalculationOfKind(medAidFringeBenefitRequest, appContext,
				CalculationKindEnumeration._TAXMONTHLYDATESCALCULATION, medAidFringeBenefitRequest
						.getAgreementObjectReference(), logicContext);
		
		if (logger.isDebugEnabled()){
			try
			{
				outputBuilder.append("\n  --TaxMonthlyDates = "
						+ medAidFringeBenefitRequest.getPropertyOfKind(PropertyKindEnumeration.TAXMONTHDATES.getValue()));
			}
			catch (KindNotFoundException error)
			{
				// only used for debug output
			}
		}
		
		// Leaves one Boolean per month on the request, aligned by index with TAXMONTHDATES.
		OnlyActualUtil.performCalculationOfKind(medAidFringeBenefitRequest, appContext,
				CalculationKindEnumeration._HASMEDICALPERLIBERTYMONTHCALCULATION, medAidFringeBenefitRequest
						.getAgreementObjectReference(), logicContext);
		
		if (logger.isDebugEnabled()){
			try
			{
				outputBuilder.append("\n  --HasMedicalPerLibertyMonth = "
						+ medAidFringeBenefitRequest.getPropertyOfKind(PropertyKindEnumeration.HASMEDICALPERLIBERTYMONTH
								.getValue()));
			}
			catch (KindNotFoundException error)
			{
				// only used for debug output
			}
		}

		// Set before the PAYE helper works out the monthly status; the status and status reason
		// lists it leaves on the request drive the retirement split below.
		logicContext.setAttribute(LogicContextValue.INCLUDE_STATUS_REASON, "INCLUDE STATUS REASON");
		PAYEBehaviourLogic payeBehaviourLogic = new PAYEBehaviourLogic();
		payeBehaviourLogic.workOutAgreementStatusPerLibertyMonth(appContext, medAidFringeBenefitRequest, logicContext, agreement);
		
		if (logger.isDebugEnabled()){
			try
			{
				outputBuilder.append("\n  --AgreementStatusPerLibertyMonth = "
						+ medAidFringeBenefitRequest.getPropertyOfKind(PropertyKindEnumeration.AGREEMENTSTATUSPERLIBERTYMONTH
								.getValue()));
				outputBuilder.append("\n  --AgreementStatusReasonPerLibertyMonth = "
						+ medAidFringeBenefitRequest
								.getPropertyOfKind(PropertyKindEnumeration.AGREEMENTSTATUSREASONPERLIBERTYMONTH.getValue()));
			}
			catch (KindNotFoundException exception)
			{
				// a missing property breaks at a later step
			}
		}

		// Read here because the contribution lookup needs the flags; a missing property ends the
		// run with a LogicExecutionException.
		List<Boolean> hasMedicalPerLibertyMonth;
		try
		{ 
			hasMedicalPerLibertyMonth = (List<Boolean>) medAidFringeBenefitRequest.getPropertyOfKind(
					PropertyKindEnumeration.HASMEDICALPERLIBERTYMONTH.getValue()).getValue();
		}
		catch (KindNotFoundException error)
		{
			throw new LogicExecutionException("Error occured finding party managment msg: " + error.getMessage(), 0, 0, error);
		}
		
		
		// One amount per TAXMONTHDATES entry, zero for months without medical cover.
		List<CurrencyAmount> contributionsPerMonth = calculateContributionsPerMonth(medAidFringeBenefitRequest,
				appContext, medAidFringeBenefitRequest.getAgreementObjectReference(), logicContext,hasMedicalPerLibertyMonth);
		
		if (logger.isDebugEnabled()){
			outputBuilder.append("\n  --AgreementContributionsPerMonth = " + contributionsPerMonth);
		}
				
		// Fills AGE_LAST_BIRTHDAY in the context; the age is only written to the trace.
		OnlyActualUtil.performCalculationOfKind(medAidFringeBenefitRequest, appContext,
				CalculationKindEnumeration.AGENEXTATBEGGINNINGOFTAXYEARCALCULATION.getValue(),
				medAidFringeBenefitRequest.getAgreementObjectReference(), logicContext);
		

		Integer age = (Integer) logicContext.getAttribute(LogicContextValue.AGE_LAST_BIRTHDAY);

		List<String> taxMonthDates ;
		List<String> agreementStatusPerLibertyMonth ;
		List<String> agreementStatusReasonPerLibertyMonth ;
		// All four lists are indexed by the same month number in the loop, so each must be at
		// least as long as taxMonthDates.
		try
		{
			taxMonthDates = (List<String>) medAidFringeBenefitRequest.getPropertyOfKind(
					PropertyKindEnumeration.TAXMONTHDATES.getValue()).getValue();
			agreementStatusPerLibertyMonth = (List<String>) medAidFringeBenefitRequest.getPropertyOfKind(
					PropertyKindEnumeration.AGREEMENTSTATUSPERLIBERTYMONTH.getValue()).getValue();
			agreementStatusReasonPerLibertyMonth = (List<String>) medAidFringeBenefitRequest.getPropertyOfKind(
					PropertyKindEnumeration.AGREEMENTSTATUSREASONPERLIBERTYMONTH.getValue()).getValue();
			hasMedicalPerLibertyMonth = (List<Boolean>) medAidFringeBenefitRequest.getPropertyOfKind(
					PropertyKindEnumeration.HASMEDICALPERLIBERTYMONTH.getValue()).getValue();
		}
		catch (KindNotFoundException error)
		{
			throw new LogicExecutionException("Error occured finding party managment msg: " + error.getMessage(), 0, 0, error);
		}
		
		// The current status is the same for every month, so this status test includes or excludes
		// the whole year; only the monthly status list decides the retirement split.
		int oid = agreement.getCurrentStatus().getId();
		
		BigDecimal totalContribution = ZERO;
		
		BigDecimal totalRetirementContribution = ZERO;
		BigDecimal totalNonRetirementContribution = ZERO;
		
		//loop through months
		for (int i = 0; i < taxMonthDates.size(); i++)
		{
			String taxMonthDate = taxMonthDates.get(i);
			String agreementStatus = agreementStatusPerLibertyMonth.get(i);
			String agreementStatusReason = agreementStatusReasonPerLibertyMonth.get(i);
			Boolean hasMed = hasMedicalPerLibertyMonth.get(i);
			BigDecimal monthContribution = contributionsPerMonth.get(i).getValue();
			if (logger.isDebugEnabled()){
				outputBuilder.append("  Month " + i + "   " + ",monthDesc=" + taxMonthDate + "   " + ",hasMedical=" + hasMed + "   "
						+ ",status=" + agreement.getCurrentStatus().getName() + "   " + ",amount=" + monthContribution);
			}
			// A month counts only if the current status is one of these seven and the month has
			// medical cover.
			if((oid == AgreementStatusType.ACTIVE.getSpecId() || 
				oid == AgreementStatusType.BROKER_ACTIVE.getSpecId()||
				oid == AgreementStatusType.CLOSED_TO_BN.getSpecId()||
				oid == AgreementStatusType.BROKER_RETIRED.getSpecId()||
				oid == AgreementStatusType.RETIRED.getSpecId()||	
				oid == AgreementStatusType.BROKER_CLOSED_TO_BN.getSpecId()||
				oid == AgreementStatusType.FRANCHISE_MANAGER_CLOSED_TO_BN.getSpecId())&& hasMed )
			{
				totalContribution = totalContribution.add(monthContribution);
				// A month is a retirement month when its status matches the retired or
				// broker-retired code, ignoring case, and its reason is not the retired-active
				// description; every other counted month is non-retirement.
				if((AgreementStatusType.BROKER_RETIRED.getPsdId().equalsIgnoreCase(agreementStatus) || AgreementStatusType.RETIRED.getPsdId().equalsIgnoreCase(agreementStatus)) && !AgreementStatusReasonType.RETIRED_ACTIVE.getDescription().equalsIgnoreCase(agreementStatusReason) )
				{
					totalRetirementContribution = totalRetirementContribution.add(monthContribution);
				}
				else
				{
					totalNonRetirementContribution = totalNonRetirementContribution.add(monthContribution);
				}
			}
		}
		
		if (logger.isDebugEnabled()){
			outputBuilder.append("\n  -- total Contrib="+totalContribution + "   "+",nonRetirementTotal Contrib="+totalNonRetirementContribution + "  ,retirementTotalContrib=" + totalRetirementContribution);
		}

		// determine paidAmount from aggregating tax fringe benefits
		
		MedicalAidFringeBenefitVisitor medicalAidFringeBenefitVisitor = aggregateFringeBenefits(
				medAidFringeBenefitRequest, appContext, logicContext);

		
		// Amount already booked as a fringe benefit this year, rounded to cents.
		BigDecimal paidNonRetirementFringeBenefitAmount = medicalAidFringeBenefitVisitor.getAmount().setScale(2,BigDecimal.ROUND_HALF_UP);

		// The contra total is negated, so a contra booked as -150.00 gives a paid retirement
		// amount of 150.00.
		BigDecimal paidRetirementFringeBenefitAmount = medicalAidFringeBenefitVisitor.getContraAmount().multiply(BigDecimal.valueOf(-1L)).setScale(2,BigDecimal.ROUND_HALF_UP);
		
		if (logger.isDebugEnabled()){
			outputBuilder.append("\n  -- paidFB="+ paidNonRetirementFringeBenefitAmount  +"  ,paidContra="+ paidRetirementFringeBenefitAmount);
		}
		
		
		// Year-to-date total of the listed deduction entry types; the else branch below treats
		// this total as negative.
		BigDecimal employeeDeductionAmount = aggregateEmployeeDeductions(
				partyNameAgreementFlo.getAgreementNr(), medAidFringeBenefitRequest, appContext, logicContext);
		if (logger.isDebugEnabled()){
			outputBuilder.append("\n  -- employeeDeductionAmount="+employeeDeductionAmount);
		}
		
		// Only non-retirement months make up the taxable total; retirement months are handled
		// through the contra.
		BigDecimal totalFringeBenefit = totalNonRetirementContribution.setScale(2,BigDecimal.ROUND_HALF_UP);
		// Every entitled and due figure starts at 0.00 and is only changed by the branch that
		// applies.
		BigDecimal enitledFringeBenefit = ZERO.setScale(2,BigDecimal.ROUND_HALF_UP);
		BigDecimal enitledFringeBenefitContra = enitledFringeBenefit.setScale(2,BigDecimal.ROUND_HALF_UP);
		BigDecimal dueFringeBenefit = enitledFringeBenefit.setScale(2,BigDecimal.ROUND_HALF_UP);
		BigDecimal dueFringeBenefitContra = enitledFringeBenefit.setScale(2,BigDecimal.ROUND_HALF_UP);
		
		// Stays at 1 unless the retirement branch computes a ratio; it is always written to the
		// trace.
		BigDecimal ratio = BigDecimal.ONE;
		// Taken when at least one retirement month added a non-zero contribution.
		if(totalRetirementContribution.compareTo(ZERO) != 0)
		{
			// The entitled contra stays zero, so the due contra is just the negated paid contra: a
			// paid retirement amount of 150.00 gives a due contra of -150.00.
			enitledFringeBenefitContra = ZERO;
			
			// equals is scale-sensitive, so a deduction total that is zero but not of scale 2
			// still goes on to the division and gives a ratio of 1.
			if(!employeeDeductionAmount.equals(ZERO))
			{
				// One less the ratio of the year-to-date employee deductions to all medical
				// contributions, capped at 1 below. Scale 10 is set before dividing so the quotient
				// keeps 10 places; for example 1200.00 / 3600.00 gives 0.3333333333 and a ratio of
				// 0.6666666667. totalContribution is
				// never zero here, since this branch only runs when retirement months added a
				// non-zero amount to it.
				ratio = BigDecimal.ONE.subtract(employeeDeductionAmount.abs().setScale(10, BigDecimal.ROUND_HALF_UP).divide(totalContribution,BigDecimal.ROUND_HALF_UP));
			}
			// With the absolute value in the numerator, the ratio can only exceed 1 if
			// totalContribution is negative.
			if(ratio.compareTo(BigDecimal.ONE) > 0)
			{
				ratio = BigDecimal.ONE;
			}
			// Appended even when debug logging is off.
			outputBuilder.append("\n  -- Employee Ratio = "+ratio);
			
			//non-retirement contributions scaled by the employer ratio
			enitledFringeBenefit = totalNonRetirementContribution.multiply(ratio).setScale(2,BigDecimal.ROUND_HALF_UP);

			// The ratio goes negative when deductions exceed all contributions. For example,
			// 4000.00 against 3000.00 gives about -0.33, and the entitled amount is then clamped
			// to zero.
			if(enitledFringeBenefit.compareTo(ZERO) < 0)
			{
				outputBuilder.append("\n  -- retiree entitledFB is negative, set to ZERO");
				enitledFringeBenefit = ZERO;
			}
			else if(enitledFringeBenefit.compareTo(totalNonRetirementContribution) > 0)
			{
				outputBuilder.append("\n  -- retiree - entitledFB is less than non retirement contribution, set to non retirement contribution");
				enitledFringeBenefit = totalNonRetirementContribution.setScale(2,BigDecimal.ROUND_HALF_UP);
			}


			// Whatever contra has already been booked is reversed in full.
			dueFringeBenefitContra = enitledFringeBenefitContra.subtract(paidRetirementFringeBenefitAmount).setScale(2,BigDecimal.ROUND_HALF_UP);
		}
		else
		{
			
			//employer contribution of fringe benefit is total contribution of fringe benefit plus (negative) employee deductions
			enitledFringeBenefit = totalFringeBenefit.add(employeeDeductionAmount).setScale(2,BigDecimal.ROUND_HALF_UP);	
			if(enitledFringeBenefit.compareTo(ZERO) < 0)
			{
				outputBuilder.append("\n  -- entitledFB is negative, set to ZERO");
				enitledFringeBenefit = ZERO;
			}
			else if(enitledFringeBenefit.compareTo(totalFringeBenefit) > 0)
			{
				enitledFringeBenefit = totalFringeBenefit.setScale(2,BigDecimal.ROUND_HALF_UP);
			}
		}
		
		// Applies to both branches. For example, entitled 1800.00 with 1500.00 already paid gives
		// 300.00 to raise. A negative result is raised as a negative amount.
		dueFringeBenefit = enitledFringeBenefit.subtract(paidNonRetirementFringeBenefitAmount).setScale(2,BigDecimal.ROUND_HALF_UP);	
		
		
		if(logger.isDebugEnabled())
		{
			outputBuilder.append("\n  -- entitledFB="+enitledFringeBenefit  +"  ,dueFringeBenefit="+dueFringeBenefit);
		}
		
		// Both values must already be on the request; a missing property raises a SystemException
		// with the lookup error as cause.
		CurrencyAmount totalMonthlyContribution = null;
		int numberOfDependants = 0;
		try
		{
			totalMonthlyContribution = (CurrencyAmount) medAidFringeBenefitRequest.getPropertyOfKind(
					PropertyKindEnumeration.TOTALCONTRIBUTIONS.getValue()).getValue();
			numberOfDependants = ((Integer) medAidFringeBenefitRequest.getPropertyOfKind(
					PropertyKindEnumeration.NUMBEROFDEPENDANTS.getValue()).getValue()).intValue();
		}
		catch (KindNotFoundException e1)
		{
			SystemException s = new SystemException("Unable to set property values",0,0);
			s.initCause(e1);
			throw s;
		}
		
		// Null when the agreement has no deduction component or more than one; the fixed deduction
		// then stays zero.
		AgreementDO deductionComponent = getDeductionComponent(agreement);
		if(deductionComponent == null)
		{
			logger.warn("  -- No deduction component");
			outputBuilder.append("\n  -- No deduction component");
		}
		
		//get alternate deduction amount  
		CurrencyAmount employeeDeductionAmountVED = CurrencyAmountUtil.create(ZERO);

		// Any failure in the lookup, including the SystemExceptions it throws for missing roles or
		// elements, is logged and the zero default is kept.
		try
		{
			if(deductionComponent != null)
			{
				employeeDeductionAmountVED = getEmployeeDeductionAmount(appContext.getEffectiveDate(), deductionComponent);
			} 
		}
		catch (Exception e) 
		{
			logger.error("Unable to retrieve deduction amount");
		}
		// Monthly employer share is the monthly total less the fixed employee deduction; this
		// value only feeds the description and the trace.
		CurrencyAmount medicalAidEmployerContributionAmount = CurrencyAmountUtil.create(totalMonthlyContribution.getValue().subtract(employeeDeductionAmountVED.getValue()));


		// The description reads "TC <total> ERC <employer> DEP <dependants>". For example, a total
		// of 2500 with an 800 deduction and 2 dependants gives "TC 2500.00 ERC 1700.00 DEP 2".
		StringBuilder description = new StringBuilder();
		description.append("TC ");
		description.append(numberFormat.format(totalMonthlyContribution.getValue().doubleValue()));
		description.append(" ERC ");
		BigDecimal tmpAmt = medicalAidEmployerContributionAmount.getValue().setScale( 2,BigDecimal.ROUND_HALF_UP);
		// A negative employer share is shown as 0.00 in the description only; the amount itself is
		// not changed.
		tmpAmt =( tmpAmt.compareTo(ZERO) < 0 ? ZERO : tmpAmt);
 		// DecimalFormat.format accepts a BigDecimal through its Object overload.
 		description.append(numberFormat.format(tmpAmt));
		description.append(" DEP ");
		description.append(numberOfDependants);
		
		CurrencyAmount fringeBenefitAmount = null;
				
		// The stored taxable benefit is the entitled year-to-date amount, not the due amount that
		// is raised below.
		fringeBenefitAmount = CurrencyAmountUtil.create(enitledFringeBenefit);
		try
		{
			CurrencyAmount employerContributionAmountYTD = CurrencyAmountUtil.create(enitledFringeBenefit);
			CurrencyAmount totalContributionYTD = CurrencyAmountUtil.create(totalFringeBenefit);
			medAidFringeBenefitRequest.setValueOfPropertyOfKind(PropertyKindType.MedicalAidTaxableFringeBenefit.getPropertyKind(),
					fringeBenefitAmount);
			medAidFringeBenefitRequest.setValueOfPropertyOfKind(PropertyKindType.EmployerContributions.getPropertyKind(),
					employerContributionAmountYTD);
			// TotalContributions is overwritten with the non-retirement year-to-date total,
			// replacing the monthly total read from the same property kind above.
			medAidFringeBenefitRequest.setValueOfPropertyOfKind(PropertyKindType.TotalContributions.getPropertyKind(),
					totalContributionYTD);	
			medAidFringeBenefitRequest.setValueOfPropertyOfKind(PropertyKindType.MedicalContributionsPerMonth.getPropertyKind(),
					contributionsPerMonth);
			
			CurrencyAmount totalRetiremntContributionYTD = CurrencyAmountUtil.create(totalRetirementContribution);
			medAidFringeBenefitRequest.setValueOfPropertyOfKind(PropertyKindType.TotalRetirementContributions.getPropertyKind(),
					totalRetiremntContributionYTD);		
		}
		catch (KindNotFoundException e)
		{
			SystemException s = new SystemException("Unable to set property values", 0, 0);
			s.initCause(e);
			throw s;
		}
		catch (ConformanceTypeViolationException e)
		{
			SystemException s = new SystemException("Unable to set property values", 0, 0);
			s.initCause(e);
			throw s;
		}

		// Separate instance used only in the trace text.
		CurrencyAmount employerContributionAmountYTD = CurrencyAmountUtil.create(enitledFringeBenefit);
		outputBuilder.append("\n\nMedical aid fringe benefit for agreement " + partyNameAgreementFlo.getAgreementNr()
				+ "\nTotal contribution amount (per month) = " + totalMonthlyContribution
				+ "\n  ,employee fixed deduct amount(per month) = " + employeeDeductionAmountVED
				+ "\n  ,employee contrib deduct amount (YTD) = " + employeeDeductionAmount
				+ "\n  ,employer contrib amount (per month)= " + medicalAidEmployerContributionAmount
				+ "\n  ,employer contrib for medical aid(ytd) = " + employerContributionAmountYTD
				+ "\n  ,totalContribution YTD=" + totalContribution 
				+ "\n  ,totalNonRetirementContrib=" + totalNonRetirementContribution 
				+ "\n  ,totalRetirementCotnrib (contra)=" + totalRetirementContribution 
				+ "\n  ,enitledFringeBenefit=" + enitledFringeBenefit
				+ "\n  ,paidFringeBenefit=" + paidNonRetirementFringeBenefitAmount
				+ "\n  ,dueFringeBenefit (raised amount)=" + dueFringeBenefit
				+ "\n  ,employeeRatio =" + ratio
				+ "\n  ,enitledFringeBenefitContra=" + enitledFringeBenefitContra 
				+ "\n  ,paidFringeBenefitContra="  + paidRetirementFringeBenefitAmount
				+ "\n  ,dueFringeBenefitContra (raised amount)=" + dueFringeBenefitContra 
				+ "\n  ,VED description=" + description.toString() 
				+ "\n  ,ageStartTaxYear=" + age
				+ "\n  ,agreementStatus=" + agreement.getCurrentStatus().getName()
				+ "\n  ,agreementNr=" + agreement.getObjectOid());
		
		// dueFringeBenefit always has scale 2 from setScale, so this equals test works as a value
		// comparison; only a non-zero difference raises a request.
		if (!dueFringeBenefit.equals(ZERO.setScale(2))){
			logger.info("Raise fringe benefit for :" + dueFringeBenefit );
			outputBuilder.append("\n  -- Raise fringe benefit for :" + dueFringeBenefit);
			raiseRequest(appContext, logicContext, agreement, medAidFringeBenefitRequest,
					CurrencyAmountUtil.create(dueFringeBenefit), SRSType.FRINGEBENEFITMEDICALAID, description.toString());
		}
		
		// The contra is raised with its sign flipped: a due contra of -150.00 is raised as 150.00
		// under the contra earning type.
		if(!dueFringeBenefitContra.equals(ZERO.setScale(2)))
		{
			CurrencyAmount dueFringeBenefitContraAmount = CurrencyAmountUtil.create(dueFringeBenefitContra.multiply(new BigDecimal(-1)));
			logger.info("  -- Raising contra for retiree's (at least one month) " +dueFringeBenefitContraAmount+"  ,agreementNr="+agreement.getObjectOid());
			outputBuilder.append("\n  -- Raising contra for retiree's (at least one month) " +dueFringeBenefitContraAmount+"  ,agreementNr="+agreement.getObjectOid());
			raiseRequest(appContext, logicContext, agreement, medAidFringeBenefitRequest,
					dueFringeBenefitContraAmount, SRSType.FRINGEBENEFITMEDICALAIDCONTRA, description.toString());
		}
	}finally{
		// Runs on both success and failure, so the partial trace is still logged when a step
		// throws.
		logger.info(outputBuilder.toString());
	}
	}
	
	/**
	 * Builds one contribution per TAXMONTHDATES entry. The party is found through the agreement in
	 * the logic context. The end date of each month is parsed, and the party's medical aid details
	 * effective on that date are fetched. The first entry's current contribution is used when the
	 * month has cover, and zero otherwise. It fails if the party cannot be resolved to a positive
	 * oid.
	 */
	private List<CurrencyAmount> calculateContributionsPerMonth( RequestDO request, ApplicationContext appContext, AgreementObjectReference agreementObjectReference, 
			LogicContext logicContext, List<Boolean> hasMedicalPerLibertyMonth) throws LogicExecutionException{
		OnlyActualDOSerialized agreementSerialized = (OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT);
		AgreementDO agreement =  (AgreementDO) agreementSerialized.getOnlyActualDO();

		IPartyManagement partyManagment = null;
		PartyVO party = null;

		
		try
		{
			partyManagment = (IPartyManagement) ServiceLocator.lookupService(IPartyManagement.class);
		}
		catch (NamingException error)
		{
			throw new LogicExecutionException("Error occured finding party managment msg: " + error.getMessage(), 0, 0, error);
		}
		
		try {
			// The extra arguments are passed through to the service as they stand; any failure is
			// rethrown as a LogicExecutionException with the agreement oid.
			party = partyManagment.findPartyVOWithAgreementNr(appContext, agreement.getObjectOid(), (short) 1, 1654L);
		} catch (Exception e) {
			throw new LogicExecutionException("Could not get the partyoid for agreement "+agreement.getObjectOid() + " due to error, MSG:" + e.getMessage(), 0, 0, e);
		}
		
		if( party!= null && party.getObjectOid() > 0){
			
			List<String> allmonthDates  = PropertyUtil.getListPropertyOfKind(appContext, request, PropertyKindEnumeration.TAXMONTHDATES.getValue());
			
			List<CurrencyAmount> contributionsPerMonth = new ArrayList<CurrencyAmount>();
			//get the last day of every month
			String delimiter = "-";
			Date endDate = null;
			SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
			int i = 0;
			for (String monthDates : allmonthDates) {
				
				// get last date range
				String [] dates = monthDates.split(delimiter);
				// The flag index advances with each month entry, so the flag list must have at
				// least as many entries as the month list.
				boolean hasMedical = hasMedicalPerLibertyMonth.get(i++).booleanValue();
			
				
				if(dates.length != 2){
					throw new LogicExecutionException("Error occured splitting month end date "+monthDates + " with delimiter " + delimiter, 0, 0);
				}
				try{
					String dateString = dates[1];
					endDate = formatter.parse(dateString);
				}catch (ParseException e) {
					throw new LogicExecutionException("Error parsing given date "+dates[1] + " for agreement " + agreement.getAgreementObjectReference().getObjectOid() + " date line ='"+ monthDates +"' MSG:" + e.getMessage(), 0, 0, e);
				}
				
				// A fresh context carrying only the month-end date, so the medical aid lookup
				// reflects that month and not the request date.
				ApplicationContext context = new ApplicationContext();
				context.setEffectiveDate(endDate);
				Collection<MedicalAidVO> medicalAidDetails = partyManagment.getMedicalAidVODetailsForParty(context, party.getObjectOid());
				
				boolean primaryMember = false;
				
				Iterator<MedicalAidVO>  iterator = null;
				// Converted through BigDecimal.valueOf below, which uses the double's shortest
				// decimal form, so a contribution of 1234.5 becomes 1234.5 and not its full binary
				// expansion.
				double currentContribution = 0;
				if(hasMedical)
				{
					iterator = medicalAidDetails.iterator();
					while (iterator.hasNext()) {
						
						MedicalAidVO vo = iterator.next();
						MedicalAidDetailVO detail = vo.getMedicalAidDetail();
						// only the first medical aid entry is used
						currentContribution = detail.getCurrentContribution();
						break;
					}
				}
				
				// Months without cover, or with no medical aid entry, still get a 0 entry so the
				// list stays aligned with the month index.
				contributionsPerMonth.add(CurrencyAmountUtil.create(BigDecimal.valueOf(currentContribution)));
			}
			
			return contributionsPerMonth;
		}else{
			throw new LogicExecutionException("Could not get the partyoid for agreement "+agreement.getObjectOid(), 0, 0);
		}
	}
	
	/**
	 * Aggregate employee deductions dating from the beginning of the tax year to effective date.
	 * 
	 * @param agreementNr
	 * @param request
	 * @param appContext
	 * @param logicContext
	 * @return the total amount of the aggregated entries
	 * @throws LogicExecutionException
	 */
	protected BigDecimal aggregateEmployeeDeductions(Long agreementNr, RequestDO request,
			ApplicationContext appContext, LogicContext logicContext) throws LogicExecutionException
	{

		// Both dates are set in the context by execute, the start by the tax period calculation,
		// so this must run after those steps.
		Date startDate = (Date) logicContext.getAttribute(LogicContextValue.TAX_PERIOD_START_DATE);
		Date effectiveDate = (Date) logicContext.getAttribute(LogicContextValue.EFFECTIVE_DATE);
		GenericAccountEntryFilter accountEntryEntityFilter = new GenericAccountEntryFilter(startDate, effectiveDate);
		accountEntryEntityFilter.setAgreementNumber(agreementNr);
		// The first four entry type codes are the same codes getDeductionMPEAmount accepts for the
		// fixed deduction element.
		List<Long> additionalTypes = new ArrayList<Long>();
		additionalTypes.add(new Long(13206L));
		additionalTypes.add(new Long(13207L));
		additionalTypes.add(new Long(13208L));
		additionalTypes.add(new Long(13216L));
		additionalTypes.add(new Long(12040L));
		additionalTypes.add(new Long(12041L));
		additionalTypes.add(new Long(12042L));
		additionalTypes.add(new Long(12061L));
		accountEntryEntityFilter.setEntryTypes(additionalTypes);
		// Restricted to entries on the current account type.
		ArrayList<Long> accountTypes = new ArrayList<Long>(1);
		accountTypes.add(new Long(SRSType.CURRENTACCOUNT));
		accountEntryEntityFilter.setAccountTypes(accountTypes);
		// The scoper reads matching entries through the entity manager and passes each one to the
		// visitor, which accumulates the total returned below.
		AccountEntryScoper accountEntryScoper = new AccountEntryScoper(accountEntryEntityFilter, this
				.getAccountEntryEntityManager());

		ProvidentFundAccountEntryAggregationVisitor visitor = new ProvidentFundAccountEntryAggregationVisitor(request);

		accountEntryScoper.scope(visitor);
		return visitor.getTotalAmount();
	}
	
	/**
	 * Looks up the manager on the first call and caches it in the field; a naming failure becomes
	 * a LogicExecutionException.
	 */
	protected IAccountEntryEntityManager getAccountEntryEntityManager() throws LogicExecutionException
	{
		if (accountEntityManager == null)
		{
			try
			{
				accountEntityManager = (IAccountEntryEntityManager) ServiceLocator.lookupService(
						IAccountEntryEntityManager.class);
			}
			catch (NamingException e)
			{
				throw new LogicExecutionException("Could not find the AccountEntryEntityManager. MSG: " + e.getMessage(), 0, 0, e);
			}
		}
		return accountEntityManager;
	}
	
	/**
	 * Runs the earning and deduction scoper over the three fringe benefit types named below. The
	 * visitor is given the contra type, and execute reads its plain total and its contra total
	 * separately.
	 */
	protected MedicalAidFringeBenefitVisitor aggregateFringeBenefits(RequestDO request, ApplicationContext appContext,
			LogicContext logicContext) throws LogicExecutionException
	{
		OnlyActualDOSerialized agreementSerialized = (OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT);

		AgreementDO agreement = (AgreementDO) agreementSerialized.getOnlyActualDO();

		FringeBenefitFilter fringeBenefitFilter = new FringeBenefitFilter(appContext, request, agreement);
		MedicalAidFringeBenefitVisitor visitor = new MedicalAidFringeBenefitVisitor(SRSType.FRINGEBENEFITMEDICALAIDCONTRA);
		EarningAndDeductionScoper scoper = new EarningAndDeductionScoper(fringeBenefitFilter, appContext,
				logicContext);

		List<String> fpInc = new ArrayList<String>();

		fpInc.add("FringeBenefitMedicalAid");
		fpInc.add("FringeBenefitL@WMedicalAid");
		fpInc.add("FringeBenefitMedicalAidContra");

		// The readable type names are passed through FtxUtil before being handed to the scoper.
		fpInc = FtxUtil.prepareTypeList(appContext, fpInc);
		scoper.setFringeBenefitTypeList(fpInc);

		scoper.scope(visitor);

		logger.info("Medical Aid Fringe Benefit aggregation:total:" + visitor.getAmount() + " contra:"
				+ visitor.getContraAmount());
		return visitor;
	}
	
	/**
	 * This method returns the deduction component of an agreement This assumes that there is either 0 or 1
	 * deductioncomponent associated with the agreement.
	 * 
	 * @param agreement
	 * @return deductionComponent or null if nothing can be found
	 */
	private AgreementDO getDeductionComponent(AgreementDO agreement)
	{
		OnlyActualDO[] deductionComponentContainer;
		try
		{
			deductionComponentContainer = agreement
					.getComponentsOfKind(ComponentKindEnumeration.DEDUCTIONSCOMPONENT.getValue());
		}
		catch (KindNotFoundException e1)
		{
			// An agreement without this component kind is treated the same as having none.
			return null;
		}
		// Exactly one component is required; zero or several give null.
		if (deductionComponentContainer == null || deductionComponentContainer.length != 1)
		{
			return null;
		}

		return (AgreementDO) deductionComponentContainer[0];
	}
	
	/*
	 * Gets the deduction amount from the fixed-deduction money provision
	 * 
	 */
	private CurrencyAmount getEmployeeDeductionAmount(Date effectiveDate, AgreementDO deductionComponent)
	throws KindNotFoundException, ValidationChainedException,
	PMPNotFoundException, RemoteException {
		// Looks for roles holding the fixed deduction money provision; having none is an error,
		// not a zero amount.
		AgreementRoleDO[] roleVO =
			deductionComponent.getRolesOfKind(RoleKind.FIXEDDEDUCTIONMONEYPROVISION);
		if (roleVO.length < 1) {
			throw new SystemException("No Role of kind " +
				RoleKind.FIXEDDEDUCTIONMONEYPROVISION + " found for" +
				" actual " + deductionComponent.getObjectOid(),0,0);
		}

		BigDecimal deduction = null;
		// Roles are tried in order and the first one that gives a non-null amount wins.
		for (int i = 0; i < roleVO.length; i++) {
			deduction = getDeductionMPEAmount(roleVO[i].getRolePlayerRef(), effectiveDate);
			if (deduction != null) {
				break;
			}
		}
		// Reaching this point without an amount means no role had a qualifying element effective
		// on the date.
		if (deduction == null) {
			throw new SystemException("No active Medical Aid Deduction MPE found for component " +
				deductionComponent.getObjectOid(), 0, 0);
		}

		return CurrencyAmountUtil.create(deduction);
	}
	
	/*
	 * Get the deduction amount from the specified money provision and effective date
	 */
	private BigDecimal getDeductionMPEAmount(ObjectReference mPRolePlayerRef, Date effectiveDate)
	throws PMPNotFoundException, ValidationChainedException, RemoteException {

		// A provision outside its date range only logs a warning; the element's own range decides
		// below whether an amount is returned.
		ParticularMoneyProvisionVO pMP = FtxUtil.getFtxManagerBPO().getMoneyProvision(
		new za.co.garvevan.common.domain.ApplicationContext(), mPRolePlayerRef);
		DateRange range = new DateRange(pMP.getStartDate(), pMP.getEndDate());
		if (!range.includes(effectiveDate)) {
			logger.warn("WARNING! Money Provision " + pMP.getObjectOid() + 
				" not effective on requesteddate, MP effective " +
				range.getStart() + " to " + range.getEnd());
		}

		Collection mPEs = pMP.getMoneyProvisionElements();
		// The provision must have exactly one element; zero or several raise a SystemException.
		if (mPEs.size() != 1) {
			throw new SystemException("More than one/no MPE found for money provision " +
				mPRolePlayerRef.getObjectOid(), 0, 0);
		}
		MoneyProvisionElementVO mpe = (MoneyProvisionElementVO) mPEs.iterator().next();
		DateRange mpeRange = new DateRange(mpe.getStartDate(), mpe.getEndDate());
		if (logger.isDebugEnabled()){
			logger.debug("  -- MPE's  rolePlayer="+mPRolePlayerRef+" - typeOid="+mpe.getTypeOid()+" - "+mpe.getStartDate() + " " + mpe.getEndDate());
		}
		
		// Only these four element types count as the deduction. Any other type, or an element not
		// in force on the date, returns null so the caller moves on to the next role.
		if (mpe.getTypeOid() == 13206L
				|| mpe.getTypeOid() == 13207L
				|| mpe.getTypeOid() == 13208L
				|| mpe.getTypeOid() == 13216L)
		{
			if (mpeRange.includes(effectiveDate)) {
				return mpe.getBaseAmount().getValue();
			}
		}
		return null;
	}
	
	/**
	 * Creates an empty variable earnings or deductions request on the agreement's earnings
	 * component and copies the original request and requested dates onto it. It then raises the
	 * request, sets the earning type, amount, start date, description and type oid, and executes
	 * it with the shared logic context.
	 */
	private void raiseRequest(ApplicationContext appContext, LogicContext logicContext, AgreementDO agreement,
			RequestDO request, CurrencyAmount fringeBenefitAmount, long earningType,
			String description) throws LogicExecutionException
	{
		OnlyActualDO earningComponent = OnlyActualUtil.getComponentOfKind(agreement, ComponentKind.EARNINGS);
		RequestDO VEDRequest = DistributePolicyEarningUtil.raiseEmptyRequestOfKind(appContext, earningComponent,
				RequestKind.PROCESSVARIABLEEARNINGSORDEDUCTIONS);
		VEDRequest.setRequestDate(request.getRequestDate());
		VEDRequest.setRequestedDate(request.getRequestedDate());

		DistributePolicyEarningUtil.raiseRequest(earningComponent, appContext, VEDRequest);

		PropertyUtil.setValueOfPropertyOfKind(VEDRequest, PropertyKind.EARNINGTYPE, new Long(earningType));
		PropertyUtil.setValueOfPropertyOfKind(VEDRequest, PropertyKind.AMOUNT, fringeBenefitAmount);
		// The start date of the raised earning is the requested date of the original request.
		PropertyUtil.setValueOfPropertyOfKind(VEDRequest, PropertyKind.STARTDATE, request.getRequestedDate());
		PropertyUtil.setStringPropertyOfKind(VEDRequest, PropertyKind.DESCRIPTION, description);
		VEDRequest.setTypeOid(earningType);
		OnlyActualUtil.execute(appContext, VEDRequest, logicContext);
	}
}
