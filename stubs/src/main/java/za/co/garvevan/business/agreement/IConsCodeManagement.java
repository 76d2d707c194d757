// Stand-in for the SRS consultant code management contract: reserves and commits consultant code parts.
package za.co.garvevan.business.agreement;

import za.co.garvevan.dto.agreement.AgreementDTO;
import za.co.garvevan.dto.agreement.ConsCodeGenerationDTO;

public interface IConsCodeManagement {

	void commitLastFour(AgreementDTO agreement);

	void commitMiddleSix(AgreementDTO agreement);

	void saveLastFourForNewMidSix(ConsCodeGenerationDTO midSix, ConsCodeGenerationDTO lastFour);
}
