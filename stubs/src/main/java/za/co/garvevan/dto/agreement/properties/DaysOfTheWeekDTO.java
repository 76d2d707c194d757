// Stand-in for the SRS day-of-week code (Calendar day number).
package za.co.garvevan.dto.agreement.properties;

import java.io.Serializable;

public class DaysOfTheWeekDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
