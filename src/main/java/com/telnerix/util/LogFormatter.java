/*
 * Formats each record as lines prefixed with the level, the logger name and the seconds since this
 * formatter was created. For example, an INFO record from logger app logged 1500 ms after creation
 * gets the prefix "INFO (app, 1.500):". The message and any stack trace are split on
 * Util.LINE_SEP, and every line gets the same prefix.
 */
package com.telnerix.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public class LogFormatter extends Formatter {
	private final long T0;

	public LogFormatter() {
		T0 = System.currentTimeMillis();
	}

	@Override
	public String format(LogRecord record) {
		String s = "";
		double dT = (record.getMillis()-T0)/1000.;

		Level level = record.getLevel();

		String prefix = String.format("%s (%s, %1.3f):",
		level.getLocalizedName(),
		record.getLoggerName(),
		dT);

		s += getMessage(prefix, record);
		s += getThrown(prefix, record);

		return s;
	}

	private String getMessage(String prefix, LogRecord record) {
		// Uses the raw message, so parameter placeholders are not substituted; a null message adds
		// nothing.
		String msg = record.getMessage();

		if (msg==null) {
			return "";
		}

		return this.prefixLines(prefix, msg);
	}

	private String getThrown(String prefix, LogRecord record) {
		Throwable t = record.getThrown();

		if (t==null) {
			return "";
		}

		ByteArrayOutputStream bas = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(bas);

		t.printStackTrace(ps);

		return this.prefixLines(prefix, bas.toString());
	}

	private String prefixLines(String prefix, String multilineString) {
		String s = "";

		for (String str : multilineString.split(Util.LINE_SEP)) {
			s += prefix + str + Util.LINE_SEP;
		}

		return s;
	}
}
