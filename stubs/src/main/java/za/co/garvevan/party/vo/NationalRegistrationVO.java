// Stand-in for the SRS party system's NationalRegistrationVO: an identity number registration.
package za.co.garvevan.party.vo;

import za.co.garvevan.party.vo.namevalue.CountryCodeVO;

public class NationalRegistrationVO extends PartyRegistrationVO {

	private CountryCodeVO countryCodeVO;

	public CountryCodeVO getCountryCodeVO() { return countryCodeVO; }
	public void setCountryCodeVO(CountryCodeVO countryCodeVO) { this.countryCodeVO = countryCodeVO; }
}
