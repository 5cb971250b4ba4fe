/*
 * Checks how EdgarVersion orders versions with isMajor, along with its equality, hash and dotted
 * text.
 */
package com.telnerix.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class EdgarVersionTest {

    private static EdgarVersion v(int major, int minor, int micro) {
        return new EdgarVersion((short) major, (short) minor, (short) micro);
    }

    @Test
    public void isMajorDecidedByReleaseThenSubReleaseThenRevision() {
        assertTrue(EdgarVersion.isMajor(v(2, 0, 0), v(1, 9, 9)));
        assertFalse(EdgarVersion.isMajor(v(1, 9, 9), v(2, 0, 0)));
        assertTrue(EdgarVersion.isMajor(v(1, 3, 0), v(1, 2, 9)));
        assertFalse(EdgarVersion.isMajor(v(1, 2, 9), v(1, 3, 0)));
        assertTrue(EdgarVersion.isMajor(v(1, 2, 4), v(1, 2, 3)));
        assertFalse(EdgarVersion.isMajor(v(1, 2, 3), v(1, 2, 3)));
    }

    @Test
    public void equalsAndToString() {
        assertEquals(v(1, 2, 3), v(1, 2, 3));
        assertNotEquals(v(1, 2, 3), v(1, 2, 4));
        // A String with the same dotted text is not equal to a version.
        assertNotEquals(v(1, 2, 3), "1.2.3");
        assertEquals("1.2.3", v(1, 2, 3).toString());
        // The no-argument constructor gives 0.0.0.
        assertEquals("0.0.0", new EdgarVersion().toString());
    }

    @Test
    public void equalVersionsAreOneKeyInAHashSet() {
        // Equal versions must also hash alike, so the set keeps just one of them.
        assertEquals(1, new java.util.HashSet<>(java.util.List.of(v(1, 2, 3), v(1, 2, 3))).size());
    }
}
