package com.galvitor.talent.base.util.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date and time in the device's time zone. Months are 1-based.
 */
public class DateTime {

    private static final String DATE_PATTERN = "yyyyMMdd";
    private static final String DATE_TIME_PATTERN = "yyyyMMddHHmmss";

    private final Calendar calendar = Calendar.getInstance();

    public DateTime(long timeMillis) {
        calendar.setTimeInMillis(timeMillis);
    }

    /**
     * Parses text as yyyyMMdd, or as yyyyMMddHHmmss when withTime. Text that doesn't parse gives
     * the current time.
     */
    public DateTime(String text, boolean withTime) {
        SimpleDateFormat format = new SimpleDateFormat(withTime ? DATE_TIME_PATTERN : DATE_PATTERN, Locale.US);
        format.setLenient(false);
        try {
            calendar.setTime(format.parse(text.trim()));
        } catch (ParseException e) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
    }

    public static DateTime now() {
        return new DateTime(System.currentTimeMillis());
    }

    public long getTime() {
        return calendar.getTimeInMillis();
    }

    public String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public void setYear(int year) {
        calendar.set(Calendar.YEAR, year);
    }

    public void setMonth(int month) {
        calendar.set(Calendar.MONTH, month - 1);
    }

    public void setDay(int day) {
        calendar.set(Calendar.DAY_OF_MONTH, day);
    }
}
