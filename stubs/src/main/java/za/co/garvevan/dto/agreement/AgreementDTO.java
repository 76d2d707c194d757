// Stand-in for the SRS agreement DTO the GUI fills in.
package za.co.garvevan.dto.agreement;

import java.io.Serializable;
import java.util.Date;
import za.co.garvevan.dto.agreement.maintainagreement.ProvidentFundBeneficiariesDTO;
import za.co.garvevan.dto.agreement.properties.FranchisePoolAccountDTO;
import za.co.garvevan.dto.agreement.properties.PaysToDTO;
import za.co.garvevan.dto.agreement.properties.PrimaryAgreementDTO;
import za.co.garvevan.dto.agreement.properties.PropertyDTO;

public class AgreementDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private int kind;
	private Long typeId;
	private Long partyOid;
	private String consultantCode;
	private AgreementStatusDTO currentStatus;
	private String statusReason;
	private Date startDate;
	private Date endDate;
	private FranchisePoolAccountDTO franchisePoolAccount;
	private PaysToDTO paymentDetails;
	private PreauthLimitCategoryDTO preauthLimitCategory;
	private PrimaryAgreementDTO primaryAgreementDTO;
	private String salesCategory;
	private Boolean soleProprietor;
	private PropertyDTO<Boolean> stopStatementDistribution;
	private boolean lastFourReserved;
	private boolean middleSixReserved;
	private Boolean primaryAgreement;
	private ProvidentFundBeneficiariesDTO providentFundBeneficiariesDTO;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public Long getTypeId() {
		return typeId;
	}

	public void setTypeId(Long typeId) {
		this.typeId = typeId;
	}

	public Long getPartyOid() {
		return partyOid;
	}

	public void setPartyOid(Long partyOid) {
		this.partyOid = partyOid;
	}

	public String getConsultantCode() {
		return consultantCode;
	}

	public void setConsultantCode(String consultantCode) {
		this.consultantCode = consultantCode;
	}

	public AgreementStatusDTO getCurrentStatus() {
		return currentStatus;
	}

	public void setCurrentStatus(AgreementStatusDTO currentStatus) {
		this.currentStatus = currentStatus;
	}

	public String getStatusReason() {
		return statusReason;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public FranchisePoolAccountDTO getFranchisePoolAccount() {
		return franchisePoolAccount;
	}

	public PaysToDTO getPaymentDetails() {
		return paymentDetails;
	}

	public PreauthLimitCategoryDTO getPreauthLimitCategory() {
		return preauthLimitCategory;
	}

	public PrimaryAgreementDTO getPrimaryAgreementDTO() {
		return primaryAgreementDTO;
	}

	public void setPrimaryAgreementDTO(PrimaryAgreementDTO primaryAgreementDTO) {
		this.primaryAgreementDTO = primaryAgreementDTO;
	}

	public String getSalesCategory() {
		return salesCategory;
	}

	public void setSalesCategory(String salesCategory) {
		this.salesCategory = salesCategory;
	}

	public Boolean getSoleProprietor() {
		return soleProprietor;
	}

	public PropertyDTO<Boolean> getStopStatementDistribution() {
		return stopStatementDistribution;
	}

	public void setStopStatementDistribution(PropertyDTO<Boolean> stopStatementDistribution) {
		this.stopStatementDistribution = stopStatementDistribution;
	}

	public boolean isLastFourReserved() {
		return lastFourReserved;
	}

	public boolean isMiddleSixReserved() {
		return middleSixReserved;
	}

	public Boolean isPrimaryAgreement() {
		return primaryAgreement;
	}

	public void setPrimaryAgreement(Boolean primaryAgreement) {
		this.primaryAgreement = primaryAgreement;
	}

	public ProvidentFundBeneficiariesDTO getProvidentFundBeneficiariesDTO() {
		return providentFundBeneficiariesDTO;
	}

	public void setProvidentFundBeneficiariesDTO(ProvidentFundBeneficiariesDTO providentFundBeneficiariesDTO) {
		this.providentFundBeneficiariesDTO = providentFundBeneficiariesDTO;
	}
}
