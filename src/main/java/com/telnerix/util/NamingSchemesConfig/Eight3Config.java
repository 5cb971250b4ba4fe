/*
 * Holds the prefix, suffix and extension strings for twelve kinds of file under the "Eight 3"
 * naming scheme: channels A to D, annotation, housekeeping, ins, tx, ty, rx, ry and speed.
 * loadEight3Config builds an instance from the configuration returned by NMConfig's getCompConfig,
 * falling back to a hard-coded default for each value. Callers then read or change the public
 * fields, and saveEight3Config copies all of them into the PropertiesConfiguration from
 * getUserConfig. Nothing is cached, so each load reflects the configuration as it stands at that
 * moment.
 */
package com.telnerix.util.NamingSchemesConfig;

import com.telnerix.util.NMConfig;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.PropertiesConfiguration;

/**
 * Configuration for the NM file naming scheme "Eight 3"
 */
public class Eight3Config {
    /**
     * Every key follows the pattern namingscheme.eight3.<kind>.<prefix|suffix|extension>, and each
     * kind has exactly three keys. Both load and save use the same constants, so renaming one
     * changes both the key read and the key written. Values already stored under the old name
     * would then stop being found, and load would silently fall back to its default.
     */
    private static final String CHANNEL_A_PREFIX_KEY = "namingscheme.eight3.channelA.prefix";
    private static final String CHANNEL_A_SUFFIX_KEY = "namingscheme.eight3.channelA.suffix";
    private static final String CHANNEL_A_EXT_KEY = "namingscheme.eight3.channelA.extension";

    private static final String CHANNEL_B_PREFIX_KEY = "namingscheme.eight3.channelB.prefix";
    private static final String CHANNEL_B_SUFFIX_KEY = "namingscheme.eight3.channelB.suffix";
    private static final String CHANNEL_B_EXT_KEY = "namingscheme.eight3.channelB.extension";

    private static final String CHANNEL_C_PREFIX_KEY = "namingscheme.eight3.channelC.prefix";
    private static final String CHANNEL_C_SUFFIX_KEY = "namingscheme.eight3.channelC.suffix";
    private static final String CHANNEL_C_EXT_KEY = "namingscheme.eight3.channelC.extension";

    private static final String CHANNEL_D_PREFIX_KEY = "namingscheme.eight3.channelD.prefix";
    private static final String CHANNEL_D_SUFFIX_KEY = "namingscheme.eight3.channelD.suffix";
    private static final String CHANNEL_D_EXT_KEY = "namingscheme.eight3.channelD.extension";

    private static final String ANNOTATION_PREFIX_KEY = "namingscheme.eight3.annotation.prefix";
    private static final String ANNOTATION_SUFFIX_KEY = "namingscheme.eight3.annotation.suffix";
    private static final String ANNOTATION_EXT_KEY = "namingscheme.eight3.annotation.extension";

    private static final String HOUSEKEEPING_PREFIX_KEY = "namingscheme.eight3.housekeeping.prefix";
    private static final String HOUSEKEEPING_SUFFIX_KEY = "namingscheme.eight3.housekeeping.suffix";
    private static final String HOUSEKEEPING_EXT_KEY = "namingscheme.eight3.housekeeping.extension";

    private static final String INS_PREFIX_KEY = "namingscheme.eight3.ins.prefix";
    private static final String INS_SUFFIX_KEY = "namingscheme.eight3.ins.suffix";
    private static final String INS_EXT_KEY = "namingscheme.eight3.ins.extension";

    private static final String TX_PREFIX_KEY = "namingscheme.eight3.tx.prefix";
    private static final String TX_SUFFIX_KEY = "namingscheme.eight3.tx.suffix";
    private static final String TX_EXT_KEY = "namingscheme.eight3.tx.extension";

    private static final String TY_PREFIX_KEY = "namingscheme.eight3.ty.prefix";
    private static final String TY_SUFFIX_KEY = "namingscheme.eight3.ty.suffix";
    private static final String TY_EXT_KEY = "namingscheme.eight3.ty.extension";

    private static final String RX_PREFIX_KEY = "namingscheme.eight3.rx.prefix";
    private static final String RX_SUFFIX_KEY = "namingscheme.eight3.rx.suffix";
    private static final String RX_EXT_KEY = "namingscheme.eight3.rx.extension";

    private static final String RY_PREFIX_KEY = "namingscheme.eight3.ry.prefix";
    private static final String RY_SUFFIX_KEY = "namingscheme.eight3.ry.suffix";
    private static final String RY_EXT_KEY = "namingscheme.eight3.ry.extension";

    private static final String SPEED_PREFIX_KEY = "namingscheme.eight3.speed.prefix";
    private static final String SPEED_SUFFIX_KEY = "namingscheme.eight3.speed.suffix";
    private static final String SPEED_EXT_KEY = "namingscheme.eight3.speed.extension";

    /**
     * Callers read and edit these public fields between load and save. The empty-string
     * initialisers never survive: the constructor is private, the only instances come from
     * loadEight3Config, and that method overwrites all thirty-six fields.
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
     * Private, so loadEight3Config is the only way to obtain an instance, and every instance
     * starts with fully populated fields.
     */
    private Eight3Config() {

    }

    /**
     * Each field is filled with getString(key, default), which returns the default when the key is
     * absent. For example, with no channel A keys set, channel A gets prefix "", suffix "_A" and
     * extension "igm". Every prefix defaults to empty, so only suffixes and extensions tell the
     * kinds apart by default.
     */
    public static Eight3Config loadEight3Config() {
        // The singleton is asked for its configuration on every call, so a load after a change to
        // that configuration picks up the new values.
        final Configuration compConfig = NMConfig.getInstance().getCompConfig();
        Eight3Config config = new Eight3Config();

        // Channels A to D share the extension "igm" and differ only by their suffixes, "_A" to
        // "_D".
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

        // Annotation and ins both default to the "xls" extension and differ by suffix ("_ANN"
        // against "_INS"). Housekeeping is the only kind that defaults to "csv".
        config.annotationSuffix = compConfig.getString(ANNOTATION_SUFFIX_KEY, "_ANN");
        config.annotationPrefix = compConfig.getString(ANNOTATION_PREFIX_KEY, "");
        config.annotationExtension = compConfig.getString(ANNOTATION_EXT_KEY, "xls");

        config.housekeepingSuffix = compConfig.getString(HOUSEKEEPING_SUFFIX_KEY, "_HKPG");
        config.housekeepingPrefix = compConfig.getString(HOUSEKEEPING_PREFIX_KEY, "");
        config.housekeepingExtension = compConfig.getString(HOUSEKEEPING_EXT_KEY, "csv");

        config.insSuffix = compConfig.getString(INS_SUFFIX_KEY, "_INS");
        config.insPrefix = compConfig.getString(INS_PREFIX_KEY, "");
        config.insExtension = compConfig.getString(INS_EXT_KEY, "xls");

        // The five remaining kinds, tx, ty, rx, ry and speed, all default to the "da" extension
        // and are told apart only by their suffixes.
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
        // Each call returns a new instance. Edits to it have no effect on any configuration until
        // the instance is passed to saveEight3Config.
        return config;

    }

    /**
     * Writes all thirty-six values unconditionally, including ones that still equal their
     * defaults. After one save, the current defaults are therefore fixed in the user configuration
     * and later changes to the hard-coded defaults no longer apply there. This method sets
     * properties in memory only and makes no save call on the configuration itself.
     */
    public static void saveEight3Config(Eight3Config config) {
        final PropertiesConfiguration userConfig = NMConfig.getInstance().getUserConfig();
        // The header comment is attached to the channel A prefix key because that key is written
        // first, so the comment sits above the whole block. setComment replaces any earlier
        // comment on that key, so saving repeatedly does not stack headers. The leading " \r\n"
        // puts a blank line before the header text.
        userConfig.getLayout().setComment(CHANNEL_A_PREFIX_KEY, " \r\n" +
                "Naming scheme \"Eight 3\" config");
        // setProperty replaces any existing value for the key. Keys that are new to the layout are
        // appended in the order of these calls, so each kind is grouped as prefix, suffix,
        // extension.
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

        // Adding another kind needs a key triple, three fields, three load lines with defaults and
        // three save lines here. If any of these is left out, that value either always reverts to
        // its default on load or is never written back.
        userConfig.setProperty(SPEED_PREFIX_KEY, config.speedPrefix);
        userConfig.setProperty(SPEED_SUFFIX_KEY, config.speedSuffix);
        userConfig.setProperty(SPEED_EXT_KEY, config.speedExtension);
    }

}
