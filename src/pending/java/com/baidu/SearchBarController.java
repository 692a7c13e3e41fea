/*
 * Drives a search bar's looks and behaviour as its host moves between a normal header state and a
 * searching state. Progress callbacks and lazily built 500 ms animators move the bar's start and
 * end edges, shift the header, fade a black mask and recolour the top blur area, and each step is
 * passed to an optional search listener. When useSystemSearchView or isSystemSearchView is set,
 * several setters send the work to the platform SearchView instead of the controller's own edit
 * text, icons and button. Night mode, orientation and window-bounds changes come back through a
 * global layout listener and onConfigurationChanged. These recompute colours, mask alpha and the
 * root container height. Window attach and detach calls pair up to remove and re-add the edit text
 * watcher.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.widget.button.VButton;
import com.vivo.common.animation.SearchView;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.drawable.VectorDrawable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroupOverlay;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.torviria.widget.responsive.VGridRelativeLayout;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public class SearchBarController implements SearchViewApi, VThemeIconUtils.ISystemColorRom14 {
    public static int sDefaultSize = 20;
    public View maskView;
    public View headerView;
    public Drawable contentBackground;
    public Paint dividerPaint;
    public SearchView systemSearchView;
    public float animProgress;
    public int indicatorIconRes;
    public int clearIconRes;
    public int contentLineColorRes;
    public int rightButtonLineColorRes;
    public int hintTextColorRes;
    public int textColorRes;
    /**
     * Optional start and end colours for the top blur background. The switching callbacks blend
     * them only when the array has exactly two entries. A zero in the second slot makes
     * getSearchEndColor fall back to resource colours.
     */
    public int[] searchColors;
    public float startX;
    public int rightButtonTextColorRes;
    public float endX;
    public boolean topBlurEnabled;
    public float startTargetX;
    public float endTargetX;
    public Context context;
    public float baseX;
    public EditText editText;
    public VButton rightButton;
    public SearchInputController inputController;
    public int topInset;
    public ImageView indicatorView;
    public ImageView clearView;
    public ValueAnimator topBlurHideAnimator;
    public Drawable indicatorDrawable;
    public Drawable clearDrawable;
    public ValueAnimator startXHideAnimator;
    public ImageView extraIconView;
    /**
     * When this is above zero and topBlurEnabled is set, the switching callbacks paint
     * topBlurColor with an alpha scaled by progress instead of blending searchColors. At zero,
     * onSwitchingToNormal may reset the blur alpha once progress falls below 0.01.
     */
    public float topBlurAlpha;
    public Drawable extraIconDrawable;
    public ValueAnimator endXHideAnimator;
    /**
     * Compared against 1 in onSwitchingToNormal. The small-progress blur reset runs only while
     * this value is below 1.
     */
    public float currentBlurAlpha;
    public View topBlurViewContainer;
    public ValueAnimator topBlurShowAnimator;
    public View[] topBlurViews;
    public View belowHeaderView;
    public int backgroundColorRes;
    public ValueAnimator startXShowAnimator;
    public int topBlurColor;
    public ValueAnimator endXShowAnimator;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public View.OnClickListener clearClickListener;
    public View.OnClickListener rightButtonClickListener;
    public SearchViewApi.SearchListener searchListener;
    public View contentBackgroundView;
    public boolean searching;
    public boolean switching;
    public boolean cancelShown;
    public Drawable customBackground;
    public boolean clearShown;
    public boolean rightButtonShown;
    public int dividerColor;
    /**
     * Alpha byte, 0 to 255, of the black mask. It is shifted into the top 8 bits to build a
     * colour, so 35 becomes 0x23000000. onConfigurationChanged sets it to DEFAULT_ALPHA in night
     * mode and to defaultSearchAlpha otherwise.
     */
    public int maskAlpha;
    public boolean rom13Style;
    public boolean followSystemColor;
    public boolean useCustomBackground;
    public boolean useSystemSearchView;
    public boolean useLightIndicator;
    public boolean colorTransitionEnabled;
    /**
     * Pixel distance the header and the view below it travel during switching; see
     * updateHeaderTranslation.
     */
    public int headerOffset;
    /**
     * Selects the topBlurColor path in both switching callbacks whatever topBlurAlpha is. In
     * onSwitchingToSearch it still needs colorTransitionEnabled and the blur colour mode. In
     * onSwitchingToNormal it applies even without colorTransitionEnabled.
     */
    public boolean forceTopBlurColor;
    public boolean cardStyle;
    public int colorMode;

    /**
     * Returns one of two cached animators that move the bar's start edge between the header height
     * and the collapsed start position over 500 ms. Each is built on the first request for its
     * direction. Later calls with the same flag return the same instance, so the update listener
     * is attached only once; the caller starts the animator.
     */
    public final ValueAnimator createStartXAnimator(boolean show) {
        AppMethodBeat.i(68739);
        if (show) {
            if (startXShowAnimator == null) {
                startXShowAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                startXShowAnimator.setDuration(500L);
                startXShowAnimator.setInterpolator(SearchViewDefaults.INTERPOLATOR);
                startXShowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        AppMethodBeat.i(66489);
                        float progress = (Float) animator.getAnimatedValue();
                        SearchBarController controller = SearchBarController.this;
                        // startX = H - (H - C) * p. Progress 0 leaves the edge at the header
                        // height H and progress 1 puts it at the collapsed start C. With H = 100,
                        // C = 40 and p = 0.5 the edge sits at 100 - 60 * 0.5 = 70. The layout is
                        // invalidated so the new edge is drawn.
                        SearchBarController.setStartX(controller, SearchBarController.getHeaderHeight(controller)
                                - (SearchBarController.getHeaderHeight(SearchBarController.this)
                                - SearchBarController.getCollapsedStartX(SearchBarController.this)) * progress);
                        SearchBarController.getSearchLayout(SearchBarController.this).invalidate();
                        AppMethodBeat.o(66489);
                    }
                });
            }
            ValueAnimator animator = startXShowAnimator;
            AppMethodBeat.o(68739);
            return animator;
        }
        if (startXHideAnimator == null) {
            // The hide animator runs from 1 to 0 through the same formula, so it moves the edge
            // from C back to H.
            startXHideAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
            startXHideAnimator.setDuration(500L);
            startXHideAnimator.setInterpolator(SearchViewDefaults.INTERPOLATOR);
            startXHideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    AppMethodBeat.i(71172);
                    float progress = (Float) animator.getAnimatedValue();
                    SearchBarController controller = SearchBarController.this;
                    SearchBarController.setStartX(controller, SearchBarController.getHeaderHeight(controller)
                            - (SearchBarController.getHeaderHeight(SearchBarController.this)
                            - SearchBarController.getCollapsedStartX(SearchBarController.this)) * progress);
                    SearchBarController.getSearchLayout(SearchBarController.this).invalidate();
                    AppMethodBeat.o(71172);
                }
            });
        }
        ValueAnimator animator = startXHideAnimator;
        AppMethodBeat.o(68739);
        return animator;
    }

    /**
     * Stores the resource id first, then applies its drawable with resetRes false, so the id just
     * stored is not replaced with -1.
     */
    public void setClearIconResource(int resId) {
        AppMethodBeat.i(68438);
        clearIconRes = resId;
        applyClearIcon(ResUtils.getDrawable(context, resId), null, false);
        AppMethodBeat.o(68438);
    }

    /**
     * With useLightIndicator the drawable is looked up by name at runtime in another resource
     * package. Otherwise the id read from the style attributes is used. Either drawable goes
     * through setIndicatorDrawable with the given description.
     */
    public final void refreshIndicatorIcon(String contentDescription) {
        AppMethodBeat.i(68359);
        Context ctx;
        int resId;
        if (useLightIndicator) {
            ctx = context;
            resId = ResIdUtils.getIdentifier(ctx, "vigour_list_search_icon_light", "drawable", "vivo");
        } else {
            ctx = context;
            resId = indicatorIconRes;
        }
        setIndicatorDrawable(ResUtils.getDrawable(ctx, resId), contentDescription);
        AppMethodBeat.o(68359);
    }

    /**
     * Progress callback for the move into search. It returns at once while contentBackgroundView
     * is null, because the final mask step may write to it. Otherwise, in order, it shifts the
     * header, redraws the blur views, notifies the listener, recolours the top blur area and
     * darkens the mask or applies the custom background.
     */
    public final void onSwitchingToSearch(float progress) {
        AppMethodBeat.i(68975);
        if (contentBackgroundView == null) {
            AppMethodBeat.o(68975);
            return;
        }
        updateHeaderTranslation(progress);
        // The labelled block skips the blur redraw when there is neither a blur container nor any
        // blur view. break leaves the block straight away.
        blur: {
            if (topBlurEnabled) {
                if (this.topBlurViewContainer == null) {
                    View[] views = this.topBlurViews;
                    if (views == null || views.length <= 0) {
                        break blur;
                    }
                }
                View container = this.topBlurViewContainer;
                if (container != null) {
                    container.invalidate();
                }
                View[] views = this.topBlurViews;
                if (views != null) {
                    for (View view : views) {
                        view.invalidate();
                    }
                }
            }
        }
        SearchViewApi.SearchListener listener = searchListener;
        if (listener != null) {
            listener.onSwitchingToSearch(progress);
        }
        // Top blur recolouring needs both colorTransitionEnabled and the blur colour mode. Inside,
        // && binds before ||, so a positive topBlurAlpha with blur enabled, or forceTopBlurColor
        // alone, fades topBlurColor by progress. Otherwise a two-entry searchColors is blended
        // from the start colour to the end colour.
        if (colorTransitionEnabled && colorMode == SearchViewDefaults.COLOR_MODE_BLUR) {
            if (topBlurAlpha > 0.0F && topBlurEnabled || forceTopBlurColor) {
                applyTopBlurColor(DrawableColorUtils.withAlpha(topBlurColor, progress));
            } else {
                int[] colors = searchColors;
                if (colors != null && colors.length == 2) {
                    setTopBlurBackgroundColor(blendColor(getSearchStartColor(), getSearchEndColor(), progress));
                }
            }
        }
        if (!useCustomBackground) {
            View view = maskView;
            // Mask alpha grows with the progress, color stays black
            if (view != null) {
                // Example: maskAlpha 220 at progress 0.5 gives 110 << 24, that is 0x6E000000, half
                // the final darkness. Without a maskView the content background itself carries the
                // mask.
                view.setBackgroundColor((int) (progress * maskAlpha) << 24);
            } else {
                contentBackgroundView.setBackgroundColor((int) (progress * maskAlpha) << 24);
            }
        } else if (getCustomBackground() instanceof ColorDrawable) {
            contentBackgroundView.setBackgroundColor(((ColorDrawable) customBackground).getColor());
        } else {
            contentBackgroundView.setBackground(customBackground);
        }
        AppMethodBeat.o(68975);
    }

    /**
     * Acts only when the content background is a ColorBackgroundDrawable. It scales the resource
     * colour's own alpha by progress and passes the result as a fraction of 255: alpha 204 at
     * progress 0.5 gives 204 * 0.5 / 255 = 0.4. The drawable is changed in place and then set
     * again so the change is applied.
     */
    public final void updateContentBackgroundAlpha(float progress) {
        AppMethodBeat.i(69671);
        if (contentBackground instanceof ColorBackgroundDrawable) {
            int color = ResUtils.getColor(context, SearchColors.torviria_vsearchview_2_content_background_color_rom13_0);
            int alphaColor = DrawableColorUtils.withAlpha(color, Color.alpha(color) * progress / 255.0F);
            ((ColorBackgroundDrawable) contentBackground).setColor(alphaColor);
            setSearchContentBackground(contentBackground);
        }
        AppMethodBeat.o(69671);
    }

    /**
     * Counterpart of createStartXAnimator for the end edge: endX = H - (H - S) * p, where S is the
     * search bar height. With H = 120, S = 48 and p = 0.25 the edge sits at 120 - 72 * 0.25 = 102.
     * The show and hide animators are cached separately and reused.
     */
    public final ValueAnimator createEndXAnimator(boolean show) {
        AppMethodBeat.i(68768);
        if (show) {
            if (endXShowAnimator == null) {
                endXShowAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                endXShowAnimator.setDuration(500L);
                endXShowAnimator.setInterpolator(SearchViewDefaults.INTERPOLATOR);
                endXShowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        AppMethodBeat.i(67650);
                        float progress = (Float) animator.getAnimatedValue();
                        SearchBarController controller = SearchBarController.this;
                        SearchBarController.setEndX(controller, SearchBarController.getHeaderHeight(controller)
                                - (SearchBarController.getHeaderHeight(SearchBarController.this)
                                - SearchBarController.getSearchBarHeight(SearchBarController.this)) * progress);
                        SearchBarController.getSearchLayout(SearchBarController.this).invalidate();
                        AppMethodBeat.o(67650);
                    }
                });
            }
            ValueAnimator animator = endXShowAnimator;
            AppMethodBeat.o(68768);
            return animator;
        }
        if (endXHideAnimator == null) {
            endXHideAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
            endXHideAnimator.setDuration(500L);
            endXHideAnimator.setInterpolator(SearchViewDefaults.INTERPOLATOR);
            endXHideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    AppMethodBeat.i(66189);
                    float progress = (Float) animator.getAnimatedValue();
                    SearchBarController controller = SearchBarController.this;
                    SearchBarController.setEndX(controller, SearchBarController.getHeaderHeight(controller)
                            - (SearchBarController.getHeaderHeight(SearchBarController.this)
                            - SearchBarController.getSearchBarHeight(SearchBarController.this)) * progress);
                    SearchBarController.getSearchLayout(SearchBarController.this).invalidate();
                    AppMethodBeat.o(66189);
                }
            });
        }
        ValueAnimator animator = endXHideAnimator;
        AppMethodBeat.o(68768);
        return animator;
    }

    /**
     * Resolves the end colour of the blend in three steps. A nonzero searchColors[1] wins.
     * Otherwise backgroundColorRes is used when it is not -1. Failing that, the card-style or
     * plain background colour is chosen by cardStyle. searchColors must be non-null with at least
     * two entries; the callers in this class check for exactly two first.
     */
    public final int getSearchEndColor() {
        AppMethodBeat.i(69724);
        int color = ResUtils.getColor(context,
                cardStyle ? SearchColors.torviria_vsearchview_bg_card_style_color_rom13_0
                        : SearchColors.torviria_vsearchview_bg_color_rom13_0);
        int[] colors = searchColors;
        if (colors[1] == 0) {
            int colorRes = this.backgroundColorRes;
            if (-1 != colorRes) {
                color = ResUtils.getColor(context, colorRes);
            }
        } else {
            color = colors[1];
        }
        AppMethodBeat.o(69724);
        return color;
    }

    /**
     * Sends the drawable to the platform SearchView or to the input controller. Only the input
     * controller receives the content description.
     */
    public void setClearMark(Drawable drawable, String contentDescription) {
        AppMethodBeat.i(68385);
        if (useSystemSearchView) {
            systemSearchView.setClearMarkImage(drawable);
        } else {
            inputController.setClearMark(drawable, contentDescription);
        }
        AppMethodBeat.o(68385);
    }

    /**
     * In own-view mode the drawable is stored, tinted and given its description before clearView
     * shows it. With the platform SearchView none of these views are touched. resetRes replaces
     * clearIconRes with -1; setClearIconResource passes false to keep the id it has just saved.
     */
    public final void applyClearIcon(Drawable drawable, String contentDescription, boolean resetRes) {
        AppMethodBeat.i(68443);
        if (!useSystemSearchView) {
            clearDrawable = drawable;
            applyIconTint(drawable);
            updateClearDescription(clearDrawable, contentDescription);
            clearView.setImageDrawable(clearDrawable);
        }
        if (resetRes && clearIconRes != -1) {
            clearIconRes = -1;
        }
        AppMethodBeat.o(68443);
    }

    /**
     * Passes the context, the followSystemColor flag and this controller, which implements the
     * theme utility's system-colour callback interface.
     */
    public final void initSystemColor() {
        AppMethodBeat.i(69110);
        VThemeIconUtils.a(context, followSystemColor, this);
        AppMethodBeat.o(69110);
    }

    /**
     * Moves the header up by headerOffset times progress and the view below it up by headerOffset
     * times (1 - progress), so the two reach their rest positions at opposite ends. Example:
     * offset 60 at progress 0.25 puts the header at y = -15 and the lower view at -45. At progress
     * 1 the lower view is back at 0. Either view may be absent.
     */
    public final void updateHeaderTranslation(float progress) {
        AppMethodBeat.i(69685);
        View view = headerView;
        if (view != null) {
            // setY sets an absolute position, truncated here to whole pixels. The lower view uses
            // a relative translation instead.
            view.setY((int) (-headerOffset * progress));
            SearchViewUtils.applyHeaderProgress(headerView, progress);
        }
        View below = belowHeaderView;
        if (below != null) {
            below.setTranslationY(-headerOffset * (1.0F - progress));
        }
        AppMethodBeat.o(69685);
    }

    /**
     * Prefers the single blur container. Only when it is absent does the alpha go to each view in
     * topBlurViews. When neither exists, an error is logged and nothing changes.
     */
    public final void setTopBlurViewBlurAlpha(float alpha) {
        AppMethodBeat.i(69050);
        View container = this.topBlurViewContainer;
        if (container != null) {
            SearchViewUtils.setBlurAlpha(container, alpha);
            if (SearchLog.DEBUG) {
                SearchLog.d("vsearchview_6.0.2.4_de", "setTopBlurViewBlurAlpha mTopBlurViewContainer alpha " + alpha);
            }
        } else {
            SearchLog.d("vsearchview_6.0.2.4_de", "mTopBlurViewContainer is null");
            View[] views = this.topBlurViews;
            if (views != null && views.length > 0) {
                for (View view : views) {
                    ViewBlurUtils.setBlurAlpha(view, alpha);
                }
            } else {
                SearchLog.e("vsearchview_6.0.2.4_de",
                        "setTopBlurViewBlurAlpha mTopBlurViewContainer or mTopBlurViews is null");
            }
        }
        AppMethodBeat.o(69050);
    }

    /**
     * Builds, once per direction, a 500 ms animator that feeds progress to the top blur alpha and
     * to the show or hide progress dispatcher. Listeners bracket each run. The show path prepares
     * the blur before its start callback and reports when shown. The hide path reports its start
     * and its end, and does nothing on cancel.
     */
    public final ValueAnimator createTopBlurAnimator(boolean show) {
        AppMethodBeat.i(68807);
        if (show) {
            if (topBlurShowAnimator == null) {
                topBlurShowAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                topBlurShowAnimator.setDuration(500L);
                topBlurShowAnimator.setInterpolator(SearchViewDefaults.INTERPOLATOR);
                topBlurShowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        AppMethodBeat.i(66799);
                        float progress = (Float) animator.getAnimatedValue();
                        SearchBarController.updateTopBlurAlpha(SearchBarController.this, progress);
                        SearchBarController.dispatchShowProgress(SearchBarController.this, progress);
                        AppMethodBeat.o(66799);
                    }
                });
                topBlurShowAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        AppMethodBeat.i(70220);
                        SearchBarController.onTopBlurShown(SearchBarController.this);
                        AppMethodBeat.o(70220);
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                        AppMethodBeat.i(70215);
                        SearchBarController.prepareTopBlur(SearchBarController.this);
                        SearchBarController.onTopBlurShowStart(SearchBarController.this);
                        AppMethodBeat.o(70215);
                    }
                });
            }
            ValueAnimator animator = topBlurShowAnimator;
            AppMethodBeat.o(68807);
            return animator;
        }
        if (topBlurHideAnimator == null) {
            topBlurHideAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
            topBlurHideAnimator.setDuration(500L);
            topBlurHideAnimator.setInterpolator(SearchViewDefaults.INTERPOLATOR);
            topBlurHideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    AppMethodBeat.i(67750);
                    float progress = (Float) animator.getAnimatedValue();
                    SearchBarController.updateTopBlurAlpha(SearchBarController.this, progress);
                    SearchBarController.dispatchHideProgress(SearchBarController.this, progress);
                    AppMethodBeat.o(67750);
                }
            });
            topBlurHideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    AppMethodBeat.i(64410);
                    SearchBarController.onTopBlurHidden(SearchBarController.this);
                    AppMethodBeat.o(64410);
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    AppMethodBeat.i(64399);
                    SearchBarController.onTopBlurHideStart(SearchBarController.this);
                    AppMethodBeat.o(64399);
                }

                @Override
                public void onAnimationCancel(Animator animator) {}
            });
        }
        // Runs on every hide request, including when the cached animator is returned, so the
        // hiding flag is set before the caller starts the animator.
        setTopBlurHiding(true);
        ValueAnimator animator = topBlurHideAnimator;
        AppMethodBeat.o(68807);
        return animator;
    }

    /**
     * Uses the same precedence as setTopBlurViewBlurAlpha: only the container when one is present,
     * otherwise every view in the array. Nothing happens when both are missing.
     */
    public final void setTopBlurBackgroundColor(int color) {
        AppMethodBeat.i(69447);
        View container = this.topBlurViewContainer;
        if (container != null) {
            container.setBackgroundColor(color);
        } else {
            View[] views = this.topBlurViews;
            if (views != null && views.length > 0) {
                for (View view : views) {
                    view.setBackgroundColor(color);
                }
            }
        }
        AppMethodBeat.o(69447);
    }

    /**
     * Disabled views get alpha 0.4 when the theme check on the context returns true and 0.3
     * otherwise. Enabled views always get full alpha 1.
     */
    public final void updateEnabledAlpha(View view, boolean enabled) {
        AppMethodBeat.i(68895);
        boolean useHigherAlpha = VThemeIconUtils.c(context);
        float alpha = 1.0F;
        if (useHigherAlpha) {
            view.setAlpha(!enabled ? 0.4F : alpha);
        } else {
            view.setAlpha(!enabled ? 0.3F : alpha);
        }
        AppMethodBeat.o(68895);
    }

    /**
     * Needs headerView; without it nothing is registered. The listener is created on the first
     * call, and that same instance is added to the header's view tree observer on each call.
     */
    public final void addGlobalLayoutListener() {
        AppMethodBeat.i(69532);
        if (headerView != null) {
            if (globalLayoutListener == null) {
                // Keeps the root height in step with the activity bounds and tracks width changes
                globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        AppMethodBeat.i(67040);
                        ViewGroup.LayoutParams layoutParams =
                                SearchBarController.getRootContainer(SearchBarController.this).getLayoutParams();
                        Rect rect;
                        // Bounds come from the bounds provider when one is set and are otherwise
                        // derived from the current configuration. Either source may return null,
                        // which selects the fallback branch below.
                        if (SearchBarController.getBoundsProvider(SearchBarController.this) != null) {
                            rect = SearchBarController.getBoundsProvider(SearchBarController.this).getBounds();
                        } else {
                            SearchBarController controller = SearchBarController.this;
                            rect = SearchBarController.getBoundsForConfig(controller,
                                    SearchBarController.getContext(controller).getResources().getConfiguration());
                        }
                        if (SearchLog.DEBUG) {
                            SearchLog.d("vsearchview_6.0.2.4_de", "onGlobalLayout bounds " + rect);
                        }
                        if (rect == null) {
                            if (SearchLog.DEBUG) {
                                SearchLog.d("vsearchview_6.0.2.4_de",
                                        "onGlobalLayout bounds is null request layout mPreviousActivityHeight:"
                                        + SearchBarController.getPreviousActivityHeight(SearchBarController.this)
                                        + " mOriginActivityHeight:"
                                        + SearchBarController.getOriginActivityHeight(SearchBarController.this));
                            }
                            // With no bounds, the height changes only on the first pass (previous
                            // height 0) or when the previous height is above the origin height. On
                            // the first pass the root gets exactly the origin height and is not
                            // marked adjusted. On a later pass it gets the previous height plus
                            // heightOffset, and previous is reset to origin, so the next null pass
                            // changes nothing.
                            if (SearchBarController.getPreviousActivityHeight(SearchBarController.this) == 0
                                    || SearchBarController.getPreviousActivityHeight(SearchBarController.this)
                                    > SearchBarController.getOriginActivityHeight(SearchBarController.this)) {
                                if (SearchBarController.getPreviousActivityHeight(SearchBarController.this) == 0) {
                                    SearchBarController controller = SearchBarController.this;
                                    SearchBarController.setPreviousActivityHeight(controller,
                                            SearchBarController.getOriginActivityHeight(controller));
                                    layoutParams.height =
                                            SearchBarController.getPreviousActivityHeight(SearchBarController.this);
                                    SearchBarController.setHeightAdjusted(SearchBarController.this, false);
                                } else {
                                    layoutParams.height =
                                            SearchBarController.getPreviousActivityHeight(SearchBarController.this)
                                            + SearchBarController.getHeightOffset(SearchBarController.this);
                                    SearchBarController controller = SearchBarController.this;
                                    SearchBarController.setPreviousActivityHeight(controller,
                                            SearchBarController.getOriginActivityHeight(controller));
                                    SearchBarController.setHeightAdjusted(SearchBarController.this, true);
                                }
                                SearchBarController.getRootContainer(SearchBarController.this)
                                        .setLayoutParams(layoutParams);
                                SearchBarController.getRootContainer(SearchBarController.this).requestLayout();
                            }
                        } else if (rect.height()
                                != SearchBarController.getPreviousActivityHeight(SearchBarController.this)) {
                            SearchBarController.setPreviousActivityHeight(SearchBarController.this, rect.height());
                            SearchBarController controller = SearchBarController.this;
                            SearchBarController.setTopInset(controller, SearchBarController.useSystemInset(controller)
                                    ? SearchViewUtils.getStatusBarHeight(
                                            SearchBarController.getHostContext(SearchBarController.this))
                                    : SearchBarController.getDefaultTopInset(SearchBarController.this));
                            layoutParams.height =
                                    rect.height() + SearchBarController.getHeightOffset(SearchBarController.this);
                            SearchBarController.setHeightAdjusted(SearchBarController.this, true);
                            SearchBarController.setHeaderProgress(SearchBarController.this, 1.0F);
                            SearchBarController.getRootContainer(SearchBarController.this)
                                    .setLayoutParams(layoutParams);
                            SearchBarController.getRootContainer(SearchBarController.this).requestLayout();
                            if (SearchLog.DEBUG) {
                                SearchLog.d("vsearchview_6.0.2.4_de",
                                        "onGlobalLayout mPreviousActivityHeight:"
                                        + SearchBarController.getPreviousActivityHeight(SearchBarController.this)
                                        + " mOriginActivityHeight:"
                                        + SearchBarController.getOriginActivityHeight(SearchBarController.this));
                            }
                        }
                        // Width tracking runs on every pass, separate from the height branches.
                        // When a width offset applies, the stored width includes it.
                        if (SearchBarController.getSearchContainer(SearchBarController.this).getWidth()
                                != SearchBarController.getPreviousWidth(SearchBarController.this)) {
                            SearchBarController controller = SearchBarController.this;
                            SearchBarController.setPreviousWidth(controller,
                                    SearchBarController.getSearchContainer(controller).getWidth());
                            if (SearchBarController.hasWidthOffset(SearchBarController.this)) {
                                SearchBarController outer = SearchBarController.this;
                                SearchBarController.setPreviousWidth(outer, SearchBarController.getPreviousWidth(outer)
                                        + SearchBarController.getWidthOffset(SearchBarController.this));
                            }
                        }
                        AppMethodBeat.o(67040);
                    }
                };
            }
            headerView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
        AppMethodBeat.o(69532);
    }

    /**
     * Progress callback for the way back to the normal state. It clears the searching state first,
     * then shifts the header, recolours and redraws the top blur area, and notifies the listener.
     * Last, it sets the mask and content background alpha to the progress.
     */
    public final void onSwitchingToNormal(float progress) {
        AppMethodBeat.i(69039);
        int index = 0;
        updateSearchingState(false);
        updateHeaderTranslation(progress);
        // && binds before ||, so forceTopBlurColor alone selects the topBlurColor path. Unlike
        // onSwitchingToSearch, the searchColors blend here needs colorTransitionEnabled but not
        // the blur colour mode.
        if (colorTransitionEnabled && topBlurAlpha > 0.0F && topBlurEnabled || forceTopBlurColor) {
            applyTopBlurColor(DrawableColorUtils.withAlpha(topBlurColor, progress));
        } else if (colorTransitionEnabled) {
            int[] colors = searchColors;
            if (colors != null && 2 == colors.length) {
                setTopBlurBackgroundColor(blendColor(getSearchStartColor(), getSearchEndColor(), progress));
            }
        }
        blur: {
            if (topBlurEnabled) {
                if (this.topBlurViewContainer == null) {
                    View[] views = this.topBlurViews;
                    if (views == null || views.length <= 0) {
                        break blur;
                    }
                }
                // Near progress 0, with no configured blur alpha and the current blur below full,
                // the blur alpha is set to 100 times the progress. For example, progress 0.004
                // gives 0.4.
                if (topBlurAlpha == 0.0F && progress < 0.01 && this.currentBlurAlpha < 1.0F) {
                    float blurAlpha = 100.0F * progress;
                    setTopBlurViewBlurAlpha(Math.min(blurAlpha, 1.0F));
                    if (SearchLog.DEBUG) {
                        SearchLog.d("vsearchview_6.0.2.4_de",
                                "onSwitchingToNormal reset mTopBlurViewContainer alpha :" + Math.min(blurAlpha, 1.0F)
                                + " p:" + progress);
                    }
                }
                View container = this.topBlurViewContainer;
                if (container != null) {
                    container.invalidate();
                }
                View[] views = this.topBlurViews;
                if (views != null) {
                    int length = views.length;
                    for (; index < length; index++) {
                        views[index].invalidate();
                    }
                }
            }
        }
        SearchViewApi.SearchListener listener = searchListener;
        if (listener != null) {
            listener.onSwitchingToNormal(progress);
        }
        View view = maskView;
        // Only visible views are faded, since 0 is View.VISIBLE. Invisible or gone views keep
        // their alpha.
        if (view != null && view.getVisibility() == 0) {
            maskView.setAlpha(progress);
        }
        View background = contentBackgroundView;
        if (background != null && background.getVisibility() == 0) {
            contentBackgroundView.setAlpha(progress);
        }
        AppMethodBeat.o(69039);
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        AppMethodBeat.i(69106);
        // In own-view mode, each time the controller becomes visible it first refreshes the system
        // colours and then the view colours.
        if (!useSystemSearchView && visibility == 0) {
            initSystemColor();
            refreshViewColors();
        }
        AppMethodBeat.o(69106);
    }

    /**
     * Reads resource ids rather than resolved colours, with 0 when an attribute is absent. The
     * edit text and right button colours come from two more styled-attribute lookups against their
     * own default style attributes. Both of those arrays are recycled here, while the array passed
     * in is left to the caller. With rom13Style a fixed resource replaces the right button text
     * colour.
     */
    public final void readStyleAttributes(AttributeSet set, TypedArray array) {
        AppMethodBeat.i(68009);
        indicatorIconRes = array.getResourceId(SearchStyleable.VSearchView_searchIndicatorIcon, 0);
        contentLineColorRes = array.getResourceId(SearchStyleable.VSearchView_searchContentLineColor, 0);
        rightButtonLineColorRes = array.getResourceId(SearchStyleable.VSearchView_rightButtonLineColor, 0);
        TypedArray editArray = context.obtainStyledAttributes(set, SearchStyleable.VSearchView,
                SearchAttrs.searchViewEditStyle, 0);
        hintTextColorRes = editArray.getResourceId(SearchStyleable.VSearchView_android_textColorHint, 0);
        textColorRes = editArray.getResourceId(SearchStyleable.VSearchView_android_textColor, 0);
        editArray.recycle();
        TypedArray buttonArray = context.obtainStyledAttributes(set, SearchStyleable.VSearchView,
                SearchAttrs.searchViewRightButtonStyle, 0);
        rightButtonTextColorRes = buttonArray.getResourceId(SearchStyleable.VSearchView_android_textColor, 0);
        if (rom13Style) {
            rightButtonTextColorRes = SearchColors.torviria_vsearchview_2_right_button_color_rom13_0;
        }
        buttonArray.recycle();
        AppMethodBeat.o(68009);
    }

    public final void tintIfSupported(ColorStateList list, PorterDuff.Mode mode, boolean flag) {
        AppMethodBeat.i(69138);
        // The tint is applied only below API level 36. On newer levels this call does nothing.
        if (Build.VERSION.SDK_INT < 36) {
            applyTint(list, mode, flag);
        }
        AppMethodBeat.o(69138);
    }

    public final void tintTextSelectHandles(ColorStateList list, PorterDuff.Mode mode) {
        AppMethodBeat.i(69317);
        // The handle getters and setters exist from API 29, so older levels skip the whole block.
        // Each handle that is present is tinted and set back, and a null handle is left alone.
        if (Build.VERSION.SDK_INT >= 29) {
            Drawable textSelectHandleLeft = editText.getTextSelectHandleLeft();
            Drawable textSelectHandleRight = editText.getTextSelectHandleRight();
            Drawable textSelectHandle = editText.getTextSelectHandle();
            if (textSelectHandleLeft != null) {
                editText.setTextSelectHandleLeft(DrawableColorUtils.tintDrawable(textSelectHandleLeft, list, mode));
            }
            if (textSelectHandleRight != null) {
                editText.setTextSelectHandleRight(DrawableColorUtils.tintDrawable(textSelectHandleRight, list, mode));
            }
            if (textSelectHandle != null) {
                editText.setTextSelectHandle(DrawableColorUtils.tintDrawable(textSelectHandle, list, mode));
            }
        }
        AppMethodBeat.o(69317);
    }

    /**
     * Day-mode mask alpha. Shifted into the alpha byte, 35 becomes 0x23000000.
     */
    public static int defaultSearchAlpha = 35;


    /**
     * Night-mode mask alpha, chosen by onConfigurationChanged when isNightMode is true.
     */
    public static int DEFAULT_ALPHA = 220;


    public static int compatRom11Mode = 20;


    public View emptyView;


    public float bottomLineWidth;


    public View fadeView;


    public float bottomLineY;


    public View centerContainer;


    /**
     * Compared in tintSearchBackground to skip re-tinting with the same default colour; that
     * method does not update it.
     */
    public int backgroundTintColor;


    public int searchContentLineColor;


    public int rightButtonLineColor;


    public Paint linePaint;


    /**
     * Default colour of the last cursor tint, or -1 after a null tint. setCursorColor skips all
     * work when a new non-null list has the same default colour.
     */
    public int cursorTintColor;


    public ColorStateList cursorColorList;


    public int contentLineColor;


    public int buttonLineColor;


    public float contentLineStartX;


    public SearchView sysSearchView;


    public int iconMargin;


    /**
     * Set to -1 when setFirstIconDrawable runs with resetRes.
     */
    public int firstIconResId;


    public float buttonLineEndX;


    public boolean blurViewsEnabled;


    public float contentLineEndX;


    public float buttonLineStartX;


    /**
     * Shared y position of the content line and the button line that onDraw paints.
     */
    public float lineY;


    public EditText searchEditText;


    public SearchTextHelper textHelper;


    public ImageView firstIconView;


    public ImageView clearIcon;


    /**
     * Night-mode bits of the last configuration seen, that is uiMode masked with 0x30.
     */
    public int uiMode;


    /**
     * Last orientation seen; a change makes onConfigurationChanged call updatePadding.
     */
    public int orientation;


    public Drawable firstIconDrawable;


    public ImageView backIcon;


    public Drawable backIconDrawable;


    public float blurAlpha;


    public SearchContainerLayout searchContainer;


    public RightButtonHelper rightButtonHelper;


    public ValueAnimator searchAnimator;


    public int blurViewId;


    public int blurBaseColor;


    public boolean isTopBarLayout;


    public int backgroundColorResId;


    public int collapseWidth;


    public int editWidth;


    public ValueAnimator translateOutAnimator;


    public View.OnClickListener cancelClickListener;


    public View.OnClickListener categoryClickListener;


    public ValueAnimator fadeOutAnimator;


    public int dividerColorRes;


    public ValueAnimator fadeInAnimator;


    public int dividerBaseColor;


    public boolean isSearchMode;


    public boolean inSearchMode;


    public boolean showSearchView;


    public Drawable backgroundDrawable;


    public boolean animationEnabled;


    public boolean isDoubleEditMode;


    public boolean colorAdaptive;


    public boolean keepContentOnEmpty;


    public boolean isSystemSearchView;


    public boolean isDarkMode;


    public int layoutMode;


    public boolean maskLocked;


    public boolean needShowBackground;


    /**
     * Set on detach after the watcher is removed. Attach re-adds the watcher only while this is
     * true, so it is not added twice.
     */
    public boolean textWatcherDetached;


    public int startMargin;


    public int indicatorColor;


    public boolean scaleIconMargins;


    public boolean windowBlurMode;


    public View.OnClickListener clickListener;


    public TextWatcher editTextWatcher;


    public VGridRelativeLayout gridLayout;


    @Override
    public void onAttachedToWindow() {
        AppMethodBeat.i(69319);
        // Restores the text watcher removed in onDetachedFromWindow. Attaching without an earlier
        // detach leaves the flag false and adds nothing.
        if (searchEditText != null && textWatcherDetached) {
            searchEditText.addTextChangedListener(editTextWatcher);
            textWatcherDetached = false;
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "onAttachedToWindow");
            }
        }
        AppMethodBeat.o(69319);
    }


    /**
     * Creates the first icon view once; later calls do nothing. The field is assigned before
     * setFirstIconDrawable runs, so that method's own call back into createFirstIcon returns
     * without building a second view. The icon starts GONE, gets clickListener and touch feedback,
     * and is added to the search container.
     */
    public final void createFirstIcon(Drawable drawable) {
        AppMethodBeat.i(68117);
        if (firstIconView == null) {
            firstIconView = new ImageView(context);
            firstIconView.setId(VigourSearchIds.vigour_search_first_image);
            if (drawable != null) {
                setFirstIconDrawable(drawable, "ACCESSIBILITY_HIGH_TEXT_PATH_NAME", false);
            }
            firstIconView.setOnClickListener(clickListener);
            firstIconView.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // With colorAdaptive and no clear icon, both sides get iconMargin. In every other case
            // only the start margin is set.
            if (colorAdaptive) {
                if (clearIcon != null) {
                    layoutParams.setMarginStart(iconMargin);
                } else {
                    layoutParams.setMarginStart(iconMargin);
                    layoutParams.setMarginEnd(iconMargin);
                }
            } else {
                layoutParams.setMarginStart(iconMargin);
            }
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            ViewUtils.enableTouchFeedback(firstIconView);
            searchContainer.addView(firstIconView, layoutParams);
        }
        AppMethodBeat.o(68117);
    }


    /**
     * Reads the bounds by reflection, through the configuration's windowConfiguration field and
     * its getBounds method. Any exception, such as a missing field or method, is logged in debug
     * mode and gives null.
     */
    public final Rect getAppBounds(Configuration configuration) {
        AppMethodBeat.i(69489);

        Rect realBounds;
        try {
            Field windowConfigurationField = Configuration.class.getField("windowConfiguration");
            windowConfigurationField.setAccessible(true);
            Object windowConfiguration = windowConfigurationField.get(configuration);
            Method getBoundsMethod = windowConfiguration.getClass().getMethod("getBounds");
            realBounds = (Rect) getBoundsMethod.invoke(windowConfiguration);
            // The rect is adjusted only when the window spans the screen width, centerContainer
            // exists, and the container's parent measures a different height than the bounds.
            if (realBounds != null && realBounds.width() == DeviceUtils.getScreenWidth(context) && centerContainer != null) {
                int height = ((View) centerContainer.getParent()).getMeasuredHeight();
                if (height != realBounds.height()) {
                    // Leave out the navigation bar when the window spans the full screen width
                    realBounds = new Rect(realBounds);
                    // Changes the copy made just above, so the rect returned by the reflective
                    // call is not altered. Its bottom moves up by the navigation bar height.
                    realBounds.bottom -= NavigationBarUtils.getNavigationBarHeight(context);
                }
            }
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "appBounds: " + realBounds);
            }
        } catch (Exception e) {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "getAppBounds error " + e.getMessage());
            }
            realBounds = null;
        }
        AppMethodBeat.o(69489);
        return realBounds;
    }


    /**
     * Prepares the anti-aliased paint that onDraw uses and picks the two line colours. In dark
     * mode they come from resources, and two fixed literal colours are replaced by 0, which is
     * transparent. Otherwise they come from the style array with 0 as the default. Both results
     * are also copied into searchContentLineColor and rightButtonLineColor.
     */
    public final void initLineColors(TypedArray typedArray) {
        AppMethodBeat.i(68164);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(context.getResources().getDimensionPixelOffset(SearchDimens.torviria_search_line_stroke_width_rom13_0));
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        if (isDarkMode) {
            contentLineColor = ResourceUtils.getColor(context, VSearchViewColors.torviria_vsearchview_search_content_line_rom14_0);
            buttonLineColor = ResourceUtils.getColor(context, VSearchViewColors.torviria_vsearchview_right_button_line_rom14_0);
            int transparent = Color.parseColor("#0D000000");
            if (contentLineColor == transparent) {
                contentLineColor = 0;
            }

            int spacing2 = Color.parseColor("#505050");
            if (buttonLineColor == spacing2) {
                buttonLineColor = 0;
            }
        } else {
            contentLineColor = typedArray.getColor(VSearchViewStyleable.VSearchView_searchContentLineColor, 0);
            buttonLineColor = typedArray.getColor(VSearchViewStyleable.VSearchView_rightButtonLineColor, 0);
        }
        searchContentLineColor = contentLineColor;

        rightButtonLineColor = buttonLineColor;
        AppMethodBeat.o(68164);
    }


    public final void tintSearchBackground(ColorStateList colorStateList, PorterDuff.Mode mode) {
        AppMethodBeat.i(68294);
        // A null list always re-tints. A list whose default colour equals backgroundTintColor is
        // skipped.
        if (colorStateList == null || colorStateList.getDefaultColor() != backgroundTintColor) {
            Drawable originalDrawable = searchContainer.getBackground();
            Drawable tintedDrawable = ViewUtils.tintDrawable(originalDrawable, colorStateList, mode);
            searchContainer.setBackground(tintedDrawable);
        }
        AppMethodBeat.o(68294);
    }


    /**
     * Sends the colour to the platform SearchView, or to the right button helper with the save
     * flag; only the helper receives save.
     */
    public final void setRightButtonTextColor(int color, boolean save) {
        AppMethodBeat.i(68337);
        if (isSystemSearchView) {
            sysSearchView.setButtonTextColor(color);
        } else {
            rightButtonHelper.setTextColorAndSave(color, save);
        }
        AppMethodBeat.o(68337);
    }


    /**
     * In own-view mode, createFirstIcon makes sure the view exists before the drawable is coloured
     * for high text contrast and shown. resetRes marks firstIconResId with -1 in either mode.
     */
    public final void setFirstIconDrawable(Drawable drawable, String pathName, boolean resetRes) {
        AppMethodBeat.i(68423);
        if (!isSystemSearchView) {
            this.firstIconDrawable = drawable;
            createFirstIcon(drawable);
            applyHighTextColor(firstIconDrawable, pathName);
            firstIconView.setImageDrawable(firstIconDrawable);
        }
        if (resetRes && firstIconResId != -1) {
            firstIconResId = -1;
        }
        AppMethodBeat.o(68423);
    }


    /**
     * Narrows the search container as progress grows. The start margin is (startMargin + padding)
     * * (1 - progress), and the width is editWidth - progress * collapseWidth minus that margin.
     * Example: startMargin 40, padding 0, progress 0.5, editWidth 800, collapseWidth 200 gives a
     * margin of 20 and a width of 700 - 20 = 680. padding is nonzero only when scaleIconMargins
     * scales the back icon margins.
     */
    public final void updateSearchLayout(float progress, float iconScale) {
        AppMethodBeat.i(68857);
        int padding = 0;
        if (scaleIconMargins) {
            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) backIcon.getLayoutParams();
            padding = ResourceUtils.getDimensionPixelSize(context, SearchDimens.torviria_search2_search_image_padding_start_rom13_0);
            int endMargin = ResourceUtils.getDimensionPixelSize(context, SearchDimens.torviria_search_image_margin_end_rom13_0);
            // The icon margins scale with iconScale: a 16 px padding at scale 0.5 becomes 8 px.
            iconParams.setMarginStart((int) ((float) padding * iconScale));
            iconParams.setMarginEnd((int) ((float) endMargin * iconScale));
            backIcon.setLayoutParams(iconParams);
        }
        RelativeLayout.LayoutParams searchLayoutParams = (RelativeLayout.LayoutParams) searchContainer.getLayoutParams();
        int secondMargin = (int) ((float) (startMargin + padding) * (1.0F - progress));
        searchLayoutParams.setMarginStart(secondMargin);
        searchLayoutParams.width = (int) (editWidth - progress * collapseWidth) - secondMargin;
        searchContainer.setLayoutParams(searchLayoutParams);
        AppMethodBeat.o(68857);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        AppMethodBeat.i(68861);
        if (!isSystemSearchView) {
            // Recomputes the line and layout bounds only in own-view mode; the platform SearchView
            // lays itself out.
            updateLayoutBounds(changed);
        }
        AppMethodBeat.o(68861);
    }


    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(68873);
        if (!isSystemSearchView) {
            VersionUtil.prepareCanvas(canvas, 0);
            // The content and button lines are skipped when colorAdaptive is set, while the bottom
            // divider is drawn in every own-view frame.
            if (!colorAdaptive) {
                linePaint.setColor(contentLineColor);
                canvas.drawLine(contentLineStartX, lineY, contentLineEndX, lineY, linePaint);
                linePaint.setColor(buttonLineColor);
                canvas.drawLine(buttonLineStartX, lineY, buttonLineEndX, lineY, linePaint);
            }
            canvas.drawLine(0.0F, bottomLineY, bottomLineWidth, bottomLineY, dividerPaint);
        }
        AppMethodBeat.o(68873);
    }


    @Override
    public void setEnabled(boolean enabled) {
        AppMethodBeat.i(68885);
        // The platform SearchView handles its own state. Otherwise each own view is switched, with
        // null checks for the optional icons, and the container's whole subtree is updated last.
        if (isSystemSearchView) {
            sysSearchView.setEnabled(enabled);
        } else {
            searchEditText.setEnabled(enabled);
            backIcon.setEnabled(enabled);
            searchContainer.setEnabled(enabled);
            if (firstIconView != null) {
                firstIconView.setEnabled(enabled);
            }
            if (clearIcon != null) {
                clearIcon.setEnabled(enabled);
            }
            setViewTreeEnabled(searchContainer, enabled);
        }
        AppMethodBeat.o(68885);
    }


    /**
     * Returns true only when empty text starts the mask fade-out. It returns false straight away
     * without a mask view or while maskLocked is set. text must not be null, since equals is
     * called on it.
     */
    public final boolean updateBackgroundForText(String text) {
        AppMethodBeat.i(69061);
        boolean animated = false;
        if (maskView == null) {
            AppMethodBeat.o(69061);
            return false;
        }
        if (maskLocked) {
            AppMethodBeat.o(69061);
            return false;
        }
        // Empty text hides the content unless keepContentOnEmpty is set. With an emptyView the
        // mask fades out; without one it becomes plain black at maskAlpha.
        if (text.equals("") && !keepContentOnEmpty) {
            if (emptyView != null) {
                startMaskAnimation(true, text);
                animated = true;
            } else {
                maskView.setBackgroundColor(maskAlpha << 24);
            }
            AppMethodBeat.o(69061);
            return animated;
        }
        // Ends a running search animator first, which jumps it to its final values, so it does not
        // fight the mask change below.
        if (animationEnabled) {
            if (searchAnimator != null && searchAnimator.isRunning()) {
                searchAnimator.end();
            }
        }
        // With an emptyView, the mask fades in only when it is not already visible. Without one,
        // the resolved background is applied directly, as a plain colour when it is a
        // ColorDrawable.
        if (emptyView != null) {
            if (maskView.getVisibility() != View.VISIBLE) {
                startMaskAnimation(false, text);
            }
        } else if (maskView != null) {
            if (resolveMaskBackground() instanceof ColorDrawable) {
                maskView.setBackgroundColor(((ColorDrawable) backgroundDrawable).getColor());
            } else {
                maskView.setBackground(backgroundDrawable);
            }
        }
        AppMethodBeat.o(69061);
        return false;
    }


    /**
     * Fades the mask out (hide true) or in over 200 ms. Each animator and its listeners are built
     * once and restarted on later calls. The value listener is told the direction (false for out,
     * true for in) and the current alpha.
     */
    public final void startMaskAnimation(boolean hide, final String text) {
        AppMethodBeat.i(69076);
        if (hide) {
            if (fadeOutAnimator == null) {
                fadeOutAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                fadeOutAnimator.setDuration(200L);
                fadeOutAnimator.setInterpolator(SearchInterpolators.FADE);
                fadeOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        AppMethodBeat.i(70647);
                        float floatValue = (Float) animator.getAnimatedValue();
                        View view = SearchBarController.getMaskView(SearchBarController.this);
                        // The fade-out reverses the animated value: 0.25 into the run gives alpha
                        // 0.75.
                        float alpha = 1.0F - floatValue;
                        view.setAlpha(alpha);
                        if (SearchBarController.getValueChangeListener(SearchBarController.this) != null) {
                            SearchBarController.getValueChangeListener(SearchBarController.this).onValueChanged(false, alpha);
                        }
                        AppMethodBeat.o(70647);
                    }
                });
                fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        AppMethodBeat.i(71593);
                        if (SearchBarController.getSearchTextListener(SearchBarController.this) != null) {
                            SearchBarController.getSearchTextListener(SearchBarController.this).onSearchText(text);
                        }
                        // After fading out, the mask becomes INVISIBLE rather than GONE, once the
                        // text listener has been notified.
                        SearchBarController.getMaskView(SearchBarController.this).setVisibility(View.INVISIBLE);
                        AppMethodBeat.o(71593);
                    }
                });
            }
            fadeOutAnimator.start();
        } else {
            if (fadeInAnimator == null) {
                fadeInAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                fadeInAnimator.setDuration(200L);
                fadeInAnimator.setInterpolator(SearchInterpolators.FADE);
                fadeInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        AppMethodBeat.i(71435);
                        float floatValue = (Float) animator.getAnimatedValue();
                        SearchBarController.getMaskView(SearchBarController.this).setAlpha(floatValue);
                        if (SearchBarController.getValueChangeListener(SearchBarController.this) != null) {
                            SearchBarController.getValueChangeListener(SearchBarController.this).onValueChanged(true, floatValue);
                        }
                        AppMethodBeat.o(71435);
                    }
                });
                fadeInAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        AppMethodBeat.i(71959);
                        // The fade-in makes the mask visible and sets its background at the start,
                        // so the alpha ramp has something to show from the first frame.
                        SearchBarController.getMaskView(SearchBarController.this).setVisibility(View.VISIBLE);
                        if (SearchBarController.maskBackgroundOf(SearchBarController.this) instanceof ColorDrawable) {
                            SearchBarController.getMaskView(SearchBarController.this).setBackgroundColor(((ColorDrawable) SearchBarController.maskDrawableOf(SearchBarController.this)).getColor());
                        } else {
                            SearchBarController.getMaskView(SearchBarController.this).setBackground(SearchBarController.maskDrawableOf(SearchBarController.this));
                        }
                        AppMethodBeat.o(71959);
                    }
                });
            }
            fadeInAnimator.start();
        }
        AppMethodBeat.o(69076);
    }


    public final void updateFadeView(float progress) {
        AppMethodBeat.i(69078);
        // Hands the progress to the animation helper for fadeView.
        ViewAnimHelper.setFadeProgress(fadeView, progress);
        AppMethodBeat.o(69078);
    }


    /**
     * Only from API 29, where the cursor drawable can be read and set. The work is skipped when a
     * non-null list has the cached default colour. The cursor and selection handles are tinted,
     * and the highlight uses the default colour scaled to 0.35 alpha. save keeps the list, and the
     * cache becomes -1 after a null list.
     */
    public final void setCursorColor(ColorStateList colorStateList, PorterDuff.Mode mode, boolean save) {
        AppMethodBeat.i(69136);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (colorStateList == null || colorStateList.getDefaultColor() != cursorTintColor) {
                Drawable cursorDrawable = searchEditText.getTextCursorDrawable();
                Drawable processedCursor = ViewUtils.tintDrawable(cursorDrawable, colorStateList, mode);
                searchEditText.setTextCursorDrawable(processedCursor);
                tintSelectHandles(colorStateList, PorterDuff.Mode.SRC_IN);
                if (colorStateList != null) {
                    int highlightColor = ViewUtils.scaleAlpha(colorStateList.getDefaultColor(), 0.35f);
                    searchEditText.setHighlightColor(highlightColor);
                }
                if (save) {
                    cursorColorList = colorStateList;
                }
                cursorTintColor = colorStateList == null ? -1 : colorStateList.getDefaultColor();
            }
        }
        AppMethodBeat.o(69136);
    }


    /**
     * Depth-first search in child order: the first EditText found is returned, even one nested
     * inside an earlier child group. Returns null when none exists.
     */
    public final EditText findEditText(ViewGroup viewGroup) {
        AppMethodBeat.i(69229);
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childView = viewGroup.getChildAt(index);
            if (childView instanceof EditText) {
                EditText editText = (EditText) childView;
                AppMethodBeat.o(69229);
                return editText;
            } else if (childView instanceof ViewGroup) {
                EditText result = findEditText((ViewGroup) childView);
                if (result != null) {
                    AppMethodBeat.o(69229);
                    return result;
                }
            }
        }
        AppMethodBeat.o(69229);
        return null;
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        AppMethodBeat.i(69287);
        // In double-edit mode, releasing Back acts as a click on the right button and consumes the
        // event. Every other event returns false and so is not consumed here.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                keyEvent.getAction() == KeyEvent.ACTION_UP &&
                isDoubleEditMode) {
            getRightButton().callOnClick();
            AppMethodBeat.o(69287);
            return true;
        }
        AppMethodBeat.o(69287);
        return false;
    }


    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(69324);
        // Cancels pending icon loads, then removes the watcher and sets the flag that lets
        // onAttachedToWindow add it back.
        IconLoader.getInstance().cancelLoading();
        if (searchEditText != null) {
            searchEditText.removeTextChangedListener(editTextWatcher);
            textWatcherDetached = true;
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "onDetachedFromWindow");
            }
        }
        AppMethodBeat.o(69324);
    }


    /**
     * Picks one of three background setups. Outside window blur mode the blur helper is applied to
     * backView, and its callback updates the background when blur turns on or off. In window blur
     * mode with every blur and device check passing, the grid layout becomes transparent.
     * Otherwise the background must show, and in light mode the grid gets the resource colour.
     */
    public final void setupBlur(View backView, boolean enabled) {
        AppMethodBeat.i(69362);
        blurViewsEnabled = enabled;
        if (!windowBlurMode) {
            BlurUtils.setBlurEffectSimple(backView, 2, false, blurViewsEnabled, isDarkMode, false, 1,
                    new ToggleCallback() {
                        @Override
                        public void onStateChanged(boolean isEnabled) {
                            AppMethodBeat.i(71724);
                            // needShowBackground is the inverse of the reported blur state. Only
                            // light mode without blur paints the grid's solid colour.
                            SearchBarController.setNeedShowBackground(SearchBarController.this, !isEnabled);
                            if (!SearchBarController.isDarkModeOf(SearchBarController.this) && !isEnabled) {
                                SearchBarController.getGridLayout(SearchBarController.this).setBackgroundColor(
                                        ResourceUtils.getColor(SearchBarController.getContext(SearchBarController.this),
                                                SearchBarController.getBackgroundColorResId(SearchBarController.this)));
                            }
                            AppMethodBeat.o(71724);
                        }
                    });
        } else if (!VersionUtil.isOverSeas() && BlurUtils.isBlurEnabledForContext(context) && BlurUtils.isViewBlurEnabled()
                && blurViewsEnabled && !isDarkMode && DeviceUtils.isVivo()) {
            gridLayout.setBackgroundResource(android.R.color.transparent);
        } else {
            needShowBackground = true;
            if (!isDarkMode) {
                gridLayout.setBackgroundColor(ResourceUtils.getColor(context, backgroundColorResId));
            }
        }
        AppMethodBeat.o(69362);
    }


    @Override
    public void onConfigurationChanged(Configuration configuration) {
        AppMethodBeat.i(69416);
        // 0x30 is the night-mode mask of uiMode, so other uiMode bits do not trigger a colour
        // reset.
        int currentUiMode = configuration.uiMode & 0x30;
        if (uiMode != currentUiMode) {
            // On a day/night change, all default resources are reloaded and the blur and divider
            // colours are re-resolved. The mask alpha switches between 220 and 35, and the empty
            // view is repainted with the new black.
            resetDefaultRes(true, true, true, true, true, true, true);
            uiMode = currentUiMode;
            if (blurViewId != -1) {
                blurBaseColor = ResourceUtils.getColor(context, blurViewId);
            }
            setBlurEnable(blurViewsEnabled);
            dividerBaseColor = ResourceUtils.getColor(context, dividerColorRes);
            if (dividerPaint != null) {
                int currentAlpha = dividerPaint.getAlpha();
                // Keeps the divider's current alpha on the new colour: alpha 128 becomes a
                // fraction of about 0.5.
                dividerPaint.setColor(ViewUtils.applyAlpha(dividerBaseColor, currentAlpha / 255f));
            }
            maskAlpha = isNightMode() ? DEFAULT_ALPHA : defaultSearchAlpha;
            if (emptyView != null) {
                emptyView.setBackgroundColor(maskAlpha << 24);
            }

            indicatorColor = ResourceUtils.getColor(context, VSearchViewColors.torviria_vsearchview_search_indicator_rom13_0);
        }
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "onConfigurationChanged:" + configuration);
        }
        // Orientation is tracked on its own, so a rotation without a night-mode change still
        // updates the padding.
        if (orientation != configuration.orientation) {
            orientation = configuration.orientation;
            updatePadding();
        }
        AppMethodBeat.o(69416);
    }


    @Override
    public void disableFakeView(boolean disable) {
    }


    /**
     * Applies the colour only while blur views are enabled; otherwise the call only logs.
     */
    public final void setBlurViewsBackgroundColor(int color) {
        AppMethodBeat.i(69438);
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "setBlurViewsBackgroundColor mIsBlurEnable:" + blurViewsEnabled + " mWindowBackgroundColor:" + Integer.toHexString(color));
        }
        if (blurViewsEnabled) {
            applyBlurViewsColor(color);
        }
        AppMethodBeat.o(69438);
    }


    /**
     * Linear mix of each RGB channel; alpha is dropped and the result is opaque. Example: start
     * red 200, end red 100, fraction 0.25 gives 200 * 0.75 + 100 * 0.25 = 175. Fraction 0 returns
     * the start colour and fraction 1 the end colour, with the channels truncated to ints.
     */
    public final int blendColor(int startColor, int endColor, float fraction) {
        AppMethodBeat.i(69454);
        float oppositeFraction = 1.0f - fraction;
        int r = Color.red(startColor);
        int g = Color.green(startColor);
        int b = Color.blue(startColor);
        int r2 = Color.red(endColor);
        int g2 = Color.green(endColor);
        int b2 = Color.blue(endColor);
        int mixedR = (int) (r * oppositeFraction + r2 * fraction);
        int mixedG = (int) (g * oppositeFraction + g2 * fraction);
        int mixedB = (int) (b * oppositeFraction + b2 * fraction);
        int result = Color.rgb(mixedR, mixedG, mixedB);
        AppMethodBeat.o(69454);
        return result;
    }


    /**
     * LinearLayout subclass used as the search container. Each override returns the superclass
     * result unchanged.
     */
    public class SearchContainerLayout extends LinearLayout {

        public SearchContainerLayout(Context context) {
            super(context);
        }

        @Override
        public LayoutParams generateDefaultLayoutParams() {
            AppMethodBeat.i(66544);
            LayoutParams defaultParams = super.generateDefaultLayoutParams();
            AppMethodBeat.o(66544);
            return defaultParams;
        }

        @Override
        public LayoutParams generateLayoutParams(AttributeSet attrs) {
            AppMethodBeat.i(66553);
            LayoutParams params = super.generateLayoutParams(attrs);
            AppMethodBeat.o(66553);
            return params;
        }

        @Override
        public ViewGroupOverlay getOverlay() {
            AppMethodBeat.i(66558);
            ViewGroupOverlay overlay = super.getOverlay();
            AppMethodBeat.o(66558);
            return overlay;
        }

        @Override
        public LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
            AppMethodBeat.i(66548);
            LayoutParams params = super.generateLayoutParams(p);
            AppMethodBeat.o(66548);
            return params;
        }
    }


    /**
     * Recolours one named path of a vector icon, only when all four hold: a compatible ROM,
     * high-contrast text enabled, a VectorDrawable icon, and a non-empty path name. A single path
     * name maps to the high-contrast indicator colour.
     */
    public final void applyHighTextColor(Drawable icon, String pathName) {
        AppMethodBeat.i(69579);
        if (VRomVersion.isCompatibleRom(context) &&
                AccessibilityUtils.isHighTextContrastEnabled(context) &&
                icon instanceof VectorDrawable && !TextUtils.isEmpty(pathName)) {
            HashMap<String, Integer> colorMap = new HashMap<>();
            colorMap.put(pathName, ResourceUtils.getColor(context, VSearchViewColors.torviria_vsearchview_indicator_high_text_color_vos6_0));
            SvgColorUtil.fillVectorColor(icon, colorMap);
        }
        AppMethodBeat.o(69579);
    }
}
