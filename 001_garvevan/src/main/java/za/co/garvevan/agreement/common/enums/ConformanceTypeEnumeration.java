/*
 * Describes the property value kinds 0 to 22 as five parallel string tables indexed by the number:
 * a label, a Java class name, a table name, a user-defined type name and a data type name. Numbers
 * 0 to 11 are single kinds and 12 to 22 their TwoD forms. The getters read their table at
 * getValue(). getInstanceFromClassName goes the other way, from a Class.toString() string back to
 * an instance.
 */
package za.co.garvevan.agreement.common.enums;

public class ConformanceTypeEnumeration extends Enumeration {
    /**
     * Constants 12 to 22 mirror 0 to 11 except TwoDArrayProperty (10), which has no TwoD form. The
     * TwoD block therefore holds eleven entries and ends at 22.
     */
    public static final int _STRING         = 0; public static final int _INTEGER        = 1;public static final int _BOOLEAN    = 2;public static final int _DOUBLE     = 3;
    public static final int _LONG           = 4; public static final int _PERCENTAGE     = 5;public static final int _DATE         = 6;public static final int _TIMESTAMP   = 7;
    public static final int _CURRENCYAMOUNT = 8; public static final int _AMOUNT         = 9;public static final int _TWODARRAYPROPERTY = 10; public static final int _BIGDECIMAL = 11;
    public static final int _TWOD_STRING    = 12;public static final int _TWOD_INTEGER   = 13;public static final int _TWOD_BOOLEAN = 14;public static final int _TWOD_DOUBLE  = 15;
    public static final int _TWOD_LONG      = 16;public static final int _TWOD_PERCENTAGE= 17;public static final int _TWOD_DATE      = 18;public static final int _TWOD_TIMESTAMP  = 19;
    public static final int _TWOD_CURRENCYAMOUNT=20;public static final int _TWOD_AMOUNT = 21;public static final int _TWOD_BIGDECIMAL  = 22;

    /**
     * All five tables hold 23 entries in constant order. The base class matches labels against
     * this one case-insensitively, so "timestamp" gives 7.
     */
    private static String[] descriptions = {
            "String",      "Integer","Boolean",  "Double",
            "Long", "Percentage", "Date",    "TimeStamp",
            "CurrencyAmount","Amount", "TwoDArrayProperty", "BigDecimal",
            "TwoDString", "TwoDInteger", "TwoDBoolean", "TwoDDouble",
            "TwoDLong", "TwoDPercentage", "TwoDDate", "TwoDTimeStamp",
            "TwoDCurrencyAmount", "TwoDAmount", "TwoDBigDecimal"
            };

    /**
     * A TwoD kind names its element class, not an array class, so java.lang.String sits at both 0
     * and 12. Only the TwoDArrayProperty slot names the TwoDArray domain class.
     */
    private static String[] classes = {"java.lang.String",      "java.lang.Integer","java.lang.Boolean",  "java.lang.Double",
                                "java.lang.Long",         "za.co.garvevan.common.domain.Percentage",     "java.sql.Date",    "java.sql.Timestamp",
                                "za.co.garvevan.common.domain.CurrencyAmount",       "za.co.garvevan.common.domain.Amount",   "za.co.garvevan.common.domain.TwoDArray","java.math.BigDecimal",
                                "java.lang.String",      "java.lang.Integer","java.lang.Boolean",  "java.lang.Double",
                                "java.lang.Long",         "za.co.garvevan.common.domain.Percentage",     "java.sql.Date",    "java.sql.Timestamp",
                                "za.co.garvevan.common.domain.CurrencyAmount",       "za.co.garvevan.common.domain.Amount","java.math.BigDecimal"
                            };
    /**
     * Every entry here is distinct: for example DATE (6) gives DateProperty and TWOD_DATE (18)
     * gives TwoDDateProperty.
     */
    private static String[] tableName = {"StringProperty",  "IntegerProperty","BooleanProperty",  "DoubleProperty",
                                 "LongProperty",    "PercentageProperty","DateProperty",    "TimeStampProperty",
                                 "CurrencyAmountProperty", "AmountProperty",       "TwoDArrayProperty",   "BigDecimalProperty",
                                 "TwoDStringProperty",  "TwoDIntegerProperty","TwoDBooleanProperty",  "TwoDDoubleProperty",
                                 "TwoDLongProperty",    "TwoDPercentageProperty","TwoDDateProperty",    "TwoDTimeStampProperty",
                                 "TwoDCurrencyAmountProperty","TwoDAmountProperty","TwoDBigDecimalProperty"
                                };

    /**
     * TwoD kinds reuse the type name of their single form, so 6 and 18 both give DateProperty_t;
     * only index 10 gives TwoDArrProperty_t.
     */
    private static String[] userDefinedTypeNames={"StringProperty_t",  "IntegerProperty_t","BooleanProperty_t",  "DoubleProperty_t",
                                 "LongProperty_t",    "PercentProperty_t","DateProperty_t",    "TimeStmpProperty_t",
                                 "CurcyAmtProperty_t",  "AmountProperty_t",   "TwoDArrProperty_t",  "BigDecProperty_t",
                                 "StringProperty_t",  "IntegerProperty_t","BooleanProperty_t",  "DoubleProperty_t",
                                 "LongProperty_t",    "PercentProperty_t","DateProperty_t",    "TimeStmpProperty_t",
                                 "CurcyAmtProperty_t","AmountProperty_t","BigDecProperty_t"
                                };

    /**
     * PERCENTAGE, CURRENCYAMOUNT, AMOUNT and BIGDECIMAL, and their TwoD forms, all map to
     * BigDecimal here.
     */
    private static String[] dataTypeNames ={"String",  "Int","Boolean",  "Double",
                                            "Long",    "BigDecimal","Date",    "Timestamp",
                                            "BigDecimal",  "BigDecimal",   "TwoDArrProperty_t",  "BigDecimal",
                                            "String",  "Int","Boolean",  "Double",
                                            "Long",    "BigDecimal","Date",    "Timestamp",
                                            "BigDecimal","BigDecimal","BigDecimal"
                                           };


	/**
	 * Each constant goes through setValue, which does no range check; the tables are only indexed
	 * later, by the getters.
	 */
	public static ConformanceTypeEnumeration STRING         =new ConformanceTypeEnumeration(_STRING);
	public static ConformanceTypeEnumeration INTEGER        =new ConformanceTypeEnumeration(_INTEGER);
	public static ConformanceTypeEnumeration BOOLEAN        =new ConformanceTypeEnumeration(_BOOLEAN);
	public static ConformanceTypeEnumeration DOUBLE         =new ConformanceTypeEnumeration(_DOUBLE);
	public static ConformanceTypeEnumeration LONG           =new ConformanceTypeEnumeration(_LONG);
	public static ConformanceTypeEnumeration PERCENTAGE     =new ConformanceTypeEnumeration(_PERCENTAGE);
	public static ConformanceTypeEnumeration DATE           =new ConformanceTypeEnumeration(_DATE);
	public static ConformanceTypeEnumeration TIMESTAMP      =new ConformanceTypeEnumeration(_TIMESTAMP);
	public static ConformanceTypeEnumeration CURRENCYAMOUNT =new ConformanceTypeEnumeration(_CURRENCYAMOUNT);
	public static ConformanceTypeEnumeration AMOUNT		  =new ConformanceTypeEnumeration(_AMOUNT);
	public static ConformanceTypeEnumeration TWODARRAYPROPERTY =new ConformanceTypeEnumeration(_TWODARRAYPROPERTY);
	public static ConformanceTypeEnumeration BIGDECIMAL	   =new ConformanceTypeEnumeration(_BIGDECIMAL);
 	public static ConformanceTypeEnumeration TWOD_STRING    		  =new ConformanceTypeEnumeration(_TWOD_STRING);
 	public static ConformanceTypeEnumeration TWOD_INTEGER   	      =new ConformanceTypeEnumeration(_TWOD_INTEGER);
 	public static ConformanceTypeEnumeration TWOD_BOOLEAN   		  =new ConformanceTypeEnumeration(_TWOD_BOOLEAN);
 	public static ConformanceTypeEnumeration TWOD_DOUBLE    		  =new ConformanceTypeEnumeration(_TWOD_DOUBLE);
 	public static ConformanceTypeEnumeration TWOD_LONG      		  =new ConformanceTypeEnumeration(_TWOD_LONG);
 	public static ConformanceTypeEnumeration TWOD_PERCENTAGE		  =new ConformanceTypeEnumeration(_TWOD_PERCENTAGE);
 	public static ConformanceTypeEnumeration TWOD_DATE      		  =new ConformanceTypeEnumeration(_TWOD_DATE);
 	public static ConformanceTypeEnumeration TWOD_TIMESTAMP 		  =new ConformanceTypeEnumeration(_TWOD_TIMESTAMP);
 	public static ConformanceTypeEnumeration TWOD_CURRENCYAMOUNT	  =new ConformanceTypeEnumeration(_TWOD_CURRENCYAMOUNT);
 	public static ConformanceTypeEnumeration TWOD_AMOUNT   	      =new ConformanceTypeEnumeration(_TWOD_AMOUNT);
 	public static ConformanceTypeEnumeration TWOD_BIGDECIMAL	  	  =new ConformanceTypeEnumeration(_TWOD_BIGDECIMAL);


    /**
     * This constructor leaves value at the int default 0, so the instance behaves as STRING in
     * every getter.
     */
    public ConformanceTypeEnumeration() { super(); }
	public ConformanceTypeEnumeration(int no) { super(no); }
	/**
	 * The label is matched case-insensitively against descriptions. A null label gives _NONE (-1),
	 * which no table getter can index, and an unknown label throws IllegalArgumentException.
	 */
	public ConformanceTypeEnumeration(String description) { super(description); }

	public String[] getDescriptions() {
		return descriptions;
	}

	public int getValue() {
		return value;
	}

	/**
	 * The number indexes tableName directly, so _NONE or anything outside 0 to 22 raises
	 * ArrayIndexOutOfBoundsException; the same holds for the other table getters.
	 */
	public String getTableName(){
            return tableName[getValue()];
	}

    /**
     * Expects the text of Class.toString(), such as "class java.lang.Long": it cuts the first six
     * characters and matches the rest against classes, ignoring case. It never returns a TwoD
     * kind, because each TwoD class name also appears at a lower index: java.lang.Long gives LONG
     * (4), never TWOD_LONG (16). Input shorter than six characters throws
     * StringIndexOutOfBoundsException.
     */
    public ConformanceTypeEnumeration getInstanceFromClassName(String className){
        // strips the leading "class " of Class.toString()
        className = className.substring(6,className.length());
            String[] classNames = getClassNames();
            // The scan stops at the lowest matching index, which is why the single kinds win over
            // their TwoD forms.
            for(int i=0; i<classNames.length;i++){
                if(classNames[i].equalsIgnoreCase(className)){
                    // A new instance is returned, not the shared constant, so compare results with
                    // equals, which checks only the number.
                    return new ConformanceTypeEnumeration(i);
                }
            }
            // This is reached for any class not in the table, for example java.util.Date, since
            // only java.sql.Date is listed.
            throw new IllegalArgumentException("Not a valid description for the ConformanceTypeEnumeration:"+className+" !");
    }

    /**
     * For TWOD_ kinds this is the element class: TWOD_DOUBLE gives java.lang.Double.
     */
    public String getClassName(){
        return classes[getValue()];
    }

    public String getUserDefinedTypeName(){
        return userDefinedTypeNames[getValue()];
    }

    public String getDataTypeName(){
        return dataTypeNames[getValue()];
    }

	/**
	 * In this class only getInstanceFromClassName calls it, and it returns the static array
	 * itself.
	 */
	private String[] getClassNames() {
	    return classes;
    }
}
