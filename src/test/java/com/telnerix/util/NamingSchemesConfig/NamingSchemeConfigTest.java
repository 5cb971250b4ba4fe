/*
 * Loads the naming schemes from the bundled NamingSchemes.ini, with a user file that overrides one
 * key, and checks a field of each scheme against the resource. It then changes a field in each
 * scheme, saves, and reads the written user file back. Keys follow
 * namingscheme.<scheme>.<part>.<prefix|suffix|extension>.
 */
package com.telnerix.util.NamingSchemesConfig;

import static org.junit.Assert.*;

import com.telnerix.util.NMConfig;
import com.telnerix.util.RecordingLogger;

import java.io.File;

import org.apache.commons.configuration.PropertiesConfiguration;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NamingSchemeConfigTest {
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void initialize() throws Exception {
        // Only the arm scheme's channel A suffix is overridden; every other value must come from
        // the defaults resource.
        RecordingLogger.writeUserFile(folder.getRoot(), "NamingSchemes.ini",
                "namingscheme.arm.channelA.suffix = _USER");
        NMConfig.initialize(folder.getRoot().getPath(), "NamingSchemes.ini", new RecordingLogger());
    }

    @Test
    public void schemesLoadDefaultsResourceUnderUserFile() throws Exception {
        // Reads the expected values from the resource that sits next to NMConfig, so the test does
        // not repeat the default strings.
        PropertiesConfiguration resource = new PropertiesConfiguration(NMConfig.class.getResource("NamingSchemes.ini"));
        assertEquals(resource.getString("namingscheme.autoincrement.channelA.suffix"),
                NamingSchemeConfig.autoIncrementConfig.channelASuffix);
        assertEquals(resource.getString("namingscheme.autobytime.channelA.extension"),
                NamingSchemeConfig.autoByTimeConfig.channelAExtension);
        assertEquals(resource.getString("namingscheme.eight3.channelA.suffix"),
                NamingSchemeConfig.eight3Config.channelASuffix);
        assertEquals(resource.getString("namingscheme.manual.middlepart"),
                NamingSchemeConfig.manualConfig.middlePart);
        assertEquals("_USER", NamingSchemeConfig.armConfig.channelASuffix);
        // "-INS" is in neither file, so it is the field's built-in value.
        assertEquals("in no file", "-INS", NamingSchemeConfig.autoIncrementConfig.insSuffix);
    }

    @Test
    public void saveWritesEachSchemeWithHeader() throws Exception {
        // The loaded counter is read first, so the check below is relative to whatever value was
        // loaded.
        int counter = NamingSchemeConfig.autoIncrementConfig.counter;
        NamingSchemeConfig.autoIncrementConfig.counter = counter + 1;
        NamingSchemeConfig.autoByTimeConfig.txPrefix = "T";
        NamingSchemeConfig.armConfig.insExtension = "ins";
        NamingSchemeConfig.eight3Config.speedSuffix = "_S";
        NamingSchemeConfig.manualConfig.channelDPrefix = "D";
        // This is set directly on the composite configuration, not through manualConfig, and the
        // test expects it to survive NamingSchemeConfig.save and reach the file.
        NMConfig.getInstance().getCompConfig().setProperty("namingscheme.manual.middlepart", "run");
        // As with EdgarConfig, the static save hands over the fields and the header, and the
        // instance save writes the user file.
        NamingSchemeConfig.save("App", "2.1");
        NMConfig.getInstance().save();

        PropertiesConfiguration saved = new PropertiesConfiguration(new File(folder.getRoot(), "NamingSchemes.ini"));
        assertTrue(saved.getHeader().startsWith("# App v2.1, "));
        assertEquals(counter + 1, saved.getInt("namingscheme.autoincrement.counter"));
        assertEquals("T", saved.getString("namingscheme.autobytime.tx.prefix"));
        assertEquals("ins", saved.getString("namingscheme.arm.ins.extension"));
        // The user's override, untouched since loading, is written back unchanged.
        assertEquals("_USER", saved.getString("namingscheme.arm.channelA.suffix"));
        assertEquals("_S", saved.getString("namingscheme.eight3.speed.suffix"));
        assertEquals("D", saved.getString("namingscheme.manual.channelD.prefix"));
        assertEquals("run", saved.getString("namingscheme.manual.middlepart"));
    }
}
