// Stand-in for the SRS consultant finance incentive DTO.
package za.co.garvevan.dto.agreement;

import java.util.Date;
import za.co.garvevan.common.domain.Percentage;

public class ConsultantFinanceIncentiveDTO extends IncentiveDetailDTO {

	private static final long serialVersionUID = 1L;

	private Date incentiveAdvanceEndDate;
	private Percentage overrideVariablePercentage;

	public Date getIncentiveAdvanceEndDate() {
		return incentiveAdvanceEndDate;
	}

	public Percentage getOverrideVariablePercentage() {
		return overrideVariablePercentage;
	}
}
