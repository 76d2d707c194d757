/*
 * Replaces the beneficiary roles of an agreement's provident fund component with the beneficiaries
 * sent in a maintain-agreement GUI request. execute takes the request's target agreement, reads
 * the MaintainAgreementDTO from the logic context, and works on the first component of the
 * provident fund values kind. When the request carries a non-empty beneficiary list, each role in
 * the beneficiary role list that has no end date is ended today, and one new role per beneficiary
 * is added. When the list is present but empty, the open roles are only ended. A missing kind is
 * logged and not rethrown.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.BuildingBlockCreateException;
import za.co.garvevan.agreement.common.exceptions.CardinalityViolationException;
import za.co.garvevan.agreement.common.exceptions.ConformanceTypeViolationException;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.actual.RoleListDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.dto.agreement.maintainagreement.MaintainAgreementDTO;
import za.co.garvevan.dto.agreement.maintainagreement.ProvidentFundBeneficiaryDetailsDTO;
import za.co.garvevan.interfaces.agreements.ComponentKindType;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

/**
 * To manage the flow when maintaining Provident Fund Beneficiaries
 */
public class MaintainProvidentFundBeneficiariesBehaviourLogic extends AgreementGUIRequestBehaviourLogic {


    private ApplicationContext appContext = null;
    private RequestValuesVO requestValues = null;
    /**
     * execute logs through this field directly, because getLogger in this class returns null.
     */
    private transient Logger logger = Logger.getLogger(MaintainProvidentFundBeneficiariesBehaviourLogic.class);



    /**
     * For Setting Provident Fund component
     *
     * @param requestDO
     * @throws LogicExecutionException
     */
    @Override
	protected void execute(ApplicationContext appContext, RequestDO requestDO) throws LogicExecutionException {
        logger.info("**************************************************");
        logger.info("***Start - MaintiainProvidentFundBeneficiariesBehaviourLogic**");
        logger.info("**************************************************");

        LogicContext logicContext = (LogicContext) getLogicContext();
        // The target actual of the request is cast to an agreement; when it is null, execute does
        // nothing at all.
        AgreementDO agreementDO = (AgreementDO) OnlyActualUtil.getTargetActual(requestDO);

        if (agreementDO != null) {
            RoleListDO beneficiaryRole = null;
            try {
                // Only element 0 of this array is used below, as the provident fund component
                // being maintained.
                OnlyActualDO[] providentFundComponent = agreementDO.getComponentsOfKind(ComponentKindType.PROVIDENTFUNDVALUESCOMPONENT.getKind());
                MaintainAgreementDTO maintainAgreementDTO = getMaintainAgreementDTO(logicContext);
                // This branch needs a non-null, non-empty beneficiary list. A present but empty
                // list goes to the else branch, and a null list changes nothing.
                if (providentFundComponent != null && maintainAgreementDTO != null && maintainAgreementDTO.getAgreementDTO()!=null
                		&& maintainAgreementDTO.getAgreementDTO().getProvidentFundBeneficiariesDTO()!=null && maintainAgreementDTO.getAgreementDTO().getProvidentFundBeneficiariesDTO().getProvidentFundBeneficiaryDetailsList()!=null
                		&& !maintainAgreementDTO.getAgreementDTO().getProvidentFundBeneficiariesDTO().getProvidentFundBeneficiaryDetailsList().isEmpty()) {
                	try{
                		List<ProvidentFundBeneficiaryDetailsDTO> providentFundBeneficiaries = maintainAgreementDTO.getAgreementDTO().getProvidentFundBeneficiariesDTO().getProvidentFundBeneficiaryDetailsList();
                    	beneficiaryRole = providentFundComponent[0].getRoleListOfKind(RoleKindEnumeration._BENEFICIARY);
                    	AgreementRoleDO roleDO = null;                    	
                    	// New roles get the component's own object reference as their context, not
                    	// the agreement's, so they attach to the provident fund component.
                    	AgreementObjectReference agmtObjectReference = providentFundComponent[0].getAgreementObjectReference();
                    	// Only roles with a null end date are closed, with today's date. Roles
                    	// that already ended keep their end date, so earlier history stays as it
                    	// was.
                    	if(beneficiaryRole!=null && beneficiaryRole.getRoles()!=null && beneficiaryRole.getRoles().length>0){    
                            for(AgreementRoleDO amgtRoleDO : beneficiaryRole.getRoles()){
                            	if(amgtRoleDO.getEndDate()==null){
                            		amgtRoleDO.setEndDate(new java.sql.Date(new java.util.Date().getTime()));
                            	}                            	
                            }
                            System.out.println("Kind : "+beneficiaryRole.getKind()+"Desc : "+beneficiaryRole.getDescription()+"Size : "+beneficiaryRole.getRoles().length);			
                        }
                    	// One role is created per DTO entry, in list order. For example, two
                    	// beneficiaries in the request give two new roles, added next to the old
                    	// roles that were ended above.
                    	for (ProvidentFundBeneficiaryDetailsDTO providentFundBeneficiaryDetailsDTO : providentFundBeneficiaries) {						
                    		roleDO = beneficiaryRole.getRoleSpec().createActual(true);
                    		roleDO.setStartDate(new java.sql.Date(new java.util.Date().getTime()));
                    		roleDO.setContext(agmtObjectReference);    						
                    		// Today's date is passed with each property value, the same date used
                    		// as the role's start date.
                    		roleDO.setValueOfPropertyOfKind(PropertyKindEnumeration._BENEFICIARYNAME, new java.sql.Date(new java.util.Date().getTime()), null, providentFundBeneficiaryDetailsDTO.getBenefeciaryFullName());    						
                    		roleDO.setValueOfPropertyOfKind(PropertyKindEnumeration._IDENTITYNUMBER, new java.sql.Date(new java.util.Date().getTime()), null, providentFundBeneficiaryDetailsDTO.getBenefeciaryIDNumber());
                    		roleDO.setValueOfPropertyOfKind(PropertyKindEnumeration._RELATIONSHIP, new java.sql.Date(new java.util.Date().getTime()), null, providentFundBeneficiaryDetailsDTO.getRelationship());    						
                    		roleDO.setValueOfPropertyOfKind(PropertyKindEnumeration._BENEFITPERCENTAGE, new java.sql.Date(new java.util.Date().getTime()), null, providentFundBeneficiaryDetailsDTO.getPercentage());
                    		// Date of birth is optional. When it is present it is converted to
                    		// java.sql.Date through its milliseconds; when it is null the property
                    		// is not set.
                    		if(providentFundBeneficiaryDetailsDTO.getBenefeciaryDateOfBirth()!=null)
                    			roleDO.setValueOfPropertyOfKind(PropertyKindEnumeration._DATE_OF_BIRTH, new java.sql.Date(new java.util.Date().getTime()), null, new java.sql.Date(providentFundBeneficiaryDetailsDTO.getBenefeciaryDateOfBirth().getTime()));
                    		// The new role goes into the same role list that still holds the ended
                    		// roles, so old and new beneficiaries live side by side, told apart by
                    		// their dates.
                    		beneficiaryRole.addRole(roleDO);
                    	}
                	}catch (BuildingBlockCreateException e) {
						// These three exceptions are only printed and not rethrown. Processing
						// goes on to the print below, and the request does not fail because of
						// them.
						e.printStackTrace();
					} catch (ConformanceTypeViolationException e) {			
						e.printStackTrace();
					} catch (CardinalityViolationException e) {			
						e.printStackTrace();
					}	        	
                	System.out.println(providentFundComponent[0].getDescription()+" "+providentFundComponent[0].getKind()+" "+beneficiaryRole.getDescription()+" "+beneficiaryRole.getKind());
                }
                else{
                	// The same chain of checks as above, but here the list must be empty and a
                	// beneficiary role list must already exist. Then the current beneficiaries are
                	// ended and none are added, which clears them.
                	if(providentFundComponent != null && maintainAgreementDTO != null 
                			&& maintainAgreementDTO.getAgreementDTO()!=null && maintainAgreementDTO.getAgreementDTO().getProvidentFundBeneficiariesDTO()!=null 
                			&& maintainAgreementDTO.getAgreementDTO().getProvidentFundBeneficiariesDTO().getProvidentFundBeneficiaryDetailsList()!=null 
                            && maintainAgreementDTO.getAgreementDTO().getProvidentFundBeneficiariesDTO().getProvidentFundBeneficiaryDetailsList().isEmpty() 
                            && providentFundComponent[0].getRoleListOfKind(RoleKindEnumeration._BENEFICIARY)!=null){
                		beneficiaryRole = providentFundComponent[0].getRoleListOfKind(RoleKindEnumeration._BENEFICIARY);
                		//Set end date to exisitng beneficiary role
                		if(beneficiaryRole!=null && beneficiaryRole.getRoles()!=null && beneficiaryRole.getRoles().length>0){
                			for(AgreementRoleDO amgtRoleDO : beneficiaryRole.getRoles()){
                				if(amgtRoleDO.getEndDate()==null){
                					amgtRoleDO.setEndDate(new java.sql.Date(new java.util.Date().getTime()));
                				}                            	
                			}	
                			System.out.println("Kind : "+beneficiaryRole.getKind()+"Desc : "+beneficiaryRole.getDescription()+"Size : "+beneficiaryRole.getRoles().length);			
                        }
                	}    					
                }
            } catch (KindNotFoundException e) {
                // A lookup by an unknown component or role kind is only logged, so execute returns
                // normally and leaves the agreement as it was.
                logger.error(e.getMessage());
            }
        }
    }

    /**
     * Gets the MaintainAgreementDTO from logic context
     *
     * @param logicContext
     * @return
     * @throws LogicExecutionException
     */
    private MaintainAgreementDTO getMaintainAgreementDTO(LogicContext logicContext) throws LogicExecutionException {
        // The lookup of the typed GUI request is left to the inherited getGuiRequestObject; its
        // LogicExecutionException passes on to execute's caller.
        return getGuiRequestObject(logicContext, MaintainAgreementDTO.class);
    }

    /**
     * No transaction logger is provided for this class
     *
     * @return null
     */
    @Override
    protected Logger getLogger() {
        return null;
    }
}
