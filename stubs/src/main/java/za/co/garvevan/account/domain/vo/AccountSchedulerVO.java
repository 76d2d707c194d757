// Stand-in for the SRS account system's AccountSchedulerVO: an interest calculation schedule of an account.
package za.co.garvevan.account.domain.vo;

import java.io.Serializable;
import java.util.Date;
import za.co.garvevan.common.enums.Frequency;

public class AccountSchedulerVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long objectOid;
	private long accountId;
	private Date startDate;
	private Date endDate;
	private Date interestBearingDate;
	private Date nextCalculationDate;
	private Frequency frequency;

	public long getObjectOid() { return objectOid; }
	public void setObjectOid(long objectOid) { this.objectOid = objectOid; }
	public long getAccountId() { return accountId; }
	public void setAccountId(long accountId) { this.accountId = accountId; }
	public Date getStartDate() { return startDate; }
	public void setStartDate(Date startDate) { this.startDate = startDate; }
	public Date getEndDate() { return endDate; }
	public void setEndDate(Date endDate) { this.endDate = endDate; }
	public Date getInterestBearingDate() { return interestBearingDate; }
	public void setInterestBearingDate(Date interestBearingDate) { this.interestBearingDate = interestBearingDate; }
	public Date getNextCalculationDate() { return nextCalculationDate; }
	public void setNextCalculationDate(Date nextCalculationDate) { this.nextCalculationDate = nextCalculationDate; }
	public Frequency getFrequency() { return frequency; }
	public void setFrequency(Frequency frequency) { this.frequency = frequency; }
}
