/*
 * Holds one set of FTS controller and interferometer settings as public mutable fields.
 * loadFtsConfig builds an instance from the composite configuration returned by Config and uses a
 * built-in default for each missing key. saveFtsConfig writes the same fields under the same keys
 * to the user configuration. getConfig renders a text summary, and equals compares two instances
 * by value, with a matching hashCode. Load and save never touch ftsEnable and daEnable, so those
 * flags start false on every loaded instance and can only be set directly.
 */
package com.telnerix.util;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.PropertiesConfiguration;

public class FtsConfig {
	public AcquisitionDirection acquisitionDirection;
	public StreamCommMode commMode;
	public int iCommNetworkPort;
	public String commRs232Port;
	public double dResolution;
	public InstrumentType instrumentType;
	/**
	 * Gains are stored by their label and read back through PreampGain.getPreampGain(String),
	 * which turns any unmatched label into AUTO.
	 */
	public PreampGain gainA, gainB, gainC;
	public int iL1, iL2;
	public int iRetraceSpeed;
	public int iSampleRate;
	public int iSweepSpeed;
	public int iFilterA, iFilterB, iFilterC;
	public boolean isDynamic;
	/**
	 * Only direct assignment and the copy constructor set these two flags; getConfig and equals
	 * include them, but they are not persisted.
	 */
	public boolean ftsEnable=false;
	public boolean daEnable=false;


	/**
	 * loadFtsConfig and saveFtsConfig share these keys, so renaming one stops previously saved
	 * values from being read.
	 */
	private final static String COMM_MODE_KEY = "fts.commSource";
	private final static String COMM_RS232_PORT_KEY = "fts.rs232.port";
	private final static String COMM_NETWORK_PORT_KEY = "fts.tcp.port";

	private final static String INSTRUMENT_TYPE_KEY = "configuration.instrumentType";
	private final static String SAMPLE_RATE_KEY = "configuration.sampleRate";
	private final static String SWEEP_SPEED_KEY = "configuration.sweepSpeed";
	private final static String RETRACE_SPEED_KEY = "configuration.retraceSpeed";
	private final static String RESOLUTION_KEY = "configuration.resolution";
	private final static String ACQUISITION_DIRECTION_KEY = "configuration.acquisitionDirection";
	private final static String LIMIT1_KEY = "configuration.limit1";
	private final static String LIMIT2_KEY = "configuration.limit2";
	private final static String DYNAMIC_KEY = "configuration.isDynamic";
	private final static String FILTERA_KEY = "configuration.filterA";
	private final static String FILTERB_KEY = "configuration.filterB";
	private final static String FILTERC_KEY = "configuration.filterC";
	private final static String GAINA_KEY = "configuration.gainA";
	private final static String GAINB_KEY = "configuration.gainB";
	private final static String GAINC_KEY = "configuration.gainC";

	/**
	 * Only loadFtsConfig uses this constructor, and it then assigns every field except the two
	 * enable flags.
	 */
	private FtsConfig(){}

	/**
	 * Copies every field, including the two enable flags that the full constructor does not take.
	 */
	public FtsConfig(FtsConfig ftsc) {
		acquisitionDirection = ftsc.acquisitionDirection;
		commMode = ftsc.commMode;
		dResolution = ftsc.dResolution;
		iCommNetworkPort = ftsc.iCommNetworkPort;
		iFilterA = ftsc.iFilterA;
		iFilterB = ftsc.iFilterB;
		iFilterC = ftsc.iFilterC;
		gainA = ftsc.gainA;
		gainB = ftsc.gainB;
		gainC = ftsc.gainC;
		iL1 = ftsc.iL1;
		iL2 = ftsc.iL2;
		instrumentType = ftsc.instrumentType;
		iRetraceSpeed = ftsc.iRetraceSpeed;
		iSampleRate = ftsc.iSampleRate;
		iSweepSpeed = ftsc.iSweepSpeed;
		isDynamic = ftsc.isDynamic;
		commRs232Port = ftsc.commRs232Port;
		ftsEnable = ftsc.ftsEnable;
		daEnable = ftsc.daEnable;
	}

	/**
	 * Sets every field from its arguments except ftsEnable and daEnable, which keep their false
	 * initial values.
	 */
	public FtsConfig(StreamCommMode commMode,
			String commRs232Port,
			int iCommNetworkPort,
			InstrumentType instrumentType,
			int iSampleRate,
			int iSweepSpeed,
			int iRetraceSpeed,
			double dResolution,
			AcquisitionDirection acquisitionDirection,
			int iL1,
			int iL2,
			boolean isDynamic,
			int iFilterA,
			int iFilterB,
			int iFilterC,
			PreampGain gainA,
			PreampGain gainB,
			PreampGain gainC) {
		this.acquisitionDirection = acquisitionDirection;
		this.commMode = commMode;
		this.dResolution = dResolution;
		this.iCommNetworkPort = iCommNetworkPort;
		this.iFilterA = iFilterA;
		this.iFilterB = iFilterB;
		this.iFilterC = iFilterC;
		this.gainA = gainA;
		this.gainB = gainB;
		this.gainC = gainC;
		this.iL1 = iL1;
		this.iL2 = iL2;
		this.instrumentType = instrumentType;
		this.iRetraceSpeed = iRetraceSpeed;
		this.iSampleRate = iSampleRate;
		this.iSweepSpeed = iSweepSpeed;
		this.isDynamic = isDynamic;
		this.commRs232Port = commRs232Port;
	}

	/**
	 * Prints one CRLF-terminated line per setting, from sample rate through the filters, plus both
	 * enable flags. Communication settings, instrument type and gains are left out. Resolution
	 * prints with two decimals, so 1.0 appears as 1.00.
	 */
	public String getConfig() {
		return String.format(""
				+ "Interferometer Configuration :\r\n"
				+ "\t\tSample Rate: %d\r\n"
				+ "\t\tSweep Speed: %d\r\n"
				+ "\t\tRetrace Speed: %d\r\n"
				+ "\t\tResolution: %1.2f\r\n"
				+ "\t\tAcquisition Direction: %s\r\n"
				+ "\t\tLimit 1: %d\r\n"
				+ "\t\tLimit 2: %d\r\n"
				+ "\t\tDynamic: %b\r\n"
				+ "\t\tFilter A, B, C:  %d, %d, %d\r\n"
				+ "\t\tDAEnabled: %b\r\n"
				+ "\t\tFTSEnabled: %b\r\n",
				iSampleRate,
				iSweepSpeed,
				iRetraceSpeed,
				dResolution,
				acquisitionDirection,
				iL1,
				iL2,
				isDynamic,
				iFilterA,
				iFilterB,
				iFilterC,
				daEnable,
				ftsEnable);
	}

	public static FtsConfig loadFtsConfig() {
		Configuration compConfig = Config.getInstance().getCompConfig();

		FtsConfig ftscfg = new FtsConfig();

		ftscfg.commMode = 
			Config.getCommMode(COMM_MODE_KEY);
		ftscfg.commRs232Port =
			compConfig.getString(COMM_RS232_PORT_KEY, "COM1");
		// valueOf, used here and for the instrument type, throws IllegalArgumentException unless
		// the stored text is an exact constant name; the gain lookups below fall back to AUTO
		// instead.
		ftscfg.acquisitionDirection =
			AcquisitionDirection.valueOf(
					compConfig.getString(ACQUISITION_DIRECTION_KEY, AcquisitionDirection.Both.name()));
		ftscfg.dResolution =
			compConfig.getDouble(RESOLUTION_KEY, 1.);
		ftscfg.iCommNetworkPort =
			compConfig.getInt(COMM_NETWORK_PORT_KEY, 30000);
		ftscfg.instrumentType =
			InstrumentType.valueOf(
					compConfig.getString(INSTRUMENT_TYPE_KEY, InstrumentType.MR200.name()));
		ftscfg.iRetraceSpeed =
			compConfig.getInt(RETRACE_SPEED_KEY, 375000);
		ftscfg.iSampleRate =
			compConfig.getInt(SAMPLE_RATE_KEY, 1);
		ftscfg.iSweepSpeed =
			compConfig.getInt(SWEEP_SPEED_KEY, 375000);
		// The default limits are symmetric around zero and 32768 apart.
		ftscfg.iL1 =
			compConfig.getInt(LIMIT1_KEY, -16384);
		ftscfg.iL2 =
			compConfig.getInt(LIMIT2_KEY, 16384);
		ftscfg.isDynamic =
			compConfig.getBoolean(DYNAMIC_KEY, true);
		ftscfg.iFilterA =
			compConfig.getInt(FILTERA_KEY, -1);
		ftscfg.iFilterB =
			compConfig.getInt(FILTERB_KEY, -1);
		ftscfg.iFilterC =
			compConfig.getInt(FILTERC_KEY, -1);
		// The label lookup ignores case and maps unknown text to AUTO, so a mistyped gain becomes
		// Auto rather than failing.
		ftscfg.gainA =
			PreampGain.getPreampGain(compConfig.getString(GAINA_KEY, "Auto"));
		ftscfg.gainB = 
			PreampGain.getPreampGain(compConfig.getString(GAINB_KEY, "Auto"));
		ftscfg.gainC =
			PreampGain.getPreampGain(compConfig.getString(GAINC_KEY, "Auto"));

		return ftscfg;
	}

	/**
	 * Sets the properties on the user configuration without calling save() on it. instrumentType,
	 * acquisitionDirection and all three gains must be non-null, because name() and toString() are
	 * called on them.
	 */
	public static void saveFtsConfig(FtsConfig ftscfg) {
		PropertiesConfiguration userConfig = 
			Config.getInstance().getUserConfig();

		// Attaches a header comment above the comm mode key in the file layout, which marks where
		// this block of options begins.
		userConfig.getLayout().setComment(
				COMM_MODE_KEY,
				" \r\nFTS Controller Options");

		userConfig.setProperty(COMM_MODE_KEY, ftscfg.commMode);
		userConfig.setProperty(COMM_RS232_PORT_KEY, ftscfg.commRs232Port);
		userConfig.setProperty(COMM_NETWORK_PORT_KEY, ftscfg.iCommNetworkPort);
		// Enums are written by name() and gains by label, so loadFtsConfig can parse them back
		// with valueOf and getPreampGain.
		userConfig.setProperty(INSTRUMENT_TYPE_KEY, ftscfg.instrumentType.name());
		userConfig.setProperty(SAMPLE_RATE_KEY, ftscfg.iSampleRate);
		userConfig.setProperty(SWEEP_SPEED_KEY, ftscfg.iSweepSpeed);
		userConfig.setProperty(RETRACE_SPEED_KEY, ftscfg.iRetraceSpeed);
		userConfig.setProperty(RESOLUTION_KEY, ftscfg.dResolution);
		userConfig.setProperty(ACQUISITION_DIRECTION_KEY, ftscfg.acquisitionDirection.name());
		userConfig.setProperty(LIMIT1_KEY, ftscfg.iL1);
		userConfig.setProperty(LIMIT2_KEY, ftscfg.iL2);
		userConfig.setProperty(DYNAMIC_KEY, ftscfg.isDynamic);
		userConfig.setProperty(FILTERA_KEY, ftscfg.iFilterA);
		userConfig.setProperty(FILTERB_KEY, ftscfg.iFilterB);
		userConfig.setProperty(FILTERC_KEY, ftscfg.iFilterC);
		userConfig.setProperty(GAINA_KEY, ftscfg.gainA.toString());
		userConfig.setProperty(GAINB_KEY, ftscfg.gainB.toString());
		userConfig.setProperty(GAINC_KEY, ftscfg.gainC.toString());
	}

	/**
	 * commMode, commRs232Port and iCommNetworkPort are not compared. Resolution is compared with
	 * ==, so 0.0 equals -0.0.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (!(o instanceof FtsConfig)) {
			return false;
		}
		FtsConfig d = (FtsConfig) o;
		return (instrumentType==d.instrumentType &&
				iSampleRate==d.iSampleRate &&
				iSweepSpeed==d.iSweepSpeed &&
				iRetraceSpeed==d.iRetraceSpeed &&
				dResolution==d.dResolution &&
				acquisitionDirection==d.acquisitionDirection &&
				iL1==d.iL1 &&
				iL2==d.iL2 &&
				isDynamic==d.isDynamic &&
				iFilterA==d.iFilterA &&
				iFilterB==d.iFilterB &&
				iFilterC==d.iFilterC &&
				gainA==d.gainA &&
				gainB==d.gainB &&
				gainC==d.gainC &&
				ftsEnable==d.ftsEnable &&
				daEnable==d.daEnable);
	}

	/**
	 * Built from the fields that equals compares. Resolution is left out because equals treats
	 * 0.0 and -0.0 as equal while their Double hash codes differ.
	 */
	@Override
	public int hashCode() {
		return java.util.Objects.hash(instrumentType, iSampleRate, iSweepSpeed, iRetraceSpeed,
				acquisitionDirection, iL1, iL2, isDynamic, iFilterA, iFilterB, iFilterC,
				gainA, gainB, gainC, ftsEnable, daEnable);
	}
}
