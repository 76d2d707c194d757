// Stand-in for the SRS incentive component row of an agreement.
package za.co.garvevan.interfaces.agreements;

import java.io.Serializable;
import java.util.Date;

public class IncentiveDetailFLO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private int kind;
	private Date startDate;
	private Date endDate;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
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
