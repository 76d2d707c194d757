/*
 * Decides whether an agent or franchise intermediary agreement is moving to, or already in, a
 * lifecycle state of Death, Terminated or Retired. execute finds the top-level agreement of the
 * request's target and reads the requested status from the AgreementDTO kept in the logic context
 * under its class name. It uses that status only if the current status lists it as a valid
 * transition, and otherwise keeps the current status. A failed agreement lookup gives FAILED, and
 * other agreement kinds give FALSE.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import java.io.Serializable;

import javax.ejb.FinderException;

import za.co.garvevan.agreement.common.enums.ProductKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.dto.agreement.AgreementDTO;

public class IsTerminateConsultantFinanceRequiredRuleLogic extends AbstractRuleLogic {
	
	public RuleResultEnumeration execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {
		
		System.out.println(" [ DEBUG - TerminateCF ] : Evaluating Terminate CF logic");
		AgreementDO agreement = null;
		try {
			// A missing agreement is reported as FAILED rather than FALSE.
			agreement = (AgreementDO) requestDO.getTargetActual().getTopLevelCompositeOnlyActual();
		} catch (OnlyActualNotFoundException ex) {
			return RuleResultEnumeration.FAILED;
		} catch (FinderException ex) {
			return RuleResultEnumeration.FAILED;
		}
		
		// Other kinds return FALSE without touching the logic context, so the AgreementDTO
		// attribute is required only for these two kinds.
		if (agreement.getKind() == ProductKindEnumeration.AGENTINTERMEDIARYAGREEMENT.getValue() || agreement.getKind() == ProductKindEnumeration.FRANCHISEINTERMEDIARYAGREEMENT.getValue()) {
			String lifecycle = agreement.getCurrentStatus().getName();
			// Use the requested status if it is a valid transition from the current status
			AgreementDTO agreementDTO = getAgreementDTOFromRequest(requestDO, logicContext);	
			String status = agreementDTO.getCurrentStatus().getName();
			
			ActualLifecycleStatus[] lifeCycle = agreement.getCurrentStatus().getValidTransitions();
			// Example: a current status of Active with a requested Terminated gives TRUE if
			// Terminated is among Active's valid transitions. If it is not, lifecycle stays Active
			// and the answer is FALSE.
			for(int i=0;i < lifeCycle.length;i++){
				ActualLifecycleStatus lifeSt = lifeCycle[i];
				if(status.equals(lifeSt.getName())){
					lifecycle = lifeSt.getName();
				}		
			}
			if (lifecycle.equals("Death") || lifecycle.equals("Terminated") || lifecycle.equals("Retired")) {
				return RuleResultEnumeration.TRUE; 
			}
		}	
			
		return RuleResultEnumeration.FALSE;	
	}

	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) {
		return null;
	}
	
	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO context, LogicContext logicContext) throws LogicExecutionException {
		// Call the existing rule
		RequestDO requestDO = (RequestDO) context;
		return execute(appContext, requestDO, logicContext);
	}
	
	/*
	 * Gets the requested AgreementDTO from the logic context
	 */
	private AgreementDTO getAgreementDTOFromRequest(RequestDO request, LogicContext logicContext) throws LogicExecutionException {
		// The attribute key is the fully qualified AgreementDTO class name. A missing or wrongly
		// typed value throws an exception instead of returning null.
		Serializable object = logicContext.getAttribute(AgreementDTO.class.getName());
		if (object == null) {
			throw new LogicExecutionException("AgreementDTO attribute must be set on logic context", 0, 0);
		}
		
		if (!(object instanceof AgreementDTO)) {
			throw new LogicExecutionException("AgreementDTO attribute is not an AgreementDTO object", 0, 0);
		}
		
		return (AgreementDTO) object;
	}
}
