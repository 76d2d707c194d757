// Stand-in for the SRS agreement GUI controller: an employee (consultant) number may belong to one agreement only.
package za.co.garvevan.business.guicontrollers.agreement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import za.co.garvevan.dto.agreement.AgreementDTO;
import za.co.garvevan.exceptions.data.ValidationException;

public class AgreementGUIController implements IAgreementGUIController {

	private static final Map<String, Long> AGREEMENT_OF_NUMBER = new ConcurrentHashMap<String, Long>();

	/** Refuses a number already validated for another agreement; remembers it for this one. */
	public void validateEmployeeNumber(AgreementDTO agreement) throws ValidationException {
		String number = agreement.getConsultantCode();
		if (number == null) {
			return;
		}
		Long owner = AGREEMENT_OF_NUMBER.putIfAbsent(number, Long.valueOf(agreement.getId()));
		if (owner != null && owner.longValue() != agreement.getId()) {
			throw new ValidationException("Employee number " + number + " belongs to agreement " + owner);
		}
	}
}
