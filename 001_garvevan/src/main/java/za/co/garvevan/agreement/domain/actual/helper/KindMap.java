/*
 * Maps an integer kind to a single object, boxing int keys to Integer. The object overloads key
 * each entry by the object's own kind, so putting a second object of the same kind replaces the
 * first and returns it.
 */
package za.co.garvevan.agreement.domain.actual.helper;

import java.util.HashMap;

import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.domain.actual.OptionalTypedSpecificationBasedObject;
import za.co.garvevan.agreement.domain.actual.TypedSpecificationBasedObject;
import za.co.garvevan.exceptions.ExceptionUtils;

public class KindMap extends HashMap
{
	/**
	 * Throws KindNotFoundException naming the kind when it is absent; a kind mapped to null
	 * returns null.
	 */
	public Object get(int key) throws KindNotFoundException
	{
		Integer integerKey = new Integer(key);
		
		if (super.containsKey(integerKey))
		{
			return super.get(integerKey);
		}

		throw new KindNotFoundException("Unknown kind: " + key,
			-1, ExceptionUtils.ERROR);
	}

	
	public Object get(Integer key) throws KindNotFoundException
	{
		return get(key.intValue());
	}
	
	
	public Object get(TypedSpecificationBasedObject object) throws KindNotFoundException
	{
		return get(object.getKind());
	}
	
	
	public Object get(OptionalTypedSpecificationBasedObject object) throws KindNotFoundException
	{
		return get(object.getKind());
	}

	
	public Object put(int key, Object value)
	{
		Integer integerKey = new Integer(key);
		return super.put(integerKey, value);
	}


	public Object put(TypedSpecificationBasedObject object)
	{
		return put(object.getKind(), object);
	}
	
	
	public Object put(OptionalTypedSpecificationBasedObject object)
	{
		return put(object.getKind(), object);
	}

	
	/**
	 * Tests for a kind without the exception that get would throw. A null Integer passed to
	 * exists(Integer) or get(Integer) throws NullPointerException when it is unboxed.
	 */
	public boolean exists(int key)
	{
		Integer integerKey = new Integer(key);
		
		if (super.containsKey(integerKey))
		{
			return true;
		}
		
		return false;
	}
	
	
	public boolean exists(Integer key)
	{
		return exists(key.intValue());
	}
}
