/*
 * Calculates the Excelsior 2000 franchise management fee incentive for an incentive request. It
 * first runs the paid-to-date calculation restricted to this incentive's single money provision
 * element type and keeps the result in INCENTIVE_PAID_YTD. It then tags the request with its own
 * oid as the reporting id and aggregates over agreements reached through IS_MANAGED_BY, using an
 * Excelsior2000FMFAgreementVisitor. Finally the fee calculation runs, and its AMOUNT property is
 * recorded under the same element type.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.ArrayList;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.logic.aggregation.CalculateManagerAggregateUtil;
import za.co.garvevan.agreement.logic.aggregation.Excelsior2000FMFAgreementVisitor;
import za.co.garvevan.agreement.logic.aggregation.IntermediaryAgreementVisitor;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

/**
 * Behaviour Logic Java Logic file
 */
public class CalculateFranchiseExcelsior2000ManagementFeeBehaviourLogic extends CalculateIncentivesBehaviourLogic
{
    @Override
    protected void execute(ApplicationContext appContext, RequestDO incentiveRequest)
            throws LogicExecutionException,SystemException
    {
        //Excelsior 2000 Franchise Management Fee Incentive Calculation

        long e2000fmfMPEType = SRSType.FRANCHISEEXCELSIOR2000MANAGEMENTFEEINCENTIVE;

        // Must run first so that paid-to-date is already on the request when the aggregation and
        // fee calculation run.
        this.calculateIncentivePaidToDate(appContext, e2000fmfMPEType, incentiveRequest);

        //use the request's own oid as the reporting sa id
        PropertyUtil.setValueOfPropertyOfKind(incentiveRequest,PropertyKind.REPORTING_SA_ID,
                new Long(incentiveRequest.getObjectOid()));

        // Aggregation follows the IS_MANAGED_BY role, unlike the competition pool, which uses
        // PARTICIPATES_IN.
        int managedByRole[] = {RoleKind.IS_MANAGED_BY};

        IntermediaryAgreementVisitor visitor = new Excelsior2000FMFAgreementVisitor(appContext,incentiveRequest);

        // The visitor accumulates figures from each managed agreement onto the incentive request
        // before the fee calculation reads them.
        CalculateManagerAggregateUtil.calculate(appContext,incentiveRequest,managedByRole,visitor);

        // Runs with a null agreement reference and no logic context.
        OnlyActualUtil.performCalculationOfKind(incentiveRequest, appContext, CalculationKind.EXCELSIOR_2000_FRANCHISE_MANAGEMENT_FEE, null);

        // One result is recorded from AMOUNT, with the single element type used for all three type
        // arguments.
        CalculateIncentivesUtil.recordResults(appContext,incentiveRequest,
            PropertyUtil.getCurrencyAmountPropertyOfKind(appContext,incentiveRequest, PropertyKind.AMOUNT),
            e2000fmfMPEType,e2000fmfMPEType,e2000fmfMPEType);
    }

    /**
     * Builds a private logic context that narrows the paid-to-date calculation to one element
     * type, then reads INCENTIVE_PAID_YTD back from the request.
     */
    private void calculateIncentivePaidToDate(ApplicationContext appContext, long e2000fmfMPEType,RequestDO incentiveRequest)
    {
        LogicContext logicContext = new LogicContext();
        ArrayList mpeTypes = new ArrayList();
        //main mpe
        mpeTypes.add(new Long(e2000fmfMPEType));
        // The calculation reads the element types to count from this attribute key, so the key
        // text must match what it expects.
        logicContext.setAttribute("INCENTIVE_MONEY_PROVISION_ELEMENT_TYPES",mpeTypes);

        OnlyActualUtil.performCalculationOfKind(incentiveRequest, appContext, CalculationKind.INCENTIVE_PAID_TO_DATE,
                null, logicContext);

        // The calculation leaves its result in INCENTIVE_PAID_YTD on the request, which is read
        // back here.
        BigDecimal paidToDateLife = (BigDecimal) PropertyUtil.getValueOfPropertyOfKind(appContext,incentiveRequest, PropertyKind.INCENTIVE_PAID_YTD);

        PropertyUtil.setValueOfPropertyOfKind(incentiveRequest,PropertyKind.INCENTIVE_PAID_YTD,paidToDateLife);
    }
}
