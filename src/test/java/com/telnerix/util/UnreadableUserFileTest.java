/*
 * Puts a directory where each user file should be, so neither can be read as properties. It checks
 * that both configurations still serve their defaults and log one warning each, with no SEVERE
 * record.
 */
package com.telnerix.util;

import static org.junit.Assert.*;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UnreadableUserFileTest {
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void defaultsStillServedWithAWarning() throws Exception {
        File dir = folder.getRoot();
        // A folder where the user file should be: it cannot be read as properties.
        new File(dir, "Edgar.ini").mkdir();
        new File(dir, "NamingSchemes.ini").mkdir();
        // One logger is shared, so the records of both initializations collect in a single list.
        RecordingLogger logger = new RecordingLogger();
        Config.initialize(dir.getPath(), "Edgar.ini", logger);
        NMConfig.initialize(dir.getPath(), "NamingSchemes.ini", logger);

        // Both values come from the defaults resources, since neither user file could be read.
        assertEquals("off", Config.getInstance().getCompConfig().getString("scanSource"));
        assertEquals("manual_acquisition",
                NMConfig.getInstance().getCompConfig().getString("namingscheme.manual.middlepart"));
        int warnings = 0;
        for (LogRecord record : logger.records) {
            // A user file that cannot be read is reported below SEVERE.
            assertNotEquals(Level.SEVERE, record.getLevel());
            if (record.getMessage().startsWith("Unable to load user configuration")) {
                warnings++;
            }
        }
        // One warning is expected for each of the two configurations.
        assertEquals(2, warnings);
    }
}
