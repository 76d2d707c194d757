/*
 * Computes an intermediary's age as at the start of a tax year and publishes it through the
 * LogicContext rather than as a return value. The agreement comes from the context's AGREEMENT
 * attribute. Its intermediary party is resolved and must be a natural person, and the SARS tax
 * year must already be in the context. The RequestDO overload does the work. The
 * StructuredActualDO three-argument overload casts and delegates to it, while the two-argument
 * overload returns null without doing anything.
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

public class AgeLastBirthdayAsAtBeginningOfTaxYearCalculationLogic extends BasicCalculationLogic {
    public Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {
        AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext.getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();
        PartyVO party = PartyUtil.getParty(appContext, agreementDO, RoleKind.INTERMEDIARY);
        // A null party also fails isInstance, so an agreement without an intermediary ends in the
        // same fatal exception.
        if (!PersonVO.class.isInstance(party))
            throw new LogicExecutionException("Age last calc expected intermediary to be a natural person.",
                        0, ExceptionUtils.FATAL);

        PersonVO person = (PersonVO) party;
        // Stored before the tax year check, so the party stays in the context even when a missing
        // tax year below aborts the calculation.
        logicContext.setAttribute(LogicContextValue.INTERMEDIARY_PARTY_VO, party);

        Date birthDate = person.getBirthDate();

        TaxYearVO taxYearVO = (TaxYearVO) logicContext.getAttribute(LogicContextValue.TAX_YEAR_SARS);
        if(taxYearVO==null)
            throw new LogicExecutionException("Age last calc expected TAX_YEAR_SARS to be sent in the context.",
                            0,
                            ExceptionUtils.FATAL);
        
        
        Date taxYearStartDate = taxYearVO.getStartDate();
        int age = TaxUtils.getAge(birthDate, taxYearStartDate);

        logicContext.setAttribute(LogicContextValue.AGE_LAST_BIRTHDAY, new Integer(age) );

        return null;

    }

    @Override
    public Object execute(ApplicationContext appContext, StructuredActualDO structuredActualDO) throws LogicExecutionException {
         return null;
    }

    public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
        RequestDO requestDO = (RequestDO)context;
        // The static type RequestDO selects the RequestDO overload rather than this method, so the
        // call does not recurse.
        execute(appContext, requestDO, logicContext);
        return null;
    }
}
