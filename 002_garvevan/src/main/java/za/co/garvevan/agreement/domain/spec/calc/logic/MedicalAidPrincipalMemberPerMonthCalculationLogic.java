/*
 * Builds per-tax-month medical aid figures for the party behind an agreement and stores them on
 * the request. The party is found through the IPartyManagement service from the agreement oid.
 * Each entry of the request's TAXMONTHDATES list is then split, its end date parsed, and the
 * party's medical aid records fetched as effective at that date. Each month appends one
 * principal-member flag, one dependant count and one contribution to three lists kept in the same
 * order as the month list. The contributions are also summed into TOTALCONTRIBUTIONS.
 */
package za.co.garvevan.agreement.domain.spec.calc.logic;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.CurrencyAmountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.business.party.IPartyManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.medicalaid.MedicalAidDetailVO;
import za.co.garvevan.party.vo.medicalaid.MedicalAidVO;

/**
 * This logic will find the party and their medical aid records and build, per
 * tax month, a list of boolean flags which will say if the member is on the
 * principal account or not, together with lists of the number of dependants
 * and the contributions, and the total contributions. Note the lists are in
 * order of the tax month dates list property
 * 
 */
public class MedicalAidPrincipalMemberPerMonthCalculationLogic extends BasicCalculationLogic {

    private static final Logger logger = Logger.getLogger(MedicalAidPrincipalMemberPerMonthCalculationLogic.class);

    public java.lang.Object execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext)
    throws LogicExecutionException {
        AgreementDO agreementDO = (AgreementDO) ((OnlyActualDOSerialized) logicContext
                .getAttribute(LogicContextValue.AGREEMENT)).getOnlyActualDO();

        IPartyManagement partyManagment;
        PartyVO party;
        try {
            // A failed service lookup stops the calculation with a LogicExecutionException
            // carrying the naming error.
            partyManagment = (IPartyManagement) ServiceLocator.lookupService(IPartyManagement.class);
            party = null;
        } catch (NamingException e1) {
            throw new LogicExecutionException("Error occured finding party managment msg: " + e1.getMessage(), 0, 0, e1);
        }
        try {
            // Any failure in the party lookup is wrapped, with the agreement oid in the message.
            party = partyManagment.findPartyVOWithAgreementNr(appContext, agreementDO.getObjectOid(), (short) 1, 1654L);
        } catch (Exception e) {
            throw new LogicExecutionException("Could not get the partyoid for agreement " + agreementDO.getObjectOid()
                    + " due to error, MSG:" + e.getMessage(), 0, 0, e);
        }
        // A missing party or a non-positive oid is treated as not found, since the medical aid
        // lookups below need the party's oid.
        if (party == null || party.getObjectOid() <= 0) {
            throw new LogicExecutionException("Could not get the partyoid for agreement " + agreementDO.getObjectOid(), 0, 0);
        }
        logger.info("Party id " + party.getObjectOid() + " found for agreement " + agreementDO.getObjectOid());
        List<String> allmonthDates = PropertyUtil.getListPropertyOfKind(appContext, requestDO,
                PropertyKindEnumeration.TAXMONTHDATES.getValue());
        List<Boolean> primaryMemberPerMonth = new ArrayList<Boolean>();
        List<Integer> dependantsPerMonth = new ArrayList<Integer>();
        List<CurrencyAmount> contributionsPerMonth = new ArrayList<CurrencyAmount>();
        // The running total starts at zero with scale 2; with an empty month list nothing is
        // added, and this zero becomes the stored total.
        BigDecimal totalContrib = BigDecimal.ZERO.setScale(2);
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        for (String monthDates : allmonthDates) {
            // Each entry must split on "-" into exactly two parts, as in dd/MM/yyyy-dd/MM/yyyy.
            // Only the second part, the month end, is parsed, so any extra hyphen fails the length
            // check.
            String[] dates = monthDates.split("-");

            // quick check
            if (dates.length != 2) {
                throw new LogicExecutionException("Error occured splitting month end date " + monthDates + " with delimiter " + "-", 0, 0);
            }

            Date endDate = null;
            try {
                endDate = formatter.parse(dates[1]);
            } catch (ParseException e) {
                throw new LogicExecutionException("Error parsing given date " + dates[1] + " MSG:" + e.getMessage(), 0, 0, e);
            }

            // setup a app context with the end date of the month
            ApplicationContext context = new ApplicationContext();
            context.setEffectiveDate(endDate);

            // get the medical aid details
            Collection<MedicalAidVO> medicalAidDetails = partyManagment.getMedicalAidVODetailsForParty(context, party
                    .getObjectOid());

            // put them into a list matching the month end dates
            boolean primaryMember = false;
            int dependants = 0;
            BigDecimal currentContribution = BigDecimal.ZERO;
            // Each record overwrites the dependants and contribution, and the loop stops at the
            // first primary member record. Example: a non-primary record with 2 dependants
            // followed by a primary one with 1 gives true and 1. With no primary record, false and
            // the last record's values are kept. With no records at all, the month gets false, 0
            // and a zero contribution.
            for (MedicalAidVO vo : medicalAidDetails) {
                MedicalAidDetailVO detail = vo.getMedicalAidDetail();
                dependants = detail.getNumberDependants();
                currentContribution = CurrencyAmountUtil.create(BigDecimal.valueOf(detail.getCurrentContribution())).getValue();
                // stop at the record where they are the main account holder
                if (detail.isPrimaryMember()) {
                    primaryMember = true;
                    break;
                }
            }
            // All three lists get one element per month here, which keeps them aligned by index
            // with the tax month dates.
            contributionsPerMonth.add(CurrencyAmountUtil.create(currentContribution));
            totalContrib = totalContrib.add(currentContribution);
            primaryMemberPerMonth.add(primaryMember);
            dependantsPerMonth.add(dependants);
        }

        PropertyUtil.setListPropertyOfKind(requestDO, PropertyKindEnumeration.MEDICALAIDPRINCIPALMEMBER.getValue(),
                primaryMemberPerMonth);

        PropertyUtil.setListPropertyOfKind(requestDO, PropertyKindEnumeration.NUMBEROFDEPENDANTSPERMONTH.getValue(),
                dependantsPerMonth);

        PropertyUtil.setListPropertyOfKind(requestDO, PropertyKindEnumeration.MEDICALCONTRIBUTIONSPERMONTH.getValue(),
                contributionsPerMonth);
        PropertyUtil.setCurrencyAmountPropertyOfKind(requestDO, PropertyKindEnumeration.TOTALCONTRIBUTIONS.getValue(),
                CurrencyAmountUtil.create(totalContrib));
        return null;
    }

    /**
     * No-op entry point without a logic context; it returns null and writes nothing.
     */
    @Override
    public java.lang.Object execute(ApplicationContext appContext, StructuredActualDO structuredActual)
    throws LogicExecutionException {
        return null;
    }

    /**
     * The context must be a RequestDO, or the cast throws ClassCastException; the request variant
     * does the work.
     */
    public Object execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext)
            throws LogicExecutionException {
        RequestDO requestDO = (RequestDO)context;
        this.execute(appContext, requestDO, logicContext);
        return null;
    }
}
