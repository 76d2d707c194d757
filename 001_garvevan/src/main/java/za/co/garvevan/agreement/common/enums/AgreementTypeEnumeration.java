/*
 * Enumerates agreement and product kinds as the numbers 0 to 32, each paired by position with a
 * label in descriptions and offered as a shared static instance. Two static methods each build a
 * full list on their first call: the numbers, and a fresh instance per label. Both walk
 * descriptions in order, store the result in a static field, and hand back that same array on
 * later calls without rebuilding it.
 */
package za.co.garvevan.agreement.common.enums;

public class AgreementTypeEnumeration extends za.co.garvevan.common.helper.Enumeration {
    /**
     * The 33 constants run from 0 to 32 with no gaps, matching the 33 labels below in the same
     * order, so a new kind needs a constant and a label at the same position. allValues starts as
     * an empty array, and that empty length is what getAllValues reads as "not built yet".
     */
    public static int _AGREEMENT=0;	public static int _RESERVED2=1;	public static int _RESERVED3=2;	public static int _FINANCIAL_SERVICES_AGREEMENT=3;	public static int _INTERMEDIARY_AGREEMENT=4;	public static int _LOCAL_SINGLE_PREMIUM_NON_LIFE_RETIREMENT_ANNUITY=5;	public static int _LOCAL_RECURRING_PREMIUM_NON_LIFE_RETIREMENT_ANNUITY=6;	public static int _LOCAL_PROVIDENT_PRESERVER=7;	public static int _LOCAL_PENSION_PRESERVER=8;	public static int _OFFSHORE_TERM_ASSURANCE=9;	public static int _LOCAL_LIFE_ANNUITY=10;	public static int _LOCAL_CAPITAL_BOND_INCOME_OPTION=11;	public static int _OFFSHORE_CAPITAL_BOND=12;	public static int _LOCAL_CAPITAL_BOND=13;	public static int _LOCAL_INVESTMENT_BUILDER=14;	public static int _PENSION_PRESERVER=15;	public static int _PROVIDENT_PRESERVER=16;	public static int _CAPITAL_BOND_INCOME_OPTION=17;	public static int _TERM_ASSURANCE=18;	public static int _LIFE_ANNUITY=19;	public static int _NON_LIFE_RETIREMENT_ANNUITY=20;	public static int _RETIREMENT_ANNUITY_PRODUCT=21;	public static int _INVESTMENT_BUILDER=22;	public static int _LIFE_COVER_PRODUCT=23;	public static int _ANNUITY_PRODUCT=24;	public static int _LOCAL_NON_LIFE_RETIREMENT_ANNUITY=25;	public static int _CAPITAL_BOND=26;	public static int _PRESERVERS=27;	public static int _INVESTMENT_PRODUCT=28;	public static int _MANAGER_LEVEL=29;	public static int _INTERMEDIARY_LEVEL=30;	public static int _INCENTIVE=31;	public static int _EARNING=32;	private static int[] allValues = new int[0];
	/**
	 * This array also starts empty rather than null, so getAllKindEnums can test its length; it
	 * stays empty until that method first runs.
	 */
	private static AgreementTypeEnumeration[] allKindEnums = new AgreementTypeEnumeration[0];

	/**
	 * Its length of 33 sizes both cached arrays, and its order fixes the order of what
	 * getAllValues and getAllKindEnums return. It is declared before the instances on the
	 * following line, so static initialisation has assigned it by the time they are constructed.
	 */
	private static String[] descriptions = {
		"Agreement","Reserved2","Reserved3","Financial Services Agreement","Intermediary Agreement","Local Single Premium Non Life Retirement Annuity","Local Recurring Premium Non Life Retirement Annuity","Local Provident Preserver","Local Pension Preserver","Offshore Term Assurance","Local Life Annuity","Local Capital Bond Income Option","Offshore Capital Bond","Local Capital Bond","Local Investment Builder","Pension Preserver","Provident Preserver","Capital Bond Income Option","Term Assurance","Life Annuity","Non Life Retirement Annuity","Retirement Annuity Product","Investment Builder","Life Cover Product","Annuity Product","Local Non Life Retirement Annuity","Capital Bond","Preservers","Investment Product","Manager Level","Intermediary Level","Incentive","Earning"
	};
	/**
	 * Each shared instance is built from its int constant, which is already set because the
	 * constants are declared earlier.
	 */
	public static AgreementTypeEnumeration AGREEMENT=new AgreementTypeEnumeration(_AGREEMENT);	public static AgreementTypeEnumeration RESERVED2=new AgreementTypeEnumeration(_RESERVED2);	public static AgreementTypeEnumeration RESERVED3=new AgreementTypeEnumeration(_RESERVED3);	public static AgreementTypeEnumeration FINANCIAL_SERVICES_AGREEMENT=new AgreementTypeEnumeration(_FINANCIAL_SERVICES_AGREEMENT);	public static AgreementTypeEnumeration INTERMEDIARY_AGREEMENT=new AgreementTypeEnumeration(_INTERMEDIARY_AGREEMENT);	public static AgreementTypeEnumeration LOCAL_SINGLE_PREMIUM_NON_LIFE_RETIREMENT_ANNUITY=new AgreementTypeEnumeration(_LOCAL_SINGLE_PREMIUM_NON_LIFE_RETIREMENT_ANNUITY);	public static AgreementTypeEnumeration LOCAL_RECURRING_PREMIUM_NON_LIFE_RETIREMENT_ANNUITY=new AgreementTypeEnumeration(_LOCAL_RECURRING_PREMIUM_NON_LIFE_RETIREMENT_ANNUITY);	public static AgreementTypeEnumeration LOCAL_PROVIDENT_PRESERVER=new AgreementTypeEnumeration(_LOCAL_PROVIDENT_PRESERVER);	public static AgreementTypeEnumeration LOCAL_PENSION_PRESERVER=new AgreementTypeEnumeration(_LOCAL_PENSION_PRESERVER);	public static AgreementTypeEnumeration OFFSHORE_TERM_ASSURANCE=new AgreementTypeEnumeration(_OFFSHORE_TERM_ASSURANCE);	public static AgreementTypeEnumeration LOCAL_LIFE_ANNUITY=new AgreementTypeEnumeration(_LOCAL_LIFE_ANNUITY);	public static AgreementTypeEnumeration LOCAL_CAPITAL_BOND_INCOME_OPTION=new AgreementTypeEnumeration(_LOCAL_CAPITAL_BOND_INCOME_OPTION);	public static AgreementTypeEnumeration OFFSHORE_CAPITAL_BOND=new AgreementTypeEnumeration(_OFFSHORE_CAPITAL_BOND);	public static AgreementTypeEnumeration LOCAL_CAPITAL_BOND=new AgreementTypeEnumeration(_LOCAL_CAPITAL_BOND);	public static AgreementTypeEnumeration LOCAL_INVESTMENT_BUILDER=new AgreementTypeEnumeration(_LOCAL_INVESTMENT_BUILDER);	public static AgreementTypeEnumeration PENSION_PRESERVER=new AgreementTypeEnumeration(_PENSION_PRESERVER);	public static AgreementTypeEnumeration PROVIDENT_PRESERVER=new AgreementTypeEnumeration(_PROVIDENT_PRESERVER);	public static AgreementTypeEnumeration CAPITAL_BOND_INCOME_OPTION=new AgreementTypeEnumeration(_CAPITAL_BOND_INCOME_OPTION);	public static AgreementTypeEnumeration TERM_ASSURANCE=new AgreementTypeEnumeration(_TERM_ASSURANCE);	public static AgreementTypeEnumeration LIFE_ANNUITY=new AgreementTypeEnumeration(_LIFE_ANNUITY);	public static AgreementTypeEnumeration NON_LIFE_RETIREMENT_ANNUITY=new AgreementTypeEnumeration(_NON_LIFE_RETIREMENT_ANNUITY);	public static AgreementTypeEnumeration RETIREMENT_ANNUITY_PRODUCT=new AgreementTypeEnumeration(_RETIREMENT_ANNUITY_PRODUCT);	public static AgreementTypeEnumeration INVESTMENT_BUILDER=new AgreementTypeEnumeration(_INVESTMENT_BUILDER);	public static AgreementTypeEnumeration LIFE_COVER_PRODUCT=new AgreementTypeEnumeration(_LIFE_COVER_PRODUCT);	public static AgreementTypeEnumeration ANNUITY_PRODUCT=new AgreementTypeEnumeration(_ANNUITY_PRODUCT);	public static AgreementTypeEnumeration LOCAL_NON_LIFE_RETIREMENT_ANNUITY=new AgreementTypeEnumeration(_LOCAL_NON_LIFE_RETIREMENT_ANNUITY);	public static AgreementTypeEnumeration CAPITAL_BOND=new AgreementTypeEnumeration(_CAPITAL_BOND);	public static AgreementTypeEnumeration PRESERVERS=new AgreementTypeEnumeration(_PRESERVERS);	public static AgreementTypeEnumeration INVESTMENT_PRODUCT=new AgreementTypeEnumeration(_INVESTMENT_PRODUCT);	public static AgreementTypeEnumeration MANAGER_LEVEL=new AgreementTypeEnumeration(_MANAGER_LEVEL);	public static AgreementTypeEnumeration INTERMEDIARY_LEVEL=new AgreementTypeEnumeration(_INTERMEDIARY_LEVEL);	public static AgreementTypeEnumeration INCENTIVE=new AgreementTypeEnumeration(_INCENTIVE);	public static AgreementTypeEnumeration EARNING=new AgreementTypeEnumeration(_EARNING);	
	public AgreementTypeEnumeration() { super(); }	
	public AgreementTypeEnumeration(int no) { super(no); }	
	/**
	 * Both static list builders below go through this constructor to turn each label into an
	 * instance.
	 */
	public AgreementTypeEnumeration(String description) { super(description); }	
	
	public String[] getDescriptions() {
		return descriptions;
	}
	
	public int getValue() {
		return value;
	}
	
	/**
	 * Returns one number per label, in label order, computed on the first call and then served
	 * from the static field. The caller gets that stored array itself, not a copy.
	 */
	public static int[] getAllValues() {
		// A non-empty array means an earlier call filled it. Since descriptions holds 33 labels,
		// the first call leaves a length of 33 and every later call takes this branch.
		if (allValues.length>0) {
			return allValues;
		}
		
		// otherwise, initialise array
		allValues = new int[descriptions.length];		for (int i=0; i<descriptions.length; ++i) {
			// The number comes from the String constructor, so each label passes through the
			// superclass's description lookup instead of taking i as the value.
			allValues[i] = new AgreementTypeEnumeration(descriptions[i]).getValue();
		}
		
		return allValues;
	}
	
	/**
	 * Returns one newly built instance per label, in label order. These are separate objects from
	 * static constants such as AGREEMENT, so == against those constants is false even for the same
	 * kind. The array is built once and then reused.
	 */
	public static AgreementTypeEnumeration[] getAllKindEnums() {
		if (allKindEnums.length>0) {
			return allKindEnums;
		}
		
		// otherwise, initialise array
		allKindEnums = new AgreementTypeEnumeration[descriptions.length];		for (int i=0; i<descriptions.length; ++i) {
			// This uses the same label-driven construction as getAllValues, so element i of both
			// arrays comes from the same label.
			allKindEnums[i] = new AgreementTypeEnumeration(descriptions[i]);
		}
		
		return allKindEnums;
	}
}
