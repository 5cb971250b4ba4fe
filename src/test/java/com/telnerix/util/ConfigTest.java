/*
 * Checks that Config lays a user Edgar.ini over the bundled defaults and ignores a second
 * initialize. It also checks that save and shutdown write back only the user's keys and any keys
 * set since loading.
 */
package com.telnerix.util;

import static org.junit.Assert.*;

import java.io.File;

import org.apache.commons.configuration.CompositeConfiguration;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigTest {
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void userFileOverDefaultsResourceAndSaves() throws Exception {
        File dir = folder.getRoot();
        File userFile = new File(dir, "Edgar.ini");
        // The user file sets only fileio.folder, so fileio.format must come from the defaults
        // resource as "Fixed16".
        RecordingLogger.writeUserFile(dir, "Edgar.ini", "fileio.folder = /data/user");
        Config.initialize(dir.getPath(), "Edgar.ini", new RecordingLogger());
        Config config = Config.getInstance();
        // A different folder is given here, yet the singleton from the first call must remain.
        Config.initialize(folder.newFolder().getPath(), "Edgar.ini", new RecordingLogger());
        assertSame("a second initialize is ignored", config, Config.getInstance());

        CompositeConfiguration conf = config.getCompConfig();
        assertEquals("/data/user", conf.getString("fileio.folder"));
        assertEquals("Fixed16", conf.getString("fileio.format"));

        conf.setProperty("window.width", 800);
        config.save();
        PropertiesConfiguration saved = new PropertiesConfiguration(userFile);
        assertEquals(800, saved.getInt("window.width"));
        assertEquals("/data/user", saved.getString("fileio.folder"));
        // A value served from the defaults is not copied into the user file on save.
        assertFalse("defaults stay out of the user file", saved.containsKey("fileio.format"));
        assertEquals(800, conf.getInt("window.width"));

        conf.setProperty("window.height", 300);
        // shutdown writes the change made since the last save and then drops the composite
        // configuration, so getCompConfig returns null afterwards.
        config.shutdown();
        assertEquals(300, new PropertiesConfiguration(userFile).getInt("window.height"));
        assertNull(config.getCompConfig());
    }
}
