// Stand-in for the commission persistence system's IAgreementEntityManager: fast queries over the agreements,
// roles, properties and requests of the engine's AGREEMENT schema.
package za.co.garvevan.persistence.agreement;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import za.co.garvevan.interfaces.agreements.IAgreementDetailFLO;
import za.co.garvevan.interfaces.agreements.IPropertyFLO;
import za.co.garvevan.interfaces.agreements.IncentiveDetailFLO;
import za.co.garvevan.interfaces.agreements.RoleKindType;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;
import za.co.garvevan.persistence.agreement.entity.fastlane.PriorYearEarningsAndwithAQCodeFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.TemporalPropertyFLO;

public interface IAgreementEntityManager {

	List<IncentiveDetailFLO> findActiveIncentiveForAgreement(long agreementId, int productKind);

	BigDecimal getCurrencyAmountValueForAKind(long incentiveId, int productKind);

	List<IAgreementDetailFLO> findAgreementsSimpleDetail(List<Long> agreementNumbers);

	<T> List<T> findAgreementRolesOfTypeForRolePlayers(List<Long> rolePlayerIds, RoleKindType roleKind, Class<T> rowClass);

	IPropertyFLO getAgreementPropertyFLOOfKind(PropertyKindType kind, long agreementId);

	List<TemporalPropertyFLO> getAgreementPropertyFLOListOfKind(PropertyKindType kind, long agreementId, Date date, Date otherDate, boolean currentOnly);

	List<PriorYearEarningsAndwithAQCodeFLO> findPriorYearEarningsAndAqcCodeForAgreementAndRequest(Long agreementId, int requestKind, Date from, Date to);

	boolean isDPEProcessedForAgencyPool(int roleKind, long dpeRequestId, long agreementId);
}
