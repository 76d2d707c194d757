package za.co.garvevan.agreement.domain.spec.util.ftx;

/**
 * Plain public static ints that are not final, so any code can reassign them.
 */
public class InclusionExclusionTypes {

	public static int VAT = 0;
	public static int NET = 1;
	public static int PAYE = 2;
	
	/*
        VAT - Value Added Tax
        NET - Net
        PAYE - Pay As You Earn
     */
}
