/*
 * A HashMap keyed by Long that boxes primitive long keys and throws SpecNotFoundException for a
 * missing id instead of returning null.
 */
package za.co.garvevan.agreement.domain.actual.helper;

import java.util.HashMap;

import za.co.garvevan.agreement.common.exceptions.SpecNotFoundException;
import za.co.garvevan.exceptions.ExceptionUtils;

public class IdMap extends HashMap
{
	/**
	 * A key that is present but holds null still returns null; only an absent key throws.
	 */
	public Object get(long key) throws SpecNotFoundException
	{
		Long longKey = new Long(key);

		if (super.containsKey(longKey))
		{
			return super.get(longKey);
		}

		throw new SpecNotFoundException("Specification not found for id: " + key,
			-1, ExceptionUtils.ERROR);

	}


	public Object get(Long key) throws SpecNotFoundException
	{
		return get(key.longValue());
	}


	public Object put(long key, Object value)
	{
		Long longKey = new Long(key);
		return super.put(longKey, value);
	}
}
