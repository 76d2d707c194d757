/*
 * Static helpers that support incentive calculation on agreement requests. They walk the component
 * hierarchy of an agreement from a request's target actual up to the intermediary (top-level)
 * agreement. They look up rating tables such as applicable products, conglomerate percentages,
 * base fees and calendar rows. They also derive dates and factors, and record a calculated amount
 * as an accounted and executed money provision. Most methods take the request or agreement DO
 * directly and hold no state apart from a shared logger, so calls can be made in any order.
 */
package za.co.garvevan.agreement.domain.spec.util.agreement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.FinderException;

import org.apache.commons.collections.Transformer;
import org.apache.commons.collections.iterators.TransformIterator;
import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.AgreementTypeEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementHomeMetaDataFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.ComponentListDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.RequestedDateComparator;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.agreement.logic.aggregation.AgreementRoleFilterIterator;
import za.co.garvevan.agreement.logic.aggregation.AgreementRoleResolver;
import za.co.garvevan.agreement.logic.aggregation.TemporalAgreementRoleFilter;
import za.co.garvevan.agreement.srslogic.config.SRSLogicHomeFactory;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.IndexableCurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionRoleVO;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKindPermutation;
import za.co.garvevan.srs.util.agreement.RequestStatusPermutation;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.ftx.FtxComponentUtil;
import za.co.garvevan.srs.util.rating.CachingRatingBPOFactory;
import za.co.garvevan.srs.util.rating.RatingUtil;
import za.co.garvevan.srs.util.rating.calculateincentives.ApplicableProductViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.ApplicableProductViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.BaseFeeViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.ConglomerateIdentificationViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.PercentageViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.PercentageViewTable;

/**
 * Provides a bunch of static methods for extracting various bits of data from
 * the Component DO hierarchy.
 * 
 */
public final class CalculateIncentivesUtil {

	/**
	 * Shared by every method in the class; only getTopLevelActual writes to it.
	 */
	static Logger logger = Logger.getLogger(CalculateIncentivesUtil.class.getName());
	
	/**
	 * Returns the calculation date range of the incentive request, using the
	 * request's target actual as the context component.
	 * @param appContext
	 * @param incentiveRequest
	 * @return
	 */
	public static DateRange getCalculationDateRange(ApplicationContext appContext,
			RequestDO incentiveRequest) {
		// The cast expects the request's target actual to be an AgreementDO, and a different
		// actual type fails here with a ClassCastException.
		return getCalculationDateRange(appContext,incentiveRequest,(AgreementDO) getTargetActual(incentiveRequest));
	}
		
	/**
	 * Returns the calculation date range of the incentive request in the
	 * context of the given component; an open-ended range is rejected.
	 * @param appContext
	 * @param incentiveRequest
	 * @param contextComponent
	 * @return
	 */
	public static DateRange getCalculationDateRange(ApplicationContext appContext,
			RequestDO incentiveRequest,AgreementDO contextComponent) {
		// The null fourth argument is passed straight through to CalculationDateRange, and no
		// extra options are supplied from this path.
		DateRange calculationDateRange = CalculationDateRange.getCalculationDateRange(appContext,incentiveRequest,contextComponent,null);
		// Incentive calculations need a bounded period, so an open-ended range is turned into a
		// SystemException instead of being returned.
		if (calculationDateRange.isOpenEnded()) {
			throw new SystemException("The calculation date range is open-ended.",0, ExceptionUtils.ERROR);
		}
		return calculationDateRange;
	}

	/**
	 * Records the amount calculated as a result of an incentive calculation.
	 * The amount is recorded as an incentive amount.
	 * @param 	incentiveRequest The incentive request of which to record the result.
	 * @param	amount The amount to record.
	 */
	public static void recordResults(ApplicationContext appContext, RequestDO incentiveRequest, CurrencyAmount amount,long mpElementType,long incentiveAccountEntryType,long incentivePaymentType) throws LogicExecutionException {
		
		// A null amount records nothing. A zero amount records nothing either, and compareTo is
		// used so that a value such as 0.00 also counts as zero, which BigDecimal.equals would not
		// treat as equal to ZERO.
		if (amount == null) {

		} else if (amount.getValue().compareTo(BigDecimal.ZERO) == 0) {

		} else {
			long incentiveMPType = SRSType.INCENTIVEMONEYPROVISION;
			ParticularMoneyProvisionVO moneyProvision = FtxUtil.createParticularMoneyProvision(appContext,incentiveMPType);

			// The amount is copied into a new CurrencyAmount before being wrapped, so the
			// provision element does not share the caller's object.
			IndexableCurrencyAmount icAmount = new IndexableCurrencyAmount(new CurrencyAmount(amount.getValue(),amount.getCurrencyCode()));
	
			Date requestedDate = incentiveRequest.getRequestedDate();
			// The element is dated at the request's requested date, so the provision is booked
			// against that date rather than the execution time.
			FtxUtil.createAndAddMoneyProvisionElement(appContext,moneyProvision, icAmount, mpElementType,requestedDate,0);
	
			// The money scheduler is taken from the FE_MONEY_SCHEDULER role of the top-level
			// agreement found from the request's own top-level agreement id.
			AgreementDO agreementDO = getIntermediaryAgreement(incentiveRequest);
			//Intermediary Agreement which is being rated
			ObjectReference moneySchedulerOR = FtxUtil.getMoneySchedulerObjectReference(RoleKind.FE_MONEY_SCHEDULER, agreementDO);
	
			//actual logic to create accounting entries and create money obligations
			int generatedEarningsRoleKind = RoleKind.INCENTIVE_MONEY_PROVISION;
			// The returned provision replaces the local one because the later role creation and
			// execution use its object reference.
			moneyProvision = FtxUtil.createAndAccountForMoneyProvision(appContext,incentiveRequest,moneyProvision,moneySchedulerOR,generatedEarningsRoleKind, mpElementType,incentiveAccountEntryType, incentivePaymentType);
	
			// now update the roles
			MoneyProvisionRoleVO roleVO = new MoneyProvisionRoleVO();
			// The role links the incentive request, as role player, to the provision, as context,
			// so the provision can be traced back to the request that produced it.
			roleVO.setRoleplayerRef(incentiveRequest.getAgreementObjectReference());
			roleVO.setContextRef(moneyProvision.getObjectReference());
			roleVO.setTypeOid(SRSType.MONEYPROVISIONROLE);
	
			// The role is created after accounting and before execution, so the provision
			// reference it stores is the one that the scheduler then executes.
			FtxComponentUtil.createMoneyProvisionRole(
				FtxUtil.getMoneyProvisionBPO(),
				appContext,
				roleVO);
	
			//execute the Provision for the money scheduler
			FtxComponentUtil.executeMoneyProvision(FtxUtil.getMoneySchedulerBPO(),appContext,	moneyProvision.getObjectReference());
		}
	}
		
	/**
	 * Returns the agreement segment component to which the incentve request 
	 * attaches, that is, the component whose DO is the target of the incentive
	 * request. This will typically be an intermediary agreement (a compensation 
	 * cell agreement) or an incentve level segment. 
	 * @param 	incentiveRequest The incentive request for which to find the 
	 * 			attachment agreement.
	 * @return	The agreement to which the incentive request was attached.
	 */
	public static OnlyActualDO getIncentiveComponent(RequestDO incentiveRequest) {
	
		return getTargetActual(incentiveRequest);
	}

	/**
	 * Converts the checked OnlyActualNotFoundException into a SystemException whose message
	 * carries the request's reference, so callers need no checked handling.
	 */
	public static OnlyActualDO getTargetActual(RequestDO request) {
	
		try {
			return request.getTargetActual();
		} catch (OnlyActualNotFoundException oanf) {
			// The add call is given SystemException.class, and its result is cast to that type and
			// thrown.
			throw (SystemException) ExceptionUtils.getInstance().add(
				oanf,
					"Target actual not found for request: "
					+ request.getAgreementObjectReference(),
				0,
				ExceptionUtils.ERROR,
				SystemException.class);
		}
	}
	
	/**
	 * One step up the hierarchy, from the request's target actual to its composite. It yields null
	 * only when the target actual itself is null.
	 */
	public static OnlyActualDO getIncentiveLevelComponent(RequestDO incentiveRequest) {
	
		OnlyActualDO incentiveComponent = getIncentiveComponent(incentiveRequest);
		return incentiveComponent == null
			?	null
			:	OnlyActualUtil.getCompositeOnlyActual(incentiveComponent);
	}
	
	/**
	 * A depth-first search through the component lists. For each child it first asks for direct
	 * components of the kind and takes the first one. It then checks the child's own kind, and
	 * then recurses into the child. The first hit ends the search, and null means no match
	 * anywhere below.
	 */
	public static OnlyActualDO findComponent(OnlyActualDO actual, int componentKind, int level) {
		ComponentListDO [] componentList = actual.getComponentLists();
		if (componentList == null || componentList.length < 1) {
		} else {
			for (int i = 0; i < componentList.length; i++) {
				OnlyActualDO [] components = componentList[i].getComponents();
				if (components == null || components.length < 1) {
				} else {
					for (int j= 0; j < components.length; j++) {
						// The level value is used only in this printout; it has no effect on the
						// search.
						System.out.println(level+" - "+components[j].getKind());
						try {
							OnlyActualDO [] comps = components[j].getComponentsOfKind(componentKind);
							if (comps == null || comps.length < 1) {
							} else {
								return comps[0];
							}
						} catch (KindNotFoundException knfe) { }
						if (components[j].getKind() == componentKind) {
							return components[j];
						} else {
							OnlyActualDO result = findComponent(components[j],componentKind,level+1);
							if (result != null) {
								return result;
							} else {
							}
						}
					}
				}
			}
		}
		return null;		
	}

	/**
	 * Starts the search at depth 0.
	 */
	public static OnlyActualDO findComponent(OnlyActualDO actual, int componentKind) {
		return findComponent(actual,componentKind, 0);
	}

	public static OnlyActualDO getTopLevelActual(OnlyActualDO actual) {
		// Only the top-level agreement id is known here, so the specification oid is set to -1 for
		// the finder lookup.
		AgreementObjectReference aor = new AgreementObjectReference();
		aor.setObjectOid(actual.getTopLevelAgreementId());
		aor.setSpecificationOid(-1L);
		try {
			OnlyActualDO top = SRSLogicHomeFactory.getInstance().getAgreementDOLocalHome().findByObjectReference(aor);
			return top;
		} catch(FinderException fe) {
			// A missing top-level agreement is logged and reported as null rather than thrown, so
			// callers must check for null.
			logger.info("Could not find the top level agreement for:"+actual.getObjectOid());
			return null;
		}
	}
	
	public static OnlyActualDO getTopLevelActualOld(OnlyActualDO actual) {
		
		OnlyActualDO composite = null;
		
		// For a request, the starting point is its target actual; for any other actual it is the
		// composite. When neither exists, the actual itself is returned.
		if (RequestDO.class.isInstance(actual)) {
			try {
				composite = ((RequestDO) actual).getTargetActual();
			} catch (OnlyActualNotFoundException oanf) {
				composite = null;
			}
		} else {
			composite = OnlyActualUtil.getCompositeOnlyActual(actual);
		}
		
		// A found composite is not walked further here; it is handed to getTopLevelActual, which
		// resolves the top level through that composite's top-level agreement id.
		return (composite == null)
			? 	actual
			:	getTopLevelActual(composite);
	}

	public static AgreementDO getIntermediaryAgreement(
		RequestDO incentiveRequest) {
		
		// Resolves via the request's top-level agreement id. The result is null if the finder
		// fails, and the cast requires an AgreementDO.
		return (AgreementDO) getTopLevelActual(incentiveRequest);
	}
	
	public static AgreementDO getIntermediaryAgreement(AgreementDO agreementComponent) {
		
		// Two composite steps: component to incentive level, then incentive level to intermediary
		// agreement. A missing incentive level gives null instead of failing on the second step.
		AgreementDO incentiveLevelComponent = getIncentiveLevelComponent(agreementComponent);
		AgreementDO intermediaryAgreement = incentiveLevelComponent == null
			? 	null
			:	(AgreementDO) OnlyActualUtil.getCompositeOnlyActual(incentiveLevelComponent);
		return intermediaryAgreement;
	}
	
	public static AgreementDO getIncentiveLevelComponent(AgreementDO agreementComponent) {
		
		return (AgreementDO) OnlyActualUtil.getCompositeOnlyActual(agreementComponent);
	}
	
	/**
	 * @return true only if the incentive request's attachment agreement segment
	 * is contained in a separate manager level agreement segment. 
	 */
	public static boolean hasManagerLevelComponent(RequestDO incentiveRequest) {
	
		// Compares the type of the target actual's composite with the manager-level enumeration,
		// so the target actual must have a composite or the call fails on the getTypeOid call.
		OnlyActualDO  incentiveComponentPartDO = getIncentiveComponent(incentiveRequest);
		OnlyActualDO incentiveLevelComponentPartDO =
			OnlyActualUtil.getCompositeOnlyActual(incentiveComponentPartDO);
	
		long levelProductTypeId = incentiveLevelComponentPartDO.getTypeOid();
	
		if (levelProductTypeId == AgreementTypeEnumeration.MANAGER_LEVEL.getValue()) {
			return true;
		}
	
		return false;
	}
	public static boolean hasManagerLevelComponent(AgreementDO intermediaryAgreement) {
		// Unlike the request overload, this checks the type of each component list of the
		// agreement directly. It expects getComponentLists to return an array, not null.
		ComponentListDO [] componentLists = intermediaryAgreement.getComponentLists();
		for (int i = 0; i < componentLists.length; i++) {
			if (componentLists[i].getTypeOid() == SRSType.MANAGER_LEVEL) {
				return true;
			}
		}
		return false;
	}
	
	public static Map getConglomeratePercentages(ApplicationContext appContext, RequestDO incentiveRequest) throws SystemException {
	
		Map retval = null;
		// Loads the percentage rating table for the request; the literal 14 is passed through as
		// given.
		PercentageViewTable percentageTable = IncentiveAgreementRatingUtil.getPercentage(appContext, incentiveRequest, 14);
		retval = new HashMap(percentageTable.getRowCount());
		for (int i = 0; i < percentageTable.getRowCount(); i++) {
			PercentageViewRow percentageRow = percentageTable.getRow(i);

			// Rows are keyed by sequence, so a later row with the same sequence replaces an
			// earlier one. getConglomeratePercentage later looks rows up in this map by
			// conglomerate identifier.
			retval.put(percentageRow.getSequence(),percentageRow);
			System.out.println("PercentageVersionOID" + percentageRow.getPercentageVersionOID());

		}
		return retval;
	}
	
	public static PercentageViewRow getConglomeratePercentage(ApplicationContext appContext, AgreementDO intermediaryAgreement, RequestDO incentiveRequest, Map conglomeratePercentages) {
	
		 // Only BELONGS_TO roles of the intermediary agreement are considered; with none, the
		 // result is null and no rating lookups are made.
		 AgreementRoleDO[] roles = OnlyActualUtil.getRolesOfKind(intermediaryAgreement, RoleKind.BELONGS_TO,false);
		 
		if (roles.length == 0) {	// Short-circuit
			System.out.println(" Inside Calcualte Incentive Util --Short-circuit-- there are no BELONgS TO roles for the agreement id "  + intermediaryAgreement.getObjectOid());
			return null;
		}

		System.out.println(" Inside Calcualte Incentive Util -BELONGS TO ROLES FOUND --  for the agreement id "  + intermediaryAgreement.getObjectOid());
		// Lazily keeps roles that pass a temporal filter on the request's executed date and turns
		// each one into its role-player agreement, the conglomerate.
		TransformIterator iterator =
			new TransformIterator(
				new AgreementRoleFilterIterator(
					roles,
					new TemporalAgreementRoleFilter(
						incentiveRequest.getExecutedDate())),
				getAgreementRoleTransfomer());
	
		while (iterator.hasNext()) {
			
			AgreementDO conglomerateAgreement = (AgreementDO) iterator.next();
			System.out.println (" conglomerateAgreement ID " + conglomerateAgreement.getObjectOid());
			ConglomerateIdentificationViewTable  conglomerateIdentification = IncentiveAgreementRatingUtil.getConglomerateIdentification(appContext,incentiveRequest,conglomerateAgreement);
			Integer conglomerateIdentifier = null;
			// The loop does not stop at the first match, so if several rows carry this agreement
			// id, the identifier from the last of them is used.
			for (int c = 0; c < conglomerateIdentification.getRowCount(); c++){
				if (conglomerateIdentification.getLongValue("AGREEMENTID", c).longValue() == conglomerateAgreement.getObjectOid() ) {
					conglomerateIdentifier = conglomerateIdentification.getIntegerValue("IDENTIFIER", c);
				}
			}
			// The first conglomerate that has an identifier decides the result. If the map has no
			// entry under that key, null is returned without trying the remaining conglomerates.
			if (conglomerateIdentifier != null) {
				System.out.println("conglomerateIdentifier is not null" + conglomerateIdentifier.intValue());
				return (PercentageViewRow) conglomeratePercentages.get(conglomerateIdentifier);
			}		
		} 
        return null;
	}
	
	/**
	 * Adapter for TransformIterator that maps each AgreementRoleDO to the agreement playing that
	 * role, using AgreementRoleResolver.
	 */
	private static Transformer getAgreementRoleTransfomer() {
	
		return new Transformer() {
			public Object transform(Object input) {
				return AgreementRoleResolver.getRolePlayerAgreement(
					(AgreementRoleDO) input);
			}
		};
	}
	
	public static OnlyActualDO getCommissionComponent(RequestDO incentiveRequest, int componentKind) {	

		// Goes through the request's top-level agreement; a null result there makes this method
		// return null too.
		OnlyActualDO intermediaryAgreement = getIntermediaryAgreement(incentiveRequest);

		OnlyActualDO retval = getBasePrimaryMeasureComponent(intermediaryAgreement,componentKind);
		return retval;
	}

	public static OnlyActualDO getCommissionComponent(AgreementDO intermediaryAgreement, int componentKind) {	

		OnlyActualDO retval = getBasePrimaryMeasureComponent(intermediaryAgreement,componentKind);
		return retval;
	}
	
	/**
	 * Returns the component of the given kind within the intermediary agreement,
	 * or null if there is no intermediary agreement.
	 * 
	 * @param intermediaryAgreement
	 * @param basePrimaryMeasureKind
	 * @return
	 */
	public static OnlyActualDO getBasePrimaryMeasureComponent(OnlyActualDO intermediaryAgreement,int basePrimaryMeasureKind) {
	
		OnlyActualDO retval = intermediaryAgreement == null
			?	null
			:	OnlyActualUtil.getComponentOfKind(intermediaryAgreement, basePrimaryMeasureKind);
		return retval;
	}
	
	/**
	 * Collects the executed-and-raised distribute-policy-earning requests under this request,
	 * orders them with RequestedDateComparator, and tests whether the first one's requested date
	 * lies within the inclusive range from startDate to endDate. An empty result makes the [0]
	 * access throw ArrayIndexOutOfBoundsException.
	 */
	public static boolean isFirstPolicyEarningInScope(ApplicationContext appContext, RequestDO distributePolicyEarningRequest, Date startDate, Date endDate) throws	SystemException {
		RequestDO[] policyEarnings = distributePolicyEarningRequest.getRequests(RequestKindPermutation.DISTRIBUTE_POLICY_EARNING, RequestStatusPermutation.EXECUTED_AND_RAISED);
		Arrays.sort(policyEarnings, RequestedDateComparator.getInstance());
		Date requestedDate = policyEarnings[0].getRequestedDate();
		return DateUtil.inclusiveInclude(startDate, endDate, requestedDate);
	}
	
	/**
	 * The class has only static members; the private constructor keeps callers from creating
	 * instances.
	 */
	private CalculateIncentivesUtil() {

		super();
	}

	
	
	/**
	 * Relates the request's allocated amount to its original amount through dividePercentage, and
	 * abs() drops the sign, so negative movements give the same factor as positive ones.
	 */
	public static BigDecimal getDistributionFactor(ApplicationContext appContext, RequestDO dpeRequest) {

		BigDecimal originalAmount = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, dpeRequest, PropertyKind.AMOUNT).getValue();
		BigDecimal allocatedAmount = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, dpeRequest, PropertyKind.ALLOCATED_AMOUNT).getValue();
		
		return BigDecimalFactory.getInstance().dividePercentage(allocatedAmount, originalAmount).abs();
	}

	
	/**
	 * Returns the first entry in baseFees whose distribution kind equals the request's
	 * DISTRIBUTION_KIND property. An empty array, or no match, ends in a SystemException.
	 */
	public static BaseFeeViewRow getBaseManagementFee( ApplicationContext appContext, BaseFeeViewRow[] baseFees, RequestDO distributePolicyEarning, HeaderVO headerVO) throws SystemException {
		
		OnlyActualDO commissionComponent = getTargetActual(distributePolicyEarning);
		 
		OnlyActualUtil.getCompositeOnlyActual(commissionComponent);
	
		PropertyUtil.getIntValuePropertyOfKind(appContext, distributePolicyEarning, PropertyKind.PRODUCT_REFERENCE);
	 	
		PropertyUtil.getDatePropertyOfKind(appContext, distributePolicyEarning, PropertyKind.MOVEMENT_EFFECTIVE_DATE);
		 	
		Integer distributionKind = PropertyUtil.getIntegerPropertyOfKind(appContext, distributePolicyEarning, PropertyKind.DISTRIBUTION_KIND);
		 	
		boolean found = false;
		BaseFeeViewRow baseFee = null;
		for (int i = 0; i < baseFees.length; i++) {
			baseFee = baseFees[i];
			// equals is called on the row's value, so a request with no distribution kind (null)
			// never matches, and the method then throws.
			found = baseFees[i].getDistributionKind().equals(distributionKind);
			if (found) {
				break;
			}
		}
		
		if (!found) { throw new SystemException();}
		
		return baseFee;
	}
	

	/**
	 * Computes normalised × (rate + dividePercentage(maxLegalRate − distributionFactor,
	 * appliedVat)). The gap between the maximum legal rate and the distribution factor is scaled
	 * by VAT and added to the base rate.
	 */
	public static BigDecimal applyMFP(BigDecimal	normalised,	BigDecimal rate, BigDecimal	distributionFactor,	BigDecimal	maxLegalRate, BigDecimal appliedVat) {
		
		return normalised.multiply(rate
										   .add(
											BigDecimalFactory.getInstance().dividePercentage(
												BigDecimalUtil.subtract(maxLegalRate,distributionFactor),
												appliedVat)));
		
	}
	

	
	public static List getApplicableProductList(ApplicationContext appContext, RequestDO incentiveRequest, ApplicableProductViewTable applicableProductList,int measure) {
	
		// An empty table is an error. The message names the request kind and the composite id of
		// its target actual, and a missing target actual while building that message yields a
		// SystemException without a message.
		if (applicableProductList.getRowCount() < 1) {

			try {
			throw new SystemException(
				"No applicable products for incentive request of kind "
					+ incentiveRequest.getKind()
					+ " in the context of agreement "
					+ incentiveRequest.getTargetActual().getCompositeId(), 0, 0);
			} catch (OnlyActualNotFoundException oanf) {
				throw new SystemException();
			}
		}
	
		List productReferenceList = new ArrayList();
		// Keeps only rows whose measure type equals the requested measure and whose indicator is
		// true, and collects their product references as Long values. Example: rows with (measure
		// 1, true), (measure 2, true) and (measure 1, false), asked for measure 1, give only the
		// first row's reference.
		for (int i =0; i < applicableProductList.getRowCount(); i++) {
			ApplicableProductViewRow applicableProduct = applicableProductList.getRow(i);
			if (measure != applicableProduct.getMeasureType().intValue()) {
			} else if (applicableProduct.getIndicator() == false) {
			} else {
				productReferenceList.add(new Long(applicableProduct.getProductReference().longValue()));
			}
		}
		
		return productReferenceList;
	}
	
	public static List getApplicableProductList(ApplicationContext appContext, RequestDO incentiveRequest,int measure) {

		// Uses the rating lookup that takes only the request; the overload below passes an
		// explicit top-level agreement and incentive component.
		ApplicableProductViewTable applicableProductList = IncentiveAgreementRatingUtil.getApplicableProduct(appContext, incentiveRequest);
		return getApplicableProductList(appContext, incentiveRequest, applicableProductList,measure);
	}

	public static List getApplicableProductList(ApplicationContext appContext, RequestDO incentiveRequest,int measure,AgreementDO topLevelAgreement, OnlyActualDO incentiveComponent) {
		// Same as the full overload but without writing the table version onto the request.
		return getApplicableProductList(appContext,incentiveRequest,measure,topLevelAgreement,incentiveComponent,false);
		
	}
	
	public static List getApplicableProductList(ApplicationContext appContext, RequestDO incentiveRequest,int measure,AgreementDO topLevelAgreement, OnlyActualDO incentiveComponent,boolean addApplicableProductVerisonIDtoRequest) {

		ApplicableProductViewTable applicableProductList = IncentiveAgreementRatingUtil.getApplicableProduct(appContext, incentiveRequest,topLevelAgreement,incentiveComponent);
	
		if (applicableProductList != null) {
			// The version id is read from the first row, so one version is assumed for the whole
			// table.
			ApplicableProductViewRow row = (ApplicableProductViewRow) applicableProductList.getRow(0);
			try {
				if (addApplicableProductVerisonIDtoRequest ) {
					// Storing the version on the request records which applicable-products version
					// was used; any exception from the property write is ignored, and the product
					// list is still returned.
					PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKindEnumeration.APPLICABLEPRODUCTSVERSIONIDUSED.getValue(), row.getVersionID());
				}
			} catch (Exception e){}
		}
		return getApplicableProductList(appContext, incentiveRequest, applicableProductList,measure); 
	}

	/**
	 * Counts only calendar months, so any two dates 12, 24, … months apart qualify whatever their
	 * day. Example: 15 Mar 2020 and 1 Mar 2021 give 12, so true. The same month in the same year
	 * gives 0, so false.
	 */
	public static boolean isAnniversary(Date firstDate, Date secondDate) {
		int dif = differenceInMonths(firstDate, secondDate);
		if (dif == 0) {
			return false;
		}
		return ((dif % 12) == 0);
	}
	
	public static Date getNextMonthEnd(ApplicationContext appContext,Date date) {
		// Takes the month end reported by the rating calendar, moves one day past it into the next
		// period, and asks for that period's last day.
		Date last = getLastdayOfMonth(appContext,date);
		Calendar cal = new GregorianCalendar();
		cal.setTime(last);
		cal.add(Calendar.DATE, 1);
		return getLastdayOfMonth(appContext,cal.getTime());
	}
	
	public static int differenceInMonths(Date firstDate, Date secondDate) {
		Calendar cal1 = new GregorianCalendar();
		cal1.setTime(firstDate);
		// Converts each date to an absolute month count (year × 12 + month) and ignores the day.
		// For example, 31 Jan and 1 Feb of the same year differ by 1, and the abs makes the
		// argument order irrelevant.
		int months1 = (cal1.get(Calendar.YEAR) * 12) + cal1.get(Calendar.MONTH);
		
		Calendar cal2 = new GregorianCalendar();
		cal2.setTime(secondDate);
		int months2 = (cal2.get(Calendar.YEAR) * 12) + cal2.get(Calendar.MONTH);
		return Math.abs(months1 - months2);
	}
	
	public static Date getFirstdayOfMonth(ApplicationContext appContext, Date date) {
		RatingUtil rating = getRatingUtil();
		// Month boundaries come from the rating calculation-date row, not from the Calendar class;
		// the literal 2 is passed through as given.
		CalculationDateViewRow row = rating.getCalculationDateRow(appContext,date,2);
		return row.getFirstDayOf();
	}

	public static Date getLastdayOfMonth(ApplicationContext appContext, Date date) {
		RatingUtil rating = getRatingUtil();
		// Same row lookup as getFirstdayOfMonth, but reads its last day instead.
		CalculationDateViewRow row = rating.getCalculationDateRow(appContext,date,2);
		return row.getLastDayOf();
	}
	
	private static RatingUtil getRatingUtil()
	{
		// Builds a new RatingUtil and factory on every call, so each first-day or last-day lookup
		// creates its own instance.
		return new RatingUtil(new CachingRatingBPOFactory(
					AgreementContext.getAgreementContext(),
					AgreementHomeMetaDataFactory.RATING_BPO));
	}
}
