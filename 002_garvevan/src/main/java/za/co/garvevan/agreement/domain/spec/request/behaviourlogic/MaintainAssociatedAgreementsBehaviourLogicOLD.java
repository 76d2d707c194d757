/*
 * Legacy path for the same associated-agreement changes. It reads indexed properties from a
 * RequestValuesVO stored in the logic context instead of a DTO. Row n uses keys ending in "_n",
 * and rows are processed from 0 upward while "maintain.operation_n" is present and non-zero.
 * Operation 2 sets end dates on matching roles, and operation 1 adds a new associated-agreement
 * role. The exception wrapping and the composite-id lookup are the same as in the DTO-based
 * handler.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.Date;

import javax.ejb.FinderException;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.OnlyActualNotFoundException;
import za.co.garvevan.agreement.config.AgreementHomeFactory;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDOImpl;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.AgreementUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

public class MaintainAssociatedAgreementsBehaviourLogicOLD extends BasicAgreementMgmtBehaviour {

	/**
	 * Precondition: the target actual is an AgreementDO, and the values object is stored under the
	 * attribute key below, because it is dereferenced without a null check.
	 */
	protected void execute(ApplicationContext appContext, RequestDO request) throws LogicExecutionException{
		LogicContext logicContext = (LogicContext) getLogicContext();

		   RequestValuesVO requestValuesVO = (RequestValuesVO)logicContext.getAttribute("za.co.garvevan.intermediary.logiccontext.requestvaluesvo");
		   
		   try {
			   AgreementDO  agreementDO = (AgreementDO)request.getTargetActual();


			   // Row index shared by every key lookup; it is incremented after each processed row.
			   short count = 0 ;
			   
			   // With no row 0 the request changes nothing.
			   if(requestValuesVO.getProperty("maintain.operation_"+count) == null )
				   return;
			   
			   // Operation values must be stored as Short, because the cast would fail on any
			   // other boxed type.
			   short operation = (Short)requestValuesVO.getProperty("maintain.operation_"+count);
			   // Example: operation_0=1, operation_1=2, with no operation_2. Row 0 adds, row 1
			   // updates, and then the missing key sets operation to 0 and the loop ends. A stored
			   // 0 also stops the loop even if later rows exist.
			   while(operation !=0){
				   // All of these keys are read before the operation is checked, so each row needs
				   // a commission kind, a start date and an object oid, whichever operation it
				   // has. The start date must be non-null for the conversion below.
				   int commisionKind 			= 	  (Integer)requestValuesVO.getProperty("attributekey.agreement.commisionkind_"+count);
			   	   Date endDate 				= 	  (Date)requestValuesVO.getProperty("attributekey.agreement.enddate_"+count);
			   	   Date startDateUtil			= 	  (Date)requestValuesVO.getProperty("attributekey.agreement.startdate_"+count);
			   	   java.sql.Date startDate 					= new java.sql.Date(startDateUtil.getTime());
			   	   long agreementNum 			= (Long)requestValuesVO.getProperty("za.co.garvevan.intermediary.agreement.objectoid_"+count);
			   	   
			   	   // Updates End date
			   	   if(operation == 2 ){
			   		   
			   		 OnlyActualDO[] commisionComponentDO       = agreementDO.getComponentsOfKind(commisionKind);
			   		 AgreementRoleDO[] agreementRoles 				= commisionComponentDO[0].getRolesOfKind(RoleKindEnumeration._ASSOCIATEDAGREEMENT);
			   		 // A null end date makes an update row a no-op.
			   		 if(endDate != null)
				   		 for(int i=0 ; i < agreementRoles.length; i++ ){
				   		     // The flag is reset for each role, so only roles changed in this pass
				   		     // get the extra update step.
				   		     boolean updFlg = false;
				   			 AgreementRoleDO agreementRoleDO  	    = agreementRoles[i];
				   			 long assAgreeNo = getAssociatedAgreementNo((AgreementObjectReference) agreementRoleDO.getRolePlayerRef());
				   			 // The start date is matched by equals on the converted java.sql.Date,
				   			 // and the agreement number by the composite id resolved from the role
				   			 // player; a lookup failure gives 0 and no match.
				   			 if( (startDate.equals(agreementRoleDO.getStartDate()) )
				   					 && agreementNum == assAgreeNo){
				   				 agreementRoleDO.setEndDate(new java.sql.Date(endDate.getTime()));
				   				 agreementRoleDO.setDirty(true);
				   				 updFlg =  true;
				   			 }
				   			 
				   			 if(updFlg && agreementRoleDO instanceof AgreementRoleDOImpl)
				   				 ((AgreementRoleDOImpl)agreementRoleDO).updateDetailsForAgreementRole();
				   		 }
				   		 
				   	 // Adds new 
			   	   }else if(operation == 1){
			   		   
			   		    // Re-reads the same key as agreementNum above, so both hold the same
			   		    // value.
			   		    long agreementNo = (Long)requestValuesVO.getProperty("za.co.garvevan.intermediary.agreement.objectoid_"+count);
			   		    
			   		    AgreementObjectReference agreementObjectReference = new AgreementObjectReference();
			   		    agreementObjectReference.setObjectOid(agreementNo);
			   			
			   		    AgreementDO associatedAgreement = AgreementUtil.getAgreementDOByObjectReference(agreementObjectReference);
			   		    
			   		    // The role player is the first component of the same commission kind on
			   		    // the associated agreement.
			   		    OnlyActualDO associatedComponent = associatedAgreement.getComponentsOfKind(commisionKind)[0];
			   		    
			   		    // The percentage is only read for add rows. It must be non-null, because
			   		    // the debug line calls getValue() on it.
			   		    Percentage percentage = (Percentage)requestValuesVO.getProperty("attributekey.agreement.associated.percentage_"+count);
						   		    
						OnlyActualDO[] commisionComponentDO          =  agreementDO.getComponentsOfKind(commisionKind);
						// The new role is added to this agreement's first component of the
						// commission kind, so at least one such component must exist.
						AgreementRoleDO newAgmtRoleDO  = commisionComponentDO[0].addNewRoleOfKind(RoleKindEnumeration._ASSOCIATEDAGREEMENT, 
																  (AgreementObjectReference) associatedComponent.getAgreementObjectReference());
						newAgmtRoleDO.setStartDate(startDate);
						if(endDate != null)
							newAgmtRoleDO.setEndDate(new java.sql.Date(endDate.getTime()));
						
						newAgmtRoleDO.setValueOfPropertyOfKind(PropertyKindEnumeration._ASSOCIATEDAGREEMENTDISTRIBUTIONFACTOR, percentage);
						System.out.println("[ DEBUG ] ASSOCIATED AGREEMENT ROLE - Add for commission kind:"+commisionKind+" from component: "+commisionComponentDO[0].getAgreementObjectReference().getObjectOid()+" (Intermediary: "+agreementDO.getAgreementObjectReference().getObjectOid()+") to component: "+associatedComponent.getAgreementObjectReference().getObjectOid()+" (Intermediary:"+agreementNo+") with distribution factor: "+percentage.getValue());
			   	   }

			   	   count++;
			   	   
			   	// A missing next key sets operation to 0, which ends the loop on its next check.
			   	if(requestValuesVO.getProperty("maintain.operation_"+count) == null )
			   		operation = (short)0;
			   	else
				   operation = (Short)requestValuesVO.getProperty("maintain.operation_"+count); 
			
			}
			
			}catch (CardinalityViolationException e) {
				throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, e.getMessage(), 0,
				                                                                 ExceptionUtils.ERROR,
				                                                                 LogicExecutionException.class);
			}
				catch (BuildingBlockCreateException e) {
					throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, e.getMessage(), 0,
					                                                                 ExceptionUtils.ERROR,
					                                                                 LogicExecutionException.class);
				}
				catch (OnlyActualNotFoundException e) {
					throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, e.getMessage(), 0,
					                                                                 ExceptionUtils.ERROR,
					                                                                 LogicExecutionException.class);
				}
				catch (KindNotFoundException e) {
					throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, e.getMessage(), 0,
					                                                                 ExceptionUtils.ERROR,
					                                                                 LogicExecutionException.class);
				}
				catch (ConformanceTypeViolationException e) {
					throw (LogicExecutionException) ExceptionUtils.getInstance().add(e, e.getMessage(), 0,
					                                                                 ExceptionUtils.ERROR,
					                                                                 LogicExecutionException.class);
				}
	}
	
	/**
	 * Same resolution as in the DTO-based handler: 0 for a null reference or a failed finder
	 * lookup, otherwise the agreement's composite id.
	 */
	private long getAssociatedAgreementNo(AgreementObjectReference objRef) {
		long asAgreeNo = 0;
		if (objRef == null)
			return asAgreeNo;
		try {
			AgreementDO agDO = AgreementHomeFactory.getInstance().getAgreementDOLocalHome().findByObjectReference(objRef);
			asAgreeNo = agDO.getCompositeId();
			System.out.println("The Associated Agreement No is"+asAgreeNo);
			agDO= null;
		} catch (final FinderException e1) {
			asAgreeNo = 0 ;
			e1.printStackTrace();
		}
		
		return asAgreeNo;
	}
	
}
