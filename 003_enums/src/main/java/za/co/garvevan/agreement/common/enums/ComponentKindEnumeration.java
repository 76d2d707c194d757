/*
 * Defines a closed set of numbered component kinds. Each kind has a public int code from 0 to 103,
 * a prebuilt ComponentKindEnumeration instance and a text label in the descriptions array. A code
 * is also the index of its label: position 0 is "All" and position 103 is "BinderFeeComponent", so
 * codes and labels must be kept in step. Instances are built either from a code or from a label
 * through the Enumeration base constructors. getAllValues and getAllKindEnums walk the labels
 * once, build one entry per label, and keep the resulting arrays in static fields that later calls
 * reuse.
 */
package za.co.garvevan.agreement.common.enums;

import za.co.garvevan.common.helper.Enumeration;

/**
 * This subclass supplies only the int codes, the label table through getDescriptions, and the
 * prebuilt instances. The numeric value of any instance comes from the inherited value field,
 * which the Enumeration constructors set.
 */
public class ComponentKindEnumeration extends Enumeration {


	//To check hashcode for String.
	public static void main(String str[]){
		System.out.println("ongoingCommissionProduct".hashCode());
		System.out.println(INITIALADVISORYFEE.hashCode());
	}

	/**
	 * The codes are public static ints without final, so they are not compile-time constants.
	 * Other classes read each field's current value at run time, and the instance fields below
	 * capture whatever value each code held when the static initialiser reached them. _ALL is 0,
	 * matching "All" at descriptions[0].
	 */
	public static int _ALL = 0;

	/**
	 * Codes 1 to 3 pair with the only labels written with spaces. For example, code 3 matches
	 * "Contribution Waiver on Death and Disability" at descriptions[3].
	 */
	public static int _PURE_INVESTMENT = 1;
	public static int _OCCUPATIONAL_DISABILITY_CONTRIBUTION_WAIVER = 2;
	public static int _CONTRIBUTION_WAIVER_ON_DEATH_AND_DISABILITY = 3;

	/**
	 * From here on each code is one more than the previous, with no gaps or repeats, which keeps
	 * every code equal to the position of its label. For example, _PERSISTENCYCOMPONENT is 4 and
	 * descriptions[4] is "PersistencyComponent".
	 */
	public static int _PERSISTENCYCOMPONENT = 4;
	public static int _PRODUCTIONOVERRIDERCOMPONENT = 5;
	/**
	 * Its label at descriptions[6] starts with a lower-case letter,
	 * "productionOverriderBasedBonusComponent", unlike the labels around it.
	 */
	public static int _PRODUCTIONOVERRIDERBASEDBONUSCOMPONENT = 6;
	public static int _RECRUITMENTOVERRIDERCOMPONENT = 7;
	public static int _BROKERBRANCHFRANCHISEOVERRIDERCOMPONENT = 8;
	public static int _FRANCHISEMANAGEMENTFEECOMPONENT = 9;
	public static int _FRANCHISECOMPETITIONPOOLCOMPONENT = 10;
	public static int _SECRETARIALALLOWANCECOMPONENT = 11;
	public static int _PERSISTENCYBASEDPRODUCTIONBONUSCOMPONENT = 12;
	public static int _CORPORATERENEWALALLOWANCECOMPONENT = 13;
	public static int _ANNUALCONTRIBUTIONINCREASEALLOWANCECOMPONENT = 14;
    public static int _OFFICEALLOWANCECOMPONENT = 15;
	/**
	 * Code 16 lines up with "AnnualisedPremiumIncome", the first label on its row of the
	 * descriptions initialiser, where a leading comma continues the list.
	 */
	public static int _ANNUALISEDPREMIUMINCOME = 16;
	public static int _POLICYCOUNT = 17;
	public static int _PRODUCTIONCREDITS = 18;
	public static int _FIRSTYEARCOMMISSION = 19;
	public static int _RENEWALCOMMISSION = 20;
	public static int _PREISSUECOMMISSION = 21;
	public static int _TRAILERCOMMISSION = 22;
	public static int _ACCELERATEDCOMMISSION = 23;
	public static int _INTRODUCTORYCOMMISSION = 24;
	public static int _STANDARDCORPORATEFIRSTYEARCOMMISSION = 25;
	public static int _STANDARDCORPORATESUBSEQUENTCOMMISSION = 26;
	public static int _NEWBUSINESSBLUEPRINTALLOWANCE = 27;
	public static int _SERVICINGBLUEPRINTALLOWANCE = 28;
	/**
	 * Codes 29 to 36 run in the same order as the eight labels "AgentIntermediaryLevel" through
	 * "DirectManagerLevel" in descriptions.
	 */
	public static int _AGENTINTERMEDIARYLEVEL = 29;
	public static int _AGENTMANAGERLEVEL = 30;
	public static int _BROKERINTERMEDIARYLEVEL = 31;
	public static int _BROKERMANAGERLEVEL = 32;
	public static int _FRANCHISEINTERMEDIARYLEVEL = 33;
	public static int _FRANCHISEMANAGERLEVEL = 34;
	public static int _DIRECTINTERMEDIARYLEVEL = 35;
	public static int _DIRECTMANAGERLEVEL = 36;
	public static int _ONEPERCENTBONDCOMPONENT = 37;
	public static int _TOPUPCOMPONENT = 38;
	public static int _BBFPERSISTENCYCOMPONENT = 39;
	public static int _EARNINGSCOMPONENT = 40;
	public static int _DEDUCTIONSCOMPONENT = 41;
	/**
	 * Code 42 matches "BonusProductionCredits", which follows a leading comma in the label list,
	 * so a dropped comma there would merge two labels and shift every later position by one.
	 */
	public static int _BONUSPRODUCTIONCREDITS = 42;
    public static int _INDIVIDUALNEWBUSINESSBLUEPRINTALLOWANCE = 43;
	public static int _CORPORATENEWBUSINESSBLUEPRINTALLOWANCE = 44;
	public static int _INDIVIDUALSERVICINGBLUEPRINTALLOWANCE = 45;
	public static int _CORPORATESERVICINGBLUEPRINTALLOWANCE = 46;
	public static int _INTERMEDIARYLOANCOMPONENT = 47;
	public static int _BROKERBRANCHFRANCHISEMANAGERLEVEL = 48;
	public static int _BROKERCONSULTANTINTERMEDIARYLEVEL = 49;
	public static int _BROKERCONSULTANTMANAGERLEVEL = 50;
	public static int _ADDITIONALPRODUCTIONOVERRIDERCOMPONENT = 51;
	public static int _BROKERBRANCHMANAGERPRODUCTIONOVERRIDERCOMPONENT = 52;
	public static int _FIRSTYEARPERSISTENCYCOMPONENT = 53;
	public static int _SECONDYEARPERSISTENCYCOMPONENT = 54;
	public static int _ANNUALPRODUCTIONBONUSCOMPONENT = 55;
	public static int _QUARTERLYPRODUCTIONBONUSCOMPONENT = 56;
	public static int _QUALITYBONUSCOMPONENT = 57;
	public static int _ASANDWHENCOMMISSIONCOMPONENT = 58;
	public static int _SALARIEDCONTRACTORINTERMEDIARYLEVEL = 59;
	public static int _COMMISSIONONLYINTERMEDIARYLEVEL = 60;
	public static int _STOPORDERBROKERINTERMEDIARYLEVEL = 61;
	/**
	 * Codes 62 to 67 match the six labels on one row of descriptions, from
	 * "BridgingFinanceComponent" to "AdhocIntermediaryFee".
	 */
	public static int _BRIDGINGFINANCECOMPONENT = 62;
    public static int _LAPSESUSPENSECOMPONENT = 63;
    public static int _PROVIDENTFUNDCOMPONENT = 64;
    public static int _CONTRIBUTIONCONSULTINGFEE = 65;
    public static int _ASSETBASEDCONSULTINGFEE = 66;
    public static int _ADHOCINTERMEDIARYFEE = 67;
    public static int _INTERMEDIARYADMINISTRATIONFEE = 68;
    public static int _GUARANTEEDEXPENSEPAYMENTCOMPONENT = 69;
	public static int _DISCRETIONARYPRODUCTIONBONUSCOMPONENT = 70;
    public static int _SERVICINGPERSISTENCYCOMPONENT = 71;
    public static int _CONSULTANTFINANCECOMPONENT = 72;
    public static int _UPFRONTFRANCHISEMANAGEMENTFEECOMPONENT = 73;
    public static int _FRANCHISEEXCELSIOR2000MANAGEMENTFEECOMPONENT = 74;
    /**
     * Code 75 matches "InitialAdvisoryFeeExtensions". Codes 75 to 79 form one row of five labels
     * in the descriptions initialiser.
     */
    public static int _INITIALADVISORYFEEEXTENSIONS = 75; 
	public static int _ASANDWHENCOMMISSIONEXTENSIONS = 76;
	public static int  _ONGOINGADVISORYFEEEXTENSIONS = 77;
	/**
	 * The field name ends in PRODUCTCREDITS while its label at descriptions[78] reads
	 * "InitialAdvisoryFeeExtensionsProductionCredits". The lookups below use only the label text,
	 * never the field name.
	 */
	public static int _INITIALADVISORYFEEEXTENSIONSPRODUCTCREDITS = 78;
	public static int  _ONGOINGADVISORYFEEEXTENSIONSPRODUCTIONCREDITS = 79;
	public static int _PRACTICEBUILDINGSUBSIDYCOMPONENT = 80;
	/**
	 * Code 81 belongs to INITIALADVISORYFEE, the instance whose hash code main prints.
	 */
	public static int _INITIALADVISORYFEE = 81;
    public static int _ONGOINGADVISORYFEE = 82;
    public static int _REFERRALFEE = 83;
    public static int _ENTREPRENEURMANAGEMENTFEECOMPONENT = 84;
    public static int _PRACTICEFEECOMPONENT = 85;
    public static int _LEGACYMANAGEMENTFEECOMPONENT = 86;
    public static int _LEGACYMANAGEMENTFEERECOVERIESCOMPONENT = 87;
    public static int _LEGACYE2000MANAGEMENTFEERECOVERIESCOMPONENT = 88;
    public static int _ADMINISTRATIONALLOWANCECOMPONENT = 89;
    public static int _PRODUCTIONCLUBSTATUSCOMPONENT = 90;
    public static int _PROVIDENTFUNDVALUESCOMPONENT = 91;
    /**
     * Code 92 matches "OngoingCommissionComponent". Its instance field further down is spelled
     * ONGOINGCOMMISSIONCOMPONENET, and code that refers to the instance must use that exact name.
     */
    public static int _ONGOINGCOMMISSIONCOMPONENT = 92;
    public static int _FRANCHISETERMINATEDBALANCETRANSFERCOMPONENT = 93;
    public static int _ESTABLISHMENTALLOWANCECOMPONENT = 94;
    
    /**
     * Codes 95 to 98 match the four labels from "StandardCorporateMonthlyIntroCommissionComponent"
     * to "NonCommissionPolicyInfo". A new kind keeps positions aligned only if it takes the next
     * free code and its label is appended at the end of descriptions.
     */
    public static int _STANDARDCORPORATEMONTHLYINTROCOMMISSIONCOMPONENT = 95;
    public static int _STANDARDCORPORATEMONTHLYRENEWALCOMMISSIONCOMPONENT = 96;
    public static int _INITIALCOMMISSIONCOMPONENT = 97;
    public static int _NONCOMMISSIONPOLICYINFO = 98;
    public static int _AUMMANAGERFEECOMPONENT = 99;
    public static int _LEADMANAGEMENTSERVICEFEECOMPONENT = 100;
    public static int _AGENCYPOOLACCOUNTCOMPONENT = 101;
    public static int _AGENCYPOOLACCOUNTOUTCOMPONENT = 102;
    /**
     * 103 is the highest code. descriptions holds 104 labels, one for each code from 0 to 103.
     */
    public static int _BINDERFEECOMPONENT = 103;

 /**
  * Cache for getAllValues. It starts as a zero-length array, and that zero length is the only sign
  * that the cache has not been filled yet.
  */
 private static int[] allValues = new int[0];

 /**
  * Cache for getAllKindEnums, using the same zero-length-means-unfilled rule as allValues.
  */
 private static ComponentKindEnumeration[] allKindEnums = new ComponentKindEnumeration[0];

 /**
  * Label table where descriptions[n] is the label for code n. getDescriptions returns it, and it
  * sets the size of both cached arrays. It is declared above the instance fields, and Java runs
  * static initialisers top to bottom, so the table is already assigned when those instances are
  * constructed.
  */
 private static String[] descriptions =
 {
  "All", "Pure Investment", "Occupational Disability Contribution Waiver",
  "Contribution Waiver on Death and Disability",
  "PersistencyComponent","ProductionOverriderComponent","productionOverriderBasedBonusComponent","RecruitmentOverriderComponent",
  "BrokerBranchFranchiseOverriderComponent","FranchiseManagementFeeComponent","FranchiseCompetitionPoolComponent","SecretarialAllowanceComponent",
  "PersistencyBasedProductionBonusComponent","CorporateRenewalAllowanceComponent","AnnualContributionIncreaseAllowanceComponent","OfficeAllowanceComponent"
  ,"AnnualisedPremiumIncome", "PolicyCount", "ProductionCredits", "FirstYearCommission", "RenewalCommission",
  "PreIssueCommission", "TrailerCommission", "AcceleratedCommission", "IntroductoryCommission", "StandardCorporateFirstYearCommission",
  "StandardCorporateSubsequentCommission", "NewBusinessBluePrintAllowance", "ServicingBluePrintAllowance","AgentIntermediaryLevel",
  "AgentManagerLevel", "BrokerIntermediaryLevel", "BrokerManagerLevel", "FranchiseIntermediaryLevel", "FranchiseManagerLevel",
  "DirectIntermediaryLevel", "DirectManagerLevel", "OnePercentBondComponent","TopUpComponent", "BBFPersistencyComponent", "EarningsComponent", "DeductionsComponent"
  , "BonusProductionCredits","IndividualNewBusinessBluePrintAllowance", "CorporateNewBusinessBluePrintAllowance","IndividualServicingBluePrintAllowance",
  "CorporateServicingBluePrintAllowance","IntermediaryLoanComponent","BrokerBranchFranchiseManagerLevel", "BrokerConsultantIntermediaryLevel",
  "BrokerConsultantManagerLevel","AdditionalProductionOverriderComponent","BrokerBranchManagerProductionOverriderComponent", "FirstYearPersistencyComponent",
  "SecondYearPersistencyComponent", "AnnualProductionBonusComponent", "QuarterlyProductionBonusComponent", "QualityBonusComponent"
  , "AsAndWhenCommissionComponent","SalariedContractorIntermediaryLevel","CommissionOnlyIntermediaryLevel","StopOrderBrokerIntermediaryLevel",
  "BridgingFinanceComponent", "LapseSuspenseComponent","ProvidentFundComponent","ContributionConsultingFee","AssetBasedConsultingFee","AdhocIntermediaryFee",
  "IntermediaryAdministrationFee","GuaranteedExpensePaymentComponent", "DiscretionaryProductionBonusComponent", "ServicingPersistencyComponent",
  "ConsultantFinanceComponent","UpfrontFranchiseManagementFeeComponent","FranchiseExcelsior2000ManagementFeeComponent","InitialAdvisoryFeeExtensions",
  "AsAndWhenCommissionExtensions","OngoingAdvisoryFeeExtensions","InitialAdvisoryFeeExtensionsProductionCredits","OngoingAdvisoryFeeExtensionsProductionCredits",
  "PracticeBuildingSubsidyComponent" ,"InitialAdvisoryFee","OngoingAdvisoryFee","ReferralFee","EntrepreneurManagementFeeComponent","PracticeFeeComponent",
  "LegacyManagementFeeComponent","LegacyManagementFeeRecoveriesComponent","LegacyE2000ManagementFeeRecoveriesComponent", "AdministrationAllowanceComponent",
  "ProductionClubStatusComponent", "ProvidentFundValuesComponent", "OngoingCommissionComponent", "FranchiseTerminatedBalanceTransferComponent","EstablishmentAllowanceComponent",
  "StandardCorporateMonthlyIntroCommissionComponent","StandardCorporateMonthlyRenewalCommissionComponent", "InitialCommissionComponent","NonCommissionPolicyInfo",
  "AUMManagerFeeComponent","LeadManagementServiceFeeComponent","AgencyPoolAccountComponent","AgencyPoolAccountOutComponent", "BinderFeeComponent"
 };


/**
 * Each instance is created during class initialisation, in this order, by passing its code to the
 * int constructor. The codes are declared higher up, so each one already holds its number here.
 * These fields are public and not final, so any class can reassign them.
 */
public static ComponentKindEnumeration ALL = new ComponentKindEnumeration(_ALL);
public static ComponentKindEnumeration PURE_INVESTMENT = new ComponentKindEnumeration(_PURE_INVESTMENT);
public static ComponentKindEnumeration OCCUPATIONAL_DISABILITY_CONTRIBUTION_WAIVER = new ComponentKindEnumeration(_OCCUPATIONAL_DISABILITY_CONTRIBUTION_WAIVER);
public static ComponentKindEnumeration CONTRIBUTION_WAIVER_ON_DEATH_AND_DISABILITY = new ComponentKindEnumeration(_CONTRIBUTION_WAIVER_ON_DEATH_AND_DISABILITY);
public static ComponentKindEnumeration PERSISTENCYCOMPONENT = new ComponentKindEnumeration(_PERSISTENCYCOMPONENT);
public static ComponentKindEnumeration PRODUCTIONOVERRIDERCOMPONENT = new ComponentKindEnumeration(_PRODUCTIONOVERRIDERCOMPONENT);
public static ComponentKindEnumeration PRODUCTIONOVERRIDERBASEDBONUSCOMPONENT = new ComponentKindEnumeration(_PRODUCTIONOVERRIDERBASEDBONUSCOMPONENT);
public static ComponentKindEnumeration RECRUITMENTOVERRIDERCOMPONENT = new ComponentKindEnumeration(_RECRUITMENTOVERRIDERCOMPONENT);
public static ComponentKindEnumeration BROKERBRANCHFRANCHISEOVERRIDERCOMPONENT = new ComponentKindEnumeration(_BROKERBRANCHFRANCHISEOVERRIDERCOMPONENT);
public static ComponentKindEnumeration FRANCHISEMANAGEMENTFEECOMPONENT = new ComponentKindEnumeration(_FRANCHISEMANAGEMENTFEECOMPONENT);
public static ComponentKindEnumeration FRANCHISECOMPETITIONPOOLCOMPONENT = new ComponentKindEnumeration(_FRANCHISECOMPETITIONPOOLCOMPONENT);
public static ComponentKindEnumeration SECRETARIALALLOWANCECOMPONENT = new ComponentKindEnumeration(_SECRETARIALALLOWANCECOMPONENT);
public static ComponentKindEnumeration PERSISTENCYBASEDPRODUCTIONBONUSCOMPONENT = new ComponentKindEnumeration(_PERSISTENCYBASEDPRODUCTIONBONUSCOMPONENT);
public static ComponentKindEnumeration CORPORATERENEWALALLOWANCECOMPONENT = new ComponentKindEnumeration(_CORPORATERENEWALALLOWANCECOMPONENT);
public static ComponentKindEnumeration ANNUALCONTRIBUTIONINCREASEALLOWANCECOMPONENT = new ComponentKindEnumeration(_ANNUALCONTRIBUTIONINCREASEALLOWANCECOMPONENT);
public static ComponentKindEnumeration OFFICEALLOWANCECOMPONENT = new ComponentKindEnumeration(_OFFICEALLOWANCECOMPONENT);
public static ComponentKindEnumeration ANNUALISEDPREMIUMINCOME = new ComponentKindEnumeration(_ANNUALISEDPREMIUMINCOME);
public static ComponentKindEnumeration POLICYCOUNT = new ComponentKindEnumeration(_POLICYCOUNT);
public static ComponentKindEnumeration PRODUCTIONCREDITS = new ComponentKindEnumeration(_PRODUCTIONCREDITS);
public static ComponentKindEnumeration FIRSTYEARCOMMISSION = new ComponentKindEnumeration(_FIRSTYEARCOMMISSION);
public static ComponentKindEnumeration RENEWALCOMMISSION = new ComponentKindEnumeration(_RENEWALCOMMISSION);
public static ComponentKindEnumeration PREISSUECOMMISSION = new ComponentKindEnumeration(_PREISSUECOMMISSION);
public static ComponentKindEnumeration TRAILERCOMMISSION = new ComponentKindEnumeration(_TRAILERCOMMISSION);
public static ComponentKindEnumeration ACCELERATEDCOMMISSION = new ComponentKindEnumeration(_ACCELERATEDCOMMISSION);
public static ComponentKindEnumeration INTRODUCTORYCOMMISSION = new ComponentKindEnumeration(_INTRODUCTORYCOMMISSION);
public static ComponentKindEnumeration STANDARDCORPORATEFIRSTYEARCOMMISSION = new ComponentKindEnumeration(_STANDARDCORPORATEFIRSTYEARCOMMISSION);
public static ComponentKindEnumeration STANDARDCORPORATESUBSEQUENTCOMMISSION = new ComponentKindEnumeration(_STANDARDCORPORATESUBSEQUENTCOMMISSION);
public static ComponentKindEnumeration NEWBUSINESSBLUEPRINTALLOWANCE = new ComponentKindEnumeration(_NEWBUSINESSBLUEPRINTALLOWANCE);
public static ComponentKindEnumeration SERVICINGBLUEPRINTALLOWANCE = new ComponentKindEnumeration(_SERVICINGBLUEPRINTALLOWANCE);
/**
 * Each field takes the code of the same name, so the object's value follows the code order, for
 * example AGENTINTERMEDIARYLEVEL with code 29.
 */
public static ComponentKindEnumeration AGENTINTERMEDIARYLEVEL = new ComponentKindEnumeration(_AGENTINTERMEDIARYLEVEL);
public static ComponentKindEnumeration AGENTMANAGERLEVEL = new ComponentKindEnumeration(_AGENTMANAGERLEVEL);
public static ComponentKindEnumeration BROKERINTERMEDIARYLEVEL = new ComponentKindEnumeration(_BROKERINTERMEDIARYLEVEL);
public static ComponentKindEnumeration BROKERMANAGERLEVEL = new ComponentKindEnumeration(_BROKERMANAGERLEVEL);
public static ComponentKindEnumeration FRANCHISEINTERMEDIARYLEVEL = new ComponentKindEnumeration(_FRANCHISEINTERMEDIARYLEVEL);
public static ComponentKindEnumeration FRANCHISEMANAGERLEVEL = new ComponentKindEnumeration(_FRANCHISEMANAGERLEVEL);
public static ComponentKindEnumeration DIRECTINTERMEDIARYLEVEL = new ComponentKindEnumeration(_DIRECTINTERMEDIARYLEVEL);
public static ComponentKindEnumeration DIRECTMANAGERLEVEL = new ComponentKindEnumeration(_DIRECTMANAGERLEVEL);
public static ComponentKindEnumeration ONEPERCENTBONDCOMPONENT = new ComponentKindEnumeration(_ONEPERCENTBONDCOMPONENT);
public static ComponentKindEnumeration TOPUPCOMPONENT = new ComponentKindEnumeration(_TOPUPCOMPONENT);
public static ComponentKindEnumeration BBFPERSISTENCYCOMPONENT = new ComponentKindEnumeration(_BBFPERSISTENCYCOMPONENT);
public static ComponentKindEnumeration EARNINGSCOMPONENT = new ComponentKindEnumeration(_EARNINGSCOMPONENT);
public static ComponentKindEnumeration DEDUCTIONSCOMPONENT = new ComponentKindEnumeration(_DEDUCTIONSCOMPONENT);
public static ComponentKindEnumeration BONUSPRODUCTIONCREDITS = new ComponentKindEnumeration(_BONUSPRODUCTIONCREDITS);
public static ComponentKindEnumeration INDIVIDUALNEWBUSINESSBLUEPRINTALLOWANCE = new ComponentKindEnumeration(_INDIVIDUALNEWBUSINESSBLUEPRINTALLOWANCE);
public static ComponentKindEnumeration CORPORATENEWBUSINESSBLUEPRINTALLOWANCE = new ComponentKindEnumeration(_CORPORATENEWBUSINESSBLUEPRINTALLOWANCE);
public static ComponentKindEnumeration INDIVIDUALSERVICINGBLUEPRINTALLOWANCE = new ComponentKindEnumeration(_INDIVIDUALSERVICINGBLUEPRINTALLOWANCE);
public static ComponentKindEnumeration CORPORATESERVICINGBLUEPRINTALLOWANCE = new ComponentKindEnumeration(_CORPORATESERVICINGBLUEPRINTALLOWANCE);
public static ComponentKindEnumeration INTERMEDIARYLOANCOMPONENT = new ComponentKindEnumeration(_INTERMEDIARYLOANCOMPONENT);
public static ComponentKindEnumeration BROKERBRANCHFRANCHISEMANAGERLEVEL = new ComponentKindEnumeration(_BROKERBRANCHFRANCHISEMANAGERLEVEL);
public static ComponentKindEnumeration BROKERCONSULTANTINTERMEDIARYLEVEL = new ComponentKindEnumeration(_BROKERCONSULTANTINTERMEDIARYLEVEL);
public static ComponentKindEnumeration BROKERCONSULTANTMANAGERLEVEL = new ComponentKindEnumeration(_BROKERCONSULTANTMANAGERLEVEL);
public static ComponentKindEnumeration ADDITIONALPRODUCTIONOVERRIDERCOMPONENT = new ComponentKindEnumeration(_ADDITIONALPRODUCTIONOVERRIDERCOMPONENT);
public static ComponentKindEnumeration BROKERBRANCHMANAGERPRODUCTIONOVERRIDERCOMPONENT = new ComponentKindEnumeration(_BROKERBRANCHMANAGERPRODUCTIONOVERRIDERCOMPONENT);
public static ComponentKindEnumeration FIRSTYEARPERSISTENCYCOMPONENT = new ComponentKindEnumeration(_FIRSTYEARPERSISTENCYCOMPONENT);
public static ComponentKindEnumeration SECONDYEARPERSISTENCYCOMPONENT = new ComponentKindEnumeration(_SECONDYEARPERSISTENCYCOMPONENT);
public static ComponentKindEnumeration ANNUALPRODUCTIONBONUSCOMPONENT = new ComponentKindEnumeration(_ANNUALPRODUCTIONBONUSCOMPONENT);
public static ComponentKindEnumeration QUARTERLYPRODUCTIONBONUSCOMPONENT = new ComponentKindEnumeration(_QUARTERLYPRODUCTIONBONUSCOMPONENT);
public static ComponentKindEnumeration QUALITYBONUSCOMPONENT = new ComponentKindEnumeration(_QUALITYBONUSCOMPONENT);
public static ComponentKindEnumeration ASANDWHENCOMMISSIONCOMPONENT = new ComponentKindEnumeration(_ASANDWHENCOMMISSIONCOMPONENT);
public static ComponentKindEnumeration SALARIEDCONTRACTORINTERMEDIARYLEVEL = new ComponentKindEnumeration(_SALARIEDCONTRACTORINTERMEDIARYLEVEL);
public static ComponentKindEnumeration COMMISSIONONLYINTERMEDIARYLEVEL = new ComponentKindEnumeration(_COMMISSIONONLYINTERMEDIARYLEVEL);
public static ComponentKindEnumeration STOPORDERBROKERINTERMEDIARYLEVEL = new ComponentKindEnumeration(_STOPORDERBROKERINTERMEDIARYLEVEL);
public static ComponentKindEnumeration BRIDGINGFINANCECOMPONENT = new ComponentKindEnumeration(_BRIDGINGFINANCECOMPONENT);
public static ComponentKindEnumeration LAPSESUSPENSECOMPONENT = new ComponentKindEnumeration(_LAPSESUSPENSECOMPONENT);
public static ComponentKindEnumeration PROVIDENTFUNDCOMPONENT = new ComponentKindEnumeration(_PROVIDENTFUNDCOMPONENT);
public static ComponentKindEnumeration CONTRIBUTIONCONSULTINGFEE = new ComponentKindEnumeration(_CONTRIBUTIONCONSULTINGFEE);
public static ComponentKindEnumeration ASSETBASEDCONSULTINGFEE = new ComponentKindEnumeration(_ASSETBASEDCONSULTINGFEE);
public static ComponentKindEnumeration ADHOCINTERMEDIARYFEE = new ComponentKindEnumeration(_ADHOCINTERMEDIARYFEE);
public static ComponentKindEnumeration INTERMEDIARYADMINISTRATIONFEE = new ComponentKindEnumeration(_INTERMEDIARYADMINISTRATIONFEE);
public static ComponentKindEnumeration GUARANTEEDEXPENSEPAYMENTCOMPONENT = new ComponentKindEnumeration(_GUARANTEEDEXPENSEPAYMENTCOMPONENT);
/**
 * The space before the closing parenthesis here and on the next two lines has no effect; each call
 * still passes its own code.
 */
public static ComponentKindEnumeration DISCRETIONARYPRODUCTIONBONUSCOMPONENT = new ComponentKindEnumeration(_DISCRETIONARYPRODUCTIONBONUSCOMPONENT );
public static ComponentKindEnumeration SERVICINGPERSISTENCYCOMPONENT = new ComponentKindEnumeration(_SERVICINGPERSISTENCYCOMPONENT );
public static ComponentKindEnumeration CONSULTANTFINANCECOMPONENT =new ComponentKindEnumeration(_CONSULTANTFINANCECOMPONENT );
public static ComponentKindEnumeration UPFRONTFRANCHISEMANAGEMENTFEECOMPONENT = new ComponentKindEnumeration(_UPFRONTFRANCHISEMANAGEMENTFEECOMPONENT);
public static ComponentKindEnumeration FRANCHISEEXCELSIOR2000MANAGEMENTFEECOMPONENT = new ComponentKindEnumeration(_FRANCHISEEXCELSIOR2000MANAGEMENTFEECOMPONENT);
public static ComponentKindEnumeration INITIALADVISORYFEEEXTENSIONS = new ComponentKindEnumeration(_INITIALADVISORYFEEEXTENSIONS);
public static ComponentKindEnumeration ASANDWHENCOMMISSIONEXTENSIONS = new ComponentKindEnumeration(_ASANDWHENCOMMISSIONEXTENSIONS);
public static ComponentKindEnumeration ONGOINGADVISORYFEEEXTENSIONS = new ComponentKindEnumeration(_ONGOINGADVISORYFEEEXTENSIONS);
public static ComponentKindEnumeration INITIALADVISORYFEEEXTENSIONSPRODUCTCREDITS = new ComponentKindEnumeration(_INITIALADVISORYFEEEXTENSIONSPRODUCTCREDITS);
public static ComponentKindEnumeration ONGOINGADVISORYFEEEXTENSIONSPRODUCTIONCREDITS = new ComponentKindEnumeration(_ONGOINGADVISORYFEEEXTENSIONSPRODUCTIONCREDITS);
public static ComponentKindEnumeration PRACTICEBUILDINGSUBSIDYCOMPONENT = new ComponentKindEnumeration(_PRACTICEBUILDINGSUBSIDYCOMPONENT);
public static ComponentKindEnumeration INITIALADVISORYFEE = new ComponentKindEnumeration(_INITIALADVISORYFEE);
public static ComponentKindEnumeration ONGOINGADVISORYFEE = new ComponentKindEnumeration(_ONGOINGADVISORYFEE);
public static ComponentKindEnumeration REFERRALFEE = new ComponentKindEnumeration(_REFERRALFEE);
public static ComponentKindEnumeration ENTREPRENEURMANAGEMENTFEECOMPONENT = new ComponentKindEnumeration(_ENTREPRENEURMANAGEMENTFEECOMPONENT);
public static ComponentKindEnumeration PRACTICEFEECOMPONENT = new ComponentKindEnumeration(_PRACTICEFEECOMPONENT);
public static ComponentKindEnumeration LEGACYMANAGEMENTFEECOMPONENT = new ComponentKindEnumeration(_LEGACYMANAGEMENTFEECOMPONENT);
public static ComponentKindEnumeration LEGACYMANAGEMENTFEERECOVERIESCOMPONENT = new ComponentKindEnumeration(_LEGACYMANAGEMENTFEERECOVERIESCOMPONENT);
public static ComponentKindEnumeration LEGACYE2000MANAGEMENTFEERECOVERIESCOMPONENT = new ComponentKindEnumeration(_LEGACYE2000MANAGEMENTFEERECOVERIESCOMPONENT);
public static ComponentKindEnumeration ADMINISTRATIONALLOWANCECOMPONENT = new ComponentKindEnumeration(_ADMINISTRATIONALLOWANCECOMPONENT);
public static ComponentKindEnumeration PRODUCTIONCLUBSTATUSCOMPONENT = new ComponentKindEnumeration(_PRODUCTIONCLUBSTATUSCOMPONENT);
public static ComponentKindEnumeration PROVIDENTFUNDVALUESCOMPONENT = new ComponentKindEnumeration(_PROVIDENTFUNDVALUESCOMPONENT);
/**
 * This instance takes code 92, _ONGOINGCOMMISSIONCOMPONENT, even though the field name is spelled
 * differently from the code name.
 */
public static ComponentKindEnumeration ONGOINGCOMMISSIONCOMPONENET = new ComponentKindEnumeration(_ONGOINGCOMMISSIONCOMPONENT);
public static ComponentKindEnumeration FRANCHISETERMINATEDBALANCETRANSFERCOMPONENT = new ComponentKindEnumeration(_FRANCHISETERMINATEDBALANCETRANSFERCOMPONENT);
public static ComponentKindEnumeration ESTABLISHMENTALLOWANCECOMPONENT = new ComponentKindEnumeration(_ESTABLISHMENTALLOWANCECOMPONENT);
public static ComponentKindEnumeration STANDARDCORPORATEMONTHLYINTROCOMMISSIONCOMPONENT = new ComponentKindEnumeration(_STANDARDCORPORATEMONTHLYINTROCOMMISSIONCOMPONENT);
public static ComponentKindEnumeration STANDARDCORPORATEMONTHLYRENEWALCOMMISSIONCOMPONENT = new ComponentKindEnumeration(_STANDARDCORPORATEMONTHLYRENEWALCOMMISSIONCOMPONENT);
public static ComponentKindEnumeration INITIALCOMMISSIONCOMPONENT = new ComponentKindEnumeration(_INITIALCOMMISSIONCOMPONENT);
public static ComponentKindEnumeration NONCOMMISSIONPOLICYINFO = new ComponentKindEnumeration(_NONCOMMISSIONPOLICYINFO);
public static ComponentKindEnumeration AUMMANAGERFEECOMPONENT = new ComponentKindEnumeration(_AUMMANAGERFEECOMPONENT);
public static ComponentKindEnumeration LEADMANAGEMENTSERVICEFEECOMPONENT = new ComponentKindEnumeration(_LEADMANAGEMENTSERVICEFEECOMPONENT);
public static ComponentKindEnumeration AGENCYPOOLACCOUNTCOMPONENT = new ComponentKindEnumeration(_AGENCYPOOLACCOUNTCOMPONENT);
public static ComponentKindEnumeration AGENCYPOOLACCOUNTOUTCOMPONENT = new ComponentKindEnumeration(_AGENCYPOOLACCOUNTOUTCOMPONENT);
/**
 * Last prebuilt instance, built from code 103. getAllValues and getAllKindEnums do not return it
 * or any other instance above; they construct their own objects.
 */
public static ComponentKindEnumeration BINDERFEECOMPONENT = new ComponentKindEnumeration(_BINDERFEECOMPONENT);

/**
 * The implicit super() call requires Enumeration to have an accessible no-arg constructor. Nothing
 * is set in this class.
 */
public ComponentKindEnumeration(){}
/**
 * Creates an instance from a numeric code by passing the code straight to the Enumeration int
 * constructor. Every static instance field above is built this way.
 */
public ComponentKindEnumeration(int no)
  {
    super(no);
  }

  /**
   * Creates an instance from a label by passing the text to the Enumeration String constructor.
   * Both static lookups build their entries only through this path, so their results depend on how
   * Enumeration turns a label into value.
   */
  public ComponentKindEnumeration(String description)
  {
    super(description);
  }

  /**
   * Returns the single static label array itself, not a copy. Every instance shares it, so a
   * caller that changes an element changes the labels seen by every other instance and by any
   * later call that reads them.
   */
  public String[] getDescriptions()
  {
    return descriptions;
  }

  /**
   * Returns the value field inherited from Enumeration, as the base constructor left it. The int
   * constructor receives the code directly, while the String constructor leaves value to whatever
   * Enumeration does with the label.
   */
  public int getValue()
  {
    return value;
  }

  /**
   * Builds the array on the first call and hands back the same cached array afterwards. The early
   * return fires as soon as the cache holds any entry. Callers share that array, so changing an
   * element affects every later caller.
   */
  public static int[] getAllValues()
  {
    if (allValues.length > 0)
    {
      return allValues;
    }

    // The size comes from the label table, 104 entries, not from the highest code. A code added
    // without a label would be missing from the result.
    allValues = new int[descriptions.length];

    // Walks the labels in array order, so entry i is built from descriptions[i].
    for (int i = 0; i < descriptions.length; i++)
    {
      // Each pass creates a throwaway instance from one label only to read its value. For example,
      // i = 103 builds an instance from "BinderFeeComponent" and stores its value in
      // allValues[103]. The static instance fields are never consulted.
      allValues[i] = (new ComponentKindEnumeration(descriptions[i])).getValue();
    }

    // Returns the now-filled cache. Later calls take the early return above without rebuilding.
    return allValues;
  }

  /**
   * Uses the same lazy pattern as getAllValues but keeps the objects. Each entry is a new instance
   * built from a label, distinct from the static fields. For example, getAllKindEnums()[103] ==
   * BINDERFEECOMPONENT is false, so compare kinds with getValue rather than identity.
   */
  public static ComponentKindEnumeration[] getAllKindEnums()
  {
    // A non-empty cache means the array was built on an earlier call, so it is returned without
    // rebuilding.
    if (allKindEnums.length > 0)
    {
      return allKindEnums;
    }

    // One slot per label, 104 in all, in the same order as descriptions.
    allKindEnums = new ComponentKindEnumeration[descriptions.length];

    for (int i = 0; i < descriptions.length; i++)
    {
      // Entry i is built from descriptions[i], so index 0 is the instance for "All" and index 103
      // is the instance for "BinderFeeComponent".
      allKindEnums[i] = new ComponentKindEnumeration(descriptions[i]);
    }

    // Returns the cached array itself. Changes a caller makes to its elements are seen by every
    // later caller.
    return allKindEnums;
  }
}
