package com.telnerix.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/**
 * The tests' logger: an ELogger subclass, as the program makes one, that keeps what it logs. It
 * also writes the user files that the tests load beneath the defaults resources.
 */
public class RecordingLogger extends ELogger {
    public final List<LogRecord> records = new ArrayList<>();

    public RecordingLogger() {
        super("test");
        setUseParentHandlers(false);
        addHandler(new Handler() {
            @Override public void publish(LogRecord record) { records.add(record); }
            @Override public void flush() {}
            @Override public void close() {}
        });
    }

    /** Writes a user file of the given lines into dir. */
    public static void writeUserFile(File dir, String name, String... lines) throws IOException {
        Files.write(new File(dir, name).toPath(), Arrays.asList(lines));
    }
}
