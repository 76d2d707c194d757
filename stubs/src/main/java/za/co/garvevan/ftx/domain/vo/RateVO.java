// Stand-in for the SRS ftx system's RateVO: an interest rate of an account based provision from a start date.
package za.co.garvevan.ftx.domain.vo;

import java.io.Serializable;
import java.util.Date;
import za.co.garvevan.common.domain.Percentage;

public class RateVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date startDate;
	private Percentage rate;
	private AccountBasedProvisionVO genericMoneyProvision;

	public Date getStartDate() { return startDate; }
	public void setStartDate(Date startDate) { this.startDate = startDate; }
	public Percentage getRate() { return rate; }
	public void setRate(Percentage rate) { this.rate = rate; }
	public AccountBasedProvisionVO getGenericMoneyProvision() { return genericMoneyProvision; }
	public void setGenericMoneyProvision(AccountBasedProvisionVO genericMoneyProvision) { this.genericMoneyProvision = genericMoneyProvision; }
}
