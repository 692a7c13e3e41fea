/*
 * Runs a continuous noise-particle effect whose emitter area is placed by callers.
 * initParticleEmitter builds a continuously emitting emitter with an overlay-blended HDR noise
 * paint and registers under slot 4001 an animator that feeds the emitter the wall-clock time since
 * its first frame. startAnimation(4001) activates that slot, handleAnimationExit(4002) cancels it
 * and resets the clock, and the volume keyboard calls only switch the particle speed between 120
 * and 40.
 */
package com.vivo.systemlighteffect.panellight;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baidu.HdrUtils;
import com.baidu.ValueAnimation;
import com.baidu.Logger17;
import com.baidu.NoiseShader;
import com.baidu.ParticleEmitter;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;

public class ParticleSurfaceLightEffect extends BaseSurfaceLightEffect {

    public ParticleEmitter particleEmitter;
    public Paint particlePaint;

    public ParticleSurfaceLightEffect(Context context) {
        super(context);
        AppMethodBeat.i(44768);
        initParticleEmitter();
        AppMethodBeat.o(44768);
    }

    // 粒子动画管理
    public long animStartTime = 0L;
    public final ValueAnimation particleAnimator = new ValueAnimation(0, Integer.MAX_VALUE, f -> {
        // Progress f is ignored: elapsed time is measured in real milliseconds from the first
        // frame after a start.
        AppMethodBeat.i(44850);
        if (particleEmitter != null) {
            long now = System.currentTimeMillis();
            // 0 means no frame since construction or the last 4002 exit, so the first frame stamps
            // now and updates with 0 elapsed.
            if (animStartTime == 0) {
                animStartTime = now;
            }
            long elapsed = now - animStartTime;
            particleEmitter.update(elapsed);
        }
        AppMethodBeat.o(44850);
    });

    /**
     * 进入时启动粒子系统
     */
    @Override
    public void startAnimation(int animationId) {
        AppMethodBeat.i(44831);
        super.startAnimation(animationId);
        if (animationId == 4001) {
            Logger17.info("ParticleSurfaceLightEffect", "[startAnimation] INPUT_BOX_PARTICLE_ENTER");
            // With 4001 this only forwards the id to the base class; the cancel branch runs for
            // 4002.
            handleAnimationExit(4001);
            activate(4001); // 执行粒子进入动画
        }
        AppMethodBeat.o(44831);
    }
    /**
     * 粒子发射器配置
     */
    public void initParticleEmitter() {
        AppMethodBeat.i(44790);
        // 【噪点Shader】保持随机噪点源
        NoiseShader noiseShader = new NoiseShader(context);
        noiseShader.setIntensity(0.9f);

        particlePaint = new Paint();
        particlePaint.setBlendMode(BlendMode.OVERLAY);
        HdrUtils.setPaintHdrInfo(particlePaint, true, 3f);
        // 使用噪点shader
        particlePaint.setShader(noiseShader);
        particleEmitter = new ParticleEmitter(particlePaint);

        particleEmitter.setShapeEnabled(false);

        particleEmitter.setEmitDuration(2f);
        // 持续发射
        particleEmitter.setContinuous(true);

        //【发射率】
        particleEmitter.setEmitRate(80);

        //【最大数量】
        particleEmitter.setMaxParticles(500);

        //【速度】
        particleEmitter.setSpeed(40f);
        particleEmitter.setShape(ParticleEmitter.SHAPE_RECTANGLE);
        particleEmitter.setMinLife(2f);
        particleEmitter.setLifeRange(2f);
        particleEmitter.setDrawOrder(ParticleEmitter.ORDER_PARTICLES_FIRST);
        particleEmitter.setSizeRange(2f, 2f);
        // 禁止扰动模式，改成绝对位置
        particleEmitter.setAbsoluteEnd(true);

        particleEmitter.setStartScale(0.5f, 1.0f);  // 起始缩放
        particleEmitter.setEndScale(0.5f, 1.0f);    // 结束缩放

        //【直接颜色控制】使用precise RGBA值
        particleEmitter.setStartColor(0.3f, 0.3f, 0.3f, 1f, 0.7f, 0.7f, 0.7f, 0f);
        particleEmitter.setEndColor(0.3f, 0.3f, 0.3f, 0f, 0.7f, 0.7f, 0.7f, 0f);

        // 添加粒子发射器到上下文
        addNode(particleEmitter);
        addToSlot(4001, particleAnimator);

        AppMethodBeat.o(44790);
    }
    /**
     * 开始加速音量键盘粒子动画。
     */
    public void startVolumeKeyboardLight() {
        AppMethodBeat.i(44802);
        Logger17.debug("ParticleSurfaceLightEffect", "[startVolumeKeyboardLight]");
        // Three times the default speed of 40 set in initParticleEmitter; endVolumeKeyboardLight
        // puts it back.
        setParticleSpeed(120f);
        AppMethodBeat.o(44802);

    }
    /**
     * 停止加速的音量键盘粒子动画。
     */
    public void endVolumeKeyboardLight() {
        AppMethodBeat.i(44805);
        Logger17.debug("ParticleSurfaceLightEffect", "[endVolumeKeyboardLight]");
        setParticleSpeed(40f);
        AppMethodBeat.o(44805);

    }
    /**
     * 更新粒子发射器的中心坐标和大小。
     *
     * @param coordinate 偏移坐标
     * @param width      宽度
     * @param height     高度
     */
    public void updateParticleCoordinates(PointF coordinate, float width, float height) {
        AppMethodBeat.i(44820);
        Logger17.debug("ParticleSurfaceLightEffect", "[updateParticleCoordinates] X:" + coordinate.x + ", Y:" + coordinate.y + ", width:" + width + ", height:" + height);
        if (particleEmitter != null) {
            particleEmitter.setSize2(width, height);
            // The centre is the offset plus half the size, e.g. offset (10, 20) with 100 × 40
            // gives centre (60, 40).
            particleEmitter.setCenter(width / 2 + coordinate.x, height / 2 + coordinate.y);
        }
        AppMethodBeat.o(44820);

    }

    /**
     * 设置粒子发射速度
     */
    public final void setParticleSpeed(float speed) {
        AppMethodBeat.i(44797);
        Logger17.info("ParticleSurfaceLightEffect", "[setParticleSpeed] speed:" + speed);
        if (particleEmitter != null) {
            particleEmitter.setSpeed(speed);
        }
        AppMethodBeat.o(44797);
    }

    /**
     *  退出时停止粒子动画
     */
    public void handleAnimationExit(int animationId) {
        AppMethodBeat.i(44841);
        // Every id is passed to the base startAnimation; 4002 also cancels the slot 4001 animator
        // and clears the clock, so the next entry starts from 0 elapsed.
        super.startAnimation(animationId);
        if (animationId == 4002) {
            Logger17.info("ParticleSurfaceLightEffect", "[startAnimation] INPUT_BOX_PARTICLE_EXIT");
            animStartTime = 0; // 重置动画时间
            cancelAnimator(4001);
        }
        AppMethodBeat.o(44841);
    }

}
