/*
 * Currency constants, each of which registers itself at construction in two static maps, one by
 * numeric oid and one by ISO code. The getInstance methods read those maps. readResolve returns
 * the registered instance after deserialization, so each currency resolves to one shared instance
 * and identity comparison works.
 */
package za.co.garvevan.common.enums;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import za.co.garvevan.common.flyweight.FlyWeightException;

/**
 * The currencies: one shared instance per currency, found by its oid (the ISO 4217 number) or by
 * its ISO code.
 */
public final class CurrencyEnum implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Declared before the constants so that both maps exist when the constants' constructors
	 * register into them. If the constants were moved above, the maps would still be null during
	 * registration.
	 */
	private static final Map BY_OID = new HashMap();

	private static final Map BY_ISO_CODE = new HashMap();

	public static final CurrencyEnum ZAR = new CurrencyEnum(710, "ZAR", "South African Rand");

	public static final CurrencyEnum USD = new CurrencyEnum(840, "USD", "US Dollar");

	public static final CurrencyEnum GBP = new CurrencyEnum(826, "GBP", "Pound Sterling");

	public static final CurrencyEnum EUR = new CurrencyEnum(978, "EUR", "Euro");

	private final int oid;

	private final String isoCode;

	private final String description;

	private CurrencyEnum(int oid, String isoCode, String description) {
		this.oid = oid;
		this.isoCode = isoCode;
		this.description = description;
		BY_OID.put(Integer.valueOf(oid), this);
		BY_ISO_CODE.put(isoCode, this);
	}

	public static CurrencyEnum getInstance(int oid) throws FlyWeightException {
		CurrencyEnum currency = (CurrencyEnum) BY_OID.get(Integer.valueOf(oid));
		if (currency == null) {
			throw new FlyWeightException("Unknown currency oid: " + oid);
		}
		return currency;
	}

	/**
	 * Finds the currency by its oid written as a number, else by its ISO code.
	 */
	public static CurrencyEnum getInstance(String code) throws FlyWeightException {
		// A string of digits is read as the oid, so "710" gives ZAR; otherwise "ZAR" gives ZAR by
		// code. An unknown oid or code throws FlyWeightException, and digits too long for an int
		// throw NumberFormatException. Null falls through to the code lookup and throws
		// FlyWeightException.
		if (code != null && code.matches("\\d+")) {
			return getInstance(Integer.parseInt(code));
		}
		return getInstanceByISOCode(code);
	}

	public static CurrencyEnum getInstanceByISOCode(String isoCode) throws FlyWeightException {
		CurrencyEnum currency = (CurrencyEnum) BY_ISO_CODE.get(isoCode);
		if (currency == null) {
			throw new FlyWeightException("Unknown currency ISO code: " + isoCode);
		}
		return currency;
	}

	public int getOid() {
		return oid;
	}

	public String getISOCode() {
		return isoCode;
	}

	public String getDescription() {
		return description;
	}

	private Object readResolve() {
		// Swaps the deserialized copy for the registered instance with the same oid.
		return BY_OID.get(Integer.valueOf(oid));
	}

	public String toString() {
		return isoCode;
	}
}
