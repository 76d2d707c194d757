// Stand-in for the SRS account system's BalanceVO: an account balance and whether it is a debit or credit.
package za.co.garvevan.account.domain.vo;

import java.io.Serializable;
import za.co.garvevan.account.domain.enumeration.DebitCreditEnumeration;
import za.co.garvevan.common.domain.CurrencyAmount;

public class BalanceVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private CurrencyAmount amount;
	private DebitCreditEnumeration debitCreditIndicator;

	public CurrencyAmount getAmount() { return amount; }
	public void setAmount(CurrencyAmount amount) { this.amount = amount; }
	public DebitCreditEnumeration getDebitCreditIndicator() { return debitCreditIndicator; }
	public void setDebitCreditIndicator(DebitCreditEnumeration debitCreditIndicator) { this.debitCreditIndicator = debitCreditIndicator; }
}
