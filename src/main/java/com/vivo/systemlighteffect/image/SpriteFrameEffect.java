/*
 * Plays a sprite-sheet animation through a SpriteFrameShader that can show a background frame and
 * a foreground frame of one bitmap at once. loadSprite reads the bitmap and a 15-value
 * comma-separated config, then registers three animators by id. 5001 steps the background through
 * the intro frames, 5002 loops the foreground through the recording frames, and 5003 fades the
 * foreground out while the background plays the return frames. onAnimationFinished chains 5001
 * into 5002 and removes 5003 when it ends. currentGeneratingIndex carries the loop position from
 * 5002 into 5003.
 */
package com.vivo.systemlighteffect.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;

import com.baidu.FileUtils;
import com.baidu.HostInfo;
import com.baidu.ValueAnimation;
import com.baidu.Logger;
import com.baidu.RenderTree;
import com.baidu.SpriteFrameShader;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;

/**
 * 图片逐帧效果
 */
public class SpriteFrameEffect extends BaseSurfaceLightEffect {

    //configs
    public int version;
    /**
     * The config fields are read in declaration order, with version at position 0 and the last
     * field at position 14. Any field left unread keeps its previous value, which is 0 on first
     * load.
     */
    public int bitmapWidth;
    public int bitmapHeight;
    public int spriteWidth;
    public int spriteHeight;
    public int fps; //frame per second
    public int defaultIndex; //默认状态 静态帧的index
    public int defaultToGeneratingStartIndex; //默认状态进入录制的起始index
    public int defaultToGeneratingEndIndex;   //默认状态进入录制的结束index
    public int generatingStartIndex; //录制时候帧的起始index
    public int generatingEndIndex; //录制时候帧的结束index
    public int exitGeneratingFadeOutDuration; //退出generating后fade  out的时长
    public int generatingFadeOutBounce; //退出generating后 进入fadeOut 的过渡帧数
    public int generatingToDefaultStartIndex;//录制状态退出到默认效果的起始index
    public int generatingToDefaultEndIndex;//录制状态退出到默认效果的结束index

    /**
     * Written by the 5002 loop on each positive tick. The 5003 fade reads it as the frame the
     * foreground continues from.
     */
    public int currentGeneratingIndex;// 录制状态的当前进度点
    public Bitmap spriteBitmap = null;

    public RenderTree.RectNode spriteLayer = null;
    public SpriteFrameShader spriteShader = null;

    public SpriteFrameEffect(Context context) {
        super(context);
    }

    /**
     * @param spriteResID  精灵图 ResID
     * @param configResId 精灵图对应的配置文件 ResID
     */
    public void loadSprite(int spriteResID, int configResId) {
        AppMethodBeat.i(61824);

        // spriteLayer is only set further down, so a second call returns here without reloading
        // resources or registering a second set of animators.
        if (spriteLayer != null) {
            AppMethodBeat.o(61824);
            return;
        }
        spriteBitmap = FileUtils.loadBitmap(new HostInfo(context, spriteResID));
        //读取配置
        String info = FileUtils.readText(new HostInfo(context, configResId));
        try {
            if (!TextUtils.isEmpty(info)) {
                String[] infos = info.split(",");
                // A config with any count other than 15 is ignored. A non-numeric value throws
                // partway through, after the earlier fields are already set. Either way the setup
                // below still runs with whatever values the fields hold.
                if (infos.length == 15) {
                    version = Integer.parseInt(infos[0].trim());
                    bitmapWidth = Integer.parseInt(infos[1].trim());
                    bitmapHeight = Integer.parseInt(infos[2].trim());
                    spriteWidth = Integer.parseInt(infos[3].trim());
                    spriteHeight = Integer.parseInt(infos[4].trim());
                    fps = Integer.parseInt(infos[5].trim());
                    defaultIndex = Integer.parseInt(infos[6].trim());
                    defaultToGeneratingStartIndex = Integer.parseInt(infos[7].trim());
                    defaultToGeneratingEndIndex = Integer.parseInt(infos[8].trim());
                    generatingStartIndex = Integer.parseInt(infos[9].trim());
                    generatingEndIndex = Integer.parseInt(infos[10].trim());
                    exitGeneratingFadeOutDuration = Integer.parseInt(infos[11].trim());
                    generatingFadeOutBounce = Integer.parseInt(infos[12].trim());
                    generatingToDefaultStartIndex = Integer.parseInt(infos[13].trim());
                    generatingToDefaultEndIndex = Integer.parseInt(infos[14].trim());
                    Logger.info("SpritesEffect", "init mVersion:" + version
                            + " mBitmapWidth:" + bitmapWidth
                            + " mBitmapHeight:" + bitmapHeight
                            + " mSpriteWidth:" + spriteWidth
                            + " mSpriteHeight:" + spriteHeight
                            + " mFps:" + fps
                            + " mDefaultIndex:" + defaultIndex
                            + " mDefaultToGeneratingStartIndex:" + defaultToGeneratingStartIndex
                            + " mDefaultToGeneratingEndIndex:" + defaultToGeneratingEndIndex
                            + " mGeneratingStartIndex:" + generatingStartIndex
                            + " mGeneratingEndIndex:" + generatingEndIndex
                            + " mExitGeneratingFadeOutDuration:" + exitGeneratingFadeOutDuration
                            + " mGeneratingFadeOutBounce:" + generatingFadeOutBounce
                            + " mGeneratingToDefaultStartIndex:" + generatingToDefaultStartIndex
                            + " mGeneratingToDefaultEndIndex:" + generatingToDefaultEndIndex);
                }

            }
        } catch (Exception ex) {
            Logger.error("SpritesEffect", "error", ex);
        }

        spriteShader = new SpriteFrameShader(context);
        spriteShader.setTexture(spriteBitmap, bitmapWidth, bitmapHeight);
        spriteShader.setSpriteSize(spriteWidth, spriteHeight);
        // Start state before any animator ticks: only the background is drawn, showing the static
        // default frame.
        spriteShader.setBackgroundVisible(1);
        spriteShader.setBackgroundFrame(defaultIndex);
        spriteShader.setForegroundVisible(0);


        Paint paint = new Paint();
        paint.setShader(spriteShader);
        spriteLayer = new RenderTree.RectNode(paint);
        addNode(spriteLayer);
        // Keeps the shader's canvas size and the layer's size equal to the effect's size, so
        // frames cover the whole surface.
        setSizeChangeListener((w, h, ow, oh) -> {
            AppMethodBeat.i(61871);
            spriteShader.setCanvasSize((float) w, (float) h);
            spriteLayer.setSize((float) w, (float) h);
            AppMethodBeat.o(61871);
        });
        //默认动画 静态帧动画 (id 5001)
        int defaultDuration = (int) (((defaultToGeneratingEndIndex - defaultToGeneratingStartIndex + 1) * 1000f / fps));
        addAnimator(5001, new ValueAnimation(
                0,
                defaultDuration,
                (v) -> {
                    AppMethodBeat.i(61865);
                    // Truncation means the end index only appears when v reaches 1. For frames
                    // 0..23, v = 0.5 gives 11.5, truncated to 11.
                    int index = (int) (defaultToGeneratingStartIndex + (defaultToGeneratingEndIndex - defaultToGeneratingStartIndex) * v);
                    spriteShader.setBackgroundVisible(1);
                    spriteShader.setBackgroundFrame(index);
                    spriteShader.setForegroundVisible(0);
                    AppMethodBeat.o(61865);
                }));
        //录制 循环动画 (id 5002)
        int generatingDuration = (int) ((generatingEndIndex - generatingStartIndex + 1) * 1000f / fps);
        // The first argument is defaultDuration here, where 5001 and 5003 pass 0.
        ValueAnimation generatingAnimator = new ValueAnimation(
                defaultDuration,
                generatingDuration,
                (v) -> {
                    AppMethodBeat.i(61854);
                    // A tick with v = 0 changes nothing, so the shader keeps what 5001 last showed
                    // until the loop has made progress.
                    if (0 < v) {
                        currentGeneratingIndex = (int) (generatingStartIndex + (generatingEndIndex - generatingStartIndex) * v);
                        spriteShader.setBackgroundVisible(0);
                        spriteShader.setForegroundVisible(1);
                        spriteShader.setForegroundFrame(currentGeneratingIndex);
                        spriteShader.setForegroundAlpha(1);
                    }
                    AppMethodBeat.o(61854);
                });
        generatingAnimator.setRepeat(1, -1);
        addAnimator(5002, generatingAnimator);

        //退出generating (id 5003)
        int exitDuration = (int) ((generatingToDefaultEndIndex - generatingToDefaultStartIndex + 1) * 1000f / fps);
        // Stretches the fade to at least the length of the exit frames and overwrites the config
        // field. The 5003 callback relies on exitGeneratingFadeOutDuration >= exitDuration so that
        // progress can reach 1.
        exitGeneratingFadeOutDuration = Math.max(exitDuration, exitGeneratingFadeOutDuration);//兜底代码
        addAnimator(5003, new ValueAnimation(
                0,
                exitGeneratingFadeOutDuration,
                (v) -> {
                    AppMethodBeat.i(61841);
                    // When the fade is longer, the exit frames finish first: with exitDuration 500
                    // and a fade of 800, progress hits 1 at v = 0.625 and stays there.
                    float progress = Math.min(1f, (v * exitGeneratingFadeOutDuration / exitDuration));
                    int backIndex = (int) (generatingToDefaultStartIndex + (generatingToDefaultEndIndex - generatingToDefaultStartIndex) * progress);
                    // The foreground keeps advancing at fps from the last loop frame, adding
                    // elapsed ms * fps / 1000 frames. For example, v = 0.5 of an 800 ms fade at 20
                    // fps adds 8.
                    int foodIndex = (int) (currentGeneratingIndex + v * exitGeneratingFadeOutDuration * fps / 1000f);
                    if (foodIndex >= generatingEndIndex) {
                        // Wraps back into the loop range: for loop 10..19 (10 frames), index 22
                        // becomes 10 + 12 % 10 = 12. An index equal to generatingEndIndex maps to
                        // itself.
                        foodIndex = generatingStartIndex + (foodIndex - generatingStartIndex) % (generatingEndIndex - generatingStartIndex + 1);
                    }
                    // The foreground goes from opaque at v = 0 to invisible at v = 1 over the
                    // background's return frames.
                    float alpha = 1 - v;
                    spriteShader.setBackgroundVisible(1);
                    spriteShader.setBackgroundFrame(backIndex);
                    spriteShader.setForegroundVisible(1);
                    spriteShader.setForegroundFrame(foodIndex);
                    spriteShader.setForegroundAlpha(alpha);
                    AppMethodBeat.o(61841);
                }));

        AppMethodBeat.o(61824);
    }

    @Override
    public void onAnimationFinished(int id) {
        AppMethodBeat.i(61830);
        // The intro animator is removed once it finishes. Because loadSprite never repeats its
        // setup, the intro plays only once.
        if (id == 5001) {
            //默认进入录制
            removeAnimator(5001);
            startAnimator(5002);
        } else if (id == 5003) {
            removeAnimator(5003);
        }
        AppMethodBeat.o(61830);
    }


}
