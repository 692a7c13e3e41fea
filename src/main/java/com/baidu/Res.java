/*
 * Holds integer resource-style constants as static finals. search_type_hints is assigned in a
 * static block, so unlike the others it is not a compile-time constant and is not inlined into
 * callers.
 */
package com.baidu;

public final class  Res{
    public final static int search_type_hints;

    static {
        search_type_hints = 0x7f0300b7;
    }

    public final static int  fkey=0x7f030054;

    public final static int PAD_HK_SKT=0x7f030016;

    public final static int BDSKT=0x7f030005;

    public final static int SKINRES=0x7f030019;

    public final static int  PADSKT=0x7f030015;

    public final static int  EXTS=0x7f03000d;

    public final static int  ap=0x7f030027;

    public  final static int permission_reason1=0x7f0300ab;

    public final static int permission_refuse=0x7f0300ac;

}
