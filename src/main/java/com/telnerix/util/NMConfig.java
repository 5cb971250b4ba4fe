/*
 * Keeps one process-wide configuration built from two property sources: a user file in the given
 * folder, and a defaults resource of the same name beside this class. getInstance returns null
 * until initialize runs, and later calls to initialize are ignored. Values set on the composite
 * collect in its in-memory layer until save copies them into the user file. shutdown saves and
 * then drops both configurations.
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

public class NMConfig {

	/*
	 * Members
	 */
	private static NMConfig config = null;
	private Logger logger = null;
	private CompositeConfiguration compConfig = null;
	private PropertiesConfiguration userConfig = null;


	public static NMConfig getInstance() {
		return config;
	}

	public static void initialize(String userConfigFolder,String configFileName,Logger logger){
		if (config != null) {
			return;
		}
		config = new NMConfig(userConfigFolder,configFileName,logger);
	}

	private NMConfig(String userConfigFolder,String configFileName,Logger logger) {
		this.logger = logger;

		// Java resolves this name relative to this class's package unless it begins with a slash.
		URL defaults = NMConfig.class.getResource(configFileName);
		compConfig = new CompositeConfiguration();
		// If the user file cannot be loaded, only a warning is logged, and an empty configuration
		// bound to that file is kept.
		userConfig = this.createUserConfiguration(new File(userConfigFolder,configFileName));
		compConfig.addConfiguration(userConfig);

		try {
			// Added after the user configuration, so the composite consults user values before the
			// defaults.
			compConfig.addConfiguration(new PropertiesConfiguration(defaults));
		}
		catch (ConfigurationException e) {
			e.printStackTrace();
			logger.severe("Unable to load default configuration: "+e);
		}
	}

	/**
	 * After this call, getCompConfig and getUserConfig return null.
	 */
	public void shutdown() {
		if (config == null) {
			return;
		}

		try {
			this.save();
		}
		catch (ConfigurationException e) {
			e.printStackTrace();
			logger.warning("Unable to save configuration changes during shutdown: "+e);
		}

		// Release the configuration objects
		userConfig = null;
		compConfig = null;
	}

	public void save() throws ConfigurationException {
		Configuration inMemory = compConfig.getInMemoryConfiguration();
		String key;

		// Copies every in-memory key into the user configuration, so those changes reach the file
		// on save.
		for(Iterator<?> iter=inMemory.getKeys();iter.hasNext();) {
			key = (String)iter.next();
			userConfig.setProperty(key, inMemory.getProperty(key));
		}

		userConfig.save();

		// Clear out the in memory configuration once it has been copied to the user configuration
		inMemory.clear();
	}

	public CompositeConfiguration getCompConfig() {
		return compConfig;
	}

	public PropertiesConfiguration getUserConfig() {
		return userConfig;
	}

	/*
	 * Private Methods
	 */
	private PropertiesConfiguration createUserConfiguration(File propertiesFile) {
		PropertiesConfiguration pc = new PropertiesConfiguration();
		pc.setFile(propertiesFile);
		try {
			pc.load();
		}
		catch (ConfigurationException e) {
			logger.warning("Unable to load user configuration: "+e);
		}
		return pc;
	}

}
