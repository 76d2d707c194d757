// Stand-in for the SRS database enumeration rows (id and name of a code table entry).
package za.co.garvevan.dto.databaseenum;

import java.io.Serializable;

public class DatabaseEnumDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;

	public DatabaseEnumDTO() {
	}
	
	public DatabaseEnumDTO(int id, String name) {
		this.id = id;
		this.name = name;
	}

	/** The code table id (some screens call it the oid). */
	public int getOid() {
		return id;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
