// Stand-in for the commission persistence system's property row of an agreement (IPropertyFLO): plain data.
package za.co.garvevan.persistence.agreement.entity.fastlane;

import java.io.Serializable;

import za.co.garvevan.interfaces.agreements.IPropertyFLO;

public class PropertyFLO implements IPropertyFLO, Serializable {

	private static final long serialVersionUID = 1L;

	private long oid;
	private Object value;

	public long getOid() {
		return oid;
	}

	public void setOid(long oid) {
		this.oid = oid;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
