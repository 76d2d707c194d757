/*
 * Callback that decides whether a RequestDO is kept; RequestFilterIterator calls accept for each
 * element.
 */
package za.co.garvevan.agreement.domain.spec.util.agreement;

import za.co.garvevan.agreement.domain.actual.RequestDO;

/**
 * Request filter.
 */
public interface  RequestFilter {
    public boolean accept(RequestDO request);
}
