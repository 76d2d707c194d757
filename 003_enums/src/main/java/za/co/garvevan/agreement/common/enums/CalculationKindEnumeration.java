/*
 * Defines a fixed set of integer codes from 0 to 181 and a matching table of display texts, and
 * builds one shared instance for each code. The int constants, the descriptions array and the
 * instance fields are three parallel lists kept in step by position: code n, descriptions[n] and
 * the instance built from the constant whose value is n. Static initializers run top to bottom, so
 * the numbers and the text table are set before any instance is constructed. Every instance is
 * created through the inherited Enumeration constructors, which own the value field that getValue
 * reads. getAllValues and getAllKindEnums build their arrays on the first call and cache them.
 * They walk the text table and pass each text to the inherited text constructor, so what they
 * return depends on how that constructor turns a text into a value.
 */
package za.co.garvevan.agreement.common.enums;

import za.co.garvevan.common.helper.Enumeration;

/**
 * A subclass of the shared Enumeration helper. It supplies the text table through getDescriptions
 * and reads the inherited value field in getValue, and its int and String constructors pass their
 * argument straight to the superclass. Adding a kind takes three edits kept in step: an int
 * constant with the next free code, its text appended to descriptions at that same index, and an
 * instance field built from the new constant.
 */
public class CalculationKindEnumeration extends Enumeration
{

    /**
     * This is the stream version id that Java serialization checks when instances are serialized.
     * Changing it makes objects written under the old id fail to read back with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Code 0 is the first slot and pairs with descriptions[0], "All". Codes run without gaps from
     * here to 181, and each code is also the index of its text in descriptions, so changing a
     * number pairs the constant with another kind's text by position.
     */
    public static int _ALL = 0;
    /**
     * These int fields are public static but not final, so they are not compile-time constants:
     * they cannot be used as switch case labels, and every read goes to the field at run time. The
     * instance fields below copy each number once during class initialization, so assigning a new
     * number later leaves those instances unchanged.
     */
    public static int _RETIREMENT_AGE = 1;
    /**
     * Codes 1 to 19 pair with texts written as spaced words, such as "Illustrative Age Last" for
     * code 2. Codes from 20 on pair with single-word CamelCase texts, which matters to anything
     * that matches or displays those strings.
     */
    public static int _ILLUSTRATIVE_AGE_LAST = 2;
    public static int _ILLUSTRATIVE_DURATION = 3;
    public static int _ILLUSTRATIVE_DATE = 4;
    public static int _ILLUSTRATIVE_AGE_NEXT = 5;
    public static int _VALID_TO_DATE = 6;
    /**
     * Codes 7, 8 and 9 are three separate slots, not one code with a modifier. Code 9's text,
     * "Effective Age", has no Last or Next suffix.
     */
    public static int _EFFECTIVE_AGE_LAST = 7;
    public static int _EFFECTIVE_AGE_NEXT = 8;
    public static int _EFFECTIVE_AGE = 9;
    public static int _NEXT_ANNIVERSARY_DATE = 10;
    /**
     * Codes 11 to 15 and code 17 carry a SUB_ prefix, while 16 and 18 do not. The prefix appears
     * only in the name and text, and the codes follow one plain sequence regardless of it.
     */
    public static int _SUB_ILLUSTRATIVE_MATURITY_VALUE = 11;
    public static int _SUB_ILLUSTRATIVE_SURRENDER_VALUE = 12;
    public static int _SUB_ILLUSTRATIVE_DEATH_VALUE = 13;
    public static int _SUB_ILLUSTRATIVE_EARLY_RETIREMENT_VALUE = 14;
    public static int _SUB_INVESTMENT_VALUE = 15;
    public static int _ANNUITY_VALUE = 16;
    public static int _SUB_ILLUSTRATIVE_PAID_UP_VALUE = 17;
    /**
     * Codes 18 and 13 have separate slots although their names differ only by the SUB_ prefix.
     * descriptions[18] is "Illustrative Death Value" and descriptions[13] is "Sub Illustrative
     * Death Value".
     */
    public static int _ILLUSTRATIVE_DEATH_VALUE = 18;
    public static int _NEW_BUSINESS = 19;
    /**
     * From code 20 on, the constant names drop the underscores between words. For most of them the
     * text is the same words in CamelCase, for example descriptions[20] =
     * "DistributionAllocationCalculation".
     */
    public static int _DISTRIBUTIONALLOCATIONCALCULATION = 20;
    public static int _DISTRIBUTIONSURPLUSORSHORTFALLCALCULATION = 21;
    /**
     * Codes 22 to 25, 31 and 66 have no Calculation suffix in either name or text. Examples are
     * "DeriveAggregatedPolicyCount", "CorporatePCRFactor" and "NetAggregation", so matching on
     * that suffix would skip them.
     */
    public static int _DERIVEAGGREGATEDPOLICYCOUNT = 22;
    public static int _DERIVEAGGREGATEDCORPORATEPCR = 23;
    public static int _DERIVEAGGREGATEDNORMALPCR = 24;
    public static int _DERIVEAGGREGATEDCOMMISSION = 25;
    public static int _INCENTIVEPAIDTODATECALCULATION = 26;
    public static int _VARIABLEPERCENTAGEALLOWANCECALCULATION = 27;
    public static int _RECRUITMENTOVERRIDERCALCULATION = 28;
    public static int _RECRUITMENTOVERRIDEREARNEDCALCULATION = 29;
    public static int _POLICYCOUNTADJUSTMENTFACTORCALCULATION = 30;
    public static int _CORPORATEPCRFACTOR = 31;
    public static int _PERSISTENCYCALCULATION = 32;
    /**
     * RATOR appears in three names at separate places in the sequence: 33, 129 and 133. Their
     * texts keep it as "Rator", e.g. descriptions[33] = "PersistencyRatorCalculation".
     */
    public static int _PERSISTENCYRATORCALCULATION = 33;
    public static int _OFFICEALLOWANCECALCULATION = 34;
    public static int _YEARSOFSERVICECALCULATION = 35;
    public static int _SECRETARIALALLOWANCECALCULATION = 36;
    public static int _PERSISTENCYBASEDPRODUCTIONBONUSCALCULATION = 37;
    public static int _PRODUCTIONOVERRIDERCALCULATION = 38;
    public static int _BROKERBRANCHFRANCHISEOVERRIDERCALCULATION = 39;
    public static int _COMPETITIONPOOLCALCULATION = 40;
    public static int _MANAGEMENTFEECALCULATION = 41;
    public static int _PRODUCTIONOVERRIDERBASEDBONUSCALCULATION = 42;
    public static int _LIFEGROUPINCENTIVEPAIDTODATECALCULATION = 43;
    /**
     * Code 44 starts a run to 66 whose texts sit at descriptions[44] through descriptions[66].
     * Inserting a constant inside this run instead of appending would shift every later text off
     * its code.
     */
    public static int _AGGREGATERETIREMENTFUNDINGEARNINGSCALCULATION = 44;
    public static int _AVERAGERETIREMENTFUNDINGEARNINGSCALCULATION = 45;
    public static int _ONEPERCENTBONDEARNINGCALCULATION = 46;
    public static int _AGGREGATEPAYMENTCALCULATION = 47;
    public static int _AGGREGATEFRINGEBENEFITCALCULATION = 48;
    public static int _AGGREGATETAXABLEPAYMENTSCALCULATION = 49;
    /**
     * Inside these texts PAYE stays upper case, e.g. descriptions[50] =
     * "PAYEPaidToDateCalculation". descriptions[51] has a lower-case "for" in
     * "NonStandardPAYEforTaxPeriodToDateCalculation", so an exact-case comparison must use the
     * strings as written.
     */
    public static int _PAYEPAIDTODATECALCULATION = 50;
    public static int _NONSTANDARDPAYEFORTAXPERIODTODATECALCULATION = 51;
    public static int _NONSTANDARDTAXPERCENTAGECALCULATION = 52;
    public static int _STANDARDPAYEFORTAXPERIODTODATECALCULATION = 53;
    public static int _ANNUALEQUIVALENTSTANDARDPAYECALCULATION = 54;
    public static int _AGGREGATEMONTHLYANDANNUALEARNINGSCALCULATION = 55;
    public static int _ANNUALISEAGGREGATEDMONTHLYEARNINGSCALCULATION = 56;
    public static int _REBATEANDTHRESHOLDCALCULATION = 57;
    public static int _ANNUALEQUIVALENTPARAMETERSCALCULATION = 58;
    public static int _AGELASTBIRTHDAYASATBEGINNINGOFTAXYEARCALCULATION = 59;
    public static int _TAXPERIODSTARTDATECALCULATION = 60;
    public static int _TAXBASISCALCULATION = 61;
    public static int _PAYEDUECALCULATION = 62;
    public static int _CONTRAPAYMENTCALCULATION = 63;
    public static int _SUCCESSFULPAYMENTCALCULATION = 64;
    public static int _VATCALCULATION = 65;
    /**
     * descriptions[66] is "NetAggregation". Code 73, NETAGGREGATEDCUMULATIVETOPUPCALCULATION, is a
     * separate slot with its own text even though both names start with NETAGGREGAT.
     */
    public static int _NETAGGREGATION = 66;
    public static int _ADVANCECALCULATION = 67;
    public static int _ACTUALCUMULATIVESTARTDATECALCULATION = 68;
    public static int _VESTEDTOPUPCALCULATION = 69;
    public static int _AGGREGATEMONTHLYINCENTIVESCALCULATION = 70;
    public static int _CUMULATIVETOPUPDUECALCULATION = 71;
    public static int _TOPUPPAYMENTCALCULATION = 72;
    public static int _NETAGGREGATEDCUMULATIVETOPUPCALCULATION = 73;
    public static int _AGGREGATECUMULATIVEGUARANTEEDAMOUNTCALCULATION = 74;
    public static int _AGGREGATECUMULATIVEINCENTIVESCALCULATION = 75;
    public static int _CUMULATIVECLAWBACKAMOUNTCALCULATION = 76;
    /**
     * Code 77 pairs with "AggregatePreviousTopUpAndClawbackAmountsCalculation". Across codes 69 to
     * 77 the texts write TopUp and Clawback with inner capitals, while the names write them in one
     * upper-case run.
     */
    public static int _AGGREGATEPREVIOUSTOPUPANDCLAWBACKAMOUNTSCALCULATION = 77;
    public static int _LOANFRINGEBENEFITCALCULATION = 78;
    public static int _MODALREPAYMENTCALCULATION = 79;
    public static int _LOANINTERESTRATECALCULATION = 80;
    public static int _BBFPERSISTENCYCALCULATION = 81;
    public static int _ASSOCIATEDAGREEMENTDISTRIBUTIONCALCULATION = 82;
    public static int _INTERESTONLYREPAYMENTCALCULATION = 83;
    public static int _EARLYDEBITSCODECALCULATION = 84;
    public static int _LENGTHOFSERVICECALCULATION = 85;
    public static int _RECOVERYAMOUNTSANDSCHEDULECALCULATION = 86;
    public static int _ORIGINALALLOCATIONFORRECOVERYCALCULATION = 87;
    public static int _DISTRIBUTIONSCHEDULEDATESCALCULATION = 88;
    public static int _DISTRIBUTIONSCHEDULEAMOUNTSCALCULATION = 89;
    public static int _ACTIVEPOLICYPERSISTENCYCALCULATION = 90;
    /**
     * Codes 91 to 95 put the paid-to-date kind before the plain kind: 91 before 92 for quarterly,
     * and 94 before 95 for annual. Code 93 sits between the two pairs.
     */
    public static int _QUARTERLYPRODUCTIONBONUSPAIDTODATECALCULATION = 91;
    public static int _QUARTERLYPRODUCTIONBONUSCALCULATION = 92;
    public static int _QUARTERLYVALIDATIONPRODUCTIONSTANDARDCALCULATION = 93;
    public static int _ANNUALPRODUCTIONBONUSPAIDTODATECALCULATION = 94;
    public static int _ANNUALPRODUCTIONBONUSCALCULATION = 95;
    public static int _TITULARLEVELCALCULATION = 96;
    /**
     * Codes 97/98, 99/100 and 101/102 reverse the order used for 91 to 95: the plain kind comes
     * first and the paid-to-date kind follows. No odd-or-even rule tells the two apart.
     */
    public static int _QUALITYBONUSCALCULATION = 97;
    public static int _QUALITYBONUSPAIDTODATECALCULATION = 98;
    public static int _PETROLALLOWANCECALCULATION = 99;
    public static int _PETROLALLOWANCEPAIDTODATECALCULATION = 100;
    public static int _PROMOTIONALITEMALLOWANCECALCULATION = 101;
    public static int _PROMOTIONALITEMALLOWANCEPAIDTODATECALCULATION = 102;
    public static int _SERVICERENDEREDCALCULATION = 103;
    /**
     * Codes 104 and 105 differ by word order in both name and text:
     * "MonthlyProductionValidationStandardShortfallCalculation" against
     * "MonthlyProductionStandardValidationCalculation". A search on either phrase must be checked
     * against both.
     */
    public static int _MONTHLYPRODUCTIONVALIDATIONSTANDARDSHORTFALLCALCULATION = 104;
    public static int _MONTHLYPRODUCTIONSTANDARDVALIDATIONCALCULATION = 105;
    /**
     * Codes 106 to 110 and code 115 share the BRIDGINGFINANCE prefix, but 115 comes after the
     * lapse-suspense run 111 to 114. The prefix therefore does not mark a contiguous range of
     * codes.
     */
    public static int _BRIDGINGFINANCEACCOUNTOUTSTANDINGBALANCECALCULATION = 106;
    public static int _BRIDGINGFINANCENUMBEROFMONTHSCALCULATION = 107;
    public static int _BRIDGINGFINANCEFRINGEBENEFITCALCULATION = 108;
    public static int _BRIDGINGFINANCEPAYMENTCALCULATION = 109;
    public static int _BRIDGINGFINANCERECOVERYCALCULATION = 110;
    public static int _LAPSESUSPENSEACCOUNTOUTSTANDINGBALANCECALCULATION = 111;
    public static int _LAPSESUSPENSEPERCENTAGECALCULATION = 112;
    public static int _LAPSESUSPENSETRANSFERINCALCULATION = 113;
    public static int _LAPSESUSPENSETRANSFEROUTCALCULATION = 114;
    public static int _BRIDGINGFINANCEPAIDTODATECALCULATION = 115;
    /**
     * Texts 116 to 118 are "ProvidentFundDeductionCalculation",
     * "ProvidentFundDeductionAmountCalculation" and "ProvidentFundDeductionToDateCalculation". The
     * first text's stem is a prefix of the other two, so a starts-with match on
     * "ProvidentFundDeduction" hits all three.
     */
    public static int _PROVIDENTFUNDDEDUCTIONCALCULATION = 116;
    public static int _PROVIDENTFUNDDEDUCTIONAMOUNTCALCULATION = 117;
    public static int _PROVIDENTFUNDDEDUCTIONTODATECALCULATION = 118;
    public static int _AGGREGATECOMMISSIONPAYMENTCALCULATION = 119;
    /**
     * Codes 120 to 123 are per-company forms of earlier names: 120 pairs with 50, 121 with 55, 122
     * with 56 and 123 with 62. Each has its own code and text, and nothing here links a pair.
     */
    public static int _PAYEPAIDTODATEPERCOMPANYCALCULATION = 120;
    public static int _AGGREGATEMONTHLYANDANNUALEARNINGSPERCOMPANYCALCULATION = 121;
    public static int _ANNUALISEAGGREGATEDMONTHLYEARNINGSPERCOMPANYCALCULATION = 122;
    public static int _PAYEDUEPERCOMPANYCALCULATION = 123;
    public static int _ADDITIONALPRODUCTIONOVERRIDERCALCULATION = 124;
    public static int _GUARANTEEDEXPENSEPAYMENTCALCULATION = 125;
    public static int _AGGREGATEPRIORYEAREARNINGSCALCULATION = 126;
    /**
     * Codes 127 to 131 share the CONSULTANTFINANCE prefix and run without gaps. Code 129 is the
     * only one of them with RATOR in its name.
     */
    public static int _CONSULTANTFINANCEFRINGEBENEFITCALCULATION = 127;
    public static int _CONSULTANTFINANCEADVANCECALCULATION = 128;
    public static int _CONSULTANTFINANCEADVANCERATORCALCULATION = 129;
    public static int _CONSULTANTFINANCERECOVERYCALCULATION = 130;
    public static int _CONSULTANTFINANCEACCOUNTBALANCECALCULATION = 131;
    public static int _SERVICINGPERSISTENCYCALCULATION = 132;
    public static int _SERVICINGRATORCALCULATION = 133;
    public static int _UPFRONTFRANCHISEMANAGEMENTFEECALCULATION = 134;
    public static int _NONTIMERELATEDMANPOWERVALUECALCULATION = 135;
    public static int _TIMERELATEDMANPOWERVALUECALCULATION = 136;
    /**
     * Digits inside names, as in 137, 150 and 151, belong only to the identifier and play no part
     * in the numbering.
     */
    public static int _FRANCHISEEXCELSIOR2000MANAGEMENTFEECALCULATION = 137;
    public static int _FRANCHISEINTERESTCALCULATION = 138;
    public static int _CASECOUNTBONUSCALCULATION = 139;
    public static int _PBSCALCULATION = 140;
    public static int _MONTHLYINTERESTCALCULATION = 141;
    /**
     * From code 142 the spelling in names and texts differs: the names read MANAGMENT while
     * descriptions[142] reads "EntrepreneurManagementFeePayableCalculation". The text therefore
     * cannot be rebuilt from the field name by changing case.
     */
    public static int _ENTREPRENEURMANAGMENTFEEPAYABLECALCULATION = 142;
    public static int _ENTREPRENEURMANAGMENTFEEDUECALCULATION = 143;
    public static int _PRACTICEFEEPAYABLECALCULATION = 144;
    public static int _PRACTICEFEEDUECALCULATION = 145;
    public static int _LEGACYMANAGMENTFEEPAYABLECALCULATION = 146;
    public static int _LEGACYMANAGMENTFEEDUECALCULATION = 147;
    /**
     * For codes 148 and 150 the word order differs as well: the names end
     * RECOVERIESPAYABLECALCULATION while the texts end PayableRecoveriesCalculation. Codes 149 and
     * 151 keep RecoveriesDue in both name and text.
     */
    public static int _LEGACYMANAGMENTFEERECOVERIESPAYABLECALCULATION = 148;
    public static int _LEGACYMANAGMENTFEERECOVERIESDUECALCULATION = 149;
    public static int _LEGACYE2000MANAGMENTFEERECOVERIESPAYABLECALCULATION = 150;
    public static int _LEGACYE2000MANAGMENTFEERECOVERIESDUECALCULATION = 151;
    /**
     * Codes 152 to 161 run without gaps. Code 154 keeps its name's spelling in
     * "CatergoriesDependantsCalculation", code 155's text starts with an upper-case "TAX", and
     * code 161 reads "AgeNextAtBegginningOfTaxYearCalculation", so a lookup by text must use
     * exactly those letters.
     */
    public static int _EMPLOYERMEDICALAIDCONTRIBUTIONCALCULATION = 152;
    public static int _MEDICALAIDTAXABLEFRINGEBENEFITCALCULATION = 153;
    public static int _CATERGORIESDEPENDANTSCALCULATION = 154;
    public static int _TAXMONTHLYDATESCALCULATION = 155;
    public static int _MEDICALAIDPRINCIPALMEMBERPERMONTHCALCULATION = 156;
    public static int _MONTHLYTAXCREDITENTITLEMENTCALCULATION = 157;
    public static int _TAXCREDITTODATEENTITLEMENTCALCULATION = 158;
    public static int _TAXCREDITTODATEDUECALCULATION = 159;
    public static int _MONTHLYTAXCREDITDUECALCULATION = 160;
    public static int _AGENEXTATBEGGINNINGOFTAXYEARCALCULATION = 161;
    /**
     * Codes 162 and 163 put Payable before Due, as do the pairs 142/143, 144/145 and 146/147.
     */
    public static int _ADMINISTRATIONALLOWANCEPAYABLECALCULATION = 162;
    public static int _ADMINISTRATIONALLOWANCEDUECALCULATION = 163;
    public static int _RATEPERMILLEPERAQCTYPECALCULATION = 164;
    public static int _PRODUCTIONCLUBSTATUSCALCULATION = 165;
    /**
     * Codes 166 to 170 share the ESTABLISHMENTALLOWANCE prefix. Code 166's text keeps OS in
     * capitals: "EstablishmentAllowanceOSBalanceCalculation".
     */
    public static int _ESTABLISHMENTALLOWANCEOSBALANCECALCULATION  = 166;
    public static int _ESTABLISHMENTALLOWANCERECOVERYCALCULATION  = 167;
    public static int _ESTABLISHMENTALLOWANCEPAYMENTCALCULATION  = 168;
    public static int _ESTABLISHMENTALLOWANCEPAIDTODATECALCULATION  = 169;
    public static int _ESTABLISHMENTALLOWANCEFRINGEBENEFITCALCULATION  = 170;
    public static int _PREVIOUSPAYEPERCOMPANYVALUESCALCULATION  = 171;
    public static int _LIBERTYTENUREVALUECALCULATION = 172;
    public static int _HASMEDICALPERLIBERTYMONTHCALCULATION = 173;
    /**
     * Codes 174 and 175 put Due before Payable, the reverse of the pairs from 142 to 147 and
     * 162/163. Payable and Due cannot be told apart by whether the code is odd or even.
     */
    public static int _AUMMANAGERFEEDUECALCULATION = 174;
    public static int _AUMMANAGERFEEPAYABLECALCULATION = 175;
    public static int _ADDITIONALTAXCREDITENTITLEMENTCALCULATION = 176;
    public static int _ADDITIONALTAXCREDITDUECALCULATION = 177;
    public static int _AGENCYPOOLACCOUNTTRANSFERINCALCULATION = 178;
    public static int _AGENCYPOOLINTERESTCALCULATION = 179;
    /**
     * Codes 180 and 181 are the only names above 19 that keep underscores between words, as in
     * _PARTDIRECTIVE_STARTVALUE_CALCULATION. Their texts, "PartDirectiveStartValueCalculation" and
     * "DirectiveLimitPAYECalculation", still follow the CamelCase pattern of the rest.
     */
    public static int _PARTDIRECTIVE_STARTVALUE_CALCULATION = 180;
    /**
     * Code 181 is the highest, and descriptions has exactly 182 entries, indexes 0 to 181. A new
     * kind must take 182 and append its text as the last array element, so that every text's index
     * still equals its code.
     */
    public static int _DIRECTIVE_LIMITPAYE_CALCULATION = 181;
    

    /**
     * Cache for getAllValues. It starts as an empty array, and being empty is the only sign that
     * it still needs building.
     */
    private static int[] allValues = new int[0];
    /**
     * Cache for getAllKindEnums, with the same rule that empty means unbuilt. It holds instances
     * built from texts, separate from the named instance fields below.
     */
    private static CalculationKindEnumeration[] allKindEnums = new CalculationKindEnumeration[0];

    /**
     * Text table indexed by code: descriptions[n] belongs to the constant whose value is n, from
     * "All" at 0 to "DirectiveLimitPAYECalculation" at 181. Its length also sets the size of both
     * cached arrays. A text added here without a matching constant still shows up in getAllValues
     * and getAllKindEnums, and a constant added without a text does not.
     */
    private static String[] descriptions =
    {
        "All", "Retirement Age", "Illustrative Age Last", "Illustrative Duration", "Illustrative Date",
        "Illustrative Age Next", "Valid to Date", "Effective Age Last", "Effective Age Next",
        "Effective Age", "Next Anniversary Date", "Sub Illustrative Maturity Value",
        "Sub Illustrative Surrender Value", "Sub Illustrative Death Value", "Sub Illustrative Early Retirement Value",
        "Sub Investment Value", "Annuity Value", "Sub Illustrative Paid Up Value", "Illustrative Death Value",
        "New Business", "DistributionAllocationCalculation", "DistributionSurplusOrShortfallCalculation",
        "DeriveAggregatedPolicyCount", "DeriveAggregatedCorporatePCR", "DeriveAggregatedNormalPCR",
        "DeriveAggregatedCommission", "IncentivePaidToDateCalculation", "VariablePercentageAllowanceCalculation",
        "RecruitmentOverriderCalculation", "RecruitmentOverriderEarnedCalculation", "PolicyCountAdjustmentFactorCalculation",
        "CorporatePCRFactor", "PersistencyCalculation", "PersistencyRatorCalculation", "OfficeAllowanceCalculation",
        "YearsOfServiceCalculation", "SecretarialAllowanceCalculation", "PersistencyBasedProductionBonusCalculation",
        "ProductionOverriderCalculation", "BrokerBranchFranchiseOverriderCalculation", "CompetitionPoolCalculation",
        "ManagementFeeCalculation", "ProductionOverriderBasedBonusCalculation", "LifeGroupIncentivePaidToDateCalculation",
        "AggregateRetirementFundingEarningsCalculation", "AverageRetirementFundingEarningsCalculation", "OnePercentBondEarningCalculation",
        "AggregatePaymentCalculation", "AggregateFringeBenefitCalculation", "AggregateTaxablePaymentsCalculation",
        "PAYEPaidToDateCalculation", "NonStandardPAYEforTaxPeriodToDateCalculation", "NonStandardTaxPercentageCalculation",
        "StandardPAYEforTaxPeriodToDateCalculation", "AnnualEquivalentStandardPAYECalculation",
        "AggregateMonthlyAndAnnualEarningsCalculation", "AnnualiseAggregatedMonthlyEarningsCalculation",
        "RebateAndThresholdCalculation", "AnnualEquivalentParametersCalculation", "AgeLastBirthdayAsAtBeginningOfTaxYearCalculation",
        "TaxPeriodStartDateCalculation", "TaxBasisCalculation", "PAYEDueCalculation", "ContraPaymentCalculation",
        "SuccessfulPaymentCalculation", "VATCalculation", "NetAggregation", "AdvanceCalculation",
        "ActualCumulativeStartDateCalculation", "VestedTopUpCalculation", "AggregateMonthlyIncentivesCalculation",
        "CumulativeTopUpDueCalculation", "TopUpPaymentCalculation", "NetAggregatedCumulativeTopUpCalculation",
        "AggregateCumulativeGuaranteedAmountCalculation", "AggregateCumulativeIncentivesCalculation",
        "CumulativeClawbackAmountCalculation", "AggregatePreviousTopUpAndClawbackAmountsCalculation",
        "LoanFringeBenefitCalculation", "ModalRepaymentCalculation", "LoanInterestRateCalculation",
        "BBFPersistencyCalculation", "AssociatedAgreementDistributionCalculation",
        "InterestOnlyRepaymentCalculation", "EarlyDebitsCodeCalculation", "LengthOfServiceCalculation",
        "RecoveryAmountsAndScheduleCalculation", "OriginalAllocationForRecoveryCalculation",
        "DistributionScheduleDatesCalculation", "DistributionScheduleAmountsCalculation", "ActivePolicyPersistencyCalculation",
        "QuarterlyProductionBonusPaidToDateCalculation", "QuarterlyProductionBonusCalculation",
        "QuarterlyValidationProductionStandardCalculation", "AnnualProductionBonusPaidToDateCalculation",
        "AnnualProductionBonusCalculation", "TitularLevelCalculation", "QualityBonusCalculation",
        "QualityBonusPaidToDateCalculation", "PetrolAllowanceCalculation", "PetrolAllowancePaidToDateCalculation",
        "PromotionalItemAllowanceCalculation", "PromotionalItemAllowancePaidToDateCalculation",
        "ServiceRenderedCalculation", "MonthlyProductionValidationStandardShortfallCalculation",
        "MonthlyProductionStandardValidationCalculation", "BridgingFinanceAccountOutstandingBalanceCalculation",
        "BridgingFinanceNumberOfMonthsCalculation", "BridgingFinanceFringeBenefitCalculation",
        "BridgingFinancePaymentCalculation", "BridgingFinanceRecoveryCalculation",
        "LapseSuspenseAccountOutstandingBalanceCalculation", "LapseSuspensePercentageCalculation",
        "LapseSuspenseTransferInCalculation", "LapseSuspenseTransferOutCalculation",
        "BridgingFinancePaidToDateCalculation", "ProvidentFundDeductionCalculation",
        "ProvidentFundDeductionAmountCalculation", "ProvidentFundDeductionToDateCalculation", 
        "AggregateCommissionPaymentCalculation", "PAYEPaidToDatePerCompanyCalculation",
        "AggregateMonthlyAndAnnualEarningsPerCompanyCalculation", "AnnualiseAggregatedMonthlyEarningsPerCompanyCalculation", 
        "PAYEDuePerCompanyCalculation", "AdditionalProductionOverriderCalculation", "GuaranteedExpensePaymentCalculation",
        "AggregatePriorYearEarningsCalculation", "ConsultantFinanceFringeBenefitCalculation", 
        "ConsultantFinanceAdvanceCalculation", "ConsultantFinanceAdvanceRatorCalculation", 
        "ConsultantFinanceRecoveryCalculation", "ConsultantFinanceAccountBalanceCalculation",
        "ServicingPersistencyCalculation", "ServicingRatorCalculation", "UpfrontFranchiseManagementFeeCalculation",
        "NonTimeRelatedManpowerValueCalculation", "TimeRelatedManpowerValueCalculation", 
        "FranchiseExcelsior2000ManagementFeeCalculation", "FranchiseInterestCalculation",
        "CaseCountBonusCalculation",
        "PBSCalculation",
        "MonthlyInterestCalculation", 
        "EntrepreneurManagementFeePayableCalculation", "EntrepreneurManagementFeeDueCalculation", "PracticeFeePayableCalculation", "PracticeFeeDueCalculation",
        "LegacyManagementFeePayableCalculation", "LegacyManagementFeeDueCalculation", "LegacyManagementFeePayableRecoveriesCalculation", "LegacyManagementFeeRecoveriesDueCalculation", "LegacyE2000ManagementFeePayableRecoveriesCalculation",
        "LegacyE2000ManagementFeeRecoveriesDueCalculation",
        "EmployerMedicalAidContributionCalculation", "MedicalAidTaxableFringeBenefitCalculation",
        "CatergoriesDependantsCalculation", "TAXMonthlyDatesCalculation", "MedicalAidPrincipalMemberPerMonthCalculation", 
        "MonthlyTaxCreditEntitlementCalculation", "TaxCreditToDateEntitlementCalculation", "TaxCreditToDateDueCalculation", 
        "MonthlyTaxCreditDueCalculation", 
        "AgeNextAtBegginningOfTaxYearCalculation",
        "AdministrationAllowancePayableCalculation",
        "AdministrationAllowanceDueCalculation",
        "RatePerMillePerAQCTypeCalculation",
        "ProductionClubStatusCalculation", "EstablishmentAllowanceOSBalanceCalculation",
        "EstablishmentAllowanceRecoveryCalculation", "EstablishmentAllowancePaymentCalculation",
        "EstablishmentAllowancePaidToDateCalculation", "EstablishmentAllowanceFringeBenefitCalculation",
        "PreviousPAYEPerCompanyValuesCalculation",
        "LibertyTenureValueCalculation",
        "HasMedicalPerLibertyMonthCalculation", "AUMManagerFeeDueCalculation", "AUMManagerFeePayableCalculation",
        "AdditionalTaxCreditEntitlementCalculation", "AdditionalTaxCreditDueCalculation",
        "AgencyPoolAccountTransferInCalculation",
        "AgencyPoolInterestCalculation",
        "PartDirectiveStartValueCalculation",
        "DirectiveLimitPAYECalculation"
    };

    /**
     * Shared instance for code 0. Each field below is built from its int constant through the int
     * constructor. Because static initializers run in textual order, the constants and
     * descriptions are already set when these constructors run. Moving descriptions below this
     * point would leave it null for any code that reads it while these objects are built.
     */
    public static CalculationKindEnumeration ALL = new CalculationKindEnumeration(CalculationKindEnumeration._ALL);

    /**
     * These instance fields are public static but not final, so each holds whatever object was
     * last assigned to it. Code that compares against them with == depends on nothing reassigning
     * them.
     */
    public static CalculationKindEnumeration RETIREMENT_AGE =
        new CalculationKindEnumeration(CalculationKindEnumeration._RETIREMENT_AGE);
    public static CalculationKindEnumeration ILLUSTRATIVE_AGE_LAST =
        new CalculationKindEnumeration(CalculationKindEnumeration._ILLUSTRATIVE_AGE_LAST);
    public static CalculationKindEnumeration ILLUSTRATIVE_DURATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._ILLUSTRATIVE_DURATION);
    public static CalculationKindEnumeration ILLUSTRATIVE_DATE =
        new CalculationKindEnumeration(CalculationKindEnumeration._ILLUSTRATIVE_DATE);
    public static CalculationKindEnumeration ILLUSTRATIVE_AGE_NEXT =
        new CalculationKindEnumeration(CalculationKindEnumeration._ILLUSTRATIVE_AGE_NEXT);
    public static CalculationKindEnumeration VALID_TO_DATE =
        new CalculationKindEnumeration(CalculationKindEnumeration._VALID_TO_DATE);
    public static CalculationKindEnumeration EFFECTIVE_AGE_LAST =
        new CalculationKindEnumeration(CalculationKindEnumeration._EFFECTIVE_AGE_LAST);
    public static CalculationKindEnumeration EFFECTIVE_AGE_NEXT =
        new CalculationKindEnumeration(CalculationKindEnumeration._EFFECTIVE_AGE_NEXT);
    public static CalculationKindEnumeration EFFECTIVE_AGE =
        new CalculationKindEnumeration(CalculationKindEnumeration._EFFECTIVE_AGE);
    public static CalculationKindEnumeration NEXT_ANNIVERSARY_DATE =
        new CalculationKindEnumeration(CalculationKindEnumeration._NEXT_ANNIVERSARY_DATE);
    public static CalculationKindEnumeration SUB_ILLUSTRATIVE_MATURITY_VALUE =
        new CalculationKindEnumeration(CalculationKindEnumeration._SUB_ILLUSTRATIVE_MATURITY_VALUE);
    public static CalculationKindEnumeration SUB_ILLUSTRATIVE_SURRENDER_VALUE =
        new CalculationKindEnumeration(CalculationKindEnumeration._SUB_ILLUSTRATIVE_SURRENDER_VALUE);
    public static CalculationKindEnumeration SUB_ILLUSTRATIVE_DEATH_VALUE =
        new CalculationKindEnumeration(CalculationKindEnumeration._SUB_ILLUSTRATIVE_DEATH_VALUE);
    public static CalculationKindEnumeration SUB_ILLUSTRATIVE_EARLY_RETIREMENT_VALUE =
        new CalculationKindEnumeration(CalculationKindEnumeration._SUB_ILLUSTRATIVE_EARLY_RETIREMENT_VALUE);
    public static CalculationKindEnumeration SUB_INVESTMENT_VALUE =
        new CalculationKindEnumeration(CalculationKindEnumeration._SUB_INVESTMENT_VALUE);
    public static CalculationKindEnumeration ANNUITY_VALUE =
        new CalculationKindEnumeration(CalculationKindEnumeration._ANNUITY_VALUE);
    public static CalculationKindEnumeration SUB_ILLUSTRATIVE_PAID_UP_VALUE =
        new CalculationKindEnumeration(CalculationKindEnumeration._SUB_ILLUSTRATIVE_PAID_UP_VALUE);
    public static CalculationKindEnumeration ILLUSTRATIVE_DEATH_VALUE =
        new CalculationKindEnumeration(CalculationKindEnumeration._ILLUSTRATIVE_DEATH_VALUE);
    /**
     * NEW_BUSINESS, code 19, is the last instance built from a code whose text uses spaced words.
     */
    public static CalculationKindEnumeration NEW_BUSINESS =
        new CalculationKindEnumeration(CalculationKindEnumeration._NEW_BUSINESS);
    /**
     * Each field name is its int constant without the leading underscore, e.g.
     * DISTRIBUTIONALLOCATIONCALCULATION is built from _DISTRIBUTIONALLOCATIONCALCULATION, code 20.
     * The last two fields are the only exceptions.
     */
    public static CalculationKindEnumeration DISTRIBUTIONALLOCATIONCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._DISTRIBUTIONALLOCATIONCALCULATION);
    public static CalculationKindEnumeration DISTRIBUTIONSURPLUSORSHORTFALLCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._DISTRIBUTIONSURPLUSORSHORTFALLCALCULATION);
    public static CalculationKindEnumeration DERIVEAGGREGATEDPOLICYCOUNT =
        new CalculationKindEnumeration(CalculationKindEnumeration._DERIVEAGGREGATEDPOLICYCOUNT);
    public static CalculationKindEnumeration DERIVEAGGREGATEDCORPORATEPCR =
        new CalculationKindEnumeration(CalculationKindEnumeration._DERIVEAGGREGATEDCORPORATEPCR);
    public static CalculationKindEnumeration DERIVEAGGREGATEDNORMALPCR =
        new CalculationKindEnumeration(CalculationKindEnumeration._DERIVEAGGREGATEDNORMALPCR);
    public static CalculationKindEnumeration DERIVEAGGREGATEDCOMMISSION =
        new CalculationKindEnumeration(CalculationKindEnumeration._DERIVEAGGREGATEDCOMMISSION);
    public static CalculationKindEnumeration INCENTIVEPAIDTODATECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._INCENTIVEPAIDTODATECALCULATION);
    public static CalculationKindEnumeration VARIABLEPERCENTAGEALLOWANCECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._VARIABLEPERCENTAGEALLOWANCECALCULATION);
    public static CalculationKindEnumeration RECRUITMENTOVERRIDERCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._RECRUITMENTOVERRIDERCALCULATION);
    public static CalculationKindEnumeration RECRUITMENTOVERRIDEREARNEDCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._RECRUITMENTOVERRIDEREARNEDCALCULATION);
    public static CalculationKindEnumeration POLICYCOUNTADJUSTMENTFACTORCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._POLICYCOUNTADJUSTMENTFACTORCALCULATION);
    public static CalculationKindEnumeration CORPORATEPCRFACTOR =
        new CalculationKindEnumeration(CalculationKindEnumeration._CORPORATEPCRFACTOR);
    public static CalculationKindEnumeration PERSISTENCYCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._PERSISTENCYCALCULATION);
    public static CalculationKindEnumeration PERSISTENCYRATORCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._PERSISTENCYRATORCALCULATION);
    public static CalculationKindEnumeration OFFICEALLOWANCECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._OFFICEALLOWANCECALCULATION);
    public static CalculationKindEnumeration YEARSOFSERVICECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._YEARSOFSERVICECALCULATION);
    public static CalculationKindEnumeration SECRETARIALALLOWANCECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._SECRETARIALALLOWANCECALCULATION);
    public static CalculationKindEnumeration PERSISTENCYBASEDPRODUCTIONBONUSCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._PERSISTENCYBASEDPRODUCTIONBONUSCALCULATION);
    public static CalculationKindEnumeration PRODUCTIONOVERRIDERCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._PRODUCTIONOVERRIDERCALCULATION);
    public static CalculationKindEnumeration BROKERBRANCHFRANCHISEOVERRIDERCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._BROKERBRANCHFRANCHISEOVERRIDERCALCULATION);
    public static CalculationKindEnumeration COMPETITIONPOOLCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._COMPETITIONPOOLCALCULATION);
    public static CalculationKindEnumeration MANAGEMENTFEECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._MANAGEMENTFEECALCULATION);
    public static CalculationKindEnumeration PRODUCTIONOVERRIDERBASEDBONUSCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._PRODUCTIONOVERRIDERBASEDBONUSCALCULATION);
    public static CalculationKindEnumeration LIFEGROUPINCENTIVEPAIDTODATECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._LIFEGROUPINCENTIVEPAIDTODATECALCULATION);

    /**
     * Each field names its constant explicitly, so its code does not depend on where it sits in
     * this list. The blank gaps between groups have no effect on any code.
     */
    public static CalculationKindEnumeration AGGREGATERETIREMENTFUNDINGEARNINGSCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._AGGREGATERETIREMENTFUNDINGEARNINGSCALCULATION);
    public static CalculationKindEnumeration AVERAGERETIREMENTFUNDINGEARNINGSCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._AVERAGERETIREMENTFUNDINGEARNINGSCALCULATION);
    public static CalculationKindEnumeration ONEPERCENTBONDEARNINGCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._ONEPERCENTBONDEARNINGCALCULATION);
    public static CalculationKindEnumeration AGGREGATEPAYMENTCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._AGGREGATEPAYMENTCALCULATION);
    public static CalculationKindEnumeration AGGREGATEFRINGEBENEFITCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._AGGREGATEFRINGEBENEFITCALCULATION);
    public static CalculationKindEnumeration AGGREGATETAXABLEPAYMENTSCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._AGGREGATETAXABLEPAYMENTSCALCULATION);
    public static CalculationKindEnumeration PAYEPAIDTODATECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._PAYEPAIDTODATECALCULATION);
    public static CalculationKindEnumeration NONSTANDARDPAYEFORTAXPERIODTODATECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._NONSTANDARDPAYEFORTAXPERIODTODATECALCULATION);
    public static CalculationKindEnumeration NONSTANDARDTAXPERCENTAGECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._NONSTANDARDTAXPERCENTAGECALCULATION);
    public static CalculationKindEnumeration STANDARDPAYEFORTAXPERIODTODATECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._STANDARDPAYEFORTAXPERIODTODATECALCULATION);
    public static CalculationKindEnumeration ANNUALEQUIVALENTSTANDARDPAYECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._ANNUALEQUIVALENTSTANDARDPAYECALCULATION);
    public static CalculationKindEnumeration AGGREGATEMONTHLYANDANNUALEARNINGSCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._AGGREGATEMONTHLYANDANNUALEARNINGSCALCULATION);
    public static CalculationKindEnumeration ANNUALISEAGGREGATEDMONTHLYEARNINGSCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._ANNUALISEAGGREGATEDMONTHLYEARNINGSCALCULATION);
    public static CalculationKindEnumeration REBATEANDTHRESHOLDCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._REBATEANDTHRESHOLDCALCULATION);

    /**
     * ANNUALEQUIVALENTPARAMETERSCALCULATION is built from code 58, which indexes descriptions[58],
     * "AnnualEquivalentParametersCalculation".
     */
    public static CalculationKindEnumeration ANNUALEQUIVALENTPARAMETERSCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._ANNUALEQUIVALENTPARAMETERSCALCULATION);
    public static CalculationKindEnumeration AGELASTBIRTHDAYASATBEGINNINGOFTAXYEARCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._AGELASTBIRTHDAYASATBEGINNINGOFTAXYEARCALCULATION);
    public static CalculationKindEnumeration TAXPERIODSTARTDATECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._TAXPERIODSTARTDATECALCULATION);
    public static CalculationKindEnumeration TAXBASISCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._TAXBASISCALCULATION);
    public static CalculationKindEnumeration PAYEDUECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._PAYEDUECALCULATION);
    public static CalculationKindEnumeration CONTRAPAYMENTCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._CONTRAPAYMENTCALCULATION);
    public static CalculationKindEnumeration SUCCESSFULPAYMENTCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._SUCCESSFULPAYMENTCALCULATION);
    public static CalculationKindEnumeration VATCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._VATCALCULATION);
    public static CalculationKindEnumeration NETAGGREGATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._NETAGGREGATION);
    public static CalculationKindEnumeration ADVANCECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._ADVANCECALCULATION);
    public static CalculationKindEnumeration ACTUALCUMULATIVESTARTDATECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._ACTUALCUMULATIVESTARTDATECALCULATION);
    public static CalculationKindEnumeration VESTEDTOPUPCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._VESTEDTOPUPCALCULATION);
    public static CalculationKindEnumeration AGGREGATEMONTHLYINCENTIVESCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._AGGREGATEMONTHLYINCENTIVESCALCULATION);
    public static CalculationKindEnumeration CUMULATIVETOPUPDUECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._CUMULATIVETOPUPDUECALCULATION);
    public static CalculationKindEnumeration TOPUPPAYMENTCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._TOPUPPAYMENTCALCULATION);
    public static CalculationKindEnumeration NETAGGREGATEDCUMULATIVETOPUPCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._NETAGGREGATEDCUMULATIVETOPUPCALCULATION);
    public static CalculationKindEnumeration AGGREGATECUMULATIVEGUARANTEEDAMOUNTCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._AGGREGATECUMULATIVEGUARANTEEDAMOUNTCALCULATION);
    public static CalculationKindEnumeration AGGREGATECUMULATIVEINCENTIVESCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._AGGREGATECUMULATIVEINCENTIVESCALCULATION);
    public static CalculationKindEnumeration CUMULATIVECLAWBACKAMOUNTCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._CUMULATIVECLAWBACKAMOUNTCALCULATION);
    public static CalculationKindEnumeration AGGREGATEPREVIOUSTOPUPANDCLAWBACKAMOUNTSCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._AGGREGATEPREVIOUSTOPUPANDCLAWBACKAMOUNTSCALCULATION);
    public static CalculationKindEnumeration LOANFRINGEBENEFITCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._LOANFRINGEBENEFITCALCULATION);
    public static CalculationKindEnumeration MODALREPAYMENTCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._MODALREPAYMENTCALCULATION);
    public static CalculationKindEnumeration LOANINTERESTRATECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._LOANINTERESTRATECALCULATION);
    public static CalculationKindEnumeration BBFPERSISTENCYCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._BBFPERSISTENCYCALCULATION);
    public static CalculationKindEnumeration ASSOCIATEDAGREEMENTDISTRIBUTIONCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._ASSOCIATEDAGREEMENTDISTRIBUTIONCALCULATION);
    public static CalculationKindEnumeration INTERESTONLYREPAYMENTCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._INTERESTONLYREPAYMENTCALCULATION);
    public static CalculationKindEnumeration EARLYDEBITSCODECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._EARLYDEBITSCODECALCULATION);
    public static CalculationKindEnumeration LENGTHOFSERVICECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._LENGTHOFSERVICECALCULATION);
    public static CalculationKindEnumeration RECOVERYAMOUNTSANDSCHEDULECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._RECOVERYAMOUNTSANDSCHEDULECALCULATION);
    public static CalculationKindEnumeration ORIGINALALLOCATIONFORRECOVERYCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._ORIGINALALLOCATIONFORRECOVERYCALCULATION);
    public static CalculationKindEnumeration DISTRIBUTIONSCHEDULEDATESCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._DISTRIBUTIONSCHEDULEDATESCALCULATION);
    public static CalculationKindEnumeration DISTRIBUTIONSCHEDULEAMOUNTSCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._DISTRIBUTIONSCHEDULEAMOUNTSCALCULATION);
    public static CalculationKindEnumeration ACTIVEPOLICYPERSISTENCYCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._ACTIVEPOLICYPERSISTENCYCALCULATION);
    public static CalculationKindEnumeration QUARTERLYPRODUCTIONBONUSPAIDTODATECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._QUARTERLYPRODUCTIONBONUSPAIDTODATECALCULATION);
    public static CalculationKindEnumeration QUARTERLYPRODUCTIONBONUSCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._QUARTERLYPRODUCTIONBONUSCALCULATION);
    public static CalculationKindEnumeration QUARTERLYVALIDATIONPRODUCTIONSTANDARDCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._QUARTERLYVALIDATIONPRODUCTIONSTANDARDCALCULATION);
    public static CalculationKindEnumeration ANNUALPRODUCTIONBONUSPAIDTODATECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._ANNUALPRODUCTIONBONUSPAIDTODATECALCULATION);
    public static CalculationKindEnumeration ANNUALPRODUCTIONBONUSCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._ANNUALPRODUCTIONBONUSCALCULATION);
    public static CalculationKindEnumeration TITULARLEVELCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._TITULARLEVELCALCULATION);
    public static CalculationKindEnumeration QUALITYBONUSCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._QUALITYBONUSCALCULATION);
    public static CalculationKindEnumeration QUALITYBONUSPAIDTODATECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._QUALITYBONUSPAIDTODATECALCULATION);
    public static CalculationKindEnumeration PETROLALLOWANCECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._PETROLALLOWANCECALCULATION);
    public static CalculationKindEnumeration PETROLALLOWANCEPAIDTODATECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._PETROLALLOWANCEPAIDTODATECALCULATION);
    public static CalculationKindEnumeration PROMOTIONALITEMALLOWANCECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._PROMOTIONALITEMALLOWANCECALCULATION);
    public static CalculationKindEnumeration PROMOTIONALITEMALLOWANCEPAIDTODATECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._PROMOTIONALITEMALLOWANCEPAIDTODATECALCULATION);
    public static CalculationKindEnumeration SERVICERENDEREDCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._SERVICERENDEREDCALCULATION);
    public static CalculationKindEnumeration MONTHLYPRODUCTIONVALIDATIONSTANDARDSHORTFALLCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._MONTHLYPRODUCTIONVALIDATIONSTANDARDSHORTFALLCALCULATION);
    public static CalculationKindEnumeration MONTHLYPRODUCTIONSTANDARDVALIDATIONCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._MONTHLYPRODUCTIONSTANDARDVALIDATIONCALCULATION);

    /**
     * BRIDGINGFINANCEACCOUNTOUTSTANDINGBALANCECALCULATION takes code 106, which indexes
     * descriptions[106], "BridgingFinanceAccountOutstandingBalanceCalculation".
     */
    public static CalculationKindEnumeration BRIDGINGFINANCEACCOUNTOUTSTANDINGBALANCECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._BRIDGINGFINANCEACCOUNTOUTSTANDINGBALANCECALCULATION);
    public static CalculationKindEnumeration BRIDGINGFINANCENUMBEROFMONTHSCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._BRIDGINGFINANCENUMBEROFMONTHSCALCULATION);
    public static CalculationKindEnumeration BRIDGINGFINANCEFRINGEBENEFITCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._BRIDGINGFINANCEFRINGEBENEFITCALCULATION);
    public static CalculationKindEnumeration BRIDGINGFINANCEPAYMENTCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._BRIDGINGFINANCEPAYMENTCALCULATION);
    public static CalculationKindEnumeration BRIDGINGFINANCERECOVERYCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._BRIDGINGFINANCERECOVERYCALCULATION);

    /**
     * The four lapse-suspense fields take codes 111 to 114 in order, between bridging codes 110
     * and 115.
     */
    public static CalculationKindEnumeration LAPSESUSPENSEACCOUNTOUTSTANDINGBALANCECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._LAPSESUSPENSEACCOUNTOUTSTANDINGBALANCECALCULATION);
    public static CalculationKindEnumeration LAPSESUSPENSEPERCENTAGECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._LAPSESUSPENSEPERCENTAGECALCULATION);
    public static CalculationKindEnumeration LAPSESUSPENSETRANSFERINCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._LAPSESUSPENSETRANSFERINCALCULATION);
    public static CalculationKindEnumeration LAPSESUSPENSETRANSFEROUTCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._LAPSESUSPENSETRANSFEROUTCALCULATION);
    /**
     * BRIDGINGFINANCEPAIDTODATECALCULATION, code 115, follows the lapse-suspense fields rather
     * than the other bridging fields, matching its number.
     */
    public static CalculationKindEnumeration BRIDGINGFINANCEPAIDTODATECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._BRIDGINGFINANCEPAIDTODATECALCULATION);

	/**
	 * The provident-fund fields take codes 116 to 118, and the aggregate commission payment field
	 * takes 119.
	 */
	public static CalculationKindEnumeration PROVIDENTFUNDDEDUCTIONCALCULATION =
	    new CalculationKindEnumeration(CalculationKindEnumeration._PROVIDENTFUNDDEDUCTIONCALCULATION);
	public static CalculationKindEnumeration PROVIDENTFUNDDEDUCTIONAMOUNTCALCULATION =
	    new CalculationKindEnumeration(CalculationKindEnumeration._PROVIDENTFUNDDEDUCTIONAMOUNTCALCULATION);
	public static CalculationKindEnumeration PROVIDENTFUNDDEDUCTIONTODATECALCULATION =
	    new CalculationKindEnumeration(CalculationKindEnumeration._PROVIDENTFUNDDEDUCTIONTODATECALCULATION);
	public static CalculationKindEnumeration AGGREGATECOMMISSIONPAYMENTCALCULATION =
	    new CalculationKindEnumeration(CalculationKindEnumeration._AGGREGATECOMMISSIONPAYMENTCALCULATION);
		
	/**
	 * The per-company fields take codes 120 to 123. They are distinct objects from
	 * PAYEPAIDTODATECALCULATION (50) and PAYEDUECALCULATION (62), not aliases of them.
	 */
	public static CalculationKindEnumeration PAYEPAIDTODATEPERCOMPANYCALCULATION =
	    new CalculationKindEnumeration(CalculationKindEnumeration._PAYEPAIDTODATEPERCOMPANYCALCULATION);
	public static CalculationKindEnumeration AGGREGATEMONTHLYANDANNUALEARNINGSPERCOMPANYCALCULATION =
	    new CalculationKindEnumeration(CalculationKindEnumeration._AGGREGATEMONTHLYANDANNUALEARNINGSPERCOMPANYCALCULATION);
	public static CalculationKindEnumeration ANNUALISEAGGREGATEDMONTHLYEARNINGSPERCOMPANYCALCULATION =
	    new CalculationKindEnumeration(CalculationKindEnumeration._ANNUALISEAGGREGATEDMONTHLYEARNINGSPERCOMPANYCALCULATION);
	public static CalculationKindEnumeration PAYEDUEPERCOMPANYCALCULATION =
	    new CalculationKindEnumeration(CalculationKindEnumeration._PAYEDUEPERCOMPANYCALCULATION);

    /**
     * Codes 124 to 126, then a gap before the consultant-finance group at 127.
     */
    public static CalculationKindEnumeration ADDITIONALPRODUCTIONOVERRIDERCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._ADDITIONALPRODUCTIONOVERRIDERCALCULATION);
    public static CalculationKindEnumeration GUARANTEEDEXPENSEPAYMENTCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._GUARANTEEDEXPENSEPAYMENTCALCULATION);
    public static CalculationKindEnumeration AGGREGATEPRIORYEAREARNINGSCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._AGGREGATEPRIORYEAREARNINGSCALCULATION);

    /**
     * The consultant-finance fields are built from codes 127 to 131 in order.
     */
    public static CalculationKindEnumeration CONSULTANTFINANCEFRINGEBENEFITCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._CONSULTANTFINANCEFRINGEBENEFITCALCULATION);
    public static CalculationKindEnumeration CONSULTANTFINANCEADVANCECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._CONSULTANTFINANCEADVANCECALCULATION);
    public static CalculationKindEnumeration CONSULTANTFINANCEADVANCERATORCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._CONSULTANTFINANCEADVANCERATORCALCULATION);
    public static CalculationKindEnumeration CONSULTANTFINANCERECOVERYCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._CONSULTANTFINANCERECOVERYCALCULATION);
    public static CalculationKindEnumeration CONSULTANTFINANCEACCOUNTBALANCECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._CONSULTANTFINANCEACCOUNTBALANCECALCULATION);

    /**
     * Codes 132 to 138. SERVICINGRATORCALCULATION, code 133, follows
     * SERVICINGPERSISTENCYCALCULATION, code 132.
     */
    public static CalculationKindEnumeration SERVICINGPERSISTENCYCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._SERVICINGPERSISTENCYCALCULATION);
    public static CalculationKindEnumeration SERVICINGRATORCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._SERVICINGRATORCALCULATION);
    public static CalculationKindEnumeration UPFRONTFRANCHISEMANAGEMENTFEECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._UPFRONTFRANCHISEMANAGEMENTFEECALCULATION);
    public static CalculationKindEnumeration NONTIMERELATEDMANPOWERVALUECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._NONTIMERELATEDMANPOWERVALUECALCULATION);
    public static CalculationKindEnumeration TIMERELATEDMANPOWERVALUECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._TIMERELATEDMANPOWERVALUECALCULATION);
    public static CalculationKindEnumeration FRANCHISEEXCELSIOR2000MANAGEMENTFEECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._FRANCHISEEXCELSIOR2000MANAGEMENTFEECALCULATION);
    public static CalculationKindEnumeration FRANCHISEINTERESTCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._FRANCHISEINTERESTCALCULATION);
    
    /**
     * Codes 139, 140 and 141. Their texts are "CaseCountBonusCalculation", "PBSCalculation" and
     * "MonthlyInterestCalculation".
     */
    public static CalculationKindEnumeration CASECOUNTBONUSCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._CASECOUNTBONUSCALCULATION);
    public static CalculationKindEnumeration PBSCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._PBSCALCULATION);
    public static CalculationKindEnumeration MONTHLYINTERESTCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._MONTHLYINTERESTCALCULATION);
        
    /**
     * These fields keep the MANAGMENT spelling of their constants. A search for MANAGEMENT finds
     * codes 41, 134 and 137 but none of 142 to 151.
     */
    public static CalculationKindEnumeration ENTREPRENEURMANAGMENTFEEPAYABLECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._ENTREPRENEURMANAGMENTFEEPAYABLECALCULATION);
    public static CalculationKindEnumeration ENTREPRENEURMANAGMENTFEEDUECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._ENTREPRENEURMANAGMENTFEEDUECALCULATION);
    public static CalculationKindEnumeration PRACTICEFEEPAYABLECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._PRACTICEFEEPAYABLECALCULATION);
    public static CalculationKindEnumeration PRACTICEFEEDUECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._PRACTICEFEEDUECALCULATION);
    public static CalculationKindEnumeration LEGACYMANAGMENTFEEPAYABLECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._LEGACYMANAGMENTFEEPAYABLECALCULATION);
    public static CalculationKindEnumeration LEGACYMANAGMENTFEEDUECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._LEGACYMANAGMENTFEEDUECALCULATION);
    public static CalculationKindEnumeration LEGACYMANAGMENTFEERECOVERIESPAYABLECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._LEGACYMANAGMENTFEERECOVERIESPAYABLECALCULATION);
    public static CalculationKindEnumeration LEGACYMANAGMENTFEERECOVERIESDUECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._LEGACYMANAGMENTFEERECOVERIESDUECALCULATION);
    /**
     * Codes 150 and 151 close the management-fee run, which covers 142 to 151.
     */
    public static CalculationKindEnumeration LEGACYE2000MANAGMENTFEERECOVERIESPAYABLECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._LEGACYE2000MANAGMENTFEERECOVERIESPAYABLECALCULATION);
    public static CalculationKindEnumeration LEGACYE2000MANAGMENTFEERECOVERIESDUECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._LEGACYE2000MANAGMENTFEERECOVERIESDUECALCULATION);
        
    /**
     * Codes 152 to 161 run in one block with no gap.
     */
    public static CalculationKindEnumeration EMPLOYERMEDICALAIDCONTRIBUTIONCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._EMPLOYERMEDICALAIDCONTRIBUTIONCALCULATION);
    public static CalculationKindEnumeration MEDICALAIDTAXABLEFRINGEBENEFITCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._MEDICALAIDTAXABLEFRINGEBENEFITCALCULATION);
    public static CalculationKindEnumeration CATERGORIESDEPENDANTSCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._CATERGORIESDEPENDANTSCALCULATION);
    public static CalculationKindEnumeration TAXMONTHLYDATESCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._TAXMONTHLYDATESCALCULATION);
    public static CalculationKindEnumeration MEDICALAIDPRINCIPALMEMBERPERMONTHCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._MEDICALAIDPRINCIPALMEMBERPERMONTHCALCULATION);
    public static CalculationKindEnumeration MONTHLYTAXCREDITENTITLEMENTCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._MONTHLYTAXCREDITENTITLEMENTCALCULATION);
    public static CalculationKindEnumeration TAXCREDITTODATEENTITLEMENTCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._TAXCREDITTODATEENTITLEMENTCALCULATION);
    public static CalculationKindEnumeration TAXCREDITTODATEDUECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._TAXCREDITTODATEDUECALCULATION);
    public static CalculationKindEnumeration MONTHLYTAXCREDITDUECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._MONTHLYTAXCREDITDUECALCULATION);
    public static CalculationKindEnumeration AGENEXTATBEGGINNINGOFTAXYEARCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._AGENEXTATBEGGINNINGOFTAXYEARCALCULATION);

    /**
     * Codes 162 to 181 follow in one block without blank lines.
     */
    public static CalculationKindEnumeration ADMINISTRATIONALLOWANCEPAYABLECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._ADMINISTRATIONALLOWANCEPAYABLECALCULATION);
    public static CalculationKindEnumeration ADMINISTRATIONALLOWANCEDUECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._ADMINISTRATIONALLOWANCEDUECALCULATION);
    public static CalculationKindEnumeration RATEPERMILLEPERAQCTYPECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._RATEPERMILLEPERAQCTYPECALCULATION);
    public static CalculationKindEnumeration PRODUCTIONCLUBSTATUSCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._PRODUCTIONCLUBSTATUSCALCULATION);
    /**
     * The five establishment-allowance fields take codes 166 to 170 in order.
     */
    public static CalculationKindEnumeration ESTABLISHMENTALLOWANCEOSBALANCECALCULATION =
    	new CalculationKindEnumeration(CalculationKindEnumeration._ESTABLISHMENTALLOWANCEOSBALANCECALCULATION);
    public static CalculationKindEnumeration ESTABLISHMENTALLOWANCERECOVERYCALCULATION =
    	new CalculationKindEnumeration(CalculationKindEnumeration._ESTABLISHMENTALLOWANCERECOVERYCALCULATION);
    public static CalculationKindEnumeration ESTABLISHMENTALLOWANCEPAYMENTCALCULATION =
    	new CalculationKindEnumeration(CalculationKindEnumeration._ESTABLISHMENTALLOWANCEPAYMENTCALCULATION);
    public static CalculationKindEnumeration ESTABLISHMENTALLOWANCEPAIDTODATECALCULATION =
    	new CalculationKindEnumeration(CalculationKindEnumeration._ESTABLISHMENTALLOWANCEPAIDTODATECALCULATION);
    public static CalculationKindEnumeration ESTABLISHMENTALLOWANCEFRINGEBENEFITCALCULATION =
    	new CalculationKindEnumeration(CalculationKindEnumeration._ESTABLISHMENTALLOWANCEFRINGEBENEFITCALCULATION);
    public static CalculationKindEnumeration PREVIOUSPAYEPERCOMPANYVALUESCALCULATION =
    	new CalculationKindEnumeration(CalculationKindEnumeration._PREVIOUSPAYEPERCOMPANYVALUESCALCULATION);
    public static CalculationKindEnumeration LIBERTYTENUREVALUECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._LIBERTYTENUREVALUECALCULATION);
    public static CalculationKindEnumeration HASMEDICALPERLIBERTYMONTHCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._HASMEDICALPERLIBERTYMONTHCALCULATION);
    public static CalculationKindEnumeration AUMMANAGERFEEDUECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._AUMMANAGERFEEDUECALCULATION);
    public static CalculationKindEnumeration AUMMANAGERFEEPAYABLECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._AUMMANAGERFEEPAYABLECALCULATION);
    public static CalculationKindEnumeration ADDITIONALTAXCREDITENTITLEMENTCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._ADDITIONALTAXCREDITENTITLEMENTCALCULATION);
    public static CalculationKindEnumeration ADDITIONALTAXCREDITDUECALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._ADDITIONALTAXCREDITDUECALCULATION);
    public static CalculationKindEnumeration AGENCYPOOLACCOUNTTRANSFERINCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._AGENCYPOOLACCOUNTTRANSFERINCALCULATION);
    public static CalculationKindEnumeration AGENCYPOOLINTERESTCALCULATION =
        new CalculationKindEnumeration(CalculationKindEnumeration._AGENCYPOOLINTERESTCALCULATION);
    /**
     * The last two fields break the naming pattern. PartDirectiveStartValueCalculation is built
     * from _PARTDIRECTIVE_STARTVALUE_CALCULATION (180), so a search for an upper-case field name
     * finds only the int constant.
     */
    public static CalculationKindEnumeration PartDirectiveStartValueCalculation =
        new CalculationKindEnumeration(CalculationKindEnumeration._PARTDIRECTIVE_STARTVALUE_CALCULATION);
    /**
     * DirectiveLimitPAYECalculation holds code 181, the highest. A new kind's field goes after it,
     * built from a new constant 182 whose text is appended to descriptions.
     */
    public static CalculationKindEnumeration DirectiveLimitPAYECalculation =
            new CalculationKindEnumeration(CalculationKindEnumeration._DIRECTIVE_LIMITPAYE_CALCULATION);

    
    
    /**
     * The no-argument constructor passes nothing to Enumeration. The value it leaves is whatever
     * the superclass's own no-argument constructor sets.
     */
    public CalculationKindEnumeration()
    {
    }

    /**
     * Builds an instance for an int code. Every static instance field uses this form with one of
     * the int constants above.
     */
    public CalculationKindEnumeration(int no)
    {
        // The code is handed unchanged to the superclass, which owns the value field that getValue
        // returns. This class does no range check against 0 to 181.
        super(no);
    }

    /**
     * Builds an instance from a text. Both getAll methods use this form, passing each entry of
     * descriptions in turn.
     */
    public CalculationKindEnumeration(String description)
    {
        // The superclass decides how the text becomes a value; this constructor adds no lookup of
        // its own.
        super(description);
    }

    /**
     * Instance method returning the class's single static text table, where index i holds the text
     * for code i. For example, getDescriptions()[65] is "VATCalculation".
     */
    public String[] getDescriptions()
    {
        // The shared array is returned, not a copy, so writing into it changes the text that every
        // instance and every later caller sees.
        return descriptions;
    }

    public int getValue()
    {
        // value is declared in the superclass. For an instance made by the int constructor, it
        // holds whatever the superclass stored from that int.
        return value;
    }

    /**
     * Returns one int per entry in descriptions, in table order. It builds the array on the first
     * call and caches it in allValues for later calls, so with 182 texts the result has length
     * 182.
     */
    public static int[] getAllValues()
    {
        // A length of zero is the not-yet-built marker, because allValues starts empty. Once the
        // array is filled, this branch returns the same array object on every call, so all callers
        // share it.
        if (allValues.length > 0)
            return allValues;
        
        // Sized from descriptions so that slot i lines up with descriptions[i]: 182 slots for
        // codes 0 to 181.
        allValues = new int[descriptions.length];

        // Visits every text once, in index order.
        for ( int i = 0; i < descriptions.length; i++ )
        {
            // Each value comes from constructing a temporary instance from the text and reading
            // getValue. The number therefore comes from the superclass's text handling rather than
            // from i, so slot i equals i only if that handling maps each text back to its
            // position.
            allValues[i] = new CalculationKindEnumeration(descriptions[i]).getValue();
        }

        // Returns the array now cached in the field, so later calls skip the loop.
        return allValues;
    }

    /**
     * Works like getAllValues but keeps the instances: one new instance per text, in table order,
     * cached in allKindEnums after the first call.
     */
    public static CalculationKindEnumeration[] getAllKindEnums()
    {
        // An empty allKindEnums means the array is not yet built. Once filled, every call returns
        // that same array.
        if (allKindEnums.length > 0)
            return allKindEnums;
        
        // One slot per text, 182 in all.
        allKindEnums = new CalculationKindEnumeration[descriptions.length];

        // The same index walk as getAllValues, so element i is built from descriptions[i].
        for ( int i = 0; i < descriptions.length; i++ )
        {
            // Each element is a new object built from the text and is distinct from the public
            // static fields. Comparing it with == to ALL or any other named field is false even
            // when both carry the same code.
            allKindEnums[i] = new CalculationKindEnumeration(descriptions[i]);
        }

        // Callers receive the cache itself, so replacing an element in it changes what every later
        // call returns.
        return allKindEnums;
    }
}
