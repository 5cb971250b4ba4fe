/*
 * Extends java.util.logging.Logger so that any message at WARNING level or above raises a flag
 * shared by every instance, which subclasses can read through hasErrors. It also adds printf-style
 * overloads and a way to log a throwable's full stack trace as one message.
 */
package com.telnerix.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Edgar Logger that records whether warnings or errors were logged.
 */
public abstract class ELogger extends Logger {
    
    /**
     * Static, so a warning from one logger marks them all; nothing shown ever clears it.
     */
    private static boolean hasErrors = false;
    private final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    private final PrintStream ps = new PrintStream(baos);

    protected static boolean hasErrors() {return hasErrors;}
    
    protected ELogger(String name) {
        // no resource bundle
        super(name, null);
    }
    
    /**
     * Log a throwable as a warning.
     * @param t The throwable.
     */
    public void log(Throwable t) {
        log(Level.WARNING, t);
    }

    /**
     * The trace is rendered into the reused buffer and logged as text, then the buffer is reset so
     * the next throwable starts empty. Synchronized, so threads sharing this logger never mix
     * their traces in the buffer.
     */
    public synchronized void log(Level level, Throwable t) {
        t.printStackTrace(ps);
        log(level, baos.toString());
        ps.flush();
        baos.reset();
    }
    
    @Override
    public void log(Level l, String s) {
        if (l.intValue() >= Level.WARNING.intValue()) {
            hasErrors = true;
        }
        super.log(l, s);
    } 

    public void config( String fmt, Object... args ) {
        config( String.format( fmt, args ) );
    }
    public void fine( String fmt, Object... args ) {
        fine( String.format( fmt, args ) );
    }
    public void info( String fmt, Object... args ) {
        info( String.format( fmt, args ) );
    }
    public void severe( String fmt, Object... args ) {
        severe( String.format( fmt, args ) );
    }
    public void warning( String fmt, Object... args ) {
        warning( String.format( fmt, args ) );
    }
    
    /**
     * Builds one multi-line message of every system property plus free and total heap in bytes. It
     * is logged at CONFIG, so it shows only when that level is enabled.
     */
    protected static void logSystemProperties(Logger log) {
        Properties sysProps = System.getProperties();
        String msg = "";
        for (Object key : sysProps.keySet()) {
            msg += key.toString() + " = " + sysProps.get(key).toString() + Util.LINE_SEP;
        }
        msg += "system.FreeMemory = " + Long.toString(Runtime.getRuntime().freeMemory()) + Util.LINE_SEP;
        msg += "system.TotalMemory = " + Long.toString(Runtime.getRuntime().totalMemory());
                
        log.config(msg);
    }
    
}
