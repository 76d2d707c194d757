// Stand-in for the SRS pool interest property converter: the pool account interest rate of an agreement DTO.
package za.co.garvevan.business.converter.agreement;

import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.dto.agreement.AgreementDTO;
import za.co.garvevan.dto.agreement.properties.FranchisePoolAccountDTO;
import za.co.garvevan.dto.agreement.properties.TemporalPropertyDTO;

public class PoolInterestPropertyConverter {

	/** The franchise pool account's interest rate from its effective date, or null when there is none. */
	public TemporalPropertyDTO<Percentage> getPropertyFromTargetDTO(AgreementDTO agreement) {
		FranchisePoolAccountDTO pool = agreement.getFranchisePoolAccount();
		if (pool == null || pool.getPoolAccountInterestRate() == null) {
			return null;
		}
		TemporalPropertyDTO<Percentage> property = new TemporalPropertyDTO<Percentage>();
		property.setValue(pool.getPoolAccountInterestRate());
		property.setEffectiveFrom(pool.getPoolAccountInterestRateEffectiveDate());
		return property;
	}
}
