/*
 * Lets an account entry DTO take part in the visitor pattern, so a scoper can pass each queried
 * entry to a visitor.
 */
package za.co.garvevan.agreement.logic.aggregation;

import za.co.garvevan.dto.account.AccountEntryDTO;
import za.co.garvevan.pattern.visitor.Visitable;
import za.co.garvevan.pattern.visitor.Visitor;

public class AccountEntryVisitableElement extends AccountEntryDTO implements Visitable {
	
	/**
	 * <p>Constructor for AccountEntryVisitableElement.</p>
	 */
	public AccountEntryVisitableElement () {
	
	}

	private static final long serialVersionUID = 1L;

	/* (non-Javadoc)
	 * @see za.co.garvevan.pattern.visitor.Visitable#accept(za.co.garvevan.pattern.visitor.Visitor)
	 */
	/**
	 * <p>accept.</p>
	 *
	 * @param visitor a {@link za.co.garvevan.pattern.visitor.Visitor} object.
	 */
	public void accept (Visitor visitor) {
		// The visitor receives this entry and decides what to do with it.
		visitor.visit( this );
	}

}
