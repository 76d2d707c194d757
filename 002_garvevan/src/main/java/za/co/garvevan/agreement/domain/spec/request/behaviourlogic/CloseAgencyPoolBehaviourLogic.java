package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.business.agreement.IAgreementManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.dto.agreement.AgencyPoolAccountDetailDTO;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainAgencyPoolDetailDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.exceptions.fatal.CommunicationException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.agreements.IncentiveDetailFLO;
import za.co.garvevan.interfaces.agreements.ProductKindType;
import za.co.garvevan.srs.util.DateUtil;

/**
 * Behaviour logic for when an user wants to close an agency pool  
 */
public class CloseAgencyPoolBehaviourLogic extends
  AgreementGUIRequestBehaviourLogic {

    private static Logger logger = Logger.getLogger(CloseAgencyPoolBehaviourLogic.class.getName());

    private IAgreementManagement agreementManagement;
    
    /**
    * {@inheritDoc } 
    * 
    */
    @Override
    public void execute(ApplicationContext appContext, OnlyActualDO onlyActual) throws LogicExecutionException {
      // Any actual passed in is cast to a request, so a non-request actual fails with a
      // ClassCastException.
      execute(appContext, (RequestDO)onlyActual, (LogicContext)getLogicContext());
    }

  /**
     * Closes the agency pool of the target agreement when the GUI request asks for it:
     * sets the transfer pool balance indicator, ends the active agency pool account
     * products and records the close indicator on the agreement.
     * 
     * @param appContext
     * @param request
     * @param logicContext
     * @throws za.co.garvevan.agreement.common.exceptions.LogicExecutionException
     */
    public void execute(ApplicationContext appContext, RequestDO request,LogicContext logicContext) throws LogicExecutionException {
        AgreementDO agreement = null;
        boolean isPoolClosed = false;

        agreement = (AgreementDO) OnlyActualUtil.getTargetActual(request);
        // A missing target agreement is logged with the originating request oid and aborts the
        // close.
        if (agreement ==  null){
            logger.info(request.getOriginatingRequestRef().getObjectOid() + 
                    " Reason - Error in forming the Agreement object from the agreement number.");
            throw new LogicExecutionException();
        }
        
        AgencyPoolAccountDetailDTO poolDTO = getAgencyPoolAccountDetailDTOFromRequest(request, logicContext);
        
        //If Close AgencyPool is null then nothing was sent to the request so this is an internal LIBCHIA request so don't do anything
        if(poolDTO == null || poolDTO.getCloseAgencyPool() == null || !poolDTO.getCloseAgencyPool()) {
            return;
        }
        //Else if close Agency Pool is true this is a GUI request
        else if(poolDTO.getCloseAgencyPool()) {
            isPoolClosed = true;
        }
        
        if (isPoolClosed)
        {
          try {
              // Set the Transfer agency property when the pool is being closed
              Date currDate = new Date(Calendar.getInstance().getTime().getTime());
              // The transfer indicator is set with today's date as its effective date, before the
              // pool products are ended.
              agreement.setValueOfPropertyOfKind(PropertyKindEnumeration.TRANSFERAGENCYPOOLBALANCEIND.getValue(), currDate, null, new Boolean(true));
          } catch (KindNotFoundException e) {
              throw new LogicExecutionException("Kind not found for setting the Transfer Pool Balance Indicator",0, ExceptionUtils.ERROR);
          } catch (ConformanceTypeViolationException e) {
              throw new LogicExecutionException("Conformance Type Violation while setting the Transfer Pool Balance Indicator",0, ExceptionUtils.ERROR);
          }
        }
        // Ended even when no active pool product is found, but a missing level product list throws
        // and stops the close indicator from being set.
        endAgencyPoolAccountComponent(agreement);
        // The flag is always true here, so the close indicator is always recorded as true.
        PropertyUtil.setBooleanPropertyOfKind(agreement, PropertyKindEnumeration.CLOSEAGENCYPOOLIND.getValue(), poolDTO.getCloseAgencyPool());
        
    }
  
    /**
    * Ends the agency pool account products of the agreement that are currently active.
    * 
    * @param agreement The top level agreement
    * @throws LogicExecutionException This is thrown when no level product is found for the
    * agreement or a pool account product has no ID
    */
    private void endAgencyPoolAccountComponent(AgreementDO agreement)  throws LogicExecutionException {
    
      List<Long> poolAccountOidList = new ArrayList<Long> (); ;
      List<IncentiveDetailFLO> productList = getAgreementManager().findIncentivesForAgreement(agreement.getObjectOid(), ProductKindType.AGENTINTERMEDIARYLEVELPRODUCT.getKind());
      if (productList != null && productList.size() != 0){
          java.util.Date currentDate = new java.util.Date (System.currentTimeMillis());
          for (IncentiveDetailFLO incentiveDetailFLO : productList) {
              // A pool product is active when it started on or before today and has no end date or
              // ends on or after today; both comparisons use the same current instant.
              if ((incentiveDetailFLO.getKind() == ProductKindType.AGENCYPOOLACCOUNTPRODUCT.getKind() ||
                      incentiveDetailFLO.getKind() == ProductKindType.AGENCYPOOLACCOUNTOUTPRODUCT.getKind())&&
                      (DateUtil.compareDates(incentiveDetailFLO.getStartDate(),currentDate) < 1) &&
                          ((incentiveDetailFLO.getEndDate() == null)||(DateUtil.compareDates(currentDate,incentiveDetailFLO.getEndDate()) < 1))){
                  poolAccountOidList.add(Long.valueOf(incentiveDetailFLO.getId()));
              }
          }
              
          for (Long l: poolAccountOidList) {
              long poolProductObjectID = l.longValue();
                // An ID of zero is treated as a missing product and fails the whole close;
                // products ended earlier in this loop keep their end date only if the surrounding
                // transaction is not rolled back.
                if(poolProductObjectID == 0) {
                    throw new LogicExecutionException("Could not find the AgencyPoolAccountProduct for level product ID for top level agreement " + agreement.getObjectOid() +
                            ". Close Agency Pool Behaviour Logic failed.",0, ExceptionUtils.ERROR);
                }
                
                AgreementDO poolProductAgreeemntDO = getAgreementDOForProduct(poolProductObjectID);
                //Set the end date on the agency pool account product
                poolProductAgreeemntDO.setEndDate(new Date(currentDate.getTime()));
         }
        } else{
            throw new LogicExecutionException("Could not find the AgentIntermediaryLevelProduct for agreement " + agreement.getObjectOid() +
		            ". Close Agency Pool Behaviour Logic failed.",0, ExceptionUtils.ERROR);
          }      
    } 
  
     private AgreementDO getAgreementDOForProduct(long objectID){
     try{
         // The reference is built with a fixed type value of 8 and the product ID as the object
         // oid.
         AgreementObjectReference topLevelRef = new AgreementObjectReference(ComponentEnum._AGREEMENT, 8L, objectID);
         AgreementDO agencyPoolProductDO = (AgreementDO) AgreementHomeFactory.getInstance().getAgreementDOLocalHome().findByObjectReference(topLevelRef);
         return agencyPoolProductDO;
        }catch(Exception e1){
              logger.error("Unable to get top level agreement from incentive request",e1);
              throw new SystemException("Unable to get top level agreement from incentive request",0,0);
          }
    } //end getAgreementDOForProduct
        
 
  /**
  * method used to retrieve the RequestDTO from the passed LogicContext
  * 
  * @param request An RequestDO object 
  * @param logicContext The LogicContext object.
  * @return AgencyPoolAccountDetailDTO object
  * @throws LogicExecutionException This is thrown when the RequestDTO is not found in the
  * <code>logicContext</code>
  */
  protected AgencyPoolAccountDetailDTO getAgencyPoolAccountDetailDTOFromRequest(RequestDO request, LogicContext logicContext) throws LogicExecutionException {
    MaintainAgencyPoolDetailDTO maintainDTO = null;
    AgencyPoolAccountDetailDTO ret = null;   
    try {
        // Returns null when the GUI request object is absent, which the caller treats as nothing
        // to do.
        maintainDTO = getGuiRequestObject(logicContext, MaintainAgencyPoolDetailDTO.class);
        if(maintainDTO != null) {
            ret = (AgencyPoolAccountDetailDTO)maintainDTO.getRequestDTO();
        }
        return ret;
    } catch (LogicExecutionException ex) {
        throw ex;
    }
  }

    /** ***********************************************************************************/
    /** ************************** Service Lookup Methods *********************************/
    /** ***********************************************************************************/

    /**
     * Looks up the agreement management service on first use.
     */
    public IAgreementManagement getAgreementManager() {
        // Looked up lazily and cached on the instance; naming failures become
        // CommunicationException.
        if (this.agreementManagement == null) {
            try {
                agreementManagement = (IAgreementManagement) ServiceLocator.lookupService(IAgreementManagement.class);
            } catch(NamingException e) {
              throw new CommunicationException(e.getMessage());
            }
        }

        return agreementManagement;
    }

    @Override
    protected Logger getLogger() {
        // The static logger is set when the class loads, so this fallback is only reached if it
        // was cleared.
        if (logger == null) {
            logger = Logger.getLogger(this.getClass());
        }
        return logger;
    }

}
