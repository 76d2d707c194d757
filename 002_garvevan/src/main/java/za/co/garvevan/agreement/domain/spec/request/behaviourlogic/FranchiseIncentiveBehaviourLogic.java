package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.ArrayList;
import java.util.Set;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.CalculationKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.logic.aggregation.CalculateManagerAggregateUtil;
import za.co.garvevan.agreement.logic.aggregation.IntermediaryAgreementVisitor;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

/**
 * <p>Description: Base class for all incentives calculations for Franchise Channel</p>
 */
public abstract class FranchiseIncentiveBehaviourLogic extends CalculateIncentivesBehaviourLogic {
    /**
     * Names the log category after this class, so one logger is shared by every Franchise
     * subclass.
     */
    private static final Logger logger = Logger.getLogger(FranchiseIncentiveBehaviourLogic.class);
    private long mpeType;
    private PropertyKindEnumeration payableValueProperty;
    /**
     * Cached by getIncentiveComponentFromRequest on first use and never reset, so one instance
     * keeps whichever component it resolved first, even when a later call passes a different
     * request.
     */
    private AgreementDO incentiveComponent;

    public FranchiseIncentiveBehaviourLogic(long mpetype, PropertyKindEnumeration payableValueProperty) {
        super();
        this.mpeType = mpetype;
        this.payableValueProperty = payableValueProperty;
    }


    /**
     * Override this to implement a suitable AgreementVisitor for the intermediaries
     * @param appContext of the system
     * @param incentiveRequest being worked
     * @return AgreementVisitor for a paricular channel
     */
    protected abstract IntermediaryAgreementVisitor getAgreementVisitor(ApplicationContext appContext, RequestDO incentiveRequest);

    /**
     * Override this to implement a suitable AgreementVisitor for the intermediaries that applies to the corporate
     * legacy agreements - this has to be done after the new block has been done.
     * @param appContext of the system
     * @param incentiveRequest being worked
     * @return AgreementVisitor for a paricular channel
     */
    protected abstract IntermediaryAgreementVisitor getCorpLegacyManFeeAgreementVisitor(ApplicationContext appContext, RequestDO incentiveRequest);

    /**
     * Override this to implement the ordered list of calculations for all channels
     * @return list of calculations
     */
    protected abstract Set<CalculationKindEnumeration> getOrderedCalculations();

    /**
     * Resolves the agreement that the request ultimately targets and caches it. Every hop before
     * that agreement is cast to RequestDO, so a chain that reaches some other kind of actual, or
     * reaches null, ends in the catch and surfaces as a SystemException.
     */
    public AgreementDO getIncentiveComponentFromRequest(RequestDO incentiveRequest) {
        // walk the chain of target actuals until the agreement component is reached
        if (incentiveComponent == null) {
            try{
                OnlyActualDO actual = null;
                boolean firstPass = true;
                // Each pass steps one level down the chain of target actuals. For example, request
                // -> sub-request -> agreement takes two passes.
                do {
                    if (firstPass) {
                        firstPass = false;
                        actual = incentiveRequest.getTargetActual();
                    } else {
                        actual = ((RequestDO)actual).getTargetActual();
                    }
                } while (!(actual instanceof AgreementDO));
                incentiveComponent = (AgreementDO)actual;
            } catch (Exception e2) {
                String message = "An error occured getting the incentive component of the incentive request in the Incentive. MSG: " + e2.getMessage();
                logger.error(message, e2);
                throw new SystemException(message, 0, 0);
            }
        }
        return incentiveComponent;
    }

    /**
     * The execute method for the incentives
     * @param appContext of the system
     * @param incentiveRequest being worked
     * @throws LogicExecutionException
     * @throws SystemException
     */
    protected void execute(ApplicationContext appContext, RequestDO incentiveRequest) throws LogicExecutionException, SystemException {
        long time = System.currentTimeMillis();

        ArrayList<Long> mpeTypes = new ArrayList<Long>();
        // Only one money provision element type is passed in. The same mpeType is also used for
        // all three type arguments when the results are recorded.
        mpeTypes.add(new Long(mpeType));
        //only the one type for the moment
        LogicContext logicContext = new LogicContext();
        // Picked up by the INCENTIVE_PAID_TO_DATE calculation below. That is the only calculation
        // here that receives this logic context.
        logicContext.setAttribute("INCENTIVE_MONEY_PROVISION_ELEMENT_TYPES", mpeTypes);

        // Paid-to-date must be calculated before aggregation and the ordered calculations, so that
        // later steps can work from it.
        OnlyActualUtil.performCalculationOfKind(incentiveRequest, appContext, CalculationKind.INCENTIVE_PAID_TO_DATE, null, logicContext);

        // Aggregation follows only IS_MANAGED_BY roles, which is the manager hierarchy.
        int[] roleKinds = {RoleKind.IS_MANAGED_BY};
        IntermediaryAgreementVisitor visitor = getAgreementVisitor(appContext, incentiveRequest);
        // A null visitor is treated as a defect in the subclass and stops execution before any
        // aggregation happens.
        if (visitor == null) {
            String message = "Agreement Visitor is null and should not be, please check and fix code";
            logger.error(message);
            throw new SystemException(message, 0, 0);
        }
        long divideTime = System.currentTimeMillis();
        // Aggregates the DPEs up the management chain into the incentive component. This step has
        // to finish before the ordered calculations run.
        CalculateManagerAggregateUtil.calculate(appContext, incentiveRequest, roleKinds, visitor, getIncentiveComponentFromRequest(incentiveRequest));
        logger.info("Time to aggregate DPE's for incentive = " + (System.currentTimeMillis() - divideTime));

        // Iteration order follows the Set implementation the subclass returns. Subclasses need an
        // ordered set, for example a LinkedHashSet, for the calculations to run in sequence.
        Set<CalculationKindEnumeration> calcs = getOrderedCalculations();
        if (calcs == null) {
            String message = "Calculations set is null and should not be, please check and fix code";
            logger.error(message);
            throw new SystemException(message, 0, 0);
        }

        for (CalculationKindEnumeration calcKind : calcs) {
            divideTime = System.currentTimeMillis();
            OnlyActualUtil.performCalculationOfKind(incentiveRequest, appContext, calcKind.getValue(), null);
            logger.info("Time to do calculation of kind " + calcKind.getDescription() + " = " + (System.currentTimeMillis() - divideTime));
        }

        divideTime = System.currentTimeMillis();

        // Records the payable property as the result amount. This runs after every calculation so
        // that the final value is the one recorded.
        CalculateIncentivesUtil.recordResults(appContext, incentiveRequest, PropertyUtil.getCurrencyAmountPropertyOfKind(appContext, incentiveRequest, payableValueProperty.getValue()),
                mpeType, mpeType, mpeType);
        logger.info("Time to store totals and creat all money provisions = " + (System.currentTimeMillis() - divideTime));

        logger.info(("Time to calculate incentive total = " + (System.currentTimeMillis() - time)));
    }
}
