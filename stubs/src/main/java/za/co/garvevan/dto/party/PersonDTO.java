// Stand-in for the party GUI's PersonDTO: a person as captured on a GUI request.
package za.co.garvevan.dto.party;

import java.util.Date;
import za.co.garvevan.dto.party.taxdetails.TaxAdvisorDTO;

public class PersonDTO extends PartyDTO {

	private String firstName;
	private String middleName;
	private String surname;
	private String knowAsName;
	private KeyValueDTO title;
	private Date dateOfBirth;
	private KeyValueDTO identificationNumberType;
	private String identificationNumber;
	private KeyValueDTO passportCountry;
	private boolean taxAdvisor;
	private TaxAdvisorDTO taxAdvisorDTO;

	public String getFirstName() { return firstName; }
	public String getMiddleName() { return middleName; }
	public String getSurname() { return surname; }
	public String getKnowAsName() { return knowAsName; }
	public void setKnowAsName(String knowAsName) { this.knowAsName = knowAsName; }
	public KeyValueDTO getTitle() { return title; }
	public Date getDateOfBirth() { return dateOfBirth; }
	public KeyValueDTO getIdentificationNumberType() { return identificationNumberType; }
	public String getIdentificationNumber() { return identificationNumber; }
	public void setDateOfBirth(Date dateOfBirth) { this.dateOfBirth = dateOfBirth; }
	public void setIdentificationNumberType(KeyValueDTO identificationNumberType) { this.identificationNumberType = identificationNumberType; }
	public void setIdentificationNumber(String identificationNumber) { this.identificationNumber = identificationNumber; }
	public KeyValueDTO getPassportCountry() { return passportCountry; }
	public boolean isTaxAdvisor() { return taxAdvisor; }
	public TaxAdvisorDTO getTaxAdvisorDTO() { return taxAdvisorDTO; }
}
