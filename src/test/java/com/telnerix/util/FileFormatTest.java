/*
 * Builds the FileFormat radio-button panels for acquisition and processing. It checks that a click
 * sets the matching EdgarConfig field, that a button created disabled stays disabled, and how
 * names resolve to formats.
 */
package com.telnerix.util;

import static org.junit.Assert.*;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JRadioButton;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileFormatTest {
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void initialize() {
        // The folder holds no user Edgar.ini.
        Config.initialize(folder.getRoot().getPath(), "Edgar.ini", new RecordingLogger());
    }

    /** The panel's buttons, in the order Fixed16, Fixed32, Float32, MAT, ear. */
    private static JRadioButton button(JPanel panel, FileFormat format) {
        // A button's index in the panel equals its format's ordinal, since the panel adds one
        // button per constant in declaration order.
        Component component = panel.getComponent(format.ordinal());
        return (JRadioButton) component;
    }

    @Test
    public void acquisitionPanelSetsFileFormat() {
        // The five flags go to the formats in order; the false third flag leaves the Float32
        // button disabled.
        JPanel panel = FileFormat.getControlsForAcq(true, true, false, true, true);
        // No button is selected at first, so getSelected returns null.
        assertNull(FileFormat.getSelected(panel));

        button(panel, FileFormat.Fixed32).doClick();
        assertEquals(FileFormat.Fixed32, EdgarConfig.fileFormat);
        button(panel, FileFormat.ear).doClick();
        assertEquals(FileFormat.ear, EdgarConfig.fileFormat);
        // The buttons share one group, so clicking ear deselects Fixed32.
        assertFalse(button(panel, FileFormat.Fixed32).isSelected());
        assertEquals(FileFormat.ear, FileFormat.getSelected(panel));

        JRadioButton disabled = button(panel, FileFormat.Float32);
        assertFalse(disabled.isEnabled());
        disabled.setEnabled(true);
        // A button created disabled refuses a later setEnabled(true).
        assertFalse(disabled.isEnabled());
    }

    @Test
    public void processingPanelSetsProcessingFormat() {
        JPanel panel = FileFormat.getControlsForProc(true, true, true, true, true);
        button(panel, FileFormat.MAT).doClick();
        // The processing panel writes processingFormat, not fileFormat.
        assertEquals(FileFormat.MAT, EdgarConfig.processingFormat);

        // setSelected changes the selection in code, and the group still clears the other buttons.
        FileFormat.Fixed16.setSelected(panel, true);
        assertEquals(FileFormat.Fixed16, FileFormat.getSelected(panel));
        assertFalse(button(panel, FileFormat.MAT).isSelected());
    }

    @Test
    public void getFormatByNameIgnoringCase() {
        assertEquals(FileFormat.MAT, FileFormat.getFormat("mat"));
        assertEquals(FileFormat.ear, FileFormat.getFormat("EAR"));
        // Matching ignores case; text that matches no format, and null, both give Fixed16.
        assertEquals(FileFormat.Fixed16, FileFormat.getFormat("32-bit floating point"));
        assertEquals(FileFormat.Fixed16, FileFormat.getFormat(null));
    }
}
