/*
 * Caches whether the core input files matched their expected MD5 hashes, using the version string
 * kept under "core_file_valid_version" in AppPrefs.defaultLog. The constructor drops a stored
 * version that differs and, if the stored version is not valid, builds the checksum table.
 * Per-file checks mark each table entry. verifyAllFiles saves the version once every filled entry
 * is verified, and from then on all MD5 checks return true without hashing. The length checks work
 * apart from the table and report mismatches.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.IptCoreInterface;

import java.io.File;

public class CoreFileValidator {
    /**
     * Its positions match IptCoreInterface.iptFiles, which is how checkIptFile picks an entry. It
     * stays null when the stored version was already valid at construction, and a null slot means
     * there is no hash to check.
     */
    public Checksum[] checksums;
    public String version;

    /**
     * Pairs an expected hash with the result of the last check against it.
     */
    public class Checksum {
        public boolean verified;
        public String md5;

        public Checksum(String str) {
            this.md5 = str;
        }

        /**
         * A static setter that verifyFileAt uses to record each check result on the entry.
         */
        public static void markVerified(Checksum checksum, boolean z) {
            AppMethodBeat.i(149311);
            checksum.setVerified(z);
            AppMethodBeat.o(149311);
        }

        public final void setVerified(boolean z) {
            this.verified = z;
        }

        public String getMd5() {
            return this.md5;
        }

        public boolean isVerified() {
            return this.verified;
        }
    }

    /**
     * Order matters here: checkVersion removes a stale stored version first, so isVersionValid
     * fails and the table is built. With a matching stored version, the table is never built.
     */
    public CoreFileValidator(String str) {
        AppMethodBeat.i(83687);
        PrefEditor prefs = AppPrefs.defaultLog;
        this.version = str;
        checkVersion();
        if (!isVersionValid()) {
            repopulate();
        }
        AppMethodBeat.o(83687);
    }

    /**
     * A null version always clears the stored value, because the equals test is skipped.
     */
    public final void checkVersion() {
        AppMethodBeat.i(83690);
        String readStoredVersion = readStoredVersion();
        String str = this.version;
        if (str != null && str.equals(readStoredVersion)) {
            AppMethodBeat.o(83690);
        } else {
            clearVersion();
            AppMethodBeat.o(83690);
        }
    }

    public final void clearVersion() {
        AppMethodBeat.i(83740);
        AppPrefs.defaultLog.remove("core_file_valid_version");
        AppMethodBeat.o(83740);
    }

    /**
     * The compare ignores case, so upper-case and lower-case hex strings match. A null expected
     * hash, or a null result from Md5Utils, gives false.
     */
    public final boolean checkMd5(File file, String str) {
        AppMethodBeat.i(83746);
        if (str == null) {
            AppMethodBeat.o(83746);
            return false;
        }
        String fileMd5 = Md5Utils.getFileMd5(file);
        if (fileMd5 != null) {
            boolean equalsIgnoreCase = str.equalsIgnoreCase(fileMd5);
            AppMethodBeat.o(83746);
            return equalsIgnoreCase;
        }
        AppMethodBeat.o(83746);
        return false;
    }

    /**
     * Returns null when nothing is stored.
     */
    public final String readStoredVersion() {
        AppMethodBeat.i(83730);
        String string = AppPrefs.defaultLog.getString("core_file_valid_version", null);
        AppMethodBeat.o(83730);
        return string;
    }

    public final void repopulate() {
        AppMethodBeat.i(83695);
        populateChecksums();
        AppMethodBeat.o(83695);
    }

    /**
     * Once the version is stored, isVersionValid returns true and verifyFileAt returns true
     * without reading files.
     */
    public final void saveVersion() {
        AppMethodBeat.i(83733);
        AppPrefs.defaultLog.putString("core_file_valid_version", this.version);
        AppMethodBeat.o(83733);
    }

    /**
     * Creates one slot per name from ResourceStrings.getCoreIptFiles and fills 16 fixed slots;
     * every other slot stays null and counts as passing. The highest slot written is 58, so the
     * name list must hold at least 59 entries or the assignments throw
     * ArrayIndexOutOfBoundsException. A null list leaves checksums null.
     */
    public final void populateChecksums() {
        AppMethodBeat.i(83721);
        String[] coreIptFiles = ResourceStrings.getCoreIptFiles();
        if (coreIptFiles == null) {
            AppMethodBeat.o(83721);
            return;
        }
        this.checksums = new Checksum[coreIptFiles.length];
        this.checksums[37] = new Checksum("5b321c7ab8ffb7569121e77defbec59c");
        this.checksums[3] = new Checksum("bfa8176df7055e73e6140e3c16bdb7fc");
        this.checksums[4] = new Checksum("17e35bc6d40c8790faf48b3b5b410cc3");
        this.checksums[11] = new Checksum("70b8bc74400d6122015c25f50e9db4e3");
        this.checksums[44] = new Checksum("8fa50508e25e2216f14c290e5b383d4d");
        this.checksums[53] = new Checksum("140fa886889f7a11ffc92a66159105b3");
        this.checksums[24] = new Checksum("645c4b3c6f2a1c07c87436239369512c");
        this.checksums[6] = new Checksum("34112bea92192e6b09161b515b0993e4");
        this.checksums[54] = new Checksum("0f5caa644b706d534d7916ecb9e2179b");
        this.checksums[52] = new Checksum(HashConstants.CORE_MD5);
        this.checksums[57] = new Checksum("6a7ad3028be48b7f67293ca3cbc34c9b");
        this.checksums[56] = new Checksum("3714a537094a5b8f8df7aa79eaebae4e");
        this.checksums[49] = new Checksum("d41d8cd98f00b204e9800998ecf8427e");
        this.checksums[15] = new Checksum("b5ce9153b4cb4bdc1926a800da4cdf74");
        this.checksums[40] = new Checksum("ed432c38f270430f367eb86a75e8eaaf");
        this.checksums[58] = new Checksum("7293eb152c8283c3477a830bb2958003");
        AppMethodBeat.o(83721);
    }

    /**
     * False when nothing is stored, so a null version never counts as valid.
     */
    public boolean isVersionValid() {
        AppMethodBeat.i(83726);
        String readStoredVersion = readStoredVersion();
        boolean z = true;
        if (readStoredVersion == null || !readStoredVersion.equals(this.version)) {
            z = false;
        }
        AppMethodBeat.o(83726);
        return z;
    }

    /**
     * Example: with 60 slots and 16 filled, if slot 49 is not yet verified the loop breaks, the
     * result is false and nothing is saved. After slot 49 passes verifyFileAt, a later call walks
     * all 60 slots, returns true and saves the version. A null table gives false.
     */
    public boolean verifyAllFiles() {
        AppMethodBeat.i(83800);
        if (isVersionValid()) {
            AppMethodBeat.o(83800);
            return true;
        }
        boolean z = false;
        if (this.checksums != null) {
            int i = 0;
            while (true) {
                Checksum[] checksumArr = this.checksums;
                if (i >= checksumArr.length) {
                    z = true;
                    break;
                }
                Checksum checksum = checksumArr[i];
                // A null slot is skipped as passing, and the first filled slot that is not
                // verified ends the loop with z still false.
                if (checksum != null && !checksum.isVerified()) {
                    break;
                }
                i++;
            }
        }
        if (z) {
            saveVersion();
        }
        AppMethodBeat.o(83800);
        return z;
    }

    /**
     * Only hw7.bin and cz5.bin have an expected size, so any other name passes. A mismatch is
     * reported through StatLogger with code 3585 before false is returned.
     */
    public boolean checkFileLength(File file, String str) {
        AppMethodBeat.i(83766);
        boolean z = true;
        if ("hw7.bin".equals(str)) {
            if (file.length() != 3002182L) {
                z = false;
            }
        } else if ("cz5.bin".equals(str)) {
            z = file.length() == 9605988L;
        }
        if (!z) {
            StatLogger.report(3585, "length error after check: " + str);
        }
        AppMethodBeat.o(83766);
        return z;
    }

    /**
     * Only index 24 has an expected size, and any other index returns true without reading the
     * file length.
     */
    public boolean checkIptLength(File file, byte b) {
        boolean z;
        AppMethodBeat.i(83754);
        if (b == 24) {
            z = file.length() == 3071564L;
            if (!z) {
                ErrorReporter3.report(3585, "iptfile_wt length error after check");
            }
            AppMethodBeat.o(83754);
            return z;
        }
        AppMethodBeat.o(83754);
        return true;
    }

    /**
     * Finds the name's position in IptCoreInterface.iptFiles and checks the file against the
     * checksum at that position. An empty or null name returns false, and a name not in the list
     * returns true.
     */
    public boolean checkIptFile(File file, String str) {
        AppMethodBeat.i(83786);
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(83786);
            return false;
        }
        byte found = -1;
        String[] strArr = IptCoreInterface.iptFiles;
        for (byte index = 0; index < strArr.length; index++) {
            if (strArr[index].equals(str)) {
                found = index;
                break;
            }
        }
        if (found >= 0) {
            boolean verifyFileAt = verifyFileAt(file, found);
            AppMethodBeat.o(83786);
            return verifyFileAt;
        }
        AppMethodBeat.o(83786);
        return true;
    }

    /**
     * Outcomes, in order: a valid stored version gives true without touching the file. A null or
     * missing file gives false. A null table or an index outside it gives false. An empty slot
     * gives true. Otherwise the MD5 result is returned and also recorded on the entry for
     * verifyAllFiles.
     */
    public boolean verifyFileAt(File file, byte b) {
        AppMethodBeat.i(83777);
        if (isVersionValid()) {
            AppMethodBeat.o(83777);
            return true;
        }
        if (file != null && file.exists()) {
            Checksum[] checksumArr = this.checksums;
            if (checksumArr != null && b >= 0 && b < checksumArr.length) {
                Checksum checksum = checksumArr[b];
                String md5 = checksum != null ? checksum.getMd5() : null;
                if (md5 == null) {
                    AppMethodBeat.o(83777);
                    return true;
                } else if (checksum != null) {
                    boolean checkMd5 = checkMd5(file, md5);
                    Checksum.markVerified(checksum, checkMd5);
                    AppMethodBeat.o(83777);
                    return checkMd5;
                }
            }
            AppMethodBeat.o(83777);
            return false;
        }
        AppMethodBeat.o(83777);
        return false;
    }
}
