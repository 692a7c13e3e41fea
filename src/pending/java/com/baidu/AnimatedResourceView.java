/*
 * Plays a video or HEVC image resource through a VideoTarget placed in the host view, instead of
 * drawing on the canvas. onBind picks the target for the frame's resource type, and onInitAnim
 * starts playback inside the host ViewGroup. Later transform, bounds, seek, stop and night-mode
 * calls are forwarded to the target when there is one.
 */
package com.baidu;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AnimatedResourceView extends BaseAnimator2 {
    public boolean loopForever;
    public VideoTarget animView;
    public HevcImageOption renderer;

    @Override
    public void onBind(Frame frame) {
        AppMethodBeat.i(49702);
        this.renderer = new HevcImageOption(frame.paths[0]);
        this.loopForever = frame.loop;
        // The quality slot carries the loop count: Integer.MAX_VALUE when looping and 1 otherwise.
        // It reaches play as that call's last argument.
        this.renderer.setQuality(getLoopCount());
        switch (frame.resourceType) {
            case Video:
                this.renderer.setTag("Video");
                this.animView = new VideoViewTarget(this.renderer);
                break;
            case HEVCImage:
                this.renderer.setTag("HEVCImage");
                this.animView = new VapVideoViewTarget(this.renderer);
                break;
            // Other resource types leave animView as it was.
            default:
                break;
        }
        AppMethodBeat.o(49702);
    }

    @Override
    public void onInitAnim(View hostView, byte inoutFlags) {
        AppMethodBeat.i(49710);
        // Playback needs a ViewGroup host; otherwise animView is cleared, and every forwarding
        // method below becomes a no-op.
        if (this.animView != null && (hostView instanceof ViewGroup)) {
            this.animView.play((ViewGroup) hostView, this.paddedBounds, this.renderer.getSources()[0], this.renderer.getQuality());
            // scratchBounds starts equal to the bounds that playback began with.
            this.scratchBounds.set(this.paddedBounds);
            AppMethodBeat.o(49710);
            return;
        }
        this.animView = null;
        AppMethodBeat.o(49710);
    }

    @Override
    public void setRotation(float degree, float x, float y) {
        AppMethodBeat.i(49719);
        // The target receives the base class's rotationValues after super has run, not the raw
        // arguments.
        super.setRotation(degree, x, y);
        if (this.animView == null) {
            AppMethodBeat.o(49719);
        } else {
            this.animView.setRotation(this.rotationValues[0], this.rotationValues[1], this.rotationValues[2]);
            AppMethodBeat.o(49719);
        }
    }

    @Override
    public void setTranslation(float dx, float dy) {
        AppMethodBeat.i(49727);
        super.setTranslation(dx, dy);
        if (this.animView == null) {
            AppMethodBeat.o(49727);
        } else {
            this.animView.setTranslation(this.translationValues[0], this.translationValues[1]);
            AppMethodBeat.o(49727);
        }
    }

    /**
     * Drawing is left to the view target, so both draw hooks are empty.
     */
    @Override
    public void drawFrame(Canvas canvas) {
    }

    @Override
    public void seekTo(float percent) {
        AppMethodBeat.i(49735);
        super.seekTo(percent);
        // Seeks are ignored while looping. Otherwise percent scales the target's duration, so 0.25
        // of 4000 seeks to 1000.
        if (this.animView == null || this.loopForever) {
            AppMethodBeat.o(49735);
            return;
        }
        this.animView.seekTo((int) (this.animView.getDuration() * percent));
        AppMethodBeat.o(49735);
    }

    @Override
    public void drawAnim(Canvas canvas) {
    }

    @Override
    public void stopAnim() {
        AppMethodBeat.i(49740);
        if (this.animView != null) {
            this.animView.stopPlay();
            this.animView.remove();
        }
        AppMethodBeat.o(49740);
    }

    @Override
    public boolean isRunning() {
        AppMethodBeat.i(49747);
        boolean z = this.animView != null && this.animView.isRunning();
        AppMethodBeat.o(49747);
        return z;
    }

    @Override
    public void adjustBounds(int left, int top, int right, int bottom) {
        AppMethodBeat.i(49752);
        super.adjustBounds(left, top, right, bottom);
        if (this.animView != null) {
            this.animView.adjustBounds(left, top, right, bottom);
        }
        AppMethodBeat.o(49752);
    }

    public final int getLoopCount() {
        return this.loopForever ? Integer.MAX_VALUE : 1;
    }

    @Override
    public void setNightMode(boolean on) {
        AppMethodBeat.i(49761);
        if (this.animView != null) {
            // Night mode applies a fixed mask colour, and turning it off sets the mask to 0.
            this.animView.setMaskColor(on ? 805306368 : 0);
        }
        AppMethodBeat.o(49761);
    }
}
