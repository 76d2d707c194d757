/*
 * Computes the administration allowance due per AQC category: each aggregated amount is divided by
 * 1000 and multiplied by that category's rate per mille. It reads four request list properties
 * that are matched by index. It writes the per-category fees and their total back to the request
 * and records one database row per category through CIEarningsPerAQCTypeLogger.
 * AdministrationAllowancePayableCalculation later sums the fee list this writes.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.calc.logic.dao.CIEarningsPerAQCTypeLogger;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;

public class AdministrationAllowanceDueCalculation extends BasicCalculationLogic {

    private static final Logger logger = Logger.getLogger(AdministrationAllowanceDueCalculation.class);

    @Override
    public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException, SystemException {
        // The base class's execute runs before the allowance calculation.
        super.execute(appContext, structuredActual);
        RequestDO incentiveRequest = (RequestDO) structuredActual;
        return calculateAdministrationAllowanceDue(appContext, incentiveRequest);
    }

    private CurrencyAmount calculateAdministrationAllowanceDue(ApplicationContext appContext, RequestDO incentiveRequest) throws SystemException {

        List<CurrencyAmount> ratesToUse = PropertyUtil.getListPropertyOfKind(appContext, incentiveRequest, PropertyKindEnumeration.RATEPERMILLEUSED.getValue());
        List<Long> aqcGroupsIds = PropertyUtil.getListPropertyOfKind(appContext, incentiveRequest, PropertyKindEnumeration.AQCGROUPIDS.getValue());
        List<Long> aqcTypeIds = PropertyUtil.getListPropertyOfKind(appContext, incentiveRequest, PropertyKindEnumeration.AQCTYPEIDS.getValue());
        List<BigDecimal> aggregatedAmounts = PropertyUtil.getListPropertyOfKind(appContext, incentiveRequest,
                PropertyKindEnumeration.AGGREGATEDPRIMARYMEASUREPERCATEGORY.getValue());
        List<CurrencyAmount> feeDue = new ArrayList<CurrencyAmount>();
        BigDecimal totalFee = BigDecimal.ZERO;
        int counter = 0;
        // The aggregated amounts drive the loop; each of the other three lists must have at least
        // as many entries, or get(counter) throws an IndexOutOfBoundsException.
        for (BigDecimal aggregateAmount : aggregatedAmounts) {
            CurrencyAmount rateUsed = ratesToUse.get(counter);
            // Rate per mille: an aggregate of 250000 divided by 1000 is 250, and times a rate of
            // 1.50 gives 375.
            BigDecimal amountDue = BigDecimalUtil.multiply(BigDecimalUtil.divide(aggregateAmount, new BigDecimal(1000)), rateUsed.getValue());
            totalFee = BigDecimalUtil.add(totalFee, amountDue);
            feeDue.add(CurrencyAmountFactory.create(amountDue));
            Long groupID = aqcGroupsIds.get(counter);
            Long typeId = aqcTypeIds.get(counter);
            // Null type or group ids are recorded as 0 in the database row.
            storeDataToDB(incentiveRequest.getObjectOid(), (typeId != null ? typeId.intValue() : 0), (groupID != null ? groupID.intValue() : 0),
                    aggregateAmount, amountDue, rateUsed.getValue());
            counter++;
        }

        // The fee list keeps the order of the aggregated amounts, one entry per category.
        PropertyUtil.setListPropertyOfKind(incentiveRequest, PropertyKindEnumeration.ADMINISTRATIONALLOWANCEDUE.getValue(), feeDue);
        CurrencyAmount ret = CurrencyAmountFactory.create(totalFee);

        //Set the total incentive earned
        PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKindEnumeration.TOTALINCENTIVEEARNED.getValue(), totalFee);
        // The same total that was stored as the total incentive earned is returned as a currency
        // amount.
        return ret;
    }

    /**
     * Inserts one earnings row through a new logger instance. A SQLException is logged and
     * rethrown as a SystemException, which ends the calculation loop at that category.
     */
    public void storeDataToDB(long incentiveRequestID, int aqcTypeID, int aqcGroupID, BigDecimal aggregatedAmount, BigDecimal earnings, BigDecimal ratePerMilliUsed) {
        CIEarningsPerAQCTypeLogger dbUpdater = new CIEarningsPerAQCTypeLogger();
        try {
            dbUpdater.insertDataToTable(incentiveRequestID, aqcTypeID, aqcGroupID, aggregatedAmount, earnings, ratePerMilliUsed);
        } catch (SQLException e) {
            logger.error("An error occured storing the data for the incentive request. MSG: " + e.getMessage(), e);
            throw new SystemException(e.getMessage(), 0, 0);
        }
    }
}
