// Stand-in for the party GUI's ContactPreferenceDTO: a contact preference as captured on a GUI request.
package za.co.garvevan.dto.party.contactdetail;

import java.io.Serializable;

public class ContactPreferenceDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
