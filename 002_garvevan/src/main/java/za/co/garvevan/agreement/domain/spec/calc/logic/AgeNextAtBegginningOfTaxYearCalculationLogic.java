/*
 * Resolves the agreement's intermediary, requires a natural person, and stores that person's age
 * as at the end date of the SARS tax year in the LogicContext. The flow and overloads match the
 * start-of-year age logic. The RequestDO overload does the work and returns null, the
 * StructuredActualDO three-argument overload casts and delegates to it, and the two-argument
 * overload does nothing.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.util.Date;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.TaxUtils;
import za.co.garvevan.agreement.domain.spec.util.ftx.TaxYearVO;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.PersonVO;
import za.co.garvevan.srs.util.agreement.RoleKind;

public class AgeNextAtBegginningOfTaxYearCalculationLogic extends BasicCalculationLogic {
    public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {
        // A missing AGREEMENT attribute makes getOnlyActualDO run on null and throw
        // NullPointerException before either fatal LogicExecutionException can be raised.
        AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
        PartyVO party = PartyUtil.getParty(appContext, agreementDO, RoleKind.INTERMEDIARY);
        if (!PersonVO.class.isInstance(party)){
            throw new LogicExecutionException("Age last calc expected intermediary to be a natural person.",
                        0, ExceptionUtils.FATAL);
        }
        PersonVO person = (PersonVO) party;
        logicContext.setAttribute(LogicContextValue.INTERMEDIARY_PARTY_VO, party);

        Date birthDate = person.getBirthDate();
        TaxYearVO taxYearVO = (TaxYearVO) logicContext.getAttribute(LogicContextValue.TAX_YEAR_SARS);
        if(taxYearVO==null){
            throw new LogicExecutionException("Age last calc expected TAX_YEAR_SARS to be sent in the context.",
                            0,
                            ExceptionUtils.FATAL);
        }
        // The end date, not the start date, is passed to TaxUtils.getAge. The result is stored
        // under AGE_LAST_BIRTHDAY, the same key the start-of-year logic writes.
        Date taxYearEndDate = taxYearVO.getEndDate();
        int age = TaxUtils.getAge(birthDate, taxYearEndDate);

        logicContext.setAttribute(LogicContextValue.AGE_LAST_BIRTHDAY, new Integer(age) );
        return null;
    }

    @Override
    public Object execute(ApplicationContext appContext, StructuredActualDO structuredActualDO) throws LogicExecutionException {
         return null;
    }

    public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
        // Throws ClassCastException if the context is not a RequestDO.
        RequestDO requestDO = (RequestDO)context;
        execute(appContext, requestDO, logicContext);
        return null;
    }
}
