// Stand-in for the SRS consultant code management bean: keeps the committed code parts in memory.
package za.co.garvevan.business.agreement;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import za.co.garvevan.dto.agreement.AgreementDTO;
import za.co.garvevan.dto.agreement.ConsCodeGenerationDTO;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.interfaces.agreements.AgreementKindType;
import za.co.garvevan.interfaces.agreements.ConsCodeType;

/**
 * A 13 digit consultant code is 3 digits of type, a mid six (positions 3-8) and a last four
 * (9-12). Committed mid sixes and last fours are remembered in the series of the agreement's kind,
 * and each mid six keeps its last running last four.
 */
public class ConsCodeManagement implements IConsCodeManagement {

	private static final Set<String> MID_SIXES = ConcurrentHashMap.newKeySet();

	private static final Set<String> CODES = ConcurrentHashMap.newKeySet();

	private static final Map<String, String> LAST_FOUR_OF_MID_SIX = new ConcurrentHashMap<String, String>();

	/** The mid six series of the agreement's kind and the mid six: the key of the series' remembered parts. */
	private static String midSixKey(AgreementDTO agreement) throws DataNotFoundException {
		AgreementKindType kind = AgreementKindType.getAgreementKindType(agreement.getKind());
		if (kind == null) {
			throw new DataNotFoundException("Agreement Kind Type not found for " + agreement.getKind());
		}
		return ConsCodeType.getMidSixTypeForAgreementKind(kind) + "/" + agreement.getConsultantCode().substring(3, 9);
	}

	public void commitLastFour(AgreementDTO agreement) throws DataNotFoundException {
		String code = agreement.getConsultantCode();
		CODES.add(code);
		LAST_FOUR_OF_MID_SIX.put(midSixKey(agreement), code.substring(9));
	}

	public void commitMiddleSix(AgreementDTO agreement) throws DataNotFoundException {
		MID_SIXES.add(midSixKey(agreement));
	}

	public void saveLastFourForNewMidSix(ConsCodeGenerationDTO midSix, ConsCodeGenerationDTO lastFour) {
		MID_SIXES.add(midSix.getType() + "/" + midSix.getValue());
		LAST_FOUR_OF_MID_SIX.put(midSix.getType() + "/" + midSix.getValue(), lastFour.getValue());
	}
}
