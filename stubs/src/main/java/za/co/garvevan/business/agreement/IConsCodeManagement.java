// Stand-in for the SRS consultant code management contract: reserves and commits consultant code parts.
package za.co.garvevan.business.agreement;

import za.co.garvevan.dto.agreement.AgreementDTO;
import za.co.garvevan.dto.agreement.ConsCodeGenerationDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;

public interface IConsCodeManagement {

	void commitLastFour(AgreementDTO agreement) throws DataNotFoundException;

	void commitMiddleSix(AgreementDTO agreement) throws DataNotFoundException;

	void saveLastFourForNewMidSix(ConsCodeGenerationDTO midSix, ConsCodeGenerationDTO lastFour);
}
