/*
 * Defines a fixed set of rule-kind codes. Each code exists as a public int and as a matching
 * RuleKindEnumeration instance built by the int constructor, and a description list holds one text
 * per code at the same position. The inherited Enumeration type holds each instance's value. This
 * class supplies the description table through getDescriptions and exposes the value through
 * getValue. Two static methods build, on their first call, an array of every code and an array of
 * every kind by creating one instance per description through the String constructor. They keep
 * those arrays and return them on later calls.
 */
package za.co.garvevan.agreement.common.enums;

import za.co.garvevan.common.helper.Enumeration;

/**
 * Each instance wraps one code from the table below. There are 58 kinds, codes 0 through 57, and
 * the descriptions array has one entry per code in the same order.
 */
public class RuleKindEnumeration extends Enumeration {
    /**
     * Codes run without gaps from 0 to 57 and double as indexes into descriptions; for example
     * _ISRECOVERY is 4 and descriptions[4] is "isRecovery". A new kind needs the next code here
     * and its description appended at that same position.
     */
    public static int _ALL = 0;
    public static int _AVAILABLE_REQUEST_RULE = 1;
    public static int _REQUEST_VALIDITY_RULE = 2;
    public static int _AMENDMENT_RULE = 3;
    public static int _ISRECOVERY = 4;
    public static int _ISREVERSAL = 5;
    public static int _COMPOSITIONRULE = 6;
    public static int _MINIMUMPCRELIGIBILITYRULE = 7;
    public static int _MINIMUMPERSISTENCYRATORRULE = 8;
    public static int _ISFRINGEBENEFIT = 9;
    public static int _EXCLUDEPRETAXDEDUCTIONSRULE = 10;
    public static int _USESTANDARDTAXTABLESRULE = 11;
    public static int _USEADDITIONALREBATEANDTHRESHOLDVALUESRULE = 12;
    public static int _ISCORPORATEREGISTRATIONRULE = 13;
    public static int _ISEXEMPTIONCERTIFICATERULE = 14;
    public static int _ISPERSONALSERVICESCOMPANYRULE = 15;
    public static int _ISPERSONALSERVICESTRUSTRULE = 16;
    public static int _ISELABOURBROKERRULE = 17;
    public static int _ISTAXDIRECTIVERULE = 18;
    public static int _ISSTATUTORYNONSTANDARDEMPLOYEETAXRULE = 19;
    public static int _ISBROKERRULE = 20;
    public static int _CALCULATEPAYERULE = 21;
    public static int _PAYECREDITRULE = 22;
    public static int _WASSUCCESSFULPAYMENTRULE = 23;
    public static int _HASFINANCIALACCOUNTDETAILSRULE = 24;
    public static int _HASPAYMENTSCHEDULERRULE = 25;
    public static int _VATREGISTEREDRULE = 26;
    public static int _PAYEREGISTEREDRULE = 27;
    public static int _HASIDCARDREGISTRATIONRULE = 28;
    public static int _HASCURRENTACCOUNTRULE = 29;
    public static int _PAYMENTVALIDITYRULE = 30;
    public static int _HASDATEOFBIRTHRULE = 31;
    public static int _ISCONSULTANTRULE = 32;
    public static int _ISCUMULATIVETOPUPRULE = 33;
    public static int _ISPRIMELINKEDRULE = 34;
    public static int _FRINGEBENEFITRULE = 35;
    public static int _FIXEDREPAYMENTRULE = 36;
    public static int _ISSARSLINKEDRULE = 37;
    public static int _MANUALSETTLEMENTREQUESTED = 38;
    public static int _DISTRIBUTIONSCHEDULE = 39;
    public static int _HASBEENDISTRIBUTEDFORASSOCIATION = 40;
    public static int _EARLYDEBITSREQUESTVALIDITY = 41;
    public static int _DETERMINEEARLYDEBITS = 42;
    public static int _ISVALIDQUARTERLYPRODUCTIONSTANDARDCIELIGIBILITY = 43;
    public static int _SERVICERENDEREDCIELIGIBILITYRULE = 44;
    public static int _ISVALIDMONTHLYPRODUCTIONSTANDARDCIELIGIBILITY = 45;
    public static int _MINIMUMFIRSTYEARPERSISTENCYSTANDARDCIELIGIBILITYRULE = 46;
    public static int _MINIMUMSECONDYEARPERSISTENCYSTANDARDCIELIGIBILITYRULE = 47;
    public static int _ISBROKERBRANCHFRANCHISERULE = 48;
    public static int _ISACTUALINTERESTRATELESSTHANSARSOFFICIALRATERULE = 49;
    public static int _ISMANPOWERUPDATEREQUIREDRULE = 50;
    public static int _ISTERMINATECONSULTANTFINANCEREQUIREDRULE = 51;
    public static int _HASTAXCREDITSRULE = 52;
    public static int _ISRETIREDRULE = 53;
    public static int _CANCALCULATEPRIORYEARDPEAGGREGATIONRULE = 54;
    public static int _HASAGENCYPOOLACCOUNTRULE = 55;
    public static int _ISDPECLAWBACKRELIEF = 56;
    public static int _ISDPEBENEFITGROUPAPPLICABLE = 57;

    /**
     * Cache for getAllValues. An empty array means it is not built yet, which works because a
     * built array has one slot per description and descriptions is never empty.
     */
    private static int allValues[] = new int[0];
    /**
     * Cache for getAllKindEnums, using the same empty-array marker as allValues.
     */
    private static RuleKindEnumeration allKindEnums[] = new RuleKindEnumeration[0];
    /**
     * Display text per code, indexed by code value. It is returned by getDescriptions and walked
     * in order by both static builders, so reordering or removing an entry shifts the text of
     * every later code and changes the built arrays. Static fields initialise in source order, so
     * declaring it above the instance constants means it is already assigned when those constants
     * are constructed.
     */
    private static String descriptions[] = {"All", "Available Request Rule", "Request Validity Rule", "Amendment Rule", "isRecovery", "isReversal", "CompositionRule", 
    "MinimumPCREligibilityRule" , "MinimumPersistencyRatorRule", "IsFringeBenefit",
    "ExcludePreTaxDeductionsRule", "UseStandardTaxTablesRule", "UseAdditionalRebateAndThresholdValuesRule", 
    "IsCorporateRegistrationRule", "IsExemptionCertificateRule", "IsPersonalServicesCompanyRule","IsPersonalServicesTrustRule", "IsELabourBrokerRule", 
    "IsTaxDirectiveRule", "IsStatutoryNonStandardEmployeeTaxRule", "IsBrokerRule", "CalculatePAYERule",
    "PAYECreditRule", "WasSuccessfulPaymentRule","HasFinancialAccountDetailsRule", "HasPaymentSchedulerRule",
    "VATRegisteredRule", "PAYERegisteredRule", "HasIDcardRegistrationRule", "HasCurrentAccountRule", 
    "PaymentValidityRule", "HasDateOfBirthRule", "IsConsultantRule", "IsCumulativeTopUpRule", "IsPrimeLinkedRule",
     "FringeBenefitRule", "FixedRepaymentRule", "IsSARSLinkedRule", "ManualSettlementRequested", "DistributionSchedule",
    "HasBeenDistributedForAssociation", "EarlyDebitsRequestValidity", "DetermineEarlyDebits","IsValidQuarterlyProductionStandardCIEligibility",
    "ServiceRenderedCIEligibilityRule","IsValidMonthlyProductionStandardCIEligibility","MinimumFirstYearPersistencyStandardCIEligibilityRule",
    "MinimumSecondYearPersistencyStandardCIEligibilityRule", "IsBrokerBranchFranchiseRule", "IsActualInterestRateLessThanSARSOfficialRateRule",
    "IsManpowerUpdateRequiredRule", "IsTerminateConsultantFinanceRequiredRule", "HasTaxCredits",
    "IsRetired", "CanCalculatePriorYearDPEAggregationRule", "HasAgencyPoolAccountRule", "IsDPEClawbackRelief",
    "IsDPEBenefitGroupApplicable"
    }; 
    
    /**
     * One shared instance per code, each made through the int constructor. These are separate
     * objects from the ones getAllKindEnums creates.
     */
    public static RuleKindEnumeration ALL = new RuleKindEnumeration(_ALL);
    public static RuleKindEnumeration AVAILABLE_REQUEST_RULE = new RuleKindEnumeration(_AVAILABLE_REQUEST_RULE);
    public static RuleKindEnumeration REQUEST_VALIDITY_RULE = new RuleKindEnumeration(_REQUEST_VALIDITY_RULE);
    public static RuleKindEnumeration AMENDMENT_RULE = new RuleKindEnumeration(_AMENDMENT_RULE);
    public static RuleKindEnumeration ISRECOVERY = new RuleKindEnumeration(_ISRECOVERY);
    public static RuleKindEnumeration ISREVERSAL = new RuleKindEnumeration(_ISREVERSAL);
    public static RuleKindEnumeration COMPOSITIONRULE = new RuleKindEnumeration(_COMPOSITIONRULE);
    public static RuleKindEnumeration MINIMUMPCRELIGIBILITYRULE = new RuleKindEnumeration(_MINIMUMPCRELIGIBILITYRULE);
    public static RuleKindEnumeration MINIMUMPERSISTENCYRATORRULE = new RuleKindEnumeration(_MINIMUMPERSISTENCYRATORRULE);
    public static RuleKindEnumeration ISFRINGEBENEFIT = new RuleKindEnumeration(_ISFRINGEBENEFIT);
    public static RuleKindEnumeration EXCLUDEPRETAXDEDUCTIONSRULE = new RuleKindEnumeration(_EXCLUDEPRETAXDEDUCTIONSRULE);
    public static RuleKindEnumeration USESTANDARDTAXTABLESRULE = new RuleKindEnumeration(_USESTANDARDTAXTABLESRULE);
    public static RuleKindEnumeration USEADDITIONALREBATEANDTHRESHOLDVALUESRULE = new RuleKindEnumeration(_USEADDITIONALREBATEANDTHRESHOLDVALUESRULE);
    public static RuleKindEnumeration ISCORPORATEREGISTRATIONRULE = new RuleKindEnumeration(_ISCORPORATEREGISTRATIONRULE);
    public static RuleKindEnumeration ISEXEMPTIONCERTIFICATERULE = new RuleKindEnumeration(_ISEXEMPTIONCERTIFICATERULE);
    public static RuleKindEnumeration ISPERSONALSERVICESCOMPANYRULE = new RuleKindEnumeration(_ISPERSONALSERVICESCOMPANYRULE);
    public static RuleKindEnumeration ISPERSONALSERVICESTRUSTRULE = new RuleKindEnumeration(_ISPERSONALSERVICESTRUSTRULE);
    public static RuleKindEnumeration ISELABOURBROKERRULE = new RuleKindEnumeration(_ISELABOURBROKERRULE);
    public static RuleKindEnumeration ISTAXDIRECTIVERULE = new RuleKindEnumeration(_ISTAXDIRECTIVERULE);
    public static RuleKindEnumeration ISSTATUTORYNONSTANDARDEMPLOYEETAXRULE = new RuleKindEnumeration(_ISSTATUTORYNONSTANDARDEMPLOYEETAXRULE);
    public static RuleKindEnumeration ISBROKERRULE = new RuleKindEnumeration(_ISBROKERRULE);
    public static RuleKindEnumeration CALCULATEPAYERULE = new RuleKindEnumeration(_CALCULATEPAYERULE);
    public static RuleKindEnumeration PAYECREDITRULE = new RuleKindEnumeration(_PAYECREDITRULE);
    public static RuleKindEnumeration WASSUCCESSFULPAYMENTRULE = new RuleKindEnumeration(_WASSUCCESSFULPAYMENTRULE);
    public static RuleKindEnumeration HASFINANCIALACCOUNTDETAILSRULE = new RuleKindEnumeration(_HASFINANCIALACCOUNTDETAILSRULE);
    public static RuleKindEnumeration HASPAYMENTSCHEDULERRULE = new RuleKindEnumeration(_HASPAYMENTSCHEDULERRULE);
    public static RuleKindEnumeration VATREGISTEREDRULE = new RuleKindEnumeration(_VATREGISTEREDRULE);
    public static RuleKindEnumeration PAYEREGISTEREDRULE = new RuleKindEnumeration(_PAYEREGISTEREDRULE);
    public static RuleKindEnumeration HASIDCARDREGISTRATIONRULE = new RuleKindEnumeration(_HASIDCARDREGISTRATIONRULE);
    public static RuleKindEnumeration HASCURRENTACCOUNTRULE = new RuleKindEnumeration(_HASCURRENTACCOUNTRULE);
    public static RuleKindEnumeration PAYMENTVALIDITYRULE = new RuleKindEnumeration(_PAYMENTVALIDITYRULE);
    public static RuleKindEnumeration HASDATEOFBIRTHRULE = new RuleKindEnumeration(_HASDATEOFBIRTHRULE);
    public static RuleKindEnumeration ISCONSULTANTRULE = new RuleKindEnumeration(_ISCONSULTANTRULE);
    public static RuleKindEnumeration ISCUMULATIVETOPUPRULE = new RuleKindEnumeration(_ISCUMULATIVETOPUPRULE);
    public static RuleKindEnumeration ISPRIMELINKEDRULE = new RuleKindEnumeration(_ISPRIMELINKEDRULE);
    public static RuleKindEnumeration FRINGEBENEFITRULE = new RuleKindEnumeration(_FRINGEBENEFITRULE);
    public static RuleKindEnumeration FIXEDREPAYMENTRULE = new RuleKindEnumeration(_FIXEDREPAYMENTRULE);
    public static RuleKindEnumeration ISSARSLINKEDRULE = new RuleKindEnumeration(_ISSARSLINKEDRULE);
    public static RuleKindEnumeration MANUALSETTLEMENTREQUESTED = new RuleKindEnumeration(_MANUALSETTLEMENTREQUESTED);
    public static RuleKindEnumeration DISTRIBUTIONSCHEDULE = new RuleKindEnumeration(_DISTRIBUTIONSCHEDULE);
    public static RuleKindEnumeration HASBEENDISTRIBUTEDFORASSOCIATION = new RuleKindEnumeration(_HASBEENDISTRIBUTEDFORASSOCIATION);
    public static RuleKindEnumeration EARLYDEBITSREQUESTVALIDITY = new RuleKindEnumeration(_EARLYDEBITSREQUESTVALIDITY);
    public static RuleKindEnumeration DETERMINEEARLYDEBITS = new RuleKindEnumeration(_DETERMINEEARLYDEBITS);
    public static RuleKindEnumeration ISVALIDQUARTERLYPRODUCTIONSTANDARDCIELIGIBILITY = new RuleKindEnumeration(_ISVALIDQUARTERLYPRODUCTIONSTANDARDCIELIGIBILITY);
    public static RuleKindEnumeration SERVICERENDEREDCIELIGIBILITYRULE = new RuleKindEnumeration(_SERVICERENDEREDCIELIGIBILITYRULE);
    public static RuleKindEnumeration ISVALIDMONTHLYPRODUCTIONSTANDARDCIELIGIBILITY = new RuleKindEnumeration(_ISVALIDMONTHLYPRODUCTIONSTANDARDCIELIGIBILITY);
    public static RuleKindEnumeration MINIMUMFIRSTYEARPERSISTENCYSTANDARDCIELIGIBILITYRULE = new RuleKindEnumeration(_MINIMUMFIRSTYEARPERSISTENCYSTANDARDCIELIGIBILITYRULE);
    public static RuleKindEnumeration MINIMUMSECONDYEARPERSISTENCYSTANDARDCIELIGIBILITYRULE = new RuleKindEnumeration(_MINIMUMSECONDYEARPERSISTENCYSTANDARDCIELIGIBILITYRULE);
    public static RuleKindEnumeration ISBROKERBRANCHFRANCHISERULE = new RuleKindEnumeration(_ISBROKERBRANCHFRANCHISERULE);
    public static RuleKindEnumeration ISACTUALINTERESTRATELESSTHANSARSOFFICIALRATERULE = new RuleKindEnumeration(_ISACTUALINTERESTRATELESSTHANSARSOFFICIALRATERULE);
    public static RuleKindEnumeration ISMANPOWERUPDATEREQUIREDRULE = new RuleKindEnumeration(_ISMANPOWERUPDATEREQUIREDRULE);
    public static RuleKindEnumeration ISTERMINATECONSULTANTFINANCEREQUIREDRULE = new RuleKindEnumeration(_ISTERMINATECONSULTANTFINANCEREQUIREDRULE);
    public static RuleKindEnumeration HASTAXCREDITSRULE = new RuleKindEnumeration(_HASTAXCREDITSRULE);
    public static RuleKindEnumeration ISRETIREDRULE = new RuleKindEnumeration(_ISRETIREDRULE);
    public static RuleKindEnumeration CANCALCULATEPRIORYEARDPEAGGREGATIONRULE  = new RuleKindEnumeration(_CANCALCULATEPRIORYEARDPEAGGREGATIONRULE);
    public static RuleKindEnumeration HASAGENCYPOOLACCOUNTRULE = new RuleKindEnumeration(_HASAGENCYPOOLACCOUNTRULE);
    public static RuleKindEnumeration ISDPECLAWBACKRELIEF = new RuleKindEnumeration(_ISDPECLAWBACKRELIEF);
    public static RuleKindEnumeration ISDPEBENEFITGROUPAPPLICABLE = new RuleKindEnumeration(_ISDPEBENEFITGROUPAPPLICABLE);

    /**
     * No-argument form; the value it leaves is whatever the Enumeration default constructor sets.
     */
    public RuleKindEnumeration() {
        super();
    }

    /**
     * Used by every constant above; passes the numeric code straight to the superclass.
     */
    public RuleKindEnumeration(int no) {
        super(no);
    }

    /**
     * Passes a description text to the superclass. Both static builders create their instances
     * through this form, so the codes they report are whatever the superclass derives from that
     * text.
     */
    public RuleKindEnumeration(String description) {
        super(description);
    }

    /**
     * Returns the shared static array itself, not a copy, so writes through the result alter the
     * table seen by every instance.
     */
    public String[] getDescriptions() {
        return descriptions;
    }
    
    /**
     * Exposes the value field inherited from Enumeration, which getAllValues reads to collect each
     * kind's code.
     */
    public int getValue() {
        return value;
    }

    /**
     * Builds the list of every code on first use. The first call creates one instance per
     * description, in description order, and stores each instance's value; later calls return the
     * stored array.
     */
    public static int[] getAllValues() {
        // A non-empty cache means the array was already built, and every caller receives this same
        // array object.
        if(allValues.length > 0)
            return allValues;
            
        // Sized to the description count, 58, so the cache counts as built from here on.
        allValues = new int[descriptions.length];
        // Each code comes from an instance built from its description text, so position i holds
        // the value produced for descriptions[i]; for example, slot 4 holds the value produced for
        // "isRecovery".
        for(int i = 0; i < descriptions.length; i++)
           allValues[i] = new RuleKindEnumeration(descriptions[i]).getValue();   
        
        // Returns the array just filled, which is also now the cached one, so a caller that
        // changes an element changes what later calls return.
        return allValues;   
    }
    
    /**
     * Same build-on-first-use pattern as getAllValues, but it keeps the instances themselves: one
     * new object per description, in order, built on the first call and reused afterwards.
     */
    public static RuleKindEnumeration[] getAllKindEnums() {
        // Once filled, the same array is handed back, and changing its elements affects every
        // later caller.
        if(allKindEnums.length > 0)
            return allKindEnums;
            
        // One slot per description, 58 in all, which also makes the cache check above true on
        // later calls.
        allKindEnums = new RuleKindEnumeration[descriptions.length];
        // These are fresh objects from the String constructor rather than constants such as ALL.
        // Comparing an element to a constant with == is therefore false even when both stand for
        // the same kind.
        for(int i = 0; i < descriptions.length; i++)
           allKindEnums[i] = new RuleKindEnumeration(descriptions[i]);
        
        // Holds 58 entries, from index 0 made from "All" through index 57 made from
        // "IsDPEBenefitGroupApplicable".
        return allKindEnums;   
    }

}
