// Stand-in for the SRS ftx system's StatusEnumeration: active or inactive scheduler.
package za.co.garvevan.ftx.domain.enumeration;

import java.io.Serializable;

public class StatusEnumeration implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final int _ACTIVE = 0;
	public static final int _INACTIVE = 1;
	public static final StatusEnumeration ACTIVE = new StatusEnumeration(_ACTIVE);
	public static final StatusEnumeration INACTIVE = new StatusEnumeration(_INACTIVE);

	private int value;

	private StatusEnumeration(int value) {
		this.value = value;
	}

	public int getValue() { return value; }
}
