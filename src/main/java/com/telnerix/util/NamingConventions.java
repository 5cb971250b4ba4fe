/*
 * Lists naming conventions, each with a config name from getConfigName and a display name that
 * toString also returns.
 */
package com.telnerix.util;

public enum NamingConventions {
	AUTOINCREMENT("AUTOINCREMENT", "Auto Increment"),
	AUTOBYTIME("AUTOBYTIME", "Auto By Time"),
	ARM("ARM", "Arm"),
	EIGHT3("EIGHT3", "Eight 3"),
	MANUAL("MANUAL", "Manual"),
	;

	private final String displayName;
	private final String configName;

	/**
	 * The config name comes first here, matching the order of strings in each constant above.
	 */
	private NamingConventions(String configName, String displayName) {
		this.displayName = displayName;
		this.configName = configName;
	}
	public String getConfigName() {
		return configName;
	}
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public String toString() {
		return displayName;
	}
}
