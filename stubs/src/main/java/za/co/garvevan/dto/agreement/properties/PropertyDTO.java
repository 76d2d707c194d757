// Stand-in for the SRS agreement property DTO: a property kind and its value.
package za.co.garvevan.dto.agreement.properties;

import java.io.Serializable;
import za.co.garvevan.interfaces.agreements.requests.PropertyKindType;

public class PropertyDTO<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private PropertyKindType propertyKind;
	private T value;

	public PropertyKindType getPropertyKind() {
		return propertyKind;
	}

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}

	public void setPropertyKind(PropertyKindType propertyKind) {
		this.propertyKind = propertyKind;
	}
}
