// Stand-in for the SRS property kind type: each kind carries the engine's property kind code of its name.
package za.co.garvevan.interfaces.agreements.requests;

import za.co.garvevan.standin.EngineKinds;


public enum PropertyKindType {
	CorpAddendumSigned, DirectManPower, EmployerContributions, FitPropWaiverAdviceCheck, FitPropWaiverCPDCheck,
	FitPropWaiverFAISAdviserCheck, FitPropWaiverFAISFSPCheck, FitPropWaiverIntermediaryServiceCheck,
	FitPropWaiverProductAccreditationCheck, FitPropWaiverRECheck, HasMedicalAidTaxCredits, IsNonVatable,
	ManPower, MaxUpfrontCommPercent, MedicalAidTaxableFringeBenefit, MedicalContributionsPerMonth, PAYE_LIMIT_REFUND,
	PaySchedComment, PaySchedComments, PaySchedDoNotPay, PaySchedRequester, PoolInterestRate, PreIssueStatus, PrimeRate,
	Status, SubsidyNewIndustryEndDate, SubsidyNewIndustryStartDate, Template, TotalContributions, TotalRetirementContributions,
	// the other property kinds of the intermediary agreement, which the GUI requests walk through
	AggregatedCorporatePcr, AggregatedNormalPCR, AnnualPensionableEarnings, CalculatedProductionClubStatus, CloseAgencyPoolInd,
	CorporateFactorIntermediateResult, DedicatedSbfcConsultantType, DerivedAgencyPoolDrawRate, DerivedIntoAgencyPoolRate,
	DisabilityIndicator, DpeRator, EarlyDebitReason, EarlyDebitsIndicator, EffectiveIntoAgencyPoolRate, EmployeeTaxBasis,
	HasApprovedGroupLifeBenefit, HasDreadDiseaseBenefit, HasFamilyBenefit, HasGroupLifeBenefit, HasIPPDisabilityBenefit,
	HasIPPPlusDisabilityBenefit, HasSpouseDeathBenefit, HasUnapprovedGroupLifeBenefit, IsOnePercentBondMember,
	IsProvidentFundMember, LabourBroker, LibertyTenure, ManualProductionClubStatus, MonthlySalary, OverrideIntoAgencyPoolRate,
	PersonalServicesCompany, PersonalServicesTrust, PFOverrideEndDate, PFOverrideRate, RateUsed, RetiredIndicator, SalesCategory,
	SarsOfficialRateOfInterest, StartDate, StatusReason, StopAgencyPoolTransferComment, StopAgencyPoolTransferInd,
	StopStatementDistribution, ThirteenDigitConsCode, TitularLevel, TransferAgencyPoolBalanceInd;

	/** The engine's PropertyKindEnumeration code, else the SRS PropertyKind code of this name, else -1. */
	public int getPropertyKind() {
		int kind = EngineKinds.code("za.co.garvevan.agreement.common.enums.PropertyKindEnumeration", name());
		return kind >= 0 ? kind : EngineKinds.code("za.co.garvevan.srs.util.agreement.PropertyKind", name());
	}

	/** The type of the given property kind code, or null. */
	public static PropertyKindType getPropertyKindTypeForKind(int kind) {
		for (PropertyKindType t : values()) {
			if (t.getPropertyKind() == kind) {
				return t;
			}
		}
		return null;
	}
}
