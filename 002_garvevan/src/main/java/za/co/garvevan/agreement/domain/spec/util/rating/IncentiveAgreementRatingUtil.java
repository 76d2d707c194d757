/*
 * Fetches incentive rating tables (rates, manpower, targets, percentages, products, bonuses,
 * calculation dates and others) for an incentive request by working out which component and
 * agreement the request belongs to and asking IncentiveRatingUtil for the matching table. Most
 * lookups come in two forms: a short form takes only the request, walks targetActualPath to the
 * incentive component and agreementPath on to the agreement, then calls a longer form that takes
 * those objects explicitly. The longer form passes the request's executed date, the agreement's
 * reference and kind, and the component's kind to IncentiveRatingUtil. The only shared state is
 * the static navigation paths and the manpower cut-off date, all set once in static initializers.
 */
package za.co.garvevan.agreement.domain.spec.util.rating;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.domain.actual.AgreementDO;
import za.co.garvevan.agreement.domain.actual.OnlyActualDO;
import za.co.garvevan.agreement.domain.actual.RequestDO;
import za.co.garvevan.agreement.domain.spec.util.agreement.PropertyUtil;
import za.co.garvevan.agreement.srslogic.config.SRSLogicContext;
import za.co.garvevan.agreement.srslogic.config.SRSLogicHomeMetaDataFactory;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.srs.util.DateUtil;
import za.co.garvevan.srs.util.agreement.PropertyKind;
import za.co.garvevan.srs.util.rating.CachingRatingBPOFactory;
import za.co.garvevan.srs.util.rating.calculateincentives.ApplicableProductViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.BBFOverriderTable;
import za.co.garvevan.srs.util.rating.calculateincentives.BaseFeeViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.ConglomerateIdentificationViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.FMFBonusTable;
import za.co.garvevan.srs.util.rating.calculateincentives.IncentiveRatingUtil;
import za.co.garvevan.srs.util.rating.calculateincentives.ManpowerViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.ManpowerViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.MeasureViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.PercentageViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.ProductionOverriderTable;
import za.co.garvevan.srs.util.rating.calculateincentives.RateViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.RateViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.TargetViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.YearsOfServiceViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.YearsOfServiceViewTable;

/**
 * This class can be used if the agreement is a top level agreement/or servicing agent.
 */
public final class IncentiveAgreementRatingUtil {

    /**
     * First step of every walk: turns a request into the incentive component under rating. Its
     * result is cast to OnlyActualDO at each use, so a different result type fails with
     * ClassCastException.
     */
    private final static NavigationPath targetActualPath = new TargetActualNavigationPath();
    /**
     * The step that agreementPath is built from; no method here runs it directly.
     */
    private final static NavigationPath compositePath = new CompositeNavigationPath();

    /**
     * Leads from the incentive component to the agreement whose reference and kind key most
     * lookups. It is filled in the static block below before any method can run.
     */
    private final static NavigationPathChain agreementPath = new NavigationPathChain(2);

    static {
        // The chain holds two entries, both compositePath. Every result of running the chain is
        // cast to AgreementDO, so changing these entries changes which agreement every lookup in
        // this class is keyed on.
        agreementPath.add(compositePath);
        agreementPath.add(compositePath);
    }

    /**
     * Agreements whose start date is before this date go straight to manpower sequence 5 in
     * getManpowerSequence. It is assigned once in the static block below and not modified anywhere
     * in this class.
     */
    private final static java.util.Date MANPOWER_SEQUENCE_CUT_OFF_DATE;

    static {
        MANPOWER_SEQUENCE_CUT_OFF_DATE = DateUtil.toDate(2000, Calendar.JANUARY, 9);
    }

    /**
     * Checks whether the request's product is in the given table. The caller supplies the table,
     * so no path walk or rating lookup happens here.
     */
    public static boolean isProductInLife(
            ApplicationContext appContext,
            RequestDO distributePolicyEarning,
            ApplicableProductViewTable applicableProductList) {
        // The product is read as the integer value of the request's PRODUCT_REFERENCE property.
        return applicableProductList.isProductInLife(
                PropertyUtil.getIntegerPropertyOfKind(
                        appContext, distributePolicyEarning, PropertyKind.PRODUCT_REFERENCE));
    }

    public static CalculationDateViewTable getCalculationDate(
            ApplicationContext appContext,
            RequestDO incentiveRequest
    ) throws SystemException {
        // The component is found first because the agreement walk starts from it, not from the
        // request.
        OnlyActualDO incentiveComponent = (OnlyActualDO) targetActualPath.calculate(incentiveRequest);
        AgreementDO intermediaryAgreement = (AgreementDO) agreementPath.calculate(incentiveComponent);
        return getCalculationDate(appContext, incentiveRequest, incentiveComponent, intermediaryAgreement);
    }

    public static CalculationDateViewTable getCalculationDate(
            ApplicationContext appContext,
            RequestDO incentiveRequest,
            OnlyActualDO incentiveComponent,
            AgreementDO intermediaryAgreement
    ) throws SystemException {
        // The request's executed date, not its requested date, selects the table contents;
        // getRollingMonth is the only method here that also passes the requested date.
        return getIncentiveRatingUtil().getCalculationDate(
                appContext,
                incentiveRequest.getExecutedDate(),
                intermediaryAgreement.getAgreementObjectReference(),
                intermediaryAgreement.getKind(),
                incentiveComponent.getKind()
        );
    }

    public static ManpowerViewTable getManpower(
            ApplicationContext appContext,
            RequestDO incentiveRequest) throws SystemException {
        OnlyActualDO incentiveComponent = (OnlyActualDO) targetActualPath.calculate(incentiveRequest);
        AgreementDO intermediaryAgreement = (AgreementDO) agreementPath.calculate(incentiveComponent);
        return getManpower(appContext, incentiveRequest, incentiveComponent, intermediaryAgreement);
    }

    public static ManpowerViewTable getManpower(
            ApplicationContext appContext,
            RequestDO incentiveRequest,
            OnlyActualDO incentiveComponent,
            AgreementDO intermediaryAgreement) throws SystemException {
        // Takes the same five keys as getCalculationDate, only the IncentiveRatingUtil method
        // differs.
        return getIncentiveRatingUtil().getManPower(
                appContext,
                incentiveRequest.getExecutedDate(),
                intermediaryAgreement.getAgreementObjectReference(),
                intermediaryAgreement.getKind(),
                incentiveComponent.getKind());
    }

    public static RateViewTable getRate(
            ApplicationContext appContext,
            RequestDO incentiveRequest) throws SystemException {
        // Passes -1 as the property kind when the caller names none; what -1 selects is decided
        // inside IncentiveRatingUtil.
        return getRate(appContext, incentiveRequest, -1);
    }

    public static RateViewTable getRate(
            ApplicationContext appContext,
            RequestDO incentiveRequest,
            int propertyKind
    ) throws SystemException {
        OnlyActualDO incentiveComponent = (OnlyActualDO) targetActualPath.calculate(incentiveRequest);
        AgreementDO intermediaryAgreement = (AgreementDO) agreementPath.calculate(incentiveComponent);
        return getRate(appContext, incentiveRequest, incentiveComponent, intermediaryAgreement, propertyKind);
    }

    public static RateViewTable getRate(
            ApplicationContext appContext,
            RequestDO incentiveRequest,
            OnlyActualDO incentiveComponent,
            AgreementDO intermediaryAgreement,
            int propertyKind) throws SystemException {
        // The property kind is passed through unchanged after the four standard keys.
        return getIncentiveRatingUtil().getRate(
                appContext,
                incentiveRequest.getExecutedDate(),
                intermediaryAgreement.getAgreementObjectReference(),
                intermediaryAgreement.getKind(),
                incentiveComponent.getKind(),
                propertyKind);
    }

    public static RateViewTable getRate(
            ApplicationContext appContext,
            RequestDO incentiveRequest,
            OnlyActualDO incentiveComponent,
            AgreementDO intermediaryAgreement
    ) throws SystemException {
        // Same -1 default as the request-only form, for callers that already hold the component
        // and agreement.
        return getRate(appContext, incentiveRequest, incentiveComponent, intermediaryAgreement, -1);
    }

    public static ApplicableProductViewTable getApplicableProduct(
            ApplicationContext appContext,
            RequestDO incentiveRequest
    ) {
        OnlyActualDO incentiveComponent = (OnlyActualDO) targetActualPath.calculate(incentiveRequest);
        AgreementDO intermediaryAgreement = (AgreementDO) agreementPath.calculate(incentiveComponent);
        return getApplicableProduct(appContext, incentiveRequest, incentiveComponent, intermediaryAgreement);
    }

    /**
     * Takes the agreement before the component and only reorders the arguments for the overload
     * below; the lookup is the same.
     */
    public static ApplicableProductViewTable getApplicableProduct(
            ApplicationContext appContext,
            RequestDO incentiveRequest,
            AgreementDO topLevelAgreement,
            OnlyActualDO incentiveComponent
    ) {
        return getApplicableProduct(appContext, incentiveRequest, incentiveComponent, topLevelAgreement);
    }

    public static ApplicableProductViewTable getApplicableProduct(
            ApplicationContext appContext,
            RequestDO incentiveRequest,
            OnlyActualDO incentiveComponent,
            AgreementDO intermediaryAgreement
    ) {
        return getIncentiveRatingUtil().getApplicableProduct(
                appContext, incentiveRequest.getExecutedDate(),
                intermediaryAgreement.getAgreementObjectReference(), intermediaryAgreement.getKind(),
                incentiveComponent.getKind());
    }

    public static FMFBonusTable getFMFBonus(
            ApplicationContext appContext,
            RequestDO incentiveRequest
    ) {
        OnlyActualDO incentiveComponent = (OnlyActualDO) targetActualPath.calculate(incentiveRequest);
        AgreementDO intermediaryAgreement = (AgreementDO) agreementPath.calculate(incentiveComponent);
        // Skips the four-argument step and goes straight to the protected form with the raw keys
        // already pulled from the request and the walked objects.
        return getFMFBonus(
                appContext, incentiveRequest.getExecutedDate(),
                intermediaryAgreement.getAgreementObjectReference(), intermediaryAgreement.getKind(), incentiveComponent.getKind());
    }

    /**
     * Because the class is final, this protected form is reachable only from within this package.
     */
    protected static FMFBonusTable getFMFBonus(
            ApplicationContext appContext,
            Date processingDate,
            AgreementObjectReference intermediaryAgreementReference,
            int intermediaryAgreementKind,
            int incentiveProductKind) {
        return getIncentiveRatingUtil().getFMFBonus(
                appContext,
                processingDate,
                intermediaryAgreementReference,
                intermediaryAgreementKind,
                incentiveProductKind);
    }

    public static ProductionOverriderTable getProductionOverrider(
            ApplicationContext appContext,
            RequestDO incentiveRequest,
            long roleId) {
        OnlyActualDO incentiveComponent = (OnlyActualDO) targetActualPath.calculate(incentiveRequest);
        AgreementDO intermediaryAgreement = (AgreementDO) agreementPath.calculate(incentiveComponent);
        // roleId is not used in the walk; it is handed through unchanged as an extra key for the
        // overrider lookup.
        return getProductionOverrider(
                appContext,
                incentiveRequest.getExecutedDate(),
                intermediaryAgreement.getAgreementObjectReference(),
                intermediaryAgreement.getKind(),
                incentiveComponent.getKind(),
                roleId);
    }

    protected static ProductionOverriderTable getProductionOverrider(
            ApplicationContext appContext,
            Date processingDate,
            AgreementObjectReference intermediaryAgreementReference,
            int intermediaryAgreementKind,
            int incentiveProductKind,
            long roleId) {
        // Same five keys as the other lookups, plus roleId last.
        return getIncentiveRatingUtil().getProductionOverrider(
                appContext,
                processingDate,
                intermediaryAgreementReference,
                intermediaryAgreementKind,
                incentiveProductKind,
                roleId);
    }

    public static BBFOverriderTable getBBFOverrider(
            ApplicationContext appContext,
            RequestDO incentiveRequest
    ) {
        OnlyActualDO incentiveComponent = (OnlyActualDO) targetActualPath.calculate(incentiveRequest);
        AgreementDO intermediaryAgreement = (AgreementDO) agreementPath.calculate(incentiveComponent);
        // Like getFMFBonus, this goes directly to the protected form with the keys pulled out
        // here.
        return getBBFOverrider(
                appContext,
                incentiveRequest.getExecutedDate(),
                intermediaryAgreement.getAgreementObjectReference(),
                intermediaryAgreement.getKind(),
                incentiveComponent.getKind());
    }

    protected static BBFOverriderTable getBBFOverrider(
            ApplicationContext appContext,
            Date processingDate,
            AgreementObjectReference intermediaryAgreementReference,
            int intermediaryAgreementKind,
            int incentiveProductKind) {
        return getIncentiveRatingUtil().getBBFOverrider(
                appContext,
                processingDate,
                intermediaryAgreementReference,
                intermediaryAgreementKind,
                incentiveProductKind);
    }

    /**
     * @param conglomerateAgreement has to be the conglomerate agreement and not top level agreement.
     */
    public static ConglomerateIdentificationViewTable getConglomerateIdentification(
            ApplicationContext appContext,
            RequestDO incentiveRequest,
            AgreementDO conglomerateAgreement
    ) throws SystemException {
        // Only the component is found from the request; agreementPath is not run, because this
        // lookup is keyed on the conglomerate agreement passed in by the caller.
        OnlyActualDO incentiveComponent = (OnlyActualDO) targetActualPath.calculate(incentiveRequest);
        return getConglomerateIdentification(appContext, incentiveRequest, incentiveComponent, conglomerateAgreement);
    }

    /**
     * @param incentiveComponent component of the request that is under rating.
     * @param conglomerateAgreement has to be the conglomerate agreement and not top level agreement.
     */
    public static ConglomerateIdentificationViewTable getConglomerateIdentification(
            ApplicationContext appContext,
            RequestDO incentiveRequest,
            OnlyActualDO incentiveComponent,
            AgreementDO conglomerateAgreement
    ) throws SystemException {
        // Uses the conglomerate agreement's reference and kind where the other lookups use the
        // walked agreement's.
        return getIncentiveRatingUtil()
                .getConglomerateIdentification(
                        appContext,
                        incentiveRequest.getExecutedDate(),
                        conglomerateAgreement.getAgreementObjectReference(),
                        conglomerateAgreement.getKind(),
                        incentiveComponent.getKind());
    }

    /**
     * All members are static, so the constructor is private and no instance is made.
     */
    private IncentiveAgreementRatingUtil() {
    }

    public static MeasureViewTable getMeasure(
            ApplicationContext appContext,
            RequestDO incentiveRequest)
            throws SystemException {
        OnlyActualDO incentiveComponent = (OnlyActualDO) targetActualPath.calculate(incentiveRequest);
        AgreementDO intermediaryAgreement = (AgreementDO) agreementPath.calculate(incentiveComponent);
        return getMeasure(appContext, incentiveRequest, incentiveComponent, intermediaryAgreement);
    }

    public static MeasureViewTable getMeasure(
            ApplicationContext appContext,
            RequestDO incentiveRequest,
            OnlyActualDO incentiveComponent,
            AgreementDO intermediaryAgreement) throws SystemException {
        // Keys are the executed date, the agreement's reference and kind, and the component's
        // kind; no null checks are made first.
        return getIncentiveRatingUtil().getMeasure(
                appContext,
                incentiveRequest.getExecutedDate(),
                intermediaryAgreement.getAgreementObjectReference(), intermediaryAgreement.getKind(),
                incentiveComponent.getKind());

    }

    /**
     * Has no request-only form and no validation; measureType is passed as a sixth key to choose
     * which component kinds are returned.
     */
    public static List<Integer> getComponentKindsApplicable(
            ApplicationContext appContext,
            RequestDO incentiveRequest,
            OnlyActualDO incentiveComponent,
            AgreementDO intermediaryAgreement,
            int measureType) {
        return getIncentiveRatingUtil().getComponentKindsApplicable(
                appContext,
                incentiveRequest.getExecutedDate(),
                intermediaryAgreement.getAgreementObjectReference(), intermediaryAgreement.getKind(),
                incentiveComponent.getKind(), measureType);
    }

    public static PercentageViewTable getPercentage(
            ApplicationContext appContext,
            RequestDO incentiveRequest,
            OnlyActualDO incentiveComponent,
            AgreementDO intermediaryAgreement,
            int propertyKind) throws SystemException {
        // Throws NullPointerException with a message naming the first missing argument, before any
        // getter on a null argument could fail without one.
        validate(
                appContext,
                incentiveRequest,
                incentiveComponent,
                intermediaryAgreement);
        return getIncentiveRatingUtil().getPercentage(
                appContext,
                incentiveRequest.getExecutedDate(),
                intermediaryAgreement.getAgreementObjectReference(), intermediaryAgreement.getKind(),
                incentiveComponent.getKind(),
                propertyKind);
    }

    public static PercentageViewTable getPercentage(
            ApplicationContext appContext,
            RequestDO incentiveRequest,
            OnlyActualDO incentiveComponent,
            AgreementDO intermediaryAgreement) throws SystemException {
        // Uses the -1 property kind, as the other overloads do when none is named.
        return getPercentage(
                appContext,
                incentiveRequest,
                incentiveComponent,
                intermediaryAgreement,
                -1);
    }

    public static PercentageViewTable getPercentage(
            ApplicationContext appContext,
            RequestDO incentiveRequest,
            int propertyKind) throws SystemException {
        // The request is checked before the walk, so a null request fails with a named message
        // rather than inside targetActualPath. The overload called next checks again, which also
        // reports a walk that produced null.
        validate(appContext, incentiveRequest);
        OnlyActualDO incentiveComponent = (OnlyActualDO) targetActualPath.calculate(incentiveRequest);
        AgreementDO intermediaryAgreement = (AgreementDO) agreementPath.calculate(incentiveComponent);
        return getPercentage(appContext, incentiveRequest, incentiveComponent, intermediaryAgreement, propertyKind);
    }

    public static PercentageViewTable getPercentage(
            ApplicationContext appContext,
            RequestDO incentiveRequest) throws SystemException {
        // Shortest form: -1 property kind, then the checked walk above.
        return getPercentage(appContext, incentiveRequest, -1);
    }

    public static TargetViewTable getTarget(
            ApplicationContext appContext,
            RequestDO incentiveRequest,
            OnlyActualDO incentiveComponent,
            AgreementDO intermediaryAgreement
    ) throws SystemException {
        // Same named null checks as getPercentage, run before the request's executed date is read.
        validate(
                appContext,
                incentiveRequest,
                incentiveComponent,
                intermediaryAgreement);
        return getIncentiveRatingUtil().getTarget(
                appContext,
                incentiveRequest.getExecutedDate(),
                intermediaryAgreement.getAgreementObjectReference(), intermediaryAgreement.getKind(),
                incentiveComponent.getKind());
    }

    public static TargetViewTable getTarget(
            ApplicationContext appContext,
            RequestDO incentiveRequest) throws SystemException {
        // As in getPercentage, the context and request are checked before walking, and the
        // four-argument call checks the walked objects.
        validate(appContext, incentiveRequest);
        OnlyActualDO incentiveComponent = (OnlyActualDO) targetActualPath.calculate(incentiveRequest);
        AgreementDO intermediaryAgreement = (AgreementDO) agreementPath.calculate(incentiveComponent);
        return getTarget(
                appContext,
                incentiveRequest,
                incentiveComponent,
                intermediaryAgreement);
    }

    public static BaseFeeViewTable getBaseFee(
            ApplicationContext appContext,
            RequestDO incentiveRequest
    ) {
        // Unlike getTarget and getPercentage, the request is not checked before the walk. The
        // named null checks run only inside the four-argument form, after the walk has already
        // used the request.
        OnlyActualDO incentiveComponent = (OnlyActualDO) targetActualPath.calculate(incentiveRequest);
        AgreementDO intermediaryAgreement = (AgreementDO) agreementPath.calculate(incentiveComponent);
        return getBaseFee(
                appContext,
                incentiveRequest,
                incentiveComponent,
                intermediaryAgreement);
    }

    public static BaseFeeViewTable getBaseFee(
            ApplicationContext appContext,
            RequestDO incentiveRequest,
            OnlyActualDO incentiveComponent,
            AgreementDO intermediaryAgreement
    ) {
        // Checks all four arguments before reading the request's date and the agreement's keys.
        validate(
                appContext,
                incentiveRequest,
                incentiveComponent,
                intermediaryAgreement);
        return getIncentiveRatingUtil().getBaseFee(
                appContext,
                incentiveRequest.getExecutedDate(),
                intermediaryAgreement.getAgreementObjectReference(), intermediaryAgreement.getKind(),
                incentiveComponent.getKind());
    }

    public static YearsOfServiceViewTable getYearsOfService(ApplicationContext context, RequestDO incentiveRequest) {
        // The walked agreement is passed in the position the overload below calls
        // agreementComponent.
        OnlyActualDO incentiveComponent = (OnlyActualDO) targetActualPath.calculate(incentiveRequest);
        AgreementDO intermediaryAgreement = (AgreementDO) agreementPath.calculate(incentiveComponent);
        return getYearsOfService(context, incentiveRequest, incentiveComponent, intermediaryAgreement);
    }

    public static YearsOfServiceViewTable getYearsOfService(
            ApplicationContext context,
            RequestDO incentiveRequest,
            OnlyActualDO incentiveComponent,
            AgreementDO agreementComponent
    ) {
        // Keyed on whichever agreement is passed, so callers may use an agreement other than the
        // walked one.
        return getIncentiveRatingUtil().getYearsOfService(
                context,
                incentiveRequest.getExecutedDate(),
                agreementComponent.getAgreementObjectReference(), agreementComponent.getKind(),
                incentiveComponent.getKind());
    }

    public static YearsOfServiceViewRow getLongServiceBonus(
            ApplicationContext appContext,
            OnlyActualDO incentiveRequest,
            int years) {
        // The request is cast to RequestDO, so an OnlyActualDO that is not a RequestDO throws
        // ClassCastException before any lookup.
        YearsOfServiceViewTable yearsOfService = getYearsOfService(appContext, (RequestDO) incentiveRequest);
        // The table is searched for the row whose bounds take in the given number of years.
        return yearsOfService.getRowWithinBounds(years);
    }

    public static RateViewRow getMatchingRateElement(
            ApplicationContext appContext,
            BigDecimal rate,
            BigDecimal multiplier,
            boolean annual,
            OnlyActualDO incentiveRequestDO)
            throws SystemException {
        // Always uses the -1 property kind through the request-only getRate; the cast to RequestDO
        // fails the same way as in getLongServiceBonus.
        RateViewTable rateList = getRate(appContext, (RequestDO) incentiveRequestDO);
        // The row lookup takes annual before multiplier, the reverse of this method's parameter
        // order.
        return rateList.getRow(rate, annual, multiplier);
    }

    public static RateViewRow getMatchingRateElement(
            ApplicationContext appContext,
            BigDecimal rate,
            BigDecimal multiplier,
            boolean annual,
            OnlyActualDO incentiveRequestDO,
            int rate_propertykind)
            throws SystemException {
        // Same as the method above, but the caller's rate property kind replaces -1.
        RateViewTable rateList = getRate(
                appContext, (RequestDO) incentiveRequestDO, rate_propertykind);
        return rateList.getRow(rate, annual, multiplier);
    }

    public static ManpowerViewRow getManpowerElement(
            ApplicationContext appContext,
            int year,
            RequestDO incentiveRequest)
            throws SystemException {
        OnlyActualDO incentiveComponent = (OnlyActualDO) targetActualPath.calculate(incentiveRequest);
        // The walked agreement is the one whose indicators and start date set the manpower
        // sequence.
        AgreementDO requestsAgreement = (AgreementDO) agreementPath.calculate(incentiveComponent);
        return getManpowerElement(
                appContext,
                year,
                requestsAgreement,
                incentiveRequest);
    }

    /**
     * The sequence comes from contextAgreement, but the table is fetched with getManpower on the
     * request alone, which walks to the request's own agreement. So a contextAgreement other than
     * the walked one changes only the sequence, not the table searched.
     */
    public static ManpowerViewRow getManpowerElement(
            ApplicationContext appContext,
            int year,
            AgreementDO contextAgreement,
            RequestDO incentiveRequest)
            throws SystemException {
        // year is compared with the agreement's start year; see getManpowerSequence for the values
        // it can give.
        int manpower = getManpowerSequence(appContext, contextAgreement, year);
        ManpowerViewTable manpowerList = getManpower(appContext, incentiveRequest);
        // Picks the row whose sequence equals the computed number, for example 3 for an agreement
        // that started two years before year.
        return manpowerList.getRowBySequence(manpower);
    }

    /**
     * Works out the manpower sequence: 6 when retired, 7 when disabled, 5 when the agreement started
     * before the cut-off date, otherwise 1 to 5 by years since the agreement start year.
     */
    private static int getManpowerSequence(
            ApplicationContext appContext,
            AgreementDO contextAgreement,
            int incentiveProcessingYear) {

        // Writes the agreement's external reference to standard output on every call.
        System.out.println(" Proper Agreement code in ManpowerSequence : " + contextAgreement.getExternalReference());

        // Retirement is checked first, so an agreement that is both retired and disabled gets 6,
        // not 7.
        boolean retired = PropertyUtil.getBooleanValuePropertyOfKind(
                appContext, contextAgreement, PropertyKind.RETIRED_INDICATOR);

        if (retired) {
            return 6;
        }

        boolean disability = PropertyUtil.getBooleanValuePropertyOfKind(
                appContext, contextAgreement, PropertyKind.DISABILITY_INDICATOR);

        // Disability is checked only when the agreement is not retired.
        if (disability) {
            return 7;
        }

        Date agreementStartDate = contextAgreement.getStartDate();

        // Date.after is strict, so a start date equal to the cut-off falls through to the year
        // checks. A null start date makes after throw NullPointerException.
        if (MANPOWER_SEQUENCE_CUT_OFF_DATE.after(agreementStartDate)) {
            return 5;
        }

        // Calendar.getInstance uses the default time zone and locale, so the start year is read in
        // that zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(agreementStartDate);
        int agreementStartYear = calendar.get(Calendar.YEAR);

        int agreementProcessingYear = agreementStartYear;

        // Example: start year Y with processing year Y gives 1; Y with Y+1 gives 2; Y with Y+3
        // gives 4.
        if (agreementProcessingYear == incentiveProcessingYear) {
            return 1;
        }

        if (agreementProcessingYear == (incentiveProcessingYear - 1)) {
            return 2;
        }

        if (agreementProcessingYear == (incentiveProcessingYear - 2)) {
            return 3;
        }

        if (agreementProcessingYear == (incentiveProcessingYear - 3)) {
            return 4;
        }

        // Four or more years between start and processing year also give 5, the same as a start
        // before the cut-off date.
        if (agreementProcessingYear <= (incentiveProcessingYear - 4)) {
            return 5;
        }

        // Reached only when the agreement's start year is later than the processing year.
        return 6;
    }

    public static int getProcessingYear(
            ApplicationContext appContext,
            Date processingDate,
            OnlyActualDO incentiveRequest) {
        // Takes the year from the calculation-date row that the request's table holds for
        // processingDate.
        return getProcessingDate(appContext, processingDate, incentiveRequest).getYear();
    }

    public static int getProcessingMonth(
            ApplicationContext appContext,
            Date processingDate,
            OnlyActualDO incentiveRequest) {
        // Takes the month from the same row that getProcessingYear uses.
        return getProcessingDate(appContext, processingDate, incentiveRequest).getMonth();
    }

    public static CalculationDateViewRow getIlangaProcessingDate(
            ApplicationContext appContext, Date processingDate) {
        // Calls the lookup with no date, no agreement reference and zero kinds, so the table is
        // not tied to any request or agreement; only processingDate then chooses the row.
        CalculationDateViewTable dateList = getIncentiveRatingUtil().getCalculationDate(
                appContext, null, null, 0, 0);
        return dateList.getDateRow(processingDate);
    }

    public static CalculationDateViewRow getProcessingDate(
            ApplicationContext appContext,
            Date processingDate,
            Long versionOID) {
        // Uses the IncentiveRatingUtil overload keyed on versionOID instead of an agreement and
        // component.
        CalculationDateViewTable dateList = getIncentiveRatingUtil().getCalculationDate(appContext, versionOID);
        return dateList.getDateRow(processingDate);
    }

    public static CalculationDateViewRow getProcessingDate(
            ApplicationContext appContext,
            Date processingDate,
            OnlyActualDO incentiveRequest) {
        // Casts the request to RequestDO and runs the full walk through getCalculationDate before
        // the row for processingDate is picked.
        CalculationDateViewTable dateList = getCalculationDate(appContext, (RequestDO) incentiveRequest);
        return dateList.getDateRow(processingDate);
    }

    public static CalculationDateViewTable getRollingMonth(
            ApplicationContext appContext,
            RequestDO incentiveRequest,
            OnlyActualDO incentiveComponent,
            AgreementDO intermediaryAgreement
    ) throws SystemException {
        // The only lookup here that passes the requested date as well as the executed date.
        return getIncentiveRatingUtil().getRollingMonth(
                appContext,
                incentiveRequest.getExecutedDate(),
                intermediaryAgreement.getAgreementObjectReference(), intermediaryAgreement.getKind(),
                incentiveComponent.getKind(),
                incentiveRequest.getRequestedDate());
    }

    public static CalculationDateViewTable getRollingMonth(
            ApplicationContext appContext, RequestDO incentiveRequest) {
        // Walks like the other request-only forms, but with no validation before it.
        OnlyActualDO incentiveComponent
                = (OnlyActualDO) targetActualPath.calculate(incentiveRequest);
        AgreementDO intermediaryAgreement
                = (AgreementDO) agreementPath.calculate(incentiveComponent);
        return getRollingMonth(appContext, incentiveRequest, incentiveComponent, intermediaryAgreement);
    }


    /**
     * Looks up the agreement's amount property but returns the original amount unchanged.
     */
    public static BigDecimal convertToAmount(
            ApplicationContext appContext, BigDecimal originalAmount, RequestDO incentiveRequest) {

        OnlyActualDO incentiveComponent
                = (OnlyActualDO) targetActualPath.calculate(incentiveRequest);

        AgreementDO intermediaryAgreement
                = (AgreementDO) agreementPath.calculate(incentiveComponent);

        // The lookup result is not kept. The walk and the lookup still run, so any exception they
        // raise reaches the caller even though the amount is returned as passed.
        PropertyUtil.getCurrencyAmountPropertyOfKind(
                appContext, intermediaryAgreement, PropertyKind.AMOUNT);

        return originalAmount;
    }

    /**
     * Checks that the context and the request are not null, throwing NullPointerException with a
     * message naming whichever is missing.
     */
    private static void validate(ApplicationContext appContext, RequestDO incentiveRequest) {

        if (appContext == null) {
            throw new NullPointerException("Application context is null.");
        }

        if (incentiveRequest == null) {
            throw new NullPointerException("Incentive request is null.");
        }
    }

    private static void validate(
            ApplicationContext appContext,
            RequestDO incentiveRequest,
            OnlyActualDO incentiveComponent,
            AgreementDO intermediaryAgreement) {

        // Checks the context and request first, so a call with several nulls reports the first of
        // context, request, component, agreement.
        validate(appContext, incentiveRequest);

        if (incentiveComponent == null) {
            throw new NullPointerException("Incentive component is null.");
        }

        if (intermediaryAgreement == null) {
            throw new NullPointerException("Intermediary agreement is null.");
        }
    }

    /**
     * Builds a new IncentiveRatingUtil around a new CachingRatingBPOFactory on every call; this
     * class keeps no rating object between lookups.
     */
    private static IncentiveRatingUtil getIncentiveRatingUtil() {
        return new IncentiveRatingUtil(
                new CachingRatingBPOFactory(SRSLogicContext.getSRSLogicContext(),
                        SRSLogicHomeMetaDataFactory.RATING_BPO));
    }

    /**
     * Returns the agreement reached by agreementPath, the same object the request-only lookups
     * above are keyed on.
     */
    public static AgreementDO getToplevelAgreement(
            ApplicationContext appContext,
            RequestDO incentiveRequest
    ) throws SystemException {
        OnlyActualDO incentiveComponent = (OnlyActualDO) targetActualPath.calculate(incentiveRequest);
        AgreementDO intermediaryAgreement = (AgreementDO) agreementPath.calculate(incentiveComponent);
        return intermediaryAgreement;
    }

}
