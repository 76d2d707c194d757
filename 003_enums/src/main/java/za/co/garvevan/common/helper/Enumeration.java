package za.co.garvevan.common.helper;

import java.io.Serializable;

/**
 * Base of the type-safe enumerations: an element is an int code that indexes the subclass's
 * descriptions, built either from the code or from its description.
 */
public abstract class Enumeration implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected int value;

    protected Enumeration()
    {
    }

    protected Enumeration(int no)
    {
        value = no;
    }

    /**
     * Finds the code whose description matches the text, ignoring case; an unknown text throws
     * IllegalArgumentException. A code of no kind has a null description and matches no text.
     */
    protected Enumeration(String description)
    {
        // Called from the constructor before subclass fields are set, so getDescriptions must not
        // rely on instance fields.
        String[] descriptions = getDescriptions();
        for (int i = 0; i < descriptions.length; i++)
        {
            if (descriptions[i] != null && descriptions[i].equalsIgnoreCase(description))
            {
                // First match wins: descriptions equal ignoring case resolve to the lowest code.
                value = i;
                return;
            }
        }
        throw new IllegalArgumentException("Unknown " + getClass().getName() + " description: " + description);
    }

    public abstract String[] getDescriptions();

    public int getValue()
    {
        return value;
    }

    public String getDescription()
    {
        return getDescriptions()[value];
    }

    public boolean equals(Object other)
    {
        // Exact class, so elements of two subclasses with equal codes differ.
        return other != null && other.getClass() == getClass() && ((Enumeration) other).value == value;
    }

    public int hashCode()
    {
        return value;
    }

    public String toString()
    {
        return getDescription();
    }
}
