// Stand-in for the party GUI's LabourBrokersDTO: labour broker exemption details.
package za.co.garvevan.dto.party.taxdetails;

import java.io.Serializable;
import java.util.Date;

public class LabourBrokersDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String exemptionCertNo;
	private Date startDate;
	private Date endDate;

	public String getExemptionCertNo() { return exemptionCertNo; }
	public Date getStartDate() { return startDate; }
	public Date getEndDate() { return endDate; }
}
