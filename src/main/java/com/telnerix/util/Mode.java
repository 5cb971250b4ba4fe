/*
 * Each mode pairs a display name, which toString returns, with a separate value string from
 * getValue.
 */
package com.telnerix.util;

public enum Mode   {
	NONE("None","off"),
	PICASSO_FRAME_GRABBER("Frame grabber","picasso"),
	ANNETH("Ethernet","udp");
	
	private final String displayName;
	private final String value;
	
	private Mode(String displayName,String value){
		this.displayName=displayName;
		this.value=value;
	}
	
	@Override
	public String toString(){
		return displayName;
	}

	public String getValue() {
		return value;
	}
}
