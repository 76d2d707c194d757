/*
 * Works out the administration allowance still payable by adding up the per-category fees that
 * AdministrationAllowanceDueCalculation stored and subtracting the incentive already paid to date.
 * The sum is stored as the total incentive amount and the difference as the amount; the difference
 * is also returned.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class AdministrationAllowancePayableCalculation extends BasicCalculationLogic {

    private static final Logger logger = Logger.getLogger(AdministrationAllowancePayableCalculation.class);

    @Override
    public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException, SystemException {
        // The base class's execute runs before the payable calculation.
        super.execute(appContext, structuredActual);
        RequestDO incentiveRequest = (RequestDO) structuredActual;
        return calculateAdministrationAllowancePayable(appContext, incentiveRequest);
    }

    private CurrencyAmount calculateAdministrationAllowancePayable(ApplicationContext appContext, RequestDO incentiveRequest) throws SystemException {
        List<CurrencyAmount> totalFeeDue = PropertyUtil.getListPropertyOfKind(appContext, incentiveRequest, PropertyKindEnumeration.ADMINISTRATIONALLOWANCEDUE.getValue());
        BigDecimal totalfeeDue = BigDecimal.ZERO;
        // An empty fee list leaves the total at zero, so the payable amount is just the negated
        // amount paid.
        for (CurrencyAmount fee : totalFeeDue) {
            totalfeeDue = BigDecimalUtil.add(totalfeeDue, fee.getValue());
        }
        PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.TOTAL_INCENTIVE_AMOUNT, totalfeeDue);
        BigDecimal totalPaidtoDate = PropertyUtil.getBigDecimalPropertyOfKind(appContext, incentiveRequest, PropertyKindEnumeration.INCENTIVEPAIDTODATE.getValue());
        // Fees of 375 and 125 total 500; with 300 paid to date, 200 is payable. The result is
        // negative when more has been paid than is due.
        BigDecimal amountPayable = BigDecimalUtil.subtract(totalfeeDue, totalPaidtoDate);
        CurrencyAmount ret = CurrencyAmountFactory.create(amountPayable);
        // The amount is stored as a CurrencyAmount, while the total above is stored as a plain
        // BigDecimal.
        PropertyUtil.setValueOfPropertyOfKind(incentiveRequest, PropertyKind.AMOUNT, ret);
        return ret;
    }
}
