/*
 * Maps each conformance type description to the table, table type name and value column that hold
 * temporal values of that type. getByName returns null for a description with no constant, and the
 * DAO turns that null into DataAccessException. getSchema supplies the qualifier put in front of
 * table names in the generated SQL.
 */
package za.co.garvevan.agreement.domain.actual.dao.jdbc;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import za.co.garvevan.agreement.common.enums.ConformanceTypeEnumeration;

/**
 * Enum for Temporal Property Table definition and re-useable parameter (value column)
 */
class TemporalProperyTableEnum extends za.co.garvevan.common.enumeration.Enum {

    /**
     * Declared before the constants, because static fields are set in textual order and each
     * constant's constructor passes this map to the base Enum, so the map must already exist.
     */
    private static final Map ENUMS = new HashMap();

    /**
     * Prefixed to every table name in the insert and point-query SQL.
     */
    private static final String schema = "agreement";

    /**
     * Each constant is keyed by the ConformanceTypeEnumeration description, which is the same
     * string the DAO passes to getByName.
     */
    public final static TemporalProperyTableEnum STRING = new TemporalProperyTableEnum(ConformanceTypeEnumeration.STRING.getDescription(), "TempStringProp", "TempStringProp_t", "stringVal");

    public final static TemporalProperyTableEnum INTEGER = new TemporalProperyTableEnum(ConformanceTypeEnumeration.INTEGER.getDescription(), "TempIntegerProp", "TempIntegerProp_t", "integerVal");

    public final static TemporalProperyTableEnum BOOLEAN = new TemporalProperyTableEnum(ConformanceTypeEnumeration.BOOLEAN.getDescription(), "TempBooleanProp", "TempBooleanProp_t", "booleanVal");

    public final static TemporalProperyTableEnum DOUBLE = new TemporalProperyTableEnum(ConformanceTypeEnumeration.DOUBLE.getDescription(), "TempDoubleProp", "TempDoubleProp_t", "doubleVal");

    public final static TemporalProperyTableEnum LONG = new TemporalProperyTableEnum(ConformanceTypeEnumeration.LONG.getDescription(), "TempLongProp", "TempLongProp_t", "longVal");

    public final static TemporalProperyTableEnum PERCENTAGE = new TemporalProperyTableEnum(ConformanceTypeEnumeration.PERCENTAGE.getDescription(), "TempPercentageProp", "TempPercentProp_t", "percentageVal");

    public final static TemporalProperyTableEnum DATE = new TemporalProperyTableEnum(ConformanceTypeEnumeration.DATE.getDescription(), "TempDateProp", "TempDateProp_t", "DateVal");

    public final static TemporalProperyTableEnum TIMESTAMP = new TemporalProperyTableEnum(ConformanceTypeEnumeration.TIMESTAMP.getDescription(), "TempTimeStampProp", "TempTimeStmpProp_t", "timestampVal");

    public final static TemporalProperyTableEnum CURRENCYAMOUNT = new TemporalProperyTableEnum(ConformanceTypeEnumeration.CURRENCYAMOUNT.getDescription(), "TempCurrencyAmountProp", "TempCurcyAmtProp_t", "currencyAmountVal");

    public final static TemporalProperyTableEnum AMOUNT = new TemporalProperyTableEnum(ConformanceTypeEnumeration.AMOUNT.getDescription(), "TempAmountProp", "TempAmountProp_t", "amountVal");

    public final static TemporalProperyTableEnum BIGDECIMAL = new TemporalProperyTableEnum(ConformanceTypeEnumeration.BIGDECIMAL.getDescription(), "TempBigDecimalProp", "TempBigDecProp_t", "bigDecimalVal");

    private final String tableName;
    private final String tableType;
    private final String valueColumnName;

    /**
     * Private, so the set of mapped types is fixed to the constants declared here.
     */
    private TemporalProperyTableEnum(String name, String tableName, String tableType, String valueColumnName) {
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
     * Lookup is by exact description string, and it returns null when the description is not
     * present.
     */
    public static TemporalProperyTableEnum getByName(String name) {
        return (TemporalProperyTableEnum) ENUMS.get(name);
    }

    /**
     * Iterates the map's values, so the order follows the HashMap and not the order of the
     * declarations.
     */
    public static Iterator iterator() {
        return ENUMS.values().iterator();
    }

    public static String getSchema() {
        return schema;
    }
}
