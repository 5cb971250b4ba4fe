/*
 * Reads and writes the file-naming settings for the "Arm" naming scheme, with a prefix, suffix and
 * extension for each of twelve file types. The private constructor leaves loadArmConfig as the
 * only way to get an instance. It fills all 36 public fields from the component configuration,
 * falling back to built-in defaults for missing keys. Callers may edit the fields directly and
 * hand the object to saveArmConfig, which copies every field into the user configuration under the
 * same keys.
 */
package com.telnerix.util.NamingSchemesConfig;

import com.telnerix.util.NMConfig;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.PropertiesConfiguration;

/**
 * Property Bean for access to properties of naming scheme "Arm". Each file type has its own
 * prefix, suffix and extension.
 */

public class ArmConfig
{
	/**
	 * Each key follows the pattern "namingscheme.arm.<type>.<part>", where part is prefix, suffix
	 * or extension. Load and save share these constants, so a value saved under a key is read back
	 * from that same key.
	 */
	private static final String CHANNEL_A_PREFIX_KEY = "namingscheme.arm.channelA.prefix";

	private static final String CHANNEL_A_SUFFIX_KEY = "namingscheme.arm.channelA.suffix";

	private static final String CHANNEL_A_EXT_KEY = "namingscheme.arm.channelA.extension";

	private static final String CHANNEL_B_PREFIX_KEY = "namingscheme.arm.channelB.prefix";

	private static final String CHANNEL_B_SUFFIX_KEY = "namingscheme.arm.channelB.suffix";

	private static final String CHANNEL_B_EXT_KEY = "namingscheme.arm.channelB.extension";

	private static final String CHANNEL_C_PREFIX_KEY = "namingscheme.arm.channelC.prefix";

	private static final String CHANNEL_C_SUFFIX_KEY = "namingscheme.arm.channelC.suffix";

	private static final String CHANNEL_C_EXT_KEY = "namingscheme.arm.channelC.extension";

	private static final String CHANNEL_D_PREFIX_KEY = "namingscheme.arm.channelD.prefix";

	private static final String CHANNEL_D_SUFFIX_KEY = "namingscheme.arm.channelD.suffix";

	private static final String CHANNEL_D_EXT_KEY = "namingscheme.arm.channelD.extension";

	private static final String ANNOTATION_PREFIX_KEY = "namingscheme.arm.annotation.prefix";

	private static final String ANNOTATION_SUFFIX_KEY = "namingscheme.arm.annotation.suffix";

	private static final String ANNOTATION_EXT_KEY = "namingscheme.arm.annotation.extension";

	private static final String HOUSEKEEPING_PREFIX_KEY = "namingscheme.arm.housekeeping.prefix";

	private static final String HOUSEKEEPING_SUFFIX_KEY = "namingscheme.arm.housekeeping.suffix";

	private static final String HOUSEKEEPING_EXT_KEY = "namingscheme.arm.housekeeping.extension";

	private static final String INS_PREFIX_KEY = "namingscheme.arm.ins.prefix";

	private static final String INS_SUFFIX_KEY = "namingscheme.arm.ins.suffix";

	private static final String INS_EXT_KEY = "namingscheme.arm.ins.extension";

	private static final String TX_PREFIX_KEY = "namingscheme.arm.tx.prefix";

	private static final String TX_SUFFIX_KEY = "namingscheme.arm.tx.suffix";

	private static final String TX_EXT_KEY = "namingscheme.arm.tx.extension";

	private static final String TY_PREFIX_KEY = "namingscheme.arm.ty.prefix";

	private static final String TY_SUFFIX_KEY = "namingscheme.arm.ty.suffix";

	private static final String TY_EXT_KEY = "namingscheme.arm.ty.extension";

	private static final String RX_PREFIX_KEY = "namingscheme.arm.rx.prefix";

	private static final String RX_SUFFIX_KEY = "namingscheme.arm.rx.suffix";

	private static final String RX_EXT_KEY = "namingscheme.arm.rx.extension";

	private static final String RY_PREFIX_KEY = "namingscheme.arm.ry.prefix";

	private static final String RY_SUFFIX_KEY = "namingscheme.arm.ry.suffix";

	private static final String RY_EXT_KEY = "namingscheme.arm.ry.extension";

	private static final String SPEED_PREFIX_KEY = "namingscheme.arm.speed.prefix";

	private static final String SPEED_SUFFIX_KEY = "namingscheme.arm.speed.suffix";

	private static final String SPEED_EXT_KEY = "namingscheme.arm.speed.extension";

	/**
	 * The "" initializers never reach a caller. Instances come only from loadArmConfig, which
	 * assigns every one of these 36 fields. The field order here (suffix, prefix, extension) has
	 * no effect on loading or saving.
	 */
	public String channelASuffix = "";

	public String channelAPrefix = "";

	public String channelAExtension = "";

	public String channelBSuffix = "";

	public String channelBPrefix = "";

	public String channelBExtension = "";

	public String channelCSuffix = "";

	public String channelCPrefix = "";

	public String channelCExtension = "";

	public String channelDSuffix = "";

	public String channelDPrefix = "";

	public String channelDExtension = "";

	public String annotationSuffix = "";

	public String annotationPrefix = "";

	public String annotationExtension = "";

	public String housekeepingSuffix = "";

	public String housekeepingPrefix = "";

	public String housekeepingExtension = "";

	public String insSuffix = "";

	public String insPrefix = "";

	public String insExtension = "";

	public String txSuffix = "";

	public String txPrefix = "";

	public String txExtension = "";

	public String tySuffix = "";

	public String tyPrefix = "";

	public String tyExtension = "";

	public String rxSuffix = "";

	public String rxPrefix = "";

	public String rxExtension = "";

	public String rySuffix = "";

	public String ryPrefix = "";

	public String ryExtension = "";

	public String speedSuffix = "";

	public String speedPrefix = "";

	public String speedExtension = "";

	/**
	 * Private so that no instance exists without the values filled in by loadArmConfig.
	 */
	private ArmConfig()
	{

	}

	/**
	 * Loads the actual Arm configuration
	 */
	public static ArmConfig loadArmConfig()
	{
		ArmConfig config;

		// Every value is read from the component configuration, but saveArmConfig writes to the
		// user configuration. A saved value shows up in a later load only if the component
		// configuration exposes what the user configuration holds.
		Configuration compConfig = NMConfig.getInstance().getCompConfig();

		config = new ArmConfig();

		// Configuration.getString(key, default) returns the default when the key is absent. With
		// nothing configured, channel A therefore gets prefix "", suffix "_A" and extension "igm".
		config.channelASuffix = compConfig.getString(CHANNEL_A_SUFFIX_KEY, "_A");
		// Every prefix defaults to "", so unconfigured names get nothing in front.
		config.channelAPrefix = compConfig.getString(CHANNEL_A_PREFIX_KEY, "");
		config.channelAExtension = compConfig.getString(CHANNEL_A_EXT_KEY, "igm");

		config.channelBSuffix = compConfig.getString(CHANNEL_B_SUFFIX_KEY, "_B");
		config.channelBPrefix = compConfig.getString(CHANNEL_B_PREFIX_KEY, "");
		// Channels A to D all share the "igm" extension by default, so only their suffixes (_A,
		// _B, _C, _D) tell their files apart.
		config.channelBExtension = compConfig.getString(CHANNEL_B_EXT_KEY, "igm");

		config.channelCSuffix = compConfig.getString(CHANNEL_C_SUFFIX_KEY, "_C");
		config.channelCPrefix = compConfig.getString(CHANNEL_C_PREFIX_KEY, "");
		config.channelCExtension = compConfig.getString(CHANNEL_C_EXT_KEY, "igm");

		config.channelDSuffix = compConfig.getString(CHANNEL_D_SUFFIX_KEY, "_D");
		config.channelDPrefix = compConfig.getString(CHANNEL_D_PREFIX_KEY, "");
		config.channelDExtension = compConfig.getString(CHANNEL_D_EXT_KEY, "igm");

		// The annotation and ins types both default to "xls", and housekeeping to "csv". Their
		// suffixes _ANN, _INS and _HKPG keep them distinct.
		config.annotationSuffix = compConfig.getString(ANNOTATION_SUFFIX_KEY, "_ANN");
		config.annotationPrefix = compConfig.getString(ANNOTATION_PREFIX_KEY, "");
		config.annotationExtension = compConfig.getString(ANNOTATION_EXT_KEY, "xls");

		config.housekeepingSuffix = compConfig.getString(HOUSEKEEPING_SUFFIX_KEY, "_HKPG");
		config.housekeepingPrefix = compConfig.getString(HOUSEKEEPING_PREFIX_KEY, "");
		config.housekeepingExtension = compConfig.getString(HOUSEKEEPING_EXT_KEY, "csv");

		config.insSuffix = compConfig.getString(INS_SUFFIX_KEY, "_INS");
		config.insPrefix = compConfig.getString(INS_PREFIX_KEY, "");
		config.insExtension = compConfig.getString(INS_EXT_KEY, "xls");

		config.txSuffix = compConfig.getString(TX_SUFFIX_KEY, "_TX");
		config.txPrefix = compConfig.getString(TX_PREFIX_KEY, "");
		// The tx, ty, rx, ry and speed types all default to "da", so by default their suffixes
		// alone keep their names distinct.
		config.txExtension = compConfig.getString(TX_EXT_KEY, "da");

		config.tySuffix = compConfig.getString(TY_SUFFIX_KEY, "_TY");
		config.tyPrefix = compConfig.getString(TY_PREFIX_KEY, "");
		config.tyExtension = compConfig.getString(TY_EXT_KEY, "da");

		config.rxSuffix = compConfig.getString(RX_SUFFIX_KEY, "_RX");
		config.rxPrefix = compConfig.getString(RX_PREFIX_KEY, "");
		config.rxExtension = compConfig.getString(RX_EXT_KEY, "da");

		config.rySuffix = compConfig.getString(RY_SUFFIX_KEY, "_RY");
		config.ryPrefix = compConfig.getString(RY_PREFIX_KEY, "");
		config.ryExtension = compConfig.getString(RY_EXT_KEY, "da");

		config.speedSuffix = compConfig.getString(SPEED_SUFFIX_KEY, "_SPD");
		config.speedPrefix = compConfig.getString(SPEED_PREFIX_KEY, "");
		config.speedExtension = compConfig.getString(SPEED_EXT_KEY, "da");

		// Each call builds a new object from the configuration's current values. Changes made to
		// an object returned earlier are not visible here until they pass through saveArmConfig.
		return config;
	}

	/**
	 * Saves the actual Arm configuration
	 */
	public static void saveArmConfig(ArmConfig config)
	{
		// The user configuration is a PropertiesConfiguration, which gives access to its layout,
		// so comments can be attached to keys.
		PropertiesConfiguration userConfig = NMConfig.getInstance().getUserConfig();

		// The comment goes on the channel A prefix key, which is the first key this method sets.
		// That places the heading over the whole group of Arm settings. The leading space and line
		// break give the comment an extra line before the heading text.
		userConfig.getLayout().setComment(CHANNEL_A_PREFIX_KEY, " \r\nNaming scheme \"ArmConfig\" config");

		// setProperty replaces any value already stored under the key, so saving the same object
		// twice leaves one value per key. Every field is written, including ones still at their
		// load-time defaults. After saving, the user configuration holds all 36 keys whether or
		// not they were set before.
		userConfig.setProperty(CHANNEL_A_PREFIX_KEY, config.channelAPrefix);
		userConfig.setProperty(CHANNEL_A_SUFFIX_KEY, config.channelASuffix);
		userConfig.setProperty(CHANNEL_A_EXT_KEY, config.channelAExtension);

		userConfig.setProperty(CHANNEL_B_PREFIX_KEY, config.channelBPrefix);
		userConfig.setProperty(CHANNEL_B_SUFFIX_KEY, config.channelBSuffix);
		userConfig.setProperty(CHANNEL_B_EXT_KEY, config.channelBExtension);

		userConfig.setProperty(CHANNEL_C_PREFIX_KEY, config.channelCPrefix);
		userConfig.setProperty(CHANNEL_C_SUFFIX_KEY, config.channelCSuffix);
		userConfig.setProperty(CHANNEL_C_EXT_KEY, config.channelCExtension);

		userConfig.setProperty(CHANNEL_D_PREFIX_KEY, config.channelDPrefix);
		userConfig.setProperty(CHANNEL_D_SUFFIX_KEY, config.channelDSuffix);
		userConfig.setProperty(CHANNEL_D_EXT_KEY, config.channelDExtension);

		userConfig.setProperty(ANNOTATION_PREFIX_KEY, config.annotationPrefix);
		userConfig.setProperty(ANNOTATION_SUFFIX_KEY, config.annotationSuffix);
		userConfig.setProperty(ANNOTATION_EXT_KEY, config.annotationExtension);

		userConfig.setProperty(HOUSEKEEPING_PREFIX_KEY, config.housekeepingPrefix);
		userConfig.setProperty(HOUSEKEEPING_SUFFIX_KEY, config.housekeepingSuffix);
		userConfig.setProperty(HOUSEKEEPING_EXT_KEY, config.housekeepingExtension);

		userConfig.setProperty(INS_PREFIX_KEY, config.insPrefix);
		userConfig.setProperty(INS_SUFFIX_KEY, config.insSuffix);
		userConfig.setProperty(INS_EXT_KEY, config.insExtension);

		// The five "da" types follow the same prefix, suffix, extension pattern as the groups
		// above. Adding a new file type needs a key triple, a field triple, and lines in both load
		// and save, or the value will not round-trip.
		userConfig.setProperty(TX_PREFIX_KEY, config.txPrefix);
		userConfig.setProperty(TX_SUFFIX_KEY, config.txSuffix);
		userConfig.setProperty(TX_EXT_KEY, config.txExtension);

		userConfig.setProperty(TY_PREFIX_KEY, config.tyPrefix);
		userConfig.setProperty(TY_SUFFIX_KEY, config.tySuffix);
		userConfig.setProperty(TY_EXT_KEY, config.tyExtension);

		userConfig.setProperty(RX_PREFIX_KEY, config.rxPrefix);
		userConfig.setProperty(RX_SUFFIX_KEY, config.rxSuffix);
		userConfig.setProperty(RX_EXT_KEY, config.rxExtension);

		userConfig.setProperty(RY_PREFIX_KEY, config.ryPrefix);
		userConfig.setProperty(RY_SUFFIX_KEY, config.rySuffix);
		userConfig.setProperty(RY_EXT_KEY, config.ryExtension);

		userConfig.setProperty(SPEED_PREFIX_KEY, config.speedPrefix);
		userConfig.setProperty(SPEED_SUFFIX_KEY, config.speedSuffix);
		// The method ends after changing the in-memory user configuration and itself writes no
		// file. Storing these values on disk depends on whoever owns that configuration saving it.
		userConfig.setProperty(SPEED_EXT_KEY, config.speedExtension);
	}
}
