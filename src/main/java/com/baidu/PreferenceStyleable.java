package com.baidu;

/**
 * Attribute index tables. Each int[] lists attribute ids in ascending order. Each offset constant
 * named Table_attribute is the position of that attribute in its table, which is also the index to
 * use on the TypedArray obtained with that table. Ids and offsets must be changed together:
 * inserting or removing an id shifts every later offset in the same table. New ids should keep the
 * ascending order every table here already follows.
 */
public final class PreferenceStyleable {

    /**
     * Four entries, offsets 0 to 3. The three android_ entries come first as the smaller ids, and
     * allowDividerAfterLastItem comes last. PreferenceFragmentCompat repeats these four ids at the
     * same offsets and adds three more.
     */
    public final static int[] PreferenceFragment = {
            16842994, 16843049, 16843050, 2130968726
    };

    /**
     * Offset 0, the smallest id in PreferenceFragment. It has the same value and slot as
     * PreferenceFragmentCompat_android_layout.
     */
    public final static int PreferenceFragment_android_layout = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#divider}
     * attribute's value can be found in the {@link #PreferenceFragment} array.
     *
     * @attr name android:divider
     */
    public final static int PreferenceFragment_android_divider = 1;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#dividerHeight}
     * attribute's value can be found in the {@link #PreferenceFragment} array.
     *
     * @attr name android:dividerHeight
     */
    public final static int PreferenceFragment_android_dividerHeight = 2;

    /**
     * <p>This symbol is the offset where the {@code allowDividerAfterLastItem}
     * attribute's value can be found in the {@link #PreferenceFragment} array.
     *
     * @attr name allowDividerAfterLastItem
     */
    public final static int PreferenceFragment_allowDividerAfterLastItem = 3;
    /**
     * Four entries. The offsets below are declared out of order: the android_ pair is at 0 and 1,
     * and the unprefixed pair is at 2 and 3. Read each offset by its value, not by where it sits
     * in the source.
     */
    public final static int[] PreferenceImageView = {
            16843039, 16843040,
            2130970018, 2130970025
    };

    /**
     * Offset 2 is the unprefixed maxHeight, separate from android_maxHeight at offset 1. Each is
     * read from its own slot.
     */
    public final static int PreferenceImageView_maxHeight = 2;

    /**
     * Offset 3, the last of the four slots.
     */
    public final static int PreferenceImageView_maxWidth = 3;

    /**
     * Offset 0, the smallest id in PreferenceImageView.
     */
    public final static int PreferenceImageView_android_maxWidth = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#maxHeight}
     * attribute's value can be found in the {@link #PreferenceImageView} array.
     *
     * @attr name android:maxHeight
     */
    public final static int PreferenceImageView_android_maxHeight = 1;
    /**
     * Seven entries. Offsets 0 to 3 hold the same ids in the same order as PreferenceFragment, so
     * those four constants agree between the two tables. Offsets 4 to 6 exist only here.
     */
    public final static int[] PreferenceFragmentCompat = {
            16842994, 16843049, 16843050,
            2130968726, 2130970930, 2130970944,
            2130970949
    };

    /**
     * Offset 0, the same slot and value as PreferenceFragment_android_layout.
     */
    public final static int PreferenceFragmentCompat_android_layout = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#divider}
     * attribute's value can be found in the {@link #PreferenceFragmentCompat} array.
     *
     * @attr name android:divider
     */
    public final static int PreferenceFragmentCompat_android_divider = 1;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#dividerHeight}
     * attribute's value can be found in the {@link #PreferenceFragmentCompat} array.
     *
     * @attr name android:dividerHeight
     */
    public final static int PreferenceFragmentCompat_android_dividerHeight = 2;

    /**
     * <p>This symbol is the offset where the {@code allowDividerAfterLastItem}
     * attribute's value can be found in the {@link #PreferenceFragmentCompat} array.
     *
     * @attr name allowDividerAfterLastItem
     */
    public final static int PreferenceFragmentCompat_allowDividerAfterLastItem = 3;
    /**
     * Offsets 4 to 6 have no counterpart in PreferenceFragment. Used on a TypedArray from that
     * four-entry table, they fall outside its length.
     */
    public final static int PreferenceFragmentCompat_vIsCardStyle = 4;

    public final static int PreferenceFragmentCompat_vItemMargin = 5;

    public final static int PreferenceFragmentCompat_vListPadding = 6;

    /**
     * 36 entries, offsets 0 to 35. Offsets 0 to 15 are the android_ attributes and 16 to 35 the
     * unprefixed ones, each group in id order. Many names appear in both groups, such as key,
     * title, summary and layout, with different ids. Code that accepts either spelling has to
     * check both offsets, for example Preference_android_key at 6 and Preference_key at 26.
     */
    public final static int[] Preference = {
            16842754, 16842765, 16842766,
            16842994, 16843233, 16843238,
            16843240, 16843241, 16843242,
            16843243, 16843244, 16843245,
            16843246, 16843491, 16844124,
            16844129, 2130968725, 2130968727,
            2130969161, 2130969165, 2130969341, 2130969344,
            2130969511, 2130969595, 2130969602,
            2130969684, 2130969725, 2130969826,
            2130970130, 2130970182, 2130970455,
            2130970489, 2130970518, 2130970667,
            2130970808, 2130971225
    };

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#icon}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name android:icon
     */
    public final static int Preference_android_icon = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#persistent}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name android:persistent
     */
    public final static int Preference_android_persistent = 1;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#enabled}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name android:enabled
     */
    public final static int Preference_android_enabled = 2;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#layout}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name android:layout
     */
    public final static int Preference_android_layout = 3;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#title}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name android:title
     */
    public final static int Preference_android_title = 4;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#selectable}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name android:selectable
     */
    public final static int Preference_android_selectable = 5;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#key}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name android:key
     */
    public final static int Preference_android_key = 6;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#summary}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name android:summary
     */
    public final static int Preference_android_summary = 7;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#order}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name android:order
     */
    public final static int Preference_android_order = 8;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#widgetLayout}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name android:widgetLayout
     */
    public final static int Preference_android_widgetLayout = 9;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#dependency}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name android:dependency
     */
    public final static int Preference_android_dependency = 10;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#defaultValue}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name android:defaultValue
     */
    public final static int Preference_android_defaultValue = 11;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#shouldDisableView}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name android:shouldDisableView
     */
    public final static int Preference_android_shouldDisableView = 12;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#fragment}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name android:fragment
     */
    public final static int Preference_android_fragment = 13;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#singleLineTitle}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name android:singleLineTitle
     */
    public final static int Preference_android_singleLineTitle = 14;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#iconSpaceReserved}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name android:iconSpaceReserved
     */
    public final static int Preference_android_iconSpaceReserved = 15;

    /**
     * <p>This symbol is the offset where the {@code allowDividerAbove}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name allowDividerAbove
     */
    public final static int Preference_allowDividerAbove = 16;

    /**
     * <p>This symbol is the offset where the {@code allowDividerBelow}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name allowDividerBelow
     */
    public final static int Preference_allowDividerBelow = 17;

    /**
     * <p>This symbol is the offset where the {@code defaultValue}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name defaultValue
     */
    public final static int Preference_defaultValue = 18;

    /**
     * <p>This symbol is the offset where the {@code dependency}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name dependency
     */
    public final static int Preference_dependency = 19;

    /**
     * <p>This symbol is the offset where the {@code enableCopying}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name enableCopying
     */
    public final static int Preference_enableCopying = 20;

    /**
     * <p>This symbol is the offset where the {@code enabled}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name enabled
     */
    public final static int Preference_enabled = 21;

    /**
     * <p>This symbol is the offset where the {@code fragment}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name fragment
     */
    public final static int Preference_fragment = 22;

    /**
     * <p>This symbol is the offset where the {@code icon}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name icon
     */
    public final static int Preference_icon = 23;

    /**
     * <p>This symbol is the offset where the {@code iconSpaceReserved}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name iconSpaceReserved
     */
    public final static int Preference_iconSpaceReserved = 24;

    /**
     * <p>This symbol is the offset where the {@code isPreferenceVisible}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name isPreferenceVisible
     */
    public final static int Preference_isPreferenceVisible = 25;

    /**
     * <p>This symbol is the offset where the {@code key}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name key
     */
    public final static int Preference_key = 26;

    /**
     * <p>This symbol is the offset where the {@code layout}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name layout
     */
    public final static int Preference_layout = 27;

    /**
     * <p>This symbol is the offset where the {@code order}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name order
     */
    public final static int Preference_order = 28;

    /**
     * <p>This symbol is the offset where the {@code persistent}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name persistent
     */
    public final static int Preference_persistent = 29;

    /**
     * <p>This symbol is the offset where the {@code selectable}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name selectable
     */
    public final static int Preference_selectable = 30;

    /**
     * <p>This symbol is the offset where the {@code shouldDisableView}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name shouldDisableView
     */
    public final static int Preference_shouldDisableView = 31;

    /**
     * <p>This symbol is the offset where the {@code singleLineTitle}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name singleLineTitle
     */
    public final static int Preference_singleLineTitle = 32;

    /**
     * <p>This symbol is the offset where the {@code summary}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name summary
     */
    public final static int Preference_summary = 33;

    /**
     * <p>This symbol is the offset where the {@code title}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name title
     */
    public final static int Preference_title = 34;

    /**
     * <p>This symbol is the offset where the {@code widgetLayout}
     * attribute's value can be found in the {@link #Preference} array.
     *
     * @attr name widgetLayout
     */
    public final static int Preference_widgetLayout = 35;

    /**
     * Five entries. The first four ids match MultiSelectListPreference in the same order, so
     * offsets 0 to 3 agree between the two tables. The id at offset 4 is also the only entry of
     * EditTextPreference, where its offset is 0. An offset is therefore only meaningful for the
     * table it was declared against.
     */
    public final static int[] ListPreference = {
            16842930, 16843256, 2130969362,
            2130969367, 2130970892
    };

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#entries}
     * attribute's value can be found in the {@link #ListPreference} array.
     *
     * @attr name android:entries
     */
    public final static int ListPreference_android_entries = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#entryValues}
     * attribute's value can be found in the {@link #ListPreference} array.
     *
     * @attr name android:entryValues
     */
    public final static int ListPreference_android_entryValues = 1;

    /**
     * <p>This symbol is the offset where the {@code entries}
     * attribute's value can be found in the {@link #ListPreference} array.
     */
    public final static int ListPreference_entries = 2;

    /**
     * <p>This symbol is the offset where the {@code entryValues}
     * attribute's value can be found in the {@link #ListPreference} array.
     *
     * @attr name entryValues
     */
    public final static int ListPreference_entryValues = 3;

    /**
     * <p>This symbol is the offset where the {@code useSimpleSummaryProvider}
     * attribute's value can be found in the {@link #ListPreference} array.
     *
     * @attr name useSimpleSummaryProvider
     */
    public final static int ListPreference_useSimpleSummaryProvider = 4;
    /**
     * Three entries. The offsets below are declared out of order: initialExpandedChildrenCount is
     * at 1, and the unprefixed orderingFromXml follows it at 2.
     */
    public final static int[] PreferenceGroup = {
            16843239, 2130969651,
            2130970131
    };

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#orderingFromXml}
     * attribute's value can be found in the {@link #PreferenceGroup} array.
     *
     * @attr name android:orderingFromXml
     */
    public final static int PreferenceGroup_android_orderingFromXml = 0;

    /**
     * <p>This symbol is the offset where the {@code orderingFromXml}
     * attribute's value can be found in the {@link #PreferenceGroup} array.
     *
     * @attr name orderingFromXml
     */
    public final static int PreferenceGroup_orderingFromXml = 2;

    /**
     * <p>This symbol is the offset where the {@code initialExpandedChildrenCount}
     * attribute's value can be found in the {@link #PreferenceGroup} array.
     *
     * @attr name initialExpandedChildrenCount
     */
    public final static int PreferenceGroup_initialExpandedChildrenCount = 1;
    /**
     * 18 entries, offsets 0 to 17, with no android_ attributes. Offsets follow id order, which
     * here also matches the alphabetical order of the attribute names.
     */
    public final static int[] PreferenceTheme = {
            2130968959,
            2130969254, 2130969320,
            2130969329, 2130970212,
            2130970213, 2130970214,
            2130970215, 2130970216,
            2130970217, 2130970218,
            2130970220, 2130970221,
            2130970222, 2130970452,
            2130970677, 2130970678,
            2130970867
    };

    /**
     * <p>This symbol is the offset where the {@code checkBoxPreferenceStyle}
     * attribute's value can be found in the {@link #PreferenceTheme} array.
     *
     * @attr name checkBoxPreferenceStyle
     */
    public final static int PreferenceTheme_checkBoxPreferenceStyle = 0;

    /**
     * <p>This symbol is the offset where the {@code dialogPreferenceStyle}
     * attribute's value can be found in the {@link #PreferenceTheme} array.
     *
     * @attr name dialogPreferenceStyle
     */
    public final static int PreferenceTheme_dialogPreferenceStyle = 1;

    /**
     * <p>This symbol is the offset where the {@code dropdownPreferenceStyle}
     * attribute's value can be found in the {@link #PreferenceTheme} array.
     *
     * @attr name dropdownPreferenceStyle
     */
    public final static int PreferenceTheme_dropdownPreferenceStyle = 2;

    /**
     * <p>This symbol is the offset where the {@code editTextPreferenceStyle}
     * attribute's value can be found in the {@link #PreferenceTheme} array.
     *
     * @attr name editTextPreferenceStyle
     */
    public final static int PreferenceTheme_editTextPreferenceStyle = 3;

    /**
     * <p>This symbol is the offset where the {@code preferenceCategoryStyle}
     * attribute's value can be found in the {@link #PreferenceTheme} array.
     *
     * @attr name preferenceCategoryStyle
     */
    public final static int PreferenceTheme_preferenceCategoryStyle = 4;

    /**
     * <p>This symbol is the offset where the {@code preferenceCategoryTitleTextAppearance}
     * attribute's value can be found in the {@link #PreferenceTheme} array.
     *
     * @attr name preferenceCategoryTitleTextAppearance
     */
    public final static int PreferenceTheme_preferenceCategoryTitleTextAppearance = 5;

    /**
     * <p>This symbol is the offset where the {@code preferenceCategoryTitleTextColor}
     * attribute's value can be found in the {@link #PreferenceTheme} array.
     *
     * @attr name preferenceCategoryTitleTextColor
     */
    public final static int PreferenceTheme_preferenceCategoryTitleTextColor = 6;

    /**
     * <p>This symbol is the offset where the {@code preferenceFragmentCompatStyle}
     * attribute's value can be found in the {@link #PreferenceTheme} array.
     *
     * @attr name preferenceFragmentCompatStyle
     */
    public final static int PreferenceTheme_preferenceFragmentCompatStyle = 7;

    /**
     * <p>This symbol is the offset where the {@code preferenceFragmentListStyle}
     * attribute's value can be found in the {@link #PreferenceTheme} array.
     *
     * @attr name preferenceFragmentListStyle
     */
    public final static int PreferenceTheme_preferenceFragmentListStyle = 8;

    /**
     * <p>This symbol is the offset where the {@code preferenceFragmentStyle}
     * attribute's value can be found in the {@link #PreferenceTheme} array.
     *
     * @attr name preferenceFragmentStyle
     */
    public final static int PreferenceTheme_preferenceFragmentStyle = 9;

    /**
     * <p>This symbol is the offset where the {@code preferenceInformationStyle}
     * attribute's value can be found in the {@link #PreferenceTheme} array.
     *
     * @attr name preferenceInformationStyle
     */
    public final static int PreferenceTheme_preferenceInformationStyle = 10;

    /**
     * <p>This symbol is the offset where the {@code preferenceScreenStyle}
     * attribute's value can be found in the {@link #PreferenceTheme} array.
     *
     * @attr name preferenceScreenStyle
     */
    public final static int PreferenceTheme_preferenceScreenStyle = 11;

    /**
     * <p>This symbol is the offset where the {@code preferenceStyle}
     * attribute's value can be found in the {@link #PreferenceTheme} array.
     *
     * @attr name preferenceStyle
     */
    public final static int PreferenceTheme_preferenceStyle = 12;

    /**
     * <p>This symbol is the offset where the {@code preferenceTheme}
     * attribute's value can be found in the {@link #PreferenceTheme} array.
     *
     * @attr name preferenceTheme
     */
    public final static int PreferenceTheme_preferenceTheme = 13;

    /**
     * <p>This symbol is the offset where the {@code seekBarPreferenceStyle}
     * attribute's value can be found in the {@link #PreferenceTheme} array.
     *
     * @attr name seekBarPreferenceStyle
     */
    public final static int PreferenceTheme_seekBarPreferenceStyle = 14;

    /**
     * <p>This symbol is the offset where the {@code switchPreferenceCompatStyle}
     * attribute's value can be found in the {@link #PreferenceTheme} array.
     *
     * @attr name switchPreferenceCompatStyle
     */
    public final static int PreferenceTheme_switchPreferenceCompatStyle = 15;

    /**
     * <p>This symbol is the offset where the {@code switchPreferenceStyle}
     * attribute's value can be found in the {@link #PreferenceTheme} array.
     *
     * @attr name switchPreferenceStyle
     */
    public final static int PreferenceTheme_switchPreferenceStyle = 16;

    /**
     * <p>This symbol is the offset where the {@code twoTargetPreferenceStyle}
     * attribute's value can be found in the {@link #PreferenceTheme} array.
     *
     * @attr name twoTargetPreferenceStyle
     */
    public final static int PreferenceTheme_twoTargetPreferenceStyle = 17;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#selectableItemBackground} attribute's
     * value can be found in the {@link #BackgroundStyle} array.
     *
     * @attr name android:selectableItemBackground
     */
    public final static int BackgroundStyle_android_selectableItemBackground = 0;

    /**
     * Two entries. The constant for offset 0 is declared above this array; only its value matters,
     * not its position in the source.
     */
    public final static int[] BackgroundStyle = {
            16843534, 2130970456
    };

    /**
     * Offset 1 is the unprefixed selectableItemBackground. Offset 0 holds the android_ attribute
     * of the same name.
     */
    public final static int BackgroundStyle_selectableItemBackground = 1;
    /**
     * Seven entries. Offset 0 shares its id with offset 0 of PreferenceFragment and
     * PreferenceFragmentCompat, but each table is still read with its own constants.
     */
    public final static int[] SeekBarPreference = {
            16842994, 16843062, 2130968713,
            2130970038, 2130970451, 2130970505,
            2130970887
    };

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#layout}
     * attribute's value can be found in the {@link #SeekBarPreference} array.
     *
     * @attr name android:layout
     */
    public final static int SeekBarPreference_android_layout = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#max}
     * attribute's value can be found in the {@link #SeekBarPreference} array.
     *
     * @attr name android:max
     */
    public final static int SeekBarPreference_android_max = 1;

    /**
     * <p>This symbol is the offset where the {@code adjustable}
     * attribute's value can be found in the {@link #SeekBarPreference} array.
     *
     * @attr name adjustable
     */
    public final static int SeekBarPreference_adjustable = 2;

    /**
     * <p>This symbol is the offset where the {@code min}
     * attribute's value can be found in the {@link #SeekBarPreference} array.
     *
     * @attr name min
     */
    public final static int SeekBarPreference_min = 3;

    /**
     * <p>This symbol is the offset where the {@code seekBarIncrement}
     * attribute's value can be found in the {@link #SeekBarPreference} array.
     *
     * @attr name seekBarIncrement
     */
    public final static int SeekBarPreference_seekBarIncrement = 4;

    /**
     * <p>This symbol is the offset where the {@code showSeekBarValue}
     * attribute's value can be found in the {@link #SeekBarPreference} array.
     *
     * @attr name showSeekBarValue
     */
    public final static int SeekBarPreference_showSeekBarValue = 5;

    /**
     * <p>This symbol is the offset where the {@code updatesContinuously}
     * attribute's value can be found in the {@link #SeekBarPreference} array.
     *
     * @attr name updatesContinuously
     */
    public final static int SeekBarPreference_updatesContinuously = 6;
    /**
     * One entry, so the only valid offset is 0 and a TypedArray from this table has length 1.
     */
    public final static int[] EditTextPreference = {
            2130970892
    };

    /**
     * <p>This symbol is the offset where the {@code useSimpleSummaryProvider}
     * attribute's value can be found in the {@link #EditTextPreference} array.
     *
     * @attr name useSimpleSummaryProvider
     */
    public final static int EditTextPreference_useSimpleSummaryProvider = 0;

    /**
     * Four entries, identical in id and order to the first four of ListPreference. There is no
     * offset 4 here.
     */
    public final static int[] MultiSelectListPreference = {
            16842930, 16843256, 2130969362,
            2130969367
    };

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#entries}
     * attribute's value can be found in the {@link #MultiSelectListPreference} array.
     *
     * @attr name android:entries
     */
    public final static int MultiSelectListPreference_android_entries = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#entryValues}
     * attribute's value can be found in the {@link #MultiSelectListPreference} array.
     *
     * @attr name android:entryValues
     */
    public final static int MultiSelectListPreference_android_entryValues = 1;

    /**
     * <p>This symbol is the offset where the {@code entries}
     * attribute's value can be found in the {@link #MultiSelectListPreference} array.
     *
     * @attr name entries
     */
    public final static int MultiSelectListPreference_entries = 2;

    /**
     * <p>This symbol is the offset where the {@code entryValues}
     * attribute's value can be found in the {@link #MultiSelectListPreference} array.
     *
     * @attr name entryValues
     */
    public final static int MultiSelectListPreference_entryValues = 3;
    /**
     * 35 entries, offsets 0 to 34: two android_ attributes at 0 and 1, then 33 unprefixed ones. An
     * id added here shifts every offset after its sorted position, so all constants below it would
     * need updating.
     */
    public final static int[] VPreference = {
            16843088, 16843296,
            2130970894, 2130970896, 2130970900,
            2130970901, 2130970902, 2130970903,
            2130970904, 2130970906, 2130970907,
            2130970916, 2130970925, 2130970929,
            2130970932, 2130970934, 2130970936, 2130970939,
            2130971030, 2130971032,
            2130971033, 2130971034,
            2130971044,
            2130971168, 2130971174,
            2130971175, 2130971177,
            2130971178, 2130971179,
            2130971180, 2130971181,
            2130971182, 2130971183,
            2130971184, 2130971185
    };

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#hint}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name android:hint
     */
    public final static int VPreference_android_hint = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#inputType}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name android:inputType
     */
    public final static int VPreference_android_inputType = 1;

    /**
     * <p>This symbol is the offset where the {@code vAccessClickable}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vAccessClickable
     */
    public final static int VPreference_vAccessClickable = 2;

    /**
     * <p>This symbol is the offset where the {@code vAppIconSize}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vAppIconSize
     */
    public final static int VPreference_vAppIconSize = 3;

    /**
     * <p>This symbol is the offset where the {@code vCardMargin}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vCardMargin
     */
    public final static int VPreference_vCardMargin = 4;

    /**
     * <p>This symbol is the offset where the {@code vCardPadding}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vCardPadding
     */
    public final static int VPreference_vCardPadding = 5;

    /**
     * <p>This symbol is the offset where the {@code vCardRadius}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vCardRadius
     */
    public final static int VPreference_vCardRadius = 6;

    /**
     * <p>This symbol is the offset where the {@code vCardSpacing}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vCardSpacing
     */
    public final static int VPreference_vCardSpacing = 7;

    /**
     * <p>This symbol is the offset where the {@code vCardType}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vCardType
     */
    public final static int VPreference_vCardType = 8;

    /**
     * <p>This symbol is the offset where the {@code vDisFocusDivider}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vDisFocusDivider
     */
    public final static int VPreference_vDisFocusDivider = 9;

    /**
     * <p>This symbol is the offset where the {@code vDisableReuse}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vDisableReuse
     */
    public final static int VPreference_vDisableReuse = 10;

    /**
     * <p>This symbol is the offset where the {@code vFrequentRefresh}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vFrequentRefresh
     */
    public final static int VPreference_vFrequentRefresh = 11;

    /**
     * <p>This symbol is the offset where the {@code vIsAlertDialog}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vIsAlertDialog
     */
    public final static int VPreference_vIsAlertDialog = 12;

    /**
     * <p>This symbol is the offset where the {@code vIsCardGroup}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vIsCardGroup
     */
    public final static int VPreference_vIsCardGroup = 13;

    /**
     * <p>This symbol is the offset where the {@code vIsEditTextCache}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vIsEditTextCache
     */
    public final static int VPreference_vIsEditTextCache = 14;

    /**
     * <p>This symbol is the offset where the {@code vIsGearSeekbar}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vIsGearSeekbar
     */
    public final static int VPreference_vIsGearSeekbar = 15;

    /**
     * <p>This symbol is the offset where the {@code vIsItemClick}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vIsItemClick
     */
    public final static int VPreference_vIsItemClick = 16;

    /**
     * <p>This symbol is the offset where the {@code vIsNeedSelectedBackground}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vIsNeedSelectedBackground
     */
    public final static int VPreference_vIsNeedSelectedBackground = 17;

    /**
     * <p>This symbol is the offset where the {@code veditDialogOutSideCancel}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name veditDialogOutSideCancel
     */
    public final static int VPreference_veditDialogOutSideCancel = 18;

    /**
     * <p>This symbol is the offset where the {@code veditTextButton}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name veditTextButton
     */
    public final static int VPreference_veditTextButton = 19;

    /**
     * <p>This symbol is the offset where the {@code veditTextPreferenceStyle}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name veditTextPreferenceStyle
     */
    public final static int VPreference_veditTextPreferenceStyle = 20;

    /**
     * <p>This symbol is the offset where the {@code veditTextTitle}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name veditTextTitle
     */
    public final static int VPreference_veditTextTitle = 21;

    /**
     * <p>This symbol is the offset where the {@code viconArrow}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name viconArrow
     */
    public final static int VPreference_viconArrow = 22;

    /**
     * <p>This symbol is the offset where the {@code vloadFragment}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vloadFragment
     */
    public final static int VPreference_vloadFragment = 23;

    /**
     * <p>This symbol is the offset where the {@code vshowArrow}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vshowArrow
     */
    public final static int VPreference_vshowArrow = 24;

    /**
     * <p>This symbol is the offset where the {@code vshowBadge}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vshowBadge
     */
    public final static int VPreference_vshowBadge = 25;

    /**
     * <p>This symbol is the offset where the {@code vshowDivider}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vshowDivider
     */
    public final static int VPreference_vshowDivider = 26;

    /**
     * <p>This symbol is the offset where the {@code vshowIcon}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vshowIcon
     */
    public final static int VPreference_vshowIcon = 27;

    /**
     * <p>This symbol is the offset where the {@code vshowLoading}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vshowLoading
     */
    public final static int VPreference_vshowLoading = 28;

    /**
     * <p>This symbol is the offset where the {@code vshowWidget}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vshowWidget
     */
    public final static int VPreference_vshowWidget = 29;

    /**
     * <p>This symbol is the offset where the {@code vsubtitle}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vsubtitle
     */
    public final static int VPreference_vsubtitle = 30;

    /**
     * <p>This symbol is the offset where the {@code vtextAppearancePreferenceCategory}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vtextAppearancePreferenceCategory
     */
    public final static int VPreference_vtextAppearancePreferenceCategory = 31;

    /**
     * <p>This symbol is the offset where the {@code vtextAppearancePreferenceSubtitle}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vtextAppearancePreferenceSubtitle
     */
    public final static int VPreference_vtextAppearancePreferenceSubtitle = 32;

    /**
     * <p>This symbol is the offset where the {@code vtextAppearancePreferenceSummary}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vtextAppearancePreferenceSummary
     */
    public final static int VPreference_vtextAppearancePreferenceSummary = 33;

    /**
     * <p>This symbol is the offset where the {@code vtextAppearancePreferenceTitle}
     * attribute's value can be found in the {@link #VPreference} array.
     *
     * @attr name vtextAppearancePreferenceTitle
     */
    public final static int VPreference_vtextAppearancePreferenceTitle = 34;
    /**
     * Ten entries, the same ids in the same order as SwitchPreferenceCompat, so the offsets of the
     * two tables agree one for one. They are separate arrays, so changing one leaves the other as
     * it was.
     */
    public final static int[] SwitchPreference = {
            16843247, 16843248, 16843249,
            16843627, 16843628, 2130969280,
            2130970668, 2130970669, 2130970681, 2130970682
    };

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#summaryOn}
     * attribute's value can be found in the {@link #SwitchPreference} array.
     *
     * @attr name android:summaryOn
     */
    public final static int SwitchPreference_android_summaryOn = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#summaryOff}
     * attribute's value can be found in the {@link #SwitchPreference} array.
     *
     * @attr name android:summaryOff
     */
    public final static int SwitchPreference_android_summaryOff = 1;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#disableDependentsState}
     * attribute's value can be found in the {@link #SwitchPreference} array.
     *
     * @attr name android:disableDependentsState
     */
    public final static int SwitchPreference_android_disableDependentsState = 2;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#switchTextOn}
     * attribute's value can be found in the {@link #SwitchPreference} array.
     *
     * @attr name android:switchTextOn
     */
    public final static int SwitchPreference_android_switchTextOn = 3;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#switchTextOff}
     * attribute's value can be found in the {@link #SwitchPreference} array.
     *
     * @attr name android:switchTextOff
     */
    public final static int SwitchPreference_android_switchTextOff = 4;

    /**
     * <p>This symbol is the offset where the {@code disableDependentsState}
     * attribute's value can be found in the {@link #SwitchPreference} array.
     *
     * @attr name disableDependentsState
     */
    public final static int SwitchPreference_disableDependentsState = 5;

    /**
     * <p>This symbol is the offset where the {@code summaryOff}
     * attribute's value can be found in the {@link #SwitchPreference} array.
     *
     * @attr name summaryOff
     */
    public final static int SwitchPreference_summaryOff = 6;

    /**
     * <p>This symbol is the offset where the {@code summaryOn}
     * attribute's value can be found in the {@link #SwitchPreference} array.
     *
     * @attr name summaryOn
     */
    public final static int SwitchPreference_summaryOn = 7;

    /**
     * <p>This symbol is the offset where the {@code switchTextOff}
     * attribute's value can be found in the {@link #SwitchPreference} array.
     *
     * @attr name switchTextOff
     */
    public final static int SwitchPreference_switchTextOff = 8;

    /**
     * <p>This symbol is the offset where the {@code switchTextOn}
     * attribute's value can be found in the {@link #SwitchPreference} array.
     *
     * @attr name switchTextOn
     */
    public final static int SwitchPreference_switchTextOn = 9;
    /**
     * Matches SwitchPreference entry for entry. The ids at offsets 0 to 2 and 5 to 7 also appear
     * in CheckBoxPreference, but there they sit at offsets 0 to 2 and 3 to 5.
     */
    public final static int[] SwitchPreferenceCompat = {
            16843247, 16843248, 16843249,
            16843627, 16843628, 2130969280,
            2130970668, 2130970669, 2130970681,
            2130970682
    };

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#summaryOn}
     * attribute's value can be found in the {@link #SwitchPreferenceCompat} array.
     *
     * @attr name android:summaryOn
     */
    public final static int SwitchPreferenceCompat_android_summaryOn = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#summaryOff}
     * attribute's value can be found in the {@link #SwitchPreferenceCompat} array.
     *
     * @attr name android:summaryOff
     */
    public final static int SwitchPreferenceCompat_android_summaryOff = 1;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#disableDependentsState}
     * attribute's value can be found in the {@link #SwitchPreferenceCompat} array.
     *
     * @attr name android:disableDependentsState
     */
    public final static int SwitchPreferenceCompat_android_disableDependentsState = 2;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#switchTextOn}
     * attribute's value can be found in the {@link #SwitchPreferenceCompat} array.
     *
     * @attr name android:switchTextOn
     */
    public final static int SwitchPreferenceCompat_android_switchTextOn = 3;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#switchTextOff}
     * attribute's value can be found in the {@link #SwitchPreferenceCompat} array.
     *
     * @attr name android:switchTextOff
     */
    public final static int SwitchPreferenceCompat_android_switchTextOff = 4;

    /**
     * <p>This symbol is the offset where the {@code disableDependentsState}
     * attribute's value can be found in the {@link #SwitchPreferenceCompat} array.
     *
     * @attr name disableDependentsState
     */
    public final static int SwitchPreferenceCompat_disableDependentsState = 5;

    /**
     * <p>This symbol is the offset where the {@code summaryOff}
     * attribute's value can be found in the {@link #SwitchPreferenceCompat} array.
     *
     * @attr name summaryOff
     */
    public final static int SwitchPreferenceCompat_summaryOff = 6;

    /**
     * <p>This symbol is the offset where the {@code summaryOn}
     * attribute's value can be found in the {@link #SwitchPreferenceCompat} array.
     *
     * @attr name summaryOn
     */
    public final static int SwitchPreferenceCompat_summaryOn = 7;

    /**
     * <p>This symbol is the offset where the {@code switchTextOff}
     * attribute's value can be found in the {@link #SwitchPreferenceCompat} array.
     *
     * @attr name switchTextOff
     */
    public final static int SwitchPreferenceCompat_switchTextOff = 8;

    /**
     * <p>This symbol is the offset where the {@code switchTextOn}
     * attribute's value can be found in the {@link #SwitchPreferenceCompat} array.
     *
     * @attr name switchTextOn
     */
    public final static int SwitchPreferenceCompat_switchTextOn = 9;
    /**
     * 12 entries: six android_ attributes at offsets 0 to 5 and six unprefixed ones at 6 to 11.
     * Same-named pairs sit at unrelated offsets, for example android_dialogTitle at 0 and
     * dialogTitle at 9.
     */
    public final static int[] DialogPreference = {
            16843250, 16843251, 16843252,
            16843253, 16843254,
            16843255, 2130969200, 2130969202,
            2130969223, 2130969260, 2130970101,
            2130970211
    };

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#dialogTitle}
     * attribute's value can be found in the {@link #DialogPreference} array.
     *
     * @attr name android:dialogTitle
     */
    public final static int DialogPreference_android_dialogTitle = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#dialogMessage}
     * attribute's value can be found in the {@link #DialogPreference} array.
     *
     * @attr name android:dialogMessage
     */
    public final static int DialogPreference_android_dialogMessage = 1;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#dialogIcon}
     * attribute's value can be found in the {@link #DialogPreference} array.
     *
     * @attr name android:dialogIcon
     */
    public final static int DialogPreference_android_dialogIcon = 2;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#positiveButtonText} attribute's
     * value can be found in the {@link #DialogPreference} array.
     *
     * @attr name android:positiveButtonText
     */
    public final static int DialogPreference_android_positiveButtonText = 3;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#negativeButtonText} attribute's
     * value can be found in the {@link #DialogPreference} array.
     *
     * @attr name android:negativeButtonText
     */
    public final static int DialogPreference_android_negativeButtonText = 4;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#dialogLayout} attribute's value
     * can be found in the {@link #DialogPreference} array.
     *
     * @attr name android:dialogLayout
     */
    public final static int DialogPreference_android_dialogLayout = 5;

    /**
     * <p>This symbol is the offset where the {@code dialogIcon}
     * attribute's value can be found in the {@link #DialogPreference} array.
     *
     * @attr name dialogIcon
     */
    public final static int DialogPreference_dialogIcon = 6;

    /**
     * <p>This symbol is the offset where the {@code dialogLayout}
     * attribute's value can be found in the {@link #DialogPreference} array.
     *
     * @attr name dialogLayout
     */
    public final static int DialogPreference_dialogLayout = 7;

    /**
     * <p>This symbol is the offset where the {@code dialogMessage}
     * attribute's value can be found in the {@link #DialogPreference} array.
     *
     * @attr name dialogMessage
     */
    public final static int DialogPreference_dialogMessage = 8;

    /**
     * <p>This symbol is the offset where the {@code dialogTitle}
     * attribute's value can be found in the {@link #DialogPreference} array.
     *
     * @attr name dialogTitle
     */
    public final static int DialogPreference_dialogTitle = 9;

    /**
     * <p>This symbol is the offset where the {@code negativeButtonText}
     * attribute's value can be found in the {@link #DialogPreference} array.
     *
     * @attr name negativeButtonText
     */
    public final static int DialogPreference_negativeButtonText = 10;

    /**
     * <p>This symbol is the offset where the {@code positiveButtonText}
     * attribute's value can be found in the {@link #DialogPreference} array.
     *
     * @attr name positiveButtonText
     */
    public final static int DialogPreference_positiveButtonText = 11;
    /**
     * Six entries: three android_ attributes at offsets 0 to 2, then three unprefixed ones at 3 to
     * 5.
     */
    public final static int[] CheckBoxPreference = {
            16843247, 16843248, 16843249,
            2130969280, 2130970668, 2130970669
    };

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#summaryOn}
     * attribute's value can be found in the {@link #CheckBoxPreference} array.
     *
     * @attr name android:summaryOn
     */
    public final static int CheckBoxPreference_android_summaryOn = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#summaryOff}
     * attribute's value can be found in the {@link #CheckBoxPreference} array.
     *
     * @attr name android:summaryOff
     */
    public final static int CheckBoxPreference_android_summaryOff = 1;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#disableDependentsState}
     * attribute's value can be found in the {@link #CheckBoxPreference} array.
     *
     * @attr name android:disableDependentsState
     */
    public final static int CheckBoxPreference_android_disableDependentsState = 2;

    /**
     * <p>This symbol is the offset where the {@code disableDependentsState}
     * attribute's value can be found in the {@link #CheckBoxPreference} array.
     *
     * @attr name disableDependentsState
     */
    public final static int CheckBoxPreference_disableDependentsState = 3;

    /**
     * <p>This symbol is the offset where the {@code summaryOff}
     * attribute's value can be found in the {@link #CheckBoxPreference} array.
     *
     * @attr name summaryOff
     */
    public final static int CheckBoxPreference_summaryOff = 4;

    /**
     * <p>This symbol is the offset where the {@code summaryOn}
     * attribute's value can be found in the {@link #CheckBoxPreference} array.
     *
     * @attr name summaryOn
     */
    public final static int CheckBoxPreference_summaryOn = 5;

    /**
     * All members are static constants; an instance carries no state.
     */
    public PreferenceStyleable() {
    }
}
