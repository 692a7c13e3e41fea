/*
 * Plays a video effect through a TextureVideoViewWrapper inside a caller-supplied ViewGroup,
 * showing a still image from option.getPath() until the player is prepared. play adds the optional
 * still and the player at the rect's size, replacing any earlier copies of them in the group, and
 * passes the still's bitmap to every FrameListener in frames. Once the player is prepared,
 * playback starts and the still is removed; on completion the video restarts until the requested
 * play count is used up. Each removeView call made in play is first reported to RemoveViewAspect
 * through a join point built from one of three static parts prepared once in the static
 * initializer.
 */
package com.baidu;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.anim.TextureVideoView;
import com.baidu.input.ime.params.anim.TextureVideoViewWrapper;

import java.util.List;

/**
 * 用TextureVideoView播放视频特效，有首帧图时先展示首帧图
 */
public class VideoViewTarget implements PlayableTarget {

    /**
     * A non-null path on option turns on the still image and the frame-bitmap notice in play.
     */
    public final HevcImageOption option;
    public ImageView imageView;
    public final TextureVideoViewWrapper videoView;
    /**
     * One static part per removeView call site in play, in order: the still before re-adding, the
     * player before re-adding, and the still after the player is prepared.
     */
    public static JoinPoint.StaticPart removeViewTraceA;
    public static JoinPoint.StaticPart removeViewTraceB;
    public static JoinPoint.StaticPart removeViewTraceC;

    static {
        AppMethodBeat.i(28402);
        initTraceSignatures();
        AppMethodBeat.o(28402);
    }

    public VideoViewTarget(HevcImageOption option) {
        AppMethodBeat.i(28295);
        this.option = option;
        // The player is created once per target and reused by every play call.
        this.videoView = new TextureVideoViewWrapper(SettingsManager2.getContext());
        AppMethodBeat.o(28295);
    }

    public List<AnimCallback> frames;

    public void setFrames(List<AnimCallback> frames) {
        this.frames = frames;
    }

    @Override
    public void adjustBounds(int intendedHeight, int intendedWidth, int topMargin, int leftMargin) {
        AppMethodBeat.i(28361);
        ViewHelper.adjustBounds(videoView, intendedHeight, intendedWidth, topMargin, leftMargin);
        AppMethodBeat.o(28361);
    }

    @Override
    public long getDuration() {
        AppMethodBeat.i(28381);
        long duration = this.videoView.getDuration();
        AppMethodBeat.o(28381);
        return duration;
    }

    @Override
    public boolean isRunning() {
        AppMethodBeat.i(28356);
        boolean playing = this.videoView.isPlaying();
        AppMethodBeat.o(28356);
        return playing;
    }

    @Override
    public void remove() {
        AppMethodBeat.i(28383);
        if (imageView != null) {
            // imageView exists only after a play call that had a still-image path.
            ViewHelper.removeView(imageView);
        }

        ViewHelper.removeView(videoView);
        AppMethodBeat.o(28383);
    }

    @Override
    public void seekTo(int seek) {
        AppMethodBeat.i(28378);
        // Pausing right after seeking leaves the chosen frame showing instead of letting playback
        // continue.
        this.videoView.seekTo(seek);
        videoView.pause();
        AppMethodBeat.o(28378);
    }

    @Override
    public void setRotation(float rotationX, float rotationY, float rotationZ) {
        AppMethodBeat.i(28368);
        this.videoView.setRotation(rotationX, rotationY, rotationZ);
        AppMethodBeat.o(28368);
    }

    @Override
    public void setTranslation(float translationX, float translationY) {
        AppMethodBeat.i(28374);
        this.videoView.setTranslation(translationX, translationY);
        AppMethodBeat.o(28374);
    }

    @Override
    public void stopPlay() {
        AppMethodBeat.i(28351);
        this.videoView.stopPlayback();
        AppMethodBeat.o(28351);
    }

    public final void notifyFrameReady() {
        AppMethodBeat.i(28311);
        if (frames != null) {
            for (AnimCallback frame : frames) {
                // Only FrameListener callbacks receive the bitmap; other callbacks in the list are
                // skipped.
                if (frame instanceof AnimatedAction.FrameListener) {
                    ((AnimatedAction.FrameListener) frame).onFrameBitmap(frameBitmap);
                }
            }
        }
        AppMethodBeat.o(28311);
    }

    public final Bitmap toBitmap(Drawable drawable) {
        AppMethodBeat.i(28318);
        // Assumes the drawable is a BitmapDrawable; any other Drawable type makes this cast throw
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

        AppMethodBeat.o(28318);
        return bitmap;
    }

    public Bitmap frameBitmap; // AnimatedAction中自定义监听时，通知图片的回调

    @Override
    public void play(ViewGroup mvView, final Rect rect, String path, int time) {
        AppMethodBeat.i(28348);
        if (option.getPath() != null) {
            //首帧图
            if (imageView == null) {
                // The still view is created once and reused by later play calls.
                imageView = new ImageView(SettingsManager2.getContext());
            }
            imageView.setBackground(Drawable.createFromPath(option.getPath()));
            RelativeLayout.LayoutParams layoutH = new RelativeLayout.LayoutParams(
                    rect.width(),
                    rect.height()
            );
            ImageView firstFrameView = imageView;
            // The aspect is told about the removal before it happens, matching the other two
            // removal sites.
            JoinPoint removeImagePoint = Factory.makeJP(removeViewTraceA, this, mvView, firstFrameView);
            RemoveViewAspect.aspectOf().beforeRemoveView(removeImagePoint);
            // Removing the view from this group before adding it lets a repeated play put it back
            // instead of failing because it already has a parent here.
            mvView.removeView(firstFrameView);
            mvView.addView(imageView, layoutH);
            // 初始帧的数据通知
            frameBitmap = toBitmap(Drawable.createFromPath(option.getPath()));
            // Listeners receive the still's bitmap before the video has started.
            notifyFrameReady();
        }

        Uri videoUri = Uri.parse(path);
        videoView.setScaleType(new TextureVideoView.ScaleType());
        videoView.setVideoURI(videoUri);
        RelativeLayout.LayoutParams layoutHelper = new RelativeLayout.LayoutParams(
                rect.width(),
                rect.height()
        );

        TextureVideoViewWrapper playerView = videoView;
        JoinPoint removeVideoPoint = Factory.makeJP(removeViewTraceB, this, mvView, playerView);
        RemoveViewAspect.aspectOf().beforeRemoveView(removeVideoPoint);
        mvView.removeView(playerView);
        // The same parameters are set on the player and passed to addView, so it takes the rect's
        // width and height.
        videoView.setLayoutParams(layoutHelper);
        mvView.addView(videoView, layoutHelper);

        videoView.setOnPreparedListener(mp -> {
            AppMethodBeat.i(28397);
            // Playback starts only once the player reports it is prepared; the still stays visible
            // until this point.
            mp.start();
            //视频准备好后移除首帧图
            ImageView preparedFrameView = imageView;
            JoinPoint removePreparedPoint = Factory.makeJP(removeViewTraceC, this, mvView, preparedFrameView);
            RemoveViewAspect.aspectOf().beforeRemoveView(removePreparedPoint);
            mvView.removeView(preparedFrameView);
            AppMethodBeat.o(28397);
        });

        // time is the total number of plays: time 3 gives 2 restarts after completion, while 1 or
        // less plays once; the one-element array is a mutable counter the lambda can change.
        final int[] loop = {time - 1};
        videoView.setOnCompletionListener(mp -> {
            AppMethodBeat.i(28392);
            if (loop[0] > 0) {
                loop[0]--;
                mp.start();
            }
            AppMethodBeat.o(28392);
        });
        AppMethodBeat.o(28348);
    }

    @Override
    public void setMaskColor(int color) {
        AppMethodBeat.i(28388);
        videoView.setMaskColor(color);
        AppMethodBeat.o(28388);
    }

    public static void initTraceSignatures() {
        AppMethodBeat.i(28413);
        Factory factory = new Factory("NormalVideoViewTarget.java", VideoViewTarget.class);
        // Each static part describes a call to ViewGroup.removeView(View) returning void, which is
        // what the join points in play refer to.
        removeViewTraceA = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 80);
        removeViewTraceB = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 95);
        removeViewTraceC = factory.makeSJP("method-call", factory.makeMethodSig("1", "removeView", "android.view.ViewGroup", "android.view.View", "view", "", "void"), 102);
        AppMethodBeat.o(28413);
    }
}
