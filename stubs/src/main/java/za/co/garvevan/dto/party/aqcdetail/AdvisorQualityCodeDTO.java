// Stand-in for the party GUI's AdvisorQualityCodeDTO: the advisor quality codes of a party per type.
package za.co.garvevan.dto.party.aqcdetail;

import java.io.Serializable;
import java.util.List;

public class AdvisorQualityCodeDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<AQCDetailsWithTypeDTO> aqcDetailsWithTypeDTO;

	public List<AQCDetailsWithTypeDTO> getAqcDetailsWithTypeDTO() { return aqcDetailsWithTypeDTO; }
	public void setAqcDetailsWithTypeDTO(List<AQCDetailsWithTypeDTO> aqcDetailsWithTypeDTO) { this.aqcDetailsWithTypeDTO = aqcDetailsWithTypeDTO; }
}
