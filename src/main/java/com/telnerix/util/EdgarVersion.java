/*
 * Holds a three-part version number of short values, formats it as major.minor.micro, and compares
 * versions either for equality or for which is newer.
 */
package com.telnerix.util;

/**
 * Class represents version number of software or firmware.
 */
public class EdgarVersion {

    /** version major component */
    private short releaseNumber    = 0;
    /** version minor component */
    private short subReleaseNumber = 0;
    /** version micro component */
    private short revisionNumber   = 0;

    /**
    * Construct an instance of EdgarVersion
    */
    public EdgarVersion(short major, short minor, short micro) {
        releaseNumber    = major;
        subReleaseNumber = minor;
        revisionNumber   = micro;
    }

    /**
    * Construct an instance of EdgarVersion
    */
    public EdgarVersion() {
    }
    /**
     * For example, 1, 2 and 3 give "1.2.3"; the no-argument constructor gives "0.0.0".
     */
    public String toString() {
        return (Short.toString(releaseNumber) + '.' + Short.toString(subReleaseNumber) + '.' + Short.toString(revisionNumber));
    }
    /**
     * Returns true only when v1 is strictly newer than v2. It compares release, then sub-release,
     * then revision, so a lower part decides only when all higher parts tie. For example, 2.0.0
     * against 1.9.9 gives true and 1.2.4 against 1.2.3 gives true, while 1.2.3 against itself or
     * against 1.3.0 gives false.
     */
    public static boolean isMajor(EdgarVersion v1, EdgarVersion v2) {
        boolean newVersion = false;
        if (v1.getReleaseNumber() > v2.getReleaseNumber()) {
            newVersion = true;
        } else if (v1.getReleaseNumber() == v2.getReleaseNumber()) {
            if (v1.getSubReleaseNumber() > v2.getSubReleaseNumber()) {
                newVersion = true;
            } else if  (v1.getSubReleaseNumber() == v2.getSubReleaseNumber()) {
                if (v1.getRevisionNumber() > v2.getRevisionNumber()) {
                    newVersion = true;
                }
            }
        }
        return newVersion;
    }

    /** 
    * @return returns true if version passed in is equal to current version.
    */
    public boolean equals(Object ver) {
        boolean same = false;
        if (ver instanceof EdgarVersion) {
            EdgarVersion edgarVer = (EdgarVersion) ver;
            same = (releaseNumber == edgarVer.releaseNumber) &&
                   (subReleaseNumber == edgarVer.subReleaseNumber) &&
                   (revisionNumber   == edgarVer.revisionNumber);
        }
        return same;
    }

    /**
    * @return a hash built from the same three parts that equals compares.
    */
    public int hashCode() {
        return java.util.Objects.hash(releaseNumber, subReleaseNumber, revisionNumber);
    }

    /**
    * @return returns the release number
    */
    public short getReleaseNumber() {
        return releaseNumber;
    }

    /**
    * @return returns the sub-release number
    */
    public short getSubReleaseNumber() {
        return subReleaseNumber;
    }
        
    /**
    * @return returns the revision number
    */
    public short getRevisionNumber() {
        return revisionNumber;
    }

}
