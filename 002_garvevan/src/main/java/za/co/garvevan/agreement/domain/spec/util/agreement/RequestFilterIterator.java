/*
 * Iterates only those RequestDO elements, taken from an array or another iterator, that a
 * RequestFilter accepts. The filter is adapted to a commons-collections Predicate and applied by a
 * FilterIterator. ProxyIterator then forwards hasNext and next to that FilterIterator.
 */
package za.co.garvevan.agreement.domain.spec.util.agreement;

import java.util.Iterator;

import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.iterators.ArrayIterator;
import org.apache.commons.collections.iterators.FilterIterator;
import org.apache.commons.collections.iterators.ProxyIterator;

import za.co.garvevan.agreement.domain.actual.RequestDO;

class RequestFilterIterator extends ProxyIterator {
    private RequestFilter filter;

    public RequestFilterIterator(RequestDO[] refs,
                                 RequestFilter filter) {
        this(new ArrayIterator(refs),filter);
    }

    public RequestFilterIterator(Iterator proxyee,
                                 RequestFilter filter) {
        // getAdaptor runs before the superclass is built, so a null filter throws
        // NullPointerException from the constructor.
        super(new FilterIterator(proxyee, getAdaptor(filter)));
        this.filter = filter;
    }

    public RequestFilter getFilter(){
        return filter;
    }

    private static Predicate getAdaptor(final RequestFilter filter){
        if (filter==null)
            throw new NullPointerException("Null request filter.");

        return
            new Predicate(){
                public boolean evaluate(Object input){
                    // Each element is cast to RequestDO, so an element of any other type throws
                    // ClassCastException during iteration.
                    return filter.accept((RequestDO)input);
                }
            };
    }

}
