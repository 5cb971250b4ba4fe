/*
 * Holds the filename prefix, suffix and extension settings for the "Auto By Time" naming scheme.
 * There is one triple for each of twelve data kinds: channels A to D, annotation, housekeeping,
 * ins, tx, ty, rx, ry and speed. loadAutoByTimeConfig builds a new instance from the composite
 * configuration that NMConfig returns, filling in a default extension for each kind.
 * saveAutoByTimeConfig copies every field of a given instance into NMConfig's user configuration.
 * The private key constants are what tie the two methods together, so changing a key string
 * changes both where a value is read and where it is written.
 */
package com.telnerix.util.NamingSchemesConfig;

import com.telnerix.util.NMConfig;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.PropertiesConfiguration;

public class AutoByTimeConfig {

	/**
	 * Keys follow the pattern namingscheme.autobytime.<kind>.<prefix|suffix|extension>, with
	 * exactly three keys for each of the twelve kinds, 36 in all, each matching one public field
	 * below.
	 */
	private static final String CHANNEL_A_PREFIX_KEY = "namingscheme.autobytime.channelA.prefix";
	private static final String CHANNEL_A_SUFFIX_KEY = "namingscheme.autobytime.channelA.suffix";
	private static final String CHANNEL_A_EXT_KEY = "namingscheme.autobytime.channelA.extension";
	private static final String CHANNEL_B_PREFIX_KEY = "namingscheme.autobytime.channelB.prefix";
	private static final String CHANNEL_B_SUFFIX_KEY = "namingscheme.autobytime.channelB.suffix";
	private static final String CHANNEL_B_EXT_KEY = "namingscheme.autobytime.channelB.extension";
	private static final String CHANNEL_C_PREFIX_KEY = "namingscheme.autobytime.channelC.prefix";
	private static final String CHANNEL_C_SUFFIX_KEY = "namingscheme.autobytime.channelC.suffix";
	private static final String CHANNEL_C_EXT_KEY = "namingscheme.autobytime.channelC.extension";
	private static final String CHANNEL_D_PREFIX_KEY = "namingscheme.autobytime.channelD.prefix";
	private static final String CHANNEL_D_SUFFIX_KEY = "namingscheme.autobytime.channelD.suffix";
	private static final String CHANNEL_D_EXT_KEY = "namingscheme.autobytime.channelD.extension";
	private static final String ANNOTATION_PREFIX_KEY = "namingscheme.autobytime.annotation.prefix";
	private static final String ANNOTATION_SUFFIX_KEY = "namingscheme.autobytime.annotation.suffix";
	private static final String ANNOTATION_EXT_KEY = "namingscheme.autobytime.annotation.extension";
	private static final String HOUSEKEEPING_PREFIX_KEY = "namingscheme.autobytime.housekeeping.prefix";
	private static final String HOUSEKEEPING_SUFFIX_KEY = "namingscheme.autobytime.housekeeping.suffix";
	private static final String HOUSEKEEPING_EXT_KEY = "namingscheme.autobytime.housekeeping.extension";
	private static final String INS_PREFIX_KEY = "namingscheme.autobytime.ins.prefix";
	private static final String INS_SUFFIX_KEY = "namingscheme.autobytime.ins.suffix";
	private static final String INS_EXT_KEY = "namingscheme.autobytime.ins.extension";
	private static final String TX_PREFIX_KEY = "namingscheme.autobytime.tx.prefix";
	private static final String TX_SUFFIX_KEY = "namingscheme.autobytime.tx.suffix";
	private static final String TX_EXT_KEY = "namingscheme.autobytime.tx.extension";
	private static final String TY_PREFIX_KEY = "namingscheme.autobytime.ty.prefix";
	private static final String TY_SUFFIX_KEY = "namingscheme.autobytime.ty.suffix";
	private static final String TY_EXT_KEY = "namingscheme.autobytime.ty.extension";
	private static final String RX_PREFIX_KEY = "namingscheme.autobytime.rx.prefix";
	private static final String RX_SUFFIX_KEY = "namingscheme.autobytime.rx.suffix";
	private static final String RX_EXT_KEY = "namingscheme.autobytime.rx.extension";
	private static final String RY_PREFIX_KEY = "namingscheme.autobytime.ry.prefix";
	private static final String RY_SUFFIX_KEY = "namingscheme.autobytime.ry.suffix";
	private static final String RY_EXT_KEY = "namingscheme.autobytime.ry.extension";
	private static final String SPEED_PREFIX_KEY = "namingscheme.autobytime.speed.prefix";
	private static final String SPEED_SUFFIX_KEY = "namingscheme.autobytime.speed.suffix";
	private static final String SPEED_EXT_KEY = "namingscheme.autobytime.speed.extension";
	
	/**
	 * Every field starts as the empty string, including the extensions. An instance made with new
	 * and passed straight to saveAutoByTimeConfig therefore writes empty extensions, not the
	 * defaults that loadAutoByTimeConfig would apply, such as "igm" for channel A.
	 */
	public String channelAPrefix = "";
	public String channelASuffix = "";
	public String channelAExtension = "";
	public String channelBPrefix = "";
	public String channelBSuffix = "";
	public String channelBExtension = "";
	public String channelCPrefix = "";
	public String channelCSuffix = "";
	public String channelCExtension = "";
	public String channelDPrefix = "";
	public String channelDSuffix = "";
	public String channelDExtension = "";
	public String annotationPrefix = "";
	public String annotationSuffix = "";
	public String annotationExtension = "";
	public String housekeepingPrefix = "";
	public String housekeepingSuffix = "";
	public String housekeepingExtension = "";
	public String insPrefix = "";
	public String insSuffix = "";
	public String insExtension = "";
	public String txPrefix = "";
	public String txSuffix = "";
	public String txExtension = "";
	public String tyPrefix = "";
	public String tySuffix = "";
	public String tyExtension = "";
	public String rxPrefix = "";
	public String rxSuffix = "";
	public String rxExtension = "";
	public String ryPrefix = "";
	public String rySuffix = "";
	public String ryExtension = "";
	public String speedPrefix = "";
	public String speedSuffix = "";
	public String speedExtension = "";

	/**
	 * If a property is not set in the config file,
	 * a default value is used.
	 * If an empty string is set as a value in the config file,
	 * the empty string is returned as value.
	 * 
	 * @return channel configuration
	 */
	public static AutoByTimeConfig loadAutoByTimeConfig() {
		// Reads come from the composite configuration, while saveAutoByTimeConfig writes to the
		// separate user configuration object.
		Configuration compConfig = NMConfig.getInstance().getCompConfig();
		AutoByTimeConfig config = new AutoByTimeConfig();
		// The two-argument getString returns its second argument only when the key is absent. The
		// suffix-before-prefix order here has no effect, because each read is independent of the
		// others.
		config.channelASuffix = compConfig.getString(CHANNEL_A_SUFFIX_KEY, "");
		config.channelAPrefix = compConfig.getString(CHANNEL_A_PREFIX_KEY, "");
		// All four channel extensions default to "igm". Only the extension of each kind has a
		// non-empty default; every prefix and suffix defaults to "".
		config.channelAExtension = compConfig.getString(CHANNEL_A_EXT_KEY, "igm");
		config.channelBSuffix = compConfig.getString(CHANNEL_B_SUFFIX_KEY, "");
		config.channelBPrefix = compConfig.getString(CHANNEL_B_PREFIX_KEY, "");
		config.channelBExtension = compConfig.getString(CHANNEL_B_EXT_KEY, "igm");
		config.channelCSuffix = compConfig.getString(CHANNEL_C_SUFFIX_KEY, "");
		config.channelCPrefix = compConfig.getString(CHANNEL_C_PREFIX_KEY, "");
		config.channelCExtension = compConfig.getString(CHANNEL_C_EXT_KEY, "igm");
		config.channelDSuffix = compConfig.getString(CHANNEL_D_SUFFIX_KEY, "");
		config.channelDPrefix = compConfig.getString(CHANNEL_D_PREFIX_KEY, "");
		config.channelDExtension = compConfig.getString(CHANNEL_D_EXT_KEY, "igm");
		config.annotationSuffix = compConfig.getString(ANNOTATION_SUFFIX_KEY, "");
		config.annotationPrefix = compConfig.getString(ANNOTATION_PREFIX_KEY, "");
		// Annotation and ins share the default "xls", while housekeeping uses "csv".
		config.annotationExtension = compConfig.getString(ANNOTATION_EXT_KEY, "xls");
		config.housekeepingSuffix = compConfig.getString(HOUSEKEEPING_SUFFIX_KEY, "");
		config.housekeepingPrefix = compConfig.getString(HOUSEKEEPING_PREFIX_KEY, "");
		config.housekeepingExtension = compConfig.getString(HOUSEKEEPING_EXT_KEY, "csv");
		config.insSuffix = compConfig.getString(INS_SUFFIX_KEY, "");
		config.insPrefix = compConfig.getString(INS_PREFIX_KEY, "");
		config.insExtension = compConfig.getString(INS_EXT_KEY, "xls");
		config.txSuffix = compConfig.getString(TX_SUFFIX_KEY, "");
		config.txPrefix = compConfig.getString(TX_PREFIX_KEY, "");
		// tx, ty, rx, ry and speed all default to "da". For example, if the configuration has no
		// tx extension key, txExtension becomes "da". If it holds the line
		// namingscheme.autobytime.tx.extension= with nothing after the equals sign, txExtension
		// becomes "".
		config.txExtension = compConfig.getString(TX_EXT_KEY, "da");
		config.tySuffix = compConfig.getString(TY_SUFFIX_KEY, "");
		config.tyPrefix = compConfig.getString(TY_PREFIX_KEY, "");
		config.tyExtension = compConfig.getString(TY_EXT_KEY, "da");
		config.rxSuffix = compConfig.getString(RX_SUFFIX_KEY, "");
		config.rxPrefix = compConfig.getString(RX_PREFIX_KEY, "");
		config.rxExtension = compConfig.getString(RX_EXT_KEY, "da");
		config.rySuffix = compConfig.getString(RY_SUFFIX_KEY, "");
		config.ryPrefix = compConfig.getString(RY_PREFIX_KEY, "");
		config.ryExtension = compConfig.getString(RY_EXT_KEY, "da");
		config.speedSuffix = compConfig.getString(SPEED_SUFFIX_KEY, "");
		config.speedPrefix = compConfig.getString(SPEED_PREFIX_KEY, "");
		config.speedExtension = compConfig.getString(SPEED_EXT_KEY, "da");
		// Each call returns a fresh object, so changing its fields alters no configuration until
		// the object is passed to saveAutoByTimeConfig.
		return config;
	}
	
	/**
	 * config must be non-null, because each of its fields is dereferenced below. Each key is set
	 * with setProperty, which replaces any existing value for that key.
	 */
	public static void saveAutoByTimeConfig(AutoByTimeConfig config) { 
		PropertiesConfiguration userConfig = NMConfig.getInstance().getUserConfig();		
		// The layout comment is attached to the channel A prefix key, which is also the first
		// property set, so the "Auto By Time" heading sits above the whole group. Its text starts
		// with a space and a CRLF before the heading words.
		userConfig.getLayout().setComment(CHANNEL_A_PREFIX_KEY, " \r\nNaming scheme \"Auto By Time\" config");
		// An empty field is stored as an empty value rather than removing the key. When the key is
		// read, a present empty value gives "" instead of the default.
		userConfig.setProperty(CHANNEL_A_PREFIX_KEY, config.channelAPrefix);
		userConfig.setProperty(CHANNEL_A_SUFFIX_KEY, config.channelASuffix);
		userConfig.setProperty(CHANNEL_A_EXT_KEY, config.channelAExtension);
		// Each kind is written in prefix, suffix, extension order, which keeps the three keys of a
		// kind next to each other among the properties being set.
		userConfig.setProperty(CHANNEL_B_PREFIX_KEY, config.channelBPrefix);
		userConfig.setProperty(CHANNEL_B_SUFFIX_KEY, config.channelBSuffix);
		userConfig.setProperty(CHANNEL_B_EXT_KEY, config.channelBExtension);
		userConfig.setProperty(CHANNEL_C_PREFIX_KEY, config.channelCPrefix);
		userConfig.setProperty(CHANNEL_C_SUFFIX_KEY, config.channelCSuffix);
		userConfig.setProperty(CHANNEL_C_EXT_KEY, config.channelCExtension);
		userConfig.setProperty(CHANNEL_D_PREFIX_KEY, config.channelDPrefix);
		userConfig.setProperty(CHANNEL_D_SUFFIX_KEY, config.channelDSuffix);
		userConfig.setProperty(CHANNEL_D_EXT_KEY, config.channelDExtension);
		// The non-channel kinds follow the same three-key pattern, in the same order as the key
		// constants are declared.
		userConfig.setProperty(ANNOTATION_PREFIX_KEY, config.annotationPrefix);
		userConfig.setProperty(ANNOTATION_SUFFIX_KEY, config.annotationSuffix);
		userConfig.setProperty(ANNOTATION_EXT_KEY, config.annotationExtension);
		userConfig.setProperty(HOUSEKEEPING_PREFIX_KEY, config.housekeepingPrefix);
		userConfig.setProperty(HOUSEKEEPING_SUFFIX_KEY, config.housekeepingSuffix);
		userConfig.setProperty(HOUSEKEEPING_EXT_KEY, config.housekeepingExtension);
		userConfig.setProperty(INS_PREFIX_KEY, config.insPrefix);
		userConfig.setProperty(INS_SUFFIX_KEY, config.insSuffix);
		userConfig.setProperty(INS_EXT_KEY, config.insExtension);
		// The tx, ty, rx and ry blocks are plain copies of their fields. No default is re-applied
		// here, so whatever the caller left in a field is written as it is.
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
		// The speed triple is the last group written. Adding a new kind means adding its three key
		// constants, its three fields, three reads in loadAutoByTimeConfig and three writes here.
		userConfig.setProperty(SPEED_PREFIX_KEY, config.speedPrefix);
		userConfig.setProperty(SPEED_SUFFIX_KEY, config.speedSuffix);
		userConfig.setProperty(SPEED_EXT_KEY, config.speedExtension);
	}
}
