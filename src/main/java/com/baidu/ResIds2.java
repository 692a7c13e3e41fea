/*
 * Groups fixed int identifiers as static final constants. Being compile-time constants, their
 * values are copied into each class that uses them. Changing one therefore requires recompiling
 * those classes, not only this one.
 */
package com.baidu;

public final class ResIds2 {
    public static final int BDSKT = 2130903045;
    public static final int EXTS = 2130903053;
    public static final int PADSKT = 2130903061;
    public static final int PAD_HK_SKT = 2130903062;
    public static final int SKINRES = 2130903065;
    public static final int TRANSLATE_VOICE_HINT = 2130903068;
    public static final int VOICEMSG = 2130903070;
    public static final int VOICE_HINT = 2130903071;
    public static final int ap = 2130903079;
    public static final int fkey = 2130903124;
    public static final int permission_reason1 = 2130903211;
    public static final int permission_refuse = 2130903212;
    public static final int voice_correct_hint = 2130903248;
}
