// Stand-in for the SRS party system's VATRegistrationVO: a VAT registration.
package za.co.garvevan.party.vo;

import java.util.Date;

public class VATRegistrationVO extends PartyRegistrationVO {

	private Date dateLastChecked;

	public Date getDateLastChecked() { return dateLastChecked; }
	public void setDateLastChecked(Date dateLastChecked) { this.dateLastChecked = dateLastChecked; }
}
