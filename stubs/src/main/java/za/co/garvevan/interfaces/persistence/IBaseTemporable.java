// Stand-in for the SRS contract of rows with an effective period.
package za.co.garvevan.interfaces.persistence;

import java.util.Date;

public interface IBaseTemporable {

	Date getEffectiveFrom();

	Date getEffectiveTo();
}
