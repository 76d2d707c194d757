// Stand-in for the SRS account system's VATRateType: the VAT rate in force on a date (14% to 31 March 2018, 15% after)
// and the SRS account entry type (types.txt) its VAT is posted as.
package za.co.garvevan.interfaces.account;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import za.co.garvevan.srs.type.SRSType;

public enum VATRateType {

	VAT_14(new BigDecimal("0.14"), SRSType.VAT14),
	VAT_15(new BigDecimal("0.15"), SRSType.VAT15);

	private static final Date VAT_15_FROM = new GregorianCalendar(2018, Calendar.APRIL, 1).getTime();

	private final BigDecimal vatPercentage;
	private final long accountEntryType;

	private VATRateType(BigDecimal vatPercentage, long accountEntryType) {
		this.vatPercentage = vatPercentage;
		this.accountEntryType = accountEntryType;
	}

	public BigDecimal getVatPercentage() {
		return vatPercentage;
	}

	public long getAccountEntryType() {
		return accountEntryType;
	}

	public static VATRateType getVATRateTypeForDate(Date date) {
		return date.before(VAT_15_FROM) ? VAT_14 : VAT_15;
	}
}
