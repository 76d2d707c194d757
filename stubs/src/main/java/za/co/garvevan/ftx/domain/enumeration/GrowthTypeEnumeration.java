// Stand-in for the SRS ftx system's GrowthTypeEnumeration: how a series of cash flows grows (-1: no growth).
package za.co.garvevan.ftx.domain.enumeration;

import java.io.Serializable;

public class GrowthTypeEnumeration implements Serializable {

	private static final long serialVersionUID = 1L;

	private int value;

	public GrowthTypeEnumeration(int value) {
		this.value = value;
	}

	public int getValue() { return value; }
}
