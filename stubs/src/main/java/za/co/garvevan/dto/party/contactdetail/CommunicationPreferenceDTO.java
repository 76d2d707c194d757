// Stand-in for the party GUI's CommunicationPreferenceDTO: a communication preference as captured on a GUI request.
package za.co.garvevan.dto.party.contactdetail;

import java.io.Serializable;

public class CommunicationPreferenceDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
