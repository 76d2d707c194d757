/*
 * Calculates a broker, branch and franchise overrider incentive from the properties of a request.
 * Aggregated PCR values for three groups (independent, shareholder, broker consultant) across 11
 * business units are placed in a 3×11 matrix. Rating-table rows fill a matching matrix of rate
 * objects. calculate multiplies each aggregate, taken per thousand, by its rate per mille, scaling
 * the rate for business unit 1 by the persistency result. It sums all cells and subtracts the
 * incentive already paid this year. Per-cell aggregates, rates and amounts go back onto the
 * request as lists, and execute stores the net figure as AMOUNT and returns it.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.BBFOverriderRateDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.calculateincentives.BBFOverriderTable;

/**
 * Holds no fields: each call builds its own matrices and lists, so nothing carries over between
 * requests.
 */
public class BrokerBranchFranchiseOverriderCalculationLogic extends AbstractCalculationLogic
{
    /*
      * Calculates the amount due and stores it as the AMOUNT property
      */

    public Object execute(ApplicationContext appContext, StructuredActualDO onlyActual)
    {
        // calculate also writes the nine per-group list properties onto the same request before
        // AMOUNT is set here.
        CurrencyAmount currencyAmount = calculate(appContext, onlyActual);

        PropertyUtil.setValueOfPropertyOfKind(onlyActual,
                                              PropertyKind.AMOUNT,
                                              currencyAmount);
        System.out.println(" Amount Due " + currencyAmount.getValue());
        return currencyAmount;
    }

/*
      * Carry out the brokerbranchfranchiseoverrider calculation
      */

    private CurrencyAmount calculate(ApplicationContext appContext, StructuredActualDO brokerBranchFranchiseOverriderRequest)
    {

        // initialise brokerbranchfranchiseoverrider properties  objects
        BigDecimal[][] aggregatedMatrix = getAggregatedPCRMatrix(appContext, brokerBranchFranchiseOverriderRequest);
        // Both matrices share the layout [group − 1][business unit], so cell [i][j] of one pairs
        // with cell [i][j] of the other.
        BBFOverriderRateDO[][] overriderMatrix = getBBFOverriderRate(appContext, brokerBranchFranchiseOverriderRequest);

        // Read once: paid YTD is subtracted at the end, and the persistency rator result scales
        // only the LPB column.
        BigDecimal paidYTD = PropertyUtil.getBigDecimalPropertyOfKind(appContext,
                                                                      brokerBranchFranchiseOverriderRequest,
                                                                      PropertyKind.INCENTIVE_PAID_YTD);
        BigDecimal persistencyRator = PropertyUtil.getBigDecimalPropertyOfKind(appContext,
                                                                               brokerBranchFranchiseOverriderRequest,
                                                                               PropertyKind.PERSISTENCY_RATOR_RESULT);

        // Business units run from 0 to maxBusinessUnits, giving 11 columns that must match the 11
        // in both matrices; LPB is the column whose rate is scaled by persistency.
        int maxBusinessUnits = 10;
        int LPB = 1;

        BigDecimal subTotalPerBBFGroup = BigDecimal.ZERO;
        // Each group gets three lists of 11 entries, one per business unit column, set only where
        // a cell has both an aggregate and a rate; other entries keep what createZeroAmountList
        // put there.
        List agreegatedPCRListForBC = BigDecimalUtil.createZeroAmountList(maxBusinessUnits + 1);
        List agreegatedPCRListForInd = BigDecimalUtil.createZeroAmountList(maxBusinessUnits + 1);
        List agreegatedPCRListForSh = BigDecimalUtil.createZeroAmountList(maxBusinessUnits + 1);
        List ratePerMilleListForBC = BigDecimalUtil.createZeroAmountList(maxBusinessUnits + 1);
        List ratePerMilleListForInd = BigDecimalUtil.createZeroAmountList(maxBusinessUnits + 1);
        List ratePerMilleListForSh = BigDecimalUtil.createZeroAmountList(maxBusinessUnits + 1);
        List amountListForBC = BigDecimalUtil.createZeroAmountList(maxBusinessUnits + 1);
        List amountListForInd = BigDecimalUtil.createZeroAmountList(maxBusinessUnits + 1);
        List amountListForSh = BigDecimalUtil.createZeroAmountList(maxBusinessUnits + 1);

        for(int i = 0; i < 3; i++)
        {
            // Collects one group's total across its units before it is added to the grand total.
            BigDecimal subTotalPerBUnit = BigDecimal.ZERO;
            for(int j = 0; j < maxBusinessUnits + 1; j++)
            {
                BigDecimal aggregate = aggregatedMatrix[i][j];
                BBFOverriderRateDO bbfOverriderRateDO = overriderMatrix[i][j];

                // A cell missing either its aggregate or its rate row is skipped and adds nothing
                // to the total.
                if(aggregate != null && bbfOverriderRateDO != null)
                {
                    BigDecimal rate = BigDecimalUtil.ZERO;
                    BigDecimal ratePerMille = bbfOverriderRateDO.getRatePerMille();
                    // The rate per mille is rounded to 8 decimals half up, and this rounded value
                    // is both used in the sum and stored in the rate list.
                    BigDecimal roundedRatePerMille = ratePerMille.setScale(8, BigDecimal.ROUND_HALF_UP);
                    ratePerMille = roundedRatePerMille;
                    if(j == LPB)
                    {
                        // intValue drops any fraction of the multiplicator, so the LPB rate is
                        // ratePerMille × whole multiplicator × persistency rator; for example, 1.5
                        // with multiplicator 2 and rator 0.9 gives 2.7.
                        BigDecimal ratorMultiplicator = new BigDecimal(bbfOverriderRateDO.getPersistencyRatorMultiplicator()
                                                                                         .intValue());
                        BigDecimal persistency = BigDecimalUtil.multiply(ratorMultiplicator,
                                                                         persistencyRator);
                        rate = BigDecimalUtil.multiply(ratePerMille, persistency);
                    }
                    else
                        rate = ratePerMille;
                    // The aggregate is taken per thousand and passed through adjustAmount before
                    // the per-mille rate applies; an aggregate of 250000 at rate 2 gives 250 × 2 =
                    // 500 before any scaling those helpers apply.
                    BigDecimal divAggregate = BigDecimalFactory.getInstance()
                                                               .divideAmount(aggregate,
                                                                             BigDecimal.valueOf(1000));

                    BigDecimal result = BigDecimalUtil.multiply(BigDecimalFactory.getInstance()
                                                                                 .adjustAmount(divAggregate),
                                                                rate);

                    subTotalPerBUnit = subTotalPerBUnit.add(result);
                    // PCR groups: 1 = independent, 2 = shareholder, 3 = broker consultant
                    if((i + 1) == 3)
                    {
                        // Unit-level figures go into the lists of the group matching row i, at the
                        // unit's own index j.
                        agreegatedPCRListForBC.set(j, aggregate);
                        ratePerMilleListForBC.set(j, ratePerMille);
                        amountListForBC.set(j, result);
                    }
                    else if((i + 1) == 1)
                    {
                        agreegatedPCRListForInd.set(j, aggregate);
                        ratePerMilleListForInd.set(j, ratePerMille);
                        amountListForInd.set(j, result);
                    }
                    else if((i + 1) == 2)
                    {
                        agreegatedPCRListForSh.set(j, aggregate);
                        ratePerMilleListForSh.set(j, ratePerMille);
                        amountListForSh.set(j, result);
                    }
                }
            }
            subTotalPerBBFGroup = subTotalPerBBFGroup.add(subTotalPerBUnit);
        }

        /*
        * Set amount result properties
        */
        PropertyUtil.setValueOfPropertyOfKind(brokerBranchFranchiseOverriderRequest,
                                              PropertyKind.AGGREGATED_PCR_BY_BUNIT_BROKERCONSULTANT,
                                              agreegatedPCRListForBC);
        PropertyUtil.setValueOfPropertyOfKind(brokerBranchFranchiseOverriderRequest,
                                              PropertyKind.RATE_PER_MILLE_BY_BUNIT_BROKERCONSULTANT,
                                              ratePerMilleListForBC);
        PropertyUtil.setValueOfPropertyOfKind(brokerBranchFranchiseOverriderRequest,
                                              PropertyKind.AMOUNT_BY_BUNIT_BROKERCONSULTANT,
                                              amountListForBC);

        PropertyUtil.setValueOfPropertyOfKind(brokerBranchFranchiseOverriderRequest,
                                              PropertyKind.AGGREGATED_PCR_BY_BUNIT_INDEPENDENT,
                                              agreegatedPCRListForInd);
        PropertyUtil.setValueOfPropertyOfKind(brokerBranchFranchiseOverriderRequest,
                                              PropertyKind.RATE_PER_MILLE_BY_BUNIT_INDEPENDENT,
                                              ratePerMilleListForInd);
        PropertyUtil.setValueOfPropertyOfKind(brokerBranchFranchiseOverriderRequest,
                                              PropertyKind.AMOUNT_BY_BUNIT_INDEPENDENT,
                                              amountListForInd);
        PropertyUtil.setValueOfPropertyOfKind(brokerBranchFranchiseOverriderRequest,
                                              PropertyKind.AGGREGATED_PCR_BY_BUNIT_SHAREHOLDER,
                                              agreegatedPCRListForSh);
        PropertyUtil.setValueOfPropertyOfKind(brokerBranchFranchiseOverriderRequest,
                                              PropertyKind.RATE_PER_MILLE_BY_BUNIT_SHAREHOLDER,
                                              ratePerMilleListForSh);
        PropertyUtil.setValueOfPropertyOfKind(brokerBranchFranchiseOverriderRequest,
                                              PropertyKind.AMOUNT_BY_BUNIT_SHAREHOLDER,
                                              amountListForSh);

        // result = subTotalPerBBFGroup - paidYTD
        BigDecimal due = BigDecimalUtil.subtract(subTotalPerBBFGroup, paidYTD);
        // The due figure is negative when more has already been paid this year than the cells now
        // total.
        return CurrencyAmountFactory.create(due);
    }

    /**
     * Adds each element of the list to the starting total and returns the sum; every element must
     * be a BigDecimal or the cast throws ClassCastException.
     */
    private BigDecimal getTotalAgreegatedPCR(BigDecimal totalAgreeGatedPCR, List list)
    {

        for(int i = 0; i < list.size(); i++)
        {
            totalAgreeGatedPCR = BigDecimalUtil.add(totalAgreeGatedPCR, (BigDecimal) list
                    .get(i));
        }

        return totalAgreeGatedPCR;
    }

    /**
     * Fills row 0 from the independent list, row 1 from shareholder and row 2 from broker
     * consultant, entry j going to column j. A list longer than 11 entries throws
     * ArrayIndexOutOfBoundsException; shorter lists leave trailing cells null, and calculate skips
     * those.
     */
    private BigDecimal[][] getAggregatedPCRMatrix(ApplicationContext appContext, StructuredActualDO brokerBranchFranchiseOverriderRequest)
    {

        List pcrIndependant = PropertyUtil.getListPropertyOfKind(appContext,
                                                                 brokerBranchFranchiseOverriderRequest,
                                                                 PropertyKind.AGGREGATED_PCR_INDEPENDENT);
        List pcrShareholder = PropertyUtil.getListPropertyOfKind(appContext,
                                                                 brokerBranchFranchiseOverriderRequest,
                                                                 PropertyKind.AGGREGATED_PCR_SHAREHOLDER);
        List pcrBrokerConsultant = PropertyUtil.getListPropertyOfKind(appContext,
                                                                      brokerBranchFranchiseOverriderRequest,
                                                                      PropertyKind.AGGREGATED_PCR_BROKERCONSULTANT);
        //The size of the matrix is 3 PcrGroups and 11 Business Units
        BigDecimal[][] pcr = new BigDecimal[3][11];
        // Only a holder, replaced by one of the three lists on each pass.
        List pcrList = new ArrayList();
        for(int i = 0; i < pcr.length; i++)
        {
            int size = 0;
            if((i + 1) == 1)
            {
                size = pcrIndependant.size();
                pcrList = pcrIndependant;
            }
            else if((i + 1) == 2)
            {
                size = pcrShareholder.size();
                pcrList = pcrShareholder;
            }
            else if((i + 1) == 3)
            {
                size = pcrBrokerConsultant.size();
                pcrList = pcrBrokerConsultant;
            }

            for(int j = 0; j < size; j++)
            {

                BigDecimal aggregate = (BigDecimal) pcrList.get(j);
                pcr[i][j] = aggregate;
            }
        }
        return pcr;
    }

    /**
     * Builds one rate object per table row, holding its group, unit, multiplicator and rate per
     * mille, and places it at [group − 1][unit]. Groups must lie in 1 to 3 and units in 0 to 10,
     * or the store throws ArrayIndexOutOfBoundsException. A later row for the same cell replaces
     * an earlier one, and cells with no row stay null.
     */
    private BBFOverriderRateDO[][] getBBFOverriderRate(ApplicationContext appContext, StructuredActualDO brokerBranchFranchiseOverriderRequest)
    {

        BBFOverriderTable bbfOverriderRate = IncentiveAgreementRatingUtil
                .getBBFOverrider(appContext, (RequestDO) brokerBranchFranchiseOverriderRequest);
        BBFOverriderRateDO[][] bbfOverrider = new BBFOverriderRateDO[3][11];
        // With no table found, a SystemException is built through ExceptionUtils and thrown, so no
        // calculation runs on an empty rate matrix.
        if(bbfOverriderRate == null)
        {
            throw (SystemException) ExceptionUtils.getInstance()
                                                  .add(new SystemException(),
                                                       "No rate exists for BBFOverrider in Rating ",
                                                       0,
                                                       ExceptionUtils.ERROR,
                                                       SystemException.class);
        }
        for(int i = 0; i < bbfOverriderRate.getRowCount(); i++)
        {
            int bUnit = bbfOverriderRate.getBUnit(i);
            int bbfGroup = bbfOverriderRate.getBBFGroup(i);
            BBFOverriderRateDO bbfOverriderRateDO = new BBFOverriderRateDO();
            bbfOverriderRateDO.setBbfGroup(bbfGroup);
            bbfOverriderRateDO.setBusinessUnit(bUnit);
            bbfOverriderRateDO.setPersistencyRatorMultiplicator(bbfOverriderRate
                    .getRatorMultiplicator(i));
            bbfOverriderRateDO.setRatePerMille(bbfOverriderRate.getRatePerMille(i));
            bbfOverrider[bbfGroup - 1][bUnit] = bbfOverriderRateDO;
        }
        return bbfOverrider;
    }
}
