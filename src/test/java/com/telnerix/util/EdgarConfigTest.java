/*
 * Loads a user Edgar.ini with service mode, the NASTI type, a scan source, comm sources and a
 * colour, then checks the static EdgarConfig fields derived from them. It also checks which values
 * the save pair writes back.
 */
package com.telnerix.util;

import static org.junit.Assert.*;

import java.awt.Color;
import java.io.File;

import org.apache.commons.configuration.PropertiesConfiguration;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EdgarConfigTest {
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void initialize() throws Exception {
        RecordingLogger.writeUserFile(folder.getRoot(), "Edgar.ini",
                "edgar.mode = SERVICE",
                "configuration.instrumentType = NASTI",
                "scanSource = udp",
                "annotator.commSource = TCP",
                "aperture.commSource = tcp",
                "color.channelA = 0x00123456");
        Config.initialize(folder.getRoot().getPath(), "Edgar.ini", new RecordingLogger());
    }

    @Test
    public void modeFlagsAndCommModesAsRead() {
        assertTrue(EdgarConfig.isServiceMode());
        assertTrue(EdgarConfig.isNasti());
        // The NASTI type also counts as a three-channel instrument.
        assertTrue(EdgarConfig.isThreeChannelsInstrument());
        assertEquals(Mode.ANNETH, EdgarConfig.mode);
        // The colour is read from its hex text, so 0x00123456 gives the colour 0x123456.
        assertEquals(new Color(0x123456), EdgarConfig.colorA);

        assertEquals(StreamCommMode.TCP, EdgarConfig.annCommMode);
        assertEquals("wrong case", StreamCommMode.RS232, EdgarConfig.apertureCommMode);
        assertEquals("missing", StreamCommMode.RS232, Config.getCommMode("nothing.commSource"));
    }

    @Test
    public void saveWritesUserFileWithHeader() throws Exception {
        EdgarConfig.colorB = new Color(0xABCDEF);
        EdgarConfig.bbCommMode = StreamCommMode.TCP;
        DetectorInfo.Detector2.setName$("InSb");
        // The changed static fields reach the file only through this pair: EdgarConfig.save, then
        // the instance save.
        EdgarConfig.save("Edgar", "3.1");
        Config.getInstance().save();

        PropertiesConfiguration saved = new PropertiesConfiguration(new File(folder.getRoot(), "Edgar.ini"));
        assertTrue(saved.getHeader().startsWith("# Edgar v3.1, "));
        // Colours are written as "0x" and eight hex digits, and that text still reads back as the
        // int 0xABCDEF.
        assertEquals("0x00ABCDEF", saved.getString("color.channelB"));
        assertEquals(0xABCDEF, saved.getInt("color.channelB"));
        assertEquals("TCP", saved.getString("blackbody.commSource"));
        // scanSource keeps the user's lower-case "udp" and is not rewritten from the mode's name.
        assertEquals("udp", saved.getString("scanSource"));
        assertEquals("SERVICE", saved.getString("edgar.mode"));
        assertEquals("InSb", saved.getString("detector2.name"));
        assertEquals("NASTI", saved.getString("configuration.instrumentType"));
    }
}
