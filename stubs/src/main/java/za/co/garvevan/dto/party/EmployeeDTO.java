// Stand-in for the party GUI's EmployeeDTO: an employee as captured on a GUI request.
package za.co.garvevan.dto.party;

import java.util.Date;

public class EmployeeDTO extends PersonDTO {

	private long employeeRoleID;
	private Date jobStartDate;

	public long getEmployeeRoleID() { return employeeRoleID; }
	public Date getJobStartDate() { return jobStartDate; }
}
