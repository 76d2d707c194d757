// Stand-in for the SRS party system's JobTitleVO: a job title code.
package za.co.garvevan.party.vo.namevalue;

import java.io.Serializable;

public class JobTitleVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Short value;

	public JobTitleVO(Short value) {
		this.value = value;
	}
}
