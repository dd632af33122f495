/*
 * Converts between Date values and text in the pattern yyyy-MM-dd HH:mm:ss or HH:mm for a
 * caller-chosen time zone, and validates time zone ids, date strings and deadlines for REST
 * requests. Every method builds its own formatter, so no SimpleDateFormat instance is shared
 * between calls or threads. Failures in validateDate, stringToRealTime and
 * validateAgainstCurrentTime become ResponseStatusException with HTTP 400; stringToRealDateTime
 * and formatDateInDesiredFormat pass ParseException through, and validateTimeZone just returns
 * false.
 */
package com.zaldetra.bladelogic.rest.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.joda.time.IllegalFieldValueException;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public class DateUtils {

    public static final String ACCEPTED_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String realTimeToString(Date dateTime, TimeZone timeZone) {
        // Only hour and minute are kept, as they read in the given zone; seconds and the calendar
        // date are dropped.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        timeFormat.setTimeZone(timeZone);
        return timeFormat.format(dateTime);
    }

    public static String realDateTimeToString(Date dateTime, TimeZone timeZone) {
        SimpleDateFormat timeFormat = new SimpleDateFormat(ACCEPTED_DATE_TIME_FORMAT);
        timeFormat.setTimeZone(timeZone);
        return timeFormat.format(dateTime);
    }

    public static Date stringToRealDateTime(String dateTime, TimeZone timeZone) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(ACCEPTED_DATE_TIME_FORMAT);
        sdf.setTimeZone(timeZone);
        return sdf.parse(dateTime);
    }

    /**
     * Parses HH:mm in the given zone into a Date carrying just that time of day; a parse failure
     * becomes a 400 with the original ParseException as its cause.
     */
    public static Date stringToRealTime(String time, TimeZone timeZone) {
        Date parsedTime = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            sdf.setTimeZone(timeZone);
            parsedTime = sdf.parse(time);
        } catch (ParseException e) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Invalid Time: [" + time + "], Expected format is : YYYY-MM-DD HH:MM:SS", e);
        }
        return parsedTime;
    }

    /**
     * TimeZone.getTimeZone falls back to GMT for an id it does not recognise, so a GMT result from
     * anything but the literal "GMT" marks the id as unknown: "Asia/Tokyo" gives true,
     * "Nowhere/City" gives false, and "GMT" gives true.
     */
    public static boolean validateTimeZone(String timeZoneId) {
        TimeZone timeZone = TimeZone.getTimeZone(timeZoneId);
        if(!timeZoneId.equals("GMT") && timeZone.getID().equals("GMT")) {
            return false;
        }

        return true;
    }

    public static void validateDate(String dateTime) {
        validateDate(dateTime, ACCEPTED_DATE_TIME_FORMAT);
    }

    public static void validateDate(String dateTime, String dateTimeFormat) {
        // Joda parsing rejects out-of-range fields, such as a month of 13, instead of rolling them
        // over; only the check matters, so the parsed value is discarded.
        try {
            DateTimeFormatter joda = DateTimeFormat.forPattern(dateTimeFormat);
            joda.parseLocalDateTime(dateTime);
        } catch (IllegalFieldValueException ifv) {
            String msg = "Invalid Time: [" + dateTime + "], Out of range - " + ifv.getMessage();
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, msg);
        } catch (IllegalArgumentException ia) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, ia.getMessage());
        }
    }

    /**
     * Parses the text with the pattern and formats it back with that same pattern in the JVM
     * default zone; since SimpleDateFormat is lenient by default this normalises the input, so
     * with HH:mm "7:5" becomes "07:05" and "25:00" rolls over to "01:00".
     */
    public static String formatDateInDesiredFormat(String dateToFormat, String format) throws ParseException{
        DateFormat sdf = new SimpleDateFormat(format);
        Date formatedDate = new SimpleDateFormat(format).parse(dateToFormat);
        String desiredFormatDate = sdf.format(formatedDate);
        return desiredFormatDate;
    }

    /**
     * Formats in the JVM default time zone; the body itself never throws the declared
     * ParseException.
     */
    public static String formatDateInDesiredFormat(Date dateToFormat, String format) throws ParseException{
        DateFormat sdf = new SimpleDateFormat(format);
        String desiredFormatDate = sdf.format(dateToFormat);
        return desiredFormatDate;
    }

    /**
     * Now is formatted and parsed back in the given zone, which truncates it to whole seconds, so
     * the date is rejected with 400 only when it lies before the start of the current second; the
     * error text always names endDateTime and scheduleTillCompletion.
     */
    public static void validateAgainstCurrentTime(Date oneTimeDate, TimeZone timeZone) throws ParseException {
        SimpleDateFormat currentDateFormat = new SimpleDateFormat(ACCEPTED_DATE_TIME_FORMAT);
        currentDateFormat.setTimeZone(timeZone);

        String currentDateTime = currentDateFormat.format(new Date());
        if(oneTimeDate.before(currentDateFormat.parse(currentDateTime)))
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "endDateTime for "+"scheduleTillCompletion"+" is expired.Current date is - "+currentDateTime);

    }

}
