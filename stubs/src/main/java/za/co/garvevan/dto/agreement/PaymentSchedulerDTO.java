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

	public void setActionTypeForCalScheduler(UserActionType actionTypeForCalScheduler) {
		this.actionTypeForCalScheduler = actionTypeForCalScheduler;
	}

	public void setAllPaymentScheduleColl(List<Date> allPaymentScheduleColl) {
		this.allPaymentScheduleColl = allPaymentScheduleColl;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setEffDateCustom(Date effDateCustom) {
		this.effDateCustom = effDateCustom;
	}

	public void setEffDateSuspend(Date effDateSuspend) {
		this.effDateSuspend = effDateSuspend;
	}

	public void setPayWeekly(DaysOfTheWeekDTO payWeekly) {
		this.payWeekly = payWeekly;
	}

	public void setPreIssueStatus(DatabaseEnumDTO preIssueStatus) {
		this.preIssueStatus = preIssueStatus;
	}

	public void setRequestedBy(String requestedBy) {
		this.requestedBy = requestedBy;
	}

	public void setDoNotPay(boolean doNotPay) {
		this.doNotPay = doNotPay;
	}

	public void setPayDaily(boolean payDaily) {
		this.payDaily = payDaily;
	}
}
