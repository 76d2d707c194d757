// Stand-in for the SRS party system's BankingDetailsIntegrationHelper: the bank details gateway (MQSI), keeping the
// banking details it was sent in memory under their bratlink numbers.
package za.co.garvevan.business.party.bankingdetails;

import java.util.HashMap;
import java.util.Map;

import za.co.garvevan.dto.party.bankingdetail.BankingDetailsDTO;
import za.co.garvevan.dto.party.bankingdetail.type.ActionType;
import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.exceptions.data.ValidationException;

public class BankingDetailsIntegrationHelper {

	private static final BankingDetailsIntegrationHelper INSTANCE = new BankingDetailsIntegrationHelper();

	private static final Map<Long, BankingDetailsDTO> DETAILS = new HashMap<Long, BankingDetailsDTO>();

	private static long nextBratLink = 500000;

	public static BankingDetailsIntegrationHelper getInstance() {
		return INSTANCE;
	}

	/** Adds the details under a new bratlink number, or updates those of a known one; the answer has no error. */
	public synchronized BankingDetailsDTO getBankingDetailsFromMQSI(BankingDetailsDTO details, long partyOid)
			throws ValidationException, DataNotFoundException {
		if (details.getActionType() == ActionType.UPDATE && !DETAILS.containsKey(details.getBratLinkNo())) {
			BankingDetailsDTO error = new BankingDetailsDTO();
			error.setErrorMsgFromMQSI("Unknown bratlink number " + details.getBratLinkNo() + " for party " + partyOid);
			return error;
		}
		if (details.getActionType() == ActionType.ADD) {
			details.setBratLinkNo(Long.valueOf(++nextBratLink));
		}
		DETAILS.put(details.getBratLinkNo(), details);
		BankingDetailsDTO result = new BankingDetailsDTO();
		result.setBratLinkNo(details.getBratLinkNo());
		return result;
	}
}
