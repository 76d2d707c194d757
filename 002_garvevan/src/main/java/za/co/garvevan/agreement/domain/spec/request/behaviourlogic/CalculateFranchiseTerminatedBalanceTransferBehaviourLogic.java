/*
 * Moves the opening balances of a franchise manager's advisor agreements onto the manager by
 * raising one transfer request for each advisor with a non-zero balance. The manager DTO comes
 * from the logic context. Its advisor DTOs first fill two parallel lists, which are stored on the
 * incoming request as terminated agreements and account balances. The manager's party is then
 * found by agreement number and checked for a VAT registration, which decides whether each
 * transfer amount is split into a net amount and VAT. Each transfer request goes to OnlyActualUtil
 * together with the VAT flag and amount, which are written into the shared logic context just
 * before that call.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.EJB;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.client.bd.AgreementManagerAbstractInterface;
import za.co.garvevan.agreement.client.bd.AgreementManagerBD;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.dto.srs.domain.scheduling.work.FranchiseAdvisorTransferDTO;
import za.co.garvevan.dto.srs.domain.scheduling.work.FranchiseManagerTransferDTO;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.account.VATRateType;
import za.co.garvevan.party.process.partyregistration.PartyRegistrationBPOLocal;
import za.co.garvevan.party.process.partyregistration.PartyRegistrationBPOLocalHome;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.persistence.agreement.IRequestEntityManager;
import za.co.garvevan.persistence.party.IPartyEntityManager;
import za.co.garvevan.persistence.party.entity.fastlane.PartyNameAndIDFLO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.BigDecimalUtil;

public class CalculateFranchiseTerminatedBalanceTransferBehaviourLogic extends AbstractAdvancedPracticeBehaviour {


    public static final Logger logger = Logger.getLogger(CalculateFranchiseTerminatedBalanceTransferBehaviourLogic.class);
    @EJB
    protected PartyRegistrationBPOLocalHome partyRegistrationBPOLocalHome;
    @EJB
    protected IPartyEntityManager pm;

    /**
     * Entry point reached through the protected execute below. It fails with a
     * LogicExecutionException when the party registration bean cannot be created or the party
     * entity manager cannot be looked up.
     */
    public void execute(ApplicationContext appContext, RequestDO request, LogicContext logicContext) throws LogicExecutionException {

        boolean isVatRegistered = false;

        // The manager DTO must already be present under this exact key before execute runs.
        FranchiseManagerTransferDTO franchiseManagerTransferDTO = (FranchiseManagerTransferDTO) logicContext.getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo");

        // Kept in step with the balance list, so entry i of each list belongs to the same advisor.
        // Advisors whose balance is zero are included here even though they get no transfer later.
        List<Long> franchiseAdvisorAgmList = new ArrayList();
        List<CurrencyAmount> franchiseAdvisorAgmBalanceList = new ArrayList();

        List<FranchiseAdvisorTransferDTO> franchiseAdvisorTransferDTOs = franchiseManagerTransferDTO.getFranchiseAdvisorTransferDTOs();        

        for(FranchiseAdvisorTransferDTO transferDTO : franchiseAdvisorTransferDTOs){
            
            franchiseAdvisorAgmList.add(transferDTO.getAgmtOid());
            franchiseAdvisorAgmBalanceList.add(new CurrencyAmount(transferDTO.getMonthOpenAccBalance(), CurrencyEnum.ZAR));
        }

        try {
            PartyRegistrationBPOLocal partyRegLocal = null;
            try {
                // A NamingException from this home lookup is only logged at info level and
                // execution carries on. A CreateException from create() falls to the outer catch
                // and ends the logic.
                partyRegLocal = getPartyRegistrationBPOLocalHome().create();
            } catch (NamingException e) {
                logger.info(e);
            }

            // The manager's party is found from the manager agreement oid, and its VAT
            // registration is the one checked for every advisor transfer.
            PartyNameAndIDFLO partyFLO = getPartyEntityManager().findPartyUsingAgreementNo(franchiseManagerTransferDTO.getAgmtOid());

            ObjectReference objectReference = new ObjectReference();
            objectReference.setTypeOid(SRSType.PARTY);
            objectReference.setObjectOid(partyFLO.getOid());
            objectReference.setComponentOid(ComponentEnum._PARTY);
            //Get VAT Reg from DB
            PartyRegistrationVO partyRegistrationOfType = PartyUtil.getPartyRegistrationOfType(appContext, objectReference, SRSType.VATREGISTRATION);
            // The party counts as VAT registered only when a VATREGISTRATION record exists and
            // that record carries an object reference. Otherwise the flag stays false and no VAT
            // is split out.
            if (partyRegistrationOfType != null)
                if (partyRegistrationOfType.getObjectReference() != null)
                    isVatRegistered = true;

        } catch (CreateException e) {
            logger.error(e);
            throw new LogicExecutionException("Failled to create the PartyReg Local Bean", 1, 1, e);
        }catch (NamingException e){
            // A lookup failure stops the logic, because the VAT registration cannot be determined.
            logger.error(e);
            throw new LogicExecutionException("Failed to look up the Party Entity Manager", 1, 1, e);
        }

        //set all the incentives to terminated pool
        PropertyUtil.setListPropertyOfKind(request, PropertyKindEnumeration.TERMINATEDAGREEMENTS.getValue(), franchiseAdvisorAgmList);
        PropertyUtil.setListPropertyOfKind(request, PropertyKindEnumeration.ACCOUNTBALANCES.getValue(), franchiseAdvisorAgmBalanceList);

        // Taken once, so every advisor's VAT divider uses the rate in force on the same date, even
        // though the divider is rebuilt on each iteration.
        Date requestDate = new Date(System.currentTimeMillis());        

        for (FranchiseAdvisorTransferDTO transferDTO : franchiseAdvisorTransferDTOs) {            
            // Starts as the gross opening balance, and is passed on unchanged as the net amount
            // when the party is not VAT registered.
            BigDecimal amount = new BigDecimal(transferDTO.getMonthOpenAccBalance().toString());
            //if balance is zero don't transfer
            if(BigDecimalUtil.isEqual(transferDTO.getMonthOpenAccBalance(),BigDecimal.ZERO))
            {
                // A zero-balance agreement stays in the terminated and balance properties set
                // above; only its transfer request is skipped.
                continue;
            } 
            else{
                //set each amount for the corresponding agreement
                BigDecimal monthOpenAmont = transferDTO.getMonthOpenAccBalance();
                transferDTO.setMonthOpenAccBalance(monthOpenAmont);
            }            
            
            //amount vat calcs
            final BigDecimal VAT_DIVIDER = new BigDecimal("1.00").add(VATRateType.getVATRateTypeForDate(requestDate).getVatPercentage());

            // Stays zero for parties that are not VAT registered, so the vatAmount attribute is
            // then zero.
            BigDecimal vatAmt = BigDecimalUtil.ZERO_AMOUNT;
            if (isVatRegistered) {
                vatAmt = new BigDecimal(amount.toString());
                // With a divider of 1.15, a gross of 115.00 gives a net of 100.00, rounded half
                // down to two places. VAT is then 115.00 - 100.00 = 15.00, so net plus VAT always
                // equals the gross balance.
                amount = BigDecimalUtil.divide(amount,VAT_DIVIDER).setScale(2, BigDecimal.ROUND_HALF_DOWN);
                vatAmt = BigDecimalUtil.subtract(vatAmt,amount);
            }

            // The gross balance and the net amount are passed as separate currency amounts. The
            // advisor and manager account oids are narrowed to int, and each description names the
            // other party's thirteen-digit code.
            RequestDO transferRequest = ProcessFranchiseTerminatedBalanceTransferBehaviourLogic.raiseTransferRequest(appContext, request,
                    (SRSType.VARIABLEEARNINGMISCELLANEOUSTAXABLE),
                    (SRSType.VARIABLEEARNINGMISCELLANEOUSTAXABLESUBJECTTOVAT),
                    new Date(System.currentTimeMillis()),
                    new Date(System.currentTimeMillis()),
                    new CurrencyAmount(transferDTO.getMonthOpenAccBalance(), CurrencyEnum.ZAR),
                    new CurrencyAmount(amount, CurrencyEnum.ZAR),
                    0,
                    (int) Long.valueOf(transferDTO.getAccountObjRef().getObjectOid()).intValue(),
                    (int) Long.valueOf(franchiseManagerTransferDTO.getAccountObjRef().getObjectOid()).intValue(),
                    "Transfer to " + franchiseManagerTransferDTO.getThirteenDigitCode(),
                    "Balance Trf from " + transferDTO.getThirteenDigitCode(),
                    franchiseManagerTransferDTO.getIncentiveId()
            );
            // The same context is reused for every transfer, so these two attributes are
            // overwritten on each iteration. They must be set before OnlyActualUtil runs on that
            // transfer request.
            LogicContext context = (LogicContext) getLogicContext();
            context.setAttribute("isVatRegistered", new Boolean(isVatRegistered));
            context.setAttribute("vatAmount", new CurrencyAmount(vatAmt, CurrencyEnum.ZAR));
            OnlyActualUtil.execute(appContext, transferRequest, context);
        }
    }

    @Override
    protected void execute(ApplicationContext appContext, RequestDO advancedPracticeRequest) throws SystemException, LogicExecutionException {
        // Delegates with the behaviour's own logic context. That is the context that supplies the
        // manager DTO and later receives the VAT attributes.
        execute(appContext, advancedPracticeRequest, (LogicContext) getLogicContext());
    }

    public static AgreementManagerAbstractInterface getAgreementManager() {
        // Builds a new business delegate on every call; nothing is cached.
        return new AgreementManagerBD();
    }

    public static IRequestEntityManager getRequestEntityManager() throws NamingException {
        // Resolved through ServiceLocator on every call, and the declared NamingException is left
        // to the caller.
        IRequestEntityManager management = (IRequestEntityManager) ServiceLocator.lookupService(IRequestEntityManager.class);
        return management;
    }

    public static PartyRegistrationBPOLocalHome getPartyRegistrationBPOLocalHome() throws NamingException {
        // Uses a fresh InitialContext on each call together with the local EJB binding name. A
        // lookup failure reaches the caller as NamingException.
        PartyRegistrationBPOLocalHome management = (PartyRegistrationBPOLocalHome) new InitialContext().lookup("ejblocal:ejb/za/co/garvevan/party/process/partyregistration/PartyRegistrationBPOHome");
        return management;
    }

    public static IPartyEntityManager getPartyEntityManager() throws NamingException {
        // Execute relies on the NamingException from this lookup to abort the logic.
        IPartyEntityManager management = (IPartyEntityManager) ServiceLocator.lookupService(IPartyEntityManager.class);
        return management;
    }
}
