package com.baidu;

/**
 * The density advice woven around the screens' attachBaseContext: the screen's configuration
 * takes the display's initial density, so a density the user changed in the system does not
 * resize it.
 */
public final class DpiConfig {
    private static final DpiConfig INSTANCE = new DpiConfig();

    private DpiConfig() {
    }

    /**
     * The one instance, as the weaver's aspectOf gives it.
     */
    public static DpiConfig current() {
        return INSTANCE;
    }

    /**
     * The initial density of the display; 0 (undefined, the context keeps its own) when the
     * display does not tell it.
     */
    public static int getDpi(DpiConfig config, int displayId) {
        int density = ConfigurationUtils.getInitialDensity(displayId);
        return density >= 120 ? density : 0;
    }
}
