/*
 * Raises an inter-account transfer whose transaction type, amount, account oids and description
 * all come from the request values in the inherited logic context, with both dates set to the
 * current time, then executes it under that context.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.Date;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

public class AdvancedPracticeAccountTransferBehaviourLogic extends BasicBehaviourLogic {

	public AdvancedPracticeAccountTransferBehaviourLogic() {
    }
    
	public void execute(ApplicationContext appContext, RequestDO advancedPracticeRequest, LogicContext logicContext) throws LogicExecutionException { 
	
		// These request values feed the transfer below; TYPE is read as a Long and narrowed to int
		// for the transaction type.
		RequestValuesVO requestValuesVO = (RequestValuesVO)((LogicContext)this.getLogicContext()).getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo");
		
		//Create transfer request
		RequestDO transferRequest = InterAccountTransferBehaviourLogic.raiseTransferRequest(appContext,
				advancedPracticeRequest, ((Long)requestValuesVO.getProperty(PropertyKind.TYPE)).intValue(),new Date(),new Date(),
				(CurrencyAmount)requestValuesVO.getProperty(PropertyKind.AMOUNT),0,
				((Long)requestValuesVO.getProperty(PropertyKind.SOURCEACCOUNTOID)).longValue(),
				((Long)requestValuesVO.getProperty(PropertyKind.TARGETACCOUNTOID)).longValue(),
				(String)requestValuesVO.getProperty(PropertyKind.DESCRIPTION));
		
		LogicContext context = (LogicContext)this.getLogicContext();
		// The sap_account attribute is set after the transfer is raised but before it runs, and it
		// stays on the shared context after this method returns.
		context.setAttribute("sap_account", new Integer(130));
		
		OnlyActualUtil.execute(appContext, transferRequest, context);
		
	}

	@Override
	protected void execute(ApplicationContext appContext, RequestDO advancedPracticeRequest) throws SystemException, LogicExecutionException {
		// Delegates with the inherited context as the third argument.
		execute(appContext,advancedPracticeRequest,(LogicContext)this.getLogicContext());
	}

}
