// Stand-in for the SRS utility ComponentKind: component kind codes of the agreement engine, taken from ComponentKindEnumeration.
package za.co.garvevan.srs.util.agreement;

import za.co.garvevan.agreement.common.enums.ComponentKindEnumeration;

public class ComponentKind {

	public static final int ANNUALISED_PREMIUM_INCOME = ComponentKindEnumeration._ANNUALISEDPREMIUMINCOME;
	public static final int AS_AND_WHEN_COMMISSION = ComponentKindEnumeration._ASANDWHENCOMMISSIONCOMPONENT;
	public static final int AS_AND_WHEN_COMMISSION_EXTENTIONS = ComponentKindEnumeration._ASANDWHENCOMMISSIONEXTENSIONS;
	public static final int BBF_PERSISTENCY = ComponentKindEnumeration._BBFPERSISTENCYCOMPONENT;
	public static final int BONUSPRODUCTIONCREDITS = ComponentKindEnumeration._BONUSPRODUCTIONCREDITS;
	public static final int BRIDGING_FINANCE_COMPONENT = ComponentKindEnumeration._BRIDGINGFINANCECOMPONENT;
	public static final int EARNINGS = ComponentKindEnumeration._EARNINGSCOMPONENT;
	public static final int FIRST_YEAR_COMMISSION = ComponentKindEnumeration._FIRSTYEARCOMMISSION;
	public static final int FIRST_YEAR_PERSISTENCY = ComponentKindEnumeration._FIRSTYEARPERSISTENCYCOMPONENT;
	public static final int FRANCHISE_COMPETITION_POOL = ComponentKindEnumeration._FRANCHISECOMPETITIONPOOLCOMPONENT;
	public static final int FRANCHISE_MANAGER_LEVEL = ComponentKindEnumeration._FRANCHISEMANAGERLEVEL;
	public static final int INITIAL_ADVISORY_FEE = ComponentKindEnumeration._INITIALADVISORYFEE;
	public static final int INITIAL_ADVISORY_FEE_EXTENSIONS = ComponentKindEnumeration._INITIALADVISORYFEEEXTENSIONS;
	public static final int INITIAL_ADVISORY_FEE_EXTENSTIONS_PRODUCTION_CREDITS = ComponentKindEnumeration._INITIALADVISORYFEEEXTENSIONSPRODUCTCREDITS;
	public static final int INITIAL_COMMISSION = ComponentKindEnumeration._INITIALCOMMISSIONCOMPONENT;
	public static final int INTERMEDIARYLOANCOMPONENT = ComponentKindEnumeration._INTERMEDIARYLOANCOMPONENT;
	public static final int INTRODUCTORY_COMMISSION = ComponentKindEnumeration._INTRODUCTORYCOMMISSION;
	public static final int ONGOING_ADVISORY_FEE = ComponentKindEnumeration._ONGOINGADVISORYFEE;
	public static final int ONGOING_ADVISORY_FEE_EXTENTIONS = ComponentKindEnumeration._ONGOINGADVISORYFEEEXTENSIONS;
	public static final int ONGOING_ADVISORY_FEE_EXTENSIONS_PRODUCTION_CREDITS = ComponentKindEnumeration._ONGOINGADVISORYFEEEXTENSIONSPRODUCTIONCREDITS;
	public static final int PERSISTENCY = ComponentKindEnumeration._PERSISTENCYCOMPONENT;
	public static final int POLICY_COUNT = ComponentKindEnumeration._POLICYCOUNT;
	public static final int PRODUCTION_CREDITS = ComponentKindEnumeration._PRODUCTIONCREDITS;
	public static final int PRODUCTION_OVERRIDER = ComponentKindEnumeration._PRODUCTIONOVERRIDERCOMPONENT;
	public static final int RENEWAL_COMMISSION = ComponentKindEnumeration._RENEWALCOMMISSION;
	public static final int SECOND_YEAR_PERSISTENCY = ComponentKindEnumeration._SECONDYEARPERSISTENCYCOMPONENT;
	public static final int SERVICING_PERSISTENCY_COMPONENT = ComponentKindEnumeration._SERVICINGPERSISTENCYCOMPONENT;
	public static final int STANDARD_CORPORATE_FIRST_YEAR_COMMISSION = ComponentKindEnumeration._STANDARDCORPORATEFIRSTYEARCOMMISSION;
	public static final int STANDARD_CORPORATE_SUBSEQUENT_COMMISSION = ComponentKindEnumeration._STANDARDCORPORATESUBSEQUENTCOMMISSION;
	public static final int TRAILER_COMMISSION = ComponentKindEnumeration._TRAILERCOMMISSION;
}
