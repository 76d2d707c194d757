package za.co.garvevan.agreement.util;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * This class helps to convert between Date objects and formated date Strings.
 */
class DateConverter {
	private static final byte DEFAULT_DATE_LENGTH = 10;
	
	private static final String INVALID_DATE = "Invalid date format: ";
		
	private static final byte START_FLAG = (byte)0xFF;
	private static final byte YEAR_FLAG = (byte)0x0;
	private static final byte MONTH_FLAG = (byte)0x1;
	private static final byte DAY_FLAG = (byte)0x2;
	private static final byte HOURS_FLAG = (byte)0x3;
	private static final byte MINUTES_FLAG = (byte)0x4;
	
	
	private static final String UTC_TIMEZONE = "UTC";	

	/**
	 * Captured at class load, so a later change to the JVM default zone is not seen here.
	 */
	private static TimeZone TIMEZONE = TimeZone.getDefault();

	/**
	 * Creates a Date object from String representation of XML Schema date and/or time.<br>
	 * Uses ISO8601 standards.<br>
	 * <b>Note:</b><br>
	 * <ul>
	 * <li>White space is discarded prior to attempting to parse.</li>
	 * <li>Fractional time is currently not supported</li>
	 * <li>Custom TimeZones are supported</li>
	 * </ul>
	 * @param	date				String representation of XML Schema date
	 * @return	The corresponding Date
	 * @throws	ParseException		If the string is not a valid date.
	 */
	public static Date toDate(
		String date)
	throws
		ParseException{
		if (date == null) {
			throw new ParseException(INVALID_DATE + "null", 0);
		}
		
		// Holds year, month and day, indexed by the flag constants. The month is zero-based.
		int[] values = new int[3];
		// 0xFF is -1 as a byte, so the first flags++ moves to YEAR_FLAG, which is 0.
		byte flags = START_FLAG;
		byte sign = 1;
		int value = 0;
		int count = 0;
		boolean delimiter = true;
		char[] chars = date.toCharArray();
		int i = 0;
		boolean timezone = false;
		int length = chars.length;
		
		
		//remove leading white space starting from the front
		for (; i < length; i++) {
			boolean isWhitespace = false;
			switch (chars[i]) {
				case ' ': isWhitespace = true;
				case '\r': isWhitespace = true;
				case '\n': isWhitespace = true;
				case '\t': isWhitespace = true;
			}
			if (isWhitespace) {
				continue;
			}
			break;
		}
		//remove trailing white space starting from the back
		for (; length - 1 > i; length--) {
			boolean isWhitespace = false;
			switch (chars[length - 1]) {
				case ' ': isWhitespace = true;
				case '\r': isWhitespace = true;
				case '\n': isWhitespace = true;
				case '\t': isWhitespace = true;
			}
			if (isWhitespace) {
				continue;
			}
			break;
		}
		for (; i < length; i++) {
			char ch = chars[i];
			switch (ch) {
				// A zone designator is accepted only while the day is being read. The loop then
				// stops with i on the designator.
				case 'Z':
				case '+':
					switch (flags) {
						case DAY_FLAG:
							timezone = true;
							break;
						default:
							throw new ParseException(INVALID_DATE + date, i);
					}
					break;
					
				case '-':
					delimiter = true;
					switch (flags) {
						case START_FLAG:
							sign = -1;
							break;
						
						case YEAR_FLAG:
							if (value == 0) {
								throw new ParseException(INVALID_DATE + date + "; Year must be greater than 0", i);
							}
							break;
							
						case MONTH_FLAG:
							// Stored zero-based for GregorianCalendar: "2024-03-15" stores month
							// 2.
							value--;
							break;
						
						case DAY_FLAG:
							delimiter = false;
							timezone = true;
							break;
						
						default:
							throw new ParseException(INVALID_DATE + date, i);
					}
					break;
						
				default:
					delimiter = false;
					if (flags == START_FLAG) {
						flags = YEAR_FLAG;
					}
					if (ch < '0' || ch > '9') {
						throw new ParseException(INVALID_DATE + date, i);
					}
					
					value *= 10;
					value += Character.digit(ch, 10);
			}
			// Each '-' stores the finished field and advances the index. After "yyyy-mm-" flags is
			// DAY_FLAG, and the day digits stay in value.
			if (delimiter) {
				if (flags != START_FLAG) {
					values[flags] = value;
				}
				flags++;
				value = 0;
			}
			if (timezone) {
				break;
			}
		}
		// The day slot is still 0 here; the real day is set from value below.
		Calendar cal = new GregorianCalendar(values[YEAR_FLAG], values[MONTH_FLAG], values[DAY_FLAG]);
		switch (flags) {
			case DAY_FLAG:
				cal.set(Calendar.DAY_OF_MONTH, value);
				if (timezone) {
					TimeZone tz = TimeZone.getTimeZone(UTC_TIMEZONE);
					// After this, i points at the first offset digit.
					char designator = chars[i++];
					
					//get the hours and minutes
					flags = HOURS_FLAG;
					int millis = 0;
					count = 0;
					value = 0;
					for (; i < length; i++) {
						char ch = chars[i];
						switch (ch) {
							case ':':
								if (count == 2 && flags == HOURS_FLAG) {
									// Hours to milliseconds: "05:30" gives 5*3600000 = 18000000
									// before the minutes are added.
									millis = value * 3600000;
									count = 0; value = 0;
									flags++;
									break;
								}
								throw new ParseException(INVALID_DATE + date + "; TimeZone offset must be in the format 'hh:mm'", i);
							
							case '0':
							case '1':
							case '2':
							case '3':
							case '4':
							case '5':
							case '6':
							case '7':
							case '8':
							case '9':
								// Without a colon, the third digit starts the minutes, so "0530"
								// reads as 05:30.
								if (count == 2) {
									millis = value * 3600000;
									count = 0; value = 0;
									flags++;
								}
								count++;
								value = value * 10 + Character.digit(ch, 10);
								break;
								
							default: throw new ParseException("Unparseable date: " + date, i);
						}
					}
					if (flags == MINUTES_FLAG) {
						if (count != 2) {
							throw new ParseException(INVALID_DATE + date + "; TimeZone offset must be in the format 'hh:mm'", i);
						}
						// Worked example: +05:30 gives 18000000 + 30*60000 = 19800000.
						millis += value*60000;
						if (designator == '-') {
							millis = 0 - millis;
						}
						tz.setRawOffset(millis);
					}
					else if (designator != 'Z') {
						// Only "Z" may appear without an hh:mm offset.
						throw new ParseException(INVALID_DATE + date + "; TimeZone offset must be in the format 'hh:mm'", i);
					}
					cal.setTimeZone(tz);
				}
				else {
					// Cloned so the calendar does not share the static zone object.
					cal.setTimeZone((TimeZone)TIMEZONE.clone());
				}
				return cal.getTime();
		
			// With fewer than two '-' delimiters there is no day, so input such as "2024-03" fails
			// here.
			default: throw new ParseException(INVALID_DATE + date, i);
		}
	}

	/**
	 * Creates a String representation of XML Schema date and/or time from a java.util.Date.<br>
	 * The TimeZone is obtained from java.util.TimeZone.getDefault().
	 * @param	date							The Date
	 * @param	allowTimeZoneSuppression		True if the TimeZone must be supressed if it is the TimeZone offset
	 * @return	String representation of XML Schema date and/or time
	 */
	public static String toDate(
		Date date,
		boolean allowTimeZoneSuppression) {
		
		StringBuffer buffer = null;
		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(date);
		// Output is always expressed in the zone captured at class load.
		cal.setTimeZone(TIMEZONE);
		
		
		int value = cal.get(Calendar.YEAR);
		if (value > 9999) {
			buffer = new StringBuffer(12);
		}
		else {
			buffer = new StringBuffer(DEFAULT_DATE_LENGTH);
			// Pads years below 1000 to four digits: year 45 becomes "0045".
			for (int tmp = 1000; value < tmp; tmp /= 10) {
				buffer.append('0');
			}
		}

		buffer.append(value);
		buffer.append('-');
		
		value = cal.get(Calendar.MONTH) + 1;
		if (value < 10) {
			buffer.append('0');
		}
		
		buffer.append(value);
		buffer.append('-');
		
		value = cal.get(Calendar.DAY_OF_MONTH);
		if (value < 10) {
			buffer.append('0');
		}
		
		buffer.append(value);
		
		value = cal.get(Calendar.ZONE_OFFSET);
		// "Z" is written only when both the raw offset and the daylight offset are zero.
		if (value == 0 && cal.get(Calendar.DST_OFFSET) == 0) {
			buffer.append('Z');
		}
		else {
			boolean useTimeZoneOffset = true;
			if (allowTimeZoneSuppression) {
				// With suppression, an offset equal to the default raw offset is omitted entirely.
				useTimeZoneOffset = value != TIMEZONE.getRawOffset();
			}
			if (useTimeZoneOffset) {
				//add the daylight saving offset to the zone offset
				value += cal.get(Calendar.DST_OFFSET);
				if (value > 0) {
					buffer.append('+');
				}
				else {
					value = 0 - value;
					buffer.append('-');
				}
				
				//get the hours and minutes
				int minutes = value / 60000;
				
				// Worked example: -7200000 ms becomes 120 minutes, written as "-02:00".
				value = minutes / 60;
				if (value < 10) {
					buffer.append('0');
				}
				buffer.append(value);
				
				buffer.append(':');
				
				value = minutes % 60;
				if (value < 10) {
					buffer.append('0');
				}
				buffer.append(value);
			}
		}
		
		return buffer.toString();		
	}
}
