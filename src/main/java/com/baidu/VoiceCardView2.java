/*
 * Card view that is sized and placed from an anchor rectangle and added to a parent it is given.
 * showCard checks the card display setting, records the current voiceState, picks layout params
 * for either the floating keyboard window or the docked keyboard, adds an optional shadow and then
 * attaches the card. onMeasure limits the card to the anchor's width and to getRequiredHeight,
 * which is a fraction of the anchor's height. Subclasses provide the content and the cleanup
 * through bindContent and release.
 */
package com.baidu;

import android.content.Context;
import androidx.core.content.res.ResourcesCompat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input.ime.voicerecognize.widget.ShadowView;

public abstract class VoiceCardView2 extends RelativeLayout {
    /**
     * Anchor bounds: left and top become the card's margins, and the height drives
     * getRequiredHeight and onMeasure.
     */
    public Rect anchorRect;
    public boolean attached;
    public final ViewGroup parentView;
    /**
     * Starts at 1, which none of the branches in reportVoiceState match, so nothing is counted
     * until a subclass changes it.
     */
    public int voiceState;

    public VoiceCardView2(Context context, Rect rect, ViewGroup viewGroup) {
        super(context);
        this.attached = false;
        this.voiceState = 1;
        this.anchorRect = rect;
        this.parentView = viewGroup;
    }

    public void showCard() {
        ViewGroup.MarginLayoutParams layoutParams;
        // Stops before anything is reported or added when the card settings forbid showing a card.
        if (!VoiceGlobal.getCardSettings().getDisplay().getCanShowCard().invoke()) {
            return;
        }
        reportVoiceState();
        // The floating window needs RelativeLayout params aligned to the parent's top (rule 10 is
        // ALIGN_PARENT_TOP). The docked case uses FrameLayout params with top gravity, so
        // parentView must be the matching layout type for the branch that is taken.
        if (VoiceGlobal.getInputEnv().isFloatMode() && VoiceGlobal.getFloatWindow().isShowing()) {
            int i = VoiceGlobal.getFloatWindow().getBounds().top;
            // This reduces to the input view's own top, because the float window top is subtracted
            // and then added back. For example, an input view top of 120 with an anchor top of 50
            // gives a topMargin of 170.
            int top = (VoiceGlobal.getKeyboardViews().getInputView().getTop() - i) + i;
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(-2, -2);
            layoutParams = relativeParams;
            relativeParams.addRule(10);
            relativeParams.topMargin = this.anchorRect.top + top;
            relativeParams.leftMargin = this.anchorRect.left;
        } else {
            layoutParams = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP);
            layoutParams.topMargin = this.anchorRect.top;
            layoutParams.leftMargin = this.anchorRect.left;
        }
        // The shadow is added as a child before the card joins the parent, so it is measured with
        // the first layout pass.
        addShadowView();
        this.parentView.addView(this, layoutParams);
    }

    public abstract void bindContent();

    /**
     * Unlike the settings check in showCard, this is true only for a light theme when the style
     * does not use ShadowView; it selects the two-view background in buildCardBackground.
     */
    public boolean canShowCard() {
        return !isDarkTheme() && !VoiceGlobal.getCardSettings().getStyle().useShadowView();
    }

    public void buildCardBackground() {
        if (canShowCard()) {
            View view = new View(getContext());
            view.setBackgroundColor(ColorResolver2.computeFloatColor());
            view.setId(android.R.id.content);
            // The colored body takes 20/21 of the card height and a shadow strip below it takes
            // the rest. For example, an anchor 700 high gives a required height of 252, a body of
            // 240 and a strip of 12.
            int requiredHeight = (getRequiredHeight() * 20) / 21;
            addView(view, -1, requiredHeight);
            View view2 = new View(getContext());
            view2.setBackgroundResource(DrawableRes6.voice_card_shadow);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, getRequiredHeight() - requiredHeight);
            // Rule 3 is BELOW, which places the shadow strip under the body view that was tagged
            // with android.R.id.content just above.
            layoutParams.addRule(3, android.R.id.content);
            addView(view2, layoutParams);
        } else if (isDarkTheme()) {
            setBackground(getBackgroundDrawable());
        } else {
            setBackgroundColor(ColorResolver2.computeFloatColor());
        }
    }

    /**
     * This applies only when the style setting asks for ShadowView; the shadow fills the width and
     * the full required height.
     */
    public void addShadowView() {
        if (VoiceGlobal.getCardSettings().getStyle().useShadowView()) {
            ShadowView shadowView = new ShadowView(getContext());
            addView(shadowView, new RelativeLayout.LayoutParams(-1, getRequiredHeight()));
        }
    }

    public Drawable getBackgroundDrawable() {
        // A light theme gets null here, and buildCardBackground then uses a plain float color
        // instead.
        if (isDarkTheme()) {
            return ResourcesCompat.getDrawable(getResources(), DrawableRes6.voice_bg_card_normal, null);
        }
        return null;
    }

    public int getRequiredHeight() {
        Rect anchorRect = this.anchorRect;
        // 36% of the anchor height, truncated toward zero; an anchor 100 high gives 36.
        return (int) ((anchorRect.bottom - anchorRect.top) * 0.36f);
    }

    public boolean isDarkTheme() {
        // The skin setting is read again on every call rather than cached, so a theme change
        // affects later background and visibility decisions.
        return SettingsManager2.getInstance().isDarkSkin();
    }

    // Reports a statistics event for the current voice state
    public void reportVoiceState() {
        // Nothing is counted when statistics are disabled, and voiceState values outside 2, 8, 16,
        // 32, 128 and 256 are ignored.
        if (VoiceGlobal.getInputEnv().isStatEnabled()) {
            int i = this.voiceState;
            if (i == 2) {
                StatisticsManager.getInstance().addCount(466);
            } else if (i == 8) {
                StatisticsManager.getInstance().addCount(462);
            } else if (i == 16) {
                StatisticsManager.getInstance().addCount(470);
            } else if (i != 32) {
                if (i != 128) {
                    if (i == 256) {
                        StatisticsManager.getInstance().addCount(560);
                    }
                } else {
                    StatisticsManager.getInstance().addCount(572);
                }
            } else {
                StatisticsManager.getInstance().addCount(526);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs the entrance animation each time the card is attached to a window.
        startAnimation((AnimationSet) AnimationUtils.loadAnimation(getContext(), AnimResIds.base_voice_card_in));
    }

    public abstract void release();

    @Override
    public void onMeasure(int i, int i2) {
        // The incoming specs are ignored: both dimensions are AT_MOST (Integer.MIN_VALUE), capped
        // at the anchor width and at getRequiredHeight.
        int requiredHeight = getRequiredHeight();
        Rect anchorRect = this.anchorRect;
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(anchorRect.right - anchorRect.left, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(requiredHeight, Integer.MIN_VALUE));
    }
}
