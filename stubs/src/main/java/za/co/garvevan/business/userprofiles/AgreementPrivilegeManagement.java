// Stand-in for the SRS agreement privilege management bean: keeps explicit agreement privileges in memory.
package za.co.garvevan.business.userprofiles;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import za.co.garvevan.dto.userprofiles.ExplicitAgreementDTO;
import za.co.garvevan.party.vo.PartyVO;

public class AgreementPrivilegeManagement implements IAgreementPrivilegeManagement {

	private static final AtomicLong NEXT_OID = new AtomicLong();

	private static final Map<Long, ExplicitAgreementDTO> PRIVILEGES = new ConcurrentHashMap<Long, ExplicitAgreementDTO>();

	public List<ExplicitAgreementDTO> findExplicitAgreementsLinkedToOwnAgreementOfParty(long partyOid) {
		List<ExplicitAgreementDTO> result = new ArrayList<ExplicitAgreementDTO>();
		for (ExplicitAgreementDTO dto : PRIVILEGES.values()) {
			if (dto.getPartyOid() != null && dto.getPartyOid().longValue() == partyOid) {
				result.add(dto);
			}
		}
		return result;
	}

	/** Stores the privilege under its oid; a new one (oid 0) gets the next oid. */
	public void updateExplicitAgreement(ExplicitAgreementDTO explicitAgreement, PartyVO party) {
		if (explicitAgreement.getOid() <= 0) {
			explicitAgreement.setOid(NEXT_OID.incrementAndGet());
		}
		PRIVILEGES.put(Long.valueOf(explicitAgreement.getOid()), explicitAgreement);
	}
}
