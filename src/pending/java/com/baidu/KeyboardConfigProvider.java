/*
 * Implements ImeHostConfig mostly by forwarding to app utilities. The size getters return
 * InputViewSizeUtil measurements, getKeys builds keys through ImeKeyCreator, getKeyboardType reads
 * ThemeManager's theme type, and setTouchPoints hands touch points to KeyDetector. getVersion and
 * getLabelFor resolve a dictionary location from dictPath or a default folder under the app files
 * dir. The other members return fixed values, and setKeyboardMode does nothing.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyDetector;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.App;
import com.baidu.simeji.inputview.InputViewSizeUtil;
import com.baidu.simeji.theme.ThemeManager;
import com.baidu.simeji.util.ConditionUtils;

public class KeyboardConfigProvider implements ImeHostConfig {

    /**
     * A null or empty value makes getVersion and getLabelFor fall back to the default dict folder.
     */
    public String dictPath;

    /**
     * The path is used unchanged: no separator is added and nothing is checked.
     */
    public void setDictDir(String path) {
        this.dictPath = path;
    }

    @Override
    public int getKeyboardWidth(Context context) {
        AppMethodBeat.i(48671);
        int i = InputViewSizeUtil.getInputViewHeight(context);
        AppMethodBeat.o(48671);
        return i;
    }

    @Override
    public int getKeyboardHeight(Context context) {
        AppMethodBeat.i(48680);
        int i = InputViewSizeUtil.getKeyboardLandHeight(context);
        AppMethodBeat.o(48680);
        return i;
    }

    @Override
    public int getKeyboardPaddingTop(Context context) {
        AppMethodBeat.i(48675);
        int i = InputViewSizeUtil.getKeyboardHeight(context);
        AppMethodBeat.o(48675);
        return i;
    }

    @Override
    public int getKeyboardPaddingBottom(Context context) {
        AppMethodBeat.i(48666);
        int i = InputViewSizeUtil.getInputViewWidth(context);
        AppMethodBeat.o(48666);
        return i;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public boolean isShowingCandidates() {
        return true;
    }

    @Override
    public boolean isSplit() {
        AppMethodBeat.i(48658);
        boolean isShowCandidates = ConditionUtils.isNotShowWebOrEmailSuggestions();
        AppMethodBeat.o(48658);
        return isShowCandidates;
    }

    @Override
    public void setKeyboardMode(int keyboard_mode) {
        return;
    }

    @Override
    public String getVersion() {
        AppMethodBeat.i(48703);
        // TextUtils.isEmpty covers both null and "", so either one selects the default below.
        if (!TextUtils.isEmpty(dictPath)) {
            String dir = dictPath;
            AppMethodBeat.o(48703);
            return dir;
        }
        // Built on each call from App.instance's files dir, for example
        // "<filesDir>/.config/facemoji/dict/".
        String defaultDir = App.instance.getFilesDir().getAbsolutePath() + "/.config/facemoji" + "/dict/";
        AppMethodBeat.o(48703);
        return defaultDir;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public String getLabelFor(String language) {
        AppMethodBeat.i(48699);
        if (!TextUtils.isEmpty(dictPath)) {
            // The language is appended directly with no separator, so dictPath needs its trailing
            // separator. For example, "/d/" and "en" give "/d/en", while "/d" and "en" give
            // "/den".
            String path = dictPath + language;
            AppMethodBeat.o(48699);
            return path;
        }
        // The default ends in "/dict/", so the language becomes a child entry of that folder.
        String defaultPath = App.instance.getFilesDir().getAbsolutePath() + "/.config/facemoji" + "/dict/" + language;
        AppMethodBeat.o(48699);
        return defaultPath;
    }

    @Override
    public Key[] getKeys() {
        AppMethodBeat.i(48682);
        // A new key array is built from App.instance on every call; nothing is cached here.
        Key[] keys = ImeKeyCreator.createKeyboard(App.instance);
        AppMethodBeat.o(48682);
        return keys;
    }

    @Override
    public boolean isKeyEnabled(int keyCode) {
        return false;
    }

    @Override
    public String getChannel() {
        return "";
    }

    @Override
    public boolean isDarkTheme() {
        return false;
    }

    @Override
    public int getKeyboardType() {
        AppMethodBeat.i(48689);
        int type = ThemeManager.getInstance().getThemeType();
        AppMethodBeat.o(48689);
        return type;
    }

    @Override
    public void setTouchPoints(float[][] arrayOfTouchPoints) {
        AppMethodBeat.i(48685);
        // Forwards the points to a static KeyDetector method, so the result is shared by every
        // detector that reads it.
        KeyDetector.initNormalKeysHitRect(arrayOfTouchPoints);
        AppMethodBeat.o(48685);
    }
}
