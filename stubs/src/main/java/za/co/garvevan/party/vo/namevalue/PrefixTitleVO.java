// Stand-in for the SRS party system's PrefixTitleVO: a name title code.
package za.co.garvevan.party.vo.namevalue;

import java.io.Serializable;

public class PrefixTitleVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private short value;

	public PrefixTitleVO(short value) {
		this.value = value;
	}

	public short getValue() { return value; }
}
