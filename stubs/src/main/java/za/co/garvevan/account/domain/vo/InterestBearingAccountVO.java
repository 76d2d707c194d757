// Stand-in for the SRS account system's InterestBearingAccountVO: an account that earns interest through its schedulers.
package za.co.garvevan.account.domain.vo;

import java.util.Collection;

public class InterestBearingAccountVO extends AccountVO {

	private String description;
	private Collection accountSchedulers;

	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public Collection getAccountSchedulers() { return accountSchedulers; }
	public void setAccountSchedulers(Collection accountSchedulers) { this.accountSchedulers = accountSchedulers; }
}
