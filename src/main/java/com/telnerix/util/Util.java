/*
 * Small constants shared by the logging classes.
 */
package com.telnerix.util;

public class Util {
	/** The platform's line separator, used to split and join multi-line log messages. */
	public static final String LINE_SEP = System.getProperty("line.separator");
}
