/*
 * Converts a raw column value into the Java object chosen by the conformance type's numeric code.
 * Each case casts or wraps a non-null value, and a null value yields null in every case. Codes 8
 * and 9 also use valueQualifier to look up a currency or a unit of measure.
 */
package za.co.garvevan.agreement.domain.actual.dao.jdbc;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

import za.co.garvevan.agreement.common.enums.ConformanceTypeEnumeration;
import za.co.garvevan.common.domain.Amount;
import za.co.garvevan.common.domain.CurrencyAmount;
import za.co.garvevan.common.domain.Percentage;
import za.co.garvevan.common.enums.CurrencyEnum;
import za.co.garvevan.common.enums.UnitOfMeasureEnum;
import za.co.garvevan.common.flyweight.FlyWeightException;

public class ValueFactory {

    /**
     * @param conformanceType the type the value must be converted to
     * @param value the raw value, may be null
     * @param valueQualifier the currency or unit of measure for amount types
     * @return the scalar value
     */
    public Object create(ConformanceTypeEnumeration conformanceType, Object value, Integer valueQualifier) {

        // Stays null for a null value, for codes without a case (10 and anything above 11), and
        // for case 2 integers other than 0 or 1; for example, code 2 with Integer 2 returns null,
        // not false.
        Object returnValue = null;
        // The casts below throw ClassCastException when the value is not the expected type; for
        // example, code 1 given a Long fails instead of being converted.
        switch (conformanceType.getValue()) {

            case 0:
                if (null != value) {
                    returnValue = (String) value;
                }
                break;

            case 1:
                if (null != value) {
                    returnValue = (Integer) value;
                }
                break;

            case 2:
                if (null != value) {

                    // Only 1 maps to true and only 0 maps to false.
                    if (((Integer) value).intValue() == 1) {
                        returnValue = new Boolean(true);
                    }
                    else if (((Integer) value).intValue() == 0) {
                        returnValue = new Boolean(false);
                    }
                }
                break;

            case 3:
                if (null != value) {
                    returnValue = (Double) value;
                }
                break;

            case 4:
                if (null != value) {
                    returnValue = (Long) value;
                }
                break;

            case 5:

                if (null != value) {
                    // make the percentage out of it
                    BigDecimal wrappedBigDecimal = (BigDecimal) value;
                    // The BigDecimal is handed to Percentage without changing its scale or value
                    // here.
                    returnValue = new Percentage(wrappedBigDecimal);
                }
                break;

            case 6:
                if (null != value) {
                    returnValue = (Date) value;
                }
                break;

            case 7:
                if (null != value) {
                    returnValue = (Timestamp) value;
                }
                break;

            case 8:
                if (null != value) {
                    BigDecimal wrappedBigDecimal = (BigDecimal) value;
                    try {
                        // valueQualifier selects the currency. A FlyWeightException is rethrown as
                        // an unchecked RuntimeException that keeps only the original message.
                        returnValue = new CurrencyAmount(wrappedBigDecimal, CurrencyEnum.getInstance(valueQualifier));
                    }
                    catch (FlyWeightException fwe) {
                        throw new RuntimeException(fwe.getMessage());
                    }
                }
                break;

            case 9:
                if (null != value) {
                    BigDecimal wrappedBigDecimal = (BigDecimal) value;
                    try {
                        // Same as the currency case, but valueQualifier selects a unit of measure.
                        returnValue = new Amount(wrappedBigDecimal, UnitOfMeasureEnum.getInstance(valueQualifier));
                    }
                    catch (FlyWeightException fwe) {
                        throw new RuntimeException(fwe.getMessage());
                    }
                }
                break;

            case 11:
                if (null != value) {
                    // Code 11 returns the BigDecimal unchanged, with no qualifier applied.
                    returnValue = (BigDecimal) value;
                }

                break;


            default:
                break;
        }

        // return the value
        return returnValue;

    }

}
