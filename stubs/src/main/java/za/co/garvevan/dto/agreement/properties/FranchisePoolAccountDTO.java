// Stand-in for the SRS franchise pool account DTO.
package za.co.garvevan.dto.agreement.properties;

import java.io.Serializable;
import java.util.Date;
import za.co.garvevan.common.domain.Percentage;

public class FranchisePoolAccountDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean createPoolAccount;
	private Date poolAccountEffectiveDate;
	private Percentage poolAccountInterestRate;
	private Date poolAccountInterestRateEffectiveDate;
	private Percentage poolTransferPercentage;
	private Date poolTransferPercentageEffectiveDate;

	public boolean isCreatePoolAccount() {
		return createPoolAccount;
	}

	public Date getPoolAccountEffectiveDate() {
		return poolAccountEffectiveDate;
	}

	public Percentage getPoolAccountInterestRate() {
		return poolAccountInterestRate;
	}

	public Date getPoolAccountInterestRateEffectiveDate() {
		return poolAccountInterestRateEffectiveDate;
	}

	public Percentage getPoolTransferPercentage() {
		return poolTransferPercentage;
	}

	public Date getPoolTransferPercentageEffectiveDate() {
		return poolTransferPercentageEffectiveDate;
	}
}
