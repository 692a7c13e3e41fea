/*
 * Builds and keeps in sync a split-screen input area for the input method. A FrameLayout can host
 * the input view alone, and a RelativeLayout places a toolbar above it. The toolbar holds a
 * single-line mirror edit text and a finish button. updateLayout is the main refresh: it applies
 * the theme, sizes and aligns both containers from SettingsManager, optionally reloads editor
 * state, and then copies the editor's extracted text into the mirror. suppressExtractedUpdate
 * links fetchExtractedText and onExtractedTextUpdate. Each view removal is reported to
 * AspectManager through join points before it happens. The finish button runs the editor action on
 * a single-thread executor.
 */
package com.baidu.input.splitscreen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.AppContext;
import com.baidu.AppCore;
import com.baidu.AspectManager;
import com.baidu.ClipSettingsUtils;
import com.baidu.DarkModeChecker;
import com.baidu.DensityUtils;
import com.baidu.DrawableLoader;
import com.baidu.InputConnectionHelper;
import org.aspectj.lang.JoinPoint;
import com.baidu.JoinPointFactory;
import com.baidu.MainThreadExecutor;
import com.baidu.SettingsManager;
import com.baidu.ThemeColorHolder;
import com.baidu.ThemeUtils;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.gamekeyboard.widget.GameEditText;
import com.baidu.input_vivo.R;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SplitScreenHandler {
    public static JoinPoint.StaticPart frameLayoutRemoveAllPoint;

    public static JoinPoint.StaticPart relativeLayoutRemoveAllPoint;

    public static JoinPoint.StaticPart removeViewPoint;

    /**
     * The toolbar row height: 33.34 dp converted to pixels once, when the class loads.
     */
    public static final int buttonHeight;

    static {
        // The join-point parts must exist before any show or detach method runs, because those
        // methods pass them to makeJoinPoint.
        AppMethodBeat.i(133954);
        initJoinPoints();
        buttonHeight = DensityUtils.dpToPx(AppContext.getContext(), 33.34f);
        AppMethodBeat.o(133954);
    }

    public static void initJoinPoints() {
        AppMethodBeat.i(133955);
        JoinPointFactory factory = new JoinPointFactory("SplitScreenHandler.java", SplitScreenHandler.class);
        frameLayoutRemoveAllPoint = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "removeAllViews", "android.widget.FrameLayout", "", "", "", "void"), 163);
        relativeLayoutRemoveAllPoint = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "removeAllViews", "android.widget.RelativeLayout", "", "", "", "void"), 179);
        removeViewPoint = factory.makeStaticPart("method-call", factory.makeMethodSignature("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 270);
        AppMethodBeat.o(133955);
    }

    public static boolean isNightMode() {
        AppMethodBeat.i(133935);
        // Either system dark mode or the ClipSettingsUtils switch counts as night. In that case
        // showOnRelativeContainer leaves the toolbar out.
        boolean isNight = DarkModeChecker.isDarkMode() || ClipSettingsUtils.isEnabled();
        AppMethodBeat.o(133935);
        return isNight;
    }
    public FrameLayout frameContainer;

    public RelativeLayout relativeContainer;

    public View inputView;

    public Context context;

    public RelativeLayout toolbarLayout;

    public TextView finishButton;

    public GameEditText editText;
    /**
     * 2 dp in pixels. It is used as the toolbar's padding on all sides and is subtracted twice
     * from the settings width in updateFinishButtonWidth.
     */
    public final int padding;

    public ExtractedText extractedText;

    /**
     * Set by fetchExtractedText after it replaces the mirror text, so the next
     * onExtractedTextUpdate is skipped once.
     */
    public boolean suppressExtractedUpdate;

    /**
     * A single thread keeps finish actions in order and keeps their sleep off the caller's thread.
     */
    public Executor executor;

    public ExtractedTextRequest extractedTextRequest;

    public SplitScreenHandler(Context context) {
        AppMethodBeat.i(133934);
        this.padding = DensityUtils.dpToPx(AppContext.getContext(), 2.0f);
        this.executor = Executors.newSingleThreadExecutor();
        this.extractedTextRequest = new ExtractedTextRequest();
        this.context = context;
        this.frameContainer = new FrameLayout(context);
        this.relativeContainer = new RelativeLayout(context);
        // initViews reads context, so context must be assigned first.
        initViews();
        AppMethodBeat.o(133934);
    }
    /**
     * Unlike showOnFrameContainer, this does not record inputView, so getInputBounds and
     * updateLayout keep using whichever view was last shown in the frame container.
     */
    public void showOnRelativeContainer(View inputView) {
        try {
            AppMethodBeat.i(133940);
            detachFromParent(relativeContainer);
            // A view that still has a parent cannot be added to another ViewGroup, so both the
            // container and the input view are detached first.
            detachFromParent(inputView);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            // Rule 3 is RelativeLayout.BELOW, and 111 is the toolbar id set in initViews, so the
            // input view sits under the toolbar.
            layoutParams.addRule(3, 111);
            RelativeLayout container = relativeContainer;
            // The aspect is told about the removeAllViews call before it runs, with this handler
            // as caller and the container as target.
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(relativeLayoutRemoveAllPoint, this, container);
            AspectManager.getInstance().onMethodCall(joinPoint);
            container.removeAllViews();
            if (!isNightMode()) {
                attachToolbar();
            }
            relativeContainer.addView(inputView, layoutParams);
            AppMethodBeat.o(133940);
        } catch (Throwable throwable) {
            // rethrowUnchecked never returns; writing throw here only satisfies the compiler. The
            // original Throwable reaches the caller unwrapped.
            throw rethrowUnchecked(throwable);
        }
    }

    public void showOnFrameContainer(View inputView) {
        try {
            AppMethodBeat.i(133939);
            // updateLayout does nothing until inputView has been recorded here.
            this.inputView = inputView;
            detachFromParent(frameContainer);
            detachFromParent(inputView);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            FrameLayout container = frameContainer;
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(frameLayoutRemoveAllPoint, this, container);
            AspectManager.getInstance().onMethodCall(joinPoint);
            container.removeAllViews();
            frameContainer.addView(inputView, layoutParams);
            AppMethodBeat.o(133939);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public View getFrameContainer() {
        return frameContainer;
    }

    public int getScreenHeight() {
        return AppContext.screenHeight;
    }

    public View getRelativeContainer() {
        return relativeContainer;
    }

    /**
     * Builds a rectangle whose horizontal span and bottom come from the input view and whose top
     * comes from the relative container, then grows it to cover the keymap drawable's bounds.
     * Example: container top 100 and input bounds (0, 300, 720, 600) give (0, 100, 720, 600).
     * Union with a keymap at (0, 300, 720, 900) then yields (0, 100, 720, 900). If inputView is
     * null, its rect stays at zero.
     */
    public Rect getInputBounds() {
        AppMethodBeat.i(133943);
        Rect contentBound = new Rect();
        Rect inputBound = new Rect();
        measureViewBounds(relativeContainer, contentBound);
        measureViewBounds(inputView, inputBound);
        Rect keymapRange = AppCore.imeService.getKeymapViewManager().getKeymap().getDrawable().getBounds();
        Rect result = new Rect(inputBound.left, contentBound.top, inputBound.right, inputBound.bottom);
        result.union(keymapRange);
        AppMethodBeat.o(133943);
        return result;
    }

    public static void onFinishClicked(SplitScreenHandler screenHandler) {
        AppMethodBeat.i(133953);
        screenHandler.submitEditorAction();
        AppMethodBeat.o(133953);
    }
    /**
     * The toolbar is always recreated, while the edit text and finish button are built only when
     * absent. Width comes from rules: the finish button is pinned to the right (rule 11,
     * ALIGN_PARENT_RIGHT), and the MATCH_PARENT edit text is limited to the space left of it (rule
     * 0, LEFT_OF). Both use buttonHeight.
     */
    public final void initViews() {
        AppMethodBeat.i(133936);
        toolbarLayout = new RelativeLayout(context);
        toolbarLayout.setId(111);
        if (editText == null) {
            editText = new GameEditText(context);
            editText.setId(112);
            // Horizontal padding is 13 times the density, truncated. For example, density 2.75
            // gives 35 px on each side.
            editText.setPadding((int) (AppContext.getDensity() * 13), 0, (int) (AppContext.getDensity() * 13), 0);
            editText.setMaxLines(1);
            float textSize = 13.0f;
            editText.setTextSize(textSize);
            editText.setGravity(16);
        }
        if (finishButton == null) {
            finishButton = new TextView(AppContext.getContext());
            int color = ThemeUtils.getTextColor(AppContext.getContext());
            // A theme color, when set, overrides the text color taken from the current theme.
            if (ThemeColorHolder.isSet()) {
                color = ThemeColorHolder.getInstance().color;
            }
            finishButton.setTextColor(color);
            finishButton.setSingleLine(true);
            finishButton.setGravity(17);
            finishButton.setId(View.generateViewId());
            finishButton.setText(R.string.bt_finish);
            finishButton.setTextSize(13.0f);
            finishButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppMethodBeat.i(129885);
                    SplitScreenHandler.onFinishClicked(SplitScreenHandler.this);
                    AppMethodBeat.o(129885);
                }
            });
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, buttonHeight);
        params.addRule(11);
        toolbarLayout.addView(finishButton, params);
        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(-1, buttonHeight);
        editParams.addRule(0, finishButton.getId());
        toolbarLayout.addView(editText, editParams);
        toolbarLayout.setPadding(padding, padding, padding, padding);
        AppMethodBeat.o(133936);
    }

    /**
     * Runs on the executor after a 50 ms pause; an interrupt is ignored and the action still runs.
     * Actions 2, 3 and 4 (EditorInfo GO, SEARCH and SEND) go to the current input connection. Any
     * other value, including 5 (NEXT) and the default, hides the keyboard instead.
     */
    public final void submitEditorAction() {
        AppMethodBeat.i(133952);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(123051);
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                }
                int action = AppCore.imeService.getActionOption();
                if (action == 2 || action == 3 || action == 4) {
                    InputConnection connection = AppCore.imeService.getCurrentInputConnection();
                    if (connection != null) {
                        connection.performEditorAction(action);
                    }
                } else {
                    // The keyboard is hidden through a post to the main thread, because this code
                    // is running on the executor thread.
                    MainThreadExecutor.post(new Runnable() {
                        @Override
                        public void run() {
                            AppMethodBeat.i(123052);
                            AppCore.imeService.hideSoft(true, false);
                            AppMethodBeat.o(123052);
                        }
                    });
                }
                AppMethodBeat.o(123051);
            }
        });
        AppMethodBeat.o(133952);
    }

    public final void attachToolbar() {
        AppMethodBeat.i(133937);
        RelativeLayout.LayoutParams containerLayout = new RelativeLayout.LayoutParams(-2, -2);
        relativeContainer.addView(toolbarLayout, containerLayout);
        AppMethodBeat.o(133937);
    }

    /**
     * The parent is cast to ViewGroup. The aspect is notified before removal, and a view with no
     * parent is left untouched.
     */
    public final void detachFromParent(View view) throws Throwable {
        AppMethodBeat.i(133944);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(removeViewPoint, this, parent, view);
            AspectManager.getInstance().onMethodCall(joinPoint);
            parent.removeView(view);
        }
        AppMethodBeat.o(133944);
    }

    /**
     * Converts a view's position into coordinates relative to its topmost View ancestor by adding
     * each ancestor's left and top; scroll offsets and translations are not included. Example: a
     * 100×50 view at (10, 20) inside a parent at (5, 200), whose own parent sits at (0, 0), gives
     * (15, 220, 115, 270). A null view leaves rect unchanged.
     */
    public final void measureViewBounds(View view, Rect rect) {
        AppMethodBeat.i(133945);
        if (view == null) {
            AppMethodBeat.o(133945);
            return;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        rect.left = view.getLeft();
        rect.top = view.getTop();
        rect.right = rect.left + width;
        rect.bottom = rect.top + height;
        // add the offsets of every ancestor view
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View ancestor = (View) parent;
            parent = ancestor.getParent();
            rect.left += ancestor.getLeft();
            rect.top += ancestor.getTop();
            rect.right = rect.left + width;
            rect.bottom = rect.top + height;
        }
        AppMethodBeat.o(133945);
    }

    /**
     * Both casts assume that inputView and relativeContainer currently sit in FrameLayout parents.
     * Passing true skips reloading editor state and the finish label.
     */
    public void updateLayout(boolean filteredRestoreInput) {
        AppMethodBeat.i(133941);
        if (inputView == null) {
            AppMethodBeat.o(133941);
            return;
        }
        if (!SettingsManager.getInstance().isEnabled()) {
            AppMethodBeat.o(133941);
            return;
        }

        applyNightMode(ThemeUtils.isNightMode(context));
        // In full-screen mode the frame's side padding is not reset, so any earlier value stays.
        if (!SettingsManager.getInstance().isFullScreen()) {
            int padding = SettingsManager.getInstance().getPadding();
            frameContainer.setPadding(padding, 0, padding, 0);
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) inputView.getLayoutParams();
        FrameLayout.LayoutParams containerParam = (FrameLayout.LayoutParams) relativeContainer.getLayoutParams();
        restoreInputState(filteredRestoreInput);
        updateFinishButtonWidth();
        containerParam.width = SettingsManager.getInstance().getWidth();
        params.width = SettingsManager.getInstance().getWidth();
        // Alignment 3 pins both views bottom-right and 2 pins them bottom-left. Any other value
        // keeps their current gravity.
        if (SettingsManager.getInstance().getAlignment() == 3) {
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            containerParam.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        } else if (SettingsManager.getInstance().getAlignment() == 2) {
            params.gravity = Gravity.BOTTOM | Gravity.LEFT;
            containerParam.gravity = Gravity.BOTTOM | Gravity.LEFT;
        }
        frameContainer.requestLayout();
        relativeContainer.requestLayout();
        // The text is synced after the layout requests. The returned text is not used here.
        fetchExtractedText();
        AppMethodBeat.o(133941);
    }

    public final void updateFinishButtonWidth() {
        AppMethodBeat.i(133938);
        // Minimum width is 4/25 of the inner width, using integer division. Example: width 1080
        // and padding 6 give (1068 × 4) / 25 = 170.
        int inputViewWidth = SettingsManager.getInstance().getWidth() - padding * 2;
        finishButton.setMinWidth((inputViewWidth * 4) / 25);
        AppMethodBeat.o(133938);
    }

    /**
     * Reads text from the system connection when scene 103 is on, and otherwise from
     * InputConnectionHelper. The flag is cleared first and set again only when the mirror is
     * replaced with different non-empty text. Exceptions are swallowed, and the text read so far
     * is still returned. Returns null when the feature is disabled.
     */
    public final ExtractedText fetchExtractedText() {
        AppMethodBeat.i(133947);
        if (!SettingsManager.getInstance().isEnabled()) {
            AppMethodBeat.o(133947);
            return null;
        }
        ExtractedText text = null;
        try {
            suppressExtractedUpdate = false;
            if (AppCore.imeService.isSceneOn(103)) {
                text = AppCore.imeService.getSysConnection().getExtractedText(extractedTextRequest, 0);
            } else {
                text = InputConnectionHelper.getInstance().getExtractedText(extractedTextRequest, 0);
            }
            // The mirror's edits are bracketed by start/finishInternalChanges, both here and in
            // the selection and refresh paths.
            editText.startInternalChanges();
            if (text != null) {
                if (TextUtils.isEmpty(text.text)) {
                    editText.setText("");
                } else if (!TextUtils.equals(editText.getText().toString(), text.text)) {
                    editText.setText("");
                    editText.setText(text.text);
                    suppressExtractedUpdate = true;
                }
            } else {
                editText.setText("");
            }
            editText.finishInternalChanges();
        } catch (Exception e) {
        }
        AppMethodBeat.o(133947);
        return text;
    }

    /**
     * Color -1 is opaque white and -16777216 is opaque black.
     */
    public final void applyNightMode(boolean isNightMode) {
        AppMethodBeat.i(133942);
        if (isNightMode) {
            Drawable normalDrawable = DrawableLoader.getDrawable(editText.getContext(), R.drawable.split_input_view_bg_black);
            editText.setBackground(normalDrawable);
            editText.setTextColor(-1);
            editText.setHintTextColor(Color.parseColor("#ffc5c5c5"));
            toolbarLayout.setBackgroundColor(AppCore.getColor(R.color.hand_write_night_mode_bg));
        } else {
            Drawable normalDrawable = DrawableLoader.getDrawable(editText.getContext(), R.drawable.split_input_view_bg);
            editText.setBackground(normalDrawable);
            editText.setTextColor(-16777216);
            editText.setHintTextColor(Color.parseColor("#ffcccccc"));
            toolbarLayout.setBackgroundColor(Color.parseColor("#F0F0F0"));
        }
        AppMethodBeat.o(133942);
    }

    /**
     * The flag is cleared whatever happens, so one fetch suppresses at most one update.
     */
    public void onExtractedTextUpdate(ExtractedText extractedText) {
        AppMethodBeat.i(133946);
        if (SettingsManager.getInstance().isEnabled() && !suppressExtractedUpdate) {
            this.extractedText = extractedText;
            editText.setExtractedText(extractedText);
            editText.updateCursorVisible(extractedText);
        }
        suppressExtractedUpdate = false;
        AppMethodBeat.o(133946);
    }

    /**
     * Only the new selection is used. Editor offsets are shifted by the extracted text's
     * startOffset and clamped to the mirror's length. Example: newSelStart 120, startOffset 100
     * and length 15 give 20, clamped to 15. The fetch runs first and may itself set
     * suppressExtractedUpdate.
     */
    public void updateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd, int candidatesStart, int candidatesEnd) {
        AppMethodBeat.i(133948);
        if (editText != null) {
            ExtractedText extractedText = fetchExtractedText();
            if (extractedText != null) {
                int selStart = newSelStart - extractedText.startOffset;
                int selEnd = newSelEnd - extractedText.startOffset;
                int len = editText.getText().length();
                if (selStart < 0) {
                    selStart = 0;
                } else if (selStart > len) {
                    selStart = len;
                }
                if (selEnd < 0) {
                    selEnd = 0;
                } else if (selEnd > len) {
                    selEnd = len;
                }
                editText.startInternalChanges();
                editText.setSelection(selStart, selEnd);
                editText.finishInternalChanges();
            }
        }
        AppMethodBeat.o(133948);
    }

    public void refreshInputState() {
        AppMethodBeat.i(133950);
        ExtractedTextRequest request = new ExtractedTextRequest();
        // Flag 1 is GET_EXTRACTED_TEXT_MONITOR, which asks the editor to keep reporting
        // extracted-text changes.
        request.flags = 1;
        InputConnection inputConnection = AppCore.imeService.getCurrentInputConnection();
        EditorInfo editorInfo = AppCore.imeService.getCurrentInputEditorInfo();
        try {
            editText.startInternalChanges();
            int inputType = editorInfo.inputType;
            // Class mask 15 equal to 1 means a text field. When such a field has the IME
            // multi-line flag (262144), the mirror also gets the normal multi-line flag (131072).
            if ((inputType & 15) == 1 && (262144 & inputType) != 0) {
                inputType |= 131072;
            }
            editText.setInputType(inputType);
            editText.setHint(editorInfo.hintText);
            editText.setEnabled(true);
            extractedText = inputConnection.getExtractedText(request, 1);
            editText.setExtractedText(extractedText);
        } catch (Exception e) {
        } finally {
            if (editText != null) {
                editText.finishInternalChanges();
            }
        }
        AppMethodBeat.o(133950);
    }

    /**
     * These action codes match the ones submitEditorAction handles, so the label shown fits what a
     * click will do.
     */
    public final void updateFinishButtonText() {
        AppMethodBeat.i(133951);
        int action = AppCore.imeService.getActionOption();
        switch (action) {
            case 2:
                finishButton.setText(context.getString(R.string.action_go));
                break;
            case 3:
                finishButton.setText(context.getString(R.string.action_search));
                break;
            case 4:
                finishButton.setText(context.getString(R.string.action_send));
                break;
            case 5:
                finishButton.setText(context.getString(R.string.action_next));
                break;
            default:
                finishButton.setText(context.getString(R.string.action_finish));
                break;
        }
        AppMethodBeat.o(133951);
    }
    public final void restoreInputState(boolean filteredInitEdittextValue) {
        AppMethodBeat.i(133949);
        if (filteredInitEdittextValue) {
            AppMethodBeat.o(133949);
            return;
        }
        refreshInputState();
        updateFinishButtonText();
        AppMethodBeat.o(133949);
    }

    /**
     * Because of erasure the cast to T is never checked at run time, so any Throwable, checked
     * ones included, is thrown unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
