/*
 * Which interferometer sweeps are acquired: both, or only the forward or the reverse one.
 * FtsConfig stores a constant by name() and restores it with valueOf.
 */
package com.telnerix.util;

public enum AcquisitionDirection {
	Both,
	Forward,
	Reverse
}
