/*
 * Older path for saving payment details, used for requests that are not converted. It reads the
 * new bratlink and the account holder surname from the RequestValuesVO in the logic context and
 * resolves the agreement's intermediary party. It then adds or updates that party's financial
 * account detail, using the bratlink as the external reference. There is no MQSI call and no
 * broadcast; only the executed date is stamped afterwards.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.rmi.RemoteException;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.party.exceptions.InvalidPartyRegException;
import za.co.garvevan.party.exceptions.InvalidRolePlayerException;
import za.co.garvevan.party.vo.FinancialAccountDetailVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

/**
 * Maintains the payment details for requests that have not been converted,
 * taking the new bratlink from the RequestValuesVO in the LogicContext.
 */
public class MaintainPaymentDetailsBehaviourLogicOLD extends BasicAgreementMgmtBehaviour
{
  public MaintainPaymentDetailsBehaviourLogicOLD()
  {
    super();
  }

@Override
protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException
{   
	try
    {
		LogicContext logicContext = (LogicContext)getLogicContext();
		// Both values are read from fixed property keys of the RequestValuesVO stored under this
		// logic context attribute.
		RequestValuesVO requestValuesVO = (RequestValuesVO)logicContext.getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo");
		
		String bratLink = (String)requestValuesVO.getProperty("attributekey.payment.newbratlink");
		System.out.println("MaintainPaymentDetailsBehaviourLogic - BratLink = " + bratLink);
		
		// The surname is only printed; it is not stored anywhere.
		String surname = (String)requestValuesVO.getProperty("attributekey.payment.accountHolderSurname");
		System.out.println("1MaintainPaymentDetailsBehaviourLogic - surname = " + surname);
		
		AgreementDO agreementDO = null;
        // The target actual must be an agreement so its intermediary party can be resolved.
        if(!(OnlyActualUtil.getTargetActual(request) instanceof AgreementDO))
        {
            throw new LogicExecutionException("Target Actual not an instance of Agreement", 0, ExceptionUtils.ERROR);
        }
        agreementDO   = (AgreementDO)OnlyActualUtil.getTargetActual(request);
        System.out.println("MaintainPaymentDetailsBehaviourLogic - agreementDO = " + agreementDO);
        
  		PartyVO partyVO = PartyUtil.getParty(appContext, agreementDO, RoleKind.INTERMEDIARY);
  		
  		System.out.println("MaintainPaymentDetailsBehaviourLogic - partyVO = " + partyVO);
  		
  		if(partyVO == null) {
  			throw new LogicExecutionException("PartyVO is null", 0, ExceptionUtils.ERROR);
  		}
  		
  		FinancialAccountDetailVO financialAcountDetailVO = partyVO.getFinancialAccountDetailVO();
  		
  		// Adds a new detail anchored to the party when none exists, otherwise updates the bratlink
  		// on the existing one. Unlike the new logic, no holder relationship or request oid is
  		// recorded.
  		if(financialAcountDetailVO == null)
		{
  			financialAcountDetailVO = new FinancialAccountDetailVO();
  			financialAcountDetailVO.setPartyAnchor(partyVO.getObjectOid());
  			financialAcountDetailVO.setExternalReference(bratLink);
  			financialAcountDetailVO.setTypeOid(1700L);
  			
  			PartyUtil.getPartyInterface().addFinancialAccountDetail(appContext, financialAcountDetailVO);
		}
		else
		{
			financialAcountDetailVO.setExternalReference(bratLink);
			PartyUtil.getPartyInterface().updateFinancialAccountDetail(appContext, financialAcountDetailVO);
		}
  		
  		// Set only after the add or update call has returned.
  		request.setExecutedDate(DateUtil.getCurrentTimeSql());
    }
    catch (LogicExecutionException e)
    {
        throw e;
    }
    catch (RemoteException e)
    {
        throw new LogicExecutionException(e.getMessage(), 0, ExceptionUtils.ERROR, e);
    }
    catch (InvalidRolePlayerException e)
    {
        throw new LogicExecutionException(e.getMessage(), 0, ExceptionUtils.ERROR, e);
    }
    catch (InvalidPartyRegException e)
    {
        throw new LogicExecutionException(e.getMessage(), 0, ExceptionUtils.ERROR, e);
    }
}
}
