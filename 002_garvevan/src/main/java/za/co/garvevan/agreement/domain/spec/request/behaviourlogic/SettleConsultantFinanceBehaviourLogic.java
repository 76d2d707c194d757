/*
 * Posts a consultant finance adjustment as an inter-account transfer for an intermediary
 * agreement. The public entry casts the actual to a request and passes it to the protected
 * execute. That method finds the consultant finance component under the agreement's agent or
 * franchise level component and reads the amount, accounts and description from request values
 * held in the logic context. It then raises a transfer request and executes it with that same
 * context. A zero amount ends the call before any transfer is raised.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.math.BigDecimal;

import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

public class SettleConsultantFinanceBehaviourLogic extends BasicBehaviourLogic 
{

  /**
   * @see BasicBehaviourLogic#execute(ApplicationContext, OnlyActualDO)
   */
  public void execute(ApplicationContext appContext, OnlyActualDO onlyActual)
    throws LogicExecutionException 
    {
      // Assumes the actual is a RequestDO; any other actual fails the cast with a
      // ClassCastException.
      execute(appContext, (RequestDO)onlyActual);
    }

  /**
   * @see BasicBehaviourLogic#execute(ApplicationContext, RequestDO)
   */
  protected void execute(ApplicationContext appContext, RequestDO request)
    throws LogicExecutionException 
    {
      
      // The agreement's kind decides which level component holds the consultant finance component.
      AgreementDO agreement = CalculateIncentivesUtil.getIntermediaryAgreement(request);
   
      // Stays 0 when the agreement is neither an agent nor a franchise intermediary agreement, and
      // 0 is then passed on as the component kind to look up.
      int compKind = 0;
      if (agreement.getKind() == ProductKindEnumeration.AGENTINTERMEDIARYAGREEMENT.getValue() )
        compKind = ComponentKindEnumeration.AGENTINTERMEDIARYLEVEL.getValue();
      else if ( agreement.getKind() == ProductKindEnumeration.FRANCHISEINTERMEDIARYAGREEMENT.getValue() )
        compKind = ComponentKindEnumeration.FRANCHISEINTERMEDIARYLEVEL.getValue();
      
      OnlyActualDO agreementActualDO = OnlyActualUtil.getComponentOfKind(agreement, compKind);
      // The lookup is two levels deep: first the level component on the agreement, then the
      // consultant finance component within it.
      OnlyActualDO consFinanceComponent = OnlyActualUtil.getComponentOfKind(agreementActualDO, ComponentKindEnumeration.CONSULTANTFINANCECOMPONENT.getValue());
     
      
      long consFinanceComponentOid = consFinanceComponent.getComponentOid();
      
      //Following will read the request results for Transfer
      LogicContext lc = (LogicContext)this.getLogicContext();
      // The values come from the logic context under this fixed key, so they must be placed there
      // before this logic runs; the casts below assume an amount, two Long account oids and a
      // String description.
      RequestValuesVO requestValuesVO = (RequestValuesVO) lc.getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo");
     
      
      long txnType = SRSType.CONSULTANTFINANCEADJUSTMENT;
      
      CurrencyAmount amount = (CurrencyAmount)requestValuesVO.getProperty(PropertyKind.AMOUNT);
      
      // BigDecimal compareTo ignores scale, so an amount of 0 or 0.00 counts as zero and raises no
      // transfer, where equals would treat 0.00 as different from ZERO.
      if (amount.getValue().compareTo(BigDecimal.ZERO) == 0) 
    	  return;
      
      // Unboxing fails with a NullPointerException if either account oid is absent from the
      // request values.
      long srcAccountOid     = ((Long)requestValuesVO.getProperty(PropertyKind.SOURCEACCOUNTOID)).longValue();
      long targetAccountOid = ((Long)requestValuesVO.getProperty(PropertyKind.TARGETACCOUNTOID)).longValue();
      String description = (String)requestValuesVO.getProperty(PropertyKind.DESCRIPTION);
      
      // The request's requested date is used for both dates of the transfer.
      RequestDO transferRequest = InterAccountTransferBehaviourLogic.raiseTransferRequest (appContext, 
                                                                                           request, 
                                                                                           txnType, 
                                                                                           request.getRequestedDate(), 
                                                                                           request.getRequestedDate(),
                                                                                           amount,
                                                                                           0,
                                                                                           srcAccountOid,
                                                                                           targetAccountOid, description);
      
	  // Runs the transfer with the same logic context this request runs in.
	  OnlyActualUtil.execute(appContext, transferRequest, (LogicContext)this.getLogicContext());
      
    }

}
