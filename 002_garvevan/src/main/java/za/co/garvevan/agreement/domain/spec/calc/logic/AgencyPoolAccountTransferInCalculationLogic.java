/*
 * Works out the amount moved into the agency pool on a transfer in. The transfer amount is read
 * from an application context custom property and multiplied by the request's own
 * AGENCYPOOLRATEUSED percentage property. If either value is missing, the result is null.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;

public class AgencyPoolAccountTransferInCalculationLogic extends BasicCalculationLogic {
    private static final Logger logger = Logger.getLogger(AgencyPoolAccountTransferInCalculationLogic.class);
    private AgreementDO topLevelAgreement;

    @Override
    public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException {
        super.execute(appContext, structuredActual);

        CurrencyAmount calculatedAmount = null;

        //the request does not have the amount, only the result custom property
        //get it from the ApplicationContext
        CurrencyAmount amount = (CurrencyAmount) appContext.getCustomProperty("za.co.garvevan.AttributeName.transferInAmount");
                // Read from the structured actual passed in, unlike the transfer out logic, which
                // reads its rate from the top level agreement.
                Percentage effectiveIntoPoolRate = PropertyUtil.getPercentagePropertyOfKind(appContext, structuredActual, PropertyKindEnumeration._AGENCYPOOLRATEUSED);				

        if (amount != null && effectiveIntoPoolRate != null) {
           // Plain BigDecimal multiply of the two values, for example amount 1000 and rate value
           // 0.25 give 250, handed to CurrencyAmountUtil.create with no rounding in this class.
           calculatedAmount = CurrencyAmountUtil.create(amount.getValue().multiply(effectiveIntoPoolRate.getValue()));
        }

        return calculatedAmount;
    }
}
