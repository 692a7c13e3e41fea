/*
 * Builds a lit surface from a blur node wrapping a round-rect node painted by a colour-plate
 * shader, plus an optional border node and diffusion mask, all clipped to one shared outline path.
 * setupLayers must run first: it creates the blur node before the colour panel, because the
 * panel's node is added as the blur node's child. It also registers a layout callback that sizes
 * every node to the bounds grown by outset, rebuilds the clip path and tells all three listener
 * lists. State codes drive the fade-in, fade-out, diffusion and colour-plate slots through
 * onStateChanged, sharing targetAlpha, currentAlpha, alphaExiting and diffusing.
 */
package com.vivo.systemlighteffect.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.animation.PathInterpolator;

import com.baidu.BallColorShaderHelper2;
import com.baidu.BlurPaint;
import com.baidu.EffectListener;
import com.baidu.LoadingMaskPaint;
import com.baidu.Logger;
import com.baidu.RenderTree;
import com.baidu.SurfaceLightListener;
import com.baidu.ValueAnimation;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * 流光层基类。具有模糊、颜色板、边界线能力。
 */
public abstract class BaseSurfaceLightEffect extends BaseLightEffect implements BaseLightEffect.SizeChangeListener {
    private static final String TAG = "BaseSurfaceLightEffect";
    /**
     * Carries the shader; setCurrentAlpha sets its alpha to currentAlpha scaled to 0..255.
     */
    public Paint paint;
    public BallColorShaderHelper2 colorPanelShader;
    /** Same shader as {@link #colorPanelShader}, under the name the effects use. */
    public BallColorShaderHelper2 shaderHelper;
    /** The colour plate mode the shader is made with. */
    public int paintMode;
    /** Space between the effect's bounds and its content, in pixels. */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    /**
     * Blur size handed to the blur node when it is made; refreshBlur also multiplies it into
     * outset.
     */
    public float blurSize = 16.0f;
    /**
     * Follows the shader's brightness after refreshBlur, or holds a value set directly by
     * setBlurRadius.
     */
    public float blurRadius = 0;
    /**
     * Margin, in pixels, by which the layout callback grows the blur, paint and shader areas on
     * every side, and which onGlobalPositionChanged subtracts from the shader's position; it stays
     * 0 until refreshBlur sees a shader.
     */
    public float outset = 0;
    public RenderTree.RoundRectNode paintNode;
    public RenderTree.BlurNode blurNode;
    /**
     * Mask drawn over the layers for diffusion; it is null until startDiffusion or getRenderer
     * makes one, and state 1003 resets it.
     */
    public LoadingMaskPaint diffusionNode;
    /**
     * Outline rebuilt by the layout callback; the blur, border and diffusion nodes all clip to it,
     * so it must hold the shape before they draw.
     */
    public final Path clipPath = new Path();
    /**
     * Alpha that fades aim for; both alpha animations scale their steps by it.
     */
    public float targetAlpha = 1;
    /**
     * Alpha now applied to the paint and border; the fade animations keep it within 0..1.
     */
    public float currentAlpha = 1;

    /**
     * Optional inner outline drawn over the layers; it exists only after attachBorderNode.
     */
    public BlurPaint borderNode;
    public float widthRatio = 0.85f;
    public float heightRatio = 0.90f;
    public float innerWidth = 0;
    public float innerHeight = 0;
    public float innerX = 0;
    public float innerY = 0;
    /**
     * True when the border's inner box comes from widthRatio and heightRatio at layout; false when
     * it keeps the fixed size and place from setFixedBounds.
     */
    public boolean useRatioBounds = true;
    public float cornerRadius = 300f;
    public float borderStroke = 30f;
    /**
     * Set while a fade-out (state 1002) runs; state 1003 reads it to start the mask at the current
     * alpha.
     */
    public boolean alphaExiting;
    /**
     * Fade-out animation made by initAlphaAnims; setExitProgress changes its end value, which is
     * also the divisor of each step.
     */
    public ValueAnimation alphaExitAnim;
    public boolean layerEnabled = true;
    /**
     * Guards state 1003 against restarting a diffusion that is still running.
     */
    public boolean diffusing;
    /**
     * When set, the shader's global position ignores incoming coordinates and uses the values from
     * setOffsetEnabled.
     */
    public boolean useOffset = false;
    public int offsetStart = 0;
    public int offsetEnd = 0;
    public final List<SurfaceLightListener> listeners = new ArrayList<>();

    /**
     * Runs in slot 2000 and refreshes the shader on every progress update, which keeps the colour
     * plate moving; setupLayers gives it its repeat setting.
     */
    public final ValueAnimation growAnim = new ValueAnimation(0, 1000000,
            progress -> {
                colorPanelShader.refresh();
            });

    public BaseSurfaceLightEffect(Context context) {
        // Defaults to plate mode 201 at scale 1.
        this(context, 201, 1.0f);
    }

    /**
     * The second and third arguments become paintMode and colorPlateScale. initColorPanel reads
     * both when it makes the shader, so they must be set before setupLayers.
     */
    public BaseSurfaceLightEffect(Context context, int n, float o) {
        super(context);
        paintMode = n;
        colorPlateScale = o;
    }

    public void addListener(SurfaceLightListener listener) {
        if (listener == null) {
            return;
        }
        listeners.add(listener);
    }

    @Override
    public void onGlobalPositionChanged(int start, int end) {
        // With offsets on, both arguments are ignored: start becomes 0 and end becomes offsetStart
        // × 2.2222223 − offsetEnd. For example, offsetStart 900 and offsetEnd 1000 give an end of
        // 1000.
        if (useOffset) {
            start = 0;
            end = (int) (offsetStart * 2.2222223f - offsetEnd);
        }
        // Positions are divided into plate units and moved past the outset margin: start 200 at
        // scale 2 with outset 11.2 gives 88.8. The shader must already exist, which holds after
        // setupLayers.
        colorPanelShader.setGlobalPos(start / colorPlateScale - outset, end / colorPlateScale - outset);
    }

    public final void refreshBlur() {
        if (colorPanelShader != null) {
            // The blur follows the shader's brightness; with blurSize 16 and brightness 1 the
            // outset is 16 × 1 × 0.7 = 11.2 pixels.
            blurRadius = colorPanelShader.getBrightness();
            outset = blurSize * blurRadius * 0.7f;
        }
        // The shader and the blur node may each be missing, so each is checked on its own.
        if (blurNode != null) {
            blurNode.setBlurRadius(blurRadius);
        }
    }

    public void setBlurRadius(float speed) {
        // Sets the radius directly and leaves outset alone; the next refreshBlur replaces the
        // radius with the shader's brightness.
        this.blurRadius = speed;
        if (blurNode != null) {
            blurNode.setBlurRadius(this.blurRadius);
        }
    }

    public void setBlurScale(float scale) {
        // Needs the blur node from initBlurNode.
        blurNode.setBlurOffsetY(scale);
    }

    @Override
    public void draw(Canvas canvas) {
        if (layerEnabled) {
            // Draws all nodes into an offscreen layer the size of the canvas, and restore
            // composites that layer in one step. The nodes therefore blend with each other before
            // they meet what is below; setLayerEnabled(false) draws straight onto the canvas
            // instead.
            canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null);
        }
        super.draw(canvas);
        if (layerEnabled) {
            canvas.restore();
        }
    }

    @Override
    public void setColorPlateScale(float value) {
        Logger.debug(TAG, "[setColorPlateScale] colorPlateScale: " + value);
        super.setColorPlateScale(value);
        // The scale is also given to the shader as its brightness, and the plate is refreshed.
        // Outset and blur radius keep their old values until refreshBlur runs.
        if (colorPanelShader != null) {
            colorPanelShader.setBrightness(value);
            colorPanelShader.refresh();
        }
    }

    @Override
    public void playColorModeChangeAnim(int colorMode) {
        Logger.debug(TAG, "[playColorModeChangeAnim] mode: " + colorMode);
        super.playColorModeChangeAnim(colorMode);
        if (colorPanelShader != null) {
            // Turns the mode's balls on with animation, then lets the blur radius and outset
            // follow the new brightness.
            colorPanelShader.setBallEnabled(colorMode, true);
            refreshBlur();
        }
    }

    @Override
    public void setColorMode(int colorMode) {
        Logger.debug(TAG, "[setColorMode] mode: " + colorMode);
        super.setColorMode(colorMode);
        if (colorPanelShader != null) {
            // Turns the mode's balls off without animation and refreshes the plate at once before
            // syncing the blur.
            colorPanelShader.setBallEnabled(colorMode, false);
            colorPanelShader.refresh();
            refreshBlur();
        }
    }

    @Override
    public void setEffectEnv(final boolean isNightMode, final boolean isHdrMode, final int sceneType) {
        Logger.info(TAG, "[setEffectEnv] isNightMode:" + isNightMode + ", enableHdr:" + isHdrMode + ", requestScene:" + sceneType);
        // Without a shader the environment is dropped, not kept for later.
        if (colorPanelShader != null) {
            colorPanelShader.setLightParams(isNightMode, isHdrMode, sceneType);
        }
    }

    public void setOffsetEnabled(boolean enabled, int startY, int endY) {
        // Nothing changes without a shader, not even the flags.
        if (this.colorPanelShader == null) {
            return;
        }
        this.useOffset = enabled;
        this.offsetStart = startY;
        this.offsetEnd = endY;
        this.colorPanelShader.setDelegateEnabled(enabled, startY);
        // Repositions at once with the same end value that onGlobalPositionChanged derives. When
        // offsets are disabled, this one call still uses that value; later calls pass their own.
        onGlobalPositionChanged(0, (int) (this.offsetStart * 2.2222223f - this.offsetEnd));
    }

    @Override
    public void onStateChanged(final int code) {
        // Codes without a case below go to onAnimation and to every effect and surface listener.
        // The handled codes (1001 to 1005 and 2000) reach no listener from here.
        switch (code) {
            default:
                onAnimation(code);
                for (EffectListener listener : this.effectListeners) {
                    listener.onEvent(code);
                }
                for (SurfaceLightListener listener : this.listeners) {
                    listener.onStateChanged(code);
                }
                break;
            case 1002:
                // Marks the fade-out and drops the fade-in slot first, because the fade-in adds to
                // the same currentAlpha that the fade-out lowers.
                this.alphaExiting = true;
                dropSlot(1001);
                deactivate(1002);
                break;
            case 1004:
                // Jumps straight to targetAlpha, then deactivates this code and the colour plate
                // slot 2000.
                setCurrentAlpha(this.targetAlpha);
                deactivate(1004);
                deactivate(2000);
                break;
            case 1005:
                deactivate(1005);
                break;
            case 2000:
                // Clears both flags before activating slot 2000, the colour plate slot.
                this.alphaExiting = false;
                this.diffusing = false;
                activate(2000);
                break;
            case 1001:
                this.alphaExiting = false;
                this.diffusing = false;
                // The fade-in is activated only when there is alpha left to gain; for example,
                // current 1 and target 1 skips it.
                if (this.targetAlpha > this.currentAlpha) {
                    activate(1001);
                }
                deactivate(2000);
                break;
            case 1003:
                // Ignored while a diffusion runs, so repeated 1003 codes do not restart the mask.
                if (this.diffusing) {
                    return;
                }
                if (this.diffusionNode != null) {
                    // Resets the mask to pivot and radius 0. Its offset starts at the current
                    // alpha (say 0.4) if a fade-out was under way, and at 0 otherwise.
                    this.diffusionNode.setPivot(0.0f);
                    this.diffusionNode.setRadius(0.0f);
                    LoadingMaskPaint loadingMaskPaint = this.diffusionNode;
                    if (this.alphaExiting) {
                        Float offset = this.currentAlpha;
                        loadingMaskPaint.setOffset(offset);
                    } else {
                        loadingMaskPaint.setOffset(0.0f);
                    }
                }
                // The frame rate goes to 60 for the diffusion; startDiffusion's end listener sets
                // it back to 30.
                getController().setFrameRate(60);
                this.diffusing = true;
                // Alpha snaps to the target, and the fade-out flag is cleared only after the mask
                // has read it.
                setCurrentAlpha(this.targetAlpha);
                activate(1003);
                this.alphaExiting = false;
                deactivate(2000);
                break;
        }
    }

    public void setTargetAlpha(float targetAlpha) {
        // Only stores the value; the paint changes when a fade or setCurrentAlpha applies it.
        Logger.debug(TAG, this + " setTargetAlpha: " + targetAlpha);
        this.targetAlpha = targetAlpha;
    }

    public void setCurrentAlpha(float alpha) {
        currentAlpha = alpha;
        if (paint != null) {
            // Scales 0..1 to the paint's 0..255 with truncation, so 0.5 gives 127.
            paint.setAlpha((int) (255 * alpha));
        }
    }

    public void setExitProgress(int progress) {
        if (alphaExitAnim != null) {
            // The exit fade divides each step by this end value, so a larger value gives smaller
            // steps. With 500, a step of 50 removes a tenth of targetAlpha.
            alphaExitAnim.setEndValue(progress);
        }
    }

    public void setHdr(float strength) {
        if (blurNode != null) {
            blurNode.setBlurOffsetX(strength);
            Logger.debug(TAG, "setHdr:" + strength);
        } else {
            Logger.error(TAG, "setHdr but mBlurNode is null");
        }
    }

    @Override
    public void setLightParam(int varTag, Object... values) {
        // Routes debug commands by tag. Tags 4005, 4010 and unknown tags are ignored, and each
        // handler gets the raw argument array.
        switch (varTag) {
            default:
                break;
            case 4001:
                debugBlurRadius(values);
                break;
            case 4002:
                debugShaderRadius(values);
                break;
            case 4003:
                debugShaderSettings(values);
                break;
            case 4004:
                debugParticleEmitter(values);
                break;
            case 4006:
                debugAlpha(values);
                break;
            case 4007:
                debugShaderLayout(values);
                break;
            case 4008:
                LoadingMaskPaint loadingMaskPaint = this.diffusionNode;
                // The mask takes the arguments as they are; without a mask the command is dropped.
                if (loadingMaskPaint != null) {
                    loadingMaskPaint.setValues(values);
                }
                break;
            case 4009:
                debugShaderMode(values);
                break;
            case 4011:
                debugHdr(values);
                break;
            case 4012:
                debugBrightness(values);
                break;
            case 4013:
                debugSaturation(values);
                break;
        }
    }

    public void setDefaultBounds(boolean enabled) {
        setRatioBounds(enabled, widthRatio, heightRatio, cornerRadius, borderStroke);
    }

    public void setRatio(boolean enabled, float radius, float strokeWidth) {
        setRatioBounds(enabled, widthRatio, heightRatio, radius, strokeWidth);
    }

    public void setRatioBounds(boolean enabled, float widthRatio, float heightRatio, float cornerRadius, float borderStroke) {
        // Ratios are clamped to 0..1, the corner radius to at least 1 and the stroke to at least
        // 0. Ratio mode is switched on even when the border is being removed.
        this.widthRatio = Math.max(0, Math.min(1, widthRatio));
        this.heightRatio = Math.max(0, Math.min(1, heightRatio));
        this.cornerRadius = Math.max(1, cornerRadius);
        this.borderStroke = Math.max(0, borderStroke);
        this.useRatioBounds = true;
        // Enabling keeps an existing border node. Disabling takes it out of the tree and clears
        // the field, so a later enable makes a fresh one.
        if (enabled) {
            attachBorderNode();
        } else if (borderNode != null) {
            removeNode(borderNode);
            borderNode = null;
        }
    }

    public void setFixedBounds(boolean enabled, float width, float height, float x, float y, float cornerRadius, float borderStroke) {
        // Size and place are kept as given, without clamping; the layout callback uses them as
        // they are while useRatioBounds is false.
        this.innerWidth = width;
        this.innerHeight = height;
        this.innerX = x;
        this.innerY = y;
        this.cornerRadius = Math.max(1, cornerRadius);
        this.borderStroke = Math.max(0, borderStroke);
        this.useRatioBounds = false;
        if (enabled) {
            attachBorderNode();
        } else if (borderNode != null) {
            removeNode(borderNode);
            borderNode = null;
        }
    }

    public void startDiffusion(ValueAnimation.EndListener listener) {
        // Any previous mask is taken out of the tree before the new one replaces it.
        if (diffusionNode != null) {
            removeNode(diffusionNode);
        }
        diffusionNode = new LoadingMaskPaint(context);
        diffusionNode.setPivot(1.0f);
        diffusionNode.setRadius(1.0f);
        diffusionNode.setBackgroundDrawer(canvas -> {
            canvas.clipPath(clipPath);
        });
        addNode(diffusionNode);
        // This path never sets diffusing or the 60 frame rate itself. Its end clears diffusing,
        // sets the rate to 30, and tells the caller's listener before every surface listener.
        ValueAnimation.EndListener endListener = () -> {
            Logger.debug(TAG, "diffusion in animation end; id:" + getEffectId());
            diffusing = false;
            getController().setFrameRate(30);
            if (listener != null) {
                listener.onEnd();
            }
            for (SurfaceLightListener surfaceListener : listeners) {
                surfaceListener.onEnd();
            }
        };
        diffusionNode.startAnimation(BaseSurfaceLightEffect.this, endListener);
    }

    public void attachBorderNode() {
        // Made only once and added at alpha 0, so it stays hidden until the fade animations copy
        // currentAlpha into it.
        if (borderNode == null) {
            borderNode = new BlurPaint(context);
            borderNode.setBackgroundDrawer(canvas -> {
                canvas.clipPath(clipPath);
            });
            addNode(borderNode);

            borderNode.setAlpha(0);
        }
    }

    public void initAlphaAnims() {
        // Fade-in over 350 with an ease-in-out curve: each update adds current/350 of targetAlpha,
        // capped at 1. For example, current 35 with target 0.8 adds 0.08.
        ValueAnimation alphaEntryAnim = new ValueAnimation(0, 350, new PathInterpolator(0.33f, 0, 0.67f, 1), (progress, current) -> {
            currentAlpha = Math.min(1, currentAlpha + current / 350f * targetAlpha);
            setCurrentAlpha(currentAlpha);
            if (borderNode != null) {
                borderNode.setAlpha(currentAlpha);
            }
        });
        // Slot 1001 is the one that state 1001 activates.
        addToSlot(1001, alphaEntryAnim);

        // Fade-out: each update removes current/endValue of targetAlpha, floored at 0. The end
        // value is 1000 unless setExitProgress changed it.
        alphaExitAnim = new ValueAnimation(0, 1000, new ValueAnimation.StartListener() {
            @Override
            public void onStart() {
                AppMethodBeat.i(45683);
                Logger.debug(TAG, "alpha exit anim start; id:" + BaseSurfaceLightEffect.this.getEffectId());
                AppMethodBeat.o(45683);
            }
        }, (progress, current) -> {
            currentAlpha = Math.max(0, currentAlpha - (float) current / alphaExitAnim.getEndValue() * targetAlpha);
            setCurrentAlpha(currentAlpha);
            if (borderNode != null) {
                borderNode.setAlpha(currentAlpha);
            }
        }, () -> {
            // At the end, the fade-out flag and diffusing are cleared, the colour plate slot 2000
            // is dropped, and every surface listener hears onEnd.
            Logger.debug(TAG, "alpha exit anim end; id:" + getEffectId());
            alphaExiting = false;
            dropSlot(2000);
            diffusing = false;
            for (SurfaceLightListener surfaceListener : listeners) {
                surfaceListener.onEnd();
            }
        });
        addToSlot(1002, alphaExitAnim);
    }

    public void debugBrightness(Object... values) {
        try {
            // The cast checks that the first element is a Float; anything else, such as a Double,
            // throws and is only logged. The whole array then goes to the shader.
            float brightness = (float) values[0];
            if (colorPanelShader != null) {
                colorPanelShader.debugSetBrightness(values);
                Logger.debug(TAG, "debugSurfaceLightBrightness: " + brightness);
            } else {
                Logger.error(TAG, "debugSurfaceLightBrightness but mColorPanelShader is null");
            }
        } catch (Exception e) {
            Logger.error(TAG, "debugSurfaceLightBrightness error: " + e);
        }
    }

    public void debugSaturation(Object... values) {
        try {
            // Same check as debugBrightness: only the first element is checked, and all elements
            // are passed on.
            float wether = (float) values[0];
            if (colorPanelShader != null) {
                colorPanelShader.debugSetSaturation(values);
                Logger.debug(TAG, "debugSurfaceLightSaturation: " + wether);
            } else {
                Logger.error(TAG, "debugSurfaceLightSaturation but mColorPanelShader is null");
            }
        } catch (Exception e) {
            Logger.error(TAG, "debugSurfaceLightSaturation error: " + e);
        }
    }

    /**
     * 初始化模糊层、颜色板，并注册布局回调与流光动画
     */
    public void setupLayers() {
        // Order matters: initColorPanel adds its node under the blur node, so the blur node must
        // exist first.
        initBlurNode();
        initColorPanel();
        // Lays every node out from the current bounds, with each size grown by outset on both
        // sides. For example, width 1000 with outset 11.2 gives 1022.4, while the blur node moves
        // 11.2 up and left.
        AnimationEndCallback callback = () -> {
            blurNode.setPosition(getBoundsLeft() - outset, getBoundsTop() - outset);
            blurNode.setSize(getBoundsWidth() + outset * 2, getBoundsHeight() + outset * 2);
            paintNode.setSize(getBoundsWidth() + outset * 2, getBoundsHeight() + outset * 2);
            colorPanelShader.setViewSize(getBoundsWidth() + outset * 2, getBoundsHeight() + outset * 2);
            colorPanelShader.setGlobalPos(getGlobalX(), getGlobalY());
            colorPanelShader.refresh();
            // The shared outline is rebuilt here, so every node that clips to it follows the new
            // bounds.
            buildPath(clipPath, 0);
            for (SurfaceLightListener listener : listeners) {
                listener.onBoundsChanged(getBoundsLeft(), getBoundsTop(), getBoundsWidth(), getBoundsHeight());
            }
            for (EffectListener listener : effectListeners) {
                listener.onShapeChanged(getBoundsLeft(), getBoundsTop(), getBoundsWidth(), getBoundsHeight());
            }
            for (com.baidu.SurfaceBoundsListener listener : boundsListeners) {
                listener.setBounds(getBoundsLeft(), getBoundsTop(), getBoundsWidth(), getBoundsHeight());
            }
            // The mask covers the bounds themselves, without the outset margin.
            if (diffusionNode != null) {
                diffusionNode.setBounds(0, 0);
                diffusionNode.setCenter(getBoundsWidth(), getBoundsHeight());
                diffusionNode.setPosition(getBoundsLeft(), getBoundsTop());
                diffusionNode.setSize(getBoundsWidth(), getBoundsHeight());
            }
            if (borderNode != null) {
                // Ratio mode centres the inner box: width 1000 at ratio 0.85 gives a box 850 wide
                // placed at left + 75.
                if (useRatioBounds) {
                    innerWidth = getBoundsWidth() * widthRatio;
                    innerHeight = getBoundsHeight() * heightRatio;
                    innerX = getBoundsLeft() + getBoundsWidth() * (1 - widthRatio) / 2;
                    innerY = getBoundsTop() + getBoundsHeight() * (1 - heightRatio) / 2;
                }
                borderNode.setSize(innerWidth, innerHeight);
                borderNode.setPosition(innerX, innerY);
                // The corner radius reaches the border through setBlurRadius, and the stroke is
                // used as both offsets.
                borderNode.setBlurRadius(cornerRadius);
                borderNode.setOffset(borderStroke, borderStroke);
            }
        };
        addAnimationEndCallback(callback);
        addSizeChangeListener(this);
        // The colour plate animation gets its repeat setting and goes to slot 2000. State 2000
        // activates that slot, and states 1003 and 1004 deactivate it.
        growAnim.setRepeat(1, -1);
        addToSlot(2000, growAnim);
    }

    public final void initBlurNode() {
        // Made with the current blurSize and blurRadius, and drawn clipped to the shared outline.
        blurNode = new RenderTree.BlurNode(blurSize, blurRadius);
        blurNode.setBackgroundDrawer(canvas -> {
            canvas.clipPath(clipPath);
        });
        addNode(blurNode);
    }

    public final void initColorPanel() {
        colorPanelShader = new BallColorShaderHelper2(context, paintMode, colorPlateScale);
        // Both fields hold the same shader.
        shaderHelper = colorPanelShader;
        paint = new Paint();
        paint.setShader(colorPanelShader);
        paintNode = new RenderTree.RoundRectNode(paint);
        // Sets the blur radius and outset from the new shader before the paint node is hung under
        // the blur node, so blurNode must already exist.
        refreshBlur();
        blurNode.addChild(paintNode);
    }

    public final void debugParticleEmitter(Object... values) {
        try {
            // values[0] must be a draw node and values[1] an animation. If the second cast fails,
            // the node already added stays in the tree.
            addNode((RenderTree.DrawNode) values[0]);
            addDefault((ValueAnimation) values[1]);
        } catch (Exception e) {
            Logger.warn(TAG, "[debugParticleEmitter] error: " + e.getMessage());
        }
    }

    public final void debugHdr(Object... values) {
        try {
            setHdr((float) values[0]);
        } catch (Exception e) {
            Logger.error(TAG, "debugSurfaceLightHdr: " + e);
        }
    }

    public final void debugShaderLayout(Object... values) {
        if (colorPanelShader != null) {
            colorPanelShader.setDebugParams(values);
        }
    }

    public final void debugShaderRadius(Object... values) {
        if (colorPanelShader != null) {
            colorPanelShader.updateParams(values);
        }
    }

    public final void debugShaderSettings(Object... values) {
        if (colorPanelShader != null) {
            colorPanelShader.debugSetDelegateParams(values);
        }
    }

    public final void debugShaderMode(Object... values) {
        if (colorPanelShader != null) {
            colorPanelShader.debugSetBallNum(values);
        }
    }

    public final void debugBlurRadius(Object... values) {
        if (colorPanelShader != null) {
            try {
                // Non-positive values become 0.01. Nothing happens without a shader, even though
                // the radius goes to the blur node.
                float value = (float) values[0];
                if (value <= 0) {
                    value = 0.01F;
                }
                setBlurRadius(value);
            } catch (Exception e) {
                Logger.error(TAG, "debugSurfaceLightBlurRadius: " + e);
            }
        }
    }

    public final void debugAlpha(Object... values) {
        try {
            // The same value becomes both target and current alpha, so it applies at once without
            // a fade.
            float alpha = (float) values[0];
            setTargetAlpha(alpha);
            setCurrentAlpha(alpha);
        } catch (Exception e) {
            Logger.error(TAG, "debugSurfaceLightAlpha: " + e);
        }

    }

    public void setLayerEnabled(boolean enabled) {
        // Read on every draw, so the change applies from the next frame.
        this.layerEnabled = enabled;
    }



    /** Sets the space between the effect's bounds and its content. */
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        markDirty();
    }

    /** The effect's size changed: its layers are laid out again on the next draw. */
    @Override
    public void onSizeChanged(int w, int h) {
        markDirty();
    }

    /** Listeners told of the content's shape and of the states the effect enters. */
    public final List<EffectListener> effectListeners = new ArrayList<>();
    /** Whether round-rect nodes draw through the platform's smooth-corner call. */
    public boolean useReflection = true;
    /** Scales the effect's alpha (1 leaves it as it is). */
    public float alphaScale = 1f;

    /** Null listeners are dropped; each registration gets every event. */
    public void addListener(EffectListener listener) {
        if (listener != null) {
            effectListeners.add(listener);
        }
    }

    /** Sets up the blur and colour-plate layers (same as {@link #setupLayers()}). */
    public void initEffect() {
        setupLayers();
    }

    /** Sets up the fade-in and fade-out of the surface (same as {@link #initAlphaAnims()}). */
    public void initSurface() {
        initAlphaAnims();
    }

    /** Listeners told of the bounds of the lit content. */
    public final List<com.baidu.SurfaceBoundsListener> boundsListeners = new ArrayList<>();

    /** Null listeners are dropped; each registration hears every change of the bounds. */
    public void addListener(com.baidu.SurfaceBoundsListener listener) {
        if (listener != null) {
            boundsListeners.add(listener);
        }
    }

    /** Adds a node that draws over the effect's layers. */
    public void addEffect(RenderTree.DrawNode node) {
        addNode(node);
    }

    /** Switches the colour plate to another mode (such as 201 by day, 202 by night). */
    public void setEffectType(int type) {
        // The mode is also stored, so a shader that initColorPanel makes later uses it too.
        paintMode = type;
        if (colorPanelShader != null) {
            colorPanelShader.setBallNum(type);
        }
        invalidate();
    }

    /** The colour plate's strength. */
    public void setIntensity(float intensity) {
        if (colorPanelShader != null) {
            colorPanelShader.setIntensity(intensity);
        }
        invalidate();
    }

    /** How far the glow spreads: the plate's brightness, from which the blur margin follows. */
    public void setBloomRatio(float ratio) {
        if (colorPanelShader != null) {
            // Brightness then sets the blur radius and outset through refreshBlur. markDirty
            // follows because outset changes the laid-out sizes.
            colorPanelShader.setBrightness(ratio);
            refreshBlur();
        }
        markDirty();
        invalidate();
    }

    /** The colour plate's ball colours (floats, as the debug commands send them). */
    public void setColors(Object... values) {
        if (colorPanelShader != null) {
            // Arguments go through toFloats, so anything that is not a number becomes 0.
            colorPanelShader.setBallColor(toFloats(values));
        }
        invalidate();
    }

    /** The colour plate's ball positions and radii (floats, as the debug commands send them). */
    public void setColorPositions(Object... values) {
        if (colorPanelShader != null) {
            colorPanelShader.setBallPosAndRadius(toFloats(values));
        }
        invalidate();
    }

    /** Scales the alpha that the effect draws with. */
    public void setAlphaScale(float scale) {
        alphaScale = scale;
        // The scaled alpha applies at once, and targetAlpha itself stays unscaled. For example,
        // target 0.8 at scale 0.5 paints alpha 0.4, which is 102.
        setCurrentAlpha(targetAlpha * scale);
        invalidate();
    }

    /** The width that the colour plate is made for (the screen's width). */
    public float getSourceSize() {
        return getScreenWidth();
    }

    /** Same as {@link #getSourceSize()}. */
    public float getRatio() {
        return getSourceSize();
    }

    /** The name that logs give this effect. */
    public String getTargetId() {
        return getEffectId();
    }

    /** Restarts the animations of an id while the others (the colour plate's) keep running. */
    public void startAnimation(int id) {
        playAnimationConcurrently(id);
    }

    /** Stops the animations of an id. */
    public void endAnimation(int id) {
        cancelAnimation(id);
    }

    /** Same as {@link #endAnimation}. */
    public void cancelAnimator(int id) {
        cancelAnimation(id);
    }

    /**
     * Adds a particle emitter that draws with the effect; every draw moves its particles on by the
     * time since the emitter was added.
     */
    public void addEmitter(com.baidu.ParticleEmitter emitter) {
        if (emitter == null) {
            return;
        }
        // The start time is taken once, so each draw passes the milliseconds since this call and
        // the emitter moves by elapsed time rather than by frame count.
        final long start = android.os.SystemClock.uptimeMillis();
        addDrawCallback(canvas -> emitter.update(android.os.SystemClock.uptimeMillis() - start));
        addNode(emitter);
    }

    /** The effect entered a state that the base does not handle; effects with animations for it start them. */
    public void onAnimation(int code) {
    }

    /** Told when the effect's diffusion or exit ends (as a SurfaceLightListener's onEnd). */
    public void addListener(ValueAnimation.EndListener listener) {
        if (listener == null) {
            return;
        }
        // The wrapper forwards only onEnd; state and bounds events are dropped.
        addListener(new SurfaceLightListener() {
            @Override
            public void onStateChanged(int code) {
            }

            @Override
            public void onEnd() {
                listener.onEnd();
            }

            @Override
            public void onBoundsChanged(int left, int top, int width, int height) {
            }
        });
    }

    /**
     * Fades the surface in and starts the colour plate with it (state 1001, which runs both); the
     * plate starts interval ms after the fade.
     */
    public void playTogether(int interval) {
        // Negative intervals are clamped to 0.
        growAnim.startValue = Math.max(0, interval);
        setState(1001);
    }

    /**
     * The diffusion mask of the surface (its colour is the mask's effect type), made on first use:
     * clipped to the outline and drawn over the layers.
     */
    public LoadingMaskPaint getRenderer() {
        // Unlike startDiffusion, this keeps an existing mask and sets no pivot or radius; it
        // starts no animation.
        if (diffusionNode == null) {
            diffusionNode = new LoadingMaskPaint(context);
            diffusionNode.setBackgroundDrawer(canvas -> canvas.clipPath(clipPath));
            addNode(diffusionNode);
        }
        return diffusionNode;
    }

    private static float[] toFloats(Object[] values) {
        // A null array gives an empty result, and each element that is not a Number becomes 0. For
        // example, (1, a string, 2.5) gives [1, 0, 2.5].
        float[] result = new float[values == null ? 0 : values.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = values[i] instanceof Number ? ((Number) values[i]).floatValue() : 0f;
        }
        return result;
    }
}
