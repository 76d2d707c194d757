// Stand-in for the SRS distribution template choice of an agreement.
package za.co.garvevan.dto.agreement.properties;

import java.io.Serializable;
import java.util.Date;

public class DistributionTemplateDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;
	private Date effectiveFrom;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Date getEffectiveFrom() {
		return effectiveFrom;
	}

	public void setEffectiveFrom(Date effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
	}
}
