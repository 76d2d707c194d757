/*
 * Calculates the franchise competition pool incentive for an incentive request. It first works out
 * the incentive already paid to date, limited to the franchise-competition-pool money provision
 * element type, then aggregates over agreements linked through the PARTICIPATES_IN role using a
 * FranchiseCompetitionPoolVisitor. The pool calculation then runs, and its AMOUNT property is
 * recorded as the result under that same element type.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.ArrayList;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.logic.aggregation.CalculateManagerAggregateUtil;
import za.co.garvevan.agreement.logic.aggregation.FranchiseCompetitionPoolVisitor;
import za.co.garvevan.agreement.logic.aggregation.IntermediaryAgreementVisitor;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

/**
 * Behaviour Logic Java Logic file
 */
public class CalculateFranchiseCompetitionPoolBehaviourLogic extends CalculateIncentivesBehaviourLogic
{
    @Override
    protected void execute(ApplicationContext appContext, RequestDO incentiveRequest)
            throws LogicExecutionException
    {
        long fcpMPEType = SRSType.FRANCHISECOMPETITIONPOOLINCENTIVE;

        // A fresh context is built for this call only; its element-type list tells the
        // paid-to-date calculation which money provision elements to count.
        LogicContext logicContext = new LogicContext();
        ArrayList mpeTypes = new ArrayList();
        // Only one type is listed, so paid-to-date covers only this incentive's own element type.
        mpeTypes.add(new Long(fcpMPEType));
        logicContext.setAttribute("INCENTIVE_MONEY_PROVISION_ELEMENT_TYPES",mpeTypes);


        // Runs with a null agreement reference and the narrowed context, and must come before the
        // aggregation and pool calculation that follow.
        OnlyActualUtil.performCalculationOfKind(incentiveRequest, appContext, CalculationKind.INCENTIVE_PAID_TO_DATE, null, logicContext);

        int participatesInRole[] = {RoleKind.PARTICIPATES_IN};

        IntermediaryAgreementVisitor visitor = new FranchiseCompetitionPoolVisitor(appContext,incentiveRequest);

        // Walks agreements reached through the PARTICIPATES_IN role, with the visitor collecting
        // figures onto the incentive request.
        CalculateManagerAggregateUtil.calculate(appContext,incentiveRequest,participatesInRole,visitor);

        // Runs without a logic context, after the aggregation has fed the request.
        OnlyActualUtil.performCalculationOfKind(incentiveRequest, appContext, CalculationKind.FRANCHISE_COMPETITION_POOL, null);

        // The AMOUNT read back from the request is recorded with the competition-pool element type
        // passed in all three type positions.
        CalculateIncentivesUtil.recordResults(appContext,incentiveRequest,
            PropertyUtil.getCurrencyAmountPropertyOfKind(appContext,incentiveRequest, PropertyKind.AMOUNT),
            fcpMPEType,fcpMPEType,fcpMPEType);
    }
}
