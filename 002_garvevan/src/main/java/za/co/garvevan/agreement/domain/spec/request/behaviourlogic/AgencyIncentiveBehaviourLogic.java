package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.ArrayList;
import java.util.Set;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.logic.aggregation.AggregationVisitor;
import za.co.garvevan.agreement.logic.aggregation.DistributedPolicyEarningsScoper;
import za.co.garvevan.business.agreement.IAgreementManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.pattern.visitor.Filter;
import za.co.garvevan.persistence.agreement.IAgreementEntityManager;
import za.co.garvevan.persistence.party.IPartyEntityManager;
import za.co.garvevan.persistence.rating.IRatingEntityManager;
import za.co.garvevan.srs.util.agreement.CalculationKind;

/**
 * Base behaviour for agency incentives: scopes the DPE's into the incentive,
 * runs the ordered calculations and records the payable results.
 */
public abstract class AgencyIncentiveBehaviourLogic extends CalculateIncentivesBehaviourLogic
{
	/**
	 * Base behaviour for agency incentives. Subclasses supply the DPE visitor, the filter, the
	 * ordered calculations and the post aggregation hook.
	 */
	private static final Logger logger = Logger.getLogger(AgencyIncentiveBehaviourLogic.class);

	private long mpeType;

	private PropertyKindEnumeration payableValueProperty;

	private IRatingEntityManager ratingEntityManager;

	private IPartyEntityManager partyEntityManager;

	private IAgreementManagement agreementManagement;

	private IAgreementEntityManager agreementEntityManager;

	private AgreementDO topLevelAgreement;

	private int compKinds[];
	/**
	 * The incentive required this internally. Therefore we save it here.
	 */
	private AgreementDO incentiveComponent;

	/**
	 * The service lookups below are lazy and cached per instance; a failed lookup becomes a
	 * SystemException.
	 */
	protected IRatingEntityManager getRatingEntityManager()
	{
		if (ratingEntityManager == null)
			try
			{
				ratingEntityManager = (IRatingEntityManager) ServiceLocator
						.lookupService(IRatingEntityManager.class);

			}
			catch (NamingException e)
			{
				throw new SystemException("Could not find the RatingEntityManager, msg " + e.getMessage(), 0, 0, e);
			}

		return ratingEntityManager;
	}

	protected IPartyEntityManager getPartyEntityManager()
	{
		if (partyEntityManager == null)
		{
			try
			{
				partyEntityManager = (IPartyEntityManager) ServiceLocator
						.lookupService(IPartyEntityManager.class);

			}
			catch (NamingException e)
			{
				throw new SystemException("Could not find the partyEntityManager, msg " + e.getMessage(), 0, 0, e);

			}
		}

		return partyEntityManager;
	}

	protected IAgreementEntityManager getAgreementEntityManager()
	{
		if (agreementEntityManager == null)
		{
			try
			{
				agreementEntityManager = (IAgreementEntityManager) ServiceLocator
						.lookupService(IAgreementEntityManager.class);

			}
			catch (NamingException e)
			{
				throw new SystemException("Could not find the AgreementEntityManager, msg " + e.getMessage(), 0, 0, e);

			}

		}

		return agreementEntityManager;
	}

	protected IAgreementManagement getAgreementManagement()
	{
		if (agreementManagement == null)
		{
			
				try
				{
					agreementManagement = (IAgreementManagement) ServiceLocator.lookupService(IAgreementManagement.class);
				}
				catch (NamingException e)
				{
					throw new SystemException("Could not find the AgreementManagement Bean, msg " + e.getMessage(), 0, 0, e);
				}

			
		}
		return agreementManagement;

	}

	/**
	 * Cached after the first call, so later calls return the first agreement even if given a
	 * different request.
	 */
	public AgreementDO getTopLevelAgreement(RequestDO incentiveRequest)
	{
		if (topLevelAgreement == null)
		{
			long toplevelAgmtNumber = 0;
			try
			{
				toplevelAgmtNumber = incentiveRequest.getTopLevelAgreementId();
				// The reference is built with -1 as the actual source.
				AgreementObjectReference topLevelRef = new AgreementObjectReference(ComponentEnum._AGREEMENT,
						-1L, // actualsource
								// is -1
								toplevelAgmtNumber);

				topLevelAgreement = AgreementHomeFactory.getInstance().getAgreementDOLocalHome()
						.findByObjectReference(topLevelRef);
			}
			catch (Exception e1)
			{
				logger.error("Unable to get top level agreement from incentive request", e1);

				// The cause is logged but not chained into the thrown exception.
				throw new SystemException("Unable to get top level agreement from incentive request", 0, 0);
			}
		}

		return topLevelAgreement;
	}

	/**
	 * mpetype is used both as the money provision element type for paid to date and for all three
	 * type arguments when results are recorded.
	 */
	public AgencyIncentiveBehaviourLogic(long mpetype, PropertyKindEnumeration payableValueProperty)
	{
		mpeType = mpetype;
		this.payableValueProperty = payableValueProperty;
	}

	/**
	 * Get a custom visitor we can use to get all DPE's for the incentive
	 * 
	 */
	protected abstract AggregationVisitor getDPEVisitor(ApplicationContext appcontext, RequestDO incentiveRequest);

	/**
	 * Returns a filter to be used to restrict/filter which DPE's will be scoped.
	 * The DPE's will be scoped into the incentive. Any filtering by type,
	 * qualification criteria etc must all be included in this filter
	 * 
	 * @return A filter
	 */
	protected abstract Filter getDPEFilter();

	/**
	 * Returns a set of the ordered calculation kinds to do. This should be in
	 * the order that we want to execute the calculations
	 */

	protected abstract Set<CalculationKindEnumeration> getOrderedCalculations();

	/**
	 * Returns an agreement which is the component of the agreement that this is an
	 * incentive for
	 * 
	 * @param incentiveRequest
	 *          The incentive request/agreement that needs to be scanned for the
	 *          reference to the macro agreement as its parent
	 * @return this parent component for the specific incentive
	 */
	public AgreementDO getIncentiveComponentFromRequest(RequestDO incentiveRequest)
	{
		// Cached after the first call. Walks the chain of target actuals until it reaches an
		// agreement, so each step short of that must be a RequestDO or the cast fails.
		if (incentiveComponent == null)
		{
			try
			{
				OnlyActualDO actual = null;

				// A chain that never reaches an agreement loops until a lookup throws; a null
				// target stops the walk with a NullPointerException.
				do
				{
					if (actual == null)
						actual = incentiveRequest.getTargetActual();
					else
						actual = ((RequestDO) actual).getTargetActual();
				}
				while (!(actual instanceof AgreementDO));

				incentiveComponent = (AgreementDO) actual;
			}
			catch (Exception e2)
			{
				String message = "An error occured getting the incentive component of the incentive request in the Incentive. MSG: "
						+ e2.getMessage();
				logger.error(message, e2);
				throw new SystemException(message, 0, 0);
			}
		}
		return incentiveComponent;
	}

	/**
	 * Order: paid to date first, then DPE scoping, then the hook, then the calculations, then
	 * recording results. The calculations and recording depend on the DPEs already being scoped.
	 */
	protected void execute(ApplicationContext appContext, RequestDO incentiveRequest)
			throws LogicExecutionException, SystemException
	{
		long time = System.currentTimeMillis();
		ArrayList<Long> mpeTypes = new ArrayList();
		mpeTypes.add(new Long(mpeType));

		// Only the paid to date calculation gets this context carrying the MPE type; later
		// calculations use the overload without a context.
		LogicContext logicContext = new LogicContext();
		logicContext.setAttribute("INCENTIVE_MONEY_PROVISION_ELEMENT_TYPES", mpeTypes);

		// Calculate the incentive paid to date on the incentive
		OnlyActualUtil.performCalculationOfKind(incentiveRequest, appContext,
				CalculationKind.INCENTIVE_PAID_TO_DATE, (AgreementObjectReference) null, logicContext);

		// Get the visitor used to collect all DPE's for the incentive

		AggregationVisitor visitor = getDPEVisitor(appContext, incentiveRequest);

		if (visitor == null)
		{
			String message = "Agreement Visitor is null and should not be, please check and fix code";
			logger.error(message);
			throw new SystemException(message, 0, 0);
		}

		long divideTime = System.currentTimeMillis();

		Filter dpeFilter = getDPEFilter();

		// Scope DPE's into the incentive
		DistributedPolicyEarningsScoper dpeScoper = new DistributedPolicyEarningsScoper(dpeFilter);

		// The scoper walks the visitor, adding the DPEs that pass the filter to the incentive.
		dpeScoper.scope(visitor);

		onAggregationComplete();

		logger.info("Time to aggregate DPE's for incentive = " + (System.currentTimeMillis() - divideTime));

		// A Set keeps order only if the subclass returns an ordered implementation such as
		// LinkedHashSet or an EnumSet; the calculations run in its iteration order.
		Set<CalculationKindEnumeration> calcs = getOrderedCalculations();

		if (calcs == null)
		{
			String message = "Calculations set is null and should not be, please check and fix code";
			logger.error(message);
			throw new SystemException(message, 0, 0);
		}

		for (CalculationKindEnumeration calcKind : calcs)
		{
			divideTime = System.currentTimeMillis();
			OnlyActualUtil.performCalculationOfKind(incentiveRequest, appContext, calcKind.getValue(),
					(AgreementObjectReference) null);
			logger.info("Time to do calculation of kind " + calcKind.getDescription() + " = "
					+ (System.currentTimeMillis() - divideTime));
		}

		divideTime = System.currentTimeMillis();

		// The payable amount comes from the property named by payableValueProperty, written by the
		// calculations above.
		CalculateIncentivesUtil.recordResults(appContext, incentiveRequest,
				PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, incentiveRequest,
						payableValueProperty.getValue()), mpeType, mpeType, mpeType);

		logger.info("Time to store totals and create all money provisions = "
				+ (System.currentTimeMillis() - divideTime));

		logger.info("Time to calculate incentive total = " + (System.currentTimeMillis() - time));
	}

	/**
	 * This method is called once all the DPE's for the incentive has been
	 * aggregated. Those DPE's are scoped into the aggragated money provisions and
	 * this method will be invoked if any additional functionality needs to be
	 * exectued before the calculations can occur on the incentive
	 * 
	 * @throws LogicExecutionException
	 */
	protected abstract void onAggregationComplete() throws LogicExecutionException;

}
