/*
 * Builds a small toolbar for split-screen mode and keeps it in step with the external app's
 * editor. The toolbar holds a mirror GameEditText and a finish button. attachToFrame and
 * attachToRelative place views into two containers and record the anchor view. updateLayout themes
 * the views, refreshes the mirror, sizes and aligns both containers, and finally pulls the current
 * text with fetchExtractedText. Text updates arriving later pass through onExtractedText, which
 * drops one update after fetchExtractedText has replaced the mirror's text, tracked by
 * skipNextUpdate. Every view removal first hands a join point describing the call to
 * TraceDispatcher.
 */
package com.baidu;

import com.baidu.AppInitializer;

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

import androidx.core.content.ContextCompat;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.gamekeyboard.widget.GameEditText;
import com.baidu.input.oem.VIVOUtils;
import com.baidu.simeji.util.HandlerUtils;
import com.baidu.input_vivo.R;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 此类用于处理分屏模式下外部app的EditText的输入联动。
 */

public class SplitScreenHandler {
  /**
   * The three join-point descriptors below are filled in by ajc$preClinit during class
   * initialization and are read by the removal paths.
   */
  public static JoinPoint.StaticPart removeFrameLayoutCall = null;
  public static JoinPoint.StaticPart removeRelativeLayoutCall = null;
  public static JoinPoint.StaticPart removeViewCall = null;
  /**
   * 33.34dp in pixels, computed once for the application; it is the height of both the button and
   * the edit text.
   */
  public static final int bottomBarHeight;
  /**
   * A single worker thread, so finish clicks are handled one at a time in click order.
   */
  public Executor executor = Executors.newSingleThreadExecutor();
  public final int padding = AppInitializer.dpToPx(AppConfig3.getApplication(), 2.0f);
  public Context context;
  public FrameLayout frameContainer;
  public RelativeLayout relativeContainer;
  public GameEditText editText;
  public RelativeLayout toolbarLayout;
  public TextView finishButton;
  /**
   * Default request reused by every fetchExtractedText call; syncExtractedText builds its own
   * styled request instead.
   */
  public ExtractedTextRequest extractRequest = new ExtractedTextRequest();
  /**
   * Set by attachToFrame; while it is null, updateLayout does nothing and computeBounds ignores
   * it.
   */
  public View anchorView;
  public ExtractedText extractedText;
  /**
   * Set only when fetchExtractedText has rewritten the mirror's text, so the next incoming update
   * is skipped once; onExtractedText clears it on every call.
   */
  public boolean skipNextUpdate;

  static {
    AppMethodBeat.i(144302);
    // Must run before anything else in the class touches the join-point descriptors.
    ajc$preClinit();
    bottomBarHeight = AppInitializer.dpToPx(AppConfig3.getApplication(), 33.34f);
    AppMethodBeat.o(144302);
  }

  public SplitScreenHandler(Context context) {
    AppMethodBeat.i(144282);
    this.context = context;
    // The context is stored first because initViews builds every child view from it.
    frameContainer = new FrameLayout(context);
    relativeContainer = new RelativeLayout(context);
    initViews();
    AppMethodBeat.o(144282);
  }

  public static boolean isSplitScreenEnabled() {
    AppMethodBeat.i(144283);
    // True if either the general ROM check or the vivo-specific check reports support.
    boolean result = DeviceRomInfo.isSplitScreenSupported() || VIVOUtils.isSplitScreenSupported();
    AppMethodBeat.o(144283);
    return result;
  }

  /**
   * callback when user click finish button on bottom of screen
   */
  public static void handleFinishClick(SplitScreenHandler t) {
    AppMethodBeat.i(144301);
    // Delegates to performImeAction, so the click returns at once and the real work happens on the
    // executor.
    t.performImeAction();
    AppMethodBeat.o(144301);
  }

  public static void ajc$preClinit() {
    AppMethodBeat.i(144303);
    // Each descriptor names one removal call, removeAllViews on FrameLayout, removeAllViews on
    // RelativeLayout and removeView on ViewGroup, and is later wrapped with the actual target by
    // Factory.makeJP.
    Factory factory = new Factory("SplitScreenHandler.java", SplitScreenHandler.class);
    removeFrameLayoutCall = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "android.widget.FrameLayout", "", "", "", "void"), 163);
    removeRelativeLayoutCall = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeAllViews", "android.widget.RelativeLayout", "", "", "", "void"), 179);
    removeViewCall = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 270);
    AppMethodBeat.o(144303);
  }

  public void attachToRelative(View view) {
    AppMethodBeat.i(144288);
    // The container and the view are both detached first so that each can be re-added without
    // already having a parent.
    removeFromParent(relativeContainer);
    removeFromParent(view);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
    // Places the view under the toolbar by its id, 111.
    params.addRule(RelativeLayout.BELOW, toolbarLayout.getId());
    JoinPoint factory = Factory.makeJP(removeRelativeLayoutCall, this, relativeContainer);
    TraceDispatcher.getInstance().beforeRemoveViews(factory);
    relativeContainer.removeAllViews();
    // The toolbar is re-added only when split screen is not reported as supported; otherwise the
    // container ends up holding just the new view.
    if (!isSplitScreenEnabled()) {
      addRootLayout();
    }
    relativeContainer.addView(view, params);
    AppMethodBeat.o(144288);
  }

  public void attachToFrame(View view) {
    AppMethodBeat.i(144287);
    // Remembered for computeBounds and updateLayout, which read its position and layout params.
    anchorView = view;
    removeFromParent(frameContainer);
    removeFromParent(view);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
    JoinPoint factory = Factory.makeJP(removeFrameLayoutCall, this, frameContainer);
    TraceDispatcher.getInstance().beforeRemoveViews(factory);
    frameContainer.removeAllViews();
    frameContainer.addView(view, params);
    AppMethodBeat.o(144287);
  }

  /**
   * 点击完成按钮后执行编辑器动作或收起键盘
   */
  public final void performImeAction() {
    AppMethodBeat.i(144300);
    // Runs off the UI thread after a 50 ms pause; an interrupt just shortens the pause.
    executor.execute(new Runnable() {
      @Override public void run() {
        AppMethodBeat.i(131668);
        try {
          Thread.sleep(50);
        } catch (InterruptedException ex) {
          // do nothing
        }
        int r = ImeGlobal.imeService.getActionOption();
        // GO, SEARCH and SEND are forwarded to the editor as its own action. Every other action,
        // such as DONE or NEXT, hides the keyboard instead, and that call is posted to the UI
        // thread.
        if (r != EditorInfo.IME_ACTION_GO &&
            r != EditorInfo.IME_ACTION_SEARCH &&
            r != EditorInfo.IME_ACTION_SEND) {
          HandlerUtils.runOnUiThread(() -> {
            AppMethodBeat.i(131670);
            ImeGlobal.imeService.hideSoft(true, false);
            AppMethodBeat.o(131670);
          });
        } else {
          InputConnection ic = ImeGlobal.imeService.getCurrentInputConnection();
          // There may be no current connection by the time the delay ends, in which case the
          // action is dropped.
          if (ic != null) {
            ic.performEditorAction(r);
          }
        }
        AppMethodBeat.o(131668);
      }
    });
    AppMethodBeat.o(144300);
  }

  public View getRelativeContainer() {
    return relativeContainer;
  }

  public int getScreenHeight() {
    return AppConfig3.displayHeight;
  }

  public View getFrameContainer() {
    return frameContainer;
  }

  /**
   * 计算包括软键盘在内的一块Bounds
   * @return rect
   */
  public Rect computeBounds() {
    AppMethodBeat.i(144291);
    // Both rects start empty, so a null view leaves its rect at all zeros.
    Rect aRect = new Rect();
    Rect bRect = new Rect();

    measureViewBounds(relativeContainer, aRect);
    measureViewBounds(anchorView, bRect);

    Rect keyBoardRect = ImeGlobal.imeService.getKeymapViewManager().getKeymapView().getPanelRect();
    // Takes the top edge from the container and the left, right and bottom edges from the anchor.
    // For a container top of 100 and an anchor spanning 0 to 720 across and down to 1500, this
    // gives (0, 100, 720, 1500), which is then grown to also cover the keyboard panel.
    Rect rect = new Rect(bRect.left, aRect.top, bRect.right, bRect.bottom);
    rect.union(keyBoardRect);

    AppMethodBeat.o(144291);
    return rect;
  }

  public final void initViews() {
    AppMethodBeat.i(144284);
    toolbarLayout = new RelativeLayout(context);
    // The fixed id 111 is what attachToRelative's BELOW rule refers to.
    toolbarLayout.setId(111);
    // The edit text and the button are built only once and kept across repeated calls, but a new
    // toolbar is created on every call.
    if(editText == null){
      editText = new GameEditText(context);
      editText.setId(112);
      /** init edit text */
      editText.setPadding((int) (AppConfig3.getTextSize() * 13), 0, (int) (AppConfig3.getTextSize() * 13), 0);
      editText.setMaxLines(1);
      editText.setTextSize(13f);
      editText.setGravity(Gravity.CENTER_VERTICAL);
    }
    /** init bottom button */
    if(finishButton == null){
      finishButton = new TextView(AppConfig3.getApplication());
      int textColor = VivoNightModeHelper.getThemeBlueColor(AppConfig3.getApplication());
      // A custom theme background overrides the default blue with the theme's primary color.
      if(ThemeHolder.hasCustomBackground()) textColor = ThemeHolder.getTheme().primaryColor;
      finishButton.setTextColor(textColor);
      finishButton.setSingleLine(true);
      finishButton.setGravity(Gravity.CENTER);
      // A generated id is needed so the edit text can be laid out LEFT_OF the button.
      finishButton.setId(View.generateViewId());
      finishButton.setText(R.string.bt_finish);
      finishButton.setTextSize(13f);
      finishButton.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          AppMethodBeat.i(139986);
          handleFinishClick(SplitScreenHandler.this);
          AppMethodBeat.o(139986);
        }
      });
    }

    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        bottomBarHeight);
    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    toolbarLayout.addView(finishButton, params);

    params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        bottomBarHeight);
    // The edit text asks for the full width but is bounded by the button on its right, so it takes
    // whatever the button leaves.
    params.addRule(RelativeLayout.LEFT_OF, finishButton.getId());
    toolbarLayout.addView(editText, params);

    toolbarLayout.setPadding(padding, padding, padding, padding);
    AppMethodBeat.o(144284);
  }

  public final void updateFinishButtonWidth(){
    AppMethodBeat.i(144286);
    // Sets the button's minimum width to 4/25, that is 16%, of the usable width. With a width of
    // 1080 and padding of 6, the calculation is (1080 − 12) × 4 / 25 = 170 after integer division.
    int width = SettingsManager.getInstance().getAvailableWidth() - padding*2;
    finishButton.setMinWidth(width * 4 / 25);
    AppMethodBeat.o(144286);
  }

  public final ExtractedText fetchExtractedText(){
    AppMethodBeat.i(144295);
    ExtractedText extractedText = null;
    // Outside split-screen mode it returns null and leaves the mirror untouched.
    if (SettingsManager.getInstance().isSplitScreenMode()) {
      try {
        // Cleared first, so only a fetch that actually replaces the text below marks the next
        // update for skipping.
        skipNextUpdate = false;
        // Scene 103 reads through the system connection; otherwise the text comes from
        // InputMonitor.
        if(ImeGlobal.imeService.isSceneOn(103)){
          extractedText = ImeGlobal.imeService.getSysConnection().getExtractedText(extractRequest, 0);
        }else{
          extractedText = InputMonitor.getInstance().getExtractedText(extractRequest, 0);
        }
        // The start and finish calls wrap the edit so the mirror's own writes are set apart from
        // user typing. Any exception is swallowed, and the finish call is then skipped.
        editText.startInternalChanges();
        if (extractedText != null) {
          // Empty or null text clears the mirror. Different text is cleared and then set anew,
          // which marks skipNextUpdate. Identical text is left as it is, so no extra update gets
          // skipped.
          if (TextUtils.isEmpty(extractedText.text)) {
            editText.setText("");
          } else if (!TextUtils.equals(editText.getText().toString(), extractedText.text)) {
            editText.setText("");
            editText.setText(extractedText.text);
            skipNextUpdate = true;
          }
        } else {
          editText.setText("");
        }
        editText.finishInternalChanges();
      } catch (Exception ignored) {
      }
    }
    AppMethodBeat.o(144295);
    return extractedText;
  }

  /**
   * WRAP_CONTENT in both directions; the toolbar's own children fix its height at bottomBarHeight
   * plus padding.
   */
  public final void addRootLayout() {
    AppMethodBeat.i(144285);
    RelativeLayout.LayoutParams margin = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT);
    relativeContainer.addView(toolbarLayout, margin);
    AppMethodBeat.o(144285);
  }

  public final void removeFromParent(View view) {
    AppMethodBeat.i(144292);
    // Assumes the parent, if any, is a ViewGroup; a view with no parent is left as it is.
    ViewGroup parentViewGroup = (ViewGroup) view.getParent();
    if (parentViewGroup != null) {
      JoinPoint factory = Factory.makeJP(removeViewCall, this, parentViewGroup, view);
      TraceDispatcher.getInstance().beforeRemoveViews(factory);
      parentViewGroup.removeView(view);
    }
    AppMethodBeat.o(144292);
  }

  /**
   * Works out the view's position by adding the left and top offsets of each View ancestor,
   * keeping the view's own size. A 100x50 view at (10, 20) inside a parent at (0, 300) gives (10,
   * 320, 110, 370). Only getLeft and getTop are summed, so scroll offsets and translations are not
   * counted. A null view leaves bounds as passed in.
   */
  public final void measureViewBounds(View view, Rect bounds) {
    AppMethodBeat.i(144293);
    if (view == null) {
      AppMethodBeat.o(144293);
      return;
    }
    int width = view.getWidth();
    int height = view.getHeight();
    bounds.left = view.getLeft();
    bounds.top = view.getTop();
    bounds.right = bounds.left + width;
    bounds.bottom = bounds.top + height;
    ViewParent parent = view.getParent();
    while (parent instanceof View) {
      View parentView = (View) parent;
      parent = parentView.getParent();
      bounds.left += parentView.getLeft();
      bounds.top += parentView.getTop();
      bounds.right = bounds.left + width;
      bounds.bottom = bounds.top + height;
    }
    AppMethodBeat.o(144293);
  }

  public void updateLayout(boolean editorChanged) {
    AppMethodBeat.i(144289);
    if (anchorView == null) {
      AppMethodBeat.o(144289);
      return;
    }
    if (!SettingsManager.getInstance().isSplitScreenMode()) {
      AppMethodBeat.o(144289);
      return;
    }
    // Theming runs on each layout pass, so a change of night mode shows up the next time the
    // layout is updated.
    applyTheme(VivoNightModeHelper.isNightModeEnabled(context));

    // Below API 28 the frame is padded on both sides by the cached divider thickness.
    if (!SettingsManager.getInstance().isSdkAtLeast28()) {
      /** padding divider */
      int width = SettingsManager.getInstance().getCachedDividerThickness();
      frameContainer.setPadding(width, 0, width, 0);
    }
    /** set width */

    FrameLayout.LayoutParams anchorParams = (FrameLayout.LayoutParams) anchorView.getLayoutParams();
    // Both casts require that the anchor and the relative container sit in FrameLayout parents.
    FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) relativeContainer.getLayoutParams();

    /** check if changed */
    refreshEditor(editorChanged);
    updateFinishButtonWidth();

    containerParams.width = SettingsManager.getInstance().getAvailableWidth();
    anchorParams.width = SettingsManager.getInstance().getAvailableWidth();

    // Position 3 pins both views to the bottom-right and position 2 to the bottom-left; any other
    // position keeps their previous gravity.
    if(SettingsManager.getInstance().getStackPosition() == 3){
      anchorParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
      containerParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
    }else if(SettingsManager.getInstance().getStackPosition() == 2){
      anchorParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
      containerParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
    }

    frameContainer.requestLayout();
    relativeContainer.requestLayout();

    // Text is pulled last, once the layout requests have been made.
    fetchExtractedText();
    AppMethodBeat.o(144289);
  }

  /** 根据夜间模式设置输入框和工具栏的颜色 */
  public final void applyTheme(boolean needBlack) {
    AppMethodBeat.i(144290);
    if (needBlack) {
      Drawable drawable = ContextCompat.getDrawable(editText.getContext(), R.drawable.split_input_view_bg_black);
      editText.setBackground(drawable);
      editText.setTextColor(Color.WHITE);
      // The night-mode hint is a lighter grey than the day one so it remains visible on the dark
      // background.
      editText.setHintTextColor(Color.parseColor("#ffc5c5c5"));
      toolbarLayout.setBackgroundColor(ImeGlobal.getColorRes(R.color.hand_write_night_mode_bg));
    } else {
      Drawable drawable = ContextCompat.getDrawable(editText.getContext(), R.drawable.split_input_view_bg);
      editText.setBackground(drawable);
      editText.setTextColor(Color.BLACK);
      editText.setHintTextColor(Color.parseColor("#ffcccccc"));
      toolbarLayout.setBackgroundColor(Color.parseColor("#F0F0F0"));
    }
    AppMethodBeat.o(144290);
  }

  public void syncExtractedText() {
    AppMethodBeat.i(144298);
    ExtractedTextRequest mRequest = new ExtractedTextRequest();
    // Unlike extractRequest, this request asks for styled text. The monitor flag below asks the
    // editor to keep reporting text changes, which are then delivered to onExtractedText.
    mRequest.flags = InputConnection.GET_TEXT_WITH_STYLES;
    InputConnection inputConnection = ImeGlobal.imeService.getCurrentInputConnection();

    EditorInfo info = ImeGlobal.imeService.getCurrentInputEditorInfo();
    try {
      editText.startInternalChanges();

      int inputType = info.inputType;
      // 支持输入法多行的文本框按多行文本处理
      if ((inputType & EditorInfo.TYPE_MASK_CLASS) == EditorInfo.TYPE_CLASS_TEXT
          && (inputType & EditorInfo.TYPE_TEXT_FLAG_IME_MULTI_LINE) != 0) {
        inputType |= EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE;
      }
      editText.setInputType(inputType);
      editText.setHint(info.hintText);
      editText.setEnabled(true);

      extractedText = inputConnection.getExtractedText(mRequest, InputConnection.GET_EXTRACTED_TEXT_MONITOR);
      editText.setExtractedText(extractedText);
    } catch (Exception ignored) {
    } finally {
      if (editText != null) {
        editText.finishInternalChanges();
      }
    }
    AppMethodBeat.o(144298);
  }

  public void onExtractedText(ExtractedText extractedText) {
    AppMethodBeat.i(144294);
    if (SettingsManager.getInstance().isSplitScreenMode()) {
      // A single update is dropped right after fetchExtractedText has rewritten the mirror. The
      // flag is then cleared whether or not split mode is on.
      if (!skipNextUpdate) {
        this.extractedText = extractedText;
        editText.setExtractedText(extractedText);
        editText.updateCursorVisible(extractedText);
      }
    }
    skipNextUpdate = false;
    AppMethodBeat.o(144294);
  }

  public void setSelectionFromExtract(int start, int end, int candidatePosition, int extractedWordStart, int extractedWordEnd, int currentCursorPosition) {
    AppMethodBeat.i(144296);
    if (editText != null) {
      // Refreshing first can rewrite the mirror, so the clamping below uses the length after that
      // rewrite.
      ExtractedText text = fetchExtractedText();
      if (text != null) {
        int startOffset = text.startOffset;
        // Converts editor offsets into mirror positions by subtracting startOffset, then clamps
        // each one to [0, length]. With startOffset 100, candidatePosition 105, extractedWordStart
        // 103 and a length of 20, the selection is set from 5 to 3.
        int selectionStart = candidatePosition - startOffset;
        int selectionEnd = extractedWordStart - startOffset;
        int textLength = editText.getText().length();
        if (selectionStart < 0) {
          selectionStart = 0;
        } else if (selectionStart > textLength) {
          selectionStart = textLength;
        }
        if (selectionEnd < 0) {
          selectionEnd = 0;
        } else if (selectionEnd > textLength) {
          selectionEnd = textLength;
        }
        editText.startInternalChanges();
        editText.setSelection(selectionStart, selectionEnd);
        editText.finishInternalChanges();
      }
    }

    AppMethodBeat.o(144296);
  }

  public final void updateActionLabel() {
    AppMethodBeat.i(144299);
    int action = ImeGlobal.imeService.getActionOption();
    // Labels the button for GO, SEARCH, SEND and NEXT; every other action, including none, shows
    // the finish label.
    switch (action) {
      case EditorInfo.IME_ACTION_GO:
        finishButton.setText(context.getString(R.string.action_go));
        break;
      case EditorInfo.IME_ACTION_SEARCH:
        finishButton.setText(context.getString(R.string.action_search));
        break;
      case EditorInfo.IME_ACTION_SEND:
        finishButton.setText(context.getString(R.string.action_send));
        break;
      case EditorInfo.IME_ACTION_NEXT:
        finishButton.setText(context.getString(R.string.action_next));
        break;
      default:
        finishButton.setText(context.getString(R.string.action_finish));
        break;
    }
    AppMethodBeat.o(144299);
  }

  public final void refreshEditor(boolean editorChanged) {
    AppMethodBeat.i(144297);
    // When editorChanged is true it returns at once, so neither the mirror nor the button label is
    // refreshed on that pass.
    if (editorChanged) {
      AppMethodBeat.o(144297);
      return;
    }
    /** refresh EditText if needed */
    syncExtractedText();
    updateActionLabel();
    AppMethodBeat.o(144297);
  }
}
