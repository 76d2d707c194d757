// Stand-in for the SRS party system's CountryCodeVO: a country code and its name.
package za.co.garvevan.party.vo.namevalue;

import java.io.Serializable;

public class CountryCodeVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private String value;

	public CountryCodeVO() {
	}

	public CountryCodeVO(String value, String name) {
		this.value = value;
		this.name = name;
	}

	public void setValue(String value) { this.value = value; }
	public String getCountryCode() { return value; }
}
