package za.co.garvevan.agreement.util.jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import za.co.garvevan.agreement.common.exceptions.DataAccessException;
import za.co.garvevan.agreement.config.AgreementContext;
import za.co.garvevan.agreement.config.AgreementLoggerFactory;
import za.co.garvevan.agreement.util.HeaderVOFactory;
import za.co.garvevan.agreement.util.LoggerFacade;
import za.co.garvevan.common.logging.HeaderVO;
import za.co.garvevan.exceptions.ExceptionUtils;

/**
 * Utility class for JDBC.
 * 
 * 
 */
public class JdbcUtil {
	/**
	 * Singleton instance
	 */
	private static JdbcUtil SINGLETON;

	/**
	 * Get instance of this class.
	 * 
	 * @return
	 */
	public final static JdbcUtil getInstance() {
		// The lazy initialisation is unsynchronised, so concurrent first calls may each build an
		// instance. The instance has no per-call state beyond its logging fields.
		if (SINGLETON == null) {
			SINGLETON = new JdbcUtil();
		}
		return SINGLETON;
	}

	/**
	 * Facade used for logging.
	 */
	private LoggerFacade loggerFacade = new LoggerFacade(getAgreementLoggerFactory().getLogger());

	/**
	 * Data Access header used for logging and passing to exception framework
	 */
	private HeaderVO header = HeaderVOFactory.getInstance().createDataAccessHeader("Unknown", "JdbcUtil");

	/**
	 * Private constructor. Use JdbcUtil.getInstance() instead
	 */
	private JdbcUtil() {
		// intentionally does nothing
	}

	/**
	 * Close given resultSet. Ignore any sql exceptions thrown. See JdbcTemplate
	 * for more info.
	 * 
	 * @param resultSet
	 *            may be null
	 */
	public void close(ResultSet resultSet) {
		// Close failures are logged as warnings and never rethrown. This keeps a finally block
		// from hiding the original exception.
		if (resultSet != null) {
			try {
				resultSet.close();
			} catch (SQLException ignore) {
				log(ignore, "Could not close JDBC ResultSet");
			}
		}
	}

	/**
	 * Close given statement. Ignore any sql exceptions thrown. See JdbcTemplate
	 * for more info.
	 * 
	 * @param statement
	 *            may be null
	 */
	public void close(Statement statement) {
		if (statement != null) {
			try {
				statement.close();
			} catch (SQLException ignore) {
				log(ignore, "Could not close JDBC Statement");
			}
		}
	}

	/**
	 * Close given connection. Ignore any sql exceptions thrown. See JdbcTemplate
	 * for more info.
	 * 
	 * @param connection
	 *            may be null
	 */
	public void close(Connection connection) {
		if (connection != null) {
			try {
				connection.close();
			} catch (SQLException ignore) {
				log(ignore, "Could not close JDBC Connection");
			}
		}
	}

	/**
	 * Counts the number of bind variables in the given SQL string.
	 * Variables inside literal strings are ignored.
	 * @param text arbitrary string
	 * @param marker bind variable marker character, for example ':'
	 * @param delim delimiter, for example quote
	 * @return number of placeholders, or 0 if null or empty string.
	 * @throws IllegalArgumentException if the string is invalid.
	 */
	public int countParameterPlaceholders(String text, char marker, char delim) {
		int count = 0;
		// A null or empty text, or a zero marker or delimiter, yields 0 without scanning.
		if (text == null || "".equals(text) || 0 == marker || 0 == delim) {
			return count;
		}

		final int stateStart = 0;
		final int stateNormalChar = 1;
		final int stateMarker = 2;
		final int stateInDelim = 3;
		final int stateError = 4;

		int len = text.length();
		int state = stateStart;
		// lookahead holds the next character, or 0 at the end. Each iteration reuses the previous
		// lookahead as its current character.
		char lookahead = (char) 0;
		for (int index = 0; index < len; ++index) {
			// The current character is read directly only at index 0 and at the last index.
			// Everywhere else it comes from the previous lookahead.
			char ch = (0 == index) ? text.charAt(0) : ((index < len - 1) ? lookahead : text.charAt(index));
			lookahead = (index < len - 1) ? text.charAt(index + 1) : (char) 0;			
			switch (state) {
			case stateStart:
				if (ch == delim) {
					state = stateInDelim;
				} else if (ch == marker && (index == (len - 1) || Character.isWhitespace(text.charAt(index + 1)))) {
					state = stateMarker;
				} else {
					state = stateNormalChar;
				}
				break;
			case stateMarker:
				// A counted marker must be followed by whitespace, ',', ')' or the end of the
				// text, otherwise the next iteration throws. For example, "a = ? and b = ?" gives
				// 2, and "a = ?x" throws.
				++count;
				if (index < (len - 1) && !Character.isWhitespace(lookahead) && lookahead != ',' && lookahead != ')') {
					state = stateError;
				} else {
					state = stateNormalChar;
				}
				break;
			case stateInDelim:
				// Reaching the last character while still inside a literal reports an error. The
				// error is only thrown if another iteration follows.
				if (index == len - 1) {
					state = stateError;
				} else if (ch == delim) {
					// A doubled delimiter such as '' is an escaped delimiter, so the literal
					// continues past both characters.
					if (index < (len - 1) && delim == lookahead) {
						// embedded delimiter
						if (index > (len - 2)) {
							throw new IllegalArgumentException("Invalid nested delimiters : " + text);
						}
						// Skipping the second delimiter means it cannot close the literal.
						++index;
						// keep lookahead in step with the skipped character
						lookahead = (index < len - 1) ? text.charAt(index + 1) : (char) 0;
					} else {
						// end of string literal
						state = stateNormalChar;
					}
				}
				break;
			case stateNormalChar:
				if (ch == delim) {
					state = stateInDelim;
				} else if (index < (len - 1) && lookahead == marker) {
					state = stateMarker;
				}
				break;
			// The error state throws on the iteration after it is entered. That is why an error
			// found at the last index never throws.
			case stateError:
				throw new IllegalArgumentException("Invalid string : " + text);
			default:
				throw new IllegalStateException("default case reached");
			}
		}
		return count;
	}

	/**
	 * Return the header to use for logging
	 * 
	 * @return
	 */
	private HeaderVO getHeader() {
		return header;
	}

	/**
	 * Return facade used for logging
	 * 
	 * @return
	 */
	protected LoggerFacade getLoggerFacade() {
		return loggerFacade;
	}

	/**
	 * Get standard agreement logger factory used instantiating this class
	 * @return
	 */
	private AgreementLoggerFactory getAgreementLoggerFactory() {
		return (AgreementLoggerFactory)AgreementLoggerFactory.getInstance();
	}

	/**
	 * Add and log given sql exception
	 * 
	 * @param sqle
	 *            exception to log
	 * @param message
	 *            additional information for logging
	 */
	private void log(SQLException sqle, String message) {
		// The exception is added and logged at WARNING level only. Callers of close are not
		// interrupted.
		ExceptionUtils.getInstance()
				.addAndLog(sqle, message, -1, ExceptionUtils.WARNING, DataAccessException.class, getHeader(),
						AgreementContext.getAgreementContext());
	}
}
