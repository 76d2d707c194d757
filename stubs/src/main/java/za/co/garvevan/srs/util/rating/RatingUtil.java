// Stand-in for the SRS rating system's RatingUtil: tax, calendar, account mapping and rator tables,
// read from the SRS rating tables in the project's H2 database.
package za.co.garvevan.srs.util.rating;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.rating.vo.Table;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewRow;
import za.co.garvevan.srs.util.rating.calculateincentives.CalculationDateViewTable;
import za.co.garvevan.srs.util.rating.calculateincentives.IncentiveRatingUtil;
import za.co.garvevan.srs.util.vo.LifeLicenceVO;

public class RatingUtil {

	private final CachingRatingBPOFactory ratingBPOFactory;

	public RatingUtil(CachingRatingBPOFactory ratingBPOFactory) {
		this.ratingBPOFactory = ratingBPOFactory;
	}

	private static Table select(String table, String condition, Object... keys) {
		return Table.select("SRS." + table, "SELECT * FROM SRS." + table + " WHERE " + condition + " ORDER BY ID", Arrays.asList(keys));
	}

	private static TreeMap<Object, Object> map(Table t, String key, String value) {
		TreeMap<Object, Object> map = new TreeMap<Object, Object>();
		for (int i = 0; i < t.getRowCount(); i++) {
			map.put(t.getValue(key, i), t.getValue(value, i));
		}
		return map;
	}

	/** Company code (Long) to the company's life licence: its PAYE payment type and PAYE account type. */
	public TreeMap getCompanyCodes(ApplicationContext appContext) {
		Table t = select("COMPANYCODE", "1 = 1");
		TreeMap<Long, LifeLicenceVO> companies = new TreeMap<Long, LifeLicenceVO>();
		for (int i = 0; i < t.getRowCount(); i++) {
			LifeLicenceVO licence = new LifeLicenceVO();
			licence.setPayeType(t.getLongValue("PAYETYPE", i));
			licence.setPayeAccountType(t.getLongValue("PAYEACCOUNTTYPE", i));
			companies.put(t.getLongValue("COMPANYCODE", i), licence);
		}
		return companies;
	}

	/** Product reference to company code. */
	public TreeMap getCompanyProductMap(ApplicationContext appContext) {
		return map(select("COMPANYPRODUCT", "1 = 1"), "PRODUCTREFERENCE", "COMPANYCODE");
	}

	/** Premium frequency to the number of payments in a year. */
	public Map getAnnualFreqMap(ApplicationContext appContext) {
		return new HashMap<Object, Object>(map(select("ANNUALFREQUENCY", "1 = 1"), "FREQUENCY", "ANNUALFACTOR"));
	}

	public TaxYearTable getTaxYearTable(ApplicationContext appContext, Integer taxYearType, Date effectiveDate) {
		return new TaxYearTable(select("TAXYEAR", "TYPE = ? AND CAST(? AS TIMESTAMP) BETWEEN STARTDATE AND ENDDATE", taxYearType, effectiveDate));
	}

	/** The tax years holding the date: key 1 the SARS year, key 2 the company year. */
	public Map getTaxYear(ApplicationContext appContext, Date effectiveDate) {
		Map<Integer, TaxYearTable> years = new HashMap<Integer, TaxYearTable>();
		years.put(Integer.valueOf(1), getTaxYearTable(appContext, Integer.valueOf(1), effectiveDate));
		years.put(Integer.valueOf(2), getTaxYearTable(appContext, Integer.valueOf(2), effectiveDate));
		return years;
	}

	/** The tax band of the tax basis and year that holds the amount; with no amount (a flat rate basis), its bands. */
	public TaxPercentageTable getTaxPercentageTable(ApplicationContext appContext, Integer taxBasis, Integer taxYear, BigDecimal amount) {
		if (amount == null) {
			return new TaxPercentageTable(select("TAXPERCENTAGE", "TAXBASIS = ? AND TAXYEAR = ?", taxBasis, taxYear));
		}
		return new TaxPercentageTable(select("TAXPERCENTAGE", "TAXBASIS = ? AND TAXYEAR = ? AND INCOMELOW <= ? AND (INCOMEHIGH IS NULL OR INCOMEHIGH >= ?)",
				taxBasis, taxYear, amount, amount));
	}

	public TaxRebateThresholdTable getTaxRebateThresholdTable(ApplicationContext appContext, Integer taxYear) {
		return new TaxRebateThresholdTable(select("TAXREBATETHRESHOLD", "TAXYEAR = ?", taxYear));
	}

	public EarlyDebitsThresholdTable getEarlyDebitThreshold(ApplicationContext appContext, Integer agreementKind, Integer months) {
		return new EarlyDebitsThresholdTable(select("EARLYDEBITSTHRESHOLD", "AGREEMENTKIND = ?", agreementKind));
	}

	public AccountMappingTable getSourceAccount(ApplicationContext appContext, int usage, long accountType, long mpeTypeOid, int productReference, int contributionIncreaseIndicator) {
		return new AccountMappingTable(select("ACCOUNTMAPPING", "USAGE = ? AND ACCOUNTTYPE = ? AND MPETYPEOID = ? AND PRODUCTREFERENCE = ? AND CONTRIBUTIONINCREASEIND = ?",
				usage, accountType, mpeTypeOid, productReference, contributionIncreaseIndicator));
	}

	/** The bank broker code of the agreement, or null. */
	public String getBankBroker(ApplicationContext appContext, Long agreementOid) {
		Table t = select("BANKBROKER", "AGREEMENTOID = ?", agreementOid);
		return t.getRowCount() == 0 ? null : t.getStringValue("BANKBROKER", 0);
	}

	/** The opening date of the calendar month (version 1 SARS, 2 company calendar), or null. */
	public Date getMonthOpen(ApplicationContext appContext, int year, int month, int version) {
		Table t = select("CICALCULATIONDATEVIEW", "CALYEAR = ? AND CALMONTH = ? AND VERSIONID = ?", year, month, version);
		return t.getRowCount() == 0 ? null : t.getDateValue("FIRSTDAYOF", 0);
	}

	/** The opening date of the company calendar month that holds the date, or null. */
	public Date getMonthOpen(ApplicationContext appContext, Date effectiveDate) {
		CalculationDateViewRow row = getCalculationDateRow(appContext, effectiveDate, 2);
		return row == null ? null : row.getFirstDayOf();
	}

	/** All periods of the version; the caller picks the period of its date (getDateRow). */
	public CalculationDateViewTable getCalculationDateViewTable(ApplicationContext appContext, Date effectiveDate, Long versionId) {
		return new IncentiveRatingUtil(ratingBPOFactory).getCalculationDate(appContext, versionId);
	}

	public CalculationDateViewRow getCalculationDateRow(ApplicationContext appContext, Date date, int versionId) {
		return getCalculationDateViewTable(appContext, date, Long.valueOf(versionId)).getDateRow(date);
	}

	/** The advance percentage of the agreement kind for the months of service (-1: the kind's maximum), or null. */
	public BigDecimal getCategoryPercentage(ApplicationContext appContext, int agreementKind, int months) {
		Table t = months < 0 ? select("CATEGORYPERCENTAGE", "AGREEMENTKIND = ? AND MAXMONTHS IS NULL", agreementKind)
				: select("CATEGORYPERCENTAGE", "AGREEMENTKIND = ? AND MINMONTHS <= ? AND (MAXMONTHS IS NULL OR MAXMONTHS > ?)", agreementKind, months, months);
		return t.getRowCount() == 0 ? null : t.getBigDecimalValue("PERCENTAGE", 0);
	}

	public BigDecimal getAdvanceRator(ApplicationContext appContext, BigDecimal persistency) {
		return rator("ADVANCE", persistency);
	}

	public BigDecimal getPersistencyRator(ApplicationContext appContext, BigDecimal persistency) {
		return rator("PERSISTENCY", persistency);
	}

	/** The rator of the band (lower inclusive, upper exclusive) that holds the persistency, or null. */
	private static BigDecimal rator(String type, BigDecimal persistency) {
		Table t = select("RATOR", "RATORTYPE = ? AND LOWER <= ? AND (UPPER IS NULL OR UPPER > ?)", type, persistency, persistency);
		return t.getRowCount() == 0 ? null : t.getBigDecimalValue("RATOR", 0);
	}
}
