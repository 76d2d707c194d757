/*
 * Composes navigation paths. calculate feeds each step's result into the next step, in the order
 * the steps were added, and returns the last result. The chain stops early once a result is not a
 * StructuredActualDO, including null.
 */
package za.co.garvevan.agreement.domain.spec.util.rating;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.agreement.domain.actual.StructuredActualDO;

class NavigationPathChain implements NavigationPath {
    private List path;

    public NavigationPathChain() {
        // The 5 is only the initial ArrayList capacity; more paths can still be added.
        this(5);
    }

    public NavigationPathChain(final int length) {

        path = new ArrayList(length);
    }

    public void add(final NavigationPath path) {
        this.path.add(path);
    }

    public Object calculate(StructuredActualDO structuredActual) {

        // If no paths have been added, the input actual itself is returned.
        Object result = structuredActual;
        Iterator iter = path.iterator();
        NavigationPath path;

        // Follows each path in turn until the chain ends or a non-structured result is reached
        for (; iter.hasNext() && (result instanceof StructuredActualDO);
             result = path.calculate((StructuredActualDO) result)) {

            path = (NavigationPath) iter.next();
        }

        return result;
    }
}
