// Stand-in for the SRS pattern library's Visitable: an element that takes a visitor.
package za.co.garvevan.pattern.visitor;

public interface Visitable {

	public void accept(Visitor visitor);
}
