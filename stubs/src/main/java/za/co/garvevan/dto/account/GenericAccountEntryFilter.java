// Stand-in for the SRS account system's GenericAccountEntryFilter: selects account entries by posting period,
// agreement, entry types, account types and product earnings.
package za.co.garvevan.dto.account;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class GenericAccountEntryFilter implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date from;
	private Date to;
	private Long agreementNumber;
	private List<Long> entryTypes;
	private List<Long> accountTypes;
	private List<ProductEarningDetail> productEarningsDetail;

	public GenericAccountEntryFilter(Date from, Date to) {
		this.from = from;
		this.to = to;
	}

	public Date getFrom() { return from; }
	public Date getTo() { return to; }
	public Long getAgreementNumber() { return agreementNumber; }
	public void setAgreementNumber(Long agreementNumber) { this.agreementNumber = agreementNumber; }
	public List<Long> getEntryTypes() { return entryTypes; }
	public void setEntryTypes(List<Long> entryTypes) { this.entryTypes = entryTypes; }
	public List<Long> getAccountTypes() { return accountTypes; }
	public void setAccountTypes(List<Long> accountTypes) { this.accountTypes = accountTypes; }
	public List<ProductEarningDetail> getProductEarningsDetail() { return productEarningsDetail; }
	public void setProductEarningsDetail(List<ProductEarningDetail> productEarningsDetail) { this.productEarningsDetail = productEarningsDetail; }

	/** Entries of a product with one of the money provision element (entry) types. */
	public class ProductEarningDetail implements Serializable {

		private static final long serialVersionUID = 1L;

		private long productReference;
		private List<Long> mpeTypes;

		public ProductEarningDetail(long productReference, List<Long> mpeTypes) {
			this.productReference = productReference;
			this.mpeTypes = mpeTypes;
		}

		public long getProductReference() { return productReference; }
		public List<Long> getMpeTypes() { return mpeTypes; }
	}
}
