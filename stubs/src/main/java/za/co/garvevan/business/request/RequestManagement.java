// Stand-in for the SRS request management bean: tells which request kinds are handled by the converted (SRS) path.
package za.co.garvevan.business.request;

import java.util.Date;

import javax.naming.NamingException;

import za.co.garvevan.interfaces.agreements.requests.RequestKindType;

public class RequestManagement {

	private static final RequestManagement INSTANCE = new RequestManagement();

	/** The bean (throws NamingException as the lookup of the bean it stands in for). */
	public static RequestManagement getInstance() throws NamingException {
		return INSTANCE;
	}

	/** A request is converted when its kind is one the SRS request kind types know (null means unknown). */
	public boolean isRequestConverted(RequestKindType kind, Date requestDate) {
		return kind != null;
	}
}
