/*
 * Lists the instrument models with readable descriptions. FtsConfig stores a constant by name()
 * and restores it with valueOf, so renaming a constant breaks saved values.
 */
package com.telnerix.util;

public enum InstrumentType {
	ACS("Airborne Chemical Sensor"),
	ASSIST("Atmospheric Sounder"),
	ASSISTII("Atmospheric Sounder Version II"),
	MR200("MR200"),
	NASTI("NASTI"),
	Other("");

	private final String description;

	private InstrumentType(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
