// Stand-in for the party system's EffectiveAQCDTO: the advisor quality code in force for a type.
package za.co.garvevan.dto.party.aqcdetail;

import java.io.Serializable;
import za.co.garvevan.interfaces.rating.difffactor.AQCType;

public class EffectiveAQCDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private AQCType aqcType;
	private String sourceType;
	private String value;

	public EffectiveAQCDTO(AQCType aqcType, String sourceType, String value) {
		this.aqcType = aqcType;
		this.sourceType = sourceType;
		this.value = value;
	}

	public AQCType getAqcType() { return aqcType; }
	public String getSourceType() { return sourceType; }
	public String getValue() { return value; }
}
