package za.co.garvevan.agreement.domain.spec.rule.logic;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.ejb.FinderException;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RuleResultEnumeration;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.StructuredActualDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.RequestUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.dto.persistence.party.flow.PartyRoleContextFLO;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.helpers.lookup.ServiceLocator;
import za.co.garvevan.interfaces.party.OrganisationType;
import za.co.garvevan.interfaces.party.PartyRoleType;
import za.co.garvevan.persistence.party.IPartyEntityManager;
import za.co.garvevan.persistence.party.entity.fastlane.PartyNameAndIDFLO;
import za.co.garvevan.srs.util.DateRange;
import za.co.garvevan.srs.util.agreement.PropertyKind;

/**
 * This class will make validation checks on the incentive component before allowing
 * CI requests to be created. Basically - if the calculation period of the requests overlaps
 * with the dates of the incentive component.
 */
public class CIRequestValidityRuleLogic extends AbstractRuleLogic {

	private static final Logger logger = Logger.getLogger(CIRequestValidityRuleLogic.class);
	private IPartyEntityManager partyEntityManager;
	
	/**
	 * This reurns a rule result indicating whether a CI request may be generated on the incentive component or not.
	 * @param appContext The application context (runtime app context)
	 * @param evaluationContext The evaluation context (An actual). 
	 */
	public RuleResultEnumeration execute(ApplicationContext appContext, StructuredActualDO  evaluationContext) { 
		// The evaluation context must be a RequestDO. Its target actual is taken to be the
		// incentive component.
		RequestDO incentiveRequest = (RequestDO) evaluationContext;
		// the incentive component
		AgreementDO incentiveComponent= (AgreementDO) RequestUtil.getTargetActual(incentiveRequest);
		
		//incentive compoenent dates
		Date incentiveStartDate = incentiveComponent.getStartDate();
		Date incentiveEndDate = incentiveComponent.getEndDate();
		DateRange incentiveDateRange = new DateRange(incentiveStartDate, incentiveEndDate);
		logger.debug("incentive component date range....start date: "+incentiveStartDate + ", end date: "+incentiveEndDate);
		
		//calculation dates of the incentive request
		Date calculationStartDate = PropertyUtil.getDatePropertyOfKind(appContext, incentiveRequest, PropertyKind.CALCULATION_PERIOD_START_DATE);
		Date calculationEndDate = PropertyUtil.getDatePropertyOfKind(appContext, incentiveRequest, PropertyKind.CALCULATION_PERIOD_END_DATE);	
		logger.debug("calculation date range....start date: "+calculationStartDate + ", end date: "+calculationEndDate );
		
		// This starts as true, and only the two request kinds below can set it to false. The date
		// overlap is still required for every kind.
		boolean additionalCheckOutcome = true;
		//do additional checks to support different of production clv and manager funds calculations
		if (incentiveRequest.getKind() ==  RequestKindEnumeration._CALCULATEPRODUCTIONCLUBSTATUS){
			
			try {
				AgreementDO agreement= (AgreementDO)incentiveComponent.getTopLevelCompositeOnlyActual();

				String status = PropertyUtil.getStringPropertyOfKind(appContext, agreement, PropertyKindEnumeration._STATUS);

				//statuses other than active, closed to nb or retired are not allowed
				if (status != null && !status.toLowerCase().equals("active") && !status.toLowerCase().contains("closedtonb") && !status.toLowerCase().contains("retired")){
					additionalCheckOutcome = false;
				}
				
				//special case for the production club status - where to decide if calculation is allowed or not
				if (status != null && status.toLowerCase().contains("retired")){
					
					String statusReason = PropertyUtil.getStringPropertyOfKind(appContext, agreement, PropertyKindEnumeration._STATUSREASON);
					
					if (statusReason !=null && !statusReason.toLowerCase().contains("retired active")){
						additionalCheckOutcome = false;
					}
				}

			} catch (FinderException e) {
				throw new SystemException("Could not find the top agreement for the incentive component of kind  " +  incentiveComponent.getKind() + 
						" and oid " + incentiveComponent.getObjectOid() + " due to errr. MSG: " +e.getMessage(), 0, 0, e);
			}
			

		}else if (incentiveRequest.getKind() ==  RequestKindEnumeration._CALCULATEPROVIDENTFUNDVALUES) {
			
			try {
				AgreementDO agreement= (AgreementDO) incentiveComponent.getTopLevelCompositeOnlyActual();

				String status = PropertyUtil.getStringPropertyOfKind(appContext, agreement, PropertyKindEnumeration._STATUS);
				String statusReason = PropertyUtil.getStringPropertyOfKind(appContext, agreement, PropertyKindEnumeration._STATUSREASON);				
				
				// When there is no top agreement, the manager lookup uses agreement oid 0.
				PartyRoleContextFLO managerPartyRoleInfo = getManagerPartyRoleInfo(agreement == null? 0 : agreement.getObjectOid());
				// The manager party role, which may be null, is stored on the application context
				// so later logic can use it.
				appContext.setCustomProperty("MANAGER_PARTYROLE_FLO", managerPartyRoleInfo);
				
				if (managerPartyRoleInfo!=null){
					logger.debug("Is a manager...status: " + status+ ", manager start date: " + managerPartyRoleInfo.getEffectiveFrom());
					
					//Restrict calculation for incentive component to active or closed to nb
					if (!"active".equalsIgnoreCase(status) &&  !"closedtonb".equalsIgnoreCase(status)){
						additionalCheckOutcome = false;
					}
					
					//only calculate for manager incentive after start date - after effectiveFrom date
					Date mangerStartDate = managerPartyRoleInfo.getEffectiveFrom();
					// When the manager started after the calculation start date, the calculation
					// start moves forward to the manager start date. This narrows the range tested
					// for overlap. The manager's effective-from date must not be null.
					if (mangerStartDate.after(calculationStartDate)){
						logger.debug("change calc start date("+calculationStartDate+") to manager start date "+ mangerStartDate );
						calculationStartDate = mangerStartDate;
					}
					
				}else{ //handle cases where not manager and check status and status reason
					logger.debug("Is NOT a manager...status: " + status+ ", statusreason "+ statusReason);
					// A non-manager passes with an active or closedtonb status, or with a status
					// reason of "ipp". All three are exact matches that ignore case.
					if (!"active".equalsIgnoreCase(status) &&  !"closedtonb".equalsIgnoreCase(status) && !"ipp".equalsIgnoreCase(statusReason) ){
						additionalCheckOutcome = false;
					}					
				}									

			} catch (FinderException e) {
				throw new SystemException("Could not find the top agreement for the incentive component of kind  " +  incentiveComponent.getKind() + 
						" and oid " + incentiveComponent.getObjectOid()+ " due to errr. MSG: " +e.getMessage(), 0, 0, e);
			}			
		}
		
		DateRange calculationDateRange = new DateRange(calculationStartDate, calculationEndDate);		

		logger.debug("Date range "+calculationDateRange+" dates overlaps? " + incentiveDateRange.overlaps(calculationDateRange));
		
		// The request is valid only when both date ranges overlap and every additional check
		// passed.
		if(incentiveDateRange.overlaps(calculationDateRange) && additionalCheckOutcome){
			return RuleResultEnumeration.TRUE;
		}else{
			return RuleResultEnumeration.FALSE;
		}
    }
		

	/**
	 * The party entity manager is looked up once and cached. A NamingException is rethrown as a
	 * SystemException.
	 */
	protected IPartyEntityManager getPartyEntityManager(){
		if(partyEntityManager == null){
			try {
				partyEntityManager = (IPartyEntityManager) ServiceLocator.lookupService(IPartyEntityManager.class);
			} catch (NamingException e) {
				throw new SystemException("Could not find the partyEntityManager, msg " + e.getMessage(), 0, 0, e);
			}
		}
		return partyEntityManager;		
	}
	
	
	/**
	 * Returns the first active party role, with the agreement's party as context, whose
	 * organisation type resolves and whose role type is ISRUNBY. It returns null when no party is
	 * found or no role matches. Any exception is wrapped in a SystemException.
	 */
	private PartyRoleContextFLO getManagerPartyRoleInfo(long agreementOid) throws SystemException{

		try {
			PartyNameAndIDFLO partyFlo = getPartyEntityManager().findPartyUsingAgreementNo(agreementOid);		

			logger.debug("finding party using agreement number "+agreementOid + ", returned "+partyFlo);

			if (partyFlo!=null){
				long partyOid = partyFlo.getOid();

				List<PartyRoleContextFLO> contextList = getPartyEntityManager().findActivePartyRolesWherePartyIsContext(partyOid, 1611L);
				for (Iterator iterator = contextList.iterator(); iterator.hasNext();) {
					PartyRoleContextFLO flo = (PartyRoleContextFLO) iterator.next();

					OrganisationType orgType = OrganisationType.getOrganisationType(flo.getLinkType());
					PartyRoleType roleType = PartyRoleType.getPartyRoleType(flo.getType(), false);

					logger.debug("** Manager flo: orgType="+orgType+" ,roleType="+roleType+ " ,linkOid="+flo.getLinkOid());

					if (orgType != null && roleType == PartyRoleType.ISRUNBY){
						return flo; //return the manager party role flo						
					}         
				}   				
			}
		} catch (Exception e) {
			throw new SystemException("Could not indentify if the person(agreement OID: " +  agreementOid + ") is a manager or not" + e.getMessage(), 0, 0, e);
		} 

		return null;
	}


}
