/*
 * Maps each property kind to an int code and a shared instance, and keeps the kind's name in a
 * string array whose index is the code. At class load the static fields are set in textual order:
 * the int codes, then the two empty caches, then the names array, then one instance per code built
 * through the int constructor. On their first call, getAllValues and getAllKindEnums walk the
 * names array, build fresh instances through the string constructor and keep the result for later
 * calls. The Enumeration base resolves a name to a code for that constructor.
 */
package za.co.garvevan.agreement.common.enums;

import za.co.garvevan.common.helper.Enumeration;

/**
 * Property kinds as int codes from 0 to 532, each with a shared instance and a description. The
 * description is the kind name used in the specification; the int constant, the entry at the
 * same index in descriptions and the instance built from that constant must stay in step, so a
 * new kind needs all three. Template, DPE rator, prime rate and SARS official rate of interest
 * have the codes that SQL and the spec parser name (408, 522, 345, 346); a code of no kind has
 * a null description.
 */
public class PropertyKindEnumeration extends Enumeration {
    /**
     * Code 0 is the first entry of descriptions ("All"). Codes up to 217 follow the alphabetical
     * order of their camel-case names, with TEMPLATE as the one exception. These int fields are
     * public and not final, so they are not compile-time constants and cannot be case labels in a
     * switch. Reassigning one at run time would also leave the instance built from it at class
     * load with its old code.
     */
    public static int _ALL = 0;
    public static int _ACCOUNTBALANCES = 1;
    public static int _ADDITIONALTAXCREDITDUE = 2;
    public static int _ADDITIONALTAXCREDITTODATEDUE = 3;
    public static int _ADDITIONALTAXCREDITTODATEENTITLED = 4;
    public static int _ADMINISTRATIONALLOWANCEDUE = 5;
    public static int _ADVANCEDPRACTICESHAREPERCENTAGE = 6;
    public static int _ADVISORQUALITYCODE = 7;
    public static int _ADVPRACTICEMANAGERAGMTLIST = 8;
    public static int _ADVPRACTICEMANAGERSHAREAMOUNTLIST = 9;
    public static int _ADVPRACTICEMEMBERACCOUNTBALANCELIST = 10;
    public static int _ADVPRACTICEMEMBERAGMTLIST = 11;
    public static int _ADVPRACTICENAME = 12;
    public static int _ADVPRACTICENUMBER = 13;
    public static int _ADVPRACTICESHAREPERCENTAGELIST = 14;
    public static int _AGENCYPOOLDRAWOPTION = 15;
    public static int _AGENCYPOOLDRAWREQUESTEDAMOUNT = 16;
    public static int _AGENCYPOOLDRAWSELECTEDPERCENTAGE = 17;
    public static int _AGENCYPOOLRATEUSED = 18;
    public static int _AGGREGATEDNORMALPCR = 19;
    public static int _AGGREGATEDPRIMARYMEASURE = 20;
    public static int _AGGREGATEDPRIMARYMEASUREPERCATEGORY = 21;
    public static int _AGREEMENTNUMBER = 22;
    /**
     * Kinds 23 and 24 carry a month qualifier and are separate codes, with their own names, from
     * STATUS (191) and STATUSREASON (192).
     */
    public static int _AGREEMENTSTATUSPERLIBERTYMONTH = 23;
    public static int _AGREEMENTSTATUSREASONPERLIBERTYMONTH = 24;
    public static int _ALLOCATEDAMOUNT = 25;
    /**
     * The plain "Amount" at 26 is a different kind from ALLOCATEDAMOUNT (25), ORIGINALAMOUNT
     * (143), TOTALAMOUNT (210) and underscore kinds such as COMMISSIONAMOUNT (279). Each has its
     * own position in descriptions.
     */
    public static int _AMOUNT = 26;
    public static int _ANNUALPENSIONABLEEARNINGS = 27;
    public static int _ANNUALPENSIONABLEEARNINGSSNAPSHOT = 28;
    public static int _APPLICABLEPRODUCTSVERSIONIDUSED = 29;
    public static int _AQCGROUPIDS = 30;
    public static int _AQCINDEX = 31;
    public static int _AQCSCORES = 32;
    public static int _AQCTYPEIDS = 33;
    public static int _ASSOCIATEDAGREEMENTDISTRIBUTIONFACTOR = 34;
    public static int _AUMMANAGERFEEPAYABLE = 35;
    public static int _AUMRATE = 36;
    public static int _BATCHID = 37;
    public static int _BENEFICIARYNAME = 38;
    public static int _BENEFITGROUP = 39;
    public static int _BENEFITPERCENTAGE = 40;
    public static int _BENEFITTYPE = 41;
    public static int _BENEFITTYPENAMES = 42;
    public static int _BONDPERCENTAGE = 43;
    public static int _BUSINESSUNIT = 44;
    public static int _CALCULATEDPRODUCTIONCLUBSTATUS = 45;
    public static int _CALCULATIONPERIODENDDATE = 46;
    public static int _CALCULATIONPERIODSTARTDATE = 47;
    public static int _CATEGORYPERCENTAGE = 48;
    public static int _CLOSEAGENCYPOOLIND = 49;
    /**
     * The name "Comment" is at 50. The payment schedule kinds PAYSCHEDCOMMENTS (529) and
     * PAYSCHEDCOMMENT (530) are separate codes, with their own names near the end of the array.
     */
    public static int _COMMENT = 50;
    /**
     * Distinct from COMMISSION_BALANCE_IND (280), named "Commission Balance Ind". The two look
     * alike but sit at separate positions in descriptions. The same holds for
     * CONTRIBUTIONINCREASEINDICATOR (59) and CONTRIBUTION_INCREASE_IND (284).
     */
    public static int _COMMISSIONBALANCEINDICATOR = 51;
    public static int _COMMISSIONDISCOUNTFACTOR = 52;
    public static int _COMMISSIONFREQUENCY = 53;
    public static int _COMMISSIONKIND = 54;
    public static int _COMMISSIONTERM = 55;
    public static int _COMPASSMOVEMENTTRANSACTIONCODE = 56;
    public static int _COMPASSTRANSACTIONCODE = 57;
    public static int _CONSULTANTFINANCEADVANCEENDDATE = 58;
    public static int _CONTRIBUTIONINCREASEINDICATOR = 59;
    /**
     * The name at index 60 is "Date Of Birth", written with spaces rather than as one camel-case
     * word, so joining the parts of the constant's name does not give the text stored for this
     * code.
     */
    public static int _DATE_OF_BIRTH = 60;
    public static int _DERIVEDAGENCYPOOLDRAWRATE = 61;
    public static int _DERIVEDINTOAGENCYPOOLRATE = 62;
    /**
     * The kind "Description" is code 63, and DESCRIPTION_LIST (292) is a separate kind. The
     * getDescriptions method returns the name array for all codes and has nothing to do with this
     * kind.
     */
    public static int _DESCRIPTION = 63;
    /**
     * Codes 64 to 68 have names with spaces and mixed case, such as "Directive Limit PAYE Amount"
     * at 67, unlike the single-word names around them. For these codes the array entry, not the
     * constant's name, is the kind name.
     */
    public static int _DIRECTIVE_EFFECTIVE_STARTDATE = 64;
    public static int _DIRECTIVE_LIMIT_ANNUAL_PAYMENT_AMOUNT = 65;
    public static int _DIRECTIVE_LIMIT_MONTHLY_PAYMENT_AMOUNT = 66;
    public static int _DIRECTIVE_LIMIT_PAYE_AMOUNT = 67;
    public static int _DIRECTIVE_LIMIT_PAYE_REQUESTOID = 68;
    public static int _DIRECTMANPOWER = 69;
    public static int _DISABILITYINDICATOR = 70;
    public static int _DISTRIBUTIONFACTOR = 71;
    public static int _DISTRIBUTIONKIND = 72;
    /**
     * A separate code from PAYSCHEDDONOTPAY (527) near the end of the list. Each has its own name
     * in descriptions.
     */
    public static int _DONOTPAYINDICATOR = 73;
    public static int _DPELIFEASSUREDNAME = 74;
    public static int _DPETYPE = 75;
    public static int _EARNINGTYPE = 76;
    public static int _EFFECTIVEINTOAGENCYPOOLRATE = 77;
    /**
     * The generic end date at 78. CALCULATIONPERIODENDDATE (46), PFOVERRIDEENDDATE (150) and
     * LOANENDDATE (421) are each kinds of their own.
     */
    public static int _ENDDATE = 78;
    public static int _ENHANCEMENTFACTOR = 79;
    public static int _ENTREPRENEURMANAGEMENTFEEDUE = 80;
    public static int _ENTREPRENEURMANAGEMENTFEEPAYABLE = 81;
    public static int _ENTRYREFERENCE = 82;
    public static int _ESTABLISHALLOWANCEEARNED = 83;
    public static int _ESTABLISHALLOWANCEOUTSTANDINGBALANCE = 84;
    public static int _ESTABLISHALLOWANCEPAIDTODATE = 85;
    public static int _EXECUTEDTIMESTAMP = 86;
    public static int _FAISLICENCENEWSTATUSCODE = 87;
    public static int _FREQUENCY = 88;
    public static int _GLCOMPANYCODE = 89;
    public static int _GROWTHPENSIONINDICATOR = 90;
    public static int _GUARANTEEDMINIMUMEARNING = 91;
    public static int _GUARANTEESELECTED = 92;
    public static int _GUARDBANKFUNDCODE = 93;
    public static int _HASAPPROVEDGROUPLIFEBENEFIT = 94;
    public static int _HASDREADDISEASEBENEFIT = 95;
    public static int _HASFAMILYBENEFIT = 96;
    public static int _HASGROUPLIFEBENEFIT = 97;
    public static int _HASIPPDISABILITYBENEFIT = 98;
    public static int _HASIPPPLUSDISABILITYBENEFIT = 99;
    public static int _HASMEDICALPERLIBERTYMONTH = 100;
    public static int _HASSPOUSEDEATHBENEFIT = 101;
    public static int _HASUNAPPROVEDGROUPLIFEBENEFIT = 102;
    public static int _IDENTITYNUMBER = 103;
    public static int _INCENTIVEPAIDTODATE = 104;
    public static int _INTOPOOL = 105;
    public static int _INVESTMENTSOURCE = 106;
    public static int _ISFIXEDICOMEADVISER = 107;
    public static int _ISONEPERCENTBONDMEMBER = 108;
    public static int _ISPBSADVISER = 109;
    public static int _ISPROVIDENTFUNDMEMBER = 110;
    public static int _IT88AMOUNT = 111;
    public static int _LABOURBROKER = 112;
    public static int _LEGACYE2000MANAGEMENTFEERECOVERIESDUE = 113;
    public static int _LEGACYE2000MANAGEMENTFEERECOVERIESPAYABLE = 114;
    public static int _LEGACYMANAGEMENTFEEDUE = 115;
    public static int _LEGACYMANAGEMENTFEEPAYABLE = 116;
    public static int _LEGACYMANAGEMENTFEERECOVERIESDUE = 117;
    public static int _LEGACYMANAGEMENTFEERECOVERIESPAYABLE = 118;
    public static int _LIBERTYTENURE = 119;
    public static int _LINENUMBER = 120;
    public static int _MAINTAINTHIRTEENDIGITCONSCODE = 121;
    public static int _MANPOWER = 122;
    public static int _MANUALPRODUCTIONCLUBSTATUS = 123;
    public static int _MAXIMUMCOMMISSIONTERM = 124;
    public static int _MEDICALAIDADDITIONALCHARGE = 125;
    public static int _MEDICALAIDNUMBER = 126;
    public static int _MEDICALAIDPRIMARYMEMBERRATE = 127;
    public static int _MEDICALAIDPRINCIPALMEMBER = 128;
    public static int _MEDICALAIDSECONDARYMEMBERRATE = 129;
    public static int _MEDICALCONTRIBUTIONSPERMONTH = 130;
    public static int _MINIMUMANNUALPENSIONABLEEARNINGSFORPROVIDENTFUND = 131;
    public static int _MONTHLYGUARANTEEDAMOUNT = 132;
    public static int _MONTHLYPENSIONABLEEARNINGS = 133;
    public static int _MONTHLYTAXCREDITDUE = 134;
    public static int _MONTHLYTAXCREDITENTITLEMENT = 135;
    public static int _MOVEMENTCODE = 136;
    public static int _MOVEMENTEFFECTIVEDATE = 137;
    public static int _NUMBEROFDEPENDANTS = 138;
    public static int _NUMBEROFDEPENDANTSPERMONTH = 139;
    public static int _NUMBEROFMONTHS = 140;
    public static int _ONEPERCENTBONDMEMBEREARNINGAMOUNT = 141;
    public static int _ONEPERCENTBONDMEMBERSNAPSHOT = 142;
    public static int _ORIGINALAMOUNT = 143;
    public static int _OVERRIDEINTOAGENCYPOOLRATE = 144;
    public static int _OVERRIDEVARIABLEPERCENTAGE = 145;
    public static int _PAYCASECOUNTBONUS = 146;
    /**
     * The plain PAYETAXPERIODTODATE is code 377 in the second run, not 146 or 148, so the
     * per-company and plain forms of this figure are not adjacent codes.
     */
    public static int _PAYETAXPERIODTODATEPERCOMPANY = 147;
    public static int _PERSONALSERVICESCOMPANY = 148;
    public static int _PERSONALSERVICESTRUST = 149;
    public static int _PFOVERRIDEENDDATE = 150;
    public static int _PFOVERRIDERATE = 151;
    public static int _POLICYINFORCEINDICATOR = 152;
    public static int _POLICYREFERENCE = 153;
    public static int _POLICYSTARTDATE = 154;
    /**
     * Distinct from AGENCYPOOLINTERESTRATE (223) and CURRENTPOOLINTERESTRATE (289), which are
     * named "Agencypoolinterestrate" and "Currentpoolinterestrate".
     */
    public static int _POOLINTERESTRATE = 155;
    public static int _PRACTICEFEEDUE = 156;
    public static int _PRACTICEFEEPAYABLE = 157;
    public static int _PREMIUMFREQUENCY = 158;
    public static int _PRIMARYDEPENDANTS = 159;
    public static int _PRODUCTIONCLUBSTATUSID = 160;
    public static int _PRODUCTIONCLUBSTATUSSNAPSHOT = 161;
    public static int _PRODUCTREFERENCE = 162;
    public static int _PROVIDENTFUNDCONTRIBUTIONAMOUNT = 163;
    public static int _PROVIDENTFUNDCONTRIBUTIONRATE = 164;
    public static int _PROVIDENTFUNDCONTRIBUTIONSCONTRADUE = 165;
    public static int _PROVIDENTFUNDCONTRIBUTIONSCONTRATODATEENTITLEMENT = 166;
    public static int _PROVIDENTFUNDCONTRIBUTIONSCONTRATODATEPAID = 167;
    public static int _PROVIDENTFUNDCONTRIBUTIONSMEMBERTAXYEARTODATE = 168;
    public static int _PROVIDENTFUNDCONTRIBUTIONSTAXYEARTODATE = 169;
    public static int _PROVIDENTFUNDTOTALTAXABLEEARNINGSYEARTODATE = 170;
    public static int _QUALIFIERTABLE = 171;
    /**
     * Separate from RATE_PER_MILLE (407) and from the three by-business-unit rates (205, 409,
     * 410). Likewise RATEUSED at 173 is separate from RATE_USED_LIST (411).
     */
    public static int _RATEPERMILLEUSED = 172;
    public static int _RATEUSED = 173;
    public static int _RELATIONSHIP = 174;
    public static int _RETIREDINDICATOR = 175;
    public static int _RISKAQCGROUP = 176;
    public static int _RISKAQCGROUPID = 177;
    public static int _RISKAQCVALUE = 178;
    public static int _RISKBENEFITAMOUNT = 179;
    public static int _RISKBENEFITBASE = 180;
    public static int _RISKBENEFITPREMIUM = 181;
    public static int _RISKBENEFITPROPERTYKIND = 182;
    public static int _RISKBENEFITRATE = 183;
    public static int _SALESCATEGORY = 184;
    public static int _SECONDARYDEPENDANTS = 185;
    public static int _SECONDARYENTRYREFERENCE = 186;
    public static int _SERVICERENDEREDINTERMEDIATERESULT = 187;
    public static int _SETTLEFLAG = 188;
    public static int _SOURCESYSTEMREFERENCE = 189;
    public static int _STARTDATE = 190;
    /**
     * Worked pairing: STATUS is built from 191 and descriptions[191] is "Status", with "StartDate"
     * at 190 and "StatusReason" at 192 on either side. Every kind must keep this match between its
     * code and the index of its name.
     */
    public static int _STATUS = 191;
    public static int _STATUSREASON = 192;
    public static int _STOPAGENCYPOOLTRANSFERCOMMENT = 193;
    public static int _STOPAGENCYPOOLTRANSFERIND = 194;
    public static int _STOPPAYMENT = 195;
    public static int _STOPSTATEMENTDISTRIBUTION = 196;
    public static int _SUBSTATUS = 197;
    public static int _SURPLUSORSHORTFALLAMOUNT = 198;
    public static int _TARGETACCOUNTTYPE = 199;
    public static int _TAXAMOUNT = 200;
    public static int _TAXCREDITTODATEDUE = 201;
    public static int _TAXCREDITTODATEENTITLEMENT = 202;
    public static int _TAXMONTHDATES = 203;
    /**
     * The last code of the first run to sit at its place in sequence. The next position, 205,
     * belongs to RATE_PER_MILLE_BY_BUNIT_BROKERCONSULTANT, even though TEMPLATE is declared next.
     */
    public static int _TAXPERIODSTARTDATE = 204;
    /**
     * Declared where 205 would fall, but its code is 408, so descriptions[408] holds "Template"
     * and index 205 holds "Rate Per Mille By Bunit Brokerconsultant". Changing either number means
     * swapping both name entries too.
     */
    public static int _TEMPLATE = 408;
    /**
     * The sequence resumes at 206 after TEMPLATE.
     */
    public static int _TEMPLATEDISTRIBUTIONFACTOR = 206;
    public static int _TERMINATEDAGREEMENTS = 207;
    public static int _THIRTEENDIGITCONSCODE = 208;
    public static int _TOPUPTYPE = 209;
    public static int _TOTALAMOUNT = 210;
    public static int _TOTALCONTRIBUTIONS = 211;
    public static int _TOTALINCENTIVEEARNED = 212;
    public static int _TOTALPOOLTRANSFERAMOUNT = 213;
    public static int _TRANSFERAGENCYPOOLBALANCEIND = 214;
    public static int _UPFRONTCOMMISSIONPERCENTAGE = 215;
    public static int _UPLOADDATE = 216;
    /**
     * Ends the camel-case run: descriptions[217] is "WorkflowNumber". The next entry, 218, starts
     * the run named after the underscore constants.
     */
    public static int _WORKFLOWNUMBER = 217;
    /**
     * From 218 to 455, most names are the constant's name with underscores turned to spaces and
     * only the first letter of each word capitalised. For example, ACTIVE_POLICYCOUNT_LIST gives
     * "Active Policycount List" and ADDITIONALREBATEANDTHRESHOLDAGE gives
     * "Additionalrebateandthresholdage". Code 456 breaks the pattern with "PAYE Limit Refund".
     */
    public static int _ACTIVE_POLICYCOUNT_LIST = 218;
    public static int _ACTIVE_POLICY_MONTHS = 219;
    public static int _ADDITIONAL_PRODUCTION_OVERRIDER_AMOUNT = 220;
    public static int _ADDITIONAL_PRODUCTION_OVERRIDER_PAID_TD = 221;
    public static int _ADDITIONALREBATEANDTHRESHOLDAGE = 222;
    public static int _AGENCYPOOLINTERESTRATE = 223;
    public static int _AGGREGATEDANNUALTAXABLEEARNINGSPAIDTODATE = 224;
    public static int _AGGREGATEDANNUALTAXABLEEARNINGSPAIDTODATEPERCOMPANY = 225;
    /**
     * Codes 226 to 244 group aggregated figures. The camel-case AGGREGATEDNORMALPCR (19),
     * AGGREGATEDPRIMARYMEASURE (20) and AGGREGATEDPRIMARYMEASUREPERCATEGORY (21) belong to the
     * first run and are separate codes.
     */
    public static int _AGGREGATED_API = 226;
    public static int _AGGREGATED_BONUS = 227;
    public static int _AGGREGATED_BONUS_GROUP = 228;
    public static int _AGGREGATED_BONUS_LIFE = 229;
    public static int _AGGREGATED_COMMISSION = 230;
    public static int _AGGREGATED_COMMISSION_GROUP = 231;
    public static int _AGGREGATED_COMMISSION_LIFE = 232;
    public static int _AGGREGATED_CORPORATE_PCR = 233;
    public static int _AGGREGATEDMONTHLYTAXABLEEARNINGSPAIDTODATE = 234;
    public static int _AGGREGATEDMONTHLYTAXABLEEARNINGSPAIDTODATEPERCOMPANY = 235;
    public static int _AGGREGATED_PCR_BROKERCONSULTANT = 236;
    public static int _AGGREGATED_PCR_BY_BUNIT_BROKERCONSULTANT = 237;
    public static int _AGGREGATED_PCR_BY_BUNIT_INDEPENDENT = 238;
    public static int _AGGREGATED_PCR_BY_BUNIT_SHAREHOLDER = 239;
    public static int _AGGREGATED_PCR_INDEPENDENT = 240;
    public static int _AGGREGATED_PCR_SHAREHOLDER = 241;
    public static int _AGGREGATED_POLICY_COUNT_TABLE = 242;
    public static int _AGGREGATED_POSITIVE_COMMISSION = 243;
    public static int _AGGREGATED_QUALIFIER_PCR = 244;
    public static int _AMORTISEDMODALREPAYMENT = 245;
    /**
     * The three by-business-unit amounts, 246 to 248, sit together. The matching rate-per-mille
     * kinds are split: broker consultant at 205, and independent and shareholder at 409 and 410.
     */
    public static int _AMOUNT_BY_BUNIT_BROKERCONSULTANT = 246;
    public static int _AMOUNT_BY_BUNIT_INDEPENDENT = 247;
    public static int _AMOUNT_BY_BUNIT_SHAREHOLDER = 248;
    public static int _ANNUALAGGREGATE = 249;
    public static int _ANNUALAGGREGATEPERCOMPANY = 250;
    public static int _ANNUALCOMMISSIONPMTAGGREGATE = 251;
    public static int _ANNUALFRINGEBENEFITAMOUNT = 252;
    public static int _ANNUALISEDEARNINGS = 253;
    public static int _ANNUALISEDEARNINGSPERCOMPANY = 254;
    public static int _ANNUALPAYMENTAMOUNT = 255;
    public static int _ANNUALPMTAGGREGATE = 256;
    public static int _ANNUAL_TARGET = 257;
    public static int _AQC_CODE = 258;
    public static int _AQC_TYPE = 259;
    public static int _BALANCE = 260;
    public static int _BAND_AMOUNT = 261;
    public static int _BAND_MAX = 262;
    public static int _BAND_MAX_YTD = 263;
    public static int _BAND_PCR = 264;
    public static int _BAND_RATE = 265;
    public static int _BASERATE_USED_LIST = 266;
    public static int _BBF_GROUP = 267;
    public static int _BONUS_PERCENTAGE = 268;
    public static int _BRATLINKNUMBER = 269;
    public static int _BRIDGINGFINANCEACCOUNTOUTSTANDINGBALANCE = 270;
    public static int _BRIDGINGFINANCEEARNED = 271;
    public static int _BRIDGINGFINANCEPAIDTODATE = 272;
    public static int _BULK_PCR_AGGREGATE = 273;
    public static int _CALC_TAXBASIS = 274;
    public static int _CARALLOWANCEPERCENTAGE = 275;
    public static int _CASECOUNTBONUSDUE = 276;
    public static int _CASECOUNTBONUSINTERMEDIATERESULT = 277;
    public static int _CASECOUNTBONUSPAIDTODATE = 278;
    public static int _COMMISSIONAMOUNT = 279;
    /**
     * Separate from COMMISSIONBALANCEINDICATOR (51). This code's name is "Commission Balance Ind".
     */
    public static int _COMMISSION_BALANCE_IND = 280;
    public static int _COMMISSIONTYPECODE = 281;
    public static int _COMM_KIND_LIST = 282;
    public static int _CONSULTANT_FINANCE_ACCOUNT_INTERMEDIATE_BALANCE = 283;
    /**
     * Separate from CONTRIBUTIONINCREASEINDICATOR (59). This code's name is "Contribution Increase
     * Ind".
     */
    public static int _CONTRIBUTION_INCREASE_IND = 284;
    public static int _CONVERSIONRATE = 285;
    public static int _CORPORATE_FACTOR_INTERMEDIATE_RESULT = 286;
    public static int _CUMULATIVEMONTHS = 287;
    public static int _CURRENTFEINTERESTRATE = 288;
    public static int _CURRENTPOOLINTERESTRATE = 289;
    public static int _DEBITBALANCEASOFCURRENTDATE = 290;
    public static int _DEDICATED_SBFC_CONSULTANT_TYPE = 291;
    public static int _DESCRIPTION_LIST = 292;
    /**
     * Position 293 is "Dfmmodel". Position 294 after it is null, because DPE_RATOR, declared next,
     * carries 522.
     */
    public static int _DFMMODEL = 293;
    /**
     * Placed where 294 would fall, but its code is 522, so index 522 holds "Dpe Rator" and
     * descriptions[294] is null. For that null slot getAllValues reports 294 and getAllKindEnums
     * leaves the element null.
     */
    public static int _DPE_RATOR = 522;
    /**
     * The sequence resumes at 295 after the empty 294. OLDEARLYDEBITSREASON (371) and
     * NEWEARLYDEBITSREASON (368) are separate kinds.
     */
    public static int _EARLYDEBITREASON = 295;
    public static int _EARLYDEBITSINDICATOR = 296;
    public static int _EMPLOYEETAXBASIS = 297;
    public static int _EXCLUDEDNETCATEGORYLIST = 298;
    public static int _EXCLUDEDNETFROMRELATIONSHIPLIST = 299;
    public static int _EXCLUDEDNETTORELATIONSHIPLIST = 300;
    public static int _EXCLUDEDNETTYPELIST = 301;
    public static int _EXCLUDEDNONSTANDARDPAYETYPELIST = 302;
    public static int _EXCLUDEDPAYETYPELIST = 303;
    public static int _EXCLUDEDSTANDARDPAYETYPELIST = 304;
    public static int _EXCLUDEDVATCATEGORYLIST = 305;
    public static int _EXCLUDEDVATFROMRELATIONSHIPLIST = 306;
    public static int _EXCLUDEDVATTORELATIONSHIPLIST = 307;
    public static int _EXCLUDEDVATTYPELIST = 308;
    public static int _FACTOR_LIST = 309;
    public static int _FICA_CATEGORY = 310;
    public static int _FICA_CATEGORY_EFFECTIVE_DATE = 311;
    public static int _FICA_CERTIFICATION_END_DATE = 312;
    public static int _FIRST_YEAR_PERSISTENCY_RESULT = 313;
    public static int _FIXED_AMOUNT_LIST = 314;
    public static int _FIXEDINTERESTRATE = 315;
    public static int _FIXEDREPAYMENT = 316;
    public static int _FRINGEBENEFITREQUESTTYPELIST = 317;
    public static int _FUNDCODE = 318;
    public static int _GROSS_POLICY_COUNT = 319;
    public static int _GROUP_AMOUNT = 320;
    public static int _GROUP_INCENTIVE_PAID_YTD = 321;
    public static int _INACTIVE_POLICYCOUNT_LIST = 322;
    public static int _INCENTIVE_EARNED_YTD = 323;
    public static int _INCENTIVE_PAID_YTD = 324;
    public static int _INCLUDEDNETCATEGORYLIST = 325;
    public static int _INCLUDEDNETFROMRELATIONSHIPLIST = 326;
    public static int _INCLUDEDNETTORELATIONSHIPLIST = 327;
    public static int _INCLUDEDNETTYPELIST = 328;
    public static int _INCLUDEDVATCATEGORYLIST = 329;
    public static int _INCLUDEDVATFROMRELATIONSHIPLIST = 330;
    public static int _INCLUDEDVATTORELATIONSHIPLIST = 331;
    public static int _INCLUDEDVATTYPELIST = 332;
    public static int _INFOKIND = 333;
    public static int _INFO_KIND_TYPE = 334;
    public static int _INTERESTRATEDETERMINATION = 335;
    public static int _INTERESTRESULT = 336;
    public static int _IS_LAPSE = 337;
    public static int _LAPSE_SUSPENSE_ACCOUNT_BALANCE = 338;
    public static int _LAPSE_SUSPENSE_PERCENTAGE = 339;
    public static int _LENGTHOFSERVICE = 340;
    public static int _LIFE_AMOUNT = 341;
    public static int _LIFE_ASSURED_NAME = 342;
    public static int _LIFE_INCENTIVE_PAID_YTD = 343;
    /**
     * Codes 345 and 346 do not go to the two loan kinds declared next. They belong to PRIMERATE
     * and SARSOFFICIALRATEOFINTEREST, so descriptions[345] is "Primerate" and descriptions[346] is
     * "Sarsofficialrateofinterest".
     */
    public static int _LOANDESCRIPTION = 344;
    /**
     * Code 402, not 345: its name "Loaneffectivedate" sits at index 402, between "Previous Quarter
     * Shortfall" (401) and "Primeratedifferential" (403). It and PRIMERATE hold each other's
     * places in sequence.
     */
    public static int _LOANEFFECTIVEDATE = 402;
    /**
     * Code 421, not 346: its name "Loanenddate" sits at index 421, after "Rule Result Is Eligable"
     * (420) and before "Sec Allowance Amount Earned" (422). It and SARSOFFICIALRATEOFINTEREST hold
     * each other's places in sequence.
     */
    public static int _LOANENDDATE = 421;
    /**
     * The sequence resumes at 347 after the two out-of-order loan codes.
     */
    public static int _LOANINTERESTRATE = 347;
    public static int _MANAGERAMOUNT = 348;
    public static int _MANUALSETTLEMENT = 349;
    public static int _MAXIMUM_INCENTIVE_PAYABLE_ANNUALLY = 350;
    public static int _MAXIMUM_INCENTIVE_PAYABLE_MONTHLY = 351;
    public static int _MAXIMUMMONTHS = 352;
    public static int _MAXIMUM_OFFICE_ALLOWANCE_DUE_TO_DATE = 353;
    public static int _MINIMUMPAYMENTAMOUNT = 354;
    public static int _MINIMUM_PERSISTENCY = 355;
    public static int _MODALFREQUENCY = 356;
    public static int _MONTHLYAGGREGATE = 357;
    public static int _MONTHLYCOMMISSIONPMTAGGREGATE = 358;
    public static int _MONTHLYFRINGEBENEFITAMOUNT = 359;
    public static int _MONTHLYPAYMENTAMOUNT = 360;
    public static int _MONTHLYPMTAGGREGATE = 361;
    public static int _MONTHLY_SALARY = 362;
    public static int _MONTHLY_TARGET = 363;
    public static int _MONTHOPENACCBALANCE = 364;
    public static int _MONTHS_SERVICE_RENDERED = 365;
    public static int _NETAMOUNT = 366;
    public static int _NET_POLICY_COUNT = 367;
    public static int _NEWEARLYDEBITSREASON = 368;
    public static int _NEWPRIMERATEDIFFERENTIAL = 369;
    public static int _NONSTANDARDTAXPERCENTAGE = 370;
    public static int _OLDEARLYDEBITSREASON = 371;
    public static int _PAIDAMOUNT = 372;
    public static int _PAYEAMOUNT = 373;
    public static int _PAYEAMOUNTPERCOMPANY = 374;
    public static int _PAYEPAIDTODATE = 375;
    public static int _PAYEPAIDTODATEPERCOMPANY = 376;
    public static int _PAYETAXPERIODTODATE = 377;
    public static int _PAYMENTREFERENCE = 378;
    public static int _PAYMENTREQUESTNUMBER = 379;
    public static int _PAYMENTSTATUSCODE = 380;
    public static int _PAYMENTSTATUSDESCRIPTION = 381;
    public static int _PBSDUE = 382;
    public static int _PBSINTERMEDIATERESULT = 383;
    public static int _PBSPAIDTODATE = 384;
    public static int _PBSVALAMOUNT = 385;
    public static int _PCRCODE = 386;
    public static int _PERCENTAGE_OF_TARGET_MET = 387;
    public static int _PERSISTENCY = 388;
    public static int _PERSISTENCY_ADJUSTMENT_FACTOR = 389;
    public static int _PERSISTENCY_ADJUSTMENT_PERCENTAGE = 390;
    public static int _PERSISTENCY_BASED_PB_AMOUNT_DUE = 391;
    public static int _PERSISTENCY_BASED_PB_FACTOR = 392;
    public static int _PERSISTENCY_RATOR_RESULT = 393;
    public static int _PERSISTENCY_RESULT = 394;
    public static int _PETROL_ALLOWANCE_DUE = 395;
    public static int _PETROL_ALLOWANCE_PAIDTODATE = 396;
    public static int _POLICY_COUNT_ADJUSTMENT_FACTOR_INTERMEDIATE_RESULTS = 397;
    public static int _PREAUTHORISATIONLIMITAMOUNT = 398;
    public static int _PREAUTHORISATIONLIMITCATEGORY = 399;
    public static int _PREMIUMS_RECEIVED_COUNT = 400;
    /**
     * The next position, 402, belongs to LOANEFFECTIVEDATE, not to PRIMERATE, which is declared
     * next.
     */
    public static int _PREVIOUS_QUARTER_SHORTFALL = 401;
    /**
     * Declared where 402 would fall, but its code is 345, the slot LOANEFFECTIVEDATE leaves.
     * Changing either code means swapping the name entries at 345 and 402 as well.
     */
    public static int _PRIMERATE = 345;
    /**
     * Separate from NEWPRIMERATEDIFFERENTIAL (369).
     */
    public static int _PRIMERATEDIFFERENTIAL = 403;
    public static int _PRODUCTION_OVERRIDER_PAID_TO_DATE = 404;
    public static int _PROMOTIONAL_ITEM_ALLOWANCE_PAIDTODATE = 405;
    public static int _PROMOTIONAL_ITEM_DUE = 406;
    /**
     * The next position, 408, is TEMPLATE's, so "Template" sits between "Rate Per Mille" and "Rate
     * Per Mille By Bunit Independent" in the array.
     */
    public static int _RATE_PER_MILLE = 407;
    /**
     * Declared among codes in the 400s, but its code is 205, TEMPLATE's place in the first run.
     * Its name is at index 205, between "TaxPeriodStartDate" and "TemplateDistributionFactor".
     */
    public static int _RATE_PER_MILLE_BY_BUNIT_BROKERCONSULTANT = 205;
    public static int _RATE_PER_MILLE_BY_BUNIT_INDEPENDENT = 409;
    public static int _RATE_PER_MILLE_BY_BUNIT_SHAREHOLDER = 410;
    public static int _RATE_USED_LIST = 411;
    public static int _RECRUITMENT_OVERRIDER_RESULT = 412;
    public static int _REPAYMENTAMOUNTDETERMINATION = 413;
    public static int _REPORTING_SA_ID = 414;
    public static int _REQUESTEDAMOUNT = 415;
    public static int _REQUESTEDDATE = 416;
    public static int _RETIREMENTFUNDINGACCOUNTENTRYLIST = 417;
    public static int _RETIREMENTFUNDINGPRODUCTREFERENCELIST = 418;
    public static int _RULE_RESULT_IGNORE_NEGATIVE = 419;
    /**
     * The next position, 421, belongs to LOANENDDATE, not to SARSOFFICIALRATEOFINTEREST, which is
     * declared next.
     */
    public static int _RULE_RESULT_IS_ELIGABLE = 420;
    /**
     * Declared where 421 would fall, but its code is 346, the slot LOANENDDATE leaves. Changing
     * either code means swapping the name entries at 346 and 421 as well.
     */
    public static int _SARSOFFICIALRATEOFINTEREST = 346;
    /**
     * The sequence resumes at 422 after SARSOFFICIALRATEOFINTEREST.
     */
    public static int _SEC_ALLOWANCE_AMOUNT_EARNED = 422;
    /**
     * Codes 423 to 431 come in threes per band (amount, PCR, rate per mille) for bands 1, 2 and 3.
     * There is no free code for a further band here, because 432 is already
     * SEC_ALLOWANCE_BONUS_AMOUNT.
     */
    public static int _SEC_ALLOWANCE_BAND_1_AMOUNT = 423;
    public static int _SEC_ALLOWANCE_BAND_1_PCR = 424;
    public static int _SEC_ALLOWANCE_BAND_1_RATE_PER_MILLE = 425;
    public static int _SEC_ALLOWANCE_BAND_2_AMOUNT = 426;
    public static int _SEC_ALLOWANCE_BAND_2_PCR = 427;
    public static int _SEC_ALLOWANCE_BAND_2_RATE_PER_MILLE = 428;
    public static int _SEC_ALLOWANCE_BAND_3_AMOUNT = 429;
    public static int _SEC_ALLOWANCE_BAND_3_PCR = 430;
    public static int _SEC_ALLOWANCE_BAND_3_RATE_PER_MILLE = 431;
    public static int _SEC_ALLOWANCE_BONUS_AMOUNT = 432;
    public static int _SEC_ALLOWANCE_BONUS_PERCENTAGE = 433;
    public static int _SEC_ALLOWANCE_MESSAGE = 434;
    public static int _SEC_ALLOW_EARNING_BAND_AMOUNT = 435;
    public static int _SECOND_YEAR_PERSISTENCY_RESULT = 436;
    public static int _SETTLEDATE = 437;
    public static int _SOURCEACCOUNTOID = 438;
    public static int _SOURCEACCOUNTTYPE = 439;
    public static int _STI_REFERRALFEE_MAXRATE = 440;
    public static int _STI_SERVICEFEE_MAXRATE = 441;
    public static int _TARGETACCOUNTOID = 442;
    public static int _TARGETED_WASTAGE_FACTOR = 443;
    public static int _TERM = 444;
    public static int _TITULAR_LEVEL = 445;
    public static int _TOTAL_ACTIVE_POLICY_COUNT = 446;
    public static int _TOTAL_INACTIVE_POLICY_COUNT = 447;
    public static int _TOTAL_INCENTIVE_AMOUNT = 448;
    public static int _TRANSCODE = 449;
    public static int _TRANSFERDESCRIPTION = 450;
    public static int _TYPE = 451;
    public static int _VALIDATION_FACTOR = 452;
    public static int _VALIDATION_PRODUCTION_STANDARD = 453;
    public static int _VALIDATION_STANDARD_SHORTFALL = 454;
    public static int _YEARS_OF_SERVICE = 455;
    /**
     * The last code of the contiguous run. Its name, "PAYE Limit Refund", keeps PAYE in capitals,
     * unlike "Payeamount" at 373. Positions 457 to 521 after it are null.
     */
    public static int _PAYE_LIMIT_REFUND = 456;
    /**
     * Codes 523 to 532 follow the empty 457 to 521 and DPE_RATOR at 522, and their names return to
     * the camel-case style. A new kind at 533 needs its name appended after
     * "MaxUpfrontCommPercent". A code inside 457 to 521 needs the null at exactly that position
     * replaced.
     */
    public static int _HASMEDICALAIDTAXCREDITS = 523;
    public static int _MEDICALAIDTAXABLEFRINGEBENEFIT = 524;
    public static int _EMPLOYERCONTRIBUTIONS = 525;
    public static int _TOTALRETIREMENTCONTRIBUTIONS = 526;
    public static int _PAYSCHEDDONOTPAY = 527;
    public static int _PAYSCHEDREQUESTER = 528;
    public static int _PAYSCHEDCOMMENTS = 529;
    public static int _PAYSCHEDCOMMENT = 530;
    public static int _PREISSUESTATUS = 531;
    /**
     * The highest code. descriptions has 533 entries, so index 532 is its last element and 533
     * lies past its end.
     */
    public static int _MAXUPFRONTCOMMPERCENT = 532;

    /**
     * Empty until getAllValues first runs, and its zero length marks the unbuilt state. It is
     * declared before the instances, so it is already set when they are created.
     */
    private static int allValues[] = new int[0];
    /**
     * Cache for getAllKindEnums, with the same rule that an empty array means unbuilt. Once built,
     * its elements line up with descriptions by index.
     */
    private static PropertyKindEnumeration allKindEnums[] = new PropertyKindEnumeration[0];

    /**
     * Position is the code: entry i describes the constant whose value is i.
     */
    private static String descriptions[] = {
    "All", "AccountBalances", "AdditionalTaxCreditDue", "AdditionalTaxCreditToDateDue",
    "AdditionalTaxCreditToDateEntitled", "AdministrationAllowanceDue",
    "AdvancedPracticeSharePercentage", "AdvisorQualityCode", "AdvPracticeManagerAgmtList",
    "AdvPracticeManagerShareAmountList", "AdvPracticeMemberAccountBalanceList",
    "AdvPracticeMemberAgmtList", "AdvPracticeName", "AdvPracticeNumber",
    "AdvPracticeSharePercentageList", "AgencyPoolDrawOption", "AgencyPoolDrawRequestedAmount",
    "AgencyPoolDrawSelectedPercentage", "AgencyPoolRateUsed", "AggregatedNormalPCR",
    "AggregatedPrimaryMeasure", "AggregatedPrimaryMeasurePerCategory", "AgreementNumber",
    "AgreementStatusPerLibertyMonth", "AgreementStatusReasonPerLibertyMonth", "AllocatedAmount",
    "Amount", "AnnualPensionableEarnings", "AnnualPensionableEarningsSnapshot",
    "ApplicableProductsVersionIdUsed", "AQCGroupIds", "AQCIndex", "AQCScores", "AQCTypeIds",
    "AssociatedAgreementDistributionFactor", "AUMManagerFeePayable", "AUMRate", "BatchId",
    "BeneficiaryName", "BenefitGroup", "BenefitPercentage", "BenefitType", "BenefitTypeNames",
    "BondPercentage", "BusinessUnit", "CalculatedProductionClubStatus", "CalculationPeriodEndDate",
    "CalculationPeriodStartDate", "CategoryPercentage", "CloseAgencyPoolInd", "Comment",
    "CommissionBalanceIndicator", "CommissionDiscountFactor", "CommissionFrequency",
    "CommissionKind", "CommissionTerm", "CompassMovementTransactionCode", "CompassTransactionCode",
    "ConsultantFinanceAdvanceEndDate", "ContributionIncreaseIndicator", "Date Of Birth",
    "DerivedAgencyPoolDrawRate", "DerivedIntoAgencyPoolRate", "Description",
    "Directive Effective StartDate", "Directive Limit Annual Payment Amount",
    "Directive Limit Monthly Payment Amount", "Directive Limit PAYE Amount",
    "Directive Limit PAYE RequestOid", "DirectManpower", "DisabilityIndicator",
    "DistributionFactor", "DistributionKind", "DoNotPayIndicator", "DPELifeAssuredName", "DPEType",
    "EarningType", "EffectiveIntoAgencyPoolRate", "EndDate", "EnhancementFactor",
    "EntrepreneurManagementFeeDue", "EntrepreneurManagementFeePayable", "EntryReference",
    "EstablishAllowanceEarned", "EstablishAllowanceOutstandingBalance",
    "EstablishAllowancePaidToDate", "ExecutedTimestamp", "FAISLicenceNewStatusCode", "Frequency",
    "GLCompanyCode", "GrowthPensionIndicator", "GuaranteedMinimumEarning", "GuaranteeSelected",
    "GuardbankFundCode", "HasApprovedGroupLifeBenefit", "HasDreadDiseaseBenefit",
    "HasFamilyBenefit", "HasGroupLifeBenefit", "HasIPPDisabilityBenefit",
    "HasIPPPlusDisabilityBenefit", "HasMedicalPerLibertyMonth", "HasSpouseDeathBenefit",
    "HasUnapprovedGroupLifeBenefit", "IdentityNumber", "IncentivePaidToDate", "IntoPool",
    "InvestmentSource", "IsFixedIcomeAdviser", "IsOnePercentBondMember", "IsPBSAdviser",
    "IsProvidentFundMember", "IT88Amount", "LabourBroker", "LegacyE2000ManagementFeeRecoveriesDue",
    "LegacyE2000ManagementFeeRecoveriesPayable", "LegacyManagementFeeDue",
    "LegacyManagementFeePayable", "LegacyManagementFeeRecoveriesDue",
    "LegacyManagementFeeRecoveriesPayable", "LibertyTenure", "LineNumber",
    "MaintainThirteenDigitConsCode", "Manpower", "ManualProductionClubStatus",
    "MaximumCommissionTerm", "MedicalAidAdditionalCharge", "MedicalAidNumber",
    "MedicalAidPrimaryMemberRate", "MedicalAidPrincipalMember", "MedicalAidSecondaryMemberRate",
    "MedicalContributionsPerMonth", "MinimumAnnualPensionableEarningsForProvidentFund",
    "MonthlyGuaranteedAmount", "MonthlyPensionableEarnings", "MonthlyTaxCreditDue",
    "MonthlyTaxCreditEntitlement", "MovementCode", "MovementEffectiveDate", "NumberOfDependants",
    "NumberOfDependantsPerMonth", "NumberOfMonths", "OnePercentBondMemberEarningAmount",
    "OnePercentBondMemberSnapshot", "OriginalAmount", "OverrideIntoAgencyPoolRate",
    "OverrideVariablePercentage", "PayCaseCountBonus", "PAYETaxPeriodToDatePerCompany",
    "PersonalServicesCompany", "PersonalServicesTrust", "PFOverrideEndDate", "PFOverrideRate",
    "PolicyInforceIndicator", "PolicyReference", "PolicyStartDate", "PoolInterestRate",
    "PracticeFeeDue", "PracticeFeePayable", "PremiumFrequency", "PrimaryDependants",
    "ProductionClubStatusId", "ProductionClubStatusSnapshot", "ProductReference",
    "ProvidentFundContributionAmount", "ProvidentFundContributionRate",
    "ProvidentFundContributionsContraDue", "ProvidentFundContributionsContraToDateEntitlement",
    "ProvidentFundContributionsContraToDatePaid", "ProvidentFundContributionsMemberTaxYearToDate",
    "ProvidentFundContributionsTaxYearToDate", "ProvidentFundTotalTaxableEarningsYearToDate",
    "QualifierTable", "RatePerMilleUsed", "RateUsed", "Relationship", "RetiredIndicator",
    "RiskAQCGroup", "RiskAQCGroupId", "RiskAQCValue", "RiskBenefitAmount", "RiskBenefitBase",
    "RiskBenefitPremium", "RiskBenefitPropertyKind", "RiskBenefitRate", "SalesCategory",
    "SecondaryDependants", "SecondaryEntryReference", "ServiceRenderedIntermediateResult",
    "SettleFlag", "SourceSystemReference", "StartDate", "Status", "StatusReason",
    "StopAgencyPoolTransferComment", "StopAgencyPoolTransferInd", "StopPayment",
    "StopStatementDistribution", "SubStatus", "SurplusOrShortfallAmount", "TargetAccountType",
    "TaxAmount", "TaxCreditToDateDue", "TaxCreditToDateEntitlement", "TaxMonthDates",
    "TaxPeriodStartDate", "Rate Per Mille By Bunit Brokerconsultant", "TemplateDistributionFactor", "TerminatedAgreements",
    "ThirteenDigitConsCode", "TopUpType", "TotalAmount", "TotalContributions",
    "TotalIncentiveEarned", "TotalPoolTransferAmount", "TransferAgencyPoolBalanceInd",
    "UpfrontCommissionPercentage", "UploadDate", "WorkflowNumber",
    "Active Policycount List", "Active Policy Months", "Additional Production Overrider Amount",
    "Additional Production Overrider Paid Td", "Additionalrebateandthresholdage",
    "Agencypoolinterestrate", "Aggregatedannualtaxableearningspaidtodate",
    "Aggregatedannualtaxableearningspaidtodatepercompany", "Aggregated Api", "Aggregated Bonus",
    "Aggregated Bonus Group", "Aggregated Bonus Life", "Aggregated Commission",
    "Aggregated Commission Group", "Aggregated Commission Life", "Aggregated Corporate Pcr",
    "Aggregatedmonthlytaxableearningspaidtodate",
    "Aggregatedmonthlytaxableearningspaidtodatepercompany", "Aggregated Pcr Brokerconsultant",
    "Aggregated Pcr By Bunit Brokerconsultant", "Aggregated Pcr By Bunit Independent",
    "Aggregated Pcr By Bunit Shareholder", "Aggregated Pcr Independent",
    "Aggregated Pcr Shareholder", "Aggregated Policy Count Table", "Aggregated Positive Commission",
    "Aggregated Qualifier Pcr", "Amortisedmodalrepayment", "Amount By Bunit Brokerconsultant",
    "Amount By Bunit Independent", "Amount By Bunit Shareholder", "Annualaggregate",
    "Annualaggregatepercompany", "Annualcommissionpmtaggregate", "Annualfringebenefitamount",
    "Annualisedearnings", "Annualisedearningspercompany", "Annualpaymentamount",
    "Annualpmtaggregate", "Annual Target", "Aqc Code", "Aqc Type", "Balance", "Band Amount",
    "Band Max", "Band Max Ytd", "Band Pcr", "Band Rate", "Baserate Used List", "Bbf Group",
    "Bonus Percentage", "Bratlinknumber", "Bridgingfinanceaccountoutstandingbalance",
    "Bridgingfinanceearned", "Bridgingfinancepaidtodate", "Bulk Pcr Aggregate", "Calc Taxbasis",
    "Carallowancepercentage", "Casecountbonusdue", "Casecountbonusintermediateresult",
    "Casecountbonuspaidtodate", "Commissionamount", "Commission Balance Ind", "Commissiontypecode",
    "Comm Kind List", "Consultant Finance Account Intermediate Balance",
    "Contribution Increase Ind", "Conversionrate", "Corporate Factor Intermediate Result",
    "Cumulativemonths", "Currentfeinterestrate", "Currentpoolinterestrate",
    "Debitbalanceasofcurrentdate", "Dedicated Sbfc Consultant Type", "Description List", "Dfmmodel",
    null, "Earlydebitreason", "Earlydebitsindicator", "Employeetaxbasis",
    "Excludednetcategorylist", "Excludednetfromrelationshiplist", "Excludednettorelationshiplist",
    "Excludednettypelist", "Excludednonstandardpayetypelist", "Excludedpayetypelist",
    "Excludedstandardpayetypelist", "Excludedvatcategorylist", "Excludedvatfromrelationshiplist",
    "Excludedvattorelationshiplist", "Excludedvattypelist", "Factor List", "Fica Category",
    "Fica Category Effective Date", "Fica Certification End Date", "First Year Persistency Result",
    "Fixed Amount List", "Fixedinterestrate", "Fixedrepayment", "Fringebenefitrequesttypelist",
    "Fundcode", "Gross Policy Count", "Group Amount", "Group Incentive Paid Ytd",
    "Inactive Policycount List", "Incentive Earned Ytd", "Incentive Paid Ytd",
    "Includednetcategorylist", "Includednetfromrelationshiplist", "Includednettorelationshiplist",
    "Includednettypelist", "Includedvatcategorylist", "Includedvatfromrelationshiplist",
    "Includedvattorelationshiplist", "Includedvattypelist", "Infokind", "Info Kind Type",
    "Interestratedetermination", "Interestresult", "Is Lapse", "Lapse Suspense Account Balance",
    "Lapse Suspense Percentage", "Lengthofservice", "Life Amount", "Life Assured Name",
    "Life Incentive Paid Ytd", "Loandescription", "Primerate", "Sarsofficialrateofinterest",
    "Loaninterestrate", "Manageramount", "Manualsettlement", "Maximum Incentive Payable Annually",
    "Maximum Incentive Payable Monthly", "Maximummonths", "Maximum Office Allowance Due To Date",
    "Minimumpaymentamount", "Minimum Persistency", "Modalfrequency", "Monthlyaggregate",
    "Monthlycommissionpmtaggregate", "Monthlyfringebenefitamount", "Monthlypaymentamount",
    "Monthlypmtaggregate", "Monthly Salary", "Monthly Target", "Monthopenaccbalance",
    "Months Service Rendered", "Netamount", "Net Policy Count", "Newearlydebitsreason",
    "Newprimeratedifferential", "Nonstandardtaxpercentage", "Oldearlydebitsreason", "Paidamount",
    "Payeamount", "Payeamountpercompany", "Payepaidtodate", "Payepaidtodatepercompany",
    "Payetaxperiodtodate", "Paymentreference", "Paymentrequestnumber", "Paymentstatuscode",
    "Paymentstatusdescription", "Pbsdue", "Pbsintermediateresult", "Pbspaidtodate", "Pbsvalamount",
    "Pcrcode", "Percentage Of Target Met", "Persistency", "Persistency Adjustment Factor",
    "Persistency Adjustment Percentage", "Persistency Based Pb Amount Due",
    "Persistency Based Pb Factor", "Persistency Rator Result", "Persistency Result",
    "Petrol Allowance Due", "Petrol Allowance Paidtodate",
    "Policy Count Adjustment Factor Intermediate Results", "Preauthorisationlimitamount",
    "Preauthorisationlimitcategory", "Premiums Received Count", "Previous Quarter Shortfall",
    "Loaneffectivedate", "Primeratedifferential", "Production Overrider Paid To Date",
    "Promotional Item Allowance Paidtodate", "Promotional Item Due", "Rate Per Mille",
    "Template", "Rate Per Mille By Bunit Independent",
    "Rate Per Mille By Bunit Shareholder", "Rate Used List", "Recruitment Overrider Result",
    "Repaymentamountdetermination", "Reporting Sa Id", "Requestedamount", "Requesteddate",
    "Retirementfundingaccountentrylist", "Retirementfundingproductreferencelist",
    "Rule Result Ignore Negative", "Rule Result Is Eligable", "Loanenddate",
    "Sec Allowance Amount Earned", "Sec Allowance Band 1 Amount", "Sec Allowance Band 1 Pcr",
    "Sec Allowance Band 1 Rate Per Mille", "Sec Allowance Band 2 Amount",
    "Sec Allowance Band 2 Pcr", "Sec Allowance Band 2 Rate Per Mille",
    "Sec Allowance Band 3 Amount", "Sec Allowance Band 3 Pcr",
    "Sec Allowance Band 3 Rate Per Mille", "Sec Allowance Bonus Amount",
    "Sec Allowance Bonus Percentage", "Sec Allowance Message", "Sec Allow Earning Band Amount",
    "Second Year Persistency Result", "Settledate", "Sourceaccountoid", "Sourceaccounttype",
    "Sti Referralfee Maxrate", "Sti Servicefee Maxrate", "Targetaccountoid",
    "Targeted Wastage Factor", "Term", "Titular Level", "Total Active Policy Count",
    "Total Inactive Policy Count", "Total Incentive Amount", "Transcode", "Transferdescription",
    "Type", "Validation Factor", "Validation Production Standard", "Validation Standard Shortfall",
    "Years Of Service", "PAYE Limit Refund",
    // 457 to 521: codes of no kind; 522 as the DPE values query reads it
    null, null, null, null, null, null, null, null, null, null, null, null, null,
    null, null, null, null, null, null, null, null, null, null, null, null, null,
    null, null, null, null, null, null, null, null, null, null, null, null, null,
    null, null, null, null, null, null, null, null, null, null, null, null, null,
    null, null, null, null, null, null, null, null, null, null, null, null, null,
    "Dpe Rator",
    "HasMedicalAidTaxCredits", "MedicalAidTaxableFringeBenefit", "EmployerContributions",
    "TotalRetirementContributions", "PaySchedDoNotPay", "PaySchedRequester", "PaySchedComments",
    "PaySchedComment", "PreIssueStatus", "MaxUpfrontCommPercent"
    };

    /**
     * Static initializers run in textual order, so every int field and descriptions are already
     * set when these instances are built. Moving descriptions or an int field below this point
     * would leave it null or 0 while these constructors run. Each instance takes the value its int
     * field held at that moment.
     */
    public static PropertyKindEnumeration ALL = new PropertyKindEnumeration(_ALL);
    public static PropertyKindEnumeration ACCOUNTBALANCES = new PropertyKindEnumeration(_ACCOUNTBALANCES);
    public static PropertyKindEnumeration ADDITIONALTAXCREDITDUE = new PropertyKindEnumeration(_ADDITIONALTAXCREDITDUE);
    public static PropertyKindEnumeration ADDITIONALTAXCREDITTODATEDUE = new PropertyKindEnumeration(_ADDITIONALTAXCREDITTODATEDUE);
    public static PropertyKindEnumeration ADDITIONALTAXCREDITTODATEENTITLED = new PropertyKindEnumeration(_ADDITIONALTAXCREDITTODATEENTITLED);
    public static PropertyKindEnumeration ADMINISTRATIONALLOWANCEDUE = new PropertyKindEnumeration(_ADMINISTRATIONALLOWANCEDUE);
    public static PropertyKindEnumeration ADVANCEDPRACTICESHAREPERCENTAGE = new PropertyKindEnumeration(_ADVANCEDPRACTICESHAREPERCENTAGE);
    public static PropertyKindEnumeration ADVISORQUALITYCODE = new PropertyKindEnumeration(_ADVISORQUALITYCODE);
    public static PropertyKindEnumeration ADVPRACTICEMANAGERAGMTLIST = new PropertyKindEnumeration(_ADVPRACTICEMANAGERAGMTLIST);
    public static PropertyKindEnumeration ADVPRACTICEMANAGERSHAREAMOUNTLIST = new PropertyKindEnumeration(_ADVPRACTICEMANAGERSHAREAMOUNTLIST);
    public static PropertyKindEnumeration ADVPRACTICEMEMBERACCOUNTBALANCELIST = new PropertyKindEnumeration(_ADVPRACTICEMEMBERACCOUNTBALANCELIST);
    public static PropertyKindEnumeration ADVPRACTICEMEMBERAGMTLIST = new PropertyKindEnumeration(_ADVPRACTICEMEMBERAGMTLIST);
    public static PropertyKindEnumeration ADVPRACTICENAME = new PropertyKindEnumeration(_ADVPRACTICENAME);
    public static PropertyKindEnumeration ADVPRACTICENUMBER = new PropertyKindEnumeration(_ADVPRACTICENUMBER);
    public static PropertyKindEnumeration ADVPRACTICESHAREPERCENTAGELIST = new PropertyKindEnumeration(_ADVPRACTICESHAREPERCENTAGELIST);
    public static PropertyKindEnumeration AGENCYPOOLDRAWOPTION = new PropertyKindEnumeration(_AGENCYPOOLDRAWOPTION);
    public static PropertyKindEnumeration AGENCYPOOLDRAWREQUESTEDAMOUNT = new PropertyKindEnumeration(_AGENCYPOOLDRAWREQUESTEDAMOUNT);
    public static PropertyKindEnumeration AGENCYPOOLDRAWSELECTEDPERCENTAGE = new PropertyKindEnumeration(_AGENCYPOOLDRAWSELECTEDPERCENTAGE);
    public static PropertyKindEnumeration AGENCYPOOLRATEUSED = new PropertyKindEnumeration(_AGENCYPOOLRATEUSED);
    public static PropertyKindEnumeration AGGREGATEDNORMALPCR = new PropertyKindEnumeration(_AGGREGATEDNORMALPCR);
    public static PropertyKindEnumeration AGGREGATEDPRIMARYMEASURE = new PropertyKindEnumeration(_AGGREGATEDPRIMARYMEASURE);
    public static PropertyKindEnumeration AGGREGATEDPRIMARYMEASUREPERCATEGORY = new PropertyKindEnumeration(_AGGREGATEDPRIMARYMEASUREPERCATEGORY);
    public static PropertyKindEnumeration AGREEMENTNUMBER = new PropertyKindEnumeration(_AGREEMENTNUMBER);
    public static PropertyKindEnumeration AGREEMENTSTATUSPERLIBERTYMONTH = new PropertyKindEnumeration(_AGREEMENTSTATUSPERLIBERTYMONTH);
    public static PropertyKindEnumeration AGREEMENTSTATUSREASONPERLIBERTYMONTH = new PropertyKindEnumeration(_AGREEMENTSTATUSREASONPERLIBERTYMONTH);
    public static PropertyKindEnumeration ALLOCATEDAMOUNT = new PropertyKindEnumeration(_ALLOCATEDAMOUNT);
    public static PropertyKindEnumeration AMOUNT = new PropertyKindEnumeration(_AMOUNT);
    public static PropertyKindEnumeration ANNUALPENSIONABLEEARNINGS = new PropertyKindEnumeration(_ANNUALPENSIONABLEEARNINGS);
    public static PropertyKindEnumeration ANNUALPENSIONABLEEARNINGSSNAPSHOT = new PropertyKindEnumeration(_ANNUALPENSIONABLEEARNINGSSNAPSHOT);
    public static PropertyKindEnumeration APPLICABLEPRODUCTSVERSIONIDUSED = new PropertyKindEnumeration(_APPLICABLEPRODUCTSVERSIONIDUSED);
    public static PropertyKindEnumeration AQCGROUPIDS = new PropertyKindEnumeration(_AQCGROUPIDS);
    public static PropertyKindEnumeration AQCINDEX = new PropertyKindEnumeration(_AQCINDEX);
    public static PropertyKindEnumeration AQCSCORES = new PropertyKindEnumeration(_AQCSCORES);
    public static PropertyKindEnumeration AQCTYPEIDS = new PropertyKindEnumeration(_AQCTYPEIDS);
    public static PropertyKindEnumeration ASSOCIATEDAGREEMENTDISTRIBUTIONFACTOR = new PropertyKindEnumeration(_ASSOCIATEDAGREEMENTDISTRIBUTIONFACTOR);
    public static PropertyKindEnumeration AUMMANAGERFEEPAYABLE = new PropertyKindEnumeration(_AUMMANAGERFEEPAYABLE);
    public static PropertyKindEnumeration AUMRATE = new PropertyKindEnumeration(_AUMRATE);
    public static PropertyKindEnumeration BATCHID = new PropertyKindEnumeration(_BATCHID);
    public static PropertyKindEnumeration BENEFICIARYNAME = new PropertyKindEnumeration(_BENEFICIARYNAME);
    public static PropertyKindEnumeration BENEFITGROUP = new PropertyKindEnumeration(_BENEFITGROUP);
    public static PropertyKindEnumeration BENEFITPERCENTAGE = new PropertyKindEnumeration(_BENEFITPERCENTAGE);
    public static PropertyKindEnumeration BENEFITTYPE = new PropertyKindEnumeration(_BENEFITTYPE);
    public static PropertyKindEnumeration BENEFITTYPENAMES = new PropertyKindEnumeration(_BENEFITTYPENAMES);
    public static PropertyKindEnumeration BONDPERCENTAGE = new PropertyKindEnumeration(_BONDPERCENTAGE);
    public static PropertyKindEnumeration BUSINESSUNIT = new PropertyKindEnumeration(_BUSINESSUNIT);
    public static PropertyKindEnumeration CALCULATEDPRODUCTIONCLUBSTATUS = new PropertyKindEnumeration(_CALCULATEDPRODUCTIONCLUBSTATUS);
    public static PropertyKindEnumeration CALCULATIONPERIODENDDATE = new PropertyKindEnumeration(_CALCULATIONPERIODENDDATE);
    public static PropertyKindEnumeration CALCULATIONPERIODSTARTDATE = new PropertyKindEnumeration(_CALCULATIONPERIODSTARTDATE);
    public static PropertyKindEnumeration CATEGORYPERCENTAGE = new PropertyKindEnumeration(_CATEGORYPERCENTAGE);
    public static PropertyKindEnumeration CLOSEAGENCYPOOLIND = new PropertyKindEnumeration(_CLOSEAGENCYPOOLIND);
    public static PropertyKindEnumeration COMMENT = new PropertyKindEnumeration(_COMMENT);
    public static PropertyKindEnumeration COMMISSIONBALANCEINDICATOR = new PropertyKindEnumeration(_COMMISSIONBALANCEINDICATOR);
    public static PropertyKindEnumeration COMMISSIONDISCOUNTFACTOR = new PropertyKindEnumeration(_COMMISSIONDISCOUNTFACTOR);
    public static PropertyKindEnumeration COMMISSIONFREQUENCY = new PropertyKindEnumeration(_COMMISSIONFREQUENCY);
    public static PropertyKindEnumeration COMMISSIONKIND = new PropertyKindEnumeration(_COMMISSIONKIND);
    public static PropertyKindEnumeration COMMISSIONTERM = new PropertyKindEnumeration(_COMMISSIONTERM);
    public static PropertyKindEnumeration COMPASSMOVEMENTTRANSACTIONCODE = new PropertyKindEnumeration(_COMPASSMOVEMENTTRANSACTIONCODE);
    public static PropertyKindEnumeration COMPASSTRANSACTIONCODE = new PropertyKindEnumeration(_COMPASSTRANSACTIONCODE);
    public static PropertyKindEnumeration CONSULTANTFINANCEADVANCEENDDATE = new PropertyKindEnumeration(_CONSULTANTFINANCEADVANCEENDDATE);
    public static PropertyKindEnumeration CONTRIBUTIONINCREASEINDICATOR = new PropertyKindEnumeration(_CONTRIBUTIONINCREASEINDICATOR);
    public static PropertyKindEnumeration DATE_OF_BIRTH = new PropertyKindEnumeration(_DATE_OF_BIRTH);
    public static PropertyKindEnumeration DERIVEDAGENCYPOOLDRAWRATE = new PropertyKindEnumeration(_DERIVEDAGENCYPOOLDRAWRATE);
    public static PropertyKindEnumeration DERIVEDINTOAGENCYPOOLRATE = new PropertyKindEnumeration(_DERIVEDINTOAGENCYPOOLRATE);
    public static PropertyKindEnumeration DESCRIPTION = new PropertyKindEnumeration(_DESCRIPTION);
    public static PropertyKindEnumeration DIRECTIVE_EFFECTIVE_STARTDATE = new PropertyKindEnumeration(_DIRECTIVE_EFFECTIVE_STARTDATE);
    public static PropertyKindEnumeration DIRECTIVE_LIMIT_ANNUAL_PAYMENT_AMOUNT = new PropertyKindEnumeration(_DIRECTIVE_LIMIT_ANNUAL_PAYMENT_AMOUNT);
    public static PropertyKindEnumeration DIRECTIVE_LIMIT_MONTHLY_PAYMENT_AMOUNT = new PropertyKindEnumeration(_DIRECTIVE_LIMIT_MONTHLY_PAYMENT_AMOUNT);
    public static PropertyKindEnumeration DIRECTIVE_LIMIT_PAYE_AMOUNT = new PropertyKindEnumeration(_DIRECTIVE_LIMIT_PAYE_AMOUNT);
    public static PropertyKindEnumeration DIRECTIVE_LIMIT_PAYE_REQUESTOID = new PropertyKindEnumeration(_DIRECTIVE_LIMIT_PAYE_REQUESTOID);
    public static PropertyKindEnumeration DIRECTMANPOWER = new PropertyKindEnumeration(_DIRECTMANPOWER);
    public static PropertyKindEnumeration DISABILITYINDICATOR = new PropertyKindEnumeration(_DISABILITYINDICATOR);
    public static PropertyKindEnumeration DISTRIBUTIONFACTOR = new PropertyKindEnumeration(_DISTRIBUTIONFACTOR);
    public static PropertyKindEnumeration DISTRIBUTIONKIND = new PropertyKindEnumeration(_DISTRIBUTIONKIND);
    public static PropertyKindEnumeration DONOTPAYINDICATOR = new PropertyKindEnumeration(_DONOTPAYINDICATOR);
    public static PropertyKindEnumeration DPELIFEASSUREDNAME = new PropertyKindEnumeration(_DPELIFEASSUREDNAME);
    public static PropertyKindEnumeration DPETYPE = new PropertyKindEnumeration(_DPETYPE);
    public static PropertyKindEnumeration EARNINGTYPE = new PropertyKindEnumeration(_EARNINGTYPE);
    public static PropertyKindEnumeration EFFECTIVEINTOAGENCYPOOLRATE = new PropertyKindEnumeration(_EFFECTIVEINTOAGENCYPOOLRATE);
    public static PropertyKindEnumeration ENDDATE = new PropertyKindEnumeration(_ENDDATE);
    public static PropertyKindEnumeration ENHANCEMENTFACTOR = new PropertyKindEnumeration(_ENHANCEMENTFACTOR);
    public static PropertyKindEnumeration ENTREPRENEURMANAGEMENTFEEDUE = new PropertyKindEnumeration(_ENTREPRENEURMANAGEMENTFEEDUE);
    public static PropertyKindEnumeration ENTREPRENEURMANAGEMENTFEEPAYABLE = new PropertyKindEnumeration(_ENTREPRENEURMANAGEMENTFEEPAYABLE);
    public static PropertyKindEnumeration ENTRYREFERENCE = new PropertyKindEnumeration(_ENTRYREFERENCE);
    public static PropertyKindEnumeration ESTABLISHALLOWANCEEARNED = new PropertyKindEnumeration(_ESTABLISHALLOWANCEEARNED);
    public static PropertyKindEnumeration ESTABLISHALLOWANCEOUTSTANDINGBALANCE = new PropertyKindEnumeration(_ESTABLISHALLOWANCEOUTSTANDINGBALANCE);
    public static PropertyKindEnumeration ESTABLISHALLOWANCEPAIDTODATE = new PropertyKindEnumeration(_ESTABLISHALLOWANCEPAIDTODATE);
    public static PropertyKindEnumeration EXECUTEDTIMESTAMP = new PropertyKindEnumeration(_EXECUTEDTIMESTAMP);
    public static PropertyKindEnumeration FAISLICENCENEWSTATUSCODE = new PropertyKindEnumeration(_FAISLICENCENEWSTATUSCODE);
    public static PropertyKindEnumeration FREQUENCY = new PropertyKindEnumeration(_FREQUENCY);
    public static PropertyKindEnumeration GLCOMPANYCODE = new PropertyKindEnumeration(_GLCOMPANYCODE);
    public static PropertyKindEnumeration GROWTHPENSIONINDICATOR = new PropertyKindEnumeration(_GROWTHPENSIONINDICATOR);
    public static PropertyKindEnumeration GUARANTEEDMINIMUMEARNING = new PropertyKindEnumeration(_GUARANTEEDMINIMUMEARNING);
    public static PropertyKindEnumeration GUARANTEESELECTED = new PropertyKindEnumeration(_GUARANTEESELECTED);
    public static PropertyKindEnumeration GUARDBANKFUNDCODE = new PropertyKindEnumeration(_GUARDBANKFUNDCODE);
    public static PropertyKindEnumeration HASAPPROVEDGROUPLIFEBENEFIT = new PropertyKindEnumeration(_HASAPPROVEDGROUPLIFEBENEFIT);
    public static PropertyKindEnumeration HASDREADDISEASEBENEFIT = new PropertyKindEnumeration(_HASDREADDISEASEBENEFIT);
    public static PropertyKindEnumeration HASFAMILYBENEFIT = new PropertyKindEnumeration(_HASFAMILYBENEFIT);
    public static PropertyKindEnumeration HASGROUPLIFEBENEFIT = new PropertyKindEnumeration(_HASGROUPLIFEBENEFIT);
    public static PropertyKindEnumeration HASIPPDISABILITYBENEFIT = new PropertyKindEnumeration(_HASIPPDISABILITYBENEFIT);
    public static PropertyKindEnumeration HASIPPPLUSDISABILITYBENEFIT = new PropertyKindEnumeration(_HASIPPPLUSDISABILITYBENEFIT);
    public static PropertyKindEnumeration HASMEDICALPERLIBERTYMONTH = new PropertyKindEnumeration(_HASMEDICALPERLIBERTYMONTH);
    public static PropertyKindEnumeration HASSPOUSEDEATHBENEFIT = new PropertyKindEnumeration(_HASSPOUSEDEATHBENEFIT);
    public static PropertyKindEnumeration HASUNAPPROVEDGROUPLIFEBENEFIT = new PropertyKindEnumeration(_HASUNAPPROVEDGROUPLIFEBENEFIT);
    public static PropertyKindEnumeration IDENTITYNUMBER = new PropertyKindEnumeration(_IDENTITYNUMBER);
    public static PropertyKindEnumeration INCENTIVEPAIDTODATE = new PropertyKindEnumeration(_INCENTIVEPAIDTODATE);
    public static PropertyKindEnumeration INTOPOOL = new PropertyKindEnumeration(_INTOPOOL);
    public static PropertyKindEnumeration INVESTMENTSOURCE = new PropertyKindEnumeration(_INVESTMENTSOURCE);
    public static PropertyKindEnumeration ISFIXEDICOMEADVISER = new PropertyKindEnumeration(_ISFIXEDICOMEADVISER);
    public static PropertyKindEnumeration ISONEPERCENTBONDMEMBER = new PropertyKindEnumeration(_ISONEPERCENTBONDMEMBER);
    public static PropertyKindEnumeration ISPBSADVISER = new PropertyKindEnumeration(_ISPBSADVISER);
    public static PropertyKindEnumeration ISPROVIDENTFUNDMEMBER = new PropertyKindEnumeration(_ISPROVIDENTFUNDMEMBER);
    public static PropertyKindEnumeration IT88AMOUNT = new PropertyKindEnumeration(_IT88AMOUNT);
    public static PropertyKindEnumeration LABOURBROKER = new PropertyKindEnumeration(_LABOURBROKER);
    public static PropertyKindEnumeration LEGACYE2000MANAGEMENTFEERECOVERIESDUE = new PropertyKindEnumeration(_LEGACYE2000MANAGEMENTFEERECOVERIESDUE);
    public static PropertyKindEnumeration LEGACYE2000MANAGEMENTFEERECOVERIESPAYABLE = new PropertyKindEnumeration(_LEGACYE2000MANAGEMENTFEERECOVERIESPAYABLE);
    public static PropertyKindEnumeration LEGACYMANAGEMENTFEEDUE = new PropertyKindEnumeration(_LEGACYMANAGEMENTFEEDUE);
    public static PropertyKindEnumeration LEGACYMANAGEMENTFEEPAYABLE = new PropertyKindEnumeration(_LEGACYMANAGEMENTFEEPAYABLE);
    public static PropertyKindEnumeration LEGACYMANAGEMENTFEERECOVERIESDUE = new PropertyKindEnumeration(_LEGACYMANAGEMENTFEERECOVERIESDUE);
    public static PropertyKindEnumeration LEGACYMANAGEMENTFEERECOVERIESPAYABLE = new PropertyKindEnumeration(_LEGACYMANAGEMENTFEERECOVERIESPAYABLE);
    public static PropertyKindEnumeration LIBERTYTENURE = new PropertyKindEnumeration(_LIBERTYTENURE);
    public static PropertyKindEnumeration LINENUMBER = new PropertyKindEnumeration(_LINENUMBER);
    public static PropertyKindEnumeration MAINTAINTHIRTEENDIGITCONSCODE = new PropertyKindEnumeration(_MAINTAINTHIRTEENDIGITCONSCODE);
    public static PropertyKindEnumeration MANPOWER = new PropertyKindEnumeration(_MANPOWER);
    public static PropertyKindEnumeration MANUALPRODUCTIONCLUBSTATUS = new PropertyKindEnumeration(_MANUALPRODUCTIONCLUBSTATUS);
    public static PropertyKindEnumeration MAXIMUMCOMMISSIONTERM = new PropertyKindEnumeration(_MAXIMUMCOMMISSIONTERM);
    public static PropertyKindEnumeration MEDICALAIDADDITIONALCHARGE = new PropertyKindEnumeration(_MEDICALAIDADDITIONALCHARGE);
    public static PropertyKindEnumeration MEDICALAIDNUMBER = new PropertyKindEnumeration(_MEDICALAIDNUMBER);
    public static PropertyKindEnumeration MEDICALAIDPRIMARYMEMBERRATE = new PropertyKindEnumeration(_MEDICALAIDPRIMARYMEMBERRATE);
    public static PropertyKindEnumeration MEDICALAIDPRINCIPALMEMBER = new PropertyKindEnumeration(_MEDICALAIDPRINCIPALMEMBER);
    public static PropertyKindEnumeration MEDICALAIDSECONDARYMEMBERRATE = new PropertyKindEnumeration(_MEDICALAIDSECONDARYMEMBERRATE);
    public static PropertyKindEnumeration MEDICALCONTRIBUTIONSPERMONTH = new PropertyKindEnumeration(_MEDICALCONTRIBUTIONSPERMONTH);
    public static PropertyKindEnumeration MINIMUMANNUALPENSIONABLEEARNINGSFORPROVIDENTFUND = new PropertyKindEnumeration(_MINIMUMANNUALPENSIONABLEEARNINGSFORPROVIDENTFUND);
    public static PropertyKindEnumeration MONTHLYGUARANTEEDAMOUNT = new PropertyKindEnumeration(_MONTHLYGUARANTEEDAMOUNT);
    public static PropertyKindEnumeration MONTHLYPENSIONABLEEARNINGS = new PropertyKindEnumeration(_MONTHLYPENSIONABLEEARNINGS);
    public static PropertyKindEnumeration MONTHLYTAXCREDITDUE = new PropertyKindEnumeration(_MONTHLYTAXCREDITDUE);
    public static PropertyKindEnumeration MONTHLYTAXCREDITENTITLEMENT = new PropertyKindEnumeration(_MONTHLYTAXCREDITENTITLEMENT);
    public static PropertyKindEnumeration MOVEMENTCODE = new PropertyKindEnumeration(_MOVEMENTCODE);
    public static PropertyKindEnumeration MOVEMENTEFFECTIVEDATE = new PropertyKindEnumeration(_MOVEMENTEFFECTIVEDATE);
    public static PropertyKindEnumeration NUMBEROFDEPENDANTS = new PropertyKindEnumeration(_NUMBEROFDEPENDANTS);
    public static PropertyKindEnumeration NUMBEROFDEPENDANTSPERMONTH = new PropertyKindEnumeration(_NUMBEROFDEPENDANTSPERMONTH);
    public static PropertyKindEnumeration NUMBEROFMONTHS = new PropertyKindEnumeration(_NUMBEROFMONTHS);
    public static PropertyKindEnumeration ONEPERCENTBONDMEMBEREARNINGAMOUNT = new PropertyKindEnumeration(_ONEPERCENTBONDMEMBEREARNINGAMOUNT);
    public static PropertyKindEnumeration ONEPERCENTBONDMEMBERSNAPSHOT = new PropertyKindEnumeration(_ONEPERCENTBONDMEMBERSNAPSHOT);
    public static PropertyKindEnumeration ORIGINALAMOUNT = new PropertyKindEnumeration(_ORIGINALAMOUNT);
    public static PropertyKindEnumeration OVERRIDEINTOAGENCYPOOLRATE = new PropertyKindEnumeration(_OVERRIDEINTOAGENCYPOOLRATE);
    public static PropertyKindEnumeration OVERRIDEVARIABLEPERCENTAGE = new PropertyKindEnumeration(_OVERRIDEVARIABLEPERCENTAGE);
    public static PropertyKindEnumeration PAYCASECOUNTBONUS = new PropertyKindEnumeration(_PAYCASECOUNTBONUS);
    public static PropertyKindEnumeration PAYETAXPERIODTODATEPERCOMPANY = new PropertyKindEnumeration(_PAYETAXPERIODTODATEPERCOMPANY);
    public static PropertyKindEnumeration PERSONALSERVICESCOMPANY = new PropertyKindEnumeration(_PERSONALSERVICESCOMPANY);
    public static PropertyKindEnumeration PERSONALSERVICESTRUST = new PropertyKindEnumeration(_PERSONALSERVICESTRUST);
    public static PropertyKindEnumeration PFOVERRIDEENDDATE = new PropertyKindEnumeration(_PFOVERRIDEENDDATE);
    public static PropertyKindEnumeration PFOVERRIDERATE = new PropertyKindEnumeration(_PFOVERRIDERATE);
    public static PropertyKindEnumeration POLICYINFORCEINDICATOR = new PropertyKindEnumeration(_POLICYINFORCEINDICATOR);
    public static PropertyKindEnumeration POLICYREFERENCE = new PropertyKindEnumeration(_POLICYREFERENCE);
    public static PropertyKindEnumeration POLICYSTARTDATE = new PropertyKindEnumeration(_POLICYSTARTDATE);
    public static PropertyKindEnumeration POOLINTERESTRATE = new PropertyKindEnumeration(_POOLINTERESTRATE);
    public static PropertyKindEnumeration PRACTICEFEEDUE = new PropertyKindEnumeration(_PRACTICEFEEDUE);
    public static PropertyKindEnumeration PRACTICEFEEPAYABLE = new PropertyKindEnumeration(_PRACTICEFEEPAYABLE);
    public static PropertyKindEnumeration PREMIUMFREQUENCY = new PropertyKindEnumeration(_PREMIUMFREQUENCY);
    public static PropertyKindEnumeration PRIMARYDEPENDANTS = new PropertyKindEnumeration(_PRIMARYDEPENDANTS);
    public static PropertyKindEnumeration PRODUCTIONCLUBSTATUSID = new PropertyKindEnumeration(_PRODUCTIONCLUBSTATUSID);
    public static PropertyKindEnumeration PRODUCTIONCLUBSTATUSSNAPSHOT = new PropertyKindEnumeration(_PRODUCTIONCLUBSTATUSSNAPSHOT);
    public static PropertyKindEnumeration PRODUCTREFERENCE = new PropertyKindEnumeration(_PRODUCTREFERENCE);
    public static PropertyKindEnumeration PROVIDENTFUNDCONTRIBUTIONAMOUNT = new PropertyKindEnumeration(_PROVIDENTFUNDCONTRIBUTIONAMOUNT);
    public static PropertyKindEnumeration PROVIDENTFUNDCONTRIBUTIONRATE = new PropertyKindEnumeration(_PROVIDENTFUNDCONTRIBUTIONRATE);
    public static PropertyKindEnumeration PROVIDENTFUNDCONTRIBUTIONSCONTRADUE = new PropertyKindEnumeration(_PROVIDENTFUNDCONTRIBUTIONSCONTRADUE);
    public static PropertyKindEnumeration PROVIDENTFUNDCONTRIBUTIONSCONTRATODATEENTITLEMENT = new PropertyKindEnumeration(_PROVIDENTFUNDCONTRIBUTIONSCONTRATODATEENTITLEMENT);
    public static PropertyKindEnumeration PROVIDENTFUNDCONTRIBUTIONSCONTRATODATEPAID = new PropertyKindEnumeration(_PROVIDENTFUNDCONTRIBUTIONSCONTRATODATEPAID);
    public static PropertyKindEnumeration PROVIDENTFUNDCONTRIBUTIONSMEMBERTAXYEARTODATE = new PropertyKindEnumeration(_PROVIDENTFUNDCONTRIBUTIONSMEMBERTAXYEARTODATE);
    public static PropertyKindEnumeration PROVIDENTFUNDCONTRIBUTIONSTAXYEARTODATE = new PropertyKindEnumeration(_PROVIDENTFUNDCONTRIBUTIONSTAXYEARTODATE);
    public static PropertyKindEnumeration PROVIDENTFUNDTOTALTAXABLEEARNINGSYEARTODATE = new PropertyKindEnumeration(_PROVIDENTFUNDTOTALTAXABLEEARNINGSYEARTODATE);
    public static PropertyKindEnumeration QUALIFIERTABLE = new PropertyKindEnumeration(_QUALIFIERTABLE);
    public static PropertyKindEnumeration RATEPERMILLEUSED = new PropertyKindEnumeration(_RATEPERMILLEUSED);
    public static PropertyKindEnumeration RATEUSED = new PropertyKindEnumeration(_RATEUSED);
    public static PropertyKindEnumeration RELATIONSHIP = new PropertyKindEnumeration(_RELATIONSHIP);
    public static PropertyKindEnumeration RETIREDINDICATOR = new PropertyKindEnumeration(_RETIREDINDICATOR);
    public static PropertyKindEnumeration RISKAQCGROUP = new PropertyKindEnumeration(_RISKAQCGROUP);
    public static PropertyKindEnumeration RISKAQCGROUPID = new PropertyKindEnumeration(_RISKAQCGROUPID);
    public static PropertyKindEnumeration RISKAQCVALUE = new PropertyKindEnumeration(_RISKAQCVALUE);
    public static PropertyKindEnumeration RISKBENEFITAMOUNT = new PropertyKindEnumeration(_RISKBENEFITAMOUNT);
    public static PropertyKindEnumeration RISKBENEFITBASE = new PropertyKindEnumeration(_RISKBENEFITBASE);
    public static PropertyKindEnumeration RISKBENEFITPREMIUM = new PropertyKindEnumeration(_RISKBENEFITPREMIUM);
    public static PropertyKindEnumeration RISKBENEFITPROPERTYKIND = new PropertyKindEnumeration(_RISKBENEFITPROPERTYKIND);
    public static PropertyKindEnumeration RISKBENEFITRATE = new PropertyKindEnumeration(_RISKBENEFITRATE);
    public static PropertyKindEnumeration SALESCATEGORY = new PropertyKindEnumeration(_SALESCATEGORY);
    public static PropertyKindEnumeration SECONDARYDEPENDANTS = new PropertyKindEnumeration(_SECONDARYDEPENDANTS);
    public static PropertyKindEnumeration SECONDARYENTRYREFERENCE = new PropertyKindEnumeration(_SECONDARYENTRYREFERENCE);
    public static PropertyKindEnumeration SERVICERENDEREDINTERMEDIATERESULT = new PropertyKindEnumeration(_SERVICERENDEREDINTERMEDIATERESULT);
    public static PropertyKindEnumeration SETTLEFLAG = new PropertyKindEnumeration(_SETTLEFLAG);
    public static PropertyKindEnumeration SOURCESYSTEMREFERENCE = new PropertyKindEnumeration(_SOURCESYSTEMREFERENCE);
    public static PropertyKindEnumeration STARTDATE = new PropertyKindEnumeration(_STARTDATE);
    public static PropertyKindEnumeration STATUS = new PropertyKindEnumeration(_STATUS);
    public static PropertyKindEnumeration STATUSREASON = new PropertyKindEnumeration(_STATUSREASON);
    public static PropertyKindEnumeration STOPAGENCYPOOLTRANSFERCOMMENT = new PropertyKindEnumeration(_STOPAGENCYPOOLTRANSFERCOMMENT);
    public static PropertyKindEnumeration STOPAGENCYPOOLTRANSFERIND = new PropertyKindEnumeration(_STOPAGENCYPOOLTRANSFERIND);
    public static PropertyKindEnumeration STOPPAYMENT = new PropertyKindEnumeration(_STOPPAYMENT);
    public static PropertyKindEnumeration STOPSTATEMENTDISTRIBUTION = new PropertyKindEnumeration(_STOPSTATEMENTDISTRIBUTION);
    public static PropertyKindEnumeration SUBSTATUS = new PropertyKindEnumeration(_SUBSTATUS);
    public static PropertyKindEnumeration SURPLUSORSHORTFALLAMOUNT = new PropertyKindEnumeration(_SURPLUSORSHORTFALLAMOUNT);
    public static PropertyKindEnumeration TARGETACCOUNTTYPE = new PropertyKindEnumeration(_TARGETACCOUNTTYPE);
    public static PropertyKindEnumeration TAXAMOUNT = new PropertyKindEnumeration(_TAXAMOUNT);
    public static PropertyKindEnumeration TAXCREDITTODATEDUE = new PropertyKindEnumeration(_TAXCREDITTODATEDUE);
    public static PropertyKindEnumeration TAXCREDITTODATEENTITLEMENT = new PropertyKindEnumeration(_TAXCREDITTODATEENTITLEMENT);
    public static PropertyKindEnumeration TAXMONTHDATES = new PropertyKindEnumeration(_TAXMONTHDATES);
    public static PropertyKindEnumeration TAXPERIODSTARTDATE = new PropertyKindEnumeration(_TAXPERIODSTARTDATE);
    /**
     * Built from 408, so its name is the "Template" entry at index 408, even though it is declared
     * among codes in the 200s.
     */
    public static PropertyKindEnumeration TEMPLATE = new PropertyKindEnumeration(_TEMPLATE);
    public static PropertyKindEnumeration TEMPLATEDISTRIBUTIONFACTOR = new PropertyKindEnumeration(_TEMPLATEDISTRIBUTIONFACTOR);
    public static PropertyKindEnumeration TERMINATEDAGREEMENTS = new PropertyKindEnumeration(_TERMINATEDAGREEMENTS);
    public static PropertyKindEnumeration THIRTEENDIGITCONSCODE = new PropertyKindEnumeration(_THIRTEENDIGITCONSCODE);
    public static PropertyKindEnumeration TOPUPTYPE = new PropertyKindEnumeration(_TOPUPTYPE);
    public static PropertyKindEnumeration TOTALAMOUNT = new PropertyKindEnumeration(_TOTALAMOUNT);
    public static PropertyKindEnumeration TOTALCONTRIBUTIONS = new PropertyKindEnumeration(_TOTALCONTRIBUTIONS);
    public static PropertyKindEnumeration TOTALINCENTIVEEARNED = new PropertyKindEnumeration(_TOTALINCENTIVEEARNED);
    public static PropertyKindEnumeration TOTALPOOLTRANSFERAMOUNT = new PropertyKindEnumeration(_TOTALPOOLTRANSFERAMOUNT);
    public static PropertyKindEnumeration TRANSFERAGENCYPOOLBALANCEIND = new PropertyKindEnumeration(_TRANSFERAGENCYPOOLBALANCEIND);
    public static PropertyKindEnumeration UPFRONTCOMMISSIONPERCENTAGE = new PropertyKindEnumeration(_UPFRONTCOMMISSIONPERCENTAGE);
    public static PropertyKindEnumeration UPLOADDATE = new PropertyKindEnumeration(_UPLOADDATE);
    public static PropertyKindEnumeration WORKFLOWNUMBER = new PropertyKindEnumeration(_WORKFLOWNUMBER);
    public static PropertyKindEnumeration ACTIVE_POLICYCOUNT_LIST = new PropertyKindEnumeration(_ACTIVE_POLICYCOUNT_LIST);
    public static PropertyKindEnumeration ACTIVE_POLICY_MONTHS = new PropertyKindEnumeration(_ACTIVE_POLICY_MONTHS);
    public static PropertyKindEnumeration ADDITIONAL_PRODUCTION_OVERRIDER_AMOUNT = new PropertyKindEnumeration(_ADDITIONAL_PRODUCTION_OVERRIDER_AMOUNT);
    public static PropertyKindEnumeration ADDITIONAL_PRODUCTION_OVERRIDER_PAID_TD = new PropertyKindEnumeration(_ADDITIONAL_PRODUCTION_OVERRIDER_PAID_TD);
    public static PropertyKindEnumeration ADDITIONALREBATEANDTHRESHOLDAGE = new PropertyKindEnumeration(_ADDITIONALREBATEANDTHRESHOLDAGE);
    public static PropertyKindEnumeration AGENCYPOOLINTERESTRATE = new PropertyKindEnumeration(_AGENCYPOOLINTERESTRATE);
    public static PropertyKindEnumeration AGGREGATEDANNUALTAXABLEEARNINGSPAIDTODATE = new PropertyKindEnumeration(_AGGREGATEDANNUALTAXABLEEARNINGSPAIDTODATE);
    public static PropertyKindEnumeration AGGREGATEDANNUALTAXABLEEARNINGSPAIDTODATEPERCOMPANY = new PropertyKindEnumeration(_AGGREGATEDANNUALTAXABLEEARNINGSPAIDTODATEPERCOMPANY);
    public static PropertyKindEnumeration AGGREGATED_API = new PropertyKindEnumeration(_AGGREGATED_API);
    public static PropertyKindEnumeration AGGREGATED_BONUS = new PropertyKindEnumeration(_AGGREGATED_BONUS);
    public static PropertyKindEnumeration AGGREGATED_BONUS_GROUP = new PropertyKindEnumeration(_AGGREGATED_BONUS_GROUP);
    public static PropertyKindEnumeration AGGREGATED_BONUS_LIFE = new PropertyKindEnumeration(_AGGREGATED_BONUS_LIFE);
    public static PropertyKindEnumeration AGGREGATED_COMMISSION = new PropertyKindEnumeration(_AGGREGATED_COMMISSION);
    public static PropertyKindEnumeration AGGREGATED_COMMISSION_GROUP = new PropertyKindEnumeration(_AGGREGATED_COMMISSION_GROUP);
    public static PropertyKindEnumeration AGGREGATED_COMMISSION_LIFE = new PropertyKindEnumeration(_AGGREGATED_COMMISSION_LIFE);
    public static PropertyKindEnumeration AGGREGATED_CORPORATE_PCR = new PropertyKindEnumeration(_AGGREGATED_CORPORATE_PCR);
    public static PropertyKindEnumeration AGGREGATEDMONTHLYTAXABLEEARNINGSPAIDTODATE = new PropertyKindEnumeration(_AGGREGATEDMONTHLYTAXABLEEARNINGSPAIDTODATE);
    public static PropertyKindEnumeration AGGREGATEDMONTHLYTAXABLEEARNINGSPAIDTODATEPERCOMPANY = new PropertyKindEnumeration(_AGGREGATEDMONTHLYTAXABLEEARNINGSPAIDTODATEPERCOMPANY);
    public static PropertyKindEnumeration AGGREGATED_PCR_BROKERCONSULTANT = new PropertyKindEnumeration(_AGGREGATED_PCR_BROKERCONSULTANT);
    public static PropertyKindEnumeration AGGREGATED_PCR_BY_BUNIT_BROKERCONSULTANT = new PropertyKindEnumeration(_AGGREGATED_PCR_BY_BUNIT_BROKERCONSULTANT);
    public static PropertyKindEnumeration AGGREGATED_PCR_BY_BUNIT_INDEPENDENT = new PropertyKindEnumeration(_AGGREGATED_PCR_BY_BUNIT_INDEPENDENT);
    public static PropertyKindEnumeration AGGREGATED_PCR_BY_BUNIT_SHAREHOLDER = new PropertyKindEnumeration(_AGGREGATED_PCR_BY_BUNIT_SHAREHOLDER);
    public static PropertyKindEnumeration AGGREGATED_PCR_INDEPENDENT = new PropertyKindEnumeration(_AGGREGATED_PCR_INDEPENDENT);
    public static PropertyKindEnumeration AGGREGATED_PCR_SHAREHOLDER = new PropertyKindEnumeration(_AGGREGATED_PCR_SHAREHOLDER);
    public static PropertyKindEnumeration AGGREGATED_POLICY_COUNT_TABLE = new PropertyKindEnumeration(_AGGREGATED_POLICY_COUNT_TABLE);
    public static PropertyKindEnumeration AGGREGATED_POSITIVE_COMMISSION = new PropertyKindEnumeration(_AGGREGATED_POSITIVE_COMMISSION);
    public static PropertyKindEnumeration AGGREGATED_QUALIFIER_PCR = new PropertyKindEnumeration(_AGGREGATED_QUALIFIER_PCR);
    public static PropertyKindEnumeration AMORTISEDMODALREPAYMENT = new PropertyKindEnumeration(_AMORTISEDMODALREPAYMENT);
    public static PropertyKindEnumeration AMOUNT_BY_BUNIT_BROKERCONSULTANT = new PropertyKindEnumeration(_AMOUNT_BY_BUNIT_BROKERCONSULTANT);
    public static PropertyKindEnumeration AMOUNT_BY_BUNIT_INDEPENDENT = new PropertyKindEnumeration(_AMOUNT_BY_BUNIT_INDEPENDENT);
    public static PropertyKindEnumeration AMOUNT_BY_BUNIT_SHAREHOLDER = new PropertyKindEnumeration(_AMOUNT_BY_BUNIT_SHAREHOLDER);
    public static PropertyKindEnumeration ANNUALAGGREGATE = new PropertyKindEnumeration(_ANNUALAGGREGATE);
    public static PropertyKindEnumeration ANNUALAGGREGATEPERCOMPANY = new PropertyKindEnumeration(_ANNUALAGGREGATEPERCOMPANY);
    public static PropertyKindEnumeration ANNUALCOMMISSIONPMTAGGREGATE = new PropertyKindEnumeration(_ANNUALCOMMISSIONPMTAGGREGATE);
    public static PropertyKindEnumeration ANNUALFRINGEBENEFITAMOUNT = new PropertyKindEnumeration(_ANNUALFRINGEBENEFITAMOUNT);
    public static PropertyKindEnumeration ANNUALISEDEARNINGS = new PropertyKindEnumeration(_ANNUALISEDEARNINGS);
    public static PropertyKindEnumeration ANNUALISEDEARNINGSPERCOMPANY = new PropertyKindEnumeration(_ANNUALISEDEARNINGSPERCOMPANY);
    public static PropertyKindEnumeration ANNUALPAYMENTAMOUNT = new PropertyKindEnumeration(_ANNUALPAYMENTAMOUNT);
    public static PropertyKindEnumeration ANNUALPMTAGGREGATE = new PropertyKindEnumeration(_ANNUALPMTAGGREGATE);
    public static PropertyKindEnumeration ANNUAL_TARGET = new PropertyKindEnumeration(_ANNUAL_TARGET);
    public static PropertyKindEnumeration AQC_CODE = new PropertyKindEnumeration(_AQC_CODE);
    public static PropertyKindEnumeration AQC_TYPE = new PropertyKindEnumeration(_AQC_TYPE);
    public static PropertyKindEnumeration BALANCE = new PropertyKindEnumeration(_BALANCE);
    public static PropertyKindEnumeration BAND_AMOUNT = new PropertyKindEnumeration(_BAND_AMOUNT);
    public static PropertyKindEnumeration BAND_MAX = new PropertyKindEnumeration(_BAND_MAX);
    public static PropertyKindEnumeration BAND_MAX_YTD = new PropertyKindEnumeration(_BAND_MAX_YTD);
    public static PropertyKindEnumeration BAND_PCR = new PropertyKindEnumeration(_BAND_PCR);
    public static PropertyKindEnumeration BAND_RATE = new PropertyKindEnumeration(_BAND_RATE);
    public static PropertyKindEnumeration BASERATE_USED_LIST = new PropertyKindEnumeration(_BASERATE_USED_LIST);
    public static PropertyKindEnumeration BBF_GROUP = new PropertyKindEnumeration(_BBF_GROUP);
    public static PropertyKindEnumeration BONUS_PERCENTAGE = new PropertyKindEnumeration(_BONUS_PERCENTAGE);
    public static PropertyKindEnumeration BRATLINKNUMBER = new PropertyKindEnumeration(_BRATLINKNUMBER);
    public static PropertyKindEnumeration BRIDGINGFINANCEACCOUNTOUTSTANDINGBALANCE = new PropertyKindEnumeration(_BRIDGINGFINANCEACCOUNTOUTSTANDINGBALANCE);
    public static PropertyKindEnumeration BRIDGINGFINANCEEARNED = new PropertyKindEnumeration(_BRIDGINGFINANCEEARNED);
    public static PropertyKindEnumeration BRIDGINGFINANCEPAIDTODATE = new PropertyKindEnumeration(_BRIDGINGFINANCEPAIDTODATE);
    public static PropertyKindEnumeration BULK_PCR_AGGREGATE = new PropertyKindEnumeration(_BULK_PCR_AGGREGATE);
    public static PropertyKindEnumeration CALC_TAXBASIS = new PropertyKindEnumeration(_CALC_TAXBASIS);
    public static PropertyKindEnumeration CARALLOWANCEPERCENTAGE = new PropertyKindEnumeration(_CARALLOWANCEPERCENTAGE);
    public static PropertyKindEnumeration CASECOUNTBONUSDUE = new PropertyKindEnumeration(_CASECOUNTBONUSDUE);
    public static PropertyKindEnumeration CASECOUNTBONUSINTERMEDIATERESULT = new PropertyKindEnumeration(_CASECOUNTBONUSINTERMEDIATERESULT);
    public static PropertyKindEnumeration CASECOUNTBONUSPAIDTODATE = new PropertyKindEnumeration(_CASECOUNTBONUSPAIDTODATE);
    public static PropertyKindEnumeration COMMISSIONAMOUNT = new PropertyKindEnumeration(_COMMISSIONAMOUNT);
    public static PropertyKindEnumeration COMMISSION_BALANCE_IND = new PropertyKindEnumeration(_COMMISSION_BALANCE_IND);
    public static PropertyKindEnumeration COMMISSIONTYPECODE = new PropertyKindEnumeration(_COMMISSIONTYPECODE);
    public static PropertyKindEnumeration COMM_KIND_LIST = new PropertyKindEnumeration(_COMM_KIND_LIST);
    public static PropertyKindEnumeration CONSULTANT_FINANCE_ACCOUNT_INTERMEDIATE_BALANCE = new PropertyKindEnumeration(_CONSULTANT_FINANCE_ACCOUNT_INTERMEDIATE_BALANCE);
    public static PropertyKindEnumeration CONTRIBUTION_INCREASE_IND = new PropertyKindEnumeration(_CONTRIBUTION_INCREASE_IND);
    public static PropertyKindEnumeration CONVERSIONRATE = new PropertyKindEnumeration(_CONVERSIONRATE);
    public static PropertyKindEnumeration CORPORATE_FACTOR_INTERMEDIATE_RESULT = new PropertyKindEnumeration(_CORPORATE_FACTOR_INTERMEDIATE_RESULT);
    public static PropertyKindEnumeration CUMULATIVEMONTHS = new PropertyKindEnumeration(_CUMULATIVEMONTHS);
    public static PropertyKindEnumeration CURRENTFEINTERESTRATE = new PropertyKindEnumeration(_CURRENTFEINTERESTRATE);
    public static PropertyKindEnumeration CURRENTPOOLINTERESTRATE = new PropertyKindEnumeration(_CURRENTPOOLINTERESTRATE);
    public static PropertyKindEnumeration DEBITBALANCEASOFCURRENTDATE = new PropertyKindEnumeration(_DEBITBALANCEASOFCURRENTDATE);
    public static PropertyKindEnumeration DEDICATED_SBFC_CONSULTANT_TYPE = new PropertyKindEnumeration(_DEDICATED_SBFC_CONSULTANT_TYPE);
    public static PropertyKindEnumeration DESCRIPTION_LIST = new PropertyKindEnumeration(_DESCRIPTION_LIST);
    public static PropertyKindEnumeration DFMMODEL = new PropertyKindEnumeration(_DFMMODEL);
    /**
     * Built from 522. descriptions has no name for 294 or for 457 to 521, so those codes have no
     * entry to match here.
     */
    public static PropertyKindEnumeration DPE_RATOR = new PropertyKindEnumeration(_DPE_RATOR);
    public static PropertyKindEnumeration EARLYDEBITREASON = new PropertyKindEnumeration(_EARLYDEBITREASON);
    public static PropertyKindEnumeration EARLYDEBITSINDICATOR = new PropertyKindEnumeration(_EARLYDEBITSINDICATOR);
    public static PropertyKindEnumeration EMPLOYEETAXBASIS = new PropertyKindEnumeration(_EMPLOYEETAXBASIS);
    public static PropertyKindEnumeration EXCLUDEDNETCATEGORYLIST = new PropertyKindEnumeration(_EXCLUDEDNETCATEGORYLIST);
    public static PropertyKindEnumeration EXCLUDEDNETFROMRELATIONSHIPLIST = new PropertyKindEnumeration(_EXCLUDEDNETFROMRELATIONSHIPLIST);
    public static PropertyKindEnumeration EXCLUDEDNETTORELATIONSHIPLIST = new PropertyKindEnumeration(_EXCLUDEDNETTORELATIONSHIPLIST);
    public static PropertyKindEnumeration EXCLUDEDNETTYPELIST = new PropertyKindEnumeration(_EXCLUDEDNETTYPELIST);
    public static PropertyKindEnumeration EXCLUDEDNONSTANDARDPAYETYPELIST = new PropertyKindEnumeration(_EXCLUDEDNONSTANDARDPAYETYPELIST);
    public static PropertyKindEnumeration EXCLUDEDPAYETYPELIST = new PropertyKindEnumeration(_EXCLUDEDPAYETYPELIST);
    public static PropertyKindEnumeration EXCLUDEDSTANDARDPAYETYPELIST = new PropertyKindEnumeration(_EXCLUDEDSTANDARDPAYETYPELIST);
    public static PropertyKindEnumeration EXCLUDEDVATCATEGORYLIST = new PropertyKindEnumeration(_EXCLUDEDVATCATEGORYLIST);
    public static PropertyKindEnumeration EXCLUDEDVATFROMRELATIONSHIPLIST = new PropertyKindEnumeration(_EXCLUDEDVATFROMRELATIONSHIPLIST);
    public static PropertyKindEnumeration EXCLUDEDVATTORELATIONSHIPLIST = new PropertyKindEnumeration(_EXCLUDEDVATTORELATIONSHIPLIST);
    public static PropertyKindEnumeration EXCLUDEDVATTYPELIST = new PropertyKindEnumeration(_EXCLUDEDVATTYPELIST);
    public static PropertyKindEnumeration FACTOR_LIST = new PropertyKindEnumeration(_FACTOR_LIST);
    public static PropertyKindEnumeration FICA_CATEGORY = new PropertyKindEnumeration(_FICA_CATEGORY);
    public static PropertyKindEnumeration FICA_CATEGORY_EFFECTIVE_DATE = new PropertyKindEnumeration(_FICA_CATEGORY_EFFECTIVE_DATE);
    public static PropertyKindEnumeration FICA_CERTIFICATION_END_DATE = new PropertyKindEnumeration(_FICA_CERTIFICATION_END_DATE);
    public static PropertyKindEnumeration FIRST_YEAR_PERSISTENCY_RESULT = new PropertyKindEnumeration(_FIRST_YEAR_PERSISTENCY_RESULT);
    public static PropertyKindEnumeration FIXED_AMOUNT_LIST = new PropertyKindEnumeration(_FIXED_AMOUNT_LIST);
    public static PropertyKindEnumeration FIXEDINTERESTRATE = new PropertyKindEnumeration(_FIXEDINTERESTRATE);
    public static PropertyKindEnumeration FIXEDREPAYMENT = new PropertyKindEnumeration(_FIXEDREPAYMENT);
    public static PropertyKindEnumeration FRINGEBENEFITREQUESTTYPELIST = new PropertyKindEnumeration(_FRINGEBENEFITREQUESTTYPELIST);
    public static PropertyKindEnumeration FUNDCODE = new PropertyKindEnumeration(_FUNDCODE);
    public static PropertyKindEnumeration GROSS_POLICY_COUNT = new PropertyKindEnumeration(_GROSS_POLICY_COUNT);
    public static PropertyKindEnumeration GROUP_AMOUNT = new PropertyKindEnumeration(_GROUP_AMOUNT);
    public static PropertyKindEnumeration GROUP_INCENTIVE_PAID_YTD = new PropertyKindEnumeration(_GROUP_INCENTIVE_PAID_YTD);
    public static PropertyKindEnumeration INACTIVE_POLICYCOUNT_LIST = new PropertyKindEnumeration(_INACTIVE_POLICYCOUNT_LIST);
    public static PropertyKindEnumeration INCENTIVE_EARNED_YTD = new PropertyKindEnumeration(_INCENTIVE_EARNED_YTD);
    public static PropertyKindEnumeration INCENTIVE_PAID_YTD = new PropertyKindEnumeration(_INCENTIVE_PAID_YTD);
    public static PropertyKindEnumeration INCLUDEDNETCATEGORYLIST = new PropertyKindEnumeration(_INCLUDEDNETCATEGORYLIST);
    public static PropertyKindEnumeration INCLUDEDNETFROMRELATIONSHIPLIST = new PropertyKindEnumeration(_INCLUDEDNETFROMRELATIONSHIPLIST);
    public static PropertyKindEnumeration INCLUDEDNETTORELATIONSHIPLIST = new PropertyKindEnumeration(_INCLUDEDNETTORELATIONSHIPLIST);
    public static PropertyKindEnumeration INCLUDEDNETTYPELIST = new PropertyKindEnumeration(_INCLUDEDNETTYPELIST);
    public static PropertyKindEnumeration INCLUDEDVATCATEGORYLIST = new PropertyKindEnumeration(_INCLUDEDVATCATEGORYLIST);
    public static PropertyKindEnumeration INCLUDEDVATFROMRELATIONSHIPLIST = new PropertyKindEnumeration(_INCLUDEDVATFROMRELATIONSHIPLIST);
    public static PropertyKindEnumeration INCLUDEDVATTORELATIONSHIPLIST = new PropertyKindEnumeration(_INCLUDEDVATTORELATIONSHIPLIST);
    public static PropertyKindEnumeration INCLUDEDVATTYPELIST = new PropertyKindEnumeration(_INCLUDEDVATTYPELIST);
    public static PropertyKindEnumeration INFOKIND = new PropertyKindEnumeration(_INFOKIND);
    public static PropertyKindEnumeration INFO_KIND_TYPE = new PropertyKindEnumeration(_INFO_KIND_TYPE);
    public static PropertyKindEnumeration INTERESTRATEDETERMINATION = new PropertyKindEnumeration(_INTERESTRATEDETERMINATION);
    public static PropertyKindEnumeration INTERESTRESULT = new PropertyKindEnumeration(_INTERESTRESULT);
    public static PropertyKindEnumeration IS_LAPSE = new PropertyKindEnumeration(_IS_LAPSE);
    public static PropertyKindEnumeration LAPSE_SUSPENSE_ACCOUNT_BALANCE = new PropertyKindEnumeration(_LAPSE_SUSPENSE_ACCOUNT_BALANCE);
    public static PropertyKindEnumeration LAPSE_SUSPENSE_PERCENTAGE = new PropertyKindEnumeration(_LAPSE_SUSPENSE_PERCENTAGE);
    public static PropertyKindEnumeration LENGTHOFSERVICE = new PropertyKindEnumeration(_LENGTHOFSERVICE);
    public static PropertyKindEnumeration LIFE_AMOUNT = new PropertyKindEnumeration(_LIFE_AMOUNT);
    public static PropertyKindEnumeration LIFE_ASSURED_NAME = new PropertyKindEnumeration(_LIFE_ASSURED_NAME);
    public static PropertyKindEnumeration LIFE_INCENTIVE_PAID_YTD = new PropertyKindEnumeration(_LIFE_INCENTIVE_PAID_YTD);
    public static PropertyKindEnumeration LOANDESCRIPTION = new PropertyKindEnumeration(_LOANDESCRIPTION);
    /**
     * Built from 402, as its int field says, not from the 345 its position in this list suggests.
     */
    public static PropertyKindEnumeration LOANEFFECTIVEDATE = new PropertyKindEnumeration(_LOANEFFECTIVEDATE);
    /**
     * Built from 421, not from the 346 its position in this list suggests.
     */
    public static PropertyKindEnumeration LOANENDDATE = new PropertyKindEnumeration(_LOANENDDATE);
    public static PropertyKindEnumeration LOANINTERESTRATE = new PropertyKindEnumeration(_LOANINTERESTRATE);
    public static PropertyKindEnumeration MANAGERAMOUNT = new PropertyKindEnumeration(_MANAGERAMOUNT);
    public static PropertyKindEnumeration MANUALSETTLEMENT = new PropertyKindEnumeration(_MANUALSETTLEMENT);
    public static PropertyKindEnumeration MAXIMUM_INCENTIVE_PAYABLE_ANNUALLY = new PropertyKindEnumeration(_MAXIMUM_INCENTIVE_PAYABLE_ANNUALLY);
    public static PropertyKindEnumeration MAXIMUM_INCENTIVE_PAYABLE_MONTHLY = new PropertyKindEnumeration(_MAXIMUM_INCENTIVE_PAYABLE_MONTHLY);
    public static PropertyKindEnumeration MAXIMUMMONTHS = new PropertyKindEnumeration(_MAXIMUMMONTHS);
    public static PropertyKindEnumeration MAXIMUM_OFFICE_ALLOWANCE_DUE_TO_DATE = new PropertyKindEnumeration(_MAXIMUM_OFFICE_ALLOWANCE_DUE_TO_DATE);
    public static PropertyKindEnumeration MINIMUMPAYMENTAMOUNT = new PropertyKindEnumeration(_MINIMUMPAYMENTAMOUNT);
    public static PropertyKindEnumeration MINIMUM_PERSISTENCY = new PropertyKindEnumeration(_MINIMUM_PERSISTENCY);
    public static PropertyKindEnumeration MODALFREQUENCY = new PropertyKindEnumeration(_MODALFREQUENCY);
    public static PropertyKindEnumeration MONTHLYAGGREGATE = new PropertyKindEnumeration(_MONTHLYAGGREGATE);
    public static PropertyKindEnumeration MONTHLYCOMMISSIONPMTAGGREGATE = new PropertyKindEnumeration(_MONTHLYCOMMISSIONPMTAGGREGATE);
    public static PropertyKindEnumeration MONTHLYFRINGEBENEFITAMOUNT = new PropertyKindEnumeration(_MONTHLYFRINGEBENEFITAMOUNT);
    public static PropertyKindEnumeration MONTHLYPAYMENTAMOUNT = new PropertyKindEnumeration(_MONTHLYPAYMENTAMOUNT);
    public static PropertyKindEnumeration MONTHLYPMTAGGREGATE = new PropertyKindEnumeration(_MONTHLYPMTAGGREGATE);
    public static PropertyKindEnumeration MONTHLY_SALARY = new PropertyKindEnumeration(_MONTHLY_SALARY);
    public static PropertyKindEnumeration MONTHLY_TARGET = new PropertyKindEnumeration(_MONTHLY_TARGET);
    public static PropertyKindEnumeration MONTHOPENACCBALANCE = new PropertyKindEnumeration(_MONTHOPENACCBALANCE);
    public static PropertyKindEnumeration MONTHS_SERVICE_RENDERED = new PropertyKindEnumeration(_MONTHS_SERVICE_RENDERED);
    public static PropertyKindEnumeration NETAMOUNT = new PropertyKindEnumeration(_NETAMOUNT);
    public static PropertyKindEnumeration NET_POLICY_COUNT = new PropertyKindEnumeration(_NET_POLICY_COUNT);
    public static PropertyKindEnumeration NEWEARLYDEBITSREASON = new PropertyKindEnumeration(_NEWEARLYDEBITSREASON);
    public static PropertyKindEnumeration NEWPRIMERATEDIFFERENTIAL = new PropertyKindEnumeration(_NEWPRIMERATEDIFFERENTIAL);
    public static PropertyKindEnumeration NONSTANDARDTAXPERCENTAGE = new PropertyKindEnumeration(_NONSTANDARDTAXPERCENTAGE);
    public static PropertyKindEnumeration OLDEARLYDEBITSREASON = new PropertyKindEnumeration(_OLDEARLYDEBITSREASON);
    public static PropertyKindEnumeration PAIDAMOUNT = new PropertyKindEnumeration(_PAIDAMOUNT);
    public static PropertyKindEnumeration PAYEAMOUNT = new PropertyKindEnumeration(_PAYEAMOUNT);
    public static PropertyKindEnumeration PAYEAMOUNTPERCOMPANY = new PropertyKindEnumeration(_PAYEAMOUNTPERCOMPANY);
    public static PropertyKindEnumeration PAYEPAIDTODATE = new PropertyKindEnumeration(_PAYEPAIDTODATE);
    public static PropertyKindEnumeration PAYEPAIDTODATEPERCOMPANY = new PropertyKindEnumeration(_PAYEPAIDTODATEPERCOMPANY);
    public static PropertyKindEnumeration PAYETAXPERIODTODATE = new PropertyKindEnumeration(_PAYETAXPERIODTODATE);
    public static PropertyKindEnumeration PAYMENTREFERENCE = new PropertyKindEnumeration(_PAYMENTREFERENCE);
    public static PropertyKindEnumeration PAYMENTREQUESTNUMBER = new PropertyKindEnumeration(_PAYMENTREQUESTNUMBER);
    public static PropertyKindEnumeration PAYMENTSTATUSCODE = new PropertyKindEnumeration(_PAYMENTSTATUSCODE);
    public static PropertyKindEnumeration PAYMENTSTATUSDESCRIPTION = new PropertyKindEnumeration(_PAYMENTSTATUSDESCRIPTION);
    public static PropertyKindEnumeration PBSDUE = new PropertyKindEnumeration(_PBSDUE);
    public static PropertyKindEnumeration PBSINTERMEDIATERESULT = new PropertyKindEnumeration(_PBSINTERMEDIATERESULT);
    public static PropertyKindEnumeration PBSPAIDTODATE = new PropertyKindEnumeration(_PBSPAIDTODATE);
    public static PropertyKindEnumeration PBSVALAMOUNT = new PropertyKindEnumeration(_PBSVALAMOUNT);
    public static PropertyKindEnumeration PCRCODE = new PropertyKindEnumeration(_PCRCODE);
    public static PropertyKindEnumeration PERCENTAGE_OF_TARGET_MET = new PropertyKindEnumeration(_PERCENTAGE_OF_TARGET_MET);
    public static PropertyKindEnumeration PERSISTENCY = new PropertyKindEnumeration(_PERSISTENCY);
    public static PropertyKindEnumeration PERSISTENCY_ADJUSTMENT_FACTOR = new PropertyKindEnumeration(_PERSISTENCY_ADJUSTMENT_FACTOR);
    public static PropertyKindEnumeration PERSISTENCY_ADJUSTMENT_PERCENTAGE = new PropertyKindEnumeration(_PERSISTENCY_ADJUSTMENT_PERCENTAGE);
    public static PropertyKindEnumeration PERSISTENCY_BASED_PB_AMOUNT_DUE = new PropertyKindEnumeration(_PERSISTENCY_BASED_PB_AMOUNT_DUE);
    public static PropertyKindEnumeration PERSISTENCY_BASED_PB_FACTOR = new PropertyKindEnumeration(_PERSISTENCY_BASED_PB_FACTOR);
    public static PropertyKindEnumeration PERSISTENCY_RATOR_RESULT = new PropertyKindEnumeration(_PERSISTENCY_RATOR_RESULT);
    public static PropertyKindEnumeration PERSISTENCY_RESULT = new PropertyKindEnumeration(_PERSISTENCY_RESULT);
    public static PropertyKindEnumeration PETROL_ALLOWANCE_DUE = new PropertyKindEnumeration(_PETROL_ALLOWANCE_DUE);
    public static PropertyKindEnumeration PETROL_ALLOWANCE_PAIDTODATE = new PropertyKindEnumeration(_PETROL_ALLOWANCE_PAIDTODATE);
    public static PropertyKindEnumeration POLICY_COUNT_ADJUSTMENT_FACTOR_INTERMEDIATE_RESULTS = new PropertyKindEnumeration(_POLICY_COUNT_ADJUSTMENT_FACTOR_INTERMEDIATE_RESULTS);
    public static PropertyKindEnumeration PREAUTHORISATIONLIMITAMOUNT = new PropertyKindEnumeration(_PREAUTHORISATIONLIMITAMOUNT);
    public static PropertyKindEnumeration PREAUTHORISATIONLIMITCATEGORY = new PropertyKindEnumeration(_PREAUTHORISATIONLIMITCATEGORY);
    public static PropertyKindEnumeration PREMIUMS_RECEIVED_COUNT = new PropertyKindEnumeration(_PREMIUMS_RECEIVED_COUNT);
    public static PropertyKindEnumeration PREVIOUS_QUARTER_SHORTFALL = new PropertyKindEnumeration(_PREVIOUS_QUARTER_SHORTFALL);
    /**
     * Built from 345. It swaps places in sequence with LOANEFFECTIVEDATE.
     */
    public static PropertyKindEnumeration PRIMERATE = new PropertyKindEnumeration(_PRIMERATE);
    public static PropertyKindEnumeration PRIMERATEDIFFERENTIAL = new PropertyKindEnumeration(_PRIMERATEDIFFERENTIAL);
    public static PropertyKindEnumeration PRODUCTION_OVERRIDER_PAID_TO_DATE = new PropertyKindEnumeration(_PRODUCTION_OVERRIDER_PAID_TO_DATE);
    public static PropertyKindEnumeration PROMOTIONAL_ITEM_ALLOWANCE_PAIDTODATE = new PropertyKindEnumeration(_PROMOTIONAL_ITEM_ALLOWANCE_PAIDTODATE);
    public static PropertyKindEnumeration PROMOTIONAL_ITEM_DUE = new PropertyKindEnumeration(_PROMOTIONAL_ITEM_DUE);
    public static PropertyKindEnumeration RATE_PER_MILLE = new PropertyKindEnumeration(_RATE_PER_MILLE);
    /**
     * Built from 205, although it is declared here among the 400s.
     */
    public static PropertyKindEnumeration RATE_PER_MILLE_BY_BUNIT_BROKERCONSULTANT = new PropertyKindEnumeration(_RATE_PER_MILLE_BY_BUNIT_BROKERCONSULTANT);
    public static PropertyKindEnumeration RATE_PER_MILLE_BY_BUNIT_INDEPENDENT = new PropertyKindEnumeration(_RATE_PER_MILLE_BY_BUNIT_INDEPENDENT);
    public static PropertyKindEnumeration RATE_PER_MILLE_BY_BUNIT_SHAREHOLDER = new PropertyKindEnumeration(_RATE_PER_MILLE_BY_BUNIT_SHAREHOLDER);
    public static PropertyKindEnumeration RATE_USED_LIST = new PropertyKindEnumeration(_RATE_USED_LIST);
    public static PropertyKindEnumeration RECRUITMENT_OVERRIDER_RESULT = new PropertyKindEnumeration(_RECRUITMENT_OVERRIDER_RESULT);
    public static PropertyKindEnumeration REPAYMENTAMOUNTDETERMINATION = new PropertyKindEnumeration(_REPAYMENTAMOUNTDETERMINATION);
    public static PropertyKindEnumeration REPORTING_SA_ID = new PropertyKindEnumeration(_REPORTING_SA_ID);
    public static PropertyKindEnumeration REQUESTEDAMOUNT = new PropertyKindEnumeration(_REQUESTEDAMOUNT);
    public static PropertyKindEnumeration REQUESTEDDATE = new PropertyKindEnumeration(_REQUESTEDDATE);
    public static PropertyKindEnumeration RETIREMENTFUNDINGACCOUNTENTRYLIST = new PropertyKindEnumeration(_RETIREMENTFUNDINGACCOUNTENTRYLIST);
    public static PropertyKindEnumeration RETIREMENTFUNDINGPRODUCTREFERENCELIST = new PropertyKindEnumeration(_RETIREMENTFUNDINGPRODUCTREFERENCELIST);
    public static PropertyKindEnumeration RULE_RESULT_IGNORE_NEGATIVE = new PropertyKindEnumeration(_RULE_RESULT_IGNORE_NEGATIVE);
    public static PropertyKindEnumeration RULE_RESULT_IS_ELIGABLE = new PropertyKindEnumeration(_RULE_RESULT_IS_ELIGABLE);
    /**
     * Built from 346. It swaps places in sequence with LOANENDDATE.
     */
    public static PropertyKindEnumeration SARSOFFICIALRATEOFINTEREST = new PropertyKindEnumeration(_SARSOFFICIALRATEOFINTEREST);
    public static PropertyKindEnumeration SEC_ALLOWANCE_AMOUNT_EARNED = new PropertyKindEnumeration(_SEC_ALLOWANCE_AMOUNT_EARNED);
    public static PropertyKindEnumeration SEC_ALLOWANCE_BAND_1_AMOUNT = new PropertyKindEnumeration(_SEC_ALLOWANCE_BAND_1_AMOUNT);
    public static PropertyKindEnumeration SEC_ALLOWANCE_BAND_1_PCR = new PropertyKindEnumeration(_SEC_ALLOWANCE_BAND_1_PCR);
    public static PropertyKindEnumeration SEC_ALLOWANCE_BAND_1_RATE_PER_MILLE = new PropertyKindEnumeration(_SEC_ALLOWANCE_BAND_1_RATE_PER_MILLE);
    public static PropertyKindEnumeration SEC_ALLOWANCE_BAND_2_AMOUNT = new PropertyKindEnumeration(_SEC_ALLOWANCE_BAND_2_AMOUNT);
    public static PropertyKindEnumeration SEC_ALLOWANCE_BAND_2_PCR = new PropertyKindEnumeration(_SEC_ALLOWANCE_BAND_2_PCR);
    public static PropertyKindEnumeration SEC_ALLOWANCE_BAND_2_RATE_PER_MILLE = new PropertyKindEnumeration(_SEC_ALLOWANCE_BAND_2_RATE_PER_MILLE);
    public static PropertyKindEnumeration SEC_ALLOWANCE_BAND_3_AMOUNT = new PropertyKindEnumeration(_SEC_ALLOWANCE_BAND_3_AMOUNT);
    public static PropertyKindEnumeration SEC_ALLOWANCE_BAND_3_PCR = new PropertyKindEnumeration(_SEC_ALLOWANCE_BAND_3_PCR);
    public static PropertyKindEnumeration SEC_ALLOWANCE_BAND_3_RATE_PER_MILLE = new PropertyKindEnumeration(_SEC_ALLOWANCE_BAND_3_RATE_PER_MILLE);
    public static PropertyKindEnumeration SEC_ALLOWANCE_BONUS_AMOUNT = new PropertyKindEnumeration(_SEC_ALLOWANCE_BONUS_AMOUNT);
    public static PropertyKindEnumeration SEC_ALLOWANCE_BONUS_PERCENTAGE = new PropertyKindEnumeration(_SEC_ALLOWANCE_BONUS_PERCENTAGE);
    public static PropertyKindEnumeration SEC_ALLOWANCE_MESSAGE = new PropertyKindEnumeration(_SEC_ALLOWANCE_MESSAGE);
    public static PropertyKindEnumeration SEC_ALLOW_EARNING_BAND_AMOUNT = new PropertyKindEnumeration(_SEC_ALLOW_EARNING_BAND_AMOUNT);
    public static PropertyKindEnumeration SECOND_YEAR_PERSISTENCY_RESULT = new PropertyKindEnumeration(_SECOND_YEAR_PERSISTENCY_RESULT);
    public static PropertyKindEnumeration SETTLEDATE = new PropertyKindEnumeration(_SETTLEDATE);
    public static PropertyKindEnumeration SOURCEACCOUNTOID = new PropertyKindEnumeration(_SOURCEACCOUNTOID);
    public static PropertyKindEnumeration SOURCEACCOUNTTYPE = new PropertyKindEnumeration(_SOURCEACCOUNTTYPE);
    public static PropertyKindEnumeration STI_REFERRALFEE_MAXRATE = new PropertyKindEnumeration(_STI_REFERRALFEE_MAXRATE);
    public static PropertyKindEnumeration STI_SERVICEFEE_MAXRATE = new PropertyKindEnumeration(_STI_SERVICEFEE_MAXRATE);
    public static PropertyKindEnumeration TARGETACCOUNTOID = new PropertyKindEnumeration(_TARGETACCOUNTOID);
    public static PropertyKindEnumeration TARGETED_WASTAGE_FACTOR = new PropertyKindEnumeration(_TARGETED_WASTAGE_FACTOR);
    public static PropertyKindEnumeration TERM = new PropertyKindEnumeration(_TERM);
    public static PropertyKindEnumeration TITULAR_LEVEL = new PropertyKindEnumeration(_TITULAR_LEVEL);
    public static PropertyKindEnumeration TOTAL_ACTIVE_POLICY_COUNT = new PropertyKindEnumeration(_TOTAL_ACTIVE_POLICY_COUNT);
    public static PropertyKindEnumeration TOTAL_INACTIVE_POLICY_COUNT = new PropertyKindEnumeration(_TOTAL_INACTIVE_POLICY_COUNT);
    public static PropertyKindEnumeration TOTAL_INCENTIVE_AMOUNT = new PropertyKindEnumeration(_TOTAL_INCENTIVE_AMOUNT);
    public static PropertyKindEnumeration TRANSCODE = new PropertyKindEnumeration(_TRANSCODE);
    public static PropertyKindEnumeration TRANSFERDESCRIPTION = new PropertyKindEnumeration(_TRANSFERDESCRIPTION);
    public static PropertyKindEnumeration TYPE = new PropertyKindEnumeration(_TYPE);
    public static PropertyKindEnumeration VALIDATION_FACTOR = new PropertyKindEnumeration(_VALIDATION_FACTOR);
    public static PropertyKindEnumeration VALIDATION_PRODUCTION_STANDARD = new PropertyKindEnumeration(_VALIDATION_PRODUCTION_STANDARD);
    public static PropertyKindEnumeration VALIDATION_STANDARD_SHORTFALL = new PropertyKindEnumeration(_VALIDATION_STANDARD_SHORTFALL);
    public static PropertyKindEnumeration YEARS_OF_SERVICE = new PropertyKindEnumeration(_YEARS_OF_SERVICE);
    public static PropertyKindEnumeration PAYE_LIMIT_REFUND = new PropertyKindEnumeration(_PAYE_LIMIT_REFUND);
    /**
     * The first instance for 523 to 532, whose names return to the camel-case style of the first
     * run.
     */
    public static PropertyKindEnumeration HASMEDICALAIDTAXCREDITS = new PropertyKindEnumeration(_HASMEDICALAIDTAXCREDITS);
    public static PropertyKindEnumeration MEDICALAIDTAXABLEFRINGEBENEFIT = new PropertyKindEnumeration(_MEDICALAIDTAXABLEFRINGEBENEFIT);
    public static PropertyKindEnumeration EMPLOYERCONTRIBUTIONS = new PropertyKindEnumeration(_EMPLOYERCONTRIBUTIONS);
    public static PropertyKindEnumeration TOTALRETIREMENTCONTRIBUTIONS = new PropertyKindEnumeration(_TOTALRETIREMENTCONTRIBUTIONS);
    public static PropertyKindEnumeration PAYSCHEDDONOTPAY = new PropertyKindEnumeration(_PAYSCHEDDONOTPAY);
    public static PropertyKindEnumeration PAYSCHEDREQUESTER = new PropertyKindEnumeration(_PAYSCHEDREQUESTER);
    public static PropertyKindEnumeration PAYSCHEDCOMMENTS = new PropertyKindEnumeration(_PAYSCHEDCOMMENTS);
    public static PropertyKindEnumeration PAYSCHEDCOMMENT = new PropertyKindEnumeration(_PAYSCHEDCOMMENT);
    public static PropertyKindEnumeration PREISSUESTATUS = new PropertyKindEnumeration(_PREISSUESTATUS);
    /**
     * getAllKindEnums builds its own instances from descriptions rather than collecting these
     * fields. A new field here therefore does not appear in its result; only a new name entry
     * does.
     */
    public static PropertyKindEnumeration MAXUPFRONTCOMMPERCENT = new PropertyKindEnumeration(_MAXUPFRONTCOMMPERCENT);

    /**
     * Sets no code here; the value field afterwards is whatever the Enumeration base gives it.
     */
    public PropertyKindEnumeration() {
        super();
    }

    /**
     * Passes the code to the base without checking it against descriptions in this class. Code 294
     * or 500 gives an instance whose name entry is null, and a code of 533 or more lies past the
     * end of the array.
     */
    public PropertyKindEnumeration(int no) {
        super(no);
    }

    /**
     * Builds an instance from a description, i.e. a kind name of the specification.
     */
    public PropertyKindEnumeration(String description) {
        // The Enumeration base turns the name into a code. getAllValues and getAllKindEnums use
        // this form for every non-null entry, so the codes they report are the ones the base
        // resolves for each name.
        super(description);
    }

    /**
     * Returns the array itself, not a copy. An element written through it changes that code's name
     * for every caller and for any cache built afterwards.
     */
    public String[] getDescriptions() {
        return descriptions;
    }

    /**
     * Returns the value field inherited from the Enumeration base; this class never assigns that
     * field itself.
     */
    public int getValue() {
        return value;
    }

    /**
     * Builds the array of codes once, on first call, in description order.
     */
    public static int[] getAllValues() {
        // A built cache has descriptions.length entries, 533, so any length above zero means it is
        // already built. The initial zero-length array marks the unbuilt state.
        if(allValues.length > 0)
            return allValues;

        // Holds one entry per position, including the 66 null positions (294 and 457 to 521). The
        // result is indexed like descriptions and is longer than the number of kinds.
        allValues = new int[descriptions.length];
        // For a null entry the position itself is stored: position 294 gives 294 and position 500
        // gives 500. For a named entry a new instance is built from the name and its value is
        // taken, so position 191 gives the code the base resolves for "Status".
        for(int i = 0; i < descriptions.length; i++)
           allValues[i] = descriptions[i] == null ? i : new PropertyKindEnumeration(descriptions[i]).getValue();

        // Returns the cached array itself, so a caller that writes into it changes what later
        // callers receive.
        return allValues;
    }

    /**
     * Builds one instance per description once, on first call, in description order.
     */
    public static PropertyKindEnumeration[] getAllKindEnums() {
        // Same cache rule as getAllValues: after the first build, the same array is returned on
        // every call.
        if(allKindEnums.length > 0)
            return allKindEnums;

        // Same length as descriptions. The 66 null positions stay null, so callers walking the
        // array must skip nulls.
        allKindEnums = new PropertyKindEnumeration[descriptions.length];
        // Each element is a new object built from the name, so == against a shared field such as
        // STATUS is false. Any equality beyond identity comes from the Enumeration base.
        for(int i = 0; i < descriptions.length; i++)
           allKindEnums[i] = descriptions[i] == null ? null : new PropertyKindEnumeration(descriptions[i]);

        // Returns the cached array itself; writes into it are seen by every later caller.
        return allKindEnums;
    }

}
