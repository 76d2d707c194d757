// Stand-in for the SRS party system's StatusCodeVO: a party status code and its name.
package za.co.garvevan.party.vo.namevalue;

import java.io.Serializable;

public class StatusCodeVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private short value;
	private String name;

	public short getValue() { return value; }
	public void setValue(short value) { this.value = value; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }

	public StatusCodeVO() {
	}

	public StatusCodeVO(short value) {
		this.value = value;
	}
}
