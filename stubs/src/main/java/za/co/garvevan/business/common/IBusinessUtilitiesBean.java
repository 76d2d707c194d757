// Stand-in for the SRS business utilities contract.
package za.co.garvevan.business.common;

import java.util.Date;

import za.co.garvevan.dto.common.MonthEndDates;
import za.co.garvevan.exceptions.data.DataNotFoundException;

public interface IBusinessUtilitiesBean {

	MonthEndDates getLibertyMonthEndDates(Date date) throws DataNotFoundException;
}
