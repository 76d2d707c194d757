// Stand-in for the SRS party system's GenderVO: a gender code.
package za.co.garvevan.party.vo.namevalue;

import java.io.Serializable;

public class GenderVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private short value;

	public GenderVO(short value) {
		this.value = value;
	}
}
