/*
 * Inserts a fixed text into the editor the input method is attached to, then either fires the
 * editor's action or moves the cursor to the end. isOpen drives the work. It replaces composing
 * text, then pastes either directly through the clipboard or, for listed packages, through a timed
 * select-all/cut/paste sequence, and later blanks the clipboard with a space. The static
 * join-point fields describe the setComposingText and setSelection calls. The *Advised helpers
 * route each call either to the connection itself or to a cached secondary wrapper, depending on
 * the input-connection aspect. State shared with other code is the service in ImeGlobal and the
 * clipboard monitor's last saved text.
 */
package com.baidu;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

import java.util.Arrays;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;

/**
 * Pastes text into the current editor.
 */
public class WordPaste implements Gate {
    /**
     * Text to paste; when null, isOpen does nothing but still returns true.
     */
    public final String text;
    public final boolean sendEnterAfter;
    /**
     * When the current app's package name is in this list, isOpen takes the cutAndPaste path
     * instead of a direct paste.
     */
    public final List<String> excludedPackages = Arrays.asList(
            "com.tencent.mm",
            "com.tencent.mtt",
            "sogou.mobile.explorer"
    );

    /**
     * Filled once by initJoinPoints from the static block, before any instance can build join
     * points from them.
     */
    public static JoinPoint.StaticPart setComposingCall = null;
    public static JoinPoint.StaticPart setSelectionCall = null;

    static {
        AppMethodBeat.i(142752);
        WordPaste.initJoinPoints();
        AppMethodBeat.o(142752);
    }

    /**
     * Instantiates a new word paste.
     *
     * @param text           text
     * @param wrapKey        wrap key
     * @param sendEnterAfter true to send the editor action after pasting
     */
    public WordPaste(String text, boolean wrapKey, boolean sendEnterAfter) {
        AppMethodBeat.i(142742);
        this.text = text;
        this.sendEnterAfter = sendEnterAfter;
        AppMethodBeat.o(142742);
    }

    /**
     * Each descriptor names the InputConnection method, its parameter types and its boolean
     * return, so the advised helpers receive a matching join point.
     */
    public static void initJoinPoints() {
        AppMethodBeat.i(142757);
        Factory joinPointFactory = new Factory("WordPaste.java", WordPaste.class);
        WordPaste.setComposingCall = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("401", "setComposingText", "android.view.inputmethod.InputConnection", "java.lang.CharSequence:int", "arg0:arg1", "", "boolean"), 63);
        WordPaste.setSelectionCall = joinPointFactory.makeSJP("method-call", joinPointFactory.makeMethodSig("401", "setSelection", "android.view.inputmethod.InputConnection", "int:int", "arg0:arg1", "", "boolean"), 105);
        AppMethodBeat.o(142757);
    }

    /**
     * Always returns true, whether or not anything was inserted; work happens only when the text,
     * the service and its input handler are all non-null.
     */
    @Override
    public boolean isOpen() {
        AppMethodBeat.i(142743);
        if (this.text != null) {
            ImeService service = ImeGlobal.imeService;
            if (service != null && service.inputHandler != null) {
                InputConnection connection = service.getCurrentInputConnection();
                if (connection != null) {
                    // Replaces any composing text with an empty string before pasting, going
                    // through the advised helper so the aspect decides which connection receives
                    // it.
                    JoinPoint joinPoint = Factory.makeJP(WordPaste.setComposingCall, this, connection, "", Conversions.intObject(0));
                    Conversions.booleanValue(WordPaste.setComposingTextAdvised(this, connection, "", 0, joinPoint,
                            InputConnectionAspect.aspectOf(), (ProceedingJoinPoint) joinPoint, connection, "", 0));
                    ImeGlobal.imeService.inputHandler.resetInput();
                    // True when the package reported by AppConfig3 is in the excluded list.
                    boolean isEditor = this.excludedPackages.contains(AppConfig3.getPackageName2());
                    if (!isEditor) {
                        // Direct path: puts the text on the clipboard and asks the editor to paste
                        // it; 100 ms later the clipboard is overwritten with a single space.
                        ClipboardUtils.copyText(ImeGlobal.imeService, "", this.text);
                        connection.performContextMenuAction(android.R.id.paste);
                        ThreadPool2.getHandler().postDelayed(() -> {
                            AppMethodBeat.i(142751);
                            ClipboardUtils.copyText(ImeGlobal.imeService, "", " ");
                            AppMethodBeat.o(142751);
                        }, 100);
                    } else {
                        cutAndPaste(connection);
                    }
                    // Recorded on both paths as soon as the paste is requested; on the cutAndPaste
                    // path the delayed paste step may later replace this with the field's whole
                    // content.
                    ClipboardMonitor.setLastSavedText(this.text);
                }

                // Reached even with a null connection; moveCursorToEnd returns early in that case.
                if (this.sendEnterAfter) {
                    this.sendEditorAction();
                    // The keyboard is hidden right away, while the action itself is delivered 300
                    // ms later by sendEditorAction.
                    ImeGlobal.imeService.hideSoft(true);
                } else {
                    ImeGlobal.imeService.inputHandler.resetInput();
                    ImeService imeService = ImeGlobal.imeService;
                    imeService.runnerState.needsRun = true;
                    imeService.startRunner(0);
                    moveCursorToEnd(connection);
                }
                AppMethodBeat.o(142743);
                return true;
            }
        }
        AppMethodBeat.o(142743);
        return true;
    }

    /**
     * Reads the whole field through getExtractedText and places a collapsed selection at its
     * length; for example, a field holding "hello" gets setSelection(5, 5). Does nothing for a
     * null connection, missing extracted text or an empty field.
     */
    public final void moveCursorToEnd(InputConnection connection) {
        AppMethodBeat.i(142744);
        if (connection == null) {
            AppMethodBeat.o(142744);
            return;
        }
        ExtractedText extractedText = connection.getExtractedText(new ExtractedTextRequest(), 0);
        if (extractedText == null) {
            AppMethodBeat.o(142744);
            return;
        }
        CharSequence t = extractedText.text;
        if (TextUtils.isEmpty(t)) {
            AppMethodBeat.o(142744);
            return;
        }
        int length = t.length();
        JoinPoint joinPoint = Factory.makeJP(WordPaste.setSelectionCall, this, connection, Conversions.intObject(length), Conversions.intObject(length));
        Conversions.booleanValue(WordPaste.setSelectionAdvised(this, connection, length, length, joinPoint,
                InputConnectionAspect.aspectOf(), (ProceedingJoinPoint) joinPoint, connection, length, length));
        AppMethodBeat.o(142744);
    }

    /**
     * Stores the text as pending on the input handler, then schedules four steps on ThreadPool2's
     * handler: select all at 100 ms, cut at 105, paste at 110 and a space on the clipboard at 150.
     * The rising delays are what keep the steps in this order.
     */
    public final void cutAndPaste(InputConnection connection) {
        AppMethodBeat.i(142745);
        ImeGlobal.imeService.inputHandler.setPendingText(this.text);
        ThreadPool2.getHandler().postDelayed(() -> {
            AppMethodBeat.i(142750);
            connection.performContextMenuAction(android.R.id.selectAll);
            AppMethodBeat.o(142750);
        }, 100L);
        ThreadPool2.getHandler().postDelayed(() -> {
            AppMethodBeat.i(142749);
            connection.performContextMenuAction(android.R.id.cut);
            AppMethodBeat.o(142749);
        }, 105);
        ThreadPool2.getHandler().postDelayed(() -> {
            AppMethodBeat.i(142748);
            connection.performContextMenuAction(android.R.id.paste);
            // Reads the field back after pasting; only if it now contains the text is the whole
            // field content saved as the monitor's last text.
            ExtractedText text = connection.getExtractedText(new ExtractedTextRequest(), 0);
            CharSequence charText = text == null ? null : text.text;
            if (charText != null && charText.toString().contains(this.text)) {
                ClipboardMonitor.setLastSavedText(charText.toString());
            }
            AppMethodBeat.o(142748);
        }, 110L);
        ThreadPool2.getHandler().postDelayed(() -> {
            AppMethodBeat.i(142747);
            ClipboardUtils.copyText(ImeGlobal.imeService, "", " ");
            AppMethodBeat.o(142747);
        }, 150L);
        AppMethodBeat.o(142745);
    }

    /**
     * Takes the service's action option; a negative option, or a high option above 255, becomes 0,
     * otherwise only the low 8 bits are kept (option 6 stays 6, -1 becomes 0). The value travels
     * in a message posted to a main-looper handler with a 300 ms delay.
     */
    public final void sendEditorAction() {
        int action;
        AppMethodBeat.i(142746);
        action = ImeGlobal.imeService.getActionOption();
        if (action < 0 || ImeGlobal.imeService.getHighOption(action) > 255) {
            action = 0;
        } else {
            action = action & 255;
        }
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                AppMethodBeat.i(131691);
                int action = msg.arg1;
                ImeService imeService = ImeGlobal.imeService;
                // The service can be destroyed or cleared during the 300 ms wait, so the message
                // is dropped then.
                if (imeService == null || imeService.isDestroyed()) {
                    AppMethodBeat.o(131691);
                    return;
                }
                // Values 0 and 1 fall back to an Enter key down/up pair (key code 66); any other
                // value runs as an editor action.
                if (action != 0 && action != 1) {
                    InputConnection connection = imeService.getCurrentInputConnection();
                    if (connection != null) {
                        connection.performEditorAction(action & 255);
                    }
                } else {
                    imeService.sendDownUpKeyEvents(66);
                }
                AppMethodBeat.o(131691);
            }
        };
        Message message = Message.obtain();
        message.arg1 = action;
        handler.sendMessageDelayed(message, 300L);
        AppMethodBeat.o(142746);
    }

    /**
     * Calls setComposingText on the given connection itself and returns its result.
     */
    public static final boolean setComposingTextInternal(final WordPaste wordPaste, final InputConnection inputConnection, final CharSequence cs, final int i, final JoinPoint joinPoint) {
        AppMethodBeat.i(142753);
        final boolean composingText = inputConnection.setComposingText(cs, i);
        AppMethodBeat.o(142753);
        return composingText;
    }

    /**
     * When the aspect reports the system connection inactive, calls the connection directly and
     * boxes the result; otherwise calls the secondary wrapper cached for the second connection
     * argument. isOpen passes the same connection in both connection arguments.
     */
    public static final Object setComposingTextAdvised(final WordPaste wordPaste, final InputConnection inputConnection, final CharSequence cs, final int i, final JoinPoint joinPoint, final InputConnectionAspect inputConnectionAspect, final ProceedingJoinPoint proceedingCall, final InputConnection inputConnection2, final CharSequence cs2, final int i2) {
        AppMethodBeat.i(142754);
        if (!InputConnectionAspect.isSystemConnectionActive(inputConnectionAspect)) {
            final Object boxBoolean = Conversions.booleanObject(WordPaste.setComposingTextInternal(wordPaste, inputConnection, cs, i, proceedingCall));
            AppMethodBeat.o(142754);
            return boxBoolean;
        }
        final Boolean setComposingText = ConnectionWrapperCache.getSecondaryWrapper(inputConnection2).setComposingText(cs2, i2);
        AppMethodBeat.o(142754);
        return setComposingText;
    }

    /**
     * Calls setSelection on the given connection itself and returns its result.
     */
    public static final boolean setSelectionInternal(final WordPaste wordPaste, final InputConnection inputConnection, final int i, final int i2, final JoinPoint joinPoint) {
        AppMethodBeat.i(142755);
        final boolean selection = inputConnection.setSelection(i, i2);
        AppMethodBeat.o(142755);
        return selection;
    }

    /**
     * Same routing as setComposingTextAdvised, applied to setSelection with its start and end.
     */
    public static final Object setSelectionAdvised(final WordPaste wordPaste, final InputConnection inputConnection, final int i, final int i2, final JoinPoint joinPoint, final InputConnectionAspect inputConnectionAspect, final ProceedingJoinPoint proceedingCall, final InputConnection inputConnection2, final int i3, final int i4) {
        AppMethodBeat.i(142756);
        if (!InputConnectionAspect.isSystemConnectionActive(inputConnectionAspect)) {
            final Object boxBoolean = Conversions.booleanObject(WordPaste.setSelectionInternal(wordPaste, inputConnection, i, i2, proceedingCall));
            AppMethodBeat.o(142756);
            return boxBoolean;
        }
        final Boolean selection = ConnectionWrapperCache.getSecondaryWrapper(inputConnection2).setSelection(i3, i4);
        AppMethodBeat.o(142756);
        return selection;
    }
}
