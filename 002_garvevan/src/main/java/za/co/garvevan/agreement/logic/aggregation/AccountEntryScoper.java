/*
 * Runs a filtered account-entry query and hands each returned entry to a visitor. The filter given
 * at construction, or swapped in later through setFilter, is passed to the entity manager, which
 * returns rows typed as AccountEntryVisitableElement. Each row's accept then calls the visitor, so
 * the visitor sees entries in the order the query returns them. A filter set after scope has run
 * only affects the next call to scope.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.util.List;

import org.apache.log4j.Logger;

import za.co.garvevan.dto.account.GenericAccountEntryFilter;
import za.co.garvevan.exceptions.SystemException;
import za.co.garvevan.pattern.visitor.Filter;
import za.co.garvevan.pattern.visitor.Scoper;
import za.co.garvevan.pattern.visitor.Visitor;
import za.co.garvevan.persistence.account.IAccountEntryEntityManager;

public class AccountEntryScoper implements Scoper {

	private GenericAccountEntryFilter filter;
	private IAccountEntryEntityManager accountEntryEntityManager;
	private static final Logger logger = Logger.getLogger( AccountEntryScoper.class );
	public AccountEntryScoper( GenericAccountEntryFilter filter, IAccountEntryEntityManager accountEntryEntityManager ) {
		this.filter = filter;
		this.accountEntryEntityManager = accountEntryEntityManager;
	}

	public void scope( Visitor visitor ) {
		long time = System.currentTimeMillis();
		// The elapsed milliseconds are logged before any entry is visited, so the logged time
		// covers only the query and not the visiting.
		List<AccountEntryVisitableElement> accountEntries = accountEntryEntityManager.getAccountEntriesUsingFilter( filter, AccountEntryVisitableElement.class );
		logger.info( "Query ran for " + (System.currentTimeMillis() -  time));
		for (AccountEntryVisitableElement entry : accountEntries) {
			entry.accept( visitor );
		}
	}

    /**
     * @param filter
     *            The filter to set.
     */
    public void setFilter(Filter filter) {
        // type check the filter to be sure we have the custom implementation
        // and not the generic one
        if (!(filter instanceof GenericAccountEntryFilter)) {
            // A null filter also fails the instanceof test and is reported as "null" in the
            // message, instead of causing a NullPointerException.
            throw new SystemException(
                    "Filter for AccountEntryScoper must be an instance of GenericAccountEntryFilter. "
                            + "given filter class = " + ((filter != null) ? filter.getClass().getName() : "null"),
                    0, 0);
        }

        this.filter = (GenericAccountEntryFilter) filter;

    }    
}
