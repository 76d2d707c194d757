package za.co.garvevan.agreement.common.enums;

import za.co.garvevan.common.helper.Enumeration;

/**
 * Property kinds as int codes from 0 to 217, each with a shared instance and a description. The
 * description is the kind name used in the specification; the int constant, the entry at the
 * same index in descriptions and the instance built from that constant must stay in step, so a
 * new kind needs all three, added at the end.
 */
public class PropertyKindEnumeration extends Enumeration {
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
    public static int _AGREEMENTSTATUSPERLIBERTYMONTH = 23;
    public static int _AGREEMENTSTATUSREASONPERLIBERTYMONTH = 24;
    public static int _ALLOCATEDAMOUNT = 25;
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
    public static int _COMMENT = 50;
    public static int _COMMISSIONBALANCEINDICATOR = 51;
    public static int _COMMISSIONDISCOUNTFACTOR = 52;
    public static int _COMMISSIONFREQUENCY = 53;
    public static int _COMMISSIONKIND = 54;
    public static int _COMMISSIONTERM = 55;
    public static int _COMPASSMOVEMENTTRANSACTIONCODE = 56;
    public static int _COMPASSTRANSACTIONCODE = 57;
    public static int _CONSULTANTFINANCEADVANCEENDDATE = 58;
    public static int _CONTRIBUTIONINCREASEINDICATOR = 59;
    public static int _DATE_OF_BIRTH = 60;
    public static int _DERIVEDAGENCYPOOLDRAWRATE = 61;
    public static int _DERIVEDINTOAGENCYPOOLRATE = 62;
    public static int _DESCRIPTION = 63;
    public static int _DIRECTIVE_EFFECTIVE_STARTDATE = 64;
    public static int _DIRECTIVE_LIMIT_ANNUAL_PAYMENT_AMOUNT = 65;
    public static int _DIRECTIVE_LIMIT_MONTHLY_PAYMENT_AMOUNT = 66;
    public static int _DIRECTIVE_LIMIT_PAYE_AMOUNT = 67;
    public static int _DIRECTIVE_LIMIT_PAYE_REQUESTOID = 68;
    public static int _DIRECTMANPOWER = 69;
    public static int _DISABILITYINDICATOR = 70;
    public static int _DISTRIBUTIONFACTOR = 71;
    public static int _DISTRIBUTIONKIND = 72;
    public static int _DONOTPAYINDICATOR = 73;
    public static int _DPELIFEASSUREDNAME = 74;
    public static int _DPETYPE = 75;
    public static int _EARNINGTYPE = 76;
    public static int _EFFECTIVEINTOAGENCYPOOLRATE = 77;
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
    public static int _PAYETAXPERIODTODATEPERCOMPANY = 147;
    public static int _PERSONALSERVICESCOMPANY = 148;
    public static int _PERSONALSERVICESTRUST = 149;
    public static int _PFOVERRIDEENDDATE = 150;
    public static int _PFOVERRIDERATE = 151;
    public static int _POLICYINFORCEINDICATOR = 152;
    public static int _POLICYREFERENCE = 153;
    public static int _POLICYSTARTDATE = 154;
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
    public static int _TAXPERIODSTARTDATE = 204;
    public static int _TEMPLATE = 205;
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
    public static int _WORKFLOWNUMBER = 217;

    private static int allValues[] = new int[0];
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
    "TaxPeriodStartDate", "Template", "TemplateDistributionFactor", "TerminatedAgreements",
    "ThirteenDigitConsCode", "TopUpType", "TotalAmount", "TotalContributions",
    "TotalIncentiveEarned", "TotalPoolTransferAmount", "TransferAgencyPoolBalanceInd",
    "UpfrontCommissionPercentage", "UploadDate", "WorkflowNumber"
    };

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

    public PropertyKindEnumeration() {
        super();
    }

    public PropertyKindEnumeration(int no) {
        super(no);
    }

    /**
     * Builds an instance from a description, i.e. a kind name of the specification.
     */
    public PropertyKindEnumeration(String description) {
        super(description);
    }

    public String[] getDescriptions() {
        return descriptions;
    }

    public int getValue() {
        return value;
    }

    /**
     * Builds the array of codes once, on first call, in description order.
     */
    public static int[] getAllValues() {
        if(allValues.length > 0)
            return allValues;

        allValues = new int[descriptions.length];
        for(int i = 0; i < descriptions.length; i++)
           allValues[i] = new PropertyKindEnumeration(descriptions[i]).getValue();

        return allValues;
    }

    /**
     * Builds one instance per description once, on first call, in description order.
     */
    public static PropertyKindEnumeration[] getAllKindEnums() {
        if(allKindEnums.length > 0)
            return allKindEnums;

        allKindEnums = new PropertyKindEnumeration[descriptions.length];
        for(int i = 0; i < descriptions.length; i++)
           allKindEnums[i] = new PropertyKindEnumeration(descriptions[i]);

        return allKindEnums;
    }

}
