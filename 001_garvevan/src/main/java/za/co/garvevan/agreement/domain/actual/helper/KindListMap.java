/*
 * Groups values by integer kind, each key holding an ArrayList that addValueOfKind creates on
 * first use and appends to afterwards. Keys are boxed to Integer, and the object overloads take
 * the kind from the object itself.
 */
package za.co.garvevan.agreement.domain.actual.helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import za.co.garvevan.agreement.common.exceptions.KindNotFoundException;
import za.co.garvevan.agreement.domain.actual.OptionalTypedSpecificationBasedObject;
import za.co.garvevan.agreement.domain.actual.TypedSpecificationBasedObject;

public class KindListMap extends HashMap
{
	/**
	 * Returns the stored list itself, or null when the kind has no entry, whereas getValuesOfKind
	 * throws in that case.
	 */
	public List getListOfKind(int kind)
	{
        Integer integerKey = new Integer(kind);

		return (ArrayList) super.get(integerKey);
	}
	

    /**
     * Returns the values as a new array, so changing the array leaves the stored list as it is.
     */
    public Object[] getValuesOfKind(int key) throws KindNotFoundException
    {
		Integer integerKey = new Integer(key);
		
		if (super.containsKey(integerKey))
		{
			return ((List) super.get(integerKey)).toArray();
		}
		else
		{
			throw new KindNotFoundException();
		}		
	}


    public Object[] getValuesOfKind(Integer key) throws KindNotFoundException
    {
		return getValuesOfKind(key.intValue());
	}

	
    public Object[] getValuesOfKind(TypedSpecificationBasedObject object) throws KindNotFoundException
    {
		return getValuesOfKind(object.getKind());
	}
	
	
    public Object[] getValuesOfKind(OptionalTypedSpecificationBasedObject object) throws KindNotFoundException
    {
		return getValuesOfKind(object.getKind());
	}
	
	
    /**
     * Flattens every kind's values into one array in HashMap key order, which is unspecified; a
     * kind that is reported as not found is skipped.
     */
    public Object[] getAllValues()
    {
		List returnArray = new ArrayList();

        for (Iterator kinds = keySet().iterator(); kinds.hasNext();)
        {
			try
			{
				Object[] listValues = getValuesOfKind((Integer) kinds.next());

				for (int j = 0; j < listValues.length; j++)
				{
					returnArray.add(listValues[j]);		
				}
			}
			catch (KindNotFoundException e)
			{
				continue;
			}
		}

		return returnArray.toArray();
		
	}


    /**
     * Returns the result of ArrayList.add, which is true, so both branches report true.
     */
    public boolean addValueOfKind(int key, Object value)
    {
		Integer integerKey = new Integer(key);

		if (super.containsKey(integerKey))
		{
			return ((ArrayList)super.get(integerKey)).add(value);
		}
		else
		{
			List newList = new ArrayList();
			newList.add(value);
			super.put(integerKey, newList);
			return true;
		}
	}


    public boolean addValueOfKind(TypedSpecificationBasedObject object)
    {
		return addValueOfKind(object.getKind(), object);
	}
	
	
	public boolean addValueOfKind(OptionalTypedSpecificationBasedObject object)
	{
		return addValueOfKind(object.getKind(), object);
	}
}
