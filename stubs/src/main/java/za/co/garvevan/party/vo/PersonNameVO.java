// Stand-in for the SRS party system's PersonNameVO: a person's name.
package za.co.garvevan.party.vo;

import za.co.garvevan.party.vo.namevalue.PrefixTitleVO;

public class PersonNameVO extends PartyNameVO {

	private String firstName;
	private String middleNames;
	private String lastName;
	private PrefixTitleVO prefixTitleVO;

	public String getFirstName() { return firstName; }
	public void setFirstName(String firstName) { this.firstName = firstName; }
	public String getMiddleNames() { return middleNames; }
	public void setMiddleNames(String middleNames) { this.middleNames = middleNames; }
	public String getLastName() { return lastName; }
	public void setLastName(String lastName) { this.lastName = lastName; }
	public PrefixTitleVO getPrefixTitleVO() { return prefixTitleVO; }
	public void setPrefixTitleVO(PrefixTitleVO prefixTitleVO) { this.prefixTitleVO = prefixTitleVO; }
}
