/*
 * Sets a new status on the party's FAIS licence registration, registers the agreement with the FSB
 * and schedules a fit and proper broadcast. The status code comes from a request property, and the
 * party and agreement ids come from the GUI request held in the logic context. The steps run in a
 * fixed order: find the registration, update its status, make the FSB registration call, then
 * schedule the broadcast. Any failure is logged as fatal and rethrown wrapped in a
 * LogicExecutionException.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.Date;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.PropertyDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.business.broadcast.IAstuteIntegrationController;
import za.co.garvevan.business.broadcast.IFitAndProperIntegrationController;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.broadcast.CommunicationType;
import za.co.garvevan.interfaces.broadcast.ScheduleBroadcastData;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.party.vo.namevalue.StatusCodeVO;
import za.co.garvevan.srs.type.SRSType;

/**
 * This behaviour deals with the marking of the status of an intermediaries FAIS License
 */
public class MaintainFAISLicenseStatusBehaviourLogic extends AgreementGUIRequestBehaviourLogic
{

    /**
     * The getLogger override returns this same logger, so the start, finish and fatal entries all
     * go to this class's category.
     */
    private static final Logger logger = Logger.getLogger(MaintainFAISLicenseStatusBehaviourLogic.class);

    /**
     * Updates the FAIS License status and schedules a fit and proper broadcast
     * 
     * @param appContext
     * @param request
     * @throws za.co.garvevan.agreement.common.exceptions.LogicExecutionException
     */
    @Override
    protected void execute(ApplicationContext appContext, RequestDO request)
            throws LogicExecutionException
    {
        logger.info("Stating MaintainFAISLicenseStatusBehaviourLogic");

        try
        {
            // The logic context holds the GUI request that the party and agreement ids below are
            // read from.
            LogicContext logicContext = (LogicContext) getLogicContext();

            // The new status code travels on the request as a property of this kind, not on the
            // GUI request.
            PropertyDO property = request.getPropertyOfKind(PropertyKindEnumeration._FAISLICENCENEWSTATUSCODE);

            long partyoid = getGuiRequestPartyOid(logicContext);

            long agreementOid = getGuiRequestAgreementId(logicContext);

            Long id = null;

            // A missing property and a property with a null value raise the same message. The
            // catch below wraps both again.
            if (property == null)
            {
                throw new LogicExecutionException("FAIS License Details status has no value on the request", 0, 0);
            }

            // The property value must be a Long. Any other type throws ClassCastException, which
            // the catch also wraps.
            id = (Long) property.getValue();
            if (id == null)
            {
                throw new LogicExecutionException("FAIS License Details status has no value on the request", 0, 0);
            }

            // Get the party registration
            ApplicationContext context = new ApplicationContext();
            // The registration is found by party, agreement and the FAIS licence type. If the
            // lookup returns null, the method stops before anything is changed.
            PartyRegistrationVO partyRegistrationVO = PartyUtil.getPartyRegistrationForAgreementNumber(context, partyoid, agreementOid, SRSType.FAIS_LICENSE);
            if (partyRegistrationVO == null)
            {
                throw new LogicExecutionException("FAIS License Details could not be found for agreement " + agreementOid, 0, 0);
            }

            // Update its status
            partyRegistrationVO.setStatusCodeVO(new StatusCodeVO(id.shortValue()));
            // The status is set as a short. For example, an id of 5 becomes new
            // StatusCodeVO((short) 5).
            PartyUtil.updatePartyRegistration(context, partyRegistrationVO);

            // The FSB registration call comes after the status update. If the lookup fails, the
            // getter returns null after logging.
            getAstuteIntegrationController().registerWithFSB(agreementOid);

            /**
             * Schedule a broadcast to fit and proper
             */
            ScheduleBroadcastData scheduleBroadcast = new ScheduleBroadcastData();
            // The broadcast names the agreement's party as its subject and the session user's
            // party as the requestor.
            scheduleBroadcast.setPartyId(partyoid);
            scheduleBroadcast.setRequestorPartyId(getSessionUserProfile(logicContext).getPartyOid());
            scheduleBroadcast.setAgreementNumber(agreementOid);
            // The scheduled date is the current time, so the broadcast is due at once.
            scheduleBroadcast.setScheduledDate(new Date());
            scheduleBroadcast.setBroadcastType(CommunicationType.FITANDPROPER_BROADCAST);

            logger.info("Scheduling broadcast for " + scheduleBroadcast);

            // The fit and proper controller is looked up on each call. A NamingException from that
            // lookup reaches the catch below.
            getBlueprintProfessionalIntegrationController().scheduleFitAndProperBroadcast(scheduleBroadcast);
        }
        catch (Throwable e)
        {
            // Catching Throwable means that even the LogicExecutionExceptions thrown above get
            // wrapped a second time, with their message appended.
            getLogger().fatal("Exception in processing MaintainFAISLicense", e);
            throw ExceptionUtils.getInstance().add(e, 
                    "LogicExecutionException: Execute Maintain Intermediary Agreement Behaviour failed " + e.getMessage(), 
                    0, ExceptionUtils.ERROR, 
                    LogicExecutionException.class);
        }
        finally
        {
            logger.info("Finished MaintainFAISLicenseStatusBehaviourLogic");
        }
    }

    @Override
    protected Logger getLogger()
    {
        return logger;
    }

    /**
     * A NamingException here is logged at info level and not thrown, so the caller receives null
     * when the lookup fails.
     */
    private IAstuteIntegrationController getAstuteIntegrationController()
    {
        IAstuteIntegrationController astuteIntegrationController = null;
        try
        {
            astuteIntegrationController = (IAstuteIntegrationController) ServiceLocator.lookupService(IAstuteIntegrationController.class);
        }
        catch (NamingException e)
        {
            getLogger().info("FSB Reg Error", e);
        }
        return astuteIntegrationController;
    }

    /**
     * Unlike the FSB getter, this getter lets the NamingException propagate to execute's catch
     * block.
     */
    private IFitAndProperIntegrationController getBlueprintProfessionalIntegrationController() throws NamingException
    {
        return (IFitAndProperIntegrationController) ServiceLocator.lookupService(IFitAndProperIntegrationController.class);
    }
}
