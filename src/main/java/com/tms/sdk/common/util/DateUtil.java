package com.tms.sdk.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the API and the log tables write them: days as yyyyMMdd, times as HHmmss and full
 * stamps as yyyyMMddHHmmss.
 */
public class DateUtil {

	private static String format(String pattern, Date date) {
		return new SimpleDateFormat(pattern, Locale.US).format(date);
	}

	private static Date parseDay(String day) throws ParseException {
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
		f.setLenient(false);
		return f.parse(day);
	}

	public static String getNowDate() {
		return format("yyyyMMddHHmmss", new Date());
	}

	public static String getNowDateMo() {
		return format("yyyyMMdd", new Date());
	}

	public static String getNowTime() {
		return format("HHmmss", new Date());
	}

	public static String getNotificationWhenTime() {
		return format("a h:mm", new Date());
	}

	public static String getMillisecondsToDate(long millis) {
		return format("yyyy-MM-dd HH:mm:ss", new Date(millis));
	}

	/**
	 * True when day {@code after} falls on a later day than {@code before}.
	 */
	public static boolean isDateAfter(String before, String after) throws ParseException {
		return parseDay(after).after(parseDay(before));
	}

	/**
	 * Whole days from {@code from} to {@code to}; negative when {@code to} is earlier, 0 when
	 * either does not parse.
	 */
	public static long diffOfDate(String from, String to) {
		try {
			return Math.round((parseDay(to).getTime() - parseDay(from).getTime()) / 86400000.0);
		} catch (ParseException e) {
			return 0;
		}
	}

	/**
	 * The day after; a day that does not parse comes back unchanged.
	 */
	public static String getTomorrowDate(String day) {
		try {
			Calendar c = Calendar.getInstance();
			c.setTime(parseDay(day));
			c.add(Calendar.DATE, 1);
			return format("yyyyMMdd", c.getTime());
		} catch (ParseException e) {
			return day;
		}
	}

	/**
	 * Milliseconds from time {@code from} to time {@code to} (both HHmmss) on the given day.
	 */
	public static long diffOfTime(String from, String to, String day) {
		try {
			SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
			return f.parse(day + to).getTime() - f.parse(day + from).getTime();
		} catch (ParseException e) {
			return 0;
		}
	}
}
