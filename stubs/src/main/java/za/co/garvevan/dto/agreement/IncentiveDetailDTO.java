// Stand-in for the SRS incentive detail DTO: one incentive component of an agreement.
package za.co.garvevan.dto.agreement;

import java.io.Serializable;
import java.util.Date;

public class IncentiveDetailDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private int componentKind;
	private int incentiveLevelComponentKind;
	private Date startDate;
	private Date endDate;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getComponentKind() {
		return componentKind;
	}

	public void setComponentKind(long componentKind) {
		this.componentKind = (int) componentKind;
	}

	public int getIncentiveLevelComponentKind() {
		return incentiveLevelComponentKind;
	}

	public void setIncentiveLevelComponentKind(long incentiveLevelComponentKind) {
		this.incentiveLevelComponentKind = (int) incentiveLevelComponentKind;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
}
