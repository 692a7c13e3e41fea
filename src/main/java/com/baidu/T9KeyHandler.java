/*
 * Implements multi-tap letter entry on digit keys 1-9 for an input core. getDutyInfo maps a key
 * code to a digit: repeated presses of the same digit step through that key's characters, and a
 * different digit starts a new character. A 1500 ms timer, restarted on every press, ends the open
 * cycle through handleMessage and reports it to the listener. inputMode has three states and is
 * shared with the core config under T9_INPUT_MODE; modes 1 and 2 upper-case letters, and mode 1
 * returns to 0 after one character. Key handling and tip updates do nothing until deleteDuty(4)
 * sets active.
 */
package com.baidu;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.info.IptCoreDutyInfo;

public class T9KeyHandler implements Handler.Callback, IptDutyManager {
    /**
     * Position in the current key's character array; reset to 0 whenever a new key starts.
     */
    public int cycleIndex;
    /**
     * The digit being cycled, or 0 when no cycle is open; keyMap has no key 0, so 0 never matches
     * a real press.
     */
    public int currentKey;
    public Handler handler;
    public SparseArray<String[]> keyMap;
    public int inputMode;
    public DutyInfoListener listener;
    public boolean active;
    /**
     * Set at the first new character in mode 1; the next new character then switches the mode back
     * to 0.
     */
    public boolean awaitingRepeat;

    public T9KeyHandler() {
        AppMethodBeat.i(30046);
        this.keyMap = new SparseArray<>();
        this.inputMode = 0;
        initKeyMap();
        AppMethodBeat.o(30046);
    }

    public final void initKeyMap() {
        AppMethodBeat.i(30091);
        // Each key's last entry is the digit itself, so cycling past the letters types the digit
        // before wrapping around.
        this.keyMap.put(1, new String[]{"@", "...", "/", "1"});
        this.keyMap.put(2, new String[]{"a", "b", "c", "2"});
        this.keyMap.put(3, new String[]{"d", "e", "f", "3"});
        this.keyMap.put(4, new String[]{"g", "h", "i", "4"});
        this.keyMap.put(5, new String[]{"j", "k", "l", "5"});
        this.keyMap.put(6, new String[]{"m", "n", "o", "6"});
        this.keyMap.put(7, new String[]{"p", "q", "r", "s", "7"});
        this.keyMap.put(8, new String[]{"t", "u", "v", "8"});
        this.keyMap.put(9, new String[]{"w", "x", "y", "z", "9"});
        AppMethodBeat.o(30091);
    }

    /**
     * Example: key 7 pressed six times within the timeout gives p, q, r, s, 7, then p again, since
     * (4 + 1) % 5 = 0. A new key yields action type 29 and a repeat yields 26; null means the
     * digit has no characters.
     */
    public final IptCoreDutyInfo handleDigit(int digit) {
        AppMethodBeat.i(30160);
        String ch;
        IptCoreDutyInfo info;
        if (digit != this.currentKey) {
            String[] chars = getKeyChars(digit);
            if (chars != null && chars.length > 0) {
                this.currentKey = digit;
                this.cycleIndex = 0;
                // The mode switch is checked before getChar, so a return to mode 0 already makes
                // this character lower-case.
                boolean switchedMode = trySwitchMode(true);
                ch = getChar(chars, this.cycleIndex);
                if (!TextUtils.isEmpty(ch)) {
                    scheduleTimeout();
                    info = buildDutyInfo(29, ch, switchedMode);
                    AppMethodBeat.o(30160);
                    return info;
                }
            }
        } else {
            String[] chars = getKeyChars(digit);
            if (chars != null && chars.length > 0) {
                this.cycleIndex = (this.cycleIndex + 1) % chars.length;
                boolean switchedMode = trySwitchMode(false);
                ch = getChar(chars, this.cycleIndex);
                if (!TextUtils.isEmpty(ch)) {
                    scheduleTimeout();
                    info = buildDutyInfo(26, ch, switchedMode);
                    AppMethodBeat.o(30160);
                    return info;
                }
            }
        }
        AppMethodBeat.o(30160);
        return null;
    }

    /**
     * Acts only in mode 1 at the start of a new character. The first such call arms
     * awaitingRepeat; the second writes mode 0 to the core config and returns true, so the caller
     * flags the change.
     */
    public final boolean trySwitchMode(boolean firstPress) {
        AppMethodBeat.i(30169);
        boolean switched = false;
        if (this.inputMode == 1 && firstPress) {
            if (this.awaitingRepeat) {
                this.inputMode = 0;
                IptCoreManager.getCoreConfig().setInt(CoreConfigKeys.T9_INPUT_MODE, this.inputMode);
                switched = true;
            } else {
                this.awaitingRepeat = true;
            }
        }
        AppMethodBeat.o(30169);
        return switched;
    }

    public final String[] getKeyChars(int digit) {
        AppMethodBeat.i(30197);
        String[] chars = this.keyMap.get(digit);
        AppMethodBeat.o(30197);
        return chars;
    }

    @Override
    public void clearDuty(int dutyType) {
        AppMethodBeat.i(30094);
        if (this.active) {
            this.active = false;
            resetState();
            cancelTimeout();
        }
        AppMethodBeat.o(30094);
    }

    /**
     * Steps the mode 0 → 1 → 2 → 0, saves it in the core config and returns an info with no text,
     * whose tip state shows the new mode. Entering mode 1 clears awaitingRepeat so the mode covers
     * a fresh character.
     */
    public final IptCoreDutyInfo cycleMode() {
        AppMethodBeat.i(30142);
        if (this.inputMode == 1) {
            this.inputMode = 2;
        } else if (this.inputMode == 0) {
            this.inputMode = 1;
            this.awaitingRepeat = false;
        } else {
            this.inputMode = 0;
        }
        IptCoreManager.getCoreConfig().setInt(CoreConfigKeys.T9_INPUT_MODE, this.inputMode);
        IptCoreDutyInfo buildDutyInfo = buildDutyInfo(0, null, true);
        AppMethodBeat.o(30142);
        return buildDutyInfo;
    }

    public final void resetState() {
        this.currentKey = 0;
        this.cycleIndex = 0;
    }

    /**
     * In modes 1 and 2, upper-cases a single letter a-z by subtracting 32; for example, 'q' (113)
     * becomes 'Q' (81). Multi-character entries such as "..." and non-letters pass through
     * unchanged.
     */
    public final String getChar(String[] chars, int index) {
        AppMethodBeat.i(30180);
        String ch = chars[index];
        if (ch.length() != 1 || this.inputMode == 0) {
            AppMethodBeat.o(30180);
            return ch;
        }
        char c = ch.charAt(0);
        if (c >= 'a' && c <= 'z') {
            c = (char) (c - 32);
        }
        ch = String.valueOf(c);
        AppMethodBeat.o(30180);
        return ch;
    }

    /**
     * The flash flag and tip state are set only when showFlash is true; callers pass true when the
     * mode has just changed.
     */
    public final IptCoreDutyInfo buildDutyInfo(int actionType, String insert, boolean showFlash) {
        AppMethodBeat.i(30184);
        IptCoreDutyInfo info = new IptCoreDutyInfo();
        info.setActionType(actionType);
        info.setInsertText(insert);
        if (showFlash) {
            info.setFlashFlag(1536L);
            applyTipState(info, IptCoreManager.getPlatformEnv().getTips());
        }
        AppMethodBeat.o(30184);
        return info;
    }

    public final void applyTipState(IptCoreDutyInfo info, int baseTips) {
        AppMethodBeat.i(30189);
        // Clears bits 0 and 1 of the base tips, then sets bit 0 for mode 1 or bit 1 for mode 2.
        // Example: base 7 in mode 2 gives (7 & ~3) | 2 = 6.
        int tips = (((baseTips & -2) & -3) | (this.inputMode == 1 ? 1 : 0)) | (this.inputMode == 2 ? 2 : 0);
        info.setTipState(tips);
        AppMethodBeat.o(30189);
    }

    public final void scheduleTimeout() {
        AppMethodBeat.i(30192);
        ensureHandler();
        // Only one timeout is ever pending: each press drops the previous one, so the 1500 ms
        // count starts again.
        this.handler.removeMessages(0);
        Message msg = Message.obtain();
        msg.what = 0;
        this.handler.sendMessageDelayed(msg, 1500L);
        AppMethodBeat.o(30192);
    }

    public void cancelTimeout() {
        AppMethodBeat.i(30212);
        if (this.handler != null) {
            this.handler.removeMessages(0);
        }
        AppMethodBeat.o(30212);
    }

    public final void ensureHandler() {
        AppMethodBeat.i(30202);
        if (this.handler == null) {
            // Created on first use and bound to the looper of the thread that first schedules a
            // timeout; handleMessage then runs on that thread.
            this.handler = new Handler(this);
        }
        AppMethodBeat.o(30202);
    }

    @Override
    public boolean handleMessage(Message msg) {
        AppMethodBeat.i(30208);
        // On timeout, closes the open cycle so the next press of the same digit starts a new
        // character. Action 27 is pushed to the listener because no key call is waiting to return
        // it, and trySwitchMode(true) lets mode 1 end after its character.
        if (msg.what == 0) {
            resetState();
            IptCoreDutyInfo info = buildDutyInfo(27, null, trySwitchMode(true));
            if (this.listener != null) {
                this.listener.onDutyInfo(info);
            }
        }
        AppMethodBeat.o(30208);
        return true;
    }

    @Override
    public IptCoreDutyInfo getDutyInfo(int keyCode, int metaState) {
        AppMethodBeat.i(30114);
        // Returns null when the handler is inactive, the config is disabled, platform flag 4 is
        // set or any meta state is present.
        if (!this.active || !IptCoreManager.getCoreConfig().isEnabled() || IptCoreManager.getPlatformEnv().isFlagSet(4) || metaState != 0) {
            AppMethodBeat.o(30114);
            return null;
        }
        int digit = keyToDigit(keyCode);
        if (digit >= 1 && digit <= 9) {
            IptCoreDutyInfo handleDigit = handleDigit(digit);
            AppMethodBeat.o(30114);
            return handleDigit;
        } else if (keyCode == 57349 || keyCode == 57350) {
            IptCoreDutyInfo handleDigit = cycleMode();
            AppMethodBeat.o(30114);
            return handleDigit;
        } else if (keyCode != 57346 || this.currentKey <= 0) {
            AppMethodBeat.o(30114);
            return null;
        } else {
            resetState();
            cancelTimeout();
            IptCoreDutyInfo handleDigit = buildDutyInfo(27, null, false);
            AppMethodBeat.o(30114);
            return handleDigit;
        }
    }

    @Override
    public void setDutyInfo(int keyCode, int metaState, IptCoreDutyInfo info) {
        AppMethodBeat.i(30127);
        // After key code 57416, a set bit 0 in the info's tips clears awaitingRepeat, and the mode
        // is reloaded from the core config.
        if (this.active && IptCoreManager.getCoreConfig().isEnabled() && keyCode == 57416) {
            if ((info.tips() & 1) != 0) {
                this.awaitingRepeat = false;
            }
            this.inputMode = IptCoreManager.getCoreConfig().getInt(CoreConfigKeys.T9_INPUT_MODE);
        }
        AppMethodBeat.o(30127);
    }

    @Override
    public void addDutyInfo(IptCoreDutyInfo info) {
        AppMethodBeat.i(30135);
        if (info == null) {
            AppMethodBeat.o(30135);
        } else if (this.active && IptCoreManager.getCoreConfig().isEnabled() && !IptCoreManager.getPlatformEnv().isFlagSet(4)) {
            // Rewrites bits 0 and 1 of the info's own tips to match inputMode.
            applyTipState(info, info.tips());
            AppMethodBeat.o(30135);
        } else {
            AppMethodBeat.o(30135);
        }
    }

    @Override
    public void deleteDuty(int type) {
        AppMethodBeat.i(30103);
        // Type 4 turns handling on and loads the saved mode. Any other type turns it off without
        // resetting the cycle or the timer, unlike clearDuty.
        if (type == 4) {
            this.active = true;
            this.inputMode = IptCoreManager.getCoreConfig().getInt(CoreConfigKeys.T9_INPUT_MODE);
        } else {
            this.active = false;
        }
        AppMethodBeat.o(30103);
    }

    public void setListener(DutyInfoListener listener) {
        this.listener = listener;
    }

    // Maps the core's key codes to the T9 digit keys 1-9; 0 for any other key.
    public final int keyToDigit(int keyCode) {
        switch (keyCode) {
            case 39:
                return 1;
            case 66:
                return 2;
            case 69:
                return 3;
            case 72:
                return 4;
            case 75:
                return 5;
            case 78:
                return 6;
            case 81:
                return 7;
            case 85:
                return 8;
            case 88:
                return 9;
            default:
                return 0;
        }
    }
}
