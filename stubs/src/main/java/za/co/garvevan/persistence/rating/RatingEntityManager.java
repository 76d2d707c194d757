// Stand-in for the SRS rating system's RatingEntityManager: answers IRatingEntityManager from the SRS
// rating tables of the project's H2 database (created by srs-rating.sql); ServiceLocator hands it out
// for IRatingEntityManager.
package za.co.garvevan.persistence.rating;

import java.math.BigDecimal;
import java.util.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.dto.common.IDValueDTO;
import za.co.garvevan.rating.vo.Table;
import za.co.garvevan.interfaces.rating.difffactor.AQCType;
import za.co.garvevan.persistence.agreement.entity.DateRange;
import za.co.garvevan.persistence.rating.entity.MCCCodeEntity;
import za.co.garvevan.persistence.rating.entity.fastlane.CalculationDateFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.CommissionForPolicyInfoRateFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.DPEClawbackReliefFlo;
import za.co.garvevan.persistence.rating.entity.fastlane.DPEExcludeTemplateFlo;
import za.co.garvevan.persistence.rating.entity.fastlane.DpeDistributionKindRecoveryFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.EntrepreneurManFeeProductPerCategoryFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.EntrepreneurManFeeProductPerCategoryTRCODEFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.EntrepreneurManFeeRatesPerCategoryFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.IncentiveRateForAQCGroupTypeAndProdClubStatusFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.IncentiveRateForDistributionKindFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.InterestRateFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.PCREnhancementDTO;
import za.co.garvevan.persistence.rating.entity.fastlane.PrimeInterestRateFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.ProductPerAQCTypeFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.ProductReferenceToMPEMapping;
import za.co.garvevan.persistence.rating.entity.fastlane.ProductionClubStatusConfigFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.ProvidentFundBenefitRateDetailFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.SarsInterestRateFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.TaxCreditsRatesFLO;

public class RatingEntityManager implements IRatingEntityManager {

	private static Table query(String sql, Object... args) {
		return Table.select(null, sql, Arrays.asList(args));
	}

	private static String today() {
		return " CURRENT_DATE BETWEEN EFFECTIVEFROM AND COALESCE(EFFECTIVETO, DATE '9999-12-31') ";
	}

	public PrimeInterestRateFLO getInterestRates() {
		return interestRate("PRIME", new PrimeInterestRateFLO());
	}

	public SarsInterestRateFLO getSarsInterestRates() {
		return interestRate("SARS", new SarsInterestRateFLO());
	}

	/** The row filled with the latest version of the rate of the type in force today, or null. */
	private static <T extends InterestRateFLO> T interestRate(String rateType, T f) {
		Table t = query("SELECT * FROM SRS.INTERESTRATE WHERE RATETYPE = ? AND" + today() + "ORDER BY VERSION DESC", rateType);
		if (t.getRowCount() == 0) {
			return null;
		}
		f.setValue(t.getBigDecimalValue("RATEVALUE", 0));
		f.setVersion(t.getIntegerValue("VERSION", 0).intValue());
		f.setCreationTime((java.sql.Timestamp) t.getValue("CREATIONTIME", 0));
		f.setReplacementTime((java.sql.Timestamp) t.getValue("REPLACEMENTTIME", 0));
		f.setEffectiveFrom((java.sql.Date) t.getDateValue("EFFECTIVEFROM", 0));
		f.setEffectiveTo((java.sql.Date) t.getDateValue("EFFECTIVETO", 0));
		return f;
	}

	private static List<IDValueDTO> idValues(Table t) {
		List<IDValueDTO> list = new ArrayList<IDValueDTO>();
		for (int i = 0; i < t.getRowCount(); i++) {
			IDValueDTO dto = new IDValueDTO();
			dto.setOid(t.getLongValue("OID", i).longValue());
			dto.setName(t.getStringValue("NAME", i));
			list.add(dto);
		}
		return list;
	}

	public IDValueDTO getAQCGroupForAQCCode(String aqcCode) {
		List<IDValueDTO> l = idValues(query("SELECT g.OID, g.NAME FROM SRS.AQCGROUP g JOIN SRS.AQCCODEGROUP c ON c.AQCGROUP_OID = g.OID WHERE c.AQCCODE = ?", aqcCode));
		return l.isEmpty() ? null : l.get(0);
	}

	public List<IDValueDTO> getAllProductionClubStatus() {
		return idValues(query("SELECT OID, NAME FROM SRS.PRODUCTIONCLUBSTATUS ORDER BY OID"));
	}

	public ProductionClubStatusConfigFLO getProductionClubConfigForAQCGroupAndYearlyPCRTotal(Long aqcGroupId, BigDecimal yearlyPcrTotal) {
		Table t = query("SELECT PRODUCTIONCLUBSTATUS_ID FROM SRS.PRODUCTIONCLUBSTATUSCONFIG WHERE AQCGROUP_OID = ? AND MINPCR <= ?"
				+ " AND (MAXPCR IS NULL OR MAXPCR > ?) ORDER BY MINPCR DESC", aqcGroupId, yearlyPcrTotal, yearlyPcrTotal);
		if (t.getRowCount() == 0) {
			return null;
		}
		ProductionClubStatusConfigFLO f = new ProductionClubStatusConfigFLO();
		f.setProductionClubStatusID(t.getIntegerValue("PRODUCTIONCLUBSTATUS_ID", 0));
		return f;
	}

	public List<IncentiveRateForAQCGroupTypeAndProdClubStatusFLO> getRatePerAQCGroupTypeAndProductionClubStatus(int incentiveKind, int agreementKind, Integer productionClubStatus, List<String> aqcCodes) {
		Table t = query("SELECT r.* FROM SRS.CIRATEPERAQCGROUPTYPE r WHERE r.INCENTIVEPRODUCTKIND = ? AND r.AGREEMENTKIND = ?"
				+ " AND r.PRODUCTIONCLUBSTATUS_ID = ? AND r.AQCGROUP_OID IN (SELECT AQCGROUP_OID FROM SRS.AQCCODEGROUP WHERE ARRAY_CONTAINS(?, AQCCODE))",
				incentiveKind, agreementKind, productionClubStatus, aqcCodes.toArray(new String[0]));
		List<IncentiveRateForAQCGroupTypeAndProdClubStatusFLO> list = new ArrayList<IncentiveRateForAQCGroupTypeAndProdClubStatusFLO>();
		for (int i = 0; i < t.getRowCount(); i++) {
			IncentiveRateForAQCGroupTypeAndProdClubStatusFLO f = new IncentiveRateForAQCGroupTypeAndProdClubStatusFLO();
			f.setAqcGroupID(t.getLongValue("AQCGROUP_OID", i));
			f.setAqcTypeID(t.getLongValue("AQCTYPE_ID", i));
			AQCType type = AQCType.getAqcTypeForRatingID(f.getAqcTypeID().intValue());
			f.setAqcTypeString(type == null ? null : type.getDesc());
			f.setRate(t.getBigDecimalValue("RATE", i));
			list.add(f);
		}
		return list;
	}

	public List<Long> getAllAdditionalNonProductMPETypesForProvidentFundIncentive() {
		Table t = query("SELECT MPETYPE_OID FROM SRS.PROVIDENTFUND_MPETYPE WHERE PRODUCTREFERENCE IS NULL ORDER BY MPETYPE_OID");
		List<Long> list = new ArrayList<Long>();
		for (int i = 0; i < t.getRowCount(); i++) {
			list.add(t.getLongValue("MPETYPE_OID", i));
		}
		return list;
	}

	public List<ProductReferenceToMPEMapping> getAllProductToMPETypeMappingsForProvidentFundIncentive() {
		Table t = query("SELECT PRODUCTREFERENCE, MPETYPE_OID FROM SRS.PROVIDENTFUND_MPETYPE WHERE PRODUCTREFERENCE IS NOT NULL ORDER BY PRODUCTREFERENCE");
		List<ProductReferenceToMPEMapping> list = new ArrayList<ProductReferenceToMPEMapping>();
		for (int i = 0; i < t.getRowCount(); i++) {
			ProductReferenceToMPEMapping m = new ProductReferenceToMPEMapping();
			m.setProductReference(t.getIntegerValue("PRODUCTREFERENCE", i));
			m.setMpeTypesUsed(t.getLongValue("MPETYPE_OID", i));
			list.add(m);
		}
		return list;
	}

	public ProvidentFundBenefitRateDetailFLO getProvidentFundBenefitRateDetail(int propertyKind) {
		Table t = query("SELECT * FROM SRS.PROVIDENTFUND_RISK_BENEFIT_RATES WHERE PROPERTYKIND_ID = ?", propertyKind);
		if (t.getRowCount() == 0) {
			return null;
		}
		ProvidentFundBenefitRateDetailFLO f = new ProvidentFundBenefitRateDetailFLO();
		f.setBenefitMultiplier(t.getBigDecimalValue("BENEFITMULTIPLIER", 0));
		f.setFlatBenefit(t.getBigDecimalValue("FLATBENEFIT", 0));
		f.setMaximumBenefit(t.getBigDecimalValue("MAXIMUMBENEFIT", 0));
		f.setMinimumBenefit(t.getBigDecimalValue("MINIMUMBENEFIT", 0));
		f.setRiskPremiumCalculationBaseAmount(t.getBigDecimalValue("RISKPREMIUMCALCBASEAMOUNT", 0));
		f.setRiskPremiumRatePerBaseAmount(t.getBigDecimalValue("RISKPREMIUMRATEPERBASEAMOUNT", 0));
		return f;
	}

	/** The provident fund contribution rate of the AQC group and production club status, or null. */
	public BigDecimal getProvidentFundContributionRate(long aqcGroupId, Integer productionClubStatusId) {
		Table t = query("SELECT RATE FROM SRS.PROVIDENTFUNDCONTRIBUTIONRATE WHERE AQCGROUP_OID = ? AND PRODUCTIONCLUBSTATUS_ID = ?", aqcGroupId, productionClubStatusId);
		return t.getRowCount() == 0 ? null : t.getBigDecimalValue("RATE", 0);
	}

	public TaxCreditsRatesFLO getMedicalAidCreditsRates(Integer taxYear) {
		Table t = query("SELECT * FROM SRS.MEDICALAIDTAXCREDITRATES WHERE TAXYEAR = ?", taxYear);
		if (t.getRowCount() == 0) {
			return null;
		}
		TaxCreditsRatesFLO f = new TaxCreditsRatesFLO();
		f.setPrimaryMemberRate(t.getBigDecimalValue("PRIMARYMEMBERRATE", 0));
		f.setSecondaryMemberRate(t.getBigDecimalValue("SECONDARYMEMBERRATE", 0));
		f.setAdditionalTaxCreditPercentage(t.getBigDecimalValue("ADDITIONALTAXCREDITPERCENTAGE", 0));
		f.setEntitlementFactor(t.getBigDecimalValue("ENTITLEMENTFACTOR", 0));
		return f;
	}

	public DateRange getTaxYearDates(Date date, int taxYearType) {
		Table t = query("SELECT STARTDATE, ENDDATE FROM SRS.TAXYEAR WHERE TYPE = ? AND CAST(? AS TIMESTAMP) BETWEEN STARTDATE AND ENDDATE", taxYearType, new java.sql.Timestamp(date.getTime()));
		if (t.getRowCount() == 0) {
			return null;
		}
		DateRange r = new DateRange();
		r.setStartDate(t.getDateValue("STARTDATE", 0));
		r.setEndDate(t.getDateValue("ENDDATE", 0));
		return r;
	}

	/** The first day of the first and the last day of the last incentive period of the year. */
	public CalculationDateFLO getCIYearDates(int year) {
		Table t = query("SELECT MIN(FIRSTDAYOF) FIRSTDAYOF, MAX(LASTDAYOF) LASTDAYOF FROM SRS.CICALCULATIONDATEVIEW WHERE CALYEAR = ? AND VERSIONID = 2", year);
		if (t.getRowCount() == 0 || t.getValue("FIRSTDAYOF", 0) == null) {
			return null;
		}
		CalculationDateFLO f = new CalculationDateFLO();
		f.setFirstDayOf(t.getDateValue("FIRSTDAYOF", 0));
		f.setLastDayOf(t.getDateValue("LASTDAYOF", 0));
		return f;
	}

	private static List<CommissionForPolicyInfoRateFLO> commissionRates(String condition, Object... args) {
		Table t = query("SELECT * FROM SRS.COMMISSIONFORPOLICYINFORATE WHERE " + condition + " ORDER BY OID", args);
		List<CommissionForPolicyInfoRateFLO> list = new ArrayList<CommissionForPolicyInfoRateFLO>();
		for (int i = 0; i < t.getRowCount(); i++) {
			CommissionForPolicyInfoRateFLO f = new CommissionForPolicyInfoRateFLO();
			f.setOid(t.getLongValue("OID", i).longValue());
			f.setVersionId(t.getLongValue("VERSIONID", i).longValue());
			f.setCommKind(t.getIntegerValue("COMMKIND", i));
			f.setTrCode(t.getIntegerValue("TRCODE", i));
			f.setTransCode(t.getIntegerValue("TRANSCODE", i));
			f.setCommissionTypeCode(t.getIntegerValue("COMMISSIONTYPECODE", i));
			f.setFundCodeCategory(t.getIntegerValue("FUNDCODECATEGORY", i));
			f.setAqcRate(t.getBigDecimalValue("AQCRATE", i));
			list.add(f);
		}
		return list;
	}

	public List<CommissionForPolicyInfoRateFLO> getCommissionForPolicyInfoRate(int productReference, String segmentName, String aqcCode, Integer infoKind) throws DataNotFoundException {
		return commissionRates("PRODUCTREFERENCE = ? AND SEGMENTNAME = ? AND AQCCODE = ? AND INFOKIND = ?", productReference, segmentName, aqcCode, infoKind);
	}

	public List<CommissionForPolicyInfoRateFLO> getCommissionForPolicyInfoRate(int productReference, Integer infoKind, boolean lapse, Integer premiumMonth) throws DataNotFoundException {
		return commissionRates("PRODUCTREFERENCE = ? AND INFOKIND = ? AND LAPSE = ? AND (PREMIUMMONTH IS NULL OR PREMIUMMONTH = ?)", productReference, infoKind, lapse, premiumMonth);
	}

	public List<CommissionForPolicyInfoRateFLO> getCommissionForPolicyInfoRate(Integer productReference, Integer premiumType, String segmentName) throws DataNotFoundException {
		return commissionRates("PRODUCTREFERENCE = ? AND PREMIUMTYPE = ? AND SEGMENTNAME = ?", productReference, premiumType, segmentName);
	}

	public List<CommissionForPolicyInfoRateFLO> getCommissionForPolicyInfoRate(int productReference, int premiumType, String segmentName) throws DataNotFoundException {
		return getCommissionForPolicyInfoRate(Integer.valueOf(productReference), Integer.valueOf(premiumType), segmentName);
	}

	public List<CommissionForPolicyInfoRateFLO> getCommissionForPolicyInfoRate(int premiumType, int pcrCode, int transCode) throws DataNotFoundException {
		return commissionRates("PREMIUMTYPE = ? AND PCRCODE = ? AND TRANSCODE = ?", premiumType, pcrCode, transCode);
	}

	public List<EntrepreneurManFeeRatesPerCategoryFLO> getEntrepreneurRatesPerCategory(int incentiveKind, int agreementKind, boolean legacy) {
		Table t = query("SELECT CATEGORY_ID, RATE FROM SRS.ENTREPRENEURMANFEERATE WHERE INCENTIVEPRODUCTKIND = ? AND AGREEMENTKIND = ? AND LEGACY = ? ORDER BY CATEGORY_ID",
				incentiveKind, agreementKind, legacy);
		List<EntrepreneurManFeeRatesPerCategoryFLO> list = new ArrayList<EntrepreneurManFeeRatesPerCategoryFLO>();
		for (int i = 0; i < t.getRowCount(); i++) {
			EntrepreneurManFeeRatesPerCategoryFLO f = new EntrepreneurManFeeRatesPerCategoryFLO();
			f.setCategoryID(t.getIntegerValue("CATEGORY_ID", i).intValue());
			f.setRate(t.getBigDecimalValue("RATE", i));
			list.add(f);
		}
		return list;
	}

	private static List<EntrepreneurManFeeProductPerCategoryFLO> productsPerCategory(Table t) {
		List<EntrepreneurManFeeProductPerCategoryFLO> list = new ArrayList<EntrepreneurManFeeProductPerCategoryFLO>();
		for (int i = 0; i < t.getRowCount(); i++) {
			EntrepreneurManFeeProductPerCategoryFLO f = new EntrepreneurManFeeProductPerCategoryFLO();
			f.setCategoryID(t.getIntegerValue("CATEGORY_ID", i));
			f.setProductReference(t.getLongValue("PRODUCTREFERENCE", i));
			f.setVersionID(t.getLongValue("VERSIONID", i).longValue());
			list.add(f);
		}
		return list;
	}

	public List<EntrepreneurManFeeProductPerCategoryFLO> getEntrepreneurProductsPerCategoryAndMeasureType(int incentiveKind, int agreementKind, int measureType) {
		return productsPerCategory(query("SELECT * FROM SRS.ENTREPRENEURMANFEEPRODUCT WHERE INCENTIVEPRODUCTKIND = ? AND AGREEMENTKIND = ? AND MEASURETYPE = ? ORDER BY ID",
				incentiveKind, agreementKind, measureType));
	}

	/** The products of the category (0: every category) of the rating version (0: every version). */
	public List<EntrepreneurManFeeProductPerCategoryFLO> getAUMEntrepreneurProductsPerCategoryAndMeasureType(int incentiveKind, int agreementKind, int measureType, int categoryId, int versionId) {
		return productsPerCategory(query("SELECT * FROM SRS.ENTREPRENEURMANFEEPRODUCT WHERE INCENTIVEPRODUCTKIND = ? AND AGREEMENTKIND = ? AND MEASURETYPE = ?"
				+ " AND (CAST(? AS INTEGER) = 0 OR CATEGORY_ID = ?) AND (CAST(? AS INTEGER) = 0 OR VERSIONID = ?) ORDER BY ID",
				incentiveKind, agreementKind, measureType, categoryId, categoryId, versionId, versionId));
	}

	public List<EntrepreneurManFeeProductPerCategoryTRCODEFLO> getEntrepreneurProductsPerCategoryAndTrCode(int incentiveKind, int agreementKind, int measureType) {
		Table t = query("SELECT PRODUCTREFERENCE, TRCODE FROM SRS.ENTREPRENEURMANFEEPRODUCT WHERE INCENTIVEPRODUCTKIND = ? AND AGREEMENTKIND = ? AND MEASURETYPE = ? AND TRCODE IS NOT NULL ORDER BY ID",
				incentiveKind, agreementKind, measureType);
		List<EntrepreneurManFeeProductPerCategoryTRCODEFLO> list = new ArrayList<EntrepreneurManFeeProductPerCategoryTRCODEFLO>();
		for (int i = 0; i < t.getRowCount(); i++) {
			EntrepreneurManFeeProductPerCategoryTRCODEFLO f = new EntrepreneurManFeeProductPerCategoryTRCODEFLO();
			f.setProductReference(t.getIntegerValue("PRODUCTREFERENCE", i));
			f.setTrCode(t.getIntegerValue("TRCODE", i));
			list.add(f);
		}
		return list;
	}

	public List<ProductPerAQCTypeFLO> getProductPerAQCTypeUsingMeasureType(int incentiveKind, int agreementKind, int measureType) {
		Table t = query("SELECT PRODUCTREFERENCE, AQCTYPE_ID FROM SRS.PRODUCTPERAQCTYPE WHERE INCENTIVEPRODUCTKIND = ? AND AGREEMENTKIND = ? AND MEASURETYPE = ? ORDER BY ID",
				incentiveKind, agreementKind, measureType);
		List<ProductPerAQCTypeFLO> list = new ArrayList<ProductPerAQCTypeFLO>();
		for (int i = 0; i < t.getRowCount(); i++) {
			ProductPerAQCTypeFLO f = new ProductPerAQCTypeFLO();
			f.setProductReference(t.getLongValue("PRODUCTREFERENCE", i));
			f.setAqcTypeID(t.getIntegerValue("AQCTYPE_ID", i));
			list.add(f);
		}
		return list;
	}

	public List<IncentiveRateForDistributionKindFLO> getCIRatesPerDistributionKind(int incentiveKind, int agreementKind) {
		Table t = query("SELECT DISTRIBUTIONKIND, RATE FROM SRS.CIRATEPERDISTRIBUTIONKIND WHERE INCENTIVEPRODUCTKIND = ? AND AGREEMENTKIND = ? ORDER BY DISTRIBUTIONKIND",
				incentiveKind, agreementKind);
		List<IncentiveRateForDistributionKindFLO> list = new ArrayList<IncentiveRateForDistributionKindFLO>();
		for (int i = 0; i < t.getRowCount(); i++) {
			IncentiveRateForDistributionKindFLO f = new IncentiveRateForDistributionKindFLO();
			f.setDistributionKind(t.getIntegerValue("DISTRIBUTIONKIND", i));
			f.setRate(t.getBigDecimalValue("RATE", i));
			list.add(f);
		}
		return list;
	}

	public DpeDistributionKindRecoveryFLO getDpeDistributionKindRecoveryForTemplateIdAndAgmtKind(long templateId, int agreementKind, int distributionKind) {
		Table t = query("SELECT * FROM SRS.DPEDISTRIBUTIONKINDRECOVERY WHERE TEMPLATEID = ? AND AGREEMENTKIND = ? AND DISTRIBUTIONKIND = ?", templateId, agreementKind, distributionKind);
		if (t.getRowCount() == 0) {
			return null;
		}
		DpeDistributionKindRecoveryFLO f = new DpeDistributionKindRecoveryFLO();
		f.setDistributionKindPrevious(t.getIntegerValue("DISTRIBUTIONKINDPREVIOUS", 0));
		f.setRangeStartDate(t.getDateValue("RANGESTARTDATE", 0));
		f.setRangeEndDate(t.getDateValue("RANGEENDDATE", 0));
		return f;
	}

	public List<DPEClawbackReliefFlo> getAllDPEClawbackReliefList() {
		Table t = query("SELECT * FROM SRS.DPECLAWBACKRELIEF ORDER BY ID");
		List<DPEClawbackReliefFlo> list = new ArrayList<DPEClawbackReliefFlo>();
		for (int i = 0; i < t.getRowCount(); i++) {
			DPEClawbackReliefFlo f = new DPEClawbackReliefFlo();
			f.setId(t.getLongValue("ID", i).longValue());
			f.setCommissionKind(t.getLongValue("COMMISSIONKIND", i).longValue());
			f.setProductReference(t.getLongValue("PRODUCTREFERENCE", i).longValue());
			f.setPaymentScheduler(t.getIntegerValue("PAYMENTSCHEDULER", i));
			list.add(f);
		}
		return list;
	}

	public List<DPEExcludeTemplateFlo> getAllDPEExcludeTemplateList() {
		Table t = query("SELECT * FROM SRS.DPEEXCLUDETEMPLATE ORDER BY ID");
		List<DPEExcludeTemplateFlo> list = new ArrayList<DPEExcludeTemplateFlo>();
		for (int i = 0; i < t.getRowCount(); i++) {
			DPEExcludeTemplateFlo f = new DPEExcludeTemplateFlo();
			f.setTemplateId(t.getLongValue("TEMPLATEID", i).longValue());
			f.setDistributionKind(t.getIntegerValue("DISTRIBUTIONKIND", i).intValue());
			list.add(f);
		}
		return list;
	}

	public List<PCREnhancementDTO> getAllGateWayInvEnhancments() {
		Table t = query("SELECT * FROM SRS.PCRENHANCEMENT ORDER BY ID");
		List<PCREnhancementDTO> list = new ArrayList<PCREnhancementDTO>();
		for (int i = 0; i < t.getRowCount(); i++) {
			PCREnhancementDTO d = new PCREnhancementDTO();
			d.setId(t.getLongValue("ID", i).longValue());
			d.setAgmtKind(t.getIntegerValue("AGMTKIND", i));
			d.setAgmtNo(t.getLongValue("AGMTNO", i));
			d.setProductRef(t.getLongValue("PRODUCTREF", i));
			d.setTrCode(t.getIntegerValue("TRCODE", i));
			d.setInvestmentSource(t.getStringValue("INVESTMENTSOURCE", i));
			d.setGuaranteeSelected(t.getStringValue("GUARANTEESELECTED", i));
			d.setEnhancementFactor(t.getBigDecimalValue("ENHANCEMENTFACTOR", i));
			d.setVatstatusApplicable(t.getIntegerValue("VATSTATUSAPPLICABLE", i));
			list.add(d);
		}
		return list;
	}

	public List<Long> getDistinctProductRefsFromGatewayPCRS() {
		Table t = query("SELECT DISTINCT PRODUCTREF FROM SRS.PCRENHANCEMENT WHERE PRODUCTREF IS NOT NULL ORDER BY PRODUCTREF");
		List<Long> list = new ArrayList<Long>();
		for (int i = 0; i < t.getRowCount(); i++) {
			list.add(t.getLongValue("PRODUCTREF", i));
		}
		return list;
	}

	public List<String> getBCSalesCatAllowed() {
		Table t = query("SELECT SALESCATEGORY FROM SRS.SALESCATEGORIESMAP WHERE BCALLOWED = TRUE ORDER BY ID");
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < t.getRowCount(); i++) {
			list.add(t.getStringValue("SALESCATEGORY", i));
		}
		return list;
	}

	/** The MCC code row of the code a servicing panel carries as its external reference, or null. */
	public MCCCodeEntity getMCCCodeDetails(String externalReference) throws DataNotFoundException {
		Table t = query("SELECT * FROM SRS.MCCCODE WHERE MCCCODE = ? ORDER BY EFFECTIVEFROM DESC", externalReference);
		if (t.getRowCount() == 0) {
			return null;
		}
		MCCCodeEntity e = new MCCCodeEntity();
		e.setMccCode(t.getStringValue("MCCCODE", 0));
		e.setBranchCode(t.getStringValue("BRANCHCODE", 0));
		e.setEffectiveFrom(t.getDateValue("EFFECTIVEFROM", 0));
		return e;
	}

	/** The lowest MCC code of the branch never used, or null. */
	public String getAvailableMCCCode(String branchCode) {
		Table t = query("SELECT MIN(MCCCODE) MCCCODE FROM SRS.MCCCODE WHERE BRANCHCODE = ? AND EFFECTIVEFROM IS NULL", branchCode);
		return t.getRowCount() == 0 ? null : t.getStringValue("MCCCODE", 0);
	}

	/** The lowest MCC code of the branch whose use has ended, or null. */
	public String getReusableMCCCode(String branchCode) {
		Table t = query("SELECT MIN(MCCCODE) MCCCODE FROM SRS.MCCCODE WHERE BRANCHCODE = ? AND EFFECTIVETO < CURRENT_DATE", branchCode);
		return t.getRowCount() == 0 ? null : t.getStringValue("MCCCODE", 0);
	}

	public void updateUtilisedMCCCode(String mccCode, String branchCode, String capturedBy, Date effectiveFrom, Date effectiveTo) {
		try (java.sql.Connection c = za.co.garvevan.rating.sql.ConnectionManager.getInstance().getConnection();
				java.sql.PreparedStatement ps = c.prepareStatement("UPDATE SRS.MCCCODE SET CAPTUREDBY = ?, EFFECTIVEFROM = ?, EFFECTIVETO = ? WHERE MCCCODE = ? AND BRANCHCODE = ?")) {
			ps.setString(1, capturedBy);
			ps.setDate(2, effectiveFrom == null ? null : new java.sql.Date(effectiveFrom.getTime()));
			ps.setDate(3, effectiveTo == null ? null : new java.sql.Date(effectiveTo.getTime()));
			ps.setString(4, mccCode);
			ps.setString(5, branchCode);
			ps.executeUpdate();
		} catch (java.sql.SQLException e) {
			throw new IllegalStateException("MCC code update failed: " + e.getMessage(), e);
		}
	}
}
