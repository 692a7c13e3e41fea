/*
 * Drives one glow shape drawn by a render node. The constructor picks a circle, scaled circle or
 * rounded-rectangle node by effect type, and initPaint configures the shared Paint with a solid
 * color, radial gradient or runtime shader, plus HDR and blur. Two ValueAnimations feed progress
 * into onAppearValue and onHideValue, which interpolate alpha, radius, size, corner radii and
 * position from the values stored by setSize, setTouchPosition or setPosition, setRadius, setInset
 * and setOffset. The hide pass scales everything by lastAppearValue, so a hide started mid-appear
 * shrinks from where the appear stopped.
 */
package com.baidu;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RuntimeShader;
import android.graphics.Shader;
import android.view.animation.PathInterpolator;

import com.baidu.RenderTree.CircleNode;
import com.baidu.RenderTree.DrawNode;
import com.baidu.RenderTree.RoundRectNode;
import com.baidu.RenderTree.ScaledCircleNode;

import java.math.BigDecimal;

public class AmbientEffectNode {

    private static final String TAG = "AmbientEffectNode";

    /**
     * Type 1 uses a CircleNode with a solid color, 4 a ScaledCircleNode with a RadialGradient, and
     * any other value a RoundRectNode with a runtime shader. Type 2 also stretches along a
     * direction.
     */
    public int effectType;

    public Context context;

    /**
     * For type 4, initPaint builds the gradient from these two colors, with the start forced
     * opaque and the end forced fully transparent.
     */
    public int startColor = Color.parseColor("#ffffff");
    public int endColor = Color.parseColor("#ffffff");
    /**
     * Gradient stop positions, shared by the RadialGradient and the shader's stepsN uniform.
     */
    public float[] steps = {0.0f, 1.0f};
    /**
     * Appear and hide read alphas[0] and alphas[1] as the start and end opacity.
     */
    public float[] alphas = {1.0f, 1.0f};
    public int[] gradientColors = {
            Color.argb(255, Color.red(startColor), Color.green(startColor), Color.blue(startColor)),
            Color.argb(255, Color.red(endColor), Color.green(endColor), Color.blue(endColor))
    };
    /**
     * Per-stop RGBA rows in the 0..1 range for the runtime shader. The row count, 2 to 10, selects
     * which colorsN/stepsN uniforms get set.
     */
    public float[][] colorArrays = {{1f, 1f, 1f, 0.8f}, {1f, 1f, 1f, 0.2f}};

    public interface AnimationEndListener {

        /**
         * 结束回调
         */
        void onEnd();

    }

    /**
     * Blur mask radius. initPaint attaches a BlurMaskFilter when this is positive, and
     * setBlurRadius(0) removes it.
     */
    public float blurRadius = 100;
    /**
     * Target radius for the circle types. The appear animation grows from inset up to this value.
     */
    public float radius;

    public Paint paint = new Paint();

    /**
     * HDR ratio handed to HdrUtils. setHdrRadio accepts values from 1 to 8, and 1.0 turns HDR off.
     */
    public float hdrRadio = 1.2f;

    public DrawNode renderer;

    public Shader shader;

    public float width, height;

    public float posX, posY;

    public int duration = 200;

    /**
     * Corner radii of the rounded rectangle, scaled by progress during the round-rect appear and
     * hide.
     */
    public float offsetX, offsetY;

    // 缩放方向：0/2 横向，1/3 纵向，5 不缩放
    public int direction;

    /**
     * Last nonzero appear progress. Hide multiplies by it so that it continues from the current
     * state. reset() sets it to 0, and updateAlpha sets it to 1 when the duration is zero.
     */
    public float lastAppearValue;

    /**
     * Starting size for appear: circles start at radius inset, and the round rect starts as a
     * square with side 2*inset.
     */
    public float inset = 0;

    /**
     * For type 2, false keeps the full size and fades alpha with progress instead of stretching.
     */
    public boolean scaleEnabled = true;

    /**
     * A progress of 0 is dropped, so lastAppearValue keeps its earlier value until the first
     * nonzero tick. The second lambda calls appearEndListener if one is set.
     */
    public ValueAnimation appearAnimator = new ValueAnimation(0, duration, value -> {
        if (value > 0) {
            onAppearValue(value);
        }
    }, () -> {
        if (this.appearEndListener != null) {
            this.appearEndListener.onEnd();
        }
    });

    /**
     * Every hide tick goes to onHideValue, including NaN, which ends the hide at once.
     */
    public ValueAnimation hideAnimator = new ValueAnimation(0, duration, this::onHideValue, () -> {
        if (this.hideEndListener != null) {
            this.hideEndListener.onEnd();
        }
    });

    public int effectId;

    public AnimationEndListener hideEndListener;
    public AnimationEndListener appearEndListener;

    /**
     * Applies one appear progress value to alpha and geometry according to effectType and
     * direction.
     */
    public final void onAppearValue(float value) {
        Logger17.debug(TAG, "doAppearAnimation effectId=" + effectId + " value=" + value + " appearAnimation=" + appearAnimator.hashCode());
        if (value == 0) {
            return;
        }
        // Stored so that a later hide can scale from this point.
        lastAppearValue = value;
        // Example: alphas {0.2, 1} at value 0.5 gives 255 * (0.2 + 0.8 * 0.5) = 153.
        paint.setAlpha((int) (255 * (alphas[0] + (alphas[1] - alphas[0]) * value)));
        if (effectType == 1 || effectType == 4) {
            // Circles grow linearly from inset to radius. For example, inset 10, radius 50 and
            // value 0.25 give 20.
            applyRadius(inset + (radius - inset) * value);
        } else if (effectType == 2) {
            if (shader instanceof RuntimeShader) {
                ((RuntimeShader) shader).setFloatUniform("uAlpha", value);
            }
            // Without scaling, the fade follows value alone and replaces the alphas interpolation
            // above.
            if (!scaleEnabled) {
                paint.setAlpha((int) (255 * value));
            }
            // Direction 5, set for a centered touch or a square box, matches none of the branches
            // below, so only alpha changes.
            float cacheWidth = width;
            float cacheHeight = height;
            // Width grows from height (a square) to the full width while the left edge stays at
            // posX. For example, width 300, height 100 and value 0.5 give 200.
            if (direction == 0) {
                if (scaleEnabled) cacheWidth = cacheHeight + (cacheWidth - cacheHeight) * value;
                ((RuntimeShader) shader).setFloatUniform("size", cacheWidth, cacheHeight);
                renderer.setSize(cacheWidth, cacheHeight);
                renderer.setPosition(posX, posY);
            } else if (direction == 1) {

                // Height grows from width to the full height while the top edge stays fixed.
                if (scaleEnabled) cacheHeight = cacheWidth + (cacheHeight - cacheWidth) * value;
                ((RuntimeShader) shader).setFloatUniform("size", cacheWidth, cacheHeight);
                renderer.setSize(cacheWidth, cacheHeight);
                renderer.setPosition(posX, posY);

            } else if (direction == 2) {
                if (scaleEnabled) {
                    // The left edge shifts by the width not yet grown, so the right edge stays at
                    // posX + width. Width 300, height 100 and value 0.5 give x = posX + 100 and
                    // width 200.
                    renderer.setPosition(posX + (cacheWidth - cacheHeight) * (1 - value), posY);
                    cacheWidth = cacheHeight + (cacheWidth - cacheHeight) * value;
                } else {
                    renderer.setPosition(posX, posY);
                }
                ((RuntimeShader) shader).setFloatUniform("size", cacheWidth, cacheHeight);
                renderer.setSize(cacheWidth, cacheHeight);
            } else if (direction == 3) {
                if (scaleEnabled) {
                    // Vertical mirror of direction 2: the top edge moves, so the bottom stays at
                    // posY + height.
                    renderer.setPosition(posX, posY + (cacheHeight - cacheWidth) * (1 - value));
                    cacheHeight = cacheWidth + (cacheHeight - cacheWidth) * value;
                } else {
                    renderer.setPosition(posX, posY);
                }
                ((RuntimeShader) shader).setFloatUniform("size", cacheWidth, cacheHeight);
                renderer.setSize(cacheWidth, cacheHeight);
            }
        } else {
            // A square grows from side 2*inset to side width (height is not used) and is offset to
            // stay centered. Width 200, inset 20 and value 0.5 give side 120 and offset 40, so the
            // center is posX + 100.
            if (shader instanceof RuntimeShader) {
                ((RuntimeShader) shader).setFloatUniform("uAlpha", value);
                ((RuntimeShader) shader).setFloatUniform("size",
                        inset * 2 + (width - inset * 2) * value, inset * 2 + (width - inset * 2) * value
                );
                renderer.setSize(
                        inset * 2 + (width - inset * 2) * value, inset * 2 + (width - inset * 2) * value
                );
                ((RoundRectNode) renderer).setRadii(
                        offsetX * value, offsetY * value
                );
                renderer.setPosition(
                        posX + (width / 2f - inset) * (1 - value), posY + (width / 2f - inset) * (1 - value)
                );
            }
        }
    }

    /**
     * Mirror of onAppearValue, using (1 - value) * lastAppearValue as the effective progress, so
     * value 0 shows the appear state and value 1 collapses it.
     */
    public final void onHideValue(float value) {
        Logger17.debug(TAG, "doHideAnimation effectId=" + effectId + " value=" + value + " mLastAppearAnimationValue=" + lastAppearValue + " hideAnimation=" + hideAnimator.hashCode());

        // NaN ends the hide immediately: the listener is called and no geometry changes.
        if (Float.isNaN(value)) {
            Logger17.info("AmbientEffectNode", effectId + "doHideAnimation 直接结束");
            if (hideEndListener != null) {
                hideEndListener.onEnd();
            }
            return;
        }
        // Example: alphas {0, 1}, lastAppearValue 0.6 and value 0.5 give 255 * 0.3 = 76.5, which
        // the cast truncates to 76.
        paint.setAlpha((int) (255 * (alphas[0] + (alphas[1] - alphas[0]) * (1 - value) * lastAppearValue)));

        if (effectType == 1 || effectType == 4) {
            // Skipped when appear never ticked, so the radius is not set to inset for a node that
            // never grew.
            if (lastAppearValue > 0) {
                applyRadius(inset + (radius - inset) * lastAppearValue * (1 - value));
            }
        } else if (effectType == 2) {
            if (shader instanceof RuntimeShader) {
                ((RuntimeShader) shader).setFloatUniform("uAlpha", lastAppearValue * (1 - value));
            }
            if (!scaleEnabled) {
                paint.setAlpha((int) (255 * (1 - value) * lastAppearValue));
            }
            float cacheWidth = width;
            float cacheHeight = height;
            // Width shrinks from its current value toward height while the left edge stays fixed.
            if (direction == 0) {
                if (scaleEnabled) cacheWidth = (cacheHeight + (cacheWidth - cacheHeight) * (1 - value) * lastAppearValue);
                ((RuntimeShader) shader).setFloatUniform("size", cacheWidth, cacheHeight);
                renderer.setSize(cacheWidth, cacheHeight);
                renderer.setPosition(posX, posY);
            } else if (direction == 2) {
                if (scaleEnabled) {
                    // Moves the left edge right as the width shrinks, from where the appear left
                    // it, so the right edge stays at posX + width.
                    renderer.setPosition(posX + (cacheWidth - cacheHeight) * (1 - (1 - value) * lastAppearValue), posY);
                    cacheWidth = (cacheHeight + (cacheWidth - cacheHeight) * (1 - value) * lastAppearValue);
                } else {
                    renderer.setPosition(posX, posY);
                }
                ((RuntimeShader) shader).setFloatUniform("size", cacheWidth, cacheHeight);
                renderer.setSize(cacheWidth, cacheHeight);
            } else if (direction == 1) {
                // Height shrinks from its current value toward width while the top edge stays
                // fixed.
                if (scaleEnabled) cacheHeight = (cacheWidth + (cacheHeight - cacheWidth) * (1 - value) * lastAppearValue);
                ((RuntimeShader) shader).setFloatUniform("size", cacheWidth, cacheHeight);
                renderer.setSize(cacheWidth, cacheHeight);
                renderer.setPosition(posX, posY);
            } else if (direction == 3) {
                if (scaleEnabled) {
                    // The top edge moves down as the height shrinks, so the bottom stays at posY +
                    // height.
                    renderer.setPosition(posX, posY + (cacheHeight - cacheWidth) * (1 - (1 - value) * lastAppearValue));
                    cacheHeight = (cacheWidth + (cacheHeight - cacheWidth) * (1 - value) * lastAppearValue);
                } else {
                    renderer.setPosition(posX, posY);
                }
                ((RuntimeShader) shader).setFloatUniform("size", cacheWidth, cacheHeight);
                renderer.setSize(cacheWidth, cacheHeight);
            }
        } else {

            if (shader instanceof RuntimeShader) {
                ((RuntimeShader) shader).setFloatUniform("uAlpha", lastAppearValue * (1 - value));
                ((RuntimeShader) shader).setFloatUniform("size",
                        inset * 2 + (width - inset * 2) * (1 - value) * lastAppearValue, inset * 2 + (width - inset * 2) * (1 - value) * lastAppearValue
                );
                renderer.setSize(
                        inset * 2 + (width - inset * 2) * (1 - value) * lastAppearValue, inset * 2 + (width - inset * 2) * (1 - value) * lastAppearValue
                );
                ((RoundRectNode) renderer).setRadii(
                        offsetX * (1 - value) * lastAppearValue, offsetY * (1 - value) * lastAppearValue
                );
                // The offset starts at (width/2 - inset) * (1 - lastAppearValue), where appear
                // left it, and moves linearly to width/2 - inset at value 1, keeping the shrinking
                // square centered. Width 200, inset 20, lastAppearValue 0.5 and value 0.5 give
                // side 80 and offset 60, so the center is posX + 100.
                renderer.setPosition(
                        posX + (width / 2f - inset) * (1 - lastAppearValue) +
                                ((width / 2f - inset) - (width / 2f - inset) * (1 - lastAppearValue)) * value,
                        posY + (width / 2f - inset) * (1 - lastAppearValue) +
                                ((width / 2f - inset) - (width / 2f - inset) * (1 - lastAppearValue)) * value
                );

            }
        }
    }

    /**
     * The renderer node is built around the shared paint, so later paint changes show up in the
     * node's drawing.
     */
    public AmbientEffectNode(int type, Context context) {
        this.effectType = type;
        this.context = context;
        if (type == 1) {
            renderer = new CircleNode(paint);
        } else if (type == 4) {
            renderer = new ScaledCircleNode(paint);
        } else {
            renderer = new RoundRectNode(paint);
        }

        // Both animators use the same cubic easing curve.
        appearAnimator.interpolator = new PathInterpolator(0.25f, 0.45f, 0.3f, 1);
        hideAnimator.interpolator = new PathInterpolator(0.25f, 0.45f, 0.3f, 1);

    }

    /**
     * For type 4 the gradient is centered on the renderer's current position and radius. For
     * shader types it uses the current width and height. The paint ends at alpha 0, so nothing
     * shows until appear runs or the duration is zero.
     */
    public void initPaint() {

        if (effectType == 1) {
            paint.setColor(Color.WHITE);
        } else if (effectType == 4) {
            gradientColors[0] = Color.argb(255, Color.red(startColor), Color.green(startColor), Color.blue(startColor));
            // A transparent end color makes the radial gradient fade out at its rim.
            gradientColors[1] = Color.argb(0, Color.red(endColor), Color.green(endColor), Color.blue(endColor));
            shader = new RadialGradient(renderer.getX(), renderer.getY(), radius, gradientColors, steps, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        } else {
            // The shader source is read from a raw resource and built with the current
            // colorArrays, steps and size.
            String shaderString = FileUtils6.readRawText(context, ShaderIds.color_gradient_alpha);
            shader = createShader(shaderString);
            paint.setShader(shader);
        }

        HdrUtils.setPaintHdrInfo(paint, true, hdrRadio);


        if (blurRadius > 0) {
            BlurMaskFilter filter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
            paint.setMaskFilter(filter);

        }
        paint.setAlpha(0);

    }

    /**
     * Calls setVibrancyEffect(true) on the paint through reflection.
     */
    public void enableVibrancyEffect() {
        ReflectUtils2.invokeMethod(paint, "setVibrancyEffect", new Class[]{boolean.class}, new Object[]{true});
    }

    /**
     * Centers the box on (x, y), so setSize must run first. The stretch direction comes from which
     * half of the long axis the touch falls in. For example, width 300, height 100 and touchX 60
     * give 0.2 < 0.5, so direction 0 and the box grows rightward from the left edge. An exact
     * middle touch or a square box gives 5.
     */
    public void setTouchPosition(float x, float y, float touchX, float touchY) {
        if (width > height) {
            if (touchX / width < 0.5) {
                direction = 0;
            } else if (touchX / width > 0.5) {
                direction = 2;
            } else {
                direction = 5;
            }
        } else if (width < height) {
            if (touchY / height < 0.5) {
                direction = 1;
            } else if (touchY / height > 0.5) {
                direction = 3;
            } else {
                direction = 5;
            }
        } else {
            direction = 5;
        }
        if (shader instanceof RuntimeShader) {
            ((RuntimeShader) shader).setIntUniform("direction", direction);
        }
        posX = x - width / 2f;
        posY = y - height / 2f;
        renderer.setPosition(posX, posY);

    }

    /**
     * Centers the box on (x, y) and sets direction 5 (no stretch), so width and height must
     * already be set.
     */
    public void setPosition(float x, float y) {
        direction = 5;
        if (shader instanceof RuntimeShader) {
            ((RuntimeShader) shader).setIntUniform("direction", direction);
        }
        posX = x - width / 2f;
        posY = y - height / 2f;
        renderer.setPosition(posX, posY);

    }

    /**
     * Stores the full size that the animations grow toward. Only the round-rect and scaled-circle
     * nodes take a size, and only type 2 pushes it into the shader.
     */
    public void setSize(float width, float height) {
        Logger17.debug(TAG, "setSize: mEffectWidth=" + width + ", mEffectHeight=" + height);
        this.width = width;
        this.height = height;
        if (renderer instanceof RoundRectNode) {
            ((RoundRectNode) renderer).setSize(width, height);
        }
        if (renderer instanceof ScaledCircleNode) {
            ((ScaledCircleNode) renderer).setSize(width, height);
        }
        if (effectType == 2) {
            if (shader instanceof RuntimeShader) {
                ((RuntimeShader) shader).setFloatUniform("size", width, height);
            }
        }
    }

    public void setBlurRadius(float blurRadius) {
        this.blurRadius = blurRadius;
        if (blurRadius == 0) {
            paint.setMaskFilter(null);
        } else {
            BlurMaskFilter filter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
            paint.setMaskFilter(filter);
        }
    }


    /**
     * The progress value is passed straight through as the renderer's rotation.
     */
    public void setProgress(float progress) {
        renderer.setRotation(progress);
    }

    /**
     * Values outside 1..8 or equal to the current ratio are logged and ignored.
     */
    public void setHdrRadio(float hdrRadio) {

        if (hdrRadio > 8 || hdrRadio < 1) {
            Logger17.info("AmbientEffectNode", "setHdrRadio: hdrRadio is not in the range of 1-8 .hdrRadio =" + hdrRadio);
            return;
        }

        if (this.hdrRadio == hdrRadio) {
            Logger17.info("AmbientEffectNode", "setHdrRadio hdrRadio is equal so return !");
            return;
        }

        this.hdrRadio = hdrRadio;
        // A ratio of exactly 1.0 turns HDR off instead of applying it.
        if (hdrRadio == 1.0f) {
            HdrUtils.setPaintHdrInfo(paint, false, hdrRadio);
        } else {
            HdrUtils.setPaintHdrInfo(paint, true, hdrRadio);
        }

    }

    public void setRadius(float radius) {
        // Non-positive radii are ignored.
        if (radius > 0) {
            this.radius = radius;
            // 渐变圆需要重建径向渐变;圆形只设置半径
            if (effectType == 1) {
                ((CircleNode) renderer).setRadius(radius);
            } else if (effectType == 4) {
                ((ScaledCircleNode) renderer).setRadius(radius);
                // The gradient is rebuilt centered on the renderer's current position.
                shader = new RadialGradient(renderer.getX(), renderer.getY(), radius, gradientColors, steps, Shader.TileMode.CLAMP);
                paint.setShader(shader);
            }
        }
    }

    /**
     * Rejects null arrays, arrays of unequal length and more than 10 stops. Any accepted arrays
     * replace the stored alphas and steps.
     */
    public void setColorsAndAlphas(int[] colors, float[] alphas, float[] steps) {
        if (colors == null || alphas == null || steps == null || colors.length != alphas.length || steps.length != alphas.length) {
            Logger17.error("AmbientEffectNode", "setColorsAndAlphas colors or alphas is null 或者数组长度不一致");
            return;
        }
        if (colors.length > 10) {
            Logger17.error("AmbientEffectNode", "setColorsAndAlphas colors 长度超过10");
            return;
        }
        if (alphas != null && alphas.length > 0) {
            this.alphas = alphas;
        }
        this.steps = steps;
        if (effectType == 1) {
            paint.setColor(colors[0]);
        } else if (effectType == 4) {
            gradientColors = new int[colors.length];
            for (int i = 0; i < colors.length; i++) {
                // Each stop's alpha is baked into its color. For example, alpha 0.5 gives (int)
                // 127.5 = 127.
                gradientColors[i] = Color.argb((int) (255 * alphas[i]), Color.red(colors[i]), Color.green(colors[i]), Color.blue(colors[i]));
            }
            startColor = colors[0];
            endColor = colors[colors.length - 1];
            shader = new RadialGradient(renderer.getX(), renderer.getY(), radius, gradientColors, steps, Shader.TileMode.CLAMP);
            paint.setShader(shader);
        } else {
            // Colors are stored as normalized RGBA rows and pushed into the shader now if one
            // exists. Otherwise initPaint uses them when it builds the shader.
            colorArrays = new float[colors.length][];
            for (int i = 0; i < colors.length; i++) {
                colorArrays[i] = new float[]{
                        Color.red(colors[i]) / 255f,
                        Color.green(colors[i]) / 255f,
                        Color.blue(colors[i]) / 255f,
                        alphas[i]
                };
            }
            if (shader instanceof RuntimeShader) {
                setGradientColors((RuntimeShader) shader);
            }
        }
        // With a zero duration the node jumps straight to its final alpha.
        updateAlpha(duration, alphas);
    }

    /**
     * Both animators take the new duration as their endValue.
     */
    public void setDuration(int duration) {
        this.duration = duration;
        hideAnimator.endValue = duration;
        appearAnimator.endValue = duration;
        updateAlpha(duration, alphas);
    }

    /**
     * A zero duration means no animation, so alphas[1] (or 1 when alphas is null) is applied at
     * once. lastAppearValue becomes 1 so that a later hide starts from full.
     */
    public final void updateAlpha(int duration, float[] alphas) {
        if (duration == 0) {
            if (shader instanceof RuntimeShader) {
                ((RuntimeShader) shader).setFloatUniform("uAlpha", alphas == null ? 1 : alphas[1]);
            }
            paint.setAlpha((int) (255 * (alphas == null ? 1f : alphas[1])));
            lastAppearValue = 1;
        }
    }

    public void setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        if (renderer instanceof RoundRectNode) {
            ((RoundRectNode) renderer).setRadii(offsetX, offsetY);
        }
    }

    public float getHdrRadio() {
        return hdrRadio;
    }

    /**
     * uAlpha starts at 0, so the shape is invisible until appear runs. Direction starts at 0 until
     * a position setter overrides it.
     */
    public final RuntimeShader createShader(String asmShader) {
        RuntimeShader shader = new RuntimeShader(asmShader);
        setGradientColors(shader);
        shader.setIntUniform("direction", 0);
        shader.setFloatUniform("size", width, height);
        shader.setFloatUniform("uAlpha",0);
        return shader;
    }

    public ValueAnimation getAppearAnimator() {
        return appearAnimator;
    }


    /**
     * The uniform pair is chosen by stop count: 3 stops write colors3 and steps3. Counts outside
     * 2..10 set only colorCount.
     */
    public final void setGradientColors(RuntimeShader shader) {
        shader.setIntUniform("colorCount", colorArrays.length);
        if (colorArrays.length == 2) {
            shader.setFloatUniform("colors2", GeometryUtils.flatten2D(colorArrays));
            shader.setFloatUniform("steps2", steps);
        } else if (colorArrays.length == 3) {
            shader.setFloatUniform("colors3", GeometryUtils.flatten2D(colorArrays));
            shader.setFloatUniform("steps3", steps);
        } else if (colorArrays.length == 4) {
            shader.setFloatUniform("colors4", GeometryUtils.flatten2D(colorArrays));
            shader.setFloatUniform("steps4", steps);
        } else if (colorArrays.length == 5) {
            shader.setFloatUniform("colors5", GeometryUtils.flatten2D(colorArrays));
            shader.setFloatUniform("steps5", steps);
        } else if (colorArrays.length == 6) {
            shader.setFloatUniform("colors6", GeometryUtils.flatten2D(colorArrays));
            shader.setFloatUniform("steps6", steps);
        } else if (colorArrays.length == 7) {
            shader.setFloatUniform("colors7", GeometryUtils.flatten2D(colorArrays));
            shader.setFloatUniform("steps7", steps);
        } else if (colorArrays.length == 8) {
            shader.setFloatUniform("colors8", GeometryUtils.flatten2D(colorArrays));
            shader.setFloatUniform("steps8", steps);
        } else if (colorArrays.length == 9) {
            shader.setFloatUniform("colors9", GeometryUtils.flatten2D(colorArrays));
            shader.setFloatUniform("steps9", steps);
        } else if (colorArrays.length == 10) {
            shader.setFloatUniform("colors10", GeometryUtils.flatten2D(colorArrays));
            shader.setFloatUniform("steps10", steps);
        }
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Reapplies the stored ratio, turning HDR off when it is 1.0, for example after disableHdr.
     */
    public void updateHdrMode() {
        if (hdrRadio == 1.0f) {
            HdrUtils.setPaintHdrInfo(paint, false, hdrRadio);
        } else {
            HdrUtils.setPaintHdrInfo(paint, true, hdrRadio);
        }
    }

    public void setEffectId(int id) {
        this.effectId = id;
    }

    public int getEffectId() {
        return effectId;
    }

    public DrawNode getRenderer() {
        return renderer;
    }

    public void setHideListener(AnimationEndListener listener) {
        this.hideEndListener = listener;
    }

    public void setAppearListener(AnimationEndListener listener){
        this.appearEndListener = listener;
    }

    public ValueAnimation getHideAnimator() {
        // After an interrupted appear the hide is shortened in proportion. For example, duration
        // 200 with lastAppearValue 0.4 gives an endValue of 80, with the fraction truncated.
        if (lastAppearValue < 1 && lastAppearValue > 0) {
            hideAnimator.endValue = BigDecimal.valueOf(duration).multiply(BigDecimal.valueOf(lastAppearValue)).intValue();
        }
        return hideAnimator;
    }

    public void setInset(float inset) {
        this.inset = inset;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    /**
     * Clears appear progress, so hide treats the node as never shown.
     */
    public void reset() {
        lastAppearValue = 0;
    }

    public void disableHdr() {
        // Leaves hdrRadio unchanged, so updateHdrMode can turn HDR back on.
        HdrUtils.setPaintHdrInfo(paint, false, 1.0f);
    }

    /**
     * Does nothing for round-rect types, whose size comes from setSize.
     */
    public void applyRadius(float v) {
        if (effectType == 1) {
            ((CircleNode) renderer).setRadius(v);
        } else if (effectType == 4) {
            ((ScaledCircleNode) renderer).setRadius(v);
        }
    }

    public int getType(){
        return effectType;
    }
}
