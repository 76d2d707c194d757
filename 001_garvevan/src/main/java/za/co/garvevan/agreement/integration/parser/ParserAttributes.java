/*
 * Request attribute keys under which ParserServlet stores a parsed agreement, its properties,
 * roles, kinds and formatted start and end dates.
 */
package za.co.garvevan.agreement.integration.parser;

public interface ParserAttributes
{
    public static final String ACTUAL_AGREEMENT = "actual_agreement";
    public static final String PROPERTY = "property";
    public static final String ROLES = "roles";
    public static final String KINDS = "kinds";
    public static final String START_DATE = "start_date";
    public static final String END_DATE = "end_date";
}
