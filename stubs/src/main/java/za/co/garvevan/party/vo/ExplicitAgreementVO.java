// Stand-in for the SRS party system's ExplicitAgreementVO.
package za.co.garvevan.party.vo;

import java.io.Serializable;

public class ExplicitAgreementVO implements Serializable {

	private static final long serialVersionUID = 1L;
}
