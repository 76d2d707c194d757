/*
 * Builds a secondary request from an incentive request. It finds a component of a given kind,
 * raises an empty request of that component's first available request kind, fills in its dates and
 * calculation-period properties, and raises it on that component. create reaches the component
 * through the incentive request's incentive level component and carries over its secondary entry
 * reference. findAndCreate looks the component up from the top-level actual, and first overwrites
 * the incentive request's executed date with its requested date. Both throw SystemException when a
 * component is missing or the request kind is unavailable, and execute runs a built request
 * against a copied application context.
 */
package za.co.garvevan.agreement.domain.spec.util.agreement;

import java.util.Date;

import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.logic.LogicContext;
import za.co.garvevan.agreement.domain.spec.util.rating.IncentiveAgreementRatingUtil;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.BigDecimalUtil;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.common.ApplicationContextCopier;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewRow;

/**
 * This utility helps to create secondary measure-requests or measures.
 */
public class SecondaryMeasureFactory {

    /**
     * The constructor is private, so the class is not instantiated from outside and its static
     * methods are called on the class itself.
     */
    private SecondaryMeasureFactory() {
    }

    /**
     * Goes from the incentive request to its incentive level component, then to that component's
     * child of the given kind. The new request is raised on that child and returned, with its
     * calculation period looked up from the incentive request's CALCULATION_PERIOD_END_DATE.
     */
    public static RequestDO create(ApplicationContext appContext, RequestDO incentiveRequest, int secondaryIncentiveComponentKind) {
        /*
         * Get the incentive level component of the request
         */
        OnlyActualDO incentiveLevelComponent = CalculateIncentivesUtil.getIncentiveLevelComponent(incentiveRequest);
        if (incentiveLevelComponent == null) {
            throw new SystemException("Incentive level component not found for incentive request: " + incentiveRequest.getAgreementObjectReference(),
                    0, ExceptionUtils.ERROR);
        }
        /*
         * Then get secondary component from the incentive level component
         */
        OnlyActualDO secondaryIncentiveComponent = OnlyActualUtil.getComponentOfKind(incentiveLevelComponent, secondaryIncentiveComponentKind);
        if (secondaryIncentiveComponent == null) {
            throw new SystemException("Secondary incentive component of kind: " + secondaryIncentiveComponentKind + " not found for incentive level component: "
                    + incentiveLevelComponent.getAgreementObjectReference(), 0, ExceptionUtils.ERROR);
        }
        /*
         * Check if the request required is available...
         */
        int secondaryIncentiveRequestKind = secondaryIncentiveComponent.getAvailableRequestSpecs(appContext)[0].getKind();
        // Only the first spec from getAvailableRequestSpecs decides the request kind; if that
        // array is empty, the index on the line above throws ArrayIndexOutOfBoundsException before
        // this check runs.
        boolean isSecondaryIncentiveRequestAvailable = OnlyActualUtil.isRequestAvailable(appContext, secondaryIncentiveComponent,
                secondaryIncentiveRequestKind);
        if (!isSecondaryIncentiveRequestAvailable) {
            throw new SystemException("Secondary incentive request of kind: " + secondaryIncentiveRequestKind + " is unavailable for the secondary component: "
                    + secondaryIncentiveComponent.getAgreementObjectReference(), 0, ExceptionUtils.ERROR);
        }
        // The entry reference below is read as a Long from SECONDARY_ENTRY_REFERENCE on the
        // incentive request and later written unchanged to ENTRY_REFERENCE on the new request.
        Date executedDate = incentiveRequest.getExecutedDate();
        // get required secondary properties from calcrequest
        Long incentiveRequestSecondaryEntryRef = (Long) PropertyUtil.getLongValuePropertyOfKind(appContext, incentiveRequest,
                PropertyKind.SECONDARY_ENTRY_REFERENCE);
        // The request is only raised empty here; every date and property below is set on it before
        // raiseRequest hands it to the component at the end.
        RequestDO secondaryRequest = (RequestDO) OnlyActualUtil.raiseEmptyRequestOfKind(appContext, secondaryIncentiveComponent, secondaryIncentiveRequestKind);
        /* set some essential request date properties */
        secondaryRequest.setRequestDate(DateUtil.getCurrentTimeSql());
        // The request date is the current time, while the requested and executed dates are taken
        // from the incentive request, with the executed date converted to java.sql.Date.
        secondaryRequest.setRequestedDate(incentiveRequest.getRequestedDate());
        secondaryRequest.setExecutedDate(DateUtil.utilToSqlDate(executedDate));
        /*
         * get calculation dates using calculation view after setting required
         * property
         */
        Date calcEndDate = PropertyUtil.getDatePropertyOfKind(appContext, incentiveRequest, PropertyKind.CALCULATION_PERIOD_END_DATE);
        System.out.println("$$$$$$calc end  date = " + calcEndDate);
        // The period lookup is keyed on the incentive request's period end date, not its executed
        // date, and receives the secondary request whose dates were just set; the returned row
        // supplies the first and last day written below.
        CalculationDateViewRow calculationDateRow = IncentiveAgreementRatingUtil.getProcessingDate(appContext, calcEndDate, secondaryRequest);
        // populate the calculation start and end dates as properties
        Date calcPeriodStartDate = calculationDateRow.getFirstDayOf();
        Date calcPeriodEndDate = calculationDateRow.getLastDayOf();
        // set the calculation period start and end dates
        PropertyUtil.setDatePropertyOfKind(secondaryRequest, PropertyKind.CALCULATION_PERIOD_START_DATE, calcPeriodStartDate);
        PropertyUtil.setDatePropertyOfKind(secondaryRequest, PropertyKind.CALCULATION_PERIOD_END_DATE, calcPeriodEndDate);
        // set the zero incentive paid ytd
        if (PropertyUtil.isPropertyOfKindAvailable(appContext, secondaryRequest, PropertyKind.INCENTIVE_PAID_YTD)) {
            // INCENTIVE_PAID_YTD is set to zero only when the new request offers that property, so
            // requests without it are left as raised.
            PropertyUtil.setValueOfPropertyOfKind(secondaryRequest, PropertyKind.INCENTIVE_PAID_YTD, BigDecimalUtil.ZERO_AMOUNT);
        }
        /* set the entry reference */
        PropertyUtil.setValueOfPropertyOfKind(secondaryRequest, PropertyKind.ENTRY_REFERENCE, incentiveRequestSecondaryEntryRef);
        /* raise the request on the component */
        OnlyActualUtil.raiseRequest(secondaryIncentiveComponent, appContext, secondaryRequest);
        return secondaryRequest;
    }
    
    /**
     * Unlike create, this gets the component through findComponent from the top-level actual
     * instead of from the incentive level component, and it sets no ENTRY_REFERENCE on the new
     * request.
     */
    public static RequestDO findAndCreate(ApplicationContext appContext, RequestDO incentiveRequest, int secondaryIncentiveComponentKind) {
        /*
         * Get the top level component of the request
         */
        
        OnlyActualDO topLevel = CalculateIncentivesUtil.getTopLevelActual(incentiveRequest);

        if (topLevel == null) {
            throw new SystemException("Top level component not found for request: " + incentiveRequest.getAgreementObjectReference(), 0, ExceptionUtils.ERROR);
        }
        
        /*
         * Then find the secondary component under the top level component
         */
        OnlyActualDO secondaryIncentiveComponent = CalculateIncentivesUtil.findComponent(topLevel, secondaryIncentiveComponentKind);
        if (secondaryIncentiveComponent == null) {
            System.out.println("Could not find component of kind " + secondaryIncentiveComponentKind);
            throw new SystemException("Could not find component of kind " + secondaryIncentiveComponentKind + " for agreement: " + topLevel.getAgreementObjectReference(), 0, ExceptionUtils.ERROR);
        }
        
        /*
         * Check if the request required is available...
         */
        int secondaryIncentiveRequestKind = secondaryIncentiveComponent.getAvailableRequestSpecs(appContext)[0].getKind();
        boolean isSecondaryIncentiveRequestAvailable = OnlyActualUtil.isRequestAvailable(appContext, secondaryIncentiveComponent,
                secondaryIncentiveRequestKind);
        if (!isSecondaryIncentiveRequestAvailable) {
            throw new SystemException("Secondary incentive request of kind: " + secondaryIncentiveRequestKind + " is unavailable for the secondary component: "
                    + secondaryIncentiveComponent.getAgreementObjectReference(), 0, ExceptionUtils.ERROR);
        }

        // This changes the caller's incentive request: its executed date becomes its requested
        // date, and that value then feeds the secondary request's executed date and the period
        // lookup.
        incentiveRequest.setExecutedDate(incentiveRequest.getRequestedDate());
        
        Date executedDate = incentiveRequest.getExecutedDate();
        
        // now raise an empty request on this secondary component...
        RequestDO secondaryRequest = (RequestDO) OnlyActualUtil.raiseEmptyRequestOfKind(appContext, secondaryIncentiveComponent, secondaryIncentiveRequestKind);
        
        /* set some essential request date properties */
        secondaryRequest.setRequestDate(DateUtil.getCurrentTimeSql());
        secondaryRequest.setRequestedDate(incentiveRequest.getRequestedDate());
        // After the overwrite above, executedDate equals the requested date, so both dates on the
        // secondary request are the same, and the period lookup below is keyed on that date rather
        // than on a period-end property as in create.
        secondaryRequest.setExecutedDate(DateUtil.utilToSqlDate(executedDate));
        
        /*
         * get calculation dates using calculation view after setting required
         * property
         */
        
        CalculationDateViewRow calculationDateRow = IncentiveAgreementRatingUtil.getProcessingDate(appContext, executedDate, secondaryRequest);
        
        // populate the calculation start and end dates as properties
        Date calcPeriodStartDate = calculationDateRow.getFirstDayOf();
        Date calcPeriodEndDate = calculationDateRow.getLastDayOf();
        // set the calculation period start and end dates
        PropertyUtil.setDatePropertyOfKind(secondaryRequest, PropertyKind.CALCULATION_PERIOD_START_DATE, calcPeriodStartDate);
        PropertyUtil.setDatePropertyOfKind(secondaryRequest, PropertyKind.CALCULATION_PERIOD_END_DATE, calcPeriodEndDate);
        
        // set the zero incentive paid ytd
        if (PropertyUtil.isPropertyOfKindAvailable(appContext, secondaryRequest, PropertyKind.INCENTIVE_PAID_YTD)) {
            PropertyUtil.setValueOfPropertyOfKind(secondaryRequest, PropertyKind.INCENTIVE_PAID_YTD, BigDecimalUtil.ZERO_AMOUNT);
        }
        
        /* raise the request on the component */
        OnlyActualUtil.raiseRequest(secondaryIncentiveComponent, appContext, secondaryRequest);
        return secondaryRequest;

    }

    /**
     * Runs the secondary request through OnlyActualUtil.execute with a fresh LogicContext, against
     * the context returned by ApplicationContextCopier's copy of appContext; that copy, not
     * appContext, is returned.
     */
    public ApplicationContext execute(ApplicationContext appContext, RequestDO secondaryIncentiveRequest) {
        ApplicationContext secondaryContext = (ApplicationContext) ApplicationContextCopier.getInstance().copy(appContext);
        OnlyActualUtil.execute(secondaryContext, secondaryIncentiveRequest, new LogicContext());
        return secondaryContext;
    }

}
