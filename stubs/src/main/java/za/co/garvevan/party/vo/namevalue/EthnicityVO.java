// Stand-in for the SRS party system's EthnicityVO: an ethnicity code.
package za.co.garvevan.party.vo.namevalue;

import java.io.Serializable;

public class EthnicityVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private short value;

	public EthnicityVO(short value) {
		this.value = value;
	}
}
