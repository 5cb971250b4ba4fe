/*
 * How a device's data stream is reached: an RS232 COM port or a TCP network port. Stored by name,
 * which Config.getCommMode matches again when loading.
 */
package com.telnerix.util;

public enum StreamCommMode {
	RS232,
	TCP
}
