// Stand-in for the SRS pattern library's Scoper: finds the elements in scope and lets a visitor visit each.
package za.co.garvevan.pattern.visitor;

public interface Scoper {

	public void scope(Visitor visitor);

	public void setFilter(Filter filter);
}
