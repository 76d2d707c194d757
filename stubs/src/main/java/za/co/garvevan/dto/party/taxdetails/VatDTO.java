// Stand-in for the party GUI's VatDTO: VAT registration details.
package za.co.garvevan.dto.party.taxdetails;

import java.io.Serializable;
import java.util.Date;

public class VatDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date vatRegistrationCheckedDate;

	public Date getVatRegistrationCheckedDate() { return vatRegistrationCheckedDate; }
}
