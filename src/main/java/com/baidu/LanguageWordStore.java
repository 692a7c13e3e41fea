/*
 * Word and layout store over a LanguageConfig. Every getter fetches the matching collection from
 * the config on each call, and every mutator edits that returned collection directly, keeping no
 * copy of its own. The boolean flag, read through isPortrait, picks one side of each pair: the
 * selection array, main translations and originals when true, or the words array, secondary map
 * and primary map when false. Adding a name inserts it by rank when it has a subtype index,
 * removing one purges it from seven collections, and selection is tracked in a separate set.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.international.bean.LanguageConfig;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class LanguageWordStore implements ConfigProvider2 {
    public final LanguageConfig config;
    /**
     * Fixed at construction, so the side of each pair a method uses never changes for one
     * instance.
     */
    public final boolean flag;

    public LanguageWordStore(LanguageConfig languageConfig, boolean z) {
        this.config = languageConfig;
        this.flag = z;
    }

    @Override
    public boolean isPortrait() {
        return this.flag;
    }

    @Override
    public List<String> getKeyboardNames() {
        AppMethodBeat.i(152291);
        // Read from the config on each call; several methods call this more than once in one
        // operation.
        List<String> list = this.config.getWordList();
        AppMethodBeat.o(152291);
        return list;
    }

    @Override
    public Set<String> getSelectedWords() {
        AppMethodBeat.i(152300);
        Set<String> set = this.config.getSelectedWords();
        AppMethodBeat.o(152300);
        return set;
    }

    public final Map<String, Integer> priorities() {
        AppMethodBeat.i(152299);
        Map<String, Integer> map = this.config.getPriorities();
        AppMethodBeat.o(152299);
        return map;
    }

    public final Map<String, String> getPrimaryMap() {
        AppMethodBeat.i(152295);
        Map<String, String> map = this.config.getPrimaryMap();
        AppMethodBeat.o(152295);
        return map;
    }

    public final Map<String, String> getSecondaryMap() {
        AppMethodBeat.i(152297);
        Map<String, String> map = this.config.getSecondaryMap();
        AppMethodBeat.o(152297);
        return map;
    }

    public final Map<String, String> getOriginals() {
        AppMethodBeat.i(152296);
        Map<String, String> map = this.config.getOriginals();
        AppMethodBeat.o(152296);
        return map;
    }

    public final Map<String, String> getMainTranslations() {
        AppMethodBeat.i(152298);
        Map<String, String> map = this.config.getMainTranslations();
        AppMethodBeat.o(152298);
        return map;
    }

    public final Map<String, String> getTranslationMap() {
        AppMethodBeat.i(152287);
        Map<String, String> map = this.config.getTranslationMap();
        AppMethodBeat.o(152287);
        return map;
    }

    public final Map<String, String> getPronunciationMap() {
        AppMethodBeat.i(152290);
        Map<String, String> map = this.config.getPronunciationMap();
        AppMethodBeat.o(152290);
        return map;
    }

    @Override
    public boolean isInList(String str) {
        AppMethodBeat.i(152276);
        // Checks the keyboard list, not the selection; isEnabled checks the selection set, so a
        // listed name can be unselected.
        boolean contains = getKeyboardNames().contains(str);
        AppMethodBeat.o(152276);
        return contains;
    }

    @Override
    public boolean isEnabled(String str) {
        AppMethodBeat.i(152292);
        boolean contains = getSelectedWords().contains(str);
        AppMethodBeat.o(152292);
        return contains;
    }

    @Override
    public boolean setLayout(String str, String str2, boolean z) {
        AppMethodBeat.i(152273);
        // Each exit path calls AppMethodBeat.o with the id given to AppMethodBeat.i; a new early
        // return needs the same pairing.
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(152273);
            return false;
        } else if (getKeyboardNames().contains(str)) {
            AppMethodBeat.o(152273);
            return false;
        } else {
            // Only names with an entry in SubtypeLayoutFactory.subtypeIndexMap are placed by rank;
            // a negative index from indexByRank appends at the end, as with any other name.
            if (SubtypeLayoutFactory.subtypeIndexMap.containsKey(str)) {
                int i = LanguageUtils2.indexByRank(getKeyboardNames(), str);
                if (i >= 0) {
                    getKeyboardNames().add(i, str);
                } else {
                    getKeyboardNames().add(str);
                }
            } else {
                getKeyboardNames().add(str);
            }
            // The layout goes into both the primary map and originals whatever the flag, whereas
            // putOverride writes only the map the flag picks. Example: setLayout("fr", "", z)
            // lists "fr" with no map entries, and a later setLayout("fr", "x", z) returns false
            // without storing "x".
            if (!TextUtils.isEmpty(str2)) {
                getPrimaryMap().put(str, str2);
                getOriginals().put(str, str2);
            }
            AppMethodBeat.o(152273);
            return true;
        }
    }

    @Override
    public boolean removeWord(String str) {
        AppMethodBeat.i(152274);
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(152274);
            return false;
        } else if (!getKeyboardNames().contains(str)) {
            AppMethodBeat.o(152274);
            return false;
        } else {
            // Only names in the keyboard list get here; a name that is selected but not listed is
            // left in place, and false is returned.
            removeEverywhere(str);
            AppMethodBeat.o(152274);
            return true;
        }
    }

    /**
     * Clears the name from the keyboard list, selection, priorities, and the translation,
     * pronunciation, primary and originals maps; main translations and the secondary map keep any
     * entry.
     */
    public final void removeEverywhere(String str) {
        AppMethodBeat.i(152275);
        getKeyboardNames().remove(str);
        getSelectedWords().remove(str);
        priorities().remove(str);
        getTranslationMap().remove(str);
        getPronunciationMap().remove(str);
        getPrimaryMap().remove(str);
        getOriginals().remove(str);
        AppMethodBeat.o(152275);
    }

    @Override
    public boolean activate(String str) {
        AppMethodBeat.i(152277);
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(152277);
            return false;
        } else if (!getSelectedWords().contains(str)) {
            getSelectedWords().add(str);
            AppMethodBeat.o(152277);
            return true;
        } else {
            AppMethodBeat.o(152277);
            return false;
        }
    }

    @Override
    public boolean removeFromSelection(String str) {
        AppMethodBeat.i(152278);
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(152278);
            return false;
        }
        // Returns the set's own result, so false when the name was not selected.
        boolean remove = getSelectedWords().remove(str);
        AppMethodBeat.o(152278);
        return remove;
    }

    @Override
    public boolean setKeyLayout(String str, String str2) {
        AppMethodBeat.i(152279);
        if (!TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str)) {
            // Writes the map currentTranslations picks, the same one getLayoutName reads, so a
            // value is read back only under the same flag.
            currentTranslations().put(str, str2);
            AppMethodBeat.o(152279);
            return true;
        }
        AppMethodBeat.o(152279);
        return false;
    }

    /**
     * Same rule as setKeyLayout, but writes to originals when enabled, otherwise to the primary map.
     */
    @Override
    public boolean putOverride(String str, String str2) {
        AppMethodBeat.i(152280);
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            AppMethodBeat.o(152280);
            return false;
        }
        // Shares the map with getAltTranslation, which reads it back.
        activeTranslations().put(str, str2);
        AppMethodBeat.o(152280);
        return true;
    }

    @Override
    public void setSlot(int i, String str) {
        AppMethodBeat.i(152281);
        String[] wordArray = getWordArray();
        // Indexes outside 0 to length minus one are ignored: with three words, setSlot(3, "x")
        // changes nothing.
        if (i >= 0 && i < wordArray.length) {
            wordArray[i] = str;
        }
        AppMethodBeat.o(152281);
    }

    public final String[] getWordArray() {
        AppMethodBeat.i(152303);
        // Chooses the selection array when the flag is true, otherwise the words array; setSlot
        // and getWordAt both go through here.
        if (isPortrait()) {
            String[] selectionArray = getSelectionArray();
            AppMethodBeat.o(152303);
            return selectionArray;
        }
        String[] words = getWords();
        AppMethodBeat.o(152303);
        return words;
    }

    @Override
    public void setWords(List<String> list) {
        AppMethodBeat.i(152282);
        // Replaces the list's contents in place; unlike with removeWord, selections and map
        // entries of names dropped here stay.
        getKeyboardNames().clear();
        getKeyboardNames().addAll(list);
        AppMethodBeat.o(152282);
    }

    public final String[] getSelectionArray() {
        AppMethodBeat.i(152304);
        String[] selectionArray = this.config.getSelectionArray();
        AppMethodBeat.o(152304);
        return selectionArray;
    }

    @Override
    public void setPriority(String str, int i) {
        AppMethodBeat.i(152283);
        priorities().put(str, Integer.valueOf(i));
        AppMethodBeat.o(152283);
    }

    @Override
    public int getPriority(String str) {
        AppMethodBeat.i(152284);
        // A missing name gives -1, which cannot be told apart from a stored priority of -1.
        if (priorities().containsKey(str)) {
            int intValue = priorities().get(str).intValue();
            AppMethodBeat.o(152284);
            return intValue;
        }
        AppMethodBeat.o(152284);
        return -1;
    }

    @Override
    public void setSecondaryTranslation(String str, String str2) {
        AppMethodBeat.i(152285);
        getTranslationMap().put(str, str2);
        AppMethodBeat.o(152285);
    }

    @Override
    public void putPronunciation(String str, String str2) {
        AppMethodBeat.i(152288);
        getPronunciationMap().put(str, str2);
        AppMethodBeat.o(152288);
    }

    @Override
    public String getPronunciation(String str) {
        AppMethodBeat.i(152289);
        // Returns an empty string for a name with no pronunciation, while getLayoutName and
        // getAltTranslation return whatever Map.get gives for a missing key.
        if (getPronunciationMap().containsKey(str)) {
            String str2 = getPronunciationMap().get(str);
            AppMethodBeat.o(152289);
            return str2;
        }
        AppMethodBeat.o(152289);
        return "";
    }

    @Override
    public String getLayoutName(String str) {
        AppMethodBeat.i(152294);
        String str2 = currentTranslations().get(str);
        AppMethodBeat.o(152294);
        return str2;
    }

    public String[] getWords() {
        AppMethodBeat.i(152305);
        String[] words = this.config.getWords();
        AppMethodBeat.o(152305);
        return words;
    }

    @Override
    public String getWordAt(int i) {
        AppMethodBeat.i(152306);
        String[] wordArray = getWordArray();
        // Same bounds as setSlot; an index outside them gives null.
        if (i >= 0 && i < wordArray.length) {
            String str = wordArray[i];
            AppMethodBeat.o(152306);
            return str;
        }
        AppMethodBeat.o(152306);
        return null;
    }

    @Override
    public String getAltTranslation(String str) {
        AppMethodBeat.i(152293);
        String str2 = activeTranslations().get(str);
        AppMethodBeat.o(152293);
        return str2;
    }

    /**
     * Main translations when enabled, otherwise the secondary map. Used by both setKeyLayout and
     * getLayoutName.
     */
    public final Map<String, String> currentTranslations() {
        AppMethodBeat.i(152302);
        if (isPortrait()) {
            Map<String, String> mainTranslations = getMainTranslations();
            AppMethodBeat.o(152302);
            return mainTranslations;
        }
        Map<String, String> secondaryMap = getSecondaryMap();
        AppMethodBeat.o(152302);
        return secondaryMap;
    }

    /**
     * Originals when the flag is true, otherwise the primary map; used by putOverride and
     * getAltTranslation.
     */
    public final Map<String, String> activeTranslations() {
        AppMethodBeat.i(152301);
        if (isPortrait()) {
            Map<String, String> originals = getOriginals();
            AppMethodBeat.o(152301);
            return originals;
        }
        Map<String, String> primaryMap = getPrimaryMap();
        AppMethodBeat.o(152301);
        return primaryMap;
    }
}
