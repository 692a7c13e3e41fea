/*
 * Stand-in for android.os.FtBuild, the build information of vivo's system framework (a maker's
 * device service that exists only on its phones). Off such a device there is no vivo ROM: the ROM
 * version reads as 0 and the build is not an overseas one.
 */
package android.os;

/** Stand-in: reports that no vivo ROM is present. */
public final class FtBuild {

    private FtBuild() {
    }

    /** The vivo ROM version (e.g. 13.0); 0 when no vivo ROM is present. */
    public static float getRomVersion() {
        return 0.0f;
    }

    /** Whether this is an overseas (non-China) vivo build; never without vivo's framework. */
    public static boolean isOverSeas() {
        return false;
    }
}
