/*
 * Writes a future override into-agency-pool rate, valid between a start and an end date, onto the
 * agreement a GUI request targets. The override details come from the logic context. Its
 * "GuiRequestDTO" attribute must be a MaintainAgencyPoolDetailDTO; the AgencyPoolAccountDetailDTO
 * it wraps is unwrapped through the superclass helper getGuiRequestObject. A missing agreement,
 * DTO, rate, start date or end date ends the request with a LogicExecutionException, and in that
 * case no property is set.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.Date;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.dto.agreement.AgencyPoolAccountDetailDTO;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainAgencyPoolDetailDTO;
import za.co.garvevan.exceptions.ExceptionUtils;

public class SetOverrideIntoPoolRateBehaviourLogic extends AgreementGUIRequestBehaviourLogic {

    /**
     * The logger is static, so all instances share it. getLogger replaces it only if it is null.
     */
    private static Logger logger = Logger.getLogger(SetOverrideIntoPoolRateBehaviourLogic.class.getName());


    @Override
    public void execute(ApplicationContext appContext, OnlyActualDO onlyActual)
            throws LogicExecutionException {
        execute(appContext, (RequestDO) onlyActual, (LogicContext) getLogicContext());
    }


    public void execute(ApplicationContext appContext, RequestDO request,
            LogicContext logicContext) throws LogicExecutionException {
        AgreementDO agreement = null;
        AgencyPoolAccountDetailDTO poolDTO=null;
        agreement = (AgreementDO) OnlyActualUtil.getTargetActual(request);
        // A missing agreement is logged at info level, then a LogicExecutionException with no
        // message is thrown.
        if (agreement == null) {
            logger.info(request.getOriginatingRequestRef().getObjectOid() +
                                       " Reason - Error in forming the Agreement object from the agreement number.");
            throw new LogicExecutionException();
        }

        // The override details are taken from the GUI request on the logic context.
        if (!( logicContext.getAttribute("GuiRequestDTO")  instanceof MaintainAgencyPoolDetailDTO)) {
            throw new LogicExecutionException("Error is retrieving the MaintainAgencyPoolDetailDTO object. Set Override Into Pool Rate Behaviour Logic failed.", 0, 0);
        } else {
            poolDTO = getAgencyPoolAccountDetailDTOFromRequest(request, logicContext);
        }

        // All four must be non-null. For example, a rate with a start date but no end date goes to
        // the error branch below, and the agreement is left unchanged.
        if (poolDTO != null && poolDTO.getFutureOverrideIntoAgencyPoolRate() != null && poolDTO.getFutureOverrideIntoAgencyPoolStartDate() != null &&
                                  poolDTO.getFutureOverrideIntoAgencyPoolEndDate() != null) {
            Percentage overrideRate = poolDTO.getFutureOverrideIntoAgencyPoolRate();
            Date overrideStartDate = poolDTO.getFutureOverrideIntoAgencyPoolStartDate();
            Date overrideEndDate = poolDTO.getFutureOverrideIntoAgencyPoolEndDate();

            try {
                // Both dates are converted to java.sql.Date from the same millisecond values, and
                // the rate is set for that period.
                agreement
                        .setValueOfPropertyOfKind(PropertyKindEnumeration.OVERRIDEINTOAGENCYPOOLRATE.getValue(), new java.sql.Date(overrideStartDate.getTime()), new java.sql.Date(overrideEndDate.getTime()), overrideRate);
            } catch (KindNotFoundException e) {
                throw new LogicExecutionException(
                        "Kind not found for setting the Override Into Agency Pool Rate", 0,
                        ExceptionUtils.ERROR);
            } catch (ConformanceTypeViolationException e) {
                throw new LogicExecutionException(
                        "Conformance Type Violation while setting the Override Into Agency Pool Rate",
                        0, ExceptionUtils.ERROR);
            }

        } else {
            // This branch is also reached when the unwrapped DTO is null, for instance when
            // getGuiRequestObject returns null.
            throw new LogicExecutionException(
                    "There was a system error when attempting to access the Pool Override Rate from the Agreement DTO. Set Override Into Pool Rate Behaviour Logic failed.", 0, ExceptionUtils.ERROR);
        }
    }

    private AgencyPoolAccountDetailDTO getAgencyPoolAccountDetailDTOFromRequest(RequestDO request, LogicContext logicContext) throws LogicExecutionException {
        MaintainAgencyPoolDetailDTO maintainDTO = null;
        AgencyPoolAccountDetailDTO ret = null;
        try {
            maintainDTO = getGuiRequestObject(logicContext, MaintainAgencyPoolDetailDTO.class);
            if (maintainDTO!=null){
                // The cast requires getRequestDTO to hold an AgencyPoolAccountDetailDTO. A null
                // maintainDTO makes this method return null.
                ret = (AgencyPoolAccountDetailDTO) maintainDTO.getRequestDTO();
            }
            return ret;
        } catch (LogicExecutionException ex) {
            throw ex;
        }
    }

    @Override
    protected Logger getLogger() {
        if(logger == null) {
            // this.getClass() names the runtime class, so in a subclass the logger is created
            // under the subclass's name.
            logger = Logger.getLogger(this.getClass());
        }
        return logger;
    }

}
