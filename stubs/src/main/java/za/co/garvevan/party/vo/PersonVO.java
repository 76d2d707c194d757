// Stand-in for the SRS party system's PersonVO: a person party.
package za.co.garvevan.party.vo;

import java.util.Date;
import za.co.garvevan.party.vo.namevalue.EthnicityVO;
import za.co.garvevan.party.vo.namevalue.GenderVO;
import za.co.garvevan.party.vo.namevalue.MaritalStatusVO;

public class PersonVO extends PartyVO {

	private Date birthDate;
	private EthnicityVO ethnicityVO;
	private GenderVO genderVO;
	private MaritalStatusVO maritalStatusVO;

	public Date getBirthDate() { return birthDate; }
	public void setBirthDate(Date birthDate) { this.birthDate = birthDate; }
	public EthnicityVO getEthnicityVO() { return ethnicityVO; }
	public void setEthnicityVO(EthnicityVO ethnicityVO) { this.ethnicityVO = ethnicityVO; }
	public GenderVO getGenderVO() { return genderVO; }
	public void setGenderVO(GenderVO genderVO) { this.genderVO = genderVO; }
	public MaritalStatusVO getMaritalStatusVO() { return maritalStatusVO; }
	public void setMaritalStatusVO(MaritalStatusVO maritalStatusVO) { this.maritalStatusVO = maritalStatusVO; }
}
