// Stand-in for the SRS business utilities contract.
package za.co.garvevan.business.common;

import java.util.Date;

import za.co.garvevan.dto.common.MonthEndDates;

public interface IBusinessUtilitiesBean {

	MonthEndDates getLibertyMonthEndDates(Date date);
}
