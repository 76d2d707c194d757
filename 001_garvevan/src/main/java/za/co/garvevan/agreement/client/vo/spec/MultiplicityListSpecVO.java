package za.co.garvevan.agreement.client.vo.spec;

/**
 * A list spec that has minimum and maximum bounds, each with a flag saying whether subclasses may
 * override it.
 */
public interface MultiplicityListSpecVO extends SpecificationObjectVO {

	public int getMinimum();
	
	public int getMaximum();
	
	/**
	 * if this is set, then subclasses must be able to change this value when subclassing
	 * this specification object
	 * @return true if the minimum may be overridden in a subclass
	 */
	public boolean isMinCanBeOverridden();
	
	/**
	 * if this is set, then subclasses must be able to change this value when subclassing
	 * this specification object
	 * @return true if the maximum may be overridden in a subclass
	 */
	public boolean isMaxCanBeOverridden();

}
