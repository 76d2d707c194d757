// Stand-in for the SRS request enquiry bean: finds PAYE requests among the engine's requests of an agreement.
package za.co.garvevan.business.request;

import java.util.Date;

import za.co.garvevan.agreement.client.bd.AgreementManagerBD;
import za.co.garvevan.agreement.client.vo.AgreementVO;
import za.co.garvevan.agreement.client.vo.RequestVO;
import za.co.garvevan.agreement.common.AgreementObjectReference;
import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.agreement.common.enums.RequestKindEnumeration;
import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.common.enums.ComponentEnum;
import za.co.garvevan.persistence.agreement.entity.fastlane.PAYERequestFLO;

public class RequestEnquiryManagement implements IRequestEnquiryManagement {

	/**
	 * The earliest PAYE request of the agreement requested between the dates (inclusive) whose calculated tax basis is
	 * the given one, or null.
	 */
	public PAYERequestFLO findFirstPAYERequestForTaxbasis(long agreementNumber, Date from, Date to, int taxBasis) {
		AgreementVO agreement;
		RequestVO[] requests;
		try {
			agreement = new AgreementManagerBD().getAgreement(new ApplicationContext(),
					new AgreementObjectReference(ComponentEnum._AGREEMENT, -1, agreementNumber));
			requests = agreement.getRaisedRequestsOfKind(RequestKindEnumeration._PAYE);
		} catch (Exception e) {
			throw new IllegalStateException("Requests of agreement " + agreementNumber + " not readable", e);
		}
		RequestVO first = null;
		try {
			for (int i = 0; requests != null && i < requests.length; i++) {
				Date requested = requests[i].getRequestedDate();
				Object basis = requests[i].getValueOfPropertyOfKind(PropertyKindEnumeration._CALC_TAXBASIS);
				if (requested != null && !requested.before(from) && !requested.after(to)
						&& basis instanceof Number && ((Number) basis).intValue() == taxBasis
						&& (first == null || requested.before(first.getRequestedDate()))) {
					first = requests[i];
				}
			}
		} catch (KindNotFoundException e) {
			throw new IllegalStateException("PAYE requests carry no tax basis", e);
		}
		if (first == null) {
			return null;
		}
		PAYERequestFLO flo = new PAYERequestFLO();
		flo.setPayeId(first.getObjectReference().getObjectOid());
		flo.setRequestedDate(first.getRequestedDate());
		return flo;
	}
}
