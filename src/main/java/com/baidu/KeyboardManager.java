package com.baidu;

import com.baidu.input.ImeService;

import java.util.HashSet;
import java.util.Set;

/**
 * The keyboard type in force (pinyin, strokes, handwriting, English, ... as the core's type
 * codes) and the type that is set to come next, with the views that go with the keyboard: the
 * keyboard panel, the handwriting view, the candidate being typed and the predictor. A type is
 * set with {@link #setType(byte, boolean)} and comes into force with {@link #applyChanges()}.
 * The service holds one ({@code ImeService.keyboardManager}).
 */
public class KeyboardManager {
    private final ImeService service;

    /** The keyboard type in force. */
    public byte currentType;

    /** The type under an extension type (the one to go back to when the extension closes). */
    public byte baseType;

    /** How the keyboard was entered: 0 by the user, 1 by the core, 2 by a panel's request. */
    public int entryMode;

    /** The suggestion mode: 0 none shown, 1 shown, 3 shown and held. */
    public int sugMode;

    /** The keyboard panel in force, null before the first keyboard loads. */
    public KeyboardPanel currentKeyboard;

    /** The candidate being typed, null while none. */
    public Candidate2 currentCandidate;

    /** The predictor of the keyboard in force. */
    public Predictor predictor;

    /** The handwriting view while a handwriting keyboard is in force, else null. */
    public HandwritingView handwritingView;

    /** The type set to come next, -1 while none. */
    private int pendingType = -1;

    /** The extension type set to come next, -1 while none. */
    private int pendingExtType = -1;

    /** Types that the user turned off. */
    private final Set<Byte> disabledTypes = new HashSet<>();

    public KeyboardManager(ImeService service) {
        this.service = service;
    }

    /** Sets the type to come next and brings it into force. */
    public void setType(byte type) {
        setType(type, true);
    }

    /**
     * Sets the type to come next.
     *
     * @param apply bring it into force now; otherwise it waits for {@link #applyChanges()}
     */
    public void setType(byte type, boolean apply) {
        pendingType = type;
        pendingExtType = -1;
        if (apply) {
            applyChanges();
        }
    }

    /**
     * Sets an extension type (a keyboard opened over the type in force, such as symbols) to come
     * next; the type in force becomes its {@link #baseType}.
     */
    public void setExtType(byte type, boolean apply) {
        pendingExtType = type;
        if (apply) {
            applyChanges();
        }
    }

    /** Brings the type (or extension type) set to come next into force and reloads the keyboard. */
    public void applyChanges() {
        if (pendingExtType >= 0) {
            baseType = currentType;
            currentType = (byte) pendingExtType;
        } else if (pendingType >= 0) {
            baseType = (byte) pendingType;
            currentType = (byte) pendingType;
        }
        pendingType = -1;
        pendingExtType = -1;
        refreshKeyboard();
    }

    /** Puts the type {@code type} in force at once and reloads the keyboard. */
    public void applyType(int type) {
        pendingType = -1;
        pendingExtType = -1;
        currentType = (byte) type;
        refreshKeyboard();
    }

    /** Puts the input type {@code type} in force (as {@link #applyType(int)}). */
    public void setInputType(byte type) {
        applyType(type);
    }

    /** Whether the user has the type {@code type} on. */
    public boolean isTypeEnabled(byte type) {
        return !disabledTypes.contains(type);
    }

    /** Turns the type {@code type} on or off. */
    public void setTypeEnabled(byte type, boolean enabled) {
        if (enabled) {
            disabledTypes.remove(type);
        } else {
            disabledTypes.add(type);
        }
    }

    /** Whether suggestions are shown. */
    public boolean isSugShowing() {
        return sugMode != 0;
    }

    /** Reloads the keyboard's keymaps for the type in force. */
    public void refreshKeyboard() {
        service.cleanKeyMaps(false);
    }

    /** Marks the keyboard's views to be refreshed when they are shown next. */
    public void refreshViews() {
        service.needRefreshEvent = true;
    }
}
