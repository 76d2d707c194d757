/*
 * Offers a getData lookup by request and filter that yields no list, so callers must cope with a
 * null result rather than an empty one.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.util.List;

import za.co.garvevan.agreement.domain.spec.calc.logic.dao.Request;
import za.co.garvevan.pattern.visitor.Filter;

public class DataAccessFacade {


	public DataAccessFacade() {

	}
	
	/**
	 * Provides no data; always returns <code>null</code>.
	 */
	public List getData(Request request, Filter filter) {

		return (null);
	}
}
