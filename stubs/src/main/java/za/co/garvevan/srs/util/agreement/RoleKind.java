// Stand-in for the SRS utility RoleKind: agreement role kind codes of the agreement engine, taken from RoleKindEnumeration.
package za.co.garvevan.srs.util.agreement;

import za.co.garvevan.agreement.common.enums.RoleKindEnumeration;

public class RoleKind {

	public static final int ADHOCREPAYMENTMONEYPROVISION = RoleKindEnumeration._ADHOCREPAYMENTMONEYPROVISION;
	public static final int AGENCY_POOL_ACCOUNT = RoleKindEnumeration._AGENCYPOOLACCOUNT;
	public static final int ASSOCIATEDAGREEMENT = RoleKindEnumeration._ASSOCIATEDAGREEMENT;
	public static final int AUTHORISOR = RoleKindEnumeration._AUTHORISOR;
	public static final int BELONGS_TO = RoleKindEnumeration._BELONGSTO;
	public static final int BRIDGINGFINANCEACCOUNT = RoleKindEnumeration._BRIDGINGFINANCEACCOUNT;
	public static final int CONSULTANT_FINANCE_ACCOUNT = RoleKindEnumeration._CONSULTANTFINANCEACCOUNT;
	public static final int CURRENT_ACCOUNT = RoleKindEnumeration._CURRENTACCOUNT;
	public static final int DPE_MONEY_PROVISION = RoleKindEnumeration._DPEMONEYPROVISION;
	public static final int EARNINGMONEYPROVISION = RoleKindEnumeration._EARNINGMONEYPROVISION;
	public static final int FE_MONEY_SCHEDULER = RoleKindEnumeration._FEMONEYSCHEDULER;
	public static final int FIXEDDEDUCTIONMONEYPROVISION = RoleKindEnumeration._FIXEDDEDUCTIONMONEYPROVISION;
	public static final int FIXEDDEDUCTIONSCHEDULER = RoleKindEnumeration._FIXEDDEDUCTIONSCHEDULER;
	public static final int FIXEDEARNINGMONEYPROVISION = RoleKindEnumeration._FIXEDEARNINGMONEYPROVISION;
	public static final int FIXEDEARNINGSCHEDULER = RoleKindEnumeration._FIXEDEARNINGSCHEDULER;
	public static final int INCENTIVE_MONEY_PROVISION = RoleKindEnumeration._INCENTIVEMONEYPROVISION;
	public static final int INTERACCOUNTTRANSFERMONEYPROVISION = RoleKindEnumeration._INTERACCOUNTTRANSFERMONEYPROVISION;
	public static final int INTERESTBEARINGACCOUNT = RoleKindEnumeration._INTERESTBEARINGACCOUNT;
	public static final int INTERMEDIARY = RoleKindEnumeration._INTERMEDIARY;
	public static final int IS_MANAGED_BY = RoleKindEnumeration._ISMANAGEDBY;
	public static final int IS_SHARED_BY = RoleKindEnumeration._ISSHAREDBY;
	public static final int LAPSE_SUSPENSE_ACCOUNT = RoleKindEnumeration._LAPSESUSPENSEACCOUNT;
	public static final int LOANPAYMENT = RoleKindEnumeration._LOANPAYMENT;
	public static final int LOANSCHEDULER = RoleKindEnumeration._LOANSCHEDULER;
	public static final int NETPAYMENT = RoleKindEnumeration._NETPAYMENT;
	public static final int ORIGINALMONEYPROVISIONELEMENT = RoleKindEnumeration._ORIGINALMONEYPROVISIONELEMENT;
	public static final int PARTICIPATES_IN = RoleKindEnumeration._PARTICIPATESIN;
	public static final int PAYEPAYMENT = RoleKindEnumeration._PAYEPAYMENT;
	public static final int PAYMENTSCHEDULER = RoleKindEnumeration._PAYMENTSCHEDULER;
	public static final int POOLACCOUNT = RoleKindEnumeration._POOLACCOUNT;
	public static final int POOLMONEYPROVISION = RoleKindEnumeration._POOLMONEYPROVISION;
	public static final int POOLMONEYSCHEDULER = RoleKindEnumeration._POOLMONEYSCHEDULER;
	public static final int RELATED_SOURCE_REQUEST = RoleKindEnumeration._RELATEDSOURCEREQUEST;
	public static final int REPAYMENT = RoleKindEnumeration._REPAYMENT;
	public static final int REQUESTOR = RoleKindEnumeration._REQUESTOR;
	public static final int SOURCEACCOUNT = RoleKindEnumeration._SOURCEACCOUNT;
	public static final int SSF_MONEY_PROVISION = RoleKindEnumeration._SSFMONEYPROVISION;
	public static final int SSF_MONEY_SCHEDULER = RoleKindEnumeration._SSFMONEYSCHEDULER;
	public static final int TRANSFERMONEYPROVISION = RoleKindEnumeration._TRANSFERMONEYPROVISION;
	public static final int WAS_RECRUITED_BY = RoleKindEnumeration._WASRECRUITEDBY;
}
