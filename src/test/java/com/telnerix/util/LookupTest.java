/*
 * Checks the PreampGain lookups by byte code and by label, and the SmartFormatter choice of format
 * by magnitude.
 */
package com.telnerix.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class LookupTest {

    @Test
    public void preampGainByCodeAndLabel() {
        // Codes 0 to 7 map to gains, with 0 giving X16 and 7 giving X128; any other code, such as
        // 9, gives AUTO.
        assertEquals(PreampGain.X16, PreampGain.getPreampGain((byte) 0));
        assertEquals(PreampGain.X128, PreampGain.getPreampGain((byte) 7));
        assertEquals(PreampGain.AUTO, PreampGain.getPreampGain((byte) 9));
        assertEquals(PreampGain.X64, PreampGain.getPreampGain("64"));
        assertEquals(PreampGain.AUTO, PreampGain.getPreampGain("auto"));
        // A label must name a gain exactly: "65" and null both give AUTO.
        assertEquals(PreampGain.AUTO, PreampGain.getPreampGain("65"));
        assertEquals(PreampGain.AUTO, PreampGain.getPreampGain((String) null));
    }

    @Test
    public void smartFormatterByMagnitude() {
        // Zero prints as "0". 0.005 prints in scientific notation with two decimals, 0.5 and -0.5
        // with three decimals, 5 with two, and 12.7 rounds to "13". The overload with two
        // arguments sets the decimals itself.
        assertEquals("0", SmartFormatter.format(0));
        assertEquals("5.00e-03", SmartFormatter.format(0.005));
        assertEquals("0.500", SmartFormatter.format(0.5));
        assertEquals("-0.500", SmartFormatter.format(-0.5));
        assertEquals("5.00", SmartFormatter.format(5));
        assertEquals("13", SmartFormatter.format(12.7));
        assertEquals("3.142", SmartFormatter.format(Math.PI, 3));
    }
}
