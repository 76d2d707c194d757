/*
 * Defines three request behaviour kinds as int codes 0 to 2, with one shared instance per code. A
 * descriptions table is indexed by those codes, so "All", "Valid" and "Invalid" sit at positions
 * 0, 1 and 2. On the first call, the two static accessors build one instance from each description
 * and store the results; later calls return the same cached array.
 */
package za.co.garvevan.agreement.common.enums;

import za.co.garvevan.common.helper.Enumeration;

public class RequestBehaviourKindEnumeration extends Enumeration
{
    public static int _ALL = 0;
    public static int _VALID = 1;
    public static int _INVALID = 2;

    /**
     * Empty arrays mark a cache that is not yet built. The length check in each accessor replaces
     * them on first use, so zero length means still unfilled.
     */
    private static int [] allValues = new int[0];
    private static RequestBehaviourKindEnumeration[] allKindEnums = new RequestBehaviourKindEnumeration[0];
    private static String [] descriptions = new String [] {
            "All", "Valid", "Invalid"
    };

    /**
     * Declared after descriptions, so static initialisation, which runs in textual order, has
     * already assigned the table when these instances are constructed.
     */
    public static RequestBehaviourKindEnumeration ALL = new RequestBehaviourKindEnumeration(RequestBehaviourKindEnumeration._ALL);
    public static RequestBehaviourKindEnumeration VALID = new RequestBehaviourKindEnumeration(RequestBehaviourKindEnumeration._VALID);
    public static RequestBehaviourKindEnumeration INVALID = new RequestBehaviourKindEnumeration(RequestBehaviourKindEnumeration._INVALID);

    public RequestBehaviourKindEnumeration()
    {
        super();
    }

    public RequestBehaviourKindEnumeration(int no)
    {
        super(no);
    }

    public RequestBehaviourKindEnumeration(String description)
    {
        super(description);
    }

    @Override
    public String[] getDescriptions()
    {
        return descriptions;
    }

    @Override
    public int getValue()
    {
        return value;
    }
    public static int [] getAllValues()
    {
        if(allValues.length > 0)
        {
            return allValues;
        }
        allValues = new int[descriptions.length];
        for(int i = 0; i < descriptions.length ; i++)
        {
            allValues[i] = new RequestBehaviourKindEnumeration(descriptions[i]).getValue();
        }
        return allValues;
    }
    public static RequestBehaviourKindEnumeration[] getAllKindEnums()
    {
        if(allKindEnums.length > 0)
        {
            return allKindEnums;
        }
        allKindEnums = new RequestBehaviourKindEnumeration[descriptions.length];
        for(int i = 0; i < descriptions.length ; i++)
        {
            allKindEnums[i] = new RequestBehaviourKindEnumeration(descriptions[i]);
        }
        return allKindEnums;
    }
}
