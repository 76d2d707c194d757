/*
 * Applies the provident fund option values from a maintain-agreement GUI request to the request's
 * target agreement. execute reads the MaintainAgreementDTO from the logic context and resolves the
 * target AgreementDO. It then hands both, with the request kind, to the inherited
 * setAgreementProperties, which fills an existing options component or creates one. Any Throwable
 * is logged as fatal and rethrown wrapped as a LogicExecutionException.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainAgreementDTO;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * This behaviourLogic is used for creating MaintainProvifentFundOptionsComponent
 */
public class MaintainProvidentFundOptionsBehaviourLogic extends AgreementGUIRequestBehaviourLogic {
    @Override
    protected Logger getLogger() {
        // No field caches the logger here; log4j returns the same logger for the same class, so
        // repeated calls share one instance.
        return Logger.getLogger(this.getClass());
    }

    /**
     * Applies the provident fund option values of the request to the target agreement.
     *
     * @param appContext
     * @param request
     * @throws LogicExecutionException
     */
    @Override
    protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {

        try{
            LogicContext logicContext = (LogicContext) getLogicContext();
            MaintainAgreementDTO maintainAgreementDTO = getMaintainAgreementDTO(logicContext);

            AgreementDO agreement = getAgreementDOFromRequestTargetActual(request);

            // populates existing or create new maintaint provident fund options compoent
            setAgreementProperties(request.getKind(),maintainAgreementDTO,agreement);

        }catch (Throwable e) {
        	// Because Throwable is caught, errors as well as exceptions from the lookups or
        	// setAgreementProperties become one LogicExecutionException, with the original message
        	// appended.
        	getLogger().fatal("Exception in processing MaintainProvidentFundOptionsBehaviourLogic", e);
            throw (LogicExecutionException)ExceptionUtils.getInstance().add(e,
                    "LogicExecutionException: Execute MaintainProvidentFundOptionsBehaviourLogic failed " + e.getMessage(),
                    0, ExceptionUtils.ERROR, LogicExecutionException.class);
        }
    }

    private MaintainAgreementDTO getMaintainAgreementDTO(LogicContext logicContext) throws LogicExecutionException {
        return getGuiRequestObject(logicContext, MaintainAgreementDTO.class);
    }
}
