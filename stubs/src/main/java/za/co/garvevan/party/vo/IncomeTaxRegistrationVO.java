// Stand-in for the SRS party system's IncomeTaxRegistrationVO: an income tax registration with its directives.
package za.co.garvevan.party.vo;

import java.util.Collection;

public class IncomeTaxRegistrationVO extends PartyRegistrationVO {

	private Collection directives;

	public Collection getDirectives() { return directives; }
	public void setDirectives(Collection directives) { this.directives = directives; }
}
