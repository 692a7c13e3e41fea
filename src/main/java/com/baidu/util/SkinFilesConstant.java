/*
 * String constants naming skin files and directories, added to those inherited from
 * SkinConstantsBase. As interface fields they are implicitly public static final.
 */
package com.baidu.util;

import com.baidu.SkinConstantsBase;

public interface SkinFilesConstant extends SkinConstantsBase {
    String FILE_SET_LIGHT = "light";

    String FILE_SET_DARK = "dark";

    /**
     * Directory names end in "/" so a file name can be appended directly; SCENE_DIR also starts
     * with "/" to follow a base path without a separator.
     */
    String DIR_PATCH_CANDIDATES = "PatchCandidates/";

    String DIR_SKIN_DARK = "dark/";

    String FILE_ANIM = "anim.ini";

    String SWITCH_CONFIG = "switchConfig";

    String FACADE_CONDITION_DATA = "facade_condition_data";

    String DEFAULT_TOKEN = "default";

    String SCENE_DIR = "/scene/";

    String FILE_CSS = "default.css";

    String FILE_DATA_THEME_INI = "css.ini";

    String FILE_EVENT = "event.ini";

    String FILE_DIY_DEFAULT_THEMES = "diytheme/default";

    String FILE_SKIN_CONDITION_COMPOSER = "condition.ini";

    String FILE_SKIN_CONDITION_TIME = "time.ini";

    String FILE_PARAMS = "params";

    String FILE_INFO = "info";

    String FILE_FONT_CONVERT = "font";

    String FILE_PATCH_PREFERENCE = "preference.txt";

    String FILE_PATCH_DEMO_PNG = "demo.png";

    /**
     * The portrait and landscape subdirectory names.
     */
    String DIR_SKINP = "port/";

    String DIR_SKINL = "land/";

    String FILE_RELATIVE_THEME_BAR = "bar.png";

    String FILE_RELATIVE_THEME_ICON = "icon.png";

    /**
     * FILE_DATA_THEME_INI, FILE_RELATIVE_THEME_INI and FILE_THEME_INI all hold "css.ini", and the
     * bar and icon names repeat too, so equal strings do not tell which role a path came from.
     */
    String FILE_RELATIVE_THEME_INI = "css.ini";

    String FILE_THEME_BACK = "back.png";

    String FILE_THEME_BAR = "bar.png";

    String FILE_THEME_DEMO = "demo.png";

    String FILE_THEME_DEMO_ANDROID = "demo_keymap_android.png";

    String FILE_THEME_ICON = "icon.png";

    String FILE_THEME_INFO = "Info.txt";

    String FILE_THEME_INI = "css.ini";

    String FILE_THEME_PREVIEW_IMAGE = "preview.png";

    String FILE_THEME_TOKEN = "Token.txt";
}
