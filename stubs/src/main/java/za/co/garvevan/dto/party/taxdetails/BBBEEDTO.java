// Stand-in for the party GUI's BBBEEDTO: BBBEE details.
package za.co.garvevan.dto.party.taxdetails;

import java.io.Serializable;

public class BBBEEDTO implements Serializable {

	private static final long serialVersionUID = 1L;
}
