/*
 * Returns a new Date offset by the given minutes. Negative minutes go back, and Calendar carries
 * the change into hours and days.
 */
package com.raldador.lib.util;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

	public static Date getMinuteAfter(Date date, int minutes) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.MINUTE, minutes);
		return calendar.getTime();
	}
}
