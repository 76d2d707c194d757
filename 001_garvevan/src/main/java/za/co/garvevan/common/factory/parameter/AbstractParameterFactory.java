package za.co.garvevan.common.factory.parameter;

import za.co.garvevan.common.context.ComponentContextI;

/**
 * Reads parameters from the component's bundle under the key parameter.NAME.
 */
public abstract class AbstractParameterFactory implements ParameterFactoryI {

	protected abstract ComponentContextI getComponentContext();

	public String getParameter(String name) {
		// Returns null when the key is absent; for example, the name "timeout" reads
		// parameter.timeout.
		return getComponentContext().getProperty("parameter." + name);
	}
}
