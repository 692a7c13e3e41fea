/*
 * Stand-in for the native input engine com.baidu.iptcore.IptCoreInterface (a JNI library that
 * cannot be had). It declares only the members that the project's code calls, with the signatures
 * that the callers need, and does the plain work that lets that code run: it opens and closes,
 * keeps the current and the default pad, takes key clicks and keeps the typed input, and shows that
 * input back as the composing text and as the candidates made from it (the input, its pinyin
 * syllables, its case variants), committing the one clicked. It holds no dictionary words and no decoding; of
 * the dictionaries it keeps the user's phrase groups, the cell dictionaries installed (their
 * records, not their words) and the user words loaded from text files (one word a line, kept as
 * counted words, not candidates). Other lookups, imports, exports and dictionary operations answer as
 * an empty engine does (0 items, status 0), and item getters for lists it does not hold answer -1
 * (no such item).
 */
package com.baidu.iptcore;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.baidu.iptcore.info.IptCellInfo;
import com.baidu.iptcore.info.IptContactItem;
import com.baidu.iptcore.info.IptCoreCandInfo;
import com.baidu.iptcore.info.IptCoreDutyInfo;
import com.baidu.iptcore.info.IptCoreListInfo;
import com.baidu.iptcore.info.IptCoreShowInfo;
import com.baidu.iptcore.info.IptCoreSugAdAction;
import com.baidu.iptcore.info.IptCoreSugAdInfo;
import com.baidu.iptcore.info.IptCoreSugCardInfo;
import com.baidu.iptcore.info.IptIntentItem;
import com.baidu.iptcore.info.IptKwdCellInfo;
import com.baidu.iptcore.info.IptMapTriggerWordItem;
import com.baidu.iptcore.info.IptPhraseGroup;
import com.baidu.iptcore.info.IptPhraseItem;
import com.baidu.iptcore.info.IptTriggerWordItem;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The input engine, one per process ({@link #get()}). Every method that touches the engine's
 * state holds its lock, since the project calls it from its core thread and reads counts and show
 * info from others.
 *
 * <p>Key ids follow the engine's convention: 0..128 are the ASCII characters of the key,
 * {@link #KEY_BACKSPACE} deletes, and {@link #KEY_INSERT_TEXT} sends the text given with the
 * click. Letters and the apostrophe go into the typed input; space or a click on the candidate
 * sends the input to the editor (an insert duty); other characters send the input followed by the
 * character. On the nine-key pads the digit keys type their digits into the input.
 *
 * <p>Pads: the engine keeps the pad it shows and changes it on the platform's request
 * ({@link #padSwitch}, {@link #actCnEnKey}) or on the pad keys ({@link #KEY_NUMBER_PAD},
 * {@link #KEY_SYMBOL_PAD}, {@link #KEY_RETURN}); a change is marked in the duty info
 * ({@code REFL_LAYOUT}), from which the platform reads the new pad.
 */
public class IptCoreInterface {

    /** What the engine pushes to the platform outside of a call (a duty info of its own). */
    public interface DutyInfoCallback {
        void onDutyInfo(IptCoreDutyInfo dutyInfo);
    }

    /** Deletes one character of the input, or the character before the editor's cursor. */
    public static final int KEY_BACKSPACE = 0xE000;
    /** The input type of a key press that the keyboard previews (KeyboardPanel.notifyPreviewKeyChange). */
    public static final int INPUT_PREVIEW = 8;
    /** Sends the text given with the click. */
    public static final int KEY_INSERT_TEXT = 0xE0C0;
    /** Drops the typed input (the input is cancelled). */
    public static final int KEY_CANCEL = 0xE001;
    /** Space: sends the first candidate, or a space when there is no input. */
    public static final int KEY_SPACE = 0xE002;
    /** Enter: sends the typed input as it is, or a new line when there is none. */
    public static final int KEY_ENTER = 0xE003;
    /** Shift: off, then the next letter upper case, then all letters upper case (caps), then off. */
    public static final int KEY_SHIFT = 0xE005;
    /** Back from a number or symbol pad to the typing pad it was opened from. */
    public static final int KEY_RETURN = 0xE004;
    /** The number pad: the nine-key one (NUM9) from a nine-key pad, else the full one (NUM26). */
    public static final int KEY_NUMBER_PAD = 0xE041;
    /**
     * The symbol pad. This engine holds no symbol lists for the list pad (SYM), so it opens the
     * symbol keyboard (SYM_EXT), whose keys carry their symbols.
     */
    public static final int KEY_SYMBOL_PAD = 0xE042;

    /** Pad ids, as the platform names them (InputCodeNames). */
    static final int PAD_EN9 = 4;
    static final int PAD_EN26 = 6;
    static final int PAD_EN26_CAPS = 7;
    static final int PAD_NUM9 = 8;
    static final int PAD_NUM26 = 9;
    static final int PAD_PY9 = 10;
    static final int PAD_PY26 = 11;
    static final int PAD_SYM_EXT = 48;

    /**
     * The engine's data files, by slot: the app checks and copies them by slot number, up to slot
     * 58. This engine reads no data files; its slots hold placeholder names ("slot0.bin" ...).
     */
    public static String[] iptFiles = new String[59];

    static {
        for (int i = 0; i < iptFiles.length; i++) {
            iptFiles[i] = "slot" + i + ".bin";
        }
    }
    /** The data files that the engine ships with; this engine ships none. */
    public static String[] defBuiltinIptFiles = new String[0];

    /** Sizes of the arrays that {@link IptCoreDutyInfo#setData} reads. */
    private static final int DUTY_INTS = 29;
    private static final int DUTY_STRINGS = 11;

    private static final IptCoreInterface INSTANCE = new IptCoreInterface();

    private boolean opened;
    private int padId;
    private int defaultPad;
    /** The typing pad that a number or symbol pad returns to. */
    private int typingPad = PAD_PY26;
    private final StringBuilder input = new StringBuilder();
    /** The shift state: 0 off, {@link IptCoreDutyInfo#TIP_CAPITAL_FIRST} or {@link IptCoreDutyInfo#TIP_CAPITAL_ALL}. */
    private int shift;
    private ImePlatformEnv platformEnv;

    public static IptCoreInterface get() {
        return INSTANCE;
    }

    // ---------------------------------------------------------------- open and close

    /** Opens the engine; the input starts empty on the default pad. */
    public synchronized boolean openCore(Context context, String appId, PackageInfo packageInfo, int flavor) {
        opened = true;
        input.setLength(0);
        padId = defaultPad;
        typingPad = PAD_PY26;
        shift = 0;
        return true;
    }

    /**
     * Keeps the platform side that the engine calls back (told of pad switches). The duty callback
     * is for results that come in later, such as cloud candidates; this engine has none to push.
     */
    public synchronized void setCallbacks(ImePlatformEnv env, DutyInfoCallback callback) {
        platformEnv = env;
    }

    public synchronized boolean closeCore() {
        opened = false;
        input.setLength(0);
        platformEnv = null;
        return true;
    }

    public synchronized boolean isCoreOpened() {
        return opened;
    }

    /** True when the file exists and its MD5 digest equals {@code md5}. */
    public boolean checkFileMD5(String filePath, byte[] md5) {
        if (filePath == null || md5 == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(filePath)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                digest.update(buf, 0, n);
            }
            return Arrays.equals(digest.digest(), md5);
        } catch (IOException | NoSuchAlgorithmException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- pads

    public synchronized int getPadId() {
        return padId;
    }

    /**
     * Switches to {@code pad}; the typed input is dropped. The platform is told before and after
     * the switch, outside the engine's lock.
     */
    public int padSwitch(int pad, IptCoreDutyInfo dutyInfo) {
        ImePlatformEnv env;
        int before;
        synchronized (this) {
            env = platformEnv;
            before = padId;
        }
        if (env != null) {
            env.willEnterPad(before, pad);
        }
        synchronized (this) {
            enterPad(pad);
            input.setLength(0);
            fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, IptCoreDutyInfo.REFL_LAYOUT | refreshInput(), null);
        }
        if (env != null) {
            env.didEnterPad(before, pad);
        }
        return 0;
    }

    /**
     * Makes {@code pad} the current pad (shift ends with the pad); a typing pad is the one that
     * number and symbol pads return to.
     */
    private void enterPad(int pad) {
        padId = pad;
        shift = 0;
        if (pad != PAD_NUM9 && pad != PAD_NUM26 && pad != PAD_SYM_EXT && pad != 14 && pad != 47 && pad > 0) {
            typingPad = pad;
        }
    }

    /**
     * A key asked for another pad: the platform is told before and after, and the duty info marks
     * the layout changed (the input is dropped).
     */
    private void switchPadByKey(int pad, IptCoreDutyInfo dutyInfo) {
        switchPadByKey(pad, dutyInfo, null);
    }

    /** As {@link #switchPadByKey(int, IptCoreDutyInfo)}, sending {@code text} to the editor first (null: none). */
    private void switchPadByKey(int pad, IptCoreDutyInfo dutyInfo, String text) {
        int before = padId;
        if (platformEnv != null) {
            platformEnv.willEnterPad(before, pad);
        }
        enterPad(pad);
        input.setLength(0);
        fill(dutyInfo, text == null ? IptCoreDutyInfo.ACTTYPE_NONE : IptCoreDutyInfo.ACTTYPE_INSERT,
                IptCoreDutyInfo.REFL_LAYOUT | refreshInput(), text);
        if (platformEnv != null) {
            platformEnv.didEnterPad(before, pad);
        }
    }

    /** The typed input, null when there is none. */
    private String typed() {
        return input.length() > 0 ? input.toString() : null;
    }

    /** Whether the pad types letters into the input (number and symbol pads send their characters). */
    private boolean isTypingPad() {
        return padId != PAD_NUM9 && padId != PAD_NUM26 && padId != PAD_SYM_EXT;
    }

    private boolean isNineKeyPad() {
        return padId == PAD_PY9 || padId == PAD_EN9;
    }

    private boolean isEnglishPad() {
        return padId == PAD_EN9 || padId == PAD_EN26 || padId == PAD_EN26_CAPS;
    }

    /** The pad that the engine opens on. */
    public synchronized void setDefaultPad(int pad) {
        defaultPad = pad;
    }

    public void setPadLayout(int[] rect, boolean isSplit) {
    }

    public void setPadKeyPos(byte key, int[] viewRect, int[] touchRect) {
    }

    /** No key layout is held, so no key is found at a point. */
    public int getTouchedKey(int x, int y) {
        return -1;
    }

    public void padSetLock(int[] lockIds, int[] lockStates) {
    }

    public int padGetLock(int[] lockIds, int[] lockStates) {
        return 0;
    }

    public void padSetSymFilter(char[][] filters, int count) {
    }

    public void sendPadEvent(int event, boolean on) {
    }

    public void keymapClean() {
    }

    public void keymapAddChar(int key, char ch, int level) {
    }

    // ---------------------------------------------------------------- keys and input

    public synchronized int actKeyClickXY(int keyId, int x, int y, int inputType, String uni,
            IptCoreDutyInfo dutyInfo) {
        if (inputType == INPUT_PREVIEW) {
            // Only the press of a key that its release will click: nothing is typed yet.
            fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, 0, null);
            return 0;
        }
        return keyClick(keyId, uni, dutyInfo);
    }

    public synchronized int actKeyClickTouchInfo(int keyId, int x, int y, byte power, byte area,
            int inputType, String uni, IptCoreDutyInfo dutyInfo) {
        return keyClick(keyId, uni, dutyInfo);
    }

    private int keyClick(int keyId, String uni, IptCoreDutyInfo dutyInfo) {
        if (keyId == KEY_BACKSPACE) {
            if (input.length() > 0) {
                input.setLength(input.length() - 1);
                fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, refreshInput(), null);
            } else {
                fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_BACK, refreshInput(), null);
            }
            return 0;
        }
        if (keyId == KEY_INSERT_TEXT) {
            commit(dutyInfo, uni == null ? "" : uni);
            return 0;
        }
        if (keyId == KEY_CANCEL) {
            boolean had = input.length() > 0;
            input.setLength(0);
            fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, had ? refreshInput() : 0, null);
            return 0;
        }
        if (keyId == KEY_ENTER) {
            commit(dutyInfo, input.length() > 0 ? "" : "\n");
            return 0;
        }
        if (keyId == KEY_SPACE) {
            // An English word is followed by a space; a Chinese input goes out as it is.
            commit(dutyInfo, input.length() > 0 && !isEnglishPad() ? "" : " ");
            return 0;
        }
        // A pad key sends the typed input as it is, then opens its pad.
        if (keyId == KEY_NUMBER_PAD) {
            switchPadByKey(isNineKeyPad() ? PAD_NUM9 : PAD_NUM26, dutyInfo, typed());
            return 0;
        }
        if (keyId == KEY_SYMBOL_PAD) {
            switchPadByKey(PAD_SYM_EXT, dutyInfo, typed());
            return 0;
        }
        if (keyId == KEY_RETURN) {
            if (padId == typingPad) {
                fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, 0, null);
            } else {
                switchPadByKey(typingPad, dutyInfo);
            }
            return 0;
        }
        if (keyId == KEY_SHIFT) {
            shift = shift == 0 ? IptCoreDutyInfo.TIP_CAPITAL_FIRST
                    : shift == IptCoreDutyInfo.TIP_CAPITAL_FIRST ? IptCoreDutyInfo.TIP_CAPITAL_ALL : 0;
            fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, IptCoreDutyInfo.REFL_TIP | IptCoreDutyInfo.REFL_KEY, null);
            return 0;
        }
        if (keyId < 0 || keyId > 128) {
            // A function key that this engine has no use for.
            fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, 0, null);
            return 0;
        }
        char ch = (char) keyId;
        if (isNineKeyPad() && ch >= '1' && ch <= '9') {
            // A nine-key pad types the keys' digits (each stands for its group of letters; '1' for
            // the apostrophe): with no dictionary they are the input and its candidate as typed.
            input.append(ch);
            fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, refreshInput(), null);
        } else if (((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || ch == '\'') && isTypingPad()) {
            long flags = refreshInput();
            if (shift != 0 && ch >= 'a' && ch <= 'z') {
                ch = Character.toUpperCase(ch);
                // A shift for one letter is spent on it.
                if (shift == IptCoreDutyInfo.TIP_CAPITAL_FIRST) {
                    shift = 0;
                    flags |= IptCoreDutyInfo.REFL_KEY;
                }
            }
            input.append(ch);
            fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, flags, null);
        } else if (ch == ' ' && input.length() > 0) {
            commit(dutyInfo, "");
        } else if (ch == '\n' || ch == '\r') {
            commit(dutyInfo, "\n");
        } else if (ch >= ' ') {
            commit(dutyInfo, String.valueOf(ch));
        } else {
            fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, 0, null);
        }
        return 0;
    }

    /** Sends the typed input followed by {@code tail} to the editor and empties the input. */
    private void commit(IptCoreDutyInfo dutyInfo, String tail) {
        String text = input + tail;
        input.setLength(0);
        hwStrokes.clear();
        if (text.isEmpty()) {
            fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, refreshInput(), null);
        } else {
            fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_INSERT, refreshInput(), text);
        }
    }

    /** The refresh flags for a change of the input: show, candidates and tips. */
    private static long refreshInput() {
        return IptCoreDutyInfo.REFL_SHOW | IptCoreDutyInfo.REFL_CAND | IptCoreDutyInfo.REFL_TIP;
    }

    /** Fills a duty info as the engine hands it back: action, refresh flags, tips and text. */
    private void fill(IptCoreDutyInfo dutyInfo, int actionType, long flashFlag, String insertText) {
        if (dutyInfo == null) {
            return;
        }
        int[] ints = new int[DUTY_INTS];
        ints[0] = actionType;
        ints[2] = tips();
        dutyInfo.setData(ints);
        dutyInfo.setFlashFlag(flashFlag);
        String[] strings = new String[DUTY_STRINGS];
        strings[0] = insertText;
        dutyInfo.setData(strings);
        dutyInfo.setData((byte[]) null);
    }

    private int tips() {
        return (input.length() > 0 ? IptCoreDutyInfo.TIP_HAS_INPUT : 0) | shift;
    }

    /** Fills the show info with the typed input, with the cursor at its end. */
    public synchronized int getInputShow(IptCoreShowInfo showInfo, byte[] cursorInfo, byte[] autofixInfo) {
        if (showInfo == null) {
            return -1;
        }
        showInfo.reset();
        showInfo.setData(new String[]{input.toString()});
        showInfo.setData(new int[]{0, 0, input.length(), 0, 0, 0, -1, 0});
        return 0;
    }

    /** The composing text shown inline in the editor: the typed input. */
    public synchronized String getInlineShow() {
        return input.toString();
    }

    public synchronized int actInputPop(IptCoreDutyInfo dutyInfo) {
        if (input.length() > 0) {
            input.setLength(input.length() - 1);
        }
        fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, refreshInput(), null);
        return 0;
    }

    public synchronized int actInputCursor(int index, IptCoreDutyInfo dutyInfo) {
        fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, refreshInput(), null);
        return 0;
    }

    public void actInputCursorLeft() {
    }

    public void actInputCursorRight() {
    }

    /** The editor's cursor moved: the typed input no longer belongs there and is dropped. */
    public synchronized int actEditCursorChange(IptCoreDutyInfo dutyInfo) {
        boolean had = input.length() > 0;
        input.setLength(0);
        fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, had ? refreshInput() : 0, null);
        return 0;
    }

    public synchronized int actChangeShift(int id, IptCoreDutyInfo dutyInfo) {
        fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, IptCoreDutyInfo.REFL_TIP, null);
        return 0;
    }

    /** The Chinese/English key: the typed input goes out, then the engine changes to the pad {@code key}. */
    public synchronized int actCnEnKey(int key, IptCoreDutyInfo dutyInfo) {
        switchPadByKey(key, dutyInfo, typed());
        return 0;
    }

    public void actCustomInputAction(int inputType, String content) {
    }

    public void actShiftLongDown() {
    }

    public void actShiftLongUp() {
    }

    public void actToolbarClick() {
    }

    public synchronized int importSymList(String[] names, String[] values, IptCoreDutyInfo dutyInfo) {
        fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, 0, null);
        return 0;
    }

    // ---------------------------------------------------------------- candidates

    /**
     * The candidates of the typed input, as an engine without dictionaries can make them: the
     * input as typed first, then the input split into pinyin syllables (when it splits into more
     * than one), then its case variants (lower case, capitalised, upper case); each one once.
     */
    private List<String> candidates() {
        List<String> list = new ArrayList<>();
        if (input.length() == 0) {
            return list;
        }
        String typed = input.toString();
        String lower = typed.toLowerCase(Locale.ROOT);
        addOnce(list, typed);
        if (!isNineKeyPad()) {
            addOnce(list, splitSyllables(lower));
        }
        addOnce(list, lower);
        addOnce(list, Character.toUpperCase(lower.charAt(0)) + lower.substring(1));
        addOnce(list, typed.toUpperCase(Locale.ROOT));
        return list;
    }

    private static void addOnce(List<String> list, String word) {
        if (word != null && !list.contains(word)) {
            list.add(word);
        }
    }

    private static final String[] INITIALS = {"zh", "ch", "sh", "b", "p", "m", "f", "d", "t", "n", "l",
            "g", "k", "h", "j", "q", "x", "r", "z", "c", "s", "y", "w", ""};
    private static final Set<String> FINALS = new HashSet<>(Arrays.asList(
            "a", "o", "e", "i", "u", "v", "ai", "ei", "ui", "ao", "ou", "iu", "ie", "ve", "ue", "er",
            "an", "en", "in", "un", "vn", "ang", "eng", "ing", "ong", "ia", "iao", "ian", "iang",
            "iong", "ua", "uo", "uai", "uan", "uang"));

    /**
     * The letters split into pinyin syllables, longest syllable first, joined by apostrophes; null
     * when they do not split into syllables or make only one.
     */
    static String splitSyllables(String letters) {
        StringBuilder out = new StringBuilder();
        int count = 0;
        int at = 0;
        while (at < letters.length()) {
            int length = longestSyllable(letters, at);
            if (length == 0) {
                return null;
            }
            if (count++ > 0) {
                out.append('\'');
            }
            out.append(letters, at, at + length);
            at += length;
        }
        return count > 1 ? out.toString() : null;
    }

    private static int longestSyllable(String letters, int at) {
        int best = 0;
        for (String initial : INITIALS) {
            if (!letters.startsWith(initial, at)) {
                continue;
            }
            for (int end = Math.min(letters.length(), at + initial.length() + 4); end > at + initial.length(); end--) {
                if (end - at > best && FINALS.contains(letters.substring(at + initial.length(), end))) {
                    best = end - at;
                }
            }
        }
        return best;
    }

    public synchronized int getCandCount() {
        return candidates().size();
    }

    public synchronized int getCandItem(int index, IptCoreCandInfo candInfo) {
        List<String> list = candidates();
        if (index < 0 || index >= list.size() || candInfo == null) {
            return -1;
        }
        candInfo.setData(list.get(index), IptCoreCandInfo.CAND_TYPE_NORMAL);
        return 0;
    }

    /** Clicking the candidate sends it to the editor. */
    public synchronized int actCandClick(int index, IptCoreDutyInfo dutyInfo) {
        return selectCand(index, dutyInfo);
    }

    public synchronized int actCandSelect(int index, IptCoreDutyInfo dutyInfo) {
        return selectCand(index, dutyInfo);
    }

    public synchronized int actCandClickWithPoints(int index, IptCoreDutyInfo dutyInfo, int[] rect, int[] points) {
        return selectCand(index, dutyInfo);
    }

    private int selectCand(int index, IptCoreDutyInfo dutyInfo) {
        List<String> list = candidates();
        if (index < 0 || index >= list.size()) {
            return -1;
        }
        input.setLength(0);
        commit(dutyInfo, list.get(index));
        return 0;
    }

    public synchronized int actCandLongPress(int index, IptCoreDutyInfo dutyInfo) {
        fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, 0, null);
        return 0;
    }

    public void actCandAction(int candType, int candIndex) {
    }

    public void actCandActionWithPoints(int candType, int candIndex, int[] rect, int[] points) {
    }

    public int getCandInfoCount() {
        return 0;
    }

    public String getCandInfo(int index) {
        return "";
    }

    public synchronized int actCandInfoClick(int index, IptCoreDutyInfo dutyInfo) {
        fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, 0, null);
        return 0;
    }

    public synchronized int actCandInfoCancel(IptCoreDutyInfo dutyInfo) {
        fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, 0, null);
        return 0;
    }

    public String getCandContext(int bufIndex) {
        return "";
    }

    public int getRareCandCount() {
        return 0;
    }

    public int getRareCandItem(int index, IptCoreCandInfo candInfo) {
        return -1;
    }

    public char[] getEgg() {
        return new char[0];
    }

    public int getPyHotLetter(byte[] letters) {
        return 0;
    }

    public String getHwPinyin(char ch, int withTone) {
        return "";
    }

    // ---------------------------------------------------------------- lists and tabs

    public int getListCount() {
        return 0;
    }

    public int getListItem(int index, IptCoreListInfo listInfo) {
        return -1;
    }

    public synchronized int actListClick(int index, IptCoreDutyInfo dutyInfo) {
        fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, 0, null);
        return 0;
    }

    public byte[] getTabs() {
        return new byte[0];
    }

    public synchronized int actTabClick(int tab, IptCoreDutyInfo dutyInfo) {
        fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, 0, null);
        return 0;
    }

    // ---------------------------------------------------------------- sug and sug cards

    public int getSugCount() {
        return 0;
    }

    public int getSugItem(int index, IptCoreCandInfo candInfo) {
        return -1;
    }

    public int getSugSelect() {
        return -1;
    }

    public int getSugState() {
        return 0;
    }

    public int getSugSourceId() {
        return 0;
    }

    public String getSugSourceMsg() {
        return "";
    }

    public int getSugActionType() {
        return 0;
    }

    public int getSugActionTypeByIndex(int index) {
        return 0;
    }

    public int getSugType() {
        return 0;
    }

    public int getSugId() {
        return 0;
    }

    public int getSugAdTimeoutMs() {
        return 0;
    }

    public String getSugAdGlobalId(int index) {
        return "";
    }

    public synchronized int actSugClick(int index, IptCoreDutyInfo dutyInfo) {
        fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, 0, null);
        return 0;
    }

    public void actCurSugClose() {
    }

    /** The page of the suggestions shown now (no engine: 0). */
    public int getSugPageNo() {
        return 0;
    }

    /** The input mode the suggestions were made for (no engine: 0). */
    public int getSugInputMode() {
        return 0;
    }

    /** The version of the suggestion cards' data (no engine: 0). */
    public int getSugCardVersion() {
        return 0;
    }

    /** The tag of the suggestion cards (no engine: none). */
    public String getSugCardTag() {
        return null;
    }

    public int getSugCardCount() {
        return 0;
    }

    public int getSugCardItem(int index, IptCoreSugCardInfo sugCardInfo) {
        return -1;
    }

    public int getSugCardSelect() {
        return -1;
    }

    public synchronized int actSugCardSelect(int index, IptCoreDutyInfo dutyInfo) {
        fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, 0, null);
        return 0;
    }

    public synchronized int actSugCardClick(int index, boolean isInsert, IptCoreDutyInfo dutyInfo) {
        fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, 0, null);
        return 0;
    }

    public int getSrvCloudWhiteVer() {
        return 0;
    }

    public void sendWmSugAdAction(int sendEventState, int ewc) {
    }

    // ---------------------------------------------------------------- sug ads (by trigger position)

    public void loadCoreSugAd(int triggerPos) {
    }

    public int getCoreSugAdCount(int triggerPos) {
        return 0;
    }

    public int getCoreSugAdAt(int index, IptCoreSugAdInfo sugAdInfo, int triggerPos) {
        return -1;
    }

    public int coreSugAdClick(int index, IptCoreSugAdAction action, int triggerPos, int[] rect, int[] points) {
        return -1;
    }

    public void coreSugAdShow(int index, int[] viewPortRect, int triggerPos) {
    }

    public void coreSugAdTimeout(int index, int triggerPos) {
    }

    public void coreSugAdFail(int index, int errorCode, long loadTimeMillis, int triggerPos) {
    }

    public void coreSugAdWin(int index, int triggerPos) {
    }

    public void coreSugAdDownloadStart(int index, int triggerPos) {
    }

    public void coreSugAdDplSuccess(int index, int triggerPos) {
    }

    public void coreSugAdDplFailed(int index, int triggerPos) {
    }

    public void coreSugAdOpenFallbackUrl(int index, int triggerPos) {
    }

    public void coreSugAdOpenUrlApp(int index, int triggerPos) {
    }

    // ---------------------------------------------------------------- trigger words, intentions

    public int getTriggerWordCount() {
        return 0;
    }

    public int getTriggerWordItem(int index, IptTriggerWordItem item) {
        return -1;
    }

    public long getTriggerWordItemsId() {
        return 0L;
    }

    public int getMapTriggerWordCount() {
        return 0;
    }

    public int getMapTriggerWordItem(int index, IptMapTriggerWordItem item) {
        return -1;
    }

    public int getCloudIntentionCount() {
        return 0;
    }

    public int getCloudIntentionItem(int index, IptIntentItem item) {
        return -1;
    }

    // ---------------------------------------------------------------- AI pad

    public int getAIPadCnt() {
        return 0;
    }

    public int getAIPadItem(int index, IptCoreCandInfo candInfo) {
        return -1;
    }

    public int getAIPadState() {
        return 0;
    }

    public int getAIPadTab() {
        return 0;
    }

    public boolean getAIPadLoadingState() {
        return false;
    }

    public String getAIPadOriginText() {
        return "";
    }

    public boolean getAIPabIsAutoOpen() {
        return false;
    }

    public int getAICand(IptCoreCandInfo candInfo) {
        return -1;
    }

    public int getAICandIconState() {
        return 0;
    }

    public int getAICorrectInlineInfo(IptCoreCandInfo candInfo) {
        return -1;
    }

    public boolean getAiIconInLXNeedShow() {
        return false;
    }

    // ---------------------------------------------------------------- contacts

    public int getContactCount() {
        return 0;
    }

    public int getContactItem(int index, IptContactItem item) {
        return -1;
    }

    public synchronized int actContactInsert(IptCoreDutyInfo dutyInfo) {
        fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, 0, null);
        return 0;
    }

    public synchronized int actContactCancel(IptCoreDutyInfo dutyInfo) {
        fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, 0, null);
        return 0;
    }

    public void actContactInfoSelect(int itemIndex, int infoIndex, boolean select) {
    }

    public int contactBuildStart() {
        return 0;
    }

    public int contactBuildAddName(String name) {
        return 0;
    }

    public int contactBuildAddValue(String attr, String value) {
        return 0;
    }

    public int contactBuildAddBlackName(String name) {
        return 0;
    }

    public int contactBuildEnd(boolean isRetainBlack) {
        return 0;
    }

    public String contactVoiceFind(String text) {
        return "";
    }

    public String contactVoiceFindAddressbook(String text) {
        return "";
    }

    public byte[] getContactNamesInPb() {
        return new byte[0];
    }

    // ---------------------------------------------------------------- voice, clip, emoji

    /** No correction is known, so the voice text comes back as given. */
    public String actCorrectVoiceData(String text) {
        return text;
    }

    public int actCorrectVoiceSend() {
        return 0;
    }

    public int actCheckClip(char[] text, int length) {
        return 0;
    }

    public int actAdjustEmojiRelation(int emojiValue, int cellId) {
        return 0;
    }

    public int keywordFindVoiceLian(String text, int[] types, String[] results) {
        return 0;
    }

    public char[] keywordFindVoiceEgg(String text) {
        return new char[0];
    }

    // ---------------------------------------------------------------- traces

    public String getTraceLog() {
        return "";
    }

    public String exportWordInfoForTrace() {
        return "";
    }

    public String exportMisTouchInfo() {
        return "";
    }

    public void userTraceWrite(int action, int container, byte[] content) {
    }

    public void userTraceStartPadKeyLayout() {
    }

    public void userTraceFinishPadKeyLayout() {
    }

    /** Runs no callbacks of its own; the platform's asks never reach a native side. */
    public void execCallback(int execTag, long callback) {
    }

    public void dctSetNameByBuff(String token, long expires, boolean forceReplace) {
    }

    // ---------------------------------------------------------------- cells (dictionaries)

    /** The cell dictionaries installed, in the order they came. */
    private final List<IptCellInfo> cells = new ArrayList<>();

    /**
     * Installs the file at path. A cell dictionary file ("bipt", then UTF-8 lines: "key=value"
     * lines naming the cell's id, name, version and, for a deleted one, hide=1, an empty line, then one word a line) is kept
     * as an installed cell (one of the same id is replaced), turned on, and its id is the answer;
     * an unreadable cell file answers -1. Other files (the engine's other data) are taken as an
     * empty engine takes them: 0.
     */
    public synchronized int installCell(int type, String path) {
        byte[] data;
        try (FileInputStream in = new FileInputStream(path)) {
            data = in.readAllBytes();
        } catch (IOException | RuntimeException e) {
            return 0;
        }
        if (data.length < 4 || data[0] != 'b' || data[1] != 'i' || data[2] != 'p' || data[3] != 't') {
            return 0;
        }
        IptCellInfo cell = new IptCellInfo();
        String[] lines = new String(data, 4, data.length - 4, java.nio.charset.StandardCharsets.UTF_8).split("\n");
        int i = 0;
        try {
            for (; i < lines.length && !lines[i].isEmpty(); i++) {
                int eq = lines[i].indexOf('=');
                String key = eq < 0 ? lines[i] : lines[i].substring(0, eq);
                String value = eq < 0 ? "" : lines[i].substring(eq + 1);
                if (key.equals("id")) {
                    cell.cellId = Integer.parseInt(value.trim());
                    cell.serverId = cell.cellId;
                } else if (key.equals("name")) {
                    cell.name = value;
                } else if (key.equals("ver")) {
                    cell.ver1 = Integer.parseInt(value.trim());
                } else if (key.equals("hide")) {
                    cell.isHide = Integer.parseInt(value.trim());
                }
            }
        } catch (NumberFormatException e) {
            return -1;
        }
        if (cell.cellId <= 0) {
            return -1;
        }
        for (i++; i < lines.length; i++) {
            if (!lines[i].isEmpty()) {
                cell.ciCount++;
            }
        }
        cell.isOpen = true;
        cell.serverType = IptCellInfo.CELL_TYPE_DEFAULT;
        cell.serverTime = (int) (System.currentTimeMillis() / 1000);
        for (int k = 0; k < cells.size(); k++) {
            if (cells.get(k).cellId == cell.cellId) {
                cells.remove(k);
                break;
            }
        }
        cells.add(cell);
        return cell.cellId;
    }

    /** Removes the installed cell; -1 when there is none of that id. */
    public synchronized int uninstallCell(int type, int cellId) {
        for (int k = 0; k < cells.size(); k++) {
            if (cells.get(k).cellId == cellId) {
                cells.remove(k);
                return 0;
            }
        }
        return -1;
    }

    public synchronized int getCellCount() {
        return cells.size();
    }

    public synchronized int getCellInfoByIndex(int index, IptCellInfo cellInfo) {
        if (index < 0 || index >= cells.size()) {
            return -1;
        }
        copyCell(cells.get(index), cellInfo);
        return 0;
    }

    public synchronized int getCellInfoByCellId(int cellId, IptCellInfo cellInfo) {
        for (IptCellInfo cell : cells) {
            if (cell.cellId == cellId) {
                copyCell(cell, cellInfo);
                return 0;
            }
        }
        return -1;
    }

    private static void copyCell(IptCellInfo from, IptCellInfo to) {
        to.cellId = from.cellId;
        to.serverId = from.serverId;
        to.ciCount = from.ciCount;
        to.isOpen = from.isOpen;
        to.name = from.name;
        to.ver1 = from.ver1;
        to.serverType = from.serverType;
        to.isHide = from.isHide;
        to.serverTime = from.serverTime;
    }

    public int setCellLocType(int cellId, int locType) {
        return 0;
    }

    public int setCellInstallTime(int cellId, int installTime) {
        return 0;
    }

    /** Turns the installed cell on or off; -1 when there is none of that id. */
    public synchronized int enableCell(int cellId, boolean enable) {
        for (IptCellInfo cell : cells) {
            if (cell.cellId == cellId) {
                cell.isOpen = enable;
                return 0;
            }
        }
        return -1;
    }

    public int getPopWordCellId() {
        return 0;
    }

    public int getSysWordCellId() {
        return 0;
    }

    public int getCloudWhiteVer() {
        return 0;
    }

    public int getRecentCount(int type) {
        return 0;
    }

    public int getKwdCellCount() {
        return 0;
    }

    public int getKwdCellInfoByCellId(int cellId, IptKwdCellInfo cellInfo) {
        return -1;
    }

    public int exportKwd(String path) {
        return 0;
    }

    public int coreRefresh(int type) {
        return 0;
    }

    public int coreUnload(int type) {
        return 0;
    }

    public int writableDictReset() {
        return 0;
    }

    // ---------------------------------------------------------------- phrases

    // The user's phrase groups and phrases, kept in memory: a group's id is its index; a phrase
    // names its group by that index. getPhraseItemCount picks the phrases that getPhraseItem,
    // editPhraseItem and deletePhraseItem then index.
    private final List<IptPhraseGroup> phraseGroups = new ArrayList<>();
    private final List<IptPhraseItem> phraseItems = new ArrayList<>();
    private final List<IptPhraseItem> phraseQuery = new ArrayList<>();

    public synchronized int getPhraseGroupCount() {
        return phraseGroups.size();
    }

    public synchronized int getPhraseGroup(int index, IptPhraseGroup group) {
        if (index < 0 || index >= phraseGroups.size() || group == null) {
            return -1;
        }
        IptPhraseGroup kept = phraseGroups.get(index);
        group.id = index;
        group.name = kept.name;
        group.enabled = kept.enabled;
        group.itemCount = 0;
        for (IptPhraseItem item : phraseItems) {
            if (item.groupId == index) {
                group.itemCount++;
            }
        }
        return 0;
    }

    /** Adds a group; its index, or -1 when the name is empty or taken. */
    public synchronized int addPhraseGroup(String name) {
        if (name == null || name.isEmpty()) {
            return -1;
        }
        for (IptPhraseGroup group : phraseGroups) {
            if (name.equals(group.name)) {
                return -1;
            }
        }
        IptPhraseGroup group = new IptPhraseGroup();
        group.name = name;
        phraseGroups.add(group);
        return phraseGroups.size() - 1;
    }

    /** Deletes a group with its phrases; the groups after it move up one index. */
    public synchronized int deletePhraseGroup(int index) {
        if (index < 0 || index >= phraseGroups.size()) {
            return -1;
        }
        phraseGroups.remove(index);
        for (java.util.Iterator<IptPhraseItem> it = phraseItems.iterator(); it.hasNext(); ) {
            IptPhraseItem item = it.next();
            if (item.groupId == index) {
                it.remove();
            } else if (item.groupId > index) {
                item.groupId--;
            }
        }
        phraseQuery.clear();
        return 0;
    }

    public synchronized int editPhraseGroup(int index, String name) {
        if (index < 0 || index >= phraseGroups.size() || name == null || name.isEmpty()) {
            return -1;
        }
        phraseGroups.get(index).name = name;
        return 0;
    }

    public synchronized int enablePhraseGroup(int index, boolean enable) {
        if (index < 0 || index >= phraseGroups.size()) {
            return -1;
        }
        phraseGroups.get(index).enabled = enable;
        return 0;
    }

    /** Picks the phrases of a group (all groups for a negative id) whose code starts with code. */
    public synchronized int getPhraseItemCount(int groupId, String code) {
        phraseQuery.clear();
        for (IptPhraseItem item : phraseItems) {
            if ((groupId < 0 || item.groupId == groupId) && (code == null || item.code.startsWith(code))) {
                phraseQuery.add(item);
            }
        }
        return phraseQuery.size();
    }

    public synchronized int getPhraseItem(int index, IptPhraseItem item) {
        if (index < 0 || index >= phraseQuery.size() || item == null) {
            return -1;
        }
        IptPhraseItem kept = phraseQuery.get(index);
        item.code = kept.code;
        item.word = kept.word;
        item.pos = kept.pos;
        item.groupId = kept.groupId;
        return 0;
    }

    /** Adds a phrase to a group; -1 when the group is not there or code or text is empty. */
    public synchronized int addPhraseItem(String code, String word, int pos, int groupId) {
        if (groupId < 0 || groupId >= phraseGroups.size() || code == null || code.isEmpty()
                || word == null || word.isEmpty()) {
            return -1;
        }
        IptPhraseItem item = new IptPhraseItem();
        item.code = code;
        item.word = word;
        item.pos = pos;
        item.groupId = groupId;
        phraseItems.add(item);
        return 0;
    }

    public synchronized int deletePhraseItem(int index) {
        if (index < 0 || index >= phraseQuery.size()) {
            return -1;
        }
        phraseItems.remove(phraseQuery.remove(index));
        return 0;
    }

    public synchronized int editPhraseItem(int index, String code, String word, int pos) {
        if (index < 0 || index >= phraseQuery.size() || code == null || code.isEmpty()
                || word == null || word.isEmpty()) {
            return -1;
        }
        IptPhraseItem item = phraseQuery.get(index);
        item.code = code;
        item.word = word;
        item.pos = pos;
        return 0;
    }

    public int importPhrase(String path, boolean overwrite) {
        return 0;
    }

    public int exportPhrase(String path, int groupId) {
        return 0;
    }

    // ---------------------------------------------------------------- user words, imports, exports

    public int reduceUsWord(int percent) {
        return 0;
    }

    private final Set<String> userWords = new HashSet<>();
    private final Set<String> userEnglishWords = new HashSet<>();

    /** Loads a text word file (UTF-8, one word a line) into the user words; the count of new words. */
    public int importUsWord(String path) {
        return loadWords(path, userWords);
    }

    private static synchronized int loadWords(String path, Set<String> words) {
        try (InputStream in = new FileInputStream(path)) {
            int added = 0;
            for (String line : new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).split("\\r?\\n")) {
                if (!line.trim().isEmpty() && words.add(line.trim())) {
                    added++;
                }
            }
            return added;
        } catch (IOException e) {
            return -1;
        }
    }

    public int exportUsWord(String path) {
        return 0;
    }

    /** Loads a text word file of English words, one a line, into the user English words; the count of new words. */
    public int importUeWord(String path) {
        return loadWords(path, userEnglishWords);
    }

    public int exportUeWord(String path) {
        return 0;
    }

    public int importOldUsFile(String oldPath, String newPath) {
        return 0;
    }

    public int candContextExport(String path) {
        return 0;
    }

    public int sylianImport(String path, boolean overwrite) {
        return 0;
    }

    public int vkwordImport(String path, boolean overwrite) {
        return 0;
    }

    public int vkwordExport(String path) {
        return 0;
    }

    public int otherwordImport(String path, boolean overwrite) {
        return 0;
    }

    public int usrinfoImport(String path) {
        return 0;
    }

    public int usrinfoExport(String path) {
        return 0;
    }

    public int symImport(String path, boolean overwrite) {
        return 0;
    }

    public int symExport(String path) {
        return 0;
    }

    public int userSymImport(String[] symbols) {
        return 0;
    }

    public int oldCpExport(String inPath, String outPath) {
        return 0;
    }

    public int oldUeExport(String inPath, String outPath) {
        return 0;
    }

    public void createUswordManager(String path, int type) {
    }

    public void destroyUswordManager() {
    }

    public int uswordGetCount() {
        return 0;
    }

    public String uswordGetStr(int index) {
        return "";
    }

    public int uswordGetAction(int index) {
        return 0;
    }

    public void uswordDoAction(int action) {
    }

    public int uswordGetCnWordCount() {
        return 0;
    }

    // ---------------------------------------------------------------- versions and lookups

    public int getCangjieVersion() {
        return 0;
    }

    public int getHwVersion() {
        return 0;
    }

    public int getZhuyinHzVersion() {
        return 0;
    }

    public int getZhuyinCzVersion() {
        return 0;
    }

    public int getZhuyinCzInfo() {
        return 0;
    }

    /** No traditional-character table is held, so the text comes back as given. */
    public String getFtByUni(String text) {
        return text;
    }

    public int getSpMapYun(byte key, byte[] out) {
        return 0;
    }

    public int getSpMapSheng(byte key, byte[] out) {
        return 0;
    }

    /** Imports a phrase file: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int importPhrases(String path) {
        return 0;
    }

    /** Versions of the dictionaries in the folder (format, zi count, system, category, grammar): the stand-in holds no dictionary, so it answers as an empty engine. */
    public int[] getDictVersions(String dir) {
        return new int[5];
    }

    /** Count of the words the core has cached from input: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int getCachedCount() {
        return 0;
    }

    /** Imports a word list file: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int importWordList(String path) {
        return 0;
    }

    /** Count of the user English words loaded from text files. */
    public int getEnglishWordCount() {
        return userEnglishWords.size();
    }

    /** Count of the blacklisted words: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int getBlacklistCount() {
        return 0;
    }

    /** Exports the emoticons to a file: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int exportEmoticons(String path) {
        return 0;
    }

    /** Count of the rare words: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int getRareWordCount() {
        return 0;
    }

    /** Count of the user words loaded from text files. */
    public int getUserWordCount() {
        return userWords.size();
    }

    /** Clears the dictionary of a type: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int clearDict(int type) {
        return 0;
    }

    /** Imports a symbol file: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int importSymbols(String path) {
        return 0;
    }

    /** Moves a shortcut phrase: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int setShortcutPosition(String code, int position) {
        return 0;
    }

    /** Count of the words kept from cloud input: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int getCloudWordCount() {
        return 0;
    }

    /** Exports the phrases of a group to a file: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int exportPhrases(String path, String group) {
        return 0;
    }

    /** Count of the user symbols: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int getSymbolCount() {
        return 0;
    }

    /** Deletes a shortcut phrase: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int deleteShortcut(int index) {
        return 0;
    }

    /** Imports an emoticon file: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int importEmoticons(String path) {
        return 0;
    }

    /** Count of the words of a dictionary type: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int getWordCountByType(int type) {
        return 0;
    }

    /** Imports a rare word file: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int importRareWords(String path, boolean overwrite) {
        return 0;
    }

    /** Adds a shortcut phrase: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int setShortcut(String code, String text) {
        return 0;
    }

    /** Count of the shortcut phrases: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int getShortcutCount() {
        return 0;
    }

    /** Count of the emoticons: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int getEmoticonCount() {
        return 0;
    }

    /** Sets the location type and install time of a cell, by server id: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int setCellLocation(int serverId, int locType, int installTime) {
        return 0;
    }

    /** Imports a user word file: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int importUserWords(String path, boolean overwrite) {
        return 0;
    }

    /** Starts a contact import: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int beginContactImport(String name) {
        return 0;
    }

    /** Removes all contacts: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int clearContacts() {
        return 0;
    }

    /** Turns contact words on or off: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int setContactsEnabled(boolean enabled) {
        return 0;
    }

    /** Removes one contact: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int deleteContact(String name) {
        return 0;
    }

    /** Saves the shortcut phrases: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int saveShortcuts() {
        return 0;
    }

    /** The text of a shortcut phrase, or null: the stand-in holds no dictionary, so it answers as an empty engine. */
    public String getShortcut(int index) {
        return null;
    }

    /** Restores a deleted shortcut phrase: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int restoreShortcut(int index) {
        return 0;
    }

    /** Imports a cell (keyword dictionary) file: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int importCellFile(String path, boolean overwrite) {
        return 0;
    }

    /** Merges an old cell file into a cell file: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int mergeCells(String target, String source) {
        return 0;
    }

    /** The user cancelled the download that a suggestion ad offered: the stand-in keeps no ad statistics. */
    public void coreSugAdDownloadCancel() {
    }

    /** A suggestion card was shown at the index: the stand-in keeps no card statistics. */
    public void coreSugCardShow(int index) {
    }

    /**
     * The number of input units in the first {@code length} characters of {@code input}: the
     * stand-in has no segmentation, so each character (code point) counts as one.
     */
    public int countInput(char[] input, int length) {
        if (input == null || length <= 0) {
            return 0;
        }
        return Character.codePointCount(input, 0, Math.min(length, input.length));
    }

    /** The frequency of a word: the stand-in holds no dictionary, so it answers as an empty engine. */
    public int lookupWordFreq(String word) {
        return 0;
    }

    // ---------------------------------------------------------------- handwriting

    /** The strokes of the word being written: each the x, y pairs of its points. */
    private final java.util.List<short[]> hwStrokes = new java.util.ArrayList<>();
    /** The points of the stroke being written (x, y pairs), and how many shorts of it are used. */
    private short[] hwStroke = new short[64];
    private int hwStrokeLength = -1;

    /**
     * A pen goes down: a stroke starts at (x, y). A stroke that was still open (its pen went up
     * over a key) is dropped.
     */
    public synchronized int actTrackStartXY(short x, short y, boolean isExternal, IptCoreDutyInfo dutyInfo, long time) {
        hwStrokeLength = 0;
        addHwPoint(x, y);
        fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, 0, null);
        return 0;
    }

    /** The pen moves on: the stroke gets the point. */
    public synchronized int actTrackMoveXY(short x, short y, IptCoreDutyInfo dutyInfo, long time) {
        if (hwStrokeLength >= 0) {
            addHwPoint(x, y);
        }
        fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, 0, null);
        return 0;
    }

    /**
     * The pen goes up: the stroke ends at (x, y) and joins the word's strokes. This engine holds
     * no recognition data, so no candidate comes of them.
     */
    public synchronized int actTrackEnd(short x, short y, IptCoreDutyInfo dutyInfo, long time, boolean isExternal) {
        if (hwStrokeLength >= 0) {
            addHwPoint(x, y);
            hwStrokes.add(Arrays.copyOf(hwStroke, hwStrokeLength));
            hwStrokeLength = -1;
        }
        fill(dutyInfo, IptCoreDutyInfo.ACTTYPE_NONE, 0, null);
        return 0;
    }

    private void addHwPoint(short x, short y) {
        if (hwStrokeLength + 2 > hwStroke.length) {
            hwStroke = Arrays.copyOf(hwStroke, hwStroke.length * 2);
        }
        hwStroke[hwStrokeLength++] = x;
        hwStroke[hwStrokeLength++] = y;
    }

    /**
     * The points of the word's strokes, encoded as the platform sends them with its handwriting
     * statistics: 16-bit big-endian x, y pairs, each stroke ended by (-1, 0) and the word by
     * (-1, -1). A negative {@code id} gives every stroke of the word, another the stroke of that
     * index (none when there is no such stroke).
     */
    public synchronized byte[] hwEncodePoint(int id) {
        java.util.List<short[]> strokes = id < 0 ? hwStrokes
                : id < hwStrokes.size() ? java.util.Collections.singletonList(hwStrokes.get(id))
                : java.util.Collections.<short[]>emptyList();
        if (strokes.isEmpty()) {
            return new byte[0];
        }
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        java.io.DataOutputStream out = new java.io.DataOutputStream(bytes);
        try {
            for (short[] stroke : strokes) {
                for (short value : stroke) {
                    out.writeShort(value);
                }
                out.writeShort(-1);
                out.writeShort(0);
            }
            out.writeShort(-1);
            out.writeShort(-1);
        } catch (java.io.IOException e) {
            // a byte array takes every write
        }
        return bytes.toByteArray();
    }
}
