// Stand-in for the SRS contracting search options.
package za.co.garvevan.dto.contracting;

import java.io.Serializable;

public class ContractingSearchOptionsDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private int retrieveNumberOfRecords;

	public int getRetrieveNumberOfRecords() {
		return retrieveNumberOfRecords;
	}

	public void setRetrieveNumberOfRecords(int retrieveNumberOfRecords) {
		this.retrieveNumberOfRecords = retrieveNumberOfRecords;
	}
}
