// Stand-in for the SRS provident fund beneficiary row.
package za.co.garvevan.dto.agreement.maintainagreement;

import java.io.Serializable;
import java.util.Date;
import za.co.garvevan.common.domain.Percentage;

public class ProvidentFundBeneficiaryDetailsDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date benefeciaryDateOfBirth;
	private String benefeciaryFullName;
	private String benefeciaryIDNumber;
	private Percentage percentage;
	private String relationship;

	public Date getBenefeciaryDateOfBirth() {
		return benefeciaryDateOfBirth;
	}

	public String getBenefeciaryFullName() {
		return benefeciaryFullName;
	}

	public String getBenefeciaryIDNumber() {
		return benefeciaryIDNumber;
	}

	public Percentage getPercentage() {
		return percentage;
	}

	public void setPercentage(Percentage percentage) {
		this.percentage = percentage;
	}

	public String getRelationship() {
		return relationship;
	}

	public void setBenefeciaryFullName(String benefeciaryFullName) {
		this.benefeciaryFullName = benefeciaryFullName;
	}

	public void setBenefeciaryIDNumber(String benefeciaryIDNumber) {
		this.benefeciaryIDNumber = benefeciaryIDNumber;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}
}
