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
}
