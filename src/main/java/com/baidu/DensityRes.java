package com.baidu;

import com.baidu.input_vivo.R;

/**
 * String resources holding the scale for each screen-length bucket that AppConfig3.readDensityResource
 * picks (port: the short side in portrait, land: the long side in landscape); each string parses as a
 * float.
 */
public final class DensityRes {

    private DensityRes() {
    }

    public static final int density_port_240 = R.string.density_port_240;
    public static final int density_port_360 = R.string.density_port_360;
    public static final int density_port_480 = R.string.density_port_480;
    public static final int density_port_600 = R.string.density_port_600;
    public static final int density_port_720 = R.string.density_port_720;
    public static final int density_port_800 = R.string.density_port_800;
    public static final int density_port_960 = R.string.density_port_960;
    public static final int density_port_1080 = R.string.density_port_1080;
    public static final int density_port_1152 = R.string.density_port_1152;
    public static final int density_port_1172 = R.string.density_port_1172;
    public static final int density_port_1260 = R.string.density_port_1260;
    public static final int density_port_1280 = R.string.density_port_1280;
    public static final int density_port_1440 = R.string.density_port_1440;
    public static final int density_port_1916 = R.string.density_port_1916;
    public static final int density_port_2200 = R.string.density_port_2200;
    public static final int density_default_port = R.string.density_default_port;
    public static final int density_land_430 = R.string.density_land_430;
    public static final int density_land_480 = R.string.density_land_480;
    public static final int density_land_640 = R.string.density_land_640;
    public static final int density_land_960 = R.string.density_land_960;
    public static final int density_land_1024 = R.string.density_land_1024;
    public static final int density_land_1280 = R.string.density_land_1280;
    public static final int density_land_1600 = R.string.density_land_1600;
    public static final int density_land_1920 = R.string.density_land_1920;
    public static final int density_land_2000 = R.string.density_land_2000;
    public static final int density_land_2800 = R.string.density_land_2800;
    public static final int density_default_land = R.string.density_default_land;
}
