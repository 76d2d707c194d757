// Stand-in for the SRS ftx system's PaymentSchedulerVO: a money scheduler with payment schedules.
package za.co.garvevan.ftx.domain.vo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PaymentSchedulerVO extends MoneySchedulerVO {

	private List schedules;
	private Date nextFrequencyDueDate;
	private String statusDescription;
	private List ftxRoles;

	public List getSchedules() { return schedules; }
	public void setSchedules(List schedules) { this.schedules = schedules; }
	public Date getNextFrequencyDueDate() { return nextFrequencyDueDate; }
	public void setNextFrequencyDueDate(Date nextFrequencyDueDate) { this.nextFrequencyDueDate = nextFrequencyDueDate; }
	public String getStatusDescription() { return statusDescription; }
	public void setStatusDescription(String statusDescription) { this.statusDescription = statusDescription; }
	public void addFtxRole(FtxRoleVO ftxRole) {
		if (ftxRoles == null) {
			ftxRoles = new ArrayList();
		}
		ftxRoles.add(ftxRole);
	}
}
