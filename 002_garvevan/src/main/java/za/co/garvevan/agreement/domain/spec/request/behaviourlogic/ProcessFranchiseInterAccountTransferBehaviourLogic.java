/*
 * Handles a franchise request to transfer money between two accounts of an agreement. The transfer
 * values come from a RequestValuesVO that earlier logic stored in the shared LogicContext. For an
 * agreement with a competition pool, the current account's balance must cover the amount first.
 * The transfer is then raised as its own request through InterAccountTransferBehaviourLogic and
 * executed at once in the same context.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.Date;

import za.co.garvevan.account.domain.vo.BalanceVO;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

public class ProcessFranchiseInterAccountTransferBehaviourLogic extends BasicBehaviourLogic {
	/**
	 * @see InterAccountTransferBehaviourLogic
	 */
	@Override
	public void execute(ApplicationContext appContext, OnlyActualDO onlyActual) throws LogicExecutionException
    {
        // Any OnlyActualDO passed in must be a RequestDO, or the cast fails.
        execute(appContext, (RequestDO)onlyActual);
    }
	
    @Override
    protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException
    {
        try
        {
            AgreementDO agreement = (AgreementDO)request.getTargetActual();
            RequestValuesVO requestValuesVO = (RequestValuesVO)((LogicContext)getLogicContext()).getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo");
            // Only competition pool agreements are checked against the balance; others transfer
            // without any balance check.
            if(isCompetitionPool(agreement) && !isEnoughMoneyLeftInCurrentAccount(agreement, (CurrencyAmount)requestValuesVO.getProperty(PropertyKind.AMOUNT)))
                throw new LogicExecutionException("The account balance is too small for this transaction", 0, 0, null);
            // The type is read as a Long and narrowed to int for the transfer request; the account
            // oids are passed on as longs. The same request date is used for both dates.
            RequestDO transferRequest = InterAccountTransferBehaviourLogic.raiseTransferRequest(appContext, request, ((Long)requestValuesVO.getProperty(PropertyKind.TYPE)).intValue(), request.getRequestedDate(), request.getRequestedDate(), (CurrencyAmount)requestValuesVO.getProperty(PropertyKind.AMOUNT), 0, ((Long)requestValuesVO.getProperty(PropertyKind.SOURCEACCOUNTOID)).longValue(), ((Long)requestValuesVO.getProperty(PropertyKind.TARGETACCOUNTOID)).longValue(), (String)requestValuesVO.getProperty(PropertyKind.DESCRIPTION));
            // The new transfer request runs right away, sharing this logic's context.
            OnlyActualUtil.execute(appContext, transferRequest, (LogicContext)getLogicContext());
        }
        catch(OnlyActualNotFoundException e)
        {
            throw new LogicExecutionException("OnlyActualNotFound Exception in InterAccountTransferBehaviourLogic", 0, 0, e);
        }
    }

    /**
     * Returns true as soon as any franchise manager level component has at least one competition
     * pool component. It returns false when there is none, and also when either kind lookup throws
     * KindNotFoundException.
     */
    public boolean isCompetitionPool(AgreementDO agreementDO)
    {
        try
        {
            OnlyActualDO actualDOs[] = agreementDO.getComponentsOfKind(ComponentKind.FRANCHISE_MANAGER_LEVEL);
            for(int i = 0; i < actualDOs.length; i++)
                if(actualDOs[i].getComponentsOfKind(ComponentKind.FRANCHISE_COMPETITION_POOL).length > 0)
                    return true;

            return false;
        }
        catch(KindNotFoundException e)
        {
            return false;
        }
    }

    /**
     * Compares the balance as at the current time with the requested amount, using the role player
     * of the first current-account role. With a balance of 500, an amount of 500 passes and 500.01
     * fails. It returns false when no such role exists, when no balance is found, and on a
     * KindNotFoundException or NumberFormatException.
     */
    public boolean isEnoughMoneyLeftInCurrentAccount(AgreementDO agreementDO, CurrencyAmount totalAmountToSubtractFromBalance)
    {
        try
        {
            AgreementRoleDO agreementRoleDOs[] = getAgreementRoleForCurrentAccount(agreementDO);
            if(agreementRoleDOs == null || agreementRoleDOs.length <= 0)
                return false;
            BalanceVO balanceVO = null;
            System.out.println((new StringBuilder()).append("Ref = ").append(agreementDO.getAgreementObjectReference().getObjectOid()).toString());
            balanceVO = AccountUtil.getHistoricBalance(new ApplicationContext(), agreementRoleDOs[0].getRolePlayerRef(), new Date(System.currentTimeMillis()));
            if(balanceVO != null && balanceVO.getAmount().isGreaterThanOrEqualTo(totalAmountToSubtractFromBalance))
                return true;
        }
        catch(KindNotFoundException knfe)
        {
            return false;
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return false;
    }

    /**
     * Returns the agreement's CURRENTACCOUNT roles; a missing kind surfaces as
     * KindNotFoundException to the caller.
     */
    public AgreementRoleDO[] getAgreementRoleForCurrentAccount(AgreementDO agreementDO)
        throws KindNotFoundException
    {
        return agreementDO.getRolesOfKind(RoleKindEnumeration.CURRENTACCOUNT.getValue());
    }
}
