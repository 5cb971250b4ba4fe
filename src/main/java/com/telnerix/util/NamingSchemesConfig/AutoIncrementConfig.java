/*
 * Loads and stores file-naming settings for an auto-increment naming scheme: a prefix, suffix and
 * extension for each of twelve data kinds (channels A to D, annotation, housekeeping, INS, TX, TY,
 * RX, RY and speed), plus one integer counter. Instances are created only by
 * loadAutoIncrementConfig, which reads the component configuration from the NMConfig singleton and
 * fills in a built-in default for every missing key. Callers edit the public fields and then pass
 * the object to saveAutoIncrementConfig, which writes every field back under the same keys into
 * the user configuration. Loading reads getCompConfig while saving writes getUserConfig, so a
 * saved value shows up in a later load only if the component configuration draws on the user
 * configuration.
 */
package com.telnerix.util.NamingSchemesConfig;

import com.telnerix.util.NMConfig;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.PropertiesConfiguration;

/**
 * The class holds plain data and has no behaviour of its own beyond the two static methods. Each
 * of its 36 string fields and the counter maps one-to-one onto a key constant above, and both
 * methods walk that mapping in the same groups.
 */
public class AutoIncrementConfig {
	
	/** prefix for suite channel A */
	private static final String CHANNEL_A_PREFIX_KEY  = "namingscheme.autoincrement.channelA.prefix";
	/** suffix for suite channel A */
	private static final String CHANNEL_A_SUFFIX_KEY  = "namingscheme.autoincrement.channelA.suffix";
	/** extension for suite channel A */
	private static final String CHANNEL_A_EXT_KEY     = "namingscheme.autoincrement.channelA.extension";
	
	/** prefix for suite channel B */
	private static final String CHANNEL_B_PREFIX_KEY = "namingscheme.autoincrement.channelB.prefix";
	/** suffix for suite channel B */
	private static final String CHANNEL_B_SUFFIX_KEY = "namingscheme.autoincrement.channelB.suffix";
	/** extension for suite channel B */
	private static final String CHANNEL_B_EXT_KEY    = "namingscheme.autoincrement.channelB.extension";
	
	/** prefix for suite channel C */
	private static final String CHANNEL_C_PREFIX_KEY = "namingscheme.autoincrement.channelC.prefix";
	/** suffix for suite channel C */
	private static final String CHANNEL_C_SUFFIX_KEY = "namingscheme.autoincrement.channelC.suffix";
	/** extension for suite channel C */
	private static final String CHANNEL_C_EXT_KEY    = "namingscheme.autoincrement.channelC.extension";
	
	/** prefix for suite channel D */
	private static final String CHANNEL_D_PREFIX_KEY = "namingscheme.autoincrement.channelD.prefix";
	/** suffix for suite channel D */
	private static final String CHANNEL_D_SUFFIX_KEY = "namingscheme.autoincrement.channelD.suffix";
	/** extension for suite channel D */
	private static final String CHANNEL_D_EXT_KEY    = "namingscheme.autoincrement.channelD.extension";
	
	/** prefix for suite annotation data */
	private static final String ANNOTATION_PREFIX_KEY  = "namingscheme.autoincrement.annotation.prefix";
	/** suffix for suite annotation data */
	private static final String ANNOTATION_SUFFIX_KEY  = "namingscheme.autoincrement.annotation.suffix";
	/** extension for suite annotation data */
	private static final String ANNOTATION_EXT_KEY     = "namingscheme.autoincrement.annotation.extension";

	/** prefix for suite housekeeping data */
	private static final String HOUSEKEEPING_PREFIX_KEY  = "namingscheme.autoincrement.housekeeping.prefix";
	/** suffix for suite housekeeping data */
	private static final String HOUSEKEEPING_SUFFIX_KEY  = "namingscheme.autoincrement.housekeeping.suffix";
	/** extension for suite housekeeping data */
	private static final String HOUSEKEEPING_EXT_KEY     = "namingscheme.autoincrement.housekeeping.extension";

	
	/** prefix for suite INS data */
	private static final String INS_PREFIX_KEY  				= "namingscheme.autoincrement.ins.prefix";
	/** suffix for suite INS data */
	private static final String INS_SUFFIX_KEY  				= "namingscheme.autoincrement.ins.suffix";
	/** extension for suite INS data */
	private static final String INS_EXT_KEY     				= "namingscheme.autoincrement.ins.extension";
	
	/** prefix for suite TX data */
	private static final String TX_PREFIX_KEY  				= "namingscheme.autoincrement.tx.prefix";
	/** suffix for suite TX data */
	private static final String TX_SUFFIX_KEY  				= "namingscheme.autoincrement.tx.suffix";
	/** extension for suite TX data */
	private static final String TX_EXT_KEY     				= "namingscheme.autoincrement.tx.extension";
	
	/** prefix for suite TY data */
	private static final String TY_PREFIX_KEY  				= "namingscheme.autoincrement.ty.prefix";
	/** suffix for suite TY data */
	private static final String TY_SUFFIX_KEY  				= "namingscheme.autoincrement.ty.suffix";
	/** extension for suite TY data */
	private static final String TY_EXT_KEY     				= "namingscheme.autoincrement.ty.extension";
	
	/** prefix for suite RX data */
	private static final String RX_PREFIX_KEY  				= "namingscheme.autoincrement.rx.prefix";
	/** suffix for suite RX data */
	private static final String RX_SUFFIX_KEY  				= "namingscheme.autoincrement.rx.suffix";
	/** extension for suite RX data */
	private static final String RX_EXT_KEY     				= "namingscheme.autoincrement.rx.extension";
	
	/** prefix for suite RY data */
	private static final String RY_PREFIX_KEY  				= "namingscheme.autoincrement.ry.prefix";
	/** suffix for suite RY data */
	private static final String RY_SUFFIX_KEY  				= "namingscheme.autoincrement.ry.suffix";
	/** extension for suite RY data */
	private static final String RY_EXT_KEY     				= "namingscheme.autoincrement.ry.extension";
	
	/** prefix for suite SPEED data */
	private static final String SPEED_PREFIX_KEY  				= "namingscheme.autoincrement.speed.prefix";
	/** suffix for suite SPEED data */
	private static final String SPEED_SUFFIX_KEY  				= "namingscheme.autoincrement.speed.suffix";
	/** extension for suite SPEED data */
	private static final String SPEED_EXT_KEY     				= "namingscheme.autoincrement.speed.extension";
	
	/** The internal counter */
	private static final String COUNTER_KEY = "namingscheme.autoincrement.counter";

	/**
	 * These empty initial values never reach callers unchanged, because the only way to get an
	 * instance is through the loader, which assigns every field.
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
	 * The counter is the only numeric setting. It is read with getInt and written back as an int,
	 * so it round-trips as a whole number.
	 */
	public int    counter   = 0;
	
		
	/**
	 * You can't get the config directly.
	 */
	private AutoIncrementConfig()
	{
	}
	
	/**
	 * Loads the component configuration.  If a key is not found
	 * the default value for that key is used.
	 * 
	 * @return  An AutoIncrementConfig object with loaded values
	 */
	public static AutoIncrementConfig loadAutoIncrementConfig()
	{
		// The singleton is asked for its component configuration on every call rather than once,
		// so a later load sees any changes made to that configuration since the previous load.
		Configuration compConfig = NMConfig.getInstance().getCompConfig();
		// The private constructor can be called here because this factory is inside the class. The
		// fresh object is then filled field by field.
		AutoIncrementConfig config = new AutoIncrementConfig();

		// Each getString returns the configured value when the key exists and the given default
		// otherwise. With no channel A keys set, for example, the fields become prefix "", suffix
		// "_A" and extension "igm". The default extensions carry no leading dot.
		config.channelASuffix = compConfig.getString(CHANNEL_A_SUFFIX_KEY, "_A");
		config.channelAPrefix = compConfig.getString(CHANNEL_A_PREFIX_KEY, "");
		config.channelAExtension = compConfig.getString(CHANNEL_A_EXT_KEY, "igm");
		
		// Channels B to D follow the same pattern as A. Each uses its own letter as the suffix
		// default and shares the "igm" extension default.
		config.channelBSuffix = compConfig.getString(CHANNEL_B_SUFFIX_KEY, "_B");
		config.channelBPrefix = compConfig.getString(CHANNEL_B_PREFIX_KEY, "");
		config.channelBExtension = compConfig.getString(CHANNEL_B_EXT_KEY, "igm");
		
		config.channelCSuffix = compConfig.getString(CHANNEL_C_SUFFIX_KEY, "_C");
		config.channelCPrefix = compConfig.getString(CHANNEL_C_PREFIX_KEY, "");
		config.channelCExtension = compConfig.getString(CHANNEL_C_EXT_KEY, "igm");
		
		config.channelDSuffix = compConfig.getString(CHANNEL_D_SUFFIX_KEY, "_D");
		config.channelDPrefix = compConfig.getString(CHANNEL_D_PREFIX_KEY, "");
		config.channelDExtension = compConfig.getString(CHANNEL_D_EXT_KEY, "igm");
				
		// Annotation data defaults to the "xls" extension, the same as INS below, while
		// housekeeping defaults to "csv".
		config.annotationSuffix = compConfig.getString(ANNOTATION_SUFFIX_KEY, "_ANN");
		config.annotationPrefix = compConfig.getString(ANNOTATION_PREFIX_KEY, "");
		config.annotationExtension = compConfig.getString(ANNOTATION_EXT_KEY, "xls");
		
		config.housekeepingSuffix = compConfig.getString(HOUSEKEEPING_SUFFIX_KEY, "_HKPG");
		config.housekeepingPrefix = compConfig.getString(HOUSEKEEPING_PREFIX_KEY, "");
		config.housekeepingExtension = compConfig.getString(HOUSEKEEPING_EXT_KEY, "csv");
	
		// INS is the only kind whose default suffix starts with a hyphen instead of an underscore,
		// giving "-INS".
		config.insSuffix = compConfig.getString(INS_SUFFIX_KEY, "-INS");
		config.insPrefix = compConfig.getString(INS_PREFIX_KEY, "");
		config.insExtension = compConfig.getString(INS_EXT_KEY, "xls");
		
		// TX, TY, RX, RY and speed all default to the "da" extension and differ only in their
		// suffix.
		config.txSuffix = compConfig.getString(TX_SUFFIX_KEY, "_TX");
		config.txPrefix = compConfig.getString(TX_PREFIX_KEY, "");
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
		
		// A missing counter key starts the counter at 0. A value that cannot be read as an int
		// makes Commons Configuration throw a ConversionException, so no object is returned in
		// that case.
		config.counter = compConfig.getInt( COUNTER_KEY, 0);
		
		
		// Every call builds and returns a new object, so two callers never share field state
		// through this class.
		return config;
	}
	
	/**
	 * Saves the Auto Increment Naming scheme config to the users config.
	 * @param config The config to be saved.
	 */
	public static void saveAutoIncrementConfig(AutoIncrementConfig config)
	{
		// Obtain the user config.
		PropertiesConfiguration userConfig = NMConfig.getInstance().getUserConfig();
		
		// Write the config to the user's config file.
		userConfig.getLayout().setComment(CHANNEL_A_PREFIX_KEY, " \r\nNaming scheme \"Auto Increment\" config");
		// The header comment set on the layout just above is tied to this key, so it appears
		// before the channel A prefix and introduces the whole block. If the argument is null,
		// this first field access throws a NullPointerException after the header comment has
		// already been set.
		userConfig.setProperty( CHANNEL_A_PREFIX_KEY, config.channelAPrefix);
		userConfig.setProperty( CHANNEL_A_SUFFIX_KEY, config.channelASuffix);
		userConfig.setProperty( CHANNEL_A_EXT_KEY, config.channelAExtension);
		
		// Each group writes prefix, suffix and extension in that order under the same keys the
		// loader reads. This makes a save followed by a load over the same keys return the saved
		// strings instead of the defaults.
		userConfig.setProperty( CHANNEL_B_PREFIX_KEY, config.channelBPrefix);
		userConfig.setProperty( CHANNEL_B_SUFFIX_KEY, config.channelBSuffix);
		userConfig.setProperty( CHANNEL_B_EXT_KEY, config.channelBExtension);

		userConfig.setProperty( CHANNEL_C_PREFIX_KEY, config.channelCPrefix);
		userConfig.setProperty( CHANNEL_C_SUFFIX_KEY, config.channelCSuffix);
		userConfig.setProperty( CHANNEL_C_EXT_KEY, config.channelCExtension);

		userConfig.setProperty( CHANNEL_D_PREFIX_KEY, config.channelDPrefix);
		userConfig.setProperty( CHANNEL_D_SUFFIX_KEY, config.channelDSuffix);
		userConfig.setProperty( CHANNEL_D_EXT_KEY, config.channelDExtension);

		// Annotation and housekeeping settings are written exactly as held in the object, with no
		// check against the loader defaults, so an empty string is stored as empty rather than
		// reverting to "_ANN" or "csv".
		userConfig.setProperty( ANNOTATION_PREFIX_KEY, config.annotationPrefix);
		userConfig.setProperty( ANNOTATION_SUFFIX_KEY, config.annotationSuffix);
		userConfig.setProperty( ANNOTATION_EXT_KEY, config.annotationExtension);
		
		userConfig.setProperty( HOUSEKEEPING_PREFIX_KEY, config.housekeepingPrefix);
		userConfig.setProperty( HOUSEKEEPING_SUFFIX_KEY, config.housekeepingSuffix);
		userConfig.setProperty( HOUSEKEEPING_EXT_KEY, config.housekeepingExtension);

		// The INS group and the transducer-style groups below it are stored unchanged, in the same
		// way as the channel groups.
		userConfig.setProperty( INS_PREFIX_KEY, config.insPrefix);
		userConfig.setProperty( INS_SUFFIX_KEY, config.insSuffix);
		userConfig.setProperty( INS_EXT_KEY, config.insExtension);

		userConfig.setProperty( TX_PREFIX_KEY, config.txPrefix);
		userConfig.setProperty( TX_SUFFIX_KEY, config.txSuffix);
		userConfig.setProperty( TX_EXT_KEY, config.txExtension);

		userConfig.setProperty( TY_PREFIX_KEY, config.tyPrefix);
		userConfig.setProperty( TY_SUFFIX_KEY, config.tySuffix);
		userConfig.setProperty( TY_EXT_KEY, config.tyExtension);

		userConfig.setProperty( RX_PREFIX_KEY, config.rxPrefix);
		userConfig.setProperty( RX_SUFFIX_KEY, config.rxSuffix);
		userConfig.setProperty( RX_EXT_KEY, config.rxExtension);

		userConfig.setProperty( RY_PREFIX_KEY, config.ryPrefix);
		userConfig.setProperty( RY_SUFFIX_KEY, config.rySuffix);
		userConfig.setProperty( RY_EXT_KEY, config.ryExtension);

		// Speed is the last of the twelve string groups. After it, only the counter remains to be
		// written.
		userConfig.setProperty( SPEED_PREFIX_KEY, config.speedPrefix);
		userConfig.setProperty( SPEED_SUFFIX_KEY, config.speedSuffix);
		userConfig.setProperty( SPEED_EXT_KEY, config.speedExtension);

		// The counter is written alongside the naming strings in the same call. Saving an object
		// whose counter was not updated therefore replaces the stored counter with that older
		// value. This method only sets properties on the user configuration object and makes no
		// save call of its own.
		userConfig.setProperty( COUNTER_KEY, config.counter);
	}

} // end class AutoIncrementConfig
