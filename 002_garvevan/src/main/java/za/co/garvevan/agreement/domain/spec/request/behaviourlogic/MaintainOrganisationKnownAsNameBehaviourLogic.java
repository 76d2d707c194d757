/*
 * Updates the known-as name of an organisation party from a GUI request. execute reads a PartyDTO
 * and the request's party oid from the logic context. When the DTO's oid is 0 or -1, it writes the
 * name directly onto each unstructured-name entity of the request party, found through the
 * party-name EJB home. Otherwise it loads the party by the DTO's oid and, when both the loaded
 * party and the DTO are organisations, writes the name onto every party name and saves the party.
 * Checked lookup, remote and registration exceptions become LogicExecutionException carrying only
 * their message.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.FinderException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.business.broadcast.IAgreementIntegrationController;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.dto.party.OrganisationDTO;
import za.co.garvevan.dto.party.PartyDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.party.exceptions.InvalidDataException;
import za.co.garvevan.party.exceptions.InvalidPartyRegException;
import za.co.garvevan.party.process.partymanager.PartyManager;
import za.co.garvevan.party.process.roleplayer.PartyNameEJBLocal;
import za.co.garvevan.party.process.roleplayer.PartyNameEJBLocalHome;
import za.co.garvevan.party.util.PartyEJBLookupUtils;
import za.co.garvevan.party.vo.OrganisationVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.UnstructuredNameVO;
import za.co.garvevan.srs.type.SRSType;

/**
 * Used to update Organisation Known As Name namely the known as name for the party
 * 
 */
public class MaintainOrganisationKnownAsNameBehaviourLogic extends DefaultGuiRequestBehaviourLogic {

	/**
	 * Created with the MaintainPartyBehaviourLogic class, so this logic's messages appear under
	 * that logger's name.
	 */
	private static final Logger logger = 
		Logger.getLogger(MaintainPartyBehaviourLogic.class);

    private IAgreementIntegrationController agreementIntegrationController;
    
    @Override
    protected void execute(ApplicationContext appContext, RequestDO request) 
    throws LogicExecutionException 
    {
        logger.info("**********************************************************");
        logger.info("***Start - MaintainOrganisationKnownAsNameBehaviourLogic**");
        logger.info("**********************************************************");
        LogicContext logicContext = (LogicContext) getLogicContext();  

        PartyDTO partyTostore = null;
        
        try 
        {
        	partyTostore = (PartyDTO) getGuiRequestObject(logicContext, PartyDTO.class);
        	// The request's party oid is used only in the branch for a DTO oid of 0 or -1.
        	Long partyOID = getGuiRequestPartyOid(logicContext);
        	

        	// An oid of 0 or -1 on the DTO means the names are found through the request's party
        	// oid instead.
        	if (partyTostore != null && (partyTostore.getOid()==0||partyTostore.getOid()==-1)) {
	        	PartyNameEJBLocalHome pnHome  =  PartyEJBLookupUtils.getInstance().getPartyNameEJBHome();
	        	// Only UNSTRUCTUREDNAME entries of the request party are fetched and updated.
	        	Collection pnlocal = pnHome.findByRolePlayerAnchorAndType(partyOID, SRSType.UNSTRUCTUREDNAME);
	        	Iterator pniterator = pnlocal.iterator();
	        	while (pniterator.hasNext()) {
	        		PartyNameEJBLocal partyNameLocal = (PartyNameEJBLocal) pniterator.next();
	        		try {
			       		// Only InvalidDataException is caught, so a failure on one name is logged
			       		// and the loop moves on to the next.
			       		OrganisationDTO newOrganisation = (OrganisationDTO) partyTostore;	

		        		partyNameLocal.setKnownAsName(newOrganisation.getKnownAsName());
	        		} 	catch (InvalidDataException e) {
		    			logger.error(e);
	    		}
        		}    	
        	}
            // This null check runs after the first branch, which already required a non-null DTO.
            if (partyTostore == null || !(partyTostore instanceof PartyDTO)) 
            {
                throw new LogicExecutionException(
                    "Can only execute MaintainPartyBehaviourLogic using partyDTO that is not null", 0, 0);
            }
            // This is the reverse of the earlier oid test, so for any DTO at most one of the two
            // update paths runs.
            if (partyTostore.getOid()!=0L&&partyTostore.getOid()!=-1L) {
            

           	 	PartyManager partyManager = PartyUtil.getPartyManager(); 
            	Long oid = partyTostore.getOid();
            	 
            	// The reference is built from the DTO's oid with fixed component and type oids.
            	ObjectReference objectReference = new ObjectReference();
                objectReference.setComponentOid(1L);
                objectReference.setTypeOid(1621L);
                objectReference.setObjectOid(oid);
                PartyUtil.getPartyWithPartyOID(appContext,objectReference,(short)3);
            	 PartyVO partyVO = null;
	           
					try {
						// The party is loaded with level argument 2, and its type decides whether
						// any name is written.
						partyVO = partyManager
						.getParty(appContext, objectReference, (short)2);
				
				if(partyVO instanceof OrganisationVO) {
					// Both the loaded party and the DTO must be organisations; any other pairing
					// leaves the party unchanged.
					if (partyTostore instanceof OrganisationDTO ) {
						OrganisationDTO newOrganisation = (OrganisationDTO) partyTostore;		

						OrganisationVO organisation = (OrganisationVO)partyVO; 
						organisation.setDirty(false);
						Collection partyNames = organisation.getPartyNames();
						String vKnownAsName = newOrganisation.getKnownAsName();
						// A null known-as name becomes an empty string, so every name entry is
						// still written.
						if (vKnownAsName==null) vKnownAsName="";
					    Iterator iterator = partyNames.iterator();
					    while (iterator.hasNext()) {
					    	UnstructuredNameVO unstructuredNameVO = (UnstructuredNameVO) iterator.next();
					    	unstructuredNameVO.setKnownAsName(vKnownAsName);
						}
					    // The names are edited in place and the same collection is set back before
					    // the party is saved.
					    organisation.setPartyNames(partyNames);
				        PartyUtil.updateParty(appContext, organisation);
					}
		        }
				} catch (RemoteException e) {		
					// Only the exception message is kept; the original exception is not attached
					// as the cause.
					throw new LogicExecutionException(e.getMessage(), 0, 0);
				} catch (InvalidPartyRegException e) {					
					throw new LogicExecutionException(e.getMessage(), 0, 0);
				}
			
	           
            }
        } catch (DataNotFoundException e) {		
			// Covers a missing party oid from getGuiRequestPartyOid; only its message is kept.
			throw new LogicExecutionException(e.getMessage(), 0, 0);
		} catch (FinderException e) {			
			throw new LogicExecutionException(e.getMessage(), 0, 0);
		} finally {
            // The finish banner is logged on both success and failure.
            logger.info("***********************************************************");
            logger.info("***Finish - MaintainOrganisationKnownAsNameBehaviourLogic**");
            logger.info("***********************************************************"); 
      	}
    }
}
