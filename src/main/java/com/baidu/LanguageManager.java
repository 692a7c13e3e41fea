/*
 * Keeps the process-wide list of input languages and which one is current, and persists that
 * choice. init builds the full catalog (Chinese first, then any subtypes from SubtypeManager). It
 * then starts a SubtypeSwitcher and derives the active list from the input types the switcher
 * reports as available. Finally it restores the saved index. When the switcher reports a change,
 * its callback rebuilds the active list and re-selects the saved language, or switches the render
 * engine on the main thread if that language is gone. The switching flag is set until that engine
 * change has run.
 */
package com.baidu;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.facemoji.subtype.Subtype;
import com.baidu.facemoji.subtype.SubtypeManager;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LanguageManager implements ILanguageManager {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * manager.
     */
    public static volatile LanguageManager instance;
    /**
     * The full catalog of languages, including ones with no available input type; lookups by name
     * search here.
     */
    public SubtypeList languageList;
    /**
     * The active languages, deduplicated, in the order their input types come from the switcher;
     * the index and the next/previous methods work on this list.
     */
    public List<InputLanguage> languages;
    /**
     * Stays -1 until setCurrentIndex accepts a value, which makes currentLanguage return null
     * until then.
     */
    public int currentIndex;
    public SubtypeSwitcher switcher;

    public static LanguageManager getInstance() {
        AppMethodBeat.i(90569);
        if (instance == null) {
            synchronized (LanguageManager.class) {
                try {
                    if (instance == null) {
                        instance = new LanguageManager();
                    }
                } catch (Throwable th) {
                    AppMethodBeat.o(90569);
                    throw th;
                }
            }
        }
        LanguageManager languageManager = instance;
        AppMethodBeat.o(90569);
        return languageManager;
    }

    /**
     * The constructor runs all of init, so the first getInstance call builds the catalog, starts
     * the switcher and restores the saved language.
     */
    public LanguageManager() {
        AppMethodBeat.i(90493);
        this.currentIndex = -1;
        this.languages = new ArrayList();
        init();
        AppMethodBeat.o(90493);
    }

    public final void init() {
        AppMethodBeat.i(90506);
        this.languageList = new SubtypeList();
        this.languageList.addChild(SubtypeLayoutFactory.createChineseSubtype());
        if (LatinInputBridge.isLanguageSwitchEnabled()) {
            List<Subtype> allSubtypes = SubtypeManager.getAllSubtypes();
            if (!CollectionUtils2.isEmpty(allSubtypes)) {
                Iterator it = allSubtypes.iterator();
                while (it.hasNext()) {
                    Subtype subtype = (Subtype) it.next();
                    // Below API 23, subtypes for which LanguageUtils2.isBoSubtype returns true are
                    // left out of the catalog.
                    if (DeviceRomInfo.isAtLeastApi23() || !LanguageUtils2.isBoSubtype(subtype)) {
                        this.languageList.addChild(SubtypeLayoutFactory.createSubtype(subtype));
                    }
                }
            }
        }
        this.switcher = new SubtypeSwitcher(this.languageList, new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(142430);
                // The current language is captured before the rebuild because rebuildLanguages
                // clears the list that currentIndex points into.
                InputLanguage currentLanguage = LanguageManager.this.currentLanguage();
                LanguageManager.refreshLanguages(LanguageManager.this);
                int currentIndexOf = LanguageManager.currentIndexOf(LanguageManager.this);
                if (currentIndexOf > -1) {
                    LanguageManager.setIndex(LanguageManager.this, currentIndexOf);
                } else {
                    // The saved language is no longer active, so the engine is moved to the
                    // language captured before the rebuild. currentIndex itself is left unchanged
                    // here.
                    LanguageManager.applyLanguage(LanguageManager.this, currentLanguage);
                }
                AppMethodBeat.o(142430);
            }
        });
        // The switcher has to exist before rebuildLanguages, which reads its input types; only
        // then can the saved index be matched.
        this.switcher.start();
        rebuildLanguages();
        int findCurrentIndex = findCurrentIndex();
        if (findCurrentIndex > -1) {
            setCurrentIndex(findCurrentIndex);
        } else {
            // If nothing matches the saved id and name, the first active language is chosen and
            // persisted.
            setCurrentIndex(0);
        }
        AppMethodBeat.o(90506);
    }

    /**
     * Both calls return the same switcher, so it is paired and then saved under each flag value.
     */
    public void saveLanguageSettings() {
        AppMethodBeat.i(90516);
        ensureSwitcherPair(getSwitcher(true));
        ensureSwitcherPair(getSwitcher(false));
        KeyboardLanguageSettings.saveInputTypePrefs(getSwitcher(true), true);
        KeyboardLanguageSettings.saveInputTypePrefs(getSwitcher(false), false);
        AppMethodBeat.o(90516);
    }

    /**
     * Tries to leave slots 0 and 1 of the switcher holding two different enabled input types that
     * belong to Chinese languages. If one slot is already enabled, the other is filled with the
     * first enabled Chinese type that differs from it. If neither is enabled, both are filled in
     * turn. If both are enabled, nothing changes. When no candidate is found, the slot keeps its
     * old value.
     */
    public final void ensureSwitcherPair(KeymapSet dDLSwitcher) {
        AppMethodBeat.i(90538);
        List<InputType> activeRecords = dDLSwitcher.getActiveRecords();
        InputType record = dDLSwitcher.getRecord(0);
        InputType record2 = dDLSwitcher.getRecord(1);
        boolean firstEnabled = dDLSwitcher.isEnabled(record);
        boolean secondEnabled = dDLSwitcher.isEnabled(record2);
        Iterator it;
        InputType inputType;
        if (firstEnabled) {
            if (!secondEnabled) {
                it = activeRecords.iterator();
                while (it.hasNext()) {
                    inputType = (InputType) it.next();
                    if (dDLSwitcher.isEnabled(inputType) && SubtypeLayoutFactory.isChineseSubtype(inputType.getParent()) && !inputType.equals(record)) {
                        dDLSwitcher.setSlot(1, inputType.getName());
                        break;
                    }
                }
            }
        } else if (secondEnabled) {
            it = activeRecords.iterator();
            while (it.hasNext()) {
                inputType = (InputType) it.next();
                if (dDLSwitcher.isEnabled(inputType) && SubtypeLayoutFactory.isChineseSubtype(inputType.getParent()) && !inputType.equals(record2)) {
                    dDLSwitcher.setSlot(0, inputType.getName());
                    break;
                }
            }
        } else if (!secondEnabled) {
            Iterator it2;
            InputType inputType2;
            it2 = activeRecords.iterator();
            while (it2.hasNext()) {
                inputType2 = (InputType) it2.next();
                if (dDLSwitcher.isEnabled(inputType2) && SubtypeLayoutFactory.isChineseSubtype(inputType2.getParent())) {
                    dDLSwitcher.setSlot(0, inputType2.getName());
                    // The pick for slot 0 is remembered, so that the second scan cannot put the
                    // same type into slot 1.
                    record = inputType2;
                    break;
                }
            }
            it2 = activeRecords.iterator();
            while (it2.hasNext()) {
                inputType2 = (InputType) it2.next();
                if (dDLSwitcher.isEnabled(inputType2) && SubtypeLayoutFactory.isChineseSubtype(inputType2.getParent()) && !inputType2.equals(record)) {
                    dDLSwitcher.setSlot(1, inputType2.getName());
                    break;
                }
            }
        }
        AppMethodBeat.o(90538);
    }

    public KeymapSet getSwitcher(boolean z) {
        AppMethodBeat.i(90637);
        // The switcher is marked active on every access, and the same instance is returned for
        // either flag.
        this.switcher.setActive(true);
        KeymapSet inputTypeStore = this.switcher;
        AppMethodBeat.o(90637);
        return inputTypeStore;
    }

    /**
     * Synchronized with setCurrentIndex, so that an index is not applied while the list is half
     * rebuilt. A language joins once, at the first available input type it owns.
     */
    public final synchronized void rebuildLanguages() {
        AppMethodBeat.i(90563);
        this.languages.clear();
        List<InputType> inputTypes = this.switcher.getInputTypes();
        if (!CollectionUtils2.isEmpty(inputTypes)) {
            Iterator it = inputTypes.iterator();
            while (it.hasNext()) {
                InputType inputType = (InputType) it.next();
                InputLanguage language = inputType.getParent();
                if (!this.languages.contains(language) && this.switcher.isAvailable(inputType)) {
                    this.languages.add(language);
                }
            }
        }
        if (languageCount() == 0) {
            // The list is never left empty: it falls back to the catalog entry named "zh", which
            // keeps index 0 usable for init and applyLanguageAsync.
            this.languages.add(findLanguageByCode("zh"));
        }
        AppMethodBeat.o(90563);
    }

    public boolean contains(InputLanguage language) {
        AppMethodBeat.i(90610);
        boolean z = indexOf(language) >= 0;
        AppMethodBeat.o(90610);
        return z;
    }

    public boolean isMultiLanguage() {
        AppMethodBeat.i(90582);
        boolean z = hasLanguages() && languageCount() > 1;
        AppMethodBeat.o(90582);
        return z;
    }

    @Override
    public boolean canSwitch() {
        AppMethodBeat.i(90577);
        boolean z = hasLanguages() && languageCount() > 1;
        AppMethodBeat.o(90577);
        return z;
    }

    @Override
    public InputLanguage nextLanguage() {
        AppMethodBeat.i(90591);
        if (!canSwitch()) {
            AppMethodBeat.o(90591);
            return null;
        }
        // Wraps around the end: with 3 languages and index 2, (2 + 1) % 3 gives 0.
        InputLanguage inputLanguage = getLanguages().get((this.currentIndex + 1) % languageCount());
        AppMethodBeat.o(90591);
        return inputLanguage;
    }

    @Override
    public InputLanguage previousLanguage() {
        AppMethodBeat.i(90603);
        if (!isMultiLanguage()) {
            AppMethodBeat.o(90603);
            return null;
        }
        // The count is added first so that the operand never goes negative: with 3 languages and
        // index 0, (3 + -1) % 3 gives 2, the last entry.
        InputLanguage inputLanguage = getLanguages().get((languageCount() + (this.currentIndex - 1)) % languageCount());
        AppMethodBeat.o(90603);
        return inputLanguage;
    }

    @Override
    public void selectLanguage(InputLanguage language) {
        AppMethodBeat.i(90616);
        // An unknown or null language gives -1, which setCurrentIndex ignores, so the current
        // choice stays.
        setCurrentIndex(indexOf(language));
        AppMethodBeat.o(90616);
    }

    @Override
    public InputLanguage currentLanguage() {
        AppMethodBeat.i(90587);
        // Bounds are checked, so an index of -1, or one left past the end after a rebuild shrank
        // the list, yields null instead of throwing.
        if (hasLanguages() && languageCount() > this.currentIndex && this.currentIndex >= 0) {
            InputLanguage inputLanguage = getLanguages().get(this.currentIndex);
            AppMethodBeat.o(90587);
            return inputLanguage;
        }
        AppMethodBeat.o(90587);
        return null;
    }

    /**
     * Counts the active languages that SubtypeLayoutFactory does not treat as Chinese; the outer
     * loop body runs only once. An empty list gives 0.
     */
    public int countNotInstalled() {
        AppMethodBeat.i(90644);
        int i;
        if (CollectionUtils2.isEmpty(this.languages)) {
            AppMethodBeat.o(90644);
            return 0;
        }
        Iterator it = this.languages.iterator();
        while (true) {
            i = 0;
            while (it.hasNext()) {
                int i2;
                if (SubtypeLayoutFactory.isChineseSubtype((InputLanguage) it.next())) {
                    i2 = i;
                } else {
                    i2 = i + 1;
                }
                i = i2;
            }
            AppMethodBeat.o(90644);
            return i;
        }
    }

    public final boolean hasLanguages() {
        AppMethodBeat.i(90571);
        boolean z = !CollectionUtils2.isEmpty(getLanguages());
        AppMethodBeat.o(90571);
        return z;
    }

    public final int languageCount() {
        AppMethodBeat.i(90575);
        int size = hasLanguages() ? getLanguages().size() : 0;
        AppMethodBeat.o(90575);
        return size;
    }

    public List<InputLanguage> getLanguages() {
        return this.languages;
    }

    public final int indexOf(InputLanguage language) {
        AppMethodBeat.i(90632);
        if (!hasLanguages() || language == null) {
            AppMethodBeat.o(90632);
            return -1;
        }
        // Equality is by equals, and the first match wins, so a duplicate would never be reached;
        // rebuildLanguages does not add duplicates.
        for (int i = 0; i < languageCount(); i++) {
            if (language.equals(getLanguages().get(i))) {
                AppMethodBeat.o(90632);
                return i;
            }
        }
        AppMethodBeat.o(90632);
        return -1;
    }

    public String getLanguageName(InputLanguage language) {
        AppMethodBeat.i(90696);
        if (language == null) {
            AppMethodBeat.o(90696);
            return "";
        } else if ("zh".equals(language.getName())) {
            AppMethodBeat.o(90696);
            return "中文";
        } else if (language.getInputTypes() == null || language.getInputTypes().size() < 1) {
            AppMethodBeat.o(90696);
            return "";
        } else {
            InputType inputType = language.getInputTypes().get(0);
            if (inputType != null) {
                String displayName = this.switcher.getDisplayName(inputType.getName());
                AppMethodBeat.o(90696);
                return displayName;
            }
            AppMethodBeat.o(90696);
            return "";
        }
    }

    public InputLanguage findLanguageByCode(String str) {
        AppMethodBeat.i(90656);
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(90656);
            return null;
        }
        // This search covers the whole catalog, not only the active languages, and the name must
        // match exactly, case included.
        for (InputLanguage inputLanguage : this.languageList.getChildren()) {
            if (TextUtils.equals(str, inputLanguage.getName())) {
                AppMethodBeat.o(90656);
                return inputLanguage;
            }
        }
        AppMethodBeat.o(90656);
        return null;
    }

    /**
     * Picks a catalog language whose name starts with str, ignoring case. An exact match with
     * str2, or any Chinese match, returns at once. Otherwise the best-ranked match wins. Example:
     * a rank-1 "en_GB" then a rank-2 "en_US" gives "en_US". Ties keep the earlier one, because the
     * test is strict. Only the first input type of each candidate is ranked.
     */
    public InputLanguage findLanguage(String str, String str2) {
        AppMethodBeat.i(90669);
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(90669);
            return null;
        }
        InputLanguage inputLanguage = null;
        // Starting below the lowest rank means a prefix match of rank 0 is still returned when
        // nothing better exists.
        int i = -1;
        for (InputLanguage candidate : this.languageList.getChildren()) {
            if (candidate.getName().toLowerCase().startsWith(str.toLowerCase())) {
                if (TextUtils.equals(candidate.getName(), str2)) {
                    AppMethodBeat.o(90669);
                    return candidate;
                }
                if (SubtypeLayoutFactory.isChineseSubtype(candidate)) {
                    AppMethodBeat.o(90669);
                    return candidate;
                }
                int rankOf = rankOf(candidate.getInputTypes().get(0));
                if (rankOf > i) {
                    inputLanguage = candidate;
                    i = rankOf;
                }
            }
        }
        AppMethodBeat.o(90669);
        return inputLanguage;
    }

    /**
     * Ranks an input type 2 when the switcher reports it available, 1 when only preferred, and 0
     * otherwise; findLanguage keeps the highest.
     */
    public final int rankOf(InputType inputType) {
        AppMethodBeat.i(90677);
        if (this.switcher.isAvailable(inputType)) {
            AppMethodBeat.o(90677);
            return 2;
        } else if (this.switcher.isPreferred(inputType)) {
            AppMethodBeat.o(90677);
            return 1;
        } else {
            AppMethodBeat.o(90677);
            return 0;
        }
    }

    public InputType findLanguageItem(String str) {
        AppMethodBeat.i(90686);
        // Searches every input type under every catalog language by exact name; it returns null on
        // no match or an empty catalog.
        if (!(this.languageList == null || CollectionUtils2.isEmpty(this.languageList.getDescendants()))) {
            for (InputType inputType : this.languageList.getDescendants()) {
                if (inputType.getName().equals(str)) {
                    AppMethodBeat.o(90686);
                    return inputType;
                }
            }
        }
        AppMethodBeat.o(90686);
        return null;
    }

    public String getItemName(InputType inputType) {
        AppMethodBeat.i(90701);
        if (inputType == null) {
            AppMethodBeat.o(90701);
            return "";
        }
        String displayName = this.switcher.getDisplayName(inputType.getName());
        AppMethodBeat.o(90701);
        return displayName;
    }

    public final int findCurrentIndex() {
        AppMethodBeat.i(90552);
        int i;
        String string;
        // When language switching is off, the stored values are ignored and the defaults are
        // matched instead, so the "zh" entry is picked.
        if (LatinInputBridge.isLanguageSwitchEnabled()) {
            i = AppPrefs.defaultLog.getInt("value_current_language_index", 33554432);
            string = AppPrefs.defaultLog.getString("value_current_language_name", "zh");
        } else {
            string = "zh";
            i = 33554432;
        }
        for (int i2 = 0; i2 < this.languages.size(); i2++) {
            InputLanguage inputLanguage = this.languages.get(i2);
            // Both the stored id and the stored name must match the same entry; a language that
            // keeps its name but has a new id is not found.
            if (i == inputLanguage.getId() && TextUtils.equals(string, inputLanguage.getName())) {
                AppMethodBeat.o(90552);
                return i2;
            }
        }
        AppMethodBeat.o(90552);
        return -1;
    }

    public final synchronized void setCurrentIndex(int i) {
        AppMethodBeat.i(90625);
        // Out-of-range and unchanged indexes are ignored, so preferences are written only on a
        // real change; the id and name saved here are what findCurrentIndex matches later.
        if (i >= 0 && i < languageCount() && i != this.currentIndex) {
            this.currentIndex = i;
            InputLanguage inputLanguage = getLanguages().get(this.currentIndex);
            AppPrefs.defaultLog.putInt("value_current_language_index", inputLanguage.getId()).putString("value_current_language_name", inputLanguage.getName()).apply();
            AppMethodBeat.o(90625);
        } else {
            AppMethodBeat.o(90625);
        }
    }

    public final void applyLanguageAsync(final InputLanguage language) {
        AppMethodBeat.i(90543);
        // The flag is set before posting, so isSwitching reads true from here until the engine
        // call on the main thread has returned.
        switching = true;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(139675);
                // The engine is chosen by the first active language, which is also passed along
                // with the requested one.
                InputLanguage inputLanguage = (InputLanguage) LanguageManager.languagesOf(LanguageManager.this).get(0);
                RenderEngineManager.selectEngine(inputLanguage).changeLanguage(language, inputLanguage, false);
                switching = false;
                AppMethodBeat.o(139675);
            }
        });
        AppMethodBeat.o(90543);
    }

    public final void runOnMain(Runnable runnable) {
        AppMethodBeat.i(90566);
        // On the main thread the runnable runs at once, before this method returns; from any other
        // thread it is posted and runs later.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
        AppMethodBeat.o(90566);
    }

    public void stopSwitcher() {
        AppMethodBeat.i(90510);
        // The switcher is purged once for each flag value before it is stopped.
        getSwitcher(true).purge();
        getSwitcher(false).purge();
        this.switcher.stop();
        AppMethodBeat.o(90510);
    }

    /**
     * This and the next four static bridges give the anonymous runnables above access to the
     * instance methods and to the list.
     */
    public static void refreshLanguages(LanguageManager languageManager) {
        AppMethodBeat.i(90713);
        languageManager.rebuildLanguages();
        AppMethodBeat.o(90713);
    }

    public static int currentIndexOf(LanguageManager languageManager) {
        AppMethodBeat.i(90718);
        int findCurrentIndex = languageManager.findCurrentIndex();
        AppMethodBeat.o(90718);
        return findCurrentIndex;
    }

    public static void setIndex(LanguageManager languageManager, int i) {
        AppMethodBeat.i(90722);
        languageManager.setCurrentIndex(i);
        AppMethodBeat.o(90722);
    }

    public static void applyLanguage(LanguageManager languageManager, InputLanguage language) {
        AppMethodBeat.i(90724);
        languageManager.applyLanguageAsync(language);
        AppMethodBeat.o(90724);
    }

    public static List languagesOf(LanguageManager languageManager) {
        return languageManager.languages;
    }

    /** Set from the moment a language is asked for until the engine has switched to it. */
    public volatile boolean switching;

    /** Whether a switch of the language is under way. */
    public boolean isSwitching() {
        return switching;
    }
}
