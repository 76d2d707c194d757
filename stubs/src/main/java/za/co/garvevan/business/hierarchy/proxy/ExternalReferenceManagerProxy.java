// Stand-in for the SRS external reference manager: a running number per party type, kept in memory.
package za.co.garvevan.business.hierarchy.proxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import za.co.garvevan.exceptions.data.DataNotFoundException;

public class ExternalReferenceManagerProxy implements IExternalReferenceManagerProxy {

	private static final Map<Long, AtomicLong> NEXT = new ConcurrentHashMap<Long, AtomicLong>();

	/** The next unused reference of the type: "<type>-<running number>". */
	public String getAvailableExternalReference(long typeOid) throws DataNotFoundException {
		long next = NEXT.computeIfAbsent(Long.valueOf(typeOid), k -> new AtomicLong()).incrementAndGet();
		return typeOid + "-" + next;
	}
}
