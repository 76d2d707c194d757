/*
 * Calculates the franchise management fee incentive, which has separate group and life parts.
 * Paid-to-date is calculated twice with the same private logic context, once for each element
 * type, and both figures plus their sum are stored on the request. The request is then tagged with
 * its own oid as the reporting id, agreements reached through IS_MANAGED_BY are aggregated with an
 * FMFAgreementVisitor, and the fee calculation runs. Life and group amounts are recorded as two
 * separate results, each under its own element type.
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
import za.co.garvevan.agreement.logic.aggregation.FMFAgreementVisitor;
import za.co.garvevan.agreement.logic.aggregation.IntermediaryAgreementVisitor;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RoleKind;

/**
 * Calculate Franchise Incentive Behaviour Logic
 */
public class CalculateFranchiseManagementFeeBehaviourLogic extends CalculateIncentivesBehaviourLogic
{
    @Override
    protected void execute(ApplicationContext appContext, RequestDO incentiveRequest)
            throws LogicExecutionException,SystemException
    {

        //Franchise Management Fee Incentive Calculation

        long fmfGroupMPEType = SRSType.FRANCHISEMANAGEMENTFEEGROUPINCENTIVE;
        // Two element types are kept apart so that paid-to-date and results can be split between
        // life and group.
        long fmfLifeMPEType = SRSType.FRANCHISEMANAGEMENTFEELIFEINCENTIVE;

        // Must run before the aggregation and fee calculation so that the split paid-to-date
        // values are already on the request.
        this.calculateIncentivePaidToDate(appContext, incentiveRequest, fmfGroupMPEType, fmfLifeMPEType);

        //use the request's own oid as the reporting sa id
        PropertyUtil.setValueOfPropertyOfKind(incentiveRequest,PropertyKind.REPORTING_SA_ID,
                new Long(incentiveRequest.getObjectOid()));
        int managedByRole[] = {RoleKind.IS_MANAGED_BY};

        IntermediaryAgreementVisitor visitor = new FMFAgreementVisitor(appContext,incentiveRequest);

        // The visitor accumulates figures from each agreement reached through IS_MANAGED_BY onto
        // the incentive request.
        CalculateManagerAggregateUtil.calculate(appContext,incentiveRequest,managedByRole,visitor);

        // The fee calculation is expected to fill both LIFE_AMOUNT and GROUP_AMOUNT, which are
        // read for the two results below.
        OnlyActualUtil.performCalculationOfKind(incentiveRequest, appContext, CalculationKind.FRANCHISE_MANAGEMENT_FEE,
                null);

        //record the life and group amounts as separate results
        CalculateIncentivesUtil.recordResults(appContext,incentiveRequest,
                      PropertyUtil.getCurrencyAmountPropertyOfKind(appContext,incentiveRequest, PropertyKind.LIFE_AMOUNT),
                      fmfLifeMPEType,fmfLifeMPEType,fmfLifeMPEType);
        // The group result is recorded after the life one, each with its own element type in all
        // three positions.
        CalculateIncentivesUtil.recordResults(appContext,incentiveRequest,
                      PropertyUtil.getCurrencyAmountPropertyOfKind(appContext,incentiveRequest, PropertyKind.GROUP_AMOUNT),
                      fmfGroupMPEType,fmfGroupMPEType,fmfGroupMPEType);

    }

    /**
     * Runs the paid-to-date calculation once per element type and stores the group figure, the
     * life figure and their total on the request.
     */
    private void calculateIncentivePaidToDate(ApplicationContext appContext, RequestDO incentiveRequest, long fmfGroupMPEType, long fmfLifeMPEType)
    {
        //we need to know the payments that have already been made
        LogicContext logicContext = new LogicContext();
        // One list is reused for both passes; it is cleared between them so that each pass counts
        // exactly one type.
        ArrayList mpeTypes = new ArrayList();
        //group mpe
        mpeTypes.add(new Long(fmfGroupMPEType));
        logicContext.setAttribute("INCENTIVE_MONEY_PROVISION_ELEMENT_TYPES",mpeTypes);

        // This first pass counts the group element type only.
        OnlyActualUtil.performCalculationOfKind(incentiveRequest, appContext, CalculationKind.INCENTIVE_PAID_TO_DATE, null, logicContext);

        // The group figure has to be read now, because the second pass overwrites
        // INCENTIVE_PAID_YTD with the life figure.
        BigDecimal paidToDateGroup = (BigDecimal) PropertyUtil.getValueOfPropertyOfKind(appContext,incentiveRequest, PropertyKind.INCENTIVE_PAID_YTD);

        // Without clearing, the second pass would count the group and life types together.
        mpeTypes.clear();
        //life mpe
        mpeTypes.add(new Long(fmfLifeMPEType));
        logicContext.setAttribute("INCENTIVE_MONEY_PROVISION_ELEMENT_TYPES",mpeTypes);

        // This second pass counts the life element type only and reuses the same context.
        OnlyActualUtil.performCalculationOfKind(incentiveRequest, appContext, CalculationKind.INCENTIVE_PAID_TO_DATE, null, logicContext);

        BigDecimal paidToDateLife = (BigDecimal) PropertyUtil.getValueOfPropertyOfKind(appContext,incentiveRequest, PropertyKind.INCENTIVE_PAID_YTD);

        // Adds the two passes; for example, group 100 and life 250 give 350.
        BigDecimal paidToDateTotal = paidToDateLife.add(paidToDateGroup);

        // INCENTIVE_PAID_YTD ends up holding the total, while the group and life parts are also
        // kept in their own properties.
        PropertyUtil.setValueOfPropertyOfKind(incentiveRequest,PropertyKind.INCENTIVE_PAID_YTD,paidToDateTotal);
        PropertyUtil.setValueOfPropertyOfKind(incentiveRequest,PropertyKind.GROUP_INCENTIVE_PAID_YTD,paidToDateGroup);
        PropertyUtil.setValueOfPropertyOfKind(incentiveRequest,PropertyKind.LIFE_INCENTIVE_PAID_YTD,paidToDateLife);
    }
}
