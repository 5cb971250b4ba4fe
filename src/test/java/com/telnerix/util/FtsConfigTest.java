/*
 * Loads FTS settings from a user file that sets only two keys and checks the defaults for the
 * rest. It then checks that a saved FtsConfig loads back equal and how getConfig prints it.
 */
package com.telnerix.util;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FtsConfigTest {
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    /**
     * Loaded once before any test runs, because savedConfigLoadsBackEqual overwrites these keys
     * and the order of the tests is not fixed.
     */
    private static FtsConfig loadedFirst;

    @BeforeClass
    public static void initialize() throws Exception {
        RecordingLogger.writeUserFile(folder.getRoot(), "Edgar.ini",
                "configuration.sweepSpeed = 100000",
                "configuration.gainB = 17");
        Config.initialize(folder.getRoot().getPath(), "Edgar.ini", new RecordingLogger());
        loadedFirst = FtsConfig.loadFtsConfig();
    }

    @Test
    public void missingKeysTakeBuiltInDefaults() {
        assertEquals(100000, loadedFirst.iSweepSpeed);
        assertEquals(375000, loadedFirst.iRetraceSpeed);
        assertEquals(InstrumentType.MR200, loadedFirst.instrumentType);
        assertEquals(AcquisitionDirection.Both, loadedFirst.acquisitionDirection);
        // With no user keys, the L1 and L2 defaults are -16384 and 16384.
        assertEquals(-16384, loadedFirst.iL1);
        assertEquals(16384, loadedFirst.iL2);
        assertTrue(loadedFirst.isDynamic);
        assertEquals(PreampGain.AUTO, loadedFirst.gainA);
        assertEquals("mistyped gain", PreampGain.AUTO, loadedFirst.gainB);
        assertEquals(StreamCommMode.RS232, loadedFirst.commMode);
    }

    @Test
    public void savedConfigLoadsBackEqual() {
        // A value is given for every field, so that the round trip covers all of them.
        FtsConfig changed = new FtsConfig(StreamCommMode.TCP, "COM3", 31000, InstrumentType.ASSIST,
                2, 50000, 60000, 0.5, AcquisitionDirection.Reverse, -100, 100, false, 1, 2, 3,
                PreampGain.X16, PreampGain.X4, PreampGain.X128);
        // The save writes into the Config singleton, and the load reads the same keys back from
        // it.
        FtsConfig.saveFtsConfig(changed);
        FtsConfig loaded = FtsConfig.loadFtsConfig();

        assertEquals(changed, loaded);
        assertEquals(StreamCommMode.TCP, loaded.commMode);
        assertEquals(31000, loaded.iCommNetworkPort);
        String text = loaded.getConfig();
        // getConfig ends each line with \r\n and prints the resolution to two decimals.
        assertTrue(text.contains("Sample Rate: 2\r\n"));
        assertTrue(text.contains("Resolution: 0.50\r\n"));
        assertTrue(text.contains("Acquisition Direction: Reverse\r\n"));
        // The filter line has two spaces after its colon.
        assertTrue(text.contains("Filter A, B, C:  1, 2, 3\r\n"));

        // A copy made with the copy constructor differs only in ftsEnable, which equals takes into
        // account.
        FtsConfig enabled = new FtsConfig(loaded);
        enabled.ftsEnable = true;
        assertNotEquals("enable flags are compared", loaded, enabled);
    }
}
