/*
 * Holds a prefix, a suffix and a file extension for each data stream of the manual naming scheme,
 * plus one shared middle part, and moves these values between the application configuration and
 * plain public fields. loadManualConfig builds a new object from the component configuration and
 * uses a hard-coded default for any key that is absent. saveManualConfig copies every field back
 * into the user configuration under the same keys. Callers read and edit the public fields
 * directly between the two calls. Nothing here checks the values or joins them into a file name.
 */
package com.telnerix.util.NamingSchemesConfig;

import com.telnerix.util.NMConfig;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.PropertiesConfiguration;

/**
 * Plain data holder with no constructor logic. An instance made with new keeps empty strings in
 * every field until loadManualConfig fills it, so saving such an instance writes an empty value
 * for every key.
 */
public class ManualConfig {
    /**
     * Property keys under namingscheme.manual, three per stream (prefix, suffix, extension) plus
     * the middle part. Reading and writing use the same constant, so renaming one moves both sides
     * to the new key and leaves values stored under the old key unread.
     */
    private static final String CHANNEL_A_PREFIX_KEY = "namingscheme.manual.channelA.prefix";
    private static final String CHANNEL_A_SUFFIX_KEY = "namingscheme.manual.channelA.suffix";
    private static final String CHANNEL_A_EXT_KEY = "namingscheme.manual.channelA.extension";
    private static final String CHANNEL_B_PREFIX_KEY = "namingscheme.manual.channelB.prefix";
    private static final String CHANNEL_B_SUFFIX_KEY = "namingscheme.manual.channelB.suffix";
    private static final String CHANNEL_B_EXT_KEY = "namingscheme.manual.channelB.extension";
    private static final String CHANNEL_C_PREFIX_KEY = "namingscheme.manual.channelC.prefix";
    private static final String CHANNEL_C_SUFFIX_KEY = "namingscheme.manual.channelC.suffix";
    private static final String CHANNEL_C_EXT_KEY = "namingscheme.manual.channelC.extension";
    private static final String CHANNEL_D_PREFIX_KEY = "namingscheme.manual.channelD.prefix";
    private static final String CHANNEL_D_SUFFIX_KEY = "namingscheme.manual.channelD.suffix";
    private static final String CHANNEL_D_EXT_KEY = "namingscheme.manual.channelD.extension";
    private static final String ANNOTATION_PREFIX_KEY = "namingscheme.manual.annotation.prefix";
    private static final String ANNOTATION_SUFFIX_KEY = "namingscheme.manual.annotation.suffix";
    private static final String ANNOTATION_EXT_KEY = "namingscheme.manual.annotation.extension";
    private static final String HOUSEKEEPING_PREFIX_KEY = "namingscheme.manual.housekeeping.prefix";
    private static final String HOUSEKEEPING_SUFFIX_KEY = "namingscheme.manual.housekeeping.suffix";
    private static final String HOUSEKEEPING_EXT_KEY = "namingscheme.manual.housekeeping.extension";
    private static final String INS_PREFIX_KEY = "namingscheme.manual.ins.prefix";
    private static final String INS_SUFFIX_KEY = "namingscheme.manual.ins.suffix";
    private static final String INS_EXT_KEY = "namingscheme.manual.ins.extension";
    private static final String TX_PREFIX_KEY = "namingscheme.manual.tx.prefix";
    private static final String TX_SUFFIX_KEY = "namingscheme.manual.tx.suffix";
    private static final String TX_EXT_KEY = "namingscheme.manual.tx.extension";
    private static final String TY_PREFIX_KEY = "namingscheme.manual.ty.prefix";
    private static final String TY_SUFFIX_KEY = "namingscheme.manual.ty.suffix";
    private static final String TY_EXT_KEY = "namingscheme.manual.ty.extension";
    private static final String RX_PREFIX_KEY = "namingscheme.manual.rx.prefix";
    private static final String RX_SUFFIX_KEY = "namingscheme.manual.rx.suffix";
    private static final String RX_EXT_KEY = "namingscheme.manual.rx.extension";
    private static final String RY_PREFIX_KEY = "namingscheme.manual.ry.prefix";
    private static final String RY_SUFFIX_KEY = "namingscheme.manual.ry.suffix";
    private static final String RY_EXT_KEY = "namingscheme.manual.ry.extension";
    private static final String SPEED_PREFIX_KEY = "namingscheme.manual.speed.prefix";
    private static final String SPEED_SUFFIX_KEY = "namingscheme.manual.speed.suffix";
    private static final String SPEED_EXT_KEY = "namingscheme.manual.speed.extension";
    private static final String MIDDLE_PART_KEY = "namingscheme.manual.middlepart";

    /**
     * These initial empty strings only matter for instances not built by loadManualConfig, which
     * overwrites every field.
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
    public String middlePart = "";

    /**
     * Reads each key once through getString with a default, so a missing key yields the default
     * rather than null. Each call returns a new object, which does not follow later changes to the
     * configuration.
     */
    public static ManualConfig loadManualConfig() {

        // Values come from getCompConfig, while saveManualConfig writes through getUserConfig.
        // Whether a saved value is seen by the next load depends on how NMConfig relates those two
        // objects.
        Configuration compConfig = NMConfig.getInstance().getCompConfig();
        ManualConfig config = new ManualConfig();

        // The four channels follow one pattern: an empty prefix, a suffix naming the channel, and
        // the extension igm. For example, an empty configuration gives channel B the suffix _B, no
        // prefix and the extension igm.
        config.channelASuffix = compConfig.getString(CHANNEL_A_SUFFIX_KEY, "_A");
        config.channelAPrefix = compConfig.getString(CHANNEL_A_PREFIX_KEY, "");
        config.channelAExtension = compConfig.getString(CHANNEL_A_EXT_KEY, "igm");
        config.channelBSuffix = compConfig.getString(CHANNEL_B_SUFFIX_KEY, "_B");
        config.channelBPrefix = compConfig.getString(CHANNEL_B_PREFIX_KEY, "");
        config.channelBExtension = compConfig.getString(CHANNEL_B_EXT_KEY, "igm");
        config.channelCSuffix = compConfig.getString(CHANNEL_C_SUFFIX_KEY, "_C");
        config.channelCPrefix = compConfig.getString(CHANNEL_C_PREFIX_KEY, "");
        config.channelCExtension = compConfig.getString(CHANNEL_C_EXT_KEY, "igm");
        config.channelDSuffix = compConfig.getString(CHANNEL_D_SUFFIX_KEY, "_D");
        config.channelDPrefix = compConfig.getString(CHANNEL_D_PREFIX_KEY, "");
        config.channelDExtension = compConfig.getString(CHANNEL_D_EXT_KEY, "igm");
        // Annotation and INS default to the xls extension and housekeeping to csv, each with its
        // own upper-case suffix.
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
        // The tx, ty, rx, ry and speed streams all default to the da extension, so only their
        // suffixes tell them apart by default.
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

        // One value shared by all streams rather than set per stream; it defaults to
        // manual_acquisition when the key is unset.
        config.middlePart = compConfig.getString(MIDDLE_PART_KEY, "manual_acquisition");

        return config;
    }

    /**
     * Copies all fields into the in-memory user configuration with setProperty, replacing any
     * earlier value for each key. Nothing here writes the properties to a file, so the changes
     * persist only if the user configuration is saved elsewhere.
     */
    public static void saveManualConfig(ManualConfig config) {

        PropertiesConfiguration userConfig = NMConfig.getInstance().getUserConfig();

        // Attaches a heading comment to the channel A prefix key, the first key this method sets,
        // so the label is written just above that key when the layout is saved.
        userConfig.getLayout().setComment(CHANNEL_A_PREFIX_KEY, " \r\nNaming scheme \"Manual\" config");

        // Each field is stored as given, empty strings included, so an empty prefix becomes an
        // explicit empty value rather than a removed key.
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
        userConfig.setProperty(SPEED_EXT_KEY, config.speedExtension);


        // Written last, after all per-stream keys, under its own key and with no section comment
        // of its own.
        userConfig.setProperty(MIDDLE_PART_KEY, config.middlePart);
    }

}
