/*
 * Turns preference XML screens into rows of a search_index table. buildSearchIndex lists the root
 * screens with their level and setting type. collectPreferences walks each screen's XML and
 * appends a SearchEntry for every searchable element to one shared list. The entries are then
 * adjusted and written one by one through insertIndex inside a transaction. Attributes are read
 * through styled attribute lookups, using the framework styleables found by reflection and the
 * app's SettingsSearch styleable; multi-valued texts are stored joined with the separator <--#->.
 * The static sortOrders map keeps per-level ordering state across every call.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.util.Xml;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import org.xmlpull.v1.XmlPullParserException;

public class TextChecks {
    /**
     * Resource id that means "no XML"; collectPreferences returns at once for an entry whose
     * xmlResId equals it.
     */
    public static int noResId;
    /**
     * Next order value per nesting level, keyed by level. collectPreferences takes the stored
     * value (0 if absent) and stores it plus 10, so successive entries at level 3 get 0, 10, 20.
     * It is static and never cleared here, so numbering continues across screens and across
     * repeated buildSearchIndex calls.
     */
    public static SparseArray<Integer> sortOrders;

    static {
        AppMethodBeat.i(68539);
        noResId = 0;
        sortOrders = new SparseArray<>();
        AppMethodBeat.o(68539);
    }

    public TextChecks() {
    }

    /**
     * True for the plain name PreferenceCategory, or for a dotted class name whose instance is a
     * PreferenceCategory but not a PreferenceScreen. Empty names, other undotted names and classes
     * that can't be built give false.
     */
    public static boolean isCategory(String type) {
        AppMethodBeat.i(68405);
        if (TextUtils.isEmpty(type)) {
            AppMethodBeat.o(68405);
            return false;
        } else if ("PreferenceCategory".equals(type)) {
            AppMethodBeat.o(68405);
            return true;
        } else if (type.indexOf(".") != -1) {
            Object obj = instantiatePreference(type);
            if (obj == null) {
                AppMethodBeat.o(68405);
                return false;
            }
            boolean result;
            if (obj instanceof PreferenceCategory && !(obj instanceof PreferenceScreen)) {
                result = true;
            } else {
                result = false;
            }
            AppMethodBeat.o(68405);
            return result;
        } else {
            AppMethodBeat.o(68405);
            return false;
        }
    }

    /**
     * Same pattern as isCategory: the plain name CheckBoxPreference matches directly, a dotted
     * name is tested by building an instance, and other undotted names give false.
     */
    public static boolean isCheckBoxPreference(String type) {
        AppMethodBeat.i(68411);
        if (TextUtils.isEmpty(type)) {
            AppMethodBeat.o(68411);
            return false;
        } else if ("CheckBoxPreference".equals(type)) {
            AppMethodBeat.o(68411);
            return true;
        } else if (type.indexOf(".") != -1) {
            Object obj = instantiatePreference(type);
            if (obj == null) {
                AppMethodBeat.o(68411);
                return false;
            }
            boolean result = obj instanceof CheckBoxPreference;
            AppMethodBeat.o(68411);
            return result;
        } else {
            AppMethodBeat.o(68411);
            return false;
        }
    }

    /**
     * Plain names match only PreferenceScreen and PreferenceCategory, and a dotted name counts
     * when its instance is a PreferenceGroup. A null name, as getName gives for a text event,
     * returns false.
     */
    public static boolean isPreferenceGroup(String type) {
        AppMethodBeat.i(68395);
        if (TextUtils.isEmpty(type)) {
            AppMethodBeat.o(68395);
            return false;
        } else if ("PreferenceScreen".equals(type) || "PreferenceCategory".equals(type)) {
            AppMethodBeat.o(68395);
            return true;
        } else if (type.indexOf(".") != -1) {
            Object obj = instantiatePreference(type);
            if (obj == null) {
                AppMethodBeat.o(68395);
                return false;
            }
            boolean result = obj instanceof PreferenceGroup;
            AppMethodBeat.o(68395);
            return result;
        } else {
            AppMethodBeat.o(68395);
            return false;
        }
    }

    /**
     * Unlike the other type checks, any non-empty name other than ListPreference goes to
     * instantiatePreference, so undotted names are resolved there with the android.preference.
     * prefix.
     */
    public static boolean isListPreference(String type) {
        AppMethodBeat.i(68420);
        if (TextUtils.isEmpty(type)) {
            AppMethodBeat.o(68420);
            return false;
        } else if (type.equals("ListPreference")) {
            AppMethodBeat.o(68420);
            return true;
        } else {
            Object obj = instantiatePreference(type);
            if (obj == null) {
                AppMethodBeat.o(68420);
                return false;
            }
            boolean result = obj instanceof ListPreference;
            AppMethodBeat.o(68420);
            return result;
        }
    }

    /**
     * Collects entries from a fixed set of screens and writes them to db. A null db still runs the
     * collection but writes nothing. An exception anywhere ends the whole run, for example a root
     * tag that isn't PreferenceScreen: before the transaction starts nothing is written, and
     * afterwards the catch below ends the open transaction.
     */
    public void buildSearchIndex(SQLiteDatabase db) {
        AppMethodBeat.i(68301);
        boolean inTransaction = false;
        try {
            // Root screens to index: each gets a nesting level of 1, 2 or 3 and, except the first,
            // a settingType that collectPreferences copies to that screen's root entry.
            ArrayList<SearchEntry> shortcutsPrefs = new ArrayList();
            SearchEntry screen = new SearchEntry();
            shortcutsPrefs.add(screen);
            screen.level = 1;
            screen.xmlResId = R.xml.pref_root;
            screen = new SearchEntry();
            shortcutsPrefs.add(screen);
            screen.level = 2;
            screen.settingType = 1;
            screen.xmlResId = R.xml.pref_general;
            screen = new SearchEntry();
            shortcutsPrefs.add(screen);
            screen.settingType = 2;
            screen.xmlResId = R.xml.pref_virtual;
            screen.level = 2;
            screen = new SearchEntry();
            shortcutsPrefs.add(screen);
            screen.settingType = 5;
            screen.xmlResId = R.xml.pref_ciku;
            screen.level = 2;
            screen = new SearchEntry();
            shortcutsPrefs.add(screen);
            screen.settingType = 7;
            screen.xmlResId = R.xml.pref_advance;
            screen.level = 2;
            screen = new SearchEntry();
            shortcutsPrefs.add(screen);
            screen.settingType = 16;
            screen.xmlResId = R.xml.pref_cloud;
            screen.level = 2;
            screen = new SearchEntry();
            shortcutsPrefs.add(screen);
            screen.settingType = 9;
            screen.xmlResId = R.xml.pref_help;
            screen.level = 2;
            screen = new SearchEntry();
            shortcutsPrefs.add(screen);
            screen.settingType = 12;
            screen.xmlResId = R.xml.pref_local_ciku;
            screen.level = 3;
            screen = new SearchEntry();
            shortcutsPrefs.add(screen);
            screen.settingType = 11;
            screen.xmlResId = R.xml.pref_phrase;
            screen.level = 3;
            screen = new SearchEntry();
            shortcutsPrefs.add(screen);
            screen.settingType = 15;
            screen.xmlResId = R.xml.pref_float;
            screen.level = 3;
            screen = new SearchEntry();
            shortcutsPrefs.add(screen);
            screen.settingType = 20;
            screen.level = 3;
            screen.xmlResId = R.xml.pref_game_board;
            List<SearchEntry> settingsList = new ArrayList();
            // All screens are collected into one list before anything is written, so a parse
            // failure in any screen leaves the table untouched.
            for (SearchEntry resources : shortcutsPrefs) {
                collectPreferences(AppConfig3.getApplication(), resources, settingsList);
            }
            if (db != null) {
                // One transaction wraps all inserts; inTransaction tells the catch whether it must
                // end it.
                db.beginTransaction();
                inTransaction = true;
            }
            for (SearchEntry settings : settingsList) {
                // A checkbox without list texts gets them from its summaries. With summaryOn "On"
                // and summaryOff "Off", entries becomes "On<--#->Off" and entryValues "1<--#->0",
                // matching the 1/0 form collectPreferences gives checkbox defaults. With neither
                // summary set, the plain summary is used if present.
                if (settings.isCheckBox() && settings.entries == null) {
                    if (TextUtils.isEmpty(settings.summaryOn) && TextUtils.isEmpty(settings.summaryOff)) {
                        if (!TextUtils.isEmpty(settings.summary)) {
                            settings.entries = settings.summary;
                        }
                    } else {
                        settings.entries = settings.summaryOn + "<--#->" + settings.summaryOff;
                        settings.entryValues = "1<--#->0";
                    }
                }
                // An entry with search keys is written once per key, with title set to the key and
                // searchValue to the value at the same index. searchValues must be at least as
                // long as searchKeys, or the thrown exception ends the run through the catch.
                if (settings.searchKeys != null) {
                    for (int i = 0; i < settings.searchKeys.length; i++) {
                        settings.title = settings.searchKeys[i];
                        settings.searchValue = settings.searchValues[i];
                        insertIndex(db, settings);
                    }
                } else {
                    insertIndex(db, settings);
                }
            }
            // Clearing inTransaction before endTransaction keeps the catch from ending the
            // transaction a second time if endTransaction throws.
            if (db != null) {
                db.setTransactionSuccessful();
                inTransaction = false;
                db.endTransaction();
            }
        } catch (Exception e) {
            // The transaction is nested in the one that creates the tables, so it ends as
            // successful: the rows written so far are kept and the tables are not rolled back.
            if (inTransaction) {
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        }
        AppMethodBeat.o(68301);
    }

    /**
     * Copies the array into a list and checks it for a null element; a null or empty array gives
     * false. collectPreferences uses the result to decide whether to reread an array resource as
     * ints.
     */
    public final boolean hasNullElement(String[] array) {
        AppMethodBeat.i(68382);
        if (array == null || array.length == 0) {
            AppMethodBeat.o(68382);
            return false;
        }
        boolean contains = new ArrayList(Arrays.asList(array)).contains(null);
        AppMethodBeat.o(68382);
        return contains;
    }

    /**
     * The styleable array and the index inside it are looked up by name through getStyleableField,
     * and readStringAttribute turns the value into text.
     */
    public final String getSummary(Context context, AttributeSet attrs) {
        AppMethodBeat.i(68487);
        String readStringAttribute = readStringAttribute(context, attrs, (int[]) getStyleableField("Preference"), ((Integer) getStyleableField("Preference_summary")).intValue());
        AppMethodBeat.o(68487);
        return readStringAttribute;
    }

    /**
     * Same lookup as getSummary, on the framework CheckBoxPreference styleable and its off-summary
     * index.
     */
    public final String getSummaryOff(Context context, AttributeSet attrs) {
        AppMethodBeat.i(68506);
        String readStringAttribute = readStringAttribute(context, attrs, (int[]) getStyleableField("CheckBoxPreference"), ((Integer) getStyleableField("CheckBoxPreference_summaryOff")).intValue());
        AppMethodBeat.o(68506);
        return readStringAttribute;
    }

    /**
     * Same lookup as getSummaryOff, with the on-summary index.
     */
    public final String getSummaryOn(Context context, AttributeSet attrs) {
        AppMethodBeat.i(68502);
        String readStringAttribute = readStringAttribute(context, attrs, (int[]) getStyleableField("CheckBoxPreference"), ((Integer) getStyleableField("CheckBoxPreference_summaryOn")).intValue());
        AppMethodBeat.o(68502);
        return readStringAttribute;
    }

    /**
     * Framework Preference title index, read the same way as getSummary.
     */
    public final String getTitle(Context context, AttributeSet attrs) {
        AppMethodBeat.i(68483);
        String readStringAttribute = readStringAttribute(context, attrs, (int[]) getStyleableField("Preference"), ((Integer) getStyleableField("Preference_title")).intValue());
        AppMethodBeat.o(68483);
        return readStringAttribute;
    }

    /**
     * Framework Preference default value index; a boolean default comes back as "true" or "false"
     * through readStringAttribute.
     */
    public final String getDefaultValue(Context context, AttributeSet attrs) {
        AppMethodBeat.i(68491);
        String readStringAttribute = readStringAttribute(context, attrs, (int[]) getStyleableField("Preference"), ((Integer) getStyleableField("Preference_defaultValue")).intValue());
        AppMethodBeat.o(68491);
        return readStringAttribute;
    }

    /**
     * Framework Preference dependency index, read the same way as getSummary.
     */
    public final String getDependency(Context context, AttributeSet attrs) {
        AppMethodBeat.i(68495);
        String readStringAttribute = readStringAttribute(context, attrs, (int[]) getStyleableField("Preference"), ((Integer) getStyleableField("Preference_dependency")).intValue());
        AppMethodBeat.o(68495);
        return readStringAttribute;
    }

    /**
     * Builds an instance by reflection through the public (Context, AttributeSet) constructor,
     * passing the application context and a null attribute set. A name without a dot is taken as a
     * class in android.preference, so "ListPreference" becomes android.preference.ListPreference.
     * Any failure, whether the class is missing, has no such constructor or its constructor
     * throws, yields null, which every caller treats as no match.
     */
    public static Object instantiatePreference(String className) {
        AppMethodBeat.i(68425);
        if (className.indexOf(".") == -1) {
            className = "android.preference." + className;
        }
        try {
            Object newInstance = Class.forName(className).getConstructor(new Class[]{Context.class, AttributeSet.class}).newInstance(new Object[]{AppConfig3.getApplication(), null});
            AppMethodBeat.o(68425);
            return newInstance;
        } catch (Exception e) {
            AppMethodBeat.o(68425);
            return null;
        }
    }

    /**
     * Index 4 of SettingsSearch, read as a string array resource; buildSearchIndex pairs it by
     * position with getSearchKeys.
     */
    public final String[] getSearchValues(Context context, AttributeSet attrs) {
        AppMethodBeat.i(68458);
        String[] stringArrayAttribute = getStringArrayAttribute(context, attrs, R.styleable.SettingsSearch, 4);
        AppMethodBeat.o(68458);
        return stringArrayAttribute;
    }

    /**
     * Index 1 of SettingsSearch, read as a string array resource and joined with <--#->; null when
     * the attribute is not a reference.
     */
    public final String getSearchData(Context context, AttributeSet attrs) {
        AppMethodBeat.i(68466);
        String stringAttribute = getStringAttribute(context, attrs, R.styleable.SettingsSearch, 1);
        AppMethodBeat.o(68466);
        return stringAttribute;
    }

    /**
     * True when the styled lookup finds any value at that index, whatever its type.
     * collectPreferences uses it to decide whether to read the search keys and the search data.
     */
    public final boolean hasAttribute(Context context, AttributeSet attrs, int[] styleable, int attrId) {
        AppMethodBeat.i(68433);
        if (peekStyledValue(context, attrs, styleable, attrId) != null) {
            AppMethodBeat.o(68433);
            return true;
        }
        AppMethodBeat.o(68433);
        return false;
    }

    /**
     * Resolves one styleable index against attrs and returns its value, or null when it is
     * undefined. getValue copies into a fresh TypedValue, so the result stays valid after the
     * TypedArray is recycled in finally.
     */
    private static TypedValue peekStyledValue(Context context, AttributeSet attrs, int[] styleable, int attrId) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, styleable);
        try {
            TypedValue value = new TypedValue();
            return typedArray.getValue(attrId, value) ? value : null;
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Index 2 of SettingsSearch as a string array; buildSearchIndex writes each element as a title
     * of its own row.
     */
    public final String[] getSearchKeys(Context context, AttributeSet attrs) {
        AppMethodBeat.i(68454);
        String[] stringArrayAttribute = getStringArrayAttribute(context, attrs, R.styleable.SettingsSearch, 2);
        AppMethodBeat.o(68454);
        return stringArrayAttribute;
    }

    /**
     * Only a reference value (TypedValue type 1) with a nonzero resource id is followed, through
     * getStringArray; an inline string or any other type gives null.
     */
    public final String[] getStringArrayAttribute(Context context, AttributeSet attrs, int[] styleable, int attrId) {
        AppMethodBeat.i(68515);
        TypedValue peekValue = peekStyledValue(context, attrs, styleable, attrId);
        String[] strArr = (peekValue == null || peekValue.type != 1 || peekValue.resourceId == 0) ? null : context.getResources().getStringArray(peekValue.resourceId);
        AppMethodBeat.o(68515);
        return strArr;
    }

    public final String getKey(Context context, AttributeSet attrs) {
        AppMethodBeat.i(68478);
        String readStringAttribute = readStringAttribute(context, attrs, (int[]) getStyleableField("Preference"), ((Integer) getStyleableField("Preference_key")).intValue());
        AppMethodBeat.o(68478);
        return readStringAttribute;
    }

    /**
     * Index 3 of SettingsSearch, joined like getSearchData; collectPreferences stores it as
     * entryValues.
     */
    public final String getSearchExtra(Context context, AttributeSet attrs) {
        AppMethodBeat.i(68473);
        String stringAttribute = getStringAttribute(context, attrs, R.styleable.SettingsSearch, 3);
        AppMethodBeat.o(68473);
        return stringAttribute;
    }

    /**
     * Reads a string array attribute and joins it, so an array {"a", "b"} becomes "a<--#->b", and
     * an absent or non-reference attribute gives null.
     */
    public final String getStringAttribute(Context context, AttributeSet attrs, int[] styleable, int attrId) {
        AppMethodBeat.i(68519);
        String joinWithSeparator = joinWithSeparator(getStringArrayAttribute(context, attrs, styleable, attrId));
        AppMethodBeat.o(68519);
        return joinWithSeparator;
    }

    /**
     * replaceOrThrow replaces an existing row that clashes on a unique constraint. Any Exception
     * is swallowed so one bad row does not stop the rest; the Throwable branch only sees Errors
     * and rethrows them. A null db makes this a no-op.
     */
    public void insertIndex(SQLiteDatabase db, SearchEntry entry) {
        AppMethodBeat.i(68310);
        if (db != null) {
            try {
                db.replaceOrThrow("search_index", null, EntryValuesMapper.toContentValues(entry));
            } catch (Exception e) {
            } catch (Throwable th) {
                AppMethodBeat.o(68310);
                throw th;
            }
        }
        AppMethodBeat.o(68310);
    }

    /**
     * Parses the screen XML of rootEntry and appends entries for the root PreferenceScreen and its
     * nested elements, in document order. Each entry records its level, its order, its parentKey
     * (key of the nearest enclosing group) and its keyPath (keys of the enclosing groups joined by
     * ';'). A root tag other than PreferenceScreen, or any parse or IO error, is thrown as a
     * RuntimeException after the parser is closed.
     */
    public final void collectPreferences(Context context, SearchEntry rootEntry, List<SearchEntry> entries) {
        AppMethodBeat.i(68378);
        if (rootEntry.xmlResId == noResId) {
            AppMethodBeat.o(68378);
            return;
        }
        XmlResourceParser xml = null;
        try {
            try {
                xml = context.getResources().getXml(rootEntry.xmlResId);
                int eventType;
                // Skips to the first start tag; event 1 is XmlPullParser END_DOCUMENT and 2 is
                // START_TAG. An empty document stops with a null name, which then fails the root
                // check.
                do {
                    eventType = xml.next();
                } while (eventType != 1 && eventType != 2);
                String rootName = xml.getName();
                if (!"PreferenceScreen".equals(rootName)) {
                    RuntimeException runtimeException = new RuntimeException("XML document must start with <PreferenceScreen> tag; found" + rootName + " at " + xml.getPositionDescription());
                    AppMethodBeat.o(68378);
                    throw runtimeException;
                }
                // Depth of the root tag; an end tag at this depth or less means the root screen is
                // done.
                int depth = xml.getDepth();
                // The AttributeSet follows the parser, so the same object gives the attributes of
                // whichever tag is current.
                AttributeSet asAttributeSet = Xml.asAttributeSet(xml);
                SearchEntry searchEntry = new SearchEntry();
                searchEntry.type = rootName;
                searchEntry.level = rootEntry.level;
                searchEntry.settingType = rootEntry.settingType;
                searchEntry.title = getTitle(context, asAttributeSet);
                searchEntry.key = getKey(context, asAttributeSet);
                // The root entry is kept only when isExcluded is false and it is searchable, but
                // it stays the current entry either way, so an intent right under the root still
                // updates it.
                if (!searchEntry.isExcluded() && isSearchable(context, asAttributeSet)) {
                    searchEntry.summary = getSummary(context, asAttributeSet);
                    entries.add(searchEntry);
                }
                // nesting level, raised inside every nested PreferenceScreen
                int level = rootEntry.level;
                // A missing root key becomes "" because new StringBuilder(null) would throw.
                String parentKey = searchEntry.key;
                if (parentKey == null) {
                    parentKey = "";
                }
                StringBuilder keyPath = new StringBuilder(parentKey);
                // parent keys and key paths of the enclosing preference groups
                Stack<String> parentKeys = new Stack<>();
                Stack<StringBuilder> keyPaths = new Stack<>();
                // The root key sits at the bottom of parentKeys with no keyPaths counterpart, so
                // parentKeys holds one more element than keyPaths.
                parentKeys.push(parentKey);
                while (true) {
                    // next() reports 1 END_DOCUMENT, 3 END_TAG, 4 TEXT or a start tag, so any
                    // event that gets past this chain is a start tag.
                    int next = xml.next();
                    if (next == 1) {
                        break;
                    } else if (next == 3 && xml.getDepth() <= depth) {
                        break;
                    } else if (next == 3 || next == 4) {
                        if ("PreferenceScreen".equals(xml.getName())) {
                            level--;
                        }
                        if (isPreferenceGroup(xml.getName())) {
                            if (!parentKeys.isEmpty()) {
                                parentKey = parentKeys.pop();
                            }
                            if (!keyPaths.isEmpty()) {
                                keyPath = keyPaths.pop();
                            } else {
                                keyPath = new StringBuilder();
                            }
                        }
                        continue;
                    }
                    String name = xml.getName();
                    if ("intent".equals(name)) {
                        // the intent belongs to the entry read last
                        try {
                            // Parsed with the application's resources; an exception here or while
                            // copying fields is ignored, leaving only the fields set before it.
                            Intent intent = Intent.parseIntent(AppConfig3.getApplication().getResources(), xml, asAttributeSet);
                            try {
                                searchEntry.action = intent.getAction();
                                if (intent.getComponent() != null) {
                                    searchEntry.className = intent.getComponent().getClassName();
                                    searchEntry.packageName = intent.getComponent().getPackageName();
                                }
                                searchEntry.data = intent.getDataString();
                                searchEntry.mimeType = intent.getType();
                            } catch (Exception e) {
                            }
                        } catch (Exception e2) {
                        }
                        continue;
                    }
                    searchEntry = new SearchEntry();
                    searchEntry.level = level;
                    // Order comes from the shared per-level counter, so the third element seen at
                    // level 3 since the class loaded gets 20.
                    Integer num = sortOrders.get(level);
                    if (num == null) {
                        num = 0;
                    }
                    searchEntry.order = num;
                    sortOrders.put(level, searchEntry.order + 10);
                    searchEntry.key = getKey(context, asAttributeSet);
                    // parentKey and keyPath are those of the enclosing group, taken before this
                    // element opens its own.
                    searchEntry.parentKey = parentKey;
                    searchEntry.keyPath = keyPath.toString();
                    // A group saves the current parentKey and keyPath and starts a copy extended
                    // by its own key. With root key "a" and a category "b", the category's
                    // children get parentKey "b" and keyPath "a;b". The copy keeps the saved
                    // builder unchanged for restoring at the group's end tag.
                    if (isPreferenceGroup(name)) {
                        parentKeys.push(parentKey);
                        keyPaths.push(keyPath);
                        keyPath = new StringBuilder(keyPath.toString());
                        parentKey = searchEntry.key;
                        keyPath.append(";" + parentKey);
                    }
                    // Only PreferenceScreen raises the level, and only after this entry took its
                    // own, so a nested screen sits at its parent's level and its children one
                    // deeper.
                    if (name.equals("PreferenceScreen")) {
                        level++;
                    }
                    searchEntry.type = name;
                    // Here settingType comes from the key, while the root entry copies it from
                    // rootEntry.
                    searchEntry.settingType = SettingsPreferenceHandler.keyToSettype(searchEntry.key);
                    searchEntry.title = getTitle(context, asAttributeSet);
                    searchEntry.defaultValue = getDefaultValue(context, asAttributeSet);
                    // Checkbox defaults are stored as "1" for "true" and "0" for anything else,
                    // the same values buildSearchIndex gives checkbox entryValues.
                    if (!TextUtils.isEmpty(searchEntry.defaultValue) && isCheckBoxPreference(name)) {
                        searchEntry.defaultValue = searchEntry.defaultValue.equals("true") ? "1" : "0";
                    }
                    searchEntry.dependency = getDependency(context, asAttributeSet);
                    // Only the exact tag CheckBoxPreference gets summaryOn and summaryOff; a
                    // dotted checkbox class takes the else path and reads just the summary.
                    if (name.equals("CheckBoxPreference")) {
                        searchEntry.summaryOn = getSummaryOn(context, asAttributeSet);
                        searchEntry.summaryOff = getSummaryOff(context, asAttributeSet);
                        searchEntry.summary = getSummary(context, asAttributeSet);
                    } else {
                        searchEntry.summary = getSummary(context, asAttributeSet);
                        if (isListPreference(name)) {
                            String[] entryTexts;
                            String[] entryValueTexts;
                            // Resource ids of android:entries and android:entryValues in the
                            // framework namespace, -1 when absent; with neither set, entries and
                            // entryValues end up null.
                            int entriesResId = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "entries", -1);
                            int entryValuesResId = xml.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "entryValues", -1);
                            if (entriesResId != -1) {
                                entryTexts = context.getResources().getStringArray(entriesResId);
                                // When the string read holds a null element, the same resource is
                                // reread as ints, so {1, 2} becomes "1" and "2".
                                if (hasNullElement(entryTexts)) {
                                    entryTexts = intArrayToStrings(context.getResources().getIntArray(entriesResId));
                                }
                            } else {
                                entryTexts = null;
                            }
                            if (entryValuesResId != -1) {
                                entryValueTexts = context.getResources().getStringArray(entryValuesResId);
                                if (hasNullElement(entryValueTexts)) {
                                    entryValueTexts = intArrayToStrings(context.getResources().getIntArray(entryValuesResId));
                                }
                            } else {
                                entryValueTexts = null;
                            }
                            // Both arrays are joined with the same separator and keep their
                            // positions, so the nth entry text pairs with the nth value.
                            searchEntry.entries = joinWithSeparator(entryTexts);
                            searchEntry.entryValues = joinWithSeparator(entryValueTexts);
                        }
                    }
                    // When index 2 is present, the keys and the values are both read;
                    // buildSearchIndex then writes one row per key.
                    if (hasAttribute(context, asAttributeSet, R.styleable.SettingsSearch, 2)) {
                        searchEntry.searchKeys = getSearchKeys(context, asAttributeSet);
                        searchEntry.searchValues = getSearchValues(context, asAttributeSet);
                    }
                    // Search data at index 1 replaces any entries and entryValues set above,
                    // including those from list attributes.
                    if (hasAttribute(context, asAttributeSet, R.styleable.SettingsSearch, 1)) {
                        searchEntry.entries = getSearchData(context, asAttributeSet);
                        searchEntry.entryValues = getSearchExtra(context, asAttributeSet);
                    }
                    // Non-root elements are filtered only by isSearchable; isExcluded is checked
                    // only for the root.
                    if (isSearchable(context, asAttributeSet)) {
                        entries.add(searchEntry);
                    }
                }
                // The normal exit closes the parser here; the Throwable catch below closes it on
                // every error path, including the wrapped parse errors.
                if (xml != null) {
                    xml.close();
                }
                AppMethodBeat.o(68378);
                return;
            } catch (XmlPullParserException e3) {
                // Checked parse and IO errors become RuntimeExceptions, which then pass through
                // the outer catch that closes the parser.
                RuntimeException runtimeException = new RuntimeException("Error parsing PreferenceScreen", e3);
                AppMethodBeat.o(68378);
                throw runtimeException;
            } catch (IOException e4) {
                RuntimeException runtimeException = new RuntimeException("Error parsing PreferenceScreen", e4);
                AppMethodBeat.o(68378);
                throw runtimeException;
            }
        } catch (Throwable th) {
            if (xml != null) {
                xml.close();
            }
            AppMethodBeat.o(68378);
            throw th;
        }
    }

    /**
     * Turns each int into its decimal text, so {3, 7} becomes {"3", "7"}; null or empty input
     * gives null, which joinWithSeparator also turns into null.
     */
    public final String[] intArrayToStrings(int[] array) {
        AppMethodBeat.i(68387);
        if (array == null) {
            AppMethodBeat.o(68387);
            return null;
        }
        int length = array.length;
        if (length == 0) {
            AppMethodBeat.o(68387);
            return null;
        }
        String[] strArr = new String[length];
        for (int i = 0; i < length; i++) {
            strArr[i] = String.valueOf(array[i]);
        }
        AppMethodBeat.o(68387);
        return strArr;
    }

    /**
     * Converts one styled attribute to text by its TypedValue type. A string (3) comes from its
     * resource or the inline string, and a boolean (18) becomes "true" or "false" by whether data
     * is nonzero. A decimal or hex int (16, 17) becomes the decimal of data, so hex 0x10 gives
     * "16". Any other type, or an absent attribute, gives null.
     */
    public final String readStringAttribute(Context context, AttributeSet attrs, int[] styleable, int attrId) {
        CharSequence charSequence;
        AppMethodBeat.i(68445);
        TypedValue peekValue = peekStyledValue(context, attrs, styleable, attrId);
        if (peekValue != null && peekValue.type == 3) {
            if (peekValue.resourceId != 0) {
                charSequence = context.getText(peekValue.resourceId);
            } else {
                charSequence = peekValue.string;
            }
        } else {
            if (peekValue != null && peekValue.type == 18) {
                boolean isTrue;
                if (peekValue.data == 0) {
                    isTrue = false;
                } else {
                    isTrue = true;
                }
                String valueOf = String.valueOf(isTrue);
                AppMethodBeat.o(68445);
                return valueOf;
            } else if (peekValue != null && (peekValue.type == 16 || peekValue.type == 17)) {
                String number = "" + peekValue.data;
                AppMethodBeat.o(68445);
                return number;
            }
            charSequence = null;
        }
        String str = charSequence != null ? charSequence.toString() : null;
        AppMethodBeat.o(68445);
        return str;
    }

    /**
     * Index 0 of SettingsSearch decides searchability: absent or empty means searchable, otherwise
     * only the exact text "true" is, so a boolean false reads as "false" and excludes the element.
     */
    public final boolean isSearchable(Context context, AttributeSet attrs) {
        AppMethodBeat.i(68452);
        String readStringAttribute = readStringAttribute(context, attrs, R.styleable.SettingsSearch, 0);
        if (TextUtils.isEmpty(readStringAttribute)) {
            AppMethodBeat.o(68452);
            return true;
        }
        boolean equals = readStringAttribute.equals("true");
        AppMethodBeat.o(68452);
        return equals;
    }

    /**
     * Puts <--#-> between elements, so {"a", "b"} gives "a<--#->b". The separator is appended
     * after every element and then cut from the last one, so a single element yields itself. Null
     * or empty input gives null, and a null element is appended as the text null.
     */
    public final String joinWithSeparator(String[] elements) {
        AppMethodBeat.i(68530);
        int length = elements == null ? 0 : elements.length;
        if (length == 0) {
            AppMethodBeat.o(68530);
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            stringBuilder.append(elements[i]);
            stringBuilder.append("<--#->");
        }
        int lastIndexOf = stringBuilder.lastIndexOf("<--#->");
        if (lastIndexOf != -1) {
            stringBuilder.replace(lastIndexOf, stringBuilder.length(), "");
        }
        String joined = stringBuilder.toString();
        AppMethodBeat.o(68530);
        return joined;
    }

    /**
     * Reads a static field of the framework's internal R$styleable class by name through
     * reflection; callers cast it to int[] for a styleable and to Integer for an index. Any
     * failure to find or read the field returns null.
     */
    public final Object getStyleableField(String s) {
        AppMethodBeat.i(68538);
        try {
            Field field = Class.forName("com.android.internal.R$styleable").getField(s);
            field.setAccessible(true);
            Object obj = field.get(null);
            AppMethodBeat.o(68538);
            return obj;
        } catch (Exception e) {
            AppMethodBeat.o(68538);
            return null;
        }
    }
}
