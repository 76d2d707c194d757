// Stand-in for the SRS request-to-agreement property mapping: the property kinds a request kind's specification carries.
package za.co.garvevan.business.agreement;

import za.co.garvevan.agreement.domain.spec.RequestSpecDO;
import za.co.garvevan.agreement.service.LocalServiceLocator;

public class RequestToAgreementPropertyMapping {

	private final RequestSpecDO requestSpec;

	private RequestToAgreementPropertyMapping(RequestSpecDO requestSpec) {
		this.requestSpec = requestSpec;
	}

	/** The mapping of the request kind, or null when the loaded specification has no such request. */
	public static RequestToAgreementPropertyMapping getMappingForRequestKind(int requestKind) {
		try {
			RequestSpecDO spec = LocalServiceLocator.getSpecManager().getRequestSpecForKind(requestKind);
			return spec == null ? null : new RequestToAgreementPropertyMapping(spec);
		} catch (Exception e) {
			return null;
		}
	}

	/** Whether the request specification declares a (temporal) property of the kind. */
	public boolean containsPropertyKind(Integer propertyKind) {
		return requestSpec.hasPropertySpecOfKind(propertyKind.intValue())
				|| requestSpec.hasTemporalPropertySpecOfKind(propertyKind.intValue());
	}
}
