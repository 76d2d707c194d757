package za.co.garvevan.agreement.logic.aggregation;

import za.co.garvevan.pattern.visitor.Filter;
import za.co.garvevan.pattern.visitor.Scoper;
import za.co.garvevan.pattern.visitor.Visitor;

/**
 * Scoper that does nothing; the filter is ignored.
 */
public class MPEfromDPEScoper implements Scoper
{

	/**
	 * Constructor, the filter is ignored
	 */
	public MPEfromDPEScoper(Filter filter) {

	}
	
	/**
	 * Does nothing.
	 * @see za.co.garvevan.pattern.visitor.Scoper#scope(za.co.garvevan.pattern.visitor.Visitor)
	 */
	public void scope(Visitor visitor)
	{

	}

	/**
	 * Does nothing.
	 * @see za.co.garvevan.pattern.visitor.Scoper#setFilter(za.co.garvevan.pattern.visitor.Filter)
	 */
	public void setFilter(Filter filter)
	{

	}

}
