/*
 * Lists the five data formats the program can write, each with a label, and builds radio-button
 * panels for picking one. The labels tie the parts together: the panels create buttons with these
 * texts, getSelected and setSelected find buttons by the same texts, and each panel's listener
 * writes the chosen constant into a static EdgarConfig field. That field is fileFormat for
 * acquisition and processingFormat for processing. Buttons built here can be enabled only when
 * they were created with their enabled flag set.
 */
package com.telnerix.util;

import com.telnerix.lib.gui.GuiUtil;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public enum FileFormat {
    Fixed16( "16-bit fixed point" ),
    Fixed32( "32-bit fixed point" ),
    Float32( "32-bit floating point" ),
    MAT( "Matlab MAT file" ),
    ear( "Edgar Archive (ear)" );

    /**
     * Used both as the radio button text and as the key for matching buttons back to constants, so
     * changing it changes both.
     */
    private final String description;
    private FileFormat(String aDescription) {
        description = aDescription;
    }

    /**
     * Matches the constant name, not the description, ignoring case. For example, "mat" gives MAT
     * and "EAR" gives ear, while null or any other text falls back to Fixed16.
     */
    public static FileFormat getFormat(String str) {
        for (FileFormat fmt : FileFormat.values()) {
            if (fmt.toString().equalsIgnoreCase(str)) {
                return fmt;
            }
        }
        // default
        return FileFormat.Fixed16;
    }

    public static FileFormat getSelected(JComponent component) {
        // Only direct children are checked, so buttons nested in a sub-panel are not found.
        Component[] sc = component.getComponents();
        for (Component comp : sc) {
            if (comp instanceof JRadioButton) {
                JRadioButton jrb = (JRadioButton) comp;
                if (jrb.isSelected()) {
                    if (jrb.getText().equals( Fixed16.description)) {
                        return Fixed16;
                    } else if (jrb.getText().equals(  Fixed32.description)) {
                        return Fixed32;
                    } else if (jrb.getText().equals(  Float32.description)) {
                        return Float32;
                    } else if (jrb.getText().equals(  MAT.description)) {
                        return MAT;
                    } else if (jrb.getText().equals(  ear.description)) {
                        return ear;
                    }
                }
            }
        }
        // Reached when no child radio button is selected, or when a selected one has a label that
        // matches no description.
        return null;
    }

    public void setSelected(JComponent component, boolean b) {
        Component[] sc = component.getComponents();
        for (Component comp : sc) {
            if (comp instanceof JRadioButton) {
                JRadioButton jrb = (JRadioButton) comp;
                // Only the first button whose text equals this constant's label is changed.
                // Deselecting one button does not select another here.
                if (jrb.getText().equals( description )) {
                    jrb.setSelected(b);
                    break;
                }
            }
        }
    }

    /**
     * Each flag both sets the button's initial enabled state and caps it for good, through
     * MyRadioButton. No button starts selected, so the config field stays unchanged until the user
     * clicks one.
     */
    public static JPanel getControlsForAcq(final boolean fixed16enabled,
                                           final boolean fixed32enabled,
                                           final boolean float32enabled,
                                           final boolean matEnabled,
                                           final boolean earEnabled) {

        final JRadioButton jrbFixed16 = new MyRadioButton( Fixed16.description, fixed16enabled );
        final JRadioButton jrbFixed32 = new MyRadioButton( Fixed32.description, fixed32enabled );
        final JRadioButton jrbFloat32 = new MyRadioButton( Float32.description, float32enabled );
        final JRadioButton jrbMat     = new MyRadioButton( MAT.description,     matEnabled );
        final JRadioButton jrbEar     = new MyRadioButton( ear.description,     earEnabled );

        // With MyRadioButton this yields the flag ANDed with itself, which is just the flag.
        jrbFixed16.setEnabled(fixed16enabled);
        jrbFixed32.setEnabled(fixed32enabled);
        jrbFloat32.setEnabled(float32enabled);
        jrbMat.setEnabled(matEnabled);
        jrbEar.setEnabled(earEnabled);

        GuiUtil.groupButtons( new AbstractButton[] { jrbFixed16,
                              jrbFixed32,
                              jrbFloat32,
                              jrbMat,
                              jrbEar } );
        
        GuiUtil.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // Checked in declaration order, so the first selected button decides the value
                // written.
                if (jrbFixed16.isSelected()) {
                    EdgarConfig.fileFormat = FileFormat.Fixed16;
                } else if (jrbFixed32.isSelected()) {
                    EdgarConfig.fileFormat = FileFormat.Fixed32;
                } else if (jrbFloat32.isSelected()) {
                    EdgarConfig.fileFormat = FileFormat.Float32;
                } else if (jrbMat.isSelected()) {
                    EdgarConfig.fileFormat = FileFormat.MAT;
                } else if (jrbEar.isSelected()) {
                    EdgarConfig.fileFormat = FileFormat.ear;
                }
            }
        }, new AbstractButton[] { jrbFixed16, jrbFixed32, jrbFloat32, jrbMat, jrbEar });
        
        JPanel jp = new JPanel();
        // Three rows of two, filled row by row: Fixed16 and Fixed32, then Float32 and MAT, then
        // ear with an empty cell beside it.
        jp.setLayout( new GridLayout(3,2) );
        jp.add( jrbFixed16 );
        jp.add( jrbFixed32 );
        jp.add( jrbFloat32 );
        jp.add( jrbMat );
        jp.add( jrbEar );
        
        return jp;
    }

    /**
     * Same layout and rules as getControlsForAcq, except that the listener writes
     * EdgarConfig.processingFormat.
     */
    public static JPanel getControlsForProc(final boolean fixed16enabled,
                                            final boolean fixed32enabled,
                                            final boolean float32enabled,
                                            final boolean matEnabled,
                                            final boolean earEnabled) {

        final JRadioButton jrbFixed16 = new MyRadioButton( Fixed16.description, fixed16enabled );
        final JRadioButton jrbFixed32 = new MyRadioButton( Fixed32.description, fixed32enabled );
        final JRadioButton jrbFloat32 = new MyRadioButton( Float32.description, float32enabled );
        final JRadioButton jrbMat     = new MyRadioButton( MAT.description,     matEnabled );
        final JRadioButton jrbEar     = new MyRadioButton( ear.description,     earEnabled );

        jrbFixed16.setEnabled(fixed16enabled);
        jrbFixed32.setEnabled(fixed32enabled);
        jrbFloat32.setEnabled(float32enabled);
        jrbMat.setEnabled(matEnabled);
        jrbEar.setEnabled(earEnabled);

        GuiUtil.groupButtons( new AbstractButton[] { jrbFixed16,
                              jrbFixed32,
                              jrbFloat32,
                              jrbMat,
                              jrbEar } );
        GuiUtil.addActionListener( new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                if (jrbFixed16.isSelected()) {
                    EdgarConfig.processingFormat = FileFormat.Fixed16;
                } else if (jrbFixed32.isSelected()) {
                    EdgarConfig.processingFormat = FileFormat.Fixed32;
                } else if (jrbFloat32.isSelected()) {
                    EdgarConfig.processingFormat = FileFormat.Float32;
                } else if (jrbMat.isSelected()) {
                    EdgarConfig.processingFormat = FileFormat.MAT;
                } else if (jrbEar.isSelected()) {
                    EdgarConfig.processingFormat = FileFormat.ear;
                }
            }
        }, new AbstractButton[] { jrbFixed16, jrbFixed32, jrbFloat32, jrbMat, jrbEar });
        
        JPanel jp = new JPanel();
        jp.setLayout( new GridLayout(3,2) );
        jp.add( jrbFixed16 );
        jp.add( jrbFixed32 );
        jp.add( jrbFloat32 );
        jp.add( jrbMat );
        jp.add( jrbEar );

        return jp;
    }

    /**
     * Keeps the enabled flag given at construction and ANDs it into every setEnabled call. For
     * example, a button built with false stays disabled even after setEnabled(true), while one
     * built with true follows b.
     */
    private static class MyRadioButton extends JRadioButton {
        private final boolean enabled;

        public MyRadioButton(String str, boolean enabled) {
            super(str, false);
            this.enabled = enabled;
        }
        public void setEnabled( boolean b ) {
            super.setEnabled( enabled & b );
        }
    }
}
