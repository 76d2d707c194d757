// Stand-in for the SRS system's SystemPropertyValueType: the names of SRS system properties.
package za.co.garvevan.persistence.srs.entity;

public enum SystemPropertyValueType {
	PAYE_SWITCHOVER_TO_LIBERTY_DATE
}
