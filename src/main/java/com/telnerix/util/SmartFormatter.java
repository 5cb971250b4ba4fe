/*
 * Chooses a pattern by magnitude. For example, 0.005 prints as 5.00e-03, 0.5 as 0.500, 5 as 5.00
 * and 12.7 as 13.
 */
package com.telnerix.util;

public class SmartFormatter {
	public static String format(double x) {
		String fmt;
		double abs = Math.abs(x);
		if (abs<1e-300) {
			fmt = "%1.0f";
		}
		else if (abs<.01) {
			fmt = "%1.2e";
		}
		else if (abs<1.) {
			fmt = "%1.3f";
		}
		else if (abs<10.) {
			fmt = "%1.2f";
		}
		else {
			fmt = "%1.0f";
		}
		return String.format(fmt, x);
	}

	public static String format(double x, int decimals) {
		// The doubled percent survives as a literal, so decimals 3 builds %1.3f.
		String fmt = String.format("%%1.%1df", decimals);
		return String.format(fmt, x);
	}
}
