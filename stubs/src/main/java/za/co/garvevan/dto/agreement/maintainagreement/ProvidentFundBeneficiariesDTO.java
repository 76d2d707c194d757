// Stand-in for the SRS provident fund beneficiaries DTO of an agreement.
package za.co.garvevan.dto.agreement.maintainagreement;

import java.io.Serializable;
import java.util.List;

public class ProvidentFundBeneficiariesDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<ProvidentFundBeneficiaryDetailsDTO> providentFundBeneficiaryDetailsList;

	public List<ProvidentFundBeneficiaryDetailsDTO> getProvidentFundBeneficiaryDetailsList() {
		return providentFundBeneficiaryDetailsList;
	}

	public void setProvidentFundBeneficiaryDetailsList(List<ProvidentFundBeneficiaryDetailsDTO> providentFundBeneficiaryDetailsList) {
		this.providentFundBeneficiaryDetailsList = providentFundBeneficiaryDetailsList;
	}
}
