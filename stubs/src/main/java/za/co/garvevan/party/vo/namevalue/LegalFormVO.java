// Stand-in for the SRS party system's LegalFormVO: an organisation's legal form code.
package za.co.garvevan.party.vo.namevalue;

import java.io.Serializable;

public class LegalFormVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Short value;

	public LegalFormVO(Short value) {
		this.value = value;
	}
}
