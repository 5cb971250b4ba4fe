/*
 * Checks that ELogger formats info messages in the printf manner and that logging a Throwable
 * raises the static error flag. It also checks that LogFormatter puts its prefix on every line of
 * a multi-line record, stack trace included.
 */
package com.telnerix.util;

import static org.junit.Assert.*;

import java.time.Instant;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.Test;

public class ELoggerTest {

    @Test
    public void warningsRaiseTheErrorFlag() {
        RecordingLogger logger = new RecordingLogger();
        logger.info("scan %d of %d", 1, 2);
        assertEquals("scan 1 of 2", logger.records.get(0).getMessage());
        // hasErrors is static and shared by every ELogger; an info record leaves it false.
        assertFalse(ELogger.hasErrors());

        // Logging a Throwable records it at WARNING, with the exception text and its trace as the
        // message.
        logger.log(new IllegalStateException("first"));
        logger.log(new IllegalArgumentException("second"));
        assertTrue(ELogger.hasErrors());
        LogRecord second = logger.records.get(2);
        assertEquals(Level.WARNING, second.getLevel());
        assertTrue(second.getMessage().startsWith("java.lang.IllegalArgumentException: second"));
        // The second record must not contain the first exception, so the trace text is built fresh
        // for each call.
        assertFalse("each trace starts empty", second.getMessage().contains("first"));
    }

    @Test
    public void formatterPrefixesEveryLine() {
        LogFormatter formatter = new LogFormatter();
        LogRecord record = new LogRecord(Level.INFO, "line one" + Util.LINE_SEP + "line two");
        record.setLoggerName("app");
        // With the time set 1500 ms ahead, the prefix below is expected to show 1.5 followed by
        // two digits, that is seconds to three decimals.
        record.setInstant(Instant.now().plusMillis(1500));
        record.setThrown(new RuntimeException("boom"));

        String[] lines = formatter.format(record).split(Util.LINE_SEP);
        assertTrue(lines.length > 3);
        for (String line : lines) {
            // Every line, the trace lines included, must start with "LEVEL (logger, seconds):".
            assertTrue(line, line.matches("INFO \\(app, 1\\.5\\d\\d\\):.*"));
        }
        assertTrue(lines[0].endsWith("):line one"));
        assertTrue(lines[1].endsWith("):line two"));
        assertTrue(lines[2].endsWith("):java.lang.RuntimeException: boom"));
    }
}
