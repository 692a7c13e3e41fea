/*
 * Holds named int constants and no behavior; as compile-time constants, their values are inlined
 * into each class that reads them, so changing one requires recompiling those classes.
 */
package com.baidu;

public final class ResourceIds3 {
    public static final int BDSKT = 2130903045;
    public static final int EXTS = 2130903053;
    public static final int PADSKT = 2130903061;
    public static final int PAD_HK_SKT = 2130903062;
    public static final int SKINRES = 2130903065;
    public static final int ap = 2130903079;
    public static final int fkey = 2130903124;
    public static final int keymapheight = 2130903150;
    public static final int permission_reason1 = 2130903211;
    public static final int permission_refuse = 2130903212;
}
