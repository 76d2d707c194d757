/*
 * Unit-of-measure constants that register themselves at construction in two static maps, one by
 * oid and one by code, which the getInstance methods search. readResolve maps deserialized copies
 * back to the registered instance.
 */
package za.co.garvevan.common.enums;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import za.co.garvevan.common.flyweight.FlyWeightException;

/**
 * The units of measure of an Amount: one shared instance per unit, found by its oid or its code.
 */
public final class UnitOfMeasureEnum implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Must be declared before the constants, whose constructors put into this map and into
	 * BY_CODE.
	 */
	private static final Map BY_OID = new HashMap();

	private static final Map BY_CODE = new HashMap();

	public static final UnitOfMeasureEnum UNITS = new UnitOfMeasureEnum(1, "UNITS", "Units");

	public static final UnitOfMeasureEnum DAYS = new UnitOfMeasureEnum(2, "DAYS", "Days");

	public static final UnitOfMeasureEnum MONTHS = new UnitOfMeasureEnum(3, "MONTHS", "Months");

	public static final UnitOfMeasureEnum YEARS = new UnitOfMeasureEnum(4, "YEARS", "Years");

	private final int oid;

	private final String code;

	private final String description;

	private UnitOfMeasureEnum(int oid, String code, String description) {
		this.oid = oid;
		this.code = code;
		this.description = description;
		BY_OID.put(Integer.valueOf(oid), this);
		BY_CODE.put(code, this);
	}

	public static UnitOfMeasureEnum getInstance(int oid) throws FlyWeightException {
		UnitOfMeasureEnum unit = (UnitOfMeasureEnum) BY_OID.get(Integer.valueOf(oid));
		if (unit == null) {
			throw new FlyWeightException("Unknown unit of measure oid: " + oid);
		}
		return unit;
	}

	/**
	 * Finds the unit by its code, or by its oid written as a number.
	 */
	public static UnitOfMeasureEnum getInstance(String code) throws FlyWeightException {
		// Unlike CurrencyEnum, the code is tried first and the oid only as a fallback: "DAYS"
		// gives DAYS directly, while "2" is not a code and gives DAYS by oid. Codes are case
		// sensitive, so "days" throws.
		UnitOfMeasureEnum unit = (UnitOfMeasureEnum) BY_CODE.get(code);
		// An all-digit string that is not a known oid, such as "9", throws the oid message from
		// getInstance(int). Null skips this branch and reaches the FlyWeightException below.
		if (unit == null && code != null && code.matches("\\d+")) {
			return getInstance(Integer.parseInt(code));
		}
		if (unit == null) {
			throw new FlyWeightException("Unknown unit of measure: " + code);
		}
		return unit;
	}

	public int getOid() {
		return oid;
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	private Object readResolve() {
		// Returns the registered instance with the same oid, so a deserialized unit is the shared
		// constant.
		return BY_OID.get(Integer.valueOf(oid));
	}

	public String toString() {
		return code;
	}
}
