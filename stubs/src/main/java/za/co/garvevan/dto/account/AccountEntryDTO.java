// Stand-in for the SRS account system's AccountEntryDTO: one posted entry (debit or credit) on an account.
package za.co.garvevan.dto.account;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class AccountEntryDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long accountOid;
	private long entryTypeOid;
	private BigDecimal amount;
	private Short debitCreditIndicator;
	private Timestamp postedDate;
	private long productReference;

	public long getAccountOid() { return accountOid; }
	public void setAccountOid(long accountOid) { this.accountOid = accountOid; }
	public long getEntryTypeOid() { return entryTypeOid; }
	public void setEntryTypeOid(long entryTypeOid) { this.entryTypeOid = entryTypeOid; }
	public BigDecimal getAmount() { return amount; }
	public void setAmount(BigDecimal amount) { this.amount = amount; }
	public Short getDebitCreditIndicator() { return debitCreditIndicator; }
	public void setDebitCreditIndicator(Short debitCreditIndicator) { this.debitCreditIndicator = debitCreditIndicator; }
	public Timestamp getPostedDate() { return postedDate; }
	public void setPostedDate(Timestamp postedDate) { this.postedDate = postedDate; }
	public long getProductReference() { return productReference; }
	public void setProductReference(long productReference) { this.productReference = productReference; }
}
