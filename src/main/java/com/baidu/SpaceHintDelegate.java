/*
 * Shows a floating hint anchored to the keyboard's space key, in four variants chosen by hintType.
 * initViews inflates the hint layout and sets its text. updateLayout places the bubble and either
 * a breathing circle or a finger image over the space key, hides them and posts showRunnable after
 * 100 ms. animateIn fades and slides the bubble in, then chains the breath or finger animation
 * into animateOut, which ends by hiding the popup. isSupported persists that the hint was shown
 * and sets hiding, the shared flag that each delayed step checks before it goes on.
 */
package com.baidu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.input.ime.voicerecognize.anim.SpaceHintView;
import com.baidu.input_vivo.R;

/**
 * 空格键提示气泡
 */
public final class SpaceHintDelegate extends FloatPopupBase {
    public Context context;

    public SpaceHintView breathView;
    public ViewGroup bubbleView;
    public View hintView;
    public ImageView fingerView;
    /**
     * Set once dismissal begins and never cleared in this class. showRunnable, both animation-end
     * listeners and animateOut test it, so no further animation and no extra hidePopup runs after
     * that point.
     */
    public boolean hiding = false;
    /**
     * Picks the text, the persisted key, the placement and the animation. Types 0, 1 and 2 use the
     * breathing circle and type 3 uses the finger; the constructor overwrites the -1 default.
     */
    public int hintType = -1;

    public SpaceHintDelegate(Announcement popupView, int hintType) {
        super(popupView);
        if (popupView != null) {
            popupView.setAutoDismissBottomView(false);
        }
        context = popupView.getContext();
        this.hintType = hintType;
    }

    @Override
    public final void initPaints() {
    }

    @Override
    public final void initViews() {
        hintView = LayoutInflater.from(context).inflate(R.layout.voice_space_hint, null, false);
        // Passing -1 for both sizes means MATCH_PARENT, so the hint layout fills the popup content
        // view.
        contentView.addView(hintView, -1, -1);
        // The night variants of the three bubble backgrounds and the white text apply only when
        // both the login check and the night-mode check pass.
        if (ImeGlobal.isLoginState() && VivoNightModeHelper.isNightModeEnabled(context)) {
            hintView.findViewById(R.id.middle_left).setBackgroundResource(R.drawable.space_hint_bubble_left_night);
            hintView.findViewById(R.id.middle).setBackgroundResource(R.drawable.space_hint_bubble_mid_night);
            hintView.findViewById(R.id.middle_right).setBackgroundResource(R.drawable.space_hint_bubble_right_night);
            ((TextView) hintView.findViewById(R.id.bubble_tv)).setTextColor(ImeGlobal.getColorRes(com.baidu.input_vivo.R.color.white));
        }
        bubbleView = hintView.findViewById(R.id.space_hint_bubble);
        breathView = hintView.findViewById(R.id.breath_image);
        fingerView = hintView.findViewById(R.id.finger_image);
        TextView textview = hintView.findViewById(R.id.bubble_tv);
        // Type 2 has no case here, so its text is whatever the voice_space_hint layout defines.
        switch (hintType) {
            case 0:
                textview.setText(context.getResources().getString(StringIds.space_hint_1));
                break;
            case 1:
                // Type 1 sets the write hint and adds to statistics counter 646 only on a
                // GameFloatCandidatePainter keyboard; on any other keyboard the layout's own text
                // stays.
                if (ImeGlobal.imeService.keyboardManager.currentKeyboard instanceof GameFloatCandidatePainter) {
                    textview.setText(StringIds.write_hint);
                    StatisticsManager.getInstance().addCount(646);
                }
                break;
            case 3:
                // The language-switch text is also spoken through the accessibility helper when
                // touch exploration is on. Type 3 then falls into default, which does nothing.
                String languageSwitch = context.getResources().getString(com.baidu.input_vivo.R.string.space_switch_language_hint);
                textview.setText(languageSwitch);
                AccessibilityTipManager accessibilityHelper = ImeGlobal.currentInputState;
                if (accessibilityHelper != null && accessibilityHelper.isTouchExploration()) {
                    accessibilityHelper.speak(languageSwitch);
                }
            default:
                break;
        }
    }


    @Override
    public void onUp(int x, int y) {
        // Any finger release on the popup dismisses a showing hint, whatever the coordinates.
        if (contentView != null && contentView.isWindowShowing()) {
            contentView.hidePopup();
        }
    }

    @Override
    public final void onDown(int x, int y) {
    }

    @Override
    public void onMove(int x, int y) {
    }

    @Override
    public void onPointerUp(MotionEvent event) {
    }

    @Override
    public void onPointerDown(MotionEvent event) {
    }

    @Override
    public void onMultiTouchMove(MotionEvent event) {
    }

    @Override
    public void drawContent(Canvas canvas) {
    }

    @Override
    public void release() {
        // Removes the inflated hint and everything in it from the content view.
        contentView.removeAllViews();
    }

    /**
     * Records that the hint was shown and stops all running hint animations.
     */
    @Override
    public boolean isSupported() {
        // Each type records its shown state in a different place. Type 0 sets option 2856 on
        // abTestConfig when that config exists, type 1 stores the current time, and types 2 and 3
        // store true flags. Any other value records nothing.
        if (hintType == 0) {
            if (ImeGlobal.abTestConfig != null) {
                ImeGlobal.abTestConfig.setBoolOption(2856, true);
            }
        } else if (hintType == 1) {
            AppPrefs.legacyLog.putLong("pref_key_voice_entrance_hint_time", System
                    .currentTimeMillis()).apply();
        } else if (hintType == 2) {
            AppPrefs.defaultLog.putBoolean("has_show_voice_guide_hint", true);
            AppPrefs.defaultLog.apply();
        } else if (hintType == 3) {
            AppPrefs.defaultLog.putBoolean("KEY_space_hint_language_download_shown", true).apply();
        }
        // hiding is set before the cancels, so a still-queued showRunnable and any animation-end
        // listener that runs afterwards stop instead of chaining into animateOut or hidePopup.
        hiding = true;
        ViewPropertyAnimator animator = bubbleView == null ? null : bubbleView.animate();
        if (animator != null) {
            animator.cancel();
        }
        if (breathView != null) {
            animator = breathView.animate();
            if (animator != null) {
                animator.cancel();
            }
            breathView.cancelBreathAnimation();
        }
        if (breathView != null) {
            animator = breathView.animate();
            if (animator != null) {
                animator.cancel();
            }
            breathView.cancelBreathAnimation();
        }
        animator = fingerView == null ? null : fingerView.animate();
        if (animator != null) {
            animator.cancel();
        }
        return true;
    }

    public final void applyNightFilter() {
        if (ImeSettings2.nightMode) {
            // The gray filter is created once and kept in the static DeviceLevel.sGrayFilter, so
            // every instance reuses the same ColorMatrixColorFilter.
            if (DeviceLevel.sGrayFilter == null) {
                DeviceLevel.sGrayFilter = new ColorMatrixColorFilter(ColorMatrixValues.NIGHT_MODE_MATRIX);
            }
            // Only the bubble subtree is tinted; the breathing circle and the finger image keep
            // their colors.
            applyColorFilter(bubbleView, DeviceLevel.sGrayFilter);
        }
    }

    /**
     * Walks the view tree depth-first. Every view gets the filter on its background, a ViewGroup
     * then recurses into each child, a TextView tints its text paint and an ImageView tints its
     * drawable. v must not be null.
     */
    public final void applyColorFilter(View v, ColorFilter filter) {
        if (v.getBackground() != null) {
            v.getBackground().setColorFilter(filter);
        }
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                applyColorFilter(vg.getChildAt(i), filter);
            }
        } else if (v instanceof TextView) {
            ((TextView) v).getPaint().setColorFilter(filter);
        } else if (v instanceof ImageView) {
            Drawable drawable = ((ImageView) v).getDrawable();
            if (drawable != null) {
                drawable.setColorFilter(filter);
            }
        }
    }

    @Override
    public void updateLayout() {
        int SPACE_HINT_BUBBLE_WITH = context.getResources().getDimensionPixelSize(R.dimen.space_hint_bubble_width);
        int SPACE_HINT_CIRCLE_SIZE = context.getResources().getDimensionPixelSize(R.dimen.space_hint_circle_size);
        int SPACE_HINT_FINGER_SIZE = context.getResources().getDimensionPixelSize(R.dimen.space_hint_finger_size);
        int SPACE_HINT_FINGER_HEIGHT = context.getResources().getDimensionPixelSize(R.dimen.space_hint_finger_height);
        // Positioning needs the current keyboard and its space key. If either lookup fails, the
        // margins from the layout stay as they are and the rest of the method still runs.
        KeyboardPanel board = imeService.keyboardManager.currentKeyboard;
        if (board != null) {
            int index = board.findKeyByCode((byte) 2, 983078);
            KeyItem2[] items = imeService.keyboardManager.currentKeyboard.getCurrentPanel().getKeys();
            // The index must lie inside the key array and that slot must be non-null before the
            // space key's bounds are read.
            if (index >= 0 && items != null && index < items.length && items[index] != null) {
                KeyItem2 spaceKey = items[index];
                short keySpace = AppConfig3.minWidth;
                RelativeLayout.LayoutParams lp;
                switch (hintType) {
                    case 1:
                        int SPACE_HINT_BUBBLE_WITH_VOICE = context.getResources().getDimensionPixelSize(R.dimen.space_hint_bubble_width_large);
                        lp = (RelativeLayout.LayoutParams) bubbleView.getLayoutParams();
                        lp.width = SPACE_HINT_BUBBLE_WITH_VOICE;
                        // Centering: leftMargin is the key's centerX minus half the view width.
                        // For example, centerX 540 with a 300 px bubble gives 390.
                        lp.leftMargin = spaceKey.bounds.centerX() - SPACE_HINT_BUBBLE_WITH_VOICE / 2;
                        // The vertical offset keySpace − centerY − half the circle size is added
                        // to the bottomMargin the layout already set. For example, keySpace 600,
                        // centerY 550 and a 40 px circle add 30.
                        lp.bottomMargin += keySpace - spaceKey.bounds.centerY() - SPACE_HINT_CIRCLE_SIZE / 2;
                        lp = (RelativeLayout.LayoutParams) breathView.getLayoutParams();
                        lp.leftMargin = spaceKey.bounds.centerX() - SPACE_HINT_CIRCLE_SIZE / 2;
                        lp.bottomMargin += keySpace - spaceKey.bounds.centerY() - SPACE_HINT_CIRCLE_SIZE / 2;
                        break;
                    case 3:
                        lp = (RelativeLayout.LayoutParams) bubbleView.getLayoutParams();
                        lp.leftMargin = spaceKey.bounds.centerX() - SPACE_HINT_BUBBLE_WITH / 2;
                        // For type 3 the bubble's bottom margin is assigned outright, not added,
                        // as keySpace minus the key's top. It is then reduced by 6 dp, which moves
                        // the bubble 6 dp lower.
                        lp.bottomMargin = keySpace - spaceKey.bounds.top;
                        lp.bottomMargin -= AppInitializer.dpToPx(contentView.getContext(), 6f);
                        lp = (RelativeLayout.LayoutParams) fingerView.getLayoutParams();
                        lp.leftMargin = spaceKey.bounds.centerX() - SPACE_HINT_FINGER_SIZE / 2;
                        // For example, keySpace 600, centerY 550 and finger height 80 give −30, so
                        // this margin can go negative.
                        lp.bottomMargin = keySpace - spaceKey.bounds.centerY() - SPACE_HINT_FINGER_HEIGHT;
                        break;
                    default:
                        lp = (RelativeLayout.LayoutParams) bubbleView.getLayoutParams();
                        lp.leftMargin = spaceKey.bounds.centerX() - SPACE_HINT_BUBBLE_WITH / 2;
                        lp.bottomMargin += keySpace - spaceKey.bounds.centerY() - SPACE_HINT_CIRCLE_SIZE / 2;
                        lp = (RelativeLayout.LayoutParams) breathView.getLayoutParams();
                        lp.leftMargin = spaceKey.bounds.centerX() - SPACE_HINT_CIRCLE_SIZE / 2;
                        lp.bottomMargin += keySpace - spaceKey.bounds.centerY() - SPACE_HINT_CIRCLE_SIZE / 2;
                        break;
                }
            }
        }
        // In mini-map or skin mode the whole hint is scaled by textSize / baseSize. The pivot is
        // the circle's horizontal center (the finger's for type 3) at a height of screen height
        // minus keyboard height.
        if (ImeGlobal.miniMapMode > 0 || ImeGlobal.isInSkinMode()) {
            int left;
            int bottom;
            if (hintType != 3) {
                left = ((RelativeLayout.LayoutParams) breathView.getLayoutParams()).leftMargin;
                bottom = SPACE_HINT_CIRCLE_SIZE / 2;
            } else {
                left = ((RelativeLayout.LayoutParams) fingerView.getLayoutParams()).leftMargin;
                bottom = SPACE_HINT_FINGER_SIZE / 2;
            }
            int pivotX = left + bottom;
            int pivotY = getScreenHeight() - ImeGlobal.getKeyboardHeight();
            hintView.setScaleX(AppConfig3.getTextSize() / AppConfig3.baseSize);
            hintView.setScaleY(AppConfig3.getTextSize() / AppConfig3.baseSize);
            hintView.setPivotX(pivotX);
            hintView.setPivotY(pivotY);
        }
        applyNightFilter();

        // INVISIBLE rather than GONE keeps the views laid out, so bubbleView.getTop() holds a real
        // position when animateIn reads it after the 100 ms post.
        bubbleView.setVisibility(View.INVISIBLE);
        fingerView.setVisibility(View.INVISIBLE);
        breathView.setVisibility(View.INVISIBLE);
        hintView.postDelayed(showRunnable, 100);
    }

    public Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the entrance if dismissal began during the 100 ms delay.
            if (!hiding) {
                animateIn();
            }
        }
    };

    public final void animateIn() {
        // The bubble fades from 0 to 1 while its y moves from getTop() to getTop() + 6 dp, both
        // over 500 ms.
        int TOPMARGIN = AppInitializer.dpToPx(contentView.getContext(), 6f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(bubbleView, "alpha", 0.0f, 1f);
        ObjectAnimator translate = ObjectAnimator.ofFloat(bubbleView, "y",
                bubbleView.getTop(), bubbleView.getTop() + TOPMARGIN);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alpha, translate);
        set.setDuration(500);
        set.start();
        bubbleView.setVisibility(View.VISIBLE);

        if (hintType != 3) {
            ObjectAnimator alphaCircle = ObjectAnimator.ofFloat(breathView, "alpha", 0f, 1f);
            ObjectAnimator scaleCircleX = ObjectAnimator.ofFloat(breathView, "scaleX", 0.8f, 1f);
            ObjectAnimator scaleCircleY = ObjectAnimator.ofFloat(breathView, "scaleY", 0.8f, 1f);
            AnimatorSet zoomin = new AnimatorSet();
            zoomin.playTogether(alphaCircle, scaleCircleX, scaleCircleY);
            zoomin.setDuration(500);
            zoomin.start();
            // When the zoom-in ends and no dismissal has begun, the breathing loop starts, and its
            // completion callback leads into animateOut.
            zoomin.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (hiding) {
                        return;
                    }
                    breathView.startBreathAnimation(new Runnable() {
                        @Override
                        public void run() {
                            if (!hiding) {
                                animateOut();
                            }
                        }
                    });
                }
            });
            breathView.setVisibility(View.VISIBLE);
        } else {
            // The finger slides translationX from 200 to 0 in 1000 ms. With REVERSE and a repeat
            // count of 5 it plays six passes, 6000 ms in all, and ends back at 200; only then does
            // animateOut run.
            ObjectAnimator fingerAnim = ObjectAnimator.ofFloat(fingerView, "translationX", 200f, 0f);
            fingerAnim.setDuration(1000);
            fingerAnim.setRepeatMode(ValueAnimator.REVERSE);
            fingerAnim.setRepeatCount(5);
            fingerAnim.start();
            fingerAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!hiding) {
                        animateOut();
                    }
                }
            });
            fingerView.setVisibility(View.VISIBLE);
        }

    }

    public final void animateOut() {
        int TOPMARGIN = AppInitializer.dpToPx(contentView.getContext(), 6f);
        // Mirror of the entrance: the bubble fades from 1 to 0 and its y returns from getTop() + 6
        // dp to getTop() over 500 ms.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(bubbleView, "alpha", 1f, 0f);
        ObjectAnimator translate = ObjectAnimator.ofFloat(bubbleView, "y",
                bubbleView.getTop() + TOPMARGIN, bubbleView.getTop());
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alpha, translate);
        set.setDuration(500);
        set.start();
        if (hintType != 3) {
            ObjectAnimator alphaCircle = ObjectAnimator.ofFloat(breathView, "alpha", 1f, 0f);
            ObjectAnimator scaleCircleX = ObjectAnimator.ofFloat(breathView, "scaleX", 1f, 0.8f);
            ObjectAnimator scaleCircleY = ObjectAnimator.ofFloat(breathView, "scaleY", 1f, 0.8f);
            AnimatorSet zoomout = new AnimatorSet();
            zoomout.playTogether(alphaCircle, scaleCircleX, scaleCircleY);
            zoomout.setDuration(500);
            // hidePopup is posted to the content view and re-checks hiding when it runs, so a
            // dismissal that starts in between prevents a second hide.
            zoomout.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (contentView != null) {
                        contentView.post(() -> {
                            if (!hiding) {
                                contentView.hidePopup();
                            }
                        });
                    }
                }
            });
            zoomout.start();
        } else {
            // Type 3 has no circle to fade, so the popup is hidden straight away while the
            // bubble's fade-out set has only just started.
            if (!hiding) {
                contentView.hidePopup();
            }
        }

    }

    @Override
    public int getContentHeight(int textHeight) {
        // Reports zero height regardless of textHeight.
        return 0;
    }

}
