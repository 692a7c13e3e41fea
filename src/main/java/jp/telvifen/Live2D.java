/*
 * Holds static runtime settings and a one-slot error code for the library, plus a version banner
 * that init() prints once. xr() stores an error code, and getError() reads and clears it.
 */
package jp.telvifen;

public class Live2D {
    static int c;
    public static boolean fxU;
    public static boolean fxX;
    public static boolean fye;
    public static boolean fyb;
    public static boolean fya;
    static DrawMethodVersion fyn;
    // true until init() has printed the version line
    static boolean b;
    private static final Boolean fxS;
    private static final Boolean fxT;
    public static boolean fxV;
    public static boolean fxY;
    public static boolean fxW;
    public static boolean fxZ;
    public static boolean fyc;
    public static boolean fyd;

    static {
        fxU = true;
        fxS = Boolean.valueOf(false);
        fxT = Boolean.valueOf(false);
        fxV = true;
        fxW = false;
        fxX = true;
        fxY = true;
        fxZ = true;
        fya = true;
        fyb = true;
        fyc = false;
        fyd = false;
        fye = false;

        fyf = 0;
        fyg = 1000;
        fyh = 1001;
        fyi = 1100;
        fyj = 2000;
        fyk = 2001;
        fyl = 2002;
        fym = 4000;
        fyn = DrawMethodVersion.DEFAULT_2_1;
        b = true;
    }

    /**
     * Returns DEFAULT_2_1, as set in the static block, unless other code in the package reassigns
     * fyn.
     */
    public static DrawMethodVersion bva() {
        return fyn;
    }

    public static int getError() {
        // Reading also resets the code, so a second call returns 0 unless xr() stored a new code
        // in between.
        int ret = c;
        c = 0;
        return ret;
    }

    public static void init() {
        if (b) {
            System.out.printf("Live2D version %s ", new Object[]{"2.0.06"});
            // The flag is cleared before the suffix is chosen, so repeated init() calls print
            // nothing further.
            b = false;
            // fxS and fxT are final and set to false in the static block, so the Java suffix is
            // the one printed.
            if (fxS.booleanValue()) {
                System.out.printf("for Android\n", new Object[0]);
            } else if (fxT.booleanValue()) {
                System.out.printf("for JOGL\n", new Object[0]);
            } else {
                System.out.printf("for Java\n", new Object[0]);
            }
        }
    }

    public static void xr(int error) {
        c = error;
    }

    public static int fyf;
    public static int fyg;
    public static int fyh;
    public static int fyi;
    public static int fyj;
    public static int fyk;
    public static int fyl;
    public static int fym;

    public enum DrawMethodVersion {
        FORCE_2_0,
        FORCE_2_1,
        DEFAULT_2_0,
        DEFAULT_2_1
    }
}
