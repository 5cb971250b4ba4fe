/*
 * Loads the application's startup options from one shared Commons Configuration object into public
 * static fields when the class is first used, and writes them into a user configuration through
 * save. Each field initializer runs once, in source order, and uses a built-in default when its
 * key is absent. Most fields are public and not final, so code elsewhere can reassign them between
 * load and save. save reads the fields as they are at call time, not the values first loaded, and
 * groups them under commented section headings. Three query methods turn the loaded instrument
 * type and mode string into yes/no answers.
 */
package com.telnerix.util;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.util.Date;
import java.util.logging.Level;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.configuration.PropertiesConfigurationLayout;

/**
 * Has no instance state: every member is static. A value assigned through any reference is seen by
 * every other reader of the class in the same class loader.
 */
public class EdgarConfig {

	/**
	 * Format of the header comment that save places at the top of the output. The three %s slots
	 * take the title, the version and the current date. For example, title X and version 1.0 give
	 * a first line starting "X v1.0, " followed by the date text, and the two fixed warning lines
	 * follow, joined with \r\n.
	 */
	private static final String INI_HEADER = "%s v%s, %s\r\nEDIT THIS FILE WITH CAUTION OR NOT AT ALL\r\nManage the startup configuration using the Edgar Preferences editor (on the Tools menu)";

	/**
	 * Every value loaded below is read from this object. Static initializers run top to bottom, so
	 * this field must stay above all of them. If it were moved lower, it would still be null when
	 * the earlier initializers call it, and class loading would fail. save writes to a separately
	 * obtained getUserConfig object, not to this one.
	 */
	private static final Configuration conf = Config.getInstance().getCompConfig();

	// Customizable Keys
	private static final String EDGAR_MODE_KEY = "edgar.mode";
	/**
	 * The same constant names the property both when a field below is loaded and when save writes
	 * it. Renaming a key here therefore changes both sides, and an existing file that still uses
	 * the old name would silently load defaults for that option.
	 */
	private static final String APERTURE_ONOFF_KEY = "configuration.aperture";
	private static final String BBY_ONOFF_KEY = "configuration.blackbody";
	private static final String COOLER_ONOFF_KEY = "configuration.cooler";
	private static final String FOCUS_ONOFF_KEY = "configuration.focus";
	private static final String INS_ONOFF_KEY = "configuration.ins";
	private static final String GPS_ONOFF_KEY = "configuration.gps";
	private static final String SCENEMIRROR_ONOFF_KEY = "configuration.sceneMirror";
	private static final String CHANNEL_A_COLOR_KEY = "color.channelA";
	private static final String CHANNEL_B_COLOR_KEY = "color.channelB";
	private static final String CHANNEL_C_COLOR_KEY = "color.channelC";
	private static final String LEFT_PANEL_KEY = "panel.left";
	private static final String RIGHT_PANEL_KEY = "panel.right";
	private static final String BOTTOM_PANEL_KEY = "panel.bottom";
	private static final String WINDOW_WIDTH_KEY = "window.width";
	private static final String WINDOW_HEIGHT_KEY = "window.height";
	private static final String LOCK_INI_KEY = "lockIni";
	private static final String APPLY_GAIN_KEY = "fileio.applyGain";
	private static final String FILE_FOLDER_KEY = "fileio.folder";
	private static final String FILE_FORMAT_KEY = "fileio.format";
	private static final String PROCESSING_FORMAT_KEY = "fileio.processing.format";
	private static final String CHANNEL_A_SELECTED_KEY = "fileio.channelASelected";
	private static final String CHANNEL_B_SELECTED_KEY = "fileio.channelBSelected";
	private static final String CHANNEL_C_SELECTED_KEY = "fileio.channelCSelected";
	private static final String CHANNEL_D_SELECTED_KEY = "fileio.channelDSelected";
	private static final String ANNOTATION_SELECTED_KEY = "fileio.annotationSelected";
	private static final String HOUSEKEEPING_SELECTED_KEY = "fileio.houseKeepingSelected";
	private static final String INS_SELECTED_KEY = "fileio.insSelected";
	private static final String TX_SELECTED_KEY = "fileio.txSelected";
	private static final String TY_SELECTED_KEY = "fileio.tySelected";
	private static final String RX_SELECTED_KEY = "fileio.rxSelected";
	private static final String RY_SELECTED_KEY = "fileio.rySelected";
	private static final String SPEED_SELECTED_KEY = "fileio.speedSelected";
	private static final String NAMINGCONVENTION_KEY = "fileio.namingconvention";
	private static final String SCRIPTING_KEY = "scripting.enable";
	private static final String STARTUP_SCRIPT_KEY = "scripting.startup";
	/**
	 * This key holds the scan-source text, which getAcquireMode turns into a Mode. The
	 * board-number and control/udp keys after it share its prefix but are separate properties.
	 */
	private static final String ACQUIRE_MODE_KEY = "scanSource";
	private static final String PICASSO_BOARD_NUMBER_KEY = "scanSource.picasso.boardNumber";
	private static final String ANNETH_HOST_KEY = "scanSource.control.host";
	private static final String ANNETH_CONTROL_KEY = "scanSource.control.port";
	private static final String ANNETH_UDP_KEY = "scanSource.udp.port";
	private static final String ANNOTATOR_COMM_MODE_KEY = "annotator.commSource";
	private static final String ANNOTATOR_COMM_RS232_PORT_KEY = "annotator.rs232.port";
	private static final String ANNOTATOR_COMM_NETWORK_PORT_KEY = "annotator.tcp.port";
	private static final String APERTURE_COMM_MODE_KEY = "aperture.commSource";
	private static final String APERTURE_COMM_RS232_PORT_KEY = "aperture.rs232.port";
	private static final String APERTURE_COMM_NETWORK_PORT_KEY = "aperture.tcp.port";
	private static final String BBY_COMM_MODE_KEY = "blackbody.commSource";
	private static final String BBY_HOT_COMM_RS232_PORT_KEY = "blackbody.hot.rs232.port";
	private static final String BBY_HOT_COMM_NETWORK_PORT_KEY = "blackbody.hot.tcp.port";
	private static final String BBY_COLD_COMM_RS232_PORT_KEY = "blackbody.cold.rs232.port";
	private static final String BBY_COLD_COMM_NETWORK_PORT_KEY = "blackbody.cold.tcp.port";
	private static final String COOLER_COMM_MODE_KEY = "cooler.commSource";
	private static final String COOLER_COMM_RS232_PORT_KEY = "cooler.rs232.port";
	private static final String COOLER_COMM_NETWORK_PORT_KEY = "cooler.tcp.port";
	private static final String COOLER_ANNOTATION_SOFTWARE_REV_KEY = "annotation.cooler.softwarerev";
	private static final String COOLER_ANNOTATION_SET_POINT_KEY = "annotation.cooler.setpoint";
	private static final String COOLER_ANNOTATION_DIODE_VOLTAGE_KEY = "annotation.cooler.diodevoltage";
	private static final String COOLER_ANNOTATION_READY_WINDOW_KEY = "annotation.cooler.readywindow";
	private static final String COOLER_ANNOTATION_VOLTAGE_AC_KEY = "annotation.cooler.voltageac";
	private static final String COOLER_ANNOTATION_VOLTAGE_DC_KEY = "annotation.cooler.voltagedc";
	private static final String COOLER_ANNOTATION_AC_OUTPUT_FREQ_KEY = "annotation.cooler.acoutputfreq";
	private static final String COOLER_ANNOTATION_AMBIENT_TEMP_KEY = "annotation.cooler.ambienttemp";
	private static final String COOLER_ANNOTATION_CURRENT_DC_KEY = "annotation.cooler.currentdc";
	private static final String COOLER_ANNOTATION_TOTAL_PWR_UP_KEY = "annotation.cooler.totalpwrup";
	private static final String COOLER_ANNOTATION_REMOTE_STATUS_KEY = "annotation.cooler.remotestatus";
	private static final String COOLER_ANNOTATION_OUTPUT_VOLTAGE_KEY = "annotation.cooler.outputvoltage";
	private static final String FOCUS_COMM_MODE_KEY = "focus.commSource";
	private static final String FOCUS_COMM_RS232_PORT_KEY = "focus.rs232.port";
	private static final String FOCUS_COMM_NETWORK_PORT_KEY = "focus.tcp.port";
	private static final String INS_COMM_MODE_KEY = "ins.commSource";
	private static final String INS_COMM_RS232_PORT_KEY = "ins.rs232.port";
	private static final String INS_COMM_NETWORK_PORT_KEY = "ins.tcp.port";
	private static final String INS_OFFSET_LAT_KEY = "ins.offset.lat";
	private static final String INS_OFFSET_LONG_KEY = "ins.offset.long";
	private static final String INS_OFFSET_ALT_KEY = "ins.offset.alt";
	private static final String INS_ANNOTATION_FORMAT_KEY = "annotation.ins.format";
	private static final String INS_ANNOTATION_TIME_KEY = "annotation.ins.time";
	private static final String INS_ANNOTATION_LATITUDE_KEY = "annotation.ins.Latitude";
	private static final String INS_ANNOTATION_LONGITUDE_KEY = "annotation.ins.Longitude";
	private static final String INS_ANNOTATION_ALTITUDE_KEY = "annotation.ins.Altitude";
	private static final String INS_ANNOTATION_VELOCITYN_KEY = "annotation.ins.VelocityN";
	private static final String INS_ANNOTATION_VELOCITYE_KEY = "annotation.ins.VelocityE";
	private static final String INS_ANNOTATION_VELOCITYU_KEY = "annotation.ins.VelocityU";
	private static final String INS_ANNOTATION_PITCH_KEY = "annotation.ins.Pitch";
	private static final String INS_ANNOTATION_ROLL_KEY = "annotation.ins.Roll";
	private static final String INS_ANNOTATION_HEADING_KEY =  "annotation.ins.Heading";
	private static final String SCENEMIRROR_COMM_MODE_KEY = "sceneMirror.commSource";
	private static final String SCENEMIRROR_COMM_RS232_PORT_KEY = "sceneMirror.rs232.port";
	private static final String SCENEMIRROR_COMM_NETWORK_PORT_KEY = "sceneMirror.tcp.port";
	private static final String DA_COMM_MODE_KEY = "da.commSource";
	private static final String DA_COMM_RS232_PORT_KEY = "da.rs232.port";
	private static final String DA_COMM_NETWORK_PORT_KEY = "da.tcp.port";

	private static final String LASER_FREQUENCY_LOCKED_KEY = "laser.locked";
	private static final String LASER_FREQUENCY_KEY = "laser.frequency";

	/**
	 * Sets the length of the three key arrays and the three value arrays. save's detector loop
	 * also runs to this length while indexing DetectorInfo.values(), so that enum must have at
	 * least this many constants.
	 */
	private static final int NUMDETECTORS = 16;
	/**
	 * These arrays are filled by the first static block below, not here, and every entry is null
	 * until it runs. Static blocks and field initializers run in source order, so the keys exist
	 * before the second block uses them to read detector values.
	 */
	private static final String[] DETECTOR_NAME_KEY  = new String[NUMDETECTORS];
	private static final String[] DETECTOR_LOWER_KEY = new String[NUMDETECTORS];
	private static final String[] DETECTOR_UPPER_KEY = new String[NUMDETECTORS];

	private static final String LOGGING_EDGAR_KEY = "logging.edgar";
	private static final String LOGGING_ARVOO_KEY = "logging.arvoo";
	private static final String LOGGING_ANNCOMM_KEY = "logging.annComm";
	private static final String LOGGING_FTSCOMM_KEY = "logging.ftsComm";
	private static final String LOGGING_HOUSEKEEPING_KEY = "logging.housekeeping";
	private static final String LOGGING_HATCHCONTROLLER_KEY = "logging.hatchController";

	private static final String ANNOTATION_SCANNUMBER_KEY = "annotation.scanNumber";
	private static final String ANNOTATION_DIRECTION_KEY = "annotation.direction";
	private static final String ANNOTATION_SCENE_KEY = "annotation.scene";
	private static final String ANNOTATION_SIZE_KEY = "annotation.size";
	private static final String ANNOTATION_ZPD_KEY = "annotation.zpd";
	private static final String ANNOTATION_YEAR_KEY = "annotation.year";
	private static final String ANNOTATION_DAY_KEY = "annotation.day";
	private static final String ANNOTATION_TOD_KEY = "annotation.tod";
	private static final String ANNOTATION_DA_KEY = "annotation.DA";
	private static final String ANNOTATION_DETA_KEY = "annotation.detA";
	private static final String ANNOTATION_FILTERA_KEY = "annotation.filterA";
	private static final String ANNOTATION_GAINA_KEY = "annotation.gainA";
	private static final String ANNOTATION_PPA_KEY = "annotation.ppA";
	private static final String ANNOTATION_MINALOC_KEY = "annotation.minaLoc";
	private static final String ANNOTATION_MAXALOC_KEY = "annotation.maxaLoc";
	private static final String ANNOTATION_DETB_KEY = "annotation.detB";
	private static final String ANNOTATION_FILTERB_KEY = "annotation.filterB";
	private static final String ANNOTATION_GAINB_KEY = "annotation.gainB";
	private static final String ANNOTATION_PPB_KEY = "annotation.ppB";
	private static final String ANNOTATION_MINBLOC_KEY = "annotation.minbLoc";
	private static final String ANNOTATION_MAXBLOC_KEY = "annotation.maxbLoc";
	private static final String ANNOTATION_DETC_KEY = "annotation.detC";
	private static final String ANNOTATION_FILTERC_KEY = "annotation.filterC";
	private static final String ANNOTATION_GAINC_KEY = "annotation.gainC";
	private static final String ANNOTATION_PPC_KEY = "annotation.ppC";
	private static final String ANNOTATION_MINCLOC_KEY = "annotation.mincLoc";
	private static final String ANNOTATION_MAXCLOC_KEY = "annotation.maxcLoc";

	private static final String PT_BARA_KEY = "peakTracker.barA";
	private static final String PT_TICKSA_KEY = "peakTracker.ticksA";
	private static final String PT_LABELA_KEY = "peakTracker.labelA";
	private static final String PT_HISTORYA_KEY = "peakTracker.historyA";
	private static final String PT_COUNTSA_KEY = "peakTracker.countsA";
	private static final String PT_MINA_KEY = "peakTracker.minA";
	private static final String PT_MAXA_KEY = "peakTracker.maxA";
	private static final String PT_SATA_KEY = "peakTracker.satA";

	private static final String PT_BARB_KEY = "peakTracker.barB";
	private static final String PT_TICKSB_KEY = "peakTracker.ticksB";
	private static final String PT_LABELB_KEY = "peakTracker.labelB";
	private static final String PT_HISTORYB_KEY = "peakTracker.historyB";
	private static final String PT_COUNTSB_KEY = "peakTracker.countsB";
	private static final String PT_MINB_KEY = "peakTracker.minB";
	private static final String PT_MAXB_KEY = "peakTracker.maxB";
	private static final String PT_SATB_KEY = "peakTracker.satB";

	private static final String PT_BARC_KEY = "peakTracker.barC";
	private static final String PT_TICKSC_KEY = "peakTracker.ticksC";
	private static final String PT_LABELC_KEY = "peakTracker.labelC";
	private static final String PT_HISTORYC_KEY = "peakTracker.historyC";
	private static final String PT_COUNTSC_KEY = "peakTracker.countsC";
	private static final String PT_MINC_KEY = "peakTracker.minC";
	private static final String PT_MAXC_KEY = "peakTracker.maxC";
	private static final String PT_SATC_KEY = "peakTracker.satC";

	private static final String TIMESTAMP_MODE_KEY = "timestamp.mode";
	private static final String TIMESTAMP_AUTOSYNCWHENCOLLECT_KEY = "timestamp.autoSyncWhenCollect";
	private static final String TIMESTAMP_AUTOSYNCTONETTIME_KEY = "timestamp.autoSyncToNetTime";
	private static final String TIMESTAMP_NETTIMECOMMAND_KEY = "timestamp.netTimeCommand";

	private static final String GPS_COMM_MODE_KEY = "gps.commSource";
	private static final String GPS_COMM_RS232_PORT_KEY = "gps.rs232.port";
	private static final String GPS_COMM_NETWORK_PORT_KEY = "gps.tcp.port";

	private static final String HATCH_CONTROLLER_ENABLED_KEY = "hatchController.enabled";
	private static final String HATCH_CONTROLLER_PATH_KEY = "hatchController.configPath";

	private static final String HOUSE_KEEPING_ENABLED_KEY = "houseKeeping.enabled";
	private static final String HOUSE_KEEPING_PATH_KEY = "houseKeeping.configPath";

	// Per-detector keys
	static {
		// Builds the keys detector0.name through detector15.name, with matching .lower and .upper
		// keys, for i from 0 to 15. %d adds no zero padding, so index 3 gives detector3.name, not
		// detector03.name.
		for(int i=0; i<NUMDETECTORS; i++) {
			DETECTOR_NAME_KEY[i] = String.format("detector%d.name", i);
			DETECTOR_LOWER_KEY[i] = String.format("detector%d.lower", i);
			DETECTOR_UPPER_KEY[i] = String.format("detector%d.upper", i);
		}
	}


	// helper for the actual ACQUIRE_MODE_KEY field of type enum Mode
	private static Mode getAcquireMode() {
		// Missing key means off. This method runs during static initialization, when the field
		// mode is set, and conf is already non-null at that point.
		final String val = conf.getString(ACQUIRE_MODE_KEY, "off");
		// Compares with equals, so case matters. The first constant whose getValue() equals the
		// text wins, and text that differs from a value only in case does not match.
		for(Mode mode : Mode.values()) {
			if(val.equals(mode.getValue()))
				return mode;
		}
		// Reached when no constant's value equals the text, which includes a misspelt entry and
		// the off default if no constant has that value. The unrecognised entry is not reported,
		// so the scan source quietly becomes NONE instead of throwing at load.
		return Mode.NONE;
	}

	// Customizable Options
	private static final String edgarMode = conf.getString(EDGAR_MODE_KEY, "");
	public static int iLiveIgramDeltaT = conf.getInt("liveIgram.deltaT",200); // live igram deltaT
	/**
	 * Color(int) takes the low 24 bits as RGB and forces full opacity. The default 0x8000 is red
	 * 0, green 128, blue 0; 0xFF below is pure blue and 0xFF0000 pure red. Text that getInt cannot
	 * convert raises a ConversionException, which aborts class initialization like any other
	 * exception thrown by these initializers.
	 */
	public static Color colorA = new Color(conf.getInt(CHANNEL_A_COLOR_KEY, 0x8000));
	public static Color colorB = new Color(conf.getInt(CHANNEL_B_COLOR_KEY, 0xFF));
	public static Color colorC = new Color(conf.getInt(CHANNEL_C_COLOR_KEY, 0xFF0000));
	/**
	 * The three panel settings are plain strings, empty when absent, and nothing here checks them.
	 * Like most fields below they are not final, so they can be reassigned at run time and save
	 * writes the latest value.
	 */
	public static String $LeftPanel = conf.getString(LEFT_PANEL_KEY, "");
	public static String $RightPanel = conf.getString(RIGHT_PANEL_KEY, "");
	public static String $BottomPanel = conf.getString(BOTTOM_PANEL_KEY, "");
	/**
	 * The reference is final, but Dimension's width and height are public mutable fields. Code can
	 * therefore resize the stored window without replacing the object, and save writes whatever
	 * width and height hold when it is called. The defaults are 600 by 400.
	 */
	public static final Dimension dimWindow = new Dimension(conf.getInt(WINDOW_WIDTH_KEY, 600),
					 conf.getInt(WINDOW_HEIGHT_KEY, 400));
	/**
	 * Every boolean in this class follows one rule: only the text true, in any letter case, gives
	 * true. Values such as yes, 1 or a misspelling give false rather than an error. This flag is
	 * also final, so it keeps its loaded value and save writes it back unchanged.
	 */
	public static final boolean lockIni = conf.getString(LOCK_INI_KEY, "false").equalsIgnoreCase("true");
	public static boolean applyGain = conf.getString(APPLY_GAIN_KEY, "false").equalsIgnoreCase("true");
	/**
	 * The default "." is a relative path and is not resolved here.
	 */
	public static String $FileFolder = conf.getString(FILE_FOLDER_KEY, ".");
	/**
	 * getFormat turns the stored name into a FileFormat, and save writes it back with toString().
	 * A saved file therefore loads back to the same format only if those two agree; the same holds
	 * for processingFormat on the next line.
	 */
	public static FileFormat fileFormat = FileFormat.getFormat(conf.getString(FILE_FORMAT_KEY, "Fixed16") );
	public static FileFormat processingFormat = FileFormat.getFormat(conf.getString(PROCESSING_FORMAT_KEY, "Float32"));
	/**
	 * The per-stream selection flags all default to false when their keys are missing, so a fresh
	 * configuration starts with no stream selected.
	 */
	public static boolean channelASelected = conf.getString(CHANNEL_A_SELECTED_KEY, "false").equalsIgnoreCase("true");
	public static boolean channelBSelected = conf.getString(CHANNEL_B_SELECTED_KEY, "false").equalsIgnoreCase("true");
	public static boolean channelCSelected = conf.getString(CHANNEL_C_SELECTED_KEY, "false").equalsIgnoreCase("true");
	public static boolean channelDSelected = conf.getString(CHANNEL_D_SELECTED_KEY, "false").equalsIgnoreCase("true");
	public static boolean annotationSelected = conf.getString(ANNOTATION_SELECTED_KEY, "false").equalsIgnoreCase("true");
	public static boolean housekeepingSelected = conf.getString(HOUSEKEEPING_SELECTED_KEY, "false").equalsIgnoreCase("true");
	public static boolean insSelected = conf.getString(INS_SELECTED_KEY, "false").equalsIgnoreCase("true");
	public static boolean txSelected = conf.getString(TX_SELECTED_KEY, "false").equalsIgnoreCase("true");
	public static boolean tySelected = conf.getString(TY_SELECTED_KEY, "false").equalsIgnoreCase("true");
	public static boolean rxSelected = conf.getString(RX_SELECTED_KEY, "false").equalsIgnoreCase("true");
	public static boolean rySelected = conf.getString(RY_SELECTED_KEY, "false").equalsIgnoreCase("true");
	public static boolean speedSelected = conf.getString(SPEED_SELECTED_KEY, "false").equalsIgnoreCase("true");
	/**
	 * Enum.valueOf needs the exact constant name, and a string that matches none throws
	 * IllegalArgumentException, which stops class initialization. The default and the value save
	 * writes both come from getConfigName(), so reloading relies on each config name being spelled
	 * exactly like its constant.
	 */
	public static NamingConventions namingConvention = NamingConventions.valueOf(conf.getString(NAMINGCONVENTION_KEY,NamingConventions.MANUAL.getConfigName()));
	/**
	 * Scripting defaults to off and the startup script to empty text. These two values are only
	 * loaded and saved here; nothing in this class acts on them.
	 */
	public static boolean scripting = conf.getString(SCRIPTING_KEY,"false").equalsIgnoreCase("true");
	public static String $StartupScript = conf.getString(STARTUP_SCRIPT_KEY,"");



	/**
	 * Goes through getAcquireMode, so an unrecognised scan source becomes Mode.NONE instead of
	 * throwing.
	 */
	public static Mode mode = getAcquireMode();
	public static int iPicassoBoard = conf.getInt(PICASSO_BOARD_NUMBER_KEY, 0);
	public static String $AnnethHost = conf.getString(ANNETH_HOST_KEY, "Anneth1");
	/**
	 * The control and UDP port numbers are final: they stay as loaded and save writes them back
	 * unchanged. The defaults are 60000 and 50000.
	 */
	public static final int iAnnethControl = conf.getInt(ANNETH_CONTROL_KEY, 60000);
	public static final int iAnnethUdp =  conf.getInt(ANNETH_UDP_KEY, 50000);
	/**
	 * Config.getCommMode receives the key, not a value, and does its own lookup. save later stores
	 * the returned object itself under the same key, together with the other device modes.
	 */
	public static StreamCommMode annCommMode = Config.getCommMode(ANNOTATOR_COMM_MODE_KEY);
	/**
	 * Each device has a comm mode plus both an RS232 port name and a TCP port number. Both are
	 * loaded unconditionally, whichever mode is selected, and save writes both back.
	 */
	public static String $AnnCommRS232Port = conf.getString(ANNOTATOR_COMM_RS232_PORT_KEY, "COM2");
	public static int iAnnCommNetworkPort = conf.getInt(ANNOTATOR_COMM_NETWORK_PORT_KEY, 40000);
	public static boolean apertureOn = conf.getString(APERTURE_ONOFF_KEY, "false").equalsIgnoreCase("true");
	public static StreamCommMode apertureCommMode = Config.getCommMode(APERTURE_COMM_MODE_KEY);
	public static String $ApertureCommRS232Port = conf.getString(APERTURE_COMM_RS232_PORT_KEY, "COM1");
	public static int iApertureCommNetworkPort = conf.getInt(APERTURE_COMM_NETWORK_PORT_KEY, 37000);
	/**
	 * The blackbody setup has one on/off flag and one comm mode shared by the hot and cold units.
	 * Each unit has its own port pair: hot defaults to COM1 and 36000, cold to COM1 and 36500.
	 */
	public static boolean bbyOn = conf.getString(BBY_ONOFF_KEY, "false").equalsIgnoreCase("true");
	public static StreamCommMode bbCommMode = Config.getCommMode(BBY_COMM_MODE_KEY);
	public static String $HotBBCommRS232Port = conf.getString(BBY_HOT_COMM_RS232_PORT_KEY, "COM1");
	public static int iHotBBCommNetworkPort = conf.getInt(BBY_HOT_COMM_NETWORK_PORT_KEY, 36000);
	public static String $ColdBBCommRS232Port = conf.getString(BBY_COLD_COMM_RS232_PORT_KEY, "COM1");
	public static int iColdBBCommNetworkPort = conf.getInt(BBY_COLD_COMM_NETWORK_PORT_KEY, 36500);
	public static boolean coolerOn = conf.getString(COOLER_ONOFF_KEY, "false").equalsIgnoreCase("true");
	public static StreamCommMode coolerCommMode = Config.getCommMode(COOLER_COMM_MODE_KEY);
	public static String $CoolerCommRS232Port = conf.getString(COOLER_COMM_RS232_PORT_KEY, "COM1");
	public static int iCoolerCommNetworkPort = conf.getInt(COOLER_COMM_NETWORK_PORT_KEY, 35500);
	/**
	 * The cooler annotation flags default to false. The INS annotation flags further down default
	 * to true, so a missing key has opposite effects in the two groups.
	 */
	public static boolean annotateCoolerSoftwareRev = conf.getString(COOLER_ANNOTATION_SOFTWARE_REV_KEY, "false").equalsIgnoreCase("true");
	public static boolean annotateCoolerSetPoint = conf.getString(COOLER_ANNOTATION_SET_POINT_KEY, "false").equalsIgnoreCase("true");
	public static boolean annotateCoolerDiodeVoltage = conf.getString(COOLER_ANNOTATION_DIODE_VOLTAGE_KEY, "false").equalsIgnoreCase("true");
	public static boolean annotateCoolerReadyWindow = conf.getString(COOLER_ANNOTATION_READY_WINDOW_KEY, "false").equalsIgnoreCase("true");
	public static boolean annotateCoolerVoltageAC = conf.getString(COOLER_ANNOTATION_VOLTAGE_AC_KEY, "false").equalsIgnoreCase("true");
	public static boolean annotateCoolerVoltageDC = conf.getString(COOLER_ANNOTATION_VOLTAGE_DC_KEY, "false").equalsIgnoreCase("true");
	public static boolean annotateCoolerACOutputFreq = conf.getString(COOLER_ANNOTATION_AC_OUTPUT_FREQ_KEY, "false").equalsIgnoreCase("true");
	public static boolean annotateCoolerAmbientTemp = conf.getString(COOLER_ANNOTATION_AMBIENT_TEMP_KEY, "false").equalsIgnoreCase("true");
	public static boolean annotateCoolerCurrentDC = conf.getString(COOLER_ANNOTATION_CURRENT_DC_KEY, "false").equalsIgnoreCase("true");
	public static boolean annotateCoolerTotalPwrUp = conf.getString(COOLER_ANNOTATION_TOTAL_PWR_UP_KEY, "false").equalsIgnoreCase("true");
	public static boolean annotateCoolerRemoteStatus = conf.getString(COOLER_ANNOTATION_REMOTE_STATUS_KEY, "false").equalsIgnoreCase("true");
	public static boolean annotateCoolerOutputVoltage = conf.getString(COOLER_ANNOTATION_OUTPUT_VOLTAGE_KEY, "false").equalsIgnoreCase("true");
	public static boolean focusOn = conf.getString(FOCUS_ONOFF_KEY, "false").equalsIgnoreCase("true");
	public static StreamCommMode focusCommMode = Config.getCommMode(FOCUS_COMM_MODE_KEY);
	public static String $FocusCommRS232Port = conf.getString(FOCUS_COMM_RS232_PORT_KEY, "COM1");
	public static int iFocusCommNetworkPort = conf.getInt(FOCUS_COMM_NETWORK_PORT_KEY, 38000);
	public static boolean insOn = conf.getString(INS_ONOFF_KEY, "false").equalsIgnoreCase("true");
	public static StreamCommMode insCommMode = Config.getCommMode(INS_COMM_MODE_KEY);
	public static String $InsCommRS232Port = conf.getString(INS_COMM_RS232_PORT_KEY, "COM1");
	public static int iInsCommNetworkPort = conf.getInt(INS_COMM_NETWORK_PORT_KEY, 39000);
	/**
	 * The INS offsets default to 0.0. getDouble throws a ConversionException on text that is not
	 * numeric, which aborts class initialization.
	 */
	public static double insOffsetLat = conf.getDouble(INS_OFFSET_LAT_KEY, 0);
	public static double insOffsetLong = conf.getDouble(INS_OFFSET_LONG_KEY, 0);
	public static double insOffsetAlt = conf.getDouble(INS_OFFSET_ALT_KEY, 0);
	/**
	 * The INS annotation format is kept as free text, default XL, and is not checked against any
	 * set of allowed values here.
	 */
	public static String $InsAnnotationFormat = conf.getString(INS_ANNOTATION_FORMAT_KEY, "XL");
	public static boolean annotateInsTime = conf.getString(INS_ANNOTATION_TIME_KEY, "true").equalsIgnoreCase("true");
	public static boolean annotateInsLatitude = conf.getString(INS_ANNOTATION_LATITUDE_KEY, "true").equalsIgnoreCase("true");
	public static boolean annotateInsLongitude = conf.getString(INS_ANNOTATION_LONGITUDE_KEY, "true").equalsIgnoreCase("true");
	public static boolean annotateInsAltitude = conf.getString(INS_ANNOTATION_ALTITUDE_KEY, "true").equalsIgnoreCase("true");
	public static boolean annotateInsVelocityN = conf.getString(INS_ANNOTATION_VELOCITYN_KEY, "true").equalsIgnoreCase("true");
	public static boolean annotateInsVelocityE = conf.getString(INS_ANNOTATION_VELOCITYE_KEY, "true").equalsIgnoreCase("true");
	public static boolean annotateInsVelocityU = conf.getString(INS_ANNOTATION_VELOCITYU_KEY, "true").equalsIgnoreCase("true");
	public static boolean annotateInsPitch = conf.getString(INS_ANNOTATION_PITCH_KEY, "true").equalsIgnoreCase("true");
	public static boolean annotateInsRoll = conf.getString(INS_ANNOTATION_ROLL_KEY, "true").equalsIgnoreCase("true");
	public static boolean annotateInsHeading = conf.getString(INS_ANNOTATION_HEADING_KEY, "true").equalsIgnoreCase("true");
	public static boolean mirrorOn = conf.getString(SCENEMIRROR_ONOFF_KEY, "false").equalsIgnoreCase("true");
	public static StreamCommMode mirrorCommMode = Config.getCommMode(SCENEMIRROR_COMM_MODE_KEY);
	public static String $MirrorCommRS232Port = conf.getString(SCENEMIRROR_COMM_RS232_PORT_KEY, "COM1");
	public static int iMirrorCommNetworkPort = conf.getInt(SCENEMIRROR_COMM_NETWORK_PORT_KEY, 35000);
	public static boolean gpsOn = conf.getString(GPS_ONOFF_KEY, "false").equalsIgnoreCase("true");
	public static StreamCommMode gpsCommMode = Config.getCommMode(GPS_COMM_MODE_KEY);
	public static String $gpsCommRS232Port = conf.getString(GPS_COMM_RS232_PORT_KEY, "COM1");
	public static int iGpsCommNetworkPort = conf.getInt(GPS_COMM_NETWORK_PORT_KEY, 37500);
	/**
	 * Loaded by FtsConfig itself rather than read from conf here. isNasti and
	 * isThreeChannelsInstrument read its instrumentType, and save passes it to
	 * FtsConfig.saveFtsConfig. The field can be reassigned, and those checks follow whatever
	 * object it holds at the time.
	 */
	public static FtsConfig ftsConfig = FtsConfig.loadFtsConfig();

	/**
	 * Among the loaded fields, DA has a comm mode and a port pair but no on/off flag.
	 */
	public static StreamCommMode daCommMode = Config.getCommMode(DA_COMM_MODE_KEY);
	public static String $daCommRS232Port = conf.getString(DA_COMM_RS232_PORT_KEY, "COM1");
	public static int idaCommNetworkPort = conf.getInt(DA_COMM_NETWORK_PORT_KEY, 35000);

	/**
	 * Locked is the default when the key is missing, and the flag is final after load.
	 * laserFrequency stays assignable, and save writes its current value.
	 */
	public static final boolean laserFrequencyLocked = conf.getString(LASER_FREQUENCY_LOCKED_KEY, "true").equalsIgnoreCase("true");
	public static double laserFrequency = conf.getDouble(LASER_FREQUENCY_KEY, 15799.7 );

	/**
	 * These arrays hold the loaded values for the 16 detectors. The array references are final,
	 * but their elements can be changed. save does not write these arrays; it writes detector
	 * names and limits from DetectorInfo.values() instead.
	 */
	public static final String[] a$DetectorName  = new String[NUMDETECTORS]; //16 strings
	public static final int[] aiDetectorLower = new int[NUMDETECTORS]; //16 values
	public static final int[] aiDetectorUpper = new int[NUMDETECTORS]; //16 values

	static {
		// Relies on the key block above having already run, which source order guarantees. A
		// missing name gives Unknown, and missing limits give 0 and 0.
		for(int i=0; i<NUMDETECTORS; i++) {
			a$DetectorName[i] = conf.getString(DETECTOR_NAME_KEY[i], "Unknown");
			aiDetectorLower[i] = conf.getInt(DETECTOR_LOWER_KEY[i], 0);
			aiDetectorUpper[i] = conf.getInt(DETECTOR_UPPER_KEY[i], 0);
		}
	}

	/**
	 * Level.parse accepts a level name or an integer. The text is upper-cased first, so config,
	 * Config and CONFIG all give Level.CONFIG, and 800 gives INFO. Any other text throws
	 * IllegalArgumentException during class initialization. The same rule applies to the five
	 * logging levels that follow.
	 */
	public static Level edgarLoggingLevel = Level.parse(conf.getString(LOGGING_EDGAR_KEY,"Config").toUpperCase());
	public static Level arvooLoggingLevel = Level.parse(conf.getString(LOGGING_ARVOO_KEY,"Config").toUpperCase());
	public static Level annCommLoggingLevel = Level.parse(conf.getString(LOGGING_ANNCOMM_KEY,"Config").toUpperCase());
	public static Level ftsCommLoggingLevel = Level.parse(conf.getString(LOGGING_FTSCOMM_KEY,"Config").toUpperCase());
	public static Level housekeepingLoggingLevel = Level.parse(conf.getString(LOGGING_HOUSEKEEPING_KEY,"Config").toUpperCase());
	public static Level hatchControllerLoggingLevel = Level.parse(conf.getString(LOGGING_HATCHCONTROLLER_KEY,"Config").toUpperCase());

	/**
	 * The scan-number, direction, scene, size, zpd, date, time and DA flags default to true. Among
	 * the per-channel flags below, filter and min/max location default to false and the others to
	 * true.
	 */
	public static boolean annotateScanNumber = conf.getString(ANNOTATION_SCANNUMBER_KEY,"true").equalsIgnoreCase("true");
	public static boolean annotateDirection = conf.getString(ANNOTATION_DIRECTION_KEY,"true").equalsIgnoreCase("true");
	public static boolean annotateScene = conf.getString(ANNOTATION_SCENE_KEY,"true").equalsIgnoreCase("true");
	public static boolean annotateSize = conf.getString(ANNOTATION_SIZE_KEY,"true").equalsIgnoreCase("true");
	public static boolean annotateZpd = conf.getString(ANNOTATION_ZPD_KEY,"true").equalsIgnoreCase("true");
	public static boolean annotateYear = conf.getString(ANNOTATION_YEAR_KEY,"true").equalsIgnoreCase("true");
	public static boolean annotateDay = conf.getString(ANNOTATION_DAY_KEY,"true").equalsIgnoreCase("true");
	public static boolean annotateTod = conf.getString(ANNOTATION_TOD_KEY,"true").equalsIgnoreCase("true");
	public static boolean annotateDA = conf.getString(ANNOTATION_DA_KEY,"true").equalsIgnoreCase("true");
	public static boolean annotateDetA = conf.getString(ANNOTATION_DETA_KEY,"true").equalsIgnoreCase("true");
	public static boolean annotateFilterA = conf.getString(ANNOTATION_FILTERA_KEY,"false").equalsIgnoreCase("true");
	public static boolean annotateGainA = conf.getString(ANNOTATION_GAINA_KEY,"true").equalsIgnoreCase("true");
	public static boolean annotatePPA = conf.getString(ANNOTATION_PPA_KEY,"true").equalsIgnoreCase("true");
	public static boolean annotateMinaLoc = conf.getString(ANNOTATION_MINALOC_KEY,"false").equalsIgnoreCase("true");
	public static boolean annotateMaxaLoc = conf.getString(ANNOTATION_MAXALOC_KEY,"false").equalsIgnoreCase("true");
	public static boolean annotateDetB = conf.getString(ANNOTATION_DETB_KEY,"true").equalsIgnoreCase("true");
	public static boolean annotateFilterB = conf.getString(ANNOTATION_FILTERB_KEY,"false").equalsIgnoreCase("true");
	public static boolean annotateGainB = conf.getString(ANNOTATION_GAINB_KEY,"true").equalsIgnoreCase("true");
	public static boolean annotatePPB = conf.getString(ANNOTATION_PPB_KEY,"true").equalsIgnoreCase("true");
	public static boolean annotateMinbLoc = conf.getString(ANNOTATION_MINBLOC_KEY,"false").equalsIgnoreCase("true");
	public static boolean annotateMaxbLoc = conf.getString(ANNOTATION_MAXBLOC_KEY,"false").equalsIgnoreCase("true");
	public static boolean annotateDetC = conf.getString(ANNOTATION_DETC_KEY,"true").equalsIgnoreCase("true");
	public static boolean annotateFilterC = conf.getString(ANNOTATION_FILTERC_KEY,"false").equalsIgnoreCase("true");
	public static boolean annotateGainC = conf.getString(ANNOTATION_GAINC_KEY,"true").equalsIgnoreCase("true");
	public static boolean annotatePPC = conf.getString(ANNOTATION_PPC_KEY,"true").equalsIgnoreCase("true");
	public static boolean annotateMincLoc = conf.getString(ANNOTATION_MINCLOC_KEY,"false").equalsIgnoreCase("true");
	public static boolean annotateMaxcLoc = conf.getString(ANNOTATION_MAXCLOC_KEY,"false").equalsIgnoreCase("true");

	/**
	 * The peak-tracker display defaults differ by channel. Channel A shows only bar and counts,
	 * while B and C also show ticks and label. History is off by default for all three channels.
	 */
	public static boolean ptBarA = conf.getString(PT_BARA_KEY, "true").equalsIgnoreCase("true");
	public static boolean ptTicksA = conf.getString(PT_TICKSA_KEY, "false").equalsIgnoreCase("true");
	public static boolean ptLabelA = conf.getString(PT_LABELA_KEY, "false").equalsIgnoreCase("true");
	public static boolean ptHistoryA = conf.getString(PT_HISTORYA_KEY, "false").equalsIgnoreCase("true");
	public static boolean ptCountsA = conf.getString(PT_COUNTSA_KEY, "true").equalsIgnoreCase("true");

	public static boolean ptBarB = conf.getString(PT_BARB_KEY, "true").equalsIgnoreCase("true");
	public static boolean ptTicksB = conf.getString(PT_TICKSB_KEY, "true").equalsIgnoreCase("true");
	public static boolean ptLabelB = conf.getString(PT_LABELB_KEY, "true").equalsIgnoreCase("true");
	public static boolean ptHistoryB = conf.getString(PT_HISTORYB_KEY, "false").equalsIgnoreCase("true");
	public static boolean ptCountsB = conf.getString(PT_COUNTSB_KEY, "true").equalsIgnoreCase("true");

	public static boolean ptBarC = conf.getString(PT_BARC_KEY, "true").equalsIgnoreCase("true");
	public static boolean ptTicksC = conf.getString(PT_TICKSC_KEY, "true").equalsIgnoreCase("true");
	public static boolean ptLabelC = conf.getString(PT_LABELC_KEY, "true").equalsIgnoreCase("true");
	public static boolean ptHistoryC = conf.getString(PT_HISTORYC_KEY, "false").equalsIgnoreCase("true");
	public static boolean ptCountsC = conf.getString(PT_COUNTSC_KEY, "true").equalsIgnoreCase("true");

	/**
	 * The min, max and saturation values are final ints that default to 0. They cannot change
	 * after load, and save writes them back exactly as read.
	 */
	public static final int ptMinA = conf.getInt(PT_MINA_KEY, 0);
	public static final int ptMaxA = conf.getInt(PT_MAXA_KEY, 0);
	public static final int ptSatA = conf.getInt(PT_SATA_KEY, 0);

	public static final int ptMinB = conf.getInt(PT_MINB_KEY, 0);
	public static final int ptMaxB = conf.getInt(PT_MAXB_KEY, 0);
	public static final int ptSatB = conf.getInt(PT_SATB_KEY, 0);

	public static final int ptMinC = conf.getInt(PT_MINC_KEY, 0);
	public static final int ptMaxC = conf.getInt(PT_MAXC_KEY, 0);
	public static final int ptSatC = conf.getInt(PT_SATC_KEY, 0);

	/**
	 * Both auto-sync flags default to off. The mode is free text, default IRIGB, and is not
	 * validated here.
	 */
	public static boolean autoSyncWhenCollect = conf.getString(TIMESTAMP_AUTOSYNCWHENCOLLECT_KEY, "false").equalsIgnoreCase("true");
	public static boolean autoSyncToNetTime = conf.getString(TIMESTAMP_AUTOSYNCTONETTIME_KEY, "false").equalsIgnoreCase("true");
	public static String $TimestampMode = conf.getString(TIMESTAMP_MODE_KEY, "IRIGB");
	/**
	 * The Java literal has four backslashes, so the stored default holds two. The command text is
	 * therefore net time \\TIMESERVER /set /yes, and it is kept and saved as a single string.
	 */
	public static String $NetTimeCommand = conf.getString(TIMESTAMP_NETTIMECOMMAND_KEY, "net time \\\\TIMESERVER /set /yes");

	public static boolean $HatchControllerEnabled = conf.getString(HATCH_CONTROLLER_ENABLED_KEY, "false").equalsIgnoreCase("true");
	/**
	 * When the key is missing, the default path is made absolute against the process working
	 * directory at class-load time, so it depends on where the program was started. save then
	 * writes that absolute path. The backslashes are part of the string as written.
	 */
	public static String $HatchControllerPath = conf.getString(HATCH_CONTROLLER_PATH_KEY, new File("..\\Config\\configHatchController.xml").getAbsolutePath());

	public static boolean $HouseKeepingEnabled = conf.getString(HOUSE_KEEPING_ENABLED_KEY, "false").equalsIgnoreCase("true");
	/**
	 * Same rule as the hatch path above: resolved against the working directory at load, and
	 * written back in absolute form once saved.
	 */
	public static String $HouseKeepingPath = conf.getString(HOUSE_KEEPING_PATH_KEY, new File("..\\Config\\configHouseKeeping.xml").getAbsolutePath());

	/**
	 * Copies the current field values into the user configuration and attaches section headings
	 * through its layout. setProperty replaces any earlier value stored under the same key. Apart
	 * from the FtsConfig.saveFtsConfig call, this method only updates the configuration and layout
	 * objects in memory. strTitle and version feed only the header text.
	 */
	public static void save(String strTitle, String version) {
		PropertiesConfiguration pConf = Config.getInstance().getUserConfig();
		PropertiesConfigurationLayout pConfLayout = pConf.getLayout();

		// The header is rebuilt on every call from new Date().toString(), so each save stamps the
		// current local time in Date's default text form.
		pConfLayout.setHeaderComment(String.format(INI_HEADER,strTitle,version,new Date().toString() ));

		// GUI Options
		pConfLayout.setComment(EDGAR_MODE_KEY, "GUI Options");
		// edgarMode is final and is never reassigned after load, so this writes back exactly what
		// was read, or the empty string if the key was absent.
		pConf.setProperty(EDGAR_MODE_KEY, edgarMode);
		// getRGB puts alpha in the top byte, for example 0xFF008000 for the default green. Masking
		// with 0xffffff keeps only the RGB part, 0x008000, and %08X pads it to eight hex digits,
		// so the stored text is 0x00008000.
		pConf.setProperty(CHANNEL_A_COLOR_KEY, String.format("0x%08X", colorA.getRGB() & 0xffffff));
		pConf.setProperty(CHANNEL_B_COLOR_KEY, String.format("0x%08X", colorB.getRGB() & 0xffffff));
		pConf.setProperty(CHANNEL_C_COLOR_KEY, String.format("0x%08X", colorC.getRGB() & 0xffffff));
		pConf.setProperty(LEFT_PANEL_KEY, $LeftPanel);
		pConf.setProperty(RIGHT_PANEL_KEY, $RightPanel);
		pConf.setProperty(BOTTOM_PANEL_KEY, $BottomPanel);
		pConf.setProperty(WINDOW_WIDTH_KEY, dimWindow.width);
		pConf.setProperty(WINDOW_HEIGHT_KEY,dimWindow.height);

		// File I/O Options
		pConfLayout.setComment(APPLY_GAIN_KEY," \r\nFile I/O Options");
		pConf.setProperty(LOCK_INI_KEY, lockIni);
		pConf.setProperty(APPLY_GAIN_KEY, applyGain);
		pConf.setProperty(FILE_FOLDER_KEY, $FileFolder);
		// The text written here is what FileFormat.getFormat receives at the next load, so
		// toString and getFormat must stay consistent.
		pConf.setProperty(FILE_FORMAT_KEY, fileFormat.toString());
		pConf.setProperty(PROCESSING_FORMAT_KEY, processingFormat.toString());
		pConf.setProperty(CHANNEL_A_SELECTED_KEY, channelASelected);
		pConf.setProperty(CHANNEL_B_SELECTED_KEY, channelBSelected);
		pConf.setProperty(CHANNEL_C_SELECTED_KEY, channelCSelected);
		pConf.setProperty(CHANNEL_D_SELECTED_KEY, channelDSelected);
		pConf.setProperty(ANNOTATION_SELECTED_KEY, annotationSelected);
		pConf.setProperty(HOUSEKEEPING_SELECTED_KEY, housekeepingSelected);
		pConf.setProperty(INS_SELECTED_KEY, insSelected);
		pConf.setProperty(TX_SELECTED_KEY, txSelected);
		pConf.setProperty(TY_SELECTED_KEY, tySelected);
		pConf.setProperty(RX_SELECTED_KEY, rxSelected);
		pConf.setProperty(RY_SELECTED_KEY, rySelected);
		pConf.setProperty(SPEED_SELECTED_KEY, speedSelected);
		// Writes getConfigName(), which the loader passes straight to valueOf.
		pConf.setProperty(NAMINGCONVENTION_KEY, namingConvention.getConfigName());
		pConf.setProperty(SCRIPTING_KEY,scripting);
		pConf.setProperty(STARTUP_SCRIPT_KEY,$StartupScript);

		// Scan Source
		pConfLayout.setComment(ACQUIRE_MODE_KEY, " \r\nScan Source Options\r\n" +
										  "  picasso - Picasso frame grabber\r\n" +
										  "  udp - UDP network receiver\r\n" +
										  "  off - no scan source");
		// Writes getValue(), the same form that getAcquireMode matches. A constant loads back as
		// itself unless an earlier constant shares its value; if one does, the earlier constant
		// wins.
		pConf.setProperty(ACQUIRE_MODE_KEY, mode.getValue());
		pConf.setProperty(PICASSO_BOARD_NUMBER_KEY, iPicassoBoard);
		pConf.setProperty(ANNETH_HOST_KEY, $AnnethHost);
		pConf.setProperty(ANNETH_CONTROL_KEY, iAnnethControl);
		pConf.setProperty(ANNETH_UDP_KEY, iAnnethUdp);

		// Comm Options
		pConfLayout.setComment(ANNOTATOR_COMM_MODE_KEY, " \r\nComm Source Options:\r\n  RS232 - RS232 COM port\r\n  TCP - TCP network");
		// All nine device comm modes are written together under this one heading, apart from their
		// port settings further down. Each is stored as the object itself and is read back through
		// Config.getCommMode.
		pConf.setProperty(ANNOTATOR_COMM_MODE_KEY, annCommMode);
		pConf.setProperty(APERTURE_COMM_MODE_KEY, apertureCommMode);
		pConf.setProperty(BBY_COMM_MODE_KEY, bbCommMode);
		pConf.setProperty(COOLER_COMM_MODE_KEY, coolerCommMode);
		pConf.setProperty(FOCUS_COMM_MODE_KEY, focusCommMode);
		pConf.setProperty(INS_COMM_MODE_KEY, insCommMode);
		pConf.setProperty(SCENEMIRROR_COMM_MODE_KEY, mirrorCommMode);
		pConf.setProperty(DA_COMM_MODE_KEY, daCommMode);
		pConf.setProperty(GPS_COMM_MODE_KEY, gpsCommMode);

		// Annotator Configuration
		pConfLayout.setComment(ANNOTATOR_COMM_RS232_PORT_KEY, " \r\nAnnotator Options");
		pConf.setProperty(ANNOTATOR_COMM_RS232_PORT_KEY, $AnnCommRS232Port);
		pConf.setProperty(ANNOTATOR_COMM_NETWORK_PORT_KEY, iAnnCommNetworkPort);

		// Aperture Configuration
		pConfLayout.setComment(APERTURE_ONOFF_KEY, " \r\nAperture Options");
		pConf.setProperty(APERTURE_ONOFF_KEY, apertureOn);
		pConf.setProperty(APERTURE_COMM_RS232_PORT_KEY, $ApertureCommRS232Port);
		pConf.setProperty(APERTURE_COMM_NETWORK_PORT_KEY, iApertureCommNetworkPort);

		// Blackbody Configuration
		pConfLayout.setComment(BBY_ONOFF_KEY, " \r\nGeneral Blackbody Options");
		// The blackbody settings get three headings: a general one on the on/off key, then
		// separate hot and cold headings on each unit's RS232 key.
		pConf.setProperty(BBY_ONOFF_KEY,bbyOn);
		pConfLayout.setComment(BBY_HOT_COMM_RS232_PORT_KEY, " \r\nHot Blackbody Options");
		pConf.setProperty(BBY_HOT_COMM_RS232_PORT_KEY, $HotBBCommRS232Port);
		pConf.setProperty(BBY_HOT_COMM_NETWORK_PORT_KEY, iHotBBCommNetworkPort);
		pConfLayout.setComment(BBY_COLD_COMM_RS232_PORT_KEY, " \r\nCold Blackbody Options");
		pConf.setProperty(BBY_COLD_COMM_RS232_PORT_KEY, $ColdBBCommRS232Port);
		pConf.setProperty(BBY_COLD_COMM_NETWORK_PORT_KEY, iColdBBCommNetworkPort);

		// Cooler Configuration
		pConfLayout.setComment(COOLER_ONOFF_KEY, " \r\nCooler Options");
		pConf.setProperty(COOLER_ONOFF_KEY, coolerOn);
		pConf.setProperty(COOLER_COMM_RS232_PORT_KEY, $CoolerCommRS232Port);
		pConf.setProperty(COOLER_COMM_NETWORK_PORT_KEY, iCoolerCommNetworkPort);
		// The cooler annotation flags are written inside the cooler section, directly after its
		// port settings.
		pConf.setProperty(COOLER_ANNOTATION_SOFTWARE_REV_KEY, annotateCoolerSoftwareRev);
		pConf.setProperty(COOLER_ANNOTATION_SET_POINT_KEY, annotateCoolerSetPoint);
		pConf.setProperty(COOLER_ANNOTATION_DIODE_VOLTAGE_KEY, annotateCoolerDiodeVoltage);
		pConf.setProperty(COOLER_ANNOTATION_READY_WINDOW_KEY, annotateCoolerReadyWindow);
		pConf.setProperty(COOLER_ANNOTATION_VOLTAGE_AC_KEY, annotateCoolerVoltageAC);
		pConf.setProperty(COOLER_ANNOTATION_VOLTAGE_DC_KEY, annotateCoolerVoltageDC);
		pConf.setProperty(COOLER_ANNOTATION_AC_OUTPUT_FREQ_KEY, annotateCoolerACOutputFreq);
		pConf.setProperty(COOLER_ANNOTATION_AMBIENT_TEMP_KEY, annotateCoolerAmbientTemp);
		pConf.setProperty(COOLER_ANNOTATION_CURRENT_DC_KEY, annotateCoolerCurrentDC);
		pConf.setProperty(COOLER_ANNOTATION_TOTAL_PWR_UP_KEY, annotateCoolerTotalPwrUp);
		pConf.setProperty(COOLER_ANNOTATION_REMOTE_STATUS_KEY, annotateCoolerRemoteStatus);
		pConf.setProperty(COOLER_ANNOTATION_OUTPUT_VOLTAGE_KEY, annotateCoolerOutputVoltage);

		// Focus Configuration
		pConfLayout.setComment(FOCUS_ONOFF_KEY, " \r\nFocus Options");
		pConf.setProperty(FOCUS_ONOFF_KEY, focusOn);
		pConf.setProperty(FOCUS_COMM_RS232_PORT_KEY, $FocusCommRS232Port);
		pConf.setProperty(FOCUS_COMM_NETWORK_PORT_KEY, iFocusCommNetworkPort);

		// INS Configuration
		pConfLayout.setComment(INS_ONOFF_KEY, " \r\nINS Options");
		pConf.setProperty(INS_ONOFF_KEY, insOn);
		pConf.setProperty(INS_COMM_RS232_PORT_KEY, $InsCommRS232Port);
		pConf.setProperty(INS_COMM_NETWORK_PORT_KEY, iInsCommNetworkPort);
		pConf.setProperty(INS_OFFSET_LAT_KEY, insOffsetLat);
		pConf.setProperty(INS_OFFSET_LONG_KEY, insOffsetLong);
		pConf.setProperty(INS_OFFSET_ALT_KEY, insOffsetAlt);
		pConf.setProperty(INS_ANNOTATION_FORMAT_KEY, $InsAnnotationFormat);
		pConf.setProperty(INS_ANNOTATION_TIME_KEY, annotateInsTime);
		pConf.setProperty(INS_ANNOTATION_LATITUDE_KEY, annotateInsLatitude);
		pConf.setProperty(INS_ANNOTATION_LONGITUDE_KEY, annotateInsLongitude);
		pConf.setProperty(INS_ANNOTATION_ALTITUDE_KEY, annotateInsAltitude);
		pConf.setProperty(INS_ANNOTATION_VELOCITYN_KEY, annotateInsVelocityN);
		pConf.setProperty(INS_ANNOTATION_VELOCITYE_KEY, annotateInsVelocityE);
		pConf.setProperty(INS_ANNOTATION_VELOCITYU_KEY, annotateInsVelocityU);
		pConf.setProperty(INS_ANNOTATION_PITCH_KEY, annotateInsPitch);
		pConf.setProperty(INS_ANNOTATION_ROLL_KEY, annotateInsRoll);
		pConf.setProperty(INS_ANNOTATION_HEADING_KEY, annotateInsHeading);

		// Scene Mirror Configuration
		pConfLayout.setComment(SCENEMIRROR_ONOFF_KEY, " \r\nScene Mirror Options");
		pConf.setProperty(SCENEMIRROR_ONOFF_KEY, mirrorOn);
		pConf.setProperty(SCENEMIRROR_COMM_RS232_PORT_KEY, $MirrorCommRS232Port);
		pConf.setProperty(SCENEMIRROR_COMM_NETWORK_PORT_KEY, iMirrorCommNetworkPort);

		// GPS (VDATA TCG hardware) Configuration
		pConfLayout.setComment(GPS_ONOFF_KEY, " \r\nGPS Options (For Vdata TCG hardware)");
		pConf.setProperty(GPS_ONOFF_KEY, gpsOn);
		pConf.setProperty(GPS_COMM_RS232_PORT_KEY, $gpsCommRS232Port);
		pConf.setProperty(GPS_COMM_NETWORK_PORT_KEY, iGpsCommNetworkPort);

		// FTS Configuration
		FtsConfig.saveFtsConfig(ftsConfig);

		// DA Configuration
		pConfLayout.setComment(DA_COMM_RS232_PORT_KEY, " \r\nDynamic Alignment Options");
		// The DA heading is attached to the RS232 key because DA has no on/off key to start its
		// section; its comm mode was already written with the others above.
		pConf.setProperty(DA_COMM_RS232_PORT_KEY, $daCommRS232Port);
		pConf.setProperty(DA_COMM_NETWORK_PORT_KEY, idaCommNetworkPort);

		// Laser Frequency Configuration
		pConfLayout.setComment(LASER_FREQUENCY_LOCKED_KEY, " \r\nLaser Frequency Options");
		// The locked flag is final, so its loaded value is written. The frequency is written as it
		// currently stands.
		pConf.setProperty(LASER_FREQUENCY_LOCKED_KEY, laserFrequencyLocked);
		pConf.setProperty(LASER_FREQUENCY_KEY, laserFrequency);

		// Detector Configuration
		pConfLayout.setComment(DETECTOR_NAME_KEY[0], " \r\nDetector Options");
		// Detector values come from DetectorInfo.values(), not from the arrays loaded at startup.
		// The loop runs 16 times and indexes detectors[i], so an enum with fewer constants throws
		// ArrayIndexOutOfBoundsException partway through. In that case every property set before
		// the failure is already in place and none after it is.
		DetectorInfo detectors[] = DetectorInfo.values();
		for(int i=0; i<DETECTOR_NAME_KEY.length; i++) {
			// Key index i pairs with the i-th DetectorInfo constant in declaration order, so
			// reordering the enum changes which detector is written under which key.
			pConf.setProperty(DETECTOR_NAME_KEY[i],detectors[i].getName$());
			pConf.setProperty(DETECTOR_LOWER_KEY[i],detectors[i].getLower());
			pConf.setProperty(DETECTOR_UPPER_KEY[i],detectors[i].getUpper());
		}

		//Logging Configuration
		pConfLayout.setComment(LOGGING_EDGAR_KEY, " \r\nLogging Options");
		// getName() gives the level's name, for example CONFIG, which Level.parse accepts again at
		// the next load.
		pConf.setProperty(LOGGING_EDGAR_KEY, edgarLoggingLevel.getName());
		pConf.setProperty(LOGGING_ARVOO_KEY, arvooLoggingLevel.getName());
		pConf.setProperty(LOGGING_ANNCOMM_KEY, annCommLoggingLevel.getName());
		pConf.setProperty(LOGGING_FTSCOMM_KEY, ftsCommLoggingLevel.getName());
		pConf.setProperty(LOGGING_HOUSEKEEPING_KEY, housekeepingLoggingLevel.getName());
		pConf.setProperty(LOGGING_HATCHCONTROLLER_KEY, hatchControllerLoggingLevel.getName());

		// Annotation Configuration
		pConfLayout.setComment(ANNOTATION_SCANNUMBER_KEY, " \r\nAnnotation Options");
		// The annotation flags are written in the same order they are declared, under a single
		// heading attached to the scan-number key.
		pConf.setProperty(ANNOTATION_SCANNUMBER_KEY,annotateScanNumber);
		pConf.setProperty(ANNOTATION_DIRECTION_KEY,annotateDirection);
		pConf.setProperty(ANNOTATION_SCENE_KEY,annotateScene);
		pConf.setProperty(ANNOTATION_SIZE_KEY,annotateSize);
		pConf.setProperty(ANNOTATION_ZPD_KEY,annotateZpd);
		pConf.setProperty(ANNOTATION_YEAR_KEY,annotateYear);
		pConf.setProperty(ANNOTATION_DAY_KEY,annotateDay);
		pConf.setProperty(ANNOTATION_TOD_KEY,annotateTod);
		pConf.setProperty(ANNOTATION_DA_KEY,annotateDA );
		pConf.setProperty(ANNOTATION_DETA_KEY,annotateDetA);
		pConf.setProperty(ANNOTATION_FILTERA_KEY,annotateFilterA);
		pConf.setProperty(ANNOTATION_GAINA_KEY,annotateGainA);
		pConf.setProperty(ANNOTATION_PPA_KEY,annotatePPA);
		pConf.setProperty(ANNOTATION_MINALOC_KEY,annotateMinaLoc);
		pConf.setProperty(ANNOTATION_MAXALOC_KEY,annotateMaxaLoc);
		pConf.setProperty(ANNOTATION_DETB_KEY,annotateDetB);
		pConf.setProperty(ANNOTATION_FILTERB_KEY,annotateFilterB);
		pConf.setProperty(ANNOTATION_GAINB_KEY,annotateGainB);
		pConf.setProperty(ANNOTATION_PPB_KEY,annotatePPB);
		pConf.setProperty(ANNOTATION_MINBLOC_KEY,annotateMinbLoc);
		pConf.setProperty(ANNOTATION_MAXBLOC_KEY,annotateMaxbLoc);
		pConf.setProperty(ANNOTATION_DETC_KEY,annotateDetC);
		pConf.setProperty(ANNOTATION_FILTERC_KEY,annotateFilterC);
		pConf.setProperty(ANNOTATION_GAINC_KEY,annotateGainC);
		pConf.setProperty(ANNOTATION_PPC_KEY,annotatePPC);
		pConf.setProperty(ANNOTATION_MINCLOC_KEY,annotateMincLoc);
		pConf.setProperty(ANNOTATION_MAXCLOC_KEY,annotateMaxcLoc);

		// Only channel A's first key carries the peak-tracker heading; the B and C groups and the
		// min/max/sat values follow under it without headings of their own.
		pConfLayout.setComment(PT_BARA_KEY, " \r\nPeak Tracker Options");
		pConf.setProperty(PT_BARA_KEY, ptBarA);
		pConf.setProperty(PT_TICKSA_KEY, ptTicksA);
		pConf.setProperty(PT_LABELA_KEY, ptLabelA);
		pConf.setProperty(PT_HISTORYA_KEY, ptHistoryA);
		pConf.setProperty(PT_COUNTSA_KEY, ptCountsA);

		pConf.setProperty(PT_BARB_KEY, ptBarB);
		pConf.setProperty(PT_TICKSB_KEY, ptTicksB);
		pConf.setProperty(PT_LABELB_KEY, ptLabelB);
		pConf.setProperty(PT_HISTORYB_KEY, ptHistoryB);
		pConf.setProperty(PT_COUNTSB_KEY, ptCountsB);

		pConf.setProperty(PT_BARC_KEY, ptBarC);
		pConf.setProperty(PT_TICKSC_KEY, ptTicksC);
		pConf.setProperty(PT_LABELC_KEY, ptLabelC);
		pConf.setProperty(PT_HISTORYC_KEY, ptHistoryC);
		pConf.setProperty(PT_COUNTSC_KEY, ptCountsC);

		// These fields are final, so these lines rewrite the values loaded at startup.
		pConf.setProperty(PT_MINA_KEY, ptMinA);
		pConf.setProperty(PT_MAXA_KEY, ptMaxA);
		pConf.setProperty(PT_SATA_KEY, ptSatA);

		pConf.setProperty(PT_MINB_KEY, ptMinB);
		pConf.setProperty(PT_MAXB_KEY, ptMaxB);
		pConf.setProperty(PT_SATB_KEY, ptSatB);

		pConf.setProperty(PT_MINC_KEY, ptMinC);
		pConf.setProperty(PT_MAXC_KEY, ptMaxC);
		pConf.setProperty(PT_SATC_KEY, ptSatC);

		// The timestamp heading sits on the mode key. The command text is written with its two
		// backslashes intact.
		pConfLayout.setComment(TIMESTAMP_MODE_KEY, " \r\nTimestamp Options");
		pConf.setProperty(TIMESTAMP_MODE_KEY, $TimestampMode);
		pConf.setProperty(TIMESTAMP_AUTOSYNCWHENCOLLECT_KEY, autoSyncWhenCollect);
		pConf.setProperty(TIMESTAMP_AUTOSYNCTONETTIME_KEY, autoSyncToNetTime);
		pConf.setProperty(TIMESTAMP_NETTIMECOMMAND_KEY, $NetTimeCommand);

		// Hatch Controller Configuration Options
		pConfLayout.setComment(HATCH_CONTROLLER_ENABLED_KEY, " \r\nHatch Controller Module Options");
		// The enabled flag and the path are written as they stand, including an absolute default
		// path computed at load.
		pConf.setProperty(HATCH_CONTROLLER_ENABLED_KEY, $HatchControllerEnabled);
		pConf.setProperty(HATCH_CONTROLLER_PATH_KEY, $HatchControllerPath);

		// housekeeping Configuration Options
		pConfLayout.setComment(HOUSE_KEEPING_ENABLED_KEY, " \r\nHouseKeeping Module Options");
		// Written the same way as the hatch controller settings, under their own heading.
		pConf.setProperty(HOUSE_KEEPING_ENABLED_KEY, $HouseKeepingEnabled);
		pConf.setProperty(HOUSE_KEEPING_PATH_KEY, $HouseKeepingPath);
	}

    /**
     * @return true if the currently loaded data matches the NASTI FTS
     */
    public static boolean isNasti() {
    	// Compares enum constants by identity. The result follows whatever object ftsConfig holds
    	// now, which may not be the one loaded at startup; a null ftsConfig would throw
    	// NullPointerException here.
    	return (ftsConfig.instrumentType == InstrumentType.NASTI);
    }

    /**
     * @return true if the currently loaded data matches the NASTI FTS or the ASSIST II FTS
     */
    public static boolean isThreeChannelsInstrument() {
    	// True for exactly two instrument types, NASTI and ASSISTII; every other type gives false.
    	return ((ftsConfig.instrumentType == InstrumentType.NASTI) ||
    			(ftsConfig.instrumentType == InstrumentType.ASSISTII));
    }
	
    public static boolean isServiceMode() {
    	// An exact, case-sensitive match against the mode read at load. Lower-case service, a
    	// value with spaces around it, or the empty default all give false. edgarMode is final, so
    	// the answer never changes while the program runs.
    	return edgarMode.equals("SERVICE");
    }

}
