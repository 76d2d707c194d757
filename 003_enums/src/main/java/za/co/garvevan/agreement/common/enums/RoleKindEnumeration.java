/*
 * Defines 86 role kinds as int codes 0 to 85, with one public shared instance per code and a
 * descriptions table indexed by those codes. The codes, the instances and the table stay in step
 * by position: _REQUESTOR is 50 and descriptions[50] is "Requestor". On their first call,
 * getAllValues and getAllKindEnums walk that table and build an instance from each description.
 * They keep the results in static arrays, which later calls return unchanged.
 */
package za.co.garvevan.agreement.common.enums;

import za.co.garvevan.common.helper.Enumeration;

/**
 * Gives the Enumeration base this class's description table and value through the two overrides
 * below. The cached lists live in this class's own static fields, so they are separate from those
 * of other Enumeration subclasses.
 */
public class RoleKindEnumeration extends Enumeration
{

	/**
	 * Fixed serialization version that Java serialization compares when reading a stored instance,
	 * if the class is serialized through its base. Changing it makes instances written before the
	 * change unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
    /**
     * Each code equals the index of its text in descriptions, running without gaps from 0 to 85. A
     * new kind takes the next unused number, puts its text at that same index, and gets a matching
     * instance further down. If any of the three is left out, the code and its text no longer line
     * up.
     */
    public static int _ALL = 0;
    public static int _INSURED = 1;
    public static int _POLICYHOLDER = 2;
    public static int _ANNUITANT = 3;
    public static int _ACCOUNT = 4;
    public static int _CONTRIBUTION = 5;
    public static int _INCOME = 6;
    public static int _FINANCIAL_ASSET = 7;
    public static int _FUTURE_FUNDS = 8;
    public static int _UNITHOLDING = 9;
    public static int _ISMANAGEDBY = 10;
    public static int _WASRECRUITEDBY = 11;
    public static int _BELONGSTO = 12;
    public static int _PARTICIPATESIN = 13;
    public static int _ROLEPLAYERISMANAGEDBY = 14;
    public static int _ROLEPLAYERWASRECRUITEDBY = 15;
    public static int _ROLEPLAYERBELONGSTO = 16;
    public static int _ROLEPLAYERPARTICIPATESIN = 17;
    public static int _EARNINGMONEYPROVISION = 18;
    public static int _FIXEDEARNINGMONEYPROVISION = 19;
    public static int _PAYEPAYMENT = 20;
    public static int _PAYMENTSCHEDULER = 21;
    public static int _INTERMEDIARY = 22;
    public static int _VATPAYMENT = 23;
    public static int _NETPAYMENT = 24;
    public static int _INCENTIVEMONEYPROVISION = 25;
    public static int _POOLMONEYSCHEDULER = 26;
    public static int _SSFMONEYPROVISION = 27;
    public static int _DPEMONEYPROVISION = 28;
    public static int _SSFMONEYSCHEDULER = 29;
    public static int _FEMONEYSCHEDULER = 30;
    public static int _CURRENTACCOUNT = 31;
    public static int _SSFACCOUNT = 32;
    public static int _FEACCOUNT = 33;
    public static int _DEDUCTIONMONEYPROVISION = 34;
    public static int _FIXEDDEDUCTIONMONEYPROVISION = 35;
    public static int _FIXEDEARNINGSCHEDULER = 36;
    public static int _FIXEDDEDUCTIONSCHEDULER = 37;
    public static int _GUI = 38;
    public static int _INTERESTBEARINGACCOUNT = 39;
    public static int _LOANPAYMENT = 40;
    public static int _REPAYMENT = 41;
    public static int _LOANSCHEDULER = 42;
    public static int _ISSHAREDBY = 43;
    public static int _ROLEPLAYERISSHAREDBY = 44;
    public static int _ADHOCREPAYMENTMONEYPROVISION = 45;
    public static int _SOURCEACCOUNT = 46;
    public static int _POOLACCOUNT = 47;
    public static int _TRANSFERMONEYPROVISION = 48;
    public static int _ORIGINALMONEYPROVISIONELEMENT = 49;
    public static int _REQUESTOR = 50;
    public static int _AUTHORISOR = 51;
    public static int _ASSOCIATEDAGREEMENT = 52;
    public static int _POOLMONEYPROVISION = 53;
    public static int _PAYSTO = 54;
    public static int _BRIDGINGFINANCEMONEYSCHEDULER = 55;
    public static int _BRIDGINGFINANCEACCOUNT = 56;
    public static int _LAPSESUSPENSEMONEYSCHEDULER = 57;
    public static int _LAPSESUSPENSEACCOUNT = 58;
    public static int _INTERACCOUNTTRANSFERMONEYPROVISION = 59;
    public static int _INTERACCOUNTTRANSFERMONEYSCHEDULER = 60;
    public static int _RESULTANTVARIABLEEARNINGDEDUCTION = 61;
    public static int _COMPLIANCEOFFICER = 62;
    public static int _CONSULTANTFINANCEACCOUNT = 63;
    public static int _HASHOME = 64;
    public static int _ISSERVICEDBY = 65;
    public static int _TARGETPARTY = 66;
    
    /**
     * Blank lines only group the codes and have no effect on their values. The sequence continues
     * unbroken from 67.
     */
    public static int _ISMENTOREDBY = 67;
    public static int _HASSEGMENT = 68;
    public static int _INASSOCIATIONWITH = 69;
    /**
     * This code is named _SUPERVISEDBY, while its text at index 70 is "IsSupervisedBy" and its
     * instance is ISSUPERVISEDBY. The instance is built from the number 70, so the differing names
     * do not separate them.
     */
    public static int _SUPERVISEDBY = 70;
    public static int _KEYINDIVIDUAL = 71;
    public static int _ISADVANCEDPRACTICEMANAGEROF = 72;
    public static int _ISADVANCEDPRACTICEMEMBEROF = 73;
    public static int _ESTABLISHMENTALLOWANCEACCOUNT = 74;
    public static int _ISSOLEPROPRIETOR = 75;
    public static int _GETSADMINSERVICESFROM = 76;
    
    public static int _HASSALESPANEL = 77;
    public static int _HASSUPPORTPANEL = 78;
    public static int _HASSERVICINGPANEL = 79;
    /**
     * Code 80 pairs with "hasBusinessStakeholder", the only description that starts in lower case.
     * The accessors construct instances from the text, so this exact spelling is what the base
     * class receives for that slot.
     */
    public static int _HASBUSINESSSTAKEHOLDER = 80;
    public static int _ISBUSINESSADMINISTRATOR = 81;

    public static int _RELATEDSOURCEREQUEST = 82;
    
    public static int _AGENCYPOOLACCOUNT = 83;
    public static int _LINKEDTOPOOL = 84;
    
    /**
     * Highest code, 85, paired with the last entry "Beneficiary", so the table holds 86 entries.
     * Descriptions are positional: a new text must be appended after "Beneficiary", because
     * inserting one earlier would move every later text off its code.
     */
    public static int _BENEFICIARY = 85;
    


    /**
     * Starts empty as a not-built marker. Once filled it holds 86 values and is returned as is
     * from then on.
     */
    private static int [] allValues = new int[0];
    /**
     * Same empty-marker scheme as allValues, but holding instances rather than codes.
     */
    private static RoleKindEnumeration[] allKindEnums = new RoleKindEnumeration[0];
    /**
     * Indexed by role code. getDescriptions hands this same array to the base class, and both
     * accessors iterate it in order, so entry i becomes element i of their results. It is declared
     * before the constant instances, so it is already assigned when they are constructed.
     */
    private static String [] descriptions = new String [] {
        "All", "Insured", "Policyholder", "Annuitant", "Account",
        "Contribution", "Income", "Financial Asset", "Future Funds", "Unitholding",
        "IsManagedBy", "WasRecruitedBy", "BelongsTo", "ParticipatesIn", "RoleplayerIsManagedBy",
        "RoleplayerWasRecruitedBy", "RoleplayerBelongsTo", "RoleplayerParticipatesIn", "EarningMoneyProvision", "FixedEarningMoneyProvision",
        "PAYEPayment", "PaymentScheduler", "Intermediary", "VATPayment", "NetPayment",
        "IncentiveMoneyProvision", "PoolMoneyScheduler", "SSFMoneyProvision", "DPEMoneyProvision","SSFMoneyScheduler",
        "FEMoneyScheduler", "CurrentAccount", "SSFAccount", "FEAccount", "DeductionMoneyProvision",
        "FixedDeductionMoneyProvision", "FixedEarningScheduler", "FixedDeductionScheduler", "GUI", "InterestBearingAccount",
        "LoanPayment", "Repayment", "LoanScheduler", "IsSharedBy", "RoleplayerIsSharedBy",
        "AdhocRepaymentMoneyProvision", "SourceAccount", "PoolAccount", "TransferMoneyProvision", "OriginalMoneyProvisionElement",
        "Requestor", "Authorisor", "AssociatedAgreement", "PoolMoneyProvision", "PaysTo",
        "BridgingFinanceMoneyScheduler", "BridgingFinanceAccount", "LapseSuspenseMoneyScheduler", "LapseSuspenseAccount", "InterAccountTransferMoneyProvision",
        "InterAccountTransferMoneyScheduler", "ResultantVariableEarningDeduction", "ComplianceOfficer", "ConsultantFinanceAccount", "HasHome",
        "IsServicedBy", "TargetParty",
        "IsMentoredBy",
        "HasSegment",
        "InAssociationWith",
        "IsSupervisedBy",
        "KeyIndividual",
        "IsAdvancedPracticeManagerOf",
        "IsAdvancedPracticeMemberOf",
        "EstablishmentAllowanceAccount",
        "IsSoleProprietor",
        "GetsAdminServicesFrom",
        "HasSalesPanel",
        "HasSupportPanel",
        "HasServicingPanel",
        "hasBusinessStakeholder",
        "IsBusinessAdministrator",
        "RelatedSourceRequest",
        "AgencyPoolAccount",
        "LinkedToPool",
        "Beneficiary"
    };


    /**
     * One shared instance per code, each built from the int constant above. INSURED, for example,
     * is constructed with 1 and so corresponds to descriptions[1], "Insured".
     */
    public static RoleKindEnumeration ALL = new RoleKindEnumeration(RoleKindEnumeration._ALL);
    public static RoleKindEnumeration INSURED = new RoleKindEnumeration(RoleKindEnumeration._INSURED);
    public static RoleKindEnumeration POLICYHOLDER = new RoleKindEnumeration(RoleKindEnumeration._POLICYHOLDER);
    public static RoleKindEnumeration ANNUITANT = new RoleKindEnumeration(RoleKindEnumeration._ANNUITANT);
    public static RoleKindEnumeration ACCOUNT = new RoleKindEnumeration(RoleKindEnumeration._ACCOUNT);
    public static RoleKindEnumeration CONTRIBUTION = new RoleKindEnumeration(RoleKindEnumeration._CONTRIBUTION);
    public static RoleKindEnumeration INCOME = new RoleKindEnumeration(RoleKindEnumeration._INCOME);
    public static RoleKindEnumeration FINANCIAL_ASSET = new RoleKindEnumeration(RoleKindEnumeration._FINANCIAL_ASSET);
    public static RoleKindEnumeration FUTURE_FUNDS = new RoleKindEnumeration(RoleKindEnumeration._FUTURE_FUNDS);
    public static RoleKindEnumeration UNITHOLDING = new RoleKindEnumeration(RoleKindEnumeration._UNITHOLDING);
    public static RoleKindEnumeration ISMANAGEDBY = new RoleKindEnumeration(RoleKindEnumeration._ISMANAGEDBY);
    public static RoleKindEnumeration WASRECRUITEDBY = new RoleKindEnumeration(RoleKindEnumeration._WASRECRUITEDBY);
    public static RoleKindEnumeration BELONGSTO = new RoleKindEnumeration(RoleKindEnumeration._BELONGSTO);
    public static RoleKindEnumeration PARTICIPATESIN = new RoleKindEnumeration(RoleKindEnumeration._PARTICIPATESIN);
    public static RoleKindEnumeration ROLEPLAYERISMANAGEDBY = new RoleKindEnumeration(RoleKindEnumeration._ROLEPLAYERISMANAGEDBY);
    public static RoleKindEnumeration ROLEPLAYERWASRECRUITEDBY = new RoleKindEnumeration(RoleKindEnumeration._ROLEPLAYERWASRECRUITEDBY);
    public static RoleKindEnumeration ROLEPLAYERBELONGSTO = new RoleKindEnumeration(RoleKindEnumeration._ROLEPLAYERBELONGSTO);
    public static RoleKindEnumeration ROLEPLAYERPARTICIPATESIN = new RoleKindEnumeration(RoleKindEnumeration._ROLEPLAYERPARTICIPATESIN);
    public static RoleKindEnumeration EARNINGMONEYPROVISION = new RoleKindEnumeration(RoleKindEnumeration._EARNINGMONEYPROVISION);
    public static RoleKindEnumeration FIXEDEARNINGMONEYPROVISION = new RoleKindEnumeration(RoleKindEnumeration._FIXEDEARNINGMONEYPROVISION);
    public static RoleKindEnumeration PAYEPAYMENT = new RoleKindEnumeration(RoleKindEnumeration._PAYEPAYMENT);
    public static RoleKindEnumeration PAYMENTSCHEDULER = new RoleKindEnumeration(RoleKindEnumeration._PAYMENTSCHEDULER);
    public static RoleKindEnumeration INTERMEDIARY = new RoleKindEnumeration(RoleKindEnumeration._INTERMEDIARY);
    public static RoleKindEnumeration VATPAYMENT = new RoleKindEnumeration(RoleKindEnumeration._VATPAYMENT);
    public static RoleKindEnumeration NETPAYMENT = new RoleKindEnumeration(RoleKindEnumeration._NETPAYMENT);
    public static RoleKindEnumeration INCENTIVEMONEYPROVISION = new RoleKindEnumeration(RoleKindEnumeration._INCENTIVEMONEYPROVISION);
    public static RoleKindEnumeration POOLMONEYSCHEDULER = new RoleKindEnumeration(RoleKindEnumeration._POOLMONEYSCHEDULER);
    public static RoleKindEnumeration SSFMONEYPROVISION = new RoleKindEnumeration(RoleKindEnumeration._SSFMONEYPROVISION);
    public static RoleKindEnumeration DPEMONEYPROVISION = new RoleKindEnumeration(RoleKindEnumeration._DPEMONEYPROVISION);
    public static RoleKindEnumeration SSFMONEYSCHEDULER = new RoleKindEnumeration(RoleKindEnumeration._SSFMONEYSCHEDULER);
    public static RoleKindEnumeration FEMONEYSCHEDULER = new RoleKindEnumeration(RoleKindEnumeration._FEMONEYSCHEDULER);
    public static RoleKindEnumeration CURRENTACCOUNT = new RoleKindEnumeration(RoleKindEnumeration._CURRENTACCOUNT);
    public static RoleKindEnumeration SSFACCOUNT = new RoleKindEnumeration(RoleKindEnumeration._SSFACCOUNT);
    public static RoleKindEnumeration FEACCOUNT = new RoleKindEnumeration(RoleKindEnumeration._FEACCOUNT);
    public static RoleKindEnumeration DEDUCTIONMONEYPROVISION = new RoleKindEnumeration(RoleKindEnumeration._DEDUCTIONMONEYPROVISION);
    public static RoleKindEnumeration FIXEDDEDUCTIONMONEYPROVISION = new RoleKindEnumeration(RoleKindEnumeration._FIXEDDEDUCTIONMONEYPROVISION);
    public static RoleKindEnumeration FIXEDEARNINGSCHEDULER = new RoleKindEnumeration(RoleKindEnumeration._FIXEDEARNINGSCHEDULER);
    public static RoleKindEnumeration FIXEDDEDUCTIONSCHEDULER = new RoleKindEnumeration(RoleKindEnumeration._FIXEDDEDUCTIONSCHEDULER);
    public static RoleKindEnumeration GUI = new RoleKindEnumeration(RoleKindEnumeration._GUI);
    public static RoleKindEnumeration INTERESTBEARINGACCOUNT = new RoleKindEnumeration(RoleKindEnumeration._INTERESTBEARINGACCOUNT);
    public static RoleKindEnumeration LOANPAYMENT = new RoleKindEnumeration(RoleKindEnumeration._LOANPAYMENT);
    public static RoleKindEnumeration REPAYMENT = new RoleKindEnumeration(RoleKindEnumeration._REPAYMENT);
    public static RoleKindEnumeration LOANSCHEDULER = new RoleKindEnumeration(RoleKindEnumeration._LOANSCHEDULER);
    public static RoleKindEnumeration ISSHAREDBY = new RoleKindEnumeration(RoleKindEnumeration._ISSHAREDBY);
    public static RoleKindEnumeration ROLEPLAYERISSHAREDBY = new RoleKindEnumeration(RoleKindEnumeration._ROLEPLAYERISSHAREDBY);
    public static RoleKindEnumeration ADHOCREPAYMENTMONEYPROVISION = new RoleKindEnumeration(RoleKindEnumeration._ADHOCREPAYMENTMONEYPROVISION);
    public static RoleKindEnumeration SOURCEACCOUNT = new RoleKindEnumeration(RoleKindEnumeration._SOURCEACCOUNT);
    public static RoleKindEnumeration POOLACCOUNT = new RoleKindEnumeration(RoleKindEnumeration._POOLACCOUNT);
    public static RoleKindEnumeration TRANSFERMONEYPROVISION = new RoleKindEnumeration(RoleKindEnumeration._TRANSFERMONEYPROVISION);
    public static RoleKindEnumeration ORIGINALMONEYPROVISIONELEMENT = new RoleKindEnumeration(RoleKindEnumeration._ORIGINALMONEYPROVISIONELEMENT);
    public static RoleKindEnumeration REQUESTOR = new RoleKindEnumeration(RoleKindEnumeration._REQUESTOR);
    public static RoleKindEnumeration AUTHORISOR = new RoleKindEnumeration(RoleKindEnumeration._AUTHORISOR);
    public static RoleKindEnumeration ASSOCIATEDAGREEMENT = new RoleKindEnumeration(RoleKindEnumeration._ASSOCIATEDAGREEMENT);
    public static RoleKindEnumeration POOLMONEYPROVISION = new RoleKindEnumeration(RoleKindEnumeration._POOLMONEYPROVISION);
    public static RoleKindEnumeration PAYSTO = new RoleKindEnumeration(RoleKindEnumeration._PAYSTO);
    public static RoleKindEnumeration BRIDGINGFINANCEMONEYSCHEDULER = new RoleKindEnumeration(RoleKindEnumeration._BRIDGINGFINANCEMONEYSCHEDULER);
    public static RoleKindEnumeration BRIDGINGFINANCEACCOUNT = new RoleKindEnumeration(RoleKindEnumeration._BRIDGINGFINANCEACCOUNT);
    public static RoleKindEnumeration LAPSESUSPENSEMONEYSCHEDULER = new RoleKindEnumeration(RoleKindEnumeration._LAPSESUSPENSEMONEYSCHEDULER);
    public static RoleKindEnumeration LAPSESUSPENSEACCOUNT = new RoleKindEnumeration(RoleKindEnumeration._LAPSESUSPENSEACCOUNT);
    public static RoleKindEnumeration INTERACCOUNTTRANSFERMONEYPROVISION = new RoleKindEnumeration(RoleKindEnumeration._INTERACCOUNTTRANSFERMONEYPROVISION);
    public static RoleKindEnumeration INTERACCOUNTTRANSFERMONEYSCHEDULER = new RoleKindEnumeration(RoleKindEnumeration._INTERACCOUNTTRANSFERMONEYSCHEDULER);
    public static RoleKindEnumeration RESULTANTVARIABLEEARNINGDEDUCTION = new RoleKindEnumeration(RoleKindEnumeration._RESULTANTVARIABLEEARNINGDEDUCTION);
    public static RoleKindEnumeration COMPLIANCEOFFICER  = new RoleKindEnumeration(RoleKindEnumeration._COMPLIANCEOFFICER);
    public static RoleKindEnumeration CONSULTANTFINANCEACCOUNT  = new RoleKindEnumeration(RoleKindEnumeration._CONSULTANTFINANCEACCOUNT);
    public static RoleKindEnumeration HASHOME  = new RoleKindEnumeration(RoleKindEnumeration._HASHOME);
    public static RoleKindEnumeration ISSERVICEDBY  = new RoleKindEnumeration(RoleKindEnumeration._ISSERVICEDBY);
    public static RoleKindEnumeration TARGETPARTY  = new RoleKindEnumeration(RoleKindEnumeration._TARGETPARTY);
    
    public static RoleKindEnumeration ISMENTOREDBY  = new RoleKindEnumeration(RoleKindEnumeration._ISMENTOREDBY);
    public static RoleKindEnumeration HASSEGMENT  = new RoleKindEnumeration(RoleKindEnumeration._HASSEGMENT);
    public static RoleKindEnumeration INASSOCIATIONWITH  = new RoleKindEnumeration(RoleKindEnumeration._INASSOCIATIONWITH);
    /**
     * Built from _SUPERVISEDBY, code 70, even though the field name carries the IS prefix.
     */
    public static RoleKindEnumeration ISSUPERVISEDBY  = new RoleKindEnumeration(RoleKindEnumeration._SUPERVISEDBY);
    public static RoleKindEnumeration KEYINDIVIDUAL  = new RoleKindEnumeration(RoleKindEnumeration._KEYINDIVIDUAL);
    public static RoleKindEnumeration ISADVANCEDPRACTICEMANAGEROF  = new RoleKindEnumeration(RoleKindEnumeration._ISADVANCEDPRACTICEMANAGEROF);
    public static RoleKindEnumeration ISADVANCEDPRACTICEMEMBEROF  = new RoleKindEnumeration(RoleKindEnumeration._ISADVANCEDPRACTICEMEMBEROF);
    public static RoleKindEnumeration ESTABLISHMENTALLOWANCEACCOUNT  = new RoleKindEnumeration(RoleKindEnumeration._ESTABLISHMENTALLOWANCEACCOUNT);
    public static RoleKindEnumeration ISSOLEPROPRIETOR  = new RoleKindEnumeration(RoleKindEnumeration._ISSOLEPROPRIETOR);
    public static RoleKindEnumeration GETSADMINSERVICESFROM  = new RoleKindEnumeration(RoleKindEnumeration._GETSADMINSERVICESFROM);
    
    public static RoleKindEnumeration HASSALESPANEL  = new RoleKindEnumeration(RoleKindEnumeration._HASSALESPANEL);
    public static RoleKindEnumeration HASSUPPORTPANEL  = new RoleKindEnumeration(RoleKindEnumeration._HASSUPPORTPANEL);
    public static RoleKindEnumeration HASSERVICINGPANEL  = new RoleKindEnumeration(RoleKindEnumeration._HASSERVICINGPANEL);
    public static RoleKindEnumeration HASBUSINESSSTAKEHOLDER  = new RoleKindEnumeration(RoleKindEnumeration._HASBUSINESSSTAKEHOLDER);
    public static RoleKindEnumeration ISBUSINESSADMINISTRATOR  = new RoleKindEnumeration(RoleKindEnumeration._ISBUSINESSADMINISTRATOR);
    
    /**
     * The last four codes, 82 to 85, close the list in the same order as their descriptions.
     */
    public static RoleKindEnumeration RELATEDSOURCEREQUEST = new RoleKindEnumeration(RoleKindEnumeration._RELATEDSOURCEREQUEST);
    
    
    public static RoleKindEnumeration AGENCYPOOLACCOUNT= new RoleKindEnumeration(RoleKindEnumeration._AGENCYPOOLACCOUNT);
    public static RoleKindEnumeration LINKEDTOPOOL= new RoleKindEnumeration(RoleKindEnumeration._LINKEDTOPOOL);
    
    public static RoleKindEnumeration BENEFICIARY= new RoleKindEnumeration(RoleKindEnumeration._BENEFICIARY);
    
    /**
     * Leaves the initial value to the base class's no-argument constructor.
     */
    public RoleKindEnumeration()
    {
        super();
    }

    /**
     * Builds a kind from its int code. The static constants use this form, passing codes such as
     * 50 for REQUESTOR.
     */
    public RoleKindEnumeration(int no)
    {
        super(no);
    }

    /**
     * Builds a kind from its text. Both static accessors use this form, handing it each entry of
     * descriptions, so the base class's mapping from text to value decides what they return.
     */
    public RoleKindEnumeration(String description)
    {
        super(description);
    }

    /**
     * Returns the shared table itself, not a copy. Anything written into the returned array
     * changes the text seen by every instance of this class and by the accessors' next first
     * build.
     */
    @Override
    public String[] getDescriptions()
    {
        return descriptions;
    }

    /**
     * Reads the value field inherited from the Enumeration base.
     */
    @Override
    public int getValue()
    {
        return value;
    }
    /**
     * Turns each description into a value by constructing an instance from the text and reading
     * getValue. Position i holds whatever value the base assigns to descriptions[i]; position 50,
     * for example, comes from "Requestor".
     */
    public static int [] getAllValues()
    {
        // A non-empty array means an earlier call already filled the cache, so that same array is
        // returned without rebuilding.
        if(allValues.length > 0)
        {
            return allValues;
        }
        // Sized to the description table, 86 slots, so the loop can write by index.
        allValues = new int[descriptions.length];
        for(int i = 0; i < descriptions.length ; i++)
        {
            // Each pass creates a throwaway instance only to read its value.
            allValues[i] = new RoleKindEnumeration(descriptions[i]).getValue();
        }
        return allValues;
    }
    /**
     * Returns one instance per description, in table order. These are new objects built from text,
     * not the public constants, so comparing them with INSURED and the rest depends on how the
     * base class defines equality.
     */
    public static RoleKindEnumeration[] getAllKindEnums()
    {
        // Same cached-array shortcut as getAllValues. Every caller after the first receives the
        // one shared array, so changes made by one caller are seen by the others.
        if(allKindEnums.length > 0)
        {
            return allKindEnums;
        }
        // Replaces the empty marker with an 86-slot array; from here on the length check above
        // returns it.
        allKindEnums = new RoleKindEnumeration[descriptions.length];
        for(int i = 0; i < descriptions.length ; i++)
        {
            // Entry i is built from descriptions[i]; entry 85, for example, comes from
            // "Beneficiary".
            allKindEnums[i] = new RoleKindEnumeration(descriptions[i]);
        }
        return allKindEnums;
    }


}
