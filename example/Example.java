/*
 * The caller's part, done as the instrument program does it: a logger, the two configurations
 * over a folder named on the command line, the settings read from them, one change a user would
 * make, and the saves. After `mvn -B verify`, from the project folder:
 *
 *     java -cp "target/classes:target/lib/*" example/Example.java FOLDER
 *
 * Run it twice on the same folder: the second run reads back what the first saved.
 */
import com.telnerix.util.Config;
import com.telnerix.util.DetectorInfo;
import com.telnerix.util.ELogger;
import com.telnerix.util.EdgarConfig;
import com.telnerix.util.EdgarVersion;
import com.telnerix.util.LogFormatter;
import com.telnerix.util.NMConfig;
import com.telnerix.util.NamingSchemesConfig.AutoIncrementConfig;
import com.telnerix.util.NamingSchemesConfig.NamingSchemeConfig;

import java.awt.Color;
import java.io.File;
import java.util.logging.ConsoleHandler;
import java.util.logging.Level;

/**
 * The calls in main run in an order the configurations need. Both configurations are initialized
 * before any setting is read. Each static save is paired with the save of its configuration
 * instance, in the same order the tests use.
 */
public class Example {

    /** ELogger is abstract: the program's own subclass is how it is used. */
    static class ExampleLogger extends ELogger {
        /**
         * The logger writes only to its own console handler. Turning off the parent handlers stops
         * each record from also reaching the root logger's handlers and printing twice.
         */
        ExampleLogger() {
            super("example");
            setUseParentHandlers(false);
            ConsoleHandler handler = new ConsoleHandler();
            handler.setFormatter(new LogFormatter());
            // The handler passes every level, so what is printed is decided only by the logger's
            // level, which is set from the configuration after initialization.
            handler.setLevel(Level.ALL);
            addHandler(handler);
        }

        void logSystemProperties() {
            // Passes this logger to the inherited static-style overload, so the system properties
            // go out through the console handler set up above.
            logSystemProperties(this);
        }
    }

    public static void main(String[] args) throws Exception {
        // Exactly one argument, the folder, is accepted; anything else prints the usage and exits
        // with status 2.
        if (args.length != 1) {
            System.err.println("usage: java -cp \"target/classes:target/lib/*\" example/Example.java FOLDER");
            System.exit(2);
        }
        String folder = args[0];
        // Creates the folder, with any missing parents, before the configurations look for their
        // user files there and before the saves write into it; if the folder already exists, the
        // false result is ignored.
        new File(folder).mkdirs();

        ExampleLogger logger = new ExampleLogger();
        // After this call the EdgarConfig fields read below hold the user file's values laid over
        // the defaults resource, as EdgarConfigTest shows.
        Config.initialize(folder, "Edgar.ini", logger);
        NMConfig.initialize(folder, "NamingSchemes.ini", logger);
        // Records logged before this line were filtered at the logger's default level.
        logger.setLevel(EdgarConfig.edgarLoggingLevel);

        System.out.println("Scan source: " + EdgarConfig.mode + " (" + EdgarConfig.mode.getValue() + ")");
        System.out.println("Service mode: " + EdgarConfig.isServiceMode()
                + ", NASTI: " + EdgarConfig.isNasti()
                + ", three channels: " + EdgarConfig.isThreeChannelsInstrument());
        // A key that is missing or holds a value other than the exact constant name falls back to
        // RS232. For example, "tcp" in lower case reads as RS232.
        System.out.println("Comm modes: annotator " + Config.getCommMode("annotator.commSource")
                + ", blackbody " + Config.getCommMode("blackbody.commSource")
                + ", INS " + Config.getCommMode("ins.commSource")
                + ", FTS " + EdgarConfig.ftsConfig.commMode);
        System.out.println("Colours: A " + hex(EdgarConfig.colorA) + ", B " + hex(EdgarConfig.colorB)
                + ", C " + hex(EdgarConfig.colorC));
        System.out.println("File format: " + EdgarConfig.fileFormat + ", processing: " + EdgarConfig.processingFormat);
        for (DetectorInfo detector : DetectorInfo.values()) {
            System.out.println("Detector " + detector.getBits() + ": " + detector.getName$() + ", " + detector.getRange$());
        }
        // print rather than println, since the text from getConfig already ends its lines with
        // \r\n.
        System.out.print(EdgarConfig.ftsConfig.getConfig());

        // An alias of the shared static object, not a copy, so the increment below is the value
        // NamingSchemeConfig.save writes out.
        AutoIncrementConfig autoIncrement = NamingSchemeConfig.autoIncrementConfig;
        System.out.println("Auto increment: channel A " + autoIncrement.channelAPrefix + "<n>"
                + autoIncrement.channelASuffix + "." + autoIncrement.channelAExtension
                + ", counter " + autoIncrement.counter);
        System.out.println("Auto by time: channel A " + NamingSchemeConfig.autoByTimeConfig.channelAPrefix + "<time>"
                + NamingSchemeConfig.autoByTimeConfig.channelASuffix + "." + NamingSchemeConfig.autoByTimeConfig.channelAExtension);
        System.out.println("Arm: channel A suffix " + NamingSchemeConfig.armConfig.channelASuffix
                + ", extension " + NamingSchemeConfig.armConfig.channelAExtension);
        System.out.println("Eight 3: channel A suffix " + NamingSchemeConfig.eight3Config.channelASuffix
                + ", extension " + NamingSchemeConfig.eight3Config.channelAExtension);
        System.out.println("Manual: middle part " + NamingSchemeConfig.manualConfig.middlePart
                + ", channel A suffix " + NamingSchemeConfig.manualConfig.channelASuffix);

        // The change a user would make: the next acquisition takes the next number.
        autoIncrement.counter++;

        // Gives "1.0.0", which the saves put into each file's header as "# Example v1.0.0, ".
        String version = new EdgarVersion((short) 1, (short) 0, (short) 0).toString();
        // The static save hands the fields and the header to the configuration; the instance save
        // on the next line writes the user file.
        EdgarConfig.save("Example", version);
        Config.getInstance().save();
        NamingSchemeConfig.save("Example", version);
        NMConfig.getInstance().save();

        // info takes a format string with arguments, in the way of String.format, so each %s and
        // %d is filled in order.
        logger.info("Saved %s and %s in %s; the auto-increment counter is now %d",
                Config.getInstance().getUserConfig().getFileName(),
                NMConfig.getInstance().getUserConfig().getFileName(),
                folder, autoIncrement.counter);
        logger.logSystemProperties();
    }

    private static String hex(Color color) {
        // getRGB carries alpha in its top byte, and the mask keeps only the low 24 bits. For
        // example, an opaque 0x123456 has getRGB 0xFF123456 and prints as "0x123456".
        return String.format("0x%06X", color.getRGB() & 0xffffff);
    }
}
