// Stand-in for the SRS ftx system's SingleCashFlowVO: a money provision element paid once on its due date.
package za.co.garvevan.ftx.domain.vo;

import java.util.Date;

public class SingleCashFlowVO extends MoneyProvisionElementVO {

	private Date dueDate;

	public Date getDueDate() { return dueDate; }
	public void setDueDate(Date dueDate) { this.dueDate = dueDate; }
}
