/*
 * Shows the game corpus editing layout in a floating popup over the keyboard and registers itself
 * with CorpusEditorState while open. Construction builds the GameCorpusLayout, listens for its
 * completion, then creates and immediately shows the popup. Completion or dismissPopup closes it,
 * clears the CorpusEditorState entry and re-enables floating on KeyboardContainer. Showing places
 * the popup relative to the candidate location: it uses the input view in normal mode, or the
 * overlay view with a gravity in skin mode. Each showAtLocation call is reported to TraceManager2
 * as an AspectJ join point built from static parts set up at class load.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import android.content.Context;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.gamekeyboard.beans.GameCorpusBean;
import com.baidu.input.gamekeyboard.corpus.GameCorpusLayout;

public class EditGameCorpusWindow implements GameCorpusLayout.OnCompleteListener {
    /**
     * Static join-point descriptors for the two showAtLocation calls in showPopup, one per branch;
     * the static initialiser fills them before any instance exists.
     */
    public static JoinPoint.StaticPart defaultShowPart = null;
    public static JoinPoint.StaticPart skinShowPart = null;
    public Context context;
    public final GameCorpusLayout corpusLayout;
    public FloatPopupWindow popupWindow;

    static {
        AppMethodBeat.i(95427);
        initPointcuts();
        AppMethodBeat.o(95427);
    }

    public EditGameCorpusWindow(Context context) {
        AppMethodBeat.i(95309);
        this.context = context;
        this.corpusLayout = new GameCorpusLayout(this.context);
        this.corpusLayout.setListener(this);
        createPopup();
        CorpusEditorState.setCorpusConfig(this);
        AppMethodBeat.o(95309);
    }

    /**
     * Both parts describe the same FloatPopupWindow.showAtLocation(View, int, int, int) signature
     * and differ only in their final argument.
     */
    public static void initPointcuts() {
        AppMethodBeat.i(95439);
        Factory factory = new Factory("EditGameCorpusWindow.java", EditGameCorpusWindow.class);
        defaultShowPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "showAtLocation", "com.baidu.input.ime.floatmode.FloatPopupWindow",
                "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 68);
        skinShowPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "showAtLocation", "com.baidu.input.ime.floatmode.FloatPopupWindow",
                "android.view.View:int:int:int", "parent:gravity:x:y", "", "void"), 76);
        AppMethodBeat.o(95439);
    }

    public void setEditData(GameCorpusBean gameCorpusBean, String str) {
        AppMethodBeat.i(95394);
        GameCorpusLayout gameCorpusLayout = this.corpusLayout;
        if (gameCorpusLayout != null) {
            gameCorpusLayout.setEditData(gameCorpusBean, str);
        }
        AppMethodBeat.o(95394);
    }

    /**
     * Fixed offsets of 5 dp down and 62 dp across, converted by AppConfig3.dpToPx; showPopup
     * subtracts the candidate location from them.
     */
    public final int getOffsetY() {
        AppMethodBeat.i(95385);
        int offset = AppConfig3.dpToPx(5.0f);
        AppMethodBeat.o(95385);
        return offset;
    }

    public final int getOffsetX() {
        AppMethodBeat.i(95381);
        int offset = AppConfig3.dpToPx(62.0f);
        AppMethodBeat.o(95381);
        return offset;
    }

    public void hideCursor() {
        AppMethodBeat.i(95425);
        GameCorpusLayout gameCorpusLayout = this.corpusLayout;
        if (gameCorpusLayout != null) {
            gameCorpusLayout.hideCursor();
        }
        AppMethodBeat.o(95425);
    }

    /**
     * The content wraps its size (-2 is WRAP_CONTENT). The window is 210 wide and 140 or 100 high,
     * depending on the large-height setting, each converted by AppConfig3.dpToPx.
     */
    public final void createPopup() {
        AppMethodBeat.i(95326);
        corpusLayout.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
        int height = (PanelHeightHelper.isHigher() ? AppConfig3.dpToPx(140.0f) : AppConfig3.dpToPx(100.0f));
        corpusLayout.start(1);
        this.popupWindow = new FloatPopupWindow(corpusLayout, AppConfig3.dpToPx(210.0f), height);
        this.popupWindow.setAnimationStyle(0);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setBackgroundDrawable(null);
        this.popupWindow.setClippingEnabled(false);
        // The popup is shown as soon as it is built, so constructing this class opens the editor.
        showPopup();
        AppMethodBeat.o(95326);
    }

    /**
     * Returns true when SettingsManager2 is inactive, or when the start position lies in the left
     * half of the display. With displayWidth 1080, a start of 500 gives true (1000 < 1080) and 600
     * gives false.
     */
    public final boolean isLowScreenSpace() {
        AppMethodBeat.i(95376);
        int startPosition = ScreenCapability.getStartPosition();
        if (!SettingsManager2.getInstance().isActive()) {
            AppMethodBeat.o(95376);
            return true;
        } else if (startPosition * 2 < AppConfig3.displayWidth) {
            AppMethodBeat.o(95376);
            return true;
        } else {
            AppMethodBeat.o(95376);
            return false;
        }
    }

    public boolean isPopupShowing() {
        AppMethodBeat.i(95411);
        FloatPopupWindow floatPopupWindow = this.popupWindow;
        if (floatPopupWindow == null) {
            AppMethodBeat.o(95411);
            return false;
        }
        boolean isShowing = floatPopupWindow.isShowing();
        AppMethodBeat.o(95411);
        return isShowing;
    }

    public void showPopup() {
        AppMethodBeat.i(95367);
        // Registers this editor again on every call, even when the popup is already showing.
        CorpusEditorState.setCorpusConfig(this);
        FloatPopupWindow currentWindow = this.popupWindow;
        if (currentWindow != null && !currentWindow.isShowing()) {
            int[] iArr2 = new int[2];
            // Fills iArr2 with the candidate location, which is subtracted from the fixed offsets.
            // If getOffsetX() returns 186 and the candidate x is 40, x becomes 146.
            ImeGlobal.updateCandidateLocation(iArr2);
            if (!ImeGlobal.isInSkinMode()) {
                FloatPopupWindow floatPopupWindow = this.popupWindow;
                KeyboardContainerView inputView = ImeGlobal.imeService.viewManager.getInputView();
                int x = getOffsetX() - iArr2[0];
                int y = getOffsetY() - iArr2[1];
                // Report the call to the tracer before the window is shown
                JoinPoint point = Factory.makeJP(defaultShowPart, this, floatPopupWindow,
                        new Object[]{inputView, Conversions.intObject(0), Conversions.intObject(x), Conversions.intObject(y)});
                TraceManager2.getInstance().trace(point);
                floatPopupWindow.showAtLocation(inputView, 0, x, y);
            } else {
                int gravity;
                // In skin mode, low screen space anchors the popup with top-right gravity;
                // otherwise gravity 0 is passed, as in the normal branch.
                if (isLowScreenSpace()) {
                    // Gravity.TOP | Gravity.RIGHT
                    gravity = 53;
                } else {
                    gravity = 0;
                }
                FloatPopupWindow floatPopupWindow2 = this.popupWindow;
                ImeOverlayView imeOverlayView = ImeGlobal.imeService.overlayView;
                int x = getOffsetX() - iArr2[0];
                // The skin-mode y also adds ImeGlobal.candidateCount.
                int y = getOffsetY() - iArr2[1] + ImeGlobal.candidateCount;
                JoinPoint point = Factory.makeJP(skinShowPart, this, floatPopupWindow2,
                        new Object[]{imeOverlayView, Conversions.intObject(gravity), Conversions.intObject(x), Conversions.intObject(y)});
                TraceManager2.getInstance().trace(point);
                floatPopupWindow2.showAtLocation(imeOverlayView, gravity, x, y);
            }
        }
        AppMethodBeat.o(95367);
    }

    @Override // com.baidu.input.gamekeyboard.corpus.GameCorpusLayout.OnCompleteListener
    public void onComplete() {
        AppMethodBeat.i(95416);
        dismissPopup();
        AppMethodBeat.o(95416);
    }

    /**
     * Cleanup runs even if the popup was already hidden, so every call clears CorpusEditorState
     * and re-enables floating.
     */
    public void dismissPopup() {
        AppMethodBeat.i(95405);
        FloatPopupWindow floatPopupWindow = this.popupWindow;
        if (floatPopupWindow != null && floatPopupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
        CorpusEditorState.setCorpusConfig((EditGameCorpusWindow) null);
        KeyboardContainer.getInstance(AppConfig3.getApplication()).setFloatEnabled(true);
        AppMethodBeat.o(95405);
    }

    /** True while the edit popup is showing. */
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /** Closes the edit popup; same as dismissPopup. */
    public void dismiss() {
        dismissPopup();
    }

    /** True while the edit popup shows over the candidate area. */
    public boolean isCandidateVisible() {
        return isShowing();
    }

    /** Closes the edit popup that covers the candidate area. */
    public void hideCandidate() {
        dismissPopup();
    }
}
