/*
 * Updates the MI reporting details of a hierarchy node organisation from a HierarchyNodeDTO in the
 * GUI request. If reading that DTO fails, the request kind is checked for conversion as of the
 * request date. Unconverted requests are handed to MaintainPartyDetailsBehaviourLogic, while
 * converted ones rethrow the error. Otherwise the stored party is loaded by oid and, when both it
 * and the DTO are organisations, its names and branch category are changed and saved. Banners log
 * the start and the finish, the finish one even on failure.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.party.PartyUtil;
import za.co.garvevan.business.request.RequestManagement;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.dto.party.HierarchyNodeDTO;
import za.co.garvevan.dto.party.OrganisationDTO;
import za.co.garvevan.dto.party.PartyDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.party.exceptions.InvalidPartyRegException;
import za.co.garvevan.party.process.partymanager.PartyManager;
import za.co.garvevan.party.vo.OrganisationVO;
import za.co.garvevan.party.vo.PartyVO;
import za.co.garvevan.party.vo.UnstructuredNameVO;

/**
 * Updates the MI reporting details of a hierarchy node organisation.
 */
public class MaintainHierarchyNodeMIDetailsBehaviourLogic extends DefaultGuiRequestBehaviourLogic {

	private static final Logger logger = Logger.getLogger(MaintainHierarchyNodeMIDetailsBehaviourLogic.class);
	
	@SuppressWarnings("unchecked")
	protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException {
		logger.info("**************************************************");
		logger.info("***Start - MaintainHierarchyNodeMIDetailsBehaviourLogic**");
		logger.info("**************************************************");

		HierarchyNodeDTO partyTostore = null;
		LogicContext logicContext = (LogicContext) getLogicContext();

		try{
			try {
				// A LogicExecutionException from this read triggers the converted-request check
				// below instead of failing at once.
				partyTostore = (HierarchyNodeDTO)getGuiRequestObject(logicContext, HierarchyNodeDTO.class);
				
			} catch (LogicExecutionException ex) {
				boolean oldRequest;
				try{
					// The request counts as old when its kind had not been converted on the
					// request's date.
					oldRequest = !RequestManagement.getInstance().isRequestConverted(RequestKindType.getRequestKindTypeForKind(request.getKind()), request.getRequestDate());
				}catch(NamingException e){
					// A failure to reach RequestManagement is wrapped with the NamingException
					// kept as the cause.
					throw new LogicExecutionException("An error occured when trying to get RequestManagement bean, please call support", 0, 0, e);
				}
				
				if(oldRequest){
					// do std execute
					new MaintainPartyDetailsBehaviourLogic().execute(appContext,request,logicContext);
					
					return;
				}
				
				// For a converted request the original read failure is rethrown.
				throw ex;
			}

			// The Object cast lets the instanceof test against PartyDTO compile, and a null DTO is
			// rejected here.
			if (partyTostore == null || !((Object) partyTostore instanceof PartyDTO)) {
				throw new LogicExecutionException("Can only execute MaintainPartyBehaviourLogic using partyDTO that is not null", 0, 0);
			}

			PartyManager partyManager = PartyUtil.getPartyManager();

			long oid = partyTostore.getOid().longValue();

			// An oid of 0 means the DTO carries no party id, so the GUI request's party oid is
			// used instead. If that lookup throws DataNotFoundException, the oid stays 0.
			if (oid == 0) {
				try {
					long partyID = getGuiRequestPartyOid(logicContext);
					oid = partyID;
				} catch (DataNotFoundException e) {
					e.printStackTrace();
				}
			}

			// Reference to the party to update
			ObjectReference objectReference = new ObjectReference();
			// The component and type oids are fixed, and only the object oid changes between
			// calls.
			objectReference.setComponentOid(1L);
			objectReference.setTypeOid(1621L);
			objectReference.setObjectOid(oid);

			//get the current
			PartyVO partyVO = null;
			try {

				// A new ApplicationContext, not the one passed in, is used for both the read and
				// the update.
				ApplicationContext vapplicationContext = new ApplicationContext();
				partyVO = partyManager.getParty(vapplicationContext, objectReference, (short) 2);

				/**
				 * Start ====> Small plumbing to set/store hierarchynode MI report specific properties
				 */
				if (partyVO instanceof OrganisationVO && ((Object) partyTostore instanceof OrganisationDTO)) {
					OrganisationVO organisation = (OrganisationVO) partyVO;
					organisation.setDirty(false);

					Collection partyNames = organisation.getPartyNames();
					Iterator iterator = partyNames.iterator();

					while(iterator.hasNext()){

						UnstructuredNameVO unstructuredNameVO=(UnstructuredNameVO)iterator.next();

						// Every name of the organisation gets the same report-friendly known-as
						// name.
						unstructuredNameVO.setKnownAsName(partyTostore.getMiReportingDTO().getReportFriendlyName());
					}

					organisation.setPartyNames(partyNames);

					// The branch category is stored as its integer key.
					organisation.setBranchCategory(partyTostore.getMiReportingDTO().getBranchCategory().getKeyInt());

					PartyUtil.updateParty(vapplicationContext, organisation);

				}

				/**
				 * End ====> Small plumbing to set/store hierarchynode MI report specific properties
				 */

			} catch (NumberFormatException e) {
				// These failures are rethrown with their message only and codes 0 and 0.
				throw new LogicExecutionException(e.getMessage(), 0, 0);
			} catch (RemoteException e) {
				throw new LogicExecutionException(e.getMessage(), 0, 0);
			} catch (InvalidPartyRegException e) {
				throw new LogicExecutionException(e.getMessage(), 0, 0);
			}
		}finally{
			logger.info("**************************************************");
			logger.info("***Finish - MaintainHierarchyNodeMIDetailsBehaviourLogic**");
			logger.info("**************************************************");
		}
	}
}
