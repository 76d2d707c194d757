// Stand-in for the SRS agreement codes management contract.
package za.co.garvevan.business.agreement;

import za.co.garvevan.agreement.client.vo.AgreementVO;

public interface IAgreementCodesManagement {

	void updateAgreementCodes(AgreementVO agreement);
}
