package com.baidu;

import android.content.Context;
import android.view.inputmethod.InputConnection;

import com.baidu.input.ImeService;
import com.baidu.input.pub.CoreString;

import java.util.HashSet;
import java.util.Set;

/**
 * What the candidate panel asks of the input method: commit text to the editor, run keyboard
 * actions (by their action code), play key feedback and reach the editor state, the word converter,
 * the logo menu handler, the cursor controller and the candidate popup. The static part gives the
 * other modules the running service, its context and the preferences.
 */
public class ImeController {

    /** Runs a keyboard action by its code (the low 16 bits of an action key's code). */
    public interface ActionHandler {
        void perform(int action);
    }

    /** Turns a candidate into the text to commit (for instance traditional characters); null keeps it. */
    public interface WordConverter {
        String convert(CoreString word);
    }

    /** The logo menu's selection. */
    public interface MenuHandler {
        void select(int index);
    }

    /** Switches the cursor-move mode of the keyboard. */
    public interface CursorController {
        void setCursorMoveMode(boolean on);
    }

    /** The editor's composing state, as saved before a commit and applied after it. */
    public static class Editor {
        public Object composingState;

        public Object getComposingState() {
            return composingState;
        }
    }

    private static ImeController instance;

    public final ImeService service;
    public FloatCandidateWindow floatCandWindow;
    public ActionHandler actionHandler;
    public WordConverter wordConverter = word -> null;
    public MenuHandler menuHandler = index -> { };
    public CursorController cursorController = on -> { };
    public final Editor editor = new Editor();
    public CandPopup candPopup;
    /**
     * The host of the key popups while one is attached (see {@link PopupHost2}): with it, the
     * input controller re-shows its current popup state through {@link #showDelayed}. Null while
     * none is attached; nothing attaches one.
     */
    public PopupHost2 popupHost;
    /** Actions that are on now (for instance an open menu); isActionActive reads them. */
    public final Set<Integer> activeActions = new HashSet<>();
    /** Set once feedback was played for the current key; cleared by the next commit. */
    public boolean feedbackDone;
    /** Runs when the panel asks for a redraw. */
    public Runnable refresher;

    public ImeController(ImeService service) {
        this.service = service;
        instance = this;
    }

    /** The controller of the running service; made on first use. */
    public static synchronized ImeController getInstance() {
        if (instance == null || instance.service != ImeGlobal.imeService) {
            instance = new ImeController(ImeGlobal.imeService);
        }
        return instance;
    }

    public static ImeService getImeService() {
        return ImeGlobal.imeService;
    }

    /** The application context of the running service. */
    public static Context getAppContext() {
        ImeService service = ImeGlobal.imeService;
        return service != null ? service.getApplicationContext() : AppContext.getContext();
    }

    public static Context getContext() {
        return getAppContext();
    }

    /** The app's default preference store. */
    public static PrefEditor getPreferences() {
        return AppPrefs.defaultLog;
    }

    public void setActionHandler(ActionHandler handler) {
        this.actionHandler = handler;
    }

    public void performAction(int action) {
        ActionHandler handler = actionHandler;
        if (handler != null) {
            handler.perform(action);
        }
    }

    public boolean isActionActive(int action) {
        return activeActions.contains(action);
    }

    public void setActionActive(int action, boolean active) {
        if (active) {
            activeActions.add(action);
        } else {
            activeActions.remove(action);
        }
    }

    /**
     * Commits text to the editor the keyboard writes to, in place of the text being composed: the
     * keyboard's input in progress ends with it.
     */
    public void commitText(String text) {
        if (text == null || service == null) {
            return;
        }
        if (service.inputController != null) {
            service.inputController.getComposer().setComposingText(null);
        }
        InputConnection connection = service.getCurrentInputConnection();
        if (connection != null) {
            connection.commitText(text, 1);
        }
    }

    /**
     * Commits a picked candidate: the input's trace handler hands the engine the click (the engine
     * sends the word to the editor and ends its input) and counts it.
     */
    public void commitCandidate(CoreString word) {
        if (word == null || service == null || service.inputController == null) {
            return;
        }
        service.inputController.traceHandler.onCommitCandidate(word);
        onCommitted();
    }

    /** After a commit: the next key plays its feedback again. */
    public void onCommitted() {
        feedbackDone = false;
    }

    /** Main-thread handler for {@link #showDelayed}. */
    public final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /**
     * Runs the popup state (an {@link ImeState} is a Runnable that toggles its hint) on the main
     * thread after the delay, replacing a pending run of the same state.
     */
    public void showDelayed(Runnable state, long delayMillis) {
        if (state == null) {
            return;
        }
        mainHandler.removeCallbacks(state);
        mainHandler.postDelayed(state, delayMillis);
    }

    /**
     * The candidate panel changed (a touch, a key): the panel runs what it has pending (a picked
     * candidate or icon) and redraws, or the refresher that was set in its place runs.
     */
    public void refresh() {
        Runnable r = refresher;
        if (r != null) {
            r.run();
        } else if (service != null && service.getCandViewWrapper() != null) {
            service.getCandViewWrapper().update();
        }
    }

    /** The AI illustration was turned on again from its guide: the candidate panel redraws. */
    public void onIllustrationReopened() {
        refresh();
    }

    public boolean isFeedbackDone() {
        return feedbackDone;
    }

    /** Plays the key sound (and vibration) once for the current key. */
    public void playFeedback() {
        if (service != null) {
            android.media.AudioManager audio = (android.media.AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
            if (audio != null) {
                audio.playSoundEffect(android.media.AudioManager.FX_KEY_CLICK);
            }
        }
        feedbackDone = true;
    }

    public WordConverter getWordConverter() {
        return wordConverter;
    }

    public MenuHandler getMenuHandler() {
        return menuHandler;
    }

    public Editor getEditor() {
        return editor;
    }

    public void applyEditorState(Object state) {
        editor.composingState = state;
    }

    public CursorController getCursorController() {
        return cursorController;
    }

    public CandPopup getCandPopup() {
        return candPopup;
    }

    /** Same as {@link #getPreferences()}. */
    public static PrefEditor prefs() {
        return getPreferences();
    }

    /** Hides what the controller shows over the keyboard: the floating candidate window and the candidate popup. */
    public void hide() {
        if (floatCandWindow != null) {
            floatCandWindow.dismiss();
        }
        if (candPopup != null) {
            candPopup.dismiss();
        }
    }

    /** The host's window manager: the candidate and soft windows and what they show. */
    public static LayoutSettings getViewManager() {
        return ModuleManager2.get(ImeHost.class).getLayoutSettings();
    }
}
