/*
 * Decides whether an installed app listed in a config file should get search text, and builds the
 * intent sent to it. loadSearchConfig fills four parallel static lists with one entry per app
 * block. loadExcludedApps reads package names that turn matching off when they hold
 * AppConfig3.getPackageName2(). findMatchingApp and getMatchedVersionCode load these lazily and
 * store the index of the first fitting installed app in matchedIndex. buildSearchIntent and
 * isCurrentPackageMatched read matchedIndex, so one of those lookups has to succeed before they
 * use an app's entry.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;

public class SearchBoxConfig {
    /**
     * actionMaps, packageNames, minVersions and maxVersions are indexed alike: entry i of each
     * describes one block of the config file.
     */
    public static ArrayList<HashMap<String, String>> actionMaps;
    public static String[] excludedApps;
    public static ArrayList<Integer> maxVersions;
    public static ArrayList<Integer> minVersions;
    public static ArrayList<String> packageNames;
    /**
     * Index of the last app found; it stays -1 until a lookup succeeds, and a failed lookup leaves
     * the previous value in place.
     */
    public static int matchedIndex;

    static {
        AppMethodBeat.i(134983);
        matchedIndex = -1;
        AppMethodBeat.o(134983);
    }

    /**
     * True only when an app was matched, its package name equals AppConfig3.getPackageName2() and
     * feature flag 21 is on.
     */
    public static boolean isCurrentPackageMatched() {
        AppMethodBeat.i(134976);
        String packageName = null;
        int index = matchedIndex;
        if (!(index == -1 || packageNames == null)) {
            packageName = packageNames.get(index);
        }
        if (packageName == null || !packageName.equals(AppConfig3.getPackageName2()) || !ImeGlobal.featureFlags[21]) {
            AppMethodBeat.o(134976);
            return false;
        }
        AppMethodBeat.o(134976);
        return true;
    }

    /**
     * Reports whether FloatViewManager's content is showing, and returns false when there is no
     * manager instance.
     */
    public static boolean isSettingEnabled() {
        boolean showing;
        AppMethodBeat.i(134981);
        FloatViewManager manager = FloatViewManager.getInstance();
        if (manager != null) {
            showing = manager.isContentShowing();
            AppMethodBeat.o(134981);
        } else {
            showing = false;
            AppMethodBeat.o(134981);
        }
        return showing;
    }

    public static boolean isFlagSet() {
        return ImeGlobal.featureFlags[29] || ImeGlobal.featureFlags[74];
    }

    /**
     * The first line gives the array length, and each later line fills the next slot. With fewer
     * lines than the count, the tail stays null, which findMatchingApp skips. With more lines, the
     * array index overflows, and that exception closes the reader and propagates. A missing file
     * leaves excludedApps null, so it is tried again on the next lookup.
     */
    public static void loadExcludedApps() {
        AppMethodBeat.i(134978);
        File file = new File(FilePathManager.getInstance().getInternalConfigPath("search_box_not_app.txt"));
        if (file.exists() && file.canRead()) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(file));
                String countLine = bufferedReader.readLine();
                if (countLine != null) {
                    excludedApps = new String[Integer.parseInt(countLine)];
                    int i = 0;
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        excludedApps[i] = line;
                        i++;
                    }
                }
            } catch (IOException e) {
                // A null reader means FileReader could not open the file, so there is nothing to
                // close; otherwise control falls through to the close below.
                if (bufferedReader == null) {
                    AppMethodBeat.o(134978);
                    return;
                }
            } catch (Throwable t) {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                    }
                }
                AppMethodBeat.o(134978);
                throw t;
            }
            try {
                bufferedReader.close();
            } catch (IOException e) {
            }
        }
        AppMethodBeat.o(134978);
    }

    /**
     * A line holding the character 44 is split at its first such character into key and value, so
     * a value may contain it again. A line without that character closes the block and appends the
     * block's action map to actionMaps, even when the map is null. The lists are replaced at the
     * start of each load.
     */
    public static void loadSearchConfig() {
        AppMethodBeat.i(134977);
        File file = new File(FilePathManager.getInstance().getInternalConfigPath("search_box.txt"));
        if (file.exists() && file.canRead()) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(file));
                packageNames = new ArrayList<>();
                minVersions = new ArrayList<>();
                maxVersions = new ArrayList<>();
                actionMaps = new ArrayList<>();
                HashMap<String, String> actions = null;
                // Set once the "pkg" line of the current block has been read
                boolean packageSeen = false;
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    } else if (line.indexOf(44) < 0) {
                        // A block's actions reach actionMaps only through such a line, so the last
                        // block needs one after it to get an entry.
                        actionMaps.add(actions);
                        actions = null;
                        packageSeen = false;
                    } else {
                        String key = line.substring(0, line.indexOf(44));
                        String value = line.substring(line.indexOf(44) + 1);
                        // packageSeen stays false until pkg is read, so each key line before pkg
                        // appends another default pair; putting pkg first in a block keeps the
                        // lists aligned. Example: lines for pkg a, minVer 5 and url u, then a
                        // closing line, give name a, a range of 5 to Integer.MAX_VALUE and the map
                        // {url=u}.
                        if (!packageSeen) {
                            minVersions.add(-1);
                            maxVersions.add(Integer.MAX_VALUE);
                        }
                        if (key.equals("pkg")) {
                            packageNames.add(value);
                            packageSeen = true;
                        } else if (key.equals("minVer")) {
                            minVersions.set(minVersions.size() - 1, Integer.valueOf(Integer.parseInt(value)));
                        } else if (key.equals("maxVer")) {
                            maxVersions.set(maxVersions.size() - 1, Integer.valueOf(Integer.parseInt(value)));
                        } else if (key.equals("noAction") || key.equals("noSearch") || key.equals("search") || key.equals("url")) {
                            HashMap<String, String> map = actions == null ? new HashMap<>() : actions;
                            map.put(key, value);
                            actions = map;
                        }
                    }
                }
            } catch (NumberFormatException e) {
                if (bufferedReader == null) {
                    AppMethodBeat.o(134977);
                    return;
                }
            } catch (IOException e) {
                if (bufferedReader == null) {
                    AppMethodBeat.o(134977);
                    return;
                }
            } catch (Throwable t) {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                    }
                }
                AppMethodBeat.o(134977);
                throw t;
            }
            try {
                bufferedReader.close();
            } catch (IOException e) {
            }
        }
        AppMethodBeat.o(134977);
    }

    /**
     * Returns false at once when option 2553 is off, and also refuses when the exclusions hold
     * AppConfig3.getPackageName2(). Otherwise it walks packageNames in order. An entry counts when
     * AppConfig3.getPackageInfo2 finds it and, if checkVersion is set, its versionCode lies
     * between min and max inclusive. The first such entry is stored in matchedIndex.
     */
    public static boolean findMatchingApp(Context context, boolean checkVersion) {
        AppMethodBeat.i(134979);
        if (!ImeGlobal.abTestConfig.getBoolOption(2553)) {
            AppMethodBeat.o(134979);
            return false;
        }
        if (ImeGlobal.abTestConfig.getBoolOption(2553)) {
            // The lists stay null while the file is missing, so every call tries to load it again.
            if (packageNames == null && minVersions == null && maxVersions == null && actionMaps == null) {
                loadSearchConfig();
            }
            if (excludedApps == null) {
                loadExcludedApps();
            }
        }
        if (maxVersions == null || minVersions == null) {
            AppMethodBeat.o(134979);
            return false;
        }
        int i = 0;
        while (true) {
            String[] excluded = excludedApps;
            if (excluded == null || i >= excluded.length) {
                break;
            } else if (excluded[i] != null && excluded[i].equals(AppConfig3.getPackageName2())) {
                AppMethodBeat.o(134979);
                return false;
            } else {
                i++;
            }
        }
        int j = 0;
        while (true) {
            ArrayList<String> names = packageNames;
            if (names == null || j >= names.size()) {
                break;
            }
            PackageInfo packageInfo = AppConfig3.getPackageInfo2(packageNames.get(j), 0);
            // Example: with minVer 100 and the default max, version 150 passes and version 99 is
            // skipped; with checkVersion false, both pass.
            if (packageInfo == null || !ImeGlobal.abTestConfig.getBoolOption(2553) || (checkVersion && (packageInfo.versionCode > maxVersions.get(j).intValue() || packageInfo.versionCode < minVersions.get(j).intValue()))) {
                j++;
            } else {
                matchedIndex = j;
                AppMethodBeat.o(134979);
                return true;
            }
        }
        AppMethodBeat.o(134979);
        return false;
    }

    /**
     * Works like findMatchingApp but without the option gate or the exclusion list, and it always
     * checks the version range. Returns the first matching app's versionCode after storing its
     * index, or 0 when none fits or the config is missing.
     */
    public static int getMatchedVersionCode(Context context) {
        AppMethodBeat.i(134980);
        if (packageNames == null && minVersions == null && maxVersions == null && actionMaps == null) {
            loadSearchConfig();
        }
        if (packageNames == null || maxVersions == null || minVersions == null) {
            AppMethodBeat.o(134980);
            return 0;
        }
        for (int i = 0; i < packageNames.size(); i++) {
            PackageInfo packageInfo = AppConfig3.getPackageInfo2(packageNames.get(i), 0);
            if (packageInfo != null && packageInfo.versionCode <= maxVersions.get(i).intValue() && packageInfo.versionCode >= minVersions.get(i).intValue()) {
                matchedIndex = i;
                int versionCode = packageInfo.versionCode;
                AppMethodBeat.o(134980);
                return versionCode;
            }
        }
        AppMethodBeat.o(134980);
        return 0;
    }

    /**
     * Picks a template from the matched app's action map. url is used for a search whose query is
     * a URL, with the encoded query as data, and search for any other search. noSearch is used for
     * a non-empty query without search, and noAction for an empty query. Outside the url case the
     * query goes into the key_value extra. While matchedIndex is -1, the given intent is kept.
     */
    public static Intent buildSearchIntent(Intent intent, String query, boolean search) {
        AppMethodBeat.i(134982);
        if (intent == null) {
            AppMethodBeat.o(134982);
            return null;
        }
        try {
            if (search && !TextUtils.isEmpty(query)) {
                if (InputMethodCheck.isUrl(query)) {
                    if (matchedIndex != -1) {
                        intent = Intent.parseUri(getTemplate("url"), 0);
                        intent.setData(Uri.parse(InputMethodCheck.encodeQuery(query)));
                    }
                } else if (matchedIndex != -1) {
                    intent = Intent.parseUri(getTemplate("search"), 0);
                    intent.putExtra("key_value", query);
                }
            } else if (!TextUtils.isEmpty(query)) {
                if (matchedIndex != -1) {
                    intent = Intent.parseUri(getTemplate("noSearch"), 0);
                    intent.putExtra("key_value", query);
                }
            } else if (matchedIndex != -1) {
                intent = Intent.parseUri(getTemplate("noAction"), 0);
                intent.putExtra("key_value", query);
            }
            // These steps run only if no template lookup or parse threw. Clearing component and
            // selector leaves the intent unbound to any specific component.
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
        } catch (URISyntaxException e) {
        }
        // A missing template or a bad URI skips the steps above and returns the intent as it
        // stood, but the counters below are still bumped.
        ImeConfig imeConfig = ImeGlobal.abTestConfig;
        if (imeConfig != null) {
            imeConfig.incrementBufferValue((short) 656);
        }
        StatisticsManager.getInstance().record(36);
        AppMethodBeat.o(134982);
        return intent;
    }

    /**
     * Throws URISyntaxException when the matched block has no map or no entry for key, which
     * buildSearchIntent catches so it can keep its intent. matchedIndex must be below
     * actionMaps.size().
     */
    private static String getTemplate(String key) throws URISyntaxException {
        HashMap<String, String> map = actionMaps.get(matchedIndex);
        String template = map == null ? null : map.get(key);
        if (template == null) {
            throw new URISyntaxException(key, "no template");
        }
        return template;
    }
}
