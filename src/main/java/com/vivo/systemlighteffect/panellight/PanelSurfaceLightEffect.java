/*
 * Drives a panel light effect in which a wavy arc of light rises up the surface, a burst of white
 * noise particles falls from a strip along its top edge, and a blur ramps and resets. The
 * constructor builds the particle emitter (skipped on devices reporting isSystemEffectType2) and
 * the arc's paint, shader, round-rect node and blur node. It registers three animators under slot
 * 3001 and the particle animator under slot 10000. A state code of 3001 or 3002 reaching the
 * listener calls startAnimation: 3001 rebuilds the random arc humps and activates slot 3001, and
 * the height animator activates slot 10000 once the fill reaches the surface height, then asks for
 * 3002 when it ends. The strength, alpha and blur fields are shared by the animator callbacks,
 * setEffectEnv and onDebug, so a change there shows on the next frame or the next start.
 */
package com.vivo.systemlighteffect.panellight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import com.baidu.BezierInterpolator;
import com.baidu.DeviceFeatureInfo;
import com.baidu.HdrUtils;
import com.baidu.ValueAnimation;
import com.baidu.Logger17;
import com.baidu.NoiseShader;
import com.baidu.ParticleEmitter;
import com.baidu.RenderTree;
import com.baidu.WavesScanLightEffect;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.systemlighteffect.base.BaseSurfaceLightEffect;

import java.util.Arrays;

public class PanelSurfaceLightEffect extends BaseSurfaceLightEffect {

    /**
     * Passed to setEmitRate when the emitter is built and again each time the height animator
     * starts the particles; onDebug op 4005 overwrites it.
     */
    public int particleCount = 150; // 粒子数量
    /**
     * Base value of the shader's down gradient factor; updateArcShader scales it by 1 - progress,
     * so the bottom gradient fades to 0 as the alpha animation finishes.
     */
    public float arcBaseAlpha = 0.4f; // ARC 基础透明度
    /**
     * Extra HDR gain while the arc rises: the height animator passes 1 + blurAlpha * (1 - f), and
     * a value of 0 (night mode) skips that call entirely.
     */
    public float blurAlpha = 0.3f; // Arc 高亮增益系数
    /**
     * Peak shader alpha: updateArcShader uses shaderStrength * (1 - progress), e.g. 0.7 at
     * progress 0 and 0.35 at progress 0.5.
     */
    public float shaderStrength = 0.7f; // 波浪打光强度
    /**
     * Fraction from 0 to 1, applied to the particle paint as (int)(particleAlpha * 255) only when
     * startAnimation(3001) runs, so 0.4 becomes 102.
     */
    public float particleAlpha = 1f;
    /**
     * Copied from the inherited width and height in the size listeners; updateArcShapeParams and
     * updateArcGeometry scale the humps and the base level from these, and they stay 0 until the
     * first size change.
     */
    public int surfaceWidth;
    public int surfaceHeight;

    public ParticleEmitter particleEmitter; // 粒子发射器

    public WavesScanLightEffect arcScanShader;  // Arc可打光效果
    /**
     * updateArcGeometry indexes into these rows on every call, so they must have been built by
     * updateArcShapeParams before any arc animation frame.
     */
    public float[][] arcShapeParams; // Arc形状参数数组 [0]=centersX, [1]=centersY, [2]=radii
    /**
     * Makes updateArcShapeParams a one-shot; startAnimation(3001) clears it so each run can get
     * new random humps.
     */
    public boolean arcParamsInitialized = false; // Arc参数是否已初始化


    public RenderTree.BlurNode blurNode; // 模糊节点
    public RenderTree.RoundRectNode scanNode; // 打光填充节点
    public Paint arcPaint;
    public Paint scanParticlePaint; // 打光粒子 Paint
    /**
     * Set on every height animator frame and cleared at its end; startAnimation(3001) refuses to
     * restart the chain while it is true.
     */
    public boolean animating = false;
    /**
     * Once set by the height animator it stays true until the particle animator's end listener
     * clears it, so the burst starts once per run.
     */
    public boolean particlesStarted = false;
    /**
     * Also the time scale for particleAnimator; it is already 2300 when that field's initializer
     * runs, because field initializers run in textual order.
     */
    public int animationDuration = 2300;
    /**
     * Scale of the blur ramp: radius = 1 + blurRadiusScale * progress, so the default 50 gives 1
     * to 51.
     */
    public float blurRadiusScale = 50;

    /**
     * Field initializers, including particleAnimator, have already run when this body starts, so
     * addScanParticles can register that animator.
     */
    public PanelSurfaceLightEffect(Context context) {
        super(context, 301, 1f);
        AppMethodBeat.i(39971);


        // The receiver is added before the listener it forwards to exists; its null check drops
        // any state code that arrives in between.
        registerScanStateReceiver();
        initScanStateListener();

        // On these devices no emitter, particle paint or slot 10000 animator is made, so
        // particleEmitter and scanParticlePaint stay null.
        if (!DeviceFeatureInfo.getInstance().isSystemEffectType2()){
            addScanParticles(); // 创建粒子发射器
        }
        initArcScanLight(); // 创建Arc波浪光效
        AppMethodBeat.o(39971);

    }


    /**
     * Configures a non-continuous emitter (0.8 emit duration, particleCount emit rate, at most
     * 2000 particles) that draws through a noise-shaded HDR paint, adds it to the render tree and
     * registers particleAnimator in slot 10000, which stays idle until the height animator
     * activates it.
     */
    public final void addScanParticles() {
        AppMethodBeat.i(40046);
        Logger17.debug("PanelSurfaceLightEffect", "addScanParticleEmitter");


        NoiseShader noiseShader = new NoiseShader(context); // 使用噪点shader
        noiseShader.setIntensity(1f);

        scanParticlePaint = new Paint(); // 创建Paint对象
        HdrUtils.setPaintHdrInfo(scanParticlePaint,true,1.1f);
        scanParticlePaint.setShader(noiseShader); // 设置噪点着色器


        particleEmitter = new ParticleEmitter(scanParticlePaint);

        // 配置粒子发射器参数
        particleEmitter.setEmitDuration(0.8f);
        particleEmitter.setContinuous(false);
        particleEmitter.setEmitRate(particleCount);
        particleEmitter.setMaxParticles(2000);      // 最大粒子数限制
        particleEmitter.setShape(ParticleEmitter.SHAPE_RECTANGLE); // 矩形发射形状

        // 粒子物理属性
        particleEmitter.setMinLife(1f);
        particleEmitter.setLifeRange(0.5f);
        particleEmitter.setSpeed(60f);
        particleEmitter.setDrawOrder(ParticleEmitter.ORDER_PARTICLES_FIRST);

        particleEmitter.setSizeRange(3f, 1f);
        // 禁止扰动模式，改成绝对位置
        particleEmitter.setAbsoluteEnd(true);

        particleEmitter.setStartScale(0.5f, 1.0f);  // 起始缩放
        particleEmitter.setEndScale(0.5f, 1.0f);    // 结束缩放

        // 提取颜色通道
        float[] startColors = colorToFloats(Color.parseColor("#FFFFFFFF"));
        // #33FFFFFF has alpha 0x33 = 51, so colorToFloats returns 0.2 for it; the end colour below
        // still takes startColors[3], which is 1.
        float[] endColors = colorToFloats(Color.parseColor("#33FFFFFF"));
        particleEmitter.setStartColor(startColors[0], startColors[1], startColors[2], startColors[3], 0f, 0f, 0f, 0f); // 起始：纯白
        particleEmitter.setEndColor(endColors[0],endColors[1],endColors[2],startColors[3],0f,0f,0f,0f);  // 结束颜色沿用起始颜色Alpha值

        // Initial direction only; particleAnimator overwrites the velocity on every frame.
        particleEmitter.setVelocity(0f, 1f);  // X方向偏移0，Y方向向下
        particleEmitter.setRandomAlpha(true);       // 粒子间透明度差异
        // 添加粒子发射器到上下文
        addNode(particleEmitter);

        // Slot 10000 is activated from the height animator when the fill reaches the surface
        // height, not from startAnimation.
        addToSlot(10000, particleAnimator);

        AppMethodBeat.o(40046);
    }
    /**
     * Splits an ARGB int into red, green, blue and alpha fractions from 0 to 1 in that order, e.g.
     * 0xFF808080 gives {0.502, 0.502, 0.502, 1}.
     */
    public static float[] colorToFloats(int color) {
        return new float[]{Color.red(color)/255f, Color.green(color)/255f,
                Color.blue(color)/255f, Color.alpha(color)/255f};
    }

    /**
     * 粒子动画生成器
     **/
    public ValueAnimation particleAnimator = new ValueAnimation(0, animationDuration, f -> {
        // Maps progress f to elapsed milliseconds (f = 0.5 gives 1150 of 2300), then swings the
        // direction: X and Y follow sines of f scaled by animationDuration, Y at twice X's
        // frequency plus a Math.random term in [0, 1), so the emission wobbles from frame to
        // frame.
        AppMethodBeat.i(40181);
        if (particleEmitter != null) {
            // 更新粒子系统（推进时间）
            long time = (long) (animationDuration * f);
            particleEmitter.update(time);

            // 动态方向变化（随时间扰动）
            float dynamicX = (float) Math.sin(0.3141592653589793 * f * animationDuration);
            float dynamicY = (float) Math.sin(f * 0.6283185307179586 * animationDuration) + (float) Math.random();
            particleEmitter.setVelocity(dynamicX, dynamicY);
        }
        AppMethodBeat.o(40181);
    }, new ValueAnimation.EndListener() {
        @Override
        public void onEnd() {
            // Clearing particlesStarted lets the next height run start the burst again; emit rate
            // 0 plus reset stops and clears the particles until the height animator restores
            // particleCount.
            AppMethodBeat.i(65472);
            // 动画结束后停止发射新粒子
            particlesStarted = false;
            particleEmitter.setEmitRate(0);
            particleEmitter.reset();
            AppMethodBeat.o(65472);
        }
    });


    /**
     * 初始化 Arc 波浪光效
     **/
    public final void initArcScanLight() {
        // Builds the arc paint and shader, nests the round-rect scan node inside a blur node,
        // gives both nodes the same resize handling and registers the alpha, height and blur
        // animators together in slot 3001, so one activate(3001) starts all three with their own
        // timing.
        AppMethodBeat.i(40005);
        Logger17.debug("PanelSurfaceLightEffect", "[initArcScanLight]");


        // 1. 创建 Paint 和 Shader
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.FILL);

        arcScanShader = new WavesScanLightEffect(context);
        arcScanShader.setDownGradientFactor(arcBaseAlpha);

        // 2. 设置 Shader 的尺寸
        updateArcShapeParams();

        arcPaint.setShader(arcScanShader);

        scanNode = new RenderTree.RoundRectNode(arcPaint);
        scanNode.setUseReflection(useReflection); // 反射
        // Starting blur; updateBlurRadius drives the radius afterwards.
        blurNode = new RenderTree.BlurNode(4f, 10f);
        blurNode.addChild(scanNode);
        addNode(blurNode);


        // 4. 注册尺寸变化监听器，动态调整效果

        scanNode.setSizeChangeListener((newWidth, newHeight, oldWidth, oldHeight) -> {
            // The emitter becomes a strip the full new width and 10 tall centred at (width / 2,
            // 5), i.e. y from 0 to 10; both nodes then take the inherited width, height, corner
            // radius and global position.
            AppMethodBeat.i(40244);
            Logger17.debug("PanelSurfaceLightEffect", "[mScanNode setOnSizeChangedListener] w:" + newWidth + ", h:" + newHeight);
            if (particleEmitter != null) {
                particleEmitter.setSize2(newWidth, 10f);
                particleEmitter.setCenter(newWidth / 2f, 5f);
            }
            // These come from the inherited width and height, not from the listener's arguments.
            surfaceWidth = width;
            surfaceHeight = height;
            if (scanNode != null) {
                scanNode.setSize(surfaceWidth, surfaceHeight);
                scanNode.setRadii(cornerRadius, cornerRadius);
            }
            if (blurNode != null) {
                blurNode.setPosition(getGlobalX(), getGlobalY());
                blurNode.setSize(surfaceWidth, surfaceHeight);
            }
            // Rebuilds the humps only while arcParamsInitialized is false, which is the case when
            // startAnimation(3001) ran before a size was known.
            updateArcShapeParams();
            AppMethodBeat.o(40244);
        });

        blurNode.setSizeChangeListener((newWidth, newHeight, oldWidth, oldHeight) -> {
            // Same steps as the scan node's listener, so whichever node is resized first brings
            // the other node, the emitter and the humps into line.
            AppMethodBeat.i(40231);
            Logger17.debug("PanelSurfaceLightEffect", "[mBlurNode setOnSizeChangedListener] w:" + newWidth + ", h:" + newHeight);
            surfaceWidth = width;
            surfaceHeight = height;
            if (particleEmitter != null) {
                particleEmitter.setSize2(newWidth, 10f);
                particleEmitter.setCenter(newWidth / 2f, 5f);
            }
            if (scanNode != null) {
                scanNode.setSize(surfaceWidth, surfaceHeight);
                scanNode.setRadii(cornerRadius, cornerRadius);
            }
            if (blurNode != null) {
                blurNode.setPosition(getGlobalX(), getGlobalY());
                blurNode.setSize(surfaceWidth, surfaceHeight);
            }
            updateArcShapeParams();
            AppMethodBeat.o(40231);
        });


        // 1. 透明度动画
        BezierInterpolator arcInterpolator = new BezierInterpolator(0f, 1f, 2f, 0.05f, 1);
        ValueAnimation arcAnimator = new ValueAnimation(
                400,
                2000,
                arcInterpolator,
                f -> {
                    // As f goes from 0 to 1, the shader alpha falls from shaderStrength and the
                    // bottom gradient from arcBaseAlpha, both to 0.
                    AppMethodBeat.i(40217);
                    // 只改 Alpha
                    updateArcShader(f);
                    AppMethodBeat.o(40217);
                },
                () -> {
                    AppMethodBeat.i(40213);
                    Logger17.debug("PanelSurfaceLightEffect", "alpha animation end.");

                    // Forces alpha to 0 and drops the arc base back to the surface bottom, so the
                    // next run starts from there.
                    updateArcShader(1f);
                    // 动画结束
                    updateArcGeometry(0f);
                    AppMethodBeat.o(40213);
                }
        );
        addToSlot(3001, arcAnimator);

        // 2. 高度动画
        BezierInterpolator heightInterpolator =
                new BezierInterpolator(0f, 1f, 1.2f, 0.1f, 1);
        ValueAnimation heightAnimator = new ValueAnimation(
                150,
                1200,
                heightInterpolator,
                f -> {
                    // Marks the chain busy, starts the particle burst when the projected fill
                    // reaches the surface height, raises the arc, and while blurAlpha > 0 lowers
                    // the HDR gain from 1 + blurAlpha toward 1.
                    AppMethodBeat.i(40207);
                    animating = true;
                    // 启动粒子发射（仅在未启动时执行一次）
                    if (!particlesStarted && surfaceHeight > 0) {
                        // With surfaceHeight 1000, f = 0.87 gives 1000 × 0.87 × 1.15 − 0.435 ≈
                        // 1000.07, so the burst starts at about 87% progress.
                        float safeBottom = surfaceHeight * f * 1.15f - 0.5f * f;

                        if (safeBottom >= surfaceHeight) {
                            // 填充到达表面高度时启动粒子动画
                            particlesStarted = true;
                            if (particleEmitter != null) {
                                particleEmitter.setEmitRate(particleCount);
                                activate(10000);
                            }
                        }
                    }
                    // The clamp keeps progress at most 1, so the base level surfaceHeight × (1 −
                    // f) never goes below 0.
                    updateArcGeometry(f > 1f ? 1f : f);
                    if (blurAlpha > 0f) {
                        setArcPaintBlur(true, 1 + blurAlpha * (1f - f));
                    }
                    AppMethodBeat.o(40207);
                },
                () -> {
                    // Clearing animating lets startAnimation(3001) run again; the arc paint's HDR
                    // info goes back to (false, 1) before startAnimation(3002) is requested.
                    AppMethodBeat.i(40198);
                    animating = false;
                    setArcPaintBlur(false, 1f);
                    startAnimation(3002); // 当高度拉起来了 需要创建一个出来的动画
                    AppMethodBeat.o(40198);
                }
        );
        addToSlot(3001, heightAnimator);

        // 3. 模糊半径动画
        ValueAnimation shapeAnimator = new ValueAnimation(
                0,
                750,
                new LinearInterpolator(),
                () -> {
                },
                f -> {
                    // The radius follows f linearly from 1 to 1 + blurRadiusScale, and the end
                    // listener sets it back to 1.
                    AppMethodBeat.i(40189);
                    updateBlurRadius(f);
                    AppMethodBeat.o(40189);
                },() -> {
                    AppMethodBeat.i(40185);
                    updateBlurRadius(0f);
                    AppMethodBeat.o(40185);
                }
        );
        addToSlot(3001, shapeAnimator);

        AppMethodBeat.o(40005);
    }


    /**
     * 初始化/更新 Arc 形状参数
     **/
    public final void updateArcShapeParams() {
        // Resets the shader to alpha 0, base level at the bottom and the full surface size, then
        // builds five random hump centres, fixed hump heights and fixed widths from the current
        // surface size.
        AppMethodBeat.i(40079);
        if (arcParamsInitialized) {
            AppMethodBeat.o(40079);
            return; // 工作流只初始化一次
        }
        arcParamsInitialized = true;


        // 更新 Shader 的尺寸
        if (arcScanShader != null) {
            arcScanShader.setAlpha(0f);
            arcScanShader.setBaseLevel(surfaceHeight * 1f);
            arcScanShader.setSize(surfaceWidth, surfaceHeight);
            arcScanShader.setGradientFactor(1f);
        }


        // 拉手效果区域，需要随机的效果
        arcShapeParams = new float[3][];
        // 中心X数组：5个拉手位置
        arcShapeParams[0] = new float[]{
                surfaceWidth * 0.2f * Math.min(1f, (float) Math.random() + 0.5f),
                surfaceWidth * 0.5f * Math.min(1f, (float) Math.random() + 0.5f),
                (float) surfaceWidth * (float) Math.random(),
                surfaceWidth * 0.9f * Math.min(1f, (float) Math.random() + 0.6f),
                surfaceWidth * 1f * Math.min(1f, (float) Math.random() + 0.6f)

        };


        // Y数组：波浪曲线造型 - 负值向上形成波峰效果
        arcShapeParams[1] = new float[]{
                -surfaceHeight * 0.02f,
                -surfaceHeight * 0.05f,
                -surfaceHeight * 0.02f,
                surfaceHeight * 0.02f,
                -surfaceHeight * 0f
        };


        // Sigma数组：横向影响范围
        arcShapeParams[2] = new float[]{
                surfaceWidth * 0.3f,
                surfaceWidth * 0.2f,
                surfaceWidth * 0.2f,
                surfaceWidth * 0.05f,
                surfaceWidth * (0f)
        };

        // Each row holds five entries; with width 1000 the factors min(1, random + 0.5) or + 0.6
        // keep hump 0 between 100 and 200, hump 1 between 250 and 500, hump 2 anywhere from 0 to
        // 1000, hump 3 between 540 and 900 and hump 4 between 600 and 1000, while hump 4 has
        // height and width 0.
        AppMethodBeat.o(40079);
    }


    /**
     * 设置 Arc Paint 的 HDR 信息
     **/
    public final void setArcPaintBlur(boolean isBlur, float alpha) {
        // Passes the flag and gain straight to HdrUtils for the arc paint; does nothing before
        // initArcScanLight creates the paint.
        AppMethodBeat.i(40106);
        if (arcPaint != null) {
            HdrUtils.setPaintHdrInfo(arcPaint, isBlur, alpha);
        }
        AppMethodBeat.o(40106);
    }


    /**
     * 更新 Arc Shader 的缩放和透明度
     **/
    public final void updateArcShader(float progress) {
        AppMethodBeat.i(40087);
        if (arcScanShader != null) {
            // E.g. shaderStrength 0.7 at progress 0.25 gives alpha 0.525; night mode's 0.2 gives
            // 0.15.
            arcScanShader.setAlpha(shaderStrength  * (1f - progress));
            // 调节底部的透明度
            arcScanShader.setDownGradientFactor(arcBaseAlpha  * (1f - progress));
        }
        AppMethodBeat.o(40087);
    }

    /**
     * 更新 BlurNode 高斯模糊值
     *
     */
    public final void updateBlurRadius(float progress) {
        AppMethodBeat.i(40102);
        if (blurNode != null) {
            // Radius 1 at progress 0 and 26 at 0.5 with the default scale of 50.
            blurNode.setBlurRadius(1f + blurRadiusScale * progress);
        }
        AppMethodBeat.o(40102);
    }


    /**
     * 更新 Arc 几何形状 (base, centersY)
     **/
    public final void updateArcGeometry(float progress) {
        AppMethodBeat.i(40095);
        if (arcScanShader != null) {
            // Progress 0 puts the base at surfaceHeight and 1 puts it at 0; hump 1 rises from
            // −0.05h to −0.025h (h = 1000 gives −50, then −25), while the random X positions and
            // widths are reused.
            arcScanShader.setBaseLevel(surfaceHeight * (1f - progress));
            arcShapeParams[1][1] = -surfaceHeight * 0.05f * (1f - progress *0.5f);
            arcScanShader.setHumps(arcShapeParams[0], arcShapeParams[1]);
            arcScanShader.setHumpSigma(arcShapeParams[2]);
        }
        AppMethodBeat.o(40095);
    }

    @Override
    public void setEffectEnv(boolean isNightModel, boolean enableHdr, int requestScene) {
        AppMethodBeat.i(40115);
        // Night mode removes HDR gain from both paints, weakens the shader to 0.2, drops the
        // rising gain and sets particles to 0.4; day restores 0.7 and raises blurAlpha to 1.2,
        // above its 0.3 field default, and particleAlpha changes only when the particle paint
        // exists.
        super.setEffectEnv(isNightModel, enableHdr, requestScene);
        Logger17.info("PanelSurfaceLightEffect", "[setEffectEnv] isNightMode:" + isNightModel + ", enableHdr:" + enableHdr + ", requestScene:" + requestScene);

        float HDR_mlut = 1.1f;
        if (isNightModel) {
            blurAlpha = 0f;
            shaderStrength = 0.2f;
            setArcPaintBlur(false, 1f);
            if (scanParticlePaint != null) {
                HdrUtils.setPaintHdrInfo(scanParticlePaint, false, 1f);
                particleAlpha = 0.4f;
            }
        } else {
            shaderStrength = 0.7f;
            blurAlpha = 1.2f;
            if (scanParticlePaint != null) {
                HdrUtils.setPaintHdrInfo(scanParticlePaint, true, HDR_mlut);
                particleAlpha = 1f;
            }
        }
        AppMethodBeat.o(40115);
    }

    @Override
    public void startAnimation(int animationId) {
        AppMethodBeat.i(40136);
        Logger17.debug("PanelSurfaceLightEffect", "[startAnimation] animationId =" + animationId);
        // 3001 restarts the arc chain unless the height animator is still running, 3002 activates
        // slot 1002, and any other id goes to the base class.
        switch (animationId) {
            case 3001:
                if (animating) {
                    Logger17.warn("PanelSurfaceLightEffect", "[startAnimation] 当前正在动画中");
                    break;
                }

                // 启动 Arc 动画链
                arcParamsInitialized = false; // 每次动画开始都可以改变Arc Feature
                // New random humps are built here from the current surface size; before the first
                // layout the size listeners build them.
                if (surfaceWidth > 0 && surfaceHeight > 0) {
                    updateArcShapeParams();
                }
                if (particleEmitter != null) {
                    particleEmitter.reset(); // 重置粒子系统清除上次残留粒子
                }

                // Starts the alpha, height and blur animators in slot 3001; the particles wait for
                // the height animator.
                activate(3001);

                // Restores the effect's alpha to its target and reapplies particleAlpha, e.g. 1
                // gives 255 and 0.4 gives 102.
                setCurrentAlpha(targetAlpha);
                if (scanParticlePaint != null) {
                    scanParticlePaint.setAlpha((int)(particleAlpha * 255f));
                }
                break;
            case 3002:
                activate(1002);
                break;
            default:
                super.startAnimation(animationId);
                break;
        }
        AppMethodBeat.o(40136);
    }

    @Override
    public void onDebug(int param, Object... info) {
        AppMethodBeat.i(40164);
        super.onDebug(param, info);
        Logger17.debug("PanelSurfaceLightEffect", "[onDebug] op=" + param + ", params=" + Arrays.toString(info));
        // Op 4005 reads fourteen boxed values: Float at 0 to 5, 8 and 11 to 13, and Integer at 6,
        // 7, 9 and 10; a missing entry or another boxed type throws. Every op is also passed to
        // the base class first.
        switch (param) {
            case 4005:
                particleEmitter.setSpeed(((Float) info[0]).floatValue()); // info[0] = speed
                float sizeMin = ((Float) info[1]).floatValue();
                float sizeMax = ((Float) info[2]).floatValue();
                particleEmitter.setSizeRange(sizeMin, sizeMax); // info[2] = sizeMax
                particleEmitter.setEmitDuration(((Float) info[3]).floatValue()); // info[3] = emitDuration
                particleEmitter.setMinLife(((Float) info[4]).floatValue()); // info[4] = minLife
                particleEmitter.setLifeRange(((Float) info[5]).floatValue()); // info[5] = lifeRange
                particleCount = (int) (info[6]);
                particleEmitter.setEmitRate((int) (info[6]));
                // Subtracting 1 makes the passed value the peak radius: 51 gives a scale of 50, so
                // updateBlurRadius(1) yields 1 + 50 = 51.
                blurRadiusScale = (int) (info[7]) - 1; // 对其参数的具体范围
                blurAlpha = (float) (info[8]);

                float[] startColors = colorToFloats((int) (info[9]));

                float[] endColors = colorToFloats((int) (info[10]));
                particleEmitter.setStartColor(startColors[0], startColors[1], startColors[2], startColors[3], 0f, 0f, 0f, 0f);
                particleEmitter.setEndColor(endColors[0],endColors[1], endColors[2], startColors[3],0f,0f,0f,0f);  // startColors[3] = 起始颜色Alpha值
                arcBaseAlpha = (float) (info[11]);
                arcScanShader.setDownGradientFactor(arcBaseAlpha) ;
                shaderStrength = (float) (info[12]);
                // shaderStrength and blurAlpha are read on the next animator frame, while
                // particleAlpha reaches the paint only at the next startAnimation(3001).
                particleAlpha = (float) (info[13]);
                break;
        }

        AppMethodBeat.o(40164);
    }

    /** What the scan states do (set by initScanStateListener); null until then. */
    public java.util.function.IntConsumer scanStateListener;

    /** Hears the states the effect enters and hands them to the scan state listener. */
    public final com.baidu.SurfaceLightListener scanStateReceiver = new com.baidu.SurfaceLightListener() {
        @Override
        public void onStateChanged(int code) {
            // Codes that arrive before initScanStateListener runs are dropped here.
            if (scanStateListener != null) {
                scanStateListener.accept(code);
            }
        }

        @Override
        public void onEnd() {
        }

        @Override
        public void onBoundsChanged(int left, int top, int width, int height) {
        }
    };

    /** Registers the receiver of the effect's states. */
    public final void registerScanStateReceiver() {
        addListener(scanStateReceiver);
    }

    /** The scan states start their animations: 3001 the scan, 3002 its end. */
    public final void initScanStateListener() {
        scanStateListener = code -> {
            // Other state codes are ignored, so this path never reaches startAnimation's default
            // branch.
            if (code == 3001 || code == 3002) {
                startAnimation(code);
            }
        };
    }
}
