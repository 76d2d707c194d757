// Stand-in for the SRS party system's MaritalStatusVO: a marital status code.
package za.co.garvevan.party.vo.namevalue;

import java.io.Serializable;

public class MaritalStatusVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private short value;

	public MaritalStatusVO(short value) {
		this.value = value;
	}
}
