/*
 * Keeps one shared static settings object per naming scheme and saves them all together. The five
 * objects load during class initialization in declaration order, so NMConfig must already be
 * usable then. save stamps a header on the user configuration and passes each object to its own
 * save method.
 */
package com.telnerix.util.NamingSchemesConfig;

import com.telnerix.util.NMConfig;

import java.util.Date;

import org.apache.commons.configuration.PropertiesConfiguration;

public class NamingSchemeConfig {
    private static final String INI_HEADER = "%s v%s, %s\r\n" +
                                             "EDIT THIS FILE WITH CAUTION OR NOT AT ALL\r\n" +
                                             "Manage the Naming Schemes configurations using the Edgar Preferences editor (on the Tools menu)";
    
    /**
     * Loaded once; later configuration changes are not picked up unless the field is reassigned.
     */
    public static AutoByTimeConfig autoByTimeConfig = AutoByTimeConfig.loadAutoByTimeConfig();
    public static AutoIncrementConfig autoIncrementConfig = AutoIncrementConfig.loadAutoIncrementConfig();
    public static Eight3Config eight3Config = Eight3Config.loadEight3Config();
    public static ManualConfig manualConfig = ManualConfig.loadManualConfig();
    public static ArmConfig armConfig = ArmConfig.loadArmConfig();

    public static void save(String appName, String appVersion){
        PropertiesConfiguration cfg = NMConfig.getInstance()
                                              .getUserConfig();
        // For example, appName "App" and version "2.1" give "App v2.1, " plus the current date,
        // followed by two warning lines.
        cfg.getLayout().setHeaderComment(String.format(INI_HEADER , appName, appVersion, new Date().toString() ));
        
        AutoByTimeConfig.saveAutoByTimeConfig(autoByTimeConfig);
        AutoIncrementConfig.saveAutoIncrementConfig(autoIncrementConfig);
        Eight3Config.saveEight3Config(eight3Config);
        ManualConfig.saveManualConfig(manualConfig);
        ArmConfig.saveArmConfig(armConfig);

    }
}
