/*
 * Prints a Throwable's full stack trace, causes included, into a StringWriter and returns it as
 * one string.
 */
package com.raldador.lib.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 异常堆栈转字符串
 */
public class StackTraceUtil {

	public static String getStackTrace(Throwable t) {
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		return sw.toString();
	}
}
