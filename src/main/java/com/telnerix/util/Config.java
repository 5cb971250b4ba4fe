/*
 * Keeps one process-wide configuration that layers a user properties file, found in a given
 * directory, over defaults read from a classpath resource of the same name. initialize must run
 * first, since getInstance returns null until then, and any later initialize call is ignored. save
 * and shutdown copy pending in-memory changes into the user file and write it.
 */
package com.telnerix.util;

import java.io.File;
import java.net.URL;
import java.util.Iterator;
import java.util.logging.Logger;

import org.apache.commons.configuration.CompositeConfiguration;
import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;

public class Config {

    /**
     * The single instance, set only by the first initialize call.
     */
    private static Config                config     = null;
    private              Logger          logger     = null;
    private              CompositeConfiguration compConfig = null;
    private              PropertiesConfiguration userConfig = null;
    
    public static Config getInstance() {
        return config;
    }
    public static void initialize(String dir, String confFile, Logger aLogger) {
        if (config != null)
            return;
        
        config = new Config(dir, confFile, aLogger);
    }
    
    private Config(String dir, String confFile, Logger aLogger) {
        logger   = aLogger;
        // A relative name resolves against this class's package on the classpath, so the defaults
        // resource sits beside Config.
        URL configFilePath = Config.class.getResource(confFile);
        compConfig = new CompositeConfiguration();
        // first add the user configuration
        File userConfigFilePath = new File(dir, confFile);
        userConfig     = createUserConfiguration(userConfigFilePath);
        // Added before the defaults, so a key present in both is read from the user file.
        compConfig.addConfiguration(userConfig);
        
        // next add the defaults
        try {
            compConfig.addConfiguration(new PropertiesConfiguration(configFilePath));
        } catch (ConfigurationException e) {
            e.printStackTrace();
            aLogger.severe("Unable to load default configuration: " + e);
        }
    }
    
    public void shutdown() {
        if (config == null) {
            return;
        }
        
        try {
            // save the in memory changes to disk
            save();

        } catch (ConfigurationException e) {
            e.printStackTrace();
            logger.warning("Unable to save configuration changes during shutdown: " + e);
        }

        userConfig = null;
        compConfig = null;
    }
    
    public void save() throws ConfigurationException {
        Configuration inMemory = compConfig.getInMemoryConfiguration();
        // Properties set on the composite are held in its in-memory configuration, and each is
        // copied here into the user configuration so that it persists in the user file.
        for (Iterator it = inMemory.getKeys(); it.hasNext(); ) {
            String key = (String) it.next();
            userConfig.setProperty(key, inMemory.getProperty(key));
        }
        userConfig.save();
        // clear the in memory information.
        inMemory.clear();
    }
    
    public CompositeConfiguration getCompConfig() {
        return compConfig;
    }
    
    public PropertiesConfiguration getUserConfig() {
        return userConfig;
    }
    
    
    /**
     * A missing or unreadable file only logs a warning. The returned configuration stays empty but
     * keeps its file, so a later save writes there.
     */
    private PropertiesConfiguration createUserConfiguration(File userConfigFilePath) {
        PropertiesConfiguration pc = new PropertiesConfiguration();
        pc.setFile(userConfigFilePath);
        try {
            pc.load();
        } catch (ConfigurationException e) {
            logger.warning("Unable to load user configuration: " + e);
        }

        return pc;
    }
    
    public static StreamCommMode getCommMode(String modeKey) {
        // Falls back to RS232 both when the key is absent and when its value matches no constant
        // name exactly, case included. For example, a lowercase value misses every name and falls
        // through to the default. A mode saved in this run is still held as the enum itself, so
        // the stored value is read by its text.
        Object stored = getInstance().getCompConfig().getProperty(modeKey);
        String commMode = (stored == null) ? "RS232" : stored.toString();
        for (StreamCommMode mode : StreamCommMode.values()) {
            if (commMode.equals(mode.name())) {
                return mode;
            }
        }
        return StreamCommMode.RS232;
    }

}
