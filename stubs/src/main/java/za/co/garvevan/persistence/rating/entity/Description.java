// Stand-in for the SRS rating system's description row of a description kind: plain data.
package za.co.garvevan.persistence.rating.entity;

public class Description {

	private int reference;
	private String name;

	public int getReference() {
		return reference;
	}

	public void setReference(int reference) {
		this.reference = reference;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
