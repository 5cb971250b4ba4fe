/*
 * Maps each preamp gain to a byte code and a text label. The codes do not rise with the gain, and
 * AUTO carries -1.
 */
package com.telnerix.util;

public enum PreampGain {
	X128((byte)7, "128"),
	X64((byte)6, "64"),
	X32((byte)5, "32"),
	X16((byte)0, "16"),
	X8((byte)1, "8"),
	X4((byte)2, "4"),
	X2((byte)3, "2"),
	X1((byte)4, "1"),
	AUTO((byte)-1, "Auto"),
	;

	private final byte bGain;
	private final String label;

	private PreampGain(byte gain, String label) {
		this.bGain = gain;
		this.label = label;
	}

	public byte getGain() {
		return bGain;
	}
	
	@Override
	public String toString() {
		return label;
	}

	/**
	 * Returns the constant with the matching code, or AUTO for any unknown code.
	 */
	public static PreampGain getPreampGain(byte gain) {
		for (PreampGain g : PreampGain.values()) {
			if (g.bGain == gain) {
				return g;
			}
		}
		return AUTO;
	}
	
	/**
	 * Matches labels case-insensitively, so "auto" gives AUTO; unknown or null labels also give
	 * AUTO.
	 */
	public static PreampGain getPreampGain(String label) {
		for (PreampGain g : PreampGain.values()) {
			if (g.label.equalsIgnoreCase(label)) {
				return g;
			}
		}
		return AUTO;
	}
}
