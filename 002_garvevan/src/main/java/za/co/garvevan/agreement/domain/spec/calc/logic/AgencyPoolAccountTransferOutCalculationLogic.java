/*
 * Works out the amount for a transfer out of the agency pool. The top level agreement of the
 * transfer request is loaded and its EFFECTIVEINTOAGENCYPOOLRATE percentage is read. That rate
 * multiplies the transfer amount held in an application context custom property. The top level
 * agreement is looked up once per instance and cached in a field, and a null result means the
 * amount or the rate was missing.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.exceptions.SystemException;

public class AgencyPoolAccountTransferOutCalculationLogic extends BasicCalculationLogic {
    private static final Logger logger = Logger.getLogger(AgencyPoolAccountTransferOutCalculationLogic.class);
    private AgreementDO topLevelAgreement;

    @Override
    public Object execute(ApplicationContext appContext, StructuredActualDO structuredActual) throws LogicExecutionException {
        super.execute(appContext, structuredActual);

        CurrencyAmount calculatedAmount = null;

        // The cast requires a RequestDO; any other structured actual throws ClassCastException
        // here, outside the lookup's error handling.
        AgreementDO agreementDO = getTopLevelAgreement((RequestDO)structuredActual);
        //the request does not have the amount, only the result custom property
        //get it from the ApplicationContext
        CurrencyAmount amount = (CurrencyAmount) appContext.getCustomProperty("za.co.garvevan.AttributeName.transferInAmount");
		Percentage effectiveIntoPoolRate = PropertyUtil.getPercentagePropertyOfKind(appContext, agreementDO, PropertyKindEnumeration._EFFECTIVEINTOAGENCYPOOLRATE);				

        if (amount != null && effectiveIntoPoolRate != null) {
           calculatedAmount = CurrencyAmountUtil.create(amount.getValue().multiply(effectiveIntoPoolRate.getValue()));
        }

        return calculatedAmount;
    }

    private AgreementDO getTopLevelAgreement(RequestDO requestDO) {
        // Once set, the field is returned for every later call on this instance, whatever request
        // is passed.
        if (topLevelAgreement == null) {
            long toplevelAgmtNumber = 0;
            try {
                toplevelAgmtNumber = requestDO.getTopLevelAgreementId();
                AgreementObjectReference topLevelRef = new AgreementObjectReference(ComponentEnum._AGREEMENT, -1, toplevelAgmtNumber);
                topLevelAgreement = AgreementHomeFactory.getInstance().getAgreementDOLocalHome().findByObjectReference(topLevelRef);
            } catch (Exception e1) {
                logger.error("Unable to get top level agreement from transfer request", e1);
                throw new SystemException("Unable to get top level agreement from transfer request", 0, 0);
            }
        }
        return topLevelAgreement;
    }
}
