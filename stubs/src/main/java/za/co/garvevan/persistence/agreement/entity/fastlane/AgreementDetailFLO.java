// Stand-in for the commission persistence system's simple agreement detail row (IAgreementDetailFLO): plain data.
package za.co.garvevan.persistence.agreement.entity.fastlane;

import java.io.Serializable;

import za.co.garvevan.interfaces.agreements.IAgreementDetailFLO;

public class AgreementDetailFLO implements IAgreementDetailFLO, Serializable {

	private static final long serialVersionUID = 1L;

	private Long kind;

	public Long getKind() {
		return kind;
	}

	public void setKind(Long kind) {
		this.kind = kind;
	}
}
