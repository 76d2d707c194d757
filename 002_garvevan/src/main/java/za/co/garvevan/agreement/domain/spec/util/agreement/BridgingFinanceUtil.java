/*
 * Adds or refreshes a bridging finance component on an agreement from the values a request
 * captured, then opens a matching account and links it to the agreement in both directions.
 * createBridgingFinanceComponent reuses the first existing component of that kind. Otherwise it
 * builds an empty one from the agreement's specification through createEmptyOnlyActualPartOfKind
 * and, for an active agreement, moves it to an active status. It then copies the end date and
 * amount onto the component, publishes values into the LogicContext for later logic, and creates
 * the account through AccountUtil. The agreement side of the link goes through
 * addAccountRoleOnAgreementSetStartDate and addRole, while the account side gets an AccountRoleVO
 * whose role player is the agreement.
 */
package za.co.garvevan.agreement.domain.spec.util.agreement;

import java.util.Date;
import java.util.HashMap;

import org.apache.log4j.Logger;

import za.co.garvevan.account.domain.vo.AccountRoleVO;
import za.co.garvevan.account.domain.vo.AccountVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.common.exceptions.SpecificationViolationException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.ComponentListDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.domain.spec.ComponentListSpecDO;
import za.co.garvevan.agreement.domain.spec.SpecificationDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.account.AccountUtil;
import za.co.garvevan.agreement.service.AgreementLocalServices;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.ObjectReference;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.type.SRSType;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.gui.RequestValuesVO;

public class BridgingFinanceUtil {
	
	/**
	 * Shared by all static methods; only the entry method logs through it, the component factory
	 * prints to standard output instead.
	 */
	static Logger logger = Logger.getLogger(BridgingFinanceUtil.class);	
	/**
	 * These boxed kinds are the keys under which the request's property map holds the end date,
	 * start date and amount.
	 */
	public static final Integer GUI_END_DATE     = new Integer(PropertyKind.ENDDATE);
	public static final Integer GUI_START_DATE = new Integer(PropertyKind.STARTDATE);
	public static final Integer GUI_AMOUNT = new Integer(PropertyKind.AMOUNT);

	
	public static OnlyActualDO createBridgingFinanceComponent(  ApplicationContext appContext, 
	                                                            OnlyActualDO agreement, 
	                                                            RequestDO request,
	                                                            LogicContext logicContext) 
	    throws LogicExecutionException {

	    // Determine whether to Create a New Bridging Finance Component or re-start an existing one
	    boolean createComponent = true;
	    // Stays null until an existing component is found or a new one is created, and one of the
	    // two always happens before it is used.
	    OnlyActualDO component = null;
	    try {
		        // A missing kind surfaces as KindNotFoundException rather than an empty array, so
		        // both outcomes mean a new component is needed.
		        OnlyActualDO[] existingComponent = 
	              agreement.getComponentsOfKind(ComponentKind.BRIDGING_FINANCE_COMPONENT);
	            // With several existing components, only the first is reused and the rest are left
	            // untouched.
	            if ( existingComponent.length > 0 ) {
	                 createComponent = false;
	                 component = existingComponent[0];
	            }
	    }
	    catch (KindNotFoundException e) { } // no existing bridging finance component
	    logger.info( "Create Bridging finance component  createNewComponent=" + createComponent );
	    // The request values must already be stored under this exact attribute name as a
	    // RequestValuesVO; a missing attribute fails when the property map is read.
	    RequestValuesVO values = (RequestValuesVO)
	        logicContext.getAttribute( "za.co.garvevan.intermediary.logiccontext.requestvaluesvo" );

	    HashMap guiValues = values.getPropertyMap();
	    // Read before the branch because the same start date sets the new component's start, the
	    // account's opening date and the role start date, so it must be present on every call.
	    Date startDate = (Date) guiValues.get(GUI_START_DATE);
	    
	    // Create the Bridging Finance Component
		
		
		if ( createComponent ) {
			component = createEmptyOnlyActualPartOfKind(appContext,ComponentKind.BRIDGING_FINANCE_COMPONENT,agreement);
			// Only a newly created component is published under COMPONENT_PART; a reused one is
			// not.
			logicContext.setAttribute( LogicContextValue.COMPONENT_PART, new OnlyActualDOSerialized( component  ) );
			((AgreementDO)component).setStartDate(new java.sql.Date(startDate.getTime()));
			// The agreement status name is matched case-insensitively, so "ACTIVE" and "active"
			// both qualify.
			if(agreement.getCurrentStatus().getName().equalsIgnoreCase("Active") ){
				ActualLifecycleStatus lifeSt;
				component.getCurrentStatus().getValidTransitions();
				ActualLifecycleStatus lifeCycle[] = component.getCurrentStatus().getValidTransitions();
				// Every valid transition named Active is applied in turn; if none is offered, the
				// component keeps the status it was created with.
				for(int i = 0; i<lifeCycle.length; i++){
					lifeSt = lifeCycle[i];
					if("Active".equalsIgnoreCase(lifeSt.getName())){
						component.setCurrentStatus(lifeSt);	
					}
					
				}
			}
			
			logger.info( "Added bridging finance to top level agreement (" 
		            + agreement.getObjectOid() + ").  Component set to " 
		            + component.getCurrentStatus().getName() );
		}
	    // The end date is applied to both new and reused components, so a request can extend or
	    // shorten an existing facility.
	    Date endDate = (Date) guiValues.get(GUI_END_DATE);
	    if ( endDate != null ) {
	        ((AgreementDO)component).setEndDate(new java.sql.Date(endDate.getTime()));
	    } else {
	            // A missing end date clears any earlier one and, for a component named exactly
	            // "Terminated", revives it. For example, a reused terminated component with no end
	            // date in the request ends up open-ended and Active, if that transition is
	            // offered.
	            AgreementDO agDO = (AgreementDO)component;
	            agDO.setEndDate(null);
	            if(agDO.getCurrentStatus() != null && 
	               "Terminated".equals( agDO.getCurrentStatus().getName() ) ) {
		               ActualLifecycleStatus lifeSt;
		               ActualLifecycleStatus lifeCycle[] = agDO.getCurrentStatus().getValidTransitions();
		               for(int i = 0; i<lifeCycle.length; i++) {
		            	   lifeSt = lifeCycle[i];
		            	   if("Active".equals( lifeSt.getName())){
		            		   agDO.setCurrentStatus(lifeSt);  
		            	   }
		               }
	               }
	        }
	    // The amount is taken from the map without a null check and is written both to the
	    // component and into the LogicContext.
	    CurrencyAmount amount = (CurrencyAmount) guiValues.get(GUI_AMOUNT);
	    PropertyUtil.setCurrencyAmountPropertyOfKind( component, PropertyKind.TOTAL_AMOUNT, amount);
	    logicContext.setAttribute( LogicContextValue.TOTAL_AMOUNT, amount );
	        

		    // Create Bridging Finance Account
    
	    ObjectReference  accountRolePlayerRefToAgreement= new ObjectReference();
		// The agreement's three identifiers become the role player on the account-side role
		// created at the end.
		accountRolePlayerRefToAgreement.setComponentOid(agreement.getComponentOid());
		accountRolePlayerRefToAgreement.setTypeOid(agreement.getTypeOid());
		accountRolePlayerRefToAgreement.setObjectOid(agreement.getObjectOid());
	    // A new account is opened on every call, including when an existing component was reused.
	    AccountVO bridgingFinanceAccount = createAccount( appContext, 
	                                                      "Bridging Finance", 
	                                                      startDate, 
	                                                      SRSType.BRIDGINGFINANCEACCOUNT );

	    // When the agreement already has one role of this kind, that role is reused, pointed at the
	    // new account, and its start date is moved to this start date.
	    addAccountRoleOnAgreementSetStartDate( bridgingFinanceAccount,
	            							   (AgreementDO)agreement,
	            							   RoleKindEnumeration.BRIDGINGFINANCEACCOUNT.getValue(),
	            							   new java.sql.Date(startDate.getTime()));
	    
	    // Mirrors the agreement role from the account's side: the account is the context and the
	    // agreement plays the role.
	    AccountRoleVO accountRoleVO = new AccountRoleVO();
		accountRoleVO.setRolePlayer(accountRolePlayerRefToAgreement);
		accountRoleVO.setContext(bridgingFinanceAccount.getObjectReference());
		accountRoleVO.setTypeOid(SRSType.ACCOUNT);
	    AccountUtil.createAccountRole( appContext, accountRoleVO );
	    return component;
	}
	
	
	/**
	 * The account is named and typed by the caller and opened on the given date; AccountUtil
	 * returns the stored AccountVO that the caller then links.
	 */
	private static AccountVO createAccount(  ApplicationContext context, 
	                                         String AccountName, 
	                                         Date openingDate, 
	                                         long accountType) throws LogicExecutionException {
	   
	    //Create Account
	    AccountVO accountVO = new AccountVO();
	    accountVO.setName(AccountName);
	    accountVO.setOpeningDate(openingDate);
	    accountVO.setTypeOid(accountType);
	    return AccountUtil.createAccount(context, accountVO);
	}

	/**
	 * Converts the account's identifiers into an agreement reference and always sets the role
	 * start date, whether addRole returned a reused role or a new one.
	 */
	private static AgreementRoleDO addAccountRoleOnAgreementSetStartDate( AccountVO accountVO,
            AgreementDO agreementDO, int accountTypeRole,
            java.sql.Date roleStartDate) throws LogicExecutionException {

	AgreementRoleDO agreementRoleDO = null;
	AgreementObjectReference accRolePlayerRef =
	new AgreementObjectReference( accountVO.getComponentOid(), 
	                              accountVO.getTypeOid(), 
	                              accountVO.getObjectOid());
	agreementRoleDO = addRole(agreementDO,accRolePlayerRef,accountTypeRole);
	agreementRoleDO.setStartDate(roleStartDate);
	return agreementRoleDO;
	}

	/**
	 * Returns the single existing role of the kind with its role player replaced by rolePlayerRef,
	 * or adds one for rolePlayerRef when none exists. Two or more roles of the kind raise a
	 * LogicExecutionException.
	 */
	private static AgreementRoleDO addRole( AgreementDO agreementDO, 
	                                        AgreementObjectReference rolePlayerRef, 
	                                        int kind) 
	    throws LogicExecutionException {
	    AgreementRoleDO agreementRoleDO = null;
	    AgreementRoleDO[] agreementRoleDOs =
	    AgreementUtil.getRoleOfKind( agreementDO, kind );
	    
	    // Zero roles adds one, exactly one is repointed, and more than one is treated as a
	    // specification violation.
	    if ( agreementRoleDOs.length == 0 )
	    	agreementRoleDO = AgreementUtil.addRoleOfKind( agreementDO, kind, rolePlayerRef );
	    else if ( agreementRoleDOs.length == 1 ) {
	    	agreementRoleDO = agreementRoleDOs[ 0 ];
	    	agreementRoleDO.setRolePlayerRef( rolePlayerRef );
	    }
	    else if ( agreementRoleDOs.length > 1 )
	        throw (LogicExecutionException) ExceptionUtils.getInstance().add(
	            new SpecificationViolationException(),
	            "More than One Active Role Of Kind " + kind + " Exists for Agreement", 
	            0,
	            ExceptionUtils.ERROR,
	            LogicExecutionException.class);
	    
	    return agreementRoleDO;
	}
	
	/**
	 * Creates a component of the specified kind 
	 * 
	 * @param kind kind of component to be created
	 * @return OnlyActualDO component created for the specified kind
	 */
	public static OnlyActualDO createEmptyOnlyActualPartOfKind(
	                                                           ApplicationContext appContext,
	                                                           int kind, 
	                                                           OnlyActualDO parentOnlyActualDO )
	{
	    
	    // Only assigned once the part is created; every failure path leaves through the catch
	    // below instead of returning.
	    OnlyActualDO partOnlyActual = null; 
	    try
	    {
	        System.out.println("------- Creating component on the top level agreement------------");
	        
	        AgreementLocalServices agreementService = null;
	        
	        //get spec from actual
	        SpecificationDO specificationDO = parentOnlyActualDO.getSpecification();
	        // The parent must already hold a component list of this kind, since
	        // addNewComponentOfKind later places the new part in it.
	        ComponentListDO componentList = parentOnlyActualDO.getComponentListOfKind(kind);
	        componentList.getFirstEmptyComponent();
	        
	        
	        ComponentListSpecDO componentListSpecDO = specificationDO.getComponentListSpecOfKind( kind );
	        // A kind the specification does not define raises a SpecificationViolationException,
	        // which the catch below rewraps.
	        if ( componentListSpecDO == null )
	        {
	            //throw exception as this component is not defined in the spec for this actual   
	            SpecificationViolationException sve = new SpecificationViolationException();
	            throw sve;
	        }
	        
	        // The child's own specification, not the parent's, is used to build the part, so the
	        // part gets the component's own structure.
	        SpecificationDO componentSpec = componentListSpecDO.getComponentSpec();
	        
	        agreementService = AgreementLocalServices.AGREEMENT;
	        
	        // The part is built from the component specification through the shared local
	        // agreement service.
	        partOnlyActual = componentSpec.createActual( agreementService, false );
	        
	        //component is empty as no actual parts created 
	        partOnlyActual.setEmpty( true );


	        // Attaching the part to the parent is what makes getComponentsOfKind find it on a
	        // later call.
	        parentOnlyActualDO.addNewComponentOfKind( kind, partOnlyActual);

	        
	        System.out.println("------- Component created on the top level agreement------------");
	        return partOnlyActual;
	    }
	    catch ( Exception e )
	    {
	        // Any failure, including the specification violation above, is rethrown as a fatal
	        // SystemException; because the method declares no checked exceptions, SystemException
	        // must be unchecked and passes through the LogicExecutionException clause of the
	        // caller.
	        throw (SystemException) ExceptionUtils.getInstance().add(e, 
	               e.getMessage(), 0, ExceptionUtils.FATAL, SystemException.class);
	    }
	}
}
