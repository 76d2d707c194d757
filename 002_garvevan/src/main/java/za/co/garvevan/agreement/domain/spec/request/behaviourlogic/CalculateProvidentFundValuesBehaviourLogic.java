/*
 * Works out a sales agent's provident fund values for one incentive request and records them as
 * snapshot properties on that request. It then raises variable earnings or deductions on the
 * agreement's earnings component. execute is the single driver. It reads the risk AQC group, the
 * production club status and the pensionable earnings, which come from the agreement or from an
 * aggregation of account entries. From these it derives a monthly contribution rate and amount and
 * then the risk benefit amounts and premiums. The private helpers supply fixed income amounts and
 * override rates, and they raise earnings requests using the request and context that execute
 * stores in fields first.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.TemporalPropertyValue;
import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.calc.logic.RequestCalculationLogic;
import za.co.garvevan.agreement.domain.spec.calc.logic.ServiceRenderedCalculationLogic;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.DistributePolicyEarningUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.logic.aggregation.AccountEntryScoper;
import za.co.garvevan.agreement.logic.aggregation.AggregationVisitor;
import za.co.garvevan.agreement.logic.aggregation.ProvidentFundAccountEntryAggregationVisitor;
import za.co.garvevan.business.common.IBusinessUtilitiesBean;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.dto.account.GenericAccountEntryFilter;
import za.co.garvevan.dto.common.IDValueDTO;
import za.co.garvevan.dto.party.aqcdetail.EffectiveAQCDTO;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleContextFLO;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.application.ValidationChainedException;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.ftx.domain.exception.PMPNotFoundException;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionElementVO;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.interfaces.agreements.AgreementKindType;
import za.co.garvevan.interfaces.agreements.IncentiveDetailFLO;
import za.co.garvevan.interfaces.rating.difffactor.AQCType;
import za.co.garvevan.pattern.visitor.Filter;
import za.co.garvevan.persistence.account.IAccountEntryEntityManager;
import za.co.garvevan.persistence.rating.entity.fastlane.ProductReferenceToMPEMapping;
import za.co.garvevan.persistence.rating.entity.fastlane.ProvidentFundBenefitRateDetailFLO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

/**
 * Subclass that fills in the incentive hooks with empty or null values and does all its own work
 * in execute.
 */
public class CalculateProvidentFundValuesBehaviourLogic extends AgencyIncentiveBehaviourLogic
{
	private static final Logger logger = Logger.getLogger(CalculateProvidentFundValuesBehaviourLogic.class);

	/**
	 * Rates are fractions, so ONE_PERCENT multiplies an amount by 0.01 and SIX_PERCENT by 0.06.
	 */
	private static final BigDecimal ONE_PERCENT = new BigDecimal("0.01");
	private static final BigDecimal ZERO_PERCENT = new BigDecimal("0.00");
	private static final BigDecimal SIX_PERCENT = new BigDecimal("0.06");
	private static final BigDecimal TEN_THOUSAND_BENEFIT_AMT = new BigDecimal(10000);
	/**
	 * Compared against the agreement's status reason after lowercasing, so "IPP" and "Ipp" also
	 * match.
	 */
	private static final String IPP_STATUS_REASON = "ipp";

	/**
	 * Thresholds for the service rendered result. Up to 24 gives a zero rate, more than 24 lets a
	 * contribution apply, and the IPP benefit special cases apply only strictly between 24 and 73.
	 */
	private static final Integer MONTHS_24 = new Integer(24);
	private static final Integer MONTHS_25 = new Integer(25);
	private static final Integer MONTHS_73 = new Integer(73);

	/**
	 * The order is significant. The group life and approved group life amounts must come before
	 * the unapproved group life entry, which subtracts one from the other. IPP plus is not listed
	 * and is appended separately after the loop.
	 */
	private static final int[] AGMT_BENEFIT_PROPERTIES_INCLUDED = new int[]
	{ PropertyKindEnumeration._HASGROUPLIFEBENEFIT, PropertyKindEnumeration._HASAPPROVEDGROUPLIFEBENEFIT, PropertyKindEnumeration._HASUNAPPROVEDGROUPLIFEBENEFIT, PropertyKindEnumeration._HASIPPDISABILITYBENEFIT, PropertyKindEnumeration._HASDREADDISEASEBENEFIT, PropertyKindEnumeration._HASSPOUSEDEATHBENEFIT, PropertyKindEnumeration._HASFAMILYBENEFIT };

	private static final int YEAR_2014 = 2014;
	/**
	 * Calendar months are zero-based, so 3 selects April.
	 */
	private static final int MONTH_APRIL = 3;
	private static final int DAY_ONE = 1;

	private IAccountEntryEntityManager accountEntityManager;
	private IBusinessUtilitiesBean businessUtilitiesBean;

	/**
	 * Builds the cut-off date compared with the agreement start date in the IPP benefit rules.
	 * Only year, month and day are set, so the time of day comes from the current clock.
	 */
	private static Date get2014AprilFirstDate() {
		Calendar c = Calendar.getInstance();
		c.set(YEAR_2014,MONTH_APRIL, DAY_ONE);
		long time = c.getTimeInMillis();
		return new Date(time);
	}

	/**
	 * maps propertyKinds to earnings types and description (descrition is optional)
	 */
	private enum BENEFIT_EARNINGS_TYPE_MAPPING {
		/**
		 * Each constant lists the benefit property kinds whose premiums are summed into one
		 * earnings type when earnings are raised. PROVIDENTFUNDFRINGEBENEFIT lists no kinds, so
		 * its own sum is always zero. Every description is currently empty.
		 */
		APPROVEDGROUPLIFEBENEFIT(new int[] { PropertyKindEnumeration._HASAPPROVEDGROUPLIFEBENEFIT }, SRSType.FRINGEBENEFITAPPROVEDGROUPLIFEAMOUNT, ""),
		UNAPPROVEDGROUPLIFEBENEFIT(new int[] { PropertyKindEnumeration._HASUNAPPROVEDGROUPLIFEBENEFIT }, SRSType.FRINGEBENEFITUNAPPROVEDGROUPLIFEAMOUNT, ""),
		IPPDISABILITYBENEFIT(new int[] { PropertyKindEnumeration._HASIPPDISABILITYBENEFIT }, SRSType.FRINGEBENEFITINCOMEPROTECTIONPLAN, ""),
		IPP_IPPPLUSDISABILITYBENEFIT(new int[] { PropertyKindEnumeration._HASIPPDISABILITYBENEFIT, PropertyKindEnumeration._HASIPPPLUSDISABILITYBENEFIT }, SRSType.FRINGEBENEFITINCOMEPROTECTIONPLANCONTRA, ""),
		IPPPLUSDISABILITYBENEFIT(new int[] { PropertyKindEnumeration._HASIPPPLUSDISABILITYBENEFIT }, SRSType.FRINGEBENEFITINCOMEPROTECTIONPLANPLUS, ""),
		DREADDISEASEBENEFIT(new int[] { PropertyKindEnumeration._HASDREADDISEASEBENEFIT }, SRSType.VARIABLEDEDUCTIONDREADDISEASE, ""),		
		SPOUSEDEATHBENEFIT(new int[] { PropertyKindEnumeration._HASSPOUSEDEATHBENEFIT }, SRSType.VARIABLEDEDUCTIONSPOUSEGRP, ""),	
		FAMILYBENEFIT(new int[] { PropertyKindEnumeration._HASFAMILYBENEFIT }, SRSType.FRINGEBENEFITLATWBURIALFUND, ""),
		PROVIDENTFUNDFRINGEBENEFIT(new int[] { }, SRSType.FRINGEBENEFITEMPLOYERPROVIDENTFUNDCONTRIBUTION, ""),
		;

		private int[] propertyKinds;
		private long earningsType;
		private String descriptionOfEarning;

		private BENEFIT_EARNINGS_TYPE_MAPPING(int[] propertyKinds, long earningsType, String descriptionOfEarning){			
			this.propertyKinds = propertyKinds;
			this.earningsType = earningsType;
			this.descriptionOfEarning = descriptionOfEarning;
		}

		public long getEarningsType() {
			return earningsType;
		}

		public int[] getPropertyKinds() {
			return this.propertyKinds;
		}

		public String getDescriptionOfEarning() {
			return this.descriptionOfEarning;
		}

	}	

	public CalculateProvidentFundValuesBehaviourLogic() {
		super(0l, null);	
	}

	/**
	 * Looks up the entity manager once and caches it in the field. A failed lookup becomes a
	 * checked LogicExecutionException.
	 */
	protected IAccountEntryEntityManager getAccountEntryEntityManager() throws LogicExecutionException
	{
		if (accountEntityManager==null)
		{
			try {
				accountEntityManager = (IAccountEntryEntityManager) ServiceLocator.lookupService(IAccountEntryEntityManager.class);
			} catch (NamingException e) {
				throw new LogicExecutionException("Could not find the AccountEntryEntityManager. MSG: "+e.getMessage(),0,0,e);
			}
		}

		return accountEntityManager;
	}

	/**
	 * Same lazy lookup as above, but a lookup failure is raised as an unchecked SystemException.
	 */
	protected IBusinessUtilitiesBean getBusinessUtilitiesBean()
	{

		if (businessUtilitiesBean==null)
		{
			try {
				businessUtilitiesBean = (IBusinessUtilitiesBean) ServiceLocator.lookupService(IBusinessUtilitiesBean.class);
			} catch (NamingException e) {
				throw new SystemException("Could not find the IBusinessUtilitiesBean Bean, msg " 
						+ e.getMessage(), 0, 0, e);
			}
		}

		return businessUtilitiesBean;
	}

	/* (non-Javadoc)
	 * @see za.co.garvevan.agreement.domain.spec.request.behaviourlogic.AgencyIncentiveBehaviourLogic#getOrderedCalculations()
	 */
	@Override
	protected Set<CalculationKindEnumeration> getOrderedCalculations() {
		// Returns an empty ordered set, so no calculation kinds are scheduled through the
		// inherited ordered-calculation mechanism.
		Set<CalculationKindEnumeration> orderedCalcs = new LinkedHashSet<CalculationKindEnumeration>(0); 
		return orderedCalcs;
	}

	@Override
	protected Filter getDPEFilter() {		
		return null;
	}

	/**
	 * Created on first use and reused afterwards. The request used to build it is the one passed
	 * on the first call.
	 */
	private ProvidentFundAccountEntryAggregationVisitor visitor;

	/**
	 * Once created, the cached visitor is returned whatever request is passed later.
	 */
	protected ProvidentFundAccountEntryAggregationVisitor getVisitor(ApplicationContext appContext, RequestDO incentiveRequest)
	{
		if (visitor == null) {
			visitor = new ProvidentFundAccountEntryAggregationVisitor(incentiveRequest);
		}
		return visitor;
	}

	@Override
	protected AggregationVisitor getDPEVisitor(ApplicationContext appContext, RequestDO incentiveRequest) {
		return null;
	}


	@Override
	protected void onAggregationComplete() throws LogicExecutionException {
	}

	/**
	 * Set at the start of execute and read by raiseEarnings and getContributionOverrideRate, so
	 * those two only work after execute has stored them.
	 */
	private RequestDO incentiveRequest;
	private ApplicationContext appContext;

	@Override
	protected void execute(ApplicationContext appContext, RequestDO incentiveRequest) throws LogicExecutionException, SystemException
	{

		// check if is manger
		PartyRoleContextFLO managerPartyRoleInfo = (PartyRoleContextFLO)appContext.getCustomProperty("MANAGER_PARTYROLE_FLO");

		// A manager is recognised only by the presence of this custom context property. Managers
		// keep their actual earnings with no minimum floor, get zero benefits and have no earnings
		// raised.
		boolean manager = managerPartyRoleInfo != null;

		logger.debug("Is a manager ?  " + manager);

		this.incentiveRequest = incentiveRequest;
		this.appContext = appContext;

		//get the AQC codes
		AgreementDO agmt = getTopLevelAgreement(incentiveRequest);

		// A missing lookup and an empty list both stop the calculation, because the risk AQC group
		// drives the contribution rate.
		List<EffectiveAQCDTO> aqcDetails;
		try {
			aqcDetails = getAgreementManagement().getAQCodesForAgreement(agmt.getObjectOid());
		} catch (DataNotFoundException e1) {
			throw new LogicExecutionException("Could not get the AQC codes for the agreement, msg : "+e1.getMessage(),0,0,e1);
		}

		if (aqcDetails==null || aqcDetails.size() == 0) {
			String error = "No AQC codes found for agreement " + agmt.getObjectOid();
			logger.error(error);
			throw new LogicExecutionException(error,0,0);
		}

		// Takes the first AQC of type RISK. If none exists, riskAQC stays null and the group
		// lookup below receives null.
		String riskAQC = null;

		for (EffectiveAQCDTO aqcData: aqcDetails) {

			if (aqcData.getAqcType() == AQCType.RISK) {
				riskAQC = aqcData.getValue();
				break;
			}
		}

		//get the AQC Group
		IDValueDTO group = getRatingEntityManager().getAQCGroupForAQCCode(riskAQC);

		// No matching group is treated as a system fault rather than a logic error.
		if (group == null) {
			String message ="Could not find any AQC group for the aqc code " + riskAQC;
			logger.error(message);
			throw new SystemException(message,0,0);
		}

		// Snapshots the group name, group id and raw AQC code onto the request for later
		// reporting.
		PropertyUtil.setStringPropertyOfKind(incentiveRequest, PropertyKindEnumeration.RISKAQCGROUP.getValue(), group.getName());		
		PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKindEnumeration.RISKAQCGROUPID.getValue(), group.getOid());
		PropertyUtil.setStringPropertyOfKind(incentiveRequest, PropertyKindEnumeration.RISKAQCVALUE.getValue(), riskAQC);

		//agmt status
		Date runDate = incentiveRequest.getRequestedDate();		

		// The requested date is the effective date for every temporal lookup below, so it is
		// required.
		if (runDate == null) {
			throw new LogicExecutionException("Issue getting date to use to look up production club status both context run date and calculation end dates were null",0,0);
		}

		Integer productionClubStatusIDUsed = null;

		try {

			// A manual status takes precedence. The calculated status is used only when no manual
			// value exists on the run date, and having neither stops the calculation.
			TemporalPropertyValue property = agmt.getTemporalPropertyValueOfKind(appContext, PropertyKindEnumeration._MANUALPRODUCTIONCLUBSTATUS, new java.sql.Date(runDate.getTime() ));
			if (property == null || property.getValue() == null) {				
				property = agmt.getTemporalPropertyValueOfKind(appContext, PropertyKindEnumeration._CALCULATEDPRODUCTIONCLUBSTATUS, new java.sql.Date(runDate.getTime() ));

				if (property == null || property.getValue() == null) {
					throw new LogicExecutionException("Could not get the production club status due to both manual and calculated values not being found on date " + runDate + ". These values are required for this incentive",0,0);
				}
			}
			
			productionClubStatusIDUsed = (Integer)property.getValue();

			//set the description of the prod status
			List<IDValueDTO> statusNames = getRatingEntityManager().getAllProductionClubStatus();
			// Maps the status id to its display name. If no id matches, the snapshot is written
			// with a null name.
			String prodStatusName = null;
			for (IDValueDTO statusName : statusNames) {

				if (statusName.getOid() == productionClubStatusIDUsed) {
					prodStatusName = statusName.getName();
					break;
				}

			}
			PropertyUtil.setStringPropertyOfKind(incentiveRequest, PropertyKindEnumeration._PRODUCTIONCLUBSTATUSSNAPSHOT, prodStatusName);

			logger.info("Production Club status found for agreement " + agmt.getObjectOid() + " = " + prodStatusName);

		} catch (KindNotFoundException e) {
			throw new LogicExecutionException("Could not get the production club status due to an error, msg : "+e.getMessage(),0,0,e);
		} catch (ConformanceTypeViolationException e) {
			throw new LogicExecutionException("Could not get the production club status due to an error, msg : "+e.getMessage(),0,0,e);
		}

		//bond member
		Boolean onePercentBondMember  = PropertyUtil.getBooleanValuePropertyOfKind(appContext, agmt, PropertyKindEnumeration._ISONEPERCENTBONDMEMBER);
		// A missing bond membership flag is snapshotted as false.
		PropertyUtil.setBooleanPropertyOfKind(incentiveRequest, PropertyKindEnumeration._ONEPERCENTBONDMEMBERSNAPSHOT, onePercentBondMember != null ? onePercentBondMember : false);

		//get pensionable earnings
		BigDecimal pensionableEarnings = null;		

		// Only agreements with status reason "ipp" take pensionable earnings from the stored
		// annual amount. All others always fall through to the account entry aggregation below.
		String statusReason = PropertyUtil.getStringPropertyOfKind(appContext, agmt, PropertyKindEnumeration._STATUSREASON);
		logger.info("Marlow: statusReason========================>"+statusReason);
		if(statusReason!=null && statusReason.toLowerCase().equals(IPP_STATUS_REASON)){
			CurrencyAmount pensionableEarningsCur = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, agmt, PropertyKindEnumeration._ANNUALPENSIONABLEEARNINGS);
			pensionableEarnings = pensionableEarningsCur != null ? pensionableEarningsCur.getValue() : null ;
		}
		//
		//		calculation start and end dates
		//

		DateRange dateRange = CalculateIncentivesUtil.getCalculationDateRange(appContext, incentiveRequest);

		// A manager's calculation period starts at the later of the period start and the manager
		// role's effective-from date. For example, a period from March 1 with a role starting
		// March 15 is calculated from March 15.
		Date calcStartDate = dateRange.getStart();

		if (manager) {

			Date managerStartDate = managerPartyRoleInfo.getEffectiveFrom();

			logger.debug("manager start date : " + managerStartDate +
					" and calc start bdate " + calcStartDate + " M.S.D after C.S.D? " + managerStartDate.after(calcStartDate));

			if (managerStartDate.after(calcStartDate)) {
				calcStartDate = managerStartDate;
			}

		}

		// The period dates are written here before getContributionOverrideRate reads them back
		// from the request, so this step must stay ahead of that call.
		PropertyUtil.setDatePropertyOfKind(incentiveRequest, 
				PropertyKindEnumeration._CALCULATIONPERIODSTARTDATE, 
				calcStartDate);

		PropertyUtil.setDatePropertyOfKind(incentiveRequest, 
				PropertyKindEnumeration._CALCULATIONPERIODENDDATE, 
				dateRange.getEnd());

		//check if pensionable earnings was found
		if (pensionableEarnings == null || pensionableEarnings.compareTo(BigDecimal.ZERO) == 0) {

			// Null or zero stored earnings trigger a sum of account entries for the top-level
			// agreement over the possibly shortened calculation period.
			GenericAccountEntryFilter filter = new GenericAccountEntryFilter(calcStartDate, dateRange.getEnd());
			filter.setAgreementNumber(getTopLevelAgreement(incentiveRequest).getObjectOid());

			//get the product to mpe mapping
			List<ProductReferenceToMPEMapping> mappings = getRatingEntityManager().getAllProductToMPETypeMappingsForProvidentFundIncentive();

			// Groups the mapping rows by product reference, so that two rows for the same product
			// become one entry holding a list of MPE types.
			HashMap<String, List<Long>> mappingMap = new HashMap<String, List<Long>>();

			for (ProductReferenceToMPEMapping mapping : mappings) {

				List<Long> mpeTypes = mappingMap.get(""+mapping.getProductReference());

				if (mpeTypes == null) {
					mpeTypes = new ArrayList<Long>();
					mappingMap.put(""+mapping.getProductReference(), mpeTypes);
				}

				mpeTypes.add(mapping.getMpeTypesUsed());

			}

			List<GenericAccountEntryFilter.ProductEarningDetail> mappingList = new ArrayList<GenericAccountEntryFilter.ProductEarningDetail>();

			//create a product earning detail per list of mpe types
			for (String key : mappingMap.keySet()) {

				// ProductEarningDetail is an inner class, so it is created through this filter
				// instance. The string key is parsed back to the long product reference.
				GenericAccountEntryFilter.ProductEarningDetail detail = filter.new ProductEarningDetail(Long.parseLong(key), mappingMap.get(key));

				mappingList.add(detail);
			}

			filter.setProductEarningsDetail(mappingList);

			// Entry types not tied to a product are matched on their own, in addition to the
			// per-product details.
			List<Long> additionalTypes = getRatingEntityManager().getAllAdditionalNonProductMPETypesForProvidentFundIncentive();
			filter.setEntryTypes(additionalTypes);

			//need to only use the account from the scoping list
			ArrayList<Long> accTypes  = new ArrayList<Long>(1);
			// Restricts scoping to current account entries only.
			accTypes.add(Long.valueOf(SRSType.CURRENTACCOUNT));
			filter.setAccountTypes(accTypes); 

			// The scoper walks the filtered entries and feeds them to the cached visitor, which
			// accumulates the total read on the next line.
			AccountEntryScoper accountEntryScoper = new AccountEntryScoper(filter, getAccountEntryEntityManager());
			ProvidentFundAccountEntryAggregationVisitor vistor = getVisitor(appContext, incentiveRequest);
			accountEntryScoper.scope(vistor);	

			pensionableEarnings = vistor.getTotalAmount();
		}

		//if still nothing then default to zero
		if (pensionableEarnings == null) {
			// If the aggregation gives no total, earnings of zero flow through. This gives zero
			// contribution amounts and a zero multiplier basis.
			pensionableEarnings = BigDecimal.ZERO;
		}

		// Keeps the raw figure separate from the amount actually used, which may be raised to the
		// minimum below.
		BigDecimal pensionableEarningsUsed = new BigDecimal(pensionableEarnings.doubleValue());


		// For "ipp" agreements the amount is written back to the agreement and no minimum applies.
		// Otherwise non-managers are lifted to the configured minimum. For example, earnings of
		// 45000 against a minimum of 60000 are used as 60000.
		if(statusReason!=null && statusReason.toLowerCase().equals(IPP_STATUS_REASON)){
			PropertyUtil.setCurrencyAmountPropertyOfKind(agmt, PropertyKindEnumeration._ANNUALPENSIONABLEEARNINGS,
					CurrencyAmountUtil.create(pensionableEarnings));
		}else{

			BigDecimal minPensionableEarningsAmount = PropertyUtil.getBigDecimalPropertyOfKind(appContext,
					incentiveRequest, PropertyKindEnumeration._MINIMUMANNUALPENSIONABLEEARNINGSFORPROVIDENTFUND);

			logger.debug("minimum PensionableEarningsAmount = " + minPensionableEarningsAmount + " , pensionableEarnings = " + pensionableEarnings+ " and is manager " + manager);

			if (!manager && minPensionableEarningsAmount !=null && minPensionableEarningsAmount.compareTo(pensionableEarnings) > 0) {
				pensionableEarningsUsed = minPensionableEarningsAmount;
			}
		}

		PropertyUtil.setCurrencyAmountPropertyOfKind(incentiveRequest, PropertyKindEnumeration._ANNUALPENSIONABLEEARNINGSSNAPSHOT,
				CurrencyAmountUtil.create(pensionableEarningsUsed));

		//calculate monthly pensionable earnings
		BigDecimal monthlyPensionableEarnings = pensionableEarningsUsed.divide(new BigDecimal(12), 2, BigDecimal.ROUND_HALF_UP);
		// Divides by 12 to two decimals, rounding half up. For example, 100000 gives 8333.33.
		PropertyUtil.setCurrencyAmountPropertyOfKind(incentiveRequest, PropertyKindEnumeration._MONTHLYPENSIONABLEEARNINGS,
				CurrencyAmountUtil.create(monthlyPensionableEarnings));

		//
		//
		//		work out contribution rates
		//
		//

		BigDecimal contributionRate = null;

		boolean PBSAdviser = false;

		BigDecimal PBSValueAmount = null;

		BigDecimal overrideRate = null;

		Boolean isProvidentFundMember = PropertyUtil.getBooleanValuePropertyOfKind(appContext, agmt,PropertyKindEnumeration._ISPROVIDENTFUNDMEMBER);

		//check for an active PBS incentive
		List<IncentiveDetailFLO> incentive = getAgreementEntityManager().findActiveIncentiveForAgreement(agmt.getObjectOid(), ProductKindEnumeration.PRACTICEBUILDINGSUBSIDYPRODUCT.getValue());

		// A PBS incentive counts only when the first active one found has no end date or ends
		// after the run date. Its currency amount is kept as the possible IPP benefit amount.
		if (incentive != null && incentive.size() > 0 && 
				incentive.get(0) != null &&
				(incentive.get(0).getEndDate() == null ||
				incentive.get(0).getEndDate().after(runDate))) {

			PBSAdviser = true;
			
			PBSValueAmount = getAgreementEntityManager().getCurrencyAmountValueForAKind(incentive.get(0).getId(), ProductKindEnumeration.PRACTICEBUILDINGSUBSIDYPRODUCT.getValue());
			
		}
		PropertyUtil.setBooleanPropertyOfKind(incentiveRequest, PropertyKindEnumeration._ISPBSADVISER, PBSAdviser);

		// True if the agreement has an earnings component with a FixedEarningScheduler role
		boolean fixedIncomeEarner = false;

		// A non-null result means there is exactly one earnings component with a fixed earnings
		// scheduler role.
		AgreementDO fixedIncomeEarnerComponent = getFixedIncomeEarningsComponent(agmt);

		if(fixedIncomeEarnerComponent != null){			
			fixedIncomeEarner = true; 
		}
		PropertyUtil.setBooleanPropertyOfKind(incentiveRequest, PropertyKindEnumeration.ISFIXEDICOMEADVISER.getValue(), fixedIncomeEarner);

		// calculte service rendered result
		RequestCalculationLogic calculationLogic = new ServiceRenderedCalculationLogic();
		// The service rendered result drives both the contribution rate bands and the IPP benefit
		// rules, and it is snapshotted for reference.
		Integer serviceRenderedResult = (Integer) calculationLogic.execute(appContext, incentiveRequest);	

		PropertyUtil.setIntegerPropertyOfKind(incentiveRequest, PropertyKindEnumeration.SERVICERENDEREDINTERMEDIATERESULT.getValue(), serviceRenderedResult);

		// Evaluated for every agreement, even though the value is used only in the rating-table
		// branch below.
		BigDecimal overideRateValue = getContributionOverrideRate(agmt, incentiveRequest, onePercentBondMember);

		// Rate selection for a provident fund member, checked in this order. PBS or fixed income
		// advisers above 24 get a flat 1%. Anyone at 24 or below gets 0%. Everyone else gets the
		// override rate when present, otherwise the table rate for the AQC group and club status.
		// Non-members always get 0%.
		if (isProvidentFundMember !=null && isProvidentFundMember) {

			if((PBSAdviser || fixedIncomeEarner) && serviceRenderedResult.intValue() > MONTHS_24.intValue()) {
				contributionRate = ONE_PERCENT; // contribution rate of 1%
			}
			// calculating contribution rate for serviceRenderedResult from 0 to 24
			else if (serviceRenderedResult.intValue() < MONTHS_25.intValue() ) {

				contributionRate = ZERO_PERCENT;		
			} else {
				//get contribution rate
				contributionRate = overideRateValue != null? overideRateValue : getRatingEntityManager().getProvidentFundContributionRate(
						group.getOid(), productionClubStatusIDUsed);
			}
		} else {
			contributionRate = ZERO_PERCENT;
		}
		PropertyUtil.setBigDecimalPropertyOfKind(incentiveRequest, PropertyKindEnumeration._PROVIDENTFUNDCONTRIBUTIONRATE, contributionRate);

		//put a setting here to deal with 1% bond members where the PF amount is capped at 1% for agent as well 

		BigDecimal providentFundContributionAmount = null;
		BigDecimal onePercentBondMemberEarningAmount = null;
		// For a one percent bond member, the employer contribution is capped at 1% of monthly
		// earnings. The rest of the rate is raised separately as the agent's amount. For example,
		// 10000.00 at a rate of 0.06 gives 100.00 and 500.00.
		if(onePercentBondMember!=null && onePercentBondMember)
		{
			//Contribution amt is for the employer ie the employer is only 1%
			providentFundContributionAmount = monthlyPensionableEarnings.multiply(ONE_PERCENT).setScale(2, BigDecimal.ROUND_HALF_UP);
			PropertyUtil.setBigDecimalPropertyOfKind(incentiveRequest, PropertyKindEnumeration._PROVIDENTFUNDCONTRIBUTIONAMOUNT, providentFundContributionAmount);
			//social scheme amt is for the agent ie rate - 1%
			onePercentBondMemberEarningAmount = monthlyPensionableEarnings.multiply(contributionRate.subtract(ONE_PERCENT)).setScale(2, BigDecimal.ROUND_HALF_UP);
			PropertyUtil.setBigDecimalPropertyOfKind(incentiveRequest, PropertyKindEnumeration._ONEPERCENTBONDMEMBEREARNINGAMOUNT, onePercentBondMemberEarningAmount);
		}
		else
		{
			// Without bond membership the full rate applies. For example, 8333.33 at 0.06 gives
			// 500.00.
			providentFundContributionAmount = monthlyPensionableEarnings.multiply(contributionRate).setScale(2, BigDecimal.ROUND_HALF_UP);
			PropertyUtil.setBigDecimalPropertyOfKind(incentiveRequest, PropertyKindEnumeration._PROVIDENTFUNDCONTRIBUTIONAMOUNT, providentFundContributionAmount);
		}


		//			work out the risk for the belfits
		//
		//

		ArrayList<Long> benefitPropertyKinds = new ArrayList<Long>();
		ArrayList<String> benefitPropertyKindNames = new ArrayList<String>();

		ArrayList<BigDecimal> benefitRates = new ArrayList<BigDecimal>();
		ArrayList<BigDecimal> baseAmounts = new ArrayList<BigDecimal>();
		ArrayList<BigDecimal> benefitAmounts = new ArrayList<BigDecimal>();
		ArrayList<BigDecimal> benefitPremiums = new ArrayList<BigDecimal>();

		// Carried across iterations so the unapproved group life basis can use amounts computed
		// earlier in the loop.
		BigDecimal approvedGroupLifebenfitAmount = null;
		BigDecimal groupLifebenfitAmount = null;
		BigDecimal ippPremium = null;

		//set all the possible benefit by default to 0		
		FOR: for (int propertyKind : AGMT_BENEFIT_PROPERTIES_INCLUDED)
		{		

			Boolean hasBenefit = PropertyUtil.getBooleanValuePropertyOfKind(appContext, agmt, propertyKind);

			benefitPropertyKinds.add((long)propertyKind);

			// The description is found by indexing the kind enumeration array with the numeric
			// property kind.
			benefitPropertyKindNames.add(PropertyKindEnumeration.getAllKindEnums()[propertyKind].getDescription());

			// Managers, and benefits the agreement lacks or leaves unset, get zeros in every list,
			// so no rating lookup happens for them.
			if (manager || hasBenefit == null || !hasBenefit) {
				//set all to 0
				benefitRates.add(BigDecimal.ZERO);
				baseAmounts.add(BigDecimal.ZERO);
				benefitAmounts.add(BigDecimal.ZERO);
				benefitPremiums.add(BigDecimal.ZERO);

				continue FOR;
			}

			logger.debug("Is a manger ? " + manager + ",.....setting values for benefits properties");

			//get the risk rate
			ProvidentFundBenefitRateDetailFLO rateDetail = getRatingEntityManager().getProvidentFundBenefitRateDetail(propertyKind);

			// Every field used below must be configured. A missing row or value stops the whole
			// calculation.
			if (rateDetail == null || 
					rateDetail.getRiskPremiumRatePerBaseAmount() == null || 
					rateDetail.getBenefitMultiplier() == null ||
					rateDetail.getRiskPremiumCalculationBaseAmount() == null) {
				throw new LogicExecutionException("Could not get the rates from the rating table SRS.PROVIDENTFUND_RISK_BENEFIT_RATES for benifit property kind " + propertyKind,0,0);
			}

			BigDecimal rate = rateDetail.getRiskPremiumRatePerBaseAmount();
			benefitRates.add(rate);

			BigDecimal multiplier = rateDetail.getBenefitMultiplier();
			// When the table gives a flat benefit, the multiplier, the IPP rules and the min/max
			// clamp are all skipped.
			BigDecimal benefitAmount = rateDetail.getFlatBenefit(); // for some the benefit amount is flat

			if (benefitAmount == null) {
				//
				//
				//			work out the benefit amount if there was no flat benefit amount found on the DB
				//
				//

				BigDecimal basisAmountToUse = null;

				// The basis depends on the kind. Life, dread disease and spouse death use annual
				// earnings, IPP uses monthly earnings, and unapproved group life uses the group
				// life amount minus the approved amount. The family benefit has no basis and
				// relies on a flat benefit being configured.
				if (propertyKind == PropertyKindEnumeration._HASGROUPLIFEBENEFIT ||
						propertyKind == PropertyKindEnumeration._HASAPPROVEDGROUPLIFEBENEFIT ||
						propertyKind == PropertyKindEnumeration._HASDREADDISEASEBENEFIT ||
						propertyKind == PropertyKindEnumeration._HASSPOUSEDEATHBENEFIT) {
					basisAmountToUse = pensionableEarningsUsed;
				}else if (propertyKind == PropertyKindEnumeration._HASUNAPPROVEDGROUPLIFEBENEFIT){					

					// A missing earlier amount counts as zero. For example, 360000 group life with
					// no approved amount gives a 360000 basis, and with 200000 approved gives
					// 160000.
					if (groupLifebenfitAmount == null) {
						groupLifebenfitAmount = BigDecimal.ZERO; 
					}
					if (approvedGroupLifebenfitAmount == null) {
						approvedGroupLifebenfitAmount = BigDecimal.ZERO; 
					}
					basisAmountToUse = groupLifebenfitAmount.subtract(approvedGroupLifebenfitAmount);
				}
				else if (propertyKind == PropertyKindEnumeration._HASIPPDISABILITYBENEFIT) {
					basisAmountToUse = monthlyPensionableEarnings; 
				} else if (propertyKind == PropertyKindEnumeration._HASFAMILYBENEFIT) {

					basisAmountToUse = null; // no calculation basis, a flat benefit is expected

				}

				// Marks that the IPP amount came from one of the special rules, so the multiplier
				// calculation below does not overwrite it.
				boolean ippBenefitAmountSet = false;

				if(propertyKind == PropertyKindEnumeration._HASIPPDISABILITYBENEFIT){

					// Agreements started before 1 April 2014 with a PBS or fixed income
					// arrangement and a service result from 25 to 72 take the PBS value, or
					// failing that the fixed income amount, as the IPP benefit.
					if ( (PBSAdviser || fixedIncomeEarner) && agmt.getStartDate().before(get2014AprilFirstDate()) && 
							serviceRenderedResult.intValue() > MONTHS_24.intValue() && serviceRenderedResult.intValue() < MONTHS_73.intValue() )
					{

						try {

							if (PBSAdviser) {
								benefitAmount = PBSValueAmount;
								ippBenefitAmountSet = true;

								logger.info("PBS Value Amount = " + PBSValueAmount.toString());
							}else if (fixedIncomeEarner) {

								benefitAmount = getFixedIncomeAmount(appContext.getEffectiveDate(),this.getEarningComponent(agmt, runDate));
								ippBenefitAmountSet = true;

								logger.info("Fixed Income Amount = " + benefitAmount);
							}
						} catch (KindNotFoundException e) {
							throw new LogicExecutionException("Could not get the PBS component for agreement " + e.getMessage() , 0, 0);
						} catch (PMPNotFoundException e) {
							throw new LogicExecutionException("Unable to retrieve income amount " + e.getMessage() , 0, 0);
						} catch (ValidationChainedException e) {
							throw new LogicExecutionException(e.getMessage() , 0, 0);
						} catch (RemoteException e) {
							throw new SystemException("A communication error occured while retrieving Fixed Income amount " + e.getMessage() , 0, 0);
						}
					}
					else if( (!PBSAdviser || !fixedIncomeEarner) && 
							agmt.getStartDate().after(get2014AprilFirstDate()) && serviceRenderedResult.intValue() > MONTHS_24.intValue() && 
							serviceRenderedResult.intValue() < MONTHS_73.intValue())
					{
						// Agreements started after the cut-off date with a service result from 25
						// to 72 get a flat 10000 IPP benefit. The min/max clamp still applies to
						// this amount.
						benefitAmount = TEN_THOUSAND_BENEFIT_AMT;
						ippBenefitAmountSet = true;
					}					
				}

				// Reached only without a flat benefit, so this is where a family benefit lacking a
				// configured flat amount fails.
				if (basisAmountToUse == null) {
					throw new LogicExecutionException("Could not work out the calculation basis for property kind " + propertyKind + ", this would be a code problem please resolve ASAP",0,0);
				}

				//only calc this if the amount was not set
				if(!ippBenefitAmountSet){
					// For example, a multiplier of 3 on earnings of 120000 gives 360000.00 before
					// the min/max clamp below.
					benefitAmount = multiplier.multiply(basisAmountToUse).setScale(2, BigDecimal.ROUND_HALF_UP);
				}

				//make and adjustments that are needed as per the rating table
				if (rateDetail.getMinimumBenefit()!=null && benefitAmount.compareTo(rateDetail.getMinimumBenefit()) < 0) {
					// The minimum is applied before the maximum, so if the table's minimum exceeds
					// its maximum, the maximum wins.
					benefitAmount = rateDetail.getMinimumBenefit();
				}

				if (rateDetail.getMaximumBenefit()!=null && benefitAmount.compareTo(rateDetail.getMaximumBenefit()) > 0) {
					benefitAmount = rateDetail.getMaximumBenefit();
				}
			}

			//capture these for the unapproved benefit cacl
			if (propertyKind == PropertyKindEnumeration._HASAPPROVEDGROUPLIFEBENEFIT) {
				// Stored after clamping, so the unapproved basis uses the final amounts.
				approvedGroupLifebenfitAmount = benefitAmount;
			} else if(propertyKind == PropertyKindEnumeration._HASGROUPLIFEBENEFIT) {
				groupLifebenfitAmount = benefitAmount;
			}

			benefitAmounts.add(benefitAmount);

			BigDecimal baseAmount = rateDetail.getRiskPremiumCalculationBaseAmount();
			baseAmounts.add(baseAmount);

			// The premium is the rate per base amount scaled by the benefit. For example, a rate
			// of 2.50 per 1000 on 360000 gives 360 × 2.50 = 900.00. IPP and IPP plus premiums are
			// zeroed for "ipp" status agreements.
			BigDecimal premium = rate.multiply(benefitAmount.divide(baseAmount)).setScale(2, BigDecimal.ROUND_HALF_UP);
			if(statusReason!=null && statusReason.toLowerCase().equals(IPP_STATUS_REASON)
					&& (propertyKind == PropertyKindEnumeration._HASIPPDISABILITYBENEFIT
					|| propertyKind == PropertyKindEnumeration._HASIPPPLUSDISABILITYBENEFIT)){
				premium = BigDecimal.ZERO;
			}
			benefitPremiums.add(premium);

			if (propertyKind == PropertyKindEnumeration._HASIPPDISABILITYBENEFIT) {
				// Kept only for the IPP plus premium, which is derived from it.
				ippPremium = premium;
			}

		} //FOR propertyKind : AGMT_BENEFIT_PROPERTIES_INCLUDED

		Boolean hasIPPPlusBenefit = PropertyUtil.getBooleanValuePropertyOfKind(appContext, agmt, PropertyKindEnumeration._HASIPPPLUSDISABILITYBENEFIT);	

		//setup the benefits for IPP plus separately as it is not in the included benefit property kinds
		benefitPropertyKinds.add((long)PropertyKindEnumeration._HASIPPPLUSDISABILITYBENEFIT);
		benefitPropertyKindNames.add(PropertyKindEnumeration.HASIPPPLUSDISABILITYBENEFIT.getDescription());
		benefitRates.add(BigDecimal.ZERO);
		baseAmounts.add(BigDecimal.ZERO);
		benefitAmounts.add(BigDecimal.ZERO);

		//get the multiplier to calculate the IPP Plus premium from the IPP premium
		if (ippPremium != null && hasIPPPlusBenefit != null && hasIPPPlusBenefit && (statusReason == null || !statusReason.toLowerCase().equals(IPP_STATUS_REASON)) && isProvidentFundMember !=null && isProvidentFundMember)
		{
			// The IPP plus premium is the IPP premium times the table multiplier, and it is
			// charged only to provident fund members that are not "ipp" status. For example,
			// 300.00 × 0.5 gives 150.00.
			ProvidentFundBenefitRateDetailFLO rateDetail = getRatingEntityManager().getProvidentFundBenefitRateDetail(PropertyKindEnumeration._HASIPPPLUSDISABILITYBENEFIT);

			if (rateDetail==null || rateDetail.getBenefitMultiplier() == null) {
				throw new LogicExecutionException("Could not get the rates from the rating table SRS.PROVIDENTFUND_RISK_BENEFIT_RATES for benifit property kind " + PropertyKindEnumeration._HASIPPPLUSDISABILITYBENEFIT,0,0);
			}

			BigDecimal premium = ippPremium.multiply(rateDetail.getBenefitMultiplier()).setScale(2, BigDecimal.ROUND_HALF_UP);				
			benefitPremiums.add(premium);

		} else {
			// The premium list must still get its slot here to stay index-aligned with the other
			// lists.
			benefitPremiums.add(BigDecimal.ZERO);
		}

		//now set all the benefit properties
		PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKindEnumeration._RISKBENEFITRATE, benefitRates);
		PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKindEnumeration._RISKBENEFITAMOUNT, benefitAmounts);
		PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKindEnumeration._RISKBENEFITPREMIUM, benefitPremiums);
		PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKindEnumeration._RISKBENEFITBASE, baseAmounts);
		PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKindEnumeration._RISKBENEFITPROPERTYKIND, benefitPropertyKinds);	
		PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKindEnumeration._BENEFITTYPENAMES, benefitPropertyKindNames);
		//
		//
		//
		//	now raise earnings if this is not a manager
		//
		//
		//

		if (!manager) {

			logger.debug("****** Calculating raise earnings ****************");

			OnlyActualDO earningComponent;
			try {
				// Raised earnings go to the first earnings component returned for the agreement.
				earningComponent = agmt.getComponentsOfKind(ComponentKind.EARNINGS)[0];
			} catch (KindNotFoundException e) {
				throw new LogicExecutionException("Could not get the earnings component for agreement " + agmt.getObjectOid(),0,0);
			}
			int counter = 0;

			// Re-keys the premiums by the property kind's string form, relying on the kind and
			// premium lists being aligned by index.
			HashMap<String, BigDecimal> premiums = new HashMap<String, BigDecimal>();

			for (Long kind : benefitPropertyKinds) {

				BigDecimal premium = benefitPremiums.get(counter);

				premiums.put(""+kind, premium);

				counter++;
			}


			// Each mapping sums the premiums of its kinds. The combined IPP and IPP plus mapping
			// is never raised. Dread disease and spouse death are raised as negative amounts.
			// Approved group life is not raised. The group life kind appears in no mapping, so its
			// premium is never raised.
			for (BENEFIT_EARNINGS_TYPE_MAPPING mapping : BENEFIT_EARNINGS_TYPE_MAPPING.values()) {

				BigDecimal total = BigDecimal.ZERO;
				int[] propertyKinds = mapping.getPropertyKinds();
				for(long propertyKind : propertyKinds) {

					BigDecimal premium = premiums.get(""+propertyKind);
					
					if (premium != null) {
						total = total.add(premium);					
					}
				}

				if(mapping == BENEFIT_EARNINGS_TYPE_MAPPING.IPP_IPPPLUSDISABILITYBENEFIT){
					
					//not raised as an earning

				} else {

					// The IPP_IPPPLUS comparison here can never be true, because that mapping is
					// already excluded by the branch above.
					if (mapping == BENEFIT_EARNINGS_TYPE_MAPPING.IPP_IPPPLUSDISABILITYBENEFIT || 
							mapping == BENEFIT_EARNINGS_TYPE_MAPPING.DREADDISEASEBENEFIT || 
							mapping == BENEFIT_EARNINGS_TYPE_MAPPING.SPOUSEDEATHBENEFIT ) {
						
						total = total.multiply(new BigDecimal(-1));

					} 

					if (mapping != BENEFIT_EARNINGS_TYPE_MAPPING.APPROVEDGROUPLIFEBENEFIT) 
					{

						//handle the case for the agent
						if(AgreementKindType.AGENT.getKind() == agmt.getKind() && 
								mapping ==BENEFIT_EARNINGS_TYPE_MAPPING.PROVIDENTFUNDFRINGEBENEFIT )
						{
							// For agents, the provident fund fringe earning carries the employer
							// contribution amount. For any other kind it carries the mapping's
							// zero sum, which raiseEarnings ignores.
							raiseEarnings(earningComponent, mapping.getEarningsType(),mapping.getDescriptionOfEarning(),providentFundContributionAmount);
						}
                        else
                        {
							raiseEarnings(earningComponent, mapping.getEarningsType(),mapping.getDescriptionOfEarning(),total);
						}
					}

				}

			}
			// Bond members also get the agent's share of the contribution raised as a separate
			// adjustment earning.
			if(onePercentBondMemberEarningAmount!= null)
			{
				raiseEarnings(earningComponent, SRSType.VARIABLEEARNINGONEPERCENTBONDADJUSTMENT,"",onePercentBondMemberEarningAmount);
			}
		}
	}
	
/**
 * This method will check if agreement has an earnings component with a FixedEarningScheduler role
 * @param agreement
 * @return the earnings component, or null if there is none
 * @throws LogicExecutionException
 */
	private AgreementDO getFixedIncomeEarningsComponent(AgreementDO agreement) throws LogicExecutionException{

		OnlyActualDO[] earningsComponent;
		AgreementRoleDO[] roleVO;
		AgreementDO component = null;		

		// A null agreement, no earnings component, more than one earnings component, or a
		// component without the scheduler role all give null.
		if(agreement != null){
			try {

				earningsComponent = agreement.getComponentsOfKind(ComponentKindEnumeration.EARNINGSCOMPONENT.getValue());

				if( earningsComponent != null && earningsComponent.length == 1){			

					roleVO = earningsComponent[0].getRolesOfKind(RoleKind.FIXEDEARNINGSCHEDULER);

					if(roleVO != null && roleVO.length > 0){
						 component = (AgreementDO)earningsComponent[0];
					}
				}
			} catch (KindNotFoundException e) {
				throw new LogicExecutionException("Could not get the earning component due to an error, msg : "+e.getMessage(),0,0,e);
			}
		}

		return component;		
	}
	
	
	private AgreementDO getEarningComponent(AgreementDO agreementDO, Date runDate){
		OnlyActualDO[] earningComponent;
		AgreementDO component = null;
		try {

			earningComponent = agreementDO.getComponentsOfKind(ComponentKindEnumeration.EARNINGSCOMPONENT.getValue());

			// Returns the component only when there is exactly one and it has no end date or ends
			// after the run date. A missing kind also gives null.
			if( earningComponent != null && earningComponent.length == 1 
					&& (((AgreementDO) earningComponent[0]).getEndDate() == null 
					|| ((AgreementDO) earningComponent[0]).getEndDate().after(runDate))){			
				component = (AgreementDO)earningComponent[0];
			}

		} catch (KindNotFoundException e) {
			component = null;
		}
		return component;
	}


	/**
	 * Tries each fixed earning money provision role in turn and returns the first non-null amount.
	 * No roles, or no role with an effective amount, raises a SystemException.
	 */
	private BigDecimal getFixedIncomeAmount(Date requestedDate, AgreementDO earingComponent) throws KindNotFoundException, ValidationChainedException, PMPNotFoundException, RemoteException {
		BigDecimal earning = null;
		AgreementRoleDO[] roleVO = earingComponent.getRolesOfKind(RoleKind.FIXEDEARNINGMONEYPROVISION);
		if (roleVO.length < 1) {
			throw new SystemException("No Role of kind " + RoleKind.FIXEDEARNINGMONEYPROVISION + " found for actual " + earingComponent.getObjectOid(),0,0);
		}
		for(int i=0;i<roleVO.length;i++) {				
			earning = getFixedEarningAmount(roleVO[i].getRolePlayerRef(),requestedDate);
			if(earning != null) {	
				break;
			}
		}
		if (earning == null) {
			throw new SystemException("No active Fixed Income earning amount for component " + earingComponent.getObjectOid(),0,0);
		}

		return earning;
	}

	/**
	 * ROle played by the Money Provision
	 * @param mpRolePlayerRef
	 * @return
	 * @throws PMPNotFoundException 
	 * @throws ValidationChainedException 
	 * @throws RemoteException 
	 */
	private BigDecimal getFixedEarningAmount(ObjectReference mpRolePlayerRef, Date effectiveDate) throws PMPNotFoundException, ValidationChainedException, RemoteException {	

		// A provision that is not effective on the date is only logged. The effective-date check
		// that matters is the one made on the element below.
		ParticularMoneyProvisionVO pMP = FtxUtil.getFtxManagerBPO().getMoneyProvision(new ApplicationContext(), mpRolePlayerRef);
		DateRange range = new DateRange(pMP.getStartDate(), pMP.getEndDate());
		if (!range.includes(effectiveDate)) {
			logger.warn("WARNING! Money Provision " + pMP.getObjectOid() + " not effective on requesteddate, MP effective " + range.getStart()+ " to " + range.getEnd());
		}
		@SuppressWarnings("unchecked")
		Collection<MoneyProvisionElementVO> mPEs = pMP.getMoneyProvisionElements();
		// Exactly one element is required. Both none and several are rejected.
		if (mPEs.size() != 1) {
			throw new SystemException("More than one/no MPE found for money provision " + mpRolePlayerRef.getObjectOid(),0,0);
		}
		MoneyProvisionElementVO mpe = mPEs.iterator().next();

		DateRange mpeRange = new DateRange(mpe.getStartDate(), mpe.getEndDate());

		if (logger.isDebugEnabled()) {
			logger.debug("  -- MPE's  rolePlayer=" + mpRolePlayerRef +
					" - typeOid=" + mpe.getTypeOid()+
					" - " + mpe.getStartDate() +
					" " + mpe.getEndDate());
		}

		// An amount is returned only when the element has this type oid and covers the date.
		// Otherwise null lets the caller try the next role.
		if (mpe.getTypeOid() == 13001 && mpeRange.includes(effectiveDate)) {
			return mpe.getBaseAmount().getValue();
		}
		return null;
	}

	/**
	 * This method raise a variable Earnings
	 * @param earningComponent
	 * @param earningsType
	 * @param description
	 * @param amount
	 * @throws LogicExecutionException
	 */
	private void raiseEarnings(OnlyActualDO earningComponent, long earningsType, String description, BigDecimal amount) throws LogicExecutionException {
		// Null and zero amounts are skipped, so mappings whose premiums sum to zero create no
		// request.
		if (amount == null || amount.compareTo(BigDecimal.ZERO) == 0) {
			//dont have to raise this
			return;
		}

		//raise the request to send over the amount
		RequestDO vedRequest = DistributePolicyEarningUtil.raiseEmptyRequestOfKind(appContext, earningComponent, RequestKind.PROCESSVARIABLEEARNINGSORDEDUCTIONS);
		// The request and requested dates are set one day before those of the incentive request,
		// while the start date property below uses the incentive's own requested date.
		vedRequest.setRequestDate((java.sql.Date) DateUtil.getInstance().addDays(incentiveRequest.getRequestDate(), -1));
		vedRequest.setRequestedDate((java.sql.Date) DateUtil.getInstance().addDays(incentiveRequest.getRequestedDate(), -1));
		// The request is raised on the component first and its properties are filled afterwards,
		// but they are filled before OnlyActualUtil executes it.
		DistributePolicyEarningUtil.raiseRequest(earningComponent, appContext, vedRequest);

		PropertyUtil.setValueOfPropertyOfKind(vedRequest, PropertyKind.EARNINGTYPE, earningsType);	
		PropertyUtil.setValueOfPropertyOfKind(vedRequest, PropertyKind.AMOUNT, CurrencyAmountUtil.create(amount));	
		PropertyUtil.setValueOfPropertyOfKind(vedRequest, PropertyKind.STARTDATE, incentiveRequest.getRequestedDate());
		PropertyUtil.setStringPropertyOfKind(vedRequest, PropertyKind.DESCRIPTION, description);

		OnlyActualUtil.execute(appContext, vedRequest, new LogicContext());

		System.out.println("Earnings Type: " + earningsType + " Request Kind: " + vedRequest.getKind() +" Request ID: " + vedRequest.getObjectOid());
	}

	private BigDecimal getContributionOverrideRate(AgreementDO agmt,
			RequestDO incentiveRequest, Boolean onePercentBondMember)
					throws LogicExecutionException {
		BigDecimal overideRateValue = null;
		java.sql.Date calculationStartDate = null;
		java.sql.Date calculationEndDate = null;

		// This uses the request date, not the requested date that execute uses, as the effective
		// date for both override properties.
		Date requestedDate =  incentiveRequest.getRequestDate();
		logger.info("Marlow: requestedDate:-->"+requestedDate);
		if (requestedDate == null) {
			throw new LogicExecutionException("Issue getting date to use to look up override rate both context run date and calculation end dates were null",0,0);
		}
		try {
			// Reads back the period dates that execute wrote, so calling this earlier would see
			// whatever values were stored before.
			calculationStartDate = PropertyUtil
					.getDatePropertyOfKind(appContext, incentiveRequest,
							PropertyKind.CALCULATION_PERIOD_START_DATE);
			calculationEndDate = PropertyUtil
					.getDatePropertyOfKind(appContext, incentiveRequest,
							PropertyKind.CALCULATION_PERIOD_END_DATE);
			TemporalPropertyValue overrideProperty = agmt.getTemporalPropertyValueOfKind(appContext,PropertyKindEnumeration.PFOVERRIDERATE.getValue(), new java.sql.Date(requestedDate.getTime()));
			TemporalPropertyValue overridePropertyEndDate = agmt.getTemporalPropertyValueOfKind(appContext,PropertyKindEnumeration.PFOVERRIDEENDDATE.getValue(), new java.sql.Date(requestedDate.getTime()));
			Date overrideEndDate = overridePropertyEndDate == null ? null : (Date)overridePropertyEndDate.getValue();
			// The override is in range only when it ends strictly after the calculation period
			// end. For example, a period ending 31 March with an override ending 30 April
			// qualifies, and one ending 31 March does not. Missing dates mean no override.
			boolean isOverrideDateInRange = overrideEndDate != null && calculationEndDate != null ? calculationEndDate.before(overrideEndDate) : false;
			// Bond members never get an override rate, and neither does an in-range override that
			// has no rate value.
			if(isOverrideDateInRange && (onePercentBondMember==null || !onePercentBondMember)) {
				overideRateValue = overrideProperty == null ? null : (BigDecimal)overrideProperty.getValue();

			}

			logger.info("Override Calculation Info :agreement "+agmt.getObjectOid()+"calculationStartDate :"+calculationStartDate+" calculationEndDate :"+calculationEndDate+" overrideEndDate :"+overrideEndDate+" isOverrideDateInRange:"+isOverrideDateInRange+" selected OverideRate:"+overideRateValue+" IsOnePercentBondMember:"+onePercentBondMember);

		} catch (KindNotFoundException | ConformanceTypeViolationException e) {
			throw new LogicExecutionException("Could not ge override rate due to an error, msg : "+e.getMessage(),0,0,e);
		}
		return overideRateValue;
	}

}
