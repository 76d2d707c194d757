// Stand-in for the SRS agreement codes management bean: hands the agreement's codes on to the engine.
package za.co.garvevan.business.agreement;

import za.co.garvevan.agreement.client.bd.AgreementManagerBD;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.common.domain.ApplicationContext;

public class AgreementCodesManagement implements IAgreementCodesManagement {

	/** Stores the agreement (with its codes) through AgreementManagerBD.updateAgreement. */
	public void updateAgreementCodes(AgreementVO agreement) {
		try {
			new AgreementManagerBD().updateAgreement(new ApplicationContext(), agreement);
		} catch (Exception e) {
			throw new IllegalStateException("Agreement codes not stored", e);
		}
	}
}
