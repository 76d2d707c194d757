/*
 * Integer property kind codes. The values are not contiguous: 11 and 15 to 19 are skipped.
 */
package za.co.garvevan.agreement.helper;

import java.io.Serializable;

public interface PropertyKindInterface extends Serializable {	

	final static public int _REPAYABLE_AMOUNT = 10;
	final static public int _TATAL_ADHOC = 12;
	final static public int _COMMISION_DDISCOUNT = 13;
	final static public int _CGT_BASE_AMOUNT = 14;
    
    /**
     * Codes 20 to 27 repeat in CVSPropertyKindInterface with the same values, so a change here
     * must be mirrored there.
     */
    final static public int _EFFECTIVE_DATE = 20;
    final static public int _GENDER = 21;
    final static public int _BIRTH_DATE = 22;
    final static public int _MODE = 23;
    final static public int _FREQUENCY = 24;
    final static public int _GUARENTEE_PERIOD = 25;
    final static public int _INTEREST_RATE = 26;
    final static public int _ANNUITY_RATE = 27;
}
