/*
 * A base for number-backed enumerations: a subclass supplies its label table through
 * getDescriptions, and the stored number serves as the index into it as well as the basis for
 * equality and the hash. Labels map back to numbers case-insensitively, and null becomes _NONE
 * (-1).
 */
package za.co.garvevan.agreement.common.enums;

import java.io.Serializable;

public abstract class Enumeration implements Serializable{
	static final long serialVersionUID = 1L;
		
	public static final int _NONE=-1;
	public static final String NONE="None";
	
	protected int value;
	
	public Enumeration() {		
	}
	
	public Enumeration(int no) {
		setValue(no);
	}
	
	public Enumeration(String desc) {
		setValue(getNoFor(desc));
	}
		
	protected boolean equals(int num) {
		return num==getValue();
	}
	
	/**
	 * Only the numbers are compared, so instances of two different subclasses holding the same
	 * number are equal.
	 */
	public boolean equals(Object o) {
		if (o instanceof Enumeration) {
			return equals(((Enumeration)o).getValue());
		}
		
		return false;
	}
	
	public int hashCode() {
		return getValue();
	}
				
	public String getDescription() {
		if (value==_NONE) {
			return NONE;
		}
		
		return getDescriptions()[value];
	}
	
	protected abstract String[] getDescriptions();
	
	protected int getNoFor(String desc) {
		if (desc==null) {
			return _NONE;
		}
		
		String[] descriptions = getDescriptions();
		
		for (int i=0; i<descriptions.length; ++i) {
			if (descriptions[i].equalsIgnoreCase(desc)) {
				return i;
			}
		}
		
		throw new IllegalArgumentException("Not a valid description for the agreement/common/enums with desc:"+desc+" !");
	}
		
	/**
	 * No range check is made here; a bad number only shows up later, when getDescription indexes
	 * the array.
	 */
	protected void setValue(int no) {
		getDescriptions();
		
		this.value=no;
	}
	
	/**
	 * The description, "None" for _NONE.
	 */
	public String toString() {
		return getDescription();
	}
	
	public int getValue() {
		return value;
	}
}
