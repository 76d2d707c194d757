// Stand-in for the party GUI's AQCDetailsWithTypeDTO: the advisor quality codes of one AQC type.
package za.co.garvevan.dto.party.aqcdetail;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;
import za.co.garvevan.interfaces.rating.difffactor.AQCType;

public class AQCDetailsWithTypeDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private AQCType aqcType;
	private List manualAQCDTOs;
	private BigDecimal maxUpfrontCommPercent;
	private Date maxUpfrontCommPercentEndDate;

	public AQCType getAqcType() { return aqcType; }
	public List getManualAQCDTOs() { return manualAQCDTOs; }
	public BigDecimal getMaxUpfrontCommPercent() { return maxUpfrontCommPercent; }
	public Date getMaxUpfrontCommPercentEndDate() { return maxUpfrontCommPercentEndDate; }
	public void setAqcType(AQCType aqcType) { this.aqcType = aqcType; }
	public void setManualAQCDTOs(List manualAQCDTOs) { this.manualAQCDTOs = manualAQCDTOs; }
	public void setMaxUpfrontCommPercent(BigDecimal maxUpfrontCommPercent) { this.maxUpfrontCommPercent = maxUpfrontCommPercent; }
	public void setMaxUpfrontCommPercentEndDate(Date maxUpfrontCommPercentEndDate) { this.maxUpfrontCommPercentEndDate = maxUpfrontCommPercentEndDate; }
}
