/*
 * Describes sixteen detector channels, each with a numeric id, a display name and a lower and
 * upper bound. The names and bounds are copied from EdgarConfig's arrays once, when the enum is
 * first initialized, so those arrays must hold at least sixteen entries by then. Later changes go
 * through the setters, which alter the shared constant for every user. Lookups by id fall back to
 * the last channel.
 */
package com.telnerix.util;

public enum DetectorInfo {

    Detector0(0, EdgarConfig.a$DetectorName[0], EdgarConfig.aiDetectorLower[0], EdgarConfig.aiDetectorUpper[0]),
    Detector1(1, EdgarConfig.a$DetectorName[1], EdgarConfig.aiDetectorLower[1], EdgarConfig.aiDetectorUpper[1]),
    Detector2(2, EdgarConfig.a$DetectorName[2], EdgarConfig.aiDetectorLower[2], EdgarConfig.aiDetectorUpper[2]),
    Detector3(3, EdgarConfig.a$DetectorName[3], EdgarConfig.aiDetectorLower[3], EdgarConfig.aiDetectorUpper[3]),
    Detector4(4, EdgarConfig.a$DetectorName[4], EdgarConfig.aiDetectorLower[4], EdgarConfig.aiDetectorUpper[4]),
    Detector5(5, EdgarConfig.a$DetectorName[5], EdgarConfig.aiDetectorLower[5], EdgarConfig.aiDetectorUpper[5]),
    Detector6(6, EdgarConfig.a$DetectorName[6], EdgarConfig.aiDetectorLower[6], EdgarConfig.aiDetectorUpper[6]),
    Detector7(7, EdgarConfig.a$DetectorName[7], EdgarConfig.aiDetectorLower[7], EdgarConfig.aiDetectorUpper[7]),
    Detector8(8, EdgarConfig.a$DetectorName[8], EdgarConfig.aiDetectorLower[8], EdgarConfig.aiDetectorUpper[8]),
    Detector9(9, EdgarConfig.a$DetectorName[9], EdgarConfig.aiDetectorLower[9], EdgarConfig.aiDetectorUpper[9]),
    Detector10(10, EdgarConfig.a$DetectorName[10], EdgarConfig.aiDetectorLower[10], EdgarConfig.aiDetectorUpper[10]),
    Detector11(11, EdgarConfig.a$DetectorName[11], EdgarConfig.aiDetectorLower[11], EdgarConfig.aiDetectorUpper[11]),
    Detector12(12, EdgarConfig.a$DetectorName[12], EdgarConfig.aiDetectorLower[12], EdgarConfig.aiDetectorUpper[12]),
    Detector13(13, EdgarConfig.a$DetectorName[13], EdgarConfig.aiDetectorLower[13], EdgarConfig.aiDetectorUpper[13]),
    Detector14(14, EdgarConfig.a$DetectorName[14], EdgarConfig.aiDetectorLower[14], EdgarConfig.aiDetectorUpper[14]),
    Detector15(15, EdgarConfig.a$DetectorName[15], EdgarConfig.aiDetectorLower[15], EdgarConfig.aiDetectorUpper[15]),
    ;

    /**
     * Returned by getDetectorInfo for any id outside 0 to 15; for example, 20 and -1 both map to
     * Detector15.
     */
    private final static DetectorInfo UNKNOWN = Detector15;
    /**
     * Equals the constant's ordinal for every entry, and is what getBits reports.
     */
    private final int id;
    /**
     * Mutable, unlike id, so bounds and a name set at runtime are seen by every caller holding
     * this constant.
     */
    private       int iUpper;
    private       int iLower;
    private       String name;

    private DetectorInfo(int val, String aName, int lower, int upper) {
        id     = val;
        name   = aName;
        iLower = lower;
        iUpper = upper;
    }

    public int getBits() {
        return id;
    }

    public int getLower() {
        return iLower;
    }

    public void setLower(int anInt) {
        iLower = anInt;
    }

    public int getUpper() {
        return iUpper;
    }

    public void setUpper(int anInt) {
        iUpper = anInt;
    }

    public String getName$() {
        return name;
    }

    public void setName$(String aName) {
        name = aName;
    }

    /**
     * Equal bounds mean no usable range. For example, 0 and 0 give "Unknown", while 100 and 200
     * give "100 - 200".
     */
    public String getRange$() {
        if (iLower == iUpper) {
            return "Unknown";
        } else {
            return String.format("%d - %d", iLower, iUpper);
        }
    }

    /**
     * Does a linear scan of all sixteen constants by id.
     */
    public static DetectorInfo getDetectorInfo(int bits) {
        for (DetectorInfo detectorInfo : DetectorInfo.values()) {
            if (bits == detectorInfo.getBits()) {
                return detectorInfo;
            }
        }
        return UNKNOWN;
    }

}
