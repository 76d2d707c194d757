// Stand-in for the SRS property kind type: each kind carries the engine's property kind code of its name.
package za.co.garvevan.interfaces.agreements.requests;

import za.co.garvevan.interfaces.agreements.EngineKinds;

public enum PropertyKindType {
	CorpAddendumSigned, DirectManPower, EmployerContributions, FitPropWaiverAdviceCheck, FitPropWaiverCPDCheck,
	FitPropWaiverFAISAdviserCheck, FitPropWaiverFAISFSPCheck, FitPropWaiverIntermediaryServiceCheck,
	FitPropWaiverProductAccreditationCheck, FitPropWaiverRECheck, HasMedicalAidTaxCredits, IsNonVatable,
	ManPower, MaxUpfrontCommPercent, MedicalAidTaxableFringeBenefit, MedicalContributionsPerMonth, PAYE_LIMIT_REFUND,
	PaySchedComment, PaySchedComments, PaySchedDoNotPay, PaySchedRequester, PoolInterestRate, PreIssueStatus, PrimeRate,
	Status, SubsidyNewIndustryEndDate, SubsidyNewIndustryStartDate, Template, TotalContributions, TotalRetirementContributions,
	AggregatedCorporatePcr, AggregatedNormalPCR, AnnualPensionableEarnings, CalculatedProductionClubStatus, CorporateFactorIntermediateResult,
	EarlyDebitReason, EarlyDebitsIndicator, EmployeeTaxBasis, HasApprovedGroupLifeBenefit, HasDreadDiseaseBenefit, HasFamilyBenefit,
	HasGroupLifeBenefit, HasIPPDisabilityBenefit, HasIPPPlusDisabilityBenefit, HasSpouseDeathBenefit, HasUnapprovedGroupLifeBenefit,
	IsOnePercentBondMember, IsProvidentFundMember, LabourBroker, LibertyTenure, ManualProductionClubStatus, PersonalServicesCompany,
	PersonalServicesTrust, PFOverrideEndDate, PFOverrideRate, SalesCategory, StartDate, StatusReason, StopStatementDistribution,
	ThirteenDigitConsCode;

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
