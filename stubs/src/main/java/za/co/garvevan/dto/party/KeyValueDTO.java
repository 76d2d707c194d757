// Stand-in for the party GUI's key and name pair (code table entry) used by the party DTOs.
package za.co.garvevan.dto.party;

import java.io.Serializable;

public class KeyValueDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String key;
	private String name;

	public String getKey() { return key; }
	public String getName() { return name; }

	public KeyValueDTO(String key, String name) {
		this.key = key;
		this.name = name;
	}

	public int getKeyInt() { return key == null ? 0 : Integer.parseInt(key); }
}
