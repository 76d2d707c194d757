// Stand-in for the SRS ftx system's VATPaymentsVO: the payments VAT was calculated on and the VAT amount.
package za.co.garvevan.ftx.domain.helper;

import java.io.Serializable;
import java.util.List;

import za.co.garvevan.common.domain.CurrencyAmount;

public class VATPaymentsVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private List payments;
	private CurrencyAmount vatAmount;

	public List getPayments() { return payments; }
	public void setPayments(List payments) { this.payments = payments; }
	public CurrencyAmount getVatAmount() { return vatAmount; }
	public void setVatAmount(CurrencyAmount vatAmount) { this.vatAmount = vatAmount; }
}
