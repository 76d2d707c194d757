// Stand-in for the SRS utility CachingAgreementBPO: hands out the agreement engine's own AgreementBPO, the one its
// client delegate AgreementBD is built with.
package za.co.garvevan.srs.util.agreement;

import za.co.garvevan.agreement.client.bd.AgreementBD;
import za.co.garvevan.agreement.process.AgreementBPO;
import za.co.garvevan.common.context.ComponentContextI;

public class CachingAgreementBPO {

	private static AgreementBPO agreementBPO;

	public static synchronized AgreementBPO getAgreementBPO(ComponentContextI context, String homeName) {
		if (agreementBPO == null) {
			agreementBPO = new AgreementBD().getAgreementBPO();
		}
		return agreementBPO;
	}
}
