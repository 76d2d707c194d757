package za.co.garvevan.agreement.util;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

class DateTimeConverter {

    private static final byte DEFAULT_DATE_LENGTH = 23;
    private static final String INVALID_DATE = "Invalid dateTime format: ";
    private static final byte START_FLAG = -1;
    private static final byte YEAR_FLAG = 0;
    private static final byte MONTH_FLAG = 1;
    private static final byte DAY_FLAG = 2;
    private static final byte HOURS_FLAG = 3;
    private static final byte MINUTES_FLAG = 4;
    private static final byte SECONDS_FLAG = 5;
    private static final byte MILLIS_FLAG = 6;
    private static final String UTC_TIMEZONE = "UTC";
    private static TimeZone TIMEZONE = TimeZone.getDefault();
    private static final TimeZone UTC_TIMEZONE_INSTANCE = TimeZone.getTimeZone(UTC_TIMEZONE);
    public static Date toDateTime(String dateTime) throws ParseException{

        //Test for null
        if(dateTime == null){
            throw new ParseException(INVALID_DATE + "null", 0);
        }

        //Get all the digits out of the string
        int[] values = new int[7];
        byte flags = START_FLAG;
        byte sign = 1;
        int value = 0;
        int count = 0;
        boolean delimiter = true;

        //Remove white space from begining and end
        boolean timezone = false;
        char[] chars = dateTime.toCharArray();
        int i = 0;
        for(int length = chars.length; i < length; ++i){
            boolean isWhitespace = false;

            switch(chars[i]){
                case '\u0020': isWhitespace = true; break;
                case '\u0009': isWhitespace = true; break;
                case '\n': isWhitespace = true; break;
                case '\r': isWhitespace = true; break;
            }

            if(!isWhitespace){
                break;
            }
        }
        int length = chars.length;
        for(; length-1 > i; --length){
            boolean isWhitespace = false;

            switch(chars[length-1]){
                case '\u0020': isWhitespace = true; break;
                case '\u0009': isWhitespace = true; break;
                case '\n': isWhitespace = true; break;
                case '\r': isWhitespace = true; break;
            }

            if(!isWhitespace){
                break;
            }
        }

        for(; i < length; ++i){
            char ch = chars[i];

            switch(ch){
            case 'Z':
            case '+':
                //Only allow a timezone after milliseconds or seconds have been entered
                switch(flags){
                case MILLIS_FLAG:
                case SECONDS_FLAG:   timezone = true; break;
                default:
                    throw new ParseException(INVALID_DATE + dateTime, i);
                }
                break;
            case 'T': delimiter = true;
                    switch(flags){
                    case DAY_FLAG:
                        break;
                    default: throw new ParseException(INVALID_DATE + dateTime, i);
                    }
                    break;
            case '-': delimiter = true;
                switch(flags){
                case START_FLAG:
                    sign = -1;
                    break;
                case MONTH_FLAG:
                    value -= 1;
                    break;
                case YEAR_FLAG:
                    if(value == 0)
                        throw new ParseException(INVALID_DATE + dateTime + "; Year must be greater than 0", i);
                    break;
                case SECONDS_FLAG:
                case MILLIS_FLAG:
                    timezone = true;
                    delimiter = false;
                    break;
                default:
                    throw new ParseException(INVALID_DATE + dateTime, i);
                }
                break;
            case '.': delimiter = true;
                switch(flags){
                case SECONDS_FLAG:   break;
                default:
                    throw new ParseException(INVALID_DATE + dateTime, i);
                }
                break;
            case ':':  delimiter = true;
                switch(flags){
                case HOURS_FLAG:
                case MINUTES_FLAG:
                    break;
                default:
                    throw new ParseException(INVALID_DATE + dateTime, i);
                }
                break;
            default:
                delimiter = false;
                if(flags == START_FLAG){
                    flags = YEAR_FLAG;
                }

                if(ch >= '0' && ch <= '9'){
                    //Digits beyond the third millisecond digit are ignored
                    if(++count > 3 && flags == MILLIS_FLAG){
                        break;
                    }
                    value = value * 10 + Character.digit(ch, 10);
                }
                else{
                    throw new ParseException(INVALID_DATE + dateTime, i);
                }
                break;
            }

            if(delimiter){
                if(flags != START_FLAG){
                    values[flags] = value;
                }

                count = 0;
                value = 0;
                ++flags;
            }

            //Break if timezone should be parsed
            if(timezone){
                break;
            }
        }

        //Construct the calendar from the parsed fields; the timezone is set afterwards.
        Calendar cal = new GregorianCalendar(values[YEAR_FLAG], values[MONTH_FLAG], values[DAY_FLAG],
            values[HOURS_FLAG], values[MINUTES_FLAG], values[SECONDS_FLAG]);

        switch(flags){
        case SECONDS_FLAG:
            cal.set(Calendar.SECOND, value);
            break;
        case MILLIS_FLAG:
            //Scale fractions with fewer than three digits up to milliseconds
            for(int n = count; n < 3; ++n){
                value *= 10;
            }
            cal.set(Calendar.MILLISECOND, value);
            break;
        default:
            throw new ParseException(INVALID_DATE + dateTime, i);
        }

        if(timezone){
            TimeZone tz = null;
            int millis;
            char designator = chars[i++];
            if(designator == 'Z'){
                tz = UTC_TIMEZONE_INSTANCE;
            }
            else{
                tz = TimeZone.getTimeZone(UTC_TIMEZONE);

                flags = HOURS_FLAG;
                millis = 0;
                value = 0;
                count = 0;

                for(; i < length; ++i){
                    char ch = chars[i];

                    switch(ch){
                    case ':':
                        if(count == 2 && flags == HOURS_FLAG){
                            millis = value * 60 * 60000;
                            value = 0;
                            ++flags;
                            count = 0;
                            break;
                        }

                        String message = INVALID_DATE + dateTime
                            + "; TimeZone offset must be in the format 'hh:mm'";
                        throw new ParseException(message, i);
                    default:
                        if(ch >= '0' && ch <= '9'){
                            if(count == 2){
                                millis = value * 60 * 60000;
                                ++flags;
                                count = 0;
                                value = 0;
                            }
                            ++count;
                            value = value * 10 + Character.digit(ch, 10);
                        }
                        else{
                            throw new ParseException("Unparseable date: " + dateTime, i);
                        }
                    }
                }

                if(flags == MINUTES_FLAG){
                    if(count != 2){
                        String message = INVALID_DATE + dateTime
                            + "; TimeZone offset must be in the format 'hh:mm'";
                        throw new ParseException(message, i);
                    }

                    millis += value * 60000;

                    if(designator == '-'){
                        millis = 0 - millis;
                    }

                    tz.setRawOffset(millis);
                }
                else{
                    if(designator != 'Z'){
                        String message = INVALID_DATE + dateTime
                            + "; TimeZone offset must be in the format 'hh:mm'";
                        throw new ParseException(message, i);
                    }
                }
            }
            cal.setTimeZone(tz);
        }
        else{
            cal.setTimeZone((TimeZone)TIMEZONE.clone());
        }

        return cal.getTime();
    }

    public static String toDateTime(Date date, boolean allowTimeZoneSuppression){
        StringBuffer buffer = null;

        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(date);
        cal.setTimeZone(TIMEZONE);

        int value = cal.get(Calendar.YEAR);
        if(value > 9999){
            buffer = new StringBuffer(DEFAULT_DATE_LENGTH + 2);
        }
        else{
            buffer = new StringBuffer(DEFAULT_DATE_LENGTH);

            for(int tmp = 1000; value < tmp; tmp /= 10){
                buffer.append('0');
            }
        }

        buffer.append(value).append('-');

        //The month field for Calendars start with 0
        value = 1 + cal.get(Calendar.MONTH);
        if(value < 10){
            buffer.append('0');
        }
        buffer.append(value).append('-');

        value = cal.get(Calendar.DATE);
        if(value < 10){
            buffer.append('0');
        }
        buffer.append(value).append('T');

        value = cal.get(Calendar.HOUR_OF_DAY);
        if(value < 10){
            buffer.append('0');
        }
        buffer.append(value).append(':');

        value = cal.get(Calendar.MINUTE);
        if(value < 10){
            buffer.append('0');
        }
        buffer.append(value).append(':');

        value = cal.get(Calendar.SECOND);
        if(value < 10){
            buffer.append('0');
        }
        buffer.append(value).append('.');

        value = cal.get(Calendar.MILLISECOND);
        for(int tmp = 100; value < tmp; tmp /= 10){
            buffer.append(0);
        }
        if(value > 0){
            //Format doesn't store a millisecond field if the value is 0
            buffer.append(value);
        }

        value = cal.get(Calendar.ZONE_OFFSET);
        if(value == 0 && cal.get(Calendar.DST_OFFSET) == 0){
            buffer.append('Z');
        }
        else{
            boolean useTimeZoneOffset = true;

            //If timezone suppression is allowed, test to see if the timezone offsets are equal
            if(allowTimeZoneSuppression){
                useTimeZoneOffset = (value != TIMEZONE.getRawOffset());
            }

            if(useTimeZoneOffset){
                value += cal.get(Calendar.DST_OFFSET);

                if(value > 0) buffer.append('+');
                else{
                    value = 0 - value;
                    buffer.append('-');
                }

                int minutes = value / 60000;
                value = minutes / 60;

                if(value < 10) buffer.append('0');
                buffer.append(value).append(':');

                value = minutes % 60;

                if(value < 10) buffer.append('0');
                buffer.append(value);
            }
        }

        return buffer.toString();
    }
}
