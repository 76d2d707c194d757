// Stand-in for the commission persistence system's RequestEntityManager: answers IRequestEntityManager with
// SELECTs over the requests (AGREEMENT.REQUEST, their DPE rows in AGREEMENT.APHDPE and their properties) of the
// project's H2 database; ServiceLocator hands it out for IRequestEntityManager.
package za.co.garvevan.persistence.agreement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import za.co.garvevan.agreement.domain.spec.ActualLifecycleStatus;
import za.co.garvevan.agreement.service.LocalServiceLocator;
import za.co.garvevan.dto.agreement.request.RequestEnquiryResultDTO;
import za.co.garvevan.dto.agreement.request.RequestEnquiryRowDTO;
import za.co.garvevan.dto.agreement.request.RequestEnquirySearchDTO;
import za.co.garvevan.exceptions.data.QueryTimeoutException;
import za.co.garvevan.exceptions.error.request.RequestException;
import za.co.garvevan.interfaces.agreements.requests.RequestDateType;
import za.co.garvevan.interfaces.agreements.requests.RequestKindType;
import za.co.garvevan.interfaces.persistence.agreement.request.IRequestEnquiryRow;
import za.co.garvevan.persistence.agreement.entity.fastlane.RequestPayeAggregateAmountFLO;
import za.co.garvevan.rating.vo.Table;
import za.co.garvevan.srs.util.agreement.PropertyKind;

public class RequestEntityManager implements IRequestEntityManager {

	/** Appends "AND column op ?" for each set criterion of the search to the SQL and its parameters. */
	private static void criteria(RequestEnquirySearchDTO s, StringBuilder sql, List<Object> args) {
		if (s.getAgreementIdList() != null) {
			sql.append(" AND ARRAY_CONTAINS(?, r.TOPAGM_ID)");
			args.add(s.getAgreementIdList().toArray(new Long[0]));
		}
		if (s.getAgreementKind() != null) {
			sql.append(" AND r.TOPAGM_ID IN (SELECT ID FROM AGREEMENT.AGREEMENT WHERE KIND = ?)");
			args.add(s.getAgreementKind());
		}
		if (s.getRequestKindList() != null) {
			List<Integer> kinds = new ArrayList<Integer>();
			for (RequestKindType k : s.getRequestKindList()) {
				kinds.add(k.getRequestKind());
			}
			sql.append(" AND ARRAY_CONTAINS(?, r.KIND)");
			args.add(kinds.toArray(new Integer[0]));
		}
		if (s.getRequestStatus() != null) {
			sql.append(" AND r.CURRENTSTATUS_ID = ?");
			args.add(Long.valueOf(statusId(s.getRequestStatus().getStatusName())));
		}
		String date = s.getDateType() == RequestDateType.EXECUTED ? "r.EXECUTEDDATE" : "r.REQUESTEDDATE";
		if (s.getStartDate() != null) {
			sql.append(" AND " + date + " >= CAST(? AS DATE)");
			args.add(s.getStartDate());
		}
		if (s.getEndDate() != null) {
			sql.append(" AND " + date + " <= CAST(? AS DATE)");
			args.add(s.getEndDate());
		}
	}

	/** The id the engine stores in REQUEST.CURRENTSTATUS_ID for the PSD lifecycle status of the name, or -1 when there is none. */
	private static long statusId(String name) {
		try {
			ActualLifecycleStatus status = LocalServiceLocator.getSpecManager().getActualLifecycleStatusForName(name);
			return status == null ? -1 : status.getId();
		} catch (Exception e) {
			return -1;
		}
	}

	/** The name of the PSD lifecycle status of the id stored in REQUEST.CURRENTSTATUS_ID, or null when there is none. */
	private static String statusName(Long id) {
		try {
			return id == null ? null : LocalServiceLocator.getSpecManager().getActualLifecycleStatusForID(id.longValue()).getName();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The DPE requests of the search's agreements, product, contribution indicator, premium frequency and
	 * commission kind requested in its period: with a positive allocated amount for a transfer into the pool,
	 * with a negative one for a transfer out.
	 */
	public List<AgencyPoolTransferDPEFLO> findTransferDPEs(RequestEnquirySearchDTO search, boolean transferIn) {
		StringBuilder sql = new StringBuilder("SELECT r.ID, d.ALLOCAMOUNT FROM AGREEMENT.REQUEST r JOIN AGREEMENT.APHDPE d ON d.STRUCTUREDACT_ID = r.ID WHERE d.ALLOCAMOUNT "
				+ (transferIn ? "> 0" : "< 0"));
		List<Object> args = new ArrayList<Object>();
		criteria(search, sql, args);
		Object[][] dpe = { { "d.PRODUCTREFERENCE", search.getProductReference() }, { "d.CONTINCRIND", search.getContributionIndicator() },
				{ "d.PREMIUMFREQUENCY", search.getPremiumFrequency() }, { "d.COMMISSIONKIND", search.getCommissionKind() } };
		for (Object[] c : dpe) {
			if (c[1] != null) {
				sql.append(" AND " + c[0] + " = ?");
				args.add(c[1]);
			}
		}
		Table t = Table.select(null, sql.append(" ORDER BY r.ID").toString(), args);
		List<AgencyPoolTransferDPEFLO> list = new ArrayList<AgencyPoolTransferDPEFLO>();
		for (int i = 0; i < t.getRowCount(); i++) {
			AgencyPoolTransferDPEFLO f = new AgencyPoolTransferDPEFLO();
			f.setRequestId(t.getLongValue("ID", i).longValue());
			f.setAllocatedAmount(t.getBigDecimalValue("ALLOCAMOUNT", i));
			list.add(f);
		}
		return list;
	}

	/** The given page (from 1) of the requests matching the search, by request id. */
	public <T extends IRequestEnquiryRow> RequestEnquiryResultDTO findRequests(RequestEnquirySearchDTO search, int page, int pageSize, Class<T> rowClass)
			throws RequestException, QueryTimeoutException {
		StringBuilder sql = new StringBuilder("SELECT r.ID, r.TOPAGM_ID, r.KIND, r.REQUESTEDDATE, r.EXECUTEDDATE, r.CURRENTSTATUS_ID FROM AGREEMENT.REQUEST r WHERE 1 = 1");
		List<Object> args = new ArrayList<Object>();
		criteria(search, sql, args);
		sql.append(" ORDER BY r.ID OFFSET ? ROWS FETCH NEXT ? ROWS ONLY");
		args.add(Math.max(page - 1, 0) * pageSize);
		args.add(pageSize);
		Table t;
		try {
			t = Table.select(null, sql.toString(), args);
		} catch (IllegalStateException e) {
			throw new RequestException(e.getMessage(), e);
		}
		List<IRequestEnquiryRow> rows = new ArrayList<IRequestEnquiryRow>();
		for (int i = 0; i < t.getRowCount(); i++) {
			RequestEnquiryRowDTO row = new RequestEnquiryRowDTO();
			row.setRequestId(t.getLongValue("ID", i).longValue());
			row.setAgreementNumber(t.getValue("TOPAGM_ID", i) == null ? 0 : t.getLongValue("TOPAGM_ID", i).longValue());
			row.setRequestKind(t.getIntegerValue("KIND", i).intValue());
			row.setRequestedDate(t.getDateValue("REQUESTEDDATE", i));
			row.setExecutedDate(t.getDateValue("EXECUTEDDATE", i));
			row.setStatus(statusName(t.getLongValue("CURRENTSTATUS_ID", i)));
			rows.add(rowClass.cast(row));
		}
		RequestEnquiryResultDTO result = new RequestEnquiryResultDTO();
		result.setResultList(rows);
		return result;
	}

	/**
	 * The monthly and annual taxable earnings per company (property sequence) of the agreement's latest request
	 * requested in the period that holds them, leaving out requests on the given settlement.
	 */
	public List<RequestPayeAggregateAmountFLO> getLastPayeRequestAggregateAmountFLO(Long agreementId, Date from, Date to, long settlementId) {
		int monthly = PropertyKind.AGGREGATEDMONTHLYTAXABLEEARNINGSPAIDTODATEPERCOMPANY;
		int annual = PropertyKind.AGGREGATEDANNUALTAXABLEEARNINGSPAIDTODATEPERCOMPANY;
		List<Object> args = new ArrayList<Object>();
		args.add(monthly);
		args.add(annual);
		args.add(agreementId);
		args.add(from);
		args.add(to);
		args.add(settlementId);
		args.add(monthly);
		Table t = Table.select(null, "SELECT r.ID, r.TARGETACTUAL_ID, m.SEQUENCENO MSEQ, COALESCE(m.CURRENCYAMOUNTVAL, m.AMOUNTVAL, m.BIGDECIMALVAL) MAMT,"
				+ " a.SEQUENCENO ASEQ, COALESCE(a.CURRENCYAMOUNTVAL, a.AMOUNTVAL, a.BIGDECIMALVAL) AAMT FROM AGREEMENT.REQUEST r"
				+ " JOIN AGREEMENT.PROPERTY m ON m.STRUCTUREDACT_ID = r.ID AND m.PROPERTYKIND_ID = ?"
				+ " JOIN AGREEMENT.PROPERTY a ON a.STRUCTUREDACT_ID = r.ID AND a.PROPERTYKIND_ID = ? AND a.SEQUENCENO = m.SEQUENCENO"
				+ " WHERE r.ID = (SELECT q.ID FROM AGREEMENT.REQUEST q WHERE q.TOPAGM_ID = ? AND q.REQUESTEDDATE BETWEEN CAST(? AS DATE) AND CAST(? AS DATE)"
				+ " AND (q.TARGETACTUAL_ID IS NULL OR q.TARGETACTUAL_ID <> ?)"
				+ " AND EXISTS (SELECT 1 FROM AGREEMENT.PROPERTY p WHERE p.STRUCTUREDACT_ID = q.ID AND p.PROPERTYKIND_ID = ?)"
				+ " ORDER BY q.REQUESTEDDATE DESC, q.ID DESC FETCH FIRST 1 ROW ONLY) ORDER BY m.SEQUENCENO", args);
		List<RequestPayeAggregateAmountFLO> list = new ArrayList<RequestPayeAggregateAmountFLO>();
		for (int i = 0; i < t.getRowCount(); i++) {
			RequestPayeAggregateAmountFLO f = new RequestPayeAggregateAmountFLO();
			f.setRequestId(t.getLongValue("ID", i).longValue());
			f.setSettlementId(t.getValue("TARGETACTUAL_ID", i) == null ? 0 : t.getLongValue("TARGETACTUAL_ID", i).longValue());
			f.setMonthlySequenceNr(t.getIntegerValue("MSEQ", i));
			f.setMonthlyAmount(t.getBigDecimalValue("MAMT", i));
			f.setAnnualSequenceNr(t.getIntegerValue("ASEQ", i));
			f.setAnnualAmount(t.getBigDecimalValue("AAMT", i));
			list.add(f);
		}
		return list;
	}
}
