/*
 * Shows a voice-input card holding a correction hint, shrinks it by animation when shown, and
 * takes it away a few seconds after each hint or at once on empty text. showHint fills in the text
 * and restarts a 3-second Timer whose task calls remove. remove hops to the main looper, then
 * plays the out animation once, or only releases the timer if the card is no longer in parentView.
 * When the animation ends, the card is detached and active and removing are reset; dismiss
 * detaches at once without animating. getRequiredHeight returns the height field, which showCard's
 * animator rewrites frame by frame.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;

import java.util.Timer;
import java.util.TimerTask;

public class CorrectHintCard extends VoiceCardView2 {
    /**
     * The single pending auto-hide timer; showHint replaces it and release cancels and clears it.
     */
    public Timer hideTimer;
    public boolean active;
    /**
     * Set while the out animation runs, so further remove calls do not start it again.
     */
    public boolean removing;

    /**
     * Reported by getRequiredHeight; set by measureHeight and then lowered by showCard's animator.
     */
    public int height;

    public CorrectHintCard(Rect rect, ViewGroup parentView) {
        super(parentView.getContext(), rect, parentView);
        AppMethodBeat.i(24364);
        measureHeight();
        this.voiceState = 128;
        buildCardBackground();
        bindContent();
        AppMethodBeat.o(24364);
    }

    @Override
    public void bindContent() {
        AppMethodBeat.i(24373);
        inflate(getContext(), R.layout.voice_correct_hint, this);
        if (VoiceGlobal.getInstance().isNightMode()) {
            findViewById(ViewIdConstants2.ll_correct_hint_layout).setBackgroundColor(Color.BLACK);
            ((TextView)findViewById(ViewIdConstants2.tv_correct_hint_content)).setTextColor(Color.WHITE);
        }
        AppMethodBeat.o(24373);
    }

    public String getHint() {
        AppMethodBeat.i(24371);
        String str = ((TextView)findViewById(ViewIdConstants2.tv_correct_hint_content)).getText().toString();
        AppMethodBeat.o(24371);
        return str;
    }

    @Override
    public void release() {
        AppMethodBeat.i(24374);
        if (this.hideTimer != null) {
            this.hideTimer.cancel();
            this.hideTimer = null;
        }
        AppMethodBeat.o(24374);
    }

    /**
     * Portrait keeps the parent's required height; landscape uses half the anchor height, e.g.
     * anchor top 100 and bottom 500 give 200.
     */
    public final void measureHeight() {
        AppMethodBeat.i(24368);
        this.height = super.getRequiredHeight();
        if (!AppConfig3.isPortrait) {
            this.height = (int)((this.anchorRect.bottom - this.anchorRect.top) * 0.5f);
        }
        AppMethodBeat.o(24368);
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public int getRequiredHeight() {
        return this.height;
    }

    @Override
    public void showCard() {
        AppMethodBeat.i(24427);
        this.active = true;
        super.showCard();
        // Animates from the current height to 70% of it over 500 ms, e.g. 400 to 280; since
        // measureHeight is not rerun, a second showCard would start from 280 and end at 196.
        ValueAnimator va = ValueAnimator.ofInt(this.height, (int) (this.height * 0.7f));
        va.setDuration(500);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                AppMethodBeat.i(9546);
                height = ((Integer) animation.getAnimatedValue()).intValue();
                // requestLayout lets the new height take effect in the next layout pass.
                requestLayout();
                AppMethodBeat.o(9546);
            }
        });
        va.start();
        AppMethodBeat.o(24427);
    }

    public void remove() {
        AppMethodBeat.i(24391);
        // The timer task calls remove on a Timer thread, so the view work is posted to the main
        // looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public final void run() {
                AppMethodBeat.i(20966);
                if (parentView == getParent()) {
                    if (!removing) {
                        animateOut();
                        removing = true;
                    }
                } else {
                    release();
                }
                AppMethodBeat.o(20966);
            }
        });
        AppMethodBeat.o(24391);
    }

    public final void animateOut() {
        AppMethodBeat.i(24395);
        AnimationSet animOut = (AnimationSet) AnimationUtils.loadAnimation(this.getContext(), AnimResIds.base_voice_card_out);
        animOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AppMethodBeat.i(5088);
                // Cancels the hide timer before detaching, so no later task starts another remove.
                release();
                post(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(18659);
                        // Checked again because dismiss may already have detached the card in the
                        // meantime.
                        if (parentView == getParent()) {
                            parentView.removeView(CorrectHintCard.this);
                            active = false;
                            removing = false;
                        }
                        AppMethodBeat.o(18659);
                    }
                });
                AppMethodBeat.o(5088);
            }
        });
        this.startAnimation(animOut);
        AppMethodBeat.o(24395);
    }

    public void showHint(CharSequence hint) {
        AppMethodBeat.i(24406);
        // Null or empty text hides the card instead of showing a blank hint.
        if (TextUtils.isEmpty(hint)) {
            remove();
        } else {
            ((TextView) findViewById(ViewIdConstants2.tv_correct_hint_content)).setText(hint);
            findViewById(ViewIdConstants2.tv_correct_hint_title).setVisibility(GONE);
            // Cancelling first keeps only the newest hint's 3-second countdown alive.
            if (hideTimer != null) {
                hideTimer.cancel();
            }
            hideTimer = new Timer();
            hideTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    AppMethodBeat.i(31629);
                    remove();
                    AppMethodBeat.o(31629);
                }
            }, 3000);
        }
        AppMethodBeat.o(24406);
    }

    /**
     * Unlike showHint, this leaves the title visibility and the timer as they are.
     */
    public void setHintText(CharSequence hint) {
        AppMethodBeat.i(24418);
        ((TextView)findViewById(ViewIdConstants2.tv_correct_hint_content)).setText(hint);
        AppMethodBeat.o(24418);
    }

    public void dismiss() {
        AppMethodBeat.i(24384);
        if (parentView == getParent()) {
            // Removes the card without animation; clearAnimation drops any out animation still
            // attached to it.
            clearAnimation();
            parentView.removeView(this);
            active = false;
            release();
        }
        AppMethodBeat.o(24384);
    }
}
