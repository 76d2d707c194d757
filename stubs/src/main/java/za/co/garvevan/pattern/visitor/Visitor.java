// Stand-in for the SRS pattern library's Visitor: the visitor side of the visitor pattern.
package za.co.garvevan.pattern.visitor;

public interface Visitor {

	public void visit(Visitable element);
}
