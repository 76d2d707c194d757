/*
 * Iterates over agreement roles, taken from an array or another iterator, and yields only those an
 * AgreementRoleFilter accepts. It does this by wrapping them in a commons-collections
 * FilterIterator behind a ProxyIterator.
 */
package za.co.garvevan.agreement.logic.aggregation;

import java.util.Iterator;

import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.iterators.ArrayIterator;
import org.apache.commons.collections.iterators.FilterIterator;
import org.apache.commons.collections.iterators.ProxyIterator;

import za.co.garvevan.agreement.domain.actual.AgreementRoleDO;

public class AgreementRoleFilterIterator extends ProxyIterator
{

    private AgreementRoleFilter filter;

    public AgreementRoleFilterIterator( AgreementRoleDO[] agreementRoles, AgreementRoleFilter agreementRoleFilter )
    {
        this( new ArrayIterator( agreementRoles ), agreementRoleFilter );
    }

    public AgreementRoleFilterIterator( Iterator iterator, AgreementRoleFilter agreementRoleFilter )
    {
        // The filter runs lazily as hasNext and next advance, not up front.
        super( new FilterIterator( iterator, getAdaptor( agreementRoleFilter ) ) );
        filter = agreementRoleFilter;
    }

    public AgreementRoleFilter getFilter()
    {
        return filter;
    }

    private static Predicate getAdaptor( final AgreementRoleFilter filter )
    {
        // Adapts the filter to a commons-collections Predicate; each element is cast to
        // AgreementRoleDO, so any other element type throws ClassCastException during iteration.
        return new Predicate()
        {

            public boolean evaluate( Object object )
            {
                return filter.accept( ( AgreementRoleDO ) object );
            }
        };
    }
}
