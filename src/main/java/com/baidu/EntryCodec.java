package com.baidu;

import com.baidu.input.ImeService;

/**
 * The hard-key adapter that a KeyEventHandler feeds with the key events of a hardware keyboard
 * (FullHardkeyAdapter is one): it turns them into the keyboard's key codes. Set through
 * KeyEventHandler.setEntryCodec.
 *
 * A key that the adapter takes is written into {@link #keyOutput}, the stroke that the input
 * service processes as it does a touched key (its code, base code, case and candidate index), and
 * handed to {@link #keyListener}. Shift is tracked between keys: it is active while it is down and
 * for the key that follows a lone tap.
 */
public abstract class EntryCodec {

    /** The hard keyboard's input states, held while the service is not ready. */
    protected final ImeModeController modeController;

    /** The stroke the adapter fills for a key; keyListener hands it to the input service. */
    public final Candidate2 keyOutput = new Candidate2();

    /** The hardware keyboard's own key map (a map file's entries); empty until one is loaded. */
    public final EntryParser keyMapper = new EntryParser();

    /** The input state the adapter reads: the active type, its language group and the case flag. */
    public final CodecState imeState = new CodecState();

    /** Drops the engine's input when the editor's composing text is finished without it. */
    public final ComposingHandler composingHandler = new ComposingHandler();

    /** Turns a key code into the press flag of the core's touch-info click (pinyin layout 33). */
    public final CodeConverter codeConverter = new CodeConverter();

    /** Takes the stroke of a key that the adapter committed. */
    public KeyListener keyListener = new ServiceKeyListener();

    /** A lone Shift tap sends the table's switch code (Chinese/English) in the Chinese group. */
    public boolean shiftSwitchEnabled = true;

    /** A Shift chord that gives a character is left to the editor. */
    public boolean rawCharOnShift = false;

    /** Shift was pressed together with another key since it went down. */
    public boolean shiftUsed;

    /** Shift is down (reported on each key pressed while it is), and the press not yet taken. */
    protected boolean shiftDown;
    protected boolean shiftPressPending;
    /** A lone Shift tap applies Shift to the next key. */
    protected boolean shiftLatched;
    protected boolean altDown;
    protected boolean altLatched;

    public EntryCodec() {
        this(null);
    }

    public EntryCodec(ImeModeController modeController) {
        this.modeController = modeController;
    }

    /** A new input started; drops what was pending from the last one. */
    public void onInputStarted() {
        keyOutput.reset();
        shiftDown = false;
        shiftPressPending = false;
        shiftLatched = false;
        shiftUsed = false;
        altDown = false;
        altLatched = false;
    }

    /** Takes a key press; true when the adapter used it. */
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        return false;
    }

    /** Takes a key release; true when the adapter used it. */
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        return false;
    }

    /**
     * A key went down while Shift is pressed: Shift itself (its press commits nothing) or a key
     * that Shift is used with.
     */
    public void onShiftKeyDown(int keyCode) {
        shiftDown = true;
        if (isShiftKey(keyCode)) {
            shiftPressPending = true;
            shiftUsed = false;
        } else {
            shiftPressPending = false;
            shiftUsed = true;
        }
    }

    /** Whether the hardware keyboard is the active input (hard key state 1), as last reported. */
    protected boolean hardKeyActive;

    /** The KeyEventHandler reports whether the hardware keyboard is the active input. */
    public void setHardKeyActive(boolean active) {
        this.hardKeyActive = active;
    }

    public boolean isShiftKey(int keyCode) {
        return keyCode == 59 || keyCode == 60;
    }

    public boolean isAltKey(int keyCode) {
        return keyCode == 57 || keyCode == 58;
    }

    public boolean isShiftActive() {
        return shiftDown || shiftLatched;
    }

    public boolean isAltActive() {
        return altDown || altLatched;
    }

    /** The Shift press itself is being handled: it commits nothing (asked once per press). */
    public boolean isShiftHeld() {
        boolean held = shiftPressPending;
        shiftPressPending = false;
        return held;
    }

    public boolean isAltHeld() {
        return false;
    }

    public void clearShift() {
        shiftDown = false;
        shiftLatched = false;
    }

    public void clearAlt() {
        altDown = false;
        altLatched = false;
    }

    /**
     * A key is committed: a lone Shift release latches Shift for the next key when the switch is
     * off (with the switch on it switched the language); any other key uses the latch up. Shift
     * counts as down again only when the next key reports it.
     */
    public void updateMetaState(int keyCode) {
        if (isShiftKey(keyCode)) {
            shiftDown = false;
            shiftLatched = !shiftSwitchEnabled && !shiftLatched;
        } else if (!isAltKey(keyCode)) {
            shiftDown = false;
            shiftLatched = false;
            altLatched = false;
        }
    }

    /** The input state that the adapter reads and marks. */
    public class CodecState {
        /** The hardware keyboard is the active input: reported so, or the host has it in use (2). */
        public boolean isActive() {
            return hardKeyActive || KeyboardContext.getDependency().getHardKeyState().getState() == 2;
        }

        /** The service's input type (33 pinyin, 34 strokes, 35 wubi, 17 English); 0 before it runs. */
        public byte getLayout() {
            ImeService service = ImeGlobal.imeService;
            return service == null || service.inputModeController == null ? 0 : service.inputModeController.currentType;
        }

        /** The type's language group: 16 English, 32 Chinese. */
        public int getInputMode() {
            return getLayout() & 0xF0;
        }

        /** 1 while digits type themselves (no candidate to pick), 0 while they pick candidates. */
        public int getDigitMode() {
            return KeyboardContext.getDependency().hasCandidates() ? 0 : 1;
        }

        /** Sets a flag of the keyboard's shared key state (14: the letter was typed upper case). */
        public void setFlag(byte id, boolean on) {
            ImeSettings.getInstance().setFlag(id, on);
        }

        /** The language switch was sent: the next key starts unshifted. */
        public void onShiftSwitch() {
            shiftLatched = false;
            shiftUsed = false;
        }

        /** A key is handed to the service: the hard keyboard is in use. */
        public void onKeyCommitted() {
            KeyboardContext.getDependency().getKeyController().onHardKeyEvent();
        }
    }

    /** Drops the engine's input (the editor keeps the text it finished). */
    public static class ComposingHandler {
        public void reset() {
            ImeService service = ImeGlobal.imeService;
            if (service != null && service.inputController != null) {
                service.inputController.closeInput(false);
            }
        }
    }

    /** The press flag the core's touch-info click takes for a hard key: a plain press. */
    public static class CodeConverter {
        public int convert(int code) {
            return code == 0 ? 0 : 1;
        }
    }

    /** Takes a committed stroke. */
    public interface KeyListener {
        void onKey(Candidate2 stroke);
    }

    /**
     * Hands a stroke to the input service as a key of the hardware keyboard (source 2): it becomes
     * the input controller's key and is processed as a touched key is.
     */
    public static class ServiceKeyListener implements KeyListener {
        @Override
        public void onKey(Candidate2 stroke) {
            ImeService service = ImeGlobal.imeService;
            if (service == null || service.inputController == null || service.inputController.keyEventB == null) {
                return;
            }
            Candidate2 key = service.inputController.keyEventB;
            key.clear();
            key.copyFrom(stroke);
            key.source = 2;
            service.inputController.processInputKey(null);
        }
    }
}
