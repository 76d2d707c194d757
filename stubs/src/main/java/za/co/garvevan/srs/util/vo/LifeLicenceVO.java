// Stand-in for the SRS value object LifeLicenceVO: a licensed company's PAYE payment type and PAYE account type.
package za.co.garvevan.srs.util.vo;

import java.io.Serializable;

public class LifeLicenceVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private long payeType;
	private long payeAccountType;

	public long getPayeType() {
		return payeType;
	}

	public void setPayeType(long payeType) {
		this.payeType = payeType;
	}

	public long getPayeAccountType() {
		return payeAccountType;
	}

	public void setPayeAccountType(long payeAccountType) {
		this.payeAccountType = payeAccountType;
	}
}
