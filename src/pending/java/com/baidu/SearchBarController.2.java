package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;
import com.torviria.widget.responsive.VGridRelativeLayout;
import com.vivo.common.animation.SearchView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Drives a search bar either through its own views or, when isSystemSearchView is set, through a
 * SearchView; most methods branch on that flag first.
 */
public class SearchBarController implements SearchViewListener, VThemeIconUtils.ISystemColorRom14 {

    public static int defaultSearchAlpha = 35;

    public static int DEFAULT_ALPHA = 220;

    public static int compatRom11Mode = 20;

    public View emptyView;

    public float bottomLineWidth;

    public View fadeView;

    public float bottomLineY;

    public View centerContainer;

    public int backgroundTintColor;

    public int searchContentLineColor;

    public int rightButtonLineColor;

    public Paint linePaint;

    public int cursorTintColor;

    public ColorStateList cursorColorList;

    public int contentLineColor;

    public int buttonLineColor;

    public float contentLineStartX;

    public SearchView sysSearchView;

    public int iconMargin;

    public int firstIconResId;

    public float buttonLineEndX;

    public boolean blurViewsEnabled;

    public float contentLineEndX;

    public float buttonLineStartX;

    public Context context;

    public float lineY;

    public EditText searchEditText;

    public SearchTextHelper textHelper;

    public ImageView firstIconView;

    public ImageView clearIcon;

    public int uiMode;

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

    public View maskView;

    public Paint dividerPaint;

    public boolean isSearchMode;

    public boolean inSearchMode;

    public boolean showSearchView;

    public Drawable backgroundDrawable;

    public boolean animationEnabled;

    public int maskAlpha;

    public boolean isDoubleEditMode;

    public boolean colorAdaptive;

    public boolean keepContentOnEmpty;

    public boolean isSystemSearchView;

    public boolean isDarkMode;

    public int layoutMode;

    public boolean maskLocked;

    public boolean needShowBackground;

    public boolean textWatcherDetached;

    public int startMargin;

    public int indicatorColor;

    public boolean scaleIconMargins;

    public boolean windowBlurMode;

    public final View.OnClickListener clickListener;

    public final TextWatcher editTextWatcher;

    public VGridRelativeLayout gridLayout;

    @Override
    public void onAttachedToWindow() {
        AppMethodBeat.i(69319);
        // Re-adds the watcher only if onDetachedFromWindow removed it, so it is never registered
        // twice.
        if (searchEditText != null && textWatcherDetached) {
            searchEditText.addTextChangedListener(editTextWatcher);
            textWatcherDetached = false;
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "onAttachedToWindow");
            }
        }
        AppMethodBeat.o(69319);
    }

    public final void createFirstIcon(Drawable drawable) {
        AppMethodBeat.i(68117);
        // Creates the icon only once. firstIconView is assigned before setFirstIconDrawable is
        // called, so the nested createFirstIcon call from there finds it non-null and returns at
        // once.
        if (firstIconView == null) {
            firstIconView = new ImageView(context);
            firstIconView.setId(VigourSearchIds.vigour_search_first_image);
            if (drawable != null) {
                setFirstIconDrawable(drawable, "ACCESSIBILITY_HIGH_TEXT_PATH_NAME", false);
            }
            firstIconView.setOnClickListener(clickListener);
            // Starts hidden; callers decide when it shows.
            firstIconView.setVisibility(View.GONE);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Every branch sets the start margin. The end margin is added only in color-adaptive
            // mode when there is no clear icon.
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

    public final Rect getAppBounds(Configuration configuration) {
        AppMethodBeat.i(69489);

        Rect realBounds;
        try {
            // Reads the window's bounds through reflection. Any failure, including a missing field
            // or method, ends up in the catch and returns null, so callers must handle null.
            Field windowConfigurationField = Configuration.class.getField("windowConfiguration");
            windowConfigurationField.setAccessible(true);
            Object windowConfiguration = windowConfigurationField.get(configuration);
            Method getBoundsMethod = windowConfiguration.getClass().getMethod("getBounds");
            realBounds = (Rect) getBoundsMethod.invoke(windowConfiguration);
            // This only applies when the window is as wide as the screen and the container's
            // parent is measured at a height different from the bounds.
            if (realBounds != null && realBounds.width() == DeviceUtils.getScreenWidth(context) && centerContainer != null) {
                int height = ((View) centerContainer.getParent()).getMeasuredHeight();
                if (height != realBounds.height()) {
                    // Leave out the navigation bar when the window spans the full screen width
                    realBounds = new Rect(realBounds);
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

    public final void initLineColors(TypedArray typedArray) {
        AppMethodBeat.i(68164);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(context.getResources().getDimensionPixelOffset(SearchDimens.torviria_search_line_stroke_width_rom13_0));
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        if (isDarkMode) {
            contentLineColor = ResourceUtils.getColor(context, VSearchViewColors.torviria_vsearchview_search_content_line_rom14_0);
            buttonLineColor = ResourceUtils.getColor(context, VSearchViewColors.torviria_vsearchview_right_button_line_rom14_0);
            // In dark mode these exact resource colors are replaced by 0, so onDraw draws those
            // lines fully transparent. Any other value is kept.
            int transparent = Color.parseColor("#0D000000");
            if (contentLineColor == transparent) {
                contentLineColor = 0;
            }

            int spacing2 = Color.parseColor("#505050");
            if (buttonLineColor == spacing2) {
                buttonLineColor = 0;
            }
        } else {
            // In light mode a missing attribute gives 0, which is also transparent.
            contentLineColor = typedArray.getColor(VSearchViewStyleable.VSearchView_searchContentLineColor, 0);
            buttonLineColor = typedArray.getColor(VSearchViewStyleable.VSearchView_rightButtonLineColor, 0);
        }
        // The resolved colors are copied into the fields that other code reads.
        searchContentLineColor = contentLineColor;

        rightButtonLineColor = buttonLineColor;
        AppMethodBeat.o(68164);
    }

    public final void tintSearchBackground(ColorStateList colorStateList, PorterDuff.Mode mode) {
        AppMethodBeat.i(68294);
        // Retints only when the new default color differs from backgroundTintColor; a null list
        // always retints. This method does not update backgroundTintColor.
        if (colorStateList == null || colorStateList.getDefaultColor() != backgroundTintColor) {
            Drawable originalDrawable = searchContainer.getBackground();
            Drawable tintedDrawable = ViewUtils.tintDrawable(originalDrawable, colorStateList, mode);
            searchContainer.setBackground(tintedDrawable);
        }
        AppMethodBeat.o(68294);
    }

    public final void setRightButtonTextColor(int color, boolean save) {
        AppMethodBeat.i(68337);
        // The save flag only reaches the right-button helper; the system search view just takes
        // the color.
        if (isSystemSearchView) {
            sysSearchView.setButtonTextColor(color);
        } else {
            rightButtonHelper.setTextColorAndSave(color, save);
        }
        AppMethodBeat.o(68337);
    }

    public final void setFirstIconDrawable(Drawable drawable, String pathName, boolean resetRes) {
        AppMethodBeat.i(68423);
        // For the system search view the drawable is ignored, but resetRes still clears
        // firstIconResId.
        if (!isSystemSearchView) {
            this.firstIconDrawable = drawable;
            createFirstIcon(drawable);
            applyHighTextColor(firstIconDrawable, pathName);
            firstIconView.setImageDrawable(firstIconDrawable);
        }
        // -1 marks that no resource id is recorded for the first icon.
        if (resetRes && firstIconResId != -1) {
            firstIconResId = -1;
        }
        AppMethodBeat.o(68423);
    }

    public final void updateSearchLayout(float progress, float iconScale) {
        AppMethodBeat.i(68857);
        int padding = 0;
        if (scaleIconMargins) {
            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) backIcon.getLayoutParams();
            padding = ResourceUtils.getDimensionPixelSize(context, SearchDimens.torviria_search2_search_image_padding_start_rom13_0);
            int endMargin = ResourceUtils.getDimensionPixelSize(context, SearchDimens.torviria_search_image_margin_end_rom13_0);
            // The back icon margins scale with iconScale. For example, a padding of 8 at scale 0.5
            // gives a start margin of 4, truncated toward zero.
            iconParams.setMarginStart((int) ((float) padding * iconScale));
            iconParams.setMarginEnd((int) ((float) endMargin * iconScale));
            backIcon.setLayoutParams(iconParams);
        }
        RelativeLayout.LayoutParams searchLayoutParams = (RelativeLayout.LayoutParams) searchContainer.getLayoutParams();
        // The start margin shrinks linearly as progress rises from 0 to 1. For example,
        // startMargin 16, padding 8 and progress 0.5 give (16 + 8) * 0.5 = 12. The padding stays 0
        // unless scaleIconMargins is set.
        int secondMargin = (int) ((float) (startMargin + padding) * (1.0F - progress));
        searchLayoutParams.setMarginStart(secondMargin);
        // With editWidth 600, collapseWidth 100, progress 0.5 and margin 12, the width is
        // (int)(600 - 50) - 12 = 538.
        searchLayoutParams.width = (int) (editWidth - progress * collapseWidth) - secondMargin;
        searchContainer.setLayoutParams(searchLayoutParams);
        AppMethodBeat.o(68857);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        AppMethodBeat.i(68861);
        if (!isSystemSearchView) {
            updateLayoutBounds(changed);
        }
        AppMethodBeat.o(68861);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(68873);
        if (!isSystemSearchView) {
            VersionUtil.prepareCanvas(canvas, 0);
            // The two underlines are drawn only when not color-adaptive. The bottom divider is
            // always drawn.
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
            // Also walks the container's own children, so views added to it later follow the
            // enabled state.
            setViewTreeEnabled(searchContainer, enabled);
        }
        AppMethodBeat.o(68885);
    }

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
        // The text must not be null. Empty text clears the mask unless keepContentOnEmpty is set.
        // It returns true only when a fade-out was started, so the caller learns that the search
        // text is delivered later, from the animation's end.
        if (text.equals("") && !keepContentOnEmpty) {
            if (emptyView != null) {
                startMaskAnimation(true, text);
                animated = true;
            } else {
                // The mask color is black with maskAlpha in the top byte. For example, 35 << 24 is
                // 0x23000000 and 220 << 24 is 0xDC000000; the second is a negative int, which is
                // still a valid ARGB value.
                maskView.setBackgroundColor(maskAlpha << 24);
            }
            AppMethodBeat.o(69061);
            return animated;
        }
        // A running search animation is ended before the mask is shown, so the two do not drive
        // the same views at once.
        if (animationEnabled) {
            if (searchAnimator != null && searchAnimator.isRunning()) {
                searchAnimator.end();
            }
        }
        if (emptyView != null) {
            // Fades in only from a hidden mask; a mask that is already visible keeps its alpha.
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

    public final void startMaskAnimation(boolean hide, final String text) {
        AppMethodBeat.i(69076);
        if (hide) {
            if (fadeOutAnimator == null) {
                // The animator is built once and reused. Its value runs from 0 to 1 over 200 ms,
                // and the mask alpha is 1 minus that value.
                fadeOutAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                fadeOutAnimator.setDuration(200L);
                fadeOutAnimator.setInterpolator(SearchInterpolators.FADE);
                fadeOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        AppMethodBeat.i(70647);
                        float floatValue = (Float) animator.getAnimatedValue();
                        View view = SearchBarController.getMaskView(SearchBarController.this);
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
                        // The search text is delivered only after the fade finishes, and then the
                        // mask is hidden.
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
                        // The mask is made visible and given its background at the start, before
                        // its alpha rises from 0.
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
        ViewAnimHelper.setFadeProgress(fadeView, progress);
        AppMethodBeat.o(69078);
    }

    public final void setCursorColor(ColorStateList colorStateList, PorterDuff.Mode mode, boolean save) {
        AppMethodBeat.i(69136);
        // getTextCursorDrawable and setTextCursorDrawable need API 29, so on older releases the
        // call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Skips the work when the default color matches the last one applied; a null list
            // always goes through.
            if (colorStateList == null || colorStateList.getDefaultColor() != cursorTintColor) {
                Drawable cursorDrawable = searchEditText.getTextCursorDrawable();
                Drawable processedCursor = ViewUtils.tintDrawable(cursorDrawable, colorStateList, mode);
                searchEditText.setTextCursorDrawable(processedCursor);
                tintSelectHandles(colorStateList, PorterDuff.Mode.SRC_IN);
                if (colorStateList != null) {
                    // The selection highlight uses the cursor color at 35% of its alpha.
                    int highlightColor = ViewUtils.scaleAlpha(colorStateList.getDefaultColor(), 0.35f);
                    searchEditText.setHighlightColor(highlightColor);
                }
                if (save) {
                    cursorColorList = colorStateList;
                }
                // Records what was applied, with -1 when the list is null, so the next call can
                // compare against it.
                cursorTintColor = colorStateList == null ? -1 : colorStateList.getDefaultColor();
            }
        }
        AppMethodBeat.o(69136);
    }

    public final EditText findEditText(ViewGroup viewGroup) {
        AppMethodBeat.i(69229);
        // Searches depth-first in child order and returns the first EditText found, or null if the
        // tree has none.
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
        // Only the key release is handled, so one back press clicks the right button once. The
        // event is consumed only in double-edit mode.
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
        // Icon loading is cancelled when the view detaches. The watcher is removed, and the flag
        // lets onAttachedToWindow put it back.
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

    public final void setupBlur(View backView, boolean enabled) {
        AppMethodBeat.i(69362);
        blurViewsEnabled = enabled;
        // Without window blur, BlurUtils decides, and its callback shows the solid background
        // whenever blur ends up off.
        if (!windowBlurMode) {
            BlurUtils.setBlurEffectSimple(backView, 2, false, blurViewsEnabled, isDarkMode, false, 1,
                    new ToggleCallback() {
                        @Override
                        public void onStateChanged(boolean isEnabled) {
                            AppMethodBeat.i(71724);
                            SearchBarController.setNeedShowBackground(SearchBarController.this, !isEnabled);
                            // The solid color is applied only in light mode; in dark mode the grid
                            // background is left unchanged.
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
        // 0x30 keeps only the night-mode bits of uiMode. Resources are reloaded only when those
        // bits change, not for other uiMode changes.
        int currentUiMode = configuration.uiMode & 0x30;
        if (uiMode != currentUiMode) {
            resetDefaultRes(true, true, true, true, true, true, true);
            // Stored after the reset, so the reset runs once per night-mode switch.
            uiMode = currentUiMode;
            if (blurViewId != -1) {
                blurBaseColor = ResourceUtils.getColor(context, blurViewId);
            }
            setBlurEnable(blurViewsEnabled);
            dividerBaseColor = ResourceUtils.getColor(context, dividerColorRes);
            if (dividerPaint != null) {
                // Keeps the divider's current alpha and swaps in the new base color. For example,
                // an alpha of 128 becomes a fraction of about 0.5.
                int currentAlpha = dividerPaint.getAlpha();
                dividerPaint.setColor(ViewUtils.applyAlpha(dividerBaseColor, currentAlpha / 255f));
            }
            // Night mode uses a darker mask (220 out of 255) than day mode (35).
            maskAlpha = isNightMode() ? DEFAULT_ALPHA : defaultSearchAlpha;
            if (emptyView != null) {
                emptyView.setBackgroundColor(maskAlpha << 24);
            }

            indicatorColor = ResourceUtils.getColor(context, VSearchViewColors.torviria_vsearchview_search_indicator_rom13_0);
        }
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "onConfigurationChanged:" + configuration);
        }
        // Padding is recomputed only when the orientation actually changes.
        if (orientation != configuration.orientation) {
            orientation = configuration.orientation;
            updatePadding();
        }
        AppMethodBeat.o(69416);
    }

    @Override
    public void disableFakeView(boolean disable) {
    }

    public final void setBlurViewsBackgroundColor(int color) {
        AppMethodBeat.i(69438);
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug("vsearchview_6.0.2.4_de", "setBlurViewsBackgroundColor mIsBlurEnable:" + blurViewsEnabled + " mWindowBackgroundColor:" + Integer.toHexString(color));
        }
        // The color is applied only while blur is enabled; otherwise the call only logs.
        if (blurViewsEnabled) {
            applyBlurViewsColor(color);
        }
        AppMethodBeat.o(69438);
    }

    public final int blendColor(int startColor, int endColor, float fraction) {
        AppMethodBeat.i(69454);
        // Blends each RGB channel linearly and returns an opaque color. For example, black to
        // white at fraction 0.25 gives 255 * 0.25 = 63.75, truncated to 63 per channel.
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
     * The LinearLayout that holds the search field and its icons. Its overrides only delegate to
     * LinearLayout.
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

    public final void applyHighTextColor(Drawable icon, String pathName) {
        AppMethodBeat.i(69579);
        // Recolors one named path of a VectorDrawable, and only when high text contrast is on for
        // a compatible ROM. Other drawables, or an empty path name, are left as they are.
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
