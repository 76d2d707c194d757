// Stand-in for the SRS party system's EmployeeVO: an employee role.
package za.co.garvevan.party.vo;

import za.co.garvevan.party.vo.namevalue.JobTitleVO;

public class EmployeeVO extends PartyRoleVO {

	private JobTitleVO jobTitleVO;

	public JobTitleVO getJobTitleVO() { return jobTitleVO; }
	public void setJobTitleVO(JobTitleVO jobTitleVO) { this.jobTitleVO = jobTitleVO; }
}
