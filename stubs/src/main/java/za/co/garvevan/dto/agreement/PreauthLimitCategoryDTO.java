// Stand-in for the SRS pre-authorisation limit category DTO: the limit amount of the agreement's category.
package za.co.garvevan.dto.agreement;

import java.io.Serializable;
import java.math.BigDecimal;

public class PreauthLimitCategoryDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal preauthLimit;

	public BigDecimal getPreauthLimit() {
		return preauthLimit;
	}
}
