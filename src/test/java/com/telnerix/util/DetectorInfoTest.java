/*
 * Checks that DetectorInfo is found by its number and that a detector's name and range come from
 * the detectorN keys of the user Edgar.ini.
 */
package com.telnerix.util;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DetectorInfoTest {
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void initialize() throws Exception {
        RecordingLogger.writeUserFile(folder.getRoot(), "Edgar.ini",
                "detector3.name = MCT",
                "detector3.lower = 700",
                "detector3.upper = 1800");
        Config.initialize(folder.getRoot().getPath(), "Edgar.ini", new RecordingLogger());
    }

    @Test
    public void lookupByIdWithFallback() {
        DetectorInfo detector = DetectorInfo.getDetectorInfo(3);
        assertEquals(DetectorInfo.Detector3, detector);
        assertEquals("MCT", detector.getName$());
        // The range text joins the lower and upper bounds with " - ", so 700 and 1800 give "700 -
        // 1800".
        assertEquals("700 - 1800", detector.getRange$());

        // Numbers outside the constants, above or below them as with 16 and -1, fall back to
        // Detector15.
        assertEquals(DetectorInfo.Detector15, DetectorInfo.getDetectorInfo(16));
        assertEquals(DetectorInfo.Detector15, DetectorInfo.getDetectorInfo(-1));
        // When a detector's two bounds are equal, its range reads "Unknown" instead of "x - x".
        assertEquals("equal bounds", "Unknown", DetectorInfo.Detector0.getRange$());
    }
}
