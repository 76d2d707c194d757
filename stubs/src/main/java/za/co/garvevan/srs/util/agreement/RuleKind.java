// Stand-in for the SRS utility RuleKind: rule kind codes of the agreement engine, taken from RuleKindEnumeration.
package za.co.garvevan.srs.util.agreement;

import za.co.garvevan.agreement.common.enums.RuleKindEnumeration;

public class RuleKind {

	public static final int DISTRIBUTIONSCHEDULE = RuleKindEnumeration._DISTRIBUTIONSCHEDULE;
	public static final int FIXEDREPAYMENTRULE = RuleKindEnumeration._FIXEDREPAYMENTRULE;
	public static final int HASBEENDISTRIBUTEDFORASSOCIATION = RuleKindEnumeration._HASBEENDISTRIBUTEDFORASSOCIATION;
	public static final int HASCURRENTACCOUNTRULE = RuleKindEnumeration._HASCURRENTACCOUNTRULE;
	public static final int HASFINANCIALACCOUNTDETAILSRULE = RuleKindEnumeration._HASFINANCIALACCOUNTDETAILSRULE;
	public static final int HASPAYMENTSCHEDULERRULE = RuleKindEnumeration._HASPAYMENTSCHEDULERRULE;
	public static final int ISACTUALINTERESTRATELESSTHANSARSOFFICIALRATERULE = RuleKindEnumeration._ISACTUALINTERESTRATELESSTHANSARSOFFICIALRATERULE;
	public static final int ISFRINGEBENEFIT = RuleKindEnumeration._ISFRINGEBENEFIT;
	public static final int ISPRIMELINKEDRULE = RuleKindEnumeration._ISPRIMELINKEDRULE;
	public static final int ISSARSLINKEDRULE = RuleKindEnumeration._ISSARSLINKEDRULE;
	public static final int IS_BENEFIT_GROUP_APPLICABLE = RuleKindEnumeration._ISDPEBENEFITGROUPAPPLICABLE;
	public static final int IS_DPE_CLAWBACK_RELIEF = RuleKindEnumeration._ISDPECLAWBACKRELIEF;
	public static final int LOANFRINGEBENEFITRULE = RuleKindEnumeration._FRINGEBENEFITRULE;
	public static final int MANUALSETTLEMENTREQUESTED = RuleKindEnumeration._MANUALSETTLEMENTREQUESTED;
	public static final int MINIMUM_ELIGIBILITY_PCR = RuleKindEnumeration._MINIMUMPCRELIGIBILITYRULE;
	public static final int MINIMUM_FIRST_YEAR_PERSISTENCY_STANDARD_CIELIGIBILITYRULE = RuleKindEnumeration._MINIMUMFIRSTYEARPERSISTENCYSTANDARDCIELIGIBILITYRULE;
	public static final int MINIMUM_PERSISTENCY = RuleKindEnumeration._MINIMUMPERSISTENCYRATORRULE;
	public static final int MINIMUM_SECOND_YEAR_PERSISTENCY_STANDARD_CIELIGIBILITYRULE = RuleKindEnumeration._MINIMUMSECONDYEARPERSISTENCYSTANDARDCIELIGIBILITYRULE;
	public static final int PAYEREGISTEREDRULE = RuleKindEnumeration._PAYEREGISTEREDRULE;
	public static final int PAYMENTVALIDITYRULE = RuleKindEnumeration._PAYMENTVALIDITYRULE;
	public static final int RECOVERY = RuleKindEnumeration._ISRECOVERY;
	public static final int SERVICE_RENDERED_CIELIGIBILITYRULE = RuleKindEnumeration._SERVICERENDEREDCIELIGIBILITYRULE;
	public static final int VATREGISTEREDRULE = RuleKindEnumeration._VATREGISTEREDRULE;
	public static final int WASSUCCESSFULPAYMENTRULE = RuleKindEnumeration._WASSUCCESSFULPAYMENTRULE;
}
