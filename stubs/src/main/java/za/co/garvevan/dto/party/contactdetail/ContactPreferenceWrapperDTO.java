// Stand-in for the party GUI's ContactPreferenceWrapperDTO: carries the contact preferences of a GUI request.
package za.co.garvevan.dto.party.contactdetail;

import java.io.Serializable;
import java.util.List;

public class ContactPreferenceWrapperDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private List contactPreferences;

	public List getContactPreferences() { return contactPreferences; }
	public void setContactPreferences(List contactPreferences) { this.contactPreferences = contactPreferences; }
}
