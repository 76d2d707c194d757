package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.util.Calendar;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.ftx.domain.vo.PaymentVO;
import za.co.garvevan.ftx.util.FtxDateUtils;
import za.co.garvevan.helpers.util.SRSUtility;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.CurrencyAmountFactory;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * This class is responsible for agency pool interest behaviour logic.
 */
public class CalculateAgencyPoolInterestBehaviourLogic extends BasicBehaviourLogic {

    /**
     * The logger is per instance and named after the runtime class, so subclasses log under their
     * own names.
     */
    private Logger logger = Logger.getLogger(this.getClass());

    private AgreementDO topLevelAgreement;

    /**
     * Static fields are set once, when the class is loaded, so monthVal and yearVal stay the same
     * for the whole JVM lifetime even when later month ends run in the same process.
     */
    protected static final String agencyPoolInterestStr = "Bridge Account Interest ";
    // Month value for the month end process, used in the payment description
    protected static String monthVal = SRSUtility.getMonthValueForMonthEndProcess();

    // Year value for the month end process, used in the payment description
    protected static String yearVal = SRSUtility.getYearValueForMonthEndProcess();

    /**
     * This method is responsible for calculation of agency pool interest.
     * @param appContext
     * @param requestDO
     * @throws za.co.garvevan.agreement.common.exceptions.LogicExecutionException
     *
     * @throws za.co.garvevan.exceptions.SystemException
     */
    @Override
    protected void execute(ApplicationContext appContext, RequestDO requestDO) throws LogicExecutionException,
            SystemException {
        // The base behaviour runs before the agency pool interest calculation, so anything the
        // base sets on the request is already in place.
        super.execute(appContext, requestDO);
        // Passing null as the last argument means no extra input is supplied to the calculation.
        OnlyActualUtil.performCalculationOfKind(requestDO, appContext,
                CalculationKind.AGENCYPOOLINTERESTCALCULATION, null);
    }
}
