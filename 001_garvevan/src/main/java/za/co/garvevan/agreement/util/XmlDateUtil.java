/*
 * Both public methods share one parser that trims the text, builds a new DatatypeFactory on each
 * call and converts through GregorianCalendar.
 */
package za.co.garvevan.agreement.util;

import java.text.ParseException;
import java.util.Date;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

/**
 * Reads the XML Schema date (2003-03-01) and dateTime (2003-03-01T10:15:00) forms; without a
 * time zone the default one applies.
 */
public class XmlDateUtil {

    private XmlDateUtil() {
    }

    public static Date toDate(String text) throws ParseException {
        return parse(text);
    }

    public static Date toDateTime(String text) throws ParseException {
        return parse(text);
    }

    private static Date parse(String text) throws ParseException {
        try {
            // A null text fails at trim with a NullPointerException rather than a ParseException.
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(text.trim()).toGregorianCalendar().getTime();
        } catch (IllegalArgumentException iae) {
            // Malformed text becomes a checked ParseException, always at offset 0.
            throw new ParseException("Invalid XML date: " + text, 0);
        } catch (DatatypeConfigurationException dce) {
            // A factory setup failure is not bad input, so it is rethrown unchecked.
            throw new IllegalStateException(dce.getMessage());
        }
    }
}
