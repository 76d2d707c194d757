/*
 * Decides whether a change to an intermediary agreement calls for a manpower update, based on the
 * agreement kind and the lifecycle status the agreement ends up in. The agreement is the top-level
 * composite of the request's target actual. Its new status comes from an AgreementDTO that the
 * caller must place in the logic context under the AgreementDTO class name. The StructuredActualDO
 * overload that takes a LogicContext casts to RequestDO and delegates to the RequestDO overload.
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

public class IsManpowerUpdateRequiredRuleLogic extends AbstractRuleLogic {
	public RuleResultEnumeration execute(ApplicationContext appContext, RequestDO requestDO, LogicContext logicContext) throws LogicExecutionException {
		AgreementDO agreement;
		try {
			agreement = (AgreementDO) requestDO.getTargetActual().getTopLevelCompositeOnlyActual();
		} catch (OnlyActualNotFoundException e) {
			return RuleResultEnumeration.FAILED;
		} catch (FinderException e) {
			return RuleResultEnumeration.FAILED;
		}

		// Only these four intermediary agreement kinds are considered; any other kind returns
		// FALSE without reading the DTO.
		if ((agreement.getKind() == ProductKindEnumeration.AGENTINTERMEDIARYAGREEMENT.getValue())
				|| (agreement.getKind() == ProductKindEnumeration.FRANCHISEINTERMEDIARYAGREEMENT.getValue())
				|| (agreement.getKind() == ProductKindEnumeration.BROKERINTERMEDIARYAGREEMENT.getValue())
				|| (agreement.getKind() == ProductKindEnumeration.STOPORDERBROKERINTERMEDIARYAGREEMENT.getValue())) {
			
			// Starts from the agreement's current status name, which stands unless the DTO status
			// is a valid transition from it.
			String lifecycle = agreement.getCurrentStatus().getName();
			
			AgreementDTO agreementDTO = getAgreementDTOFromRequest(requestDO, logicContext);
			
			String status = agreementDTO.getCurrentStatus().getName();
			
			ActualLifecycleStatus[] lifeCycle = agreement.getCurrentStatus().getValidTransitions();
			
			// Example: current status Active and DTO status ClosedToNB, listed as a valid
			// transition, makes lifecycle ClosedToNB and the result TRUE. Had ClosedToNB not been
			// listed, lifecycle would stay Active, still TRUE.
			for (int i = 0; i < lifeCycle.length; i++) {
				ActualLifecycleStatus lifeSt = lifeCycle[i];
				if (status.equals(lifeSt.getName())) {
					lifecycle = lifeSt.getName();
				}
			}

			// Compared by string content, so only these three names, matched with case, give TRUE.
			if (lifecycle.equals(new String("Active"))
					|| lifecycle.equals(new String("ClosedToNB"))
					|| lifecycle.equals(new String("Retired"))) {

				return RuleResultEnumeration.TRUE;
			}
		}
		return RuleResultEnumeration.FALSE;
	}

	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO evaluationContext) {
		return null;

	}

	@Override
	public RuleResultEnumeration execute(ApplicationContext appContext,
			StructuredActualDO context, LogicContext logicContext)
			throws LogicExecutionException {

		RequestDO requestDO = (RequestDO) context;
		return this.execute(appContext, requestDO, logicContext);
	}
	
	
	/**
	 * Throws rather than returning null, so a missing or wrongly typed AgreementDTO attribute
	 * surfaces as a LogicExecutionException whose two codes are 0.
	 */
	private AgreementDTO getAgreementDTOFromRequest(RequestDO request, LogicContext logicContext) throws LogicExecutionException {

	    Serializable object = logicContext.getAttribute(AgreementDTO.class.getName());

	    if (object == null) 
	        throw new LogicExecutionException("AgreementDTO attribute must be set on logic context", 0, 0);

	    if (!(object instanceof AgreementDTO))
	        throw new LogicExecutionException("AgreementDTO attribute is not an AgreementDTO object", 0, 0);

	    return (AgreementDTO) object;
	}
}
