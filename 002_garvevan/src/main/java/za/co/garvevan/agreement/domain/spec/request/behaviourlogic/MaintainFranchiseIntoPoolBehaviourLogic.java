/*
 * Sets the into-pool property on the target agreement for a chosen set of kinds, starting from an
 * effective date. The date and the kinds come from the RequestValuesVO stored in the logic context
 * under fixed attribute keys. On success the request is stamped with the current time as its
 * executed date. Kind-not-found and conformance failures are rethrown as LogicExecutionExceptions
 * at ERROR level that carry only the original message.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.Collection;
import java.util.Date;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

public class MaintainFranchiseIntoPoolBehaviourLogic extends BasicAgreementMgmtBehaviour {



	/**
	 * Constructor
	 */
	public MaintainFranchiseIntoPoolBehaviourLogic() {
		super();
	}

	/**
	 * Sets the into pool property on the target agreement for the selected kinds.
	 * 
	 * @param anAppContext
	 * @param request
	 * @throws LogicExecutionException
	 */
	protected void execute(
		ApplicationContext anAppContext,
		RequestDO request)
		throws LogicExecutionException {
			System.out.println("MaintainFranchiseIntoPoolBehaviourLogic - execute = " + request);
			try{
				LogicContext logicContext = (LogicContext)getLogicContext();
				
				RequestValuesVO requestValuesVO = (RequestValuesVO)logicContext.getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo");
				// The effective date must be present, because its getTime is read when the
				// property is set.
				Date effFromDate = (Date)requestValuesVO.getProperty("attributekey.franchiseintopool.effDate");
				Collection selectedKinds = (Collection)requestValuesVO.getProperty("attributekey.franchiseintopool.selectedKinds");		
						

				AgreementDO agreementDO = null;
				// Only an agreement target is accepted, and any other actual is rejected with an
				// ERROR-level LogicExecutionException.
				if (OnlyActualUtil.getTargetActual(request) instanceof AgreementDO){
					agreementDO = (AgreementDO)OnlyActualUtil.getTargetActual(request);
				}else{
					throw new LogicExecutionException("Target Actual not an instance of Agreement", 0 , ExceptionUtils.ERROR);
				}

				// The effective date is converted to java.sql.Date, and the selected kinds
				// collection is passed as given.
				agreementDO.setValueOfPropertyOfKind(PropertyKindEnumeration.INTOPOOL.getValue(), new java.sql.Date(effFromDate.getTime()),null,selectedKinds);
				
				// The executed date is set only after the property update succeeds, so a request
				// that fails is left without one.
				request.setExecutedDate(DateUtil.getCurrentTimeSql());
				

    		}catch(LogicExecutionException e){
    			// A LogicExecutionException passes through unchanged, and only the two domain
    			// exceptions below are wrapped.
    			throw e;
    		}
			catch (KindNotFoundException e) {
				throw new LogicExecutionException(e.getMessage(), 0 , ExceptionUtils.ERROR);
			} catch (ConformanceTypeViolationException e) {
				throw new LogicExecutionException(e.getMessage(), 0 , ExceptionUtils.ERROR);
			}
		}

}
