// Stand-in for the SRS rating system's column description of a rating table.
package za.co.garvevan.rating.vo;

public class ColumnMetaData {

	private final String name;

	public ColumnMetaData(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
