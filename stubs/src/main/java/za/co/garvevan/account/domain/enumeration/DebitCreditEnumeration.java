// Stand-in for the SRS account system's DebitCreditEnumeration: debit or credit.
package za.co.garvevan.account.domain.enumeration;

import java.io.Serializable;

public class DebitCreditEnumeration implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final short _DEBIT = 0;
	public static final short _CREDIT = 1;
	public static final DebitCreditEnumeration DEBIT = new DebitCreditEnumeration(_DEBIT);
	public static final DebitCreditEnumeration CREDIT = new DebitCreditEnumeration(_CREDIT);

	private short value;

	private DebitCreditEnumeration(short value) {
		this.value = value;
	}

	public short getValue() { return value; }
}
