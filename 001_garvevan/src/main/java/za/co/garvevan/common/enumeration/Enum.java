package za.co.garvevan.common.enumeration;

import java.util.Map;

/**
 * Base of the named constant classes: each constant registers itself by name in the map its
 * class keeps, so the class can look its constants up by name.
 */
public abstract class Enum {

	private final String name;

	protected Enum(String name, Map enums) {
		this.name = name;
		// The constant registers itself here; a duplicate name replaces the earlier constant.
		enums.put(name, this);
	}

	public String getName() {
		return name;
	}
}
