/*
 * Tests whether the request's earning type falls under the fringe-benefit type by resolving its
 * super type through the agreement type manager. The earning type comes from the logic context,
 * and the evaluation context passed in is not read.
 */
package za.co.garvevan.agreement.domain.spec.rule.logic;

import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementHomeMetaDataFactory;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.type.TypeManagerInterfaceBPO;
import za.co.garvevan.srs.type.CachingTypeManagerInterfaceBPO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.type.TypeUtil;

public class IsFringeBenefitDeductionsRule implements RuleLogic {

    @Override
    public RuleResultEnumeration execute(ApplicationContext appContext,
                                         StructuredActualDO evaluationContext, LogicContext logicContext)
        throws LogicExecutionException {
      
    	// EARNING_TYPE must be set on the logic context as a Long, since it is unboxed to a
    	// primitive long.
    	long requestType = (Long)logicContext.getAttribute(LogicContextValue.EARNING_TYPE);
    	long requestSuperType  = TypeUtil.getSuperTypeOid(getTypeManagerInterfaceBPO(), requestType);
    	// The comparison uses the super type returned for the earning type, not the earning type
    	// itself.
    	if(requestSuperType == SRSType.FRINGEBENEFIT){
    		return RuleResultEnumeration.TRUE;
    	}
    	else
    	{
    		
    		return RuleResultEnumeration.FALSE;
    		
    	}
    }

    public RuleResultEnumeration execute(ApplicationContext appContext,
                                         StructuredActualDO context)
        throws LogicExecutionException {
        return null;
    }
    
    /**
     * Fetched on every call through CachingTypeManagerInterfaceBPO, using the agreement context
     * and the TYPE_MANAGER_INTERFACE_BPO metadata key.
     */
    private static TypeManagerInterfaceBPO getTypeManagerInterfaceBPO() {
        return (CachingTypeManagerInterfaceBPO.getTypeManagerInterfaceBPO(AgreementContext.getAgreementContext(), AgreementHomeMetaDataFactory.TYPE_MANAGER_INTERFACE_BPO));
        }

}
