// Stand-in for the SRS pattern library's Filter: narrows the elements a scoper hands on.
package za.co.garvevan.pattern.visitor;

import java.util.Iterator;
import java.util.List;

public interface Filter {

	public Iterator filteredIterator(Iterator iterator);

	public List filter(List objects);
}
