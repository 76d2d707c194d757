// Stand-in for the party GUI's AQCDTO: a manual advisor quality code with its period.
package za.co.garvevan.dto.party.aqcdetail;

import java.io.Serializable;
import java.util.Date;

public class AQCDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private AQCValueDTO aqcValueDTO;
	private boolean maintainable;
	private Date startDate;
	private Date endDate;

	public AQCValueDTO getAqcValueDTO() { return aqcValueDTO; }
	public boolean isMaintainable() { return maintainable; }
	public Date getStartDate() { return startDate; }
	public Date getEndDate() { return endDate; }
	public void setAqcValueDTO(AQCValueDTO aqcValueDTO) { this.aqcValueDTO = aqcValueDTO; }
	public void setMaintainable(boolean maintainable) { this.maintainable = maintainable; }
	public void setStartDate(Date startDate) { this.startDate = startDate; }
	public void setEndDate(Date endDate) { this.endDate = endDate; }
}
