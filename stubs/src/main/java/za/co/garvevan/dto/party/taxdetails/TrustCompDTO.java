// Stand-in for the party GUI's TrustCompDTO: personal services trust and company periods.
package za.co.garvevan.dto.party.taxdetails;

import java.io.Serializable;
import java.util.Date;

public class TrustCompDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date trustStartDate;
	private Date trustEndDate;
	private Date compStartDate;
	private Date compEndDate;

	public Date getTrustStartDate() { return trustStartDate; }
	public void setTrustStartDate(Date trustStartDate) { this.trustStartDate = trustStartDate; }
	public Date getTrustEndDate() { return trustEndDate; }
	public Date getCompStartDate() { return compStartDate; }
	public Date getCompEndDate() { return compEndDate; }
}
