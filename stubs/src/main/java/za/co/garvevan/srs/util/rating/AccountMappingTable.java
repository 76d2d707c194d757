// Stand-in for the SRS rating system's AccountMappingTable: the rows of SRS.ACCOUNTMAPPING that a rating query returned.
package za.co.garvevan.srs.util.rating;

import za.co.garvevan.rating.vo.Table;

public class AccountMappingTable extends Table {

	public AccountMappingTable(Table table) {
		super(table);
	}

	public Long getAccountOID(int row) {
		return getLongValue("ACCOUNTOID", row);
	}
}
