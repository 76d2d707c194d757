/*
 * Carries minimum and maximum bounds for a list, a flag saying whether the cardinality was
 * overridden, and a flag for each bound saying whether it may be overridden, on top of the
 * optionally typed base. Only setCardinalityOverridden marks the object dirty; setting a bound or
 * a can-be-overridden flag leaves the dirty flag as it was. The copy constructor lets subclasses
 * such as ComponentListVO build their clones.
 */
package za.co.garvevan.agreement.client.vo;

public class MultiplicityListVO
	extends AgreementBaseOptionallyTypedVOImpl
	implements AgreementBaseOptionallyTypedVO
	{

	private int minimum;
	private int maximum;
	private boolean cardinalityOverridden;
	private boolean maxCanBeOverridden;
	private boolean minCanBeOverridden;
	

	public MultiplicityListVO() {
		super();
	}

	/**
	 * Copy constructor.
	 * 
	 * @param source
	 */
	protected MultiplicityListVO(MultiplicityListVO source) {
		// The base state is copied first; the five fields here are primitives, so plain assignment
		// makes them independent of the source.
		super(source);
		this.minimum = source.minimum;
		this.maximum = source.maximum;
		this.cardinalityOverridden = source.cardinalityOverridden;
		this.maxCanBeOverridden = source.maxCanBeOverridden;
		this.minCanBeOverridden = source.minCanBeOverridden;
	}

	/**
	 * @return boolean
	 */
	public boolean getCardinalityOverridden() {
		return cardinalityOverridden;
	}

	/**
	 * @param aBoolean
	 */
	public void setCardinalityOverridden(boolean aBoolean) {
		this.cardinalityOverridden = aBoolean;
		setDirty(true);
	}
	
	/**
	 * @return boolean
	 */
	public boolean getMaxCanBeOverridden() {
		return this.maxCanBeOverridden;
	}	
	
	/**
	 * @param aBoolean
	 */
	public void setMaxCanBeOverridden(boolean aBoolean) {
		this.maxCanBeOverridden = aBoolean;
	}
	
	/**
	 * @return boolean
	 */
	public boolean getMinCanBeOverridden() {
		return this.minCanBeOverridden;
	}	
	
	/**
	 * @param aBoolean
	 */
	public void setMinCanBeOverridden(boolean aBoolean) {
		this.minCanBeOverridden = aBoolean;
	}

		
	/**
	 * @return int
	 */
	public int getMaximum() {
		return maximum;
	}

	/**
	 * @param aMaximum
	 */
	public void setMaximum(int aMaximum) {
		// Nothing ties maximum to minimum, so any pair of ints is accepted, including a maximum
		// below the minimum.
		this.maximum = aMaximum;
	}

	/**
	 * @return int
	 */
	public int getMinimum() {
		return minimum;
	}

	/**
	 * @param anInteger
	 */
	public void setMinimum(int anInteger) {
		this.minimum = anInteger;
	}

	//required by interfaces
	public int getKind() {
		// kind is not declared in this class; it comes from the superclass.
		return kind;
	}

	public void setKind(int aKindKey) {
		kind = aKindKey;
	}
	public String toString() {
		// Appends this class's fields to the base string, for example "[minimum=0,
		// minimumCanBeOverridden=false, maximum=1, maximumCanBeOverridden=false,
		// cardinalityOverridden=false]".
		StringBuffer buffer = new StringBuffer(super.toString());
		buffer.append("[");
		buffer.append("minimum=").append(getMinimum());
		buffer.append(", minimumCanBeOverridden=").append(getMinCanBeOverridden());
		buffer.append(", maximum=").append(getMaximum());
		buffer.append(", maximumCanBeOverridden=").append(getMaxCanBeOverridden());
		buffer.append(", cardinalityOverridden=").append(getCardinalityOverridden());
		buffer.append("]");
		return buffer.toString();
	}

}
