package za.co.garvevan.common.factory.home;

import java.io.Serializable;

/**
 * Where an EJB home is found: its name in the component and its JNDI name.
 */
public class HomeMetaData implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;

	private final String jndiName;

	/**
	 * Both values are stored as given, with no null check; the fields never change, so cached
	 * instances can be shared.
	 */
	public HomeMetaData(String name, String jndiName) {
		this.name = name;
		this.jndiName = jndiName;
	}

	public String getName() {
		return name;
	}

	public String getJndiName() {
		return jndiName;
	}

	public String toString() {
		return "HomeMetaData[" + name + " -> " + jndiName + "]";
	}
}
