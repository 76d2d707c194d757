// Stand-in for the party GUI's advisor quality code value.
package za.co.garvevan.dto.party.aqcdetail;

import java.io.Serializable;

public class AQCValueDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String text;

	public String getText() { return text; }

	public void setText(String text) { this.text = text; }
}
