// Stand-in for the SRS ftx system's SeriesOfCashFlowsVO: a money provision element paid at a frequency.
package za.co.garvevan.ftx.domain.vo;

import java.util.Date;
import za.co.garvevan.common.enums.Frequency;
import za.co.garvevan.ftx.domain.enumeration.GrowthTypeEnumeration;

public class SeriesOfCashFlowsVO extends MoneyProvisionElementVO {

	private Date anniversaryDate;
	private Frequency frequency;
	private GrowthTypeEnumeration growthType;

	public Date getAnniversaryDate() { return anniversaryDate; }
	public void setAnniversaryDate(Date anniversaryDate) { this.anniversaryDate = anniversaryDate; }
	public Frequency getFrequency() { return frequency; }
	public void setFrequency(Frequency frequency) { this.frequency = frequency; }
	public GrowthTypeEnumeration getGrowthType() { return growthType; }
	public void setGrowthType(GrowthTypeEnumeration growthType) { this.growthType = growthType; }
}
