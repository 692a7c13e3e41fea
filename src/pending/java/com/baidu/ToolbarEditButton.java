/*
 * Toolbar edit button: a container that holds one IconTextView child and forwards text, icon,
 * colour, loading and sizing calls to it. createChildView makes the child, and
 * createChildLayoutParams positions it using margins from the edit-text padding cached in
 * curChildPadding. setSizeAndOffset and setBtnIcon change the container as well as the child,
 * adjusting its padding and its visibility.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torviria.widget.toolbar.VToolbar;

public class ToolbarEditButton extends ToolbarItemContainer<IconTextView> {

    /**
     * Filled from the toolbar's edit-text padding on first read and reused after that; its left
     * and right values act as start and end margins.
     */
    public Rect curChildPadding = null;

    public ToolbarEditButton(Context context, VToolbar toolbar) {
        super(context, toolbar, R.attr.vToolBarEditButtonStyle, 0);
    }

    public boolean isLoading() {
        return childView.isAnimating();
    }

    public void stopLoading() {
        childView.startAnim();
    }

    public void startLoading() {
        childView.stopAnim();
    }

    public CharSequence getButtonText() {
        return childView.getText();
    }


    /**
     * The copy is made only once, so later changes to the toolbar's padding are not picked up.
     */
    public Rect getCurChildPaddingRelative() {
        if (curChildPadding != null) {
            return curChildPadding;
        }
        curChildPadding = new Rect(ToolbarResourceHelper.getEditTextPadding(toolbar));
        return curChildPadding;
    }

    public int getCurChildPaddingStartEndCount() {
        Rect curChildPaddingRelative = getCurChildPaddingRelative();
        // Gives the horizontal total; for example, left 8 and right 12 give 20.
        return curChildPaddingRelative.left + curChildPaddingRelative.right;
    }

    public int getEditBtnViewUIMode() {
        return childView.getCurMenuViewUIMode();
    }

    public Drawable getImageDrawable() {
        return childView == null ? null : childView.getImageDrawable();
    }

    @Override
    public int getPaddingLeft() {
        return super.getPaddingLeft();
    }

    public void setBtnIcon(int iconResourceId) {
        int icon = DpUtils.dpToPxOrDefault(iconResourceId, context, toolbar.getRomVersion(), iconResourceId);
        // The container and the child are both shown only when the resolved icon value is a valid
        // resource id, and set to GONE otherwise. The drawable is still set from the original id.
        ViewUtils.setVisibilityIfChanged(this, ResourceUtils.isValidResourceId(icon) ? VISIBLE : GONE);
        ViewUtils.setVisibilityIfChanged(childView, ResourceUtils.isValidResourceId(icon) ? VISIBLE : GONE);
        childView.setImageDrawable(iconResourceId);
    }

    public void setButtonAppearance(int i) {
        childView.setButtonAppearance(i);
    }

    public void setButtonBackground(int defStyleAttr) {
        childView.setButtonBackground(defStyleAttr);
    }

    public void setButtonIconColor(ColorStateList colorStateList) {
        childView.setButtonIconColor(colorStateList);
    }

    public void setButtonLoadingDrawableWidth(int i) {
        childView.setImageDrawableWidth(i);
    }

    public void setChildViewMaxWidth(int i) {
        View view = childView;
        // Does nothing unless the child is an IconTextView.
        if (!(view instanceof IconTextView)) {
            return;
        }
        ViewUtils.setMaxWidth((IconTextView) view, i);
    }

    public void setCurMenuViewUIMode(int i) {
        childView.setCurMenuViewUIMode(i);
    }

    public void setEditButtonMarqueeCount(int i) {
        childView.setEditButtonMarqueeCount(i);
    }

    public void setFontLimitedLevel(int i) {
        // Returns without effect when called before the child has been created.
        if (childView == null) {
            return;
        }
        childView.setFontLimitedLevel(i);
    }

    public void setRightButtonLoadingDrawableHeight(int i) {
        childView.setImageDrawableHeight(i);
    }

    @Override
    public FrameLayout.LayoutParams createChildLayoutParams(View view) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        // The size comes from this container's own layout params, so those must be set before the
        // child params are built.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height);
        params.gravity = Gravity.CENTER;
        int scene = viewGroupUiMode;
        // UI modes 1 and 2 both apply the cached padding as start and end margins; any other mode
        // leaves the child centred with no margins.
        if (scene == 1) {
            Rect curChildPaddingRelative = getCurChildPaddingRelative();
            params.setMarginStart(curChildPaddingRelative.left);
            params.setMarginEnd(curChildPaddingRelative.right);
        } else if (scene == 2) {
            Rect curChildPaddingRelative = getCurChildPaddingRelative();
            params.setMarginStart(curChildPaddingRelative.left);
            params.setMarginEnd(curChildPaddingRelative.right);
        }

        return params;
    }

    @Override
    public IconTextView createChildView() {
        // Uses the same edit-button style attribute as the container; the child is added at
        // wrap-content size and centred vertically.
        childView = new IconTextView(context, null, R.attr.vToolBarEditButtonStyle, 0, toolbar);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        addView(childView, params);
        return childView;
    }

    public void setSizeAndOffset(int background, int width, int height, int left, int right) {
        childView.setButtonBackground(background);
        childView.setGravity(Gravity.CENTER);
        childView.setPaddingRelative(0, 0, 0, 0);
        // Any argument of -1 or less leaves that aspect unchanged, and the values are in dp. For
        // example, width 40 sets the width to 40 dp in pixels and lowers the minimum width to that
        // value when the current minimum is larger.
        if (width > -1) {
            int minWidth = childView.getMinimumWidth();
            int scaleMinWidth = Math.min(minWidth, DensityUtils.dp2px(width));
            ViewUtils.setMinimumWidth(childView, scaleMinWidth);
            childView.setWidth(DensityUtils.dp2px(width));
        }

        if (height > -1) {
            int minHeight = childView.getMinimumHeight();
            int scaleMinHeight = Math.min(minHeight, DensityUtils.dp2px(height));
            ViewUtils.setMinimumHeight(childView, scaleMinHeight);
            childView.setHeight(DensityUtils.dp2px(height));
        }

        // A left offset removes the container's start padding and shifts the child right; a right
        // offset removes the end padding and shifts it left. When both are given, the right
        // offset's translation replaces the left one's.
        if (left > -1) {
            setPaddingRelative(0, getPaddingTop(), getPaddingEnd(), getPaddingBottom());
            childView.setTranslationX(DensityUtils.dp2px(left));
        }

        if (right > -1) {
            setPaddingRelative(getPaddingStart(), getPaddingTop(), 0, getPaddingBottom());
            childView.setTranslationX(-DensityUtils.dp2px(right));
        }
    }

    public void setImageDrawableLoading(Drawable cancel) {
        childView.setIsStartLoading(true);
        // Loading is marked first. If this drawable is already shown, a null drawable ends here,
        // and a non-null one clears the text and calls stopLoading. A different drawable is
        // swapped in with an animation.
        if (childView.getImageDrawable() == cancel) {
            if (cancel == null) {
                return;
            }
            childView.setTextWithIcon("", true);
            stopLoading();
            return;
        }
        childView.setImageDrawableByAnim(cancel);
    }

    public void setButtonText(CharSequence cancel) {
        childView.setTextByAnim(cancel);
    }

    public void setIconColor(ColorStateList disabledTextColor, boolean animier) {
        childView.setTextColorAndTheme(disabledTextColor, animier);
    }

    public void setText(CharSequence cancel, boolean animier) {
        // Hides the child when the text's string form is blank and shows it otherwise, then sets
        // the text together with its icon.
        ViewUtils.setVisibilityIfChanged(childView, StringUtils8.isBlank(String.valueOf(cancel)) ? GONE : VISIBLE);
        childView.setTextWithIcon(cancel, animier);
    }

}
