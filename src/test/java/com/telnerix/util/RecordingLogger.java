package com.telnerix.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/** The tests' logger: an ELogger subclass, as the program makes one, that keeps what it logs. */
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
    public static void writeUserFile(File dir, String name, String... lines) throws java.io.IOException {
        java.nio.file.Files.write(new File(dir, name).toPath(), java.util.Arrays.asList(lines));
    }
}
