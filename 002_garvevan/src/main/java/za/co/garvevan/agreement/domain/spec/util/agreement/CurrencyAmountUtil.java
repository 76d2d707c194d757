/*
 * Builds CurrencyAmount values from plain BigDecimal amounts; the single factory method always
 * tags them with CurrencyEnum.ZAR.
 */
package za.co.garvevan.agreement.domain.spec.util.agreement;

import java.math.BigDecimal;

import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.enums.CurrencyEnum;

public class CurrencyAmountUtil {
	
	public static CurrencyAmount create(BigDecimal amount) {
		CurrencyAmount retval = new CurrencyAmount(amount, CurrencyEnum.ZAR);
		
		return retval;
	}

}
