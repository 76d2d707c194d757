/*
 * A duration kept as three separate counts of years, months and days, all zero by default.
 */
package za.co.garvevan.common.domain;

import java.io.Serializable;

/**
 * A length of time in years, months and days.
 */
public class TimeDuration implements Serializable {

	private static final long serialVersionUID = 1L;

	private int years;

	private int months;

	private int days;

	public TimeDuration() {
	}

	public int getYears() {
		return years;
	}

	public void setYears(int years) {
		this.years = years;
	}

	public int getMonths() {
		return months;
	}

	public void setMonths(int months) {
		this.months = months;
	}

	public int getDays() {
		return days;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public String toString() {
		// The fields are printed as stored, without carrying over: 1 year, 14 months and 3 days
		// gives "1y14m3d".
		return years + "y" + months + "m" + days + "d";
	}
}
