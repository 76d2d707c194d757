/*
 * Maps each supported property conformance type to the place its values are stored: a table, a
 * table type name and a value column, all in the agreement schema. Each constant takes its name,
 * table and type name from the matching ConformanceTypeEnumeration constant and adds its own value
 * column. getByName looks the constants up in ENUMS, which the superclass constructor receives
 * along with each constant's name. PropertyDAOImpl turns a conformance type's description into one
 * of these constants and builds its select from the value column, table name and schema.
 */
package za.co.garvevan.agreement.domain.actual.dao.jdbc;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import za.co.garvevan.agreement.common.enums.ConformanceTypeEnumeration;

class ProperyTableEnum extends za.co.garvevan.common.enumeration.Enum {

	/**
	 * Static fields initialise in textual order, so ENUMS must stay above the constants. If it
	 * were declared below them, it would still be null when their constructors pass it to the
	 * superclass.
	 */
	private static final Map ENUMS = new HashMap();
	/**
	 * Every table shares this one schema. The name is prefixed to the table in generated SQL, for
	 * example agreement.<table>.
	 */
	private static final String schema = "agreement";
		
	/**
	 * The constant's name is the conformance type's description, which is exactly the key
	 * PropertyDAOImpl passes to getByName. Values of this type live in the stringVal column.
	 */
	public static final ProperyTableEnum STRING = new ProperyTableEnum(
			ConformanceTypeEnumeration.STRING.getDescription(),
			ConformanceTypeEnumeration.STRING.getTableName(),
			ConformanceTypeEnumeration.STRING.getUserDefinedTypeName(),
			"stringVal");
	
	public static final ProperyTableEnum INTEGER = new ProperyTableEnum(
			ConformanceTypeEnumeration.INTEGER.getDescription(),
			ConformanceTypeEnumeration.INTEGER.getTableName(),
			ConformanceTypeEnumeration.INTEGER.getUserDefinedTypeName(),
			"integerVal");

	public static final ProperyTableEnum BOOLEAN = new ProperyTableEnum(
			ConformanceTypeEnumeration.BOOLEAN.getDescription(),
			ConformanceTypeEnumeration.BOOLEAN.getTableName(),
			ConformanceTypeEnumeration.BOOLEAN.getUserDefinedTypeName(),
			"booleanVal");

	public static final ProperyTableEnum DOUBLE = new ProperyTableEnum(
			ConformanceTypeEnumeration.DOUBLE.getDescription(),
			ConformanceTypeEnumeration.DOUBLE.getTableName(),
			ConformanceTypeEnumeration.DOUBLE.getUserDefinedTypeName(),
			"doubleVal");

	public static final ProperyTableEnum LONG = new ProperyTableEnum(
			ConformanceTypeEnumeration.LONG.getDescription(),
			ConformanceTypeEnumeration.LONG.getTableName(),
			ConformanceTypeEnumeration.LONG.getUserDefinedTypeName(),
			"longVal");

	public static final ProperyTableEnum PERCENTAGE = new ProperyTableEnum(
			ConformanceTypeEnumeration.PERCENTAGE.getDescription(),
			ConformanceTypeEnumeration.PERCENTAGE.getTableName(),
			ConformanceTypeEnumeration.PERCENTAGE.getUserDefinedTypeName(),
			"percentageVal");

	public static final ProperyTableEnum DATE = new ProperyTableEnum(
			ConformanceTypeEnumeration.DATE.getDescription(),
			ConformanceTypeEnumeration.DATE.getTableName(),
			ConformanceTypeEnumeration.DATE.getUserDefinedTypeName(),
			"dateVal");

	public static final ProperyTableEnum TIMESTAMP = new ProperyTableEnum(
			ConformanceTypeEnumeration.TIMESTAMP.getDescription(),
			ConformanceTypeEnumeration.TIMESTAMP.getTableName(),
			ConformanceTypeEnumeration.TIMESTAMP.getUserDefinedTypeName(),
			"timestampVal");
    
	/**
	 * Only the amount column is named here. The currency oid is bound separately, as parameter 1,
	 * by PropertyPreparedStatementColumnSetter.
	 */
	public static final ProperyTableEnum CURRENCYAMOUNT = new ProperyTableEnum(
			ConformanceTypeEnumeration.CURRENCYAMOUNT.getDescription(),
			ConformanceTypeEnumeration.CURRENCYAMOUNT.getTableName(),
			ConformanceTypeEnumeration.CURRENCYAMOUNT.getUserDefinedTypeName(),
			"currencyAmountVal");

	public static final ProperyTableEnum AMOUNT = new ProperyTableEnum(
			ConformanceTypeEnumeration.AMOUNT.getDescription(),
			ConformanceTypeEnumeration.AMOUNT.getTableName(),
			ConformanceTypeEnumeration.AMOUNT.getUserDefinedTypeName(),
			"amountVal");

	public final static ProperyTableEnum BIGDECIMAL = new ProperyTableEnum(
			ConformanceTypeEnumeration.BIGDECIMAL.getDescription(),
			ConformanceTypeEnumeration.BIGDECIMAL.getTableName(),
			ConformanceTypeEnumeration.BIGDECIMAL.getUserDefinedTypeName(),
			"bigDecimalVal");
	
	private final String tableName;
	private final String tableType;
	private final String valueColumnName;
	
	/**
	 * The constructor is private, so these eleven constants are the only instances.
	 */
	private ProperyTableEnum(String name, String tableName, String tableType, String valueColumnName) {
		super(name, ENUMS);
		this.tableName = tableName;
		this.tableType = tableType;
		this.valueColumnName = valueColumnName;
	}

	public String getTableName() {
		return tableName;
	}
	
	public String getTableType() {
		return tableType;
	}
	
	public String getValueColumnName() {
		return valueColumnName;
	}

	/**
	 * Returns null for any name no constant was registered under. PropertyDAOImpl reports that
	 * case as an unsupported conformance type.
	 */
	public static ProperyTableEnum getByName(String name) {
		return (ProperyTableEnum ) ENUMS.get(name);
	}

	/**
	 * This iterates a HashMap's values, so the order is unspecified and need not follow
	 * declaration order.
	 */
	public static Iterator iterator() {
		return ENUMS.values().iterator();
	}
	
	public static String getSchema() {
		return schema;
	}
}
