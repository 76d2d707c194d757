// Stand-in for the SRS payment scheduler DTO the GUI fills in.
package za.co.garvevan.dto.agreement;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import za.co.garvevan.dto.agreement.properties.DaysOfTheWeekDTO;
import za.co.garvevan.dto.databaseenum.DatabaseEnumDTO;
import za.co.garvevan.interfaces.agreements.UserActionType;

public class PaymentSchedulerDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private UserActionType actionTypeForCalScheduler;
	private List<Date> allPaymentScheduleColl;
	private String comments;
	private Date effDateCustom;
	private Date effDateSuspend;
	private DaysOfTheWeekDTO payWeekly;
	private DatabaseEnumDTO preIssueStatus;
	private String requestedBy;
	private boolean doNotPay;
	private boolean payDaily;

	public UserActionType getActionTypeForCalScheduler() {
		return actionTypeForCalScheduler;
	}

	public List<Date> getAllPaymentScheduleColl() {
		return allPaymentScheduleColl;
	}

	public String getComments() {
		return comments;
	}

	public Date getEffDateCustom() {
		return effDateCustom;
	}

	public Date getEffDateSuspend() {
		return effDateSuspend;
	}

	public DaysOfTheWeekDTO getPayWeekly() {
		return payWeekly;
	}

	public DatabaseEnumDTO getPreIssueStatus() {
		return preIssueStatus;
	}

	public String getRequestedBy() {
		return requestedBy;
	}

	public boolean isDoNotPay() {
		return doNotPay;
	}

	public boolean isPayDaily() {
		return payDaily;
	}
}
