// Stand-in for the SRS rating system's CIDateType: the calendars of the CI calculation dates.
package za.co.garvevan.interfaces.rating.ci;

public enum CIDateType {
	SRS_MONTHLY
}
