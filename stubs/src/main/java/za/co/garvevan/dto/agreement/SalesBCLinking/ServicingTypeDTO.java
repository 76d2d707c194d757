// Stand-in for the SRS servicing panel type.
package za.co.garvevan.dto.agreement.SalesBCLinking;

import java.io.Serializable;

public class ServicingTypeDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer typeID;

	public Integer getTypeID() {
		return typeID;
	}

	public void setTypeID(Integer typeID) {
		this.typeID = typeID;
	}
}
