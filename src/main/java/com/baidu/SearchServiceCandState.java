/*
 * Runs the search-service candidate state. show builds a vertical view tree once: a card area
 * holding CardLayout above a SearchEditorBar, wrapped in a FrameLayout that can also hold a shadow
 * overlay. It then appends the keymap group when a status bar height is set. Most
 * CandStateListener callbacks hand control to another candidate state of the ImeService, while
 * setCandListener can instead feed counts and tags into the card. releaseScene tears the views
 * down and clears the input text unless the last hide set the hidden flag, and createViews, show
 * and releaseScene are synchronized on the same instance.
 */
package com.baidu;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import com.baidu.input.ImeService;
import com.baidu.input.ime.front.ShadowView;
import com.baidu.input.ime.searchservice.bean.VerticalCategoryBean;
import com.baidu.input.ime.searchservice.editor.SearchEditorBar;
import com.baidu.input.ime.searchservice.view.CardLayout;
import com.baidu.input_vivo.R;
import com.baidu.util.GraphicsLibrary;

public class SearchServiceCandState extends BaseCandState implements CandStateListener {
    /**
     * Trace points for the two removeAllViews calls in releaseScene, built in the static
     * initializer.
     */
    public static JoinPoint.StaticPart frameRemovePointcut;
    public static JoinPoint.StaticPart linearRemovePointcut;
    /**
     * Null until createViews runs and again after a full releaseScene; show uses that null to
     * decide whether to rebuild.
     */
    public LinearLayout container;
    public CardLayout cardLayout;
    public SearchEditorBar editorBar;
    /**
     * Set from hide's argument; when true, releaseScene keeps all views and fields so the next
     * show reuses them.
     */
    public boolean hidden = false;
    /**
     * Holds the search root and, once it is created, the shadow overlay on top of it.
     */
    public FrameLayout shadowContainer;
    /**
     * Created lazily by setShadowVisible and kept for later toggles.
     */
    public ShadowView shadowView;

    static {
        AppMethodBeat.i(80941);
        initJoinPoints();
        AppMethodBeat.o(80941);
    }

    public static void initJoinPoints() {
        AppMethodBeat.i(80947);
        JoinPointFactory factory = new JoinPointFactory("SearchServiceCandState.java", SearchServiceCandState.class);
        linearRemovePointcut = factory.createMethodId("method-call", factory.parseMethod("1", "removeAllViews", "android.widget.LinearLayout", "", "", "", "void"), 327);
        frameRemovePointcut = factory.createMethodId("method-call", factory.parseMethod("1", "removeAllViews", "android.widget.FrameLayout", "", "", "", "void"), 332);
        AppMethodBeat.o(80947);
    }

    public SearchServiceCandState(ImeService service) {
        super(service);
    }

    public final void addKeymapGroup() {
        AppMethodBeat.i(80858);
        this.imeService.getKeymapViewManager().prepareKeymapGroup();
        ViewGroup mKeymapGroup = getKeymapGroup();
        // ViewGroup.addView throws for a child that still has a parent, so the group goes through
        // detachView first; -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        detachView(mKeymapGroup);
        this.container.addView(mKeymapGroup, -1, -2);
        AppMethodBeat.o(80858);
    }

    public boolean isCardShowing() {
        AppMethodBeat.i(80937);
        CardLayout card = this.cardLayout;
        // Reports false when the card was never built or has been released, as well as when it is
        // closed.
        if (card == null || !card.isOpened()) {
            AppMethodBeat.o(80937);
            return false;
        }
        AppMethodBeat.o(80937);
        return true;
    }

    @Override
    public int getType() {
        return 3;
    }

    public VerticalCategoryBean getCurrentCategory() {
        AppMethodBeat.i(80927);
        CardLayout card = this.cardLayout;
        // Null while the views are not built.
        if (card == null) {
            AppMethodBeat.o(80927);
            return null;
        }
        VerticalCategoryBean current = card.getCurrentCategory();
        AppMethodBeat.o(80927);
        return current;
    }

    public SearchEditorBar getEditorBar() {
        return this.editorBar;
    }

    public final ViewGroup getKeymapGroup() {
        AppMethodBeat.i(80860);
        PresentedLinearLayout presentedLinearLayout = this.imeService.getKeymapViewManager().getKeymapGroup();
        AppMethodBeat.o(80860);
        return presentedLinearLayout;
    }

    public final boolean isModeEnabled() {
        // A status bar height of zero keeps show from adding the keymap group.
        return ImeGlobal.statusBarHeight != 0;
    }

    public final synchronized void createViews() {
        AppMethodBeat.i(80781);
        this.container = new LinearLayout(this.imeService);
        // 1 is LinearLayout.VERTICAL, so the search area and the keymap group stack from top to
        // bottom.
        this.container.setOrientation(1);
        LinearLayout search_root = new LinearLayout(this.imeService);
        search_root.setOrientation(1);
        // Dark mode uses a fixed solid color instead of the layered float background.
        if (isDarkMode()) {
            search_root.setBackground(new ColorDrawable(-1118223));
        } else {
            setBackground(search_root);
        }
        RelativeLayout card_draw = new RelativeLayout(this.imeService);
        // The card area gets a fixed height from SearchCardUtils, and the editor bar below it
        // wraps its content.
        search_root.addView(card_draw, -1, SearchCardUtils.getCardHeight(this.imeService.getApplicationContext()));
        this.cardLayout = new CardLayout(this.imeService, this);
        card_draw.addView(this.cardLayout, -1, -1);
        this.editorBar = new SearchEditorBar(this.imeService);
        // Registers the card as the editor bar's search-update listener.
        this.editorBar.addSearchUpdateLisner(this.cardLayout);
        search_root.addView(this.editorBar, new LinearLayout.LayoutParams(-1, -2));
        this.shadowContainer = new FrameLayout(this.imeService);
        this.shadowContainer.addView(search_root, -1, -2);
        this.container.addView(this.shadowContainer, -1, -2);
        // Runs last because setShadowVisible may add the overlay to shadowContainer, which must
        // already exist.
        setShadowVisible(ImeSettings2.nightMode);
        AppMethodBeat.o(80781);
    }

    public final boolean isDarkMode() {
        AppMethodBeat.i(80792);
        boolean darkMode = SettingsManager2.getInstance().isDarkMode();
        AppMethodBeat.o(80792);
        return darkMode;
    }

    public final void resetWordState() {
        AppMethodBeat.i(80882);
        // The icon and hotspot stay visible while the float view's content is showing.
        if (!FloatViewManager.getInstance().isContentShowing()) {
            FloatViewManager.getInstance().hideIcon();
            FloatViewManager.getInstance().hideHotspot();
        }
        AppMethodBeat.o(80882);
    }

    @Override // com.baidu.CandStateListener
    public void setCandListener(CandUpdate candUpdate) {
        AppMethodBeat.i(80820);
        // An enabled update hands over to the standard candidate state; otherwise its count and
        // tag go to the card.
        if (candUpdate.enabled) {
            this.imeService.changeCandState(this.imeService.getStandardCandState());
        } else {
            applyCandResult(candUpdate);
        }
        AppMethodBeat.o(80820);
    }

    public final void setBackground(View parent) {
        AppMethodBeat.i(80802);
        int floatColor = ColorResolver2.computeFloatColor();
        // In night mode the float color is converted with changeToDayMode; the color layer then
        // sits beneath the search_area_background drawable.
        int color = ImeSettings2.nightMode ? GraphicsLibrary.changeToDayMode(floatColor) : floatColor;
        parent.setBackground(new LayerDrawable(new Drawable[]{new ColorDrawable(color), ResourceCompat.getDrawable(parent.getContext(), R.drawable.search_area_background)}));
        AppMethodBeat.o(80802);
    }

    @Override // com.baidu.CandStateListener
    public void onCandUpdated() {
        AppMethodBeat.i(80829);
        this.imeService.changeCandState(this.imeService.getFloatCandState());
        AppMethodBeat.o(80829);
    }

    @Override // com.baidu.CandStateListener
    public void onDestroy() {
        AppMethodBeat.i(80809);
        this.imeService.changeCandState(this.imeService.getStandardCandState());
        AppMethodBeat.o(80809);
    }

    public final void setShadowVisible(boolean visible) {
        AppMethodBeat.i(80788);
        if (visible) {
            // The overlay is added only once and needs shadowContainer from createViews; its
            // height is the card height plus the editor total height, so it spans the whole search
            // area.
            if (this.shadowView == null) {
                this.shadowView = new ShadowView(this.imeService);
                this.shadowContainer.addView(this.shadowView, -1, SearchCardUtils.getCardHeight(this.imeService.getApplicationContext()) + SearchCardUtils.getEditorTotalHeight(this.imeService.getApplicationContext()));
            }
            this.shadowView.setVisibility(View.VISIBLE);
        } else {
            // Hiding before the overlay exists does nothing.
            ShadowView shadow = this.shadowView;
            if (shadow != null) {
                shadow.setVisibility(View.GONE);
            }
        }
        AppMethodBeat.o(80788);
    }

    @Override
    public Object getResult() {
        AppMethodBeat.i(80938);
        // Always a String, empty when there is no editor bar or no text.
        String resultString = getResultText();
        AppMethodBeat.o(80938);
        return resultString;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void startLayoutListening() {
        AppMethodBeat.i(80877);
        super.startLayoutListening();
        // Posts IntEvent(1) and restarts the input view with true. hide posts IntEvent(0)
        // with false.
        EventBus3.getDefault().post(new IntEvent(1));
        InputCommands.restartInputView(true);
        // Focus goes to the editor bar if it is built, then resetWordState hides the float icon
        // and hotspot.
        SearchEditorBar searchEditorBar = this.editorBar;
        if (searchEditorBar != null) {
            searchEditorBar.requestFocus();
        }
        resetWordState();
        AppMethodBeat.o(80877);
    }

    @Override // com.baidu.CandStateListener
    public void onResume() {
        AppMethodBeat.i(80844);
        this.imeService.changeCandState(this.imeService.getMockCandState());
        AppMethodBeat.o(80844);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(80834);
        this.imeService.changeCandState(this.imeService.getGameFloatCandState());
        AppMethodBeat.o(80834);
    }

    @Override
    public View getCandidatesView() {
        return this.container;
    }

    @Override
    public View getInputView() {
        AppMethodBeat.i(80867);
        // The input view is the keymap view from the keymap view manager, not part of this state's
        // own view tree.
        SoftKeyboardView keymapView = this.imeService.getKeymapViewManager().getKeymapView();
        AppMethodBeat.o(80867);
        return keymapView;
    }

    @Override
    public boolean isDockable() {
        return true;
    }

    @Override
    public synchronized void releaseScene() {
        AppMethodBeat.i(80907);
        super.releaseScene();
        // A hidden state keeps its views after the base release, so they survive until a later
        // release.
        if (this.hidden) {
            AppMethodBeat.o(80907);
            return;
        }
        if (this.container != null) {
            LinearLayout linearLayout = this.container;
            // The trace point is dispatched before each removeAllViews, and each field is nulled
            // so that show rebuilds through createViews.
            JoinPoint linearJoinPoint = JoinPointFactory.newInvoker(linearRemovePointcut, this, linearLayout);
            TraceDispatcher.getInstance().dispatch(linearJoinPoint);
            linearLayout.removeAllViews();
            this.container = null;
        }
        if (this.shadowContainer != null) {
            FrameLayout frameLayout = this.shadowContainer;
            JoinPoint frameJoinPoint = JoinPointFactory.newInvoker(frameRemovePointcut, this, frameLayout);
            TraceDispatcher.getInstance().dispatch(frameJoinPoint);
            frameLayout.removeAllViews();
            this.shadowContainer = null;
        }
        // The editor bar and the card are released after their containers are emptied; shadowView
        // is only dropped, since it lived inside shadowContainer.
        if (this.editorBar != null) {
            this.editorBar.release();
            this.editorBar = null;
        }
        if (this.cardLayout != null) {
            this.cardLayout.release();
            this.cardLayout = null;
        }
        this.shadowView = null;
        // The input text is cleared only on a full teardown, not when the hidden flag cuts the
        // release short.
        InputState.clearText();
        AppMethodBeat.o(80907);
    }

    public String getResultText() {
        String result;
        AppMethodBeat.i(80919);
        SearchEditorBar searchEditorBar = this.editorBar;
        if (searchEditorBar != null) {
            // The editable text is converted to a String; a missing editor bar and null text both
            // give the empty string.
            if (searchEditorBar.getText() != null) {
                result = this.editorBar.getText().toString();
            } else {
                result = "";
            }
            AppMethodBeat.o(80919);
            return result;
        }
        AppMethodBeat.o(80919);
        return "";
    }

    @Override
    public void hide(boolean withAnimation) {
        AppMethodBeat.i(80888);
        // Stored before the base hide runs; releaseScene reads it to decide whether to keep the
        // views.
        this.hidden = withAnimation;
        super.hide(withAnimation);
        EventBus3.getDefault().post(new IntEvent(0));
        InputCommands.restartInputView(false);
        AppMethodBeat.o(80888);
    }

    @Override
    public void setSceneVisible(boolean visible) {
        AppMethodBeat.i(80894);
        super.setSceneVisible(visible);
        // The shadow overlay follows scene visibility and is created on the first visible call.
        setShadowVisible(visible);
        AppMethodBeat.o(80894);
    }

    @Override // com.baidu.CandStateListener
    public void setInputEnabled(boolean inputEnabled) {
        AppMethodBeat.i(80840);
        // Switches to the tiny voice float state and resets the input type to 53 before optionally
        // requesting the tiny voice view.
        this.imeService.changeCandState(this.imeService.getTinyVoiceFloatCandState());
        ImeGlobal.imeService.inputModeController.switchToTypeReset((byte) 53);
        if (inputEnabled) {
            ImeGlobal.imeService.requestVoiceTinyView();
        }
        AppMethodBeat.o(80840);
    }

    @Override
    public synchronized void show() {
        AppMethodBeat.i(80851);
        // Views are built only the first time or after a full release, while the keymap group is
        // added again on every show while the mode is enabled.
        if (this.container == null) {
            createViews();
        }
        if (isModeEnabled()) {
            addKeymapGroup();
        }
        super.show();
        AppMethodBeat.o(80851);
    }

    public void applyCandResult(CandUpdate candUpdate) {
        AppMethodBeat.i(80933);
        // Nothing happens for a missing card, a null update or a zero count. For example, count 5
        // with a null tag calls showCategory(5) only, and with a tag it calls showCategory(5) and
        // then showCategory(tag, 5).
        if (this.cardLayout != null && candUpdate != null && candUpdate.count != 0) {
            this.cardLayout.showCategory(candUpdate.count);
            if (candUpdate.tag != null) {
                this.cardLayout.showCategory(candUpdate.tag, candUpdate.count);
            }
        }
        AppMethodBeat.o(80933);
    }
}
