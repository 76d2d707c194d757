// Stand-in for the commission persistence system's temporal property value row: plain data.
package za.co.garvevan.persistence.agreement.entity.fastlane;

public class TemporalPropertyFLO {

	private Object value;

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
