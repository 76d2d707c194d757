package za.co.garvevan.agreement.domain.spec;

import java.io.Serializable;

import za.co.garvevan.agreement.common.enums.ExternalDataSourceEnumeration;

/**
 * Holds the settings of an External Data Source.
 */
public class ExternalDataSource implements Serializable {
	private ExternalDataSourceEnumeration extDS = null;
	private int id;
	/**
	 * Default setting until setExecutionTime is called.
	 */
	private String executionTime = "Default";
	/**
	 * Empty means none of its own, so getIntegrationProxyCommand falls back to the enumeration's
	 * command.
	 */
	private String integrationProxyCommand = "";

	public ExternalDataSource(ExternalDataSourceEnumeration extDSEnum) {
		super();
		setExtDS(extDSEnum);
	}

	public ExternalDataSourceEnumeration getExtDS() {
		return extDS;
	}

	public void setExtDS(ExternalDataSourceEnumeration extDS) {
		this.extDS = extDS;
	}

	/**
	 * Return the execution time of this data source.
	 */
	public String getExecutionTime() {
		return executionTime;
	}

	/**
	 *
	 * @param executionTime
	 */
	public void setExecutionTime(String executionTime) {
		this.executionTime = executionTime;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof ExternalDataSource) {
			// Equality rests only on the enumeration value; id, execution time and command are
			// ignored, and both sides need a non-null extDS. hashCode is not overridden to match.
			if (((ExternalDataSource) o).getExtDS().getValue() == this.getExtDS().getValue())
				return true;
			else
				return false;
		} else
			return false;
	}

	/**
	 * Returns the own command if set, else the command of the data source
	 * enumeration, else an empty string.
	 */
	public String getIntegrationProxyCommand() {
		// A null or empty own command both count as unset.
		if (integrationProxyCommand != null && !integrationProxyCommand.equals(""))
			return integrationProxyCommand;
		else if (getExtDS().getCommand() != null && !getExtDS().getCommand().equals(""))
			return getExtDS().getCommand();
		else
			return "";
	}

	/**
	 * 
	 * @param string
	 */
	public void setIntegrationProxyCommand(String string) {
		integrationProxyCommand = string;
	}

	/**
	 * Returns the id.
	 * @return int
	 */
	public int getId() {
		return id;
	}

	/**
	 * Sets the id.
	 * @param id The id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

}
