/*
 * Holds twelve named int constants whose values rise by one in declaration order, from VEditText
 * to VEditText_Default_SolidStroke; the class is final and declares nothing else, so it only
 * serves to look these numbers up by name.
 */
package com.baidu;

public final class EditTextStyles {

    public static final int VEditText                         = 2131952445;
    public static final int VEditText_Bold                    = 2131952446;
    public static final int VEditText_Noline                  = 2131952447;
    public static final int VEditText_line_1dp                = 2131952448;
    public static final int VEditText_line_1dp_red            = 2131952449;
    public static final int VEditText_line_5dp                = 2131952450;
    public static final int VEditText_Default_BottomLine      = 2131952451;
    public static final int VEditText_Default_BottomLine_Bold = 2131952452;
    public static final int VEditText_Default_BottomLine_Bold_my = 2131952453;
    public static final int VEditText_Default_BottomLine_Red  = 2131952454;
    public static final int VEditText_Default_Solid           = 2131952455;
    public static final int VEditText_Default_SolidStroke     = 2131952456;
}
