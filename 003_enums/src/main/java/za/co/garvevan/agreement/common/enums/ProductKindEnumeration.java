/*
 * Defines the product kinds of an agreement as numbered constants. Each kind has an int code, a
 * text in the descriptions table at the same index, and a shared instance built from that code.
 * The instances and the two lookup arrays are built on the inherited Enumeration type. The int
 * constructor builds each instance from a code, and the String constructor builds one from a
 * description. getAllValues and getAllKindEnums walk the descriptions table once through the
 * String constructor and cache the results in static arrays. Because of this, the table's order
 * and length are what tie codes and texts together.
 */
package za.co.garvevan.agreement.common.enums;

import za.co.garvevan.common.helper.Enumeration;

/**
 * This enumeration should enumerate all the agreement products.
 *
 * */
public class ProductKindEnumeration extends Enumeration {

    /**
     * Codes run from 0 to 148 with no gaps, and each code is the index of its text in
     * descriptions. For example, _ALL is 0 and matches "All", and _POLICYCOUNT is 39 and matches
     * "PolicyCount". A new kind needs the next free number here, its text appended at that same
     * position in descriptions, and an instance below. Numbering a constant out of step with the
     * table pairs it with another kind's text.
     */
    public static int _ALL = 0;
    /**
     * Codes 1 to 36 have texts made of a plan name followed by a short code in brackets. For
     * example, 1 pairs with "Retirement Annuity Plan  (300_SP_RA_MC)". The spacing is part of the
     * stored string, so any exact comparison against it must match it character for character.
     */
    public static int _EXCELSIOR_300_SINGLE_PREMIUM_RA_MC = 1;
    public static int _EXCELSIOR_300_SINGLE_PREMIUM_RA_DS = 2;
    public static int _DS_RA_LIBERTY_SECURED_RA = 3;
    public static int _EXCELSIOR_300_SINGLE_PREMIUM_RA = 4;
    public static int _EXCELSIOR_300_PRESERVER_PENSION_MC = 5;
    public static int _EXCELSIOR_300_PRESERVER_PENSION_DS = 6;
    public static int _EXCELSIOR_300_PRESERVER_PENSION = 7;
    public static int _EXCELSIOR_300_PRESERVER_PROVIDENT_MC = 8;
    public static int _EXCELSIOR_300_PRESERVER_PROVIDENT_DS = 9;
    public static int _EXCELSIOR_300_PRESERVER_PROVIDENT = 10;
    public static int _EXCELSIOR_300_RECURRING_PREMIUM_RA_MC = 11;
    public static int _EXCELSIOR_300_RECURRING_PREMIUM_RA_DS = 12;
    /**
     * Codes 13 to 15 have texts without a bracketed short code, unlike the plan entries on either
     * side of them. For example, 13 pairs with "Pure Investment".
     */
    public static int _PURE_INVESTMENT = 13;
    public static int _OCCUPATIONAL_DISABILITY_CONTRIBUTION_WAIVER = 14;
    public static int _CONTRIBUTION_WAIVER_ON_DEATH_AND_DISABILITY = 15;
    public static int _EXCELSIOR_300_RECURRING_PREMIUM_RA = 16;
    public static int _EXCELSIOR_200_RECURRING_PREMIUM_RA = 17;
    public static int _EXCELSIOR_300_CAPITAL_BOND_MC = 18;
    public static int _EXCELSIOR_300_CAPITAL_BOND_DS = 19;
    public static int _EXCELSIOR_300_CAPITAL_BOND = 20;
    public static int _EXCELSIOR_500_CAPITAL_BOND = 21;
    public static int _STRUCTURED_PRODUCTS = 22;
    public static int _EXCELSIOR_300_CAP_BOND_INCOME_OPTION_MC = 23;
    public static int _EXCELSIOR_300_CAP_BOND_INCOME_OPTION_DS = 24;
    public static int _EXCELSIOR_300_CAPITAL_BOND_INCOME_OPTION = 25;
    public static int _LI_EXCELSIOR_300_INTERNATIONAL_CAPITAL_BOND = 26;
    public static int _EXCELSIOR_300_INTERNATIONAL_CAPITAL_BOND = 27;
    public static int _EXCELSIOR_300_INVESTMENT_BUILDER_MC = 28;
    public static int _EXCELSIOR_300_INVESTMENT_BUILDER_SO_MC = 29;
    public static int _EXCELSIOR_300_INVESTMENT_BUILDER_DS = 30;
    public static int _EXCELSIOR_300_INVESTMENT_BUILDER = 31;
    public static int _EXCELSIOR_200_INVESTMENT_BUILDER = 32;
    public static int _EXCELSIOR_200_EDUCATION_PLAN = 33;
    public static int _EXCELSIOR_300_MULTI_ACCESS_ENDOWMENT = 34;
    public static int _LIBERTY_GLOBAL_TERM_PRODUCT = 35;
    public static int _SINGLE_LIFE_FIXED_INTEREST_ANNUITY = 36;
    /**
     * From code 37 on, each text is a single camel-case word, and most mirror the constant name.
     * For example, 37 pairs with "FirstYearCommission" and 38 with "AnnualisedPremiumIncome". The
     * pairing still comes from position in descriptions, not from spelling, so a text that reads
     * differently from its constant name is still the text for that code.
     */
    public static int _FIRSTYEARCOMMISSION = 37;
    public static int _ANNUALISEDPREMIUMINCOME = 38;
    public static int _POLICYCOUNT = 39;
    public static int _PRODUCTIONCREDITS = 40;
    public static int _RENEWALCOMMISSION = 41;
    public static int _PREISSUECOMMISSION = 42;
    public static int _TRAILERCOMMISSION = 43;
    public static int _ACCELERATEDCOMMISSION = 44;
    public static int _INTRODUCTORYCOMMISSION = 45;
    public static int _STANDARDCORPORATEFIRSTYEARCOMMISSION = 46;
    public static int _STANDARDCORPORATESUBSEQUENTCOMMISSION = 47;
    public static int _NEWBUSINESSBLUEPRINTALLOWANCE = 48;
    public static int _SERVICINGBLUEPRINTALLOWANCE = 49;
    public static int _PERSISTENCYPRODUCT = 50;
    public static int _MANAGERIALPERSISTENCYPRODUCT = 51;
    public static int _PERSISTENCYBASEDPRODUCTIONBONUSPRODUCT = 52;
    public static int _CORPORATERENEWALALLOWANCEPRODUCT = 53;
    public static int _ANNUALCONTRIBUTIONINCREASEALLOWANCEPRODUCT = 54;
    public static int _SECRETARIALALLOWANCEPRODUCT = 55;
    public static int _OFFICEALLOWANCEPRODUCT = 56;
    public static int _BROKERBRANCHFRANCHISEOVERRIDERPRODUCT = 57;
    public static int _PRODUCTIONOVERRIDERBASEDBONUSPRODUCT = 58;
    public static int _FRANCHISECOMPETITIONPOOLPRODUCT = 59;
    public static int _PRODUCTIONOVERRIDERPRODUCT = 60;
    public static int _FRANCHISEMANAGEMENTFEEPRODUCT = 61;
    public static int _RECRUITMENTOVERRIDERPRODUCT = 62;
    public static int _AGENTMANAGERLEVELPRODUCT = 63;
    public static int _BROKERMANAGERLEVELPRODUCT = 64;
    public static int _FRANCHISEMANAGERLEVELPRODUCT = 65;
    public static int _DIRECTMANAGERLEVELPRODUCT = 66;
    public static int _AGENTINTERMEDIARYLEVELPRODUCT = 67;
    public static int _BROKERINTERMEDIARYLEVELPRODUCT = 68;
    public static int _FRANCHISEINTERMEDIARYLEVELPRODUCT = 69;
    public static int _DIRECTINTERMEDIARYLEVELPRODUCT = 70;
    public static int _AGENTINTERMEDIARYAGREEMENT = 71;
    public static int _BROKERINTERMEDIARYAGREEMENT = 72;
    public static int _FRANCHISEINTERMEDIARYAGREEMENT = 73;
    public static int _DIRECTINTERMEDIARYAGREEMENT = 74;
    public static int _INTERMEDIARYLOAN = 75;
    /**
     * Code 76 sits at index 76 of descriptions ("OnePercentBond"). Counting entries in the table
     * is the way to check a pairing in this middle stretch, where no group marker separates the
     * entries.
     */
    public static int _ONEPERCENTBOND = 76;
    public static int _TOPUP = 77;
    public static int _EARNINGS = 78;
    public static int _DEDUCTIONS = 79;
    public static int _BONUSPRODUCTIONCREDITS = 80;
    public static int _INDIVIDUALNEWBUSINESSBLUEPRINTALLOWANCE = 81;
    public static int _INDIVIDUALSERVICINGBLUEPRINTALLOWANCE = 82;
    public static int _CORPORATENEWBUSINESSBLUEPRINTALLOWANCE = 83;
    public static int _CORPORATESERVICINGBLUEPRINTALLOWANCE = 84;
    public static int _BBFPERSISTENCYPRODUCT = 85;
    public static int _BROKERBRANCHFRANCHISEMANAGERLEVELPRODUCT = 86;
    public static int _BROKERCONSULTANTMANAGERLEVELPRODUCT = 87;
    public static int _BROKERCONSULTANTINTERMEDIARYLEVELPRODUCT = 88;
    public static int _BROKERBRANCHFRANCHISEINTERMEDIARYAGREEMENT = 89;
    public static int _BROKERCONSULTANTINTERMEDIARYAGREEMENT = 90;
    public static int _FRANCHISEMANAGERINTERMEDIARYAGREEMENT = 91;
    public static int _BROKERBRANCHMANAGERPRODUCTIONOVERRIDERPRODUCT = 92;
    public static int _ADDITIONALPRODUCTIONOVERRIDERPRODUCT = 93;
    public static int _ASANDWHENCOMMISSIONPRODUCT = 94;
    public static int _FIRSTYEARPERSISTENCYPRODUCT = 95;
    public static int _SECONDYEARPERSISTENCYPRODUCT = 96;
    public static int _ANNUALPRODUCTIONBONUSPRODUCT = 97;
    public static int _QUARTERLYPRODUCTIONBONUSPRODUCT = 98;
    public static int _QUALITYBONUSPRODUCT = 99;
    public static int _LAPSESUSPENSEPRODUCT = 100;
    public static int _BRIDGINGFINANCEPRODUCT = 101;
    public static int _SALARIEDINTERMEDIARYLEVELPRODUCT = 102;
    public static int _COMMISSIONONLYINTERMEDIARYLEVELPRODUCT = 103;
    public static int _STOPORDERBROKERINTERMEDIARYLEVELPRODUCT = 104;
    public static int _LIBERTYATWORKSALARIEDCONTRACTORINTERMEDIARYAGREEMENT = 105;
    public static int _LIBERTYATWORKSALARIEDEMPLOYEEINTERMEDIARYAGREEMENT = 106;
    public static int _LIBERTYATWORKCOMMISSIONONLYINTERMEDIARYAGREEMENT = 107;
    public static int _STOPORDERBROKERINTERMEDIARYAGREEMENT = 108;
    public static int _PROVIDENTFUNDPRODUCT = 109;
    public static int _CONTRIBUTIONCONSULTINGFEEPRODUCT = 110;
    public static int _ASSETBASEDCONSULTINGFEEPRODUCT = 111;
    /**
     * Code 112 pairs with "AdhocIntermediaryFeeProduct", the 113th string in descriptions,
     * counting "All" as the first.
     */
    public static int _ADHOCINTERMEDIARYFEEPRODUCT = 112;
    public static int _INTERMEDIARYADMINISTRATIONFEEPRODUCT = 113;
    public static int _GUARANTEEDEXPENSEPAYMENTPRODUCT = 114;
    public static int _DISCRETIONARYPRODUCTIONBONUSPRODUCT = 115;
    public static int _SERVICINGPERSISTENCYPRODUCT = 116;
    public static int _CONSULTANTFINANCEPRODUCT = 117;
    public static int _UPFRONTFRANCHISEMANAGEMENTFEEPRODUCT = 118;
    public static int _FRANCHISEEXCELSIOR2000MANAGEMENTFEEPRODUCT = 119;
    public static int _INITIALADVISORYFEEEXTENSIONSPRODUCT = 120;
    public static int _ASANDWHENCOMMISSIONEXTENSIONSPRODUCT = 121;
    public static int _ONGOINGADVISORYFEEEXTENSIONSPRODUCT = 122;
    public static int _INITIALADVISORYFEEEXTENSIONSPRODUCTCREDITSPRODUCT = 123;
    public static int _ONGOINGADVISORYFEEEXTENSIONSPRODUCTIONCREDITSPRODUCT = 124;
    public static int _PRACTICEBUILDINGSUBSIDYPRODUCT = 125;
    public static int _INITIALADVISORYFEEPRODUCT = 126;
    public static int _ONGOINGADVISORYFEEPRODUCT = 127;
    public static int _REFERRALFEEPRODUCT = 128;
    public static int _ENTREPRENEURMANAGEMENTFEEPRODUCT = 129;
    public static int _PRACTICEFEEPRODUCT = 130;
    public static int _LEGACYMANAGEMENTFEEPRODUCT = 131;
    public static int _LEGACYMANAGEMENTFEERECOVERIESPRODUCT = 132;
    public static int _LEGACYE2000MANAGEMENTFEERECOVERIESPRODUCT = 133;
    public static int _ADMINISTRATIONALLOWANCEPRODUCT = 134;
    public static int _PRODUCTIONCLUBSTATUSPRODUCT = 135;
    public static int _PROVIDENTFUNDVALUESPRODUCT = 136;
    public static int _ONGOINGCOMMISSIONPRODUCT = 137;
    public static int _FRANCHISETERMINATEDBALANCETRANSFERPRODUCT = 138;
    public static int _ESTABLISHMENTALLOWANCEPRODUCT = 139;
    public static int _STANDARDCORPORATEMONTHLYINTROCOMMISSIONPRODUCT = 140;
    public static int _STANDARDCORPORATEMONTHLYRENEWALCOMMISSIONPRODUCT = 141;
    public static int _INITIALCOMMISSIONPRODUCT = 142;
    public static int _NONCOMMISSIONPOLICYINFO = 143;
    public static int _AUMMANAGERFEEPRODUCT = 144;
    public static int _LEADMANAGEMENTSERVICEFEEPRODUCT = 145;
    public static int _AGENCYPOOLACCOUNTPRODUCT = 146;
    public static int _AGENCYPOOLACCOUNTOUTPRODUCT = 147;
    /**
     * This is the highest code, 148, so descriptions must hold exactly 149 strings for the codes
     * and the table to line up. Both getAllValues and getAllKindEnums size their arrays from
     * descriptions.length, not from this number. If a constant is added without a matching text,
     * it never shows up in either array.
     */
    public static int _BINDERFEEPRODUCT = 148;


    /**
     * This is a cache for getAllValues. It starts as an empty array rather than null, and a length
     * of 0 is read as "not built yet". Once filled, it keeps 149 entries and is never rebuilt.
     */
    private static int allValues[] = new int[0];
    /**
     * This is a cache for getAllKindEnums, using the same empty-array sentinel as allValues. It
     * holds instances made from descriptions, which are separate objects from the named static
     * instances below.
     */
    private static ProductKindEnumeration allKindEnums[] = new ProductKindEnumeration[0];

    /**
     * This table holds the texts by code, where index i is the text for the constant whose value
     * is i. It is declared above the static instances because static initializers run in textual
     * order. If it were placed after them, any read of it while those instances are being
     * constructed would see null. Reordering entries silently changes which text belongs to which
     * code. Removing an entry shifts every later pairing down by one.
     */
    private static String descriptions[] = {
            "All",
            "Retirement Annuity Plan  (300_SP_RA_MC)",
            "Retirement Annuity Plan (300_SP_RA_DS)",
            "Retirement Annuity Plan (DS_SEC_RA)",
            "Retirement Annuity Plan (300_SP_RA)",
            "Pension Fund Preserver (300_PRES_PEN_MC)",
            "Pension Fund Preserver (300_PRE_PEN_DS)",
            "Pension Fund Preserver (300_PRES_PENS)",
            "Provident Fund Preserver (300_PRES_PRO_MC)",
            "Provident Fund Preserver (300_PRES_PRO_DS)",
            "Provident Fund Preserver (300_PRES_PROV)",
            "Retirement Annuity Builder (300_RP_RA_MC)",
            "Retirement Annuity Builder (300_RP_RA_DS)",
            "Pure Investment",
            "Occupational Disability Contribution Waiver",
            "Contribution Waiver on Death and Disability",
            "Retirement Annuity Builder (300_RP_RA)",
            "Retirement Annuity Builder (200_RP_RA)",
            "Investment Plan (300_CB_MC)",
            "Investment Plan (300_CB_DS)",
            "Investment Plan (300_CB)",
            "Investment Plan (500_CB)",
            "Structured Products",
            "Investment Plan with Income (300_CB_MC)",
            "Investment Plan with Income (300_CBIO_DS)",
            "Investment Plan with Income (300_CBIO)",
            "Offshore Investment Plan (L/I 300_ICB)",
            "Offshore Investment Plan (300_ICB)",
            "Investment Builder (300_IB_5_MC)",
            "Investment Builder (300_IB_10_MC)",
            "Investment Builder (300_IB_DS)",
            "Investment Builder (300_IB)",
            "Investment Builder (200_IB)",
            "Education Builder (200_EP)",
            "Multiple-Access Investment Plan (300_MAE)",
            "Liberty Global Term Product",
            "Single Life Fixed Interest Annuity",
            "FirstYearCommission",
            "AnnualisedPremiumIncome",
            "PolicyCount",
            "ProductionCredits",
            "RenewalCommission",
            "PreIssueCommission",
            "TrailerCommission",
            "AcceleratedCommission",
            "IntroductoryCommission",
            "StandardCorporateFirstYearCommission",
            "StandardCorporateSubsequentCommission",
            "NewBusinessBluePrintAllowance",
            "ServicingBluePrintAllowance",
            "PersistencyProduct",
            "ManagerialPersistencyProduct",
            "PersistencyBasedProductionBonusProduct",
            "CorporateRenewalAllowanceProduct",
            "AnnualContributionIncreaseAllowanceProduct",
            "SecretarialAllowanceProduct",
            "OfficeAllowanceProduct",
            "BrokerBranchFranchiseOverriderProduct",
            "ProductionOverriderBasedBonusProduct",
            "FranchiseCompetitionPoolProduct",
            "ProductionOverriderProduct",
            "FranchiseManagementFeeProduct",
            "RecruitmentOverriderProduct",
            "AgentManagerLevelProduct",
            "BrokerManagerLevelProduct",
            "FranchiseManagerLevelProduct",
            "DirectManagerLevelProduct",
            "AgentIntermediaryLevelProduct",
            "BrokerIntermediaryLevelProduct",
            "FranchiseIntermediaryLevelProduct",
            "DirectIntermediaryLevelProduct",
            "AgentIntermediaryAgreement",
            "BrokerIntermediaryAgreement",
            "FranchiseIntermediaryAgreement",
            "DirectIntermediaryAgreement",
            "IntermediaryLoan",
            "OnePercentBond",
            "TopUp",
            "Earnings",
            "Deductions",
            "BonusProductionCredits",
            "IndividualNewBusinessBluePrintAllowance",
            "IndividualServicingBluePrintAllowance",
            "CorporateNewBusinessBluePrintAllowance",
            "CorporateServicingBluePrintAllowance",
            "BBFPersistencyProduct",
            "BrokerBranchFranchiseManagerLevelProduct",
            "BrokerConsultantManagerLevelProduct",
            "BrokerConsultantIntermediaryLevelProduct",
            "BrokerBranchFranchiseIntermediaryAgreement",
            "BrokerConsultantIntermediaryAgreement",
            "FranchiseManagerIntermediaryAgreement",
            "BrokerBranchManagerProductionOverriderProduct",
            "AdditionalProductionOverriderProduct",
            "AsAndWhenCommissionProduct",
            "FirstYearPersistencyProduct",
            "SecondYearPersistencyProduct",
            "AnnualProductionBonusProduct",
            "QuarterlyProductionBonusProduct",
            "QualityBonusProduct",
            "LapseSuspenseProduct",
            "BridgingFinanceProduct",
            "SalariedIntermediaryLevelProduct",
            "CommissionOnlyIntermediaryLevelProduct",
            "StopOrderBrokerIntermediaryLevelProduct",
            "LibertyAtWorkSalariedContractorIntermediaryAgreement",
            "LibertyAtWorkSalariedEmployeeIntermediaryAgreement",
            "LibertyAtWorkCommissionOnlyIntermediaryAgreement",
            "StopOrderBrokerIntermediaryAgreement",
            "ProvidentFundProduct",
            "ContributionConsultingFeeProduct",
            "AssetBasedConsultingFeeProduct",
            "AdhocIntermediaryFeeProduct",
            "IntermediaryAdministrationFeeProduct",
            "ConditionalActivityFeeProduct",
            "DiscretionaryProductionBonusProduct",
            "ServicingPersistencyProduct",
            "ConsultantFinanceProduct",
            "UpfrontFranchiseManagementFeeProduct",
            "BuilderSeries(2000)FranchiseManagementFeeProduct",
            "InitialAdvisoryFeeExtensionsProduct",
            "AsAndWhenCommissionExtensionsProduct",
            "OngoingAdvisoryFeeExtensionsProduct",
            "InitialAdvisoryFeeExtensionsProductionCreditsProduct",
            "OngoingAdvisoryFeeExtensionsProductionCreditsProduct",
            "PracticeBuildingSubsidyProduct",
            "InitialAdvisoryFeeProduct",
            "OngoingAdvisoryFeeProduct",
            "ReferralFeeProduct",
            "EntrepreneurManagementFeeProduct",
            "PracticeFeeProduct",
            "LegacyManagementFeeProduct",
            "LegacyManagementFeeRecoveriesProduct",
            "LegacyExcelsior2000ManagementFeeRecoveriesProduct",
            "AdministrationAllowanceProduct",
            "ProductionClubStatusProduct",
            "ProvidentFundValuesProduct",
            "OngoingCommissionProduct",
            "FranchiseTerminatedBalanceTransferProduct",
            "EstablishmentAllowanceProduct",
            "StandardCorporateMonthlyIntroCommissionProduct",
            "StandardCorporateMonthlyRenewalCommissionProduct",
            "InitialCommissionProduct",
            "NonCommissionPolicyInfo",
            "AUMManagerFeeProduct",
            "LeadManagementServiceFeeProduct",
            "AgencyPoolAccountProduct",
            "AgencyPoolAccountOutProduct",
            "BinderFeeProduct"
    };

    /**
     * Each named instance is built once when the class is initialized, through the int constructor
     * and from the code above. Because every one comes from new, none is the same object as an
     * entry returned by getAllKindEnums, so == between them is false. getValue is the shown way to
     * compare kinds. These fields copy the int codes at initialization time, so assigning a new
     * number to a code afterwards leaves the instance unchanged.
     */
    public static ProductKindEnumeration ALL = new ProductKindEnumeration(_ALL);
    public static ProductKindEnumeration EXCELSIOR_300_SINGLE_PREMIUM_RA_MC = new ProductKindEnumeration(_EXCELSIOR_300_SINGLE_PREMIUM_RA_MC);
    public static ProductKindEnumeration EXCELSIOR_300_SINGLE_PREMIUM_RA_DS = new ProductKindEnumeration(_EXCELSIOR_300_SINGLE_PREMIUM_RA_DS);
    /**
     * This instance is built from code 3, whose text is "Retirement Annuity Plan (DS_SEC_RA)". Its
     * constant name and its bracketed short code differ, and the link between them is only the
     * shared number.
     */
    public static ProductKindEnumeration DS_RA_LIBERTY_SECURED_RA = new ProductKindEnumeration(_DS_RA_LIBERTY_SECURED_RA);
    public static ProductKindEnumeration EXCELSIOR_300_SINGLE_PREMIUM_RA = new ProductKindEnumeration(_EXCELSIOR_300_SINGLE_PREMIUM_RA);
    public static ProductKindEnumeration EXCELSIOR_300_PRESERVER_PENSION_MC = new ProductKindEnumeration(_EXCELSIOR_300_PRESERVER_PENSION_MC);
    public static ProductKindEnumeration EXCELSIOR_300_PRESERVER_PENSION_DS = new ProductKindEnumeration(_EXCELSIOR_300_PRESERVER_PENSION_DS);
    public static ProductKindEnumeration EXCELSIOR_300_PRESERVER_PENSION = new ProductKindEnumeration(_EXCELSIOR_300_PRESERVER_PENSION);
    public static ProductKindEnumeration EXCELSIOR_300_PRESERVER_PROVIDENT_MC = new ProductKindEnumeration(_EXCELSIOR_300_PRESERVER_PROVIDENT_MC);
    public static ProductKindEnumeration EXCELSIOR_300_PRESERVER_PROVIDENT_DS = new ProductKindEnumeration(_EXCELSIOR_300_PRESERVER_PROVIDENT_DS);
    public static ProductKindEnumeration EXCELSIOR_300_PRESERVER_PROVIDENT = new ProductKindEnumeration(_EXCELSIOR_300_PRESERVER_PROVIDENT);
    public static ProductKindEnumeration EXCELSIOR_300_RECURRING_PREMIUM_RA_MC = new ProductKindEnumeration(_EXCELSIOR_300_RECURRING_PREMIUM_RA_MC);
    public static ProductKindEnumeration EXCELSIOR_300_RECURRING_PREMIUM_RA_DS = new ProductKindEnumeration(_EXCELSIOR_300_RECURRING_PREMIUM_RA_DS);
    public static ProductKindEnumeration PURE_INVESTMENT = new ProductKindEnumeration(_PURE_INVESTMENT);
    public static ProductKindEnumeration OCCUPATIONAL_DISABILITY_CONTRIBUTION_WAIVER = new ProductKindEnumeration(_OCCUPATIONAL_DISABILITY_CONTRIBUTION_WAIVER);
    public static ProductKindEnumeration CONTRIBUTION_WAIVER_ON_DEATH_AND_DISABILITY = new ProductKindEnumeration(_CONTRIBUTION_WAIVER_ON_DEATH_AND_DISABILITY);
    public static ProductKindEnumeration EXCELSIOR_300_RECURRING_PREMIUM_RA = new ProductKindEnumeration(_EXCELSIOR_300_RECURRING_PREMIUM_RA);
    public static ProductKindEnumeration EXCELSIOR_200_RECURRING_PREMIUM_RA = new ProductKindEnumeration(_EXCELSIOR_200_RECURRING_PREMIUM_RA);
    public static ProductKindEnumeration EXCELSIOR_300_CAPITAL_BOND_MC = new ProductKindEnumeration(_EXCELSIOR_300_CAPITAL_BOND_MC);
    public static ProductKindEnumeration EXCELSIOR_300_CAPITAL_BOND_DS = new ProductKindEnumeration(_EXCELSIOR_300_CAPITAL_BOND_DS);
    public static ProductKindEnumeration EXCELSIOR_300_CAPITAL_BOND = new ProductKindEnumeration(_EXCELSIOR_300_CAPITAL_BOND);
    public static ProductKindEnumeration EXCELSIOR_500_CAPITAL_BOND = new ProductKindEnumeration(_EXCELSIOR_500_CAPITAL_BOND);
    public static ProductKindEnumeration STRUCTURED_PRODUCTS = new ProductKindEnumeration(_STRUCTURED_PRODUCTS);
    public static ProductKindEnumeration EXCELSIOR_300_CAP_BOND_INCOME_OPTION_MC = new ProductKindEnumeration(_EXCELSIOR_300_CAP_BOND_INCOME_OPTION_MC);
    public static ProductKindEnumeration EXCELSIOR_300_CAP_BOND_INCOME_OPTION_DS = new ProductKindEnumeration(_EXCELSIOR_300_CAP_BOND_INCOME_OPTION_DS);
    public static ProductKindEnumeration EXCELSIOR_300_CAPITAL_BOND_INCOME_OPTION = new ProductKindEnumeration(_EXCELSIOR_300_CAPITAL_BOND_INCOME_OPTION);
    public static ProductKindEnumeration LI_EXCELSIOR_300_INTERNATIONAL_CAPITAL_BOND = new ProductKindEnumeration(_LI_EXCELSIOR_300_INTERNATIONAL_CAPITAL_BOND);
    public static ProductKindEnumeration EXCELSIOR_300_INTERNATIONAL_CAPITAL_BOND = new ProductKindEnumeration(_EXCELSIOR_300_INTERNATIONAL_CAPITAL_BOND);
    public static ProductKindEnumeration EXCELSIOR_300_INVESTMENT_BUILDER_MC = new ProductKindEnumeration(_EXCELSIOR_300_INVESTMENT_BUILDER_MC);
    public static ProductKindEnumeration EXCELSIOR_300_INVESTMENT_BUILDER_SO_MC = new ProductKindEnumeration(_EXCELSIOR_300_INVESTMENT_BUILDER_SO_MC);
    public static ProductKindEnumeration EXCELSIOR_300_INVESTMENT_BUILDER_DS = new ProductKindEnumeration(_EXCELSIOR_300_INVESTMENT_BUILDER_DS);
    public static ProductKindEnumeration EXCELSIOR_300_INVESTMENT_BUILDER = new ProductKindEnumeration(_EXCELSIOR_300_INVESTMENT_BUILDER);
    public static ProductKindEnumeration EXCELSIOR_200_INVESTMENT_BUILDER = new ProductKindEnumeration(_EXCELSIOR_200_INVESTMENT_BUILDER);
    public static ProductKindEnumeration EXCELSIOR_200_EDUCATION_PLAN = new ProductKindEnumeration(_EXCELSIOR_200_EDUCATION_PLAN);
    public static ProductKindEnumeration EXCELSIOR_300_MULTI_ACCESS_ENDOWMENT = new ProductKindEnumeration(_EXCELSIOR_300_MULTI_ACCESS_ENDOWMENT);
    public static ProductKindEnumeration LIBERTY_GLOBAL_TERM_PRODUCT = new ProductKindEnumeration(_LIBERTY_GLOBAL_TERM_PRODUCT);
    public static ProductKindEnumeration SINGLE_LIFE_FIXED_INTEREST_ANNUITY = new ProductKindEnumeration(_SINGLE_LIFE_FIXED_INTEREST_ANNUITY);
    /**
     * This is the first instance from the camel-case stretch, made from code 37. It follows the
     * same single-construction rule as the plan instances above.
     */
    public static ProductKindEnumeration FIRSTYEARCOMMISSION = new ProductKindEnumeration(_FIRSTYEARCOMMISSION);
    public static ProductKindEnumeration ANNUALISEDPREMIUMINCOME = new ProductKindEnumeration(_ANNUALISEDPREMIUMINCOME);
    /**
     * This instance is made from code 39. Its text, at index 39 of descriptions, is "PolicyCount".
     */
    public static ProductKindEnumeration POLICYCOUNT = new ProductKindEnumeration(_POLICYCOUNT);
    public static ProductKindEnumeration PRODUCTIONCREDITS = new ProductKindEnumeration(_PRODUCTIONCREDITS);
    public static ProductKindEnumeration RENEWALCOMMISSION = new ProductKindEnumeration(_RENEWALCOMMISSION);
    public static ProductKindEnumeration PREISSUECOMMISSION = new ProductKindEnumeration(_PREISSUECOMMISSION);
    public static ProductKindEnumeration TRAILERCOMMISSION = new ProductKindEnumeration(_TRAILERCOMMISSION);
    public static ProductKindEnumeration ACCELERATEDCOMMISSION = new ProductKindEnumeration(_ACCELERATEDCOMMISSION);
    public static ProductKindEnumeration INTRODUCTORYCOMMISSION = new ProductKindEnumeration(_INTRODUCTORYCOMMISSION);
    public static ProductKindEnumeration STANDARDCORPORATEFIRSTYEARCOMMISSION = new ProductKindEnumeration(_STANDARDCORPORATEFIRSTYEARCOMMISSION);
    public static ProductKindEnumeration STANDARDCORPORATESUBSEQUENTCOMMISSION = new ProductKindEnumeration(_STANDARDCORPORATESUBSEQUENTCOMMISSION);
    public static ProductKindEnumeration NEWBUSINESSBLUEPRINTALLOWANCE = new ProductKindEnumeration(_NEWBUSINESSBLUEPRINTALLOWANCE);
    public static ProductKindEnumeration SERVICINGBLUEPRINTALLOWANCE = new ProductKindEnumeration(_SERVICINGBLUEPRINTALLOWANCE);
    public static ProductKindEnumeration PERSISTENCYPRODUCT = new ProductKindEnumeration(_PERSISTENCYPRODUCT);
    public static ProductKindEnumeration MANAGERIALPERSISTENCYPRODUCT = new ProductKindEnumeration(_MANAGERIALPERSISTENCYPRODUCT);
    public static ProductKindEnumeration PERSISTENCYBASEDPRODUCTIONBONUSPRODUCT = new ProductKindEnumeration(_PERSISTENCYBASEDPRODUCTIONBONUSPRODUCT);
    public static ProductKindEnumeration CORPORATERENEWALALLOWANCEPRODUCT = new ProductKindEnumeration(_CORPORATERENEWALALLOWANCEPRODUCT);
    public static ProductKindEnumeration ANNUALCONTRIBUTIONINCREASEALLOWANCEPRODUCT = new ProductKindEnumeration(_ANNUALCONTRIBUTIONINCREASEALLOWANCEPRODUCT);
    public static ProductKindEnumeration SECRETARIALALLOWANCEPRODUCT = new ProductKindEnumeration(_SECRETARIALALLOWANCEPRODUCT);
    public static ProductKindEnumeration OFFICEALLOWANCEPRODUCT = new ProductKindEnumeration(_OFFICEALLOWANCEPRODUCT);
    public static ProductKindEnumeration BROKERBRANCHFRANCHISEOVERRIDERPRODUCT = new ProductKindEnumeration(_BROKERBRANCHFRANCHISEOVERRIDERPRODUCT);
    public static ProductKindEnumeration PRODUCTIONOVERRIDERBASEDBONUSPRODUCT = new ProductKindEnumeration(_PRODUCTIONOVERRIDERBASEDBONUSPRODUCT);
    public static ProductKindEnumeration FRANCHISECOMPETITIONPOOLPRODUCT = new ProductKindEnumeration(_FRANCHISECOMPETITIONPOOLPRODUCT);
    public static ProductKindEnumeration PRODUCTIONOVERRIDERPRODUCT = new ProductKindEnumeration(_PRODUCTIONOVERRIDERPRODUCT);
    public static ProductKindEnumeration FRANCHISEMANAGEMENTFEEPRODUCT = new ProductKindEnumeration(_FRANCHISEMANAGEMENTFEEPRODUCT);
    public static ProductKindEnumeration RECRUITMENTOVERRIDERPRODUCT = new ProductKindEnumeration(_RECRUITMENTOVERRIDERPRODUCT);
    public static ProductKindEnumeration AGENTMANAGERLEVELPRODUCT = new ProductKindEnumeration(_AGENTMANAGERLEVELPRODUCT);
    public static ProductKindEnumeration BROKERMANAGERLEVELPRODUCT = new ProductKindEnumeration(_BROKERMANAGERLEVELPRODUCT);
    public static ProductKindEnumeration FRANCHISEMANAGERLEVELPRODUCT = new ProductKindEnumeration(_FRANCHISEMANAGERLEVELPRODUCT);
    public static ProductKindEnumeration DIRECTMANAGERLEVELPRODUCT = new ProductKindEnumeration(_DIRECTMANAGERLEVELPRODUCT);
    public static ProductKindEnumeration AGENTINTERMEDIARYLEVELPRODUCT = new ProductKindEnumeration(_AGENTINTERMEDIARYLEVELPRODUCT);
    public static ProductKindEnumeration BROKERINTERMEDIARYLEVELPRODUCT = new ProductKindEnumeration(_BROKERINTERMEDIARYLEVELPRODUCT);
    public static ProductKindEnumeration FRANCHISEINTERMEDIARYLEVELPRODUCT = new ProductKindEnumeration(_FRANCHISEINTERMEDIARYLEVELPRODUCT);
    public static ProductKindEnumeration DIRECTINTERMEDIARYLEVELPRODUCT = new ProductKindEnumeration(_DIRECTINTERMEDIARYLEVELPRODUCT);
    public static ProductKindEnumeration AGENTINTERMEDIARYAGREEMENT = new ProductKindEnumeration(_AGENTINTERMEDIARYAGREEMENT);
    public static ProductKindEnumeration BROKERINTERMEDIARYAGREEMENT = new ProductKindEnumeration(_BROKERINTERMEDIARYAGREEMENT);
    public static ProductKindEnumeration FRANCHISEINTERMEDIARYAGREEMENT = new ProductKindEnumeration(_FRANCHISEINTERMEDIARYAGREEMENT);
    public static ProductKindEnumeration DIRECTINTERMEDIARYAGREEMENT = new ProductKindEnumeration(_DIRECTINTERMEDIARYAGREEMENT);
    public static ProductKindEnumeration INTERMEDIARYLOAN = new ProductKindEnumeration(_INTERMEDIARYLOAN);
    /**
     * This instance is made from code 76, matching descriptions[76] "OnePercentBond".
     */
    public static ProductKindEnumeration ONEPERCENTBOND = new ProductKindEnumeration(_ONEPERCENTBOND);
    public static ProductKindEnumeration TOPUP = new ProductKindEnumeration(_TOPUP);
    public static ProductKindEnumeration EARNINGS = new ProductKindEnumeration(_EARNINGS);
    public static ProductKindEnumeration DEDUCTIONS = new ProductKindEnumeration(_DEDUCTIONS);
    public static ProductKindEnumeration BONUSPRODUCTIONCREDITS = new ProductKindEnumeration(_BONUSPRODUCTIONCREDITS);
    public static ProductKindEnumeration INDIVIDUALNEWBUSINESSBLUEPRINTALLOWANCE = new ProductKindEnumeration(_INDIVIDUALNEWBUSINESSBLUEPRINTALLOWANCE);
    public static ProductKindEnumeration INDIVIDUALSERVICINGBLUEPRINTALLOWANCE = new ProductKindEnumeration(_INDIVIDUALSERVICINGBLUEPRINTALLOWANCE);
    public static ProductKindEnumeration CORPORATENEWBUSINESSBLUEPRINTALLOWANCE = new ProductKindEnumeration(_CORPORATENEWBUSINESSBLUEPRINTALLOWANCE);
    public static ProductKindEnumeration CORPORATESERVICINGBLUEPRINTALLOWANCE = new ProductKindEnumeration(_CORPORATESERVICINGBLUEPRINTALLOWANCE);
    public static ProductKindEnumeration BBFPERSISTENCYPRODUCT = new ProductKindEnumeration(_BBFPERSISTENCYPRODUCT);
    public static ProductKindEnumeration BROKERBRANCHFRANCHISEMANAGERLEVELPRODUCT = new ProductKindEnumeration(_BROKERBRANCHFRANCHISEMANAGERLEVELPRODUCT);
    public static ProductKindEnumeration BROKERCONSULTANTMANAGERLEVELPRODUCT = new ProductKindEnumeration(_BROKERCONSULTANTMANAGERLEVELPRODUCT);
    public static ProductKindEnumeration BROKERCONSULTANTINTERMEDIARYLEVELPRODUCT = new ProductKindEnumeration(_BROKERCONSULTANTINTERMEDIARYLEVELPRODUCT);
    public static ProductKindEnumeration BROKERBRANCHFRANCHISEINTERMEDIARYAGREEMENT = new ProductKindEnumeration(_BROKERBRANCHFRANCHISEINTERMEDIARYAGREEMENT);
    public static ProductKindEnumeration BROKERCONSULTANTINTERMEDIARYAGREEMENT = new ProductKindEnumeration(_BROKERCONSULTANTINTERMEDIARYAGREEMENT);
    public static ProductKindEnumeration FRANCHISEMANAGERINTERMEDIARYAGREEMENT = new ProductKindEnumeration(_FRANCHISEMANAGERINTERMEDIARYAGREEMENT);
    public static ProductKindEnumeration BROKERBRANCHMANAGERPRODUCTIONOVERRIDERPRODUCT = new ProductKindEnumeration(_BROKERBRANCHMANAGERPRODUCTIONOVERRIDERPRODUCT);
    public static ProductKindEnumeration ADDITIONALPRODUCTIONOVERRIDERPRODUCT = new ProductKindEnumeration(_ADDITIONALPRODUCTIONOVERRIDERPRODUCT);
    public static ProductKindEnumeration ASANDWHENCOMMISSIONPRODUCT = new ProductKindEnumeration(_ASANDWHENCOMMISSIONPRODUCT);
    public static ProductKindEnumeration FIRSTYEARPERSISTENCYPRODUCT = new ProductKindEnumeration(_FIRSTYEARPERSISTENCYPRODUCT);
    public static ProductKindEnumeration SECONDYEARPERSISTENCYPRODUCT = new ProductKindEnumeration(_SECONDYEARPERSISTENCYPRODUCT);
    public static ProductKindEnumeration ANNUALPRODUCTIONBONUSPRODUCT = new ProductKindEnumeration(_ANNUALPRODUCTIONBONUSPRODUCT);
    public static ProductKindEnumeration QUARTERLYPRODUCTIONBONUSPRODUCT = new ProductKindEnumeration(_QUARTERLYPRODUCTIONBONUSPRODUCT);
    public static ProductKindEnumeration QUALITYBONUSPRODUCT = new ProductKindEnumeration(_QUALITYBONUSPRODUCT);
    public static ProductKindEnumeration LAPSESUSPENSEPRODUCT = new ProductKindEnumeration(_LAPSESUSPENSEPRODUCT);
    public static ProductKindEnumeration BRIDGINGFINANCEPRODUCT = new ProductKindEnumeration(_BRIDGINGFINANCEPRODUCT);
    public static ProductKindEnumeration SALARIEDINTERMEDIARYLEVELPRODUCT = new ProductKindEnumeration(_SALARIEDINTERMEDIARYLEVELPRODUCT);
    public static ProductKindEnumeration COMMISSIONONLYINTERMEDIARYLEVELPRODUCT = new ProductKindEnumeration(_COMMISSIONONLYINTERMEDIARYLEVELPRODUCT);
    public static ProductKindEnumeration STOPORDERBROKERINTERMEDIARYLEVELPRODUCT = new ProductKindEnumeration(_STOPORDERBROKERINTERMEDIARYLEVELPRODUCT);
    public static ProductKindEnumeration LIBERTYATWORKSALARIEDCONTRACTORINTERMEDIARYAGREEMENT = new ProductKindEnumeration(_LIBERTYATWORKSALARIEDCONTRACTORINTERMEDIARYAGREEMENT);
    public static ProductKindEnumeration LIBERTYATWORKSALARIEDEMPLOYEEINTERMEDIARYAGREEMENT = new ProductKindEnumeration(_LIBERTYATWORKSALARIEDEMPLOYEEINTERMEDIARYAGREEMENT);
    public static ProductKindEnumeration LIBERTYATWORKCOMMISSIONONLYINTERMEDIARYAGREEMENT = new ProductKindEnumeration(_LIBERTYATWORKCOMMISSIONONLYINTERMEDIARYAGREEMENT);
    public static ProductKindEnumeration STOPORDERBROKERINTERMEDIARYAGREEMENT = new ProductKindEnumeration(_STOPORDERBROKERINTERMEDIARYAGREEMENT);
    public static ProductKindEnumeration PROVIDENTFUNDPRODUCT = new ProductKindEnumeration(_PROVIDENTFUNDPRODUCT);
    public static ProductKindEnumeration CONTRIBUTIONCONSULTINGFEEPRODUCT = new ProductKindEnumeration(_CONTRIBUTIONCONSULTINGFEEPRODUCT);
    public static ProductKindEnumeration ASSETBASEDCONSULTINGFEEPRODUCT = new ProductKindEnumeration(_ASSETBASEDCONSULTINGFEEPRODUCT);
    public static ProductKindEnumeration ADHOCINTERMEDIARYFEEPRODUCT = new ProductKindEnumeration(_ADHOCINTERMEDIARYFEEPRODUCT);
    public static ProductKindEnumeration INTERMEDIARYADMINISTRATIONFEEPRODUCT = new ProductKindEnumeration(_INTERMEDIARYADMINISTRATIONFEEPRODUCT);
    /**
     * This instance is made from code 114, so its text is descriptions[114]. Check that entry when
     * a readable name for this kind is needed, because the pairing is by position and not by name.
     */
    public static ProductKindEnumeration GUARANTEEDEXPENSEPAYMENTPRODUCT = new ProductKindEnumeration(_GUARANTEEDEXPENSEPAYMENTPRODUCT);
    public static ProductKindEnumeration DISCRETIONARYPRODUCTIONBONUSPRODUCT = new ProductKindEnumeration(_DISCRETIONARYPRODUCTIONBONUSPRODUCT);
    public static ProductKindEnumeration SERVICINGPERSISTENCYPRODUCT = new ProductKindEnumeration(_SERVICINGPERSISTENCYPRODUCT);
    public static ProductKindEnumeration CONSULTANTFINANCEPRODUCT = new ProductKindEnumeration(_CONSULTANTFINANCEPRODUCT);
    public static ProductKindEnumeration UPFRONTFRANCHISEMANAGEMENTFEEPRODUCT = new ProductKindEnumeration(_UPFRONTFRANCHISEMANAGEMENTFEEPRODUCT);
    /**
     * This instance is made from code 119. Its text is whatever string sits at index 119 of the
     * table, however it is spelled.
     */
    public static ProductKindEnumeration FRANCHISEEXCELSIOR2000MANAGEMENTFEEPRODUCT = new ProductKindEnumeration(_FRANCHISEEXCELSIOR2000MANAGEMENTFEEPRODUCT);
    public static ProductKindEnumeration INITIALADVISORYFEEEXTENSIONSPRODUCT = new ProductKindEnumeration(_INITIALADVISORYFEEEXTENSIONSPRODUCT);
    public static ProductKindEnumeration ASANDWHENCOMMISSIONEXTENSIONSPRODUCT = new ProductKindEnumeration(_ASANDWHENCOMMISSIONEXTENSIONSPRODUCT);
    public static ProductKindEnumeration ONGOINGADVISORYFEEEXTENSIONSPRODUCT = new ProductKindEnumeration(_ONGOINGADVISORYFEEEXTENSIONSPRODUCT);
    public static ProductKindEnumeration INITIALADVISORYFEEEXTENSIONSPRODUCTCREDITSPRODUCT = new ProductKindEnumeration(_INITIALADVISORYFEEEXTENSIONSPRODUCTCREDITSPRODUCT);
    public static ProductKindEnumeration ONGOINGADVISORYFEEEXTENSIONSPRODUCTIONCREDITSPRODUCT = new ProductKindEnumeration(_ONGOINGADVISORYFEEEXTENSIONSPRODUCTIONCREDITSPRODUCT);
    public static ProductKindEnumeration PRACTICEBUILDINGSUBSIDYPRODUCT = new ProductKindEnumeration(_PRACTICEBUILDINGSUBSIDYPRODUCT);
    public static ProductKindEnumeration INITIALADVISORYFEEPRODUCT = new ProductKindEnumeration(_INITIALADVISORYFEEPRODUCT);
    public static ProductKindEnumeration ONGOINGADVISORYFEEPRODUCT = new ProductKindEnumeration(_ONGOINGADVISORYFEEPRODUCT);
    public static ProductKindEnumeration REFERRALFEEPRODUCT = new ProductKindEnumeration(_REFERRALFEEPRODUCT);
    public static ProductKindEnumeration ENTREPRENEURMANAGEMENTFEEPRODUCT = new ProductKindEnumeration(_ENTREPRENEURMANAGEMENTFEEPRODUCT);
    public static ProductKindEnumeration PRACTICEFEEPRODUCT = new ProductKindEnumeration(_PRACTICEFEEPRODUCT);
    public static ProductKindEnumeration LEGACYMANAGEMENTFEEPRODUCT = new ProductKindEnumeration(_LEGACYMANAGEMENTFEEPRODUCT);
    public static ProductKindEnumeration LEGACYMANAGEMENTFEERECOVERIESPRODUCT = new ProductKindEnumeration(_LEGACYMANAGEMENTFEERECOVERIESPRODUCT);
    public static ProductKindEnumeration LEGACYE2000MANAGEMENTFEERECOVERIESPRODUCT = new ProductKindEnumeration(_LEGACYE2000MANAGEMENTFEERECOVERIESPRODUCT);
    public static ProductKindEnumeration ADMINISTRATIONALLOWANCEPRODUCT = new ProductKindEnumeration(_ADMINISTRATIONALLOWANCEPRODUCT);
    public static ProductKindEnumeration PRODUCTIONCLUBSTATUSPRODUCT = new ProductKindEnumeration(_PRODUCTIONCLUBSTATUSPRODUCT);
    public static ProductKindEnumeration PROVIDENTFUNDVALUESPRODUCT = new ProductKindEnumeration(_PROVIDENTFUNDVALUESPRODUCT);
    public static ProductKindEnumeration ONGOINGCOMMISSIONPRODUCT = new ProductKindEnumeration(_ONGOINGCOMMISSIONPRODUCT);
    public static ProductKindEnumeration FRANCHISETERMINATEDBALANCETRANSFERPRODUCT = new ProductKindEnumeration(_FRANCHISETERMINATEDBALANCETRANSFERPRODUCT);
    public static ProductKindEnumeration ESTABLISHMENTALLOWANCEPRODUCT = new ProductKindEnumeration(_ESTABLISHMENTALLOWANCEPRODUCT);
    public static ProductKindEnumeration STANDARDCORPORATEMONTHLYINTROCOMMISSIONPRODUCT = new ProductKindEnumeration(_STANDARDCORPORATEMONTHLYINTROCOMMISSIONPRODUCT);
    public static ProductKindEnumeration STANDARDCORPORATEMONTHLYRENEWALCOMMISSIONPRODUCT = new ProductKindEnumeration(_STANDARDCORPORATEMONTHLYRENEWALCOMMISSIONPRODUCT);
    public static ProductKindEnumeration INITIALCOMMISSIONPRODUCT = new ProductKindEnumeration(_INITIALCOMMISSIONPRODUCT);
    public static ProductKindEnumeration NONCOMMISSIONPOLICYINFO = new ProductKindEnumeration(_NONCOMMISSIONPOLICYINFO);
    public static ProductKindEnumeration AUMMANAGERFEEPRODUCT = new ProductKindEnumeration(_AUMMANAGERFEEPRODUCT);
    public static ProductKindEnumeration LEADMANAGEMENTSERVICEFEEPRODUCT = new ProductKindEnumeration(_LEADMANAGEMENTSERVICEFEEPRODUCT);
    public static ProductKindEnumeration AGENCYPOOLACCOUNTPRODUCT = new ProductKindEnumeration(_AGENCYPOOLACCOUNTPRODUCT);
    public static ProductKindEnumeration AGENCYPOOLACCOUNTOUTPRODUCT = new ProductKindEnumeration(_AGENCYPOOLACCOUNTOUTPRODUCT);
    /**
     * This is the last named instance, from code 148, matching the final string
     * "BinderFeeProduct". A new kind needs its own instance added after this line, as well as a
     * code and a text.
     */
    public static ProductKindEnumeration BINDERFEEPRODUCT = new ProductKindEnumeration(_BINDERFEEPRODUCT);


    /**
     * This constructor takes no code, so the instance gets only what the superclass's no-argument
     * constructor sets up. Nothing in this class assigns value on this path.
     */
    public ProductKindEnumeration() {
    }

    /**
     * This constructor passes the code straight to the superclass, which sets up the inherited
     * state. Every named static instance is built this way.
     */
    public ProductKindEnumeration(int no) {
        super(no);
    }

    /**
     * This constructor passes a description text to the superclass, which is responsible for
     * turning it into a code. getAllValues and getAllKindEnums build their entries only through
     * this constructor, one call for each string in descriptions.
     */
    public ProductKindEnumeration(String description) {
        super(description);
    }

    /**
     * This returns the shared static table itself, not a copy, and gives the same array for every
     * instance. Changing an element through the returned array changes the text for that code
     * everywhere the table is read later.
     */
    public String[] getDescriptions() {
        return descriptions;
    }

    /**
     * Returns also value of this class enum
     * */
    public int getValue() {
        // This reads the value field inherited from Enumeration. That field is set by whichever
        // superclass constructor built the instance, from a code or from a description.
        return value;
    }

    /**
     * This returns one code per description, in table order. For example, the first call builds an
     * array of 149 ints, and entry i is the value that the String constructor assigns for
     * descriptions[i]. Later calls return the same array object, so a caller that writes into it
     * changes what every later caller sees.
     */
    public static int[] getAllValues() {
        // A non-empty cache means the array was already built, so it is returned without
        // rebuilding. Since descriptions is never empty, the array is filled only on the first
        // call.
        if (allValues.length > 0) return allValues;

        // The array is sized from the table, not from the highest code, so a code without a text
        // gets no slot.
        allValues = new int[descriptions.length];

        for (int i = 0; i < descriptions.length; i++) {
            // A temporary instance is built from each text only to read its value, and then it is
            // dropped. The result for index i therefore depends on how the superclass maps that
            // text to a number. For example, "PolicyCount" at index 39 yields whatever the
            // superclass assigns for that string.
            allValues[i] = new ProductKindEnumeration(descriptions[i]).getValue();
        }
        // The filled array is now cached in allValues for every later call.
        return allValues;
    }

    /**
     * This returns one instance per description, in table order, and builds them the first time it
     * is called. For example, the first call creates 149 new instances through the String
     * constructor and stores them. Later calls return that same stored array, so callers share
     * both the array and its elements.
     */
    public static ProductKindEnumeration[] getAllKindEnums() {
        // Returning the cache when it is non-empty means each instance in it is created only once,
        // on the first call.
        if (allKindEnums.length > 0) return allKindEnums;

        // As with allValues, the size is taken from descriptions.length, giving 149 slots.
        allKindEnums = new ProductKindEnumeration[descriptions.length];

        for (int i = 0; i < descriptions.length; i++) {
            // Each slot holds an instance created from the text at that index. It is a different
            // object from the named static constant for the same code, even when their values are
            // equal.
            allKindEnums[i] = new ProductKindEnumeration(descriptions[i]);
        }
        return allKindEnums;
    }


    /**
     * This standalone entry point does not read args and does not use any state of the
     * enumeration.
     */
    public static void main(String args[]) {
        // This writes the hashCode of the given lowercase literal to standard error. That number
        // comes from String.hashCode on the literal alone, and nothing in this class stores or
        // compares it.
        System.err.println("providentFundValuesProduct".hashCode());
    }
}
