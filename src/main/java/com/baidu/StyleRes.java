/*
 * Lists style resource identifiers as int constants, so code can refer to preference themes,
 * preference widget styles, text appearances and one alert dialog style by name. Each literal must
 * equal the identifier in the app's compiled resource table; a value that drifts from it makes a
 * lookup reach a different style or none. Because the literals are compile-time constants, javac
 * copies them into every class that uses them, so changing one means rebuilding those callers. The
 * final entry is read from R instead of being written as a number.
 */
package com.baidu;

public final class StyleRes {
    public static final int BasePreferenceThemeOverlay = 2131951863;
    public static final int Preference = 2131952037;
    public static final int PreferenceCategoryTitleTextStyle = 2131952071;
    /**
     * Entries are ordered by name, not by value: PreferenceFragment_Material is numbered below
     * PreferenceFragmentList above it, so no code should assume ascending values.
     */
    public static final int PreferenceFragment = 2131952072;
    public static final int PreferenceFragmentList = 2131952076;
    public static final int PreferenceFragmentList_Material = 2131952077;
    public static final int PreferenceFragment_Material = 2131952073;
    public static final int PreferenceFragment_Material_Card = 2131952074;
    public static final int PreferenceFragment_Material_Card_NoPadding = 2131952075;
    public static final int PreferenceSummaryTextStyle = 2131952078;
    /**
     * The theme overlays come in three forms: a plain one, a v14 one and a v14 Material one.
     */
    public static final int PreferenceThemeOverlay = 2131952079;
    public static final int PreferenceThemeOverlay_v14 = 2131952080;
    public static final int PreferenceThemeOverlay_v14_Material = 2131952081;
    /**
     * The Preference_ styles pair a base entry with a Material entry, e.g. Preference_Category and
     * Preference_Category_Material.
     */
    public static final int Preference_Category = 2131952038;
    public static final int Preference_Category_Material = 2131952039;
    public static final int Preference_CheckBoxPreference = 2131952040;
    public static final int Preference_CheckBoxPreference_Material = 2131952041;
    public static final int Preference_DialogPreference = 2131952042;
    public static final int Preference_DialogPreference_EditTextPreference = 2131952043;
    public static final int Preference_DialogPreference_EditTextPreference_Material = 2131952044;
    public static final int Preference_DialogPreference_Material = 2131952045;
    public static final int Preference_DropDown = 2131952046;
    public static final int Preference_DropDown_Material = 2131952047;
    public static final int Preference_Information = 2131952048;
    public static final int Preference_Information_Material = 2131952049;
    public static final int Preference_Material = 2131952050;
    public static final int Preference_PreferenceScreen = 2131952051;
    public static final int Preference_PreferenceScreen_Material = 2131952052;
    public static final int Preference_SeekBarPreference = 2131952053;
    public static final int Preference_SeekBarPreference_Material = 2131952054;
    public static final int Preference_SwitchPreference = 2131952055;
    public static final int Preference_SwitchPreferenceCompat = 2131952057;
    public static final int Preference_SwitchPreferenceCompat_Material = 2131952058;
    /**
     * Listed after the two SwitchPreferenceCompat entries, yet it has the lower value, 2131952056
     * against 2131952057.
     */
    public static final int Preference_SwitchPreference_Material = 2131952056;
    /**
     * The Vigour styles mostly come in a base, a Dark and a Light form, each with its own
     * identifier.
     */
    public static final int Preference_Vigour = 2131952059;
    public static final int Preference_Vigour_Category = 2131952060;
    public static final int Preference_Vigour_Category_Dark = 2131952061;
    public static final int Preference_Vigour_Category_Light = 2131952062;
    public static final int Preference_Vigour_Dark = 2131952063;
    public static final int Preference_Vigour_DialogPreference = 2131952064;
    public static final int Preference_Vigour_DialogPreference_Dark = 2131952065;
    public static final int Preference_Vigour_DialogPreference_Light = 2131952066;
    public static final int Preference_Vigour_EditTextPreference = 2131952067;
    public static final int Preference_Vigour_EditTextPreference_Dark = 2131952068;
    public static final int Preference_Vigour_EditTextPreference_Light = 2131952069;
    public static final int Preference_Vigour_Light = 2131952070;
    /**
     * Text appearances for preference category, subtitle, summary and title text, again with Dark
     * and Light forms.
     */
    public static final int TextAppearance_Vigour = 2131952250;
    public static final int TextAppearance_Vigour_PreferenceCategory = 2131952251;
    public static final int TextAppearance_Vigour_PreferenceCategory_Dark = 2131952252;
    public static final int TextAppearance_Vigour_PreferenceCategory_Light = 2131952253;
    public static final int TextAppearance_Vigour_PreferenceSubtitle = 2131952254;
    public static final int TextAppearance_Vigour_PreferenceSubtitle_Dark = 2131952255;
    public static final int TextAppearance_Vigour_PreferenceSubtitle_Light = 2131952256;
    public static final int TextAppearance_Vigour_PreferenceSummary = 2131952257;
    public static final int TextAppearance_Vigour_PreferenceSummary_Dark = 2131952258;
    public static final int TextAppearance_Vigour_PreferenceSummary_Light = 2131952259;
    public static final int TextAppearance_Vigour_PreferenceTitle = 2131952260;
    public static final int TextAppearance_Vigour_PreferenceTitle_Dark = 2131952261;
    public static final int TextAppearance_Vigour_PreferenceTitle_Light = 2131952262;
    /**
     * Its value lies well above the rest of the list, so the identifiers do not form one
     * contiguous block.
     */
    public static final int Widget_Vigour_EditTextPreference = 2131952803;

    /** The alert dialog style of the maker's dialog widget (a resource without a number in the code). */
    public static final int Vigour_VDialog_Alert = com.baidu.input_vivo.R.style.Vigour_VDialog_Alert;
}
