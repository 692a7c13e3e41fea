/*
 * Vertical strip in the emotion candidate area with three parts: a horizontally scrolling row
 * holding the EmotionSearchBar and a search icon, a SearchManager search panel placed above the
 * row while the search tab (type 5) is shown, and the current tab's module view below. Once
 * attached, the view listens to SearchManager and to the emotion manager's tab switches. Each
 * switch runs refreshContent and then showState, which chooses between the row and the panel, sets
 * paddings and the icon, and ends in showModule. Search input reaches sendSearch in a bundle under
 * "search_keyword", and a detach removes the icons and the panel.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.cocomodule.IEmotion;
import com.baidu.stats.impl.StreamStats;

import org.aspectj.lang.JoinPoint;

import java.util.HashMap;

public class CustomEmotionCandContentView extends LinearLayout implements EmotionCandView, TypeSwitchListener {
    /**
     * Set once by initJoinPoints from the static initializer; each describes one removeView call
     * and is passed with caller, parent and removed view just before that removal runs.
     */
    public static JoinPoint.StaticPart candRemoveJoinPoint;
    public static JoinPoint.StaticPart customRemoveJoinPoint;
    public static JoinPoint.StaticPart emotionRemoveJoinPoint;
    public static JoinPoint.StaticPart searchRemoveJoinPoint;
    public ImageView backIcon;
    public final EmotionSearchBar contentView;
    public final FrameLayout iconContainer;
    /**
     * Taken from SearchManager in attachSearchView and kept after detachSearchView, so showState
     * may still set its visibility while it is off this layout.
     */
    public View searchPanel;
    /**
     * True between attachSearchView and detachSearchView; showState calls attachSearchView for
     * type 5 only while this is false.
     */
    public boolean searchPanelAttached;
    public ImageView searchIcon;
    public HorizontalScrollView scrollView;

    public CustomEmotionCandContentView(Context context) {
        super(context);
        AppMethodBeat.i(129148);
        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and orientation 1 is VERTICAL, so the children stack
        // as search panel at index 0, then the scroll row, then any module view.
        setImportantForAccessibility(2);
        setOrientation(1);
        this.contentView = new EmotionSearchBar(context);
        this.iconContainer = new FrameLayout(context);
        this.iconContainer.setImportantForAccessibility(2);
        this.iconContainer.addView(this.contentView);
        this.scrollView = new HorizontalScrollView(context) {
            // View.draw runs onDraw before dispatchDraw, so the host overlay and the full
            // background fill end up under the bar and icons; setWillNotDraw(false) below makes
            // sure this method is called.
            @Override
            public void onDraw(Canvas canvas) {
                AppMethodBeat.i(132721);
                super.onDraw(canvas);
                ModuleManager2.get(ImeHost.class).drawOverlay(canvas, false);
                canvas.drawColor(OverScrollHelper.getListener().getBackgroundColor());
                AppMethodBeat.o(132721);
            }
        };
        this.scrollView.setImportantForAccessibility(2);
        this.scrollView.setWillNotDraw(false);
        this.scrollView.setHorizontalScrollBarEnabled(false);
        SpringEffectHelper.setSpringEffect(context, this.scrollView, false);
        // fillViewport stretches the icon container to at least the row's width, so the
        // end-aligned search icon sits at the right edge even when the bar is narrow.
        this.scrollView.setFillViewport(true);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, for the container and for the
        // row.
        this.scrollView.addView(this.iconContainer, -1, -2);
        addView(this.scrollView, -1, -2);
        DimenUtils.dpToPx(getContext(), 5.0f);
        AppMethodBeat.o(129148);
    }

    public final void addSearchIcon() {
        AppMethodBeat.i(129155);
        // Returns while the current icon is still in the container; an icon that is null or has
        // lost that parent is replaced by a new one, not reused.
        ImageView imageView = this.searchIcon;
        if (imageView != null && imageView.getParent() == this.iconContainer) {
            AppMethodBeat.o(129155);
            return;
        }
        this.searchIcon = new ImageView(getContext());
        this.searchIcon.setSoundEffectsEnabled(false);
        this.searchIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        refreshSearchIcon();
        this.searchIcon.setOnClickListener(view -> {
            AppMethodBeat.i(129205);
            // Clicks do nothing until privacy is agreed; then the panel switches to type 5,
            // subtype 2000 with an empty bundle, SearchManager gets the default hint and null
            // text, and the click is logged.
            if (!ModuleManager2.get(PrivacyConfig.class).isPrivacyAgreed()) {
                AppMethodBeat.o(129205);
                return;
            }
            ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion();
            ServiceLocator2.get(IEmotion.class).getEmotionManager().switchEmotionWithSubType(5, 2000, new Bundle());
            ModuleManager2.get(SearchManager.class).setSearchHint(getContext().getResources().getString(StringResourceIds3.default_search_bar_hint));
            ModuleManager2.get(SearchManager.class).setText(null);
            HashMap hashMap = new HashMap<>();
            hashMap.put("BISParamViewLocationValue", "搜索");
            ServiceLocator5.getService(StreamStats.class).logWithMap("BIEPageEmotion", "BISEventClick", "BIEElementEmotionTabItem", hashMap);
            AppMethodBeat.o(129205);
        });
        int iconWidth = DimenUtils.getSearchIconWidth();
        int rightMargin = DimenUtils.getSearchIconRightMargin();
        int leftMargin = DimenUtils.getSearchIconLeftMargin();
        // Height -1 is MATCH_PARENT, so the icon spans the container's height; width and margins
        // come from DimenUtils.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(iconWidth, -1);
        // end | center_vertical
        layoutParams.gravity = 8388629;
        layoutParams.leftMargin = leftMargin;
        layoutParams.rightMargin = rightMargin;
        this.iconContainer.addView(this.searchIcon, layoutParams);
        AppMethodBeat.o(129155);
    }

    public final void attachSearchView() {
        AppMethodBeat.i(129157);
        // createView runs on every call before getView. The parent check matters because addView
        // throws IllegalStateException for a child that already has a parent, so the panel is
        // first taken out of any other ViewGroup. Index 0 puts the panel above the scroll row.
        ModuleManager2.get(SearchManager.class).createView();
        this.searchPanel = ModuleManager2.get(SearchManager.class).getView();
        if (this.searchPanel.getParent() != this) {
            ViewParent parent = this.searchPanel.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                View view2 = this.searchPanel;
                // The join point for this removal is built and dispatched to TraceDispatcher just
                // before removeView, as in the other removal methods.
                JoinPoint joinPoint = JoinPointFactory.newInvoker(candRemoveJoinPoint, this, viewGroup, view2);
                TraceDispatcher.getInstance().dispatch(joinPoint);
                viewGroup.removeView(view2);
            }
            addView(this.searchPanel, 0);
        }
        // Set even when the panel was already here, so a repeat call only runs createView again.
        this.searchPanelAttached = true;
        AppMethodBeat.o(129157);
    }

    /**
     * Removes the panel only if this view is its parent. The searchPanel reference is kept.
     * SearchManager is reset at most once: only while it still holds a search view.
     */
    public final void detachSearchView() {
        AppMethodBeat.i(129169);
        View view = this.searchPanel;
        if (view != null && view.getParent() == this) {
            View view2 = this.searchPanel;
            JoinPoint joinPoint = JoinPointFactory.newInvoker(customRemoveJoinPoint, this, this, view2);
            TraceDispatcher.getInstance().dispatch(joinPoint);
            removeView(view2);
        }
        this.searchPanelAttached = false;
        if (ModuleManager2.get(SearchManager.class).getView() != null) {
            ModuleManager2.get(SearchManager.class).reset();
        }
        AppMethodBeat.o(129169);
    }

    public final boolean isCompactLayout() {
        AppMethodBeat.i(129180);
        // Any one of the float, mini, split or compact modes gives the compact layout in
        // showState.
        if (ImeGlobal.isFloatMode() || ImeGlobal.isMiniMode() || ImeGlobal.isSplitMode() || ImeGlobal.isCompactMode()) {
            AppMethodBeat.o(129180);
            return true;
        }
        AppMethodBeat.o(129180);
        return false;
    }

    public final void refreshBackIcon() {
        AppMethodBeat.i(129161);
        // Does nothing without a back icon; otherwise it builds a selector of emoji_back tinted
        // with the skin's normal and pressed colours.
        if (this.backIcon != null) {
            StateListDrawable drawable = StateDrawables.createSelector(getContext(), DrawableResources2.emoji_back, SkinColors.getNormalColor(), SkinColors.getPressedColor());
            this.backIcon.setImageDrawable(drawable);
        }
        AppMethodBeat.o(129161);
    }

    public final void refreshSearchIcon() {
        AppMethodBeat.i(129159);
        ImageView imageView = this.searchIcon;
        if (imageView != null) {
            imageView.setImageDrawable(DrawableUtils5.getDrawableWithFilter(getContext(), DrawableResources2.emotion_icon_search_t));
        }
        AppMethodBeat.o(129159);
    }

    public final void removeBackIcon() {
        AppMethodBeat.i(129176);
        // The field is cleared only when the icon was removed from the container; an icon held
        // under another parent keeps its reference.
        if (this.backIcon != null) {
            if (this.backIcon.getParent() == this.iconContainer) {
                FrameLayout frameLayout = this.iconContainer;
                ImageView imageView = this.backIcon;
                JoinPoint joinPoint = JoinPointFactory.newInvoker(searchRemoveJoinPoint, this, frameLayout, imageView);
                TraceDispatcher.getInstance().dispatch(joinPoint);
                frameLayout.removeView(imageView);
                this.backIcon = null;
            }
            AppMethodBeat.o(129176);
            return;
        }
        AppMethodBeat.o(129176);
    }

    public final void removeSearchIcon() {
        AppMethodBeat.i(129172);
        if (this.searchIcon != null) {
            // Works as in removeBackIcon; after a removal, addSearchIcon builds a new icon.
            if (this.searchIcon.getParent() == this.iconContainer) {
                FrameLayout frameLayout = this.iconContainer;
                ImageView imageView = this.searchIcon;
                JoinPoint joinPoint = JoinPointFactory.newInvoker(emotionRemoveJoinPoint, this, frameLayout, imageView);
                TraceDispatcher.getInstance().dispatch(joinPoint);
                frameLayout.removeView(imageView);
                this.searchIcon = null;
            }
            AppMethodBeat.o(129172);
            return;
        }
        AppMethodBeat.o(129172);
    }

    public final void resetEmotionListeners() {
        AppMethodBeat.i(129202);
        // Registers the custom emotion views of the candidate area and the soft keyboard again,
        // with no arguments, as EmotionScene does before it shows a page.
        ModuleManager2.get(ImeHost.class).getImeConfig().registerCandidate(IEmotion.class, "cand/emotion/custom", null);
        ModuleManager2.get(ImeHost.class).getImeConfig().registerSoftKeyboard(IEmotion.class, "soft/emotion/custom", null);
        AppMethodBeat.o(129202);
    }

    public final void sendSearch(String str) {
        AppMethodBeat.i(129187);
        Bundle bundle = new Bundle();
        bundle.putString("search_keyword", str);
        // When the current tab is an EmotionTabState, the keyword goes straight to its child 2000
        // through restoreState2, with no tab switch. Otherwise the same bundle goes with a switch
        // to type 5, subtype 2000.
        CandStatus status = ServiceLocator2.get(IEmotion.class).getEmotionManager().getCurrentEmotion();
        if (status instanceof EmotionTabState) {
            ((LoadingView2) status.getChild(2000)).restoreState2(bundle);
        } else {
            ServiceLocator2.get(IEmotion.class).getEmotionManager().switchEmotionWithSubType(5, 2000, bundle);
        }
        AppMethodBeat.o(129187);
    }

    @Override
    public void onAttachedToWindow() {
        AppMethodBeat.i(129149);
        super.onAttachedToWindow();
        ModuleManager2.get(SearchManager.class).setListener(this);
        AppContext.getPanelHelper().attachContent(this.contentView);
        // Follows the emotion panel's tab switches while on screen; the current tab comes at once.
        ServiceLocator2.get(IEmotion.class).getEmotionManager().addTypeListener(this);
        AppMethodBeat.o(129149);
    }

    /** The panel switched to another tab: the bar lays itself out and marks that tab. */
    @Override
    public void onTypeSwitch(CandStatus candStatus, Bundle bundle) {
        refreshContent();
        showState(candStatus, bundle);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(129166);
        super.onDetachedFromWindow();
        // Removes this view from the list that onAttachedToWindow added it to, so a detached view
        // gets no more tab switches; the teardown that follows matches onDetach.
        ServiceLocator2.get(IEmotion.class).getEmotionManager().listeners.remove(this);
        removeBackIcon();
        detachSearchView();
        removeSearchIcon();
        AppMethodBeat.o(129166);
    }

    @Override
    public void onDismiss() {
        // onDismiss and onExit do the same work: they register the custom emotion views again,
        // then reset the IEmotion service.
        AppMethodBeat.i(129199);
        resetEmotionListeners();
        ServiceLocator2.get(IEmotion.class).reset();
        AppMethodBeat.o(129199);
    }

    @Override
    public void onExit() {
        AppMethodBeat.i(129201);
        resetEmotionListeners();
        ServiceLocator2.get(IEmotion.class).reset();
        AppMethodBeat.o(129201);
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onSearchSubmit(String str) {
        // Unlike onSearchSubmitCompat, this registers the custom emotion views again before it
        // sends the keyword.
        AppMethodBeat.i(129196);
        resetEmotionListeners();
        sendSearch(str);
        AppMethodBeat.o(129196);
    }

    @Override
    public void onSearchSubmitCompat(String str) {
        AppMethodBeat.i(129191);
        sendSearch(str);
        AppMethodBeat.o(129191);
    }

    @Override
    public void onShow() {
    }

    public void onThemeChanged() {
        AppMethodBeat.i(129163);
        // The refresh methods skip icons that don't exist; the bar refreshes its own theme.
        refreshBackIcon();
        refreshSearchIcon();
        this.contentView.refreshTheme();
        AppMethodBeat.o(129163);
    }

    public void refreshContent() {
        AppMethodBeat.i(129183);
        this.contentView.updateLayout();
        AppMethodBeat.o(129183);
    }

    public void showState(CandStatus candStatus, Bundle bundle) {
        AppMethodBeat.i(129178);
        // The compact layout always shows the row, pads the bar 15dp on the left only, and hides
        // the search icon rather than removing it; the search panel's visibility is left as it
        // was.
        if (isCompactLayout()) {
            this.scrollView.setVisibility(View.VISIBLE);
            DimenUtils.getContentPadding();
            this.contentView.setPadding(AppConfig3.dpToPx(15.0f), 0, 0, 0);
            ImageView imageView = this.searchIcon;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        } else {
            String str = null;
            // Type 5 is the search tab: the row is hidden and the panel shown, SearchManager's
            // type is set to 1, and a non-empty "search_keyword" from the bundle is filled in. A
            // null bundle or an empty keyword leaves the input as it was.
            if (candStatus.getType() == 5) {
                if (!this.searchPanelAttached) {
                    attachSearchView();
                }
                this.scrollView.setVisibility(View.GONE);
                // searchPanel is non-null here, since attachSearchView has run now or earlier and
                // a detach keeps the reference.
                this.searchPanel.setVisibility(View.VISIBLE);
                ModuleManager2.get(SearchManager.class).setType((byte) 1);
                if (bundle != null) {
                    str = bundle.getString("search_keyword");
                }
                if (!TextUtils.isEmpty(str)) {
                    ModuleManager2.get(SearchManager.class).setInputText(str);
                }
            } else {
                // Any other type shows the row, hides the panel if one was ever made, sets type 0
                // and clears the input.
                this.scrollView.setVisibility(View.VISIBLE);
                View view = this.searchPanel;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                ModuleManager2.get(SearchManager.class).setType((byte) 0);
                ModuleManager2.get(SearchManager.class).setInputText(null);
            }
            int r = DimenUtils.getContentPadding();
            // Non-compact padding uses the same content padding on left and right; for example r =
            // 12 gives padding 12, 0, 12, 0.
            this.contentView.setPadding(r, 0, r, 0);
            addSearchIcon();
            // addSearchIcon has just made sure the icon exists, so this line undoes a hide from an
            // earlier compact state.
            this.searchIcon.setVisibility(View.VISIBLE);
        }
        this.contentView.setType(candStatus);
        showModule(candStatus, bundle);
        AppMethodBeat.o(129178);
    }

    /** The module of the current tab (its own bar of pages, the AR tab's), or null. */
    public BaseModule currentModule;

    /**
     * Shows the tab's module (CandStatus.createModule) under the tab strip, in its state for the
     * bundle; a tab without one shows the strip alone.
     */
    public final void showModule(CandStatus candStatus, Bundle bundle) {
        BaseModule module = candStatus.createModule();
        // The old module's view is removed and the module destroyed only when createModule returns
        // a different instance; the same instance keeps its view.
        if (module != currentModule && currentModule != null) {
            if (currentModule instanceof ViewProvider && ((ViewProvider) currentModule).getView() != null) {
                removeView(((ViewProvider) currentModule).getView());
            }
            currentModule.onDestroy();
        }
        currentModule = module;
        // currentModule is updated first, so a module with no view still replaces the old one.
        if (!(module instanceof ViewProvider) || ((ViewProvider) module).getView() == null) {
            return;
        }
        View view = ((ViewProvider) module).getView();
        if (view.getParent() != this) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Added at the end of the vertical layout, below the row, at full width and 40dp high;
            // a view that is already here keeps its position.
            addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    AppConfig3.dpToPx(40.0f)));
        }
        // Called on every showModule, also when the view was already attached.
        module.restoreState(bundle);
    }

    static {
        AppMethodBeat.i(129210);
        initJoinPoints();
        AppMethodBeat.o(129210);
    }

    /**
     * Called once from the static initializer. Each createMethodId builds a static part for a
     * method call to removeView with one View parameter named view, returning void, on the named
     * declaring type. The ViewGroup part serves attachSearchView, the part on this class's name
     * serves detachSearchView, and the two FrameLayout parts serve the icon removals.
     */
    public static void initJoinPoints() {
        AppMethodBeat.i(129213);
        JoinPointFactory factory = new JoinPointFactory("CustomEmotionCandContentView.java", CustomEmotionCandContentView.class);
        factory.createMethodId("method-call", factory.parseMethod("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 145);
        candRemoveJoinPoint = factory.createMethodId("method-call", factory.parseMethod("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 230);
        customRemoveJoinPoint = factory.createMethodId("method-call", factory.parseMethod("1", "removeView", "com.baidu.input.emotion.panel.cand.CustomEmotionCandContentView", "android.view.View", "view", "", "void"), 273);
        emotionRemoveJoinPoint = factory.createMethodId("method-call", factory.parseMethod("1", "removeView", "android.widget.FrameLayout", "android.view.View", "view", "", "void"), 290);
        searchRemoveJoinPoint = factory.createMethodId("method-call", factory.parseMethod("1", "removeView", "android.widget.FrameLayout", "android.view.View", "view", "", "void"), 302);
        AppMethodBeat.o(129213);
    }

    /**
     * The view router's detach step (CustomTagPanelView calls it when it lets the custom emotion
     * views go): drops both icons and the search panel and resets SearchManager, as a detach from
     * the window does.
     */
    public void onDetach() {
        removeBackIcon();
        detachSearchView();
        removeSearchIcon();
    }
}
