// Stand-in for the SRS rating system's DistributionRatingUtil: distribution kinds, details and payment
// schedules of policy earnings, read from the SRS rating tables in the project's H2 database.
package za.co.garvevan.srs.util.rating.distributepolicyearnings;

import java.math.BigDecimal;
import java.util.Arrays;

import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.rating.vo.Table;
import za.co.garvevan.srs.util.rating.CachingRatingBPOFactory;

public class DistributionRatingUtil {

	private final CachingRatingBPOFactory ratingBPOFactory;

	public DistributionRatingUtil(CachingRatingBPOFactory ratingBPOFactory) {
		this.ratingBPOFactory = ratingBPOFactory;
	}

	/** The distribution kind mapped to these indicators (a null column in the map matches any value), or null. */
	public Integer getDistributionKind(ApplicationContext appContext, Integer intermediaryProductKind, Integer commissionProductKind,
			Short contributionIncreaseIndicator, Short commissionBalanceIndicator, Short growthPensionIndicator, Short premiumFrequency,
			Integer productReference, Integer commissionFrequency) {
		Table t = Table.select("SRS.DISTRIBUTIONKINDMAP", "SELECT DISTRIBUTIONKIND FROM SRS.DISTRIBUTIONKINDMAP"
				+ " WHERE (AGREEMENTKIND IS NULL OR AGREEMENTKIND = ?) AND (COMMISSIONPRODUCTKIND IS NULL OR COMMISSIONPRODUCTKIND = ?)"
				+ " AND (CONTRIBUTIONINCREASEIND IS NULL OR CONTRIBUTIONINCREASEIND = ?) AND (COMMISSIONBALANCEIND IS NULL OR COMMISSIONBALANCEIND = ?)"
				+ " AND (GROWTHPENSIONIND IS NULL OR GROWTHPENSIONIND = ?) AND (PREMIUMFREQUENCY IS NULL OR PREMIUMFREQUENCY = ?)"
				+ " AND (PRODUCTREFERENCE IS NULL OR PRODUCTREFERENCE = ?) AND (COMMISSIONFREQUENCY IS NULL OR COMMISSIONFREQUENCY = ?) ORDER BY ID",
				Arrays.asList(intermediaryProductKind, commissionProductKind, contributionIncreaseIndicator, commissionBalanceIndicator,
						growthPensionIndicator, premiumFrequency, productReference, commissionFrequency));
		return t.getRowCount() == 0 ? null : t.getIntegerValue("DISTRIBUTIONKIND", 0);
	}

	public DistributionDetailTable getDistributionDetail(ApplicationContext appContext, Integer distributionKind, Integer templateId) {
		return new DistributionDetailTable(Table.select("SRS.DISTRIBUTIONDETAIL",
				"SELECT * FROM SRS.DISTRIBUTIONDETAIL WHERE DISTRIBUTIONKIND = ? AND TEMPLATEID = ? ORDER BY ID",
				Arrays.asList(distributionKind, templateId)));
	}

	/** The distribution factor of the detail, or null when no detail was found. */
	public BigDecimal getDistributionFactor(ApplicationContext appContext, DistributionDetailTable distributionList) {
		return distributionList.getRowCount() == 0 ? null : distributionList.getBigDecimalValue("DISTRIBUTIONFACTOR", 0);
	}

	/** The payment schedule lines of the detail's schedule for the request sub status. */
	public PaymentScheduleTable getDistributionSchedule(ApplicationContext appContext, Integer subStatus, DistributionDetailTable distributionList) {
		Long scheduleId = distributionList == null || distributionList.getRowCount() == 0 ? null : distributionList.getLongValue("SCHEDULEID", 0);
		return new PaymentScheduleTable(Table.select("SRS.PAYMENTSCHEDULE",
				"SELECT * FROM SRS.PAYMENTSCHEDULE WHERE SCHEDULEID = ? AND (SUBSTATUS IS NULL OR SUBSTATUS = ?) ORDER BY SEQUENCE",
				Arrays.asList(scheduleId, subStatus)));
	}
}
