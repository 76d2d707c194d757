/*
 * Reads the SARS official rate of interest from the intermediary agreement behind the request. It
 * returns TRUE when that rate is greater than zero, and FALSE otherwise.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class IsActualInterestRateLessThanSARSOfficialRateRuleLogic extends AbstractRuleLogic {

    public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO onlyActual) throws LogicExecutionException {

        // The argument must be a RequestDO. The agreement read here is the intermediary agreement
        // that CalculateIncentivesUtil finds for it.
        AgreementDO agreement = CalculateIncentivesUtil.getIntermediaryAgreement((RequestDO) onlyActual);
        
        Percentage sarsInterestRate = (Percentage)PropertyUtil.getValueOfPropertyOfKind(appContext,agreement,PropertyKind.SARSOFFICIALRATEOFINTEREST);
        // The comparison value is fixed at zero, so a rate of 0 returns FALSE and any positive
        // rate returns TRUE. A null rate throws NullPointerException at the comparison.
        Percentage consultantFinanceRate = new Percentage(BigDecimal.ZERO); 
        
        if (sarsInterestRate.isGreaterThan(consultantFinanceRate)){
            return RuleResultEnumeration.TRUE;
        }
        else{
            return RuleResultEnumeration.FALSE;
        }      
    }
}
