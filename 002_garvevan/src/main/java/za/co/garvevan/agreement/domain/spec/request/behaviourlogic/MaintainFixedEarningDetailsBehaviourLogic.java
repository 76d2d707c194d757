/*
 * Applies a GUI request that maintains an agreement's fixed earnings by walking the list of
 * FixedEarningDTOs held in the logic context and skipping any not flagged as modified. An earning
 * with a non-negative oid is ended. Its date is written to each matching money provision element,
 * to that element's role on the earnings component and to the provision's money scheduler, and the
 * scheduler is also set inactive. An earning with a null or negative oid becomes a new register
 * request on the earnings component, filled from the DTO and executed at once in the same logic
 * context. The two-argument execute overload enters this path with the instance's own logic
 * context.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.ftx.FtxUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainFixedEarningsDTO;
import za.co.garvevan.dto.agreement.payroll.FixedEarningDTO;
import za.co.garvevan.ftx.domain.enumeration.StatusEnumeration;
import za.co.garvevan.ftx.domain.vo.MoneyProvisionElementVO;
import za.co.garvevan.ftx.domain.vo.MoneySchedulerVO;
import za.co.garvevan.ftx.domain.vo.ParticularMoneyProvisionVO;

public class MaintainFixedEarningDetailsBehaviourLogic extends AgreementGUIRequestBehaviourLogic {

	/**
	 * 
	 * @param anAppContext
	 * @param aRequest
	 * @param logicContext
	 * @throws LogicExecutionException
	 */
	public void execute(
		ApplicationContext anAppContext,
		RequestDO aRequest,
		LogicContext logicContext)
		throws LogicExecutionException {


		
		// The cast expects the request's target to be an agreement; any other actual makes it
		// throw ClassCastException.
		AgreementDO agreementDO = (AgreementDO)OnlyActualUtil.getTargetActual(aRequest);
		
		// The earnings component holds both the money provision roles used for ending and the
		// register requests raised for new earnings.
		OnlyActualDO earningsComponent = (OnlyActualDO)OnlyActualUtil.getComponentOfKind(agreementDO, ComponentKindEnumeration._EARNINGSCOMPONENT);  
				
		// The list is the request DTO of the MaintainFixedEarningsDTO found in the logic context.
		List<FixedEarningDTO> fixedEarnings = getFixedEarningsRequest(aRequest, logicContext);
		
	
		
		for (FixedEarningDTO fixedEarning : fixedEarnings) {
			// Only process if this earning has been modified.
			if(!fixedEarning.isModified()){
				continue;
			}
			
			// Get fee OID if not null there is a current fee
			Long feOid = (Long)fixedEarning.getOid();
			// A saved earning (for example oid 42) takes the ending path, while a null oid or a
			// negative one such as -1 is registered as new.
			if(feOid != null && feOid >= 0){
				// Look for active scheduler
				AgreementRoleDO[] fixEarnActScheds = OnlyActualUtil.getRolesOfKind(earningsComponent,RoleKindEnumeration._FIXEDEARNINGSCHEDULER);
				
				// Remember the money provision might not be active but you sure as hell want its inactive reference
				AgreementRoleDO[] fixedEarningMPDOs = OnlyActualUtil.getRolesOfKind(earningsComponent,RoleKindEnumeration._FIXEDEARNINGMONEYPROVISION);
				// The same converted end date is applied to the role, the provision element and
				// the scheduler.
				Date endDate = getSQLDateFromDate(fixedEarning.getEnd());
				//End date all relevant objects.
				for(int i = 0; i < fixedEarningMPDOs.length; i++){
					AgreementRoleDO fixEarnMPRole = fixedEarningMPDOs[i];
					
					ObjectReference fixEarnMP = (ObjectReference)fixEarnMPRole.getRolePlayerRef();
					
					// A fresh ObjectReference is built from the role player's component, object
					// and type oids to query the FTX layer.
					ObjectReference fixEarnMPObjRef = new ObjectReference();
					fixEarnMPObjRef.setComponentOid(fixEarnMP.getComponentOid());
					fixEarnMPObjRef.setObjectOid(fixEarnMP.getObjectOid());
					fixEarnMPObjRef.setTypeOid(fixEarnMP.getTypeOid());
					
					// The loaded provision carries both its elements and its money scheduler, so
					// one lookup serves the element and scheduler updates.
					ParticularMoneyProvisionVO pmpVO = FtxUtil.getMoneyProvision(anAppContext,fixEarnMPObjRef);
					// End date provision element
					Collection mpeCollection = pmpVO.getMoneyProvisionElements();
					MoneySchedulerVO msVO = pmpVO.getMoneyScheduler();

					Iterator mpeCollItor = mpeCollection.iterator();
					while(mpeCollItor.hasNext()){
						MoneyProvisionElementVO mpeVO = (MoneyProvisionElementVO)mpeCollItor.next();

						//This is the right item
						if(mpeVO.getObjectOid() == feOid.longValue()){
							
							// End the new way
							fixEarnMPRole.setEndDate(endDate);
							
							// Also end the old way
							mpeVO.setEndDate(endDate);
							//Perform the update
							FtxUtil.updateMoneyProvisionElementDates(FtxUtil.getMoneyProvisionBPO(), anAppContext, pmpVO);
							//End date money scheduler
							msVO.setEndDate(endDate);
							// The scheduler is made inactive as well as end dated, and it is saved
							// through its own update call.
							msVO.setStatus(StatusEnumeration.INACTIVE);
							FtxUtil.updateMoneyScheduler(anAppContext,msVO);
							fixEarnMPRole.setEndDate(endDate);
							// The component is flagged as changed after its role's end date has
							// been set.
							earningsComponent.setDirty(true);

						}
					}
					
				}
				
			}else{

				
 
				// This is a "new" (unsaved) Fixed earning.
				RequestDO regFixedEarnOrDeductReq = OnlyActualUtil.raiseEmptyRequestOfKind(anAppContext,earningsComponent,RequestKindEnumeration._REGISTERFIXEDEARNINGSORDEDUCTIONS);
				
				// The start date is always set, while the end date is added only when the DTO
				// supplies one.
				PropertyUtil.setDatePropertyOfKind(regFixedEarnOrDeductReq,PropertyKindEnumeration._STARTDATE,this.getSQLDateFromDate(fixedEarning.getStart()));
				
				Date endDate = getSQLDateFromDate(fixedEarning.getEnd());
				if(endDate != null){
					PropertyUtil.setDatePropertyOfKind(regFixedEarnOrDeductReq,PropertyKindEnumeration._ENDDATE,endDate);	
				}
				
				// Frequency and earning type are stored by their oids, and the amount is always
				// wrapped as a ZAR currency amount.
				PropertyUtil.setIntegerPropertyOfKind(regFixedEarnOrDeductReq,PropertyKindEnumeration._FREQUENCY,fixedEarning.getFrequency().getOid());
				PropertyUtil.setValueOfPropertyOfKind(regFixedEarnOrDeductReq,PropertyKindEnumeration._EARNINGTYPE, fixedEarning.getType().getOid()); 	
				PropertyUtil.setCurrencyAmountPropertyOfKind(regFixedEarnOrDeductReq,PropertyKindEnumeration._AMOUNT,new CurrencyAmount(fixedEarning.getAmount(),CurrencyEnum.ZAR));
				
				// Requested and request dates both take the context's system date, converted to
				// java.sql.Date.
				regFixedEarnOrDeductReq.setRequestedDate(new java.sql.Date(anAppContext.getSystemDate().getTime()));
				regFixedEarnOrDeductReq.setRequestDate(new java.sql.Date(anAppContext.getSystemDate().getTime()));
				
				OnlyActualUtil.raiseRequest(earningsComponent,anAppContext,regFixedEarnOrDeductReq);
				
				// The dates are set again after raiseRequest, so the request that execute receives
				// carries the system date whatever raising did to them.
				regFixedEarnOrDeductReq.setRequestedDate(new java.sql.Date(anAppContext.getSystemDate().getTime()));
				regFixedEarnOrDeductReq.setRequestDate(new java.sql.Date(anAppContext.getSystemDate().getTime()));
				// The register request runs right away with the caller's logic context, inside the
				// same loop pass.
				OnlyActualUtil.execute(anAppContext,regFixedEarnOrDeductReq,logicContext);
				
			}			
		


		
		
		}
		
	}
	
	/**
	 * Copies the object, type and component oids of an agreement reference into a plain
	 * ObjectReference.
	 */
	private ObjectReference getObjectReference(AgreementObjectReference anAgreeObjRef){
		ObjectReference objRef = new ObjectReference();
		objRef.setObjectOid(anAgreeObjRef.getObjectOid());
		objRef.setTypeOid(anAgreeObjRef.getTypeOid());
		objRef.setComponentOid(anAgreeObjRef.getComponentOid());
		return objRef; 
	}
	
	/**
	 * Delegates to the standard execution of the super class.
	 */
	public void execute(
		ApplicationContext anAppContext,
		OnlyActualDO anOnlyActual)
		throws LogicExecutionException {
		// do std execute
		super.execute(anAppContext,anOnlyActual); 	
	}
	
	
	/**
	 * Executes the request using the current logic context.
	 * @param anAppContext
	 * @param aRequest
	 */
	protected void execute(
		ApplicationContext anAppContext,
		RequestDO aRequest)
		throws LogicExecutionException {
			// do std execute
			this.execute(anAppContext,aRequest,(LogicContext)this.getLogicContext())	;
	}
	
	/**
	 * This method is responsible for returning the requested fixed earnings
	 * @param request
	 * @param logicContext
	 * @return list of FixedEarningDTO, or null if there is no request object
	 * @throws LogicExecutionException
	 */
	private List<FixedEarningDTO> getFixedEarningsRequest(RequestDO request, LogicContext logicContext) throws LogicExecutionException {
		// The result stays null when the logic context has no MaintainFixedEarningsDTO.
		List<FixedEarningDTO> ret = null;
		MaintainFixedEarningsDTO maintainFixedEarnings = (MaintainFixedEarningsDTO)getGuiRequestObject(logicContext,MaintainFixedEarningsDTO.class);
		if(maintainFixedEarnings != null){
			// The cast is unchecked, so the element type is trusted as FixedEarningDTO and is
			// checked only when each element is read in the loop.
			ret = (List<FixedEarningDTO>)maintainFixedEarnings.getRequestDTO();
		}
		return ret;
	}
	
	protected Logger getLogger() {
		// The logger is keyed by the runtime class, so a subclass logs under its own name.
		return Logger.getLogger(getClass());
	}	

}
