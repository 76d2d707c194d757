/*
 * Defines request kinds as int codes 0 to 198, a positional descriptions array whose entry i is
 * the text for code i, and shared instances built from those codes. Static fields initialise in
 * textual order: the two empty caches first, then the codes, then the descriptions, then the
 * instances. So every instance is built after its code and the text table are set. getAllValues
 * and getAllKindEnums walk descriptions in index order, build a temporary instance from each
 * string through the inherited String constructor, and cache the resulting array on the first
 * call. Only position links a code to its text, so the two must be kept in step.
 */
package za.co.garvevan.agreement.common.enums;

import za.co.garvevan.common.helper.Enumeration;

/*
 * RequestKindEnumeration - generic Request kind Enum.
 */

public class RequestKindEnumeration extends Enumeration
{

	/**
	 * Cache for getAllValues. A length of 0 marks it as not yet built. It starts empty rather than
	 * null, so the length test in getAllValues is always safe to run.
	 */
	private static int[] allValues = {};
	/**
	 * Cache for getAllKindEnums, using the same length-0 marker. It holds objects created from the
	 * description strings, not the public static instances declared further down.
	 */
	private static RequestKindEnumeration[] allKindEnums = {};

	/**
	 * Leaves all state to the superclass. This class sets nothing itself, so the value of such an
	 * instance is whatever Enumeration's no-argument constructor gives.
	 */
	public RequestKindEnumeration()
	{
		super();
	}

	/**
	 * Used by every public static instance below, each passing one of the _ codes. A code from 0
	 * to 198 has a matching text at the same index of descriptions.
	 */
	public RequestKindEnumeration(int no)
	{
		super(no);
	}

	/**
	 * Used by getAllValues and getAllKindEnums, each passing one entry of descriptions. How the
	 * text becomes a value is decided by the inherited constructor, not by this class.
	 */
	public RequestKindEnumeration(String description)
	{
		super(description);
	}

	/**
	 * Hands back the class-wide static array, so all instances return the same array object, not a
	 * copy. A caller that writes into it changes the text every other caller and both lazy
	 * builders see. Treat it as read-only. Example: getDescriptions()[39] is "PAYE", matching
	 * _PAYE = 39.
	 */
	public String[] getDescriptions()
	{
		return descriptions;
	}

	/**
	 * Returns the value field inherited from Enumeration, as set by whichever superclass
	 * constructor built this object. For objects from getAllKindEnums, that is the value the
	 * String constructor derived from the description text.
	 */
	public int getValue()
	{
		return value;
	}

	/**
	 * @return all possible values
	 */
	public static int[] getAllValues()
	{
		// After the first call the array holds one slot per description, 199 here, so this test
		// passes and the stored array is reused. If descriptions were ever empty, this test would
		// never pass and each call would build a new empty array.
		if (allValues.length > 0)
		{
			// Later callers get the same array object, so a change made by one caller is visible
			// to all.
			return allValues;
		}

		// Sized from descriptions so that slot i lines up with description i. With 199
		// descriptions this gives slots 0 to 198, the same range as the _ codes.
		allValues = new int[descriptions.length];
		// Walks the descriptions in index order, so the result lists values in the order the texts
		// appear in the array, not in the order the code fields are declared.
		for (int i = 0; i < descriptions.length; i++)
		{
			// Builds a short-lived instance from the text alone and keeps only its value, so the
			// stored number comes from the inherited String constructor and not from i. Example: i
			// = 39 passes "PAYE", and whatever value that constructor assigns is stored in slot
			// 39.
			allValues[i] = new RequestKindEnumeration(descriptions[i]).getValue();
		}

		// On the first call this is the freshly filled array, and every later call returns the
		// same object via the cached branch above.
		return allValues;
	}

	/**
	 * @return Typesafe array of all possible choices
	 */
	public static RequestKindEnumeration[] getAllKindEnums()
	{
		// Same cached-on-first-use test as getAllValues, reusing the built array once it holds one
		// entry per description.
		if (allKindEnums.length > 0)
		{
			// The cached objects are created from text, so they are not the same references as
			// ALL, PAYE and the other static instances. Compare them by getValue rather than with
			// ==.
			return allKindEnums;
		}

		// One slot per description, keeping slot i paired with the text at index i.
		allKindEnums = new RequestKindEnumeration[descriptions.length];
		for (int i = 0; i < descriptions.length; i++)
		{
			// Each element is a new object built from description i, so a second full build would
			// create 199 more objects rather than reuse existing ones.
			allKindEnums[i] = new RequestKindEnumeration(descriptions[i]);
		}

		// Returns the shared cached array. Callers must not replace or reorder its elements,
		// because later calls return the same array.
		return allKindEnums;
	}

	/**
	 * The codes are static but not final, so they are not compile-time constants and cannot serve
	 * as switch case labels. Their values are copied into the instances during class
	 * initialisation, so assigning a new number later leaves the already-built instance unchanged.
	 * Code 0 pairs with descriptions[0], "All".
	 */
	public static int _ALL                                       = 0;
	/**
	 * Codes 1 to 13 pair with the only descriptions written as separate words. For example, 1 is
	 * "Sub Investment Value" and 13 is "Illustrative Death Value". From 14 on, the texts are
	 * run-together words.
	 */
	public static int _SUB_INVESTMENT_VALUE                      = 1;
	public static int _ANNUITY_VALUE                             = 2;
	public static int _SUB_ILLUSTRATIVE_SURRENDER_VALUE          = 3;
	public static int _SUB_ILLUSTRATIVE_PAID_UP_VALUE            = 4;
	public static int _SUB_ILLUSTRATIVE_MATURITY_VALUE           = 5;
	public static int _SUB_ILLUSTRATIVE_DEATH_VALUE              = 6;
	public static int _SUB_ILLUSTRATIVE_EARLY_RETIREMENT_VALUE   = 7;
	public static int _ILLUSTRATIVE_EARLY_RETIREMENT_VALUE       = 8;
	/**
	 * Code 9 pairs with descriptions[9], "New Business". The illustrative codes that follow, 10 to
	 * 13, are listed after it in the array too.
	 */
	public static int _NEW_BUSINESS                              = 9;
	public static int _ILLUSTRATIVE_SURRENDER_VALUE              = 10;
	public static int _ILLUSTRATIVE_PAID_UP_VALUE                = 11;
	public static int _ILLUSTRATIVE_MATURITY_VALUE               = 12;
	public static int _ILLUSTRATIVE_DEATH_VALUE                  = 13;
	public static int _POLICYEARNING                             = 14;
	public static int _FUTUREEARNINGS                            = 15;
	/**
	 * The assignment wraps onto the next line. Code 16 pairs with descriptions[16],
	 * "AccountForDistributionSurplusOrShortfall".
	 */
	public static int _ACCOUNTFORDISTRIBUTIONSURPLUSORSHORTFALL =
	 16;
	public static int _DISTRIBUTEPOLICYEARNING = 17;

	// Incentive Calculations
	public static int _RECORDCALCULATEINCENTIVE            = 18;
	/**
	 * Codes 18 to 30 are consecutive, and their texts sit at the same indexes. For example, 19
	 * pairs with "CalculateManagerPersistency" and 30 with "CalculateRecruitmentOverrider".
	 */
	public static int _CALCULATEMANAGERPERSISTENCY         = 19;
	public static int _CALCULATEINTERMEDIARYPERSISTENCY    = 20;
	public static int _CALCULATEPERSISTENCYBASEDPRODUCTIONBONUS = 21;
	public static int _CALCULATEVARIABLEPERCENTAGEALLOWANCE = 22;
	public static int _CALCULATESECRETARIALALLOWANCE       = 23;
	public static int _CALCULATEOFFICEALLOWANCE            = 24;
	public static int _CALCULATEBROKERBRANCHFRANCHISEOVERRIDER = 25;
	public static int _CALCULATEPRODUCTIONOVERRIDER        = 26;
	public static int _CALCULATEFRANCHISECOMPETITIONPOOL   = 27;
	public static int _CALCULATEPRODUCTIONOVERRIDERBASEDBONUS = 28;
	public static int _CALCULATEFRANCHISEMANAGEMENTFEE     = 29;
	public static int _CALCULATERECRUITMENTOVERRIDER       = 30;

	/**
	 * Codes 31 to 36 continue the sequence one by one, each separated only by blank lines. For
	 * example, 31 pairs with "CorrectPoolBalance" and 36 with "RegisterFixedEarningsOrDeductions".
	 */
	public static int _CORRECTPOOLBALANCE = 31;

	public static int _TRANSFERMONEYPROVISIONELEMENT = 32;

	public static int _PROCESSONEPERCENTBOND      = 33;

	public static int _PROCESSINCENTIVETOPUP      = 34;

	public static int _PROCESSVARIABLEEARNINGSORDEDUCTIONS = 35;

	public static int _REGISTERFIXEDEARNINGSORDEDUCTIONS = 36;

	/**
	 * Codes 37 to 53 cover the payment, tax and loan texts in the same order as the array. For
	 * example, 39 is "PAYE", 41 is "VAT" and 53 is "AddLoanForIntermediary".
	 */
	public static int _PAYEPAIDTODATE                  = 37;
	public static int _AGGREGATETAXABLEEARNINGS        = 38;
	public static int _PAYE                            = 39;
	public static int _PROCESSPAYMENTREPLY             = 40;
	public static int _VAT                             = 41;
	public static int _RELEASEPAYMENT                  = 42;
	public static int _NET                             = 43;
	public static int _SETTLE                          = 44;
	public static int _PROCESSADVANCE                  = 45;
	public static int _TRANSFERLOANBALANCE             = 46;
	public static int _SETTLELOAN                      = 47;
	public static int _CHANGELOANINTERESTRATE          = 48;
	public static int _ADHOCLOANREPAYMENT                  = 49;
	public static int _INTERESTONLYLOANREPAYMENT           = 50;
	public static int _TAXABLEFRINGEBENEFIT                = 51;
	public static int _LOANREPAYMENT                       = 52;
	public static int _ADDLOANFORINTERMEDIARY              = 53;
	/**
	 * Codes 54 to 76 continue the run. For example, 54 pairs with "ManualSettle", 56 with
	 * "CreateAgreement" and 76 with "MaintainFranchiseIntoPool". Tabs and spaces in the alignment
	 * do not affect the values.
	 */
	public static int _MANUALSETTLE	               		   = 54;
	public static int _MAINTAINSTANDALONEPARTY		       = 55;
	public static int _CREATEAGREEMENT		       		   = 56;
	public static int _ACTIVATEAGREEMENT		       	   = 57;
	public static int _MAINTAININTERMEDIARYAGREEMENT	   = 58;
	public static int _MAINTAINPARTYDETAILS				   = 59;
	public static int _MAINTAINPARTYWITHAPPROVAL		   = 60;
	public static int _MAINTAINCONTACTDETAILS			   = 61;
	public static int _MAINTAINSECURECONTACTDETAILS		   = 62;
	public static int _MAINTAINPAYMENTDETAILS			   = 63;
	public static int _MAINTAINPAYROLLTAXDETAILS	   	   = 64;
	public static int _MAINTAINAGREEMENTHIERARCHY	   	   = 65;
	public static int _MAINTAINPARTYHIERARCHY			   = 66;
	public static int _MAINTAININCENTIVEDETAILS			   = 67;
	public static int _MAINTAINDISTRIBUTIONDETAILS		   = 68;
	public static int _MAINTAINASSOCIATEDAGREEMENTS		   = 69;
	public static int _MAINTAINPAYMENTSCHEDULERDETAILS	   = 70;
	public static int _MAINTAINONEPERCENTBONDDETAILS	   = 71;
	public static int _MAINTAINFIXEDEARNINGDETAILS		   = 72;
	public static int _MAINTAINTOPUPDETAILS				   = 73;
	public static int _MAINTAINFIXEDDEDUCTIONDETAILS	   = 74;
	public static int _MAINTAINBUSINESSCARDDETAILS		   = 75;
	public static int _MAINTAINFRANCHISEINTOPOOL		   = 76;

	/**
	 * Codes 77 to 79 pair with "CalculateBBFPersistency", "SetEarlyDebits" and
	 * "RequestAdhocIncentiveCalculation" at the same indexes.
	 */
	public static int _CALCULATEBBFPERSISTENCY 	         		 = 77;	
	public static int _SETEARLYDEBITS 				 			 = 78;
	public static int _REQUESTADHOCINCENTIVECALCULATION          = 79;
	
	/**
	 * Codes 80 to 83 follow in order. The array spells 81 and 82 as
	 * "MaintainStandaloneContactDetails" and "MaintainStandalonePartyHierarchy", with a lowercase
	 * a.
	 */
	public static int _DECLINERELEASEPAYMENT                     = 80;
	public static int _MAINTAINSTANDALONECONTACTDETAILS          = 81;
	public static int _MAINTAINSTANDALONEPARTYHIERARCHY			 = 82;
	public static int _CALCULATEACTIVEPOLICYPERSISTENCY = 83;
	
	/**
	 * Codes 84 to 89 pair with the production bonus, quality, standard, titular level and
	 * "ManageRates" texts, in that order.
	 */
	public static int _CALCULATEANNUALPRODUCTIONBONUS = 84;
	public static int _CALCULATEQUARTERLYPRODUCTIONBONUS = 85;
	public static int _CALCULATEQUALITYBONUS = 86;
	public static int _VALIDATEMONTHLYPRODUCTIONSTANDARD = 87;
	public static int _CALCULATETITULARLEVEL = 88;
	public static int _MANAGERATES = 89;
	
	/**
	 * Code 90 pairs with descriptions[90], "CalculateTaxableBridgingFinanceFringeBenefit".
	 */
	public static int _CALCULATETAXABLEBRIDGINGFINANCEFRINGEBENEFIT = 90;
	
	/**
	 * Codes 91 to 106 run without gaps. For example, 100 is "InterAccountTransfer", 102 is
	 * "CalculateProvidentFundDeduction" and 106 is "MaintainFICADetails".
	 */
	public static int _PAYBRIDGINGFINANCE 				= 91;
	public static int _RECOVERBRIDGINGFINANCE 		= 92;
	public static int _TERMINATEBRIDGINGFINANCE 	= 93;
	public static int _CALCULATEBRIDGINGFINANCE   = 94;
	public static int _MAINTAINBRIDGINGFINANCE   	= 95;
	public static int _LAPSESUSPENSETRANSFERIN 		= 96;
	public static int _LAPSESUSPENSETRANSFEROUT 	= 97;
	public static int _TERMINATELAPSESUSPENSE   	= 98;
	public static int _CALCULATELAPSESUSPENSE  	  = 99;
	public static int _INTERACCOUNTTRANSFER  			= 100;
	public static int _PROCESSFRANCHISEINTERACCOUNTTRANSFER = 101; 
	public static int _CALCULATEPROVIDENTFUNDDEDUCTION = 102; 
	public static int _ADJUSTLAPSESUSPENSEACCOUNTBALANCE = 103;
	public static int _ADJUSTBRIDGINGFINANCEACCOUNTBALANCE = 104;
	public static int _BULKPRODUCTIONCREDITADJUSTMENT = 105;
	public static int _MAINTAINFICADETAILS = 106;  
	
    /**
     * Code 107 pairs with descriptions[107], whose text is "CalculateConditionalActivityFee". The
     * code name and its stored text use different words, so look this kind up by number.
     */
    public static int _CALCULATEGUARANTEEDEXPENSEPAYMENT = 107;
    /**
     * Code 108 has its own text, "PAYE2", at index 108. It is a separate kind from _PAYE at 39.
     */
    public static int _PAYE2 = 108;
	/**
	 * Codes 109 and 110 pair with "SettlePAYE" and "SettleConsultantFinance".
	 */
	public static int _SETTLEPAYE = 109;
	public static int _SETTLECONSULTANTFINANCE = 110;
	
	/**
	 * Codes 111 to 116 pair in order with the servicing persistency text and the five consultant
	 * finance texts, ending with "CalculateConsultantFinance" at 116.
	 */
	public static int _CALCULATESERVICINGPERSISTENCY = 111;
	public static int _PAYCONSULTANTFINANCEADVANCE = 112;
	public static int _RECOVERCONSULTANTFINANCEADVANCE = 113;
	public static int _TERMINATECONSULTANTFINANCE = 114;
	public static int _CALCULATECONSULTANTFINANCETAXABLEFRINGEBENEFIT = 115;
	public static int _CALCULATECONSULTANTFINANCE = 116;
	
	/**
	 * Codes 117 to 125 follow in order. The text stored at 119 is
	 * "CalculateBuilderSeries(2000)FranchiseManagementFee", which does not repeat the wording of
	 * its code name.
	 */
	public static int _CALCULATEUPFRONTFRANCHISEMANAGEMENTFEE = 117;
	public static int _SETMANPOWER = 118;
	public static int _CALCULATEFRANCHISEEXCELSIOR2000MANAGEMENTFEE = 119;
	public static int _MAINTAINHIERARCHYNODEDETAILS = 120;
	public static int _MAINTAINHIERARCHYNODECONTACTDETAILS = 121;
	public static int _MAINTAINFAISLICENSE					= 122;
	public static int _TERMINATEINTERMEDIARYAGREEMENT 		= 123;
	public static int _MAINTAINAGREEMENTHOME				= 124;
	public static int _MAINTAINAGREEMENTSERVICINGRELATIONSHIPS = 125;
	
	/**
	 * Codes 126 to 128 pair with "BranchTransfer", "TerminateHierarchyNode" and
	 * "ReactivateHierarchyNode".
	 */
	public static int _BRANCHTRANSFER               = 126;
	public static int _TERMINATEHIERARCHYNODE       = 127;
	public static int _REACTIVATEHIERARCHYNODE      = 128;

	/**
	 * Code 129 pairs with "MaintainPaysTo". Its instance field further down is named
	 * MAINTAINPASYTO, while this code keeps the PAYSTO spelling.
	 */
	public static int _MAINTAINPAYSTO               = 129;
	public static int _MAINTAINPOOLACCOUNT          = 130;
	
	/**
	 * Code 131 pairs with descriptions[131], "MaintainAgreementCodes".
	 */
	public static int _MAINTAINAGREEMENTCODES = 131;
	
	/**
	 * Codes 132 to 134 pair with the scheduler-with-approval text, "CalculatePoolInterest" and
	 * "CalculateFutureEarningsInterest".
	 */
	public static int _MAINTAINPAYMENTSCHEDULERDETAILSWITHAPPROVAL = 132;
	public static int _CALCULATEPOOLINTEREST								=133;
	public static int _CALCULATEFUTUREEARNINGSINTEREST					  = 134;

	/**
	 * Code 135 pairs with the text "MaintainLinkedAssistants". The code name is spelled
	 * differently from the stored text.
	 */
	public static int _MAINTAINLINKEDASSITANTS = 135;
	
	/**
	 * Codes 136 and 137 pair with "MaintainOtherSystemAccess" and "MaintainAdvisorQualityCode".
	 */
	public static int _MAINTAINOTHERSYSTEMACCESS=136;	
	public static int _MAINTAINADVISORQUALITYCODE=137;
	
	/**
	 * Codes 138 and 139 pair with "CalculatePracticeBuildingSubsidy" and "MaintainPBSDetails".
	 */
	public static int _CALCULATEPRACTICEBUILDINGSUBSIDY =138;
	public static int _MAINTAINPBSDETAILS				=139;
	
	/**
	 * Code 140's text is "MaintainFAISLicenseStatus", with "License" rather than the "LICENCE" in
	 * the code name. Code 141's text is "Maintainpartnerships", with a lowercase p.
	 */
	public static int _MAINTAINFAISLICENCESTATUS=140;
	public static int _MAINTAINPARTNERSHIPS=141;
	
	/**
	 * Codes 142 and 143 pair with "MaintainAgreementSupervisors" and
	 * "CalculateEntrepreneurManagementFee".
	 */
	public static int _MAINTAINAGREEMENTSUPERVISORS=142;
	public static int _CALCULATEENTREPRENEURMANAGEMENTFEE=143;

	/**
	 * From here to code 182 the numbers rise by one per line, matching the array positions. For
	 * example, 146 is "CalculateLegacyManagementFeeRecoveries" and 156 is
	 * "MaintainAdvancedPractice".
	 */
	public static int _CALCULATEPRACTICEFEE=144;
	public static int _CALCULATELEGACYMANAGEMENTFEE=145;
	public static int _CALCULATELEGACYMANAGEMENFEERECOVERIES=146;
	public static int _CALCULATELEGACYE2000MANAGEMENFEERECOVERIES=147;
	public static int _MAINTAINFRANCHISETEMPLATEDETAILS=148;
	public static int _MAINTAINMEDICALAIDDETAILS=149;
	public static int _CALCULATEMEDICALAIDTAXABLEFRINGEBENEFIT=150;
	public static int _CALCULATEADMINISTRATIONALLOWANCE=151;
	public static int _CALCULATEPRODUCTIONCLUBSTATUS=152;
	public static int _ADJUSTHIGHESTRANKEDCALCULATEDPRODUCTIONCLUBSTATUS=153;
	public static int _MAINTAINPROVIDENTFUNDOPTIONS = 154;
	public static int _CALCULATEPROVIDENTFUNDVALUES = 155;	
	public static int _MAINTAINADVANCEDPRACTICE = 156;
	/**
	 * Codes 157 and 158 use underscores in their names, while their texts are run-together words:
	 * "ProcessAdvancedPracticeAccountBalanceTransfer" and "AdvancedPracticeAccountTransfer".
	 */
	public static int _PROCESS_ADVANCED_PRACTICE_ACCOUNT_BALANCE_TRANSFER = 157;
	public static int _ADVANCED_PRACTICE_ACCOUNT_TRANSFER =158;
	/**
	 * The texts for codes 159 to 161 begin with a lowercase letter, as in
	 * "processContractTransfer". getAllValues and getAllKindEnums pass them to the String
	 * constructor exactly as written.
	 */
	public static int _PROCESSCONTRACTTRANSFER = 159;
	public static int _PROCESSSEGMENTEDCONTRACTTRANSFER =160;
	public static int _PROCESSBOOKLEVELTRANSFER = 161;
	public static int _CALCULATEFRANCHISETERMINATEDBALANCETRANSFER = 162;
	public static int _PROCESSFRANCHISETERMINATEDBALANCETRANSFER = 163;
	public static int _MAINTAINCORPCOMMINDICATOR = 164;
	/**
	 * Codes 165 to 170 pair in this order with the establishment allowance payment, recovery,
	 * fringe benefit, terminate, calculate and adjust texts.
	 */
	public static int _CALCULATEESTABLISHMENTALLOWANCEPAYMENT=165;
	public static int _CALCULATEESTABLISHMENTALLOWANCERECOVERY=166;
	public static int _CALCULATEESTABLISHMENTALLOWANCEFRINGEBENEFIT=167;
	public static int _TERMINATEESTABLISHMENTALLOWANCE=168;
	public static int _CALCULATEESTABLISHMENTALLOWANCE=169;
	public static int _ADJUSTESTABLISHMENTALLOWANCEACCOUNTBALANCE=170;
	/**
	 * Codes 171 to 178 pair with the primary agreement, known-as name, MI details, MI table,
	 * policy info, AUM fee, party role hierarchy and explicit privileges texts.
	 */
	public static int _MAINTAINPRIMARYAGREEMENT=171;
	public static int _MAINTAINORGANISATIONKNOWNASNAME = 172;
	public static int _MAINTAINHIERARCHYNODEMIDETAILS = 173;
	public static int _MAINTAINMITABLEDATA = 174;
	public static int _RECORDPOLICYINFO = 175;
	public static int _CALCULATEAUMMANAGERFEE = 176;
	public static int _MAINTAINPARTYROLEHIERARCHY = 177;
	public static int _MAINTAINEXPLICITAGREEMENTPRIVILEGES = 178;
    /**
     * Codes 179 to 182 pair with "CreateServicingPanel", the single-region and cross-region
     * servicing texts, and "CalculateCommissionForPolicyInfoPremium".
     */
    public static int _CREATESERVICINGPANEL = 179;
    public static int _MAINTAINSINGLEREGIONSERVICINGRELATIONSHIPS = 180;
    public static int _MAINTAINCROSSREGIONSERVICINGRELATIONSHIPS = 181;
    public static int _CALCULATECOMMISSIONFORPOLICYINFOPREMIUM = 182;
    
	/**
	 * Codes 183 to 191 fill the next nine array positions. In this group the declaration order
	 * does not follow the numbers.
	 */
	public static int _SETEFFECTIVEINTOPOOLRATE 		  = 183;
	public static int _SETAGENCYPOOLRATEOVERRIDE		  = 184;
	public static int _STOPAGENCYPOOLTRANSFER			  = 185;
	public static int _CALCULATEAGENCYPOOLTRANSFERIN      = 186;
	public static int _CALCULATEAGENCYPOOLTRANSFEROUT     = 187;
	public static int _ADHOCAGENCYPOOLDRAW                = 189;
	public static int _TRANSFERAGENCYPOOLBALANCE          = 190;
	/**
	 * Declared after 189 and 190 but numbered 188. The array follows the numbers, not the
	 * declaration order: index 188 is "CalculateAgencyPoolInterest", 189 is "AdhocAgencyPoolDraw"
	 * and 190 is "TransferAgencyPoolBalance".
	 */
	public static int _CALCULATEAGENCYPOOLINTEREST        = 188;
	public static int _CLOSEAGENCYPOOL                    = 191;
	
	/**
	 * Codes 192 to 198 close the range. descriptions holds 199 entries, indexes 0 to 198, so 198
	 * is the highest code that has a text.
	 */
	public static int _MAINTAINMAXUPFRONTCOMMPERCENT      = 192;
	public static int _MAINTAINPROVIDENTFUNDBENEFICIARIES = 193;
	public static int _PROCESSEXTERNALPAYMENTS = 194;
	public static int _CALCULATECOMMISSIONFORPOLICYINFORISKPREMIUM = 195;
	public static int _CALCULATECOMMISSIONFORPOLICYINFOGUARDBANKPREMIUM = 196;
	public static int _CALCULATECOMMISSIONFORPOLICYINFOINN8PCRPREMIUM = 197;
	/**
	 * Code 198 pairs with the last array entry, "CalculateCommissionForPolicyInfoGIPPremium". The
	 * code name contains "PCR", which the stored text does not.
	 */
	public static int _CALCULATECOMMISSIONFORPOLICYINFOGIPPCRPREMIUM = 198;


	// descriptions, indexed by request kind value
	private static String descriptions[] =
		{
			"All",
			"Sub Investment Value", // 1
			"Annuity Value",
			"Sub Illustrative Surrender Value",
			"Sub Illustrative Paid Up Value",
			"Sub Illustrative Maturity Value",
			"Sub Illustrative Death Value",
			"Sub Illustrative Early Retirement Value",
			"Illustrative Early Retirement Value",
			"New Business",
			"Illustrative Surrender Value",
			"Illustrative Paid Up Value",
			"Illustrative Maturity Value",
			"Illustrative Death Value", // 13
			"PolicyEarning",
			"FutureEarnings",
			"AccountForDistributionSurplusOrShortfall",
			"DistributePolicyEarning",
			"RecordCalculateIncentive",
			"CalculateManagerPersistency",
			"CalculateIntermediaryPersistency",
			"CalculatePersistencyBasedProductionBonus",
			"CalculateVariablePercentageAllowance",
			"CalculateSecretarialAllowance",
			"CalculateOfficeAllowance",
			"CalculateBrokerBranchFranchiseOverrider",
			"CalculateProductionOverrider",
			"CalculateFranchiseCompetitionPool",
			"CalculateProductionOverriderBasedBonus",
			"CalculateFranchiseManagementFee",
			"CalculateRecruitmentOverrider",
			"CorrectPoolBalance",
			"TransferMoneyProvisionElement",
			"ProcessOnePercentBond",
			"ProcessIncentiveTopUp",
			"ProcessVariableEarningsOrDeductions",
			"RegisterFixedEarningsOrDeductions",
			"PAYEPaidToDate",
			"AggregateTaxableEarnings",
			"PAYE",
			"ProcessPaymentReply",
			"VAT",
			"ReleasePayment",
			"Net",
			"Settle",
			"ProcessAdvance",
			"TransferLoanBalance",
			"SettleLoan",
			"ChangeLoanInterestRate",
			"AdhocLoanRepayment",
			"InterestOnlyLoanRepayment",
			"TaxableFringeBenefit",
			"LoanRepayment",
			"AddLoanForIntermediary",
			"ManualSettle",
			"MaintainStandAloneParty",
			"CreateAgreement",
			"ActivateAgreement",
			"MaintainIntermediaryAgreement",
			"MaintainPartyDetails",
			"MaintainPartyWithApproval",
			"MaintainContactDetails",
			"MaintainSecureContactDetails",
			"MaintainPaymentDetails",
			"MaintainPayrollTaxDetails",
			"MaintainAgreementHierarchy",
			"MaintainPartyHierarchy",
			"MaintainIncentiveDetails",
			"MaintainDistributionDetails",
			"MaintainAssociatedAgreements",
			"MaintainPaymentSchedulerDetails",
			"MaintainOnePercentBondDetails",
			"MaintainFixedEarningDetails",
			"MaintainTopUpDetails",
			"MaintainFixedDeductionDetails",
			"MaintainBusinessCardDetails",
			"MaintainFranchiseIntoPool",
			"CalculateBBFPersistency",
			"SetEarlyDebits",
			"RequestAdhocIncentiveCalculation",
			"DeclineReleasePayment",
			"MaintainStandaloneContactDetails",
			"MaintainStandalonePartyHierarchy",
			"CalculateActivePolicyPersistency",
			"CalculateAnnualProductionBonus",
			"CalculateQuarterlyProductionBonus",
			"CalculateQualityBonus",
			"ValidateMonthlyProductionStandard",
			"CalculateTitularLevel",
			"ManageRates",
			"CalculateTaxableBridgingFinanceFringeBenefit",
			"PayBridgingFinance",
			"RecoverBridgingFinance",
			"TerminateBridgingFinance",
			"CalculateBridgingFinance",
			"MaintainBridgingFinance",
			"LapseSuspenseTransferIn",
			"LapseSuspenseTransferOut",
			"TerminateLapseSuspense",
			"CalculateLapseSuspense",
			"InterAccountTransfer",
			"ProcessFranchiseInterAccountTransfer",
			"CalculateProvidentFundDeduction",
			"AdjustLapseSuspenseAccountBalance",
			"AdjustBridgingFinanceAccountBalance",
			"BulkProductionCreditAdjustment",
			"MaintainFICADetails",
			"CalculateConditionalActivityFee",
			"PAYE2",
			"SettlePAYE",
			"SettleConsultantFinance",
			"CalculateServicingPersistency",
			"PayConsultantFinanceAdvance",
			"RecoverConsultantFinanceAdvance",
			"TerminateConsultantFinance",
			"CalculateConsultantFinanceTaxableFringeBenefit",
			"CalculateConsultantFinance",
			"CalculateUpfrontFranchiseManagementFee",
			"SetManpower",
			"CalculateBuilderSeries(2000)FranchiseManagementFee",
			"MaintainHierarchyNodeDetails",
			"MaintainHierarchyNodeContactDetails",
			"MaintainFAISLicense",
			"TerminateIntermediaryAgreement",
			"MaintainAgreementHome",
			"MaintainAgreementServicingRelationships",
			"BranchTransfer",
			"TerminateHierarchyNode",
			"ReactivateHierarchyNode",
			"MaintainPaysTo",
			"MaintainPoolAccount",
			"MaintainAgreementCodes",
			"MaintainPaymentSchedulerDetailsWithApproval",
			"CalculatePoolInterest",
			"CalculateFutureEarningsInterest",
			"MaintainLinkedAssistants",
			"MaintainOtherSystemAccess",
			"MaintainAdvisorQualityCode",
			"CalculatePracticeBuildingSubsidy",
			"MaintainPBSDetails",
			"MaintainFAISLicenseStatus",
			"Maintainpartnerships",
			"MaintainAgreementSupervisors",
			"CalculateEntrepreneurManagementFee",
			"CalculatePracticeFee",
			"CalculateLegacyManagementFee",
			"CalculateLegacyManagementFeeRecoveries",
			"CalculateLegacyE2000ManagementFeeRecoveries",
			"MaintainFranchiseTemplateDetails",
			"MaintainMedicalAidDetails",
			"CalculateMedicalAidTaxableFringeBenefit",
			"CalculateAdministrationAllowance",
			"CalculateProductionClubStatus",
			"AdjustHighestRankedCalculatedProductionClubStatus",
			"MaintainProvidentFundOptions",
			"CalculateProvidentFundValues",
			"MaintainAdvancedPractice",
			"ProcessAdvancedPracticeAccountBalanceTransfer",
			"AdvancedPracticeAccountTransfer",
			"processContractTransfer",
			"processSegmentedContractTransfer",
			"processBookLevelTransfer",
			"CalculateFranchiseTerminatedBalanceTransfer",
		    "ProcessFranchiseTerminatedBalanceTransfer",
		    "MaintainCorpCommIndicator",
		    "CalculateEstablishmentAllowancePayment",
		    "CalculateEstablishmentAllowanceRecovery",
		    "CalculateEstablishmentAllowanceFringeBenefit",
		    "TerminateEstablishmentAllowance",
		    "CalculateEstablishmentAllowance",
		    "AdjustEstablishmentAllowanceAccountBalance",            
	        "MaintainPrimaryAgreement",
	        "MaintainOrganisationKnownAsName",
			"MaintainHierarchyNodeMIDetails",
			"MaintainMITableData",
			"RecordPolicyInfo",
			"CalculateAUMManagerFee",
			"MaintainPartyRoleHierarchy",
			"MaintainExplicitAgreementPrivileges",
			"CreateServicingPanel",
	        "MaintainSingleRegionServicingRelationships",
	        "MaintainCrossRegionServicingRelationships",
	        "CalculateCommissionForPolicyInfoPremium",
			"SetEffectiveIntoPoolRate",
			"SetAgencyPoolRateOverride",
			"StopAgencyPoolTransfer",
			"CalculateAgencyPoolTransferIn",
			"CalculateAgencyPoolTransferOut",
			"CalculateAgencyPoolInterest",
			"AdhocAgencyPoolDraw",    
			"TransferAgencyPoolBalance",
			"CloseAgencyPool",
			"MaintainMaxUpfrontCommPercent",
			"MaintainProvidentFundBeneficiaries",
			"ProcessExternalPayments",
			"CalculateCommissionForPolicyInfoRiskPremium",
			"CalculateCommissionForPolicyInfoGuardbankPremium",
			"CalculateCommissionForPolicyInfoINN8Premium",
			"CalculateCommissionForPolicyInfoGIPPremium"
		};

	/**
	 * Shared instances, one built per code through the int constructor. They are created after the
	 * descriptions array in textual order, so the text table is already set when each is
	 * constructed. They are separate objects from those made by getAllKindEnums.
	 */
	public static RequestKindEnumeration ALL                               = new RequestKindEnumeration(_ALL);
	public static RequestKindEnumeration SUB_INVESTMENT_VALUE              = new RequestKindEnumeration(_SUB_INVESTMENT_VALUE);
	public static RequestKindEnumeration ANNUITY_VALUE                     = new RequestKindEnumeration(_ANNUITY_VALUE);
	public static RequestKindEnumeration SUB_ILLUSTRATIVE_SURRENDER_VALUE  = new RequestKindEnumeration(_SUB_ILLUSTRATIVE_SURRENDER_VALUE);
	public static RequestKindEnumeration SUB_ILLUSTRATIVE_PAID_UP_VALUE    = new RequestKindEnumeration(_SUB_ILLUSTRATIVE_PAID_UP_VALUE);
	public static RequestKindEnumeration SUB_ILLUSTRATIVE_MATURITY_VALUE   = new RequestKindEnumeration(_SUB_ILLUSTRATIVE_MATURITY_VALUE);
	public static RequestKindEnumeration SUB_ILLUSTRATIVE_DEATH_VALUE      = new RequestKindEnumeration(_SUB_ILLUSTRATIVE_DEATH_VALUE);
	public static RequestKindEnumeration SUB_ILLUSTRATIVE_EARLY_RETIREMENT_VALUE = new RequestKindEnumeration(_SUB_ILLUSTRATIVE_EARLY_RETIREMENT_VALUE);
	public static RequestKindEnumeration ILLUSTRATIVE_EARLY_RETIREMENT_VALUE = new RequestKindEnumeration(_ILLUSTRATIVE_EARLY_RETIREMENT_VALUE);
	public static RequestKindEnumeration NEW_BUSINESS                      = new RequestKindEnumeration(_NEW_BUSINESS);
	public static RequestKindEnumeration ILLUSTRATIVE_SURRENDER_VALUE      = new RequestKindEnumeration(_ILLUSTRATIVE_SURRENDER_VALUE);
	public static RequestKindEnumeration ILLUSTRATIVE_PAID_UP_VALUE        = new RequestKindEnumeration(_ILLUSTRATIVE_PAID_UP_VALUE);
	public static RequestKindEnumeration ILLUSTRATIVE_MATURITY_VALUE       = new RequestKindEnumeration(_ILLUSTRATIVE_MATURITY_VALUE);
	public static RequestKindEnumeration ILLUSTRATIVE_DEATH_VALUE          = new RequestKindEnumeration(_ILLUSTRATIVE_DEATH_VALUE);
	public static RequestKindEnumeration POLICYEARNING                              = new RequestKindEnumeration(_POLICYEARNING);
	public static RequestKindEnumeration FUTUREEARNINGS                             = new RequestKindEnumeration(_FUTUREEARNINGS);
	/**
	 * The initialiser wraps onto the next line and passes code 16.
	 */
	public static RequestKindEnumeration ACCOUNTFORDISTRIBUTIONSURPLUSORSHORTFALL =
		new RequestKindEnumeration(_ACCOUNTFORDISTRIBUTIONSURPLUSORSHORTFALL);
	public static RequestKindEnumeration DISTRIBUTEPOLICYEARNING = new RequestKindEnumeration(_DISTRIBUTEPOLICYEARNING);

	// Incentives
	public static RequestKindEnumeration RECORDCALCULATEINCENTIVE            =
		new RequestKindEnumeration(_RECORDCALCULATEINCENTIVE);
	/**
	 * The incentive instances wrap their initialisers onto a second line, and each passes its
	 * matching code from 19 to 30.
	 */
	public static RequestKindEnumeration CALCULATEMANAGERPERSISTENCY         =
		new RequestKindEnumeration(_CALCULATEMANAGERPERSISTENCY);
	public static RequestKindEnumeration CALCULATEINTERMEDIARYPERSISTENCY    =
		new RequestKindEnumeration(_CALCULATEINTERMEDIARYPERSISTENCY);
	public static RequestKindEnumeration CALCULATEPERSISTENCYBASEDPRODUCTIONBONUS =
		new RequestKindEnumeration(_CALCULATEPERSISTENCYBASEDPRODUCTIONBONUS);
	public static RequestKindEnumeration CALCULATEVARIABLEPERCENTAGEALLOWANCE =
		new RequestKindEnumeration(_CALCULATEVARIABLEPERCENTAGEALLOWANCE);
	public static RequestKindEnumeration CALCULATESECRETARIALALLOWANCE       =
		new RequestKindEnumeration(_CALCULATESECRETARIALALLOWANCE);
	public static RequestKindEnumeration CALCULATEOFFICEALLOWANCE            =
		new RequestKindEnumeration(_CALCULATEOFFICEALLOWANCE);
	public static RequestKindEnumeration CALCULATEBROKERBRANCHFRANCHISEOVERRIDER =
		new RequestKindEnumeration(_CALCULATEBROKERBRANCHFRANCHISEOVERRIDER);
	public static RequestKindEnumeration CALCULATEPRODUCTIONOVERRIDER        =
		new RequestKindEnumeration(_CALCULATEPRODUCTIONOVERRIDER);
	public static RequestKindEnumeration CALCULATEFRANCHISECOMPETITIONPOOL   =
		new RequestKindEnumeration(_CALCULATEFRANCHISECOMPETITIONPOOL);
	public static RequestKindEnumeration CALCULATEPRODUCTIONOVERRIDERBASEDBONUS =
		new RequestKindEnumeration(_CALCULATEPRODUCTIONOVERRIDERBASEDBONUS);
	public static RequestKindEnumeration CALCULATEFRANCHISEMANAGEMENTFEE =
		new RequestKindEnumeration(_CALCULATEFRANCHISEMANAGEMENTFEE);
	public static RequestKindEnumeration CALCULATERECRUITMENTOVERRIDER   =
		new RequestKindEnumeration(_CALCULATERECRUITMENTOVERRIDER);

	/**
	 * Codes 31 to 36 get one instance each, some written over two lines.
	 */
	public static RequestKindEnumeration CORRECTPOOLBALANCE = new RequestKindEnumeration(_CORRECTPOOLBALANCE);

	public static RequestKindEnumeration TRANSFERMONEYPROVISIONELEMENT =
		new RequestKindEnumeration(_TRANSFERMONEYPROVISIONELEMENT);

	public static RequestKindEnumeration PROCESSONEPERCENTBOND =
		new RequestKindEnumeration(_PROCESSONEPERCENTBOND);
	public static RequestKindEnumeration PROCESSINCENTIVETOPUP =
		new RequestKindEnumeration(_PROCESSINCENTIVETOPUP);
	public static RequestKindEnumeration PROCESSVARIABLEEARNINGSORDEDUCTIONS =
		new RequestKindEnumeration(_PROCESSVARIABLEEARNINGSORDEDUCTIONS);

	public static RequestKindEnumeration REGISTERFIXEDEARNINGSORDEDUCTIONS =
		new RequestKindEnumeration(_REGISTERFIXEDEARNINGSORDEDUCTIONS);

	/**
	 * The payment, tax and loan instances pass codes 37 to 53, one per line, in code order.
	 */
	public static RequestKindEnumeration PAYEPAIDTODATE = new RequestKindEnumeration(_PAYEPAIDTODATE);
	public static RequestKindEnumeration AGGREGATETAXABLEEARNINGS = new RequestKindEnumeration(_AGGREGATETAXABLEEARNINGS);  
	public static RequestKindEnumeration PAYE = new RequestKindEnumeration(_PAYE);
	public static RequestKindEnumeration PROCESSPAYMENTREPLY = new RequestKindEnumeration(_PROCESSPAYMENTREPLY);
	public static RequestKindEnumeration VAT = new RequestKindEnumeration(_VAT);
	public static RequestKindEnumeration RELEASEPAYMENT = new RequestKindEnumeration(_RELEASEPAYMENT);
	public static RequestKindEnumeration NET = new RequestKindEnumeration(_NET);
    public static RequestKindEnumeration SETTLE = new RequestKindEnumeration(_SETTLE);
	public static RequestKindEnumeration PROCESSADVANCE = new RequestKindEnumeration(_PROCESSADVANCE);
	public static RequestKindEnumeration TRANSFERLOANBALANCE = new RequestKindEnumeration(_TRANSFERLOANBALANCE);
	public static RequestKindEnumeration SETTLELOAN = new RequestKindEnumeration(_SETTLELOAN);
	public static RequestKindEnumeration CHANGELOANINTERESTRATE = new RequestKindEnumeration(_CHANGELOANINTERESTRATE);
	public static RequestKindEnumeration ADHOCLOANREPAYMENT = new RequestKindEnumeration(_ADHOCLOANREPAYMENT);
	public static RequestKindEnumeration INTERESTONLYLOANREPAYMENT = new RequestKindEnumeration(_INTERESTONLYLOANREPAYMENT);
	public static RequestKindEnumeration TAXABLEFRINGEBENEFIT = new RequestKindEnumeration(_TAXABLEFRINGEBENEFIT);
	public static RequestKindEnumeration LOANREPAYMENT = new RequestKindEnumeration(_LOANREPAYMENT);
	public static RequestKindEnumeration ADDLOANFORINTERMEDIARY = new RequestKindEnumeration(_ADDLOANFORINTERMEDIARY);
	/**
	 * Instances for codes 54 to 76 follow the same order as their codes.
	 */
	public static RequestKindEnumeration MANUALSETTLE = new RequestKindEnumeration(_MANUALSETTLE);
	public static RequestKindEnumeration MAINTAINSTANDALONEPARTY = new RequestKindEnumeration(_MAINTAINSTANDALONEPARTY);
	public static RequestKindEnumeration CREATEAGREEMENT = new RequestKindEnumeration(_CREATEAGREEMENT);
	public static RequestKindEnumeration ACTIVATEAGREEMENT = new RequestKindEnumeration(_ACTIVATEAGREEMENT);
	public static RequestKindEnumeration MAINTAININTERMEDIARYAGREEMENT = new RequestKindEnumeration(_MAINTAININTERMEDIARYAGREEMENT);
	public static RequestKindEnumeration MAINTAINPARTYDETAILS = new RequestKindEnumeration(_MAINTAINPARTYDETAILS);
	public static RequestKindEnumeration MAINTAINPARTYWITHAPPROVAL = new RequestKindEnumeration(_MAINTAINPARTYWITHAPPROVAL);
	public static RequestKindEnumeration MAINTAINCONTACTDETAILS = new RequestKindEnumeration(_MAINTAINCONTACTDETAILS);
	public static RequestKindEnumeration MAINTAINSECURECONTACTDETAILS = new RequestKindEnumeration(_MAINTAINSECURECONTACTDETAILS);
	public static RequestKindEnumeration MAINTAINPAYMENTDETAILS = new RequestKindEnumeration(_MAINTAINPAYMENTDETAILS);
	public static RequestKindEnumeration MAINTAINPAYROLLTAXDETAILS = new RequestKindEnumeration(_MAINTAINPAYROLLTAXDETAILS);
	public static RequestKindEnumeration MAINTAINAGREEMENTHIERARCHY = new RequestKindEnumeration(_MAINTAINAGREEMENTHIERARCHY);
	public static RequestKindEnumeration MAINTAINPARTYHIERARCHY = new RequestKindEnumeration(_MAINTAINPARTYHIERARCHY);
	public static RequestKindEnumeration MAINTAININCENTIVEDETAILS = new RequestKindEnumeration(_MAINTAININCENTIVEDETAILS);
	public static RequestKindEnumeration MAINTAINDISTRIBUTIONDETAILS = new RequestKindEnumeration(_MAINTAINDISTRIBUTIONDETAILS);
	public static RequestKindEnumeration MAINTAINASSOCIATEDAGREEMENTS = new RequestKindEnumeration(_MAINTAINASSOCIATEDAGREEMENTS);
	public static RequestKindEnumeration MAINTAINPAYMENTSCHEDULERDETAILS = new RequestKindEnumeration(_MAINTAINPAYMENTSCHEDULERDETAILS);
	public static RequestKindEnumeration MAINTAINONEPERCENTBONDDETAILS = new RequestKindEnumeration(_MAINTAINONEPERCENTBONDDETAILS);
	public static RequestKindEnumeration MAINTAINFIXEDEARNINGDETAILS = new RequestKindEnumeration(_MAINTAINFIXEDEARNINGDETAILS);
	public static RequestKindEnumeration MAINTAINTOPUPDETAILS = new RequestKindEnumeration(_MAINTAINTOPUPDETAILS);
	public static RequestKindEnumeration MAINTAINFIXEDDEDUCTIONDETAILS = new RequestKindEnumeration(_MAINTAINFIXEDDEDUCTIONDETAILS);
	public static RequestKindEnumeration MAINTAINBUSINESSCARDDETAILS = new RequestKindEnumeration(_MAINTAINBUSINESSCARDDETAILS);
	public static RequestKindEnumeration MAINTAINFRANCHISEINTOPOOL = new RequestKindEnumeration(_MAINTAINFRANCHISEINTOPOOL);
	
	/**
	 * Instances for codes 77 to 83 follow, separated by blank lines.
	 */
	public static RequestKindEnumeration CALCULATEBBFPERSISTENCY = new RequestKindEnumeration(_CALCULATEBBFPERSISTENCY);
	public static RequestKindEnumeration SETEARLYDEBITS = new RequestKindEnumeration(_SETEARLYDEBITS);
	public static RequestKindEnumeration REQUESTADHOCINCENTIVECALCULATION = new RequestKindEnumeration(_REQUESTADHOCINCENTIVECALCULATION);
    
	public static RequestKindEnumeration DECLINERELEASEPAYMENT = new RequestKindEnumeration(_DECLINERELEASEPAYMENT);
	
	public static RequestKindEnumeration MAINTAINSTANDALONECONTACTDETAILS = new RequestKindEnumeration(_MAINTAINSTANDALONECONTACTDETAILS);
	public static RequestKindEnumeration MAINTAINSTANDALONEPARTYHIERARCHY = new RequestKindEnumeration(_MAINTAINSTANDALONEPARTYHIERARCHY);
	
	public static RequestKindEnumeration CALCULATEACTIVEPOLICYPERSISTENCY = new RequestKindEnumeration(_CALCULATEACTIVEPOLICYPERSISTENCY);
	
	/**
	 * Instances for codes 84 to 90.
	 */
	public static RequestKindEnumeration CALCULATEANNUALPRODUCTIONBONUS = new RequestKindEnumeration(_CALCULATEANNUALPRODUCTIONBONUS);
	public static RequestKindEnumeration CALCULATEQUARTERLYPRODUCTIONBONUS = new RequestKindEnumeration(_CALCULATEQUARTERLYPRODUCTIONBONUS);
	public static RequestKindEnumeration CALCULATEQUALITYBONUS = new RequestKindEnumeration(_CALCULATEQUALITYBONUS);
	public static RequestKindEnumeration VALIDATEMONTHLYPRODUCTIONSTANDARD = new RequestKindEnumeration(_VALIDATEMONTHLYPRODUCTIONSTANDARD);
	public static RequestKindEnumeration CALCULATETITULARLEVEL = new RequestKindEnumeration(_CALCULATETITULARLEVEL);
	public static RequestKindEnumeration MANAGERATES = new RequestKindEnumeration(_MANAGERATES);
	
	public static RequestKindEnumeration CALCULATETAXABLEBRIDGINGFINANCEFRINGEBENEFIT = new RequestKindEnumeration(_CALCULATETAXABLEBRIDGINGFINANCEFRINGEBENEFIT);
	/**
	 * Instances for codes 91 to 106, in code order.
	 */
	public static RequestKindEnumeration PAYBRIDGINGFINANCE = new RequestKindEnumeration(_PAYBRIDGINGFINANCE);
	public static RequestKindEnumeration RECOVERBRIDGINGFINANCE = new RequestKindEnumeration(_RECOVERBRIDGINGFINANCE);
	public static RequestKindEnumeration TERMINATEBRIDGINGFINANCE = new RequestKindEnumeration(_TERMINATEBRIDGINGFINANCE);
	public static RequestKindEnumeration CALCULATEBRIDGINGFINANCE = new RequestKindEnumeration(_CALCULATEBRIDGINGFINANCE);
	public static RequestKindEnumeration MAINTAINBRIDGINGFINANCE = new RequestKindEnumeration(_MAINTAINBRIDGINGFINANCE);
	public static RequestKindEnumeration LAPSESUSPENSETRANSFERIN = new RequestKindEnumeration(_LAPSESUSPENSETRANSFERIN);
	public static RequestKindEnumeration LAPSESUSPENSETRANSFEROUT = new RequestKindEnumeration(_LAPSESUSPENSETRANSFEROUT);
	public static RequestKindEnumeration TERMINATELAPSESUSPENSE = new RequestKindEnumeration(_TERMINATELAPSESUSPENSE);
	public static RequestKindEnumeration CALCULATELAPSESUSPENSE = new RequestKindEnumeration(_CALCULATELAPSESUSPENSE);
	public static RequestKindEnumeration INTERACCOUNTTRANSFER = new RequestKindEnumeration(_INTERACCOUNTTRANSFER);
	public static RequestKindEnumeration PROCESSFRANCHISEINTERACCOUNTTRANSFER = new RequestKindEnumeration(_PROCESSFRANCHISEINTERACCOUNTTRANSFER);
	public static RequestKindEnumeration CALCULATEPROVIDENTFUNDDEDUCTION = new RequestKindEnumeration(_CALCULATEPROVIDENTFUNDDEDUCTION);
	public static RequestKindEnumeration ADJUSTLAPSESUSPENSEACCOUNTBALANCE = new RequestKindEnumeration(_ADJUSTLAPSESUSPENSEACCOUNTBALANCE);
	public static RequestKindEnumeration ADJUSTBRIDGINGFINANCEACCOUNTBALANCE = new RequestKindEnumeration(_ADJUSTBRIDGINGFINANCEACCOUNTBALANCE);
	public static RequestKindEnumeration BULKPRODUCTIONCREDITADJUSTMENT = new RequestKindEnumeration(_BULKPRODUCTIONCREDITADJUSTMENT);
	public static RequestKindEnumeration MAINTAINFICADETAILS  = new RequestKindEnumeration(_MAINTAINFICADETAILS);
    
	/**
	 * This instance takes code 107, whose stored text is "CalculateConditionalActivityFee".
	 */
	public static RequestKindEnumeration CALCULATEGUARANTEEDEXPENSEPAYMENT = new RequestKindEnumeration(_CALCULATEGUARANTEEDEXPENSEPAYMENT);
     
	/**
	 * Instances for codes 108 to 116. PAYE2 and PAYE are distinct objects with different codes.
	 */
	public static RequestKindEnumeration PAYE2 = new RequestKindEnumeration(_PAYE2);
	public static RequestKindEnumeration SETTLEPAYE = new RequestKindEnumeration(_SETTLEPAYE);
	public static RequestKindEnumeration SETTLECONSULTANTFINANCE = new RequestKindEnumeration(_SETTLECONSULTANTFINANCE);
	public static RequestKindEnumeration CALCULATESERVICINGPERSISTENCY = new RequestKindEnumeration(_CALCULATESERVICINGPERSISTENCY);
	public static RequestKindEnumeration PAYCONSULTANTFINANCEADVANCE = new RequestKindEnumeration(_PAYCONSULTANTFINANCEADVANCE);
	public static RequestKindEnumeration RECOVERCONSULTANTFINANCEADVANCE = new RequestKindEnumeration(_RECOVERCONSULTANTFINANCEADVANCE);
	public static RequestKindEnumeration TERMINATECONSULTANTFINANCE = new RequestKindEnumeration(_TERMINATECONSULTANTFINANCE);
	public static RequestKindEnumeration CALCULATECONSULTANTFINANCETAXABLEFRINGEBENEFIT = new RequestKindEnumeration(_CALCULATECONSULTANTFINANCETAXABLEFRINGEBENEFIT);
	public static RequestKindEnumeration CALCULATECONSULTANTFINANCE = new RequestKindEnumeration(_CALCULATECONSULTANTFINANCE);
	
	/**
	 * Instances for codes 117 to 128. The one built from code 119 is named with "EXCELSIOR2000",
	 * like its code constant.
	 */
	public static RequestKindEnumeration CALCULATEUPFRONTFRANCHISEMANAGEMENTFEE = new RequestKindEnumeration(_CALCULATEUPFRONTFRANCHISEMANAGEMENTFEE);
	public static RequestKindEnumeration SETMANPOWER = new RequestKindEnumeration(_SETMANPOWER);
	public static RequestKindEnumeration CALCULATEFRANCHISEEXCELSIOR2000MANAGEMENTFEE = new RequestKindEnumeration(_CALCULATEFRANCHISEEXCELSIOR2000MANAGEMENTFEE);
	public static RequestKindEnumeration MAINTAINHIERARCHYNODEDETAILS = new RequestKindEnumeration(_MAINTAINHIERARCHYNODEDETAILS);
	public static RequestKindEnumeration MAINTAINHIERARCHYNODECONTACTDETAILS = new RequestKindEnumeration(_MAINTAINHIERARCHYNODECONTACTDETAILS);
	public static RequestKindEnumeration MAINTAINFAISLICENSE = new RequestKindEnumeration(_MAINTAINFAISLICENSE);
	public static RequestKindEnumeration TERMINATEINTERMEDIARYAGREEMENT = new RequestKindEnumeration(_TERMINATEINTERMEDIARYAGREEMENT);
	public static RequestKindEnumeration MAINTAINAGREEMENTHOME = new RequestKindEnumeration(_MAINTAINAGREEMENTHOME);
	public static RequestKindEnumeration MAINTAINAGREEMENTSERVICINGRELATIONSHIPS = new RequestKindEnumeration(_MAINTAINAGREEMENTSERVICINGRELATIONSHIPS);
	public static RequestKindEnumeration BRANCHTRANSFER = new RequestKindEnumeration(_BRANCHTRANSFER);
	public static RequestKindEnumeration TERMINATEHIERARCHYNODE = new RequestKindEnumeration(_TERMINATEHIERARCHYNODE);
	public static RequestKindEnumeration REACTIVATEHIERARCHYNODE = new RequestKindEnumeration(_REACTIVATEHIERARCHYNODE);
	
	/**
	 * Field named MAINTAINPASYTO, built from _MAINTAINPAYSTO, code 129. Code that refers to it
	 * must use this exact field name.
	 */
	public static RequestKindEnumeration MAINTAINPASYTO = new RequestKindEnumeration(_MAINTAINPAYSTO);
	public static RequestKindEnumeration MAINTAINPOOLACCOUNT = new RequestKindEnumeration(_MAINTAINPOOLACCOUNT);
	
	/**
	 * Instances for codes 131 to 135. The field name MAINTAINLINKEDASSITANTS matches its code
	 * constant's spelling.
	 */
	public static RequestKindEnumeration MAINTAINAGREEMENTCODES = new RequestKindEnumeration(_MAINTAINAGREEMENTCODES);
	
	public static RequestKindEnumeration MAINTAINPAYMENTSCHEDULERDETAILSWITHAPPROVAL = new RequestKindEnumeration(_MAINTAINPAYMENTSCHEDULERDETAILSWITHAPPROVAL);
	public static RequestKindEnumeration CALCULATEPOOLINTEREST = new RequestKindEnumeration(_CALCULATEPOOLINTEREST);
	public static RequestKindEnumeration CALCULATEFUTUREEARNINGSINTEREST = new RequestKindEnumeration(_CALCULATEFUTUREEARNINGSINTEREST);
	public static RequestKindEnumeration MAINTAINLINKEDASSITANTS = new RequestKindEnumeration(_MAINTAINLINKEDASSITANTS);
	
	/**
	 * Instances for codes 136 to 139, each on its own line.
	 */
	public static RequestKindEnumeration MAINTAINOTHERSYSTEMACCESS = new RequestKindEnumeration(_MAINTAINOTHERSYSTEMACCESS);
	
	public static RequestKindEnumeration MAINTAINADVISORQUALITYCODE = new RequestKindEnumeration(_MAINTAINADVISORQUALITYCODE);
	
	public static RequestKindEnumeration CALCULATEPRACTICEBUILDINGSUBSIDY = new RequestKindEnumeration(_CALCULATEPRACTICEBUILDINGSUBSIDY);
	public static RequestKindEnumeration MAINTAINPBSDETAILS	=	new RequestKindEnumeration(_MAINTAINPBSDETAILS);
	
	/**
	 * Instances for codes 140 to 147, each passing the code of the same name.
	 */
	public static RequestKindEnumeration MAINTAINFAISLICENCESTATUS = new RequestKindEnumeration(_MAINTAINFAISLICENCESTATUS); 
	public static RequestKindEnumeration MAINTAINPARTNERSHIPS = new RequestKindEnumeration(_MAINTAINPARTNERSHIPS); 
	public static RequestKindEnumeration MAINTAINAGREEMENTSUPERVISORS = new RequestKindEnumeration(_MAINTAINAGREEMENTSUPERVISORS); 
	public static RequestKindEnumeration CALCULATEENTREPRENEURMANAGEMENTFEE = new RequestKindEnumeration(_CALCULATEENTREPRENEURMANAGEMENTFEE); 
	public static RequestKindEnumeration CALCULATEPRACTICEFEE = new RequestKindEnumeration(_CALCULATEPRACTICEFEE); 
	public static RequestKindEnumeration CALCULATELEGACYMANAGEMENTFEE = new RequestKindEnumeration(_CALCULATELEGACYMANAGEMENTFEE); 
	public static RequestKindEnumeration CALCULATELEGACYMANAGEMENFEERECOVERIES = new RequestKindEnumeration(_CALCULATELEGACYMANAGEMENFEERECOVERIES); 
	public static RequestKindEnumeration CALCULATELEGACYE2000MANAGEMENFEERECOVERIES = new RequestKindEnumeration(_CALCULATELEGACYE2000MANAGEMENFEERECOVERIES);
    
	/**
	 * Instances for codes 148 to 155, grouped by blank lines.
	 */
	public static RequestKindEnumeration MAINTAINFRANCHISETEMPLATEDETAILS = new RequestKindEnumeration(_MAINTAINFRANCHISETEMPLATEDETAILS); 
	public static RequestKindEnumeration MAINTAINMEDICALAIDDETAILS = new RequestKindEnumeration(_MAINTAINMEDICALAIDDETAILS); 
    
	public static RequestKindEnumeration CALCULATEMEDICALAIDTAXABLEFRINGEBENEFIT = new RequestKindEnumeration(_CALCULATEMEDICALAIDTAXABLEFRINGEBENEFIT); 
	public static RequestKindEnumeration CALCULATEADMINISTRATIONALLOWANCE = new RequestKindEnumeration(_CALCULATEADMINISTRATIONALLOWANCE);                                                     
    
	public static RequestKindEnumeration CALCULATEPRODUCTIONCLUBSTATUS = new RequestKindEnumeration(_CALCULATEPRODUCTIONCLUBSTATUS);
	public static RequestKindEnumeration ADJUSTHIGHESTRANKEDCALCULATEDPRODUCTIONCLUBSTATUS = new RequestKindEnumeration(_ADJUSTHIGHESTRANKEDCALCULATEDPRODUCTIONCLUBSTATUS);
    
	public static RequestKindEnumeration MAINTAINPROVIDENTFUNDOPTIONS = new RequestKindEnumeration(_MAINTAINPROVIDENTFUNDOPTIONS);
	public static RequestKindEnumeration CALCULATEPROVIDENTFUNDVALUES = new RequestKindEnumeration(_CALCULATEPROVIDENTFUNDVALUES);
    
	/**
	 * Instances for codes 156 to 163, including the two whose field names use underscores.
	 */
	public static RequestKindEnumeration MAINTAINADVANCEDPRACTICE = new RequestKindEnumeration(_MAINTAINADVANCEDPRACTICE);
	public static RequestKindEnumeration PROCESS_ADVANCED_PRACTICE_ACCOUNT_BALANCE_TRANSFER = new RequestKindEnumeration(_PROCESS_ADVANCED_PRACTICE_ACCOUNT_BALANCE_TRANSFER);
	public static RequestKindEnumeration ADVANCED_PRACTICE_ACCOUNT_TRANSFER = new RequestKindEnumeration(_ADVANCED_PRACTICE_ACCOUNT_TRANSFER);
	public static RequestKindEnumeration PROCESSCONTRACTTRANSFER = new RequestKindEnumeration(_PROCESSCONTRACTTRANSFER); 
	public static RequestKindEnumeration PROCESSSEGMENTEDCONTRACTTRANSFER = new RequestKindEnumeration(_PROCESSSEGMENTEDCONTRACTTRANSFER);
	public static RequestKindEnumeration PROCESSBOOKLEVELTRANSFER = new RequestKindEnumeration(_PROCESSBOOKLEVELTRANSFER); 
	public static RequestKindEnumeration CALCULATEFRANCHISETERMINATEDBALANCETRANSFER = new RequestKindEnumeration(_CALCULATEFRANCHISETERMINATEDBALANCETRANSFER);
	public static RequestKindEnumeration PROCESSFRANCHISETERMINATEDBALANCETRANSFER = new RequestKindEnumeration(_PROCESSFRANCHISETERMINATEDBALANCETRANSFER);
	
	/**
	 * Code 164 gets its instance here.
	 */
	public static RequestKindEnumeration MAINTAINCORPCOMMINDICATOR = new RequestKindEnumeration(_MAINTAINCORPCOMMINDICATOR);
    
	/**
	 * Declared first although its code, 169, is the last but one of the establishment allowance
	 * group. Each instance receives its code explicitly, so the order of these declarations does
	 * not change any value.
	 */
	public static RequestKindEnumeration CALCULATEESTABLISHMENTALLOWANCE = new RequestKindEnumeration(_CALCULATEESTABLISHMENTALLOWANCE);
	public static RequestKindEnumeration CALCULATEESTABLISHMENTALLOWANCEPAYMENT = new RequestKindEnumeration(_CALCULATEESTABLISHMENTALLOWANCEPAYMENT);
	public static RequestKindEnumeration CALCULATEESTABLISHMENTALLOWANCERECOVERY = new RequestKindEnumeration(_CALCULATEESTABLISHMENTALLOWANCERECOVERY);
	public static RequestKindEnumeration CALCULATEESTABLISHMENTALLOWANCEFRINGEBENEFIT = new RequestKindEnumeration(_CALCULATEESTABLISHMENTALLOWANCEFRINGEBENEFIT);
	public static RequestKindEnumeration TERMINATEESTABLISHMENTALLOWANCE = new RequestKindEnumeration(_TERMINATEESTABLISHMENTALLOWANCE);
	public static RequestKindEnumeration ADJUSTESTABLISHMENTALLOWANCEACCOUNTBALANCE = new RequestKindEnumeration(_ADJUSTESTABLISHMENTALLOWANCEACCOUNTBALANCE);
	/**
	 * Instances for codes 171 to 176.
	 */
	public static RequestKindEnumeration MAINTAINPRIMARYAGREEMENT = new RequestKindEnumeration(_MAINTAINPRIMARYAGREEMENT);
	public static RequestKindEnumeration MAINTAINORGANISATIONKNOWNASNAME = new RequestKindEnumeration(_MAINTAINORGANISATIONKNOWNASNAME);
	public static RequestKindEnumeration MAINTAINHIERARCHYNODEMIDETAILS = new RequestKindEnumeration(_MAINTAINHIERARCHYNODEMIDETAILS);
	public static RequestKindEnumeration MAINTAINMITABLEDATA = new RequestKindEnumeration(_MAINTAINMITABLEDATA);
	public static RequestKindEnumeration RECORDPOLICYINFO = new RequestKindEnumeration(_RECORDPOLICYINFO);
	public static RequestKindEnumeration CALCULATEAUMMANAGERFEE = new RequestKindEnumeration(_CALCULATEAUMMANAGERFEE);

	/**
	 * Instances for codes 177 to 182, declared out of numeric order. Each still takes its own
	 * code.
	 */
	public static RequestKindEnumeration CREATESERVICINGPANEL = new RequestKindEnumeration(_CREATESERVICINGPANEL);
	public static RequestKindEnumeration MAINTAINSINGLEREGIONSERVICINGRELATIONSHIPS = new RequestKindEnumeration(_MAINTAINSINGLEREGIONSERVICINGRELATIONSHIPS);
	public static RequestKindEnumeration MAINTAINCROSSREGIONSERVICINGRELATIONSHIPS = new RequestKindEnumeration(_MAINTAINCROSSREGIONSERVICINGRELATIONSHIPS); 
	public static RequestKindEnumeration MAINTAINPARTYROLEHIERARCHY = new RequestKindEnumeration(_MAINTAINPARTYROLEHIERARCHY);
	public static RequestKindEnumeration MAINTAINEXPLICITAGREEMENTPRIVILEGES = new RequestKindEnumeration(_MAINTAINEXPLICITAGREEMENTPRIVILEGES);
	/**
	 * Named with underscores, unlike its code constant _CALCULATECOMMISSIONFORPOLICYINFOPREMIUM,
	 * code 182. Code that refers to it needs this exact field name.
	 */
	public static RequestKindEnumeration CALCULATE_COMMISSION_FOR_POLICYINFO_PREMIUM = new RequestKindEnumeration(_CALCULATECOMMISSIONFORPOLICYINFOPREMIUM);
	
	/**
	 * Agency pool instances for codes 183 to 191. Each passes its named code, so the declaration
	 * order here has no effect on the values.
	 */
	public static RequestKindEnumeration SETEFFECTIVEINTOPOOLRATE = new RequestKindEnumeration(_SETEFFECTIVEINTOPOOLRATE);
	public static RequestKindEnumeration SETAGENCYPOOLRATEOVERRIDE = new RequestKindEnumeration(_SETAGENCYPOOLRATEOVERRIDE);
	public static RequestKindEnumeration STOPAGENCYPOOLTRANSFER = new RequestKindEnumeration(_STOPAGENCYPOOLTRANSFER);
	public static RequestKindEnumeration CALCULATEAGENCYPOOLTRANSFERIN = new RequestKindEnumeration(_CALCULATEAGENCYPOOLTRANSFERIN);
	public static RequestKindEnumeration CALCULATEAGENCYPOOLTRANSFEROUT = new RequestKindEnumeration(_CALCULATEAGENCYPOOLTRANSFEROUT);
	public static RequestKindEnumeration ADHOCAGENCYPOOLDRAW = new RequestKindEnumeration(_ADHOCAGENCYPOOLDRAW);
	public static RequestKindEnumeration TRANSFERAGENCYPOOLBALANCE = new RequestKindEnumeration(_TRANSFERAGENCYPOOLBALANCE);
	public static RequestKindEnumeration CALCULATEAGENCYPOOLINTEREST = new RequestKindEnumeration(_CALCULATEAGENCYPOOLINTEREST);
	public static RequestKindEnumeration CLOSEAGENCYPOOL = new RequestKindEnumeration(_CLOSEAGENCYPOOL);
	/**
	 * Codes 192 to 194 are declared in a different order here than among the code constants, which
	 * is harmless because each passes its own code.
	 */
	public static RequestKindEnumeration MAINTAINMAXUPFRONTCOMMPERCENT = new RequestKindEnumeration(_MAINTAINMAXUPFRONTCOMMPERCENT);
	public static RequestKindEnumeration PROCESSEXTERNALPAYMENTS = new RequestKindEnumeration(_PROCESSEXTERNALPAYMENTS);
	public static RequestKindEnumeration MAINTAINPROVIDENTFUNDBENEFICIARIES = new RequestKindEnumeration(_MAINTAINPROVIDENTFUNDBENEFICIARIES);
	/**
	 * Instances for codes 195 to 198, which pair with the last four descriptions.
	 */
	public static RequestKindEnumeration CALCULATECOMMISSIONFORPOLICYINFORISKPREMIUM 			= new RequestKindEnumeration(_CALCULATECOMMISSIONFORPOLICYINFORISKPREMIUM);
	public static RequestKindEnumeration CALCULATECOMMISSIONFORPOLICYINFOGUARDBANKPREMIUM 		= new RequestKindEnumeration(_CALCULATECOMMISSIONFORPOLICYINFOGUARDBANKPREMIUM);
	public static RequestKindEnumeration CALCULATECOMMISSIONFORPOLICYINFOINN8PCRPREMIUM 		= new RequestKindEnumeration(_CALCULATECOMMISSIONFORPOLICYINFOINN8PCRPREMIUM);
	public static RequestKindEnumeration CALCULATECOMMISSIONFORPOLICYINFOGIPPCRPREMIUM 			= new RequestKindEnumeration(_CALCULATECOMMISSIONFORPOLICYINFOGIPPCRPREMIUM);

}
