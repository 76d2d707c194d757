package za.co.garvevan.agreement.logic.aggregation;

import java.sql.Timestamp;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculationDateRange;
import za.co.garvevan.agreement.domain.spec.util.agreement.RequestUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.DateUtil;

/**
 * Utility that handles some of the mundane tasks associated with using component visitors
 * , i.e. getting hold of intermediary agreement, finding out the calc date etc.
 */
public final class CalculateManagerAggregateUtil
{
    /**
     * Log output carries the role count found before date checks.
     */
    private static final Logger logger = Logger.getLogger(CalculateManagerAggregateUtil.class);
    /**
     * Shared by every model built in the roleKinds overload, so only role players at manager level
     * are walked.
     */
    public static final AgreementRolePlayerFilter ROLE_PLAYER_FILTER = new ManagerLevelRolePlayerFilter();

    private CalculateManagerAggregateUtil() {
    }

    /**
     * Walks the manager roles of the request's intermediary agreement with the
     * supplied visitor and stores the visitor's result on the request.
     *
     * @param incentiveRequest incentive request being worked on
     * @param roleKinds roleKinds to aggregate over
     * @param visitor IntermediaryAgreementVisitor which do one of the manager calculations
     * @exception SystemException
     */
    public static void calculate(ApplicationContext appContext, RequestDO incentiveRequest, int[] roleKinds, IntermediaryAgreementVisitor visitor) throws SystemException {
        calculate(appContext, incentiveRequest, roleKinds, visitor, null);
    }

    /**
     * Walks the manager roles of the request's intermediary agreement with the
     * supplied visitor and stores the visitor's result on the request.
     *
     * @param incentiveRequest incentive request being worked on
     * @param roleKinds roleKinds to aggregate over
     * @param visitor IntermediaryAgreementVisitor which do one of the manager calculations
     * @param incentiveComponent component being worked on, else it will be figured out from the request
     * @exception SystemException
     */
    public static void calculate(ApplicationContext appContext, RequestDO incentiveRequest, int[] roleKinds, IntermediaryAgreementVisitor visitor,
            AgreementDO incentiveComponent) throws SystemException {
        // When no component is supplied, the request's target actual is used and must be an
        // AgreementDO.
        if (incentiveComponent == null) {
            incentiveComponent = (AgreementDO)RequestUtil.getTargetActual(incentiveRequest);
        }
        // A null role is passed here, unlike the visitors, which pass their own agreement role.
        DateRange calculationDateRange = CalculationDateRange.getCalculationDateRange(appContext, incentiveRequest, incentiveComponent, null);
        AgreementRoleFilter roleFilter = new SingleTemporalAgreementRoleFilter(calculationDateRange);
        AgreementReverseRoleModel model = new ManagerAgreementReverseRoleModel(roleKinds, roleFilter, ROLE_PLAYER_FILTER);
        calculate(appContext, incentiveRequest, visitor, model);
    }

    /**
     * Walks the roles given by the model from the request's intermediary agreement
     * with the supplied visitor and stores the visitor's result on the request.
     *
     * @param incentiveRequest incentive request being worked on
     * @param visitor IntermediaryAgreementVisitor which do one of the manager calculations
     * @param model model to walk down
     * @exception SystemException
     */
    public static void calculate(ApplicationContext appContext, RequestDO incentiveRequest, IntermediaryAgreementVisitor visitor, AgreementReverseRoleModel model)
            throws SystemException {
        AgreementDO intermediaryAgreement = CalculateIncentivesUtil.getIntermediaryAgreement(incentiveRequest);
        Timestamp creationTime = DateUtil.utilToTimestamp(incentiveRequest.getRequestedDate());
        // Role creation time is set from the request's requested date, so roles created after the
        // request are outside what the model returns.
        model.setRoleCreationTime(creationTime);
        // Get all roles played by this agreement
        AgreementRoleDO[] roles = model.getRolesPlayed(intermediaryAgreement);
        logger.info("Total roles found before calculation date checks = " + roles.length);
        // With no roles the walk is skipped, but storeResult still runs, so the request always
        // receives the visitor's result, even when it is empty.
        if (roles.length > 0) {
            // Walk the roles and visit the required nodes with the supplied visitor
            RecursiveAgreementReverseRoleWalker walker = new RecursiveAgreementReverseRoleWalker(model, visitor, visitor);
            // The visitor is passed twice because it serves both walker parameters; the walk
            // starts at depth 1.
            walker.startAt(appContext, roles, 1);
        }
        visitor.storeResult(incentiveRequest);
    }

}
