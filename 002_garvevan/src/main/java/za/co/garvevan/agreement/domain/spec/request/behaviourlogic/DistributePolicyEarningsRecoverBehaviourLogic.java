/*
 * Builds a recovery distributed-policy-earnings request from an earlier, already executed one,
 * which is read from the logic context. The earlier request's factor, allocated amount and stored
 * properties are used to size the recovery and to copy values onto the new request. For monetary
 * earnings it also adds a money provision that offsets the earlier one, plus any surplus or
 * shortfall provision. The differential-factor manager and logger template are looked up lazily
 * and cached in fields.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestStatusEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningPropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.DistributionRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.IndexableCurrencyAmount;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.ftx.domain.vo.MoneySchedulerVO;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.ftx.domain.vo.SingleCashFlowVO;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.IAgreementDetailFLO;
import za.co.garvevan.persistence.rating.IDifferentialFactorEntityManager;
import za.co.garvevan.persistence.rating.entity.DifferentialFactorEntity;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.HeaderVOBuilder;
import za.co.garvevan.srs.util.LoggerTemplate;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.DistributePolicyEarningsRequestSubStatus;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKindPermutation;
import za.co.garvevan.srs.util.agreement.RequestStatusPermutation;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class DistributePolicyEarningsRecoverBehaviourLogic extends AbstractDistributePolicyEarningsBehaviour {
	
	/**
	 * Named after the runtime class, so subclasses log under their own name.
	 */
	private Logger logger = Logger.getLogger(this.getClass());
	/**
	 * Built on first use by getLogger and reused after that.
	 */
	private LoggerTemplate loggerTemplate;
	/**
	 * Looked up through the service locator on first use and then cached; read it only through
	 * getDifferentialFactorEntityManager.
	 */
	private IDifferentialFactorEntityManager differentialFactorEntityManager ;

	/**
	 * Groups the request statuses that count as executed with the request kinds that count as
	 * policy-earnings distributions.
	 */
	interface ExecutedDistributePolicyEarningsRequestFilter {
		public static final RequestStatusEnumeration[] STATUSES = RequestStatusPermutation.EXECUTED;
		public static final RequestKindEnumeration[] KINDS = RequestKindPermutation.DISTRIBUTE_POLICY_EARNING;
	}

	/**
	 * The original request must be stored under ORIGINAL_DPE as an OnlyActualDOSerialized, or the
	 * cast fails. recover runs first, so the calculated factor, allocated amount and provisions
	 * already exist before the properties below are copied.
	 */
	protected void execute(ApplicationContext appContext, RequestDO dpeRequest, LogicContext logicContext)
			throws LogicExecutionException {
		RequestDO originalRequest = (RequestDO) ((OnlyActualDOSerialized) logicContext
				.getAttribute(LogicContextValue.ORIGINAL_DPE)).getOnlyActualDO();
		recover(appContext, dpeRequest, originalRequest);
		// The original's entry reference becomes this request's secondary reference, which links
		// the recovery to what it reverses.
		DistributePolicyEarningPropertyUtil.setValueOfPropertyOfKind(dpeRequest,
				PropertyKind.SECONDARY_ENTRY_REFERENCE, DistributePolicyEarningPropertyUtil
						.getValueOfPropertyOfKind(appContext, originalRequest, PropertyKind.ENTRY_REFERENCE));
		// This overwrites the factor recover just stored with the value saved on the original
		// request.
		DistributePolicyEarningPropertyUtil.setValueOfPropertyOfKind(dpeRequest, PropertyKind.DISTRIBUTION_FACTOR,
				DistributePolicyEarningPropertyUtil.getValueOfPropertyOfKind(appContext, originalRequest,
						PropertyKind.DISTRIBUTION_FACTOR));

		// Product reference and movement code decide whether the product is enhanced; the other
		// query fields are filled only when it is.
		DPETransactionQueryObject dpeTransactionQueryObject = new DPETransactionQueryObject();
		dpeTransactionQueryObject.setProductReference((Integer)DistributePolicyEarningPropertyUtil.getValueOfPropertyOfKind(appContext,
				dpeRequest, PropertyKind.PRODUCT_REFERENCE));
		dpeTransactionQueryObject.setMovementCode((String)DistributePolicyEarningPropertyUtil.getValueOfPropertyOfKind(
				appContext, dpeRequest, PropertyKind.MOVEMENT_CODE));
		IDPEPCREnhancementFactor dpepcrEnhancementHelper = DPEPCREnhancementHelper.getInstance();
		if (dpepcrEnhancementHelper.isProductEnhanced(
				new Long(dpeTransactionQueryObject.getProductReference()),
				DPEPCREnhancementHelper.getTRCode(dpeTransactionQueryObject.getMovementCode()) )) {
			dpeTransactionQueryObject.setAQCIndex((Integer)DistributePolicyEarningPropertyUtil.getValueOfPropertyOfKind(
							appContext, dpeRequest, PropertyKind.AQCINDEX));
			dpeTransactionQueryObject.setCommissionKind((Integer)DistributePolicyEarningPropertyUtil.getValueOfPropertyOfKind(
					appContext, dpeRequest, PropertyKind.COMMISSION_KIND));
			dpeTransactionQueryObject.setSrsAgreementnumber(dpeRequest.getTopLevelAgreementId());
			dpeTransactionQueryObject.setGuaranteeSelected((Integer)DistributePolicyEarningPropertyUtil.getValueOfPropertyOfKind(
					appContext, dpeRequest, PropertyKind.GUARANTEESELECTED));
			dpeTransactionQueryObject.setInvestmentSource((Integer)DistributePolicyEarningPropertyUtil.getValueOfPropertyOfKind(
					appContext, dpeRequest, PropertyKind.INVESTMENTSOURCE));
			IAgreementDetailFLO agreementDetailFLO = dpepcrEnhancementHelper
					.getAgreementDetailFLO(dpeTransactionQueryObject.getSrsAgreementnumber());
			// The agreement kind is narrowed from its numeric value to an int for the helper's
			// lookup.
			BigDecimal enhancementFactor = dpepcrEnhancementHelper.getEnhancementFactor(
					dpeTransactionQueryObject, new Long(agreementDetailFLO.getKind().longValue()).intValue());
			DistributePolicyEarningPropertyUtil.setValueOfPropertyOfKind(dpeRequest, PropertyKind.ENHANCEMENTFACTOR,
					enhancementFactor);
		}else {
			// When the product is not enhanced, the recovery reuses the original request's
			// enhancement factor unchanged.
			DistributePolicyEarningPropertyUtil.setValueOfPropertyOfKind(dpeRequest, PropertyKind.ENHANCEMENTFACTOR,
					DistributePolicyEarningPropertyUtil.getValueOfPropertyOfKind(appContext, originalRequest,
							PropertyKind.ENHANCEMENTFACTOR));
		}

		// This is stamped last, after every property and provision has been set.
		dpeRequest.setExecutedDate(DateUtil.getCurrentTimeSql());

	}

	/**
	 * Runs the three-argument execute with the logic context held by this behaviour.
	 */
	@Override
	protected void execute(ApplicationContext appContext, RequestDO request) throws SystemException,
			LogicExecutionException {
		execute(appContext, request, (LogicContext) this.getLogicContext());

	}

	/**
	 * The factor is stored before the allocated amount is calculated from it. The surplus or
	 * shortfall calculation runs for every request, but the money provisions are raised only when
	 * the target is a monetary earning. The earlier distribution is reversed only if the allocated
	 * amount is non-zero.
	 */
	private void recover(ApplicationContext appContext, RequestDO recoveryRequest, RequestDO earningRequest)
			throws LogicExecutionException {
		BigDecimal distributionFactor = getDistributionFactor(appContext, earningRequest);
		DistributePolicyEarningPropertyUtil.setValueOfPropertyOfKind(recoveryRequest, PropertyKind.DISTRIBUTION_FACTOR,
				distributionFactor);

		BigDecimal allocatedAmount = calculateAllocatedAmount(appContext, recoveryRequest, distributionFactor);
		
		logger.info("Dist Factor:"+ distributionFactor +"   ,Allocated amount:"+ allocatedAmount) ;
		
		DistributePolicyEarningUtil.performCalculationOfKind(recoveryRequest, appContext,
				CalculationKind.SURPLUS_OR_SHORTFALL_AMOUNT, recoveryRequest.getAgreementObjectReference());
		if (belongsToCategory(DistributePolicyEarningUtil.getTargetActual(recoveryRequest)) == SRSType.MONETARY_EARNING) {
			if (!BigDecimalUtil.isZero(allocatedAmount)) {
				recoverPreviousDistribution(appContext, recoveryRequest, earningRequest);
			}
			raiseSurplusAndShortfall(appContext, recoveryRequest);
		}

	}

	/**
	 * Converted requests take their factor from the rating utility. Other requests use allocated ÷
	 * amount from the original request, for example 50 of 200 gives 25% through dividePercentage.
	 * If both are zero the result is zero. If the amount is zero but the allocated amount is not,
	 * a SystemException is thrown.
	 */
	private BigDecimal getDistributionFactor(ApplicationContext appContext, RequestDO earningRequest)
			throws LogicExecutionException {
		if (isConvertedRequest(appContext, earningRequest)) {
			return DistributionRatingUtil.getDistributionFactor(appContext, earningRequest);
		}
		BigDecimal originalAmount = DistributePolicyEarningPropertyUtil.getCurrencyAmountPropertyOfKind(appContext,
				earningRequest, PropertyKind.AMOUNT).getValue();
		BigDecimal originalAllocatedAmount = DistributePolicyEarningPropertyUtil.getCurrencyAmountPropertyOfKind(
				appContext, earningRequest, PropertyKind.ALLOCATED_AMOUNT).getValue();
		if (BigDecimalUtil.isEqual(originalAmount, BigDecimal.ZERO)
				&& BigDecimalUtil.isEqual(originalAllocatedAmount, BigDecimal.ZERO)) {
			return BigDecimal.ZERO;
		}
		if (BigDecimalUtil.isEqual(originalAmount, BigDecimal.ZERO)) {
			throw new SystemException(
					"while calculating Original Distribution Factor, Original DPE Amount was found 0",
					0, ExceptionUtils.ERROR);
		}
		return BigDecimalFactory.getInstance().dividePercentage(originalAllocatedAmount, originalAmount);
	}

	/**
	 * Adds a provision only for a non-zero surplus or shortfall, and dates it with the request
	 * date.
	 */
	private void raiseSurplusAndShortfall(ApplicationContext appContext, RequestDO recoveryRequest)
			throws LogicExecutionException {
		BigDecimal surplusOrShortFallAmount = DistributePolicyEarningPropertyUtil.getCurrencyAmountPropertyOfKind(
				appContext, recoveryRequest, PropertyKind.SURPLUS_OR_SHORTFALL_AMOUNT).getValue();
		if (!BigDecimalUtil.isZero(surplusOrShortFallAmount)) {
			createSSFMoneyProvision(appContext, recoveryRequest, CurrencyAmountFactory.create(surplusOrShortFallAmount),
					recoveryRequest.getRequestDate());
		}
	}

	/**
	 * The stored allocated amount is rounded by adjustAmount and tagged ZAR. The returned value is
	 * the unrounded product, so the zero test in recover sees the raw value, for example 100 ×
	 * 0.25 = 25.
	 */
	private BigDecimal calculateAllocatedAmount(ApplicationContext appContext, RequestDO recoveryRequest,
			BigDecimal distributionFactor) throws LogicExecutionException {
		BigDecimal amount = DistributePolicyEarningPropertyUtil.getCurrencyAmountPropertyOfKind(appContext,
				recoveryRequest, PropertyKind.AMOUNT).getValue();
		BigDecimal allocatedAmount = BigDecimalUtil.multiply(amount, distributionFactor);
		DistributePolicyEarningPropertyUtil.setValueOfPropertyOfKind(recoveryRequest, PropertyKind.ALLOCATED_AMOUNT,
				new CurrencyAmount(BigDecimalFactory.getInstance().adjustAmount(allocatedAmount),
						CurrencyEnum.ZAR));
		return allocatedAmount;
	}

	/**
	 * Falls back to 1 when there is no acquisition index, when the commission kind is not
	 * production credits, or when no differential factor exists for the index. Otherwise it
	 * returns that factor's enhancement percent.
	 */
	private BigDecimal getEnhancementFactor(ApplicationContext appContext, RequestDO recoveryRequest) {
		BigDecimal enhFactor = BigDecimal.ONE;
		Integer aqcIndex = PropertyUtil.getIntegerPropertyOfKind(appContext, recoveryRequest, PropertyKind.AQCINDEX);
		Integer commissionKind = PropertyUtil.getIntegerPropertyOfKind(appContext, recoveryRequest,
				PropertyKind.COMMISSION_KIND);
		if (aqcIndex == null) {
			return enhFactor;
		}
		if (commissionKind.intValue() != ProductKindEnumeration.PRODUCTIONCREDITS.getValue()) {
			return enhFactor;
		}
		try {
			DifferentialFactorEntity diffFactorEntity = getDifferentialFactorEntityManager()
					.findDiffFactorForIndex(aqcIndex);
			return diffFactorEntity.getPcrEnhancementPercent();
		} catch (DataNotFoundException e) {
			return enhFactor;
		}

	}

	/**
	 * A NamingException during the lookup is rethrown as the unchecked CommunicationException. A
	 * failed lookup leaves the field null, so the next call tries again.
	 */
	private IDifferentialFactorEntityManager getDifferentialFactorEntityManager() {
		if (differentialFactorEntityManager == null) {
			try {
				differentialFactorEntityManager = (IDifferentialFactorEntityManager) ServiceLocator
						.lookupService(IDifferentialFactorEntityManager.class);
			} catch (NamingException e) {
				throw new CommunicationException(e);
			}
		}
		return differentialFactorEntityManager;
	}

	/**
	 * Builds a new provision that reverses the original one, using the original's effective date
	 * and its scheduler reference. The FTX navigation and creation calls share a fresh
	 * ApplicationContext, while reading the elements uses the caller's. Elements are sorted by due
	 * date, and the ties are broken by oid.
	 */
	public void recoverPreviousDistribution(ApplicationContext appContext, RequestDO recoveryRequest,
			RequestDO earningRequest) throws LogicExecutionException {
		ApplicationContext FtxAppContext = new ApplicationContext();
		ParticularMoneyProvisionVO originalMoneyProvision = FtxUtil.navigateToMoneyProvision(FtxAppContext,
				earningRequest, RoleKind.DPE_MONEY_PROVISION);
		Date originalEffectiveDate = originalMoneyProvision.getEffectiveDate();
		logger.info("Found original MP " + originalMoneyProvision.getObjectOid() + " with effectiveDate="
				+ originalEffectiveDate);
		MoneySchedulerVO moneySchedulerVO = originalMoneyProvision.getMoneyScheduler();
		Collection mpElements = FtxUtil.getMoneyProvisionElements(FtxUtil.getMoneyProvisionBPO(), appContext,
				originalMoneyProvision);
		SingleCashFlowVO dpeMPElements[] = (SingleCashFlowVO[]) mpElements
				.toArray(new SingleCashFlowVO[mpElements.size()]);
		Arrays.sort(dpeMPElements, DueDateComparator.getInstance());
			
		// Stays 0 when the original provision has no elements.
		long mpeType = 0; 
		
		// Leaves mpeType as the type of the last element in due-date order
		for (int i = 0; i < dpeMPElements.length; i++) {
			SingleCashFlowVO mpElement = dpeMPElements[i];
			mpeType = mpElement.getTypeOid();
		}
		
		// This reads the rounded value that calculateAllocatedAmount stored.
		BigDecimal allocatedAmount = DistributePolicyEarningPropertyUtil.getCurrencyAmountPropertyOfKind(appContext,
				recoveryRequest, PropertyKind.ALLOCATED_AMOUNT).getValue();
		BigDecimal originalAllocatedAmount = DistributePolicyEarningPropertyUtil.getCurrencyAmountPropertyOfKind(
				appContext, earningRequest, PropertyKind.ALLOCATED_AMOUNT).getValue();
		ParticularMoneyProvisionVO recoveryMoneyProvision = FtxUtil.createParticularMoneyProvision(FtxAppContext,
				SRSType.DISTRIBUTEDPOLICYEARNINGSMONEYPROVISION);
		recoveryMoneyProvision.setEffectiveDate(originalEffectiveDate);
		boolean poolFlag=false;
		// Non-pool schedulers spread the amount over the original elements in due-date order. A
		// pool scheduler gets one element for the whole allocated amount on the far-future date.
		if (moneySchedulerVO.getTypeOid() != SRSType.POOLMONEYSCHEDULER) {
			poolFlag=false;
			List elements = new ArrayList();
			
			logger.info("Allocated amount = " + allocatedAmount + "   ,Original Allocated amount = " + originalAllocatedAmount);
			
			BigDecimal hundred = new BigDecimal(100);
			BigDecimal balance = new BigDecimal(0);
			balance = balance.add(allocatedAmount);
			
			int productReference =  (int) DistributePolicyEarningPropertyUtil.getIntegerPropertyOfKind(FtxAppContext, recoveryRequest,
					PropertyKind.PRODUCT_REFERENCE);
			// Each element's share is its base amount as a percentage of the original allocated
			// amount, applied to the new allocated amount. A share below the remaining balance
			// puts the whole balance on that element and ends the loop. Otherwise the share is
			// subtracted, and the last element takes what is left. Example: allocated 100 with
			// shares 60/40 gives one element of 100. Allocated −100 with the same shares gives
			// −60, then −40.
			for (int i = 0; i < dpeMPElements.length; i++) {
				SingleCashFlowVO mpElement = dpeMPElements[i];
				BigDecimal baseAmount = mpElement.getBaseAmount().getValue();
				float perc = baseAmount.floatValue() * 100 / originalAllocatedAmount.floatValue();
				
				Date dueDate = null;
				if(poolFlag){
					dueDate = getMaxDate();
				}else{
					dueDate = mpElement.getDueDate();
					// Due dates already past are moved to the current moment.
					if (dueDate.getTime() < System.currentTimeMillis()) {
						dueDate = new Date();
					}
				}
				// The amount is rounded to 2 places before it is multiplied by the float
				// percentage, and the result is rounded half-up to 2 places.
				BigDecimal recoveryAmount = allocatedAmount.setScale(2, BigDecimal.ROUND_HALF_UP)
						.multiply(new BigDecimal(perc)).divide(hundred, 2, BigDecimal.ROUND_HALF_UP);
				if (recoveryAmount.compareTo(balance) < 0) {
					logger.info("++OrigMPEAmount:" + baseAmount + " Recovery Percentage: " + perc + " recovery Amount: " + recoveryAmount
							+ " balance: " + balance + "Date: " + dueDate);
					FtxUtil.createAndAddMoneyProvisionElement(FtxAppContext, recoveryMoneyProvision,
							new IndexableCurrencyAmount(CurrencyAmountFactory.create(BigDecimalFactory.getInstance()
									.adjustAmount(balance))), mpeType, dueDate, productReference);
					break;
				} else {
					if (i == dpeMPElements.length - 1) {
						// The last element absorbs the remainder, so the elements add up to the
						// full allocated amount despite rounding.
						recoveryAmount = balance;
						logger.info(">>OrigMPEAmount:" + baseAmount + " Recovery Percentage: " + perc + " recovery Amount: " + recoveryAmount + " balance: " + balance + "Date: " + dueDate);
						
					} else {
						balance = balance.subtract(recoveryAmount);
						logger.info("--OrigMPEAmount:" + baseAmount + " Recovery Percentage: " + perc + " recovery Amount: " + recoveryAmount + " balance: " + balance + "Date: " + dueDate);
					}
				}
				FtxUtil.createAndAddMoneyProvisionElement(FtxAppContext, recoveryMoneyProvision,
						new IndexableCurrencyAmount(CurrencyAmountFactory.create(BigDecimalFactory.getInstance()
								.adjustAmount(recoveryAmount))), mpeType, dueDate, productReference);
			}
		} else {
			poolFlag=true;
			Date dueDate = getMaxDate();
			int productReference = (int) DistributePolicyEarningPropertyUtil.getIntegerPropertyOfKind(FtxAppContext, recoveryRequest,
					PropertyKind.PRODUCT_REFERENCE);
			FtxUtil.createAndAddMoneyProvisionElement(FtxAppContext, recoveryMoneyProvision,
					new IndexableCurrencyAmount(CurrencyAmountFactory.create(BigDecimalFactory.getInstance()
							.adjustAmount(allocatedAmount))), mpeType, dueDate, productReference);
		}
		// Attaches the finished provision to the request, using the original scheduler and the
		// last element type.
		createDPEMoneyProvision(FtxAppContext, recoveryRequest, recoveryMoneyProvision, mpeType,
				moneySchedulerVO.getObjectReference());

	}

	
	/**
	 * Gives a fixed far-future SQL date. Calendar months are zero-based, and only the year, month
	 * and day are set, so the current time of day is kept.
	 */
	private Date getMaxDate() {
		Calendar cal = Calendar.getInstance();
		cal.set(2075, 5, 30);
		return DateUtil.utilToSqlDate(cal.getTime());
	}

	/**
	 * True for a null or zero-length array.
	 */
	private boolean isEmpty(Object array[]) {
		return (array == null) || (array.length == 0);
	}
	
	/**
	 * Compares against the CONVERTED constant, so a missing sub-status gives false.
	 */
	private boolean isConvertedRequest(ApplicationContext appContext,RequestDO request) throws LogicExecutionException{
		return DistributePolicyEarningsRequestSubStatus.CONVERTED.equals(DistributePolicyEarningPropertyUtil.getIntegerPropertyOfKind(appContext, request, PropertyKind.SUB_STATUS));	
	}
	/**
	 * Builds a DPE logging header from the agreement context, the application context and this
	 * class.
	 */
	private HeaderVO getHeader(ApplicationContext appContext) {
		return HeaderVOBuilder.createDPEHeader(AgreementContext.getAgreementContext(), appContext, this.getClass());
	}


	/**
	 * Created on first call, with the thread message formatter, on the agreement logger.
	 */
	private LoggerTemplate getLogger() {
		if (loggerTemplate == null) {
			loggerTemplate = new LoggerTemplate(AgreementContext.getAgreementContext().getLogger(
					AgreementLoggerFactory.Agreement_LOGGER));
			loggerTemplate.setMessageFormatter(LoggerTemplate.THREAD_MESSAGE_FORMATTER);
		}
		return loggerTemplate;
	}
	
}
