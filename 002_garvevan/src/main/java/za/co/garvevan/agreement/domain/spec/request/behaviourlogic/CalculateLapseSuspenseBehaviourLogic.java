/*
 * Runs one lapse suspense cycle for the component targeted by the request. It records the
 * component, its agreement, the request, the first-year-commission component and the two account
 * role players in the logic context. It stamps the calculation period on the request and runs the
 * balance and service-rendered calculations. If the agreement is not active, it may raise a
 * terminate request and then stops. Otherwise it raises a transfer-in, adds its amount to the
 * balance, and raises a transfer-out that carries the new balance.
 */
package za.co.garvevan.agreement.domain.spec.request.behaviourlogic;

import java.util.Date;

import za.co.garvevan.agreement.common.exceptions.LogicExecutionException;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.LogicContextValue;
import za.co.garvevan.agreement.domain.spec.util.agreement.CalculateIncentivesUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualDOSerialized;
import za.co.garvevan.agreement.domain.spec.util.agreement.OnlyActualUtil;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.agreement.CalculationKind;
import za.co.garvevan.srs.util.agreement.ComponentKind;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.agreement.RequestKind;
import za.co.garvevan.srs.util.agreement.RoleKind;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewRow;

/**
 * Calculates the lapse suspense account balance and raises the transfer or terminate requests.
 */
public class CalculateLapseSuspenseBehaviourLogic extends AbstractLapseSuspenseBehaviour {

    public void execute(final ApplicationContext appContext, final RequestDO request, final LogicContext logicContext) throws LogicExecutionException {
		System.out.println("Starting Lapse Suspense Behaviour"); 
		final RequestDO calcLapseSuspenseRequest = request;
        // The request's target is the lapse suspense component, and the agreement is found as the
        // composite above it.
        final AgreementDO component = (AgreementDO) OnlyActualUtil.getTargetActual(request);
        final AgreementDO agreement = (AgreementDO) OnlyActualUtil.getCompositeOnlyActual(component);
        System.out.println("Starting Lapse Suspense Behaviour for "+agreement.getObjectOid()); 
        if( agreement.getObjectOid() == 126869913L ) {
        	System.out.println("AED: "+agreement.getEndDate()+" CED: "+component.getEndDate());
        }
        final OnlyActualDO fycComponent = CalculateIncentivesUtil.getBasePrimaryMeasureComponent(agreement, ComponentKind.FIRST_YEAR_COMMISSION);
        // Only the first role of each kind is used, so the agreement must hold at least one
        // current account role and one lapse suspense account role.
        final AgreementRoleDO currentAccountRole = OnlyActualUtil.getRolesOfKind(agreement, RoleKind.CURRENT_ACCOUNT)[0];
        final AgreementRoleDO lapseSuspenseAccountRole = OnlyActualUtil.getRolesOfKind(agreement, RoleKind.LAPSE_SUSPENSE_ACCOUNT)[0];
        
        // Of the two calculations run below, only the balance calculation is handed this logic
        // context, so these entries are there for it.
        logicContext.setAttribute(LogicContextValue.LAPSE_SUSPENSE_COMPONENT, new OnlyActualDOSerialized(component));
        logicContext.setAttribute(LogicContextValue.AGREEMENT, new OnlyActualDOSerialized(agreement));
        logicContext.setAttribute(LogicContextValue.LAPSE_SUSPENSE_REQUEST, new OnlyActualDOSerialized(request));
        logicContext.setAttribute(LogicContextValue.FYC_COMPONENT, new OnlyActualDOSerialized(fycComponent));        
        logicContext.setAttribute(LogicContextValue.LAPSE_SUSPENSE_ACCOUNT, lapseSuspenseAccountRole.getRolePlayerRef());
        logicContext.setAttribute(LogicContextValue.CURRENT_ACCOUNT, currentAccountRole.getRolePlayerRef());
        
        // The schedule date comes from the application context's custom properties and picks the
        // processing period row.
        final Date scheduleDate = (Date)appContext.getCustomProperty("scheduleDate");
        final CalculationDateViewRow calculationDateRow = IncentiveAgreementRatingUtil.getProcessingDate(appContext, scheduleDate, new Long(6l));
        final Date calcPeriodStartDate = calculationDateRow.getFirstDayOf();
        final Date calcPeriodEndDate = calculationDateRow.getLastDayOf();
        // Both period dates are stored on the request, so the calculations can read them and every
        // secondary request raised later receives a copy.
        PropertyUtil.setDatePropertyOfKind(calcLapseSuspenseRequest, PropertyKind.CALCULATION_PERIOD_END_DATE, calcPeriodEndDate);
        PropertyUtil.setDatePropertyOfKind(calcLapseSuspenseRequest, PropertyKind.CALCULATION_PERIOD_START_DATE, calcPeriodStartDate);
        OnlyActualUtil.performCalculationOfKind(calcLapseSuspenseRequest, appContext, CalculationKind.LAPSE_SUSPENSE_ACCOUNT_BALANCE, null, logicContext);
        OnlyActualUtil.performCalculationOfKind(calcLapseSuspenseRequest, appContext, CalculationKind.SERVICE_RENDERED_CALCULATION, null);
       
        // For any status other than "Active", a terminate request is raised only if the component
        // has no end date yet, and the method returns in both cases, so no transfers happen.
        if (!agreement.getCurrentStatus().getName().equals("Active")) {
        	if( component.getEndDate() == null ) {
        		System.out.println("No End Date -- Terminating ");
           		raiseAndExecuteLapseSuspenseRequestOfKind( appContext, calcLapseSuspenseRequest, RequestKind.LAPSE_SUSPENSE_TERMINATE);
        	} else {
        		System.out.println("Component already Terminated");
        	}
        	return;
        }
	   	//raise Transfer Request	  
	   	RequestDO transferIn = raiseAndExecuteLapseSuspenseRequestOfKind(appContext, calcLapseSuspenseRequest, RequestKind.LAPSE_SUSPENSE_TRANSFER_IN);

	   	// Recalculate LSA 
	   	System.out.println("Recalculating the balance");
	   	// This is the balance held on the request before the transfer-in. The transfer-in request
	   	// was given a copy of this same value.
	   	final CurrencyAmount balance = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext,calcLapseSuspenseRequest, PropertyKind.LAPSE_SUSPENSE_ACCOUNT_BALANCE);
	   	System.out.println("Original balance: "+balance);
	   	final CurrencyAmount transferAmount = PropertyUtil.getCurrencyAmountPropertyOfKind(appContext,transferIn, PropertyKind.AMOUNT);
	     		
	   	// The sum is always labelled ZAR. For example, a balance of 100.00 and a transfer amount
	   	// of 25.00 give 125.00.
	   	final CurrencyAmount newBalance = new CurrencyAmount(balance.getValue().add(transferAmount.getValue()),CurrencyEnum.ZAR);	 
	   	System.out.println("New balance: "+newBalance);
	   	
	   	// *Populate Monthly Balance values 
	   	PropertyUtil.setCurrencyAmountPropertyOfKind(calcLapseSuspenseRequest, PropertyKind.LAPSE_SUSPENSE_ACCOUNT_BALANCE, newBalance);
		  
	   	// The new balance must be written to the request first, because the transfer-out copies
	   	// the request's balance property when it is created.
	   	raiseAndExecuteLapseSuspenseRequestOfKind(appContext, calcLapseSuspenseRequest, RequestKind.LAPSE_SUSPENSE_TRANSFER_OUT);
		  
	   	System.out.println("Calculate Lapse Suspense Behaviour executed");
	}
	

    /**
     * Builds a secondary request of the given kind and copies in the period dates, months of
     * service and balance. It gives it the target's request and requested dates and the current
     * time as its executed date. It executes the request at once and returns it, so the caller can
     * read results such as its AMOUNT.
     */
    private RequestDO raiseAndExecuteLapseSuspenseRequestOfKind(final ApplicationContext appContext,final RequestDO targetRequest,final int requestKind) throws LogicExecutionException {
        final RequestDO newRequest =
                createSecondaryRequest(appContext, targetRequest,
                        targetRequest.getRequestedDate(), requestKind);
        copyPropertyOfKind(appContext, targetRequest, newRequest, PropertyKind.CALCULATION_PERIOD_START_DATE);
        copyPropertyOfKind(appContext, targetRequest, newRequest, PropertyKind.CALCULATION_PERIOD_END_DATE);
        copyPropertyOfKind(appContext, targetRequest, newRequest, PropertyKind.MONTHS_SERVICE_RENDERED);
        copyPropertyOfKind(appContext, targetRequest, newRequest, PropertyKind.LAPSE_SUSPENSE_ACCOUNT_BALANCE);
        newRequest.setRequestDate(targetRequest.getRequestDate());
        newRequest.setRequestedDate(targetRequest.getRequestedDate());
        newRequest.setExecutedDate(new java.sql.Date(new Date().getTime()));
        // The request runs with this behaviour's own logic context. When the protected entry point
        // is used, that is the same context that received the attributes set in execute.
        OnlyActualUtil.execute(appContext, newRequest, (LogicContext)this.getLogicContext());
        return newRequest;
    }

    /**
     * The value is moved as read, with no conversion, so the source and target share the same
     * property kind.
     */
    private void copyPropertyOfKind(final ApplicationContext appContext, final RequestDO sourceRequest, final RequestDO targetRequest, final int kind) {
        PropertyUtil.setValueOfPropertyOfKind(targetRequest, kind, PropertyUtil.getValueOfPropertyOfKind(appContext, sourceRequest, kind));
    }

	/**
	 * Adapts the base class's two-argument entry point to the three-argument one, supplying this
	 * behaviour's logic context.
	 */
	@Override
	protected void execute(ApplicationContext appContext, RequestDO request)
			throws SystemException, LogicExecutionException {
		this.execute(appContext, request, (LogicContext)this.getLogicContext());
	}

}
