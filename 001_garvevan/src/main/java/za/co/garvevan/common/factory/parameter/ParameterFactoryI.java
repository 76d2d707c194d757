package za.co.garvevan.common.factory.parameter;

/**
 * Gives a component's parameters by name.
 */
public interface ParameterFactoryI {

	/** @return the parameter's value, or null when it is not set */
	String getParameter(String name);
}
