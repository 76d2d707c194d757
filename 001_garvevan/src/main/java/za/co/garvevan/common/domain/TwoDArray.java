package za.co.garvevan.common.domain;

import java.io.Serializable;

import za.co.garvevan.agreement.common.enums.ConformanceTypeEnumeration;
import za.co.garvevan.common.exceptions.businessexceptions.InvalidConformanceTypeException;

/**
 * A two column table of values: x values of the x class against y values of the y class. Each
 * class must be the class of a single-value conformance type.
 */
public class TwoDArray implements Serializable {

	private static final long serialVersionUID = 1L;

	private Class xClass;

	private Class yClass;

	public TwoDArray(Class xClass, Class yClass) throws InvalidConformanceTypeException {
		checkElementClass(xClass);
		checkElementClass(yClass);
		this.xClass = xClass;
		this.yClass = yClass;
	}

	private static void checkElementClass(Class elementClass) throws InvalidConformanceTypeException {
		try {
			// Accepts a class only when the lookup finds a conformance type other than the two-D
			// array property. The key is Class.toString(), which starts with "class " or
			// "interface ".
			if (new ConformanceTypeEnumeration().getInstanceFromClassName(elementClass.toString()).getValue() != ConformanceTypeEnumeration._TWODARRAYPROPERTY) {
				return;
			}
		} catch (IllegalArgumentException iae) {
			// not a conformance type class
		}
		// Reached both when the type is the two-D array property and when the lookup throws
		// IllegalArgumentException.
		throw new InvalidConformanceTypeException("Not a valid TwoDArray element class: " + elementClass.getName());
	}

	public Class getXClass() {
		return xClass;
	}

	public Class getYClass() {
		return yClass;
	}

	public String toString() {
		return "TwoDArray[" + xClass.getName() + ", " + yClass.getName() + "]";
	}
}
