// Stand-in for the SRS rating system's IRatingEntityManager (its rating and commission rate tables);
// RatingEntityManager answers it from the SRS tables of the project's H2 database.
package za.co.garvevan.persistence.rating;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import za.co.garvevan.exceptions.data.DataNotFoundException;
import za.co.garvevan.dto.common.IDValueDTO;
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
import za.co.garvevan.persistence.rating.entity.fastlane.PCREnhancementDTO;
import za.co.garvevan.persistence.rating.entity.fastlane.PrimeInterestRateFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.ProductPerAQCTypeFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.ProductReferenceToMPEMapping;
import za.co.garvevan.persistence.rating.entity.fastlane.ProductionClubStatusConfigFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.ProvidentFundBenefitRateDetailFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.SarsInterestRateFLO;
import za.co.garvevan.persistence.rating.entity.fastlane.TaxCreditsRatesFLO;

public interface IRatingEntityManager {

	PrimeInterestRateFLO getInterestRates();

	SarsInterestRateFLO getSarsInterestRates();

	IDValueDTO getAQCGroupForAQCCode(String aqcCode);

	List<IDValueDTO> getAllProductionClubStatus();

	ProductionClubStatusConfigFLO getProductionClubConfigForAQCGroupAndYearlyPCRTotal(Long aqcGroupId, BigDecimal yearlyPcrTotal);

	List<IncentiveRateForAQCGroupTypeAndProdClubStatusFLO> getRatePerAQCGroupTypeAndProductionClubStatus(int incentiveKind, int agreementKind, Integer productionClubStatus, List<String> aqcCodes);

	List<Long> getAllAdditionalNonProductMPETypesForProvidentFundIncentive();

	List<ProductReferenceToMPEMapping> getAllProductToMPETypeMappingsForProvidentFundIncentive();

	ProvidentFundBenefitRateDetailFLO getProvidentFundBenefitRateDetail(int propertyKind);

	BigDecimal getProvidentFundContributionRate(long aqcGroupId, Integer productionClubStatusId);

	TaxCreditsRatesFLO getMedicalAidCreditsRates(Integer taxYear);

	DateRange getTaxYearDates(Date date, int taxYearType);

	CalculationDateFLO getCIYearDates(int year);

	List<CommissionForPolicyInfoRateFLO> getCommissionForPolicyInfoRate(int productReference, String segmentName, String aqcCode, Integer infoKind) throws DataNotFoundException;

	List<CommissionForPolicyInfoRateFLO> getCommissionForPolicyInfoRate(int productReference, Integer infoKind, boolean lapse, Integer premiumMonth) throws DataNotFoundException;

	List<CommissionForPolicyInfoRateFLO> getCommissionForPolicyInfoRate(Integer productReference, Integer premiumType, String segmentName) throws DataNotFoundException;

	List<CommissionForPolicyInfoRateFLO> getCommissionForPolicyInfoRate(int productReference, int premiumType, String segmentName) throws DataNotFoundException;

	List<CommissionForPolicyInfoRateFLO> getCommissionForPolicyInfoRate(int premiumType, int pcrCode, int transCode) throws DataNotFoundException;

	List<EntrepreneurManFeeRatesPerCategoryFLO> getEntrepreneurRatesPerCategory(int incentiveKind, int agreementKind, boolean legacy);

	List<EntrepreneurManFeeProductPerCategoryFLO> getEntrepreneurProductsPerCategoryAndMeasureType(int incentiveKind, int agreementKind, int measureType);

	List<EntrepreneurManFeeProductPerCategoryFLO> getAUMEntrepreneurProductsPerCategoryAndMeasureType(int incentiveKind, int agreementKind, int measureType, int categoryId, int versionId);

	List<EntrepreneurManFeeProductPerCategoryTRCODEFLO> getEntrepreneurProductsPerCategoryAndTrCode(int incentiveKind, int agreementKind, int measureType);

	List<ProductPerAQCTypeFLO> getProductPerAQCTypeUsingMeasureType(int incentiveKind, int agreementKind, int measureType);

	List<IncentiveRateForDistributionKindFLO> getCIRatesPerDistributionKind(int incentiveKind, int agreementKind);

	DpeDistributionKindRecoveryFLO getDpeDistributionKindRecoveryForTemplateIdAndAgmtKind(long templateId, int agreementKind, int distributionKind);

	List<DPEClawbackReliefFlo> getAllDPEClawbackReliefList();

	List<DPEExcludeTemplateFlo> getAllDPEExcludeTemplateList();

	List<PCREnhancementDTO> getAllGateWayInvEnhancments();

	List<Long> getDistinctProductRefsFromGatewayPCRS();

	List<String> getBCSalesCatAllowed();

	MCCCodeEntity getMCCCodeDetails(String externalReference) throws DataNotFoundException;

	String getAvailableMCCCode(String branchCode);

	String getReusableMCCCode(String branchCode);

	void updateUtilisedMCCCode(String mccCode, String branchCode, String capturedBy, Date effectiveFrom, Date effectiveTo);
}
