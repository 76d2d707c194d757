// Stand-in for the SRS agreement GUI controller contract.
package za.co.garvevan.business.guicontrollers.agreement;

import za.co.garvevan.dto.agreement.AgreementDTO;
import za.co.garvevan.exceptions.data.ValidationException;

public interface IAgreementGUIController {

	void validateEmployeeNumber(AgreementDTO agreement) throws ValidationException;
}
