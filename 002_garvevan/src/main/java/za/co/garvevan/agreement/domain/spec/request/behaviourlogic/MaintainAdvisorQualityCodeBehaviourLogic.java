/*
 * Applies manual advisor quality code (AQC) changes from a GUI request to a party's registrations.
 * execute reads the AdvisorQualityCodeDTO from the logic context, resolves and loads the request's
 * party, requires at least one AQC details entry, then hands each entry to processAQCRegistration.
 * For each entry, the values of the last maintainable manual AQC decide whether the party's
 * registration of that type is deleted, updated or created. Any throwable is logged as fatal and
 * rethrown as a LogicExecutionException through ExceptionUtils.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.sql.Date;
import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainAQCDetailsDTO;
import za.co.garvevan.dto.party.aqcdetail.AQCDTO;
import za.co.garvevan.dto.party.aqcdetail.AQCDetailsWithTypeDTO;
import za.co.garvevan.dto.party.aqcdetail.AdvisorQualityCodeDTO;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.helpers.util.DateUtil;
import za.co.garvevan.party.vo.PartyRegistrationVO;
import za.co.garvevan.party.vo.PartyVO;

public class MaintainAdvisorQualityCodeBehaviourLogic  extends  AgreementGUIRequestBehaviourLogic
{
	
	@Override
	protected void execute(ApplicationContext  appContext, RequestDO request) throws LogicExecutionException
	{
		try{
			
			getLogger().info("**************************************************");
			getLogger().info("***Start - MaintainAdvisorQualityCodeBehaviourLogic**");
			getLogger().info("**************************************************");
			
			// The cast gives the LogicContext type that the GUI request helpers below take.
			LogicContext  logicContext = (LogicContext)getLogicContext();
			
			// get AQCDTO's from request object
			AdvisorQualityCodeDTO advisorQualityCodeDTO = getAdvisorQualityCodeDTOFromRequest(request,logicContext);		
			
			// Get Party 
			Long partyOid = null;
		
			PartyVO existingPartyVO = null;
			PartyVO party=null;
			
			// A missing party OID surfaces as DataNotFoundException, which is rethrown as a
			// LogicExecutionException with the original kept as its cause.
			try{
				partyOid = getGuiRequestPartyOid(logicContext);
			}catch(DataNotFoundException e1){
				
				LogicExecutionException  lee = new LogicExecutionException("Create agreement cannot run before the party has been created", 0, 0);
				
				lee.initCause(e1);
				
				throw lee;
			}
					
			// Any failure while loading the party is rethrown with only its message; the original
			// exception is printed but not attached as a cause.
			try{
				
				ObjectReference partyRef = new ObjectReference(ComponentEnum.PARTY.getValue(), -1L, partyOid.longValue());
				
				existingPartyVO = PartyUtil.getPartyWithPartyOID(new ApplicationContext(), partyRef, (short) 1);
				
			}catch (Exception  e){
				
				e.printStackTrace();
				
				throw new LogicExecutionException("[ ERROR ] Cannot Get Party: " + e.getMessage(), 0, ExceptionUtils.ERROR);
				
			}
			
			// A lookup that succeeds but returns null is reported separately from a lookup that
			// throws.
			if(existingPartyVO == null){
				
				throw new LogicExecutionException("[ ERROR ] Cannot find existing Party with OID: " + partyOid, 0, ExceptionUtils.ERROR);
				
			}else{
				
				party = existingPartyVO;
				
			}
			

			// The check runs after the party load, so a request with a null or empty AQC list
			// still needs a resolvable party before it fails here.
			if(advisorQualityCodeDTO == null || advisorQualityCodeDTO.getAqcDetailsWithTypeDTO() == null ||
					advisorQualityCodeDTO.getAqcDetailsWithTypeDTO().size() ==0){
				
				throw new LogicExecutionException("AQC Details must be populated", 0, 0);
			
			}
			
			List<AQCDetailsWithTypeDTO> aqcDetailsWithTypeDtos = advisorQualityCodeDTO.getAqcDetailsWithTypeDTO();
			
			if(getLogger().isDebugEnabled()){ getLogger().debug("Handle AQC Details - List size = " + aqcDetailsWithTypeDtos.size()); }
				
			// Entries are processed in list order, and an exception on one entry stops the loop
			// before any later entry.
			for( AQCDetailsWithTypeDTO detailsWithTypeDTO : aqcDetailsWithTypeDtos){
				
				processAQCRegistration(appContext,detailsWithTypeDTO, party);
				
			}
			
		} catch (Throwable e){
			
			getLogger().fatal("Exception in processing Maintain AQC Details",e);
			
			throw ExceptionUtils.getInstance().add(e, "LogicExecutionException: Execute Maintain Intermediary Agreement Behaviour failed " + e.getMessage(), 0, ExceptionUtils.ERROR, LogicExecutionException.class);
			
		}	
	
	}
	
	/**
	 * Works on one AQC type and writes at most one registration change for it: a delete, an update
	 * or a create.
	 */
	private void processAQCRegistration(ApplicationContext  appContext,AQCDetailsWithTypeDTO  detailsWithTypeDTO,PartyVO  existingPartyVO ) throws LogicExecutionException{
		
		String manualAQCValue = null;
		Date effectiveFromDate = null;
		Date effectiveToDate = null;
		
		long srsType = 0; 
		boolean hasManualAqcChanged = false;
		
		// The manual type is used both to look up the existing registration and as the type OID of
		// a newly created one.
		srsType = detailsWithTypeDTO.getAqcType().getManualType();
		
		// Get the Manual AQC's and for each check if the value has changed.
		List<AQCDTO> manualAQCDtos = detailsWithTypeDTO.getManualAQCDTOs();
				
		// With no manual codes there is nothing to compare, so the type's registrations are left
		// untouched.
		if(manualAQCDtos == null || manualAQCDtos.size()==0){ 
		   
			if(getLogger().isDebugEnabled())
			{ 
				getLogger().debug("Party Oid "+existingPartyVO.getObjectOid()+" - No manual AQC's for type "+srsType); 
			}
			
			return;
			
		}
		
		// Each maintainable code overwrites the previous values, so with two maintainable codes
		// only the second is applied; with none, hasManualAqcChanged stays false and nothing is
		// written.
		for( AQCDTO aqcdto : manualAQCDtos){
			
			if(getLogger().isDebugEnabled()){ 
				
				getLogger().debug("Party Oid "+existingPartyVO.getObjectOid()+
						" - Manual type "+srsType+ " val="+aqcdto.getAqcValueDTO().getText()+" isChanged="+aqcdto.isMaintainable());
			}
			
			if(aqcdto.isMaintainable()){
				
				manualAQCValue = aqcdto.getAqcValueDTO().getText();
				effectiveFromDate = getSQLDateFromDate(aqcdto.getStartDate());
				effectiveToDate = getSQLDateFromDate(aqcdto.getEndDate()); 
			    hasManualAqcChanged = true;
				
			}
			
		}
		
		if(getLogger().isDebugEnabled()){ 
			
			getLogger().debug("Update registration "+detailsWithTypeDTO.getAqcType().getPretty()+"  hasChanged="+hasManualAqcChanged); 
		
		}
		
		
		if(hasManualAqcChanged){
			
			// The lookup uses the party's own type OID and object OID together with the manual
			// type.
			PartyRegistrationVO partyRegistrationVO = PartyUtil.getPartyRegistrationOfType(appContext, new ObjectReference(ComponentEnum.PARTY.getValue(),existingPartyVO.getTypeOid(), existingPartyVO.getObjectOid()), srsType);
			
			if(partyRegistrationVO != null ){
				
				if(getLogger().isDebugEnabled()){ 
					
					getLogger().debug("Existing Party Registration is NOT null "); 
			
				}			
				
				//Val has changed
	    	  //Old party reg effectivefrom = new effectivefrom and old party reg val == new value and new end date is on or before today's date:
	  		  //delete old party registration else update party registration
	               
				DateUtil dateUtil = DateUtil.getInstance();
	    	      
				// Deletion needs all three conditions: the same start day (date part only), the
				// same stored value ignoring case, and a new end date on or before today. For
				// example, a stored "A" and a requested "a" with the same start day and an end
				// date of yesterday is deleted, while the same request ending next month is
				// updated instead.
				if( dateUtil.compareDatePart(partyRegistrationVO.getEffectiveFrom(), effectiveFromDate) == 0 && 
	    	    		partyRegistrationVO.getExternalReference().equalsIgnoreCase(manualAQCValue) &&	  
	    	    		dateUtil.compareDatePart(effectiveToDate,dateUtil.getTodayDatePart())<=0 ) {
					
					if(getLogger().isDebugEnabled()){ 
						
						getLogger().debug("Delete Party Registration"); 
					
					}			
					
					// The requested end date is set on the registration before it is passed to the
					// delete call.
					partyRegistrationVO.setEffectiveTo(effectiveToDate);
					
					PartyUtil.deletePartyRegistration(appContext, partyRegistrationVO);
	    	      
				} else{
					
					if(getLogger().isDebugEnabled()){ 
						
						getLogger().debug("Update party Registration value and dates ");
						
					}			
					
					// In this branch the effective-from date is reset to the current time rather
					// than taken from the request's start date.
					partyRegistrationVO.setEffectiveFrom(new Date(System.currentTimeMillis()));
					partyRegistrationVO.setEffectiveTo(effectiveToDate);
					partyRegistrationVO.setExternalReference(manualAQCValue);
					PartyUtil.updatePartyRegistration(appContext, partyRegistrationVO);
				}
	    	  
	      } else { 	    	  
	    	 	    	   
	    	  if(getLogger().isDebugEnabled()){ 
	    			  
	    		  getLogger().debug("Existing Party Registration is null so create a new one"); 
	    	  
	    	  }
	    	  
	    	  // The new registration takes its start date, end date and value from the last
	    	  // maintainable manual code.
	    	  PartyRegistrationVO registrationVO = new PartyRegistrationVO();
				
	    	  registrationVO.setPartyAnchor(existingPartyVO.getObjectOid());
			  registrationVO.setRegAuthorityAnchor(238L);
			  registrationVO.setTypeOid(srsType); 
			  registrationVO.setEffectiveFrom(effectiveFromDate);
			  registrationVO.setEffectiveTo(effectiveToDate);
			  registrationVO.setExternalReference(manualAQCValue);
			  				
			 // no registration of this type exists yet, so create a new one with the data
			  PartyUtil.createPartyRegistration(appContext, registrationVO);
	    	  
	    	  
	      }
			
		}		
	}
			
				
			
		
	
	/**
	 * Gets AQC details from the request object
	 *  
	 * @param request
	 * @param logicContext
	 * @return the AQC details, or null if the request holds none
	 * @throws LogicExecutionException
	 */
	private AdvisorQualityCodeDTO  getAdvisorQualityCodeDTOFromRequest(RequestDO  request, LogicContext   logicContext) throws LogicExecutionException{
		
		AdvisorQualityCodeDTO  ret = null;
		
    	// Returns null when the context holds no MaintainAQCDetailsDTO, which execute then rejects
    	// as missing AQC details.
    	MaintainAQCDetailsDTO maintainAQCDetailsDTO = getGuiRequestObject(logicContext, MaintainAQCDetailsDTO.class);
	
    	if (maintainAQCDetailsDTO != null){
			
    		// The cast assumes the request DTO is an AdvisorQualityCodeDTO; any other type fails
    		// with a ClassCastException.
    		ret = (AdvisorQualityCodeDTO)maintainAQCDetailsDTO.getRequestDTO();
    	
		}
    	
		return ret;
		
	}
		
	
	@Override
	protected Logger getLogger()
	{
		// The logger is looked up for the runtime class, so subclasses log under their own name.
		return Logger.getLogger(getClass());
	}

	
}
