package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.srs.util.BigDecimalFactory;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * Lees die volgende drie eienskappe uit die versoek in voordat die PBSDue uit
 * die versoek bereken word:
 * 
 * pbsIntermediateResult = ((2 * pbsValAmt) - aggregateMonComm) div 2 PBSDue =
 * pbsIntermediateResult - pbsPaidToDate pbsIntermediateResult tussen 0 en
 * pbsValAmt
 */
public class PBSCalculationLogic extends RequestCalculationLogic {

    // - F I E L D - S E G M E N T
    private Logger logger = null;

    public PBSCalculationLogic() {
        super();
    }

    // - P R O T E C T E D - M E T H O D - S E G M E N T
    @Override
    protected Object doExecute(ApplicationContext appContext,
            RequestDO pbsRequest) throws LogicExecutionException {
        BigDecimal pbsIntermediateResult = null;
        BigDecimal pbsDue = null;

        // Lees die volgende drie eienskappe uit die versoek in
        CurrencyAmount pbsValAmt = PropertyUtil
                .getCurrencyAmountPropertyOfKind(appContext, pbsRequest,
                        PropertyKind.PBSVALAMOUNT);
        // Logging happens only at debug level; the logger is created on first use.
        log("PBS Validation Amount :" + pbsValAmt);

        // aggregated commission
        BigDecimal aggregateMonComm = PropertyUtil
                .getBigDecimalPropertyOfKind(appContext, pbsRequest,
                        PropertyKind.AGGREGATED_COMMISSION);
        log("Aggregated Commission :" + aggregateMonComm);

        // PBSPaidAmount
        BigDecimal pbsPaidToDate = PropertyUtil
                .getCurrencyAmountPropertyOfKindValue(appContext, pbsRequest,
                        PropertyKind.PBSPAIDTODATE);
        log("PBS Paid To Date :" + pbsPaidToDate);

        // Example: a validation amount of 1000 and commission of 600 give (2000 - 600) / 2 = 700.
        pbsIntermediateResult = calculate(pbsValAmt.getValue(),
                aggregateMonComm);
        log("PBS Intermediate Result :" + pbsIntermediateResult);
        // The clamped intermediate result is stored before paid to date is subtracted, so the
        // request keeps both values.
        PropertyUtil
                .setCurrencyAmountPropertyOfKind(pbsRequest,
                        PropertyKind.PBSINTERMEDIATERESULT, CurrencyAmountFactory
                                .create(BigDecimalFactory.getInstance()
                                        .adjustAmount(pbsIntermediateResult)));
        
        // PBS due may be negative when more has already been paid than the intermediate result
        // allows.
        pbsDue = BigDecimalUtil.subtract(pbsIntermediateResult, pbsPaidToDate);
        log("PBS Due :" + pbsDue);

        CurrencyAmount amount = CurrencyAmountFactory.create(BigDecimalFactory
                .getInstance().adjustAmount(pbsDue));

        PropertyUtil.setCurrencyAmountPropertyOfKind(pbsRequest,
                PropertyKind.PBSDUE, amount);
        
        // The same amount is stored as PBSDUE and as the general AMOUNT property.
        PropertyUtil.setCurrencyAmountPropertyOfKind(pbsRequest,
                PropertyKind.AMOUNT, amount);

        return amount;
    }

    private BigDecimal calculate(BigDecimal pbsValAmt,
            BigDecimal aggregateMonComm) {
        BigDecimal two = new BigDecimal(2);

        // pbsIntermediateResult = (2 * pbsValAmt - aggregateMonComm) div 2
        BigDecimal inleftOper = BigDecimalUtil.multiply(two, pbsValAmt);
        BigDecimal inResOper = BigDecimalUtil.subtract(inleftOper,
                aggregateMonComm);
        // Example: with commission above twice the validation amount the quotient is negative and
        // the clamp below turns it into zero.
        BigDecimal outLeftOper = BigDecimalUtil.divide(inResOper, two);

        // limit the result to between zero and pbsValAmt
        BigDecimal res = outLeftOper.max(BigDecimal.ZERO).min(pbsValAmt);

        // Clamping stays in BigDecimal, so the result keeps its decimal digits;
        // adjustAmount is applied later, when the value is stored.
        return res;
    }

    private void log(String message) {
        if (logger == null) {
            logger = Logger.getLogger(this.getClass());
        }

        if (logger.isDebugEnabled()) {
            logger.debug(message);
        }
    }
}
