package za.co.garvevan.common.domain;

import java.io.Serializable;

/**
 * A two column table of values: x values of the x class against y values of the y class.
 */
public class TwoDArray implements Serializable {

	private static final long serialVersionUID = 1L;

	private Class xClass;

	private Class yClass;

	public TwoDArray(Class xClass, Class yClass) {
		this.xClass = xClass;
		this.yClass = yClass;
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
