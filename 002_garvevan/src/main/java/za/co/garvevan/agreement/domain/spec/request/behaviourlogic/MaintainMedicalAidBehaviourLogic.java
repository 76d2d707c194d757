/*
 * Creates, updates or closes the medical aid registration of the person that a GUI request names.
 * execute takes a MedicalAidDetailDTO and the party oid from the logic context and looks up the
 * person's existing MEDICAL_AID registration. If one exists, the DTO is converted onto it and the
 * registration is updated. If none exists and the DTO says the person has no medical aid, every
 * registration found over a hundred-year window is closed. Otherwise a new registration is built
 * and created. The converter and party-management services are looked up on first use and cached,
 * and each run stores its context and DTO on the instance.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.Collection;
import java.util.Date;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.business.converter.IPartyConverter;
import za.co.garvevan.business.party.IPartyManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.domain.TimeDuration;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.dto.party.medicalaid.MedicalAidDetailDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.party.vo.medicalaid.MedicalAidVO;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

/**
 *  Used to maintain the Medical Aid Information on the Party
 * 
 */
public class MaintainMedicalAidBehaviourLogic extends DefaultGuiRequestBehaviourLogic {

    /*
     * Static and instance fields
     */
    private ApplicationContext appContext = null;
    
    // Required so that we can extract AttributeValues
    // from the DTO
    private RequestValuesVO requestValues = null;

    /**
     * Replaced on every execute call; it holds the DTO of the latest run.
     */
    private MedicalAidDetailDTO medicalDetails = null;
    
    //services, looked up lazily
    private IPartyConverter partyConverter;
    /**
     * Looked up on the first call to getPartyManagement and reused afterwards.
     */
    private IPartyManagement partyManagement;
    
    private transient Logger logger = Logger.getLogger(MaintainMedicalAidBehaviourLogic.class);
    
    @Override
    protected void execute(ApplicationContext appContext, RequestDO request)
            throws LogicExecutionException {

        logger.info("**************************************************");
        logger.info("***Start - MaintainMedicalAidBehaviourLogic**");
        logger.info("**************************************************");

        LogicContext logicContext = (LogicContext) getLogicContext();
        // Kept so getAppContext returns the context of the run in progress; it is null before the
        // first run.
        setAppContext(appContext);

        try {
               
            medicalDetails = (MedicalAidDetailDTO)getGuiRequestObject(logicContext, MedicalAidDetailDTO.class);
            
            // A null result means the request carried no medical aid details, and the run stops
            // before any lookup.
            if (medicalDetails == null || !(medicalDetails instanceof MedicalAidDetailDTO)) 
            {
                throw new LogicExecutionException(
                    "Can only execute MaintainMedicalAidBehaviourLogic using MedicalAidDetailDTO that is not null", 0, 0);
            }
            
            Long partyOid = null;
            try {
                // The oid is also copied onto the DTO because the close-out query further down
                // reads it back from there.
                partyOid = getGuiRequestPartyOid(logicContext);
                medicalDetails.setPartyoid(partyOid);
            }
            catch(DataNotFoundException e1) {
                // A missing party oid means the party does not exist yet; the original exception
                // is kept as the cause.
                LogicExecutionException lee =
                    new LogicExecutionException(
                        "Create agreement cannot run before the party has been created",
                        0, 0);
                lee.initCause(e1);
                throw lee;
            }
            
            // Identifies the person in the party component, so the registration lookup below
            // searches that person's registrations.
            ObjectReference partyRef = new ObjectReference();
            partyRef.setObjectOid(partyOid);
            partyRef.setComponentOid(ComponentEnum._PARTY);
            partyRef.setTypeOid(SRSType.PERSON);            
            
            //find the existing medical aid registration of the person
            PartyRegistrationVO partyRegistrationVO = PartyUtil.getPartyRegistrationOfType(appContext, partyRef, SRSType.MEDICAL_AID);                        
            // Fetched before branching; a lookup failure stops the run even on the close-out path,
            // which does not use the converter.
            IPartyConverter converter = getPartyConverter();
            MedicalAidVO medicalAidVO = null;
            
            if(partyRegistrationVO != null ) {
                
                // An existing registration must be a MedicalAidVO so the DTO can be converted onto
                // it.
                if (!(partyRegistrationVO instanceof MedicalAidVO  )) 
                {
                 throw new LogicExecutionException(
                     "The data sent to the request was not medical aid detail ", 0, 0);
                }
              medicalAidVO = (MedicalAidVO)partyRegistrationVO;                
              // The converter gets the existing registration and returns the object that is then
              // saved.
              medicalAidVO = converter.convertMedicalAidDetailDTOToMedicalAidVO(medicalDetails, medicalAidVO);
              PartyUtil.updatePartyRegistration(appContext, medicalAidVO); 
              
            } else {
                
                // No registration was found and the DTO reports no medical aid, so registrations
                // visible over a wider window are closed.
                if (!medicalDetails.isHasMedicalAid())
                {
                    // end all current medical aids by setting their end date to their start date
                    ApplicationContext context = new ApplicationContext();
                    TimeDuration duration = new TimeDuration();
                    duration.setYears(100);
                    context.setPeriodOfInterest(duration);
                    context.setEffectiveDate(medicalDetails.getEffectiveDate() != null ? 
                    						 medicalDetails.getEffectiveDate() : new Date());
                    
                    Collection<MedicalAidVO> medicalDetailList = 
                    	getPartyManagement().getMedicalAidVODetailsForParty(context, medicalDetails.getPartyoid());
                    
                    for (MedicalAidVO medicalDetail : medicalDetailList) 
                    {
                        // Registrations already closed, where the end date equals the start date,
                        // are skipped. One running from a start date S with no end gets end date S
                        // and is updated, while one from S to S is left alone, so repeating the
                        // request changes nothing.
                        if (medicalDetail.getEffectiveTo() != null && medicalDetail.getEffectiveTo().compareTo(medicalDetail.getEffectiveFrom()) == 0)
                            continue;
                        medicalDetail.setEffectiveTo(medicalDetail.getEffectiveFrom());
                        PartyUtil.updatePartyRegistration(appContext, medicalDetail);
                    }
                } else {
                    //no registration yet, create a new medical aid registration
                    medicalAidVO = new MedicalAidVO();
                    // The new registration is anchored to the request's party before the DTO
                    // values are applied.
                    medicalAidVO.setPartyAnchor(partyOid);                    
                    medicalAidVO = converter.convertMedicalAidDetailDTOToMedicalAidVO(medicalDetails, medicalAidVO);
                    // The type is set after conversion, so the created record is MEDICAL_AID
                    // whatever the converter fills in.
                    medicalAidVO.setTypeOid(SRSType.MEDICAL_AID);
                    PartyUtil.createPartyRegistration(appContext, medicalAidVO);
                }
            }

        }
        finally
        {
            // Logged in finally, so the finish banner appears even when the run throws.
            logger.info("**************************************************");
            logger.info("***Finish - MaintainMedicalAidBehaviourLogic**");
            logger.info("**************************************************");
        }
        
    }
    
    /**
     * Lazy lookup of the converter service; any lookup exception becomes a LogicExecutionException
     * without a cause.
     */
    protected IPartyConverter getPartyConverter() throws LogicExecutionException{
        if(partyConverter == null) {
            try {
                partyConverter = (IPartyConverter)ServiceLocator.lookupService(IPartyConverter.class);
            }catch(Exception e) {
                throw new LogicExecutionException("There was a problem getting the PartyConverter bean",0, 0);
            }            
        }            
        return partyConverter;
    }
    
    /**
     * Same lazy pattern as getPartyConverter, for the party-management service.
     */
    protected IPartyManagement getPartyManagement() throws LogicExecutionException{
        if(partyManagement == null){
            try {
                  partyManagement = (IPartyManagement)ServiceLocator.lookupService(IPartyManagement.class);
            }
            catch (Exception e) {
                throw new LogicExecutionException("There was a problem getting the PartyManagement bean",0, 0);
            }
        }
        return partyManagement;
    }
    
    /**
     * Sets the application context which this logic is currently running in
     * 
     * @param appContext
     */
    protected void setAppContext(ApplicationContext appContext) {
        this.appContext = appContext;
    }
    
    /**
     * Returns the application context which this logic is currently running in
     * 
     * @return
     */
    protected ApplicationContext getAppContext() {
        // Returns the context stored by the latest execute call.
        return appContext;
    }

    
    /**
     * Gets the gui request values
     * 
     * @return
     */
    protected RequestValuesVO getRequestValues() {
        // Holds only what setRequestValues last stored.
        return requestValues;
    }

    /**
     * Sets the gui request values
     * 
     * @param valuesVO
     */
    protected void setRequestValues(RequestValuesVO valuesVO) {
        this.requestValues = valuesVO;
    }    
}
