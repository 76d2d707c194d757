// Stand-in for the commission persistence system's AgreementEntityManager: answers IAgreementEntityManager with
// SELECTs over the engine's AGREEMENT schema (agreements, roles, properties, requests) in the project's H2
// database; ServiceLocator hands it out for IAgreementEntityManager.
package za.co.garvevan.persistence.agreement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import za.co.garvevan.agreement.common.enums.PropertyKindEnumeration;
import za.co.garvevan.dto.agreement.AgreementRoleDTO;
import za.co.garvevan.interfaces.agreements.IAgreementDetailFLO;
import za.co.garvevan.interfaces.agreements.IPropertyFLO;
import za.co.garvevan.interfaces.agreements.IncentiveDetailFLO;
import za.co.garvevan.interfaces.agreements.RoleKindType;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;
import za.co.garvevan.persistence.agreement.entity.fastlane.AgreementDetailFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.PriorYearEarningsAndwithAQCodeFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.PropertyFLO;
import za.co.garvevan.persistence.agreement.entity.fastlane.TemporalPropertyFLO;
import za.co.garvevan.rating.vo.Table;

public class AgreementEntityManager implements IAgreementEntityManager {

	/** The value columns of the AGREEMENT.PROPERTY and TEMPPROP views; a row holds one of them. */
	private static final String[] VALUE_COLUMNS = { "STRINGVAL", "INTEGERVAL", "BOOLEANVAL", "DOUBLEVAL", "LONGVAL",
			"PERCENTAGEVAL", "DATEVAL", "TIMESTAMPVAL", "CURRENCYAMOUNTVAL", "AMOUNTVAL", "BIGDECIMALVAL" };

	private static Table query(String sql, Object... args) {
		return Table.select(null, sql, Arrays.asList(args));
	}

	private static Object value(Table t, int row) {
		for (String c : VALUE_COLUMNS) {
			if (t.getValue(c, row) != null) {
				return t.getValue(c, row);
			}
		}
		return null;
	}

	/** The component agreements of the product kind under the agreement that have not ended. */
	public List<IncentiveDetailFLO> findActiveIncentiveForAgreement(long agreementId, int productKind) {
		Table t = query("SELECT ID, KIND, STARTDATE, ENDDATE FROM AGREEMENT.AGREEMENT WHERE (TOPAGM_ID = ? OR COMPOSITE_ID = ?) AND ID <> ? AND KIND = ?"
				+ " AND (ENDDATE IS NULL OR ENDDATE >= CURRENT_DATE) ORDER BY STARTDATE DESC, ID", agreementId, agreementId, agreementId, productKind);
		List<IncentiveDetailFLO> list = new ArrayList<IncentiveDetailFLO>();
		for (int i = 0; i < t.getRowCount(); i++) {
			IncentiveDetailFLO f = new IncentiveDetailFLO();
			f.setId(t.getLongValue("ID", i).longValue());
			f.setKind(t.getIntegerValue("KIND", i).intValue());
			f.setStartDate(t.getDateValue("STARTDATE", i));
			f.setEndDate(t.getDateValue("ENDDATE", i));
			list.add(f);
		}
		return list;
	}

	/** The amount property of the incentive agreement of the product kind, or null. */
	public BigDecimal getCurrencyAmountValueForAKind(long incentiveId, int productKind) {
		Table t = query("SELECT COALESCE(p.CURRENCYAMOUNTVAL, p.AMOUNTVAL) AMOUNT FROM AGREEMENT.PROPERTY p JOIN AGREEMENT.AGREEMENT a ON a.ID = p.STRUCTUREDACT_ID"
				+ " WHERE a.ID = ? AND a.KIND = ? AND p.PROPERTYKIND_ID = ? ORDER BY p.SEQUENCENO, p.OID", incentiveId, productKind, PropertyKindEnumeration._AMOUNT);
		return t.getRowCount() == 0 ? null : t.getBigDecimalValue("AMOUNT", 0);
	}

	public List<IAgreementDetailFLO> findAgreementsSimpleDetail(List<Long> agreementNumbers) {
		Table t = query("SELECT ID, KIND FROM AGREEMENT.AGREEMENT WHERE ARRAY_CONTAINS(?, ID) ORDER BY ID", (Object) agreementNumbers.toArray(new Long[0]));
		List<IAgreementDetailFLO> list = new ArrayList<IAgreementDetailFLO>();
		for (int i = 0; i < t.getRowCount(); i++) {
			AgreementDetailFLO f = new AgreementDetailFLO();
			f.setKind(t.getLongValue("KIND", i));
			list.add(f);
		}
		return list;
	}

	/** The roles of the kind, in force today, that the given role players play (one row per role). */
	public <T> List<T> findAgreementRolesOfTypeForRolePlayers(List<Long> rolePlayerIds, RoleKindType roleKind, Class<T> rowClass) {
		Table t = query("SELECT ID, AGMTROLEKIND_ID, ACTUAL_ID, ROLEPLAYER_ID, STARTDATE, ENDDATE FROM AGREEMENT.AGREEMENTROLE WHERE AGMTROLEKIND_ID = ?"
				+ " AND ARRAY_CONTAINS(?, ROLEPLAYER_ID) AND (STARTDATE IS NULL OR STARTDATE <= CURRENT_DATE) AND (ENDDATE IS NULL OR ENDDATE >= CURRENT_DATE) ORDER BY ID",
				roleKind.getKind(), rolePlayerIds.toArray(new Long[0]));
		List<T> list = new ArrayList<T>();
		for (int i = 0; i < t.getRowCount(); i++) {
			AgreementRoleDTO r = new AgreementRoleDTO();
			r.setRoleID(t.getLongValue("ID", i));
			r.setKind(t.getLongValue("AGMTROLEKIND_ID", i));
			r.setAgreementNumber(t.getLongValue("ACTUAL_ID", i));
			r.setRolePlayerID(t.getLongValue("ROLEPLAYER_ID", i));
			r.setEffectiveFrom(t.getDateValue("STARTDATE", i));
			r.setEffectiveTo(t.getDateValue("ENDDATE", i));
			list.add(rowClass.cast(r));
		}
		return list;
	}

	/** The agreement's property of the kind, else its temporal property of the kind in force today, else null. */
	public IPropertyFLO getAgreementPropertyFLOOfKind(PropertyKindType kind, long agreementId) {
		Table t = query("SELECT * FROM AGREEMENT.PROPERTY WHERE STRUCTUREDACT_ID = ? AND PROPERTYKIND_ID = ? ORDER BY SEQUENCENO, OID", agreementId, kind.getPropertyKind());
		if (t.getRowCount() == 0) {
			t = query("SELECT * FROM AGREEMENT.TEMPPROP WHERE STRUCTUREDACT_ID = ? AND PROPERTYKIND_ID = ? AND REPLACEMENTTIME IS NULL"
					+ " AND (EFFECTIVEFROM IS NULL OR EFFECTIVEFROM <= CURRENT_DATE) AND (EFFECTIVETO IS NULL OR EFFECTIVETO >= CURRENT_DATE)"
					+ " ORDER BY SEQUENCENO, OID", agreementId, kind.getPropertyKind());
		}
		if (t.getRowCount() == 0) {
			return null;
		}
		PropertyFLO f = new PropertyFLO();
		f.setOid(t.getLongValue("OID", 0).longValue());
		f.setValue(value(t, 0));
		return f;
	}

	/**
	 * The agreement's temporal properties of the kind in force at some time between the two dates (either order;
	 * a null date is replaced by the other); only current versions when currentOnly.
	 */
	public List<TemporalPropertyFLO> getAgreementPropertyFLOListOfKind(PropertyKindType kind, long agreementId, Date date, Date otherDate,
			boolean currentOnly) {
		Date a = date != null ? date : otherDate;
		Date b = otherDate != null ? otherDate : date;
		Date from = a.before(b) ? a : b;
		Date to = a.before(b) ? b : a;
		Table t = query("SELECT * FROM AGREEMENT.TEMPPROP WHERE STRUCTUREDACT_ID = ? AND PROPERTYKIND_ID = ?"
				+ " AND (EFFECTIVEFROM IS NULL OR EFFECTIVEFROM <= CAST(? AS DATE)) AND (EFFECTIVETO IS NULL OR EFFECTIVETO >= CAST(? AS DATE))"
				+ (currentOnly ? " AND REPLACEMENTTIME IS NULL" : "") + " ORDER BY EFFECTIVEFROM, VERSION, OID",
				agreementId, kind.getPropertyKind(), to, from);
		List<TemporalPropertyFLO> list = new ArrayList<TemporalPropertyFLO>();
		for (int i = 0; i < t.getRowCount(); i++) {
			TemporalPropertyFLO f = new TemporalPropertyFLO();
			f.setValue(value(t, i));
			list.add(f);
		}
		return list;
	}

	/**
	 * The aggregated normal PCR and risk AQC value stored on the agreement's requests of the kind requested in
	 * the period, latest request first.
	 */
	public List<PriorYearEarningsAndwithAQCodeFLO> findPriorYearEarningsAndAqcCodeForAgreementAndRequest(Long agreementId, int requestKind, Date from, Date to) {
		Table t = query("SELECT r.ID, (SELECT COALESCE(p.BIGDECIMALVAL, p.CURRENCYAMOUNTVAL, p.AMOUNTVAL) FROM AGREEMENT.PROPERTY p WHERE p.STRUCTUREDACT_ID = r.ID"
				+ " AND p.PROPERTYKIND_ID = ? ORDER BY p.OID FETCH FIRST 1 ROW ONLY) EARNINGS,"
				+ " (SELECT p.STRINGVAL FROM AGREEMENT.PROPERTY p WHERE p.STRUCTUREDACT_ID = r.ID AND p.PROPERTYKIND_ID = ? ORDER BY p.OID FETCH FIRST 1 ROW ONLY) AQCODE"
				+ " FROM AGREEMENT.REQUEST r WHERE r.TOPAGM_ID = ? AND r.KIND = ? AND r.REQUESTEDDATE BETWEEN CAST(? AS DATE) AND CAST(? AS DATE)"
				+ " ORDER BY r.REQUESTEDDATE DESC, r.ID DESC",
				PropertyKindEnumeration._AGGREGATEDNORMALPCR, PropertyKindEnumeration._RISKAQCVALUE, agreementId, requestKind, from, to);
		List<PriorYearEarningsAndwithAQCodeFLO> list = new ArrayList<PriorYearEarningsAndwithAQCodeFLO>();
		for (int i = 0; i < t.getRowCount(); i++) {
			PriorYearEarningsAndwithAQCodeFLO f = new PriorYearEarningsAndwithAQCodeFLO();
			f.setEarnings(t.getBigDecimalValue("EARNINGS", i));
			f.setAqCode(t.getStringValue("AQCODE", i));
			list.add(f);
		}
		return list;
	}

	/** True when a request on the agreement has a role of the kind played by the DPE request. */
	public boolean isDPEProcessedForAgencyPool(int roleKind, long dpeRequestId, long agreementId) {
		Table t = query("SELECT COUNT(*) N FROM AGREEMENT.AGREEMENTROLE ar JOIN AGREEMENT.REQUEST r ON r.ID = ar.ACTUAL_ID"
				+ " WHERE ar.AGMTROLEKIND_ID = ? AND ar.ROLEPLAYER_ID = ? AND (r.TOPAGM_ID = ? OR r.TARGETACTUAL_ID = ?)", roleKind, dpeRequestId, agreementId, agreementId);
		return t.getLongValue("N", 0).longValue() > 0;
	}
}
