// Stand-in for the SRS account system's GenericAccountEntryFilter: selects account entries by posting period,
// agreement, entry types, account types and product earnings.
package za.co.garvevan.dto.account;

import java.io.Serializable;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.pattern.visitor.Filter;

public class GenericAccountEntryFilter implements Filter, Serializable {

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

	/** The entity manager's query applies the criteria, so the entries pass as they are (as GenericFilter). */
	public Iterator filteredIterator(Iterator iterator) { return iterator; }
	public List filter(List objects) { return objects; }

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
